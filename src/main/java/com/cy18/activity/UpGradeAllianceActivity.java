/*
 * Shows the partner tiers and lets the user move up a tier or apply to leave. onResume fires two
 * POSTs with the stored user id, and both parse the reply into applyData. One reply fills the
 * three tier labels, the tier images and the member's amount. The other sets tuichuState, which
 * decides whether the leave button works, and writes the leave condition text. Clicks read
 * applyData: a tier above the member's opens PayStyleActivity with the rounded price gap, while
 * the leave button asks for confirmation and then calls requestQuit, which on success stores a
 * flag and closes the screen.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is rebuilt from the network on each resume, and the click handler acts only on what
 * the last replies left in applyData, tuichuState and againApply.
 */
public class UpGradeAllianceActivity extends BaseActivity {


    @BindView(R.id.hehuoren_back)
    ImageView hehuorenBack;
    @BindView(R.id.hehuoren_jinpai)
    ImageView hehuorenJinpai;
    @BindView(R.id.jinpai)
    TextView jinpai;
    @BindView(R.id.jinpai_ll)
    LinearLayout jinpaiLl;
    @BindView(R.id.hehuoren_yinpai)
    ImageView hehuorenYinpai;
    @BindView(R.id.yinpai)
    TextView yinpai;
    @BindView(R.id.yinpai_ll)
    LinearLayout yinpaiLl;
    @BindView(R.id.hehuoren_tongpai)
    ImageView hehuorenTongpai;
    @BindView(R.id.tongpai)
    TextView tongpai;
    @BindView(R.id.tongpaipai_ll)
    LinearLayout tongpaipaiLl;
    @BindView(R.id.hehuoren_money)
    TextView hehuorenMoney;
    @BindView(R.id.hehuoren_xieyi_rl)
    RelativeLayout hehuorenXieyiRl;
    @BindView(R.id.hehuoren_tuichu)
    TextView hehuorenTuichu;
    @BindView(R.id.tuichu_tiaojian)
    TextView tuichuTiaojian;
    /**
     * Positions 0, 1 and 2 hold the gold, silver and bronze views, filled in onCreate. loadLevels
     * writes dengji entry i into position i, so only indices below 3 exist for it.
     */
    private ArrayList<TextView> levelNameViews = new ArrayList<>();
    private ArrayList<ImageView> levelImageViews = new ArrayList<>();
    /**
     * Gets one float per dengji entry whose quit_money is not empty, in the order loadLevels reads
     * them.
     */
    private ArrayList<Float> quitMoneys = new ArrayList<>();
    /**
     * Id of the member's current tier, set when a dengji entry's id equals member_level's id; it
     * stays 0 until such a match is seen.
     */
    private int memberLevelId;
    /**
     * Results of the last tier click, each the member's quit_money minus that tier's. Zero or more
     * means the tier is not above the member's.
     */
    private float goldDifference, silverDifference, bronzeDifference;
    private Gson gson21 = new Gson();
    /**
     * Last parsed reply from either loader. It is null until one succeeds, which the tier click
     * cases check before reading it.
     */
    private ApplyHeHuoRenBean applyData;
    /**
     * 0 before the status reply, 1 once total_quota has reached min_money, 2 when it is below.
     * Only 1 lets the leave button open its dialog.
     */
    private int tuichuState;
    /**
     * Number of months shown in the leave dialog, taken from again_apply by loadLevels; it is
     * empty until that reply arrives.
     */
    private String againApply = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_grade_alliance);
        ButterKnife.bind(this);
        // This order fixes the index mapping of gold 0, silver 1, bronze 2, which matches the
        // dengji indices and the get(0), get(1), get(2) calls in onClick.
        levelNameViews.add(jinpai);
        levelNameViews.add(yinpai);
        levelNameViews.add(tongpai);
        levelImageViews.add(hehuorenJinpai);
        levelImageViews.add(hehuorenYinpai);
        levelImageViews.add(hehuorenTongpai);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again each time the screen comes to the front. The two replies may
        // arrive in either order, and each one overwrites applyData.
        loadLevels();
        loadAllianceStatus();
    }

    private void loadLevels() {
        HashMap<String, Object> map = new HashMap<>();
        // The body is a JSON object with the single field user_id, read from SpUtils under
        // ApiConfig.userIdKey.
        map.put("user_id",  SpUtils.getString(this, ApiConfig.userIdKey, (String) null));
        OkHttpUtils
                .postString()
                .url(ApiConfig.partnerUpUrl)
                .content(gson21.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    // Failures are only logged, and the views keep whatever they showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Takes each char of the reply as one ISO-8859-1 byte and decodes
                            // those bytes as UTF-8, so the JSON parsed below is that re-read text
                            // and not the raw string.
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("升级合伙人返回数据", s + "");
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when result_code is missing, which lands
                            // in the catch below. Any code other than 200 is ignored with no
                            // message.
                            int result_code = jsonObject.getInt("result_code");
                            if (result_code == 200) {
                             applyData = gson21.fromJson(s, ApplyHeHuoRenBean.class);
                                if (applyData.getResult_data() != null) {
                                    againApply = applyData.getResult_data().getAgain_apply();
                                    // Entries with an empty quit_money are skipped, but the view
                                    // index still follows i, so a skipped entry leaves its label
                                    // and image as they were.
                                    for (int i = 0; i < applyData.getResult_data().getDengji().size(); i++) {
                                        String quit_money = applyData.getResult_data().getDengji().get(i).getQuit_money();
                                        if (!TextUtils.isEmpty(quit_money)) {
                                            quitMoneys.add(Float.valueOf(quit_money));
                                            levelNameViews.get(i).setText(applyData.getResult_data().getDengji().get(i).getLevel_name());
                                            // The member's own tier gets the level_head_cho
                                            // picture and records memberLevelId, and every other
                                            // tier gets level_head. Example: member level id 2 and
                                            // tier ids 1, 2, 3 give the chosen variant only to the
                                            // middle image.
                                            if (applyData.getResult_data().getMember_level().getId() == applyData.getResult_data().getDengji().get(i).getId()) {
                                                Glide.with(UpGradeAllianceActivity.this).load(applyData.getResult_data().getDengji().get(i).getLevel_head_cho()).placeholder(R.mipmap.commom_images_banner_shangpin).into(levelImageViews.get(i));
                                                memberLevelId = applyData.getResult_data().getMember_level().getId();
                                            } else {
                                                Glide.with(UpGradeAllianceActivity.this).load(applyData.getResult_data().getDengji().get(i).getLevel_head()).placeholder(R.mipmap.commom_images_banner_shangpin).into(levelImageViews.get(i));
                                            }
                                        }
                                    }

                                    // Shows the member level's quit_money string as received,
                                    // without parsing it.
                                    hehuorenMoney.setText(applyData.getResult_data().getMember_level().getQuit_money());
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the same body to the same URL as loadLevels, but reads total_quota, min_money and
     * quit_day from the reply to set up the leave button.
     */
    public void loadAllianceStatus() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, (String) null));
        OkHttpUtils
                .postString()
                .url(ApiConfig.partnerUpUrl)
                .content(gson21.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Same re-decoding as in loadLevels before the JSON is parsed.
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(s);
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    Logger.logWithTag("联盟合伙人返回数据", s + "");
                                    applyData = gson21.fromJson(s, ApplyHeHuoRenBean.class);
                                    if (applyData.getResult_data() != null) {
                                        // Float.parseFloat throws NumberFormatException on a
                                        // missing or non-numeric value, and that exception is not
                                        // one of the two caught here.
                                        float total_quota = Float.parseFloat(applyData.getResult_data().getTotal_quota());
                                        float min_money = Float.parseFloat(applyData.getResult_data().getMember_level().getMin_money());
                                        // Together the two tests mean total_quota >= min_money.
                                        // Example: 800 against 500 gives state 1 and the main
                                        // color, while 300 against 500 gives state 2 and grey. The
                                        // label text is the same in both cases.
                                        if (total_quota > min_money || total_quota == min_money) {
                                            tuichuState = 1;
                                            hehuorenTuichu.setText("退出合伙人");
                                            hehuorenTuichu.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                                        } else if (total_quota < min_money) {
                                            tuichuState = 2;
                                            hehuorenTuichu.setText("退出合伙人");
                                            hehuorenTuichu.setBackgroundColor(getResources().getColor(R.color.text_hui));
                                        }
                                        // Builds the condition text from the level name, min_money
                                        // as received and quit_day working days.
                                        tuichuTiaojian.setText("您现在是" + applyData.getResult_data().getMember_level().getLevel_name() + "，累计佣金达到" + applyData.getResult_data().getMember_level().getMin_money() + "元才能退出合伙人\n" +
                                                "申请退出合伙人后，您的保证金将在" + applyData.getResult_data().getQuit_day() + "个工作日内完成退回");
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The level cases read applyData, so they do nothing until one of the two loaders has filled
     * it.
     */
    @Override
    @OnClick({R.id.hehuoren_back, R.id.hehuoren_jinpai, R.id.hehuoren_yinpai, R.id.hehuoren_tongpai, R.id.hehuoren_tuichu, R.id.hehuoren_xieyi_rl, R.id.jinpai_ll, R.id.yinpai_ll, R.id.tongpaipai_ll, R.id.tuichu_tiaojian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hehuoren_back:
                finish();
                break;
            // The three tier buttons compare the member against dengji index 0, 1 and 2 for gold,
            // silver and bronze.
            case R.id.hehuoren_jinpai: //金牌
                if (applyData == null) break;
                // Difference between the member's quit_money and the gold level's. Amounts may have
                // decimals, as loadLevels reads them; the gap passed on is rounded to whole yuan.
                // For example, 500 - 2000 = -1500 means gold is higher, so the else branch runs.
                goldDifference = Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()) - Float.parseFloat(applyData.getResult_data().getDengji().get(0).getQuit_money());
                if (goldDifference > 0 || goldDifference == 0) {
                    Toast.makeText(this, "您现是" + applyData.getResult_data().getMember_level().getLevel_name(), Toast.LENGTH_SHORT).show();
                } else {
                    // Example: member 1000 and gold 2999.6 give 1999.6, which is rounded to 2000
                    // and sent as the int extra chajia, along with gold's id and name.
                    int chajia = Math.round(Float.parseFloat(applyData.getResult_data().getDengji().get(0).getQuit_money()) - Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()));
                    startActivity(new Intent(UpGradeAllianceActivity.this, PayStyleActivity.class)
                            .putExtra("chajia",chajia)
                    .putExtra("levelid",applyData.getResult_data().getDengji().get(0).getId())
                    .putExtra("levelname",applyData.getResult_data().getDengji().get(0).getLevel_name()));
                }
                break;
            // Silver repeats the gold case with index 1. A member already at or above silver gets
            // the toast naming their current tier.
            case R.id.hehuoren_yinpai:
                if (applyData == null) break;
                silverDifference = Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()) - Float.parseFloat(applyData.getResult_data().getDengji().get(1).getQuit_money());
                if (silverDifference > 0 || silverDifference == 0) {
                    Toast.makeText(this, "您现是" + applyData.getResult_data().getMember_level().getLevel_name(), Toast.LENGTH_SHORT).show();
                } else {
                    int chajia = Math.round(Float.parseFloat(applyData.getResult_data().getDengji().get(1).getQuit_money()) - Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()));
                    startActivity(new Intent(UpGradeAllianceActivity.this, PayStyleActivity.class)
                            .putExtra("chajia",chajia)
                            .putExtra("levelid",applyData.getResult_data().getDengji().get(1).getId())
                    .putExtra("levelname",applyData.getResult_data().getDengji().get(1).getLevel_name()));
                }
                break;
            // Bronze repeats the gold case with index 2, so a member at or above bronze only sees
            // the toast.
            case R.id.hehuoren_tongpai:
                if (applyData == null) break;
                bronzeDifference = Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()) - Float.parseFloat(applyData.getResult_data().getDengji().get(2).getQuit_money());
                if (bronzeDifference > 0 || bronzeDifference == 0) {
                    Toast.makeText(this, "您现是" + applyData.getResult_data().getMember_level().getLevel_name(), Toast.LENGTH_SHORT).show();
                } else {
                    int chajia = Math.round(Float.parseFloat(applyData.getResult_data().getDengji().get(2).getQuit_money()) - Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()));
                    startActivity(new Intent(UpGradeAllianceActivity.this, PayStyleActivity.class)
                            .putExtra("chajia",chajia)
                            .putExtra("levelid",applyData.getResult_data().getDengji().get(2).getId())
                    .putExtra("levelname",applyData.getResult_data().getDengji().get(2).getLevel_name()));
                }
                break;
            // Opens the agreement page in ZHJTActivity with the URL under zhjturl and a title.
            // This case needs no loaded data.
            case R.id.hehuoren_xieyi_rl:
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", ApiConfig.siteUrl + "/soukeAppTttService/h5Distribution/hhr_xieyi.html").putExtra("title","合伙人协议"));
                break;
            case R.id.hehuoren_tuichu:
                // State 2, or the initial 0, makes the click do nothing, so the grey button has no
                // effect.
                if (tuichuState == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The dialog is not cancelable, so back or an outside tap cannot close it;
                    // only its two buttons can.
                    builder.setCancelable(false);
                    builder.setTitle("温馨提示");
                    // againApply is inserted as it is, so it is empty if loadLevels has not
                    // answered yet.
                    builder.setMessage("您确定要申请退出合伙人吗？一旦退出后，" + againApply + "个月内不准再申请成为合伙人。");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The exit request starts only after this confirmation, and the dialog
                            // closes when the button is pressed.
                            requestQuit();
                        }


                    });
                    // Cancel has an empty handler, so the button's own dismissal is all it does.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user id to applyExitUrl. The screen stays open unless the reply carries
     * result_code 200.
     */
    public void requestQuit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, (String) null));
        OkHttpUtils
                .postString()
                .url(ApiConfig.applyExitUrl)
                .content(gson21.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                        // A network failure and a non-200 code show the same message.
                        Toast.makeText(UpGradeAllianceActivity.this, "申请退出失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Same re-decoding as the loaders. A JSONException from the inner
                                // parse is only printed, with no message to the user.
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("退出联盟合伙人返回数据", s + "");
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int result_code = jsonObject.getInt("result_code");
                                    if (result_code == 200) {
                                        // The "tuichu" flag is saved before finish() so other
                                        // screens can read it afterwards. It is written only on
                                        // result_code 200. Any other code leaves the screen open
                                        // and shows a message.
                                        SpUtils.putString2(UpGradeAllianceActivity.this,"tuichu","tuile");
                                        finish();
                                    } else {
                                        Toast.makeText(UpGradeAllianceActivity.this, "申请退出失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
