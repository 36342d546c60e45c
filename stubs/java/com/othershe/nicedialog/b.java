/*
 * Stand-in for NiceDialog's obfuscated holder class b (the obfuscated name of ViewHolder in the
 * build the app was made with; com.othershe:NiceDialog is not served by any registry).
 */
package com.othershe.nicedialog;

import android.view.View;

/**
 * The holder the dialog passes to its listener: a {@link ViewHolder} that also answers to the
 * obfuscated method names, so listeners written against either name work.
 */
public class b extends ViewHolder {

    b(View convertView) {
        super(convertView);
    }

    /** Obfuscated name of {@link #getView(int)}. */
    public View a(int viewId) {
        return getView(viewId);
    }

    /** Obfuscated name of {@link #setText(int, String)}. */
    public void a(int viewId, String text) {
        setText(viewId, text);
    }

    /** Obfuscated name of {@link #setOnClickListener(int, View.OnClickListener)}. */
    public void a(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
    }
}
