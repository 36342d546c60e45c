/*
 * Screen where the user types an order number and asks the server to recover that order for their
 * account. onCreate inflates the layout and binds the back image, the input field and the submit
 * button through ButterKnife. onViewClicked closes the screen for the back image. For the button
 * it checks the input, posts a JSON body with the stored user id and the order number, and waits
 * for the reply. A reply that parses shows a success dialog or a failure dialog. A failed request
 * only shows a toast.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.TBBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class DIngDanFindActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binding during ButterKnife.bind and set to null by
     * its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.ddfind_btimg_back)
    ImageView ddfindBtimgBack;
    @BindView(R.id.ddfin_ed_ddh)
    ClearEditText ddfinEdDdh;
    @BindView(R.id.ddfind_bt_zh)
    Button ddfindBtZh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, because the binding looks up required ids in
        // the content view and throws if any of them is missing.
        setContentView(R.layout.activity_ding_dan_find);
        //绑定黄油刀   必须的操作
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ddfind_btimg_back, R.id.ddfind_bt_zh})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick ever reach this switch, because the binding attaches
        // the listener to just those views.
        switch (view.getId()) {
            case R.id.ddfind_btimg_back:
                //返回
                finish();
                break;
            case R.id.ddfind_bt_zh:
                // The input is trimmed, so input made only of whitespace counts as empty. For
                // example, "  " becomes "", a toast is shown and no request is sent.
                String ddh = ddfinEdDdh.getText().toString().trim();
                if (TextUtils.isEmpty(ddh)) {
                    Toast.makeText(this, "请先输入订单号", Toast.LENGTH_SHORT).show();
                    return;
                }

                //请求网络    手动找回订单
                HashMap<String, String> map = new HashMap<>();
                // The user id comes from shared preferences with "" as the default, so a user who
                // never stored an id sends an empty user_id instead of leaving the key out.
                map.put("user_id", SpUtils.getString(DIngDanFindActivity.this, ApiConfig.userIdKey, ""));
                map.put("user_order_id", ddh);
                // Gson turns the map into a flat JSON object with two string fields, for example
                // {"user_id":"7","user_order_id":"123"}. The key order follows HashMap iteration
                // order.
                String json = new Gson().toJson(map);
                OkHttpUtils.postString().url(ApiConfig.manualRecoveryOrderUrl)
                        .content(json)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the request callback's error path ends here. This path shows a
                        // toast and never opens either dialog.
                        Toast.makeText(DIngDanFindActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String response, int id) {
                        // A null body, or a reply after the screen was closed, is ignored, with no
                        // dialog and no toast.
                        if (response != null && !isFinishing()) {
                            try {
                                // Encoding to ISO-8859-1 maps each character up to U+00FF to one
                                // byte, and those bytes are then decoded as UTF-8. A body such as
                                // "Ã©" becomes "é", but characters above U+00FF become '?' bytes
                                // first.
                                String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("手动找回订单返回信息",str);
                                TBBean tbBean = new Gson().fromJson(str, TBBean.class);
                                // Only result_code 200 counts as success. Any other code, or an
                                // empty body, shows the failure dialog.
                                if (tbBean != null && tbBean.getResult_code() == 200) {
                                    //创建dialog
                                    final AlertDialog dialog = new AlertDialog.Builder(DIngDanFindActivity.this).create();
                                    // 显示dialog
                                    dialog.show();
                                    // 将自己的布局文件设置给dialog
                                    dialog.getWindow().setContentView(R.layout.dialog_chenggong);
                                    // The dialog is shown before its window content is replaced,
                                    // because AlertDialog sets up its own content when it is first
                                    // shown. The button can only be found after the custom layout
                                    // has been set on the line above.
                                    dialog.getWindow().findViewById(R.id.dialog_btcg_quxiao).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // The failure dialog uses the same show, then set content,
                                    // then find button order as the success dialog, with its own
                                    // layout and close button id.
                                    final AlertDialog dialog = new AlertDialog.Builder(DIngDanFindActivity.this).create();
                                    // 显示dialog
                                    dialog.show();
                                    // 将自己的布局文件设置给dialog
                                    dialog.getWindow().setContentView(R.layout.dialog_shibai);
                                    dialog.getWindow().findViewById(R.id.dialog_sbbt_quxiao).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }

                            } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                                // Both charsets exist on every Java platform, so only a body that
                                // is not JSON reaches this branch.
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }
    }

}
