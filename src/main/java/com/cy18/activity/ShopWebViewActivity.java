/*
 * Shows a cart page from the Alibc trade SDK inside a full-screen WebView that is built in code.
 * onCreate reads the shop id extra, creates the WebView and its container, and fills the parameter
 * map. It then asks AlibcTrade.show to load the H5 cart page into that WebView, reporting success
 * or failure with a toast. Activity results go to the SDK's CallbackContext, back presses walk the
 * WebView history before closing, and onDestroy releases the SDK and the WebView.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.HashMap;
import java.util.Map;

public class ShopWebViewActivity extends BaseActivity {


    private WebView webView;
    /**
     * Value of the "isshopid" intent extra; it is null when the intent lacks that extra.
     */
    String shopId;

    private Map<String, String> paramsMap = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("isshopid");
        // initWebView has to run before AlibcTrade.show, because show is handed webView and would
        // otherwise receive null.
        initWebView();
        // 初始化
        initParams();
        AlibcMyCartsPage myCartsPage = new AlibcMyCartsPage();
        AlibcShowParams showParams = null;
        showParams = new AlibcShowParams(OpenType.H5, false);
        //开始打开页面
        Map<String, String> exParams = new HashMap<>();
        AlibcTrade.show(this,webView, null, null,myCartsPage, showParams, null,exParams, new AlibcTradeCallback(){
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                // The toast shows the result's contents.
                Toast.makeText(ShopWebViewActivity.this, alibcTradeResult.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(ShopWebViewActivity.this, "打开失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        LinearLayout linearLayout = new LinearLayout(this,null);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // -1 is MATCH_PARENT in both directions, so the WebView fills the whole window.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        linearLayout.addView(webView, layoutParams);
        setContentView(linearLayout);
    }

    /**
     * 初始化用于isv补点的参数
     */
    private void initParams(){
        paramsMap.put("isv_code", "appisvcode");
        paramsMap.put("alibaba", "阿里巴巴");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the SDK's callback context, so flows the SDK started for a
        // result receive their outcome.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * webview回退
     */
    @Override
    public void onBackPressed() {
        // For example, after following a link from the cart page, back returns to the cart. On the
        // first page, back closes the activity.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }

    /**
     * 关闭页面
     */
    @Override
    protected void onDestroy() {
        //释放资源
        AlibcTradeSDK.destory();
        //清理缓存
        webView.clearCache(true);
        webView.destroy();
        // The SDK is torn down, the cache cleared and the WebView destroyed before super.
        super.onDestroy();
    }

}
