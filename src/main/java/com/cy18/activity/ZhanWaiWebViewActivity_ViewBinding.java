/*
 * Connects ZhanWaiWebViewActivity to its layout: the constructor finds each required view by id,
 * casts it, stores it in the matching activity field, and routes clicks on the back, refresh and
 * share views to onViewClicked. The click listeners are DebouncingOnClickListener instances, which
 * drop clicks repeated in quick succession. The three clickable views are also kept here so unbind
 * can detach their listeners and clear every bound field.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class ZhanWaiWebViewActivity_ViewBinding implements Unbinder {
    private ZhanWaiWebViewActivity activity;
    private View zdywebBtimgBackView;
    private View zdywebBtimgRefreshView;
    private View urlShopShareView;

    @UiThread
    public ZhanWaiWebViewActivity_ViewBinding(final ZhanWaiWebViewActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails with an exception naming the field and method when the id is
        // absent from the layout.
        View view1 = Utils.findRequiredView(view, R.id.zdyweb_btimg_back, "field 'zdywebBtimgBack' and method 'onViewClicked'");
        activity.zdywebBtimgBack = Utils.castView(view1, R.id.zdyweb_btimg_back,
                "field 'zdywebBtimgBack'", ImageView.class);
        zdywebBtimgBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.zdyweb_btimg_refresh, "field 'zdywebBtimgRefresh' and method 'onViewClicked'");
        activity.zdywebBtimgRefresh = Utils.castView(view2, R.id.zdyweb_btimg_refresh, "field 'zdywebBtimgRefresh'", ImageView.class);
        zdywebBtimgRefreshView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // The title and the web container have no listener, so only their fields are set.
        activity.commomTitle = Utils.findRequiredViewAsType(view, R.id.commom_title, "field 'commomTitle'", TextView.class);
        activity.zhjtLl = Utils.findRequiredViewAsType(view, R.id.zhjtLl, "field 'zhjtLl'", LinearLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.url_shop_share, "field 'urlShopShare' and method 'onViewClicked'");
        activity.urlShopShare = Utils.castView(view3, R.id.url_shop_share, "field 'urlShopShare'", ImageView.class);
        urlShopShareView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ZhanWaiWebViewActivity target = this.activity;
        // A second unbind finds activity already null and throws instead of touching cleared
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.zdywebBtimgBack = null;
        target.zdywebBtimgRefresh = null;
        target.commomTitle = null;
        target.zhjtLl = null;
        target.urlShopShare = null;

        // Removing the listeners drops their references to the activity.
        zdywebBtimgBackView.setOnClickListener(null);
        zdywebBtimgBackView = null;
        zdywebBtimgRefreshView.setOnClickListener(null);
        zdywebBtimgRefreshView = null;
        urlShopShareView.setOnClickListener(null);
        urlShopShareView = null;
    }
}
