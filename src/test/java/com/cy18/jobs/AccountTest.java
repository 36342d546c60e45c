/*
 * Drives the account screens the way a user would and checks what the server ends up holding. Each
 * test reaches its screen through the app's own buttons, or launches that screen directly. It then
 * types into fields and clicks, and waits for the replies before asserting toasts, visibility and
 * the values SpUtils has stored. SMS codes are read back with StubServer.lastCode once a send has
 * been requested. The server's own view is checked by posting straight to its URLs through login,
 * profile and recoverOrders. Logged-in state lives in SpUtils, so loginAsDemo or loginAsNewUser
 * must run before the first screen that reads it.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AddressActivity;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AnQuanActivity;
import com.cy18.activity.BindPhoneActivity;
import com.cy18.activity.BoundActivity;
import com.cy18.activity.GaiMiActivity;
import com.cy18.activity.GaiPhone1Activity;
import com.cy18.activity.GaiPhone2Activity;
import com.cy18.activity.GoBuyActivity;
import com.cy18.activity.KloginActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.MyDengJiActivity;
import com.cy18.activity.RegistActivity;
import com.cy18.activity.SettingActivity;
import com.cy18.activity.UserInfoActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.server.StubServer;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Constants;
import com.cy18.utils.SpUtils;
import com.cy18.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The account jobs, each from its entry point through the screens. */
public class AccountTest extends AppTestBase {

