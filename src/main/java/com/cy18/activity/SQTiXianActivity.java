/*
 * Lets the user request a withdrawal from their balance. onCreate binds the views, builds a
 * confirmation popup, reads fee and minimum settings from the launching Intent, fetches the
 * balance, `alipayNum` and phone from the server, and watches the amount field. The code button
 * posts the stored phone number to request a code, and starts a countdown only if that succeeds.
 * The submit button checks the amount and code against the balance and the fee, then opens the
 * popup with the amount, fee and net arrival. Confirming posts the request, and on success
 * broadcasts an EventBus event; incoming EventBus messages re-fetch user info, so the register in
 * onCreate must be matched by the unregister in onDestroy.
 */
package com.cy18.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.UserInfoBean;
import com.cy18.bean.YzmDate;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CountDownButton;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SQTiXianActivity extends BaseActivity {
    @BindView(R.id.sqtx_btimg_back)
    ImageView sqtxBtimgBack;
    @BindView(R.id.sqtx_bttext_txjl)
    TextView sqtxBttextTxjl;
    @BindView(R.id.sqtx_text_zfb)
    TextView sqtxTextZfb;
    @BindView(R.id.sqtx_text_zfbzh)
    TextView sqtxTextZfbzh;
    @BindView(R.id.sqtx_bttext_zfbgh)
    TextView sqtxBttextZfbgh;
    @BindView(R.id.sqtx_text_sjh)
    TextView sqtxTextSjh;
    @BindView(R.id.sqtx_text_sjhzh)
    TextView sqtxTextSjhzh;
    @BindView(R.id.sqtx_bttext_sjhgh)
    TextView sqtxBttextSjhgh;
    @BindView(R.id.sqtx_text_yzm)
    TextView sqtxTextYzm;
    @BindView(R.id.sqtx_ed_yzm)
    ClearEditText sqtxEdYzm;
    @BindView(R.id.sqtx_bttext_hqyzm)
    Button sqtxBttextHqyzm;
    @BindView(R.id.sqtx_text_txje)
    TextView sqtxTextTxje;
    @BindView(R.id.sqtx_ed_txje)
    ClearEditText sqtxEdTxje;
    @BindView(R.id.sqtx_text_kyye)
    TextView sqtxTextKyye;
    @BindView(R.id.sqtx_bt_tjsq)
    Button sqtxBtTjsq;
    @BindView(R.id.sqtx_text_zhuyi)
    TextView sqtxTextZhuyi; //注意
    @BindView(R.id.sqtx_text_shouxufei)
    TextView sqtxTextShouxufei; //手续费
    private int counter = 0;
    private UserInfoBean userInfo;
    /**
     * Holds the response to the latest submitWithdraw call and is overwritten on every submission.
     */
    private YzmDate applyResult;
    private Gson gson12 = new Gson();
    /**
     * Stays null until loadUserInfo succeeds; both the amount watcher and the submit checks parse
     * it.
     */
    private String balance;//余额
    private String alipayNum; //支付宝账号
    private String phone; //手机号
    private float floatAmount = 0f;
    private String minWithdrawAmount; //最小提现数额
    private String minWithdrawMultiple;//最小提现倍数
    /**
     * Read with a default of -1 when the extra is absent; then neither fee branch runs and the
     * popup shows a fee of 0.00 with arrival equal to the amount.
     */
    private int withdrawType;//提现类型，0=固定金额，1=百分比
    private String singleFeeAmount;//手续费固定金额
    /**
     * A percentage, so "0.6" takes 0.6 percent of the amount in showConfirmDialog.
     */
    private String singleFeeRate;//手续费费率
    private String customName; //自定义名称
    //确定提现的popupwindow
    private PopupWindow popupWindow;
    /**
     * The popup views are created once in initPopupWindow and reused for every confirmation.
     */
    private View popupView;
    private ImageView closeButton;
    private TextView txAmountText;
    private TextView arrivalText;
    private TextView feeText;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqti_xian);
        // Binding must come first, because readIntentExtras and loadUserInfo both write into bound
        // TextViews.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Built before any click can happen, since the submit branch sets okButton's state and
        // showConfirmDialog shows popupWindow.
        initPopupWindow();
        readIntentExtras();
        loadUserInfo();
        bindAmountWatcher();
    }

    /**
     * Fee text is written only for type 0 (fixed amount) or 1 (rate); any other value leaves the
     * label unchanged.
     */
    private void readIntentExtras() {
        customName = getIntent().getStringExtra("zdyname");
        minWithdrawAmount = getIntent().getStringExtra("txjineshu");
        minWithdrawMultiple = getIntent().getStringExtra("txjinebei");
        withdrawType = getIntent().getIntExtra("single", -1);
        singleFeeAmount = getIntent().getStringExtra("moneysingle");
        singleFeeRate = getIntent().getStringExtra("moneywithdraw");
        if (withdrawType == 0) {
            sqtxTextShouxufei.setText("单笔提现" + singleFeeAmount + "元手续费");
        } else if (withdrawType == 1) {
            sqtxTextShouxufei.setText("单笔提现" + singleFeeRate + "%手续费");
        }
    }

    private void bindAmountWatcher() {
        sqtxEdTxje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. It parses the text as a float, as the field takes decimals,
                // and compares it with balance. It only shows a toast and never blocks input; for
                // example, a balance of "50.5" and a typed "51" shows the toast.
                String txje = sqtxEdTxje.getText().toString().trim();
                if (!TextUtils.isEmpty(txje) && balance != null) {
                    try {
                        if (Float.valueOf(txje) > Float.valueOf(balance)) {
                            Toast.makeText(SQTiXianActivity.this, "错误，提现金额大于可用余额", Toast.LENGTH_SHORT).show();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Posts {"user_id": id} as JSON, using the id stored in SpUtils, and fills balance,
     * `alipayNum`, phone and the labels from the reply.
     */
    private void loadUserInfo() {
        //获取用户信息
        HashMap<String, String> map = new HashMap<>();
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", userId);
        OkHttpUtils
                .postString()
                .url(ApiConfig.messageUrl)
                .content(gson12.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // getBytes with ISO-8859-1 turns each char back into one byte, and
                                // those bytes are then decoded as UTF-8. A body that was read as
                                // Latin-1 thus becomes the right characters.
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(s);
                                // Any result_code other than 200 is dropped here without a message
                                // to the user.
                                int result = jsonObject.getInt("result_code");
                                if (result == 200) {
                                    Logger.logWithTag("qwe", s);
                                    userInfo = gson12.fromJson(s, UserInfoBean.class);
                                    if (userInfo.getResult_code() == 200) {
                                        balance = userInfo.getResult_user().getBalance();
                                        alipayNum = userInfo.getResult_user().getAlipaynum();
                                        phone = userInfo.getResult_user().getPhone();
                                        // 隐藏手机号第4到第7位
                                        String replace = phone.substring(0, 3) + "****" + phone.substring(7);
                                        sqtxTextKyye.setText("可用余额：" + balance + "元");
                                        sqtxTextZfbzh.setText(alipayNum);
                                        sqtxTextSjhzh.setText(replace);
                                        // Uses the Intent values, which are already set because
                                        // readIntentExtras runs earlier in onCreate.
                                        sqtxTextZhuyi.setText("金额最低提现为" + minWithdrawAmount + "元,金额最低倍数为" + minWithdrawMultiple + "倍");
                                    } else {
                                        Toast.makeText(SQTiXianActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures are ignored, so the fields keep their earlier values, which
                    // are null on the first load.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }


    @OnClick({R.id.sqtx_btimg_back, R.id.sqtx_bttext_txjl, R.id.sqtx_bttext_zfbgh, R.id.sqtx_bttext_sjhgh, R.id.sqtx_bttext_hqyzm, R.id.sqtx_bt_tjsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sqtx_btimg_back:
                finish();
                break;
            case R.id.sqtx_bttext_txjl:
                // Opens the record screen with ApiConfig.stringKey set to "zhichu" and passes
                // customName along.
                startActivity(new Intent(this, ShouZhiActivity.class).putExtra(ApiConfig.stringKey, "zhichu").putExtra("zdyname", customName));
                break;
            case R.id.sqtx_bttext_zfbgh:
                // Passes the current `alipayNum` as "oldzfbzh"; a later "zfbshuaxin" event makes
                // regist reload it.
                startActivity(new Intent(this, ChangeZfbActivity.class).putExtra("oldzfbzh", alipayNum));
                break;
            case R.id.sqtx_bttext_sjhgh:
                startActivity(new Intent(this, GaiPhone1Activity.class));
                break;
            case R.id.sqtx_bttext_hqyzm:
                // A code can be requested only after an amount is entered, although the amount is
                // not sent with the request.
                if (TextUtils.isEmpty(sqtxEdTxje.getText().toString().trim())) {
                    Toast.makeText(this, "请先输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    // A new countdown is made on each click but is started only when the server
                    // confirms; onFinish relabels the button.
                    final CountDownButton countDownButton = new CountDownButton(sqtxBttextHqyzm, "获取验证码", 60, 1);
                    countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            sqtxBttextHqyzm.setText("重新获取验证码");
                        }
                    });
                    HashMap<String, String> map = new HashMap<>();
                    // The number comes from SpUtils under phoneNumKey, not from the phone field
                    // loaded from the server.
                    String userPhone = SpUtils.getString(this, ApiConfig.phoneNumKey, "");
                    map.put("user_phone", userPhone);
                    OkHttpUtils
                            .postString()
                            .url(ApiConfig.sendWithMessageUrl)
                            .content(gson12.toJson(map))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            JSONObject jsonObject = new JSONObject(s);
                                            int result = jsonObject.getInt("result_code");
                                            if (result == 200) {
                                                Logger.logWithTag("qwe", s);
                                                YzmDate yzmDate = gson12.fromJson(s, YzmDate.class);
                                                if (yzmDate.getResult_code() == 200) {
                                                    // Starts only when both the raw JSON check and the
                                                    // parsed bean report 200.
                                                    countDownButton.start();
                                                    Toast.makeText(SQTiXianActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(SQTiXianActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(SQTiXianActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.sqtx_bt_tjsq:
                //提交申请
                String phoneyzm = sqtxEdYzm.getText().toString().trim();
                String tixianAmount = sqtxEdTxje.getText().toString().trim();
                if (TextUtils.isEmpty(tixianAmount) || TextUtils.isEmpty(phoneyzm)) {
                    Toast.makeText(this, "请先输入验证码和提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    // compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected here.
                    if (balance == null) {
                        Toast.makeText(this, R.string.onError, Toast.LENGTH_SHORT).show();
                    } else if (".".equals(tixianAmount) || new BigDecimal(tixianAmount).compareTo(BigDecimal.ZERO) == 0) {
                        Toast.makeText(this, "提现金额过小", Toast.LENGTH_SHORT).show();
                    } else {
                        // compareTo returns -1, 0 or 1. A balance of "50.00" with an amount of
                        // "50" gives 0 and passes, while "50.01" gives 1 and is rejected.
                        if ((new BigDecimal(tixianAmount)).compareTo(new BigDecimal(balance)) == 1) {
                            Toast.makeText(this, "错误，提现金额大于可用余额", Toast.LENGTH_SHORT).show();
                        } else if (withdrawType == 0 && !TextUtils.isEmpty(tixianAmount) && (new BigDecimal(tixianAmount)).compareTo(new BigDecimal(singleFeeAmount)) == -1) {
                            Toast.makeText(this, "提现金额不能小于手续费金额", Toast.LENGTH_SHORT).show();
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
                            map.put("user_id", userId);
                            map.put("user_code", phoneyzm); //验证码
                            map.put("user_price", tixianAmount);//提现金额
                            map.put("is_old", "android");//是否旧版本提交(是：android)
                            // Re-enabled here because the confirm click in the popup leaves it
                            // grey and disabled.
                            okButton.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                            okButton.setEnabled(true);
                            showConfirmDialog(tixianAmount, map);
                        }

                    }
                }
                break;
        }
    }

    /**
     * Posts the map built by the submit branch. The reply is parsed straight into YzmDate, with no
     * separate JSON result_code check.
     */
    public void submitWithdraw(HashMap<String, String> map) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.withdrawalUrl)
                .content(gson12.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("申请提现返回数据",s);
                                applyResult = gson12.fromJson(s, YzmDate.class);
                                if (applyResult.getResult_code() == 200) {
                                    // Broadcasts "kyyeshuaxin" to other subscribers; regist in
                                    // this class does not react to that message.
                                    EventBus.getDefault().post(new EventBean("kyyeshuaxin"));
                                    Toast.makeText(SQTiXianActivity.this, applyResult.getResult_message(), Toast.LENGTH_SHORT).show();
                                    // Dismissing the popup on either outcome fires
                                    // WindowAlphaResetListener, which undims the window.
                                    popupWindow.dismiss();
                                } else {
                                    popupWindow.dismiss();
                                    Toast.makeText(SQTiXianActivity.this, applyResult.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown here; the popup stays open and can still be closed
                        // with closeButton.
                        Toast.makeText(SQTiXianActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public void initPopupWindow() {
        popupView = LayoutInflater.from(this).inflate(R.layout.quedingtx_dialog, null);
        closeButton = (ImageView) popupView.findViewById(R.id.qrdialog_bt_quxiao);
        txAmountText = (TextView) popupView.findViewById(R.id.qrdialog_text_txje);
        arrivalText = (TextView) popupView.findViewById(R.id.qrdialog_text_sjdz);
        feeText = (TextView) popupView.findViewById(R.id.qrdialog_text_sxf);
        okButton = (Button) popupView.findViewById(R.id.tixian_popu_ok);
        // Full-screen and focusable, so the popup takes input focus while it is shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        // Set once, so every way of dismissing the popup (close icon, submit result) restores the
        // window alpha.
        popupWindow.setOnDismissListener(new WindowAlphaResetListener());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示确认提现弹窗
     */
    public void showConfirmDialog(String tixianAmount, final HashMap<String, String> map) {
        txAmountText.setText("提现金额 " + tixianAmount + "元");
        // These defaults apply when withdrawType is neither 0 nor 1: no fee, and arrival equals
        // the amount.
        String sjdz = tixianAmount + "";
        String sxf = "0.00";
        if (withdrawType == 0) {
            // For example, an amount of "100" with a fee of "2" gives an arrival of "98" and a fee
            // of "2".
            sjdz = (new BigDecimal(tixianAmount)).subtract(new BigDecimal(singleFeeAmount)).toString();
            sxf = singleFeeAmount;
        } else if (withdrawType == 1) {
            // For example, 100 × "0.6" = 60.0, and dividing by 100 to two places half-up gives
            // 0.60, so arrival is 99.40. Likewise 33 × "1.5" = 49.5 gives 0.495, which rounds to
            // 0.50, so arrival is 32.50.
            BigDecimal multiply = (new BigDecimal(tixianAmount)).multiply(new BigDecimal(singleFeeRate));
            BigDecimal bigDecimal = multiply.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            sxf = bigDecimal.toString();
            sjdz = (new BigDecimal(tixianAmount)).subtract(bigDecimal).toString();
        }
        arrivalText.setText("实际到帐 " + sjdz + "元");
        feeText.setText("手续费 " + sxf + "元");
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //背景变暗
        setWindowAlpha(this, 0.5f);
        // The listener is replaced on every show, so it submits the map from the latest
        // validation. Disabling the button before submitting stops a second tap from posting
        // again.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击确定之后,设置为不可点击状态
                okButton.setBackgroundColor(getResources().getColor(R.color.color_grey_999999));
                okButton.setEnabled(false);
                submitWithdraw(map);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setWindowAlpha(Activity activity, float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        // The exact float comparison means only 1f clears the dim flag; any other value, such as
        // 0.5f, adds it.
        if (value == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 弹窗消失，背景恢复1f
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(SQTiXianActivity.this, 1f);
        }
    }

    /**
     * Delivered on the main thread, so loadUserInfo and its UI updates run there; both messages
     * trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean event) {
        if (event.getMsg().equals("zfbshuaxin")) {
            loadUserInfo();
        } else if (event.getMsg().equals("tuichu")) {
            loadUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(SQTiXianActivity.this);
    }
}
