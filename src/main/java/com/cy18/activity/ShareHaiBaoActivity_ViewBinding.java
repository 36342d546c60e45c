/*
 * Connects a ShareHaiBaoActivity to the views of its layout. The constructor looks up each view by
 * resource id under a source root and stores it in the matching activity field. It also sends
 * clicks on the text view and the back image to the activity's onClick. The binding keeps the
 * activity and the two clickable views so that unbind can later clear every field it set and
 * remove both listeners. unbind can succeed only once for each binding.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.liji.circleimageview.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShareHaiBaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is what makes
   * a second unbind call fail.
   */
  private ShareHaiBaoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the share_haibao_tv view.
   */
  private View shareHaibaoTvView;

  /**
   * Kept only so unbind can remove the click listener from the share_haibao_back view.
   */
  private View shareHaibaoBackView;

  /**
   * Must run on the UI thread, before the activity reads any bound field. Each lookup searches
   * below source. A missing id or a view of the wrong type throws, and the quoted description
   * names the field in the error message.
   */
  @UiThread
  public ShareHaiBaoActivity_ViewBinding(final ShareHaiBaoActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and castView as two steps, instead of one typed lookup, because the
    // untyped view is needed twice: once to store for unbind and once to attach the listener.
    view = Utils.findRequiredView(source, R.id.share_haibao_tv, "field 'shareHaibaoTv' and method 'onClick'");
    target.shareHaibaoTv = Utils.castView(view, R.id.share_haibao_tv, "field 'shareHaibaoTv'", TextView.class);
    shareHaibaoTvView = view;
    // The debouncing listener drops a repeat click that arrives before its previous click has
    // finished. This keeps a fast double tap from calling onClick twice. The view passed on lets
    // onClick tell this view apart from the back image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining lookups only assign fields and attach no listeners. Several fields take a
    // CircleImageView or AutoRelativeLayout, so the layout must use those exact classes at these
    // ids.
    target.haibao1AutoRl = Utils.findRequiredViewAsType(source, R.id.haibao1_auto_rl, "field 'haibao1AutoRl'", AutoRelativeLayout.class);
    target.haibao2AutoRl = Utils.findRequiredViewAsType(source, R.id.haibao2_auto_rl, "field 'haibao2AutoRl'", AutoRelativeLayout.class);
    target.haibao3AutoRl = Utils.findRequiredViewAsType(source, R.id.haibao3_auto_rl, "field 'haibao3AutoRl'", AutoRelativeLayout.class);
    target.haibao4AutoRl = Utils.findRequiredViewAsType(source, R.id.haibao4_auto_rl, "field 'haibao4AutoRl'", AutoRelativeLayout.class);
    target.shareHaibao1Money = Utils.findRequiredViewAsType(source, R.id.share_haibao1_money, "field 'shareHaibao1Money'", TextView.class);
    target.shareHaibao1Erweima = Utils.findRequiredViewAsType(source, R.id.share_haibao1_erweima, "field 'shareHaibao1Erweima'", ImageView.class);
    target.haibaoUserIcon = Utils.findRequiredViewAsType(source, R.id.haibao_user_icon, "field 'haibaoUserIcon'", CircleImageView.class);
    target.haibaoUserName = Utils.findRequiredViewAsType(source, R.id.haibao_user_name, "field 'haibaoUserName'", TextView.class);
    target.haibaoUserDuoshou = Utils.findRequiredViewAsType(source, R.id.haibao_user_duoshou, "field 'haibaoUserDuoshou'", TextView.class);
    target.haibaoUserCunkuan = Utils.findRequiredViewAsType(source, R.id.haibao_user_cunkuan, "field 'haibaoUserCunkuan'", TextView.class);
    target.haibaoUserShouyi = Utils.findRequiredViewAsType(source, R.id.haibao_user_shouyi, "field 'haibaoUserShouyi'", TextView.class);
    target.haibaoUserErweima = Utils.findRequiredViewAsType(source, R.id.haibao_user_erweima, "field 'haibaoUserErweima'", ImageView.class);
    target.shareHaibaoUserIcon = Utils.findRequiredViewAsType(source, R.id.share_haibao_user_icon, "field 'shareHaibaoUserIcon'", CircleImageView.class);
    target.shareHaibaoUserName = Utils.findRequiredViewAsType(source, R.id.share_haibao_user_name, "field 'shareHaibaoUserName'", TextView.class);
    target.shareHaibaoUserDan = Utils.findRequiredViewAsType(source, R.id.share_haibao_user_dan, "field 'shareHaibaoUserDan'", TextView.class);
    target.shareHaibaoUserMoney = Utils.findRequiredViewAsType(source, R.id.share_haibao_user_money, "field 'shareHaibaoUserMoney'", TextView.class);
    target.shareHaibaoUserErweima = Utils.findRequiredViewAsType(source, R.id.share_haibao_user_erweima, "field 'shareHaibaoUserErweima'", ImageView.class);
    target.haibao4UserIcon = Utils.findRequiredViewAsType(source, R.id.haibao4_user_icon, "field 'haibao4UserIcon'", CircleImageView.class);
    target.haibao4UserDan = Utils.findRequiredViewAsType(source, R.id.haibao4_user_dan, "field 'haibao4UserDan'", TextView.class);
    target.haibao4UserMoney = Utils.findRequiredViewAsType(source, R.id.haibao4_user_money, "field 'haibao4UserMoney'", TextView.class);
    target.haibao4UserLixi = Utils.findRequiredViewAsType(source, R.id.haibao4_user_lixi, "field 'haibao4UserLixi'", TextView.class);
    target.haibao4UserErweima = Utils.findRequiredViewAsType(source, R.id.haibao4_user_erweima, "field 'haibao4UserErweima'", ImageView.class);
    // Follows the same two-step pattern as share_haibao_tv. The back image also sends its clicks
    // to the same onClick method.
    view = Utils.findRequiredView(source, R.id.share_haibao_back, "field 'shareHaibaoBack' and method 'onClick'");
    target.shareHaibaoBack = Utils.castView(view, R.id.share_haibao_back, "field 'shareHaibaoBack'", ImageView.class);
    shareHaibaoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views are looked up like the earlier ones. A view missing under any of these ids
    // still makes the whole binding fail at construction.
    target.haibaoFrom = Utils.findRequiredViewAsType(source, R.id.haibao_from, "field 'haibaoFrom'", TextView.class);
    target.haibaoFrom2 = Utils.findRequiredViewAsType(source, R.id.haibao_from2, "field 'haibaoFrom2'", TextView.class);
    target.haibaoFrom3 = Utils.findRequiredViewAsType(source, R.id.haibao_from3, "field 'haibaoFrom3'", TextView.class);
    target.haibao3From2 = Utils.findRequiredViewAsType(source, R.id.haibao3_from2, "field 'haibao3From2'", TextView.class);
    target.haibao3From3 = Utils.findRequiredViewAsType(source, R.id.haibao3_from3, "field 'haibao3From3'", TextView.class);
    target.haibao4From = Utils.findRequiredViewAsType(source, R.id.haibao4_from, "field 'haibao4From'", TextView.class);
    // The shop section is bound from its root layout down to its nested scroll view.
    target.shopHaibaoRl = Utils.findRequiredViewAsType(source, R.id.shop_haibao_rl, "field 'shopHaibaoRl'", RelativeLayout.class);
    target.shopHaibaoName = Utils.findRequiredViewAsType(source, R.id.shop_haibao_name, "field 'shopHaibaoName'", TextView.class);
    target.shopHaibaoPrice = Utils.findRequiredViewAsType(source, R.id.shop_haibao_price, "field 'shopHaibaoPrice'", TextView.class);
    target.shopHaibaoJian = Utils.findRequiredViewAsType(source, R.id.shop_haibao_jian, "field 'shopHaibaoJian'", TextView.class);
    target.shopHaibaoState = Utils.findRequiredViewAsType(source, R.id.shop_haibao_state, "field 'shopHaibaoState'", TextView.class);
    target.shopHaibaoQuanhou = Utils.findRequiredViewAsType(source, R.id.shop_haibao_quanhou, "field 'shopHaibaoQuanhou'", TextView.class);
    target.shopHaibaoShopurl = Utils.findRequiredViewAsType(source, R.id.shop_haibao_shopurl, "field 'shopHaibaoShopurl'", ImageView.class);
    target.shopHaibaoErurl = Utils.findRequiredViewAsType(source, R.id.shop_haibao_erurl, "field 'shopHaibaoErurl'", ImageView.class);
    target.shopHaibaoNested = Utils.findRequiredViewAsType(source, R.id.shop_haibao_nested, "field 'shopHaibaoNested'", NestedScrollView.class);
  }

  /**
   * Releases the activity and its views so they can be garbage collected after the screen is gone.
   * Code that overrides this method must call the super version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local first so its fields can still be cleared after the field
    // itself is set to null.
    ShareHaiBaoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null here. Any field added to the
    // constructor needs a matching line in this list.
    target.shareHaibaoTv = null;
    target.haibao1AutoRl = null;
    target.haibao2AutoRl = null;
    target.haibao3AutoRl = null;
    target.haibao4AutoRl = null;
    target.shareHaibao1Money = null;
    target.shareHaibao1Erweima = null;
    target.haibaoUserIcon = null;
    target.haibaoUserName = null;
    target.haibaoUserDuoshou = null;
    target.haibaoUserCunkuan = null;
    target.haibaoUserShouyi = null;
    target.haibaoUserErweima = null;
    target.shareHaibaoUserIcon = null;
    target.shareHaibaoUserName = null;
    target.shareHaibaoUserDan = null;
    target.shareHaibaoUserMoney = null;
    target.shareHaibaoUserErweima = null;
    target.haibao4UserIcon = null;
    target.haibao4UserDan = null;
    target.haibao4UserMoney = null;
    target.haibao4UserLixi = null;
    target.haibao4UserErweima = null;
    target.shareHaibaoBack = null;
    target.haibaoFrom = null;
    target.haibaoFrom2 = null;
    target.haibaoFrom3 = null;
    target.haibao3From2 = null;
    target.haibao3From3 = null;
    target.haibao4From = null;
    target.shopHaibaoRl = null;
    target.shopHaibaoName = null;
    target.shopHaibaoPrice = null;
    target.shopHaibaoJian = null;
    target.shopHaibaoState = null;
    target.shopHaibaoQuanhou = null;
    target.shopHaibaoShopurl = null;
    target.shopHaibaoErurl = null;
    target.shopHaibaoNested = null;

    // Removing the listeners drops the anonymous classes that still hold the activity. Without
    // this, the views would keep the activity reachable through those listeners.
    shareHaibaoTvView.setOnClickListener(null);
    shareHaibaoTvView = null;
    shareHaibaoBackView.setOnClickListener(null);
    shareHaibaoBackView = null;
  }
}
