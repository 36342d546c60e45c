/*
 * Shows one section's goods list with category tabs, a banner carousel, two side adverts, five
 * sort toggles and a filter drawer, all fetched by JSON POSTs that carry section_id 2. onCreate
 * binds the views, sets up the list and starts the tab-group and banner requests. Once the group
 * response adds tabs, the selected tab sets classId and calls applyFilters, which rebuilds
 * filterParams and replaces the list. Paging shares pageNumber: fresh queries reset it to 1, and
 * loadNextShopPage increments it and reuses filterParams plus the sort state held in sortType and
 * sortOrder. Responses are re-decoded as UTF-8, and parse failures are only printed.
 */
package com.cy18.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.R;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.adapter.SuperBackShopAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.GridDivider;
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

/**
 * 超级券页面
 */

public class SuperQuanActivity extends BaseActivity {
    @BindView(R.id.network_error)//网络异常
            ImageView networkError;
    @BindView(R.id.recycler_view)//分类的数据列表
            RecyclerView recyclerView;
    @BindView(R.id.home_text_gundong)//顶部滚动的序号
            TextView gundongzhi;
    @BindView(R.id.home_text_zongliang)//商品总数
            TextView homeTextZongliang;
    @BindView(R.id.gundong_layout)//商品序号总数列表
            LinearLayout gundongLayout;
    @BindView(R.id.list_change)//切换单列双列的按钮
            CheckBox listChange;
    @BindView(R.id.zhiding)//回到顶部
            ImageView zhiding;
    @BindView(R.id.home_ll_title)//标题
            RelativeLayout homeLlTitle;
    /**
     * Collapsible header above the list; the back-to-top tap expands it again with animation.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.smartLayout)//刷新
            SmartRefreshLayout smartLayout;
    @BindView(R.id.tabLayout)//分类tab
            TabLayout tabLayout;
    @BindView(R.id.noshop_icon)//暂无商品
            ImageView noshopIcon;
    @BindView(R.id.rel)//item
            LinearLayout rel;
    @BindView(R.id.super_quan_back)//返回
            ImageView superQuanBack;
    @BindView(R.id.super_tab_more)//更多tab
            TextView superTabMore;
    @BindView(R.id.super_quan_tab_ll)//tab整理
            LinearLayout superQuanTabLl;
    @BindView(R.id.super_view_pager)//轮播图
            RollPagerView superViewPager;
    /**
     * Left and right advert images, filled by loadBanners; tapping them opens leftAdvertLink or
     * rightAdvertLink in ZHJTActivity.
     */
    @BindView(R.id.super_left)
    ImageView superLeft;
    @BindView(R.id.super_right)
    ImageView superRight;
    @BindView(R.id.super_quan_two_ll)
    LinearLayout superQuanTwoLl;
    /**
     * Five sort toggles. Tapping one sends a page-1 request sorted by it and resets the others to
     * black text, and the arrowed ones to the neutral arrow.
     */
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
    @BindView(R.id.shaixuan)//筛选
            ImageView shaixuan;
    @BindView(R.id.shaixuan_edtext)//搜索
            EditText shaixuanEdtext;
    /**
     * Marketplace radio buttons read by applyFilters. The all button adds nothing, and the other
     * two send selled_type 0 and 1.
     */
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_shangjia_group)//所有/淘宝/天猫
            RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)//底价
            EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)//顶价
            EditText shaixuanTopPrice;
    /**
     * Drawer buttons: cancel only closes the drawer, while yes runs applyFilters, which also
     * closes it.
     */
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.yes)
    Button yes;
    /**
     * Drawer holding the filter panel, opened from the right edge by the filter icon.
     */
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    /**
     * Current page of the goods query. Every new query (tab change, sort tap, filter, first page)
     * resets it to 1, and only loadNextShopPage increments it, giving 2, then 3, as the user keeps
     * scrolling.
     */
    private int pageNumber = 1;
    /**
     * Category ids, appended in tab order as each group arrives from loadTabGroups.
     */
    private ArrayList groupIds = new ArrayList();
    /**
     * Tab labels in the same order as the tabs, so index i in the more-tabs grid selects tab i.
     * Only retryNetworkLoad clears it, just before tabs are reloaded.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Carousel image URLs in advert_banner order, so a carousel position also indexes the banner
     * data on click. loadBanners only appends, which is why retryNetworkLoad clears it first.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Stored-preference reader, used here to fetch the user id when a goods item is tapped.
     */
    private SpUtils spUtils = new SpUtils();
    /**
     * Single Gson instance used both to serialize every request map and to parse every response.
     */
    private Gson gson19 = new Gson();
    /**
     * Fixed section id, sent as section_id with every request and also passed to
     * fetchActivityDialog.
     */
    private int sectionId = 2;//区域id
    /**
     * Id of the selected category group. It is 0 until the first tab is selected, after which
     * onTabSelected copies it from groupData at the tab's position.
     */
    private int classId; //分类组下边的每一项的id
    /**
     * Parsed category groups. result_data order matches the tab order, and onTabSelected indexes
     * it by tab position.
     */
    private BanKuaiGroup groupData;//板块分组数据
    /**
     * Last parsed goods response, replaced on every successful goods call. A non-null value is
     * what lets bindShopClickListener and toggleGridSpan act.
     */
    private BanKuaiShop shopData;//板块商品数据
    /**
     * Parsed carousel and side-advert response, read later by carousel clicks and by the
     * left/right advert clicks.
     */
    private BanKuaiLunBo bannerData;//板块轮播图数据
    /**
     * Layout manager of the goods list. Its span count (1 or 2) is the list/grid mode, and its
     * last visible position drives the scroll counter.
     */
    private GridLayoutManager spanLayoutManager;
    /**
     * Four-column manager for the more-tabs popup grid, recreated each time the popup opens.
     */
    private GridLayoutManager tabLayoutManager;
    private RecyclerView tabGridRecycler;
    /**
     * Goods list adapter, created once in initRecyclerView and reused by every load. Fresh queries
     * call setNewData, later pages call addData.
     */
    private SuperBackShopAdapter shopAdapter;
    private RecyclerviewGridAdapter tabGridAdapter;
    /**
     * Neutral sort arrow with bounds already set, reused by onTabSelected to reset the three
     * arrowed toggles.
     */
    private Drawable normalArrow;

    /**
     * initRecyclerView runs before any request so shopAdapter exists when the asynchronous
     * callbacks use it. Goods are not requested directly here. The tab listener is registered
     * before the group response can arrive, and adding the first tab selects it, which fires
     * onTabSelected and so applyFilters.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.superquan_layout);
        ButterKnife.bind(this);
        initRecyclerView();
        //分类tab数据
        loadTabGroups();
        //轮播图数据
        loadBanners();
        //tab点击事件
        setupTabListener();
        //设置刷新
        setupRefresh();
        //活动弹窗
        fetchActivityDialog(sectionId);

    }

    /**
     * 点击商品
     */
    public void bindShopClickListener() {
        // Does nothing until some goods response has been parsed. It is called after each
        // successful load and replaces the adapter's item listener each time.
        if (shopData != null) {
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Two login gates run in order. If needsAuthorization is true, the user is
                    // sent to LoginActivity; otherwise, if not logged in, LoginUtils.login is
                    // called. Either way the tap goes no further.
                    if (LoginUtils.needsAuthorization(SuperQuanActivity.this)) {
                        Toast.makeText(SuperQuanActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SuperQuanActivity.this, LoginActivity.class));
                        return;
                    }
                    if (!LoginUtils.isLoggedIn(SuperQuanActivity.this)) {
                        LoginUtils.login(SuperQuanActivity.this);
                        return;
                    }
                    // The item is read from the adapter's current data by position. numIid and the
                    // stored user id are written to fields before the link is built.
                    numIid = shopAdapter.getData().get(position).getNum_iid();
                    userId = spUtils.getString(SuperQuanActivity.this, ApiConfig.userIdKey, "");
                    // A non-empty item_end_time picks the branch commented as having no coupon.
                    // This getter and the URL getters are compared with equals, so they must not
                    // return null.
                    clickUrl = "";
                    if (!shopAdapter.getData().get(position).getItem_end_time().equals("")) {
                        //没有券的
                        if (!shopAdapter.getData().get(position).getClick_url().equals("")) {
                            // clickUrl is cleared above, so when this item's click_url is empty,
                            // no earlier tap's link is passed on.
                            clickUrl = shopAdapter.getData().get(position).getClick_url();
                        }
                        // Passes a fixed marker string where the coupon branch passes a coupon
                        // link, with 0 as the third argument in both branches.
                        convertLink(numIid, shopAdapter.getData().get(position).getTitle(), 0, "tianjia", clickUrl);
                    } else {
                        //有券的
                        if (!shopAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                            // Prefers the coupon click URL and falls back to the plain click URL.
                            // If both are empty, clickUrl stays empty.
                            clickUrl = shopAdapter.getData().get(position).getCoupon_click_url();
                        } else if (!shopAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = shopAdapter.getData().get(position).getClick_url();
                        }
                        // The coupon link is the item's quan_link with ApiConfig.alimamaPid
                        // appended directly; no separator is added here.
                        final String quanlink = shopAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                        convertLink(numIid, shopAdapter.getData().get(position).getTitle(), 0, quanlink, clickUrl);
                    }
                }
            });
        }
    }

    //设置刷新
    private void setupRefresh() {
        // The registered callback only calls smartLayout.finishRefresh(). No goods, banner or tab
        // request starts from it, so this page's data is not reloaded by that callback.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartLayout.finishRefresh();
            }
        });
    }

    //加载首页商品列表
    public void loadFirstShopPage() {


        // Starts over at page 1 and sends only page, section and class, so sort order and filter
        // values are not applied to this request. Later pages from loadNextShopPage do reapply
        // them.
        pageNumber = 1;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", pageNumber);
        map.put("section_id", sectionId);
        map.put("class_id", classId);
        // The body is the map serialized as JSON, posted to classItemUrl like every goods request
        // in this class.
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson19.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed first page marks the adapter's load-more as failed. The sort and filter
                // loaders only log.
                shopAdapter.loadMoreFail();
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Each char of the callback string is turned back into one byte with
                        // ISO-8859-1, and those bytes are decoded as UTF-8. Non-ASCII text comes
                        // out readable only when the body was first decoded as ISO-8859-1. Every
                        // callback below repeats this step.
                        String string = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject result_data = jsonObject.optJSONObject("result_data");
                        // Success is judged by the presence of a result_data object, not by
                        // result_code. Without it, the list is marked fully loaded and a toast is
                        // shown.
                        if (result_data != null) {
                            shopData = gson19.fromJson(string, BanKuaiShop.class);
                            // Replaces the whole list rather than appending, which matches the
                            // reset of pageNumber to 1.
                            shopAdapter.setNewData(shopData.getResult_data().getItems());
                            shopAdapter.loadMoreComplete();
                            bindShopClickListener();
                        } else {
                            shopAdapter.loadMoreEnd();
                            Toast.makeText(SuperQuanActivity.this, com.cy18.R.string.loadmore, Toast.LENGTH_SHORT).show();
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

    //加载首页更多商品列表
    private void loadNextShopPage() {

        // pageNumber is advanced before the request is sent and is stepped back if the request
        // fails on the network.
        pageNumber = pageNumber + 1;
        final int requestedPage = pageNumber;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", pageNumber);
        map.put("section_id", sectionId);
        map.put("class_id", classId);
        // Filter values come from filterParams as last built by applyFilters. Keys that
        // applyFilters did not set come back as null from get.
        map.put("client_type", "android");
        map.put("key_word", filterParams.get("key_word"));
        map.put("selled_type", filterParams.get("selled_type"));
        map.put("min_price", filterParams.get("min_price"));
        map.put("max_price", filterParams.get("max_price"));
        // The sort is rebuilt from sortType and sortOrder rather than copied from filterParams.
        // Volume sort is sent whenever the last sort tap was xiaoliang, and sortType 0 or 1 adds no
        // sort keys.
        if (sortType == 2) {
            map.put("find_type", "volume");
            map.put("sort_order", "DESC");
        }
        //销量/券后价/实际价/返利
        if (sortType == 3) {
            // Within each arrowed sort, the odd sortOrder value sends ASC and the even one sends
            // DESC, with the same find_type.
            if (sortOrder == 1) {
                map.put("find_type", "coupon_jian");
                map.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                map.put("find_type", "coupon_jian");
                map.put("sort_order", "DESC");
            }
        }
        if (sortType == 4) {
            if (sortOrder == 3) {
                map.put("find_type", "real_price");
                map.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                map.put("find_type", "real_price");
                map.put("sort_order", "DESC");
            }
        }

        if (sortType == 5) {
            if (sortOrder == 5) {
                map.put("find_type", "rebate");
                map.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                map.put("find_type", "rebate");
                map.put("sort_order", "DESC");
            }
        }
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson19.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed next page also shows the network-error image, which the user can tap to
                // retry every load.
                networkError.setVisibility(View.VISIBLE);
                if (pageNumber == requestedPage) {
                    pageNumber = requestedPage - 1;
                }
                shopAdapter.loadMoreFail();
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        networkError.setVisibility(View.GONE);
                        String string = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(string);
                        // getInt throws JSONException when result_code is missing. The catch below
                        // absorbs it, and the adapter is left untouched.
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            shopData = gson19.fromJson(string, BanKuaiShop.class);
                            // An empty page ends paging with loadMoreEnd and a toast, and a
                            // non-empty page is appended. A result_code other than 200 does
                            // neither.
                            if (shopData.getResult_data().getItems().size() != 0) {
                                // Appends rather than replaces, so the adapter holds every page
                                // loaded since the last reset.
                                shopAdapter.addData(shopData.getResult_data().getItems());
                                shopAdapter.loadMoreComplete();
                            } else {
                                shopAdapter.loadMoreEnd();
                                Toast.makeText(SuperQuanActivity.this, com.cy18.R.string.loadmore, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        shopAdapter.loadMoreFail();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        shopAdapter.loadMoreFail();
                    }

                }
            }
        });
    }

    //设置tab列表的监听
    private void setupTabListener() {
        //箭头View
        Drawable drawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        // Kept in a field so onTabSelected can reuse the same bounded arrow for all three arrowed
        // toggles.
        normalArrow = drawable;
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Registered after loadTabGroups has started its request but before its response adds
        // tabs, so the first addTab already reaches this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change resets the page and returns all five toggles to unchecked black
                // text, with the neutral arrow on the three arrowed ones. sortType and sortOrder
                // are cleared as well.
                pageNumber = 1;
                sortType = 0;
                sortOrder = 0;
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setTextColor(getResources().getColor(R.color.black));
                quane.setCompoundDrawables(null, null, normalArrow, null);
                jiage.setChecked(false);
                jiage.setTextColor(getResources().getColor(R.color.black));
                jiage.setCompoundDrawables(null, null, normalArrow, null);
                fanli.setChecked(false);
                fanli.setTextColor(getResources().getColor(R.color.black));
                fanli.setCompoundDrawables(null, null, normalArrow, null);
                // The selected position indexes groupData directly, relying on tabs having been
                // added in result_data order. groupData is non-null here because loadTabGroups
                // assigns it before adding any tab.
                int tabPosition = tabLayout.getSelectedTabPosition();
                classId = groupData.getResult_data().get(tabPosition).getId();
                // Reloads through applyFilters, so the drawer's keyword, marketplace and price
                // filters survive a tab change.
                applyFilters();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so the list is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    //加载分组数据上边tab
    public void loadTabGroups() {
        // Requests the section's category groups. Tabs, groupIds and tabTitles are appended, not
        // replaced, so a reload must clear them first, as retryNetworkLoad does.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("section_id", sectionId);
        OkHttpUtils.postString().url(ApiConfig.sectionClassUrl).content(gson19.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure shows the network-error image so the user can tap to retry.
                networkError.setVisibility(View.VISIBLE);
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String string = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(string);
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            groupData = gson19.fromJson(string, BanKuaiGroup.class);
                            // An empty group list adds no tabs and leaves the tab strip's
                            // visibility as it was.
                            if (groupData.getResult_data().size() != 0) {
                                for (int i = 0; i < groupData.getResult_data().size(); i++) {
                                    int groupId = groupData.getResult_data().get(i).getId();
                                    //拿到组ID
                                    groupIds.add(groupId);
                                    // Adding the first tab selects it and fires onTabSelected,
                                    // which loads that category's goods.
                                    tabLayout.addTab(tabLayout.newTab().setText(groupData.getResult_data().get(i).getClass_cn()));
                                    tabTitles.add(groupData.getResult_data().get(i).getClass_cn());//更多tab用
                                }
                                //为0时隐藏tab栏，否则显示
                                if (groupData.getResult_class() == 0) {
                                    superQuanTabLl.setVisibility(View.GONE);
                                } else {
                                    superQuanTabLl.setVisibility(View.VISIBLE);
                                }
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

    //加载轮播图
    public void loadBanners() {
        // Fetches carousel images and the two side adverts for the section. bannerUrls is appended
        // to, so a reload needs it cleared first.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("section_id", sectionId);
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(gson19.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged, and the carousel keeps whatever it showed.
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response != null) {
                        String string = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(string);
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            Logger.logWithTag("超级券图片轮播返回数据", string);
                            bannerData = gson19.fromJson(string, BanKuaiLunBo.class);
                            // A null advert_banner hides the carousel and skips the click
                            // listener, but the adapter below is still created with the current
                            // bannerUrls.
                            if (bannerData.getResult_data().getAdvert_banner() != null) {
                                superViewPager.setVisibility(View.VISIBLE);
                                //最新实体数据中的轮播图图片
                                for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                    String img_url = bannerData.getResult_data().getAdvert_banner().get(i).getImg_url();
                                    // URLs are added in banner order, so carousel position and
                                    // advert_banner index stay aligned for setBannerClickListener.
                                    bannerUrls.add(img_url);
                                }
                                setBannerClickListener();
                            } else {
                                superViewPager.setVisibility(View.GONE);
                            }
                            // A new adapter is built on every response. It reads bannerUrls
                            // directly, so its page count follows that list's size.
                            pagerAdapter = new MyPagetAdapter(superViewPager);
                            superViewPager.setAdapter(pagerAdapter);
                            pagerAdapter.notifyDataSetChanged();
                            // Fewer than two images take the first call and two or more take the
                            // second. For example, one banner calls superViewPager.a() and three
                            // call superViewPager.b().
                            if (bannerUrls.size() < 2) {
                                superViewPager.a();
                            } else {
                                superViewPager.b();
                            }
                            // Both side adverts are shown only when both lists are non-null. Each
                            // uses only its first element, so each list must hold at least one
                            // entry. Their link URLs are kept in fields for the clicks in onClick.
                            if (bannerData.getResult_data().getAdvert_right() != null && bannerData.getResult_data().getAdvert_left() != null) {
                                superQuanTwoLl.setVisibility(View.VISIBLE);
                                rightAdvertLink = bannerData.getResult_data().getAdvert_right().get(0).getLink_url();
                                leftAdvertLink = bannerData.getResult_data().getAdvert_left().get(0).getLink_url();
                                Glide.with(SuperQuanActivity.this)
                                        .load(bannerData.getResult_data().getAdvert_right().get(0).getImg_url())
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.mipmap.commom_images_banner_jiazai)
                                        .into(superRight);
                                Glide.with(SuperQuanActivity.this)
                                        .load(bannerData.getResult_data().getAdvert_left().get(0).getImg_url())
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.mipmap.commom_images_banner_jiazai)
                                        .into(superLeft);
                            } else {
                                superQuanTwoLl.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    //设置轮播图片的点击事件
    public void setBannerClickListener() {
        // pos indexes advert_banner directly, which works because bannerUrls was built from that
        // list in the same order.
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                int link_type_id = bannerData.getResult_data().getAdvert_banner().get(pos).getLink_type_id();
                final String link_url = bannerData.getResult_data().getAdvert_banner().get(pos).getLink_url();
                final String adv_name = bannerData.getResult_data().getAdvert_banner().get(pos).getAdv_name();
                // Type 1 links open without any login check. A link containing either checked host
                // fragment goes to openTaobaoPage; anything else opens ZHJTActivity with the URL
                // and the banner name as title.
                if (link_type_id == 1) {//淘宝链接走淘宝页面，其余跳网页
                    if (link_url.contains("uland.taobao") || link_url.contains("s.click.taobao")) {
                        openTaobaoPage(link_url, 0);
                    } else {
                        startActivity(new Intent(SuperQuanActivity.this, ZHJTActivity.class)
                                .putExtra("zhjturl", link_url)
                                .putExtra("title", bannerData.getResult_data().getAdvert_banner().get(pos).getAdv_name()));
                    }
                    return;
                }
                // Every other link type must pass the same two login gates as a goods tap before
                // anything opens.
                if (LoginUtils.needsAuthorization(SuperQuanActivity.this)) {
                    Toast.makeText(SuperQuanActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SuperQuanActivity.this, LoginActivity.class));
                    return;
                }
                if (!LoginUtils.isLoggedIn(SuperQuanActivity.this)) {
                    LoginUtils.login(SuperQuanActivity.this);
                    return;
                }

                // Type 3 carries either a full URL (anything containing "http") or an item id. A
                // URL goes to openTaobaoPage, a non-empty id goes to showTaobaoDetail, and an
                // empty one is ignored. Types other than 1 and 3 do nothing after login.
                if (link_type_id == 3) {//商品详情的，商品详情id
                    if (link_url.contains("http")) {
                        openTaobaoPage(link_url, 0);
                    } else {
                        if (!TextUtils.isEmpty(link_url)) {
                            showTaobaoDetail(link_url);
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts in single-column mode (span 1). It must run before any goods response arrives, since
     * every goods callback uses shopAdapter.
     */
    private void initRecyclerView() {
        spanLayoutManager = new GridLayoutManager(this, 1);
        shopAdapter = new SuperBackShopAdapter(this);
        recyclerView.addItemDecoration(new GridDivider(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(spanLayoutManager);
        // Tells RecyclerView that adapter changes never change its own size, so it need not
        // re-measure on each update.
        recyclerView.setHasFixedSize(true);
        /** 取消item刷新动画 */
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(shopAdapter);
        // Load-more is bound to this recyclerView. Each trigger fetches the next page with the
        // current filters and sort.
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextShopPage();
            }
        }, recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While dragging, the position/total counter is shown and the back-to-top button
                // hidden, and this flips back once the list settles. Glide calls on this activity
                // are made at the same two points.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(SuperQuanActivity.this).pauseRequests();
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(SuperQuanActivity.this).resumeRequests();
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the zero-based last visible adapter position; with items 0 to 11 on screen
                // it shows 11. The total is written only when the adapter has data, so an emptied
                // list keeps the old total.
                int currentPosition = spanLayoutManager.findLastVisibleItemPosition();
                gundongzhi.setText("" + currentPosition);
                if (shopAdapter.getData().size() != 0) {
                    homeTextZongliang.setText("" + shopAdapter.getData().size());
                }
            }
        });
    }

    //改变布局样式
    private void toggleGridSpan() {
        // Flips the span between 1 and 2 regardless of the checkbox state, so each tap alternates
        // list and grid. If no goods response has been parsed yet, nothing changes and the error
        // image appears.
        if (shopData != null) {
            networkError.setVisibility(View.GONE);
            if (spanLayoutManager.getSpanCount() == 1) {
                spanLayoutManager.setSpanCount(2);
            } else {
                spanLayoutManager.setSpanCount(1);
            }
            // Rebinds every current item so rows are redrawn for the new column count.
            shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
        } else {
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 营销机制，综合，销量排序
     */
    private int sortType; //1 综合 2.销量 3.券后价 4.实际价 5.返利
    /**
     * Direction of the active arrowed sort, set by onClick, cleared on a tab change, and 0 until
     * one is tapped: 1/2 coupon ascending/descending, 3/4 real price, 5/6 rebate. sortType codes
     * are 1 composite, 2 volume, 3 coupon, 4 real price, 5 rebate, and 0 before any tap.
     */
    private int sortOrder;

    /**
     * One handler for every bound click, dispatched on view id. Each sort tap sends its own page-1
     * request through loadShopsWithParams and repaints the other toggles.
     */
    @OnClick({R.id.yes, R.id.network_error, R.id.zhiding, R.id.list_change, R.id.cancel, R.id.shaixuan, R.id.super_tab_more,
            R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.super_quan_back, R.id.super_left, R.id.super_right})
    @Override
    public void onClick(View v) {
        // Fresh copies of the three arrow drawables are loaded on every click.
        // setCompoundDrawables draws nothing without bounds, hence the setBounds calls.
        final Resources resources = this.getResources();
        Drawable drawable = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable topdrawable = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable buttomdrawable = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topdrawable.setBounds(0, 0, topdrawable.getMinimumWidth(), topdrawable.getMinimumHeight());
        buttomdrawable.setBounds(0, 0, buttomdrawable.getMinimumWidth(), buttomdrawable.getMinimumHeight());
        switch (v.getId()) {
            // Composite sort sends no find_type or sort_order keys, only section, class, page and
            // the filter values.
            case R.id.zonghe://综合排序
                sortType = 1;
                pageNumber = 1;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("section_id", sectionId);
                map.put("class_id", classId);
                map.put("page", pageNumber);
                map.put("client_type", "android");
                map.put("key_word", filterParams.get("key_word"));
                map.put("selled_type", filterParams.get("selled_type"));
                map.put("min_price", filterParams.get("min_price"));
                map.put("max_price", filterParams.get("max_price"));
                loadShopsWithParams(map);
                // zonghe itself is only recolored, and its checked state is left as the tap set
                // it.
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // Volume sort is always sent descending, whatever the new checked state, and so are
            // later pages and applyFilters.
            case R.id.xiaoliang://销量排序
                sortType = 2;
                pageNumber = 1;
                HashMap<String, Object> map1 = new HashMap<String, Object>();
                map1.put("section_id", sectionId);
                map1.put("class_id", classId);
                map1.put("find_type", "volume");
                map1.put("page", pageNumber);
                map1.put("sort_order", "DESC");
                map1.put("client_type", "android");
                map1.put("key_word", filterParams.get("key_word"));
                map1.put("selled_type", filterParams.get("selled_type"));
                map1.put("min_price", filterParams.get("min_price"));
                map1.put("max_price", filterParams.get("max_price"));
                loadShopsWithParams(map1);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.quane://券后价排序
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("section_id", sectionId);
                map2.put("class_id", classId);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 3;
                // The CheckBox has already toggled when this runs, so its new state picks the
                // direction. The first tap checks it, giving ascending with the up arrow and
                // sortOrder 1; the next unchecks it, giving descending with the down arrow and
                // sortOrder 2.
                if (quane.isChecked()) {
                    sortOrder = 1;
                    pageNumber = 1;
                    quane.setCompoundDrawables(null, null, topdrawable, null);
                    map2.put("find_type", "coupon_jian");
                    map2.put("page", pageNumber);
                    map2.put("sort_order", "ASC");
                    map2.put("client_type", "android");
                    map2.put("key_word", filterParams.get("key_word"));
                    map2.put("selled_type", filterParams.get("selled_type"));
                    map2.put("min_price", filterParams.get("min_price"));
                    map2.put("max_price", filterParams.get("max_price"));
                    loadShopsWithParams(map2);
                } else {
                    sortOrder = 2;
                    pageNumber = 1;
                    quane.setCompoundDrawables(null, null, buttomdrawable, null);
                    map2.put("find_type", "coupon_jian");
                    map2.put("page", pageNumber);
                    map2.put("sort_order", "DESC");
                    map2.put("client_type", "android");
                    map2.put("key_word", filterParams.get("key_word"));
                    map2.put("selled_type", filterParams.get("selled_type"));
                    map2.put("min_price", filterParams.get("min_price"));
                    map2.put("max_price", filterParams.get("max_price"));
                    loadShopsWithParams(map2);
                }
                break;
            case R.id.jiage://实际价
                HashMap<String, Object> map3 = new HashMap<String, Object>();
                map3.put("section_id", sectionId);
                map3.put("class_id", classId);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 4;
                // Same toggle rule as the coupon sort, with sortOrder 3 for ascending and 4 for
                // descending on real_price.
                if (jiage.isChecked()) {
                    sortOrder = 3;
                    pageNumber = 1;
                    jiage.setCompoundDrawables(null, null, topdrawable, null);
                    map3.put("find_type", "real_price");
                    map3.put("page", pageNumber);
                    map3.put("sort_order", "ASC");
                    map3.put("client_type", "android");
                    map3.put("key_word", filterParams.get("key_word"));
                    map3.put("selled_type", filterParams.get("selled_type"));
                    map3.put("min_price", filterParams.get("min_price"));
                    map3.put("max_price", filterParams.get("max_price"));
                    loadShopsWithParams(map3);
                } else {
                    sortOrder = 4;
                    pageNumber = 1;
                    jiage.setCompoundDrawables(null, null, buttomdrawable, null);
                    map3.put("find_type", "real_price");
                    map3.put("page", pageNumber);
                    map3.put("sort_order", "DESC");
                    map3.put("client_type", "android");
                    map3.put("key_word", filterParams.get("key_word"));
                    map3.put("selled_type", filterParams.get("selled_type"));
                    map3.put("min_price", filterParams.get("min_price"));
                    map3.put("max_price", filterParams.get("max_price"));
                    loadShopsWithParams(map3);
                }
                break;
            case R.id.fanli://返利
                HashMap<String, Object> map4 = new HashMap<String, Object>();
                map4.put("section_id", sectionId);
                map4.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                sortType = 5;
                // Same toggle rule, with sortOrder 5 for ascending and 6 for descending on rebate.
                if (fanli.isChecked()) {
                    sortOrder = 5;
                    pageNumber = 1;
                    fanli.setCompoundDrawables(null, null, topdrawable, null);
                    map4.put("find_type", "rebate");
                    map4.put("page", pageNumber);
                    map4.put("sort_order", "ASC");
                    map4.put("client_type", "android");
                    map4.put("key_word", filterParams.get("key_word"));
                    map4.put("selled_type", filterParams.get("selled_type"));
                    map4.put("min_price", filterParams.get("min_price"));
                    map4.put("max_price", filterParams.get("max_price"));
                    loadShopsWithParams(map4);
                } else {
                    sortOrder = 6;
                    pageNumber = 1;
                    fanli.setCompoundDrawables(null, null, buttomdrawable, null);
                    map4.put("find_type", "rebate");
                    map4.put("page", pageNumber);
                    map4.put("sort_order", "DESC");
                    map4.put("client_type", "android");
                    map4.put("key_word", filterParams.get("key_word"));
                    map4.put("selled_type", filterParams.get("selled_type"));
                    map4.put("min_price", filterParams.get("min_price"));
                    map4.put("max_price", filterParams.get("max_price"));
                    loadShopsWithParams(map4);
                }
                break;
            case R.id.shaixuan://筛选
                // Opens the filter drawer from the right. Its confirm button runs applyFilters,
                // and cancel closes it without touching filterParams.
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancel://取消
                idDrawerLayout.closeDrawers();
                break;
            case R.id.network_error://重新加载数据
                // Retries the goods, banner and tab loads together when a network is available.
                retryNetworkLoad();
                break;
            case R.id.list_change://切换RecyclerView列表
                try {
                    // Both branches toggle the span, so the checkbox state itself does not decide
                    // the mode.
                    boolean checked = listChange.isChecked();
                    if (checked) {
                        toggleGridSpan();
                    } else {
                        toggleGridSpan();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zhiding://滑动回到顶部
                // Jumps the list to the first item and expands the app bar with animation, so the
                // header reappears too.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);//展开appbar
                break;
            case R.id.super_tab_more://更多
                // The popup and its grid adapter are rebuilt on every tap from the current
                // tabTitles, so tabs loaded later also appear.
                popupView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupCloseView = (ImageView) popupView.findViewById(R.id.popu_bc);//关闭
                moreTabText = (TextView) popupView.findViewById(R.id.tab_more);//展示
                moreTabText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        morePopup.dismiss();
                    }
                });
                popupCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        morePopup.dismiss();
                    }
                });
                tabGridRecycler = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
                tabGridAdapter = new RecyclerviewGridAdapter(this, tabTitles);
                tabGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Grid position i selects tab i, relying on tabTitles and the tabs sharing
                        // one order. Selecting a different tab fires onTabSelected and reloads the
                        // list.
                        tabLayout.getTabAt(position).select();
                        morePopup.dismiss();
                    }

                });
                tabLayoutManager = new GridLayoutManager(this, 4);
                tabGridRecycler.setLayoutManager(tabLayoutManager);
                tabGridRecycler.setAdapter(tabGridAdapter);
                // focusable true plus outside-touchable lets a touch outside close the popup. The
                // dismiss listener then restores window alpha to 1.
                morePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // 设置点击窗口外边窗口消失
                morePopup.setFocusable(true);
                morePopup.setOutsideTouchable(true);
                morePopup.setOnDismissListener(new WindowAlphaResetListener());
                // Anchored directly below the title bar.
                morePopup.showAsDropDown(homeLlTitle);
                break;
            case R.id.yes://确定筛选
                // Builds filterParams from the drawer and the current sort, loads page 1 and
                // closes the drawer.
                applyFilters();
                break;
            case R.id.super_quan_back://返回
                finish();
                break;
            case R.id.super_left://左侧广告位
                // The advert views sit inside superQuanTwoLl, which loadBanners shows only when
                // both advert lists exist. So element 0 of each is there whenever they can be
                // tapped.
                startActivity(new Intent(SuperQuanActivity.this, ZHJTActivity.class)
                        .putExtra("zhjturl", leftAdvertLink)
                        .putExtra("title", bannerData.getResult_data().getAdvert_left().get(0).getAdv_name()));
                break;
            case R.id.super_right://右侧广告位
                startActivity(new Intent(SuperQuanActivity.this, ZHJTActivity.class)
                        .putExtra("zhjturl", rightAdvertLink)
                        .putExtra("title", bannerData.getResult_data().getAdvert_right().get(0).getAdv_name()));
                break;
        }
    }

    /**
     * Views of the more-tabs popup, replaced each time the popup is opened.
     */
    private View popupView;
    private ImageView popupCloseView;
    private TextView moreTabText;
    /**
     * Link URLs of the first right and left adverts, set by loadBanners and opened in
     * ZHJTActivity.
     */
    private String rightAdvertLink;
    private String leftAdvertLink;
    private PopupWindow morePopup;
    /**
     * Last link chosen for a goods tap. Because it is shared across taps, an item without any URL
     * reuses the previous one.
     */
    private String clickUrl;
    private String numIid;
    private String userId;

    /**
     * Carousel adapter, recreated on each successful banner response.
     */
    private MyPagetAdapter pagerAdapter;

    /**
     * Request body last built by applyFilters. loadNextShopPage and the sort taps read its filter
     * keys, so its contents persist until the next applyFilters.
     */
    private HashMap<String, Object> filterParams = new HashMap<>();

    /**
     * Builds a full first-page request from the drawer controls and the current sort state, loads
     * it through loadFilteredShops and closes the drawer. Clearing the map first drops a field the
     * user has since emptied instead of keeping it from the last call.
     */
    public void applyFilters() {
        pageNumber = 1;
        filterParams.clear();
        // The keyword is trimmed, and an empty one adds no key_word.
        String Keyword = shaixuanEdtext.getText().toString().trim();
        //销量
        if (sortType == 2) {
            filterParams.put("find_type", "volume");
            filterParams.put("sort_order", "DESC");
        }
        //券后价
        if (sortType == 3) {
            if (sortOrder == 1) {
                filterParams.put("find_type", "coupon_jian");
                filterParams.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                filterParams.put("find_type", "coupon_jian");
                filterParams.put("sort_order", "DESC");
            }
        }
        //实际价
        if (sortType == 4) {
            if (sortOrder == 3) {
                filterParams.put("find_type", "real_price");
                filterParams.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                filterParams.put("find_type", "real_price");
                filterParams.put("sort_order", "DESC");
            }
        }
        //返利
        if (sortType == 5) {
            if (sortOrder == 5) {
                filterParams.put("find_type", "rebate");
                filterParams.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                filterParams.put("find_type", "rebate");
                filterParams.put("sort_order", "DESC");
            }
        }
        if (!Keyword.equals("")) {
            filterParams.put("key_word", Keyword);
        }

        // The all-merchants button adds no selled_type, and the other two send 0 or 1 as numbers.
        // If neither is checked, the key is absent.
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }
        // Prices are sent as the typed strings, each only when non-empty. A min of "10" with an
        // empty max sends only min_price "10".
        String minPrice = shaixuanBootomPrice.getText().toString();
        String maxPrice = shaixuanTopPrice.getText().toString();
        if (!minPrice.equals("")) {
            filterParams.put("min_price", minPrice);
        }
        if (!maxPrice.equals("")) {
            filterParams.put("max_price", maxPrice);
        }
        // These keys are written last, so they always carry the current section, category and page
        // 1.
        filterParams.put("section_id", sectionId);
        filterParams.put("class_id", classId);
        filterParams.put("page", pageNumber);
        filterParams.put("client_type", "android");
        // The same map object stays in filterParams after the request, and that is what later
        // pages read.
        loadFilteredShops(filterParams);
        idDrawerLayout.closeDrawers();

    }


    //加载筛选数据
    public void loadFilteredShops(HashMap<String, Object> map) {
        // Replaces the list with the response. An empty item list shows the no-goods icon and
        // hides the list, and the adapter keeps its previous items while hidden.
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson19.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged, and the list and error image stay as they were.
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String string = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(string);
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            shopData = gson19.fromJson(string, BanKuaiShop.class);
                            if (shopData.getResult_data().getItems().size() == 0) {
                                noshopIcon.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                shopAdapter.setNewData(shopData.getResult_data().getItems());
                                shopAdapter.loadMoreComplete();
                            }
                            // Bound even when the result is empty, since shopData is now non-null.
                            bindShopClickListener();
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
     * Same handling as loadFilteredShops, for the maps built by the sort taps. It does not touch
     * filterParams.
     */
    public void loadShopsWithParams(HashMap<String, Object> map) {
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson19.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String string = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(string);
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            shopData = gson19.fromJson(string, BanKuaiShop.class);
                            if (shopData.getResult_data().getItems().size() == 0) {
                                noshopIcon.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                shopAdapter.setNewData(shopData.getResult_data().getItems());
                                shopAdapter.loadMoreComplete();
                            }
                            bindShopClickListener();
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

    //网络重新加载数据
    private void retryNetworkLoad() {
        // Reloads only when an active network reports itself available. Otherwise it shows a toast
        // and keeps the error image visible.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo informa = manager.getActiveNetworkInfo();
        if (informa != null && informa.isAvailable()) {
            // Goods page 1 is requested without filters or sort. bannerUrls, tabTitles and the
            // tabs are cleared before their loaders append again, so entries are not doubled.
            // Re-adding tabs selects the new first tab, which loads goods again through
            // applyFilters.
            loadFirstShopPage();
            bannerUrls.clear();
            loadBanners();
            tabTitles.clear();
            tabLayout.removeAllTabs();
            loadTabGroups();
        } else {
            Toast.makeText(this, "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 轮播图适配器
     */
    public class MyPagetAdapter extends LoopPagerAdapter {


        private String[] imageUrls = new String[]{
                "http://m.mall.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://m.mall.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://m.mall.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://m.mall.example/images/201712/goods_img/6530_P_1513281512438.jpg"};

        /**
         * Pages come from the activity's bannerUrls, read at each call rather than copied at
         * construction.
         */
        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        /**
         * Builds a new ImageView for each page and passes it to Glide with the URL at that
         * position. It then sets centre-crop scaling, full width and wrapped height. position must
         * be below bannerUrls.size().
         */
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(SuperQuanActivity.this);
            Glide.with(SuperQuanActivity.this)
                    .load(bannerUrls.get(position))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(view);
            view.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        /**
         * The page count equals the number of banner URLs, for example 0 when no banners were
         * returned.
         */
        @Override
        public int getRealCount() {
            return bannerUrls.size();
        }
    }

    //popup设置背景透明度,恢复并显示
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        /**
         * Restores the window to full opacity when the more-tabs popup closes.
         */
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f; //0.0-1.0
            getWindow().setAttributes(lp);
        }
    }
}
