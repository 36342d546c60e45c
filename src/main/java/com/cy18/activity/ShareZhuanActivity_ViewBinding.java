/*
 * Binds the views of ShareZhuanActivity's layout to the activity's fields and sends clicks on
 * sixteen of them to the activity's single onClick method. The constructor looks each view up by
 * resource ID under the given root and casts it to the field's type. For each clickable view it
 * also keeps the uncast view in a private field and installs a debouncing listener. unbind undoes
 * this in two passes: it clears every activity field, then detaches each listener and drops the
 * private references. It may run only once per binding.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ShareZhuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set by the constructor and nulled by unbind, and unbind
   * reads a null value here as proof that it already ran.
   */
  private ShareZhuanActivity target;

  /**
   * Each private View field below holds a clickable view so unbind can later remove its listener.
   * The activity's own field for the same view is cleared separately, and cancelView and yesView
   * have no matching activity field at all.
   */
  private View zhidingView;

  private View listChangeView;

  private View networkErrorView;

  private View superquanBackView;

  private View superTabMoreView;

  private View shaixuanView;

  private View jiageView;

  private View fanliView;

  private View quaneView;

  private View zongheView;

  private View xiaoliangView;

  private View shareZhuanImageView;

  private View shareZhuanListView;

  private View shareZhuanSrarchView;

  private View cancelView;

  private View yesView;

  /**
   * Must run on the main thread. Every required lookup throws if the ID is absent under source or
   * the view has another type. The quoted description only supplies the wording of that error.
   */
  @UiThread
  public ShareZhuanActivity_ViewBinding(ShareZhuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, for views that need a field but no
    // listener.
    target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // For views that need both a field and a listener, the view is found once and cast for the
    // field. It is then kept uncast in a private field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled in the same main-thread frame, so a fast double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding forwards to the same onClick and passes the clicked view,
        // so the activity can only tell sources apart by the view or its ID.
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
    // The drawer and the filter controls below it only get fields. This binding attaches no
    // listener to the text inputs, the merchant radio group or the two price inputs, so any
    // reaction to them comes from the activity.
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    // The five sort toggles that follow are CheckBoxes. A CheckBox flips its checked state before
    // its click listener runs, so onClick already sees the new state.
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
    // Two separate SmartRefreshLayout views are bound, plus a ClassicsFooter. Each has its own ID,
    // so swapping the IDs in the layout would silently swap the fields.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.shareZhuanTabLl = Utils.findRequiredViewAsType(source, R.id.share_zhuan_tab_ll, "field 'shareZhuanTabLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_zhuan_image, "field 'shareZhuanImage' and method 'onClick'");
    target.shareZhuanImage = Utils.castView(view, R.id.share_zhuan_image, "field 'shareZhuanImage'", Button.class);
    shareZhuanImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_zhuan_list, "field 'shareZhuanList' and method 'onClick'");
    target.shareZhuanList = Utils.castView(view, R.id.share_zhuan_list, "field 'shareZhuanList'", Button.class);
    shareZhuanListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share-card views only get fields and are never listened to here.
    target.shareZhuanShareLayout = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_layout, "field 'shareZhuanShareLayout'", LinearLayout.class);
    target.shareZhuanShareImage = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_image, "field 'shareZhuanShareImage'", ImageView.class);
    target.shareZhuanShareId = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_id, "field 'shareZhuanShareId'", TextView.class);
    target.shareZhuanShareTitle = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_title, "field 'shareZhuanShareTitle'", TextView.class);
    target.shareZhuanShareXianjia = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_xianjia, "field 'shareZhuanShareXianjia'", TextView.class);
    target.shareZhuanShareQuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_quan, "field 'shareZhuanShareQuan'", TextView.class);
    target.shareZhuanShareQuanhoujia = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_quanhoujia, "field 'shareZhuanShareQuanhoujia'", TextView.class);
    target.shareZhuanShareErweima = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_erweima, "field 'shareZhuanShareErweima'", ImageView.class);
    target.shareZhuanTabChecklist = Utils.findRequiredViewAsType(source, R.id.share_zhuan_tab_checklist, "field 'shareZhuanTabChecklist'", TextView.class);
    target.shareZhuanEdittext = Utils.findRequiredViewAsType(source, R.id.share_zhuan_edittext, "field 'shareZhuanEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.share_zhuan_srarch, "field 'shareZhuanSrarch' and method 'onClick'");
    target.shareZhuanSrarch = Utils.castView(view, R.id.share_zhuan_srarch, "field 'shareZhuanSrarch'", ImageView.class);
    shareZhuanSrarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cancel and yes are bound only for clicks. The description names just the method, and no
    // activity field receives the view, so unbind only detaches their listeners.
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

  /**
   * Reads target into a local before nulling this.target so the clearing below still has the
   * activity. A second call finds null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareZhuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the old view tree after unbinding. Code
    // that reads these fields later would get null.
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
    target.smartLayoutRecyclerview = null;
    target.refreshFooter = null;
    target.shareZhuanTabLl = null;
    target.shareZhuanImage = null;
    target.shareZhuanList = null;
    target.shareZhuanShareLayout = null;
    target.shareZhuanShareImage = null;
    target.shareZhuanShareId = null;
    target.shareZhuanShareTitle = null;
    target.shareZhuanShareXianjia = null;
    target.shareZhuanShareQuan = null;
    target.shareZhuanShareQuanhoujia = null;
    target.shareZhuanShareErweima = null;
    target.shareZhuanTabChecklist = null;
    target.shareZhuanEdittext = null;
    target.shareZhuanSrarch = null;

    // Each anonymous listener captures the activity, so removing it from its view breaks that
    // view-to-activity reference. The private field is then dropped. These fields are set in the
    // constructor and only nulled here, after the single-use check, so they are non-null at this
    // point.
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
    shareZhuanImageView.setOnClickListener(null);
    shareZhuanImageView = null;
    shareZhuanListView.setOnClickListener(null);
    shareZhuanListView = null;
    shareZhuanSrarchView.setOnClickListener(null);
    shareZhuanSrarchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
