/*
 * Connects GaiMiActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * activity. It also gives the back, get-code and save views a debouncing listener that forwards to
 * onViewClicked. Those three views are kept so unbind can detach their listeners; unbind nulls
 * every field and listener and may run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class GaiMiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GaiMiActivity target;

  private View viewBack;

  private View viewGetCode;

  private View viewSave;

  /**
   * Runs on the UI thread. findRequiredView fails, naming the quoted field and method, when an id
   * is missing from source.
   */
  @UiThread
  public GaiMiActivity_ViewBinding(final GaiMiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gaimi_btimg_back, "field 'gaimiBtimgBack' and method 'onViewClicked'");
    target.gaimiBtimgBack = Utils.castView(view, R.id.gaimi_btimg_back, "field 'gaimiBtimgBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once and does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gaimiEdYzm = Utils.findRequiredViewAsType(source, R.id.gaimi_ed_yzm, "field 'gaimiEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaimi_bt_hqyzm, "field 'gaimiBtHqyzm' and method 'onViewClicked'");
    target.gaimiBtHqyzm = Utils.castView(view, R.id.gaimi_bt_hqyzm, "field 'gaimiBtHqyzm'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gaimiEdPwd = Utils.findRequiredViewAsType(source, R.id.gaimi_ed_pwd, "field 'gaimiEdPwd'", ClearEditText.class);
    target.gaimiEdPwdto = Utils.findRequiredViewAsType(source, R.id.gaimi_ed_pwdto, "field 'gaimiEdPwdto'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaimi_bt_save, "field 'gaimiBtSave' and method 'onViewClicked'");
    target.gaimiBtSave = Utils.castView(view, R.id.gaimi_bt_save, "field 'gaimiBtSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gaimiTextZhuyi = Utils.findRequiredViewAsType(source, R.id.gaimi_text_zhuyi, "field 'gaimiTextZhuyi'", TextView.class);
    target.gaimiRlPro = Utils.findRequiredViewAsType(source, R.id.gaimi_rl_pro, "field 'gaimiRlPro'", RelativeLayout.class);
    target.gaimiTextTitle = Utils.findRequiredViewAsType(source, R.id.gaimi_text_title, "field 'gaimiTextTitle'", TextView.class);
    target.wjpwdEdNum = Utils.findRequiredViewAsType(source, R.id.wjpwd_ed_num, "field 'wjpwdEdNum'", ClearEditText.class);
    target.shouzhiPro = Utils.findRequiredViewAsType(source, R.id.shouzhi_pro, "field 'shouzhiPro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaiMiActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaimiBtimgBack = null;
    target.gaimiEdYzm = null;
    target.gaimiBtHqyzm = null;
    target.gaimiEdPwd = null;
    target.gaimiEdPwdto = null;
    target.gaimiBtSave = null;
    target.gaimiTextZhuyi = null;
    target.gaimiRlPro = null;
    target.gaimiTextTitle = null;
    target.wjpwdEdNum = null;
    target.shouzhiPro = null;

    // The listeners capture the activity, so they are removed from the kept views before those
    // references are dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
