/*
 * Shows the results of a coupon search for the keyword held by the host activity, pages through
 * them, and lets the user open an item or share it. loadData posts the page number, keyword and
 * chosen sort to the search service, and its callback fills or extends ShopItemAdapter and moves
 * the adapter's load-more state. The four sort tabs and the load-more listener all go through
 * loadData, sharing the static pageNumber and keyWord fields and the sortType field. Sharing is
 * offered only after loadUserInfo has set userResultCode to 200. The share dialogs then chain
 * through fetchTaoKouLing or generateTaoKouLing, showTaoKouLingDialog and showShareSheet, passing
 * shareType, picUrl, taoKouLingCode and shareBitmap between them through fields.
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
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.cy18.bean.FanLiShopBean;
import com.cy18.bean.TaoKouLing;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.SpanTextBuilder;
import com.cy18.view.CenteredImageSpan;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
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

public class SearchQuanChildFragment extends Fragment {

    /**
     * The four check boxes act as sort tabs. onClick maps each to a sortType value and reloads
     * from page 1.
     */
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.search_quan_rv)
    RecyclerView searchQuanRv;
    //综合、销量、券额、价格 升，降序的default icon
    private Drawable normalIcon, ascIcon, descIcon;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initRecyclerView, which must run before loadData or bindListeners, because both
     * use it.
     */
    private ShopItemAdapter adapter;
    /**
     * Holds only the most recently parsed search reply. Each loadData response replaces it.
     */
    private FanLiShopBean fanLiShop;
    private Gson gson = new Gson();
    /**
     * Holds the host cast to BaseActivity. It supplies showLoading/hideLoading around every search
     * and the shareImage/shareImageToTimeline calls used by the share dialogs.
     */
    private BaseActivity activity;
    //sortType默认为0，表示综合排序
    private int sortType = 0;
    /**
     * Static, so the page counter is shared by every instance of this fragment. onCreateView and
     * the sort handlers reset it to 1.
     */
    public static int pageNumber = 1;
    private View rootView;
    /**
     * Static and taken from the host activity in onCreateView. Every later loadData call,
     * including load-more, searches this same keyword.
     */
    public static String keyWord;
    private String userId;
    private TaoKouLing taoKouLing;
    /**
     * Selects what the copy button in showTaoKouLingDialog does. 1, set before generateTaoKouLing,
     * copies taoKouLingCode and opens the share sheet. 2, set before fetchTaoKouLing, passes the
     * image straight to shareImageToTimeline.
     */
    private int shareType;
    /**
     * Filled when the copy button is pressed, then read by the buttons in showShareSheet, so that
     * sheet must open only after a copy.
     */
    private Bitmap shareBitmap;
    ClipboardManager clipboard;
    /**
     * Written only by generateTaoKouLing's callback. It is what the shareType 1 copy path puts on
     * the clipboard.
     */
    private String taoKouLingCode;
    private String numIid;
    private String shareItemId;
    /**
     * Stays 0 until loadUserInfo's reply arrives. Only 200 enables the share dialog, so share
     * clicks before the reply, or after a failed request, show the no-permission toast.
     */
    private int userResultCode;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private ImageView shareImage;
    private String picUrl;
    private String clickUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_searchquan_search_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Both casts require the host to be a ZhanNeiSearchActivity that is also a BaseActivity.
        // Any other host fails here with ClassCastException.
        activity = (BaseActivity) getActivity();
        keyWord = ((ZhanNeiSearchActivity) getActivity()).getKeyword();
        userId = SpUtils.getString(getActivity(), ApiConfig.userIdKey, "");
        // Order matters. Icons and the adapter are created before the first load, and the
        // listeners are bound after the adapter exists. pageNumber is reset because it is static
        // and may hold a count left by an earlier instance.
        initDrawables();
        initRecyclerView();
        pageNumber = 1;
        // Sort 0 sends no sort_field, so the first page uses the server's default order.
        loadData(pageNumber, keyWord, 0);
        loadUserInfo();
        bindListeners();
        return rootView;
    }

    /**
     * Posts the stored user id as JSON and keeps only the reply's result_code. 200 or 500 is
     * copied into userResultCode, and any other code leaves the field as it was.
     */
    private void loadUserInfo() {
        Map<String, Object> userParamsMap = new HashMap<>();
        userParamsMap.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.findUserMediaIdUrl).content(gson.toJson(userParamsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void handleResponse(String rsp, int id) {
                try {
                    // Turns the body back into bytes one-to-one with ISO-8859-1, then decodes them
                    // as UTF-8. This undoes a Latin-1 reading of UTF-8 bytes: the two chars "Ã©"
                    // become "é". Any char above U+00FF would already be turned into '?' by
                    // getBytes.
                    String responseStr = new String(rsp.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("获取用户媒体位信息返回的数据", responseStr);
                    JSONObject object = new JSONObject(responseStr);
                    // getInt throws JSONException when result_code is missing or not numeric. The
                    // catch below only prints it, so userResultCode keeps its old value.
                    int code = object.getInt("result_code");
                    if (code == 200) {
                        userResultCode = 200;
                    } else if (code == 500) {
                        userResultCode = 500;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindListeners() {
        // Tapping a row checks authorization first, then the login state. Only a logged-in user
        // reaches the detail screen; others are sent to LoginActivity or LoginUtils.login.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (LoginUtils.isLoggedIn(getContext())) {
                        numIid = SearchQuanChildFragment.this.adapter.getData().get(position).getNum_iid();
                        // Coupon_click_url is preferred, and click_url is the fallback. If both
                        // are empty, clickUrl stays empty. A null value throws on equals.
                        clickUrl = "";
                        if (!SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_click_url().equals("")) {
                            clickUrl = SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_click_url();
                        } else if (!SearchQuanChildFragment.this.adapter.getData().get(position).getClick_url().equals("")) {
                            clickUrl = SearchQuanChildFragment.this.adapter.getData().get(position).getClick_url();
                        }
                        // Plain concatenation, so ApiConfig.alimamaPid is appended directly after
                        // the item's coupon link with no separator added here.
                        String quan_link = SearchQuanChildFragment.this.adapter.getData().get(position).getQuan_link()+ApiConfig.alimamaPid;
                        // Copies the tapped row's fields into extras under fixed keys. Volume is
                        // turned into a String with +"" and clickUrl goes under "isurl". The
                        // receiving activity must read the same keys.
                        startActivity(new Intent(getActivity(), ShopContentLayoutActivity.class).
                                putExtra("numiid", numIid).
                                putExtra("section_id",SearchQuanChildFragment.this.adapter.getData().get(position).getSection_id()).
                                putExtra("commission_rate",SearchQuanChildFragment.this.adapter.getData().get(position).getTk_rate()).
                                putExtra("usertype",SearchQuanChildFragment.this.adapter.getData().get(position).getUser_type()).
                                putExtra("shoptitle",SearchQuanChildFragment.this.adapter.getData().get(position).getTitle()).
                                putExtra("yuanjia",SearchQuanChildFragment.this.adapter.getData().get(position).getPrice()).
                                putExtra("quanhou",SearchQuanChildFragment.this.adapter.getData().get(position).getReal_price()).
                                putExtra("quane",SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_jian()).
                                putExtra("couponstarttime",SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_start_time()).
                                putExtra("couponendtime",SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_end_time()).
                                putExtra("voluem",SearchQuanChildFragment.this.adapter.getData().get(position).getVolume()+"").
                                putExtra("commission_type",SearchQuanChildFragment.this.adapter.getData().get(position).getCommission_type()).
                                putExtra("quan_link",quan_link).
                                putExtra("isurl",clickUrl));
                        Logger.logWithTag("lalalalal",SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_start_time()+"---"+SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_end_time()+"----"+SearchQuanChildFragment.this.adapter.getData().get(position).getCommission_type());
                    } else {
                        LoginUtils.login(getContext());
                    }
                }
            }
        });

        // Fires for the share label that bindItem registers with addOnClickListener. position
        // indexes the adapter's current data, which is read again inside each dialog click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userResultCode == 200) {
                    // Kept in a field because the dialog's click handlers and the poster QR URL
                    // read it after this method returns.
                    shareItemId = SearchQuanChildFragment.this.adapter.getData().get(position).getNum_iid();
                    NiceDialog.init().setLayoutId(R.layout.shop_share_layout).setConvertListener(new ViewConvertListener() {

                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            // The rebate string comes from the row's numeric section id and
                            // tk_fee. parseInt throws NumberFormatException if section_id is not
                            // an integer. compareTo(...)==1 means strictly greater than zero:
                            // "1.25" shows the money views, "0" or "0.00" hides them.
                            String commissionPrice=CommissionUtils.calcShareRebate(getActivity(),Integer.parseInt(SearchQuanChildFragment.this.adapter.getData().get(position).getSection_id()),SearchQuanChildFragment.this.adapter.getData().get(position).getTk_fee());
                            if(new BigDecimal(commissionPrice).compareTo(BigDecimal.ZERO)==1){
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                holder.setText(R.id.shop_share_jifen,"\uffe5"+commissionPrice);
                                holder.setText(R.id.shop_share_text_jifen,"当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + commissionPrice+"(最终金额以实际结算金额为准)");
                            }else {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                            }
                            // This button takes the server-prepared share text path (shareType 2
                            // via fetchTaoKouLing). The next button takes the generated code path
                            // (shareType 1 via generateTaoKouLing).
                            holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        // shareType and picUrl must be set before the request,
                                        // because its callback opens the dialog whose copy button
                                        // and image read them.
                                        shareType = 2;
                                        picUrl = SearchQuanChildFragment.this.adapter.getData().get(position).getPic_url();
                                        fetchTaoKouLing(shareItemId, userId);
                                        dialog.dismiss();
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        shareType = 1;
                                        picUrl = SearchQuanChildFragment.this.adapter.getData().get(position).getPic_url();
                                        generateTaoKouLing(shareItemId, SearchQuanChildFragment.this.adapter.getData().get(position).getTitle());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String producttitle = SearchQuanChildFragment.this.adapter.getData().get(position).getTitle();
                                    String yuanjia = SearchQuanChildFragment.this.adapter.getData().get(position).getPrice();
                                    // split takes a regex, so the dot is escaped. "20.00" gives
                                    // quan[0] "20", "20" gives "20", and an empty coupon string
                                    // gives a single empty element, so quan[0] is "".
                                    String[] quan = SearchQuanChildFragment.this.adapter.getData().get(position).getCoupon_jian().split("\\.");
                                    int usertype = SearchQuanChildFragment.this.adapter.getData().get(position).getUser_type();
                                    String quanhou = SearchQuanChildFragment.this.adapter.getData().get(position).getReal_price();
                                    String producturl = SearchQuanChildFragment.this.adapter.getData().get(position).getPic_url();
                                    // The poster's QR target carries the shared item id and the
                                    // stored user id. is_ios and is_out are fixed to 0 here.
                                    String shareqrcodeurl = ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0&item_id=" + shareItemId + "&user_id=" +userId + "&is_out=0";

                                    LoginUtils.openShareHaiBao(getActivity(), producttitle, yuanjia, quan[0], usertype, quanhou, producturl, shareqrcodeurl);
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
                    }).setDimAmount(0.3f).setShowBottom(true).setOutCancel(true).show(getActivity().getSupportFragmentManager());
                } else {
                    // Reached whenever the user-info reply has not set 200, including before it
                    // arrives.
                    Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the switch-connection service to build a share code from the item id and title, with
     * is_ios 0 and url_type 1. Only a 200 reply shows the code dialog, and errors are only logged.
     */
    public void generateTaoKouLing(String numberIId, String title) {
        Map<String, Object> passwordParamsMap = new HashMap<>();
        passwordParamsMap.put("is_ios", 0);
        passwordParamsMap.put("item_id", numberIId);
        passwordParamsMap.put("item_title", title);
        passwordParamsMap.put("url_type", 1);
        passwordParamsMap.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));

        OkHttpUtils.postString().url(ApiConfig.switchConnectionUrl).content(gson.toJson(passwordParamsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void handleResponse(String rsp, int id) {
                try {
                    String responseStr = new String(rsp.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("转淘口令返回数据", responseStr);
                    JSONObject dataJson = new JSONObject(responseStr);
                    int resultCode = dataJson.getInt("result_code");
                    if (resultCode == 200) {
                        // The text is read under the key "reuslt_data" exactly as spelled. A reply
                        // without it throws JSONException, and no dialog appears.
                        String html = dataJson.getString("reuslt_data");
                        html = html.trim();
                        // Trimming and replacing "<br>" gives the dialog and clipboard real line
                        // breaks: "a<br>b" becomes "a\nb". Only that exact lowercase tag is
                        // replaced.
                        taoKouLingCode = html.replaceAll("<br>", "\n");
                        Logger.logWithTag("生成淘口令",responseStr+"==="+taoKouLingCode);
                        showTaoKouLingDialog(taoKouLingCode);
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
     * Fetches ready-made share text for the item from the password service. Unlike
     * generateTaoKouLing, it leaves taoKouLingCode untouched, which the shareType 2 copy path does
     * not read.
     */
    public void fetchTaoKouLing(String shareItemId, String userId) {
        Map<String, Object> passwordParamsMap = new HashMap<>();
        passwordParamsMap.put("num_iid", shareItemId);
        passwordParamsMap.put("user_id", userId);
        OkHttpUtils.postString().url(ApiConfig.passwordUrl).content(gson.toJson(passwordParamsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void handleResponse(String rsp, int id) {
                try {
                    String responseStr = new String(rsp.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("淘口令返回数据", responseStr);
                    JSONObject jsonObject = new JSONObject(responseStr);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        // The body is parsed twice: once as JSONObject for result_code, then by
                        // Gson into TaoKouLing, whose share text fills the dialog.
                        taoKouLing = gson.fromJson(responseStr, TaoKouLing.class);
                        if (taoKouLing != null) {
                            showTaoKouLingDialog(taoKouLing.getResult_share_context());
                        }
                        Logger.logWithTag("生成的淘口令", "" + responseStr);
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
     * Shows the share text with the item image loaded from picUrl. Every caller sets picUrl
     * beforehand, and picUrl is read when the dialog builds its view.
     */
    public void showTaoKouLingDialog(String kouLingText) {
        NiceDialog.init().setLayoutId(R.layout.share_zhuan_taokouling).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                // The ImageView is kept in a field so the copy button can snapshot it. Both share
                // paths set picUrl to the chosen item's image first.
                shareImage = (ImageView) holder.getView(R.id.taokouling_img);
                Glide.with(getActivity()).load(picUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                holder.setText(R.id.share_zhuan_taokouling, kouLingText);
                holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The drawing cache must be enabled before getDrawingCache is read, and it
                        // is switched off after use. The snapshot goes into shareBitmap for the
                        // share calls here and in showShareSheet.
                        shareImage.setDrawingCacheEnabled(true);
                        shareBitmap = Bitmap.createBitmap(shareImage.getDrawingCache());
                        // A shareType other than 1 or 2 only dismisses the dialog.
                        if (shareType == 1) {
                            ClipData clip = ClipData.newPlainText(null, taoKouLingCode);
                            clipboard.setPrimaryClip(clip);
                            showShareSheet();
                        } else if (shareType == 2) {
                            activity.shareImageToTimeline(shareBitmap);
                        }
                        shareImage.setDrawingCacheEnabled(false);
                        dialog.dismiss();
                    }
                });
            }
        }).a(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Offers two destinations for shareBitmap, which the copy button set just before opening this
     * sheet. It is opened only from the shareType 1 path, after the text is on the clipboard.
     */
    public void showShareSheet() {
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.shareImage(shareBitmap);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.shareImageToTimeline(shareBitmap);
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
        }).setDimAmount(0.3f).setShowBottom(true).show(getActivity().getSupportFragmentManager());
    }

    private void initRecyclerView() {
        // The first tab starts highlighted to match the initial load's default order. onClick
        // rewrites these colors on each tab change.
        zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ShopItemAdapter(getActivity());
        searchQuanRv.setHasFixedSize(true);
        searchQuanRv.setLayoutManager(layoutManager);
        searchQuanRv.setAdapter(adapter);
        // Stops the load-more footer from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(searchQuanRv);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment bumps the static counter and sends the new value. After a sort
                // click sets pageNumber to 1 and loads page 1 directly, the first load-more
                // request sends 2.
                loadData(++pageNumber, keyWord, sortType);
            }
        }, searchQuanRv);
        // Shown when setNewData receives an empty list, as loadData does for an empty first page.
        adapter.setEmptyView(R.layout.rv_empty_layout);
    }

    /**
     * Each tab highlights itself, turns the other three black, resets any other tab's arrow to the
     * neutral icon, stores sortType, resets pageNumber to 1 and reloads. A click flips the check
     * box's checked state, so repeated clicks on the coupon or price tab alternate ascending and
     * descending.
     */
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zonghe:
                //重置其余三个check box的drawables和colors
                quane.setCompoundDrawables(null, null, normalIcon, null);
                jiage.setCompoundDrawables(null, null, normalIcon, null);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setTextColor(getResources().getColor(R.color.black));
                quane.setTextColor(getResources().getColor(R.color.black));
                // Sends the same parameters as the initial sort 0 but records 1, which later
                // load-more requests repeat.
                sortType = 1;
                pageNumber = 1;
                loadData(pageNumber, keyWord, 1);
                break;
            case R.id.xiaoliang:
                quane.setCompoundDrawables(null, null, normalIcon, null);
                jiage.setCompoundDrawables(null, null, normalIcon, null);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setTextColor(getResources().getColor(R.color.black));
                jiage.setTextColor(getResources().getColor(R.color.black));
                quane.setTextColor(getResources().getColor(R.color.black));
                sortType = 2;
                pageNumber = 1;
                loadData(pageNumber, keyWord, 2);
                break;
            case R.id.quane:
                //重置价格的drawables和color
                jiage.setCompoundDrawables(null, null, normalIcon, null);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setTextColor(getResources().getColor(R.color.black));
                jiage.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                if (quane.isChecked()) {
                    sortType = 5;
                    pageNumber =1;
                    quane.setCompoundDrawables(null, null, ascIcon, null);
                    loadData(pageNumber, keyWord, 5);
                } else {
                    quane.setCompoundDrawables(null, null, descIcon, null);
                    sortType = 6;
                    pageNumber=1;
                    loadData(pageNumber, keyWord, 6);
                }
                break;
            case R.id.jiage:
                // Mirrors the coupon case: resets the coupon arrow and picks ascending (3) or
                // descending (4) from the new checked state.
                quane.setCompoundDrawables(null, null, normalIcon, null);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setTextColor(getResources().getColor(R.color.black));
                if (jiage.isChecked()) {
                    jiage.setCompoundDrawables(null, null, ascIcon, null);
                    sortType = 3;
                    pageNumber = 1;
                    loadData(pageNumber, keyWord, 3);
                } else {
                    sortType = 4;
                    pageNumber = 1;
                    jiage.setCompoundDrawables(null, null, descIcon, null);
                    loadData(pageNumber, keyWord, 4);
                }
                break;
        }
    }

    /**
     * 初始化drawables
     */
    private void initDrawables() {
        // setBounds is required because onClick uses setCompoundDrawables, which draws with the
        // drawable's own bounds. Without bounds the icons would have zero size. The three
        // instances are shared by all tabs.
        Resources resources = getResources();
        normalIcon = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        ascIcon = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        descIcon = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        normalIcon.setBounds(0, 0, normalIcon.getMinimumWidth(), normalIcon.getMinimumHeight());
        ascIcon.setBounds(0, 0, ascIcon.getMinimumWidth(), ascIcon.getMinimumHeight());
        descIcon.setBounds(0, 0, descIcon.getMinimumWidth(), descIcon.getMinimumHeight());
    }

    /**
     * 刷新数据
     */
    public void loadData(final int pageNumber, String keyWord, int sort) {
        activity.showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageNumber);
        paramsMap.put("key_word", keyWord);
        paramsMap.put("client_type", "android");
        // Sort 0, 1 and any value outside 2–6 add no sort fields, leaving the order to the server.
        if (sort == 0 || sort == 1) {
            //综合排序，不传sort_field
        } else if (sort == 2) {
            //销量，降序
            paramsMap.put("sort_field", "volume");
            paramsMap.put("sort_order", "DESC");
        } else if (sort == 3) {
            //实收价格，升序
            paramsMap.put("sort_field", "real_price");
            paramsMap.put("sort_order", "ASC");
        } else if (sort == 4) {
            //实收价格，降序
            paramsMap.put("sort_field", "real_price");
            paramsMap.put("sort_order", "DESC");
        } else if (sort == 5) {
            //优惠券面额，升序
            paramsMap.put("sort_field", "coupon_jian");
            paramsMap.put("sort_order", "ASC");
        } else if (sort == 6) {
            //优惠券面额，降序
            paramsMap.put("sort_field", "coupon_jian");
            paramsMap.put("sort_order", "DESC");
        }
        OkHttpUtils.postString().url(ApiConfig.screenServiceUrl).content(gson.toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
                // Rolls back a failed load-more so the next request asks for the same page again.
                // If page 3 fails while the counter is still 3, it becomes 2, and the next
                // ++pageNumber sends 3. Page 1 failures, or a counter already reset by a sort
                // click, are left alone.
                if (pageNumber > 1 && SearchQuanChildFragment.pageNumber == pageNumber) {
                    SearchQuanChildFragment.pageNumber = pageNumber - 1;
                }
                // Puts the load-more footer into its failed state, and hides the loading indicator
                // shown at the start of loadData.
                adapter.loadMoreFail();
                activity.hideLoading();
            }

            public void handleResponse(String response, int id) {
                try {
                    if (response != null) {
                        String responseStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("搜索的商品", responseStr + "");
                        fanLiShop = gson.fromJson(responseStr, FanLiShopBean.class);
                        // An error reply without result data fails the load like a network error.
                        if (fanLiShop == null || fanLiShop.getResult_data() == null || fanLiShop.getResult_data().getItems() == null) {
                            onError(null, new IllegalStateException(responseStr), id);
                            return;
                        }
                        // A non-empty first page replaces the list, and fewer than 5 items (say 3)
                        // also ends load-more, while 5 or more (say 20) keeps it open. Later pages
                        // are appended.
                        if (fanLiShop.getResult_data().getItems().size() != 0) {
                            if (pageNumber == 1) {
                                if (fanLiShop.getResult_data().getItems().size() < 5) {
                                    adapter.setNewData(fanLiShop.getResult_data().getItems());
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.setNewData(fanLiShop.getResult_data().getItems());
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                adapter.addData(fanLiShop.getResult_data().getItems());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty first page clears the list so the empty view appears, ends
                            // load-more and suggests a full search. An empty later page only ends
                            // load-more.
                            if (pageNumber == 1) {
                                adapter.setNewData(fanLiShop.getResult_data().getItems());
                                adapter.loadMoreEnd();
                                Toast.makeText(activity, "无宝贝~请点击到全网搜", Toast.LENGTH_SHORT).show();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                        activity.hideLoading();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds each search item to the home_shop_item row. Its share label is registered as a child
     * click target, which bindListeners handles.
     */
    class ShopItemAdapter extends BaseQuickAdapter<FanLiShopBean.ResultDataBean.ItemsBean, BaseViewHolder> {

        private Context context;
        /**
         * Reassigned on every bind, so they only hold the title of the last row bound.
         */
        private SpannableStringBuilder tmallTitle,taobaoTitle;

        public ShopItemAdapter(Context context) {
            super(R.layout.home_shop_item);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FanLiShopBean.ResultDataBean.ItemsBean itemsBean) {
            bindItem(baseViewHolder, itemsBean);
        }

        protected void bindItem(BaseViewHolder holder, FanLiShopBean.ResultDataBean.ItemsBean items) {
            Glide.with(context).load(items.getPic_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.linear_icon));
            // user_type 0 selects one store icon, and every other value selects the other.
            if (items.getUser_type() == 0) {//淘宝
                final Drawable myDrawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
                // The title gets two leading spaces. The span replaces the first with the icon and
                // the second keeps a gap before the text. The drawable needs bounds, or the span
                // draws nothing.
                taobaoTitle = new SpannableStringBuilder("  "+items.getTitle());
                CenteredImageSpan span = new CenteredImageSpan(myDrawable);
                taobaoTitle.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.linear_title, taobaoTitle);
            } else {//天猫
                final Drawable myDrawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  "+items.getTitle());
                CenteredImageSpan span = new CenteredImageSpan(myDrawable);
                tmallTitle.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.linear_title, tmallTitle);
            }
            TextView textView = holder.getView(R.id.linear_zongjia);
            // OR-ing the flag keeps the other paint flags. Setting it again on a recycled row has
            // no further effect.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.linear_zongjia, "￥" + items.getPrice());
            // "12.50" is shown as "￥", "12", "." and "50", with setRelativeSize(1.5f) chained
            // after the integer part. A price without a dot is shown as is, without the ￥ prefix.
            // With more than one dot, the parts after the second are not shown.
            if (items.getReal_price().contains(".")) {
                String[] splitArr = items.getReal_price().split("\\.");
                SpanTextBuilder.create("", context).
                        append("￥").
                        append(splitArr[0]).
                        setRelativeSize(1.5f).
                        append(".").
                        append(splitArr[1]).
                        into((TextView) holder.getView(R.id.linear_quanhou));
            } else {
                holder.setText(R.id.linear_quanhou, items.getReal_price());
            }
            // With BaseViewHolder, setGone(id, true) makes the view visible. intValue truncates,
            // so "20.50" shows "20元券". A non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(items.getCoupon_jian())) {
                holder.setGone(R.id.linear_quane, true);
                holder.setText(R.id.linear_quane, new BigDecimal(items.getCoupon_jian()).intValue() + "元券");
            } else {
                holder.setGone(R.id.linear_quane, false);
            }
            //设置分享赚的收益
            String commissionPrice=CommissionUtils.calcShareRebate(context,Integer.parseInt(items.getSection_id()),items.getTk_fee());
            if(new BigDecimal(commissionPrice).compareTo(BigDecimal.ZERO)==1){
                holder.setText(R.id.linear_sharezhuan, "分享赚\n￥" + commissionPrice);
            }else {
                holder.setText(R.id.linear_sharezhuan, "分享赚");
            }
            // Without this registration, taps on the label would not reach the
            // OnItemChildClickListener set in bindListeners.
            holder.addOnClickListener(R.id.linear_sharezhuan);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. The bound check boxes and list
        // are not valid after this.
        unbinder.unbind();
    }
}
