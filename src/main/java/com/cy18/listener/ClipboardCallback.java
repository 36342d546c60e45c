/*
 * Single-method callback that reports a clipboard change to its implementer.
 */
package com.cy18.listener;

public interface ClipboardCallback {
    void onClipChanged(int position);
}
