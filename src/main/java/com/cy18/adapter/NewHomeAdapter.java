/*
 * Shows the items of one BanKuaiShop response in a RecyclerView that switches between a
 * single-column list and a grid. The switch follows the span count of the shared
 * GridLayoutManager, which getItemViewType reads on every call. When the count changes, new
 * holders are inflated from the matching layout. Each holder looks up its views once, and
 * bindItemHolder fills them from the item at the adapter position. The row's position is stored as
 * its view tag so the shared onClick can report it to the listener.
 */
package com.cy18.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * 主页RecyclerView的显示适配器
 */
public class NewHomeAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * Backs every row through its result_data items. getItemCount and bindItemHolder dereference
     * it directly, so a non-null response must be set before the list is laid out.
     */
    private BanKuaiShop data;
    /**
     * Shared with the RecyclerView; its current span count decides the view type.
     */
    private GridLayoutManager layoutManager;
    private Context context;
    /**
     * Receives the clicked view and its tagged position; clicks are ignored while this is null.
     */
    private OnItemClickListener listener=null;
    private SpannableStringBuilder tianmaoTitle;
    private SpannableStringBuilder taobaoTitle;

    public NewHomeAdapter() {
    }

    public NewHomeAdapter(Context context, GridLayoutManager layoutManager, BanKuaiShop data) {
        this.context = context;
        this.layoutManager = layoutManager;
        // A null response is not stored, and data keeps its previous value.
        if (data!=null){
            this.data=data;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A span count of 1 maps to type 3, the shop_item list row; any other count maps to type
        // 1, the shop_grid_item cell. For example, a span count of 2 gives type 1.
        int spanCount = layoutManager.getSpanCount();
        if (spanCount==1){
            return 3;
        }
        return 1;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed to the constructor.
        if (context==null){
            context=parent.getContext();
        }
        View itemView;
        // Both layouts must contain every id that ItemHolder looks up.
        if (viewType==3){
            itemView= LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
            // The adapter itself handles row clicks; the position comes from the tag set during
            // binding.
            itemView.setOnClickListener(this);
        }else {
            itemView= LayoutInflater.from(context).inflate(R.layout.shop_grid_item, parent, false);
            itemView.setOnClickListener(this);
        }
        return new ItemHolder(itemView,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public void bindItemHolder(final ItemHolder holder, int position) {
        // Nothing is bound, not even the tag, when result_data is null. Otherwise position is
        // below the items size, which getItemCount returns.
        if (data.getResult_data()!=null) {
            if (data.getResult_data().getItems().size()!=0) {
                Glide.with(context).load(data.getResult_data().getItems().get(position).getPict_url()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.commom_images_banner_shangpin).into(holder.iconView);
                holder.priceView.setText("￥" + data.getResult_data().getItems().get(position).getReal_price());
                holder.priceOldView.setText(data.getResult_data().getItems().get(position).getZk_final_price());
                String singleitem_rebate = data.getResult_data().getItems().get(position).getSingleitem_rebate();
                // The pattern always gives two decimals: 3.456 shows as "3.46" and 2 as "2.00".
                DecimalFormat df=new DecimalFormat("0.00");
                // Status 0 shows a cash-back amount, 1 hides the rebate view, and 2 shows a
                // deposit equal to the formatted real price. Any other value keeps the text and
                // visibility left by the holder's previous binding.
                if (data.getResult_data().getItems().get(position).getSingle_status()==0){
                    holder.rebateView.setVisibility(View.VISIBLE);
                    // A single-item rebate of exactly "0.00" falls back to the section rebate. The
                    // check compares strings, so "0" or "0.0" take the else branch.
                    if (singleitem_rebate.equals("0.00")){
                        Double d=Double.parseDouble(data.getResult_data().getItems().get(position).getSection_rebate());
                        holder.rebateView.setText("返￥"+df.format(d));
                    }else {
                        Double d=Double.parseDouble(data.getResult_data().getItems().get(position).getSingleitem_rebate());
                        holder.rebateView.setText("返￥"+df.format(d));
                    }
                }else if (data.getResult_data().getItems().get(position).getSingle_status()==1){
                    holder.rebateView.setVisibility(View.GONE);
                }else if (data.getResult_data().getItems().get(position).getSingle_status()==2){
                    holder.rebateView.setVisibility(View.VISIBLE);
                    String formatMoney = MoneyUtils.formatPrice2(data.getResult_data().getItems().get(position).getReal_price());
                    holder.rebateView.setText("预存￥"+formatMoney);
                }

                // The counts are cast to float so the division is not integer division. Example:
                // total 1000 and remain 250 give (1000-250)/1000*100 = 75.0.
                float total = (float) data.getResult_data().getItems().get(position).getCoupon_total_count();
                float remain = (float)data.getResult_data().getItems().get(position).getCoupon_remain_count();
                float progress = (total-remain)/total*100;

                // The cast truncates the fraction, so 74.9 becomes 74.
                holder.progressBar.setProgress((int) progress);
                holder.soldView.setText("已抢："+data.getResult_data().getItems().get(position).getVolume());
                String couponJian = data.getResult_data().getItems().get(position).getCoupon_jian();
                // split takes a regex, so the dot is escaped. Only the integer part is shown:
                // "10.00" gives "减10".
                String[] split = couponJian.split("\\.");
                holder.reduceView.setText("减"+split[0]);
                // User type 0 gets the Taobao icon and any other value the Tmall icon. The two
                // leading spaces give the centered image span a character to replace at index 0.
                if (data.getResult_data().getItems().get(position).getUser_type()==0) {
                    Drawable taobaoDrawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                    taobaoDrawable.setBounds(0, 0, taobaoDrawable.getIntrinsicWidth(), taobaoDrawable.getIntrinsicHeight());
                    taobaoTitle = new SpannableStringBuilder("  " + data.getResult_data().getItems().get(position).getTitle());
                    taobaoTitle.setSpan(new CenteredImageSpan(taobaoDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(taobaoTitle);
                } else {
                    Drawable tianmaoDrawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    tianmaoDrawable.setBounds(0, 0, tianmaoDrawable.getIntrinsicWidth(), tianmaoDrawable.getIntrinsicHeight());
                    tianmaoTitle = new SpannableStringBuilder("  " + data.getResult_data().getItems().get(position).getTitle());
                    tianmaoTitle.setSpan(new CenteredImageSpan(tianmaoDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(tianmaoTitle);
                }
            }
            // Read back by onClick; it is refreshed on every bind because recycled rows move to
            // new positions.
            holder.itemView.setTag(position);
        }
    }

    /**
     * Caches the row's views so binding does no view lookups.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private ImageView iconView;
        private TextView priceOldView;
        private TextView rebateView;
        private TextView priceView;
        private TextView soldView;
        private TextView reduceView;
        private MyProgress progressBar;
        ItemHolder(View itemView, int viewType) {
            super(itemView);
            titleView= (TextView) itemView.findViewById(R.id.linear_title);
            iconView=(ImageView) itemView.findViewById(R.id.linear_icon);
            priceOldView=(TextView) itemView.findViewById(R.id.linear_zongjia);
            // Paint flags stay on the TextView across rebinds, so the strike-through is set only
            // once, when the holder is built.
            priceOldView.getPaint().setFlags(priceOldView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            rebateView = (TextView) itemView.findViewById(R.id.linear_fanlijia);
            priceView = (TextView) itemView.findViewById(R.id.linear_price);
            soldView = (TextView) itemView.findViewById(R.id.linear_yiqiang);
            reduceView = (TextView) itemView.findViewById(R.id.linear_jian);
            progressBar = (MyProgress) itemView.findViewById(R.id.progressBar);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a response with result_data is present.
        if (data.getResult_data()!=null){
            return data.getResult_data().getItems().size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            // The Object tag is unboxed to the Integer position stored during binding.
            listener.onItemClick(v, (int)v.getTag());
        }
    }
}
