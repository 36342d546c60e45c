/*
 * Finds the fragment's search box and search button in the inflated view and wires the button's
 * click to the fragment's no-argument onClick(); unbind() nulls the box field and detaches the
 * listener.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Binds the search box and search button of SuperSearchFragment; a tap on the button calls
 * onClick(). Written by hand in the shape butterknife-compiler generates; unbind() works once.
 */
public class SuperSearchFragment_ViewBinding implements Unbinder {
    private SuperSearchFragment target;

    private View searchView;

    @UiThread
    public SuperSearchFragment_ViewBinding(final SuperSearchFragment target, View source) {
        this.target = target;

        View view;
        // The search box gets no click listener; keyboard actions on it are set up by the fragment
        // itself.
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
        // The button has no fragment field, so its only reference is kept here, for unbind() to
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is dropped because the fragment's handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperSearchFragment target = this.target;
        // A second unbind() throws here, since the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeSearch = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
