/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served by any registry). Keeps the obfuscated load-more setter
 * a(c.a), whose real name no caller shows.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.a;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and load-more container. Its XML children are an optional
 * {@link ClassicsHeader}, the content and an optional {@link ClassicsFooter}; the content fills the
 * layout and the header and footer take no room unless pulled into view.
 * <ul>
 * <li>Pulling the content down while it (and everything inside it) is at its top, past
 * {@value #TRIGGER_DP} dp, starts a refresh: the header stays shown and the refresh listener runs
 * until {@link #finishRefresh()}. {@link #autoRefresh()} starts one without a gesture.</li>
 * <li>With a load-more listener and load-more enabled, scrolling the content to its bottom, or
 * pulling it up there, starts a load: the footer stays shown and the listener runs once until
 * {@link #finishLoadmore()}.</li>
 * <li>{@code setEnabled(false)} stops both gestures (the app uses it to turn pull-down off).</li>
 * </ul>
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int TRIGGER_DP = 60;

    private ClassicsHeader header;
    private View content;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private a loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private int offset;
    private boolean dragging;
    private boolean pullingDown;
    private float downY;
    private final int touchSlop;
    private final int triggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    loadmoreAtBottom();
                }
            });
        } else if (content != null) {
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    loadmoreAtBottom();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            measureChild(header, widthMeasureSpec, unspecified);
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, unspecified);
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = top;
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfPossible(event.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging) {
                    startDragIfPossible(dy);
                }
                if (dragging) {
                    offset = pullingDown ? (int) Math.max(0, dy / 2) : (int) Math.min(0, dy / 2);
                    if (header != null && pullingDown) {
                        header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
                    }
                    requestLayout();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pullingDown && offset >= triggerDistance) {
                        startRefresh();
                    } else if (!pullingDown && offset <= -triggerDistance) {
                        startLoadmore();
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    /** Starts a drag for a move of {@code dy} if the content is at the matching end. */
    private void startDragIfPossible(float dy) {
        if (!isEnabled() || refreshing || content == null) {
            return;
        }
        if (dy > touchSlop && refreshListener != null && !canScroll(content, -1)) {
            dragging = true;
            pullingDown = true;
        } else if (dy < -touchSlop && loadmoreOn() && !loading && !canScroll(content, 1)) {
            dragging = true;
            pullingDown = false;
        }
        if (dragging && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Whether the view, or any view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean loadmoreOn() {
        return enableLoadmore && loadmoreListener != null;
    }

    /**
     * The content scrolled: starts a load if it has been scrolled to its very bottom (a content
     * that fits without scrolling loads only by pulling it up).
     */
    private void loadmoreAtBottom() {
        if (loadmoreOn() && !loading && !refreshing && !canScroll(content, 1) && canScroll(content, -1)) {
            // Posted: a RecyclerView reports scrolls during its layout, when the listener must not
            // change the adapter yet.
            loading = true;
            post(new Runnable() {
                @Override
                public void run() {
                    startLoadmore();
                }
            });
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            header.setText("正在刷新...");
        }
        moveTo(header == null ? 0 : header.getMeasuredHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        if (footer != null) {
            footer.showText(ClassicsFooter.e);
        }
        moveTo(footer == null ? 0 : -footer.getMeasuredHeight());
        loadmoreListener.a(this);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    /** Sets the listener run on pull-down and on {@link #autoRefresh()}. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }


    /** Sets the listener run when the content reaches its bottom (load the next page). */
    public void a(a listener) {
        loadmoreListener = listener;
    }

    /** Ends the refresh: the header closes. */
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setText("下拉刷新");
        }
        if (!dragging && offset > 0) {
            moveTo(0);
        }
    }


    /** Ends the refresh after {@code delayed} ms. */
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }


    /**
     * Ends the load: the footer shows its finished text for its finish duration, then closes.
     * Until this is called the load-more listener does not run again.
     */
    public void finishLoadmore() {
        loading = false;
        if (footer == null) {
            closeFooter();
            return;
        }
        footer.showText(ClassicsFooter.b_3);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                closeFooter();
            }
        }, footer.getFinishDuration());
    }

    private void closeFooter() {
        if (!loading && !dragging && offset < 0) {
            moveTo(0);
        }
        if (footer != null) {
            footer.showText(ClassicsFooter.a);
        }
    }


    /** Starts a refresh as if the user had pulled down: shows the header, runs the listener. */
    public void autoRefresh() {
        if (!refreshing) {
            startRefresh();
        }
    }


    /** false: the content's bottom never starts a load (screens with pull-down only). */
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

}
