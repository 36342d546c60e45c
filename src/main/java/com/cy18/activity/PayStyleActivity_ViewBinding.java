/*
 * Connects PayStyleActivity's fields to views found under a given root view and routes taps on the
 * back and pay views to the activity's onViewClicked. The constructor must finish before the
 * activity reads those fields. unbind() undoes both steps together, clearing the fields and
 * detaching the two listeners.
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

/**
 * Binds the four views of PayStyleActivity and sends taps on the back and pay buttons to its
 * onViewClicked(View). Written by hand in the shape butterknife-compiler generates; unbind() works
 * once.
 */
public class PayStyleActivity_ViewBinding implements Unbinder {
    private PayStyleActivity target;

    /**
     * These are kept only so unbind() can detach the click listeners; the typed fields on the
     * activity are cleared separately.
     */
    private View backView;
    private View payOkView;

    @UiThread
    public PayStyleActivity_ViewBinding(final PayStyleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the message text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.paystyle_back, "field 'paystyleBack' and method 'onViewClicked'");
        target.paystyleBack = Utils.castView(view, R.id.paystyle_back, "field 'paystyleBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been
        // dispatched, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.paystyleLevelName = Utils.findRequiredViewAsType(source, R.id.paystyle_level_name, "field 'paystyleLevelName'", TextView.class);
        target.paystyleMoney = Utils.findRequiredViewAsType(source, R.id.paystyle_money, "field 'paystyleMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.paystyle_pay_ok, "field 'paystylePayOk' and method 'onViewClicked'");
        target.paystylePayOk = Utils.castView(view, R.id.paystyle_pay_ok, "field 'paystylePayOk'", Button.class);
        payOkView = view;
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
        PayStyleActivity target = this.target;
        // Clearing target first makes a second call reach this throw before it touches the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paystyleBack = null;
        target.paystyleLevelName = null;
        target.paystyleMoney = null;
        target.paystylePayOk = null;

        backView.setOnClickListener(null);
        backView = null;
        payOkView.setOnClickListener(null);
        payOkView = null;
    }
}
