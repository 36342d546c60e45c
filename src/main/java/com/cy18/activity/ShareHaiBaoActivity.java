/*
 * Shows one of five share layouts in a single activity, picked by the integer extra "haibaostate",
 * and turns the visible one into a bitmap for sharing. Type 5 is filled at once from product
 * extras read in onCreate. Types 1 to 4 post the user id and the type to ApiConfig.sharePostUrl
 * and fill their views only when the parsed reply carries result code 200. posterType is set once
 * in showPosterByType and then read by bindPosterData and the share dialog, while shareInfo is
 * written by the network callback. Tapping the share text opens a bottom dialog whose buttons
 * capture the shown layout and pass the bitmap to shareImage or shareImageToTimeline.
 */
package com.cy18.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.ShareHaiBaoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.ViewUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.QrCodeBuilder;
import com.cy18.utils.SpUtils;
import com.cy18.utils.MoneyUtils;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class ShareHaiBaoActivity extends BaseActivity {
    /**
     * 海报样式
     */
    private int posterType;
    /**
     * One Gson instance does both jobs: it encodes the request map to JSON in requestShareInfo and
     * decodes the reply into ShareHaiBaoBean in parseResponse.
     */
    private Gson gson = new Gson();
    /**
     * 根据海报样式请求后台接口获得的分享信息
     */
    private ShareHaiBaoBean shareInfo;

    /**
     * Bound in onCreate by ButterKnife.bind. The haibao1 to haibao4 containers and their child
     * views belong to types 1 to 4, and only the container matching posterType is left visible.
     */
    @BindView(R.id.share_haibao1_money)
    TextView shareHaibao1Money;
    @BindView(R.id.share_haibao1_erweima)
    ImageView shareHaibao1Erweima;
    @BindView(R.id.share_haibao_tv)
    TextView shareHaibaoTv;
    @BindView(R.id.share_haibao_back)
    ImageView shareHaibaoBack;
    @BindView(R.id.haibao1_auto_rl)
    AutoRelativeLayout haibao1AutoRl;
    @BindView(R.id.haibao2_auto_rl)
    AutoRelativeLayout haibao2AutoRl;

    @BindView(R.id.haibao_user_icon)
    CircleImageView haibaoUserIcon;
    @BindView(R.id.haibao_user_name)
    TextView haibaoUserName;
    @BindView(R.id.haibao_user_duoshou)
    TextView haibaoUserDuoshou;
    @BindView(R.id.haibao_user_cunkuan)
    TextView haibaoUserCunkuan;
    @BindView(R.id.haibao_user_shouyi)
    TextView haibaoUserShouyi;
    @BindView(R.id.haibao_from)
    TextView haibaoFrom;
    @BindView(R.id.haibao_from2)
    TextView haibaoFrom2;
    @BindView(R.id.haibao_from3)
    TextView haibaoFrom3;
    @BindView(R.id.haibao_user_erweima)
    ImageView haibaoUserErweima;
    @BindView(R.id.share_haibao_user_dan)
    TextView shareHaibaoUserDan;
    @BindView(R.id.share_haibao_user_money)
    TextView shareHaibaoUserMoney;
    @BindView(R.id.share_haibao_user_erweima)
    ImageView shareHaibaoUserErweima;
    @BindView(R.id.share_haibao_user_name)
    TextView shareHaibaoUserName;
    @BindView(R.id.share_haibao_user_icon)
    CircleImageView shareHaibaoUserIcon;
    @BindView(R.id.haibao3_auto_rl)
    AutoRelativeLayout haibao3AutoRl;
    @BindView(R.id.haibao3_from2)
    TextView haibao3From2;
    @BindView(R.id.haibao3_from3)
    TextView haibao3From3;
    @BindView(R.id.haibao4_user_dan)
    TextView haibao4UserDan;
    @BindView(R.id.haibao4_user_money)
    TextView haibao4UserMoney;
    @BindView(R.id.haibao4_user_lixi)
    TextView haibao4UserLixi;
    @BindView(R.id.haibao4_user_icon)
    CircleImageView haibao4UserIcon;
    @BindView(R.id.haibao4_from)
    TextView haibao4From;
    @BindView(R.id.haibao4_user_erweima)
    ImageView haibao4UserErweima;
    @BindView(R.id.haibao4_auto_rl)
    AutoRelativeLayout haibao4AutoRl;

    /**
     * 传递过来的参数
     */
    private String qrUrl;
    /**
     * These product fields are copied from intent extras in onCreate and are read only by the type
     * 5 branch of bindPosterData, so they must be set before showPosterByType runs.
     */
    private String shopUrl;
    private String shopName;
    private String shopDiscount;
    private String shopOriginalPrice;
    private String shopCoupon;
    private int shopState;

    /**
     * Views of the type 5 product layout; shopHaibaoNested wraps them and is what gets captured
     * for sharing, not shopHaibaoRl itself.
     */
    @BindView(R.id.shop_haibao_shopurl)
    ImageView shopHaibaoShopurl;
    @BindView(R.id.shop_haibao_name)
    TextView shopHaibaoName;
    @BindView(R.id.shop_haibao_price)
    TextView shopHaibaoPrice;
    @BindView(R.id.shop_haibao_jian)
    TextView shopHaibaoJian;
    @BindView(R.id.shop_haibao_state)
    TextView shopHaibaoState;
    @BindView(R.id.shop_haibao_quanhou)
    TextView shopHaibaoQuanhou;
    @BindView(R.id.shop_haibao_erurl)
    ImageView shopHaibaoErurl;
    @BindView(R.id.shop_haibao_rl)
    RelativeLayout shopHaibaoRl;
    @BindView(R.id.shop_haibao_nested)
    NestedScrollView shopHaibaoNested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_hai_bao);
        // Binding must come before showPosterByType, which toggles visibility on the bound
        // containers and, for type 5, writes into them straight away.
        ButterKnife.bind(this);

        /**
         * 接收传递过来的参数
         */
        shopName = getIntent().getStringExtra("shopName");
        shopOriginalPrice = getIntent().getStringExtra("shopYuanJia");
        shopDiscount = getIntent().getStringExtra("shopJian");
        shopState = getIntent().getIntExtra("shopState", -1);
        shopCoupon = getIntent().getStringExtra("shopQuanHou");
        shopUrl = getIntent().getStringExtra("shopUrl");
        qrUrl = getIntent().getStringExtra("erUrl");

        // Called only after every extra has been read, because the type 5 path binds from these
        // fields immediately; moving this call above the reads would bind nulls.
        showPosterByType();

        // Joins the five strings with no separator, so any missing extra shows up as the text
        // "null".
        Logger.log(shopName + shopOriginalPrice + shopDiscount + shopUrl + qrUrl);
    }

    /**
     * 根据接收到的标识，展示海报样式
     */
    public void showPosterByType() {
        // An absent extra yields 0, which matches no branch below. No container's visibility
        // changes, yet a request with post_id 0 is still sent, and its reply binds nothing because
        // bindPosterData has no case for 0.
        posterType = getIntent().getIntExtra("haibaostate", 0);
        // Each branch makes exactly one of the five containers VISIBLE and the other four GONE, so
        // a later capture sees only the chosen layout.
        if (posterType == 1) {
            haibao1AutoRl.setVisibility(View.VISIBLE);
            haibao2AutoRl.setVisibility(View.GONE);
            haibao3AutoRl.setVisibility(View.GONE);
            haibao4AutoRl.setVisibility(View.GONE);
            shopHaibaoRl.setVisibility(View.GONE);
        } else if (posterType == 2) {
            haibao2AutoRl.setVisibility(View.VISIBLE);
            haibao1AutoRl.setVisibility(View.GONE);
            haibao3AutoRl.setVisibility(View.GONE);
            haibao4AutoRl.setVisibility(View.GONE);
            shopHaibaoRl.setVisibility(View.GONE);
        } else if (posterType == 3) {
            haibao3AutoRl.setVisibility(View.VISIBLE);
            haibao2AutoRl.setVisibility(View.GONE);
            haibao1AutoRl.setVisibility(View.GONE);
            haibao4AutoRl.setVisibility(View.GONE);
            shopHaibaoRl.setVisibility(View.GONE);
        } else if (posterType == 4) {
            haibao4AutoRl.setVisibility(View.VISIBLE);
            haibao2AutoRl.setVisibility(View.GONE);
            haibao3AutoRl.setVisibility(View.GONE);
            haibao1AutoRl.setVisibility(View.GONE);
            shopHaibaoRl.setVisibility(View.GONE);
        } else if (posterType == 5) {
            shopHaibaoRl.setVisibility(View.VISIBLE);
            haibao4AutoRl.setVisibility(View.GONE);
            haibao2AutoRl.setVisibility(View.GONE);
            haibao3AutoRl.setVisibility(View.GONE);
            haibao1AutoRl.setVisibility(View.GONE);
            // Type 5 needs no server data, so it binds right away from the intent extras.
            bindPosterData();
        }
        // Every other type, including unknown values, asks the server. Binding for types 1 to 4
        // then happens later in parseResponse, when the reply arrives.
        if (posterType != 5) {
            requestShareInfo(posterType);
        }
    }

    /**
     * ButterKnife wires this to the two ids: the back arrow closes the activity and the share text
     * opens the share dialog.
     */
    @OnClick({R.id.share_haibao_tv, R.id.share_haibao_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_haibao_back:
                finish();
                break;
            case R.id.share_haibao_tv:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定图片分享数据
     */
    public void bindPosterData() {
        // Reached from two paths: directly from showPosterByType for type 5, and from
        // parseResponse for types 1 to 4. For types 1 to 4 it does nothing while shareInfo is
        // still null. Each branch fills only its own layout and draws a white-on-black QR image of
        // result_url.
        if (posterType == 1) {
            if (shareInfo != null) {
                shareHaibao1Money.setText(MoneyUtils.formatPrice2(shareInfo.getResult_interest_price()));
                QrCodeBuilder.create(shareInfo.getResult_url()).setForegroundColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.black)).setSize(200).into(shareHaibao1Erweima);
            }
        } else if (posterType == 2) {
            if (shareInfo != null) {
                Glide.with(this).load(shareInfo.getResult_user_head())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(haibaoUserIcon);
                haibaoUserName.setText(shareInfo.getResult_user_nick());
                haibaoUserDuoshou.setText("我已经剁手了" + shareInfo.getResult_count() + "次");
                haibaoUserCunkuan.setText("我已经累计了" + shareInfo.getResult_deposit() + "元存款了");
                haibaoUserShouyi.setText("我今天领了" + MoneyUtils.formatPrice2(shareInfo.getResult_interest_price()) + "元的收益呦");
                haibaoFrom.setText("带您玩转" + shareInfo.getResult_app_name());
                haibaoFrom2.setText("首先，通过" + shareInfo.getResult_app_name() + "到淘宝，天猫京东购物");
                haibaoFrom3.setText("就酱紫，在" + shareInfo.getResult_app_name() + "网购就积累了很多存款");
                QrCodeBuilder.create(shareInfo.getResult_url()).setForegroundColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.black)).setSize(200).into(haibaoUserErweima);
            }
        } else if (posterType == 3) {
            if (shareInfo != null) {
                Glide.with(this).load(shareInfo.getResult_user_head())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(shareHaibaoUserIcon);
                shareHaibaoUserName.setText(shareInfo.getResult_user_nick());
                // Appending "" forces the String overload of setText. A bare int would be taken as
                // a resource id instead.
                shareHaibaoUserDan.setText(shareInfo.getResult_count() + "");
                shareHaibaoUserMoney.setText(MoneyUtils.formatPrice2(shareInfo.getResult_interest_price()));
                haibao3From2.setText("我通过" + shareInfo.getResult_app_name() + "在淘宝，京东");
                haibao3From3.setText("每天都在" + shareInfo.getResult_app_name() + "赚");
                QrCodeBuilder.create(shareInfo.getResult_url()).setForegroundColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.black)).setSize(200).into(shareHaibaoUserErweima);
            }
        } else if (posterType == 4) {
            if (shareInfo != null) {
                Glide.with(this).load(shareInfo.getResult_user_head())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(haibao4UserIcon);
                haibao4UserDan.setText(shareInfo.getResult_count() + "");
                haibao4UserMoney.setText(shareInfo.getResult_deposit() + "");
                haibao4UserLixi.setText(MoneyUtils.formatPrice2(shareInfo.getResult_interest_price()));
                haibao4From.setText("我通过" + shareInfo.getResult_app_name() + "在淘宝天猫购物了");
                QrCodeBuilder.create(shareInfo.getResult_url()).setForegroundColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.black)).setSize(200).into(haibao4UserErweima);
            }
        } else if (posterType == 5) {
            // The product image is made a square as wide as the display before Glide loads into
            // it, for example 1080 by 1080 pixels on a 1080-pixel-wide screen.
            int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWidth, windowWidth);
            shopHaibaoShopurl.setLayoutParams(layoutParams);
            shopHaibaoName.setText(shopName);
            shopHaibaoPrice.setText("￥" + shopOriginalPrice);
            // The discount extra must be a numeric string: BigDecimal rejects null with
            // NullPointerException and other text with NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(shopDiscount);
            // BigDecimal.compareTo returns -1, 0 or 1, so the discount label shows only for a
            // strictly positive amount: "5" is shown, while "0" and "-2.5" hide it.
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 1) {
                shopHaibaoJian.setVisibility(View.VISIBLE);
                shopHaibaoJian.setText(shopDiscount);
            } else {
                shopHaibaoJian.setVisibility(View.GONE);
            }

            shopHaibaoQuanhou.setText("￥" + shopCoupon);

            // dontAnimate stops Glide from fading the image into the view, and
            // DiskCacheStrategy.ALL keeps both the fetched and the resized image in the disk
            // cache.
            Glide.with(this).load(shopUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(shopHaibaoShopurl);

            // Unlike types 1 to 4, this QR encodes the qrUrl extra and uses the transparent colour
            // as foreground over black.
            QrCodeBuilder.create(qrUrl).setForegroundColor(
                    getResources().getColor(R.color.transparent)).
                    setBackgroundColor(getResources().getColor(R.color.black)).setSize(200).into(shopHaibaoErurl);
        }
    }

    /**
     * 请求服务器，获取显示图片所需的数据
     */
    private void requestShareInfo(int postId) {
        // Sent as a JSON object with two keys: the saved user id, read from SpUtils under
        // ApiConfig.userIdKey, and the type, for example post_id 3 for type 3.
        HashMap<String, Object> shareHashMap = new HashMap<>();
        shareHashMap.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        shareHashMap.put("post_id", postId);

        // Posts the JSON string with a UTF-8 JSON media type; the callback methods below receive
        // either the body or the failure.
        OkHttpUtils
                .postString()
                .url(ApiConfig.sharePostUrl)
                .content(gson.toJson(shareHashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a short toast appears. shareInfo keeps its old value, so
                        // a type 1 to 4 layout stays unfilled.
                        Toast.makeText(ShareHaiBaoActivity.this, R.string.onError,
                                Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String responseContent, int id) {
                        try {
                            if (responseContent != null) {
                                // Each char is turned back into one Latin-1 byte, and the byte run
                                // is decoded as UTF-8. This rebuilds multibyte text, such as the
                                // Chinese strings, that was decoded one byte per character.
                                responseContent = new String(
                                        responseContent.getBytes("ISO-8859-1"),
                                        "utf-8");
                                Logger.logWithTag("分享海报查询信息", responseContent + "");
                                // shareInfo is assigned before the code check, so a non-200 reply
                                // still replaces it even though nothing is bound.
                                shareInfo = gson.fromJson(responseContent, ShareHaiBaoBean.class);
                                if (shareInfo.getResult_code() == 200) {
                                    bindPosterData();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            // ISO-8859-1 and UTF-8 are charsets every Java platform must support,
                            // so this branch is not expected to run.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 分享图片
     */
    public void showShareDialog() {
        // Builds a bottom sheet from fenxiang_layout that dims the screen by 0.3 and is shown
        // through the support fragment manager. Capture happens only on a button tap, after the
        // layout has been drawn and, for types 1 to 4, filled if the reply has arrived.
        NiceDialog.init()
                .setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder,
                                            final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (posterType == 1) {
                                    // Only the container matching posterType is captured. The
                                    // other containers are GONE and have zero size.
                                    shareImage(captureView(haibao1AutoRl));
                                } else if (posterType == 2) {
                                    shareImage(captureView(haibao2AutoRl));
                                } else if (posterType == 3) {
                                    shareImage(captureView(haibao3AutoRl));
                                } else if (posterType == 4) {
                                    shareImage(captureView(haibao4AutoRl));
                                } else if (posterType == 5) {
                                    // Type 5 goes through ViewUtils.captureScrollView on the
                                    // scroll wrapper rather than through captureView.
                                    shareImage(ViewUtils.captureScrollView(shopHaibaoNested));
                                }

                                // The dialog closes after sharing, and also when posterType is
                                // outside 1 to 5 and nothing was shared.
                                dialog.dismiss();
                            }
                        });

                        // Uses the same selection as the first button, but the bitmap goes to
                        // shareImageToTimeline.
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (posterType == 1) {
                                    shareImageToTimeline(captureView(haibao1AutoRl));
                                } else if (posterType == 2) {
                                    shareImageToTimeline(captureView(haibao2AutoRl));
                                } else if (posterType == 3) {
                                    shareImageToTimeline(captureView(haibao3AutoRl));
                                } else if (posterType == 4) {
                                    shareImageToTimeline(captureView(haibao4AutoRl));
                                } else if (posterType == 5) {
                                    shareImageToTimeline(ViewUtils.captureScrollView(shopHaibaoNested));
                                }
                                /**
                                 * 分享图片--微信朋友圈
                                 */

                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.fenxiang_cancal,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * 将View绘制为Bitmap
     */
    @Override
    public Bitmap captureView(View v) {
        // The bitmap takes the view's current laid-out size at 4 bytes per pixel in ARGB_8888, so
        // 720 by 1280 needs 3,686,400 bytes. Bitmap.createBitmap throws IllegalArgumentException
        // if either side is 0, as for a view that is GONE or not yet measured.
        int h = v.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and all its children into the canvas, so the bitmap matches what
        // the layout shows at that moment.
        v.draw(canvas);
        return bitmap;
    }
}
