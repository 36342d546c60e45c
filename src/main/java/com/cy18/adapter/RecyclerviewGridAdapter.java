/*
 * Shows a list of strings as grid cells, one recyclerview_grid_layout view per string with its
 * text in grid_name. Each cell is tagged with its position during binding. Clicks pass through the
 * adapter's onClick to the listener set by setOnItemClickListener and are ignored while none is
 * set.
 */
package com.cy18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy18.R;
import com.cy18.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewGridAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which is then used
     * directly.
     */
    private List<String> items=new ArrayList<>();
    private OnItemClickListener listener=null;

    public RecyclerviewGridAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    public GridHolder createHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed.
        if (context==null){
            context=parent.getContext();
        }
        View item = LayoutInflater.from(context).inflate(R.layout.recyclerview_grid_layout,parent,false);
        GridHolder gridHolder=new GridHolder(item);
        item.setOnClickListener(this);
        return gridHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GridHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void bindHolder(GridHolder holder, int position) {
        holder.nameView.setText(items.get(position));
        // Rewritten on each bind because recycled cells move to new positions; onClick unboxes it
        // to report the position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }


    class GridHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        public GridHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.grid_name);
        }
    }

    /**
     * onClick reads this field at click time, so it takes effect for cells that already exist.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
