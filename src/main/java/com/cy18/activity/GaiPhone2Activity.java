/*
 * Shows the stored bound number with its middle digits masked, then serves two POST requests from
 * one click handler. One asks the server for a verification code for the typed new number and
 * starts a countdown on the code button; the other submits the new number, the stored user id and
 * the code. Both share one Gson instance for the JSON body and the reply, and both read the number
 * from the input again on each click. A result_code of 200 on submit posts a logout event, blanks
 * the stored token, user id and number, and closes the screen; any other code only toasts the
 * server message.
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
import com.cy18.bean.YzmDate;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CountDownButton;
import com.cy18.utils.SpUtils;
import com.cy18.utils.InputValidator;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

//修改手机号功能的第二个页面，用于输入新手机号
public class GaiPhone2Activity extends BaseActivity {
    @BindView(R.id.gaiphone2_btimg_back)
    ImageView gaiphone2BtimgBack;
    @BindView(R.id.gaiphone2_text_bdphone)
    TextView gaiphone2TextBdphone;
    @BindView(R.id.gaiphone2_ed_num)
    ClearEditText gaiphone2EdNum;
    @BindView(R.id.gaiphone2_ed_yzm)
    ClearEditText gaiphone2EdYzm;
    @BindView(R.id.gaiphone2_bt_hqyzm)
    Button gaiphone2BtHqyzm;
    @BindView(R.id.gaiphone2_bt_commit)
    Button gaiphone2BtNext;

    /**
     * One Gson serves both requests: it builds each JSON body from a map and parses each reply
     * into YzmDate.
     */
    private Gson gson26 = new Gson();
    /**
     * Overwritten on every click, so the submit step sends whatever is typed then, not the number
     * a code was requested for.
     */
    private String phoneNumber;
    private String boundPhone; //本地保存的绑定手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_phone2);
        // ButterKnife.bind has to follow setContentView, because the views it looks up exist only
        // after the layout is inflated.
        ButterKnife.bind(this);
        //读取本地保存的绑定手机号
        boundPhone = SpUtils.getString(GaiPhone2Activity.this, ApiConfig.phoneNumKey,"");
        // Needs a stored number of at least seven characters; with the empty default, substring
        // throws. For 13812345678, strphone is 1234.
        String strphone = boundPhone.substring(3,7);
        // replace swaps every occurrence of strphone, so 13812345678 shows as 138****5678, and a
        // repeat of those four digits elsewhere is masked as well.
        String boundPhone2 = boundPhone.replace(strphone,"****");
        //显示当前的绑定手机号
        gaiphone2TextBdphone.setText("您已绑定手机："+boundPhone2);
    }


    /**
     * The three ids share this handler; the binding class attaches a debouncing listener to each
     * and forwards the clicked view here.
     */
    @OnClick({R.id.gaiphone2_btimg_back, R.id.gaiphone2_bt_hqyzm, R.id.gaiphone2_bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaiphone2_btimg_back:
                finish();
                break;
            case R.id.gaiphone2_bt_hqyzm:
                phoneNumber = gaiphone2EdNum.getText().toString().trim();
                // No request is sent unless the number passes InputValidator, which keeps the
                // countdown from starting for bad input.
                if (InputValidator.isMobileNumber(phoneNumber)) {
                    //联网获取验证码接口
                    Map<String, Object> parasMap = new HashMap<String, Object>();
                    parasMap.put("user_phone", phoneNumber);
                    // The type value 1 is sent as it stands alongside the number.
                    parasMap.put("type", 1);
                    String ClientParas = gson26.toJson(parasMap);

                    // postString sends the JSON text as the raw body with the given content type,
                    // not as form fields.
                    OkHttpUtils.postString().url(ApiConfig.checkCellphoneUpdateUrl)
                            .content(ClientParas)
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    Toast.makeText(GaiPhone2Activity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String responseInfo, int id) {
                                    // A null body is dropped silently, with no toast.
                                    if (responseInfo != null) {
                                        try {
                                            // Turns each char back into its ISO-8859-1 byte and
                                            // decodes those bytes as UTF-8, recovering Chinese
                                            // text from a body that was read as Latin-1.
                                            String responseInfo1 = new String(responseInfo .getBytes("ISO-8859-1"), "utf-8");
                                            //Gson 解析JSON
                                            YzmDate resultBean = gson26.fromJson(responseInfo1 , YzmDate.class);
                                            // Only code 200 starts the countdown; both branches
                                            // toast result_message, so the server's wording
                                            // reaches the user either way.
                                            if (resultBean.getResult_code() == 200) {
                                                //倒计时
                                                CountDownButton countDownButton = new CountDownButton(gaiphone2BtHqyzm,
                                                        "获取验证码", 60, 1);
                                                // A new CountDownButton is built on each successful
                                                // request, with the button, its label, 60 and 1;
                                                // when it finishes, the label becomes the retry
                                                // text.
                                                countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
                                                    @Override
                                                    public void onFinish() {
                                                        gaiphone2BtHqyzm.setText("重新获取验证码");
                                                    }
                                                });
                                                countDownButton.start();
                                                Toast.makeText(GaiPhone2Activity.this, resultBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(GaiPhone2Activity.this, resultBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            // ISO-8859-1 and UTF-8 are charsets every Java
                                            // platform must support, so this catch is not reached
                                            // in practice.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                } else {
                    //请输入正确手机号
                    Toast.makeText(this, "请输入正确手机号~", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.gaiphone2_bt_commit:
                // Both inputs are trimmed, so input made only of spaces counts as empty below.
                String strYzm2 = gaiphone2EdYzm.getText().toString().trim();
                phoneNumber = gaiphone2EdNum.getText().toString().trim();
                // The emptiness check runs before the format check, so a blank field gets the
                // combined prompt rather than the format message.
                if (!TextUtils.isEmpty(strYzm2) && !TextUtils.isEmpty(phoneNumber)) {
                    if (InputValidator.isMobileNumber(phoneNumber)) {
                        //联网请求数据
                        Map<String, Object> parasMap = new HashMap<String, Object>();
                        parasMap.put("user_phone", phoneNumber);
                        // The user id comes from storage, with an empty string when none is saved.
                        parasMap.put("user_id", SpUtils.getString(GaiPhone2Activity.this, ApiConfig.userIdKey,""));
                        parasMap.put("user_code", strYzm2);
                        String ClientParas = gson26.toJson(parasMap);

                        OkHttpUtils.postString().url(ApiConfig.updateNewPhoneUrl)
                                .content(ClientParas)
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int i) {
                                        Toast.makeText(GaiPhone2Activity.this, "获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String responseInfo, int id) {
                                        if (responseInfo != null) {
                                            try {
                                                String responseInfo1 = new String(responseInfo.getBytes("ISO-8859-1"), "utf-8");
                                                YzmDate resultBean = gson26.fromJson(responseInfo1, YzmDate.class);

                                                // Success means the account's number changed, so the
                                                // session built on the old number is torn down
                                                // below.
                                                if (resultBean.getResult_code() == 200) {
                                                    //通过EventBus通知退出登录
                                                    EventBus.getDefault().post(new EventBean("tuichu"));
                                                    Toast.makeText(GaiPhone2Activity.this, resultBean.getResult_message()+",请重新登录", Toast.LENGTH_SHORT).show();
                                                    //清除登录信息
                                                    SpUtils.putString2(GaiPhone2Activity.this, ApiConfig.tokenKey, "");
                                                    SpUtils.putString2(GaiPhone2Activity.this, ApiConfig.userIdKey, "");
                                                    SpUtils.putString2(GaiPhone2Activity.this, ApiConfig.phoneNumKey, "");
                                                    // Closes only this screen; leaving the rest of the
                                                    // app is left to the subscribers of the posted
                                                    // event.
                                                    GaiPhone2Activity.this.finish();
                                                } else {
                                                    Toast.makeText(GaiPhone2Activity.this, resultBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                    } else {
                        //请输入正确手机号
                        Toast.makeText(this, "请输入正确手机号~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // One message covers a missing number, a missing code, or both.
                    Toast.makeText(this, "请输入手机号或验证码~", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
