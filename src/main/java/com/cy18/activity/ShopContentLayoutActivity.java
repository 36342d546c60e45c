/*
 * Shows one product's landing page with price, coupon, shop ratings, a picture banner, a
 * picture-detail list, and buy and share actions. onCreate reads the product from the launching
 * intent in one of three modes, chosen by the commission_rate extra. It then starts independent
 * requests for the jump config, the external detail JSON, the picture-detail list and product
 * data. Their callbacks fill shared fields such as mapData, itemBean, shareCommission, realPrice
 * and taokouling, which the click handlers and dialogs read later, so those handlers branch on
 * whether mapData or itemBean has arrived yet. The share text comes back from generateTaokouling
 * into a dialog that initShareDialog builds in advance.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.QuanWangSearchBeanTbk;
import com.cy18.bean.ShopContentBeanCopy;
import com.cy18.bean.ShopDetailBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CouponUtils;
import com.cy18.utils.CornerImageUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.cy18.utils.SpanTextBuilder;
import com.cy18.view.CenteredImageSpan;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopContentLayoutActivity extends BaseActivity {
    @BindView(R.id.shop_content_zhiding)
    ImageView shopContentZhiding;
    @BindView(R.id.shop_content_lingquan_rl)
    RelativeLayout shopContentLingquanRl;
    @BindView(R.id.shop_content_rv)
    RecyclerView shopContentRv;
    @BindView(R.id.shop_content_back)
    ImageView shopContentBack;
    @BindView(R.id.shop_content_share)
    TextView shopContentShare;
    @BindView(R.id.shop_content_title)
    TextView shopContentTitle;
    @BindView(R.id.shop_content_gobuy)
    Button shopContentGobuy;
    @BindView(R.id.shop_content_share_zhuan)
    Button shopContentShareZhuan;
    @BindView(R.id.shop_content_shopicon)
    ImageView shopContentShopicon;
    @BindView(R.id.shop_content_shopname)
    TextView shopContentShopname;
    @BindView(R.id.cpShopDec)
    TextView cpShopDec;
    @BindView(R.id.cpSellerServer)
    TextView cpSellerServer;
    @BindView(R.id.cpLogisticsServer)
    TextView cpLogisticsServer;
    @BindView(R.id.imgShopDec)
    ImageView imgShopDec;
    @BindView(R.id.imgSellerServer)
    ImageView imgSellerServer;
    @BindView(R.id.imgLogisticsServer)
    ImageView imgLogisticsServer;
    @BindView(R.id.shop_content_rcRate)
    RatingBar shopContentRcRate;
    @BindView(R.id.shop_content_cpAllCoupon)
    TextView shopContentCpAllCoupon;
    @BindView(R.id.rlShopScore)
    RelativeLayout rlShopScore;
    @BindView(R.id.shop_content_banner)
    Banner shopContentBanner;
    @BindView(R.id.shop_content_quanhoujia)
    TextView shopContentQuanhoujia;
    @BindView(R.id.shop_content_shop_yuanjia)
    TextView shopContentShopYuanjia;
    @BindView(R.id.shop_content_shop_title)
    TextView shopContentShopTitle;
    @BindView(R.id.shop_content_youhuiquan)
    TextView shopContentYouhuiquan;
    @BindView(R.id.shop_content_xiaoliang)
    TextView shopContentXiaoliang;
    @BindView(R.id.shop_content_qixian)
    TextView shopContentQixian;
    @BindView(R.id.shop_content_nested)
    NestedScrollView shopContentNested;
    @BindView(R.id.shop_content_dianpuLogo)
    ImageView shopContentDianpuLogo;
    @BindView(R.id.shop_content_toolbar_rl)
    RelativeLayout shopContentToolbarRl;
    @BindView(R.id.shop_content_detial_tv)
    TextView shopContentDetialTv;
    @BindView(R.id.shop_content_quanhoujia_iv)
    ImageView shopContentQuanhoujiaIv;
    /**
     * Holder built by searchRecognizedItem that carries only the search response's map_data list.
     * In "shibie" mode bindProductInfo takes its first entry as mapData.
     */
    private QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean resultList;
    private AlertDialog.Builder dialogBuilder;
    private TextView taokoulingTextView;
    private View taokoulingView;
    /**
     * Parsed external detail response. It stays null until fetchTaobaoDetail receives non-HTML
     * text, so readers outside bindShopInfo check it and its data and item for null first.
     */
    private ShopContentBeanCopy itemBean;
    private TextView shareBackText;
    private SpannableStringBuilder taobaoTitle;
    private ImageView taokoulingImg;
    /**
     * Whole parsed search response. It is used only as the source of the map_data list copied into
     * resultList.
     */
    private QuanWangSearchBeanTbk searchResult;
    private Gson gson15 = new Gson();
    private LinearLayoutManager layoutManager;
    private String userId = "";
    private Dialog taokoulingDialog = null;
    private ShopImageAdapter detailAdapter;
    /**
     * Parsed picture-detail response whose picList becomes the list shown by ShopImageAdapter.
     */
    private ShopDetailBean detailBean;
    /**
     * Copy of the share-text image, captured when the copy view is tapped. The share-options
     * buttons send this bitmap.
     */
    private Bitmap shareBitmap4;
    private String itemId;
    private TextView copyText;
    /**
     * After-coupon price: zk_final_price minus the coupon amount. It is set only in
     * bindProductInfo's mapData branch and is read by the poster share.
     */
    private BigDecimal realPrice;
    private String sectionId;
    /**
     * Reward amount as text. It is "0.0" until fetchShareCommission answers, then becomes the
     * server value if that is above zero, or "0" otherwise. showShareDialog shows the reward rows
     * only when it is above zero.
     */
    private String shareCommission = "0.0";
    /**
     * Share text from generateTaokouling with <br> replaced by newlines. It is shown in the share
     * dialog and copied to the clipboard on copy.
     */
    private String taokouling;
    private SpannableStringBuilder tmallTitle;
    private String salesVolume;//初始化销量
    private String commissionType;//佣金类型
    private String couponLink;//优惠券链接
    private String clickUrl;//商品链接
    /**
     * Search product record. It is read from the intent in "zhanwai" mode, taken from the first
     * search hit in "shibie" mode, and stays null in list mode. Most branches below use it first
     * and fall back to the intent fields.
     */
    private QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean mapData = null;
    private String sourceMode = "";
    /**
     * Stays 0 unless onCreate takes the list branch, where it becomes 1 and bindProductInfo builds
     * the page from the intent extras.
     */
    private int sourceType;
    private String shopTitle;
    /**
     * The list-mode strings below come straight from the intent. BigDecimal parses couponAmount,
     * so it must be numeric text.
     */
    private String originalPrice;
    private String couponAfterPrice;
    private String couponAmount;
    private String couponStartTime;
    private String couponEndTime;
    private int userType;

    /**
     * 0 makes a buy tap convert the link; any other value opens the detail by id. The default of 1
     * holds until fetchJumpConfig's response arrives.
     */
    private int linkOrSdk = 1;
    /**
     * Set from the same config response as linkOrSdk.
     */
    private int jumpMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop_content_layout);
        ButterKnife.bind(this);
        // userId is read once here. The share handlers read it again from preferences, because
        // login can happen while the page is open.
        userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
