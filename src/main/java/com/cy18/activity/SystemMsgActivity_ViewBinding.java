/*
 * Connects SystemMsgActivity's two view fields to views found under a given root and forwards
 * back-image taps to onViewClicked; unbind clears both fields and removes the listener.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Binds the back image and the notice list of SystemMsgActivity; a tap on the back image calls
 * onViewClicked(). Written by hand in the shape butterknife-compiler generates; unbind() works once.
 */
public class SystemMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SystemMsgActivity target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View backView;

    @UiThread
    public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming this field and method, when source lacks the id, so a layout without the
        // back image fails at bind time.
        view = Utils.findRequiredView(source, R.id.systemmsg_btimg_back, "field 'systemmsgBtimgBack' and method 'onViewClicked'");
        target.systemmsgBtimgBack = Utils.castView(view, R.id.systemmsg_btimg_back, "field 'systemmsgBtimgBack'", ImageView.class);
        backView = view;
        // Drops a second click that arrives before the first has been handled, so a double tap
        // finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.systemmsgRecycle = Utils.findRequiredViewAsType(source, R.id.systemmsg_recycle, "field 'systemmsgRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgActivity target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.systemmsgBtimgBack = null;
        target.systemmsgRecycle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
