/*
 * Enables the refresh layout only while the app bar offset is 0 and the list cannot scroll further
 * up, recomputed on every list scroll and app bar offset change. The constructor registers with
 * the app bar; the caller still adds this as the list's scroll listener.
 */
package com.cy18.view;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 可折叠头部（AppBarLayout）加列表的页面里，外层下拉刷新只在头部完全展开并且列表已到顶时才可用，
 * 否则手指往下拉是在展开头部或滚动列表，不该触发刷新。
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener
        implements AppBarLayout.OnOffsetChangedListener {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Starts true, for an app bar expanded before its first offset callback.
     */
    private boolean appBarExpanded = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, SmartRefreshLayout refreshLayout,
                                     RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateRefreshEnabled();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 偏移为 0 表示头部完全展开
        appBarExpanded = verticalOffset == 0;
        updateRefreshEnabled();
    }

    private void updateRefreshEnabled() {
        // 外层布局只用来下拉刷新（加载更多在里层），停用整个布局即停用下拉
        refreshLayout.setEnabled(appBarExpanded && !recyclerView.canScrollVertically(-1));
    }
}
