/*
 * Extends the pull-to-refresh container so that horizontal swipes inside it reach the child, and a
 * refresh only starts when nothing inside can still scroll up. onInterceptTouchEvent records where
 * a touch starts. Once horizontal travel passes the touch slop and exceeds vertical travel, it
 * flags the gesture and declines to intercept for the rest of it; otherwise it defers to
 * SwipeRefreshLayout. canChildScrollUp, which SwipeRefreshLayout consults before starting a pull,
 * walks the child tree looking for any list or view that can still scroll up.
 */
package com.cy18.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.cy18.utils.Logger;

/**
 * 自定义实现垂直滑动可以直接prentView上下滑动
 */
public class RecycleRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    private final static String CLASS_NAME = RecycleRefreshLayout.class.getCanonicalName();
    /**
     * Set once a touch is judged horizontal. It is reset on ACTION_DOWN and ACTION_CANCEL.
     */
    private boolean horizontalGesture;
    /**
     * Minimum travel in pixels before a move counts as a swipe, taken from the device's scaled
     * touch slop.
     */
    private final int touchSlop;

    public RecycleRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Logger.logWithTag("这是什么鬼！！！！！", "1111"+touchSlop);
    }

    public RecycleRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Logger.logWithTag("这是什么鬼！！！！！", "2222"+touchSlop);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                horizontalGesture = false;
                break;
            case MotionEvent.ACTION_UP:
                final float endY = ev.getY();
                final float endX = ev.getX();
                // On ACTION_UP these differences are the horizontal and vertical travel since
                // ACTION_DOWN.
                final float xDiff = Math.abs(endX - startX);
                final float yDiff = Math.abs(endY - startY);

                // A touch is horizontal only when its sideways travel beats both the slop and the
                // vertical travel. With a slop of 16, 30 px across and 10 down counts; 30 across
                // and 40 down does not.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    horizontalGesture = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // While undecided, the same test runs on every move. Once decided, each later move
                // returns false without reaching SwipeRefreshLayout, so a pull cannot start
                // mid-swipe.
                if(!horizontalGesture){
                    final float curY = ev.getY();
                    final float curX = ev.getX();
                    final float xDiffC = Math.abs(curX - startX);
                    final float yDiffC = Math.abs(curY - startY);

                    if (xDiffC > touchSlop && xDiffC > yDiffC) {
                        horizontalGesture = true;
                        return false;
                    }
                    break;
                }
                else {
                    return false;
                }
            case MotionEvent.ACTION_CANCEL:
                horizontalGesture = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canChildScrollUp() {
        // Returning true tells SwipeRefreshLayout the content can still scroll up, so a downward
        // drag scrolls the content instead of starting a refresh.
        return canViewGroupScrollUp(this);
    }

    /**
     * 遍历ViewGroup判断parentView是否可以上下滑动
     */
    public boolean canViewGroupScrollUp(ViewGroup viewGroup) {
        // Depth-first walk that stops at the first child able to scroll up. RecyclerViews and
        // AbsListViews are judged as wholes and not searched inside. Any other ViewGroup is
        // searched but not checked itself, and plain views are checked directly. An empty group
        // gives false.
        boolean r = false;
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof RecyclerView) {
                if (canRecyclerScrollUp((RecyclerView) child)) {
                    r = true;
                    break;
                }
            } else if (child instanceof AbsListView) {
                if (ViewCompat.canScrollVertically(child, -1)) {
                    r = true;
                    break;
                }
            } else if (child instanceof ViewGroup) {
                if (canViewGroupScrollUp((ViewGroup) child)) {
                    r = true;
                    break;
                }
            } else if (ViewCompat.canScrollVertically(child, -1)) {
                r = true;
                break;
            }
        }
        return r;
    }

    /**
     * 判断RecyclerView是否可以向上滑动
     */
    public boolean canRecyclerScrollUp(RecyclerView recycler) {
        boolean r = false;
        // Requires a LinearLayoutManager or a subclass; any other manager type fails the cast.
        LinearLayoutManager m = (LinearLayoutManager) recycler.getLayoutManager();
        int position = m.findFirstCompletelyVisibleItemPosition();
        //if first item of list is completely visible
        //scroller tops at start
        if (position != 0 && ViewCompat.canScrollVertically(recycler, -1)) {
            r = true;
        }
        return r;
    }
}
