/*
 * Runs a phone-number sign-up screen with a texted-code field and its send button, two password
 * fields, an agreement checkbox and an invitation-code field that appears only when the server
 * requires one. onCreate asks the server for that requirement, and from then on the field's
 * visibility acts as the switch the click handlers read to decide whether an invitation code must
 * be entered and sent. One onViewClicked dispatches every bound click by view id. Code requests go
 * through requestVerificationCode, while registration validates the input, posts it as JSON and,
 * on success, stores the returned session data in preferences, posts an event and closes the
 * screen.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.RegistBean;
import com.cy18.bean.YzmDate;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CountDownButton;
import com.cy18.utils.InputValidator;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.regist_btimg_back)
    ImageView registBtimgBack;
    @BindView(R.id.regist_bttext_login)
    TextView registBttextLogin;
    @BindView(R.id.regist_ed_num)
    ClearEditText registEdNum;
    @BindView(R.id.regist_ed_yzm)
    ClearEditText registEdYzm;
    @BindView(R.id.regist_bt_hqyzm)
    Button registBtHqyzm;
    @BindView(R.id.regist_ed_pwd)
    ClearEditText registEdPwd;
    @BindView(R.id.regist_ed_pwdto)
    ClearEditText registEdPwdto;
    @BindView(R.id.regist_bt_ok)
    Button registBtOk;
    @BindView(R.id.regist_bt_check)
    CheckBox registCheckbox;
    @BindView(R.id.regist_text_xiexi)
    TextView registTextXiexi;
    @BindView(R.id.regist_text_zhuyi)
    TextView registTextZhuyi;
    @BindView(R.id.regist_rl_pro)
    RelativeLayout registRlPro;
    /**
     * Shared by the code-button branch and the requestVerificationCode callback; each start builds
     * a new instance and overwrites this reference.
     */
    private CountDownButton countDownTimer;
    private Gson gson32;
    /**
     * Refreshed from registEdYqm at the start of both the code-request branch and the registration
     * branch, before it is sent.
     */
    private String invitationCode;
    @BindView(R.id.regist_ed_yqm)
    ClearEditText registEdYqm;

    public RegistActivity() {
        gson32 = new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);

        // Fetch invitation code requirement from backend
        fetchInvitationCodeSwitch();

        // Set up agreement text with clickable span
        setupAgreementText();

    }

    /**
     * Posts an empty body to ApiConfig.findRegistrationUrl. Only a reply with result_code 200 and
     * result_data 1 reveals the invitation field. Any other value, a missing key (getInt throws
     * JSONException, caught below) or a network error leaves the field as the layout declared it.
     * The request is asynchronous, so a click made before the reply arrives sees that initial
     * visibility.
     */
    private void fetchInvitationCodeSwitch() {
        OkHttpUtils.postString().url(ApiConfig.findRegistrationUrl).content(""

        )
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.logWithTag("注册页验证邀请码返回数据", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int result_code = jsonObject.getInt("result_code");
                    if (result_code == 200) {
                        // For {"result_code":200,"result_data":1} the field is shown; with
                        // result_data 0 nothing changes.
                        if (jsonObject.getInt("result_data") == 1) {
                            registEdYqm.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the sentence from a plain prefix, then the agreement title carrying a clickable span
     * and the theme colour, then a closing bracket. Both spans run from 0 to the title's length,
     * so they cover exactly the title.
     */
    private void setupAgreementText() {
        String agreementText = "用户服务协议";
        SpannableString spannableString = new SpannableString(agreementText);
        spannableString.setSpan(new AgreementSpan(agreementText), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zhudiaocolor)), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registTextXiexi.setText("已阅读并同意《");
        registTextXiexi.append(spannableString);
        registTextXiexi.append("》");
        // Without LinkMovementMethod, touches on a ClickableSpan inside a TextView never reach the
        // span.
        registTextXiexi.setMovementMethod(LinkMovementMethod.getInstance());
        registTextXiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement page URL and the title travel as the extras zhjturl and title.
                startActivity(new Intent(RegistActivity.this, ZHJTActivity.class)
                        .putExtra("zhjturl", ApiConfig.agreementPageUrl)
                        .putExtra("title", "用户服务协议"));
            }
        });
    }

    class AgreementSpan extends ClickableSpan {
        public AgreementSpan(String agreementText) {

        }

        @Override
        public void onClick(View widget) {
        }
    }

    @OnClick({R.id.regist_btimg_back, R.id.regist_bttext_login, R.id.regist_bt_hqyzm, R.id.regist_bt_ok, R.id.regist_bt_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and the login link both just close this screen.
            case R.id.regist_btimg_back:
                finish();
                break;
            case R.id.regist_bttext_login:
                finish();
                break;
            // The path depends on whether the invitation field is visible. While it is visible, an
            // empty invitation code is rejected with a toast and a shake, and a valid phone sends
            // both values, leaving the countdown to wait for a 200 reply. While it is hidden, an
            // invalid phone is rejected the same way, and a valid one starts the countdown at once
            // and sends only the phone.
            case R.id.regist_bt_hqyzm:
                // Retrieve verification code logic
                HashMap<String, String> hashMap = new HashMap<>();
                String phoneNumber = registEdNum.getText().toString().trim();
                invitationCode = registEdYqm.getText().toString().trim();
                if (registEdYqm.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(invitationCode)) {
                        if (InputValidator.isPhoneNumber(phoneNumber)) {
                            hashMap.put("user_phone", phoneNumber);
                            hashMap.put("invitation_code", invitationCode);
                            requestVerificationCode(hashMap);
                        }
                    } else {
                        Toast.makeText(this, "请输入正确邀请码~", Toast.LENGTH_SHORT).show();
                        registEdYqm.shake();
                    }
                } else if (!InputValidator.isPhoneNumber(phoneNumber)) {
                    Toast.makeText(this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    registEdNum.shake();
                } else if (InputValidator.isPhoneNumber(phoneNumber)) {
                    // Started before sending, so the button counts down whatever the reply; the
                    // finish listener swaps in the resend label.
                    countDownTimer = new CountDownButton(registBtHqyzm, "获取验证码", 60, 1);
                    countDownTimer.setOnFinishListener(new CountDownButton.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            registBtHqyzm.setText("重新获取验证码");
                        }
                    });
                    countDownTimer.start();
                    // With only user_phone in the map, requestVerificationCode finds no
                    // invitation_code key and starts no second countdown.
                    hashMap.put("user_phone", phoneNumber);
                    requestVerificationCode(hashMap);
                }
                break;
            // The checks run in a fixed order, and the first failure shows a toast and returns
            // from the whole method, not just the switch. For example, a valid phone with the
            // invitation field hidden and an empty code stops at the verification-code check,
            // before either password is examined.
            case R.id.regist_bt_ok:
                // Registration logic
            {
                String phone = registEdNum.getText().toString().trim();
                String verificationCode = registEdYzm.getText().toString().trim();
                String confirmPassword = registEdPwdto.getText().toString().trim();
                String password = registEdPwd.getText().toString().trim();
                invitationCode = registEdYqm.getText().toString().trim();

                if (!InputValidator.isPhoneNumber(phone)) {
                    Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (registEdYqm.getVisibility() == View.VISIBLE && TextUtils.isEmpty(invitationCode)) {
                    Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Format is checked before equality, so two identical but ill-formed passwords are
                // still rejected here.
                if (!InputValidator.isPassword(password) || !InputValidator.isPassword(confirmPassword)) {
                    Toast.makeText(this, "请输入要求格式的密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!confirmPassword.equals(password)) {
                    Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // hashMap was declared in the code-request case; switch cases share one scope, so
                // it is reassigned here rather than redeclared.
                hashMap = new HashMap<>();
                hashMap.put("user_phone", phone);
                hashMap.put("user_password", confirmPassword);
                hashMap.put("user_code", verificationCode);
                // promoter_id is always sent empty. invitation_code is sent even while its field
                // is hidden, as that field's trimmed text.
                hashMap.put("promoter_id", "");
                hashMap.put("invitation_code", invitationCode);
                hashMap.put("user_type", "android");
                // Falls back to an empty device id when nothing is stored under
                // aliPushDeviceIdKey.
                hashMap.put("device_id", SpUtils.getString(this, ApiConfig.aliPushDeviceIdKey, ""));
                showLoading();
                // Blocks duplicate submissions while the request is in flight; the callbacks below
                // make the button clickable again.
                registBtOk.setClickable(false);

                // Registration API call
                OkHttpUtils.postString().url(ApiConfig.registerUrl).content(gson32.toJson(hashMap))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Re-encodes the reply as ISO-8859-1, which maps each char below
                                // 256 to a single byte, then decodes those bytes as UTF-8. This
                                // recovers text whose UTF-8 bytes were read as Latin-1.
                                String utf8Response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("注册返回数据", "" + utf8Response);
                                RegistBean registerBean = gson32.fromJson(utf8Response, RegistBean.class);
                                int result_code = registerBean.getResult_code();
                                // result_codes is checked first, so a 500 there wins: a reply with
                                // result_codes 500 and result_code 200 only shows its message and
                                // stores nothing.
                                if (registerBean.getResult_codes() == 500) {
                                    Toast.makeText(RegistActivity.this, registerBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                } else if (result_code == 200) {
                                    Toast.makeText(RegistActivity.this, registerBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                    SpUtils.putString2(RegistActivity.this, ApiConfig.tokenKey, registerBean.getResult_token());
                                    SpUtils.putString2(RegistActivity.this, ApiConfig.userIdKey, registerBean.getResult_user_id());
                                    SpUtils.putString2(RegistActivity.this, ApiConfig.phoneNumKey, phone);
                                    SpUtils.putInt2(RegistActivity.this, ApiConfig.registerUniKey, 0);
                                    SpUtils.putString2(RegistActivity.this, ApiConfig.newRegisterKey, "zhuce");
                                    EventBus.getDefault().post(new EventBean("denglu"));
                                    RegistActivity.this.finish();
                                } else {
                                    Toast.makeText(RegistActivity.this, registerBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                                hideLoading();
                                registBtOk.setClickable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(RegistActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            hideLoading();
                            registBtOk.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(RegistActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        hideLoading();
                        registBtOk.setClickable(true);
                    }
                });
            }
            break;
            case R.id.regist_bt_check:
                // The checkbox has already toggled when its click arrives, so isChecked gives the
                // new state. Unchecked disables and greys the register button; checked enables it
                // in the theme colour.
                if (!registCheckbox.isChecked()) {
                    registBtOk.setEnabled(false);
                    registBtOk.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
                } else {
                    registBtOk.setEnabled(true);
                    registBtOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                }
                break;
        }
    }

    /**
     * Sends the map as JSON. A 200 reply to a request carrying an invitation code starts a new
     * countdown on the code button and replaces countDownTimer; without one, the caller has
     * already started it. The server's message is toasted either way.
     */
    public void requestVerificationCode(HashMap<String, String> map) {
        // Decided by whether the key is present, not by its value, and made final so the callback
        // can capture it. A map with only user_phone gives false; the invitation path's map with
        // both keys gives true.
        final boolean startCountdown = map.containsKey("invitation_code");
        OkHttpUtils.postString().url(ApiConfig.checkCellphoneAddUrl).content(gson32.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response != null) {
                        // Uses the same ISO-8859-1 to UTF-8 re-decoding as the registration reply.
                        String utf_8 = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("获取验证码返回的数据", "" + utf_8);
                        YzmDate data = gson32.fromJson(utf_8, YzmDate.class);
                        if (data.getResult_code() == 200 && startCountdown) {
                            countDownTimer = new CountDownButton(registBtHqyzm, "获取验证码", 60, 1);
                            countDownTimer.setOnFinishListener(new CountDownButton.OnFinishListener() {
                                @Override
                                public void onFinish() {
                                    registBtHqyzm.setText("重新获取验证码");
                                }
                            });
                            countDownTimer.start();
                            Toast.makeText(RegistActivity.this, data.getResult_message(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegistActivity.this, data.getResult_message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                Toast.makeText(RegistActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
