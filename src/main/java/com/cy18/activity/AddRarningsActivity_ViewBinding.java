/*
 * Generated ButterKnife binding for the earnings screen: it looks up every annotated view in the
 * activity layout, stores it on the activity, and attaches click listeners that forward back,
 * filter and hide taps to onViewClicked. The clickable views are also kept in their own fields so
 * unbind can detach the listeners after nulling the activity's references.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

public class AddRarningsActivity_ViewBinding implements Unbinder {
  private AddRarningsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back button.
   */
  private View backView;

  private View filtrateView;

  private View hideView;

  @UiThread
  public AddRarningsActivity_ViewBinding(final AddRarningsActivity target, View source) {
    this.target = target;

    View view;
    target.addraningRlTitle = Utils.findRequiredViewAsType(source, R.id.addraning_rl_title, "field 'addraningRlTitle'", RelativeLayout.class);
    target.addraningLl = Utils.findRequiredViewAsType(source, R.id.addraning_ll, "field 'addraningLl'", LinearLayout.class);
    // Clickable views use findRequiredView and then castView, so the same view both fills the
    // field and receives the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.addrarning_btimg_back, "field 'addrarningBtimgBack' and method 'onViewClicked'");
    target.addrarningBtimgBack = Utils.castView(view, R.id.addrarning_btimg_back, "field 'addrarningBtimgBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addrarningTextTitle = Utils.findRequiredViewAsType(source, R.id.addrarning_text_title, "field 'addrarningTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addrarning_bttext_filtrate, "field 'addrarningBttextFiltrate' and method 'onViewClicked'");
    target.addrarningBttextFiltrate = Utils.castView(view, R.id.addrarning_bttext_filtrate, "field 'addrarningBttextFiltrate'", TextView.class);
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addrarningTextPrice = Utils.findRequiredViewAsType(source, R.id.addrarning_text_price, "field 'addrarningTextPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addrarning_btimg_hide, "field 'addrarningBtimgHide' and method 'onViewClicked'");
    target.addrarningBtimgHide = Utils.castView(view, R.id.addrarning_btimg_hide, "field 'addrarningBtimgHide'", CheckBox.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list must be a LoadMoreRecyclerView, or this lookup throws.
    target.addrarningRecycleDetail = Utils.findRequiredViewAsType(source, R.id.addrarning_recycle_detail, "field 'addrarningRecycleDetail'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRarningsActivity target = this.target;
    // Guards against unbinding twice; target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addraningRlTitle = null;
    target.addraningLl = null;
    target.addrarningBtimgBack = null;
    target.addrarningTextTitle = null;
    target.addrarningBttextFiltrate = null;
    target.addrarningTextPrice = null;
    target.addrarningBtimgHide = null;
    target.addrarningRecycleDetail = null;

    // Listeners are detached after the fields are cleared; each saved view is still non-null here
    // because the constructor always sets all three.
    backView.setOnClickListener(null);
    backView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    hideView.setOnClickListener(null);
    hideView = null;
  }
}
