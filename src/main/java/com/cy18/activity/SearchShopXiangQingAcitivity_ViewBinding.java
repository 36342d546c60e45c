/*
 * Binds SearchShopXiangQingAcitivity to its layout. The constructor finds four required clickable
 * views, stores them in the activity's fields and wires each one to the activity's onClick through
 * a debouncing listener. It then fills fanliContent without a listener. The view fields here exist
 * so that unbind can detach those listeners. unbind clears every activity field, including
 * fanliContent, and may run only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class SearchShopXiangQingAcitivity_ViewBinding implements Unbinder {
  private SearchShopXiangQingAcitivity target;

  /**
   * Kept apart from the activity's fields because unbind sets those to null before it uses these
   * views.
   */
  private View searchfanliBackView;

  private View taobaoFanliView;

  private View jingdongFanliView;

  private View superSearchView;

  @UiThread
  public SearchShopXiangQingAcitivity_ViewBinding(final SearchShopXiangQingAcitivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, naming the field in the message, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.searchfanli_back, "field 'searchfanliBack' and method 'onClick'");
    target.searchfanliBack = Utils.castView(view, R.id.searchfanli_back, "field 'searchfanliBack'", ImageView.class);
    searchfanliBackView = view;
    // All four listeners forward to the same onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli, "field 'taobaoFanli' and method 'onClick'");
    target.taobaoFanli = Utils.castView(view, R.id.taobao_fanli, "field 'taobaoFanli'", RadioButton.class);
    taobaoFanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingdong_fanli, "field 'jingdongFanli' and method 'onClick'");
    target.jingdongFanli = Utils.castView(view, R.id.jingdong_fanli, "field 'jingdongFanli'", RadioButton.class);
    jingdongFanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_search, "field 'superSearch' and method 'onClick'");
    target.superSearch = Utils.castView(view, R.id.super_search, "field 'superSearch'", RadioButton.class);
    superSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is a typed lookup with no listener, so no matching view field is kept in this class.
    target.fanliContent = Utils.findRequiredViewAsType(source, R.id.fanli_content, "field 'fanliContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopXiangQingAcitivity target = this.target;
    // A second unbind throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchfanliBack = null;
    target.taobaoFanli = null;
    target.jingdongFanli = null;
    target.superSearch = null;
    // Cleared along with the other fields, although it has no listener to remove below.
    target.fanliContent = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer reference the activity through them.
    searchfanliBackView.setOnClickListener(null);
    searchfanliBackView = null;
    taobaoFanliView.setOnClickListener(null);
    taobaoFanliView = null;
    jingdongFanliView.setOnClickListener(null);
    jingdongFanliView = null;
    superSearchView.setOnClickListener(null);
    superSearchView = null;
  }
}
