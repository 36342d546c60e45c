/*
 * Wires GaiPhone2Activity's layout views into its fields and sends clicks on the back image, the
 * code-request button and the commit button to its onViewClicked. The constructor needs the
 * activity and the root view holding those six ids; unbind() reverses every step and may be called
 * once.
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

public class GaiPhone2Activity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is what makes a second unbind throw.
   */
  private GaiPhone2Activity target;

  private View viewBtimgBack;

  private View viewBtHqyzm;

  /**
   * Holds the view with id gaiphone2_bt_commit, the same one assigned to the field
   * gaiphone2BtNext.
   */
  private View viewBtCommit;

  @UiThread
  public GaiPhone2Activity_ViewBinding(final GaiPhone2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gaiphone2_btimg_back, "field 'gaiphone2BtimgBack' and method 'onViewClicked'");
    target.gaiphone2BtimgBack = Utils.castView(view, R.id.gaiphone2_btimg_back, "field 'gaiphone2BtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // Each listener captures the final target and forwards the clicked view, so onViewClicked
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gaiphone2TextBdphone = Utils.findRequiredViewAsType(source, R.id.gaiphone2_text_bdphone, "field 'gaiphone2TextBdphone'", TextView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not a ClearEditText, so a
    // layout mismatch fails while binding, not on first use.
    target.gaiphone2EdNum = Utils.findRequiredViewAsType(source, R.id.gaiphone2_ed_num, "field 'gaiphone2EdNum'", ClearEditText.class);
    target.gaiphone2EdYzm = Utils.findRequiredViewAsType(source, R.id.gaiphone2_ed_yzm, "field 'gaiphone2EdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaiphone2_bt_hqyzm, "field 'gaiphone2BtHqyzm' and method 'onViewClicked'");
    target.gaiphone2BtHqyzm = Utils.castView(view, R.id.gaiphone2_bt_hqyzm, "field 'gaiphone2BtHqyzm'", Button.class);
    viewBtHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named gaiphone2BtNext but is bound to gaiphone2_bt_commit; renaming either side
    // must keep the activity, this class and the layout in step.
    view = Utils.findRequiredView(source, R.id.gaiphone2_bt_commit, "field 'gaiphone2BtNext' and method 'onViewClicked'");
    target.gaiphone2BtNext = Utils.castView(view, R.id.gaiphone2_bt_commit, "field 'gaiphone2BtNext'", Button.class);
    viewBtCommit = view;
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
    GaiPhone2Activity target = this.target;
    // Guards against a double unbind after the references below were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaiphone2BtimgBack = null;
    target.gaiphone2TextBdphone = null;
    target.gaiphone2EdNum = null;
    target.gaiphone2EdYzm = null;
    target.gaiphone2BtHqyzm = null;
    target.gaiphone2BtNext = null;

    // The listeners are removed here because each one holds the activity; the views are reached
    // through these copies because the activity's fields are already null.
    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBtHqyzm.setOnClickListener(null);
    viewBtHqyzm = null;
    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
  }
}
