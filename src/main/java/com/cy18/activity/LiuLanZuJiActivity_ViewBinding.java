/*
 * Connects LiuLanZuJiActivity's fields to its layout. The back and clear views get click listeners
 * that forward to the activity's onClick, while the RecyclerView, footer and refresh layout are
 * only looked up and cast. unbind runs once, nulls every field and detaches both listeners.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class LiuLanZuJiActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind throws.
   */
  private LiuLanZuJiActivity target;

  /**
   * These two references are held only so unbind can remove the click listeners.
   */
  private View viewLiulanBack;

  private View viewLiulanClear;

  @UiThread
  public LiuLanZuJiActivity_ViewBinding(final LiuLanZuJiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the given description, so the layout must contain all five ids
    // bound here.
    view = Utils.findRequiredView(source, R.id.liulan_back, "field 'liulanBack' and method 'onClick'");
    target.liulanBack = Utils.castView(view, R.id.liulan_back, "field 'liulanBack'", ImageView.class);
    viewLiulanBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liulan_clear, "field 'liulanClear' and method 'onClick'");
    target.liulanClear = Utils.castView(view, R.id.liulan_clear, "field 'liulanClear'", TextView.class);
    viewLiulanClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These fields must be set before onCreate's setup methods run, which holds because bind is
    // called right after setContentView.
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiuLanZuJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liulanBack = null;
    target.liulanClear = null;
    target.historyRv = null;
    target.refreshFooter = null;
    target.smartLayout = null;

    // Clearing the listeners releases the anonymous callbacks that capture the activity.
    viewLiulanBack.setOnClickListener(null);
    viewLiulanBack = null;
    viewLiulanClear.setOnClickListener(null);
    viewLiulanClear = null;
  }
}
