/*
 * Shows search results for a keyword as a one-column list or a two-column grid, fetching them by
 * posting JSON to ApiConfig.screenServiceUrl. onCreate reads the keyword from the launching intent
 * and requests page 1; the search box, the search button, the sort buttons and the filter popup
 * then send new requests through requestItems or requestFilteredItems, which parse the reply into
 * shopBean and items and install a new ShopAdapter. Pulling up calls loadNextPage, which
 * increments page and appends to items. Every new adapter needs setupItemClick again, since the
 * tap handler is stored on the adapter; a tap leads to login or to convertLink.
 */
package com.cy18.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.FanLiShopBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.CenteredImageSpan;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * All request paths share the fields below, so the last response to arrive decides what shopBean,
 * items and adapter hold.
 */
public class TaoBaoShopActivity extends BaseActivity {

    @BindView(R.id.taobaofanli_back)
    ImageView taobaofanliBack;
    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.taobao_fanli_search)
    LinearLayout taobaoFanliSearch;
    @BindView(R.id.switch_layout)
    CheckBox switchLayout;
    @BindView(R.id.taobao_fanli_shop_recycle)
    RecyclerView taobaoFanliShopRecycle;
    @BindView(R.id.hengxiang_daohang)
    LinearLayout hengxiangDaohang;
    @BindView(R.id.taobao_fanli_shaixuan)
    RadioButton taobaoFanliShaixuan;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.fl_smart_refresh)
    SmartRefreshLayout flSmartRefresh;
    @BindView(R.id.network_error)
    ImageView networkError;

    /**
     * Held as a field so the anonymous listeners below can pass the activity where a Context is
     * needed.
     */
    private Context context = this;
    /**
     * Current search text, reused by paging, sorting and filtering; set from the intent extra and
     * replaced on every explicit search.
     */
    private String keyword;
    private GridLayoutManager layoutManager;
    /**
     * Page number sent with each request; reset to 1 by a new search, sort or filter and moved
     * only by loadNextPage.
     */
    private int page = 1;
    private ShopAdapter adapter;
    private FanLiShopBean shopBean;
    /**
     * Rows of the current result; replaced by a new search or filter and grown in place by
     * loadNextPage.
     */
    private List<FanLiShopBean.ResultDataBean.ItemsBean> items;
    private String itemId;
    private String userId;
    /**
     * Link of the last tapped item: its coupon link if it has one, else its plain link.
     */
    private String clickUrl;
    private SpUtils prefs = new SpUtils();
    private EditText bottomPriceEdit;
    private EditText topPriceEdit;
    private View popupView;
    private RadioButton tmallRadio;
    private Button okButton;
    /**
     * Filter request body, cleared and refilled each time the popup's OK button is pressed.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Result of readFilterInputs: 0 means the prices can be sent (both given or both empty), 1
     * means only the lowest price was entered, 2 means only the highest.
     */
    int priceState = 0;
    private PopupWindow popupWindow;
    private String minPrice;
    private String maxPrice;
    /**
     * Body of the last request whose result replaced the list; later pages reuse it.
     */
    private HashMap<String, Object> lastParams = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before any field annotated with BindView is used.
        setContentView(R.layout.search_xiangqing_layout);
        ButterKnife.bind(this);
        //获取传递来的keyword
        keyword = getIntent().getStringExtra("shopname");

        // The field keeps this keyword, so pressing search without editing repeats the same query.
        homeSearch.setText(keyword);

        // The request is async, so the layout manager set just below is in place before any reply
        // can build an adapter.
        searchFirstPage();


