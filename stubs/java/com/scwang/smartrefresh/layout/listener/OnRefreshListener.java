/*
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served by any registry).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the layout down past the trigger, or on autoRefresh. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
