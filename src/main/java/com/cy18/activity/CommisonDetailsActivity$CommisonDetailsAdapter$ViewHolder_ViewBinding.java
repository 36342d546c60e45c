/*
 * Binds the month, id and money TextViews of one commission-detail row into the adapter
 * ViewHolder's fields. The constructor runs once per created holder with that row's item view as
 * the source. unbind clears the fields and the stored target, and it may be called only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class CommisonDetailsActivity$CommisonDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommisonDetailsActivity.CommisonDetailsAdapter.ViewHolder target;

  @UiThread
  public CommisonDetailsActivity$CommisonDetailsAdapter$ViewHolder_ViewBinding(CommisonDetailsActivity.CommisonDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is searched only within this row's view and throws if the id is missing or the
    // view is not a TextView.
    target.commsiondetailsMonth = Utils.findRequiredViewAsType(source, R.id.commsiondetails_month, "field 'commsiondetailsMonth'", TextView.class);
    target.commsiondetailsId = Utils.findRequiredViewAsType(source, R.id.commsiondetails_id, "field 'commsiondetailsId'", TextView.class);
    target.commsiondetailsMoney = Utils.findRequiredViewAsType(source, R.id.commsiondetails_money, "field 'commsiondetailsMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommisonDetailsActivity.CommisonDetailsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commsiondetailsMonth = null;
    target.commsiondetailsId = null;
    target.commsiondetailsMoney = null;
  }
}
