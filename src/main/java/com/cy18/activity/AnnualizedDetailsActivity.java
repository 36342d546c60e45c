/*
 * Shows an annualized-rate detail screen. A CreditScoreView shows a rate and five percentage
 * shares fetched from the server. The fetched rate picks one of five level images and color themes
 * for the score view, title bar and status bar. Tapping a segment of the score view opens a
 * centered popup whose ViewPager of five banner pages starts at the tapped index, with a radio
 * group tracking the page. The window is dimmed while the popup is up, and the popup's dismiss
 * listener restores it.
 */
package com.cy18.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.LiaoJieShouYiBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.StatusBarUtils;
import com.cy18.view.CreditScoreView;
import com.cy18.view.NonPageTransformer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 描述：了解年化的详情页面
 */
public class AnnualizedDetailsActivity extends BaseActivity {

    @BindView(R.id.details_btimg_back)
    ImageView detailsBtimgBack;
    @BindView(R.id.details_cread_view)
    CreditScoreView detailsCreadView;
    @BindView(R.id.details_rl)
    RelativeLayout detailsRl;
    @BindView(R.id.details_img_dengjitu)
    ImageView detailsImgDengjitu;
    @BindView(R.id.details_rl_title)
    RelativeLayout detailsRlTitle;
    /**
     * 第一页到第五页的布局
     */
    private View firstBannerView, secondBannerView, thirdBannerView, fourthBannerView, fifthBannerView;
    /**
     * banner的adapter
     */
    private PagerAdapter bannerAdapter;
    /**
     * banner的viewpager
     */
    private ViewPager viewPager;
    /**
     * banner的radioGroup
     */
    private RadioGroup radioGroup;
    /**
     * banner的五个radioButton
     */
    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5;
    /**
     * Root of the popup layout, holding the ViewPager, the radio group and the dismiss button; it
     * is inflated once in initPopupWindow.
     */
    private View popupView;
    /**
     * Created once in initPopupWindow and reused for every score click, so later clicks show the
     * same pager state.
     */
    private PopupWindow popupWindow;
    private ImageView popupDismissButton;
    /**
     * Set only when a server response parses, and read only by applyScoreLevel, which runs right
     * after.
     */
    private LiaoJieShouYiBean liaoJieBean;
    /**
     * 五个按钮的list
     */
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_youxiu));
        setContentView(R.layout.activity_annualized_details);
        ButterKnife.bind(this);
        // Starts an asynchronous POST whose response later recolors the screen through
        // applyScoreLevel.
        requestIncomeData();
        // Must run before any score click can arrive, because the click listener uses viewPager,
        // bannerAdapter and popupWindow created here.
        initPopupWindow();
        setupScoreClick();
        // Placeholder score shown until a response replaces it; if the request fails it stays.
        detailsCreadView.setScore("10.0");
        detailsCreadView.postInvalidate();
    }

    /**
     * 初始化popupWindow
     */
    private void initPopupWindow() {
        popupView = getLayoutInflater().inflate(R.layout.details_rollpagerview, null);
        viewPager = (ViewPager) popupView.findViewById(R.id.liaojie_viewpage);
        radioGroup = (RadioGroup) popupView.findViewById(R.id.liaojie_radiogroup);
        radioButton1 = (RadioButton) popupView.findViewById(R.id.liaojie_radio1);
        radioButton2 = (RadioButton) popupView.findViewById(R.id.liaojie_radio2);
        radioButton3 = (RadioButton) popupView.findViewById(R.id.liaojie_radio3);
        radioButton4 = (RadioButton) popupView.findViewById(R.id.liaojie_radio4);
        radioButton5 = (RadioButton) popupView.findViewById(R.id.liaojie_radio5);
        popupDismissButton = (ImageView) popupView.findViewById(R.id.liaojie_popu_dismiss);
        popupDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned a few lines below, before the popup can be shown and
                // this button clicked.
                popupWindow.dismiss();
            }
        });
        // The last argument makes the popup focusable from construction.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Outside touches dismiss the popup only with a background drawable set; alpha 0 in this
        // color makes that background fully transparent.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        // Pairs with dimWindow so closing the popup by any route restores full window brightness.
        popupWindow.setOnDismissListener(new DismissListener());
        // Buttons are added in page order, index 0 to 4.
        radioButtons.add(radioButton1);
        radioButtons.add(radioButton2);
        radioButtons.add(radioButton3);
        radioButtons.add(radioButton4);
        radioButtons.add(radioButton5);
        //初始化viewPager
        initViewPager();

    }

    /**
     * 请求了解收益数据
     */
    private void requestIncomeData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // User id comes from shared preferences under ApiConfig.userIdKey, with null as the
        // default; Gson turns the map into a one-field JSON object.
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        OkHttpUtils.postString()
                .url(ApiConfig.queryAnnualizedRateUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, so the screen keeps the placeholder score and
                        // the starting theme.
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            String returnData = null;
                            try {
                                // Encoding the string back to ISO-8859-1 bytes is lossless for
                                // characters 0–255, so decoding those bytes as UTF-8 recovers
                                // multibyte text such as Chinese that was read as Latin-1.
                                returnData = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("了解年华收益率返回数据", "" + returnData);
                                Gson gson = new Gson();
                                liaoJieBean = gson.fromJson(returnData, LiaoJieShouYiBean.class);
                                applyScoreLevel();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JsonParseException | NumberFormatException | NullPointerException e) {
                                Logger.logWithTag("onResponse", "" + e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 应用积分等级
     */
    private void applyScoreLevel() {
        detailsCreadView.setMax(100);
        // The five shares go in this fixed order, and every getter must return a string
        // Float.parseFloat accepts.
        float[] datas = {Float.parseFloat(liaoJieBean.getResult_consumption_percent()), Float.parseFloat(liaoJieBean.getResult_share_percent()),
                Float.parseFloat(liaoJieBean.getResult_utilization_percent()), Float.parseFloat(liaoJieBean.getResult_shopping_percent()),
                Float.parseFloat(liaoJieBean.getResult_friendinvitation_percent())};
        detailsCreadView.setDatas(datas);
        // The same rate drives both the displayed score and the level chosen below.
        float score = Float.parseFloat(liaoJieBean.getResult_intere_rate());
        detailsCreadView.setScore("" + score);
        detailsCreadView.postInvalidate();
        // Buckets are [1,4], (4,8], (8,12], (12,16] and (16,20]. For example 9.5 gives lv3, the
        // lianghao theme, and exactly 8 gives lv2. A rate below 1 or above 20 matches none,
        // leaving the level image unchanged and the theme set in onCreate.
        boolean lv1 = score <= 4 & score >= 1;
        boolean lv2 = score <= 8 & score > 4;
        boolean lv3 = score <= 12 & score > 8;
        boolean lv4 = score <= 16 & score > 12;
        boolean lv5 = score <= 20 & score > 16;
        // Each branch sets the level image, the score view background, the title background and
        // the status bar to one matching color.
        if (lv1) {
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_jiaodi);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jiaodi));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jiaodi));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_jiaodi));
        } else if (lv2) {
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_zhongdeng);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_zhongdeng));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_zhongdeng));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_zhongdeng));
        } else if (lv3) {
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_lianghao);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_lianghao));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_lianghao));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_lianghao));
        } else if (lv4) {
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_youxiu);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_youxiu));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_youxiu));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_youxiu));
        } else if (lv5) {
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_jihao);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jihao));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jihao));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_jihao));
        }
    }

    /**
     * 设置点击事件
     */
    public void setupScoreClick() {
        // pos is the index of the tapped item; any value other than 0–4 just opens the popup on
        // the page last shown.
        detailsCreadView.setOnClickListener(new CreditScoreView.OnScoreClickListener() {
            @Override
            public void onScoreItemClick(int pos) {
                // When setCurrentItem actually changes the page, onPageSelected checks the
                // matching radio button.
                if (pos == 0) {
                    viewPager.setCurrentItem(0);
                    bannerAdapter.notifyDataSetChanged();
                    radioButton1.setChecked(true);
                }
                if (pos == 1) {
                    viewPager.setCurrentItem(1);
                    bannerAdapter.notifyDataSetChanged();
                }
                if (pos == 2) {
                    viewPager.setCurrentItem(2);
                    bannerAdapter.notifyDataSetChanged();
                }
                if (pos == 3) {
                    viewPager.setCurrentItem(3);
                    bannerAdapter.notifyDataSetChanged();
                }
                if (pos == 4) {
                    viewPager.setCurrentItem(4);
                    bannerAdapter.notifyDataSetChanged();
                }
                // Dim first so the window is already darkened when the popup appears;
                // DismissListener undoes it.
                dimWindow();
                // Centered over detailsRl with no offset.
                popupWindow.showAtLocation(detailsRl, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * 弹出框消失的监听
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Alpha 1 undoes the 0.5 set by dimWindow.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);

        }
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent so the pager can attach each page itself.
        firstBannerView = inflater.inflate(R.layout.liaojie_popu_banner1, null);
        secondBannerView = inflater.inflate(R.layout.liaojie_popu_banner2, null);
        thirdBannerView = inflater.inflate(R.layout.liaojie_popu_banner3, null);
        fourthBannerView = inflater.inflate(R.layout.liaojie_popu_banner4, null);
        fifthBannerView = inflater.inflate(R.layout.liaojie_popu_banner5, null);
        //将布局加入到列表中
        final ArrayList<View> views = new ArrayList<>();
        views.add(firstBannerView);
        views.add(secondBannerView);
        views.add(thirdBannerView);
        views.add(fourthBannerView);
        views.add(fifthBannerView);
        //adapter
        bannerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as its key.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }
        };
        viewPager.setAdapter(bannerAdapter);
        // true draws pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, NonPageTransformer.INSTANCE);
        //viewPager监听器
        viewPager.setOnPageChangeListener(new ViewPagerChangeListener());
    }

    /**
     * ViewPager的监听
     */
    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Child index must equal page index, so the group must hold exactly the five buttons
            // in page order.
            RadioButton rb = (RadioButton) radioGroup.getChildAt(position);
            rb.setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick(R.id.details_btimg_back)
    public void onViewClicked() {
        // Closes this screen.
        finish();
    }

    /**
     * 弹出框显示时背景变暗
     */
    private void dimWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half alpha darkens the whole activity window behind the popup.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }
}
