/*
 * Wires InviteRewardActivity to its layout. The constructor finds each required view, stores the
 * ones the activity declares as fields, and puts debouncing click listeners on five views that all
 * forward to onViewClicked. It also gathers the seven code cells into a list in @BindViews order.
 * unbind nulls the activity fields, detaches every listener and fails on a repeated call.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class InviteRewardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private InviteRewardActivity target;

  /**
   * The five clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View copyBtnView;

  private View shareLinkView;

  private View shareAppView;

  private View sharePosterView;

  @UiThread
  public InviteRewardActivity_ViewBinding(final InviteRewardActivity target, View source) {
    this.target = target;

    View view;
    // These two views are stored as fields but get no click listener.
    target.codeImgBg = Utils.findRequiredViewAsType(source, R.id.inviteReward_codeImg, "field 'codeImgBg'", ImageView.class);
    target.codeLinear = Utils.findRequiredViewAsType(source, R.id.inviteReward_codeLinear, "field 'codeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inviteReward_shareAppImg, "field 'shareAppImg' and method 'onViewClicked'");
    target.shareAppImg = Utils.castView(view, R.id.inviteReward_shareAppImg, "field 'shareAppImg'", ImageView.class);
    shareAppView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // re-enabled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_sharePosterImg, "field 'sharePosterImg' and method 'onViewClicked'");
    target.sharePosterImg = Utils.castView(view, R.id.inviteReward_sharePosterImg, "field 'sharePosterImg'", ImageView.class);
    sharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_shareLinkImg, "field 'shareLinkImg' and method 'onViewClicked'");
    target.shareLinkImg = Utils.castView(view, R.id.inviteReward_shareLinkImg, "field 'shareLinkImg'", ImageView.class);
    shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and copy views have click bindings but no activity field, so they are only held
    // here.
    view = Utils.findRequiredView(source, R.id.inviteReward_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_copyBtn, "method 'onViewClicked'");
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list order matches the @BindViews order, which is what lets showInvitationCode map
    // character i to cell i and treat index 6 as the seventh cell.
    target.codeTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTextview01, "field 'codeTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTv02, "field 'codeTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTv03, "field 'codeTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTv04, "field 'codeTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTv05, "field 'codeTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTv06, "field 'codeTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.inviteReward_codeTv07, "field 'codeTvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRewardActivity target = this.target;
    // Checked before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImgBg = null;
    target.codeLinear = null;
    target.shareAppImg = null;
    target.sharePosterImg = null;
    target.shareLinkImg = null;
    target.codeTvList = null;

    // Every listener set in the constructor is removed here, which releases the activity captured
    // by each listener.
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    sharePosterView.setOnClickListener(null);
    sharePosterView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
