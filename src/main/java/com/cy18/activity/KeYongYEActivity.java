/*
 * Shows the user's balance, rebate, points and pending and earned rebate amounts, and opens the
 * withdrawal, point-exchange, income/expense and account-binding screens. onCreate sends three
 * independent POST requests. The rules reply fills the threshold strings and single. The rate
 * reply fills rebateName and proportion and relabels two views. The user-info reply fills userInfo
 * and the amount views. Replies can arrive in any order, so the two apply buttons do nothing until
 * all three beans are set, then copy the config fields into Intent extras. User info is requested
 * again on pull-to-refresh and on two EventBus messages.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.DLBean;
import com.cy18.bean.EventBean;
import com.cy18.bean.GZBean;
import com.cy18.bean.UserInfoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeYongYEActivity extends BaseActivity {

    @BindView(R.id.keyongye_btimg_back)
    ImageView keyongyeBtimgBack;
    @BindView(R.id.keyongye_text_yue)
    TextView keyongyeTextYue;
    @BindView(R.id.keyongye_bt_shouru)
    Button keyongyeBtShouru;
    @BindView(R.id.keyongye_bt_zhichu)
    Button keyongyeBtZhichu;
    @BindView(R.id.keyongye_text_fanli)
    TextView keyongyeTextFanli;
    @BindView(R.id.keyongye_btrl_wodefanli)
    RelativeLayout keyongyeBtrlWodefanli;
    @BindView(R.id.keyongye_text_jfshuliang)
    TextView keyongyeTextJfshuliang;
    @BindView(R.id.keyongyue_btrl_wodejifen)
    RelativeLayout keyongyueBtrlWodejifen;
    @BindView(R.id.keyongye_text_hongbao)
    TextView keyongyeTextHongbao;
    @BindView(R.id.keyongyue_btrl_wodehongbao)
    RelativeLayout keyongyueBtrlWodehongbao;
    @BindView(R.id.keyongye_img_tixian)
    ImageView keyongyeImgTixian;
    @BindView(R.id.keyongye_text_tixian)
    TextView keyongyeTextTixian;
    @BindView(R.id.keyongyue_bt_shenqingtixian)
    TextView keyongyueBtShenqingtixian;
    @BindView(R.id.keyongye_img_jifen)
    ImageView keyongyeImgJifen;
    @BindView(R.id.keyongye_text_jifen)
    TextView keyongyeTextJifen;
    @BindView(R.id.keyongyue_bt_shenqingduihuan)
    TextView keyongyueBtShenqingduihuan;
    @BindView(R.id.keyongye_text_jijiangfl)
    TextView keyongyeTextJijiangfl;
    @BindView(R.id.keyongye_text_yihuofl)
    TextView keyongyeTextYihuofl;
    @BindView(R.id.keyongyue_text_zdyname)
    TextView keyongyueTextZdyname;
    /**
     * Pull-to-refresh container; the listener set in setupRefresh re-requests user info.
     */
    @BindView(R.id.keyongye_smart_refresh)
    SmartRefreshLayout keyongyeSmartRefresh;
    /**
     * Last parsed user-info reply, null until the first reply arrives; onViewClicked reads
     * isIs_accredit from it to choose between an apply screen and BoundActivity.
     */
    private UserInfoBean userInfo;
    //交易规则配置
    private GZBean gzBean;
    /**
     * Copied from the rules reply only when its code is 200 and passed as-is to the apply screens;
     * they stay null until then.
     */
    private String lowest,multiple,minimumMoney,moneyMultiple,moneySingle,moneyWithdraw,duihuanMultiple;
    /**
     * Read from the same rules reply and 0 until a code-200 reply arrives.
     */
    private int single;
    //汇率配置
    private DLBean dlBean;
    /**
     * Parsed from the rate reply's proportion string; 0 until then, and both apply screens receive
     * it as duilv.
     */
    private int proportion;
    /**
     * Label from the rate reply, shown on two views and forwarded as zdyname to every launched
     * screen, so that extra is null if a button is pressed before the reply.
     */
    private String rebateName;
    /**
     * Kept as the server's string and shown with a 元 suffix; it is never parsed as a number.
     */
    private String balance;//余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is sent and unregistered in onDestroy, so regist can
        // trigger reloads for this activity's whole lifetime.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_ke_yong_ye);
        // Must run before setupRefresh and before any reply handler writes to a view, since the
        // view fields are null until bound.
        ButterKnife.bind(this);
        // The three requests are not chained; each callback fills only its own fields.
        loadGzConfig();
        loadDlConfig();
        loadUserInfo();
        setupRefresh();
    }

    //设置下拉刷新
    private void setupRefresh() {
        keyongyeSmartRefresh.setEnableLoadmore(false);
        // The listener starts a reload and calls d(1000) right away rather than from the reply, so
        // that call does not wait for the new data.
        keyongyeSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo();
                keyongyeSmartRefresh.finishRefresh(1000);
            }
        });
    }

    //获取交易规则配置
    private void loadGzConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        // Posts a JSON object serialized from map and decodes the reply as GZBean.
        OkHttpUtils.postString().url(ApiConfig.cashWithdrawalRulesUrl).content(new Gson().toJson(map))//json传值
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response,id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(KeYongYEActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String response, int id){
                        if (response != null) {
                            try {
                                // Turns every char back into its ISO-8859-1 byte and decodes those
                                // bytes as UTF-8, which recovers multi-byte text when the reply
                                // was decoded one byte per char; for example, the two chars for
                                // bytes C3 A9 become the single char é.
                                String date = new String(response.getBytes("ISO-8859-1"),"utf-8");
                                Logger.logWithTag("qwe", date);
                                Gson gson = new Gson();
                                gzBean = gson.fromJson(date, GZBean.class);
                                // Only code 200 copies the fields; any other code shows the
                                // server's message and keeps the previous values, yet gzBean is
                                // still replaced, which is enough to pass the null check in
                                // onViewClicked.
                                if(gzBean.getResult_code()==200){
                                    lowest = gzBean.getResult_data().getLowest();//积分兑换起点数
                                    multiple = gzBean.getResult_data().getMultiple();//积分兑换起点倍
                                    minimumMoney = gzBean.getResult_data().getMinimum_money();//现金提现起点数
                                    moneyMultiple = gzBean.getResult_data().getMoney_multiple();//现金提现起点倍
                                    single = gzBean.getResult_data().getSingle();
                                    moneySingle = gzBean.getResult_data().getMoney_single();
                                    moneyWithdraw = gzBean.getResult_data().getMoney_withdraw();
                                    // Taken from the same getter as multiple, so both extras carry
                                    // the same value.
                                    duihuanMultiple = gzBean.getResult_data().getMultiple();//积分兑换倍数
                                }else{
                                    Toast.makeText(KeYongYEActivity.this, gzBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    //汇率分润配置
    private void loadDlConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("","");
        // Same request shape as loadGzConfig, but the reply is decoded as DLBean.
        OkHttpUtils.postString().url(ApiConfig.exchangeRateUrl).content(new Gson().toJson(map))//json传值
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {//返回String
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(KeYongYEActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(String response, int id){
                if (response != null) {
                    try {
                        String date = new String(response.getBytes("ISO-8859-1"),"utf-8");
                        Gson gson=new Gson();
                        dlBean = gson.fromJson(date, DLBean.class);//将获取的json数据转成对象
                        if(dlBean.getResult_code()==200){
                            rebateName = dlBean.getResult_data().getRebate_name();//佣金名称
                            // Both labels are built from the server-supplied name; a name X gives
                            // 我的X and 限X.
                            keyongyueTextZdyname.setText("我的"+rebateName);
                            keyongyueBtShenqingduihuan.setText("限"+rebateName);
                            String proportions = dlBean.getResult_data().getProportion();//积分兑换比例
                            // Stored as an int because it is forwarded as an int extra named
                            // duilv.
                            proportion = Integer.parseInt(proportions);
                        }else{
                            Toast.makeText(KeYongYEActivity.this, dlBean.getResult_message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        });
    }
    //调用个人信息接口获取余额
    private void loadUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The only request that carries a parameter; the two config requests do not depend on the
        // user.
        map.put("user_id", SpUtils.getString(KeYongYEActivity.this,ApiConfig.userIdKey,""));
        OkHttpUtils.postString().url(ApiConfig.messageUrl).content(new Gson().toJson(map))//json传值
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {//返回String字符类型
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(KeYongYEActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response,id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            // Unlike the two config handlers, the null check sits inside the try,
                            // with the same effect.
                            if (response != null) {
                                String date = new String(response.getBytes("ISO-8859-1"),"utf-8");
                                Logger.logWithTag("可用余额里边拿的数据", date);
                                Gson gson=new Gson();
                                userInfo = gson.fromJson(date, UserInfoBean.class);//将获取的json数据转成对象
                                // On 200 every amount view is overwritten together, so a refresh
                                // replaces them all; on other codes the views keep their previous
                                // text.
                                if(userInfo.getResult_code()==200){
                                    int availableintegral = userInfo.getResult_user().getIntegral();//可用积分
                                    balance = userInfo.getResult_user().getBalance();//可用余额
                                    keyongyeTextYue.setText(balance+"元");
                                    keyongyeTextFanli.setText(userInfo.getResult_user().getRebate()+"元");
                                    // Negative points are shown as 0, so -5 displays "0"; other
                                    // values appear unchanged.
                                    if(availableintegral<0){
                                        keyongyeTextJfshuliang.setText("0");
                                    }else{
                                        keyongyeTextJfshuliang.setText(availableintegral+"");
                                    }
                                    keyongyeTextJijiangfl.setText(userInfo.getResult_user().getArrival()+"元");
                                    keyongyeTextYihuofl.setText(userInfo.getResult_user().getAccumulate()+"元");
                                }else{
                                    Toast.makeText(KeYongYEActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Reached through the generated ViewBinding, which forwards clicks from all eight ids to this
     * method.
     */
    @OnClick({R.id.keyongye_btimg_back, R.id.keyongye_bt_shouru, R.id.keyongye_bt_zhichu, R.id.keyongye_btrl_wodefanli, R.id.keyongyue_btrl_wodejifen, R.id.keyongyue_btrl_wodehongbao, R.id.keyongyue_bt_shenqingtixian, R.id.keyongyue_bt_shenqingduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.keyongye_btimg_back:
                finish();
                break;
            //收入
            case R.id.keyongye_bt_shouru:
                startActivity(new Intent(KeYongYEActivity.this, ShouZhiActivity.class).putExtra(ApiConfig.stringKey, "shouru").putExtra("zdyname", rebateName));
                break;
            //支出
            case R.id.keyongye_bt_zhichu:
                startActivity(new Intent(KeYongYEActivity.this, ShouZhiActivity.class).putExtra(ApiConfig.stringKey, "zhichu").putExtra("zdyname", rebateName));
                break;
            //申请提现
            case R.id.keyongyue_bt_shenqingtixian:
                // Requires all three replies to have been parsed, and a tap before that is
                // silently ignored; the check only tests that the beans exist, not that their
                // codes were 200.
                if(userInfo != null && userInfo.getResult_user() != null && dlBean != null && gzBean != null){
                    //判断账户绑定状态
                    if (userInfo.getResult_user().isIs_accredit() == 1){
                        startActivity(new Intent(KeYongYEActivity.this, SQTiXianActivity.class)
                                .putExtra("duilv", proportion)
                                .putExtra("txjineshu", minimumMoney)//现金提现开始数
                                .putExtra("txjinebei", moneyMultiple)//现金提现递增倍数
                                .putExtra("zdyname", rebateName)
                                .putExtra("single",single)
                                .putExtra("moneysingle",moneySingle)
                                .putExtra("moneywithdraw",moneyWithdraw));
                    }else{
                        startActivity(new Intent(KeYongYEActivity.this,BoundActivity.class).putExtra(ApiConfig.stringKey,"zfb"));
                    }
                }

                break;
            //申请兑换金额
            case R.id.keyongyue_bt_shenqingduihuan:
                // Same gate as the withdrawal case, but this one sends the point thresholds and
                // the exchange multiple.
                if(userInfo != null && userInfo.getResult_user() != null && dlBean != null && gzBean != null) {
                    //判断账户绑定状态
                    if (userInfo.getResult_user().isIs_accredit() == 1) {
                        startActivity(new Intent(KeYongYEActivity.this, SQTJfbActivity.class)
                                .putExtra("duilv",proportion)//积分比例
                                .putExtra("jfbzdshu", lowest)//积分递增数
                                .putExtra("jfbzdbei", multiple)//积分递增倍数
                                .putExtra("zdyname", rebateName)
                                .putExtra("single", single)
                                .putExtra("moneysingle", moneySingle)
                                .putExtra("moneywithdraw", moneyWithdraw)
                                .putExtra("multiple", duihuanMultiple));//申请兑换积分递增倍数
                    } else {
                        startActivity(new Intent(KeYongYEActivity.this, BoundActivity.class).putExtra(ApiConfig.stringKey, "zfb"));
                    }
                }
                break;
            case R.id.keyongye_btrl_wodefanli:
                break;
            case R.id.keyongyue_btrl_wodejifen:
                break;
            case R.id.keyongyue_btrl_wodehongbao:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread, so loadUserInfo always starts from the UI thread; kyyeshuaxin
     * and zfbshuaxin both just reload user info, and any other message is ignored.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        if(eventBean.getMsg().equals("kyyeshuaxin")){
            loadUserInfo();
        }else if(eventBean.getMsg().equals("zfbshuaxin")){
            loadUserInfo();
        }
    }
}
