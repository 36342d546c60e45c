/*
 * Exercises the app's search entry points through Robolectric: the home search box with its stored
 * history, the in-app results screen and its whole-web tab, recognition of copied text when a
 * screen starts or resumes, and the rebate search pages. Most tests first call loginAsDemo and the
 * second sign-in helper. Each click is then followed by next(...) to pick up the activity it
 * started and inspect that instance. Server answers are awaited with waitFor, while checks that
 * need no request, such as empty-input toasts, are asserted at once. The static onTop and dialog
 * helpers fake the running-task list and find the DialogFragment a screen shows.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.SearchFanLiAcitivity;
import com.cy18.activity.SearchShopXiangQingAcitivity;
import com.cy18.activity.SettingActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.fragment.SearchQuanChildFragment;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The search box and its history, the in-app and whole-web searches, clipboard
 * recognition and the rebate search.
 */
public class SearchTest extends AppTestBase {

    /** Types into an edit box and presses the keyboard's search key. */
    private static void search(View box, String text) {
        ((EditText) box).setText(text);
        ((EditText) box).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Opens the search screen from the home bar and returns the AllSearchActivity instance that
     * the click started.
     */
    private static AllSearchActivity searchBox(MainActivity main) {
        click(main, R.id.home_search_ll);
        return next(main, AllSearchActivity.class);
    }

    @Test
    public void searchBoxKeepsHistoryAndOpensTheResults() {
        loginAsDemo();
        signInTaobao();
        MainActivity main = launch(MainActivity.class);
        AllSearchActivity box = searchBox(main);
        // With the user logged in, pressing the keyboard's search key with text opens the results
        // screen carrying that keyword.
        search(box.findViewById(R.id.home_search_edittext), "面膜");
        ZhanNeiSearchActivity results = next(box, ZhanNeiSearchActivity.class);
        assertEquals("面膜", text(results, R.id.zhannei_search_edittext));
        search(box.findViewById(R.id.home_search_edittext), "口红");
        next(box, ZhanNeiSearchActivity.class);
        // The history lists the newest search first, one line per entry.
        assertEquals("口红\n面膜\n", texts(box.findViewById(R.id.home_search_lishi_shop)));

        // Picking an entry searches it again and moves it to the top, so the order flips to 面膜
        // then 口红.
        row(box.findViewById(R.id.home_search_lishi_shop), "面膜").performClick();
        assertEquals("面膜", next(box, ZhanNeiSearchActivity.class).getKeyword());
        assertEquals("面膜\n口红\n", texts(box.findViewById(R.id.home_search_lishi_shop)));
        Context app = RuntimeEnvironment.getApplication();
        // The same order is stored in SharedPreferences under item_0, item_1 and so on, with the
        // newest at item_0.
        assertEquals("面膜", SpUtils.getString(app, "item_0", ""));
        assertEquals("口红", SpUtils.getString(app, "item_1", ""));

        click(box, R.id.zonghe_search_delete);
        assertEquals("", texts(box.findViewById(R.id.home_search_lishi_shop)));
        // Clearing sets the stored count to 0; the -1 default tells a missing key apart from a
        // zero.
        assertEquals(0, SpUtils.getInt(app, "ShopHistory", -1));
        // A freshly opened search screen is empty as well, so clearing reaches the stored copy and
        // not only the shown list.
        assertEquals("", texts(searchBox(main).findViewById(R.id.home_search_lishi_shop)));
    }

    @Test
    public void searchBoxChecksTheTextAndTheLogin() {
        // Not logged in here, so the login gate below applies.
        AllSearchActivity box = searchBox(launch(MainActivity.class));
        // Empty text is refused with a toast.
        search(box.findViewById(R.id.home_search_edittext), "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Cleared so that the following check sees only activities started by the button click.
        shadowOf(box).clearNextStartedActivities();
        click(box, R.id.home_search_tv);
        assertEquals(null, shadowOf(box).getNextStartedActivity());
        // The refused searches saved nothing: the stored count is still 0.
        assertEquals(0, SpUtils.getInt(box, "ShopHistory", 0));
        search(box.findViewById(R.id.home_search_edittext), "面膜");
        // Non-empty text while logged out asks for a login and opens LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(box, LoginActivity.class);
        // the search button goes to the results without the gate
        click(box, R.id.home_search_tv);
        assertEquals("面膜", next(box, ZhanNeiSearchActivity.class).getKeyword());
    }

    @Test
    public void inAppSearchSortsAndOpensAnItem() {
        loginAsDemo();
        signInTaobao();
        SearchQuanChildFragment.pageNumber = 3; // as an earlier search left it after paging on
        // The keyword travels in the shopName extra. With the static page counter seeded to 3, the
        // expected titles below must still turn up.
        ZhanNeiSearchActivity results = launch(ZhanNeiSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhanNeiSearchActivity.class).putExtra("shopName", "男"));
        RecyclerView list = results.findViewById(R.id.search_quan_rv);
        waitFor("the results", () -> texts(list).contains("男士纯棉休闲衬衫长袖"));
        // The price sort puts the cheapest item in the first row; the sales sort below brings the
        // shirt back to first place.
        click(results, R.id.jiage);
        waitFor("cheapest first", () -> texts(list.getChildAt(0)).contains("冰丝速干运动短裤男"));
        click(results, R.id.xiaoliang);
        waitFor("best sellers first", () -> texts(list.getChildAt(0)).contains("男士纯棉休闲衬衫长袖"));

        // A new keyword typed into the results screen's own box replaces the list in place.
        type(results, R.id.zhannei_search_edittext, "口红");
        click(results, R.id.zhannei_search_tv);
        waitFor("the new keyword's results", () -> texts(list).contains("哑光丝绒口红礼盒"));
        row(list, "哑光丝绒口红礼盒").performClick();
        ShopContentLayoutActivity detail = next(results, ShopContentLayoutActivity.class);
        assertTrue(shown(detail).contains("哑光丝绒口红礼盒"));

        type(results, R.id.zhannei_search_edittext, "不存在的宝贝");
        click(results, R.id.zhannei_search_tv);
        // Once the answer arrives, no matches yields a toast pointing to the whole-web search.
        waitFor("no results", () -> "无宝贝~请点击到全网搜".equals(ShadowToast.getTextOfLatestToast()));
        type(results, R.id.zhannei_search_edittext, "");
        click(results, R.id.zhannei_search_tv);
        // An empty box is refused at once, with no wait, before any request.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wholeWebSearchFiltersAndOpensTheItemAsSearched() {
        loginAsDemo();
        signInTaobao();
        SearchQuanChildFragment.pageNumber = 3; // as an earlier search left it after paging on
        ZhanNeiSearchActivity results = launch(ZhanNeiSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhanNeiSearchActivity.class).putExtra("shopName", "男"));
        TabLayout tabs = results.findViewById(R.id.zhannei_list_tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The list is null until the tab's fragment has inflated, hence the null check before
        // reading it.
        waitFor("the web results", () -> results.findViewById(R.id.quanwang_rv) != null
                && texts(results.findViewById(R.id.quanwang_rv)).contains("男士纯棉休闲衬衫长袖"));
        RecyclerView list = results.findViewById(R.id.quanwang_rv);

        click(results, R.id.quanwang_shaixuan);
        // The filter opens as a popup window, and its content is taken from the latest popup the
        // application showed.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.quanwang_tianmao).performClick();
        ((EditText) filter.findViewById(R.id.quanwang_zuidijia)).setText("10");
        filter.findViewById(R.id.quanwang_ok).performClick();
        // With the tianmao option and a 10 yuan floor, the two other items drop out while the
        // shirt stays.
        waitFor("Tmall goods from 10 yuan", () -> !texts(list).contains("冰丝速干运动短裤男") && texts(list).contains("男士纯棉休闲衬衫长袖"));
        assertFalse(texts(list).contains("工装夹克男春秋款"));

        row(list, "男士纯棉休闲衬衫长袖").performClick();
        ShopContentLayoutActivity detail = next(results, ShopContentLayoutActivity.class);
        waitFor("the detail", () -> shown(detail).contains("天猫价  ￥49.00") && shown(detail).contains("20元优惠券"));
        // Opening the item records it first in the user's browsing history on the server.
        assertEquals("男士纯棉休闲衬衫长袖", demoHistory().get(0).getAsJsonObject().get("item_name").getAsString());
    }

    @Test
    public void aCopiedTaoPasswordShowsTheItemAndOpensIt() {
        loginAsDemo();
        signInTaobao();
        // Builds the share text for item 600000000013 with the server's conversion endpoint, so
        // the clipboard holds text the server can recognise.
        Map<String, Object> share = new HashMap<>();
        share.put("item_id", "600000000013");
        share.put("user_id", "10002");
        share.put("url_type", 1);
        // Line-break tags in the answer are turned into newlines before the text goes on the
        // clipboard.
        String text = post(ApiConfig.switchConnectionUrl, share).get("reuslt_data").getAsString().replace("<br>", "\n");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));

