/*
 * Connects a ZiYingShopActivity to its layout. It finds the back button, the RecyclerView and the
 * SmartRefreshLayout in the source view and writes them into the activity's fields, and it routes
 * back-button taps to onClick(View). The back view is kept in backView so that unbind() can detach
 * its listener; unbind() then nulls the three fields and may run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZiYingShopActivity_ViewBinding implements Unbinder {
  private ZiYingShopActivity target;

  private View backView;

  @UiThread
  public ZiYingShopActivity_ViewBinding(final ZiYingShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing one of these views fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ziying_shop_back, "field 'ziyingShopBack' and method 'onClick'");
    target.ziyingShopBack = Utils.castView(view, R.id.ziying_shop_back, "field 'ziyingShopBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ziyingShopRv = Utils.findRequiredViewAsType(source, R.id.ziying_shop_rv, "field 'ziyingShopRv'", RecyclerView.class);
    target.ziyingShopRefresh = Utils.findRequiredViewAsType(source, R.id.ziying_shop_refresh, "field 'ziyingShopRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiYingShopActivity target = this.target;
    // A second unbind() fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ziyingShopBack = null;
    target.ziyingShopRv = null;
    target.ziyingShopRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
