/*
 * Serves four small forms from one activity, chosen by the ApiConfig.stringKey extra: "zfb"
 * account binding, "name" nickname change, "phone" binding and "yijian" feedback. onCreate
 * inflates the matching layout, looks up only that layout's views and registers this activity as
 * their click listener. For feedback, nickname and zfb, onClick validates the input, builds a
 * HashMap, serialises it with Gson and posts it as a JSON body through OkHttpUtils. Each response
 * is re-decoded and parsed into a TBBean, and result code 200 closes the screen. Nickname and zfb
 * success first post an EventBean on the default EventBus; user id and token come from SpUtils.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 绑定页面：手机、昵称、支付宝
 **/

public class BoundActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Views are grouped per mode. onCreate assigns only the group whose layout it inflates, so the
     * other groups stay null and may only be used from click cases of their own mode.
     */
    private TextView opinionText;
    private Button opinionOkButton;
    Button zfbOkButton;
    Button nameSaveButton;
    Button phoneCodeButton;
    Button phoneOkButton;
    private TextView nameWarningText;
    ClearEditText zfbAccountEdit;
    ClearEditText zfbNameEdit;
    ClearEditText phoneNumEdit;
    ClearEditText phoneCodeEdit;
    ClearEditText nameEdit;
    private ImageView opinionBackImage;
    ImageView zfbBackImage;
    ImageView nameBackImage;
    ImageView phoneBackImage;
    private String avatar;
    private String nickname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. A value matching none of the four cases leaves the activity with
        // no content view and no listeners.
        switch (intent.getStringExtra(ApiConfig.stringKey)){
            case "zfb":
                setContentView(R.layout.activity_bound_zfb);
                zfbBackImage = findViewById(R.id.zfb_btimg_back);
                zfbAccountEdit = findViewById(R.id.zfb_ed_num);
                zfbNameEdit = findViewById(R.id.zfb_ed_username);
                zfbOkButton = findViewById(R.id.zfb_bt_ok);
                zfbBackImage.setOnClickListener(this);
                zfbOkButton.setOnClickListener(this);
                break;
            case "name":
                // The current nickname arrives as "info_nick" and is pre-filled, so the user edits
                // it rather than retyping it.
                String infoInic = intent.getStringExtra("info_nick");
                setContentView(R.layout.activity_change_name);
                nameBackImage = findViewById(R.id.change_btimg_back);
                nameEdit = findViewById(R.id.change_ed_name);
                nameSaveButton = findViewById(R.id.change_bt_save);
                nameWarningText = findViewById(R.id.change_text_zhuyi);
                nameBackImage.setOnClickListener(this);
                nameSaveButton.setOnClickListener(this);
                nameEdit.setText(infoInic);
                // Moves the cursor past the pre-filled text. This is skipped when the extra was
                // missing or empty, since there is then nothing to move past.
                Editable textEditable = nameEdit.getText();
                if (!TextUtils.isEmpty(textEditable)) {
                    nameEdit.setSelection(textEditable.length());
                }
                break;
            case "phone":
                nickname = intent.getStringExtra("user_nick");
                avatar = intent.getStringExtra("user_ava");
                setContentView(R.layout.activity_bound_phone);
                phoneBackImage = findViewById(R.id.phone_btimg_back);
                phoneNumEdit = findViewById(R.id.phone_ed_num);
                phoneCodeEdit = findViewById(R.id.phone_ed_yzm);
                phoneCodeButton = findViewById(R.id.phone_bt_hqyzm);
                phoneOkButton = findViewById(R.id.phone_bt_ok);
                phoneBackImage.setOnClickListener(this);
                phoneCodeButton.setOnClickListener(this);
                phoneOkButton.setOnClickListener(this);
                break;
            case "yijian":
                setContentView(R.layout.activity_yijian_back);
                opinionOkButton = findViewById(R.id.yijian_bt_ok);
                opinionBackImage = findViewById(R.id.yijian_btimg_back);
                opinionText = findViewById(R.id.yijian_ed_text);
                opinionBackImage.setOnClickListener(this);
                opinionOkButton.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // One switch handles ids from all four layouts. A click can only come from views that
        // onCreate wired, so each case runs only in its own mode.
        switch (view.getId()){
            case R.id.yijian_btimg_back:
                finish();
                break;
            case R.id.yijian_bt_ok:
                    //意见反馈
                if (TextUtils.isEmpty(opinionText.getText().toString())){
                    Toast.makeText(this, "请先收入内容", Toast.LENGTH_SHORT).show();
                }else{
                    HashMap<String, Object> mapOpinion = new HashMap<>();
                    mapOpinion.put("user_text",opinionText.getText().toString());
                    // The user id is read from SpUtils and falls back to an empty string when none
                    // is stored, so the key is always present in the JSON.
                    mapOpinion.put("user_id",SpUtils.get(this, ApiConfig.userIdKey,""));
                    String jsonOpinion = new Gson().toJson(mapOpinion);
                    // The request is asynchronous, so the form stays open and usable until one of
                    // the callbacks below runs.
                    OkHttpUtils.postString().url(ApiConfig.feedbackUrl)
                            .content(jsonOpinion)
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(BoundActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response!= null){
                                        try {
                                            // Takes the response's ISO-8859-1 bytes, which map one
                                            // byte per char, and reads them as UTF-8. A multi-byte
                                            // character that arrived as several Latin-1 chars
                                            // becomes one character again before Gson parses it.
                                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            Logger.logWithTag("qwe",s);
                                            TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                            // Only result code 200 closes the screen. Any other
                                            // code keeps the form open and shows the server's
                                            // message so the user can try again.
                                            if (tbBean.getResult_code()==200){
                                                finish();
                                                Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();

                                            }else{
                                                Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (UnsupportedEncodingException e) {
                                            // UTF-8 and ISO-8859-1 are required on every Java
                                            // platform, so this handler only satisfies the checked
                                            // exception and is not reached in practice.
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });


                }
                break;
            case R.id.change_btimg_back:
                finish();
                break;
            case R.id.change_bt_save:
                    //填写昵称之后，绑定昵称
                    String etStr = nameEdit.getText().toString().trim();
                    //昵称长度不可超过12个字符
                    if (TextUtils.isEmpty(etStr)) {
                        //抖动输入框，提示不能为空
                        nameEdit.shake();
                        Toast.makeText(this, "昵称不能为空哦~", Toast.LENGTH_SHORT).show();
                    }else if (etStr.length() > 12){
                        // Length is counted in UTF-16 chars of the trimmed text: 12 chars pass and
                        // 13 are rejected. The warning text turns red to point at the limit.
                        Toast.makeText(BoundActivity.this, "昵称不可多于12个字符", Toast.LENGTH_SHORT).show();
                        nameWarningText.setTextColor((getResources().getColor(R.color.red)));
                    }else{
                        // A valid entry restores the warning text's normal colour in case an
                        // earlier attempt had turned it red.
                        nameWarningText.setTextColor(getResources().getColor(R.color.color_text_999999));
                        final HashMap<String, Object> mapUpdate = new HashMap<>();
                        String nick = null;
                        try {
                            // Each UTF-8 byte becomes one Latin-1 char, so a 2-character Chinese
                            // name (3 bytes per character) is sent as a 6-char string. The server
                            // receives this form, not the typed text.
                            nick = new String(etStr.getBytes("utf-8"),"ISO-8859-1");
                            // token_text is added alongside user_id here. This is the only request
                            // in this activity that carries the token.
                            mapUpdate.put("token_text", SpUtils.get(BoundActivity.this, ApiConfig.tokenKey, ""));
                            mapUpdate.put("user_id", SpUtils.get(BoundActivity.this,ApiConfig.userIdKey,""));
                            mapUpdate.put("user_nick", nick);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String jsonUpdate = new Gson().toJson(mapUpdate);
                        OkHttpUtils.postString().url(ApiConfig.updateNickUrl)
                                .content(jsonUpdate)
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(BoundActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        if (response!= null){
                                            try {
                                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                                Logger.logWithTag("qwe",s);
                                                TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                                if (tbBean.getResult_code()==200){
                                                    // The event is posted before finish so subscribers
                                                    // on the default bus learn of the change while this
                                                    // screen closes. It carries only the tag
                                                    // "syshuaxin".
                                                    EventBus.getDefault().post(new EventBean("syshuaxin"));
                                                    Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }else{
                                                    Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                });
                    }
                    break;
            case R.id.zfb_btimg_back:
            case R.id.phone_btimg_back:
                finish();
                break;
            case R.id.zfb_bt_ok:
                    // The map is created up front but is filled only after every check below
                    // passes.
                    HashMap<String, Object> mapZhifubao = new HashMap<>();
                    String zhifubaoZhStr = zfbAccountEdit.getText().toString().trim();
                    String zhifubaoNameStr = zfbNameEdit.getText().toString().trim();
                    // Checks run in order and stop at the first failure, so only one message
                    // shows: empty account, empty name, a name rejected by isChineseName, a name
                    // under 2 chars, then an account that is neither email nor phone. For example,
                    // a one-char name that passes isChineseName still fails the length check.
                    if (TextUtils.isEmpty(zhifubaoZhStr)) {
                        Toast.makeText(BoundActivity.this, "请填写真实支付宝账号", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(zhifubaoNameStr)) {
                        Toast.makeText(BoundActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                    }else if(!InputValidator.isChineseName(zhifubaoNameStr)){
                        Toast.makeText(BoundActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                    } else if(zhifubaoNameStr.length()<2){
                        Toast.makeText(BoundActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                    } else if (!InputValidator.isEmail(zhifubaoZhStr) && !InputValidator.isPhoneNumber(zhifubaoZhStr)) {
                        Toast.makeText(BoundActivity.this, "请输入正确邮箱或手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        //上传到服务器
                        mapZhifubao.put("user_id", SpUtils.get(BoundActivity.this, ApiConfig.userIdKey, ""));
                        mapZhifubao.put("user_alipay", zhifubaoZhStr);
                        mapZhifubao.put("user_realname", zhifubaoNameStr);
                        String jsonZhifubao = new Gson().toJson(mapZhifubao);
                        OkHttpUtils.postString().url(ApiConfig.alipayUrl)
                                .content(jsonZhifubao)
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(BoundActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        if (response!= null){
                                            try {
                                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                                Logger.logWithTag("qwe",s);
                                                TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                                if (tbBean.getResult_code()==200){
                                                    // This is the same tag that ChangeZfbActivity posts
                                                    // after a successful update to the same URL.
                                                    EventBus.getDefault().post(new EventBean("zfbshuaxin"));
                                                    Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }else{
                                                    Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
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
}
