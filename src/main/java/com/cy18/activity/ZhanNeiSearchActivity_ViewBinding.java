/*
 * Butter Knife view binding for ZhanNeiSearchActivity: the constructor finds the back image,
 * search text, tab layout and fragment container by id, assigns them to the activity's fields, and
 * routes clicks on the first two to the activity's onClick. unbind clears those fields and
 * detaches both listeners. Binding happens on the UI thread, and unbind is allowed once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class ZhanNeiSearchActivity_ViewBinding implements Unbinder {
  private ZhanNeiSearchActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public ZhanNeiSearchActivity_ViewBinding(final ZhanNeiSearchActivity target, View source) {
    this.target = target;

    // The view is reused for the two clickable views, each cast into its field and kept for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.zhannei_search_back, "field 'zhanneiSearchBack' and method 'onClick'");
    target.zhanneiSearchBack = Utils.castView(view, R.id.zhannei_search_back, "field 'zhanneiSearchBack'", ImageView.class);
    // Kept so unbind can detach the listener that captures the activity.
    backView = view;
    // Debounced so that repeated rapid taps on back call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhannei_search_tv, "field 'zhanneiSearchTv' and method 'onClick'");
    target.zhanneiSearchTv = Utils.castView(view, R.id.zhannei_search_tv, "field 'zhanneiSearchTv'", TextView.class);
    searchView = view;
    // Both views share onClick, which switches on the view id to choose between finish and search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhanneiListTabLayout = Utils.findRequiredViewAsType(source, R.id.zhannei_list_tabLayout, "field 'zhanneiListTabLayout'", TabLayout.class);
    target.zhanneiListFragmentContent = Utils.findRequiredViewAsType(source, R.id.zhannei_list_fragment_content, "field 'zhanneiListFragmentContent'", FrameLayout.class);
  }

  /**
   * Nulling this.target first makes any second call throw "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    ZhanNeiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhanneiSearchBack = null;
    target.zhanneiSearchTv = null;
    target.zhanneiListTabLayout = null;
    target.zhanneiListFragmentContent = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
