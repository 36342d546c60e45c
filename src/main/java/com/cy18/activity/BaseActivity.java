/*
 * Base class for the app's screens that supplies shared behaviour: hiding the keyboard, a loading
 * dialog, WeChat sharing through a static IWXAPI created in onCreate, and opening Taobao pages
 * through AlibcTrade with taoke parameters read from ApiConfig. On every onResume it reads the
 * plain-text clipboard and extracts either a tkl between marker characters or an id= query value.
 * It posts that to the server, and on a 200 reply it shows a product dialog and clears the
 * clipboard so the same text is not handled twice. The other methods post JSON with OkHttpUtils
 * and act on the reply in callbacks. loadTaokeConfig overwrites ApiConfig's taoke values, so trade
 * pages opened before it answers use the earlier ones.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.TaoKeDialogBean;
import com.cy18.bean.TaoKouLing;
import com.cy18.diyprogress.LoadingDialog;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.InputValidator;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.RoundedCornerTransform;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.SpUtils;
import com.cy18.utils.StatusBarUtils;
import com.cy18.wxapi.BitmapCompressor;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so views in the share layout can route clicks to onClick; the
 * tao-kou-ling dialog's own buttons reach the share_zhuan handling below even where a subclass
 * overrides onClick without calling super.
 */
public abstract class BaseActivity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Static, so one instance is shared by every BaseActivity and by isWeChatInstalled; each
     * onCreate replaces it with one bound to that activity, and every share method sends through
     * it, so an onCreate must have run first.
     */
    private static IWXAPI wxApi;
    private ImageView shareImageView;
    private TextView shareContextView;
    private View shareView;
    private Dialog shareDialog = null;
    /**
     * One Gson instance serves both request bodies and reply parsing for the whole activity.
     */
    private Gson gson = new Gson();
    /**
     * Set by showTaoKouLingDialog on a 200 reply; onClick reads its share text, so the copy button
     * depends on that reply having arrived.
     */
    private TaoKouLing taoKouLing;
    private Bitmap shareBitmap;
    private ClipboardManager clipboardManager;
    /**
     * Scene used by shareWebpage, shareImage and shareWebpageWithImage; it is never reassigned in
     * this class, while the timeline variants use WXSceneTimeline instead.
     */
    private int shareScene = 0;
    private AlibcTaokeParams taokeParams;
    private AlibcShowParams showParams;
    /**
     * Kept for the activity's life: both trade-page methods put taokeAppkey into this same map and
     * hand it to AlibcTaokeParams and AlibcTrade.show, so anything a subclass adds travels with
     * every later call.
     */
    public Map<String, String> extraParams = new HashMap<>();
    /**
     * Package-private so DialogFragmentConvertListener can store the dialog it
     * converts.
     */
    DialogFragment dialogFragment;
    private AlertDialog.Builder alertDialogBuilder = null;
    /**
     * Last product parsed by resolveItemId or resolveTaoKouLing; showShopShareDialog reads it when
     * the dialog view is built, so it must hold result_data before that dialog is shown.
     */
    private TaoKeDialogBean taoKeBean;
    private ImageView shopIconView;
    private TextView shopTitleView;
    /**
     * Latest clipboard text seen in onResume; showNoShopDialog displays and searches it, and that
     * dialog's buttons reset it to empty.
     */
    private String clipboardText;
    //分享目标：1 微信好友，2 朋友圈
    private int urlType;
    /**
     * Holds only the most recent dialog made by showLoading or showLoadingWithMessage; hideLoading
     * dismisses that one alone.
     */
    private LoadingDialog loadingDialog;
    //阿里百川要打开的页面
    private AlibcBasePage detailPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested right after super.onCreate; window features must be requested before content
        // is set, so subclasses should call super.onCreate before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // getResources here goes through the override below, so the colour is read under the
        // default configuration.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.zhudiaocolor));
        // Registered with MyApplication here and removed in onDestroy, keeping the application's
        // activity list in step with live screens.
        MyApplication.getInstance().addActivity(this);
        wxApi = WXAPIFactory.createWXAPI(this, ApiConfig.wechatAppId);
        // The share layout is inflated once per activity; the views found in it are reused by
        // later calls rather than inflated again.
        initShareView();
    }

    /*初始化商品弹框视图*/
    public void initShareView() {
        // Inflated with a null parent, so this call attaches the view nowhere; shopIconView and
        // shopTitleView keep references into it for resolveTaoKouLing to fill.
        shareView = LayoutInflater.from(this).inflate(R.layout.jianting_layout, null);
        shopIconView = shareView.findViewById(R.id.share_shop_icon);
        shopTitleView = shareView.findViewById(R.id.share_shop_title);
        shopIconView.setOnClickListener(this);
        shopTitleView.setOnClickListener(this);
    }

    /*键盘隐藏*/
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取状态信息
        boolean isOpen = imm.isActive();

        // Both focus and its window token are checked because getCurrentFocus returns null when
        // nothing has focus and hideSoftInputFromWindow needs a token.
        if (isOpen && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showLoading() {
        // A fresh dialog is created on every call and replaces the stored reference, so pair each
        // call with one hideLoading before the next.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void showLoadingWithMessage(String massage) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(massage);
    }

    public void hideLoading() {
        // Null-safe: calling before any showLoading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 判断微信是否可用
     * 如果未安装微信，根据具体情况需要进行处理 return true 安装 false 未安装
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean InstallStatus = false;
        // Uses the static wxApi, which exists only after some BaseActivity's onCreate; if the SDK
        // says no, it falls back to scanning the installed packages.
        if (wxApi.isWXAppInstalled()) {
            InstallStatus = true;
        } else {
            // Flag 0 asks for basic package info only; the loop stops at the first name equal,
            // ignoring case, to com.tencent.mm.
            List<PackageInfo> packInfos = context.getPackageManager().getInstalledPackages(0);
            if (packInfos != null) {
                for (int i = 0; i < packInfos.size(); i++) {
                    String packName = packInfos.get(i).packageName;
                    if (packName.equalsIgnoreCase("com.tencent.mm")) {
                        InstallStatus = true;
                        break;
                    }
                }
            }
        }
        return InstallStatus;
    }

    @Override
    public void onClick(View v) {
        onShareDialogClick(v);
    }

    /**
     * The buttons of the tao-kou-ling dialog of showTaoKouLingDialog; that dialog calls this
     * directly, so a subclass whose onClick takes the same ids for its own dialog keeps both.
     */
    private void onShareDialogClick(View v) {
        switch (v.getId()) {
            case R.id.share_zhuan_back: // 放弃分享，关闭分享页面
                // Closes the share dialog without copying or sending anything.
                shareDialog.dismiss();
                break;
            case R.id.share_zhuan_copy: // 分享
                // 将文本内容放到系统剪贴板里。
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The share text goes to the clipboard first; the next onResume reads the
                // clipboard, so this text is parsed like any other copied text.
                clipboardManager.setText(taoKouLing.getResult_share_context());
                // Drawing cache is switched on only long enough to copy it into a new bitmap with
                // createBitmap, and is switched off again at the end of this case.
                shareImageView.setDrawingCacheEnabled(true);
                shareBitmap = Bitmap.createBitmap(shareImageView.getDrawingCache());
                // urlType was stored by showTaoKouLingDialog; any value other than 1 or 2 still
                // copies the text and closes the dialog but sends nothing.
                if (urlType == 1) {
                    shareImage(shareBitmap);
                } else if (urlType == 2) {
                    shareImageToTimeline(shareBitmap);
                }
                shareImageView.setDrawingCacheEnabled(false);
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /*此处是为了去除系统字体大小应用*/
    @Override
    public Resources getResources() {
        // Runs on every getResources call, so defaults are reapplied on each access.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults resets every field, fontScale included to 1, so a large system font
        // setting does not enlarge text; updateConfiguration applies it to the returned Resources.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    //阿里百川的商品详情页面
    public void showTaobaoDetail(String detail) {
        // An empty detail keeps the page from the previous call, or null if none was set, while
        // AlibcTrade is still opened with the new parameters.
        if (!TextUtils.isEmpty(detail)) {
            detailPage = new AlibcDetailPage(detail);
        }
        //设置页面打开方式
        showParams = new AlibcShowParams(OpenType.Native, false);
        //taokeAppkey放在同一个Map里
        extraParams.put("taokeAppkey", ApiConfig.taobaoAppKey);
        // A new AlibcTaokeParams on every call; its extraParams is the shared field map, so
        // taokeAppkey appears both there and in the map passed to show.
        taokeParams = new AlibcTaokeParams();
        taokeParams.extraParams = extraParams;
        //设置淘客pid
        taokeParams.setPid(ApiConfig.alimamaPid);
        // Only this method sets the adzone id; openTaobaoPage passes the pid alone.
        taokeParams.setAdzoneid(ApiConfig.alimamaSiteId);
        // Pid, app key and adzone id are whatever ApiConfig holds at this moment, which
        // loadTaokeConfig may have replaced; TradeCallbackStub receives the trade result.
        AlibcTrade.show(this, null, null, null, detailPage, showParams, taokeParams, extraParams, new TradeCallbackStub());
    }

    //阿里百川打开指定页面，地址为空时打开我的订单页面
    public void openTaobaoPage(String detail, int index) {
        // index matters only for the orders page; a non-empty detail is opened as a generic
        // AlibcPage and index is ignored.
        if (!TextUtils.isEmpty(detail)) {
            detailPage = new AlibcPage(detail);
        } else {
            detailPage = new AlibcMyOrdersPage(index, true);
        }
        //设置页面打开方式
        showParams = new AlibcShowParams(OpenType.Native, false);
        //taokeAppkey放在同一个Map里
        extraParams.put("taokeAppkey", ApiConfig.taobaoAppKey);
        taokeParams = new AlibcTaokeParams();
        taokeParams.extraParams = extraParams;
        //设置淘客pid
        taokeParams.setPid(ApiConfig.alimamaPid);
        // Unlike showTaobaoDetail, no adzone id is set on taokeParams here.
        AlibcTrade.show(this, null, null, null, detailPage, showParams, taokeParams, extraParams, new TradeCallbackStub());
    }

    /**
     * 分享单个网页到微信，启动微信选择界面
     *
     * @param webpageUrl  网页URL
     * @param title       网页标题
     * @param description 网页描述
     */
    public void shareWebpage(String webpageUrl, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // 使用应用图标作为缩略图
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);
        // The app icon is scaled to 150 by 150 and the source bitmap recycled at once, since only
        // the scaled copy is passed on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = BitmapCompressor.toPngBytes(thumbBmp, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildTransaction gives each request a distinct id, "webpage" followed by the current
        // millisecond count, so WeChat's reply can be matched to it.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Uses shareScene, while shareWebpageToTimeline below fixes the scene to the timeline.
        req.scene = shareScene;
        wxApi.sendReq(req);
    }

    /**
     * 分享单个网页到微信朋友圈，启动微信选择界面
     *
     * @param webpageUrl  网页URL
     * @param title       网页标题
     * @param description 网页描述
     */
    public void shareWebpageToTimeline(String webpageUrl, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // 使用应用图标作为缩略图
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = BitmapCompressor.toPngBytes(thumbBmp, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Identical to shareWebpage except for this scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 分享照片到微信，启动微信选择界面
     *
     * @param bitmap 要分享的图片
     */
    public void shareImage(Bitmap bitmap) {
        // 初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 设置图片分享略缩图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The caller's bitmap is recycled right after scaling, so it must not be drawn or reused
        // afterwards; onClick passes a copy made just for this call.
        bitmap.recycle();
        // The thumbnail is compressed by toPngBytesUnderSize with 35 as its size limit.
        msg.thumbData = BitmapCompressor.toPngBytesUnderSize(thumbBmp, 35);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");//用于唯一标识一个请求
        req.message = msg;
        req.scene = shareScene;

        // 调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 分享单个网页到微信，启动微信选择界面
     *
     * @param webpageUrl  网页URL
     * @param title       网页标题
     * @param description 网页描述
     * @param thumbBitmap     缩略图
     */
    public void shareWebpageWithImage(String webpageUrl, String title, String description, Bitmap thumbBitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);
        // The thumbnail is scaled from thumbBitmap, which is not recycled here, so the
        // caller still owns it.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, 150, 150, true);
        bmp.recycle();
        // Same compression and size limit 35 as shareImage.
        msg.thumbData = BitmapCompressor.toPngBytesUnderSize(thumbBmp, 35);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareScene;
        wxApi.sendReq(req);
    }

    /**
     * 分享照片到微信朋友圈，启动微信选择界面
     *
     * @param bitmap 要分享的图片
     */
    public void shareImageToTimeline(Bitmap bitmap) {
        // 初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 设置图片分享略缩图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // As in shareImage, the passed bitmap is recycled here; only the scene differs, fixed to
        // the timeline.
        bitmap.recycle();
        msg.thumbData = BitmapCompressor.toPngBytesUnderSize(thumbBmp, 35);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");//用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * A null type yields the millisecond count alone; otherwise the type is prefixed, e.g. img
     * followed by the count, so two calls with the same type in one millisecond get the same id.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /*提交商品ID和用户ID*/
    public void fetchItemInfo(String openiid) {
        // Body is a JSON object with num_iid and user_id; the user id comes from SpUtils and is
        // empty when none is stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("num_iid", openiid);
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", userId);
        OkHttpUtils.postString().url(ApiConfig.recordBrowseHistoryUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; appending an empty string turns a null message
                        // into the text null instead of passing null on.
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    // The reply is not read.
                    @Override
                    public void onResponse(String str, int id) {
                    }
                });
    }

    /*显示分享淘宝的弹出框*/
    public void showShopShareDialog() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The convert listener reads taoKeBean when the dialog view is built, so it needs the
        // result_data set by a 200 reply in resolveItemId or resolveTaoKouLing.
        NiceDialog.init()
                .setLayoutId(R.layout.jianting_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.share_shop_title, taoKeBean.getResult_data().getTitle());
                        // The price is the label followed by getItemendprice exactly as returned,
                        // with no formatting.
                        holder.setText(R.id.share_shop_quanhoujia, "券后价：" + taoKeBean.getResult_data().getItemendprice());
                        final ImageView iconView = (ImageView) holder.getView(R.id.share_shop_icon);
                        // Loaded as a bitmap so setResource can round only the top corners, radius
                        // 8dp converted to pixels; super.setResource first shows the plain image
                        // and the rounded one then replaces it.
                        Glide.with(BaseActivity.this).
                                load(taoKeBean.getResult_data().getItempic())
                                .asBitmap().into(new BitmapImageViewTarget(iconView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform
                                        (ScreenUtils.dp2px(BaseActivity.this, 8.0F), RoundedCornerTransform.CornerPosition.TOP);
                                Bitmap bitmap = roundedCornerTransform.transform(resource);
                                iconView.setImageBitmap(bitmap);
                            }
                        });
                        holder.setOnClickListener(R.id.share_dismiss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.share_shop_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The order of checks matters: needsAuthorization is tested first
                                // and leads to LoginActivity; only otherwise does isLoggedIn open
                                // the product, and a user who is neither goes through
                                // LoginUtils.login.
                                if (LoginUtils.needsAuthorization(BaseActivity.this)) {
                                    Toast.makeText(BaseActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else if (LoginUtils.isLoggedIn(BaseActivity.this)) {
                                    Intent intent = new Intent(BaseActivity.this, ShopContentLayoutActivity.class);
                                    // The product screen gets the num_iid plus the fixed extras
                                    // section_id "-1" and commission_rate "shibie".
                                    intent.putExtra("numiid", taoKeBean.getResult_data().getNum_iid());
                                    intent.putExtra("section_id", "-1");
                                    intent.putExtra("commission_rate", "shibie");
                                    startActivity(intent);
                                } else {
                                    LoginUtils.login(BaseActivity.this);
                                }
                                // The dialog closes whichever branch ran.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .a(270)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text copied elsewhere is examined when the user comes back; the
        // resolve callbacks clear handled text so it is not sent again.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only a plain-text clip is read, and only its first item.
        if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            // 获取复制、剪切的文本内容
            if (item.getText() != null) {
                String clip = item.getText().toString();
                clipboardText = clip;
                // Markers are tried in this order and only the first present one is used, so a
                // clip with both € and ￥ is split on €. Example: "abc€XYZ€def" splits into abc,
                // XYZ, def and XYZ is sent; "abc€" splits into one part and nothing is sent.
                if (clip.contains("€")) {
                    String[] newClip = clip.split("€");
                    if (newClip.length > 1) {
                        String tkl = newClip[1].split("€")[0];
                        resolveTaoKouLing(tkl);
                    }
                } else if (clip.contains("￥")) {
                    // Same extraction for ￥: the text between the first two markers, or after the
                    // only one, is logged and then sent.
                    String[] newClip = clip.split("￥");
                    if (newClip.length > 1) {
                        String[] taobaoPwd = newClip[1].split("￥");
                        Logger.logWithTag("包含￥字符的截取", Arrays.toString(taobaoPwd));
                        String tkl = taobaoPwd[0];
                        resolveTaoKouLing(tkl);
                    }
                } else if (clip.contains("#")) {
                    // Same extraction again for #.
                    String[] newClip = clip.split("#");
                    if (newClip.length > 1) {
                        String tkl = newClip[1].split("#")[0];
                        resolveTaoKouLing(tkl);
                    }
                } else if (clip.contains("?id=") || clip.contains("&id=")) {
                    String[] query = clip.split("\\?");
                    String[] takes = query.length > 1 ? query[1].split("&") : new String[0];
                    String openiid = null;
                    for (int i = 0; i < takes.length; i++) {
                        Logger.logWithTag("粘贴板的带有ID的信息", "===============" + takes[i].toString());
                        if (takes[i].startsWith("id=")) {
                            openiid = takes[i].split("id=")[1];
                            break;
                        }
                    }
                    if (openiid != null) {
                        resolveItemId(openiid);
                    }
                } else if (!TextUtils.isEmpty(clip)) {
                    if (InputValidator.isSearchText(clip)) {
                        clipboardText = clip;
                        showNoShopDialog();
                    } else {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                    }
                }
            }
        }

    }

    /*通过商品ID解析为TaoKeDialogBean*/
    private void resolveItemId(final String openiid) {
        // The body carries only num_iid, unlike fetchItemInfo which also sends user_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("num_iid", openiid);
        OkHttpUtils.postString().url(ApiConfig.findItemByNumiidUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        try {
                            // Each char is turned back into its byte with ISO-8859-1, which maps
                            // code points 0 to 255 one to one, and the bytes are read as UTF-8,
                            // recovering Chinese text from a body decoded as Latin-1.
                            String newStr = new String(str.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("解析商品ID", newStr + "");
                            JSONObject jsonObject = new JSONObject(newStr);
                            // Only result_code 200 is acted on; other codes and parse failures
                            // leave the clipboard unchanged, so the same text is sent again on the
                            // next resume.
                            boolean isResults = jsonObject.getInt("result_code") == 200;
                            if (isResults) {
                                taoKeBean = gson.fromJson(newStr, TaoKeDialogBean.class);
                                showShopShareDialog();
                                // Cleared after the dialog is queued so the next onResume finds
                                // nothing to parse.
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*解析淘宝口令*/
    private void resolveTaoKouLing(String tkl) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("tkl", tkl);
        OkHttpUtils.postString().url(ApiConfig.findItemByTklUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        try {
                            // Same ISO-8859-1 to UTF-8 re-decoding as in resolveItemId.
                            String newStr = new String(str.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("解析淘口令", newStr + "");
                            JSONObject jsonObject = new JSONObject(newStr);
                            boolean isResults = jsonObject.getInt("result_code") == 200;
                            if (isResults) {
                                // 获取到的是商品信息,需要转为TaoKeDialogBean
                                taoKeBean = gson.fromJson(newStr, TaoKeDialogBean.class);
                                // Also fills the icon and title views found in initShareView
                                // before showing the separate product dialog.
                                Glide.with(BaseActivity.this).load(taoKeBean.getResult_data().getItempic())
                                        .into(shopIconView);
                                shopTitleView.setText(taoKeBean.getResult_data().getTitle());
                                showShopShareDialog();
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                            } else if (jsonObject.getInt("result_code") == 404) {
                                // 未找到商品，弹出搜索提示并清空粘贴板
                                showNoShopDialog();
                                // A 404 dialog shows clipboardText, the whole clip from onResume,
                                // not just the tkl; any other code leaves the clipboard so the
                                // clip is sent again on the next resume.
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*显示未识别商品的搜索弹框*/
    public void showNoShopDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.app_noshop_center_popu)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Shows the text between the first 【 and the last 】 when both exist, e.g.
                        // "copy【Red mug】open" shows Red mug; otherwise the whole clipboardText.
                        if (clipboardText.contains("【") && clipboardText.contains("】")) {
                            int index = clipboardText.indexOf("【");
                            int lastIndex = clipboardText.lastIndexOf("】");
                            holder.setText(R.id.app_noshop_popu_shopname, clipboardText.substring(index + 1, lastIndex));
                        } else {
                            holder.setText(R.id.app_noshop_popu_shopname, clipboardText);
                        }
                        // Closing clears both clipboardText and the clipboard, so a dismissed text
                        // does not come back on resume.
                        holder.setOnClickListener(R.id.share_dismiss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clipboardText = "";
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.app_noshop_popu_go, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = "https://ai.m.taobao.com/search.html?q=" + Uri.encode(clipboardText) + "&pid=" + ApiConfig.alimamaPid;
                                // Same three-way login check as the product dialog.
                                if (LoginUtils.needsAuthorization(BaseActivity.this)) {
                                    Toast.makeText(BaseActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else if (LoginUtils.isLoggedIn(BaseActivity.this)) {
                                    // If the search screen is already on top it is updated in
                                    // place, through its static buildTransaction and an
                                    // EventBean("topsearch", 1, text) on EventBus, instead of
                                    // stacking a second copy; otherwise it starts with shopName
                                    // and zhanwaistate 1.
                                    if (MyApplication.isActivityOnTop(ZhanNeiSearchActivity.class, BaseActivity.this)) {
                                        Logger.logWithTag("是测试栈顶的代码吗", "我是在栈顶哦~~~~");
                                        ZhanNeiSearchActivity.setSearchText(clipboardText);
                                        EventBean eventBean = new EventBean("topsearch", 1, clipboardText);
                                        EventBus.getDefault().post(eventBean);
                                    } else {
                                        Logger.logWithTag("是测试栈顶的代码吗", "我不在栈顶哦");
                                        Intent newIntent = new Intent(BaseActivity.this, ZhanNeiSearchActivity.class);
                                        newIntent.putExtra("shopName", clipboardText);
                                        newIntent.putExtra("zhanwaistate", 1);
                                        startActivity(newIntent);
                                    }
                                } else {
                                    LoginUtils.login(BaseActivity.this);
                                }
                                // Cleared after every branch, the login ones included.
                                clipboardText = "";
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .a(270)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    public void loadTaokeConfig() {
        // 获取阿里百川的配置参数
        HashMap<String, Object> map = new HashMap<>();
        // The body holds the stored user id and is_ios 0.
        String user_id = SpUtils.getString(BaseActivity.this, ApiConfig.userIdKey, "");
        map.put("user_id", user_id);
        map.put("is_ios", 0);
        OkHttpUtils.postString().url(ApiConfig.findUserPidInfoUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        try {
                            String newStr = new String(str.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("阿里百川的配置参数", newStr);
                            JSONObject jsonObject = new JSONObject(newStr);
                            boolean isResults = jsonObject.getInt("result_code") == 200;
                            if (isResults) {
                                // On 200 these static ApiConfig fields change for the whole app,
                                // taoke_params going into alimamaPid; the trade-page methods read
                                // them at call time, so only calls after this reply see the new
                                // values.
                                ApiConfig.alimamaPid = jsonObject.getString("taoke_params");
                                ApiConfig.taobaoAppKey = jsonObject.getString("taoke_appkey");
                                ApiConfig.alimamaSiteId = jsonObject.getString("adzoneid");
                                Logger.logWithTag("阿里百川的配置参数",
                                        ApiConfig.alimamaPid + "--" + ApiConfig.taobaoAppKey + "--" + ApiConfig.alimamaSiteId);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 弹出淘宝口令供分享
    public void showTaoKouLingDialog(String numiid, String userid, final int urlType) {
        // Stored before the request so onClick, which runs later from the dialog, knows where to
        // send; a second call before the first reply overwrites it.
        this.urlType = urlType;
        // The dialog the reply fills: share_zhuan_taokouling, its two buttons handled by
        // onShareDialogClick.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.share_zhuan_taokouling, null);
        shareContextView = dialogView.findViewById(R.id.share_zhuan_taokouling);
        shareImageView = dialogView.findViewById(R.id.taokouling_img);
        View.OnClickListener buttons = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareDialogClick(v);
            }
        };
        dialogView.findViewById(R.id.share_zhuan_back).setOnClickListener(buttons);
        dialogView.findViewById(R.id.share_zhuan_copy).setOnClickListener(buttons);
        shareDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        HashMap<String, String> map = new HashMap<>();
        map.put("num_iid", numiid);
        map.put("user_id", userid);
        OkHttpUtils.postString().url(ApiConfig.passwordUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        try {
                            String newStr = new String(str.getBytes("ISO-8859-1"), "utf-8");
                            JSONObject jsonObject = new JSONObject(newStr);
                            // Only a 200 reply that parses into a TaoKouLing shows the dialog;
                            // other codes and errors show nothing to the user.
                            if (jsonObject.getInt("result_code") == 200) {
                                taoKouLing = gson.fromJson(newStr, TaoKouLing.class);
                                if (taoKouLing != null) {
                                    shareContextView.setText(taoKouLing.getResult_share_context());
                                    Glide.with(BaseActivity.this).load(taoKouLing.getResult_share_pic())
                                            .into(shareImageView);
                                    shareDialog.show();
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

    /*转链并打开对应页面*/
    public void convertLink(final String num_iid, String item_title, int url_type, final String messageType, final String tianjiaurl) {
        // The loading dialog shown here is hidden in onError or once the reply has been handled.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // Body: is_ios 0, the item id and title, url_type and the stored user id.
        map.put("is_ios", 0);
        map.put("item_id", num_iid);
        map.put("item_title", item_title);
        map.put("url_type", url_type);
        String user_id = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", user_id);
        OkHttpUtils.postString().url(ApiConfig.switchConnectionUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BaseActivity.this, R.string.requesttimeout, Toast.LENGTH_SHORT).show();
                        Logger.logWithTag("onError", e.getMessage() + "");
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String str, int id) {
                        try {
                            String newStr = new String(str.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("转链返回信息", newStr);
                            JSONObject jsonObject = new JSONObject(newStr);
                            int code = jsonObject.getInt("result_code");
                            // The "tianjia" path opens a non-empty tianjiaurl directly whatever
                            // result_code is; otherwise a 200 reply opens result_data in the
                            // in-app web page, or openShop with the item id when result_data is
                            // absent, and other codes do nothing.
                            if (TextUtils.equals(messageType, "tianjia")) {
                                if (!TextUtils.isEmpty(tianjiaurl)) {
                                    openItemDetail(tianjiaurl);
                                } else {
                                    if (code == 200) {
                                        if (jsonObject.has("result_data")) {
                                            // 成功转链
                                            String url = jsonObject.getString("result_data");
                                            openItemDetail(url);
                                        } else {
                                            // 没有转链结果，用商品ID打开H5页面
                                            openShop(num_iid);
                                        }
                                    }
                                }
                            } else {
                                // Any other messageType opens result_data through AlibcTrade for
                                // both 200 and 404 with index 0, so an empty result_data opens the
                                // orders page; other codes show result_message as a toast.
                                if (code == 200) {
                                    // 成功转链
                                    openTaobaoPage(jsonObject.getString("result_data"), 0);
                                } else if (code == 404) {
                                    openTaobaoPage(jsonObject.getString("result_data"), 0);
                                } else {
                                    Toast.makeText(BaseActivity.this, jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                            hideLoading();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            hideLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                });

    }

    /*打开商品详情页*/
    public void openItemDetail(String url) {
        // Same three-way login check; only a logged-in user reaches AliSdkWebViewProxyActivity,
        // with the url under isurl and a fixed title.
        if (LoginUtils.needsAuthorization(BaseActivity.this)) {
            Toast.makeText(BaseActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(intent);
        } else if (LoginUtils.isLoggedIn(BaseActivity.this)) {
            Intent detailIntent = new Intent(BaseActivity.this, AliSdkWebViewProxyActivity.class);
            detailIntent.putExtra("isurl", url);
            detailIntent.putExtra("title", "商品详情");
            startActivity(detailIntent);
        } else {
            LoginUtils.login(BaseActivity.this);
        }
    }

    /*打开店铺页面*/
    public void openShop(String num_iid) {
        // Same login check; the item id goes to H5ShopWebAcitivity under isshopid.
        if (LoginUtils.needsAuthorization(BaseActivity.this)) {
            Toast.makeText(BaseActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(intent);
        } else if (LoginUtils.isLoggedIn(BaseActivity.this)) {
            Intent shopIntent = new Intent(BaseActivity.this, H5ShopWebAcitivity.class);
            shopIntent.putExtra("isshopid", num_iid);
            startActivity(shopIntent);
        } else {
            LoginUtils.login(BaseActivity.this);
        }
    }

    /*一些活动的上报*/
    public void reportEvent(int scene, int type) {
        // The body carries the user id, MoneyUtils.now() as time, type and scene; both callbacks
        // are empty, so failures are silent and the reply is ignored.
        HashMap<String, Object> map = new HashMap<>();
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", userId);
        String now = MoneyUtils.now();
        map.put("time", now);
        map.put("type", type);
        map.put("scene", scene);
        OkHttpUtils.postString().url(ApiConfig.saveWindowRecordUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String str, int id) {

                    }
                });
    }

    // 请求活动弹框
    public void fetchActivityDialog(final int scene) {
        HashMap<String, Object> map = new HashMap<>();
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", userId);
        String now = MoneyUtils.now();
        map.put("time", now);
        // type is fixed at 1 for this request, while reportEvent takes it as an argument.
        map.put("type", 1);
        map.put("scene", scene);
        OkHttpUtils.postString().url(ApiConfig.findWindowUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String str, int id) {
                        try {
                            String newStr = new String(str.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("这请求活动返回的数据", newStr);
                            JSONObject object = new JSONObject(newStr);
                            // result_data is read before the code is checked; if it is missing,
                            // getJSONObject throws a JSONException that is caught, so nothing is
                            // shown.
                            JSONObject jsonObject = object.getJSONObject("result_data");
                            boolean isResults = object.getInt("result_code") == 200;
                            if (isResults) {
                                // img, link and title must all be present, or the JSONException
                                // skips the dialog.
                                showActivityDialog(jsonObject.getString("img"), jsonObject.getString("link"), jsonObject.getString("title"), scene);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /*显示活动的Dialog*/
    public void showActivityDialog(final String img, final String link, final String title, final int scene) {
        NiceDialog.init()
                .setLayoutId(R.layout.activity_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        Glide.with(BaseActivity.this).load(img)
                                .into((ImageView) holder.getView(R.id.activity_dialog_img));
                        holder.setOnClickListener(R.id.activity_dialog_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both taps report the scene with type 1 before acting; the image
                                // tap opens link in ZHJTActivity only when it is non-empty, and
                                // the dialog closes either way.
                                reportEvent(scene, 1);
                                if (!TextUtils.isEmpty(link)) {
                                    Intent intent = new Intent(BaseActivity.this, ZHJTActivity.class);
                                    intent.putExtra("zhjturl", link);
                                    intent.putExtra("title", title);
                                    startActivity(intent);
                                }
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.activity_dialog_dismiss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reportEvent(scene, 1);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .a(270)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /* @param view 表示需要截图的View */
    public Bitmap captureView(View view) {
        // Draws the view into a new ARGB_8888 bitmap of its current size, owned by the caller; the
        // view must already be laid out, since a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate.
        MyApplication.getInstance().removeActivity(this);
        // Dismissing the last loading dialog here keeps it from outliving the activity's window.
        if (loadingDialog != null) {
            hideLoading();
        }
    }

}
