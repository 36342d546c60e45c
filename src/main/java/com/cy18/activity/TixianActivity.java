/*
 * Shows a screen with a title, a price text, a hide toggle, a filter view and a list that loads
 * more rows automatically. onCreate sets the layout and binds the annotated fields, and only then
 * configures the list, because setupRecycler uses the bound list view. The adapter always reports
 * ten rows built from one item layout and puts no data into them. Each load-more request is
 * answered one second later with a toast and a call that ends the load. Clicks on the back, hide
 * and filter views all arrive in onViewClicked, which picks the action by view id.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

public class TixianActivity extends BaseActivity {

    @BindView(R.id.tixian_btimg_back)
    ImageView tixianBtimgBack;
    @BindView(R.id.tixian_text_title)
    TextView tixianTextTitle;
    @BindView(R.id.tixian_bttext_filtrate)
    TextView tixianBttextFiltrate;
    @BindView(R.id.tixian_text_price)
    TextView tixianTextPrice;
    @BindView(R.id.tixian_btimg_hide)
    CheckBox tixianBtimgHide;
    @BindView(R.id.tixian_recycle_detail)
    LoadMoreRecyclerView tixianRecycleDetail;
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        // This must come before setupRecycler, because tixianRecycleDetail stays null until the
        // binding fills it.
        ButterKnife.bind(this);
        setupRecycler();

    }

    private void setupRecycler() {
        tixianRecycleDetail.setLayoutManager(new LinearLayoutManager(this));
        tixianRecycleDetail.setAdapter(new TixianAdapter());
        tixianRecycleDetail.setAutoLoadMoreEnable(true);
        tixianRecycleDetail.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The delayed runnable is posted through the list view, so the toast and
                // notifyMoreFinish run on the main thread about one second after the request.
                // Every finished load passes false.
                tixianRecycleDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TixianActivity.this, "加载更多", Toast.LENGTH_SHORT).show();
                        tixianRecycleDetail.notifyMoreFinish(false);
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.tixian_btimg_back, R.id.tixian_btimg_hide, R.id.tixian_bttext_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tixian_btimg_back:
                finish();
                break;
            case R.id.tixian_btimg_hide:
                // A CheckBox toggles its checked state before the click listener runs, so this
                // reads the new state. When checked, the price text is masked with the
                // password transformation. When unchecked, the text is shown plainly.
                if (tixianBtimgHide.isChecked()) {
                    tixianTextPrice.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    tixianTextPrice.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tixian_bttext_filtrate:
                break;
        }
    }

    /**
     * The adapter uses the raw type, so onBindViewHolder gets the base holder and casts it. The
     * cast always holds, because onCreateViewHolder only ever returns TixianViewHolder.
     */
    class TixianAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // The row is inflated with a null parent, so it is not attached to the list here;
            // RecyclerView adds it to the list later.
            View view = View.inflate(TixianActivity.this, R.layout.available_details_list, null);
            viewHolder = new TixianViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TixianViewHolder viewHolder = (TixianViewHolder) holder;
        }

        @Override
        public int getItemCount() {
            // The count is fixed, so the list shows ten rows whatever data exists.
            return 10;
        }
    }

    public class TixianViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.available_list_text)
        TextView availableListText;
        @BindView(R.id.available_list_price)
        TextView availableListPrice;
        @BindView(R.id.available_list_time)
        TextView availableListTime;

        public TixianViewHolder(View itemView) {
            super(itemView);
            // Binding is done against itemView, so the three text views are looked up inside this
            // row only.
            ButterKnife.bind(this, itemView);
        }
    }
}
