/*
 * Runs a phone-number quick login: the user asks for an SMS code, then submits phone and code,
 * plus an invitation code when the server asks for one. Both requests are posted through
 * OkHttpUtils as JSON bodies built with the shared Gson instance, and their callbacks update the
 * screen from the parsed result code. The code request decides whether the invitation field is
 * visible, and onViewClicked reads that visibility to choose which fields to send or require, so
 * the code request is expected to run before login. A successful login saves the token, user id
 * and phone through SpUtils, posts an EventBus event and closes the screen.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.KloginBean;
import com.cy18.bean.YzmDate;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CountDownButton;
import com.cy18.utils.InputValidator;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class KloginActivity extends BaseActivity {// 快捷登录的视图

    @BindView(R.id.klogin_btimg_back)
    ImageView kloginBtimgBack;
    @BindView(R.id.klogin_rl_title)
    RelativeLayout kloginRlTitle;
    @BindView(R.id.klogin_ed_num)
    ClearEditText kloginEdNum;
    @BindView(R.id.klogin_ed_yzm)
    ClearEditText kloginEdYzm;
    @BindView(R.id.klogin_bt_hqyzm)
    Button kloginBtHqyzm;
    @BindView(R.id.klogin_bt_ok)
    Button kloginBtOk;
    @BindView(R.id.klogin_text_xiexi)
    TextView kloginTextXiexi;
    @BindView(R.id.klogin_bt_weixin)
    Button kloginBtWeixin;
    @BindView(R.id.klogin_bt_qq)
    Button kloginBtQq;
    @BindView(R.id.klogin_bt_taobao)
    Button kloginBtTaobao;
    @BindView(R.id.klogin_ed_yqm)
    ClearEditText kloginEdYqm;

    /**
     * Recreated on every code request and started only from its response, for result codes 200 and
     * 202; its finish listener relabels the get-code button.
     */
    private CountDownButton countdownButton;
    /**
     * Trimmed text of the invitation field, read again on each tap of the get-code and login
     * buttons, so the latest typed value is what gets sent.
     */
    private String invitationCode;

    /**
     * Created once in onCreate and used both to serialize request maps and to parse responses, so
     * it must exist before any click can be handled.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klogin);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; setupAgreementText depends on kloginTextXiexi being bound.
        ButterKnife.bind(this);
        gson = new Gson();
        setupAgreementText();
    }

    /**
     * Builds the prompt line as a plain prefix, a coloured ClickableSpan covering the whole
     * agreement title (offsets 0 to its length, six characters here) and a closing bracket;
     * opening the agreement page is left to the TextView's own click listener.
     */
    private void setupAgreementText() {
        String agreementText = "用户服务协议";
        SpannableString spannableString = new SpannableString(agreementText);
        
        // 添加点击事件
        spannableString.setSpan(new AgreementSpan(agreementText), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 设置颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zhudiaocolor)), 
                               0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 设置文本并启用点击
        kloginTextXiexi.setText("*登录即代表您同意《");
        // append keeps the spans of the SpannableString, so only the title is coloured and
        // clickable while the prefix and closing bracket stay plain.
        kloginTextXiexi.append(spannableString);
        kloginTextXiexi.append("》");
        // LinkMovementMethod is what routes touches on the text to its ClickableSpan; without it
        // the span never receives a click.
        kloginTextXiexi.setMovementMethod(LinkMovementMethod.getInstance());
        
        // 添加点击监听
        kloginTextXiexi.setOnClickListener(new View.OnClickListener() {
            // Passes the agreement URL and page title to ZHJTActivity under the extras zhjturl and
            // title.
            @Override
            public void onClick(View v) {
                // 跳转到协议页面
                startActivity(new Intent(KloginActivity.this, ZHJTActivity.class)
                        .putExtra("zhjturl", ApiConfig.agreementPageUrl)
                        .putExtra("title", "用户服务协议"));
            }
        });
    }
    
    // 自定义ClickableSpan
    class AgreementSpan extends ClickableSpan {
        /**
         * The text argument is accepted but not stored.
         */
        public AgreementSpan(String text) {
            // 不需要在构造函数中做任何事
        }
        @Override
        public void onClick(View widget) {
            // 这里不直接处理点击事件，通过父TextView的OnClickListener处理
        }
    }

    /**
     * Dispatches on the clicked view's id; the ids listed here must match the listeners installed
     * in KloginActivity_ViewBinding.
     */
    @OnClick({R.id.klogin_btimg_back, R.id.klogin_bt_hqyzm, R.id.klogin_bt_ok, R.id.klogin_bt_weixin, R.id.klogin_bt_qq, R.id.klogin_bt_taobao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.klogin_btimg_back:
                finish();
                break;

            /**
             * 获取验证码的点击事件
             */
            case R.id.klogin_bt_hqyzm:
                HashMap<String, String> codeMap = new HashMap<>();
                String phhh = kloginEdNum.getText().toString().trim();
                invitationCode = kloginEdYqm.getText().toString().trim();
                // An invalid number stops here before anything is added to the map: a toast is
                // shown and the phone field shakes.
                if (!InputValidator.isPhoneNumber(phhh)) {
                    Toast.makeText(KloginActivity.this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    kloginEdNum.shake();
                    break;
                }
                // Once a 201 reply has made the invitation field visible, later code requests also
                // carry invitation_code, sent as typed and an empty string when the field is
                // blank.
                if(kloginEdYqm.getVisibility() == View.VISIBLE){
                    if(InputValidator.isPhoneNumber(phhh)){
                        codeMap.put("user_phone", phhh);
                        codeMap.put("invitation_code", invitationCode);
                        requestSmsCode(codeMap);
                    }else{
                        Toast.makeText(KloginActivity.this, "请输入正确邀请码~", Toast.LENGTH_SHORT).show();
                        kloginEdYqm.shake();
                    }
                }else{
                    // With the invitation field hidden or gone, the request carries only
                    // user_phone.
                    if (InputValidator.isPhoneNumber(phhh)) {
                        codeMap.put("user_phone", phhh);
                        requestSmsCode(codeMap);
                    } else {
                        Toast.makeText(KloginActivity.this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                        kloginEdNum.shake();
                    }
                }
                break;

            /**
             * 快捷登录的点击事件
             */
            case R.id.klogin_bt_ok:
                final String num = kloginEdNum.getText().toString().trim();
                String mm = kloginEdYzm.getText().toString().trim();
                invitationCode = kloginEdYqm.getText().toString().trim();
                // Login needs a valid phone number and a non-empty code; the invitation code is
                // required only while its field is visible, that is after a code request answered
                // 201 and before a 202 hid the field again.
                if (InputValidator.isPhoneNumber(num) && !TextUtils.isEmpty(mm)) {
                    // 验证邀请码
                    if(kloginEdYqm.getVisibility() == View.VISIBLE && TextUtils.isEmpty(invitationCode)){
                        Toast.makeText(KloginActivity.this, "请输入邀请码~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_phone", num);
                    map.put("user_dynamic_code", mm);
                    // invitation_code is always sent, as an empty string when the field is hidden
                    // or blank.
                    map.put("invitation_code", invitationCode);
                    // device_id falls back to an empty string when nothing has been stored under
                    // aliPushDeviceIdKey.
                    map.put("device_id", SpUtils.getString(this, ApiConfig.aliPushDeviceIdKey, ""));
                    // The loading indicator is hidden again in onError and on each outcome of
                    // onResponse once a body arrives.
                    showLoading();
                    OkHttpUtils.postString()
                            .url(ApiConfig.quickLoginUrl)
                            .content(gson.toJson(map))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    hideLoading();
                                    Toast.makeText(KloginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(Object o, int i) {
                                    if (o != null) {
                                        try {
                                            // getBytes with ISO-8859-1 turns each character back
                                            // into one byte, and decoding those bytes as UTF-8
                                            // makes text whose UTF-8 bytes had been read as
                                            // Latin-1 characters readable again.
                                            String json = new String(((String) o).getBytes("ISO-8859-1"), "utf-8");
                                            KloginBean kloginBean = gson.fromJson(json, KloginBean.class);
                                            // Gson returns null for empty input, which is treated
                                            // the same as a network error.
                                            if (kloginBean == null) {
                                                hideLoading();
                                                Toast.makeText(KloginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            // 响应中含登录令牌，只记录结果码
                                            Logger.logWithTag("快捷登录最终返回的数据", String.valueOf(kloginBean.getResult_code()));
                                            // Only result code 200 counts as success; any other
                                            // code shows the server's message and leaves the
                                            // screen open for another try.
                                            if (kloginBean.getResult_code() == 200) {
                                                String result_token = kloginBean.getResult_token();
                                                SpUtils.putString2(KloginActivity.this, ApiConfig.tokenKey, result_token);
                                                String result_user_id = kloginBean.getResult_user_id();
                                                SpUtils.putString2(KloginActivity.this, ApiConfig.userIdKey, result_user_id);
                                                // The phone saved is the trimmed number captured
                                                // when the button was tapped, not whatever the field
                                                // holds when the response arrives.
                                                SpUtils.putString2(KloginActivity.this, ApiConfig.phoneNumKey, num);
                                                // Other screens learn of the login through this
                                                // event carrying the string denglu; it is posted
                                                // after the token, user id and phone are saved and
                                                // before finish().
                                                EventBus.getDefault().post(new EventBean("denglu"));
                                                Toast.makeText(KloginActivity.this, kloginBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                hideLoading();
                                                finish();
                                            } else {
                                                hideLoading();
                                                Toast.makeText(KloginActivity.this, kloginBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                                            hideLoading();
                                            Toast.makeText(KloginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                } else {
                    // Reached for an invalid phone number or an empty code; no request is made.
                    Toast.makeText(this, "请输入正确手机号及验证码", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }

    /**
     * 请求快捷登录获取验证码的请求
     *
     * @param paramap 请求参数
     */
    public void requestSmsCode(HashMap<String, String> paramap) {
        // The timer is built before the request but started only from the response, so onError and
        // result codes other than 200 and 202 never start it.
        countdownButton = new CountDownButton(kloginBtHqyzm, "获取验证码", 60, 1);
        countdownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                kloginBtHqyzm.setText("重新获取验证码");
            }
        });
        // The parameter map is sent as a single JSON object, with user_phone and, when present,
        // invitation_code as its keys.
        OkHttpUtils
                .postString()
                .url(ApiConfig.quickLoginCodeUrl)
                .content(gson.toJson(paramap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(KloginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        try {
                            if (o != null) {
                                // Same Latin-1 to UTF-8 reinterpretation as the login response.
                                String json = new String(((String) o).getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("快捷登录返回信息", json);
                                YzmDate yzmDate = gson.fromJson(json, YzmDate.class);
                                // Result codes: 200 starts the countdown and shows the message,
                                // 201 reveals the invitation field without starting it so the user
                                // can fill it in and ask again, 202 starts the countdown and hides
                                // the field without a toast, and any other code only shows the
                                // message.
                                int result_code = yzmDate.getResult_code();
                                if (result_code == 200) {    // 获取验证码成功
                                    countdownButton.start();
                                    Toast.makeText(KloginActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                } else if (result_code == 201) { // 需要输入邀请码 
                                    // A visible field makes later code requests include
                                    // invitation_code and makes login refuse a blank one.
                                    kloginEdYqm.setVisibility(View.VISIBLE);
                                    Toast.makeText(KloginActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                } else if (result_code == 202) { // 无需邀请码，隐藏邀请码输入框
                                    countdownButton.start();
                                    // GONE drops invitation_code from later code requests and
                                    // lifts the login check for a blank invitation code.
                                    kloginEdYqm.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(KloginActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
