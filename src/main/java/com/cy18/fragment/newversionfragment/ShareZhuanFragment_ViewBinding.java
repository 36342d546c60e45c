/*
 * Binds the share fragment to its layout: the constructor looks up each view by id under the root
 * view, type-checks it and assigns it to a fragment field, covering a filter drawer with merchant
 * radio buttons and price inputs, five sort check boxes, two refresh layouts, a share card and a
 * search box. Eleven clickable views get a debouncing listener that forwards to the fragment's one
 * onClick method, and this class keeps those views so unbind can detach the listeners.
 * Construction must happen on the UI thread, and unbind may run only once, after which both the
 * fragment fields and the listeners are gone.
 */
package com.cy18.fragment.newversionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareZhuanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that owns the bound fields; becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private ShareZhuanFragment target;

  /**
   * Each of these view fields mirrors one clicked view and exists so unbind can detach its
   * listener; two of them have no counterpart field on the fragment.
   */
  private View shaixuanView;

  private View zongheView;

  private View xiaoliangView;

  private View quaneView;

  private View jiageView;

  private View fanliView;

  private View shareZhuanImageView;

  private View shareZhuanListView;

  /**
   * cancel and yes are bound only for clicks, so these references are the sole handles that let
   * unbind detach their listeners.
   */
  private View cancelView;

  private View yesView;

  private View shareZhuanSrarchView;

  /**
   * Must run on the UI thread, since it reads the view tree and attaches click listeners.
   */
  @UiThread
  public ShareZhuanFragment_ViewBinding(final ShareZhuanFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent or the view has the wrong
    // class; the quoted text names the field in that error message.
    target.fragmentLiubai = Utils.findRequiredViewAsType(source, R.id.fragment_liubai, "field 'fragmentLiubai'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Lookup and cast are split here because the same raw view is needed both for the typed
    // fragment field and for the listener reference kept in this class.
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    shaixuanView = view;
    // Each listener captures the final target and forwards the clicked view itself, so onClick
    // receives which view was pressed rather than a per-view callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer and its filter inputs are plain field bindings with no listener; their values are
    // read by the fragment, not pushed by this class.
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
    target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
    target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    // The five sort check boxes are cast to CheckBox for the fragment field, but their clicks
    // still reach the same onClick as every other bound control.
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
    // Two separate refresh layouts are bound from different ids, so the fragment holds two
    // independent SmartRefreshLayout instances.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.shareZhuanTabLl = Utils.findRequiredViewAsType(source, R.id.share_zhuan_tab_ll, "field 'shareZhuanTabLl'", LinearLayout.class);
    // Both share buttons must be Button instances, or the cast fails during construction.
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
    target.shareZhuanShareLayout = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_layout, "field 'shareZhuanShareLayout'", LinearLayout.class);
    target.shareZhuanShareImage = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_image, "field 'shareZhuanShareImage'", ImageView.class);
    target.shareZhuanShareId = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_id, "field 'shareZhuanShareId'", TextView.class);
    target.shareZhuanShareTitle = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_title, "field 'shareZhuanShareTitle'", TextView.class);
    target.shareZhuanShareXianjia = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_xianjia, "field 'shareZhuanShareXianjia'", TextView.class);
    target.shareZhuanShareQuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_quan, "field 'shareZhuanShareQuan'", TextView.class);
    target.shareZhuanShareQuanhoujia = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_quanhoujia, "field 'shareZhuanShareQuanhoujia'", TextView.class);
    target.shareZhuanShareErweima = Utils.findRequiredViewAsType(source, R.id.share_zhuan_share_erweima, "field 'shareZhuanShareErweima'", ImageView.class);
    target.shareZhuanEdittext = Utils.findRequiredViewAsType(source, R.id.share_zhuan_edittext, "field 'shareZhuanEdittext'", EditText.class);
    // The id and field keep the srarch spelling; renaming one without the other breaks the lookup.
    view = Utils.findRequiredView(source, R.id.share_zhuan_srarch, "field 'shareZhuanSrarch' and method 'onClick'");
    target.shareZhuanSrarch = Utils.castView(view, R.id.share_zhuan_srarch, "field 'shareZhuanSrarch'", ImageView.class);
    shareZhuanSrarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is not stored on the fragment; only the click forwarding and the local reference
    // exist for it.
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
   * Any subclass overriding unbind must call this version, or the fields and listeners would stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareZhuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call throw at the check above.
    this.target = null;

    // Nulling every fragment field lets the view hierarchy be released while the fragment object
    // lives on.
    target.fragmentLiubai = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.shaixuan = null;
    target.idDrawerLayout = null;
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
    target.smartLayoutRecyclerview = null;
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
    target.shareZhuanEdittext = null;
    target.shareZhuanSrarch = null;

    // Listeners are removed before the references are dropped, so no view keeps the captured
    // fragment reachable after unbinding.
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
    // cancel and yes have no fragment field to clear, so detaching their listeners here is all
    // unbind does for them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
