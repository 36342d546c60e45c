/*
 * Connects AnnualizedDetailsActivity to its layout. It finds each required view by id and assigns
 * it to the matching activity field. It routes back-button clicks through a debouncing listener to
 * onViewClicked. unbind later clears those fields and the listener.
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
import com.cy18.view.CreditScoreView;

public class AnnualizedDetailsActivity_ViewBinding implements Unbinder {
  private AnnualizedDetailsActivity target;

  private View detailsBtimgBackView;

  @UiThread
  public AnnualizedDetailsActivity_ViewBinding(final AnnualizedDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view fails here at bind time, and the message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.details_btimg_back, "field 'detailsBtimgBack' and method 'onViewClicked'");
    target.detailsBtimgBack = Utils.castView(view, R.id.details_btimg_back, "field 'detailsBtimgBack'", ImageView.class);
    detailsBtimgBackView = view;
    // The debouncing listener drops rapid repeat taps so finish is not called several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.detailsCreadView = Utils.findRequiredViewAsType(source, R.id.details_cread_view, "field 'detailsCreadView'", CreditScoreView.class);
    target.detailsRl = Utils.findRequiredViewAsType(source, R.id.details_rl, "field 'detailsRl'", RelativeLayout.class);
    target.detailsImgDengjitu = Utils.findRequiredViewAsType(source, R.id.details_img_dengjitu, "field 'detailsImgDengjitu'", ImageView.class);
    target.detailsRlTitle = Utils.findRequiredViewAsType(source, R.id.details_rl_title, "field 'detailsRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualizedDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsBtimgBack = null;
    target.detailsCreadView = null;
    target.detailsRl = null;
    target.detailsImgDengjitu = null;
    target.detailsRlTitle = null;

    // Detaching the listener drops its reference to the activity.
    detailsBtimgBackView.setOnClickListener(null);
    detailsBtimgBackView = null;
  }
}
