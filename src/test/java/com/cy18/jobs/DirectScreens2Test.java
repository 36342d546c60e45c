package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.AppTestBase;
import com.cy18.R;
import com.cy18.activity.AddRarningsActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.AvailableActivity;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.CommisonDetailsActivity;
import com.cy18.activity.DepositAmountActivity;
import com.cy18.activity.FamilyOrderActivity;
import com.cy18.activity.HelpCenterActivity;
import com.cy18.activity.JieQuTuPianActivity;
import com.cy18.activity.KeYongYEActivity;
import com.cy18.activity.LIanXiActivity;
import com.cy18.activity.LingQuanZhiNanActivity;
import com.cy18.activity.MsgActivity;
import com.cy18.activity.MyMsgActivity;
import com.cy18.activity.OrderListActivity;
import com.cy18.activity.RebateHelpActivity;
import com.cy18.activity.ShiMing1Activity;
import com.cy18.activity.ShiMing2Activity;
import com.cy18.activity.ShopWebViewActivity;
import com.cy18.activity.SuperBackAcitivity;
import com.cy18.activity.SuperQuanActivity;
import com.cy18.activity.SystemMsgActivity;
import com.cy18.activity.TixianActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.activity.ZhuanPanActivity;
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
import com.cy18.fragment.newversionfragment.MeFragment;
import com.cy18.fragment.newversionfragment.SuperBackFragment;
import com.cy18.service.MyService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * DIR-17..32: screens, fragments and a service that no class starts or adds, each started
 * directly as the manifest (or a hosting activity) would, with the extras its code reads.
 */
public class DirectScreens2Test extends AppTestBase {

    /** A plain screen of the app for the fragments that call BaseActivity on their host. */
    public static class Host extends BaseActivity {
    }

    /** Adds the fragment to the screen, as a FragmentTransaction of its host would. */
    private static <T extends AppCompatActivity> T add(T host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static <T extends AppCompatActivity> T host(Class<T> type, Fragment fragment) {
        return add(launch(type), fragment);
    }

    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static void waitForText(Activity activity, String text) {
        waitFor(text, () -> shown(activity).contains(text));
    }

    /** DIR-17: team orders of the settled tab, then of the unsettled tab. */
    @Test
    public void familyOrderActivity() {
        loginAsDemo();
        FamilyOrderActivity screen = launch(FamilyOrderActivity.class);
        View list = screen.findViewById(R.id.family_order_rv);
        waitFor("settled team orders", () -> texts(list).contains("已结算订单"));
        ((TabLayout) screen.findViewById(R.id.family_order_tabLayout)).getTabAt(1).select();
        waitFor("unsettled team orders", () -> texts(list).contains("未结算订单") && !texts(list).contains("已结算订单"));
    }

    /** DIR-18: the hub opens its four screens; 联系客服 calls the service number. */
    @Test
    public void msgActivity() {
        loginAsDemo();
        MsgActivity hub = launch(MsgActivity.class);
        click(hub, R.id.msg_btrl_mymsg);
        assertEquals(4, rows(next(hub, MyMsgActivity.class), R.id.mymsg_recycle));
        click(hub, R.id.msg_btrl_fanli);
        next(hub, RebateHelpActivity.class);
        click(hub, R.id.msg_btrl_sysymsg);
        waitForText(next(hub, SystemMsgActivity.class), "系统升级公告");
        click(hub, R.id.msg_btrl_kefu);
        LIanXiActivity contact = next(hub, LIanXiActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact, R.id.lianxi_btrl_sysmsg);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** DIR-19: next opens the second step, whose buttons do nothing but back. */
    @Test
    public void shiMing1Activity() {
        ShiMing1Activity first = launch(ShiMing1Activity.class);
        click(first, R.id.shiming1_bt_next1);
        ShiMing2Activity second = next(first, ShiMing2Activity.class);
        click(second, R.id.shiming_bt_ok);
        assertFalse(second.isFinishing());
        click(second, R.id.shiming2_btimg_back);
        assertTrue(second.isFinishing());
    }

    /** DIR-20: the Taobao cart opens in the screen's WebView (the step Taobao takes from there). */
    @Test
    public void shopWebViewActivity() {
        AlibcTrade.lastPage = null;
        ShopWebViewActivity cart = launch(ShopWebViewActivity.class);
        assertTrue(AlibcTrade.lastPage instanceof AlibcMyCartsPage);
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    /** DIR-21: the wheel stops and names its sector. */
    @Test
    public void zhuanPanActivity() {
        ZhuanPanActivity wheel = launch(ZhuanPanActivity.class);
        click(wheel, R.id.go);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String toast = ShadowToast.getTextOfLatestToast();
        int position = Integer.parseInt(toast.substring("Position = ".length(), toast.indexOf(',')));
        assertEquals("Position = " + position + "," + wheel.getResources().getStringArray(R.array.names)[position], toast);
    }

    /** DIR-22: the picture passed in is shown. */
    @Test
    public void jieQuTuPianActivity() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JieQuTuPianActivity viewer = launch(JieQuTuPianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JieQuTuPianActivity.class).putExtra("bitmap", png.toByteArray()));
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.ceshi_jietu)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
    }

