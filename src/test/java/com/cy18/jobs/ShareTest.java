/*
 * Drives the app's share flows end to end under Robolectric, from the share-to-earn tab, the Home
 * list, web search results, the goods detail page, the promotion page and the poster picker. Each
 * test logs in (or leaves the user logged out on purpose), taps through to a share sheet, then
 * checks either the requests collected in sentToWeChat or the Intent the screen started. The
 * private helpers only find views: the tab's fragment, a laid-out row, the latest NiceDialog and
 * the started chooser. Taps are followed by idle, settle or waitFor so that work posted to the
 * main looper has run before anything is read. weChatInstalled is called before the tap that
 * shares, because the sharesStop test shows that without it the app stops with a "not installed"
 * toast.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AlliancePartnerActivity;
import com.cy18.activity.AnnualizedShowActivity;
import com.cy18.activity.InviteRewardActivity;
import com.cy18.activity.ShareHaiBaoActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.fragment.newversionfragment.ShareZhuanFragment;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.MoneyUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share-to-earn tab and the shares built from it, the posters and the poster
 * picker. WeChat cannot be had here: where the app asks WeChat's SDK object whether WeChat is
 * installed and hands it a share, a test stands that object in (see weChatInstalled) and checks
 * what the app handed over; where the app fires an Intent at WeChat, the test reads that Intent.
 */
public class ShareTest extends AppTestBase {

    /** What the app handed to WeChat's SDK, in order. */
    private final List<BaseReq> sentToWeChat = new ArrayList<>();

    @Test
    public void shareTabListsGoodsWithTheirShareCommission() {
        // The row's commission text is only checked once logged in; the logged-out test further
        // down gets a refusal toast instead of a share sheet.
        loginAsDemo();
        View tab = shareTab(launch(MainActivity.class));
        String row = texts(row(tab, 0));
        // The row text is joined with line breaks, so the commission label and its amount must
        // appear as two adjacent lines, 分享赚 then ￥4.96.
        assertTrue(row, row.contains("高腰显瘦直筒牛仔裤女") && row.contains("10元券") && row.contains("分享赚\n￥4.96"));
        assertNotNull(row(tab, 0).findViewById(R.id.linear_checkbox));
        // The ticked-goods counter starts at "0"; ticking two rows later makes it "2".
        assertEquals("0", ((TextView) tab.findViewById(R.id.share_zhuan_tab_checklist)).getText().toString());
    }

