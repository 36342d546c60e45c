/*
 * Stand-in for com.jude.rollviewpager.RollPagerView of the RollViewPager library (no registry
 * serves it), written from this app's callers.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Paging banner: a ViewPager that fills this layout shows the adapter's pages and, while it has
 * more than one page, turns to the next one every {@link #setPlayDelay} ms (after the last page it
 * goes back to the first). Page taps are reported with the page position to the listener given to
 * {@code setOnItemClickListener}. The screens build their banners on it, pausing autoplay with
 * {@link #a()} when there are fewer than two images and resuming it with {@link #b()} otherwise.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int playDelay = 3000;
    private boolean paused;
    private OnItemClickListener onItemClickListener;

    /** Observes the adapter so that autoplay starts once the page count grows above one. */
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            schedulePlay();
        }
    };

    /** Turns to the next page and schedules the following turn. */
    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (paused || adapter == null || adapter.getCount() < 2) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Time between two automatic page turns, in ms. */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        schedulePlay();
    }

    /** Shows the adapter's pages from the first one and starts autoplay if there are two or more. */
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = viewPager.getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(countObserver);
        }
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(countObserver);
        }
        paused = false;
        schedulePlay();
    }

    /** Listener told the position of a tapped page. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    /** Pauses autoplay (the library's pause()). */
    public void a() {
        paused = true;
        handler.removeCallbacks(playNext);
    }

    /** Resumes autoplay when there are two or more pages (the library's resume()). */
    public void b() {
        paused = false;
        schedulePlay();
    }

    /**
     * Reports a tap on the page at position to the listener; the pages of
     * {@link com.jude.rollviewpager.adapter.LoopPagerAdapter} call it.
     */
    public void performItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turns for a banner that left the screen.
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    /** (Re)starts the countdown to the next page turn when autoplay may run. */
    private void schedulePlay() {
        handler.removeCallbacks(playNext);
        PagerAdapter adapter = viewPager.getAdapter();
        if (!paused && adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(playNext, playDelay);
        }
    }
}
