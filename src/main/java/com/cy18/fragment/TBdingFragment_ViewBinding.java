/*
 * Binds the fragment's order list and its refresh layout from the inflated layout, then clears
 * both fields on unbind. The constructor must run before unbind, and unbind works only once per
 * instance.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;
import com.cy18.view.RecycleRefreshLayout;

public class TBdingFragment_ViewBinding implements Unbinder {
  private TBdingFragment target;

  @UiThread
  public TBdingFragment_ViewBinding(TBdingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.dingdanRecycleView = Utils.findRequiredViewAsType(source, R.id.tbdingdan_recycle_view, "field 'dingdanRecycleView'", LoadMoreRecyclerView.class);
    target.dingdanRefresh = Utils.findRequiredViewAsType(source, R.id.tbdingdan_refresh, "field 'dingdanRefresh'", RecycleRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBdingFragment target = this.target;
    // A second unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanRecycleView = null;
    target.dingdanRefresh = null;
  }
}
