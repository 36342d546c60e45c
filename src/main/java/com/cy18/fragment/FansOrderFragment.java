/*
 * Lists the user's distribution orders from ApiConfig.findOrderUrl, ten per page, filtered by four
 * radio buttons. onCreateView binds the views, builds the BaseQuickAdapter and requests page 1 of
 * all orders. setupListeners then hooks up load-more, which requests the next page with the
 * order_status that matches filterType. loadOrders is the single request path: page 1 replaces the
 * adapter data, later pages append, and failures roll currentPage back. A radio click starts again
 * at page 1 with a new filterType, and rows read their award label from orderListBean, the most
 * recently parsed response.
 */
package com.cy18.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.bean.OrderListBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class FansOrderFragment extends Fragment {


    private View rootView;
    /**
     * Shared object returned by getInstance.
     */
    private static FansOrderFragment instance = null;
    private FansOrderAdapter adapter;
    //上下文
    private BaseActivity activity;
    // Butterknife
    Unbinder unbinder;
    /**
     * Page last requested. Load-more raises it before each request, failLoadMore lowers it again,
     * and radio clicks and onDestroyView reset it to 1.
     */
    private int currentPage = 1;
    @BindView(R.id.fans_order_recyclerview)
    RecyclerView fansOrderRecyclerview;
    @BindView(R.id.share_order_radio_all)
    RadioButton shareOrderRadioAll;
    @BindView(R.id.share_order_radio_yijiesuan)
    RadioButton shareOrderRadioYijiesuan;
    @BindView(R.id.share_order_radio_weijiesuan)
    RadioButton shareOrderRadioWeijiesuan;
    @BindView(R.id.share_order_radio_shixiao)
    RadioButton shareOrderRadioShixiao;
    /**
     * Filter chosen by the radio buttons: 1 all, 2 settled, 3 unsettled, 4 expired. These map to
     * order_status -1, 1, 0 and 2 in the requests.
     */
    private int filterType = 1;
    private Gson gson = new Gson();

    private LinearLayoutManager linearLayoutManager;

    /**
     * Creates the fragment on the first call and returns that same object after it; there is no
     * locking, so calls must come from one thread.
     */
    public static FansOrderFragment getInstance() {
        if (null == instance) {
            instance = new FansOrderFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_fans_order_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        activity = (BaseActivity) getActivity();
        initRecycler();
        // Page 1 with order_status -1 matches the initial filterType of 1, which is all orders.
        loadOrders(currentPage, -1);
        setupListeners();
        return rootView;
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fansOrderRecyclerview.setLayoutManager(linearLayoutManager);
        fansOrderRecyclerview.setHasFixedSize(true);
        adapter = new FansOrderAdapter(getActivity());
        fansOrderRecyclerview.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage(fansOrderRecyclerview);
    }

    private void setupListeners() {
        // Raises currentPage before requesting it with the status that matches filterType. For
        // example, with filterType 3 and currentPage 2 it requests page 3 with order_status 0. A
        // filterType outside 1 to 4 sends no request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (filterType == 1) {
                    loadOrders(++currentPage, -1);
                } else if (filterType == 2) {
                    loadOrders(++currentPage, 1);
                } else if (filterType == 3) {
                    loadOrders(++currentPage, 0);
                } else if (filterType == 4) {
                    loadOrders(++currentPage, 2);
                }

            }
        }, fansOrderRecyclerview);
        // Shown by the adapter while its data list is empty, for example after page 1 returns no
        // items.
        adapter.setEmptyView(R.layout.rv_empty_layout);

    }

    /**
     * Row adapter for order items. The award text comes from the enclosing fragment's
     * orderListBean, so it always reflects the latest response.
     */
    class FansOrderAdapter extends BaseQuickAdapter<OrderListBean.ResultDateBean.ItemsBean, BaseViewHolder> {

        public Context context;

        public FansOrderAdapter(Context context) {
            super(R.layout.fragment_order_list_item);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.ResultDateBean.ItemsBean item) {
            bindItem(helper, item);
        }

        /**
         * 订单商品详情
         */
        protected void bindItem(BaseViewHolder helper, OrderListBean.ResultDateBean.ItemsBean item) {

            if (null != item) {
                Glide.with(context).load(item.getPict_url()).into((ImageView) helper.getView(R.id.order_list_item_icon));

                helper.setText(R.id.order_list_item_shop_name, item.getTitle());
                helper.setText(R.id.order_list_item_order_id, "订单编号:" + item.getOrder_id());
                helper.setText(R.id.order_list_item_stare_name, "所属店铺：" + item.getShop_name());
                // setGone's boolean means visible, so false hides the payment and share rows for
                // this shop name, and true shows them.
                if (item.getShop_name().equals("如意投商品")) {
                    //隐藏
                    helper.setGone(R.id.order_list_fukuan_ll, false);
                    helper.setGone(R.id.order_list_fencheng_ll, false);

                } else {
                    //显示
                    helper.setGone(R.id.order_list_fukuan_ll, true);
                    helper.setGone(R.id.order_list_fencheng_ll, true);

                }
                helper.setText(R.id.order_list_item_heng3, "奖励比率(%)");

                // order_type 0 to 3 picks one of four award texts from baseconf. Any other type
                // sets no text here, so a reused row keeps whatever text it showed before.
                if (item.getOrder_type() == 0) {
                    helper.setText(R.id.order_list_item_type_state, orderListBean.getBaseconf().getPay_award());
                } else if (item.getOrder_type() == 1) {
                    helper.setText(R.id.order_list_item_type_state, orderListBean.getBaseconf().getShare_award());
                } else if (item.getOrder_type() == 2) {
                    helper.setText(R.id.order_list_item_type_state, orderListBean.getBaseconf().getManage_award());
                } else if (item.getOrder_type() == 3) {
                    helper.setText(R.id.order_list_item_type_state, orderListBean.getBaseconf().getPearl_award());
                }

                Logger.logWithTag("是我想要的数据吗", item.getIs_pay() + "---------");
                // Status 0 shows unsettled labels, 1 or 3 shows settled labels plus the settlement
                // time, and 2 shows expired labels. Only 1 and 3 make the settlement-time view
                // visible.
                if (item.getOrder_staues() == 0) {
                    //订单待结算
                    helper.setText(R.id.order_list_item_heng1, "付款金额(元)");
                    helper.setText(R.id.order_list_item_heng2, "预估收入(元)");
                    helper.setBackgroundRes(R.id.order_list_item_type_icon, R.mipmap.ddmx_label_wjs);
                    helper.setGone(R.id.order_list_item_jiesuan_time, false);

                } else if (item.getOrder_staues() == 1 || item.getOrder_staues() == 3) {
                    //订单已结算
                    helper.setText(R.id.order_list_item_heng1, "结算金额(元)");
                    helper.setText(R.id.order_list_item_heng2, "结算预估收入(元)");
                    helper.setBackgroundRes(R.id.order_list_item_type_icon, R.mipmap.ddmx_label_yjs);
                    helper.setGone(R.id.order_list_item_jiesuan_time, true);
                } else if (item.getOrder_staues() == 2) {
                    //订单已失效
                    helper.setText(R.id.order_list_item_heng1, "付款金额(元)");
                    helper.setText(R.id.order_list_item_heng2, "预估收入(元)");
                    helper.setBackgroundRes(R.id.order_list_item_type_icon, R.mipmap.ddmx_label_ysx);
                    helper.setGone(R.id.order_list_item_jiesuan_time, false);
                }

                //状态为1或2的是维权订单
                if (item.getIs_safeguard() == 1 || item.getIs_safeguard() == 2) {
                    helper.setGone(R.id.order_list_weiquan_ln, true);
                    helper.setText(R.id.order_list_item_heng5, "维权收入(元)");
                    helper.setText(R.id.order_list_item_heng4_text, item.getSafeguard_amount());
                    helper.setText(R.id.order_list_item_heng5_text, item.getSafe_incom());
                } else {
                    helper.setGone(R.id.order_list_weiquan_ln, false);
                }

                // These values fill the slots whose labels were chosen by status above, so
                // heng1_text shows reserve_price under either the payment or the settlement label.
                helper.setText(R.id.order_list_item_heng1_text, item.getReserve_price());
                helper.setText(R.id.order_list_item_heng2_text, item.getIncome());
                helper.setText(R.id.order_list_item_heng3_text, item.getComm_rate());
                helper.setText(R.id.order_list_item_create_time, item.getCreate_time() + "创建");
                helper.setText(R.id.order_list_item_jiesuan_time, item.getPay_time() + "结算");

            }
        }

    }


    /**
     * 分销明细
     * <p>
     * 请求参数：
     * user_id   用户编号
     * page      页数
     * size      每页大小
     * order_status  订单状态：0为预估；1:为实际收入； 2: 为以失效
     */
    private OrderListBean orderListBean;

    /**
     * Shows the loading view, then posts the request; every response or error path that returns a
     * parsed result or a failure hides it again. When the stored user id is missing, an empty
     * string is sent.
     */
    private void loadOrders(final int page, int order_status) {
        activity.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        params.put("page", page);
        // The page size of 10 is what the check below compares against to decide whether page 1 is
        // also the last page.
        params.put("size", 10);
        params.put("order_status", order_status);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findOrderUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        activity.hideLoading();
                        failLoadMore();
                    }

                    // Only pages after the first roll back. For example, if page 4 fails,
                    // currentPage becomes 3 and the footer shows a retry, so the next load-more
                    // asks for page 4 again. A failure on page 1 leaves the list unchanged.
                    private void failLoadMore() {
                        if (page > 1) {
                            currentPage = page - 1;
                            adapter.loadMoreFail();
                        }
                    }

                    public void handleResponse(final String response, final int id) {
                        try {
                            if (response != null) {
                                // Each char becomes one ISO-8859-1 byte, and those bytes are
                                // decoded as UTF-8, which restores text whose UTF-8 bytes were
                                // read as Latin-1.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("订单明细返回的商品数据", "" + result);

                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("result_code");
                                // Only result_code 200 updates the list; any other code is handled
                                // as a failed page.
                                if (code == 200) {
                                    orderListBean = gson.fromJson(result, OrderListBean.class);
                                    if ((orderListBean.getResult_date().getItems()).size() != 0) {
                                        // Page 1 replaces the data. Fewer than 10 items also ends
                                        // load-more, and exactly 10 or more leaves it open. Later
                                        // pages append and stay open even when short; the end is
                                        // reached only when a page comes back empty.
                                        if (page == 1) {
                                            if ((orderListBean.getResult_date().getItems()).size() < 10) {
                                                adapter.setNewData(orderListBean.getResult_date().getItems());
                                                adapter.loadMoreEnd();
                                            } else {
                                                adapter.setNewData(orderListBean.getResult_date().getItems());
                                                adapter.loadMoreComplete();
                                            }
                                        } else {
                                            adapter.addData(orderListBean.getResult_date().getItems());
                                            adapter.loadMoreComplete();
                                        }
                                    } else {
                                        if (page == 1) {
                                            // An empty page 1 clears the list, so the empty view
                                            // appears, and ends load-more.
                                            adapter.setNewData(orderListBean.getResult_date().getItems());
                                            adapter.loadMoreEnd();
                                            Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                        } else {
                                            adapter.loadMoreEnd();
                                        }
                                    }
                                } else {
                                    failLoadMore();
                                }
                                activity.hideLoading();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            activity.hideLoading();
                            failLoadMore();
                        }
                    }
                });
    }


    /**
     * Each case acts only when its button is checked. It resets to page 1 and stores filterType so
     * that later load-more requests keep the same status.
     */
    @OnClick({R.id.share_order_radio_all, R.id.share_order_radio_yijiesuan, R.id.share_order_radio_weijiesuan, R.id.share_order_radio_shixiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_order_radio_all:
                //全部
                if (shareOrderRadioAll.isChecked()) {
                    currentPage = 1;
                    filterType = 1;
                    loadOrders(currentPage, -1);
                }
                break;
            case R.id.share_order_radio_yijiesuan:
                //已结算
                if (shareOrderRadioYijiesuan.isChecked()) {
                    currentPage = 1;
                    filterType = 2;
                    loadOrders(currentPage, 1);
                }
                break;
            case R.id.share_order_radio_weijiesuan:
                //未结算
                if (shareOrderRadioWeijiesuan.isChecked()) {
                    currentPage = 1;
                    filterType = 3;
                    loadOrders(currentPage, 0);
                }
                break;
            case R.id.share_order_radio_shixiao:
                // 已失效
                if (shareOrderRadioShixiao.isChecked()) {
                    currentPage = 1;
                    filterType = 4;
                    loadOrders(currentPage, 2);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getInstance can return this same fragment again, and onCreateView loads currentPage, so
        // resetting it here makes a recreated view start at page 1.
        currentPage = 1;
        unbinder.unbind();
    }
}
