/*
 * Builds a home screen for a product catalogue. onCreateView binds the views with ButterKnife and
 * starts independent OkHttp JSON POSTs for the banners, four section pictures, category tabs, a
 * timed row, section flags, a version check and a pop-up; each callback fills its views when it
 * arrives. The product list shares state across many fields: classId picks the category,
 * currentPage counts pages, sortType and sortOder remember the last sort tap so loadMoreItems
 * repeats it, and shopData/shopItems hold the rows that item clicks index into. Every first-page
 * load builds a new AllTabAdapter and must be followed by setItemClickListener; later pages are
 * appended to shopItems instead.
 */
package com.cy18.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.MainActivity;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.JinRiShangXinActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.NineActivity;
import com.cy18.activity.ShareZhuanActivity;
import com.cy18.activity.SuperHuiXuanActivity;
import com.cy18.activity.SuperQuanActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.adapter.AllTabAdapter;
import com.cy18.adapter.GridAdapter;
import com.cy18.adapter.HengXiangAdapter;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.bean.BanKuai;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.BanKuaiXia;
import com.cy18.bean.BiQiangShop;
import com.cy18.bean.GridData;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.AppInfoUtils;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.ViewUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.NetworkUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.view.EasyCountDownTextureView;
import com.cy18.view.GridDivider;
import com.cy18.zidingyi.PullLeftToRefreshLayout;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose view is inflated from home_layout. Every network callback writes straight into
 * the bound views, so those fields are only usable between onCreateView and onDestroyView.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    //过滤参数
    HashMap<String, Object> map = new HashMap<>();
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Latest section-info response from getclickUrl; its three concurrent calls overwrite it in
     * whatever order they finish, so read it only inside the callback that set it.
     */
    private BanKuaiXia data1;
    /**
     * Set only by the getclickUrl callback when sectionId is 5, from that section's link_url.
     */
    private String haiTaoUrl;
    /**
     * Set only by the getclickUrl callback when sectionId is 9, from that section's link_url.
     */
    private String jingDongUrl;
    /**
     * Created once in initRecyclerView and handed to every AllTabAdapter; changeItemStyle flips
     * its span count between 1 and 2, and the scroll listener reads the last visible position from
     * it.
     */
    private GridLayoutManager layoutManager; // 布局管理
    /**
     * Replaced by a new instance on every first-page response; loadMoreItems only notifies
     * whichever instance is current, after appending to shopItems.
     */
    private AllTabAdapter orderAdapter;//所有商品tab适配器类
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    /**
     * Reads the stored user id under ApiConfig.userIdKey, and requests fall back to "" when
     * nothing is stored.
     */
    private SpUtils spUtil = new SpUtils();
    private String clickUrl;
    @BindView(R.id.jineibiqiang_ll)
    LinearLayout jineibiqiangLl;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    /**
     * Last sort choice, read by loadMoreItems so later pages keep the same order: 0 after a tab
     * switch, 1 overall, 2 sales, 3 coupon, 4 price, 5 rebate, 6 drawer filter.
     */
    private int sortType;
    /**
     * Sort direction paired with sortType 3 to 5: odd values (1, 3, 5) mean ascending and even
     * values (2, 4, 6) mean descending.
     */
    private int sortOder;
    /**
     * One-based page of the product list. Each first-page request resets it to 1, loadMoreItems
     * raises it before sending, and its error path lowers it again.
     */
    private int currentPage = 1;
    /**
     * Category names in the same order as the tabs; the "more" popup grid shows this list, so grid
     * position i selects tab i. Refresh and retry clear it together with the tabs to keep the two
     * aligned.
     */
    private List<String> tabNames = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Grid entries appended by initGrid, one per element of names.
     */
    private List<GridData> item = new ArrayList<>();
    private GridData gridItem;
    /**
     * Parallel to icons: index i of both arrays forms grid cell i, and initGrid's click switch
     * handles positions 0 to 4 in this order.
     */
    private String[] names = {"超级返", "超级券", "九块九", "超级惠选", "分享赚钱"};
    private int[] icons = {R.mipmap.shouye_btn_chaojifan_n, R.mipmap.shouye_btn_chaojiquan_n, R.mipmap.shouye_btn_jiukuaijiu_n, R.mipmap.shouye_btn_huixuan_n, R.mipmap.shouye_btn_fenxiang_n};
    /**
     * Last parsed classItemUrl response, either a first page or the page most recently appended.
     * It is null until the first list response, and while null setItemClickListener and
     * changeItemStyle do nothing.
     */
    private BanKuaiShop shopData;
    /**
     * Host activity cast in onCreateView; the cast throws ClassCastException if the fragment sits
     * in an activity that is not a BaseActivity.
     */
    private BaseActivity activity;
    @BindView(R.id.grid_body)
    RecyclerView gridBody;
    @BindView(R.id.home_ll_title)
    LinearLayout home_ll_title;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.jinrishangxin)
    ImageView jinrishangxin;
    @BindView(R.id.jinrizhuanxiang)
    ImageView jinrizhuanxiang;
    @BindView(R.id.taoqianggou)
    ImageView taoqianggou;
    @BindView(R.id.hongbao)
    ImageView hongbao;
    @BindView(R.id.tab_more)
    TextView tabMore;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.hengxiang_body)
    RecyclerView hengxiangBody;
    @BindView(R.id.ceshi)
    TextView ceshi;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout homeRefersh;
    @BindView(R.id.fanli)
    CheckBox fanli;
    //底层滚动位置
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    private String numIid;
    private String userId;
    //网络错误图片
    @BindView(R.id.network_error)
    ImageView networkError;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.cancel)
    Button cancel;
    private HengXiangAdapter hengXiangAdapter;
    private String currentTime;
    private String resultTime;
    /**
     * Filled by MoneyUtils.timeDifference in refreshTime; indexes 1, 2 and 3 feed the countdown's
     * hour, minute and second, and index 0 is only logged.
     */
    private long[] diffTime;
    private MoneyUtils timeUtil;
    @BindView(R.id.setting_countdown_text)
    EasyCountDownTextureView settingCountdownText;
    @BindView(R.id.biqiang_txt)
    TextView biqiangTxt;
    private GridAdapter gridAdapter;
    @BindView(R.id.home_tab_ll)
    LinearLayout homeTabLl;
    RecyclerView tabRecyclerView;
    private RecyclerviewGridAdapter tabGridAdapter;
    /**
     * Rebuilt on every tap on tab_more, together with its content view and grid.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Five text lines from the version-check response, each shown as its own TextView by
     * showUpdateDialog.
     */
    private String updateInfo1, updateInfo2, updateInfo3, updateInfo4, updateInfo5;
    private String downloadUrl;
    /**
     * Static, so it is shared by every instance of this fragment. onTabSelected reads it by the
     * selected tab index, which works because loadBankuaiGroupData adds tabs in the same order as
     * its result_data list.
     */
    private static BanKuaiGroup bankuaiGroupData;
    private BanKuai bankuaiData;
    /**
     * Category ids appended in tab order by loadBankuaiGroupData.
     */
    private ArrayList tabType = new ArrayList();
    private GridLayoutManager tabGridManager;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;

    //当前分类id
    private int classId;
    /**
     * Rows behind the product list. First-page loads replace it; loadMoreItems appends to it. Item
     * clicks index it by adapter position, and the scroll counter shows its size.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> shopItems;
    //四张图片对应的板块id与链接
    private int shangxinId;
    private String shangxinUrl;
    private int zhuanxiangId;
    private String zhuanxiangUrl;
    private int qianggouId;
    private String qianggouUrl;
    private int hongbaoId;
    private String hongbaoUrl;
    /**
     * Zero-based index of the last visible row, updated on every scroll event.
     */
    private int lastVisiblePosition;
    private View view;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.home_time_chang)
    TextView homeTimeChang;
    @BindView(R.id.rel)
    LinearLayout rel;
    @BindView(R.id.home_help)
    ImageView homeHelp;
    @BindView(R.id.pulltoleftto)
    PullLeftToRefreshLayout pulltoleftto;
    @BindView(R.id.home_img_qiandao)
    ImageView homeImgQiandao;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;//刷新图标

    /**
     * Inflates the layout with a null parent, so the root view's own layout_ attributes are not
     * applied. It then fires the data requests and sets up the local widgets. The tab listener is
     * installed here before any category response can add tabs, so the first tab's automatic
     * selection also loads the first product page.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field; later code reaches child views through the ButterKnife
        // bindings rather than through this reference.
        view = inflater.inflate(R.layout.home_layout, null);
        // The unbinder is released in onDestroyView, after which every bound view field is null.
        unbinder = ButterKnife.bind(this, view);
        //锁侧滑
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Stored so that item clicks can call convertLink, openTaobaoPage, showTaobaoDetail and
        // reportEvent on the host.
        activity = (BaseActivity) getActivity();
        loadBanner();
        getData();
        // The response adds one tab per category, and adding the first tab selects it, which fires
        // onTabSelected and loads that category's first page.
        loadBankuaiGroupData();
        loadPinkQiangGouData();
        updataApk();
        // Three concurrent section-info requests (5, 9, 0) share data1; each callback branches on
        // its own captured sectionId, so their finishing order does not matter.
        getclickUrl(5);
        getclickUrl(9);
        getclickUrl(0);
        initGrid();
        initHintList();
        initHengXiangList();
        initRecyclerView();
        initTablayout();
        initListener();
        loadPinkQiangGouData();
        // Requests the pop-up with type 1; if it comes back with code 200, the dialog is shown
        // with flag 2, which selects the second reportEvent pair.
        loadHuoDongTanChuang(1);
        return view;
    }

    //刷新必抢倒计时
    public void refreshTime() {
        //计算倒计时的方法
        timeUtil = new MoneyUtils();
        // Compares the current time with resultTime, which the timed-row response sets just before
        // calling this method, so resultTime must already be non-null here.
        currentTime = timeUtil.now();
        Logger.logWithTag("当前时间和返回时间", currentTime + "=====" + resultTime);
        diffTime = timeUtil.timeDifference(currentTime, resultTime);
        Logger.logWithTag("计算的时间差值", "" + diffTime[0] + diffTime[1] + diffTime[2] + diffTime[3]);
        // Hours, minutes and seconds go to the countdown view as separate ints; each long value is
        // narrowed with a cast.
        settingCountdownText.setTimeHour((int) diffTime[1]);//小时
        settingCountdownText.setTimeMinute((int) diffTime[2]);//分钟
        settingCountdownText.setTimeSecond((int) diffTime[3]);//秒
        // postInvalidate only schedules a redraw, so it may be called from any thread.
        settingCountdownText.postInvalidate();
        //设置时间场次
        String subTime = resultTime.substring(11, 13);
        timeUtil.getDatePart(resultTime, 4);
        // subTime holds characters 11 and 12 of resultTime. In a string laid out as a
        // ten-character date, a space, then HH:mm:ss, these are the hour, so hour 14 gives the
        // label "14点场". A string shorter than 13 characters throws
        // StringIndexOutOfBoundsException.
        homeTimeChang.setText(subTime + "点场");
    }

    /**
     * Attaches the item handler to whatever orderAdapter is current, so it must run after each new
     * adapter is created. It does nothing while shopData is null.
     */
    public void setItemClickListener() {
        if (shopData != null) {
            // The handler reads shopItems at the clicked position, so shopItems must hold the same
            // rows as the adapter that reported the click.
            orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Three outcomes: if needsAuthorization is true, show a toast and open
                    // LoginActivity; if the user is logged in, convert the link; otherwise
                    // LoginUtils.login runs.
                    if (LoginUtils.needsAuthorization(getContext())) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else if (LoginUtils.isLoggedIn(getContext())) {
                        //传入到阿里百川页面
                        numIid = shopItems.get(position).getNum_iid();
                        userId = spUtil.getString(getActivity(), ApiConfig.userIdKey, "");
                        // Prefers the coupon link, then the plain click link, so a previous
                        // click's link is never passed on.
                        if (!shopItems.get(position).getCoupon_click_url().equals("")) {
                            clickUrl = shopItems.get(position).getCoupon_click_url();
                        } else {
                            clickUrl = shopItems.get(position).getClick_url();
                        }
                        String quanLink = shopItems.get(position).getQuan_link() + ApiConfig.quanLinkSuffix;
                        // Passes the item id, its title, the constant 0, the suffixed coupon link
                        // and the chosen click URL to the host's convertLink.
                        activity.convertLink(numIid, shopItems.get(position).getTitle(), 0, quanLink, clickUrl);
                    } else {
                        LoginUtils.login(getContext());
                    }
                }
            });

        }
    }

    /**
     * 上报商品编号和用户编号
     */
    public void recordBrowseHistory(String numIid, String userId) {
        // A local map that shadows the filter field map, so reporting a view leaves the drawer's
        // filter parameters untouched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("num_iid", numIid);
        map.put("user_id", userId);
        // Fire-and-forget: the response body is ignored and errors are only logged, so a failed
        // report has no effect on the UI.
        OkHttpUtils.postString()
                .url(ApiConfig.recordBrowseHistoryUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    //初始化下刷新控件
    private void initListener() {
        //顶部刷新
        homeRefersh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down refresh restarts every home request. finishRefresh below runs right
                // away, so the spinner stops before any of these responses arrive.
                reloadShopList();//刷新商品列表item
                // loadBanner also assigns a new list to banners, so clearing first only empties
                // the list the old adapter still holds.
                banners.clear();
                loadBanner();//刷新轮播图
                getData();//刷新四张图片
                loadPinkQiangGouData();//刷新横向必抢
                // Names and tabs are removed before loadBankuaiGroupData adds them back; without
                // this, both lists would hold each category twice and popup positions would still
                // match tab indexes but repeat.
                tabNames.clear();
                tabLayout.removeAllTabs();
                loadBankuaiGroupData();//刷新板块分组数据
                // Only section 0 is refreshed here; the links for sections 5 and 9 keep the values
                // from onCreateView.
                getclickUrl(0);//刷新返利模式是否开启
                homeRefersh.finishRefresh();//刷新结束
            }
        });
        //左拉刷新
        pulltoleftto.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener() {
            // No action is tied to the left pull; the layout's refresh callback is left empty.
            @Override
            public void onRefresh() {

            }
        });
        //底部刷新图标
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        //加载更多
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // This checks shopData before loadMoreItems sends a request, so it holds the
                // previous page's result. An empty previous page means there is nothing more to
                // load, so no request is sent.
                if (shopData.getResult_data().getItems().size() == 0) {
                    smartLayoutRecyclerview.finishLoadmore();
                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when the previous page had at least one item.
                loadMoreItems();
            }
        });
    }

    private Drawable shujiaodrawable;

    private void initTablayout() {
        /**
         * 板块切换方法实现
         */
        shujiaodrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // once from the drawable's minimum size before the listener reuses it.
        shujiaodrawable.setBounds(0, 0, shujiaodrawable.getMinimumWidth(), shujiaodrawable.getMinimumHeight());
        // Selecting a tab clears every sort box and arrow and sets sortType to 0, then requests
        // page 1 of the chosen category with no sort keys. Because sortType is 0, later pages also
        // carry no find_type.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换板块时重置底部栏排序
                sortType = 0;
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setTextColor(getResources().getColor(R.color.black));
                quane.setCompoundDrawables(null, null, shujiaodrawable, null);
                jiage.setChecked(false);
                jiage.setTextColor(getResources().getColor(R.color.black));
                jiage.setCompoundDrawables(null, null, shujiaodrawable, null);
                fanli.setChecked(false);
                fanli.setTextColor(getResources().getColor(R.color.black));
                fanli.setCompoundDrawables(null, null, shujiaodrawable, null);
                //切换tabLayout平滑的加载商品列表id
                int skip = tabLayout.getSelectedTabPosition();
                // Maps tab position to category id, e.g. selecting the third tab reads result_data
                // index 2. This relies on the static bankuaiGroupData still holding the list that
                // created the current tabs.
                classId = bankuaiGroupData.getResult_data().get(skip).getId();
                // Resets paging so the next load-more asks for page 2 of the new category.
                currentPage = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("class_id", classId);
                map.put("section_id", 0);
                map.put("page", currentPage);
                map.put("client_type", "Android");
                OkHttpUtils.postString()
                        .url(ApiConfig.classItemUrl)
                        .content(gson.toJson(map))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception error, int id) {
                                Logger.logWithTag("onError", error.getMessage() + "");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response == null) {
                                    return;
                                }
                                String result = null;
                                try {
                                    // Turns each char back into one ISO-8859-1 byte and decodes
                                    // the bytes as UTF-8. This repairs text read as Latin-1: "中"
                                    // arrives as three chars for bytes E4 B8 AD and comes back as
                                    // one char. Chars above U+00FF cannot be encoded and become
                                    // '?'. Every response in this class is handled the same way.
                                    result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                    Logger.logWithTag("首页商品返回数据", "" + result);
                                    noshopIcon.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Parsed without checking result_code; when result_data is
                                    // null, the list keeps its previous adapter.
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    if (shopData.getResult_data() != null) {
                                        shopItems = shopData.getResult_data().getItems();
                                        // A new adapter shares the single layoutManager, so the
                                        // current one- or two-column mode carries over to the new
                                        // list.
                                        orderAdapter = new AllTabAdapter(getActivity(), layoutManager, shopData);
                                        recyclerView.setAdapter(orderAdapter);
                                        orderAdapter.notifyDataSetChanged();
                                        // The click handler belongs to the adapter instance, so it
                                        // is attached again after every replacement.
                                        setItemClickListener();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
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
     * 初始化板块分组数据
     */
    public void loadBankuaiGroupData() {
        // Asks for the category groups of section 0; the response builds both the TabLayout and
        // the tabNames list.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("section_id", 0);
        OkHttpUtils.postString()
                .url(ApiConfig.sectionClassUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("板块下分类信息", result);
                            JSONObject object = new JSONObject(result);
                            // Any code other than 200 leaves the tabs untouched.
                            if (object.getInt("result_code") == 200) {
                                // Assigned before the loop because the first addTab below selects
                                // its tab synchronously, and onTabSelected reads this field.
                                bankuaiGroupData = gson.fromJson(result, BanKuaiGroup.class);
                                if (bankuaiGroupData.getResult_data() != null) {
                                    // Each pass appends the id, the tab and the name at the same
                                    // index, so tabType, the tabs and tabNames stay parallel.
                                    for (int i = 0; i < bankuaiGroupData.getResult_data().size(); i++) {
                                        int skipId = bankuaiGroupData.getResult_data().get(i).getId();
                                        tabType.add(skipId);
                                        tabLayout.addTab(tabLayout.newTab().setText(bankuaiGroupData.getResult_data().get(i).getClass_cn()));
                                        tabNames.add(bankuaiGroupData.getResult_data().get(i).getClass_cn());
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

    /**
     * 初始化必抢区横向列表
     */
    public void initHengXiangList() {
        // The timed row scrolls sideways; its adapter is set only when the response has items.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hengxiangBody.setLayoutManager(manager);
    }

    private BiQiangShop biQiangData;

    /**
     * 加载必抢商品信息
     */
    public void loadPinkQiangGouData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("", "");
        OkHttpUtils.postString()
                .url(ApiConfig.robTodayUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // After onDestroyView, ButterKnife has set the bound fields to null, so a
                        // response that arrives late stops here instead of touching views. A null
                        // activity is rejected for the same reason.
                        if (response == null || jineibiqiangLl == null || getActivity() == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是必抢商品数据", resultTime + result);
                            biQiangData = gson.fromJson(result, BiQiangShop.class);
                            // A non-empty item list shows the row and starts the countdown; an
                            // empty list hides the row, its list and the pull layout.
                            if (biQiangData.getResult_item().size() != 0) {
                                jineibiqiangLl.setVisibility(View.VISIBLE);
                                hengxiangBody.setVisibility(View.VISIBLE);
                                pulltoleftto.setVisibility(View.VISIBLE);
                                // Must be set before refreshTime, which reads resultTime to
                                // compute the countdown and the round label.
                                resultTime = biQiangData.getResult_time();
                                refreshTime();
                                // The adapter is rebuilt from the new response on each call, so
                                // clicks index the same biQiangData the rows came from.
                                hengXiangAdapter = new HengXiangAdapter(getActivity(), biQiangData);
                                hengxiangBody.setAdapter(hengXiangAdapter);
                                hengXiangAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        if (LoginUtils.needsAuthorization(getContext())) {
                                            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(getContext(), LoginActivity.class));
                                        } else if (LoginUtils.isLoggedIn(getContext())) {
                                            String couponUrl = biQiangData.getResult_item().get(position).getCoupon_click_url();
                                            String item_id = biQiangData.getResult_item().get(position).getNum_iid();
                                            userId = spUtil.getString(getActivity(), ApiConfig.userIdKey, "");
                                            // Only items with an id are reported and opened; the
                                            // view is recorded before the coupon URL and 0 are
                                            // passed to the host's openTaobaoPage.
                                            if (item_id != null) {
                                                recordBrowseHistory(item_id, userId);
                                                activity.openTaobaoPage(couponUrl,0);
                                            }
                                        } else {
                                            LoginUtils.login(getContext());
                                        }
                                    }
                                });
                            } else {
                                // Hiding pulltoleftto as well removes the whole timed block, not
                                // just its list.
                                jineibiqiangLl.setVisibility(View.GONE);
                                hengxiangBody.setVisibility(View.GONE);
                                pulltoleftto.setVisibility(View.GONE);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获得四张图片的信息
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.postString()
                .url(ApiConfig.sectionUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("首页四张图片返回数据", "" + result);
                            JSONObject object = new JSONObject(result);
                            // The body is parsed only when result_code is 200; other codes leave
                            // the four pictures as they were.
                            if (object.getInt("result_code") == 200) {
                                bankuaiData = gson.fromJson(result, BanKuai.class);
                                // displayImg runs only for a non-empty list, so the click handlers
                                // can treat a set section id as proof that bankuaiData exists.
                                if (bankuaiData.getResult_data().size() != 0) {
                                    displayImg();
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

    /**
     * 轮播图数据绑定
     */
    private BanKuaiLunBo bankuailunboData;
    /**
     * Image URLs read by MyPagetAdapter by position. loadBanner replaces it with a new list before
     * each request, and the adapter always reads the field's current list.
     */
    private List<String> banners;
    private MyPagetAdapter pagetAdapter;

    /**
     * Starts with a fresh banners list, then fills it from the section-0 advert list in response
     * order. That order matters because setListener indexes the same advert list by the clicked
     * position.
     */
    public void loadBanner() {
        //顶部商城轮播图
        banners = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("section_id", "0");
        OkHttpUtils.postString()
                .url(ApiConfig.advertAllUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是首页的轮播图", "" + result);
                            JSONObject object = new JSONObject(result);
                            // Only code 200 is handled; the adapter below is also rebuilt when
                            // advert_banner is null, in which case it pages over an empty list.
                            if (object.getInt("result_code") == 200) {
                                bankuailunboData = gson.fromJson(result, BanKuaiLunBo.class);
                                if (bankuailunboData.getResult_data() != null) {
                                    if (bankuailunboData.getResult_data().getAdvert_banner() != null) {
                                        rollViewPager.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < bankuailunboData.getResult_data().getAdvert_banner().size(); i++) {
                                            banners.add(bankuailunboData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                        }
                                        // The banner click handler is installed only when there
                                        // are adverts, and it reads bankuailunboData as set by
                                        // this response.
                                        setListener();
                                    } else {
                                        rollViewPager.setVisibility(View.GONE);
                                    }
                                    //轮播图的拼接
                                    pagetAdapter = new MyPagetAdapter(rollViewPager);
                                    rollViewPager.setAdapter(pagetAdapter);
                                    pagetAdapter.setNeedNotify(true);
                                    pagetAdapter.notifyDataSetChanged();
                                    //根据图片数量切换轮播状态
                                    if (banners.size() < 2) {
                                        rollViewPager.a();
                                    } else {
                                        rollViewPager.b();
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

    /**
     * 轮播图点击监听，按类型跳转
     */
    public void setListener() {
        // Dispatches on the clicked advert's link_type_id. Type 1 opens without a login check;
        // types 2 and 3 need a logged-in user. A logged-in user clicking any other type gets no
        // action.
        rollViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes advert_banner directly, which matches the pager because banners
                // was filled from that list in the same order.
                int type = bankuailunboData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                if (type == 1) {
                    final String urlzhjt = bankuailunboData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // Links containing either host fragment go to the host's openTaobaoPage with
                    // 0; any other link opens ZHJTActivity with the advert name as the title.
                    if (urlzhjt.contains("uland.taobao") || urlzhjt.contains("s.click.taobao")) {
                        activity.openTaobaoPage(urlzhjt,0);
                    } else {
                        startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", urlzhjt).putExtra("title", bankuailunboData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                    }
                } else if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (LoginUtils.isLoggedIn(getContext())) {
                    if (type == 2) {
                        String skipUrl = bankuailunboData.getResult_data().getAdvert_banner().get(position).getLink_url();
                        // The link URL is posted on EventBus as a plain String event; whoever
                        // subscribes to String events receives it.
                        EventBus.getDefault().post(skipUrl);
                    } else if (type == 3) {
                        String goodsId = bankuailunboData.getResult_data().getAdvert_banner().get(position).getLink_url();
                        // link_url holds either a full URL or a goods id: any value containing
                        // "http" is opened as a URL, a non-empty value without it goes to
                        // showTaobaoDetail, and an empty value does nothing.
                        if (goodsId.contains("http")) {
                            activity.openTaobaoPage(goodsId,0);
                        } else {
                            if (!TextUtils.isEmpty(goodsId)) {
                                activity.showTaobaoDetail(goodsId);
                            }
                        }
                    }
                } else {
                    LoginUtils.login(getContext());
                }
            }
        });
    }


    /**
     * 获取板块信息
     * @param sectionId  5为海淘，9为京东，0决定是否显示分类栏
     */
    public void getclickUrl(int sectionId) {
        // The anonymous callback captures sectionId, so each of the concurrent calls branches on
        // its own id even though they all write to data1.
        HashMap<String, Object> map = new HashMap();
        map.put("section_id", sectionId);
        OkHttpUtils.postString()
                .url(ApiConfig.sectionInfoUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是获取海淘跟京东返利的URL", "" + result);
                            // Parsed without checking result_code; a null result_data skips every
                            // branch.
                            data1 = gson.fromJson(result, BanKuaiXia.class);
                            if (data1.getResult_data() != null) {
                                // Section 5 stores haiTaoUrl and section 9 stores jingDongUrl. For
                                // section 0, is_class 0 hides the category bar and any other value
                                // shows it. Other ids only update data1.
                                if (sectionId == 5) {
                                    haiTaoUrl = data1.getResult_data().getLink_url();
                                } else if (sectionId == 9) {
                                    jingDongUrl = data1.getResult_data().getLink_url();
                                } else if (sectionId == 0) {
                                    // homeTabLl holds the tabs and sort boxes, so hiding it hides
                                    // the whole category and sorting bar.
                                    if (data1.getResult_data().getIs_class() == 0) {
                                        homeTabLl.setVisibility(View.GONE);
                                    } else {
                                        homeTabLl.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 四张图片的数据绑定
     */
    public void displayImg() {
        // Matches sections by id, not by position: 12 to 15 fill the four pictures in that order,
        // and other ids are ignored. For each one, an empty link stores the id, which sends the
        // click to the in-app list, while a non-empty link stores only the URL. E.g. id 13 with a
        // link sets zhuanxiangUrl and leaves zhuanxiangId at 0, so the click opens a web page.
        for (int i = 0; i < bankuaiData.getResult_data().size(); i++) {
            if (bankuaiData.getResult_data().get(i).getId() == 12) {//今日上新
                Glide.with(getActivity()).load(bankuaiData.getResult_data().get(i).getSection_pic_url()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(jinrishangxin);
                // equals is called on the link itself, so the response must give a string (empty
                // or not) for link_url.
                if (bankuaiData.getResult_data().get(i).getLink_url().equals("")) {
                    shangxinId = bankuaiData.getResult_data().get(i).getId();
                } else {
                    shangxinUrl = bankuaiData.getResult_data().get(i).getLink_url();
                }
            } else if (bankuaiData.getResult_data().get(i).getId() == 13) {
                Glide.with(getActivity()).load(bankuaiData.getResult_data().get(i).getSection_pic_url()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(jinrizhuanxiang);
                if (bankuaiData.getResult_data().get(i).getLink_url().equals("")) {
                    zhuanxiangId = bankuaiData.getResult_data().get(i).getId();
                } else {
                    zhuanxiangUrl = bankuaiData.getResult_data().get(i).getLink_url();
                }
            } else if (bankuaiData.getResult_data().get(i).getId() == 14) {//淘抢购
                Glide.with(getActivity()).load(bankuaiData.getResult_data().get(i).getSection_pic_url()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(taoqianggou);
                if (bankuaiData.getResult_data().get(i).getLink_url().equals("")) {
                    qianggouId = bankuaiData.getResult_data().get(i).getId();
                } else {
                    qianggouUrl = bankuaiData.getResult_data().get(i).getLink_url();
                }
            } else if (bankuaiData.getResult_data().get(i).getId() == 15) {//天天红包
                Glide.with(getActivity()).load(bankuaiData.getResult_data().get(i).getSection_pic_url()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(hongbao);
                if (bankuaiData.getResult_data().get(i).getLink_url().equals("")) {
                    hongbaoId = bankuaiData.getResult_data().get(i).getId();
                } else {
                    hongbaoUrl = bankuaiData.getResult_data().get(i).getLink_url();
                }
            }
        }
    }

    /**
     * 更新item商品列表数据
     */
    public void reloadShopList() {
        // Reloads page 1 of the current category with no find_type or filter keys; sortType keeps
        // its last value.
        currentPage = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("section_id", 0);
        map.put("page", currentPage);
        map.put("client_type", "Android");
        OkHttpUtils.postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            // No result_code check here; the items list becomes shopItems even
                            // when it is empty.
                            shopData = gson.fromJson(result, BanKuaiShop.class);
                            shopItems = shopData.getResult_data().getItems();
                            // The current span count carries over through layoutManager.
                            orderAdapter = new AllTabAdapter(getActivity(), layoutManager, shopData);//适配器这里面是shopData数据
                            recyclerView.setAdapter(orderAdapter);
                            orderAdapter.notifyDataSetChanged();
                            setItemClickListener();

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 尝试加载下面的内容
     * 加载下面 是需要三个参数的
     * 必传参数  client_type/class_id/section_id
     */
    private void loadMoreItems() {
        // Incremented before sending so the request asks for the next page; onError lowers it
        // again. E.g. if page 3 fails, currentPage returns to 2 and the next pull asks for 3
        // again.
        currentPage++;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", currentPage);
        hashMap.put("class_id", classId);
        hashMap.put("section_id", 0);
        hashMap.put("client_type", "Android");
        // Sales order is added whenever the last sort tap was the sales box, as its page 1 was.
        if (sortType == 2) {
            hashMap.put("find_type", "volume");
            hashMap.put("sort_order", "DESC");
        }
        // For the coupon, price and rebate boxes, sortOder picks the direction: 1, 3 or 5 gives
        // ASC and 2, 4 or 6 gives DESC. sortType 0 and 1 add no sort keys at all.
        if (sortType == 3) {
            if (sortOder == 1) {
                hashMap.put("find_type", "coupon_jian");
                hashMap.put("sort_order", "ASC");
            } else if (sortOder == 2) {
                hashMap.put("find_type", "coupon_jian");
                hashMap.put("sort_order", "DESC");
            }
        }
        if (sortType == 4) {
            if (sortOder == 3) {
                hashMap.put("find_type", "real_price");
                hashMap.put("sort_order", "ASC");
            } else if (sortOder == 4) {
                hashMap.put("find_type", "real_price");
                hashMap.put("sort_order", "DESC");
            }
        }
        if (sortType == 5) {
            if (sortOder == 5) {
                hashMap.put("find_type", "rebate_amount");
                hashMap.put("sort_order", "ASC");
            } else if (sortOder == 6) {
                hashMap.put("find_type", "rebate_amount");
                hashMap.put("sort_order", "DESC");
            }
        }
        // Copies the drawer filter saved in the field map by Filter. A key that Filter did not set
        // yields null, and Gson by default leaves null entries out of the JSON body.
        if (sortType == 6) {
            hashMap.put("title", map.get("title"));
            hashMap.put("mall", map.get("mall"));
            hashMap.put("min_price", map.get("min_price"));
            hashMap.put("max_price", map.get("max_price"));
        }
        OkHttpUtils.postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        // Undoing the increment keeps currentPage equal to the last page actually
                        // received.
                        currentPage--;
                        smartLayoutRecyclerview.finishLoadmore();
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            shopData = gson.fromJson(result, BanKuaiShop.class);
                            // A non-empty page is appended; an empty page shows the
                            // R.string.loadmore toast. Either way shopData now holds only this
                            // page, which is what the next load-more check inspects.
                            if (shopData.getResult_data().getItems().size() != 0) {
                                // Appends to the shared shopItems list, which item clicks and the
                                // scroll counter also read, then notifies the current adapter.
                                shopItems.addAll(shopData.getResult_data().getItems());
                                orderAdapter.notifyDataSetChanged();
                                smartLayoutRecyclerview.finishLoadmore();
                            } else {
                                smartLayoutRecyclerview.finishLoadmore();
                                Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //底部按钮筛选功能
    public void loadTabShops(HashMap<String, Object> hashMap) {
        // Posts the caller's map unchanged; each sort box builds its own map with page 1.
        OkHttpUtils.postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject object = new JSONObject(result);
                            // Only code 200 is shown; any other code leaves the current list on
                            // screen.
                            if (object.getInt("result_code") == 200) {
                                shopData = gson.fromJson(result, BanKuaiShop.class);
                                shopItems = shopData.getResult_data().getItems();
                                // An empty result shows the no-item image and hides the list
                                // without replacing the adapter; a non-empty result builds a new
                                // adapter and attaches clicks again.
                                if (shopItems.size() == 0) {
                                    noshopIcon.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    noshopIcon.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    orderAdapter = new AllTabAdapter(getActivity(), layoutManager, shopData);//适配器这里面是shopData数据
                                    recyclerView.setAdapter(orderAdapter);
                                    orderAdapter.notifyDataSetChanged();
                                    setItemClickListener();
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


    /**
     * 初始化recyclerview
     */

    private void initRecyclerView() {
        // Starts as a single column. Right after setLayoutManager, the change animation is set to
        // zero, so a span toggle rebinds rows without a cross-fade.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        // The divider is drawn in the 0xd9d9d9 resource colour, with 1 passed as GridDivider's
        // second argument.
        recyclerView.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(layoutManager);
        //关闭item变化动画
        recyclerView.getItemAnimator().setChangeDuration(0);

        //recyclerview拖动时显示滚动计数并隐藏置顶按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging shows the position counter and hides the back-to-top button; idle
                // reverses this. Settling matches neither case, so the views stay as they were.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        gundongLayout.setVisibility(View.VISIBLE);
                        zhiding.setVisibility(View.GONE);
                        break;

                    case RecyclerView.SCROLL_STATE_IDLE://静止
                        gundongLayout.setVisibility(View.GONE);
                        zhiding.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastVisiblePosition + 1 + "" is evaluated left to right: the integers are added
                // first, so a last visible index of 19 displays "20". The total comes from
                // shopItems.size().
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                gundongzhi.setText(lastVisiblePosition + 1 + "");
                homeTextZongliang.setText(shopItems.size() + "");
            }
        });
    }

    //改变item样式，在一行一列和一行两列之间切换
    private void changeItemStyle() {
        // Toggles between one and two columns; with no data loaded yet, the tap does nothing.
        if (shopData != null) {
            //1~2切换
            if (layoutManager.getSpanCount() == 1) {
                layoutManager.setSpanCount(2);
            } else {
                layoutManager.setSpanCount(1);
            }
            // Marks every row as changed so that each row rebinds under the new span count.
            orderAdapter.notifyItemRangeChanged(0, orderAdapter.getItemCount());
        }

    }

    /**
     * Which views route here is fixed by the numeric ids in this annotation; the switch compares
     * view.getId() with R.id constants, and an id with no matching case falls to default and does
     * nothing.
     */
    @OnClick({2131756049, 2131755910, 2131756045, 2131756046, 2131756050, 2131755773, 2131756037, 2131755905,
            2131755906, 2131755907, 2131755908, 2131755909, 2131756027, 2131756028, 2131756029, 2131756030, 2131756017,
            2131756317, 2131756032, 2131755772, 2131755774})
    public void onViewClicked(View view) {
        //设置筛选中drawableRight改为渐变是使用
        Resources res = getResources();
        // The three arrow drawables are loaded fresh on each click and given bounds, because
        // setCompoundDrawables draws nothing without them.
        Drawable drawableRight = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable drawableUp = res.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable drawableDown = res.getDrawable(R.mipmap.shouye_shaixuan_down);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        switch (view.getId()) {
            // Opening the sign-in page depends only on needsAuthorization being false. The URL
            // carries the stored user id (possibly "") and ApiConfig.siteUrl as query parameters.
            case R.id.home_img_qiandao://签到
                if (!LoginUtils.needsAuthorization(getContext())) {
                    //跳到签到页面
                    startActivity(new Intent(getContext(), ZHJTActivity.class)
                            .putExtra("zhjturl", ApiConfig.signInPageUrl+"?userId="+spUtil.getString(getContext(), ApiConfig.userIdKey, "") + "&domain_Name="+ApiConfig.siteUrl)
                            .putExtra("title","签到"));
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_search://首页点击输入框进入到搜索页面
                // The search screen opens with an empty shopName and checkState 1; the typed text
                // is not passed on.
                startActivity(new Intent(getActivity(), AllSearchActivity.class).putExtra("shopName", "").putExtra("checkState", 1));
                break;
            case R.id.home_help:
                // The help page is ApiConfig.siteUrl plus a fixed path, shown in ZHJTActivity.
                String helpUrl=ApiConfig.siteUrl+"/shopAppService/h5/html/help.html";
                startActivity(new Intent(getActivity(),ZHJTActivity.class).putExtra("zhjturl",helpUrl).putExtra("title","帮助中心"));
                break;
            // "Overall" order sends no find_type and no client_type. It resets currentPage to 1.
            case R.id.zonghe:
                sortType = 1;
                currentPage = 1;
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("section_id", 0);
                map1.put("class_id", classId);
                map1.put("page", 1);
                loadTabShops(map1);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawableRight, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawableRight, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawableRight, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // Sales order asks for page 1 with volume DESC and sets sortType 2, so loadMoreItems
            // repeats the same keys on later pages.
            case R.id.xiaoliang:
                sortType = 2;
                currentPage = 1;
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("section_id", 0);
                map2.put("class_id", classId);
                map2.put("find_type", "volume");
                map2.put("page", currentPage);
                map2.put("sort_order", "DESC");
                loadTabShops(map2);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawableRight, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawableRight, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawableRight, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // A CheckBox toggles its checked state before the click reaches this handler, so
            // isChecked below already shows the new state. Clearing the other boxes first means
            // that coming from another sort, the first tap gives ASC and the second gives DESC.
            case R.id.quane:
                HashMap<String, Object> map = new HashMap<>();
                map.put("section_id", 0);
                map.put("class_id", classId);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawableRight, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawableRight, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                // sortType is set before the branch because loadMoreItems needs both it and the
                // sortOder chosen below.
                sortType = 3;
                // Checked means ascending (sortOder 1, up arrow); unchecked means descending
                // (sortOder 2, down arrow). Both directions restart at page 1.
                if (quane.isChecked()) {
                    currentPage = 1;
                    sortOder = 1;
                    quane.setCompoundDrawables(null, null, drawableUp, null);
                    map.put("find_type", "coupon_info");
                    map.put("page", currentPage);
                    map.put("sort_order", "ASC");
                } else {
                    currentPage = 1;
                    sortOder = 2;
                    quane.setCompoundDrawables(null, null, drawableDown, null);
                    map.put("find_type", "coupon_info");
                    map.put("page", currentPage);
                    map.put("sort_order", "DESC");
                }
                loadTabShops(map);
                break;
            // Price sort works like the coupon box: sortType 4 with sortOder 3 for ascending and 4
            // for descending, on real_price.
            case R.id.jiage:
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("section_id", 0);
                map3.put("class_id", classId);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawableRight, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawableRight, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 4;
                // Each tap flips the box, so price order alternates between ASC and DESC, starting
                // from ASC after another box was chosen.
                if (jiage.isChecked()) {
                    currentPage = 1;
                    sortOder = 3;
                    jiage.setCompoundDrawables(null, null, drawableUp, null);
                    map3.put("find_type", "real_price");
                    map3.put("page", currentPage);
                    map3.put("sort_order", "ASC");
                } else {
                    currentPage = 1;
                    sortOder = 4;
                    jiage.setCompoundDrawables(null, null, drawableDown, null);
                    map3.put("find_type", "real_price");
                    map3.put("page", currentPage);
                    map3.put("sort_order", "DESC");
                }
                loadTabShops(map3);
                break;
            // Rebate sort works the same way: sortType 5 with sortOder 5 for ascending and 6 for
            // descending.
            case R.id.fanli:
                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("section_id", 0);
                map4.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawableRight, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawableRight, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                sortType = 5;
                // As with the other boxes, checked sends ASC and unchecked sends DESC for page 1.
                if (fanli.isChecked()) {
                    currentPage = 1;
                    sortOder = 5;
                    fanli.setCompoundDrawables(null, null, drawableUp, null);
                    map4.put("find_type", "rebate");
                    map4.put("page", currentPage);
                    map4.put("sort_order", "ASC");
                } else {
                    currentPage = 1;
                    sortOder = 6;
                    fanli.setCompoundDrawables(null, null, drawableDown, null);
                    map4.put("find_type", "rebate");
                    map4.put("page", currentPage);
                    map4.put("sort_order", "DESC");
                }
                loadTabShops(map4);
                break;
            case R.id.shaixuan:
                // The drawer is locked closed for swipes in onCreateView; DrawerLayout still lets
                // code open it, so this button is the way in.
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            case R.id.jinrishangxin:
                // An id of 12 can only have been set by displayImg, which needs bankuaiData, so
                // the unguarded read below happens only with data present. The title comes from
                // list position 0, while displayImg matched sections by id.
                if (shangxinId == 12) {
                    Intent intent = new Intent(getActivity(), JinRiShangXinActivity.class);
                    intent.putExtra("shangxinid", shangxinId);
                    // fourimagetitle is taken by position; the next three cases use positions 1, 2
                    // and 3 in the same way.
                    intent.putExtra("fourimagetitle", bankuaiData.getResult_data().get(0).getSection_name_cn());
                    startActivity(intent);
                } else {
                    // The web-page path passes shangxinUrl, which stays null if section 12 never
                    // came with a link.
                    if (bankuaiData != null) {
                        openWebPage(shangxinUrl,bankuaiData.getResult_data().get(0).getSection_name_cn());
                    }
                }
                break;
            case R.id.jinrizhuanxiang:
                if (zhuanxiangId == 13) {
                    Intent intent = new Intent(getActivity(), JinRiShangXinActivity.class);
                    intent.putExtra("shangxinid", zhuanxiangId);
                    intent.putExtra("fourimagetitle", bankuaiData.getResult_data().get(1).getSection_name_cn());
                    startActivity(intent);
                } else {
                    if (bankuaiData != null) {
                        openWebPage(zhuanxiangUrl,bankuaiData.getResult_data().get(1).getSection_name_cn());
                    }
                }
                break;
            case R.id.taoqianggou:
                if (qianggouId == 14) {
                    Intent intent = new Intent(getActivity(), JinRiShangXinActivity.class);
                    intent.putExtra("shangxinid", qianggouId);
                    intent.putExtra("fourimagetitle", bankuaiData.getResult_data().get(2).getSection_name_cn());
                    startActivity(intent);
                } else {
                    if (bankuaiData != null) {
                        openWebPage(qianggouUrl,bankuaiData.getResult_data().get(2).getSection_name_cn());
                    }
                }
                break;
            case R.id.hongbao:
                if (hongbaoId == 15) {
                    Intent intent = new Intent(getActivity(), JinRiShangXinActivity.class);
                    intent.putExtra("shangxinid", hongbaoId);
                    intent.putExtra("fourimagetitle", bankuaiData.getResult_data().get(3).getSection_name_cn());
                    startActivity(intent);
                } else {
                    if (bankuaiData != null) {
                        openWebPage(hongbaoUrl,bankuaiData.getResult_data().get(3).getSection_name_cn());
                    }
                }
                break;
            case R.id.tab_more:
                // The popup is inflated afresh on each tap; both its own tab_more label and its
                // arrow only dismiss it.
                popupView = getActivity().getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupArrow = (ImageView) popupView.findViewById(R.id.popu_bc);
                popupTabMore = (TextView) popupView.findViewById(R.id.tab_more);
                popupTabMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                    }
                });
                tabRecyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
                // Shows tabNames, whose positions match tab indexes because both lists are filled
                // and cleared together.
                tabGridAdapter = new RecyclerviewGridAdapter(getActivity(), tabNames);
                //点击切换tablayout
                tabGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Selecting the tab fires onTabSelected, which resets sorting and loads
                        // page 1 of that category, just as tapping the tab itself would.
                        tabLayout.getTabAt(position).select();
                        popupWindow.dismiss();
                    }
                });

                // The popup grid uses four columns, e.g. nine categories fill three rows of four,
                // four and one.
                tabGridManager = new GridLayoutManager(getActivity(), 4);
                tabRecyclerView.setLayoutManager(tabGridManager);
                tabRecyclerView.setAdapter(tabGridAdapter);
                // The final true makes the popup focusable, so it takes touches and the back key
                // while it is shown.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置popupWindow外部可触摸使其消失
                popupWindow.setFocusable(true);
                // Together with focusability, outside touches dismiss the popup, which then runs
                // PopupDismissListener.
                popupWindow.setOutsideTouchable(true);
                // The dismiss listener sets the window alpha back to fully opaque.
                popupWindow.setOnDismissListener(new PopupDismissListener());
                // Anchored below the title bar at full screen width.
                popupWindow.showAsDropDown(home_ll_title);
                break;
            case R.id.network_error:
                networkRetry();
                break;
            case R.id.list_change:
                try {
                    // Both branches call changeItemStyle, so each tap flips the column count
                    // whatever the box's state; any exception is printed and the tap is ignored.
                    if (listChange.isChecked()) {
                        changeItemStyle();
                    } else {
                        changeItemStyle();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zhiding:
                // Jumps to the first row and expands the collapsed app bar with animation, so the
                // header shows again.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;
            case R.id.yes:
                // sortType 6 makes loadMoreItems copy the filter keys from the field map for later
                // pages.
                sortType = 6;
                Filter();
                break;
            default:
                break;
        }
    }

    //跳转到淘宝
    public void openWebPage(String url, String title) {
        // Passes the URL under "isurl" and the section title under "title".
        startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class).putExtra("isurl", url).putExtra("title", title));
    }

    /**
     * Views inside the current popup, reassigned on each tab_more tap.
     */
    private ImageView popupArrow;
    private TextView popupTabMore;

    /**
     * Rebuilds the field map from the drawer: the trimmed title when non-empty; mall as the empty
     * string, 0 or 1 for the All, second and third radio buttons; and the untrimmed price texts
     * when non-empty. It then posts page 1 and closes the drawer. E.g. title " shoes " and minimum
     * "10" send title "shoes" and min_price "10".
     */
    public void Filter() {
        currentPage = 1;
        // The field is cleared so keys left over from an earlier filter do not reach this request
        // or the later pages that loadMoreItems builds from it.
        map.clear();
        //获得筛选的商品标题
        String shopName = shaixuanEdtext.getText().toString().trim();
        // Blank input gives no title key, so title does not narrow the search.
        if (!shopName.equals("")) {
            map.put("title", shopName);
        }
        //获取天猫商的类型的参数
        if (shaixuanShangjiaAll.isChecked()) {
            // The three checks run in order, so if more than one radio were checked, the last
            // matching one would set mall.
            map.put("mall", "");
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            map.put("mall", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            map.put("mall", 1);

        }
        //获得筛选价格区间参数
        String minPrice = shaixuanBootomPrice.getText().toString();
        String maxPrice = shaixuanTopPrice.getText().toString();

        if (!minPrice.equals("")) {
            map.put("min_price", minPrice);
        }
        if (!maxPrice.equals("")) {
            map.put("max_price", maxPrice);
        }
        // The base keys go in last; they overwrite nothing, since the drawer keys have different
        // names.
        map.put("section_id", 0);
        map.put("class_id", classId);
        map.put("page", currentPage);
        map.put("client_type", "android");
        // The request is sent before the drawer closes; the result arrives later through
        // loadShaixuanShop.
        loadShaixuanShop(map);
        idDrawerLayout.closeDrawers();
    }

    /**
     * 加载过滤筛选的商品
     */
    public void loadShaixuanShop(HashMap<String, Object> hashMap) {
        // Sends the filter map unchanged to the same endpoint as the category list.
        OkHttpUtils.postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {
                        Logger.logWithTag("onError", error.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是筛选的商品", "" + result);
                            shopData = gson.fromJson(result, BanKuaiShop.class);
                            //遍历显示商品信息
                            shopItems = shopData.getResult_data().getItems();
                            // An empty result shows the no-item image and keeps the old adapter
                            // hidden; a non-empty one builds a new adapter and attaches clicks
                            // again.
                            if (shopData.getResult_data().getItems().size() != 0) {
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                orderAdapter = new AllTabAdapter(getActivity(), layoutManager, shopData);//适配器这里面是shopData数据
                                recyclerView.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();
                                setItemClickListener();
                            } else {
                                noshopIcon.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the five shortcut cells from names and icons in a five-column grid. Position 0 posts
     * the String "superback" on EventBus; positions 1 to 4 start their own activities.
     */
    public void initGrid() {
        // Indexes both arrays with the same i, so names and icons must have the same length.
        for (int i = 0; i < names.length; i++) {
            gridItem = new GridData();
            gridItem.setName(names[i]);
            gridItem.setImage(icons[i]);
            item.add(gridItem);
        }

        // Five columns for five entries puts every shortcut on a single row.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 5);
        gridBody.setLayoutManager(gridManager);
        gridBody.setHasFixedSize(true);
        gridAdapter = new GridAdapter(getActivity(), item);
        gridBody.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions match the order of names; a position outside 0 to 4 is ignored.
                switch (position) {
                    case 0:
                        // The cell opens nothing itself; it only posts the String event
                        // "superback".
                        EventBus.getDefault().post("superback");
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), SuperQuanActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), NineActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), SuperHuiXuanActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(getActivity(), ShareZhuanActivity.class);
                        startActivity(intent4);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 广告横向滚动列表
     */
    public void initHintList() {
        List<String> hintList = new ArrayList<>();
        hintList.add("懒人救星，200元以内的口碑素颜");
        hintList.add("懒人救星，200元以内的口碑素颜");
        hintList.add("懒人救星，200元以内的口碑素颜");
        hintList.add("懒人救星，200元以内的口碑素颜");
        hintList.add("懒人救星，200元以内的口碑素颜");
    }

    /**
     * 自定义轮播图适配器
     */
    public class MyPagetAdapter extends LoopPagerAdapter {

        /**
         * When true, the next getRealCount call runs notifyDataSetChanged once and clears the
         * flag.
         */
        private boolean needNotify;

        public void setNeedNotify(boolean needNotify) {
            this.needNotify = needNotify;
        }

        /**
         * The adapter is tied to the pager it is created for.
         */
        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView per page, cropped to fill the full width.
            ImageView view = new ImageView(getActivity());
            // Loads through the application context, so the request is not tied to the fragment's
            // lifecycle; the banner placeholder shows until the bitmap is ready.
            Glide.with(MyApplication.getAppContext()).load(banners.get(position)).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.commom_images_banner).into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public int getRealCount() {
            // The flag is cleared before notifying, so a count query made during that notification
            // does not notify again.
            if (needNotify) {
                needNotify = false;
                notifyDataSetChanged();
            }

            // Reads the field at call time, so after loadBanner swaps in a new list, the count
            // follows the new list.
            return banners.size();
        }
    }


    //网络错误后重新加载
    private void networkRetry() {
        // When connected, it reloads the product list, banners, section pictures and tabs and
        // hides the error image; when offline, it shows a toast and the error image.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            reloadShopList();
            // Tabs and names are cleared together below so that loadBankuaiGroupData can rebuild
            // them in step.
            banners.clear();
            loadBanner();
            getData();
            tabNames.clear();
            tabLayout.removeAllTabs();
            loadBankuaiGroupData();
            // The error image is hidden as soon as the requests are sent, before any of them
            // succeeds.
            networkError.setVisibility(View.GONE);
        } else {
            Toast.makeText(getActivity(), "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the pop-up on every resume, so a code-200 answer shows the dialog again each
        // time the fragment returns.
        Activitylogin();
    }

    /**
     * 请求活动弹窗数据（type为0）
     */
    private void Activitylogin() {
        // Sends the stored user id ("" when none is stored), the current time, type 0 and scene 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", spUtil.getString(getActivity(), ApiConfig.userIdKey, ""));
        map.put("time", MoneyUtils.now());
        map.put("type", 0);
        map.put("scene", 0);
        OkHttpUtils.postString()
                .url(ApiConfig.findWindowUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是登录完请求活动返回的数据", result);
                            JSONObject object = new JSONObject(result);
                            Logger.log(object.getInt("result_code"));
                            // Code 200 shows the dialog with flag 1, and 500 is only logged. A
                            // missing img, link or title makes getString throw JSONException, and
                            // then no dialog appears.
                            if (object.getInt("result_code") == 200) {
                                JSONObject data = object.getJSONObject("result_data");
                                String picUrl = data.getString("img");
                                String skipUrl = data.getString("link");
                                String title = data.getString("title");
                                showActivityDialog(picUrl, skipUrl, title,1);
                            } else if (object.getInt("result_code") == 500) {
                                Logger.log("是我吗");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载活动弹窗
     */
    private void loadHuoDongTanChuang(int type) {
        // Called once from onCreateView with type 1; unlike Activitylogin, the dialog here gets
        // flag 2.
        Logger.log("我来了吗");
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", spUtil.getString(getActivity(), ApiConfig.userIdKey, ""));
        map.put("time", MoneyUtils.now());
        map.put("type", type);
        map.put("scene", 0);
        OkHttpUtils.postString()
                .url(ApiConfig.findWindowUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String result = null;
                        try {
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这请求活动返回的数据", result);
                            JSONObject object = new JSONObject(result);
                            // result_data is read before the code check, so a response without it
                            // ends in the JSONException catch and shows nothing.
                            JSONObject data = object.getJSONObject("result_data");
                            if (object.getInt("result_code") == 200) {
                                String picUrl = data.getString("img");
                                String skipUrl = data.getString("link");
                                String title = data.getString("title");
                                // Flag 2 means the image and close buttons report reportEvent(0,1)
                                // and do not switch fragments.
                                showActivityDialog(picUrl, skipUrl, title,2);
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows a dialog with the remote image. A tap on the image reports a click, then (for flag 1)
     * switches the host MainActivity to fragment 1, opens the link in ZHJTActivity when it is
     * non-empty, and dismisses the dialog. The close button only reports and dismisses. Flag 1
     * reports reportEvent(0,0), and any other flag reports reportEvent(0,1).
     */
    public void showActivityDialog(String picUrl, String skipUrl, String title,int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.activity_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Glide.with(getActivity()).load(picUrl).asBitmap().into((ImageView) holder.getView(R.id.activity_dialog_img));
                        holder.setOnClickListener(R.id.activity_dialog_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //上报弹窗点击
                                if (type==1){
                                    // The cast requires the host to be MainActivity; any other
                                    // host throws ClassCastException here.
                                    activity.reportEvent(0,0);
                                    ((MainActivity) getActivity()).showFragment(1);
                                }else {
                                    activity.reportEvent(0,1);
                                }

                                // An empty or null link only closes the dialog.
                                if (!TextUtils.isEmpty(skipUrl)) {
                                    startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", skipUrl).putExtra("title", title));
                                }
                                dialog.dismiss();
                            }
                        });

                        // Closing reports the same flag-based pair as the image tap, with no
                        // navigation.
                        holder.setOnClickListener(R.id.activity_dialog_dismiss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //上报弹窗关闭
                                if (type==1){
                                    activity.reportEvent(0,0);
                                }else {
                                    activity.reportEvent(0,1);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .a(270)//设置dialog宽度
                .setOutCancel(false)//点击空白背景是否可取消
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(activity.getSupportFragmentManager());
    }

    //判断APK是否需要升级
    public void updataApk() {
        // Sends the app's version name; if looking it up throws, the map stays empty and the body
        // is {}.
        HashMap<String, Object> map = new HashMap<>();
        try {
            // getVersionName can throw, hence the local try around this one put.
            map.put("app_version", AppInfoUtils.getVersionName(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url(ApiConfig.compareVersionUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这是判断APP是否升级回的数据", result);
                            JSONObject object = new JSONObject(result);
                            // Only result_code 500 opens the update dialog; every other code is
                            // ignored.
                            if (object.getInt("result_code") == 500) {
                                JSONObject resultData = object.getJSONObject("result_data");
                                updateInfo1 = resultData.getString("updateinfo_1");
                                updateInfo2 = resultData.getString("updateinfo_2");
                                updateInfo3 = resultData.getString("updateinfo_3");
                                updateInfo4 = resultData.getString("updateinfo_4");
                                updateInfo5 = resultData.getString("updateinfo_5");
                                downloadUrl = resultData.getString("downloadurl");
                                // All five lines and the download URL must be present, since
                                // getString throws JSONException on a missing key and the dialog
                                // is then skipped.
                                showUpdateDialog();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //显示更新的dialog
    private void showUpdateDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.activity_updataapk_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The five update lines are appended to this container as new TextViews,
                        // in order 1 to 5.
                        LinearLayout content = (LinearLayout) holder.getView(R.id.updata_apk_content);
                        TextView tv1 = new TextView(getActivity());
                        // One LayoutParams object is shared by all five TextViews, so they all get
                        // the same wrap-content size and margins.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The left and top margins are 10 dp and 15 dp, converted to pixels for
                        // the current screen density.
                        param.setMargins(ScreenUtils.dp2px(getActivity(), 10.0F), ScreenUtils.dp2px(getActivity(), 15.0F), 0, 0);
                        tv1.setText(updateInfo1);
                        tv1.setLayoutParams(param);

                        TextView tv2 = new TextView(getActivity());
                        tv2.setText(updateInfo2);
                        tv2.setLayoutParams(param);

                        TextView tv3 = new TextView(getActivity());
                        tv3.setText(updateInfo3);
                        tv3.setLayoutParams(param);

                        TextView tv4 = new TextView(getActivity());
                        tv4.setText(updateInfo4);
                        tv4.setLayoutParams(param);

                        TextView tv5 = new TextView(getActivity());
                        tv5.setText(updateInfo5);
                        tv5.setLayoutParams(param);

                        // The views are added in order, so the update lines read from 1 to 5.
                        content.addView(tv1);
                        content.addView(tv2);
                        content.addView(tv3);
                        content.addView(tv4);
                        content.addView(tv5);
                        holder.setOnClickListener(R.id.updata_apk_go, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The go button opens downloadUrl through ViewUtils.openUrl; the
                                // dialog stays open, and with setOutCancel(false) a tap outside
                                // does not close it.
                                ViewUtils.openUrl(getActivity(), downloadUrl);
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)//点击空白背景是否可取消
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        // The fragment instance may outlive its view, so the bound fields must not be used after
        // this.
        super.onDestroyView();
        // Sets every ButterKnife-bound field to null; this is why loadPinkQiangGouData's callback
        // returns when jineibiqiangLl is null.
        unbinder.unbind();
        // Removes any pending run of runnable so it cannot reload the timed row after the view is
        // gone.
        handler.removeCallbacks(runnable);
    }

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();
    //定时刷新必抢商品
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reloads the timed row, then schedules itself again.
            loadPinkQiangGouData();
            // 60000 * 2 = 120000 ms, so once started it repeats every two minutes until
            // removeCallbacks in onDestroyView.
            handler.postDelayed(this, 60000 * 2);
        }
    };

    /**
     * Runs when the "more" popup closes, whether through its own buttons, an outside touch or the
     * back key.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            // An alpha of 1f draws the activity window fully opaque again.
            layoutParams.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }
}
