/*
 * Shows a partner dashboard. On create it sends three independent JSON POST requests keyed by the
 * stored user id: one for the profile header, one for the monthly totals and one for the per-day
 * settlement figures. Each callback writes straight into bound views. The first pager page is
 * added to pageViews, and the adapter built, only when a totals response succeeds, so the
 * ViewPager has no pages until then. Page swipes, the four day radio buttons and pull-to-refresh
 * all lead into loadSettlementData, with a settlement type chosen from pagerMode and pageIndex.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.LianMengHeHuoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.NianXingIndicator;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener both for the ButterKnife-bound views and for the header TextViews
 * inside the first inflated pager page, which initPagers wires by hand.
 */
public class AlliancePartnerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.alliance_back)
    ImageView allianceBack;
    @BindView(R.id.alliance_text_title)
    TextView allianceTextTitle;
    @BindView(R.id.super_title)
    RelativeLayout superTitle;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.alliance_user_name)
    TextView allianceUserName;
    @BindView(R.id.alliance_state_logo)
    ImageView allianceStateLogo;
    @BindView(R.id.alliance_user_state)
    TextView allianceUserState;
    @BindView(R.id.alliance_user_recommend)
    TextView allianceUserRecommend;
    @BindView(R.id.alliance_shengji)
    TextView allianceShengji;
    @BindView(R.id.alliance_yongjin)
    TextView allianceYongjin;
    @BindView(R.id.alliance_yongjin_name)
    TextView allianceYongjinName;
    @BindView(R.id.alliancepartner_tixiandaoyue)
    TextView alliancepartnerTixiandaoyue;
    @BindView(R.id.alliance_viewpager)
    ViewPager allianceViewpager;
    @BindView(R.id.indicator)
    NianXingIndicator indicator;
    @BindView(R.id.alliancepartner_tuiguang)
    ImageView alliancepartnerTuiguang;
    @BindView(R.id.alliancepartner_today)
    RadioButton alliancepartnerToday;
    @BindView(R.id.alliancepartner_zuoday)
    RadioButton alliancepartnerZuoday;
    @BindView(R.id.alliancepartner_qiday)
    RadioButton alliancepartnerQiday;
    @BindView(R.id.alliancepartner_jinday)
    RadioButton alliancepartnerJinday;
    @BindView(R.id.alliancepartner_xiaoguo)
    TextView alliancepartnerXiaoguo;
    @BindView(R.id.alliancepartner_order)
    TextView alliancepartnerOrder;
    @BindView(R.id.alliancepartner_my_family)
    ImageView alliancepartnerMyFamily;
    @BindView(R.id.alliancepartner_hero_list)
    ImageView alliancepartnerHeroList;
    @BindView(R.id.alliancepartner_heng1)
    TextView alliancepartnerHeng1;
    @BindView(R.id.alliancepartner_heng1_text)
    TextView alliancepartnerHeng1Text;
    @BindView(R.id.alliancepartner_heng2)
    TextView alliancepartnerHeng2;
    @BindView(R.id.alliancepartner_heng2_text)
    TextView alliancepartnerHeng2Text;
    @BindView(R.id.alliancepartner_heng3)
    TextView alliancepartnerHeng3;
    @BindView(R.id.alliancepartner_heng3_text)
    TextView alliancepartnerHeng3Text;
    @BindView(R.id.lianmeng_smart_refresh)
    SmartRefreshLayout lianmengSmartRefresh;
    /**
     * These views live in the two separately inflated pager layouts rather than in the content
     * view, so ButterKnife can't reach them and initPagers looks each one up with findViewById.
     */
    private TextView pager1Heng1;
    private TextView pager1Heng1Text;
    private TextView pager1Heng2;
    private TextView pager1Heng2Text;
    private TextView pager1Heng3;
    private TextView pager1Heng3Text;
    private TextView pager1Heng4;
    private TextView pager1Heng4Text;
    private TextView pager2Heng1;
    private TextView pager2Heng1Text;
    private TextView pager2Heng2;
    private TextView pager2Heng2Text;
    private TextView pager1ZhuyiText;
    private TextView pager2ZhuyiText;
    /**
     * One instance is shared by all three requests: it serializes each parameter map into the JSON
     * body and parses the profile response into allianceBean.
     */
    private Gson gson2 = new Gson();
    /**
     * Assigned only after a profile response with result_code 200.
     */
    private LianMengHeHuoBean allianceBean;
    /**
     * Chooses the settlement type that the day buttons send: 0 always sends "0", 1 always sends
     * "1", and any other value follows pageIndex. At 0 the indicator stays hidden, and page 0
     * shows placeholderAmount without the withdraw button.
     */
    private int pagerMode = 0;
    /**
     * The partner's settled commission from the profile reply; bindUserInfo shows it in
     * allianceYongjin, and so does page 0 when pagerMode is not 0.
     */
    private String incomeAmount;
    /**
     * Shown in allianceYongjin on every other page change.
     */
    private String placeholderAmount;
    /**
     * The last position reported by onPageSelected. The day buttons read it only when pagerMode is
     * neither 0 nor 1: page 0 then means type "1" and any other page means type "0".
     */
    private int pageIndex;
    private View pager1View;
    private View pager2View;
    /**
     * The pages the adapter serves, in order. Each successful totals load resets it to the first
     * page.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Records which day button was last checked: 1 for the day "0" button, 2 for "-1", 3 for "7"
     * and 4 for "30".
     */
    private int selectedDayType;
    /**
     * Counts settlement requests so that only the reply to the latest one updates the figures.
     */
    private int settlementRequestSeq;
    /**
     * Set from LoadingDialogConvertListener when that listener's callback runs.
     */
    DialogFragment loadingDialog2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alliance_partner_layout);
        // Registered before any request starts so a posted EventBean can reach regist. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before initPagers and the requests, because they use the bound ViewPager, radio
        // buttons and text views.
        ButterKnife.bind(this);

        // The loading view is hidden only from loadTotals' callbacks. The profile and settlement
        // requests never hide it.
        showLoading();
        initPagers();
        // The three loads run concurrently and are not ordered. Each one fills its own views, so
        // they can complete in any order.
        loadPartnerInfo();
        initRefresh();
        loadTotals();
        // The starting bottom figures use type "1" and day "0", the same request onPageSelected
        // makes for page 0.
        loadSettlementData("1", "0");
    }

    private void initPagers() {
        // Inflated with no parent, so each view stays detached until the adapter adds it to the
        // ViewPager in instantiateItem.
        pager1View = LayoutInflater.from(this).inflate(R.layout.alliance_partner_pager1_layout, null);
        pager2View = LayoutInflater.from(this).inflate(R.layout.alliance_partner_pager2_layout, null);
        pager1Heng1 = (TextView) pager1View.findViewById(R.id.viewpager1_heng1);
        // Only the four first-page headers get this listener. onClick maps each of their ids to an
        // explanatory dialog.
        pager1Heng1.setOnClickListener(this);
        pager1Heng1Text = (TextView) pager1View.findViewById(R.id.viewpager1_heng1_text);
        pager1Heng2 = (TextView) pager1View.findViewById(R.id.viewpager1_heng2);
        pager1Heng2.setOnClickListener(this);
        pager1Heng2Text = (TextView) pager1View.findViewById(R.id.viewpager1_heng2_text);
        pager1ZhuyiText = (TextView) pager1View.findViewById(R.id.viewpager1_zhuyi_text);
        pager1Heng3 = (TextView) pager1View.findViewById(R.id.viewpager1_heng3);
        pager1Heng3.setOnClickListener(this);
        pager1Heng3Text = (TextView) pager1View.findViewById(R.id.viewpager1_heng3_text);
        pager1Heng4 = (TextView) pager1View.findViewById(R.id.viewpager1_heng4);
        pager1Heng4.setOnClickListener(this);
        pager1Heng4Text = (TextView) pager1View.findViewById(R.id.viewpager1_heng4_text);
        pager2Heng1 = (TextView) pager2View.findViewById(R.id.viewpager2_heng1);
        pager2Heng1Text = (TextView) pager2View.findViewById(R.id.viewpager2_heng1_text);
        pager2Heng2 = (TextView) pager2View.findViewById(R.id.viewpager2_heng2);
        pager2Heng2Text = (TextView) pager2View.findViewById(R.id.viewpager2_heng2_text);
        pager2ZhuyiText = (TextView) pager2View.findViewById(R.id.viewpager2_zhuyi_text);
        // The pager is made focusable and asks for focus once, right after setup.
        allianceViewpager.setFocusable(true);
        allianceViewpager.setFocusableInTouchMode(true);
        allianceViewpager.requestFocus();
        allianceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                // Resets the day selection to the first button on every page change. setChecked
                // does not run the bound click handler, so the request below is the only reload
                // this triggers.
                alliancepartnerToday.setChecked(true);
                // Example: page 0 with pagerMode 0 shows placeholderAmount and hides the withdraw
                // button. Only page 0 with a non-zero pagerMode shows incomeAmount and the button.
                if (position == 0) {
                    if (pagerMode == 0) {
                        allianceYongjin.setText(placeholderAmount);
                        alliancepartnerTixiandaoyue.setVisibility(View.GONE);
                    } else {
                        allianceYongjin.setText(incomeAmount);
                        alliancepartnerTixiandaoyue.setVisibility(View.VISIBLE);
                    }
                } else {
                    allianceYongjin.setText(placeholderAmount);
                    alliancepartnerTixiandaoyue.setVisibility(View.GONE);
                }
                // Whatever pageViews holds, page 0 always ends up labelled 佣金收入 and requests type
                // "1", while any other page is labelled 计息存入 and requests type "0". Day "0"
                // matches the first button, which was just checked.
                if (position == 0) {
                    if (pageViews.size() > 1) {
                        if (position == 0) {
                            allianceYongjinName.setText("佣金收入(元)");
                            loadSettlementData("1", "0");
                        } else {
                            allianceYongjinName.setText("计息存入(元)");
                            loadSettlementData("0", "0");
                        }
                    } else {
                        allianceYongjinName.setText("佣金收入(元)");
                        loadSettlementData("1", "0");
                    }
                } else {
                    allianceYongjinName.setText("计息存入(元)");
                    loadSettlementData("0", "0");
                }
                Logger.logWithTag("是滑动时获取的数据吗", incomeAmount + placeholderAmount + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initRefresh() {
        lianmengSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Each pull reloads all three parts, whether or not a profile load has succeeded.
                // loadTotals' success resets pageViews, so the adapter again serves exactly one page.
                // Re-checks the first day button so the day "0" request below matches what is
                // shown.
                alliancepartnerToday.setChecked(true);
                loadPartnerInfo();
                loadTotals();
                loadSettlementData("1", "0");
                lianmengSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * 获取此用户的信息(查找用户昵称，等级，推荐人，头像URL等)
     */
    private void loadPartnerInfo() {
        HashMap<String, String> param = new HashMap<>();
        // With no stored id this falls back to null, where the other two requests fall back to an
        // empty string.
        param.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        OkHttpUtils
                .postString()
                .url(ApiConfig.findDistributionUrl)
                .content(gson2.toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Turns each char back into a single ISO-8859-1 byte and decodes
                                // those bytes as UTF-8. Text that was decoded as Latin-1 is thus
                                // read again as UTF-8. String.getBytes writes '?' for any char
                                // above U+00FF.
                                String responseNew = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("联盟合伙人个人信息返回数据", "" + responseNew);
                                JSONObject jsonObject = new JSONObject(responseNew);
                                // A missing result_code throws a JSONException, which is caught
                                // below. Any code other than 200 leaves allianceBean and the
                                // header unchanged.
                                if (jsonObject.getInt("result_code") == 200) {
                                    allianceBean = gson2.fromJson(responseNew, LianMengHeHuoBean.class);
                                    // Both levels are checked here because bindUserInfo reads
                                    // getDistributor() without a null check of its own.
                                    if (allianceBean.getResult_data() != null && allianceBean.getResult_data().getDistributor() != null) {
                                        bindUserInfo();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                // Encoding and parse failures are only printed, so the header
                                // keeps whatever it showed before.
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged here, while the other two requests also
                        // show a toast.
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }
                });
    }

    /**
     * 绑定用户信息
     */
    public void bindUserInfo() {
        // Relies on allianceBean being set with a non-null distributor. loadPartnerInfo checks
        // both before calling this.
        if (allianceBean.getResult_data() != null) {
            Glide.with(this)
                    .load(allianceBean.getResult_data().getDistributor().getHead())//头像
                    .into(circleImageView);
            allianceUserName.setText(allianceBean.getResult_data().getDistributor().getNickname());
            allianceUserState.setText(allianceBean.getResult_data().getDistributor().getDislevel());
            // The promoter value is shown after a fixed 培训导师: label. If it is null, string
            // concatenation prints the text "null".
            allianceUserRecommend.setText("培训导师:" + allianceBean.getResult_data().getDistributor().getPromoter());
            // 可提现到余额的佣金，提现到余额 reads it from allianceYongjin
            incomeAmount = allianceBean.getResult_data().getDistributor().getCash_commission();
            allianceYongjin.setText(incomeAmount);
        }
    }

    /**
     * Handles both the annotated ButterKnife ids and the first-page header ids that initPagers
     * registered with this listener.
     */
    @Override
    @OnClick({R.id.alliance_back, R.id.alliance_shengji, R.id.alliancepartner_tixiandaoyue,
            R.id.alliancepartner_today, R.id.alliancepartner_zuoday, R.id.alliancepartner_qiday,
            R.id.alliancepartner_jinday, R.id.alliancepartner_xiaoguo, R.id.alliancepartner_order,
            R.id.alliancepartner_my_family, R.id.alliancepartner_hero_list, R.id.alliancepartner_tuiguang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alliance_back:
                finish();
                break;
            case R.id.alliance_shengji: //升级成为自营商
                startActivity(new Intent(this, ZiYingShopActivity.class));
                break;
            case R.id.alliancepartner_tixiandaoyue://提现到余额
                // The displayed commission text is both the zero test and the amount passed on.
                // Only the exact text "0.00" blocks the withdrawal; any other text, an empty label
                // included, goes on as the yongjin extra.
                String s = allianceYongjin.getText().toString().trim();
                if (s.equals("0.00")) {
                    Toast.makeText(this, "您还没有佣金可提现", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(this, TiXianDaoYueActivity.class)
                            .putExtra("tixianstate", 1)
                            .putExtra("yongjin", s));
                }
                break;
            case R.id.alliancepartner_today:
                // The isChecked guard means a click reloads only when the button ends up checked.
                // Example: pagerMode 0 sends type "0" with day "0".
                if (alliancepartnerToday.isChecked()) {
                    if (pagerMode == 0) {
                        loadSettlementData("0", "0");
                    } else if (pagerMode == 1) {
                        loadSettlementData("1", "0");
                    } else {
                        if (pageIndex == 0) {
                            loadSettlementData("1", "0");
                        } else {
                            loadSettlementData("0", "0");
                        }
                    }
                    // Recorded only when the request above was sent.
                    selectedDayType = 1;
                }
                break;
            case R.id.alliancepartner_zuoday:
                // Same pattern with day "-1". Example: pagerMode 2 on page 1 sends type "0", day
                // "-1".
                if (alliancepartnerZuoday.isChecked()) {
                    if (pagerMode == 0) {
                        loadSettlementData("0", "-1");
                    } else if (pagerMode == 1) {
                        loadSettlementData("1", "-1");
                    } else {
                        if (pageIndex == 0) {
                            loadSettlementData("1", "-1");
                        } else {
                            loadSettlementData("0", "-1");
                        }
                    }
                    selectedDayType = 2;
                }
                break;
            case R.id.alliancepartner_qiday:
                Logger.log("我是最外层");
                // Day "7". The two log calls show whether a click got past the isChecked guard.
                if (alliancepartnerQiday.isChecked()) {
                    Logger.log("radiobutton里边");
                    if (pagerMode == 0) {
                        loadSettlementData("0", "7");
                    } else if (pagerMode == 1) {
                        loadSettlementData("1", "7");
                    } else {
                        if (pageIndex == 0) {
                            loadSettlementData("1", "7");
                        } else {
                            loadSettlementData("0", "7");
                        }
                    }
                    selectedDayType = 3;
                }
                break;
            case R.id.alliancepartner_jinday:
                // Day "30". With pagerMode 1 the type is "1" whatever page is selected.
                if (alliancepartnerJinday.isChecked()) {
                    if (pagerMode == 0) {
                        loadSettlementData("0", "30");
                    } else if (pagerMode == 1) {
                        loadSettlementData("1", "30");
                    } else {
                        if (pageIndex == 0) {
                            loadSettlementData("1", "30");
                        } else {
                            loadSettlementData("0", "30");
                        }
                    }
                    selectedDayType = 4;
                }
                break;
            case R.id.alliancepartner_xiaoguo:
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.alliancepartner_order:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.alliancepartner_my_family:
                startActivity(new Intent(this, MyFamilyActivity.class));
                break;
            case R.id.alliancepartner_hero_list:
                startActivity(new Intent(this, HeroActivity.class));
                break;
            case R.id.alliancepartner_tuiguang:
                // Joins siteUrl, a fixed path and the stored user id, which is empty if none is
                // stored, and opens the result in ZHJTActivity under a fixed title.
                String promoteUrl = ApiConfig.siteUrl + "/soukeAppTttService/h5Distribution/tuiguang.html?userId=" + SpUtils.getString(this, ApiConfig.userIdKey, "");
                startActivity(new Intent(this, ZHJTActivity.class)
                        .putExtra("zhjturl", promoteUrl)
                        .putExtra("title", "开始推广"));
                break;
            // These first-page headers only explain what each total means. Their numbers come from
            // loadTotals.
            case R.id.viewpager1_heng3://本月收益
                showInfoDialog("本月结算收入", "本月内确认收货的订单收益");
                break;
            case R.id.viewpager1_heng4://上月收益
                showInfoDialog("上月结算收入", "上月内确认收货的订单收益");
                break;
            case R.id.viewpager1_heng1://本月收益
                showInfoDialog("本月付款收入", "本月内已付款的订单收益");
                break;
            case R.id.viewpager1_heng2://上月收益
                showInfoDialog("上月付款收入", "上月内已付款的订单收益");
                break;
        }
    }

    private void showInfoDialog(String title, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can't be cancelled by back or an outside touch, so the positive button is the
        // only way to close it. An AlertDialog button dismisses its dialog even though the
        // listener here is empty.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 获取本月、上月的付款和结算收入汇总
     */
    private void loadTotals() {
        HashMap<String, String> param = new HashMap<>();
        // Sends only the user id, defaulting to an empty string. The response carries four totals
        // plus a hint line.
        param.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.forecastIncomeUrl)
                .content(gson2.toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Applies the same re-decoding as loadPartnerInfo, so the Chinese
                                // hint text is read as UTF-8.
                                String responseNew = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("获取新的联盟合伙人数据", responseNew);
                                JSONObject jsonObject = new JSONObject(responseNew);
                                if (jsonObject.getInt("result_code") == 200) {
                                    JSONObject data = jsonObject.getJSONObject("result_data");
                                    // Each success resets pageViews to pager1View alone and sets
                                    // a new adapter, so the list stays at one page.
                                    pageViews.clear();
                                    pageViews.add(pager1View);
                                    setupPagerAdapter();
                                    // The keys map crosswise onto the headers: heng1 and heng2
                                    // take currTotal and lastTotal, while heng3 and heng4 take
                                    // todayTotal and historyTotal.
                                    pager1Heng3Text.setText(data.getString("todayTotal"));
                                    pager1Heng4Text.setText(data.getString("historyTotal"));
                                    pager1Heng1Text.setText(data.getString("currTotal"));
                                    pager1Heng2Text.setText(data.getString("lastTotal"));
                                    // The server's settlmet_hint is shown after a 注: prefix. The
                                    // key spelling must match the response exactly, or a
                                    // JSONException skips the rest of this block.
                                    pager1ZhuyiText.setText("注:" + data.getString("settlmet_hint"));
                                }
                                // Reached for any result_code that parses. A JSONException thrown
                                // earlier skips it, so the catch below hides the loading view.
                                hideLoading();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the user sees a generic toast and the loading view is hidden,
                        // but no page is added, so the pager stays empty.
                        Toast.makeText(AlliancePartnerActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
    }

    /**
     * @param esType 结算类型
     * @param day    结算天数
     */
    public void loadSettlementData(final String esType, String day) {
        final int requestSeq = ++settlementRequestSeq;
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        // Both values go to the server unchanged as strings. The callers use "0" or "1" for the
        // type and "0", "-1", "7" or "30" for the day.
        param.put("settlement_type", esType);
        param.put("day_num", day);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findByDayNumUrl)
                .content(gson2.toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (requestSeq != settlementRequestSeq) {
                            return;
                        }
                        if (response != null) {
                            try {
                                String responseNew = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("获取底部返回数据", responseNew);
                                JSONObject jsonObject = new JSONObject(responseNew);
                                if (jsonObject.getInt("result_code") == 200) {
                                    // result_data must be an object holding pay_money, count and
                                    // forecastIncom. A missing key throws a JSONException, which
                                    // is only printed, and the figures shown before stay in place.
                                    JSONObject data = jsonObject.getJSONObject("result_data");
                                    // The type is captured as final so the callback can read it
                                    // after the request returns.
                                    if (esType.equals("1")) {
                                        alliancepartnerHeng1Text.setText(data.getString("pay_money"));
                                        alliancepartnerHeng2Text.setText(data.getString("count"));
                                        alliancepartnerHeng3Text.setText(data.getString("forecastIncom"));
                                    } else {
                                        alliancepartnerHeng1Text.setText(data.getString("pay_money"));
                                        alliancepartnerHeng2Text.setText(data.getString("count"));
                                        alliancepartnerHeng3Text.setText(data.getString("forecastIncom"));
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows a toast but leaves the previous bottom figures on
                        // screen.
                        Toast.makeText(AlliancePartnerActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Serves the view objects in pageViews directly, so the page count follows that list.
     * setupPagerAdapter sets a fresh instance after each append rather than notifying an existing
     * one.
     */
    private class PartnerPagerAdapter extends PagerAdapter {
        public int[] imageIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so a reference
            // comparison is enough.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            // The same view is added to the container and returned as the key, which keeps
            // isViewFromObject and destroyItem consistent.
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view only. It stays in pageViews and can be added again when the
            // page is next shown.
            container.removeView((View) object);
        }
    }

    /**
     * 设置适配器
     */
    public void setupPagerAdapter() {
        // Runs after every successful totals load, so each load replaces the adapter and the pager
        // restarts at its first page.
        allianceViewpager.setAdapter(new PartnerPagerAdapter());
        // The indicator is removed before being added, so repeated loads keep it registered once.
        allianceViewpager.removeOnPageChangeListener(indicator);
        allianceViewpager.addOnPageChangeListener(indicator);
        // Only pagerMode 2 shows the indicator and binds it to the adapter just set. Every other
        // mode hides it.
        if (pagerMode == 2) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setAdapter(allianceViewpager.getAdapter());
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * 接收EventBus发过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        // Called on the main thread because of ThreadMode.MAIN, so it may touch the refresh
        // layout. Any message text other than "alliancetixian" is ignored.
        if (eventBean.getMsg().equals("alliancetixian")) {
            lianmengSmartRefresh.autoRefresh();
        }
    }

    /**
     * 退出
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A "tuile" flag in shared preferences closes this screen when it returns to the
        // foreground. The flag is cleared before finish so it acts only once.
        String tuichu = SpUtils.getString(this, "tuichu", "");
        if (tuichu.equals("tuile")) {
            SpUtils.putString2(this, "tuichu", "");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus stops delivering to this instance
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
