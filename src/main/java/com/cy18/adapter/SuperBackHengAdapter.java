/*
 * Shows a single banner image taken from the advert_middle list of a BanKuaiLunBo response.
 * getItemCount is fixed at 1, so only position 0 is ever bound, and only the first advert entry is
 * loaded. A tap on the banner passes the tag position, which is 0, to the OnItemClickListener.
 */
package com.cy18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cy18.R;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.listener.OnItemClickListener;

/**
 * The adapter itself receives clicks on the banner root.
 */
public class SuperBackHengAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private OnItemClickListener clickListener;
    private BanKuaiLunBo bannerData;

    public SuperBackHengAdapter(Context context, BanKuaiLunBo bannerData) {
        this.context = context;
        this.bannerData = bannerData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BannerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * The parent's context is stored on first inflate when none was passed in.
     */
    public BannerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View root = LayoutInflater.from(this.context).inflate(R.layout.super_back_image_layout, parent, false);
        root.setOnClickListener(this);
        BannerViewHolder holder = new BannerViewHolder(root);
        return holder;
    }

    public void bindItem(final BannerViewHolder holder, int position) {
        if (bannerData != null) {
            // asBitmap decodes the image as a still bitmap. Only entry 0 is read, because
            // getItemCount returns 1.
            Glide.with(context).load(bannerData.getResult_data().getAdvert_middle().get(position).getImg_url()).asBitmap()
                    .placeholder(R.mipmap.commom_images_banner_shangpin)
                    .into(holder.imageView);

            // The tag is set only when bannerData is present, and onClick reads it back.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count stays at 1 even with null bannerData; bindItem then loads nothing into the
        // image.
        return 1;
    }

    @Override
    public void onClick(View view) {
        if (this.clickListener != null) {
            // Forwards the position tag set in bindItem.
            this.clickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        /**
         * Looks up the banner ImageView once per holder.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.chaoji_icon);
        }
    }
}
