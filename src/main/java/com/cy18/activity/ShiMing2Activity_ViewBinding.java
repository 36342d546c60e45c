/*
 * Binds ShiMing2Activity's back image, phone label, code input and two buttons to its fields.
 * Clicks on the back image and both buttons go to onViewClicked through debouncing listeners.
 * unbind clears the five activity fields and then detaches and drops the three listened views. A
 * second call throws because the target is already null.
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

public class ShiMing2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. The null value is how unbind detects that it
   * already ran.
   */
  private ShiMing2Activity target;

  /**
   * The three private View fields keep the clickable views so unbind can remove their listeners.
   * They are not the activity's fields.
   */
  private View backView;

  private View getCodeView;

  private View okView;

  @UiThread
  public ShiMing2Activity_ViewBinding(final ShiMing2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shiming2_btimg_back, "field 'shiming2BtimgBack' and method 'onViewClicked'");
    target.shiming2BtimgBack = Utils.castView(view, R.id.shiming2_btimg_back, "field 'shiming2BtimgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone label and the code input only receive fields. This binding attaches nothing to
    // them, so typing in the code input produces no callback from here.
    target.shiming2TextBdphone = Utils.findRequiredViewAsType(source, R.id.shiming2_text_bdphone, "field 'shiming2TextBdphone'", TextView.class);
    target.shiming2EdYzm = Utils.findRequiredViewAsType(source, R.id.shiming2_ed_yzm, "field 'shiming2EdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.shiming2_bt_hqyzm, "field 'shiming2BtHqyzm' and method 'onViewClicked'");
    target.shiming2BtHqyzm = Utils.castView(view, R.id.shiming2_bt_hqyzm, "field 'shiming2BtHqyzm'", Button.class);
    getCodeView = view;
    // Like the others, this listener passes the clicked view itself, so onViewClicked must switch
    // on its ID to tell the code button from the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiming_bt_ok, "field 'shimingBtOk' and method 'onViewClicked'");
    target.shimingBtOk = Utils.castView(view, R.id.shiming_bt_ok, "field 'shimingBtOk'", Button.class);
    okView = view;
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
    // Take the activity into a local first so the fields can still be cleared after this.target is
    // nulled.
    ShiMing2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiming2BtimgBack = null;
    target.shiming2TextBdphone = null;
    target.shiming2EdYzm = null;
    target.shiming2BtHqyzm = null;
    target.shimingBtOk = null;

    // Detaching each listener breaks the view-to-activity reference the listener captured. The
    // private field is then dropped.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
