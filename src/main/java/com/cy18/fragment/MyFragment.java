/*
 * Shows the account screen. A logged-out panel (wdnoLl) and a pull-to-refresh profile
 * (wdSmartRefresh) take turns being visible. onCreateView picks between them using
 * LoginUtils.needsAuthorization and starts asynchronous POST requests. Their callbacks fill in the
 * name, level, balance, points, avatar and invite-code area. Whether the invite area appears
 * depends on the static invitePermission, which loadInvitePermission sets; it calls loadUserInfo
 * again when the permission turns on after a profile has already arrived, because the two
 * responses can come back in either order. EventBus messages for login, logout and balance changes
 * rerun these loaders. Clicks open other activities, some carrying rebateName from loadRebateInfo.
 */
package com.cy18.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AlliancePartnerActivity;
import com.cy18.activity.AnQuanActivity;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.DIngDanFindActivity;
import com.cy18.activity.DingDanActivity;
import com.cy18.activity.InviteRewardActivity;
import com.cy18.activity.KeYongYEActivity;
import com.cy18.activity.LiuLanZuJiActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.MyDengJiActivity;
import com.cy18.activity.SettingActivity;
import com.cy18.activity.UserInfoActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.activity.ZiYingShopActivity;
import com.cy18.bean.DLBean;
import com.cy18.bean.EventBean;
import com.cy18.bean.UserInfoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.SpUtils;
import com.cy18.utils.ThreadUtils;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的界面
 */

