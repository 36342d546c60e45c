/*
 * Shows a paged list of products for the keyword held by the host search activity, with sort
 * buttons, a filter popup and a share flow for each row. onCreateView binds the views, builds the
 * list and the filter popup, then fetches the user's share status and a server search config. A
 * config reply with code 200 starts searchItems at page 1, and later pages come from the adapter's
 * load-more callback. Sort and filter clicks reset pageNo and run searchItems again, which builds
 * its request from the shared params map and the current widget state. Tapping a row opens the
 * product detail and records history. Tapping its share area leads through requestTaokouling,
 * showTaokoulingDialog and showShareDialog, which pass data through the taokouling, picUrl,
 * shareMode and shareBitmap fields.
 */
package com.cy18.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.ShopContentLayoutActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.bean.EventBean;
import com.cy18.bean.QuanWangSearchBeanTbk;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.CouponUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.SpanTextBuilder;
import com.cy18.view.CenteredImageSpan;
import com.cy18.view.FilterPopupWindow;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so the ButterKnife-bound sort bar and the views inside the
 * filter popup share one onClick switch.
 */
public class QuanWangSearchFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.quanwang_zonghe)
    CheckBox quanwangZonghe;
    @BindView(R.id.quanwang_xiaoliang)
    CheckBox quanwangXiaoliang;
    @BindView(R.id.quanwang_jiage)
    CheckBox quanwangJiage;
    @BindView(R.id.quanwang_shaixuan)
    CheckBox quanwangShaixuan;
    @BindView(R.id.quanwang_paixu_ll)
    LinearLayout quanwangPaixuLl;
    @BindView(R.id.quanwang_rv)
    RecyclerView quanwangRv;
    Unbinder unbinder;

    private LinearLayoutManager layoutManager;
    private QuanWangSearchAdapter adapter;

    /**
     * Share permission from fetchUserStatus. It holds 200 or 500 as the server returned them, and
     * stays 0 until a reply with either code arrives; only 200 lets the share dialog open.
     */
    private int userStatus;

    private ImageView taokoulingImage;
    private Bitmap shareBitmap;

    private ClipboardManager clipboardManager;

    /**
     * Item id of the row whose share dialog was opened last; the link and poster handlers read it.
     */
    private String currentItemId;
    /**
     * Page being requested. Every new search resets it to 1, and load-more increments it before
     * use, so the first load-more asks for page 2.
     */
    private int pageNo = 1;
    private Gson gson = new Gson();
    private View rootView;
    /**
     * Sort mode: 1 overall, 2 by sales, 3 price ascending, 4 price descending. searchItems reads
     * only 3 and 4 here; the other modes work through the checkbox state.
     */
    private int sortType = 1;

    private String searchUrl = "http://pub.alimama.com/items/search.json?";
    /**
     * Request body reused by searchItems; each call clears it first so filters from a previous
     * search do not carry over.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * Config values from fetchSearchConfig. commission and minPrice become the default
     * start_tk_rate and start_price of each search, and they stay null until a config reply with
     * code 200 arrives.
     */
    private String volume;
    private String commission;
    private String minPrice;

    /**
     * Host activity as BaseActivity, used for the loading indicator and for image sharing.
     */
    private BaseActivity activity;
    private String userId;
    private View filterView;
    private RadioButton allRadio;
    private RadioButton tmallRadio;
    private CheckBox couponCheck;
    private CheckBox overseasCheck;
    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private Button clearButton;
    private Button okButton;
    private FilterPopupWindow filterPopup;
    private Drawable defaultArrow;
    private Drawable ascArrow;
    private Drawable descArrow;
    /**
     * Last parsed search page, replaced on each successful response.
     */
    private QuanWangSearchBeanTbk searchResult;

    /**
     * Share text from the last successful requestTaokouling reply, with <br> turned into line
     * breaks; share mode 1 copies it to the clipboard.
     */
    private String taokouling;
    /**
     * Image of the item being shared. It must be set before requestTaokouling, because
     * showTaokoulingDialog loads it when the reply arrives.
     */
    private String picUrl;
    /**
     * Mode 1 copies the text and opens the share sheet; mode 2 posts the image straight to the
     * timeline. The share dialog buttons set it before requesting.
     */
    private int shareMode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quanwang_search_layout, null);
        // ButterKnife must bind first, because initRecyclerView and loadDrawables use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so regist receives events only while
        // the view exists.
        EventBus.getDefault().register(this);
        // The host must extend BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();
        userId = SpUtils.getString(getActivity(), ApiConfig.userIdKey, "");
        // Order matters. initRecyclerView creates the adapter before bindAdapterListeners attaches
        // to it, and the filter widgets from initFilterPopup must exist before any search reply
        // arrives, since searchItems reads them.
        initRecyclerView();
        initFilterPopup();
        loadDrawables();
        fetchUserStatus();
        fetchSearchConfig();
        bindAdapterListeners();
        return rootView;
    }

    /**
     * Runs the config fetch again, and with it a page-1 search, when a "topsearch" event with
     * searchTaokouling 1 arrives. It is delivered on the main thread because the search touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        if (eventBean.getMsg().equals("topsearch")) {
            Logger.log("是已经通过解析打开搜索页面了接收到的信息吗");
            if (eventBean.getSearchTaokouling() == 1) {
                fetchSearchConfig();
            }
        }
    }

    /* 获取用户状态 */
    private void fetchUserStatus() {
        // Posts the stored user id and sets userStatus from the reply's result_code; other codes
        // and failures leave the previous value.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.findUserMediaIdUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            public void onResponse(String response, int id) {
                try {
                    // Encodes the response to ISO-8859-1 bytes and decodes those bytes as UTF-8,
                    // which recovers multi-byte text such as Chinese when the body was read as
                    // Latin-1. Each callback in this class does the same.
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("获取用户媒体位信息返回的数据", result);

                    JSONObject jsonObject = new JSONObject(result);
                    int result_code = jsonObject.getInt("result_code");
                    if (result_code == 200) {
                        userStatus = 200;
                    } else if (result_code == 500) {
                        userStatus = 500;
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
     * Inflates the filter popup once and hooks its radios, checkboxes and buttons to this
     * fragment's onClick. The price fields have no listener and are read only when searchItems
     * runs.
     */
    private void initFilterPopup() {
        filterView = getActivity().getLayoutInflater().inflate(R.layout.fragment_quanwang_paixu_layout, null);
        allRadio = (RadioButton) filterView.findViewById(R.id.quanwang_all);
        allRadio.setOnClickListener(this);
        tmallRadio = (RadioButton) filterView.findViewById(R.id.quanwang_tianmao);
        tmallRadio.setOnClickListener(this);
        couponCheck = (CheckBox) filterView.findViewById(R.id.quanwang_youquan);
        couponCheck.setOnClickListener(this);
        overseasCheck = (CheckBox) filterView.findViewById(R.id.quanwang_haiwai);
        overseasCheck.setOnClickListener(this);
        minPriceEdit = (EditText) filterView.findViewById(R.id.quanwang_zuidijia);
        maxPriceEdit = (EditText) filterView.findViewById(R.id.quanwang_zuigaojia);
        clearButton = (Button) filterView.findViewById(R.id.quanwang_clear);
        clearButton.setOnClickListener(this);
        okButton = (Button) filterView.findViewById(R.id.quanwang_ok);
        okButton.setOnClickListener(this);

        // Full screen and focusable so the price fields can take input; touches outside dismiss
        // it.
        filterPopup = new FilterPopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
    }

    /**
     * Attaches the row and child click handlers. Each handler looks up the tapped item again by
     * position in the adapter's current data.
     */
    private void bindAdapterListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Authorization is checked first. Only when it is not needed does login state
                // decide between opening the item and starting the login flow.
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (LoginUtils.isLoggedIn(getContext())) {
                        String numiid = String.valueOf(QuanWangSearchFragment.this.adapter.getData().get(position).getNum_iid());
                        String title = QuanWangSearchFragment.this.adapter.getData().get(position).getTitle();
                        String picUrl = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                        String zkfinalprice = QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price();
                        String shoptitle = QuanWangSearchFragment.this.adapter.getData().get(position).getShop_title();
                        String commission_rate = QuanWangSearchFragment.this.adapter.getData().get(position).getCommission_rate();

                        // The whole item is passed as a Serializable so the detail screen gets all
                        // its fields, alongside the fixed extras section_id -1, commission_rate
                        // zhanwai and commission_type 0.
                        Bundle bundle = new Bundle();
                        QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean tbkserializableshop = QuanWangSearchFragment.this.adapter.getData().get(position);
                        bundle.putSerializable("TBKShop", tbkserializableshop);

                        startActivity(new Intent(getActivity(), ShopContentLayoutActivity.class)
                                .putExtra("numiid", String.valueOf(QuanWangSearchFragment.this.adapter.getData().get(position).getNum_iid())).putExtra("section_id", "-1").putExtra("commission_rate", "zhanwai")
                                .putExtra("commission_type", "0").putExtras(bundle));

                        // History is recorded after the detail screen starts, with HTML stripped
                        // from the title; its reply does not change the UI.
                        recordBrowseHistory(numiid, LoginUtils.stripHtml(title), picUrl, zkfinalprice, shoptitle, commission_rate);
                    } else {
                        LoginUtils.login(getContext());
                    }
                }
            }
        });

        // Fires only for child views registered with addOnClickListener, which bindItem does for
        // linear_sharezhuan.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only userStatus 200 opens the share sheet; 0 (no reply yet) and 500 show the
                // no-permission toast.
                if (userStatus == 200) {
                    currentItemId = String.valueOf(QuanWangSearchFragment.this.adapter.getData().get(position).getNum_iid());
                    NiceDialog.init().setLayoutId(R.layout.shop_share_layout).setConvertListener(new ViewConvertListener() {

                        @Override
                        public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
                            // The API rate is divided by 100 before calculateCommission, which
                            // divides by 100 again after multiplying. The result then goes through
                            // CommissionUtils.calcShareRebate with -1 as its second argument.
                            String mytaomoney = CommissionUtils.calcShareRebate(getActivity(), -1, calculateCommission(QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price(),
                                    CouponUtils.parsePrice(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info()), new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getCommission_rate()).divide(new BigDecimal(100)).toString()));
                            // compareTo returning 1 means strictly positive, so a zero rebate
                            // hides the money logo, the label and the amount.
                            if (new BigDecimal(mytaomoney).compareTo(BigDecimal.ZERO) == 1) {
                                viewHolder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                viewHolder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                viewHolder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                viewHolder.setText(R.id.shop_share_jifen, "\uffe5" + mytaomoney);
                                viewHolder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + mytaomoney + "(最终金额以实际结算金额为准)");
                            } else {
                                viewHolder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                viewHolder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                viewHolder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                            }
                            // Both text buttons check authorization, record shareMode and picUrl,
                            // then request the text. picUrl is set first because
                            // showTaokoulingDialog reads it when the reply arrives.
                            viewHolder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        shareMode = 2;
                                        picUrl = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                                        requestTaokouling(currentItemId, QuanWangSearchFragment.this.adapter.getData().get(position).getTitle(),
                                                QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url(), QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price(),
                                                QuanWangSearchFragment.this.adapter.getData().get(position).getReserve_price(), CouponUtils.parsePrice(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info()), QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_id());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            // Same request as the button above but with shareMode 1, so the copy
                            // button later copies the text and opens the share sheet.
                            viewHolder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        shareMode = 1;
                                        picUrl = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                                        requestTaokouling(currentItemId, QuanWangSearchFragment.this.adapter.getData().get(position).getTitle(),
                                                QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url(), QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price(),
                                                QuanWangSearchFragment.this.adapter.getData().get(position).getReserve_price(), CouponUtils.parsePrice(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info()), QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_id());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            // Builds a poster from the row without a server call; the link embeds
                            // currentItemId and the stored userId.
                            viewHolder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Example: a zk price of 59.90 with a coupon of 10 gives
                                    // 49.90.
                                    BigDecimal price = new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price())
                                            .subtract(new BigDecimal(CouponUtils.parsePrice(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info())));
                                    String title = LoginUtils.stripHtml(QuanWangSearchFragment.this.adapter.getData().get(position).getTitle());
                                    // With a coupon, the crossed-out price is the zk price;
                                    // without one it is the reserve price, matching what bindItem
                                    // shows.
                                    String originalPrice = new BigDecimal(CouponUtils.parsePrice(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info())).compareTo(BigDecimal.ZERO) == 1 ? QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price() : QuanWangSearchFragment.this.adapter.getData().get(position).getReserve_price();
                                    // intValue drops the fraction, so a 5.5 coupon shows as 5.
                                    int couponMoney = new BigDecimal(CouponUtils.parsePrice(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info())).intValue();
                                    int usertype = QuanWangSearchFragment.this.adapter.getData().get(position).getUser_type();
                                    String picUrl = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                                    String url = ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0&item_id=" + currentItemId + "&user_id=" + userId + "&is_out=1";

                                    LoginUtils.openShareHaiBao(getActivity(), title, originalPrice, String.valueOf(couponMoney), usertype, price.toString(), picUrl, url);
                                    dialog.dismiss();
                                }
                            });
                            viewHolder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).setDimAmount(0.3f).setShowBottom(true).setOutCancel(true).show(getActivity().getSupportFragmentManager());

                } else {
                    Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /* 转淘口令并展示 */
    public void requestTaokouling(String itemId, String title, String picUrl, String zkPrice, String ticketPrice, String ticketMoney, String ticketId) {
        // Builds its own params map, separate from the search map, and posts it to the convert
        // endpoint. On code 200 it stores and shows the returned text; code 500 shows the server's
        // message.
        final Map<String, Object> params = new HashMap<>();
        params.put("is_ios", 0);
        params.put("item_id", itemId);
        params.put("item_title", LoginUtils.stripHtml(title));
        params.put("pic_url", picUrl);
        params.put("zk_final_price", zkPrice);
        params.put("quan_id", ticketId);
        // ticketMoney and zkPrice must parse as numbers, or BigDecimal throws before any request
        // goes out. A positive coupon adds jian and sends real_price as price minus coupon, for
        // example 59.90 - 10 = 49.90; otherwise real_price is the price itself.
        if (new BigDecimal(ticketMoney).compareTo(BigDecimal.ZERO) == 1) {
            params.put("jian", ticketMoney);
            params.put("real_price", new BigDecimal(zkPrice).subtract(new BigDecimal(ticketMoney)).toString());
        } else {
            params.put("real_price", zkPrice);
        }
        params.put("url_type", 1);
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.switchConnectionUrl).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            public void onResponse(String response, int id) {
                try {
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("转淘口令返回数据", result);
                    JSONObject jsonObject = new JSONObject(result);
                    int result_code = jsonObject.getInt("result_code");

                    if (result_code == 200) {
                        // The reply key is read exactly as spelled here. A missing key throws
                        // JSONException, which is only logged.
                        String content = jsonObject.getString("reuslt_data").trim();
                        String newcontent = content.replaceAll("<br>", "\n");

                        taokouling = newcontent;
                        Logger.logWithTag("生成淘口令", result + "===" + taokouling);
                        showTaokoulingDialog(taokouling);
                    } else if (result_code == 500) {
                        Toast.makeText(getActivity(), jsonObject.getString("result_message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /* 展示淘口令的dialog */
    public void showTaokoulingDialog(final String taokouling) {
        // Shows the text with the item image loaded from the picUrl field. The ImageView is kept
        // in taokoulingImage so the copy handler can take a snapshot of it.
        NiceDialog.init().setLayoutId(R.layout.share_zhuan_taokouling).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
                taokoulingImage = (ImageView) viewHolder.getView(R.id.taokouling_img);
                Glide.with(getActivity()).load(picUrl).into((ImageView) viewHolder.getView(R.id.taokouling_img));
                viewHolder.setText(R.id.share_zhuan_taokouling, taokouling);
                viewHolder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                viewHolder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                        // The snapshot is taken from the drawing cache while caching is enabled
                        // and stored in shareBitmap before caching is turned off again.
                        taokoulingImage.setDrawingCacheEnabled(true);
                        shareBitmap = Bitmap.createBitmap(taokoulingImage.getDrawingCache());

                        // Mode 1 copies the text and then offers the share sheet with the
                        // snapshot. Mode 2 posts the snapshot to the timeline. Any other value
                        // only dismisses.
                        if (shareMode == 1) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, QuanWangSearchFragment.this.taokouling));
                            showShareDialog();
                        } else if (shareMode == 2) {
                            activity.shareImageToTimeline(shareBitmap);
                        }

                        taokoulingImage.setDrawingCacheEnabled(false);

                        dialog.dismiss();
                    }
                });
            }
        }).a(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Bottom sheet for sharing shareBitmap to a chat or to the timeline; the copy handler sets the
     * bitmap before calling this.
     */
    public void showShareDialog() {
        NiceDialog.init().
                setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.shareImage(shareBitmap);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.shareImageToTimeline(shareBitmap);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(.3f)
                .setShowBottom(true)
                .show(getActivity().getSupportFragmentManager());
    }

    /* 记录浏览历史 */
    private void recordBrowseHistory(String numIId, String title, String pic, String zkFinalPrice, String nick, String tkRate) {
        // Posts one viewed item with the field names the history endpoint expects; the reply is
        // only parsed and logged.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        map.put("auctionId", numIId);
        map.put("title", title);
        map.put("pictUrl", pic);
        map.put("zkPrice", zkFinalPrice);
        map.put("shopTitle", nick);
        map.put("tkRate", tkRate);

        OkHttpUtils.postString().url(ApiConfig.recordOutBrowseHistoryUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("记录浏览历史返回数据", result + "");
                        JSONObject jsonobject = new JSONObject(result);
                        // the result code is read but not acted on
                        jsonobject.getInt("result_code");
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
     * Creates the adapter and wires load-more, so each request increments pageNo before fetching
     * that page. The empty view shows while the data list is empty.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new QuanWangSearchAdapter(getActivity());

        quanwangRv.setHasFixedSize(true);
        quanwangRv.setLayoutManager(layoutManager);
        quanwangRv.setAdapter(adapter);

        // Keeps load-more from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(quanwangRv);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                searchItems(++pageNo);
            }
        }, quanwangRv);
        adapter.setEmptyView(R.layout.rv_empty_layout);
    }

    /**
     * Resets the sort bar to its overall look: plain arrow on price and highlight on the overall
     * label.
     */
    public void updateSortColors() {
        quanwangJiage.setCompoundDrawables(null, null, defaultArrow, null);
        quanwangZonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
        quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
        quanwangJiage.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 获取销量、佣金比例、底价这些配置参数
     */
    public void fetchSearchConfig() {
        // Resets to page 1 and posts an empty body. On code 200 it stores the config values and
        // starts the first search, so no search runs if this call fails or returns another code.
        pageNo = 1;
        OkHttpUtils.postString().url(ApiConfig.volumeAndCommissionUrl)
                .content("").mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("获取的配置参数", result + "");
                        JSONObject jsonObject = new JSONObject(result);
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            volume = jsonObject.getString("result_volume");
                            commission = jsonObject.getString("result_commission");
                            minPrice = jsonObject.getString("result_price");

                            searchItems(pageNo);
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
     * Shows loading, builds the request from the config values and the widget state, and posts it.
     * Page 1 replaces the list data; later pages append to it.
     */
    private void searchItems(final int page) {
        activity.showLoading();

        params.clear();
        // The host must be ZhanNeiSearchActivity, which supplies the keyword, or this cast throws.
        params.put("q", ((ZhanNeiSearchActivity) getActivity()).getKeyword());  // 搜索关键词
        params.put("page_no", page);  // 页码数
        params.put("page_size", "100");  // 页面大小
        params.put("start_tk_rate", commission);

        params.put("start_price", minPrice);

        // Later puts overwrite earlier ones, so a price sort from sortType 3 or 4 wins over the
        // checkbox sorts. When none of them applies, no sort key is sent.
        if (quanwangZonghe.isChecked()) {
            params.put("sort", "");
        }
        if (quanwangXiaoliang.isChecked()) {
            params.put("sort", "total_sales_des");
        }
        if (sortType == 3) {
            params.put("sort", "price_asc");
        } else if (sortType == 4) {
            params.put("sort", "price_des");
        }

        if (allRadio.isChecked()) {
            params.put("is_tmall", "false");
        }
        if (tmallRadio.isChecked()) {
            params.put("is_tmall", "true");
        }
        if (couponCheck.isChecked()) {
            params.put("has_coupon", "true");
        }
        if (overseasCheck.isChecked()) {
            params.put("is_overseas", "true");
        }

        // The typed minimum replaces the start_price put above; an empty field falls back to the
        // config value.
        if (!TextUtils.isEmpty(minPriceEdit.getText().toString())) {
            params.put("start_price", minPriceEdit.getText().toString());  // 起始价格
        } else {
            params.put("start_price", minPrice);
        }

        // No end_price is sent unless a maximum is typed.
        if (!TextUtils.isEmpty(maxPriceEdit.getText().toString())) {
            params.put("end_price", maxPriceEdit.getText().toString());  // 结束价格
        }

        OkHttpUtils.postString().url(ApiConfig.findMaterialUrl)
                .content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
                activity.hideLoading();
            }

            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("全网搜的返回数据", result + "");
                        JSONObject jsonObject = new JSONObject(result);
                        int result_code = jsonObject.getInt("result_code");
                        if (result_code == 200) {
                            // result_data is parsed again as its own object to detect an
                            // error_response, which ends load-more without touching the list.
                            String result_data = jsonObject.get("result_data").toString();
                            JSONObject jb = new JSONObject(result_data);
                            if (jb.has("error_response")) {
                                adapter.loadMoreEnd();
                            } else {
                                // Gson maps the whole reply, and the nested getters below assume
                                // result_data and the response object are present.
                                searchResult = gson.fromJson(result, QuanWangSearchBeanTbk.class);

                                if (page == 1) {
                                    if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list() != null && searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data() != null) {
                                        // Fewer than 10 items on page 1 ends load-more at once.
                                        // For example, 7 items are shown and no page 2 is
                                        // requested, while 10 or more leave load-more open.
                                        if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data().size() < 10) {
                                            adapter.setNewData(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                            adapter.loadMoreEnd();
                                        } else {
                                            adapter.setNewData(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                            adapter.loadMoreComplete();
                                        }
                                    } else {
                                        // A page 1 with no list shows the no-goods toast and ends
                                        // load-more.
                                        Toast.makeText(getActivity(), "没有该类商品", Toast.LENGTH_SHORT).show();
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list() != null && searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data() != null) {
                                        // On later pages, an empty or missing list ends load-more.
                                        // Any non-empty list is appended, and load-more stays
                                        // open.
                                        if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data().size() != 0) {
                                            adapter.addData(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.loadMoreEnd();
                                        }
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }
                        }
                        // Loading is hidden on this path and in each catch branch below.
                        activity.hideLoading();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        activity.hideLoading();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        activity.hideLoading();
                    }
                }
            }
        });
    }

    /**
     * One handler serves the four sort-bar boxes bound by ButterKnife and the popup's radios,
     * boxes and buttons. Sort clicks reset pageNo, restyle the bar and search again; filter
     * toggles only change state until OK.
     */
    @Override
    @OnClick({R.id.quanwang_zonghe, R.id.quanwang_xiaoliang, R.id.quanwang_jiage, R.id.quanwang_shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            // The code clears the other radio itself, so after a click only one of allRadio and
            // tmallRadio is checked.
            case R.id.quanwang_all:
                if (allRadio.isChecked()) {
                    tmallRadio.setChecked(false);
                }
                break;
            case R.id.quanwang_tianmao:
                if (tmallRadio.isChecked()) {
                    allRadio.setChecked(false);
                }
                break;
            // Restores the defaults without searching; the next search or OK applies them.
            case R.id.quanwang_clear:
                allRadio.setChecked(true);
                tmallRadio.setChecked(false);
                couponCheck.setChecked(false);
                overseasCheck.setChecked(false);
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                break;
            // Applies the filters from page 1 and closes the popup.
            case R.id.quanwang_ok:
                pageNo = 1;
                searchItems(pageNo);
                dismissFilter();
                break;
            case R.id.quanwang_zonghe:
                sortType = 1;
                pageNo = 1;
                quanwangXiaoliang.setChecked(false);
                quanwangJiage.setChecked(false);
                quanwangJiage.setCompoundDrawables(null, null, defaultArrow, null);
                quanwangZonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
                quanwangJiage.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                searchItems(pageNo);
                dismissFilter();
                break;
            case R.id.quanwang_xiaoliang:
                sortType = 2;
                pageNo = 1;
                quanwangZonghe.setChecked(false);
                quanwangJiage.setChecked(false);
                quanwangJiage.setCompoundDrawables(null, null, defaultArrow, null);
                quanwangJiage.setTextColor(getResources().getColor(R.color.black));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangZonghe.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                searchItems(pageNo);
                dismissFilter();
                break;
            case R.id.quanwang_jiage: {
                pageNo = 1;
                quanwangZonghe.setChecked(false);
                quanwangXiaoliang.setChecked(false);
                quanwangJiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangZonghe.setTextColor(getResources().getColor(R.color.black));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                // The checkbox flips on each click. Checked sorts ascending (3) with the up arrow;
                // unchecked sorts descending (4) with the down arrow, so the first tap is
                // ascending and the second descending.
                if (quanwangJiage.isChecked()) {
                    sortType = 3;
                    quanwangJiage.setCompoundDrawables(null, null, ascArrow, null);
                } else {
                    sortType = 4;
                    quanwangJiage.setCompoundDrawables(null, null, descArrow, null);
                }
                searchItems(pageNo);
                dismissFilter();
                break;
            }
            case R.id.quanwang_shaixuan: {
                pageNo = 1;
                quanwangJiage.setCompoundDrawables(null, null, defaultArrow, null);
                quanwangJiage.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
                quanwangZonghe.setTextColor(getResources().getColor(R.color.black));
                // Checked shows the popup below the sort bar; unchecking closes it and removes the
                // label highlight.
                if (quanwangShaixuan.isChecked()) {
                    filterPopup.showAsDropDown(quanwangPaixuLl);
                } else {
                    quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                    dismissFilter();
                }
                break;
            }
        }
    }

    /**
     * Dismisses only while showing, so sort clicks can call it whether or not the popup is open.
     */
    public void dismissFilter() {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * Highlights the overall label as the default sort and loads the three arrows. setBounds is
     * needed because setCompoundDrawables draws each drawable with its own bounds.
     */
    private void loadDrawables() {
        quanwangZonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
        Resources res = getResources();
        defaultArrow = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        ascArrow = res.getDrawable(R.mipmap.shouye_shaixuan_up);
        descArrow = res.getDrawable(R.mipmap.shouye_shaixuan_down);
        defaultArrow.setBounds(0, 0, defaultArrow.getMinimumWidth(), defaultArrow.getMinimumHeight());
        ascArrow.setBounds(0, 0, ascArrow.getMinimumWidth(), ascArrow.getMinimumHeight());
        descArrow.setBounds(0, 0, descArrow.getMinimumWidth(), descArrow.getMinimumHeight());
    }

    /**
     * Binds one search result per row: image, marked title, prices, coupon label and share amount.
     */
    class QuanWangSearchAdapter extends BaseQuickAdapter<QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean, BaseViewHolder> {

        private Context context;

        public QuanWangSearchAdapter(Context context) {
            super(R.layout.home_shop_item);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean item) {
            bindItem(helper, item);
        }

        private SpannableStringBuilder tmallTitle;
        private SpannableStringBuilder taobaoTitle;

        protected void bindItem(BaseViewHolder helper, QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean item) {
            Glide.with(context).load(item.getPict_url())
                    .placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) helper.getView(R.id.linear_icon));

            // user_type 0 picks one platform icon and any other value the second. The title gets
            // two leading spaces, and the icon span covers index 0 to 1, replacing the first space
            // and leaving the second as a gap.
            if (item.getUser_type() == 0) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                taobaoTitle = new SpannableStringBuilder("  " + LoginUtils.stripHtml(item.getTitle()));
                taobaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.linear_title, taobaoTitle);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + LoginUtils.stripHtml(item.getTitle()));
                tmallTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.linear_title, tmallTitle);
            }
            ((TextView) helper.getView(R.id.linear_zongjia)).getPaint().setFlags(((TextView) helper.getView(R.id.linear_zongjia)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Without a coupon this is the zk price minus 0, so the big price equals the zk price
            // and the struck price is the reserve price. A coupon of 10 on 59.90 shows 49.90 over
            // a struck 59.90, with a 10元券 label.
            BigDecimal afterCouponPrice = new BigDecimal(item.getZk_final_price()).subtract(new BigDecimal(CouponUtils.parsePrice(item.getCoupon_info())));
            if (new BigDecimal(CouponUtils.parsePrice(item.getCoupon_info())).compareTo(BigDecimal.ZERO) == 1) {
                helper.setText(R.id.linear_zongjia, "\uffe5" + item.getZk_final_price());
                helper.setText(R.id.linear_price_state, "券后价");
                SpanTextBuilder.create("", context).append("\uffe5").append(afterCouponPrice.toString()).into((TextView) helper.getView(R.id.linear_quanhou));
                // setGone with true makes the coupon label visible; false in the else branch hides
                // it.
                helper.setGone(R.id.linear_quane, true);
                helper.setText(R.id.linear_quane, new BigDecimal(CouponUtils.parsePrice(item.getCoupon_info())).intValue() + "元券");
            } else {
                helper.setText(R.id.linear_price_state, "促销价");
                SpanTextBuilder.create("", context).append("\uffe5").append(afterCouponPrice.toString()).into((TextView) helper.getView(R.id.linear_quanhou));
                helper.setText(R.id.linear_zongjia, "\uffe5" + item.getReserve_price());
                helper.setGone(R.id.linear_quane, false);
            }

            // Same rebate calculation as the share dialog, so the row and the dialog agree; a
            // result that is not positive shows the label without an amount.
            String mytaomoney = CommissionUtils.calcShareRebate(context, -1, calculateCommission(item.getZk_final_price(),
                    CouponUtils.parsePrice(item.getCoupon_info()), new BigDecimal(item.getCommission_rate()).divide(new BigDecimal("100")).toString()));
            if (new BigDecimal(mytaomoney).compareTo(BigDecimal.ZERO) == 1) {
                helper.setText(R.id.linear_sharezhuan, "分享赚\n\uffe5" + mytaomoney);
            } else {
                helper.setText(R.id.linear_sharezhuan, "分享赚");
            }
            // Registers the share area so taps reach onItemChildClick.
            helper.addOnClickListener(R.id.linear_sharezhuan);
        }
    }

    /**
     * Returns (price - coupon) * rate / 100, rounded half-up to two decimals; non-numeric input
     * throws NumberFormatException. For example, price 100, coupon 20 and rate 0.205 give 80 *
     * 0.205 = 16.4, then / 100 = 0.164, returned as 0.16. Dividing by 100 always terminates, so
     * that division needs no rounding mode.
     */
    private String calculateCommission(String price, String couponAmount, String commissionRate) {
        BigDecimal priceBigDecimal = new BigDecimal(price);
        BigDecimal couponAmountBigDecimal = new BigDecimal(couponAmount);
        BigDecimal commissionRateBigDecimal = new BigDecimal(commissionRate);
        return priceBigDecimal.subtract(couponAmountBigDecimal).multiply(commissionRateBigDecimal).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and unregisters from EventBus, pairing with the bind and register in
        // onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
