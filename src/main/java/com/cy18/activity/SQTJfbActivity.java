/*
 * Runs the screen where a user converts a cash amount into points and withdraws them to a linked
 * payment account. onCreate binds the views, registers with EventBus, builds the confirmation
 * popup, reads the rate and fee settings from the Intent, and then requests the user's profile.
 * The profile response sets the account number, the masked phone and the maximum withdrawable
 * amount. The exchange button checks the input and opens the popup, which shows the points, the
 * fee and the net amount. The popup's confirm button posts the withdrawal, which then publishes a
 * refresh event. Rate and fee fields are read once from the Intent, and several methods share
 * them.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Shared state runs one way: readIntentExtras fills the rate and fee fields, parseUserInfo fills
 * zfbAccount and maxWithdrawable, and showWithdrawConfirm and onViewClicked read both sets.
 */
public class SQTJfbActivity extends BaseActivity {

    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Holds the parsed response of the most recent withdrawal submission.
     */
    private YzmDate yzmDate;
    /**
     * Replaced on every profile reload, including reloads triggered by EventBus messages.
     */
    private UserInfoBean userInfo;

    private ImageView cancelButton;
    private TextView amountText;
    private TextView addressText;
    private TextView feeText;
    /**
     * Greyed and disabled when a confirm is tapped, and re-enabled by each exchange-button click
     * before the popup reopens.
     */
    private Button confirmButton;
    private String customName;
    /**
     * Only used in the tip text and never checked against the entered amount.
     */
    private String minExchange;
    private String zfbAccount;
    /**
     * Points per unit of currency, or 0 when the Intent lacks the "duilv" extra.
     */
    private int exchangeRate;
    /**
     * One Gson instance serves every request body and every response parse in this activity.
     */
    private Gson gson11 = new Gson();
    private String withdrawRate;
    /**
     * 0 means a fixed fee (singleFee), 1 means a percentage (withdrawRate), and -1 means the extra
     * was missing. Any value other than 0 or 1 gives no fee label and a zero fee in the popup.
     */
    private int withdrawType;
    private String singleFee;
    private String multiple;
    /**
     * Stays 0 until the profile response arrives, so any positive amount typed before then
     * triggers the over-balance toast.
     */
    private int maxWithdrawable;


