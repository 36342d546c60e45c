/*
 * Connects AllSearchActivity's annotated fields to views inside the given source layout. Clicks on
 * the back button, checkbox, delete icon and search text are all routed to the activity's onClick.
 * The constructor finds each required view by id, casts it to the field's type, assigns it to the
 * target and keeps the clickable ones. unbind uses those saved views to detach their listeners and
 * clears every field on the target. It may run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.donkingliang.labels.LabelsView;

public class AllSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private AllSearchActivity target;

  /**
   * These four views are the ones given click listeners, and they are kept only so unbind can
   * remove those listeners.
   */
  private View backView;
  private View checkStateView;
  private View deleteView;
  private View searchView;

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, with the description naming the field and method to make
    // the error clear.
    view = Utils.findRequiredView(source, R.id.home_search_back, "field 'homeSearchBack' and method 'onClick'");
    target.homeSearchBack = Utils.castView(view, R.id.home_search_back, "field 'homeSearchBack'", ImageView.class);
    backView = view;
    // Every clickable view shares the activity's onClick, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The checkbox is bound as a CheckBox and gets the same click routing as the other views.
    view = Utils.findRequiredView(source, R.id.home_search_check_state, "field 'homeSearchCheckState' and method 'onClick'");
    target.homeSearchCheckState = Utils.castView(view, R.id.home_search_check_state, "field 'homeSearchCheckState'", CheckBox.class);
    checkStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text field and the label list need no click listener here, so they are only looked up
    // and cast; the activity attaches its own listeners to them.
    target.homeSearchEdittext = Utils.findRequiredViewAsType(source, R.id.home_search_edittext, "field 'homeSearchEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zonghe_search_delete, "field 'zongheSearchDelete' and method 'onClick'");
    target.zongheSearchDelete = Utils.castView(view, R.id.zonghe_search_delete, "field 'zongheSearchDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.homeSearchLishiShop = Utils.findRequiredViewAsType(source, R.id.home_search_lishi_shop, "field 'homeSearchLishiShop'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.home_search_tv, "field 'homeSearchTv' and method 'onClick'");
    target.homeSearchTv = Utils.castView(view, R.id.home_search_tv, "field 'homeSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from using views after unbind.
    target.homeSearchBack = null;
    target.homeSearchCheckState = null;
    target.homeSearchEdittext = null;
    target.zongheSearchDelete = null;
    target.homeSearchLishiShop = null;
    target.homeSearchTv = null;

    // Removing each listener stops the views from keeping a reference to the activity once
    // bindings are cleared.
    backView.setOnClickListener(null);
    backView = null;
    checkStateView.setOnClickListener(null);
    checkStateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
