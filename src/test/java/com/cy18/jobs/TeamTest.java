/*
 * Checks the invite, partner-dashboard, self-run shop and order screens against the server. Tests
 * drive the UI from Me and then compare what the screens show with what the server returns when
 * asked directly through post, user and fansOrders, with bodies built by body. Partner screens are
 * reached through dashboard, which waits for the entry check and the header, and packages through
 * buyFirstPackage. Waits end on a value from the server or on a toast, not on a fixed delay.
 * WeChat shares are collected in sentToWeChat after weChatInstalled, and shared reads the latest
 * one as link plus title.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AddressActivity;
import com.cy18.activity.AlliancePartnerActivity;
import com.cy18.activity.DIngDanFindActivity;
import com.cy18.activity.DingDanActivity;
import com.cy18.activity.GoBuyActivity;
import com.cy18.activity.HeroActivity;
import com.cy18.activity.InviteRewardActivity;
import com.cy18.activity.MyFamilyActivity;
import com.cy18.activity.OrderListActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.activity.ZiYingShopActivity;
import com.cy18.utils.ApiConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Invitation, the partner dashboard and its screens, the self-run mall, orders. */
public class TeamTest extends AppTestBase {

    /** The invite share title the server gives (shareRegisterUrl). */
    private static final String SHARE_TITLE = "超省钱邀请你一起领券省钱";

    /** What the app handed to WeChat (see {@link #weChat()}). */
    private final List<BaseReq> sentToWeChat = new ArrayList<>();

