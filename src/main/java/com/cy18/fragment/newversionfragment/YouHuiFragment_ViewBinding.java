/*
 * Connects YouHuiFragment's two view fields to their views and clears them again. The constructor
 * looks up each required id in the inflated layout and fails if a view is missing or of the wrong
 * type. unbind sets both fields to null and may run only once, because a second call throws.
 */
package com.cy18.fragment.newversionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouHuiFragment_ViewBinding implements Unbinder {
  private YouHuiFragment target;

  @UiThread
  public YouHuiFragment_ViewBinding(YouHuiFragment target, View source) {
    this.target = target;

    target.youhuiRv = Utils.findRequiredViewAsType(source, R.id.youhui_rv, "", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuiRv = null;
    target.smartLayout = null;
  }
}
