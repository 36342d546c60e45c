/*
 * Binds the views of an UpGradeAllianceActivity layout to the activity's fields and sends clicks
 * on ten of them to its single onClick method. The constructor looks up each view by resource id
 * in the given root, checks its widget type and stores it on the target. Clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. The constructor
 * must run after the layout exists, and unbind may run only once; a second call throws because the
 * target reference is already cleared.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class UpGradeAllianceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null also serves as the
   * already-unbound flag.
   */
  private UpGradeAllianceActivity target;

  /**
   * One reference for every view that got a click listener. They are kept here because unbind
   * nulls the target's fields first and still needs these views to remove the listeners.
   */
  private View hehuorenBackView;
  private View hehuorenJinpaiView;
  private View hehuorenYinpaiView;
  private View hehuorenTongpaiView;
  private View hehuorenXieyiRlView;
  private View hehuorenTuichuView;
  private View jinpaiLlView;
  private View yinpaiLlView;
  private View tongpaipaiLlView;
  private View tuichuTiaojianView;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks one of these ids,
   * or has a view of another type, fails here with a message naming the field.
   */
  @UiThread
  public UpGradeAllianceActivity_ViewBinding(UpGradeAllianceActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so that one uncast View can be assigned to the field and
    // also given a listener. castView rejects a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.hehuoren_back, "field 'hehuorenBack' and method 'onClick'");
    target.hehuorenBack = Utils.castView(view, R.id.hehuoren_back, "field 'hehuorenBack'", ImageView.class);
    hehuorenBackView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // fast double tap reaches onClick once. All ten listeners forward the raw view, and the target
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only view is looked up and type-checked in one call and gets no listener, so it
    // has no matching field in this class.
    target.hehuorenMoney = Utils.findRequiredViewAsType(source, R.id.hehuoren_money, "field 'hehuorenMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hehuoren_jinpai, "field 'hehuorenJinpai' and method 'onClick'");
    target.hehuorenJinpai = Utils.castView(view, R.id.hehuoren_jinpai, "field 'hehuorenJinpai'", ImageView.class);
    hehuorenJinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_yinpai, "field 'hehuorenYinpai' and method 'onClick'");
    target.hehuorenYinpai = Utils.castView(view, R.id.hehuoren_yinpai, "field 'hehuorenYinpai'", ImageView.class);
    hehuorenYinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_tongpai, "field 'hehuorenTongpai' and method 'onClick'");
    target.hehuorenTongpai = Utils.castView(view, R.id.hehuoren_tongpai, "field 'hehuorenTongpai'", ImageView.class);
    hehuorenTongpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_xieyi_rl, "field 'hehuorenXieyiRl' and method 'onClick'");
    target.hehuorenXieyiRl = Utils.castView(view, R.id.hehuoren_xieyi_rl, "field 'hehuorenXieyiRl'", RelativeLayout.class);
    hehuorenXieyiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_tuichu, "field 'hehuorenTuichu' and method 'onClick'");
    target.hehuorenTuichu = Utils.castView(view, R.id.hehuoren_tuichu, "field 'hehuorenTuichu'", TextView.class);
    hehuorenTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jinpai, yinpai and tongpai are plain text views with no listener. Clicks for this group are
    // bound on jinpaiLl, yinpaiLl and tongpaipaiLl below.
    target.jinpai = Utils.findRequiredViewAsType(source, R.id.jinpai, "field 'jinpai'", TextView.class);
    target.yinpai = Utils.findRequiredViewAsType(source, R.id.yinpai, "field 'yinpai'", TextView.class);
    target.tongpai = Utils.findRequiredViewAsType(source, R.id.tongpai, "field 'tongpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jinpai_ll, "field 'jinpaiLl' and method 'onClick'");
    target.jinpaiLl = Utils.castView(view, R.id.jinpai_ll, "field 'jinpaiLl'", LinearLayout.class);
    jinpaiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinpai_ll, "field 'yinpaiLl' and method 'onClick'");
    target.yinpaiLl = Utils.castView(view, R.id.yinpai_ll, "field 'yinpaiLl'", LinearLayout.class);
    yinpaiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongpaipai_ll, "field 'tongpaipaiLl' and method 'onClick'");
    target.tongpaipaiLl = Utils.castView(view, R.id.tongpaipai_ll, "field 'tongpaipaiLl'", LinearLayout.class);
    tongpaipaiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu_tiaojian, "field 'tuichuTiaojian' and method 'onClick'");
    target.tuichuTiaojian = Utils.castView(view, R.id.tuichu_tiaojian, "field 'tuichuTiaojian'", TextView.class);
    tuichuTiaojianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field. The method can still null the
    // activity's fields, and any later call sees null and throws.
    UpGradeAllianceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including the display-only ones, so the activity no longer points
    // at views of a torn-down layout.
    target.hehuorenBack = null;
    target.hehuorenMoney = null;
    target.hehuorenJinpai = null;
    target.hehuorenYinpai = null;
    target.hehuorenTongpai = null;
    target.hehuorenXieyiRl = null;
    target.hehuorenTuichu = null;
    target.jinpai = null;
    target.yinpai = null;
    target.tongpai = null;
    target.jinpaiLl = null;
    target.yinpaiLl = null;
    target.tongpaipaiLl = null;
    target.tuichuTiaojian = null;

    // Listeners are removed before each view reference is dropped. Each anonymous listener
    // captured the target, so a view left with its listener would keep the activity reachable.
    hehuorenBackView.setOnClickListener(null);
    hehuorenBackView = null;
    hehuorenJinpaiView.setOnClickListener(null);
    hehuorenJinpaiView = null;
    hehuorenYinpaiView.setOnClickListener(null);
    hehuorenYinpaiView = null;
    hehuorenTongpaiView.setOnClickListener(null);
    hehuorenTongpaiView = null;
    hehuorenXieyiRlView.setOnClickListener(null);
    hehuorenXieyiRlView = null;
    hehuorenTuichuView.setOnClickListener(null);
    hehuorenTuichuView = null;
    jinpaiLlView.setOnClickListener(null);
    jinpaiLlView = null;
    yinpaiLlView.setOnClickListener(null);
    yinpaiLlView = null;
    tongpaipaiLlView.setOnClickListener(null);
    tongpaipaiLlView = null;
    tuichuTiaojianView.setOnClickListener(null);
    tuichuTiaojianView = null;
  }
}
