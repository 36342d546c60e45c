/*
 * Binds a phone number to a third-party login account in two steps. First, the get-code tap
 * validates the number and posts it to otherLoginBindPhoneUrl, adding the invite code once that
 * field is visible. The reply decides whether the countdown starts (200, 202) or the invite-code
 * field is revealed (201). Second, the OK tap posts the phone, code, invite code and profile
 * values read from SpUtils to bindPhoneUrl. A 200 reply stores the returned token and user id,
 * hands an EventBean to the event bus and closes the screen. inviteCode and countDownTimer are
 * fields shared between the click handler and the response callbacks.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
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

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.bind_phone)
    ClearEditText bindPhone;
    @BindView(R.id.bind_yzm)
    ClearEditText bindYzm;
    @BindView(R.id.bind_bt_hqyzm)
    Button bindBtHqyzm;
    @BindView(R.id.bind_bt_ok)
    Button bindBtOk;
    @BindView(R.id.bind_text_xiexi)
    TextView bindTextXiexi;
    @BindView(R.id.bind_phone_btimg_back)
    ImageView bindPhoneBtimgBack;
    @BindView(R.id.bind_yqm)
    ClearEditText bindYqm;
    /**
     * Re-read from the invite field on every get-code or OK tap, so it holds the trimmed current
     * text and is empty when the field is blank.
     */
    private String inviteCode = "";
    /**
     * One Gson instance serializes the bodies of both requests.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
    }


    @Override
    @OnClick({R.id.bind_phone_btimg_back, R.id.bind_bt_ok, R.id.bind_bt_hqyzm})
    public void onClick(View view) {
        // One handler serves all three ids listed in @OnClick. A new clickable view needs both its
        // id in the annotation and a case here.
        switch (view.getId()) {
            case R.id.bind_phone_btimg_back:
                finish();
                break;
            case R.id.bind_bt_hqyzm://获取验证码
                HashMap<String, String> phoneMap = new HashMap<>();
                String bindPhoneHqyzm = bindPhone.getText().toString().trim();
                // Read here too so that the code request sends the same current invite text an OK
                // tap would.
                inviteCode = bindYqm.getText().toString().trim();
                // An invalid number shows a toast, shakes the field and sends nothing.
                if (!InputValidator.isPhoneNumber(bindPhoneHqyzm)) {
                    Toast.makeText(this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    bindPhone.shake();
                    return;
                }
                // A 201 reply makes the invite field visible and a 202 reply hides it. While it is
                // visible, the request also carries invite_code, which may be an empty string.
                if (bindYqm.getVisibility() == View.VISIBLE) {
                    if (InputValidator.isPhoneNumber(bindPhoneHqyzm)) {
                        phoneMap.put("user_phone", bindPhoneHqyzm);
                        phoneMap.put("invite_code", inviteCode);
                        sendVerifyCode(phoneMap);
                    } else {
                        Toast.makeText(this, "请输入正确邀请码~", Toast.LENGTH_SHORT).show();
                        bindYqm.shake();
                        return;
                    }
                } else {
                    if (InputValidator.isPhoneNumber(bindPhoneHqyzm)) {
                        phoneMap.put("user_phone", bindPhoneHqyzm);
                        sendVerifyCode(phoneMap);
                    } else {
                        bindPhone.shake();
                        Toast.makeText(this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
            case R.id.bind_bt_ok:
                final String bindPhoneOk = bindPhone.getText().toString().trim();
                String bindYzmOk = bindYzm.getText().toString().trim();
                inviteCode = bindYqm.getText().toString().trim();
                // Requires a valid number and a non-empty code; the code's value is checked only
                // by the server.
                if (InputValidator.isPhoneNumber(bindPhoneOk) && !TextUtils.isEmpty(bindYzmOk)) {
                    // An invite code is demanded only while the field is visible, that is, after a
                    // 201 reply to the code request.
                    if (bindYqm.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inviteCode)) {
                        Toast.makeText(BindPhoneActivity.this, "请输入邀请码~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    HashMap<String, Object> bangdingMap = new HashMap<>();
                    bangdingMap.put("user_phone", bindPhoneOk);
                    bangdingMap.put("user_code", bindYzmOk);
                    // The invite code goes under invitation_code here, whereas the code request
                    // sends it as invite_code.
                    bangdingMap.put("invitation_code", inviteCode);
                    // Profile values come from SpUtils with null as the default for the strings
                    // and 0 for user_sex. They therefore carry whatever was stored under these
                    // keys before this screen.
                    bangdingMap.put("open_id", SpUtils.getString(this, ApiConfig.unionIdKey, null));
                    bangdingMap.put("user_nick", SpUtils.getString(this, ApiConfig.nickKey, null));
                    bangdingMap.put("user_head", SpUtils.getString(this, ApiConfig.userIconKey, null));
                    bangdingMap.put("user_sex", SpUtils.getInt(this, ApiConfig.userSexKey, 0));
                    OkHttpUtils//
                            .postString()
                            .url(ApiConfig.bindPhoneUrl)
                            .content(gson.toJson(bangdingMap))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(okhttp3.Call call, Exception e, int i) {
                                    Toast.makeText(BindPhoneActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onResponse(Object o, int i) {
                                    parseResponse((String) o, i);
                                }
                                public void parseResponse(String s, int i) {
                                    try {
                                        if (s != null) {
                                            // Each char is taken as one ISO-8859-1 byte and the
                                            // bytes are decoded as UTF-8, restoring multi-byte
                                            // text such as the Chinese messages.
                                            String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                            try {
                                                JSONObject jsonObject = new JSONObject(result);
                                                // getInt and getString throw JSONException when a
                                                // key is missing. That exception is only printed, so
                                                // the screen then stays as it is with no toast.
                                                int result_code = jsonObject.getInt("result_code");
                                                String result_message = jsonObject.getString("result_message");
                                                // the response carries the login token, so only code and message are logged
                                                Logger.logWithTag("绑定后登录返回数据", result_code + " " + result_message);
                                                if (result_code == 200) {
                                                    // These two keys are read only on success. If either
                                                    // is missing, the exception skips the storing, the
                                                    // event and finish.
                                                    String result_token_text = jsonObject.getString("result_token_text");
                                                    String result_user_id = jsonObject.getString("result_user_id");
                                                    // The token and user id are written before the event
                                                    // is handed off and before finish, so both values
                                                    // are already in SpUtils when either happens.
                                                    SpUtils.putString2(BindPhoneActivity.this, ApiConfig.tokenKey, result_token_text);
                                                    SpUtils.putString2(BindPhoneActivity.this, ApiConfig.userIdKey, result_user_id);
                                                    Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                                    EventBus.getDefault().post(new EventBean("denglu"));
                                                    finish();
                                                } else {
                                                    Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(BindPhoneActivity.this, "请输入正确手机号及验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Replaced by a new instance on each code request. The response callback starts whichever
     * instance the field holds when the reply arrives.
     */
    private CountDownButton countDownTimer;

    /**
     * Builds the countdown first but starts it only when the server answers 200 or 202, so nothing
     * counts down after a failed or rejected request.
     */
    public void sendVerifyCode(HashMap<String, String> map) {
        countDownTimer = new CountDownButton(bindBtHqyzm, "获取验证码", 60, 1);
        // When the countdown ends, the button text changes to the retry label 重新获取验证码.
        countDownTimer.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                bindBtHqyzm.setText("重新获取验证码");
            }
        });
        OkHttpUtils//
                .postString()
                .url(ApiConfig.otherLoginBindPhoneUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        Toast.makeText(BindPhoneActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(Object o, int i) {
                        parseResponse((String) o, i);
                    }
                    public void parseResponse(String s, int i) {
                        try {
                            if (s != null) {
                                String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("微信三方登录绑定手机号返回数据",result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int result_code = jsonObject.getInt("result_code");
                                    String result_message = jsonObject.getString("result_message");
                                    // Reply codes: 200 starts the countdown and shows the message.
                                    // 201 reveals the invite field without starting the countdown,
                                    // so the user fills it in and taps again. 202 starts the
                                    // countdown and hides the field without a toast. Any other
                                    // code only shows the message.
                                    if (result_code == 200) {
                                        countDownTimer.start();
                                        Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                    } else if (result_code == 201) {
                                        bindYqm.setVisibility(View.VISIBLE);
                                        Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                    } else if (result_code == 202) {
                                        countDownTimer.start();
                                        bindYqm.setVisibility(View.GONE);
                                    } else {
                                        Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