public class MyFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.wdno_btimg_setting)
    ImageView wdnoBtimgSetting;
    @BindView(R.id.wd_btimg_msg)
    ImageView wdBtimgMsg;
    @BindView(R.id.wd_btimg_setting)
    ImageView wdBtimgSetting;
    @BindView(R.id.wd_btimg_touxiang)
    CircleImageView wdBtimgTouxiang;
    @BindView(R.id.wd_rl_info)
    RelativeLayout wdRlInfo;
    @BindView(R.id.wdno_bt_login)
    Button wdnoBtLogin;
    @BindView(R.id.wdno_bt_wechatlogin)
    Button wdnoBtWechatlogin;
    @BindView(R.id.wdno_ll)
    LinearLayout wdnoLl;
    /**
     * Nickname from the profile response.
     */
    @BindView(R.id.wd_text_name)
    TextView wdTextName;
    @BindView(R.id.wd_text_dengji)
    TextView wdTextDengji;
    @BindView(R.id.wd_smart_class)
    ClassicsHeader wdSmartClass;
    @BindView(R.id.wd_smart_refresh)
    SmartRefreshLayout wdSmartRefresh;
    /**
     * Rank name; hidden when the profile's is_rank is 0, and tapping it opens the level screen on
     * tab 1.
     */
    @BindView(R.id.wd_text_lv)
    TextView edTextLv;
    /**
     * Balance, shown with the 元 suffix appended in loadUserInfo.
     */
    @BindView(R.id.wd_text_availableprice)
    TextView wdTextAvailableprice;
    @BindView(R.id.wd_btrl_keyongye)
    LinearLayout wdBtrlKeyongye;
    @BindView(R.id.wd_btrl_jifenbao)
    LinearLayout wdBtrlJifenbao;
    @BindView(R.id.wd_bt_quanbu)
    Button wdBtQuanbu;
    @BindView(R.id.wd_bt_daifk)
    Button wdBtDaifk;
    @BindView(R.id.wd_bt_yifk)
    Button wdBtYifk;
    @BindView(R.id.wd_bt_success)
    Button wdBtSuccess;
    @BindView(R.id.wd_bt_wuxiao)
    Button wdBtWuxiao;
    @BindView(R.id.wd_bt_findback)
    Button wdBtFindback;
    @BindView(R.id.kuaisu_zhuanqu_yongjin)
    RelativeLayout kuaisuZhuanquYongjin;
    @BindView(R.id.wd_bt_redpackage)
    Button wdBtRedpackage;
    @BindView(R.id.wd_bt_superquan)
    Button wdBtSuperquan;
    @BindView(R.id.wd_bt_tbgouwuche)
    Button wdBtTbgouwuche;
    @BindView(R.id.wd_bt_jdgouwuche)
    Button wdBtJdgouwuche;
    @BindView(R.id.wd_bt_qiandao)
    Button wdBtQiandao;
    @BindView(R.id.wd_bt_yaoqingjl)
    Button wdBtYaoqingjl;
    @BindView(R.id.wd_bt_helpcenter)
    Button wdBtHelpcenter;
    @BindView(R.id.wd_rl_fu)
    RelativeLayout wdRlFu;
    /**
     * Label set to "我的" plus rebateName once loadRebateInfo succeeds.
     */
    @BindView(R.id.my_user_state)
    TextView myUserState;
    /**
     * Spacer for the logged-in layout; onCreateView sets its height to the status bar height.
     */
    @BindView(R.id.my_liubai)
    TextView myLiubai;
    /**
     * Spacer for the logged-out layout, sized the same way as myLiubai.
     */
    @BindView(R.id.my_liubai_login)
    TextView myLiubaiLogin;
    /**
     * Outer invite-code container, visible only while invitePermission is 1.
     */
    @BindView(R.id.yaoqingma_waiceng_ll)
    LinearLayout yaoqingmaWaicengLl;
    @BindView(R.id.yaoqingma_text)
    TextView yaoqingmaText;
    /**
     * Button for requesting an invite code, shown only when the user has no code yet.
     */
    @BindView(R.id.shengcheng_btn)
    Button shengchengBtn;
    @BindView(R.id.fuzhi_btn)
    Button fuzhiBtn;
    /**
     * Box holding the existing invite code and its copy button.
     */
    @BindView(R.id.yaoqingma_ll)
    LinearLayout yaoqingmaLl;
    /**
     * Points value; negative values are displayed as 0.
     */
    @BindView(R.id.my_user_jifen)
    TextView myUserJifen;

    /**
     * Fetched only when the copy button is tapped, then reused on later taps.
     */
    private ClipboardManager clipboardManager;

    /**
     * Rebate label from loadRebateInfo; null until that request succeeds, and passed as the "flag"
     * extra to the order screens.
     */
    public static String rebateName;

    /**
     * 1 turns on the invite-code area; any other result_data from the permission request stores 0.
     * Being static, it keeps its value for the whole process, not just this fragment instance.
     */
    public static int invitePermission = 0;//是否有注册页邀请码的功能

    /**
     * Last parsed profile response; null until the first loadUserInfo response, and replaced by
     * every parsed response even when its result_code is not 200.
     */
    private UserInfoBean userInfo;

    private Gson gson = new Gson();

    /**
     * Set only when the profile carries a non-empty code, and never cleared in this class.
     */
    public static String invitationCode;//邀请码

    /**
     * Last parsed rebate-info response, kept only so rebateName can be read from it.
     */
    private DLBean rebateInfo;

    private View rootView;


    /**
     * Order matters: views must be bound before any of them are touched, and the bus registration
     * here is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_layout, null);
        unbinder = ButterKnife.bind(this, rootView);

        EventBus.getDefault().register(this);

        // Both spacers take the status bar height so the content of either layout starts below the
        // status bar.
        myLiubai.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));
        myLiubaiLogin.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));

        // Logged-out users see only the login panel, and no profile or permission request is sent.
        if (LoginUtils.needsAuthorization(getContext())) {
            wdnoLl.setVisibility(View.VISIBLE);
            wdSmartRefresh.setVisibility(View.GONE);
        } else {

            loadInvitePermission();
            loadUserInfo();

            wdnoLl.setVisibility(View.GONE);
            wdSmartRefresh.setVisibility(View.VISIBLE);
        }

        // The refresh listener is installed even while the profile layout is hidden, so it is
        // ready when a login event shows it.
        setupRefresh();

        // Rebate info does not depend on login, so it is fetched in both branches.
        loadRebateInfo();

        return rootView;
    }

    // 接收登录、退出及刷新个人信息的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {

        // Messages are matched by exact string, and any message not listed is ignored. Every
        // branch calls getMsg().equals, so the message must not be null. On login the host
        // activity is cast to BaseActivity and MainActivity, so this fragment must be hosted by a
        // MainActivity.
        if (eventBean.getMsg().equals("denglu")) {
            // Only logs that the login event arrived.
            Logger.logWithTag("能收到吗","");
            wdnoLl.setVisibility(View.GONE);
            wdSmartRefresh.setVisibility(View.VISIBLE);

            // Both requests run concurrently, so the profile may render before the permission is
            // known; loadInvitePermission covers this by reloading the profile when the permission
            // turns on.
            loadInvitePermission();
            loadUserInfo();
            ((BaseActivity) getActivity()).loadTaokeConfig();

            ((MainActivity) getActivity()).showFragment(0);

        } else if (eventBean.getMsg().equals("tuichu")) {

            // Logout only swaps the panels; the old profile text stays in the hidden views until
            // the next successful load overwrites it.
            wdnoLl.setVisibility(View.VISIBLE);
            wdSmartRefresh.setVisibility(View.GONE);

        } else if (eventBean.getMsg().equals("syshuaxin")) {

            // Every remaining message, from the home refresh, balance change, withdrawal, alliance
            // withdrawal or self-run shop purchase, only reloads the profile.
            loadUserInfo();

        } else if (eventBean.getMsg().equals("kyyeshuaxin")) {

            loadUserInfo();

        } else if (eventBean.getMsg().equals("tixiantongzhi")) {

            loadUserInfo();

        } else if (eventBean.getMsg().equals("alliancetixian")) {

            loadUserInfo();

        } else if (eventBean.getMsg().equals("ziyingbuyok")) {

            loadUserInfo();

        }
    }



    //是否有注册页邀请码的功能
    private void loadInvitePermission() {
        // Sends an empty body; network errors are ignored, leaving invitePermission unchanged.
        OkHttpUtils
                .postString()
                .url(ApiConfig.findRegistrationUrl)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {

                        Logger.logWithTag("注册页验证邀请码返回数据",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a 200 result changes the flag; other codes and malformed JSON
                            // keep the previous value.
                            if (jsonObject.getInt("result_code") == 200) {

                                // result_data must be exactly 1 to enable the feature; 0, 2 or any
                                // other number disables it.
                                if (jsonObject.getInt("result_data")!= 1) {
                                    invitePermission = 0;
                                }else {
                                    invitePermission = 1;
                                    // loadUserInfo reads invitePermission at render time. If a
                                    // profile already arrived while the flag was 0, its invite
                                    // area is hidden, so the profile is fetched again to show it.
                                    // The getView check skips this once the view is gone.
                                    if (userInfo != null && getView() != null) {
                                        loadUserInfo();
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //生成邀请码
    public void generateInviteCode(){

        // The user id comes from SpUtils and defaults to an empty string when none is stored.
        HashMap map = new HashMap();
        map.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.randomCodeUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The re-decoded text is used only for the log; the JSON below is
                            // parsed from the raw response.
                            Logger.logWithTag("生成邀请码返回信息", new String(response.getBytes("ISO-8859-1"), "utf-8"));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // On success the code is shown in place of the generate button,
                                // and autoRefresh starts the refresh listener, which reloads the
                                // permission and the profile.
                                if (jsonObject.getInt("result_code") == 200) {

                                    yaoqingmaLl.setVisibility(View.VISIBLE);
                                    shengchengBtn.setVisibility(View.GONE);
                                    yaoqingmaText.setText("邀请码:" + jsonObject.getString("result_data"));
                                    wdSmartRefresh.autoRefresh();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setupRefresh() {
        // A pull-down closes the header after one second and starts the reloads only after the
        // same one-second delay, so the data arrives after the header has closed, whatever the
        // request outcome.
        wdSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                wdSmartRefresh.finishRefresh(1000);

                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Same reload sequence as the login event, minus the switch to the first
                        // tab.
                        loadInvitePermission();
                        loadUserInfo();
                        ((BaseActivity) getActivity()).loadTaokeConfig();

                    }
                }, 1000);

            }
        });
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        wdSmartRefresh.setEnableLoadmore(false);
    }


    /**
     * Fetches the profile for the stored user id and renders every profile-dependent view from the
     * response, including the invite area according to invitePermission at that moment.
     */
    private void loadUserInfo(){

        HashMap map = new HashMap();
        map.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.messageUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure can arrive after the fragment has left its activity, and a
                        // Toast needs a context.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The bound views are unbound in onDestroyView, so a late response is
                        // dropped instead of touching them.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            if (response != null) {
                                // Turns each char up to U+00FF back into one byte and decodes
                                // those bytes as UTF-8, which rejoins text whose UTF-8 bytes were
                                // read one char per byte; for example, the two chars 0xC3 0xA9
                                // become é.
                                String touJson = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("我的个人信息", "" + touJson);

                                userInfo = gson.fromJson(touJson, UserInfoBean.class);
                                // Any non-200 code shows a failure toast and leaves the views as
                                // they were, although userInfo has already been replaced.
                                if (userInfo.getResult_code() == 200) {
                                    wdTextName.setText(userInfo.getResult_user().getNickname());
                                    edTextLv.setText(userInfo.getResult_user().getRankName());
                                    wdTextAvailableprice.setText(userInfo.getResult_user().getBalance() + "元");

                                    // Negative points are clamped for display, so -5 shows "0"
                                    // while 12 shows "12".
                                    if(userInfo.getResult_user().getIntegral()<0){
                                        myUserJifen.setText("0");
                                    }else {
                                        myUserJifen.setText(userInfo.getResult_user().getIntegral() + "");
                                    }

                                    if (userInfo.getResult_user().getIs_rank() == 0) {
                                        edTextLv.setVisibility(View.GONE);
                                    } else {
                                        edTextLv.setVisibility(View.VISIBLE);
                                    }


                                    // With permission, the outer box is shown and the inner state
                                    // depends on whether the user already has a code; without it,
                                    // all three invite views are hidden.
                                    if (invitePermission == 1) {

                                        yaoqingmaWaicengLl.setVisibility(View.VISIBLE);

                                        // A non-empty code shows the code box and hides the
                                        // generate button; an empty code does the reverse.
                                        if (!userInfo.getResult_user().getInvitation_code().equals("")) {
                                            yaoqingmaLl.setVisibility(View.VISIBLE);
                                            shengchengBtn.setVisibility(View.GONE);
                                            invitationCode = userInfo.getResult_user().getInvitation_code();
                                            yaoqingmaText.setText("邀请码:" + userInfo.getResult_user().getInvitation_code());
                                        } else {
                                            yaoqingmaLl.setVisibility(View.GONE);
                                            shengchengBtn.setVisibility(View.VISIBLE);
                                        }

                                    }else {

                                        yaoqingmaWaicengLl.setVisibility(View.GONE);
                                        shengchengBtn.setVisibility(View.GONE);
                                        yaoqingmaLl.setVisibility(View.GONE);

                                    }




                                    // The level text is shown only when is_credit is non-zero.
                                    if (userInfo.getResult_user().getIs_credit() == 0) {
                                        wdTextDengji.setVisibility(View.GONE);
                                    } else {
                                        wdTextDengji.setVisibility(View.VISIBLE);
                                    }

                                    // The avatar is decoded as a bitmap, and
                                    // DiskCacheStrategy.SOURCE caches the original downloaded data
                                    // on disk.
                                    Glide.with(getActivity())
                                            .load(userInfo.getResult_user().getHead())
                                            .asBitmap()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(wdBtimgTouxiang);

                                    // Stores the phone number locally after each successful
                                    // profile load.
                                    SpUtils.put(getActivity(), ApiConfig.phoneNumKey, userInfo.getResult_user().getPhone());

                                } else {
                                    Toast.makeText(getActivity(), "更新个人信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the rebate label whatever the login state and stores it in the static rebateName,
     * which the order buttons read later.
     */
    private void loadRebateInfo(){
        HashMap map = new HashMap();
        // Produces a body with a single entry whose key and value are both empty strings.
        map.put("", "");
        OkHttpUtils
                .postString()
                .url(ApiConfig.exchangeRateUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                String touJson = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("获取的什么兑率", "" + touJson);

                                rebateInfo = gson.fromJson(touJson, DLBean.class);
                                // Only a 200 result updates rebateName and the label; otherwise
                                // the previous value stays.
                                if (rebateInfo.getResult_code() == 200) {

                                    rebateName = rebateInfo.getResult_data().getRebate_name();
                                    myUserState.setText("我的" + rebateName);

                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * One handler for all the listed views, dispatched below by view id.
     */
    @OnClick({2131756196, 2131756207, 2131756183, 2131756185, 2131756191, 2131756189, 2131756190, 2131756208,
            2131756209, 2131756210, 2131756211, 2131756218, 2131756219, 2131756220, 2131756221, 2131756213, 2131756199,
            2131756194, 2131756195, 2131756216, 2131756217, 2131756214, 2131756215, 2131756206, 2131756205, 2131756212,
            2131756184})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wd_btimg_msg://帮助中心
                // Same help page and title as the help-centre button further down.
                String mUrl = ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html";
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", mUrl).putExtra("title", "帮助中心"));
                break;
            case R.id.wdno_btimg_setting://登陆页的设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.wd_btimg_setting://顶部登陆后的设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.wd_rl_info://个人信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.wdno_bt_login://登陆
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.wdno_bt_wechatlogin://微信登陆

                // Without the app installed the user only gets a toast and no auth request is
                // sent.
                if (BaseActivity.isWeChatInstalled(getActivity())) {

                    // Creates the WeChat SDK API with the configured app id; the result of the
                    // auth request is not handled in this class.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), ApiConfig.wechatAppId,true);

                    // send oauth request
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo requests permission to read the user's profile; state is a
                    // fixed string sent along with the request.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    api.sendReq(req);
                } else {

                    Toast.makeText(getActivity(), "您还没有安装微信", Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.wd_text_lv:
                // Opens the level screen with tabflag 1.
                startActivity(new Intent(getActivity(), MyDengJiActivity.class).putExtra("tabflag", 1));
                break;
            case R.id.wd_btrl_keyongye://可用余额
                startActivity(new Intent(getActivity(), KeYongYEActivity.class));
                break;
            // Points and balance open the same balance screen.
            case R.id.wd_btrl_jifenbao://积分宝
                startActivity(new Intent(getActivity(), KeYongYEActivity.class));
                break;
            case R.id.fuzhi_btn://复制邀请码
                // Copies the code from userInfo rather than the static invitationCode.
                clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, userInfo.getResult_user().getInvitation_code()));
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.shengcheng_btn://生成邀请码
                generateInviteCode();
                break;
            // Each order button opens the order list with a status key and the rebate label, then
            // posts the same key on the bus for subscribers registered at that moment; quanbu,
            // dfk, yfk, ywc and wx are the keys.
            case R.id.wd_bt_quanbu://全部
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiConfig.stringKey, "quanbu").putExtra("flag",rebateName));
                EventBus.getDefault().post(new EventBean("quanbu"));
                break;
            case R.id.wd_bt_daifk://待付款
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiConfig.stringKey, "dfk").putExtra("flag",rebateName));
                EventBus.getDefault().post(new EventBean("dfk"));
                break;
            case R.id.wd_bt_yifk://已付款
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiConfig.stringKey, "yfk").putExtra("flag",rebateName));
                EventBus.getDefault().post(new EventBean("yfk"));
                break;
            case R.id.wd_bt_success://已完成
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiConfig.stringKey, "ywc").putExtra("flag",rebateName));
                EventBus.getDefault().post(new EventBean("ywc"));
                break;
            case R.id.wd_bt_wuxiao://无效
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiConfig.stringKey, "wx").putExtra("flag",rebateName));
                EventBus.getDefault().post(new EventBean("wx"));
                break;
            case R.id.wd_bt_findback://找回丢失订单
                startActivity(new Intent(getActivity(), DIngDanFindActivity.class));
                break;
            // Which screen opens depends on the server response in applyAlliance, so nothing
            // starts until that request returns.
            case R.id.kuaisu_zhuanqu_yongjin://快速赚取佣金
                applyAlliance();
                break;
            case R.id.wd_bt_redpackage://红包订单
                // The page URL carries ApiConfig.alimamaPid as the pid query parameter.
                String redPackageUrl = "https://ai.m.taobao.com/myTaobao.html?spm=&pid=" + ApiConfig.alimamaPid;
                startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class).putExtra("isurl", redPackageUrl).putExtra("title", "淘宝订单"));
                break;
            case R.id.wd_bt_superquan://我的购物车
                // Opens the cart through the web-view proxy, which is given the cartflag extra
                // instead of a URL.
                startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class).putExtra("cartflag", "gouwuche").putExtra("title", "购物车"));
                break;
            case R.id.wd_bt_tbgouwuche://淘宝收藏

                // Logged-out users are sent to login instead of the page.
                if (LoginUtils.isLoggedIn(getContext())) {
                    String taobaoCartUrl = "https://ai.m.taobao.com/myTaobao.html?spm=a2e0b.10126084.9757809.4.123a32bcEGlR2G&pid=" + ApiConfig.alimamaPid;
                    startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class).putExtra("isurl", taobaoCartUrl).putExtra("title", "淘宝收藏"));
                } else {

                    LoginUtils.login(getContext());
                }

                break;
            case R.id.wd_bt_jdgouwuche:
                startActivity(new Intent(getActivity(), LiuLanZuJiActivity.class));
                break;
            case R.id.wd_bt_qiandao://签到
                // The sign-in page gets the user id and site URL as query parameters; with no
                // stored id, userId is sent empty.
                startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", ApiConfig.signInPageUrl + "?userId=" + SpUtils.get(getContext(), ApiConfig.userIdKey, "") + "&domain_Name=" + ApiConfig.siteUrl).putExtra("title", "签到"));
                break;
            case R.id.wd_bt_yaoqingjl://邀请奖励
                // The invite screen loads its own code, so it opens before the profile has come too.
                String code = userInfo == null || userInfo.getResult_user() == null ? null : userInfo.getResult_user().getInvitation_code();
                startActivity(new Intent(getActivity(), InviteRewardActivity.class).putExtra("code",code));
                break;
            case R.id.wd_bt_anquancenter://安全中心
                startActivity(new Intent(getActivity(), AnQuanActivity.class));
                break;
            case R.id.wd_bt_helpcenter://帮助中心
                String helpUrl = ApiConfig.siteUrl + "/soukeAppTttService/h5/html/help.html";
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", helpUrl).putExtra("title", "帮助中心"));
                break;
            // Ids without a case, such as the security-centre button when it is not in the click
            // list, do nothing.
            default:break;
        }
    }

    //申请联盟合伙人
    public void applyAlliance() {
        // Asks the server which shop mode this user has and opens the matching screen; the user id
        // defaults to null here rather than an empty string.
        HashMap map = new HashMap();
        map.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, null));
        OkHttpUtils
                .postString()
                .url(ApiConfig.disPowerUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {

                                String decodedResponse = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("申请联盟合伙人返回数据", "" + decodedResponse);

                                try {
                                    JSONObject jsonObject = new JSONObject(decodedResponse);
                                    // result_data is itself a JSON string, so it is parsed a
                                    // second time to read dis_power.
                                    if (jsonObject.getInt("result_code") == 200) {

                                        String resultData = jsonObject.getString("result_data");
                                        JSONObject jsonObject1 = new JSONObject(resultData);

                                        // 1 opens the partner screen, 0 opens the self-run shop,
                                        // and any other value such as 2 or -1 only shows the
                                        // blacklist toast.
                                        int disPower = jsonObject1.getInt("dis_power");

                                        if (disPower == 1) {// 联盟合伙人
                                            startActivity(new Intent(getActivity(), AlliancePartnerActivity.class));
                                        } else if (disPower== 0) {// 自营商城
                                            startActivity(new Intent(getActivity(), ZiYingShopActivity.class));
                                        } else {// 黑名单
                                            Toast.makeText(getActivity(), "您是黑名单用户", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Tears down the trade SDK when this fragment is destroyed, which happens after onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AlibcTradeSDK.destory();
    }

    /**
     * Undoes what onCreateView set up, so each view creation pairs one bus registration with one
     * unregistration; after unbind, the bound fields must not be touched.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
