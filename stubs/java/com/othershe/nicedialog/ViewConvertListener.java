/*
 * Stand-in for NiceDialog's ViewConvertListener (com.othershe:NiceDialog, not served by any
 * registry): the callback that fills a dialog's layout.
 */
package com.othershe.nicedialog;

/** Fills the dialog's inflated layout; the dialog calls it once each time it is shown. */
public abstract class ViewConvertListener {

    /** Fills the views of {@code holder}; {@code dialog} is the dialog being shown. */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
