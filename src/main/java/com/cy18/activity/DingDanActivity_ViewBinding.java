/*
 * Connects DingDanActivity's bound fields and its onViewClicked handler to the views of a layout.
 * The constructor looks up each view in source and stores it in the activity field. For the five
 * clickable views it also keeps its own reference and installs a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this: it nulls the activity fields, removes the five
 * listeners and clears target, so a second call throws.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DingDanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private DingDanActivity target;

  /**
   * Kept apart from the activity fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View viewImgBack;

  private View viewRbtTaobao;

  private View viewRbtShangcheng;

  private View viewImgHelp;

  private View viewTextNofind;

  @UiThread
  public DingDanActivity_ViewBinding(final DingDanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.dingdanTabLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_tabLayout, "field 'dingdanTabLayout'", TabLayout.class);
    target.dingdanRecycleview = Utils.findRequiredViewAsType(source, R.id.dingdan_recycleview, "field 'dingdanRecycleview'", RecyclerView.class);
    target.dingdanSmartRefresh = Utils.findRequiredViewAsType(source, R.id.dingdan_smart_refresh, "field 'dingdanSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dingdan_img_back, "field 'dingdanImgBack' and method 'onViewClicked'");
    target.dingdanImgBack = Utils.castView(view, R.id.dingdan_img_back, "field 'dingdanImgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same steps repeat for each clickable view, and each one is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.dingdan_rbt_taobao, "field 'dingdanRbtTaobao' and method 'onViewClicked'");
    target.dingdanRbtTaobao = Utils.castView(view, R.id.dingdan_rbt_taobao, "field 'dingdanRbtTaobao'", RadioButton.class);
    viewRbtTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_rbt_shangcheng, "field 'dingdanRbtShangcheng' and method 'onViewClicked'");
    target.dingdanRbtShangcheng = Utils.castView(view, R.id.dingdan_rbt_shangcheng, "field 'dingdanRbtShangcheng'", RadioButton.class);
    viewRbtShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_img_help, "field 'dingdanImgHelp' and method 'onViewClicked'");
    target.dingdanImgHelp = Utils.castView(view, R.id.dingdan_img_help, "field 'dingdanImgHelp'", ImageView.class);
    viewImgHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_text_nofind, "field 'dingdanTextNofind' and method 'onViewClicked'");
    target.dingdanTextNofind = Utils.castView(view, R.id.dingdan_text_nofind, "field 'dingdanTextNofind'", TextView.class);
    viewTextNofind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dingdanImgNosp has no click binding, so no separate reference is kept for it.
    target.dingdanImgNosp = Utils.findRequiredViewAsType(source, R.id.dingdan_img_nosp, "field 'dingdanImgNosp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanActivity target = this.target;
    // Makes a second unbind fail instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanTabLayout = null;
    target.dingdanRecycleview = null;
    target.dingdanSmartRefresh = null;
    target.dingdanImgBack = null;
    target.dingdanRbtTaobao = null;
    target.dingdanRbtShangcheng = null;
    target.dingdanImgHelp = null;
    target.dingdanTextNofind = null;
    target.dingdanImgNosp = null;

    // Listeners are removed through the kept references, because the matching activity fields were
    // just nulled.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRbtTaobao.setOnClickListener(null);
    viewRbtTaobao = null;
    viewRbtShangcheng.setOnClickListener(null);
    viewRbtShangcheng = null;
    viewImgHelp.setOnClickListener(null);
    viewImgHelp = null;
    viewTextNofind.setOnClickListener(null);
    viewTextNofind = null;
  }
}
