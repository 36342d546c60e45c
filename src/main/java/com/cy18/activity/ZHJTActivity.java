/*
 * Hosts an H5 page in an AgentWeb-managed WebView, using the address and title passed as the
 * "zhjturl" and "title" intent extras, and exposes a JavaScript object named "android" so the page
 * can call native code. onCreate builds per-user share addresses from the stored user id, loads
 * the page through initWeb and, for three specific titles, fetches share content into inviteUser.
 * The bridge turns command strings from the page into native screens or into
 * showInviteShareDialog, which picks an address by share type and shares it to WeChat using
 * inviteUser's title and content. The WebViewClient intercepts Tmall and Taobao item pages to open
 * native details, and sends Taobao login, order, favorites, cart and footprint pages through a
 * login check. Pause, resume, destroy and key events are forwarded to AgentWeb whenever it was
 * built.
 */
package com.cy18.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.YaoQingUser;
import com.cy18.fragment.MyFragment;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.NetworkUtils;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.just.library.AgentWeb;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 与H5交互的通用网页界面.
 */

public class ZHJTActivity extends BaseActivity {

    /**
     * Stays null when initWeb finds no network or an empty address, so every use checks it first.
     */
    private AgentWeb agentWeb;
    /**
     * Page to load, read from the "zhjturl" extra; an empty string makes initWeb show the error
     * view instead of loading.
     */
    private String zhjtUrl;
    /**
     * Shown in the title bar; it also decides whether share content is fetched and whether leaving
     * the page posts a refresh event.
     */
    private String pageTitle;
    /**
     * Product id shared by all intercepted URLs; it is reset to null only inside a matching
     * parameter block, so the final log can show an id from an earlier navigation.
     */
    private String itemId;
    /**
     * Null until fetchInviteUser gets a result code of 200; while it is null, the share buttons
     * only dismiss the dialog.
     */
    private YaoQingUser inviteUser;
    /**
     * The WebView that AgentWeb created, assigned only when agentWeb was built.
     */
    private WebView webView;

