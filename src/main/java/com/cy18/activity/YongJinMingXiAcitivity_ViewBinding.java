/*
 * Binds YongJinMingXiAcitivity's seven view fields from its layout by id and routes two clicks to
 * onViewClicked. The first click comes from the back ImageView, which is also a field. The second
 * comes from the commsiondetails_shaixuan view, which is looked up only for its listener. Both
 * listeners share onViewClicked, which tells them apart with view.getId(). unbind nulls the
 * fields, detaches both listeners and rejects a second call.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class YongJinMingXiAcitivity_ViewBinding implements Unbinder {
  private YongJinMingXiAcitivity target;

  /**
   * Kept only so unbind can detach the back button's listener, since the field on the activity is
   * cleared first.
   */
  private View backView;

  /**
   * The filter trigger has no field on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View filterView;

  @UiThread
  public YongJinMingXiAcitivity_ViewBinding(final YongJinMingXiAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_commsiondetails_back, "field 'activityCommsiondetailsBack' and method 'onViewClicked'");
    target.activityCommsiondetailsBack = Utils.castView(view, R.id.activity_commsiondetails_back, "field 'activityCommsiondetailsBack'", ImageView.class);
    backView = view;
    // Debounced listener: a rapid double tap on back calls onViewClicked, and therefore finish,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commsiondetailsRv = Utils.findRequiredViewAsType(source, R.id.commsiondetails_rv, "field 'commsiondetailsRv'", RecyclerView.class);
    target.yongjinMingxiTitle = Utils.findRequiredViewAsType(source, R.id.yongjin_mingxi_title, "field 'yongjinMingxiTitle'", TextView.class);
    target.yongjinMingxiStabar = Utils.findRequiredViewAsType(source, R.id.yongjin_mingxi_stabar, "field 'yongjinMingxiStabar'", RelativeLayout.class);
    target.yongjinMingxiSmartRefresh = Utils.findRequiredViewAsType(source, R.id.yongjin_mingxi_smart_refresh, "field 'yongjinMingxiSmartRefresh'", SmartRefreshLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.yongjinMingxiNoIcon = Utils.findRequiredViewAsType(source, R.id.yongjin_mingxi_no_icon, "field 'yongjinMingxiNoIcon'", ImageView.class);
    // Looked up for its click only, so any View type is accepted here with no cast.
    view = Utils.findRequiredView(source, R.id.commsiondetails_shaixuan, "method 'onViewClicked'");
    filterView = view;
    // The filter trigger shares onViewClicked with the back button. That method's switch on
    // view.getId() picks which action to run.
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
    YongJinMingXiAcitivity target = this.target;
    // Clearing target before anything else means a repeated unbind throws rather than calling
    // setOnClickListener on the already nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCommsiondetailsBack = null;
    target.commsiondetailsRv = null;
    target.yongjinMingxiTitle = null;
    target.yongjinMingxiStabar = null;
    target.yongjinMingxiSmartRefresh = null;
    target.refreshFooter = null;
    target.yongjinMingxiNoIcon = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
