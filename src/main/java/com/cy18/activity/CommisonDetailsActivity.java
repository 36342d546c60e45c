/*
 * Shows a vertical list of commission-detail rows in a RecyclerView. onCreate sets the layout,
 * binds the view fields and only then attaches a LinearLayoutManager and the inner adapter. The
 * adapter always reports ten rows, each inflated from the row layout, and its ViewHolder binds
 * three TextViews per row. Binding does not fill those TextViews with any data; it only tags each
 * row view with its position.
 */
package com.cy18.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy18.R;

public class CommisonDetailsActivity extends BaseActivity {

    @BindView(R.id.commsiondetails_rv)
    RecyclerView familyOrderRv;
    private LinearLayoutManager layoutManager;
    private CommisonDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commsiondetails_layout);
        // Must follow setContentView because binding looks the views up in the content just set;
        // familyOrderRv stays null before this call.
        ButterKnife.bind(this);
        // Runs after binding, since it dereferences familyOrderRv.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        adapter = new CommisonDetailsAdapter(this);
        familyOrderRv.setLayoutManager(layoutManager);
        familyOrderRv.setAdapter(adapter);
    }

    class CommisonDetailsAdapter extends RecyclerView.Adapter{
        private Context context;
        /**
         * Overwritten on every inflation, so it only ever refers to the most recently created row.
         */
        private View rowView;

        public CommisonDetailsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return inflateViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((ViewHolder) viewHolder, i);
        }

        /**
         * The second argument is the view type passed from onCreateViewHolder, despite its name.
         */
        public ViewHolder inflateViewHolder(ViewGroup viewGroup, int layout) {
            rowView = LayoutInflater.from(context).inflate(R.layout.activity_commsiondetails_rv_item, null);
            return new ViewHolder(rowView);
        }

        public void bindItem(final ViewHolder viewHolder, int i) {
            // The tag holds the adapter position at bind time, e.g. 3 for the fourth row, and is
            // replaced when the holder is rebound to another row.
            viewHolder.itemView.setTag(i);
        }

        @Override
        public int getItemCount() {
            // Fixed count: the list always has exactly ten rows, indexed 0 to 9.
            return 10;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.commsiondetails_month)
            TextView commsiondetailsMonth;
            @BindView(R.id.commsiondetails_id)
            TextView commsiondetailsId;
            @BindView(R.id.commsiondetails_money)
            TextView commsiondetailsMoney;

            ViewHolder(View view) {
                super(view);
                // Fills the three TextView fields from this row's view through the generated
                // binding for this class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
