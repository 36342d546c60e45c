/*
 * Connects the views of an already inflated layout to the fields of a ConsumeTotalActivity and
 * sends clicks on three of them to the activity. The constructor looks up nine views by id in the
 * source view, checks each one's type and stores it in the matching activity field. The back
 * image, the filter text and the hide checkbox each get a click listener that calls the activity's
 * single onViewClicked(View), so that method must branch on the view id. unbind undoes all of this
 * once; a second call throws.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ConsumeTotalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private ConsumeTotalActivity target;

  /**
   * The back view is kept here as well as in the activity field so unbind can remove its listener
   * after the activity field has been set to null.
   */
  private View viewCotoBtimgBack;

  private View viewCotoBttextFiltrate;

  private View viewCotoBtimgHide;

  @UiThread
  public ConsumeTotalActivity_ViewBinding(final ConsumeTotalActivity target, View source) {
    this.target = target;

    View view;
    target.zongcunkuanTitle = Utils.findRequiredViewAsType(source, R.id.zongcunkuan_title, "field 'zongcunkuanTitle'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from the source. The description string names
    // both the field and the method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.coto_btimg_back, "field 'cotoBtimgBack' and method 'onViewClicked'");
    target.cotoBtimgBack = Utils.castView(view, R.id.coto_btimg_back, "field 'cotoBtimgBack'", ImageView.class);
    viewCotoBtimgBack = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one before
    // it has been handled, so one quick double tap causes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cotoTextTitle = Utils.findRequiredViewAsType(source, R.id.coto_text_title, "field 'cotoTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coto_bttext_filtrate, "field 'cotoBttextFiltrate' and method 'onViewClicked'");
    target.cotoBttextFiltrate = Utils.castView(view, R.id.coto_bttext_filtrate, "field 'cotoBttextFiltrate'", TextView.class);
    viewCotoBttextFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cotoTextPrice = Utils.findRequiredViewAsType(source, R.id.coto_text_price, "field 'cotoTextPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coto_btimg_hide, "field 'cotoBtimgHide' and method 'onViewClicked'");
    // This view is cast to CheckBox, but it still gets a plain click listener. The checkbox
    // changes its own checked state, and the activity only hears about the click.
    target.cotoBtimgHide = Utils.castView(view, R.id.coto_btimg_hide, "field 'cotoBtimgHide'", CheckBox.class);
    viewCotoBtimgHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cotoRecycleDetail = Utils.findRequiredViewAsType(source, R.id.coto_recycle_detail, "field 'cotoRecycleDetail'", RecyclerView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.shouyiSmartRefresh = Utils.findRequiredViewAsType(source, R.id.shouyi_smart_refresh, "field 'shouyiSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeTotalActivity target = this.target;
    // The target is copied into a local and this.target is cleared first, so a second unbind fails
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zongcunkuanTitle = null;
    target.cotoBtimgBack = null;
    target.cotoTextTitle = null;
    target.cotoBttextFiltrate = null;
    target.cotoTextPrice = null;
    target.cotoBtimgHide = null;
    target.cotoRecycleDetail = null;
    target.refreshFooter = null;
    target.shouyiSmartRefresh = null;

    // Listeners are removed through the saved view references, because the activity's fields were
    // already set to null above. This also stops the removed listener objects from keeping the
    // activity reachable.
    viewCotoBtimgBack.setOnClickListener(null);
    viewCotoBtimgBack = null;
    viewCotoBttextFiltrate.setOnClickListener(null);
    viewCotoBttextFiltrate = null;
    viewCotoBtimgHide.setOnClickListener(null);
    viewCotoBtimgHide = null;
  }
}
