/*
 * Drives the goods detail screen from the logged-in home. A home row opens
 * ShopContentLayoutActivity, and the tests check its prices, shop scores, description pictures and
 * the history entry it adds. Its buy and coupon buttons hand a page and taoke parameters to
 * AlibcTrade, and the tests read them back from its static lastPage and lastTaokeParams fields.
 * Those fields are shared across steps, so some steps set lastPage to null first, and a wait can
 * then see only the new page. Five of the six tests start through home(), so the user's pid is
 * loaded before anything is bought; the last two reach items from the 今日上新 section instead of the
 * home list.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.H5ShopWebAcitivity;
import com.cy18.activity.JinRiShangXinActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The goods detail, buying or taking the coupon through the trade SDK, direct-link
 * items and items opened by id. The trade SDK stand-in records what it was asked to open.
 */
public class BuyTest extends AppTestBase {

    /**
     * The pid expected on the demo user's account: home() waits for ApiConfig.alimamaPid to equal
     * it, and the buy tests check that AlibcTrade received it.
     */
    private static final String DEMO_PID = "mm_10018_20018_10001";

    /** Home after the demo user's login and Taobao sign-in, with the user's taoke ids loaded. */
    private static MainActivity home() {
        signInTaobao();
        MainActivity main = loggedInHome();
        // ApiConfig.alimamaPid is a static field filled after the login, so waiting here stops
        // later buy steps from reading it before it is set.
        waitFor("the user's pid", () -> DEMO_PID.equals(ApiConfig.alimamaPid));
        return main;
    }

    /** The detail page of a home row. */
    private static ShopContentLayoutActivity detail(MainActivity main, String title) {
        // The row is scrolled into view first so that row() can find its view among the
        // RecyclerView's laid-out children.
        RecyclerView list = main.findViewById(R.id.home_rv);
        scrollTo(list, title);
        row(list, title).performClick();
        return next(main, ShopContentLayoutActivity.class);
    }

    @Test
    public void goodsDetailShowsPricesShareAmountPicturesAndJoinsTheHistory() {
        MainActivity main = home();
        ShopContentLayoutActivity detail = detail(main, "高腰显瘦直筒牛仔裤女");
        // (128.00 − 10.00) × 10 % = 11.80, × 50 % (section 7) × 60 % (level 1) = 3.54
        waitFor("the share amount and the description", () -> shown(detail).contains("分享赚￥3.54")
                && shown(detail).contains("———— 宝贝图文详情 ————"));
        String shown = shown(detail);
        // The 淘宝价 is the list price, 128.00, and ￥118.00 is that price less the 10.00 coupon.
        assertTrue(shown, shown.contains("淘宝价  ￥128.00") && shown.contains("￥118.00") && shown.contains("月销量：6446")
                && shown.contains("10.00元优惠券") && shown.contains("———— 宝贝图文详情 ————"));
        RecyclerView pictures = detail.findViewById(R.id.shop_content_rv);
        // The adapter may still be null until the pictures arrive, so the wait checks for null
        // before it counts the three items.
        waitFor("the description pictures", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 3);

        // Opening the detail puts the item at the head of the demo user's history, so index 0
        // holds this item's num_iid.
        assertEquals("600000000002", demoHistory().get(0).getAsJsonObject().get("num_iid").getAsString());
    }

    @Test
    public void goodsDetailShowsTheShopOfEachItemFromTaobaosDetail() {
        MainActivity main = home();
        // Each shop shows its own scores and icons: here 4.9 shows the high icon, 4.7 the flat
        // one, and the rating is 4 stars; the shirt's shop differs in every field.
        assertShop(detail(main, "高腰显瘦直筒牛仔裤女"), "伊人衣橱旗舰店", "宝贝描述：4.9", R.drawable.img_shop_store_level_hight,
                "物流服务：4.7", R.drawable.img_shop_store_level_flat, 4);
        ShopContentLayoutActivity shirt = detail(main, "男士纯棉休闲衬衫长袖");
        assertShop(shirt, "型男馆", "宝贝描述：4.6", R.drawable.img_shop_store_level_low,
                "物流服务：4.8", R.drawable.img_shop_store_level_hight, 3);

        // the same row's page for an item Taobao does not know
        ShopContentLayoutActivity unknown = launch(ShopContentLayoutActivity.class,
                new Intent(shirt.getIntent()).putExtra("numiid", "699999999999"));
        // The page is a copy of the shirt's intent with only numiid changed, so only the item id
        // differs; the reply is awaited before the name is read.
        waitForReplies();
        // An item Taobao does not know leaves the shop name empty.
        assertEquals("", text(unknown, R.id.shop_content_shopname));
    }

    /** The shop block: name, first and last score with their level icons, the rating in its credit band. */
    private static void assertShop(ShopContentLayoutActivity detail, String name, String first, int firstIcon,
                                   String last, int lastIcon, int rating) {
        // The shop name is the signal that the shop block has been filled; the other fields are
        // read straight after it, without waiting.
        waitFor("the shop", () -> text(detail, R.id.shop_content_shopname).equals(name));
        assertEquals(first, text(detail, R.id.cpShopDec));
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so the level
        // icon is checked by its resource id.
        assertEquals(firstIcon, shadowOf(((ImageView) detail.findViewById(R.id.imgShopDec)).getDrawable()).getCreatedFromResId());
        assertEquals(last, text(detail, R.id.cpLogisticsServer));
        assertEquals(lastIcon, shadowOf(((ImageView) detail.findViewById(R.id.imgLogisticsServer)).getDrawable()).getCreatedFromResId());
        // A delta of 0 means the rating must equal the whole number of stars exactly.
        assertEquals(rating, ((RatingBar) detail.findViewById(R.id.shop_content_rcRate)).getRating(), 0);
    }

