/*
 * Every request goes through post(), which sends the parameter map as a JSON body, and every reply
 * is re-decoded and parsed with Gson. The class-tab reply drives the goods list. The first added
 * tab fires the tab listener, which records classId, clears the query map and calls sortBy, and
 * sortBy calls loadGoods(1). loadGoods copies the shared query map when it sends and drops replies
 * whose class is no longer selected. The page field remembers the last page requested, so
 * load-more can ask for the next one. Taps on goods and flash-sale items go through checkLogin
 * first.
 */
package com.cy18.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.R;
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
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.NetworkUtils;
import com.cy18.view.EasyCountDownTextureView;
import com.cy18.view.GridDivider;
import com.cy18.view.LoadMoreRecyclerView;
import com.cy18.view.SwipyAppBarScrollListener;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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
 * 超级返 (section 1) as a screen of its own, the Activity twin of SuperBackFragment with a back
 * button (views bound by the existing SuperBackAcitivity_ViewBinding): banner and middle advert
 * (advertAllUrl), class tabs (sectionClassUrl), the goods of the chosen class (classItemUrl, with
 * the sort buttons and the filter drawer, a page more at the end of the list) and the flash-sale
 * row with its countdown (robTodayUrl). Pulling down reloads everything. One query map holds the
 * current sort and filter, so every page of the list repeats them.
 */
public class SuperBackAcitivity extends BaseActivity {

