/*
 * Binds MyZfbActivity's back image, two text views and change button to their layout views. Both
 * clickable views are wired to the activity's onViewClicked(View), which tells them apart by id.
 * unbind clears the fields and detaches both listeners.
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

public class MyZfbActivity_ViewBinding implements Unbinder {
  private MyZfbActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View backView;

  private View genghuanView;

  @UiThread
  public MyZfbActivity_ViewBinding(final MyZfbActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast to the field type, remembered,
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.myzfb_btimg_back, "field 'myzfbBtimgBack' and method 'onViewClicked'");
    target.myzfbBtimgBack = Utils.castView(view, R.id.myzfb_btimg_back, "field 'myzfbBtimgBack'", ImageView.class);
    backView = view;
    // Passing v rather than a fixed id lets one activity method serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myzfbTextZfbzhanghao = Utils.findRequiredViewAsType(source, R.id.myzfb_text_zfbzhanghao, "field 'myzfbTextZfbzhanghao'", TextView.class);
    target.myzfbTextZhenname = Utils.findRequiredViewAsType(source, R.id.myzfb_text_zhenname, "field 'myzfbTextZhenname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myzfb_bt_genghuan, "field 'myzfbBtGenghuan' and method 'onViewClicked'");
    target.myzfbBtGenghuan = Utils.castView(view, R.id.myzfb_bt_genghuan, "field 'myzfbBtGenghuan'", Button.class);
    genghuanView = view;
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
    MyZfbActivity target = this.target;
    // A second unbind finds target already null and fails instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myzfbBtimgBack = null;
    target.myzfbTextZfbzhanghao = null;
    target.myzfbTextZhenname = null;
    target.myzfbBtGenghuan = null;

    backView.setOnClickListener(null);
    backView = null;
    genghuanView.setOnClickListener(null);
    genghuanView = null;
  }
}
