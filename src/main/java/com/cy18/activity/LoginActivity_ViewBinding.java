/*
 * Binds LoginActivity's views from a root view, sends taps on eight of them to onViewClicked, and
 * undoes both in unbind. The constructor finds each id, casts it to the field's declared type and
 * assigns it to the activity. For each clickable view it also keeps the view in a private field,
 * so unbind can detach the listener later. The two RelativeLayouts and the two input fields are
 * only assigned and get no listener. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null marks the bindings
   * as already cleared.
   */
  private LoginActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View btimgBackView;
  private View bttextRegistView;
  private View btOkView;
  private View bttextKloginView;
  private View btWeixinView;
  private View btQqView;
  private View btTaobaoView;
  private View bttextWjpwdView;

  /**
   * Runs on the UI thread. Every listed id must exist under source, because a missing view makes
   * findRequiredView fail, and the description string names the field or method in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btimg_back, "field 'loginBtimgBack' and method 'onViewClicked'");
    target.loginBtimgBack = Utils.castView(view, R.id.login_btimg_back, "field 'loginBtimgBack'", ImageView.class);
    btimgBackView = view;
    // The listener filters rapid repeat clicks before passing the view to onViewClicked, which
    // picks the action by id. It captures the constructor parameter rather than the field, so it
    // keeps calling the activity even after this.target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bttext_regist, "field 'loginBttextRegist' and method 'onViewClicked'");
    target.loginBttextRegist = Utils.castView(view, R.id.login_bttext_regist, "field 'loginBttextRegist'", TextView.class);
    bttextRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.loginRlTitle = Utils.findRequiredViewAsType(source, R.id.login_rl_title, "field 'loginRlTitle'", RelativeLayout.class);
    target.loginEdNum = Utils.findRequiredViewAsType(source, R.id.login_ed_num, "field 'loginEdNum'", ClearEditText.class);
    target.loginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_ed_pwd, "field 'loginEdPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt_ok, "field 'loginBtOk' and method 'onViewClicked'");
    target.loginBtOk = Utils.castView(view, R.id.login_bt_ok, "field 'loginBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bttext_klogin, "field 'loginBttextKlogin' and method 'onViewClicked'");
    target.loginBttextKlogin = Utils.castView(view, R.id.login_bttext_klogin, "field 'loginBttextKlogin'", TextView.class);
    bttextKloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginRlXiaogongneng = Utils.findRequiredViewAsType(source, R.id.login_rl_xiaogongneng, "field 'loginRlXiaogongneng'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_bt_weixin, "field 'loginBtWeixin' and method 'onViewClicked'");
    target.loginBtWeixin = Utils.castView(view, R.id.login_bt_weixin, "field 'loginBtWeixin'", Button.class);
    btWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_qq, "field 'loginBtQq' and method 'onViewClicked'");
    target.loginBtQq = Utils.castView(view, R.id.login_bt_qq, "field 'loginBtQq'", Button.class);
    btQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_taobao, "field 'loginBtTaobao' and method 'onViewClicked'");
    target.loginBtTaobao = Utils.castView(view, R.id.login_bt_taobao, "field 'loginBtTaobao'", Button.class);
    btTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bttext_wjpwd, "field 'loginBttextWjpwd' and method 'onViewClicked'");
    target.loginBttextWjpwd = Utils.castView(view, R.id.login_bttext_wjpwd, "field 'loginBttextWjpwd'", TextView.class);
    bttextWjpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep clearing the activity's fields after this.target has
    // been nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtimgBack = null;
    target.loginBttextRegist = null;
    target.loginRlTitle = null;
    target.loginEdNum = null;
    target.loginEdPwd = null;
    target.loginBtOk = null;
    target.loginBttextKlogin = null;
    target.loginRlXiaogongneng = null;
    target.loginBtWeixin = null;
    target.loginBtQq = null;
    target.loginBtTaobao = null;
    target.loginBttextWjpwd = null;

    // Each listener captured the activity directly. Removing the listeners stops the views from
    // keeping the activity reachable.
    btimgBackView.setOnClickListener(null);
    btimgBackView = null;
    bttextRegistView.setOnClickListener(null);
    bttextRegistView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    bttextKloginView.setOnClickListener(null);
    bttextKloginView = null;
    btWeixinView.setOnClickListener(null);
    btWeixinView = null;
    btQqView.setOnClickListener(null);
    btQqView = null;
    btTaobaoView.setOnClickListener(null);
    btTaobaoView = null;
    bttextWjpwdView.setOnClickListener(null);
    bttextWjpwdView = null;
  }
}
