/*
 * Stand-in for com.zhy.autolayout.AutoLayoutActivity of the AutoLayout library (no registry
 * serves it), written from this app's callers.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's BaseActivity and so of every screen. The library scales the layouts written
 * for its design screen size; this app's manifest names no design size, so layouts are used as
 * written and this class is a plain AppCompatActivity (the screens call its support fragment
 * manager and window-feature methods).
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
