// Stands in for AlibcTrade of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens a Taobao page (item, cart, orders, any URL). The real SDK hands over to the Taobao app or
 * its own web screen; here nothing outside the app is opened. When the caller gives a WebView,
 * the caller's clients are set on it and the page's URL, if it has one, is loaded there. Each
 * request is kept, so a test can tell which page and which taoke parameters the app asked for.
 */
public class AlibcTrade {

    /** Page of the last request, null before the first. */
    public static AlibcBasePage lastPage;
    /** Taoke parameters of the last request (may be null: some callers pass none). */
    public static AlibcTaokeParams lastTaokeParams;

    /**
     * Records the request and returns. The callback is never called: no trade (cart or payment)
     * can happen without Taobao.
     */
    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
                            WebChromeClient webChromeClient, AlibcBasePage page,
                            AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                            Map<String, String> extraParams, AlibcTradeCallback callback) {
        lastPage = page;
        lastTaokeParams = taokeParams;
        if (webView == null) {
            return;
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (page != null && page.getUrl() != null) {
            webView.loadUrl(page.getUrl());
        }
    }
}
