/*
 * Stand-in for NiceDialog's ViewConvertListener (com.othershe:NiceDialog, not served by any
 * registry): the callback that fills a dialog's layout.
 */
package com.othershe.nicedialog;

/**
 * Fills the dialog's inflated layout. The callers override either the real form
 * {@link #convertView(ViewHolder, BaseNiceDialog)} or the obfuscated form
 * {@link #a(b, BaseNiceDialog)}. The dialog calls {@code a}, which unless overridden calls
 * {@code convertView}, so either override runs exactly once per shown dialog.
 */
public abstract class ViewConvertListener {

    /** Fills the views of {@code holder}; {@code dialog} is the dialog being shown. */
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }

    /** Obfuscated name of {@link #convertView(ViewHolder, BaseNiceDialog)}. */
    protected void a(b holder, BaseNiceDialog dialog) {
        convertView(holder, dialog);
    }
}
