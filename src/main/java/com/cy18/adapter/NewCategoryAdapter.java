/*
 * Binds category product items into the home_shop_item layout through BaseQuickAdapter. The base
 * class calls convert for each visible row with a recycled BaseViewHolder, and convert hands the
 * work to bindItem. bindItem loads the picture with Glide and puts a platform icon before the
 * title, chosen by user type. It also shows the struck-through original price, enlarges the
 * integer part of the post-coupon price, and shows or hides the coupon amount. Last, it computes
 * the share earnings through CommissionUtils and registers the share view for child clicks.
 */
package com.cy18.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.BanKuaiShop;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpanTextBuilder;
import com.cy18.view.CenteredImageSpan;

import java.math.BigDecimal;

/**
 * @Describe 分类商品RecyclerView显示适配器
 */
public class NewCategoryAdapter extends BaseQuickAdapter<BanKuaiShop.ResultDataBean.ItemsBean,BaseViewHolder> {
    /**
     * Rebuilt on every bind of an item with user type 0, so it only ever holds the last title
     * built.
     */
    private SpannableStringBuilder taobaoTitle;
    private SpannableStringBuilder tianmaoTitle;
    private Context context;
    /**
     * The context is kept for Glide and resource lookups; the layout id goes to the base class,
     * which inflates one row per item.
     */
    public NewCategoryAdapter(Context context) {
        super(R.layout.home_shop_item);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BanKuaiShop.ResultDataBean.ItemsBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder holder, BanKuaiShop.ResultDataBean.ItemsBean data){
        Glide.with(context).load(data.getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView)holder.getView(R.id.linear_icon));

        /*判断商品类型是否为天猫或者淘宝*/
        if (data.getUser_type()==0) {
            Drawable taobaoDrawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
            // The image span measures and draws the drawable by its bounds, so they are set to the
            // drawable's intrinsic size first.
            taobaoDrawable.setBounds(0, 0, taobaoDrawable.getIntrinsicWidth(), taobaoDrawable.getIntrinsicHeight());
            // The two leading spaces give the span a character to cover at index 0 and keep one
            // space between the icon and the title text.
            taobaoTitle = new SpannableStringBuilder("  " + data.getTitle());
            taobaoTitle.setSpan(new CenteredImageSpan(taobaoDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.setText(R.id.linear_title, taobaoTitle);
        }else {
            Drawable tianmaoDrawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
            tianmaoDrawable.setBounds(0, 0, tianmaoDrawable.getIntrinsicWidth(), tianmaoDrawable.getIntrinsicHeight());
            tianmaoTitle = new SpannableStringBuilder("  " + data.getTitle());
            tianmaoTitle.setSpan(new CenteredImageSpan(tianmaoDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.setText(R.id.linear_title, tianmaoTitle);
        }
        //原价格（中划线）
        TextView priceOldView= (TextView) holder.getView(R.id.linear_zongjia);
        // Strike-through is added to the existing paint flags. It is applied on every bind
        // because holders are recycled.
        priceOldView.getPaint().setFlags(priceOldView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.linear_zongjia, "￥" + data.getZk_final_price());
        //券后价格
        if (data.getReal_price().contains(".")){
            String[] split = data.getReal_price().split("\\.");
            SpanTextBuilder.create("",context)
                    .append("￥")
                    .append(split[0])
                    .setRelativeSize(1.5f)
                    .append(".")
                    .append(split[1])
                    .into((TextView) holder.getView(R.id.linear_quanhou));
        }else {
            holder.setText(R.id.linear_quanhou, data.getReal_price());
        }

        //券额
        if (!TextUtils.isEmpty(data.getCoupon_jian())) {
            // In BaseViewHolder the second argument of setGone means visible, so the coupon view
            // is shown here and hidden in the else branch.
            holder.setGone(R.id.linear_quane,true);
            BigDecimal b=new BigDecimal(data.getCoupon_jian());
            // intValue drops the fraction, so "5.00" and "5.9" both give 5 and the label reads
            // "5元券".
            Integer j=b.intValue();
            holder.setText(R.id.linear_quane,j+"元券");
        }
        else {
            holder.setGone(R.id.linear_quane,false);
        }
        // The section id must parse as an integer, and the returned string is parsed again as a
        // BigDecimal below.
        String money = CommissionUtils.calcShareRebate(context, Integer.parseInt(data.getSection_id()), data.getTk_fee());
        Logger.logWithTag("是我想要的分享赚吗+++++++++++++",money);

        BigDecimal b1=new BigDecimal(money);
        // compareTo returns 1 only when the amount is above zero; a zero or negative amount shows
        // the bare label with no amount.
        if (b1.compareTo(BigDecimal.ZERO)==1){
            holder.setText(R.id.linear_sharezhuan, "分享赚\n" + "￥" + money);
        }else {
            holder.setText(R.id.linear_sharezhuan, "分享赚");
        }

        // The share view is registered for item-child clicks, which BaseQuickAdapter sends to its
        // child click listener rather than the row click.
        holder.addOnClickListener(R.id.linear_sharezhuan);
    }
}
