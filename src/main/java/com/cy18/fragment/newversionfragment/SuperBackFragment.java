/*
 * Drives one shopping section page (section_id 1): a banner carousel and middle advert, a
 * horizontal flash-sale strip with a countdown, category tabs, and a paged product list the user
 * can re-sort or filter. Each loader posts a JSON map through OkHttpUtils, re-decodes the reply,
 * skips UI work once the view is gone, parses it with Gson into a field and updates bound views.
 * The list paths share page, classId, sortType, sortOrder, filterParams, items and shopData;
 * loadNextPage reads these to repeat the current sort or filter for later pages. Views are bound
 * in onCreateView before any loader starts.
 */
package com.cy18.fragment.newversionfragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.SuperQuanActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.adapter.HengXiangAdapter;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.adapter.SuperBackShopAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.BiQiangShop;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.view.EasyCountDownTextureView;
import com.cy18.view.GridDivider;
import com.cy18.view.LoadMoreRecyclerView;
import com.cy18.view.SwipyAppBarScrollListener;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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

/**
 * Holds all section state itself: ButterKnife-bound views, the beans from the last responses, and
 * the paging and sort fields that the request callbacks and click handlers read and write.
 */
public class SuperBackFragment extends Fragment {

    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.super_title)
    RelativeLayout superTitle;
    @BindView(R.id.super_tab_more)
    TextView super_tab_more;
    @BindView(R.id.super_tabLayout)
    TabLayout superTabLayout;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.fanli)
    CheckBox fanli;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    @BindView(R.id.super_back_biqiang_ll)
    LinearLayout superBackBiqiangLl;
    @BindView(R.id.super_back_time_chang)
    TextView superBackTimeChang;
    @BindView(R.id.super_back_tab_ll)
    LinearLayout superBackTabLl;
    @BindView(R.id.setting_countdown_text)
    EasyCountDownTextureView settingCountdownText;
    @BindView(R.id.super_hengxiang_body)
    LoadMoreRecyclerView superHengxiangBody;
    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.superback_img_superquan)
    ImageView superbackImgSuperquan;
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    @BindView(R.id.network_error)
    ImageView networkError;
    /**
     * Last parsed category response; its result_data order matches the tab order built in
     * loadClassTabs, so onTabSelected maps a selected tab position straight to a class id.
     */
    private BanKuaiGroup classGroup;
    private GridLayoutManager gridManager;
    /**
     * Last flash-sale response; the strip's click listener indexes its result_item list by adapter
     * position, and each reply builds a new adapter from this same object, so the two stay in
     * step.
     */
    private BiQiangShop flashSaleData;
    private HengXiangAdapter hengxiangAdapter;
    private RecyclerviewGridAdapter gridAdapter;
    private RecyclerView gridRecycler;
    /**
     * Neutral sort arrow put back on the coupon, price and rebate boxes when the tab changes; its
     * bounds are set once in initTabLayout because setCompoundDrawables draws a drawable at its
     * own bounds.
     */
    private Drawable arrowDrawable;
    private GridLayoutManager gridLayoutManager;
    private PopupWindow tabMorePopup;
    private TextView tabMoreText;
    private ImageView popupBackground;
    private BanKuaiLunBo bannerData;
    /**
     * Last product response from any list path; the load-more listener treats null as no first
     * page yet and ends the load without sending a request.
     */
    private BanKuaiShop shopData;
    /**
     * Product list the shop adapter shows: page-one paths replace it with a new response's items,
     * loadNextPage appends to it, and the scroll listener reads its size for the total counter.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;
    private SuperBackShopAdapter shopAdapter;
    private SpUtils spUtils = new SpUtils();
    private ArrayList classIds = new ArrayList();
    private int classId;
    /**
     * Page number of the product list: every page-one path sets 1 and loadNextPage moves it up by
     * one per request, so after two successful load-mores from a fresh list it is 3.
     */
    private int page = 1;
    /**
     * Tab captions in tab order; the more-tabs popup grid shows them and uses a grid position
     * directly as a tab index, so this list is cleared whenever the tabs are removed.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Image URLs the banner adapter reads on every page build; loadBanner only appends, so callers
     * clear it first to avoid repeating the old images.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private MyPagetAdapter bannerAdapter;
    //获取当前时间
    private String currentTime;
    /**
     * Time string from the flash-sale reply; initCountdown reads it for both the countdown
     * difference and the session label.
     */
    private String serverTime;
    private MoneyUtils timeUtils;
    private long[] timeDiff;
    /**
     * Host activity, used to open product pages from banner and flash-sale clicks.
     */
    private BaseActivity baseActivity;
    private View tabMoreView;
    Handler handler = new Handler();
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadFlashSale();
            handler.postDelayed(this, 120 * 1000);
        }
    };

    /**
     * Filter last applied from the drawer; applyFilter rebuilds it from scratch and loadNextPage
     * copies its filter keys while sortType is 6.
     */
    HashMap<String, Object> filterParams = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent yields a root view without parent layout params; the
        // fragment manager attaches the returned view to the container itself.
        rootView = inflater.inflate(R.layout.superback_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        baseActivity = (BaseActivity) getActivity();
        // The list and strip layout managers are set before the loaders start, since the first
        // responses attach adapters and use the shop adapter created here.
        initRecyclerView();
        initHengxiangManager();
        // loadClassTabs only starts a request, so the listener that initTabLayout registers two
        // lines later is in place before the callback adds tabs; adding the first tab to an empty
        // TabLayout selects it, which fires onTabSelected and loads that category's first page.
        loadClassTabs();
        loadBanner();
        initTabLayout();
        //smartLayout刷新
        setupRefreshListeners();
        return rootView;
    }

    //超级返倒计时
    public void initCountdown() {
        //初始化时间工具类
        timeUtils = new MoneyUtils();
        //获取手机当前时间
        currentTime = timeUtils.now();
        // Needs serverTime set first, which loadFlashSale does right before calling this. Only
        // indexes 1 to 3 of timeDiff reach the countdown view, so a difference of 1 day, 2 hours
        // and 5 minutes is shown as 2 hours and 5 minutes.
        Logger.logWithTag("当前时间和返回时间", "" + currentTime + "=====" + serverTime);
        //将返回的结果时间和当前时间的差值数组赋值
        timeDiff = timeUtils.timeDifference(currentTime, serverTime);
        //总共有4个元素，分别表示差值的 天，时，分、秒
        Logger.logWithTag("计算的时间差值", "" + timeDiff[0] + timeDiff[1] + timeDiff[2] + timeDiff[3]);
        //赋值
        settingCountdownText.setTimeHour((int) timeDiff[1]);
        settingCountdownText.setTimeMinute((int) timeDiff[2]);
        settingCountdownText.setTimeSecond((int) timeDiff[3]);
        //刷新界面时间对象
        settingCountdownText.postInvalidate();

        //赋值超级返场
        String hour = serverTime.substring(11, 13);
        timeUtils.getDatePart(serverTime, 4);
        // Characters 11 and 12 of serverTime become the label prefix, so the time string needs at
        // least 13 characters or substring throws StringIndexOutOfBoundsException; when those two
        // characters are "20" the label reads "20点场".
        superBackTimeChang.setText(hour + "点场");
    }

    public void onDataUpdated() {

    }

    /**
     * Posts the clicked item's id and the given user id as JSON to the browse-history endpoint;
     * the reply is ignored and a failure is only logged, and the caller does not wait for either
     * before moving on.
     */
    public void reportItemClick(String itemId, String userId) {
        HashMap<String, String> historyMap = new HashMap<>();
        historyMap.put("num_iid", itemId);
        historyMap.put("user_id", userId);
        OkHttpUtils
                .postString()
                .url(ApiConfig.recordBrowseHistoryUrl)
                .content(new Gson().toJson(historyMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {


                    }
                });
    }

    private void setupRefreshListeners() {
        //大的刷新监听能刷新所有控件,除了下啦的小白点
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh reloads banner, tabs, product first page and flash sale; banner URLs
            // and tab titles are cleared first because their loaders only append.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新所有数据
                bannerUrls.clear();
                loadBanner();
                //重置tab
                superTabLayout.removeAllTabs();
                tabTitles.clear();
                loadClassTabs();
                loadFirstPage();
                loadFlashSale();
                // The requests above run asynchronously, so the refresh indicator is closed at
                // once rather than when their replies arrive.
                smartLayout.finishRefresh();
            }
        });
        //smartLayoutRecyclerView刷新
        refreshFooter.a(R.mipmap.xiaobaidian);

        refreshFooter.d(0);
        // Load-more listener for the product list; it hands off to loadNextPage, whose callbacks
        // end the load-more state on success, on a reply without result_data and on a network
        // error.
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                if (shopData == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                //加载下一页
                loadNextPage();

            }
        });
    }

    /**
     * Reloads the current category's first page with only page, class_id and section_id, so no
     * sort or filter keys are sent, and replaces the shown list; used by pull-to-refresh and the
     * network retry.
     */
    public void loadFirstPage() {
        page = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("class_id", classId);
        params.put("section_id", 1);
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // The body string is turned back into bytes one char per byte and
                                // decoded as UTF-8; this recovers text that was read as Latin-1,
                                // for example the two chars "Ã©" become bytes C3 A9, which decode
                                // to "é". A char above U+00FF has no Latin-1 byte and becomes '?'.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                // The view check comes after decoding but before any view is
                                // touched; after onDestroyView getView() returns null and the
                                // reply is dropped.
                                if (getView() == null) return;
                                Gson gson = new Gson();
                                JSONObject object = new JSONObject(result);
                                JSONObject rdObject = object.optJSONObject("result_data");
                                // optJSONObject gives null when result_data is missing or is not
                                // an object; that case skips the list update and only shows the
                                // loadmore toast.
                                if (rdObject != null) {
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    // The adapter shows the new items list itself, so load-more
                                    // appends to what is shown.
                                    recyclerView.setAdapter(shopAdapter);
                                    shopAdapter.setNewData(items);
                                    onDataUpdated();
                                } else {
                                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Increments page before building the request, so the first call after a reset to 1 asks for
     * page 2; a failed request takes it back.
     */
    private void loadNextPage() {
        page++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("class_id", classId);
        params.put("section_id", 1);
        // Rebuilds the current sort from sortType and sortOrder: price ascending (sortType 4,
        // sortOrder 3) adds find_type zk_final_price with sort_order ASC. sortType 0 after a tab
        // change and 1 after the default-sort click match no branch, so their later pages carry no
        // sort keys, like their first page.
        if (sortType == 2) {
            params.put("find_type", "volume");
            params.put("sort_order", "DESC");
        }
        if (sortType == 3) {
            if (sortOrder == 1) {
                params.put("find_type", "coupon_info");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                params.put("find_type", "coupon_info");
                params.put("sort_order", "DESC");
            }
        }
        if (sortType == 4) {
            if (sortOrder == 3) {
                params.put("find_type", "zk_final_price");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                params.put("find_type", "zk_final_price");
                params.put("sort_order", "DESC");
            }
        }
        if (sortType == 5) {
            if (sortOrder == 5) {
                params.put("find_type", "rebate");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                params.put("find_type", "rebate");
                params.put("sort_order", "DESC");
            }
        }
        // Only key_word, selled_type, min_price and max_price are copied from filterParams; any
        // other key stored by applyFilter is not sent for later pages.
        if (sortType == 6) {
            // A key absent from filterParams gives null here; with Gson's default settings a null
            // map value is left out of the JSON, so an unset filter field is simply not sent.
            params.put("key_word", filterParams.get("key_word"));
            params.put("selled_type", filterParams.get("selled_type"));
            params.put("min_price", filterParams.get("min_price"));
            params.put("max_price", filterParams.get("max_price"));
        }
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // The rollback runs before the view check so page stays in step even when
                        // the view is gone: a failed request for page 3 leaves page at 2, and the
                        // next load-more asks for 3 again.
                        page--;
                        if (getView() == null) return;
                        smartLayoutRecyclerview.finishLoadmore();
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        handleResponse(response, id);
                    }

                    public void handleResponse(String response,int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (getView() == null) return;
                                Gson gson = new Gson();
                                JSONObject object = new JSONObject(result);
                                JSONObject rdObject = object.optJSONObject("result_data");
                                if (rdObject != null) {
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    // Appends to the list the adapter already holds, so items must
                                    // have been set by a page-one load; notifyDataSetChanged then
                                    // redraws the whole list.
                                    items.addAll(shopData.getResult_data().getItems());
                                    shopAdapter.notifyDataSetChanged();
                                    smartLayoutRecyclerview.finishLoadmore();
                                    // An empty page still takes the success path: nothing is
                                    // appended, the load-more state is finished, and the loadmore
                                    // string is shown as a toast.
                                    if (shopData.getResult_data().getItems().size() == 0) {
                                        Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    smartLayoutRecyclerview.finishLoadmore();
                                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Loads banner and middle advert data for section 1. A null banner list hides the pager;
     * otherwise the pager is shown and filled from the banner image URLs.
     */
    public void loadBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 1);
        OkHttpUtils
                .postString()
                .url(ApiConfig.advertAllUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            if (response != null) {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (getView() == null) return;
                                Logger.logWithTag("这是超级返的图片轮播数据", "" + result);
                                Gson gson = new Gson();
                                bannerData = gson.fromJson(result, BanKuaiLunBo.class);
                                //做非空判断
                                if (bannerData.getResult_data().getAdvert_banner() != null) {
                                    superViewPager.setVisibility(View.VISIBLE);
                                    // Copies each banner's image URL in list order, so pager
                                    // position i and getAdvert_banner().get(i) refer to the same
                                    // banner when it is clicked.
                                    for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                        bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                    }
                                    // Registered only when banners exist; the handler reads
                                    // bannerData at click time, so a later reply changes what a
                                    // click opens.
                                    setBannerClickListener();
                                } else {
                                    superViewPager.setVisibility(View.GONE);
                                }

                                // A fresh adapter is built on every reply, even when the banner
                                // list is null and the pager is hidden; it reads bannerUrls live,
                                // so its count is whatever that list holds.
                                bannerAdapter = new MyPagetAdapter(superViewPager);
                                superViewPager.setAdapter(bannerAdapter);
                                bannerAdapter.notifyDataSetChanged();
                                if (bannerUrls.size() < 2) {
                                    superViewPager.a();
                                } else {
                                    superViewPager.b();
                                }

                                // Only the first middle advert is shown; an empty list hides the
                                // image like a missing one.
                                if (bannerData.getResult_data().getAdvert_middle() != null && bannerData.getResult_data().getAdvert_middle().size() != 0) {
                                    superbackImgSuperquan.setVisibility(View.VISIBLE);
                                    Glide
                                            .with(getContext())
                                            .load(bannerData.getResult_data().getAdvert_middle().get(0).getImg_url())
                                            .asBitmap()
                                            .diskCacheStrategy(DiskCacheStrategy
                                                    .SOURCE)
                                            .placeholder(R.mipmap.commom_images_banner_shangpin)
                                            .dontAnimate()
                                            .into(superbackImgSuperquan);
                                } else {
                                    superbackImgSuperquan.setVisibility(View.GONE);
                                }

                            }

                        } catch
                                (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Routes a banner click by link_type_id: type 1 opens the link with no login check; every
     * other type first requires that needsAuthorization is false and then that isLoggedIn is true
     * before acting.
     */
    public void setBannerClickListener() {
        superViewPager.setOnItemClickListener(new com
                .jude
                .rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击之后的图片的type
                int bannerShopType = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                //根据type做判断,1打开链接，其他type点击必须判断是否登录和绑定
                if (bannerShopType == 1) {
                    String url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // URLs containing either of these two host fragments go to the host activity's
                    // product-page opener with 0 as its second argument; any other URL opens in
                    // ZHJTActivity with the URL under zhjturl and the banner name under title.
                    if (url.contains("uland.taobao") || url.contains("s.click.taobao")) {
                        baseActivity.openTaobaoPage(url, 0);
                    } else {
                        //其他链接在ZHJTActivity中打开
                        startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", url).putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                    }
                } else {
                    //先判断是否登录
                    if (LoginUtils.needsAuthorization(getContext())) {
                        // When needsAuthorization reports true the user is sent to LoginActivity
                        // and nothing else happens; the click has to be repeated after logging in.
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        //判断是否绑定
                        if (LoginUtils.isLoggedIn(getContext())) {
                            //根据link_type_id判断是需要传递id还是直接通过url进入淘宝，3为淘宝,2为本APP
                            if (bannerShopType == 2) {
                                String numId = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                // Type 2 treats link_url as an item id and posts it as a plain
                                // String on the default EventBus, so subscribers taking String
                                // events receive it; nothing is opened here.
                                org.greenrobot.eventbus.EventBus.getDefault().post(numId);
                            } else if (bannerShopType == 3) {
                                // Type 3: a link_url containing http opens as a product page, a
                                // non-empty value without http goes to showTaobaoDetail, and an
                                // empty one does nothing. Types other than 1, 2 and 3 also do
                                // nothing.
                                String url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                if (url.contains("http")) {
                                    //包含http,说明url是商品链接，使用跳转淘宝方法
                                    baseActivity.openTaobaoPage(url, 0);
                                } else if (!TextUtils.isEmpty(url)) {
                                    baseActivity.showTaobaoDetail(url);
                                }

                            }
                        } else {
                            //提示绑定
                            LoginUtils.login(getContext());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets up the product list: a grid whose span starts at 1 and is flipped between 1 and 2 by
     * toggleSpanCount, a divider, the app bar scroll coupling, and the floating position counter.
     */
    private void initRecyclerView() {
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        shopAdapter = new SuperBackShopAdapter(getActivity());
        recyclerView.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(gridLayoutManager);
        // A zero change duration makes the full rebind after a span toggle swap items in place
        // without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        //RecyclerView滚动监听
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appbar, smartLayout, recyclerView));
        //RecyclerView滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Dragging shows the position counter and hides the back-to-top button, idle does the
            // reverse, and settling leaves both as they were, so the counter stays up through a
            // fling.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState 0正常状态，1拖动状态,2惯性状态
                if (newState == 1) {
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);
                } else if (newState == 0) {
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The counter shows the last visible position plus one beside the loaded total:
                // with rows 0 to 9 visible and 20 items loaded it reads 10 and 20. It reads items,
                // which a page-one load sets.
                super.onScrolled(recyclerView, dx, dy);
                //右边滚动条的位置
                int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                //位置更新
                gundongzhi.setText(lastItemPosition + 1 + "");
                //中间总数更新
                homeTextZongliang.setText(items.size() + "");
            }
        });
        // Locked closed, the filter drawer cannot be swiped open; it opens only through openDrawer
        // from the filter icon and closes through closeDrawers.
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }


    /**
     * Loads the category list for section 1 and builds one tab per category, keeping ids, tab
     * captions and classGroup in the same order; callers clear tabTitles and remove the tabs
     * first, as this only appends.
     */
    public void loadClassTabs() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("section_id", "1");
        OkHttpUtils
                .postString()
                .url(ApiConfig.sectionClassUrl)
                .content(new Gson().toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (getView() == null) return;
                                Logger.logWithTag("超级返分类返回数据", "" + result);
                                Gson gson = new Gson();
                                classGroup = gson.fromJson(result, BanKuaiGroup.class);
                                // The first addTab into an empty TabLayout selects that tab and
                                // fires onTabSelected, which reads classGroup; classGroup is
                                // assigned just above, so that read sees this response.
                                for (int i = 0; i < classGroup.getResult_data().size(); i++) {
                                    //找到id存起来
                                    int id1 = classGroup.getResult_data().get(i).getId();
                                    classIds.add(id1);
                                    //生成tab
                                    superTabLayout.addTab(superTabLayout.newTab().setText(classGroup.getResult_data().get(i).getClass_cn()));
                                    tabTitles.add(classGroup.getResult_data().get(i).getClass_cn());
                                }
                                // A result_class of 0 hides the tab row; any other value shows it.
                                // The tabs are built either way.
                                if (classGroup.getResult_class() == 0) {
                                    //隐藏
                                    superBackTabLl.setVisibility(View.GONE);
                                } else {
                                    superBackTabLl.setVisibility(View.VISIBLE);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //横向滚动
    public void initHengxiangManager() {
        // Lays the flash-sale strip out horizontally; loadFlashSale attaches its adapter later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        superHengxiangBody.setLayoutManager(layoutManager);
    }

    /**
     * Loads today's flash-sale items for section 1; called from onResume and pull-to-refresh. A
     * non-empty list shows the strip, starts the countdown from the reply's result_time and builds
     * a new adapter; an empty list hides the strip.
     */
    public void loadFlashSale() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("section_id", "1");
        OkHttpUtils
                .postString()
                .url(ApiConfig.robTodayUrl)
                .content(new Gson().toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (getView() == null) return;
                                Logger.logWithTag("超级返今日必抢返回数据", "" + result);
                                Gson gson = new Gson();

                                flashSaleData = gson.fromJson(result, BiQiangShop.class);

                                if (flashSaleData.getResult_item().size() != 0) {
                                    superBackBiqiangLl.setVisibility(View.VISIBLE);
                                    superHengxiangBody.setVisibility(View.VISIBLE);
                                    serverTime = flashSaleData.getResult_time();
                                    // serverTime is assigned on the line above because
                                    // initCountdown reads it.
                                    initCountdown();
                                    hengxiangAdapter = new HengXiangAdapter(getActivity(), flashSaleData);
                                    superHengxiangBody.setAdapter(hengxiangAdapter);
                                    hengxiangAdapter.notifyDataSetChanged();
                                    //给横向适配器添加点击事件
                                    hengxiangAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Same gate as the banners: needing authorization
                                            // sends the user to LoginActivity, not being logged in
                                            // calls LoginUtils.login, and only a logged-in user
                                            // gets the click recorded and the coupon link opened.
                                            if (LoginUtils.needsAuthorization(getContext())) {
                                                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(getContext(), LoginActivity.class));
                                            } else {
                                                if (LoginUtils.isLoggedIn(getContext())) {
                                                    String url = flashSaleData.getResult_item().get(position).getCoupon_click_url();
                                                    selectedItemId = flashSaleData.getResult_item().get(position).getNum_iid();
                                                    userId = spUtils.getString(getActivity(), ApiConfig.userIdKey, "");
                                                    // The history report is sent first but not awaited;
                                                    // the product page opens immediately whatever the
                                                    // report's outcome, with userId read from stored
                                                    // prefs and defaulting to an empty string.
                                                    reportItemClick(selectedItemId, userId);
                                                    baseActivity.openTaobaoPage(url, 0);
                                                } else {
                                                    //提示绑定
                                                    LoginUtils.login(getContext());
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    superBackBiqiangLl.setVisibility(View.GONE);
                                    superHengxiangBody.setVisibility(View.GONE);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //tab选中监听,切换分类时加载商品
    private void initTabLayout() {
        // Handles tab changes: a new selection resets paging, all sort state and the sort boxes,
        // then loads page one of the chosen category. Reselecting or leaving a tab does nothing.
        Resources res = getResources();
        arrowDrawable = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        // setCompoundDrawables draws at the drawable's bounds, which start empty, so they are set
        // here to the drawable's own size.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        superTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // sortType and sortOrder go to 0, which matches no branch in loadNextPage, so
                // load-more for the new category sends no sort keys. The default and sales boxes
                // get no arrow because they never show one.
                page = 1;
                sortType = 0;
                sortOrder = 0;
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

                // The tab position indexes classGroup's result_data directly; this relies on the
                // tabs having been built from that same list in the same order.
                int selectedPosition = superTabLayout.getSelectedTabPosition();
                classId = classGroup.getResult_data().get(selectedPosition).getId();
                HashMap<String, Object> params = new HashMap<>();
                params.put("class_id", classId);
                params.put("section_id", 1);
                params.put("page", page);
                OkHttpUtils
                        .postString()
                        .url(ApiConfig.classItemUrl)
                        .content(new Gson().toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Logger.logWithTag("onError", "" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        if (getView() == null) return;
                                        Gson gson = new Gson();
                                        JSONObject object = new JSONObject(result);
                                        JSONObject rdObject = object.optJSONObject("result_data");
                                        if (rdObject != null) {
                                            shopData = gson.fromJson(result, BanKuaiShop.class);
                                            // Only result code 200 replaces and shows the list; any
                                            // other code hides the list and shows the empty icon
                                            // with an error toast.
                                            if (shopData.getResult_code() == 200) {
                                                noshopIcon.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                                items = shopData.getResult_data().getItems();
                                                recyclerView.setAdapter(shopAdapter);
                                                shopAdapter.setNewData(items);
                                                onDataUpdated();
                                            } else {
                                                noshopIcon.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                                Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();

                                            }
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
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
     * 网络错误后的重加载
     */
    private void reloadAfterNetworkCheck() {
        // Retries only if there is an active network that reports available; it reloads the
        // product first page, banners and tabs, but not the flash-sale strip. Without a network it
        // shows a toast and keeps the error image visible.
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            networkError.setVisibility(View.GONE);
            loadFirstPage();
            bannerUrls.clear();
            loadBanner();
            tabTitles.clear();
            superTabLayout.removeAllTabs();
            loadClassTabs();
        } else {
            Toast.makeText(getActivity(), "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Direction of the active sort: 1 and 2 are coupon ASC and DESC, 3 and 4 price ASC and DESC, 5
     * and 6 rebate ASC and DESC; 0 after a tab change.
     */
    private int sortOrder;
    /**
     * Active list mode read by loadNextPage: 0 after a tab change, 1 default sort, 2 sales, 3
     * coupon, 4 price, 5 rebate, 6 drawer filter.
     */
    private int sortType;
    private String selectedItemId;
    private String userId;

    /**
     * One handler for every bound control. Sort clicks set page to 1, send their first page
     * through loadShopsByParams, color the chosen box and reset the others; the remaining cases
     * open or close the drawer and popup, retry the network, switch the list layout, scroll to top
     * or start another screen.
     */
    @OnClick({R.id.zonghe, R.id.super_tab_more, R.id.xiaoliang, R.id.quane, R.id.yes, R.id.fanli,

            R.id.shaixuan, R.id.jiage, R.id.cancel, R.id.network_error, R.id.list_change, R.id.zhiding, R.id.superback_img_superquan})
    public void onClick(View view) {
        Resources res = getResources();
        final Drawable noPress = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        final Drawable up = res.getDrawable(R.mipmap.shouye_shaixuan_up);
        final Drawable down = res.getDrawable(R.mipmap.shouye_shaixuan_down);
        // The three arrows are rebuilt on every click, each with bounds set so
        // setCompoundDrawables can draw it.
        noPress.setBounds(0, 0, noPress.getMinimumWidth(), noPress.getMinimumHeight());
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());

        HashMap<String, Object> sortMap;
        switch (view.getId()) {
            // Default sort sends no find_type on its first page, and loadNextPage has no branch
            // for sortType 1, so later pages carry none either.
            case R.id.zonghe:
                sortType = 1;
                page = 1;
                sortMap = new HashMap<>();
                sortMap.put("class_id", classId);
                sortMap.put("section_id", 1);
                sortMap.put("page", page);
                loadShopsByParams(sortMap);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, noPress, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, noPress, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, noPress, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // Sales always sorts descending, whatever the box's checked state; loadNextPage
            // repeats volume DESC for later pages.
            case R.id.xiaoliang:
                sortType = 2;
                //当点击销量时，按销量倒序
                page = 1;
                sortMap = new HashMap<>();
                sortMap.put("section_id", 1);
                sortMap.put("class_id", classId);
                sortMap.put("find_type", "volume");
                sortMap.put("page", page);
                sortMap.put("sort_order", "DESC");
                loadShopsByParams(sortMap);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, noPress, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, noPress, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, noPress, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // The box has already toggled when this runs, because a CompoundButton flips its
            // checked state before calling its click listener. So taps alternate: a tap from
            // unchecked sorts coupons ascending (sortOrder 1), the next sorts descending (2).
            // Picking another sort unchecks this box, so coming back starts again at ascending.
            case R.id.quane:
                //当点击券额时，根据是否被选择的属性确定倒序还是正序
                sortMap = new HashMap<>();
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, noPress, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, noPress, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 3;
                if (quane.isChecked()) {
                    sortOrder = 1;
                    page = 1;
                    quane.setCompoundDrawables(null, null, up, null);
                    sortMap.put("section_id", 1);
                    sortMap.put("class_id", classId);
                    sortMap.put("find_type", "coupon_info");
                    sortMap.put("page", page);
                    sortMap.put("sort_order", "ASC");
                    loadShopsByParams(sortMap);
                } else {
                    sortOrder = 2;
                    page = 1;
                    quane.setCompoundDrawables(null, null, down, null);
                    sortMap.put("section_id", 1);
                    sortMap.put("class_id", classId);
                    sortMap.put("find_type", "coupon_info");
                    sortMap.put("page", page);
                    sortMap.put("sort_order", "DESC");
                    loadShopsByParams(sortMap);
                }
                break;
            case R.id.jiage:
                sortMap = new HashMap<>();
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, noPress, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, noPress, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                //当点击价格时，根据是否被选择的属性确定倒序还是正序
                sortType = 4;
                // Same toggle rule as the coupon box: checked means price ascending (sortOrder 3),
                // unchecked means descending (4).
                if (jiage.isChecked()) {
                    sortOrder = 3;
                    page = 1;
                    jiage.setCompoundDrawables(null, null, up, null);
                    sortMap.put("section_id", 1);
                    sortMap.put("class_id", classId);
                    sortMap.put("find_type", "zk_final_price");
                    sortMap.put("page", page);
                    sortMap.put("sort_order", "ASC");
                    loadShopsByParams(sortMap);
                } else {
                    sortOrder = 4;
                    page = 1;
                    jiage.setCompoundDrawables(null, null, down, null);
                    sortMap.put("section_id", 1);
                    sortMap.put("class_id", classId);
                    sortMap.put("find_type", "zk_final_price");
                    sortMap.put("page", page);
                    sortMap.put("sort_order", "DESC");
                    loadShopsByParams(sortMap);
                }
                break;
            case R.id.fanli:
                sortMap = new HashMap<>();
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, noPress, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, noPress, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                //当点击返利时，根据是否被选择的属性确定倒序还是正序
                sortType = 5;
                // Same toggle rule: checked means rebate ascending (sortOrder 5), unchecked means
                // descending (6).
                if (fanli.isChecked()) {
                    sortOrder = 5;
                    page = 1;
                    fanli.setCompoundDrawables(null, null, up, null);
                    sortMap.put("section_id", 1);
                    sortMap.put("class_id", classId);
                    sortMap.put("find_type", "rebate");
                    sortMap.put("page", page);
                    sortMap.put("sort_order", "ASC");
                    loadShopsByParams(sortMap);
                } else {
                    sortOrder = 6;
                    page = 1;
                    fanli.setCompoundDrawables(null, null, down, null);
                    sortMap.put("section_id", 1);
                    sortMap.put("class_id", classId);
                    sortMap.put("find_type", "rebate");
                    sortMap.put("page", page);
                    sortMap.put("sort_order", "DESC");
                    loadShopsByParams(sortMap);
                }
                break;
            case R.id.shaixuan:
                //点击打开右侧抽屉
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            case R.id.network_error:
                reloadAfterNetworkCheck();
                break;
            // Either branch calls toggleSpanCount, which flips from the manager's current span
            // count, so the box's checked state only affects its own look.
            case R.id.list_change:
                try {
                    //点击大图tab切换,先判断当前的状态，再改变状态
                    if (listChange.isChecked()) {
                        //当前为选中状态
                        toggleSpanCount();
                    } else {
                        //当前为未选中状态
                        toggleSpanCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zhiding:
                // Jumps to the first product without animation, then expands the app bar with
                // animation so the header shows again.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;
            case R.id.super_tab_more:
                // Builds a new popup on each tap: its grid lists tabTitles four per row, a tap on
                // cell n selects tab n and closes the popup, and tapping the caption or the
                // backdrop image closes it too.
                tabMoreView = getActivity().getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupBackground = (ImageView) tabMoreView.findViewById(R.id.popu_bc);
                tabMoreText = (TextView) tabMoreView.findViewById(R.id.tab_more);
                //关闭pop的tab
                tabMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabMorePopup.dismiss();
                    }
                });
                //点击背景图关闭popu
                popupBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabMorePopup.dismiss();
                    }
                });

                //给RecyclerView添加适配器
                gridRecycler = (RecyclerView) tabMoreView.findViewById(R.id.recycler_grid);
                gridAdapter = new RecyclerviewGridAdapter(getActivity(), tabTitles);
                gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Selecting a different tab fires onTabSelected and loads that category;
                        // picking the tab already selected goes to the empty reselect callback, so
                        // the list is not reloaded.
                        superTabLayout.getTabAt(position).select();
                        tabMorePopup.dismiss();
                    }
                });
                gridManager = new GridLayoutManager(getActivity(), 4);
                gridRecycler.setLayoutManager(gridManager);
                gridRecycler.setAdapter(gridAdapter);

                // Created focusable and outside-touchable, then shown just below the title bar;
                // every dismissal path runs WindowAlphaResetListener.
                tabMorePopup = new PopupWindow(tabMoreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                tabMorePopup.setFocusable(true);
                tabMorePopup.setOutsideTouchable(true);
                tabMorePopup.setOnDismissListener(new WindowAlphaResetListener());
                tabMorePopup.showAsDropDown(superTitle);
                break;
            case R.id.yes:
                // sortType 6 makes load-more copy the drawer filter, so pages after the first
                // filtered page keep the same filter.
                sortType = 6;
                applyFilter();
                break;
            case R.id.superback_img_superquan:
                //点击superQuan图片，进入superQuan页面
                startActivity(new Intent(getActivity(), SuperQuanActivity.class));
                break;
        }
    }

    /**
     * Collects the drawer fields into filterParams, sends page one through loadFilteredShops and
     * closes the drawer. Blank fields are left out: a keyword of only spaces trims to empty and is
     * skipped, while the price fields are checked untrimmed.
     */
    public void applyFilter() {
        page = 1;
        filterParams.clear();
        //根据选择的条件组装filterParams并发送请求获取筛选数据
        //关键字,为空不传
        String key = shaixuanEdtext.getText().toString().trim();
        if (!key.equals("")) {
            filterParams.put("key_word", key);
        }

        //销售方式
        if (shaixuanShangjiaAll.isChecked()) {
            // selled_type goes out as an empty string for the all button and as the numbers 0 or 1
            // for the other two; if none of the three is checked the key is absent.
            filterParams.put("selled_type", "");
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }

        //价格筛选
        String minPrice = shaixuanBootomPrice.getText().toString();
        String maxPrice = shaixuanTopPrice.getText().toString();
        // Prices are sent as the raw text, for example "10" and "99.5", not converted to numbers;
        // either bound may be set alone.
        if (!minPrice.equals("")) {
            filterParams.put("min_price", minPrice);
        }
        if (!maxPrice.equals("")) {
            filterParams.put("max_price", maxPrice);
        }
        //板块id
        filterParams.put("section_id", 1);
        //根据tab确定的classification
        filterParams.put("class_id", classId);
        //页码
        filterParams.put("page", page);

        filterParams.put("client_type", "android");

        //发送请求
        loadFilteredShops(filterParams);
        // The request runs asynchronously, so the drawer closes before the filtered list arrives.
        idDrawerLayout.closeDrawers();
    }

    /**
     * Replaces the list with a filtered first page: an empty item list shows the no-shop icon and
     * hides the list, a non-empty one restores the list. No result_code check is made, and a reply
     * without result_data leaves the screen unchanged.
     */
    public void loadFilteredShops(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (getView() == null) return;
                                Gson gson = new Gson();
                                JSONObject object = new JSONObject(result);
                                JSONObject rdObject = object.optJSONObject("result_data");
                                if (rdObject != null) {
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(shopAdapter);
                                        shopAdapter.setNewData(items);
                                        onDataUpdated();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the list with a sorted first page, handling the reply like loadFilteredShops: empty
     * items show the no-shop icon, others show the list, and a reply without result_data changes
     * nothing.
     */
    public void loadShopsByParams(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (getView() == null) return;
                                Logger.logWithTag("这是超级返商品筛选返回数据", "" + result);
                                JSONObject object = new JSONObject(result);
                                JSONObject rdObject = object.optJSONObject("result_data");
                                if (rdObject != null) {
                                    Gson gson = new Gson();
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(shopAdapter);
                                        shopAdapter.setNewData(items);
                                        onDataUpdated();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //重写轮播适配器
    public class MyPagetAdapter extends LoopPagerAdapter {
        private String[] defaultImageUrls = new String[]{"http://m.shop.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512438.jpg",};

        public MyPagetAdapter(RollPagerView rollPagerView) {
            super(rollPagerView);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(getActivity());
            Glide.with(getActivity())
                    .load(bannerUrls.get(position))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public int getRealCount() {
            // The real count is the live size of bannerUrls, so the adapter follows that list as
            // callers clear and refill it.
            return bannerUrls.size();
        }
    }

    //popWindow关闭后还原透明度
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        /**
         * Sets the host window's alpha back to fully opaque whenever the more-tabs popup closes,
         * whichever path closed it.
         */
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1.0f;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    /**
     * Flips the product grid between one and two columns based on the manager's current span
     * count, then rebinds every item: with 20 items, positions 0 to 19 are marked changed.
     */
    private void toggleSpanCount() {
        int spanCount = gridLayoutManager.getSpanCount();
        if (spanCount == 1) {
            gridLayoutManager.setSpanCount(2);
        } else {
            gridLayoutManager.setSpanCount(1);
        }
        shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flash-sale strip is loaded here rather than in onCreateView, so it also reloads each
        // time the fragment resumes, and the countdown restarts from the new result_time.
        loadFlashSale();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the bound views; network callbacks that
        // arrive later return early once the view is gone.
        unbinder.unbind();
    }
}
