/*
 * Shows the user's spendable balance and a paged list of expense records. onCreate wires the
 * list's load-more callback and starts two independent requests: messageUrl for the balance and
 * outHistoryUrl for page 1. The page field is shared: the load-more callback increments it before
 * each request, and the records error handler steps it back so the failed page is asked for again.
 * balance holds the last amount received, and showBalance() renders either it or a mask depending
 * on the hide box; both the click and the balance response go through that method.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.TXJLBean;
import com.cy18.bean.UserInfoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.LoadMoreRecyclerView;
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
 * 可用余额明细, the balance twin of TixianActivity (views bound by the existing
 * AvailableActivity_ViewBinding): shows the user's balance (messageUrl) and the balance's expense
 * and withdrawal records (outHistoryUrl, a page more each time the list reaches its end). The hide
 * box masks the balance, "提现" opens the balance screen KeYongYEActivity, which holds the
 * withdrawal rules, and the filter text opens the full income/expense screen on its expense tab.
 */
public class AvailableActivity extends BaseActivity {

    /**
     * 支出类型 out_type 0..7 的名称
     */
    private static final String[] OUT_TYPE_NAMES = {"现金提现", "消费", "积分兑换", "订单退款", "充值积分", "充值余额", "维权退款", "维权退款"};

    @BindView(R.id.qianbao_title)
    RelativeLayout qianbaoTitle;
    @BindView(R.id.available_btimg_back)
    ImageView availableBtimgBack;
    @BindView(R.id.available_text_title)
    TextView availableTextTitle;
    @BindView(R.id.available_bttext_filtrate)
    TextView availableBttextFiltrate;
    @BindView(R.id.available_text_price)
    TextView availableTextPrice;
    @BindView(R.id.available_btimg_hide)
    CheckBox availableBtimgHide;
    @BindView(R.id.available_bttext_tixian)
    TextView availableBttextTixian;
    @BindView(R.id.available_recycle_detail)
    LoadMoreRecyclerView availableRecycleDetail;

    /**
     * Created with the activity so onCreate can attach it to the list before any data arrives.
     */
    private RecordAdapter adapter = new RecordAdapter();
    /**
     * Shown until messageUrl answers, then replaced by the server's balance string exactly as
     * received, with no formatting.
     */
    private String balance = "0.00";
    /**
     * The last page requested. It starts at 1 and rises by one with each load-more event.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available);
        ButterKnife.bind(this);
        availableRecycleDetail.setLayoutManager(new LinearLayoutManager(this));
        availableRecycleDetail.setAdapter(adapter);
        // Load-more fires when the list reaches its end. onLoadMore increments page before
        // requesting, so the first scroll to the end asks for page 2.
        availableRecycleDetail.setAutoLoadMoreEnable(true);
        availableRecycleDetail.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords(++page);
            }
        });
        // The two requests run in parallel, and neither waits for the other's result.
        loadBalance();
        loadRecords(page);
    }

    @OnClick({R.id.available_btimg_back, R.id.available_bttext_filtrate, R.id.available_btimg_hide, R.id.available_bttext_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.available_btimg_back:
                finish();
                break;
            case R.id.available_bttext_filtrate:
                startActivity(new Intent(this, ShouZhiActivity.class).putExtra(ApiConfig.stringKey, "zhichu"));
                break;
            case R.id.available_btimg_hide:
                showBalance();
                break;
            case R.id.available_bttext_tixian:
                startActivity(new Intent(this, KeYongYEActivity.class));
                break;
        }
    }

    /**
     * The box has already toggled when the click arrives: checked hides the amount.
     */
    private void showBalance() {
        // Example: with balance "12.50" and the box checked, the text shows ****; unchecking shows
        // 12.50 again without a new request.
        availableTextPrice.setText(availableBtimgHide.isChecked() ? "****" : balance);
    }

    private void loadBalance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.messageUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AvailableActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // ISO-8859-1 maps each char below 256 to exactly one byte. If the body was
                    // decoded as ISO-8859-1, getBytes recovers the original bytes, which are then
                    // read as UTF-8 so Chinese text comes out right.
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    UserInfoBean userInfo = gson.fromJson(result, UserInfoBean.class);
                    // A non-200 code shows the server's result_message and leaves the previous
                    // balance on screen.
                    if (userInfo.getResult_code() == 200) {
                        balance = userInfo.getResult_user().getBalance();
                        showBalance();
                    } else {
                        Toast.makeText(AvailableActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Page 1 replaces the rows, later pages append; an empty page ends loading more.
     */
    private void loadRecords(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        map.put("page", page);
        OkHttpUtils.postString().url(ApiConfig.outHistoryUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
                // Steps the shared counter back so the next load-more asks for this same page
                // again. For example, a failed page 3 leaves page at 2, and the next scroll
                // increments it back to 3. Passing true keeps load-more on for that retry.
                AvailableActivity.this.page = page - 1;
                availableRecycleDetail.notifyMoreFinish(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("可用余额支出记录", result);
                    if (new JSONObject(result).getInt("result_code") == 200) {
                        TXJLBean records = gson.fromJson(result, TXJLBean.class);
                        // page here is the parameter captured for this request, not the field. A
                        // response that arrives late still lands in the right branch.
                        if (page == 1) {
                            adapter.setNewData(records.getResult_data());
                        } else {
                            adapter.addData(records.getResult_data());
                        }
                        // Loading stays on after any non-empty page, even one shorter than usual,
                        // so the end of the list is found only by one more request that returns no
                        // rows.
                        availableRecycleDetail.notifyMoreFinish(records.getResult_data().size() != 0);
                    } else {
                        // A non-200 code leaves the rows unchanged but keeps load-more on.
                        availableRecycleDetail.notifyMoreFinish(true);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is handled like a non-200 reply: rows unchanged and load-more
                    // kept on.
                    availableRecycleDetail.notifyMoreFinish(true);
                }
            }
        });
    }

    /**
     * 支出记录：名称、金额、时间
     */
    class RecordAdapter extends BaseQuickAdapter<TXJLBean.ResultDataBean, BaseViewHolder> {

        /**
         * Each row inflates available_details_list, which must contain the three text ids that
         * convert sets.
         */
        RecordAdapter() {
            super(R.layout.available_details_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, TXJLBean.ResultDataBean item) {
            int type = item.getOut_type();
            // out_type selects the name by index, so 2 gives 积分兑换. A value outside 0..7 falls back
            // to 支出.
            holder.setText(R.id.available_list_text, type >= 0 && type < OUT_TYPE_NAMES.length ? OUT_TYPE_NAMES[type] : "支出");
            // Amounts are shown as received with a minus sign and 元 added; for example, an
            // out_price of "30.00" becomes -30.00元.
            holder.setText(R.id.available_list_price, "-" + item.getOut_price() + "元");
            holder.setText(R.id.available_list_time, item.getOut_time());
        }
    }
}
