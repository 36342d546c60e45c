/*
 * Hosts a web page in an AgentWeb WebView and opens it through AlibcTrade, choosing a custom URL,
 * the cart page or the orders page from the launching Intent. When the Intent marks a coupon, a
 * price popup shows over the page until a page finishes loading. The shared webViewClient
 * intercepts navigation: coupon-detail links go to fetchCouponItem, and links carrying an item id
 * go to searchAlimamaItem. That search takes the first matching product, reportBrowseHistory posts
 * it with the stored user id, and a result_code of 200 leads on to convertLink. onCreate must run
 * initPopup before initAgentWeb and showPricePopup, because both rely on the dialog and its views.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.cy18.R;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intent extras read in onCreate are kept in fields and used later by openTradePage and the popup,
 * while itemId is rewritten by each intercepted URL.
 */
public class ZhanWaiWebViewActivity extends BaseActivity {
    @BindView(R.id.zdyweb_btimg_back)
    ImageView zdywebBtimgBack;
    @BindView(R.id.zdyweb_btimg_refresh)
    ImageView zdywebBtimgRefresh;
    @BindView(R.id.commom_title)
    TextView commomTitle;
    private AgentWeb agentWeb;
    private WebView webView;
    private AlibcShowParams showParams4;
    private int pageType;
    /**
     * Holds the taokeAppkey entry; the same map becomes taokeParams4.extraParams and is also
     * passed to AlibcTrade.show as a separate argument.
     */
    public Map<String, String> extraParams4;
    private AlibcTaokeParams taokeParams4;
    private AlibcBasePage page;
    /**
     * Custom page URL from the isurl extra; when it is null or empty, openTradePage falls back to
     * the cart or orders page.
     */
    private String url;
    @BindView(R.id.zhjtLl)
    LinearLayout zhjtLl;
    @BindView(R.id.url_shop_share)
    ImageView urlShopShare;
    /**
     * Last value taken from an intercepted URL: either a rewritten coupon URL or a bare item id.
     * Requests receive it as an argument, so a later overwrite does not change a request already
     * sent.
     */
    private String itemId;
    /**
     * Built once in initPopup around popupView; showPricePopup calls show() on it, which builds a
     * new dialog that replaces the one held in dialog.
     */
    private AlertDialog.Builder dialogBuilder = null;
    private String cartFlag;
    /**
     * 0 selects one source icon in the popup; any other value, including the default -1 when the
     * extra is absent, selects the other.
     */
    private int isTmall;
    private String originalPrice;
    private String couponPrice;
    private String finalPrice;
    private TextView originalPriceView;
    private TextView couponView;
    private TextView finalPriceView;
    private View popupView;
    private ImageView sourceIcon;
    /**
     * Only 1 shows the price popup; the value is 0 when the extra is absent.
     */
    private int hasCoupon;
    /**
     * Set in initPopup before any page can load, so onPageFinished can call isShowing without a
     * null check.
     */
    private AlertDialog dialog = null;
    private String title;
    /**
     * Serialises the browse-history map into the JSON request body.
     */
    private Gson gson34 = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdy_webview);
        ButterKnife.bind(this);
        // Created here because openTradePage, reached through initAgentWeb a few lines below,
        // fills it.
        extraParams4 = new HashMap<>();
        url = getIntent().getStringExtra("isurl");
        title = getIntent().getStringExtra("title");
        cartFlag = getIntent().getStringExtra("cartflag");
        commomTitle.setText(title);
        // -1 when absent; only the orders page uses it.
        pageType = getIntent().getIntExtra("page", -1);
        isTmall = getIntent().getIntExtra("ismall", -1);
        originalPrice = getIntent().getStringExtra("shoujia");
        couponPrice = getIntent().getStringExtra("xianlingquan");
        finalPrice = getIntent().getStringExtra("quanhou");
        hasCoupon = getIntent().getIntExtra("isyouhuiquan", 0);
        // Order matters: initPopup creates the builder and views that showPricePopup and
        // onPageFinished use, and initAgentWeb starts the load that can end in onPageFinished.
        initPopup();
        initAgentWeb();
        showPricePopup();
    }

    public void showPricePopup() {
        // Posting to zhjtLl defers the dialog until onCreate has returned and the view's message
        // queue reaches this task.
        zhjtLl.post(new Runnable() {
            @Override
            public void run() {
                if (hasCoupon == 1) {
                    // show() creates and shows a fresh dialog from the builder, and storing it
                    // here means onPageFinished dismisses this one rather than the one from
                    // initPopup.
                    dialog = dialogBuilder.show();
                    if (isTmall == 0) {//淘宝
                        sourceIcon.setImageResource(R.mipmap.common_chaojiquan_tishi_icon_taobao);
                    } else {//天猫
                        sourceIcon.setImageResource(R.mipmap.common_chaojiquan_tishi_icon_tianmao);
                    }
                    // The texts are set after show() on views inside popupView, the view the
                    // dialog displays, so they change the visible popup.
                    originalPriceView.setText("￥ " + originalPrice);
                    couponView.setText("￥ " + couponPrice);
                    finalPriceView.setText("￥ " + finalPrice);
                }
            }
        });
    }


    private void initPopup() {
        // The price views are looked up once from popupView and kept in fields so showPricePopup
        // can fill them later.
        dialogBuilder = new AlertDialog.Builder(this);
        popupView = getLayoutInflater().inflate(R.layout.coupon_info_price_popu, null);
        dialogBuilder.setView(popupView);
        dialog = dialogBuilder.create();
        sourceIcon = popupView.findViewById(R.id.popu_laiyuan);
        originalPriceView = popupView.findViewById(R.id.popu_shoujia);
        couponView = popupView.findViewById(R.id.popu_xianlingquan);
        finalPriceView = popupView.findViewById(R.id.popu_quanhoujia);
    }

    private void initAgentWeb() {
        // The WebView fills zhjtLl (-1 is MATCH_PARENT for width and height) and uses the shared
        // webViewClient; go(null) loads nothing itself, leaving the first load to AlibcTrade.show.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(zhjtLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebViewClient(webViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(null);
        if (agentWeb != null) {
            // The raw WebView is needed by AlibcTrade.show and by the back button.
            webView = agentWeb.getWebCreator().get();
        }
        openTradePage();
    }


    /**
     * Picks one page by priority: a non-empty url, then a non-empty cartFlag, otherwise the orders
     * page for pageType. For example, an Intent carrying both isurl and cartflag opens the URL
     * page.
     */
    private void openTradePage() {
        if (!TextUtils.isEmpty(url)) {
            page = new AlibcPage(url);//自定义url
            Logger.logWithTag("这是转链的链接吗", url);
        } else if (!TextUtils.isEmpty(cartFlag)) {
            page = new AlibcMyCartsPage();
        } else {//"我的订单"页面
            page = new AlibcMyOrdersPage(pageType, true);
            // Only the orders page replaces the title taken from the Intent.
            commomTitle.setText("订单详情");
        }
        extraParams4.put("taokeAppkey", ApiConfig.taobaoAppKey);
        showParams4 = new AlibcShowParams(OpenType.H5, false);
        taokeParams4 = new AlibcTaokeParams();
        taokeParams4.extraParams = extraParams4;
        taokeParams4.setPid(ApiConfig.alimamaPid);//媒体的pid
        // Loads the page into this activity's webView with webViewClient as its client, so the
        // interception in shouldOverrideUrlLoading also covers trade pages.
        AlibcTrade.show(this, webView,
                webViewClient, null,
                page, showParams4, taokeParams4, extraParams4, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                        // payResult can be null, in which case both order lists are logged as
                        // null.
                        AliPayResult payResult = result.payResult;
                        AlibcResultType resultType = result.resultType;
                        String resultTypeString = resultType.toString();
                        List<String> paySuccessOrders = payResult != null ? payResult.paySuccessOrders : null;
                        List<String> payFailedOrders = payResult != null ? payResult.payFailedOrders : null;
                        Logger.log("总的返回数据" + result.toString() + "====resulttype" + resultType.toString() +
                                "===成功返回数据" + paySuccessOrders + "====失败返回数据" + payFailedOrders);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }


    /**
     * Initialised with the instance, before onCreate runs, so it already exists when initAgentWeb
     * and openTradePage pass it on.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override

        public void onLoadResource(WebView view, String url) {
            // Only logs each resource URL; loading goes on as normal.
            super.onLoadResource(view, url);
            Logger.logWithTag("ZhanWaiWebViewActivity", url);
        }

        // Returning true keeps the WebView from loading the URL. Coupon-detail links are always
        // intercepted. Any other URL is intercepted only when it contains one of the id keys, even
        // if no id is then found. Several blocks can fire for one URL; each block clears itemId
        // first, so a block that finds no id resolves nothing.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean b = true;
            // Both schemes match. The rewrite keeps host and query, so .../coupon/edetail?e=abc
            // becomes .../cp/coupon?e=abc, and that URL is fetched instead of loaded.
            if (url.contains("https://uland.taobao.com/coupon/edetail") || url.contains("http://uland.taobao.com/coupon/edetail")) {
                itemId = url.replace("/coupon/edetail", "/cp/coupon");//截取的
                Logger.logWithTag("这是截取的URL吗", url + "===" + itemId);
                fetchCouponItem(itemId);
            } else {
                //从链接参数中提取商品ID，提取到则拦截
                b = false;

                // Each block takes the text between the first and second question mark, splits it
                // on ampersands and keeps the last matching parameter. For example
                // m.htm?x=1&item_id=42 gives 42, which is searched; b becomes true even when no id
                // is found.
                if (url.contains("item_id=")) {
                    Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                    String[] split = url.split("\\?");
                    String itemIdFlagStr = split[1];
                    String[] split1 = itemIdFlagStr.split("&");
                    itemId = null;
                    for (int i = 0; i < split1.length; i++) {
                        String s = split1[i];
                        if (s.startsWith("item_id=")) {
                            String[] split2 = s.split("item_id=");
                            itemId = split2[1];
                        }
                    }
                    if (!TextUtils.isEmpty(itemId)) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        searchAlimamaItem(itemId);
                    }
                    b = true;
                }
                // contains is case-sensitive, so itemid= here and itemId= below are handled by
                // separate blocks.
                if (url.contains("itemid=")) {
                    Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                    String[] split = url.split("\\?");
                    String itemIdFlagStr = split[1];
                    String[] split1 = itemIdFlagStr.split("&");
                    itemId = null;
                    for (int i = 0; i < split1.length; i++) {
                        String s = split1[i];
                        if (s.startsWith("itemid=")) {
                            String[] split2 = s.split("itemid=");
                            itemId = split2[1];
                        }
                    }
                    if (!TextUtils.isEmpty(itemId)) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        searchAlimamaItem(itemId);
                    }
                    b = true;
                }
                // Matches id only after another parameter, as in a.htm?sku=9&id=123, which gives
                // 123; a parameter like item_id=5 in the same URL does not start with id= and is
                // skipped here.
                if (url.contains("&id=")) {
                    Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                    String[] split = url.split("\\?");
                    String itemIdFlagStr = split[1];
                    String[] split1 = itemIdFlagStr.split("&");
                    itemId = null;
                    for (int i = 0; i < split1.length; i++) {
                        String s = split1[i];
                        if (s.startsWith("id=")) {
                            String[] split2 = s.split("id=");
                            itemId = split2[1];
                        }
                    }
                    if (!TextUtils.isEmpty(itemId)) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        searchAlimamaItem(itemId);
                    }
                    b = true;
                }
                // Covers id as the first query parameter, for example a.htm?id=123&sku=9 gives
                // 123. A URL such as ?id=1&id=2 matches both this block and the &id= block, so
                // searchAlimamaItem runs twice.
                if (url.contains("?id=")) {
                    Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                    String[] split = url.split("\\?");
                    String itemIdFlagStr = split[1];
                    String[] split1 = itemIdFlagStr.split("&");
                    itemId = null;
                    for (int i = 0; i < split1.length; i++) {
                        Logger.logWithTag("示例商城", "===============" + split1[i].toString());
                        String s = split1[i];
                        if (s.startsWith("id=")) {
                            String[] split2 = s.split("id=");
                            itemId = split2[1];
                        }
                    }
                    if (!TextUtils.isEmpty(itemId)) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        searchAlimamaItem(itemId);
                    }
                    b = true;
                }
                // Camel-case key: a URL ending in ?itemId=9 matches only this block, since it
                // contains neither item_id=, itemid=, &id= nor ?id=.
                if (url.contains("itemId=")) {
                    Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                    String[] split = url.split("\\?");
                    String itemIdFlagStr = split[1];
                    String[] split1 = itemIdFlagStr.split("&");
                    itemId = null;
                    for (int i = 0; i < split1.length; i++) {
                        String s = split1[i];
                        if (s.startsWith("itemId=")) {
                            String[] split2 = s.split("itemId=");
                            itemId = split2[1];
                        }
                    }
                    if (!TextUtils.isEmpty(itemId)) {
                        Logger.logWithTag("这是测试ID", "===============" + itemId);
                        searchAlimamaItem(itemId);
                    }
                    b = true;
                }
            }
            return b;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the price popup once a page finishes loading.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }
    };


    /**
     * The parameter is a page URL fetched with GET. The item id is read from result.item.itemId in
     * the response and passed on to searchAlimamaItem. Network errors are ignored, and a JSON error
     * stops the chain silently.
     */
    public void fetchCouponItem(String couponUrl) {
        OkHttpUtils
                .get()
                .url(couponUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.logWithTag("这是站外第一步商品详情数据吗", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject result = jsonObject.getJSONObject("result");
                            JSONObject result1 = result.getJSONObject("item");
                            // This local itemId shadows the field, so the field still holds the
                            // rewritten coupon URL.
                            String itemId = result1.getString("itemId");
                            searchAlimamaItem(itemId);
                            Logger.logWithTag("这是站外第一步商品详情数据吗", itemId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Looks up itemId on the item search endpoint, with q set to an item page URL for that id, and
     * reports only the first entry of data.pageList. Network errors are ignored, and an empty list
     * or a missing field throws JSONException during parsing, so nothing is reported.
     */
    public void searchAlimamaItem(String itemId) {
        OkHttpUtils
                .get()
                .url("http://pub.alimama.com/items/search.json?q=http%3A%2F%2Fitem.taobao.com%2Fitem.htm%3Fid%3D" + itemId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.logWithTag("这是站外商品详情数据吗", response);
                        try {
                            JSONObject allDataJsonObject = new JSONObject(response);
                            JSONObject dataJsonObject = allDataJsonObject.getJSONObject("data");
                            JSONArray pageList = dataJsonObject.getJSONArray("pageList");
                            JSONObject pageListJSONObject0 = (JSONObject) pageList.get(0);
                            String auctionId = pageListJSONObject0.getString("auctionId");
                            String title = pageListJSONObject0.getString("title");
                            String pictUrl = pageListJSONObject0.getString("pictUrl");
                            String zkPrice = pageListJSONObject0.getString("zkPrice");
                            String shopTitle = pageListJSONObject0.getString("shopTitle");
                            String tkRate = pageListJSONObject0.getString("tkRate");
                            Logger.logWithTag("这是站外商品详情数据吗", auctionId + title + pictUrl + zkPrice + shopTitle + tkRate);
                            // shopTitle and tkRate are only sent to the server, while auctionId
                            // and title also reach convertLink.
                            reportBrowseHistory(auctionId, title, pictUrl, zkPrice, shopTitle, tkRate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Posts the item fields with the stored user id as one flat JSON object of strings, and only a
     * result_code of 200 continues to convertLink. auctionId and title are final because the
     * response callback reads them.
     */
    private void reportBrowseHistory(final String auctionId, final String title, final String pictUrl, final String zkPrice, String shopTitle, String tkRate) {
        HashMap<String, String> BrowseParams = new HashMap<>();
        // Falls back to an empty string when no user id is stored, and that is sent as it is.
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        BrowseParams.put("user_id", userId);
        BrowseParams.put("auctionId", auctionId);
        BrowseParams.put("title", title);
        BrowseParams.put("pictUrl", pictUrl);
        BrowseParams.put("zkPrice", zkPrice);
        BrowseParams.put("shopTitle", shopTitle);
        BrowseParams.put("tkRate", tkRate);
        // Gson writes the map as a flat object such as {"user_id":"7","auctionId":"42",...}; key
        // order follows the HashMap and is not fixed.
        String browseJson = gson34.toJson(BrowseParams);
        OkHttpUtils
                .postString()
                .url(ApiConfig.recordOutBrowseHistoryUrl)
                .content(browseJson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            try {
                                // Turns the characters back into bytes as ISO-8859-1 and decodes
                                // them as UTF-8, which recovers UTF-8 text that had been read as
                                // Latin-1.
                                response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("记录浏览历史返回数据", response + "");
                                JSONObject jsonObject = new JSONObject(response);
                                int result_code = jsonObject.getInt("result_code");
                                // Any other code, or a missing result_code, which throws
                                // JSONException, ends the chain without convertLink.
                                if (result_code == 200) {
                                    convertLink(auctionId, title, 0, "zhanwai", "");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to CallbackContext.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for instance to step back through web history; only keys it
        // does not consume reach the default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.zdyweb_btimg_back, R.id.zdyweb_btimg_refresh, R.id.url_shop_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zdyweb_btimg_back:
                // Back steps through web history first and closes the activity only when there is
                // none.
                if (webView.canGoBack()) {
                    agentWeb.back();
                } else {
                    finish();
                }
                break;
            case R.id.zdyweb_btimg_refresh:
                agentWeb.getWebCreator().get().reload();
                break;
            case R.id.url_shop_share:
                // The share sheet is a bottom dialog with dim amount 0.3, and each of its three
                // buttons only dismisses it.
                NiceDialog.init()
                        .setLayoutId(R.layout.shop_share_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused and resumed together with the activity.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        // Releases the trade SDK when this activity is destroyed.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }
}
