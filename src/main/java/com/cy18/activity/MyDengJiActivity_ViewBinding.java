/*
 * Wires MyDengJiActivity's views from a source view: it finds the back image, tab layout and pager
 * by id, stores them in the activity's fields, and makes a click on the back image call the
 * activity's no-argument onClick through a debouncing listener. unbind undoes this by clearing the
 * fields and removing the listener, and it works once per binding.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class MyDengJiActivity_ViewBinding implements Unbinder {
    private MyDengJiActivity target;

    private View dengjiBackView;

    @UiThread
    public MyDengJiActivity_ViewBinding(final MyDengJiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dengji_back, "field 'dengjiBack' and method 'onClick'");
        target.dengjiBack = Utils.castView(view, R.id.dengji_back, "field 'dengjiBack'", ImageView.class);
        // Kept so that unbind can remove the click listener after the activity's field has been
        // cleared.
        dengjiBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDengJiActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dengjiBack = null;
        target.tabLayout = null;
        target.pager = null;

        dengjiBackView.setOnClickListener(null);
        dengjiBackView = null;
    }
}