//初始化网格布局
        initLayoutManager();

        //设置上拉加载的脚布局

        setupRefresh();

        bindSearchAction();
    }

    /**
     * Sends the first page for the intent keyword; an exactly empty keyword sends nothing and
     * leaves the list blank, while whitespace is not trimmed here as it is for typed searches.
     */
    private void searchFirstPage() {
        final HashMap<String, Object> map = new HashMap<>();

        if (!keyword.equals("")) {
            page = 1;
            map.put("page", page);
            map.put("key_word", keyword);
            map.put("client_type", "android");
            requestItems(map);
        }
    }

    /**
     * Lets the keyboard's search action or an Enter key start a fresh page-1 search with whatever
     * text the box holds.
     */
    private void bindSearchAction() {
        /**
         * 搜索框触发搜索事件
         */
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // event is null for IME actions, so it is checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    final HashMap<String, Object> map = new HashMap<>();
                    keyword = homeSearch.getText().toString();
                    // Trimmed so that input of only spaces shows the prompt instead of a request;
                    // the untrimmed text is still what gets sent.
                    if (!keyword.trim().equals("")) {
                        page = 1;
                        map.put("page", page);
                        map.put("key_word", keyword);
                        map.put("client_type", "android");
                        requestItems(map);
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    // The action is reported as handled even when the input was empty, so the
                    // keyboard does not act on it further.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 上拉刷新
     */
    public void setupRefresh() {
        //设置上拉加载的脚布局
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);

        flSmartRefresh.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // Only asks for more once a first result exists; with no items the callback just
                // ends and shows the no-more-data notice.
                if (items != null && items.size() > 0) {
                    loadNextPage();
                    //加载数据完毕结束刷新
                    flSmartRefresh.finishLoadmore();
                }
                // Also covers an empty first page, which gives the same notice.
                if (items == null || items.size() == 0) {

                    //加载数据完毕结束刷新
                    flSmartRefresh.finishLoadmore();

                    Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // Incremented before the request and stepped back if this page fails to load.
        page++;

        final HashMap<String, Object> map = new HashMap<>(lastParams);
        map.put("page", page);
        map.put("key_word", keyword);
        map.put("client_type", "android");

        // Same endpoint and body as the last request that replaced the list, so a sorted or
        // filtered list continues with the same sort and filter.
        OkHttpUtils.postString().url(ApiConfig.screenServiceUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    // Adds the new page's rows to the existing items; the adapter shows them only
                    // if items is the list it reads from the bean it was built with.
                    public void parseResponse(String response, int id) {

                        if (response != null) {
                            String resultString = null;
                            try {
                                // Turns each character of the reply back into one byte and decodes
                                // those bytes as UTF-8, so the Chinese text reads right when the
                                // reply arrived as UTF-8 bytes taken one per character.
                                resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                // shopBean now points at this page only, while items still holds
                                // every row loaded so far.
                                shopBean = gson.fromJson(resultString, FanLiShopBean.class);
                                items.addAll(shopBean.getResult_data().getItems());
                                adapter.notifyDataSetChanged();
                                // Set again so taps use the updated items list.
                                setupItemClick();
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }


                    }
                });

    }

    /**
     * Runs a search and replaces the whole result; every search, sort and first-page request goes
     * through here.
     */
    private void requestItems(final HashMap<String, Object> map) {
        OkHttpUtils.postString().url(ApiConfig.screenServiceUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the error image but leaves any previous list
                        // visible.
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    public void parseResponse(String response, int id) {

                        if (response != null) {
                            String resultString = null;
                            try {
                                resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("搜索的商品", resultString + "");
                                Gson gson = new Gson();
                                shopBean = gson.fromJson(resultString, FanLiShopBean.class);
                                // The new list replaces the old one; later pages are appended to
                                // it.
                                items = shopBean.getResult_data().getItems();
                                lastParams = new HashMap<>(map);

                                // An empty result reuses the error image as the empty-state view
                                // and hides the list.
                                if (items.size() == 0) {
                                    networkError.setVisibility(View.VISIBLE);
                                    taobaoFanliShopRecycle.setVisibility(View.GONE);
                                } else {
                                    networkError.setVisibility(View.GONE);
                                    taobaoFanliShopRecycle.setVisibility(View.VISIBLE);
                                    // A new adapter per search, built on the new bean, so any old
                                    // tap handler is lost until setupItemClick runs again.
                                    adapter = new ShopAdapter(context, layoutManager, shopBean);
                                    taobaoFanliShopRecycle.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                    setupItemClick();
                                }

                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }


                    }
                });
    }

    /**
     * Needs a non-null adapter, so it is only called after an adapter has been built; positions
     * index into the current items field.
     */
    public void setupItemClick() {
        /**
         * 设置item的点击事件
         */
        adapter.setOnItemClickListener(new ShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Checked first: this case opens LoginActivity directly, while a user who is not
                // logged in gets LoginUtils.login below.
                if (LoginUtils.needsAuthorization(context)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (LoginUtils.isLoggedIn(context)) {
                        itemId = items.get(position).getNum_iid();
                        userId = prefs.getString(context, ApiConfig.userIdKey, "");

                        // The coupon link wins over the plain click link; for example an item with
                        // a coupon URL and a click URL sends the coupon URL.
                        if (!items.get(position).getCoupon_click_url().equals("")) {
                            clickUrl = items.get(position).getCoupon_click_url();
                        } else {
                            clickUrl = items.get(position).getClick_url();
                        }


                        String quanLink = items.get(position).getQuan_link();
                        // The pid is added straight onto the item's link text with no separator.
                        quanLink += ApiConfig.alimamaPid;

                        // The third argument is always 0 on this path.
                        convertLink(itemId, items.get(position).getTitle(), 0, quanLink, clickUrl);

                    } else {
                        LoginUtils.login(context);
                    }
                }


            }
        });
    }

    /**
     * Starts with one column, which makes ShopAdapter use the list row layout.
     */
    private void initLayoutManager() {
        /**
         * 默认列数为1
         */
        layoutManager = new GridLayoutManager(context, 1);
        taobaoFanliShopRecycle.setLayoutManager(layoutManager);
    }

    /**
     * One handler for the back, search, sort, filter and layout-switch controls, bound by id.
     */
    @OnClick({R.id.taobaofanli_back, R.id.taobao_fanli_search, R.id.taobao_fanli_zonghe, R.id.taobao_fanli_xiaoliang, R.id.taobao_fanli_fanli, R.id.taobao_fanli_shaixuan, R.id.switch_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taobaofanli_back:
                finish();
                break;
            case R.id.taobao_fanli_search:
                // Same checks as the keyboard search, so the button and the Enter key behave
                // alike.
                final HashMap<String, Object> map = new HashMap<>();
                keyword = homeSearch.getText().toString();
                if (!keyword.trim().equals("")) {
                    page = 1;
                    map.put("page", page);
                    map.put("key_word", keyword);
                    map.put("client_type", "android");
                    requestItems(map);
                } else {
                    Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.taobao_fanli_zonghe:
                // The default order: sends no sort fields and starts again from page 1.
                page = 1;
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("page", page);
                map1.put("key_word", keyword);
                map1.put("client_type", "android");
                requestItems(map1);
                break;
            case R.id.taobao_fanli_xiaoliang:
                page = 1;
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("page", page);
                map2.put("key_word", keyword);
                // Sorts by sales volume, highest first, again from page 1.
                map2.put("sort_field", "volume");
                map2.put("sort_order", "DESC");
                map2.put("client_type", "android");
                requestItems(map2);
                break;
            case R.id.taobao_fanli_fanli:
                page = 1;
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("page", page);
                map3.put("key_word", keyword);
                // Sorts by rebate, highest first.
                map3.put("sort_field", "rebate");
                map3.put("sort_order", "DESC");
                map3.put("client_type", "android");
                requestItems(map3);
                break;
            case R.id.taobao_fanli_shaixuan:

                // The popup's view is inflated anew on every press, so the price boxes start empty
                // each time and the fields always point at the latest view.
                popupView = getLayoutInflater().inflate(R.layout.fanli_shaixuan_layout, null);
                bottomPriceEdit = (EditText) popupView.findViewById(R.id.fanli_bootom_price);
                topPriceEdit = (EditText) popupView.findViewById(R.id.fanli_top_price);
                tmallRadio = (RadioButton) popupView.findViewById(R.id.fanli_shangjia_tianmao);
                okButton = (Button) popupView.findViewById(R.id.fanli_ok);

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //每次点击之前，清空参数
                        filterParams.clear();
                        readFilterInputs();
                        // Only state 0 sends a request and closes the popup; states 1 and 2 keep
                        // it open with a hint about the missing price.
                        if (priceState == 0) {
                            filterParams.put("key_word", keyword);
                            page = 1;
                            filterParams.put("page", page);
                            filterParams.put("client_type", "android");
                            requestFilteredItems(filterParams);
                            //点击确定之后关闭弹框
                            popupWindow.dismiss();
                        } else if (priceState == 1) {
                            Toast.makeText(context, "请输入最高价格", Toast.LENGTH_SHORT).show();
                        } else if (priceState == 2) {
                            Toast.makeText(context, "请输入最低价格", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                //判断筛选按钮是否被选中
                if (taobaoFanliShaixuan.isChecked()) {
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setFocusable(true);
                    // Touching outside closes the popup, and the dismiss listener then resets the
                    // window alpha.
                    popupWindow.setOutsideTouchable(true);
                    //设置popupWindow消失时，背景色恢复
                    popupWindow.setOnDismissListener(new PopupDismissListener());
                    popupWindow.showAsDropDown(hengxiangDaohang);
                } else {
                    popupWindow.dismiss();
                }

                break;

            case R.id.switch_layout:
                // Both branches call toggleLayout, so each press switches between one and two
                // columns whatever the checkbox shows; errors are only printed.
                try {
                    //判断开关是否被选中
                    if (switchLayout.isChecked()) {
                        toggleLayout();
                    } else {
                        toggleLayout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 读取价格框内参数
     */
    private void readFilterInputs() {
        // Reads from the edit boxes of the most recently inflated popup.
        minPrice = bottomPriceEdit.getText().toString();
        maxPrice = topPriceEdit.getText().toString();

        // Both prices go into the request only when both are given; for example min "10" and max
        // "" gives state 1 and nothing is sent.
        if (!minPrice.equals("")) {
            if (!maxPrice.equals("")) {
                filterParams.put("min_price", minPrice);
                filterParams.put("max_price", maxPrice);
                priceState = 0;
            } else {
                //输入的最高价是空
                priceState = 1;
            }
        } else if (minPrice.equals("")) {
            //输入的最低价是空
            if (!maxPrice.equals("")) {
                // Highest price alone gives state 2; with both empty the state is 0 and the
                // request has no price range.
                priceState = 2;
            } else {
                //未输入价格
                priceState = 0;
            }
        }

        // The Tmall option adds seller_type 1; without it the field is absent and no seller filter
        // is sent.
        if (tmallRadio.isChecked()) {
            filterParams.put("seller_type", 1);
        }

    }

    /**
     * 筛选之后的商品
     */
    public void requestFilteredItems(final HashMap<String, Object> map) {
        // Sends the filter body, which already holds keyword, page, client type and any price or
        // seller fields.
        OkHttpUtils.postString().url(ApiConfig.screenServiceUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    // Unlike requestItems there is no empty-result check and no error image, so an
                    // empty filter result just shows an empty list.
                    public void parseResponse(String response, int id) {

                        if (response != null) {
                            String resultString = null;
                            try {
                                resultString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("搜索的商品", "++++++++" + resultString + "");
                                Gson gson = new Gson();
                                shopBean = gson.fromJson(resultString, FanLiShopBean.class);
                                items = shopBean.getResult_data().getItems();
                                lastParams = new HashMap<>(map);
                                // A new adapter on the filtered bean, followed by setupItemClick
                                // for the same reason as in requestItems.
                                adapter = new ShopAdapter(TaoBaoShopActivity.this, layoutManager, shopBean);
                                taobaoFanliShopRecycle.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                setupItemClick();

                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }


                    }
                });
    }

    /**
     * Flips between one and two columns; the item view type follows the span count, so the range
     * change below makes rows be rebuilt with the other layout.
     */
    private void toggleLayout() {
        if (layoutManager.getSpanCount() == 1) {
            layoutManager.setSpanCount(2);
        } else {
            layoutManager.setSpanCount(1);
        }
        // Needs an adapter, so a switch before any result has loaded throws, and onClick catches
        // it.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    /**
     * Shows the rows of one bean; it reads the column count from the shared layout manager, so the
     * activity's span changes show up at once.
     */
    static class ShopAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private Context context;
        private FanLiShopBean shopBean;
        private GridLayoutManager layoutManager;

        public ShopAdapter(Context context, GridLayoutManager layoutManager, FanLiShopBean shopBean) {
            this.context = context;
            this.shopBean = shopBean;
            this.layoutManager = layoutManager;

        }

        /**
         * Rebuilt on every bind; they only hold the text last set.
         */
        private SpannableStringBuilder tmallTitle;
        private SpannableStringBuilder taobaoTitle;


        @Override
        public int getItemViewType(int position) {
            int spanCount = layoutManager.getSpanCount();
            // 3 picks the list row layout and 1 the grid layout; for example after toggleLayout
            // sets two columns every row gets type 1.
            return spanCount == 1 ? 3 : 1;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((ItemViewHolder) holder, position);
        }

        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView;

            // Falls back to the parent's context when none was given.
            if (context == null) {
                context = parent.getContext();
            }
            if (viewType == 3) {
                itemView = LayoutInflater.from(context).inflate(R.layout.taobao_fanli_shop_item, parent, false);
                // The adapter itself handles every row click, mapping it to a position through the
                // view tag set in bindItemView.
                itemView.setOnClickListener(this);
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.taobao_fanli_shop_grid_item, parent, false);
                itemView.setOnClickListener(this);
            }
            ItemViewHolder holder = new ItemViewHolder(itemView, viewType);
            return holder;
        }

        /**
         * Fills one row from the bean's item at position; the list is read from the bean on each
         * call, so rows added to it show after a change notice.
         */
        public void bindItemView(ItemViewHolder holder, int position) {
            if (this.shopBean.getResult_data().getItems() != null) {
                Glide.with(context)
                        .load(this.shopBean.getResult_data().getItems().get(position).getPic_url())
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.icon);
                // user_type 1 gets the Tmall badge, any other value the Taobao badge.
                if (this.shopBean.getResult_data().getItems().get(position).getUser_type() == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    // Bounds must be set or the span would draw the icon at zero size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // Two spaces go before the title so the first can be covered by the icon span
                    // and the second keeps a gap before the text.
                    tmallTitle = new SpannableStringBuilder("  " + this.shopBean.getResult_data().getItems().get(position).getTitle());
                    CenteredImageSpan span = new CenteredImageSpan(drawable);
                    // Covers only the first character, index 0 to 1, with the badge.
                    tmallTitle.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleText.setText(tmallTitle);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    taobaoTitle = new SpannableStringBuilder("  " + this.shopBean.getResult_data().getItems().get(position).getTitle());
                    CenteredImageSpan span = new CenteredImageSpan(drawable);
                    taobaoTitle.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleText.setText(taobaoTitle);
                }
                holder.salesText.setText("已抢：" + this.shopBean.getResult_data().getItems().get(position).getVolume());
                holder.priceText.setText("￥" + this.shopBean.getResult_data().getItems().get(position).getPrice());

                // Always two decimals: a rebate of "3.5" shows as 返￥3.50; the value must parse as
                // a number or binding throws.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                Double rebate = Double.parseDouble(this.shopBean.getResult_data().getItems().get(position).getRebate());
                holder.rebateText.setText("返￥" + decimalFormat.format(rebate));

                // Stores the position for onClick; it is set on every bind, so a recycled view
                // carries its current row.
                holder.itemView.setTag(position);

            }


        }


        @Override
        public int getItemCount() {
            // Gives 0 when the reply had no result data, so a missing result draws an empty list.
            return shopBean.getResult_data() != null ? shopBean.getResult_data().getItems().size() : 0;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView titleText;
            private TextView priceText;
            private TextView rebateText;
            private TextView salesText;
            private TextView reduceText;

            /**
             * Both layouts are looked up with the same ids, so each must contain these views.
             */
            public ItemViewHolder(View itemView, int itemType) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.taobao_fanli_linear_icon);
                this.titleText = (TextView) itemView.findViewById(R.id.taobao_fanli_linear_title);
                this.priceText = (TextView) itemView.findViewById(R.id.taobao_fanli_linear_zongjia);
                this.rebateText = (TextView) itemView.findViewById(R.id.taobao_fanli_linear_fanlijia);
                this.salesText = (TextView) itemView.findViewById(R.id.taobao_fanli_xiaoliang);
                this.reduceText = (TextView) itemView.findViewById(R.id.linear_jian);

            }


        }

        @Override
        public void onClick(View v) {
            // A click before a listener is set does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, (int) v.getTag());
            }

        }

        private OnItemClickListener itemClickListener;

        /**
         * 定义一个点击事件的接口
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int pos);
        }

        /**
         * 设置点击事件
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }


    }

    /**
     * Puts the window alpha back to fully opaque when the filter popup closes.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        }
    }


}
