/*
 * Butter Knife view binding for ZHJTActivity: the constructor looks up five views by id in the
 * given source view, stores them in the activity's fields, and hooks the back and refresh images
 * to the activity's onViewClicked. unbind reverses this by clearing those fields and detaching
 * both click listeners. The constructor must run on the UI thread, and unbind may be called only
 * once per binding.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class ZHJTActivity_ViewBinding implements Unbinder {
  private ZHJTActivity target;

  private View backView;

  private View refreshView;

  @UiThread
  public ZHJTActivity_ViewBinding(final ZHJTActivity target, View source) {
    this.target = target;

    // The view is reused for the two clickable images so that each one can be both cast into its
    // field and kept for unbind.
    View view;
    target.zhjtLl = Utils.findRequiredViewAsType(source, R.id.zhjt_ll, "field 'zhjtLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tzurl_btimg_back, "field 'tzurlBtimgBack' and method 'onViewClicked'");
    target.tzurlBtimgBack = Utils.castView(view, R.id.tzurl_btimg_back, "field 'tzurlBtimgBack'", ImageView.class);
    // Kept so unbind can remove the listener; the anonymous listener captures target and would
    // otherwise keep the activity reachable from the view.
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tzurlTextTitle = Utils.findRequiredViewAsType(source, R.id.tzurl_text_title, "field 'tzurlTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tzurl_btimg_refresh, "field 'tzurlBtimgRefresh' and method 'onViewClicked'");
    target.tzurlBtimgRefresh = Utils.castView(view, R.id.tzurl_btimg_refresh, "field 'tzurlBtimgRefresh'", ImageView.class);
    refreshView = view;
    // Both images go to the same onViewClicked, which has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webviewPageError = Utils.findRequiredViewAsType(source, R.id.webview_page_error, "field 'webviewPageError'", RelativeLayout.class);
  }

  /**
   * Nulling this.target first makes a second unbind throw instead of clearing an already-cleared
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZHJTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhjtLl = null;
    target.tzurlBtimgBack = null;
    target.tzurlTextTitle = null;
    target.tzurlBtimgRefresh = null;
    target.webviewPageError = null;

    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
