/*
 * Builds and runs the app's home screen. The screen is a pull-to-refresh, paged product list whose
 * header holds a rotating banner, four section posters, four shortcut texts and a horizontal
 * daily-rank strip. onCreateView binds the views, builds the header, fires independent JSON POST
 * requests through OkHttpUtils and wires the listeners. Each callback re-decodes the body, checks
 * result_code and fills an adapter, the banner or a field. Product clicks pass login checks before
 * BaseActivity converts the link, and a per-item share button opens a sheet that ends in
 * clipboard, code or image sharing. A version check can lead to a permission request, an APK
 * download reported through the UpdateListener callbacks, and finally the installer.
 */
package com.cy18.fragment.newversionfragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.AlliancePartnerActivity;
import com.cy18.activity.ApplyAllianceActivity;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.InviteRewardActivity;
import com.cy18.activity.JinRiShangXinActivity;
import com.cy18.activity.LingQuanZhiNanActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.adapter.HomeAdapter;
import com.cy18.adapter.HomeHeadTodayAdapter;
import com.cy18.bean.BanKuai;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.TaoKouLing;
import com.cy18.update.UpdateCallbacks;
import com.cy18.update.UpdateManager;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.AppInfoUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.DownloadProgressDialog;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header views and the three ButterKnife-bound ids. It is also
 * the UpdateListener passed to UpdateManager in onCreateView, so download events are handled by
 * the callbacks at the end of this class.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, UpdateCallbacks.UpdateListener {

    private View rootView;
    private View headerView;
    @BindView(R.id.home_actionbar)
    LinearLayout homeActionbar;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.home_message)
    ImageView homeMessage;
    @BindView(R.id.home_search_ll)
    LinearLayout homeSearchLl;
    @BindView(R.id.home_liubai_text)
    TextView homeLiubaiText;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.new_home_zhiding)
    ImageView newHomeZhiding;
    private com.youth.banner.Banner bannerView;
    private TextView signInText, lingQuanText, explainText, inviteText;
    private ImageView posterImage1, posterImage2, posterImage3, posterImage4;
    private RecyclerView headRecyclerView;
    private List<String> bannerImageUrls = new ArrayList<>();
    /**
     * Last product page requested. It starts at 1, is pre-incremented by load-more, is reset to 1
     * on refresh, and is stepped back when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Running sum of vertical scroll deltas from onScrolled, compared with the action bar's bottom
     * edge to fade the bar in.
     */
    private int scrollOffset;
    private LinearLayoutManager homeLayoutManager, headLayoutManager;
    private HomeAdapter homeAdapter;
    private HomeHeadTodayAdapter headTodayAdapter;
    private Gson gson = new Gson();
    private BaseActivity baseActivity;
    /**
     * These hold the item picked by the latest click. pictUrl is the picture shown in the
     * share-code dialog, and taoKouLingText is what the copy button puts on the clipboard for the
     * code route.
     */
    private String selectedNumIid, selectedClickUrl, pictUrl, taoKouLingText;
    Unbinder unbinder;
    /**
     * Written by both loadShopItems and loadDailyRank, so it holds whichever of those responses
     * arrived last.
     */
    private BanKuaiShop shopData;
    private DownloadProgressDialog downloadDialog;
    private BanKuaiLunBo bannerData;
    private BanKuai sectionData;
    private ImageView shareImage;
    private Bitmap shareBitmap;
    /**
     * Stays 0 until loadUserShareStatus answers; only 200 lets the per-item share sheet open.
     */
    private int shareStatusCode;
    private TaoKouLing taoKouLing;
    private ClipboardManager clipboardManager;
    /**
     * 1 selects the copy-code route (createTaoKouLing) and 2 the app-code route
     * (loadShareTaoKouLing). The copy button in showTaoKouLingDialog reads it to decide what to
     * share.
     */
    private int shareType;
    private String latestVersion = "";
    /**
     * Static, filled by checkAppVersion from the server reply and read by the permission callback
     * when the download starts.
     */
    public static String downloadUrl = "";
    private UpdateManager apkDownloader;
    private static HomeFragment instance = null;
    /**
     * Section ids 12 to 15 map to posters 1 to 4. bindSectionImages sets the id when a section has
     * no link and sets the link otherwise, and onClick chooses the screen by which of the two was
     * set.
     */
    private int posterId1, posterId2, posterId3, posterId4;
    private String posterLink1, posterLink2, posterLink3, posterLink4;

    /**
     * Five update-note lines from the version check, each shown as its own TextView in the update
     * dialog.
     */
    private String updateInfo1, updateInfo2, updateInfo3, updateInfo4, updateInfo5;


    /**
     * Receives the result of the storage permission request that the update dialog makes with
     * request code 100; no other code is handled.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            switch (requestCode) {
                case 100:
                    // Starts the APK download with the URL that checkAppVersion stored in the
                    // static downloadUrl.
                    apkDownloader.bindDownloadService(MyApplication.getAppContext(), downloadUrl);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    Toast.makeText(getActivity(), "没有给予权限哦~去设置吧~", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_layout, null);
        // Binding has to come first, because every @BindView field used below is null until it
        // runs; unbinder releases the bindings in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The host activity must be a BaseActivity. Its helpers do the link conversion, open
        // Taobao pages and share images for this screen.
        baseActivity = ((BaseActivity) getActivity());
        // Sizes the spacer text to the status bar height so the action bar starts below the status
        // bar, and the scroll fade colours both together.
        homeLiubaiText.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));
        // Created before checkAppVersion runs, because that request's response calls
        // apkDownloader.checkVersion.
        apkDownloader = new UpdateManager(this);
        // The header must exist before the loads and listeners below. The callbacks fill
        // bannerView, headTodayAdapter and homeAdapter, and setupItemListeners attaches to all
        // three.
        initHeaderView();
        checkAppVersion();
        loadBannerData();
        loadSectionData();
        loadUserShareStatus();
        loadShopItems(currentPage);
        loadDailyRank();
        setupItemListeners();
        setupLoadMore();
        setupRefresh();
        baseActivity.fetchActivityDialog(0);
        return rootView;
    }

    /**
     * Asks the server whether the stored user id has share rights and records the code in
     * shareStatusCode. Only 200 and 500 change the field, so any other code or a failed request
     * keeps the previous value.
     */
    private void loadUserShareStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.findUserMediaIdUrl).content(gson.toJson(map)).
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String responseString = (String) response;
                        try {
                            // Each char is taken back as one ISO-8859-1 byte and the bytes are
                            // decoded as UTF-8. This recovers Chinese text whose UTF-8 bytes had
                            // been read one byte per char; every callback below repeats the same
                            // conversion.
                            String statusString = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                            Logger.log("获取用户媒体位信息返回的数据", statusString);
                            JSONObject object = new JSONObject(statusString);
                            int resultCode = object.getInt("result_code");
                            if (resultCode == 200) {
                                shareStatusCode = 200;
                            } else if (resultCode == 500) {
                                shareStatusCode = 500;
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
     * Pull-to-refresh resets paging to page 1 and reloads the list, share rights, daily rank,
     * banner and sections; the version check is not repeated.
     */
    private void setupRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                loadShopItems(currentPage);
                loadUserShareStatus();
                loadDailyRank();
                loadBannerData();
                loadSectionData();
                // Ends the refresh animation at once, while the requests above still complete
                // asynchronously afterwards.
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * Inflates the list header and registers this fragment as click listener for the four shortcut
     * texts and four posters. It then sets up both recycler views and attaches the header to
     * homeAdapter, so the header scrolls away with the products.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_rv_head_layout, null);
        bannerView = headerView.findViewById(R.id.banner);
        headRecyclerView = headerView.findViewById(R.id.head_rv);
        signInText = headerView.findViewById(R.id.home_qiandao);
        signInText.setOnClickListener(this);
        lingQuanText = headerView.findViewById(R.id.home_lingquan);
        lingQuanText.setOnClickListener(this);
        explainText = headerView.findViewById(R.id.home_shuoming);
        explainText.setOnClickListener(this);
        inviteText = headerView.findViewById(R.id.home_yaoqing);
        inviteText.setOnClickListener(this);
        posterImage1 = headerView.findViewById(R.id.home_rv_head_haibao1);
        posterImage1.setOnClickListener(this);
        posterImage2 = headerView.findViewById(R.id.home_rv_head_haibao2);
        posterImage2.setOnClickListener(this);
        posterImage3 = headerView.findViewById(R.id.home_rv_head_haibao3);
        posterImage3.setOnClickListener(this);
        posterImage4 = headerView.findViewById(R.id.home_rv_head_haibao4);
        posterImage4.setOnClickListener(this);

        headLayoutManager = new LinearLayoutManager(getActivity());
        headTodayAdapter = new HomeHeadTodayAdapter(getActivity());
        // The daily-rank strip scrolls sideways, unlike the vertical product list below it.
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(headLayoutManager);
        headRecyclerView.setHasFixedSize(true);
        headRecyclerView.setAdapter(headTodayAdapter);


        homeLayoutManager = new LinearLayoutManager(getActivity());
        homeAdapter = new HomeAdapter(getActivity());
        homeRv.setHasFixedSize(true);
        homeRv.setLayoutManager(homeLayoutManager);
        homeRv.addItemDecoration(new GridDivider(getActivity(), 1,
                getActivity().getResources().getColor(R.color.color_bg_f5f5f5)));
        homeRv.setAdapter(homeAdapter);
        homeAdapter.setHeaderView(headerView);
        // 滑动事件
        homeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once an item past adapter position 30 is on
                // screen, and hides again when scrolling back up.
                if (homeLayoutManager.findLastVisibleItemPosition() > 30) {
                    newHomeZhiding.setVisibility(View.VISIBLE);
                } else {
                    newHomeZhiding.setVisibility(View.GONE);
                }
                // Adding every dy keeps scrollOffset equal to the distance from the top, as long
                // as no scroll event is missed.
                scrollOffset += dy;
                int headerHeight = homeActionbar.getBottom();
                Logger.log("是滑动时产生的数据吗", scrollOffset + "=====" + headerHeight);
                // While within the action bar's height, the bar and spacer fade in with the same
                // alpha. For example, scrollOffset 60 with headerHeight 120 gives scale 0.5 and
                // alpha 127.5, cast to 127, which gives argb(127, 255, 101, 104).
                if (scrollOffset <= headerHeight) {
                    float scale = (float) scrollOffset / headerHeight;// 算出滑动距离比例
                    float alpha = (255 * scale);// 得到透明度
                    homeActionbar.setBackgroundColor(Color.argb((int) (alpha), 255, 101, 104));
                    homeLiubaiText.setBackgroundColor(Color.argb((int) (alpha), 255, 101, 104));
                } else {
                    // Past the bar's height both switch to the solid theme colour instead of the
                    // computed translucent one.
                    homeActionbar.setBackgroundResource(R.color.zhudiaocolor);
                    homeLiubaiText.setBackgroundResource(R.color.zhudiaocolor);
                }
            }
        });
    }

    /**
     * Fetches the section-0 adverts. On result_code 200 with a non-empty banner list it replaces
     * bannerImageUrls and restarts the banner, so an empty list leaves the previous images
     * showing.
     */
    public void loadBannerData() {
        Map<String, Object> Parames = new HashMap<>();
        Parames.put("section_id", "0");
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(gson.toJson(Parames)).
                mediaType(MediaType.parse("application/json; " + "charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            String responseString = (String) response;
                            try {
                                String ansiString = new String(responseString.getBytes("ISO-8859-1")
                                        , "utf-8");
                                Logger.log("这是首页的轮播图", ansiString + "");
                                JSONObject object = new JSONObject(ansiString);
                                int resultCode = object.getInt("result_code");
                                if (resultCode == 200) {
                                    bannerData = gson.fromJson(ansiString, BanKuaiLunBo.class);
                                    if (bannerData.getResult_data() != null) {
                                        if (bannerData.getResult_data().getAdvert_banner().size() != 0) {
                                            // Cleared before refilling so a refresh replaces the
                                            // URLs instead of appending duplicates.
                                            bannerImageUrls.clear();
                                            for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                                bannerImageUrls.add(bannerData.getResult_data()
                                                        .getAdvert_banner().get(i).getImg_url());
                                            }
                                            startBanner();
                                        }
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

    /**
     * Called after each successful banner load. It hands the current URL list to the banner with a
     * BannerImageLoader so Glide draws each entry.
     */
    private void startBanner() {
        //设置图片加载器
        bannerView.setImageLoader(new BannerImageLoader());
        //设置图片集合
        bannerView.setImages(bannerImageUrls);
        //设置轮播时间
        bannerView.a(4000);
        //banner设置方法全部调用完毕时最后调用
        bannerView.a();
    }

    private void setupLoadMore() {
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment: with currentPage 1 the adapter asks for page 2, and currentPage
                // already reads 2 while that request is in flight. The error path in loadShopItems
                // relies on this to roll back.
                loadShopItems(++currentPage);
            }
        }, homeRv);
    }

    /**
     * Must run after initHeaderView, because it attaches to homeAdapter, bannerView and
     * headTodayAdapter, which are created there.
     */
    private void setupItemListeners() {
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login gate used by every product click. When needsAuthorization is true the user
                // is sent to LoginActivity; when isLoggedIn is false it falls back to
                // LoginUtils.login; only a logged-in user reaches link conversion.
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (LoginUtils.isLoggedIn(getContext())) {
                        selectedNumIid = homeAdapter.getData().get(position).getNum_iid();
                        selectedClickUrl = "";
                        // A non-empty item_end_time selects the plain path. click_url, or empty if
                        // it has none, goes to convertLink with the marker tianjia in place of a
                        // coupon link.
                        if (!homeAdapter.getData().get(position).getItem_end_time().equals("")) {
                            if (!homeAdapter.getData().get(position).getClick_url().equals("")) {
                                selectedClickUrl = homeAdapter.getData().get(position).getClick_url();
                            }
                            baseActivity.convertLink(selectedNumIid, homeAdapter.getData().get(position).getTitle(), 0, "tianjia", selectedClickUrl);
                        } else {
                            // Otherwise coupon_click_url is preferred over click_url, and the
                            // coupon link is quan_link with ApiConfig.alimamaPid appended.
                            if (!homeAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                                selectedClickUrl = homeAdapter.getData().get(position).getCoupon_click_url();
                            } else if (!homeAdapter.getData().get(position).getClick_url().equals("")) {
                                selectedClickUrl = homeAdapter.getData().get(position).getClick_url();
                            }
                            String quanLink = homeAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                            baseActivity.convertLink(selectedNumIid, homeAdapter.getData().get(position).getTitle(), 0, quanLink, selectedClickUrl);
                        }
                    } else {
                        LoginUtils.login(getContext());
                    }
                }

            }
        });
        // The item's child view opens the share sheet, but only when shareStatusCode is 200.
        // position is final because the sheet's button handlers read that item later.
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (shareStatusCode == 200) {
                    selectedNumIid = homeAdapter.getData().get(position).getNum_iid();
                    NiceDialog.init().setLayoutId(R.layout.shop_share_layout).setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            // Both branches show the same formatted share_price; single_status 2
                            // only changes the wording of the reward explanation.
                            if (homeAdapter.getData().size() != 0) {
                                if (homeAdapter.getData().get(position)
                                        .getSingle_status() == 2) {
                                    holder.setText(R.id.shop_share_jifen, "￥" + MoneyUtils.formatPrice2(
                                            homeAdapter.getData().get(position).getShare_price()));
                                    holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，" +
                                            "你将获得￥" + MoneyUtils.formatPrice2(homeAdapter.getData().get(position)
                                            .getShare_price()) + "存款奖励！（最终金额以实际结算金额为准）");
                                } else {
                                    holder.setText(R.id.shop_share_jifen, "￥" + MoneyUtils.formatPrice2(
                                            homeAdapter.getData().get(position).getShare_price()));
                                    holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，" +
                                            "你将获得￥" + MoneyUtils.formatPrice2(homeAdapter.getData().get(position)
                                            .getShare_price()) + "奖励！（最终金额以实际结算金额为准）");
                                }
                            }
                            // App share sets shareType to 2, then loadShareTaoKouLing fetches the
                            // code text and picture for the dialog; the sheet closes right away.
                            holder.setOnClickListener(R.id.shop_share_appkouling, new View.OnClickListener() {


                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        shareType = 2;
                                        loadShareTaoKouLing(selectedNumIid);
                                        dialog.dismiss();
                                    }

                                }
                            });
                            // Code share sets shareType to 1 and takes the item's own picture,
                            // then createTaoKouLing builds the text that is shown and later
                            // copied.
                            holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginUtils.needsAuthorization(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        shareType = 1;
                                        pictUrl = homeAdapter.getData().get(position).getPict_url();
                                        createTaoKouLing(selectedNumIid, homeAdapter.getData().get(position).getTitle());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Poster share does not check login. It passes the item fields
                                    // and an item page URL built from siteUrl, the item id and the
                                    // stored user id.
                                    String title = homeAdapter.getData().get(position).getTitle();
                                    String zk_final_price = homeAdapter.getData().get(position).getZk_final_price();
                                    String couponjian = homeAdapter.getData().get(position).getCoupon_jian();
                                    // Splitting on a literal dot keeps only the integer part of
                                    // the coupon amount, so 5.00 gives 5. A value without a dot
                                    // comes back whole in split[0].
                                    String[] split = couponjian.split("\\.");
                                    int user_type = homeAdapter.getData().get(position).getUser_type();
                                    String real_price = homeAdapter.getData().get(position).getReal_price();
                                    String pict_url = homeAdapter.getData().get(position).getPict_url();
                                    LoginUtils.openShareHaiBao(getActivity(), title, zk_final_price, split[0], user_type, real_price, pict_url,
                                            ApiConfig.siteUrl + "/mobile/item/item.html?is_ios=0&item_id=" + selectedNumIid + "&user_id=" +
                                                    SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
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
                    Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Banner clicks are routed by link_type_id. Type 1 opens a link without login. Types 2 and
        // 3 need login: 2 posts the link on the default EventBus, and 3 opens a Taobao page or
        // detail. Other types do nothing.
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // The advert is read at the same index as the clicked image, so bannerData and
                // bannerImageUrls must come from the same response, as loadBannerData fills both
                // together.
                if (position <= bannerImageUrls.size()) {
                    Logger.log("aaaaa" + bannerData.getResult_data().getAdvert_banner().size() + "===" + bannerImageUrls.size());
                    int link_type_id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                    if (link_type_id == 1) {
                        String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                        if (!TextUtils.isEmpty(link_url)) {
                            // Links containing either Taobao host fragment open through
                            // openTaobaoPage. Anything else opens in the in-app web page, titled
                            // with the advert name.
                            if (link_url.contains("uland.taobao") || link_url.contains("s.click.taobao")) {
                                baseActivity.openTaobaoPage(link_url, 0);
                            } else {
                                startActivity(new Intent(getContext(), ZHJTActivity.class)
                                        .putExtra("zhjturl", link_url)
                                        .putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                            }
                        } else {
                            Toast.makeText(getContext(), "没东西哦~~", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (LoginUtils.needsAuthorization(getContext())) {
                            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            if (LoginUtils.isLoggedIn(getContext())) {
                                if (link_type_id == 2) {
                                    String linkUrl = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                    EventBus.getDefault().post(linkUrl);
                                } else if (link_type_id == 3) {
                                    String link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                    if (!TextUtils.isEmpty(link_url)) {
                                        // A link containing http opens as a page; any other
                                        // non-empty text is treated as an item reference and
                                        // passed to showTaobaoDetail.
                                        if (link_url.contains("http")) {
                                            baseActivity.openTaobaoPage(link_url, 0);
                                        } else {
                                            if (!TextUtils.isEmpty(link_url)) {
                                                baseActivity.showTaobaoDetail(link_url);
                                            }
                                        }
                                    } else {
                                        Toast.makeText(getContext(), "没东西哦~~", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                LoginUtils.login(getContext());
                            }
                        }
                    }
                }
            }
        });
        // Uses the same login gate and link routing as the product list, and also records the item
        // in the user's browse history first.
        headTodayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {

                    if (LoginUtils.isLoggedIn(getContext())) {
                        selectedNumIid = headTodayAdapter.getData().get(position).getNum_iid();
                        recordBrowseHistory(selectedNumIid);
                        selectedClickUrl = "";
                        if (!headTodayAdapter.getData().get(position).getItem_end_time().equals("")) {
                            if (!headTodayAdapter.getData().get(position).getClick_url().equals("")) {
                                selectedClickUrl = headTodayAdapter.getData().get(position).getClick_url();
                            }
                            baseActivity.convertLink(selectedNumIid, headTodayAdapter.getData().get(position).getTitle(), 0, "tianjia", selectedClickUrl);
                        } else {
                            if (!headTodayAdapter.getData().get(position).getCoupon_click_url().equals("")) {
                                selectedClickUrl = headTodayAdapter.getData().get(position).getCoupon_click_url();
                            } else if (!headTodayAdapter.getData().get(position).getClick_url().equals("")) {
                                selectedClickUrl = headTodayAdapter.getData().get(position).getClick_url();
                            }
                            String quanLink = headTodayAdapter.getData().get(position).getQuan_link() + ApiConfig.alimamaPid;
                            baseActivity.convertLink(selectedNumIid, headTodayAdapter.getData().get(position).getTitle(), 0, quanLink, selectedClickUrl);
                        }
                    } else {
                        LoginUtils.login(getContext());
                    }
                }
            }
        });
    }

    /**
     * Requests the share text and picture for an item and the stored user. On 200 the returned
     * picture URL replaces pictUrl before showTaoKouLingDialog reads it.
     */
    public void loadShareTaoKouLing(String numId) {
        Map<String, Object> parames = new HashMap<>();
        parames.put("num_iid", numId);
        parames.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.passwordUrl).content(gson.toJson(parames)).
                mediaType(MediaType.parse("application/json; " + "charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Late responses are ignored once the fragment's view is gone, since the
                        // dialog needs a live activity and fragment manager.
                        if (getView() == null) return;
                        String responseString = (String) response;
                        try {
                            String kouLingStr = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                            Logger.log("淘口令返回数据", kouLingStr);
                            JSONObject object = new JSONObject(kouLingStr);
                            int resultCode = object.getInt("result_code");
                            if (resultCode == 200) {
                                taoKouLing = gson.fromJson(kouLingStr, TaoKouLing.class);
                                if (taoKouLing != null) {
                                    // Set before the dialog is shown, because convertView loads
                                    // pictUrl into the image view.
                                    pictUrl = taoKouLing.getResult_share_pic();
                                    showTaoKouLingDialog(taoKouLing.getResult_share_context());
                                }
                                Logger.log("生成的淘口令", kouLingStr + "");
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
     * Shows the code text with the picture in pictUrl. The copy button's action depends on the
     * shareType set by the share sheet, so the sheet must have run first.
     */
    public void showTaoKouLingDialog(final String kouLingStr) {
        NiceDialog.init().setLayoutId(R.layout.share_zhuan_taokouling).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                // Kept in a field so the copy button can capture whatever Glide has drawn into the
                // view.
                shareImage = (ImageView) holder.getView(R.id.taokouling_img);
                Glide.with(getActivity()).load(pictUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                holder.setText(R.id.share_zhuan_taokouling, kouLingStr);
                holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipboardManager = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                        // The drawing cache is switched on only for the capture and switched off
                        // again after sharing. The bitmap is whatever the image view shows at the
                        // moment of the tap.
                        shareImage.setDrawingCacheEnabled(true);
                        shareBitmap = Bitmap.createBitmap(shareImage.getDrawingCache());
                        if (shareType == 1) {
                            // Code route: it copies taoKouLingText, which createTaoKouLing set to
                            // the same text shown here, then offers chat or timeline sharing of
                            // the captured picture.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, taoKouLingText));
                            showShareDialog();
                        } else if (shareType == 2) {
                            // App route skips the clipboard and sends the captured picture
                            // straight to the timeline.
                            baseActivity.shareImageToTimeline(shareBitmap);
                        }
                        shareImage.setDrawingCacheEnabled(false);
                        dialog.dismiss();
                    }
                });
            }
        }).a(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Bottom sheet that shares shareBitmap to a chat or to the timeline. shareBitmap is captured
     * by the copy handler just before this sheet opens.
     */
    public void showShareDialog() {
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseActivity.shareImage(shareBitmap);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseActivity.shareImageToTimeline(shareBitmap);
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
        }).setDimAmount(0.3f).setShowBottom(true).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Posts the item id, title, is_ios 0, url_type 1 and user id. The returned text becomes both
     * taoKouLingText and the dialog content.
     */
    public void createTaoKouLing(String num_iid, String title) {
        Map<String, Object> parames = new HashMap<>();
        parames.put("is_ios", 0);
        parames.put("item_id", num_iid);
        parames.put("item_title", title);
        parames.put("url_type", 1);
        parames.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.switchConnectionUrl).content(gson.toJson(parames)).
                mediaType(MediaType.parse("application/json; " + "charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (getView() == null) return;
                        String responseString = (String) response;
                        try {
                            String benUrlStr = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                            Logger.log("转淘口令返回数据", benUrlStr);
                            JSONObject object = new JSONObject(benUrlStr);
                            int resultCode = object.getInt("result_code");
                            if (resultCode == 200) {
                                // The key is read exactly as the server spells it. trim drops
                                // surrounding whitespace and each <br> becomes a line break, so
                                // a<br>b shows as two lines.
                                String taobaoLinkStr = object.getString("reuslt_data").trim();
                                taoKouLingText = taobaoLinkStr.replaceAll("<br>", "\n");
                                Logger.log("生成淘口令", benUrlStr + "===" + taoKouLingText);
                                showTaoKouLingDialog(taoKouLingText);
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
     * Fetches one page of class 0, section 0 products. Page 1 replaces the list; later pages
     * append, and fewer than 10 items ends load-more. For example, 7 items on page 3 are added and
     * no further page is requested.
     */
    private void loadShopItems(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", 0);
        params.put("section_id", 0);
        params.put("page", page);
        params.put("client_type", "Android");
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.log("onError", e.getMessage() + "");
                // Rolls back the failed page only if no newer request has moved currentPage. For
                // example, page 3 failing drops currentPage to 2, so the next load-more asks for
                // page 3 again.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                homeAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                // Skips updating the adapter once the view is destroyed.
                if (getView() == null) return;
                if (response != null) {
                    String responseString = (String) response;
                    try {
                        String shopString = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                        Logger.log("首页商品返回数据", shopString + "");
                        shopData = gson.fromJson(shopString, BanKuaiShop.class);
                        if (shopData.getResult_data() != null) {
                            if (shopData.getResult_data().getItems().size() != 0) {
                                if (page == 1) {
                                    homeAdapter.setNewData(shopData.getResult_data().getItems());
                                    homeAdapter.loadMoreComplete();
                                } else {
                                    if (shopData.getResult_data().getItems().size() < 10) {
                                        homeAdapter.addData(shopData.getResult_data().getItems());
                                        homeAdapter.loadMoreEnd();
                                    } else {
                                        homeAdapter.addData(shopData.getResult_data().getItems());
                                        homeAdapter.loadMoreComplete();
                                    }

                                }
                            } else {
                                // An empty page shows the no-more toast and stops load-more; this
                                // applies to page 1 as well.
                                Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                homeAdapter.loadMoreEnd();
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fire-and-forget post of the item and user id; both the response and the outcome are ignored
     * apart from logging errors.
     */
    public void recordBrowseHistory(String num_iid) {

        Map<String, Object> parames = new HashMap<>();
        parames.put("num_iid", num_iid);
        parames.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        OkHttpUtils.postString().url(ApiConfig.recordBrowseHistoryUrl).content(gson.toJson(parames)).
                mediaType(MediaType.parse("application/json; " + "charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });

    }

    /**
     * Calls the same endpoint as the product list with section 1000, page 1, sorted by volume
     * descending. The results fill the horizontal header strip, and an empty result keeps the old
     * items.
     */
    private void loadDailyRank() {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", 0);
        params.put("section_id", 1000);
        params.put("page", 1);
        params.put("find_type", "volume");
        params.put("sort_order", "DESC");
        params.put("client_type", "Android");
        OkHttpUtils.postString().url(ApiConfig.classItemUrl).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.log("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    String responseString = (String) response;
                    try {
                        String shopString = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                        Logger.log("每日排行榜返回商品数据", shopString + "");
                        shopData = gson.fromJson(shopString, BanKuaiShop.class);
                        if (shopData.getResult_data() != null) {
                            if (shopData.getResult_data().getItems().size() != 0) {
                                headTodayAdapter.setNewData(shopData.getResult_data().getItems());
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the section list and, on 200 with at least one entry, binds the four header posters
     * and their click targets.
     */
    public void loadSectionData() {
        Map<String, Object> parames = new HashMap<>();
        parames.put("", "");
        OkHttpUtils.postString().url(ApiConfig.sectionUrl).content(gson.toJson(parames)).
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Skips binding once the view is destroyed, because bindSectionImages
                        // loads into header views through the activity.
                        if (getView() == null) return;
                        if (response != null) {
                            String responseString = (String) response;
                            try {
                                String bkJsonStr = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                                Logger.log("首页四张图片返回数据", bkJsonStr + "");
                                JSONObject object = new JSONObject(bkJsonStr);
                                int resultCode = object.getInt("result_code");
                                if (resultCode == 200) {
                                    sectionData = gson.fromJson(bkJsonStr, BanKuai.class);
                                    if (sectionData.getResult_data().size() != 0) {
                                        bindSectionImages();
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

    /**
     * Sends the installed version name and code. On result_code 500 it stores the five notes, the
     * latest version and downloadUrl, writes you under upVersionKey and calls
     * apkDownloader.checkVersion; any other code writes wu.
     */
    public void checkAppVersion() {
        Map<String, Object> parames = new HashMap<>();
        // A failed version lookup is only printed, and the request still goes out with whichever
        // keys were added.
        try {
            parames.put("app_version", AppInfoUtils.getVersionName(getActivity()));
            parames.put("app_code", AppInfoUtils.getVersionCode(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString().url(ApiConfig.compareVersionUrl).content(gson.toJson(parames)).
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (getView() == null) return;
                        String responseData = (String) response;
                        try {
                            String versionJson = new String(responseData.getBytes("ISO-8859-1"), "utf-8");
                            Logger.log("这是判断APP是否升级回的数据", versionJson);
                            JSONObject object = new JSONObject(versionJson);
                            int resultCode = object.getInt("result_code");
                            if (resultCode == 500) {
                                JSONObject resultData = object.getJSONObject("result_data");
                                updateInfo1 = resultData.getString("updateinfo_1");
                                updateInfo2 = resultData.getString("updateinfo_2");
                                updateInfo3 = resultData.getString("updateinfo_3");
                                updateInfo4 = resultData.getString("updateinfo_4");
                                updateInfo5 = resultData.getString("updateinfo_5");
                                latestVersion = resultData.getString("app_version");
                                downloadUrl = resultData.getString("downloadurl");
                                SpUtils.put(getActivity(), ApiConfig.upVersionKey, "you");
                                SpUtils.put(getActivity(), ApiConfig.upVersionNameKey, latestVersion);
                                // Hands off to UpdateManager with a fixed version string. From
                                // here its listener callbacks on this fragment drive the update
                                // dialog and the download.
                                apkDownloader.checkVersion("1.0");
                            } else {
                                SpUtils.put(getActivity(), ApiConfig.upVersionKey, "wu");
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
     * Adds one TextView per update note under updata_apk_content; all five share one LayoutParams
     * with a 10dp left and 15dp top margin. The go button requests storage permissions with code
     * 100, and permissionCallback starts the download.
     */
    private void showUpdateDialog() {
        NiceDialog.init().setLayoutId(R.layout.activity_updataapk_layout).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog
                    dialog) {
                LinearLayout newUpdataApkContent = (LinearLayout) holder.getView(R.id.updata_apk_content);
                TextView textview1 = new TextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dp2px(getActivity(), 10), ScreenUtils.dp2px(getActivity(), 15), 0, 0);
                textview1.setText(updateInfo1);
                textview1.setLayoutParams(params);
                TextView textview2 = new TextView(getActivity());
                textview2.setText(updateInfo2);
                textview2.setLayoutParams(params);
                TextView textview3 = new TextView(getActivity());
                textview3.setText(updateInfo3);
                textview3.setLayoutParams(params);
                TextView textview4 = new TextView(getActivity());
                textview4.setText(updateInfo4);
                textview4.setLayoutParams(params);
                TextView textview5 = new TextView(getActivity());
                textview5.setText(updateInfo5);
                textview5.setLayoutParams(params);
                newUpdataApkContent.addView(textview1);
                newUpdataApkContent.addView(textview2);
                newUpdataApkContent.addView(textview3);
                newUpdataApkContent.addView(textview4);
                newUpdataApkContent.addView(textview5);
                holder.setOnClickListener(R.id.updata_apk_go, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndPermission.with(getActivity())
                                .requestCode(100)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .callback(permissionCallback).start();
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setOutCancel(true).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Banner image loader; each entry, here a URL string from bannerImageUrls, is loaded with
     * Glide into the banner's image view.
     */
    public class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Matches each section with id 12 to 15 to a poster view and loads its picture with source
     * disk caching. It records either the id, when there is no link, or the link for onClick.
     * Sections with other ids are ignored, and a later entry with the same id loads over the
     * earlier picture.
     */
    public void bindSectionImages() {
        for (int i = 0; i < sectionData.getResult_data().size(); i++) {
            if (sectionData.getResult_data().get(i).getId() == 12) {
                Glide.with(getActivity()).load(sectionData.getResult_data().get(i).getSection_pic_url()).diskCacheStrategy
                        (DiskCacheStrategy.SOURCE).into(posterImage1);
                if (sectionData.getResult_data().get(i).getLink_url().equals("")) {
                    posterId1 = sectionData.getResult_data().get(i).getId();
                } else {
                    posterLink1 = sectionData.getResult_data().get(i).getLink_url();
                }
            } else if (sectionData.getResult_data().get(i).getId() == 13) {
                Glide.with(getActivity()).load(sectionData.getResult_data().get(i).getSection_pic_url()).diskCacheStrategy
                        (DiskCacheStrategy.SOURCE).into(posterImage2);

                if (sectionData.getResult_data().get(i).getLink_url().equals("")) {
                    posterId2 = sectionData.getResult_data().get(i).getId();
                } else {
                    posterLink2 = sectionData.getResult_data().get(i).getLink_url();
                }
            } else if (sectionData.getResult_data().get(i).getId() == 14) {
                Glide.with(getActivity()).load(sectionData.getResult_data().get(i).getSection_pic_url()).diskCacheStrategy
                        (DiskCacheStrategy.SOURCE).into(posterImage3);
                if (sectionData.getResult_data().get(i).getLink_url().equals("")) {
                    posterId3 = sectionData.getResult_data().get(i).getId();
                } else {
                    posterLink3 = sectionData.getResult_data().get(i).getLink_url();
                }
            } else if (sectionData.getResult_data().get(i).getId() == 15) {
                Glide.with(getActivity()).load(sectionData.getResult_data().get(i).getSection_pic_url()).diskCacheStrategy
                        (DiskCacheStrategy.SOURCE).into(posterImage4);
                if (sectionData.getResult_data().get(i).getLink_url().equals("")) {
                    posterId4 = sectionData.getResult_data().get(i).getId();
                } else {
                    posterLink4 = sectionData.getResult_data().get(i).getLink_url();
                }
            }
        }
    }

    /**
     * Shared handler for the ButterKnife ids listed here and for the header views registered in
     * initHeaderView.
     */
    @OnClick({R.id.new_home_zhiding, R.id.home_search_ll, R.id.home_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_ll: // 搜索
                startActivity(new Intent(getActivity(), AllSearchActivity.class).putExtra
                        ("checkState", 1));
                break;
            case R.id.new_home_zhiding:
                homeRv.scrollToPosition(0);
                break;
            case R.id.home_qiandao:
                // The sign-in page URL carries the stored user id and the site domain as query
                // parameters.
                startActivity(new Intent(getContext(), ZHJTActivity.class)
                        .putExtra("zhjturl", ApiConfig.signInPageUrl + "?userId="
                                + SpUtils.get(getContext(), ApiConfig.userIdKey, "")
                                + "&domain_Name=" + ApiConfig.siteUrl)
                        .putExtra("title", "签到"));
                break;
            case R.id.home_lingquan:
                startActivity(new Intent(getActivity(), LingQuanZhiNanActivity.class));
                break;
            case R.id.home_message: // 帮助页面

                String helpPath = "/soukeAppTttService/h5/html/help.html";
                // The help page is served from the same site as the API, under a fixed path.
                String helpUrl = ApiConfig.siteUrl + helpPath;
                startActivity(new Intent(getActivity(), ZHJTActivity.class)
                        .putExtra("zhjturl", helpUrl)
                        .putExtra("title", "帮助中心"));
                break;
            case R.id.home_yaoqing:
                startActivity(new Intent(getActivity(), InviteRewardActivity
                        .class));
                break;
            case R.id.home_shuoming:
                // Which alliance screen opens depends on a server check, so the activity is
                // started from checkAllianceStatus' response.
                checkAllianceStatus();
                break;
            case R.id.home_rv_head_haibao1:
                // A matching id means the section had no link, so the native section screen opens
                // with its id and Chinese name; otherwise the stored link opens in the web view.
                // posterId1 can only be 12 after bindSectionImages has run, so sectionNameById has
                // data here.
                if (posterId1 == 12) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", posterId1)
                            .putExtra("fourimagetitle", sectionNameById(12)));

                } else {
                    if (sectionData != null) {
                        openWebView(posterLink1, sectionNameById(12));
                    }
                }
                break;
            case R.id.home_rv_head_haibao2:
                if (posterId2 == 13) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", posterId2)
                            .putExtra("fourimagetitle", sectionNameById(13)));

                } else {
                    if (sectionData != null) {
                        openWebView(posterLink2, sectionNameById(13));
                    }
                }
                break;
            case R.id.home_rv_head_haibao3:
                if (posterId3 == 14) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", posterId3)
                            .putExtra("fourimagetitle", sectionNameById(14)));
                } else {
                    if (sectionData != null) {
                        openWebView(posterLink3, sectionNameById(14));
                    }
                }
                break;
            case R.id.home_rv_head_haibao4:
                if (posterId4 == 15) {
                    startActivity(new Intent(getActivity(), JinRiShangXinActivity.class)
                            .putExtra("shangxinid", posterId4)
                            .putExtra("fourimagetitle", sectionNameById(15)));
                } else {
                    if (sectionData != null) {
                        openWebView(posterLink4, sectionNameById(15));
                    }
                }
                break;

        }
    }

    /**
     * Fetches dis_power for the stored user. A value of 2 opens the partner page, 5 shows the
     * blacklist toast, and any other value opens the apply page with that value as applystate.
     */
    public void checkAllianceStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, null));
        OkHttpUtils.postString().url(ApiConfig.disPowerUrl).content(gson.toJson(params)).
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only reports a network error while the view is alive.
                        if (getView() == null) return;
                        Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (getView() == null) return;
                        try {
                            if (response != null) {
                                String responseString = (String) response;
                                String strJson = new String(responseString.getBytes("ISO-8859-1"), "utf-8");
                                Logger.log("申请联盟合伙人返回数据", strJson + "");
                                try {
                                    JSONObject resultObj = new JSONObject(strJson);
                                    int resCode = resultObj.getInt("result_code");
                                    if (resCode == 200) {
                                        String data = resultObj.getString("result_data");
                                        // result_data arrives as text and is parsed again as its
                                        // own JSON object to reach dis_power.
                                        JSONObject jsonObject = new JSONObject(data);
                                        int disPower = jsonObject.getInt("dis_power");
                                        if (disPower == 2) {
                                            startActivity(new Intent(getActivity(), AlliancePartnerActivity.class));
                                        } else if (disPower == 5) {
                                            Toast.makeText(getActivity(), "您是黑名单用户", Toast.LENGTH_SHORT).show();
                                        } else {
                                            startActivity(new Intent(getActivity(), ApplyAllianceActivity.class).putExtra("applystate", disPower));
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
     * Opens a link in the web view activity with the given title.
     */
    public void openWebView(String webUrl, String webTitle) {
        startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class).putExtra("isurl", webUrl).putExtra("title", webTitle));
    }

    /**
     * Linear search that returns the first matching section's Chinese name, or empty when none
     * matches. Callers must make sure sectionData is set.
     */
    private String sectionNameById(int sectionId) {
        for (int i = 0; i < sectionData.getResult_data().size(); i++) {
            if (sectionData.getResult_data().get(i).getId() == sectionId) {
                return sectionData.getResult_data().get(i).getSection_name_cn();
            }
        }
        return "";
    }

    /**
     * Shows the update dialog and prepares the download progress dialog. onProgress,
     * onDownloadResult and onDownloaded all use downloadDialog, so this must run before any of
     * them.
     */
    @Override
    public void onNewVersion(final String unused) {
        showUpdateDialog();

        downloadDialog = new DownloadProgressDialog(getActivity());
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setTitle("正在下载");
        downloadDialog.setCustomTitle(LayoutInflater.from(getActivity()).inflate(R.layout.title_dialog, null));
        downloadDialog.setMessage("正在下载");
        downloadDialog.setIndeterminateMode(true);
        downloadDialog.setDialogStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be cancelled or closed by an outside touch; the cancel listener only
        // shows a please-wait toast.
        downloadDialog.setCancelable(false);
        downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(getActivity(), "正在下载~请勿乱按~", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        // Shown on each progress report. Leaving indeterminate mode turns the bar into a 0 to 100
        // scale, so progress 40 fills 40 of 100.
        downloadDialog.show();
        downloadDialog.setIndeterminateMode(false);
        //这里是下载的进度总和，也就是apk包的总进度
        downloadDialog.setMaxProgress(100);
        //这里是当前的进度值
        downloadDialog.setCurrentProgress(progress);
    }

    @Override
    public void onDownloadResult(String msg) {
        // Closes the progress dialog and shows the message UpdateManager reports.
        downloadDialog.dismiss();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches the package installer for the downloaded file, then ends the app's own process.
     */
    @Override
    public void onDownloaded(File file) {
        //安装APK
        try {
            // The authority is the package name plus .fileProvider, and it must match the
            // FileProvider declared for the app or getUriForFile throws into the catch below.
            String providerAuthorities = getActivity().getApplicationContext().getPackageName() + ".fileProvider";
            Uri newPath = FileProvider.getUriForFile(MyApplication.getAppContext(), providerAuthorities, file);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, the file is passed as a FileProvider content URI with read
            // permission granted; earlier versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(newPath, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            downloadDialog.dismiss();
            startActivity(i);
            // The process is killed right after the installer activity is started.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            // Any failure is only printed, so the installer simply does not appear and the
            // progress dialog may stay open.
            e.printStackTrace();
        }
    }

    /**
     * Clears the ButterKnife bindings when the view is torn down. Callbacks guarded by getView
     * skip their work after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();      // 解绑
    }
}
