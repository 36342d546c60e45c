/*
 * Stores the screen's RecyclerView in the activity field and sets that field to null on unbind.
 * The lookup is required, so a layout without that id, or with a view of another type, makes
 * binding throw. unbind works only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class DepositAmountActivity_ViewBinding implements Unbinder {
  private DepositAmountActivity target;

  @UiThread
  public DepositAmountActivity_ViewBinding(DepositAmountActivity target, View source) {
    this.target = target;

    target.addrarningRecycleDetail = Utils.findRequiredViewAsType(source, R.id.addrarning_recycle_detail, "field 'addrarningRecycleDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositAmountActivity target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrarningRecycleDetail = null;
  }
}
