/*
 * Shows one fixed section (section_id 3) of a shop: a banner carousel, one tab per item class, and
 * a paged item list that can be sorted or filtered. onCreate binds the views, sets up the banner
 * and the list, then posts the banner and class requests. When the class response adds tabs,
 * selecting a tab posts page 1 for that class. Sort boxes, the drawer filter and load-more all
 * post to the same item endpoint, then replace or extend the items list and refresh shopAdapter.
 * The fields page, classId, filterType and sortType carry the current query between these
 * callbacks, so later requests repeat the active class and order.
 */
package com.cy18.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cy18.R;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.adapter.SuperBackShopAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.SwipyAppBarScrollListener;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity {

    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.fanli)
    CheckBox fanli;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;

    /**
     * Neutral sort arrow put back on the coupon, price and rebate boxes when a tab change resets
     * them. initTabs builds it once with bounds set, because setCompoundDrawables draws nothing
     * for a drawable whose bounds are empty.
     */
    private Drawable arrowDrawable;

    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.network_error)
    ImageView networkError;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Id of the class behind the selected tab, taken from groups at the tab's position; every item
     * request sends it as class_id.
     */
    private int classId;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.nine_title)
    RelativeLayout nineTitle;
    @BindView(R.id.super_tab_more)
    TextView superTabMore;
    @BindView(R.id.list_change)
    CheckBox listChange;
    /**
     * Page number sent with item requests. It is reset to 1 on a tab change or a coupon, price or
     * rebate tap, and loadMore raises it before each next-page request.
     */
    private int page = 1;
    /**
     * Class names in the same order as the tabs, so a position in the popup grid is also a tab
     * index.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Image URLs that the banner adapter reads when it counts and builds pages; loadBanner only
     * appends, so callers clear this list first to avoid repeated slides.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private RecyclerviewGridAdapter popupAdapter;
    private GridLayoutManager popupLayoutManager;
    private View popupView;
    private PopupWindow popupWindow;
    private RecyclerView popupRecycler;
    @BindView(R.id.superquan_back)
    ImageView superquanBack;
    private SpUtils helper = new SpUtils();
    private TextView popupMoreTab;
    private ImageView popupClose;
    private BanKuaiShop shopData;
    /**
     * Direction of the last coupon, price or rebate tap: 1 and 2 mean coupon ascending and
     * descending, 3 and 4 price, 5 and 6 rebate. loadMore maps it back to find_type and
     * sort_order.
     */
    private int sortType;
    /**
     * Items currently listed: a first-page response replaces this list, and loadMore appends to
     * it.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;
    /**
     * Which sort box was tapped last: 1 zonghe, 2 xiaoliang, 3 quane, 4 jiage, 5 fanli.
     */
    private int filterType;
    private SuperBackShopAdapter shopAdapter;
    private GridLayoutManager gridManager;
    /**
     * Parsed class list. Tab positions index its result_data, so it must be set before any tab
     * becomes selected.
     */
    private BanKuaiGroup groups;
    /**
     * Filter parameters kept across applyFilter calls: keys added on one call stay for the next,
     * until the 全部 radio choice clears them.
     */
    HashMap<String, Object> params = new HashMap<>();
    /**
     * True while the listed items come from the drawer filter, so loadMore sends the same keys.
     */
    private boolean filterApplied;
    private BanKuaiLunBo bannerData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);

        // Binding must come before every init method below, since each of them touches bound
        // views.
        ButterKnife.bind(this);

        // initBanner gives the pager an adapter over the still-empty bannerUrls; loadBanner fills
        // the list later and installs a new adapter.
        initBanner();
        initRecycler();
        // The banner and class requests are asynchronous, so initTabs registers its listener
        // before any tab exists; the first tab that loadTabs adds then triggers the first item
        // load.
        loadBanner();
        loadTabs();
        initTabs();
        initRefresh();
    }


    /**
     * Hook called after each first-page list refresh; its body is empty here.
     */
    public void onListUpdated() {
    }


    /**
     * Registers two callbacks: the one on smartLayout reloads the banner and the tabs, and the one
     * on smartLayoutRecyclerview requests the next item page.
     */
    private void initRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before reloading, because loadBanner appends to this list.
                bannerUrls.clear();
                loadBanner();
                // 重新加载数据
                tabLayout.removeAllTabs();
                // Tabs and titles are emptied together, so that positions line up with the new
                // groups once loadTabs refills both.
                tabTitles.clear();
                loadTabs();
                initTabs();

                smartLayout.finishRefresh();
            }
        });

        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                if (items == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                // loadMore only posts the request; its callback checks the size of the new page.
                loadMore();
            }
        });
    }

    /**
     * Builds the next-page request from the saved class and sort state, so the appended page keeps
     * the order the user picked. For example, with page 1, filterType 4 and sortType 3, it sends
     * page 2, class_id, section_id 3, find_type zk_final_price and sort_order ASC.
     */
    private void loadMore() {
        // Incremented before the request, so the first call after a reset asks for page 2.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        if (filterApplied) {
            map.putAll(params);
        }
        map.put("page", page);
        map.put("class_id", classId);
        map.put("section_id", 3);
        if (filterType == 1) {
        }
        if (filterType == 2) {
            // Volume ordering is added whenever the last sort tap was xiaoliang, as its page 1 was
            // sorted by volume whether or not the box is still checked.
            map.put("find_type", "volume");
            map.put("sort_order", "DESC");
        }
        if (filterType == 3) {
            if (sortType == 1) {
                map.put("find_type", "coupon_info");
                map.put("sort_order", "ASC");
            } else if (sortType == 2) {
                map.put("find_type", "coupon_info");
                map.put("sort_order", "DESC");
            }
        }
        if (filterType == 4) {
            if (sortType == 3) {
                map.put("find_type", "zk_final_price");
                map.put("sort_order", "ASC");
            } else if (sortType == 4) {
                map.put("find_type", "zk_final_price");
                map.put("sort_order", "DESC");
            }
        }
        if (filterType == 5) {
            if (sortType == 5) {
                map.put("find_type", "rebate");
                map.put("sort_order", "ASC");
            } else if (sortType == 6) {
                map.put("find_type", "rebate");
                map.put("sort_order", "DESC");
            }
        }
        // Posts the map as a JSON body. The callback appends the result to items rather than
        // replacing it.
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        networkError.setVisibility(View.GONE);
                        // Re-encodes the text as Latin-1 and reads those bytes back as UTF-8,
                        // which restores UTF-8 text that was read as Latin-1. For example, é sent
                        // as bytes C3 A9 arrives as the two characters Ã©, and this step turns
                        // them back into é. Both charsets are required on every Java platform, so
                        // the catch below does not run in practice.
                        String decodeResult = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        shopData = gson.fromJson(decodeResult, BanKuaiShop.class);
                        // Appends the new page to the existing list, so items must already hold a
                        // first page set by a tab or sort response.
                        items.addAll(shopData.getResult_data().getItems());
                        shopAdapter.notifyDataSetChanged();
                        smartLayoutRecyclerview.finishLoadmore();
                        if (shopData.getResult_data().getItems().size() == 0) {
                            Toast.makeText(TestActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure shows the network-error image; tapping it runs retryNetwork.
                page--;
                smartLayoutRecyclerview.finishLoadmore();
                networkError.setVisibility(View.VISIBLE);
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Fetches the banner images for section 3, appends their URLs to bannerUrls, then rebuilds the
     * pager adapter so the pager picks up the new count.
     */
    public void loadBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("section_id", 3);
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String decodeResult = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        bannerData = gson.fromJson(decodeResult, BanKuaiLunBo.class);
                        // An empty banner list adds nothing, but the code still reinstalls the
                        // adapter, which then has zero pages.
                        if (bannerData.getResult_data().getAdvert_banner().size() != 0) {
                            for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                            }
                        }

                        // 3000 ms between automatic page turns, the same delay initBanner sets.
                        superViewPager.setPlayDelay(3000);
                        // A fresh adapter installed after the list is filled makes the pager
                        // rebuild its pages from the current bannerUrls.
                        superViewPager.setAdapter(new MyPagetAdapter(superViewPager));
                        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Echoes the tapped position in a toast.
                                Toast.makeText(TestActivity.this, "你点了" + position, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors here are only logged, and the error image is left as it is.
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Prepares the neutral arrow and attaches the listener that, whenever a tab becomes selected,
     * resets all sort boxes and loads page 1 of that tab's class.
     */
    private void initTabs() {
        Resources res = this.getResources();
        arrowDrawable = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //TabLayout被选中了重置复选框
                page = 1;
                filterType = 0;
                sortType = 0;
                filterApplied = false;
                // The boxes' look and checked state are reset here as well.
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setTextColor(getResources().getColor(R.color.black));
                quane.setCompoundDrawables(null, null, arrowDrawable, null);
                jiage.setChecked(false);
                jiage.setTextColor(getResources().getColor(R.color.black));
                jiage.setCompoundDrawables(null, null, arrowDrawable, null);
                fanli.setChecked(false);
                fanli.setTextColor(getResources().getColor(R.color.black));
                fanli.setCompoundDrawables(null, null, arrowDrawable, null);
                // The selected position indexes groups.result_data, because loadTabs added the
                // tabs in that list's order.
                int index = tabLayout.getSelectedTabPosition();
                classId = groups.getResult_data().get(index).getId();
                // This local map shadows the params field, so keys from the drawer filter are not
                // sent with tab requests.
                HashMap<String, Object> params = new HashMap<>();
                params.put("class_id", classId);
                params.put("section_id", 3);
                params.put("page", page);
                OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(new Gson().toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // A successful response hides both the error image and the
                                // empty-list icon, even when the list comes back empty.
                                networkError.setVisibility(View.GONE);
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                String decodeResult = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                shopData = gson.fromJson(decodeResult, BanKuaiShop.class);
                                // Replaces the list instead of appending to it, since this is page
                                // 1 of a new class.
                                items = shopData.getResult_data().getItems();
                                recyclerView.setAdapter(shopAdapter);
                                shopAdapter.setNewData(items);
                                onListUpdated();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }
                });

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Fetches the classes of section 3, stores them in groups, and adds one tab and one title per
     * class in response order.
     */
    public void loadTabs() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("section_id", 3);

        OkHttpUtils.postString().url(ApiConfig.sectionClassUrl).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Same Latin-1 to UTF-8 re-decoding as in the other callbacks.
                    String decodeResult = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    if (decodeResult != null) {
                        networkError.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // groups is assigned before any tab is added, because adding the first tab
                        // to an empty TabLayout selects it, and the selection listener reads
                        // groups.
                        groups = gson.fromJson(decodeResult, BanKuaiGroup.class);
                        for (int i = 0; i < groups.getResult_data().size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(groups.getResult_data().get(i).getClass_cn()));
                            tabTitles.add(groups.getResult_data().get(i).getClass_cn());
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                networkError.setVisibility(View.VISIBLE);
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Sets a one-column grid and two scroll listeners: one built with the app bar, the outer
     * refresh layout and the list, and one that swaps the position counter with the back-to-top
     * button.
     */
    private void initRecycler() {
        shopAdapter = new SuperBackShopAdapter(this);
        gridManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridManager);
        // A zero change duration stops the change animation on rebinds, such as when
        // toggleSpanCount notifies every item.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appbar, smartLayout, recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the finger drags the list, the counter replaces the top button; once
                // scrolling settles, the button comes back.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The counter shows the 1-based position of the last visible item; for example, a
                // last visible index of 9 displays 10. It is shown next to the size of items.
                int lastItemPosition = TestActivity.this.gridManager.findLastVisibleItemPosition();
                int currentPage = lastItemPosition + 1;
                gundongzhi.setText(currentPage + "");
                homeTextZongliang.setText(items.size() + "");
            }
        });

    }

    /**
     * Installs an adapter before any data exists, so the pager has one from the start; loadBanner
     * replaces both the adapter and this empty listener when it succeeds.
     */
    private void initBanner() {
        superViewPager.setPlayDelay(3000);
        superViewPager.setAdapter(new MyPagetAdapter(superViewPager));
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

    }

    /**
     * Looping adapter whose pages come from bannerUrls, read each time a page is created or the
     * pages are counted.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {
        private String[] imageUrls = new String[]{
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512438.jpg"};

        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Creates a new ImageView for each page, has Glide load the URL at that position into
            // it, and sets it to fill the container with centre cropping.
            ImageView view = new ImageView(TestActivity.this);
            Glide.with(TestActivity.this).load(bannerUrls.get(position))
                    .placeholder(R.mipmap.commom_images_banner).into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getRealCount() {
            // The count follows bannerUrls, so it is zero while the list is empty.
            return bannerUrls.size();
        }
    }

    /**
     * Switches the grid between one and two columns: a span count of 1 becomes 2, and any other
     * value becomes 1. It does nothing before an item response has set shopData.
     */
    private void toggleSpanCount() {
        // 切换每行显示的商品数量
        if (shopData != null) {
            if (gridManager.getSpanCount() == 1) {
                gridManager.setSpanCount(2);
            } else {
                gridManager.setSpanCount(1);
            }
            // Notifying every position makes the existing rows rebind for the new column width.
            shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
        }
    }

    /**
     * Checks for an active, available network. Without one it asks the user to connect and keeps
     * the error image visible; otherwise it reloads the banner and the tabs.
     */
    private void retryNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isAvailable()) {
            Toast.makeText(this, "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        } else {
            // Both lists are emptied first because both loaders append. initTabs is not called
            // again, as its listener is still attached from onCreate.
            bannerUrls.clear();
            loadBanner();
            tabTitles.clear();
            tabLayout.removeAllTabs();
            loadTabs();
        }
    }

    /**
     * One handler for every bound button, chosen by view id. It builds the three arrow drawables
     * on each call, so that any case can use them.
     */
    @Override
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.shaixuan,
            R.id.cancel, R.id.network_error, R.id.list_change, R.id.zhiding, R.id.superquan_back,
            R.id.super_tab_more, R.id.yes
    })
    public void onClick(View view) {
        Resources res = this.getResources();
        Drawable zongheDrawable = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable quanJiangDrawable = res.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable quanJiangDownDrawable = res.getDrawable(R.mipmap.shouye_shaixuan_down);
        // Bounds are set because setCompoundDrawables, unlike its intrinsic-bounds variant, uses
        // the drawable's bounds as given.
        zongheDrawable.setBounds(0, 0, zongheDrawable.getMinimumWidth(), zongheDrawable.getMinimumHeight());
        quanJiangDrawable.setBounds(0, 0, quanJiangDrawable.getMinimumWidth(), quanJiangDrawable.getMinimumHeight());
        quanJiangDownDrawable.setBounds(0, 0, quanJiangDownDrawable.getMinimumWidth(), quanJiangDownDrawable.getMinimumHeight());
        // For the CheckBox ids, the box has already toggled when this runs, so isChecked gives the
        // new state. A first tap on an unchecked box checks it and sorts ascending; the next tap
        // unchecks it and sorts descending.
        switch (view.getId()) {
            case R.id.zonghe:
                // Only records the choice and resets the other boxes; no request is sent for this
                // box.
                filterType = 1;
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, zongheDrawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, zongheDrawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, zongheDrawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.xiaoliang:
                // 销量筛选
                filterType = 2;
                HashMap<String, Object> xiaoliangParams = new HashMap<>();
                xiaoliangParams.put("section_id", 3);
                xiaoliangParams.put("class_id", classId);
                xiaoliangParams.put("find_type", "volume");
                // Page goes back to 1, as in the coupon, price and rebate cases.
                page = 1;
                xiaoliangParams.put("page", page);
                xiaoliangParams.put("sort_order", "DESC");
                loadShopsIfValid(xiaoliangParams);
                //取消其他点击
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, zongheDrawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, zongheDrawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, zongheDrawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.quane:
                // 券额（从低到高, 从高到低）
                HashMap<String, Object> quaneDownParams = new HashMap<>();
                quaneDownParams.put("section_id", 3);
                quaneDownParams.put("class_id", classId);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, zongheDrawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, zongheDrawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                // Set after the other boxes are cleared; loadMore reads it later to pick the sort
                // field.
                filterType = 3;
                if (quane.isChecked()) {
                    // Page goes back to 1 because a new order restarts the list from its first
                    // page.
                    page = 1;
                    sortType = 1;
                    quane.setCompoundDrawables(null, null, quanJiangDrawable, null);
                    quaneDownParams.put("find_type", "coupon_info");
                    quaneDownParams.put("page", page);
                    quaneDownParams.put("sort_order", "ASC");
                    loadShopsIfValid(quaneDownParams);
                } else {
                    page = 1;
                    sortType = 2;
                    quane.setCompoundDrawables(null, null, quanJiangDownDrawable, null);
                    quaneDownParams.put("find_type", "coupon_info");
                    quaneDownParams.put("page", page);
                    quaneDownParams.put("sort_order", "DESC");
                    loadShopsIfValid(quaneDownParams);
                }
                break;
            case R.id.jiage:
                // 价格（从低到高、从高到低）
                HashMap<String, Object> params = new HashMap<>();
                params.put("section_id", 3);
                params.put("class_id", classId);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, zongheDrawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, zongheDrawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                // Price taps share the same arrow scheme as coupon taps: the up drawable with ASC
                // when checked, the down drawable with DESC when unchecked.
                filterType = 4;
                if (jiage.isChecked()) {
                    page = 1;
                    sortType = 3;
                    jiage.setCompoundDrawables(null, null, quanJiangDrawable, null);
                    params.put("find_type", "zk_final_price");
                    params.put("page", page);
                    params.put("sort_order", "ASC");
                    loadShopsIfValid(params);
                } else {
                    page = 1;
                    sortType = 4;
                    jiage.setCompoundDrawables(null, null, quanJiangDownDrawable, null);
                    params.put("find_type", "zk_final_price");
                    params.put("page", page);
                    params.put("sort_order", "DESC");
                    loadShopsIfValid(params);
                }
                break;
            case R.id.fanli:
                // 返利比，提供rebate字段
                HashMap<String, Object> fanliParams = new HashMap<>();
                fanliParams.put("section_id", 3);
                fanliParams.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, zongheDrawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, zongheDrawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                // Rebate taps set sortType 5 or 6, which loadMore turns back into find_type rebate
                // with ASC or DESC.
                filterType = 5;
                if (fanli.isChecked()) {
                    page = 1;
                    sortType = 5;
                    fanli.setCompoundDrawables(null, null, quanJiangDrawable, null);
                    fanliParams.put("find_type", "rebate");
                    fanliParams.put("page", page);
                    fanliParams.put("sort_order", "ASC");
                    loadShopsIfValid(fanliParams);
                } else {
                    page = 1;
                    sortType = 6;
                    fanli.setCompoundDrawables(null, null, quanJiangDownDrawable, null);
                    fanliParams.put("find_type", "rebate");
                    fanliParams.put("page", page);
                    fanliParams.put("sort_order", "DESC");
                    loadShopsIfValid(fanliParams);
                }
                break;
            case R.id.shaixuan:
                // 开启侧滑
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            case R.id.network_error:
                retryNetwork();
                break;
            case R.id.list_change:
                // Both branches toggle, so each tap flips the column count whatever the box state.
                if (listChange.isChecked()) {
                    toggleSpanCount();
                } else {
                    toggleSpanCount();
                }
                break;

            case R.id.zhiding:

                // Expands the app bar with animation; this line does not scroll the list itself.
                appbar.setExpanded(true, true);
                break;
            case R.id.superquan_back:
                finish();
                break;
            case R.id.super_tab_more:
                // The popup and its grid are inflated anew on each tap, so the grid always
                // reflects the current tabTitles.
                popupView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupClose = (ImageView) popupView.findViewById(R.id.popu_bc);
                popupMoreTab = (TextView) popupView.findViewById(R.id.tab_more);
                popupMoreTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                popupRecycler = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
                popupAdapter = new RecyclerviewGridAdapter(this, tabTitles);
                popupAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A grid position equals a tab position because tabTitles was filled in
                        // tab order. Selecting the tab fires the tab listener, which loads that
                        // class.
                        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                        tabAt.select();
                        popupWindow.dismiss();
                    }
                });
                popupLayoutManager = new GridLayoutManager(this, 4);
                popupRecycler.setLayoutManager(popupLayoutManager);
                popupRecycler.setAdapter(popupAdapter);

                // Focusable and touchable outside, so a tap outside or the back key closes it;
                // every close runs ResetAlphaOnDismiss.
                popupWindow = new PopupWindow(popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new ResetAlphaOnDismiss());
                // Anchored just below the nineTitle bar.
                popupWindow.showAsDropDown(nineTitle);

                break;
            case R.id.yes:
                applyFilter();
                break;
            default:
                break;
        }
    }


    /**
     * Restores the window to full opacity, alpha 1.0, whenever the popup closes.
     */
    class ResetAlphaOnDismiss implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams alphaParams = TestActivity.this.getWindow()
                    .getAttributes();
            alphaParams.alpha = 1.0f;
            TestActivity.this.getWindow().setAttributes(alphaParams);
        }
    }

    /**
     * Builds the drawer filter into the shared params map. If both prices are filled or both are
     * empty, it posts the map and closes the drawer; otherwise it shows a prompt.
     */
    public void applyFilter() {
        //搜索关键字
        String keyWord = shaixuanEdtext.getText().toString().trim();
        // An empty keyword adds nothing, but a keyword set on an earlier call stays in params.
        if (!keyWord.equals("")) {
            params.put("key_word", keyWord);
        }

        //获取选中商家类型对应的参数
        RadioGroup.OnCheckedChangeListener sellerListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // applyFilter runs this listener once for the choice already checked, and later
                // selection changes edit params as well.
                RadioButton btn = (RadioButton) group.findViewById(checkedId);
                String shangjiaName = btn.getText().toString();
                // 全部 clears every key, including the keyword and prices, then puts back the three
                // base keys; the other two labels add selled_type 0 or 1.
                if (shangjiaName.equals("全部")) {
                    params.clear();
                    params.put("section_id", 3);
                    params.put("class_id", classId);
                    params.put("page", page);
                } else if (shangjiaName.equals("淘宝")) {
                    params.put("section_id", 3);
                    params.put("class_id", classId);
                    params.put("page", page);
                    params.put("selled_type", 0);
                } else if (shangjiaName.equals("天猫")) {
                    params.put("section_id", 3);
                    params.put("class_id", classId);
                    params.put("page", page);
                    params.put("selled_type", 1);
                }
            }
        };
        shaixuanShangjiaGroup.setOnCheckedChangeListener(sellerListener);
        int checkedSellerId = shaixuanShangjiaGroup.getCheckedRadioButtonId();
        if (checkedSellerId != -1) {
            sellerListener.onCheckedChanged(shaixuanShangjiaGroup, checkedSellerId);
            // 全部 clears the keyword too, so it is put back here.
            if (!keyWord.equals("")) {
                params.put("key_word", keyWord);
            }
        }

        //获取上下限价格对应的值

        String bottomPrice = shaixuanBootomPrice.getText().toString();
        String topPrice = shaixuanTopPrice.getText().toString();
        // valid encodes the price state: 0x00 when both are filled or both empty, 0x01 when only
        // the lower bound is filled, 0x02 when only the upper bound is. For example, bottom 10
        // with an empty top gives 0x01, a prompt for the highest price, and no request.
        int valid;
        if (!bottomPrice.equals("") && !topPrice.equals("")) {
            params.put("section_id", 3);
            params.put("class_id", classId);
            params.put("page", page);
            // Prices are sent as the raw strings the user typed.
            params.put("min_price", bottomPrice);
            params.put("max_price", topPrice);
            valid = 0x00;
        } else if (bottomPrice.equals("") && !topPrice.equals("")) {
            valid = 0x02;
        } else if (!bottomPrice.equals("") && topPrice.equals("")) {
            valid = 0x01;
        } else {
            valid = 0x00;
        }

        //根据valid执行
        if (valid == 0x00) {
            // The filtered list restarts at page 1; put overwrites any earlier values for these
            // keys.
            page = 1;
            filterApplied = true;
            // The filtered first page carries no sort, so later pages carry none either.
            filterType = 0;
            params.put("section_id", 3);
            params.put("class_id", classId);
            params.put("page", page);
            params.put("client_type", "android");
            loadFilteredShops(params);
            // The drawer closes only after a request is sent; a prompt leaves it open for
            // correction.
            idDrawerLayout.closeDrawers();
        } else if (valid == 0x01) {
            Toast.makeText(this, "请输入最高价格", Toast.LENGTH_SHORT).show();
        } else if (valid == 0x02) {
            Toast.makeText(this, "请输入最低价格", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the given map and replaces items with the result, showing the empty-list icon when no
     * items come back; failures are only logged.
     */
    public void loadFilteredShops(HashMap<String, Object> params) {

        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String decodeResult = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        shopData = gson.fromJson(decodeResult, BanKuaiShop.class);
                        // Replaces rather than appends, so loadMore continues from this filtered
                        // first page.
                        items = shopData.getResult_data().getItems();
                        if (items.size() == 0) {
                            noshopIcon.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            noshopIcon.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(shopAdapter);
                            shopAdapter.setNewData(items);
                            onListUpdated();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Like loadFilteredShops, but it first checks that the decoded body holds a result_data
     * object; without one it returns and leaves the current list and views unchanged.
     */
    public void loadShopsIfValid(HashMap<String, Object> params) {
        filterApplied = false;

        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String decodeResult = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        // optJSONObject gives null for a missing or non-object result_data, so
                        // such a body is skipped rather than passed to Gson; a body that is not
                        // JSON at all raises JSONException, which is caught below.
                        if (new JSONObject(decodeResult).optJSONObject("result_data") != null) {
                            Gson gson = new Gson();
                            shopData = gson.fromJson(decodeResult, BanKuaiShop.class);
                            items = shopData.getResult_data().getItems();
                            if (items.size() == 0) {
                                noshopIcon.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(shopAdapter);
                                shopAdapter.setNewData(items);
                                onListUpdated();
                            }
                        } else {
                            return;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the tab and load-more requests, a failure here only logs and does not
                // show the network-error image.
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });


    }


}
