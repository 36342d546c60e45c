/*
 * Connects SearchFanLiAcitivity to its layout. The constructor looks up four required views in
 * source, casts them and stores them in the activity's fields. Each view gets a debouncing click
 * listener that forwards to the activity's onClick. It keeps its own reference to each view so
 * that unbind can later detach the listeners. Construct once per bind and call unbind once,
 * because a second unbind throws.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class SearchFanLiAcitivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the bindings as already cleared.
   */
  private SearchFanLiAcitivity target;

  private View taobaoFanliView;

  private View jingdongFanliView;

  private View searchfanliBackView;

  private View superSearchView;

  @UiThread
  public SearchFanLiAcitivity_ViewBinding(final SearchFanLiAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, so a layout without any of these four views breaks
    // at bind time rather than at the first click. The description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.taobao_fanli, "field 'taobaoFanli' and method 'onClick'");
    target.taobaoFanli = Utils.castView(view, R.id.taobao_fanli, "field 'taobaoFanli'", RadioButton.class);
    taobaoFanliView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingdong_fanli, "field 'jingdongFanli' and method 'onClick'");
    target.jingdongFanli = Utils.castView(view, R.id.jingdong_fanli, "field 'jingdongFanli'", RadioButton.class);
    jingdongFanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchfanli_back, "field 'searchfanliBack' and method 'onClick'");
    target.searchfanliBack = Utils.castView(view, R.id.searchfanli_back, "field 'searchfanliBack'", ImageView.class);
    searchfanliBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_search, "field 'superSearch' and method 'onClick'");
    target.superSearch = Utils.castView(view, R.id.super_search, "field 'superSearch'", RadioButton.class);
    superSearchView = view;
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
    // Copying target to a local lets this.target be cleared first, so a second call sees null and
    // throws.
    SearchFanLiAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taobaoFanli = null;
    target.jingdongFanli = null;
    target.searchfanliBack = null;
    target.superSearch = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    taobaoFanliView.setOnClickListener(null);
    taobaoFanliView = null;
    jingdongFanliView.setOnClickListener(null);
    jingdongFanliView = null;
    searchfanliBackView.setOnClickListener(null);
    searchfanliBackView = null;
    superSearchView.setOnClickListener(null);
    superSearchView = null;
  }
}
