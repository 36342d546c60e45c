/*
 * Stand-in for SmartRefreshLayout 1.x's obfuscated interface a.h (the obfuscated name of
 * api.RefreshLayout; com.scwang.smartrefresh:SmartRefreshLayout is not served by any registry).
 */
package com.scwang.smartrefresh.layout.a;

/**
 * The refresh layout as the obfuscated callbacks see it ({@code a_(h)}, {@code a(h)}). The
 * callers call nothing on it; {@link com.scwang.smartrefresh.layout.api.RefreshLayout} extends it,
 * so every SmartRefreshLayout is one.
 */
public interface h {
}
