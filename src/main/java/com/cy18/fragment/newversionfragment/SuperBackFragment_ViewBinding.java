/*
 * Connects a SuperBackFragment to its inflated layout. The constructor looks up each view by
 * resource id in source, checks its class, and stores it in the matching fragment field. For
 * thirteen of those views it also keeps a reference here and sets a click listener that hands the
 * clicked view to the fragment's single onClick method. unbind reverses this by clearing the
 * fragment's fields and removing those listeners. Each call may run once per binding, constructor
 * first, since unbind throws when no target is held.
 */
package com.cy18.fragment.newversionfragment;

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
import com.cy18.view.EasyCountDownTextureView;
import com.cy18.view.LoadMoreRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SuperBackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. The constructor sets it and unbind clears it, so null here means
   * the bindings were already released.
   */
  private SuperBackFragment target;

  /**
   * Views that got a click listener are kept in these fields so unbind can remove the listener
   * later. unbind nulls the fragment's own fields first, so those fields cannot be used for that.
   */
  private View listChangeView;
  private View shaixuanView;
  private View superTabMoreView;
  private View zhidingView;
  private View zongheView;
  private View xiaoliangView;
  private View quaneView;
  private View jiageView;
  private View fanliView;
  private View cancelView;
  private View yesView;
  private View networkErrorView;
  private View superbackImgSuperquanView;

  @UiThread
  public SuperBackFragment_ViewBinding(final SuperBackFragment target, View source) {
    this.target = target;

    // Holds each clickable view from lookup through cast to listener setup, and is reused for
    // every one of them.
    View view;
    target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
    target.superHengxiangBody = Utils.findRequiredViewAsType(source, R.id.super_hengxiang_body, "field 'superHengxiangBody'", LoadMoreRecyclerView.class);
    target.superTabLayout = Utils.findRequiredViewAsType(source, R.id.super_tabLayout, "field 'superTabLayout'", TabLayout.class);
    // For clickable views the lookup and the cast are separate steps. The plain View receives the
    // listener and is kept in listChangeView, while the typed CheckBox goes to the fragment. The
    // description names both the field and the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onClick'");
    target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
    listChangeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. Every
    // listener here passes the view to the same target.onClick, so that method has to tell the
    // thirteen views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.super_tab_more, "field 'super_tab_more' and method 'onClick'");
    target.super_tab_more = Utils.castView(view, R.id.super_tab_more, "field 'super_tab_more'", TextView.class);
    superTabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onClick'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    zhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five CheckBoxes from zonghe to fanli are bound the same way and all report to onClick.
    // Nothing here links their checked states.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onClick'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
    zongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onClick'");
    target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
    quaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onClick'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanli, "field 'fanli' and method 'onClick'");
    target.fanli = Utils.castView(view, R.id.fanli, "field 'fanli'", CheckBox.class);
    fanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // smartLayout and smartLayoutRecyclerview are two distinct SmartRefreshLayout ids, and each
    // goes to its own field.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.superTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'superTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter inputs below (a text field, a radio group with three buttons, and two price
    // fields) are only stored; nothing here reacts to their changes.
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    // networkError and superbackImgSuperquan are ImageViews that act as buttons, so each also
    // routes its clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superback_img_superquan, "field 'superbackImgSuperquan' and method 'onClick'");
    target.superbackImgSuperquan = Utils.castView(view, R.id.superback_img_superquan, "field 'superbackImgSuperquan'", ImageView.class);
    superbackImgSuperquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last fields are plain required lookups. A missing id for any of them makes the whole
    // bind fail, as described above.
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.superBackTimeChang = Utils.findRequiredViewAsType(source, R.id.super_back_time_chang, "field 'superBackTimeChang'", TextView.class);
    target.settingCountdownText = Utils.findRequiredViewAsType(source, R.id.setting_countdown_text, "field 'settingCountdownText'", EasyCountDownTextureView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.superBackBiqiangLl = Utils.findRequiredViewAsType(source, R.id.super_back_biqiang_ll, "field 'superBackBiqiangLl'", LinearLayout.class);
    target.superBackTabLl = Utils.findRequiredViewAsType(source, R.id.super_back_tab_ll, "field 'superBackTabLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superViewPager = null;
    target.superHengxiangBody = null;
    target.superTabLayout = null;
    target.listChange = null;
    target.recyclerView = null;
    target.shaixuan = null;
    target.idDrawerLayout = null;
    target.super_tab_more = null;
    target.zhiding = null;
    target.appbar = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.quane = null;
    target.jiage = null;
    target.fanli = null;
    target.smartLayout = null;
    target.superTitle = null;
    target.cancel = null;
    target.yes = null;
    target.shaixuanEdtext = null;
    target.shaixuanShangjiaGroup = null;
    target.shaixuanShangjiaAll = null;
    target.shaixuanShangjiaTaobao = null;
    target.shaixuanShangjiaTianmao = null;
    target.shaixuanBootomPrice = null;
    target.shaixuanTopPrice = null;
    target.gundongLayout = null;
    target.gundongzhi = null;
    target.homeTextZongliang = null;
    target.networkError = null;
    target.superbackImgSuperquan = null;
    target.noshopIcon = null;
    target.smartLayoutRecyclerview = null;
    target.superBackTimeChang = null;
    target.settingCountdownText = null;
    target.refreshFooter = null;
    target.superBackBiqiangLl = null;
    target.superBackTabLl = null;

    // Setting the listener to null drops the anonymous listener that refers to the fragment. The
    // view field is then cleared as well, so this binding holds no views afterwards.
    listChangeView.setOnClickListener(null);
    listChangeView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
    superTabMoreView.setOnClickListener(null);
    superTabMoreView = null;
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
    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    superbackImgSuperquanView.setOnClickListener(null);
    superbackImgSuperquanView = null;
  }
}
