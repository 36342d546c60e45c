/*
 * Shows a goods list for section 2, with a row of group tabs, a rotating banner, two side adverts,
 * sort buttons, a filter drawer and paging, all fed by JSON POST requests to ApiConfig endpoints.
 * onCreateView sets up the list, then asks for groups and adverts. Each group becomes a tab, and
 * selecting a tab stores classId and loads that group's first page into items, which the shared
 * SuperBackShopAdapter displays. Sort taps and the drawer's confirm button replace items through
 * requestSortedShops or requestFilteredShops, while loadNextPage appends later pages using the
 * stored sortType, sortOrder, classId and filterParams. Each reply body is re-decoded to UTF-8 and
 * parsed with Gson, and reply handlers check getView() before touching views.
 */
package com.cy18.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.cy18.activity.H5ShopWebAcitivity;
import com.cy18.activity.ZHJTActivity;
import com.cy18.adapter.RecyclerviewGridAdapter;
import com.cy18.adapter.SuperBackShopAdapter;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.bean.BanKuaiShop;
import com.cy18.listener.OnItemClickListener;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.cy18.view.GridDivider;
import com.cy18.view.SwipyAppBarScrollListener;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperQuanFragment extends Fragment
{
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, and the bound
     * views must not be touched after that.
     */
    Unbinder unbinder;
    /**
     * The host activity, cast to BaseActivity in onCreateView; banner clicks use it to open some
     * links. The cast throws ClassCastException if the fragment is hosted by any other activity
     * type.
     */
    BaseActivity activity;
    /**
     * Error image. It is shown when the group request or a next-page request fails, or when the
     * column toggle is tapped before any goods reply. Tapping it runs retryNetwork.
     */
    @BindView(R.id.network_error)
    ImageView networkError;
    /**
     * Tapping this opens the filter drawer from the right edge.
     */
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    /**
     * Worked example of the paging counter: at page 3, loadNextPage asks for 4; if page 4 fails or
     * comes back empty the counter returns to 3, so the next pull asks for 4 again.
     */
    private int page = 1;//主页的当前页，默认为1，当前页加一，切换分组后归为1
    //组Id 默认为0
    private int classId;
    //用来装返回的数据
    private BanKuaiGroup mBanKuaiGroup;
    //类别Id和类别名
    private ArrayList classIds = new ArrayList<Integer>();
    /**
     * Group names in the same order as the tabs, so a position in the more-groups popup grid is
     * also a tab index. loadTabGroups only appends to it, so every reload path clears it first.
     */
    private List<String> classNames = new ArrayList<>();
    /**
     * Last parsed advert reply. The banner and side-advert click handlers read links and names
     * from it by position, so it has to be set before those views are tapped.
     */
    private BanKuaiLunBo mBanKuaiLunBo;
    /**
     * Collapsible header; the list's scroll listener works with it, and the back-to-top button
     * expands it again.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Outer refresh layout: pulling it reloads adverts, groups and the current group's first page.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Shown in place of the list when a sort or filter query returns zero goods; a tab change
     * hides it again.
     */
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    /**
     * Inner layout around the list whose bottom callback pages in more goods. The error path and
     * both result_data branches of loadNextPage end its loading state with finishLoadmore.
     */
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    /**
     * Rotating banner; MyPagetAdapter fills it from bannerUrls.
     */
    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    /**
     * Banner image URLs in reply order. loadBanners only appends, so refresh and retry clear the
     * list before reloading; without that a second load would list every image twice.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private SpUtils helper = new SpUtils();
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    /**
     * Sort toggles for coupon, price and rebate. Their checked state picks ascending or
     * descending, and tapping any sort button unchecks the others and gives them the neutral arrow
     * again.
     */
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.fanli)
    CheckBox fanli;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.jiage)
    CheckBox jiage;
    /**
     * Default-order button; its request carries no find_type or sort_order.
     */
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    /**
     * Starts with one column. toggleGridSpan switches it between one and two, and the scroll
     * listener reads the last visible position from it.
     */
    private GridLayoutManager recyclerLayoutManager;
    //当前的排序或筛选方式
    private int sortType;
    //表示，升序或降序
    private int sortOrder;
    //默认的箭头图标
    private Drawable arrowDrawable;
    /**
     * One tab per group, added in reply order. The selected position indexes mBanKuaiGroup's
     * result_data to find classId.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Opens a popup grid of all group names, as an alternative to scrolling the tab row.
     */
    @BindView(R.id.super_tab_more)
    TextView superTabMore;
    /**
     * Anchor view; the group popup drops down just below it.
     */
    @BindView(R.id.home_ll_title)
    RelativeLayout homeLlTitle;
    /**
     * The popup's view, title, grid and layout manager are all built again on each tap of the more
     * button.
     */
    private View popupView;
    private ImageView popupBackground;
    private TextView popupTitle;
    private RecyclerView popupRecyclerView;
    private GridLayoutManager popupLayoutManager;
    /**
     * Holds the filter panel. shaixuan opens it; cancel and a sent filter query close it.
     */
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    Button cancel;
    /**
     * Confirms the filter: sortType becomes 6, so later pages repeat the same filter keys.
     */
    @BindView(R.id.yes)
    Button yes;
    /**
     * Seller choice. "All" sends an empty-string selled_type, and the other two send the numbers 0
     * and 1.
     */
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    /**
     * Price bounds are sent as the raw typed text, neither trimmed nor parsed; an empty box leaves
     * that bound out of the query.
     */
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    /**
     * Keyword box; its text is trimmed, and an empty keyword sends no key_word.
     */
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    /**
     * Shows the 1-based position of the last visible item while the list is dragged.
     */
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    /**
     * Shows how many goods are loaded so far, that is items.size().
     */
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    /**
     * Position counter, shown only while dragging; it swaps places with the back-to-top button
     * when scrolling stops.
     */
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    /**
     * Back-to-top button, visible while the list is idle.
     */
    @BindView(R.id.zhiding)
    ImageView zhiding;
    /**
     * Switches the goods list between one and two columns.
     */
    @BindView(R.id.list_change)
    CheckBox listChange;
    @BindView(R.id.rel)
    LinearLayout rel;
    @BindView(R.id.super_right)
    ImageView superRight;
    @BindView(R.id.super_left)
    ImageView superLeft;
    /**
     * Row with the left and right adverts; it is hidden unless the reply has both lists.
     */
    @BindView(R.id.super_quan_two_ll)
    LinearLayout superQuanTwoLl;
    /**
     * Last parsed goods reply from any goods request. toggleGridSpan treats null as nothing loaded
     * yet.
     */
    private BanKuaiShop mBanKuaiShop;
    /**
     * The list the adapter shows. Each first-page, tab, sort or filter load replaces it, and
     * loadNextPage extends it in place. It stays null until the first goods reply with
     * result_data.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;
    /**
     * Created once in setupRecyclerView and attached to the list again on each replacing load.
     */
    private SuperBackShopAdapter mSuperBackShopAdapter;
    private RecyclerviewGridAdapter mRecyclerviewGridAdapter;
    /**
     * The most recent group popup; its title, background and grid clicks all dismiss it.
     */
    private PopupWindow mPopupWindow;
    //左右两边广告的跳转链接
    private String leftLinkUrl;
    /**
     * Both links come from entry 0 of each side-advert list and are passed as the zhjturl extra
     * when that advert is tapped.
     */
    private String rightLinkUrl;

    /**
     * Inflates and binds the layout, then sets up the list first so the adapter exists before any
     * reply can use it. Groups and adverts are requested before the tab listener is added. Their
     * replies run through callbacks only after this method returns, so the listener is already in
     * place when tabs are added. Adding the first tab to an empty TabLayout selects it, which
     * loads that group's first page.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.superquan_layout, null);
        unbinder = ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        setupRecyclerView();
        loadTabGroups();
        loadBanners();
        setupTabs();
        setupRefresh();
        return view;
    }

    public void onDataReady()
    {
        if (mBanKuaiShop != null)
        {
        }
    }

    /**
     * Wires both pull gestures: the outer layout's refresh, and the inner layout's bottom callback
     * that pages in more goods.
     */
    private void setupRefresh()
    {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The banner URLs and group names are cleared before their reloads because both
                // loaders append. Removing the tabs lets loadTabGroups add them again, and the
                // first re-added tab is selected, which sends its own first-page request when the
                // groups reply arrives.
                bannerUrls.clear();
                loadBanners();
                tabLayout.removeAllTabs();
                classNames.clear();
                loadTabGroups();
                reloadFirstPage();
                // Ends the refresh at once, after the requests are sent but before any reply comes
                // back.
                smartLayout.finishRefresh();
            }
        });

        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);

        // The callback given here calls loadNextPage, or ends the loading state at once when
        // nothing has loaded yet.
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {

                // Next pages are appended to items, so nothing is asked for before a first page
                // has loaded. Whether there is more is decided when the reply comes in.
                if (items == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                loadNextPage();
            }


        });

    }

    //重新加载当前分组的第一页
    public void reloadFirstPage() {
        // Sends only page, section and class, with no find_type, sort_order or filter keys.
        // sortType and sortOrder keep their values, so later pages from loadNextPage are still
        // built from them.
        page = 1;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("section_id", 2);
        map.put("class_id", classId);
        String json = new Gson().toJson(map);
        // Posts the map as a JSON body. Every goods request in this class uses this same shape
        // against SECTION_GOODS.
        OkHttpUtils.postString()
                .url(ApiConfig.SECTION_GOODS)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logs the failure; the list keeps whatever it was showing.
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                if (getView() == null) return;
                                // Turns each character back into one byte through ISO-8859-1 and
                                // decodes those bytes as UTF-8, so text whose bytes arrived one
                                // per character reads correctly.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                JSONObject jsonObject = new JSONObject(result);
                                // optJSONObject gives null when result_data is missing or is not
                                // an object, and that counts as no goods. new JSONObject throws
                                // JSONException for text that is not a JSON object, and the catch
                                // below only prints it.
                                if (jsonObject.optJSONObject("result_data") != null) {
                                    mBanKuaiShop = gson.fromJson(result, BanKuaiShop.class);
                                    items = mBanKuaiShop.getResult_data().getItems();
                                    recyclerView.setAdapter(mSuperBackShopAdapter);
                                    mSuperBackShopAdapter.setNewData(items);
                                    onDataReady();
                                } else {
                                    // Without result_data the user sees a toast and any
                                    // bottom-loading indicator is stopped; items and the list are
                                    // left as they were.
                                    Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    smartLayoutRecyclerview.finishLoadmore();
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
     * Rebuilds the request from the stored state, so later pages keep the current order or filter.
     * Example: after the price button was tapped into its checked state, sortType 4 and sortOrder
     * 3 add find_type zk_final_price with ASC. sortType 0 (after a tab change) and 1 (default
     * order) add no sort keys.
     */
    private void loadNextPage() {
        // The page number goes up before the request is sent and is rolled back on error or on
        // an empty reply, so the next scroll asks for the same page again.
        page++;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("section_id", 2);
        map.put("class_id", classId);
        //点击销量
        if (sortType == 2) {
            map.put("find_type", "volume");
            map.put("sort_order", "DESC");
        }
        //点击券额筛选
        if (sortType == 3) {
            if (sortOrder == 1) {
                map.put("find_type", "coupon_info");
                map.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                map.put("find_type", "coupon_info");
                map.put("sort_order", "DESC");
            }
        }
        //点击价格
        if (sortType == 4) {
            if (sortOrder == 3) {
                map.put("find_type", "zk_final_price");
                map.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                map.put("find_type", "zk_final_price");
                map.put("sort_order", "DESC");
            }
        }
        //点击返利
        if (sortType == 5) {
            if (sortOrder == 5) {
                map.put("find_type", "rebate");
                map.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                map.put("find_type", "rebate");
                map.put("sort_order", "DESC");
            }
        }
        //点击筛选后的查询
        if (sortType == 6) {
            // Filter values are read back from filterParams as applySearchFilter stored them; a
            // key left out there, such as an empty keyword, is looked up as null here.
            map.put("key_word", filterParams.get("key_word"));
            map.put("selled_type", filterParams.get("selled_type"));
            map.put("min_price", filterParams.get("min_price"));
            map.put("max_price", filterParams.get("max_price"));
        }

        String json = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url(ApiConfig.SECTION_GOODS)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolled back before the view check, so the counter stays right even if
                        // the view is already gone.
                        page--;
                        if (getView() == null) return;
                        smartLayoutRecyclerview.finishLoadmore();
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                if (getView() == null) return;
                                // Any reply clears the error image left by an earlier failure.
                                networkError.setVisibility(View.GONE);
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optJSONObject("result_data") != null) {
                                    mBanKuaiShop = gson.fromJson(result, BanKuaiShop.class);
                                    // Next pages are appended to the same list the adapter shows,
                                    // so items must already hold the list set by the last
                                    // first-page load. If a later page is empty or has no
                                    // result_data, the list is left as it was.
                                    items.addAll(mBanKuaiShop.getResult_data().getItems());
                                    // notifyDataSetChanged rebinds every row, because the appended
                                    // range is not tracked.
                                    mSuperBackShopAdapter.notifyDataSetChanged();
                                    smartLayoutRecyclerview.finishLoadmore();
                                    // An empty page still arrives as a reply, so the counter is
                                    // rolled back here. Example: page 4 empty leaves page at 3 and
                                    // shows the toast.
                                    if (mBanKuaiShop.getResult_data().getItems().size() == 0) {
                                        page--;
                                        Toast.makeText(getActivity(), R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A reply without result_data is handled like an empty page:
                                    // rollback, stop loading, toast.
                                    page--;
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

    /**
     * Prepares the neutral arrow once, then listens for tab changes. Each selection clears all
     * sort state and loads page 1 of the chosen group in default order.
     */
    private void setupTabs() {
        arrowDrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        // setCompoundDrawables draws nothing without bounds, so the arrow is given its minimum
        // size here. The same drawable object is then shared by the three arrow buttons.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //点击后各个反应
                page = 1;
                // sortType 0 means default order, so loadNextPage adds no sort or filter keys for
                // this group until another sort or filter is chosen.
                sortType = 0;
                sortOrder = 0;
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));

                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));

                quane.setChecked(false);
                quane.setTextColor(getResources().getColor(R.color.black));
                quane.setCompoundDrawables(null, null, arrowDrawable, null);

                jiage.setChecked(false);
                jiage.setTextColor(getResources().getColor(R.color.black));
                jiage.setCompoundDrawables(null, null, arrowDrawable, null);

                fanli.setChecked(false);
                fanli.setTextColor(getResources().getColor(R.color.black));
                fanli.setCompoundDrawables(null, null, arrowDrawable, null);

                // Tabs were added in result_data order, so the tab index is also the list index.
                // classId keeps the group's id for paging, sorting, filtering and reloading.
                int position = tabLayout.getSelectedTabPosition();
                classId = mBanKuaiGroup.getResult_data().get(position).getId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("class_id", classId);
                map.put("section_id", 2);
                map.put("page", page);
                String json = new Gson().toJson(map);
                OkHttpUtils.postString()
                        .url(ApiConfig.SECTION_GOODS)
                        .content(json)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Logger.logWithTag("onError", "" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        if (getView() == null) return;
                                        // A reply clears the error image, the empty-list icon and
                                        // any list hiding left by an earlier sort or filter, even
                                        // before result_data is checked.
                                        networkError.setVisibility(View.GONE);
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Gson gson = new Gson();
                                        JSONObject jsonObject = new JSONObject(result);
                                        if (jsonObject.optJSONObject("result_data") != null) {
                                            mBanKuaiShop = gson.fromJson(result, BanKuaiShop.class);
                                            items = mBanKuaiShop.getResult_data().getItems();
                                            recyclerView.setAdapter(mSuperBackShopAdapter);
                                            mSuperBackShopAdapter.setNewData(items);
                                            onDataReady();
                                        } else {
                                            // Without result_data only a toast appears, and the
                                            // previous group's goods stay on screen.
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

            @Override

            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化tabs
     */
    public void loadTabGroups() {
        // Asks for section 2's groups. The reply adds one tab per group and records each id and
        // name side by side.
        HashMap<String, Object> map = new HashMap<>();
        map.put("section_id", 2);
        String json = new Gson().toJson(map);

        OkHttpUtils.postString()
                .url(ApiConfig.SECTION_CLASSES)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                // A failure shows the error image, so the user can retry by tapping it.
                networkError.setVisibility(View.VISIBLE);
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        if (getView() == null) return;
                        // Kept for onTabSelected, which indexes it by tab position.
                        mBanKuaiGroup = gson.fromJson(result, BanKuaiGroup.class);
                        // Tabs are appended, not replaced, so callers remove the old tabs and
                        // clear classNames first. The first addTab on an empty bar selects tab 0,
                        // which fires onTabSelected and loads that group's goods.
                        for (int i = 0; i < mBanKuaiGroup.getResult_data().size(); i++) {
                            int classid = mBanKuaiGroup.getResult_data().get(i).getId();
                            classIds.add(classid);

                            tabLayout.addTab(tabLayout.newTab().setText(mBanKuaiGroup.getResult_data().get(i).getClass_cn()));
                            classNames.add(mBanKuaiGroup.getResult_data().get(i).getClass_cn());
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 初始化banner
     * 头部图标
     * 左右两边广告
     */
    public void loadBanners() {
        // Asks for section 2's adverts: a banner list and left and right advert lists.
        HashMap<String, Object> map = new HashMap<>();
        map.put("section_id", 2);
        String json = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url(ApiConfig.SECTION_ADVERTS)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response != null) {
                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        if (getView() == null) return;
                        mBanKuaiLunBo = gson.fromJson(result, BanKuaiLunBo.class);
                        //头部图标

                        if (mBanKuaiLunBo.getResult_data().getAdvert_banner() != null) {
                            superViewPager.setVisibility(View.VISIBLE);
                            for (int j = 0; j < mBanKuaiLunBo.getResult_data().getAdvert_banner().size(); j++) {
                                String imgurl1 = mBanKuaiLunBo.getResult_data().getAdvert_banner().get(j).getImg_url();
                                // Only image URLs are copied. Click handling reads link type, link
                                // and name from mBanKuaiLunBo at the same position.
                                bannerUrls.add(imgurl1);
                            }
                            setBannerClickListener();
                        } else {
                            superViewPager.setVisibility(View.GONE);
                        }

                        // Three thousand milliseconds between banner pages.
                        superViewPager.setPlayDelay(3000);
                        // A new adapter on every load; it reads bannerUrls directly instead of
                        // taking a copy.
                        bannerAdapter = new MyPagetAdapter(superViewPager);
                        superViewPager.setAdapter(bannerAdapter);
                        bannerAdapter.notifyDataSetChanged();
                        if (bannerUrls.size() < 2) {
                            superViewPager.a();
                        } else {
                            superViewPager.b();
                        }

                        //左右两边广告
                        if (mBanKuaiLunBo.getResult_data().getAdvert_right() == null || mBanKuaiLunBo.getResult_data().getAdvert_left() == null) {
                            superQuanTwoLl.setVisibility(View.GONE);
                        } else {
                            superQuanTwoLl.setVisibility(View.VISIBLE);
                            rightLinkUrl = mBanKuaiLunBo.getResult_data().getAdvert_right().get(0).getLink_url();
                            leftLinkUrl = mBanKuaiLunBo.getResult_data().getAdvert_left().get(0).getLink_url();
                            // Both images load as bitmaps, with the source image cached on disk
                            // and a placeholder shown until they arrive.
                            Glide.with(getActivity())
                                    .load(mBanKuaiLunBo.getResult_data().getAdvert_right().get(0).getImg_url())
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.mipmap.commom_images_banner_jiazai)
                                    .into(superRight);

                            Glide.with(getActivity())
                                    .load(mBanKuaiLunBo.getResult_data().getAdvert_left().get(0).getImg_url())
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.mipmap.commom_images_banner_jiazai)
                                    .into(superLeft);
                        }


                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /*
    * 设置轮播图片的点击监听
    *
    */
    private void setBannerClickListener() {
        // Clicks are routed by the clicked entry's link_type_id. Type 1 opens a web link, type 2
        // posts the link text as an event, and type 3 opens a web page or a shop screen. Any other
        // value does nothing.
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int link_type_id = mBanKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                if (link_type_id == 1) {
                    String zhjturl = mBanKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // An empty link is ignored. Links containing either of the two host fragments
                    // go to the host activity's page opener with 0; any other link opens
                    // ZHJTActivity with the URL and the advert name as its title.
                    if (!zhjturl.equals("")) {
                        if (zhjturl.contains("uland.taobao") || zhjturl.contains("s.click.taobao")) {
                            activity.openTaobaoPage(zhjturl, 0);
                        } else {
                            Intent intent = new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", zhjturl)
                                    .putExtra("title", mBanKuaiLunBo.getResult_data().getAdvert_banner().get(position).getAdv_name());
                            startActivity(intent);
                        }

                    }
                } else if (link_type_id == 2) {
                    String shopid = mBanKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // The link text is posted as a plain String on the default EventBus, so it
                    // reaches only subscribers on that bus that take a String.
                    org.greenrobot.eventbus.EventBus.getDefault().post(shopid);


                } else if (link_type_id == 3) {

                    String link_url = mBanKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_url();
                    // Text containing "http" opens as a web page through LoginUtils; any other
                    // text goes to H5ShopWebAcitivity as the isshopid extra.
                    if (link_url.contains("http")) {
                        LoginUtils.openWebPage(getActivity(), link_url);
                    } else {
                        startActivity(new Intent(getActivity(), H5ShopWebAcitivity.class).putExtra("isshopid", link_url));
                    }
                }
            }
        });
    }

    /**
     * Looping banner adapter that reads bannerUrls live, so its page count follows that list.
     * loadBanners makes a new instance on every advert reply.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {

        private String[] imageUrls = new String[]{
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://m.shop.example/images/201712/goods_img/6530_P_1513281512438.jpg",
        };

        public MyPagetAdapter(RollPagerView view) {
            super(view);
        }

        /**
         * Each page is a fresh ImageView, filled by Glide from the URL at that position, with a
         * placeholder while it loads. It is center-cropped, full width and wrap-content height.
         */
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(getActivity());
            Glide.with(getActivity())
                    .load(bannerUrls.get(position))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        /**
         * Zero when the reply had no banner list and bannerUrls was cleared beforehand.
         */
        @Override
        public int getRealCount() {
            return bannerUrls.size();
        }
    }

    /**
     * Builds the goods list once per view: a one-column grid, the shared adapter, a divider and
     * two scroll listeners.
     */
    private void setupRecyclerView() {
        //用网格布局实现
        recyclerLayoutManager = new GridLayoutManager(getContext(), 1);
        mSuperBackShopAdapter = new SuperBackShopAdapter(getActivity());
        recyclerView.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(recyclerLayoutManager);
        // Change animations take no time, so the column switch in toggleGridSpan rebinds rows
        // without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Gives the app bar, the outer refresh layout and the list to SwipyAppBarScrollListener,
        // so the three react to the same scrolling.
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appbar, smartLayout, recyclerView));
        //滚动条
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging shows the position counter, and coming to rest swaps it for the
                // back-to-top button. The settling state changes neither.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if the last visible item is index 9 and 40 goods are loaded, the
                // counter reads 10 and the total reads 40. In two-column mode this is still an
                // item index, not a row number.
                int position = recyclerLayoutManager.findLastVisibleItemPosition();
                gundongzhi.setText(position + 1 + "");
                homeTextZongliang.setText(items.size() + "");
            }
        });

    }

    /**
     * Switches between one and two columns, but only after some goods reply has been parsed;
     * before that it only shows the error image. notifyItemRangeChanged over every item makes each
     * row rebind for the new width.
     */
    private void toggleGridSpan() {
        if (mBanKuaiShop != null) {
            networkError.setVisibility(View.GONE);
            if (recyclerLayoutManager.getSpanCount() == 1) {
                recyclerLayoutManager.setSpanCount(2);
            } else {
                recyclerLayoutManager.setSpanCount(1);
            }
            mSuperBackShopAdapter.notifyItemRangeChanged(0, mSuperBackShopAdapter.getItemCount());
        } else {
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One ButterKnife handler for every tappable view. A sort button sets sortType (1 default, 2
     * sales, 3 coupon, 4 price, 5 rebate), resets page to 1 and turns the other buttons black with
     * the neutral arrow. It then sends page 1 through requestSortedShops, and loadNextPage later
     * rebuilds the same keys from sortType and sortOrder.
     */
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.shaixuan, R.id.cancel, R.id.network_error, R.id.list_change, R.id.zhiding, R.id.super_tab_more, R.id.yes, R.id.super_left, R.id.super_right})
    public void onClick(View view) {
        Resources resources = getResources();
        // Neutral, up and down arrows. Each is given bounds because setCompoundDrawables does not
        // size drawables itself.
        Drawable draw = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable drawup = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable drawlow = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        drawup.setBounds(0, 0, drawup.getMinimumWidth(), drawup.getMinimumHeight());
        drawlow.setBounds(0, 0, drawlow.getMinimumWidth(), drawlow.getMinimumHeight());
        switch (view.getId()) {
            //综合，排序方式为1
            case R.id.zonghe:
                // Default order sends the same keys as a tab change, with no find_type or
                // sort_order.
                sortType = 1;
                page = 1;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("section_id", 2);
                map.put("class_id", classId);
                map.put("page", page);
                requestSortedShops(map);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, draw, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, draw, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, draw, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.xiaoliang:
                // Sales always sorts descending; this button has no up or down toggle.
                sortType = 2;
                page = 1;
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("section_id", 2);
                map2.put("class_id", classId);
                map2.put("find_type", "volume");
                map2.put("page", page);
                map2.put("sort_order", "DESC");
                requestSortedShops(map2);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, draw, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, draw, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, draw, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.quane:
                //券额为3
                HashMap<String, Object> map3 = new HashMap<String, Object>();
                map3.put("section_id", 2);
                map3.put("class_id", classId);
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                //设置其他的按钮恢复默认状态
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));

                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));

                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, draw, null);
                jiage.setTextColor(getResources().getColor(R.color.black));

                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, draw, null);
                fanli.setTextColor(getResources().getColor(R.color.black));


                // A CheckBox flips its checked state before the click listener runs, so isChecked
                // below is the new state. Example: the first tap on the unchecked coupon button
                // checks it, giving sortOrder 1, the up arrow and ASC; the next tap gives
                // sortOrder 2, the down arrow and DESC. Any other sort button unchecks this one,
                // so coming back starts at ASC again.
                sortType = 3;
                //选中状态下为向上的箭头
                if (quane.isChecked()) {
                    sortOrder = 1;
                    //点击之后现在是不同的筛选方式，那么这个默认还是恢复为1，从头开始
                    page = 1;
                    //设置图标的方向，向上
                    quane.setCompoundDrawables(null, null, drawup, null);
                    //为搜索提供参数
                    map3.put("find_type", "coupon_info");
                    //设置搜索的页数
                    map3.put("page", page);
                    //设置搜索的排列方式
                    map3.put("sort_order", "ASC");
                    //更改商品的排列顺序，查询后的数据重新展示到列表中
                    requestSortedShops(map3);
                } else {
                    sortOrder = 2;
                    //点击之后现在是不同的筛选方式，那么这个默认还是恢复为1，从头开始
                    page = 1;
                    quane.setCompoundDrawables(null, null, drawlow, null);
                    //未选中时为向下的箭头
                    map3.put("find_type", "coupon_info");
                    map3.put("page", page);
                    map3.put("sort_order", "DESC");
                    //更改商品的排列顺序，查询后的数据重新展示到列表中
                    requestSortedShops(map3);
                }
                break;

            case R.id.jiage:
                //价格为4
                HashMap<String, Object> map4 = new HashMap<String, Object>();
                map4.put("section_id", 2);
                map4.put("class_id", classId);
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                //设置其他的按钮恢复默认状态
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));

                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));

                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, draw, null);
                quane.setTextColor(getResources().getColor(R.color.black));

                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, draw, null);
                fanli.setTextColor(getResources().getColor(R.color.black));


                // Same toggle as coupon, on zk_final_price: sortOrder 3 with ASC when checked, 4
                // with DESC when not.
                sortType = 4;
                //选中状态下为向上的箭头
                if (jiage.isChecked()) {
                    sortOrder = 3;
                    //点击之后现在是不同的筛选方式，那么这个默认还是恢复为1，从头开始
                    page = 1;
                    //设置图标的方向，向上
                    jiage.setCompoundDrawables(null, null, drawup, null);
                    //为搜索提供参数
                    map4.put("find_type", "zk_final_price");
                    //设置搜索的页数
                    map4.put("page", page);
                    //设置搜索的排列方式
                    map4.put("sort_order", "ASC");
                    //更改商品的排列顺序，查询后的数据重新展示到列表中
                    requestSortedShops(map4);
                } else {
                    sortOrder = 4;
                    //点击之后现在是不同的筛选方式，那么这个默认还是恢复为1，从头开始
                    page = 1;
                    jiage.setCompoundDrawables(null, null, drawlow, null);
                    //未选中时为向下的箭头
                    map4.put("find_type", "zk_final_price");
                    map4.put("page", page);
                    map4.put("sort_order", "DESC");
                    //更改商品的排列顺序，查询后的数据重新展示到列表中
                    requestSortedShops(map4);
                }
                break;

            case R.id.fanli:
                //返利为5
                HashMap<String, Object> map5 = new HashMap<String, Object>();
                map5.put("section_id", 2);
                map5.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                //设置其他的按钮恢复默认状态
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));

                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));

                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, draw, null);
                quane.setTextColor(getResources().getColor(R.color.black));

                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, draw, null);
                jiage.setTextColor(getResources().getColor(R.color.black));


                // Same toggle again, on rebate: sortOrder 5 with ASC when checked, 6 with DESC
                // when not.
                sortType = 5;
                //选中状态下为向上的箭头
                if (fanli.isChecked()) {
                    sortOrder = 5;
                    //点击之后现在是不同的筛选方式，那么这个默认还是恢复为1，从头开始
                    page = 1;
                    //设置图标的方向，向上
                    fanli.setCompoundDrawables(null, null, drawup, null);
                    //为搜索提供参数
                    map5.put("find_type", "rebate");
                    //设置搜索的页数
                    map5.put("page", page);
                    //设置搜索的排列方式
                    map5.put("sort_order", "ASC");
                    //更改商品的排列顺序，查询后的数据重新展示到列表中
                    requestSortedShops(map5);
                } else {
                    sortOrder = 6;
                    //点击之后现在是不同的筛选方式，那么这个默认还是恢复为1，从头开始
                    page = 1;
                    fanli.setCompoundDrawables(null, null, drawlow, null);
                    //未选中时为向下的箭头
                    map5.put("find_type", "rebate");
                    map5.put("page", page);
                    map5.put("sort_order", "DESC");
                    //更改商品的排列顺序，查询后的数据重新展示到列表中
                    requestSortedShops(map5);
                }
                break;
            case R.id.shaixuan:
                // The filter panel slides in from the right edge of the drawer layout.
                idDrawerLayout.openDrawer(Gravity.RIGHT);

                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();

                break;
            case R.id.network_error:
                retryNetwork();
                break;
            case R.id.list_change:
                // Either state only switches, because toggleGridSpan reads the current column
                // count itself.
                if (listChange.isChecked()) {
                    toggleGridSpan();
                } else {
                    toggleGridSpan();
                }
                break;
            case R.id.zhiding:
                // Jumps to the first item without animation, then expands the app bar with
                // animation so the header shows again.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;

            // Builds a new popup on each tap from classNames in a four-column grid. It takes
            // focus, closes on outside touches, drops below the title bar, and restores window
            // alpha when dismissed.
            case R.id.super_tab_more://点击后弹出来的部分
                //把popupwindow里面的布局关联到这个界面上
                popupView = getActivity().getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                //关闭这个popupwindow
                popupBackground = (ImageView) popupView.findViewById(R.id.popu_bc);
                //popupwindow里面的标题
                popupTitle = (TextView) popupView.findViewById(R.id.tab_more);
                //点击标题关闭popupwindow
                popupTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                //点击箭头关闭popupwindow
                popupBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_grid);

                //分组名称的网格适配器
                mRecyclerviewGridAdapter = new RecyclerviewGridAdapter(getActivity(), classNames);
                // A grid position equals a tab index because classNames was filled in tab order.
                // Selecting the tab fires onTabSelected, which loads that group; picking the group
                // already selected reloads nothing, since reselection is ignored.
                mRecyclerviewGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //点击后popupwindow消失，点击的Item对应的tab被选中
                        tabLayout.getTabAt(position).select();
                        mPopupWindow.dismiss();
                    }
                });
                //设置显示的列数
                popupLayoutManager = new GridLayoutManager(getActivity(), 4);
                popupRecyclerView.setLayoutManager(popupLayoutManager);
                //绑定适配器
                popupRecyclerView.setAdapter(mRecyclerviewGridAdapter);
                //绑定布局文件和宽高
                mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                //设置默认获取事件
                mPopupWindow.setFocusable(true);
                //设置可以获取点击外面的事件
                mPopupWindow.setOutsideTouchable(true);
                //设置监听当这个popup消失的监听
                mPopupWindow.setOnDismissListener(new DismissAlphaResetListener());
                //在界面上显示这个popup
                mPopupWindow.showAsDropDown(homeLlTitle);
                break;
            case R.id.yes:
                // Set before the query, so later pages carry the filter keys. The sort buttons
                // keep their look.
                sortType = 6;
                applySearchFilter();
                break;
            case R.id.super_left:
                // Each side advert opens ZHJTActivity with its stored link and the name of entry 0
                // of its list. These views are only visible when both lists were present.
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", leftLinkUrl)
                        .putExtra("title", mBanKuaiLunBo.getResult_data().getAdvert_left().get(0).getAdv_name()));
                break;
            case R.id.super_right:
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", rightLinkUrl)
                        .putExtra("title",mBanKuaiLunBo.getResult_data().getAdvert_right().get(0).getAdv_name()));
                break;
        }
    }

    //弹窗消失时恢复窗口的透明度
    class DismissAlphaResetListener implements PopupWindow.OnDismissListener {
        /**
         * getAttributes returns the window's parameters; the alpha change only takes effect once
         * setAttributes writes them back.
         */
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

            lp.alpha = 1f;

            getActivity().getWindow().setAttributes(lp);
        }

    }

    //商品列表区域的查询
    public void applySearchFilter() {
        // The filter query starts from page 1, like every other first request in this class.
        page = 1;
        // filterParams is cleared first, so a field emptied since the last query does not linger.
        // It is kept as a field because loadNextPage reads the same keys for later pages.
        filterParams.clear();

        // 搜索关键字参数
        String shaixuanEdtextStr = shaixuanEdtext.getText().toString().trim();
        if (!shaixuanEdtextStr.equals("")) {
            filterParams.put("key_word", shaixuanEdtextStr);
        }

        // 商家筛选参数
        if (shaixuanShangjiaAll.isChecked()) {
            // The three seller options are checked in order, so a later checked one overwrites an
            // earlier one; with none checked, no selled_type is sent.
            filterParams.put("selled_type", "");
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }

        //价格范围参数
        String shaixuanBootomPriceStr = shaixuanBootomPrice.getText().toString();
        String shaixuanTopPriceStr = shaixuanTopPrice.getText().toString();
        // Example: bottom price "10" and an empty top price sends min_price "10" and no max_price
        // key.
        if (!shaixuanBootomPriceStr.equals("")) {
            filterParams.put("min_price", shaixuanBootomPriceStr);
        }
        if (!shaixuanTopPriceStr.equals("")) {
            filterParams.put("max_price", shaixuanTopPriceStr);
        }
        // page is 1 here. client_type goes only with this first filter request; loadNextPage
        // copies just the four filter keys.
        filterParams.put("section_id", 2);
        filterParams.put("class_id", classId);
        filterParams.put("page", page);
        filterParams.put("client_type", "android");

        //发起请求查询，结果展示到列表中
        requestFilteredShops(filterParams);
        // The drawer closes as soon as the request is sent, without waiting for the reply.
        idDrawerLayout.closeDrawers();
    }

    /**
     * Replaces the list with a filter result. Zero goods shows the empty icon in place of the
     * list; otherwise the list is shown again and the adapter gets the new items. A reply without
     * result_data leaves the screen as it was, and the view check comes only after result_data is
     * found.
     */
    public void requestFilteredShops(HashMap<String, Object> filterParams) {
        String json = new Gson().toJson(filterParams);
        OkHttpUtils.postString()
                .url(ApiConfig.SECTION_GOODS)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optJSONObject("result_data") != null) {
                                    if (getView() == null) return;
                                    mBanKuaiShop = gson.fromJson(result, BanKuaiShop.class);
                                    items = mBanKuaiShop.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(mSuperBackShopAdapter);
                                        mSuperBackShopAdapter.setNewData(items);
                                        onDataReady();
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
     * Same reply handling as requestFilteredShops, for the sort maps built in onClick, which
     * already hold page 1 and any sort keys.
     */
    public void requestSortedShops(HashMap<String, Object> map) {
        String json = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url(ApiConfig.SECTION_GOODS)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optJSONObject("result_data") != null) {
                                    if (getView() == null) return;
                                    Gson gson = new Gson();
                                    mBanKuaiShop = gson.fromJson(result, BanKuaiShop.class);
                                    items = mBanKuaiShop.getResult_data().getItems();
                                    if (items.size() == 0) {
                                        noshopIcon.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        recyclerView.setAdapter(mSuperBackShopAdapter);
                                        mSuperBackShopAdapter.setNewData(items);
                                        onDataReady();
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
     * Retries only when an active network exists and reports itself available. It then reloads
     * goods, adverts and groups in that order, clearing the lists that the loaders append to.
     * Without a network it shows a toast and keeps the error image.
     */
    private void retryNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net != null && net.isAvailable()) {
            reloadFirstPage();
            bannerUrls.clear();
            loadBanners();
            classNames.clear();
            tabLayout.removeAllTabs();
            loadTabGroups();
        } else {
            Toast.makeText(getActivity(), "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    //筛选的参数
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Recreated by each advert reply in loadBanners.
     */
    private MyPagetAdapter bannerAdapter;


    /**
     * Fields such as items, page, classId and filterParams belong to the fragment and outlive the
     * view; a new view is bound again in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view bindings are released when the view is destroyed. Replies that arrive after
        // this return without touching the bound views.
        unbinder.unbind();
    }
}
