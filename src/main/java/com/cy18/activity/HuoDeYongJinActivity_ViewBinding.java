/*
 * Wires HuoDeYongJinActivity to its layout. The constructor looks up each view by id, casts it,
 * stores it in the matching activity field and attaches a debouncing click listener that forwards
 * back-image taps to onClick. unbind clears those fields and the listener, and it throws if called
 * a second time.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class HuoDeYongJinActivity_ViewBinding implements Unbinder {
  private HuoDeYongJinActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public HuoDeYongJinActivity_ViewBinding(final HuoDeYongJinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id; the view
    // serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.huode_yongjin_back, "field 'huodeYongjinBack' and method 'onClick'");
    target.huodeYongjinBack = Utils.castView(view, R.id.huode_yongjin_back, "field 'huodeYongjinBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.huodeYongjinMoney = Utils.findRequiredViewAsType(source, R.id.huode_yongjin_money, "field 'huodeYongjinMoney'", TextView.class);
    target.yijiesuanYongjinMoney = Utils.findRequiredViewAsType(source, R.id.yijiesuan_yongjin_money, "field 'yijiesuanYongjinMoney'", TextView.class);
    target.weijiesuanYongjinMoney = Utils.findRequiredViewAsType(source, R.id.weijiesuan_yongjin_money, "field 'weijiesuanYongjinMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDeYongJinActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodeYongjinBack = null;
    target.huodeYongjinMoney = null;
    target.yijiesuanYongjinMoney = null;
    target.weijiesuanYongjinMoney = null;

    // Removing the listener drops its reference to the activity held through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
