/*
 * Stand-in for NiceDialog's NiceDialog (com.othershe:NiceDialog, not served by any registry):
 * the concrete dialog the callers start their builder chains from.
 */
package com.othershe.nicedialog;

/** The dialog class itself; {@link #init()} starts a builder chain. */
public class NiceDialog extends BaseNiceDialog {

    /** A new, empty dialog. */
    public static NiceDialog init() {
        return new NiceDialog();
    }

}
