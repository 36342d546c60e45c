/*
 * Callback contract for share-button clicks, passing the pressed view and a position value.
 */
package com.cy18.listener;

import android.view.View;

public interface OnShareClickListener {

    void onShareClick(View view , int position);

}
