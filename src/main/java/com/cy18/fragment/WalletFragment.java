/*
 * Shows the user's earnings wallet. On view creation it binds the layout's views, registers a
 * pull-to-refresh listener and posts the stored user id as JSON to the index info endpoint. A
 * reply whose result_code is 200 becomes the bean field, and showData animates six counters and
 * the ring view from it; failed requests, other codes and malformed JSON reset the ring to
 * startProgress instead. The bean is shared state: each refresh replays it while the new request
 * runs, and the withdraw tap reads its wallet value. Network callbacks return early once
 * onDestroyView has unbound and nulled the views.
 */
package com.cy18.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cy18.R;
import com.cy18.activity.AnnualizedDetailsActivity;
import com.cy18.activity.AnnualizedShowActivity;
import com.cy18.activity.ConsumeTotalActivity;
import com.cy18.activity.TiXianDaoYueActivity;
import com.cy18.activity.TodayEarningsActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.bean.ShouYiQianBaoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.CountNumberView;
import com.cy18.view.MyView;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收益钱包
 */

public class WalletFragment extends Fragment {
    /**
     * Kept as a field and returned from onCreateView; no other method here reads it.
     */
    private View rootView;
    //帮助
    @BindView(R.id.wallet_btimg_help)
    ImageView walletBtimgHelp;
    /**
     * Tapping it opens AnnualizedShowActivity. Like every bound field it is package-private, so
     * the binding class in the same package can assign it.
     */
    @BindView(R.id.wallet_bttext_snhsyl)
    ImageView walletBttextSnhsyl;
    //累计年化收益率
    @BindView(R.id.wallet_bttext_ljnhsyl)
    ImageView walletBttextLjnhsyl;
    //收益指数
    @BindView(R.id.shouyi_zhishu_text)
    CountNumberView shouyizhiShu;
    //今日收益
    @BindView(R.id.wallet_text_jrsy)
    CountNumberView walletTextJrsy;
    //消费总存款
    @BindView(R.id.wallet_text_xfprice)
    CountNumberView walletTextXfprice;
    @BindView(R.id.wallet_text_yeprice)
    //可用余额
    CountNumberView walletTextYeprice;
    //累计收益
    @BindView(R.id.wallet_text_syprice)
    CountNumberView walletTextSyprice;
    //仓库总资产
    @BindView(R.id.wallet_text_ckprice)
    CountNumberView walletTextCkprice;
    //今日收益条目跳转
    @BindView(R.id.wallet_btrl_jrsy)
    RelativeLayout walletBtrlJrsy;
    //消费总存款布局
    @BindView(R.id.wallet_btrl_xfzck)
    LinearLayout walletBtrlXfzck;
    //可用余额布局
    @BindView(R.id.wallet_btrl_kyye)
    LinearLayout walletBtrlKyye;
    //累计收益布局
    @BindView(R.id.wallet_btrl_ljsy)
    LinearLayout walletBtrlLjsy;
    //仓库估资产布局
    @BindView(R.id.wallet_btrl_ckbs)
    LinearLayout walletBtrlCkbs;
    //消费存款
    @BindView(R.id.wallet_img_xiaofei)
    ImageView walletImgXiaofei;
    //可用余额
    @BindView(R.id.wallet_img_yue)
    ImageView walletImgYue;
    //累计收益
    @BindView(R.id.wallet_img_shouyi)
    ImageView walletImgShouyi;
    //仓库存款
    @BindView(R.id.wallet_img_cunkuan)
    ImageView walletImgCunkuan;
    @BindView(R.id.share_app_rl)
    LinearLayout shareAppRl;
    @BindView(R.id.share_url_rl)
    LinearLayout shareUrlRl;
    @BindView(R.id.tixian_dao_yue)
    ImageView tixianDaoYue;

