/*
 * Connects a SuperBackAcitivity to the views of its inflated layout, and later disconnects them.
 * The constructor looks up each required id under the source view, checks the view's type, and
 * stores it in a field of the target. Fourteen of these views also get a click listener that sends
 * every click to the target's single onClick(View). The binding keeps its own references to those
 * fourteen views so that unbind() can detach the listeners. The constructor must run on the UI
 * thread before the target reads its view fields, and unbind() may run only once after that.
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
import com.cy18.view.EasyCountDownTextureView;
import com.cy18.view.LoadMoreRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SuperBackAcitivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here is how unbind() detects that
   * the bindings were already cleared.
   */
  private SuperBackAcitivity target;

  /**
   * This field and the thirteen View fields after it hold only the views that were given a click
   * listener. unbind() needs them to remove those listeners. Views bound without a listener get no
   * field in this class.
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

  private View superquanView;

  private View superbackBackView;

  /**
   * Every lookup is required. If an id is missing under source, or the view there has a different
   * class than expected, the library throws an exception naming the field, and the rest of the
   * binding does not happen.
   */
  @UiThread
  public SuperBackAcitivity_ViewBinding(SuperBackAcitivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is first fetched as a plain View and then cast, so
    // the same instance is stored in the target field, stored in the binding's own field, and
    // given the listener.
    View view;
    target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
    target.superHengxiangBody = Utils.findRequiredViewAsType(source, R.id.super_hengxiang_body, "field 'superHengxiangBody'", LoadMoreRecyclerView.class);
    target.superTabLayout = Utils.findRequiredViewAsType(source, R.id.super_tabLayout, "field 'superTabLayout'", TabLayout.class);
    // The description names both the field and onClick. An error for a missing list_change id
    // therefore says that both the field and the click handler depend on it.
    view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onClick'");
    target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
    listChangeView = view;
    // Each anonymous listener captures target. While the listener is attached, the view keeps the
    // activity reachable, which is why unbind() later removes it. The debouncing base class drops
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same onClick, so that method has to tell the sources
        // apart, for example by v.getId().
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound with no listener. Opening or closing the drawer must be driven from the target's own
    // code.
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.super_tab_more, "field 'super_tab_more' and method 'onClick'");
    // This target field keeps the underscore name super_tab_more, unlike the camel-case fields
    // around it. The description string follows that field name.
    target.super_tab_more = Utils.castView(view, R.id.super_tab_more, "field 'super_tab_more'", TextView.class);
    superTabMoreView = view;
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
    // A non-clickable view is a single typed lookup. The class argument is what the found view is
    // checked against.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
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
    target.superTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'superTitle'", RelativeLayout.class);
    // cancel and yes, together with the filter inputs bound just below, are plain required views
    // here. Only the two buttons forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    // The RadioGroup is bound here, and its three RadioButtons are bound separately at the end of
    // the constructor. The target can read either the group or the individual buttons.
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    // The field name gundongzhi does not follow its id home_text_gundong. When searching the
    // layout for this field, use the id.
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The binding's field is named superquanView while the target field is superbackImgSuperquan.
    // Both refer to the same view.
    view = Utils.findRequiredView(source, R.id.superback_img_superquan, "field 'superbackImgSuperquan' and method 'onClick'");
    target.superbackImgSuperquan = Utils.castView(view, R.id.superback_img_superquan, "field 'superbackImgSuperquan'", ImageView.class);
    superquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    // This SmartRefreshLayout and smartLayout further down come from two different ids, so the
    // target holds two separate refresh containers.
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.superBackTimeChang = Utils.findRequiredViewAsType(source, R.id.super_back_time_chang, "field 'superBackTimeChang'", TextView.class);
    // EasyCountDownTextureView is the app's own view class. The lookup fails if the layout
    // declares a different class under setting_countdown_text.
    target.settingCountdownText = Utils.findRequiredViewAsType(source, R.id.setting_countdown_text, "field 'settingCountdownText'", EasyCountDownTextureView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.superback_back, "field 'superbackBack' and method 'onClick'");
    target.superbackBack = Utils.castView(view, R.id.superback_back, "field 'superbackBack'", ImageView.class);
    superbackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.listChangeBc = Utils.findRequiredViewAsType(source, R.id.list_change_bc, "field 'listChangeBc'", LinearLayout.class);
    // These three buttons must be children found under source like every other view. Being members
    // of the group bound above does not bind them.
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local and this.target is nulled first, so a second call fails at the
    // check instead of clearing the fields twice.
    SuperBackAcitivity target = this.target;
    // A repeated unbind() throws IllegalStateException rather than being ignored. Callers must
    // ensure it runs exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity no longer holds the view tree.
    // Any target code that reads these fields after unbind() will see null.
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
    target.superTitle = null;
    target.cancel = null;
    target.yes = null;
    target.shaixuanEdtext = null;
    target.shaixuanShangjiaGroup = null;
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
    target.superbackBack = null;
    target.rel = null;
    target.smartLayout = null;
    target.listChangeBc = null;
    target.shaixuanShangjiaAll = null;
    target.shaixuanShangjiaTaobao = null;
    target.shaixuanShangjiaTianmao = null;

    // None of the fourteen fields can be null here, because the constructor either set all of them
    // or threw before this binding existed. Removing each listener drops the reference that leads
    // from the view back to the activity.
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
    superquanView.setOnClickListener(null);
    superquanView = null;
    superbackBackView.setOnClickListener(null);
    // After this, the binding holds no references. It cannot be reused; a new binding has to be
    // constructed to reattach the views.
    superbackBackView = null;
  }
}
