/*
 * Binds the views of a ShopContentLayoutActivity layout to the activity's fields and sends clicks
 * on six of them to the activity's onClick method, using Butter Knife's binding pattern. The
 * constructor looks up each view by id under source and casts it to the field's type. A missing id
 * or a wrong view class therefore fails when binding runs rather than later. This object keeps its
 * own references to the six clickable views so that unbind can detach their listeners. The
 * constructor runs on the UI thread after the layout exists, and unbind may run only once after
 * that.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.youth.banner.Banner;

public class ShopContentLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ShopContentLayoutActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The same holds for the other five
   * view fields below.
   */
  private View viewBack;

  private View viewLingquanRl;

  private View viewCpAllCoupon;

  private View viewShare;

  private View viewGobuy;

  private View viewZhiding;

  /**
   * Each lookup searches the subtree of source. The description string passed with it is used only
   * in the exception message when the id is absent or the view has another class.
   */
  @UiThread
  public ShopContentLayoutActivity_ViewBinding(final ShopContentLayoutActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source. The
    // lookup is kept separate from castView because the raw View is also needed here to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.shop_content_back, "field 'shopContentBack' and method 'onClick'");
    target.shopContentBack = Utils.castView(view, R.id.shop_content_back, "field 'shopContentBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending re-enable on the main thread. As a result, a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same target.onClick, so the activity tells them apart
        // by v.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.shopContentBanner = Utils.findRequiredViewAsType(source, R.id.shop_content_banner, "field 'shopContentBanner'", Banner.class);
    target.shopContentYouhuiquan = Utils.findRequiredViewAsType(source, R.id.shop_content_youhuiquan, "field 'shopContentYouhuiquan'", TextView.class);
    target.shopContentQixian = Utils.findRequiredViewAsType(source, R.id.shop_content_qixian, "field 'shopContentQixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_content_lingquan_rl, "field 'shopContentLingquanRl' and method 'onClick'");
    target.shopContentLingquanRl = Utils.castView(view, R.id.shop_content_lingquan_rl, "field 'shopContentLingquanRl'", RelativeLayout.class);
    viewLingquanRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopContentShopicon = Utils.findRequiredViewAsType(source, R.id.shop_content_shopicon, "field 'shopContentShopicon'", ImageView.class);
    target.shopContentShopname = Utils.findRequiredViewAsType(source, R.id.shop_content_shopname, "field 'shopContentShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_content_cpAllCoupon, "field 'shopContentCpAllCoupon' and method 'onClick'");
    target.shopContentCpAllCoupon = Utils.castView(view, R.id.shop_content_cpAllCoupon, "field 'shopContentCpAllCoupon'", TextView.class);
    viewCpAllCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopContentDianpuLogo = Utils.findRequiredViewAsType(source, R.id.shop_content_dianpuLogo, "field 'shopContentDianpuLogo'", ImageView.class);
    target.cpShopDec = Utils.findRequiredViewAsType(source, R.id.cpShopDec, "field 'cpShopDec'", TextView.class);
    target.imgShopDec = Utils.findRequiredViewAsType(source, R.id.imgShopDec, "field 'imgShopDec'", ImageView.class);
    target.cpSellerServer = Utils.findRequiredViewAsType(source, R.id.cpSellerServer, "field 'cpSellerServer'", TextView.class);
    target.imgSellerServer = Utils.findRequiredViewAsType(source, R.id.imgSellerServer, "field 'imgSellerServer'", ImageView.class);
    target.imgLogisticsServer = Utils.findRequiredViewAsType(source, R.id.imgLogisticsServer, "field 'imgLogisticsServer'", ImageView.class);
    target.cpLogisticsServer = Utils.findRequiredViewAsType(source, R.id.cpLogisticsServer, "field 'cpLogisticsServer'", TextView.class);
    target.rlShopScore = Utils.findRequiredViewAsType(source, R.id.rlShopScore, "field 'rlShopScore'", RelativeLayout.class);
    target.shopContentRv = Utils.findRequiredViewAsType(source, R.id.shop_content_rv, "field 'shopContentRv'", RecyclerView.class);
    target.shopContentShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_content_shop_title, "field 'shopContentShopTitle'", TextView.class);
    target.shopContentShopYuanjia = Utils.findRequiredViewAsType(source, R.id.shop_content_shop_yuanjia, "field 'shopContentShopYuanjia'", TextView.class);
    target.shopContentQuanhoujia = Utils.findRequiredViewAsType(source, R.id.shop_content_quanhoujia, "field 'shopContentQuanhoujia'", TextView.class);
    target.shopContentXiaoliang = Utils.findRequiredViewAsType(source, R.id.shop_content_xiaoliang, "field 'shopContentXiaoliang'", TextView.class);
    target.shopContentNested = Utils.findRequiredViewAsType(source, R.id.shop_content_nested, "field 'shopContentNested'", NestedScrollView.class);
    target.shopContentToolbarRl = Utils.findRequiredViewAsType(source, R.id.shop_content_toolbar_rl, "field 'shopContentToolbarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_content_share, "field 'shopContentShare' and method 'onClick'");
    target.shopContentShare = Utils.castView(view, R.id.shop_content_share, "field 'shopContentShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_content_gobuy, "field 'shopContentGobuy' and method 'onClick'");
    // If the layout declares this id as a class that is not a Button, castView throws
    // IllegalStateException naming the field 'shopContentGobuy'.
    target.shopContentGobuy = Utils.castView(view, R.id.shop_content_gobuy, "field 'shopContentGobuy'", Button.class);
    viewGobuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopContentRcRate = Utils.findRequiredViewAsType(source, R.id.shop_content_rcRate, "field 'shopContentRcRate'", RatingBar.class);
    target.shopContentTitle = Utils.findRequiredViewAsType(source, R.id.shop_content_title, "field 'shopContentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_content_zhiding, "field 'shopContentZhiding' and method 'onClick'");
    target.shopContentZhiding = Utils.castView(view, R.id.shop_content_zhiding, "field 'shopContentZhiding'", ImageView.class);
    viewZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike shopContentShare, this view gets no listener here; only its reference is stored.
    target.shopContentShareZhuan = Utils.findRequiredViewAsType(source, R.id.shop_content_share_zhuan, "field 'shopContentShareZhuan'", Button.class);
    target.shopContentQuanhoujiaIv = Utils.findRequiredViewAsType(source, R.id.shop_content_quanhoujia_iv, "field 'shopContentQuanhoujiaIv'", ImageView.class);
    target.shopContentDetialTv = Utils.findRequiredViewAsType(source, R.id.shop_content_detial_tv, "field 'shopContentDetialTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopContentLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree. Any activity code
    // that runs after unbind sees null in these fields.
    target.shopContentBack = null;
    target.shopContentBanner = null;
    target.shopContentYouhuiquan = null;
    target.shopContentQixian = null;
    target.shopContentLingquanRl = null;
    target.shopContentShopicon = null;
    target.shopContentShopname = null;
    target.shopContentCpAllCoupon = null;
    target.shopContentDianpuLogo = null;
    target.cpShopDec = null;
    target.imgShopDec = null;
    target.cpSellerServer = null;
    target.imgSellerServer = null;
    target.imgLogisticsServer = null;
    target.cpLogisticsServer = null;
    target.rlShopScore = null;
    target.shopContentRv = null;
    target.shopContentShopTitle = null;
    target.shopContentShopYuanjia = null;
    target.shopContentQuanhoujia = null;
    target.shopContentXiaoliang = null;
    target.shopContentNested = null;
    target.shopContentToolbarRl = null;
    target.shopContentShare = null;
    target.shopContentGobuy = null;
    target.shopContentRcRate = null;
    target.shopContentTitle = null;
    target.shopContentZhiding = null;
    target.shopContentShareZhuan = null;
    target.shopContentQuanhoujiaIv = null;
    target.shopContentDetialTv = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. These calls can assume all six fields are set, because the constructor
    // either assigned each one or threw.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLingquanRl.setOnClickListener(null);
    viewLingquanRl = null;
    viewCpAllCoupon.setOnClickListener(null);
    viewCpAllCoupon = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewGobuy.setOnClickListener(null);
    viewGobuy = null;
    viewZhiding.setOnClickListener(null);
    viewZhiding = null;
  }
}