//        获取商品ID
        itemId = getIntent().getStringExtra("numiid");
        sectionId = getIntent().getStringExtra("section_id");
        sourceMode = getIntent().getStringExtra("commission_rate");
        commissionType = getIntent().getStringExtra("commission_type");
        if (TextUtils.equals(sourceMode, "zhanwai")) {//当佣金比例为zhanwai时,直接使用传入的商品数据
            // "zhanwai" mode: the product arrives serialized in the TBKShop extra and sourceType
            // stays 0. shopTitle starts as the product title, but bindProductInfo later replaces
            // it with mapData's shop title.
            mapData = (QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean) getIntent().getSerializableExtra("TBKShop");
            shopTitle = mapData.getTitle();
        } else if (TextUtils.equals(sourceMode, "shibie")) {//识别进来的商品,需要走全网搜
            // In this branch no product fields are filled here; searchRecognizedItem fills
            // resultList asynchronously and calls bindProductInfo itself once the search answers.
            searchRecognizedItem(itemId);
        } else {
            // List mode: every price, coupon and date value comes from intent strings, and
            // sourceType 1 tells bindProductInfo to use them.
            sourceType = 1;
            userType = getIntent().getIntExtra("usertype", 0);
            shopTitle = getIntent().getStringExtra("shoptitle");
            originalPrice = getIntent().getStringExtra("yuanjia");
            couponAfterPrice = getIntent().getStringExtra("quanhou");
            // 列表里无券商品的券额是空串,按0元券处理
            couponAmount = TextUtils.isEmpty(getIntent().getStringExtra("quane")) ? "0" : getIntent().getStringExtra("quane");
            salesVolume = getIntent().getStringExtra("voluem");
            couponStartTime = getIntent().getStringExtra("couponstarttime");
            couponEndTime = getIntent().getStringExtra("couponendtime");
            // The coupon link and clickUrl are only read when commission type is "1"; otherwise
            // both stay null and are passed to convertLink as null.
            if (TextUtils.equals(commissionType, "1")) {
                clickUrl = getIntent().getStringExtra("isurl");
                couponLink = getIntent().getStringExtra("quan_link");
            }
        }

        Logger.logWithTag("是落地页接收到的商品ID吗====", itemId + "---" + sourceMode + "---" + sectionId + "---" + salesVolume + "----" + userType + shopTitle + "---" + couponEndTime + couponStartTime + "---" + commissionType);

        // The order matters here. initListeners sets the layout manager before fetchImageDetail
        // can attach an adapter, and initShareDialog builds the views that generateTaokouling's
        // callback writes into.
        initListeners();
        initShareDialog();
        fetchJumpConfig();

        // Without an item id, no request beyond the jump config is made, and the page keeps its
        // layout defaults.
        if (itemId != null) {
            if (!TextUtils.equals(sourceMode, "shibie"))//如果识别成功不用执行拼接
                bindProductInfo();//当有商品ID的时候,才执行需要拼接的接口
            // These three requests complete in any order. bindShopInfo reads mapData for the
            // banner, so in "shibie" mode the banner uses the detail images if the detail answers
            // before the search does.
            fetchTaobaoDetail(itemId);
            fetchImageDetail(itemId);
            fetchItemInfo(itemId);
        }


    }

    /**
     * 查询跳转配置，连接还是sdk 跳转到哪里
     */
    private void fetchJumpConfig() {
        // Posts an empty body. On result_code 200 it stores link_or_SDK in linkOrSdk and in
        // preferences under ApiConfig.transferStateKey, and also stores jump_mode. Any other code,
        // a failed request or a parse error leaves both defaults at 1.
        OkHttpUtils.postString().url(ApiConfig.getSiConfUrl).content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse(((String) response), id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void parseResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Re-decodes the body. ISO-8859-1 maps each char in the 0–255 range back
                        // to one byte, so the bytes are recovered and then read as UTF-8. Every
                        // callback in this class repeats this step.
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("判断是否转链", res);
                        JSONObject json = new JSONObject(res);
                        int resultCode = json.getInt("result_code");
                        if (resultCode == 200) {
                            JSONObject object = json.optJSONObject("result_data");
                            linkOrSdk = object.getInt("link_or_SDK");
                            SpUtils.putInt2(ShopContentLayoutActivity.this, ApiConfig.transferStateKey, linkOrSdk);
                            jumpMode = object.getInt("jump_mode");
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    //    初始化分享的Dialog,但是不需要显示出来
    private void initShareDialog() {
        // Built once and reused for every share. Because the dialog is not cancelable, back
        // presses and outside taps don't close it; only the back and copy views do, and both are
        // routed to onClick through setOnClickListener(this).
        dialogBuilder = new AlertDialog.Builder(this);
        taokoulingView = LayoutInflater.from(this).inflate(R.layout.share_zhuan_taokouling, null);
        taokoulingTextView = (TextView) taokoulingView.findViewById(R.id.share_zhuan_taokouling);
        taokoulingImg = (ImageView) taokoulingView.findViewById(R.id.taokouling_img);
        shareBackText = (TextView) taokoulingView.findViewById(R.id.share_zhuan_back);
        copyText = (TextView) taokoulingView.findViewById(R.id.share_zhuan_copy);
        shareBackText.setOnClickListener(this);
        copyText.setOnClickListener(this);
        dialogBuilder.setView(taokoulingView);
        dialogBuilder.setCancelable(false);
        taokoulingDialog = dialogBuilder.create();
    }

    //    通过全网搜查询识别出的商品
    private void searchRecognizedItem(String itemId) {
        // Searches by the item's page URL built from itemId. On code 200 with no error_response,
        // it parses the whole text into searchResult, copies its map_data into a fresh resultList
        // and calls bindProductInfo. On any other outcome it only logs, so mapData stays null.
        Map<String, Object> map = new HashMap<>();
        map.put("q", "https://item.taobao.com/item.htm?id=" + itemId);
        OkHttpUtils.postString().url(ApiConfig.quanWangSearchUrl).content(gson15.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse(((String) response), id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {

                Logger.logWithTag("onError", "" + e.getMessage());


            }

            public void parseResponse(String response, int id) {

                if (response != null) {
                    try {
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("全网搜的返回数据", res);
                        JSONObject json = new JSONObject(res);
                        int code = json.getInt("result_code");
                        if (code == 200) {
                            // result_data is read again as its own JSONObject so the error key can
                            // be checked before the full Gson parse.
                            JSONObject resoultResult = new JSONObject(json.get("result_data").toString());
                            if (!resoultResult.has("error_response")) {
                                searchResult = gson15.fromJson(res, QuanWangSearchBeanTbk.class);
                                resultList = new QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean();
                                resultList.setMap_data(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                bindProductInfo();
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

    //    获取分享赚金额
    private void fetchShareCommission(String zkFinalPrice, String couponAmount, String commRebate) {
        // Asks the server for the share reward, given price, coupon amount and commission value
        // plus user and section. Callers pass "0" when there is no coupon. onError is empty, so a
        // failed request leaves shareCommission at "0.0" and both buttons in their layout state.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        map.put("zk_price", zkFinalPrice);
        map.put("coupon_amount", couponAmount);
        map.put("comm_rebate", commRebate);
        map.put("section_id", sectionId);
        OkHttpUtils.postString().url(ApiConfig.shareCommissionUrl).content(gson15.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse(((String) response), id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            public void parseResponse(String response, int id) {
                if (response != null) {
                    try {
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("这是拿到的分享赚数据吗", res);
                        JSONObject json = new JSONObject(res);
                        int resultCode = json.getInt("result_code");
                        if (resultCode == 200) {
                            // compareTo returns -1, 0 or 1, so == 1 means strictly above zero. For
                            // example, "3.20" shows the button as 分享赚￥3.20, while "0" hides it and
                            // resets shareCommission to "0". The toolbar share button is shown in
                            // both cases.
                            if (new BigDecimal(json.getString("result_data")).compareTo(BigDecimal.ZERO) == 1) {
                                shopContentShareZhuan.setVisibility(View.VISIBLE);
                                shopContentShare.setVisibility(View.VISIBLE);
                                shareCommission = json.getString("result_data");
                                shopContentShareZhuan.setText("分享赚￥" + shareCommission);
                            } else {
                                shareCommission = "0";
                                shopContentShareZhuan.setVisibility(View.GONE);
                                shopContentShare.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }


                }

            }
        });
    }

    //    获取商品ID的详情接口
    private void fetchTaobaoDetail(String itemId) {//请求数据

        // GET request whose data query parameter is the URL-encoded JSON object with itemNumId set
        // to the item id. A failure shows the generic error toast.
        OkHttpUtils.get().url("http://acs.m.taobao.com/h5/mtop.taobao.detail.getdetail/6.0/?data=%7B%22itemNumId%22%3A%22" + itemId + "%22%7D&qq-pf-to=pcqq.group")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ShopContentLayoutActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String res, int id) {
                        Logger.logWithTag("是商品详情数据吗", res + "====" + id);
                        //判断是不是页面错误
                        if (res.contains("<html>") || res == null) {

                        } else {
                            itemBean = gson15.fromJson(res, ShopContentBeanCopy.class);
                            // bindShopInfo dereferences data.item and data.seller, so it runs only
                            // when data and item are present.
                            if (itemBean.getData() != null && itemBean.getData().getItem() != null) {
                                bindShopInfo();
                            }
                        }
                    }
                });
    }

    //请求商品图文详情
    private void fetchImageDetail(String itemId) {
        // Loads the item's picture-detail URL list. A non-empty picList becomes the RecyclerView
        // adapter, and an empty one switches the heading to the no-pictures text.
        Map<String, Object> map = new HashMap<>();
        map.put("num_iid", itemId);
        OkHttpUtils.postString().url(ApiConfig.itemDetailUrl).content(gson15.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse(((String) response), id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            public void parseResponse(String response, int id) {
                if (response != null) {
                    try {
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("这是拿到商品详情数据吗", res);
                        JSONObject json = new JSONObject(res);
                        int resultCode = json.getInt("result_code");
                        if (resultCode == 200) {
                            // The raw JSON length is checked before the Gson parse, so an empty
                            // list skips parsing. The catch of Exception below leaves the heading
                            // unchanged on any failure.
                            if (json.getJSONObject("result_data").getJSONArray("picList").length() != 0) {
                                detailBean = gson15.fromJson(res, ShopDetailBean.class);
                                if ((detailBean.getResult_data().getPicList() != null) && (detailBean.getResult_data().getPicList().size() != 0)) {

                                    shopContentDetialTv.setText("———— 宝贝图文详情 ————");
                                    detailAdapter = new ShopImageAdapter(ShopContentLayoutActivity.this, detailBean.getResult_data().getPicList());
                                    shopContentRv.setAdapter(detailAdapter);
                                }
                            } else {
                                shopContentDetialTv.setText("———— 暂无宝贝图文 ————");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    //    初始化一些Listener和一些配置项
    private void initListeners() {

        // setHasFixedSize tells RecyclerView that adapter changes do not change the view's own
        // size.
        layoutManager = new LinearLayoutManager(this);
        shopContentRv.setLayoutManager(layoutManager);
        shopContentRv.setHasFixedSize(true);
        // Pauses Glide loads while the list moves and resumes them when it comes to rest, so
        // images aren't fetched for rows that are scrolling past.
        shopContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滑动的时候执行
                        Glide.with(ShopContentLayoutActivity.this).resumeRequests();
                        break;
                    // No break here: dragging falls through to the settling case, so both states
                    // pause requests.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖动的时候执行

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 滑动的时候执行
                        Glide.with(ShopContentLayoutActivity.this).pauseRequests();
                        break;
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        shopContentNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the toolbar in over the first 250 px, with alpha equal to scrollY; for
                // example, scrollY 100 gives alpha 100 of 255. Past 250 it switches to solid white
                // with black title text.
                if (scrollY <= 250) {
                    shopContentToolbarRl.setBackgroundColor(Color.argb(scrollY, 250, 250, 250));
                    shopContentTitle.setTextColor(Color.argb(scrollY, 0, 0, 0));
                } else {
                    shopContentToolbarRl.setBackgroundResource(R.color.white);
                    shopContentTitle.setTextColor(getResources().getColor(R.color.black));
                }
                // Beyond 600 px the back-to-top button appears; tapping it scrolls to 0 in
                // onClick.
                if (scrollY > 600) {
                    shopContentZhiding.setVisibility(View.VISIBLE);
                } else {
                    shopContentZhiding.setVisibility(View.GONE);
                }
            }
        });
    }

    //    处理ItemId的详情商品接口返回来的数据
    private void bindShopInfo() {
        // Fills the banner and the shop rating rows from itemBean. Banner images come from
        // mapData's small_images when that list is non-empty, otherwise from the detail's images.
        // If neither has entries, no images are set.
        shopContentBanner.setImageLoader(new BannerImageLoader());
        if (mapData != null) {
            if (mapData.getSmall_images() != null && mapData.getSmall_images().getString() != null && !mapData.getSmall_images().getString().isEmpty()) {
                if (!mapData.getSmall_images().getString().isEmpty() || mapData.getSmall_images().getString() != null) {
                    shopContentBanner.setImages(mapData.getSmall_images().getString());
                }
            } else if (itemBean.getData().getItem().getImages().size() != 0) {
                shopContentBanner.setImages(itemBean.getData().getItem().getImages());
            }
        } else if (itemBean.getData().getItem().getImages().size() != 0) {
            shopContentBanner.setImages(itemBean.getData().getItem().getImages());
        }
        shopContentBanner.a(4000);
        shopContentBanner.a();
        // The shop icon loads through Glide, and the name comes from the same seller record used
        // for the rows below.
        Glide.with(this).load(itemBean.getData().getSeller().getShopIcon()).into(shopContentShopicon);
        shopContentShopname.setText(itemBean.getData().getSeller().getShopName());
        // Seller evaluates are read at indexes 0, 1 and 2 for cpShopDec, cpSellerServer and
        // cpLogisticsServer, so the list needs at least three entries. Each row shows the title
        // and score joined by a full-width colon.
        cpShopDec.setText(itemBean.getData().getSeller().getEvaluates().get(0).getTitle() + "：" + itemBean.getData().getSeller().getEvaluates().get(0).getScore());
        // The level text picks one of three icons. Any other text leaves the layout's icon in
        // place.
        if (itemBean.getData().getSeller().getEvaluates().get(0).getLevelText().equals("高")) {
            imgShopDec.setImageResource(R.drawable.img_shop_store_level_hight);
        } else if (itemBean.getData().getSeller().getEvaluates().get(0).getLevelText().equals("平")) {
            imgShopDec.setImageResource(R.drawable.img_shop_store_level_flat);
        } else if (itemBean.getData().getSeller().getEvaluates().get(0).getLevelText().equals("低")) {
            imgShopDec.setImageResource(R.drawable.img_shop_store_level_low);
        }

        cpSellerServer.setText(itemBean.getData().getSeller().getEvaluates().get(1).getTitle() + "：" + itemBean.getData().getSeller().getEvaluates().get(1).getScore());
        if (itemBean.getData().getSeller().getEvaluates().get(1).getLevelText().equals("高")) {
            imgSellerServer.setImageResource(R.drawable.img_shop_store_level_hight);
        } else if (itemBean.getData().getSeller().getEvaluates().get(1).getLevelText().equals("平")) {
            imgSellerServer.setImageResource(R.drawable.img_shop_store_level_flat);
        } else if (itemBean.getData().getSeller().getEvaluates().get(1).getLevelText().equals("低")) {
            imgSellerServer.setImageResource(R.drawable.img_shop_store_level_low);
        }

        cpLogisticsServer.setText(itemBean.getData().getSeller().getEvaluates().get(2).getTitle() + "：" + itemBean.getData().getSeller().getEvaluates().get(2).getScore());
        if (itemBean.getData().getSeller().getEvaluates().get(2).getLevelText().equals("高")) {
            imgLogisticsServer.setImageResource(R.drawable.img_shop_store_level_hight);
        } else if (itemBean.getData().getSeller().getEvaluates().get(2).getLevelText().equals("平")) {
            imgLogisticsServer.setImageResource(R.drawable.img_shop_store_level_flat);
        } else if (itemBean.getData().getSeller().getEvaluates().get(2).getLevelText().equals("低")) {
            imgLogisticsServer.setImageResource(R.drawable.img_shop_store_level_low);
        }
        // Credit levels 1–20 fall into four bands of five. Each band picks a bar drawable, and the
        // rating is the position within the band; for example, 13 lies in 11–15 and gives rating
        // 3. At 0 or below only the first drawable is set, and above 20 nothing changes.
        int temp = Integer.parseInt(itemBean.getData().getSeller().getCreditLevel());
        if (temp <= 5) {
            MoneyUtils.setProgressBarDrawable(shopContentRcRate, R.drawable.rating_bar_hongxin);
            switch (temp) {
                case 1:
                    shopContentRcRate.setRating(1);
                    break;
                case 2:
                    shopContentRcRate.setRating(2);
                    break;
                case 3:
                    shopContentRcRate.setRating(3);
                    break;
                case 4:
                    shopContentRcRate.setRating(4);
                    break;
                case 5:
                    shopContentRcRate.setRating(5);
                    break;
            }
        } else if (temp >= 6 && temp <= 10) {
            MoneyUtils.setProgressBarDrawable(shopContentRcRate, R.drawable.rating_bar_zuan);
            switch (temp) {
                case 6:
                    shopContentRcRate.setRating(1);
                    break;
                case 7:
                    shopContentRcRate.setRating(2);
                    break;
                case 8:
                    shopContentRcRate.setRating(3);
                    break;
                case 9:
                    shopContentRcRate.setRating(4);
                    break;
                case 10:
                    shopContentRcRate.setRating(5);
                    break;
            }
        } else if (temp >= 11 && temp <= 15) {
            MoneyUtils.setProgressBarDrawable(shopContentRcRate, R.drawable.rating_bar_languan);
            switch (temp) {
                case 11:
                    shopContentRcRate.setRating(1);
                    break;
                case 12:
                    shopContentRcRate.setRating(2);
                    break;
                case 13:
                    shopContentRcRate.setRating(3);
                    break;
                case 14:
                    shopContentRcRate.setRating(4);
                    break;
                case 15:
                    shopContentRcRate.setRating(5);
                    break;
            }
        } else if (temp >= 16 && temp <= 20) {
            MoneyUtils.setProgressBarDrawable(shopContentRcRate, R.drawable.rating_bar_huangguan);
            switch (temp) {
                case 16:
                    shopContentRcRate.setRating(1);
                    break;
                case 17:
                    shopContentRcRate.setRating(2);
                    break;
                case 18:
                    shopContentRcRate.setRating(3);
                    break;
                case 19:
                    shopContentRcRate.setRating(4);
                    break;
                case 20:
                    shopContentRcRate.setRating(5);
                    break;
            }
        }
    }

    //    处理自经由全网搜返回的数据
    private void bindProductInfo() {
        // For recognised items the first search hit becomes mapData. resultList must already be
        // set, which is why only searchRecognizedItem's callback calls this on that path.
        if (TextUtils.equals(sourceMode, "shibie")) {//识别进来的商品使用全网搜返回的数据
            if (resultList.getMap_data() != null && !resultList.getMap_data().isEmpty()) {
                mapData = resultList.getMap_data().get(0);
            }
        }
        // Three sources are possible. mapData fills every view from search data; otherwise
        // sourceType 0 only logs, and sourceType 1 uses the intent's list values.
        if (mapData != null) {
            shopTitle = mapData.getShop_title();
            // couponAmountText is parsed by BigDecimal several times below, so parsePrice's result
            // must be numeric text.
            String couponAmountText = CouponUtils.parsePrice(mapData.getCoupon_info());
            Logger.logWithTag("是落地页接收的全网搜数据吗", mapData.getCoupon_info() + mapData.getShop_title());
            Logger.log("商品落地页  +++++++++++走的全网搜传过来的数据");
            if (new BigDecimal(couponAmountText).compareTo(BigDecimal.ZERO) == 1) {
                // commission_rate is divided by 100 before sending; for example, "550" becomes
                // "5.5". The list path sends its commission_rate extra unchanged.
                fetchShareCommission(mapData.getZk_final_price(), couponAmountText, new BigDecimal(mapData.getCommission_rate()).divide(new BigDecimal(100)).toString());
            } else {
                fetchShareCommission(mapData.getZk_final_price(), "0", new BigDecimal(mapData.getCommission_rate()).divide(new BigDecimal(100)).toString());
            }

            if (mapData.getUser_type() == 0) {//当是淘宝类型,对title进行图片的拼接和字体
                Drawable drawable = getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The two leading spaces matter: the image span covers index 0, so the icon
                // replaces the first space and the second space separates it from the title.
                taobaoTitle = new SpannableStringBuilder("  " + mapData.getTitle());
                taobaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(taobaoTitle);
                // With a coupon, the label shows zk_final_price with the gap-price tag. Without
                // one, it shows reserve_price with the discount tag.
                if (new BigDecimal(couponAmountText).compareTo(BigDecimal.ZERO) == 1) {//当有优惠券时字显示淘宝价
                    shopContentShopYuanjia.setText("淘宝价  ￥" + mapData.getZk_final_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                } else {//当没有优惠券时显示原价,且更换标签
                    shopContentShopYuanjia.setText("淘宝价  ￥" + mapData.getReserve_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_discount_price);
                }
                shopContentDianpuLogo.setVisibility(View.GONE);
                shopContentRcRate.setVisibility(View.VISIBLE);
            } else {//当是天猫类型,对title进行图片的拼接和字体
                Drawable drawable = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + mapData.getTitle());
                tmallTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(tmallTitle);
                if (new BigDecimal(couponAmountText).compareTo(BigDecimal.ZERO) == 1) {//当有优惠券时字显示天猫价
                    shopContentShopYuanjia.setText("天猫价  ￥" + mapData.getZk_final_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                } else {//当没有优惠券时显示原价,且更换标签
                    shopContentShopYuanjia.setText("天猫价  ￥" + mapData.getReserve_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_discount_price);
                }
                shopContentDianpuLogo.setVisibility(View.VISIBLE);
                shopContentDianpuLogo.setImageResource(R.drawable.img_shopstore_tianmao_logo);
                shopContentRcRate.setVisibility(View.GONE);
            }
            // Computes the after-coupon price; for example, zk_final_price "39.90" minus coupon
            // "10" gives 29.90. It is shown with a 1.5x relative text size.
            realPrice = new BigDecimal(mapData.getZk_final_price()).subtract(new BigDecimal(couponAmountText));
            SpanTextBuilder.create("", this).append("￥").append(realPrice.toString()).setRelativeSize(1.5f).into(shopContentQuanhoujia);
            shopContentXiaoliang.setText("月销量：" + mapData.getVolume());
            if (new BigDecimal(couponAmountText).compareTo(BigDecimal.ZERO) == 1) {//当有优惠券 且不等于0时
                shopContentLingquanRl.setVisibility(View.VISIBLE);
                shopContentYouhuiquan.setText(couponAmountText + "元优惠券");
            } else {
                shopContentLingquanRl.setVisibility(View.GONE);
            }
            // Start and end times are shown as received, whereas the list path below reformats
            // them.
            shopContentQixian.setText("使用期限： " + mapData.getCoupon_start_time() + "--" + mapData.getCoupon_end_time());
        } else if (sourceType == 0) {//标识什么都不走
            Logger.log("商品落地页  +++++++++++没走全网搜+++++++++++++");
        } else if (sourceType == 1) {//标识首页列表商品信息需要执行拼接
            // Unlike the mapData path, the commission value sent here is the raw intent string.
            fetchShareCommission(originalPrice, couponAmount, sourceMode);//调用接口拿到分享赚
            Logger.logWithTag("这是里边拼接淘宝拿不到商品价格数据  从上个页面拿传过来的数据", shopTitle + "---" + originalPrice + "---" + couponAfterPrice + "---" + couponAmount + "---" + couponStartTime + "---" + couponEndTime + "---" + salesVolume);
            if (userType == 0) {//当是淘宝类型,对title进行图片的拼接和字体
                Drawable drawable = getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                taobaoTitle = new SpannableStringBuilder("  " + shopTitle);
                taobaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(taobaoTitle);//拼接后的title
                // couponAmount is "0" when the list item had no coupon (see onCreate). With no
                // coupon the price label keeps its layout text.
                if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {//当有优惠券时字显示淘宝价
                    shopContentShopYuanjia.setText("淘宝价  ￥" + originalPrice);
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                }
                shopContentDianpuLogo.setVisibility(View.GONE);
                shopContentRcRate.setVisibility(View.VISIBLE);
            } else {//当是天猫类型,对title进行图片的拼接和字体
                Drawable drawable = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + shopTitle);
                tmallTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(tmallTitle);
                if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {//当有优惠券时字显示天猫价
                    shopContentShopYuanjia.setText("天猫价  ￥" + originalPrice);
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                }
                shopContentDianpuLogo.setVisibility(View.VISIBLE);
                shopContentDianpuLogo.setImageResource(R.drawable.img_shopstore_tianmao_logo);
                shopContentRcRate.setVisibility(View.GONE);
            }
            // The after-coupon price is taken as given from the intent, not computed from price
            // and coupon.
            SpanTextBuilder.create("", this).append("￥").append(couponAfterPrice).setRelativeSize(1.5f).into(shopContentQuanhoujia);
            shopContentXiaoliang.setText("月销量：" + salesVolume);
            if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {//当有优惠券且不等于0时
                shopContentLingquanRl.setVisibility(View.VISIBLE);
                shopContentYouhuiquan.setText(couponAmount + "元优惠券");
            } else {
                shopContentLingquanRl.setVisibility(View.GONE);
            }
            // Parsing and then formatting normalizes each time to yyyy-MM-dd. parse reads only the
            // leading pattern, so any trailing time text is dropped. A ParseException keeps the
            // layout's text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                shopContentQixian.setText("使用期限： " + sdf.format(sdf.parse(couponStartTime)) + "--" + sdf.format(sdf.parse(couponEndTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @OnClick({R.id.shop_content_gobuy, R.id.shop_content_share_zhuan, R.id.shop_content_zhiding,
            R.id.shop_content_share, R.id.shop_content_back, R.id.shop_content_lingquan_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_zhuan_back:
                taokoulingDialog.dismiss();
                break;
            case R.id.share_zhuan_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //打开图片缓存
                taokoulingImg.setDrawingCacheEnabled(true);
                // The drawing cache is on only around this capture. The bitmap is stored in
                // shareBitmap4 for the share-options buttons, which use it after the cache has
                // been turned off.
                shareBitmap4 = Bitmap.createBitmap(taokoulingImg.getDrawingCache());
                // The clipboard receives the share text. The options sheet then opens with type 1,
                // so its buttons send the captured bitmap.
                ClipData clip = ClipData.newPlainText(null, taokouling);
                cmb.setPrimaryClip(clip);
                showShareOptionsDialog(1);
                taokoulingImg.setDrawingCacheEnabled(false);
                taokoulingDialog.dismiss();
                break;

            // The coupon row and the buy button take the same path through onBuyClick.
            case R.id.shop_content_lingquan_rl:
                onBuyClick();
                break;
            case R.id.shop_content_back:
                finish();
                break;
            case R.id.shop_content_share:
                showShareDialog();
                break;
            case R.id.shop_content_gobuy:
                onBuyClick();
                break;
            case R.id.shop_content_zhiding:
                shopContentNested.scrollTo(0, 0);
                break;
        }
    }

    //    立即购买按钮抽象的方法,很多地方要用
    private void onBuyClick() {
        // Needing authorization takes precedence and sends the user to LoginActivity. A logged-in
        // user follows linkOrSdk: 0 converts the link with couponLink and clickUrl, and any other
        // value calls showTaobaoDetail with the id. Otherwise LoginUtils.login starts the login
        // flow.
        if (LoginUtils.needsAuthorization(this)) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (LoginUtils.isLoggedIn(this)) {
            if (linkOrSdk == 0) {
                convertLink(itemId, shopTitle, 0, couponLink, clickUrl);
            } else {
                showTaobaoDetail(itemId);
            }
        } else {
            LoginUtils.login(this);
        }
    }

    //    分享图片给微信用的
    public void showShareOptionsDialog(int type) {
        // Copied into a final local so the anonymous listeners can read it. Only type 1 sends
        // shareBitmap4; any other type just closes the sheet.
        final int shareType = type;
        NiceDialog.init()
                .setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        //微信
                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shareType == 1) {
                                    shareImage(shareBitmap4);

                                }
                                dialog.dismiss();
                            }
                        });
                        //朋友圈
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shareType == 1) {
                                    shareImageToTimeline(shareBitmap4);
                                }
                                dialog.dismiss();
                            }
                        });
                        //关闭
                        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //    分享商品的Dialog
    private void showShareDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.shop_share_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The reward rows show only when shareCommission is above zero, which
                        // requires fetchShareCommission to have answered with a positive amount
                        // before the sheet opens.
                        if (new BigDecimal(shareCommission).compareTo(BigDecimal.ZERO) == 1) {
                            holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                            holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                            holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                            holder.setText(R.id.shop_share_jifen, "￥" + shareCommission);
                            holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + shareCommission + "奖励！（最终金额以实际结算金额为准）");

                        } else {
                            holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                            holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                            holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//分享商品淘口令

                                // The share-text path checks isWeChatInstalled first, then
                                // authorization. Only after both checks does it request the text
                                // and close the sheet.
                                if (isWeChatInstalled(ShopContentLayoutActivity.this)) {
                                    if (LoginUtils.needsAuthorization(ShopContentLayoutActivity.this)) {
                                        Toast.makeText(ShopContentLayoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(ShopContentLayoutActivity.this, LoginActivity.class));

                                    } else {
                                        // Without mapData, only the id and title are passed. The
                                        // empty strings never reach BigDecimal, because
                                        // generateTaokouling reads price and coupon only when
                                        // mapData is set.
                                        if (mapData != null) {
                                            generateTaokouling(itemId, mapData.getTitle(), mapData.getPict_url(), mapData.getZk_final_price(), mapData.getCoupon_id(), CouponUtils.parsePrice(mapData.getCoupon_info()));
                                        } else {
                                            generateTaokouling(itemId, shopTitle, "", "", "", "");
                                        }
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(ShopContentLayoutActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                                }


                            }
                        });

                        holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (LoginUtils.needsAuthorization(ShopContentLayoutActivity.this)) {
                                    Toast.makeText(ShopContentLayoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(ShopContentLayoutActivity.this, LoginActivity.class));
                                } else {
                                    // Reads userId again from preferences because login may have
                                    // happened after onCreate.
                                    userId = SpUtils.getString(ShopContentLayoutActivity.this, ApiConfig.userIdKey, "");
                                    showTaoKouLingDialog(itemId, userId, 1);
                                    dialog.dismiss();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The poster path has no login check, and it passes userId as
                                // stored, which may be empty.
                                userId = SpUtils.getString(ShopContentLayoutActivity.this, ApiConfig.userIdKey, "");
                                String shopTitleTemp = shopTitle;
                                String zkFinalPrice, couponAmount, picUrl, realPrice;
                                int userType;
                                if (mapData != null) {
                                    zkFinalPrice = mapData.getZk_final_price();
                                    couponAmount = CouponUtils.parsePrice(mapData.getCoupon_info());
                                    userType = mapData.getUser_type();
                                    // Uses the first small image when the small_images object
                                    // exists, otherwise pict_url.
                                    picUrl = mapData.getSmall_images() != null ? mapData.getSmall_images().getString().get(0) : mapData.getPict_url();
                                    // Reads the realPrice field that bindProductInfo's mapData
                                    // branch sets.
                                    realPrice = ShopContentLayoutActivity.this.realPrice.toString();
                                } else {
                                    zkFinalPrice = ShopContentLayoutActivity.this.originalPrice;
                                    couponAmount = ShopContentLayoutActivity.this.couponAmount;
                                    userType = ShopContentLayoutActivity.this.userType;
                                    // Without mapData, it uses the first detail image once the
                                    // detail has loaded, otherwise an empty string.
                                    picUrl = itemBean != null && itemBean.getData() != null && itemBean.getData().getItem() != null ? itemBean.getData().getItem().getImages().get(0) : "";
                                    realPrice = ShopContentLayoutActivity.this.couponAfterPrice;
                                }

                                // The page URL's is_ios and is_out flags are both 1 when mapData
                                // is set and both 0 without it.
                                if (mapData != null) {
                                    LoginUtils.openShareHaiBao(ShopContentLayoutActivity.this, shopTitleTemp, zkFinalPrice, couponAmount, userType, realPrice, picUrl, ApiConfig.baseUrl + "/mobile/item/item.html?is_ios=" + 1 + "&item_id=" + itemId + "&user_id=" + userId + "&is_out=" + 1);
                                } else {
                                    LoginUtils.openShareHaiBao(ShopContentLayoutActivity.this, shopTitleTemp, zkFinalPrice, couponAmount, userType, realPrice, picUrl, ApiConfig.baseUrl + "/mobile/item/item.html?is_ios=" + 0 + "&item_id=" + itemId + "&user_id=" + userId + "&is_out=" + 0);
                                }
                                dialog.dismiss();

                            }
                        });
                        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    //    这是生成淘宝口令用的,分享用的,返回淘口令
    public void generateTaokouling(String itemId, String itemTitle, String picUrl, String zk_final_price, String couponId, String couponAmount) {
        // is_ios 0 and url_type 1 are fixed. Price, picture and coupon fields are added only when
        // mapData is set, so the list path sends only id, title and user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_ios", 0);
        map.put("item_id", itemId);
        map.put("item_title", itemTitle);
        map.put("url_type", 1);
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));

        if (mapData != null) {
            map.put("zk_final_price", zk_final_price);
            map.put("pic_url", picUrl);
            if (!TextUtils.isEmpty(couponId))
                map.put("quan_id", couponId);
            // With a coupon, jian carries the amount and real_price the difference; for example,
            // 39.90 and 10 give 29.90. Without one, real_price equals zk_final_price.
            if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {
                map.put("jian", couponAmount);
                map.put("real_price", new BigDecimal(zk_final_price).subtract(new BigDecimal(couponAmount)).toString());
            } else {
                map.put("real_price", zk_final_price);
            }
        }
        OkHttpUtils.postString().url(ApiConfig.createTaoKouLingUrl).content(gson15.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse(((String) response), id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void parseResponse(String response, int id) {
                try {
                    String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("生成淘口令的返回数据", res);
                    JSONObject json = new JSONObject(res);
                    int resultCode = json.getInt("result_code");

                    if (resultCode == 200) {
                        // Reads the reuslt_data key and trims it. Turning <br> into line breaks
                        // lets the dialog text and the clipboard copy show separate lines.
                        String temp = json.getString("reuslt_data").trim();
                        taokouling = temp.replaceAll("<br>", "\n");
                        Logger.logWithTag("生成淘口令", res + "===" + taokouling);
                        taokoulingTextView.setText(taokouling);

                        // The dialog image is the first mapData small image, else the first detail
                        // image. With neither, the image view keeps what it already held.
                        if (mapData != null && mapData.getSmall_images() != null) {
                            Logger.logWithTag("是淘口令产生的图片吗", mapData.getSmall_images().getString().get(0));

                            Glide.with(ShopContentLayoutActivity.this).load(mapData.getSmall_images().getString().get(0)).into(taokoulingImg);
                        } else if (itemBean != null && itemBean.getData() != null && itemBean.getData().getItem() != null) {
                            Logger.logWithTag("是淘口令产生的图片吗", itemBean.getData().getItem().getImages().get(0));

                            Glide.with(ShopContentLayoutActivity.this).load(itemBean.getData().getItem().getImages().get(0)).into(taokoulingImg);
                        }
                        // The dialog opens right away while Glide may still be loading the image,
                        // so a copy tap can capture the view before the image has arrived.
                        taokoulingDialog.show();
                    } else if (resultCode == 501) {
                        Toast.makeText(ShopContentLayoutActivity.this, json.getString("result_message"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ShopContentLayoutActivity.this, json.getString("result_message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Adapter for the picture-detail list. Each row is one ImageView that Glide loads from the URL
     * at that position in the list given at construction.
     */
    class ShopImageAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<String> imageUrls;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindImage(((ImageViewHolder) holder), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is ignored.
            return inflateItemView(parent, viewType);
        }

        public ShopImageAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }


        public ImageViewHolder inflateItemView(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.shop_content_rv_iv_item, parent, false);
            ImageViewHolder holder = new ImageViewHolder(view);

            return holder;
        }

        public void bindImage(ImageViewHolder holder, int position) {
            // URLs containing "http" load only when they end in .jpg or .png; other http URLs are
            // not loaded for the row. Any URL without "http" gets the "http:" prefix.
            if (imageUrls.get(position).toString().contains("http")) {
                if (imageUrls.get(position).toString().endsWith(".jpg") || imageUrls.get(position).toString().endsWith(".png")) {

                    // asBitmap decodes a still bitmap, DiskCacheStrategy.ALL caches both the
                    // source and the resized result, and the placeholder shows until the load
                    // finishes.
                    Glide
                            .with(context)
                            .load(imageUrls.get(position).toString())
                            .asBitmap()
                            .placeholder(R.mipmap.commom_images_banner_shangpin)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imageView);
                }
            } else {
                // 协议相对地址补上http前缀
                Glide
                        .with(context)
                        .load("http:" + imageUrls.get(position).toString())
                        .asBitmap()
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            }
            Logger.logWithTag("是图片吗", imageUrls.get(position).toString());
        }

        @Override
        public int getItemCount() {
            // Returns the size in both branches, so an empty list gives 0 rows.
            return imageUrls.size() != 0 ? imageUrls.size() : 0;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.shop_content_rv_iv_item);
                // The width is set through CornerImageUtils.setImageWidth once per holder, so
                // recycled rows keep it.
                CornerImageUtils.setImageWidth(context, imageView, 0);
            }
        }
    }

    /**
     * Image loader for the banner that passes each path object, as given to setImages, to Glide.
     */
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);

        }
    }
}
