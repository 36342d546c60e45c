/*
 * Launches screens, fragments and a service one at a time, each with the extras its code reads,
 * then checks what it loads from the test server and what its buttons start. Most tests log in the
 * demo user first. Some also post to the server directly, with a body built by user(), either to
 * set up data beforehand or to read back what a screen changed. Fragments are committed with
 * commitNow, so their views exist as soon as the helper returns: hostOf uses a themed bare
 * AppCompatActivity, host launches a given screen class, and add uses a screen that is already
 * open. Toasts, dialogs, popups and started activities are read from Robolectric's shadows.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.AppTestBase;
import com.cy18.R;
import com.cy18.activity.AddRarningsActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.AnnualizedDetailsActivity;
import com.cy18.activity.ApplyAllianceActivity;
import com.cy18.activity.AvailableActivity;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.BiQiangAcitivity;
import com.cy18.activity.CommisonDetailsActivity;
import com.cy18.activity.BoundActivity;
import com.cy18.activity.ConsumeTotalActivity;
import com.cy18.activity.DepositAmountActivity;
import com.cy18.activity.FamilyOrderActivity;
import com.cy18.activity.HelpCenterActivity;
import com.cy18.activity.HuoDeYongJinActivity;
import com.cy18.activity.JieQuTuPianActivity;
import com.cy18.activity.KeYongYEActivity;
import com.cy18.activity.LIanXiActivity;
import com.cy18.activity.LingQuanZhiNanActivity;
import com.cy18.activity.MsgActivity;
import com.cy18.activity.MyMsgActivity;
import com.cy18.activity.NineActivity;
import com.cy18.activity.OrderListActivity;
import com.cy18.activity.PayStyleActivity;
import com.cy18.activity.RebateHelpActivity;
import com.cy18.activity.ShareZhuanActivity;
import com.cy18.activity.ShiMing1Activity;
import com.cy18.activity.ShiMing2Activity;
import com.cy18.activity.ShopWebViewActivity;
import com.cy18.activity.SuperBackAcitivity;
import com.cy18.activity.SuperQuanActivity;
import com.cy18.activity.SystemMsgActivity;
import com.cy18.activity.TaoBaoShopActivity;
import com.cy18.activity.TestActivity;
import com.cy18.activity.TiXianDaoYueActivity;
import com.cy18.activity.TixianActivity;
import com.cy18.activity.TodayEarningsActivity;
import com.cy18.activity.UpGradeAllianceActivity;
import com.cy18.activity.YongJinMingXiAcitivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.activity.ZhuanPanActivity;
import com.cy18.activity.ZongHeSearchAcitivity;
import com.cy18.bean.BanKuaiShop;
import com.cy18.fragment.AllTabFragment;
import com.cy18.fragment.AlliancePartnerFragment;
import com.cy18.fragment.CheapTabFragment;
import com.cy18.fragment.ChildrenTabFragment;
import com.cy18.fragment.FindFragment;
import com.cy18.fragment.HomeFragment;
import com.cy18.fragment.MenTabFragment;
import com.cy18.fragment.NewHomeFragment;
import com.cy18.fragment.QuanWangSearchFragmentCopy;
import com.cy18.fragment.SCdingFragment;
import com.cy18.fragment.ShareOrderFragment;
import com.cy18.fragment.SuperQuanFragment;
import com.cy18.fragment.TBdingFragment;
import com.cy18.fragment.WalletFragment;
import com.cy18.fragment.newversionfragment.MeFragment;
import com.cy18.fragment.newversionfragment.SuperBackFragment;
import com.cy18.service.MyService;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Screens, fragments and a service that no class of the app starts or adds: each is launched
 * directly with the extras its code reads (a fragment in a plain host activity), as the manifest
 * (or a hosting activity) would, loads from the replacement server and shows its result; its
 * buttons do what their handlers say.
 */
public class DirectScreensTest extends AppTestBase {

