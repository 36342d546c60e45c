/*
 * Screen that shows a vertical list in a RecyclerView. onCreate inflates the layout, binds the
 * list through ButterKnife and then attaches a linear layout manager and an inner adapter. The
 * adapter always reports ten rows. It inflates each row from one item layout, and when a row is
 * bound it only tags the row with its position. No text is written into the row holder's five
 * TextViews, so every row shows whatever text the item layout has.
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

public class DepositAmountActivity extends BaseActivity {

    /**
     * The binding fills this field in ButterKnife.bind, so initRecyclerView must run after that
     * call.
     */
    @BindView(R.id.addrarning_recycle_detail)
    RecyclerView addrarningRecycleDetail;//存款
    private LinearLayoutManager layoutManager;
    private DepositAmountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deposit_amount);
        //绑定黄油刀   必须的操作
        ButterKnife.bind(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(DepositAmountActivity.this);
        adapter = new DepositAmountAdapter(this);
        addrarningRecycleDetail.setLayoutManager(layoutManager);
        addrarningRecycleDetail.setAdapter(adapter);
    }

    class DepositAmountAdapter extends RecyclerView.Adapter<DepositAmountAdapter.ViewHolder> {

        /**
         * This field is overwritten by every onCreateViewHolder call, so it only holds the most
         * recently inflated row.
         */
        private View rootView; // 缓存的View
        private Context context;

        public DepositAmountAdapter(Context context) {
            this.context = context;
        }

        @Override
        public DepositAmountAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // With a null parent, the item root's layout_* attributes are ignored. The layout
            // manager gives the row default wrap-content params, so width or height set in the
            // item's XML has no effect.
            rootView = LayoutInflater.from(context).inflate(R.layout.activity_deposit_amount_rv_item, null);
            DepositAmountAdapter.ViewHolder viewHolder = new DepositAmountAdapter.ViewHolder(rootView);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(DepositAmountAdapter.ViewHolder viewHolder, int position) {
            bindItemView(viewHolder, position);
        }

        @Override
        public int getItemCount() {

            // The row count is fixed at ten and does not depend on any data, so the list always
            // has exactly ten rows.
            return 10;
        }

        /**
         * Only the position tag is set here. A recycled holder gets the tag of its new position,
         * because this runs on every bind.
         */
        public void bindItemView(DepositAmountAdapter.ViewHolder viewHolder, int position) {
            // 设置Item的ID Tag
            viewHolder.itemView.setTag(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.deposit_amount_shop_from)
            TextView depositAmountShopFrom;
            @BindView(R.id.deposit_amount_shop_title)
            TextView depositAmountShopTitle;
            @BindView(R.id.deposit_amount_shop_money)
            TextView depositAmountShopMoney;
            @BindView(R.id.deposit_amount_shop_month)
            TextView depositAmountShopMonth;
            @BindView(R.id.deposit_amount_shop_time)
            TextView depositAmountShopTime;

            ViewHolder(View view) {
                super(view);

                // This creates the generated row binding, which fills the five TextView fields
                // from this row view.
                ButterKnife.bind(this, view);
            }
        }
    }

}
