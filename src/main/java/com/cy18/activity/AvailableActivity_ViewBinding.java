/*
 * Wires the AvailableActivity screen to its inflated layout. It finds eight views in the given
 * root, stores them in the activity's fields, and sends taps on four of them to the activity's
 * single onViewClicked(View). Those four views are also kept in this object so that unbind can
 * detach their listeners. The constructor runs once after the layout exists; unbind may run at
 * most once afterwards.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

public class AvailableActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private AvailableActivity target;

  /**
   * Held only so that unbind can remove the click listener after the activity's own field is
   * nulled; the same holds for the three View fields below.
   */
  private View backView;

  private View filtrateView;

  private View hideView;

  private View tixianView;

  @UiThread
  public AvailableActivity_ViewBinding(final AvailableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has another type. A layout change that drops one of these ids
    // therefore fails at bind time, not later as a null field.
    target.qianbaoTitle = Utils.findRequiredViewAsType(source, R.id.qianbao_title, "field 'qianbaoTitle'", RelativeLayout.class);
    // The view is fetched as a plain View and cast in a second step because it serves two roles:
    // the typed activity field and the listener holder saved in backView.
    view = Utils.findRequiredView(source, R.id.available_btimg_back, "field 'availableBtimgBack' and method 'onViewClicked'");
    target.availableBtimgBack = Utils.castView(view, R.id.available_btimg_back, "field 'availableBtimgBack'", ImageView.class);
    backView = view;
    // All four listeners call the same onViewClicked with the tapped view, so the activity must
    // tell them apart by id. DebouncingOnClickListener ignores a tap that arrives before the
    // previous tap's posted re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.availableTextTitle = Utils.findRequiredViewAsType(source, R.id.available_text_title, "field 'availableTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.available_bttext_filtrate, "field 'availableBttextFiltrate' and method 'onViewClicked'");
    target.availableBttextFiltrate = Utils.castView(view, R.id.available_bttext_filtrate, "field 'availableBttextFiltrate'", TextView.class);
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.availableTextPrice = Utils.findRequiredViewAsType(source, R.id.available_text_price, "field 'availableTextPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.available_btimg_hide, "field 'availableBtimgHide' and method 'onViewClicked'");
    // The hide view is cast to CheckBox, so the layout element with this id must be a CheckBox or
    // castView throws.
    target.availableBtimgHide = Utils.castView(view, R.id.available_btimg_hide, "field 'availableBtimgHide'", CheckBox.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_bttext_tixian, "field 'availableBttextTixian' and method 'onViewClicked'");
    target.availableBttextTixian = Utils.castView(view, R.id.available_bttext_tixian, "field 'availableBttextTixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.availableRecycleDetail = Utils.findRequiredViewAsType(source, R.id.available_recycle_detail, "field 'availableRecycleDetail'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qianbaoTitle = null;
    target.availableBtimgBack = null;
    target.availableTextTitle = null;
    target.availableBttextFiltrate = null;
    target.availableTextPrice = null;
    target.availableBtimgHide = null;
    target.availableBttextTixian = null;
    target.availableRecycleDetail = null;

    // The saved View references are what make this cleanup possible, since the activity's fields
    // were nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
  }
}
