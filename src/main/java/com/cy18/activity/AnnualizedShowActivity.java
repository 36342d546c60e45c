/*
 * Shows six poster pages in a swipeable pager and fills them with the user's avatar, nickname,
 * poster pictures and a QR code fetched from the server. It also shares a snapshot of the chosen
 * page to the app with package com.tencent.mm. onCreate inflates the pages and collects their
 * views into per-field lists indexed 0 to 5 in page order, then posts a request whose reply is
 * parsed into haiBaoContent and, on result code 200, drawn into those lists by showPosters.
 * Numbered radio buttons and the pager move together through onClick and ViewPagerChangeListener,
 * while a separate radio group records which page to share. Sharing captures the page view into a
 * bitmap, saves it to the gallery and sends its uri.
 */
package com.cy18.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.HaiBaoContentBean;
import com.cy18.fragment.MyFragment;
import com.cy18.utils.MutilRadioGroup;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.QrCodeBuilder;
import com.cy18.utils.SpUtils;
import com.cy18.view.NonPageTransformer;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Relies on the inherited isWeChatInstalled and shareImageToTimeline, and overrides onClick and
 * captureView from its superclass.
 */
public class AnnualizedShowActivity extends BaseActivity {
    @BindView(R.id.details_btimg_back)
    ImageView detailsBtimgBack;
    private TextView userName1, userName2;
    @BindView(R.id.radio_pifu1)
    RadioButton radioPifu1;
    @BindView(R.id.radio_pifu2)
    RadioButton radioPifu2;
    @BindView(R.id.radio_pifu3)
    RadioButton radioPifu3;
    @BindView(R.id.radio_pifu4)
    RadioButton radioPifu4;
    @BindView(R.id.radio_pifu5)
    RadioButton radioPifu5;
    @BindView(R.id.radio_pifu6)
    RadioButton radioPifu6;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    @BindView(R.id.shai_group)
    MutilRadioGroup shaiGroup;
    @BindView(R.id.shai_start)
    TextView shaiStart;
    @BindView(R.id.image_bc1)
    ImageView imageBc1;
    @BindView(R.id.image_bc2)
    ImageView imageBc2;
    @BindView(R.id.image_bc3)
    ImageView imageBc3;
    @BindView(R.id.image_bc4)
    ImageView imageBc4;
    @BindView(R.id.image_bc5)
    ImageView imageBc5;
    @BindView(R.id.image_bc6)
    ImageView imageBc6;

    private ImageView qrCode1, qrCode2, qrCode3, qrCode4, qrCode5, qrCode6;
    private TextView shaiShouyiRate5, shaiShouyiRate6;
    private TextView todayFrom1, todayFrom2, todayFrom3, todayFrom4, todayFrom5, todayFrom6;
    private TextView fromText1, fromText2, fromText3, fromText4, fromText5, fromText6;
    private CircleImageView userIcon1, userIcon2, userIcon3, userIcon4, userIcon5, userIcon6;
    private TextView userName3, userName4, userName5, userName6;
    private TextView maidaoPrice1, maidaoPrice2, maidaoPrice3, maidaoPrice4, maidaoPrice5, maidaoPrice6;
    private TextView shouyiPrice1, shouyiPrice2, shouyiPrice3, shouyiPrice4, shouyiPrice5, shouyiPrice6;
    private TextView shaiShouyiRate1, shaiShouyiRate2, shaiShouyiRate3, shaiShouyiRate4;
    private ImageView bgImage1, bgImage2, bgImage3, bgImage4, bgImage5, bgImage6;
    /**
     * Each per-page list below is filled once in initViews with six entries, index i belonging to
     * page i+1, so showPosters can address every page by the same index.
     */
    private List<ImageView> qrCodeImages = new ArrayList<>();
    private List<ImageView> bgImages = new ArrayList<>();
    /**
     * Unlike the other lists, these are the six image views bound from the activity layout, not
     * views inside the pages; showPosters loads each poster's small picture into the one at the
     * same index.
     */
    private List<ImageView> miniPosterImages = new ArrayList<>();//图片海报

