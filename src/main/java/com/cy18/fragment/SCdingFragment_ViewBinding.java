/*
 * Connects SCdingFragment's list and refresh fields to their views and releases them again. The
 * constructor finds each view by id in the inflated layout and casts it, failing at once if an id
 * is absent or the widget type differs. unbind nulls both fields and throws if the bindings were
 * already cleared.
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

public class SCdingFragment_ViewBinding implements Unbinder {
  private SCdingFragment target;

  @UiThread
  public SCdingFragment_ViewBinding(SCdingFragment target, View source) {
    this.target = target;

    target.scdingdanRecycleView = Utils.findRequiredViewAsType(source, R.id.scdingdan_recycle_view, "field 'scdingdanRecycleView'", LoadMoreRecyclerView.class);
    target.scdingdanRefresh = Utils.findRequiredViewAsType(source, R.id.scdingdan_refresh, "field 'scdingdanRefresh'", RecycleRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCdingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scdingdanRecycleView = null;
    target.scdingdanRefresh = null;
  }
}
