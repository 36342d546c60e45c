/*
 * Lets the user view and save a delivery address. onCreate binds the form and calls requestAddress
 * with type 0 to fetch the stored address, whose fields fillForm copies into the inputs. The save
 * button validates the form and calls requestAddress with type 1 to submit it. Both requests post
 * the same JSON shape to one endpoint, differing only in type and the extra form fields. The type
 * captured in the callback decides how the reply is handled.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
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
import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity {


    @BindView(R.id.manager_back)
    ImageView managerBack;
    @BindView(R.id.manager_name_ed)
    ClearEditText managerNameEd;
    @BindView(R.id.manager_phone_ed)
    ClearEditText managerPhoneEd;
    @BindView(R.id.manager_address_ed)
    ClearEditText managerAddressEd;
    @BindView(R.id.manager_save_btn)
    Button managerSaveBtn;
    /**
     * One Gson instance serialises every request's parameter map.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_layout);

        ButterKnife.bind(this);

        // The empty strings are ignored, since only type 1 adds the form fields to the request.
        requestAddress("", "", "", 0);
    }

    @OnClick({R.id.manager_back, R.id.manager_save_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.manager_back:
                finish();
                break;
            case R.id.manager_save_btn:

                // Trimmed so input made only of spaces counts as empty below.
                String nameString = managerNameEd.getText().toString().trim();
                String phoneString = managerPhoneEd.getText().toString().trim();
                String addressString = managerAddressEd.getText().toString().trim();

                if (!TextUtils.isEmpty(nameString) && !TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(addressString)) {

                    // The phone number is checked only after all three fields are known to be
                    // non-empty.
                    boolean validatorV = InputValidator.isPhoneNumber(phoneString);

                    if (validatorV) {
                        requestAddress(nameString, phoneString, addressString, 1);
                    } else {
                        Toast.makeText(AddressActivity.this, "请您填写正确手机号", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(AddressActivity.this, "请您填写完整信息", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * 查看或是提交收获地址 网络请求
     */
    private void requestAddress(final String nameString, final String phoneString, final String addressString, final int type) {

        HashMap<String, Object> params = new HashMap<>();

        // user_id is read through SpUtils with an empty-string default.
        params.put("user_id", SpUtils.getString(AddressActivity.this, ApiConfig.userIdKey, ""));
        params.put("type", type);
        if (type == 1) {
            params.put("name", nameString);
            params.put("phone", phoneString);
            params.put("address", addressString);
            params.put("is_ios", "0");//是否是苹果手机，0表示否，1表示是
        }
        // hideLoading is called in onError and when onResponse handles or fails to parse a reply.
        showLoading();
        OkHttpUtils.postString()
                .url(ApiConfig.queryDisAddressUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        if (s != null) {
                            try {
                                // Re-decodes the body: its characters are turned back into
                                // ISO-8859-1 bytes and read as UTF-8. For example, UTF-8 bytes C3
                                // A9 read as Latin-1 give "Ã©"; re-encoding yields C3 A9, which
                                // decodes to "é".
                                String encode = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("是提交收货地址返回的信息吗", encode);
                                JSONObject jsonObject = new JSONObject(encode);

                                if (type == 0) {

                                    // For a fetch, the form is filled only when result_code is
                                    // 200; getString throws JSONException if a key is absent,
                                    // which the catch below prints.
                                    if (jsonObject.getInt("result_code") == 200) {
                                        hideLoading();
                                        JSONObject result_data = jsonObject.getJSONObject("result_data");
                                        Logger.logWithTag("是收到的消息", result_data.getString("name")+"===");
                                        fillForm(result_data.getString("name"), result_data.getString("phone"), result_data.getString("address"));
                                    } else {
                                        hideLoading();
                                    }

                                } else {
                                    // For a save, result_message is shown whatever the result
                                    // code, then an EventBean tagged "addressok" is passed to the
                                    // default EventBus through c.
                                    Toast.makeText(AddressActivity.this, jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                                    hideLoading();

                                    EventBus.getDefault().post(new EventBean("addressok"));
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                Toast.makeText(AddressActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                hideLoading();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(AddressActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                hideLoading();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network failure shows a string resource message and clears the loading
                        // indicator.
                        Toast.makeText(AddressActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });

    }

    /**
     * 填充表单数据
     */
    private void fillForm(String name, String phone, String address) {
        // The form is left unchanged unless all three values are non-empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)) {
            managerNameEd.setText(name);
            managerPhoneEd.setText(phone);
            managerAddressEd.setText(address);
        }
    }
}
