/*
 * Binds QuanWangSearchFragmentCopy's single LinearLayout for ButterKnife. The fragment creates
 * this binding in onCreateView and releases it in onDestroyView.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class QuanWangSearchFragmentCopy_ViewBinding implements Unbinder {
  private QuanWangSearchFragmentCopy target;

  @UiThread
  public QuanWangSearchFragmentCopy_ViewBinding(QuanWangSearchFragmentCopy target, View source) {
    this.target = target;

    target.quanwangLl = Utils.findRequiredViewAsType(source, R.id.quanwang_ll, "field 'quanwangLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanWangSearchFragmentCopy target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quanwangLl = null;
  }
}
