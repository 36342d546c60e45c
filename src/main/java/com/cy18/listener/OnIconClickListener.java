/*
 * Callback contract for clicks on a child view inside an item, with its position.
 */
package com.cy18.listener;

import android.view.View;

public interface OnIconClickListener {

    void onIconClick(View view , int position);
}
