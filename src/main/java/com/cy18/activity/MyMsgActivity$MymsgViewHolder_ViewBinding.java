/*
 * Fills the four view fields of a message-row holder, an image and three texts, each by a required
 * lookup by id from the row's view. unbind nulls them again and may be called only once.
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

public class MyMsgActivity$MymsgViewHolder_ViewBinding implements Unbinder {
    private MyMsgActivity.MymsgViewHolder target;

    @UiThread
    public MyMsgActivity$MymsgViewHolder_ViewBinding(MyMsgActivity.MymsgViewHolder target, View source) {
        this.target = target;

        target.msglistImg = Utils.findRequiredViewAsType(source, R.id.msglist_img, "field 'msglistImg'", ImageView.class);
        target.msglistTextTitle = Utils.findRequiredViewAsType(source, R.id.msglist_text_title, "field 'msglistTextTitle'", TextView.class);
        target.mssglistTextBody = Utils.findRequiredViewAsType(source, R.id.mssglist_text_body, "field 'mssglistTextBody'", TextView.class);
        target.msglistTextTime = Utils.findRequiredViewAsType(source, R.id.msglist_text_time, "field 'msglistTextTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMsgActivity.MymsgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above and throws.
        this.target = null;

        target.msglistImg = null;
        target.msglistTextTitle = null;
        target.mssglistTextBody = null;
        target.msglistTextTime = null;
    }
}
