/*
 * Binds BiQiangAcitivity's picker and back image from the inflated root and sends taps on the back
 * image to the activity's no-argument onViewClicked. unbind nulls both activity fields and
 * detaches the listener, and it may run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.forward.androids.views.StringScrollPicker;

import com.cy18.R;

public class BiQiangAcitivity_ViewBinding implements Unbinder {
  private BiQiangAcitivity target;

  /**
   * Kept only so that unbind can clear the listener after the activity's biqiangImgBack field has
   * been nulled.
   */
  private View backView;

  @UiThread
  public BiQiangAcitivity_ViewBinding(final BiQiangAcitivity target, View source) {
    this.target = target;

    View view;
    target.jrbqStringscrollHorizontal = Utils.findRequiredViewAsType(source, R.id.jrbq_stringscroll_horizontal, "field 'jrbqStringscrollHorizontal'", StringScrollPicker.class);
    view = Utils.findRequiredView(source, R.id.biqiang_img_back, "field 'biqiangImgBack' and method 'onViewClicked'");
    target.biqiangImgBack = Utils.castView(view, R.id.biqiang_img_back, "field 'biqiangImgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiQiangAcitivity target = this.target;
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jrbqStringscrollHorizontal = null;
    target.biqiangImgBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
