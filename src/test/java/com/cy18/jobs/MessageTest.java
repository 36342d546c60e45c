/*
 * Checks the message tab of MainActivity: the notices and offers lists come from the server, and
 * tapping a row with a link opens AliSdkWebViewProxyActivity. The first two tests log in to the
 * app and open a Taobao session first, so a tap opens the page at once. The third test shows the
 * steps in between: with no app login the app asks for a login, and with a login but no Taobao
 * session the first tap only authorises. AlibcLogin's session is shared across tests, so
 * noTaobaoSession clears it before and after each one. The opened page's URL is read back from
 * AlibcTrade.lastPage.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Notices and offers: a message with a link opens it in the Taobao web view. */
public class MessageTest extends AppTestBase {

    /**
     * Its methods do nothing; it is passed wherever a login or logout result is not what the test
     * checks.
     */
    private static final AlibcLoginCallback IGNORED = new AlibcLoginCallback() {
        @Override
        public void onSuccess(int code) {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    };

    /** The Baichuan stand-in keeps its session from test to test: start and leave without one. */
    @Before
    @After
    public void noTaobaoSession() {
        AlibcLogin.getInstance().logout(IGNORED);
    }

    @Test
    public void aNoticeWithALinkOpensInTheTaobaoWebView() {
        loginAsDemo();
        // With a Taobao session already open, the tap below skips the authorisation step that the
        // third test goes through.
        AlibcLogin.getInstance().showLogin(IGNORED);
        MainActivity main = openMessages();
        RecyclerView notices = main.findViewById(R.id.tongzhi_rv);
        // This polls until all three notices have come back from the server.
        waitFor("the notices", () -> notices.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(notices, 0)).contains("系统升级公告"));
        assertTrue(texts(row(notices, 1)).contains("提现规则调整"));
        // Row 1 carries a link; row 0 has none, as the third test shows.
        clickRow(notices, 1, 0);
        AliSdkWebViewProxyActivity web = next(main, AliSdkWebViewProxyActivity.class);
        assertEquals("提现规则调整", text(web, R.id.commom_title));
        assertEquals(ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html", AlibcTrade.lastPage.getUrl());
    }

    @Test
    public void anOfferWithALinkOpensFromTheOffersPage() {
        loginAsDemo();
        AlibcLogin.getInstance().showLogin(IGNORED);
        MainActivity main = openMessages();
        // Switches the tab from notices to the offers page, which has its own list.
        click(main, R.id.message_radio2);
        RecyclerView offers = main.findViewById(R.id.youhui_rv);
        waitFor("the offers", () -> offers.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(offers, 0)).contains("今日上新"));
        clickRow(offers, 0, 0);
        AliSdkWebViewProxyActivity web = next(main, AliSdkWebViewProxyActivity.class);
        assertEquals("今日上新", text(web, R.id.commom_title));
        assertEquals(ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0&item_id=600000000004&is_out=0",
                AlibcTrade.lastPage.getUrl());
    }

    @Test
    public void aLinkNeedsALoginThenATaobaoAuthorisation() {
        // No app login and no Taobao session here: the test covers each missing piece in turn.
        MainActivity main = openMessages();
        RecyclerView notices = main.findViewById(R.id.tongzhi_rv);
        waitFor("the notices", () -> notices.getAdapter().getItemCount() == 3);
        clickRow(notices, 0, 0); // no link: nothing happens
        assertNull(shadowOf(main).getNextStartedActivity());
        clickRow(notices, 1, 0);
        // Without an app login the tap shows this toast and starts LoginActivity instead of the
        // web view.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Now logged in to the app but still without a Taobao session, the next tap only
        // authorises: it shows a toast, starts nothing and stores the Taobao user id under
        // taobaoUserIdKey.
        loginAsDemo();
        clickRow(notices, 1, 0);
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("100000001", SpUtils.getString(main, ApiConfig.taobaoUserIdKey, ""));
        // With both sessions in place, the third tap on the same row finally opens the web view.
        clickRow(notices, 1, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AliSdkWebViewProxyActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The app's main screen with the message tab (notices) shown. */
    private static MainActivity openMessages() {
        MainActivity main = openMain();
        click(main, R.id.home_message);
        return main;
    }
}
