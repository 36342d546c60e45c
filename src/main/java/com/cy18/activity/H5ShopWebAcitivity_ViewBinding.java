/*
 * Wires the views of H5ShopWebAcitivity's layout to its fields and routes clicks on the back,
 * refresh and share buttons to onViewClicked. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it. unbind clears those fields, removes the
 * listeners and can succeed only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class H5ShopWebAcitivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private H5ShopWebAcitivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View hshopBtimgBackView;

  private View hshopBtimgRefreshView;

  private View shopShareView;

  @UiThread
  public H5ShopWebAcitivity_ViewBinding(final H5ShopWebAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in source, so a layout
    // that lacks any of these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.hshop_btimg_back, "field 'hshopBtimgBack' and method 'onViewClicked'");
    target.hshopBtimgBack = Utils.castView(view, R.id.hshop_btimg_back, "field 'hshopBtimgBack'", ImageView.class);
    hshopBtimgBackView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onViewClicked, and the
    // two listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hshopCommomTitle = Utils.findRequiredViewAsType(source, R.id.hshop_commom_title, "field 'hshopCommomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hshop_btimg_refresh, "field 'hshopBtimgRefresh' and method 'onViewClicked'");
    target.hshopBtimgRefresh = Utils.castView(view, R.id.hshop_btimg_refresh, "field 'hshopBtimgRefresh'", ImageView.class);
    hshopBtimgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhjtLl = Utils.findRequiredViewAsType(source, R.id.zhjtLl, "field 'zhjtLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_shop_share, "field 'shopShare' and method 'onViewClicked'");
    target.shopShare = Utils.castView(view, R.id.id_shop_share, "field 'shopShare'", ImageView.class);
    shopShareView = view;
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
    H5ShopWebAcitivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hshopBtimgBack = null;
    target.hshopCommomTitle = null;
    target.hshopBtimgRefresh = null;
    target.zhjtLl = null;
    target.shopShare = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    hshopBtimgBackView.setOnClickListener(null);
    hshopBtimgBackView = null;
    hshopBtimgRefreshView.setOnClickListener(null);
    hshopBtimgRefreshView = null;
    shopShareView.setOnClickListener(null);
    shopShareView = null;
  }
}
