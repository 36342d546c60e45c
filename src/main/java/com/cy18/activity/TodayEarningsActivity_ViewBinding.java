/*
 * Binds TodayEarningsActivity's back and help images, its column chart and five text views from
 * the inflated content, and sends clicks on the two images to onViewClicked. This must finish
 * before onCreate goes past ButterKnife.bind, because loadData and the chart listener then use
 * chartBottom and the text fields. unbind nulls every field, then detaches the two listeners
 * through the views stored here, and throws on a second call.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class TodayEarningsActivity_ViewBinding implements Unbinder {
  private TodayEarningsActivity target;

  /**
   * The clickable views are stored separately because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View jrsyBtimgBackView;
  private View jrsyBtimgHelpView;

  @UiThread
  public TodayEarningsActivity_ViewBinding(final TodayEarningsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jrsy_btimg_back, "field 'jrsyBtimgBack' and method 'onViewClicked'");
    target.jrsyBtimgBack = Utils.castView(view, R.id.jrsy_btimg_back, "field 'jrsyBtimgBack'", ImageView.class);
    jrsyBtimgBackView = view;
    // Both images call the same onViewClicked, which tells them apart by view id. The listener
    // debounces repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrsy_btimg_help, "field 'jrsyBtimgHelp' and method 'onViewClicked'");
    target.jrsyBtimgHelp = Utils.castView(view, R.id.jrsy_btimg_help, "field 'jrsyBtimgHelp'", ImageView.class);
    jrsyBtimgHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The type check requires the layout to place a ColumnChartView, or a subclass of it, at this
    // id.
    target.chartBottom = Utils.findRequiredViewAsType(source, R.id.jrsy_chart_column, "field 'chartBottom'", ColumnChartView.class);
    target.jrsyTextTodayprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_todayprice, "field 'jrsyTextTodayprice'", TextView.class);
    target.jrsyTextMrprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_mrprice, "field 'jrsyTextMrprice'", TextView.class);
    target.jrsyTextZrprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_zrprice, "field 'jrsyTextZrprice'", TextView.class);
    target.jrsyTextLjprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_ljprice, "field 'jrsyTextLjprice'", TextView.class);
    // Both the chart touch listener and refreshSummary write to this field, so it must be bound
    // before any response or touch arrives.
    target.jrmoneyprice = Utils.findRequiredViewAsType(source, R.id.jinri_maoney, "field 'jrmoneyprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayEarningsActivity target = this.target;
    // target is nulled just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jrsyBtimgBack = null;
    target.jrsyBtimgHelp = null;
    target.chartBottom = null;
    target.jrsyTextTodayprice = null;
    target.jrsyTextMrprice = null;
    target.jrsyTextZrprice = null;
    target.jrsyTextLjprice = null;
    target.jrmoneyprice = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    jrsyBtimgBackView.setOnClickListener(null);
    jrsyBtimgBackView = null;
    jrsyBtimgHelpView.setOnClickListener(null);
    jrsyBtimgHelpView = null;
  }
}
