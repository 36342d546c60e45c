/*
 * Shows a vertical list of order rows inside a pull-to-refresh layout. onCreateView inflates the
 * layout, binds the list and refresh views, and then sets up the list and the refresh listener.
 * That order matters because both setup steps use the bound fields. The adapter creates rows whose
 * views are bound by the holder but never filled, and it always reports two rows. onDestroyView
 * releases the fragment's view bindings.
 */
package com.cy18.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;
import com.cy18.view.RecycleRefreshLayout;

public class SCdingFragment extends Fragment{

    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.scdingdan_recycle_view)
    LoadMoreRecyclerView scdingdanRecycleView;
    @BindView(R.id.scdingdan_refresh)
    RecycleRefreshLayout scdingdanRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dingdan_shangcheng,null);
        // The returned Unbinder is kept because onDestroyView calls it, so it has to be set before
        // the view can be destroyed.
        unbinder = ButterKnife.bind(this,rootView);
        initRecycleView();
        initRefreshListener();
        return rootView;
    }

    private void initRecycleView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        scdingdanRecycleView.setLayoutManager(manager);
        ScDingDanAdapter adapter = new ScDingDanAdapter();
        scdingdanRecycleView.setAdapter(adapter);
    }

    //初始化refreshlayout监听
    private void initRefreshListener(){
        scdingdanRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once, so pulling to refresh reloads nothing.
                scdingdanRefresh.setRefreshing(false);
            }
        });
    }

    //自定义适配器
    class ScDingDanAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the application context and no parent.
            View view = View.inflate(MyApplication.getAppContext(), R.layout.dingdan_list,null);
            return new ScDingDanHolder(view);
        }

        /**
         * Binds no data, so each row keeps whatever text and image the row layout defines.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            
        }

        @Override
        public int getItemCount() {
            // The count is fixed: the list always shows exactly two rows.
            return 2;
        }
    }

    //自定义viewholder
    class ScDingDanHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ddlist_text_bianhao)
        TextView ddlistTextBianhao;
        @BindView(R.id.ddlist_text_shijian)
        TextView ddlistTextShijian;
        @BindView(R.id.ddlist_text_lin1)
        TextView ddlistTextLin1;
        @BindView(R.id.ddlist_img_spicon)
        ImageView ddlistImgSpicon;
        @BindView(R.id.ddlist_text_spname)
        TextView ddlistTextSpname;
        @BindView(R.id.ddlist_text_jifen)
        TextView ddlistTextJifen;
        @BindView(R.id.ddlist_btrl_shangpin)
        RelativeLayout ddlistBtrlShangpin;
        @BindView(R.id.ddlist_bt)
        Button ddlistBt;
        public ScDingDanHolder(View itemView) {
            super(itemView);
            // Fills the eight annotated fields from the row view. The Unbinder it returns is not
            // kept, so these fields stay set for the holder's whole life.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the two bound fields; calling this again before a new onCreateView would throw.
        unbinder.unbind();
    }
}
