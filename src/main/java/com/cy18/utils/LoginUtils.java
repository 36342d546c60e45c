/*
 * Handles Taobao authorization through the Alibaba Baichuan SDK. login shows the SDK's login page;
 * on success it saves the Taobao user id and reportUser posts that id, together with the app's own
 * user id, to the backend. Other helpers open the web proxy and share-poster activities and strip
 * tags from text. Every callback reports its result with a Toast, so the Context passed in must be
 * able to show one.
 */
package com.cy18.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.ShareHaiBaoActivity;
import com.cy18.bean.YzmDate;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class LoginUtils {

    /**
     * Answers only from the Baichuan SDK's login session. This is separate from the stored token
     * that needsAuthorization checks.
     */
    public static boolean isLoggedIn(Context activity) {
        return AlibcLogin.getInstance().isLogin();
    }

    /**
     * True when no token is stored under ApiConfig.tokenKey or the stored token is an empty
     * string.
     */
    public static boolean needsAuthorization(Context context) {
        return TextUtils.isEmpty(SpUtils.getString(context, ApiConfig.tokenKey, ""));
    }

    /**
     * On success, the session's user id is committed under ApiConfig.taobaoUserIdKey before
     * reportUser sends it, so the saved id stays even if the report fails. An empty id only shows
     * a failure toast.
     */
    public static void login(final Context context) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                Toast.makeText(context, "授权成功,请重新打开商品", Toast.LENGTH_LONG).show();
                Logger.logWithTag("淘宝用户的uesrid", "===" + AlibcLogin.getInstance().getSession().userid + "==" + AlibcLogin.getInstance().getSession().toString());
                String taobaoUserId = AlibcLogin.getInstance().getSession().userid;

                if (!TextUtils.isEmpty(taobaoUserId)) {
                    SpUtils.putString2(context, ApiConfig.taobaoUserIdKey, taobaoUserId);
                    reportUser(context, taobaoUserId);
                } else {
                    Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Toast.makeText(context, "授权失败，请稍后重试 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The receiving activity gets the URL under the extra key "isurl".
     */
    public static void openWebPage(Activity activity, String url) {
        activity.startActivity(new Intent(activity, AliSdkWebViewProxyActivity.class)
                .putExtra("isurl", url));
    }

    public static void openShareHaiBao(Activity activity, String shopName, String shopOriginalPrice,
                                       String shopDiscount, int shopState, String afterCouponPrice,
                                       String shopUrl, String qrUrl) {
        // haibaostate is always 5 here. The other extras carry the product fields under the keys
        // shown, for example the original price as shopYuanJia and the QR link as erUrl.
        activity.startActivity(new Intent(activity, ShareHaiBaoActivity.class)
                .putExtra("haibaostate", 5)
                .putExtra("shopName", shopName)
                .putExtra("shopYuanJia", shopOriginalPrice)
                .putExtra("shopJian", shopDiscount)
                .putExtra("shopState", shopState)
                .putExtra("shopQuanHou", afterCouponPrice)
                .putExtra("shopUrl", shopUrl)
                .putExtra("erUrl", qrUrl));
    }


    /**
     * Posts {"user_id": stored app user id or "", "user_taobao_id": taobaoUserID} as a UTF-8 JSON
     * body to ApiConfig.updateUserTaobaoIdUrl. The request is asynchronous, so only the callbacks
     * report the outcome.
     */
    public static void reportUser(final Context context, String taobaoUserID) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("user_id", SpUtils.getString(context, ApiConfig.userIdKey, ""));
        dataMap.put("user_taobao_id", taobaoUserID);
        Gson gson = new Gson();
        String json = gson.toJson(dataMap);
        OkHttpUtils
                .postString()
                .url(ApiConfig.updateUserTaobaoIdUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Turns each character back into one byte and decodes the bytes as
                                // UTF-8. This gives the right text only if the body had been read
                                // as ISO-8859-1.
                                response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("授权淘宝  后台返回信息", response);
                                Gson gson = new Gson();
                                YzmDate yzmDate = gson.fromJson(response, YzmDate.class);
                                // Only a result code other than 200 is shown to the user, as the
                                // server's message; success is silent.
                                if (yzmDate != null && yzmDate.getResult_code() != 200) {
                                    Toast.makeText(context, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                // Decoding and JSON errors are only printed, so the user sees
                                // nothing.
                                e.printStackTrace();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or HTTP failures show the generic R.string.onError text.
                        Toast.makeText(context, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                });

    }


    //去掉<.*>标签
    public static String stripHtml(String content) {
        // 去掉<>之间的东西
        String regEx = "<[.[^<]]*>";

        // Null and empty input are returned unchanged. Otherwise the pattern's character class is
        // a union that matches any character except '<', so each '<…>' run is removed: "<p>Hi</p>"
        // becomes "Hi".
        if (content == null || content.equals("")) {
            return content;
        } else {
            return content.replaceAll(regEx, "");
        }
    }
}
