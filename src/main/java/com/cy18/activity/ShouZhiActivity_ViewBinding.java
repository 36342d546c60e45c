/*
 * Binds ShouZhiActivity's back image, two radio buttons, list, refresh layout, footer and
 * empty-state image to its fields. Clicks on the first three go to its onViewClicked method
 * through Butter Knife's debouncing listener. Each view is found by id under source and cast to
 * the field's type, and a failure in either step throws at bind time. unbind clears every field,
 * detaches the three listeners, and can run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ShouZhiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ShouZhiActivity target;

  /**
   * Held only so unbind can detach the listener. The same holds for viewShouru and viewZhichu.
   */
  private View viewBack;

  private View viewShouru;

  private View viewZhichu;

  @UiThread
  public ShouZhiActivity_ViewBinding(final ShouZhiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shouzhi_btimg_back, "field 'shouzhiBtimgBack' and method 'onViewClicked'");
    target.shouzhiBtimgBack = Utils.castView(view, R.id.shouzhi_btimg_back, "field 'shouzhiBtimgBack'", ImageView.class);
    viewBack = view;
    // One handler serves all three clickable views, so onViewClicked has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouzhi_bt_shouru, "field 'shouzhiBtShouru' and method 'onViewClicked'");
    // A plain click listener on a RadioButton leaves its normal check behaviour in place; the
    // listener runs in addition to it.
    target.shouzhiBtShouru = Utils.castView(view, R.id.shouzhi_bt_shouru, "field 'shouzhiBtShouru'", RadioButton.class);
    viewShouru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouzhi_bt_zhichu, "field 'shouzhiBtZhichu' and method 'onViewClicked'");
    target.shouzhiBtZhichu = Utils.castView(view, R.id.shouzhi_bt_zhichu, "field 'shouzhiBtZhichu'", RadioButton.class);
    viewZhichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouzhiRecycleview = Utils.findRequiredViewAsType(source, R.id.shouzhi_recycleview, "field 'shouzhiRecycleview'", RecyclerView.class);
    target.shouzhiSmartRefresh = Utils.findRequiredViewAsType(source, R.id.shouzhi_smart_refresh, "field 'shouzhiSmartRefresh'", SmartRefreshLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws IllegalStateException, because the first call set target to
    // null.
    ShouZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouzhiBtimgBack = null;
    target.shouzhiBtShouru = null;
    target.shouzhiBtZhichu = null;
    target.shouzhiRecycleview = null;
    target.shouzhiSmartRefresh = null;
    target.refreshFooter = null;
    target.noDataIv = null;

    // Detaching each listener drops the view's hold on the anonymous listener, which captures
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShouru.setOnClickListener(null);
    viewShouru = null;
    viewZhichu.setOnClickListener(null);
    viewZhichu = null;
  }
}
