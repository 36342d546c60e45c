/*
 * Drives MainActivity's tab bar and Back key through Robolectric against the test server. Each
 * screen's figures are checked against values the test fetches itself with postJson, not against
 * hard-coded ones. Every tab switch or key press goes through a helper that clicks or dispatches
 * and then idles the main looper, so posted fragment work has run before the next assertion.
 * Asynchronous server answers are awaited with waitFor. The tests that log in reuse the user id
 * returned by loginAsDemo in their own queries.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.fragment.newversionfragment.HomeFragment2;
import com.cy18.fragment.newversionfragment.MessageFragment;
import com.cy18.fragment.newversionfragment.ShareZhuanFragment;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's five tabs and leaving it with Back. */
public class NavigationTest extends AppTestBase {

    @Test
    public void eachTabShowsItsContentFromTheServer() {
        String userId = loginAsDemo();
        MainActivity main = launch(MainActivity.class);
        // the home tab stores the user's share rates, which the share tab's amounts rest on
        waitFor("the share rates", () -> !SpUtils.getString(main, ApiConfig.rateKey, "").isEmpty());

        // The coupon tab's count and category grid come from the same section 0 queries the test
        // sends next.
        tab(main, R.id.home_searchquan);
        int coupons = postJson(ApiConfig.quanCountUrl, "{section_id:0}").get("quan_count").getAsInt();
        JsonArray classes = postJson(ApiConfig.sectionClassUrl, "{section_id:0}").getAsJsonArray("result_data");
        RecyclerView grid = main.findViewById(R.id.search_quan_shopcategroy);
        waitFor("the coupon count", () -> text(main, R.id.search_quan_quanvolum).equals(String.valueOf(coupons)));
        // The grid shows one cell fewer than the server's class list, and the next line shows its
        // first cell is the entry at index 1, so the entry at index 0 is left out: 9 classes give
        // 8 cells, starting with class 1.
        waitFor("the categories", () -> grid.getAdapter().getItemCount() == classes.size() - 1);
        assertTrue(texts(grid).startsWith(classes.get(1).getAsJsonObject().get("class_cn").getAsString()));

        tab(main, R.id.home_sharezhuan);
        JsonArray goods = postJson(ApiConfig.classItemUrl, "{section_id:10,class_id:0,page:1,client_type:'android'}")
                .getAsJsonObject("result_data").getAsJsonArray("items");
        View share = view(main, ShareZhuanFragment.class);
        String firstTitle = goods.get(0).getAsJsonObject().get("title").getAsString();
        // Only the first server item's title is checked, so the list need not be fully loaded.
        waitFor("the share goods", () -> texts(share).contains(firstTitle));
        // A goods card carries the share-earnings label followed by a price on the next line.
        assertTrue(texts(share).contains("分享赚\n￥"));

        // the home screen's message icon leads to the same tab as the tab bar
        tab(main, R.id.home_home);
        // The click goes to the home fragment's own icon, not the tab bar, to check that this icon
        // switches tabs too.
        view(main, HomeFragment2.class).findViewById(R.id.home_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up inside the tab bar because the home fragment's icon shares this id, and an
        // activity-wide lookup could return that icon instead.
        assertTrue(((RadioButton) tabBar(main).findViewById(R.id.home_message)).isChecked());
        JsonArray notices = postJson(ApiConfig.findPidByUserIdUrl, "{user_id:'" + userId + "',page:1,size:5}")
                .getAsJsonObject("result_data").getAsJsonArray("items");
        RecyclerView list = view(main, MessageFragment.class).findViewById(R.id.tongzhi_rv);
        String newest = notices.get(0).getAsJsonObject().get("informtitle").getAsString();
        // The newest notice is expected in the first row, with its time on the line above its
        // title.
        waitFor("the notices", () -> texts(list).startsWith(notices.get(0).getAsJsonObject().get("time").getAsString()
                + "\n" + newest));
    }

    @Test
    public void meTabShowsTheLoginButtonsThenTheUsersFigures() {
        // There is no login here, so the Me tab starts in its logged-out layout.
        MainActivity main = launch(MainActivity.class);
        tab(main, R.id.home_me);
        settle();
        // wdno_ll is the logged-out panel and wd_smart_refresh the logged-in one; only the first
        // is visible here.
        assertEquals(View.VISIBLE, main.findViewById(R.id.wdno_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.wd_smart_refresh).getVisibility());
        assertTrue(texts(main.findViewById(R.id.wdno_ll)).contains("登录"));

        String userId = loginAsDemo();
        EventBus.getDefault().post(new EventBean("denglu")); // what the login screens post
        // Receiving the login event sends MainActivity back to the home tab, so the Me tab is
        // picked again before its figures are read.
        assertTrue(((RadioButton) tabBar(main).findViewById(R.id.home_home)).isChecked());
        tab(main, R.id.home_me);
        JsonObject user = postJson(ApiConfig.messageUrl, "{user_id:'" + userId + "'}").getAsJsonObject("result_user");
        // Waits on the nickname because the user's details arrive asynchronously; once it is
        // shown, the other fields are compared directly.
        waitFor("the user's figures", () -> text(main, R.id.wd_text_name).equals(user.get("nickname").getAsString()));
        assertEquals(View.GONE, main.findViewById(R.id.wdno_ll).getVisibility());
        // The balance is shown with the yuan suffix 元 appended.
        assertEquals(user.get("balance").getAsString() + "元", text(main, R.id.wd_text_availableprice));
        assertEquals("邀请码:" + user.get("invitation_code").getAsString(), text(main, R.id.yaoqingma_text));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = launch(MainActivity.class);
        // A baseline, so that toasts shown earlier, for example while launching, are not counted.
        int toasts = ShadowToast.shownToastCount();
        // The first press only shows the confirmation toast.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // MainActivity times the presses by the wall clock
        back(main); // too late: asks again
        // Two presses give two toasts: the 2.1 s pause exceeds the two-second window, so the
        // second press counts as a new first press.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // Pressed right after the second press, so within the window: no new toast appears and the
        // activity finishes.
        back(main);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the root view of the first attached fragment of the given type. It fails the test
     * with the type's name when none is found, and it can return null if that fragment has no view
     * yet.
     */
    private static View view(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The tab bar (the home tab has a message icon with the same id as the messages tab). */
    private static ViewGroup tabBar(MainActivity main) {
        // Relies on home_me being a direct child of the bar, so that the other tab buttons can be
        // found through that parent.
        return (ViewGroup) main.findViewById(R.id.home_me).getParent();
    }

    private static void tab(MainActivity main, int id) {
        tabBar(main).findViewById(id).performClick();
        // Idling runs the fragment switch that the click posts before the caller inspects the new
        // tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity main) {
        // Only a key-down is sent; the assertions show that this is enough for MainActivity's Back
        // handling.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
