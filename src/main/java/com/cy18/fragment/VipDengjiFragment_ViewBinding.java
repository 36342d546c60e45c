/*
 * Connects VipDengjiFragment to its inflated layout. The constructor finds each required view by
 * id and writes it into the fragment's bound fields. It gives the two text views vip_dengji and
 * vip_shuoming debounced listeners that call the fragment's onClick. Those two views are also kept
 * here so unbind can detach their listeners after clearing every fragment field. Construction
 * happens on the UI thread with the inflated root, and unbind can succeed only once.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class VipDengjiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private VipDengjiFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View shuomingView;

  private View dengjiView;

  @UiThread
  public VipDengjiFragment_ViewBinding(final VipDengjiFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View because it serves as both a field and a click source; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.vip_dengji, "field 'vipDengji' and method 'onClick'");
    target.vipDengji = Utils.castView(view, R.id.vip_dengji, "field 'vipDengji'", TextView.class);
    dengjiView = view;
    // Both listeners call the same onClick, which switches on the view id; repeated taps that
    // arrive before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_shuoming, "field 'vipShuoming' and method 'onClick'");
    target.vipShuoming = Utils.castView(view, R.id.vip_shuoming, "field 'vipShuoming'", TextView.class);
    shuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only fill fields; a missing id or a wrong type throws, with the quoted
    // field name in the message.
    target.vipDengji1 = Utils.findRequiredViewAsType(source, R.id.vip_dengji1, "field 'vipDengji1'", TextView.class);
    target.vipDengji2 = Utils.findRequiredViewAsType(source, R.id.vip_dengji2, "field 'vipDengji2'", TextView.class);
    target.vipDengji3 = Utils.findRequiredViewAsType(source, R.id.vip_dengji3, "field 'vipDengji3'", TextView.class);
    target.vipDengji4 = Utils.findRequiredViewAsType(source, R.id.vip_dengji4, "field 'vipDengji4'", TextView.class);
    target.vipDengji5 = Utils.findRequiredViewAsType(source, R.id.vip_dengji5, "field 'vipDengji5'", TextView.class);
    target.vipMoney1 = Utils.findRequiredViewAsType(source, R.id.vip_money1, "field 'vipMoney1'", TextView.class);
    target.vipMoney2 = Utils.findRequiredViewAsType(source, R.id.vip_money2, "field 'vipMoney2'", TextView.class);
    target.vipMoney3 = Utils.findRequiredViewAsType(source, R.id.vip_money3, "field 'vipMoney3'", TextView.class);
    target.vipMoney4 = Utils.findRequiredViewAsType(source, R.id.vip_money4, "field 'vipMoney4'", TextView.class);
    target.vipMoney5 = Utils.findRequiredViewAsType(source, R.id.vip_money5, "field 'vipMoney5'", TextView.class);
    target.vipZhu = Utils.findRequiredViewAsType(source, R.id.vip_zhu, "field 'vipZhu'", TextView.class);
    target.vipDengjiIcon1 = Utils.findRequiredViewAsType(source, R.id.vip_dengji_icon1, "field 'vipDengjiIcon1'", ImageView.class);
    target.vipDengjiIcon2 = Utils.findRequiredViewAsType(source, R.id.vip_dengji_icon2, "field 'vipDengjiIcon2'", ImageView.class);
    target.vipDengjiIcon3 = Utils.findRequiredViewAsType(source, R.id.vip_dengji_icon3, "field 'vipDengjiIcon3'", ImageView.class);
    target.vipDengjiIcon4 = Utils.findRequiredViewAsType(source, R.id.vip_dengji_icon4, "field 'vipDengjiIcon4'", ImageView.class);
    target.vipDengjiIcon5 = Utils.findRequiredViewAsType(source, R.id.vip_dengji_icon5, "field 'vipDengjiIcon5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDengjiFragment target = this.target;
    // Calling unbind twice fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, which VipDengjiFragment's response handler checks
    // before writing to vipDengji.
    target.vipDengji = null;
    target.vipShuoming = null;
    target.vipDengji1 = null;
    target.vipDengji2 = null;
    target.vipDengji3 = null;
    target.vipDengji4 = null;
    target.vipDengji5 = null;
    target.vipMoney1 = null;
    target.vipMoney2 = null;
    target.vipMoney3 = null;
    target.vipMoney4 = null;
    target.vipMoney5 = null;
    target.vipZhu = null;
    target.vipDengjiIcon1 = null;
    target.vipDengjiIcon2 = null;
    target.vipDengjiIcon3 = null;
    target.vipDengjiIcon4 = null;
    target.vipDengjiIcon5 = null;

    // Detaching the listeners drops the views' references to the fragment, and the stored views
    // are then released.
    shuomingView.setOnClickListener(null);
    shuomingView = null;
    dengjiView.setOnClickListener(null);
    dengjiView = null;
  }
}
