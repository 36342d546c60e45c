/*
 * Shows a back button and a vertically divided list of rows, each inflated from the message-row
 * layout. The adapter reports a fixed count of four rows, and each row is a FanViewHolder wrapped
 * around an inflated row view. Tapping the back button closes the screen.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

public class RebateHelpActivity extends BaseActivity {


    @BindView(R.id.fanli_recycle)
    LoadMoreRecyclerView fanliRecycle;
    @BindView(R.id.fanli_btimg_back)
    ImageView fanliBtimgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_center);
        // Must run before initRecyclerView, which dereferences fanliRecycle, the field this
        // binding sets.
        ButterKnife.bind(this);
        initRecyclerView();

    }

    public void initRecyclerView() {
        fanliRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider between rows, matching the vertical orientation of the
        // LinearLayoutManager above.
        fanliRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        fanliRecycle.setAdapter(new FanAdapter());
    }

    class FanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msglist_img)
        ImageView msglistImg;
        @BindView(R.id.msglist_text_title)
        TextView msglistTextTitle;
        @BindView(R.id.mssglist_text_body)
        TextView mssglistTextBody;
        @BindView(R.id.msglist_text_time)
        TextView msglistTextTime;

        public FanViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the four row fields from itemView, so they are ready as soon as
            // the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }

    class FanAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row is not attached here; the RecyclerView adds
            // it itself.
            View v = View.inflate(RebateHelpActivity.this, R.layout.msg_list, null);
            FanViewHolder holder = new FanViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // The count is fixed, so the list always shows four rows.
            return 4;
        }
    }

    @OnClick(R.id.fanli_btimg_back)
    public void onViewClicked() {
        finish();
    }
}
