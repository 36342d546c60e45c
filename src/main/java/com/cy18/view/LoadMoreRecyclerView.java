/*
 * Calls the listener once each time the list is scrolled forward to its end, then stays quiet
 * until the page reports that the load has finished. The loading and hasMore flags together gate
 * the callback, so a page that never calls notifyMoreFinish gets no further callbacks.
 */
package com.cy18.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 滑到底自动加载更多的 RecyclerView：开启自动加载后，向下（横向列表向右）滑到最后一项时回调
 * onLoadMore 一次；页面拿到数据后调 notifyMoreFinish / finishLoadMore 告诉它还有没有下一页，
 * 没有了就不再回调。
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private boolean autoLoadMore;

    private boolean loading;

    private boolean hasMore = true;

    private OnLoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoLoadMoreEnable(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 本次加载结束
     *
     * @param hasMore 是否还有下一页
     */
    public void notifyMoreFinish(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
    }

    /**
     * 同 notifyMoreFinish
     */
    public void finishLoadMore(boolean hasMore) {
        notifyMoreFinish(hasMore);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Any one of these stops the callback: auto-load off, no further page, a load still
        // outstanding, or no listener.
        if (!autoLoadMore || !hasMore || loading || loadMoreListener == null) {
            return;
        }
        // 已经到底（不能再往后滚）才加载
        boolean atEnd = (dy > 0 && !canScrollVertically(1)) || (dx > 0 && !canScrollHorizontally(1));
        if (atEnd) {
            // Set before calling back, so a scroll event during the callback cannot start a second
            // load.
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 加载更多回调
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
