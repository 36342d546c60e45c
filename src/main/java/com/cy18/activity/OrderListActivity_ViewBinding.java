/*
 * Links OrderListActivity's back button, manual-find text, tab strip and pager to views found
 * under source. Both clickable views forward taps to the activity's single onClick(View), which
 * must tell them apart by id. The two clicked views are kept so unbind() can remove their
 * listeners. The tab strip and pager get no listener here.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Binds the back button, the manual-find text, the tab strip and the pager of OrderListActivity;
 * taps on the first two go to its onClick(View). Written by hand in the shape butterknife-compiler
 * generates, since the build runs no annotation processor; unbind() works once.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    private View orderListBackView;
    private View orderListHandfindView;

    /**
     * These lookups are required: a missing id or a view of the wrong class throws
     * IllegalStateException, so the layout must define all four ids.
     */
    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.order_list_back, "field 'orderListBack' and method 'onClick'");
        target.orderListBack = Utils.castView(view, R.id.order_list_back, "field 'orderListBack'", ImageView.class);
        orderListBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_list_handfind, "field 'orderListHandfind' and method 'onClick'");
        target.orderListHandfind = Utils.castView(view, R.id.order_list_handfind, "field 'orderListHandfind'", TextView.class);
        orderListHandfindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fetched with a typed lookup and no stored reference, since unbind() only needs to null
        // the activity fields for them.
        target.orderListTabLayout = Utils.findRequiredViewAsType(source, R.id.order_list_tabLayout, "field 'orderListTabLayout'", TabLayout.class);
        target.orderListPager = Utils.findRequiredViewAsType(source, R.id.order_list_pager, "field 'orderListPager'", ViewPager.class);
    }

    /**
     * Clears target before anything else so a repeat call throws. Nulling the fields and removing
     * the listeners leaves no path from the views back to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderListBack = null;
        target.orderListHandfind = null;
        target.orderListTabLayout = null;
        target.orderListPager = null;

        orderListBackView.setOnClickListener(null);
        orderListBackView = null;
        orderListHandfindView.setOnClickListener(null);
        orderListHandfindView = null;
    }
}

