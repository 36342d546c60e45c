/*
 * Binds the four views of one hero list row to the fields of HeroActivity.HeroAdapter.ViewHolder
 * and clears them again on unbind. Each lookup fails at once if the row layout lacks its id.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;
import com.liji.circleimageview.CircleImageView;

public class HeroActivity$HeroAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeroActivity.HeroAdapter.ViewHolder target;

  @UiThread
  public HeroActivity$HeroAdapter$ViewHolder_ViewBinding(HeroActivity.HeroAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step; these views get no click listener.
    target.heroUserPaiming = Utils.findRequiredViewAsType(source, R.id.hero_user_paiming, "field 'heroUserPaiming'", TextView.class);
    target.heroUserIcon = Utils.findRequiredViewAsType(source, R.id.hero_user_icon, "field 'heroUserIcon'", CircleImageView.class);
    target.heroUserId = Utils.findRequiredViewAsType(source, R.id.hero_user_id, "field 'heroUserId'", TextView.class);
    target.heroUserMoney = Utils.findRequiredViewAsType(source, R.id.hero_user_money, "field 'heroUserMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroActivity.HeroAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heroUserPaiming = null;
    target.heroUserIcon = null;
    target.heroUserId = null;
    target.heroUserMoney = null;
  }
}
