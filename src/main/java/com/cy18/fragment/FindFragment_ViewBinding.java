/*
 * Connects a FindFragment to the views of its layout. The constructor looks up each required id
 * under source, checks the view's class and stores it in the fragment. For five of those views it
 * also installs a debounced click listener that forwards to onViewClicked. Those five views are
 * kept here as well, so that unbind, which must follow the constructor exactly once, can clear the
 * fragment's fields and then detach the listeners.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is rejected.
   */
  private FindFragment target;

  /**
   * Held only so unbind can remove this view's click listener after the fragment's own field has
   * been cleared.
   */
  private View viewFindBttextSearch;

  private View viewFindBtZhuanxiang;

  private View viewFindBtTaoqg;

  private View viewFindBtJuhs;

  private View viewFindBtTaobtm;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.find_bttext_search, "field 'findBttextSearch' and method 'onViewClicked'");
    target.findBttextSearch = Utils.castView(view, R.id.find_bttext_search, "field 'findBttextSearch'", TextView.class);
    viewFindBttextSearch = view;
    // Clicks that arrive before the debouncer re-enables itself on the main thread are dropped, so
    // a double tap calls onViewClicked once. All five buttons share that handler and pass it the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_zhuanxiang, "field 'findBtZhuanxiang' and method 'onViewClicked'");
    target.findBtZhuanxiang = Utils.castView(view, R.id.find_bt_zhuanxiang, "field 'findBtZhuanxiang'", Button.class);
    viewFindBtZhuanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_taoqg, "field 'findBtTaoqg' and method 'onViewClicked'");
    target.findBtTaoqg = Utils.castView(view, R.id.find_bt_taoqg, "field 'findBtTaoqg'", Button.class);
    viewFindBtTaoqg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_juhs, "field 'findBtJuhs' and method 'onViewClicked'");
    target.findBtJuhs = Utils.castView(view, R.id.find_bt_juhs, "field 'findBtJuhs'", Button.class);
    viewFindBtJuhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_taobtm, "field 'findBtTaobtm' and method 'onViewClicked'");
    target.findBtTaobtm = Utils.castView(view, R.id.find_bt_taobtm, "field 'findBtTaobtm'", Button.class);
    viewFindBtTaobtm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.findRecyVertical = Utils.findRequiredViewAsType(source, R.id.find_recy_vertical, "field 'findRecyVertical'", RecyclerView.class);
    // findRefersh comes from id smartLayout and smartLayoutRecyclerview from
    // smartLayout_recyclerview. Both are SmartRefreshLayout, so swapped ids would still pass the
    // type check.
    target.findRefersh = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'findRefersh'", SmartRefreshLayout.class);
    target.findAppbar = Utils.findRequiredViewAsType(source, R.id.find_appbar, "field 'findAppbar'", AppBarLayout.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.findFooter = Utils.findRequiredViewAsType(source, R.id.find_footer, "field 'findFooter'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before any clearing, so a repeated call throws instead of running again
    // on an already cleared fragment.
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findBttextSearch = null;
    target.findBtZhuanxiang = null;
    target.findBtTaoqg = null;
    target.findBtJuhs = null;
    target.findBtTaobtm = null;
    target.findRecyVertical = null;
    target.findRefersh = null;
    target.findAppbar = null;
    target.smartLayoutRecyclerview = null;
    target.findFooter = null;

    // The listeners capture target, so removing them stops each view from keeping the fragment
    // reachable. These fields are all non-null here because the constructor either set every one
    // or threw.
    viewFindBttextSearch.setOnClickListener(null);
    viewFindBttextSearch = null;
    viewFindBtZhuanxiang.setOnClickListener(null);
    viewFindBtZhuanxiang = null;
    viewFindBtTaoqg.setOnClickListener(null);
    viewFindBtTaoqg = null;
    viewFindBtJuhs.setOnClickListener(null);
    viewFindBtJuhs = null;
    viewFindBtTaobtm.setOnClickListener(null);
    viewFindBtTaobtm = null;
  }
}
