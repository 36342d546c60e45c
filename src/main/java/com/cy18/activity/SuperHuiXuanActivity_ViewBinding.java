/*
 * Connects SuperHuiXuanActivity to its inflated layout. The constructor looks up each view by id
 * and writes it into the matching activity field. For clickable views, it attaches a debounced
 * listener that forwards the click to the activity's single onClick method. It also keeps its own
 * reference to each clickable view, because unbind nulls the activity's fields first and still
 * needs those views to detach their listeners. The object is meant to be built once, from the
 * activity's root view, and unbound once; a second unbind throws.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Acts as the Unbinder the activity holds to release its view references and click listeners.
 */
public class SuperHuiXuanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this being null to detect a repeated
   * call.
   */
  private SuperHuiXuanActivity target;

  /**
   * Held separately from target.networkError so unbind can still remove the listener after it has
   * already nulled the activity's field.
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

  /**
   * The only reference to this view anywhere here: the activity gets no field for cancel, only its
   * clicks.
   */
  private View cancelView;

  /**
   * Like cancelView, yes is held solely so its listener can be removed in unbind.
   */
  private View yesView;

  /**
   * Must run on the main thread. Every lookup throws IllegalStateException if its id is absent
   * from source or the view has another type, so a layout lacking any of these ids fails here
   * rather than with a null later.
   */
  @UiThread
  public SuperHuiXuanActivity_ViewBinding(SuperHuiXuanActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so every block copies it into
    // its own ...View field before the next lookup overwrites it.
    View view;
    // Looks up and casts in one step; used for views that get a field but no listener.
    target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The quoted text only appears in error messages; here it says the id backs both a field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    // Casting after the plain lookup lets the same untyped view be stored below for the listener,
    // while the field gets the typed ImageView.
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    // The debouncing listener drops a click that arrives before clicking is re-enabled after the
    // previous one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick with only the clicked view, so that argument
        // is all that distinguishes the sources.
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
    // The app bar only gets a field; no click handling is wired for it.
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
    target.huixuanTitle = Utils.findRequiredViewAsType(source, R.id.huixuan_title, "field 'huixuanTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound with the views that sit inside the drawer but given no listener; opening and closing
    // is left to the activity.
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    // The group and its three buttons are bound as independent fields; no checked-change listener
    // is attached here.
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    // The two price inputs are plain EditText fields; reading and validating them is left to the
    // activity.
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    // These five CheckBoxes (zonghe through fanli) report through onClick like every other view,
    // so their checked state must be read in that handler.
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
    // smartLayout and smartLayoutRecyclerview are two separate SmartRefreshLayout instances found
    // by different ids.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.superHuixuanTabLl = Utils.findRequiredViewAsType(source, R.id.super_huixuan_tab_ll, "field 'superHuixuanTabLl'", LinearLayout.class);
    // The description names only the method because no field exists, so there is no cast and the
    // view stays a plain View.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Copied to a local because the field is cleared just below, before the activity's fields are
    // nulled.
    SuperHuiXuanActivity target = this.target;
    // A repeated call throws instead of silently running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call sees null and takes the exception path.
    this.target = null;

    // From here on, activity code reading any of these fields gets null.
    target.superViewPager = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.networkError = null;
    target.listChange = null;
    target.zhiding = null;
    target.appbar = null;
    target.superquanBack = null;
    target.superTabMore = null;
    target.huixuanTitle = null;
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
    target.smartLayoutRecyclerview = null;
    target.refreshFooter = null;
    target.superHuixuanTabLl = null;

    // Each listener captured the activity, so removing it stops the view tree from keeping the
    // activity reachable and stops late clicks from reaching it.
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
    // cancel and yes have no activity field to null above, so clearing their listeners is the only
    // cleanup they need.
    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
