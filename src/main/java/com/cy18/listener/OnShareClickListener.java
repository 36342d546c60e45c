/*
 * Callback contract for long clicks, passing the pressed view and a recycleID value.
 */
package com.cy18.listener;

import android.view.View;

public interface OnShareClickListener {

    void onItemLongClick(View view , int recycleID);

}
