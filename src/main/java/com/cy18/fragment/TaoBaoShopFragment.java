/*
 * Runs a product search screen: a keyword from the hosting activity's intent or the search box is
 * posted as JSON to ApiConfig.screenServiceUrl, and the decoded result fills a RecyclerView
 * through the nested ShopAdapter. Sort buttons and a price/seller filter popup each start a fresh
 * page-1 request through loadWithParams or requestWithFilter, which replace items, the adapter and
 * lastParams. loadNextPage then copies lastParams, raises page and appends the next page to items.
 * keyword, page, items and adapter are shared by all these paths, so item clicks and later pages
 * act on the most recent full load. A checkbox flips the grid between one and two columns, and the
 * adapter picks its item layout from that span count.
 */
package com.cy18.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.activity.H5ShopWebAcitivity;
import com.cy18.activity.LoginActivity;
import com.cy18.bean.FanLiShopBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class TaoBaoShopFragment extends Fragment {
    @BindView(R.id.taobao_fanli_search)
    LinearLayout taobaoFanliSearch;
    @BindView(R.id.taobao_fanli_shaixuan)
    RadioButton taobaoFanliShaixuan;
    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.hengxiang_daohang)
    LinearLayout hengxiangDaohang;
    @BindView(R.id.taobao_fanli_shop_recycle)
    RecyclerView taobaoFanliShopRecycle;
    @BindView(R.id.fl_smart_refresh)
    SmartRefreshLayout flSmartRefresh;
    @BindView(R.id.network_error)
    ImageView networkError;
    @BindView(R.id.switch_layout)
    CheckBox switchLayout;
    /**
     * Filter popup; it is created only when the filter button is checked, and the same field is
     * later dismissed from the OK button or on uncheck.
     */
    private PopupWindow popupWindow;
    /**
     * Rebuilt on every full reload; the item click listener lives on it, so it must be reattached
     * after each new adapter is made.
     */
    private ShopAdapter adapter;
    private FanLiShopBean shopBean;
    Unbinder unbinder;
    private View rootView;
    private EditText maxPriceEdit;
    private EditText minPriceEdit;
    /**
     * List that item clicks index by adapter position; replaced on a full reload and appended to
     * by loadNextPage, so it must match what the adapter shows.
     */
    private List<FanLiShopBean.ResultDataBean.ItemsBean> items;
    /**
     * One-based page number sent with every request; reset to 1 on each new search, sort or
     * filter.
     */
    private int page = 1;
    private View filterView;
    private SpUtils spUtils = new SpUtils();
    private RadioButton tianmaoRadio;
    private Button okButton;
    private String minPrice;
    private String maxPrice;
    /**
     * Last submitted search text, reused as key_word by the sort buttons, the filter popup and
     * loadNextPage.
     */
    private String keyword;
    private GridLayoutManager layoutManager;
    private String userId;
    private String numIid;
    /**
     * Filter request body, shared between the OK button listener and readPriceFilter; cleared
     * before each OK press so old price or seller keys do not carry over.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Result of readPriceFilter: 0 means the prices are valid (both given or both empty), 1 means
     * only the minimum was given, 2 means only the maximum was given.
     */
    int priceState = 0;
    // 最近一次整页替换列表的请求参数，加载下一页时沿用其排序和筛选
    private HashMap<String, Object> lastParams = new HashMap<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_xiangqing_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        initRecycler();
        initRefresh();
        // The editor listener must be installed before the onEditorAction call below, otherwise
        // the first search would not fire.
        initSearchView();
        homeSearch.setText(getActivity().getIntent().getStringExtra("title"));
        // Fires the search listener by hand so the keyword passed in the intent is searched at
        // once; if the extra is missing or empty, no request is sent.
        homeSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return rootView;
    }

    private void initSearchView() {
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag=false;
                // Accepts either the IME search action or a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter sends both a down and an up event; only ACTION_DOWN
                    // searches, and the up event is consumed with true so nothing else handles it.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    keyword = homeSearch.getText().toString();
                    flag=true;
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    // An empty box sends no request and leaves page unchanged, but still returns
                    // true because a search action was seen.
                    if (!TextUtils.isEmpty(keyword)) {
                        page = 1;
                        params.put("page", page);
                        params.put("key_word", keyword);
                        params.put("client_type", "android");
                        loadWithParams(params);
                    }
                }
                return flag;
            }
        });
    }

    //刷新
    public void initRefresh() {
        flSmartRefresh.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // Invoked when the user pulls for more. With items loaded it requests the next
                // page and ends the loading indicator at once, without waiting for the reply; with
                // nothing loaded it just ends the indicator and shows a no-more-data toast.
                if (items != null && items.size() > 0) {
                    loadNextPage();
                    flSmartRefresh.finishLoadmore();
                }

                if (items == null || items.size() == 0) {
                    flSmartRefresh.finishLoadmore();
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }


            }


        });
    }

    // 加载下一页
    public void loadNextPage() {
        // Advanced before the request; onError steps it back, so a failed page is asked for again
        // next time.
        page++;
        // Starting from lastParams keeps the sort_field, sort_order, price and seller_type of the
        // last full load, so page 2 of a volume-sorted search stays sorted by volume.
        HashMap<String, Object> params = new HashMap<String, Object>(lastParams);
        params.put("page", page);
        params.put("key_word", keyword);
        params.put("client_type", "android");
        OkHttpUtils
                .postString()
                .url(ApiConfig.screenServiceUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }

                        try {
                            // Turns the response text back into its ISO-8859-1 bytes, one byte per
                            // character, and decodes those bytes as UTF-8 so multi-byte text comes
                            // through correctly.
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Gson gson = new Gson();
                            shopBean = gson.fromJson(s, FanLiShopBean.class);
                            // Appends to the list already shown instead of replacing it; the
                            // adapter keeps its own bean, and notifyDataSetChanged redraws the
                            // list.
                            items.addAll(shopBean.getResult_data().getItems());
                            adapter.notifyDataSetChanged();
                            setItemClickListener();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a full page-1 request for a new search or sort and replaces the shown list with the
     * reply, or switches to the empty-state image when the reply has no items.
     */
    private void loadWithParams(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.screenServiceUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The callback is typed as Object, so the body is cast to String before
                        // parsing.
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }

                        try {
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("搜索的商品", s + "");
                            Gson gson = new Gson();
                            shopBean = gson.fromJson(s, FanLiShopBean.class);
                            items = shopBean.getResult_data().getItems();
                            // Stored only after a successful parse, so loadNextPage continues the
                            // request that actually produced the list on screen.
                            lastParams = new HashMap<String, Object>(params);


                            //数据为空时，显示界面
                            if (items.size() == 0) {
                                networkError.setVisibility(View.VISIBLE);
                                taobaoFanliShopRecycle.setVisibility(View.GONE);
                            } else {
                                networkError.setVisibility(View.GONE);
                                taobaoFanliShopRecycle.setVisibility(View.VISIBLE);
                                // A new adapter is built around the new bean rather than updating
                                // the old one, which is why setItemClickListener is called again
                                // right after.
                                adapter = new ShopAdapter(getActivity(), layoutManager, shopBean);
                                taobaoFanliShopRecycle.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                setItemClickListener();
                            }


                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Attaches the click handler to the current adapter; it reads items at the clicked position,
     * so items must hold the same rows the adapter shows.
     */
    public void setItemClickListener() {
        adapter.setOnItemClickListener(new ShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // needsAuthorization is checked before isLoggedIn; the first sends the user to
                // LoginActivity with a toast, and the final else hands over to LoginUtils.login.
                if (LoginUtils.needsAuthorization(getActivity())) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (LoginUtils.isLoggedIn(getActivity())) {
                    String clickUrl = "";
                    // Prefers the coupon link and falls back to the plain click link when the
                    // coupon link is an empty string.
                    if ("".equals(items.get(position).getCoupon_click_url())) {
                        clickUrl = items.get(position).getClick_url();
                    } else {
                        clickUrl = items.get(position).getCoupon_click_url();
                    }
                    numIid = items.get(position).getNum_iid();
                    userId = spUtils.getString(getActivity(), ApiConfig.userIdKey, "");
                    // With both links empty, the product id is passed as the isshopid extra to
                    // H5ShopWebAcitivity instead of opening a URL.
                    if (items.get(position).getCoupon_click_url().equals("") && items.get(position).getClick_url().equals("")) {
                        String isshopid = items.get(position).getNum_iid();
                        startActivity(new Intent(getActivity(), H5ShopWebAcitivity.class).putExtra("isshopid", isshopid));
                    } else {
                        LoginUtils.openWebPage(getActivity(), clickUrl);
                    }

                } else {
                    LoginUtils.login(getActivity());
                }
            }
        });
    }

    private void initRecycler() {

        // Starts as a single-column grid; toggleSpanCount switches between 1 and 2 columns, and
        // the adapter reads this same manager to choose its item layout.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        taobaoFanliShopRecycle.setLayoutManager(layoutManager);
    }

    @OnClick({2131756293, 2131756294, 2131756295, 2131756296, 2131756290, 2131756297})
    public void onClick(View view) {
        switch (view.getId()) {
            // The zonghe button resets to page 1 with no sort fields, while the two buttons below
            // add a sort field in descending order: volume for xiaoliang and rebate for fanli.
            case R.id.taobao_fanli_zonghe:
                page = 1;
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("page", page);
                params.put("key_word", keyword);
                params.put("client_type", "android");
                loadWithParams(params);
                break;
            case R.id.taobao_fanli_xiaoliang:
                page = 1;
                HashMap<String, Object> params1 = new HashMap<String, Object>();
                params1.put("page", page);
                params1.put("key_word", keyword);
                params1.put("sort_field", "volume");
                params1.put("sort_order", "DESC");
                params1.put("client_type", "android");
                loadWithParams(params1);
                break;
            case R.id.taobao_fanli_fanli:
                page = 1;
                HashMap<String, Object> params2 = new HashMap<String, Object>();
                params2.put("page", page);
                params2.put("key_word", keyword);
                params2.put("sort_field", "rebate");
                params2.put("sort_order", "DESC");
                params2.put("client_type", "android");
                loadWithParams(params2);
                break;
            case R.id.taobao_fanli_shaixuan:
                // The filter layout is inflated again on every press, so the edit fields, radio
                // button and OK button fields always point at the newest popup content.
                filterView = getActivity().getLayoutInflater().inflate(R.layout.fanli_shaixuan_layout, null);
                minPriceEdit = filterView.findViewById(R.id.fanli_bootom_price);
                maxPriceEdit = filterView.findViewById(R.id.fanli_top_price);
                tianmaoRadio = filterView.findViewById(R.id.fanli_shangjia_tianmao);
                okButton = filterView.findViewById(R.id.fanli_ok);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pressing OK rebuilds filterParams from scratch; the request is sent and
                        // the popup closed only when priceState is 0, otherwise a toast names the
                        // missing price.
                        filterParams.clear();
                        readPriceFilter();

                        if (priceState == 0) {
                            filterParams.put("key_word", keyword);
                            page = 1;
                            filterParams.put("page", page);
                            filterParams.put("client_type", "android");
                            requestWithFilter(filterParams);
                            popupWindow.dismiss();
                        } else if (priceState == 1) {
                            Toast.makeText(getActivity(), "请输入最高价格", Toast.LENGTH_SHORT).show();
                        } else if (priceState == 2) {
                            Toast.makeText(getActivity(), "请输入最低价格", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
                //选中
                if (taobaoFanliShaixuan.isChecked()) {
                    popupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setOnDismissListener(new PopupDismissListener());
                    popupWindow.showAsDropDown(hengxiangDaohang);
                }
                //取消选中
                else {
                    popupWindow.dismiss();
                }
                break;
            case R.id.switch_layout:
                // Both branches call the same method, so each click flips the column count
                // whatever the checkbox state.
                if (switchLayout.isChecked()) {
                    toggleSpanCount();
                } else {
                    toggleSpanCount();
                }
                break;
            default:
                break;
        }
    }

    //popwindow隐藏时恢复窗口透明度
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            attributes.alpha = 1.0f;
            getActivity().getWindow().setAttributes(attributes);
        }
    }

    /**
     * Reads both price fields and sets priceState; the price keys are added only when both are
     * filled. Example: min "10" and max "" gives state 1 and no price keys, and both empty gives
     * state 0 with no price keys at all.
     */
    private void readPriceFilter() {
        minPrice = minPriceEdit.getText().toString();
        maxPrice = maxPriceEdit.getText().toString();
        priceState = 0;
        if (!minPrice.equals("")) {
            if (!maxPrice.equals("")) {
                filterParams.put("min_price", minPrice);
                filterParams.put("max_price", maxPrice);
                priceState = 0;
            } else {
                priceState = 1;
            }
        } else if (minPrice.equals("") && !maxPrice.equals("")) {
            priceState = 2;
        }

        //天猫商家
        if (tianmaoRadio.isChecked()) {
            filterParams.put("seller_type", 1);
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.clear();
                readPriceFilter();
                if (priceState == 0) {
                    filterParams.put("key_word", keyword);
                    page = 1;
                    filterParams.put("page", page);
                    filterParams.put("client_type", "android");
                    requestWithFilter(filterParams);
                    popupWindow.dismiss();
                } else if (priceState == 1) {
                    Toast.makeText(getActivity(), "请输入最高价格", Toast.LENGTH_SHORT).show();
                } else if (priceState == 2) {
                    Toast.makeText(getActivity(), "请输入最低价格", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same request and decoding as loadWithParams for the filter popup, but it always shows the
     * new adapter and does not switch to the empty-state image when the result is empty.
     */
    public void requestWithFilter(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.screenServiceUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }

                        try {
                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("搜索的商品", "++++++++" + s + "");
                            Gson gson = new Gson();
                            shopBean = gson.fromJson(s, FanLiShopBean.class);
                            items = shopBean.getResult_data().getItems();
                            // Saved so loadNextPage keeps the price range and seller filter for
                            // later pages.
                            lastParams = new HashMap<String, Object>(params);
                            adapter = new ShopAdapter(getActivity(), layoutManager, shopBean);
                            taobaoFanliShopRecycle.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            setItemClickListener();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //切换RecycleView展开方式
    private void toggleSpanCount() {
        int current = layoutManager.getSpanCount();
        if (current == 1) {
            layoutManager.setSpanCount(2);
        } else {
            layoutManager.setSpanCount(1);
        }

        if (adapter != null) {
            // Marking every row as changed makes the RecyclerView rebind the rows and ask
            // getItemViewType again, so each row switches between the list and grid item layouts.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views are not usable
        // after this.
        unbinder.unbind();
    }

    /**
     * Binds product rows from a single bean, picks its item layout from the shared
     * GridLayoutManager's span count, and sends row clicks to the listener that the fragment sets.
     */
    static class ShopAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private Context context;
        private FanLiShopBean shopBean;
        private GridLayoutManager gridLayoutManager;
        private SpannableStringBuilder tianmaoTitle;
        private SpannableStringBuilder taobaoTitle;


        // 自定义的ItemLister接口
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        // 事件回调
        private OnItemClickListener itemClickListener;

        public ShopAdapter(Context context, GridLayoutManager gridLayoutManager, FanLiShopBean shopBean) {
            this.context = context;
            this.shopBean = shopBean;
            this.gridLayoutManager = gridLayoutManager;
        }


        @Override
        public int getItemViewType(int position) {
            // Type 3 means one column and uses the list layout; type 1 means two columns and uses
            // the grid layout. Because the type follows the span count, a toggle changes the
            // layout of rows when they are rebound.
            if (gridLayoutManager.getSpanCount() == 1) {
                return 3;
            } else {
                return 1;
            }
        }

        public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
            // Falls back to the parent's context when the adapter was built with a null context.
            if (context == null) {
                context = parent.getContext();
            }
            View contentView;
            ItemViewHolder holder;
            if (viewType == 3) {
                contentView = LayoutInflater.from(context).inflate(R.layout.taobao_fanli_shop_item, parent, false);
                // The adapter itself handles the row click and turns it into an onItemClick call
                // using the position stored in the view tag.
                contentView.setOnClickListener(this);
            } else {
                contentView = LayoutInflater.from(context).inflate(R.layout.taobao_fanli_shop_grid_item, parent, false);
                contentView.setOnClickListener(this);
            }
            holder = new ItemViewHolder(contentView, viewType);
            return holder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        public void bindHolder(ItemViewHolder iholder, int position) {
            // Rows are bound only when the bean has an item list; otherwise the recycled view
            // keeps whatever it showed before.
            if (shopBean.getResult_data().getItems() != null) {
                Glide.with(context).load(shopBean.getResult_data().getItems().get(position).getPic_url())
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iholder.icon);
                if (shopBean.getResult_data().getItems().get(position).getUser_type() == 1) {
                    // The leading space is a placeholder that the ImageSpan over characters 0 to 1
                    // replaces with a badge; user_type 1 picks one badge and every other value
                    // picks the other. The 1 passed in is the baseline alignment.
                    tianmaoTitle = new SpannableStringBuilder(" " + shopBean.getResult_data().getItems().get(position).getTitle());
                    tianmaoTitle.setSpan(new ImageSpan(context, R.mipmap.commom_icon_tianmao, 1), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    iholder.titleView.setText(tianmaoTitle);
                } else {
                    taobaoTitle = new SpannableStringBuilder(" " + shopBean.getResult_data().getItems().get(position).getTitle());
                    taobaoTitle.setSpan(new ImageSpan(context, R.mipmap.common_icon_taobao, 1), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    iholder.titleView.setText(taobaoTitle);
                }

                iholder.salesView.setText("已抢：" + shopBean.getResult_data().getItems().get(position).getVolume());
                iholder.priceView.setText("￥" + shopBean.getResult_data().getItems().get(position).getPrice());
                iholder.rebateView.setText("返￥" + shopBean.getResult_data().getItems().get(position).getRebate());
                // The position stored here is read back in onClick and passed to the listener, so
                // it must be set on every bind.
                iholder.itemView.setTag(position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ItemViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            int count;
            // With no result_data the list shows zero rows; when result_data is present, its items
            // list must not be null.
            if (shopBean.getResult_data() != null) {
                count = shopBean.getResult_data().getItems().size();
            } else {
                count = 0;
            }
            return count;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView titleView;
            private TextView salesView;
            private TextView priceView;
            private TextView rebateView;

            /**
             * Both item layouts are expected to use the same view ids, so one holder class serves
             * the list and the grid.
             */
            public ItemViewHolder(View itemView, int viewType) {
                super(itemView);
                icon = itemView.findViewById(R.id.taobao_fanli_linear_icon);
                titleView = itemView.findViewById(R.id.taobao_fanli_linear_title);
                priceView = itemView.findViewById(R.id.taobao_fanli_linear_zongjia);
                rebateView = itemView.findViewById(R.id.taobao_fanli_linear_fanlijia);
                salesView = itemView.findViewById(R.id.taobao_fanli_xiaoliang);

            }
        }

        @Override
        // item被点击时，触发回调接口
        public void onClick(View v) {
            // Clicks before a listener is set are ignored; the tag was set as a boxed int in
            // bindHolder.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
    }
}
