/*
 * Wires the search fragment to its inflated layout: the constructor finds each view by id in the
 * given root view, checks its type and stores it in the matching field of the fragment. The three
 * clickable views also get a listener that forwards every click to the fragment's single onClick
 * method. The constructor holds those three views itself so that unbind can later detach their
 * listeners. unbind must be called at most once after construction; it clears the fragment's view
 * fields and the listeners together.
 */
package com.cy18.fragment.newversionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.CountNumberView;
import com.donkingliang.labels.LabelsView;

public class SearchQuanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SearchQuanFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the fragment's own field is
   * cleared separately.
   */
  private View searchQuanChangeView;

  private View searchQuanTbzhinanView;

  private View searchQuanSearchView;

  @UiThread
  public SearchQuanFragment_ViewBinding(final SearchQuanFragment target, View source) {
    this.target = target;

    View view;
    target.searchQuanLiubai = Utils.findRequiredViewAsType(source, R.id.search_quan_liubai, "field 'searchQuanLiubai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_quan_change, "field 'searchQuanChange' and method 'onClick'");
    target.searchQuanChange = Utils.castView(view, R.id.search_quan_change, "field 'searchQuanChange'", ImageView.class);
    searchQuanChangeView = view;
    // The anonymous listener captures the final target parameter, so until it is removed this view
    // keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchQuanHotsearch = Utils.findRequiredViewAsType(source, R.id.search_quan_hotsearch, "field 'searchQuanHotsearch'", LabelsView.class);
    target.searchQuanShopcategroy = Utils.findRequiredViewAsType(source, R.id.search_quan_shopcategroy, "field 'searchQuanShopcategroy'", RecyclerView.class);
    target.searchQuanQuanvolum = Utils.findRequiredViewAsType(source, R.id.search_quan_quanvolum, "field 'searchQuanQuanvolum'", CountNumberView.class);
    view = Utils.findRequiredView(source, R.id.search_quan_tbzhinan, "field 'searchQuanTbzhinan' and method 'onClick'");
    target.searchQuanTbzhinan = Utils.castView(view, R.id.search_quan_tbzhinan, "field 'searchQuanTbzhinan'", ImageView.class);
    searchQuanTbzhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_quan_search, "field 'searchQuanSearch' and method 'onClick'");
    target.searchQuanSearch = Utils.castView(view, R.id.search_quan_search, "field 'searchQuanSearch'", LinearLayout.class);
    searchQuanSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuanFragment target = this.target;
    // A second call finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchQuanLiubai = null;
    target.searchQuanChange = null;
    target.searchQuanHotsearch = null;
    target.searchQuanShopcategroy = null;
    target.searchQuanQuanvolum = null;
    target.searchQuanTbzhinan = null;
    target.searchQuanSearch = null;

    // Removing the listener drops the view's reference to the fragment through the captured
    // target, so the view no longer keeps the fragment reachable.
    searchQuanChangeView.setOnClickListener(null);
    searchQuanChangeView = null;
    searchQuanTbzhinanView.setOnClickListener(null);
    searchQuanTbzhinanView = null;
    searchQuanSearchView.setOnClickListener(null);
    searchQuanSearchView = null;
  }
}
