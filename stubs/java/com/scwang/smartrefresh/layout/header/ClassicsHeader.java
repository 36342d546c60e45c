/*
 * Stand-in for SmartRefreshLayout 1.x's header.ClassicsHeader (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served by any registry).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text header of a SmartRefreshLayout, shown above the content while it is pulled down or
 * refreshing. The layout switches its text between pulling and refreshing.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉刷新");
    }
}
