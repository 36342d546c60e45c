/*
 * Generated ButterKnife binding that looks up the row's three TextViews in the inflated item view
 * and assigns them to the holder, then clears them on unbind. The constructor runs when the holder
 * calls ButterKnife.bind(this, itemView).
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class AddRarningsActivity$AddRarningsViewHolder_ViewBinding implements Unbinder {
  private AddRarningsActivity.AddRarningsViewHolder target;

  @UiThread
  public AddRarningsActivity$AddRarningsViewHolder_ViewBinding(AddRarningsActivity.AddRarningsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView.
    target.availableListText = Utils.findRequiredViewAsType(source, R.id.available_list_text, "field 'availableListText'", TextView.class);
    target.availableListPrice = Utils.findRequiredViewAsType(source, R.id.available_list_price, "field 'availableListPrice'", TextView.class);
    target.availableListTime = Utils.findRequiredViewAsType(source, R.id.available_list_time, "field 'availableListTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRarningsActivity.AddRarningsViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableListText = null;
    target.availableListPrice = null;
    target.availableListTime = null;
  }
}
