/*
 * Connects AliSdkWebViewProxyActivity's annotated fields to views inside the given source layout.
 * It also sends clicks on the back, refresh and share views to onViewClicked. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the target. It
 * also keeps the three clickable views, so that unbind can detach their listeners and clear every
 * field. Binding happens once per instance, and unbind may be called only once.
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

public class AliSdkWebViewProxyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private AliSdkWebViewProxyActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners without looking them up
   * again.
   */
  private View backView;
  private View refreshView;
  private View shareView;

  @UiThread
  public AliSdkWebViewProxyActivity_ViewBinding(AliSdkWebViewProxyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail. The description text names the field and the method so
    // that the error points to what is unbound.
    view = Utils.findRequiredView(source, R.id.zdyweb_btimg_back, "field 'zdywebBtimgBack' and method 'onViewClicked'");
    target.zdywebBtimgBack = Utils.castView(view, R.id.zdyweb_btimg_back, "field 'zdywebBtimgBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdyweb_btimg_refresh, "field 'zdywebBtimgRefresh' and method 'onViewClicked'");
    target.zdywebBtimgRefresh = Utils.castView(view, R.id.zdyweb_btimg_refresh, "field 'zdywebBtimgRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title and the container have no click handler, so they are only looked up and cast.
    target.commomTitle = Utils.findRequiredViewAsType(source, R.id.commom_title, "field 'commomTitle'", TextView.class);
    target.zhjtLl = Utils.findRequiredViewAsType(source, R.id.zhjtLl, "field 'zhjtLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.url_shop_share, "field 'urlShopShare' and method 'onViewClicked'");
    target.urlShopShare = Utils.castView(view, R.id.url_shop_share, "field 'urlShopShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliSdkWebViewProxyActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zdywebBtimgBack = null;
    target.zdywebBtimgRefresh = null;
    target.commomTitle = null;
    target.zhjtLl = null;
    target.urlShopShare = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
