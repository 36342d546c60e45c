/*
 * Shows the user's orders in four tabs (all, paid, completed, invalid), fetched page by page from
 * the self-order endpoint as JSON POSTs and listed in a RecyclerView. Tab selection,
 * pull-to-refresh and the first radio button all go through refreshOrders, which replaces the list
 * with page 1. Reaching the end of the list goes through loadOrders, which appends the next page.
 * Both paths share pageNo and orderState, and each tab maps to a different server order_type: tab
 * 0 sends 3, tab 1 sends 1, tab 2 sends 2 and tab 3 sends 0. The requestSeq counter lets only the
 * newest refresh, and load-mores started after it, change the list.
 */
package com.cy18.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.DingDanBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class DingDanActivity extends BaseActivity {

    @BindView(R.id.dingdan_tabLayout)
    TabLayout dingdanTabLayout;
    @BindView(R.id.dingdan_recycleview)
    RecyclerView dingdanRecycleview;
    @BindView(R.id.dingdan_smart_refresh)
    SmartRefreshLayout dingdanSmartRefresh;
    @BindView(R.id.dingdan_img_back)
    ImageView dingdanImgBack;
    @BindView(R.id.dingdan_rbt_taobao)
    RadioButton dingdanRbtTaobao;
    @BindView(R.id.dingdan_rbt_shangcheng)
    RadioButton dingdanRbtShangcheng;
    @BindView(R.id.dingdan_img_help)
    ImageView dingdanImgHelp;
    private DingDanListAdapter orderAdapter;
    private int orderState = 0;//当前标签，0全部，1已付款，2已完成，3无效
    /**
     * 1-based page number sent with every request. Each refresh path resets it to 1, a load-more
     * raises it before sending, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    private Gson gson5 = new Gson();
    /**
     * Holds the most recently parsed reply from either request path; each callback reads it only
     * right after setting it.
     */
    private DingDanBean orderData;
    /**
     * String extra under ApiConfig.stringKey. "quanbu", "yfk", "ywc" and "wx" preselect tabs 0 to
     * 3; any other value leaves orderState at 0.
     */
    private String tabType;
    /**
     * rebateName is read only when the intent carries a non-empty tab extra. Otherwise it stays
     * null, and every row's ddlist_text_wei is set to null.
     */
    private String rebateName;
    @BindView(R.id.dingdan_text_nofind)
    TextView dingdanTextNofind;
    @BindView(R.id.dingdan_img_nosp)
    ImageView dingdanImgNosp;
    /**
     * tabIndex starts at 0 and is set by initTabs and onTabSelected. The first radio button reads
     * it to choose which order_type to reload.
     */
    private int tabIndex;
    /**
     * Raised by every refreshOrders call. Each request remembers the value current when it
     * started, and its callbacks return early if the counter has moved on. Example: a load-more
     * starts while the counter is 4, then a tab switch raises it to 5, so the load-more's reply is
     * dropped.
     */
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan);
        ButterKnife.bind(this);
        // Checking the button from code does not run onViewClicked, because that handler is tied
        // to clicks, so this line sends no request.
        dingdanRbtTaobao.setChecked(true);
        // initTabs must run before initTabLayout. Selecting a tab here fires no listener, so the
        // first page of the chosen tab is loaded by the refresh started below.
        initTabs();
        initRecyclerView();
        initTabLayout();
        initRefresh();
        // autoRefresh runs the listener set in initRefresh, which loads page 1 of the state chosen
        // by initTabs.
        dingdanSmartRefresh.autoRefresh();

    }

    private void initRefresh() {
        // Rebuilds the current tab from page 1, using the same state-to-order_type mapping as the
        // tab listener.
        dingdanSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                if (orderState == 0) {
                    refreshOrders(3);
                } else if (orderState == 1) {
                    refreshOrders(1);
                } else if (orderState == 2) {
                    refreshOrders(2);
                } else if (orderState == 3) {
                    refreshOrders(0);
                }
                // Closes the pull indicator as soon as the request is queued, not when the reply
                // arrives; refreshOrders' callbacks update the list later.
                dingdanSmartRefresh.finishRefresh();
            }
        });
    }

    private void initTabLayout() {

        // Only a new selection reloads. Reselecting the current tab or unselecting one does
        // nothing.
        dingdanTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                // The loading indicator is hidden when the request's response or error arrives.
                showLoading();
                // The previous tab's rows stay on screen until the new page-1 reply replaces them
                // through setNewData.
                pageNo = 1;
                if (tabIndex == 0) {
                    orderState = 0;
                    refreshOrders(3);
                } else if (tabIndex == 1) {
                    orderState = 1;
                    refreshOrders(1);
                } else if (tabIndex == 2) {
                    orderState = 2;
                    refreshOrders(2);
                } else if (tabIndex == 3) {
                    orderState = 3;
                    refreshOrders(0);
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

    //设置标签页
    public void initTabs() {
        pageNo = 1;
        Intent intent = getIntent();
        tabType = intent.getStringExtra(ApiConfig.stringKey);
        // Tab positions 0 to 3 are added in the order that matches orderState values 0 to 3 used
        // throughout the class.
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("全部"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("已付款"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("已完成"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("无效"));

        if (!TextUtils.isEmpty(tabType)) {
            rebateName = intent.getStringExtra("flag");
        }

        // These are separate ifs, but the four values differ, so at most one branch matches.
        if (!TextUtils.isEmpty(tabType)) {
            if (tabType.equals("quanbu")) {
                dingdanTabLayout.getTabAt(0).select();
                orderState = 0;
            }
            if (tabType.equals("yfk")) {
                dingdanTabLayout.getTabAt(1).select();
                orderState = 1;
            }
            if (tabType.equals("ywc")) {
                dingdanTabLayout.getTabAt(2).select();
                orderState = 2;
            }
            if (tabType.equals("wx")) {
                dingdanTabLayout.getTabAt(3).select();
                orderState = 3;
            }
        }
        // Keeps tabIndex equal to the preselected position, because onTabSelected is not
        // registered yet and cannot set it.
        tabIndex = orderState;

    }

    private void initRecyclerView() {
        orderAdapter = new DingDanListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanRecycleview.setLayoutManager(linearLayoutManager);
        dingdanRecycleview.setAdapter(orderAdapter);
        // Bound to dingdanRecycleview. Fires when the user reaches the end of the list and appends
        // the next page of the current state.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (orderState == 0) {
                    // pageNo is incremented before the request and is rolled back on failure, so
                    // a retry after loadMoreFail asks for the same page.
                    pageNo++;
                    loadOrders(3);
                } else if (orderState == 1) {
                    pageNo++;
                    loadOrders(1);
                } else if (orderState == 2) {
                    pageNo++;
                    loadOrders(2);
                } else if (orderState == 3) {
                    pageNo++;
                    loadOrders(0);
                }
            }
        }, dingdanRecycleview);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    /**
     * Fetches page pageNo of the given order_type and appends it. It reads requestSeq without
     * raising it, so a load-more never cancels a refresh, but any later refresh cancels the
     * load-more. The parameter shadows the orderState field and holds the server's order_type, not
     * the tab state.
     */
    private void loadOrders(Object orderState) {
        final int seq = requestSeq;
        Map<String, Object> par = new HashMap<>();
        // user_id falls back to an empty string when no id is stored.
        par.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        // Example: page 2 of the paid tab posts user_id, pageNo 2, size 10 and order_type 1 as one
        // JSON object.
        par.put("pageNo", pageNo);
        par.put("size", 10);
        par.put("order_type", orderState);
        String jsonParam = gson5.toJson(par);
        OkHttpUtils.postString()
                .url(ApiConfig.querySelfOrderUrl)
                .content(jsonParam)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A stale reply returns before touching pageNo, so it cannot undo the
                        // reset made by the newer refresh.
                        if (seq != requestSeq) {
                            return;
                        }
                        pageNo--;
                        orderAdapter.loadMoreFail();
                        Toast.makeText(DingDanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        handleResponse(response, id);
                    }
                });
    }

    /**
     * Parses a load-more reply and appends its rows. A non-200 code adds nothing but still hides
     * the loading indicator. A null response skips everything, including hideLoading.
     */
    private void handleResponse(String response, int id) {
        try {
            if (response != null) {
                // Turns the body back into bytes as ISO-8859-1 and decodes those bytes as UTF-8.
                // This recovers the intended characters when a UTF-8 body was read as Latin-1.
                String info = new String(response.getBytes("ISO-8859-1"), "utf-8");
                Logger.logWithTag("zxc", info);
                orderData = gson5.fromJson(info, DingDanBean.class);
                if (orderData.getResult_code() == 200) {
                    // An empty page ends paging: loadMoreEnd stops further load-more calls, and
                    // the rows already shown stay.
                    if (orderData.getResult_data().size() != 0) {
                        dingdanImgNosp.setVisibility(View.GONE);
                        dingdanSmartRefresh.setVisibility(View.VISIBLE);
                        orderAdapter.addData(orderData.getResult_data());
                        orderAdapter.loadMoreComplete();
                    } else {
                        orderAdapter.loadMoreEnd();
                        Toast.makeText(DingDanActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoading();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads page pageNo of the given order_type and replaces the whole list. Raising requestSeq
     * first marks every request still in flight as stale.
     */
    private void refreshOrders(Object orderState) {
        final int seq = ++requestSeq;
        Map<String, Object> par = new HashMap<>();
        par.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        par.put("pageNo", pageNo);
        par.put("size", 10);
        par.put("order_type", orderState);
        String jsonParam = gson5.toJson(par);
        OkHttpUtils.postString()
                .url(ApiConfig.querySelfOrderUrl)
                .content(jsonParam)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // No page rollback is needed here, because every caller has already set
                        // pageNo to 1.
                        hideLoading();
                        orderAdapter.loadMoreFail();
                        Toast.makeText(DingDanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            // Uses the same Latin-1 to UTF-8 re-decoding as handleResponse.
                            String info = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("zxc", info);
                            orderData = gson5.fromJson(info, DingDanBean.class);
                            if (orderData.getResult_code() == 200) {
                                if (orderData.getResult_data().size() != 0) {
                                    dingdanImgNosp.setVisibility(View.GONE);
                                    dingdanSmartRefresh.setVisibility(View.VISIBLE);
                                    // Replaces all rows with page 1 instead of appending.
                                    orderAdapter.setNewData(orderData.getResult_data());
                                    orderAdapter.loadMoreComplete();
                                } else {
                                    // An empty first page ends paging and shows the no-data image
                                    // in place of the list.
                                    orderAdapter.loadMoreEnd();
                                    dingdanImgNosp.setVisibility(View.VISIBLE);
                                    dingdanSmartRefresh.setVisibility(View.GONE);
                                }
                            }
                            hideLoading();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Five clickable views share this handler, and the view's id picks the action.
     */
    @OnClick({R.id.dingdan_img_back, R.id.dingdan_rbt_taobao, R.id.dingdan_rbt_shangcheng, R.id.dingdan_img_help, R.id.dingdan_text_nofind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dingdan_img_back:
                finish();
                break;
            case R.id.dingdan_rbt_taobao:/*淘宝订单*/
                // Reloads the current tab from page 1. The list is shown first because the second
                // radio button may have hidden it.
                if (dingdanRbtTaobao.isChecked()) {
                    dingdanImgNosp.setVisibility(View.GONE);
                    dingdanSmartRefresh.setVisibility(View.VISIBLE);
                    pageNo = 1;
                    if (tabIndex == 0) {
                        refreshOrders(3);
                    } else if (tabIndex == 1) {
                        refreshOrders(1);
                    } else if (tabIndex == 2) {
                        refreshOrders(2);
                    } else if (tabIndex == 3) {
                        refreshOrders(0);
                    }
                }
                break;
            case R.id.dingdan_rbt_shangcheng:/*商城订单*/
                // Only swaps views: this button sends no request, shows the no-data image and
                // hides the list.
                dingdanImgNosp.setVisibility(View.VISIBLE);
                dingdanSmartRefresh.setVisibility(View.GONE);
                break;
            case R.id.dingdan_img_help:
                /*跳转帮助界面*/
                String url = ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html";
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", url).putExtra("title", "帮助中心"));
                break;
            case R.id.dingdan_text_nofind:
                startActivity(new Intent(this, DIngDanFindActivity.class));
                break;
        }
    }

    /**
     * An inner, non-static class, because rows read the activity's rebateName field and
     * getResources().
     */
    class DingDanListAdapter extends BaseQuickAdapter<DingDanBean.ResultDataBean, BaseViewHolder> {

        /**
         * Used only to give Glide a context for loading row images.
         */
        private Context context;

        public DingDanListAdapter(Context context) {
            super(R.layout.dingdan_list);
            this.context = context;

        }


        @Override
        protected void convert(BaseViewHolder helper, DingDanBean.ResultDataBean item) {
            bindItem(helper, item);
        }

        /**
         * Fills one row. Fields common to all orders are set first. After that, the status decides
         * the button text and which extra rows show: 0 hides gift, points and tracking; 7 and 1
         * show gift and points; 2 also shows the tracking number. setGone with true shows a view
         * and with false hides it.
         */
        protected void bindItem(BaseViewHolder holder, DingDanBean.ResultDataBean result_data) {
            if (result_data != null) {
                holder.setText(R.id.ddlist_text_shijian, "下单时间：" + result_data.getPay_time());
                Glide.with(context).load(result_data.getSing_img())
                        .into((ImageView) holder.getView(R.id.ddlist_img_spicon));
                holder.setText(R.id.ddlist_text_spname, result_data.getSing_title());
                holder.setText(R.id.ddlist_text_tou, "赠:");
                // The concatenation turns the value into text, because setText needs a
                // CharSequence.
                holder.setText(R.id.ddlist_text_jifen, result_data.getSing_integral() + "");
                holder.setText(R.id.ddlist_text_wei, rebateName);
                holder.setText(R.id.ddlist_text_pay, "￥" + result_data.getSing_price());
                holder.setText(R.id.ddlist_text_shulinag, "x1");
                int status = result_data.getStatus();
                // The background is reset on every bind, but text and text colour are set only by
                // the status branches below.
                holder.setBackgroundColor(R.id.ddlist_bt,getResources().getColor(R.color.color_bg_f5f5f5));
                // Statuses other than 0, 7, 1 and 2 set no button text or visibility, so a
                // recycled row keeps what its previous item set.
                if (status == 0) {
                    holder.setText(R.id.ddlist_bt, "交易关闭");
                    holder.setTextColor(R.id.ddlist_bt, getResources().getColor(R.color.black));
                    holder.setGone(R.id.ddlist_text_tou, false);
                    holder.setGone(R.id.ddlist_text_wei, false);
                    holder.setGone(R.id.ddlist_text_jifen, false);
                    holder.setGone(R.id.ddlist_text_bianhao, false);
                } else if (status == 7) {
                    // This branch sets no text colour, so the colour left by the row's previous
                    // binding stays.
                    holder.setText(R.id.ddlist_bt, "待付款");
                    holder.setGone(R.id.ddlist_text_tou, true);
                    holder.setGone(R.id.ddlist_text_wei, true);
                    holder.setGone(R.id.ddlist_text_jifen, true);
                    holder.setGone(R.id.ddlist_text_bianhao, false);
                }else if(status==1){
                    holder.setText(R.id.ddlist_bt, "已付款");
                    holder.setTextColor(R.id.ddlist_bt, getResources().getColor(R.color.black));
                    holder.setGone(R.id.ddlist_text_tou, true);
                    holder.setGone(R.id.ddlist_text_wei, true);
                    holder.setGone(R.id.ddlist_text_jifen, true);
                    holder.setGone(R.id.ddlist_text_bianhao, false);
                } else if (status == 2) {
                    holder.setText(R.id.ddlist_text_bianhao, "物流编号:" + result_data.getTrack_num());
                    holder.setGone(R.id.ddlist_text_bianhao, true);
                    holder.setText(R.id.ddlist_bt, "交易完成");
                    holder.setTextColor(R.id.ddlist_bt, getResources().getColor(R.color.black));
                    holder.setGone(R.id.ddlist_text_tou, true);
                    holder.setGone(R.id.ddlist_text_wei, true);
                    holder.setGone(R.id.ddlist_text_jifen, true);
                }
            }
        }
    }
}
