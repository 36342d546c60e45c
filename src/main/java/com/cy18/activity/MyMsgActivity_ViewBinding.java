/*
 * Binds MyMsgActivity's back image and LoadMoreRecyclerView to its fields and routes back clicks
 * to the activity's no-argument onViewClicked; unbind reverses both steps.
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

public class MyMsgActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; nulling it there makes a second unbind throw.
   */
  private MyMsgActivity target;

  private View backView;

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.mymsg_btimg_back, "field 'mymsgBtimgBack' and method 'onViewClicked'");
    target.mymsgBtimgBack = Utils.castView(view, R.id.mymsg_btimg_back, "field 'mymsgBtimgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mymsgRecycle = Utils.findRequiredViewAsType(source, R.id.mymsg_recycle, "field 'mymsgRecycle'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mymsgBtimgBack = null;
    target.mymsgRecycle = null;

    // Removing the listener releases the anonymous class that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
