/*
 * Lists the user's orders page by page with a load-more footer, filtered by four radio tabs. A tab
 * click or a load-more request calls loadOrders with a page number and an order_status code.
 * loadOrders posts a JSON body, and its callback either replaces the adapter's data for page 1 or
 * appends to it for later pages, then tells the adapter whether more pages may follow. pageNum and
 * statusType are the shared paging state: tabs reset them, load-more advances pageNum, and a
 * failed later page steps it back. The host activity must be both a BaseActivity, which supplies
 * the loading indicator, and an OrderListActivity.
 */
package com.cy18.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.OrderListActivity;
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

public class ShareOrderFragment extends Fragment {
    @BindView(R.id.share_order_radio_all)
    RadioButton shareOrderRadioAll;
    @BindView(R.id.share_order_radio_yijiesuan)
    RadioButton shareOrderRadioYijiesuan;
    @BindView(R.id.share_order_radio_weijiesuan)
    RadioButton shareOrderRadioWeijiesuan;
    @BindView(R.id.share_order_radio_shixiao)
    RadioButton shareOrderRadioShixiao;
    @BindView(R.id.share_order_recyclerview)
    RecyclerView shareOrderRecyclerview;
    /**
     * Last page requested; each tab click resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Marks the active tab: 1 all, 2 yijiesuan, 3 weijiesuan, 4 shixiao. It picks the order_status
     * sent on load-more: 1 sends -1, 2 sends 1, 3 sends 0 and 4 sends 2.
     */
    private int statusType = 1;
    private View rootView;
    /**
     * The host activity, used to show and hide the loading indicator around each request.
     */
    private BaseActivity baseActivity;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private ShareOrderAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Holds the last parsed response and is overwritten on each successful page.
     */
    private OrderListBean orderListBean;
    private boolean loading = false;
    private int pageIndex = 0;
    private static int pageCount = 0;
    private static ShareOrderFragment instance = null;
    private int tabIndex;
    private boolean flag = true;