    @Test
    public void inviteCodeIsGeneratedOnMeAndCopied() {
        // This user is used because the generate button appears for them; the demo user already
        // has a code.
        String id = loginAs("13800138002");
        MainActivity main = openMe();
        View generate = main.findViewById(R.id.shengcheng_btn);
        waitFor("the generate button", generate::isShown);
        click(main, R.id.shengcheng_btn);
        waitFor("the new code", () -> text(main, R.id.yaoqingma_text).startsWith("邀请码:"));
        // The code is what follows the "邀请码:" prefix, and it must equal the invitation_code stored
        // for the user.
        String code = text(main, R.id.yaoqingma_text).substring("邀请码:".length());
        assertEquals(code, user(id).get("invitation_code").getAsString());
        assertFalse(generate.isShown());
        // the pull-to-refresh the generation starts reloads the profile; the copy then has the code
        waitFor("the code copied", () -> {
            // Copy is tapped again on each poll until the clipboard holds the new code, because
            // the profile reload that brings the code lands later.
            click(main, R.id.fuzhi_btn);
            return code.equals(clipboard());
        });
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteScreenShowsTheCodeInCellsAndSharesTheInviteLink() {
        loginAsDemo();
        MainActivity main = openMe();
        click(main, R.id.wd_bt_yaoqingjl);
        InviteRewardActivity invite = next(main, InviteRewardActivity.class);
        // The wait ends on the sixth cell, "8", the last character of CY1818, so all six cells are
        // filled when it ends.
        waitFor("the code cells", () -> text(invite, R.id.inviteReward_codeTv06).equals("8"));
        assertEquals("CY1818", text(invite, R.id.inviteReward_codeTextview01) + text(invite, R.id.inviteReward_codeTv02)
                + text(invite, R.id.inviteReward_codeTv03) + text(invite, R.id.inviteReward_codeTv04)
                + text(invite, R.id.inviteReward_codeTv05) + text(invite, R.id.inviteReward_codeTv06));
        // A six-character code leaves the seventh cell hidden.
        assertFalse(invite.findViewById(R.id.inviteReward_codeTv07).isShown());
        click(invite, R.id.inviteReward_copyBtn);
        assertEquals("CY1818", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        weChatInstalled(sentToWeChat);
        click(invite, R.id.inviteReward_shareLinkImg);
        shareDialog(invite).findViewById(R.id.weixin).performClick();
        // shared() gives link, line break, title; here the title is the app's own name, whereas
        // the other screens share with SHARE_TITLE.
        assertEquals(ApiConfig.siteUrl + "/h5/qqt/index.html?yqm=CY1818\n" + invite.getString(R.string.app_name), shared());
    }

    @Test
    public void partnerEntryOpensTheDashboardOfAPartner() {
        loginAsDemo();
        AlliancePartnerActivity dash = dashboard(openMe());
        assertEquals("省钱小达人", text(dash, R.id.alliance_user_name));
    }

    @Test
    public void dashboardShowsThePartnersFiguresByPeriod() {
        String id = loginAsDemo();
        AlliancePartnerActivity dash = dashboard(openMe());
        // The level and trainer lines come from the dashboard header that dashboard already waited
        // for.
        assertEquals("初级合伙人", text(dash, R.id.alliance_user_state));
        assertEquals("培训导师:无", text(dash, R.id.alliance_user_recommend));
        // The same monthly figures are asked of the server directly, and the screen must show them
        // unchanged.
        JsonObject month = post(ApiConfig.forecastIncomeUrl, body("user_id", id)).getAsJsonObject("result_data");
        waitFor("the monthly totals", () -> text(dash, R.id.viewpager1_heng1_text).equals(month.get("currTotal").getAsString()));
        // The expected block is label then value, in the order current month paid, last month
        // paid, current month settled, last month settled.
        String totals = "本月付款收入\n" + month.get("currTotal").getAsString() + "\n上月付款收入\n" + month.get("lastTotal").getAsString()
                + "\n本月结算收入\n" + month.get("todayTotal").getAsString() + "\n上月结算收入\n" + month.get("historyTotal").getAsString();
        assertTrue(shown(dash), shown(dash).contains("佣金收入(元)\n") && shown(dash).contains(totals));

        settle(); // the figures of today the screen asked for first
        // Switches the figures to the last 30 days; the body asks for day_num 30 with
        // settlement_type 0.
        click(dash, R.id.alliancepartner_jinday);
        JsonObject days = post(ApiConfig.findByDayNumUrl, body("user_id", id, "settlement_type", "0", "day_num", "30"))
                .getAsJsonObject("result_data");
        waitFor("the figures of 30 days", () -> text(dash, R.id.alliancepartner_heng3_text).equals(days.get("forecastIncom").getAsString()));
        assertTrue(shown(dash).contains("付款金额(元)\n" + days.get("pay_money").getAsString() + "\n推广订单\n"
                + days.get("count").getAsString() + "\n预估收入(元)\n" + days.get("forecastIncom").getAsString()));

        // Tapping a figure opens a plain dialog whose message explains that figure.
        dash.findViewById(R.id.viewpager1_heng1).performClick();
        assertTrue(texts(shownDialogWith(android.R.id.message).getWindow().getDecorView()).contains("本月付款收入"));
    }

    @Test
    public void promotionOpensTheInvitePageWhoseButtonsShareIt() {
        loginAsDemo();
        AlliancePartnerActivity dash = dashboard(openMe());
        click(dash, R.id.alliancepartner_tuiguang);
        ZHJTActivity page = next(dash, ZHJTActivity.class);
        assertEquals("开始推广", text(page, R.id.tzurl_text_title));
        WebView web = webView(page.getWindow().getDecorView());
        // The page is loaded from siteUrl with the demo user's id, 10001.
        assertEquals(ApiConfig.siteUrl + "/soukeAppTttService/h5Distribution/tuiguang.html?userId=10001",
                shadowOf(web).getLastLoadedUrl());
        settle();
        // the page's 邀请微信好友 button: javascript:app('family') → android.callAndroid("family")
        weChatInstalled(sentToWeChat);
        ((ZHJTActivity.JsBridge) shadowOf(web).getJavascriptInterface("android")).callAndroid("family");
        // Runs the work the bridge posted, which shows the share sheet.
        shadowOf(Looper.getMainLooper()).idle();
        shareDialog(page).findViewById(R.id.weixin).performClick();
        assertEquals(ApiConfig.siteUrl + "/h5/qqt/index.html?yqm=CY1818\n" + SHARE_TITLE, shared());
    }

    @Test
    public void familyListsTheMembersWithTheirFigures() {
        String id = loginAsDemo();
        AlliancePartnerActivity dash = dashboard(openMe());
        click(dash, R.id.alliancepartner_my_family);
        MyFamilyActivity family = next(dash, MyFamilyActivity.class);
        RecyclerView list = family.findViewById(R.id.my_family_rv);
        // The adapter is set once the members reply has come.
        waitFor("the members", () -> list.getAdapter() != null);
        JsonArray members = post(ApiConfig.findFamilyUrl, body("user_id", id)).getAsJsonObject("result_data").getAsJsonArray("members");
        // One row per member the server lists.
        assertEquals(members.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < members.size(); i++) {
            JsonObject m = members.get(i).getAsJsonObject();
            String row = texts(row(list, i));
            assertTrue(row, row.contains(m.get("nickname").getAsString()));
            assertTrue(row, row.contains("+" + m.get("commision_total").getAsString()));
            // Only the first ten characters of register_time are shown after the joined-time
            // label.
            assertTrue(row, row.contains("加入时间：" + m.get("register_time").getAsString().substring(0, 10)));
            assertTrue(row, row.contains(m.get("family_count").getAsInt() + "个成员"));
            assertTrue(row, row.contains(m.get("level_name").getAsString()));
        }
        click(family, R.id.my_family_shuoming);
        assertTrue(shownDialogWith(android.R.id.message).isShowing());
    }

    @Test
    public void fansOrdersShowTheIncomeByStatusAndLostOnesAreRecovered() {
        String id = loginAsDemo();
        AlliancePartnerActivity dash = dashboard(openMe());
        click(dash, R.id.alliancepartner_order);
        OrderListActivity orders = next(dash, OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.fans_order_recyclerview);
        // Status -1 is how the test asks for all of the user's fans orders.
        int all = fansOrders(id, -1).size();
        waitFor("all orders", () -> list.getAdapter().getItemCount() == all);
        // Status 1 is the list the settled tab must match.
        JsonArray settled = fansOrders(id, 1);
        click(orders, R.id.share_order_radio_yijiesuan);
        // The settled tab must show as many rows as the server's status-1 list.
        waitFor("the settled orders", () -> list.getAdapter().getItemCount() == settled.size());
        for (int i = 0; i < settled.size(); i++) {
            String row = texts(row(list, i));
            JsonObject o = settled.get(i).getAsJsonObject();
            assertTrue(row, row.contains("订单编号:" + o.get("order_id").getAsString()));
            // Each settled row shows its estimated income on the line after its label.
            assertTrue(row, row.contains("结算预估收入(元)\n" + o.get("income").getAsString()));
        }

        click(orders, R.id.order_list_handfind);
        // The hand recovery reports its end with a toast; the test waits for it and then counts.
        waitFor("the recovery", () -> "找回完成~~".equals(ShadowToast.getTextOfLatestToast()));
        // The recovery adds exactly one order to the user's full list.
        assertEquals(all + 1, fansOrders(id, -1).size());
    }

    @Test
    public void leaderboardRanksPartnersByMembersOrCommissionAndSharesTheInvite() {
        loginAsDemo();
        AlliancePartnerActivity dash = dashboard(openMe());
        click(dash, R.id.alliancepartner_hero_list);
        HeroActivity hero = next(dash, HeroActivity.class);
        RecyclerView list = hero.findViewById(R.id.hero_rv);
        waitFor("the ranking", () -> list.getAdapter() != null);
        assertEquals("家族成员(个)", text(hero, R.id.hero_zhuangtai));
        // Ranked by members: 10005 with 3 comes before 10001 with 2.
        assertEquals("10005\n3家族成员\n", texts(row(list, 0)));
        assertEquals("10001\n2家族成员\n", texts(row(list, 1)));

        JsonArray byCommission = post(ApiConfig.heroesListUrl, body("sort_type", "total_quota")).getAsJsonArray("result_data");
        // Kept so that switching to commission can be detected by a new adapter.
        RecyclerView.Adapter<?> first = list.getAdapter();
        click(hero, R.id.radio_yongjin);
        waitFor("the ranking by commission", () -> list.getAdapter() != first);
        assertEquals("获得佣金", text(hero, R.id.hero_zhuangtai));
        for (int i = 0; i < byCommission.size(); i++) {
            JsonObject p = byCommission.get(i).getAsJsonObject();
            // Each row is member id then commission, in the server's total_quota order.
            assertEquals(p.get("member_id").getAsString() + "\n" + p.get("cash_commission").getAsString() + "\n", texts(row(list, i)));
        }

        waitForReplies(); // the share texts (shareRegisterUrl) the share needs
        weChatInstalled(sentToWeChat);
        click(hero, R.id.zhengshang_hero);
        shareDialog(hero).findViewById(R.id.weixin).performClick();
        assertEquals(ApiConfig.siteUrl + "/h5/qqt/index.html?yqm=CY1818\n" + SHARE_TITLE, shared());
    }

    @Test
    public void packageBoughtWithTheBalanceMakesAPartnerOfItsLevel() {
        String id = loginAsDemo();
        MainActivity main = openMe();
        AlliancePartnerActivity dash = dashboard(main);
        click(dash, R.id.alliance_shengji);
        ZiYingShopActivity shop = next(dash, ZiYingShopActivity.class);
        GoBuyActivity buy = buyFirstPackage(shop);
        // The first package costs ￥99.00.
        assertEquals("￥99.00", text(buy, R.id.jiesuan_user_money));
        click(buy, R.id.jiesuan_yue_radio);
        click(buy, R.id.jiesuan_pay_ok);
        // A balance payment ends with the order screen finishing.
        waitFor("the payment", buy::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The shop screen finishes too, so the user does not land back in it.
        assertTrue(shop.isFinishing());
        JsonObject me = user(id);
        // The demo's balance was 128.50 (the ShareTest Me check shows it), and 128.50 − 99.00 =
        // 29.50.
        assertEquals("29.50", me.get("balance").getAsString());
        // The points rise by 990: 2600 + 990 = 3590, the figure Me shows below.
        assertEquals(2600 + 990, me.get("integral").getAsInt());
        // "ziyingbuyok" reloads Me
        waitFor("Me reloaded", () -> text(main, R.id.wd_text_availableprice).equals("29.50元"));
        assertEquals("3590", text(main, R.id.my_user_jifen));
    }

    @Test
    public void packagePurchaseNeedsAnAddressAPaymentChoiceAndMoney() {
        String id = loginAs("13800138001");
        MainActivity main = openMe();
        // not a partner: the entry leads to the shop
        click(main, R.id.kuaisu_zhuanqu_yongjin);
        // The entry check is asynchronous; the test waits until it has started a screen.
        waitFor("the partner entry check", () -> shadowOf(main).peekNextStartedActivity() != null);
        GoBuyActivity buy = buyFirstPackage(next(main, ZiYingShopActivity.class));
        // Nothing entered yet: the first refusal is the missing address.
        click(buy, R.id.jiesuan_pay_ok);
        assertEquals("请您去设置收货地址", ShadowToast.getTextOfLatestToast());

        click(buy, R.id.jiesuan_address_bianji);
        AddressActivity address = next(buy, AddressActivity.class);
        type(address, R.id.manager_name_ed, "李四");
        type(address, R.id.manager_phone_ed, "13800138001");
        type(address, R.id.manager_address_ed, "上海市浦东新区世纪大道1号");
        click(address, R.id.manager_save_btn);
        // Saving the address brings it back to the order screen, shown in jiesuan_user_address.
        waitFor("the address on the order", () -> text(buy, R.id.jiesuan_user_address).equals("上海市浦东新区世纪大道1号"));

        click(buy, R.id.jiesuan_pay_ok);
        // With an address but no payment method chosen, paying is refused.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(buy, R.id.jiesuan_yue_radio);
        click(buy, R.id.jiesuan_pay_ok);
        // This user's balance, 12.00, is below the package price, so the balance payment is
        // refused.
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the pay button is enabled again, so another method can be tried.
        assertTrue(buy.findViewById(R.id.jiesuan_pay_ok).isEnabled());
        // Alipay (its stand-in always answers unpaid): the order stays unpaid, the screen open
        click(buy, R.id.jiesuan_zhifubao_radio);
        click(buy, R.id.jiesuan_pay_ok);
        waitFor("the payment answer", () -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        // The Alipay attempt leaves one order of type 7 unpaid on the server.
        JsonArray unpaid = post(ApiConfig.querySelfOrderUrl, body("user_id", id, "order_type", 7)).getAsJsonArray("result_data");
        assertEquals(1, unpaid.size());
        // Neither failed payment took money from the balance or changed the user's level.
        assertEquals("12.00", user(id).get("balance").getAsString());
        assertEquals(0, user(id).get("dis_level_id").getAsInt());
    }

    @Test
    public void selfMallOrdersShowTheirStatusAndTrackingNumber() {
        loginAsDemo();
        MainActivity main = openMe();
        click(main, R.id.wd_bt_success);
        DingDanActivity orders = next(main, DingDanActivity.class);
        RecyclerView list = orders.findViewById(R.id.dingdan_recycleview);
        waitFor("the finished orders", () -> list.getAdapter().getItemCount() > 0);
        String row = texts(row(list, 0));
        assertTrue(row, row.contains("初级合伙人礼包（精选零食大礼包）"));
        // The finished order row shows its tracking number with its label.
        assertTrue(row, row.contains("物流编号:SF1234567890"));
        assertTrue(row, row.contains("交易完成"));
        click(orders, R.id.dingdan_img_help);
        // The help button opens a screen with the help page address in its zhjturl extra.
        assertEquals(ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html",
                shadowOf(orders).getNextStartedActivity().getStringExtra("zhjturl"));
    }

    @Test
    public void theTaobaoOrdersButtonReloadsTheStatusTheScreenOpenedWith() {
        loginAsDemo();
        MainActivity main = openMe();
        click(main, R.id.wd_bt_yifk);
        DingDanActivity orders = next(main, DingDanActivity.class);
        // The screen's first load ends before the Taobao button reloads it, so the check below
        // reads the reloaded list.
        waitForReplies();
        click(orders, R.id.dingdan_rbt_taobao);
        waitForReplies();
        // the demo's only order is finished, so it is not among the paid ones
        assertFalse(texts(orders.findViewById(R.id.dingdan_recycleview)).contains("SF1234567890"));
    }

    @Test
    public void lostOrderIsRecoveredByItsNumber() {
        String id = loginAsDemo();
        MainActivity main = openMe();
        click(main, R.id.wd_bt_findback);
        DIngDanFindActivity find = next(main, DIngDanFindActivity.class);
        type(find, R.id.ddfin_ed_ddh, "1808000000000000011");
        click(find, R.id.ddfind_bt_zh);
        // Success is shown by the dialog holding dialog_btcg_quxiao.
        waitFor("the success dialog", () -> shownDialogWith(R.id.dialog_btcg_quxiao) != null);
        // The recovered number is now among the user's fans orders.
        assertTrue(fansOrders(id, -1).toString().contains("1808000000000000011"));
    }

    @Test
    public void orderRecoveryRefusesAnEmptyUnknownOrTakenNumber() {
        loginAsDemo();
        MainActivity main = openMe();
        click(main, R.id.wd_bt_quanbu);
        DingDanActivity orders = next(main, DingDanActivity.class);
        click(orders, R.id.dingdan_text_nofind);
        DIngDanFindActivity find = next(orders, DIngDanFindActivity.class);
        click(find, R.id.ddfind_bt_zh);
        // An empty number is refused with a toast and sent nowhere, so no failure dialog appears.
        assertEquals("请先输入订单号", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialogWith(R.id.dialog_sbbt_quxiao));
        // an unknown number, then an order that belongs to another user
        for (String number : new String[] {"1808000000000009999", "1808000000000000003"}) {
            // The dialog shown before this attempt is kept, so the wait requires a new failure
            // dialog for each number.
            android.app.Dialog before = shownDialogWith(R.id.dialog_sbbt_quxiao);
            type(find, R.id.ddfin_ed_ddh, number);
            click(find, R.id.ddfind_bt_zh);
            waitFor("the failure dialog for " + number, () -> shownDialogWith(R.id.dialog_sbbt_quxiao) != before);
        }
        // No attempt here opened the success dialog.
        assertNull(shownDialogWith(R.id.dialog_btcg_quxiao));
    }

    /** Me → 快速赚取佣金 → the partner dashboard, its header loaded. */
    private static AlliancePartnerActivity dashboard(MainActivity main) {
        click(main, R.id.kuaisu_zhuanqu_yongjin);
        // The entry asks the server first and opens the dashboard only later; peek leaves the
        // Intent in place for next to take.
        waitFor("the partner entry check", () -> shadowOf(main).peekNextStartedActivity() != null);
        AlliancePartnerActivity dash = next(main, AlliancePartnerActivity.class);
        // A non-empty user name means the dashboard header has loaded.
        waitFor("the dashboard", () -> text(dash, R.id.alliance_user_name).length() > 0);
        return dash;
    }

    /** The shop's first package → 去购买 → the order screen with the stored address loaded. */
    private static GoBuyActivity buyFirstPackage(ZiYingShopActivity shop) {
        RecyclerView list = shop.findViewById(R.id.ziying_shop_rv);
        // More than one item, because row 0 is the header picture and row 1 is the first package.
        waitFor("the packages", () -> list.getAdapter().getItemCount() > 1);
        clickRow(list, 1, R.id.ziying_item_gobuy); // row 0 is the header picture
        GoBuyActivity buy = next(shop, GoBuyActivity.class);
        // Lets the order screen load the stored address before the test reads or pays.
        settle();
        return buy;
    }

    private static JsonObject user(String id) {
        // The user record sits under result_user in the reply.
        return post(ApiConfig.messageUrl, body("user_id", id)).getAsJsonObject("result_user");
    }

    private static JsonArray fansOrders(String id, int status) {
        // The orders sit under result_date, then items.
        return post(ApiConfig.findOrderUrl, body("user_id", id, "order_status", status, "size", 50))
                .getAsJsonObject("result_date").getAsJsonArray("items");
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when the clipboard holds no clip, so a comparison with an expected code
        // simply fails.
        return cm.getPrimaryClip() == null ? null : String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    /** The web page the app asked WeChat to share last: its link, a line break, its title. */
    private String shared() {
        // Reads the last captured request, so earlier shares in the same test are ignored; with
        // none captured, the index -1 throws.
        WXMediaMessage message = ((SendMessageToWX.Req) sentToWeChat.get(sentToWeChat.size() - 1)).message;
        return ((WXWebpageObject) message.mediaObject).webpageUrl + "\n" + message.title;
    }

    /** The content of the share sheet (微信好友 / 朋友圈) the screen shows last. */
    private static View shareDialog(FragmentActivity screen) {
        DialogFragment sheet = null;
        // The last DialogFragment in the fragment list is taken; with none, or with no dialog, the
        // next line throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                sheet = (DialogFragment) f;
            }
        }
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments as key, value pairs: body("user_id", "10001", "day_num", "30") gives
        // two entries. An odd count throws at kv[i + 1], a key that is not a String fails its
        // cast, and a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
