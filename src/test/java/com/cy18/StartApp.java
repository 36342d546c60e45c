package com.cy18;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.cy18.activity.LoginActivity;
import com.cy18.activity.QiDongActivity;
import com.cy18.activity.WelcomeActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (README "Start the app"): runs the app as Android would against the replacement
 * server — first launch through WelcomeActivity's guide into MainActivity and its five tabs, a
 * login as the seed user, the back-twice exit, then a second launch through QiDongActivity — and
 * for each screen shown prints its visible texts and writes target/screens/NN-name.png. Not a
 * test (no *Test name, no asserts): run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    private int shown;

    @Test
    public void start() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.welcome_vp);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            show(welcome, "guide-page-" + (i + 1));
        }
        click(welcome, R.id.welcome_text);

        MainActivity main = next(welcome, MainActivity.class);
        show(main, "home");
        RecyclerView feed = main.findViewById(R.id.home_rv);
        ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        show(main, "home-goods");
        // the tab bar (the home screen's message icon has the same id as the messages tab)
        View tabBar = (View) main.findViewById(R.id.home_me).getParent();
        int[] tabs = {R.id.home_searchquan, R.id.home_sharezhuan, R.id.home_message, R.id.home_me};
        String[] names = {"coupons", "share", "messages", "me-logged-out"};
        for (int i = 0; i < tabs.length; i++) {
            tabBar.findViewById(tabs[i]).performClick();
            show(main, names[i]);
        }

        click(main, R.id.wdno_bt_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_ed_num, DEMO_PHONE);
        type(login, R.id.login_ed_pwd, DEMO_PASSWORD);
        show(login, "login");
        click(login, R.id.login_bt_ok);
        settle();
        click(main, R.id.home_me);
        show(main, "me-logged-in");

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("== Back twice: " + ShadowToast.getTextOfLatestToast() + ", MainActivity finishing: " + main.isFinishing());
        // Android destroys the finished screens; the process lives on for the next launch.
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(main);
        android.callActivityOnStop(main);
        android.callActivityOnDestroy(main);

        welcome = launch(WelcomeActivity.class);
        QiDongActivity splash = next(welcome, QiDongActivity.class);
        show(splash, "second-launch-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(next(splash, MainActivity.class), "second-launch-home");
    }

    /**
     * Lets the screen's requests come back, then prints its texts and writes its picture; a popup
     * advert over it gets its own picture and is closed with its close button.
     */
    private void show(Activity activity, String name) {
        settle();
        write(activity.getWindow().getDecorView(), name + " (" + activity.getClass().getSimpleName() + ")");
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            write(popup.getWindow().getDecorView(), name + "-popup");
            popup.findViewById(R.id.activity_dialog_dismiss).performClick();
            settle();
        }
    }

    private void write(View screen, String title) {
        String file = String.format("target/screens/%02d-%s.png", ++shown, title.split(" ")[0]);
        System.out.println("== " + file + " " + title + "\n" + texts(screen));
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
