/*
 * Checks the countdown helper on a plain Button by idling Robolectric's main looper for set times.
 * It expects the first tick to show 60 and each second to take one off. After 60 seconds the
 * original text comes back, the button is enabled again and the listener has run exactly once.
 */
package com.cy18.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The verification-code button counts down second by second while disabled, then gets its text
 * back, is enabled again and tells its listener once.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownButtonTest {

    /**
     * Number of onFinish calls; JUnit makes a new instance for each test, so it starts at 0.
     */
    private int finished;

    @Test
    public void countsDownThenRestoresTheButton() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        CountDownButton countDown = new CountDownButton(button, "获取验证码", 60, 1);
        countDown.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                finished++;
            }
        });

        countDown.start();
        // The first tick is posted rather than run inside start(), so the looper must idle before
        // the button shows the start value.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("60秒", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59秒", button.getText().toString());

        // After 59 seconds in total the button shows 1 and is still disabled, and the listener has
        // not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(58, TimeUnit.SECONDS);
        assertEquals("1秒", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(0, finished);

        // The 60th second ends the count: the text passed to the constructor comes back and the
        // listener is told once.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(1, finished);
    }
}
