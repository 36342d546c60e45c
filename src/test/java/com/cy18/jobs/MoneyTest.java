/*
 * Exercises the money screens reached from the Me tab against the server: the balance overview,
 * income and expense records, withdrawal, points exchange, Alipay binding and changing, moving
 * partner commission to the balance, and the daily sign-in. Most tests start from me(), logged in
 * as the seed user with 128.50 in balance and 2600 points, or from newUsersMe(), which first
 * registers a fresh user. Each test then steps screen by screen with nextOf and waitFor. Results
 * are checked on screen and on the server, through user() for the account and records() for the
 * history. SMS codes are read back with StubServer.lastCode.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AlliancePartnerActivity;
import com.cy18.activity.AnQuanActivity;
import com.cy18.activity.BoundActivity;
import com.cy18.activity.ChangeZfbActivity;
import com.cy18.activity.KeYongYEActivity;
import com.cy18.activity.MyZfbActivity;
import com.cy18.activity.SQTJfbActivity;
import com.cy18.activity.SQTiXianActivity;
import com.cy18.activity.ShouZhiActivity;
import com.cy18.activity.TiXianDaoYueActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.server.StubServer;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The balance screen and what it leads to (records, withdrawal, points exchange), the
 * Alipay account, partner commission to balance and the daily sign-in, each from Me.
 */
public class MoneyTest extends AppTestBase {

    /**
     * The seed user's id. records() and the sign-in URL use it directly, so both fit only the seed
     * login.
     */
    private static final String USER_ID = "10001";

    @Test
    public void balanceOverviewShowsTheAccountsFigures() {
        KeYongYEActivity wallet = wallet(me());
        JsonObject user = user();
        // The balance is shown with a 元 suffix. The rebate and the pending and earned figures are
        // compared with the server's own values rather than fixed numbers.
        assertEquals("128.50元", text(wallet, R.id.keyongye_text_yue));
        assertEquals(user.get("rebate").getAsString() + "元", text(wallet, R.id.keyongye_text_fanli));
        assertEquals("2600", text(wallet, R.id.keyongye_text_jfshuliang));
        assertEquals(user.get("arrival").getAsString() + "元", text(wallet, R.id.keyongye_text_jijiangfl));
        assertEquals(user.get("accumulate").getAsString() + "元", text(wallet, R.id.keyongye_text_yihuofl));
        // The points name arrives in a separate reply, so the test waits for it.
        waitFor("the points name", () -> text(wallet, R.id.keyongyue_text_zdyname).equals("我的集分宝"));
        assertEquals("限集分宝", text(wallet, R.id.keyongyue_bt_shenqingduihuan));
    }

