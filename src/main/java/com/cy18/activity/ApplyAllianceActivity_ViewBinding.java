/*
 * Links ApplyAllianceActivity's four fields to views found under source. The back and apply views
 * share one listener target, onViewClicked(View), which switches on the view id. Those two views
 * are kept here so unbind() can detach their listeners. A second unbind() call throws, because
 * target is cleared on the first.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Binds the four views of ApplyAllianceActivity and sends taps on the back and apply buttons to
 * its onViewClicked(View). Written by hand in the shape butterknife-compiler generates; unbind()
 * works once.
 */
public class ApplyAllianceActivity_ViewBinding implements Unbinder {
    private ApplyAllianceActivity target;

    private View backView;
    private View applyView;

    /**
     * A missing id or a wrong view type throws IllegalStateException, so the layout must hold all
     * four ids.
     */
    @UiThread
    public ApplyAllianceActivity_ViewBinding(final ApplyAllianceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.applyalliance_back, "field 'applyallianceBack' and method 'onViewClicked'");
        target.applyallianceBack = Utils.castView(view, R.id.applyalliance_back, "field 'applyallianceBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listener is attached to these two. ApplyAllianceActivity fills the level group with
        // radio buttons at run time, so the layout only has to provide the empty container.
        target.applyallianceState = Utils.findRequiredViewAsType(source, R.id.applyalliance_state, "field 'applyallianceState'", TextView.class);
        target.applyallianceLevels = Utils.findRequiredViewAsType(source, R.id.applyalliance_levels, "field 'applyallianceLevels'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.applyalliance_apply, "field 'applyallianceApply' and method 'onViewClicked'");
        target.applyallianceApply = Utils.castView(view, R.id.applyalliance_apply, "field 'applyallianceApply'", Button.class);
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears target first so a repeat call throws. Removing the listeners stops the views from
     * keeping the activity reachable through the captured target.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApplyAllianceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.applyallianceBack = null;
        target.applyallianceState = null;
        target.applyallianceLevels = null;
        target.applyallianceApply = null;

        backView.setOnClickListener(null);
        backView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
