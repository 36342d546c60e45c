/*
 * Builds a home screen from three server calls and one fixed grid: onCreateView binds the views,
 * then loadBanners, loadCategories and loadShops each post a JSON body and fill their own view
 * from the parsed reply, while initGridBody builds its cells locally. Each reply is re-decoded
 * from Latin-1 bytes as UTF-8, parsed with Gson and kept in a field that later code reads. The
 * banner click listener and pager adapter both depend on bannerData and bannerUrls, which the
 * banner reply sets. Every reply handler first checks getView(), so a reply that lands after the
 * view is gone does nothing.
 */
package com.cy18.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.SuperQuanActivity;
import com.cy18.adapter.GridAdapter;
import com.cy18.adapter.NewHomeAdapter;
import com.cy18.adapter.NewHomeCategoryAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.GridData;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.liji.circleimageview.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class NewHomeFragment extends Fragment {

    @BindView(R.id.new_home_user_icon) CircleImageView newHomeUserIcon;
    @BindView(R.id.new_home_help) CircleImageView newHomeHelp;
    @BindView(R.id.new_home_roll_view_pager) RollPagerView newHomeRollViewPager;
    @BindView(R.id.new_home_grid_body) RecyclerView newHomeGridBody;
    @BindView(R.id.home_search) EditText homeSearch;
    @BindView(R.id.new_home_shop_search) ImageView newHomeShopSearch;
    @BindView(R.id.new_home_category) RecyclerView newHomeCategory;
    @BindView(R.id.new_home_shop_rv) RecyclerView newHomeShopRv;
    private View rootView;
    Unbinder unbinder;
    private BaseActivity activity;
    private Gson gson = new Gson();
    /**
     * Parsed banner reply; the click listener indexes its advert_banner list with the pager
     * position, so it has to stay in step with bannerUrls.
     */
    private BanKuaiLunBo bannerData;
    /**
     * Image URLs in banner order, read by MyPagetAdapter for both its page count and each page;
     * loadBanners replaces the list and the banner reply appends to it.
     */
    private List<String> bannerUrls;
    private BanKuaiGroup categoryData;
    private NewHomeCategoryAdapter categoryAdapter;
    private List<BanKuaiShop.ResultDataBean.ItemsBean> shopItems;
    /**
     * Shared by loadShops, toggleShopSpan and NewHomeAdapter; its span count is flipped after each
     * shop load that has items.
     */
    private GridLayoutManager gridLayoutManager;
    private NewHomeAdapter shopAdapter;
    private BanKuaiShop shopData;
    private GridData gridData;
    private GridAdapter gridAdapter;
    private List<GridData> gridDataList = new ArrayList<>();
    /**
     * Parallel to gridIcons: initGridBody reads both at the same index, so the two arrays need the
     * same length.
     */
    private String[] gridNames = new String[]{"淘宝","天猫","超级券","超级惠选"};
    private int[] gridIcons = new int[]{R.mipmap.shouye_icon_taobao,R.mipmap.shouye_icon_tianmao,R.mipmap.shouye_icon_chaojiquan,R.mipmap.shouye_icon_cjhuixuan
            };

    private MyPagetAdapter bannerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_home_layout, null);
        // Binding has to come before the loaders below, since each one sets a layout manager or
        // adapter on a bound view.
        unbinder = ButterKnife.bind(this, rootView);
        // The host has to be a BaseActivity, or this cast throws; banner taps call its
        // openItemDetail, openTaobaoPage and showTaobaoDetail.
        activity = (BaseActivity) getActivity();
        // The three requests are all started here; their replies can come back in any order, and
        // each reply fills only its own view.
        loadBanners();
        initGridBody();
        loadCategories();
        loadShops();
        return rootView;
    }

    private void loadShops() {
        // Starts as a single column; toggleShopSpan switches it to two once items arrive.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        newHomeShopRv.setLayoutManager(gridLayoutManager);
        newHomeShopRv.setHasFixedSize(true);
        Map<String, Object> paramsMap = new HashMap<>();
        // The body is a JSON object with section_id 0, page 1 and client_type, so only the first
        // page is requested.
        paramsMap.put("section_id", 0);
        paramsMap.put("page", 1);
        paramsMap.put("client_type", "Android");
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(new Gson().toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                handleResponse(response, id);
            }

            public void handleResponse(String response, int i) {
                if (response == null) {
                } else {
                    try {
                        // Encoding the string as ISO-8859-1 turns each char back into one byte,
                        // and decoding those bytes as UTF-8 rebuilds the multi-byte text.
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("新首页商品返回数据",""+res);
                        shopData = gson.fromJson(res, BanKuaiShop.class);
                        // An empty item list leaves the RecyclerView without an adapter and the
                        // span unchanged; a missing result_data or items throws a
                        // RuntimeException, which the catch below prints.
                        if (shopData.getResult_data().getItems().size() != 0) {
                            shopItems = shopData.getResult_data().getItems();
                            // A new adapter is made for each reply and is given the layout manager
                            // and the whole parsed reply, not just shopItems.
                            shopAdapter = new NewHomeAdapter(getActivity(), gridLayoutManager, shopData);
                            newHomeShopRv.setAdapter(shopAdapter);
                            shopAdapter.notifyDataSetChanged();
                            // With the span still at its initial 1, this call makes it 2, giving a
                            // two-column shop list.
                            toggleShopSpan();
                        }
                    } catch (UnsupportedEncodingException | RuntimeException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Flips between one and two columns, then marks every item changed so each rebinds at the new
     * width; shopAdapter has to be set before this is called.
     */
    private void toggleShopSpan(){
        if(gridLayoutManager.getSpanCount() == 1){
            gridLayoutManager.setSpanCount(2);
        } else {
            gridLayoutManager.setSpanCount(1);
        }
        shopAdapter.notifyItemRangeChanged(0,shopAdapter.getItemCount());
    }

    private void loadCategories() {
        // A local two-column manager, separate from the shop list's field of the same name.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        newHomeCategory.setLayoutManager(gridLayoutManager);
        newHomeCategory.setHasFixedSize(true);
        Map<String, Object> paramsMap = new HashMap<>();
        // Here section_id is the number 0, while the banner request sends the string "0", so the
        // two JSON bodies differ in type.
        paramsMap.put("section_id", 0);
        OkHttpUtils.postString().url(ApiConfig.sectionClassUrl).content(new Gson().toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                handleResponse(response, id);
            }

            public void handleResponse(String response, int i) {
                if (response == null) {
                } else {
                    try {
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("新首页分类返回数据",""+res);
                        categoryData = gson.fromJson(res, BanKuaiGroup.class);
                        List<BanKuaiGroup.ResultDataBean> categoryTitles = new ArrayList<>();
                        // For a reply of N categories the adapter gets N-1 of them, starting at
                        // index 1; with exactly one category it gets an empty list.
                        if (categoryData.getResult_data().size() != 0) {
                            // the first category is skipped
                            for (int j = 1; j < categoryData.getResult_data().size(); j++){
                                categoryTitles.add(categoryData.getResult_data().get(j));
                            }
                            categoryAdapter = new NewHomeCategoryAdapter(getActivity(), categoryTitles);
                            newHomeCategory.setAdapter(categoryAdapter);
                            categoryAdapter.notifyDataSetChanged();
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }
    private void loadBanners(){
        // A fresh list on each call keeps an earlier reply's URLs from being shown again.
        bannerUrls = new ArrayList<>();
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("section_id","0");
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(new Gson().toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.logWithTag("onError",""+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                handleResponse(response, id);
            }

            public void handleResponse(String response, int i){
                    // A null response or a null result_data leaves the pager as laid out, with no
                    // adapter set.
                    try {
                        if(response != null) {
                            String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是首页的轮播图",""+res);
                            bannerData = new Gson().fromJson(res,BanKuaiLunBo.class);
                            if(bannerData.getResult_data() != null){
                                // With banners present the pager is shown and each img_url is
                                // appended in reply order, so pager position i matches
                                // advert_banner index i in the click listener.
                                if (bannerData.getResult_data().getAdvert_banner() != null) {
                                    newHomeRollViewPager.setVisibility(View.VISIBLE);
                                    for (int i1 =0;i1<bannerData.getResult_data().getAdvert_banner().size();i1++){
                                        bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i1).getImg_url());
                                    }
                                    setBannerClickListener();
                                } else {
                                    // A missing banner list hides the pager, but an adapter is
                                    // still attached below, backed by an empty URL list.
                                    newHomeRollViewPager.setVisibility(View.GONE);
                                }
                                bannerAdapter = new MyPagetAdapter(newHomeRollViewPager);
                                newHomeRollViewPager.setAdapter(bannerAdapter);
                                // Asks for one extra refresh the first time the pager queries the
                                // adapter's real count.
                                bannerAdapter.setNeedsRefresh(true);
                                bannerAdapter.notifyDataSetChanged();
                                // Example: a single banner URL leads to a(), three URLs lead to
                                // b().
                                if(bannerUrls.size()<2){
                                    newHomeRollViewPager.a();
                                }else{
                                    newHomeRollViewPager.b();
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
            }
        });
    }

    /**
     * Supplies banner pages to the looping RollPagerView; the count and every page come straight
     * from the fragment's bannerUrls, so list changes only show after a notify.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {
        private boolean needsRefresh;

        public void setNeedsRefresh(boolean refresh){
            this.needsRefresh = refresh;
        }

        public MyPagetAdapter(RollPagerView v){
            super(v);
        }

        @Override
        public View getView(ViewGroup v, int i) {
            // A new ImageView per page; Glide loads the URL into it through the application
            // context, shows the placeholder until the image arrives, and caches the source data
            // on disk.
            ImageView view = new ImageView(getActivity());
            Glide.with(MyApplication.getInstance()).load(bannerUrls.get(i)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.commom_images_banner).into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //设置布局填充
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public int getRealCount() {
            // The flag is cleared before notifying, so the extra refresh happens once per
            // setNeedsRefresh(true), not on every count query.
            if(needsRefresh){
                needsRefresh = false;
                notifyDataSetChanged();
            }
            return bannerUrls.size();
        }
    }
    /**
     * Routes a banner tap by the item's link_type_id: type 1 opens link_url at once with no login
     * check, and every other type goes through the login checks first.
     */
    public void setBannerClickListener() {
        newHomeRollViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                int linkType = bannerData.getResult_data().getAdvert_banner().get(i)
                        .getLink_type_id();
                if (linkType == 1) {
                    String url = bannerData.getResult_data().getAdvert_banner().get(i).getLink_url();
                    activity.openItemDetail(url);
                } else {
                    // When authorization is needed, a "please log in first" toast appears,
                    // LoginActivity opens, and the tap does nothing else.
                    if (LoginUtils.needsAuthorization(getContext())) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        if (LoginUtils.isLoggedIn(getContext())) {
                            // Type 2 posts link_url as a String event on the default EventBus for
                            // a subscriber to handle; a logged-in tap on any type other than 2 or
                            // 3 does nothing.
                            if (linkType == 2){
                                String id = bannerData.getResult_data().getAdvert_banner().get(i)
                                        .getLink_url();
                                EventBus.getDefault().post(id);
                            } else if (linkType == 3){
                                String url = bannerData.getResult_data().getAdvert_banner().get(i)
                                        .getLink_url();
                                // Example: a link_url containing "http" goes to openTaobaoPage
                                // with 0, a value like "12345" goes to showTaobaoDetail, and an
                                // empty one is ignored.
                                if (url.contains("http")){
                                    activity.openTaobaoPage(url,0);
                                } else if (!TextUtils.isEmpty(url)){
                                    activity.showTaobaoDetail(url);
                                }
                            }
                        } else {
                            // Reached when no authorization is required but the user is not logged
                            // in.
                            LoginUtils.login(getContext());
                        }
                    }
                }
            }
        });
    }

    /**
     * Clearing first means a repeated call rebuilds the four cells instead of adding four more.
     */
    public void initGridBody(){
        gridDataList.clear();
        for (int i = 0; i <gridNames.length ; i++) {
            // The gridData field is overwritten on each pass and ends up holding the last cell.
            gridData = new GridData();
            gridData.setName(gridNames[i]);
            gridData.setImage(gridIcons[i]);
            gridDataList.add(gridData);
        }
        // The span count equals the cell count, so with four names every cell sits in a single
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), gridDataList.size());
        newHomeGridBody.setLayoutManager(gridLayoutManager);
        newHomeGridBody.setHasFixedSize(true);
        gridAdapter = new GridAdapter(getActivity(), gridDataList);
        newHomeGridBody.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    // Only position 2 reacts to a tap. Every other cell is ignored.
                    case 2:
                        Intent intent = new Intent(getActivity(), SuperQuanActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // super runs first; the binding throws if unbind is called twice, so this has to run once
        // for each bind in onCreateView.
        super.onDestroyView();
        // This clears the bound views. A network callback that arrives after this point finds no
        // view and returns.
        unbinder.unbind();
    }
}
