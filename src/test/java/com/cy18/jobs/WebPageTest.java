/*
 * Drives the app's screens under Robolectric to check two things: the popup advert on the home and
 * share screens, and the web screen ZHJTActivity. The popup tests find the dialog among the main
 * screen's fragments, click or close it, and then ask the live server whether the tap was
 * recorded. The web-screen tests find the WebView inside the screen's container. They read which
 * URL it last loaded, call the script object it registered, and feed item links to its client.
 * Each test idles the main looper after a click, so that posted work such as starting a screen
 * runs before the next assertion.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.SuperHuiXuanActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.utils.ApiConfig;
import com.othershe.nicedialog.BaseNiceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** The popup advert, and the pages in ZHJTActivity with their JS object "android". */
public class WebPageTest extends AppTestBase {

    /**
     * Path of the help page under ApiConfig.siteUrl; both the tapped popup and the help entry on
     * the me screen open it.
     */
    private static final String HELP = "/soukeAppTttService/h5/html/help.html";

    @Test
    public void homePopupOpensItsLinkAndStaysAwayOnceTapped() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        waitFor("the popup", () -> popup(main) != null);
        // The click posts the start of the next screen, so the looper must be idled before next()
        // can see it.
        popup(main).getView().findViewById(R.id.activity_dialog_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ZHJTActivity page = next(main, ZHJTActivity.class);
        assertEquals("新人领券攻略", text(page, R.id.tzurl_text_title));
        assertEquals(ApiConfig.siteUrl + HELP, shadowOf(webView(page)).getLastLoadedUrl());
        // The tap must reach the server before a new main screen asks again; otherwise the second
        // launch could still get the popup.
        waitFor("the record", () -> popupOnServer(0) == 500);
        first.pause().stop().destroy();
        MainActivity again = launch(MainActivity.class);
        // Proves the home fragment has drawn, so the later null check means the popup really
        // stayed away and not that the screen was still empty.
        assertTrue(again.getSupportFragmentManager().getFragments().get(0).getView() != null);
        settle();
        assertNull(popup(again));
    }

    @Test
    public void closingThePopupsOfHomeAndShareRecordsThem() {
        MainActivity main = launch(MainActivity.class);
        waitFor("the home popup", () -> popup(main) != null);
        popup(main).getView().findViewById(R.id.activity_dialog_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup(main));
        click(main, R.id.home_sharezhuan);
        waitFor("the share popup", () -> popup(main) != null);
        popup(main).getView().findViewById(R.id.activity_dialog_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Scene 0 is queried after the home popup closes and scene 10 after the share popup, so
        // both closings must have been recorded.
        waitFor("the records", () -> popupOnServer(0) == 500 && popupOnServer(10) == 500);
        assertNull(popup(main));
    }

    /** Home pressed before the popup's reply comes: the reply still shows it, on return. */
    @Test
    public void aPopupAnsweredAfterHomeWasPressedShowsOnReturn() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Stopping and saving state before the reply arrives means the popup's reply comes while
        // the screen is in the background with its state already saved.
        screen.pause().stop().saveInstanceState(new Bundle());
        waitFor("the popup", () -> popup(screen.get()) != null);
        screen.start().resume();
        // Only the dialog itself showing counts; a fragment that was added but whose dialog is
        // hidden would fail here.
        assertTrue(popup(screen.get()).getDialog().isShowing());
        screen.pause().stop().destroy();
    }

    @Test
    public void helpFromMeOpensItsPageInTheWebScreen() throws IOException {
        loginAsDemo();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_me);
        click(main, R.id.wd_bt_helpcenter);
        ZHJTActivity page = next(main, ZHJTActivity.class);
        assertEquals("帮助中心", text(page, R.id.tzurl_text_title));
        // The error view stays gone only if the page load did not report a failure.
        assertEquals(View.GONE, page.findViewById(R.id.webview_page_error).getVisibility());
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        assertEquals(ApiConfig.siteUrl + HELP, url);
        // Fetches the same URL directly, so the check covers the page's content and not only the
        // address the WebView was given.
        assertTrue(fetch(url).contains("如何领券购物"));
        click(page, R.id.tzurl_btimg_back);
        assertTrue(page.isFinishing());
    }

    /** The page's script calls the object "android"; WeChat and QQ are not installed here. */
    @Test
    public void thePageScriptObjectOpensAppScreens() throws Exception {
        String userId = loginAsDemo();
        String url = ApiConfig.siteUrl + "/soukeAppTttService/h5Distribution/tuiguang.html?userId=" + userId;
        ZHJTActivity page = launch(ZHJTActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZHJTActivity.class)
                .putExtra("zhjturl", url).putExtra("title", "开始推广"));
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        // Confirms the served page really calls app('superhuixuan'), so the argument passed to the
        // bridge below matches what the page sends.
        assertTrue(fetch(url).contains("javascript:app('superhuixuan')"));
        // The bridge is the object the activity registered under the name "android", taken from
        // the shadow instead of being run through page script.
        ZHJTActivity.JsBridge android = (ZHJTActivity.JsBridge) shadowOf(webView(page)).getJavascriptInterface("android");
        android.callAndroid("superhuixuan");
        assertEquals(SuperHuiXuanActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // With no WeChat installed in the test environment, this call can only end in the toast
        // checked next.
        android.callAndroid("one");
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        android.startQQ("startqq", "800800");
        assertEquals("您还没有安装QQ应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taobaoLinksInAPageGoToBaichuanOrToTheTaobaoAuthorisation() {
        // Logging out first makes the cart link take the authorisation path; the callbacks are
        // left empty because the result is not checked.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        ZHJTActivity page = launch(ZHJTActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZHJTActivity.class)
                .putExtra("zhjturl", ApiConfig.siteUrl + HELP).putExtra("title", "帮助中心"));
        WebView web = webView(page);
        // A true return means the WebView does not load the link itself; the client passes the id
        // query parameter to a detail page instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://item.taobao.com/item.htm?id=520813250866")));
        assertEquals("520813250866", ((AlibcDetailPage) AlibcTrade.lastPage).getItemId());
        // A link with no item id, seen while logged out, leads to authorisation, which leaves the
        // user logged in and shows the toast.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://h5.m.taobao.com/mlapp/cart.html")));
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        assertTrue(AlibcLogin.getInstance().isLogin());
    }

    /** The popup advert on top of the screen, or null. */
    private static BaseNiceDialog popup(MainActivity main) {
        // Fragments without a view are skipped, as are dialogs without the advert image, so a
        // dialog that has not been created or is of another kind is never returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.getView() != null && f.getView().findViewById(R.id.activity_dialog_img) != null) {
                return (BaseNiceDialog) f;
            }
        }
        return null;
    }

    /** The server's answer code to a popup request of the logged-out user for a scene. */
    private static int popupOnServer(int scene) {
        // An empty user_id makes this the request of a logged-out user, the same request the app
        // sends before login.
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", "");
        body.put("scene", scene);
        return post(ApiConfig.findWindowUrl, body).get("result_code").getAsInt();
    }

    private static WebView webView(Activity activity) {
        // Returns null if the container has no WebView, or if the activity lacks it, since
        // find(null) passes neither instanceof test.
        return find(activity.findViewById(R.id.zhjt_ll));
    }

    /**
     * Depth-first search that returns the first WebView in child order; null if none is found.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A page load the WebView hands to its client (only its URL is read). */
    private static WebResourceRequest request(String url) {
        // Every method but getUrl returns null, so a client that calls a method returning a
        // primitive, such as isForMainFrame, would fail when that null is unboxed.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }
}
