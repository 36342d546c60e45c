/*
 * Binds the four TextViews of one list-row holder to their layout views when
 * ButterKnife.bind(holder, itemView) runs, and clears them again on unbind. The holder's text
 * fields are usable only between these two calls.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class ShouZhiActivity$ShouZhiHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that is how a second unbind is detected.
   */
  private ShouZhiActivity.ShouZhiHolder target;

  @UiThread
  public ShouZhiActivity$ShouZhiHolder_ViewBinding(ShouZhiActivity.ShouZhiHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to TextView. ButterKnife's helper
    // throws if a view is absent, so a row layout missing any of these ids fails here rather than
    // later.
    target.szlistTextSzname = Utils.findRequiredViewAsType(source, R.id.szlist_text_szname, "field 'szlistTextSzname'", TextView.class);
    target.szlistTextSztime = Utils.findRequiredViewAsType(source, R.id.szlist_text_sztime, "field 'szlistTextSztime'", TextView.class);
    target.szlistTextMingxi = Utils.findRequiredViewAsType(source, R.id.szlist_text_mingxi, "field 'szlistTextMingxi'", TextView.class);
    target.szlistTextZt = Utils.findRequiredViewAsType(source, R.id.szlist_text_zt, "field 'szlistTextZt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouZhiActivity.ShouZhiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.szlistTextSzname = null;
    target.szlistTextSztime = null;
    target.szlistTextMingxi = null;
    target.szlistTextZt = null;
  }
}
