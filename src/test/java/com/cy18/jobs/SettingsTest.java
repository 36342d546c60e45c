/*
 * Checks the settings screen reached from the Me tab, in both its logged-in and logged-out forms,
 * against stored preferences, the cache directory, the test server and the intents it starts.
 * Tests open Me with openMe and enter settings through the logged-in button wd_btimg_setting or
 * the logged-out wdno_btimg_setting. Dialogs are confirmed with answerDialog. The two tests that
 * set a newer version on the server wait for the home screen's version check, then register a
 * DownloadService binder before the download starts, so the service can be bound and the installer
 * intent observed.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.activity.BoundActivity;
import com.cy18.activity.SettingActivity;
import com.cy18.update.DownloadService;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The settings screen, its switches, feedback, the help pages and the update. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsShowTheCompanyTheVersionTheCacheAndTheSwitches() {
        loginAsDemo();
        // The user is logged in, so Me offers the wd_ settings button; the logged-out tests use
        // the wdno_ one.
        MainActivity main = openMe();
        SettingActivity setting = settings(main, R.id.wd_btimg_setting);
        waitFor("the company", () -> text(setting, R.id.seeting_app_from).equals("©超省钱网络科技有限公司"));
        assertEquals("版本号v1.0", text(setting, R.id.seeting_app_name));
        // The size has two decimals and a unit, as in 3.00MB or 0.00B.
        assertTrue(text(setting, R.id.setting_text_cache).matches("\\d+\\.\\d\\d(B|KB|MB|GB)"));
        // Quit is offered only when logged in; the next test sees it hidden.
        assertTrue(setting.findViewById(R.id.setting_bt_quit).isShown());
        // the push channel is on: the switch shows it and stores it
        assertTrue(checked(setting, R.id.Setting_checkbox_tuisong));
        assertEquals("true", SpUtils.getString(setting, ApiConfig.KEY_PUSH_SWITCH, ""));
        // The report switch starts off.
        assertFalse(checked(setting, R.id.Setting_checkbox_baoliao));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 = 3,145,728 bytes, enough for the size to be shown in MB.
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity setting = settings(openMe(), R.id.wdno_btimg_setting);
        assertFalse(setting.findViewById(R.id.setting_bt_quit).isShown());
        assertTrue(text(setting, R.id.setting_text_cache).endsWith("MB"));
        click(setting, R.id.setting_btrl_clear);
        // Clearing asks for confirmation first.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("清空缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00B", text(setting, R.id.setting_text_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void pushSwitchTurnsThePushChannelOffAndOn() {
        MainActivity main = openMe();
        SettingActivity setting = settings(main, R.id.wdno_btimg_setting);
        assertTrue(checked(setting, R.id.Setting_checkbox_tuisong));
        click(setting, R.id.Setting_checkbox_tuisong);
        // Turning push off asks for confirmation; turning it back on below does not.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(checked(setting, R.id.Setting_checkbox_tuisong));
        // Off is stored as an empty string; the ? default separates that from a missing key.
        assertEquals("", SpUtils.getString(setting, ApiConfig.KEY_PUSH_SWITCH, "?"));
        // still off when the screen is opened again
        SettingActivity again = settings(main, R.id.wdno_btimg_setting);
        assertFalse(checked(again, R.id.Setting_checkbox_tuisong));
        assertEquals("", SpUtils.getString(again, ApiConfig.KEY_PUSH_SWITCH, "?"));
        click(again, R.id.Setting_checkbox_tuisong);
        assertTrue(checked(again, R.id.Setting_checkbox_tuisong));
        assertEquals("true", SpUtils.getString(again, ApiConfig.KEY_PUSH_SWITCH, ""));
        // The application-wide push status follows the switch back on.
        assertEquals("on", MyApplication.getPushStatus());
    }

    @Test
    public void reportSwitchOnlyStoresItsChoice() {
        MainActivity main = openMe();
        SettingActivity setting = settings(main, R.id.wdno_btimg_setting);
        // The checkbox saves its choice without a dialog.
        click(setting, R.id.Setting_checkbox_baoliao);
        assertEquals("true", SpUtils.getString(setting, ApiConfig.KEY_BAOLIAO_SWITCH, ""));
        SettingActivity again = settings(main, R.id.wdno_btimg_setting);
        assertTrue(checked(again, R.id.Setting_checkbox_baoliao));
        // Clicking the surrounding row also toggles the checkbox, here back off.
        click(again, R.id.setting_btrl_baoliao);
        assertFalse(checked(again, R.id.Setting_checkbox_baoliao));
        assertEquals("", SpUtils.getString(again, ApiConfig.KEY_BAOLIAO_SWITCH, "?"));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        String id = loginAsDemo();
        SettingActivity setting = settings(openMe(), R.id.wd_btimg_setting);
        click(setting, R.id.setting_btrl_yijian);
        BoundActivity feedback = next(setting, BoundActivity.class);
        click(feedback, R.id.yijian_bt_ok);
        // Empty text is refused with a toast.
        assertEquals("请先收入内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.yijian_ed_text, "希望增加京东商品");
        click(feedback, R.id.yijian_bt_ok);
        // The screen finishing marks that the server accepted the text.
        waitFor("the answer", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", id);
        // The sent text shows up among the user's notices on the server; the whole list serves as
        // the failure message.
        JsonArray notices = post(ApiConfig.findPidByUserIdUrl, body).getAsJsonObject("result_data").getAsJsonArray("items");
        assertTrue(notices.toString(), notices.toString().contains("希望增加京东商品"));
    }

    @Test
    public void helpAboutAgreementAndRatingOpenTheirPages() {
        MainActivity main = openMe();
        SettingActivity setting = settings(main, R.id.wdno_btimg_setting);
        // The help page address is built on the site URL, and the Me screen's two help buttons
        // open it too.
        String help = ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html";
        assertPage(setting, R.id.setting_btrl_wenti, help, "帮助中心");
        assertPage(setting, R.id.setting_btrl_hellpcenter, ApiConfig.ABOUT_US_URL, "关于我们");
        // Each page opens with its address in the zhjturl extra and its title in the title extra.
        assertPage(setting, R.id.seting_btrl_chakan, ApiConfig.USER_AGREEMENT_URL, "用户服务协议");
        assertPage(setting, R.id.seting_btrl_pingjia, "http://a.app.qq.com/o/simple.jsp?pkgname=com.quanquantui", "用户评价");
        loginAsDemo();
        MainActivity me = openMe();
        assertPage(me, R.id.wd_btimg_msg, help, "帮助中心");
        assertPage(me, R.id.wd_bt_helpcenter, help, "帮助中心");
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAndHandedToTheInstaller() {
        // The second argument is the version name that the upgrade dialog quotes.
        server.setLatestVersion(2, "1.1");
        MainActivity main = openMe();
        // Home stores you after finding a newer version, and wu when it finds none.
        waitFor("the version check of Home", () -> "you".equals(SpUtils.getString(main, ApiConfig.upVersionKey, "")));
        SettingActivity setting = settings(main, R.id.wdno_btimg_setting);
        // This must come before the download starts, so that binding the service yields its real
        // binder.
        downloadServiceBindable();
        click(setting, R.id.seting_btrl_inspect);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您确定要升级到1.1"));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        File apk = new File(setting.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cy18.apk");
        // peek leaves the intent queued, so getNextStartedActivity takes it next.
        waitFor("the installer", () -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // This is the standard MIME type for Android packages.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/cy18.apk"));
        // The downloaded file is not empty.
        assertTrue(apk.length() > 0);
    }

    @Test
    public void homesUpdateDialogShowsTheNotesAndDownloadsToo() {
        server.setLatestVersion(2, "1.1");
        MainActivity main = openMain();
        // Home shows its update dialog by itself at start.
        waitFor("the update dialog", () -> updateDialog(main) != null);
        // The dialog carries the server's release notes.
        assertTrue(texts(updateDialog(main)).contains("1. 首页改版"));
        downloadServiceBindable();
        updateDialog(main).findViewById(R.id.updata_apk_go).performClick();
        waitFor("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().endsWith("/cy18.apk"));
    }

    @Test
    public void withoutANewerVersionTheUpgradeSaysItIsTheLatest() {
        MainActivity main = openMe();
        // No newer version is set, so the check stores wu.
        waitFor("the version check of Home", () -> "wu".equals(SpUtils.getString(main, ApiConfig.upVersionKey, "")));
        SettingActivity setting = settings(main, R.id.wdno_btimg_setting);
        click(setting, R.id.seting_btrl_inspect);
        // The upgrade button then answers with a toast only.
        assertEquals("已是最新版本哦~~", ShadowToast.getTextOfLatestToast());
    }

    /** Me → the settings button {@code button} → the settings screen. */
    private static SettingActivity settings(MainActivity main, int button) {
        click(main, button);
        return next(main, SettingActivity.class);
    }

    private static boolean checked(SettingActivity setting, int id) {
        return ((CheckBox) setting.findViewById(id)).isChecked();
    }

    private static void assertPage(android.app.Activity from, int button, String url, String title) {
        click(from, button);
        // Takes the intent off the queue, so each call sees the one its own click started.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(url, page.getStringExtra("zhjturl"));
        assertEquals(title, page.getStringExtra("title"));
    }

    /** The content of the update dialog Home shows, or null. */
    private static android.view.View updateDialog(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments whose dialog exists are examined, and the update dialog is recognised
            // by its go button.
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                android.view.View content = ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView();
                if (content.findViewById(R.id.updata_apk_go) != null) {
                    return content;
                }
            }
        }
        return null;
    }

    /** As Android would: binding DownloadService creates it and hands over its binder. */
    private static void downloadServiceBindable() {
        // setupService creates DownloadService, and onBind(null) gives the binder that later
        // bindService calls for that component receive.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
    }
}
