/*
 * Shows the user's Taobao orders in a load-more list inside a pull-to-refresh layout. Both the
 * first load and each refresh or load-more go through loadOrders with a page number; the page
 * field holds the last page asked for, is raised before a load-more and rolled back when that
 * request fails. Replies are re-decoded, checked for result_code 200, parsed into OrderListBean
 * and either replace or extend the adapter's rows. The views are nulled by unbind() in
 * onDestroyView, so callbacks that arrive later check for that.
 */
package com.cy18.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.OrderListBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.LoadMoreRecyclerView;
import com.cy18.view.RecycleRefreshLayout;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝订单, the Taobao twin of SCdingFragment (same dingdan_list rows, views bound by the existing
 * TBdingFragment_ViewBinding): lists the user's Taobao rebate orders of all states from
 * findOrderUrl, 10 per page. Pulling down reloads the first page; reaching the end of the list
 * loads the next one.
 */
public class TBdingFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tbdingdan_recycle_view)
    LoadMoreRecyclerView dingdanRecycleView;
    @BindView(R.id.tbdingdan_refresh)
    RecycleRefreshLayout dingdanRefresh;

    /**
     * Created with the fragment rather than the view, so its rows outlive a destroyed view until
     * the next load replaces them.
     */
    private TbDingDanAdapter adapter = new TbDingDanAdapter();
    /**
     * Last page requested; 1 after a refresh, raised by one for each load-more.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dingdan_taobao, null);
        unbinder = ButterKnife.bind(this, rootView);
        dingdanRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        dingdanRecycleView.setAdapter(adapter);
        dingdanRecycleView.setAutoLoadMoreEnable(true);
        dingdanRecycleView.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raises the field before the call, e.g. from 1 to 2; if page 2 fails, the
                // callbacks set it back to 1 so the next load-more asks for page 2 again.
                loadOrders(++page);
            }
        });
        dingdanRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page, so the reply replaces the
                // rows instead of adding to them.
                page = 1;
                loadOrders(page);
            }
        });
        loadOrders(page);
        return rootView;
    }

    /**
     * order_status -1 asks for orders of every state. Page 1 replaces the rows, later pages
     * append; an empty page ends loading more.
     */
    private void loadOrders(final int page) {
        // The user id comes from saved preferences; if none is stored, "" is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        params.put("page", page);
        params.put("size", 10);
        params.put("order_status", -1);
        // Sends the parameters as a JSON body, not as form fields.
        OkHttpUtils.postString().url(ApiConfig.findOrderUrl).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
                // Uses the page this request asked for, not the field, which a later refresh may
                // already have reset; only load-more pages are rolled back.
                if (page > 1) {
                    TBdingFragment.this.page = page - 1;
                }
                // After onDestroyView the bound fields are null, so the views are only touched
                // while the view still exists.
                if (dingdanRefresh != null) {
                    dingdanRefresh.setRefreshing(false);
                    dingdanRecycleView.notifyMoreFinish(true);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The view may be gone by the time the reply arrives.
                if (dingdanRefresh == null) {
                    return;
                }
                // The spinner stops for any reply that reaches this point, whatever its result
                // code.
                dingdanRefresh.setRefreshing(false);
                try {
                    // Encodes the text back to ISO-8859-1 bytes and reads them as UTF-8, which
                    // recovers UTF-8 text that was decoded as ISO-8859-1.
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("淘宝订单返回数据", result);
                    // The code is read with JSONObject before Gson parses the full body; a reply
                    // without result_code throws JSONException and goes to the catch below.
                    if (new JSONObject(result).getInt("result_code") == 200) {
                        OrderListBean orders = gson.fromJson(result, OrderListBean.class);
                        // The request's own page decides the action: page 1 replaces the list, any
                        // later page appends.
                        if (page == 1) {
                            adapter.setNewData(orders.getResult_date().getItems());
                        } else {
                            adapter.addData(orders.getResult_date().getItems());
                        }
                        // Passes false when the page came back with no rows and true otherwise.
                        dingdanRecycleView.notifyMoreFinish(orders.getResult_date().getItems().size() != 0);
                    } else {
                        // A non-200 code is handled like a failed request: a load-more page is
                        // rolled back.
                        if (page > 1) {
                            TBdingFragment.this.page = page - 1;
                        }
                        dingdanRecycleView.notifyMoreFinish(true);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply also rolls back a load-more page, so the same page is
                    // asked for again.
                    if (page > 1) {
                        TBdingFragment.this.page = page - 1;
                    }
                    dingdanRecycleView.notifyMoreFinish(true);
                }
            }
        });
    }

    /**
     * 订单行：编号、时间、商品、付款金额、预估收入和结算状态
     */
    class TbDingDanAdapter extends BaseQuickAdapter<OrderListBean.ResultDateBean.ItemsBean, BaseViewHolder> {

        /**
         * Each row uses the dingdan_list layout.
         */
        TbDingDanAdapter() {
            super(R.layout.dingdan_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListBean.ResultDateBean.ItemsBean item) {
            holder.setText(R.id.ddlist_text_bianhao, "订单编号:" + item.getOrder_id());
            holder.setText(R.id.ddlist_text_shijian, "下单时间：" + item.getCreate_time());
            // Glide is tied to this fragment, so image loads follow its lifecycle.
            Glide.with(TBdingFragment.this).load(item.getPict_url()).into((ImageView) holder.getView(R.id.ddlist_img_spicon));
            holder.setText(R.id.ddlist_text_spname, item.getTitle());
            holder.setText(R.id.ddlist_text_pay, "￥" + item.getReserve_price());
            holder.setText(R.id.ddlist_text_tou, "返:");
            holder.setText(R.id.ddlist_text_jifen, item.getIncome());
            holder.setText(R.id.ddlist_text_wei, "元");
            // order_staues 0 未结算, 1 或 3 已结算, 2 已失效
            int status = item.getOrder_staues();
            // Only 0 and 2 have their own labels; 1, 3 and any other value show 已结算.
            holder.setText(R.id.ddlist_bt, status == 0 ? "未结算" : status == 2 ? "已失效" : "已结算");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why the network callbacks test dingdanRefresh for
        // null.
        unbinder.unbind();
    }
}
