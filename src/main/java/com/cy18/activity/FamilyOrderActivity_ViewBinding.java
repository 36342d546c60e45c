/*
 * Looks up the activity's six bound views in its content view when ButterKnife.bind(this) runs in
 * onCreate. It also attaches a debounced click listener to the back arrow that calls onClick.
 * unbind reverses this: it nulls the fields and detaches the listener, and throws if called a
 * second time.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class FamilyOrderActivity_ViewBinding implements Unbinder {
  private FamilyOrderActivity target;

  private View backView;

  @UiThread
  public FamilyOrderActivity_ViewBinding(final FamilyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.familyOrderRv = Utils.findRequiredViewAsType(source, R.id.family_order_rv, "field 'familyOrderRv'", RecyclerView.class);
    // The back view is looked up once and serves both as the field and as the click target.
    // backView keeps it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.family_order_back, "field 'familyOrderBack' and method 'onClick'");
    target.familyOrderBack = Utils.castView(view, R.id.family_order_back, "field 'familyOrderBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.familyOrderMingxiSmartRefresh = Utils.findRequiredViewAsType(source, R.id.family_order_mingxi_smart_refresh, "field 'familyOrderMingxiSmartRefresh'", SmartRefreshLayout.class);
    target.familyOrderNoIcon = Utils.findRequiredViewAsType(source, R.id.family_order_no_icon, "field 'familyOrderNoIcon'", ImageView.class);
    target.familyOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.family_order_tabLayout, "field 'familyOrderTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyOrderRv = null;
    target.familyOrderBack = null;
    target.refreshFooter = null;
    target.familyOrderMingxiSmartRefresh = null;
    target.familyOrderNoIcon = null;
    target.familyOrderTabLayout = null;

    // Detaching the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    backView.setOnClickListener(null);
    backView = null;
  }
}
