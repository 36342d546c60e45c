/*
 * Drives a product-list screen for one fixed section (section_id 3): a banner carousel, category
 * tabs fetched from the server, sort checkboxes, a right-hand filter drawer and a paged item list.
 * onCreate sets up the list, starts the banner and category requests, then registers the tab
 * listener. Adding the first category tab selects it, so the listener fetches the first page of
 * items. Sorting, filtering and tab changes all post JSON to the same item endpoint. They share
 * page, filterType, sortMode, classId and filterParams, which loadMoreShops replays to fetch later
 * pages in the same order.
 */
package com.cy18.activity;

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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * Activity that owns all the list, banner and filter state. Every network callback writes its
 * results back into the fields below and then updates the bound views.
 */
public class NineActivity extends BaseActivity {

    /**
     * Created again each time the "more tabs" view is tapped. Its item and background click
     * listeners read this field when they fire, so it must hold the popup that is currently
     * showing.
     */
    private PopupWindow tabPopup;

    /**
     * Single click handler for every id ButterKnife binds here. Sort buttons rebuild the request
     * from scratch, while the drawer, retry, layout toggle, scroll-to-top, back and popup buttons
     * only act on views or delegate to helpers.
     */
    @Override
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.shaixuan, R.id.cancel, R.id.yes, R.id.network_error, R.id.list_change, R.id.zhiding, R.id.superquan_back, R.id.super_tab_more})
    public void onClick(View view) {
        // The three arrow drawables are loaded again on every click. The sort cases use the
        // neutral one to reset the other buttons, and "up" or "down" to mark the tapped button's
        // direction.
        Resources resources = this.getResources();
        Drawable shouye_shaixuan_n = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable shouye_shaixuan_up = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable shouye_shaixuan_down = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        // setCompoundDrawables draws each drawable using its current bounds, so without these
        // setBounds calls the arrows would have zero size and not appear.
        shouye_shaixuan_n.setBounds(0, 0, shouye_shaixuan_n.getMinimumWidth(), shouye_shaixuan_n.getMinimumHeight());
        shouye_shaixuan_up.setBounds(0, 0, shouye_shaixuan_up.getMinimumWidth(), shouye_shaixuan_up.getMinimumHeight());
        shouye_shaixuan_down.setBounds(0, 0, shouye_shaixuan_down.getMinimumWidth(), shouye_shaixuan_down.getMinimumHeight());
        switch (view.getId()) {
            // 主页综合排序
            case R.id.zonghe:
                // filterType records which sort is active so that loadMoreShops can rebuild the
                // same query for later pages. Value 1 adds no sort keys there.
                filterType = 1;
                page = 1;
                // Composite sort sends only section and class, with no find_type, sort_order or
                // page key.
                HashMap<String, Object> params_copy1 = new HashMap<>();
                params_copy1.put("section_id", 3);
                params_copy1.put("class_id", classId);
                reloadShops(params_copy1);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // 主页销量排序
            case R.id.xiaoliang:
                // Sales-volume sort is always descending. It starts again from page 1.
                filterType = 2;
                page = 1;
                HashMap<String, Object> params_copy2 = new HashMap<>();
                params_copy2.put("section_id", 3);
                params_copy2.put("class_id", classId);
                // find_type and sort_order are the two keys every sort shares; loadMoreShops sends
                // the same pairs again for later pages.
                params_copy2.put("find_type", "volume");
                params_copy2.put("page", page);
                params_copy2.put("sort_order", "DESC");
                reloadShops(params_copy2);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));

                break;
            // 主页券额排序
            case R.id.quane:
                // The coupon, price and rebate cases share one pattern: highlight this box, reset
                // the other boxes and their arrows, and then choose the direction from this box's
                // checked state.
                HashMap<String, Object> params_copy3 = new HashMap<>();
                params_copy3.put("section_id", 3);
                params_copy3.put("class_id", classId);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                // filterType 3 together with sortMode 1 or 2 lets loadMoreShops replay coupon ASC
                // or DESC.
                filterType = 3;
                // A CheckBox toggles its checked state before the click listener runs, so
                // isChecked already shows the new state. Starting unchecked, the first tap gives
                // ASC with the up arrow, the second gives DESC with the down arrow, and the third
                // gives ASC again.
                if (quane.isChecked()) {
                    page = 1;
                    sortMode = 1;
                    quane.setCompoundDrawables(null, null, shouye_shaixuan_up, null);
                    params_copy3.put("find_type", "coupon_info");
                    params_copy3.put("page", page);
                    params_copy3.put("sort_order", "ASC");
                    reloadShops(params_copy3);
                } else {
                    page = 1;
                    sortMode = 2;
                    quane.setCompoundDrawables(null, null, shouye_shaixuan_down, null);
                    params_copy3.put("find_type", "coupon_info");
                    params_copy3.put("page", page);
                    params_copy3.put("sort_order", "DESC");
                    reloadShops(params_copy3);
                }
                break;
            // 主页价格排序
            case R.id.jiage:
                // The price sort works like the coupon sort, but uses find_type zk_final_price and
                // sortMode 3 (ASC) or 4 (DESC).
                HashMap<String, Object> params_copy4 = new HashMap<>();
                params_copy4.put("section_id", 3);
                params_copy4.put("class_id", classId);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                filterType = 4;
                // page goes back to 1 because a new sort order starts the list again.
                // loadMoreShops then counts upward from here.
                if (jiage.isChecked()) {
                    page = 1;
                    sortMode = 3;
                    jiage.setCompoundDrawables(null, null, shouye_shaixuan_up, null);
                    params_copy4.put("find_type", "zk_final_price");
                    params_copy4.put("page", page);
                    params_copy4.put("sort_order", "ASC");
                    reloadShops(params_copy4);
                } else {
                    page = 1;
                    sortMode = 4;
                    jiage.setCompoundDrawables(null, null, shouye_shaixuan_down, null);
                    params_copy4.put("find_type", "zk_final_price");
                    params_copy4.put("page", page);
                    params_copy4.put("sort_order", "DESC");
                    reloadShops(params_copy4);
                }
                break;
            // 主页返利排序
            case R.id.fanli:
                // The rebate sort works like the coupon sort, but uses find_type rebate and
                // sortMode 5 (ASC) or 6 (DESC).
                HashMap<String, Object> params_copy5 = new HashMap<>();
                params_copy5.put("section_id", 3);
                params_copy5.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouye_shaixuan_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                filterType = 5;
                if (fanli.isChecked()) {
                    page = 1;
                    sortMode = 5;
                    fanli.setCompoundDrawables(null, null, shouye_shaixuan_up, null);
                    params_copy5.put("find_type", "rebate");
                    params_copy5.put("page", page);
                    params_copy5.put("sort_order", "ASC");
                    reloadShops(params_copy5);
                } else {
                    page = 1;
                    sortMode = 6;
                    fanli.setCompoundDrawables(null, null, shouye_shaixuan_down, null);
                    params_copy5.put("find_type", "rebate");
                    params_copy5.put("page", page);
                    params_copy5.put("sort_order", "DESC");
                    reloadShops(params_copy5);
                }

                break;

            // 主页筛选
            case R.id.shaixuan:
                // 打开筛选布局
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            // 筛选界面取消
            case R.id.cancel:
                // closeDrawers closes the filter drawer without applying anything. filterParams
                // keeps whatever the last confirmed filter put there.
                idDrawerLayout.closeDrawers();
                break;
            // 重试网络
            case R.id.network_error:
                retryLoad();
                break;
            // 列表切换
            case R.id.list_change:
                try {
                // Both states of the box lead to toggleGridSpan. That method flips the layout
                // based on the manager's current span count, not on this checkbox.
                if (listChange.isChecked()) {
                    toggleGridSpan();
                } else {
                    toggleGridSpan();
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // 点击置顶到顶部
            case R.id.zhiding:
                // Scrolling to item 0 alone would leave the app bar collapsed, so it is also
                // expanded to show the banner and tabs again.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;
            // 点击返回
            case R.id.superquan_back:
                finish();
                break;
            // 查看更多标题
            case R.id.super_tab_more:
                // The popup layout is inflated again on every tap, so its adapter always shows the
                // current tabTitles.
                tabMoreView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupBackground = (ImageView) tabMoreView.findViewById(R.id.popu_bc);
                tabMoreText = (TextView) tabMoreView.findViewById(R.id.tab_more);

                tabMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabPopup.dismiss();
                    }
                });
                popupBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabPopup.dismiss();
                    }
                });
                gridRecyclerView = (RecyclerView) tabMoreView.findViewById(R.id.recycler_grid);
                // tabTitles is filled in the same loop that adds the tabs, so grid position N
                // names tab N.
                tabGridAdapter = new RecyclerviewGridAdapter(this, tabTitles);
                tabGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Selecting the tab fires the TabLayout listener from initTabs, which
                        // fetches that category. The popup only dismisses itself.
                        tabLayout.getTabAt(position).select();
                        tabPopup.dismiss();
                    }
                });
                // Four columns of category titles.
                gridLayoutManager = new GridLayoutManager(this, 4);
                //设置管理器
                gridRecyclerView.setLayoutManager(gridLayoutManager);
                //设置适配器
                gridRecyclerView.setAdapter(tabGridAdapter);
                // The popup is full width, as tall as its content, focusable and dismissed by an
                // outside touch. It drops down under the title bar.
                tabPopup = new PopupWindow(tabMoreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                tabPopup.setFocusable(true);
                tabPopup.setOutsideTouchable(true);
                // When the popup closes, the window's opacity is set back to fully opaque.
                tabPopup.setOnDismissListener(new WindowAlphaResetListener());
                tabPopup.showAsDropDown(nineTitle);
                break;
            // 筛选确认按钮
            case R.id.yes:
                // filterType 6 makes loadMoreShops copy values from filterParams, which
                // applyFilter fills just below.
                filterType = 6;
                applyFilter();

                break;

            default:
                break;
        }
    }

    /**
     * Dismiss listener that writes alpha 1.0 back into the activity window's attributes.
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            // The attributes are read, changed and then set again, because changing the returned
            // object alone does not update the window.
            WindowManager.LayoutParams windowAttribute = getWindow().getAttributes();
            windowAttribute.alpha = 1.0f;
            getWindow().setAttributes(windowAttribute);
        }

    }

    /**
     * Category names in tab order. Both loaders append to it, so a reload must clear it first, as
     * the refresh and retry paths do.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Image URLs for the banner adapter. loadBanners appends to it, and the adapter reads its size
     * as the page count, so it is cleared before each reload.
     */
    private List<String> bannerUrls = new ArrayList<>();

    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.network_error)
    ImageView networkError;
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
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.superquan_back)
    ImageView superquanBack;
    @BindView(R.id.super_tab_more)
    TextView superTabMore;
    @BindView(R.id.nine_title)
    RelativeLayout nineTitle;
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.nine_tab_ll)
    LinearLayout nineTabLl;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;

    /**
     * One-based page number sent with item requests. Each sort, tab or filter resets it to 1, and
     * loadMoreShops raises it by one.
     */
    private int page = 1;
    // 筛选条件参数
    private int filterType;
    /**
     * Direction code read only when filterType is 3, 4 or 5. Odd values mean ASC and even values
     * mean DESC, for coupon (1/2), price (3/4) and rebate (5/6).
     */
    private int sortMode;
    /**
     * The last filter confirmed in the drawer. loadMoreShops reads it when filterType is 6.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Grid manager used for the main list. A span of 1 shows one item per row, and toggleGridSpan
     * switches it between 1 and 2.
     */
    private GridLayoutManager listLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * The most recent item response. The item click handler indexes into it by adapter position,
     * so it must describe the same items the adapter shows.
     */
    private BanKuaiShop shopData;
    private List<BanKuaiShop.ResultDataBean.ItemsBean> shopItems;
    private RecyclerView gridRecyclerView;
    private BanKuaiLunBo bannerData;
    /**
     * Id of the selected category, taken from groupData at the selected tab's position. Every item
     * request sends it as class_id.
     */
    private int classId;
    /**
     * Category list from loadTabGroups. The tab listener reads it by tab position, so it must be
     * set before any tab is added.
     */
    private BanKuaiGroup groupData;
    private String numIid;
    private String userId;
    private Drawable arrowDrawable;
    private RecyclerviewGridAdapter tabGridAdapter;
    /**
     * Replaced on every banner load so the pager rebinds against the current bannerUrls.
     */
    private MyPagetAdapter bannerAdapter;
    private SuperBackShopAdapter shopAdapter;
    /**
     * One Gson instance serialises every request map and parses every response.
     */
    private Gson gson10 = new Gson();
    private ImageView popupBackground;
    private TextView tabMoreText;
    private View tabMoreView;

    /**
     * The order matters: the list must be set up before any response can attach the adapter. The
     * banner and category requests run asynchronously, so initTabs still registers its listener
     * before the categories arrive and before the first tab is added.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nine_layout);
        ButterKnife.bind(this);

        initRecyclerView();

        loadBanners();
        loadTabGroups();

        initTabs();
        initRefresh();

    }

    // 商品item点击事件
    public void bindShopItemClick() {
        // The listener is bound only when there is a non-empty response. Each bind replaces the
        // adapter's previous listener.
        if (shopData != null && shopData.getResult_data().getItems().size() != 0) {

            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // There are three login outcomes. If authorization is needed, the user is sent
                    // to LoginActivity and this screen is closed. If the user is logged in, the
                    // click is recorded and the item opened. Otherwise LoginUtils.login is called.
                    if (LoginUtils.needsAuthorization(NineActivity.this)) {
                        Toast.makeText(NineActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(NineActivity.this, LoginActivity.class));
                        finish();
                    } else if (LoginUtils.isLoggedIn(NineActivity.this)) {
                        // The position is read against the current shopData, which must therefore
                        // match what the adapter shows at click time.
                        numIid = shopData.getResult_data().getItems().get(position).getNum_iid();
                        userId = SpUtils.getString(NineActivity.this, ApiConfig.userIdKey, "");
                        recordItemClick(numIid, userId);
                        // The link is chosen in order: the coupon URL if it is non-empty, then the
                        // plain click URL, and finally the item id passed to showTaobaoDetail.
                        if (!shopData.getResult_data().getItems().get(position).getCoupon_click_url().equals("")) {
                            String couponClickUrl = shopData.getResult_data().getItems().get(position).getCoupon_click_url();
                            openTaobaoPage(couponClickUrl, 0);
                        } else if (!shopData.getResult_data().getItems().get(position).getClick_url().equals("")) {
                            String shopClickUrl = shopData.getResult_data().getItems().get(position).getClick_url();
                            openTaobaoPage(shopClickUrl, 0);
                        } else {
                            String shopNumIid = shopData.getResult_data().getItems().get(position).getNum_iid();
                            showTaobaoDetail(shopNumIid);
                        }
                    } else {
                        LoginUtils.login(NineActivity.this);
                    }
                }
            });
        }
    }

    // 记录点击
    public void recordItemClick(String Id, String userId) {
        // The body is a JSON object with num_iid and user_id, serialised by Gson.
        HashMap map = new HashMap();
        map.put("num_iid", Id);
        map.put("user_id", userId);
        // Fire-and-forget: nothing reads the response body, and errors are only logged.
        OkHttpUtils
                .postString()
                .url(ApiConfig.recordBrowseHistoryUrl)
                .content(gson10.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        String jsonResponse = (String) response;
                        parseResponse(jsonResponse, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    public void parseResponse(String response, int id) {
                    }
                });
    }

    // 初始化分类
    private void initTabs() {
        // The neutral arrow is prepared once here and used to reset the three direction-sort
        // buttons on every tab change.
        arrowDrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new category starts at page 1 with every sort box cleared and in its neutral
                // colour and arrow.
                page = 1;
                filterType = 0;
                sortMode = 0;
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
                // This position indexes groupData, which relies on tabs having been added in the
                // same order as groupData's result list.
                int position = tabLayout.getSelectedTabPosition();
                classId = groupData.getResult_data().get(position).getId();
                HashMap<String, Object> shopParam = new HashMap<>();
                shopParam.put("class_id", classId);
                shopParam.put("section_id", 3);
                shopParam.put("page", page);

                OkHttpUtils
                        .postString()
                        .url(ApiConfig.classItemUrl)
                        .content(gson10.toJson(shopParam))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(Object response, int id) {
                                String jsonResponse = (String) response;
                                parseResponse(jsonResponse, id);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Only this loader and a few others show the network-error image
                                // on failure; the sort and filter loaders only log.
                                networkError.setVisibility(View.VISIBLE);
                                Logger.logWithTag("onError", "" + e.getMessage());
                            }

                            public void parseResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        // Any non-null response first hides the error and
                                        // empty-state icons and shows the list. This happens even
                                        // if the parsing below then fails.
                                        networkError.setVisibility(View.GONE);
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // The body string is turned back into bytes one character
                                        // per byte and decoded again as UTF-8. For example, one
                                        // CJK character sent as UTF-8 bytes E4 B8 AD, if handed
                                        // over as the three characters U+00E4 U+00B8 U+00AD,
                                        // becomes those three bytes again and decodes to the
                                        // single character.
                                        String UTFText = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        JSONObject resultObj = new JSONObject(UTFText);
                                        // A missing or non-object result_data is treated as "no
                                        // items" and shows the R.string.loadmore toast instead of
                                        // parsing.
                                        if (resultObj.optJSONObject("result_data") != null) {
                                            shopData = gson10.fromJson(UTFText, BanKuaiShop.class);
                                            recyclerView.setAdapter(shopAdapter);
                                            shopAdapter.setNewData(shopData.getResult_data().getItems());
                                            // The click listener is bound again after every
                                            // successful parse, so it reads from the shopData that
                                            // was just replaced.
                                            bindShopItemClick();
                                        } else {
                                            Toast.makeText(NineActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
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

    // 加载分类数据
    public void loadTabGroups() {
        // Request body is just {"section_id":3}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 3);
        OkHttpUtils
                .postString()
                .url(ApiConfig.sectionClassUrl)
                .content(gson10.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        String jsonResponse = (String) response;
                        parseResponse(jsonResponse, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            String UTFText = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject resultObj = new JSONObject(UTFText);
                            int resultCode = resultObj.getInt("result_code");
                            // Only result_code 200 is handled. Any other code leaves the tabs as
                            // they were, and a missing result_code throws a JSONException, which
                            // is caught below.
                            if (resultCode == 200) {
                                networkError.setVisibility(View.GONE);
                                groupData = gson10.fromJson(UTFText, BanKuaiGroup.class);
                                // An empty category list returns early, so no tab is added, no
                                // item request is made and the list stays empty.
                                if (groupData.getResult_data().size() == 0) {
                                    return;
                                } else {

                                    // When tabs are added to an empty TabLayout, the first one is
                                    // selected automatically. That selection fires the initTabs
                                    // listener, which loads the first category's items. groupData
                                    // is assigned before this loop for that reason.
                                    for (int i = 0; i < groupData.getResult_data().size(); ++i) {
                                        tabLayout.addTab(tabLayout.newTab().setText(groupData.getResult_data().get(i).getClass_cn()));
                                        tabTitles.add(groupData.getResult_data().get(i).getClass_cn());
                                    }
                                    // 控制分类布局显示与否
                                    if (groupData.getResult_class() == 0) {
                                        nineTabLl.setVisibility(View.GONE);
                                    } else {
                                        nineTabLl.setVisibility(View.VISIBLE);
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

    // 下拉刷新重新加载轮播图和分类
    private void initRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both loaders append, so the banner URLs and tab titles are cleared before they
                // are requested again.
                bannerUrls.clear();
                loadBanners();
                tabLayout.removeAllTabs();
                tabTitles.clear();
                loadTabGroups();
                // initTabs is called again on every refresh, which adds another tab-selected
                // listener to tabLayout.
                initTabs();
                smartLayout.finishRefresh();
            }
        });

    }

    private void initRecyclerView() {

        // A GridLayoutManager with one span serves as the list layout, so switching to two columns
        // needs only setSpanCount.
        listLayoutManager = new GridLayoutManager(this, 1);
        shopAdapter = new SuperBackShopAdapter(this);
        int color = this.getResources().getColor(R.color.color_bg_d9d9d9);
        recyclerView.addItemDecoration(new GridDivider(this, 1,color));
        recyclerView.setLayoutManager(listLayoutManager);
        // With a change duration of zero, the notifyItemRangeChanged call in toggleGridSpan
        // rebinds rows with no cross-fade animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(shopAdapter);
        // The adapter calls loadMoreShops when the list nears its end. That method must end with
        // loadMoreComplete or loadMoreEnd.
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreShops();
            }
        }, recyclerView);
        // 滑动时暂停图片加载并显示当前位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // While the user drags, the position counter layout is shown and the scroll-to-top
                // button is hidden. Both swap back when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(NineActivity.this).pauseRequests();
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(NineActivity.this).resumeRequests();
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The counter shows the zero-based index of the last visible item. For example,
                // with 20 items loaded and rows 0 to 7 on screen, it shows "7" beside a total of
                // "20".
                int lastVisibleItemPosition = listLayoutManager.findLastVisibleItemPosition();
                gundongzhi.setText(lastVisibleItemPosition + "");
                // The total stays at its last text when the adapter is empty.
                if (shopAdapter.getData().size() != 0) {
                    homeTextZongliang.setText(shopAdapter.getData().size() + "");
                }
            }
        });
    }

    private void loadMoreShops() {
        // ++page raises page and returns the new value, which is then assigned back. Page 1
        // becomes 2, then 3, and so on.
        page = ++page;
        HashMap<String, Object> loadmoreShopParam = new HashMap<>();
        loadmoreShopParam.put("page", page);
        loadmoreShopParam.put("class_id", classId);
        loadmoreShopParam.put("section_id", 3);
        if (filterType == 1) {

        }
        // The sales sort is replayed whenever the last sort tap was xiaoliang, as its page 1 was
        // sorted by volume whether or not the box is still checked.
        if (filterType == 2) {
            loadmoreShopParam.put("find_type", "volume");
            loadmoreShopParam.put("sort_order", "DESC");

        }
        // filterType chooses the sort field, and sortMode, set in onClick, chooses its direction,
        // so page N uses the same order as page 1.
        if (filterType == 3) {
            if (sortMode == 1) {
                loadmoreShopParam.put("find_type", "coupon_info");
                loadmoreShopParam.put("sort_order", "ASC");
            } else if (sortMode == 2) {
                loadmoreShopParam.put("find_type", "coupon_info");
                loadmoreShopParam.put("sort_order", "DESC");
            }
        }
        if (filterType == 4) {
            if (sortMode == 3) {
                loadmoreShopParam.put("find_type", "zk_final_price");
                loadmoreShopParam.put("sort_order", "ASC");
            } else if (sortMode == 4) {
                loadmoreShopParam.put("find_type", "zk_final_price");
                loadmoreShopParam.put("sort_order", "DESC");
            }
        }
        if (filterType == 5) {
            if (sortMode == 5) {
                loadmoreShopParam.put("find_type", "rebate");
                loadmoreShopParam.put("sort_order", "ASC");
            } else if (sortMode == 6) {
                loadmoreShopParam.put("find_type", "rebate");
                loadmoreShopParam.put("sort_order", "DESC");
            }
        }
        // Copies the drawer's stored filter values into this page's request. Keys not found in
        // filterParams come back as null from get.
        if (filterType == 6) {
            loadmoreShopParam.put("key_word", filterParams.get("key_word"));
            loadmoreShopParam.put("selled_type", filterParams.get("selled_type"));
            loadmoreShopParam.put("min_price", filterParams.get("min_price"));
            loadmoreShopParam.put("max_price", filterParams.get("max_price"));
        }
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson10.toJson(loadmoreShopParam))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        String jsonResponse = (String) response;
                        parseResponse(jsonResponse, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", "" + e.getMessage());
                        page--;
                        shopAdapter.loadMoreFail();
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            networkError.setVisibility(View.GONE);
                            String UTFText = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject resultObj = new JSONObject(UTFText);
                            int resultCode = resultObj.getInt("result_code");
                            // Only result_code 200 updates the list.
                            if (resultCode == 200) {
                                BanKuaiShop pageData = gson10.fromJson(UTFText, BanKuaiShop.class);
                                // An empty page tells the adapter that there are no more pages,
                                // which stops further load-more calls, and shows the
                                // R.string.loadmore toast. shopData keeps the page the rows show.
                                if (pageData.getResult_data().getItems().size() == 0) {
                                    shopAdapter.loadMoreEnd();
                                    Toast.makeText(NineActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                } else {
                                    // This page's items are appended to the adapter's list, which
                                    // is the same list shopData holds, so click positions match.
                                    shopAdapter.addData(pageData.getResult_data().getItems());
                                    shopAdapter.loadMoreComplete();
                                }
                            } else {
                                page--;
                                shopAdapter.loadMoreFail();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            page--;
                            shopAdapter.loadMoreFail();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            page--;
                            shopAdapter.loadMoreFail();
                        }
                    }
                });
    }

    // 切换布局样式
    private void toggleGridSpan() {
        // Nothing is toggled before the first item response arrives.
        if (shopData == null) {
            return;
        }
        // Flips between one column and two: a span of 1 becomes 2, and any other value goes back
        // to 1.
        if (listLayoutManager.getSpanCount() == 1) {
            listLayoutManager.setSpanCount(2);
        } else {
            listLayoutManager.setSpanCount(1);
        }
        // Every loaded item is rebound so that its view takes the new column layout.
        shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
    }

    private void retryLoad() {
        // Before reloading, the method checks for an active, available network.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no network, the user is asked to connect and the error image stays visible.
        if (info == null || !info.isAvailable()) {
            Toast.makeText(NineActivity.this, "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);

        } else {
            // A reload clears the appended lists first. Once the categories come back, the first
            // tab is selected again, and that selection reloads the items.
            bannerUrls.clear();
            loadBanners();
            tabTitles.clear();
            tabLayout.removeAllTabs();
            loadTabGroups();
        }
    }

    public void applyFilter() {
        // A confirmed filter starts from page 1, and loadMoreShops continues from there with
        // filterType 6.
        page = 1;
        // Clearing the map first means values from an earlier filter, such as an old price bound,
        // are not sent again.
        filterParams.clear();
        // The keyword is trimmed and is sent only when non-empty.
        String edText = shaixuanEdtext.getText().toString().trim();
        if (!edText.equals("")) {
            filterParams.put("key_word", edText);
        }
        if (!edText.equals("")) {
            filterParams.put("key_word", edText);
        }
        // The three radio buttons map to selled_type in this order: an empty string, 0 or 1. If
        // none is checked, the key is left out.
        if (shaixuanShangjiaAll.isChecked()) {
            filterParams.put("selled_type", "");
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }
        // Prices are sent as the raw, untrimmed strings, and only when a field is non-empty. For
        // example, minimum "10", empty maximum and the second radio button give min_price "10" and
        // selled_type 0, with no max_price.
        String BootomPriceText = shaixuanBootomPrice.getText().toString();
        String TopPriceText = shaixuanTopPrice.getText().toString();

        if (!BootomPriceText.equals("")) {
            filterParams.put("min_price", BootomPriceText);
        }
        if (!TopPriceText.equals("")) {
            filterParams.put("max_price", TopPriceText);
        }
        // Scope keys are added last, and client_type is sent only with the filter request.
        filterParams.put("section_id", 3);
        filterParams.put("class_id", classId);
        filterParams.put("page", page);
        filterParams.put("client_type", "android");
        // The request is sent before the drawer closes. The response arrives later through
        // loadShops.
        loadShops(filterParams);
        idDrawerLayout.closeDrawers();
    }

    /**
     * Posts a filter request and updates the empty-state icon or the list. Failures are only
     * logged, so the network-error image is not shown.
     */
    public void loadShops(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson10.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        String jsonResponse = (String) response;
                        parseResponse(jsonResponse, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    public void parseResponse(String response, int id) {

                        // A null body does nothing. A body without a result_data object also
                        // leaves the list unchanged.
                        if (response != null) {
                            try {

                                // Applies the same Latin-1 to UTF-8 re-decoding as the other
                                // loaders.
                                String UTFText = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject resultObj = new JSONObject(UTFText);
                                if (resultObj.optJSONObject("result_data") != null) {
                                    shopData = gson10.fromJson(UTFText, BanKuaiShop.class);
                                    shopItems = shopData.getResult_data().getItems();
                                    // An empty result hides the list and shows the empty-state
                                    // icon. A non-empty one swaps them back, reattaches the
                                    // adapter and binds item clicks to the new shopData.
                                    if (shopItems.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(shopAdapter);
                                        shopAdapter.setNewData(shopItems);
                                        bindShopItemClick();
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
     * Sort-button loader, reached from onClick. It posts the given map and handles the response
     * the same way as loadShops.
     */
    public void reloadShops(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson10.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        String jsonResponse = (String) response;
                        parseResponse(jsonResponse, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {

                                String UTFText = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject resultObj = new JSONObject(UTFText);
                                if (resultObj.optJSONObject("result_data") != null) {
                                    shopData = gson10.fromJson(UTFText, BanKuaiShop.class);
                                    shopItems = shopData.getResult_data().getItems();
                                    if (shopItems.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(shopAdapter);
                                        shopAdapter.setNewData(shopItems);
                                        bindShopItemClick();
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

    // 加载轮播广告图
    public void loadBanners() {
        // Posts {"section_id":3} to the advert endpoint. The result fills bannerUrls and
        // bannerData, and initBannerClick then reads bannerData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 3);
        OkHttpUtils
                .postString()
                .url(ApiConfig.advertAllUrl)
                .content(gson10.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        String jsonResponse = (String) response;
                        parseResponse(jsonResponse, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    public void parseResponse(String response, int id) {
                        // Only a non-null body with result_code 200 updates the banner. Any other
                        // response leaves the pager as it was.
                        if (response != null) {
                            try {
                                String UTFText = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject resultObj = new JSONObject(UTFText);
                                int resultCode = resultObj.getInt("result_code");
                                if (resultCode == 200) {
                                    bannerData = gson10.fromJson(UTFText, BanKuaiLunBo.class);
                                    // A null banner list hides the pager. Any non-null list, even
                                    // an empty one, shows it.
                                    if (bannerData.getResult_data().getAdvert_banner() != null) {
                                        superViewPager.setVisibility(View.VISIBLE);
                                        // URLs are appended in the same order as bannerData's
                                        // banners, so a banner's position in both lines up only if
                                        // bannerUrls was cleared before the request.
                                        for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); ++i) {
                                            bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                        }
                                        initBannerClick();
                                    } else {
                                        superViewPager.setVisibility(View.GONE);
                                    }
                                    // A new adapter is built on every load, even when the banner
                                    // list is null, and it reads bannerUrls directly.
                                    bannerAdapter = new MyPagetAdapter(superViewPager);
                                    superViewPager.setAdapter(bannerAdapter);
                                    bannerAdapter.notifyDataSetChanged();
                                    // The pager's a() or b() is called depending on whether there
                                    // are fewer than two URLs. For example, one banner calls a(),
                                    // and three banners call b().
                                    if (bannerUrls.size() < 2) {
                                        superViewPager.a();
                                    } else {
                                        superViewPager.b();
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
     * Registers the pager's item callback. It reads bannerData by the clicked position, so it
     * depends on the most recent loadBanners result.
     */
    public void initBannerClick() {
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int linkType = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                // Link type 1 needs no login. Its link_url is either opened through openTaobaoPage
                // or shown in ZHJTActivity, with the banner name passed as the title.
                if (linkType == 1) {
                    String linkUrl = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // Only URLs containing one of these two host fragments go to openTaobaoPage;
                    // all others go to ZHJTActivity.
                    if (linkUrl.contains("uland.taobao") || linkUrl.contains("s.click.taobao")) {
                        openTaobaoPage(linkUrl, 0);
                    } else {
                        startActivity(new Intent(NineActivity.this, ZHJTActivity.class).putExtra("zhjturl", linkUrl).putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                    }
                } else {
                    // All other link types require login. Unlike an item click, a banner click
                    // here opens LoginActivity without closing this screen.
                    if (LoginUtils.needsAuthorization(NineActivity.this)) {
                        startActivity(new Intent(NineActivity.this, LoginActivity.class));
                    } else if (LoginUtils.isLoggedIn(NineActivity.this)) {
                        // Type 2 passes link_url as a string to the call on
                        // org.greenrobot.eventbus.EventBus. Type 3 opens it. Any other type does nothing.
                        if (linkType == 2) {
                            String id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                            org.greenrobot.eventbus.EventBus.getDefault().post(id);
                        } else if (linkType == 3) {
                            String urlorNumid = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                            // A link_url containing "http" is opened as a URL. Otherwise a
                            // non-empty value is treated as an item id for showTaobaoDetail, and
                            // an empty one is ignored.
                            if (urlorNumid.contains("http")) {
                                openTaobaoPage(urlorNumid, 0);
                            } else {
                                if (!TextUtils.isEmpty(urlorNumid)) {
                                    showTaobaoDetail(urlorNumid);
                                }
                            }
                        }
                    } else {
                        LoginUtils.login(NineActivity.this);
                    }
                }

            }
        });
    }

    /**
     * Banner pager adapter whose pages are backed entirely by the activity's bannerUrls list.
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

        /**
         * Builds a new ImageView for each page. It passes bannerUrls' entry for the position, plus
         * the placeholder resource commom_images_banner, to the Glide chain, then sets center-crop
         * and fills the container.
         */
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView img = new ImageView(NineActivity.this);

            Glide.with(NineActivity.this).load(bannerUrls.get(position))
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(img);

            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return img;
        }

        /**
         * Returns bannerUrls.size() each time it is called, so the count follows the shared list
         * as it changes.
         */
        @Override
        public int getRealCount() {
            return bannerUrls.size();
        }
    }
}
