/*
 * Drives the app's home screen and the pages it opens, under Robolectric, and checks what each one
 * shows or launches. Most tests start from a logged-in home, act on rows, buttons or banners, and
 * then confirm the next activity, its intent extras or its visible text. Some also check what the
 * Alibc trade stub last received through AlibcTrade.lastPage and lastTaokeParams. Several flows
 * depend on call order: login comes first, then Taobao authorization, and only a later click opens
 * the item. Two private helpers at the end turn a banner tap and a pull-to-refresh into real view
 * events.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.CategoryActivity;
import com.cy18.activity.JinRiShangXinActivity;
import com.cy18.activity.LingQuanZhiNanActivity;
import com.cy18.activity.LiuLanZuJiActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.activity.SuperHuiXuanActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.activity.ZhanWaiWebViewActivity;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * The home feed and what it opens, section and category pages, the coupon tab
 * and guide, browsing history, outside pages, section 7 and the Taobao order pages.
 */
public class HomeTest extends AppTestBase {

    /**
     * Checks the "share to earn" figure on each goods row. It waits for the stored share rate
     * first, because the row amounts are computed from it.
     */
    @Test
    public void homeFeedShowsShareAmountsPagesInAndRefreshes() {
        MainActivity main = loggedInHome();
        RecyclerView list = main.findViewById(R.id.home_rv);
        waitFor("the user's share rate", () -> "60".equals(SpUtils.getString(main, ApiConfig.rateKey, "")));
        // 19.90 × 40.5 % = 8.06 commission, × 50 % (section 2) × 60 % (level 1) = 2.42
        scrollTo(list, "春季新款碎花连衣裙女中长款");
        // The expected figure rounds at each step: 19.90 × 0.405 = 8.0595, which becomes 8.06,
        // then 8.06 × 0.5 = 4.03, then 4.03 × 0.6 = 2.418, shown as 2.42.
        assertTrue(texts(row(list, "春季新款碎花连衣裙女中长款")).contains("分享赚\n￥2.42"));
        scrollTo(list, "原味酸奶利乐装12盒");
        assertTrue(texts(row(list, "原味酸奶利乐装12盒")).contains("分享赚\n￥2.21"));

        // Goes back to the top before pulling, so the drag reaches the refresh layout instead of
        // scrolling the list.
        list.scrollBy(0, -100000);
        pullDown(main.findViewById(R.id.smartLayout));
        // Scrolling down may have paged in more rows. The count falling back to 1 + 10 shows the
        // refresh replaced that data rather than adding to it.
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 1 + 10);
    }

    /**
     * Runs one row through three states: logged out, logged in but not authorized with Taobao, and
     * fully signed in.
     */
    @Test
    public void aGoodsRowOpensItsDetailBehindTheLoginGate() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.home_rv);
        scrollTo(list, "高腰显瘦直筒牛仔裤女");
        row(list, "高腰显瘦直筒牛仔裤女").performClick();
        // The click without a login only raises a toast and the login screen; it opens no detail
        // page.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(main, LoginActivity.class);

        loginAsDemo();
        row(list, "高腰显瘦直筒牛仔裤女").performClick();
        // After the app login, the first click only authorizes Taobao and saves the Taobao user
        // id. A second click is needed to open the item.
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        assertEquals("100000001", SpUtils.getString(main, ApiConfig.taobaoUserIdKey, ""));
        row(list, "高腰显瘦直筒牛仔裤女").performClick();
        ShopContentLayoutActivity detail = next(main, ShopContentLayoutActivity.class);
        String shown = shown(detail);
        assertTrue(shown, shown.contains("高腰显瘦直筒牛仔裤女") && shown.contains("￥118.00") && shown.contains("10.00元优惠券"));

        list.scrollBy(0, -100000);
        // Lets the main looper lay out the header before the ranking list inside it is searched
        // for a row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ranking = main.findViewById(R.id.head_rv);
        row(ranking, "氨基酸温和洗面奶").performClick();
        assertTrue(shown(next(main, ShopContentLayoutActivity.class)).contains("氨基酸温和洗面奶"));
    }

    /**
     * Each banner position leads somewhere different: position 0 opens a section, 1 opens a web
     * page and 2 opens an item in the Taobao detail page.
     */
    @Test
    public void homeBannersOpenTheirLinkSectionOrItem() {
        MainActivity main = loggedInHome();
        // Taobao sign-in happens up front, so the item banner goes straight to the detail page
        // instead of stopping at the authorization toast.
        signInTaobao();
        Banner banner = main.findViewById(R.id.banner);
        tapBanner(banner, 0);
        JinRiShangXinActivity section = next(main, JinRiShangXinActivity.class);
        assertEquals(12, section.getIntent().getIntExtra("shangxinid", 0));
        waitFor("the section's goods", () -> shown(section).contains("春季新款碎花连衣裙女中长款"));

        tapBanner(banner, 1);
        ZHJTActivity web = next(main, ZHJTActivity.class);
        assertEquals(ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html", web.getIntent().getStringExtra("zhjturl"));
        assertTrue(shown(web).contains("新手帮助"));

        tapBanner(banner, 2);
        AlibcDetailPage item = (AlibcDetailPage) AlibcTrade.lastPage;
        assertEquals("600000000002", item.getItemId());
        // The item is opened with the promotion ids that the Taobao stub captured from the last
        // call.
        assertEquals("mm_10018_20018_10001", AlibcTrade.lastTaokeParams.getPid());
        assertEquals("10001", AlibcTrade.lastTaokeParams.getAdzoneid());
    }

    /**
     * Header shortcuts and advert images lead to different screens: the section, category and
     * outside-page activities.
     */
    @Test
    public void headerShortcutsOpenSectionsCategoriesAndPages() {
        MainActivity main = loggedInHome();
        RecyclerView buttons = main.findViewById(R.id.home_header_recyclerview);
        row(buttons, "品牌特卖").performClick();
        JinRiShangXinActivity section = next(main, JinRiShangXinActivity.class);
        assertEquals(13, section.getIntent().getIntExtra("shangxinid", 0));
        // This shortcut opens the same section activity as the banner, but with id 13 instead of
        // 12.
        assertTrue(shown(section).contains("品牌特卖"));

        row(buttons, "美妆").performClick();
        CategoryActivity category = next(main, CategoryActivity.class);
        waitFor("the class's goods", () -> shown(category).contains("补水保湿面膜20片装"));
        // The category page lists only that class of goods, so an item from another class must be
        // absent.
        assertFalse(shown(category).contains("春季新款碎花连衣裙女中长款"));

        row(buttons, "帮助中心").performClick();
        ZhanWaiWebViewActivity outside = next(main, ZhanWaiWebViewActivity.class);
        assertTrue(shown(outside).contains("帮助中心"));
        assertEquals(ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html", AlibcTrade.lastPage.getUrl());

        assertTrue(shown(main).contains("潮流穿搭"));
        click(main, R.id.home_header_adverImg302);
        // Advert image 302 passes category id 2, and image 101 opens a section page.
        assertEquals(2, next(main, CategoryActivity.class).getIntent().getIntExtra("categoryid", 0));
        click(main, R.id.home_header_adverImg101);
        assertTrue(shown(next(main, JinRiShangXinActivity.class)).contains("爆款直降"));
    }

    /**
     * Covers a section page's class tabs, its sales sort, its keyword filter and opening a
     * filtered item.
     */
    @Test
    public void sectionPageSortsFiltersAndOpensItems() {
        MainActivity main = loggedInHome();
        signInTaobao();
        row(main.findViewById(R.id.home_header_recyclerview), "今日上新").performClick();
        JinRiShangXinActivity section = next(main, JinRiShangXinActivity.class);
        RecyclerView list = section.findViewById(R.id.recycler_view);
        waitFor("the section's goods", () -> texts(list).contains("春季新款碎花连衣裙女中长款"));
        // The tab strip is the first child of the tab layout, so rows are searched inside that
        // child.
        row((ViewGroup) ((ViewGroup) section.findViewById(R.id.tabLayout)).getChildAt(0), "男装").performClick();
        // These checks look only at the first visible row, so they confirm the order of goods, not
        // just what is listed.
        waitFor("the class's goods", () -> texts(list.getChildAt(0)).contains("冰丝速干运动短裤男"));
        row((ViewGroup) ((ViewGroup) section.findViewById(R.id.tabLayout)).getChildAt(0), "全部").performClick();
        waitFor("all classes again", () -> texts(list.getChildAt(0)).contains("春季新款碎花连衣裙女中长款"));
        click(section, R.id.xiaoliang);
        waitFor("best sellers first", () -> texts(list.getChildAt(0)).contains("氨基酸温和洗面奶"));

        // Opens the filter panel, types a keyword and applies it with the confirm button.
        click(section, R.id.shaixuan);
        type(section, R.id.shaixuan_edtext, "纯棉");
        click(section, R.id.yes);
        waitFor("the filtered goods", () -> texts(list).contains("纯棉四件套床上用品") && !texts(list).contains("氨基酸温和洗面奶"));
        row(list, "纯棉四件套床上用品").performClick();
        assertTrue(shown(next(section, ShopContentLayoutActivity.class)).contains("纯棉四件套床上用品"));
        // Ends by reaching a filtered item further down the list.
        scrollTo(list, "纯棉短袖T恤女夏季百搭");
    }

    /**
     * Opens a category through the coupon tab, sorts it by price and by sales, opens the top item
     * and goes to search.
     */
    @Test
    public void categoryPageSortsItsGoodsAndSearches() {
        MainActivity main = loggedInHome();
        click(main, R.id.home_searchquan);
        waitFor("the categories", () -> shown(main).contains("美味零食"));
        row(main.findViewById(R.id.search_quan_shopcategroy), "食品").performClick();
        CategoryActivity category = next(main, CategoryActivity.class);
        RecyclerView goods = category.findViewById(R.id.category_rv);
        waitFor("the class's goods", () -> texts(goods).contains("坚果大礼包每日坚果30袋"));
        assertEquals("食品", text(category, R.id.category_title_name));
        click(category, R.id.category_jiage);
        waitFor("cheapest first", () -> texts(goods.getChildAt(0)).contains("新疆红枣特级500g"));
        click(category, R.id.category_xiaoliang);
        waitFor("best sellers first", () -> texts(goods.getChildAt(0)).contains("坚果大礼包每日坚果30袋"));
        // Taobao sign-in is done only now, just before the click that needs it, so the first row
        // opens the detail page directly.
        signInTaobao();
        goods.getChildAt(0).performClick();
        assertTrue(shown(next(category, ShopContentLayoutActivity.class)).contains("坚果大礼包每日坚果30袋"));
        click(category, R.id.category_search);
        // The search page opened from a category receives checkState 1.
        assertEquals(1, next(category, AllSearchActivity.class).getIntent().getIntExtra("checkState", 0));
    }

    @Test
    public void couponTabShowsCountCategoriesAndHotSearches() {
        MainActivity main = loggedInHome();
        click(main, R.id.home_searchquan);
        // The count and the category grid load together, so the wait covers both texts.
        waitFor("the coupon count and categories", () -> shown(main).contains("今日已发券\n27\n张") && shown(main).contains("美味零食"));
        assertFalse(shown(main).contains("全部好券"));
        row(main.findViewById(R.id.search_quan_shopcategroy), "美妆").performClick();
        // The "美妆" cell in the coupon tab passes category id 3.
        assertEquals(3, next(main, CategoryActivity.class).getIntent().getIntExtra("categoryid", 0));

        row(main.findViewById(R.id.search_quan_hotsearch), "面膜").performClick();
        ZhanNeiSearchActivity results = next(main, ZhanNeiSearchActivity.class);
        waitFor("the hot search's results", () -> shown(results).contains("补水保湿面膜20片装"));
        click(main, R.id.search_quan_search);
        next(main, AllSearchActivity.class);
    }

    /**
     * No login is done here, because the guide opens without one.
     */
    @Test
    public void couponGuideSwitchesBetweenItsTwoPanels() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_searchquan);
        click(main, R.id.search_quan_tbzhinan);
        LingQuanZhiNanActivity guide = next(main, LingQuanZhiNanActivity.class);
        assertTrue(shown(guide).contains("淘宝领券"));
        click(guide, R.id.lingquan_right);
        String tmall = texts(guide.findViewById(R.id.lingquan_right_ll));
        assertTrue(tmall, tmall.contains("搜索、推荐和分类") && tmall.contains("【立即领券】") && tmall.contains("确认订单页面"));
        // Only one guide panel is visible at a time: choosing the right tab hides the left panel,
        // and choosing the left tab shows it again.
        assertEquals(View.GONE, guide.findViewById(R.id.lingquan_left_ll).getVisibility());
        click(guide, R.id.lingquan_left);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.lingquan_left_ll).getVisibility());
    }

    /**
     * Opening an item adds it to the demo user's history; the history screen then lists it, opens
     * it and clears it.
     */
    @Test
    public void browsingHistoryListsViewedItemsOpensAndClears() {
        MainActivity main = loggedInHome();
        signInTaobao();
        RecyclerView list = main.findViewById(R.id.home_rv);
        scrollTo(list, "高腰显瘦直筒牛仔裤女");
        row(list, "高腰显瘦直筒牛仔裤女").performClick();
        next(main, ShopContentLayoutActivity.class);
        // Recording the visit happens in the background, so the test waits for the stored history
        // to hold one entry.
        waitFor("the visit recorded", () -> demoHistory().size() == 1);

        click(main, R.id.home_me);
        click(main, R.id.wd_bt_jdgouwuche);
        LiuLanZuJiActivity footprints = next(main, LiuLanZuJiActivity.class);
        RecyclerView rows = footprints.findViewById(R.id.history_rv);
        waitFor("the viewed item", () -> texts(rows).contains("高腰显瘦直筒牛仔裤女\n￥118.00"));
        waitForReplies(); // the jump config decides how a row opens
        row(rows, "高腰显瘦直筒牛仔裤女").performClick();
        waitFor("the converted link opened", () -> AlibcTrade.lastPage != null);
        // A history row does not open a plain item page. It opens the coupon link built for the
        // item.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600000000002&activityId=Q600000000002", AlibcTrade.lastPage.getUrl());

        click(footprints, R.id.liulan_clear);
        // Clearing only happens after the confirm dialog's positive button is pressed.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor("the cleared list", () -> !texts(rows).contains("高腰显瘦直筒牛仔裤女"));
        assertTrue(ShadowToast.showedToast("已清空"));
        assertEquals(0, demoHistory().size());
    }

    /**
     * The outside page passes ordinary links through to its web view, but catches item links,
     * records them and opens them converted.
     */
    @Test
    public void outsidePageCapturesATappedItemAndOpensItConverted() {
        MainActivity main = loggedInHome();
        signInTaobao();
        row(main.findViewById(R.id.home_header_recyclerview), "帮助中心").performClick();
        ZhanWaiWebViewActivity outside = next(main, ZhanWaiWebViewActivity.class);
        WebView web = webView(outside.getWindow().getDecorView());
        // A false result lets the web view load the help link itself. A true result means the page
        // took over the item link.
        assertFalse(outside.webViewClient.shouldOverrideUrlLoading(web, "https://www.taobao.com/markets/help"));
        assertTrue(outside.webViewClient.shouldOverrideUrlLoading(web, "https://item.taobao.com/item.htm?spm=a1&id=600000000006"));
        waitFor("the converted item opened", () -> AlibcTrade.lastPage != null && AlibcTrade.lastPage.getUrl().contains("itemId=600000000006"));
        // After this capture, the history's first entry is the item's name.
        assertEquals("男士纯棉休闲衬衫长袖", demoHistory().get(0).getAsJsonObject().get("item_name").getAsString());

        // a coupon page's link names its item through the coupon page
        assertTrue(outside.webViewClient.shouldOverrideUrlLoading(web, "http://uland.taobao.com/coupon/edetail?itemId=600000000002&activityId=Q600000000002"));
        waitFor("the coupon's item recorded", () -> demoHistory().size() == 2);
        // The newer visit is placed at index 0, ahead of the shirt recorded earlier.
        assertEquals("高腰显瘦直筒牛仔裤女", demoHistory().get(0).getAsJsonObject().get("item_name").getAsString());
        waitFor("the converted item opened", () -> AlibcTrade.lastPage.getUrl().contains("itemId=600000000002"));
    }

    @Test
    public void superHuiXuanFromItsH5ButtonShowsSectionSevenGoods() {
        // Only the app login is needed here, and the promotion page is launched directly with its
        // URL and title extras.
        loginAsDemo();
        Intent promote = new Intent(RuntimeEnvironment.getApplication(), ZHJTActivity.class)
                .putExtra("zhjturl", ApiConfig.siteUrl + "/soukeAppTttService/h5Distribution/tuiguang.html?userId=10001")
                .putExtra("title", "开始推广");
        ZHJTActivity page = launch(ZHJTActivity.class, promote);
        WebView web = webView(page.getWindow().getDecorView());
        // The page's JavaScript bridge is registered under the name "android". Calling it with
        // "superhuixuan" does what the page's button would do.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        ((ZHJTActivity.JsBridge) bridge).callAndroid("superhuixuan");
        SuperHuiXuanActivity section = next(page, SuperHuiXuanActivity.class);
        RecyclerView list = section.findViewById(R.id.recycler_view);
        // Each row shows the item's name, its original price and its price after the coupon.
        waitFor("section 7 goods", () -> texts(list).contains("高腰显瘦直筒牛仔裤女\n￥128.00\n￥118.00"));
    }

    /**
     * Three buttons on the Me tab open orders, the cart and favourites in the Taobao proxy page.
     */
    @Test
    public void taobaoOrdersCartAndFavouritesOpenInTheTaobaoPage() {
        MainActivity main = loggedInHome();
        click(main, R.id.home_me);
        click(main, R.id.wd_bt_redpackage);
        AliSdkWebViewProxyActivity orders = next(main, AliSdkWebViewProxyActivity.class);
        assertTrue(shown(orders).contains("淘宝订单"));
        // The orders page URL ends with the same pid used in the promotion ids.
        assertEquals("https://ai.m.taobao.com/myTaobao.html?spm=&pid=mm_10018_20018_10001", AlibcTrade.lastPage.getUrl());

        click(main, R.id.wd_bt_superquan);
        assertTrue(shown(next(main, AliSdkWebViewProxyActivity.class)).contains("购物车"));
        // The cart opens through the cart page type, not through a URL.
        assertTrue(AlibcTrade.lastPage instanceof AlibcMyCartsPage);

        click(main, R.id.wd_bt_tbgouwuche);
        // The favourites button first authorizes Taobao. Only the second press opens the page.
        assertEquals("授权成功,请重新打开商品", ShadowToast.getTextOfLatestToast());
        click(main, R.id.wd_bt_tbgouwuche);
        assertTrue(shown(next(main, AliSdkWebViewProxyActivity.class)).contains("淘宝收藏"));
        assertTrue(AlibcTrade.lastPage.getUrl().endsWith("&pid=mm_10018_20018_10001"));
    }

    /** Taps the banner's image at {@code position}. */
    private static void tapBanner(Banner banner, int position) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Switches page with no animation, so after idling the pager's scroll offset already
        // matches the chosen page.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Child order in the pager does not follow page order. The shown page is the child
            // whose left edge equals the current scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no child sits at the current scroll offset, which means the chosen
        // image was never laid out.
        throw new AssertionError("banner image " + position + " not shown");
    }

    /** Drags a finger down over the view, as for pull-to-refresh. */
    private static void pullDown(View view) {
        // All events share one down time, and their event times rise so the gesture reads as a
        // continuous drag.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves in 30-pixel steps from y = 30 to 600, 20 moves in all, so the drag is gradual
        // enough to reach a refresh threshold.
        for (int y = 30; y <= 600; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        // Runs the queued main-thread work, such as starting the refresh, before the caller starts
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
