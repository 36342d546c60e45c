/*
 * Binds the six annotated views of TixianActivity from its inflated content and sends clicks on
 * the back, filter and hide views to onViewClicked, where the view id selects the action. The
 * three clickable views are also stored here, because unbind nulls the activity's fields before it
 * removes the listeners and needs these references to do so. A required lookup throws when an id
 * is missing or has another view type, so the layout and the field types must stay matched.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  private View tixianBtimgBackView;
  private View tixianBttextFiltrateView;
  private View tixianBtimgHideView;

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first fetched as a plain View, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tixian_btimg_back, "field 'tixianBtimgBack' and method 'onViewClicked'");
    target.tixianBtimgBack = Utils.castView(view, R.id.tixian_btimg_back, "field 'tixianBtimgBack'", ImageView.class);
    tixianBtimgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tixianTextTitle = Utils.findRequiredViewAsType(source, R.id.tixian_text_title, "field 'tixianTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_bttext_filtrate, "field 'tixianBttextFiltrate' and method 'onViewClicked'");
    target.tixianBttextFiltrate = Utils.castView(view, R.id.tixian_bttext_filtrate, "field 'tixianBttextFiltrate'", TextView.class);
    tixianBttextFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tixianTextPrice = Utils.findRequiredViewAsType(source, R.id.tixian_text_price, "field 'tixianTextPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_btimg_hide, "field 'tixianBtimgHide' and method 'onViewClicked'");
    // The view is cast to CheckBox because onViewClicked reads its checked state.
    target.tixianBtimgHide = Utils.castView(view, R.id.tixian_btimg_hide, "field 'tixianBtimgHide'", CheckBox.class);
    tixianBtimgHideView = view;
    // The platform toggles the CheckBox before this listener runs, so onViewClicked sees the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view at this id must be a LoadMoreRecyclerView or a subclass of it, or the type check
    // fails here, before setupRecycler ever runs.
    target.tixianRecycleDetail = Utils.findRequiredViewAsType(source, R.id.tixian_recycle_detail, "field 'tixianRecycleDetail'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianActivity target = this.target;
    // this.target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianBtimgBack = null;
    target.tixianTextTitle = null;
    target.tixianBttextFiltrate = null;
    target.tixianTextPrice = null;
    target.tixianBtimgHide = null;
    target.tixianRecycleDetail = null;

    // The saved views are used here because the matching activity fields are already null at this
    // point.
    tixianBtimgBackView.setOnClickListener(null);
    tixianBtimgBackView = null;
    tixianBttextFiltrateView.setOnClickListener(null);
    tixianBttextFiltrateView = null;
    tixianBtimgHideView.setOnClickListener(null);
    tixianBtimgHideView = null;
  }
}
