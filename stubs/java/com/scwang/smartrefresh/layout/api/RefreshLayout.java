/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served by any registry).
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.h;

/**
 * The refresh layout as the callbacks with real names see it. The callers call nothing on it. It
 * extends the obfuscated {@link h}, so a callback written against either type accepts the layout.
 */
public interface RefreshLayout extends h {
}
