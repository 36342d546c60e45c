/*
 * Looks up the amount field, two text views and a back image in an inflated TiXianDaoYueActivity
 * layout, stores them in the activity's fields, and routes clicks on two of them to the activity's
 * onClick. unbind undoes all of this and may run only once. Every lookup is required, so the
 * constructor throws if an id is missing from the layout or names a view of another type.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class TiXianDaoYueActivity_ViewBinding implements Unbinder {
  private TiXianDaoYueActivity target;

  /**
   * Kept here so unbind can still detach the listener after it has nulled the activity's field for
   * the same view.
   */
  private View tixianIvView;
  private View tixianBackView;

  @UiThread
  public TiXianDaoYueActivity_ViewBinding(final TiXianDaoYueActivity target, View source) {
    this.target = target;

    View view;
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tixian_iv, "field 'tixianIv' and method 'onClick'");
    target.tixianIv = Utils.castView(view, R.id.tixian_iv, "field 'tixianIv'", TextView.class);
    tixianIvView = view;
    // Both clickable views call the same onClick, so that method must tell them apart by the
    // clicked view. The debouncing listener ignores a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tixianWodeyongjin = Utils.findRequiredViewAsType(source, R.id.tixian_wodeyongjin, "field 'tixianWodeyongjin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_back, "field 'tixianBack' and method 'onClick'");
    target.tixianBack = Utils.castView(view, R.id.tixian_back, "field 'tixianBack'", ImageView.class);
    tixianBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDaoYueActivity target = this.target;
    // target is set to null just below, so a second call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianMoney = null;
    target.tixianIv = null;
    target.tixianWodeyongjin = null;
    target.tixianBack = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tixianIvView.setOnClickListener(null);
    tixianIvView = null;
    tixianBackView.setOnClickListener(null);
    tixianBackView = null;
  }
}
