/*
 * Looks up every view ShareOrderFragment uses, writes it into the fragment's fields and routes the
 * four radio buttons' clicks to the fragment's onClick(View). The constructor must run on an
 * inflated view before the fragment touches those fields, and unbind() undoes it: it clears the
 * fragment fields, then removes the listeners through view references kept here.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Binds the four status radio buttons and the order list of ShareOrderFragment; taps on the
 * buttons go to its onClick(View). Written by hand in the shape butterknife-compiler generates,
 * since the build runs no annotation processor; unbind() works once.
 */
public class ShareOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null is the marker that unbinding has
     * already happened.
     */
    private ShareOrderFragment target;

    /**
     * Kept only so unbind() can remove the click listeners; the fragment's own fields are nulled
     * before that step.
     */
    private View shareOrderRadioAllView;
    private View shareOrderRadioYijiesuanView;
    private View shareOrderRadioWeijiesuanView;
    private View shareOrderRadioShixiaoView;

    @UiThread
    public ShareOrderFragment_ViewBinding(final ShareOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the inflated layout; the quoted text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.share_order_radio_all, "field 'shareOrderRadioAll' and method 'onClick'");
        // castView throws if the view found under this id is not a RadioButton, so a layout change
        // of widget type fails here at bind time.
        target.shareOrderRadioAll = Utils.castView(view, R.id.share_order_radio_all, "field 'shareOrderRadioAll'", RadioButton.class);
        shareOrderRadioAllView = view;
        // The debouncing listener drops any click that arrives before its posted re-enable has
        // run, so two fast taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_order_radio_yijiesuan, "field 'shareOrderRadioYijiesuan' and method 'onClick'");
        target.shareOrderRadioYijiesuan = Utils.castView(view, R.id.share_order_radio_yijiesuan, "field 'shareOrderRadioYijiesuan'", RadioButton.class);
        shareOrderRadioYijiesuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_order_radio_weijiesuan, "field 'shareOrderRadioWeijiesuan' and method 'onClick'");
        target.shareOrderRadioWeijiesuan = Utils.castView(view, R.id.share_order_radio_weijiesuan, "field 'shareOrderRadioWeijiesuan'", RadioButton.class);
        shareOrderRadioWeijiesuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_order_radio_shixiao, "field 'shareOrderRadioShixiao' and method 'onClick'");
        target.shareOrderRadioShixiao = Utils.castView(view, R.id.share_order_radio_shixiao, "field 'shareOrderRadioShixiao'", RadioButton.class);
        shareOrderRadioShixiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list takes no clicks, so it is looked up and cast in one call and no listener
        // reference is kept for it.
        target.shareOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.share_order_recyclerview, "field 'shareOrderRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and clears the field before any other work, so a second
        // unbind() call hits the exception.
        ShareOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareOrderRadioAll = null;
        target.shareOrderRadioYijiesuan = null;
        target.shareOrderRadioWeijiesuan = null;
        target.shareOrderRadioShixiao = null;
        target.shareOrderRecyclerview = null;

        // Each listener is an anonymous class that captures the fragment, so removing it stops a
        // view that outlives the fragment from holding on to it.
        shareOrderRadioAllView.setOnClickListener(null);
        shareOrderRadioAllView = null;
        shareOrderRadioYijiesuanView.setOnClickListener(null);
        shareOrderRadioYijiesuanView = null;
        shareOrderRadioWeijiesuanView.setOnClickListener(null);
        shareOrderRadioWeijiesuanView = null;
        shareOrderRadioShixiaoView.setOnClickListener(null);
        shareOrderRadioShixiaoView = null;
    }
}