    @Test
    public void applyAllianceShowsLevelsAndPaysTheChosenDeposit() {
        String userId = loginAsDemo();
        // Posting to the exit URL first takes the demo user out of the alliance, so the screen
        // shows the non-member state checked below.
        post(ApiConfig.applyExitUrl, user(userId));
        // as the home page opens it for an ordinary member (dis_power 0)
        ApplyAllianceActivity apply = launch(ApplyAllianceActivity.class, intent(ApplyAllianceActivity.class).putExtra("applystate", 0));
        RadioGroup levels = apply.findViewById(R.id.applyalliance_levels);
        // The three levels are radio buttons added to the group once the level list arrives.
        waitFor("the levels", () -> levels.getChildCount() == 3);
        assertTrue(text(apply, R.id.applyalliance_state).startsWith("您还不是联盟合伙人"));
        // Tapping apply with no level checked is refused with a toast.
        click(apply, R.id.applyalliance_apply);
        assertEquals("请选择合伙人等级", ShadowToast.getTextOfLatestToast());
        ((RadioButton) levels.getChildAt(0)).setChecked(true);
        // With the first level checked, the apply button moves on to payment, carrying that
        // level's name and its full price of 99.
        click(apply, R.id.applyalliance_apply);
        PayStyleActivity pay = next(apply, PayStyleActivity.class);
        assertEquals("开通初级合伙人", text(pay, R.id.paystyle_level_name));
        assertEquals("￥99", text(pay, R.id.paystyle_money));
    }

    @Test
    public void upgradeAllianceShowsLevelsAndQuits() {
        String userId = loginAsDemo();
        UpGradeAllianceActivity upgrade = launch(UpGradeAllianceActivity.class);
        // The quit condition names the user's current level, 初级合伙人, so the wait also proves the
        // user's level has loaded.
        waitFor("the levels and quit conditions", () -> text(upgrade, R.id.tuichu_tiaojian).startsWith("您现在是初级合伙人，累计佣金达到10.00元")
                && text(upgrade, R.id.jinpai).equals("初级合伙人"));
        assertEquals("初级合伙人/高级合伙人/超级合伙人",
                text(upgrade, R.id.jinpai) + "/" + text(upgrade, R.id.yinpai) + "/" + text(upgrade, R.id.tongpai));
        click(upgrade, R.id.hehuoren_yinpai);
        Intent upgradeTo = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(PayStyleActivity.class.getName(), upgradeTo.getComponent().getClassName());
        // chajia is the price gap from the current level to the chosen one: the same 200 that the
        // pay test later finds on the order.
        assertEquals(200, upgradeTo.getIntExtra("chajia", 0));
        assertEquals("高级合伙人", upgradeTo.getStringExtra("levelname"));
        // Quitting asks for confirmation; the positive answer closes the screen and saves "tuile"
        // under "tuichu" in the shared preferences.
        click(upgrade, R.id.hehuoren_tuichu);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor("the screen to close", upgrade::isFinishing);
        assertEquals("tuile", SpUtils.getString(upgrade, "tuichu", ""));
        // The quit is checked on the server too: a dis_power of 0 marks an ordinary member again.
        JsonObject power = post(ApiConfig.disPowerUrl, user(userId));
        assertEquals(0, power.getAsJsonObject("result_data").get("dis_power").getAsInt());
    }

    @Test
    public void payStyleOrdersEachUpgradeAtItsGapAndStaysUnpaid() {
        String userId = loginAsDemo();
        UpGradeAllianceActivity upgrade = launch(UpGradeAllianceActivity.class);
        waitFor("the levels", () -> text(upgrade, R.id.tongpai).equals("超级合伙人"));
        for (int level : new int[] {R.id.hehuoren_yinpai, R.id.hehuoren_tongpai}) {
            click(upgrade, level);
            PayStyleActivity pay = next(upgrade, PayStyleActivity.class);
            // The pay button is enabled again only once Alipay's answer is handled, so waiting on
            // it keeps the two orders from overlapping.
            click(pay, R.id.paystyle_pay_ok);
            waitFor("Alipay's answer", () -> pay.findViewById(R.id.paystyle_pay_ok).isEnabled());
        }
        // The answer is a cancel, so both orders are left unpaid.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        Map<String, Object> unpaid = user(userId);
        unpaid.put("order_type", 7);
        // the demo user is 初级 (99): 高级 (299) costs 200, 超级 (999) 900
        JsonArray orders = post(ApiConfig.querySelfOrderUrl, unpaid).getAsJsonArray("result_data");
        // The query lists the newer order first: the 超级 gap from the second tap at index 0, then
        // the 高级 gap.
        assertEquals("900.00", orders.get(0).getAsJsonObject().get("sing_price").getAsString());
        assertEquals("200.00", orders.get(1).getAsJsonObject().get("sing_price").getAsString());
    }

