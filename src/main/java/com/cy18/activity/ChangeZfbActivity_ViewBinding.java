/*
 * Binds ChangeZfbActivity's back image, current-value text, two ClearEditText inputs and submit
 * button from the inflated layout into the activity's fields. Both clickable views forward their
 * clicks to the activity's single onViewClicked, which receives the clicked view. The two
 * clickable views are also held here, so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class ChangeZfbActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private ChangeZfbActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs below.
   */
  private View backButtonView;

  private View changeButtonView;

  @UiThread
  public ChangeZfbActivity_ViewBinding(final ChangeZfbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, so a layout missing this
    // view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ghzfb_btimg_back, "field 'ghzfbBtimgBack' and method 'onViewClicked'");
    target.ghzfbBtimgBack = Utils.castView(view, R.id.ghzfb_btimg_back, "field 'ghzfbBtimgBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ghzfbTextDqzfb = Utils.findRequiredViewAsType(source, R.id.ghzfb_text_dqzfb, "field 'ghzfbTextDqzfb'", TextView.class);
    target.ghzfbEdNewzfb = Utils.findRequiredViewAsType(source, R.id.ghzfb_ed_newzfb, "field 'ghzfbEdNewzfb'", ClearEditText.class);
    target.ghzfbEdNewname = Utils.findRequiredViewAsType(source, R.id.ghzfb_ed_newname, "field 'ghzfbEdNewname'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ghzfb_bt_gh, "field 'ghzfbBtGh' and method 'onViewClicked'");
    target.ghzfbBtGh = Utils.castView(view, R.id.ghzfb_bt_gh, "field 'ghzfbBtGh'", Button.class);
    changeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeZfbActivity target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ghzfbBtimgBack = null;
    target.ghzfbTextDqzfb = null;
    target.ghzfbEdNewzfb = null;
    target.ghzfbEdNewname = null;
    target.ghzfbBtGh = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the views no
    // longer keep it reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
  }
}