    /**
     * Built once per instance from ApiConfig.siteUrl. Both the help icon and the share_app_rl row
     * open this page in ZHJTActivity.
     */
    private String helpUrl = ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html";
    @BindView(R.id.shouyi_smart_refresh)
    SmartRefreshLayout shouyiSmartRefresh;
    @BindView(R.id.pointcirc_bar)
    MyView pointcircBar;
    /**
     * Holds the last reply that came with result_code 200, or null before one arrives. A failed or
     * non-200 reload keeps the previous value.
     */
    private ShouYiQianBaoBean bean;
    /**
     * Ring value used when a load fails. It is passed with 0 as the second setValue argument,
     * where a successful load passes 2000.
     */
    private float startProgress = 0.1f;
    /**
     * Set by ButterKnife.bind and released in onDestroyView. Unbinding nulls the bound fields, and
     * the network callbacks check for that.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout_ attributes have no parent to
        // apply to; the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.wallet_layout, null);
        // Binding must come before initRefresh and loadData, since both use the bound fields at
        // once.
        unbinder = ButterKnife.bind(this, rootView);

        initRefresh();
        loadData();
        return rootView;
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // The user id is read from shared preferences, with null as the default when none is
        // stored.
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, null));
        Gson gson = new Gson();
        // Gson turns the one-entry map into the request body, e.g. {"user_id":"42"} for a stored
        // id of 42.
        String json = gson.toJson(map);
        // The post is asynchronous: onCreateView returns at once, and the result arrives later
        // through the callback below.
        OkHttpUtils
                .postString()
                .url(ApiConfig.indexInfoUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // pointcircBar is null once onDestroyView has unbound the views, so a
                        // reply that lands after the view is gone is dropped instead of touching
                        // released widgets.
                        if (pointcircBar == null) {
                            return;
                        }
                        // Ends the pull-to-refresh indicator whatever the reply contains, so
                        // parsing failures below leave it ended.
                        shouyiSmartRefresh.finishRefresh();
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (pointcircBar == null) {
                            return;
                        }
                        shouyiSmartRefresh.finishRefresh();
                        // A failed request puts the ring back to startProgress and asks for a
                        // redraw.
                        pointcircBar.setValue(startProgress, 0);
                        pointcircBar.postInvalidate();
                        // Appending an empty string turns a null message into the text null before
                        // it reaches the logger.
                        Logger.logWithTag("onError",e.getMessage()+"");
                    }

                    // Replaces bean only for a 200 reply. A null response does nothing further,
                    // because the caller has already finished the refresh indicator.
                    public void parseResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Maps each character back to one byte with ISO-8859-1 and decodes
                                // those bytes as UTF-8. For example, three Latin-1 characters read
                                // from one three-byte UTF-8 sequence become one character again.
                                response = new String(response.getBytes("ISO-8859-1"),"utf-8");
                                Logger.logWithTag("收益钱包返回数据",response+"");
                                Gson gson = new Gson();
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response);
                                    // getInt throws JSONException when result_code is missing or
                                    // not numeric; that case is logged and the ring is reset.
                                    if (jsonObject.getInt("result_code") == 200) {
                                        // Gson parses the same text a second time into the bean;
                                        // the JSONObject above is used only to check result_code.
                                        bean = gson.fromJson(response, ShouYiQianBaoBean.class);
                                        if (bean != null) {
                                            showData();
                                        }
                                    } else {
                                        // Any other result_code resets the ring and keeps the
                                        // earlier bean, so the counters still show the last good
                                        // data.
                                        pointcircBar.setValue(startProgress, 0);
                                        pointcircBar.postInvalidate();
                                    }
                                } catch (JSONException ex) {
                                    // Reached when the text is not a JSON object, or when
                                    // result_code is absent or not numeric.
                                    pointcircBar.setValue(startProgress, 0);
                                    pointcircBar.postInvalidate();
                                    ex.printStackTrace();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            // Every Java platform must support both charsets, so this branch is
                            // not expected to run.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called once from onCreateView after binding. Each pull starts a new loadData and, if a bean
     * exists, restarts the animations from it.
     */
    private void initRefresh() {
        shouyiSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The new request is asynchronous, so the counters below replay the previous bean
                // while it loads; showData then shows the fetched data and the indicator ends.
                loadData();
                if (bean!=null) {
                    //今日收益
                    walletTextJrsy.startCount(Float.parseFloat(bean.getResult_today()), "%1$01.3f");
                    //消费总存款
                    walletTextXfprice.startCount(Float.parseFloat(bean.getResult_deposit()), "%1$01.2f");
                    //可用余额
                    walletTextYeprice.startCount(Float.parseFloat(bean.getResult_wallet()), "%1$01.2f");
                    //累计收益
                    walletTextSyprice.startCount(Float.parseFloat(bean.getResult_profit()), "%1$01.2f");
                    //仓库存款
                    walletTextCkprice.startCount(bean.getResult_count(), "%1$01.0f");
                    //收益指数
                    shouyizhiShu.startCount(Float.parseFloat(bean.getResult_rate()), "%1$01.2f");
                    //圆环指数
                    pointcircBar.setValue(0, 0);
                    // The ring is set to 0 and redrawn first. updateRate then sets the rate with
                    // 2000 as the second argument, so each pull restarts the ring from 0.
                    pointcircBar.postInvalidate();
                    updateRate();
                }
            }
        });
    }

    //圆环动画
    public void updateRate() {
        //收益指数值
        pointcircBar.setValue(Float.parseFloat(bean.getResult_rate()), 2000);
        // Requires a non-null bean whose rate string parses as a float; the only caller checks
        // bean first. postInvalidate requests a redraw and may be called from any thread.
        pointcircBar.postInvalidate();
    }

    /**
     * Requires a non-null bean whose today, deposit, wallet, profit and rate strings parse as
     * floats. Otherwise Float.parseFloat throws NumberFormatException, which propagates out of
     * parseResponse. The patterns request three decimals for today's earnings, two for the amounts
     * and the rate, and none for the count.
     */
    private void showData() {
        //今日收益
        walletTextJrsy.startCount(Float.parseFloat(bean.getResult_today()), "%1$01.3f");
        //消费总存款
        walletTextXfprice.startCount(Float.parseFloat(bean.getResult_deposit()), "%1$01.2f");
        //可用余额
        walletTextYeprice.startCount(Float.parseFloat(bean.getResult_wallet()), "%1$01.2f");
        //累计收益
        walletTextSyprice.startCount(Float.parseFloat(bean.getResult_profit()), "%1$01.2f");
        //仓库存款
        walletTextCkprice.startCount(bean.getResult_count(), "%1$01.0f");
        //收益指数
        shouyizhiShu.startCount(Float.parseFloat(bean.getResult_rate()), "%1$01.2f");
        //圆环指数
        pointcircBar.setValue(Float.parseFloat(bean.getResult_rate()), 2000);
    }

    /**
     * The binding class attaches a debouncing listener to each of these eleven ids that calls this
     * method, and each case starts one screen.
     */
    @OnClick({R.id.wallet_bttext_snhsyl, R.id.wallet_bttext_ljnhsyl, R.id.wallet_btrl_jrsy,
            R.id.wallet_btrl_xfzck, R.id.wallet_btrl_kyye, R.id.wallet_btrl_ljsy, R.id.wallet_btrl_ckbs, R.id.wallet_btimg_help, R.id.share_app_rl, R.id.share_url_rl, R.id.tixian_dao_yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_bttext_snhsyl:
                startActivity(new Intent(getContext(), AnnualizedShowActivity.class));
                break;
            //累计年化收益率
            case R.id.wallet_bttext_ljnhsyl:
                startActivity(new Intent(getContext(), AnnualizedDetailsActivity.class));
                break;
            //今日收益
            case R.id.wallet_btrl_jrsy:
                startActivity(new Intent(getContext(), TodayEarningsActivity.class));
                break;
            //消费总存款布局
            case R.id.wallet_btrl_xfzck:
                // query_type is passed to ConsumeTotalActivity along with the shown title: 2 here,
                // 3 for available balance and 0 for accumulated earnings.
                startActivity(new Intent(getContext(), ConsumeTotalActivity.class).putExtra("shouyi_title", "消费总存款").putExtra("query_type", 2));
                break;
            case R.id.wallet_btrl_kyye:
                startActivity(new Intent(getContext(), ConsumeTotalActivity.class).putExtra("shouyi_title", "可用余额").putExtra("query_type", 3));
                break;
            case R.id.wallet_btrl_ljsy:
                startActivity(new Intent(getContext(), ConsumeTotalActivity.class).putExtra("shouyi_title", "累计收益").putExtra("query_type", 0));
                break;
            case R.id.wallet_btrl_ckbs:
                startActivity(new Intent(getContext(), ConsumeTotalActivity.class).putExtra("shouyi_title", "消费总存款").putExtra("query_type", 2));
                break;
            case R.id.wallet_btimg_help:
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", helpUrl).putExtra("title", "帮助中心"));
                break;
            //帮助
            case R.id.share_app_rl:
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", helpUrl).putExtra("title", "帮助中心"));
                break;
            //分享
            case R.id.share_url_rl:
                // The stored user id is appended as a query parameter with an empty default, so
                // with no id stored the URL ends in ?userId= with nothing after it.
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", ApiConfig.siteUrl + "/soukeAppTttService/h5ProductInformation/improve.html" + "?userId=" + SpUtils.getString(getActivity(), ApiConfig.userIdKey, "")).putExtra("title", "分享"));
                break;
            case R.id.tixian_dao_yue:
                // bean is null until a 200 reply has arrived, so this tap does nothing before the
                // first successful load.
                if (bean != null) {
                    // Passes the wallet string from the last good reply as yue, with tixianstate
                    // 0.
                    startActivity(new Intent(getContext(), TiXianDaoYueActivity.class).putExtra("tixianstate", 0).putExtra("yue", bean.getResult_wallet()));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field and removes the click listeners, so pending network callbacks
        // then see a null pointcircBar and return. A second call throws IllegalStateException.
        unbinder.unbind();
    }
}
