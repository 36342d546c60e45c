/*
 * Lets the user replace the stored zfb account: it shows the old account from the "oldzfbzh"
 * extra, then takes a new account and a real name. ButterKnife binds the annotated views, and the
 * @OnClick method routes both the back and the submit buttons. Submission runs the same ordered
 * checks as BoundActivity's zfb form and posts user_id, user_alipay and user_realname as JSON to
 * ApiConfig.alipayUrl. On result code 200 it posts an EventBean tagged "zfbshuaxin" and then
 * closes. A text watcher on the name field warns while the user types.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cy18.bean.TBBean;
import com.cy18.utils.ApiConfig;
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

public class ChangeZfbActivity extends BaseActivity {

    @BindView(R.id.ghzfb_btimg_back)
    ImageView ghzfbBtimgBack;
    @BindView(R.id.ghzfb_text_dqzfb)
    TextView ghzfbTextDqzfb;
    @BindView(R.id.ghzfb_ed_newzfb)
    ClearEditText ghzfbEdNewzfb;
    @BindView(R.id.ghzfb_ed_newname)
    ClearEditText ghzfbEdNewname;
    @BindView(R.id.ghzfb_bt_gh)
    Button ghzfbBtGh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_zfb);
        // Binding must follow setContentView, because before that the required views are not in
        // the hierarchy and the lookup fails.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String oldzfbzh = intent.getStringExtra("oldzfbzh");
        // A missing extra is concatenated as the text "null" rather than causing an error.
        ghzfbTextDqzfb.setText("当前支付宝帐号："+oldzfbzh);

        ghzfbEdNewname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!InputValidator.isChineseName(ghzfbEdNewname.getText().toString())){
                    Toast.makeText(ChangeZfbActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.ghzfb_btimg_back, R.id.ghzfb_bt_gh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ghzfb_btimg_back:
                finish();
                break;
            case R.id.ghzfb_bt_gh:
                // The map is filled only when all the checks pass. The checks stop at the first
                // failure, so only one message is shown.
                HashMap<String, Object> map = new HashMap<>();
                String zhifubaoZhStr = ghzfbEdNewzfb.getText().toString().trim();
                String zhifubaoNameStr = ghzfbEdNewname.getText().toString().trim();
                if (TextUtils.isEmpty(zhifubaoZhStr)) {
                    Toast.makeText(ChangeZfbActivity.this, "请填写真实支付宝账号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(zhifubaoNameStr)) {
                    Toast.makeText(ChangeZfbActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                }else if(!InputValidator.isChineseName(zhifubaoNameStr)){
                    Toast.makeText(ChangeZfbActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                } else if(zhifubaoNameStr.length()<2){
                    Toast.makeText(ChangeZfbActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                } else if (!InputValidator.isEmail(zhifubaoZhStr) && !InputValidator.isPhoneNumber(zhifubaoZhStr)) {
                    Toast.makeText(ChangeZfbActivity.this, "请输入正确邮箱或手机号", Toast.LENGTH_SHORT).show();
                } else {
                    //上传到服务器
                    map.put("user_id", SpUtils.get(ChangeZfbActivity.this, ApiConfig.userIdKey, ""));
                    map.put("user_alipay", zhifubaoZhStr);
                    map.put("user_realname", zhifubaoNameStr);
                    String json = new Gson().toJson(map);
                    OkHttpUtils.postString().url(ApiConfig.alipayUrl)
                            .content(json)
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Network errors are logged and the user is shown a toast.
                                    // The "" keeps a null message from being passed
                                    // to the logger.
                                    Logger.logWithTag("onError",e.getMessage()+"");
                                    Toast.makeText(ChangeZfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            // Reads the response's ISO-8859-1 bytes back as UTF-8,
                                            // so multi-byte characters that arrived split into
                                            // Latin-1 chars are joined again before Gson parses
                                            // the TBBean.
                                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                            // Any code other than 200 keeps the screen open and
                                            // shows the server's message.
                                            if (tbBean.getResult_code() == 200) {
                                                // The event is posted before finish, so subscribers
                                                // on the default EventBus learn of the changed
                                                // account while this screen closes.
                                                EventBus.getDefault().post(new EventBean("zfbshuaxin"));
                                                Toast.makeText(ChangeZfbActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                Toast.makeText(ChangeZfbActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (UnsupportedEncodingException e) {
                                            // UTF-8 and ISO-8859-1 are always available in Java,
                                            // so this checked-exception handler is not reached in
                                            // practice.
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });


                }
                break;
        }
    }
}
