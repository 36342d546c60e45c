package com.cy18.utils;

import android.content.Context;

/**
 * 屏幕尺寸: dp to pixel conversion, and the status bar height used for the spacer views at the
 * top of the screens that draw under the status bar.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Height of the system status bar in pixels, 0 if the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
