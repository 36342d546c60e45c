/*
 * Connects RegistActivity to its layout. The constructor looks up thirteen views by id and assigns
 * each to the matching activity field, cast to its declared type. Five of them get click listeners
 * that all forward to onViewClicked(View), which tells them apart by id. Unbind may run only once;
 * it clears the activity fields, then detaches the five listeners through views kept for that
 * purpose.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null here marks the bindings as already released.
   */
  private RegistActivity target;

  /**
   * This field and the four View fields below keep the clickable views, so unbind can detach their
   * listeners after the activity's fields are nulled.
   */
  private View registBtimgBackView;

  private View registBttextLoginView;

  private View registBtHqyzmView;

  private View registBtOkView;

  private View registCheckboxView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw IllegalStateException naming
   * the field, so the layout must contain all thirteen ids.
   */
  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regist_btimg_back, "field 'registBtimgBack' and method 'onViewClicked'");
    target.registBtimgBack = Utils.castView(view, R.id.regist_btimg_back, "field 'registBtimgBack'", ImageView.class);
    registBtimgBackView = view;
    // Forwards the clicked view itself, so onViewClicked can switch on its id; the debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_bttext_login, "field 'registBttextLogin' and method 'onViewClicked'");
    target.registBttextLogin = Utils.castView(view, R.id.regist_bttext_login, "field 'registBttextLogin'", TextView.class);
    registBttextLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.registEdNum = Utils.findRequiredViewAsType(source, R.id.regist_ed_num, "field 'registEdNum'", ClearEditText.class);
    target.registEdYzm = Utils.findRequiredViewAsType(source, R.id.regist_ed_yzm, "field 'registEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_bt_hqyzm, "field 'registBtHqyzm' and method 'onViewClicked'");
    target.registBtHqyzm = Utils.castView(view, R.id.regist_bt_hqyzm, "field 'registBtHqyzm'", Button.class);
    registBtHqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registEdPwd = Utils.findRequiredViewAsType(source, R.id.regist_ed_pwd, "field 'registEdPwd'", ClearEditText.class);
    target.registEdPwdto = Utils.findRequiredViewAsType(source, R.id.regist_ed_pwdto, "field 'registEdPwdto'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_bt_ok, "field 'registBtOk' and method 'onViewClicked'");
    target.registBtOk = Utils.castView(view, R.id.regist_bt_ok, "field 'registBtOk'", Button.class);
    registBtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_bt_check, "field 'registCheckbox' and method 'onViewClicked'");
    // CheckBox toggles its checked state before calling click listeners, so onViewClicked sees the
    // state after this click.
    target.registCheckbox = Utils.castView(view, R.id.regist_bt_check, "field 'registCheckbox'", CheckBox.class);
    registCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registTextXiexi = Utils.findRequiredViewAsType(source, R.id.regist_text_xiexi, "field 'registTextXiexi'", TextView.class);
    target.registTextZhuyi = Utils.findRequiredViewAsType(source, R.id.regist_text_zhuyi, "field 'registTextZhuyi'", TextView.class);
    target.registRlPro = Utils.findRequiredViewAsType(source, R.id.regist_rl_pro, "field 'registRlPro'", RelativeLayout.class);
    target.registEdYqm = Utils.findRequiredViewAsType(source, R.id.regist_ed_yqm, "field 'registEdYqm'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registBtimgBack = null;
    target.registBttextLogin = null;
    target.registEdNum = null;
    target.registEdYzm = null;
    target.registBtHqyzm = null;
    target.registEdPwd = null;
    target.registEdPwdto = null;
    target.registBtOk = null;
    target.registCheckbox = null;
    target.registTextXiexi = null;
    target.registTextZhuyi = null;
    target.registRlPro = null;
    target.registEdYqm = null;

    // Detached through the saved views, since the matching activity fields were nulled above.
    registBtimgBackView.setOnClickListener(null);
    registBtimgBackView = null;
    registBttextLoginView.setOnClickListener(null);
    registBttextLoginView = null;
    registBtHqyzmView.setOnClickListener(null);
    registBtHqyzmView = null;
    registBtOkView.setOnClickListener(null);
    registBtOkView = null;
    registCheckboxView.setOnClickListener(null);
    registCheckboxView = null;
  }
}