    /**
     * Eleven digits. Its last four, 5678, reappear in the expected default nickname "用户5678" after
     * registration or SMS login. The tests treat it as a number the server does not know yet.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * The full path from Me is logged out, then login, registration, the agreement page, then back
     * to Me with the new account showing.
     */
    @Test
    public void registerFromMeLogsTheNewUserInAndGoesHome() {
        MainActivity main = meTab();
        click(main, R.id.wdno_bt_login);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.login_bttext_regist);
        RegistActivity regist = next(login, RegistActivity.class);
        // The agreement link opens ZHJTActivity. Its intent must carry ApiConfig.agreementPageUrl
        // under "zhjturl".
        click(regist, R.id.regist_text_xiexi);
        ZHJTActivity agreement = next(regist, ZHJTActivity.class);
        assertEquals(ApiConfig.agreementPageUrl, agreement.getIntent().getStringExtra("zhjturl"));
        // Text typed into the invitation field only counts once the field is shown, so the test
        // waits for it to become visible first.
        waitFor("the invitation field", () -> regist.findViewById(R.id.regist_ed_yqm).getVisibility() == View.VISIBLE);
        type(regist, R.id.regist_ed_num, NEW_PHONE);
        type(regist, R.id.regist_ed_yqm, "CY1818");
        click(regist, R.id.regist_bt_hqyzm);
        // the code goes by SMS (the server's log); the app only says that it was sent
        waitFor("the SMS notice", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the code request's remaining replies finish, so the typed code is not overwritten
        // or raced by late UI updates.
        waitForReplies();
        type(regist, R.id.regist_ed_yzm, StubServer.lastCode(NEW_PHONE));
        type(regist, R.id.regist_ed_pwd, "abc12345");
        type(regist, R.id.regist_ed_pwdto, "abc12345");
        click(regist, R.id.regist_bt_ok);
        // A successful registration finishes the screen. Waiting on isFinishing is the signal that
        // the server accepted the form.
        waitFor("registration", regist::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String id = SpUtils.getString(regist, ApiConfig.userIdKey, "");
        assertNotEquals("", id);
        assertEquals(NEW_PHONE, SpUtils.getString(regist, ApiConfig.phoneNumKey, ""));
        // After registration the app lands on the home tab, not back on Me, so the home radio
        // button must be the checked one.
        assertTrue(((RadioButton) main.findViewById(R.id.home_home)).isChecked());
        waitFor("the new profile on Me", () -> text(main, R.id.wd_text_name).equals("用户5678"));
        // wdno_ll is the logged-out panel on Me. It is gone once a user is stored.
        assertEquals(View.GONE, main.findViewById(R.id.wdno_ll).getVisibility());
        waitFor("the user's Taobao ids", () -> id.equals(ApiConfig.alimamaSiteId));
        // Logging in by direct post with the new password returns 200, which proves the account
        // exists on the server and not only in local storage.
        assertEquals(200, login(NEW_PHONE, "abc12345"));
    }

    /**
     * Walks the local checks in the order the screen applies them, then one refusal from the
     * server.
     */
    @Test
    public void registerChecksTheFormAndTheCode() {
        RegistActivity regist = launch(RegistActivity.class);
        waitFor("the invitation field", () -> regist.findViewById(R.id.regist_ed_yqm).getVisibility() == View.VISIBLE);
        type(regist, R.id.regist_ed_num, NEW_PHONE);
        click(regist, R.id.regist_bt_hqyzm);
        // Asking for a code with no invitation code is refused at once, and no request is awaited.
        assertEquals("请输入正确邀请码~", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_ed_yqm, "CY1818");
        type(regist, R.id.regist_ed_yzm, "000000");
        type(regist, R.id.regist_ed_pwd, "abc12345");
        // Differs from the first password only in its last character, which is enough to trigger
        // the mismatch toast before anything is sent.
        type(regist, R.id.regist_ed_pwdto, "abc12346");
        click(regist, R.id.regist_bt_ok);
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_ed_pwdto, "abc12345");
        click(regist, R.id.regist_bt_ok);
        // With both passwords equal the form goes to the server. The server refuses the made-up
        // code 000000 because none was requested for this phone.
        waitFor("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.isFinishing());
        // A refused registration leaves the token empty, so nobody is logged in.
        assertEquals("", SpUtils.getString(regist, ApiConfig.tokenKey, ""));
    }

    /**
     * The seed user's password login, entered from Me.
     */
    @Test
    public void passwordLoginFromMe() {
        MainActivity main = meTab();
        click(main, R.id.wdno_bt_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_ed_num, DEMO_PHONE);
        type(login, R.id.login_ed_pwd, DEMO_PASSWORD);
        click(login, R.id.login_bt_ok);
        waitFor("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // 10001 is the user id the server gives the seed user; the profile and avatar tests below
        // reuse it.
        assertEquals("10001", SpUtils.getString(login, ApiConfig.userIdKey, ""));
        assertEquals(DEMO_PHONE, SpUtils.getString(login, ApiConfig.phoneNumKey, ""));
        assertTrue(((RadioButton) main.findViewById(R.id.home_home)).isChecked());
        waitFor("the profile on Me", () -> text(main, R.id.wd_text_name).equals("省钱小达人"));
    }

    /**
     * Three refusals in order: a malformed phone, a missing password, then a wrong password that
     * only the server can catch.
     */
    @Test
    public void passwordLoginRefusesBadInputAndAWrongPassword() {
        LoginActivity login = launch(LoginActivity.class);
        // Ten digits, one short of the eleven-digit numbers used elsewhere, so the local phone
        // check rejects it.
        type(login, R.id.login_ed_num, "1380013800");
        click(login, R.id.login_bt_ok);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_ed_num, DEMO_PHONE);
        click(login, R.id.login_bt_ok);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_ed_pwd, "654321");
        click(login, R.id.login_bt_ok);
        waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getString(login, ApiConfig.tokenKey, ""));
    }

    /**
     * For an unknown phone, the first code request only reveals the invitation field. The second
     * click of the same button, with the invitation filled in, sends the code.
     */
    @Test
    public void smsLoginOfAnUnknownPhoneMakesANewAccount() {
        MainActivity main = meTab();
        click(main, R.id.wdno_bt_login);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.login_bttext_klogin);
        KloginActivity klogin = next(login, KloginActivity.class);
        type(klogin, R.id.klogin_ed_num, NEW_PHONE);
        click(klogin, R.id.klogin_bt_hqyzm);
        waitFor("the invitation field", () -> klogin.findViewById(R.id.klogin_ed_yqm).getVisibility() == View.VISIBLE);
        assertEquals("新用户请填写邀请码", ShadowToast.getTextOfLatestToast());
        type(klogin, R.id.klogin_ed_yqm, "CY1818");
        click(klogin, R.id.klogin_bt_hqyzm);
        // The code exists on the stub server once it is sent. Polling lastCode avoids depending on
        // which toast the screen shows.
        waitFor("the SMS code", () -> StubServer.lastCode(NEW_PHONE) != null);
        waitForReplies();
        type(klogin, R.id.klogin_ed_yzm, StubServer.lastCode(NEW_PHONE));
        click(klogin, R.id.klogin_bt_ok);
        waitFor("login", klogin::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, SpUtils.getString(klogin, ApiConfig.phoneNumKey, ""));
        waitFor("the new profile on Me", () -> text(main, R.id.wd_text_name).equals("用户5678"));
    }

    /**
     * The seed user's phone is known, so no invitation is needed; the test still checks that a
     * wrong code is refused before the right one is accepted.
     */
    @Test
    public void smsLoginOfAKnownPhoneNeedsNoInvitationButTheRightCode() {
        KloginActivity klogin = launch(KloginActivity.class);
        // With both fields empty the screen refuses locally with one combined toast.
        click(klogin, R.id.klogin_bt_ok);
        assertEquals("请输入正确手机号及验证码", ShadowToast.getTextOfLatestToast());
        type(klogin, R.id.klogin_ed_num, DEMO_PHONE);
        click(klogin, R.id.klogin_bt_hqyzm);
        waitFor("the SMS code", () -> StubServer.lastCode(DEMO_PHONE) != null);
        waitForReplies();
        // For a known phone the invitation field stays gone even after the code is sent.
        assertEquals(View.GONE, klogin.findViewById(R.id.klogin_ed_yqm).getVisibility());
        String code = StubServer.lastCode(DEMO_PHONE);
        // Picks a code that cannot match: if the real code is 000000 it types 111111, otherwise it
        // types 000000.
        type(klogin, R.id.klogin_ed_yzm, code.equals("000000") ? "111111" : "000000");
        click(klogin, R.id.klogin_bt_ok);
        waitFor("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        type(klogin, R.id.klogin_ed_yzm, code);
        click(klogin, R.id.klogin_bt_ok);
        waitFor("login", klogin::isFinishing);
        assertEquals("10001", SpUtils.getString(klogin, ApiConfig.userIdKey, ""));
    }

    /**
     * WeChat is not installed here, so its buttons stop at their own toast. The sign-in itself
     * (WeChat app, then api.weixin.qq.com for the token and the user info) cannot be reached: the
     * job goes on from what WXEntryActivity has stored from those replies, with its login request.
     */
    @Test
    public void weChatLoginBindsAPhoneTheFirstTimeAndLogsInAfterwards() {
        // Both WeChat buttons, on Me and on the login screen, stop at the not-installed toast and
        // start nothing.
        MainActivity main = meTab();
        click(main, R.id.wdno_bt_wechatlogin);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        click(main, R.id.wdno_bt_login);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.login_bt_weixin);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // Launches WXEntryActivity directly and stores the union id, open id, nickname, avatar URL
        // and sex as its WeChat replies would have left them. It then calls loginWithWeiXin, the
        // step that talks to the app's own server.
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SpUtils.put(entry, ApiConfig.unionIdKey, "wx-union-1");
        SpUtils.put(entry, ApiConfig.openIdKey, "wx-open-1");
        SpUtils.put(entry, ApiConfig.nickKey, "微信用户");
        SpUtils.put(entry, ApiConfig.userIconKey, "http://127.0.0.1/head.png");
        SpUtils.put(entry, ApiConfig.userSexKey, 2);
        entry.loginWithWeiXin("微信用户", "http://127.0.0.1/head.png", 2, "wx-union-1");
        // A union id the server has not seen leads to the phone-binding screen and not to a login.
        waitFor("the bind screen", () -> starting(entry, BindPhoneActivity.class));
        BindPhoneActivity bind = next(entry, BindPhoneActivity.class);
        // Binding repeats the SMS login pattern: an unknown phone first reveals the invitation
        // field, then a second click sends the code.
        type(bind, R.id.bind_phone, NEW_PHONE);
        click(bind, R.id.bind_bt_hqyzm);
        waitFor("the invitation field", () -> bind.findViewById(R.id.bind_yqm).getVisibility() == View.VISIBLE);
        type(bind, R.id.bind_yqm, "CY1818");
        click(bind, R.id.bind_bt_hqyzm);
        waitFor("the SMS code", () -> StubServer.lastCode(NEW_PHONE) != null);
        waitForReplies();
        type(bind, R.id.bind_yzm, StubServer.lastCode(NEW_PHONE));
        click(bind, R.id.bind_bt_ok);
        waitFor("binding", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Keeps the id the binding produced, so the second WeChat login can be shown to reach the
        // same account.
        String id = SpUtils.getString(bind, ApiConfig.userIdKey, "");
        waitFor("the new profile on Me", () -> text(main, R.id.wd_text_name).equals("微信用户"));
        assertEquals(View.GONE, main.findViewById(R.id.wdno_ll).getVisibility());

        // Clears the token and user id to log out locally. The repeat login then has to get both
        // from the server again.
        SpUtils.put(entry, ApiConfig.tokenKey, "");
        SpUtils.put(entry, ApiConfig.userIdKey, "");
        WXEntryActivity again = launch(WXEntryActivity.class);
        again.loginWithWeiXin("微信用户", "http://127.0.0.1/head.png", 2, "wx-union-1");
        // The same union id now logs straight in to the bound account, and the phone comes back
        // with it.
        waitFor("the login", () -> id.equals(SpUtils.getString(again, ApiConfig.userIdKey, "")));
        assertEquals(NEW_PHONE, SpUtils.getString(again, ApiConfig.phoneNumKey, ""));
        // No binding screen is queued the second time.
        assertFalse(starting(again, BindPhoneActivity.class));
    }

    /**
     * Forgotten password: the reset screen is reached from login without being logged in, so the
     * phone is typed by hand.
     */
    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        MainActivity main = meTab();
        click(main, R.id.wdno_bt_login);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.login_bttext_wjpwd);
        GaiMiActivity reset = next(login, GaiMiActivity.class);
        // GaiMiActivity serves both reset and change. The title tells which mode it opened in;
        // this entry shows the forgotten-password title.
        assertEquals("忘记登录密码", text(reset, R.id.gaimi_text_title));
        type(reset, R.id.wjpwd_ed_num, DEMO_PHONE);
        click(reset, R.id.gaimi_bt_hqyzm);
        waitFor("the SMS code", () -> StubServer.lastCode(DEMO_PHONE) != null);
        waitForReplies();
        type(reset, R.id.gaimi_ed_yzm, StubServer.lastCode(DEMO_PHONE));
        type(reset, R.id.gaimi_ed_pwd, "abc65432");
        type(reset, R.id.gaimi_ed_pwdto, "abc65432");
        click(reset, R.id.gaimi_bt_save);
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码重置成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // The new password logs in with 200 and the old one is refused with 400, so the server
        // replaced it.
        assertEquals(200, login(DEMO_PHONE, "abc65432"));
        assertEquals(400, login(DEMO_PHONE, DEMO_PASSWORD));
    }

    /**
     * The same GaiMiActivity reached from the security centre shows the change title. It takes the
     * logged-in phone, so no number is typed before requesting the code.
     */
    @Test
    public void passwordChangeFromTheSecurityCentreLogsOut() {
        loginAsDemo();
        MainActivity main = meTab();
        click(main, R.id.wd_bt_anquancenter);
        AnQuanActivity security = next(main, AnQuanActivity.class);
        click(security, R.id.anquan_btrl_gaimi);
        GaiMiActivity change = next(security, GaiMiActivity.class);
        assertEquals("修改登录密码", text(change, R.id.gaimi_text_title));
        click(change, R.id.gaimi_bt_hqyzm);
        waitFor("the SMS code", () -> StubServer.lastCode(DEMO_PHONE) != null);
        waitForReplies();
        type(change, R.id.gaimi_ed_yzm, StubServer.lastCode(DEMO_PHONE));
        type(change, R.id.gaimi_ed_pwd, "abc65432");
        type(change, R.id.gaimi_ed_pwdto, "abc65432");
        click(change, R.id.gaimi_bt_save);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change finishes the security centre too and logs the app out: Me shows the
        // logged-out panel and the token is empty.
        assertTrue(security.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wdno_ll).getVisibility());
        assertEquals("", SpUtils.getString(main, ApiConfig.tokenKey, ""));
        assertEquals(200, login(DEMO_PHONE, "abc65432"));
    }

    @Test
    public void passwordScreenChecksItsFieldsAndTheCode() {
        loginAsDemo();
        // Launches the password screen directly, with "gaimi" under ApiConfig.stringKey, as a
        // logged-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaiMiActivity.class).putExtra(ApiConfig.stringKey, "gaimi");
        GaiMiActivity change = launch(GaiMiActivity.class, intent);
        click(change, R.id.gaimi_bt_save);
        // The checks run in order: code first, then password, then whether the two passwords
        // match. Each one refuses with its own toast before any request is made.
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.gaimi_ed_yzm, "000000");
        click(change, R.id.gaimi_bt_save);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.gaimi_ed_pwd, "abc65432");
        type(change, R.id.gaimi_ed_pwdto, "abc65433");
        click(change, R.id.gaimi_bt_save);
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(change, R.id.gaimi_ed_pwdto, "abc65432");
        click(change, R.id.gaimi_bt_save);
        // 000000 was never sent, so the server refuses it and the screen stays open.
        waitFor("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The seed password still works, so the refused change altered nothing on the server.
        assertEquals(200, login(DEMO_PHONE, DEMO_PASSWORD));
    }

    @Test
    public void phoneChangeVerifiesBothNumbersAndLogsOut() {
        loginAsDemo();
        MainActivity main = meTab();
        click(main, R.id.wd_bt_anquancenter);
        AnQuanActivity security = next(main, AnQuanActivity.class);
        click(security, R.id.anquan_btrl_gaiphone);
        GaiPhone1Activity oldPhone = next(security, GaiPhone1Activity.class);
        assertEquals("手机号：138****8000", text(oldPhone, R.id.gaiphone1_text_bdphone));
        // The dialog comes up with the screen, before any click, and must be confirmed before the
        // code button is used.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        click(oldPhone, R.id.gaiphone1_bt_hqyzm);
        // The next button is enabled only after the code request for the old phone has gone
        // through, so that is the wait condition.
        waitFor("the next button", () -> oldPhone.findViewById(R.id.gaiphone1_bt_next).isEnabled());
        type(oldPhone, R.id.gaiphone1_ed_yzm, StubServer.lastCode(DEMO_PHONE));
        click(oldPhone, R.id.gaiphone1_bt_next);
        // Step two starts only after the server has accepted the old phone's code.
        waitFor("the second step", () -> starting(oldPhone, GaiPhone2Activity.class));
        GaiPhone2Activity newPhone = next(oldPhone, GaiPhone2Activity.class);
        // Step two shows the current number masked as well, with the middle four digits hidden.
        assertEquals("您已绑定手机：138****8000", text(newPhone, R.id.gaiphone2_text_bdphone));
        type(newPhone, R.id.gaiphone2_ed_num, NEW_PHONE);
        click(newPhone, R.id.gaiphone2_bt_hqyzm);
        waitFor("the SMS code", () -> StubServer.lastCode(NEW_PHONE) != null);
        waitForReplies();
        type(newPhone, R.id.gaiphone2_ed_yzm, StubServer.lastCode(NEW_PHONE));
        click(newPhone, R.id.gaiphone2_bt_commit);
        waitFor("the change", newPhone::isFinishing);
        assertEquals("手机号修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change finishes all three screens and logs out. The stored phone is
        // cleared, and the account now logs in with NEW_PHONE and the unchanged password.
        assertTrue(oldPhone.isFinishing());
        assertTrue(security.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wdno_ll).getVisibility());
        assertEquals("", SpUtils.getString(main, ApiConfig.phoneNumKey, ""));
        assertEquals(200, login(NEW_PHONE, DEMO_PASSWORD));
    }

    /**
     * Two separate refusals: a wrong code on step one, and a number already held by another
     * account on step two.
     */
    @Test
    public void phoneChangeRefusesAWrongCodeAndATakenNumber() {
        loginAsDemo();
        GaiPhone1Activity oldPhone = launch(GaiPhone1Activity.class);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        click(oldPhone, R.id.gaiphone1_bt_hqyzm);
        waitFor("the next button", () -> oldPhone.findViewById(R.id.gaiphone1_bt_next).isEnabled());
        String code = StubServer.lastCode(DEMO_PHONE);
        // Same construction as the SMS-login test: whichever of 000000 or 111111 differs from the
        // code actually sent.
        type(oldPhone, R.id.gaiphone1_ed_yzm, code.equals("000000") ? "111111" : "000000");
        click(oldPhone, R.id.gaiphone1_bt_next);
        waitFor("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(starting(oldPhone, GaiPhone2Activity.class));

        GaiPhone2Activity newPhone = launch(GaiPhone2Activity.class);
        // The server treats this number as already in use, so the code request is refused with the
        // taken toast.
        type(newPhone, R.id.gaiphone2_ed_num, "13800138001");
        click(newPhone, R.id.gaiphone2_bt_hqyzm);
        waitFor("the refusal", () -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // With the code field still empty, commit is refused locally and the screen stays open.
        click(newPhone, R.id.gaiphone2_bt_commit);
        assertEquals("请输入手机号或验证码~", ShadowToast.getTextOfLatestToast());
        assertFalse(newPhone.isFinishing());
    }

    /**
     * Logout is confirmed through a dialog. Afterwards Settings closes and Me swaps the profile
     * for the logged-out panel.
     */
    @Test
    public void logoutFromSettingsBringsBackTheLoginButtons() {
        loginAsDemo();
        MainActivity main = meTab();
        waitFor("the profile on Me", () -> text(main, R.id.wd_text_name).equals("省钱小达人"));
        click(main, R.id.wd_btimg_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.setting_bt_quit);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(setting.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wdno_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.wd_smart_refresh).getVisibility());
    }

    @Test
    public void meShowsTheProfileMoneyAndInvitationCode() {
        loginAsDemo();
        // Clears the stored phone, so the later assertion shows that loading Me writes the seed
        // user's phone back from the profile.
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.phoneNumKey, "");
        MainActivity main = meTab();
        waitFor("the profile on Me", () -> text(main, R.id.wd_text_name).equals("省钱小达人"));
        assertEquals("黄金会员", text(main, R.id.wd_text_lv));
        assertEquals("128.50元", text(main, R.id.wd_text_availableprice));
        assertEquals("2600", text(main, R.id.my_user_jifen));
        waitFor("the rebate name", () -> text(main, R.id.my_user_state).equals("我的集分宝"));
        assertEquals(DEMO_PHONE, SpUtils.getString(main, ApiConfig.phoneNumKey, ""));
        ((SmartRefreshLayout) main.findViewById(R.id.wd_smart_refresh)).autoRefresh();
        waitFor("the invitation code", () -> text(main, R.id.yaoqingma_text).equals("邀请码:CY1818"));
    }

    @Test
    public void aUserWithoutInvitationCodeMakesOneOnMe() {
        // The freshly registered user has no invitation code yet, so Me offers the generate button
        // after a refresh.
        String id = loginAsNewUser();
        MainActivity main = meTab();
        waitFor("the profile on Me", () -> text(main, R.id.wd_text_name).equals("用户5678"));
        ((SmartRefreshLayout) main.findViewById(R.id.wd_smart_refresh)).autoRefresh();
        waitFor("the generate button", () -> main.findViewById(R.id.shengcheng_btn).getVisibility() == View.VISIBLE);
        click(main, R.id.shengcheng_btn);
        waitFor("the new code", () -> text(main, R.id.yaoqingma_text).startsWith("邀请码:"));
        // Drops the four-character prefix "邀请码:". For example "邀请码:AB12CD" becomes "AB12CD".
        String code = text(main, R.id.yaoqingma_text).substring(4);
        assertEquals(6, code.length());
        // The generated code must be the one the server now holds for this user, not just a value
        // shown locally.
        assertEquals(code, profile(id).get("invitation_code").getAsString());
    }

    @Test
    public void profileShowsTheUsersData() {
        loginAsDemo();
        UserInfoActivity info = profileScreen(meTab());
        waitFor("the profile", () -> text(info, R.id.user_text_name).equals("省钱小达人"));
        assertEquals("10001", text(info, R.id.user_text_id));
        assertEquals(DEMO_PHONE, text(info, R.id.user_text_showsjh));
        assertEquals("已绑定", text(info, R.id.user_text_zfbbd));
    }

    @Test
    public void nicknameChangeShowsOnProfileAndMe() {
        loginAsDemo();
        MainActivity main = meTab();
        UserInfoActivity info = profileScreen(main);
        waitFor("the profile", () -> text(info, R.id.user_text_name).equals("省钱小达人"));
        click(info, R.id.user_rl_name);
        BoundActivity nick = next(info, BoundActivity.class);
        // The nickname screen opens prefilled with the current name.
        assertEquals("省钱小达人", text(nick, R.id.change_ed_name));
        type(nick, R.id.change_ed_name, "省钱王");
        click(nick, R.id.change_bt_save);
        waitFor("the change", nick::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After saving, both the profile screen and Me show the new name without being reopened.
        waitFor("the new name on the profile", () -> text(info, R.id.user_text_name).equals("省钱王"));
        waitFor("the new name on Me", () -> text(main, R.id.wd_text_name).equals("省钱王"));
        assertEquals("省钱王", profile("10001").get("nickname").getAsString());
    }

    @Test
    public void nicknameMustHoldOneToTwelveCharacters() {
        loginAsDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoundActivity.class).putExtra(ApiConfig.stringKey, "name");
        BoundActivity nick = launch(BoundActivity.class, intent);
        click(nick, R.id.change_bt_save);
        assertEquals("昵称不能为空哦~", ShadowToast.getTextOfLatestToast());
        // Thirteen characters, one over the twelve allowed.
        type(nick, R.id.change_ed_name, "一二三四五六七八九十一二三");
        click(nick, R.id.change_bt_save);
        assertEquals("昵称不可多于12个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        // Lets any pending work run before checking that the server still holds the old name.
        settle();
        assertEquals("省钱小达人", profile("10001").get("nickname").getAsString());
    }

    /** Camera, gallery and crop are outside screens: their results are handed back as they give them. */
    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        loginAsDemo();
        UserInfoActivity info = profileScreen(meTab());
        waitFor("the profile", () -> text(info, R.id.user_text_name).equals("省钱小达人"));
        click(info, R.id.user_btrl_icon);
        // The avatar dialog offers camera and gallery; the gallery choice is found by its text and
        // clicked.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent gallery = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picked file's Uri as the gallery's result, which makes the screen start the
        // crop step.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.yanzhenjie.durban.DurbanActivity", crop.getComponent().getClassName());
        // Resolving the crop intent proves DurbanActivity is declared in the app, so a real device
        // could start it.
        assertNotNull(info.getPackageManager().resolveActivity(crop, 0));
        // The crop's input list must hold the picked path. The same list is then returned as its
        // output, so the uploaded file is the picked one.
        ArrayList<String> cropped = new ArrayList<>(Arrays.asList(picked.getPath()));
        assertEquals(cropped, crop.getStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY"));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile("10001").get("head").getAsString().endsWith("/upload/10001_1.png"));
        // The downloaded avatar has the picked file's byte length, so the file was uploaded
        // without being re-encoded.
        assertEquals(picked.length(), download(profile("10001").get("head").getAsString()).length);
    }

    @Test
    public void taobaoAuthorisationFromMeStoresTheTaobaoId() {
        String id = loginAsNewUser();
        signOutOfTaobao();
        MainActivity main = meTab();
        // Before authorisation, the server refuses order recovery for a user with no Taobao id.
        assertEquals("请先授权淘宝账号", recoverOrders(id));
        click(main, R.id.wd_bt_tbgouwuche);
        // The Me button authorises with Taobao on its first click and stores the session's Taobao
        // user id.
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        assertEquals("100000001", SpUtils.getString(main, ApiConfig.taobaoUserIdKey, ""));
        // Waits until the server's recovery answer changes, which shows that the app sent the
        // Taobao id to the server.
        waitFor("the Taobao id on the server", () -> recoverOrders(id).startsWith("找回"));
        // Once authorised, the same button opens the Taobao favourites page in
        // AliSdkWebViewProxyActivity instead of asking again.
        click(main, R.id.wd_bt_tbgouwuche);
        Intent favourites = shadowOf(main).getNextStartedActivity();
        assertEquals(AliSdkWebViewProxyActivity.class.getName(), favourites.getComponent().getClassName());
        assertTrue(favourites.getStringExtra("isurl").startsWith("https://ai.m.taobao.com/myTaobao.html"));
    }

    @Test
    public void settingsRevokeAndGrantTheTaobaoAuthorisation() {
        loginAsDemo();
        signOutOfTaobao();
        SettingActivity setting = launch(SettingActivity.class);
        CheckBox box = setting.findViewById(R.id.Setting_checkbox_jieliu);
        // With no Taobao session the box starts unchecked. The first click grants the
        // authorisation; the second click revokes it once the dialog is confirmed.
        assertFalse(box.isChecked());
        click(setting, R.id.Setting_checkbox_jieliu);
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        assertTrue(AlibcLogin.getInstance().isLogin());
        click(setting, R.id.Setting_checkbox_jieliu);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(AlibcLogin.getInstance().isLogin());
        // Revoking ends the Baichuan session and clears the stored Taobao user id.
        assertEquals("", SpUtils.getString(setting, ApiConfig.taobaoUserIdKey, ""));
    }

    @Test
    public void addressEditedFromCheckoutShowsThere() {
        loginAsDemo();
        // The extras are the goods title, price and rebate name, as GoBuyActivity reads them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoBuyActivity.class)
                .putExtra("shoptitle", "礼包").putExtra("shopmoney", "99.00").putExtra("rabatename", "集分宝");
        GoBuyActivity checkout = launch(GoBuyActivity.class, intent);
        // The checkout screen loads the stored address by itself; editing before it arrives would
        // race that load.
        waitFor("the stored address", () -> !text(checkout, R.id.jiesuan_user_address).isEmpty());
        click(checkout, R.id.jiesuan_address_bianji);
        AddressActivity address = next(checkout, AddressActivity.class);
        // The address form opens prefilled with the stored address, so its name is the sign that
        // loading finished.
        waitFor("the form", () -> text(address, R.id.manager_name_ed).equals("张三"));
        type(address, R.id.manager_name_ed, "李四");
        type(address, R.id.manager_phone_ed, "13800138001");
        type(address, R.id.manager_address_ed, "上海市浦东新区世纪大道1号");
        click(address, R.id.manager_save_btn);
        waitFor("the save", () -> "地址保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving returns to checkout, which shows the new name, phone and address without a reload
        // by the test.
        waitFor("the new address at checkout", () -> text(checkout, R.id.jiesuan_user_address).equals("上海市浦东新区世纪大道1号"));
        assertEquals("李四", text(checkout, R.id.jiesuan_user_name));
        assertEquals("13800138001", text(checkout, R.id.jiesuan_user_phone));
    }

    @Test
    public void addressFromProfileNeedsEveryFieldAndAPhone() {
        loginAsDemo();
        UserInfoActivity info = profileScreen(meTab());
        click(info, R.id.user_btrl_dizhi);
        AddressActivity address = next(info, AddressActivity.class);
        waitFor("the form", () -> text(address, R.id.manager_name_ed).equals("张三"));
        // Blanking one field is enough for the completeness check. With the address restored, the
        // ten-digit phone then trips the phone check.
        type(address, R.id.manager_address_ed, "");
        click(address, R.id.manager_save_btn);
        assertEquals("请您填写完整信息", ShadowToast.getTextOfLatestToast());
        type(address, R.id.manager_address_ed, "上海市浦东新区世纪大道1号");
        type(address, R.id.manager_phone_ed, "1380013800");
        click(address, R.id.manager_save_btn);
        assertEquals("请您填写正确手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberLevelShowsTheRankTableAndItsExplanation() {
        loginAsDemo();
        MainActivity main = meTab();
        waitFor("the rank on Me", () -> text(main, R.id.wd_text_lv).equals("黄金会员"));
        click(main, R.id.wd_text_lv);
        MyDengJiActivity level = next(main, MyDengJiActivity.class);
        waitFor("the rank", () -> text(level, R.id.vip_dengji).equals("黄金会员"));
        assertEquals("钻石会员", text(level, R.id.vip_dengji5));
        assertEquals("10000", text(level, R.id.vip_money5));
        // Only a prefix of the note about the next level calculation is compared.
        assertTrue(text(level, R.id.vip_zhu).contains("下次等级计算时间为20"));
        click(level, R.id.vip_shuoming);
        ZHJTActivity page = next(level, ZHJTActivity.class);
        assertEquals("会员说明", text(page, R.id.tzurl_text_title));
    }

    /** Me with nobody logged in: MainActivity on tab 4. */
    private static MainActivity meTab() {
        // Starts MainActivity and switches to the Me tab. Whoever is logged in at that point
        // decides which panel it shows.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_me);
        return main;
    }

    private static UserInfoActivity profileScreen(MainActivity main) {
        click(main, R.id.wd_rl_info);
        return next(main, UserInfoActivity.class);
    }

    /** Registers NEW_PHONE (invited by the seed user) on the server and stores its login. */
    private static String loginAsNewUser() {
        Map<String, String> body = new HashMap<>();
        body.put("user_phone", NEW_PHONE);
        // Asking this URL for NEW_PHONE makes the stub server issue the code that lastCode reads
        // next. The registration post that follows skips the screens entirely.
        post(ApiConfig.checkCellphoneAddUrl, body);
        body.put("user_code", StubServer.lastCode(NEW_PHONE));
        body.put("user_password", "abc12345");
        body.put("invitation_code", "CY1818");
        JsonObject reply = post(ApiConfig.registerUrl, body);
        // Stores the token, user id and phone under the same keys the login screens write, so
        // screens launched afterwards see this user as logged in.
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.tokenKey, reply.get("result_token").getAsString());
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.userIdKey, reply.get("result_user_id").getAsString());
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.phoneNumKey, NEW_PHONE);
        return reply.get("result_user_id").getAsString();
    }

    /** The Baichuan session outlives a test; each Taobao test starts without one. */
    private static void signOutOfTaobao() {
        // The outcome is not read here; tests check AlibcLogin.getInstance().isLogin() where it
        // matters.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private static int login(String phone, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("user_phone", phone);
        body.put("user_password", password);
        // Only result_code is returned; the tests compare it with 200 for success and 400 for
        // refusal.
        return post(ApiConfig.loginUrl, body).get("result_code").getAsInt();
    }

    private static JsonObject profile(String userId) {
        Map<String, String> body = new HashMap<>();
        body.put("user_id", userId);
        // result_user carries the fields the tests read: nickname, head and invitation_code.
        return post(ApiConfig.messageUrl, body).getAsJsonObject("result_user");
    }

    /** The server's answer to recovering the user's orders by their Taobao id. */
    private static String recoverOrders(String userId) {
        Map<String, String> body = new HashMap<>();
        body.put("user_id", userId);
        // result_message is the server's text, such as the ask-to-authorise refusal or a recovery
        // answer starting with "找回".
        return post(Constants.autoRecoveryOrderUrl, body).get("result_message").getAsString();
    }

    private static byte[] download(String url) {
        try {
            // A separate OkHttpClient fetches the URL the server returned and reads the whole
            // body. An IOException becomes an AssertionError so the test fails on it.
            return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the screen started last is of the given type (MainActivity also starts a permission screen). */
    private static boolean starting(Activity from, Class<? extends Activity> type) {
        // peekNextStartedActivity leaves the intent queued, so next can still take it. An intent
        // with no component is counted as no match.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    private static void clickText(View root, String text) {
        // contentEquals compares against the TextView's CharSequence. Every matching view in the
        // tree is clicked, depth first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            // Runs what the click posted to the main looper, such as the dialog's follow-up
            // intent, before the caller continues.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