    /**新的邀请好友①号*/
    public String inviteUrl;
    /**新的邀请好友②号*/
    public String familyUrl= ApiConfig.siteUrl+"/h5/qqt/index.html?yqm="+ MyFragment.invitationCode;
    /**新的赚钱*/
    public String earnUrl;
    /**新的购物*/
    public String buyUrl;
    /**新的优惠券*/
    public String couponUrl;

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.zhjt_ll)
    LinearLayout zhjtLl;
    @BindView(R.id.webview_page_error)
    RelativeLayout webviewPageError;
    @BindView(R.id.tzurl_btimg_refresh)
    ImageView tzurlBtimgRefresh;
    @BindView(R.id.tzurl_text_title)
    TextView tzurlTextTitle;
    @BindView(R.id.tzurl_btimg_back)
    ImageView tzurlBtimgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty string, in which case each address below ends in "userId=" with
        // no value.
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        // These four addresses are built once per screen, whereas familyUrl is evaluated when the
        // activity object is constructed from MyFragment.invitationCode.
        inviteUrl = ApiConfig.siteUrl+"/soukeAppTttService/h5Distribution/hh_yq.html?userId=" + userId;
        earnUrl = ApiConfig.siteUrl+"/soukeAppTttService/h5Distribution/shouyi.html?userId=" + userId;
        buyUrl = ApiConfig.siteUrl+"/soukeAppTttService/h5Distribution/gouwu.html?userId=" + userId;
        couponUrl = ApiConfig.siteUrl+"/soukeAppTttService/h5Distribution/wanggou.html?userId=" + userId;
        // The layout must be set before ButterKnife.bind, because binding looks the annotated ids
        // up in it.
        setContentView(R.layout.activity_zhjt);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        zhjtUrl = intent.getStringExtra("zhjturl");
        pageTitle = intent.getStringExtra("title");
        tzurlTextTitle.setText(pageTitle);

        // Must run after zhjtUrl and the bound views are set, since initWeb reads both.
        initWeb();
        //邀请和分享页面需要先拉取分享内容
        if (pageTitle.equals("邀请奖励") || pageTitle.equals("开始推广") || pageTitle.equals("分享")) {
            // The request is asynchronous, so a share tapped before the reply arrives shares
            // nothing.
            fetchInviteUser();
        }
    }

    /**
     * Either shows the error layout or builds AgentWeb inside zhjtLl; the two -1 arguments are
     * MATCH_PARENT for width and height, so the web view fills the container.
     */
    private void initWeb() {
        if (!NetworkUtils.isNetworkConnected(this) || zhjtUrl.equals("")) {
            webviewPageError.setVisibility(View.VISIBLE);
        } else {
            webviewPageError.setVisibility(View.GONE);
            agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(zhjtLl, new LinearLayout.LayoutParams(-1, -1))
                            //使用默认进度条
                    .useDefaultIndicator()
                            //使用默认颜色
                    .defaultProgressBarColor()
                            //设置WebViewClient
                    .setWebViewClient(webViewClient)
                    .setSecutityType(AgentWeb.SecurityType.strict)
                    .createAgentWeb()
                    .ready()
                    .go(zhjtUrl);
        }
        // Runs after go(), and only when AgentWeb was built; the page can call native code only
        // through the "android" object registered here.
        if (agentWeb != null) {
            //这里是与JavaScript交互---设置JS接口
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(ZHJTActivity.this));
            //获取WebView的实例
            webView = agentWeb.getWebCreator().get();
        }
    }

    /**
     * Back walks the web history first; at the start of the history it finishes the screen, and
     * for the "签到" title it first posts an EventBean "syshuaxin". Refresh reloads the page, or
     * retries initWeb when the first load showed the error view.
     */
    @OnClick({R.id.tzurl_btimg_back, R.id.tzurl_btimg_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tzurl_btimg_back:
                if (agentWeb != null) {
                    if (webView.canGoBack()) {
                        agentWeb.back();
                    } else {
                        if (!TextUtils.isEmpty(pageTitle) && pageTitle.equals("签到")) {
                            EventBus.getDefault().post(new EventBean("syshuaxin"));
                        }
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tzurl_btimg_refresh:
                // The double negation means "online and address non-empty", the same test initWeb
                // uses to decide whether to load.
                if (!(!NetworkUtils.isNetworkConnected(this) || zhjtUrl.equals(""))) {
                    if (agentWeb != null) {
                        agentWeb.getWebCreator().get().reload();
                    } else {
                        initWeb();
                    }
                }
                break;
        }
    }

    /**
     * 供H5调用的JavaScript接口
     */

    public class JsBridge {

        /**
         * Used by callAndroid for the login check, the toast and the login screen intent.
         */
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Callable from page script as android.startQQ; it acts only when the first argument is
         * exactly "startqq", and then treats the second argument as the QQ number.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void startQQ(String s1, String s) {
            if (s1.equals("startqq")) {
                Logger.log("这是跟h5的交互  进来了吗");
                openQQChat(s);
            }
        }

        /**
         * Only "superhuixuan" is handled before the WeChat check. Every other command needs WeChat
         * installed: "1", "family", "zhuanqian", "gou" and "youhui" open the share dialog with
         * that same type, "shai" opens a screen after a login check, and "one" to "four" open
         * ShareHaiBaoActivity with haibaostate 1 to 4. Unknown strings do nothing.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void callAndroid(String s) {

            if (s.equals("superhuixuan")) {
                startActivity(new Intent(ZHJTActivity.this, SuperHuiXuanActivity.class));
            }

            // When WeChat is missing, the toast is shown for any command, including "superhuixuan"
            // after its screen has started.
            if (BaseActivity.isWeChatInstalled(ZHJTActivity.this)) {

                if (s.equals("1")) {
                    showInviteShareDialog("1");
                }

                if (s.equals("shai")) {
                    // When authorization is needed, this asks the user to log in instead of
                    // opening the annual display screen.
                    if (LoginUtils.needsAuthorization(context)) {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        startActivity(new Intent(ZHJTActivity.this, AnnualizedShowActivity.class));
                    }
                }

                if (s.equals("family")) {
                    showInviteShareDialog("family");
                }
                if (s.equals("zhuanqian")) {
                    showInviteShareDialog("zhuanqian");
                }
                if (s.equals("gou")) {
                    showInviteShareDialog("gou");
                }
                if (s.equals("youhui")) {
                    showInviteShareDialog("youhui");
                }
                if (s.equals("one")) {
                    startActivity(new Intent(ZHJTActivity.this, ShareHaiBaoActivity.class).putExtra("haibaostate", 1));
                }
                if (s.equals("two")) {
                    startActivity(new Intent(ZHJTActivity.this, ShareHaiBaoActivity.class).putExtra("haibaostate", 2));
                }
                if (s.equals("three")) {
                    startActivity(new Intent(ZHJTActivity.this, ShareHaiBaoActivity.class).putExtra("haibaostate", 3));
                }
                if (s.equals("four")) {
                    startActivity(new Intent(ZHJTActivity.this, ShareHaiBaoActivity.class).putExtra("haibaostate", 4));
                }

            } else {
                Toast.makeText(ZHJTActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 从H5打开QQ聊天
     *
     * @param qqId 要聊天的QQ号
     */

    public void openQQChat(String qqId) {
        // Opens a QQ chat through the mqqwpa scheme, with the number placed in the uin parameter;
        // if the QQ package is absent, only a toast is shown.
        if (isAppInstalled(this, "com.tencent.mobileqq")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqId + "&version=1")));
        } else {
            Toast.makeText(this, "您还没有安装QQ应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true exactly when the package manager finds the package; NameNotFoundException
     * leaves packageInfo null, so the result is false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 这是邀请好友,赚钱头部的分享
     *
     * @param s 分享类型
     */
    public void showInviteShareDialog(final String s) {
        // Shows fenxiang_layout as a bottom sheet with a 0.3 dim. The share type s chooses the
        // address, while title and content always come from inviteUser.
        NiceDialog.init()
                .setLayoutId(R.layout.fenxiang_layout)//dialog布局文件地址
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {


                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {//微信好友
                            @Override
                            public void onClick(View v) {
                                if (inviteUser != null) {

                                    // Type "1" shares the address returned by the server; every
                                    // other type shares one of the addresses built locally.
                                    if (s.equals("1")) {
                                        shareWebpage(inviteUser.getResult_url(),
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }else if (s.equals("family")){//家工作室分享
                                        // An invitePermission of 1 shares the family page, which
                                        // carries the invitation code; any other value shares
                                        // inviteUrl, which carries the user id.
                                        if (MyFragment.invitePermission==1){
                                            shareWebpage(familyUrl,
                                                    inviteUser.getResult_title(),
                                                    inviteUser.getResulJs_content());
                                        }else{
                                            shareWebpage(inviteUrl,
                                                    inviteUser.getResult_title(),
                                                    inviteUser.getResulJs_content());
                                        }

                                    }else if (s.equals("zhuanqian")){//赚钱达人
                                        shareWebpage(earnUrl,
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }else if (s.equals("gou")){//智能购物
                                        shareWebpage(buyUrl,
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }else if (s.equals("youhui")){//优惠推荐
                                        shareWebpage(couponUrl,
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }
                                }
                                // Dismisses even when inviteUser is null or s matches no type, in
                                // which case nothing is shared.
                                baseNiceDialog.dismiss();
                            }
                        });

                        // Uses the same type-to-address mapping as the friend button above, but
                        // posts to the WeChat timeline.
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (inviteUser != null) {
                                    if (s.equals("1")) {
                                        shareWebpageToTimeline(inviteUser.getResult_url(),
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }else if (s.equals("family")){
                                        if (MyFragment.invitePermission==1){
                                            shareWebpageToTimeline(familyUrl,
                                                    inviteUser.getResult_title(),
                                                    inviteUser.getResulJs_content());
                                        }else{
                                            shareWebpageToTimeline(inviteUrl,
                                                    inviteUser.getResult_title(),
                                                    inviteUser.getResulJs_content());
                                        }

                                    }else if (s.equals("zhuanqian")){
                                        shareWebpageToTimeline(earnUrl,
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }else if (s.equals("gou")){
                                        shareWebpageToTimeline(buyUrl,
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }else if (s.equals("youhui")){
                                        shareWebpageToTimeline(couponUrl,
                                                inviteUser.getResult_title(),
                                                inviteUser.getResulJs_content());
                                    }


                                }
                                baseNiceDialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseNiceDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)//dimAmount
                .setShowBottom(true)//touch外边消失
                .show(getSupportFragmentManager());
    }

    @Override
    public Bitmap captureView(View view) {
        int viewHeight = view.getHeight();
        // Always draws into a fixed 500×500 ARGB_8888 bitmap, whatever the view's size, so content
        // beyond 500 pixels is cut off; at 4 bytes per pixel it takes 1,000,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Because this field is initialized when the object is constructed, it already exists when
     * onCreate calls initWeb and hands it to AgentWeb.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            //这个方法在加载页面资源时，会时时返回页面加载的资源地址
            super.onLoadResource(view, url);
            // Logs every resource the page loads, not only page navigations.
            Logger.logWithTag("获取URL链接", "===" + url);

        }

        // Returning true stops the WebView from loading the URL. A true from an item page can be
        // overwritten by a later login-gated match.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = String.valueOf(request.getUrl());
            /**
             * 拦截天猫、淘宝详情页链接，从参数(item_id、itemid、id、itemId)中取出商品ID并打开详情；
             * 淘宝登录、订单、收藏夹、购物车、足迹页面需要先授权。
             */
            boolean shouldOverrideUrl = false;
            if (url.contains("https://detail.tmall.com") || url.contains("https://item.taobao.com")) {//天猫与淘宝详情页

                if (url.contains("item_id=")) {
                    Logger.logWithTag("示例商城", "===============" + url);
                    // This takes the text after the first "?" and splits it on "&"; the loop keeps
                    // the last matching parameter. For "?a=1&item_id=42", the array is ["a=1",
                    // "item_id=42"], so the id is "42".
                    String[] attributes = url.split("\\?")[1].split("&");//先把问号后面的参数全部分割出来
                    itemId = null;
                    for (int i = 0; i < attributes.length; i++) {//循环遍历出我们需要的itemId
                        if (attributes[i].startsWith("item_id=")) {//找到商品ID参数
                            // Splitting "item_id=42" on its own prefix gives ["", "42"], so index
                            // 1 holds the value.
                            String[] idParts = attributes[i].split("item_id=");//然后取出商品ID
                            itemId = idParts[1];//这里就是获取到的id
                        }
                    }
                    if (itemId != null) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        showTaobaoDetail(itemId);
                    }
                    // The detail URL is blocked even when no id was found.
                    shouldOverrideUrl = true;
                }
                if (url.contains("itemid=")) {
                    Logger.logWithTag("示例商城", "===============" + url);
                    String[] attributes = url.split("\\?")[1].split("&");//先把问号后面的参数全部分割出来
                    itemId = null;
                    for (int i = 0; i < attributes.length; i++) {//循环遍历出我们需要的itemId
                        if (attributes[i].startsWith("itemid=")) {//找到商品ID参数
                            String[] idParts = attributes[i].split("itemid=");//然后取出商品ID
                            itemId = idParts[1];//这里就是获取到的id
                        }
                    }
                    if (itemId != null) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        showTaobaoDetail(itemId);
                    }
                    shouldOverrideUrl = true;
                }
                if (url.contains("&id=")) {
                    Logger.logWithTag("示例商城", "===============" + url);
                    String[] attributes = url.split("\\?")[1].split("&");//先把问号后面的参数全部分割出来
                    itemId = null;
                    for (int i = 0; i < attributes.length; i++) {//循环遍历出我们需要的itemId
                        // The search is for parameters that start with "id=", so "&id=9" in the
                        // URL yields "9", while "item_id=" parameters are not picked up here.
                        if (attributes[i].startsWith("id=")) {//找到商品ID参数
                            String[] idParts = attributes[i].split("id=");//然后取出商品ID
                            itemId = idParts[1];//这里就是获取到的id
                        }
                    }
                    if (itemId != null) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        showTaobaoDetail(itemId);
                    }
                    shouldOverrideUrl = true;
                }
                if (url.contains("?id=")) {
                    Logger.logWithTag("示例商城", "===============" + url);
                    String[] attributes = url.split("\\?")[1].split("&");//先把问号后面的参数全部分割出来
                    itemId = null;
                    for (int i = 0; i < attributes.length; i++) {//循环遍历出我们需要的itemId
                        Logger.logWithTag("示例商城", "===============" + attributes[i].toString());
                        if (attributes[i].startsWith("id=")) {//找到商品ID参数
                            String[] idParts = attributes[i].split("id=");//然后取出商品ID
                            itemId = idParts[1];//这里就是获取到的id
                        }
                    }
                    if (itemId != null) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        showTaobaoDetail(itemId);
                        // Only this block also steps the WebView back after opening the native
                        // detail.
                        agentWeb.back();
                    }
                    shouldOverrideUrl = true;
                }
                if (url.contains("itemId=")) {
                    Logger.logWithTag("示例商城", "===============" + url);
                    String[] attributes = url.split("\\?")[1].split("&");//先把问号后面的参数全部分割出来
                    itemId = null;
                    for (int i = 0; i < attributes.length; i++) {//循环遍历出我们需要的itemId
                        if (attributes[i].startsWith("itemId=")) {//找到商品ID参数
                            String[] idParts = attributes[i].split("itemId=");//然后取出商品ID
                            itemId = idParts[1];//这里就是获取到的id
                        }
                    }
                    if (itemId != null) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        showTaobaoDetail(itemId);
                    }
                    shouldOverrideUrl = true;
                }
            }
            // Each gated Taobao page works the same way: when logged in, it is opened through
            // openTaobaoPage with 0 and the WebView is also allowed to load it; otherwise login
            // starts and loading is blocked.
            if (url.contains("https://login.m.taobao.com/login.htm")) {
                if (LoginUtils.isLoggedIn(ZHJTActivity.this)) {
                    openTaobaoPage(url, 0);
                    shouldOverrideUrl=false;
                }else{
                    LoginUtils.login(ZHJTActivity.this);
                    shouldOverrideUrl=true;
                }
            }
            if (url.contains("https://h5.m.taobao.com/mlapp/olist.html")) {
                if (LoginUtils.isLoggedIn(ZHJTActivity.this)) {
                    openTaobaoPage(url, 0);
                    Logger.log("这是测试淘宝购物车全部订单的点击  走了吗  授权了");
                    shouldOverrideUrl=false;
                }else{
                    LoginUtils.login(ZHJTActivity.this);
                    Logger.log("这是测试淘宝购物车全部订单的点击  走了吗  没有授权");
                    shouldOverrideUrl=true;
                }
            }
            if (url.contains("https://h5.m.taobao.com/fav/index.htm")) {
                if (LoginUtils.isLoggedIn(ZHJTActivity.this)) {
                    openTaobaoPage(url, 0);
                    shouldOverrideUrl=false;
                }else{
                    shouldOverrideUrl=true;
                    LoginUtils.login(ZHJTActivity.this);
                }
            }
            if (url.contains("https://h5.m.taobao.com/mlapp/cart.html")) {
                if (LoginUtils.isLoggedIn(ZHJTActivity.this)) {
                    openTaobaoPage(url, 0);
                    shouldOverrideUrl=false;
                }else{
                    shouldOverrideUrl=true;
                    LoginUtils.login(ZHJTActivity.this);
                }
            }
            if (url.contains("https://h5.m.taobao.com/footprint/homev2.html")) {
                if (LoginUtils.isLoggedIn(ZHJTActivity.this)) {
                    openTaobaoPage(url, 0);
                    shouldOverrideUrl=false;
                }else{
                    LoginUtils.login(ZHJTActivity.this);
                    shouldOverrideUrl=true;
                }
            }
            // May log an id left over from an earlier navigation, because itemId is reset only
            // when a parameter block runs.
            Logger.logWithTag("这是最终的ID哦哦偶偶", "这是获取到的ID===============" + itemId);
            return shouldOverrideUrl;
        }
    };



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back through the page history; only
        // unhandled keys reach the default handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onPause() {
        if (agentWeb != null) {
            // The web view is paused before the activity's own onPause runs.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            // The cache is cleared and the web view destroyed before super.onDestroy, while the
            // activity still exists.
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Posts {"user_id": storedId} as JSON to shareRegisterUrl; on success it replaces inviteUser,
     * and on error it only logs.
     */
    private void fetchInviteUser() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));

        com.zhy.http.okhttp.OkHttpUtils
                .postString()
                .url(ApiConfig.shareRegisterUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request inviteUser keeps its old value, which is null on
                        // this screen.
                        Logger.logWithTag("ZHJTAcitivity", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseInviteUser(response, id);
                    }

                    public void parseInviteUser(String response, int id) {

                        if (response != null) {
                            try {
                                // Turns the text back into ISO-8859-1 bytes and decodes them as
                                // UTF-8, which recovers Chinese text that was decoded as Latin-1.
                                // Java guarantees both charsets, so the catch below is never
                                // reached in practice.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson mGson = new Gson();
                                YaoQingUser loaded = mGson.fromJson(result, YaoQingUser.class);
                                Logger.logWithTag("ZHJTAcitivity", "" + result);

                                // Only result code 200 stores the reply; any other code leaves
                                // inviteUser unchanged.
                                if (loaded.getResult_code() == 200) {
                                    inviteUser = loaded;
                                    inviteUser.setResult_title(inviteUser.getResult_title());
                                    inviteUser.setResulJs_content(inviteUser.getResulJs_content());
                                    inviteUser.setResult_pic(inviteUser.getResult_pic());
                                    inviteUser.setResult_url(inviteUser.getResult_url());
                                }

                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }
}
