/*
 * Single-method callback that reports a selected page position to its implementer.
 */
package com.cy18.listener;

public interface ClipboardCallback {
    void onPageSelected(int position);
}
