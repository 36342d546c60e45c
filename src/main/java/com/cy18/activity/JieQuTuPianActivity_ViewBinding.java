/*
 * Binds JieQuTuPianActivity's single image view on construction and clears it on unbind; a second
 * unbind throws.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class JieQuTuPianActivity_ViewBinding implements Unbinder {
  private JieQuTuPianActivity target;

  @UiThread
  public JieQuTuPianActivity_ViewBinding(JieQuTuPianActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout has no view with this id or its type
    // is not ImageView.
    target.ceshiJietu = Utils.findRequiredViewAsType(source, R.id.ceshi_jietu, "field 'ceshiJietu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieQuTuPianActivity target = this.target;
    // A null target means unbind already ran; only the first call clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceshiJietu = null;
  }
}