    private List<TextView> userNameViews = new ArrayList<>();
    private List<TextView> maidaoPriceViews = new ArrayList<>();
    private List<TextView> shouyiRateViews = new ArrayList<>();
    private List<TextView> shouyiPriceViews = new ArrayList<>();
    private List<TextView> fromTextViews = new ArrayList<>();
    private List<TextView> todayFromViews = new ArrayList<>();
    private List<CircleImageView> userIconViews = new ArrayList<>();

    private PagerAdapter pagerAdapter;
    /**
     * Kept as fields so the share handlers can capture a page by its number.
     */
    private View page1, page2, page3, page4, page5, page6;
    /**
     * Text of the button last checked in shaiGroup; the share options compare it with "1" to "6",
     * and "1" stands until the group reports a change.
     */
    private String selectedShareIndex = "1";
    private Gson gson3 = new Gson();
    /**
     * Null until a reply is parsed; showPosters reads it and is only called right after it is set
     * with result code 200.
     */
    private HaiBaoContentBean haiBaoContent;
    /**
     * Set in onCreate, after the base context is attached. The user id
     * read there is fixed for this instance's whole life. If none is stored, the url ends with an
     * empty userId.
     */
    public String inviteUrl;
    /**
     * Built once when the instance is created, from the invitation code held in MyFragment at that
     * moment; a later change to that code does not reach this string.
     */
    public String shareUrl = ApiConfig.siteUrl+"/h5/qqt/index.html?yqm=" + MyFragment.invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteUrl = ApiConfig.siteUrl+"/soukeAppTttService/h5Distribution/hh_yq.html?userId=" + SpUtils.getString(this, ApiConfig.userIdKey, "");

