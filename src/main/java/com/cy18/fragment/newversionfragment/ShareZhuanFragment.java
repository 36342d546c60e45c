/*
 * Shows the goods of one fixed section split into class tabs, and lets the user sort, filter,
 * search and page through them, then share one item or several checked items. Each request made by
 * this class's own methods posts a Gson-built JSON map through OkHttpUtils and re-reads the reply
 * string as UTF-8 before parsing it. Tab, sort, search and filter actions all end in
 * requestProducts, which swaps in a new adapter and re-attaches its listeners. loadMoreItems
 * appends later pages to the same items list, using the page counter, the sort fields and the
 * values kept in filterParams. Sharing is gated by qualificationCode from
 * requestShareQualification: a single item goes through a bottom dialog that asks the server for
 * share text or opens a poster, while checked items go out as one invite link or as up to nine
 * images drawn into the card views, saved to MediaStore and sent through messageHandler.
 */
package com.cy18.fragment.newversionfragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.adapter.ShareZhuanAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.EventBean;
import com.cy18.bean.TaoKouLing;
import com.cy18.listener.OnIconClickListener;
import com.cy18.listener.OnItemClickListener;
import com.cy18.listener.OnShareClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.QrCodeBuilder;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.CenteredImageSpan;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareZhuanFragment extends Fragment implements View.OnClickListener {
    Unbinder unbinder;

    //分享面板顶部留白
    @BindView(R.id.fragment_liubai)
    TextView fragmentLiubai;

    //筛选侧边栏
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;

    //选项卡分类列表
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    //商品展示列表
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    //搜索框
    @BindView(R.id.share_zhuan_edittext)
    EditText shareZhuanEdittext;
    /**
     * The search icon; its click runs the same keyword query as the keyboard search action, but it
     * also sets sortType to 7.
     */
    @BindView(R.id.share_zhuan_srarch)
    ImageView shareZhuanSrarch;
    /**
     * Opens the right-hand filter drawer through onClick.
     */
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    //  排序
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    /**
     * A sort box only records a choice. Clicking one unchecks the others and turns them black, and
     * for quane, jiage and fanli the box's own checked state after the click picks ascending or
     * descending.
     */
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    /**
     * Checked means ascending (sortOrder 1) and unchecked means descending (sortOrder 2); the up
     * and down arrow drawables mirror this.
     */
    @BindView(R.id.quane)
    CheckBox quane;
    /**
     * Sorts on real_price: checked gives sortOrder 3, unchecked gives sortOrder 4.
     */
    @BindView(R.id.jiage)
    CheckBox jiage;
    /**
     * Sorts on rebate: checked gives sortOrder 5, unchecked gives sortOrder 6.
     */
    @BindView(R.id.fanli)
    CheckBox fanli;
    //  分享图片部分
    @BindView(R.id.share_zhuan_image)
    Button shareZhuanImage;
    /**
     * Starts the batch share of the checked items as one invite link (showShareDialog type 2).
     */
    @BindView(R.id.share_zhuan_list)
    Button shareZhuanList;
    /**
     * Receives a 200-pixel QR code of the item page link for each image that generateShareImages
     * draws.
     */
    @BindView(R.id.share_zhuan_share_erweima)
    ImageView shareZhuanShareErweima;
    @BindView(R.id.share_zhuan_share_id)
    TextView shareZhuanShareId;
    /**
     * Target of the Glide loads for the batch images and for the type 2 share; in the type 2 case
     * its drawing cache is copied into shareBitmap.
     */
    @BindView(R.id.share_zhuan_share_image)
    ImageView shareZhuanShareImage;
    /**
     * Shows the item's zk_final_price; generateShareImages adds strike-through to its paint.
     */
    @BindView(R.id.share_zhuan_share_xianjia)
    TextView shareZhuanShareXianjia;
    /**
     * Shows the coupon amount cut at its first dot, so "5.00" appears as "5".
     */
    @BindView(R.id.share_zhuan_share_quan)
    TextView shareZhuanShareQuan;
    @BindView(R.id.share_zhuan_share_quanhoujia)
    TextView shareZhuanShareQuanhoujia;
    /**
     * Gets the item title with an icon span in front, the icon chosen by user_type.
     */
    @BindView(R.id.share_zhuan_share_title)
    TextView shareZhuanShareTitle;
    /**
     * The whole card that activity.captureView turns into a bitmap for each batch image.
     */
    @BindView(R.id.share_zhuan_share_layout)
    LinearLayout shareZhuanShareLayout;

    // 分类选项卡容器
    @BindView(R.id.share_zhuan_tab_ll)
    LinearLayout shareZhuanTabLl;

    //侧滑筛选面板
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    /**
     * Checking this button leaves selected_type out of the query, because applyFilters reacts only
     * to the other two seller buttons.
     */
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    /**
     * When checked, applyFilters sends selled_type 1.
     */
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    /**
     * When checked, applyFilters sends selled_type 0.
     */
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    // 上拉加载更多
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    // 下拉刷新
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    //搜索关键词
    private String searchKeyword;
    /**
     * userId, numIid and clickUrl are scratch fields filled by the item and share click handlers.
     * numIid in particular is read later by the share dialog buttons, so they act on the item
     * whose share icon was tapped.
     */
    private String userId;
    private String numIid;
    private String clickUrl;
    //当前分类ID
    private int classId;
    /**
     * 1-based page of the current query; every fresh query resets it to 1 and loadMoreItems
     * advances it.
     */
    private int page = 1;
    //获取到所有的title文字
    private List<String> tabNames = new ArrayList<>();
    /**
     * Cleared together with tabNames and the tabs on pull-to-refresh; loadShopGroups then refills
     * tabNames from the new class list.
     */
    private List<String> tabTitles = new ArrayList<>();
    private SpUtils prefs = new SpUtils();

    /**
     * The host cast to BaseActivity in onCreateView. The loading, keyboard, link conversion, view
     * capture and share helpers all come from it, so the fragment only works inside such a host.
     */
    private BaseActivity activity;
    /**
     * 分享赚页面版块信息
     */
    private BanKuaiGroup groupData;
    // Item数据
    private BanKuaiShop shopData;
    //是否有转赚的资格
    private int qualificationCode;
    // 选中Items数量显示
    public static TextView selectedCountView;
    /**
     * The goods the current adapter was built from. requestProducts replaces it with the list from
     * a new reply, loadMoreItems appends to it, and the click handlers index into it by adapter
     * position.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;
    //列表适配器
    private ShareZhuanAdapter adapter;
    //两个弹出框
    private Dialog dialog = null;
    private AlertDialog.Builder dialogBuilder = null;
    /**
     * One Gson instance builds every request body and maps replies onto BanKuaiGroup, BanKuaiShop
     * and TaoKouLing.
     */
    private Gson gson = new Gson();
    //版块ID
    private int sectionId = 10;
    //排序箭头图标
    private Drawable arrowDrawable;
    //排序
    private int sortType, sortOrder;
    /**
     * Created in setupRecyclerView with one column and passed to each new ShareZhuanAdapter.
     */
    private GridLayoutManager layoutManager;
    /**
     * Share text from requestConvertedLink with every <br> turned into a newline; it is put on the
     * clipboard when shareType is 1.
     */
    private String taoKouLingText;
    private ClipboardManager clipboardManager;
    /**
     * Image shown in the share text dialog. It is set from the item's pict_url for shareType 1 or
     * from the server's share picture for shareType 2, and it must be set before
     * showTaoKouLingDialog builds its view.
     */
    private String picUrl;
    /**
     * The dialog's image view, kept in a field so the copy button can snapshot it into tempBitmap.
     */
    private ImageView taoKouLingImage;
    /**
     * Static, so all instances share it. It is cleared before each batch image run, gains one Uri
     * per saved image, and is handed to the send-multiple intent.
     */
    private static ArrayList<Uri> shareImageUris = new ArrayList<>();
    /**
     * Reused for each batch send; messageHandler sets its component, package, action, type and
     * stream list every time.
     */
    private Intent shareIntent = new Intent(Intent.ACTION_SEND);
    /**
     * Chosen by the batch image buttons: the ShareImgUI class for the chat button and
     * ShareToTimeLineUI for the timeline button.
     */
    private ComponentName shareComponent = null;
    private Uri shareImageUri;
    /**
     * shareBitmap is a copy of the card image's drawing cache, used as the invite link thumbnail;
     * layoutBitmap holds the last captured card. onDestroyView recycles both, along with
     * tempBitmap.
     */
    private Bitmap shareBitmap, layoutBitmap;
    /**
     * 1 for the text path started by shop_share_taokouling, 2 for the path started by
     * shop_share_appkouling. The copy button in showTaoKouLingDialog reads it to choose between
     * clipboard plus share sheet and a direct timeline image share.
     */
    private int shareType;
    private Bitmap tempBitmap;
    private TaoKouLing taoKouLingData;
    /**
     * Rebuilt for each generated image; the two leading spaces give the icon span a character to
     * cover at index 0.
     */
    private SpannableStringBuilder tmallTitle, taobaoTitle;
    //筛选参数
    private HashMap<String, Object> filterParams = new HashMap<>();

    /**
     * Binds the views, registers for EventBus and starts the work in order. The recycler view and
     * its adapter are set up before any request is sent, so the callbacks find them.
     * setupTabListener runs after loadShopGroups has only sent its request, so the listener is in
     * place when the reply adds tabs, and selecting the first tab is what loads the first goods
     * list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sharezhuan_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // onDestroyView undoes this; between the two, regist receives EventBean posts on the main
        // thread.
        EventBus.getDefault().register(this);
        activity = (BaseActivity) getActivity();
        // The top spacer gets the status bar height so the content starts below it.
        fragmentLiubai.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));
        // Found by id rather than bound, and stored in a static field that the selection and
        // search code updates.
        selectedCountView = (TextView) rootView.findViewById(R.id.share_zhuan_tab_checklist);
        setupRecyclerView();
        setupSearchListener();
        requestShareQualification();
        loadShopGroups();
        setupTabListener();
        setupRefreshListeners();
        // Passes section id 10 to the host's dialog fetch; what that shows is decided inside
        // BaseActivity.
        activity.fetchActivityDialog(sectionId);
        return rootView;
    }

    private View rootView;

    //获取到用户返钱资格
    private void requestShareQualification() {
        // Posts the stored user id (an empty string if none is saved) and records the reply code.
        // Only 200 and 500 change qualificationCode, so any other code or a failed request leaves
        // the earlier value. It starts at 0, which blocks sharing until a 200 arrives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString()
                .url(ApiConfig.findUserMediaIdUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Turns the reply back into ISO-8859-1 bytes and decodes them as
                            // UTF-8, which repairs a UTF-8 body that was read as Latin-1. The same
                            // step comes before every parse in this class.
                            String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("获取用户媒体位信息返回的数据", resultString);
                            JSONObject jsonObject = new JSONObject(resultString);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                qualificationCode = 200;
                            } else if (resultCode == 500) {
                                qualificationCode = 500;
                            }
                        } catch (UnsupportedEncodingException e) {
                            // A failed decode or parse is only printed and leaves
                            // qualificationCode unchanged.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Handles both the IME search action and a hardware Enter key. Returning true marks the event
     * as consumed, so the keyboard action does not fall through to other handling.
     */
    private void setupSearchListener() {
        shareZhuanEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter arrives as a down event and an up event; only the down event runs the
                    // search, and the up event is consumed so the query is not sent twice.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Unlike the search icon, this path leaves sortType as it is, so the chosen
                    // sort stays in the query that applyFilters builds.
                    searchKeyword = shareZhuanEdittext.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        page = 1;
                        // The keyword given here wins over the drawer's own keyword field inside
                        // applyFilters.
                        applyFilters(searchKeyword);
                        // Clears the selection counter, since the new list comes with a new
                        // adapter and no checked items.
                        selectedCountView.setText("0");
                        activity.hideKeyboard();
                    } else {
                        Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    isHandled = true;
                }
                return isHandled;
            }
        });
    }

    /**
     * Attaches the click, share and icon listeners to the current adapter; requestProducts calls
     * it after each adapter swap so the new adapter gets them. Item clicks are only wired when
     * shopData is set, but the share and icon listeners are set in every case.
     */
    public void initAdapterListeners() {
        if (shopData != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Authorization is checked first and sends the user to LoginActivity; a user
                    // who passes that but is not logged in goes through LoginUtils.login instead.
                    if (LoginUtils.needsAuthorization(getActivity())) {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (LoginUtils.isLoggedIn(getActivity())) {
                            // position is the adapter position and is used directly as an index
                            // into items, so items must be the list the adapter was built from.
                            numIid = items.get(position).getNum_iid();
                            userId = prefs.getString(getActivity(), ApiConfig.userIdKey, "");
                            //转链
                            clickUrl = "";
                            // Items with a non-empty end time go to activity.convertLink instead
                            // of the detail page; items with an empty end time open
                            // ShopContentLayoutActivity.
                            if (!items.get(position).getItem_end_time().equals("")) {
                                // For items with an end time, clickUrl stays empty if this item's
                                // click_url is empty.
                                if (!items.get(position).getClick_url().equals("")) {
                                    clickUrl = items.get(position).getClick_url();
                                }
                                activity.convertLink(numIid, items.get(position).getTitle(), 0, "tianjia", clickUrl);
                            } else {
                                // For the detail page the coupon click URL comes first, then the
                                // plain click URL; if both are empty, isurl is sent as an empty
                                // string.
                                if (!items.get(position).getCoupon_click_url().equals("")) {
                                    clickUrl = items.get(position).getCoupon_click_url();
                                } else if (!items.get(position).getClick_url().equals("")) {
                                    clickUrl = items.get(position).getClick_url();
                                }
                                // quan_link and ApiConfig.alimamaPid are joined as they are, with
                                // no separator added here.
                                String couponlink = items.get(position).getQuan_link() + ApiConfig.alimamaPid;
                                // The volume is turned into a string by concatenation; the other
                                // extras pass the bean values through unchanged.
                                startActivity(new Intent(getActivity(), ShopContentLayoutActivity.class)
                                        .putExtra("numiid", items.get(position).getNum_iid())
                                        .putExtra("section_id", items.get(position).getSection_id())
                                        .putExtra("commission_rate", items.get(position).getCommission_rate())
                                        .putExtra("usertype", items.get(position).getUser_type())
                                        .putExtra("shoptitle", items.get(position).getTitle())
                                        .putExtra("yuanjia", items.get(position).getZk_final_price())
                                        .putExtra("quanhou", items.get(position).getReal_price())
                                        .putExtra("quane", items.get(position).getCoupon_jian())
                                        .putExtra("couponstarttime", items.get(position).getCoupon_start_time())
                                        .putExtra("couponendtime", items.get(position).getCoupon_end_time())
                                        .putExtra("voluem", items.get(position).getVolume() + "")
                                        .putExtra("commission_type", items.get(position).getCommission_type())
                                        .putExtra("quan_link", couponlink)
                                        .putExtra("isurl", clickUrl));
                            }
                        } else {
                            LoginUtils.login(getActivity());
                        }
                    }
                }
            });
        }
        adapter.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClick(View view, int position) {
                // Sharing needs qualificationCode 200 from the last qualification reply; otherwise
                // only a toast appears.
                if (qualificationCode == 200) {
                    // Stored in the field so that the dialog buttons, created later, share the
                    // tapped item.
                    numIid = items.get(position).getNum_iid();
                    NiceDialog.init()
                            .setLayoutId(R.layout.shop_share_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                                    // section_id must be a numeric string for Integer.parseInt;
                                    // the rebate string that comes back is then compared as a
                                    // BigDecimal.
                                    String calculateCommission = CommissionUtils.calcShareRebate(getActivity(), Integer.parseInt(items.get(position).getSection_id()), items.get(position).getTk_fee());
                                    BigDecimal decimal = new BigDecimal(calculateCommission);
                                    // compareTo returns 1 only when the rebate is above zero. For
                                    // "0.00" the money views are hidden; for "1.50" they show
                                    // "￥1.50" and the note text names the same amount.
                                    if (decimal.compareTo(BigDecimal.ZERO) == 1) {
                                        holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                        holder.setText(R.id.shop_share_jifen, "￥" + calculateCommission);
                                        holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + calculateCommission + "(最终金额以实际结算金额为准)");
                                    } else {
                                        holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                        holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                        holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                                    }
                                    //分享淘口令
                                    holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sets shareType 2 and asks requestTaoKouLing for
                                            // server-made text and picture. The dialog closes as
                                            // soon as the request is sent, not when the reply
                                            // arrives.
                                            if (LoginUtils.needsAuthorization(getActivity())) {
                                                Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            } else {
                                                shareType = 2;
                                                userId = prefs.getString(getActivity(), ApiConfig.userIdKey, "");
                                                requestTaoKouLing(numIid, userId);
                                                niceDialog.dismiss();
                                            }
                                        }
                                    });
                                    //分享淘口令微信版
                                    holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Runs the isWeChatInstalled check first, then
                                            // authorization. It then sets shareType 1 and uses the
                                            // item's own picture in the text dialog.
                                            if (BaseActivity.isWeChatInstalled(getActivity())) {
                                                if (LoginUtils.needsAuthorization(getActivity())) {
                                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                                } else {
                                                    shareType = 1;
                                                    userId = prefs.getString(getActivity(), ApiConfig.userIdKey, "");
                                                    picUrl = items.get(position).getPict_url();
                                                    requestConvertedLink(numIid, items.get(position).getTitle());
                                                    niceDialog.dismiss();
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "您还没有安装微信", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    //海报分享
                                    holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The poster path has no login check of its own. It
                                            // receives the coupon amount cut at its first dot and
                                            // an item page link built from numIid and the stored
                                            // user id.
                                            String itemsTitle = items.get(position).getTitle();
                                            String yuanJia = items.get(position).getZk_final_price();
                                            // Splits on a literal dot: "10.00" gives "10", and a
                                            // value with no dot is passed whole.
                                            String[] split = items.get(position).getCoupon_jian().split("\\.");
                                            int userType = items.get(position).getUser_type();
                                            String quanHoulPrice = items.get(position).getReal_price();
                                            String pic_url = items.get(position).getPict_url();
                                            userId = prefs.getString(getActivity(), ApiConfig.userIdKey, "");
                                            String sst = ApiConfig.siteUrl + "/" + "mobile/item/item.html?is_ios=0&item_id=" + numIid + "&user_id=" + userId + "&is_out=0";
                                            LoginUtils.openShareHaiBao(getActivity(), itemsTitle, yuanJia, split[0], userType, quanHoulPrice, pic_url, sst);
                                            niceDialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            niceDialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)
                            .setShowBottom(true)
                            .setOutCancel(true)
                            .show(getActivity().getSupportFragmentManager());
                } else {
                    Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setOnIconClickListener(new OnIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                // checkedIids is read before toggleChecked, while the counter text reads the list
                // again after the toggle.
                ArrayList<String> checkedIids = adapter.getCheckedIids();
                adapter.toggleChecked(position);
                selectedCountView.setText(adapter.getCheckedIids().size() + "");
                Logger.logWithTag("是点击分享赚的商品图片吗。。。。", adapter.getCheckedIids().size() + "");
                // The toast appears when that list holds more than 9 entries. Nothing here limits
                // the selection, and generateShareImages only draws the first nine.
                if (checkedIids.size() > 9) {
                    Toast.makeText(getActivity(), "一键群发最多可以选择9个宝贝哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //生成商品的淘口令文本
    public void requestConvertedLink(final String itemId, final String itemTitle) {
        // Asks for share text for one item with url_type 1 and is_ios 0. On code 200 the text is
        // read from the key reuslt_data exactly as written there, trimmed, stored and shown in the
        // text dialog.
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_ios", 0);
        params.put("item_id", itemId);
        params.put("item_title", itemTitle);
        params.put("url_type", 1);
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString()
                .url(ApiConfig.switchConnectionUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("转淘口令返回数据", resultString);
                            JSONObject jsonObject = new JSONObject(resultString);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                String resultData = jsonObject.getString("reuslt_data").trim();
                                // For example, "a<br>b" becomes "a" and "b" on two lines.
                                taoKouLingText = resultData.replaceAll("<br>", "\n");
                                Logger.logWithTag("生成淘口令", resultString + "===" + taoKouLingText);
                                showTaoKouLingDialog(taoKouLingText);
                            } else if (resultCode == 501) {
                                Toast.makeText(getActivity(), jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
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
     * Shows s with the picture at picUrl, and the dialog cannot be closed by tapping outside. The
     * copy button snapshots the image view through its drawing cache, so the snapshot only
     * contains the picture if Glide has finished loading it by then.
     */
    public void showTaoKouLingDialog(final String s) {
        NiceDialog.init()
                .setLayoutId(R.layout.share_zhuan_taokouling)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                        // Kept in a field because the copy handler below runs after convertView
                        // has returned.
                        taoKouLingImage = (ImageView) holder.getView(R.id.taokouling_img);
                        Glide.with(getActivity()).load(picUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                        holder.setText(R.id.share_zhuan_taokouling, s);
                        holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                niceDialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clipboardManager = (ClipboardManager) (getActivity().getSystemService(Activity.CLIPBOARD_SERVICE));
                                taoKouLingImage.setDrawingCacheEnabled(true);
                                // createBitmap copies the cache, so the snapshot survives the
                                // cache being disabled below.
                                tempBitmap = Bitmap.createBitmap(taoKouLingImage.getDrawingCache());
                                // shareType 1 puts the share text on the clipboard and opens the
                                // share sheet as type 1, which shares tempBitmap; shareType 2
                                // sends tempBitmap straight to the timeline.
                                if (shareType == 1) {
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, taoKouLingText));
                                    showShareDialog(1, "");
                                } else if (shareType == 2) {
                                    activity.shareImageToTimeline(tempBitmap);
                                }
                                taoKouLingImage.setDrawingCacheEnabled(false);
                                niceDialog.dismiss();
                            }
                        });
                    }
                })
                .a(300)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Posts num_iid and user_id as strings. On code 200 the reply is mapped to TaoKouLing, and its
     * share picture and share text feed the dialog; other codes and failed requests are only
     * logged.
     */
    public void requestTaoKouLing(String numIid, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("num_iid", numIid);
        params.put("user_id", userId);
        OkHttpUtils.postString()
                .url(ApiConfig.passwordUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("淘口令返回数据", resultString);
                            JSONObject jsonObject = new JSONObject(resultString);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                // The picture goes through picUrl, which showTaoKouLingDialog
                                // loads into the dialog's image once the dialog is created.
                                taoKouLingData = gson.fromJson(resultString, TaoKouLing.class);
                                // A null mapping leaves the dialog unshown.
                                if (taoKouLingData != null) {
                                    picUrl = taoKouLingData.getResult_share_pic();
                                    showTaoKouLingDialog(taoKouLingData.getResult_share_context());
                                }
                                Logger.logWithTag("生成的淘口令", "" + resultString);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //分享消息处理
    Handler messageHandler = new Handler() {
        // Runs the last step of a share on the main thread and reads only msg.what. What 2 is sent
        // by generateShareImages after it saves the final picture, and it starts the multi-image
        // send.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activity.shareWebpageWithImage("asdfasdf", "asdfasd", "asfdasf", shareBitmap);
                    shareZhuanShareImage.setDrawingCacheEnabled(false);
                    activity.hideLoading();
                    break;
                case 2:
                    // 指定微信的分享组件，一次发送多张图片
                    shareIntent.setComponent(shareComponent);
                    shareIntent.setPackage("com.tencent.mm");
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");
                    // The Uri list gathered by generateShareImages becomes the stream extra.
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareImageUris);
                    activity.hideLoading();
                    // Loading is hidden before the chooser, which wraps the targeted intent, is
                    // started.
                    startActivity(Intent.createChooser(shareIntent, "分享"));
                    break;
            }
        }
    };

    //下拉刷新
    public void startRefresh() {
        // Does nothing before the views are bound or after ButterKnife has unbound them, because
        // smartLayout is null then.
        if (smartLayout != null)
            smartLayout.autoRefresh();
    }

    private void setupRefreshListeners() {
        //下拉刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Tab state is cleared before loadShopGroups adds tabs again, so the tabs and
                // tabNames are not duplicated.
                tabTitles.clear();
                tabLayout.removeAllTabs();
                tabNames.clear();
                //刷新页面的时候再次检查有没有分享赚的权限
                requestShareQualification();
                loadShopGroups();
                // Reloads goods for the current classId at once. When the new tabs arrive,
                // selecting the first one sets classId to the first class and loads again.
                applyFilters("");
                selectedCountView.setText("0");
                // finishRefresh runs right after the requests are sent, so the spinner stops
                // before any reply arrives.
                smartLayout.finishRefresh();
            }
        });
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // Before any goods list has loaded there is nothing to extend, so the loading
                // footer is closed at once.
                if (shopData == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                loadMoreItems();
            }
        });
    }

    private void loadMoreItems() {
        // page is advanced before the request. A failed request takes it back, so the next load
        // asks for the same page.
        page++;
        // Rebuilds the query from current state: classId, the drawer values kept in filterParams,
        // and a sort taken from sortType and sortOrder rather than from filterParams.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("class_id", classId);
        params.put("section_id", sectionId);
        params.put("client_type", "android");
        params.put("key_word", filterParams.get("key_word"));
        params.put("selled_type", filterParams.get("selled_type"));
        params.put("min_price", filterParams.get("min_price"));
        params.put("max_price", filterParams.get("max_price"));
        //默认综合排序
        if (sortType == 1) {
        }
        //按销量排序
        if (sortType == 2) {
            params.put("find_type", "volume");
            params.put("sort_order", "DESC");
        }
        //按券额排序
        if (sortType == 3) {
            if (sortOrder == 1) {
                params.put("find_type", "coupon_jian");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                params.put("find_type", "coupon_jian");
                params.put("sort_order", "DESC");
            }
        }
        //按券后价排序
        if (sortType == 4) {
            if (sortOrder == 3) {
                params.put("find_type", "real_price");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                params.put("find_type", "real_price");
                params.put("sort_order", "DESC");
            }
        }

        //按佣金排序
        if (sortType == 5) {
            if (sortOrder == 5) {
                params.put("find_type", "rebate");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                params.put("find_type", "rebate");
                params.put("sort_order", "DESC");
            }
        }
        //按关键字搜索
        if (sortType == 7) {
            // sortType 7, set by the search icon, replaces the key_word from filterParams with
            // searchKeyword.
            params.put("key_word", searchKeyword);
            params.put("client_type", "android");
        }
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        smartLayoutRecyclerview.finishLoadmore();
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("加载更多返回数据", resultString);
                                // shopData is replaced by this page's reply and so holds the
                                // latest page, while items keeps growing.
                                shopData = gson.fromJson(resultString, BanKuaiShop.class);
                                // A non-empty page is appended to items and the adapter is told of
                                // the change. An empty page leaves page advanced and shows the
                                // no-more toast.
                                if (shopData.getResult_data().getItems().size() != 0) {
                                    items.addAll(shopData.getResult_data().getItems());
                                    adapter.notifyDataSetChanged();
                                    smartLayoutRecyclerview.finishLoadmore();
                                } else {
                                    smartLayoutRecyclerview.finishLoadmore();
                                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * arrowDrawable gets bounds here because setCompoundDrawables draws nothing for a drawable
     * without bounds.
     */
    private void setupTabListener() {
        arrowDrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change resets the page, both sort fields and every sort box to unchecked
                // black with the neutral arrow before it reads the new class.
                selectedCountView.setText("0");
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

                int position = tabLayout.getSelectedTabPosition();
                // The tab position indexes groupData's class list; this holds because tabs are
                // added in that list's order.
                classId = groupData.getResult_data().get(position).getId();
                // Reapplies filters with the current keyword. Sort UI, sortType and sortOrder are
                // reset above, so the new class starts in default order.
                applyFilters(filterParams.get("key_word") != null ? (String) filterParams.get("key_word") : "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //获取版块下的分类，生成选项卡
    public void loadShopGroups() {

        // Posts the section id and, on code 200, adds one tab per class in reply order and records
        // each class name in tabNames. An empty class list adds no tabs and leaves the tab strip's
        // visibility unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", sectionId);
        OkHttpUtils.postString()
                .url(ApiConfig.sectionClassUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject jsonObject = new JSONObject(resultString);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                // Stored before any tab is added, because adding the first tab
                                // selects it and onTabSelected reads groupData at once.
                                groupData = gson.fromJson(resultString, BanKuaiGroup.class);
                                if (groupData.getResult_data().size() != 0) {

                                    for (int i = 0; i < groupData.getResult_data().size(); i++) {
                                        tabLayout.addTab(tabLayout.newTab().setText(groupData.getResult_data().get(i).getClass_cn()));
                                        tabNames.add(groupData.getResult_data().get(i).getClass_cn());
                                    }
                                    // result_class 0 hides the tab strip container; any other
                                    // value shows it.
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
     * The adapter made here has no data and is not attached to the list. It stays the instance the
     * batch share buttons ask for checked items until requestProducts replaces it with a filled
     * one.
     */
    private void setupRecyclerView() {
        // 默认列表布局管理器
        layoutManager = new GridLayoutManager(getActivity(), 1);
        adapter = new ShareZhuanAdapter();
        recyclerView.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        //条目变更动画时长设为0
        recyclerView.getItemAnimator().setChangeDuration(0);
    }

    /**
     * 分享Items列表或者Items列表中每个商品的分享图片
     */
    public void showShareDialog(final int type, final String link) {
        // type picks what both buttons share: 1 is the snapshot in tempBitmap, 2 is one invite
        // link for all checked items, and 3 is one generated image per checked item, up to nine.
        NiceDialog.init()
                .setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                        //分享到微信
                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {    //分享单个淘口令图片
                                    activity.shareImage(tempBitmap);
                                } else if (type == 2) {    //一键群发
                                    // For type 2 the first checked item's picture is loaded into
                                    // the card image and its drawing cache enabled. One second
                                    // later shareInviteLink requests the link and then copies that
                                    // cache as the thumbnail.
                                    activity.showLoading();
                                    final ArrayList<String> checkedIids = adapter.getCheckedIids();
                                    final List<BanKuaiShop.ResultDataBean.ItemsBean> selectedItems = adapter.getCheckedItems();
                                    // get(0) needs at least one checked item; share_zhuan_list
                                    // only opens this dialog when getCheckedIids is non-empty.
                                    Glide.with(getActivity()).load(selectedItems.get(0).getPict_url()).into(shareZhuanShareImage);
                                    shareZhuanShareImage.setDrawingCacheEnabled(true);
                                    // A Handler made on the main thread, used only to send the
                                    // link request after a fixed one-second wait that does not
                                    // track Glide finishing.
                                    new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            shareInviteLink(joinIds(checkedIids), "");
                                        }
                                    }.sendEmptyMessageDelayed(0, 1000);
                                    Logger.logWithTag("是图片相关的数据吗", "======" + shareBitmap);
                                } else if (type == 3) {//一键群发图片
                                    activity.showLoadingWithMessage("图片生成中...");
                                    shareImageUris.clear();
                                    // Chat target component for the later send-multiple intent.
                                    shareComponent = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    // generateShareImages starts at index 0 and calls itself again
                                    // for each following item.
                                    if (adapter.getCheckedItems().size() != 0) {
                                        generateShareImages(0);
                                    }
                                }
                                // The dialog closes right away while loading and image work go on.
                                niceDialog.dismiss();
                            }
                        });
                        //分享到朋友圈
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {    //分享到朋友圈
                                    activity.shareImageToTimeline(tempBitmap);
                                } else if (type == 2) { //一键群发到朋友圈

                                    // The timeline path passes type "2" and needs no thumbnail, so
                                    // it skips the image preparation that the chat path does.
                                    activity.showLoading();
                                    ArrayList<String> checkedIids = adapter.getCheckedIids();
                                    shareInviteLink(joinIds(checkedIids), "2");
                                } else if (type == 3) {
                                    activity.showLoadingWithMessage("图片生成中...");
                                    shareImageUris.clear();
                                    shareComponent = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                                    if (adapter.getCheckedItems().size() != 0) {
                                        generateShareImages(0);
                                    }
                                }
                                niceDialog.dismiss();
                            }
                        });
                        //取消
                        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                niceDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getActivity().getSupportFragmentManager());
    }


    /**
     * List类型的数据转化成","分隔的字符串
     *
     */
    public String joinIds(ArrayList<String> list) {
        // Joins with commas and no spaces: ["1","2","3"] gives "1,2,3", an empty list gives "",
        // and null gives null.
        String result;
        if (list == null) {
            result = null;
        } else {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String s : list) {
                if (!first) {
                    sb.append(",");
                } else {
                    first = false;
                }
                sb.append(s);
            }
            result = sb.toString();
        }
        return result;
    }

    //逐个生成选中商品的分享图片，最多9张
    private void generateShareImages(final int position) {
        // Draws checked item number position into the card views, waits one second, captures the
        // card, saves it to MediaStore and calls itself with position + 1. It stops at index 9 or
        // at the end of the list, whichever comes first; with 3 checked items, indexes 0, 1 and 2
        // are drawn and the call with 3 returns at once.
        final List<BanKuaiShop.ResultDataBean.ItemsBean> checkedItems = adapter.getCheckedItems();
        if (position != 9 && position != checkedItems.size()) {
            shareZhuanShareXianjia.setText(checkedItems.get(position).getZk_final_price());
            // Adds strike-through with a bitwise or, which keeps the paint's other flags.
            shareZhuanShareXianjia.getPaint().setFlags(shareZhuanShareXianjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String[] split = checkedItems.get(position).getCoupon_jian().split("\\.");
            shareZhuanShareQuan.setText("" + split[0]);
            shareZhuanShareQuanhoujia.setText(checkedItems.get(position).getReal_price());
            // The QR content is the same item page address the poster uses, with this item's
            // num_iid and the stored user id.
            String sst = ApiConfig.siteUrl + "/" + "mobile/item/item.html?is_ios=0&item_id=" + checkedItems.get(position).getNum_iid() + "&user_id=" + prefs.getString(getActivity(), ApiConfig.userIdKey, "") + "&is_out=0";
            QrCodeBuilder.create(sst)
                    .setBackgroundColor(getResources().getColor(R.color.transparent))
                    .setForegroundColor(getResources().getColor(R.color.black))
                    .setSize(200)
                    .into(shareZhuanShareErweima);
            Logger.logWithTag("是图片链接吗", checkedItems.get(position).getPict_url());
            Glide.with(getActivity()).load(checkedItems.get(position).getPict_url()).into(shareZhuanShareImage);

            // user_type 0 gets common_icon_taobao and any other value gets commom_icon_tianmao;
            // the span covers the first of the two leading spaces.
            if (checkedItems.get(position).getUser_type() == 0) {
                Drawable drawable_y = getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawable_y.setBounds(0, 0, drawable_y.getIntrinsicWidth(), drawable_y.getIntrinsicHeight());
                taobaoTitle = new SpannableStringBuilder("  " + checkedItems.get(position).getTitle());
                taobaoTitle.setSpan(new CenteredImageSpan(drawable_y), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shareZhuanShareTitle.setText(taobaoTitle);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + checkedItems.get(position).getTitle());
                tmallTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shareZhuanShareTitle.setText(tmallTitle);
            }
            // The one-second delay gives the card views time to draw the new values and image
            // before the capture; Glide itself is not waited on.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The view may be gone (and its bound views unbound) by the time this runs.
                    if (getView() == null) {
                        activity.hideLoading();
                        return;
                    }
                    layoutBitmap = activity.captureView(shareZhuanShareLayout);
                    // insertImage returns the new content URI as a string, or null when saving
                    // fails, and that case stops the chain with a toast.
                    String imagePath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), layoutBitmap, "", "");
                    if (imagePath == null) {
                        activity.hideLoading();
                        Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    shareImageUri = Uri.parse(imagePath);
                    shareImageUris.add(shareImageUri);
                    // The last image is the final checked item or index 8. With 12 checked items,
                    // the message is sent after index 8, and the following call with 9 returns at
                    // once.
                    if (position == checkedItems.size() - 1 || position == 8) {
                        Message message = new Message();
                        message.what = 2;
                        messageHandler.sendMessage(message);
                    }
                    generateShareImages(position + 1);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Builds the three arrow drawables with bounds on every click, then dispatches by view id. The
     * sort cases reset page to 1, copy keyword, seller type and price range from filterParams, add
     * their own sort, and send the query straight to requestProducts.
     */
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.shaixuan, R.id.share_zhuan_srarch, R.id.share_zhuan_image, R.id.share_zhuan_list, R.id.cancel, R.id.yes})
    @Override
    public void onClick(final View view) {
        Resources res = getResources();
        Drawable shouyeSX = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable shouyeSXup = res.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable shouyeSXDown = res.getDrawable(R.mipmap.shouye_shaixuan_down);
        shouyeSX.setBounds(0, 0, shouyeSX.getMinimumWidth(), shouyeSX.getMinimumHeight());
        shouyeSXup.setBounds(0, 0, shouyeSXup.getMinimumWidth(), shouyeSXup.getMinimumHeight());
        shouyeSXDown.setBounds(0, 0, shouyeSXDown.getMinimumWidth(), shouyeSXDown.getMinimumHeight());
        switch (view.getId()) {
            //筛选页面
            case R.id.shaixuan:
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            // 综合
            case R.id.zonghe:
                // Default order sends no find_type or sort_order, and loadMoreItems adds none for
                // sortType 1 either.
                selectedCountView.setText("0");
                sortType = 1;
                page = 1;
                HashMap<String, Object> params = new HashMap<>();
                params.put("section_id", sectionId);
                params.put("class_id", classId);
                params.put("page", page);
                params.put("client_type", "android");
                params.put("key_word", filterParams.get("key_word"));
                params.put("selled_type", filterParams.get("selled_type"));
                params.put("min_price", filterParams.get("min_price"));
                params.put("max_price", filterParams.get("max_price"));
                requestProducts(params);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouyeSX, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouyeSX, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouyeSX, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            //销量
            case R.id.xiaoliang:
                selectedCountView.setText("0");
                sortType = 2;
                page = 1;
                HashMap<String, Object> paramsXL = new HashMap<>();
                paramsXL.put("section_id", sectionId);
                paramsXL.put("class_id", classId);
                paramsXL.put("find_type", "volume");
                paramsXL.put("page", page);
                paramsXL.put("sort_order", "DESC");
                paramsXL.put("client_type", "android");
                paramsXL.put("key_word", filterParams.get("key_word"));
                paramsXL.put("selled_type", filterParams.get("selled_type"));
                paramsXL.put("min_price", filterParams.get("min_price"));
                paramsXL.put("max_price", filterParams.get("max_price"));
                requestProducts(paramsXL);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouyeSX, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouyeSX, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouyeSX, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            //券额
            case R.id.quane:
                selectedCountView.setText("0");
                HashMap<String, Object> paramsQE = new HashMap<>();
                paramsQE.put("section_id", sectionId);
                paramsQE.put("class_id", classId);
                paramsQE.put("client_type", "android");
                paramsQE.put("key_word", filterParams.get("key_word"));
                paramsQE.put("selled_type", filterParams.get("selled_type"));
                paramsQE.put("min_price", filterParams.get("min_price"));
                paramsQE.put("max_price", filterParams.get("max_price"));
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouyeSX, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouyeSX, null);
                fanli.setTextColor(getResources().getColor(R.color.black));

                sortType = 3;
                page = 1;
                // The box's state after the click picks the order. The first click checks it and
                // sorts ascending with the up arrow; the next click unchecks it and sorts
                // descending with the down arrow.
                if (quane.isChecked()) {
                    sortOrder = 1;
                    quane.setCompoundDrawables(null, null, shouyeSXup, null);
                    paramsQE.put("find_type", "coupon_jian");
                    paramsQE.put("page", page);
                    paramsQE.put("sort_order", "ASC");
                    requestProducts(paramsQE);
                } else {
                    sortOrder = 2;
                    quane.setCompoundDrawables(null, null, shouyeSXDown, null);
                    paramsQE.put("find_type", "coupon_jian");
                    paramsQE.put("page", page);
                    paramsQE.put("sort_order", "DESC");
                    requestProducts(paramsQE);
                }
                break;
            //价格
            case R.id.jiage:
                selectedCountView.setText("0");
                HashMap<String, Object> paramsJG = new HashMap<>();
                paramsJG.put("section_id", sectionId);
                paramsJG.put("class_id", classId);
                paramsJG.put("client_type", "android");
                paramsJG.put("key_word", filterParams.get("key_word"));
                paramsJG.put("selled_type", filterParams.get("selled_type"));
                paramsJG.put("min_price", filterParams.get("min_price"));
                paramsJG.put("max_price", filterParams.get("max_price"));
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouyeSX, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, shouyeSX, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 4;
                page = 1;
                // Same toggle as quane: checked gives sortOrder 3 and ascending real_price,
                // unchecked gives 4 and descending.
                if (jiage.isChecked()) {
                    sortOrder = 3;
                    jiage.setCompoundDrawables(null, null, shouyeSXup, null);
                    paramsJG.put("find_type", "real_price");
                    paramsJG.put("page", page);
                    paramsJG.put("sort_order", "ASC");
                    requestProducts(paramsJG);
                } else {
                    sortOrder = 4;
                    jiage.setCompoundDrawables(null, null, shouyeSXDown, null);
                    paramsJG.put("find_type", "real_price");
                    paramsJG.put("page", page);
                    paramsJG.put("sort_order", "DESC");
                    requestProducts(paramsJG);
                }
                break;
            //返利
            case R.id.fanli:
                HashMap<String, Object> paramsFL = new HashMap<>();
                paramsFL.put("section_id", sectionId);
                paramsFL.put("class_id", classId);
                paramsFL.put("client_type", "android");
                paramsFL.put("key_word", filterParams.get("key_word"));
                paramsFL.put("selled_type", filterParams.get("selled_type"));
                paramsFL.put("min_price", filterParams.get("min_price"));
                paramsFL.put("max_price", filterParams.get("max_price"));
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, shouyeSX, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, shouyeSX, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                sortType = 5;
                page = 1;
                // Same toggle on rebate: checked gives sortOrder 5 and ascending, unchecked gives
                // 6 and descending.
                if (fanli.isChecked()) {
                    sortOrder = 5;
                    fanli.setCompoundDrawables(null, null, shouyeSXup, null);
                    paramsFL.put("find_type", "rebate");
                    paramsFL.put("page", page);
                    paramsFL.put("sort_order", "ASC");
                    requestProducts(paramsFL);
                } else {
                    sortOrder = 6;
                    fanli.setCompoundDrawables(null, null, shouyeSXDown, null);
                    paramsFL.put("find_type", "rebate");
                    paramsFL.put("page", page);
                    paramsFL.put("sort_order", "DESC");
                    requestProducts(paramsFL);
                }
                break;
            //搜索按钮  将KW发送出去
            case R.id.share_zhuan_srarch:
                // sortType 7 makes the pages that loadMoreItems fetches later send searchKeyword
                // as key_word.
                searchKeyword = shareZhuanEdittext.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    selectedCountView.setText("0");
                    page = 1;
                    sortType = 7;
                    applyFilters(searchKeyword);
                    selectedCountView.setText("0");
                    activity.hideKeyboard();
                } else {
                    Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            // The batch image share tests the isWeChatInstalled check, qualificationCode 200 and
            // at least one checked item in that order, and each failure shows its own toast.
            case R.id.share_zhuan_image:
                if (BaseActivity.isWeChatInstalled(getActivity())) {
                    if (qualificationCode == 200) {
                        if (adapter.getCheckedIids().size() != 0) {
                            showShareDialog(3, "");
                        } else {
                            Toast.makeText(getActivity(), "您还没有选择商品哦~", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            // The same three checks as the image button, then the link share dialog (type 2).
            case R.id.share_zhuan_list:
                if (BaseActivity.isWeChatInstalled(getActivity())) {
                    if (qualificationCode == 200) {
                        if (adapter.getCheckedIids().size() != 0) {
                            showShareDialog(2, "");
                        } else {
                            Toast.makeText(getActivity(), "您还没有选择商品哦~", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            // The drawer's confirm button reapplies filters with no extra keyword, so only the
            // drawer's keyword field can supply key_word.
            case R.id.yes:
                applyFilters("");
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds filterParams from scratch and sends them: the sort from sortType and sortOrder, the
     * keyword, seller type, price bounds, then section, class, page 1 and client type. The drawer
     * is closed afterwards, which has no effect if it was not open.
     */
    public void applyFilters(String keyWord) {
        page = 1;
        filterParams.clear();
        String key_word = shaixuanEdtext.getText().toString().trim();
        if (sortType == 2) {
            filterParams.put("find_type", "volume");
            filterParams.put("sort_order", "DESC");
        }
        //按券额排序
        if (sortType == 3) {
            if (sortOrder == 1) {
                filterParams.put("find_type", "coupon_jian");
                filterParams.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                filterParams.put("find_type", "coupon_jian");
                filterParams.put("sort_order", "DESC");
            }
        }
        //按券后价排序
        if (sortType == 4) {
            if (sortOrder == 3) {
                filterParams.put("find_type", "real_price");
                filterParams.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                filterParams.put("find_type", "real_price");
                filterParams.put("sort_order", "DESC");
            }
        }

        //按佣金排序
        if (sortType == 5) {
            if (sortOrder == 5) {
                filterParams.put("find_type", "rebate");
                filterParams.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                filterParams.put("find_type", "rebate");
                filterParams.put("sort_order", "DESC");
            }
        }
        //按关键字搜索
        if(!key_word.equals("")){
            filterParams.put("key_word", key_word);
        }
        // A non-empty keyWord argument overrides the drawer keyword: with drawer text "shoes" and
        // argument "bag", key_word is "bag".
        if(!keyWord.equals("")){
            filterParams.put("key_word", keyWord);
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }
        // Prices are sent as the trimmed strings typed, not parsed; an empty field means no bound
        // for that side.
        String min_price = shaixuanBootomPrice.getText().toString().trim();
        String max_price = shaixuanTopPrice.getText().toString().trim();
        if (!min_price.equals("")) {
            filterParams.put("min_price", min_price);
        }
        if (!max_price.equals("")) {
            filterParams.put("max_price", max_price);
        }
        // The base keys go in last, so every request carries section, class, page 1 and client
        // type whatever the filters. The filter keys stay in filterParams for loadMoreItems and
        // the sort cases to copy.
        filterParams.put("section_id", sectionId);
        filterParams.put("class_id", classId);
        filterParams.put("page", page);
        filterParams.put("client_type", "android");
        requestProducts(filterParams);
        idDrawerLayout.closeDrawers();
    }

    //按排序和筛选参数请求商品，并重新设置adapter
    public void requestProducts(HashMap<String, Object> params) {
        // Sends params and, when result_data is an object, replaces shopData and items with the
        // reply. An empty list hides the recycler view with a toast; otherwise a new
        // ShareZhuanAdapter built on shopData is attached and given its listeners. The old adapter
        // is dropped with its checked items, and callers reset the selection counter to 0 to
        // match.
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(params))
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
                            try {
                                String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("商品排序返回数据", resultString);
                                JSONObject jsonObject = new JSONObject(resultString);
                                // optJSONObject returns null when result_data is missing or is not
                                // an object, and such a reply is ignored.
                                JSONObject jo = jsonObject.optJSONObject("result_data");
                                if (jo != null) {
                                    shopData = gson.fromJson(resultString, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        Toast.makeText(getActivity(), "没有相关商品哦~", Toast.LENGTH_SHORT).show();
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter = new ShareZhuanAdapter(getActivity(), layoutManager, shopData, 1);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        // Must come after the swap so that the listeners go to the
                                        // adapter now on screen.
                                        initAdapterListeners();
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

    // 分享赚邀请链接
    public void shareInviteLink(String numIids, final String type) {
        // Posts the comma-joined item ids and gets back a code from which the invite page address
        // is built. Type "2" shares that page to the timeline without an image; any other type
        // shares it with a copy of the card image's drawing cache.
        final HashMap<String, Object> params = new HashMap<>();

        params.put("numiids", numIids);
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        params.put("is_ios", 0);
        OkHttpUtils.postString()
                .url(ApiConfig.queryMoreSingleItemUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.hideLoading();
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("是我想要的code吗", resultString);
                                JSONObject jsonObject = new JSONObject(resultString);
                                if (jsonObject.getInt("result_code") == 200) {
                                    String code = jsonObject.getString("result_data");
                                    String shareUrl = ApiConfig.siteUrl + "/mobile/invyte/index1.html?code=" + code;
                                    if (type.equals("2")) {// 分享到朋友圈,这里的数字2仅标记type
                                        activity.shareWebpageToTimeline(shareUrl, "今日推荐", "小伙伴们，这是我精心为你挑选的今日优惠爆款宝贝。每件商品都能领取优惠券，欢迎选购喽！");
                                    } else {// 分享到微信
                                        // getDrawingCache needs the cache enabled, which
                                        // showShareDialog did before the delayed call.
                                        shareBitmap = Bitmap.createBitmap(shareZhuanShareImage.getDrawingCache());
                                        activity.shareWebpageWithImage(shareUrl, "今日推荐", "小伙伴们，这是我精心为你挑选的今日优惠爆款宝贝。每件商品都能领取优惠券，欢迎选购喽！", shareBitmap);
                                        shareZhuanShareImage.setDrawingCacheEnabled(false);
                                    }
                                }
                                // Loading is hidden whatever result_code comes back, and also
                                // when the reply cannot be parsed.
                                activity.hideLoading();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                activity.hideLoading();
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread for each EventBean posted while registered; getMsg must not return
     * null for the equals call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean mess) {
        // A "denglu" event starts a pull-to-refresh, which reloads the tabs and the goods.
        if (mess.getMsg().equals("denglu")) {
            startRefresh();
        }
    }

    /**
     * Unbinds the views and drops the EventBus registration, then recycles the three bitmaps this
     * fragment made and clears their fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // isRecycled is checked so that a bitmap already recycled is not recycled a second time.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (layoutBitmap != null && !layoutBitmap.isRecycled()) {
            layoutBitmap.recycle();
            layoutBitmap = null;
        }
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
    }
}
