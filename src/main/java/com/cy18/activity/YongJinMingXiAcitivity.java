/*
 * Shows a paged commission-detail list that is filtered by a period chosen in a popup. The user
 * id, pageNo, page size 10 and find_type are posted as JSON to ApiConfig.commissionDetailUrl.
 * loadData always requests page 1 and replaces the adapter. loadMore advances pageNo and appends
 * rows to dataList. Choosing a radio button in the popup stores filterType, retitles the screen
 * and reloads page 1. Pull-to-refresh and load-more on the SmartRefreshLayout call loadData and
 * loadMore. A gray overlay inside the popup is shown when the popup opens and hidden by
 * DismissListener.
 */
package com.cy18.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.YongJinMingXiBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.a;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Implements View.OnClickListener so that the six filter radio buttons in the popup can share the
 * single onClick switch below.
 */
public class YongJinMingXiAcitivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_commsiondetails_back)
    ImageView activityCommsiondetailsBack;
    @BindView(R.id.commsiondetails_rv)
    RecyclerView commsiondetailsRv;
    @BindView(R.id.yongjin_mingxi_title)
    TextView yongjinMingxiTitle;
    @BindView(R.id.yongjin_mingxi_stabar)
    RelativeLayout yongjinMingxiStabar;
    @BindView(R.id.yongjin_mingxi_smart_refresh)
    SmartRefreshLayout yongjinMingxiSmartRefresh;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.yongjin_mingxi_no_icon)
    ImageView yongjinMingxiNoIcon;
    private LinearLayoutManager layoutManager;
    private GridDivider gridDivider;
    private ImageView grayView;
    private YongJinMingXiBean responseBean;
    private CommsionDetailsAdapter commsionAdapter;
    /**
     * Current page number. loadData resets it to 1, and each load-more pull increments it before
     * the request is sent.
     */
    private int pageNo = 1;
    /**
     * The row list from the last non-empty page-1 response. loadMore appends later pages to it
     * before notifying the adapter.
     */
    private List<YongJinMingXiBean.ResultDataBean> dataList;
    private PopupWindow filterPopup;
    private RadioButton allRadio;
    private RadioButton todayRadio;
    private RadioButton yesterdayRadio;
    private RadioButton weekRadio;
    private RadioButton monthRadio;
    private RadioButton lastMonthRadio;
    /**
     * The last chosen filter (0 to 5), kept so that load-more pages use the same find_type as the
     * list already shown.
     */
    private int filterType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commsiondetails_layout);
        ButterKnife.bind(this);
        initRecyclerView();
        initPopup();
        // The first load always uses filter 0, which matches the initial value of filterType.
        loadData(0);
        setupRefresh();
    }


    // 设置刷新，加载监听
    private void setupRefresh() {
        yongjinMingxiSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A refresh reloads page 1 with the current filterType and sets pageNo back to 1.
                loadData(filterType);
                // 完成刷新
                yongjinMingxiSmartRefresh.finishRefresh();
            }
        });

        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        // 加载更多
        yongjinMingxiSmartRefresh.a(new a() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request. For example, after the first load pageNo
                // is 1, so the first pull sends pageNo 2, and the next sends pageNo 3.
                pageNo = pageNo + 1;
                loadMore(filterType, pageNo);
                // 完成加载
                yongjinMingxiSmartRefresh.finishLoadmore();
            }
        });

    }

    // 加载更多数据
    private void loadMore(int filterType, int pageNo) {
        // 加载数据
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(YongJinMingXiAcitivity.this, ApiConfig.userIdKey, null));
        // Both loaders send the same four keys. Only pageNo differs: here it is the advanced
        // value, while loadData always sends 1.
        map.put("pageNo", pageNo);
        map.put("size", 10);
        map.put("find_type", filterType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // 开始定制网络请求对象
        OkHttpUtils
                .postString()
                .url(ApiConfig.commissionDetailUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 请求出错
                        Logger.logWithTag("onError", e.getMessage() + "");
                        // The failed page is requested again on the next pull.
                        YongJinMingXiAcitivity.this.pageNo = YongJinMingXiAcitivity.this.pageNo - 1;
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String returnData = (String) response;
                        handleResponse(returnData, id);
                    }

                    private void handleResponse(String returnData, int id) {
                        if (returnData != null) {
                            try {
                                // 请求返回原始数据
                                returnData = new String(returnData.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("佣金明细返回数据", "" + returnData);
                                // 手动解析成对象
                                Gson gson = new Gson();
                                responseBean = gson.fromJson(returnData, YongJinMingXiBean.class);
                                // An empty page shows the R.string.loadmore toast and leaves the
                                // list unchanged. pageNo keeps its advanced value.
                                if (dataList == null && responseBean.getResult_data().size() != 0) {
                                    // No page 1 has been shown yet, so load it first; an empty
                                    // page still gives the toast below.
                                    loadData(YongJinMingXiAcitivity.this.filterType);
                                } else if (responseBean.getResult_data().size() != 0) {
                                    // Appends to the list handed over by the page-1 load, then
                                    // asks the existing adapter to redraw. No new adapter is built
                                    // here.
                                    dataList.addAll(responseBean.getResult_data());
                                    commsionAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(YongJinMingXiAcitivity.this,
                                            R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    // 加载数据
    private void loadData(final int filterType) {
        // 重新加载时从第一页开始
        pageNo = 1;
        // 加载数据
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(YongJinMingXiAcitivity.this, ApiConfig.userIdKey, null));
        map.put("pageNo", pageNo);
        map.put("size", 10);
        map.put("find_type", filterType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // 开始定制网络请求对象
        OkHttpUtils
                .postString()
                .url(ApiConfig.commissionDetailUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 请求出错
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String returnData = (String) response;
                        handleResponse(returnData, id);
                    }

                    private void handleResponse(String returnData, int id) {
                        if (returnData != null) {
                            try {
                                // 请求返回原始数据
                                returnData = new String(returnData.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("佣金明细返回数据", "" + returnData);
                                // 手动解析成对象
                                Gson gson = new Gson();
                                responseBean = gson.fromJson(returnData, YongJinMingXiBean.class);
                                // A non-empty page 1 swaps in a fresh adapter built around the
                                // whole response. An empty one hides the list and shows the
                                // no-data icon instead.
                                if (responseBean.getResult_data().size() != 0) {
                                    commsiondetailsRv.setVisibility(View.VISIBLE);
                                    yongjinMingxiNoIcon.setVisibility(View.GONE);
                                    // Keeping this list in dataList is what lets loadMore extend
                                    // the rows that the new adapter displays.
                                    dataList = responseBean.getResult_data();
                                    commsionAdapter = new CommsionDetailsAdapter(YongJinMingXiAcitivity.this,
                                            responseBean);
                                    commsiondetailsRv.setAdapter(commsionAdapter);
                                    commsionAdapter.notifyDataSetChanged();
                                } else {
                                    commsiondetailsRv.setVisibility(View.GONE);
                                    yongjinMingxiNoIcon.setVisibility(View.VISIBLE);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    // 初始化popup界面
    private void initPopup() {
        // 初始化Popup弹窗
        View popView = getLayoutInflater().inflate(R.layout.yongjin_mingxi_popup, null);
        // The gray overlay fills the popup behind the radio buttons. onViewClicked shows it, and
        // tapping it dismisses the popup.
        grayView = (ImageView) popView.findViewById(R.id.addrarning_gray_view);
        // radio
        allRadio = (RadioButton) popView.findViewById(R.id.yongjin_mingxi_all);
        allRadio.setOnClickListener(this);
        todayRadio = (RadioButton) popView.findViewById(R.id.yongjin_mingxi_today);
        todayRadio.setOnClickListener(this);
        yesterdayRadio = (RadioButton) popView.findViewById(R.id.yongjin_mingxi_yestertoday);
        yesterdayRadio.setOnClickListener(this);
        weekRadio = (RadioButton) popView.findViewById(R.id.yongjin_mingxi_week);
        weekRadio.setOnClickListener(this);
        monthRadio = (RadioButton) popView.findViewById(R.id.yongjin_mingxi_month);
        monthRadio.setOnClickListener(this);
        lastMonthRadio = (RadioButton) popView.findViewById(R.id.yongjin_mingxi_last_month);
        lastMonthRadio.setOnClickListener(this);

        // 添加灰色view点击事件
        grayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏popup弹窗
                filterPopup.dismiss();
            }
        });
        // The popup is full-size, and the true passed here is overridden at once by
        // setFocusable(false). Outside touches are enabled so the popup can also close from taps
        // outside it.
        filterPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopup.setFocusable(false);
        filterPopup.setOutsideTouchable(true);

        // 添加弹窗消失的监听事件
        filterPopup.setOnDismissListener(new DismissListener());
    }


    // 初始化RecyclerView
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        gridDivider = new GridDivider(this, 1,
                getResources().getColor(R.color.color_bg_d9d9d9));
        commsiondetailsRv.setLayoutManager(layoutManager);
        commsiondetailsRv.addItemDecoration(gridDivider);
    }


    @Override
    protected void onDestroy() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_commsiondetails_back, R.id.commsiondetails_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_commsiondetails_back:
                finish();
                break;
            case R.id.commsiondetails_shaixuan:
                grayView.setVisibility(View.VISIBLE);
                // The popup drops down below the yongjinMingxiStabar bar, so the bar stays visible
                // above the overlay.
                filterPopup.showAsDropDown(yongjinMingxiStabar);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each filter follows the same steps: remember filterType, set the title, reload page 1
        // with that find_type, then close the popup. For example, "本月收益" sets 4, and a later
        // pull-up then sends pageNo 2 with find_type 4.
        switch (view.getId()) {
            case R.id.yongjin_mingxi_all:
                filterType = 0;
                yongjinMingxiTitle.setText("全部");
                loadData(0);
                filterPopup.dismiss();
                break;
            case R.id.yongjin_mingxi_today:
                filterType = 1;
                yongjinMingxiTitle.setText("今日收益");
                loadData(1);
                filterPopup.dismiss();
                break;
            case R.id.yongjin_mingxi_yestertoday:
                filterType = 2;
                yongjinMingxiTitle.setText("昨日收益");
                loadData(2);
                filterPopup.dismiss();
                break;
            case R.id.yongjin_mingxi_week:
                filterType = 3;
                yongjinMingxiTitle.setText("一周收益");
                loadData(3);
                filterPopup.dismiss();
                break;
            case R.id.yongjin_mingxi_month:
                filterType = 4;
                yongjinMingxiTitle.setText("本月收益");
                loadData(4);
                filterPopup.dismiss();
                break;
            case R.id.yongjin_mingxi_last_month:
                filterType = 5;
                yongjinMingxiTitle.setText("上月收益");
                loadData(5);
                filterPopup.dismiss();
                break;
        }
    }

    // 创建适配器
    class CommsionDetailsAdapter extends RecyclerView.Adapter {
        /**
         * Rows are read from bean.getResult_data() by position, so the list length and its
         * contents come from the bean given to the constructor.
         */
        private Context context;
        private View rowView;
        private YongJinMingXiBean bean;

        public CommsionDetailsAdapter(Context context, YongJinMingXiBean response) {
            this.context = context;
            this.bean = response;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflating with no parent drops the row root's layout params, so the row is sized by
            // the RecyclerView's defaults.
            rowView = LayoutInflater.from(context).inflate(R.layout.activity_commsiondetails_rv_item, null);
            ViewHolder viewHolder = new ViewHolder(rowView);
            return viewHolder;
        }

        public void bindHolder(ViewHolder holder, int position) {
            // The adapter position is stored as the row's tag. Nothing shown here reads it back.
            holder.itemView.setTag(position);

            // 设置显示内容
            holder.commsiondetailsMonth.setText(MoneyUtils.toDayString(bean.getResult_data().get(position).getPay_time()));

            // The level suffix maps 1 to "(一)", 2 to "(二)", and every other value, including 0, to
            // "(三)". The masked buyer id comes first, so level 2 gives the masked id followed by
            // "(二)".
            if (bean.getResult_data().get(position).getOrder_comm_level() == 1) {
                holder.commsiondetailsId.setText(MoneyUtils.maskString(bean.getResult_data().get(position).getBuyer_id(), 3, 0)
                        + "(一)");
            } else if (bean.getResult_data().get(position).getOrder_comm_level() == 2) {
                holder.commsiondetailsId.setText(MoneyUtils.maskString(bean.getResult_data().get(position).getBuyer_id(), 3, 0)
                        + "(二)");
            } else {
                holder.commsiondetailsId.setText(MoneyUtils.maskString(bean.getResult_data().get(position).getBuyer_id(), 3, 0)
                        + "(三)");
            }
            // Amounts are always shown with a leading "+", followed by MoneyUtils.formatPrice2 of
            // comm_money.
            holder.commsiondetailsMoney.setText("+" + MoneyUtils.formatPrice2(bean.getResult_data().get(position).getComm_money()));
        }

        @Override
        public int getItemCount() {
            return bean.getResult_data().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.commsiondetails_month)
            TextView commsiondetailsMonth;
            @BindView(R.id.commsiondetails_id)
            TextView commsiondetailsId;
            @BindView(R.id.commsiondetails_money)
            TextView commsiondetailsMoney;

            /**
             * Binding happens once per holder, so the three TextViews are looked up only when the
             * holder is created, not on every bind.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    // 弹窗消失时的监听
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // The gray view is hidden here rather than in each dismiss path, so it disappears
            // however the popup closes.
            grayView.setVisibility(View.GONE);
        }
    }
}