        // The layout must be set before ButterKnife.bind, which looks up the @BindView fields in
        // it, and initViews must fill the per-page lists before loadHaiBaoContent, whose reply
        // indexes them.
        setContentView(R.layout.activity_annualized_show);
        ButterKnife.bind(this);
        initViews();
        loadHaiBaoContent();

    }

    // 加载海报信息
    private void loadHaiBaoContent() {

        // The body is the JSON object {"user_id": id} with the id taken from SpUtils; unlike
        // inviteUrl, the default here is null when no id is stored.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        OkHttpUtils.postString()
                .url(ApiConfig.sharePosterUrl)
                .content(gson3.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the pages keep the pictures from their layouts
                        // and the user sees no message.
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Turns each char of the reply back into one byte and decodes
                                // those bytes as UTF-8, so UTF-8 text that was read as ISO-8859-1
                                // regains its multibyte characters; for example the two chars 0xC3
                                // 0xA9 become é.
                                String jsonData = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("晒年化收益率返回数据", jsonData + "");
                                haiBaoContent = gson3.fromJson(jsonData, HaiBaoContentBean.class);
                                // Any result code other than 200 leaves the pages as they are.
                                if (haiBaoContent.getResult_code() == 200) {
                                    showPosters();
                                }
                            } catch (UnsupportedEncodingException e) {
                                // Both charsets named here are required on every Java platform, so
                                // this branch only prints a stack trace.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void showPosters() {

        // When the list is not empty, the loop still runs over all six page slots but reads
        // getPosterList().get(i) only for slots the list covers. Pages past its end keep their
        // inflated pictures. An empty list leaves every page as inflated.
        if (haiBaoContent.getResult_data().getPosterList().size() != 0) {
            // qrCodeImages, like every per-page list, holds six views, so i runs 0 to 5 and is a
            // valid index into each; with four posters, pages 1 to 4 get new pictures while pages
            // 5 and 6 keep theirs but still get avatar, QR code and name.
            for (int i = 0; i < qrCodeImages.size(); i++) {
                // Every page shows the same member avatar; DiskCacheStrategy.ALL keeps the
                // downloaded file on disk so the other loads of the same address can reuse it.
                Glide.with(this)
                        .load(haiBaoContent.getResult_data().getMember().getHead())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(userIconViews.get(i));


                if (i < haiBaoContent.getResult_data().getPosterList().size()) {
                    Glide.with(this)
                            .load(haiBaoContent.getResult_data().getPosterList().get(i).getPicture())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(bgImages.get(i));


                    Glide.with(this)
                            .load(haiBaoContent.getResult_data().getPosterList().get(i).getMini_picture())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(miniPosterImages.get(i));
                }

                // MyFragment.invitePermission is read on each pass: a value of 1 encodes shareUrl,
                // any other value encodes inviteUrl, at size 500.
                if (MyFragment.invitePermission==1){
                    QrCodeBuilder.create(shareUrl)
                            .setForegroundColor(getResources().getColor(R.color.transparent))//透明色
                            .setBackgroundColor(getResources().getColor(R.color.black))//黑色
                            .setSize(500).into(qrCodeImages.get(i));


                }else {
                    QrCodeBuilder.create(inviteUrl)
                            .setForegroundColor(getResources().getColor(R.color.transparent))//透明色
                            .setBackgroundColor(getResources().getColor(R.color.black))//黑色
                            .setSize(500).into(qrCodeImages.get(i));
                }

                // The nickname is prefixed with 我是 and set the same way on all six pages.
                userNameViews.get(i).setText("我是" + haiBaoContent.getResult_data().getMember().getNickname());
            }
        }
    }


    private void initViews() {
        // The margin is in pixels between neighbouring pages; with a limit of 4, up to four pages
        // on each side of the current one stay attached, so from the first page only the sixth is
        // removed.
        idViewpager.setPageMargin(40);
        idViewpager.setOffscreenPageLimit(4);
        // 监听选中变化
        shaiGroup.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
                // The checked button's label, not its position, becomes selectedShareIndex, so the
                // labels must read "1" to "6" for a share option to act.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                selectedShareIndex = radioButton.getText().toString();
            }
        });

        LayoutInflater inflater = LayoutInflater.from(this);
        // 取得自定义的滑动视图
        page1 = inflater.inflate(R.layout.shai_layout_1, null);
        page2 = inflater.inflate(R.layout.shai_layout_2, null);
        page3 = inflater.inflate(R.layout.shai_layout_3, null);
        page4 = inflater.inflate(R.layout.shai_layout_4, null);
        page5 = inflater.inflate(R.layout.shai_layout_5, null);
        page6 = inflater.inflate(R.layout.shai_layout_6, null);

        // 二维码
        qrCode1 = (ImageView) page1.findViewById(R.id.ceshi_erweima);
        qrCode2 = (ImageView) page2.findViewById(R.id.ceshi_erweima);
        qrCode3 = (ImageView) page3.findViewById(R.id.ceshi_erweima);
        qrCode4 = (ImageView) page4.findViewById(R.id.ceshi_erweima);
        qrCode5 = (ImageView) page5.findViewById(R.id.ceshi_erweima);
        qrCode6 = (ImageView) page6.findViewById(R.id.ceshi_erweima);
        qrCodeImages.add(qrCode1);
        qrCodeImages.add(qrCode2);
        qrCodeImages.add(qrCode3);
        qrCodeImages.add(qrCode4);
        qrCodeImages.add(qrCode5);
        qrCodeImages.add(qrCode6);

        // Every page layout uses the same ids, so each lookup has to go through its own page view
        // to reach the right widget.
        todayFrom1 = (TextView) page1.findViewById(R.id.shai_today_from);
        todayFrom2 = (TextView) page2.findViewById(R.id.shai_today_from);
        todayFrom3 = (TextView) page3.findViewById(R.id.shai_today_from);
        todayFrom4 = (TextView) page4.findViewById(R.id.shai_today_from);
        todayFrom5 = (TextView) page5.findViewById(R.id.shai_today_from);
        todayFrom6 = (TextView) page6.findViewById(R.id.shai_today_from);
        todayFromViews.add(todayFrom1);
        todayFromViews.add(todayFrom2);
        todayFromViews.add(todayFrom3);
        todayFromViews.add(todayFrom4);
        todayFromViews.add(todayFrom5);
        todayFromViews.add(todayFrom6);

        fromText1 = (TextView) page1.findViewById(R.id.shai_from_text);
        fromText2 = (TextView) page2.findViewById(R.id.shai_from_text);
        fromText3 = (TextView) page3.findViewById(R.id.shai_from_text);
        fromText4 = (TextView) page4.findViewById(R.id.shai_from_text);
        fromText5 = (TextView) page5.findViewById(R.id.shai_from_text);
        fromText6 = (TextView) page6.findViewById(R.id.shai_from_text);
        fromTextViews.add(fromText1);
        fromTextViews.add(fromText2);
        fromTextViews.add(fromText3);
        fromTextViews.add(fromText4);
        fromTextViews.add(fromText5);
        fromTextViews.add(fromText6);

        userName1 = (TextView) page1.findViewById(R.id.user_name);
        userName2 = (TextView) page2.findViewById(R.id.user_name);
        userName3 = (TextView) page3.findViewById(R.id.user_name);
        userName4 = (TextView) page4.findViewById(R.id.user_name);
        userName5 = (TextView) page5.findViewById(R.id.user_name);
        userName6 = (TextView) page6.findViewById(R.id.user_name);
        userNameViews.add(userName1);
        userNameViews.add(userName2);
        userNameViews.add(userName3);
        userNameViews.add(userName4);
        userNameViews.add(userName5);
        userNameViews.add(userName6);

        userIcon1 = (CircleImageView) page1.findViewById(R.id.user_icon);
        userIcon2 = (CircleImageView) page2.findViewById(R.id.user_icon);
        userIcon3 = (CircleImageView) page3.findViewById(R.id.user_icon);
        userIcon4 = (CircleImageView) page4.findViewById(R.id.user_icon);
        userIcon5 = (CircleImageView) page5.findViewById(R.id.user_icon);
        userIcon6 = (CircleImageView) page6.findViewById(R.id.user_icon);
        userIconViews.add(userIcon1);
        userIconViews.add(userIcon2);
        userIconViews.add(userIcon3);
        userIconViews.add(userIcon4);
        userIconViews.add(userIcon5);
        userIconViews.add(userIcon6);

        maidaoPrice1 = (TextView) page1.findViewById(R.id.shai_maidao_price);
        maidaoPrice2 = (TextView) page2.findViewById(R.id.shai_maidao_price);
        maidaoPrice3 = (TextView) page3.findViewById(R.id.shai_maidao_price);
        maidaoPrice4 = (TextView) page4.findViewById(R.id.shai_maidao_price);
        maidaoPrice5 = (TextView) page5.findViewById(R.id.shai_maidao_price);
        maidaoPrice6 = (TextView) page6.findViewById(R.id.shai_maidao_price);
        maidaoPriceViews.add(maidaoPrice1);
        maidaoPriceViews.add(maidaoPrice2);
        maidaoPriceViews.add(maidaoPrice3);
        maidaoPriceViews.add(maidaoPrice4);
        maidaoPriceViews.add(maidaoPrice5);
        maidaoPriceViews.add(maidaoPrice6);

        shouyiPrice1 = (TextView) page1.findViewById(R.id.shai_shouyi_price);
        shouyiPrice2 = (TextView) page2.findViewById(R.id.shai_shouyi_price);
        shouyiPrice3 = (TextView) page3.findViewById(R.id.shai_shouyi_price);
        shouyiPrice4 = (TextView) page4.findViewById(R.id.shai_shouyi_price);
        shouyiPrice5 = (TextView) page5.findViewById(R.id.shai_shouyi_price);
        shouyiPrice6 = (TextView) page6.findViewById(R.id.shai_shouyi_price);
        shouyiPriceViews.add(shouyiPrice1);
        shouyiPriceViews.add(shouyiPrice2);
        shouyiPriceViews.add(shouyiPrice3);
        shouyiPriceViews.add(shouyiPrice4);
        shouyiPriceViews.add(shouyiPrice5);
        shouyiPriceViews.add(shouyiPrice6);


        shaiShouyiRate1 = (TextView) page1.findViewById(R.id.shai_shouyilv);
        shaiShouyiRate2 = (TextView) page2.findViewById(R.id.shai_shouyilv);
        shaiShouyiRate3 = (TextView) page3.findViewById(R.id.shai_shouyilv);
        shaiShouyiRate4 = (TextView) page4.findViewById(R.id.shai_shouyilv);
        shaiShouyiRate5 = (TextView) page5.findViewById(R.id.shai_shouyilv);
        shaiShouyiRate6 = (TextView) page6.findViewById(R.id.shai_shouyilv);
        shouyiRateViews.add(shaiShouyiRate1);
        shouyiRateViews.add(shaiShouyiRate2);
        shouyiRateViews.add(shaiShouyiRate3);
        shouyiRateViews.add(shaiShouyiRate4);
        shouyiRateViews.add(shaiShouyiRate5);
        shouyiRateViews.add(shaiShouyiRate6);

        bgImage1 = (ImageView) page1.findViewById(R.id.shai_bc);
        bgImage2 = (ImageView) page2.findViewById(R.id.shai_bc);
        bgImage3 = (ImageView) page3.findViewById(R.id.shai_bc);
        bgImage4 = (ImageView) page4.findViewById(R.id.shai_bc);
        bgImage5 = (ImageView) page5.findViewById(R.id.shai_bc);
        bgImage6 = (ImageView) page6.findViewById(R.id.shai_bc);
        bgImages.add(bgImage1);
        bgImages.add(bgImage2);
        bgImages.add(bgImage3);
        bgImages.add(bgImage4);
        bgImages.add(bgImage5);
        bgImages.add(bgImage6);

        // These views come from ButterKnife.bind in onCreate, so initViews must run after it.
        miniPosterImages.add(imageBc1);
        miniPosterImages.add(imageBc2);
        miniPosterImages.add(imageBc3);
        miniPosterImages.add(imageBc4);
        miniPosterImages.add(imageBc5);
        miniPosterImages.add(imageBc6);



        // 将要分页显示的View装入数组中
        final ArrayList<View> views = new ArrayList<View>();
        views.add(page1);
        views.add(page2);
        views.add(page3);
        views.add(page4);
        views.add(page5);
        views.add(page6);
        // Each page view is its own key object: instantiateItem returns the view it adds, which is
        // why isViewFromObject can compare by identity.
        pagerAdapter = new PagerAdapter() {
            // 获得当前界面数
            @Override
            public int getCount() {
                // The count stays at six; views is local, final and not changed after this point.
                return views.size();
            }

            // 判断是否由对象生成界面
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return (arg0 == arg1);
            }

            // 销毁position位置的界面
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            // 初始化position位置的界面
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));
                // destroyItem only detaches a page while views keeps it, so re-adding it here
                // shows the same view with its pictures and QR code already loaded.
                return views.get(position);
            }
        };
        idViewpager.setAdapter(pagerAdapter);
        // Passing true asks the pager to draw pages from last to first while NonPageTransformer is
        // applied.
        idViewpager.setPageTransformer(true, NonPageTransformer.INSTANCE);
        // Keeps the numbered radio buttons in step with swipes; onClick covers the opposite
        // direction.
        idViewpager.setOnPageChangeListener(new ViewPagerChangeListener());
    }

    @Override
    @OnClick({R.id.details_btimg_back, R.id.radio_pifu1, R.id.radio_pifu2, R.id.radio_pifu3, R.id.radio_pifu4, R.id.radio_pifu5, R.id.radio_pifu6, R.id.shai_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details_btimg_back:
                finish();
                break;
            // Buttons radio_pifu1 to radio_pifu6 map to pager positions 0 to 5, the reverse of the
            // mapping in ViewPagerChangeListener.onPageSelected.
            case R.id.radio_pifu1:
                idViewpager.setCurrentItem(0);
                break;
            case R.id.radio_pifu2:
                idViewpager.setCurrentItem(1);
                break;
            case R.id.radio_pifu3:
                idViewpager.setCurrentItem(2);
                break;
            case R.id.radio_pifu4:
                idViewpager.setCurrentItem(3);
                break;
            case R.id.radio_pifu5:
                idViewpager.setCurrentItem(4);
                break;
            case R.id.radio_pifu6:
                idViewpager.setCurrentItem(5);
                break;
            case R.id.shai_start:
                // When isWeChatInstalled returns false only a toast is shown and no dialog opens.
                if (isWeChatInstalled(this)) {

                    // A bottom sheet built from fenxiang_layout, dimming the screen by 0.3, offers
                    // three buttons: weixin, pengyouquan and fenxiang_cancal.
                    NiceDialog.init()
                            .setLayoutId(R.layout.fenxiang_layout)

                            .setConvertListener(new ViewConvertListener() {

                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Captures the page named by selectedShareIndex at the
                                            // moment of the tap; a value outside "1" to "6" shares
                                            // nothing, yet the dialog is still dismissed.
                                            if (selectedShareIndex.equals("1")) {

                                                shareBitmap(captureView(page1));

                                            } else if (selectedShareIndex.equals("2")) {

                                                shareBitmap(captureView(page2));

                                            } else if (selectedShareIndex.equals("3")) {

                                                shareBitmap(captureView(page3));

                                            } else if (selectedShareIndex.equals("4")) {

                                                shareBitmap(captureView(page4));

                                            } else if (selectedShareIndex.equals("5")) {


                                                shareBitmap(captureView(page5));

                                            } else if (selectedShareIndex.equals("6")) {


                                                shareBitmap(captureView(page6));

                                            }
                                            dialog.dismiss();
                                        }
                                    });

                                    holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same page choice as the option above, but the
                                            // capture goes to the inherited shareImageToTimeline.
                                            if (selectedShareIndex.equals("1")) {

                                                shareImageToTimeline(captureView(page1));

                                            } else if (selectedShareIndex.equals("2")) {

                                                shareImageToTimeline(captureView(page2));

                                            } else if (selectedShareIndex.equals("3")) {

                                                shareImageToTimeline(captureView(page3));

                                            } else if (selectedShareIndex.equals("4")) {

                                                shareImageToTimeline(captureView(page4));

                                            } else if (selectedShareIndex.equals("5")) {

                                                shareImageToTimeline(captureView(page5));

                                            } else if (selectedShareIndex.equals("6")) {

                                                shareImageToTimeline(captureView(page6));

                                            }
                                            dialog.dismiss();

                                        }
                                    });
                                    holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Toast.makeText(AnnualizedShowActivity.this, "取消了", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)
                            .setShowBottom(true)
                            .show(getSupportFragmentManager());
                } else {
                    Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    //分享位图到微信好友
    public void shareBitmap(Bitmap b) {
        // insertImage adds a new copy to the device gallery on every share. It returns null when
        // the insert fails, in which case a message is shown and nothing is shared.
        String imgPath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "", "");
        if (imgPath == null) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri imgUri = Uri.parse(imgPath);

        // The intent names an explicit component in package com.tencent.mm, so only that app's
        // share screen can receive the image uri; createChooser then wraps it with the title 分享到.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(comp);
        intent.setPackage("com.tencent.mm");
        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
        intent.setType("image/*");

        startActivity(Intent.createChooser(intent, "分享到"));
    }




    // 获取视图截图
    @Override
    public Bitmap captureView(View view) {
        // The view must already be laid out, since Bitmap.createBitmap rejects a width or height
        // of zero, and the capture takes the view's current size.
        int width = view.getWidth();
        int height = view.getHeight();
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 1600 page takes 1080 × 1600 × 4 =
        // 6,912,000 bytes, about 6.9 MB.
        Bitmap bmResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tmpCanvas = new Canvas(bmResult);
        // draw renders the view and all its children, including images Glide has already loaded,
        // onto the bitmap.
        view.draw(tmpCanvas);
        return bmResult;
    }

    /**
     * Only onPageSelected acts; the two other callbacks are required by the interface and left
     * empty.
     */
    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 to 5 check radio_pifu1 to radio_pifu6; with six pages no other position
            // can occur.
            switch (position) {
                case 0:
                    radioPifu1.setChecked(true);
                    break;
                case 1:
                    radioPifu2.setChecked(true);
                    break;
                case 2:
                    radioPifu3.setChecked(true);
                    break;
                case 3:
                    radioPifu4.setChecked(true);
                    break;
                case 4:
                    radioPifu5.setChecked(true);
                    break;
                case 5:
                    radioPifu6.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }


}
