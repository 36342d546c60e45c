/*
 * Shows category groups in a RecyclerView, one new_home_grid_rv_item cell per group with its
 * picture, class name and description. Each holder looks up the three views once. Binding fills
 * them from the group at the position and tags the cell with that position. The shared click
 * handler passes the tag to the listener.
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
import com.cy18.bean.BanKuaiGroup;
import com.cy18.listener.OnItemClickListener;

import java.util.List;

/**
 * 主页分类的适配器
 */
public class NewHomeCategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    /**
     * The adapter holds the caller's list by reference, so changes to it appear once the adapter
     * is notified.
     */
    List<BanKuaiGroup.ResultDataBean> groups;
    private OnItemClickListener listener=null;

    public NewHomeCategoryAdapter(Context context, List<BanKuaiGroup.ResultDataBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public CategoryHolder createItemHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed.
        if (context==null){
            context=parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.new_home_grid_rv_item,parent,false);
        CategoryHolder categoryHolder=new CategoryHolder(view);
        // The adapter handles clicks for every cell through its own onClick.
        view.setOnClickListener(this);
        return categoryHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((CategoryHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public void bindItemHolder(CategoryHolder holder, int position) {
        if (groups.size()!=0){
            // The position comes from RecyclerView and stays below groups.size(), which
            // getItemCount returns.
            Glide.with(context).load(groups.get(position).getPic_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iconView);
            holder.titleView.setText(groups.get(position).getClass_cn());
            holder.nameView.setText(groups.get(position).getClass_discription());
        }
        // Set on every bind because recycled cells change position; onClick reads it back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 and nothing is bound.
        if (groups.size()!=0){
            return groups.size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set; otherwise the tagged position is unboxed
        // and passed on.
        if (listener!=null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }


    class CategoryHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView titleView;
        private TextView nameView;
        public CategoryHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.new_home_category_rv_icon);
            titleView = (TextView) itemView.findViewById(R.id.new_home_category_rv_title);
            nameView = (TextView) itemView.findViewById(R.id.new_home_category_rv_name);
        }
    }
}
