/*
 * Reads the amount, level id and level name from the intent, shows them, and pays in two steps
 * when the pay button is tapped. First an order request goes to paymentUrl; then the Alipay SDK
 * runs with the order string that request returns. The pay button also guards against repeat
 * submissions. It is disabled on tap and re-enabled on each failure path shown: request error,
 * non-200 reply, unparsable reply, or an Alipay status other than 9000. Success closes the
 * activity, and the handler field carries the result from the background payment thread back to
 * the main thread.
 */
package com.cy18.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cy18.R;
import com.cy18.bean.PayResult;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合伙人等级支付: pays the amount a partner level costs, as passed by UpGradeAllianceActivity (the
 * difference to the current level) or ApplyAllianceActivity (the deposit of the chosen level) in
 * the extras "chajia" (int, yuan), "levelid" (int) and "levelname". Payment takes the Alipay path
 * of GoBuyActivity: paymentUrl with pay_type 2 creates the order and returns the Alipay order
 * string, PayTask runs on a background thread, and the handler reads the PayResult on the main
 * thread ("9000" = paid).
 */
public class PayStyleActivity extends BaseActivity {

    @BindView(R.id.paystyle_back)
    ImageView paystyleBack;
    @BindView(R.id.paystyle_level_name)
    TextView paystyleLevelName;
    @BindView(R.id.paystyle_money)
    TextView paystyleMoney;
    @BindView(R.id.paystyle_pay_ok)
    Button paystylePayOk;

    /**
     * Amount in whole yuan; it is 0 when the extra is missing.
     */
    private int chajia;
    /**
     * Defaults to 0 when the extra is missing. It is sent as level_id with the order.
     */
    private int levelId;
    private String levelName;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_style);
        ButterKnife.bind(this);

        chajia = getIntent().getIntExtra("chajia", 0);
        levelId = getIntent().getIntExtra("levelid", 0);
        levelName = getIntent().getStringExtra("levelname");

        paystyleLevelName.setText("开通" + levelName);
        // The amount is an int, so it is shown without decimals; for example, 300 shows as ￥300.
        paystyleMoney.setText("￥" + chajia);
    }

    @OnClick({R.id.paystyle_back, R.id.paystyle_pay_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paystyle_back:
                finish();
                break;
            case R.id.paystyle_pay_ok:
                //防止重复点击
                paystylePayOk.setEnabled(false);
                submitOrder();
                break;
        }
    }

    /**
     * 下单：支付宝支付，服务器返回的订单信息透传给支付宝
     */
    private void submitOrder() {
        // The amount is sent as a string and level_id as a number, while sing_integral is fixed at
        // 0.
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        postData.put("sing_title", levelName);
        postData.put("sing_integral", 0);
        postData.put("level_id", levelId);
        postData.put("sing_price", String.valueOf(chajia));
        //支付类型 2 支付宝
        postData.put("pay_type", 2);

        // The loading indicator covers only the order request. It is hidden before the reply is
        // parsed and is not shown during the Alipay step.
        showLoading();
        OkHttpUtils
                .postString()
                .url(ApiConfig.paymentUrl)
                .content(gson.toJson(postData))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int id) {
                        hideLoading();
                        try {
                            // Re-reads the reply's chars as ISO-8859-1 bytes and decodes those
                            // bytes as UTF-8, the same step the other screens apply to their
                            // replies.
                            String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("合伙人等级支付返回数据", result);
                            JSONObject jsonObject = new JSONObject(result);
                            // Only code 200 moves on to Alipay, with result_data passed unchanged
                            // as the order string.
                            if (jsonObject.getInt("result_code") == 200) {
                                //调用支付宝支付
                                startAlipay(jsonObject.getString("result_data"));
                            } else {
                                Toast.makeText(PayStyleActivity.this, jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                                paystylePayOk.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            paystylePayOk.setEnabled(true);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            paystylePayOk.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        Toast.makeText(PayStyleActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        hideLoading();
                        paystylePayOk.setEnabled(true);
                    }
                });
    }

    /**
     * PayTask blocks until Alipay answers, so it must not run on the main thread; the result map
     * comes back through the handler.
     */
    private void startAlipay(final String orderInfo) {
        // run() executes on the new thread, so it must not touch views. It hands the result map to
        // handler instead.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayStyleActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // msg.what stays 0. The handler has only this one kind of message, so it reads obj
                // without checking what.
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 判断resultStatus 为9000则代表支付成功，该笔订单是否真实支付成功，依赖服务端的异步通知
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                Toast.makeText(PayStyleActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Any status other than 9000 counts as not paid: the button is enabled for another
                // attempt and the activity stays open.
                paystylePayOk.setEnabled(true);
                Toast.makeText(PayStyleActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
