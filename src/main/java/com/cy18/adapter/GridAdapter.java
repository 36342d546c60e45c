/*
 * Shows GridData entries as name-and-image cells and reports cell clicks by position. The
 * constructor's list is used directly as the data. createItemViewHolder inflates one grid_item
 * layout per holder with this adapter as click listener. Binding stores the position as the cell's
 * tag, so onClick can hand it to the OnItemClickListener.
 */
package com.cy18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy18.R;
import com.cy18.bean.GridData;
import com.cy18.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private OnItemClickListener onItemClickListener = null;
    private List<GridData> items = new ArrayList<>();
    /**
     * A scratch slot overwritten on every bind; it only holds the last item bound.
     */
    private GridData currentItem;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((GridViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    //初始化数据
    public GridAdapter(Context context, List<GridData> list){
        this.context = context;
        // Replaces the empty list from the field initializer. The caller's own list object is
        // kept, so its later changes appear once the adapter is notified.
        items = list;
    }

    //创建viewholder
    public GridViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        if (context == null){
            // When no context was given, the parent's context is used for inflation.
            context = parent.getContext();
        }
        GridViewHolder vh;
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item,parent,false);
        vh = new GridViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    //绑定ViewHolder
    public void bindItemViewHolder(GridViewHolder holder , int position){
        currentItem = items.get(position);
        holder.nameView.setText(currentItem.getName());
        // getImage is used as a drawable resource id.
        holder.imageView.setImageResource(currentItem.getImage());
        // onClick reads this tag back as the cell's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are dropped.
        if (onItemClickListener != null){
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView imageView;

        public GridViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.grid_name);
            imageView = (ImageView) itemView.findViewById(R.id.grid_image);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        onItemClickListener = mOnItemClickListener;
    }
}
