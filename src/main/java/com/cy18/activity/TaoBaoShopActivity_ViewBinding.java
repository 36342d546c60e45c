/*
 * Binds the views of a shop-list screen into the fields of a TaoBaoShopActivity and sends clicks
 * on seven of those views to its single onClick(View) method. The constructor looks each view up
 * by id in the given root, stores the ten views that have activity fields, and keeps its own
 * reference to every clickable view so unbind can detach the listeners later. The expected order
 * is one construction followed by at most one unbind, which clears the activity's view fields,
 * removes the listeners and drops the kept views.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class TaoBaoShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is also how a
   * second unbind is detected.
   */
  private TaoBaoShopActivity target;

  /**
   * The seven clickable views are held here, not only on the activity, because three of them
   * (zonghe, xiaoliang and fanli) have no activity field and unbind still has to reach them to
   * remove their listeners.
   */
  private View taobaoFanliSearchView;
  private View switchLayoutView;
  private View taobaoFanliShaixuanView;
  private View taobaofanliBackView;
  private View taobaoFanliZongheView;
  private View taobaoFanliXiaoliangView;
  private View taobaoFanliFanliView;

  /**
   * Must run on the UI thread. If an id is missing from source or the view is not of the requested
   * class, the ButterKnife lookup throws IllegalStateException with the quoted field or method
   * text in its message, so a layout change that breaks a binding fails here and names the field.
   */
  @UiThread
  public TaoBaoShopActivity_ViewBinding(TaoBaoShopActivity target, View source) {
    this.target = target;

    target.taobaoFanliShopRecycle = Utils.findRequiredViewAsType(source, R.id.taobao_fanli_shop_recycle, "field 'taobaoFanliShopRecycle'", RecyclerView.class);
    target.flSmartRefresh = Utils.findRequiredViewAsType(source, R.id.fl_smart_refresh, "field 'flSmartRefresh'", SmartRefreshLayout.class);
    View view;
    // For a view that is both a field and a click target, the view is fetched once as a plain
    // View, cast for the activity field, and the uncast reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "field 'taobaoFanliSearch' and method 'onClick'");
    target.taobaoFanliSearch = Utils.castView(view, R.id.taobao_fanli_search, "field 'taobaoFanliSearch'", LinearLayout.class);
    taobaoFanliSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'onClick'");
    target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", CheckBox.class);
    switchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hengxiangDaohang = Utils.findRequiredViewAsType(source, R.id.hengxiang_daohang, "field 'hengxiangDaohang'", LinearLayout.class);
    target.networkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'networkError'", ImageView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.taobao_fanli_shaixuan, "field 'taobaoFanliShaixuan' and method 'onClick'");
    target.taobaoFanliShaixuan = Utils.castView(view, R.id.taobao_fanli_shaixuan, "field 'taobaoFanliShaixuan'", RadioButton.class);
    taobaoFanliShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaofanli_back, "field 'taobaofanliBack' and method 'onClick'");
    target.taobaofanliBack = Utils.castView(view, R.id.taobaofanli_back, "field 'taobaofanliBack'", ImageView.class);
    taobaofanliBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    // No activity field exists for this view, so only the listener is set; onClick has to tell it
    // apart from the others by view id.
    view = Utils.findRequiredView(source, R.id.taobao_fanli_zonghe, "method 'onClick'");
    taobaoFanliZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_xiaoliang, "method 'onClick'");
    taobaoFanliXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_fanli, "method 'onClick'");
    taobaoFanliFanliView = view;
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
    TaoBaoShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields keeps it from touching views of a layout that is no longer
    // bound.
    target.taobaoFanliShopRecycle = null;
    target.flSmartRefresh = null;
    target.taobaoFanliSearch = null;
    target.switchLayout = null;
    target.hengxiangDaohang = null;
    target.networkError = null;
    target.homeSearch = null;
    target.taobaoFanliShaixuan = null;
    target.taobaofanliBack = null;
    target.refreshFooter = null;

    // The anonymous listeners hold the activity, so each must be removed; otherwise a view that
    // outlives the binding would keep the activity reachable.
    taobaoFanliSearchView.setOnClickListener(null);
    taobaoFanliSearchView = null;
    switchLayoutView.setOnClickListener(null);
    switchLayoutView = null;
    taobaoFanliShaixuanView.setOnClickListener(null);
    taobaoFanliShaixuanView = null;
    taobaofanliBackView.setOnClickListener(null);
    taobaofanliBackView = null;
    taobaoFanliZongheView.setOnClickListener(null);
    taobaoFanliZongheView = null;
    taobaoFanliXiaoliangView.setOnClickListener(null);
    taobaoFanliXiaoliangView = null;
    taobaoFanliFanliView.setOnClickListener(null);
    taobaoFanliFanliView = null;
  }
}
