/*
 * Connects MainActivity to its layout: it looks up the container and the five tab buttons in
 * source, assigns them to the activity's fields, and routes clicks on each tab to onViewClicked.
 * unbind reverses every step, and a second call fails.
 */
package com.cy18;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeat unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept separately from the activity's fields so that unbind can still detach the listeners after
   * those fields are nulled.
   */
  private View homeHomeView;
  private View homeSearchquanView;
  private View homeSharezhuanView;
  private View homeMessageView;
  private View homeMeView;

  @UiThread
  public MainActivity_ViewBinding( final MainActivity target,  View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or has a
    // different type.
    target.centerBody = Utils.findRequiredViewAsType(source, R.id.center_body, "field 'centerBody'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_home, "field 'homeHome' and method 'onViewClicked'");
    target.homeHome = Utils.castView(view, R.id.home_home, "field 'homeHome'", RadioButton.class);
    homeHomeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_searchquan, "field 'homeSearchquan' and method 'onViewClicked'");
    target.homeSearchquan = Utils.castView(view, R.id.home_searchquan, "field 'homeSearchquan'", RadioButton.class);
    homeSearchquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sharezhuan, "field 'homeSharezhuan' and method 'onViewClicked'");
    target.homeSharezhuan = Utils.castView(view, R.id.home_sharezhuan, "field 'homeSharezhuan'", RadioButton.class);
    homeSharezhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onViewClicked'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", RadioButton.class);
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_me, "field 'homeMe' and method 'onViewClicked'");
    target.homeMe = Utils.castView(view, R.id.home_me, "field 'homeMe'", RadioButton.class);
    homeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is read and nulled first, so any later call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerBody = null;
    target.homeHome = null;
    target.homeSearchquan = null;
    target.homeSharezhuan = null;
    target.homeMessage = null;
    target.homeMe = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a path
    // back to the activity.
    homeHomeView.setOnClickListener(null);
    homeHomeView = null;
    homeSearchquanView.setOnClickListener(null);
    homeSearchquanView = null;
    homeSharezhuanView.setOnClickListener(null);
    homeSharezhuanView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    homeMeView.setOnClickListener(null);
    homeMeView = null;
  }
}
