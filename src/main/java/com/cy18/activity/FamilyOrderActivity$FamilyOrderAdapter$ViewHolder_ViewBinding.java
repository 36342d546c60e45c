/*
 * Fills the five TextView fields of a FamilyOrderAdapter row holder from its inflated row view,
 * and clears them again on unbind. The constructor runs from ButterKnife.bind in the holder's
 * constructor, and each lookup fails if its id is absent or is not a TextView.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class FamilyOrderActivity$FamilyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyOrderActivity.FamilyOrderAdapter.ViewHolder target;

  @UiThread
  public FamilyOrderActivity$FamilyOrderAdapter$ViewHolder_ViewBinding(FamilyOrderActivity.FamilyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing or has the
    // wrong type, so every field is non-null once this constructor returns.
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderMonery = Utils.findRequiredViewAsType(source, R.id.order_monery, "field 'orderMonery'", TextView.class);
    target.orderMonth = Utils.findRequiredViewAsType(source, R.id.order_month, "field 'orderMonth'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyOrderActivity.FamilyOrderAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTitle = null;
    target.orderNum = null;
    target.orderMonery = null;
    target.orderMonth = null;
    target.orderState = null;
  }
}