    @Test
    public void buyAndTakeTheCouponOpenTheConvertedLinkWithTheUsersPid() {
        MainActivity main = home();
        ShopContentLayoutActivity detail = detail(main, "高腰显瘦直筒牛仔裤女");
        settle();
        click(detail, R.id.shop_content_gobuy);
        // lastPage is set once AlibcTrade is asked to show a page, so a non-null value means the
        // buy reached the SDK.
        waitFor("the Taobao page", () -> AlibcTrade.lastPage != null);
        // An item with a coupon opens the coupon link, which carries both itemId and activityId,
        // instead of the plain item link.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600000000002&activityId=Q600000000002", AlibcTrade.lastPage.getUrl());
        assertEquals(DEMO_PID, AlibcTrade.lastTaokeParams.getPid());
        assertEquals("10018018", AlibcTrade.lastTaokeParams.extraParams.get("taokeAppkey"));

        // Cleared so that the next wait passes only on the page the coupon button opens, not on
        // the buy page still stored.
        AlibcTrade.lastPage = null;
        click(detail, R.id.shop_content_lingquan_rl);
        waitFor("the coupon page", () -> AlibcTrade.lastPage != null);
        assertTrue(AlibcTrade.lastPage.getUrl().contains("itemId=600000000002"));

        // a goods item without a coupon is bought through its item link
        ShopContentLayoutActivity plain = detail(main, "春季新款碎花连衣裙女中长款");
        settle();
        click(plain, R.id.shop_content_gobuy);
        // lastPage is not cleared here; the wait holds until the URL equals the item link, so the
        // stale coupon URL cannot pass it.
        waitFor("the item page", () -> AlibcTrade.lastPage.getUrl().equals("https://item.taobao.com/item.htm?id=600000000001"));
    }

    @Test
    public void buyingAsksForTheLoginThenTheTaobaoAuthorisation() {
        // Unlike home(), this test does not wait for the pid, because the first tap is meant to
        // stop before any page opens.
        MainActivity main = loggedInHome();
        signInTaobao();
        ShopContentLayoutActivity detail = detail(main, "高腰显瘦直筒牛仔裤女");
        settle();
        // Emptying the saved token makes the screen treat the user as logged out, without leaving
        // the detail page.
        SpUtils.putString2(detail, ApiConfig.tokenKey, "");
        AlibcTrade.lastPage = null;
        click(detail, R.id.shop_content_gobuy);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(detail, LoginActivity.class);

        loginAsDemo();
        // After a fresh login the token is back, but with the Taobao session's userid cleared the
        // tap stops at the Taobao authorisation.
        AlibcLogin.getInstance().getSession().userid = null;
        click(detail, R.id.shop_content_gobuy);
        // The authorisation step only shows its toast and opens no page, so lastPage is still
        // null; the second tap then opens the Taobao page.
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AlibcTrade.lastPage);
        click(detail, R.id.shop_content_gobuy);
        waitFor("the Taobao page", () -> AlibcTrade.lastPage != null);
    }

    @Test
    public void directLinkItemOpensItsOwnPage() {
        MainActivity main = home();
        RecyclerView buttons = main.findViewById(R.id.home_header_recyclerview);
        row(buttons, "今日上新").performClick();
        JinRiShangXinActivity section = next(main, JinRiShangXinActivity.class);
        RecyclerView list = section.findViewById(R.id.recycler_view);
        scrollTo(list, "帆布手提袋购物袋");
        row(list, "帆布手提袋购物袋").performClick();
        // The item screen starts only after a reply, so the wait peeks at the queue without taking
        // the intent, and next() takes it afterwards.
        waitFor("the item page", () -> shadowOf(section).peekNextStartedActivity().getComponent().getClassName()
                .equals(AliSdkWebViewProxyActivity.class.getName()));
        AliSdkWebViewProxyActivity item = next(section, AliSdkWebViewProxyActivity.class);
        assertTrue(shown(item).contains("商品详情"));
        // A direct-link item opens its plain item URL, and the user's pid is still passed with it.
        assertEquals("https://item.taobao.com/item.htm?id=600000000040", AlibcTrade.lastPage.getUrl());
        assertEquals(DEMO_PID, AlibcTrade.lastTaokeParams.getPid());
    }

    @Test
    public void sectionBannerWithAnItemIdOpensTheItemById() {
        MainActivity main = home();
        row(main.findViewById(R.id.home_header_recyclerview), "今日上新").performClick();
        JinRiShangXinActivity section = next(main, JinRiShangXinActivity.class);
        // The banner's ViewPager is the first child of the super_view_pager container; its pages
        // appear only once the banner data has loaded.
        ViewPager pager = (ViewPager) ((ViewGroup) section.findViewById(R.id.super_view_pager)).getChildAt(0);
        waitFor("the section banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        H5ShopWebAcitivity item = next(section, H5ShopWebAcitivity.class);
        assertTrue(shown(item).contains("商品详情"));
        // An item id on the banner makes the app open an AlibcDetailPage by id rather than a URL;
        // the adzone id 10001 matches the last underscore-separated part of DEMO_PID.
        assertEquals("600000000004", ((AlibcDetailPage) AlibcTrade.lastPage).getItemId());
        assertEquals(DEMO_PID, AlibcTrade.lastTaokeParams.getPid());
        assertEquals("10001", AlibcTrade.lastTaokeParams.getAdzoneid());
    }
}
