/*
 * Binds and releases the four text views of one CotoAdapter row holder. The constructor looks up
 * each view by id in source and stores it on the holder. unbind clears its own holder reference
 * first, so a second call throws, and then sets every holder field to null.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class ConsumeTotalActivity$CotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumeTotalActivity.CotoAdapter.ViewHolder target;

  @UiThread
  public ConsumeTotalActivity$CotoAdapter$ViewHolder_ViewBinding(ConsumeTotalActivity.CotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not a TextView,
    // and the quoted field name goes into that error message.
    target.availableListText = Utils.findRequiredViewAsType(source, R.id.available_list_text, "field 'availableListText'", TextView.class);
    target.availableListPrice = Utils.findRequiredViewAsType(source, R.id.available_list_price, "field 'availableListPrice'", TextView.class);
    target.availableListTime = Utils.findRequiredViewAsType(source, R.id.available_list_time, "field 'availableListTime'", TextView.class);
    target.availableListShopName = Utils.findRequiredViewAsType(source, R.id.available_list_shop_name, "field 'availableListShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeTotalActivity.CotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableListText = null;
    target.availableListPrice = null;
    target.availableListTime = null;
    target.availableListShopName = null;
  }
}
