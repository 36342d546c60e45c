/*
 * Connects TaoBaoShopFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the matching fragment field. It also hooks six clickable views to the
 * fragment's single onClick handler through debounced listeners. Those six views are kept in this
 * object's own fields so that unbind can later detach their listeners, including three views that
 * have no fragment field at all. The constructor runs on the UI thread with the inflated root, and
 * unbind reverses all of it and can succeed only once.
 */
package com.cy18.fragment;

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

public class TaoBaoShopFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TaoBaoShopFragment target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View searchView;

  private View switchLayoutView;

  private View shaixuanView;

  private View zongheView;

  private View xiaoliangView;

  private View fanliView;

  @UiThread
  public TaoBaoShopFragment_ViewBinding(final TaoBaoShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.taobaoFanliShopRecycle = Utils.findRequiredViewAsType(source, R.id.taobao_fanli_shop_recycle, "field 'taobaoFanliShopRecycle'", RecyclerView.class);
    target.flSmartRefresh = Utils.findRequiredViewAsType(source, R.id.fl_smart_refresh, "field 'flSmartRefresh'", SmartRefreshLayout.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "field 'taobaoFanliSearch' and method 'onClick'");
    target.taobaoFanliSearch = Utils.castView(view, R.id.taobao_fanli_search, "field 'taobaoFanliSearch'", LinearLayout.class);
    searchView = view;
    // Every listener forwards to target.onClick, so the fragment tells the views apart by id; the
    // debouncing base class drops a second tap that arrives before the first has been handled.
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
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here: the fragment has no field for this view, so it is
    // reachable only through zongheView.
    view = Utils.findRequiredView(source, R.id.taobao_fanli_zonghe, "method 'onClick'");
    zongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_xiaoliang, "method 'onClick'");
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_fanli, "method 'onClick'");
    fanliView = view;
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
    TaoBaoShopFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be freed while the fragment itself
    // stays alive.
    target.taobaoFanliShopRecycle = null;
    target.flSmartRefresh = null;
    target.taobaoFanliSearch = null;
    target.switchLayout = null;
    target.hengxiangDaohang = null;
    target.networkError = null;
    target.homeSearch = null;
    target.taobaoFanliShaixuan = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener; the stored view references are then dropped.
    searchView.setOnClickListener(null);
    searchView = null;
    switchLayoutView.setOnClickListener(null);
    switchLayoutView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    fanliView.setOnClickListener(null);
    fanliView = null;
  }
}
