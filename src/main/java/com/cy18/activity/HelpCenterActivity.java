/*
 * Shows a static screen from the share_haibao2 layout and adds no behaviour of its own.
 */
package com.cy18.activity;

import android.os.Bundle;

import com.cy18.R;

public class HelpCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_haibao2);
    }
}
