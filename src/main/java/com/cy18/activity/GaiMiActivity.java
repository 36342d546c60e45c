/*
 * Runs one screen for two password flows, chosen by the string extra read in onCreate: "gaimi"
 * uses the phone number saved in SpUtils, and "wjpwd" shows wjpwdEdNum and takes the number typed
 * there. The get-code button posts that number to the code endpoint and, on a 200 result, starts a
 * countdown on the button. The save button checks the input for the current mode, picks saveUrl,
 * shows the overlay and posts the phone, password, code and saved session values. A 200 reply
 * posts the "tuichu" event, blanks the saved token, user id and phone, and closes the screen. The
 * mode, phone and saveUrl fields carry state from the click checks into the requests.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.YzmDate;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CountDownButton;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.InputValidator;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码（gaimi）和忘记密码（wjpwd）共用同一个界面，
 * 由启动时传入的模式区分
 */

public class GaiMiActivity extends BaseActivity {

    @BindView(R.id.gaimi_btimg_back)
    ImageView gaimiBtimgBack;
    @BindView(R.id.gaimi_ed_yzm)
    ClearEditText gaimiEdYzm;
    @BindView(R.id.gaimi_bt_hqyzm)
    Button gaimiBtHqyzm;
    @BindView(R.id.gaimi_ed_pwd)
    ClearEditText gaimiEdPwd;
    @BindView(R.id.gaimi_ed_pwdto)
    ClearEditText gaimiEdPwdto;
    @BindView(R.id.gaimi_bt_save)
    Button gaimiBtSave;
    @BindView(R.id.gaimi_text_zhuyi)
    TextView gaimiTextZhuyi;
    @BindView(R.id.gaimi_rl_pro)
    RelativeLayout gaimiRlPro;
    @BindView(R.id.gaimi_text_title)
    TextView gaimiTextTitle;
    @BindView(R.id.wjpwd_ed_num)
    ClearEditText wjpwdEdNum;//通过此输入框输入手机号获取验证码
    @BindView(R.id.shouzhi_pro)
    ProgressBar shouzhiPro;
    /**
     * Shared by both requests, both to build the JSON bodies and to parse every reply into
     * YzmDate.
     */
    private Gson gson6 = new Gson();
    /**
     * Expected to be "gaimi" or "wjpwd"; any other value, null included, skips all the
     * mode-specific setup and input checks.
     */
    private String mode;
    /**
     * Rewritten by each click from SpUtils or wjpwdEdNum before its request, so in both modes a
     * save sends the number it has just checked, not one left over from an earlier get-code click.
     */
    private String phone;
    /**
     * Chosen in the save branch: updatePwdUrl for "gaimi", forgetPwdUrl for "wjpwd".
     */
    private String saveUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_mi);
        // Binding has to come after setContentView so the ids resolve, and before the mode setup
        // below uses the views.
        ButterKnife.bind(this);
        // The mode comes from the launching Intent under ApiConfig.stringKey; a missing extra
        // leaves mode null and the layout as inflated.
        mode = getIntent().getStringExtra(ApiConfig.stringKey);
        if (!TextUtils.isEmpty(mode)) {
            if (mode.equals("gaimi")) {
                // The change flow works on the stored number, so the phone input is hidden.
                wjpwdEdNum.setVisibility(View.GONE);
                gaimiTextTitle.setText("修改登录密码");
                gaimiEdPwd.setHint("请输入密码");
            } else if (mode.equals("wjpwd")) {
                wjpwdEdNum.setVisibility(View.VISIBLE);
                gaimiTextTitle.setText("忘记登录密码");
                gaimiEdPwd.setHint("请输入密码");
            }
        }
    }

    /**
     * Handles the back, get-code and save buttons, bound to the three ids listed.
     */
    @OnClick({R.id.gaimi_btimg_back, R.id.gaimi_bt_hqyzm, R.id.gaimi_bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaimi_btimg_back://返回键
                finish();
                break;
            case R.id.gaimi_bt_hqyzm://获取验证码
                if (!TextUtils.isEmpty(mode)) {
                    if (mode.equals("gaimi")) {
                        // Change mode sends the number stored under phoneNumKey without a format
                        // check; if nothing is stored, the empty default is sent.
                        phone = SpUtils.getString(this, ApiConfig.phoneNumKey, "");
                    } else if (mode.equals("wjpwd")) {
                        phone = wjpwdEdNum.getText().toString().trim();
                        // Forgot mode validates first because the number is typed; an invalid one
                        // stops here with a toast and no request is sent.
                        if (!InputValidator.isValidPhone(phone)) {
                            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The body holds only the phone, e.g. {"user_phone":"13800000000"}.
                Map<String, String> stringMap6 = new HashMap<>();
                stringMap6.put("user_phone", phone);
                String jsgaimi6 = gson6.toJson(stringMap6);
                OkHttpUtils
                        .postString()
                        .url(ApiConfig.checkCellphonePswUrl)
                        .content(jsgaimi6)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(GaiMiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        // Re-encodes the text as ISO-8859-1 bytes and decodes
                                        // those bytes as UTF-8. This recovers Chinese text when
                                        // the body's UTF-8 bytes were read as Latin-1 characters.
                                        response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Logger.logWithTag("忘记密码获取验证码返回数据", response);
                                        YzmDate yzmDate = gson6.fromJson(response, YzmDate.class);
                                        // Only result_code 200 counts as sent; any other code just
                                        // shows the server's message and leaves the button ready
                                        // for another try.
                                        if (yzmDate.getResult_code() == 200) {
                                            // The countdown starts only after the server accepts
                                            // the request, so a failed send lets the user retry at
                                            // once.
                                            CountDownButton countDownButton = new CountDownButton(gaimiBtHqyzm, "获取验证码", 60, 1);
                                            countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    // Relabels the button when the countdown ends so the
                                                    // user is offered a new request.
                                                    gaimiBtHqyzm.setText("重新获取验证码");
                                                }
                                            });
                                            countDownButton.start();
                                            Toast.makeText(GaiMiActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(GaiMiActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Catches the decoding error and also a reply that Gson
                                        // cannot parse or that parses to null, and shows the
                                        // generic error string for both.
                                        e.printStackTrace();
                                        Toast.makeText(GaiMiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                break;
            case R.id.gaimi_bt_save://保存
                // All three fields are trimmed, so an entry of only spaces counts as empty in the
                // checks below.
                String yzm = gaimiEdYzm.getText().toString().trim();
                String pwd = gaimiEdPwd.getText().toString().trim();
                String pwdTo = gaimiEdPwdto.getText().toString().trim();

                if (!TextUtils.isEmpty(mode)) {
                    // Change mode needs a valid stored number; an empty or malformed one is
                    // reported as no bound phone, before the code or the passwords are looked at.
                    if (mode.equals("gaimi")) {
                        saveUrl = ApiConfig.updatePwdUrl;
                        phone = SpUtils.getString(this, ApiConfig.phoneNumKey, "");
                        if (!InputValidator.isValidPhone(phone)) {
                            Toast.makeText(this, "您绑定手机了吗~~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(yzm)) {
                            Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Here only emptiness and equality are checked; the isValidPassword format
                        // rule is applied in the forgot branch alone.
                        if (TextUtils.isEmpty(pwdTo) || TextUtils.isEmpty(pwd)) {
                            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!pwd.equals(pwdTo)) {
                            Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mode.equals("wjpwd")) {
                        // Forgot mode takes the number from the input and checks it in the same
                        // order as change mode: phone, then code, then passwords.
                        saveUrl = ApiConfig.forgetPwdUrl;
                        phone = wjpwdEdNum.getText().toString().trim();
                        if (!InputValidator.isValidPhone(phone)) {
                            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(yzm)) {
                            Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(pwdTo) || TextUtils.isEmpty(pwd)) {
                            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Both entries must pass isValidPassword before equality is compared,
                            // so a format error is reported ahead of a mismatch.
                            if (!InputValidator.isValidPassword(pwdTo) || !InputValidator.isValidPassword(pwd)) {
                                Toast.makeText(this, "请输入要求格式的密码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!pwd.equals(pwdTo)) {
                                Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }

                // The overlay is shown only after every check has passed. Each network outcome
                // below hides it again, including a parse exception.
                gaimiRlPro.setVisibility(View.VISIBLE);
                // Device id, user id and token come from SpUtils with "" as the default, so a
                // forgot-password request made while logged out sends them as empty strings.
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("user_phone", phone);
                stringMap.put("user_password", pwd);
                stringMap.put("user_code", yzm);
                stringMap.put("device_id", SpUtils.getString(this, ApiConfig.aliPushDeviceIdKey, ""));
                stringMap.put("user_id", SpUtils.getString(GaiMiActivity.this, ApiConfig.userIdKey, ""));
                stringMap.put("token_text", SpUtils.getString(GaiMiActivity.this, ApiConfig.tokenKey, ""));
                String jsgaimi = gson6.toJson(stringMap);
                // Posts to the saveUrl set by the matching mode branch above.
                OkHttpUtils
                        .postString()
                        .url(saveUrl)
                        .content(jsgaimi)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Logger.logWithTag("qwe", e.toString());
                                // The overlay is hidden before the toast so the screen is usable
                                // again after a network failure.
                                gaimiRlPro.setVisibility(View.GONE);
                                Toast.makeText(GaiMiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Logger.logWithTag("修改密码或忘记登录密码返回数据", response);
                                        YzmDate yzmDate = gson6.fromJson(response, YzmDate.class);
                                        // Success ends the session: the "tuichu" event lets
                                        // subscribers such as GaiPhone1Activity finish, and the
                                        // saved token, user id and phone are set to empty strings
                                        // before this screen closes.
                                        if (yzmDate.getResult_code() == 200) {
                                            EventBus.getDefault().post(new EventBean("tuichu"));
                                            Toast.makeText(GaiMiActivity.this, yzmDate.getResult_message() + ",请重新登录", Toast.LENGTH_SHORT).show();
                                            SpUtils.putString2(GaiMiActivity.this, ApiConfig.tokenKey, "");
                                            SpUtils.putString2(GaiMiActivity.this, ApiConfig.userIdKey, "");
                                            SpUtils.putString2(GaiMiActivity.this, ApiConfig.phoneNumKey, "");
                                            gaimiRlPro.setVisibility(View.GONE);
                                            finish();
                                        } else {
                                            gaimiRlPro.setVisibility(View.GONE);
                                            Toast.makeText(GaiMiActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        gaimiRlPro.setVisibility(View.GONE);
                                        Toast.makeText(GaiMiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                break;
        }
    }
}
