/*
 * Shows one product section as a screen with a banner carousel, a row of category tabs, sort
 * checkboxes, a right-hand filter drawer and a paged product list, all loaded by JSON POST
 * requests whose responses are re-decoded as UTF-8 and checked for result_code 200. onCreate
 * starts the banner, tab and share-eligibility requests, and adding the first tab selects it. Tab
 * selection, sort taps, the drawer's confirm button and pull-to-refresh all end in
 * loadSortedProducts, which replaces the list with one page, while the adapter's load-more hook
 * calls loadMore to append the next page with the same sort and filters. The triggers write
 * pageNo, classId, sortType/sortOrder and the filterParams map, and each request is built from
 * them. After every list replacement bindItemListeners reattaches taps that open item details or,
 * when shareStatus is 200, a share dialog that can fetch share text, copy it and pass the item
 * picture on to the share methods.
 */
package com.cy18.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import com.cy18.adapter.HomeAdapter;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.JinRiShangXinBean;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all screen state in fields shared by the network callbacks and click handlers; the view
 * fields are filled by ButterKnife.bind in onCreate, so none of them may be touched before that
 * call.
 */
public class JinRiShangXinActivity extends BaseActivity {


    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.super_text_title)
    TextView superTextTitle;
    @BindView(R.id.superquan_back)
    ImageView superquanBack;
    @BindView(R.id.super_tab_more)
    TextView superTabMore;
    @BindView(R.id.nine_title)
    RelativeLayout nineTitle;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.fanli)
    CheckBox fanli;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.shang_xin_tab_ll)
    LinearLayout shangXinTabLl;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;

    /**
     * Grid manager for the product list; its span count is 1 or 2, swapped by toggleSpanCount, and
     * onScrolled reads the last visible position from it.
     */
    private GridLayoutManager layoutManager;
    private HomeAdapter homeAdapter;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    @BindView(R.id.network_error)
    ImageView networkError;
    /**
     * Tab titles in the same order as the TabLayout tabs, so index i in the more-tabs popup
     * selects tab i; loadTabs appends to it, so reloadOnNetwork clears it first.
     */
    private List<String> tabNames = new ArrayList<>();
    private MyPagetAdapter bannerAdapter;

    /**
     * One-based page number of the product list: every sort tap, applyFilters and tab selection
     * set it back to 1, and loadMore increments it before each request and takes it back when that
     * request fails, so after page 1 and two successful load-more calls it is 3.
     */
    private int pageNo = 1;

    /**
     * Views of the more-tabs popup; they are rebuilt from a fresh inflation on every tap of
     * super_tab_more.
     */
    private View popupView;
    private ImageView popupBackIcon;
    private TextView tabMoreText;
    private PopupWindow popupWindow;

    private RecyclerView popupRecyclerView;
    private RecyclerviewGridAdapter popupGridAdapter;
    private GridLayoutManager popupLayoutManager;


    /**
     * Banner image URLs in the same order as bannerData's advert_banner list, which lets one
     * banner position index both; MyPagetAdapter pages over this list.
     */
    private List<String> bannerUrls = new ArrayList<>();

    /**
     * Section whose banners, tabs and products are requested; it comes from the shangxinid extra
     * and is 0 when the extra is missing.
     */
    private int sectionId;
    /**
     * Neutral arrow drawn on the coupon, price and rebate boxes when a tab change clears them; its
     * bounds are set once in initTabs.
     */
    private Drawable arrowDrawable;
    /**
     * Last parsed category response; onTabSelected maps the selected tab position to a class id
     * through its result_data list.
     */
    private BanKuaiGroup groupData;
    /**
     * Last parsed product page, from either loadSortedProducts or loadMore, so it holds one page
     * rather than the whole list; it is non-null only after a successful response, which
     * toggleSpanCount and bindItemListeners check.
     */
    private BanKuaiShop shopData;
    /**
     * Last parsed banner response, read again by the banner click listener to find each banner's
     * link type and URL.
     */
    private JinRiShangXinBean bannerData;

    private Gson gson9 = new Gson();

    /**
     * Category id sent as class_id with every product request; it is 0 until a tab is selected.
     */
    private int classId = 0;
    /**
     * Share text from requestTaoKouling with every <br> turned into a line break; the copy button
     * puts this field on the clipboard.
     */
    private String taoKouling;
    private ClipboardManager clipboardManager3;
    private String itemId;
    /**
     * Bitmap copy of the share dialog's picture, taken when the copy button is tapped and later
     * handed to the share methods by showShareDialog.
     */
    private Bitmap shareBitmap2;
    private ImageView taoKoulingImage;
    /**
     * Picture URL of the item being shared, set before requestTaoKouling so that
     * showTaoKoulingDialog can show it.
     */
    private String picUrl;
    /**
     * 200 when the media-info request reported sharing as enabled, 500 when it did not, and 0
     * before any answer; only 200 lets the item child click open the share dialog.
     */
    private int shareStatus;
    /**
     * Chooses what the copy button in showTaoKoulingDialog does; the share-text button sets it to
     * 1, which copies the text and opens the share-target dialog.
     */
    private int shareType;
    private String userId;
    /**
     * Link passed to the item detail screen or convertLink; it is cleared on each tap and then set
     * from the tapped item's own non-empty link.
     */
    private String clickUrl;

    /**
     * Filter and sort parameters last built by applyFilters; the sort taps and loadMore copy
     * key_word, selled_type, min_price and max_price out of it, and keys it never set read as
     * null.
     */
    private HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Which sort box was last tapped: 1 zonghe, 2 xiaoliang, 3 quane, 4 jiage, 5 fanli;
     * applyFilters and loadMore use it to repeat that sort.
     */
    private int sortType;
    /**
     * Direction for the sort in sortType: 1 and 2 are coupon ascending and descending, 3 and 4
     * price, 5 and 6 rebate, so sortType 4 with sortOrder 3 means real_price ASC.
     */
    private int sortOrder;


    private String fourImageTitle;

    /**
     * Seller filter in the drawer: the all button leaves selled_type out, and the other two map to
     * 0 and 1 in applyFilters.
     */
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    /**
     * Drawer keyword; it is trimmed and sent as key_word only when not empty.
     */
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    /**
     * Price bounds typed in the drawer; the bottom box becomes min_price and the top box
     * max_price, both as untrimmed text.
     */
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.zonghe)
    CheckBox zonghe;

    /**
     * Binds the views, reads the section id and title from the intent, then sets up the list and
     * starts the first requests; initRecyclerView runs first so homeAdapter exists before any
     * response or load-more callback uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangxin_layout);
        ButterKnife.bind(this);

        sectionId = getIntent().getIntExtra("shangxinid", 0);
        // A missing fourimagetitle extra gives null here, which the title view shows as empty
        // text.
        fourImageTitle = getIntent().getStringExtra("fourimagetitle");

        //初始化标题
        superTextTitle.setText(fourImageTitle);

        Logger.logWithTag("是我想要的ID吗", sectionId);


        // No product request is made here directly: the first page arrives when loadTabs adds the
        // first tab, which selects it and fires the listener that initTabs registers.
        initRecyclerView();
        loadBanners();
        loadTabs();
        loadUserMediaInfo();
        initTabs();
        initRefresh();

    }

    /**
     * Asks the server whether this user's sharing is active and stores the answer in shareStatus;
     * an error or any other result code leaves shareStatus unchanged, so sharing stays blocked
     * until a 200 arrives.
     */
    private void loadUserMediaInfo() {
        HashMap<Object, Object> params = new HashMap<>();

        // An empty user id is sent when none is stored.
        params.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString()
                .url(ApiConfig.findUserMediaIdUrl)
                .content(gson9.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String decodedResponse = null;
                        try {
                            // Turns the body back into bytes one-to-one through ISO-8859-1 and
                            // decodes those bytes as UTF-8, so a UTF-8 body that was read as
                            // Latin-1 yields its proper characters; every request handler in this
                            // class does the same before parsing.
                            decodedResponse = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("获取用户媒体位信息返回的数据", decodedResponse);

                            JSONObject jsonObject = new JSONObject(decodedResponse);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                //分享状态生效
                                shareStatus = 200;

                            } else if (resultCode == 500) {
                                //不生效
                                shareStatus = 500;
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
     * Attaches the adapter's tap handlers after each list replacement. The whole-item handler is
     * only set when shopData has items, so an empty result keeps whatever handler was set before;
     * the child-view handler that opens sharing is always replaced.
     */
    public void bindItemListeners() {
        if (shopData != null && shopData.getResult_data().getItems().size() != 0) {
            homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // needsAuthorization is checked before isLoggedIn: such a user gets a toast
                    // and the login screen, a user neither flagged nor logged in goes through
                    // LoginUtils.login, and only a logged-in user reaches the item.
                    if (LoginUtils.needsAuthorization(JinRiShangXinActivity.this)) {
                        Toast.makeText(JinRiShangXinActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(JinRiShangXinActivity.this, LoginActivity.class));

                    } else if (LoginUtils.isLoggedIn(JinRiShangXinActivity.this)) {
                        // itemId and userId are fields, so the last tapped item's id stays there
                        // for convertLink and later sharing.
                        itemId = homeAdapter.getData().get(position).getNum_iid();
                        userId = SpUtils.getString(JinRiShangXinActivity.this, ApiConfig.userIdKey, "");

                        // A non-empty item_end_time routes the tap to convertLink with the plain
                        // click URL; an empty one opens the detail screen instead.
                        clickUrl = "";
                        if (!homeAdapter.getData().get(position).getItem_end_time().equals("")) {
                            if (!homeAdapter.getData().get(position).getClick_url().equals("")) {
                                clickUrl = homeAdapter.getData().get(position).getClick_url();
                            }
                            convertLink(itemId, homeAdapter.getData().get(position).getTitle(), 0, "tianjia", clickUrl);
                        } else {
                            // The coupon click URL is preferred, and the plain click URL is the
                            // fallback.
                            if (!homeAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                                clickUrl = homeAdapter.getData().get(position).getCoupon_click_url();
                            } else if (!homeAdapter.getData().get(position).getClick_url().equals("")) {
                                clickUrl = homeAdapter.getData().get(position).getClick_url();
                            }

                            // quan_link is the item's coupon link with ApiConfig's pid value
                            // appended as text.
                            String quan_link = homeAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                            // Passes the item's fields to the detail screen under these keys; the
                            // volume is turned into a string, while the other values go as the
                            // bean returns them.
                            startActivity(new Intent(JinRiShangXinActivity.this, ShopContentLayoutActivity.class)
                                    .putExtra("numiid", homeAdapter.getData().get(position).getNum_iid())
                                    .putExtra("section_id", homeAdapter.getData().get(position).getSection_id())
                                    .putExtra("commission_rate", homeAdapter.getData().get(position).getCommission_rate())
                                    .putExtra("usertype", homeAdapter.getData().get(position).getUser_type())
                                    .putExtra("shoptitle", homeAdapter.getData().get(position).getTitle())
                                    .putExtra("yuanjia", homeAdapter.getData().get(position).getZk_final_price())
                                    .putExtra("quanhou", homeAdapter.getData().get(position).getReal_price())
                                    .putExtra("quane", homeAdapter.getData().get(position).getCoupon_jian())
                                    .putExtra("couponstarttime", homeAdapter.getData().get(position).getCoupon_start_time())
                                    .putExtra("couponendtime", homeAdapter.getData().get(position).getCoupon_end_time())
                                    .putExtra("voluem", homeAdapter.getData().get(position).getVolume() + "")
                                    .putExtra("commission_type", homeAdapter.getData().get(position).getCommission_type())
                                    .putExtra("quan_link", quan_link)
                                    .putExtra("isurl", clickUrl));
                        }
                    } else {
                        // Reached when the user is neither flagged for authorization nor logged
                        // in.
                        LoginUtils.login(JinRiShangXinActivity.this);
                    }


                }
            });

        }

        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only shareStatus 200 from loadUserMediaInfo opens the share dialog; 0 or 500
                // shows a toast instead.
                if (shareStatus == 200) {

                    itemId = homeAdapter.getData().get(position).getNum_iid();

                    NiceDialog.init()
                            .setLayoutId(R.layout.shop_share_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                                    String commissionRate = homeAdapter.getData().get(position).getTk_fee();
                                    // Computes the sharer's rebate from the item's tk_fee and its
                                    // section id; the section id must be numeric text or
                                    // Integer.parseInt throws, and the result must parse as a
                                    // BigDecimal.
                                    String s = CommissionUtils.calcShareRebate(JinRiShangXinActivity.this,Integer.parseInt(homeAdapter.getData().get(position).getSection_id()), commissionRate);
                                    BigDecimal bigDecimal = new BigDecimal(s);
                                    // compareTo returns 1 only for a strictly positive amount, so
                                    // "1.50" shows the rebate logo, note and ￥1.50, while "0" or
                                    // "0.00" hides all three views.
                                    if (bigDecimal.compareTo(BigDecimal.ZERO) == 1) {
                                        holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                        holder.setText(R.id.shop_share_jifen, "￥" + s);
                                        holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + s + "(最终金额以实际结算金额为准)");
                                    } else {
                                        holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                        holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                        holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                                    }

                                    holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });

                                    // Share-text button: records share type 1 and the item
                                    // picture, asks the server for the share text, and closes this
                                    // dialog; the next dialog opens from the response in
                                    // requestTaoKouling.
                                    holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (LoginUtils.needsAuthorization(JinRiShangXinActivity.this)) {
                                                Toast.makeText(JinRiShangXinActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(JinRiShangXinActivity.this, LoginActivity.class));
                                            } else {
                                                shareType = 1;
                                                picUrl = homeAdapter.getData().get(position).getPict_url();
                                                requestTaoKouling(itemId, homeAdapter.getData().get(position).getTitle());

                                                dialog.dismiss();
                                            }

                                        }
                                    });

                                    // Poster button: collects the item's title, price, coupon and
                                    // picture plus a mobile item-page URL carrying the item id and
                                    // user id, and hands them to LoginUtils.openShareHaiBao.
                                    holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String shopTitle = homeAdapter.getData().get(position).getTitle();
                                            String originalPrice = homeAdapter.getData().get(position).getZk_final_price();
                                            String quan = homeAdapter.getData().get(position).getCoupon_jian();
                                            // Keeps the whole-number part of the coupon amount,
                                            // e.g. "10.00" splits into "10" and "00" and "10" is
                                            // sent; a value without a dot is sent whole.
                                            String[] strings = quan.split("\\.");
                                            int userType = homeAdapter.getData().get(position).getUser_type();
                                            String couponPrice = homeAdapter.getData().get(position).getReal_price();
                                            String pict_url = homeAdapter.getData().get(position).getPict_url();


                                            LoginUtils.openShareHaiBao(JinRiShangXinActivity.this, shopTitle, originalPrice, strings[0], userType, couponPrice, pict_url, ApiConfig.siteUrl +
                                                    "/mobile/item/item.html?is_ios=0&item_id=" + itemId + "&user_id=" + SpUtils.getString(JinRiShangXinActivity.this, ApiConfig.userIdKey, "") + "&is_out=0");
                                            dialog.dismiss();
                                        }
                                    });

                                    holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setDimAmount(0.3f)
                            .setShowBottom(true)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                } else {
                    // Shown for any shareStatus other than 200, including before the media-info
                    // answer arrives.
                    Toast.makeText(JinRiShangXinActivity.this, "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }

        });


    }

    /**
     * Pull-to-refresh rebuilds the filters from the drawer and reloads page 1 with the current
     * sort.
     */
    private void initRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // applyFilters also resets pageNo and closes the drawer, so a refresh behaves like
                // tapping the drawer's confirm button.
                applyFilters();
                smartLayout.finishRefresh();
            }

        });
    }

    /**
     * Fetches the next page for the adapter's load-more hook and appends it. It repeats the
     * current section, class and drawer filters and, through sortType and sortOrder, the active
     * sort, so appended items follow the same order as the first page.
     */
    private void loadMore() {
        // Incremented before the request, so the page after page 1 is requested as 2.
        pageNo++;

        HashMap<Object, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("class_id", classId);
        map.put("section_id", sectionId);
        map.put("client_type", "android");
        // Filter values come from the last applyFilters; keys it did not set read as null here.
        map.put("key_word", filterParams.get("key_word"));
        map.put("selled_type", filterParams.get("selled_type"));
        map.put("min_price", filterParams.get("min_price"));
        map.put("max_price", filterParams.get("max_price"));
        if (sortType == 1 && zonghe.isChecked()) {
        }

        // Volume order is repeated whenever the last sort tap was xiaoliang; a sortType of 1
        // adds no find_type, leaving the order to the server.
        if (sortType == 2) {
            map.put("find_type", "volume");
            map.put("sort_order", "DESC");
        }
        // Worked case: after the quane box was tapped once, sortOrder is 1, so page 2 is requested
        // with find_type coupon_jian and ASC.
        if (sortType == 3) {
            if (sortOrder ==1){
                //升序
                map.put("find_type", "coupon_jian");
                map.put("sort_order","ASC" );
            }else if (sortOrder ==2){
                //降序
                map.put("find_type", "coupon_jian");
                map.put("sort_order","DESC" );
            }
        }
        if (sortType == 4) {
            if (sortOrder ==3){
                //升序
                map.put("find_type", "real_price");
                map.put("sort_order","ASC" );
            }else if (sortOrder ==4){
                //降序
                map.put("find_type", "real_price");
                map.put("sort_order","DESC" );
            }
        }

        if (sortType == 5) {
            if (sortOrder ==5){
                //升序
                map.put("find_type", "rebate");
                map.put("sort_order","ASC" );
            }else if (sortOrder ==6){
                //降序
                map.put("find_type", "rebate");
                map.put("sort_order","DESC" );
            }
        }

        OkHttpUtils.postString()
                .url(ApiConfig.classItemUrl)
                .content(gson9.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The adapter is told the load failed and the network-error image is
                        // shown.
                        pageNo--;
                        homeAdapter.loadMoreFail();
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", e.getMessage() + "");

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            String decodedResponse = null;
                            try {
                                networkError.setVisibility(View.GONE);

                                decodedResponse = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("加载更多返回数据", decodedResponse);
                                JSONObject jsonObject = new JSONObject(decodedResponse);
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    // shopData now holds only this page, not the whole list.
                                    shopData = gson9.fromJson(decodedResponse, BanKuaiShop.class);

                                    // A non-empty page is appended; an empty page tells the
                                    // adapter there is no more data and shows a toast.
                                    if (shopData.getResult_data().getItems().size() != 0) {
                                        homeAdapter.addData(shopData.getResult_data().getItems());
                                        homeAdapter.loadMoreComplete();
                                    } else {
                                        homeAdapter.loadMoreEnd();
                                        Toast.makeText(JinRiShangXinActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    pageNo--;
                                    homeAdapter.loadMoreFail();
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pageNo--;
                                homeAdapter.loadMoreFail();
                            }


                        }
                    }
                });


    }


    /**
     * Loads the section's banners, appends their image URLs to bannerUrls and installs a new
     * MyPagetAdapter over them. Because URLs are appended, a reload must clear bannerUrls first,
     * as reloadOnNetwork does.
     */
    public void loadBanners() {

        HashMap<Object, Object> map = new HashMap<>();
        map.put("section_id", sectionId);
        OkHttpUtils.postString()
                .url(ApiConfig.advertAllUrl)
                .content(gson9.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String successsectionclass = null;

                            try {
                                successsectionclass = new String(response.getBytes("ISO-8859-1"), "utf-8");

                                JSONObject jsonObject = new JSONObject(successsectionclass);
                                int result_code = jsonObject.getInt("result_code");

                                if (result_code == 200) {
                                    bannerData = gson9.fromJson(successsectionclass, JinRiShangXinBean.class);
                                    // A null advert_banner list hides the pager, but an adapter is
                                    // still installed over bannerUrls as it stands.
                                    if (bannerData.getResult_data() != null) {

                                        if (bannerData.getResult_data().getAdvert_banner() != null) {
                                            superViewPager.setVisibility(View.VISIBLE);

                                            // URLs are added in list order so that a banner
                                            // position indexes both bannerUrls and advert_banner.
                                            for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                                bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                            }

                                            //添加banner的点击监听
                                            setBannerClickListener();

                                        } else {
                                            superViewPager.setVisibility(View.GONE);
                                        }


                                        // A fresh adapter is made on each response; its page count
                                        // comes from bannerUrls whenever the pager asks.
                                        bannerAdapter = new MyPagetAdapter(superViewPager);
                                        superViewPager.setAdapter(bannerAdapter);
                                        bannerAdapter.notifyDataSetChanged();


                                        // One image or none takes the pager's a() call, two or
                                        // more take b().
                                        if (bannerUrls.size() < 2) {
                                            superViewPager.a();
                                        } else {
                                            superViewPager.b();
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


    //添加banner的点击事件
    public void setBannerClickListener() {
        // Banner taps read bannerData again, so the position must match the order in which
        // loadBanners added the URLs. link_type_id 1 opens ZHJTActivity with the URL and banner
        // name, 2 passes the URL to the EventBus default instance, 3 opens a web page or shop
        // screen, and any other value does nothing.
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                int link_type_id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                if (link_type_id == 1) {
                    String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    startActivity(new Intent(JinRiShangXinActivity.this, ZHJTActivity.class).putExtra("zhjturl", link_url)
                            .putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                } else if (link_type_id == 2) {
                    String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    EventBus.getDefault().post(link_url);

                } else if (link_type_id == 3) {
                    String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // A URL containing http anywhere is opened as a web page; anything else is
                    // treated as a shop id for H5ShopWebAcitivity.
                    if (link_url.contains("http")) {
                        LoginUtils.openWebPage(JinRiShangXinActivity.this, link_url);
                    } else {
                        startActivity(new Intent(JinRiShangXinActivity.this, H5ShopWebAcitivity.class).putExtra("isshopid", link_url));
                    }
                }
            }
        });
    }

    /**
     * Registers the tab listener that drives category changes; it must be in place before loadTabs
     * adds tabs, because adding the first tab selects it and that selection triggers the first
     * product load.
     */
    private void initTabs() {

        arrowDrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size here or the arrow would not appear.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //选择点击监听
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new category starts again at page 1, and the sort boxes are unchecked, drawn
                // black and given the neutral arrow; sortType and sortOrder are cleared as well.
                pageNo = 1;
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


                int position = tabLayout.getSelectedTabPosition();
                // Tab i maps to groupData's result_data entry i, since loadTabs adds one tab per
                // entry in order.
                classId = groupData.getResult_data().get(position).getId();
                applyFilters();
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
     * Loads the section's categories, adds one tab and one tabNames entry per category, and shows
     * the tab row only when result_class is not 0.
     */
    public void loadTabs() {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("section_id", sectionId);
        OkHttpUtils.postString()
                .url(ApiConfig.sectionClassUrl)
                .content(gson9.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", e.getMessage() + "");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String successsectionclass = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject jsonObject = new JSONObject(successsectionclass);
                            int resultCode = jsonObject.getInt("result_code");

                            if (resultCode == 200) {
                                Logger.logWithTag("今日上新数据", (successsectionclass + ""));
                                networkError.setVisibility(View.GONE);
                                // groupData is assigned before any tab is added, because adding
                                // the first tab fires onTabSelected, which reads groupData.
                                groupData = gson9.fromJson(successsectionclass, BanKuaiGroup.class);


                                if (groupData.getResult_data().size() != 0) {
                                    // Tabs and names are appended, so reloadOnNetwork clears both
                                    // before calling this again.
                                    for (int i = 0; i < groupData.getResult_data().size(); i++) {
                                        tabLayout.addTab(tabLayout.newTab().setText(groupData.getResult_data().get(i).getClass_cn()));
                                        tabNames.add(groupData.getResult_data().get(i).getClass_cn());
                                    }
                                    //判断是否分类，再决定是否显示TABLAYOUT
                                    if (groupData.getResult_class() == 0) {
                                        // result_class 0 hides the tab row, but the tabs are still
                                        // added, so the first one is still selected and loads its
                                        // products.
                                        shangXinTabLl.setVisibility(View.GONE);
                                    } else {
                                        //说明有分类，需要显示分类
                                        shangXinTabLl.setVisibility(View.VISIBLE);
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
     * Sets up the product list with a one-column grid, hooks the adapter's load-more request to
     * loadMore, and drives the position counter and back-to-top button from scroll events.
     */
    private void initRecyclerView() {

        //初始化适配器
        homeAdapter = new HomeAdapter(JinRiShangXinActivity.this);
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
        // The adapter calls this when the list nears its end; loadMore then reports complete, end
        // or failure back to the adapter.
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_DRAGGING 手指在滑动
                //SCROLL_STATE_IDLE  滑动停止
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(JinRiShangXinActivity.this).pauseRequests();
                    // While a finger drags, the position counter is shown in place of the
                    // back-to-top button; when scrolling stops they swap back.
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(JinRiShangXinActivity.this).resumeRequests();
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ItemPosition
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Shows the 0-based index of the last visible row (-1 when none is visible) and,
                // once items exist, the loaded total, e.g. 19 and 40 when the twentieth row is at
                // the bottom of 40 loaded items.
                gundongzhi.setText(lastVisibleItem + "");
                if (homeAdapter.getData().size() != 0) {
                    homeTextZongliang.setText(homeAdapter.getData().size() + "");
                }
            }
        });

    }

    /**
     * 布局切换
     */
    private void toggleSpanCount() {
        // Swaps the grid between one and two columns and rebinds every row for the new layout; it
        // does nothing until a product page has been parsed.
        if (shopData != null) {
            if (layoutManager.getSpanCount() == 1) {
                layoutManager.setSpanCount(2);
            } else {
                layoutManager.setSpanCount(1);
            }
            homeAdapter.notifyItemRangeChanged(0, homeAdapter.getItemCount());
        }

    }

    private void reloadOnNetwork() {

        // Retries the banner and tab requests only when an active network is available; otherwise
        // it shows the network-error image and asks for a connection with a toast.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // activeNetworkInfo == null 没有可用网络
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            // Both loaders append, so the old URLs, tab names and tabs are cleared first;
            // re-adding the first tab selects it again and reloads the product list.
            bannerUrls.clear();
            loadBanners();

            tabNames.clear();
            tabLayout.removeAllTabs();
            loadTabs();
        } else {
            Toast.makeText(this, "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles every bound button. The sort boxes are CheckBoxes whose checked state has already
     * toggled when this runs, so a tap that checks quane, jiage or fanli sorts ascending with the
     * up arrow and the next tap on the same box sorts descending with the down arrow. Each sort
     * tap also unchecks the other boxes and draws them black.
     */
    @Override
    @OnClick({R.id.shaixuan, R.id.cancel, R.id.network_error, R.id.list_change, R.id.zhiding,
            R.id.superquan_back, R.id.super_tab_more, R.id.yes, R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli})
    public void onClick(View view) {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable updrawable = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable downdrawable = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        // The bounds are required because setCompoundDrawables uses them as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        updrawable.setBounds(0, 0, updrawable.getMinimumWidth(), updrawable.getMinimumHeight());
        downdrawable.setBounds(0, 0, downdrawable.getMinimumWidth(), downdrawable.getMinimumHeight());
        switch (view.getId()) {

            case R.id.zonghe:
                // zonghe sends no find_type or sort_order, leaving the order to the server, and
                // requests page 1 along with the drawer filters.
                sortType = 1;
                pageNo = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("section_id", sectionId);
                map.put("class_id", classId);
                map.put("page", pageNo);
                map.put("client_type", "android");
                map.put("key_word", filterParams.get("key_word"));
                map.put("selled_type", filterParams.get("selled_type"));
                map.put("min_price", filterParams.get("min_price"));
                map.put("max_price", filterParams.get("max_price"));
                loadSortedProducts(map);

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
            case R.id.xiaoliang:
                // xiaoliang always sorts by volume descending, and no up or down arrow is drawn
                // for it.
                sortType = 2;
                pageNo = 1;
                HashMap<String, Object> xiaoliangmap = new HashMap<>();
                xiaoliangmap.put("section_id", sectionId);
                xiaoliangmap.put("class_id", classId);
                xiaoliangmap.put("find_type", "volume");
                xiaoliangmap.put("page", pageNo);
                xiaoliangmap.put("sort_order", "DESC");
                xiaoliangmap.put("client_type", "android");
                xiaoliangmap.put("key_word", filterParams.get("key_word"));
                xiaoliangmap.put("selled_type", filterParams.get("selled_type"));
                xiaoliangmap.put("min_price", filterParams.get("min_price"));
                xiaoliangmap.put("max_price", filterParams.get("max_price"));
                loadSortedProducts(xiaoliangmap);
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
            case R.id.quane:
                sortType = 3;
                HashMap<String, Object> quanembp = new HashMap<>();
                quanembp.put("section_id", sectionId);
                quanembp.put("class_id", classId);
                quanembp.put("client_type", "android");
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


                // Worked case: with quane unchecked, the first tap checks it, giving sortOrder 1,
                // coupon_jian ASC and page 1; the second tap unchecks it, giving sortOrder 2 and
                // DESC.
                if (quane.isChecked()) {
                    sortOrder = 1;
                    pageNo = 1;
                    quane.setCompoundDrawables(null, null, updrawable, null);
                    quanembp.put("find_type", "coupon_jian");
                    quanembp.put("page", pageNo);
                    quanembp.put("sort_order", "ASC");
                    quanembp.put("key_word", filterParams.get("key_word"));
                    quanembp.put("selled_type", filterParams.get("selled_type"));
                    quanembp.put("min_price", filterParams.get("min_price"));
                    quanembp.put("max_price", filterParams.get("max_price"));
                    loadSortedProducts(quanembp);

                } else {
                    sortOrder = 2;
                    pageNo = 1;
                    quane.setCompoundDrawables(null, null, downdrawable, null);
                    quanembp.put("find_type", "coupon_jian");
                    quanembp.put("page", pageNo);
                    quanembp.put("sort_order", "DESC");
                    quanembp.put("key_word", filterParams.get("key_word"));
                    quanembp.put("selled_type", filterParams.get("selled_type"));
                    quanembp.put("min_price", filterParams.get("min_price"));
                    quanembp.put("max_price", filterParams.get("max_price"));
                    loadSortedProducts(quanembp);

                }

                break;
            case R.id.jiage:
                sortType = 4;
                HashMap<String, Object> jiagemap = new HashMap<>();
                jiagemap.put("section_id", sectionId);
                jiagemap.put("class_id", classId);
                jiagemap.put("client_type", "android");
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
                // Same two-state cycle on real_price: checked gives sortOrder 3 and ASC, unchecked
                // gives 4 and DESC.
                if (jiage.isChecked()) {
                    sortOrder = 3;
                    pageNo = 1;
                    jiage.setCompoundDrawables(null, null, updrawable, null);
                    jiagemap.put("find_type", "real_price");
                    jiagemap.put("page", pageNo);
                    jiagemap.put("sort_order", "ASC");
                    jiagemap.put("key_word", filterParams.get("key_word"));
                    jiagemap.put("selled_type", filterParams.get("selled_type"));
                    jiagemap.put("min_price", filterParams.get("min_price"));
                    jiagemap.put("max_price", filterParams.get("max_price"));
                    loadSortedProducts(jiagemap);
                } else {
                    sortOrder = 4;
                    pageNo = 1;
                    jiage.setCompoundDrawables(null, null, downdrawable, null);
                    jiagemap.put("find_type", "real_price");
                    jiagemap.put("page", pageNo);
                    jiagemap.put("sort_order", "DESC");
                    jiagemap.put("key_word", filterParams.get("key_word"));
                    jiagemap.put("selled_type", filterParams.get("selled_type"));
                    jiagemap.put("min_price", filterParams.get("min_price"));
                    jiagemap.put("max_price", filterParams.get("max_price"));
                    loadSortedProducts(jiagemap);
                }
                break;
            case R.id.fanli:
                sortType = 5;
                HashMap<String, Object> fanlimap = new HashMap<>();
                fanlimap.put("section_id", sectionId);
                fanlimap.put("class_id", classId);
                fanlimap.put("client_type", "android");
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

                // Same cycle on rebate: checked gives sortOrder 5 and ASC, unchecked gives 6 and
                // DESC.
                if (fanli.isChecked()) {
                    sortOrder = 5;
                    pageNo = 1;
                    fanli.setCompoundDrawables(null, null, updrawable, null);
                    fanlimap.put("find_type", "rebate");
                    fanlimap.put("page", pageNo);
                    fanlimap.put("sort_order", "ASC");
                    fanlimap.put("key_word", filterParams.get("key_word"));
                    fanlimap.put("selled_type", filterParams.get("selled_type"));
                    fanlimap.put("min_price", filterParams.get("min_price"));
                    fanlimap.put("max_price", filterParams.get("max_price"));
                    loadSortedProducts(fanlimap);
                } else {
                    sortOrder = 6;
                    pageNo = 1;
                    fanli.setCompoundDrawables(null, null, downdrawable, null);
                    fanlimap.put("find_type", "rebate");
                    fanlimap.put("page", pageNo);
                    fanlimap.put("sort_order", "DESC");
                    fanlimap.put("key_word", filterParams.get("key_word"));
                    fanlimap.put("selled_type", filterParams.get("selled_type"));
                    fanlimap.put("min_price", filterParams.get("min_price"));
                    fanlimap.put("max_price", filterParams.get("max_price"));
                    loadSortedProducts(fanlimap);
                }
                break;
            //筛选
            case R.id.shaixuan:
                // Opens the filter drawer from the right edge; cancel closes it without changing
                // filterParams.
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            //筛选中的取消
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            //筛选中的确定
            case R.id.yes:

                // Confirm rebuilds filterParams from the drawer, reloads page 1 and closes the
                // drawer.
                applyFilters();

                break;
            case R.id.network_error:
                reloadOnNetwork();
                break;
            case R.id.list_change:
                // Both checked states call the same toggle, so each tap flips between one and two
                // columns; any exception is printed.
                try {
                    if (listChange.isChecked()) {
                        toggleSpanCount();
                    } else {
                        toggleSpanCount();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zhiding:
                // Back-to-top jumps the list to its first row and expands the app bar so the
                // banner and tabs show again.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;

            case R.id.superquan_back:
                finish();
                break;
            case R.id.super_tab_more:

                // Builds the more-tabs popup anew on each tap: a grid of tabNames, where tapping a
                // name selects the tab at the same index and closes the popup.
                popupView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupBackIcon = (ImageView) popupView.findViewById(R.id.popu_bc);
                tabMoreText = (TextView) popupView.findViewById(R.id.tab_more);
                tabMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupBackIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
                popupGridAdapter = new RecyclerviewGridAdapter(this, tabNames);
                popupGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Selecting the tab fires onTabSelected, which loads that category;
                        // getTabAt returns null for an index with no tab, so tabNames and the tabs
                        // must stay in step.
                        tabLayout.getTabAt(position).select();
                        popupWindow.dismiss();
                    }
                });
                // Four names per row.
                popupLayoutManager = new GridLayoutManager(this, 4);
                popupRecyclerView.setLayoutManager(popupLayoutManager);
                popupRecyclerView.setAdapter(popupGridAdapter);

                // Full width, content height, focusable and closed by touches outside; shown just
                // under nineTitle.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // On close the window alpha is set back to 1.
                popupWindow.setOnDismissListener(new WindowAlphaResetListener());
                popupWindow.showAsDropDown(nineTitle);

                break;


        }
    }

    /**
     * Rebuilds filterParams from scratch and requests page 1 with it. The active sort is carried
     * over from sortType and sortOrder, then the drawer's keyword, seller type and price bounds
     * are added when filled, and section, class, page and client type are always set. The same map
     * object goes to loadSortedProducts and is later read by loadMore and the sort taps.
     */
    public void applyFilters() {


        // Every rebuild starts from the first page and an empty map, so a cleared drawer field
        // drops its key.
        pageNo = 1;
        filterParams.clear();

        String trim = this.shaixuanEdtext.getText().toString().trim();
        // Volume order is kept whenever the last sort tap was xiaoliang; sortType 1 adds nothing.
        if (sortType == 2) {
            filterParams.put("find_type", "volume");
            filterParams.put("sort_order", "DESC");
        }
        if (sortType == 3) {
            if (sortOrder ==1){
                //升序
                filterParams.put("find_type", "coupon_jian");
                filterParams.put("sort_order","ASC" );
            }else if (sortOrder ==2){
                //降序
                filterParams.put("find_type", "coupon_jian");
                filterParams.put("sort_order","DESC" );
            }
        }
        if (sortType == 4) {
            if (sortOrder ==3){
                //升序
                filterParams.put("find_type", "real_price");
                filterParams.put("sort_order","ASC" );
            }else if (sortOrder ==4){
                //降序
                filterParams.put("find_type", "real_price");
                filterParams.put("sort_order","DESC" );
            }
        }

        if (sortType == 5) {
            if (sortOrder ==5){
                //升序
                filterParams.put("find_type", "rebate");
                filterParams.put("sort_order","ASC" );
            }else if (sortOrder ==6){
                //降序
                filterParams.put("find_type", "rebate");
                filterParams.put("sort_order","DESC" );
            }
        }
        if (!trim.equals("")) {
            filterParams.put("key_word", trim);
        }
        // The all button leaves selled_type out; the other two give 0 and 1.
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }
        // Price bounds go as raw strings, e.g. bottom "10" and an empty top send min_price "10"
        // and no max_price.
        String minPrice = shaixuanBootomPrice.getText().toString();
        String maxPrice = shaixuanTopPrice.getText().toString();
        if (!minPrice.equals("")) {
            filterParams.put("min_price", minPrice);
        }
        if (!maxPrice.equals("")) {
            filterParams.put("max_price", maxPrice);
        }
        filterParams.put("section_id", sectionId);
        filterParams.put("class_id", classId);
        filterParams.put("page", pageNo);
        filterParams.put("client_type", "android");
        loadSortedProducts(filterParams);
        // The drawer is closed here for every caller, including pull-to-refresh and tab changes.
        idDrawerLayout.closeDrawers();
    }

    //请求淘口令
    public void requestTaoKouling(String itemId, String itemTitle) {

        // Asks the server to turn the item into share text; the response handler stores it in
        // taoKouling and opens the copy dialog.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("is_ios", 0);
        map.put("item_id", itemId);
        map.put("item_title", itemTitle);
        map.put("url_type", 1);
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));

        OkHttpUtils.postString()
                .url(ApiConfig.switchConnectionUrl)
                .content(gson9.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        String decodedResponse = null;
                        try {
                            decodedResponse = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("转淘口令返回数据", decodedResponse);

                            JSONObject jsonObject = new JSONObject(decodedResponse);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                // The text sits under the key reuslt_data, spelled as here; a
                                // missing key throws JSONException, which is only printed.
                                String reuslt_data = jsonObject.getString("reuslt_data");
                                reuslt_data = reuslt_data.trim();
                                // e.g. " abc<br>def " is trimmed and becomes abc, a line break,
                                // then def.
                                taoKouling = reuslt_data.replaceAll("<br>", "\n");
                                Logger.logWithTag("生成淘口令", decodedResponse + "===" + taoKouling);
                                // Only a 200 result opens the dialog; other codes do nothing
                                // visible.
                                showTaoKoulingDialog(taoKouling);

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
     * Shows a dialog with the item picture and the share text, plus back and copy buttons. The
     * copy button snapshots the picture into shareBitmap2 and then acts on shareType; with 1 it
     * copies the taoKouling field, which holds the same text passed in here, and opens
     * showShareDialog.
     */
    public void showTaoKoulingDialog(final String textContent) {

        NiceDialog.init()
                .setLayoutId(R.layout.share_zhuan_taokouling)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Kept in a field so the copy button can read the displayed picture later.
                        taoKoulingImage = (ImageView) holder.getView(R.id.taokouling_img);
                        // picUrl must already be set, which the share-text button does before
                        // calling requestTaoKouling.
                        Glide.with(JinRiShangXinActivity.this).load(picUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                        holder.setText(R.id.share_zhuan_taokouling, textContent);
                        holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                clipboardManager3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                taoKoulingImage.setDrawingCacheEnabled(true);
                                // Snapshots the picture view through its drawing cache, which is
                                // enabled only around this copy and disabled again after it.
                                shareBitmap2 = Bitmap.createBitmap(taoKoulingImage.getDrawingCache());

                                // shareType 1 copies the text without a label and opens the
                                // share-target dialog, which sends shareBitmap2.
                                if (shareType == 1) {
                                    ClipData clipData = ClipData.newPlainText(null, taoKouling);
                                    clipboardManager3.setPrimaryClip(clipData);
                                    showShareDialog();
                                } else if (shareType == 2) {
                                    shareImageToTimeline(shareBitmap2);
                                }
                                taoKoulingImage.setDrawingCacheEnabled(false);
                                dialog.dismiss();
                            }
                        });
                    }
                }).a(300)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Offers two share targets plus cancel; both targets send shareBitmap2, the picture captured
     * by the copy button, to shareImage or shareImageToTimeline.
     */
    public void showShareDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareImage(shareBitmap2);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareImageToTimeline(shareBitmap2);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Requests one page of products with the given parameters and replaces the list with it. An
     * empty page shows the no-items image in place of the list; a non-empty one becomes the
     * adapter's new data. Either way the tap handlers are then reattached. Failures are only
     * logged, so the previous list stays on screen.
     */
    public void loadSortedProducts(HashMap<String, Object> map) {

        OkHttpUtils.postString()
                .url(ApiConfig.classItemUrl)
                .content(gson9.toJson((map)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            String decodedResponse = null;
                            try {
                                decodedResponse = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("排序及筛选返回商品", decodedResponse);

                                JSONObject jsonObject = new JSONObject(decodedResponse);
                                int result_code = jsonObject.getInt("result_code");

                                if (result_code == 200) {
                                    shopData = gson9.fromJson(decodedResponse, BanKuaiShop.class);
                                    // An empty result hides the list and leaves the adapter's old
                                    // items in place.
                                    if (shopData.getResult_data().getItems().size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        homeAdapter.setNewData(shopData.getResult_data().getItems());
                                        // loadMoreComplete is reported so the adapter's load-more
                                        // state matches the fresh page.
                                        homeAdapter.loadMoreComplete();
                                    }
                                    bindItemListeners();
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
     * Banner pager adapter over the activity's bannerUrls list: getRealCount() gives the page count
     * and getView(container, position) builds each page.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {


        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        private String[] bannerImageUrls = new String[]{
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512438.jpg"
        };

        @Override
        public View getView(ViewGroup container, int position) {
            // Creates a new full-size, center-cropped ImageView for the banner at position; the
            // image chain reads bannerUrls.get(position), so position must be below getRealCount().
            ImageView simpleDraweeView = new ImageView(JinRiShangXinActivity.this);
            Glide.with(JinRiShangXinActivity.this).load(bannerUrls.get(position)).placeholder(R.mipmap.commom_images_banner).into(simpleDraweeView);
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the image fills
            // the page.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            simpleDraweeView.setLayoutParams(params);
            return simpleDraweeView;
        }

        @Override
        public int getRealCount() {

            // Reads bannerUrls live, so clearing it in reloadOnNetwork drops the count to 0 until
            // new URLs arrive.
            return bannerUrls.size();
        }


    }


    /**
     * Dismiss listener for the more-tabs popup; it sets the window's alpha back to fully opaque
     * through its layout attributes.
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1.0f;
            getWindow().setAttributes(attributes);
        }
    }


}
