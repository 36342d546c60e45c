/*
 * Binds product items into the home_shop_item layout through BaseQuickAdapter, whose convert hands
 * each item to bindItem. bindItem fills the image, the current and struck-through prices, a rebate
 * or prepaid label chosen by single_status, a coupon label, and a title led by a platform icon.
 * When shareMode is 1, a share-integral row is also shown.
 */
package com.cy18.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.BanKuaiShop;
import com.cy18.utils.AppConfig;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.CenteredImageSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * The item type comes from BanKuaiShop, the same bean the grid adapter uses.
 */
public class SuperBackShopAdapter extends BaseQuickAdapter<BanKuaiShop.ResultDataBean.ItemsBean, BaseViewHolder> {
    private SpannableStringBuilder taobaoTitle;
    private SpannableStringBuilder tmallTitle;
    private Context context;
    // 为1时显示分享赚积分
    private int shareMode;

    public SuperBackShopAdapter(Context context) {
        // The layout id passed to the super constructor is the one inflated for each item.
        super(R.layout.home_shop_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BanKuaiShop.ResultDataBean.ItemsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem( BaseViewHolder holder, BanKuaiShop.ResultDataBean.ItemsBean item) {
        if(item != null){
            if(shareMode == 1){
                // In BaseViewHolder, setGone(id, true) makes the view visible and false hides it.
                // So this line shows the share row.
                holder.setGone(R.id.share_zhuan_ll,true);
                // The integral is followed by the rebate name read from preferences under
                // AppConfig.rebateNameKey, with "" passed as the fallback.
                holder.setText(R.id.share_zhuan_jifen,item.getShare_integral() + SpUtils.getString(this.context,AppConfig.rebateNameKey,""));
            }
            Glide.with(this.context).load(item.getPict_url())
                    .placeholder(R.mipmap.commom_images_banner_shangpin)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into((ImageView) holder.getView(R.id.linear_icon));
            // real_price is shown with a ￥ prefix and is not reformatted.
            holder.setText(R.id.linear_price,"￥" + item.getReal_price());
            ((TextView)holder.getView(R.id.linear_zongjia)).getPaint().setFlags(((TextView)holder.getView(R.id.linear_zongjia)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.linear_zongjia,"￥" + item.getZk_final_price());
            String singleitem_rebate = item.getSingleitem_rebate();   //单页返利
            DecimalFormat df = new DecimalFormat("0.00");
            // Status 0 shows the rebate, 1 hides the label, and 2 shows "预存" with the real price.
            // Any other status leaves the view as the last bind set it.
            if(item.getSingle_status() == 0){
                holder.setGone(R.id.linear_fanlijia,true);
                // This is an exact string match, so only "0.00" falls back to section_rebate; a
                // value such as "0" shows the single-item rebate.
                if(singleitem_rebate.equals("0.00")){
                    holder.setText(R.id.linear_fanlijia,"返￥" +  MoneyUtils.formatPrice2(item.getSection_rebate()));
                }else{
                    holder.setText(R.id.linear_fanlijia,"返￥" + MoneyUtils.formatPrice2(item.getSingleitem_rebate()));
                }
            }else if(item.getSingle_status() == 1){
                holder.setGone(R.id.linear_fanlijia,false);
            }else if(item.getSingle_status() == 2){
                holder.setGone(R.id.linear_fanlijia,true);
                holder.setText(R.id.linear_fanlijia,"预存￥" + MoneyUtils.formatPrice2(item.getReal_price()));
            }

            // An empty coupon_jian (no coupon) shows no coupon text; whole yuan only.
            holder.setText(R.id.linear_jian,TextUtils.isEmpty(item.getCoupon_jian()) ? "" : new BigDecimal(item.getCoupon_jian()).intValue() + "元券");
            // user_type 0 picks the Taobao icon; any other value picks the Tmall icon.
            if(item.getUser_type() == 0){
                Drawable drawables = this.context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawables.setBounds(0, 0, drawables.getIntrinsicWidth(), drawables.getIntrinsicHeight());
                // The icon span replaces the first leading space, and the second space separates
                // it from the title text.
                taobaoTitle = new SpannableStringBuilder("  " + item.getTitle());
                CenteredImageSpan span = new CenteredImageSpan(drawables);
                taobaoTitle.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.linear_title,taobaoTitle);
            }else{
                Drawable drawable = this.context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + item.getTitle());
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                tmallTitle.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.linear_title,tmallTitle);
            }
        }
    }
}
