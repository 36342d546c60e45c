/*
 * Stand-in for com.zhy.autolayout.c.b, the obfuscated name of the AutoLayout library's
 * utils.AutoUtils (no registry serves the library), written from this app's callers.
 */
package com.zhy.autolayout.c;

import android.view.View;

/**
 * AutoUtils under its obfuscated name: sizes views that were inflated outside an AutoLayout
 * container (list rows) to the design screen size.
 */
public class b {

    /**
     * AutoUtils.autoSize(View): would scale the view's px sizes from the design screen to this
     * one. The manifest names no design size, so the row keeps the sizes its layout gives it.
     */
    public static void a(View view) {
    }
}
