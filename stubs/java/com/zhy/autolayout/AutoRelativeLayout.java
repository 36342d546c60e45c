/*
 * Stand-in for com.zhy.autolayout.AutoRelativeLayout of the AutoLayout library (no registry
 * serves it), written from this app's callers.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that the library scales to its design screen size; the poster layouts use it.
 * Without a design size in the manifest there is nothing to scale, so it lays out as a
 * RelativeLayout.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout parameters of a child of an {@link AutoRelativeLayout}, sizes in px. */
    public static class LayoutParams extends RelativeLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
