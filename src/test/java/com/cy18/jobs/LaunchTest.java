/*
 * Runs WelcomeActivity under Robolectric and checks both ways it reaches MainActivity's home tab.
 * On a first run the user pages through a four-page guide and taps the enter text. On a later run,
 * with "isfirst" already "1", QiDongActivity starts MainActivity after a two-second wait on the
 * main looper. Both paths end in homeShowsTheServersContent, which reads the expected banners,
 * header buttons and goods from the server and waits until the home views show them.
 */
package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.QiDongActivity;
import com.cy18.activity.WelcomeActivity;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher's WelcomeActivity leads to MainActivity's home tab. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheFourGuidePagesThenHome() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.welcome_vp);
        View enter = welcome.findViewById(R.id.welcome_text);
        assertEquals(4, pager.getAdapter().getCount());
        // The enter text must stay hidden on pages 0 to 2; only the last page, index 3, shows it.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            assertEquals(View.GONE, enter.getVisibility());
        }
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());

        // Tapping it stores "isfirst" as "1" (the read's default "0" means never set) and finishes
        // the welcome screen before MainActivity starts.
        click(welcome, R.id.welcome_text);
        assertEquals("1", SpUtils.getString(welcome, "isfirst", "0"));
        assertTrue(welcome.isFinishing());
        homeShowsTheServersContent(next(welcome, MainActivity.class));
    }

    @Test
    public void laterLaunchGoesThroughTheSplashToHome() {
        // This writes the flag that the first test saw written, so WelcomeActivity skips the guide
        // and finishes straight away.
        SpUtils.putString2(RuntimeEnvironment.getApplication(), "isfirst", "1");
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        assertTrue(welcome.isFinishing());
        QiDongActivity splash = next(welcome, QiDongActivity.class);
        // Nothing is started yet, because the splash waits on the main looper before moving on.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Advancing the looper's clock by two seconds runs the splash's delayed work, after which
        // it is finishing and has started MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        homeShowsTheServersContent(main);
        // MyApplication registered with the push service and kept its device id
        assertFalse(SpUtils.getString(main, ApiConfig.aliPushDeviceIdKey, "").isEmpty());
    }

    /** The home tab: the server's banners, header buttons and first page of goods. */
    private static void homeShowsTheServersContent(MainActivity main) {
        // The expected figures come straight from the server's replies, so the test hard-codes no
        // seed content.
        JsonArray banners = postJson(ApiConfig.advertAllUrl, "{section_id:'0'}")
                .getAsJsonObject("result_data").getAsJsonArray("advert_banner");
        JsonArray buttons = postJson(ApiConfig.decorationAllUrl, "{}")
                .getAsJsonObject("result_data").getAsJsonArray("buttonList");
        JsonArray goods = postJson(ApiConfig.classItemUrl, "{section_id:0,class_id:0,page:1,client_type:'Android'}")
                .getAsJsonObject("result_data").getAsJsonArray("items");
        // The banner layout holds a ViewPager as its first child, and that pager has an adapter
        // only once the banners have arrived.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        RecyclerView list = main.findViewById(R.id.home_rv);
        String lastButton = buttons.get(buttons.size() - 1).getAsJsonObject().get("but_name").getAsString();
        // This polls until all three replies are reflected: a banner adapter exists, the list
        // adapter holds as many goods as page 1 returned, and the last header button's name is on
        // screen.
        waitFor("the home content", () -> banner.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == goods.size()
                && texts(list).contains(lastButton));

        assertTrue(((RadioButton) main.findViewById(R.id.home_home)).isChecked());
        assertEquals(banners.size(), banner.getAdapter().getCount());
        String shown = texts(list);
        for (JsonElement button : buttons) {
            assertTrue(shown.contains(button.getAsJsonObject().get("but_name").getAsString()));
        }
        // The header buttons sit at the top of the list, so the test scrolls to position 1 and
        // lets layout settle before looking for the first good's title.
        list.scrollToPosition(1);
        settle();
        assertTrue(texts(list).contains(goods.get(0).getAsJsonObject().get("title").getAsString()));
    }
}
