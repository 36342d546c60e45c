/*
 * Finds the three text views of one list row inside its item view and stores them in the holder's
 * fields. unbind clears the fields and refuses a second call. Every lookup is required, so a row
 * layout that lacks one of the ids, or gives it another view type, fails at bind time instead of
 * leaving a null field.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class TixianActivity$TixianViewHolder_ViewBinding implements Unbinder {
  private TixianActivity.TixianViewHolder target;

  @UiThread
  public TixianActivity$TixianViewHolder_ViewBinding(TixianActivity.TixianViewHolder target,
      View source) {
    this.target = target;

    target.availableListText = Utils.findRequiredViewAsType(source, R.id.available_list_text, "field 'availableListText'", TextView.class);
    target.availableListPrice = Utils.findRequiredViewAsType(source, R.id.available_list_price, "field 'availableListPrice'", TextView.class);
    target.availableListTime = Utils.findRequiredViewAsType(source, R.id.available_list_time, "field 'availableListTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianActivity.TixianViewHolder target = this.target;
    // target is nulled just after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableListText = null;
    target.availableListPrice = null;
    target.availableListTime = null;
  }
}