    @Test
    public void taoPasswordTextIsCopiedAndItsPictureSharedToAFriend() {
        MainActivity main = launch(MainActivity.class);
        // loggedInShareTab also registers the WeChat capture, so the share at the end of this test
        // reaches sentToWeChat.
        View tab = loggedInShareTab(main);
        openShareSheet(main, tab, 0, R.id.shop_share_taokouling);
        // The password text arrives from the server after the sheet button is tapped, so the test
        // polls for its closing line rather than reading once.
        waitFor("the tao password", () -> texts(dialogView(main)).contains("￥ ，打开【手机淘宝】即可查看"));
        // The after-coupon price follows from the row's figures: original 128.00 minus the 10-yuan
        // coupon gives 118.00.
        assertTrue(texts(dialogView(main)).startsWith("高腰显瘦直筒牛仔裤女\n【原价】128.00元\n【券后价】118.00元"));
        clickIn(dialogView(main), R.id.share_zhuan_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the whole text, prices included, on the clipboard, and not just the
        // password.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("【券后价】118.00元"));
        clickIn(dialogView(main), R.id.weixin);
        // 微信 in this dialog shares the picture to a chat, which is WXSceneSession.
        assertSharedImage(SendMessageToWX.Req.WXSceneSession);
    }

    @Test
    public void appPasswordIsShownAndItsPictureSharedToMoments() {
        MainActivity main = launch(MainActivity.class);
        View tab = loggedInShareTab(main);
        openShareSheet(main, tab, 0, R.id.shop_share_appkouling);
        waitFor("the app password", () -> texts(dialogView(main)).contains("点击查看："));
        assertTrue(texts(dialogView(main)).contains("/mobile/item/item.html?is_ios=0&item_id=600000000002&user_id=10001"));
        // In the app-password dialog the copy button itself sends the picture, and it goes to
        // Moments (WXSceneTimeline), not to a chat.
        clickIn(dialogView(main), R.id.share_zhuan_copy);
        assertSharedImage(SendMessageToWX.Req.WXSceneTimeline);
    }

    @Test
    public void appPasswordFromAHomeRow() {
        loginAsDemo();
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.home_rv);
        // the Home list has its headers before the goods: scroll to the last goods row
        waitFor("Home's goods", () -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return home.findViewById(R.id.linear_sharezhuan) != null;
        });
        // Lets Home's remaining replies arrive before the capture is registered and the row is
        // tapped.
        settle();
        weChatInstalled(sentToWeChat);
        home.findViewById(R.id.linear_sharezhuan).performClick();
        idle();
        clickIn(dialogView(main), R.id.shop_share_appkouling);
        waitFor("the app password", () -> texts(dialogView(main)).contains("点击查看："));
        clickIn(dialogView(main), R.id.share_zhuan_copy);
        assertSharedImage(SendMessageToWX.Req.WXSceneTimeline);
    }

    @Test
    public void appPasswordFromAWholeWebSearchRow() {
        loginAsDemo();
        signInTaobao();
        ZhanNeiSearchActivity results = launch(ZhanNeiSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhanNeiSearchActivity.class).putExtra("shopName", "男"));
        TabLayout tabs = results.findViewById(R.id.zhannei_list_tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor("the web results", () -> results.findViewById(R.id.quanwang_rv) != null
                && results.findViewById(R.id.quanwang_rv).findViewById(R.id.linear_sharezhuan) != null);
        // the share sheet opens once the user's status has come
        waitForReplies();
        results.findViewById(R.id.quanwang_rv).findViewById(R.id.linear_sharezhuan).performClick();
        idle();
        clickIn(dialogView(results), R.id.shop_share_appkouling);
        // The test only requires a non-empty code in share_zhuan_taokouling; it shares nothing, so
        // it checks no WeChat request.
        waitFor("the code", () -> dialogView(results) != null && dialogView(results).findViewById(R.id.share_zhuan_taokouling) != null
                && ((TextView) dialogView(results).findViewById(R.id.share_zhuan_taokouling)).getText().length() > 0);
    }

    @Test
    public void appPasswordFromTheGoodsDetailPage() {
        MainActivity main = launch(MainActivity.class);
        View tab = loggedInShareTab(main);
        // the first tap signs in to Taobao, the second opens the goods
        row(tab, 0).performClick();
        // The toast proves the first tap only signed in and opened no detail screen, so the second
        // tap is needed.
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        row(tab, 0).performClick();
        // nextOf takes the detail screen that the tab's activity started.
        ShopContentLayoutActivity detail = nextOf(main, ShopContentLayoutActivity.class);
        settle();
        weChatInstalled(sentToWeChat);
        click(detail, R.id.shop_content_share);
        clickIn(dialogView(detail), R.id.shop_share_appkouling);
        waitFor("the app password dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("点击查看："));
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickIn(dialog.getWindow().getDecorView(), R.id.share_zhuan_copy);
        // Copying closes the dialog before the picture is sent to a chat.
        assertFalse(dialog.isShowing());
        assertSharedImage(SendMessageToWX.Req.WXSceneSession);
    }

    @Test
    public void taoPasswordAndPosterFromTheGoodsDetailPageShowTheItemsTaobaoPicture() {
        MainActivity main = launch(MainActivity.class);
        View tab = loggedInShareTab(main);
        row(tab, 0).performClick(); // signs in to Taobao
        // Runs the same checks on the first two rows, so a picture or title left over from the
        // first item would fail the second pass.
        for (int position = 0; position < 2; position++) {
            row(tab, position).performClick();
            ShopContentLayoutActivity detail = nextOf(main, ShopContentLayoutActivity.class);
            waitFor("the item's Taobao detail", () -> !text(detail, R.id.shop_content_shopname).isEmpty());
            String title = detail.getIntent().getStringExtra("shoptitle");
            // The expected picture is the item's first goods image on the local test server, found
            // by its numiid, e.g. /img/goods/<numiid>_1.png on server.getPort().
            String picture = "http://127.0.0.1:" + server.getPort() + "/img/goods/" + detail.getIntent().getStringExtra("numiid") + "_1.png";
            weChatInstalled(sentToWeChat);
            click(detail, R.id.shop_content_share);
            clickIn(dialogView(detail), R.id.shop_share_taokouling);
            // The dialog text must start with this item's own title followed by a line break,
            // which tells apart the dialog for row 0 from the one for row 1.
            waitFor("the tao password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith(title + "\n"));
            ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.taokouling_img);
            waitFor("the item's picture", () -> image.getDrawable() != null);
            // Dismissed so the next share sheet is opened from the detail screen and not from
            // inside this dialog.
            ShadowDialog.getLatestDialog().dismiss();

            click(detail, R.id.shop_content_share);
            clickIn(dialogView(detail), R.id.shop_share_haibao);
            ShareHaiBaoActivity poster = nextOf(detail, ShareHaiBaoActivity.class);
            // The poster's text starts with the same title as the intent's shoptitle extra.
            assertTrue(texts(poster.findViewById(R.id.shop_haibao_rl)).startsWith(title));
            assertEquals(picture, poster.getIntent().getStringExtra("shopUrl"));
            // Closes this detail screen before the next row is opened from the tab's activity.
            detail.finish();
        }
    }

    @Test
    public void goodsPosterShowsTheItemWithItsQrCodeAndIsShared() {
        MainActivity main = launch(MainActivity.class);
        View tab = loggedInShareTab(main);
        openShareSheet(main, tab, 0, R.id.shop_share_haibao);
        ShareHaiBaoActivity poster = nextOf(main, ShareHaiBaoActivity.class);
        String shown = texts(poster.findViewById(R.id.shop_haibao_rl));
        // The poster's lines run title, original price ￥128.00, coupon 10, with the after-coupon
        // ￥118.00 later (128.00 − 10).
        assertTrue(shown, shown.contains("高腰显瘦直筒牛仔裤女\n￥128.00\n10\n") && shown.contains("￥118.00"));
        // A drawable on the QR image shows that the code was rendered.
        assertNotNull(((ImageView) poster.findViewById(R.id.shop_haibao_erurl)).getDrawable());
        weChatInstalled(sentToWeChat);
        click(poster, R.id.share_haibao_tv);
        clickIn(dialogView(poster), R.id.weixin);
        assertSharedImage(SendMessageToWX.Req.WXSceneSession);
    }

    @Test
    public void bulkLinkOfTheTickedGoodsIsSharedToMoments() {
        MainActivity main = launch(MainActivity.class);
        View tab = loggedInShareTab(main);
        tick(tab, 0);
        tick(tab, 1);
        // Each tap on a row's picture raised the counter by one, from 0 to 2.
        assertEquals("2", ((TextView) tab.findViewById(R.id.share_zhuan_tab_checklist)).getText().toString());
        clickIn(tab, R.id.share_zhuan_list);
        clickIn(dialogView(main), R.id.pengyouquan);
        // The link is built from a server reply, so the test waits until a request has been
        // captured.
        waitFor("the link share", () -> !sentToWeChat.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWeChat.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // A bulk link is shared as a web page object, not as an image like the single-item shares.
        String link = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertTrue(link, link.contains("/mobile/invyte/index1.html?code="));
        // the page behind the link lists the two ticked goods
        String page = fetch(link);
        assertTrue(page.contains("高腰显瘦直筒牛仔裤女") && page.contains("纯棉短袖T恤女夏季百搭"));
    }

    @Test
    public void bulkImagesOfTheTickedGoodsGoToWeChat() {
        MainActivity main = launch(MainActivity.class);
        View tab = loggedInShareTab(main);
        tick(tab, 0);
        tick(tab, 1);
        clickIn(tab, R.id.share_zhuan_image);
        clickIn(dialogView(main), R.id.weixin);
        // Bulk images go out through a system chooser, not through the SDK, so the check reads the
        // started Intent instead of sentToWeChat.
        Intent send = sentToWeChatApp(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One image per ticked row: two ticked, two streams.
        assertEquals(2, images.size());
    }

    @Test
    public void invitePosterFromThePromotionPageIsSharedToMoments() throws Exception {
        loginAsDemo();
        AlliancePartnerActivity partner = launch(AlliancePartnerActivity.class);
        click(partner, R.id.alliancepartner_tuiguang);
        ZHJTActivity page = nextOf(partner, ZHJTActivity.class);
        WebView web = webView(page.getWindow().getDecorView());
        // The promotion page is opened with the demo user's id, 10001.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/h5Distribution/tuiguang.html?userId=10001"));
        weChatInstalled(sentToWeChat);
        // The "one" action of the page's JavaScript bridge opens the poster screen.
        callPage(web, "one");
        ShareHaiBaoActivity poster = nextOf(page, ShareHaiBaoActivity.class);
        waitFor("the poster", () -> !text(poster, R.id.share_haibao1_money).isEmpty());
        // Asks the server for post 1 directly, so the shown amount can be compared with the same
        // reply formatted by MoneyUtils.formatPrice2.
        Map<String, Object> post = new HashMap<>();
        post.put("user_id", "10001");
        post.put("post_id", 1);
        assertEquals(MoneyUtils.formatPrice2(post(ApiConfig.sharePostUrl, post).get("result_interest_price").getAsString()),
                text(poster, R.id.share_haibao1_money));
        assertNotNull(((ImageView) poster.findViewById(R.id.share_haibao1_erweima)).getDrawable());
        weChatInstalled(sentToWeChat);
        click(poster, R.id.share_haibao_tv);
        clickIn(dialogView(poster), R.id.pengyouquan);
        assertSharedImage(SendMessageToWX.Req.WXSceneTimeline);
    }

    @Test
    public void posterPickerSharesTheChosenPosterToWeChat() {
        loginAsDemo();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_me);
        // Waiting for the balance line means Me has loaded before the invite button is used.
        waitFor("Me", () -> text(main, R.id.wd_text_availableprice).equals("128.50元"));
        click(main, R.id.wd_bt_yaoqingjl);
        InviteRewardActivity invite = nextOf(main, InviteRewardActivity.class);
        click(invite, R.id.inviteReward_sharePosterImg);
        AnnualizedShowActivity picker = nextOf(invite, AnnualizedShowActivity.class);
        waitFor("the posters", () -> texts(picker.getWindow().getDecorView()).contains("我是省钱小达人"));
        // The poster is chosen before the share, so what is sent is the chosen poster.
        click(picker, R.id.radio_pifu3);
        weChatInstalled(sentToWeChat);
        click(picker, R.id.shai_start);
        clickIn(dialogView(picker), R.id.weixin);
        Intent send = sentToWeChatApp(picker);
        // A single poster goes out as ACTION_SEND with one stream, whereas the bulk share used
        // ACTION_SEND_MULTIPLE.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void searchingTheTabAsksForTheKeywordAndShowsOnlyMatchingGoods() {
        MainActivity main = launch(MainActivity.class);
        View tab = shareTab(main);
        clickIn(tab, R.id.share_zhuan_srarch);
        // An empty search field gives a prompt toast and no search.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // The current adapter is kept so that the results can be recognised by a new adapter being
        // set.
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((EditText) tab.findViewById(R.id.share_zhuan_edittext)).setText("牛仔裤");
        clickIn(tab, R.id.share_zhuan_srarch);
        waitFor("the results", () -> list.getAdapter() != before);
        // The filtered list is shorter than the full one, and the loop requires every row to
        // contain the keyword.
        assertTrue(list.getAdapter().getItemCount() < before.getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(texts(row(tab, i)).contains("牛仔裤"));
        }
    }

    @Test
    public void withoutLoginTheServerGrantsNoShareToEarn() {
        MainActivity main = launch(MainActivity.class);
        View tab = shareTab(main);
        // No login here, so the server grants no share qualification and the tap gives a refusal
        // toast instead of a sheet.
        row(tab, 0).findViewById(R.id.linear_sharezhuan).performClick();
        assertEquals("您现在无分享赚资格~~", ShadowToast.getTextOfLatestToast());
        weChatInstalled(sentToWeChat);
        // The capture is registered and a row is ticked, so the refusal of the bulk link cannot
        // come from a missing WeChat or an empty selection.
        tick(tab, 0);
        clickIn(tab, R.id.share_zhuan_list);
        assertEquals("您现在无分享赚资格~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesStopWithATipWithoutWeChatOrATickedItem() {
        loginAsDemo();
        MainActivity main = launch(MainActivity.class);
        View tab = shareTab(main);
        openShareSheet(main, tab, 0, R.id.shop_share_taokouling);
        // Logged in but no capture registered: the app reports that WeChat is missing.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        clickIn(tab, R.id.share_zhuan_image);
        // The image button gives the same toast with nothing ticked, so the WeChat check comes
        // before the selection check on this path.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        weChatInstalled(sentToWeChat);
        clickIn(tab, R.id.share_zhuan_list);
        // With WeChat present, both bulk buttons stop at the empty selection.
        assertEquals("您还没有选择商品哦~", ShadowToast.getTextOfLatestToast());
        clickIn(tab, R.id.share_zhuan_image);
        assertEquals("您还没有选择商品哦~", ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        // Runs the tasks queued on the main looper now, so results posted by a click are visible
        // to the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickIn(View root, int id) {
        // Looks the id up under the given root, so a tab button and a dialog button with the same
        // id are told apart by the root passed.
        root.findViewById(id).performClick();
        idle();
    }

    private View loggedInShareTab(MainActivity main) {
        // Logs in before the tab opens, so the tab's data loads for a logged-in user; the capture
        // is registered last, before any share.
        loginAsDemo();
        View tab = shareTab(main);
        weChatInstalled(sentToWeChat);
        return tab;
    }

    /** Opens the share-to-earn tab and waits for its goods. */
    private static View shareTab(MainActivity main) {
        // Home loads the share rates the tab's commission is computed from
        settle();
        click(main, R.id.home_sharezhuan);
        View root = null;
        // If several ShareZhuanFragment instances are listed, the last one wins; if none is found,
        // root stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareZhuanFragment) {
                root = f.getView();
            }
        }
        RecyclerView list = root.findViewById(R.id.recycler_view);
        waitFor("goods", () -> list.getChildCount() > 0);
        // lets the share qualification and the popup advert arrive too
        settle();
        return root;
    }

    /** The row at position, scrolled into view. */
    private static View row(View tab, int position) {
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout; measuring and laying out at the current size
        // makes the holder for this position exist now, so findViewHolderForAdapterPosition does
        // not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Throws if the position has no holder, e.g. one past the adapter's last item.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks a row by tapping its picture, as the tab lets one do. */
    private static void tick(View tab, int position) {
        row(tab, position).findViewById(R.id.linear_icon).performClick();
        idle();
    }

    /** Taps a row's 分享赚 button, then the given button of the share sheet. */
    private static void openShareSheet(FragmentActivity activity, View tab, int position, int button) {
        row(tab, position).findViewById(R.id.linear_sharezhuan).performClick();
        idle();
        // The share sheet is the NiceDialog the row's button opened; the given button is tapped
        // inside it.
        clickIn(dialogView(activity), button);
    }

    /** The view of the NiceDialog shown last. */
    private static View dialogView(FragmentActivity activity) {
        // Returns null when no NiceDialog is added; when several are, the last in the fragment
        // list is taken.
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded()) {
                view = f.getView();
            }
        }
        return view;
    }


    /** What the page's app('…') link does: android.callAndroid('…') on the app's JavaScript object. */
    private static void callPage(WebView web, String action) throws Exception {
        // The object is found through its registered JavaScript name and called by reflection,
        // since its class is not named here.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method call = bridge.getClass().getMethod("callAndroid", String.class);
        call.invoke(bridge, action);
        // Runs what the call posted, e.g. the start of the poster screen.
        idle();
    }

    /** The Intent inside the chooser the screen started, waiting for the images to be made. */
    private static Intent sentToWeChatApp(FragmentActivity activity) {
        // A one-element array lets the lambda keep the chooser between polls.
        Intent[] chooser = new Intent[1];
        waitFor("the chooser", () -> {
            // getNextStartedActivity removes each Intent it returns, so started screens that are
            // not choosers are skipped and dropped.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                chooser[0] = started;
            }
            return chooser[0] != null;
        });
        // The chooser wraps the real share Intent in EXTRA_INTENT; that inner Intent is returned.
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }


    private void assertSharedImage(int scene) {
        // Exactly one request: a second share captured in the same test fails this, so each test
        // shares once after registering the capture.
        assertEquals(1, sentToWeChat.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWeChat.get(0);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        // The thumbnail must hold bytes, not only the image object.
        assertTrue(req.message.thumbData.length > 0);
        assertEquals(scene, req.scene);
    }
}
