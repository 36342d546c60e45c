/*
 * Binds GoBuyActivity's annotated fields to views in the given layout by id and attaches click
 * listeners to five of them, each calling the activity's onClick. The constructor runs once when
 * the activity is bound, and unbind reverses it exactly once. The five clickable views are kept in
 * fields of their own so unbind can detach their listeners after the target's fields are cleared.
 * Looking up a required id that the layout lacks throws instead of leaving a field null.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class GoBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private GoBuyActivity target;

  /**
   * The views carrying click listeners, kept so unbind can remove the listeners.
   */
  private View jiesuanBackView;
  private View jiesuanAddressBianjiView;
  private View jiesuanYueRadioView;
  private View jiesuanZhifubaoRadioView;
  private View jiesuanPayOkView;

  /**
   * Must run on the UI thread; the string passed with each lookup names the field and method, for
   * use in the error thrown when an id is missing.
   */
  @UiThread
  public GoBuyActivity_ViewBinding(final GoBuyActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are found as plain Views first so the same reference can be cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.jiesuan_back, "field 'jiesuanBack' and method 'onClick'");
    target.jiesuanBack = Utils.castView(view, R.id.jiesuan_back, "field 'jiesuanBack'", ImageView.class);
    jiesuanBackView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.addressLogo = Utils.findRequiredViewAsType(source, R.id.address_logo, "field 'addressLogo'", ImageView.class);
    target.jiesuanDizhiTag = Utils.findRequiredViewAsType(source, R.id.jiesuan_dizhi_tag, "field 'jiesuanDizhiTag'", TextView.class);
    target.jiesuanUserAddress = Utils.findRequiredViewAsType(source, R.id.jiesuan_user_address, "field 'jiesuanUserAddress'", TextView.class);
    target.jiesuanUserName = Utils.findRequiredViewAsType(source, R.id.jiesuan_user_name, "field 'jiesuanUserName'", TextView.class);
    target.jiesuanUserPhone = Utils.findRequiredViewAsType(source, R.id.jiesuan_user_phone, "field 'jiesuanUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiesuan_address_bianji, "field 'jiesuanAddressBianji' and method 'onClick'");
    target.jiesuanAddressBianji = Utils.castView(view, R.id.jiesuan_address_bianji, "field 'jiesuanAddressBianji'", ImageView.class);
    jiesuanAddressBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jiesuanShopImg = Utils.findRequiredViewAsType(source, R.id.jiesuan_shop_img, "field 'jiesuanShopImg'", ImageView.class);
    target.jiesuanShopTitle = Utils.findRequiredViewAsType(source, R.id.jiesuan_shop_title, "field 'jiesuanShopTitle'", TextView.class);
    target.jiesuanShopZengyan = Utils.findRequiredViewAsType(source, R.id.jiesuan_shop_zengyan, "field 'jiesuanShopZengyan'", TextView.class);
    target.jiesuanUserMoney = Utils.findRequiredViewAsType(source, R.id.jiesuan_user_money, "field 'jiesuanUserMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiesuan_yue_radio, "field 'jiesuanYueRadio' and method 'onClick'");
    target.jiesuanYueRadio = Utils.castView(view, R.id.jiesuan_yue_radio, "field 'jiesuanYueRadio'", RadioButton.class);
    jiesuanYueRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payYueRl = Utils.findRequiredViewAsType(source, R.id.pay_yue_rl, "field 'payYueRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jiesuan_zhifubao_radio, "field 'jiesuanZhifubaoRadio' and method 'onClick'");
    target.jiesuanZhifubaoRadio = Utils.castView(view, R.id.jiesuan_zhifubao_radio, "field 'jiesuanZhifubaoRadio'", RadioButton.class);
    jiesuanZhifubaoRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payZhifubaoRl = Utils.findRequiredViewAsType(source, R.id.pay_zhifubao_rl, "field 'payZhifubaoRl'", RelativeLayout.class);
    // The pay button is both stored in the field that onClick enables and disables and wired to
    // onClick itself.
    view = Utils.findRequiredView(source, R.id.jiesuan_pay_ok, "field 'jiesuanPayOk' and method 'onClick'");
    target.jiesuanPayOk = Utils.castView(view, R.id.jiesuan_pay_ok, "field 'jiesuanPayOk'", Button.class);
    jiesuanPayOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoBuyActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches any later call.
    this.target = null;

    // Drops the activity's view references so the bound views can be released.
    target.jiesuanBack = null;
    target.addressLogo = null;
    target.jiesuanDizhiTag = null;
    target.jiesuanUserAddress = null;
    target.jiesuanUserName = null;
    target.jiesuanUserPhone = null;
    target.jiesuanAddressBianji = null;
    target.jiesuanShopImg = null;
    target.jiesuanShopTitle = null;
    target.jiesuanShopZengyan = null;
    target.jiesuanUserMoney = null;
    target.jiesuanYueRadio = null;
    target.payYueRl = null;
    target.jiesuanZhifubaoRadio = null;
    target.payZhifubaoRl = null;
    target.jiesuanPayOk = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    jiesuanBackView.setOnClickListener(null);
    jiesuanBackView = null;
    jiesuanAddressBianjiView.setOnClickListener(null);
    jiesuanAddressBianjiView = null;
    jiesuanYueRadioView.setOnClickListener(null);
    jiesuanYueRadioView = null;
    jiesuanZhifubaoRadioView.setOnClickListener(null);
    jiesuanZhifubaoRadioView = null;
    jiesuanPayOkView.setOnClickListener(null);
    jiesuanPayOkView = null;
  }
}
