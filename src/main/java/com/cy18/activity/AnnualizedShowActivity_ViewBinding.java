/*
 * Connects AnnualizedShowActivity to its inflated layout. The constructor looks up each view by id
 * under source and stores it in the activity's field. For the eight tappable views it also
 * attaches a listener that forwards the tap to the activity's onClick(View). It keeps its own
 * references to those eight views so unbind() can later detach their listeners. The constructor
 * needs the layout to exist under source, and unbind() may follow only once; after it, the
 * activity's view fields are null.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.utils.MutilRadioGroup;

/**
 * Binds the sixteen views of AnnualizedShowActivity (poster pager, six skin radio buttons with
 * their background images, the share group and button); taps on the back button, the radio buttons
 * and the share button go to its onClick(View). Written by hand in the shape butterknife-compiler
 * generates, since the build runs no annotation processor; unbind() works once.
 */
public class AnnualizedShowActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). A null here marks the binding as already
     * released, which is what a second unbind() call detects.
     */
    private AnnualizedShowActivity target;

    /**
     * Each of these eight fields holds a view whose click listener was set. This lets unbind()
     * remove the listener even after the activity's matching field has been nulled.
     */
    private View detailsBtimgBackView;
    private View radioPifu1View;
    private View radioPifu2View;
    private View radioPifu3View;
    private View radioPifu4View;
    private View radioPifu5View;
    private View radioPifu6View;
    private View shaiStartView;

    /**
     * Touches views, so it must run on the main thread. Every lookup is required: a missing id or
     * a view of another type throws an IllegalStateException whose message names the field, so the
     * layout must contain all sixteen ids.
     */
    @UiThread
    public AnnualizedShowActivity_ViewBinding(final AnnualizedShowActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is looked up once untyped, so the same
        // reference serves the typed field, the listener and the stored field.
        View view;
        // The description string is used only in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.details_btimg_back, "field 'detailsBtimgBack' and method 'onClick'");
        target.detailsBtimgBack = Utils.castView(view, R.id.details_btimg_back, "field 'detailsBtimgBack'", ImageView.class);
        detailsBtimgBackView = view;
        // The debouncing listener drops further taps, on any debounced view, until a runnable it
        // posts to the main thread re-enables clicks, so a double tap does not call onClick twice.
        // The anonymous class captures target, which is why unbind() must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onClick, so the activity has to tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pifu1, "field 'radioPifu1' and method 'onClick'");
        target.radioPifu1 = Utils.castView(view, R.id.radio_pifu1, "field 'radioPifu1'", RadioButton.class);
        radioPifu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pifu2, "field 'radioPifu2' and method 'onClick'");
        target.radioPifu2 = Utils.castView(view, R.id.radio_pifu2, "field 'radioPifu2'", RadioButton.class);
        radioPifu2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pifu3, "field 'radioPifu3' and method 'onClick'");
        target.radioPifu3 = Utils.castView(view, R.id.radio_pifu3, "field 'radioPifu3'", RadioButton.class);
        radioPifu3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pifu4, "field 'radioPifu4' and method 'onClick'");
        target.radioPifu4 = Utils.castView(view, R.id.radio_pifu4, "field 'radioPifu4'", RadioButton.class);
        radioPifu4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pifu5, "field 'radioPifu5' and method 'onClick'");
        target.radioPifu5 = Utils.castView(view, R.id.radio_pifu5, "field 'radioPifu5'", RadioButton.class);
        radioPifu5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pifu6, "field 'radioPifu6' and method 'onClick'");
        target.radioPifu6 = Utils.castView(view, R.id.radio_pifu6, "field 'radioPifu6'", RadioButton.class);
        radioPifu6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are fetched and typed in one step. No reference to them is
        // kept here, because they have no listener to remove.
        target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
        // The shai_group view in the layout must be a MutilRadioGroup or a subclass of it,
        // otherwise the typed lookup throws.
        target.shaiGroup = Utils.findRequiredViewAsType(source, R.id.shai_group, "field 'shaiGroup'", MutilRadioGroup.class);
        view = Utils.findRequiredView(source, R.id.shai_start, "field 'shaiStart' and method 'onClick'");
        target.shaiStart = Utils.castView(view, R.id.shai_start, "field 'shaiStart'", TextView.class);
        shaiStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imageBc1 = Utils.findRequiredViewAsType(source, R.id.image_bc1, "field 'imageBc1'", ImageView.class);
        target.imageBc2 = Utils.findRequiredViewAsType(source, R.id.image_bc2, "field 'imageBc2'", ImageView.class);
        target.imageBc3 = Utils.findRequiredViewAsType(source, R.id.image_bc3, "field 'imageBc3'", ImageView.class);
        target.imageBc4 = Utils.findRequiredViewAsType(source, R.id.image_bc4, "field 'imageBc4'", ImageView.class);
        target.imageBc5 = Utils.findRequiredViewAsType(source, R.id.image_bc5, "field 'imageBc5'", ImageView.class);
        target.imageBc6 = Utils.findRequiredViewAsType(source, R.id.image_bc6, "field 'imageBc6'", ImageView.class);
    }

    /**
     * Clears target first, so a second call throws instead of running twice. It then nulls every
     * bound field and removes each listener, breaking the chain from view to listener to activity.
     * Subclasses that override it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity.
        AnnualizedShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsBtimgBack = null;
        target.radioPifu1 = null;
        target.radioPifu2 = null;
        target.radioPifu3 = null;
        target.radioPifu4 = null;
        target.radioPifu5 = null;
        target.radioPifu6 = null;
        target.idViewpager = null;
        target.shaiGroup = null;
        target.shaiStart = null;
        target.imageBc1 = null;
        target.imageBc2 = null;
        target.imageBc3 = null;
        target.imageBc4 = null;
        target.imageBc5 = null;
        target.imageBc6 = null;

        // The listener views are used without a null check. They are non-null here because the
        // constructor set all eight before it returned.
        detailsBtimgBackView.setOnClickListener(null);
        detailsBtimgBackView = null;
        radioPifu1View.setOnClickListener(null);
        radioPifu1View = null;
        radioPifu2View.setOnClickListener(null);
        radioPifu2View = null;
        radioPifu3View.setOnClickListener(null);
        radioPifu3View = null;
        radioPifu4View.setOnClickListener(null);
        radioPifu4View = null;
        radioPifu5View.setOnClickListener(null);
        radioPifu5View = null;
        radioPifu6View.setOnClickListener(null);
        radioPifu6View = null;
        shaiStartView.setOnClickListener(null);
        shaiStartView = null;
    }
}

