/*
 * Binds the activity's RecyclerView field from the content view, and clears it again on unbind. A
 * second unbind throws, since the target is nulled by the first call.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class CommisonDetailsActivity_ViewBinding implements Unbinder {
  private CommisonDetailsActivity target;

  @UiThread
  public CommisonDetailsActivity_ViewBinding(CommisonDetailsActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.familyOrderRv = Utils.findRequiredViewAsType(source, R.id.commsiondetails_rv, "field 'familyOrderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommisonDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyOrderRv = null;
  }
}
