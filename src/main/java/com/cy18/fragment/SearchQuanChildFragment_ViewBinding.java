/*
 * Binds SearchQuanChildFragment's four sort CheckBoxes and its result list, and routes clicks on
 * each CheckBox to the fragment's single onClick method, which must tell them apart by view id.
 * Each CheckBox is first found as a plain View and then cast. That View is kept in a field so
 * unbind can later detach its listener. unbind nulls the fragment's fields, removes the four click
 * listeners and drops the stored Views; it throws if called a second time.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class SearchQuanChildFragment_ViewBinding implements Unbinder {
  private SearchQuanChildFragment target;

  /**
   * Held only so unbind can clear this view's click listener; the same holds for the three View
   * fields below.
   */
  private View zongheView;

  private View xiaoliangView;

  private View jiageView;

  private View quaneView;

  @UiThread
  public SearchQuanChildFragment_ViewBinding(final SearchQuanChildFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onClick'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
    zongheView = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // re-enables them, so two taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onClick'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onClick'");
    target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
    quaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchQuanRv = Utils.findRequiredViewAsType(source, R.id.search_quan_rv, "field 'searchQuanRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuanChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zonghe = null;
    target.xiaoliang = null;
    target.jiage = null;
    target.quane = null;
    target.searchQuanRv = null;

    // Removing the listeners matters because each anonymous listener holds the fragment, which
    // these Views would otherwise keep reachable.
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    quaneView.setOnClickListener(null);
    quaneView = null;
  }
}
