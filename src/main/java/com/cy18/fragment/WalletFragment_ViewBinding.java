/*
 * Connects WalletFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the fragment's package-private fields. For the
 * eleven ids whose clicks the fragment handles, it also keeps the view in its own field and
 * attaches a debouncing listener that forwards the tap to onViewClicked. ButterKnife.bind in the
 * fragment constructs it, and the fragment calls unbind from onDestroyView. unbind reverses
 * everything in one call, clearing the fragment's 23 view fields and then those listeners.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.CountNumberView;
import com.cy18.view.MyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private WalletFragment target;

  /**
   * Held apart from the fragment's field, so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View viewWalletBttextSnhsyl;

  private View viewWalletBttextLjnhsyl;

  private View viewWalletBtrlJrsy;

  private View viewWalletBtrlXfzck;

  private View viewWalletBtrlKyye;

  private View viewWalletBtrlLjsy;

  private View viewWalletBtrlCkbs;

  private View viewWalletBtimgHelp;

  private View viewShareAppRl;

  private View viewShareUrlRl;

  private View viewTixianDaoYue;

  /**
   * Touches views, so it must run on the main thread. source is the fragment's root view, and
   * every id must exist in it.
   */
  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method from this description, if the
    // layout has no view with this id. A renamed id therefore fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.wallet_bttext_snhsyl, "field 'walletBttextSnhsyl' and method 'onViewClicked'");
    // castView throws when the view is not an ImageView. The assignment only compiles because the
    // fragment's field is not private.
    target.walletBttextSnhsyl = Utils.castView(view, R.id.wallet_bttext_snhsyl, "field 'walletBttextSnhsyl'", ImageView.class);
    viewWalletBttextSnhsyl = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by an
    // earlier debounced click has run, across all such listeners, and calls doClick for the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener sends the clicked view to the single switch in onViewClicked, which tells
        // the views apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bttext_ljnhsyl, "field 'walletBttextLjnhsyl' and method 'onViewClicked'");
    target.walletBttextLjnhsyl = Utils.castView(view, R.id.wallet_bttext_ljnhsyl, "field 'walletBttextLjnhsyl'", ImageView.class);
    viewWalletBttextLjnhsyl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and get no listener, so unbind
    // only has to null them.
    target.walletTextJrsy = Utils.findRequiredViewAsType(source, R.id.wallet_text_jrsy, "field 'walletTextJrsy'", CountNumberView.class);
    view = Utils.findRequiredView(source, R.id.wallet_btrl_jrsy, "field 'walletBtrlJrsy' and method 'onViewClicked'");
    target.walletBtrlJrsy = Utils.castView(view, R.id.wallet_btrl_jrsy, "field 'walletBtrlJrsy'", RelativeLayout.class);
    viewWalletBtrlJrsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletImgXiaofei = Utils.findRequiredViewAsType(source, R.id.wallet_img_xiaofei, "field 'walletImgXiaofei'", ImageView.class);
    target.walletTextXfprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_xfprice, "field 'walletTextXfprice'", CountNumberView.class);
    view = Utils.findRequiredView(source, R.id.wallet_btrl_xfzck, "field 'walletBtrlXfzck' and method 'onViewClicked'");
    target.walletBtrlXfzck = Utils.castView(view, R.id.wallet_btrl_xfzck, "field 'walletBtrlXfzck'", LinearLayout.class);
    viewWalletBtrlXfzck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletImgYue = Utils.findRequiredViewAsType(source, R.id.wallet_img_yue, "field 'walletImgYue'", ImageView.class);
    target.walletTextYeprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_yeprice, "field 'walletTextYeprice'", CountNumberView.class);
    view = Utils.findRequiredView(source, R.id.wallet_btrl_kyye, "field 'walletBtrlKyye' and method 'onViewClicked'");
    target.walletBtrlKyye = Utils.castView(view, R.id.wallet_btrl_kyye, "field 'walletBtrlKyye'", LinearLayout.class);
    viewWalletBtrlKyye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletImgShouyi = Utils.findRequiredViewAsType(source, R.id.wallet_img_shouyi, "field 'walletImgShouyi'", ImageView.class);
    target.walletTextSyprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_syprice, "field 'walletTextSyprice'", CountNumberView.class);
    view = Utils.findRequiredView(source, R.id.wallet_btrl_ljsy, "field 'walletBtrlLjsy' and method 'onViewClicked'");
    target.walletBtrlLjsy = Utils.castView(view, R.id.wallet_btrl_ljsy, "field 'walletBtrlLjsy'", LinearLayout.class);
    viewWalletBtrlLjsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletImgCunkuan = Utils.findRequiredViewAsType(source, R.id.wallet_img_cunkuan, "field 'walletImgCunkuan'", ImageView.class);
    target.walletTextCkprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_ckprice, "field 'walletTextCkprice'", CountNumberView.class);
    view = Utils.findRequiredView(source, R.id.wallet_btrl_ckbs, "field 'walletBtrlCkbs' and method 'onViewClicked'");
    target.walletBtrlCkbs = Utils.castView(view, R.id.wallet_btrl_ckbs, "field 'walletBtrlCkbs'", LinearLayout.class);
    viewWalletBtrlCkbs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_btimg_help, "field 'walletBtimgHelp' and method 'onViewClicked'");
    target.walletBtimgHelp = Utils.castView(view, R.id.wallet_btimg_help, "field 'walletBtimgHelp'", ImageView.class);
    viewWalletBtimgHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ring, rate counter and refresh layout are used in the fragment's network callbacks,
    // where a null pointcircBar marks the view as destroyed.
    target.pointcircBar = Utils.findRequiredViewAsType(source, R.id.pointcirc_bar, "field 'pointcircBar'", MyView.class);
    target.shouyizhiShu = Utils.findRequiredViewAsType(source, R.id.shouyi_zhishu_text, "field 'shouyizhiShu'", CountNumberView.class);
    target.shouyiSmartRefresh = Utils.findRequiredViewAsType(source, R.id.shouyi_smart_refresh, "field 'shouyiSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.share_app_rl, "field 'shareAppRl' and method 'onViewClicked'");
    target.shareAppRl = Utils.castView(view, R.id.share_app_rl, "field 'shareAppRl'", LinearLayout.class);
    viewShareAppRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_url_rl, "field 'shareUrlRl' and method 'onViewClicked'");
    target.shareUrlRl = Utils.castView(view, R.id.share_url_rl, "field 'shareUrlRl'", LinearLayout.class);
    viewShareUrlRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The withdraw icon; its handler reads the fragment's bean, so a tap before the first 200
    // reply does nothing.
    view = Utils.findRequiredView(source, R.id.tixian_dao_yue, "field 'tixianDaoYue' and method 'onViewClicked'");
    target.tixianDaoYue = Utils.castView(view, R.id.tixian_dao_yue, "field 'tixianDaoYue'", ImageView.class);
    viewTixianDaoYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second call finds target already null and throws, so the fragment must unbind exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so once this returns the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment object lives on,
    // and makes the fragment's null checks in late callbacks return early.
    target.walletBttextSnhsyl = null;
    target.walletBttextLjnhsyl = null;
    target.walletTextJrsy = null;
    target.walletBtrlJrsy = null;
    target.walletImgXiaofei = null;
    target.walletTextXfprice = null;
    target.walletBtrlXfzck = null;
    target.walletImgYue = null;
    target.walletTextYeprice = null;
    target.walletBtrlKyye = null;
    target.walletImgShouyi = null;
    target.walletTextSyprice = null;
    target.walletBtrlLjsy = null;
    target.walletImgCunkuan = null;
    target.walletTextCkprice = null;
    target.walletBtrlCkbs = null;
    target.walletBtimgHelp = null;
    target.pointcircBar = null;
    target.shouyizhiShu = null;
    target.shouyiSmartRefresh = null;
    target.shareAppRl = null;
    target.shareUrlRl = null;
    target.tixianDaoYue = null;

    // Removing each listener drops the anonymous listener's captured target, so the detached views
    // no longer reach the fragment.
    viewWalletBttextSnhsyl.setOnClickListener(null);
    viewWalletBttextSnhsyl = null;
    viewWalletBttextLjnhsyl.setOnClickListener(null);
    viewWalletBttextLjnhsyl = null;
    viewWalletBtrlJrsy.setOnClickListener(null);
    viewWalletBtrlJrsy = null;
    viewWalletBtrlXfzck.setOnClickListener(null);
    viewWalletBtrlXfzck = null;
    viewWalletBtrlKyye.setOnClickListener(null);
    viewWalletBtrlKyye = null;
    viewWalletBtrlLjsy.setOnClickListener(null);
    viewWalletBtrlLjsy = null;
    viewWalletBtrlCkbs.setOnClickListener(null);
    viewWalletBtrlCkbs = null;
    viewWalletBtimgHelp.setOnClickListener(null);
    viewWalletBtimgHelp = null;
    viewShareAppRl.setOnClickListener(null);
    viewShareAppRl = null;
    viewShareUrlRl.setOnClickListener(null);
    viewShareUrlRl = null;
    viewTixianDaoYue.setOnClickListener(null);
    viewTixianDaoYue = null;
  }
}
