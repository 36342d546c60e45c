/*
 * Connects BindPhoneActivity's seven bound fields to views in the inflated root. Taps on the
 * get-code button, OK button and back image go to the activity's single onClick(View). Those three
 * views are also held here so that unbind can detach their listeners after nulling the activity's
 * fields. unbind throws if called a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View hqyzmView;

  private View okView;

  private View backView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type. The layout must therefore provide all seven ids with matching view types.
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", ClearEditText.class);
    target.bindYzm = Utils.findRequiredViewAsType(source, R.id.bind_yzm, "field 'bindYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_bt_hqyzm, "field 'bindBtHqyzm' and method 'onClick'");
    target.bindBtHqyzm = Utils.castView(view, R.id.bind_bt_hqyzm, "field 'bindBtHqyzm'", Button.class);
    hqyzmView = view;
    // All three listeners pass the tapped view through, and onClick branches on its id. The
    // debouncing listener ignores a tap that arrives before the previous tap's posted re-enable
    // step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bt_ok, "field 'bindBtOk' and method 'onClick'");
    target.bindBtOk = Utils.castView(view, R.id.bind_bt_ok, "field 'bindBtOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bindTextXiexi = Utils.findRequiredViewAsType(source, R.id.bind_text_xiexi, "field 'bindTextXiexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_btimg_back, "field 'bindPhoneBtimgBack' and method 'onClick'");
    target.bindPhoneBtimgBack = Utils.castView(view, R.id.bind_phone_btimg_back, "field 'bindPhoneBtimgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bindYqm is looked up like the others even though the activity later shows and hides it; a
    // hidden view is still found by id.
    target.bindYqm = Utils.findRequiredViewAsType(source, R.id.bind_yqm, "field 'bindYqm'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhone = null;
    target.bindYzm = null;
    target.bindBtHqyzm = null;
    target.bindBtOk = null;
    target.bindTextXiexi = null;
    target.bindPhoneBtimgBack = null;
    target.bindYqm = null;

    // The anonymous listeners capture target, so clearing them on the saved views is what stops
    // the layout from keeping a path back to the activity through this binding.
    hqyzmView.setOnClickListener(null);
    hqyzmView = null;
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
