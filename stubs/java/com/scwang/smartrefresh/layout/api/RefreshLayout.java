/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served by any registry).
 */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the refresh and load-more callbacks see it. The callers call nothing on it. */
public interface RefreshLayout {
}
