/*
 * Binds LIanXiActivity's three views from the layout into its fields and routes clicks on each of
 * them to onViewClicked, as a ButterKnife binding. unbind reverses this once: it nulls the
 * activity's fields, detaches the three listeners and throws IllegalStateException if called
 * again.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Constructed by ButterKnife.bind(this) in LIanXiActivity.onCreate, with the window's decor view
 * as bindingSource.
 */
public class LIanXiActivity_ViewBinding implements Unbinder {
  private LIanXiActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View backView;
  private View myMsgView;
  private View sysMsgView;

  @UiThread
  public LIanXiActivity_ViewBinding(LIanXiActivity target, View bindingSource) {
    this.target = target;

    View backViewRef;
    // A missing id fails here with IllegalStateException naming the field and method from the
    // description string, and castView fails the same way when the view is not the expected class.
    backViewRef = Utils.findRequiredView(bindingSource, R.id.liaxi_btimg_back, "field 'liaxiBtimgBack' and method 'onViewClicked'");
    target.liaxiBtimgBack = Utils.castView(backViewRef, R.id.liaxi_btimg_back, "field 'liaxiBtimgBack'", ImageView.class);
    backView = backViewRef;
    // All DebouncingOnClickListener instances share one enabled flag, so rapid taps across these
    // rows still reach onViewClicked once until the main thread re-enables it.
    backViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View myMsgViewRef;
    myMsgViewRef = Utils.findRequiredView(bindingSource, R.id.lianxi_btrl_mymsg, "field 'lianxiBtrlMymsg' and method 'onViewClicked'");
    target.lianxiBtrlMymsg = Utils.castView(myMsgViewRef, R.id.lianxi_btrl_mymsg, "field 'lianxiBtrlMymsg'", RelativeLayout.class);
    myMsgView = myMsgViewRef;
    myMsgViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View sysMsgViewRef;
    sysMsgViewRef = Utils.findRequiredView(bindingSource, R.id.lianxi_btrl_sysmsg, "field 'lianxiBtrlSysmsg' and method 'onViewClicked'");
    target.lianxiBtrlSysmsg = Utils.castView(sysMsgViewRef, R.id.lianxi_btrl_sysmsg, "field 'lianxiBtrlSysmsg'", RelativeLayout.class);
    sysMsgView = sysMsgViewRef;
    sysMsgViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LIanXiActivity target = this.target;
    // target doubles as the already-unbound marker; it is cleared before the fields, so a repeated
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liaxiBtimgBack = null;
    target.lianxiBtrlMymsg = null;
    target.lianxiBtrlSysmsg = null;

    // The listeners capture the constructor's target parameter, so they are removed before the
    // references are dropped; otherwise a later click would still reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    myMsgView.setOnClickListener(null);
    myMsgView = null;
    sysMsgView.setOnClickListener(null);
    sysMsgView = null;
  }
}
