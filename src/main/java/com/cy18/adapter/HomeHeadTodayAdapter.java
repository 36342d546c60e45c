/*
 * Binds ranked product items into horizontal cells built from hengxiang_shop_layout, through
 * BaseQuickAdapter's per-item convert call. The first three adapter positions get a rank badge.
 * Every cell shows the title, a buyer count in units of ten thousand, and the final price split at
 * its decimal point.
 */
package com.cy18.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.BanKuaiShop;
import com.cy18.utils.SpanTextBuilder;

import java.math.BigDecimal;

public class HomeHeadTodayAdapter extends BaseQuickAdapter<BanKuaiShop.ResultDataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public HomeHeadTodayAdapter(Context context) {
        super(R.layout.hengxiang_shop_layout);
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
                .into((ImageView) holder.getView(R.id.hengxiang_image));
        //名次
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.hengxiang_image_paihang, true);
            holder.setImageResource(R.id.hengxiang_image_paihang, R.mipmap.shouye_mrphb_label_top1);
        } else if (holder.getAdapterPosition() == 1) {
            holder.setGone(R.id.hengxiang_image_paihang, true);
            holder.setImageResource(R.id.hengxiang_image_paihang, R.mipmap.shouye_mrphb_label_top2);
        } else if (holder.getAdapterPosition() == 2) {
            holder.setGone(R.id.hengxiang_image_paihang, true);
            holder.setImageResource(R.id.hengxiang_image_paihang, R.mipmap.shouye_mrphb_label_top3);
        } else {
            holder.setGone(R.id.hengxiang_image_paihang, false);
        }
        //商品名称
        holder.setText(R.id.hengxiang_price,itemsBean.getTitle());

        BigDecimal volume = null;
        try {
            // The division uses scale 1 with rounding mode 4 (ROUND_HALF_UP), so volume "123456"
            // gives 12.3456 and then 12.3. A value BigDecimal cannot parse throws; the exception
            // is caught and volume stays null, which selects the fixed fallback text below.
            volume = new BigDecimal(itemsBean.getVolume()).divide(new BigDecimal(10000), 1, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.hengxiang_shuliang, volume != null ? volume.toString() + "\u4e07\u4eba\u5df2\u4e70" : "10.3\u4e07\u4eba\u5df2\u4e70");
        //活动价
        if (itemsBean.getReal_price().contains(".")) {
            String[] priceStr = itemsBean.getReal_price().split("\\.");
            SpanTextBuilder.create("", context)
                    .append("\uffe5").append(priceStr[0])
                    .setRelativeSize(1.5F).append(".").append(priceStr[1])
                    .into((TextView) holder.getView(R.id.hengxiang_price_activity));
        } else {
            holder.setText(R.id.hengxiang_price_activity, itemsBean.getReal_price());
        }
    }
}
