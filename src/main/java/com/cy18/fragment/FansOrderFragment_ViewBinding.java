/*
 * Binds a FansOrderFragment's views. The constructor looks up the order list and four radio
 * buttons inside the source view, stores them in the fragment's fields, and sends each radio
 * button's clicks through a debouncing listener to the fragment's onClick. The four private View
 * fields keep the buttons so that unbind can detach their listeners after the fragment's own
 * fields are nulled. unbind is meant to run once for each binding; a second call throws
 * IllegalStateException.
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

public class FansOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings have already been cleared.
   */
  private FansOrderFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach this button to remove its
   * listener after the fragment field is nulled.
   */
  private View radioAllView;

  private View radioYijiesuanView;

  private View radioWeijiesuanView;

  private View radioShixiaoView;

  @UiThread
  public FansOrderFragment_ViewBinding(final FansOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.fansOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.fans_order_recyclerview, "field 'fansOrderRecyclerview'", RecyclerView.class);
    // The button is found once as a plain View so the same reference can be cast into the field,
    // saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.share_order_radio_all, "field 'shareOrderRadioAll' and method 'onClick'");
    target.shareOrderRadioAll = Utils.castView(view, R.id.share_order_radio_all, "field 'shareOrderRadioAll'", RadioButton.class);
    radioAllView = view;
    // The debouncing listener drops clicks that come in quick succession and then passes the
    // clicked view on, so the fragment's single onClick tells the four buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_order_radio_yijiesuan, "field 'shareOrderRadioYijiesuan' and method 'onClick'");
    target.shareOrderRadioYijiesuan = Utils.castView(view, R.id.share_order_radio_yijiesuan, "field 'shareOrderRadioYijiesuan'", RadioButton.class);
    radioYijiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_order_radio_weijiesuan, "field 'shareOrderRadioWeijiesuan' and method 'onClick'");
    target.shareOrderRadioWeijiesuan = Utils.castView(view, R.id.share_order_radio_weijiesuan, "field 'shareOrderRadioWeijiesuan'", RadioButton.class);
    radioWeijiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_order_radio_shixiao, "field 'shareOrderRadioShixiao' and method 'onClick'");
    target.shareOrderRadioShixiao = Utils.castView(view, R.id.share_order_radio_shixiao, "field 'shareOrderRadioShixiao'", RadioButton.class);
    radioShixiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansOrderFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so if anything below throws, the next call still sees the bindings
    // as cleared.
    this.target = null;

    target.fansOrderRecyclerview = null;
    target.shareOrderRadioAll = null;
    target.shareOrderRadioYijiesuan = null;
    target.shareOrderRadioWeijiesuan = null;
    target.shareOrderRadioShixiao = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, from views
    // that may outlive it.
    radioAllView.setOnClickListener(null);
    radioAllView = null;
    radioYijiesuanView.setOnClickListener(null);
    radioYijiesuanView = null;
    radioWeijiesuanView.setOnClickListener(null);
    radioWeijiesuanView = null;
    radioShixiaoView.setOnClickListener(null);
    radioShixiaoView = null;
  }
}
