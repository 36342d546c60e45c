/*
 * Binds a HomeFragment to its layout. The constructor resolves each id from source, casts the view
 * to the declared widget class and stores it in the fragment. For twenty-one of those views it
 * also installs a debounced click listener that calls the fragment's single onViewClicked method.
 * Each clickable view is remembered in a field of this class so unbind can strip its listener
 * later. unbind undoes both steps in order: it clears the fragment's reference fields, then
 * detaches and forgets each listener. After unbind the target is null and a second call throws
 * IllegalStateException.
 */
package com.cy18.fragment;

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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.EasyCountDownTextureView;
import com.cy18.zidingyi.PullLeftToRefreshLayout;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null and checks it to reject a second
   * call.
   */
  private HomeFragment target;

  /**
   * Each view field holds one clickable view purely so unbind can call setOnClickListener(null) on
   * it; this class reads them nowhere else.
   */
  private View viewListChange;

  private View viewShaixuan;

  private View viewTabMore;

  private View viewNetworkError;

  private View viewZhiding;

  private View viewHomeSearch;

  private View viewBiqiangTxt;

  private View viewZonghe;

  private View viewXiaoliang;

  private View viewQuane;

  private View viewJiage;

  private View viewFanli;

  private View viewJinrishangxin;

  private View viewJinrizhuanxiang;

  private View viewTaoqianggou;

  private View viewHongbao;

  private View viewCancel;

  private View viewYes;

  private View viewCeshi;

  private View viewHomeImgQiandao;

  private View viewHomeHelp;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns a plain View, which is stored
    // untyped in a view field and cast for the fragment's typed field.
    View view;
    // Views that need no listener are found and type-checked in one findRequiredViewAsType call.
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.gridBody = Utils.findRequiredViewAsType(source, R.id.grid_body, "field 'gridBody'", RecyclerView.class);
    target.hengxiangBody = Utils.findRequiredViewAsType(source, R.id.hengxiang_body, "field 'hengxiangBody'", RecyclerView.class);
    // For a CheckBox, CompoundButton.performClick toggles the checked state before it calls the
    // listener, so onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onViewClicked'");
    target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
    viewListChange = view;
    // DebouncingOnClickListener ignores clicks on this or any other debounced view until it
    // re-enables itself on the main thread, so a rapid double tap reaches onViewClicked once. All
    // twenty-one listeners share that handler and pass it the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // setOnClickListener also marks a view clickable, so ImageViews and TextViews bound this way
    // respond to taps even if the layout does not make them clickable.
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onViewClicked'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    viewShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The drawer is only stored; nothing here opens or closes it.
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_more, "field 'tabMore' and method 'onViewClicked'");
    target.tabMore = Utils.castView(view, R.id.tab_more, "field 'tabMore'", TextView.class);
    viewTabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.home_ll_title = Utils.findRequiredViewAsType(source, R.id.home_ll_title, "field 'home_ll_title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound with a listener like the other controls, so taps on it reach onViewClicked under the
    // same debounce.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onViewClicked'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    viewZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // A tap that first gives an unfocused, focusable EditText focus does not also fire onClick, so
    // onViewClicked runs only on a later tap unless the field is made non-focusable.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", EditText.class);
    viewHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // homeRefersh comes from id smartLayout, and smartLayoutRecyclerview further down comes from
    // smartLayout_recyclerview. Both are SmartRefreshLayout, so swapping the ids would still pass
    // the type check.
    target.homeRefersh = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'homeRefersh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.biqiang_txt, "field 'biqiangTxt' and method 'onViewClicked'");
    target.biqiangTxt = Utils.castView(view, R.id.biqiang_txt, "field 'biqiangTxt'", TextView.class);
    viewBiqiangTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This CheckBox and the next four (zonghe through fanli) all forward to onViewClicked. As with
    // listChange, their checked state has already flipped when the handler runs.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
    viewZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
    viewXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onViewClicked'");
    target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
    viewQuane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
    viewJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanli, "field 'fanli' and method 'onViewClicked'");
    target.fanli = Utils.castView(view, R.id.fanli, "field 'fanli'", CheckBox.class);
    viewFanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Four ImageViews in a row share the handler; each differs from the others only by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.jinrishangxin, "field 'jinrishangxin' and method 'onViewClicked'");
    target.jinrishangxin = Utils.castView(view, R.id.jinrishangxin, "field 'jinrishangxin'", ImageView.class);
    viewJinrishangxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinrizhuanxiang, "field 'jinrizhuanxiang' and method 'onViewClicked'");
    target.jinrizhuanxiang = Utils.castView(view, R.id.jinrizhuanxiang, "field 'jinrizhuanxiang'", ImageView.class);
    viewJinrizhuanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.taoqianggou, "field 'taoqianggou' and method 'onViewClicked'");
    target.taoqianggou = Utils.castView(view, R.id.taoqianggou, "field 'taoqianggou'", ImageView.class);
    viewTaoqianggou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hongbao, "field 'hongbao' and method 'onViewClicked'");
    target.hongbao = Utils.castView(view, R.id.hongbao, "field 'hongbao'", ImageView.class);
    viewHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cancel and yes are Buttons that use the same handler as every other control, so the clicked
    // view is the only input that separates them.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The inputs from here to homeTextZongliang are bound without listeners; any reaction to their
    // contents is left to the fragment.
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    // The RadioButtons are bound individually besides their RadioGroup, so the fragment can reach
    // both the group and each button.
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    // Field gundongzhi is bound from id home_text_gundong; the field name and the id differ, so
    // look up the id when editing the layout.
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    // The custom PullLeftToRefreshLayout class is type-checked like the framework widgets; a
    // layout that uses a different class makes this call throw.
    target.pulltoleftto = Utils.findRequiredViewAsType(source, R.id.pulltoleftto, "field 'pulltoleftto'", PullLeftToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ceshi, "field 'ceshi' and method 'onViewClicked'");
    target.ceshi = Utils.castView(view, R.id.ceshi, "field 'ceshi'", TextView.class);
    viewCeshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_qiandao, "field 'homeImgQiandao' and method 'onViewClicked'");
    target.homeImgQiandao = Utils.castView(view, R.id.home_img_qiandao, "field 'homeImgQiandao'", ImageView.class);
    viewHomeImgQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    // The custom EasyCountDownTextureView is also type-checked at bind time, so a class change in
    // the layout fails here rather than at first use.
    target.settingCountdownText = Utils.findRequiredViewAsType(source, R.id.setting_countdown_text, "field 'settingCountdownText'", EasyCountDownTextureView.class);
    target.homeTimeChang = Utils.findRequiredViewAsType(source, R.id.home_time_chang, "field 'homeTimeChang'", TextView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.jineibiqiangLl = Utils.findRequiredViewAsType(source, R.id.jineibiqiang_ll, "field 'jineibiqiangLl'", LinearLayout.class);
    // The last clickable binding; the two lookups after it store plain LinearLayouts only.
    view = Utils.findRequiredView(source, R.id.home_help, "field 'homeHelp' and method 'onViewClicked'");
    target.homeHelp = Utils.castView(view, R.id.home_help, "field 'homeHelp'", ImageView.class);
    viewHomeHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeTabLl = Utils.findRequiredViewAsType(source, R.id.home_tab_ll, "field 'homeTabLl'", LinearLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so a repeated unbind throws before anything
    // is cleared twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be freed once the fragment's view is destroyed,
    // even while the fragment object itself lives on.
    target.rollViewPager = null;
    target.tabLayout = null;
    target.gridBody = null;
    target.hengxiangBody = null;
    target.listChange = null;
    target.shaixuan = null;
    target.idDrawerLayout = null;
    target.tabMore = null;
    target.home_ll_title = null;
    target.recyclerView = null;
    target.networkError = null;
    target.zhiding = null;
    target.appbar = null;
    target.homeSearch = null;
    target.homeRefersh = null;
    target.biqiangTxt = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.quane = null;
    target.jiage = null;
    target.fanli = null;
    target.jinrishangxin = null;
    target.jinrizhuanxiang = null;
    target.taoqianggou = null;
    target.hongbao = null;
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
    target.pulltoleftto = null;
    target.ceshi = null;
    target.homeImgQiandao = null;
    target.noshopIcon = null;
    target.smartLayoutRecyclerview = null;
    target.settingCountdownText = null;
    target.homeTimeChang = null;
    target.refreshFooter = null;
    target.jineibiqiangLl = null;
    target.homeHelp = null;
    target.homeTabLl = null;
    target.rel = null;

    // The anonymous listeners capture target, so removing them breaks the view-to-fragment link.
    // Every view field is non-null here because the constructor either set all of them or threw
    // before this object could be used.
    viewListChange.setOnClickListener(null);
    viewListChange = null;
    viewShaixuan.setOnClickListener(null);
    viewShaixuan = null;
    viewTabMore.setOnClickListener(null);
    viewTabMore = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewZhiding.setOnClickListener(null);
    viewZhiding = null;
    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewBiqiangTxt.setOnClickListener(null);
    viewBiqiangTxt = null;
    viewZonghe.setOnClickListener(null);
    viewZonghe = null;
    viewXiaoliang.setOnClickListener(null);
    viewXiaoliang = null;
    viewQuane.setOnClickListener(null);
    viewQuane = null;
    viewJiage.setOnClickListener(null);
    viewJiage = null;
    viewFanli.setOnClickListener(null);
    viewFanli = null;
    viewJinrishangxin.setOnClickListener(null);
    viewJinrishangxin = null;
    viewJinrizhuanxiang.setOnClickListener(null);
    viewJinrizhuanxiang = null;
    viewTaoqianggou.setOnClickListener(null);
    viewTaoqianggou = null;
    viewHongbao.setOnClickListener(null);
    viewHongbao = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewCeshi.setOnClickListener(null);
    viewCeshi = null;
    viewHomeImgQiandao.setOnClickListener(null);
    viewHomeImgQiandao = null;
    viewHomeHelp.setOnClickListener(null);
    viewHomeHelp = null;
  }
}
