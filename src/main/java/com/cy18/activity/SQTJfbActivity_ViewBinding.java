/*
 * Binds the views of an SQTJfbActivity layout to the activity's fields and sends clicks on six of
 * them to the activity's single onViewClicked method. The constructor looks up every view in
 * source by id, casts it to the field's type, and attaches a listener to each clickable one. Those
 * six clickable views are also kept here so that unbind can detach their listeners later. The
 * expected order is one construction followed by one unbind, and a second unbind throws.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class SQTJfbActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks bindings that are already cleared.
   */
  private SQTJfbActivity target;

  /**
   * This field and the five View fields below it hold only the clickable views, so unbind can
   * remove their listeners after the activity's own fields are cleared.
   */
  private View backView;

  private View txjlView;

  private View zfbghView;

  private View sjhghView;

  private View hqyzmView;

  private View jfbdhView;

  @UiThread
  public SQTJfbActivity_ViewBinding(final SQTJfbActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast and for
    // setting the listener.
    View view;
    // ButterKnife throws an IllegalStateException naming this description if the id is missing
    // from source, so a layout without it fails here, not on first use.
    view = Utils.findRequiredView(source, R.id.txjfb_btimg_back, "field 'txjfbBtimgBack' and method 'onViewClicked'");
    target.txjfbBtimgBack = Utils.castView(view, R.id.txjfb_btimg_back, "field 'txjfbBtimgBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled; the one shared handler has to tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_txjl, "field 'txjfbBttextTxjl' and method 'onViewClicked'");
    target.txjfbBttextTxjl = Utils.castView(view, R.id.txjfb_bttext_txjl, "field 'txjfbBttextTxjl'", TextView.class);
    txjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup and cast in one step; views without a click handler need no local reference, so none
    // is kept.
    target.txjfbTextZfb = Utils.findRequiredViewAsType(source, R.id.txjfb_text_zfb, "field 'txjfbTextZfb'", TextView.class);
    target.txjfbTextZfbzh = Utils.findRequiredViewAsType(source, R.id.txjfb_text_zfbzh, "field 'txjfbTextZfbzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_zfbgh, "field 'txjfbBttextZfbgh' and method 'onViewClicked'");
    target.txjfbBttextZfbgh = Utils.castView(view, R.id.txjfb_bttext_zfbgh, "field 'txjfbBttextZfbgh'", TextView.class);
    zfbghView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txjfbTextSjh = Utils.findRequiredViewAsType(source, R.id.txjfb_text_sjh, "field 'txjfbTextSjh'", TextView.class);
    target.txjfbTextSjhzh = Utils.findRequiredViewAsType(source, R.id.txjfb_text_sjhzh, "field 'txjfbTextSjhzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_sjhgh, "field 'txjfbBttextSjhgh' and method 'onViewClicked'");
    target.txjfbBttextSjhgh = Utils.castView(view, R.id.txjfb_bttext_sjhgh, "field 'txjfbBttextSjhgh'", TextView.class);
    sjhghView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast fails with an IllegalStateException if the layout puts a view of another class
    // under this id.
    target.txjfbEdYzm = Utils.findRequiredViewAsType(source, R.id.txjfb_ed_yzm, "field 'txjfbEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_hqyzm, "field 'txjfbBttextHqyzm' and method 'onViewClicked'");
    target.txjfbBttextHqyzm = Utils.castView(view, R.id.txjfb_bttext_hqyzm, "field 'txjfbBttextHqyzm'", Button.class);
    hqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txjfbEdTxjf = Utils.findRequiredViewAsType(source, R.id.txjfb_ed_txjf, "field 'txjfbEdTxjf'", EditText.class);
    target.txjfbTextBhjfb = Utils.findRequiredViewAsType(source, R.id.txjfb_text_bhjfb, "field 'txjfbTextBhjfb'", TextView.class);
    target.txjfbTextKyjfb = Utils.findRequiredViewAsType(source, R.id.txjfb_text_kyjfb, "field 'txjfbTextKyjfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bt_jfbdh, "field 'txjfbBtJfbdh' and method 'onViewClicked'");
    target.txjfbBtJfbdh = Utils.castView(view, R.id.txjfb_bt_jfbdh, "field 'txjfbBtJfbdh'", Button.class);
    jfbdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txjfbTextTishi = Utils.findRequiredViewAsType(source, R.id.txjfb_text_tishi, "field 'txjfbTextTishi'", TextView.class);
    target.txjfbTextZhuyi = Utils.findRequiredViewAsType(source, R.id.txjfb_text_zhuyi, "field 'txjfbTextZhuyi'", TextView.class);
    target.txjfbTextShouxufei = Utils.findRequiredViewAsType(source, R.id.txjfb_text_shouxufei, "field 'txjfbTextShouxufei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SQTJfbActivity target = this.target;
    // A second call, or a call after an earlier unbind, lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops referring to the activity as soon as
    // unbind starts.
    this.target = null;

    target.txjfbBtimgBack = null;
    target.txjfbBttextTxjl = null;
    target.txjfbTextZfb = null;
    target.txjfbTextZfbzh = null;
    target.txjfbBttextZfbgh = null;
    target.txjfbTextSjh = null;
    target.txjfbTextSjhzh = null;
    target.txjfbBttextSjhgh = null;
    target.txjfbEdYzm = null;
    target.txjfbBttextHqyzm = null;
    target.txjfbEdTxjf = null;
    target.txjfbTextBhjfb = null;
    target.txjfbTextKyjfb = null;
    target.txjfbBtJfbdh = null;
    target.txjfbTextTishi = null;
    target.txjfbTextZhuyi = null;
    target.txjfbTextShouxufei = null;

    // Each anonymous listener holds the final target, so removing them ends the last references
    // from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    txjlView.setOnClickListener(null);
    txjlView = null;
    zfbghView.setOnClickListener(null);
    zfbghView = null;
    sjhghView.setOnClickListener(null);
    sjhghView = null;
    hqyzmView.setOnClickListener(null);
    hqyzmView = null;
    jfbdhView.setOnClickListener(null);
    jfbdhView = null;
  }
}
