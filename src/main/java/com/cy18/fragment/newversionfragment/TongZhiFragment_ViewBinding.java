/*
 * Binds TongZhiFragment's tongzhiRv and smartLayout by id when constructed and clears them in
 * unbind, which throws if it is called a second time.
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

public class TongZhiFragment_ViewBinding implements Unbinder {
  private TongZhiFragment target;

  @UiThread
  public TongZhiFragment_ViewBinding(TongZhiFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view has a different class.
    target.tongzhiRv = Utils.findRequiredViewAsType(source, R.id.tongzhi_rv, "field 'tongzhiRv'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tongzhiRv = null;
    target.smartLayout = null;
  }
}
