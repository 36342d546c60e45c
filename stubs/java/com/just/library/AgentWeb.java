/*
 * Stand-in for com.just.library.AgentWeb of the AgentWeb library 1.x (no registry serves it),
 * written from this app's callers.
 */
package com.just.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView put into a screen's layout by one call chain:
 * {@code AgentWeb.with(activity or fragment).setAgentWebParent(parent, params)
 * .useDefaultIndicator()...setWebViewClient(client).createAgentWeb().ready().go(url)}. The web
 * screens use it for their pages: the WebView (JavaScript on, the given WebViewClient set) fills a
 * frame added to the parent, optionally under a thin progress bar, and the returned AgentWeb
 * forwards back navigation, the back key, pause/resume, JavaScript objects and cache clearing to
 * it.
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(AgentBuilder builder) {
        Context context = builder.context;
        webView = new WebView(context);
        setUp(webView);
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicator) {
            final ProgressBar progressBar = new ProgressBar(context, null,
                    android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
            frame.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            });
        }
        if (builder.parent != null) {
            builder.parent.addView(frame, builder.layoutParams);
        }
    }

    /** The pages of these screens need JavaScript and DOM storage. */
    @SuppressLint("SetJavaScriptEnabled")
    private static void setUp(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /** Starts the chain for a WebView shown in activity. */
    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Starts the chain for a WebView shown in fragment (which must be attached). */
    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    /** Ends the set-up; loading starts with {@link #go(String)}. */
    public AgentWeb ready() {
        return this;
    }

    /** Loads url; null or "" loads nothing (the screens then hand the WebView to a trade page). */
    public AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Takes the back key as a step back in the page history; false when the screen should handle it. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Drops the WebView's cached pages and resources. */
    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** Security modes of the library; strict is the only one the screens ask for. */
    public enum SecurityType {
        /**
         * Only methods annotated with android.webkit.JavascriptInterface are reachable from
         * JavaScript, which the WebView does by itself on the SDKs the app runs on.
         */
        strict
    }

    /** The chain that sets up an AgentWeb. */
    public static class AgentBuilder {

        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;

        private AgentBuilder(Context context) {
            this.context = context;
        }

        /** The layout the WebView goes into, with its layout parameters there. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar over the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** Keeps the progress bar in its default colour. */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        /** Client set on the WebView, which sees every page load. */
        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** Security mode; see {@link SecurityType}. */
        public AgentBuilder setSecutityType(SecurityType securityType) {
            return this;
        }

        /** Creates the WebView and adds it to the parent. */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /** Gives the screens the WebView itself. */
    public class WebCreator {

        public WebView get() {
            return webView;
        }
    }

    /** Passes the screen's pause, resume and destroy on to the WebView. */
    public class WebLifeCycle {

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }

    /** Makes Java objects callable from the page's JavaScript. */
    public class JsInterfaceHolder {

        /** Exposes object to JavaScript under name (its JavascriptInterface methods). */
        public void addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }
}
