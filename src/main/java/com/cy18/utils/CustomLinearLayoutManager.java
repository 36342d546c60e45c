package com.cy18.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be switched off, for a list laid out inside another
 * scrolling view (the outer view then scrolls and the list shows all its rows).
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean canScrollVertically = true;
    private boolean canScrollHorizontally = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setCanScrollVertically(boolean canScroll) {
        this.canScrollVertically = canScroll;
    }

    public void setCanScrollHorizontally(boolean canScroll) {
        this.canScrollHorizontally = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontally && super.canScrollHorizontally();
    }
}