    /**
     * This id is sent as a number for banners and goods but as a string for class tabs and the
     * flash sale, so those JSON bodies differ accordingly.
     */
    private static final int SECTION_ID = 1;

    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.super_hengxiang_body)
    LoadMoreRecyclerView superHengxiangBody;
    @BindView(R.id.super_tabLayout)
    TabLayout superTabLayout;
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    @BindView(R.id.super_tab_more)
    TextView super_tab_more;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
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
    @BindView(R.id.super_title)
    RelativeLayout superTitle;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.network_error)
    ImageView networkError;
    @BindView(R.id.superback_img_superquan)
    ImageView superbackImgSuperquan;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.super_back_time_chang)
    TextView superBackTimeChang;
    @BindView(R.id.setting_countdown_text)
    EasyCountDownTextureView settingCountdownText;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.superback_back)
    ImageView superbackBack;
    @BindView(R.id.rel)
    LinearLayout rel;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.list_change_bc)
    LinearLayout listChangeBc;
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;

    private SuperBackShopAdapter shopAdapter;
    /**
     * The span count, 1 or 2, is toggled by list_change; the scroll listener also reads this for
     * the visible position.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * This holds the last class-tab reply. Tab positions index its result_data, so the tabs and
     * this object must be rebuilt together, as the class reply does.
     */
    private BanKuaiGroup classGroup;
    /**
     * The reply is kept so a banner tap can look up that page's link by index.
     */
    private BanKuaiLunBo bannerData;
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * These are the titles in tab order; they feed the all-classes popup grid, whose positions map
     * straight to tab indexes.
     */
    private List<String> tabTitles = new ArrayList<>();
    private PopupWindow tabMorePopup;
    private int classId;
    /**
     * This is the last page requested for the current class, not the last one received. loadGoods
     * sets it before sending, and the failure paths step it back.
     */
    private int page = 1;
    /**
     * Sort (find_type, sort_order) and filter (key_word, selled_type, min_price, max_price) of the
     * goods list; a new tab clears it.
     */
    private HashMap<String, Object> queryParams = new HashMap<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superback);
        // Views must be bound before initRecyclerView and the listeners below touch them.
        ButterKnife.bind(this);
        initRecyclerView();
        // The listener must exist before the tabs arrive: adding the first tab selects it, which
        // loads its goods.
        initTabLayout();
        superHengxiangBody.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 筛选抽屉只由筛选按钮打开
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAll();
                // The spinner stops at once rather than when the requests of loadAll come back.
                smartLayout.finishRefresh();
            }
        });
        loadAll();
    }

    /**
     * 轮播、分类和超级返场；分类回来后选中第一个分类加载商品
     */
    private void loadAll() {
        loadBanner();
        // Removing all tabs means the first tab re-added by the class reply is selected again. A
        // refresh therefore also clears the sort and filter and reloads goods page 1.
        superTabLayout.removeAllTabs();
        tabTitles.clear();
        loadClassTabs();
        loadFlashSale();
    }

    private void initRecyclerView() {
        // 一列为列表，两列为大图
        gridLayoutManager = new GridLayoutManager(this, 1);
        shopAdapter = new SuperBackShopAdapter(this);
        recyclerView.addItemDecoration(new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This asks for the page after the last one requested. loadGoods ends the
                // adapter's loading state with loadMoreComplete, loadMoreEnd or loadMoreFail.
                loadGoods(page + 1);
            }
        }, recyclerView);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which page 1 replaces and later
                // pages extend.
                openGoods(shopAdapter.getData().get(position));
            }
        });
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appbar, smartLayout, recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 拖动时显示位置/总数，停下后显示置顶按钮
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
                // The position shown is one-based and the total is the loaded count: last visible
                // index 9 with 20 loaded items shows 10 and 20.
                gundongzhi.setText(gridLayoutManager.findLastVisibleItemPosition() + 1 + "");
                homeTextZongliang.setText(shopAdapter.getData().size() + "");
            }
        });
    }

    private void initTabLayout() {
        superTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are in the order of classGroup's result_data. A new class starts unsorted
                // and unfiltered.
                classId = classGroup.getResult_data().get(tab.getPosition()).getId();
                queryParams.clear();
                // Passing 综合 with no order clears any sort and calls loadGoods(1), so the new
                // class's goods are fetched from here.
                sortBy(zonghe, null);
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
     * Page 1 replaces the list (an empty one shows the no-goods icon), later pages append; an
     * empty page ends loading more.
     */
    private void loadGoods(final int page) {
        // The field is advanced when the request is sent. A callback steps it back by one only if
        // no later call has replaced it since.
        this.page = page;
        // This snapshot lets both callbacks drop a reply for a class that is no longer selected,
        // so a slow reply cannot overwrite the new tab's list.
        final int requestClassId = classId;
        // The map is copied, so changes to sort or filter while this request is pending do not
        // alter what was sent. The fixed keys are then put over any keys of the same name.
        HashMap<String, Object> params = new HashMap<>(queryParams);
        params.put("section_id", SECTION_ID);
        params.put("class_id", classId);
        params.put("page", page);
        post(ApiConfig.classItemUrl, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
                if (requestClassId != classId) {
                    return;
                }
                // Example: page 3 fails while page is still 3, so page becomes 2 and the next
                // load-more asks for 3 again. If a sort tap has since set page to 1, page is left
                // at 1.
                if (SuperBackAcitivity.this.page == page) {
                    SuperBackAcitivity.this.page = page - 1;
                }
                shopAdapter.loadMoreFail();
                // Only a failed first page shows the retry image; a failed later page keeps the
                // loaded goods and only marks the footer as failed.
                if (page == 1) {
                    networkError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (requestClassId != classId) {
                    return;
                }
                try {
                    // The body is turned back into its bytes as ISO-8859-1 and read again as
                    // UTF-8, which undoes a Latin-1 decoding of a UTF-8 body. Every parse in this
                    // class uses the same step.
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    // A reply without a result_data object stops load-more and leaves the list and
                    // the no-goods icon as they are.
                    if (new JSONObject(result).optJSONObject("result_data") == null) {
                        shopAdapter.loadMoreEnd();
                        return;
                    }
                    List<BanKuaiShop.ResultDataBean.ItemsBean> items = gson.fromJson(result, BanKuaiShop.class).getResult_data().getItems();
                    if (page == 1) {
                        shopAdapter.setNewData(items);
                        noshopIcon.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        shopAdapter.addData(items);
                    }
                    // Any empty page, first or later, ends load-more. Any non-empty page, however
                    // short, lets the list ask for the next one.
                    if (items.isEmpty()) {
                        shopAdapter.loadMoreEnd();
                    } else {
                        shopAdapter.loadMoreComplete();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is treated like a failed request for that
                    // page, except that the retry image is not shown.
                    if (SuperBackAcitivity.this.page == page) {
                        SuperBackAcitivity.this.page = page - 1;
                    }
                    shopAdapter.loadMoreFail();
                }
            }
        });
    }

    private void loadClassTabs() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", String.valueOf(SECTION_ID));
        post(ApiConfig.sectionClassUrl, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
                // A failed class list shows the retry image; tapping it runs loadAll again once
                // the network is connected.
                networkError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    classGroup = gson.fromJson(new String(response.getBytes("ISO-8859-1"), "utf-8"), BanKuaiGroup.class);
                    // Each class becomes one tab, in reply order. The first addTab into the empty
                    // layout selects that tab and so loads its goods; the later calls only add
                    // tabs.
                    for (int i = 0; i < classGroup.getResult_data().size(); i++) {
                        String name = classGroup.getResult_data().get(i).getClass_cn();
                        tabTitles.add(name);
                        superTabLayout.addTab(superTabLayout.newTab().setText(name));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Banner pages and the middle advert (opens 超级券); either is hidden when the reply has none.
     */
    private void loadBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", SECTION_ID);
        post(ApiConfig.advertAllUrl, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    bannerData = gson.fromJson(new String(response.getBytes("ISO-8859-1"), "utf-8"), BanKuaiLunBo.class);
                    bannerUrls.clear();
                    // A reply without banners leaves bannerUrls empty, which hides the pager
                    // below.
                    List<BanKuaiLunBo.ResultDataBean.AdvertBannerBean> banners = bannerData.getResult_data().getAdvert_banner();
                    if (banners != null) {
                        for (BanKuaiLunBo.ResultDataBean.AdvertBannerBean banner : banners) {
                            bannerUrls.add(banner.getImg_url());
                        }
                    }
                    superViewPager.setVisibility(bannerUrls.isEmpty() ? View.GONE : View.VISIBLE);
                    // A new adapter is set on every reply so the pager reads the refilled
                    // bannerUrls.
                    superViewPager.setAdapter(new BannerAdapter(superViewPager));
                    superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The link is looked up in the stored reply by the same index that was
                            // used to fill bannerUrls.
                            BanKuaiLunBo.ResultDataBean.AdvertBannerBean banner = bannerData.getResult_data().getAdvert_banner().get(position);
                            openAdvert(banner.getLink_type_id(), banner.getLink_url(), banner.getAdv_name());
                        }
                    });

                    List<BanKuaiLunBo.ResultDataBean.AdvertMiddleBean> middle = bannerData.getResult_data().getAdvert_middle();
                    if (middle != null && !middle.isEmpty()) {
                        superbackImgSuperquan.setVisibility(View.VISIBLE);
                        // Only the first middle advert is shown. Tapping it opens
                        // SuperQuanActivity whatever its link fields hold.
                        Glide.with(SuperBackAcitivity.this).load(middle.get(0).getImg_url())
                                .placeholder(R.mipmap.commom_images_banner_shangpin)
                                .into(superbackImgSuperquan);
                    } else {
                        superbackImgSuperquan.setVisibility(View.GONE);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 超级返场：横向商品和距本场结束的倒计时；没有商品时隐藏
     */
    private void loadFlashSale() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", String.valueOf(SECTION_ID));
        post(ApiConfig.robTodayUrl, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    final BiQiangShop flashSale = gson.fromJson(new String(response.getBytes("ISO-8859-1"), "utf-8"), BiQiangShop.class);
                    if (flashSale.getResult_item() == null || flashSale.getResult_item().isEmpty()) {
                        superHengxiangBody.setVisibility(View.GONE);
                        return;
                    }
                    superHengxiangBody.setVisibility(View.VISIBLE);
                    String serverTime = flashSale.getResult_time();
                    // 天、时、分、秒
                    long[] timeDiff = MoneyUtils.timeDifference(MoneyUtils.now(), serverTime);
                    settingCountdownText.setTimeHour((int) timeDiff[1]);
                    settingCountdownText.setTimeMinute((int) timeDiff[2]);
                    settingCountdownText.setTimeSecond((int) timeDiff[3]);
                    // Characters 11 and 12 are taken as the hour, which fits a yyyy-MM-dd HH:mm:ss
                    // string; an hour of 10 shows as 10点场.
                    superBackTimeChang.setText(serverTime.substring(11, 13) + "点场");
                    HengXiangAdapter adapter = new HengXiangAdapter(SuperBackAcitivity.this, flashSale);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (checkLogin()) {
                                // flashSale is final, so a tap reads the item list from the same
                                // reply that built this adapter.
                                openTaobaoPage(flashSale.getResult_item().get(position).getCoupon_click_url(), 0);
                            }
                        }
                    });
                    superHengxiangBody.setAdapter(adapter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void post(String url, HashMap<String, Object> params, StringCallback callback) {
        // Gson writes Integer values as JSON numbers and String values as quoted strings, so each
        // caller's choice of type reaches the server unchanged.
        OkHttpUtils.postString().url(url).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
    }

    /**
     * True when the user is logged in and has authorised Taobao; otherwise starts the missing step.
     */
    private boolean checkLogin() {
        // Authorisation is checked first and sends the user to LoginActivity. The logged-in state
        // is checked only after that passes, and if it fails LoginUtils.login is started instead.
        if (LoginUtils.needsAuthorization(this)) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        if (!LoginUtils.isLoggedIn(this)) {
            LoginUtils.login(this);
            return false;
        }
        return true;
    }

    /**
     * Goods with an end time are opened through their click link, the others through their coupon
     * link (quan_link + pid), both by BaseActivity.convertLink.
     */
    private void openGoods(BanKuaiShop.ResultDataBean.ItemsBean item) {
        if (!checkLogin()) {
            return;
        }
        // TextUtils.isEmpty treats null like an empty string, so an item without an end time takes
        // the coupon-link branch.
        if (!TextUtils.isEmpty(item.getItem_end_time())) {
            convertLink(item.getNum_iid(), item.getTitle(), 0, "tianjia", item.getClick_url());
        } else {
            // The pid is appended straight after quan_link with no separator.
            convertLink(item.getNum_iid(), item.getTitle(), 0, item.getQuan_link() + ApiConfig.alimamaPid, "");
        }
    }

    /**
     * link_type_id 1: a web link (Taobao links open in Taobao); 3: a Taobao link or item id, after
     * login. Type 2 (a section id) has no target on this screen.
     */
    private void openAdvert(int linkType, String url, String title) {
        if (linkType == 1) {
            // Only links containing these two Taobao host names open through openTaobaoPage, and
            // with no login check. Any other type-1 link opens in ZHJTActivity with the advert
            // name as its title.
            if (url.contains("uland.taobao") || url.contains("s.click.taobao")) {
                openTaobaoPage(url, 0);
            } else {
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", url).putExtra("title", title));
            }
        } else if (linkType == 3 && checkLogin()) {
            if (url.contains("http")) {
                openTaobaoPage(url, 0);
            } else if (!TextUtils.isEmpty(url)) {
                showTaobaoDetail(url);
            }
        }
    }

    @OnClick({R.id.list_change, R.id.shaixuan, R.id.super_tab_more, R.id.zhiding, R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.cancel, R.id.yes, R.id.network_error, R.id.superback_img_superquan, R.id.superback_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.superback_back:
                finish();
                break;
            case R.id.list_change:
                // 列表和大图切换
                gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount() == 1 ? 2 : 1);
                shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
                break;
            case R.id.shaixuan:
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            case R.id.yes:
                applyFilter();
                break;
            case R.id.zhiding:
                recyclerView.scrollToPosition(0);
                // The app bar is expanded as well, so the banner and tabs come back into view
                // along with the first item.
                appbar.setExpanded(true, true);
                break;
            case R.id.zonghe:
                sortBy(zonghe, null);
                break;
            case R.id.xiaoliang:
                sortBy(xiaoliang, "volume");
                break;
            case R.id.quane:
                sortBy(quane, "coupon_info");
                break;
            case R.id.jiage:
                sortBy(jiage, "zk_final_price");
                break;
            case R.id.fanli:
                sortBy(fanli, "rebate");
                break;
            case R.id.super_tab_more:
                showTabMore();
                break;
            case R.id.network_error:
                // Everything is reloaded only when a connection exists; otherwise the retry image
                // stays and a toast asks for a network.
                if (NetworkUtils.isNetworkConnected(this)) {
                    networkError.setVisibility(View.GONE);
                    loadAll();
                } else {
                    Toast.makeText(this, "请联网", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.superback_img_superquan:
                startActivity(new Intent(this, SuperQuanActivity.class));
                break;
        }
    }

    /**
     * Highlights the clicked sort button and reloads page 1 in its order: 综合 sends no order,
     * 销量 always descends, the other three ascend when checked (up arrow) and descend when a
     * second tap unchecks them (down arrow).
     */
    private void sortBy(CheckBox clicked, String findType) {
        for (CheckBox box : new CheckBox[]{zonghe, xiaoliang, quane, jiage, fanli}) {
            box.setTextColor(getResources().getColor(box == clicked ? R.color.zhudiaocolor : R.color.black));
            // The clicked box keeps the state its tap gave it, and every other box is unchecked,
            // so only one sort is highlighted.
            if (box != clicked) {
                box.setChecked(false);
            }
            if (box == quane || box == jiage || box == fanli) {
                // Unclicked boxes get the neutral arrow, so switching to another sort resets the
                // previous button's direction. When called from a tab change, zonghe keeps its own
                // check state.
                int arrow = box != clicked ? R.mipmap.shouye_shaixuan_n : box.isChecked() ? R.mipmap.shouye_shaixuan_up : R.mipmap.shouye_shaixuan_down;
                Drawable drawable = getResources().getDrawable(arrow);
                // setCompoundDrawables draws nothing unless the drawable's bounds are set first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                box.setCompoundDrawables(null, null, drawable, null);
            }
        }
        // Both keys are removed first so that 综合, passed as null, sends no order at all. The
        // filter keys are left untouched, so a new sort keeps the current filter.
        queryParams.remove("find_type");
        queryParams.remove("sort_order");
        // Example: one tap on 价格 leaves find_type=zk_final_price and sort_order=ASC in the map,
        // together with any filter keys, and then page 1 is requested.
        if (findType != null) {
            queryParams.put("find_type", findType);
            queryParams.put("sort_order", clicked != xiaoliang && clicked.isChecked() ? "ASC" : "DESC");
        }
        loadGoods(1);
    }

    /**
     * 筛选：关键字、商家（淘宝 0 / 天猫 1）、价格区间，空的不传；保留当前排序
     */
    private void applyFilter() {
        // The old filter keys are removed before the form is read, so a field the user has cleared
        // stops being sent.
        queryParams.remove("key_word");
        queryParams.remove("selled_type");
        queryParams.remove("min_price");
        queryParams.remove("max_price");
        String keyWord = shaixuanEdtext.getText().toString().trim();
        if (!keyWord.equals("")) {
            queryParams.put("key_word", keyWord);
        }
        // If 全部 or no button is checked, no selled_type is sent.
        if (shaixuanShangjiaTaobao.isChecked()) {
            queryParams.put("selled_type", 0);
        } else if (shaixuanShangjiaTianmao.isChecked()) {
            queryParams.put("selled_type", 1);
        }
        String minPrice = shaixuanBootomPrice.getText().toString().trim();
        String maxPrice = shaixuanTopPrice.getText().toString().trim();
        // Prices are sent as trimmed text and are not parsed here. For example, 10 as the minimum
        // and a blank maximum sends only min_price "10".
        if (!minPrice.equals("")) {
            queryParams.put("min_price", minPrice);
        }
        if (!maxPrice.equals("")) {
            queryParams.put("max_price", maxPrice);
        }
        loadGoods(1);
        // The drawer closes without waiting for the goods reply.
        idDrawerLayout.closeDrawers();
    }

    /**
     * 全部分类弹窗：点一个分类选中对应的 tab
     */
    private void showTabMore() {
        View popupView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabMorePopup.dismiss();
            }
        };
        // Taps on tab_more and popu_bc both dismiss the popup.
        popupView.findViewById(R.id.tab_more).setOnClickListener(dismiss);
        popupView.findViewById(R.id.popu_bc).setOnClickListener(dismiss);
        RecyclerviewGridAdapter gridAdapter = new RecyclerviewGridAdapter(this, tabTitles);
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid position equals the tab index because tabTitles is filled in tab order.
                // Choosing a class other than the current one fires the tab listener; choosing the
                // current one leaves the list as it is, because reselection does nothing.
                superTabLayout.getTabAt(position).select();
                tabMorePopup.dismiss();
            }
        });
        RecyclerView gridRecycler = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
        gridRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        gridRecycler.setAdapter(gridAdapter);
        // A new focusable popup is built on each open; touching outside it dismisses it, and it
        // drops down below superTitle.
        tabMorePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tabMorePopup.setOutsideTouchable(true);
        tabMorePopup.showAsDropDown(superTitle);
    }

    /**
     * 轮播图：每页一张 bannerUrls 里的图片
     */
    class BannerAdapter extends LoopPagerAdapter {

        BannerAdapter(RollPagerView rollPagerView) {
            super(rollPagerView);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView is made for each page, cropped to fill its width, and its image is
            // loaded by Glide from bannerUrls.
            ImageView view = new ImageView(SuperBackAcitivity.this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(SuperBackAcitivity.this).load(bannerUrls.get(position)).placeholder(R.mipmap.commom_images_banner).into(view);
            return view;
        }

        @Override
        public int getRealCount() {
            // This is the number of distinct pages in the loop. It is 0 when the reply had no
            // banners, and in that case the pager is hidden.
            return bannerUrls.size();
        }
    }
}
