/*
 * Binds the result_item list of a BiQiangShop into horizontal product cells showing picture, list
 * price and final price, and reports cell clicks by position. Holders are inflated from
 * hengxiang_shop_layout with the adapter as click listener. Binding tags each cell with its
 * position, and onClick passes that tag to the OnItemClickListener.
 */
package com.cy18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.BiQiangShop;
import com.cy18.listener.OnItemClickListener;

public class HengXiangAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private BiQiangShop shopData;
    private Context context;
    private OnItemClickListener onItemClickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemViewHolder((HengXiangViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    //初始化数据
    public HengXiangAdapter(Context context, BiQiangShop data) {
        this.context = context;
        // The shop may be null for binding, but getItemCount reads getResult_item() without a
        // check, so a shop is needed before the list asks for its count.
        shopData = data;
    }

    public HengXiangViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            // When no context was given, the parent's context is used, since Glide in binding
            // needs one.
            this.context = parent.getContext();
        }
        HengXiangViewHolder vh;
        View view = LayoutInflater.from(context).inflate(R.layout.hengxiang_shop_layout, parent, false);
        vh = new HengXiangViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    public void bindItemViewHolder(HengXiangViewHolder holder, int position) {
        // With no shop nothing is loaded, but the position tag below is still set.
        if (shopData != null) {
            // The placeholder shows until the picture loads, and SOURCE caching keeps the
            // downloaded original on disk.
            Glide.with(context).load(shopData.getResult_item().get(position).getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageView);
            // zk_final_price goes to priceView and real_price goes to activityPriceView, each
            // after the same fixed prefix.
            holder.priceView.setText("\uffe5" + shopData.getResult_item().get(position).getZk_final_price());
            holder.activityPriceView.setText("\uffe5" + shopData.getResult_item().get(position).getReal_price());
        }
        // onClick reads this tag back as the cell's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return shopData.getResult_item().size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    class HengXiangViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView priceView;
        private TextView activityPriceView;

        public HengXiangViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.hengxiang_image);
            priceView = (TextView) itemView.findViewById(R.id.hengxiang_price);
            activityPriceView = (TextView) itemView.findViewById(R.id.hengxiang_price_activity);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        onItemClickListener = mOnItemClickListener;
    }

}