    @Test
    public void recordsListIncomeAndExpensesAndTellWhyAWithdrawalFailed() {
        KeYongYEActivity wallet = wallet(me());
        click(wallet, R.id.keyongye_bt_shouru);
        ShouZhiActivity records = nextOf(wallet, ShouZhiActivity.class);
        RecyclerView list = records.findViewById(R.id.shouzhi_recycleview);
        // This waits until rows are laid out, not just until data has arrived, because the checks
        // below read child views.
        waitFor("income", () -> list.getChildCount() > 0);
        assertEquals(7, list.getAdapter().getItemCount());
        // newest first: yesterday's sign-in, then the referral reward
        assertTrue(texts(list), texts(list).startsWith("签到奖励\n"));
        assertTrue(texts(list), texts(list).contains("推荐奖励\n") && texts(list).contains("+5.96元"));
        // Switches the same RecyclerView to expense records; the wait below ends once the failed
        // entry's text appears.
        click(records, R.id.shouzhi_bt_zhichu);
        waitFor("expenses", () -> texts(list).contains("失败"));
        assertEquals(3, list.getAdapter().getItemCount());
        // The failed withdrawal is the second row, index 1.
        View failed = list.getChildAt(1);
        assertTrue(texts(failed).contains("-20.00元\n失败"));
        // Tapping a failed record opens an AlertDialog giving the server's reason.
        failed.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付宝账户与实名不符，款项已退回余额", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void withdrawalLowersTheBalanceAndAddsARecord() {
        KeYongYEActivity wallet = wallet(me());
        SQTiXianActivity withdraw = withdrawScreen(wallet);
        // The bound phone number is shown with its middle four digits hidden.
        assertEquals("138****8000", text(withdraw, R.id.sqtx_text_sjhzh));
        type(withdraw, R.id.sqtx_ed_txje, "20");
        // smsCode taps the code button and returns the code the server sent, so the entered code
        // is valid.
        type(withdraw, R.id.sqtx_ed_yzm, smsCode(withdraw, R.id.sqtx_bttext_hqyzm));
        click(withdraw, R.id.sqtx_bt_tjsq);
        View popup = popup();
        // The popup works out the fee before submitting: 20 requested, 0.50 fee, 20 − 0.50 = 19.50
        // paid out.
        assertEquals("提现金额 20元\n实际到帐 19.50元\n手续费 0.50元\n确认提现\n", texts(popup));
        popup.findViewById(R.id.tixian_popu_ok).performClick();
        waitFor("the answer", () -> "提现申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The balance drops by the full 20, giving 128.50 − 20 = 108.50, not by the 19.50 paid
        // out.
        waitFor("the wallet", () -> text(wallet, R.id.keyongye_text_yue).equals("108.50元"));
        assertEquals("108.50", user().get("balance").getAsString());
        // The newest record comes first. A withdrawal has out_type 0, while the points exchange
        // below writes out_type 2.
        JsonObject record = records(ApiConfig.outHistoryUrl).get(0).getAsJsonObject();
        assertEquals("20.00", record.get("out_price").getAsString());
        assertEquals(1, record.get("out_status").getAsInt());
        assertEquals(0, record.get("out_type").getAsInt());
    }

    @Test
    public void refusedWithdrawalsLeaveTheBalance() {
        SQTiXianActivity withdraw = withdrawScreen(wallet(me()));
        // The code button refuses to send anything until an amount has been entered.
        click(withdraw, R.id.sqtx_bttext_hqyzm);
        assertEquals("请先输入提现金额", ShadowToast.getTextOfLatestToast());
        click(withdraw, R.id.sqtx_bt_tjsq);
        assertEquals("请先输入验证码和提现金额", ShadowToast.getTextOfLatestToast());
        // A code is filled in from here on, so each refusal below is about the amount alone.
        type(withdraw, R.id.sqtx_ed_yzm, "123456");
        // These are the app's own checks. "0" and a lone "." are too small, 200 is more than the
        // 128.50 balance, and 0.3 is below the 0.50 fee.
        assertRefused(withdraw, "0", "提现金额过小");
        assertRefused(withdraw, ".", "提现金额过小");
        assertRefused(withdraw, "200", "错误，提现金额大于可用余额");
        assertRefused(withdraw, "0.3", "提现金额不能小于手续费金额");
        // a wrong code: the server refuses it
        type(withdraw, R.id.sqtx_ed_txje, "20");
        type(withdraw, R.id.sqtx_ed_yzm, "000000");
        click(withdraw, R.id.sqtx_bt_tjsq);
        // These two fields pass the app's checks, so the popup appears; it is the server that
        // rejects the code.
        popup().findViewById(R.id.tixian_popu_ok).performClick();
        waitFor("the answer", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejection the balance is unchanged and there are still the 3 expense records
        // the records test lists.
        assertEquals("128.50", user().get("balance").getAsString());
        assertEquals(3, records(ApiConfig.outHistoryUrl).size());
    }

    @Test
    public void pointsAreExchangedForJifenbao() {
        KeYongYEActivity wallet = wallet(me());
        waitFor("the points name", () -> text(wallet, R.id.keyongyue_text_zdyname).equals("我的集分宝"));
        click(wallet, R.id.keyongyue_bt_shenqingduihuan);
        SQTJfbActivity exchange = nextOf(wallet, SQTJfbActivity.class);
        // 2600 points are offered as 26元, so 100 points make one yuan.
        waitFor("the points", () -> text(exchange, R.id.txjfb_text_kyjfb).equals("您可兑换26元的集分宝"));
        type(exchange, R.id.txjfb_ed_txjf, "10");
        // The screen converts as the amount is typed: 10元 × 100 = 1000 jifenbao.
        assertEquals("=1000", text(exchange, R.id.txjfb_text_bhjfb));
        type(exchange, R.id.txjfb_ed_yzm, smsCode(exchange, R.id.txjfb_bttext_hqyzm));
        click(exchange, R.id.txjfb_bt_jfbdh);
        View popup = popup();
        assertTrue(texts(popup).startsWith("提现1000集分宝\n"));
        popup.findViewById(R.id.tixian_popu_ok).performClick();
        waitFor("the answer", () -> "兑换申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Points fall from 2600 to 2600 − 1000 = 1600.
        waitFor("the wallet", () -> text(wallet, R.id.keyongye_text_jfshuliang).equals("1600"));
        JsonObject record = records(ApiConfig.outHistoryUrl).get(0).getAsJsonObject();
        assertEquals(2, record.get("out_type").getAsInt());
        assertEquals("10.00", record.get("out_price").getAsString());
    }

    @Test
    public void aNewUserBindsAlipayFromTheSecurityCentre() {
        MainActivity main = newUsersMe();
        click(main, R.id.wd_bt_anquancenter);
        AnQuanActivity security = nextOf(main, AnQuanActivity.class);
        // A freshly registered user starts with no Alipay account bound.
        waitFor("the binding state", () -> text(security, R.id.anquan_text_zfbbd).equals("未绑定"));
        click(security, R.id.anquan_btrl_bangdingzfb);
        BoundActivity bind = nextOf(security, BoundActivity.class);
        type(bind, R.id.zfb_ed_num, "lisi@example.com");
        type(bind, R.id.zfb_ed_username, "李四");
        click(bind, R.id.zfb_bt_ok);
        // BindActivity finishes only after the server has accepted the binding.
        waitFor("the answer", () -> bind.isFinishing());
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        waitFor("the security centre", () -> text(security, R.id.anquan_text_zfbbd).equals("已绑定"));
        assertEquals("lisi@example.com", user().get("alipaynum").getAsString());
    }

    @Test
    public void aSessionTheServerDoesNotKnowOpensNoAlipayOrWithdrawalScreen() {
        // Stores a user id the server does not recognise, with no token.
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.userIdKey, "99999");
        AnQuanActivity security = launch(AnQuanActivity.class);
        // The security centre's user request fails, and it answers with this login toast.
        waitFor("the answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        click(security, R.id.anquan_btrl_bangdingzfb);
        KeYongYEActivity wallet = launch(KeYongYEActivity.class);
        // Lets the wallet's own requests fail before its buttons are tapped.
        waitForReplies();
        click(wallet, R.id.keyongyue_bt_shenqingtixian);
        click(wallet, R.id.keyongyue_bt_shenqingduihuan);
        // None of the three taps starts a screen, because the requests behind them have failed.
        assertNull(shadowOf(security).getNextStartedActivity());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void bindingAlipayChecksTheFormAndIsWhereAnUnboundWithdrawalGoes() {
        MainActivity main = newUsersMe();
        KeYongYEActivity wallet = wallet(main);
        waitFor("the rules", () -> text(wallet, R.id.keyongyue_text_zdyname).equals("我的集分宝"));
        // The withdrawal button acts only once the rules reply is in and the looper has settled.
        settle();
        // A user with no Alipay account is sent to BoundActivity instead of the withdrawal screen.
        click(wallet, R.id.keyongyue_bt_shenqingtixian);
        BoundActivity bind = nextOf(wallet, BoundActivity.class);
        // Checks come in order: an empty account, then an empty name. A name in Latin letters gets
        // the same tip as an empty one, and an account that is neither an e-mail address nor a
        // phone number gets its own tip.
        click(bind, R.id.zfb_bt_ok);
        assertEquals("请填写真实支付宝账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.zfb_ed_num, "lisi@example.com");
        click(bind, R.id.zfb_bt_ok);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.zfb_ed_username, "Li Si");
        click(bind, R.id.zfb_bt_ok);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.zfb_ed_username, "李四");
        type(bind, R.id.zfb_ed_num, "lisi");
        click(bind, R.id.zfb_bt_ok);
        assertEquals("请输入正确邮箱或手机号", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(bind.isFinishing());
        // The form never reached the server, so the stored account is still empty.
        assertEquals("", user().get("alipaynum").getAsString());
    }

    @Test
    public void boundAlipayIsShownAndChanged() {
        MainActivity main = me();
        click(main, R.id.wd_bt_anquancenter);
        AnQuanActivity security = nextOf(main, AnQuanActivity.class);
        // The seed user already has an account bound, so the same row leads to MyZfbActivity
        // rather than BoundActivity.
        waitFor("the binding state", () -> text(security, R.id.anquan_text_zfbbd).equals("已绑定"));
        click(security, R.id.anquan_btrl_bangdingzfb);
        MyZfbActivity mine = nextOf(security, MyZfbActivity.class);
        assertEquals("13800138000", text(mine, R.id.myzfb_text_zfbzhanghao));
        assertEquals("张三", text(mine, R.id.myzfb_text_zhenname));
        click(mine, R.id.myzfb_bt_genghuan);
        ChangeZfbActivity change = nextOf(mine, ChangeZfbActivity.class);
        assertEquals("当前支付宝帐号：13800138000", text(change, R.id.ghzfb_text_dqzfb));
        type(change, R.id.ghzfb_ed_newzfb, "13900139000");
        type(change, R.id.ghzfb_ed_newname, "张三丰");
        click(change, R.id.ghzfb_bt_gh);
        waitFor("the answer", () -> change.isFinishing());
        // A successful change also finishes MyZfbActivity, so the user returns to the security
        // centre.
        assertTrue(mine.isFinishing());
        JsonObject user = user();
        assertEquals("13900139000", user.get("alipaynum").getAsString());
        assertEquals("张三丰", user.get("real_name").getAsString());
    }

    @Test
    public void partnerCommissionMovesToTheBalance() {
        MainActivity main = me();
        click(main, R.id.kuaisu_zhuanqu_yongjin);
        // the partner screen opens once the server has said the user is a partner
        AlliancePartnerActivity partner = nextOf(main, AlliancePartnerActivity.class);
        // The seed user's commission is 36.80.
        waitFor("the commission", () -> text(partner, R.id.alliance_yongjin).equals("36.80"));
        click(partner, R.id.alliancepartner_tixiandaoyue);
        TiXianDaoYueActivity move = nextOf(partner, TiXianDaoYueActivity.class);
        assertEquals("我的佣金￥36.80", text(move, R.id.tixian_wodeyongjin));
        type(move, R.id.tixian_money, "30");
        click(move, R.id.tixian_iv);
        waitFor("the answer", () -> move.isFinishing());
        assertEquals("提现到余额成功", ShadowToast.getTextOfLatestToast());
        // 30 moves from commission to balance: 36.80 − 30 = 6.80 left, and 128.50 + 30 = 158.50.
        // The newest income record has income_type 3.
        waitFor("the dashboard", () -> text(partner, R.id.alliance_yongjin).equals("6.80"));
        assertEquals("158.50", user().get("balance").getAsString());
        assertEquals(3, records(ApiConfig.incomeHistoryUrl).get(0).getAsJsonObject().get("income_type").getAsInt());
    }

    @Test
    public void commissionMoveNeedsAWholeAmountWithinTheCommission() {
        loginAsDemo();
        // Opens the partner screen directly, without going through Me.
        AlliancePartnerActivity partner = launch(AlliancePartnerActivity.class);
        waitFor("the commission", () -> text(partner, R.id.alliance_yongjin).equals("36.80"));
        click(partner, R.id.alliancepartner_tixiandaoyue);
        TiXianDaoYueActivity move = nextOf(partner, TiXianDaoYueActivity.class);
        // Refusals come in order: an empty amount, then 0 as below the 1元 minimum, then 37 as more
        // than the 36.80 commission.
        click(move, R.id.tixian_iv);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(move, R.id.tixian_money, "0");
        click(move, R.id.tixian_iv);
        assertEquals("提现金额至少1元", ShadowToast.getTextOfLatestToast());
        type(move, R.id.tixian_money, "37");
        click(move, R.id.tixian_iv);
        assertEquals("您的余额不足~", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the refused moves changed the balance on the server.
        assertEquals("128.50", user().get("balance").getAsString());
    }

    @Test
    public void dailySignInAddsPointsOnceADay() {
        MainActivity main = me();
        click(main, R.id.wd_bt_qiandao);
        ZHJTActivity page = nextOf(main, ZHJTActivity.class);
        // webView finds the page's WebView in the window, and the URL it last loaded carries the
        // user id and the site address.
        String url = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        assertEquals(ApiConfig.signInPageUrl + "?userId=" + USER_ID + "&domain_Name=" + ApiConfig.siteUrl, url);
        // what the WebView shows: the page signs the user in
        assertTrue(fetch(url).contains("签到成功，获得10积分"));
        click(page, R.id.tzurl_btimg_back);
        assertTrue(page.isFinishing());
        // Going back makes Me reload, so it shows 2600 + 10 = 2610 points.
        waitFor("Me", () -> text(main, R.id.my_user_jifen).equals("2610"));
        // opened again the same day, it adds nothing
        assertTrue(fetch(url).contains("今天已经签到过了"));
        // A second request on the same day leaves the points at 2610.
        assertEquals(2610, user().get("integral").getAsInt());
    }

    /** Launcher screen, logged in as the seed user, on the Me tab with its figures loaded. */
    private static MainActivity me() {
        loginAsDemo();
        return openMe("128.50元");
    }

    /** The same for a user who has just registered (no balance, no Alipay account yet). */
    private static MainActivity newUsersMe() {
        newUser();
        return openMe("0.00元");
    }

    private static MainActivity openMe(String balance) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_me);
        // The balance text tells which user's figures have loaded: "128.50元" for the seed user and
        // "0.00元" for a new one.
        waitFor("Me", () -> text(main, R.id.wd_text_availableprice).equals(balance));
        // the invitation setting's reply may start a second profile load; let it come back first
        waitForReplies();
        return main;
    }

    /** Registers a new user with the seed user's invitation code and stores the login as the app does. */
    private static void newUser() {
        // Registration takes two calls. The first sends a code to the phone, which is then read
        // back with lastCode. The second registers with that code and a password.
        String phone = "13700137000";
        Map<String, String> body = new HashMap<>();
        body.put("user_phone", phone);
        body.put("invitation_code", "CY1818");
        post(ApiConfig.checkCellphoneAddUrl, body);
        // The same map is reused, so the register call also carries the phone and the invitation
        // code.
        body.put("user_code", StubServer.lastCode(phone));
        body.put("user_password", "123456");
        JsonObject reply = post(ApiConfig.registerUrl, body);
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.tokenKey, reply.get("result_token").getAsString());
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.userIdKey, reply.get("result_user_id").getAsString());
        SpUtils.put(RuntimeEnvironment.getApplication(), ApiConfig.phoneNumKey, phone);
    }

    private static KeYongYEActivity wallet(MainActivity main) {
        click(main, R.id.wd_btrl_keyongye);
        KeYongYEActivity wallet = nextOf(main, KeYongYEActivity.class);
        // The balance text ends in 元 only once the user reply has filled it.
        waitFor("the balance", () -> text(wallet, R.id.keyongye_text_yue).endsWith("元"));
        // its buttons act only once the user, rules and rate replies have all come back
        waitForReplies();
        return wallet;
    }

    private static SQTiXianActivity withdrawScreen(KeYongYEActivity wallet) {
        // The withdrawal button acts only after the rules reply, so the test waits for its text
        // and settles first. The new screen then waits for its own balance line.
        waitFor("the rules", () -> text(wallet, R.id.keyongyue_text_zdyname).equals("我的集分宝"));
        settle();
        click(wallet, R.id.keyongyue_bt_shenqingtixian);
        SQTiXianActivity withdraw = nextOf(wallet, SQTiXianActivity.class);
        waitFor("the balance", () -> text(withdraw, R.id.sqtx_text_kyye).equals("可用余额：128.50元"));
        return withdraw;
    }

    /** Asks for the SMS code with the screen's button and returns what the server sent. */
    private static String smsCode(Activity screen, int button) {
        click(screen, button);
        // The code is read for DEMO_PHONE, so this helper fits only the demo login.
        waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return StubServer.lastCode(DEMO_PHONE);
    }

    private static void assertRefused(SQTiXianActivity withdraw, String amount, String tip) {
        // Each call overwrites the amount field; the code field keeps whatever was typed before.
        type(withdraw, R.id.sqtx_ed_txje, amount);
        click(withdraw, R.id.sqtx_bt_tjsq);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }

    /** The content of the confirmation popup shown last. */
    private static View popup() {
        // Returns the latest popup shown anywhere in the application, and fails if it has already
        // been dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static JsonObject user() {
        // Uses the stored login's user id, so it follows whichever user the test logged in, unlike
        // records().
        return post(ApiConfig.messageUrl, Collections.singletonMap("user_id", SpUtils.getString(RuntimeEnvironment.getApplication(), ApiConfig.userIdKey, "")))
                .getAsJsonObject("result_user");
    }

    /** Page 1 of the server's income or expense records of the logged-in user. */
    private static JsonArray records(String url) {
        // Always asks for USER_ID, so it reflects only the seed user's history.
        return post(url, Collections.singletonMap("user_id", USER_ID)).getAsJsonArray("result_data");
    }


}