        // Starting SettingActivity with that text on the clipboard brings up the item dialog on
        // it.
        SettingActivity screen = launch(SettingActivity.class);
        waitFor("the item dialog", () -> dialog(screen) != null && texts(dialog(screen)).contains("券后价：98.00"));
        assertTrue(texts(dialog(screen)).contains("氨基酸温和洗面奶"));
        // The clipboard is emptied once it has been read.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog(screen).findViewById(R.id.share_shop_ll).performClick();
        ShopContentLayoutActivity detail = next(screen, ShopContentLayoutActivity.class);
        // The detail screen learns that it comes from recognition through the commission_rate
        // extra, set to shibie.
        assertEquals("shibie", detail.getIntent().getStringExtra("commission_rate"));
        waitFor("the recognised item", () -> shown(detail).contains("淘宝价  ￥128.00") && shown(detail).contains("30元优惠券"));
    }

    @Test
    public void unknownCopiedTextOffersAWholeWebSearch() {
        loginAsDemo();
        signInTaobao();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Text with a code the server does not match to any item.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【工装夹克】复制这条信息，￥AbCdEfGh123￥ ，打开【手机淘宝】"));
        SettingActivity screen = launch(SettingActivity.class);
        waitFor("the not-recognised dialog", () -> dialog(screen) != null);
        assertTrue(texts(dialog(screen)).contains("工装夹克】复制这条信息，￥AbCdEfGh123￥ ，打开【手机淘宝"));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The task list reports this screen on top before the dialog's button is pressed.
        onTop(screen);
        dialog(screen).findViewById(R.id.app_noshop_popu_go).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("【工装夹克】复制这条信息，￥AbCdEfGh123￥ ，打开【手机淘宝】", started.getStringExtra("shopName"));
        // The started intent is built into a real activity to see which tab that activity opens
        // on.
        ActivityController<ZhanNeiSearchActivity> search = Robolectric.buildActivity(ZhanNeiSearchActivity.class, started).setup();
        ZhanNeiSearchActivity results = search.get();
        // Tab 1, the whole-web tab, is selected from the start.
        assertEquals(1, ((TabLayout) results.findViewById(R.id.zhannei_list_tabLayout)).getSelectedTabPosition());

        // a plain word copied while the search screen is on top searches it there on the whole web
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "连衣裙"));
        onTop(results);
        // Pausing and resuming runs the screen's resume path again, with the new text on the
        // clipboard and the screen itself on top.
        search.pause().resume();
        waitFor("the search offer", () -> dialog(results) != null && texts(dialog(results)).contains("连衣裙"));
        dialog(results).findViewById(R.id.app_noshop_popu_go).performClick();
        waitFor("the whole-web results", () -> results.findViewById(R.id.quanwang_rv) != null
                && texts(results.findViewById(R.id.quanwang_rv)).contains("春季新款碎花连衣裙女中长款"));
        // The offered word is also put into the search box.
        assertEquals("连衣裙", text(results, R.id.zhannei_search_edittext));

        // a link with an item id is looked up by the id
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "https://item.taobao.com/item.htm?spm=a1&id=600000000030"));
        SettingActivity again = launch(SettingActivity.class);
        // The item is recognised by the id in the link, 600000000030, and the dialog shows that
        // item's title.
        waitFor("the item dialog", () -> dialog(again) != null && texts(dialog(again)).contains("机械键盘青轴RGB"));
    }

    /** Makes the device report this screen as the top of the app's task, as Android would. */
    private static void onTop(Activity activity) {
        // Builds a single task whose top activity is this screen; setTasks replaces whatever list
        // was set before.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The view of the dialog fragment the screen shows, or null. */
    private static View dialog(FragmentActivity activity) {
        // Returns the first DialogFragment that has a view, or null when there is none, which is
        // why callers test for null before reading it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void rebateSearchTypedOnItsPagesFindsGoods() {
        loginAsDemo();
        signInTaobao();
        MainActivity main = launch(MainActivity.class);
        // Posting the string 8 on the default EventBus makes MainActivity open the rebate search
        // screen.
        org.greenrobot.eventbus.EventBus.getDefault().post("8");
        SearchFanLiAcitivity rebate = next(main, SearchFanLiAcitivity.class);
        search(rebate.findViewById(R.id.home_search), "");
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        search(rebate.findViewById(R.id.home_search), "纯棉");
        SearchShopXiangQingAcitivity shop = next(rebate, SearchShopXiangQingAcitivity.class);
        RecyclerView list = shop.findViewById(R.id.taobao_fanli_shop_recycle);
        // Each row reads title, price and rebate on separate lines.
        waitFor("the results", () -> texts(list).contains("纯棉短袖T恤女夏季百搭\n￥29.90\n返￥5.45"));

        click(shop, R.id.taobao_fanli_xiaoliang);
        // The sales sort brings the baby bodysuit to the first row.
        waitFor("best sellers first", () -> texts(list.getChildAt(0)).contains("婴儿连体衣纯棉四季"));
        click(shop, R.id.taobao_fanli_shaixuan);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.fanli_bootom_price)).setText("50");
        filter.findViewById(R.id.fanli_ok).performClick();
        // A minimum without a maximum is refused with a toast asking for the top price.
        assertEquals("请输入最高价格", ShadowToast.getTextOfLatestToast());
        // The button is pressed twice before the latest popup is read again, and the filter is
        // then filled from scratch.
        click(shop, R.id.taobao_fanli_shaixuan);
        click(shop, R.id.taobao_fanli_shaixuan);
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.fanli_bootom_price)).setText("50");
        ((EditText) filter.findViewById(R.id.fanli_top_price)).setText("100");
        filter.findViewById(R.id.fanli_ok).performClick();
        // The 50 to 100 range keeps the bedding set and drops the shirt.
        waitFor("goods from 50 to 100 yuan", () -> texts(list).contains("纯棉四件套床上用品") && !texts(list).contains("男士纯棉休闲衬衫长袖"));
        click(shop, R.id.taobao_fanli_shaixuan);
        click(shop, R.id.taobao_fanli_shaixuan);
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.fanli_bootom_price)).setText("50");
        // The minimum alone is refused again; then, with both fields empty, confirming clears the
        // range.
        filter.findViewById(R.id.fanli_ok).performClick();
        ((EditText) filter.findViewById(R.id.fanli_bootom_price)).setText("");
        filter.findViewById(R.id.fanli_ok).performClick();
        waitFor("every price again once both fields are emptied", () -> texts(list).contains("纯棉短袖T恤女夏季百搭"));

        search(shop.findViewById(R.id.home_search), "面膜");
        waitFor("the new keyword's results", () -> texts(list).contains("补水保湿面膜20片装"));
        row(list, "补水保湿面膜20片装").performClick();
        AliSdkWebViewProxyActivity taobao = next(shop, AliSdkWebViewProxyActivity.class);
        // Opening a rebate item starts a web proxy screen, with the item's link, built from its
        // id, in the isurl extra.
        assertEquals("https://item.taobao.com/item.htm?id=600000000011", taobao.getIntent().getStringExtra("isurl"));

        click(rebate, R.id.super_search);
        // Once its button is pressed, the super-search fragment is the second one in the manager.
        View superSearch = rebate.getSupportFragmentManager().getFragments().get(1).getView();
        search(superSearch.findViewById(R.id.home_search), "面膜");
        ZhanNeiSearchActivity web = next(rebate, ZhanNeiSearchActivity.class);
        // A zhanwaistate of 1 asks for the whole-web results, which the wait below confirms.
        assertEquals(1, web.getIntent().getIntExtra("zhanwaistate", 0));
        waitFor("the web results", () -> web.findViewById(R.id.quanwang_rv) != null
                && texts(web.findViewById(R.id.quanwang_rv)).contains("补水保湿面膜20片装"));
    }

    @Test
    public void aHardwareEnterOpensTheRebateResultsOnce() {
        loginAsDemo();
        signInTaobao();
        MainActivity main = launch(MainActivity.class);
        org.greenrobot.eventbus.EventBus.getDefault().post("8");
        SearchFanLiAcitivity rebate = next(main, SearchFanLiAcitivity.class);
        EditText box = rebate.findViewById(R.id.home_search);
        box.setText("纯棉");
        // A full key press, down then up, of a hardware Enter key.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        int opened = 0;
        // Drains every started intent and counts those for the results screen; the down and up
        // events together must open it only once.
        for (Intent started; (started = shadowOf(rebate).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(SearchShopXiangQingAcitivity.class.getName())) {
                opened++;
            }
        }
        assertEquals(1, opened);
    }
}
