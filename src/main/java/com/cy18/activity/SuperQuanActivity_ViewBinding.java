/*
 * Ties SuperQuanActivity to its inflated layout. The constructor resolves each view by id into an
 * activity field and attaches debounced click listeners that all forward to the activity's single
 * onClick. It keeps its own reference to every clickable view so unbind can detach each listener
 * after clearing the activity's fields. The expected call order is one construction on the main
 * thread with the root view, then exactly one unbind; calling unbind again throws
 * IllegalStateException.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The activity keeps this as an Unbinder and calls unbind to drop its views and listeners.
 */
public class SuperQuanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; null here means the bindings are
   * already gone.
   */
  private SuperQuanActivity target;

  /**
   * Kept apart from target.networkError because unbind nulls that field before it removes
   * listeners.
   */
  private View networkErrorView;

  private View listChangeView;

  private View zhidingView;

  private View zongheView;

  private View xiaoliangView;

  private View quaneView;

  private View jiageView;

  private View fanliView;

  private View shaixuanView;

  private View superTabMoreView;

  /**
   * superRight and superLeft are both clickable ImageViews; their listeners are held here so
   * unbind can detach them.
   */
  private View superRightView;

  private View superLeftView;

  /**
   * Unlike the cancel view in SuperHuiXuanActivity_ViewBinding, cancel and yes here also get
   * Button fields on the activity as well as a listener.
   */
  private View cancelView;

  private View yesView;

  /**
   * Bound near the end of the constructor, and its listener is the last one removed in unbind.
   */
  private View superQuanBackView;

  /**
   * Must be called on the main thread. Each required lookup throws IllegalStateException naming
   * the quoted field when the id is missing from source or the view is not of the requested class,
   * so a mismatched layout fails immediately.
   */
  @UiThread
  public SuperQuanActivity_ViewBinding(SuperQuanActivity target, View source) {
    this.target = target;

    // One local is reused across all clickable views; each block stores it in its own ...View
    // field before the next lookup replaces it.
    View view;
    // Find and cast happen together for views that only need a field.
    target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The quoted description is used only in exception messages and says the id serves both a
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    // Clicks that arrive before the library re-enables clicking after the previous one are
    // dropped, so a double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, which receives only the clicked
        // view; the activity can distinguish sources by that argument alone.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onClick'");
    target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
    listChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onClick'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    zhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The app bar gets a field but no listener.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The five CheckBoxes from zonghe to fanli are wired through onClick; checked-state changes
    // are not observed separately here.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onClick'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
    zongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onClick'");
    target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
    quaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onClick'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanli, "field 'fanli' and method 'onClick'");
    target.fanli = Utils.castView(view, R.id.fanli, "field 'fanli'", CheckBox.class);
    fanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // shaixuan gets both a field and a listener; the drawer it sits beside is bound without any
    // handler.
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.super_tab_more, "field 'superTabMore' and method 'onClick'");
    target.superTabMore = Utils.castView(view, R.id.super_tab_more, "field 'superTabMore'", TextView.class);
    superTabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title bar is a RelativeLayout field with no listener; in
    // SuperHuiXuanActivity_ViewBinding the same role uses huixuanTitle.
    target.homeLlTitle = Utils.findRequiredViewAsType(source, R.id.home_ll_title, "field 'homeLlTitle'", RelativeLayout.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    // Both arrows route to the same onClick, so the clicked view is the only way to tell left from
    // right.
    view = Utils.findRequiredView(source, R.id.super_right, "field 'superRight' and method 'onClick'");
    target.superRight = Utils.castView(view, R.id.super_right, "field 'superRight'", ImageView.class);
    superRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_left, "field 'superLeft' and method 'onClick'");
    target.superLeft = Utils.castView(view, R.id.super_left, "field 'superLeft'", ImageView.class);
    superLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored in the activity's cancel field as a Button, so castView checks the type, and the same
    // view also gets a listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as cancel: a typed Button field plus a listener routed to onClick.
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The filter inputs are bound here after cancel and yes; the order of lookups has no effect,
    // since each one depends only on source.
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    // The radio group and its three buttons become independent fields; no checked-change listener
    // is installed.
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    // Only one SmartRefreshLayout is bound in this class.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // rel is looked up as a LinearLayout; if the layout declares it as another type, castView
    // throws here.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    // Placed late in the constructor, but wired exactly like the other clickable ImageViews.
    view = Utils.findRequiredView(source, R.id.super_quan_back, "field 'superQuanBack' and method 'onClick'");
    target.superQuanBack = Utils.castView(view, R.id.super_quan_back, "field 'superQuanBack'", ImageView.class);
    superQuanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both tab containers are plain LinearLayout fields without listeners.
    target.superQuanTabLl = Utils.findRequiredViewAsType(source, R.id.super_quan_tab_ll, "field 'superQuanTabLl'", LinearLayout.class);
    target.superQuanTwoLl = Utils.findRequiredViewAsType(source, R.id.super_quan_two_ll, "field 'superQuanTwoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local because the field is nulled next, while the activity's fields still have
    // to be cleared through it.
    SuperQuanActivity target = this.target;
    // A second unbind fails loudly, because every field below has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call is caught by the check above.
    this.target = null;

    // After this block every bound field on the activity is null, so activity code must not touch
    // these views once unbind has run.
    target.superViewPager = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.networkError = null;
    target.listChange = null;
    target.zhiding = null;
    target.appbar = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.quane = null;
    target.jiage = null;
    target.fanli = null;
    target.shaixuan = null;
    target.idDrawerLayout = null;
    target.superTabMore = null;
    target.homeLlTitle = null;
    target.gundongLayout = null;
    target.gundongzhi = null;
    target.homeTextZongliang = null;
    target.superRight = null;
    target.superLeft = null;
    // cancel and yes are activity fields in this class, so they are nulled here as well as having
    // their listeners removed below.
    target.cancel = null;
    target.yes = null;
    target.shaixuanEdtext = null;
    target.shaixuanShangjiaGroup = null;
    target.shaixuanShangjiaAll = null;
    target.shaixuanShangjiaTaobao = null;
    target.shaixuanShangjiaTianmao = null;
    target.shaixuanBootomPrice = null;
    target.shaixuanTopPrice = null;
    target.smartLayout = null;
    target.rel = null;
    target.noshopIcon = null;
    target.superQuanBack = null;
    target.superQuanTabLl = null;
    target.superQuanTwoLl = null;

    // Each listener captured the activity; removing it releases that reference from the view tree
    // and stops clicks after unbind from reaching onClick.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    listChangeView.setOnClickListener(null);
    listChangeView = null;
    zhidingView.setOnClickListener(null);
    zhidingView = null;
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    quaneView.setOnClickListener(null);
    quaneView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    fanliView.setOnClickListener(null);
    fanliView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
    superTabMoreView.setOnClickListener(null);
    superTabMoreView = null;
    superRightView.setOnClickListener(null);
    superRightView = null;
    superLeftView.setOnClickListener(null);
    superLeftView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    // This is the last listener the constructor attached, and it is also the last one removed
    // here.
    superQuanBackView.setOnClickListener(null);
    superQuanBackView = null;
  }
}