    @Test
    public void nineShowsTheFirstPageSortsByPriceAndOpensGoods() {
        loginAsDemo();
        signInTaobao();
        NineActivity nine = launch(NineActivity.class);
        RecyclerView list = nine.findViewById(R.id.recycler_view);
        // The first page has three rows, with the cheapest item, 9.80, on top.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 3 && "￥9.80".equals(firstPrice(list)));
        // first tap sorts up, the second down
        click(nine, R.id.jiage);
        // The reply to the first tap is awaited so that the second tap toggles a finished sort.
        waitForReplies();
        click(nine, R.id.jiage);
        waitFor("the dearest first", () -> "￥9.90".equals(firstPrice(list)));
        // the last row asks for the next page: empty, it ends paging; the rows still open their goods
        row(list, 2);
        waitFor("the end of the list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 2; i++) {
            clickRow(list, i, 0);
            // The title is read from the row just clicked and then searched for in the history,
            // which each opened goods item joins.
            String title = ((TextView) row(list, i).findViewById(R.id.linear_title)).getText().toString().trim();
            waitFor("the visit", () -> demoHistory().toString().contains(title));
        }
    }

    /**
     * Reads getChildAt(0), the first laid-out row, which is the first item only while the list is
     * scrolled to the top.
     */
    private static String firstPrice(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.linear_price)).getText().toString();
    }

    @Test
    public void superQuanShowsGoodsAndSideAdverts() {
        SuperQuanActivity quan = launch(SuperQuanActivity.class);
        RecyclerView list = quan.findViewById(R.id.recycler_view);
        waitFor("the goods", () -> list.getChildCount() > 0);
        waitFor("the side adverts", () -> quan.findViewById(R.id.super_quan_two_ll).getVisibility() == View.VISIBLE);
        // The left side advert opens ZHJTActivity, titled with the advert's name.
        click(quan, R.id.super_left);
        ZHJTActivity page = next(quan, ZHJTActivity.class);
        assertEquals("9块9包邮", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void shareZhuanSharesAnItemsTaoPasswordAndTheTickedGoods() {
        loginAsDemo();
        ShareZhuanActivity share = launch(ShareZhuanActivity.class);
        RecyclerView list = share.findViewById(R.id.recycler_view);
        waitFor("the goods", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.linear_sharezhuan).performClick();
        // Idling the main looper runs the share sheet's fragment transaction, so sheet() can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        sheet(share).findViewById(R.id.shop_share_taokouling).performClick();
        // The 淘口令 dialog appears only after a reply, so both its showing and its text are polled
        // until the text holds the item page path.
        waitFor("the password dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("/mobile/item/item.html");
        });
        // two ticked goods show in the screen's counter; 清单 → 朋友圈 shares one link to both
        List<BaseReq> sent = new ArrayList<>();
        // sent is handed to weChatInstalled; the wait below reads the WeChat requests from it.
        weChatInstalled(sent);
        clickRow(list, 0, R.id.linear_icon);
        clickRow(list, 1, R.id.linear_icon);
        assertEquals("2", text(share, R.id.share_zhuan_tab_checklist));
        click(share, R.id.share_zhuan_list);
        sheet(share).findViewById(R.id.pengyouquan).performClick();
        waitFor("the link share", () -> !sent.isEmpty());
        // The shared webpage URL is fetched to check that the page lists both ticked goods.
        String page = fetch(((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl);
        assertTrue(page.contains("高腰显瘦直筒牛仔裤女") && page.contains("纯棉短袖T恤女夏季百搭"));
    }

    /** The view of the share sheet the screen added last. */
    private static View sheet(AppCompatActivity screen) {
        // Keeps the last DialogFragment in the manager's list; if there is none, sheet stays null
        // and the getDialog call throws a NullPointerException.
        DialogFragment sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                sheet = (DialogFragment) f;
            }
        }
        return sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    public void testScreenShowsTheFirstTab() {
        TestActivity test = launch(TestActivity.class);
        RecyclerView list = test.findViewById(R.id.recycler_view);
        waitFor("the first tab's goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && texts(list).contains("冰丝速干运动短裤男"));
    }

    @Test
    public void biQiangShowsTheTimeSlots() {
        BiQiangAcitivity biqiang = launch(BiQiangAcitivity.class);
        View picker = biqiang.findViewById(R.id.jrbq_stringscroll_horizontal);
        // a tap on the right-hand neighbour selects the second slot once the slots are there
        waitFor("the slots", () -> {
            long now = SystemClock.uptimeMillis();
            // Width is read on each poll because it is 0 until layout; the down and up events
            // share one time and the point (70 % of width, 10 px), so the picker sees a tap, not a
            // drag.
            float x = picker.getWidth() * 0.7f;
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
            return "2".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void zongHeSearchOpensTaobaoResults() {
        ZongHeSearchAcitivity search = launch(ZongHeSearchAcitivity.class);
        type(search, R.id.home_search, "连衣裙");
        click(search, R.id.zonghe_fanli_search);
        // The keyword joins the recent-search labels on the search screen before the results
        // screen is taken.
        assertTrue(texts(search.findViewById(R.id.zuijin_labels_shop)).contains("连衣裙"));
        TaoBaoShopActivity shop = next(search, TaoBaoShopActivity.class);
        RecyclerView list = shop.findViewById(R.id.taobao_fanli_shop_recycle);
        waitFor("the results", () -> list.getChildCount() > 0 && texts(list).contains("连衣裙"));
    }

    @Test
    public void walletShowsFiguresAndOpensItsScreens() {
        loginAsDemo();
        AppCompatActivity host = hostOf(new WalletFragment());
        waitFor("the wallet figures", () -> "20.00".equals(text(host, R.id.wallet_text_yeprice)));
        click(host, R.id.tixian_dao_yue);
        TiXianDaoYueActivity transfer = next(host, TiXianDaoYueActivity.class);
        // The transfer screen opens with the same commission figure, 20.00, that the wallet shows.
        assertEquals("我的佣金￥20.00", text(transfer, R.id.tixian_wodeyongjin));
        click(host, R.id.wallet_btrl_kyye);
        ConsumeTotalActivity detail = next(host, ConsumeTotalActivity.class);
        assertEquals("可用余额", text(detail, R.id.coto_text_title));
    }

    /** A plain host activity with the app theme, showing the fragment. */
    private static AppCompatActivity hostOf(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() because AppCompatActivity requires a Theme.AppCompat
        // theme when onCreate builds its window, and it throws IllegalStateException without one.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        // commitNow runs the transaction at once, so the fragment's views are inside the content
        // frame by the time hostOf returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void annualizedDetailsShowsTheRateLevel() {
        loginAsDemo();
        AnnualizedDetailsActivity details = launch(AnnualizedDetailsActivity.class);
        int lowest = details.getResources().getColor(R.color.color_xinyong_jiaodi);
        View title = details.findViewById(R.id.details_rl_title);
        // the seed rate 3.65 lies in the lowest band [1,4]
        waitFor("the lowest band's colour", () -> title.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) title.getBackground()).getColor() == lowest);
    }

    @Test
    public void todayEarningsChartsSevenDays() {
        String userId = loginAsDemo();
        Map<String, Object> transfer = user(userId);
        // A transfer of 5 made through the server first gives today an earning to show; the screen
        // prints it with three decimals as 5.000.
        transfer.put("transfer_money", "5");
        post(ApiConfig.transferMoneyUrl, transfer);
        TodayEarningsActivity today = launch(TodayEarningsActivity.class);
        waitFor("today's earnings", () -> "5.000".equals(text(today, R.id.jrsy_text_todayprice)));
        ColumnChartView chart = today.findViewById(R.id.jrsy_chart_column);
        // One column for each of the seven days.
        assertEquals(7, chart.getColumnChartData().getColumns().size());
    }

    @Test
    public void consumeTotalListsTheBalanceRows() {
        loginAsDemo();
        ConsumeTotalActivity detail = launch(ConsumeTotalActivity.class, intent(ConsumeTotalActivity.class)
                .putExtra("shouyi_title", "可用余额").putExtra("query_type", 3));
        // The extras pick the balance-detail mode, whose rows are labelled 可用余额明细.
        RecyclerView list = detail.findViewById(R.id.coto_recycle_detail);
        waitFor("the balance rows", () -> list.getChildCount() > 0 && texts(list).contains("可用余额明细"));
        assertEquals("可用余额", text(detail, R.id.coto_text_title));
        click(detail, R.id.coto_bttext_filtrate);
        // The filter opens a PopupWindow, found through the application shadow; its withdrawal
        // entry narrows the list to the three withdrawal records.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_popup_tixian).performClick();
        waitFor("the three withdrawal records", () -> list.getAdapter().getItemCount() == 3 && texts(list).contains("-20.00元"));
    }

    @Test
    public void tiXianDaoYueMovesTheWalletToTheBalance() {
        String userId = loginAsDemo();
        // Launched with the same wallet amount, 20.00, that the wallet screen shows.
        TiXianDaoYueActivity transfer = launch(TiXianDaoYueActivity.class, intent(TiXianDaoYueActivity.class)
                .putExtra("tixianstate", 0).putExtra("yue", "20.00"));
        type(transfer, R.id.tixian_money, "5");
        click(transfer, R.id.tixian_iv);
        waitFor("the transfer", transfer::isFinishing);
        assertEquals("转入余额成功", ShadowToast.getTextOfLatestToast());
        JsonObject me = post(ApiConfig.messageUrl, user(userId));
        // 133.50 is the seeded balance of 128.50, which AvailableActivity shows, plus the 5 moved
        // in.
        assertEquals("133.50", me.getAsJsonObject("result_user").get("balance").getAsString());
    }

    @Test
    public void huoDeYongJinShowsTheThreeAmounts() {
        loginAsDemo();
        HuoDeYongJinActivity commission = launch(HuoDeYongJinActivity.class);
        waitFor("the amounts", () -> "36.80".equals(text(commission, R.id.huode_yongjin_money)));
        assertEquals("15.84", text(commission, R.id.yijiesuan_yongjin_money));
        assertEquals("12.56", text(commission, R.id.weijiesuan_yongjin_money));
    }

    @Test
    public void yongJinMingXiListsCommissionsAndFiltersByPeriod() {
        String userId = loginAsDemo();
        YongJinMingXiAcitivity detail = launch(YongJinMingXiAcitivity.class);
        RecyclerView list = detail.findViewById(R.id.commsiondetails_rv);
        // More than two rows and a "+" sign mean that income rows have loaded.
        waitFor("the commission rows", () -> list.getChildCount() > 2 && texts(list).contains("+"));
        click(detail, R.id.commsiondetails_shaixuan);
        // The popup's today entry changes the title and asks for today's rows only.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.yongjin_mingxi_today).performClick();
        assertEquals("今日收益", text(detail, R.id.yongjin_mingxi_title));
        Map<String, Object> today = user(userId);
        today.put("find_type", 1);
        // The expected count is asked of the server with find_type 1, and the wait holds until the
        // list shows that many rows.
        int rows = post(ApiConfig.commissionDetailUrl, today).getAsJsonArray("result_data").size();
        waitFor("today's rows", () -> list.getChildCount() == rows);
    }

    /**
     * An explicit intent from the application context, to which callers add the extras a screen
     * reads before launch().
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * A request body holding only user_id; it is a new HashMap each time, so fields that callers
     * add do not carry over to the next call.
     */
    private static Map<String, Object> user(String userId) {
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", userId);
        return body;
    }

    /** A plain screen of the app for the fragments that call BaseActivity on their host. */
    public static class Host extends BaseActivity {
    }

    /** Adds the fragment to the screen, as a FragmentTransaction of its host would. */
    private static <T extends AppCompatActivity> T add(T host, Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment's views exist as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static <T extends AppCompatActivity> T host(Class<T> type, Fragment fragment) {
        // Launches the given screen, then adds the fragment to its content frame.
        return add(launch(type), fragment);
    }

    /**
     * Counts the adapter's items, not the laid-out children, so rows off screen count too; a list
     * without an adapter throws.
     */
    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Polls the screen's shown text; the text also serves as the wait's name.
     */
    private static void waitForText(Activity activity, String text) {
        waitFor(text, () -> shown(activity).contains(text));
    }

    /** Team orders of the settled tab, then of the unsettled tab. */
    @Test
    public void familyOrderActivity() {
        loginAsDemo();
        FamilyOrderActivity screen = launch(FamilyOrderActivity.class);
        View list = screen.findViewById(R.id.family_order_rv);
        waitFor("settled team orders", () -> texts(list).contains("已结算订单"));
        ((TabLayout) screen.findViewById(R.id.family_order_tabLayout)).getTabAt(1).select();
        // The wait also requires the settled label to be gone, so a list still showing the first
        // tab's rows cannot pass.
        waitFor("unsettled team orders", () -> texts(list).contains("未结算订单") && !texts(list).contains("已结算订单"));
    }

    /** The hub opens its four screens; 联系客服 calls the service number. */
    @Test
    public void msgActivity() {
        loginAsDemo();
        MsgActivity hub = launch(MsgActivity.class);
        click(hub, R.id.msg_btrl_mymsg);
        // My messages shows four rows.
        assertEquals(4, rows(next(hub, MyMsgActivity.class), R.id.mymsg_recycle));
        click(hub, R.id.msg_btrl_fanli);
        next(hub, RebateHelpActivity.class);
        click(hub, R.id.msg_btrl_sysymsg);
        waitForText(next(hub, SystemMsgActivity.class), "系统升级公告");
        click(hub, R.id.msg_btrl_kefu);
        LIanXiActivity contact = next(hub, LIanXiActivity.class);
        // CALL_PHONE is granted before the tap, so the confirmed call starts ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact, R.id.lianxi_btrl_sysmsg);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** Next opens the second step, whose buttons do nothing but back; back closes each step. */
    @Test
    public void shiMing1Activity() {
        ShiMing1Activity first = launch(ShiMing1Activity.class);
        click(first, R.id.shiming1_bt_next1);
        ShiMing2Activity second = next(first, ShiMing2Activity.class);
        // The OK button leaves the second step open.
        click(second, R.id.shiming_bt_ok);
        assertFalse(second.isFinishing());
        click(second, R.id.shiming2_btimg_back);
        assertTrue(second.isFinishing());
        click(first, R.id.shiming1_btimg_back);
        assertTrue(first.isFinishing());
    }

    /** The phone binding mode closes from its back button. */
    @Test
    public void boundActivityPhoneModeGoesBack() {
        // The stringKey extra "phone" puts the screen in its phone binding mode.
        BoundActivity phone = launch(BoundActivity.class, intent(BoundActivity.class).putExtra(ApiConfig.stringKey, "phone"));
        click(phone, R.id.phone_btimg_back);
        assertTrue(phone.isFinishing());
    }

    /** The Taobao cart opens in the screen's WebView (the step Taobao takes from there). */
    @Test
    public void shopWebViewActivity() {
        AlibcTrade.lastPage = null;
        ShopWebViewActivity cart = launch(ShopWebViewActivity.class);
        // Launching the screen is enough: it asks AlibcTrade for the cart page while starting up.
        assertTrue(AlibcTrade.lastPage instanceof AlibcMyCartsPage);
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    /** The wheel stops and names its sector. */
    @Test
    public void zhuanPanActivity() {
        ZhuanPanActivity wheel = launch(ZhuanPanActivity.class);
        click(wheel, R.id.go);
        // Ten seconds of looper time lets the spin run to its end and post its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String toast = ShadowToast.getTextOfLatestToast();
        // The index n is parsed from the toast's "Position = n," prefix; the whole toast must then
        // equal that prefix followed by names[n], e.g. "Position = 3," followed by names[3].
        int position = Integer.parseInt(toast.substring("Position = ".length(), toast.indexOf(',')));
        assertEquals("Position = " + position + "," + wheel.getResources().getStringArray(R.array.names)[position], toast);
    }

    /** The picture passed in is shown. */
    @Test
    public void jieQuTuPianActivity() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 30×20 picture is sent as PNG bytes under the "bitmap" extra; the width of 30 on the
        // shown bitmap proves it is the picture that was sent.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JieQuTuPianActivity viewer = launch(JieQuTuPianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JieQuTuPianActivity.class).putExtra("bitmap", png.toByteArray()));
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.ceshi_jietu)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
    }

    /** The placeholder lists (ten empty rows each) and the help screen. */
    @Test
    public void addRarningsActivity() {
        AddRarningsActivity earnings = launch(AddRarningsActivity.class);
        assertEquals(10, rows(earnings, R.id.addrarning_recycle_detail));
        click(earnings, R.id.addrarning_btimg_hide);
        TextView total = earnings.findViewById(R.id.addrarning_text_price);
        // The hide button masks the total with a PasswordTransformationMethod rather than
        // replacing its text.
        assertTrue(total.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(10, rows(launch(CommisonDetailsActivity.class), R.id.commsiondetails_rv));
        assertEquals(10, rows(launch(DepositAmountActivity.class), R.id.addrarning_recycle_detail));
        assertEquals(10, rows(launch(TixianActivity.class), R.id.tixian_recycle_detail));
        assertTrue(shown(launch(HelpCenterActivity.class)).contains("分享海报"));
    }

    /** Balance and its records; section 1 goods, list/grid switch and its advert. */
    @Test
    public void availableAndSuperBackAcitivity() {
        loginAsDemo();
        AvailableActivity balance = launch(AvailableActivity.class);
        waitFor("balance and records", () -> text(balance, R.id.available_text_price).equals("128.50") && shown(balance).contains("-20.00元"));
        click(balance, R.id.available_btimg_hide);
        // The balance screen's hide button, unlike the one on the earnings screen, replaces the
        // text with ****.
        assertEquals("****", text(balance, R.id.available_text_price));
        click(balance, R.id.available_bttext_tixian);
        next(balance, KeYongYEActivity.class);

        SuperBackAcitivity section = launch(SuperBackAcitivity.class);
        waitForText(section, "补水保湿面膜20片装");
        click(section, R.id.list_change);
        RecyclerView goods = section.findViewById(R.id.recycler_view);
        // After the switch the goods list uses a grid of two columns.
        assertEquals(2, ((GridLayoutManager) goods.getLayoutManager()).getSpanCount());
        click(section, R.id.superback_img_superquan);
        next(section, SuperQuanActivity.class);
    }

    /** The v1 home shows the feed; its search box opens search. */
    @Test
    public void homeFragment() {
        loginAsDemo();
        Host home = host(Host.class, new HomeFragment());
        waitForText(home, "春季新款碎花连衣裙女中长款");
        click(home, R.id.home_search);
        next(home, AllSearchActivity.class);
    }

    /** The v2 home fills its feed; 领券 opens the coupon guide. */
    @Test
    public void newVersionHomeFragment() {
        loginAsDemo();
        Host home = host(Host.class, new com.cy18.fragment.newversionfragment.HomeFragment());
        // the goods rows come below the header (banner, sections, daily ranking)
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.home_rv)).getAdapter();
        // Polls the adapter's data instead of views: BaseQuickAdapter keeps header views out of
        // getData, so index 0 is the first goods item.
        waitFor("the goods feed", () -> !feed.getData().isEmpty());
        assertEquals("春季新款碎花连衣裙女中长款", ((BanKuaiShop.ResultDataBean.ItemsBean) feed.getData().get(0)).getTitle());
        click(home, R.id.home_lingquan);
        next(home, LingQuanZhiNanActivity.class);
    }

    /** The older home and discover tabs show goods, the home's 超级券 cell opens its screen; the legacy tab loads its page. */
    @Test
    public void newHomeFragment() {
        loginAsDemo();
        Host home = host(Host.class, new NewHomeFragment());
        waitForText(home, "春季新款碎花连衣裙女中长款");
        // Position 2 of the grid body is the 超级券 cell.
        clickRow(home.findViewById(R.id.new_home_grid_body), 2, 0);
        next(home, SuperQuanActivity.class);
        waitForText(host(Host.class, new FindFragment()), "韩版宽松针织开衫外套");
        Host all = host(Host.class, new AllTabFragment());
        // The progress bar turns INVISIBLE once the first page is in; network_error staying GONE
        // shows that the page did not fail.
        waitFor("the first page", () -> all.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, all.findViewById(R.id.network_error).getVisibility());
    }

    /** Sections 1 and 2 show their goods. */
    @Test
    public void superBackFragment() {
        loginAsDemo();
        waitForText(host(Host.class, new SuperBackFragment()), "补水保湿面膜20片装");
        waitForText(host(Host.class, new SuperQuanFragment()), "工装夹克男春秋款");
    }

    /** Share orders once the host asks; mall orders (two rows); Taobao orders. */
    @Test
    public void shareOrderFragment() {
        loginAsDemo();
        ShareOrderFragment orders = new ShareOrderFragment();
        host(OrderListActivity.class, orders);
        // The fragment loads only when triggerLoad is called, so the call comes after it is added
        // to OrderListActivity.
        orders.triggerLoad();
        waitFor("the orders", () -> texts(orders.getView()).contains("订单编号:1808000000000000002"));
        assertEquals(2, rows(host(Host.class, new SCdingFragment()), R.id.scdingdan_recycle_view));
        waitForText(host(Host.class, new TBdingFragment()), "坚果大礼包每日坚果30袋");
    }

    /** The whole-web search opens the Taobao search page of the keyword. */
    @Test
    public void quanWangSearchFragmentCopy() {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ZhanNeiSearchActivity.class).putExtra("shopName", "洗面奶");
        ZhanNeiSearchActivity screen = launch(ZhanNeiSearchActivity.class, search);
        // Cleared after the host has launched, so only the page that the fragment opens is seen.
        AlibcTrade.lastPage = null;
        add(screen, new QuanWangSearchFragmentCopy());
        // The fragment uses the host's shopName extra as its keyword, URL-encodes it into the
        // Taobao search URL, and follows it with a pid.
        assertTrue(((AlibcPage) AlibcTrade.lastPage).getUrl().startsWith("https://ai.m.taobao.com/search.html?q=" + Uri.encode("洗面奶") + "&pid="));
    }

    /** The static placeholder tabs. */
    @Test
    public void meFragment() {
        assertTrue(shown(host(AppCompatActivity.class, new MeFragment())).contains("关于我们"));
        assertTrue(shown(host(AppCompatActivity.class, new AlliancePartnerFragment())).contains("联盟合伙人"));
        assertTrue(shown(host(AppCompatActivity.class, new CheapTabFragment())).contains("热门搜索"));
        assertTrue(shown(host(AppCompatActivity.class, new ChildrenTabFragment())).contains("热门搜索"));
        assertTrue(shown(host(AppCompatActivity.class, new MenTabFragment())).contains("通知"));
    }

    /** Copied text is shown as a toast, once however often the service starts, and no more once it stops. */
    @Test
    public void myService() {
        // Two start commands on one created service: had each start added its own clipboard
        // listener, the clip below would show two toasts.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).startCommand(0, 2);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "复制的宝贝标题"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复制的宝贝标题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        service.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "另一个标题"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the service is destroyed, a new clip shows no further toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
