/*
 * Wires WelcomeActivity's views from its layout: it finds the ViewPager and the welcome_text
 * TextView by id and casts them to their field types. Tapping that TextView calls the activity's
 * onClick. unbind clears the fields and the listener, and refuses a second call because target is
 * set to null on the first.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View welcomeTextView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeVp = Utils.findRequiredViewAsType(source, R.id.welcome_vp, "field 'welcomeVp'", ViewPager.class);
    // One lookup serves both the welcomeText field and the onClick listener, and the view is kept
    // in welcomeTextView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.welcome_text, "field 'welcomeText' and method 'onClick'");
    target.welcomeText = Utils.castView(view, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    welcomeTextView = view;
    // DebouncingOnClickListener ignores repeat taps until the current one has been handled, so a
    // double tap starts MainActivity only once.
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
    WelcomeActivity target = this.target;
    // The null check on target makes a second unbind throw instead of silently clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeVp = null;
    target.welcomeText = null;

    welcomeTextView.setOnClickListener(null);
    welcomeTextView = null;
  }
}
