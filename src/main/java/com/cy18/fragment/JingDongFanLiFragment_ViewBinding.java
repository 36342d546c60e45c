/*
 * Binds one LinearLayout from the fragment's layout into JingDongFanLiFragment.jingdongSearch and
 * clears that field again through the Unbinder contract.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class JingDongFanLiFragment_ViewBinding implements Unbinder {
  private JingDongFanLiFragment target;

  @UiThread
  public JingDongFanLiFragment_ViewBinding(JingDongFanLiFragment target, View source) {
    this.target = target;

    // The lookup uses the id taobao_fanli_search and throws if it is missing or is not a
    // LinearLayout.
    target.jingdongSearch = Utils.findRequiredViewAsType(source, R.id.taobao_fanli_search, "field 'jingdongSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDongFanLiFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jingdongSearch = null;
  }
}
