/*
 * Connects a ZhuanPanActivity to its layout: the constructor looks up the go image and the
 * LuckPanLayout in the given root view, writes them into the activity's fields and makes taps on
 * go call onClick(). unbind() undoes this and may run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.zhuanpan.LuckPanLayout;

public class ZhuanPanActivity_ViewBinding implements Unbinder {
  private ZhuanPanActivity target;

  private View goView;

  @UiThread
  public ZhuanPanActivity_ViewBinding(final ZhuanPanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", ImageView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.luckpanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckpanLayout'", LuckPanLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanPanActivity target = this.target;
    // A second unbind() fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go = null;
    target.luckpanLayout = null;

    // Removing the listener means the view no longer holds this binding and, through it, the
    // activity.
    goView.setOnClickListener(null);
    goView = null;
  }
}
