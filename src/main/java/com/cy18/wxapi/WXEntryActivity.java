/*
 * Handles the WeChat SDK callbacks for this app. When an authorization succeeds, it runs a
 * three-step login: it trades the auth code for an access token and openid, fetches the WeChat
 * profile with them, then posts that profile and the unionid to the app's login endpoint. Each
 * step starts the next from inside its own async callback, and SpUtils stores the ids, then
 * nickname, avatar and sex, and finally token, user id and phone. A result code of "500" opens
 * BindPhoneActivity, while a full login posts an EventBus event. The activity finishes as soon as
 * the first request is queued, so the chain keeps running after finish.
 */
package com.cy18.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cy18.R;
import com.cy18.activity.BindPhoneActivity;
import com.cy18.bean.EventBean;
import com.cy18.bean.WeiXinBean;
import com.cy18.bean.WeiXinUserBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private BaseResp lastResp = null;

    private String appId = ApiConfig.wechatAppId;
    /**
     * buildAccessTokenUrl fills the APPID, SECRET and CODE placeholders and writes the result back
     * into this field.
     */
    private String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    private String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    private String appSecret = ApiConfig.wechatAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on signature checking, and registerApp ties this IWXAPI
        // instance to appId before any intent is handled.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);

        try {
            // handleIntent hands the intent to onReq or onResp on this handler. If it throws, the
            // activity is left open because finish is skipped.
            wxApi.handleIntent(getIntent(), this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent rather than the one that first
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat sends to the app are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                // Only an authorization response carries a code. Any other successful response,
                // such as one from a share, closes the activity without a network call.
                if (!(resp instanceof SendAuth.Resp)) {
                    finish();
                    break;
                }

                Logger.logWithTag("这是分享成功吗", "这是分享成功吗");
                String code = ((SendAuth.Resp) resp).code;
                OkHttpUtils
                        .get()
                        .url(buildAccessTokenUrl(code))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(Object response, int id) {
                                // StringCallback delivers the body as a String, so the cast
                                // matches what the callback is given.
                                handleAccessTokenResponse((String) response, id);

                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(WXEntryActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();

                            }

                            //根据上一步的得到的token获取微信个人用户信息
                            public void handleAccessTokenResponse(String response, int id) {
                                Logger.logWithTag("获取微信个人用户信息", "====" + id);
                                if (response != null) {
                                    Gson gson = new Gson();
                                    WeiXinBean bean = gson.fromJson(response, WeiXinBean.class);
                                    // Without a token and openid the second request cannot be
                                    // built, so the chain stops here. The unionid is not checked
                                    // and is stored as it is, even if null.
                                    if (bean == null || bean.getAccess_token() == null || bean.getOpenid() == null) {
                                        Toast.makeText(WXEntryActivity.this, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    SpUtils.put(WXEntryActivity.this, ApiConfig.unionIdKey, bean.getUnionid());
                                    SpUtils.put(WXEntryActivity.this, ApiConfig.openIdKey, bean.getOpenid());
                                    fetchWeiXinUserInfo(bean.getAccess_token(), bean.getOpenid());

                                } else {
                                    Toast.makeText(WXEntryActivity.this, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT).show();

                                }

                            }
                        });
                // finish runs straight after the request is queued, before any response arrives.
                // The callbacks still use WXEntryActivity.this for toasts and SpUtils writes.
                finish();
                break;
            default:
                // Any other error code shows a generic toast and closes.
                Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    /**
     * 获取微信个人用户信息
     */
    public void fetchWeiXinUserInfo(String access_token, String openid) {
        // This is step two of the chain. It is called only from the token callback, with values
        // that were checked as non-null there.
        OkHttpUtils
                .get()
                .url(buildUserInfoUrl(access_token, openid))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        handleUserInfoResponse((String) response, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(WXEntryActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void handleUserInfoResponse(String response, int id) {
                        Logger.logWithTag("是最终的吗", response + "====" + id);
                        if (response != null) {
                            Gson gson = new Gson();
                            WeiXinUserBean bean = gson.fromJson(response, WeiXinUserBean.class);
                            //获取用户信息后就请求登录,调用登录接口
                            SpUtils.put(WXEntryActivity.this, ApiConfig.nickKey, bean.getNickname());
                            SpUtils.put(WXEntryActivity.this, ApiConfig.userIconKey, bean.getHeadimgurl());
                            SpUtils.put(WXEntryActivity.this, ApiConfig.userSexKey, bean.getSex());
                            // The unionid passed on comes from this profile response, not from the
                            // value saved in step one. The login endpoint receives it as
                            // return_value.
                            loginWithWeiXin(bean.getNickname(), bean.getHeadimgurl(), bean.getSex(), bean.getUnionid());
                        } else {
                            Toast.makeText(WXEntryActivity.this, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Builds the JSON body for the third-party login endpoint. login_type 0 is sent with the
     * WeChat profile, and device_id falls back to "" when no push device id has been saved.
     */
    public void loginWithWeiXin(String user_nick, String user_head, int user_sex, String return_value) {
        HashMap<String, Object> loginMap = new HashMap<>();
        loginMap.put("login_type", 0);
        loginMap.put("user_nick", user_nick);
        loginMap.put("user_head", user_head);
        loginMap.put("user_sex", user_sex);
        loginMap.put("return_value", return_value);
        loginMap.put("device_id", SpUtils.get(this, ApiConfig.aliPushDeviceIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.otherLoginUrl)
                .content(new Gson().toJson(loginMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleLoginResponse((String) response, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(WXEntryActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        Logger.logWithTag("qwe", e.toString());
                    }

                    public void handleLoginResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Turns each char back into one ISO-8859-1 byte and decodes those
                                // bytes as UTF-8. For example, the pair "Ã©" (bytes C3 A9) becomes
                                // "é". This restores text that had been decoded as Latin-1.
                                String responseString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("qwe", "response length: " + responseString.length());
                                try {
                                    JSONObject jobject = new JSONObject(responseString);
                                    String resultCode = jobject.optString("result_code");//请求结果码
                                    // Result code "500" sends the user to bind a phone number.
                                    // Nothing is stored in that case and no login event is posted.
                                    if (resultCode.equals("500")) { //结果码为500时跳转绑定手机界面
                                        startActivity(new Intent(WXEntryActivity.this, BindPhoneActivity.class));

                                    } else {
                                        // getString throws if result_token is missing, which lands
                                        // in the JSONException catch and its failure toast. The
                                        // optString calls return "" for missing keys instead.
                                        String result_token = jobject.getString("result_token");
                                        String result_user_id = jobject.optString("result_user_id");
                                        String result_phone = jobject.optString("result_phone");
                                        // All three values must be non-empty. Otherwise nothing is
                                        // saved and no event is posted, with no message to the
                                        // user.
                                        if (!result_token.equals("") && !result_user_id.equals("") && !result_phone.equals("")) {
                                            SpUtils.put(WXEntryActivity.this, ApiConfig.tokenKey, result_token);
                                            SpUtils.put(WXEntryActivity.this, ApiConfig.userIdKey, result_user_id);
                                            SpUtils.put(WXEntryActivity.this, ApiConfig.phoneNumKey, result_phone);
                                            // Posts an EventBean to the default EventBus so that
                                            // listeners elsewhere can react to the completed
                                            // login.
                                            EventBus.getDefault().post(new EventBean("denglu"));
                                        }

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(WXEntryActivity.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (UnsupportedEncodingException e) {
                            // The failure is only logged, with no toast, so the user sees nothing.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Each value is URL-encoded before it replaces its placeholder. Once the first replace runs,
     * the field holds the filled-in URL.
     */
    private String buildAccessTokenUrl(String code) {
        accessTokenUrl = accessTokenUrl.replace("APPID", urlEncode(appId));
        accessTokenUrl = accessTokenUrl.replace("SECRET", urlEncode(appSecret));
        accessTokenUrl = accessTokenUrl.replace("CODE", urlEncode(code));
        return accessTokenUrl;
    }

    private String buildUserInfoUrl(String accessToken, String openId) {
        // Fills the template in the same way as the access-token URL, storing the result back into
        // userInfoUrl.
        userInfoUrl = userInfoUrl.replace("ACCESS_TOKEN", urlEncode(accessToken));
        userInfoUrl = userInfoUrl.replace("OPENID", urlEncode(openId));
        return userInfoUrl;
    }

    private String urlEncode(String str) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+". If it throws, the raw string
            // is returned unencoded.
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
