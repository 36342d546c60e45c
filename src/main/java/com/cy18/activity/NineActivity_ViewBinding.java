/*
 * Connects NineActivity to its layout. Thirty fields receive views looked up by id: the pager,
 * lists, tabs, drawer, filter inputs, sort checkboxes and refresh layout. Thirteen views send
 * their clicks to the activity's single onClick(View). The constructor does every lookup at once,
 * so each id must exist in the inflated source or binding fails there. unbind works in two passes,
 * first nulling the activity fields and then detaching each stored listener, and after it returns
 * the object cannot be used again.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class NineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that the bindings are gone.
   */
  private NineActivity target;

  /**
   * Each of the thirteen *View fields keeps one clicked view so unbind can clear its listener.
   * cancel and yes have no activity field, so their two references here are this class's only
   * handle on them.
   */
  private View networkErrorView;

  private View listChangeView;

  private View zhidingView;

  private View superquanBackView;

  private View superTabMoreView;

  private View shaixuanView;

  private View zongheView;

  private View xiaoliangView;

  private View quaneView;

  private View jiageView;

  private View fanliView;

  private View cancelView;

  private View yesView;

  /**
   * Must run on the UI thread with source already holding every id below; a missing id, or a view
   * of another type, stops the binding with an error naming the field.
   */
  @UiThread
  public NineActivity_ViewBinding(final NineActivity target, View source) {
    this.target = target;

    View view;
    // Views that the activity only reads or fills are bound straight to their type, with no
    // listener.
    target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Each click listener below forwards the clicked view itself, and its id is what tells the
    // thirteen sources apart.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables after the previous
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // listChange is bound both to a field and to a listener; the field lets the activity read its
    // checked state outside of clicks.
    view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onClick'");
    // For CheckBox targets, Android toggles the checked state before the listener runs, so onClick
    // already sees the new state.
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
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.superquan_back, "field 'superquanBack' and method 'onClick'");
    target.superquanBack = Utils.castView(view, R.id.superquan_back, "field 'superquanBack'", ImageView.class);
    superquanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_tab_more, "field 'superTabMore' and method 'onClick'");
    target.superTabMore = Utils.castView(view, R.id.super_tab_more, "field 'superTabMore'", TextView.class);
    superTabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nineTitle = Utils.findRequiredViewAsType(source, R.id.nine_title, "field 'nineTitle'", RelativeLayout.class);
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
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    // The field name differs from its id home_text_gundong, so a layout rename must follow the id,
    // not the field.
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    // The filter text box, the store radio group with its three buttons, and shaixuanBootomPrice
    // and shaixuanTopPrice are bound for reading only; their values are not tracked here.
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    // The five sort CheckBoxes zonghe, xiaoliang, quane, jiage and fanli share the same onClick
    // entry point.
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
    // The cast requires the view with this id to be a SmartRefreshLayout or a subclass of it.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    target.nineTabLl = Utils.findRequiredViewAsType(source, R.id.nine_tab_ll, "field 'nineTabLl'", LinearLayout.class);
    // cancel and yes are looked up only for their clicks; the description names just the method
    // because no field receives them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If this last id is absent, every earlier field and listener has already been set when the
    // error is raised.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onClick'");
    yesView = view;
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
    // The target is read into a local and the field cleared first, so any later call hits the
    // check and throws.
    NineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty bound fields so the activity stops referencing views of a discarded layout.
    target.superViewPager = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.networkError = null;
    target.listChange = null;
    target.zhiding = null;
    target.appbar = null;
    target.superquanBack = null;
    target.superTabMore = null;
    target.nineTitle = null;
    target.shaixuan = null;
    target.idDrawerLayout = null;
    target.gundongLayout = null;
    target.gundongzhi = null;
    target.homeTextZongliang = null;
    target.shaixuanEdtext = null;
    target.shaixuanShangjiaGroup = null;
    target.shaixuanShangjiaAll = null;
    target.shaixuanShangjiaTaobao = null;
    target.shaixuanShangjiaTianmao = null;
    target.shaixuanBootomPrice = null;
    target.shaixuanTopPrice = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.quane = null;
    target.jiage = null;
    target.fanli = null;
    target.smartLayout = null;
    target.noshopIcon = null;
    target.nineTabLl = null;

    // Each anonymous listener captured the activity, so removing it from the view breaks that
    // reference; the *View field is then cleared.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    listChangeView.setOnClickListener(null);
    listChangeView = null;
    zhidingView.setOnClickListener(null);
    zhidingView = null;
    superquanBackView.setOnClickListener(null);
    superquanBackView = null;
    superTabMoreView.setOnClickListener(null);
    superTabMoreView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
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
    // The click-only cancel and yes views are released last, the same way as the others.
    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
