/*
 * Fills a commission-row ViewHolder's three TextViews from its item view: month, buyer id and
 * amount. Each view is looked up by id and cast to TextView, and a missing or wrongly typed view
 * fails at construction time. unbind nulls the three fields. Its first step sets target to null,
 * so a second call throws instead of clearing the fields again.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class YongJinMingXiAcitivity$CommsionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YongJinMingXiAcitivity.CommsionDetailsAdapter.ViewHolder target;

  @UiThread
  public YongJinMingXiAcitivity$CommsionDetailsAdapter$ViewHolder_ViewBinding(YongJinMingXiAcitivity.CommsionDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All three lookups run against the row view passed in as source, so they must be ids inside
    // activity_commsiondetails_rv_item.
    target.commsiondetailsMonth = Utils.findRequiredViewAsType(source, R.id.commsiondetails_month, "field 'commsiondetailsMonth'", TextView.class);
    target.commsiondetailsId = Utils.findRequiredViewAsType(source, R.id.commsiondetails_id, "field 'commsiondetailsId'", TextView.class);
    target.commsiondetailsMoney = Utils.findRequiredViewAsType(source, R.id.commsiondetails_money, "field 'commsiondetailsMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongJinMingXiAcitivity.CommsionDetailsAdapter.ViewHolder target = this.target;
    // Reading and nulling target first is what makes a repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commsiondetailsMonth = null;
    target.commsiondetailsId = null;
    target.commsiondetailsMoney = null;
  }
}
