/*
 * Shows the account security screen. After binding its views it registers on the default EventBus
 * and posts the stored user id to ApiConfig.messageUrl. A reply with result_code 200 sets the
 * Alipay binding label and is kept for later taps. Taps on the back, phone and password rows close
 * the screen or open another one directly, while the Alipay row picks MyZfbActivity or
 * BoundActivity from the cached reply. An event with message tuichu closes the screen and
 * zfbshuaxin repeats the request, and the registration made in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.UserInfoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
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

public class AnQuanActivity extends BaseActivity {

    @BindView(R.id.anquan_btimg_back)
    ImageView anquanBtimgBack;
    @BindView(R.id.anquan_img_shiming)
    ImageView anquanImgShiming;
    @BindView(R.id.anquan_btrl_shiming)
    RelativeLayout anquanBtrlShiming;
    @BindView(R.id.anquan_img_bangdingzfb)
    ImageView anquanImgBangdingzfb;
    @BindView(R.id.anquan_img_gotbangdingzfb)
    ImageView anquanImgGotbangdingzfb;
    @BindView(R.id.anquan_btrl_bangdingzfb)
    RelativeLayout anquanBtrlBangdingzfb;
    @BindView(R.id.anquan_img_gaiphone)
    ImageView anquanImgGaiphone;
    @BindView(R.id.anquan_btrl_gaiphone)
    RelativeLayout anquanBtrlGaiphone;
    @BindView(R.id.anquan_img_gaimi)
    ImageView anquanImgGaimi;
    @BindView(R.id.anquan_btrl_gaimi)
    RelativeLayout anquanBtrlGaimi;
    @BindView(R.id.anquan_text_zfbbd)
    TextView anquanTextZfbbd;
    @BindView(R.id.anquan_text_namerz)
    TextView anquanTextNamerz;
    @BindView(R.id.anquan_img_goshiming)
    ImageView anquanImgGoshiming;
    private int accreditStatus;  //支付宝绑定状态   1 已绑定
    /**
     * Null until the first reply with result_code 200, and left at its previous value when a later
     * reply carries another code.
     */
    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_an_quan);
        // Must follow setContentView, since binding looks up the views that call inflated.
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
        //获取用户信息
        loadAccreditStatus();
    }

    //获取用户信息，刷新支付宝绑定状态
    private void loadAccreditStatus() {
        Map<String, Object> map = new HashMap<>();
        // The request body is a one-key JSON object that Gson builds from this map and sends with
        // a UTF-8 JSON media type.
        map.put("user_id", SpUtils.get(AnQuanActivity.this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString()
                .url(ApiConfig.messageUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast, and the label and userInfo keep
                        // whatever they held before.
                        Toast.makeText(AnQuanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String userInfoStr;
                            try {
                                // Turns each char back into its byte with ISO-8859-1 and decodes
                                // those bytes as UTF-8, restoring text that was read as Latin-1.
                                // For example, the two chars 0xC3 0xA9 become the single character
                                // é.
                                userInfoStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("qwe", userInfoStr);
                                Gson gson = new Gson();
                                // userInfo is replaced only when result_code is 200, so a later
                                // tap on the Alipay row works from the most recent user object.
                                UserInfoBean bean = gson.fromJson(userInfoStr, UserInfoBean.class);
                                if (bean.getResult_code() == 200) {
                                    accreditStatus = bean.getResult_user().isIs_accredit();
                                    userInfo = bean;
                                    // Only the value 1 counts as bound and gets the dark text
                                    // colour; any other value shows the unbound label in red.
                                    if (accreditStatus == 1) {
                                        anquanTextZfbbd.setText("已绑定");
                                        anquanTextZfbbd.setTextColor(getResources().getColor(R.color.color_text_222222));
                                    } else {
                                        anquanTextZfbbd.setText("未绑定");
                                        anquanTextZfbbd.setTextColor(getResources().getColor(R.color.red));

                                    }
                                } else {
                                    // On any other result_code only the server's result_message is
                                    // shown, and accreditStatus, userInfo and the label stay as
                                    // they were.
                                    Toast.makeText(AnQuanActivity.this, bean.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                });

    }

    //注册事件的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        if (eventBean.getMsg().equals("tuichu")) {
            finish();
        } else if (eventBean.getMsg().equals("zfbshuaxin"))  //刷新当前数据
        {
            loadAccreditStatus();
        }
    }


    @OnClick({R.id.anquan_btimg_back, R.id.anquan_btrl_shiming, R.id.anquan_btrl_bangdingzfb,
            R.id.anquan_btrl_gaiphone, R.id.anquan_btrl_gaimi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anquan_btimg_back:
                finish();
                break;
            case R.id.anquan_btrl_shiming:   //不做操作

                break;
            case R.id.anquan_btrl_bangdingzfb: //绑定支付宝
                // Before the first successful reply this tap does nothing. The choice below reads
                // the cached user object rather than the accreditStatus field, though both are set
                // from the same reply.
                if (userInfo != null) {
                    if (userInfo.getResult_user().isIs_accredit() == 1) {  //已绑定
                        // The bound branch passes the stored Alipay number and real name under the
                        // keys zfbzh and zfbname.
                        startActivity(new Intent(this, MyZfbActivity.class)
                                .putExtra("zfbzh", userInfo.getResult_user().getAlipaynum())
                                .putExtra("zfbname", userInfo.getResult_user().getReal_name()));

                    } else {
                        startActivity(new Intent(this, BoundActivity.class).putExtra(ApiConfig.stringKey, "zfb"));
                    }
                }
                break;
            case R.id.anquan_btrl_gaiphone:  //更换手机号
                startActivity(new Intent(this, GaiPhone1Activity.class));
                break;
            case R.id.anquan_btrl_gaimi: //修改密码
                startActivity(new Intent(this, GaiMiActivity.class).putExtra(ApiConfig.stringKey, "gaimi"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering tuichu and zfbshuaxin
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
