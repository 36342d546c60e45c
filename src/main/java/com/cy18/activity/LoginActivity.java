/*
 * Collects a phone number and password, posts them as JSON to the login endpoint, and on a 200
 * result code stores the returned token, user id and phone in shared preferences, posts an
 * EventBean and closes the screen. All other taps go through the same click handler: they open
 * registration, the alternate login screen or the password screen, or start WeChat, QQ or Taobao
 * sign-in through those SDKs. ButterKnife binds the views in onCreate, so every bound field is
 * null until then. onResume empties both inputs each time the screen comes back to the foreground.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.RegistBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.InputValidator;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_btimg_back)
    ImageView loginBtimgBack;
    @BindView(R.id.login_bttext_regist)
    TextView loginBttextRegist;
    @BindView(R.id.login_rl_title)
    RelativeLayout loginRlTitle;
    @BindView(R.id.login_ed_num)
    ClearEditText loginEdNum;
    @BindView(R.id.login_ed_pwd)
    ClearEditText loginEdPwd;
    @BindView(R.id.login_bt_ok)
    Button loginBtOk;
    @BindView(R.id.login_bttext_klogin)
    TextView loginBttextKlogin;
    @BindView(R.id.login_rl_xiaogongneng)
    RelativeLayout loginRlXiaogongneng;
    @BindView(R.id.login_bt_weixin)
    Button loginBtWeixin;
    @BindView(R.id.login_bt_qq)
    Button loginBtQq;
    @BindView(R.id.login_bt_taobao)
    Button loginBtTaobao;
    @BindView(R.id.login_bttext_wjpwd)
    TextView loginBttextWjpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all eight clickable views. The switch on view id picks the action, and
     * each case ends in break, so one tap runs exactly one action.
     */
    @OnClick({R.id.login_btimg_back, R.id.login_bttext_regist, R.id.login_bt_ok, R.id.login_bttext_klogin, R.id.login_bt_weixin, R.id.login_bt_qq, R.id.login_bt_taobao, R.id.login_bttext_wjpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btimg_back:
                this.finish();
                break;
            case R.id.login_bttext_regist:
                // Registration replaces this screen. finish removes it from the back stack, so
                // pressing back from registration does not return here.
                startActivity(new Intent(this, RegistActivity.class));
                this.finish();
                break;
            case R.id.login_bt_ok:
                // Both inputs are trimmed. A password of only spaces therefore counts as empty,
                // and a phone number with surrounding spaces is checked without them.
                final String phone = loginEdNum.getText().toString().trim();
                final String pwd = loginEdPwd.getText().toString().trim();
                // Validation stops at the first failure and shows a toast. No request is sent and
                // the loading indicator is never shown.
                if (!InputValidator.isPhoneNumber(phone)) {
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("user_phone", phone);
                map.put("user_password", pwd);
                // The device id saved under aliPushDeviceIdKey is sent with the credentials. If
                // none was saved, an empty string is sent in its place.
                map.put("device_id", SpUtils.getString(this, ApiConfig.aliPushDeviceIdKey, ""));
                // The indicator shown here is dismissed by hideLoading in the callback after a
                // parsed response, after a JSON parse failure, or after a network error.
                showLoading();
                // Gson turns the map into a flat JSON object with user_phone, user_password and
                // device_id as string fields. It is sent as the request body with a UTF-8 JSON
                // content type.
                OkHttpUtils.postString()
                        .url(ApiConfig.loginUrl)
                        .content(new Gson().toJson(map))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // Delegates to handleResponse, so decoding, parsing and their
                                // exception handling stay in one method.
                                handleResponse(response, id);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure dismisses loading, shows the generic
                                // R.string.onError message and logs the exception under the tag
                                // "qwe".
                                hideLoading();
                                Toast.makeText(LoginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                Logger.logWithTag("qwe", e.toString());
                            }

                            public void handleResponse(String response, int id) {
                                try {
                                    if (response != null) {
                                        // Re-encodes the string as ISO-8859-1 bytes, one byte per
                                        // character, and decodes those bytes as UTF-8. This
                                        // recovers UTF-8 text that had been read as Latin-1.
                                        // Characters outside Latin-1 become '?' bytes before the
                                        // decode.
                                        String backstr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        // Gson maps the JSON onto RegistBean. Malformed JSON
                                        // raises a JsonParseException subtype, which is caught
                                        // below.
                                        RegistBean registBean = new Gson().fromJson(backstr, RegistBean.class);
                                        // Only result_code 200 counts as success. Any other code
                                        // shows the server's message and leaves the user on this
                                        // screen with the inputs unchanged.
                                        if (registBean.getResult_code() == 200) {
                                            // The token, the user id and the phone typed here are
                                            // all saved before the event is posted. Anything that
                                            // reacts to the event can therefore already read them
                                            // from preferences.
                                            SpUtils.put(LoginActivity.this, ApiConfig.tokenKey, registBean.getResult_token());
                                            SpUtils.put(LoginActivity.this, ApiConfig.userIdKey, registBean.getResult_user_id());
                                            SpUtils.put(LoginActivity.this, ApiConfig.phoneNumKey, phone);
                                            EventBus.getDefault().post(new EventBean("denglu"));
                                            Toast.makeText(LoginActivity.this, registBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(LoginActivity.this, registBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                        }
                                        // Runs both after a success, where finish has already been
                                        // called, and after a result the server rejected.
                                        hideLoading();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (JsonParseException e) {
                                    // Malformed JSON gets the same handling as a network error:
                                    // the indicator is dismissed, a generic toast is shown and the
                                    // error is logged.
                                    hideLoading();
                                    Toast.makeText(LoginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    Logger.logWithTag("qwe", e.toString());
                                }
                            }
                        });
                break;
            case R.id.login_bttext_klogin:
                // The alternate login screen also replaces this one, so pressing back from it does
                // not land here.
                startActivity(new Intent(this, KloginActivity.class));
                this.finish();
                break;
            case R.id.login_bt_weixin:
                // WeChat sign-in starts only when this check passes. Otherwise a toast is shown
                // and the screen stays open.
                if (isWeChatInstalled(LoginActivity.this)) {
                    // Creates the WeChat API for the configured app id, and sendReq hands an
                    // authorization request with the snsapi_userinfo scope to WeChat. This screen
                    // finishes right after sending, so it does not wait for the result here.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, ApiConfig.wechatAppId, true);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    api.sendReq(req);
                    this.finish();
                } else {
                    Toast.makeText(LoginActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_bt_qq:
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getAppContext());
                // QQ login starts only when there is no valid session; with a valid session the
                // tap does nothing. Each outcome is shown as a toast, and completions and errors
                // are also logged under "mTencent".
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            Toast.makeText(LoginActivity.this, o.toString(), Toast.LENGTH_SHORT).show();
                            Logger.logWithTag("mTencent", o.toString());
                        }

                        @Override
                        public void onError(UiError dp) {
                            Toast.makeText(LoginActivity.this, dp.toString(), Toast.LENGTH_SHORT).show();
                            Logger.logWithTag("mTencent", dp.toString());
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(LoginActivity.this, "取消", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.login_bt_taobao:
                // showLogin opens Taobao sign-in. On success the session is logged under "qwe" and
                // its nick and avatar URL are read into locals; on failure a long toast is shown.
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult) {
                        Logger.logWithTag("qwe", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                        String nick = AlibcLogin.getInstance().getSession().nick;
                        String imgUrl = AlibcLogin.getInstance().getSession().avatarUrl;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toast.makeText(LoginActivity.this, "登录失败 ", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.login_bttext_wjpwd:
                // Opens GaiMiActivity with "wjpwd" under ApiConfig.stringKey. Unlike the register
                // and alternate-login cases, this screen is not finished, so back returns here.
                Intent intent = new Intent(this, GaiMiActivity.class);
                intent.putExtra(ApiConfig.stringKey, "wjpwd");
                startActivity(intent);
                break;
        }
    }

    /**
     * Hands every activity result to the Tencent SDK, which is how a QQ login started from this
     * screen receives its result. The listener passed here does nothing for any of the three
     * outcomes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError dp) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, it also wipes the inputs when returning from a screen
        // opened here, such as the password screen.
        loginEdNum.setText("");
        loginEdPwd.setText("");
    }
}
