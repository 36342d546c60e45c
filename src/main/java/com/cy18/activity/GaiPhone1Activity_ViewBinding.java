/*
 * Wires GaiPhone1Activity's layout views into its fields and routes clicks on the back image, the
 * code-request button and the next button to its onViewClicked. The constructor needs the activity
 * and the root view holding those ids; unbind() reverses every step and may run only once. Each
 * clickable view is kept here as well as on the activity, so unbind can still detach its listener
 * after the activity's fields are nulled.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class GaiPhone1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a second unbind call finds null and
   * throws.
   */
  private GaiPhone1Activity target;

  /**
   * Kept separately because target.gaiphone1BtimgBack is nulled before the listener is removed.
   */
  private View viewBtimgBack;

  private View viewBtHqyzm;

  private View viewBtNext;

  @UiThread
  public GaiPhone1Activity_ViewBinding(final GaiPhone1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gaiphone1_btimg_back, "field 'gaiphone1BtimgBack' and method 'onViewClicked'");
    target.gaiphone1BtimgBack = Utils.castView(view, R.id.gaiphone1_btimg_back, "field 'gaiphone1BtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gaiphone1TextBdphone = Utils.findRequiredViewAsType(source, R.id.gaiphone1_text_bdphone, "field 'gaiphone1TextBdphone'", TextView.class);
    target.gaiphone1EdYzm = Utils.findRequiredViewAsType(source, R.id.gaiphone1_ed_yzm, "field 'gaiphone1EdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaiphone1_bt_hqyzm, "field 'gaiphone1BtHqyzm' and method 'onViewClicked'");
    target.gaiphone1BtHqyzm = Utils.castView(view, R.id.gaiphone1_bt_hqyzm, "field 'gaiphone1BtHqyzm'", Button.class);
    viewBtHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is gaiphone1_bt_next while the field is gaiphone1BtOk; both names must stay in
    // step with the activity and the layout.
    view = Utils.findRequiredView(source, R.id.gaiphone1_bt_next, "field 'gaiphone1BtOk' and method 'onViewClicked'");
    target.gaiphone1BtOk = Utils.castView(view, R.id.gaiphone1_bt_next, "field 'gaiphone1BtOk'", Button.class);
    viewBtNext = view;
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
    GaiPhone1Activity target = this.target;
    // unbind is one-shot; a repeat call fails fast instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaiphone1BtimgBack = null;
    target.gaiphone1TextBdphone = null;
    target.gaiphone1EdYzm = null;
    target.gaiphone1BtHqyzm = null;
    target.gaiphone1BtOk = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBtHqyzm.setOnClickListener(null);
    viewBtHqyzm = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
