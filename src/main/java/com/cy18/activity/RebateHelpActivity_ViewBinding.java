/*
 * Connects RebateHelpActivity to its layout. It looks up the list and the back button by id, sends
 * clicks on the back button to onViewClicked, and undoes both on unbind.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

public class RebateHelpActivity_ViewBinding implements Unbinder {
  private RebateHelpActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's fanliBtimgBack field has been
   * nulled.
   */
  private View fanliBtimgBackView;

  @UiThread
  public RebateHelpActivity_ViewBinding(final RebateHelpActivity target, View source) {
    this.target = target;

    View view;
    target.fanliRecycle = Utils.findRequiredViewAsType(source, R.id.fanli_recycle, "field 'fanliRecycle'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fanli_btimg_back, "field 'fanliBtimgBack' and method 'onViewClicked'");
    target.fanliBtimgBack = Utils.castView(view, R.id.fanli_btimg_back, "field 'fanliBtimgBack'", ImageView.class);
    fanliBtimgBackView = view;
    // The debouncing base class drops rapid repeat clicks, so finish is not triggered twice by one
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateHelpActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanliRecycle = null;
    target.fanliBtimgBack = null;

    fanliBtimgBackView.setOnClickListener(null);
    fanliBtimgBackView = null;
  }
}
