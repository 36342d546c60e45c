/*
 * Shows header buttons from HomeAdverBean entries as icon-and-label cells, hiding the divider on
 * the first few positions. The list passed in is used directly, and addItems and clearItems change
 * it in place, each refreshing the whole view. Each holder is the click listener for its own item
 * view and reports its layout position to the HeaderItemClickListener.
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
import com.cy18.R;
import com.cy18.bean.HomeAdverBean;
import com.cy18.utils.ApiConfig;

import java.util.List;

public class HomeHeaderAdapter extends RecyclerView.Adapter {

    private HeaderItemClickListener itemClickListener;
    private List<HomeAdverBean.ResultDataBean.ButtonListBean> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * 前几个要隐藏分隔线
     */

    private int hideThreshold = 4;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((HeaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HomeHeaderAdapter(List<HomeAdverBean.ResultDataBean.ButtonListBean> data, Context context, HeaderItemClickListener listener) {
        this.items = data;
        // The inflater is built once from this context and reused for every holder.
        inflater = LayoutInflater.from(context);
        itemClickListener = listener;
        this.context = context;
    }

    /**
     * Positions below the threshold hide their divider, so the default 4 hides it on positions
     * 0-3. Changing the value rebinds every row.
     */
    public void setHideThreshold(int hideThreshold) {
        this.hideThreshold = hideThreshold;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HeaderItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<HomeAdverBean.ResultDataBean.ButtonListBean> getItems() {
        return items;
    }

    public HomeHeaderAdapter.HeaderViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new HomeHeaderAdapter.HeaderViewHolder(inflater.inflate(R.layout.item_home_header, parent, false));
    }

    public void bindItemHolder(HeaderViewHolder holder, int position) {
        HomeAdverBean.ResultDataBean.ButtonListBean item = items.get(position);
        // A null entry returns early, leaving whatever a recycled holder last showed.
        if (item == null) {
            return;
        }
        //前几个隐藏分割线
        if (position < hideThreshold) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // A null name or picture leaves the previous text or image in place on a recycled holder.
        if (item.getBut_name() != null) {
            holder.titleView.setText(item.getBut_name());
        }
        if (item.getBut_pict_url() != null) {
            // The picture path is appended to ApiConfig.baseUrl to form the full address.
            Glide.with(context).load(ApiConfig.baseUrl + item.getBut_pict_url()).into(holder.iconView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface HeaderItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Appends to the same list given to the constructor, so the caller's list grows too.
     */
    public void addItems(List<HomeAdverBean.ResultDataBean.ButtonListBean> item) {
        items.addAll(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Empties the caller's list as well, since it is the same object.
        items.clear();
        notifyDataSetChanged();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private ImageView iconView;
        private View dividerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b.a(itemView);

            titleView = (TextView) itemView.findViewById(R.id.itemHomeHeader_tv);
            iconView = (ImageView) itemView.findViewById(R.id.itemHomeHeader_img);
            dividerView = itemView.findViewById(R.id.itemHomeHeader_divide);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A listener must be set before any click. getLayoutPosition gives the position as
            // currently laid out.
            itemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
