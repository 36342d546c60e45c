/*
 * Connects QuanWangSearchFragment's four CheckBoxes, its RecyclerView and a LinearLayout to views
 * found in the source view. Clicks on all four CheckBoxes go to the fragment's single onClick,
 * which can tell them apart by the view it receives. Each CheckBox is also kept in a field here so
 * that unbind can detach its listener later. unbind nulls the fragment's fields and may run only
 * once.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class QuanWangSearchFragment_ViewBinding implements Unbinder {
  private QuanWangSearchFragment target;

  private View zongheView;

  private View xiaoliangView;

  private View jiageView;

  private View shaixuanView;

  @UiThread
  public QuanWangSearchFragment_ViewBinding(final QuanWangSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView then checks that
    // the view is a CheckBox. The debouncing listener filters out rapid repeat clicks before it
    // calls onClick.
    view = Utils.findRequiredView(source, R.id.quanwang_zonghe, "field 'quanwangZonghe' and method 'onClick'");
    target.quanwangZonghe = Utils.castView(view, R.id.quanwang_zonghe, "field 'quanwangZonghe'", CheckBox.class);
    zongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanwang_xiaoliang, "field 'quanwangXiaoliang' and method 'onClick'");
    target.quanwangXiaoliang = Utils.castView(view, R.id.quanwang_xiaoliang, "field 'quanwangXiaoliang'", CheckBox.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanwang_jiage, "field 'quanwangJiage' and method 'onClick'");
    target.quanwangJiage = Utils.castView(view, R.id.quanwang_jiage, "field 'quanwangJiage'", CheckBox.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanwang_shaixuan, "field 'quanwangShaixuan' and method 'onClick'");
    target.quanwangShaixuan = Utils.castView(view, R.id.quanwang_shaixuan, "field 'quanwangShaixuan'", CheckBox.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no click listener, so only their type is checked and no View field is
    // kept for them.
    target.quanwangRv = Utils.findRequiredViewAsType(source, R.id.quanwang_rv, "field 'quanwangRv'", RecyclerView.class);
    target.quanwangPaixuLl = Utils.findRequiredViewAsType(source, R.id.quanwang_paixu_ll, "field 'quanwangPaixuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanWangSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quanwangZonghe = null;
    target.quanwangXiaoliang = null;
    target.quanwangJiage = null;
    target.quanwangShaixuan = null;
    target.quanwangRv = null;
    target.quanwangPaixuLl = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbinding.
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
  }
}
