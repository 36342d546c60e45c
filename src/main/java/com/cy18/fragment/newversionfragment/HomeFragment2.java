/*
 * Runs the app's home screen: a pull-to-refresh RecyclerView whose header holds a banner, a grid
 * of configurable buttons, five advert blocks and a horizontal daily-rank strip, above a paged
 * goods list. onCreateView binds the views, builds the header and sends a set of independent HTTP
 * POSTs. Each response handler re-reads its body as UTF-8 and parses it with Gson or JSONObject.
 * It then writes fields or adapters that later handlers and click listeners read, such as
 * bannerData, pictArray0 to pictArray4, sectionData, mediaInfoCode and shareType. Taps on goods,
 * slides, buttons and adverts pass through a login check and then open other activities or share
 * dialogs. An update check leads, through the UpdateListener callbacks, to a download progress
 * dialog and the package installer.
 */
package com.cy18.fragment.newversionfragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.MainActivity;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.AlliancePartnerActivity;
import com.cy18.activity.ApplyAllianceActivity;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.CategoryActivity;
import com.cy18.activity.InviteRewardActivity;
import com.cy18.activity.JinRiShangXinActivity;
import com.cy18.activity.LingQuanZhiNanActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.activity.ZhanWaiWebViewActivity;
import com.cy18.adapter.HomeAdapter;
import com.cy18.adapter.HomeHeadTodayAdapter;
import com.cy18.adapter.HomeHeaderAdapter;
import com.cy18.bean.BanKuai;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.EventBean;
import com.cy18.bean.HomeAdverBean;
import com.cy18.bean.SharePriceBean;
import com.cy18.bean.TaoKouLing;
import com.cy18.bean.UserInfoBean;
import com.cy18.update.UpdateCallbacks;
import com.cy18.update.UpdateManager;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.AppInfoUtils;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.CornerImageUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.DownloadProgressDialog;
import com.cy18.view.ListDivider;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment acts as View.OnClickListener for its own header views and as
 * UpdateCallbacks.UpdateListener for the update flow. It passes itself to setOnClickListener and
 * to the UpdateManager constructor, so both interfaces are entry points that outside objects call
 * back into.
 */
