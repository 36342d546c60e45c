/*
 * Shows the signed-in user's membership rank. onCreateView inflates the layout, binds the views,
 * gathers the five rank-name and five threshold TextViews into two parallel lists, and posts the
 * stored user id to the rank endpoint. The asynchronous reply is parsed into vipBean, and the
 * current rank name goes into vipDengji. showRankInfo then fills the lists from the returned rank
 * table. initRankViews must run before any reply reaches showRankInfo, since the lists start
 * empty. Tapping the explanation text opens a web page activity.
 */
package com.cy18.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cy18.R;
import com.cy18.activity.ZHJTActivity;
import com.cy18.bean.SearchVipBean;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 会员等级页面
 */

public class VipDengjiFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.vip_dengji)
    TextView vipDengji;
    @BindView(R.id.vip_shuoming)
    TextView vipShuoming;
    @BindView(R.id.vip_dengji1)
    TextView vipDengji1;
    @BindView(R.id.vip_dengji2)
    TextView vipDengji2;
    @BindView(R.id.vip_dengji3)
    TextView vipDengji3;
    @BindView(R.id.vip_dengji4)
    TextView vipDengji4;
    @BindView(R.id.vip_dengji5)
    TextView vipDengji5;
    @BindView(R.id.vip_money1)
    TextView vipMoney1;
    @BindView(R.id.vip_money2)
    TextView vipMoney2;
    @BindView(R.id.vip_money3)
    TextView vipMoney3;
    @BindView(R.id.vip_money4)
    TextView vipMoney4;
    @BindView(R.id.vip_money5)
    TextView vipMoney5;
    @BindView(R.id.vip_zhu)
    TextView vipZhu;
    @BindView(R.id.vip_dengji_icon1)
    ImageView vipDengjiIcon1;
    @BindView(R.id.vip_dengji_icon2)
    ImageView vipDengjiIcon2;
    @BindView(R.id.vip_dengji_icon3)
    ImageView vipDengjiIcon3;
    @BindView(R.id.vip_dengji_icon4)
    ImageView vipDengjiIcon4;
    @BindView(R.id.vip_dengji_icon5)
    ImageView vipDengjiIcon5;
    private View rootView;
    /**
     * Index i holds the view for the i-th rank; rankMoneyViews uses the same order.
     */
    private List<TextView> rankNameViews = new ArrayList<>();
    private List<TextView> rankMoneyViews = new ArrayList<>();
    /**
     * Written by the network callback and read by showRankInfo; null until the first reply is
     * parsed.
     */
    private SearchVipBean vipBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vip_dengji, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The lists are filled before the request is sent, so they are ready before any reply can
        // be shown.
        initRankViews();
        loadVipInfo();
        return rootView;
    }


    private void initRankViews() {

        // Cleared first because onCreateView can run again on the same instance after its view was
        // destroyed, which would otherwise append a second set of five views.
        rankNameViews.clear();
        rankMoneyViews.clear();
        rankNameViews.add(vipDengji1);
        rankNameViews.add(vipDengji2);
        rankNameViews.add(vipDengji3);
        rankNameViews.add(vipDengji4);
        rankNameViews.add(vipDengji5);

        rankMoneyViews.add(vipMoney1);
        rankMoneyViews.add(vipMoney2);
        rankMoneyViews.add(vipMoney3);
        rankMoneyViews.add(vipMoney4);
        rankMoneyViews.add(vipMoney5);

    }

    /**
     * 加载vip信息
     */
    private void loadVipInfo() {

        Map<String, Object> paramss = new HashMap<>();
        // The user id comes from stored preferences, with an empty string when none is saved, and
        // is sent as a one-key JSON body.
        paramss.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        Gson gson = new Gson();
        String json = gson.toJson(paramss);

        OkHttpUtils
                .postString()
                .url(ApiConfig.findRankUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The reply can arrive after the fragment was detached; with no activity
                        // there is no context for the toast.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(),R.string.onError,Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String response, int id) {

                        if (response != null) {
                            try {
                                // Turns the response characters back into bytes as ISO-8859-1 and
                                // reads them again as UTF-8, which recovers Chinese text that was
                                // decoded with the wrong charset.
                                String json = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("会员等级查询", json + "");
                                Gson gson = new Gson();
                                vipBean = gson.fromJson(json, SearchVipBean.class);
                                // vipDengji is null once unbind has run, so a reply that arrives
                                // after onDestroyView updates nothing.
                                if (vipBean.getResult_data() != null && vipDengji != null) {

                                    vipDengji.setText(vipBean.getResult_data().getMember_rank().getName());
                                    showRankInfo();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * 显示等级及对应积分信息
     */
    public void showRankInfo() {

        // An empty rank list leaves both the rows and the note text unchanged.
        if (vipBean.getResult_data().getRanks().size() != 0) {

            // Rank i goes to the i-th name and threshold views; for example, a first rank with
            // min_score 100 makes vipMoney1 show "100".
            for (int i = 0; i < vipBean.getResult_data().getRanks().size(); i++) {
                int min_score = vipBean.getResult_data().getRanks().get(i).getMin_score();
                rankNameViews.get(i).setText(vipBean.getResult_data().getRanks().get(i).getName());
                rankMoneyViews.get(i).setText(min_score + "");

            }

            // The note is built from the app name and the next calculation date sent in the same
            // reply.
            vipZhu.setText("成长值是" + vipBean.getResult_data().getApp_name() + "根据您消费购物、分享推广等所获得积分统计,会员级别永久有效。\n下次等级计算时间为" + vipBean.getResult_data().getJisuan_date());
        }
    }

    @OnClick({R.id.vip_shuoming,R.id.vip_dengji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_shuoming:
//                会员说明
                String zhhyUrl = ApiConfig.siteUrl+"/shopAppService/h5/html/hyshuoming.html";
                startActivity(new Intent(getActivity(), ZHJTActivity.class)
                        .putExtra("zhjturl",zhhyUrl).putExtra("title","会员说明"));

                break;
            // Listed in @OnClick so it reacts to taps, but a tap here does nothing.
            case R.id.vip_dengji:
//                会员等级
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding here nulls the bound fields, which is what the null check in parseResponse
        // relies on.
        unbinder.unbind();
    }


}
