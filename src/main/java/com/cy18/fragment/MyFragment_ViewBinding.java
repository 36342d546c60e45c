/*
 * Connects MyFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the declared type and stores it in the fragment's field. For clickable views it also
 * attaches a debouncing listener that forwards every click to the single target.onViewClicked
 * method. Clickable views are also kept in private View fields here, because unbind needs them to
 * remove those listeners after clearing the fragment's fields. The constructor runs on the UI
 * thread once the layout exists, and unbind may run only once afterwards; a second call throws.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null once unbind has run, which is how unbind detects a
   * repeated call.
   */
  private MyFragment target;

  /**
   * Each of these 27 references holds a view that got a click listener in the constructor, so
   * unbind can still reach it after the fragment's field is cleared. wdBtAnquancenterView has no
   * matching fragment field at all.
   */
  private View wdBtimgMsgView;
  private View wdBtimgSettingView;
  private View edTextLvView;
  private View wdBtDaifkView;
  private View wdBtYifkView;
  private View wdBtSuccessView;
  private View wdBtWuxiaoView;
  private View wdBtQiandaoView;
  private View wdBtYaoqingjlView;
  private View wdBtRedpackageView;
  private View wdBtSuperquanView;
  private View wdBtTbgouwucheView;
  private View wdBtJdgouwucheView;
  private View wdBtHelpcenterView;
  private View wdRlInfoView;
  private View wdnoBtLoginView;
  private View wdnoBtimgSettingView;
  private View wdBtQuanbuView;
  private View wdBtrlKeyongyeView;
  private View kuaisuZhuanquYongjinView;
  private View wdTextDengjiView;
  private View wdBtrlJifenbaoView;
  private View shengchengBtnView;
  private View fuzhiBtnView;
  private View wdBtFindbackView;
  private View wdnoBtWechatloginView;
  private View wdBtAnquancenterView;

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * below captures it and calls back into it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // Stored before any lookup. If a later required lookup throws, the fields bound before it
    // remain set on the fragment.
    this.target = target;

    // Reused scratch variable: each clickable entry finds the view once, casts it for the fragment
    // field, and keeps the uncast reference for listener cleanup.
    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent from source. A layout lacking this view therefore fails at bind time rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.wd_btimg_msg, "field 'wdBtimgMsg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the same View object ends up both in
    // the fragment field and in wdBtimgMsgView.
    target.wdBtimgMsg = Utils.castView(view, R.id.wd_btimg_msg, "field 'wdBtimgMsg'", ImageView.class);
    wdBtimgMsgView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view after one is
    // accepted, until a reset it posts to the main thread runs, so a fast double tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // onViewClicked must branch on v's id to tell the controls apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_btimg_setting, "field 'wdBtimgSetting' and method 'onViewClicked'");
    target.wdBtimgSetting = Utils.castView(view, R.id.wd_btimg_setting, "field 'wdBtimgSetting'", ImageView.class);
    wdBtimgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views found with findRequiredViewAsType get no listener and no private reference here;
    // unbind only nulls their fragment field.
    target.wdBtimgTouxiang = Utils.findRequiredViewAsType(source, R.id.wd_btimg_touxiang, "field 'wdBtimgTouxiang'", CircleImageView.class);
    target.wdTextName = Utils.findRequiredViewAsType(source, R.id.wd_text_name, "field 'wdTextName'", TextView.class);
    // The layout id wd_text_lv feeds the fragment field edTextLv, so a search by field name alone
    // will not find this id.
    view = Utils.findRequiredView(source, R.id.wd_text_lv, "field 'edTextLv' and method 'onViewClicked'");
    target.edTextLv = Utils.castView(view, R.id.wd_text_lv, "field 'edTextLv'", TextView.class);
    edTextLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wdTextAvailableprice = Utils.findRequiredViewAsType(source, R.id.wd_text_availableprice, "field 'wdTextAvailableprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wd_bt_daifk, "field 'wdBtDaifk' and method 'onViewClicked'");
    // Each clickable entry repeats the same sequence: find, cast, store, listen. Adding one means
    // adding a View field, a block like this, and the two matching lines in unbind.
    target.wdBtDaifk = Utils.castView(view, R.id.wd_bt_daifk, "field 'wdBtDaifk'", Button.class);
    wdBtDaifkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_yifk, "field 'wdBtYifk' and method 'onViewClicked'");
    target.wdBtYifk = Utils.castView(view, R.id.wd_bt_yifk, "field 'wdBtYifk'", Button.class);
    wdBtYifkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_success, "field 'wdBtSuccess' and method 'onViewClicked'");
    target.wdBtSuccess = Utils.castView(view, R.id.wd_bt_success, "field 'wdBtSuccess'", Button.class);
    wdBtSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_wuxiao, "field 'wdBtWuxiao' and method 'onViewClicked'");
    target.wdBtWuxiao = Utils.castView(view, R.id.wd_bt_wuxiao, "field 'wdBtWuxiao'", Button.class);
    wdBtWuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_qiandao, "field 'wdBtQiandao' and method 'onViewClicked'");
    target.wdBtQiandao = Utils.castView(view, R.id.wd_bt_qiandao, "field 'wdBtQiandao'", Button.class);
    wdBtQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_yaoqingjl, "field 'wdBtYaoqingjl' and method 'onViewClicked'");
    target.wdBtYaoqingjl = Utils.castView(view, R.id.wd_bt_yaoqingjl, "field 'wdBtYaoqingjl'", Button.class);
    wdBtYaoqingjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_redpackage, "field 'wdBtRedpackage' and method 'onViewClicked'");
    target.wdBtRedpackage = Utils.castView(view, R.id.wd_bt_redpackage, "field 'wdBtRedpackage'", Button.class);
    wdBtRedpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_superquan, "field 'wdBtSuperquan' and method 'onViewClicked'");
    target.wdBtSuperquan = Utils.castView(view, R.id.wd_bt_superquan, "field 'wdBtSuperquan'", Button.class);
    wdBtSuperquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_tbgouwuche, "field 'wdBtTbgouwuche' and method 'onViewClicked'");
    target.wdBtTbgouwuche = Utils.castView(view, R.id.wd_bt_tbgouwuche, "field 'wdBtTbgouwuche'", Button.class);
    wdBtTbgouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // wd_bt_tbgouwuche and wd_bt_jdgouwuche are separate ids with their own fields and View
    // references, but both clicks land in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.wd_bt_jdgouwuche, "field 'wdBtJdgouwuche' and method 'onViewClicked'");
    target.wdBtJdgouwuche = Utils.castView(view, R.id.wd_bt_jdgouwuche, "field 'wdBtJdgouwuche'", Button.class);
    wdBtJdgouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_helpcenter, "field 'wdBtHelpcenter' and method 'onViewClicked'");
    target.wdBtHelpcenter = Utils.castView(view, R.id.wd_bt_helpcenter, "field 'wdBtHelpcenter'", Button.class);
    wdBtHelpcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout container is made clickable here, so a tap anywhere on it that no child
    // consumes is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.wd_rl_info, "field 'wdRlInfo' and method 'onViewClicked'");
    target.wdRlInfo = Utils.castView(view, R.id.wd_rl_info, "field 'wdRlInfo'", RelativeLayout.class);
    wdRlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with the wdno prefix are wired exactly like the others; both groups must exist in the
    // inflated layout, because every lookup here is required.
    view = Utils.findRequiredView(source, R.id.wdno_bt_login, "field 'wdnoBtLogin' and method 'onViewClicked'");
    target.wdnoBtLogin = Utils.castView(view, R.id.wdno_bt_login, "field 'wdnoBtLogin'", Button.class);
    wdnoBtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If this id is declared with a widget type that is not a LinearLayout, findRequiredViewAsType
    // throws here.
    target.wdnoLl = Utils.findRequiredViewAsType(source, R.id.wdno_ll, "field 'wdnoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wdno_btimg_setting, "field 'wdnoBtimgSetting' and method 'onViewClicked'");
    target.wdnoBtimgSetting = Utils.castView(view, R.id.wdno_btimg_setting, "field 'wdnoBtimgSetting'", ImageView.class);
    wdnoBtimgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wd_bt_quanbu, "field 'wdBtQuanbu' and method 'onViewClicked'");
    target.wdBtQuanbu = Utils.castView(view, R.id.wd_bt_quanbu, "field 'wdBtQuanbu'", Button.class);
    wdBtQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to LinearLayout, so the element with id wd_btrl_keyongye must be a LinearLayout or a
    // subclass; wd_btrl_jifenbao below follows the same rule.
    view = Utils.findRequiredView(source, R.id.wd_btrl_keyongye, "field 'wdBtrlKeyongye' and method 'onViewClicked'");
    target.wdBtrlKeyongye = Utils.castView(view, R.id.wd_btrl_keyongye, "field 'wdBtrlKeyongye'", LinearLayout.class);
    wdBtrlKeyongyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and its header are stored as typed references only; nothing here attaches
    // refresh listeners to them.
    target.wdRlFu = Utils.findRequiredViewAsType(source, R.id.wd_rl_fu, "field 'wdRlFu'", RelativeLayout.class);
    target.wdSmartRefresh = Utils.findRequiredViewAsType(source, R.id.wd_smart_refresh, "field 'wdSmartRefresh'", SmartRefreshLayout.class);
    target.wdSmartClass = Utils.findRequiredViewAsType(source, R.id.wd_smart_class, "field 'wdSmartClass'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.kuaisu_zhuanqu_yongjin, "field 'kuaisuZhuanquYongjin' and method 'onViewClicked'");
    target.kuaisuZhuanquYongjin = Utils.castView(view, R.id.kuaisu_zhuanqu_yongjin, "field 'kuaisuZhuanquYongjin'", RelativeLayout.class);
    kuaisuZhuanquYongjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view is both a field and a click target, so taps on it reach onViewClicked just as
    // button taps do.
    view = Utils.findRequiredView(source, R.id.wd_text_dengji, "field 'wdTextDengji' and method 'onViewClicked'");
    target.wdTextDengji = Utils.castView(view, R.id.wd_text_dengji, "field 'wdTextDengji'", TextView.class);
    wdTextDengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myUserJifen = Utils.findRequiredViewAsType(source, R.id.my_user_jifen, "field 'myUserJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wd_btrl_jifenbao, "field 'wdBtrlJifenbao' and method 'onViewClicked'");
    target.wdBtrlJifenbao = Utils.castView(view, R.id.wd_btrl_jifenbao, "field 'wdBtrlJifenbao'", LinearLayout.class);
    wdBtrlJifenbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myLiubai = Utils.findRequiredViewAsType(source, R.id.my_liubai, "field 'myLiubai'", TextView.class);
    target.myLiubaiLogin = Utils.findRequiredViewAsType(source, R.id.my_liubai_login, "field 'myLiubaiLogin'", TextView.class);
    target.yaoqingmaText = Utils.findRequiredViewAsType(source, R.id.yaoqingma_text, "field 'yaoqingmaText'", TextView.class);
    // Bound after yaoqingmaText, but nothing here links the two; any relation between this button
    // and that text lives in onViewClicked.
    view = Utils.findRequiredView(source, R.id.shengcheng_btn, "field 'shengchengBtn' and method 'onViewClicked'");
    target.shengchengBtn = Utils.castView(view, R.id.shengcheng_btn, "field 'shengchengBtn'", Button.class);
    shengchengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi_btn, "field 'fuzhiBtn' and method 'onViewClicked'");
    target.fuzhiBtn = Utils.castView(view, R.id.fuzhi_btn, "field 'fuzhiBtn'", Button.class);
    fuzhiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yaoqingmaLl = Utils.findRequiredViewAsType(source, R.id.yaoqingma_ll, "field 'yaoqingmaLl'", LinearLayout.class);
    target.yaoqingmaWaicengLl = Utils.findRequiredViewAsType(source, R.id.yaoqingma_waiceng_ll, "field 'yaoqingmaWaicengLl'", LinearLayout.class);
    target.myUserState = Utils.findRequiredViewAsType(source, R.id.my_user_state, "field 'myUserState'", TextView.class);
    // Like every other lookup, a missing wd_bt_findback aborts the constructor with an exception,
    // so no Unbinder is returned and the fragment stays partly bound.
    view = Utils.findRequiredView(source, R.id.wd_bt_findback, "field 'wdBtFindback' and method 'onViewClicked'");
    target.wdBtFindback = Utils.castView(view, R.id.wd_bt_findback, "field 'wdBtFindback'", Button.class);
    wdBtFindbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdno_bt_wechatlogin, "field 'wdnoBtWechatlogin' and method 'onViewClicked'");
    target.wdnoBtWechatlogin = Utils.castView(view, R.id.wdno_bt_wechatlogin, "field 'wdnoBtWechatlogin'", Button.class);
    wdnoBtWechatloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because wd_bt_anquancenter has no fragment field. The
    // view is kept solely in wdBtAnquancenterView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.wd_bt_anquancenter, "method 'onViewClicked'");
    wdBtAnquancenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled before the clearing below, so a second
    // call sees null and throws instead of running again.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, clickable or not, so the fragment drops its
    // references to the bound views.
    target.wdBtimgMsg = null;
    target.wdBtimgSetting = null;
    target.wdBtimgTouxiang = null;
    target.wdTextName = null;
    target.edTextLv = null;
    target.wdTextAvailableprice = null;
    target.wdBtDaifk = null;
    target.wdBtYifk = null;
    target.wdBtSuccess = null;
    target.wdBtWuxiao = null;
    target.wdBtQiandao = null;
    target.wdBtYaoqingjl = null;
    target.wdBtRedpackage = null;
    target.wdBtSuperquan = null;
    target.wdBtTbgouwuche = null;
    target.wdBtJdgouwuche = null;
    target.wdBtHelpcenter = null;
    target.wdRlInfo = null;
    target.wdnoBtLogin = null;
    target.wdnoLl = null;
    target.wdnoBtimgSetting = null;
    target.wdBtQuanbu = null;
    target.wdBtrlKeyongye = null;
    target.wdRlFu = null;
    target.wdSmartRefresh = null;
    target.wdSmartClass = null;
    target.kuaisuZhuanquYongjin = null;
    target.wdTextDengji = null;
    target.myUserJifen = null;
    target.wdBtrlJifenbao = null;
    target.myLiubai = null;
    target.myLiubaiLogin = null;
    target.yaoqingmaText = null;
    target.shengchengBtn = null;
    target.fuzhiBtn = null;
    target.yaoqingmaLl = null;
    target.yaoqingmaWaicengLl = null;
    target.myUserState = null;
    target.wdBtFindback = null;
    target.wdnoBtWechatlogin = null;

    // Listeners are removed through the private View references, not the fragment fields just
    // cleared. Each anonymous listener captures the fragment, so leaving it set would keep the
    // fragment reachable from the view.
    wdBtimgMsgView.setOnClickListener(null);
    wdBtimgMsgView = null;
    wdBtimgSettingView.setOnClickListener(null);
    wdBtimgSettingView = null;
    edTextLvView.setOnClickListener(null);
    edTextLvView = null;
    wdBtDaifkView.setOnClickListener(null);
    wdBtDaifkView = null;
    wdBtYifkView.setOnClickListener(null);
    wdBtYifkView = null;
    wdBtSuccessView.setOnClickListener(null);
    wdBtSuccessView = null;
    wdBtWuxiaoView.setOnClickListener(null);
    wdBtWuxiaoView = null;
    wdBtQiandaoView.setOnClickListener(null);
    wdBtQiandaoView = null;
    wdBtYaoqingjlView.setOnClickListener(null);
    wdBtYaoqingjlView = null;
    wdBtRedpackageView.setOnClickListener(null);
    wdBtRedpackageView = null;
    wdBtSuperquanView.setOnClickListener(null);
    wdBtSuperquanView = null;
    wdBtTbgouwucheView.setOnClickListener(null);
    wdBtTbgouwucheView = null;
    wdBtJdgouwucheView.setOnClickListener(null);
    wdBtJdgouwucheView = null;
    wdBtHelpcenterView.setOnClickListener(null);
    wdBtHelpcenterView = null;
    wdRlInfoView.setOnClickListener(null);
    wdRlInfoView = null;
    wdnoBtLoginView.setOnClickListener(null);
    wdnoBtLoginView = null;
    wdnoBtimgSettingView.setOnClickListener(null);
    wdnoBtimgSettingView = null;
    wdBtQuanbuView.setOnClickListener(null);
    wdBtQuanbuView = null;
    wdBtrlKeyongyeView.setOnClickListener(null);
    wdBtrlKeyongyeView = null;
    kuaisuZhuanquYongjinView.setOnClickListener(null);
    kuaisuZhuanquYongjinView = null;
    wdTextDengjiView.setOnClickListener(null);
    wdTextDengjiView = null;
    wdBtrlJifenbaoView.setOnClickListener(null);
    wdBtrlJifenbaoView = null;
    shengchengBtnView.setOnClickListener(null);
    shengchengBtnView = null;
    fuzhiBtnView.setOnClickListener(null);
    fuzhiBtnView = null;
    wdBtFindbackView.setOnClickListener(null);
    wdBtFindbackView = null;
    wdnoBtWechatloginView.setOnClickListener(null);
    wdnoBtWechatloginView = null;
    // The last of the 27 cleanups; it has no counterpart among the fragment fields above, since
    // the constructor set none for this view.
    wdBtAnquancenterView.setOnClickListener(null);
    wdBtAnquancenterView = null;
  }
}
