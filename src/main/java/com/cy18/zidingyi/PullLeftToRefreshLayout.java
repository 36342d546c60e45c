/*
 * Lets a horizontally scrolling first child be dragged left past its end. onInterceptTouchEvent
 * takes the gesture over once it is a leftward, mostly horizontal move beyond touch slop and the
 * child cannot scroll further right; onTouchEvent then turns finger travel into pullDistance,
 * which setPullDistance applies as a negative translation to every child and dispatchDraw uses to
 * paint the hint in the uncovered strip. Releasing past refreshDistance calls the listener; up or
 * cancel springs the children back to 0.
 */
package com.cy18.zidingyi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 横向列表（首页"必抢"）外面的左拉刷新容器：列表已经滑到最右端时继续向左拉，列表跟着手指左移，
 * 右边露出竖排的"左拉刷新"，拉过一定距离变成"释放刷新"，松手即回调 onRefresh，列表弹回原位。
 */
public class PullLeftToRefreshLayout extends FrameLayout {

    private static final String PULL_TEXT = "左拉刷新";

    private static final String RELEASE_TEXT = "释放刷新";

    private final int touchSlop;

    /**
     * 拉过这个距离松手才刷新
     */
    private final float refreshDistance;

    /**
     * 最多拉出的距离
     */
    private final float maxDistance;

    /**
     * Where the gesture started; moved to the takeover point once dragging begins, so the pull
     * starts from zero.
     */
    private float downX;

    private float downY;

    /**
     * Returned from onInterceptTouchEvent; once true, the rest of the gesture goes to
     * onTouchEvent.
     */
    private boolean dragging;

    /**
     * 当前拉出的距离（正数，向左）
     */
    private float pullDistance;

    private Paint textPaint;

    private OnRefreshListener onRefreshListener;

    public PullLeftToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        refreshDistance = 50 * density;
        maxDistance = 80 * density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // 向左拉、横向为主，并且列表已到最右端时接管手势
                if (-dx > touchSlop && Math.abs(dx) > Math.abs(dy) && !contentCanScrollRight()) {
                    dragging = true;
                    // Measuring from here rather than from the first touch keeps the content from
                    // jumping by the slop distance.
                    downX = ev.getX();
                    // Stops parents from taking the gesture once this layout owns it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down event; returning true keeps the gesture
                // coming here.
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 阻尼：手指移动距离的一半
                float distance = (downX - event.getX()) / 2;
                // Clamped to 0..maxDistance: with density 2, a 240-pixel move left gives 120, past
                // the 100 needed to refresh; 400 gives 200, capped at 160; moving right of the
                // start gives 0.
                setPullDistance(Math.max(0, Math.min(maxDistance, distance)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never refreshes, however far pulled; only a release does.
                if (pullDistance >= refreshDistance && event.getAction() == MotionEvent.ACTION_UP
                        && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
                dragging = false;
                setPullDistance(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean contentCanScrollRight() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollHorizontally(1);
    }

    private void setPullDistance(float distance) {
        pullDistance = distance;
        for (int i = 0; i < getChildCount(); i++) {
            // Moves every child, not only the content, so they all slide together.
            getChildAt(i).setTranslationX(-distance);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pullDistance <= 0) {
            return;
        }
        // 在露出的地方竖着一字一行写提示
        String text = pullDistance >= refreshDistance ? RELEASE_TEXT : PULL_TEXT;
        float lineHeight = textPaint.getTextSize() * 1.2f;
        // x is the middle of the uncovered strip at the right edge.
        float x = getWidth() - pullDistance / 2;
        // Centres the column: the first line sits half of (lines - 1) line heights above the
        // middle, and the ascent/descent term centres each glyph on its baseline; four characters
        // at 1.2 × text size span three line heights.
        float y = getHeight() / 2f - lineHeight * (text.length() - 1) / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text.substring(i, i + 1), x, y + lineHeight * i, textPaint);
        }
    }

    /**
     * 左拉刷新回调
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
