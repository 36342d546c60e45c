/*
 * Wires MyFamilyActivity's views from a source view. The back image and the explanation text each
 * get a debouncing click listener, and both listeners call the activity's onClick(View) with the
 * clicked view. The list, tab layout, refresh footer, refresh layout and empty-state image are
 * found by id and cast in one step each. unbind clears every field and removes both listeners, and
 * it throws if it is called a second time.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyFamilyActivity_ViewBinding implements Unbinder {
    private MyFamilyActivity target;

    private View backView;
    private View shuomingView;

    @UiThread
    public MyFamilyActivity_ViewBinding(final MyFamilyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.my_family_back, "field 'myFamilyBack' and method 'onClick'");
        target.myFamilyBack = Utils.castView(view, R.id.my_family_back, "field 'myFamilyBack'", ImageView.class);
        // Kept so that unbind can remove this listener after the activity's field has been
        // cleared.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the activity's switch on its id chooses between
                // closing the screen and showing the explanation.
                target.onClick(p0);
            }
        });
        // Reuses the local view for the second clickable view, whose reference is kept in
        // shuomingView.
        view = Utils.findRequiredView(source, R.id.my_family_shuoming, "field 'myFamilyShuoming' and method 'onClick'");
        target.myFamilyShuoming = Utils.castView(view, R.id.my_family_shuoming, "field 'myFamilyShuoming'", TextView.class);
        shuomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views need no listener, so each is found and cast in a single required lookup.
        target.myFamilyRv = Utils.findRequiredViewAsType(source, R.id.my_family_rv, "field 'myFamilyRv'", RecyclerView.class);
        target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_family_tabLayout, "field 'myTabLayout'", TabLayout.class);
        target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
        target.myFamilySmartRefresh = Utils.findRequiredViewAsType(source, R.id.my_family_smart_refresh, "field 'myFamilySmartRefresh'", SmartRefreshLayout.class);
        target.myFamilyNoIcon = Utils.findRequiredViewAsType(source, R.id.my_family_no_icon, "field 'myFamilyNoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFamilyActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myFamilyBack = null;
        target.myFamilyShuoming = null;
        target.myFamilyRv = null;
        target.myTabLayout = null;
        target.refreshFooter = null;
        target.myFamilySmartRefresh = null;
        target.myFamilyNoIcon = null;

        backView.setOnClickListener(null);
        backView = null;
        shuomingView.setOnClickListener(null);
        shuomingView = null;
    }
}
