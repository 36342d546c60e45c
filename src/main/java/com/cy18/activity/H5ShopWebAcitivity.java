/*
 * Opens an item detail page inside an in-app web container and lets the user move back, reload or
 * leave it. onCreate reads the "isshopid" extra and then calls initWeb. initWeb builds an AgentWeb
 * inside zhjtLl, takes its WebView and calls showTrade, so shopId must be set before initWeb runs.
 * showTrade builds the detail page, the H5 show parameters and the affiliate parameters, and hands
 * them with the same WebView and webViewClient to AlibcTrade.show. The back and refresh buttons,
 * the key handler and the pause, resume and destroy callbacks all go through agentWeb.
 */
package com.cy18.activity;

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
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.cy18.R;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.just.library.AgentWeb;

import java.util.HashMap;
import java.util.Map;

public class H5ShopWebAcitivity extends BaseActivity {

    @BindView(R.id.hshop_btimg_back)
    ImageView hshopBtimgBack;
    @BindView(R.id.hshop_btimg_refresh)
    ImageView hshopBtimgRefresh;
    @BindView(R.id.hshop_commom_title)
    TextView hshopCommomTitle;
    @BindView(R.id.zhjtLl)
    LinearLayout zhjtLl;
    @BindView(R.id.id_shop_share)
    ImageView shopShare;
    /**
     * Item id from the launching intent. It is null when the extra is absent, and then showTrade
     * does not build detailPage2.
     */
    private String shopId;
    private AgentWeb agentWeb;
    private WebView webView;
    private AlibcBasePage detailPage2;

    private AlibcTaokeParams taokeParams3;
    /**
     * The same map object is set as taokeParams3.extraParams and is also passed on its own to
     * AlibcTrade.show, so both see the app key put into it.
     */
    public Map<String, String> extraParams3 = new HashMap<>();
    private AlibcShowParams showParams3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hshop_zdy_webview);
        ButterKnife.bind(this);
        // Read before initWeb because showTrade, which initWeb calls, uses it.
        shopId = getIntent().getStringExtra("isshopid");

        initWeb();

    }


    private void initWeb() {
        //设置成严格模式，
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(zhjtLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebViewClient(webViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)//严格模式
                .createAgentWeb()
                .ready()
                .go(null);

        // webView is the view AgentWeb created. showTrade loads into it and the back button asks
        // it about history, so both rely on this assignment.
        if (agentWeb!=null){
            webView = agentWeb.getWebCreator().get();
        }
        showTrade();
    }

    private void showTrade() {
        if (!TextUtils.isEmpty(shopId)){
            Logger.logWithTag("H5ShopWebAcitivity","这是打开详情页面传过来的！！！！！！！"+shopId);

            // Surrounding whitespace is trimmed from the id, so " 123 " and "123" open the same
            // page.
            detailPage2 =  new AlibcDetailPage(shopId.trim());

            hshopCommomTitle.setText("商品详情");
        }
        // put replaces any earlier value for the key, so repeated calls leave one entry.
        extraParams3.put("taokeAppkey", ApiConfig.taobaoAppKey);

        //设置页面打开方式：H5
        showParams3 = new AlibcShowParams(OpenType.H5, false);
        //淘客参数
        taokeParams3 = new AlibcTaokeParams();
        taokeParams3.extraParams = extraParams3;
        taokeParams3.setPid(ApiConfig.alimamaPid);
        taokeParams3.setAdzoneid(ApiConfig.alimamaSiteId);
        // Loads the page into AgentWeb's own WebView and passes webViewClient again, so resource
        // loads keep being logged.
        AlibcTrade.show(
                this,
                webView,
                webViewClient,
                null,
                detailPage2,
                showParams3,
                taokeParams3,
                extraParams3,
                new TradeCallbackStub());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the first chance at the key, and the default activity handling runs only
        // when it returns false.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate calls initWeb, and
     * AgentWeb and AlibcTrade both receive this same instance.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Logger.logWithTag("H5ShopWebAcitivity","这是打开商品详情之后的URL输出" + url);
        }
    };

    @OnClick({R.id.hshop_btimg_back, R.id.hshop_btimg_refresh ,R.id.id_shop_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.hshop_btimg_back:
                // Steps back in web history while there is any; on the first page the button
                // closes the screen.
                if (webView.canGoBack()) {
                    agentWeb.back();
                } else {
                    finish();

                }
                break;
            case R.id.hshop_btimg_refresh:
                agentWeb.getWebCreator().get().reload();
                break;
            // Any other id, including id_shop_share, lands here and does nothing.
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, and in onResume it is resumed
        // before the activity's own resume.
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
        // Tears down the trade SDK before destroying the web view, then lets the activity finish
        // its own teardown.
        AlibcTradeSDK.destory();
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }



}
