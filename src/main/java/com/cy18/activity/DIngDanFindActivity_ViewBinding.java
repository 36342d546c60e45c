/*
 * Connects the three views of the order recovery screen to the activity's fields. The constructor
 * looks up the back image, the input field and the submit button by id and checks their types. It
 * gives the two clickable views debouncing listeners that call the activity's onViewClicked.
 * unbind sets the fields to null, removes both listeners and works only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class DIngDanFindActivity_ViewBinding implements Unbinder {
  private DIngDanFindActivity target;

  /**
   * The saved clickable views let unbind remove their listeners after the activity's fields have
   * been set to null.
   */
  private View viewDdfindBtimgBack;

  private View viewDdfindBtZh;

  @UiThread
  public DIngDanFindActivity_ViewBinding(final DIngDanFindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ddfind_btimg_back, "field 'ddfindBtimgBack' and method 'onViewClicked'");
    target.ddfindBtimgBack = Utils.castView(view, R.id.ddfind_btimg_back, "field 'ddfindBtimgBack'", ImageView.class);
    viewDdfindBtimgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input field is bound with no listener, so unbind only sets its field to null.
    target.ddfinEdDdh = Utils.findRequiredViewAsType(source, R.id.ddfin_ed_ddh, "field 'ddfinEdDdh'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ddfind_bt_zh, "field 'ddfindBtZh' and method 'onViewClicked'");
    target.ddfindBtZh = Utils.castView(view, R.id.ddfind_bt_zh, "field 'ddfindBtZh'", Button.class);
    viewDdfindBtZh = view;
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
    DIngDanFindActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddfindBtimgBack = null;
    target.ddfinEdDdh = null;
    target.ddfindBtZh = null;

    viewDdfindBtimgBack.setOnClickListener(null);
    viewDdfindBtimgBack = null;
    viewDdfindBtZh.setOnClickListener(null);
    viewDdfindBtZh = null;
  }
}
