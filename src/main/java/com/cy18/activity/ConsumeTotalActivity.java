/*
 * Shows paged lists of account records for one of six query types, with a total amount above them.
 * The query type comes first from the intent and later from the filter popup, and it picks the
 * loader: loadConsumeTotal for type 2, loadLeiJi for types 0, 1, 3 and 4, and loadWithdraw for
 * type 5. Types 1 and 4 both send query type 1 to the server, with a week range or a month range.
 * A successful response with rows either builds a CotoAdapter or appends to its list, and the
 * adapter reads the shared queryType field when it binds a row. loadConsumeTotal and loadLeiJi
 * store the page they request in the shared page field and roll it back when a later page fails.
 */
package com.cy18.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.cy18.bean.AllMoneyBean;
import com.cy18.bean.LeiJiDetailBean;
import com.cy18.bean.TXJLBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.DateUtils;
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

public class ConsumeTotalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.coto_btimg_back)
    ImageView cotoBtimgBack;

    @BindView(R.id.coto_bttext_filtrate)
    TextView cotoBttextFiltrate;

    @BindView(R.id.coto_btimg_hide)
    CheckBox cotoBtimgHide;

    @BindView(R.id.coto_text_price)
    TextView cotoTextPrice;

    @BindView(R.id.coto_recycle_detail)
    RecyclerView cotoRecycleDetail;

    @BindView(R.id.shouyi_smart_refresh)
    SmartRefreshLayout shouyiSmartRefresh;

    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.zongcunkuan_title)
    RelativeLayout zongcunkuanTitle;
    @BindView(R.id.coto_text_title)
    TextView cotoTextTitle;

    /**
     * Last list page requested, shared by all types. loadConsumeTotal and loadLeiJi overwrite it
     * with their pageNum, while loadWithdraw sends it as it stands.
     */
    private int page = 1;
    /**
     * Holds -1 when the intent has no type. Types 0, 1 and 4 load through loadLeiJi with no range,
     * a week range and a month range; 2 loads through loadConsumeTotal, 3 through loadLeiJi and 5
     * through loadWithdraw. The adapter reads this field each time it binds a row.
     */
    private int queryType;
    /**
     * These beans are replaced on every response, but the adapter keeps its own reference to the
     * bean it was built from.
     */
    private AllMoneyBean allMoneyData;
    /**
     * Item list of the first page that had rows. Later pages are appended to it, and a page-1
     * response with rows replaces it.
     */
    private List<AllMoneyBean.ResultDataBean.ItemsBean> allMoneyItems;
    private LeiJiDetailBean leiJiData;
    private List<LeiJiDetailBean.ResultDataBean.ItemsBean> leiJiItems;
    private TXJLBean txjlData;
    private String shouyiTitle;
    private PopupWindow popupWindow;
    /**
     * Dimming view inside the popup. onViewClicked shows it before the popup opens, and
     * DismissListener hides it.
     */
    private ImageView grayView;

    private RadioButton addRadio;
    private RadioButton zhouRadio;
    private RadioButton yueRadio;
    private RadioButton keyongRadio;
    private RadioButton xiaofeiRadio;
    private RadioButton tixianRadio;
    private CotoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_total);
        // Binding here fills the @BindView fields and attaches onViewClicked, and every later step
        // depends on those views.
        ButterKnife.bind(this);


        // The title extra must be present, because equals is called on it here and again in
        // initPopup.
        shouyiTitle = getIntent().getStringExtra("shouyi_title");
        queryType = getIntent().getIntExtra("query_type", -1);

        // With an empty title the layout's own title text stays.
        if (!shouyiTitle.equals("")) {
            cotoTextTitle.setText(shouyiTitle);
        }

        Logger.logWithTag("接收到的querytype", queryType + "");

        // Only types 2, 0 and 3 load when the screen opens. Types 1, 4, 5 and the -1 default load
        // nothing until a pull-down refresh or a popup choice.
        if (queryType == 2) {
            loadConsumeTotal(1);
        }else if (queryType==0){
            loadLeiJi(queryType,null,1);
        }else if (queryType==3){
            //可用余额明细
            loadLeiJi(queryType,null,1);
        }

        initRecycler();
        // initPopup has to run after shouyiTitle is read, because it uses the title to preselect a
        // radio button.
        initPopup();
        initRefresh();
    }

    /**
     * Posts the user id, pageNum and a fixed query_type of 2 as JSON to queryDetailUrl. Page 1
     * replaces the list, and higher pages append to it.
     */
    public void loadConsumeTotal(final int pageNum){
        HashMap<String, Object> tempMap = new HashMap<>();

        // The user id is read from SpUtils with an empty-string default, so the request is sent
        // even when no id is stored.
        tempMap.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        tempMap.put("page", pageNum);
        tempMap.put("query_type", 2);
        // The page is recorded before the request is sent. Load-more's ++page then continues from
        // it, and onError can tell whether a newer load has moved it since.
        page = pageNum;
        Gson gson = new Gson();
        String tempBody = gson.toJson(tempMap);

        OkHttpUtils
                .postString()
                .url(ApiConfig.queryDetailUrl)
                .content(tempBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                        // Rolls back only a failed later page that is still the latest request.
                        // Example: page is 2, load-more asks for 3 and that fails, so page returns
                        // to 2 and the next load-more asks for 3 again. If a refresh has set page
                        // to 1 in the meantime, it stays 1.
                        if (pageNum > 1 && page == pageNum) {
                            page = pageNum - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    // A null response, or a result_code other than 200, leaves the list and the
                    // adapter unchanged.
                    public void handleResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Each char of the response becomes one ISO-8859-1 byte, and those
                                // bytes are then decoded as UTF-8, which rebuilds multi-byte UTF-8
                                // text carried in the response string.
                                String tempData = new String(response.getBytes("ISO-8859-1"), "utf-8");

                                Logger.logWithTag("消费总存款返回数据", tempData + "");

                                Gson gson = new Gson();
                                // result_code is checked with org.json before Gson maps the whole
                                // body. A missing or non-integer result_code throws JSONException,
                                // which the catch below logs.
                                if (new JSONObject(tempData).getInt("result_code") == 200) {
                                    // allMoneyData is replaced on every response, but an adapter
                                    // built earlier keeps pointing at the bean from its own first
                                    // page.
                                    allMoneyData = gson.fromJson(tempData, AllMoneyBean.class);
                                    // An empty page only shows the loadmore toast and leaves the
                                    // adapter and its rows as they are.
                                    if (allMoneyData.getResult_data().getItems().size() != 0) {
                                        // Page 1, or the first page with items, replaces the
                                        // adapter. Later pages append to
                                        // allMoneyItems, which is the list object from the first
                                        // page, so the adapter built on that page sees the added
                                        // rows.
                                        if (pageNum==1 || allMoneyItems == null){
                                            allMoneyItems = allMoneyData.getResult_data().getItems();
                                            // The adapter holds this page's bean, so the header
                                            // total it shows comes from this page's result_price,
                                            // even after later pages are appended.
                                            adapter = new CotoAdapter(ConsumeTotalActivity.this, allMoneyData);
                                            cotoRecycleDetail.setAdapter(adapter);
                                        }else{
                                            // allMoneyItems was set by an earlier page with items.
                                            allMoneyItems.addAll(allMoneyData.getResult_data().getItems());
                                        }
                                        // This call is needed for the append branch, where the
                                        // adapter already exists and its list has grown in place.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(ConsumeTotalActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*收益及可用余额明细*/
    public void loadLeiJi(int queryType, String timeType, final int pageNum) {

        // Posts the given query_type, the page and an optional time range to queryDetailUrl, and
        // maps the answer to LeiJiDetailBean. The queryType parameter shadows the field, so
        // callers pass 1 for both the week and the month views while the field holds 1 or 4.
        HashMap<String, Object> tempMap = new HashMap<>();

        tempMap.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        tempMap.put("page", pageNum);
        tempMap.put("query_type", queryType);
        page = pageNum;
        // timeType "yizhou" adds the DateUtils week bounds and "yiyue" adds the month bounds. A
        // null or any other value sends no range fields at all.
        if (timeType != null && timeType.equals("yizhou")) {
            tempMap.put("query_time_start", DateUtils.getWeekStartTime());
            tempMap.put("query_time_end", DateUtils.getWeekEndTime());
        }
        if (timeType != null && timeType.equals("yiyue")) {
            tempMap.put("query_time_start", DateUtils.getMonthStartTime());
            tempMap.put("query_time_end", DateUtils.getMonthEndTime());
        }

        Gson gson = new Gson();
        String tempBody = gson.toJson(tempMap);

        OkHttpUtils
                .postString()
                .url(ApiConfig.queryDetailUrl)
                .content(tempBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                        if (pageNum > 1 && page == pageNum) {
                            page = pageNum - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            if (response != null) {
                                String tempData = new String(response.getBytes("ISO-8859-1"), "utf-8");

                                Logger.logWithTag("消费总存款返回数据", tempData + "");

                                Gson gson = new Gson();
                                if (new JSONObject(tempData).getInt("result_code") == 200) {
                                    leiJiData = gson.fromJson(tempData, LeiJiDetailBean.class);
                                    if (leiJiData.getResult_data().getItems().size() != 0) {
                                        // leiJiItems is the list inside the bean the current
                                        // adapter holds, so addAll in the else branch adds rows to
                                        // that adapter. A page-1 response rebuilds both the list
                                        // and the adapter.
                                        if (pageNum==1 || leiJiItems == null){
                                            leiJiItems = leiJiData.getResult_data().getItems();
                                            adapter = new CotoAdapter(ConsumeTotalActivity.this, leiJiData);
                                            cotoRecycleDetail.setAdapter(adapter);
                                        }else{
                                            leiJiItems.addAll(leiJiData.getResult_data().getItems());
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(ConsumeTotalActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy, so its window is not left attached to an
        // activity that is finishing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds the filter popup once. onViewClicked shows it, and each radio click is sent to
     * onClick.
     */
    private void initPopup() {
        // Inflated with a null parent, because the PopupWindow gives the view its own container.
        View tempView = getLayoutInflater().inflate(R.layout.addraning_popup, null);
        grayView = (ImageView) tempView.findViewById(R.id.addrarning_gray_view);


        addRadio = (RadioButton) tempView.findViewById(R.id.add_popup_add);
        addRadio.setOnClickListener(this);
        zhouRadio = (RadioButton) tempView.findViewById(R.id.add_popup_zhou);
        zhouRadio.setOnClickListener(this);
        yueRadio = (RadioButton) tempView.findViewById(R.id.add_popup_yue);
        yueRadio.setOnClickListener(this);
        keyongRadio = (RadioButton) tempView.findViewById(R.id.add_popup_keyong);
        keyongRadio.setOnClickListener(this);
        xiaofeiRadio = (RadioButton) tempView.findViewById(R.id.add_popup_xiaofei);
        xiaofeiRadio.setOnClickListener(this);
        tixianRadio = (RadioButton) tempView.findViewById(R.id.add_popup_tixian);
        tixianRadio.setOnClickListener(this);

        // Preselects the radio button that matches the opening title. Any other title leaves all
        // six buttons unchecked.
        if (shouyiTitle.equals("消费总存款")) {
            xiaofeiRadio.setChecked(true);
        } else if (shouyiTitle.equals("可用余额")) {
            keyongRadio.setChecked(true);
        } else if (shouyiTitle.equals("累计收益")) {
            addRadio.setChecked(true);
        }

        grayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup fills the screen, so the gray view covers everything under the anchor, and
        // tapping that view dismisses the popup.
        popupWindow = new PopupWindow(tempView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // DismissListener runs on every dismiss path: a tap on the gray view, a radio choice, or
        // onDestroy.
        popupWindow.setOnDismissListener(new DismissListener());
    }

    private void initRecycler() {
        cotoRecycleDetail.setLayoutManager(new LinearLayoutManager(this));
        cotoRecycleDetail.addItemDecoration(new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9)));
    }

    /**
     * Wires the pull-down gesture to reload page 1 and the footer callback to fetch the next page.
     * Both choose the loader from the current queryType.
     */
    private void initRefresh() {

        shouyiSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always requests page 1 for the current query type.
                if (queryType == 2) {
                    loadConsumeTotal(1);
                } else if (queryType == 0) {
                    loadLeiJi(0, null,1);
                } else if (queryType == 1) {
                    // The week and month views both send query_type 1, and queryType 1 or 4 only
                    // chooses which time range goes with it.
                    loadLeiJi(1, "yizhou",1);
                } else if (queryType == 4) {
                    loadLeiJi(1, "yiyue",1);
                } else if (queryType == 3) {
                    loadLeiJi(3, null, 1);
                } else if (queryType == 5) {
                    // loadWithdraw reads the page field, so the field is set to 1 before the call.
                    page = 1;
                    loadWithdraw();
                }
                // Called right after the request is sent, so the refresh header closes without
                // waiting for the response.
                shouyiSmartRefresh.finishRefresh();
            }
        });
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        //上拉加载
        shouyiSmartRefresh.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // Load-more pre-increments the shared page counter. Each loader stores the page
                // it requests, so a page-1 load from a refresh or filter switch restarts the count.
                if (queryType == 2) {
                    // Example: after page 1 has loaded, ++page sends 2. If that request fails,
                    // onError sets page back to 1.
                    loadConsumeTotal(++page);
                } else if (queryType == 0) {
                    loadLeiJi(0, null, ++page);
                } else if (queryType == 1) {
                    loadLeiJi(1, "yizhou", ++page);
                } else if (queryType == 4) {
                    loadLeiJi(1, "yiyue", ++page);
                } else if (queryType == 3) {
                    //可用余额明细
                    loadLeiJi(3, null, ++page);
                }

                // No branch handles queryType 5, so the withdrawal list gets no next page here.
                // The footer is finished at once, before any response arrives.
                shouyiSmartRefresh.finishLoadmore();
            }
        });


    }


    @Override
    public void onClick(View v) {
        // Each option sets the title and queryType before loading page 1 and closing the popup.
        // queryType is set first because the adapter built from the response reads it when it
        // binds rows.
        switch (v.getId()) {
            case R.id.add_popup_add:
                cotoTextTitle.setText("累计收益");
                // The week and month options set queryType to 1 and 4, which refresh and load-more
                // map back to their time ranges.
                queryType = 0;
                loadLeiJi(0, null,1);
                popupWindow.dismiss();
                break;
            case R.id.add_popup_zhou:
                cotoTextTitle.setText("近一周收益");
                queryType = 1;
                loadLeiJi(1, "yizhou",1);
                popupWindow.dismiss();
                break;
            case R.id.add_popup_yue:
                cotoTextTitle.setText("近一个月收益");
                queryType = 4;
                loadLeiJi(1, "yiyue",1);
                popupWindow.dismiss();
                break;
            case R.id.add_popup_keyong:
                cotoTextTitle.setText("可用余额明细");
                queryType = 3;
                loadLeiJi(3, null,1);
                popupWindow.dismiss();
                break;
            case R.id.add_popup_xiaofei:
                cotoTextTitle.setText("消费总存款明细");
                queryType = 2;
                loadConsumeTotal(1);
                popupWindow.dismiss();
                break;
            case R.id.add_popup_tixian:
                cotoTextTitle.setText("提现明细");
                queryType = 5;
                // Withdrawals reset page here, because loadWithdraw sends the field directly.
                page=1;
                loadWithdraw();
                popupWindow.dismiss();
                break;
        }
    }

    /*提现明细*/
    public void loadWithdraw() {
        // Posts the user id and the page field to outHistoryUrl and replaces the adapter with the
        // returned records. It sends no query_type and has no append path.
        HashMap<String, Object> tempMap = new HashMap<>();

        tempMap.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        tempMap.put("page", page);
        Gson gson = new Gson();
        String tempBody = gson.toJson(tempMap);

        OkHttpUtils
                .postString()
                .url(ApiConfig.outHistoryUrl)
                .content(tempBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows the onError toast and leaves the page field unchanged.
                        Toast.makeText(ConsumeTotalActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String tempData = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("提现明细返回数据", tempData);
                                Gson gson = new Gson();
                                // Gson parses the body directly here, and result_code is read from
                                // the bean instead of through a JSONObject check.
                                txjlData = gson.fromJson(tempData, TXJLBean.class);
                                if (txjlData.getResult_code() == 200) {
                                    // An empty record list keeps whatever adapter was set before.
                                    if (txjlData.getResult_data().size() != 0) {
                                        // A new adapter is built every time, so rows from an
                                        // earlier withdrawal response are not kept.
                                        adapter = new CotoAdapter(ConsumeTotalActivity.this, txjlData);
                                        cotoRecycleDetail.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Responses other than 200 show the server's result_message as
                                    // a toast.
                                    Toast.makeText(ConsumeTotalActivity.this, txjlData.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    /**
     * Hides the dimming view whenever the popup closes, whatever closed it.
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            grayView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for one of three response types, chosen by the constructor used. What it shows
     * depends on the activity's current queryType, not on which data it was given, so the two must
     * match or it shows no rows.
     */
    class CotoAdapter extends RecyclerView.Adapter {
        /**
         * Only the data field of the constructor that was used gets set, and the other two stay
         * null. getItemCount checks them for null before it reads them.
         */
        private Context context;
        private AllMoneyBean allMoneyData;
        private LeiJiDetailBean leiJiData;
        private TXJLBean txjlData;

        public CotoAdapter(Context context, AllMoneyBean allMoneyData) {
            this.context = context;
            this.allMoneyData = allMoneyData;
        }

        public CotoAdapter(Context context, LeiJiDetailBean leiJiData) {
            this.context = context;
            this.leiJiData = leiJiData;
        }

        public CotoAdapter(Context context, TXJLBean txjlData) {
            this.context = context;
            this.txjlData = txjlData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((CotoAdapter.ViewHolder)holder,position);
        }

        public CotoAdapter.ViewHolder createHolder(ViewGroup parent,int p){
            // Inflated with a null parent. viewType is ignored, so every row uses the
            // available_details_list layout.
            View infalte = View.inflate(ConsumeTotalActivity.this, R.layout.available_details_list, null);
            return new CotoAdapter.ViewHolder(infalte);
        }

        /**
         * Picks the row fields from the activity's queryType. Each branch reads only the data
         * field that its matching constructor sets: type 2 reads allMoneyData, types 0, 1, 3 and 4
         * read leiJiData, and type 5 reads txjlData.
         */
        public void bindHolder(ViewHolder holder,int position){
            if (queryType==2){
                if (allMoneyData.getResult_data().getItems().get(position).getMall() == 0) {
                }
                // Type 2 is the only type that shows the shop name, which it fills with the item
                // title. The other types set it to GONE, so a recycled row does not keep a name
                // from an earlier type.
                holder.availableListShopName.setVisibility(View.VISIBLE);
                holder.availableListShopName.setText(allMoneyData.getResult_data().getItems().get(position).getTitle());
                holder.availableListPrice.setText(MoneyUtils.formatPrice2(allMoneyData.getResult_data().getItems().get(position).getReserve_price()));
                holder.availableListTime.setText(allMoneyData.getResult_data().getItems().get(position).getSettlement_time());

                // The header total is rewritten on every row that is bound. After pages are
                // appended, it still shows the result_price of the bean the adapter was built
                // with.
                cotoTextPrice.setText(MoneyUtils.formatPrice2(allMoneyData.getResult_price()));
            }

            // Types 0, 1 and 4 show the interest amount with the interest formatter and hide the
            // shop name.
            if (queryType==0 || queryType==1 || queryType==4){
                holder.availableListText.setText("收益钱包利息");

                holder.availableListShopName.setVisibility(View.GONE);
                holder.availableListPrice.setText(MoneyUtils.formatPrice3(leiJiData.getResult_data().getItems().get(position).getInterest_price()));
                holder.availableListTime.setText(leiJiData.getResult_data().getItems().get(position).getSettlement_time());

                cotoTextPrice.setText(MoneyUtils.formatPrice2(leiJiData.getResult_price()));

            }
            if (queryType==3){
                holder.availableListText.setText("可用余额明细");
                holder.availableListShopName.setVisibility(View.GONE);
                // Type 3 shows total_interest_price instead of interest_price, formatted with
                // formatPrice2.
                holder.availableListPrice.setText(MoneyUtils.formatPrice2(leiJiData.getResult_data().getItems().get(position).getTotal_interest_price()));
                holder.availableListTime.setText(leiJiData.getResult_data().getItems().get(position).getSettlement_time());

                cotoTextPrice.setText(MoneyUtils.formatPrice2(leiJiData.getResult_price()));
            }
            // Type 5 shows each withdrawal record's amount and time.
            if (queryType==5){
                holder.availableListText.setText("提现明细");
                holder.availableListShopName.setVisibility(View.GONE);
                // Example: an out_price of 50 shows as -50元. The value is concatenated as it is,
                // with no money formatter.
                holder.availableListPrice.setText("-" + txjlData.getResult_data().get(position).getOut_price() + "元");
                holder.availableListTime.setText(txjlData.getResult_data().get(position).getOut_time());
            }


        }

        /**
         * The row count follows queryType and is 0 when this adapter holds no data for it. Types 0,
         * 1, 3 and 4 all count leiJiData items, and 5 counts the withdrawal records. Every other
         * type gives 0 rows.
         */
        @Override
        public int getItemCount() {
            // Example: queryType 2 with an adapter built from leiJiData skips this branch and
            // passes the null check. It then matches no later type and returns 0.
            if (queryType == 2 && allMoneyData != null) {
                return allMoneyData.getResult_data().getItems().size();
            } else if (queryType == 5 && txjlData != null) {
                return txjlData.getResult_data().size();
            } else if (leiJiData == null) {
                return 0;
            } else if (queryType == 0) {
                return leiJiData.getResult_data().getItems().size();
            } else if (queryType == 3) {
                return leiJiData.getResult_data().getItems().size();
            } else if (queryType == 1 || queryType == 4) {
                return leiJiData.getResult_data().getItems().size();
            } else {
                return 0;
            }

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.available_list_text)
            TextView availableListText;
            @BindView(R.id.available_list_price)
            TextView availableListPrice;
            @BindView(R.id.available_list_time)
            TextView availableListTime;
            @BindView(R.id.available_list_shop_name)
            TextView availableListShopName;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four row fields through the
                // ConsumeTotalActivity$CotoAdapter$ViewHolder_ViewBinding class, which finds each
                // view by id.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Handles the back arrow, the filter text and the hide checkbox, attached by ButterKnife.bind
     * in onCreate.
     */
    @OnClick({R.id.coto_btimg_back, R.id.coto_bttext_filtrate, R.id.coto_btimg_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coto_btimg_back:
                ConsumeTotalActivity.this.finish();
                break;
            case R.id.coto_bttext_filtrate:
                // The dimming view is made visible before the popup opens, and DismissListener
                // hides it again.
                grayView.setVisibility(View.VISIBLE);
                // Anchored below the title bar, so the full-screen popup starts under it.
                popupWindow.showAsDropDown(zongcunkuanTitle);
                break;
            case R.id.coto_btimg_hide:
                // When checked, the total is masked with password dots, and when unchecked it
                // shows as plain text. Only the display changes, and bindHolder still writes the
                // real value.
                if (cotoBtimgHide.isChecked()) {
                    cotoTextPrice.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    cotoTextPrice.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }
}