    /**
     * Lets triggerLoad hand work to the thread that created this handler; each message reloads
     * page 1 of all orders unless loading is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loading) {
                return;
            }
            loading = false;
            Logger.logWithTag("tag", "我是page" + (pageIndex + 1));
            // Sends page 1 with status -1 but leaves pageNum and statusType unchanged, so a later
            // load-more continues from whichever tab and page were last used.
            loadOrders(1, -1);
        }
    };

    public void triggerLoad() {
        // Posts a message instead of loading directly, so the request starts on the handler's
        // thread.
        handler.obtainMessage().sendToTarget();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_order_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Both casts throw ClassCastException if the fragment is hosted by another activity.
        baseActivity = (BaseActivity) getActivity();
        tabIndex = ((OrderListActivity) getActivity()).getOrderType();
        //初始化RecyclerView
        initRecycler();
        // initRecycler must run first, because it creates the adapter that initLoadMore attaches
        // its listener and empty view to.
        initLoadMore();
        return rootView;
    }

    private void initLoadMore() {
        // Each request increments pageNum, then sends it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: on the yijiesuan tab after page 1, pageNum becomes 2 and loadOrders(2,
                // 1) is sent. If statusType matches no branch, nothing is requested.
                if (statusType == 1) {
                    loadOrders(++pageNum, -1);
                } else if (statusType == 2) {
                    loadOrders(++pageNum, 1);
                } else if (statusType == 3) {
                    loadOrders(++pageNum, 0);
                } else if (statusType == 4) {
                    loadOrders(++pageNum, 2);
                }

            }
        }, shareOrderRecyclerview);
        // The adapter shows this view when its data list is empty, for example after a page-1
        // response with no items.
        adapter.setEmptyView(R.layout.rv_empty_layout);
    }

    private void loadOrders(final int page, int status) {
        // Hidden again on network error and after any non-null response.
        baseActivity.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        params.put("page", page);
        // Page size is 10, and parseResponse relies on it by treating a first page shorter than 10
        // as the last.
        params.put("size", 10);
        params.put("order_status", status);

        // Gson serializes the map, which is posted as the JSON request body.
        OkHttpUtils.postString().url(ApiConfig.findOrderUrl).content(gson.toJson(params)).
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
                baseActivity.hideLoading();
                // Rolls back pageNum if a later page failed, so the user can retry that page.
                failLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            private void failLoadMore() {
                // A failure on page 1 changes nothing. For a later page, such as page 3, pageNum
                // returns to 2, so the next load-more sends 3 again, and the footer shows the
                // failed state.
                if (page > 1) {
                    pageNum = page - 1;
                    adapter.loadMoreFail();
                }
            }

            public void parseResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Reads each char of the response as an ISO-8859-1 byte and decodes those
                        // bytes as UTF-8; the result is the string that is logged and parsed.
                        String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("新首页商品返回数据", "" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        int result_code = jsonObject.getInt("result_code");
                        // Any result_code other than 200 is treated as a failed load.
                        if (result_code == 200) {
                            orderListBean = gson.fromJson(s, OrderListBean.class);
                            if (orderListBean.getResult_date().getItems().size() != 0) {
                                if (page == 1) {
                                    // A full first page of 10 items may have more behind it, so
                                    // load-more stays on. With fewer than 10, such as 7, paging
                                    // ends at once.
                                    if (orderListBean.getResult_date().getItems().size() < 10) {
                                        adapter.setNewData(orderListBean.getResult_date().getItems());
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.setNewData(orderListBean.getResult_date().getItems());
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    // Later pages are appended and load-more stays on even when a
                                    // page is short; the next request that returns no items ends
                                    // paging.
                                    adapter.addData(orderListBean.getResult_date().getItems());
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                if (page == 1) {
                                    adapter.setNewData(orderListBean.getResult_date().getItems());
                                    adapter.loadMoreEnd();
                                    // When page 1 has no items, the list is cleared, paging ends
                                    // and a toast is shown.
                                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }

                        } else {
                            failLoadMore();
                        }
                        baseActivity.hideLoading();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        // Malformed JSON or a missing result_code is handled like a failed load.
                        e.printStackTrace();
                        baseActivity.hideLoading();
                        failLoadMore();
                    }
                }
            }
        });

    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        shareOrderRecyclerview.setLayoutManager(layoutManager);
        shareOrderRecyclerview.setHasFixedSize(true);
        adapter = new ShareOrderAdapter(getActivity());
        shareOrderRecyclerview.setAdapter(adapter);
        // Keeps load-more from firing while the items do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(shareOrderRecyclerview);
    }

    /**
     * Builds each order row from the row layout passed to the super constructor; convert forwards
     * each item to convertItem.
     */
    class ShareOrderAdapter extends BaseQuickAdapter<OrderListBean.ResultDateBean.ItemsBean,
            com.chad.library.adapter.base.BaseViewHolder> {
        public Context context;

        public ShareOrderAdapter(Context context) {
            super(R.layout.fragment_order_list_item);
            this.context = context;
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderListBean
                .ResultDateBean.ItemsBean item) {
            convertItem(helper, item);
        }

        protected void convertItem(com.chad.library.adapter.base.BaseViewHolder holder, OrderListBean
                .ResultDateBean.ItemsBean ItemsBeen) {
            // A null item is skipped, and its row is not rewritten.
            if (ItemsBeen != null) {
                //加载商品的图片。
                Glide.with(context).
                        load(ItemsBeen.getPict_url())
                        .into((ImageView) holder.getView(R.id.order_list_item_icon));

                holder.setText(R.id.order_list_item_shop_name, ItemsBeen.getTitle());
                holder.setText(R.id.order_list_item_order_id, "订单编号:" + ItemsBeen.getOrder_id());
                holder.setText(R.id.order_list_item_stare_name, "所属店铺：" + ItemsBeen.getShop_name());

                //订单带的状态。
                if (ItemsBeen.getOrder_staues() == 0) {
                    // Status 0 uses the wjs label and payment wording and hides the settlement
                    // time. Order_type 0 picks the 存入 wording, and any other value picks 收入.
                    holder.setBackgroundRes(R.id.order_list_item_type_icon, R.mipmap.ddmx_label_wjs);
                    holder.setText(R.id.order_list_item_heng1, "付款金额(元)");
                    if (ItemsBeen.getOrder_type() == 0) {
                        holder.setText(R.id.order_list_item_heng2, "预估存入(元)");
                    } else {
                        holder.setText(R.id.order_list_item_heng2, "预估收入(元)");
                    }
                    holder.setGone(R.id.order_list_item_jiesuan_time, false);

                } else if (ItemsBeen.getOrder_staues() == 1) {
                    // Status 1 switches to settlement wording, and it is the only status that
                    // shows the settlement time row.
                    holder.setBackgroundRes(R.id.order_list_item_type_icon, R.mipmap.ddmx_label_yjs);
                    holder.setText(R.id.order_list_item_heng1, "结算金额(元)");
                    if (ItemsBeen.getOrder_type() == 0) {
                        holder.setText(R.id.order_list_item_heng2, "结算预估存入(元)");
                    } else {
                        holder.setText(R.id.order_list_item_heng2, "结算预估收入(元)");
                    }
                    holder.setGone(R.id.order_list_item_jiesuan_time, true);
                } else {
                    // Every other status value gets the ysx label, with the same wording and
                    // hidden time as status 0.
                    holder.setBackgroundRes(R.id.order_list_item_type_icon, R.mipmap.ddmx_label_ysx);
                    holder.setText(R.id.order_list_item_heng1, "付款金额(元)");
                    if (ItemsBeen.getOrder_type() == 0) {
                        holder.setText(R.id.order_list_item_heng2, "预估存入(元)");
                    } else {
                        holder.setText(R.id.order_list_item_heng2, "预估收入(元)");
                    }
                    holder.setGone(R.id.order_list_item_jiesuan_time, false);
                }

                holder.setText(R.id.order_list_item_heng3, "奖励比率(%)");

                //维权订单显示维权金额。
                if (ItemsBeen.getIs_safeguard() == 1 || ItemsBeen.getIs_safeguard() == 2) {
                    // Safeguard values 1 and 2 show the safeguard row and fill in its amounts; any
                    // other value hides the row and leaves its texts as they were.
                    holder.setGone(R.id.order_list_weiquan_ln, true);
                    if (ItemsBeen.getOrder_type() == 0) {
                        holder.setText(R.id.order_list_item_heng5, "维权存入(元)");
                    } else {
                        holder.setText(R.id.order_list_item_heng5, "维权收入(元)");
                    }
                    holder.setText(R.id.order_list_item_heng4_text, ItemsBeen.getSafeguard_amount());
                    holder.setText(R.id.order_list_item_heng5_text, ItemsBeen.getSafe_incom());
                } else {
                    holder.setGone(R.id.order_list_weiquan_ln, false);

                }
                // The amounts are shown exactly as the bean holds them, with no formatting.
                holder.setText(R.id.order_list_item_heng1_text, ItemsBeen.getReserve_price());
                holder.setText(R.id.order_list_item_heng2_text, ItemsBeen.getIncome());
                holder.setText(R.id.order_list_item_heng3_text, ItemsBeen.getComm_rate());
                holder.setText(R.id.order_list_item_create_time, ItemsBeen.getCreate_time() + "创建");
                // Set even while the row is hidden, so a recycled row that later shows status 1
                // already has its time.
                holder.setText(R.id.order_list_item_jiesuan_time, ItemsBeen.getPay_time() + "结算");
            }
        }
    }

    @OnClick({R.id.share_order_radio_all, R.id.share_order_radio_yijiesuan, R.id.share_order_radio_weijiesuan, R
            .id.share_order_radio_shixiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_order_radio_all:
                // Reloads only when the clicked button ends up checked, and the reload starts
                // again from page 1 with the tab's status code.
                if (shareOrderRadioAll.isChecked()) {
                    pageNum = 1;
                    statusType = 1;
                    loadOrders(pageNum, -1);
                }
                break;
            case R.id.share_order_radio_yijiesuan:
                if (shareOrderRadioYijiesuan.isChecked()) {
                    pageNum = 1;
                    statusType = 2;
                    loadOrders(pageNum, 1);
                }
                break;
            case R.id.share_order_radio_weijiesuan:
                if (shareOrderRadioWeijiesuan.isChecked()) {
                    pageNum = 1;
                    statusType = 3;
                    loadOrders(pageNum, 0);
                }
                break;
            case R.id.share_order_radio_shixiao:
                if (shareOrderRadioShixiao.isChecked()) {
                    pageNum = 1;
                    statusType = 4;
                    loadOrders(pageNum, 2);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound radio buttons and list; a second call before the next onCreateView
        // would throw.
        unbinder.unbind();
    }
}
