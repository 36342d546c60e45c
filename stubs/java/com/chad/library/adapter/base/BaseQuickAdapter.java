/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.github.CymChad:
 * BaseRecyclerViewAdapterHelper is not served by any registry): a support RecyclerView adapter
 * over a list, with a header, an empty view, item and child clicks and load-more.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter whose rows are all inflated from one layout and filled by {@link #convert}.
 * <ul>
 * <li>Header: {@link #setHeaderView(View)} / {@link #addHeaderView(View)} put views into one real
 * first row. Positions passed to {@link #convert} and to the listeners count data rows only.</li>
 * <li>Empty view: while the data list is empty, the layout of {@link #setEmptyView(int)} is shown
 * instead of the rows.</li>
 * <li>Load-more: with a listener, binding the last data row asks for the next page once
 * ({@code onLoadMoreRequested}, posted after the layout), and not again until
 * {@link #loadMoreComplete()} or {@link #loadMoreFail()}; after {@link #loadMoreEnd()} not until
 * {@link #setNewData(List)}.</li>
 * </ul>
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_EMPTY = 2;

    /** The context of the RecyclerView, set before the first {@link #convert}. */
    protected Context mContext;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private int emptyLayoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loading;
    private boolean loadMoreEnd;
    private boolean onlyWhenFullPage;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills one row's views from its item. */
    protected abstract void convert(K helper, T item);

    /** The data list itself (changes to it show after a notify call). */
    public List<T> getData() {
        return data;
    }

    /** Replaces the data with this list (kept, not copied) and starts load-more afresh. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Appends items after the current data. */
    public void addData(Collection<? extends T> newData) {
        int oldSize = data.size();
        data.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(headerCount() + oldSize, newData.size());
        }
    }

    /** Puts this view first in the header row, replacing the view that was first there. */
    public void setHeaderView(View header) {
        LinearLayout layout = headerLayout(header);
        if (layout.getChildCount() > 0) {
            layout.removeViewAt(0);
        }
        layout.addView(header, 0);
        notifyDataSetChanged();
    }

    /** Adds this view at the end of the header row. */
    public void addHeaderView(View header) {
        headerLayout(header).addView(header);
        notifyDataSetChanged();
    }

    /** The vertical layout that is the header row, made on first use. */
    private LinearLayout headerLayout(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return headerLayout;
    }

    /** The layout shown while there is no data. */
    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Turns load-more on for the list shown in {@code recyclerView}. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    /**
     * From now on, load-more is not asked for while the rows do not fill {@code recyclerView}
     * (nothing to scroll), e.g. a first page of three items.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        onlyWhenFullPage = true;
    }

    /** The page asked for has arrived; the next last-row binding may ask again. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** There are no more pages: load-more stops until new data is set. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /** The page could not be loaded; the next last-row binding asks again. */
    public void loadMoreFail() {
        loading = false;
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showsEmpty() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return showsEmpty() ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            view = headerLayout;
        } else {
            int layout = viewType == TYPE_EMPTY ? emptyLayoutResId : layoutResId;
            view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_DATA) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headerCount();
                    if (onItemClickListener != null && position >= 0) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != TYPE_DATA) {
            return;
        }
        int index = position - headerCount();
        convert(holder, data.get(index));
        if (index == data.size() - 1) {
            requestLoadMore();
        }
    }

    /** A child view registered with addOnClickListener was clicked. */
    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - headerCount();
        if (onItemChildClickListener != null && position >= 0) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** The last data row was bound: asks for the next page, once, after the layout. */
    private void requestLoadMore() {
        if (loadMoreListener == null || recyclerView == null || loading || loadMoreEnd) {
            return;
        }
        loading = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (onlyWhenFullPage && !recyclerView.canScrollVertically(1)
                        && !recyclerView.canScrollVertically(-1)) {
                    loading = false;
                    return;
                }
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    /** Click on a data row; {@code position} counts data rows only. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Click on a child view registered with BaseViewHolder.addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the last data row is shown. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
