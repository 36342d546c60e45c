/*
 * Binds ShiMing1Activity's back image, two ClearEditText inputs and next button to its fields.
 * Clicks on the back image and the next button go to onViewClicked through debouncing listeners.
 * unbind clears the four fields, detaches the two listeners, and throws if it is called a second
 * time.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class ShiMing1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private ShiMing1Activity target;

  private View backView;

  private View nextView;

  @UiThread
  public ShiMing1Activity_ViewBinding(final ShiMing1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shiming1_btimg_back, "field 'shiming1BtimgBack' and method 'onViewClicked'");
    target.shiming1BtimgBack = Utils.castView(view, R.id.shiming1_btimg_back, "field 'shiming1BtimgBack'", ImageView.class);
    backView = view;
    // The debounced listener ignores a second click that arrives while the first is still being
    // handled in the same frame, so one tap on next cannot open two copies of the second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shiming1EdName = Utils.findRequiredViewAsType(source, R.id.shiming1_ed_name, "field 'shiming1EdName'", ClearEditText.class);
    target.shiming1EdIdcard = Utils.findRequiredViewAsType(source, R.id.shiming1_ed_idcard, "field 'shiming1EdIdcard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.shiming1_bt_next1, "field 'shiming1BtNext1' and method 'onViewClicked'");
    target.shiming1BtNext1 = Utils.castView(view, R.id.shiming1_bt_next1, "field 'shiming1BtNext1'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is nulled, and the null check
    // makes a repeat call fail loudly.
    ShiMing1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiming1BtimgBack = null;
    target.shiming1EdName = null;
    target.shiming1EdIdcard = null;
    target.shiming1BtNext1 = null;

    // Removing the listeners releases their captured reference to the activity before the view
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
