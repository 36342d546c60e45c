/*
 * Fills the five TextView fields of a deposit list row holder from that row's inflated view, and
 * clears them again on unbind. The ButterKnife.bind call in the holder's constructor creates it,
 * so every new row holder gets its own binding.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class DepositAmountActivity$DepositAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The row holder being bound. It is set to null on unbind, and that null marks the binding as
   * used up.
   */
  private DepositAmountActivity.DepositAmountAdapter.ViewHolder target;

  @UiThread
  public DepositAmountActivity$DepositAmountAdapter$ViewHolder_ViewBinding(DepositAmountActivity.DepositAmountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one: if the row layout is missing an id or has a view of the wrong
    // type, creating the holder throws.
    target.depositAmountShopFrom = Utils.findRequiredViewAsType(source, R.id.deposit_amount_shop_from, "field 'depositAmountShopFrom'", TextView.class);
    target.depositAmountShopTitle = Utils.findRequiredViewAsType(source, R.id.deposit_amount_shop_title, "field 'depositAmountShopTitle'", TextView.class);
    target.depositAmountShopMoney = Utils.findRequiredViewAsType(source, R.id.deposit_amount_shop_money, "field 'depositAmountShopMoney'", TextView.class);
    target.depositAmountShopMonth = Utils.findRequiredViewAsType(source, R.id.deposit_amount_shop_month, "field 'depositAmountShopMonth'", TextView.class);
    target.depositAmountShopTime = Utils.findRequiredViewAsType(source, R.id.deposit_amount_shop_time, "field 'depositAmountShopTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositAmountActivity.DepositAmountAdapter.ViewHolder target = this.target;
    // No listeners were attached, so undoing the binding only means setting the five fields to
    // null after this one-time check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositAmountShopFrom = null;
    target.depositAmountShopTitle = null;
    target.depositAmountShopMoney = null;
    target.depositAmountShopMonth = null;
    target.depositAmountShopTime = null;
  }
}
