/*
 * Stand-in for com.jude.rollviewpager.adapter.LoopPagerAdapter of the RollViewPager library (no
 * registry serves it), written from this app's callers.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Pager adapter for a {@link RollPagerView}: a subclass gives the page count and builds each page
 * view; this class adds the pages to the pager and reports a tapped page to the banner's click
 * listener.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    /** Number of pages. */
    public abstract int getRealCount();

    /** Builds the view of the page at position. */
    public abstract View getView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = getView(container, position);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rollPagerView.performItemClick(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on notifyDataSetChanged(), since the screens refill the list they show. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
