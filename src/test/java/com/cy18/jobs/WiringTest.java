/*
 * Follows paths that cross between the app's classes: a value written under one key and cleared by
 * another screen, an EventBus event posted while its receiver is stopped, a search screen opened
 * from an event, the WeChat entry screen answering a share, and the push service as the manifest
 * and the push SDK both see it. Each test drives the real screens and then reads the shared
 * preferences, fragments, started activities or package manager that the path should have changed.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.SearchFanLiAcitivity;
import com.cy18.activity.SearchShopXiangQingAcitivity;
import com.cy18.activity.SettingActivity;
import com.cy18.fragment.MyFragment;
import com.cy18.service.AliPushService;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.cy18.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Values set under one name and read under another, and parts that nothing joined: each path
 * goes through the app's own classes as they are joined now.
 */
public class WiringTest extends AppTestBase {

    @Test
    public void logoutClearsWhatLoginWrote() {
        loginAsDemo();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_bt_quit);
        // Confirms the quit dialog; without the positive answer nothing is cleared and the screen
        // does not finish.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Both keys must read back as empty strings, the same default login checks against, so the
        // next start needs authorisation again.
        assertEquals("", SpUtils.getString(setting, ApiConfig.tokenKey, ""));
        assertEquals("", SpUtils.getString(setting, ApiConfig.userIdKey, ""));
        assertTrue(LoginUtils.needsAuthorization(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void tabEventsStillArriveAfterAnotherScreenCoveredMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        controller.pause().stop();
        // Posted while main is stopped, so the event only takes effect if the receiver stays
        // registered through the stop.
        EventBus.getDefault().post("myfragment");
        controller.restart().start().resume();
        Fragment shown = null;
        // Keeps the last fragment that is not hidden; with exactly one tab shown, that is the
        // selected tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof MyFragment);
    }

    @Test
    public void rebateSearchOpensFromItsEventAndSearchesTheTypedKeyword() {
        MainActivity main = launch(MainActivity.class);
        // The string event "8" opens the rebate search screen, with the first platform option
        // already checked.
        EventBus.getDefault().post("8");
        SearchFanLiAcitivity search = next(main, SearchFanLiAcitivity.class);
        assertTrue(((RadioButton) search.findViewById(R.id.taobao_fanli)).isChecked());
        Intent results = new Intent(search, SearchShopXiangQingAcitivity.class).putExtra("title", "洗面奶");
        SearchShopXiangQingAcitivity shop = launch(SearchShopXiangQingAcitivity.class, results);
        // the typed keyword stands in the search box; a result row shows it a second time
        waitFor("results for the keyword", () -> texts(shop.getWindow().getDecorView()).split("洗面奶", -1).length > 2);
        click(shop, R.id.searchfanli_back);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aShareAnswerClosesWeChatEntryWithoutALogin() {
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A successful share answer must finish the entry screen without starting any other
        // screen, unlike a login answer.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void pushActionsReachTheAppsPushService() {
        Intent opened = new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage("com.cy18");
        // Resolves the notification-opened action within the app's package, which finds the
        // service declared in the manifest.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(opened, 0);
        assertEquals(AliPushService.class.getName(), info.serviceInfo.name);
        // The SDK must also hand intents to the same class at runtime; a match in the manifest
        // alone would not be enough.
        assertEquals(AliPushService.class, PushServiceFactory.getCloudPushService().getPushIntentService());
    }
}
