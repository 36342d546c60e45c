/*
 * Shows a shop's product items as list rows or grid cells, depending on the span count of the
 * GridLayoutManager it was given. getItemViewType picks a view type from that span count,
 * createItemViewHolder inflates the matching layout with this adapter as click listener, and
 * bindItemViewHolder fills price, rebate, coupon progress, coupon amount and an icon-led title
 * from the item at that position. Binding stores the position as the row's tag, and onClick reads
 * it back for the OnItemClickListener. The shop passed to the constructor is the only data source;
 * it is read on every count and bind.
 */
package com.cy18.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.BanKuaiShop;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.MoneyUtils;
import com.cy18.view.CenteredImageSpan;
import com.cy18.view.MyProgress;

import java.text.DecimalFormat;

public class AllTabAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Source of every row. A null shop passed to the constructor leaves this unset, and
     * getItemCount and binding read it directly, so a shop must be supplied.
     */
    private BanKuaiShop banKuaiShop;
    /**
     * Read on every getItemViewType call, so the current span count decides which layout new
     * holders inflate.
     */
    private GridLayoutManager layoutManager;
    private OnItemClickListener onItemClickListener = null;
    private Context context;
    //设置不一样的Title样式
    private SpannableStringBuilder taobaoTitle;
    private SpannableStringBuilder tmallTitle;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemViewHolder((AllTabViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AllTabAdapter() {

    }

    public AllTabAdapter(Context context, GridLayoutManager layoutManager, BanKuaiShop shop) {
        this.context = context;
        this.layoutManager = layoutManager;
        if (shop != null)
            banKuaiShop = shop;
    }

    @Override
    public int getItemViewType(int position) {
        // One span gives type 3, the list row layout. Any other count gives type 1, the grid cell:
        // 2 spans gives 1.
        int spanCount = layoutManager.getSpanCount();
        if (spanCount == 1) {
            return 3;
        }
        return 1;
    }

    public AllTabViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given, because Glide and the resource
        // lookups in binding need one.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        AllTabViewHolder vh;
        View view;
        if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
            // Row clicks go to this adapter's onClick, which reads the position tag set during
            // binding.
            view.setOnClickListener(this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.shop_grid_item, parent, false);
            view.setOnClickListener(this);
        }
        vh = new AllTabViewHolder(view, viewType);
        return vh;
    }

    /**
     * Binds nothing when result_data is null or holds no items. The position tag is still set
     * whenever result_data exists.
     */
    public void bindItemViewHolder(AllTabViewHolder holder, int position) {
        if (banKuaiShop.getResult_data() != null) {
            if (banKuaiShop.getResult_data().getItems().size() != 0) {
                // SOURCE caching keeps the downloaded original on disk, and the placeholder shows
                // until it loads.
                Glide.with(context).load(banKuaiShop.getResult_data().getItems().get(position).getPict_url()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.commom_images_banner_shangpin).into(holder.iconView);
                holder.priceView.setText("\uffe5" + banKuaiShop.getResult_data().getItems().get(position).getReal_price());
                holder.originalPriceView.setText(banKuaiShop.getResult_data().getItems().get(position).getZk_final_price());
                String singleRebate = banKuaiShop.getResult_data().getItems().get(position).getSingleitem_rebate();
                //返利显示控制
                DecimalFormat df = new DecimalFormat("0.00");
                // Status 0 shows the rebate and status 1 hides it. Any other value than 0, 1 or 2
                // leaves visibility and text as a recycled holder last had them.
                if (banKuaiShop.getResult_data().getItems().get(position).getSingle_status() == 0) {//正常
                    holder.rebateView.setVisibility(View.VISIBLE);
                    // This is an exact string match, so only "0.00" falls back to section_rebate;
                    // "0" or "0.0" is parsed as the single-item rebate. Both paths format to two
                    // decimals: "3.5" becomes "3.50".
                    if (singleRebate.equals("0.00")) {
                        Double singleRebateFloat = Double.parseDouble(banKuaiShop.getResult_data().getItems().get(position).getSection_rebate());
                        String singleRebateFloatFormat = df.format(singleRebateFloat);
                        holder.rebateView.setText("\u8fd4\uffe5" + singleRebateFloatFormat);
                    } else {
                        Double singleRebateFloat = Double.parseDouble(banKuaiShop.getResult_data().getItems().get(position).getSingleitem_rebate());
                        String singleRebateFloatFormat = df.format(singleRebateFloat);
                        holder.rebateView.setText("\u8fd4\uffe5" + singleRebateFloatFormat);
                    }
                } else if (banKuaiShop.getResult_data().getItems().get(position).getSingle_status() == 1) {//关闭
                    holder.rebateView.setVisibility(View.GONE);
                } else if (banKuaiShop.getResult_data().getItems().get(position).getSingle_status() == 2) {//预估
                    // Status 2 shows real_price formatted by MoneyUtils after a fixed prefix,
                    // instead of a rebate amount.
                    holder.rebateView.setVisibility(View.VISIBLE);
                    holder.rebateView.setText("\u9884\u5b58\uffe5" + MoneyUtils.formatPrice2(banKuaiShop.getResult_data().getItems().get(position).getReal_price()));
                }
                //进度条
                float progress = (banKuaiShop.getResult_data().getItems().get(position).getCoupon_total_count()
                        - banKuaiShop.getResult_data().getItems().get(position).getCoupon_remain_count())
                        / (float) banKuaiShop.getResult_data().getItems().get(position).getCoupon_total_count() * 100;
                // The value is the claimed share of coupons in percent. With total 200 and
                // remaining 50, (200-50)/200*100 gives 75. The float cast avoids integer division,
                // which would give 0 here, and the int cast truncates.
                holder.progressBar.setProgress((int) progress);
                //已抢数量显示
                holder.soldView.setText("\u5df2\u62a2\uff1a" + banKuaiShop.getResult_data().getItems().get(position).getVolume());
                //优惠券价格
                String[] juanStrArr = banKuaiShop.getResult_data().getItems().get(position).getCoupon_jian().split("\\.");
                // The split takes a regex, so the dot is escaped; a bare "." would match every
                // character. Only the integer part is shown: "10.00" shows "10", and a value with
                // no dot is shown whole.
                holder.couponView.setText("\u51cf" + juanStrArr[0]);
                // user_type 0 gets one platform icon and every other value gets the other, placed
                // before the title.
                if (banKuaiShop.getResult_data().getItems().get(position).getUser_type() == 0) {
                    Drawable imgLeft = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                    // A drawable loaded from resources has empty bounds, so its natural size is
                    // set before it is used in a span.
                    imgLeft.setBounds(0, 0, imgLeft.getIntrinsicWidth(), imgLeft.getIntrinsicHeight());
                    // The text starts with two spaces. The span covers index 0 only, so the icon
                    // replaces the first space and the second space separates it from the title.
                    taobaoTitle = new SpannableStringBuilder("  " + banKuaiShop.getResult_data().getItems().get(position).getTitle());
                    //创建文本与图片样式的链接
                    taobaoTitle.setSpan(new CenteredImageSpan(imgLeft), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(taobaoTitle);
                } else {
                    Drawable imgLeft = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    imgLeft.setBounds(0, 0, imgLeft.getIntrinsicWidth(), imgLeft.getIntrinsicHeight());
                    tmallTitle = new SpannableStringBuilder("  " + banKuaiShop.getResult_data().getItems().get(position).getTitle());
                    //创建文本与图片样式的链接
                    tmallTitle.setSpan(new CenteredImageSpan(imgLeft), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(tmallTitle);
                }
            }
            // onClick reads this tag back, so it must be set on every bind, including recycled
            // rows.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // Yields 0 when result_data is null; otherwise it is the item count.
        return banKuaiShop.getResult_data() != null ? banKuaiShop.getResult_data().getItems().size() : 0;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // setTag(position) boxed an Integer that is unboxed here, giving the position as it
            // was at bind time.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //商品item
    class AllTabViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView originalPriceView;
        private TextView rebateView;
        private TextView priceView;
        private TextView soldView;//已抢
        private TextView couponView;
        private MyProgress progressBar;

        AllTabViewHolder(View itemView, int viewType) {
            super(itemView);
            // One holder class serves both view types, so both layouts must contain every id
            // looked up here.
            titleView = (TextView) itemView.findViewById(R.id.linear_title);
            iconView = (ImageView) itemView.findViewById(R.id.linear_icon);
            originalPriceView = (TextView) itemView.findViewById(R.id.linear_zongjia);
            // Set once when the holder is created, so the strike-through stays through every
            // rebind.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            rebateView = (TextView) itemView.findViewById(R.id.linear_fanlijia);
            priceView = (TextView) itemView.findViewById(R.id.linear_price);
            soldView = (TextView) itemView.findViewById(R.id.linear_yiqiang);
            couponView = (TextView) itemView.findViewById(R.id.linear_jian);
            progressBar = (MyProgress) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Until this is called, clicks are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        onItemClickListener = mOnItemClickListener;
    }

}
