/*
 * Shows a paged list of the user's family orders in three tabs: settled, unsettled and refunded.
 * The orders are fetched by JSON POST to ApiConfig.findFamilyOrderUrl. onCreate binds the views,
 * adds the tabs, sets up the list and loads page 1 of the first tab, then wires pull-to-refresh
 * and tab selection. Tab changes and refreshes reset the shared pageNo to 1 and call loadOrders,
 * which installs a fresh adapter. Load-more increments pageNo and calls loadMoreOrders, which
 * appends to resultData. Tab positions map to the server's is_pay value as 0→1, 1→0 and 2→2,
 * matching how the adapter labels each row.
 */
package com.cy18.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.FamilyOrderBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家族订单
 */

public class FamilyOrderActivity extends BaseActivity {


    @BindView(R.id.family_order_rv)
    RecyclerView familyOrderRv;
    @BindView(R.id.family_order_back)
    ImageView familyOrderBack;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.family_order_mingxi_smart_refresh)
    SmartRefreshLayout familyOrderMingxiSmartRefresh;
    @BindView(R.id.family_order_no_icon)
    ImageView familyOrderNoIcon;
    @BindView(R.id.family_order_tabLayout)
    TabLayout familyOrderTabLayout;
    private LinearLayoutManager layoutManager;
    private GridDivider divider;

    private FamilyOrderAdapter adapter;
    /**
     * Last parsed response, overwritten by every successful first-page or load-more reply.
     */
    private FamilyOrderBean orderBean;
    /**
     * One-based page of the current tab. Refresh and tab changes reset it to 1, load-more
     * pre-increments it, and a failed load-more that is still current rolls it back.
     */
    private int pageNo = 1;
    private Gson gson = new Gson();
    /**
     * Rows currently shown. loadOrders sets it and loadMoreOrders appends to it, so it stays null
     * until the first non-empty first page arrives.
     */
    private List<FamilyOrderBean.ResultDataBean> resultData;
    /**
     * Selected tab position, 0 by default. The refresh, load-more and tab callbacks read it to
     * choose the is_pay filter, and loadMoreOrders reads it to detect stale replies.
     */
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_order_layout);
        ButterKnife.bind(this);
        // Tabs are added before setupTabListener runs, so selecting the first added tab fires no
        // listener, and only the explicit loadOrders(1) below fetches the initial page.
        addTabs();
        initRecyclerView();
        // Page 1 of tab 0, whose is_pay value is 1 (settled). It uses the field's initial pageNo
        // of 1.
        loadOrders(1);
        initRefresh();
        setupTabListener();

    }

    private void setupTabListener() {
        familyOrderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab 0 (settled) requests is_pay 1 and tab 1 (unsettled) requests is_pay 0.
                // pageNo is reset first because loadOrders sends the field's current value.
                tabIndex = tab.getPosition();
                if (tabIndex == 0) {
                    pageNo = 1;
                    loadOrders(1);
                } else if (tabIndex == 1) {
                    pageNo = 1;
                    loadOrders(0);
                } else if (tabIndex == 2) {
                    pageNo = 1;
                    loadOrders(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void addTabs() {
        // The order of these tabs fixes the positions that every tabIndex branch maps to an is_pay
        // value. Reordering them means updating all three mappings.
        familyOrderTabLayout.addTab(familyOrderTabLayout.newTab().setText("已结算订单"));
        familyOrderTabLayout.addTab(familyOrderTabLayout.newTab().setText("未结算订单"));
        familyOrderTabLayout.addTab(familyOrderTabLayout.newTab().setText("已退款"));
    }

    private void initRefresh() {
        familyOrderMingxiSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Uses the same tab-to-is_pay mapping as tab selection. The request is
                // asynchronous, so finishRefresh below closes the indicator while the reload may
                // still be in flight.
                if (tabIndex == 0) {
                    pageNo = 1;
                    loadOrders(1);
                } else if (tabIndex == 1) {
                    pageNo = 1;
                    loadOrders(0);
                } else if (tabIndex == 2) {
                    pageNo = 1;
                    loadOrders(2);
                }
                familyOrderMingxiSmartRefresh.finishRefresh();
            }
        });
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        // The callback registered here requests the next page of the current tab. ++pageNo moves
        // the field before the call, so from page 1 the request asks for page 2.
        familyOrderMingxiSmartRefresh.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(final RefreshLayout refreshlayout) {
                if (tabIndex == 0) {
                    loadMoreOrders(++pageNo, 1);
                } else if (tabIndex == 1) {
                    loadMoreOrders(++pageNo, 0);
                } else if (tabIndex == 2) {
                    loadMoreOrders(++pageNo, 2);
                }
                familyOrderMingxiSmartRefresh.finishLoadmore();

            }
        });
    }

    /**
     * Fetches one page and appends it to the list. The pageNo parameter shadows the field, so the
     * field is reached as FamilyOrderActivity.this.pageNo, and comparing the two shows whether
     * this reply is still the latest request.
     */
    private void loadMoreOrders(final int pageNo, int is_pay) {
        // Captured at request time so the callbacks can tell whether the user switched tabs while
        // the request was running.
        final int requestTab = tabIndex;
        showLoading();
        HashMap hashMap = new HashMap();
        // The body carries the stored user id, the page, a fixed page size of 10 and the is_pay
        // filter, serialized to JSON by Gson.
        hashMap.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        hashMap.put("pageNo", pageNo);
        hashMap.put("size", 10);
        hashMap.put("is_pay", is_pay);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findFamilyOrderUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute((new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                        Logger.logWithTag("onError", "" + e.getMessage());
                        // Rolls back the increment only if nothing has moved pageNo since this
                        // request. For example, pageNo goes 1→2, the request fails and pageNo
                        // returns to 1, so the next load-more asks for page 2 again.
                        if (requestTab == tabIndex && pageNo == FamilyOrderActivity.this.pageNo) {
                            FamilyOrderActivity.this.pageNo--;
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Drops replies for a page or tab that is no longer current, for example a
                        // page-3 reply arriving after a refresh has reset pageNo to 1.
                        if (requestTab != tabIndex || pageNo != FamilyOrderActivity.this.pageNo) {
                            hideLoading();
                            return;
                        }
                        if (s != null) {
                            String s1 = null;
                            try {
                                // Turns the body back into ISO-8859-1 bytes and decodes those
                                // bytes as UTF-8; all later parsing uses this re-decoded text.
                                s1 = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(s1);
                                // Any other result_code leaves the list unchanged, and the finally
                                // block still hides the loading indicator.
                                if (jsonObject.getInt("result_code") == 200) {
                                    Logger.logWithTag("家族订单返回数据", "" + s1);
                                    orderBean = gson.fromJson(s1, FamilyOrderBean.class);
                                    if (orderBean.getResult_data().size() != 0) {
                                        // Appending needs resultData to have been set by an
                                        // earlier non-empty loadOrders; otherwise resultData is
                                        // still null.
                                        resultData.addAll(orderBean.getResult_data());
                                        adapter.notifyDataSetChanged();
                                        hideLoading();
                                    } else {
                                        hideLoading();
                                        // An empty page keeps pageNo at the page just requested,
                                        // so a later load-more asks for the page after it.
                                        Toast.makeText(FamilyOrderActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                // Also covers the non-200 and parse-failure paths, which have no
                                // hideLoading call of their own.
                                hideLoading();
                            }
                        }
                    }
                }));
    }

    /**
     * Fetches the page held in the pageNo field for the given is_pay filter and replaces the whole
     * list; callers set pageNo to 1 before calling.
     */
    private void loadOrders(int is_pay) {
        showLoading();
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        hashMap.put("pageNo", pageNo);
        hashMap.put("size", 10);
        hashMap.put("is_pay", is_pay);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findFamilyOrderUrl)
                .content(gson.toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                        // On error the current list, adapter and pageNo stay as they were.
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (s != null) {
                            String s1 = null;
                            try {
                                s1 = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(s1);
                                if (jsonObject.getInt("result_code") == 200) {
                                    Logger.logWithTag("家族订单返回数据", "" + s1);
                                    orderBean = gson.fromJson(s1, FamilyOrderBean.class);
                                    // An empty first page hides the list and shows the empty icon
                                    // instead, leaving resultData and the adapter as they were.
                                    if (orderBean.getResult_data().size() != 0) {
                                        familyOrderRv.setVisibility(View.VISIBLE);
                                        familyOrderNoIcon.setVisibility(View.GONE);
                                        resultData = orderBean.getResult_data();
                                        // A new adapter built on this reply's bean replaces the
                                        // old one, so rows from earlier pages disappear.
                                        adapter = new FamilyOrderAdapter(FamilyOrderActivity.this, orderBean);
                                        familyOrderRv.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        hideLoading();
                                    } else {
                                        familyOrderRv.setVisibility(View.GONE);
                                        familyOrderNoIcon.setVisibility(View.VISIBLE);
                                        hideLoading();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                hideLoading();
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        divider = new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9));
        familyOrderRv.setLayoutManager(layoutManager);
        familyOrderRv.addItemDecoration(divider);
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, so it need not re-measure itself.
        familyOrderRv.setHasFixedSize(true);
    }

    /**
     * Renders the rows of one FamilyOrderBean. The item count and every row's contents come from
     * that bean's result_data list, so the list must be non-null when the RecyclerView lays out.
     */
    class FamilyOrderAdapter extends RecyclerView.Adapter {

        private Context context;
        private View rowView;
        private FamilyOrderBean orderBean;

        public FamilyOrderAdapter(Context context, FamilyOrderBean orderBean) {
            this.context = context;
            this.orderBean = orderBean;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindOrderItem((ViewHolder) holder, position);
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // rowView only ever holds the most recently inflated row; each holder keeps its own
            // view.
            rowView = LayoutInflater.from(context).inflate(R.layout.activity_family_order_rv_item, null);
            return new ViewHolder(rowView);
        }

        public void bindOrderItem(ViewHolder viewHolder, int position) {
            // The row's adapter position is stored as the tag of its view.
            viewHolder.itemView.setTag(position);

            // The second argument is the order id's length minus five, so it is negative for ids
            // shorter than five characters; the masking itself happens in MoneyUtils.
            viewHolder.orderNum.setText(MoneyUtils.maskString(orderBean.getResult_data().get(position).getOrder_id(), orderBean.getResult_data().get(position).getOrder_id().length() - 5, 0));
            viewHolder.orderMonth.setText(orderBean.getResult_data().get(position).getCreate_order_time());
            // is_pay sets the sign and label: 0 shows the amount unsigned as unsettled, 2 prefixes
            // "-" as refunded, and any other value prefixes "+" as settled. For example, is_pay 2
            // with formatPrice2 returning 12.50 shows "-12.50".
            if (orderBean.getResult_data().get(position).getIs_pay() == 0) {
                viewHolder.orderMonery.setText("" + MoneyUtils.formatPrice2(orderBean.getResult_data().get(position).getComm_money()));
                viewHolder.orderState.setText("未结算订单");
            } else if (orderBean.getResult_data().get(position).getIs_pay() == 2) {
                viewHolder.orderMonery.setText("-" + MoneyUtils.formatPrice2(orderBean.getResult_data().get(position).getComm_money()));
                viewHolder.orderState.setText("已退款");
            } else {
                viewHolder.orderMonery.setText("+" + MoneyUtils.formatPrice2(orderBean.getResult_data().get(position).getComm_money()));
                viewHolder.orderState.setText("已结算订单");
            }
        }

        @Override
        public int getItemCount() {
            return orderBean.getResult_data().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.order_title)
            TextView orderTitle;
            @BindView(R.id.order_num)
            TextView orderNum;
            @BindView(R.id.order_monery)
            TextView orderMonery;
            @BindView(R.id.order_month)
            TextView orderMonth;
            @BindView(R.id.order_state)
            TextView orderState;

            ViewHolder(View view) {
                super(view);
                // Fills the five TextViews through the generated row binding, which throws if the
                // row layout lacks any of their ids.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Called through the generated binding's debounced listener on the back arrow, and closes this
     * screen.
     */
    @OnClick(R.id.family_order_back)
    public void onClick() {
        finish();
    }
}
