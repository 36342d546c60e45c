/*
 * Shows one of two withdrawable amounts and submits a whole-yuan withdrawal from it. onCreate
 * reads a mode flag and both amounts from the launching Intent and shows the amount that matches
 * the mode. Tapping the submit view checks the typed amount against the integer part of that
 * amount and, if it passes, posts a JSON request to one of two endpoints through OkHttpUtils. Any
 * response that parses closes the screen with the server's message, and a result code of 200 also
 * posts an EventBean on the default EventBus. A network error leaves the screen open with a toast.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TiXianDaoYueActivity extends BaseActivity {

    @BindView(R.id.tixian_back)
    ImageView tixianBack;
    @BindView(R.id.tixian_wodeyongjin)
    TextView tixianWodeyongjin;
    @BindView(R.id.tixian_money)
    EditText tixianMoney;
    @BindView(R.id.tixian_iv)
    TextView tixianIv;
    /**
     * Used only to turn the request maps into the JSON body.
     */
    private Gson gson20 = new Gson();
    private String balance;//余额
    /**
     * Commission amount from the Intent extra "yongjin"; shown whenever tixianState is not 0 and
     * checked against when it is 1.
     */
    private String commission;
    // 0: withdraw from balance, 1: withdraw commission
    private int tixianState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_dao_yue_layout);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout.
        ButterKnife.bind(this);
        // -1 when the extra is absent; that value shows the commission on screen, but onClick then
        // submits nothing because only 0 and 1 are handled.
        tixianState = getIntent().getIntExtra("tixianstate", -1);
        balance = getIntent().getStringExtra("yue");
        commission = getIntent().getStringExtra("yongjin");
        Logger.logWithTag("收到了吗",balance+"asdfasdf"+commission+"==="+tixianState);

        if (tixianState == 0) {
            // A null or empty balance shows 0.00 instead of being passed to the formatter.
            if (TextUtils.isEmpty(balance)) {
                tixianWodeyongjin.setText("我的佣金￥0.00");
            } else {
                tixianWodeyongjin.setText("我的佣金￥" + MoneyUtils.formatPrice2(balance));
            }
        }else {
            if (TextUtils.isEmpty(commission)){
                tixianWodeyongjin.setText("我的佣金￥0.00");
            }else {
                tixianWodeyongjin.setText("我的佣金￥"+MoneyUtils.formatPrice2(commission));
            }
        }
    }

    @OnClick({R.id.tixian_back, R.id.tixian_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian_back:
                finish();
                break;
            case R.id.tixian_iv:
                // Modes 0 and 1 run the same checks; they differ only in which amount is the limit
                // and which submit method is called.
                if (tixianState == 0){
                    String tixianEd = tixianMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(tixianEd)) {
                        Toast.makeText(TiXianDaoYueActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                    } else {
                        // The limit is the whole-yuan part of the formatted balance: "5.80" splits
                        // at the dot into "5", so zongmoney is 5 and at most 5 yuan can be
                        // withdrawn.
                        int zongmoney = Integer.parseInt(MoneyUtils.formatPrice2(balance).split("\\.")[0]);
                        int tixianmoney = 0;
                        try {
                            // Input that is not a whole number, such as "2.5", fails to parse and
                            // leaves tixianmoney at 0, which then falls into the below-1 message.
                            tixianmoney = Integer.parseInt(tixianEd);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Inside this branch, a value of at least 1 must be above the limit, so
                        // exactly one of the two toasts is shown; with a limit of 5, input "6"
                        // gives the balance message and "0" gives the minimum message.
                        if (tixianmoney > zongmoney || tixianmoney < 1) {
                            if (tixianmoney < 1) {
                                Toast.makeText(TiXianDaoYueActivity.this, "提现金额至少1元", Toast.LENGTH_SHORT).show();
                            } else if (tixianmoney > zongmoney) {
                                Toast.makeText(TiXianDaoYueActivity.this, "您的余额不足~", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            final String userId = SpUtils.getString(TiXianDaoYueActivity.this, ApiConfig.userIdKey, null);
                            // The trimmed text is sent, not the parsed number, so input "007"
                            // passes the check as 7 but goes to the server as "007".
                            submitWithdraw(userId, tixianEd);
                        }
                    }
                }else if (tixianState == 1){

                    String tixianEd = tixianMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(tixianEd)) {
                        Toast.makeText(TiXianDaoYueActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same whole-yuan limit as above, taken from the commission: "12.30" gives
                        // a limit of 12.
                        int zongmoney = Integer.parseInt(MoneyUtils.formatPrice2(commission).split("\\.")[0]);
                        int tixianmoney = 0;
                        try {
                            tixianmoney = Integer.parseInt(tixianEd);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (tixianmoney > zongmoney || tixianmoney < 1) {
                            if (tixianmoney < 1) {
                                Toast.makeText(TiXianDaoYueActivity.this, "提现金额至少1元", Toast.LENGTH_SHORT).show();
                            } else if (tixianmoney > zongmoney) {
                                Toast.makeText(TiXianDaoYueActivity.this, "您的余额不足~", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            final String userId = SpUtils.getString(TiXianDaoYueActivity.this, ApiConfig.userIdKey, null);
                            submitAllianceWithdraw(userId,tixianEd);
                        }
                    }
                }

                break;
        }
    }
    //提交联盟合伙人提现申请
    private void submitAllianceWithdraw(String userId, final String amount) {
        showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("amount", amount);
        OkHttpUtils
                .postString()
                .url(ApiConfig.allianceWithdrawUrl)
                .content(gson20.toJson(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        hideLoading();
                        Toast.makeText(TiXianDaoYueActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            // Turns each char back into its ISO-8859-1 byte and decodes those
                            // bytes as UTF-8, which recovers Chinese text when the body was first
                            // read as Latin-1.
                            String body = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("联盟合伙人提现返回数据", body);
                            JSONObject jsonObject = new JSONObject(body);
                            // getInt throws JSONException when result_code is missing or not a
                            // number, which lands in the catch below.
                            int result_code = jsonObject.getInt("result_code");
                            if (result_code == 200){
                                // The "alliancetixian" event lets any EventBus subscriber react to
                                // a successful withdrawal; it is posted only for code 200.
                                EventBean eventBean=new EventBean("alliancetixian");
                                EventBus.getDefault().post(eventBean);
                                Toast.makeText(TiXianDaoYueActivity.this, jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                // A non-200 code also closes the screen, showing whatever
                                // result_message the server returned.
                                Toast.makeText(TiXianDaoYueActivity.this, jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            hideLoading();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON or lacks the expected keys hides the
                            // loading state and shows a generic failure toast while the screen
                            // stays open.
                            hideLoading();
                            Toast.makeText(TiXianDaoYueActivity.this, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //提交收益钱包提现申请
    private void submitWithdraw(final String userId, final String transfer_money) {
        showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("transfer_money", transfer_money);
        OkHttpUtils
                .postString()
                .url(ApiConfig.transferMoneyUrl)
                .content(gson20.toJson(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        hideLoading();
                        Toast.makeText(TiXianDaoYueActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        // A null response skips all handling, so the loading state is not hidden
                        // on this path.
                        if (response != null) {
                            try {
                                String body = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject data = new JSONObject(body);
                                int result_code = data.getInt("result_code");
                                if (result_code == 200) {
                                    Logger.logWithTag("收益钱包提现余额", "" + body);
                                    // Posted only for result code 200, before finish, so
                                    // subscribers get the event while this screen is closing.
                                    EventBean eventBean = new EventBean("tixiantongzhi");
                                    EventBus.getDefault().post(eventBean);
                                    Toast.makeText(TiXianDaoYueActivity.this, data.getString("result_message"), Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(TiXianDaoYueActivity.this, data.getString("result_message"), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                // Reached after finish in both branches; it still hides the
                                // loading state shown by submitWithdraw.
                                hideLoading();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();
                                Toast.makeText(TiXianDaoYueActivity.this, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

}
