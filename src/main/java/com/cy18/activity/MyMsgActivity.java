/*
 * Shows a message list screen with a back button. onCreate binds the views and then gives the list
 * a vertical linear layout, a divider between rows and an adapter. The adapter always reports four
 * rows and binds nothing into them, so each row shows the msg_list layout exactly as it was
 * inflated.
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

public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.mymsg_btimg_back)
    ImageView mymsgBtimgBack;
    @BindView(R.id.mymsg_recycle)
    LoadMoreRecyclerView mymsgRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        ButterKnife.bind(this);
        setupList();
    }

    public void setupList() {
        mymsgRecycle.setLayoutManager(new LinearLayoutManager(this));//创建一个垂直滚动的列表
        mymsgRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A new adapter whose rows come from no data source.
        mymsgRecycle.setAdapter(new MsgAdapter());
    }

    @OnClick(R.id.mymsg_btimg_back)
    public void onViewClicked() {
        this.finish();
    }


    /**
     * 消息列表适配器
     */
    class MsgAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View.inflate with a null root drops the layout_ attributes on the row root in the
            // XML.
            View view = View.inflate(MyMsgActivity.this, R.layout.msg_list, null);
            return new MymsgViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    class MymsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msglist_img)
        ImageView msglistImg;
        @BindView(R.id.msglist_text_title)
        TextView msglistTextTitle;
        @BindView(R.id.mssglist_text_body)
        TextView mssglistTextBody;
        @BindView(R.id.msglist_text_time)
        TextView msglistTextTime;

        public MymsgViewHolder(View view) {
            super(view);
            // Binds the four row views through the generated MymsgViewHolder binding; the adapter
            // never writes to them.
            ButterKnife.bind(this, view);
        }
    }
}
