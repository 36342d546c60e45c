/*
 * Sets and clears NewHomeFragment's eight bound view fields: the constructor finds each id in the
 * inflated view and casts it to the field's type, and unbind nulls those same fields. A missing id
 * or a wrong view type makes the constructor throw, so the layout has to contain all eight views.
 * The stored target also works as a one-time guard: unbind nulls it, so a second call throws
 * IllegalStateException.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;
import com.jude.rollviewpager.RollPagerView;
import com.liji.circleimageview.CircleImageView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private NewHomeFragment target;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    target.newHomeUserIcon = Utils.findRequiredViewAsType(source, R.id.new_home_user_icon, "field 'newHomeUserIcon'", CircleImageView.class);
    target.newHomeHelp = Utils.findRequiredViewAsType(source, R.id.new_home_help, "field 'newHomeHelp'", CircleImageView.class);
    target.newHomeRollViewPager = Utils.findRequiredViewAsType(source, R.id.new_home_roll_view_pager, "field 'newHomeRollViewPager'", RollPagerView.class);
    target.newHomeGridBody = Utils.findRequiredViewAsType(source, R.id.new_home_grid_body, "field 'newHomeGridBody'", RecyclerView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
    target.newHomeShopSearch = Utils.findRequiredViewAsType(source, R.id.new_home_shop_search, "field 'newHomeShopSearch'", ImageView.class);
    target.newHomeCategory = Utils.findRequiredViewAsType(source, R.id.new_home_category, "field 'newHomeCategory'", RecyclerView.class);
    target.newHomeShopRv = Utils.findRequiredViewAsType(source, R.id.new_home_shop_rv, "field 'newHomeShopRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Only reached when unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment sees null.
    target.newHomeUserIcon = null;
    target.newHomeHelp = null;
    target.newHomeRollViewPager = null;
    target.newHomeGridBody = null;
    target.homeSearch = null;
    target.newHomeShopSearch = null;
    target.newHomeCategory = null;
    target.newHomeShopRv = null;
  }
}
