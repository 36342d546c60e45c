/*
 * Runs the first step of changing the bound phone. onCreate registers with EventBus, shows the
 * stored number masked, disables the next button and then asks the user to confirm. The get-code
 * button starts a countdown and posts the stored number with type 0; a 200 reply enables the next
 * button. The next button posts the number, user id and typed code, and on a 200 reply opens
 * GaiPhone2Activity. A "tuichu" event, such as the one GaiMiActivity posts after a password
 * change, finishes this screen, and onDestroy unregisters it.
 */
package com.cy18.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 《更改手机号第一步》
 * <p>
 * 步骤1，用户通过点击‘获取验证码’按钮获取验证码
 * <p>
 * 步骤2，如果上一步操作成功，用户可点击下一步按钮进入下一步页面，且该页面显示用户当前手机号
 */

public class GaiPhone1Activity extends BaseActivity {

    @BindView(R.id.gaiphone1_btimg_back)
    ImageView gaiphone1BtimgBack;
    @BindView(R.id.gaiphone1_text_bdphone)//手机号
            TextView gaiphone1TextBdphone;
    @BindView(R.id.gaiphone1_ed_yzm)
    ClearEditText gaiphone1EdYzm;
    @BindView(R.id.gaiphone1_bt_hqyzm)
    Button gaiphone1BtHqyzm;
    /**
     * Disabled in loadBoundPhone when a number is stored, and enabled again only by a 200 reply to
     * the code request.
     */
    @BindView(R.id.gaiphone1_bt_next)
    Button gaiphone1BtOk;
    private String phone;//该界面得到的手机号
    /**
     * Builds both request bodies and parses every reply into YzmDate.
     */
    private Gson gson7 = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_phone1);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so regist only gets events while the
        // screen exists.
        EventBus.getDefault().register(this);
        loadBoundPhone();//从本地获取手机号
        showExitWarning();//退出提醒
    }

    /**
     * Reads the number under phoneNumKey; an empty value leaves the label and the next button as
     * inflated, and phone stays "".
     */
    private void loadBoundPhone() {
        phone = SpUtils.getString(this, ApiConfig.phoneNumKey, "");
        if (!TextUtils.isEmpty(phone)) {
            // 只遮住第 4 到第 7 位
            String replace = phone.substring(0, 3) + "****" + phone.substring(7);
            // For "13812345678" the label reads 手机号：138****5678. Keeping indices 0 to 2 and
            // everything from index 7 on requires a stored number of at least 7 characters.
            gaiphone1TextBdphone.setText("手机号：" + replace);
            gaiphone1BtOk.setEnabled(false);
            // The next button stays off and grey until the server confirms a code was sent.
            gaiphone1BtOk.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
        }
    }

    /**
     * Confirm only dismisses the dialog, while cancel finishes the activity, so backing out here
     * leaves nothing changed.
     */
    private void showExitWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("更换手机号成功后会退出登录，请确定是否继续？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @OnClick({R.id.gaiphone1_btimg_back, R.id.gaiphone1_bt_hqyzm, R.id.gaiphone1_bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaiphone1_btimg_back://返回键
                finish();
                break;
            case R.id.gaiphone1_bt_hqyzm://获取验证码
                // The countdown starts before the request is sent, so it runs whatever the server
                // answers.
                CountDownButton countDownButton = new CountDownButton(gaiphone1BtHqyzm, "获取验证码", 60, 1);
                countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        gaiphone1BtHqyzm.setText("重新获取验证码");
                    }
                });
                countDownButton.start();//计时开始
                Map<String, Object> stringMap = new HashMap<>();
                stringMap.put("user_phone", phone);
                // The map holds Object values, so type is sent as the JSON number 0 and not as a
                // string.
                stringMap.put("type", 0);
                String jsgaiphone = gson7.toJson(stringMap);
                OkHttpUtils.postString().url(ApiConfig.checkCellphoneUpdateUrl).content(jsgaiphone).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(GaiPhone1Activity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Re-encodes the text as ISO-8859-1 bytes and decodes them as
                                // UTF-8, so the Chinese server message is readable.
                                response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("修改手机号获取验证码返回数据", response);
                                YzmDate yzmDate = gson7.fromJson(response, YzmDate.class);
                                // Only 200 unlocks the next button; any other code shows the
                                // server's message and leaves the button as it was.
                                if (yzmDate.getResult_code() == 200) {
                                    gaiphone1BtOk.setEnabled(true);
                                    gaiphone1BtOk.setBackground(getResources().getDrawable(R.drawable.yellow_bt_shape));
                                } else {
                                    Toast.makeText(GaiPhone1Activity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.gaiphone1_bt_next://校验验证码后进入下一步
                // An empty code sends nothing and shows no message.
                String yzm1 = gaiphone1EdYzm.getText().toString();
                if (!TextUtils.isEmpty(yzm1)) {
                    Map<String, String> stringMapaq = new HashMap<String, String>();
                    stringMapaq.put("user_phone", phone);
                    // Checking the code needs the logged-in user id as well as the phone, both
                    // read from SpUtils with "" as the default.
                    stringMapaq.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
                    stringMapaq.put("user_code", yzm1);
                    String jsgaiphone1 = gson7.toJson(stringMapaq);
                    OkHttpUtils
                            .postString()
                            .url(ApiConfig.updateOldPhoneUrl)
                            .content(jsgaiphone1)
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(GaiPhone1Activity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            Logger.logWithTag("修改手机号确定返回数据", response);
                                            YzmDate yzmDate = gson7.fromJson(response, YzmDate.class);
                                            // On 200 this screen stays open under
                                            // GaiPhone2Activity, so it is still registered and can
                                            // receive "tuichu" and close.
                                            if (yzmDate.getResult_code() == 200) {
                                                Toast.makeText(GaiPhone1Activity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(GaiPhone1Activity.this, GaiPhone2Activity.class);
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(GaiPhone1Activity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Delivered on the main thread; any message other than "tuichu" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        String msg = eventBean.getMsg();
        if (msg.equals("tuichu")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
