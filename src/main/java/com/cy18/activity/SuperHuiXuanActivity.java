/*
 * Builds a shopping screen for section 7 with a looping banner pager, a row of class tabs, and a
 * one- or two-column list of shops that can be sorted, filtered and paged. onCreate sets up the
 * list and registers the tab listener, and it starts the banner and tab requests. When a tab is
 * selected, page 1 of that class loads. The sort checkboxes and the filter drawer reload page 1
 * with extra query keys. loadNextPage rebuilds the same query from sortType, sortOrder and
 * filterParams for the next page. Every request posts JSON to an ApiConfig URL, and the callbacks
 * write the shared fields shopData, shopItems, page, classId, bannerUrls and tabTitles. classId is
 * set only when a tab is selected, so sort, filter and paging requests send 0 until a tab has been
 * selected.
 */
package com.cy18.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

/**
 * Screen controller. Data moves one way here: network callbacks fill the fields below, and click,
 * scroll and refresh listeners read them to build the next request or update the views.
 */
public class SuperHuiXuanActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills every BindView field from huixuan_layout, so these fields
     * are null until after setContentView and bind have run.
     */
    @BindView(R.id.super_view_pager)
    RollPagerView superViewPager;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    @BindView(R.id.network_error)
    ImageView networkError;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Inner refresh layout around the shop list, used only for load-more. The outer smartLayout
     * handles pull-to-refresh of banners and tabs.
     */
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    /**
     * zonghe through fanli are the five sort keys. For quane, jiage and fanli, the checked state,
     * which each click toggles, picks ascending or descending order.
     */
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.fanli)
    CheckBox fanli;
    /**
     * Opens the right-hand filter drawer whose inputs are the shaixuan fields further down.
     */
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    /**
     * Each click flips the grid between one and two columns through toggleSpanCount.
     */
    @BindView(R.id.list_change)
    CheckBox listChange;
    /**
     * Back-to-top button. It shows while the list is idle and swaps with gundongLayout while the
     * user drags.
     */
    @BindView(R.id.zhiding)
    ImageView zhiding;
    /**
     * Holds the position counter, "last visible item / total items", shown only during a drag.
     */
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    /**
     * Anchor view: the tab-overflow popup drops down below this title bar.
     */
    @BindView(R.id.huixuan_title)
    RelativeLayout huixuanTitle;

    @BindView(R.id.superquan_back)
    ImageView superquanBack;
    @BindView(R.id.super_tab_more)
    TextView superTabMore;
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    /**
     * Container of the tab row. loadTabs hides it when the response's result_class is 0.
     */
    @BindView(R.id.super_huixuan_tab_ll)
    LinearLayout superHuixuanTabLl;
    /**
     * Filter drawer inputs. applyFilter reads them only when the "yes" button is clicked.
     */
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.shaixuan_shangjia_tianmao)
    RadioButton shaixuanShangjiaTianmao;
    @BindView(R.id.shaixuan_shangjia_taobao)
    RadioButton shaixuanShangjiaTaobao;
    @BindView(R.id.shaixuan_shangjia_all)
    RadioButton shaixuanShangjiaAll;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;

    /**
     * Neutral arrow shown on the three directional sort buttons after a tab switch. Its bounds are
     * set once in setupTabs because setCompoundDrawables draws a drawable with the bounds it
     * already has.
     */
    private Drawable arrowDrawable;
    /**
     * 1-based page number. Tab selection, directional sorts and applyFilter reset it to 1, and
     * loadNextPage increments it before sending. Example: after selecting a tab, two load-more
     * pulls request pages 2 and 3.
     */
    private int page = 1;
    /**
     * Tab captions kept in the same order as the tabs, so index i in the overflow popup grid
     * selects tab i.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Image URLs the banner adapter reads by position. Callers clear it before loadBanners,
     * because loadBanners only appends.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private SuperBackShopAdapter shopAdapter;
    private SpUtils helper = new SpUtils();
    private Gson gson18 = new Gson();
    /**
     * Parsed class list. The selected tab's position indexes getResult_data() to find the class
     * id.
     */
    private BanKuaiGroup groupData;
    /**
     * Most recent parsed page of shops. toggleSpanCount treats null as "nothing loaded yet".
     */
    private BanKuaiShop shopData;
    private GridLayoutManager gridLayoutManager;
    /**
     * Id of the class behind the selected tab, sent as class_id by every shop request.
     */
    private int classId;
    /**
     * Shop rows of the current query. The first page, a sort or a filter replaces it, loadNextPage
     * appends to it, and the scroll counter reads its size.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> shopItems;

    /**
     * Recreated on every successful banner load and then attached to superViewPager.
     */
    private MyPagetAdapter bannerAdapter;


    /**
     * Overflow popup state. All of it is rebuilt on each click of super_tab_more.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private GridLayoutManager popupLayoutManager;
    private ImageView popupBackground;
    private TextView tabMore;
    private RecyclerView popupRecycler;
    private RecyclerviewGridAdapter popupAdapter;


    /**
     * Kept after loadBanners so a banner click can look up the link data at the clicked position.
     */
    private BanKuaiLunBo bannerData;
    /**
     * Current sort mode set in onClick: 1 zonghe, 2 xiaoliang, 3 quane, 4 jiage, 5 fanli, 6
     * filter. At its initial 0, loadNextPage adds no sort or filter keys.
     */
    private int sortType;
    /**
     * Filter query built by applyFilter. loadNextPage copies four of its keys when sortType is 6.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Direction within sortType 3 to 5: odd values (1, 3, 5) send ASC and even values (2, 4, 6)
     * send DESC, for coupon, price and rebate in that order.
     */
    private int sortOrder;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huixuan_layout);
        ButterKnife.bind(this);
        setupRecycler();
        loadBanners();
        loadTabs();
        setupTabs();
        setupRefresh();
    }

    public void refreshShopState() {
        if (shopData != null) {

        }
    }

    /**
     * Wires pull-to-refresh on the outer layout and load-more on the inner list layout.
     */
    private void setupRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the lists before reloading, because loadBanners and loadTabs append and
                // would otherwise duplicate entries.
                bannerUrls.clear();
                loadBanners();
                // Removing the tabs first means the first tab re-added by loadTabs is selected
                // again, which reloads page 1 of that class.
                tabLayout.removeAllTabs();
                tabTitles.clear();
                loadTabs();
                setupTabs();
                smartLayout.finishRefresh();
            }
        });
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        smartLayoutRecyclerview.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // No next page before the first one has arrived. An empty page is reported by
                // loadNextPage's response, which ends the load-more state and shows the toast.
                if (shopData == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                loadNextPage();
            }
        });
    }


    /**
     * Requests the page after the current one with the same sort or filter keys that built the
     * current list, and appends the result. Example: with sortType 4 and sortOrder 3, after page 1
     * it sends page 2 with find_type zk_final_price and sort_order ASC.
     */
    private void loadNextPage() {
        page++;
        final int requestedPage = page;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("class_id", classId);//第多少类分组的 ID，必须正确
        params.put("section_id", 7);//分组类型section_id为7的时候为超值汇选

        // Type 1 adds its keys only while its checkbox is still checked. Tab selection clears
        // sortType, after which no sort keys are sent.
        if (sortType == 1 && zonghe.isChecked()) {
            params.put("find_type", "");
            params.put("sort_order", "");
        }
        if (sortType == 2) {
            params.put("find_type", "volume");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price：在售价格，rebate：预计返还。
            params.put("sort_order", "DESC");
        }
        // If sortOrder does not match this type's pair of values, neither key is added and the
        // server's default order applies.
        if (sortType == 3) {
            //按照优惠券面值倒序和顺序
            if (sortOrder == 1) {
                params.put("find_type", "coupon_info");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price：在售价格，rebate：预计返还。
                params.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                params.put("find_type", "coupon_info");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price：在售价格，rebate：预计返还。
                params.put("sort_order", "DESC");
            }
        }
        if (sortType == 4) {
            //按照价格倒序和顺序
            if (sortOrder == 3) {
                params.put("find_type", "zk_final_price");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                params.put("find_type", "zk_final_price");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price：在售价格，rebate：预计返还。
                params.put("sort_order", "DESC");
            }
        }
        if (sortType == 5) {
            //按照利润倒序和顺序
            if (sortOrder == 5) {
                params.put("find_type", "rebate");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                params.put("find_type", "rebate");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price：在售价格，rebate：预计返还。
                params.put("sort_order", "DESC");
            }
        }
        // Only these four filter keys are carried over. client_type from applyFilter is not, and
        // get returns null for any key applyFilter did not set.
        if (sortType == 6) {
            params.put("key_word", filterParams.get("key_word"));
            params.put("selled_type", filterParams.get("selled_type"));
            params.put("min_price", filterParams.get("min_price"));
            params.put("max_price", filterParams.get("max_price"));
        }

        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson18.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport failure shows the network-error icon, which the user can tap to
                // retry through reloadOnNetwork.
                networkError.setVisibility(View.VISIBLE);
                if (page == requestedPage) {
                    page--;
                }
                smartLayoutRecyclerview.finishLoadmore();
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    if (s != null) {
                        networkError.setVisibility(View.GONE);
                        // Turns each char of the body back into one byte with ISO-8859-1, then
                        // decodes those bytes as UTF-8. This recovers UTF-8 text that was read as
                        // Latin-1.
                        String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject result_data = jsonObject.optJSONObject("result_data");
                        // A response without a result_data object means there is nothing more to
                        // load: the load-more state is ended and a toast is shown.
                        if (result_data != null) {
                            shopData = gson18.fromJson(result, BanKuaiShop.class);
                            // Appends rather than replaces, so rows from earlier pages stay in
                            // place above the new ones.
                            shopItems.addAll(shopData.getResult_data().getItems());
                            shopAdapter.notifyDataSetChanged();
                            smartLayoutRecyclerview.finishLoadmore();
                            if (shopData.getResult_data().getItems().size() == 0) {
                                Toast.makeText(SuperHuiXuanActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            smartLayoutRecyclerview.finishLoadmore();
                            Toast.makeText(SuperHuiXuanActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    smartLayoutRecyclerview.finishLoadmore();
                } catch (JSONException e) {
                    e.printStackTrace();
                    smartLayoutRecyclerview.finishLoadmore();
                }
            }
        });
    }

    /**
     * Loads section 7 banner ads and rebuilds the pager from them. bannerUrls must be empty before
     * this runs, since it only appends.
     */
    public void loadBanners() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 7);
        OkHttpUtils
                .postString()
                .url(ApiConfig.advertAllUrl)
                .content(gson18.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    if (s != null) {
                        String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(result);
                        int result1 = jsonObject.getInt("result_code");
                        // Any result_code other than 200 leaves the pager and bannerUrls
                        // unchanged.
                        if (result1 == 200) {
                            bannerData = gson18.fromJson(result, BanKuaiLunBo.class);
                            if (bannerData.getResult_data().getAdvert_banner() != null) {
                                superViewPager.setVisibility(View.VISIBLE);
                                // URLs are added in the same order as advert_banner, so pager
                                // position i and advert_banner index i refer to the same ad in the
                                // click listener.
                                for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                    bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                }
                                setBannerClickListener();
                            } else {
                                superViewPager.setVisibility(View.GONE);
                            }
                            // A new adapter is made even when advert_banner is null. In that case
                            // it reports zero pages.
                            bannerAdapter = new MyPagetAdapter(superViewPager);
                            superViewPager.setAdapter(bannerAdapter);
                            bannerAdapter.notifyDataSetChanged();
                            // One banner, or none, takes the first branch. Two or more take the
                            // second.
                            if (bannerUrls.size() < 2) {
                                superViewPager.a();
                            } else {
                                superViewPager.b();
                            }
                        }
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
     * Routes a banner tap by the ad's link_type_id. Type 1 opens without any login check. Every
     * other type first goes through the LoginUtils authorization and login checks.
     */
    public void setBannerClickListener() {
        superViewPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position1) {
                int link_type_id = bannerData.getResult_data().getAdvert_banner().get(position1).getLink_type_id();
                String link_url = bannerData.getResult_data().getAdvert_banner().get(position1).getLink_url();
                String adv_name = bannerData.getResult_data().getAdvert_banner().get(position1).getAdv_name();
                // Type 1 links that contain either Taobao host fragment go to openTaobaoPage, and
                // all other type 1 links open in ZHJTActivity with the ad name as the title.
                if (link_type_id == 1) {
                    //轮播图片
                    if (link_url.contains("uland.taobao")||link_url.contains("s.click.taobao")){
                        openTaobaoPage(link_url, 0);
                    }else {
                        startActivity(new Intent(SuperHuiXuanActivity.this, ZHJTActivity.class)
                                .putExtra("zhjturl", link_url)
                                .putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position1).getAdv_name()));
                    }

                } else {
                    //needsAuthorization用户未认证，登录
                    if (LoginUtils.needsAuthorization(SuperHuiXuanActivity.this)) {
                        startActivity(new Intent(SuperHuiXuanActivity.this, LoginActivity.class));
                    } else {
                        //已经登录
                        if (LoginUtils.isLoggedIn(SuperHuiXuanActivity.this)) {
                            // Only type 3 acts once logged in: a link containing "http" opens as a
                            // page, a non-empty link without it goes to showTaobaoDetail, and an
                            // empty link does nothing. Type 2 and any other value do nothing.
                            switch (link_type_id) {
                                case 2:

                                    break;
                                case 3:
                                    if (link_url.contains("http")) {
                                        openTaobaoPage(link_url, 0);
                                    } else {
                                        if (TextUtils.isEmpty(link_url)) {
                                            return;
                                        }
                                        showTaobaoDetail(link_url);
                                    }

                                    break;
                            }

                        } else {
                            //认证登录
                            LoginUtils.login(SuperHuiXuanActivity.this);
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers the tab listener that resets the sort bar and loads page 1 of the selected class.
     */
    private void setupTabs() {
        arrowDrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets the page and every sort button to unchecked, black and neutral arrow.
                // sortType and sortOrder are cleared too, so loadNextPage adds no sort or filter
                // keys afterwards.
                page= 1;
                sortType= 0;
                sortOrder= 0;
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
                int position = tabLayout.getSelectedTabPosition();
                // Tab positions match groupData's indices because loadTabs adds one tab per entry
                // in list order.
                classId = groupData.getResult_data().get(position).getId();

                // The first page of a tab is requested with no find_type or sort_order keys.
                HashMap<String, Object> params = new HashMap<>();
                params.put("class_id", classId);
                params.put("section_id", 7);
                params.put("page", page);
                OkHttpUtils
                        .postString()
                        .url(ApiConfig.classItemUrl)
                        .content(gson18.toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        networkError.setVisibility(View.VISIBLE);
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            if (s != null) {
                                networkError.setVisibility(View.GONE);
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject result_data = jsonObject.optJSONObject("result_data");
                                if (result_data != null) {
                                    shopData = gson18.fromJson(result, BanKuaiShop.class);
                                    // Replaces the list with page 1 of the new class, dropping
                                    // rows from the previous tab.
                                    shopItems = shopData.getResult_data().getItems();
                                    recyclerView.setAdapter(shopAdapter);
                                    shopAdapter.setNewData(shopItems);
                                    refreshShopState();
                                } else {
                                    Toast.makeText(SuperHuiXuanActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Fetches the section's classes and adds one tab and one tabTitles entry per class in a single
     * loop, which keeps the two lists aligned.
     */
    public void loadTabs() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 7);
        OkHttpUtils
                .postString()
                .url(ApiConfig.sectionClassUrl)
                .content(gson18.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                networkError.setVisibility(View.VISIBLE);
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                    networkError.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(result);
                    int result1 = jsonObject.getInt("result_code");
                    // A non-200 code, or an empty class list, adds no tabs. No tab is then
                    // selected and no shops load.
                    if (result1 == 200) {
                        groupData = gson18.fromJson(result, BanKuaiGroup.class);
                        if (groupData.getResult_data().size() != 0) {
                            for (int i = 0; i < groupData.getResult_data().size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(groupData.getResult_data().get(i).getClass_cn()));
                                tabTitles.add(groupData.getResult_data().get(i).getClass_cn());
                            }
                            if (groupData.getResult_class() == 0) {
                                superHuixuanTabLl.setVisibility(View.GONE);
                            } else {
                                superHuixuanTabLl.setVisibility(View.VISIBLE);
                            }
                        }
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
     * Must run before any shop response, because the scroll listener and toggleSpanCount use
     * gridLayoutManager.
     */
    private void setupRecycler() {
        // Span count 1 gives a single-column list. toggleSpanCount switches it between 1 and 2.
        gridLayoutManager = new GridLayoutManager(this, 1);
        shopAdapter = new SuperBackShopAdapter(this);
        recyclerView.addItemDecoration(new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(gridLayoutManager);
        // A zero change duration makes the full rebind after a span toggle appear at once, with no
        // change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // SwipyAppBarScrollListener receives the app bar, the outer refresh layout and this list.
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appbar, smartLayout, recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the finger drags the list, the position counter replaces the back-to-top
                // button. When scrolling stops, the button returns.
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
                // The counter is 1-based. Example: if item 9 is the last visible one and 20 items
                // are loaded, it shows 10 and 20.
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                gundongzhi.setText((lastVisibleItem + 1) + "");
                homeTextZongliang.setText(shopItems.size() + "");
            }
        });
    }

    /**
     * Flips between one and two columns and rebinds every loaded row for the new layout. Before
     * any shop data has arrived, it shows the network-error icon instead.
     */
    private void toggleSpanCount() {
        if (shopData != null) {
            networkError.setVisibility(View.GONE);
            if (gridLayoutManager.getSpanCount() == 1) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(1);
            }
            shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
        } else {
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry action behind the network-error icon. With an active network it reloads banners and
     * tabs the same way pull-to-refresh does; without one it keeps the icon visible.
     */
    private void reloadOnNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            bannerUrls.clear();
            loadBanners();
            tabTitles.clear();
            // Clearing and re-adding tabs selects the first tab again, which reloads its shops.
            tabLayout.removeAllTabs();
            loadTabs();
        } else {
            Toast.makeText(this, "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for all bound buttons. The three arrow drawables are created and given bounds on
     * every click so they can be passed to setCompoundDrawables.
     */
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.shaixuan, R.id.list_change, R.id.network_error, R.id.zhiding, R.id.superquan_back, R.id.super_tab_more, R.id.cancel, R.id.yes})
    @Override
    public void onClick(View v) {
        Resources res = getResources();
        Drawable arrowDrawablen = res.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable arrowDrawableUp = res.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable arrowDrawableDown = res.getDrawable(R.mipmap.shouye_shaixuan_down);
        arrowDrawablen.setBounds(0, 0, arrowDrawablen.getMinimumWidth(), arrowDrawablen.getMinimumHeight());
        arrowDrawableUp.setBounds(0, 0, arrowDrawableUp.getMinimumWidth(), arrowDrawableUp.getMinimumHeight());
        arrowDrawableDown.setBounds(0, 0, arrowDrawableDown.getMinimumWidth(), arrowDrawableDown.getMinimumHeight());
        switch (v.getId()) {
            // Default order: the request carries no page, find_type or sort_order keys. The other
            // sort buttons are then reset to unchecked, black and neutral arrow.
            case R.id.zonghe:
                sortType=1;
                page= 1;
                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("section_id", 7);
                params1.put("class_id", classId);
                loadSortedShops(params1);
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, arrowDrawablen, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, arrowDrawablen, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, arrowDrawablen, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            // Sales order is always descending. page is reset to 1 and sent.
            case R.id.xiaoliang:
                sortType=2;
                page= 1;
                HashMap<String, Object> params2 = new HashMap<>();
                params2.put("section_id", 7);
                params2.put("class_id", classId);
                params2.put("find_type", "volume");
                params2.put("page", page);
                params2.put("sort_order", "DESC");
                loadSortedShops(params2);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, arrowDrawablen, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, arrowDrawablen, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, arrowDrawablen, null);
                fanli.setTextColor(getResources().getColor(R.color.black));

                break;
            // The CheckBox has already toggled its checked state when this runs. The first click
            // therefore gives ascending coupon order with the up arrow, the next gives descending
            // with the down arrow, and so on.
            case R.id.quane:
                HashMap<String, Object> params = new HashMap<>();
                params.put("section_id", 7);
                params.put("class_id", classId);

                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, arrowDrawablen, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, arrowDrawablen, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                // sortType and sortOrder are stored before the request so a later loadNextPage
                // rebuilds the same coupon query.
                sortType=3;
                if (quane.isChecked()) {
                    sortOrder= 1;
                    page= 1;
                    quane.setCompoundDrawables(null, null, arrowDrawableUp, null);
                    params.put("find_type", "coupon_info");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price在售价格，rebate：预计返还。
                    params.put("page", page);
                    params.put("sort_order", "ASC");
                    loadSortedShops(params);
                } else {
                    sortOrder= 2;
                    page= 1;
                    quane.setCompoundDrawables(null, null, arrowDrawableDown, null);
                    params.put("find_type", "coupon_info");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price在售价格，rebate：预计返还。
                    params.put("page", page);
                    params.put("sort_order", "DESC");
                    loadSortedShops(params);
                }
                break;
            // Same toggle pattern as quane, on the in-sale price: checked sends ASC with sortOrder
            // 3, unchecked sends DESC with sortOrder 4.
            case R.id.jiage:
                HashMap<String, Object> params3 = new HashMap<>();
                params3.put("section_id", 7);
                params3.put("class_id", classId);

                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, arrowDrawablen, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, arrowDrawablen, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType=4;
                if (jiage.isChecked()) {
                    sortOrder= 3;
                    page= 1;
                    jiage.setCompoundDrawables(null, null, arrowDrawableUp, null);
                    params3.put("find_type", "zk_final_price");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price在售价格，rebate：预计返还。
                    params3.put("page", page);
                    params3.put("sort_order", "ASC");
                    loadSortedShops(params3);
                } else {
                    sortOrder= 4;
                    page= 1;
                    jiage.setCompoundDrawables(null, null, arrowDrawableDown, null);
                    params3.put("find_type", "zk_final_price");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price在售价格，rebate：预计返还。
                    params3.put("page", page);
                    params3.put("sort_order", "DESC");
                    loadSortedShops(params3);
                }

                break;
            // Same toggle pattern on the expected rebate: checked sends ASC with sortOrder 5,
            // unchecked sends DESC with sortOrder 6.
            case R.id.fanli:
                HashMap<String, Object> params4 = new HashMap<>();
                params4.put("section_id", 7);
                params4.put("class_id", classId);
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, arrowDrawablen, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, arrowDrawablen, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                sortType=5;
                if (fanli.isChecked()) {
                    sortOrder= 5;
                    page= 1;
                    fanli.setCompoundDrawables(null, null, arrowDrawableUp, null);
                    params4.put("find_type", "rebate");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price在售价格，rebate：预计返还。
                    params4.put("page", page);
                    params4.put("sort_order", "ASC");
                    loadSortedShops(params4);
                } else {
                    sortOrder= 6;
                    page= 1;
                    fanli.setCompoundDrawables(null, null, arrowDrawableDown, null);
                    params4.put("find_type", "rebate");//volume：销量，coupon_info：商品的优惠券面值，zk_final_price在售价格，rebate：预计返还。
                    params4.put("page", page);
                    params4.put("sort_order", "DESC");
                    loadSortedShops(params4);
                }
                break;
            case R.id.shaixuan:
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancel:
                idDrawerLayout.closeDrawers();
                break;
            case R.id.network_error:
                reloadOnNetwork();
                break;
            // Both branches call toggleSpanCount, so every click flips the column count whatever
            // the checkbox state. The catch keeps any failure in the toggle from propagating out
            // of the click handler.
            case R.id.list_change:
                try {
                    if (listChange.isChecked()) {
                        toggleSpanCount();
                    } else {
                        toggleSpanCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zhiding:
                // Jumps to the first row and expands the collapsed app bar with animation so the
                // banner and tabs show again.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;
            case R.id.superquan_back:
                finish();
                break;
            case R.id.super_tab_more:
                // The popup lists tabTitles as a four-column grid. Tapping cell i selects tab i,
                // which fires onTabSelected and reloads that class, then dismisses the popup.
                popupView = getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupBackground = (ImageView) popupView.findViewById(R.id.popu_bc);
                tabMore = (TextView) popupView.findViewById(R.id.tab_more);
                tabMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupRecycler = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
                popupAdapter = new RecyclerviewGridAdapter(this, tabTitles);
                popupAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        tabLayout.getTabAt(position).select();
                        popupWindow.dismiss();
                    }
                });
                popupLayoutManager = new GridLayoutManager(this, 4);
                popupRecycler.setLayoutManager(popupLayoutManager);
                popupRecycler.setAdapter(popupAdapter);
                // Being focusable and touchable outside lets a tap anywhere else dismiss the
                // popup, and the dismiss listener then sets the window alpha back to 1.
                popupWindow = new PopupWindow(popupView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new WindowAlphaResetListener());
                popupWindow.showAsDropDown(huixuanTitle);
                break;
            case R.id.yes:
                // sortType is set to 6 before the request so that loadNextPage later sends the
                // same filter keys.
                sortType=6;
                applyFilter();
                break;
        }
    }

    /**
     * Rebuilds filterParams from the drawer and requests page 1 with it. Empty inputs leave their
     * keys out. Example: keyword "  shoe ", min "10" and an empty max give key_word "shoe" and
     * min_price "10", with no max_price key.
     */
    public void applyFilter() {
        page=1;
        filterParams.clear();
        String trim = shaixuanEdtext.getText().toString().trim();
        if (!trim.equals("")) {
            filterParams.put("key_word", trim);
        }
        if (!trim.equals("")) {
            filterParams.put("key_word", trim);
        }
        // The radio buttons map to selled_type "" (all), 0 (taobao) and 1 (tianmao). If none is
        // checked, the key is left out.
        if (shaixuanShangjiaAll.isChecked()) {
            filterParams.put("selled_type", "");
        }
        if (shaixuanShangjiaTaobao.isChecked()) {
            filterParams.put("selled_type", 0);
        }
        if (shaixuanShangjiaTianmao.isChecked()) {
            filterParams.put("selled_type", 1);
        }
        // Prices are sent as the raw text typed, not parsed or trimmed. Only a completely empty
        // field is left out.
        String bootquan = shaixuanBootomPrice.getText().toString();
        String topquan = shaixuanTopPrice.getText().toString();
        if (!bootquan.equals("")) {
            filterParams.put("min_price", bootquan);
        }
        if (!topquan.equals("")) {
            filterParams.put("max_price", topquan);
        }
        filterParams.put("section_id", 7);
        filterParams.put("class_id", classId);
        filterParams.put("page", page);
        filterParams.put("client_type", "android");

        loadFilteredShops(filterParams);
        // The drawer closes right after the request is sent. The list updates later, when the
        // response arrives.
        idDrawerLayout.closeDrawers();
    }

    /**
     * Posts the filter query and replaces the list with the result. An empty result shows the
     * no-shop icon in place of the list. A response without result_data, or a transport error,
     * leaves the screen unchanged apart from a log entry.
     */
    public void loadFilteredShops(HashMap<String, Object> params) {
        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson18.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    if (s != null) {
                        String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject result_data = jsonObject.optJSONObject("result_data");
                        if (result_data != null) {
                            shopData = gson18.fromJson(result, BanKuaiShop.class);
                            shopItems = shopData.getResult_data().getItems();
                            if (shopItems.size() == 0) {
                                noshopIcon.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(shopAdapter);
                                shopAdapter.setNewData(shopItems);
                                refreshShopState();
                            }
                        }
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
     * Posts a sort query built by onClick and replaces the list with the result. Response handling
     * is the same as in loadFilteredShops, including the no-shop icon for an empty page.
     */
    public void loadSortedShops(HashMap<String, Object> params) {

        OkHttpUtils
                .postString()
                .url(ApiConfig.classItemUrl)
                .content(gson18.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logWithTag("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    if (s != null) {
                        String result = new String(s.getBytes("ISO-8859-1"), "utf-8");
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject result_data = jsonObject.optJSONObject("result_data");
                        if (result_data != null) {
                            shopData = gson18.fromJson(result, BanKuaiShop.class);
                            shopItems = shopData.getResult_data().getItems();
                            if (shopItems.size() == 0) {
                                noshopIcon.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noshopIcon.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(shopAdapter);
                                shopAdapter.setNewData(shopItems);
                                refreshShopState();
                            }
                        }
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
     * Banner pager adapter that reads bannerUrls directly, so the outer class must finish filling
     * that list before it sets this adapter.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {

        private String[] placeholderUrls = new String[]{
                "http://shop.example/images/201712/goods_img/6530_P_1513281511189.jpg",
                "http://shop.example/images/201712/goods_img/6530_P_1513281511850.jpg",
                "http://shop.example/images/201712/goods_img/6530_P_1513281512204.jpg",
                "http://shop.example/images/201712/goods_img/6530_P_1513281512438.jpg"
        };

        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(SuperHuiXuanActivity.this);
            Glide.
                    with(SuperHuiXuanActivity.this)
                    .load(bannerUrls.get(position))
                    .placeholder(R.mipmap.commom_images_banner)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getRealCount() {
            return bannerUrls.size();
        }
    }

    /**
     * When the overflow popup closes, sets the activity window's alpha back to fully opaque.
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        }
    }
}
