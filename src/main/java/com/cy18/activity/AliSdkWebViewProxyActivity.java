/*
 * Hosts a trade page from the AlibcTrade SDK inside a WebView created by AgentWeb, and can show a
 * coupon price dialog over it. onCreate reads the intent extras and then calls three methods in a
 * set order. initPopup builds the dialog, initAgentWeb creates the WebView and hands it to
 * openTrade, and showCouponPopup queues the dialog display. One shared webViewClient is given to
 * both AgentWeb and the SDK, so every page load is logged and a finished load closes the dialog.
 * Key events, pause and resume are forwarded to AgentWeb, and activity results go to
 * CallbackContext.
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
import com.google.gson.Gson;
import com.just.library.AgentWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliSdkWebViewProxyActivity extends BaseActivity {

    @BindView(R.id.commom_title)
    TextView commomTitle;

    private WebView webView;
    String url;
    AlibcShowParams showParams;
    AlibcTaokeParams taokeParams;

    AlibcBasePage page;
    public Map<String, String> extraParams;

    private String title;
    private String cartFlag;
    private int pageType;
    private int mallType;

    private String price;
    private String couponPrice;
    private String afterCouponPrice;
    private int couponFlag;

    private View popupView;
    private ImageView sourceIcon;
    private TextView priceView;
    private TextView couponPriceView;
    private TextView afterCouponPriceView;

    private AlertDialog.Builder dialogBuilder = null;
    private AlertDialog dialog = null;

    @BindView(R.id.zdyweb_btimg_back)
    ImageView zdywebBtimgBack;
    @BindView(R.id.zdyweb_btimg_refresh)
    ImageView zdywebBtimgRefresh;
    @BindView(R.id.zhjtLl)
    LinearLayout zhjtLl;
    @BindView(R.id.url_shop_share)
    ImageView urlShopShare;

    private AgentWeb agentWeb;
    private Gson gson = new Gson();

    /**
     * The same client instance is passed to AgentWeb and to AlibcTrade.show, so both resource
     * logging and dialog dismissal apply to SDK-driven loads.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Logger.logWithTag("AliSdkWebViewProxyActivity", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // dialog is assigned in initPopup, which runs before initAgentWeb, so it already
            // exists when the first page finishes; if showCouponPopup replaced it, this closes the
            // shown one.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdy_webview);
        ButterKnife.bind(this);

        // Must exist before openTrade, which puts the app key into it.
        extraParams = new HashMap<String, String>();
        url = getIntent().getStringExtra("isurl");
        title = getIntent().getStringExtra("title");
        cartFlag = getIntent().getStringExtra("cartflag");
        commomTitle.setText(title);

        // -1 when the extra is missing; it is used only for the orders page, which openTrade picks
        // when there is neither a url nor a cart flag.
        pageType = getIntent().getIntExtra("page", -1);

        mallType = getIntent().getIntExtra("ismall", -1);
        price = getIntent().getStringExtra("shoujia");
        couponPrice = getIntent().getStringExtra("xianlingquan");
        afterCouponPrice = getIntent().getStringExtra("quanhou");
        // Only the value 1 shows the coupon dialog; a missing extra gives 0.
        couponFlag = getIntent().getIntExtra("isyouhuiquan", 0);

        // Order matters: the dialog must exist before any page can finish loading, and
        // showCouponPopup relies on the views that initPopup found.
        initPopup();
        initAgentWeb();
        showCouponPopup();

    }

    public void showCouponPopup() {
        // Posting defers the display until after onCreate returns, so the dialog opens once the
        // window is up rather than during creation.
        zhjtLl.post(new Runnable() {
            @Override
            public void run() {
                if (couponFlag == 1) {
                    // show() builds and shows a new dialog from the builder. Storing it here makes
                    // onPageFinished dismiss this instance, not the unshown one from initPopup.
                    dialog = dialogBuilder.show();
                    // mallType 0 picks one source icon; every other value, including the
                    // missing-extra default -1, picks the other.
                    if (mallType == 0) {
                        sourceIcon.setImageResource(R.mipmap.common_chaojiquan_tishi_icon_taobao);
                    } else {
                        sourceIcon.setImageResource(R.mipmap.common_chaojiquan_tishi_icon_tianmao);
                    }
                    priceView.setText("\uffe5 " + price);
                    couponPriceView.setText("\uffe5 " + couponPrice);
                    afterCouponPriceView.setText("\uffe5 " + afterCouponPrice);

                }
            }
        });
    }

    private void initPopup() {
        dialogBuilder = new AlertDialog.Builder(this);
        // The layout is inflated without a parent and set on the builder, so the child views
        // looked up below belong to the view that every dialog from this builder shows.
        popupView = getLayoutInflater().inflate(R.layout.coupon_info_price_popu, null);
        dialogBuilder.setView(popupView);
        dialog = dialogBuilder.create();

        sourceIcon = (ImageView) popupView.findViewById(R.id.popu_laiyuan);
        priceView = (TextView) popupView.findViewById(R.id.popu_shoujia);
        couponPriceView = (TextView) popupView.findViewById(R.id.popu_xianlingquan);
        afterCouponPriceView = (TextView) popupView.findViewById(R.id.popu_quanhoujia);
    }


    private void initAgentWeb() {
        // -1, -1 makes the WebView fill zhjtLl. go(null) loads no URL of its own, because the
        // content comes from the SDK page opened in openTrade.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(zhjtLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()//默认进度条
                .defaultProgressBarColor()
                .setWebViewClient(webViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)//严格模式
                .createAgentWeb()
                .ready()
                .go(null);

        if (agentWeb != null) {
            // Kept for openTrade, which passes it to the SDK, and for the back button's canGoBack
            // check.
            webView = agentWeb.getWebCreator().get();//得到创建的AgentWeb之后的WebView
        }
        // Runs only after webView is assigned, because AlibcTrade.show receives that view.
        openTrade();
    }

    private void openTrade() {
        // A non-empty url wins, then a non-empty cart flag; with neither, the orders page opens
        // for pageType and the title changes. For example, an empty url with cartflag "1" opens
        // the cart page.
        if (!TextUtils.isEmpty(url)) {
            page = new AlibcPage(url);
            Logger.logWithTag("这是获取到的链接吗", url);
        } else if (!TextUtils.isEmpty(cartFlag)) {
            page = new AlibcMyCartsPage();
        } else {
            page = new AlibcMyOrdersPage(pageType, true);
            commomTitle.setText("订单详情");
        }
        // The app key goes into extraParams, and that same map is attached to taokeParams and also
        // passed on its own to AlibcTrade.show.
        extraParams.put("taokeAppkey", ApiConfig.taobaoAppKey);
        showParams = new AlibcShowParams(OpenType.H5, false);
        taokeParams = new AlibcTaokeParams();
        taokeParams.extraParams = extraParams;
        taokeParams.setPid(ApiConfig.alimamaPid);

        // A successful trade only logs the whole result, its type and the paid and failed order
        // lists; a failure is ignored.
        AlibcTrade.show(this, webView, webViewClient, null, page, showParams, taokeParams, extraParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                AliPayResult payResult = tradeResult.payResult;
                AlibcResultType resultType = tradeResult.resultType;
                resultType.toString();
                List paySuccessOrders = payResult != null ? payResult.paySuccessOrders : null;
                List payFailedOrders = payResult != null ? payResult.payFailedOrders : null;
                Logger.log("总的返回数据" + tradeResult.toString() + "====resulttype" + resultType.toString() + "===成功返回数据" + paySuccessOrders + "====失败返回数据" + payFailedOrders);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.zdyweb_btimg_back, R.id.zdyweb_btimg_refresh, R.id.url_shop_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zdyweb_btimg_back:
                // Back steps through WebView history while there is any, and finishes the activity
                // only when there is none.
                if (webView.canGoBack())
                    agentWeb.back();
                else
                    finish();
                break;
            case R.id.zdyweb_btimg_refresh:
                // Goes through AgentWeb's creator, which returns the same WebView stored in
                // webView.
                agentWeb.getWebCreator().get().reload();
                break;
            case R.id.url_shop_share:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb reports the key as handled, the activity's default handling, such as
        // finishing on back, is skipped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity and resumed before it, so it follows the
        // activity lifecycle.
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
        // Tears down the WebView and the trade SDK before the activity itself is destroyed.
        agentWeb.getWebLifeCycle().onDestroy();
        AlibcTradeSDK.destory();
        super.onDestroy();
    }
}
