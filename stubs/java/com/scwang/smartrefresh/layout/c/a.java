/*
 * Stand-in for SmartRefreshLayout 1.x's obfuscated interface c.a (the obfuscated name of
 * listener.OnLoadmoreListener; com.scwang.smartrefresh:SmartRefreshLayout is not served by any
 * registry).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more listener. */
public interface a {

    /** The user reached the end of the content: load the next page, then call finishLoadmore. */
    void a(RefreshLayout refreshLayout);
}
