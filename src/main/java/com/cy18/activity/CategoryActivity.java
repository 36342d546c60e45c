/*
 * Shows one product category as a paged list with sort buttons, pull-to-refresh, load-more and
 * share actions for each item. onCreate reads the category id and title from the intent, asks the
 * server whether the user may earn share rebates (stored in resultCode), and requests page 1.
 * Every page request goes through loadCategoryItems, whose callback fills or extends the adapter
 * and re-installs the item listeners. currentPage and sortType are shared by the refresh,
 * load-more and sort-button paths, each of which resets or advances currentPage before requesting.
 * Sharing runs as a chain: a share sheet, then a server call that returns share text, then a
 * dialog that copies that text and captures the item picture, then a sheet that sends the captured
 * bitmap.
 */
package com.cy18.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.R;
import com.cy18.adapter.NewCategoryAdapter;
import com.cy18.bean.BanKuaiShop;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类页面
 */


public class CategoryActivity extends BaseActivity {

    @BindView(R.id.category_btimg_back)
    ImageView categoryBtimgBack;
    @BindView(R.id.category_title_name)
    TextView categoryTitleName;
    @BindView(R.id.category_search)
    ImageView categorySearch;
    @BindView(R.id.category_zonghe)
    RadioButton categoryZonghe;
    @BindView(R.id.category_xiaoliang)
    RadioButton categoryXiaoliang;
    @BindView(R.id.category_jiage)
    RadioButton categoryJiage;
    @BindView(R.id.category_miane)
    RadioButton categoryMiane;
    @BindView(R.id.category_rv)
    RecyclerView categoryRv;
    /**
     * Category id from the intent extra "categoryid", or -1 when the extra is absent; sent as
     * class_id on every list request.
     */
    private int categoryId;
    private String categoryTitle;
    private Gson gson4 = new Gson();
    /**
     * Last page requested: load-more advances it, refresh and the sort buttons reset it to 1, and
     * a failed later page steps it back by one.
     */
    private int currentPage = 1;
    /**
     * Sort mode: 1 is the default order (no find_type sent), 2 is volume descending, 3 is
     * real_price ascending, 4 is coupon_jian descending. onCreate sets it to 1 before the first
     * load.
     */
    private int sortType = 0;
    private NewCategoryAdapter categoryAdapter;
    /**
     * Last parsed page of items; each successful list response replaces it.
     */
    private BanKuaiShop shopResult;
    private LinearLayoutManager layoutManager;
    private String currentNumIid;
    private String userId;
    private String clickUrl;
    /**
     * Share permission from the user media lookup. It is 200 or 500 once a matching response
     * arrives, 0 before that, and other codes leave it unchanged. Only 200 opens the share sheet.
     */
    private int resultCode;
    /**
     * Picture URL of the item being shared. It must be set before generateTaoKouling so that the
     * dialog opened from its response loads the right image.
     */
    private String pictUrl;
    /**
     * Share text from the server, with "<br>" turned into newlines; the copy button puts this
     * field on the clipboard.
     */
    private String taoKoulingText;
    private ClipboardManager clipboardManager2;
    /**
     * Bitmap taken from posterImage when the share text is copied; both buttons of the later send
     * sheet share this value.
     */
    private Bitmap posterBitmap;
    /**
     * ImageView of the open share-text dialog, kept so the copy button can read its drawing cache.
     */
    private ImageView posterImage;
    /**
     * Scroll-to-top button; the scroll listener shows it only when the list is past position 30.
     */
    @BindView(R.id.new_homecategory_zhiding)
    ImageView newHomecategoryZhiding;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        // The id defaults to -1 when the intent carries no "categoryid" extra.
        categoryId = getIntent().getIntExtra("categoryid", -1);
        categoryTitle = getIntent().getStringExtra("categorytitle");
        categoryTitleName.setText(categoryTitle);
        // Load-more and refresh read this field, so starting at 1 makes the first request and its
        // later pages use the default order.
        sortType = 1;
        // Must run before loadCategoryItems, because the response callback writes into
        // categoryAdapter, which is created here.
        initRecyclerView();
        // Both requests are asynchronous, so the list can arrive before resultCode is set; share
        // taps made before then show the no-permission toast.
        fetchUserMediaInfo();
        loadCategoryItems(categoryId, currentPage, sortType);
        setupRefresh();
    }

    /**
     * Installs the pull-to-refresh handler.
     */
    private void setupRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                // Refresh reloads page 1 with the currently selected sort, so later load-more
                // pages continue in the same order.
                loadCategoryItems(categoryId,1,sortType);
                // execute in loadCategoryItems returns without waiting for the response, so the
                // refresh indicator closes as soon as the request is sent, not when the new page
                // arrives.
                smartLayout.finishRefresh();
            }
        });


    }

    /**
     * Posts the stored user id as JSON and records in resultCode whether the server answered 200
     * or 500; the share-sheet tap handler checks that field later.
     */
    private void fetchUserMediaInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        // An absent stored id is sent as an empty string.
        paramsMap.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.findUserMediaIdUrl)
                .content(gson4.toJson(paramsMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // 响应按 ISO-8859-1 取回字节后再按 UTF-8 解码
                    String orgJsonData = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("获取用户媒体位信息返回的数据", orgJsonData);
                    JSONObject jsonObject = new JSONObject(orgJsonData);
                    // This local shadows the field, so the field is written through
                    // CategoryActivity.this.
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        CategoryActivity.this.resultCode = 200;
                    } else if (resultCode == 500) {
                        CategoryActivity.this.resultCode = 500;
                    }
                } catch (UnsupportedEncodingException e) {
                    // A decoding or parsing failure leaves resultCode at its previous value, so
                    // sharing stays disabled unless it was already 200.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only logged, and resultCode keeps its default of 0.
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Builds the list request for one page and sort, then updates the adapter from the response:
     * page 1 replaces the data, later pages append, and an empty page ends load-more. The
     * parameters shadow the fields of the same name, so the callbacks below see the values this
     * request was made with, not later changes to the fields.
     */
    private void loadCategoryItems(int categoryId, int currentPage, int sortType) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("class_id", categoryId);
        requestMap.put("page", currentPage);
        requestMap.put("client_type", "Android");
        // Sort 1, and any other value outside 2–4, adds no find_type or sort_order, which leaves
        // the order to the server default.
        if (sortType == 2) {
            requestMap.put("find_type", "volume");//根据销量
            requestMap.put("sort_order", "DESC");
        } else if (sortType == 3) {
            requestMap.put("find_type", "real_price");//根据价格
            requestMap.put("sort_order", "ASC");// 升序
        } else if (sortType == 4) {
            requestMap.put("find_type", "coupon_jian");//根据优惠券面额
            requestMap.put("sort_order", "DESC");// 降序
        }
        OkHttpUtils.postString().url(ApiConfig.classItemUrl)
                .content(gson4.toJson(requestMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String orgJsonData = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(orgJsonData);
                        int resultCode = jsonObject.getInt("result_code");
                        // Any other result_code falls through without touching the list or the
                        // load-more state.
                        if (resultCode == 200) {
                            Logger.logWithTag("新首页商品返回数据", orgJsonData + "");
                            shopResult = gson4.fromJson(orgJsonData, BanKuaiShop.class);
                            int size = shopResult.getResult_data().getItems().size();
                            if (size != 0) {
                                // This currentPage is the parameter, so a reply for page 1
                                // replaces the list even if the field has moved on since the
                                // request.
                                if (currentPage == 1) {
                                    categoryAdapter.setNewData(shopResult.getResult_data().getItems());
                                    categoryAdapter.loadMoreComplete();
                                } else {
                                    categoryAdapter.addData(shopResult.getResult_data().getItems());
                                    categoryAdapter.loadMoreComplete();
                                }
                                // Listeners are installed again after each page. They look up
                                // items by position in getData() at click time, so appended pages
                                // are covered.
                                setItemListeners();
                            } else {
                                // An empty page marks load-more as ended and leaves the current
                                // items in place.
                                categoryAdapter.loadMoreEnd();
                                Toast.makeText(CategoryActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // A response that cannot be decoded is reported to the adapter as a failed
                        // load, and currentPage is left as it is.
                        categoryAdapter.loadMoreFail();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        categoryAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolling the field back to one less than the requested page makes the next
                // load-more ask for the same page again. For example, a failed page 3 sets
                // currentPage to 2, and the next load-more increments it to 3. A failed page 1 is
                // not rolled back.
                if (currentPage > 1) {
                    CategoryActivity.this.currentPage = currentPage - 1;
                }
                categoryAdapter.loadMoreFail();
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Installs two adapter listeners. A row tap opens either link conversion or the detail page,
     * and a child-view tap opens the share sheet.
     */
    private void setItemListeners() {

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Authorization is checked before the logged-in state; a user who passes neither
                // check reaches LoginUtils.login in the last branch.
                if (LoginUtils.needsAuthorization(CategoryActivity.this)) {
                    Toast.makeText(CategoryActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(CategoryActivity.this, LoginActivity.class));
                } else if (LoginUtils.isLoggedIn(CategoryActivity.this)) {
                    currentNumIid = categoryAdapter.getData().get(position).getNum_iid();
                    userId = SpUtils.getString(CategoryActivity.this,
                            ApiConfig.userIdKey, "");
                    // A non-empty item_end_time sends the item through link conversion instead of
                    // the detail page. clickUrl is cleared first, so if this item's click_url is
                    // empty, no URL from an earlier clicked item is passed on.
                    clickUrl = "";
                    if (!categoryAdapter.getData().get(position).getItem_end_time().equals("")) {
                        if (!categoryAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = categoryAdapter.getData().get(position).getClick_url();
                        }
                        convertLink(currentNumIid, categoryAdapter.getData().get(position).getTitle(), 0, "tianjia", clickUrl);
                    } else {
                        // The coupon URL is preferred over the plain click URL; if both are empty,
                        // clickUrl stays empty.
                        if (!categoryAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                            clickUrl = categoryAdapter.getData().get(position).getCoupon_click_url();
                        } else if (!categoryAdapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = categoryAdapter.getData().get(position).getClick_url();
                        }
                        // The quan_link extra is the item's quan_link with ApiConfig.alimamaPid
                        // appended as plain text.
                        String quan_link = categoryAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                        // The detail page receives the item's fields as extras. Volume is
                        // converted to a String, and isurl carries the clickUrl chosen above,
                        // which may be empty.
                        startActivity(new Intent(CategoryActivity.this, ShopContentLayoutActivity.class)
                                .putExtra("numiid",
                                        categoryAdapter.getData().get(position).getNum_iid())
                                .putExtra("section_id",
                                        categoryAdapter.getData().get(position).getSection_id())
                                .putExtra("commission_rate",
                                        categoryAdapter.getData().get(position).getCommission_rate())
                                .putExtra("usertype",
                                        categoryAdapter.getData().get(position).getUser_type())
                                .putExtra("shoptitle",
                                        categoryAdapter.getData().get(position).getTitle())
                                .putExtra("yuanjia",
                                        categoryAdapter.getData().get(position).getZk_final_price())
                                .putExtra("quanhou",
                                        categoryAdapter.getData().get(position).getReal_price())
                                .putExtra("quane",
                                        categoryAdapter.getData().get(position).getCoupon_jian())
                                .putExtra("couponstarttime",
                                        categoryAdapter.getData().get(position).getCoupon_start_time())
                                .putExtra("couponendtime",
                                        categoryAdapter.getData().get(position).getCoupon_end_time())
                                .putExtra("voluem",
                                        categoryAdapter.getData().get(position).getVolume() + "")
                                .putExtra("commission_type",
                                        categoryAdapter.getData().get(position).getCommission_type())
                                .putExtra("quan_link",quan_link)
                                .putExtra("isurl",
                                        clickUrl));
                    }
                } else {
                    LoginUtils.login(CategoryActivity.this);
                }
            }
        });
        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // resultCode comes from fetchUserMediaInfo; taps made before that response
                // arrives, or after a 500, show the toast in the else branch.
                if (resultCode == 200) {
                    currentNumIid = categoryAdapter.getData().get(position).getNum_iid();
                    NiceDialog.init()
                            .setLayoutId(R.layout.shop_share_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    // section_id is passed through Integer.parseInt, so it must be
                                    // a decimal integer string; the returned rebate must also
                                    // parse as a BigDecimal on the next line.
                                    String calculateCommission = CommissionUtils.calcShareRebate(CategoryActivity.this,
                                            Integer.parseInt(categoryAdapter.getData().get(position).getSection_id()),
                                            categoryAdapter.getData().get(position).getTk_fee());
                                    // compareTo returns 1 only when the rebate is above zero. For
                                    // example, "1.50" shows the three rebate views with "￥1.50",
                                    // while "0" or "0.00" hides them.
                                    if (new BigDecimal(calculateCommission).compareTo(BigDecimal.ZERO) == 1) {
                                        holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                        holder.setText(R.id.shop_share_jifen, "￥" + calculateCommission + "");
                                        holder.setText(R.id.shop_share_text_jifen, "当小伙" +
                                                "伴从你分享的链接进入购物并确认收货时，你将获得￥" + calculateCommission + "(最终金额以实际结算金额为准)");
                                    } else {
                                        holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                        holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                        holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                                    }
                                    holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (LoginUtils.needsAuthorization(CategoryActivity.this)) {
                                                Toast.makeText(CategoryActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(CategoryActivity.this, LoginActivity.class));
                                            } else {
                                                dialog.dismiss();

                                            }
                                        }
                                    });
                                    holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (LoginUtils.needsAuthorization(CategoryActivity.this)) {
                                                Toast.makeText(CategoryActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(CategoryActivity.this, LoginActivity.class));
                                            } else {
                                                // pictUrl is set before the request so that the
                                                // share-text dialog opened from the response shows
                                                // this item's picture.
                                                pictUrl = categoryAdapter.getData().get(position).getPict_url();
                                                generateTaoKouling(currentNumIid, categoryAdapter.getData().get(position).getTitle());
                                                // The sheet closes at once; the share-text dialog
                                                // opens later, from the network callback.
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String title = categoryAdapter.getData().get(position).getTitle();
                                            String zk_final_price = categoryAdapter.getData().get(position).getZk_final_price();
                                            String couponAmount = categoryAdapter.getData().get(position).getCoupon_jian();
                                            // Only the whole part of the coupon amount goes on the
                                            // poster: "20.00" splits into "20" and "00", and a
                                            // value with no dot is passed unchanged.
                                            String[] split = couponAmount.split("\\.");
                                            int user_type = categoryAdapter.getData().get(position).getUser_type();
                                            String quan_houjiage = categoryAdapter.getData().get(position).getReal_price();
                                            String picUrl = categoryAdapter.getData().get(position).getPict_url();
                                            // The poster link is the item page under siteUrl with
                                            // is_ios=0, is_out=0, the item id and the stored user
                                            // id.
                                            LoginUtils.openShareHaiBao(CategoryActivity.this, title,
                                                    zk_final_price, split[0], user_type, quan_houjiage, picUrl,
                                                    ApiConfig.siteUrl+"/mobile/item/item.html?is_ios=0&item_id="+currentNumIid+"&user_id="+
                                                            SpUtils.getString(CategoryActivity.this,ApiConfig.userIdKey,"")+"&is_out=0");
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
                            .setDimAmount(0.3f)// 透明度
                            .setShowBottom(true)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                } else {
                    Toast.makeText(CategoryActivity.this, "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server to turn the item into share text for the stored user, with is_ios 0 and
     * url_type 1, then shows the result in showTaoKoulingDialog.
     */
    public void generateTaoKouling(String numIid, String title) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("is_ios", 0);
        stringMap.put("item_id", numIid);
        stringMap.put("item_title", title);
        stringMap.put("url_type", 1);
        stringMap.put("user_id", SpUtils.getString(CategoryActivity.this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.switchConnectionUrl).content(gson4.toJson(stringMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    String orgJsonData = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("转淘口令返回数据", orgJsonData);
                    JSONObject jsonObject = new JSONObject(orgJsonData);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        // The text is read from the key "reuslt_data" as it is spelled. Trimming
                        // and then replacing "<br>" turns " A<br>B " into "A\nB".
                        String trim = jsonObject.getString("reuslt_data").trim();
                        // The field is set before the dialog opens, because the copy button reads
                        // the field rather than the dialog's parameter.
                        taoKoulingText = trim.replaceAll("<br>", "\n");
                        Logger.logWithTag("生成淘口令", orgJsonData + "===" + taoKoulingText);
                        showTaoKoulingDialog(taoKoulingText);
                    }
                } catch (UnsupportedEncodingException e) {
                    // Failures are only logged, so no dialog appears.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }
        });
    }

    /**
     * Shows the share text with the item picture. Its copy button puts the text on the clipboard,
     * captures the picture as posterBitmap and opens showShareDialog.
     */
    public void showTaoKoulingDialog(final String taoKoulingText) {
        // With setOutCancel(false) below, a tap outside does not close this dialog; only the back
        // and copy buttons do.
        NiceDialog.init()
                .setLayoutId(R.layout.share_zhuan_taokouling)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Kept in a field so the copy listener, which runs later, reads the image
                        // view of this dialog.
                        posterImage = (ImageView) holder.getView(R.id.taokouling_img);
                        // pictUrl was set by the share tap before the share-text request was sent.
                        Glide.with(CategoryActivity.this).load(pictUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                        holder.setText(R.id.share_zhuan_taokouling, taoKoulingText);
                        holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clipboardManager2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The drawing cache must be on before getDrawingCache is read; it
                                // is switched off again only after the bitmap has been created.
                                posterImage.setDrawingCacheEnabled(true);
                                posterBitmap = Bitmap.createBitmap(posterImage.getDrawingCache());
                                // The clipboard gets the field value, with a null label.
                                ClipData clipData = ClipData.newPlainText(null, CategoryActivity.this.taoKoulingText);
                                clipboardManager2.setPrimaryClip(clipData);
                                // posterBitmap is assigned before showShareDialog, whose buttons
                                // share it.
                                showShareDialog();
                                posterImage.setDrawingCacheEnabled(false);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(300)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Bottom sheet with two share targets. Both pass posterBitmap, taken when the share text was
     * copied, to shareImage or shareImageToTimeline.
     */
    public void showShareDialog() {
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareImage(posterBitmap);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareImageToTimeline(posterBitmap);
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
        }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * Creates the adapter and layout manager that every later load uses, wires load-more to the
     * current sort, and adds scroll handling for image loading and the top button.
     */
    private void initRecyclerView() {
        categoryAdapter = new NewCategoryAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        categoryRv.setLayoutManager(layoutManager);
        categoryRv.setHasFixedSize(true);
        categoryRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each branch increments currentPage and then requests with the matching sort; a
                // sortType outside 1–4 neither increments nor requests.
                if (sortType == 1) {
                    currentPage++;
                    loadCategoryItems(categoryId, currentPage, 1);
                } else if (sortType == 2) {
                    currentPage++;
                    loadCategoryItems(categoryId, currentPage, 2);
                } else if (sortType == 3) {
                    currentPage++;
                    loadCategoryItems(categoryId, currentPage, 3);
                } else if (sortType == 4) {
                    currentPage++;
                    loadCategoryItems(categoryId, currentPage, 4);
                }
            }
        }, categoryRv);
        categoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide is paused while a finger drags the list. A fling after the drag passes
                // through SETTLING, which changes nothing here, so loading resumes only at IDLE.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(CategoryActivity.this).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(CategoryActivity.this).resumeRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Positions are zero-based, so the button appears once the 32nd row (position 31)
                // is the last visible one, and hides again at position 30 or less.
                if (lastVisibleItemPosition > 30) {
                    newHomecategoryZhiding.setVisibility(View.VISIBLE);
                } else {
                    newHomecategoryZhiding.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pauses Glide when the screen stops. Within this class, resumeRequests is called only from
     * the scroll listener at IDLE.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Glide.with(this).pauseRequests();
    }

    /**
     * Handles the header and sort buttons. Back closes the screen, search opens AllSearchActivity
     * with checkState 1, each sort button sets sortType and reloads page 1, and the top button
     * jumps to position 0.
     */
    @OnClick({R.id.category_btimg_back, R.id.category_search, R.id.category_zonghe, R.id.category_xiaoliang, R.id.category_jiage, R.id.category_miane, R.id.new_homecategory_zhiding})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.category_btimg_back:
                finish();
                break;
            case R.id.category_search:
                startActivity(new Intent(this, AllSearchActivity.class).putExtra("checkState", 1));
                break;
            case R.id.category_zonghe:
                // Setting sortType here makes later load-more and refresh requests use the same
                // sort as this first page.
                sortType = 1;
                currentPage = 1;
                loadCategoryItems(categoryId, 1, 1);
                break;
            case R.id.category_xiaoliang:
                sortType = 2;
                currentPage = 1;
                loadCategoryItems(categoryId, 1, 2);
                break;
            case R.id.category_jiage:
                sortType = 3;
                currentPage = 1;
                loadCategoryItems(categoryId, 1, 3);
                break;
            case R.id.category_miane:
                sortType = 4;
                currentPage = 1;
                loadCategoryItems(categoryId, 1, 4);
                break;
            case R.id.new_homecategory_zhiding:
                // scrollToPosition jumps to the first row without animation.
                categoryRv.scrollToPosition(0);
                break;
        }
    }
}
