package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.ApplyHeHuoRenBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请联盟合伙人: opened from the home page with the user's partner state (dis_power of
 * disPowerUrl) in the int extra "applystate". It shows that state and the partner levels of
 * partnerUpUrl with their deposits; applying means paying the deposit of the chosen level, less the
 * deposit of the level the member already holds, which PayStyleActivity does through paymentUrl.
 * The server has no separate apply call: paying raises the user to the level.
 */
public class ApplyAllianceActivity extends BaseActivity {

    @BindView(R.id.applyalliance_back)
    ImageView applyallianceBack;
    @BindView(R.id.applyalliance_state)
    TextView applyallianceState;
    @BindView(R.id.applyalliance_levels)
    RadioGroup applyallianceLevels;
    @BindView(R.id.applyalliance_apply)
    Button applyallianceApply;

    private ApplyHeHuoRenBean applyData;
    /**
     * The levels shown, in the order of the radio buttons.
     */
    private List<ApplyHeHuoRenBean.ResultDataBean.DengjiBean> levels = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_alliance);
        ButterKnife.bind(this);

        // dis_power as disPowerUrl serves it: 1 合伙人, 0 普通会员 (2 and 5 never come here)
        if (getIntent().getIntExtra("applystate", 0) == 1) {
            applyallianceState.setText("您已是联盟合伙人，可选择更高的等级");
        } else {
            applyallianceState.setText("您还不是联盟合伙人，选择等级并缴纳保证金即可成为合伙人");
        }
        loadLevels();
    }

    /**
     * 合伙人等级：每个有保证金的等级一个单选按钮
     */
    private void loadLevels() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.partnerUpUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ApplyAllianceActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("申请合伙人等级返回数据", s);
                            if (new JSONObject(s).getInt("result_code") == 200) {
                                applyData = gson.fromJson(s, ApplyHeHuoRenBean.class);
                                showLevels();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showLevels() {
        levels.clear();
        applyallianceLevels.removeAllViews();
        if (applyData.getResult_data() == null || applyData.getResult_data().getDengji() == null) {
            return;
        }
        for (ApplyHeHuoRenBean.ResultDataBean.DengjiBean level : applyData.getResult_data().getDengji()) {
            // 没有保证金的等级不能申请
            if (!TextUtils.isEmpty(level.getQuit_money())) {
                RadioButton button = new RadioButton(this);
                button.setText(level.getLevel_name() + "  保证金￥" + level.getQuit_money());
                applyallianceLevels.addView(button);
                levels.add(level);
            }
        }
    }

    @OnClick({R.id.applyalliance_back, R.id.applyalliance_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyalliance_back:
                finish();
                break;
            case R.id.applyalliance_apply:
                apply();
                break;
        }
    }

    /**
     * Opens the payment of the chosen level's deposit, less the deposit already paid for the
     * member's own level; a level not above the member's own is refused with a toast.
     */
    private void apply() {
        ApplyHeHuoRenBean.ResultDataBean.DengjiBean chosen = null;
        for (int i = 0; i < applyallianceLevels.getChildCount(); i++) {
            if (((RadioButton) applyallianceLevels.getChildAt(i)).isChecked()) {
                chosen = levels.get(i);
            }
        }
        if (chosen == null) {
            Toast.makeText(this, "请选择合伙人等级", Toast.LENGTH_SHORT).show();
            return;
        }
        ApplyHeHuoRenBean.ResultDataBean.MemberLevelBean memberLevel = applyData.getResult_data().getMember_level();
        // only a partner (applystate 1) has paid a deposit; for anyone else the server's
        // member_level is the default level
        float paid = getIntent().getIntExtra("applystate", 0) != 1 || memberLevel == null || TextUtils.isEmpty(memberLevel.getQuit_money()) ? 0 : Float.parseFloat(memberLevel.getQuit_money());
        int chajia = (int) (Float.parseFloat(chosen.getQuit_money()) - paid);
        if (chajia <= 0) {
            Toast.makeText(this, "您的等级已不低于" + chosen.getLevel_name(), Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, PayStyleActivity.class)
                .putExtra("chajia", chajia)
                .putExtra("levelid", chosen.getId())
                .putExtra("levelname", chosen.getLevel_name()));
    }
}
