/*
 * Binds product items into home_shop_item rows through BaseQuickAdapter, which calls convert once
 * per item with a recycled helper. Each row gets the picture and a title led by one of two
 * platform icons chosen by user_type. It also gets the struck-through list price, the final price
 * split at its decimal point for sizing, an optional coupon badge and a share-earnings label. The
 * share label is registered as a child click target, so its taps go to the adapter's child-click
 * listener rather than to the row click.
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
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpanTextBuilder;
import com.cy18.view.CenteredImageSpan;

import java.math.BigDecimal;

public class HomeAdapter extends BaseQuickAdapter<BanKuaiShop.ResultDataBean.ItemsBean, BaseViewHolder> {

    private Context context;
    //设置不一样的Title样式
    private SpannableStringBuilder taobaoTitle;
    private SpannableStringBuilder tmallTitle;

    /**
     * Only the row layout is fixed here; the items come through the base class.
     */
    public HomeAdapter(Context context) {
        super(R.layout.home_shop_item);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final BanKuaiShop.ResultDataBean.ItemsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, BanKuaiShop.ResultDataBean.ItemsBean itemsBean) {
        Glide.with(context)
                .load(itemsBean.getPict_url())
                .placeholder(R.mipmap.commom_images_banner_shangpin)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.linear_icon));
        // user_type 0 gets one platform icon and every other value gets the other.
        if (itemsBean.getUser_type() == 0) {
            Drawable imgLeft = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
            // A drawable loaded from resources has empty bounds, so its natural size is set before
            // it goes into the span.
            imgLeft.setBounds(0, 0, imgLeft.getIntrinsicWidth(), imgLeft.getIntrinsicHeight());
            // With two leading spaces, the span over index 0 swaps the first space for the icon
            // and the second space keeps it apart from the title.
            taobaoTitle = new SpannableStringBuilder("  " + itemsBean.getTitle());
            //创建文本与图片样式的联系
            taobaoTitle.setSpan(new CenteredImageSpan(imgLeft), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.setText(R.id.linear_title, taobaoTitle);
        } else {
            Drawable imgLeft = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
            imgLeft.setBounds(0, 0, imgLeft.getIntrinsicWidth(), imgLeft.getIntrinsicHeight());
            tmallTitle = new SpannableStringBuilder("  " + itemsBean.getTitle());
            //创建文本与图片样式的联系
            tmallTitle.setSpan(new CenteredImageSpan(imgLeft), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.setText(R.id.linear_title, tmallTitle);
        }
        TextView textView = (TextView) holder.getView(R.id.linear_zongjia);
        // Strike-through is added to the existing paint flags, so anti-alias and similar
        // flags are kept.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.linear_zongjia, "\uffe5" + itemsBean.getZk_final_price());

        // A price with a dot is split into its two parts, so "29.90" becomes "29" and "90", and
        // rebuilt with a prefix and a 1.5 relative size set between them. Parts after a second dot
        // are dropped. A price without a dot is shown bare, with no prefix.
        if (itemsBean.getReal_price().contains(".")) {
            String[] priceStr = itemsBean.getReal_price().split("\\.");
            SpanTextBuilder.create("", context)
                    .append("\uffe5").append(priceStr[0])
                    .setRelativeSize(1.5F).append(".").append(priceStr[1])
                    .into((TextView) holder.getView(R.id.linear_quanhou));
        } else {
            holder.setText(R.id.linear_quanhou, itemsBean.getReal_price());
        }

        // setGone with true shows the badge and with false hides it. The amount is truncated to
        // whole units: "10.50" gives 10.
        if (!TextUtils.isEmpty(itemsBean.getCoupon_jian())) {
            holder.setGone(R.id.linear_quane, true);
            holder.setText(R.id.linear_quane, new BigDecimal(itemsBean.getCoupon_jian()).intValue() + "\u5143\u5238");
        } else
            holder.setGone(R.id.linear_quane, false);

        //赚
        String commission = CommissionUtils.calcShareRebate(context, Integer.parseInt(itemsBean.getSection_id()), itemsBean.getTk_fee());
        Logger.logWithTag("\u662f\u6211\u60f3\u8981\u7684\u5206\u4eab\u8d5a\u5417+++++++++++++", commission);
        // compareTo returns 1 only when the commission is above zero, so zero or negative amounts
        // show the label alone. The commission must be a numeric string, and section_id an integer
        // string since it is parsed with Integer.parseInt above.
        if (new BigDecimal(commission).compareTo(BigDecimal.ZERO) == 1) {
            holder.setText(R.id.linear_sharezhuan, "\u5206\u4eab\u8d5a" + "\n" + "\uffe5" + commission);
        } else {
            holder.setText(R.id.linear_sharezhuan, "\u5206\u4eab\u8d5a");
        }
        // Registers the share label as a child click target, so it gets its own callback apart
        // from the row click.
        holder.addOnClickListener(R.id.linear_sharezhuan);
    }

}
