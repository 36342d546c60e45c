/*
 * Shows a paged list of shop items for section 6, together with a search entry and four shortcut
 * buttons. onCreateView binds the views, sets up the list, pull-to-refresh and load-more, and then
 * sends two JSON POST requests: one for the first page of items and one for advert banners, whose
 * link URLs feed the shortcut buttons by index. Item responses are parsed into BanKuaiShop and
 * shown by ShopAdapter. Later pages are appended to the items list taken from the first page,
 * which is the data the adapter was built with. Tapping an item checks login state and hands the
 * item's link to the host BaseActivity's convertLink.
 */
package com.cy18.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.activity.SearchFanLiAcitivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.bean.BanKuaiShop;
import com.cy18.bean.FaXianURL;
import com.cy18.bean.GridData;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.CenteredImageSpan;
import com.cy18.view.GridDivider;
import com.cy18.view.MyProgress;
import com.cy18.view.SwipyAppBarScrollListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends Fragment {


    /**
     * Cast from getActivity in onCreateView, so the host activity must be a BaseActivity; it is
     * used only for convertLink.
     */
    private BaseActivity activity;
    @BindView(R.id.find_recy_vertical)
    RecyclerView findRecyVertical;
    @BindView(R.id.find_footer)
    ClassicsFooter findFooter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout findRefersh;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    private String[] tabTitles = new String[]{"超级惠选", "9块9包邮", "新手教程", "分享赚钱", "超级红包"};
    private int[] tabIcons = new int[]{R.mipmap.back, R.mipmap.back, R.mipmap.back, R.mipmap.back, R.mipmap.back};
    private LinearLayoutManager layoutManager;
    private ShopAdapter adapter;
    private View rootView;
    /**
     * One-based page counter: loadFirstPage resets it to 1, loadNextPage increments it, and a
     * failed next-page request can roll it back.
     */
    private int page = 1;
    private BanKuaiShop shopData;
    private String itemId;
    private String userId;
    private String clickUrl;
    /**
     * Filled in response order by loadBanner. Indexes 0 to 3 feed the four shortcut buttons in
     * onViewClicked.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();//专题图集合
    private FaXianURL urlData;
    @BindView(R.id.find_appbar)
    AppBarLayout findAppbar;
    @BindView(R.id.find_bttext_search)
    TextView findBttextSearch;
    private SpUtils spUtils = new SpUtils();
    @BindView(R.id.find_bt_zhuanxiang)
    Button findBtZhuanxiang;
    @BindView(R.id.find_bt_taoqg)
    Button findBtTaoqg;
    @BindView(R.id.find_bt_juhs)
    Button findBtJuhs;
    @BindView(R.id.find_bt_taobtm)
    Button findBtTaobtm;

    private Gson gson = new Gson();
    private List<GridData> gridData = new ArrayList<>();
    /**
     * Taken from the first page's data and grown by loadNextPage. bindItemClick indexes it by
     * adapter position, so it must stay aligned with what the adapter shows.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_layout, null);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        activity = (BaseActivity) getActivity();
        // 初始化页面显示
        initViews();
        // 加载页面数据
        loadFirstPage();
        // 加载专享券数据
        loadBanner();
        return rootView;
    }

    /**
     * Posts {"section_id":6} and appends every returned banner link URL to bannerUrls. It never
     * clears the list itself, so callers that reload must clear it first, as the refresh listener
     * does.
     */
    public void loadBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("section_id", 6);
        OkHttpUtils
                .postString()
                .url(ApiConfig.advertAllUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Re-encodes the response as ISO-8859-1 and decodes it as UTF-8,
                                // which recovers UTF-8 text that was read as Latin-1. For example,
                                // the bytes C3 A9 read as "Ã©" come back as "é".
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(result);
                                int result_code = jsonObject.getInt("result_code");
                                // Only result_code 200 is parsed. Any other code leaves bannerUrls
                                // unchanged, and the shortcut buttons stay inactive.
                                if (result_code == 200) {
                                    urlData = gson.fromJson(result, FaXianURL.class);
                                    if (urlData.getResult_data().getAdvert_banner().size() != 0) {
                                        for (int i = 0; i < urlData.getResult_data().getAdvert_banner().size(); i++) {
                                            String link_url = urlData.getResult_data().getAdvert_banner().get(i).getLink_url();
                                            bannerUrls.add(link_url);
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
     * Resets to page 1 and builds a new adapter from the response, so a refresh replaces the list
     * rather than appending to it.
     */
    public void loadFirstPage() {
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("section_id", 6);
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        // findRecyVertical is null once onDestroyView has unbound the views, so a
                        // response that arrives after the view is gone is dropped.
                        if (response != null && findRecyVertical != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(result);
                                // A missing result_data object marks an empty result and produces
                                // the load-more toast instead of a new adapter.
                                JSONObject optJSONObject = jsonObject.optJSONObject("result_data");
                                if (optJSONObject != null) {
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    items = shopData.getResult_data().getItems();
                                    // Each first-page load makes a fresh adapter with no click
                                    // listener, which is why bindItemClick runs again right after.
                                    adapter = new ShopAdapter(FindFragment.this.getActivity(), shopData);
                                    findRecyVertical.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    bindItemClick();
                                } else {
                                    Toast.makeText(FindFragment.this.getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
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
     * Handles three cases. If authorization is needed, a toast is shown and LoginActivity opens.
     * If the user is logged in, the tapped item's link is converted. Otherwise LoginUtils.login is
     * called.
     */
    public void bindItemClick() {
        adapter.setOnItemClickListener(new ShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (LoginUtils.needsAuthorization(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (LoginUtils.isLoggedIn(getContext())) {
                    itemId = items.get(position).getNum_iid();
                    userId = spUtils.getString(getActivity(), ApiConfig.userIdKey, "");
                    // The coupon click URL wins when it is non-empty. If it is "", the plain click
                    // URL is used.
                    if (!items.get(position).getCoupon_click_url().equals("")) {
                        clickUrl = items.get(position).getCoupon_click_url();
                    } else {
                        clickUrl = items.get(position).getClick_url();
                    }
                    // The Alimama pid from ApiConfig is appended directly to the item's coupon
                    // link.
                    String quanLink = items.get(position).getQuan_link() + ApiConfig.alimamaPid;
                    activity.convertLink(itemId, items.get(position).getTitle(), 0, quanLink, clickUrl);
                } else {
                    LoginUtils.login(getContext());
                }
            }
        });
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        findRecyVertical.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        findRecyVertical.setLayoutManager(layoutManager);
        findRecyVertical.addOnScrollListener(new SwipyAppBarScrollListener(findAppbar, findRefersh, findRecyVertical));
        findRefersh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Banners are cleared before reloading so that links do not pile up across
                // refreshes. finishRefresh runs at once and does not wait for either response.
                loadFirstPage();
                bannerUrls.clear();
                loadBanner();
                findRefersh.finishRefresh();
            }
        });

        findFooter.a(R.mipmap.xiaobaidian);
        findFooter.d(0);
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // Reads shopData, which holds only the most recently loaded page, not the
                // accumulated list. null means no page has loaded yet, so no next page is
                // requested.
                List<BanKuaiShop.ResultDataBean.ItemsBean> items = shopData == null ? null : shopData.getResult_data().getItems();

                if (items != null) {
                    loadNextPage();
                    smartLayoutRecyclerview.finishLoadmore();
                }
                // An empty latest page makes both checks pass: the next page is still requested,
                // and the load-more toast is shown.
                if (items == null || items.size() == 0) {
                    smartLayoutRecyclerview.finishLoadmore();
                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * requestedPage records which page this call asked for, so the error path can tell whether
     * page has moved since then.
     */
    public void loadNextPage() {
        page++;
        final int requestedPage = page;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("section_id", 6);
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                        // The counter is rolled back only if nothing else has changed it. For
                        // example, if page 3 was requested and a refresh then reset page to 1, the
                        // error leaves 1 untouched.
                        if (page == requestedPage) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject optJSONObject = jsonObject.optJSONObject("result_data");
                                if (optJSONObject != null) {
                                    // shopData is replaced by the latest page, and its items are
                                    // appended to the list the adapter reads. This relies on a
                                    // first page having set items, which the load-more check
                                    // ensures through shopData.
                                    shopData = gson.fromJson(result, BanKuaiShop.class);
                                    items.addAll(shopData.getResult_data().getItems());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    smartLayoutRecyclerview.finishLoadmore();
                                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.find_bttext_search, R.id.find_bt_zhuanxiang, R.id.find_bt_taoqg, R.id.find_bt_juhs, R.id.find_bt_taobtm})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.find_bttext_search:
                startActivity(new Intent(getActivity(), SearchFanLiAcitivity.class).putExtra("upstate", "taobao"));
                break;
            case R.id.find_bt_zhuanxiang:
                if (bannerUrls.size() > 0) {
                    intent = new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerUrls.get(0)).putExtra("title", "专享券");
                    startActivity(intent);
                }
                break;
            case R.id.find_bt_taoqg:
                if (bannerUrls.size() > 1) {
                    intent = new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerUrls.get(1)).putExtra("title", "淘抢购");
                    startActivity(intent);
                }
                break;
            case R.id.find_bt_juhs:
                if (bannerUrls.size() > 2) {
                    intent = new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerUrls.get(2)).putExtra("title", "聚划算");
                    startActivity(intent);
                }
                break;
            case R.id.find_bt_taobtm:
                if (bannerUrls.size() > 3) {
                    intent = new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerUrls.get(3)).putExtra("title", "淘宝特卖");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. The null check in loadFirstPage's response handler
        // depends on this.
        unbinder.unbind();
    }

    /**
     * Renders BanKuaiShop items and acts as the click listener for every row. The position is read
     * from the row's tag, so each row must be bound before its click is handled.
     */
    static class ShopAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private Context context;
        private BanKuaiShop data;
        private OnItemClickListener itemClickListener;

        public ShopAdapter(Context context, BanKuaiShop data) {
            this.context = context;
            this.data = data;
        }

        /**
         * One builder of each kind is shared and replaced on every bind; the text view keeps its
         * own span text.
         */
        private SpannableStringBuilder taobaoTitle;
        private SpannableStringBuilder tianmaoTitle;

        public ShopViewHolder createHolder(ViewGroup parent, int viewType) {
            // Falls back to the parent's context when the adapter was built with a null context.
            if (context == null) {
                context = parent.getContext();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);

            view.setOnClickListener(this);
            return new ShopViewHolder(view);
        }

        public void bindHolder(ShopViewHolder holder, int position) {
            if (data.getResult_data() != null) {
                if (data.getResult_data().getItems().size() != 0) {
                    Glide.with(context)
                            .load(data.getResult_data().getItems().get(position).getPict_url())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.commom_images_banner_shangpin)
                            .into(holder.iconView);
                    holder.priceView.setText("￥" + data.getResult_data().getItems().get(position).getReal_price());
                    holder.originalPriceView.setText(data.getResult_data().getItems().get(position).getZk_final_price());
                    String singleitemrebate = data.getResult_data().getItems().get(position).getSingleitem_rebate();
                    DecimalFormat df = new DecimalFormat("0.00");
                    // single_status decides the rebate line. 0 shows "返￥" with singleitem_rebate,
                    // or with section_rebate when that is "0.00", formatted to two decimals, so
                    // "3.5" becomes "返￥3.50". 1 hides the line. 2 shows "预存￥" with the formatted
                    // real price. Any other value keeps whatever a recycled row showed.
                    if (data.getResult_data().getItems().get(position).getSingle_status() == 0) {
                        holder.rebateView.setVisibility(View.VISIBLE);
                        if (singleitemrebate.equals("0.00")) {
                            Double rebate = Double.parseDouble(data.getResult_data().getItems().get(position).getSection_rebate());
                            holder.rebateView.setText("返￥" + df.format(rebate));
                        } else {
                            Double parseDouble = Double.parseDouble(data.getResult_data().getItems().get(position).getSingleitem_rebate());
                            holder.rebateView.setText("返￥" + df.format(parseDouble));
                        }
                    } else if (data.getResult_data().getItems().get(position).getSingle_status() == 1) {//不显示
                        holder.rebateView.setVisibility(View.GONE);
                    } else if (data.getResult_data().getItems().get(position).getSingle_status() == 2) {//显示返利价
                        holder.rebateView.setVisibility(View.VISIBLE);
                        holder.rebateView.setText("预存￥" + MoneyUtils.formatPrice2(data.getResult_data().getItems().get(position).getReal_price()));
                    }
                    // Shows the share of coupons claimed as a whole percent. With a total of 100
                    // and 25 remaining, 75 are claimed, giving 75.0 and a progress of 75. A total
                    // of 0 with nothing claimed gives NaN, which the int cast turns into 0.
                    float claimedCount = data.getResult_data().getItems().get(position).getCoupon_total_count() - data.getResult_data().getItems().get(position).getCoupon_remain_count();
                    float progress = (claimedCount / data.getResult_data().getItems().get(position).getCoupon_total_count()) * 100;
                    holder.progressBar.setProgress((int) progress);

                    holder.soldView.setText("已抢：" + data.getResult_data().getItems().get(position).getVolume());

                    String coupon_jian = data.getResult_data().getItems().get(position).getCoupon_jian();
                    // Splits on a literal dot and keeps the whole-number part, so "10.00" is shown
                    // as "减10".
                    String[] split = coupon_jian.split("\\.");
                    holder.couponView.setText("减" + split[0]);
                    // user_type 0 gets the Taobao icon and any other value gets the Tmall icon.
                    // The title is prefixed with two spaces, and the first one is covered by the
                    // centered image span over [0,1).
                    if (data.getResult_data().getItems().get(position).getUser_type() == 0) {

                        Drawable taobao = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                        taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                        taobaoTitle = new SpannableStringBuilder("  " + data.getResult_data().getItems().get(position).getTitle());
                        taobaoTitle.setSpan(new CenteredImageSpan(taobao), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.titleView.setText(taobaoTitle);
                    } else {
                        Drawable tianmao = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                        tianmao.setBounds(0, 0, tianmao.getIntrinsicWidth(), tianmao.getIntrinsicHeight());
                        tianmaoTitle = new SpannableStringBuilder("  " + data.getResult_data().getItems().get(position).getTitle());
                        tianmaoTitle.setSpan(new CenteredImageSpan(tianmao), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.titleView.setText(tianmaoTitle);
                    }
                }
                // The position is stored as the row tag for onClick. It is set whenever
                // result_data exists, even when the item list is empty.
                holder.itemView.setTag(position);
            }
        }

        @Override
        public int getItemCount() {
            // With no result_data the list is empty, and bindHolder is never reached.
            return data.getResult_data() != null ? data.getResult_data().getItems().size() : 0;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The tag holds the boxed position set in bindHolder, and unboxing it gives the
                // adapter position passed to the listener.
                itemClickListener.onItemClick(v, (int) v.getTag());
            }
        }


        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ShopViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        static class ShopViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private ImageView iconView;
            private TextView rebateView;
            private TextView originalPriceView;
            private TextView priceView;
            private MyProgress progressBar;
            private TextView soldView;
            private TextView couponView;

            public ShopViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.linear_title);
                iconView = (ImageView) itemView.findViewById(R.id.linear_icon);
                originalPriceView = (TextView) itemView.findViewById(R.id.linear_zongjia);
                // The strike-through flag is added to the existing paint flags, so the original
                // price always shows crossed out.
                originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                rebateView = (TextView) itemView.findViewById(R.id.linear_fanlijia);
                priceView = (TextView) itemView.findViewById(R.id.linear_price);
                soldView = (TextView) itemView.findViewById(R.id.linear_yiqiang);
                couponView = (TextView) itemView.findViewById(R.id.linear_jian);
                progressBar = (MyProgress) itemView.findViewById(R.id.progressBar);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
