/*
 * Connects KloginActivity to its inflated layout as a ButterKnife binding: the constructor finds
 * each view by id, casts it into the matching activity field and, for the six clickable views,
 * installs a listener that forwards to onViewClicked. References to those six views are kept so
 * unbind can detach their listeners. unbind clears the activity's fields and listeners and may run
 * only once; a second call throws IllegalStateException.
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

/**
 * ButterKnife.bind(this) in KloginActivity.onCreate locates this class by its name and constructs
 * it with the activity window's decor view as bindingSource.
 */
public class KloginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private KloginActivity target;

  /**
   * Held only so unbind can remove the click listeners; views without a listener need no reference
   * here.
   */
  private View backView;
  private View smsButtonView;
  private View okButtonView;
  private View weixinView;
  private View qqView;
  private View taobaoView;

  @UiThread
  public KloginActivity_ViewBinding(KloginActivity target, View bindingSource) {
    this.target = target;

    View backViewRef;
    // findRequiredView throws IllegalStateException when the id is absent from the layout, using
    // the description string in its message, and castView reports a view of the wrong class in the
    // same way.
    backViewRef = Utils.findRequiredView(bindingSource, R.id.klogin_btimg_back, "field 'kloginBtimgBack' and method 'onViewClicked'");
    target.kloginBtimgBack = Utils.castView(backViewRef, R.id.klogin_btimg_back, "field 'kloginBtimgBack'", ImageView.class);
    backView = backViewRef;
    // DebouncingOnClickListener drops clicks on every debounced view until a re-enable posted to
    // the main thread has run, so a quick double tap reaches onViewClicked once.
    backViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.kloginRlTitle = Utils.findRequiredViewAsType(bindingSource, R.id.klogin_rl_title, "field 'kloginRlTitle'", RelativeLayout.class);
    target.kloginEdNum = Utils.findRequiredViewAsType(bindingSource, R.id.klogin_ed_num, "field 'kloginEdNum'", ClearEditText.class);
    target.kloginEdYzm = Utils.findRequiredViewAsType(bindingSource, R.id.klogin_ed_yzm, "field 'kloginEdYzm'", ClearEditText.class);
    View smsButtonViewRef;
    smsButtonViewRef = Utils.findRequiredView(bindingSource, R.id.klogin_bt_hqyzm, "field 'kloginBtHqyzm' and method 'onViewClicked'");
    target.kloginBtHqyzm = Utils.castView(smsButtonViewRef, R.id.klogin_bt_hqyzm, "field 'kloginBtHqyzm'", Button.class);
    smsButtonView = smsButtonViewRef;
    smsButtonViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View okButtonViewRef;
    okButtonViewRef = Utils.findRequiredView(bindingSource, R.id.klogin_bt_ok, "field 'kloginBtOk' and method 'onViewClicked'");
    target.kloginBtOk = Utils.castView(okButtonViewRef, R.id.klogin_bt_ok, "field 'kloginBtOk'", Button.class);
    okButtonView = okButtonViewRef;
    okButtonViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kloginTextXiexi = Utils.findRequiredViewAsType(bindingSource, R.id.klogin_text_xiexi, "field 'kloginTextXiexi'", TextView.class);
    View weixinViewRef;
    weixinViewRef = Utils.findRequiredView(bindingSource, R.id.klogin_bt_weixin, "field 'kloginBtWeixin' and method 'onViewClicked'");
    target.kloginBtWeixin = Utils.castView(weixinViewRef, R.id.klogin_bt_weixin, "field 'kloginBtWeixin'", Button.class);
    weixinView = weixinViewRef;
    weixinViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View qqViewRef;
    qqViewRef = Utils.findRequiredView(bindingSource, R.id.klogin_bt_qq, "field 'kloginBtQq' and method 'onViewClicked'");
    target.kloginBtQq = Utils.castView(qqViewRef, R.id.klogin_bt_qq, "field 'kloginBtQq'", Button.class);
    qqView = qqViewRef;
    qqViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View taobaoViewRef;
    taobaoViewRef = Utils.findRequiredView(bindingSource, R.id.klogin_bt_taobao, "field 'kloginBtTaobao' and method 'onViewClicked'");
    target.kloginBtTaobao = Utils.castView(taobaoViewRef, R.id.klogin_bt_taobao, "field 'kloginBtTaobao'", Button.class);
    taobaoView = taobaoViewRef;
    taobaoViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invitation field is required as well, so the layout must contain it even though it may
    // be hidden.
    target.kloginEdYqm = Utils.findRequiredViewAsType(bindingSource, R.id.klogin_ed_yqm, "field 'kloginEdYqm'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KloginActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the activity with no references to the layout's views.
    target.kloginBtimgBack = null;
    target.kloginRlTitle = null;
    target.kloginEdNum = null;
    target.kloginEdYzm = null;
    target.kloginBtHqyzm = null;
    target.kloginBtOk = null;
    target.kloginTextXiexi = null;
    target.kloginBtWeixin = null;
    target.kloginBtQq = null;
    target.kloginBtTaobao = null;
    target.kloginEdYqm = null;

    // The listeners capture the constructor's target parameter, so each one is removed before its
    // reference is dropped; otherwise a late click would still reach onViewClicked on the unbound
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
  }
}
