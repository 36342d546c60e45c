/*
 * Callback contract for item clicks, passing the clicked view and its position.
 */
package com.cy18.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view ,int position);
}