    @BindView(R.id.txjfb_btimg_back)
    ImageView txjfbBtimgBack;
    @BindView(R.id.txjfb_bttext_txjl)
    TextView txjfbBttextTxjl;
    @BindView(R.id.txjfb_text_bhjfb)
    TextView txjfbTextBhjfb;
    @BindView(R.id.txjfb_text_tishi)
    TextView txjfbTextTishi;
    @BindView(R.id.txjfb_bttext_zfbgh)
    TextView txjfbBttextZfbgh;
    @BindView(R.id.txjfb_text_zfbzh)
    TextView txjfbTextZfbzh;
    @BindView(R.id.txjfb_bttext_sjhgh)
    TextView txjfbBttextSjhgh;
    @BindView(R.id.txjfb_text_sjhzh)
    TextView txjfbTextSjhzh;
    @BindView(R.id.txjfb_ed_txjf)
    EditText txjfbEdTxjf;
    @BindView(R.id.txjfb_text_shouxufei)
    TextView txjfbTextShouxufei;
    @BindView(R.id.txjfb_bttext_hqyzm)
    Button txjfbBttextHqyzm;
    @BindView(R.id.txjfb_text_zfb)
    TextView txjfbTextZfb;
    @BindView(R.id.txjfb_ed_yzm)
    ClearEditText txjfbEdYzm;
    @BindView(R.id.txjfb_text_sjh)
    TextView txjfbTextSjh;
    @BindView(R.id.txjfb_text_zhuyi)
    TextView txjfbTextZhuyi;
    @BindView(R.id.txjfb_bt_jfbdh)
    Button txjfbBtJfbdh;
    @BindView(R.id.txjfb_text_kyjfb)
    TextView txjfbTextKyjfb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqtjfb);
        // Binding must run before readIntentExtras, which writes to the bound fee label.
        ButterKnife.bind(this);
        // Registration lets regist reload the profile when other screens post refresh messages.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        initPopup();
        readIntentExtras(); //读取传递过来的数据
        loadUserInfo(); //请求用户数据

        //金额输入框的监听
        txjfbEdTxjf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than the s argument. Both hold the same text once
                // the change is applied.
                String number = txjfbEdTxjf.getText().toString().trim();
                if (!TextUtils.isEmpty(number)) {
                    int result = Integer.parseInt(number);
                    // Shows the points equivalent of the typed amount, e.g. typing 5 with
                    // exchangeRate 100 displays "=500".
                    txjfbTextBhjfb.setText("=" + (result * exchangeRate));
                    // Only warns. Nothing here stops the user from continuing with an amount above
                    // the balance.
                    if (result > maxWithdrawable) {
                        Toast.makeText(SQTJfbActivity.this, "错误，提现金额大于可用余额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty field resets the points preview instead of parsing.
                    txjfbTextBhjfb.setText("=0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void readIntentExtras() {
        //这条是兑换比例
        exchangeRate = getIntent().getIntExtra("duilv", 0);
        //这条为最低兑换集分宝
        minExchange = getIntent().getStringExtra("jfbzdshu");
        //这条为自定义账户名称
        customName = getIntent().getStringExtra("zdyname");
        //提现收费方式(0固定，1按比例)
        withdrawType = getIntent().getIntExtra("single", -1);
        //固定提现费用金额(单位元)
        singleFee = getIntent().getStringExtra("moneysingle");
        //提现手续费率(百分比)
        withdrawRate = getIntent().getStringExtra("moneywithdraw");
        //最低倍数
        multiple = getIntent().getStringExtra("multiple");
        //提现手续费显示
        if (withdrawType == 0) {
            // The fixed fee is shown as passed in, as a string in currency units.
            txjfbTextShouxufei.setText("单笔提现" + singleFee + "元手续费");
        } else if (withdrawType == 1) {
            // withdrawRate is a percentage, e.g. "1.5" is displayed as "1.5%".
            txjfbTextShouxufei.setText("单笔提现" + withdrawRate + "%手续费");
        }
    }

    private void loadUserInfo() {
        HashMap<String, String> userParams = new HashMap<>();
        // The user id comes from stored preferences, falling back to an empty string when none is
        // saved.
        userParams.put("user_id", (String) SpUtils.get(this, ApiConfig.userIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.messageUrl)
                .content(gson11.toJson(userParams))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SQTJfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Runs on the callback OkHttpUtils provides. The views are updated
                        // directly from here.
                        parseUserInfo(response, id);
                    }

                    public void parseUserInfo(String response, int id) {
                        if (null != response) {
                            try {
                                // Converts the response string back to its ISO-8859-1 bytes and
                                // decodes those bytes as UTF-8, so UTF-8 text that was read as
                                // Latin-1 comes out as the intended characters.
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                userInfo = gson11.fromJson(s, UserInfoBean.class);
                                // A result_code of 200 means success. Any other code just shows
                                // the server's message and leaves the previous values in place.
                                if (userInfo.getResult_code() == 200) {
                                    //积分
                                    int integral = userInfo.getResult_user().getIntegral();
                                    //根据积分和兑换比例计算最大可提余额
                                    maxWithdrawable = integral / exchangeRate;
                                    //支付宝账户
                                    zfbAccount = userInfo.getResult_user().getAlipaynum();
                                    //手机号码，隐藏第4到7位
                                    String phone = userInfo.getResult_user().getPhone();
                                    // Keeps the first three digits and everything from index 7,
                                    // e.g. "12345678901" becomes "123****8901".
                                    String harfPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                                    //设置页面
                                    txjfbTextZfbzh.setText(zfbAccount);
                                    txjfbTextSjhzh.setText(harfPhone);
                                    txjfbTextTishi.setText("淘宝返利收入只能以集分宝的形式提现到支付宝(集分宝是支付宝的积分，在淘宝下单时可使用集分宝抵现金，100集分宝=1元)");
                                    txjfbTextZhuyi.setText("温馨提示："+"最低兑换"+minExchange+"个集分宝"+" 最低倍数为"+multiple+"倍");
                                    // The same truncated maxWithdrawable is shown here and used by
                                    // the amount watcher's balance check.
                                    txjfbTextKyjfb.setText("您可兑换" + maxWithdrawable + "元的集分宝");
                                } else {
                                    Toast.makeText(SQTJfbActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.txjfb_btimg_back,
            R.id.txjfb_bttext_txjl,
            R.id.txjfb_bttext_zfbgh,
            R.id.txjfb_bttext_sjhgh,
            R.id.txjfb_bttext_hqyzm,
            R.id.txjfb_bt_jfbdh})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txjfb_btimg_back:
                finish();
                break;
            case R.id.txjfb_bttext_txjl:
                // Opens the record screen with the "zhichu" key and passes on the custom account
                // name from the Intent.
                startActivity(new Intent(SQTJfbActivity.this, ShouZhiActivity.class).putExtra(ApiConfig.stringKey,"zhichu").putExtra("zdyname",customName));
                break;
            case R.id.txjfb_bttext_zfbgh:
                // Passes the currently loaded account so the change screen can show it, which is
                // null if the profile has not loaded yet.
                startActivity(new Intent(SQTJfbActivity.this, ChangeZfbActivity.class).putExtra("oldzfbzh", zfbAccount));
                break;
            case R.id.txjfb_bttext_sjhgh:
                startActivity(new Intent(SQTJfbActivity.this, GaiPhone1Activity.class));
                break;
            //点击获取验证码
            case R.id.txjfb_bttext_hqyzm:
                // Only the amount must be present before a code is requested. Its value is not
                // checked here.
                String txamount = txjfbEdTxjf.getText().toString();
                if (TextUtils.isEmpty(txamount)) {
                    Toast.makeText(SQTJfbActivity.this, "请先输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new 60-step countdown is created on each click but only started after a
                // successful response, so a failed request leaves the button usable.
                final CountDownButton countDownButton = new CountDownButton(txjfbBttextHqyzm, "获取验证码", 60, 1);
                countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        txjfbBttextHqyzm.setText("重新获取验证码");
                    }
                });
                HashMap<String, String> yzmParams = new HashMap<>();
                // The phone number comes from stored preferences, not from the profile loaded by
                // loadUserInfo.
                yzmParams.put("user_phone", (String) SpUtils.get(this, ApiConfig.phoneNumKey, ""));
                OkHttpUtils
                        .postString()
                        .url(ApiConfig.sendWithMessageUrl)
                        .content(gson11.toJson(yzmParams))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(SQTJfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                parseYzmResponse(response, id);
                            }

                            public void parseYzmResponse(String response, int id) {
                                if (null != response) {
                                    try {
                                        String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Logger.logWithTag("提现集分宝返回数据",s);
                                        YzmDate result = gson11.fromJson(s, YzmDate.class);
                                        if (result.getResult_code() == 200) {
                                            // The countdown starts only on result_code 200. Both
                                            // branches show the server's message.
                                            countDownButton.start();
                                            Toast.makeText(SQTJfbActivity.this, result.getResult_message(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(SQTJfbActivity.this, result.getResult_message(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                break;
            case R.id.txjfb_bt_jfbdh:
                // Both inputs are trimmed before the empty checks and before being sent.
                String amount = txjfbEdTxjf.getText().toString().trim();
                String userCode = txjfbEdYzm.getText().toString().trim();
                //点击兑换集分宝，校验输入后弹出确认框
                if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(userCode)) {
                    Toast.makeText(SQTJfbActivity.this, "请先输入验证码和提现金额", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //判断提现金额是否为0
                    BigDecimal amountValue = new BigDecimal(amount);
                    // compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected here.
                    if (amountValue.compareTo(BigDecimal.ZERO) == 0) {
                        Toast.makeText(SQTJfbActivity.this, "提现金额过小", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Applies only to fixed fees, e.g. amount 1 with singleFee "2" compares as -1
                    // and is rejected. Percentage fees skip this check.
                    if ((withdrawType == 0) && (!TextUtils.isEmpty(amount)) && ((new BigDecimal(amount).compareTo(new BigDecimal(singleFee))) == -1)) {
                        Toast.makeText(SQTJfbActivity.this, "提现金额不能小于手续费金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //下面是点击确认提交输入的信息
                    final HashMap<String, String> userJifenbao = new HashMap<>();
                    userJifenbao.put("user_id", (String) SpUtils.get(this, ApiConfig.userIdKey, ""));
                    userJifenbao.put("user_code", userCode);
                    userJifenbao.put("jifenbao", amount);
                    userJifenbao.put("is_old", "androi");
                    //设置按钮为可点的
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                    confirmButton.setEnabled(true);
                    // Passes the same trimmed amount used in the checks above, so the popup
                    // figures match the submitted "jifenbao" value.
                    showWithdrawConfirm(amount, userJifenbao);
                }
                break;
            default:
                break;
        }
    }

    //初始化确认提现弹出框
    public void initPopup() {
        //设置弹框
        popupView = LayoutInflater.from(this).inflate(R.layout.quedingtx_dialog, null);
        //关闭按钮
        cancelButton = (ImageView) popupView.findViewById(R.id.qrdialog_bt_quxiao);
        //提现金额
        amountText = (TextView) popupView.findViewById(R.id.qrdialog_text_txje);
        //实际到账
        addressText = (TextView) popupView.findViewById(R.id.qrdialog_text_sjdz);
        //手续费
        feeText = (TextView) popupView.findViewById(R.id.qrdialog_text_sxf);
        //确认按钮
        confirmButton = (Button) popupView.findViewById(R.id.tixian_popu_ok);
        // The popup fills the window and is focusable, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        //监听弹框关闭
        popupWindow.setOnDismissListener(new SQTJfbActivity.WindowAlphaResetListener());
        //关闭确认提现弹框
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //点击兑换后显示弹出框
    public void showWithdrawConfirm(String amount, final HashMap<String, String> params) {
        // Points shown are amount times exchangeRate, e.g. "5" at rate 100 prints "提现500集分宝".
        BigDecimal jfb = new BigDecimal(amount);
        amountText.setText("提现" + jfb.multiply(new BigDecimal(exchangeRate)).toString() + "集分宝");
        String shoudao = amount + "";
        // These defaults apply when withdrawType is neither 0 nor 1: no fee, and the full amount
        // is received.
        String fee = "0.00";
        if (withdrawType == 0) {
            // Fixed fee: e.g. amount 10 and singleFee "2" gives a net of 8 and a fee of 2.
            shoudao = new BigDecimal(amount).subtract(new BigDecimal(singleFee)).toString();
            fee = singleFee;
        } else if (withdrawType == 1) {
            // Percentage fee rounded half-up to 2 places, e.g. 10 × 1.5 / 100 = 0.15, so the net
            // is 9.85.
            fee = new BigDecimal(amount).multiply(new BigDecimal(withdrawRate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
            shoudao = new BigDecimal(amount).subtract(new BigDecimal(fee)).toString();
        }
        addressText.setText("实际到帐 " + shoudao + "元");
        feeText.setText("手续费 " + fee + "元");
        // The popup is centred on the activity's decor view.
        popupWindow.showAtLocation(SQTJfbActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //点击确认提现弹框弹出时，整个界面置灰
        SQTiXianActivity.setWindowAlpha(SQTJfbActivity.this, 0.5f);
        // The listener is replaced on every show, so it always submits the params from the latest
        // exchange click.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling before the request blocks repeat submissions until the exchange button
                // re-enables it.
                confirmButton.setBackgroundColor(getResources().getColor(R.color.color_grey_999999));
                confirmButton.setEnabled(false);
                submitWithdraw(params);
            }
        });
    }

    //真正去提交申请提现
    public void submitWithdraw(HashMap<String, String> userJifenbao) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.jifenbaoUrl)
                .content(gson11.toJson(userJifenbao))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SQTJfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseWithdrawResponse(response, id);
                    }

                    public void parseWithdrawResponse(String response, int id) {
                        if (null != response) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("提现集分宝返回数据",s);
                                // The parsed response is kept in the yzmDate field rather than a
                                // local.
                                yzmDate = gson11.fromJson(s, YzmDate.class);
                                if (yzmDate.getResult_code() == 200) {
                                    //提交成功后通知可用余额刷新,提示信息
                                    EventBus.getDefault().post(new EventBean("kyyeshuaxin"));
                                    Toast.makeText(SQTJfbActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                    //消掉提现弹框
                                    popupWindow.dismiss();
                                } else {
                                    // A rejected submission also closes the popup before showing
                                    // the server's reason.
                                    popupWindow.dismiss();
                                    Toast.makeText(SQTJfbActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so loadUserInfo can be started straight from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        // Both "zfbshuaxin" and "tuichu" reload the profile, which refreshes the account, the
        // masked phone and maxWithdrawable. Other messages are ignored.
        if (eventBean.getMsg().equals("zfbshuaxin")) {//刷新支付宝账户
            loadUserInfo();
        } else if (eventBean.getMsg().equals("tuichu")) {
            loadUserInfo();
        }
    }


    /**
     * An inner class so it can reach the enclosing activity for the alpha reset.
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 1.0f is fully opaque, undoing the 0.5f dimming applied in showWithdrawConfirm.
            SQTiXianActivity.setWindowAlpha(SQTJfbActivity.this, 1.0f);  // 1f为透明度 范围：0~ 1
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
