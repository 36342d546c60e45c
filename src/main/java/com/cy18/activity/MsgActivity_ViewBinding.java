/*
 * Binds MsgActivity's back arrow and four rows, casting each to its field type, and sends every
 * click to onViewClicked. Each view is also kept privately so unbind can detach its listener. The
 * lookup order here differs from the field order in the activity, which changes nothing, because
 * each id is bound on its own. unbind clears the target first and throws IllegalStateException if
 * called a second time.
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

public class MsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private MsgActivity target;

  private View mymsgView;
  private View sysymsgView;
  private View fanliView;
  private View kefuView;
  private View btimgBackView;

  /**
   * Every id is required, so a layout missing any of these five views makes construction fail.
   */
  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_btrl_mymsg, "field 'msgBtrlMymsg' and method 'onViewClicked'");
    target.msgBtrlMymsg = Utils.castView(view, R.id.msg_btrl_mymsg, "field 'msgBtrlMymsg'", RelativeLayout.class);
    mymsgView = view;
    // Clicks are debounced before being forwarded. The listener holds the constructor's target
    // parameter, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btrl_sysymsg, "field 'msgBtrlSysymsg' and method 'onViewClicked'");
    target.msgBtrlSysymsg = Utils.castView(view, R.id.msg_btrl_sysymsg, "field 'msgBtrlSysymsg'", RelativeLayout.class);
    sysymsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btrl_fanli, "field 'msgBtrlFanli' and method 'onViewClicked'");
    target.msgBtrlFanli = Utils.castView(view, R.id.msg_btrl_fanli, "field 'msgBtrlFanli'", RelativeLayout.class);
    fanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btrl_kefu, "field 'msgBtrlKefu' and method 'onViewClicked'");
    target.msgBtrlKefu = Utils.castView(view, R.id.msg_btrl_kefu, "field 'msgBtrlKefu'", RelativeLayout.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btimg_back, "field 'msgBtimgBack' and method 'onViewClicked'");
    target.msgBtimgBack = Utils.castView(view, R.id.msg_btimg_back, "field 'msgBtimgBack'", ImageView.class);
    btimgBackView = view;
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
    // A local copy, so the fields can still be cleared after this.target is nulled.
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgBtrlMymsg = null;
    target.msgBtrlSysymsg = null;
    target.msgBtrlFanli = null;
    target.msgBtrlKefu = null;
    target.msgBtimgBack = null;

    // Listeners are removed first and then the references dropped, so the views no longer reach
    // the activity.
    mymsgView.setOnClickListener(null);
    mymsgView = null;
    sysymsgView.setOnClickListener(null);
    sysymsgView = null;
    fanliView.setOnClickListener(null);
    fanliView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    btimgBackView.setOnClickListener(null);
    btimgBackView = null;
  }
}
