package com.cy18.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色: paints the status bar in the app's colour. It only touches the window, so BaseActivity
 * can call it in onCreate before the screen's setContentView. Does nothing below Android 5.0.
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** Same as setColor. */
    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }
}