    /** DIR-23: the placeholder lists (ten empty rows each) and the help screen. */
    @Test
    public void addRarningsActivity() {
        AddRarningsActivity earnings = launch(AddRarningsActivity.class);
        assertEquals(10, rows(earnings, R.id.addrarning_recycle_detail));
        click(earnings, R.id.addrarning_btimg_hide);
        TextView total = earnings.findViewById(R.id.addrarning_text_price);
        assertTrue(total.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(10, rows(launch(CommisonDetailsActivity.class), R.id.commsiondetails_rv));
        assertEquals(10, rows(launch(DepositAmountActivity.class), R.id.addrarning_recycle_detail));
        assertEquals(10, rows(launch(TixianActivity.class), R.id.tixian_recycle_detail));
        assertTrue(shown(launch(HelpCenterActivity.class)).contains("分享海报"));
    }

    /** DIR-24: balance and its records; section 1 goods, list/grid switch and its advert. */
    @Test
    public void availableAndSuperBackAcitivity() {
        loginAsDemo();
        AvailableActivity balance = launch(AvailableActivity.class);
        waitFor("balance and records", () -> text(balance, R.id.available_text_price).equals("128.50") && shown(balance).contains("-20.00元"));
        click(balance, R.id.available_btimg_hide);
        assertEquals("****", text(balance, R.id.available_text_price));
        click(balance, R.id.available_bttext_tixian);
        next(balance, KeYongYEActivity.class);

        SuperBackAcitivity section = launch(SuperBackAcitivity.class);
        waitForText(section, "补水保湿面膜20片装");
        click(section, R.id.list_change);
        RecyclerView goods = section.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) goods.getLayoutManager()).getSpanCount());
        click(section, R.id.superback_img_superquan);
        next(section, SuperQuanActivity.class);
    }

    /** DIR-25: the v1 home shows the feed; its search box opens search. */
    @Test
    public void homeFragment() {
        loginAsDemo();
        Host home = host(Host.class, new HomeFragment());
        waitForText(home, "春季新款碎花连衣裙女中长款");
        click(home, R.id.home_search);
        next(home, AllSearchActivity.class);
    }

    /** DIR-26: the v2 home fills its feed; 领券 opens the coupon guide. */
    @Test
    public void newVersionHomeFragment() {
        loginAsDemo();
        Host home = host(Host.class, new com.cy18.fragment.newversionfragment.HomeFragment());
        // the goods rows come below the header (banner, sections, daily ranking)
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.home_rv)).getAdapter();
        waitFor("the goods feed", () -> !feed.getData().isEmpty());
        assertEquals("春季新款碎花连衣裙女中长款", ((BanKuaiShop.ResultDataBean.ItemsBean) feed.getData().get(0)).getTitle());
        click(home, R.id.home_lingquan);
        next(home, LingQuanZhiNanActivity.class);
    }

    /** DIR-27: the older home and discover tabs show goods, the home's 超级券 cell opens its screen; the legacy tab loads its page. */
    @Test
    public void newHomeFragment() {
        loginAsDemo();
        Host home = host(Host.class, new NewHomeFragment());
        waitForText(home, "春季新款碎花连衣裙女中长款");
        clickRow(home.findViewById(R.id.new_home_grid_body), 2, 0);
        next(home, SuperQuanActivity.class);
        waitForText(host(Host.class, new FindFragment()), "韩版宽松针织开衫外套");
        Host all = host(Host.class, new AllTabFragment());
        waitFor("the first page", () -> all.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, all.findViewById(R.id.network_error).getVisibility());
    }

    /** DIR-28: sections 1 and 2 show their goods. */
    @Test
    public void superBackFragment() {
        loginAsDemo();
        waitForText(host(Host.class, new SuperBackFragment()), "补水保湿面膜20片装");
        waitForText(host(Host.class, new SuperQuanFragment()), "工装夹克男春秋款");
    }

    /** DIR-29: share orders once the host asks; mall orders (two rows); Taobao orders. */
    @Test
    public void shareOrderFragment() {
        loginAsDemo();
        ShareOrderFragment orders = new ShareOrderFragment();
        host(OrderListActivity.class, orders);
        orders.triggerLoad();
        waitFor("the orders", () -> texts(orders.getView()).contains("订单编号:1808000000000000002"));
        assertEquals(2, rows(host(Host.class, new SCdingFragment()), R.id.scdingdan_recycle_view));
        waitForText(host(Host.class, new TBdingFragment()), "坚果大礼包每日坚果30袋");
    }

    /** DIR-30: the whole-web search opens the Taobao search page of the keyword. */
    @Test
    public void quanWangSearchFragmentCopy() {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ZhanNeiSearchActivity.class).putExtra("shopName", "洗面奶");
        ZhanNeiSearchActivity screen = launch(ZhanNeiSearchActivity.class, search);
        AlibcTrade.lastPage = null;
        add(screen, new QuanWangSearchFragmentCopy());
        assertTrue(((AlibcPage) AlibcTrade.lastPage).getUrl().startsWith("https://ai.m.taobao.com/search.html?q=" + Uri.encode("洗面奶") + "&pid="));
    }

    /** DIR-31: the static placeholder tabs. */
    @Test
    public void meFragment() {
        assertTrue(shown(host(AppCompatActivity.class, new MeFragment())).contains("关于我们"));
        assertTrue(shown(host(AppCompatActivity.class, new AlliancePartnerFragment())).contains("联盟合伙人"));
        assertTrue(shown(host(AppCompatActivity.class, new CheapTabFragment())).contains("热门搜索"));
        assertTrue(shown(host(AppCompatActivity.class, new ChildrenTabFragment())).contains("热门搜索"));
        assertTrue(shown(host(AppCompatActivity.class, new MenTabFragment())).contains("通知"));
    }

    /** DIR-32: copied text is shown as a toast. */
    @Test
    public void myService() {
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "复制的宝贝标题"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复制的宝贝标题", ShadowToast.getTextOfLatestToast());
    }
}