public class HomeFragment2 extends Fragment implements View.OnClickListener, UpdateCallbacks.UpdateListener {
    /**
     * Title bar whose background alpha the list's scroll listener raises with scroll distance; its
     * getBottom() value is the distance over which the fade runs.
     */
    @BindView(R.id.home_actionbar)
    LinearLayout homeActionbar;
    /**
     * Spacer sized to the status bar height in onCreateView and recoloured together with
     * homeActionbar, so both fade as one strip.
     */
    @BindView(R.id.home_liubai_text)
    TextView homeLiubaiText;
    @BindView(R.id.home_message)
    ImageView homeMessage;
    /**
     * Main list; HomeAdapter receives headerView as its header, so every header widget scrolls
     * together with the goods rows.
     */
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.home_search_ll)
    LinearLayout homeSearchLl;
    Unbinder unbinder;
    /**
     * Tapping this view scrolls homeRv back to position 0; the scroll listener sets its visibility
     * on every scroll event.
     */
    @BindView(R.id.new_home_zhiding)
    ImageView newHomeZhiding;
    /**
     * Pull-to-refresh container; initRefresh installs its listener and startRefresh triggers that
     * listener from code.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Cached instance handed out by getInstance; once created it is reused for every later call in
     * the same process.
     */
    private static HomeFragment2 sInstance = null;
    /**
     * Written by checkAppUpdate when the server reports a newer build and read by
     * permissionCallback to start the download; it stays empty until such a response arrives.
     */
    public static String downloadUrl = "";
    /**
     * Five lines of release notes from the update check, shown one per TextView by
     * showUpdateDialog in this order.
     */
    private String updateInfo1;
    private String updateInfo2;
    private String updateInfo3;
    private String updateInfo4;
    private String updateInfo5;
    /**
     * Section list from requestSectionList; the poster click cases read entries 0 to 3 of it for
     * page titles.
     */
    private BanKuai sectionData;
    /**
     * Created in onNewVersion and then shown, updated and dismissed by the download callbacks, so
     * onNewVersion has to run before onProgress, onDownloadResult or onDownloaded reach it.
     */
    private DownloadProgressDialog progressDialog;
    private LinearLayoutManager listLayoutManager;
    private BaseActivity baseActivity;
    private View rootView;
    private View headerView;
    private RecyclerView headRecyclerView;
    private HomeHeadTodayAdapter headTodayAdapter;
    /**
     * Shared by requestGoodsPage and requestDailyRank; each overwrites it and reads it only inside
     * its own response handler, so whichever response arrives last leaves its data here.
     */
    private BanKuaiShop shopData;
    /**
     * Item id of the last goods row whose share button was tapped; the share dialog's buttons read
     * it after the dialog opens.
     */
    private String numIid;
    /**
     * Link chosen for the last tapped item; reset to empty before each choice so a previous item's
     * link never carries over.
     */
    private String clickUrl;
    /**
     * Parsed banner response; the banner click listener indexes its advert_banner list with the
     * slide position, so its order has to match bannerUrls.
     */
    private BanKuaiLunBo bannerData;
    private Banner banner;
    /**
     * Image URLs fed to the banner, rebuilt from bannerData on each successful banner response.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private UserInfoBean userInfo;
    private HomeAdapter homeAdapter;
    private ImageView shareImage;
    /**
     * Result code of the last media-info request, stored only when it is 200 or 500; it starts at
     * 0. Only 200 enables the per-item share dialog, any other value shows a toast instead.
     */
    private int mediaInfoCode;
    /**
     * Distribution level from the user-info response; requestSharePrice stores the server rate
     * only when this is above 0, otherwise the string 0.00.
     */
    private int disLevelId;
    /**
     * Selects what the copy button in showTaoKouLingDialog does: 1 copies the text and opens the
     * share sheet, 2 shares the captured image to the timeline. The share dialog buttons set it
     * before starting the request that opens that dialog.
     */
    private int shareType;
    /**
     * Picture captured from the dialog's image view when copy is pressed, then passed to the share
     * methods of baseActivity.
     */
    private Bitmap shareBitmap;
    /**
     * Text returned by requestConvertTaoKouLing with each <br> replaced by a newline; placed on
     * the clipboard when shareType is 1.
     */
    private String taoKouLingText;
    private ClipboardManager clipboardManager;
    private TaoKouLing taoKouLing;
    private SharePriceBean sharePrice;
    /**
     * Picture URL that showTaoKouLingDialog loads. It is set from the tapped item before
     * requestConvertTaoKouLing, or from the server response in requestShareInfo.
     */
    private String taoKouLingPicUrl;
    /**
     * Page number of the goods list: reset to 1 on refresh, pre-incremented by load-more and
     * stepped back by one when that page's request fails.
     */
    private int page = 1;
    private UpdateManager updateHelper;
    private Gson gson = new Gson();
    private LinearLayoutManager headLayoutManager;
    /**
     * Version name of the newer build; it is also saved to SpUtils under upVersionNameKey.
     */
    private String latestVersion = "";
    /**
     * Running sum of the dy values passed to the scroll listener, used as fade progress for the
     * title bar; it is accumulated from deltas rather than read from the list.
     */
    private int scrollOffset;
    /**
     * Indexed by part_type in bindAdverData, so entries 0 to 4 must stay in the order the five
     * advert containers are added in initAdverViews.
     */
    private ArrayList<View> partViews;//模块视图集合
    private ArrayList<TextView> partTitles0;//模块0标题集合
    private ArrayList<TextView> partTitles1;//模块1标题集合
    private ArrayList<TextView> partTitles2;//模块2标题集合
    private ArrayList<TextView> partTitles3;//模块3标题集合
    private ArrayList<TextView> partTitles4;//模块4标题集合
    private ArrayList<TextView> partDescs0;//模块0描述集合
    private ArrayList<TextView> partDescs1;//模块1描述集合
    private ArrayList<TextView> partDescs2;//模块2描述集合
    private ArrayList<TextView> partDescs3;//模块3描述集合
    private ArrayList<TextView> partDescs4;//模块4描述集合
    private ArrayList<ImageView> partImages0;//模块0图片集合
    private ArrayList<ImageView> partImages1;//模块1图片集合
    private ArrayList<ImageView> partImages2;//模块2图片集合
    private ArrayList<ImageView> partImages3;//模块3图片集合
    private ArrayList<ImageView> partImages4;//模块4图片集合
    /**
     * Header background image; tapping it opens backgroundBean's link.
     */
    private ImageView backImage;
    private RecyclerView headerRecyclerView;
    /**
     * Grid for the header buttons; starts at 4 columns and bindAdverData switches it to 4 or 5 to
     * fit the button count.
     */
    private GridLayoutManager headerLayoutManager;
    private HomeHeaderAdapter headerAdapter;
    /**
     * Last successful decoration response; bindAdverData reads the background, the buttons and the
     * parts from it.
     */
    private HomeAdverBean adverBean;
    private TextView adverTitle101;
    private TextView adverTitle201;
    private TextView adverTitle202;
    private TextView adverTitle301;
    private TextView adverTitle302;
    private TextView adverTitle303;
    private TextView adverTitle401;
    private TextView adverTitle402;
    private TextView adverTitle403;
    private TextView adverTitle404;
    private TextView adverTitle501;
    private TextView adverTitle502;
    private TextView adverTitle503;
    private TextView adverTitle504;
    private TextView adverDesc101;
    private TextView adverDesc201;
    private TextView adverDesc202;
    private TextView adverDesc301;
    private TextView adverDesc302;
    private TextView adverDesc303;
    private TextView adverDesc401;
    private TextView adverDesc402;
    private TextView adverDesc403;
    private TextView adverDesc404;
    private TextView adverDesc501;
    private TextView adverDesc502;
    private TextView adverDesc503;
    private TextView adverDesc504;
    private ImageView adverImg101;
    private ImageView adverImg201;
    private ImageView adverImg202;
    private ImageView adverImg301;
    private ImageView adverImg302;
    private ImageView adverImg303;
    private ImageView adverImg401;
    private ImageView adverImg402;
    private ImageView adverImg403;
    private ImageView adverImg404;
    private ImageView adverImg501;
    private ImageView adverImg502;
    private ImageView adverImg503;
    private ImageView adverImg504;
    /**
     * Containers of the five advert blocks; bindAdverData hides all of them and then shows those
     * whose part types appear in the response.
     */
    private View adverLinear01;
    private View adverLinear02;
    private View adverLinear03;
    private View adverLinear04;
    private View adverLinear05;
    /**
     * Per-block copies of the picture entries, refilled on each decoration response and read by
     * the advert image click cases. Each stays null until its block has arrived with pictures.
     */
    private List<HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean> pictArray0;
    private List<HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean> pictArray1;
    private List<HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean> pictArray2;
    private List<HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean> pictArray3;
    private List<HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean> pictArray4;
    /**
     * Id and URL pairs read by the four poster click cases. An id equal to the value its case
     * checks opens the section page, and any other value opens the URL.
     */
    private int haiBaoId1;
    private String haiBaoUrl1;
    private int haiBaoId2;
    private String haiBaoUrl2;
    private int haiBaoId3;
    private String haiBaoUrl3;
    private int haiBaoId4;
    private String haiBaoUrl4;
    /**
     * Background entry of the last decoration response, possibly null; the background click reads
     * its link and title.
     */
    private HomeAdverBean.ResultDataBean.BackgroundBean backgroundBean;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static HomeFragment2 getInstance() {
        if (sInstance == null) {
            sInstance = new HomeFragment2();
        }
        return sInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached here and its layout params come
        // only from the layout file.
        rootView = inflater.inflate(R.layout.fragment_home_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Registers regist so that a login event can refresh this page; the matching unregister is
        // in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The cast requires the host activity to extend BaseActivity, which supplies the link,
        // share, dialog and config helpers used throughout this fragment.
        baseActivity = (BaseActivity) getActivity();
        // Sets the spacer to the status bar height so the title bar sits just below the status
        // bar.
        homeLiubaiText.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));
        // Passes this fragment as the UpdateListener, so the update and download callbacks further
        // down are invoked on it.
        updateHelper = new UpdateManager(this);
        initHeadView();
        checkAppUpdate();
        requestUserInfo();
        requestBanner();
        requestSectionList();
        requestHomeAdver();
        requestMediaInfo();
        checkLogin();
        // Loads the first goods page; page is 1 on first creation, so the response replaces the
        // list.
        requestGoodsPage(page);
        requestDailyRank();
        setItemClickListeners();
        setLoadMoreListener();
        initRefresh();
        baseActivity.fetchActivityDialog(0);
        return rootView;
    }

    /**
     * Loads the taoke configuration only when the user needs no authorization; the refresh
     * listener calls loadTaokeConfig without this check.
     */
    private void checkLogin() {
        if (!LoginUtils.needsAuthorization(getActivity())) {
            baseActivity.loadTaokeConfig();
        }
    }

    /**
     * Posts the stored user id. On result_code 200 it records the distribution level and then
     * calls requestSharePrice; chaining the call here ensures disLevelId is set before
     * requestSharePrice reads it. A network error shows a toast, whereas most other requests here
     * only log.
     */
    private void requestUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.messageUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Turns the body back into ISO-8859-1 bytes and decodes those bytes as
                        // UTF-8, which restores UTF-8 text that was read as Latin-1; every handler
                        // in this fragment repeats this step before parsing.
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("首页请求我的个人信息", "" + data);
                        userInfo = gson.fromJson(data, UserInfoBean.class);
                        // Only a 200 result continues the chain; any other code leaves disLevelId
                        // and the stored rate as they were.
                        if (userInfo.getResult_code() == 200) {
                            disLevelId = userInfo.getResult_user().getDis_level_id();
                            requestSharePrice();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches share rebate data, publishes its section list to MyApplication and saves a rate
     * string under ApiConfig.rateKey for later rebate calculations.
     */
    private void requestSharePrice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.findUserShareRebateUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("基类的获取两个集合", data + "");
                        JSONObject jsonObject = new JSONObject(data);
                        // getInt throws JSONException when result_code is missing; the catch below
                        // only prints it, leaving every field unchanged.
                        int resultCode = jsonObject.getInt("result_code");
                        if (resultCode == 200) {
                            sharePrice = gson.fromJson(data, SharePriceBean.class);
                            MyApplication.setSectionList(sharePrice.getResult_data().getSectionList());
                            // A level of 0 or below stores the string 0.00 as the rate. For
                            // example, disLevelId 3 stores the dislevel share_rebate value from
                            // this response.
                            if (disLevelId > 0) {
                                SpUtils.putString2(getActivity(), ApiConfig.rateKey, sharePrice.getResult_data().getDislevel().getShare_rebate());
                                Logger.logWithTag("进到APP拿的板块比率", "" + sharePrice.getResult_data().getDislevel().getShare_rebate());
                            } else {
                                SpUtils.putString2(getActivity(), ApiConfig.rateKey, "0.00");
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
     * Fetches the home decoration; on 200 it stores the result in adverBean and binds it to the
     * header through bindAdverData.
     */
    private void requestHomeAdver() {
        OkHttpUtils.postString().url(ApiConfig.decorationAllUrl).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("首页广告图修饰", "" + data);
                        JSONObject jsonObject = new JSONObject(data);
                        int resultCode = jsonObject.getInt("result_code");
                        if (resultCode == 200) {
                            adverBean = gson.fromJson(data, HomeAdverBean.class);
                            bindAdverData();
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
     * Applies adverBean to the header in three parts: background image, button grid and advert
     * blocks. Each part is skipped when its data is absent or empty, so the content shown before
     * stays in place in that case.
     */
    private void bindAdverData() {
        if (adverBean != null) {
            HomeAdverBean.ResultDataBean.BackgroundBean background = adverBean.getResult_data().getBackground();
            backgroundBean = background;
            if (background != null && background.getPict_url() != null) {
                // Loads from baseUrl plus the relative pict_url; Glide's SOURCE disk cache
                // strategy keeps the original download on disk.
                Glide.with(getActivity()).load(ApiConfig.baseUrl + background.getPict_url()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(backImage);
            }

            HomeAdverBean.ResultDataBean resultData = adverBean.getResult_data();
            if (resultData.getButtonList() != null && !resultData.getButtonList().isEmpty()) {
                List<HomeAdverBean.ResultDataBean.ButtonListBean> list = resultData.getButtonList();
                // Picks the column count from the button count, testing 4 first: 8 buttons give 4
                // columns, 10 give 5, 20 give 4, and 7 match neither, so the previous span count
                // and hide threshold stay.
                if (list.size() % 4 == 0) {
                    headerLayoutManager.setSpanCount(4);
                    headerAdapter.setHideThreshold(4);
                } else if (list.size() % 5 == 0) {
                    headerLayoutManager.setSpanCount(5);
                    headerAdapter.setHideThreshold(5);
                }
                if (headerAdapter != null) {
                    // Clears the previous buttons before adding the new list, so a refresh
                    // replaces the grid instead of appending to it.
                    headerAdapter.clearItems();
                }
                headerAdapter.addItems(list);
            }

            List<HomeAdverBean.ResultDataBean.PartListBean> partList = adverBean.getResult_data().getPartList();
            if (partList != null && !partList.isEmpty()) {
                // Hides all five blocks first, so a block missing from the new part list
                // disappears on refresh.
                for (int i = 0; i < partViews.size(); i++) {
                    partViews.get(i).setVisibility(View.GONE);
                }
                for (int j = 0; j < partList.size(); j++) {
                    HomeAdverBean.ResultDataBean.PartListBean part = partList.get(j);
                    // part_type must lie in 0 to 4, because it indexes partViews directly. A part
                    // with no pictures is still made visible before the loop moves on.
                    partViews.get(part.getPart_type()).setVisibility(View.VISIBLE);
                    List<HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean> pictArray = part.getPict_array();
                    if (pictArray == null || pictArray.isEmpty()) {
                        continue;
                    }
                    List<TextView> titleViews = new ArrayList<>();
                    List<TextView> descViews = new ArrayList<>();
                    List<ImageView> imageViews = new ArrayList<>();
                    // Copies the pictures into this block's field for later clicks and gathers the
                    // block's title, description and image views. A type outside 0 to 4 leaves all
                    // three view lists empty, so the fill loops below do nothing.
                    switch (part.getPart_type()) {
                        case 0:
                            if (pictArray0 == null) {
                                pictArray0 = new ArrayList<>();
                            } else {
                                pictArray0.clear();
                            }
                            pictArray0.addAll(part.getPict_array());
                            titleViews.addAll(partTitles0);
                            descViews.addAll(partDescs0);
                            imageViews.addAll(partImages0);
                            break;
                        case 1:
                            if (pictArray1 == null) {
                                pictArray1 = new ArrayList<>();
                            } else {
                                pictArray1.clear();
                            }
                            pictArray1.addAll(part.getPict_array());
                            titleViews.addAll(partTitles1);
                            descViews.addAll(partDescs1);
                            imageViews.addAll(partImages1);
                            break;
                        case 2:
                            if (pictArray2 == null) {
                                pictArray2 = new ArrayList<>();
                            } else {
                                pictArray2.clear();
                            }
                            pictArray2.addAll(part.getPict_array());
                            titleViews.addAll(partTitles2);
                            descViews.addAll(partDescs2);
                            imageViews.addAll(partImages2);
                            break;
                        case 3:
                            if (pictArray3 == null) {
                                pictArray3 = new ArrayList<>();
                            } else {
                                pictArray3.clear();
                            }
                            pictArray3.addAll(part.getPict_array());
                            titleViews.addAll(partTitles3);
                            descViews.addAll(partDescs3);
                            imageViews.addAll(partImages3);
                            break;
                        case 4:
                            if (pictArray4 == null) {
                                pictArray4 = new ArrayList<>();
                            } else {
                                pictArray4.clear();
                            }
                            pictArray4.addAll(part.getPict_array());
                            titleViews.addAll(partTitles4);
                            descViews.addAll(partDescs4);
                            imageViews.addAll(partImages4);
                            break;
                        default:
                            break;
                    }

                    // Fills views in order up to the shorter of the view list and the picture
                    // list. Block 2 has three title views, so a part with five pictures sets three
                    // titles and a part with two leaves the third title unchanged; an empty title
                    // also keeps the old text.
                    for (int i = 0; i < titleViews.size() && i < pictArray.size(); i++) {
                        HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean pictBean = pictArray.get(i);
                        if (pictBean != null) {
                            if (!TextUtils.isEmpty(pictBean.getPic_title())) {
                                titleViews.get(i).setText(pictBean.getPic_title());
                            }
                        }
                    }

                    // Descriptions follow the same rule as titles: the shorter list bounds the
                    // loop, and null entries or empty text leave the view as it was.
                    for (int i = 0; i < descViews.size() && i < pictArray.size(); i++) {
                        HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean pictBean = pictArray.get(i);
                        if (pictBean != null) {
                            if (!TextUtils.isEmpty(pictBean.getPic_describe())) {
                                descViews.get(i).setText(pictBean.getPic_describe());
                            }
                        }
                    }

                    // Images load from baseUrl plus the relative pic_url; an entry without a URL
                    // keeps whatever image the view already shows.
                    for (int i = 0; i < imageViews.size() && i < pictArray.size(); i++) {
                        HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean pictBean = pictArray.get(i);
                        if (pictBean != null) {
                            if (!TextUtils.isEmpty(pictBean.getPic_url())) {
                                Glide.with(getContext()).load(ApiConfig.baseUrl + pictBean.getPic_url()).into(imageViews.get(i));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server about the user's media slot. Only result codes 200 and 500 are stored into
     * mediaInfoCode, so any other code keeps the previous value.
     */
    private void requestMediaInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.findUserMediaIdUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("获取用户媒体位信息返回的数据", data + "");
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        mediaInfoCode = 200;
                    } else if (resultCode == 500) {
                        mediaInfoCode = 500;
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
     * On pull-to-refresh, page is reset to 1 and the load requests are sent again. finishRefresh
     * is called right after the requests are sent, so the indicator closes before any response
     * arrives.
     */
    private void initRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("===dsjkfj==", "===首页====刷新页面==");
                // page has to be reset before requestGoodsPage so the response replaces the list
                // instead of being appended as a later page.
                page = 1;
                requestGoodsPage(page);
                requestMediaInfo();
                requestDailyRank();
                requestHomeAdver();
                requestBanner();
                requestSectionList();
                requestUserInfo();
                // Unlike checkLogin in onCreateView, the taoke configuration is reloaded here
                // whatever the login state.
                baseActivity.loadTaokeConfig();
                if (smartLayout != null) {
                    smartLayout.finishRefresh();
                }
            }
        });

    }


    /**
     * autoRefresh animates the pull and runs the listener installed by initRefresh; the null check
     * covers calls arriving when the layout is gone.
     */
    public void startRefresh() {
        if (smartLayout != null) {
            smartLayout.autoRefresh();
        }
    }

    /**
     * Sets up the header button grid with 4 columns and an empty list until bindAdverData fills
     * it, and routes taps by button type.
     */
    private void initHeaderView(View headerView) {
        headerRecyclerView = headerView.findViewById(R.id.home_header_recyclerview);
        headerRecyclerView.setHasFixedSize(true);
        headerLayoutManager = new GridLayoutManager(getActivity(), 4);
        headerRecyclerView.setLayoutManager(headerLayoutManager);

        headerAdapter = new HomeHeaderAdapter(new ArrayList<>(), getContext(), new HomeHeaderAdapter.HeaderItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Reads the adapter's current list at tap time and checks the position against it,
                // since bindAdverData may have replaced the list.
                List<HomeAdverBean.ResultDataBean.ButtonListBean> items = headerAdapter.getItems();
                if (items != null && items.size() > position) {
                    HomeAdverBean.ResultDataBean.ButtonListBean bean = items.get(position);
                    // but_type 0 opens the link URL in a web page, 1 opens the section page and 2
                    // the category page. For 1 and 2 a missing nested bean makes the tap do
                    // nothing, and any other type is ignored.
                    switch (bean.getBut_type()) {
                        case 0:
                            Intent urlIntent = new Intent(getContext(), ZhanWaiWebViewActivity.class);
                            urlIntent.putExtra("title", bean.getBut_name());
                            urlIntent.putExtra("isurl", bean.getBut_link_url());
                            startActivity(urlIntent);
                            break;
                        case 1:
                            HomeAdverBean.ResultDataBean.ButtonListBean.SectionBean section = bean.getSection();
                            if (section != null) {
                                Intent sectionIntent = new Intent(getContext(), JinRiShangXinActivity.class);
                                sectionIntent.putExtra("fourimagetitle", section.getSection_name_cn());
                                sectionIntent.putExtra("shangxinid", section.getId());
                                startActivity(sectionIntent);
                            }
                            break;
                        case 2:
                            HomeAdverBean.ResultDataBean.ButtonListBean.ClassificationBean classBean = bean.getClassification();
                            if (classBean != null) {
                                Intent catIntent = new Intent(getContext(), CategoryActivity.class);
                                catIntent.putExtra("categorytitle", classBean.getClass_cn());
                                catIntent.putExtra("categoryid", classBean.getId());
                                startActivity(catIntent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        headerRecyclerView.setAdapter(headerAdapter);
    }

    /**
     * Finds the fourteen advert title, description and image views and groups them by block, with
     * 1, 2, 3, 4 and 4 views for blocks 0 to 4. It then sizes the images from the screen width.
     * The grouping order is the order bindAdverData fills the views, and it matches the indices
     * used in the click cases.
     */
    private void initAdverViews(View headerView) {
        adverLinear01 = headerView.findViewById(R.id.home_header_adverLinear01);
        adverLinear02 = headerView.findViewById(R.id.home_header_adverLinear02);
        adverLinear03 = headerView.findViewById(R.id.home_header_adverLinear03);
        adverLinear04 = headerView.findViewById(R.id.home_header_adverLinear04);
        adverLinear05 = headerView.findViewById(R.id.home_header_adverLinear05);
        partViews = new ArrayList<>();

        partTitles0 = new ArrayList<>();
        partTitles1 = new ArrayList<>();
        partTitles2 = new ArrayList<>();
        partTitles3 = new ArrayList<>();
        partTitles4 = new ArrayList<>();

        partDescs0 = new ArrayList<>();
        partDescs1 = new ArrayList<>();
        partDescs2 = new ArrayList<>();
        partDescs3 = new ArrayList<>();
        partDescs4 = new ArrayList<>();

        partImages0 = new ArrayList<>();
        partImages1 = new ArrayList<>();
        partImages2 = new ArrayList<>();
        partImages3 = new ArrayList<>();
        partImages4 = new ArrayList<>();

        partViews.add(adverLinear01);
        partViews.add(adverLinear02);
        partViews.add(adverLinear03);
        partViews.add(adverLinear04);
        partViews.add(adverLinear05);

        adverTitle101 = headerView.findViewById(R.id.home_header_adverTitleTv101);
        adverTitle201 = headerView.findViewById(R.id.home_header_adverTitleTv201);
        adverTitle202 = headerView.findViewById(R.id.home_header_adverTitleTv202);
        adverTitle301 = headerView.findViewById(R.id.home_header_adverTitleTv301);
        adverTitle302 = headerView.findViewById(R.id.home_header_adverTitleTv302);
        adverTitle303 = headerView.findViewById(R.id.home_header_adverTitleTv303);
        adverTitle401 = headerView.findViewById(R.id.home_header_adverTitleTv401);
        adverTitle402 = headerView.findViewById(R.id.home_header_adverTitleTv402);
        adverTitle403 = headerView.findViewById(R.id.home_header_adverTitleTv403);
        adverTitle404 = headerView.findViewById(R.id.home_header_adverTitleTv404);
        adverTitle501 = headerView.findViewById(R.id.home_header_adverTitleTv501);
        adverTitle502 = headerView.findViewById(R.id.home_header_adverTitleTv502);
        adverTitle503 = headerView.findViewById(R.id.home_header_adverTitleTv503);
        adverTitle504 = headerView.findViewById(R.id.home_header_adverTitleTv504);

        adverDesc101 = headerView.findViewById(R.id.home_header_adverDescTv101);
        adverDesc201 = headerView.findViewById(R.id.home_header_adverDescTv201);
        adverDesc202 = headerView.findViewById(R.id.home_header_adverDescTv202);
        adverDesc301 = headerView.findViewById(R.id.home_header_adverDescTv301);
        adverDesc302 = headerView.findViewById(R.id.home_header_adverDescTv302);
        adverDesc303 = headerView.findViewById(R.id.home_header_adverDescTv303);
        adverDesc401 = headerView.findViewById(R.id.home_header_adverDescTv401);
        adverDesc402 = headerView.findViewById(R.id.home_header_adverDescTv402);
        adverDesc403 = headerView.findViewById(R.id.home_header_adverDescTv403);
        adverDesc404 = headerView.findViewById(R.id.home_header_adverDescTv404);
        adverDesc501 = headerView.findViewById(R.id.home_header_adverDescTv501);
        adverDesc502 = headerView.findViewById(R.id.home_header_adverDescTv502);
        adverDesc503 = headerView.findViewById(R.id.home_header_adverDescTv503);
        adverDesc504 = headerView.findViewById(R.id.home_header_adverDescTv504);

        adverImg101 = headerView.findViewById(R.id.home_header_adverImg101);
        adverImg201 = headerView.findViewById(R.id.home_header_adverImg201);
        adverImg202 = headerView.findViewById(R.id.home_header_adverImg202);
        adverImg301 = headerView.findViewById(R.id.home_header_adverImg301);
        adverImg302 = headerView.findViewById(R.id.home_header_adverImg302);
        adverImg303 = headerView.findViewById(R.id.home_header_adverImg303);
        adverImg401 = headerView.findViewById(R.id.home_header_adverImg401);
        adverImg402 = headerView.findViewById(R.id.home_header_adverImg402);
        adverImg403 = headerView.findViewById(R.id.home_header_adverImg403);
        adverImg404 = headerView.findViewById(R.id.home_header_adverImg404);
        adverImg501 = headerView.findViewById(R.id.home_header_adverImg501);
        adverImg502 = headerView.findViewById(R.id.home_header_adverImg502);
        adverImg503 = headerView.findViewById(R.id.home_header_adverImg503);
        adverImg504 = headerView.findViewById(R.id.home_header_adverImg504);

        // Every advert image routes to this fragment's onClick, which picks the picture entry by
        // the view's id.
        adverImg101.setOnClickListener(this);
        adverImg201.setOnClickListener(this);
        adverImg202.setOnClickListener(this);
        adverImg301.setOnClickListener(this);
        adverImg302.setOnClickListener(this);
        adverImg303.setOnClickListener(this);
        adverImg401.setOnClickListener(this);
        adverImg402.setOnClickListener(this);
        adverImg403.setOnClickListener(this);
        adverImg404.setOnClickListener(this);
        adverImg501.setOnClickListener(this);
        adverImg502.setOnClickListener(this);
        adverImg503.setOnClickListener(this);
        adverImg504.setOnClickListener(this);

        partTitles0.add(adverTitle101);

        partTitles1.add(adverTitle201);
        partTitles1.add(adverTitle202);

        partTitles2.add(adverTitle301);
        partTitles2.add(adverTitle302);
        partTitles2.add(adverTitle303);

        partTitles3.add(adverTitle401);
        partTitles3.add(adverTitle402);
        partTitles3.add(adverTitle403);
        partTitles3.add(adverTitle404);

        partTitles4.add(adverTitle501);
        partTitles4.add(adverTitle502);
        partTitles4.add(adverTitle503);
        partTitles4.add(adverTitle504);

        partDescs0.add(adverDesc101);

        partDescs1.add(adverDesc201);
        partDescs1.add(adverDesc202);

        partDescs2.add(adverDesc301);
        partDescs2.add(adverDesc302);
        partDescs2.add(adverDesc303);

        partDescs3.add(adverDesc401);
        partDescs3.add(adverDesc402);
        partDescs3.add(adverDesc403);
        partDescs3.add(adverDesc404);

        partDescs4.add(adverDesc501);
        partDescs4.add(adverDesc502);
        partDescs4.add(adverDesc503);
        partDescs4.add(adverDesc504);

        partImages0.add(adverImg101);

        partImages1.add(adverImg201);
        partImages1.add(adverImg202);

        partImages2.add(adverImg301);
        partImages2.add(adverImg302);
        partImages2.add(adverImg303);

        partImages3.add(adverImg401);
        partImages3.add(adverImg402);
        partImages3.add(adverImg403);
        partImages3.add(adverImg404);

        partImages4.add(adverImg501);
        partImages4.add(adverImg502);
        partImages4.add(adverImg503);
        partImages4.add(adverImg504);

        // The sizes below are fractions of this width. For a 1080 px screen, halfWidth is 540,
        // block 2's first image is two fifths, 432, and block 3's first image is one third, 360.
        int screenWidth = CornerImageUtils.getScreenWidth(getContext());
        int halfWidth = CornerImageUtils.getScreenWidth(getContext()) / 2;

        RelativeLayout.LayoutParams imageParams101 = (RelativeLayout.LayoutParams) adverImg101.getLayoutParams();
        imageParams101.width = screenWidth;
        // Height comes from CornerImageUtils.multiply with a fixed ratio and the computed width,
        // so each image keeps its proportions across screen widths.
        imageParams101.height = CornerImageUtils.multiply(0.21333334F, screenWidth);
        adverImg101.setLayoutParams(imageParams101);

        RelativeLayout.LayoutParams imageParams201 = (RelativeLayout.LayoutParams) adverImg201.getLayoutParams();
        imageParams201.width = halfWidth;
        imageParams201.height = CornerImageUtils.multiply(0.42666668F, halfWidth);
        adverImg201.setLayoutParams(imageParams201);

        RelativeLayout.LayoutParams imageParams202 = (RelativeLayout.LayoutParams) adverImg202.getLayoutParams();
        imageParams202.width = halfWidth;
        imageParams202.height = CornerImageUtils.multiply(0.42666668F, halfWidth);
        adverImg202.setLayoutParams(imageParams202);

        RelativeLayout.LayoutParams imageParams301 = (RelativeLayout.LayoutParams) adverImg301.getLayoutParams();
        // Block 2 splits the width 2 to 3; on a 1080 px screen the first image is 432 wide and the
        // other two are 648 wide.
        imageParams301.width = (int) ((screenWidth / 5f) * 2f);
        imageParams301.height = CornerImageUtils.multiply(1.0666667F, (int) ((screenWidth / 5f) * 2f));
        adverImg301.setLayoutParams(imageParams301);

        RelativeLayout.LayoutParams imageParams302 = (RelativeLayout.LayoutParams) adverImg302.getLayoutParams();
        imageParams302.width = (int) ((screenWidth / 5f) * 3f);
        imageParams302.height = CornerImageUtils.multiply(0.35555556F, (int) ((screenWidth / 5f) * 3f));
        adverImg302.setLayoutParams(imageParams302);

        RelativeLayout.LayoutParams imageParams303 = (RelativeLayout.LayoutParams) adverImg303.getLayoutParams();
        imageParams303.width = (int) ((screenWidth / 5f) * 3f);
        imageParams303.height = CornerImageUtils.multiply(0.35555556F, (int) ((screenWidth / 5f) * 3f));
        adverImg303.setLayoutParams(imageParams303);

        RelativeLayout.LayoutParams imageParams401 = (RelativeLayout.LayoutParams) adverImg401.getLayoutParams();
        // Block 3 splits the width 1 to 2, for example 360 and 720 on a 1080 px screen.
        imageParams401.width = (int) ((screenWidth / 3f) * 1f);
        imageParams401.height = CornerImageUtils.multiply(1.28f, (int) ((screenWidth / 3f) * 1f));
        adverImg401.setLayoutParams(imageParams401);

        RelativeLayout.LayoutParams imageParams402 = (RelativeLayout.LayoutParams) adverImg402.getLayoutParams();
        imageParams402.width = (int) ((screenWidth / 3f) * 2f);
        imageParams402.height = CornerImageUtils.multiply(0.32f, (int) ((screenWidth / 3f) * 2f));
        adverImg402.setLayoutParams(imageParams402);

        RelativeLayout.LayoutParams imageParams403 = (RelativeLayout.LayoutParams) adverImg403.getLayoutParams();
        imageParams403.width = (int) ((screenWidth / 3f) * 2f);
        imageParams403.height = CornerImageUtils.multiply(0.64f, (int) ((screenWidth / 3f) * 2f));
        adverImg403.setLayoutParams(imageParams403);

        RelativeLayout.LayoutParams imageParams404 = (RelativeLayout.LayoutParams) adverImg404.getLayoutParams();
        imageParams404.width = (int) ((screenWidth / 3f) * 2f);
        imageParams404.height = CornerImageUtils.multiply(0.64f, (int) ((screenWidth / 3f) * 2f));
        adverImg404.setLayoutParams(imageParams404);

        // Block 4 uses four images of half the screen width each, all with the same height ratio.
        RelativeLayout.LayoutParams imageParams501 = (RelativeLayout.LayoutParams) adverImg501.getLayoutParams();
        imageParams501.width = halfWidth;
        imageParams501.height = CornerImageUtils.multiply(0.42666668F, halfWidth);
        adverImg501.setLayoutParams(imageParams501);

        RelativeLayout.LayoutParams imageParams502 = (RelativeLayout.LayoutParams) adverImg502.getLayoutParams();
        imageParams502.width = halfWidth;
        imageParams502.height = CornerImageUtils.multiply(0.42666668F, halfWidth);
        adverImg502.setLayoutParams(imageParams502);

        RelativeLayout.LayoutParams imageParams503 = (RelativeLayout.LayoutParams) adverImg503.getLayoutParams();
        imageParams503.width = halfWidth;
        imageParams503.height = CornerImageUtils.multiply(0.42666668F, halfWidth);
        adverImg503.setLayoutParams(imageParams503);

        RelativeLayout.LayoutParams imageParams504 = (RelativeLayout.LayoutParams) adverImg504.getLayoutParams();
        imageParams504.width = halfWidth;
        imageParams504.height = CornerImageUtils.multiply(0.42666668F, halfWidth);
        adverImg504.setLayoutParams(imageParams504);
    }

    /**
     * Builds the list header: advert views, button grid, background image, banner and daily-rank
     * strip. It then sets up the main list with the header attached and a scroll listener. All of
     * this must finish before any response handler writes to these views.
     */
    private void initHeadView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_rv_head_layout2, null);
        initAdverViews(headerView);
        initHeaderView(headerView);

        backImage = headerView.findViewById(R.id.home_header_backImg);
        backImage.setOnClickListener(this);
        banner = headerView.findViewById(R.id.banner);

        // The banner spans the screen width, and its height is derived from that width with the
        // same multiply helper, keeping a fixed aspect.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params1.width = CornerImageUtils.getScreenWidth(getContext());
        params1.height = CornerImageUtils.multiply(0.45333335F, CornerImageUtils.getScreenWidth(getContext()));
        banner.setLayoutParams(params1);

        headRecyclerView = headerView.findViewById(R.id.head_rv);
        headLayoutManager = new LinearLayoutManager(getActivity());
        headTodayAdapter = new HomeHeadTodayAdapter(getActivity());
        // Horizontal orientation, so the daily-rank items scroll sideways inside the header.
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(headLayoutManager);
        headRecyclerView.setHasFixedSize(true);
        headRecyclerView.setAdapter(headTodayAdapter);

        listLayoutManager = new LinearLayoutManager(getActivity());
        homeAdapter = new HomeAdapter(getActivity());
        homeRv.setHasFixedSize(true);
        homeRv.setLayoutManager(listLayoutManager);
        homeRv.addItemDecoration(new ListDivider(getActivity(), LinearLayoutManager.VERTICAL, 0));
        homeRv.setAdapter(homeAdapter);
        // The header is handed to HomeAdapter, so it scrolls with the goods rows instead of
        // staying fixed.
        homeAdapter.setHeaderView(headerView);
        homeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentPosition = listLayoutManager.findLastVisibleItemPosition();
                if (currentPosition > 30) {
                    newHomeZhiding.setVisibility(View.GONE);
                } else {
                    newHomeZhiding.setVisibility(View.GONE);
                }

                // 按滚动距离逐渐加深标题栏背景色
                scrollOffset += dy;
                // The fade runs over the title bar's bottom edge. With a bottom of 200 and
                // scrollOffset 100, alpha is 100 / 200 * 255 = 127.5, cast to 127. Past 200 the
                // bar takes the solid zhudiaocolor resource, and scrolling back up lowers the sum
                // and the alpha again.
                int slidLength = homeActionbar.getBottom();
                Logger.logWithTag("是滑动时产生的数据吗", scrollOffset + "=====" + slidLength);
                if (scrollOffset <= slidLength) {
                    float value = ((float) scrollOffset / (float) slidLength) * 255;

                    homeActionbar.setBackgroundColor(Color.argb((int) value, 51, 50, 50));
                    homeLiubaiText.setBackgroundColor(Color.argb((int) value, 51, 50, 50));
                } else {
                    homeActionbar.setBackgroundResource(R.color.zhudiaocolor);
                    homeLiubaiText.setBackgroundResource(R.color.zhudiaocolor);
                }
            }
        });
    }

    /**
     * Fetches banners for section 0. On 200 with a non-empty list it rebuilds bannerUrls in server
     * order and restarts the banner. An empty or missing list returns early, leaving the previous
     * slides in place.
     */
    public void requestBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("section_id", "0");
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("这是首页的轮播图", data + "");
                        JSONObject jsonObject = new JSONObject(data);
                        int resultCode = jsonObject.getInt("result_code");
                        if (resultCode == 200) {
                            bannerData = gson.fromJson(data, BanKuaiLunBo.class);
                            if (bannerData.getResult_data() == null || bannerData.getResult_data().getAdvert_banner().size() == 0) {
                                return;
                            }
                            bannerUrls.clear();
                            for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                            }
                            startBanner();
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
     * Installs BannerImageLoader so each URL in bannerUrls is drawn through Glide, then hands the
     * list to the banner.
     */
    private void startBanner() {
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerUrls);
        banner.a(4000);
        banner.a();
    }

    /**
     * Load-more pre-increments page before requesting, so page already holds the number of the
     * page in flight; requestGoodsPage steps it back if that request fails.
     */
    private void setLoadMoreListener() {
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestGoodsPage(++page);
            }
        }, homeRv);
    }

    /**
     * Wires the goods list, its share button, the banner and the daily-rank strip. Each navigation
     * path uses the same three-way login check: needsAuthorization shows a toast and opens
     * LoginActivity, isLoggedIn proceeds, and any other state calls LoginUtils.login.
     */
    private void setItemClickListeners() {
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                } else if (LoginUtils.isLoggedIn(getContext())) {
                    //点击底部列表里的商品标题及图片
                    numIid = homeAdapter.getData().get(position).getNum_iid();
                    clickUrl = "";
                    // Items with a non-empty item_end_time go to baseActivity.convertLink with
                    // their click_url, or an empty string if none; the others open
                    // ShopContentLayoutActivity.
                    if (!homeAdapter.getData().get(position).getItem_end_time().equals("")) {
                        if (!homeAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = homeAdapter.getData().get(position).getClick_url();
                        }
                        baseActivity.convertLink(numIid, homeAdapter.getData().get(position).getTitle(), 0, "tianjia", clickUrl);
                    } else {
                        // The coupon link takes priority over the click link; if both are empty,
                        // clickUrl stays empty and is passed that way.
                        if (!homeAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                            clickUrl = homeAdapter.getData().get(position).getCoupon_click_url();
                        } else if (!homeAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = homeAdapter.getData().get(position).getClick_url();
                        }
                        // Completes the coupon link by appending ApiConfig.alimamaPid to the
                        // item's quan_link.
                        String quanLink = homeAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                        startActivity(new Intent(getActivity(), ShopContentLayoutActivity.class)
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
                                .putExtra("quan_link", quanLink)
                                .putExtra("isurl", clickUrl));
                    }
                } else {
                    LoginUtils.login(getContext());
                }
            }
        });

        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The share dialog opens only after requestMediaInfo has stored 200. numIid is
                // captured here and read later by the dialog's buttons.
                if (mediaInfoCode == 200) {
                    numIid = homeAdapter.getData().get(position).getNum_iid();
                    NiceDialog.init().setLayoutId(R.layout.shop_share_layout).setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                            // The rebate comes from CommissionUtils using the item's section id,
                            // which must parse as an int, and its tk_fee; the result must parse as
                            // a BigDecimal.
                            String commissionPrice = CommissionUtils.calcShareRebate(getActivity(), Integer.parseInt(homeAdapter.getData().get(position).getSection_id()), homeAdapter.getData().get(position).getTk_fee());
                            // compareTo returning 1 means the rebate is above zero. For example,
                            // 1.20 shows the amount and its note, while 0.00 hides all three
                            // rebate views.
                            if (new BigDecimal(commissionPrice).compareTo(BigDecimal.ZERO) == 1) {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                holder.setText(R.id.shop_share_jifen, "￥" + commissionPrice);
                                holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + commissionPrice + "(最终金额以实际结算金额为准)");
                            } else {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                            }
                            holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        // shareType is set before the request so that the copy
                                        // button in the dialog it leads to shares the image to the
                                        // timeline.
                                        shareType = 2;
                                        requestShareInfo(numIid);
                                        dialog.dismiss();
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        // The item's picture is stored before the request because
                                        // its handler opens showTaoKouLingDialog, which loads
                                        // taoKouLingPicUrl.
                                        shareType = 1;
                                        taoKouLingPicUrl = homeAdapter.getData().get(position).getPict_url();
                                        requestConvertTaoKouLing(numIid, homeAdapter.getData().get(position).getTitle());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String title = homeAdapter.getData().get(position).getTitle();
                                    String finalPrice = homeAdapter.getData().get(position).getZk_final_price();
                                    String coupon = homeAdapter.getData().get(position).getCoupon_jian();
                                    // Splits the coupon amount at the dot and passes the
                                    // whole-number part: 5.00 gives 5, and a value without a dot
                                    // passes unchanged.
                                    String[] sourCoupon = coupon.split("\\.");
                                    int userType = homeAdapter.getData().get(position).getUser_type();
                                    String realPrice = homeAdapter.getData().get(position).getReal_price();
                                    String picUrl = homeAdapter.getData().get(position).getPict_url();
                                    // The poster link combines siteUrl, the item id and the stored
                                    // user id; unlike the other two buttons, this one has no login
                                    // check.
                                    String shareUrl = ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0" +
                                            "&item_id=" + numIid +
                                            "&user_id=" + SpUtils.getString(getActivity(), ApiConfig.userIdKey, "") +
                                            "&is_out=0";
                                    LoginUtils.openShareHaiBao(getActivity(), title, finalPrice, sourCoupon[0], userType, realPrice, picUrl, shareUrl);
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
                    }).setDimAmount(0.3f).setShowBottom(true).setOutCancel(true).show(getActivity().getSupportFragmentManager());
                } else {
                    Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // link_type_id picks the target: 1 is a URL, 2 a section whose id is the link text, and 3
        // an item link or id. Types 2 and 3 require login first, and any other type does nothing
        // after login.
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (position <= bannerUrls.size()) {
                    Logger.log("aaaaa" + bannerData.getResult_data().getAdvert_banner().size() + "===" + bannerUrls.size());
                    // The slide position indexes bannerData's advert list, which lines up with
                    // bannerUrls because both were built from the same list in the same order.
                    int linkTypeId = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                    if (linkTypeId == 1) {
                        //url链接
                        String linkUrl = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                        if (!TextUtils.isEmpty(linkUrl)) {
                            // Links containing either of the two checked markers open through
                            // baseActivity.openTaobaoPage behind the login check. Any other URL
                            // opens in ZHJTActivity with the advert name as title, and needs no
                            // login.
                            if (linkUrl.contains("uland.taobao") || linkUrl.contains("s.click.taobao")) {
                                if (LoginUtils.needsAuthorization(getContext())) {
                                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    return;
                                } else if (LoginUtils.isLoggedIn(getContext())) {
                                    baseActivity.openTaobaoPage(linkUrl, 0);
                                } else {
                                    LoginUtils.login(getContext());
                                }
                            } else {
                                startActivity(new Intent(getContext(), ZHJTActivity.class)
                                        .putExtra("zhjturl", linkUrl)
                                        .putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                            }
                        } else {
                            Toast.makeText(getContext(), "没东西哦~~", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (LoginUtils.needsAuthorization(getContext())) {
                            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        } else if (LoginUtils.isLoggedIn(getContext())) {
                            if (linkTypeId == 2) {
                                // 跳转到今日上新的页面
                                String linkUrl = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                // Integer.parseInt requires the link text of a type 2 banner to be
                                // a plain integer section id.
                                startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                                        .putExtra("shangxinid", Integer.parseInt(linkUrl))
                                        .putExtra("fourimagetitle", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                            } else if (linkTypeId == 3) {
                                String url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                if (!TextUtils.isEmpty(url)) {
                                    // A link containing http opens as a page; any other non-empty
                                    // value goes to showTaobaoDetail.
                                    if (url.contains("http")) {
                                        baseActivity.openTaobaoPage(url, 0);
                                    } else if (!TextUtils.isEmpty(url)) {
                                        baseActivity.showTaobaoDetail(url);
                                    }
                                } else {
                                    Toast.makeText(getContext(), "没东西哦~~", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            LoginUtils.login(getContext());
                        }
                    }
                }
            }
        });
        // Uses the same routing as the goods list, applied to the daily-rank items of
        // headTodayAdapter.
        headTodayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (LoginUtils.isLoggedIn(getContext())) {
                    //点击头布局商品标题及图片
                    numIid = headTodayAdapter.getData().get(position).getNum_iid();
                    clickUrl = "";
                    if (!headTodayAdapter.getData().get(position).getItem_end_time().equals("")) {
                        if (!headTodayAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = headTodayAdapter.getData().get(position).getClick_url();
                        }
                        baseActivity.convertLink(numIid, headTodayAdapter.getData().get(position).getTitle(), 0, "tianjia", clickUrl);
                    } else {
                        if (!headTodayAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                            clickUrl = headTodayAdapter.getData().get(position).getCoupon_click_url();
                        } else if (!headTodayAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = headTodayAdapter.getData().get(position).getClick_url();
                        }
                        String quanLink = headTodayAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                        startActivity(new Intent(getActivity(), ShopContentLayoutActivity.class)
                                .putExtra("numiid", headTodayAdapter.getData().get(position).getNum_iid())
                                .putExtra("section_id", headTodayAdapter.getData().get(position).getSection_id())
                                .putExtra("commission_rate", headTodayAdapter.getData().get(position).getCommission_rate())
                                .putExtra("usertype", headTodayAdapter.getData().get(position).getUser_type())
                                .putExtra("shoptitle", headTodayAdapter.getData().get(position).getTitle())
                                .putExtra("yuanjia", headTodayAdapter.getData().get(position).getZk_final_price())
                                .putExtra("quanhou", headTodayAdapter.getData().get(position).getReal_price())
                                .putExtra("quane", headTodayAdapter.getData().get(position).getCoupon_jian())
                                .putExtra("couponstarttime", headTodayAdapter.getData().get(position).getCoupon_start_time())
                                .putExtra("couponendtime", headTodayAdapter.getData().get(position).getCoupon_end_time())
                                .putExtra("voluem", headTodayAdapter.getData().get(position).getVolume() + "")
                                .putExtra("commission_type", headTodayAdapter.getData().get(position).getCommission_type())
                                .putExtra("quan_link", quanLink)
                                .putExtra("isurl", clickUrl));
                    }
                } else {
                    LoginUtils.login(getContext());
                }
            }
        });
    }

    /**
     * Requests share content for the item and the stored user. On 200 it opens
     * showTaoKouLingDialog with the returned text, reached from the share dialog button that sets
     * shareType 2.
     */
    public void requestShareInfo(String numIid) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("num_iid", numIid);
        parameters.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.passwordUrl).content(gson.toJson(parameters)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void handleResponse(String response, int id) {
                try {
                    String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("淘口令返回数据", data + "");
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        taoKouLing = gson.fromJson(data, TaoKouLing.class);
                        if (taoKouLing != null) {
                            // showTaoKouLingDialog loads the picture into the dialog it creates
                            taoKouLingPicUrl = taoKouLing.getResult_share_pic();
                            showTaoKouLingDialog(taoKouLing.getResult_share_context());
                        }
                        Logger.logWithTag("生成的淘口令", data + "");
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
     * Shows the text and the picture with back and copy buttons. Copy captures the picture as
     * shareBitmap and then branches on shareType: 1 copies taoKouLingText and opens
     * showShareDialog, 2 shares the bitmap to the timeline. The drawing cache is enabled only
     * around that capture.
     */
    public void showTaoKouLingDialog(final String str) {
        NiceDialog.init().setLayoutId(R.layout.share_zhuan_taokouling).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                // Kept in a field so the copy listener, which runs later, reads the same view.
                shareImage = (ImageView) holder.getView(R.id.taokouling_img);
                Glide.with(getActivity()).load(taoKouLingPicUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                holder.setText(R.id.share_zhuan_taokouling, str);
                holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        shareImage.setDrawingCacheEnabled(true);
                        // The capture happens at press time, so it holds whatever Glide has drawn
                        // into the view by then.
                        shareBitmap = Bitmap.createBitmap(shareImage.getDrawingCache());
                        if (shareType == 1) {
                            //把文本数据转换为ClipData类型的数据
                            ClipData clipData = ClipData.newPlainText(null, taoKouLingText);
                            //把转换后的数据设置到系统剪切板中.
                            clipboardManager.setPrimaryClip(clipData);
                            showShareDialog();
                        } else if (shareType == 2) {
                            baseActivity.shareImageToTimeline(shareBitmap);
                        }
                        shareImage.setDrawingCacheEnabled(false);
                        dialog.dismiss();
                    }
                });
            }
        }).a(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Bottom sheet offering the two baseActivity share methods for shareBitmap, which the copy
     * button sets before opening this sheet.
     */
    public void showShareDialog() {
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.shareImage(shareBitmap);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.shareImageToTimeline(shareBitmap);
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
        }).setDimAmount(0.3f).setShowBottom(true).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Posts the item id, title and stored user id with is_ios 0 and url_type 1. On 200 it reads
     * the reuslt_data string, keeping the key's spelling as the server sends it, trims it, turns
     * each <br> into a newline and shows it; a<br>b becomes two lines.
     */
    public void requestConvertTaoKouLing(String numIid, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_ios", 0);
        map.put("item_id", numIid);
        map.put("item_title", title);
        map.put("url_type", 1);
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.querySharePriceUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("转淘口令返回数据", data + "");
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        String result = jsonObject.getString("reuslt_data").trim();
                        taoKouLingText = result.replaceAll("<br>", "\n");
                        Logger.logWithTag("生成淘口令", data + "===" + taoKouLingText);
                        showTaoKouLingDialog(taoKouLingText);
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
     * Loads one page of the home goods list; logged-in requests also carry the user id and push
     * device id. Page 1 replaces the adapter data and later pages append. A later page with under
     * 10 items ends load-more: 7 items append and stop, while 10 append and allow another request.
     */
    private void requestGoodsPage(final int index) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", 0);
        map.put("section_id", 0);
        map.put("page", index);
        map.put("client_type", "Android");
        if (!LoginUtils.needsAuthorization(getActivity())) {
            map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
            map.put("device_id", SpUtils.getString(getActivity(), ApiConfig.aliPushDeviceIdKey, ""));
        }
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
                // Rolls page back only if no newer request has moved it. A failed load of page 3
                // with page still 3 sets page to 2, so the next load-more asks for 3 again; a
                // failed page 1 keeps page at 1.
                if (index > 1 && page == index) {
                    page = index - 1;
                }
                // Reports the failed attempt to the adapter, so its load-more state does not stay
                // pending.
                homeAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("首页商品返回数据", data + "");
                        shopData = gson.fromJson(data, BanKuaiShop.class);
                        if (shopData.getResult_data() != null) {
                            // An empty page shows the loadmore toast and ends load-more, on page 1
                            // as well as on later pages.
                            if (shopData.getResult_data().getItems().size() != 0) {
                                if (index == 1) {
                                    homeAdapter.setNewData(shopData.getResult_data().getItems());
                                    homeAdapter.loadMoreComplete();
                                } else {
                                    if (shopData.getResult_data().getItems().size() < 10) {
                                        homeAdapter.addData(shopData.getResult_data().getItems());
                                        homeAdapter.loadMoreEnd();
                                    } else {
                                        homeAdapter.addData(shopData.getResult_data().getItems());
                                        homeAdapter.loadMoreComplete();
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                homeAdapter.loadMoreEnd();
                            }

                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads page 1 of section 1000, sorted by volume in descending order, into the horizontal
     * header strip; an empty or missing result leaves the strip unchanged.
     */
    private void requestDailyRank() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", 0);
        map.put("section_id", 1000);
        map.put("page", 1);
        map.put("find_type", "volume");
        map.put("sort_order", "DESC");
        map.put("client_type", "Android");
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("每日排行榜返回商品数据", data + "");
                        shopData = gson.fromJson(data, BanKuaiShop.class);
                        if (shopData.getResult_data() != null) {
                            if (shopData.getResult_data().getItems().size() != 0) {
                                headTodayAdapter.setNewData(shopData.getResult_data().getItems());
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * On 200 stores the section list in sectionData, then calls onSectionsLoaded when the list has
     * entries; the poster click cases read sectionData.
     */
    public void requestSectionList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.postString().url(ApiConfig.sectionUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void handleResponse(String response, int id) {
                if (response != null) {
                    try {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("首页四张图片返回数据", data + "");
                        JSONObject jsonObject = new JSONObject(data);
                        int resultCode = jsonObject.getInt("result_code");
                        if (resultCode == 200) {
                            sectionData = gson.fromJson(data, BanKuai.class);
                            if (sectionData.getResult_data().size() != 0) {
                                onSectionsLoaded();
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
     * Sends the installed version name and code; a 500 result is handled as a newer build being
     * available. In that case it stores the notes, version and download URL, saves the update flag
     * and version name in SpUtils, and calls updateHelper.checkVersion. Any other code stores the
     * other flag. If reading version info throws, the request carries whichever keys were set
     * before the exception.
     */
    public void checkAppUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("app_version", AppInfoUtils.getAppVersion(getActivity()));
            map.put("app_code", AppInfoUtils.getAppCode(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString().url(ApiConfig.compareVersionUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("这是判断APP是否升级回的数据", data + "");
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 500) {
                        JSONObject result = jsonObject.getJSONObject("result_data");
                        updateInfo1 = result.getString("updateinfo_1");
                        updateInfo2 = result.getString("updateinfo_2");
                        updateInfo3 = result.getString("updateinfo_3");
                        updateInfo4 = result.getString("updateinfo_4");
                        updateInfo5 = result.getString("updateinfo_5");
                        latestVersion = result.getString("app_version");
                        downloadUrl = result.getString("downloadurl");
                        // The two strings written under upVersionKey, here and in the else branch,
                        // distinguish the update case from the no-update case for readers of
                        // SpUtils.
                        SpUtils.putString2(getActivity(), ApiConfig.upVersionKey, "you");
                        SpUtils.putString2(getActivity(), ApiConfig.upVersionNameKey, latestVersion);
                        updateHelper.checkVersion("1.0");
                    } else {
                        SpUtils.putString2(getActivity(), ApiConfig.upVersionKey, "wu");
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
     * Adds the five update notes as TextViews to the dialog's content layout, all sharing one
     * LayoutParams with a 10 dp left margin and a 15 dp top margin. The go button requests storage
     * permissions with request code 100, whose result arrives in permissionCallback, and then
     * dismisses the dialog.
     */
    private void showUpdateDialog() {
        NiceDialog.init().setLayoutId(R.layout.activity_updataapk_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.updata_apk_content);
                TextView textView1 = new TextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // dp2px converts to pixels so the margins keep the same physical size on every
                // screen density.
                params.setMargins(ScreenUtils.dp2px(getActivity(), 10.0F), ScreenUtils.dp2px(getActivity(), 15.0F), 0, 0);
                textView1.setText(updateInfo1);
                textView1.setLayoutParams(params);

                TextView textView2 = new TextView(getActivity());
                textView2.setText(updateInfo2);
                textView2.setLayoutParams(params);
                TextView textView3 = new TextView(getActivity());
                textView3.setText(updateInfo3);
                textView3.setLayoutParams(params);
                TextView textView4 = new TextView(getActivity());
                textView4.setText(updateInfo4);
                textView4.setLayoutParams(params);
                TextView textView5 = new TextView(getActivity());
                textView5.setText(updateInfo5);
                textView5.setLayoutParams(params);

                linearLayout.addView(textView1);
                linearLayout.addView(textView2);
                linearLayout.addView(textView3);
                linearLayout.addView(textView4);
                linearLayout.addView(textView5);

                holder.setOnClickListener(R.id.updata_apk_go, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int requestCode = 100;
                        AndPermission.with(getActivity()).requestCode(requestCode).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callback(permissionCallback).start();
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setOutCancel(true).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());
    }

    public void onSectionsLoaded() {
    }


    /**
     * Handles the ButterKnife-bound title bar views and the header views registered with
     * setOnClickListener(this), switching on the view id. The advert cases check a minimum list
     * size before indexing: block 1's second image needs 2 entries, block 2's images need 3, and
     * blocks 3 and 4 need 4.
     */
    @OnClick({R.id.home_message, R.id.home_search_ll, R.id.new_home_zhiding})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_message: {
                ((MainActivity) getActivity()).showFragment(3);
                break;
            }
            case R.id.home_search_ll: {
                startActivity(new Intent(getActivity(), AllSearchActivity.class).putExtra("checkState", 1));
                break;
            }
            case R.id.new_home_zhiding: {
                homeRv.scrollToPosition(0);
                break;
            }
            case R.id.home_qiandao: {
                // The sign-in page URL carries the stored user id and the site URL as query
                // parameters.
                startActivity(new Intent(getContext(), ZHJTActivity.class)
                        .putExtra("zhjturl", ApiConfig.signInPageUrl + "?userId=" + SpUtils.getString(getContext(), ApiConfig.userIdKey, "") + "&domain_Name=" + ApiConfig.siteUrl)
                        .putExtra("title", "签到"));
                break;
            }
            case R.id.home_lingquan: {
                startActivity(new Intent(getActivity(), LingQuanZhiNanActivity.class));
                break;
            }
            case R.id.home_shuoming: {
                requestAllianceStatus();
                break;
            }
            case R.id.home_yaoqing: {
                startActivity(new Intent(getActivity(), InviteRewardActivity.class));
                break;
            }
            case R.id.home_rv_head_haibao1: {
                // When the id equals the value this case checks, it opens JinRiShangXinActivity
                // titled with the matching sectionData entry's name. Otherwise it opens its URL
                // through openAliWebView, and only once sectionData has loaded; the next three
                // cases work the same way with entries 1 to 3.
                if (haiBaoId1 == 12) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", haiBaoId1)
                            .putExtra("fourimagetitle", sectionData.getResult_data().get(0).getSection_name_cn()));
                } else {
                    if (sectionData != null) {
                        openAliWebView(haiBaoUrl1, sectionData.getResult_data().get(0).getSection_name_cn());
                    }
                }
                break;
            }
            case R.id.home_rv_head_haibao2: {
                if (haiBaoId2 == 13) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", haiBaoId2)
                            .putExtra("fourimagetitle", sectionData.getResult_data().get(1).getSection_name_cn()));
                } else {
                    if (sectionData != null) {
                        openAliWebView(haiBaoUrl2, sectionData.getResult_data().get(1).getSection_name_cn());
                    }
                }
                break;
            }
            case R.id.home_rv_head_haibao3: {
                if (haiBaoId3 == 14) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", haiBaoId3)
                            .putExtra("fourimagetitle", sectionData.getResult_data().get(2).getSection_name_cn()));
                } else {
                    if (sectionData != null) {
                        openAliWebView(haiBaoUrl3, sectionData.getResult_data().get(2).getSection_name_cn());
                    }
                }
                break;
            }
            case R.id.home_rv_head_haibao4: {
                if (haiBaoId4 == 15) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", haiBaoId4)
                            .putExtra("fourimagetitle", sectionData.getResult_data().get(3).getSection_name_cn()));
                } else {
                    if (sectionData != null) {
                        openAliWebView(haiBaoUrl4, sectionData.getResult_data().get(3).getSection_name_cn());
                    }
                }
                break;
            }
            case R.id.home_header_backImg: {
                // Only a background with a non-empty link reacts to a tap; the link then opens
                // behind the usual three-way login check.
                if (backgroundBean != null && !TextUtils.isEmpty(backgroundBean.getLink_url())) {
                    if (LoginUtils.needsAuthorization(getContext())) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    } else if (LoginUtils.isLoggedIn(getContext())) {
                        Intent backIntent = new Intent(getContext(), ZhanWaiWebViewActivity.class);
                        backIntent.putExtra("title", backgroundBean.getTitle());
                        backIntent.putExtra("isurl", backgroundBean.getLink_url());
                        startActivity(backIntent);
                    } else {
                        LoginUtils.login(getContext());
                    }
                }
                break;
            }
            case R.id.home_header_adverImg101: {
                if (pictArray0 != null && !pictArray0.isEmpty()) {
                    onAdverClick(pictArray0.get(0));
                }
                break;
            }
            case R.id.home_header_adverImg201: {
                if (pictArray1 != null && !pictArray1.isEmpty()) {
                    onAdverClick(pictArray1.get(0));
                }
                break;
            }
            case R.id.home_header_adverImg202: {
                if (pictArray1 != null && !pictArray1.isEmpty() && pictArray1.size() > 1) {
                    onAdverClick(pictArray1.get(1));
                }
                break;
            }
            case R.id.home_header_adverImg301: {
                if (pictArray2 != null && !pictArray2.isEmpty() && pictArray2.size() > 2) {
                    onAdverClick(pictArray2.get(0));
                }
                break;
            }
            case R.id.home_header_adverImg302: {
                if (pictArray2 != null && !pictArray2.isEmpty() && pictArray2.size() > 2) {
                    onAdverClick(pictArray2.get(1));
                }
                break;
            }
            case R.id.home_header_adverImg303: {
                if (pictArray2 != null && !pictArray2.isEmpty() && pictArray2.size() > 2) {
                    onAdverClick(pictArray2.get(2));
                }
                break;
            }
            case R.id.home_header_adverImg401: {
                if (pictArray3 != null && !pictArray3.isEmpty() && pictArray3.size() > 3) {
                    onAdverClick(pictArray3.get(0));
                }
                break;
            }
            case R.id.home_header_adverImg402: {
                if (pictArray3 != null && !pictArray3.isEmpty() && pictArray3.size() > 3) {
                    onAdverClick(pictArray3.get(1));
                }
                break;
            }
            case R.id.home_header_adverImg403: {
                if (pictArray3 != null && !pictArray3.isEmpty() && pictArray3.size() > 3) {
                    onAdverClick(pictArray3.get(2));
                }
                break;
            }
            case R.id.home_header_adverImg404: {
                if (pictArray3 != null && !pictArray3.isEmpty() && pictArray3.size() > 3) {
                    onAdverClick(pictArray3.get(3));
                }
                break;
            }
            case R.id.home_header_adverImg501: {
                // Block 4 needs at least four entries before any of its images responds, even the
                // first one.
                if (pictArray4 != null && !pictArray4.isEmpty() && pictArray4.size() > 3) {
                    onAdverClick(pictArray4.get(0));
                }
                break;
            }
            case R.id.home_header_adverImg502: {
                if (pictArray4 != null && !pictArray4.isEmpty() && pictArray4.size() > 3) {
                    onAdverClick(pictArray4.get(1));
                }
                break;
            }
            case R.id.home_header_adverImg503: {
                if (pictArray4 != null && !pictArray4.isEmpty() && pictArray4.size() > 3) {
                    onAdverClick(pictArray4.get(2));
                }
                break;
            }
            case R.id.home_header_adverImg504: {
                if (pictArray4 != null && !pictArray4.isEmpty() && pictArray4.size() > 3) {
                    onAdverClick(pictArray4.get(3));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Routes an advert picture by pic_type the same way header buttons route by but_type: 0 opens
     * a web page titled with the picture title, 1 a section and 2 a category. A missing nested
     * bean or any other type does nothing.
     */
    private void onAdverClick(HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean bean) {
        switch (bean.getPic_type()) {
            case 0:
                Intent urlIntent = new Intent(getContext(), ZhanWaiWebViewActivity.class);
                urlIntent.putExtra("title", bean.getPic_title());
                urlIntent.putExtra("isurl", bean.getPic_link_url());
                startActivity(urlIntent);
                break;
            case 1:
                HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean.SectionBean section = bean.getSection();
                if (section != null) {
                    Intent sectionIntent = new Intent(getContext(), JinRiShangXinActivity.class);
                    sectionIntent.putExtra("fourimagetitle", section.getSection_name_cn());
                    sectionIntent.putExtra("shangxinid", section.getId());
                    startActivity(sectionIntent);
                }
                break;
            case 2:
                HomeAdverBean.ResultDataBean.PartListBean.PictArrayBean.ClassificationBean classBean = bean.getClassification();
                if (classBean != null) {
                    Intent catIntent = new Intent(getContext(), CategoryActivity.class);
                    catIntent.putExtra("categorytitle", classBean.getClass_cn());
                    catIntent.putExtra("categoryid", classBean.getId());
                    startActivity(catIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads dis_power from the nested result_data JSON string: 2 opens the partner page, 5 shows a
     * blacklist toast, and any other value opens the application page with that value as
     * applystate. SpUtils is asked for null as the default here, unlike the empty default used by
     * the other requests.
     */
    public void requestAllianceStatus() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, null));
        OkHttpUtils.postString().url(ApiConfig.disPowerUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    if (response != null) {
                        String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("申请联盟合伙人返回数据", data + "");
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int resultCode = jsonObject.getInt("result_code");
                            if (resultCode == 200) {
                                String resultData = jsonObject.getString("result_data");
                                JSONObject json = new JSONObject(resultData);
                                int disPower = json.getInt("dis_power");
                                if (disPower == 2) {
                                    startActivity(new Intent(getActivity(), AlliancePartnerActivity.class));
                                } else if (disPower == 5) {
                                    Toast.makeText(getActivity(), "您是黑名单用户", Toast.LENGTH_SHORT).show();
                                } else {
                                    startActivity(new Intent(getActivity(), ApplyAllianceActivity.class).putExtra("applystate", disPower));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens AliSdkWebViewProxyActivity with the URL and title in the same isurl and title extras
     * the other web pages use.
     */
    public void openAliWebView(String url, String title) {
        startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class)
                .putExtra("isurl", url)
                .putExtra("title", title));
    }

    /**
     * Shows the update dialog and prepares, without showing, the download progress dialog:
     * indeterminate, horizontal style and not cancelable. onProgress is where it first becomes
     * visible.
     */
    @Override
    public void onNewVersion(String unused) {
        showUpdateDialog();
        progressDialog = new DownloadProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载");
        progressDialog.setCustomTitle(LayoutInflater.from(getActivity()).inflate(R.layout.title_dialog, null));
        progressDialog.setMessage("正在下载");
        progressDialog.setIndeterminateMode(true);
        progressDialog.setStyleMode(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(getActivity(), "正在下载~请勿乱按~", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call shows the dialog and switches it to a determinate bar from 0 to 100; a progress of
     * 45 fills 45 of 100.
     */
    @Override
    public void onProgress(int progress) {
        progressDialog.show();
        progressDialog.setIndeterminateMode(false);
        progressDialog.setMaxValue(100);
        progressDialog.setProgressValue(progress);
    }

    /**
     * Closes the progress dialog and shows the message passed in as a short toast.
     */
    @Override
    public void onDownloadResult(String err) {
        progressDialog.dismiss();
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the APK to the package installer and then kills the app's own process. On API 24 and
     * above, the file goes through FileProvider with the package name plus .fileProvider as
     * authority, plus a read grant; older versions use a file URI. Any exception, such as
     * FileProvider rejecting the file or authority, is printed and leaves the app running.
     */
    @Override
    public void onDownloaded(File file) {
        try {
            String packageName = getActivity().getApplicationContext().getPackageName();
            String authority = packageName + ".fileProvider";
            Uri apkUri = FileProvider.getUriForFile(MyApplication.getAppContext(), authority, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {// 判断版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                progressDialog.dismiss();
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                progressDialog.dismiss();
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For request code 1 with RESULT_OK on API 26 and above, checks whether the app may install
     * packages and shows a long toast if it may not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            //判断权限是否开启
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    Toast.makeText(getActivity(), "你为什么要拒绝我！！请自行去设置页面给予权限~~", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // 存储权限申请结果回调
    private PermissionListener permissionCallback = new PermissionListener() {

        // Request code 100 is the one sent from showUpdateDialog; once storage is granted,
        // updateHelper binds the download service for downloadUrl.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case 100:
                    updateHelper.bindDownloadService(MyApplication.getAppContext(), downloadUrl);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A denial for request code 100 only shows a toast, and the download does not start.
            switch (requestCode) {
                case 100:
                    Toast.makeText(HomeFragment2.this.getActivity(), "没有给予权限哦~去设置吧~", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs on the main thread; a message equal to denglu triggers startRefresh so this page
     * reloads after a login, and any other message is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean msg) {
        if (msg.getMsg().equals("denglu")) {
            startRefresh();
        }
    }

    /**
     * Releases the ButterKnife bindings and the EventBus registration made in onCreateView, after
     * the super call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    // 轮播图图片加载
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        /**
         * path is one of the URL strings from bannerUrls; Glide loads it into the view that the
         * banner supplies.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
