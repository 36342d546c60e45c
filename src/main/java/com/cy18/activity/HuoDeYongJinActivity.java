/*
 * Shows the signed-in user's commission figures. On creation the screen binds its views and then
 * posts the stored user id, as JSON, to the commission endpoint. The response string is re-decoded
 * and parsed into commissionBean, and showMoneyInfo then writes three amounts into the bound text
 * views. Network, decoding and JSON syntax failures are only logged, so the text views keep
 * whatever the layout gave them.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.HuoDeYongJinBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class HuoDeYongJinActivity extends BaseActivity {

    @BindView(R.id.huode_yongjin_back)
    ImageView huodeYongjinBack;
    @BindView(R.id.huode_yongjin_money)
    TextView huodeYongjinMoney;
    @BindView(R.id.yijiesuan_yongjin_money)
    TextView yijiesuanYongjinMoney;
    @BindView(R.id.weijiesuan_yongjin_money)
    TextView weijiesuanYongjinMoney;
    /**
     * Null until a response parses successfully; only parseResponse sets it, and showMoneyInfo
     * reads it.
     */
    private HuoDeYongJinBean commissionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huode_yongjin_layout);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because the response callback writes into the bound
        // text views.
        requestCommissionData();   //请求收益钱包的数据
    }

    /**
     * 请求收益钱包的数据
     */
    private void requestCommissionData() {
        HashMap<String, String> map = new HashMap<>();
        // The fallback here is null, not the empty string that InviteRewardActivity uses, so a
        // missing id is sent as a null value rather than "".
        map.put("user_id", SpUtils.getString(HuoDeYongJinActivity.this, ApiConfig.userIdKey, null));
        String json = new Gson().toJson(map);

        OkHttpUtils.postString()
                .url(ApiConfig.findCommissionUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Relies on the response holding one char per received byte.
                                // Re-encoding as ISO-8859-1 recovers those bytes, and decoding
                                // them as UTF-8 rebuilds multi-byte characters: a Chinese
                                // character arrives as three chars and comes back as one.
                                String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("收益钱包返回数据", "" + str);
                                Gson son = new Gson();
                                // Only JsonSyntaxException is caught; any other runtime exception
                                // from parsing or display leaves this callback.
                                commissionBean = son.fromJson(str, HuoDeYongJinBean.class);
                                showMoneyInfo();//显示获得佣金信息
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            } catch (JsonSyntaxException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 显示获得佣金信息
     */
    public void showMoneyInfo() {
        // Guards both a failed parse and a response without result_data, so no text view is
        // touched in either case.
        if (commissionBean == null || commissionBean.getResult_data() == null) {
            return;
        }
        // cash_commission goes to the main amount, total_quota to the second view and
        // outstand_amount to the third, each passed through MoneyUtils.formatPrice2.
        huodeYongjinMoney.setText(MoneyUtils.formatPrice2(commissionBean.getResult_data().getCash_commission()));  //填充数据
        yijiesuanYongjinMoney.setText(MoneyUtils.formatPrice2(commissionBean.getResult_data().getTotal_quota()));
        weijiesuanYongjinMoney.setText(MoneyUtils.formatPrice2(commissionBean.getResult_data().getOutstand_amount()));
    }


    /**
     * Bound by the generated binding, which routes clicks on the back image here.
     */
    @OnClick(R.id.huode_yongjin_back)
    public void onClick() {
        finish();
    }
}
