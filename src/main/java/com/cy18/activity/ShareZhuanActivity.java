/*
 * Runs a product-list screen for one section: it loads banner ads and category tabs, then fills a
 * RecyclerView with the items of the selected category. Sort checkboxes, keyword search and the
 * filter drawer each fetch page 1 into a new ShareZhuanAdapter. Pull-up loading then repeats the
 * same query for later pages, using pageNumber, sortType, sortOrder, searchKeyword and
 * filterParams. A single item can be shared as server text, as token text with a picture, or as a
 * poster. Several checked items can be shared as one link, or turned one by one into images in a
 * hidden layout and sent together in one ACTION_SEND_MULTIPLE intent. The fields items, shopData
 * and shareAdapter are replaced by every fresh load and read by position in every click listener,
 * so they must always describe the list on screen.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.cy18.R;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.adapter.ShareZhuanAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.TaoKouLing;
import com.cy18.fragment.newversionfragment.ShareZhuanFragment;
import com.cy18.listener.OnIconClickListener;
import com.cy18.listener.OnItemClickListener;
import com.cy18.listener.OnShareClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.QrCodeBuilder;
import com.cy18.utils.SpUtils;
import com.cy18.view.CenteredImageSpan;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

// 分享赚
public class ShareZhuanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as section_id in every request here (banners, tabs, items, search, filter) and passed
     * to fetchActivityDialog at start-up, so all data on this screen is scoped to this one
     * section.
     */
    private int sectionId = 10;
    /**
     * One manager is shared by the RecyclerView and by every ShareZhuanAdapter built later;
     * toggleSpanCount flips its span count between 1 and 2, and each new adapter is handed the
     * same instance.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Replaced by a new adapter on every first-page load (tab, sort, search, filter), so listeners
     * must be attached again through setItemClickListeners each time, and checked items held by an
     * old adapter are not carried over.
     */
    private ShareZhuanAdapter shareAdapter;

    @BindView(R.id.super_tab_more)
    TextView superTabMore;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    @BindView(R.id.share_zhuan_srarch)
    ImageView shareZhuanSrarch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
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
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    @BindView(R.id.nine_title)
    RelativeLayout nineTitle;
    @BindView(R.id.share_zhuan_tab_ll)
    LinearLayout shareZhuanTabLl;
    @BindView(R.id.share_zhuan_edittext)
    EditText shareZhuanEdittext;
    @BindView(R.id.share_zhuan_list)
    Button shareZhuanList;
    @BindView(R.id.share_zhuan_image)
    Button shareZhuanImage;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    /**
     * Shows the 1-based position of the last visible row while the list is being dragged; filled
     * in onScrolled.
     */
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    /**
     * Shows items.size(), the number of rows loaded so far, next to the position counter.
     */
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    @BindView(R.id.zhiding)
    ImageView zhiding;
    @BindView(R.id.network_error)
    ImageView networkError;
    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    /**
     * Shows how many items are checked for batch sharing; set from getCheckedIids().size() on each
     * icon click and reset to "0" when a keyword search starts.
     */
    @BindView(R.id.share_zhuan_tab_checklist)
    TextView shareZhuanTabChecklist;
    /**
     * Off-screen poster layout that generateShareImages fills with one item's data and then
     * captures into a bitmap.
     */
    @BindView(R.id.share_zhuan_share_layout)
    LinearLayout shareZhuanShareLayout;
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.share_zhuan_share_image)
    ImageView shareZhuanShareImage;
    @BindView(R.id.share_zhuan_share_title)
    TextView shareZhuanShareTitle;
    @BindView(R.id.share_zhuan_share_xianjia)
    TextView shareZhuanShareXianjia;
    @BindView(R.id.share_zhuan_share_quan)
    TextView shareZhuanShareQuan;
    @BindView(R.id.share_zhuan_share_quanhoujia)
    TextView shareZhuanShareQuanhoujia;
    /**
     * Receives the QR code built by QrCodeBuilder for the item whose poster is being made.
     */
    @BindView(R.id.share_zhuan_share_erweima)
    ImageView shareZhuanShareErweima;
    @BindView(R.id.share_zhuan_share_id)
    TextView shareZhuanShareId;
    @BindView(R.id.superquan_back)
    ImageView superquanBack;

    /**
     * Neutral sort arrow that setTabSelectedListener puts back on the coupon, price and rebate
     * boxes whenever a tab is selected.
     */
    private Drawable filterIcon;
    /**
     * Title with a leading store icon, rebuilt for each poster whose user_type is not 0.
     */
    private SpannableStringBuilder tianmaoTitle;
    /**
     * Title with a leading store icon, rebuilt for each poster whose user_type is 0.
     */
    private SpannableStringBuilder taobaoTitle;

    /**
     * Looping banner adapter that reads the outer bannerUrls list at bind time, so its page count
     * and images always follow whatever loadBanners last appended.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {

        private String[] imageUrls = new String[]{
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512438.jpg"
        };

        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page gets a new ImageView; Glide loads the URL at this position into it, with
            // R.mipmap.commom_images_banner passed alongside.
            ImageView image = new ImageView(ShareZhuanActivity.this);
            Glide.with(ShareZhuanActivity.this)
                    .load(bannerUrls.get(position))
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(image);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the image fills the pager page in both
            // directions and CENTER_CROP trims the excess.
            image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return image;
        }

        @Override
        public int getRealCount() {
            // With no banner URLs this is 0 and the pager has no pages.
            return bannerUrls.size();
        }
    }

    private MyPagetAdapter bannerAdapter;
    /**
     * Category list from loadTabGroups; tab index i maps to getResult_data().get(i), which
     * onTabSelected uses to look up classId.
     */
    private BanKuaiGroup groupData;
    private BanKuaiShop shopData;
    /**
     * Category id of the selected tab, set in onTabSelected and sent as class_id by every sort,
     * search, filter and load-more request.
     */
    private int classId;

    /**
     * Last banner response; the banner click listener reads it at click time, so page positions
     * index into advert_banner in the same order the URLs were appended.
     */
    private BanKuaiLunBo bannerData;

    /**
     * Reset to 1 by every fresh load; loadMoreItems increments it before building the request, so
     * the first pull-up after a fresh load asks for page 2, the next for page 3, and so on.
     */
    private int pageNumber = 1;
    /**
     * Tab titles in the order the tabs were added, so a position in the "more" popup grid is the
     * same index as in tabLayout.
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * loadBanners only appends to this list, so every reload path (pull-down refresh, network
     * retry) clears it first; otherwise each reload would double the pages.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private SpUtils prefsHelper = new SpUtils();

    /**
     * Static, so it is shared by every instance of this activity. Cleared when each multi-image
     * share starts, filled with one MediaStore Uri per generated poster, then handed to the send
     * intent.
     */
    private static ArrayList<Uri> shareUris = new ArrayList<>();
    /**
     * Built once in initTaoKouLingDialog and shown again for each share; its text and image are
     * overwritten by fetchShareText or fetchTaoKouLing before each show.
     */
    private Dialog taoKouLingDialog = null;
    private AlertDialog.Builder dialogBuilder = null;
    private View taoKouLingView;
    private TextView taoKouLingText;
    private ImageView taoKouLingImage;
    private TextView dialogBackButton, dialogCopyButton;
    private Gson gson = new Gson();
    /**
     * Share text returned by fetchShareText, with "<br>" turned into newlines; copied to the
     * clipboard when the copy button is pressed with shareType 1.
     */
    private String taoKouLingContent;
    /**
     * Bitmap taken from shareZhuanShareImage's drawing cache for a chat link share; recycled in
     * onDestroy.
     */
    private Bitmap shareImageBitmap;
    /**
     * Rows currently shown. Fresh loads replace it with the response's list and load-more appends
     * to it; click listeners call items.get(position), so it has to stay in step with the
     * adapter's rows.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;
    private String itemId;
    private String userId;
    /**
     * Parsed token response; its share text and picture URL fill the shared dialog.
     */
    private TaoKouLing taoKouLing2;
    /**
     * Records which option opened the token dialog: 1 for the text from fetchShareText, 2 for the
     * result of fetchTaoKouLing. The copy button in onClick branches on it.
     */
    private int shareType;
    /**
     * Uri of the latest poster inserted into MediaStore; each one is also added to shareUris.
     */
    private Uri shareUri;
    /**
     * Link chosen for an item click: coupon_click_url if it is not empty, else click_url if that
     * is not empty. If both are empty the value from an earlier click stays.
     */
    private String couponUrl;
    /**
     * One intent reused for every multi-image share; shareHandler sets its component, package,
     * action, type and stream list each time before wrapping it in a chooser.
     */
    private Intent shareIntent = new Intent(Intent.ACTION_SEND);
    /**
     * Target activity for the multi-image share, set by showShareDialog to either the chat or the
     * timeline share screen before the posters are generated.
     */
    private ComponentName shareComponent = null;
    /**
     * Bitmap taken from the token dialog's image when the copy button is pressed; shared as a
     * single image by the type 1 share dialog.
     */
    private Bitmap shareBitmap3;
    /**
     * Which query loadMoreItems repeats: 1 default order, 2 volume, 3 coupon, 4 price, 5 rebate, 6
     * drawer filter, 7 keyword search. Each is set by the matching click handler.
     */
    private int sortType;
    /**
     * Direction for sortType 3 to 5: 1/2 coupon ascending/descending, 3/4 price
     * ascending/descending, 5/6 rebate ascending/descending. loadMoreItems maps each value back to
     * find_type and sort_order.
     */
    private int sortOrder;
    /**
     * Trimmed keyword of the last search, resent as key_word on load-more while sortType is 7.
     */
    private String searchKeyword;

    /**
     * Built with the no-argument Handler constructor as a field, so it posts to the thread that
     * creates the activity. Messages are acted on by their what value.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    shareWebpageWithImage("asdfasdf", "asdfasd", "asfdasf", shareImageBitmap);
                    shareZhuanShareImage.setDrawingCacheEnabled(false);
                    hideLoading();
                    break;
                case 2:

                    shareIntent.setComponent(shareComponent);
                    shareIntent.setPackage("com.tencent.mm");
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris);
                    hideLoading();
                    startActivity(Intent.createChooser(shareIntent, "分享"));
                    break;
            }

        }
    };
    /**
     * Filter request built by applyFilter; cleared at the start of each applyFilter call and read
     * again by loadMoreItems when sortType is 6.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Latest capture of the poster layout; each generation step overwrites it, and onDestroy
     * recycles the last one.
     */
    private Bitmap layoutBitmap;

    /**
     * ButterKnife must bind the views before any init step, because every step below touches bound
     * fields. initRecyclerView creates shareAdapter before listeners can use it. loadBanners and
     * loadTabGroups only start requests. setTabSelectedListener is registered at once, so it is
     * already in place when the tab response adds the first tab; the support TabLayout selects the
     * first tab added to an empty layout, which fires onTabSelected and loads that category's
     * items.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_zhuan_layout);
        ButterKnife.bind(this);
        // ShareZhuanAdapter writes the ticked count into this static view, as on the tab
        ShareZhuanFragment.selectedCountView = shareZhuanTabChecklist;
        initRecyclerView();
        initTaoKouLingDialog();
        setSearchListener();
        loadBanners();
        loadTabGroups();
        setTabSelectedListener();
        setRefreshListeners();
        fetchActivityDialog(sectionId);

    }

    private void setSearchListener() {
        // Fires on the keyboard's search action, or on an Enter key event. The event null check is
        // needed because editor actions can arrive without a KeyEvent.
        shareZhuanEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Trimmed before the empty check, so input made only of spaces counts as empty
                    // and shows the prompt toast instead of searching; "  shoes " is sent as
                    // "shoes".
                    searchKeyword = shareZhuanEdittext.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        //搜索数据展示
                        pageNumber = 1;
                        // sortType 7 makes later load-more calls resend the keyword; pageNumber is
                        // reset so the first pull-up asks for page 2 of this search.
                        sortType = 7;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("key_word", searchKeyword);
                        map.put("section_id", sectionId);
                        map.put("class_id", classId);
                        map.put("page", 1);
                        map.put("client_type", "android");
                        searchItems(map);
                        shareZhuanTabChecklist.setText("0");
                    } else {
                        Toast.makeText(ShareZhuanActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the search or Enter action whether or not a search
                    // was sent; other editor actions return false and keep their default handling.
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * The dialog view is inflated once with a null parent and reused. The activity itself listens
     * to the back and copy buttons, so their clicks arrive in onClick under share_zhuan_back and
     * share_zhuan_copy. setCancelable(false) means back presses and outside taps do not close it;
     * only those buttons dismiss it.
     */
    private void initTaoKouLingDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        taoKouLingView = LayoutInflater.from(this).inflate(R.layout.share_zhuan_taokouling, null);
        taoKouLingText = (TextView) taoKouLingView.findViewById(R.id.share_zhuan_taokouling);
        taoKouLingImage = (ImageView) taoKouLingView.findViewById(R.id.taokouling_img);
        dialogBackButton = (TextView) taoKouLingView.findViewById(R.id.share_zhuan_back);
        dialogCopyButton = (TextView) taoKouLingView.findViewById(R.id.share_zhuan_copy);
        dialogBackButton.setOnClickListener(this);
        dialogCopyButton.setOnClickListener(this);
        dialogBuilder.setView(taoKouLingView);
        dialogBuilder.setCancelable(false);
        taoKouLingDialog = dialogBuilder.create();
    }

    /**
     * Attaches listeners to the current shareAdapter. Every first-page load calls it right after
     * creating a new adapter, because listeners set on the old instance are lost. The item-click
     * listener is attached only when shopData is not null; the share and icon listeners are always
     * attached.
     */
    public void setItemClickListeners() {
        if (shopData != null) {
            shareAdapter.setOnItemClickListener(new OnItemClickListener() {
                //itemClick
                @Override
                public void onItemClick(View view, int position) {
                    // needsAuthorization is checked before isLoggedIn: an unauthorized user is
                    // sent to LoginActivity with a toast, while an authorized user who is not
                    // logged in goes through LoginUtils.login.
                    if (LoginUtils.needsAuthorization(ShareZhuanActivity.this)) {
                        Toast.makeText(ShareZhuanActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ShareZhuanActivity.this, LoginActivity.class));
                    } else {
                        if (LoginUtils.isLoggedIn(ShareZhuanActivity.this)) {
                            itemId = items.get(position).getNum_iid();
                            userId = prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, "");

                            if (!items.get(position).getCoupon_click_url().equals("")) {
                                couponUrl = items.get(position).getCoupon_click_url();
                            } else {
                                if (!items.get(position).getClick_url().equals("")) {
                                    couponUrl = items.get(position).getClick_url();
                                }
                            }

                            // Appends ApiConfig.alimamaPid directly to the item's quan_link with
                            // no separator, then passes that URL and couponUrl to convertLink with
                            // 0.
                            String tungUrl = items.get(position).getQuan_link() + ApiConfig.alimamaPid;
                            convertLink(itemId, items.get(position).getTitle(), 0, tungUrl, couponUrl);
                        } else {
                            LoginUtils.login(ShareZhuanActivity.this);
                        }

                    }
                }
            });
        }

        shareAdapter.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClick(View view, int position) {
                itemId = items.get(position).getNum_iid();
                // Loads the item picture into the token dialog's image ahead of time, so the
                // dialog shows it and the copy button can capture it from the drawing cache.
                Glide.with(ShareZhuanActivity.this).load(items.get(position).getPict_url()).into(taoKouLingImage);

                // Bottom share sheet with three options for this item: share the app's text, share
                // the token, or make a poster. Each option reads items at the captured position
                // when it is clicked.
                NiceDialog.init().setLayoutId(R.layout.shop_share_layout).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.shop_share_jifen, items.get(position).getShare_integral() + "集分宝");
                        // The reward text is built from share_integral, e.g. 12 gives "12集分宝" in
                        // the title and the same number inside the sentence.
                        holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得" + items.get(position).getShare_integral() + "集分宝奖励！"+"（最终金额以实际结算金额为准）");
                        holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //分享app口令
                                if (LoginUtils.needsAuthorization(ShareZhuanActivity.this)) {
                                    Toast.makeText(ShareZhuanActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(ShareZhuanActivity.this, LoginActivity.class));
                                } else {
                                    // shareType is set before the request so that, when the copy
                                    // button is pressed later, onClick knows the dialog holds
                                    // fetchShareText output and copies taoKouLingContent.
                                    shareType = 1;
                                    userId = prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, "");
                                    fetchShareText(itemId, items.get(position).getTitle());
                                    dialog.dismiss();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //分享淘口令
                                if (LoginUtils.needsAuthorization(ShareZhuanActivity.this)) {
                                    Toast.makeText(ShareZhuanActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(ShareZhuanActivity.this, LoginActivity.class));
                                } else {
                                    // shareType 2 makes the copy button share the captured image
                                    // directly instead of copying text.
                                    shareType = 2;
                                    userId = prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, "");
                                    fetchTaoKouLing(itemId, userId);

                                    dialog.dismiss();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //分享海报
                                String title = items.get(position).getTitle();
                                String zk_final_price = items.get(position).getZk_final_price();
                                String cuponPrice = items.get(position).getCoupon_jian();
                                // split takes a regex, so the dot is escaped. "5.00" splits into
                                // ["5", "00"] and only "5" is passed on; a value without a dot
                                // passes through whole.
                                String[] couponPrice = cuponPrice.split("\\.");
                                int user_type = items.get(position).getUser_type();
                                String real_price = items.get(position).getReal_price();
                                String pict_url = items.get(position).getPict_url();
                                userId = prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, "");

                                // The poster's QR target is the item page under ApiConfig.siteUrl
                                // with item_id, user_id, is_ios=0 and is_out=0. Unlike the other
                                // two options, this one does not check authorization first.
                                LoginUtils.openShareHaiBao(ShareZhuanActivity.this, title, zk_final_price, couponPrice[0], user_type, real_price, pict_url, ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0&item_id=" + itemId + "&user_id=" + userId + "&is_out=0");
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
                }).setDimAmount(0.3f).setShowBottom(true).setOutCancel(true).show(ShareZhuanActivity.this.getSupportFragmentManager());

            }
        });

        shareAdapter.setOnIconClickListener(new OnIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                // arrays is fetched before toggleChecked runs, while the counter text is read
                // after the toggle. The 9-item warning compares the list obtained before the
                // toggle.
                ArrayList<String> arrays = shareAdapter.getCheckedIids();

                shareAdapter.toggleChecked(position);
                shareZhuanTabChecklist.setText(shareAdapter.getCheckedIids().size() + "");

                if (arrays.size() > 9) {
                    Toast.makeText(ShareZhuanActivity.this, "一键群发最多可以选择9个宝贝哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts item id, title, url_type 1, is_ios 0 and the stored user id as JSON. On result_code
     * 200 it stores the result text, puts it in the token dialog and shows the dialog. Any other
     * code, a network error or a parse error shows nothing; errors are only logged or printed.
     */
    public void fetchShareText(String itemId, final String itemTitle) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("is_ios", 0);
        mapParams.put("item_id", itemId);
        mapParams.put("item_title", itemTitle);
        mapParams.put("url_type", 1);
        mapParams.put("user_id", prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.switchConnectionUrl).content(gson.toJson(mapParams))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            // The string returned by the callback is turned back into bytes one
                            // char per byte through ISO-8859-1, then decoded as UTF-8. This gives
                            // correct Chinese text when the body was first decoded as Latin-1; the
                            // same step is repeated in every response parser here.
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject jsonReponse = new JSONObject(s);
                            if (jsonReponse.getInt("result_code") == 200) {
                                String replaceContent = jsonReponse.getString("reuslt_data");
                                // Trimmed, then every "<br>" becomes a newline, so
                                // "line1<br>line2" is shown and later copied as two lines.
                                taoKouLingContent = replaceContent.trim().replaceAll("<br>", "\n");
                                Logger.logWithTag("生成淘口令", s + "===" + taoKouLingContent);
                                taoKouLingText.setText(taoKouLingContent);
                                taoKouLingDialog.show();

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
     * Posts num_iid and user_id to ApiConfig.passwordUrl. On result_code 200 the whole body is
     * parsed into TaoKouLing, and its share text and picture replace what the dialog showed before
     * it opens.
     */
    public void fetchTaoKouLing(String itemId, String userId) {
        HashMap<String, Object> mapParam = new HashMap<String, Object>();
        mapParam.put("num_iid", itemId);
        mapParam.put("user_id", userId);
        OkHttpUtils.postString().url(ApiConfig.passwordUrl).content(gson.toJson(mapParam))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("淘口令返回数据", s);
                            JSONObject jsonReponse = new JSONObject(s);
                            if (jsonReponse.getInt("result_code") == 200) {
                                // The full body, not only result_data, is mapped onto TaoKouLing,
                                // so its fields follow the top-level response layout.
                                taoKouLing2 = gson.fromJson(s, TaoKouLing.class);
                                if (taoKouLing2 != null) {
                                    taoKouLingText.setText(taoKouLing2.getResult_share_context());
                                    Glide.with(ShareZhuanActivity.this).load(taoKouLing2.getResult_share_pic()).into(taoKouLingImage);


                                    taoKouLingDialog.show();
                                }
                                Logger.logWithTag("生成的淘口令", s + "");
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
     * Pull-down refresh reloads banners and tabs. Both loaders only append, so bannerUrls, the
     * tabs and tabNames are emptied first. Removing the tabs before the reload also lets the first
     * new tab be selected again, which reloads the item list.
     */
    private void setRefreshListeners() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bannerUrls.clear();
                loadBanners();
                tabLayout.removeAllTabs();
                tabNames.clear();
                loadTabGroups();
                setTabSelectedListener();
                smartLayout.finishRefresh();
            }
        });
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        // Pull-up on the list requests the next page through loadMoreItems with the current sort,
        // filter or search.
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                if (shopData == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                loadMoreItems();
            }
        });
    }

    /**
     * Rebuilds the last query from state instead of keeping the request: pageNumber is
     * incremented, then class, section and client_type are added, and the sortType/sortOrder pair
     * decides the extra fields. For example, sortType 4 with sortOrder 3 adds find_type
     * zk_final_price and sort_order ASC. A response with result_data appends its items and
     * refreshes the adapter; without result_data a "load more" toast is shown.
     */
    private void loadMoreItems() {
        pageNumber++;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", pageNumber);
        hashMap.put("class_id", classId);
        hashMap.put("section_id", sectionId);
        hashMap.put("client_type", "android");

        if (sortType == 1) ;
        // Volume order is added whenever the last sort tap was xiaoliang, as its page 1 was
        // sorted by volume whether or not the box is still checked.
        if (sortType == 2) {
            hashMap.put("find_type", "volume");
            hashMap.put("sort_order", "DESC");
        }
        if (sortType == 3) {
            if (sortOrder == 1) {
                hashMap.put("find_type", "coupon_info");
                hashMap.put("sort_order", "ASC");
            } else {
                if (sortOrder == 2) {
                    hashMap.put("find_type", "coupon_info");
                    hashMap.put("sort_order", "DESC");
                }
            }
        }
        if (sortType == 4) {
            if (sortOrder == 3) {
                hashMap.put("find_type", "zk_final_price");
                hashMap.put("sort_order", "ASC");
            } else {
                if (sortOrder == 4) {
                    hashMap.put("find_type", "zk_final_price");
                    hashMap.put("sort_order", "DESC");
                }
            }
        }
        if (sortType == 5) {
            if (sortOrder == 5) {
                hashMap.put("find_type", "rebate");
                hashMap.put("sort_order", "ASC");
            } else {
                if (sortOrder == 6) {
                    hashMap.put("find_type", "rebate");
                    hashMap.put("sort_order", "DESC");
                }
            }
        }

        // Copies the filter's keyword, selled_type and price bounds from filterParams; keys that
        // applyFilter never set are written with null values.
        if (sortType == 6) {
            hashMap.put("key_word", filterParams.get("key_word"));
            hashMap.put("selled_type", filterParams.get("selled_type"));
            hashMap.put("min_price", filterParams.get("min_price"));
            hashMap.put("max_price", filterParams.get("max_price"));
        }

        // Keyword search pages resend the stored keyword, so later pages stay inside the search
        // result.
        if (sortType == 7) {
            hashMap.put("key_word", searchKeyword);
            hashMap.put("client_type", "android");
        }


        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pageNumber--;
                        smartLayoutRecyclerview.finishLoadmore();
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // The error icon is hidden as soon as any non-null response
                                // arrives, before the body is parsed.
                                networkError.setVisibility(View.GONE);
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("加载更多返回数据", s);
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject resultData = jsonObject.optJSONObject("result_data");
                                if (resultData != null) {
                                    shopData = gson.fromJson(s, BanKuaiShop.class);
                                    // New rows are appended to items rather than replacing it, so
                                    // positions already on screen keep their index for the click
                                    // listeners.
                                    items.addAll(shopData.getResult_data().getItems());
                                    shareAdapter.notifyDataSetChanged();
                                    smartLayoutRecyclerview.finishLoadmore();
                                    if (shopData.getResult_data().getItems().size() == 0) {
                                        Toast.makeText(ShareZhuanActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    smartLayoutRecyclerview.finishLoadmore();
                                    Toast.makeText(ShareZhuanActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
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
     * Posts section_id to ApiConfig.advertAllUrl. On result_code 200 it appends every banner image
     * URL to bannerUrls, attaches the click listener, and builds a new pager adapter over that
     * list. A null banner list hides the pager; a non-200 code leaves it unchanged.
     */
    public void loadBanners() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("section_id", sectionId);
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonReponse = new JSONObject(s);
                                if (jsonReponse.getInt("result_code") == 200) {

                                    Logger.logWithTag("分享赚返回数据", s + "");

                                    bannerData = gson.fromJson(s, BanKuaiLunBo.class);

                                    // The inner catch covers any failure while reading the banner
                                    // list, such as a missing result_data, so the adapter is still
                                    // created and the pager keeps working with whatever URLs were
                                    // added.
                                    try {
                                        if (bannerData.getResult_data().getAdvert_banner() != null) {
                                            superViewPager.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                                bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                            }
                                            setBannerClickListener();
                                        } else {
                                            superViewPager.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    bannerAdapter = new MyPagetAdapter(superViewPager);
                                    superViewPager.setAdapter(bannerAdapter);
                                    bannerAdapter.notifyDataSetChanged();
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
     * Decides on click from the banner's link_type_id. Type 1 opens a link with no login: URLs
     * containing either of the two checked host fragments go to openTaobaoPage, and the rest open
     * ZHJTActivity with the URL and adv_name as title. Any other type first needs authorization
     * and login. Type 2 hands link_url to the default EventBus. Type 3 opens link_url as a page if
     * it contains "http", otherwise passes a non-empty value to showTaobaoDetail.
     */
    public void setBannerClickListener() {
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int link_type_id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                if (link_type_id == 1) {
                    String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                    if (link_url.contains("uland.taobao") || link_url.contains("s.click.taobao")) {

                        openTaobaoPage(link_url, 0);
                    } else {
                        ShareZhuanActivity.this.startActivity(new Intent(ShareZhuanActivity.this, ZHJTActivity.class).putExtra("zhjturl", link_url).putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                    }
                } else {
                    if (LoginUtils.needsAuthorization(ShareZhuanActivity.this)) {
                        ShareZhuanActivity.this.startActivity(new Intent(ShareZhuanActivity.this, LoginActivity.class));
                    } else {
                        if (LoginUtils.isLoggedIn(ShareZhuanActivity.this)) {
                            if (link_type_id == 2) {
                                String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                EventBus.getDefault().post(link_url);
                            } else if (link_type_id == 3) {
                                String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                if (link_url.contains("http")) {
                                    openTaobaoPage(link_url, 0);
                                } else {
                                    if (!TextUtils.isEmpty(link_url)) {
                                        showTaobaoDetail(link_url);
                                    }
                                }
                            }
                        } else {
                            LoginUtils.login(ShareZhuanActivity.this);
                        }

                    }
                }
            }
        });
    }

    /**
     * Starts with one column. The adapter created here has no data yet; first-page loads later set
     * a filled adapter on the view. A change duration of 0 turns off the change animation, so rows
     * rebound by toggleSpanCount or by checking items do not cross-fade.
     */
    private void initRecyclerView() {
        gridLayoutManager = new GridLayoutManager(this, 1);
        shareAdapter = new ShareZhuanAdapter();
        recyclerView.addItemDecoration(new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the user drags, the position counter replaces the back-to-top button; once
                // scrolling stops they swap back. The settling state changes neither.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        gundongLayout.setVisibility(View.VISIBLE);
                        zhiding.setVisibility(View.GONE);

                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        gundongLayout.setVisibility(View.GONE);
                        zhiding.setVisibility(View.VISIBLE);

                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The counter is 1-based: if the last visible row has index 19 it shows "20", next
                // to the total loaded so far.
                int findLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                gundongzhi.setText((findLastVisibleItemPosition + 1) + "");
                homeTextZongliang.setText(items.size() + "");

            }
        });
    }

    /**
     * Only acts after a data load, since shopData stays null until then. Flips 1 column to 2 and
     * back, then rebinds every row so the views match the new column count.
     */
    private void toggleSpanCount() {
        if (shopData != null) {
            if (gridLayoutManager.getSpanCount() == 1) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(1);
            }
            shareAdapter.notifyItemRangeChanged(0, shareAdapter.getItemCount());
        }
    }

    /**
     * Reloads only when the active network is present and available; banners and tabs are cleared
     * first because their loaders append. Without a connection it shows a toast and leaves the
     * error icon visible so the user can tap it again.
     */
    private void retryNetworkLoad() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            bannerUrls.clear();
            loadBanners();
            tabNames.clear();
            tabLayout.removeAllTabs();
            loadTabGroups();
        } else {
            Toast.makeText(this, "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }

    }

    /**
     * type 1 shares the image captured in the token dialog, type 2 shares one link for all checked
     * items, and type 3 sends one generated image per checked item. The chat button and the
     * timeline button run the same three branches with different targets, and both close the
     * dialog after starting their work.
     */
    public void showShareDialog(final int type, String shareItems) {
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final ViewHolder viewHolder, final BaseNiceDialog dialog) {
                viewHolder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            shareImage(shareBitmap3);
                        } else if (type == 2) {
                            showLoading();
                            // For a chat link share, the first checked item's picture is loaded
                            // into the hidden poster image with drawing cache on. The request is
                            // sent 1000 ms later so the image has time to load before
                            // shareInviteLink captures the cache as the link thumbnail.
                            final ArrayList<String> list = shareAdapter.getCheckedIids();
                            final List<BanKuaiShop.ResultDataBean.ItemsBean> items = shareAdapter.getCheckedItems();
                            Glide.with(ShareZhuanActivity.this).load(items.get(0).getPict_url()).into(shareZhuanShareImage);
                            shareZhuanShareImage.setDrawingCacheEnabled(true);
                            Handler sendIdsHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    shareInviteLink(joinIds(list), "");
                                }
                            };
                            sendIdsHandler.sendEmptyMessageDelayed(0, 1000);

                            Logger.logWithTag("是图片相关的数据吗", "======" + shareImageBitmap);


                        } else if (type == 3) {
                            showLoadingWithMessage("图片生成中...");
                            shareUris.clear();
                            // Chat target for the multi-image intent; the timeline button sets a
                            // different activity in the same package.
                            shareComponent = new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareImgUI");
                            // Posters are generated only when something is checked and the
                            // isWeChatInstalled check passes; otherwise only the toast explains
                            // why nothing is sent.
                            if (shareAdapter.getCheckedItems().size() != 0) {
                                if (BaseActivity.isWeChatInstalled(ShareZhuanActivity.this)) {
                                    generateShareImages(0);
                                } else {
                                    hideLoading();
                                    Toast.makeText(ShareZhuanActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        dialog.dismiss();
                    }
                });
                viewHolder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            shareImageToTimeline(shareBitmap3);
                        } else if (type == 2) {
                            showLoading();
                            ArrayList<String> list = shareAdapter.getCheckedIids();
                            // The timeline link share uses channel "2", which makes
                            // shareInviteLink send a webpage without a thumbnail, so no image load
                            // or delay is needed here.
                            shareInviteLink(joinIds(list), "2");
                        } else if (type == 3) {
                            showLoadingWithMessage("图片生成中...");
                            shareUris.clear();
                            shareComponent = new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                            if (shareAdapter.getCheckedItems().size() != 0) {
                                if (BaseActivity.isWeChatInstalled(ShareZhuanActivity.this)) {
                                    generateShareImages(0);
                                } else {
                                    hideLoading();
                                    Toast.makeText(ShareZhuanActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        dialog.dismiss();
                    }
                });

                viewHolder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(ShareZhuanActivity.this.getSupportFragmentManager());

    }

    /**
     * Joins ids with commas and no trailing separator. The flag skips the comma before the first
     * id: ["a","b","c"] gives "a,b,c", an empty list gives "", and null gives null.
     */
    public String joinIds(ArrayList<String> ids) {
        if (ids == null)
            return null;
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        for (String id : ids) {
            if (flag) {
                sb.append(",");
            } else {
                flag = true;
            }
            sb.append(id);
        }
        return sb.toString();
    }

    // 依次为选中的商品生成分享图，最多9张，全部生成后通过 shareHandler 发起分享
    private void generateShareImages(final int index) {
        // The checked list is fetched again on every step, so each call reads the adapter's
        // selection as it is at that moment.
        final List<BanKuaiShop.ResultDataBean.ItemsBean> items = shareAdapter.getCheckedItems();

        // Stops at 9 images or at the end of the selection, whichever comes first. With 3 checked
        // items, indices 0 to 2 are rendered and the call with 3 returns; with 12, indices 0 to 8
        // are rendered.
        if (index == 9 || index == items.size()) {
            return;
        }


        shareZhuanShareXianjia.setText(items.get(index).getZk_final_price());
        shareZhuanShareXianjia.getPaint().setFlags(shareZhuanShareXianjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String quan = items.get(index).getCoupon_jian();
        //将String按小数点分割
        String[] split = quan.split("\\.");
        // Only the whole part of the coupon value is shown: "10.00" splits on the dot and shows
        // "10".
        shareZhuanShareQuan.setText("" + split[0]);

        String quanhou = items.get(index).getReal_price();
        shareZhuanShareQuanhoujia.setText(quanhou);

        // QR content is the item page under ApiConfig.siteUrl with this item's num_iid and the
        // stored user id. Size 200 and the two colors from resources are passed to QrCodeBuilder,
        // which draws into the QR view.
        QrCodeBuilder.create(ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0&item_id=" + items.get(index).getNum_iid() + "&user_id=" + prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, "") + "&is_out=0")
                .setForegroundColor(getResources().getColor(R.color.transparent))
                .setBackgroundColor(getResources().getColor(R.color.black))
                .setSize(200).into(shareZhuanShareErweima);
        Glide.with(this).load(items.get(index).getPict_url()).into(shareZhuanShareImage);

        int user_type = items.get(index).getUser_type();


        // user_type 0 gets R.mipmap.common_icon_taobao, any other value
        // R.mipmap.commom_icon_tianmao. Bounds are set to the drawable's size because an image
        // span draws using its bounds.
        if (user_type == 0) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.common_icon_taobao);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());


            // Two spaces are prepended and the span covers only index 0 to 1, so the first space
            // is drawn as the icon and the second stays as a gap before the title.
            taobaoTitle = new SpannableStringBuilder("  " + items.get(index).getTitle());
            taobaoTitle.setSpan(new CenteredImageSpan(drawableLeft), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            shareZhuanShareTitle.setText(taobaoTitle);

        } else {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());

            tianmaoTitle = new SpannableStringBuilder("  " + items.get(index).getTitle());
            tianmaoTitle.setSpan(new CenteredImageSpan(drawableLeft), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            shareZhuanShareTitle.setText(tianmaoTitle);
        }

        // Capture waits 1000 ms so the picture and QR code can be drawn into the layout first.
        // Each step then saves its image, sends what 2 if it is the last one (the final index or
        // index 8), and starts the next index, which returns at once after the last image.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                layoutBitmap = captureView(shareZhuanShareLayout);
                // insertImage stores the bitmap in the shared image store with empty title and
                // description and returns a content URI string. That URI, not a file path, goes
                // into the multi-image intent.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), layoutBitmap, "", "");
                if (imagePath == null) {
                    hideLoading();
                    Toast.makeText(ShareZhuanActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                shareUri = Uri.parse(imagePath);
                shareUris.add(shareUri);
                if (index == items.size() - 1 || index == 8) {
                    Message message = new Message();
                    message.what = 2;
                    shareHandler.sendMessage(message);
                }
                generateShareImages(index + 1);
            }
        };
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Receives ButterKnife clicks for the listed ids and also the token dialog's back and copy
     * buttons, which were registered in initTaoKouLingDialog. The three arrow drawables are loaded
     * on every click, and their bounds are set because setCompoundDrawables draws nothing for a
     * drawable without bounds.
     */
    @Override
    @OnClick({R.id.cancel, R.id.yes, R.id.share_zhuan_srarch, R.id.shaixuan, R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.share_zhuan_list, R.id.share_zhuan_image, R.id.network_error, R.id.list_change, R.id.zhiding, R.id.superquan_back, R.id.super_tab_more})
    public void onClick(View view) {
        Resources resources = getResources();
        Drawable drawable_n = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable drawable_up = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable drawable_down = resources.getDrawable(R.mipmap.shouye_shaixuan_down);

        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());

        switch (view.getId()) {
            // The default option sets sortType 1 and resets the other sort boxes to unchecked,
            // black text and neutral arrow; this handler sends no request.
            case R.id.zonghe:
                sortType = 1;
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));

                break;
            // Volume is always requested in descending order from page 1. sortType 2 makes
            // load-more repeat it while the box stays checked.
            case R.id.xiaoliang: {
                sortType = 2;
                pageNumber = 1;
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("section_id", sectionId);
                hashMap.put("class_id", classId);
                hashMap.put("find_type", "volume");
                hashMap.put("page", pageNumber);
                hashMap.put("sort_order", "DESC");
                loadFilteredItems(hashMap);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));

                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            }
            case R.id.quane: {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("section_id", sectionId);
                hashMap.put("class_id", classId);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 3;
                // The box's checked state has already toggled when this runs. The first click
                // gives ascending order with an up arrow (sortOrder 1) and the next gives
                // descending with a down arrow (sortOrder 2). Because other sort clicks uncheck
                // this box, coming back to it always starts ascending again.
                if (quane.isChecked()) {
                    pageNumber = 1;
                    sortOrder = 1;
                    quane.setCompoundDrawables(null, null, drawable_up, null);
                    hashMap.put("find_type", "coupon_info");
                    hashMap.put("page", pageNumber);
                    hashMap.put("sort_order", "ASC");
                    loadFilteredItems(hashMap);

                } else {
                    pageNumber = 1;
                    sortOrder = 2;
                    quane.setCompoundDrawables(null, null, drawable_down, null);
                    hashMap.put("find_type", "coupon_info");
                    hashMap.put("page", pageNumber);
                    hashMap.put("sort_order", "DESC");
                    loadFilteredItems(hashMap);
                }
                break;
            }
            case R.id.jiage: {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("section_id", sectionId);
                hashMap.put("class_id", classId);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, drawable_n, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 4;
                // Price follows the same alternation: checked gives zk_final_price ASC with
                // sortOrder 3, unchecked gives DESC with sortOrder 4.
                if (jiage.isChecked()) {
                    pageNumber = 1;
                    sortOrder = 3;
                    jiage.setCompoundDrawables(null, null, drawable_up, null);
                    hashMap.put("find_type", "zk_final_price");
                    hashMap.put("page", pageNumber);
                    hashMap.put("sort_order", "ASC");
                    loadFilteredItems(hashMap);
                } else {
                    pageNumber = 1;
                    sortOrder = 4;
                    jiage.setCompoundDrawables(null, null, drawable_down, null);
                    hashMap.put("find_type", "zk_final_price");
                    hashMap.put("page", pageNumber);
                    hashMap.put("sort_order", "DESC");
                    loadFilteredItems(hashMap);

                }
                break;
            }
            case R.id.fanli: {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("section_id", sectionId);
                hashMap.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, drawable_n, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, drawable_n, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                sortType = 5;
                // Rebate alternates the same way: checked gives ASC with sortOrder 5, unchecked
                // gives DESC with sortOrder 6.
                if (fanli.isChecked()) {
                    pageNumber = 1;
                    sortOrder = 5;
                    fanli.setCompoundDrawables(null, null, drawable_up, null);
                    hashMap.put("find_type", "rebate");
                    hashMap.put("page", pageNumber);
                    hashMap.put("sort_order", "ASC");
                    loadFilteredItems(hashMap);
                } else {
                    pageNumber = 1;
                    sortOrder = 6;
                    fanli.setCompoundDrawables(null, null, drawable_down, null);
                    hashMap.put("find_type", "rebate");
                    hashMap.put("page", pageNumber);
                    hashMap.put("sort_order", "DESC");
                    loadFilteredItems(hashMap);
                }
                break;
            }
            case R.id.shaixuan:
                idDrawerLayout.openDrawer((5));
                break;
            // Same search as the keyboard action in setSearchListener: trimmed keyword, sortType
            // 7, page 1, and the checked counter reset to "0".
            case R.id.share_zhuan_srarch:
                searchKeyword = shareZhuanEdittext.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    //搜索数据展示
                    pageNumber = 1;
                    sortType = 7;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("key_word", searchKeyword);
                    map.put("section_id", sectionId);
                    map.put("class_id", classId);
                    map.put("page", 1);
                    map.put("client_type", "android");
                    searchItems(map);
                    shareZhuanTabChecklist.setText("0");

                } else {
                    Toast.makeText(ShareZhuanActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            // Image sharing needs at least one checked item and opens the dialog in type 3; the
            // list button below opens the same dialog in type 2.
            case R.id.share_zhuan_image:
                if (shareAdapter.getCheckedIids().size() != 0) {
                    showShareDialog(3, "");
                } else {
                    Toast.makeText(ShareZhuanActivity.this, "您还没有选择商品哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_zhuan_list:
                if (shareAdapter.getCheckedIids().size() != 0) {
                    showShareDialog(2, "");
                } else {
                    Toast.makeText(ShareZhuanActivity.this, "您还没有选择商品哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            case R.id.network_error:
                retryNetworkLoad();
                break;
            case R.id.list_change:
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
            // Scrolls the list to the first row and expands the collapsing app bar with animation,
            // so the banner and tabs become visible again as well.
            case R.id.zhiding:
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;
            case R.id.superquan_back:
                finish();
                break;
            case R.id.super_tab_more:
                // The "more" popup is rebuilt on every click: a 4-column grid over tabNames in
                // which tapping position i selects tab i and closes the popup. The close image and
                // the label also dismiss it, and every dismissal resets the window alpha to 1.0.
                moreTabsView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupBackImage = (ImageView) moreTabsView.findViewById(R.id.popu_bc);
                moreTabText = (TextView) moreTabsView.findViewById(R.id.tab_more);
                moreTabText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moreTabsPopup.dismiss();
                    }
                });
                popupBackImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moreTabsPopup.dismiss();
                    }
                });
                popupRecycler = (RecyclerView) moreTabsView.findViewById(R.id.recycler_grid);
                popupAdapter = new RecyclerviewGridAdapter(this, tabNames);
                popupAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        tabLayout.getTabAt(position).select();
                        moreTabsPopup.dismiss();
                    }
                });
                popupLayoutManager = new GridLayoutManager(this, 4);
                popupRecycler.setLayoutManager(popupLayoutManager);
                popupRecycler.setAdapter(popupAdapter);

                moreTabsPopup = new PopupWindow(moreTabsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                moreTabsPopup.setFocusable(true);
                moreTabsPopup.setOutsideTouchable(true);
                moreTabsPopup.setOnDismissListener(new WindowAlphaResetListener());
                moreTabsPopup.showAsDropDown(nineTitle);

                break;

            case R.id.yes:
                // sortType 6 is set before applyFilter so later load-more pages resend the
                // drawer's filter values.
                sortType = 6;
                applyFilter();
                break;

            case R.id.share_zhuan_back:
                taoKouLingDialog.dismiss();
                break;
            // The copy button captures the dialog image through its drawing cache into
            // shareBitmap3. With shareType 1, the text goes to the clipboard as plain text with a
            // null label and the type 1 share dialog opens for the image. With shareType 2, the
            // image is shared straight to the timeline. The cache is switched off again and the
            // dialog closes.
            case R.id.share_zhuan_copy:
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                taoKouLingImage.setDrawingCacheEnabled(true);

                shareBitmap3 = Bitmap.createBitmap(taoKouLingImage.getDrawingCache());
                if (shareType == 1) {
                    cm.setPrimaryClip(ClipData.newPlainText(null, taoKouLingContent));
                    showShareDialog(1, "");
                } else if (shareType == 2) {
                    shareImageToTimeline(shareBitmap3);
                }
                taoKouLingImage.setDrawingCacheEnabled(false);

                taoKouLingDialog.dismiss();
                break;

        }
    }

    /**
     * Builds a new filter request from the drawer and runs it as page 1. The keyword is added only
     * when it is not empty. selled_type is "" for all, 0 for R.id.shaixuan_shangjia_taobao and 1
     * for R.id.shaixuan_shangjia_tianmao. Price bounds are sent untrimmed and only when not empty:
     * a minimum of "10" with an empty maximum sends min_price "10" and no max_price.
     */
    public void applyFilter() {
        pageNumber = 1;
        filterParams.clear();
        String title = shaixuanEdtext.getText().toString().trim();
        if (!title.equals("")) {
            filterParams.put("key_word", title);
        }

        if (shaixuanShangjiaAll.isChecked()) {
            filterParams.put("selled_type", "");
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }

        String bottomPrice = shaixuanBootomPrice.getText().toString();
        String topPrice = shaixuanTopPrice.getText().toString();
        if (!bottomPrice.equals("")) {
            filterParams.put("min_price", bottomPrice);
        }
        if (!topPrice.equals("")) {
            filterParams.put("max_price", topPrice);
        }
        filterParams.put("section_id", sectionId);
        filterParams.put("class_id", classId);
        filterParams.put("page", pageNumber);
        filterParams.put("client_type", "android");
        searchItems(filterParams);
        idDrawerLayout.closeDrawers();
    }

    /**
     * Shared by keyword search and the drawer filter. A response with result_data replaces
     * shopData and items. An empty list shows the no-goods icon and hides the list; otherwise a
     * new adapter is built over shopData and listeners are attached again. A response without
     * result_data changes nothing on screen.
     */
    public void searchItems(HashMap<String, Object> params) {
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("搜索及排序返回的数据", s);
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject resultData = jsonObject.optJSONObject("result_data");
                                if (resultData != null) {
                                    shopData = gson.fromJson(s, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        shareAdapter = new ShareZhuanAdapter(ShareZhuanActivity.this, gridLayoutManager, shopData, 1);
                                        recyclerView.setAdapter(shareAdapter);
                                        shareAdapter.notifyDataSetChanged();
                                        setItemClickListeners();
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
     * Used by the sort checkboxes; it handles the response the same way as searchItems: an empty
     * list shows the no-goods icon, and a non-empty one gets a new adapter with listeners attached
     * again.
     */
    public void loadFilteredItems(HashMap<String, Object> params) {
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject resultData = jsonObject.optJSONObject("result_data");
                                if (resultData != null) {
                                    shopData = gson.fromJson(s, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        shareAdapter = new ShareZhuanAdapter(ShareZhuanActivity.this, gridLayoutManager, shopData, 1);
                                        recyclerView.setAdapter(shareAdapter);
                                        shareAdapter.notifyDataSetChanged();
                                        setItemClickListeners();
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
     * Posts the comma-joined ids, the stored user id and is_ios 0. On result_code 200 the returned
     * code is placed into the invite page URL under ApiConfig.siteUrl. Channel "2" shares that
     * page to the timeline; any other channel shares it to chat with a thumbnail from
     * shareZhuanShareImage's drawing cache, which showShareDialog switched on and this method
     * switches off.
     */
    public void shareInviteLink(String numiids, final String channel) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("numiids", numiids);
        params.put("user_id", prefsHelper.getString(ShareZhuanActivity.this, ApiConfig.userIdKey, ""));
        params.put("is_ios", 0);
        OkHttpUtils.postString().url(ApiConfig.queryMoreSingleItemUrl).content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading indicator is hidden on a network error, and after both a 200
                        // and a non-200 result code.
                        hideLoading();
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("是我想要的code吗", s);
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getInt("result_code") == 200) {
                                    String data = jsonObject.getString("result_data");

                                    String url = ApiConfig.siteUrl + "/mobile/invyte/index1.html?code=" + data;

                                    if (channel.equals("2")) {
                                        shareWebpageToTimeline(url, "今日推荐", "小伙伴们，这是我精心为你挑选的今日优惠爆款宝贝。每件商品都能领取优惠券，欢迎选购呦！");

                                    } else {
                                        shareImageBitmap = Bitmap.createBitmap(shareZhuanShareImage.getDrawingCache());
                                        shareWebpageWithImage(url, "今日推荐", "小伙伴们，这是我精心为你挑选的今日优惠爆款宝贝。每件商品都能领取优惠券，欢迎选购呦！", shareImageBitmap);
                                        shareZhuanShareImage.setDrawingCacheEnabled(false);
                                    }
                                    hideLoading();
                                } else {
                                    hideLoading();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                hideLoading();
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Posts section_id to ApiConfig.sectionClassUrl. On result_code 200 it adds one tab and one
     * tabNames entry per group in response order, which keeps tab index, groupData index and popup
     * grid position aligned. result_class 0 hides the sort bar and any other value shows it. A
     * network error shows the retry icon.
     */
    public void loadTabGroups() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("section_id", sectionId);
        OkHttpUtils.postString().url(ApiConfig.sectionClassUrl).content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("result_code") == 200) {
                                networkError.setVisibility(View.GONE);
                                groupData = gson.fromJson(s, BanKuaiGroup.class);
                                if (groupData.getResult_data().size() != 0) {
                                    for (int i = 0; i < groupData.getResult_data().size(); i++) {
                                        // Adding the first tab to an empty TabLayout selects it,
                                        // which triggers onTabSelected and loads that category's
                                        // first page.
                                        tabLayout.addTab(tabLayout.newTab().setText(groupData.getResult_data().get(i).getClass_cn()));
                                        tabNames.add(groupData.getResult_data().get(i).getClass_cn());
                                    }

                                    if (groupData.getResult_class() == 0) {
                                        shareZhuanTabLl.setVisibility(View.GONE);
                                    } else {
                                        shareZhuanTabLl.setVisibility(View.VISIBLE);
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
     * On every selection it resets the sort boxes and page, takes classId from groupData at the
     * selected position, and loads page 1 of that category into a new adapter. groupData must
     * already hold the categories, which it does because tabs are only added after that response
     * has been parsed.
     */
    private void setTabSelectedListener() {
        filterIcon = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        filterIcon.setBounds(0, 0, filterIcon.getMinimumWidth(), filterIcon.getMinimumHeight());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pageNumber = 1;
                sortType = 0;
                sortOrder = 0;
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setTextColor(getResources().getColor(R.color.black));
                quane.setCompoundDrawables(null, null, filterIcon, null);
                jiage.setChecked(false);
                jiage.setTextColor(getResources().getColor(R.color.black));
                jiage.setCompoundDrawables(null, null, filterIcon, null);
                fanli.setChecked(false);
                fanli.setTextColor(getResources().getColor(R.color.black));
                fanli.setCompoundDrawables(null, null, filterIcon, null);
                int position = tabLayout.getSelectedTabPosition();
                classId = groupData.getResult_data().get(position).getId();
                final HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("class_id", classId);
                params.put("section_id", sectionId);
                params.put("page", pageNumber);
                OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Logger.logWithTag("onError", e.getMessage() + "");
                            }

                            @Override
                            public void onResponse(Object response, int id) {
                                parseResponse((String) response, id);
                            }

                            public void parseResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        // The error icon and no-goods icon are hidden and the list
                                        // is shown before parsing, so a category load clears an
                                        // empty-result state left by an earlier search or filter.
                                        networkError.setVisibility(View.GONE);
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        JSONObject jsonObject = new JSONObject(s);
                                        JSONObject resultData = jsonObject.optJSONObject("result_data");
                                        if (resultData != null) {
                                            shopData = gson.fromJson(s, BanKuaiShop.class);
                                            items = shopData.getResult_data().getItems();
                                            shareAdapter = new ShareZhuanAdapter(ShareZhuanActivity.this, gridLayoutManager, shopData, 1);
                                            recyclerView.setAdapter(shareAdapter);
                                            shareAdapter.notifyDataSetChanged();
                                            setItemClickListeners();
                                        } else {
                                            // A response without result_data keeps the previous
                                            // adapter and rows and only shows the "load more"
                                            // toast.
                                            Toast.makeText(ShareZhuanActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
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
     * Recycles the three share bitmaps this activity created, checking for null and for earlier
     * recycling, and clears the fields so nothing reads them after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (shareImageBitmap != null && !shareImageBitmap.isRecycled()) {
            shareImageBitmap.recycle();
            shareImageBitmap = null;
        }
        if (layoutBitmap != null && !layoutBitmap.isRecycled()) {
            layoutBitmap.recycle();
            layoutBitmap = null;
        }
        if (shareBitmap3 != null && !shareBitmap3.isRecycled()) {
            shareBitmap3.recycle();
            shareBitmap3 = null;
        }
    }

    /**
     * Popup state for the "more" tabs view; all of it is recreated on each click of
     * super_tab_more.
     */
    private RecyclerView popupRecycler;
    private RecyclerviewGridAdapter popupAdapter;
    private PopupWindow moreTabsPopup;
    private GridLayoutManager popupLayoutManager;
    private View moreTabsView;
    private ImageView popupBackImage;
    private TextView moreTabText;

    /**
     * Sets the window alpha back to 1.0 when the popup closes, so the screen returns to full
     * opacity.
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        }

    }
}
