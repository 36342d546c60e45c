/*
 * Sizing helpers that read the display width in pixels and fix an ImageView to a given width while
 * its height wraps the content.
 */
package com.cy18.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class CornerImageUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth;
    }

    /**
     * Truncates the float product toward zero, so 2.5 × 3.9 = 9.75 gives 9.
     */
    public static int multiply(float a, float b) {
        return (int)(a * b);
    }
    /**
     * @param imageWidth   控件的宽度
     */
    public static void setImageWidth(Context context, ImageView theImageView, int imageWidth) {
        if (context != null && theImageView != null) {
            // A width below 1, such as 0, means the full display width from this context's
            // resources.
            if (imageWidth < 1) {
                imageWidth = context.getResources().getDisplayMetrics().widthPixels;
            }
            // The view must already have layout params, because the width is written into that
            // existing object. Capping the max height at five widths limits very tall images.
            ViewGroup.LayoutParams lp = theImageView.getLayoutParams();
            lp.width = imageWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            theImageView.setLayoutParams(lp);
            theImageView.setMaxWidth(imageWidth);
            theImageView.setMaxHeight(imageWidth * 5);
        }
    }
}
