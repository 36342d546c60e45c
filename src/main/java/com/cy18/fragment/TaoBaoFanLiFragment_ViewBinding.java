/*
 * Binds the search field and the search area of the fragment, and routes clicks on the area to its
 * onClick through a debouncing listener. The clicked view is also kept here, so unbind can detach
 * that listener after clearing the fragment's fields.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class TaoBaoFanLiFragment_ViewBinding implements Unbinder {
  private TaoBaoFanLiFragment target;

  private View viewTaobaoFanliSearch;

  @UiThread
  public TaoBaoFanLiFragment_ViewBinding(final TaoBaoFanLiFragment target, View source) {
    this.target = target;

    View view;
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
    // The view is found once, then cast into the field and given the listener, so the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "field 'taobaoFanliSearch' and method 'onClick'");
    target.taobaoFanliSearch = Utils.castView(view, R.id.taobao_fanli_search, "field 'taobaoFanliSearch'", LinearLayout.class);
    viewTaobaoFanliSearch = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoFanLiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearch = null;
    target.taobaoFanliSearch = null;

    // Removing the listener stops a late click from calling onClick after the fragment's views are
    // gone.
    viewTaobaoFanliSearch.setOnClickListener(null);
    viewTaobaoFanliSearch = null;
  }
}
