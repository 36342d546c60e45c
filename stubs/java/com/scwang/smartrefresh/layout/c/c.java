/*
 * Stand-in for SmartRefreshLayout 1.x's obfuscated interface c.c (the obfuscated name of
 * listener.OnRefreshListener; com.scwang.smartrefresh:SmartRefreshLayout is not served by any
 * registry).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Refresh listener written with the obfuscated method name {@code a_(h)}. It is an
 * {@link OnRefreshListener} whose {@code onRefresh} calls {@code a_}, so the layout keeps a single
 * kind of refresh listener.
 */
public interface c extends OnRefreshListener {

    /** Obfuscated name of {@link OnRefreshListener#onRefresh(RefreshLayout)}. */
    void a_(h refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        a_(refreshLayout);
    }
}
