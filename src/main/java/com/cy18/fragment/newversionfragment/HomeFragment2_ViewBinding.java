/*
 * Connects a HomeFragment2 to its inflated layout. The constructor looks up eight views by id and
 * stores them in the fragment's fields. Clicks on the home_message icon, the new_home_zhiding icon
 * and the home_search_ll row all go to the fragment's single onClick(View). Those three clickable
 * views are also kept here, so that unbind can later detach their listeners and clear the
 * fragment's fields.
 */
package com.cy18.fragment.newversionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment2_ViewBinding implements Unbinder {
  private HomeFragment2 target;

  private View messageClickView;

  private View zhidingClickView;

  private View searchLlClickView;

  @UiThread
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source lacks the id or the view
    // has another type, so the layout must hold all eight ids.
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.homeLiubaiText = Utils.findRequiredViewAsType(source, R.id.home_liubai_text, "field 'homeLiubaiText'", TextView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.homeActionbar = Utils.findRequiredViewAsType(source, R.id.home_actionbar, "field 'homeActionbar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onClick'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", ImageView.class);
    messageClickView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier click from any such
    // listener is still pending in the same frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick, which must tell the views apart by the
        // view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_zhiding, "field 'newHomeZhiding' and method 'onClick'");
    target.newHomeZhiding = Utils.castView(view, R.id.new_home_zhiding, "field 'newHomeZhiding'", ImageView.class);
    zhidingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_search_ll, "field 'homeSearchLl' and method 'onClick'");
    target.homeSearchLl = Utils.castView(view, R.id.home_search_ll, "field 'homeSearchLl'", LinearLayout.class);
    searchLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRv = null;
    target.homeLiubaiText = null;
    target.homeSearch = null;
    target.homeActionbar = null;
    target.homeMessage = null;
    target.newHomeZhiding = null;
    target.smartLayout = null;
    target.homeSearchLl = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    zhidingClickView.setOnClickListener(null);
    zhidingClickView = null;
    searchLlClickView.setOnClickListener(null);
    searchLlClickView = null;
  }
}
