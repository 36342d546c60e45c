/*
 * Stand-in for SmartRefreshLayout 1.x's obfuscated interface c.a (the obfuscated name of
 * listener.OnLoadmoreListener; com.scwang.smartrefresh:SmartRefreshLayout is not served by any
 * registry).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Load-more listener. The callers override {@code a(h)} in most places and {@code a(RefreshLayout)}
 * in four, so both exist: the layout calls {@link #a(RefreshLayout)}, which unless overridden calls
 * {@link #a(h)}; either override runs once per load.
 */
public interface a {

    /** The user reached the end of the content: load the next page, then call finishLoadmore. */
    default void a(h refreshLayout) {
    }

    /** The same call, for listeners written against {@link RefreshLayout}. */
    default void a(RefreshLayout refreshLayout) {
        a((h) refreshLayout);
    }
}
