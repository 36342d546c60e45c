/*
 * Fills the four view fields of a list-row holder from the row's view, and empties them again on
 * unbind. The constructor looks up each field by its resource id in source and casts it to the
 * declared type. Unbind may run only once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class RebateHelpActivity$FanViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private RebateHelpActivity.FanViewHolder target;

  @UiThread
  public RebateHelpActivity$FanViewHolder_ViewBinding(RebateHelpActivity.FanViewHolder target,
      View source) {
    this.target = target;

    target.msglistImg = Utils.findRequiredViewAsType(source, R.id.msglist_img, "field 'msglistImg'", ImageView.class);
    target.msglistTextTitle = Utils.findRequiredViewAsType(source, R.id.msglist_text_title, "field 'msglistTextTitle'", TextView.class);
    target.mssglistTextBody = Utils.findRequiredViewAsType(source, R.id.mssglist_text_body, "field 'mssglistTextBody'", TextView.class);
    target.msglistTextTime = Utils.findRequiredViewAsType(source, R.id.msglist_text_time, "field 'msglistTextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateHelpActivity.FanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msglistImg = null;
    target.msglistTextTitle = null;
    target.mssglistTextBody = null;
    target.msglistTextTime = null;
  }
}
