/*
 * Drives a search screen that offers several search targets, keeps a most-recent-first history of
 * queries and shows a rotating banner fetched from the server. onCreate binds the views, picks
 * searchType 1, starts the banner request, fills the fixed label list, wires the keyboard search
 * action and shows the stored history. Every entry point (typed text, the search button, a fixed
 * label or a history label) records the query through addSearchHistory and dispatches on
 * searchType: 1 opens TaoBaoShopActivity, 2 opens the Kepler search web page, and 3 goes through
 * openTaobaoSearch. The history lives in recentSearches and is persisted through SpUtils, with
 * historyCleared telling refreshRecentLabels whether a save already happened.
 */
package com.cy18.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.bean.BanKuaiLunBo;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ZongHeSearchAcitivity extends BaseActivity {
    @BindView(R.id.searchfanli_back)
    ImageView searchfanliBack;
    @BindView(R.id.taobao_fanli)
    RadioButton taobaoFanli;
    @BindView(R.id.super_search)
    RadioButton superSearch;
    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.zonghe_fanli_search)
    LinearLayout zongheFanliSearch;
    @BindView(R.id.zonghe_search_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.labels_shop)
    LabelsView labelsShop;
    @BindView(R.id.zuijin_labels_shop)
    LabelsView zuijinLabelsShop;
    @BindView(R.id.zonghe_search_delete)
    ImageView zongheSearchDelete;
    /**
     * Last query read from the edit box; both the keyboard handler and the search button write it,
     * so it holds whichever ran last.
     */
    private String keyword;
    private Context context = this;
    /**
     * Kept after parsing because the banner click listener looks up the link type, URL and name by
     * the clicked position.
     */
    private BanKuaiLunBo bannerData;
    /**
     * Chooses where a search goes (1, 2 or 3 as dispatched in the handlers); it is 0 only until
     * onCreate sets 1, and any other value matches no branch, so no search starts.
     */
    private int searchType = 0;
    /**
     * Image URLs in server order; the adapter's getRealCount returns its size, so it must be
     * filled before the adapter is set.
     */
    private List<String> bannerImages;
    private SpUtils historyStore = new SpUtils();
    /**
     * 1 means the delete button has already saved the emptied history, so refreshRecentLabels
     * skips its own save; every refresh resets it to 0.
     */
    private int historyCleared = 0;
    /**
     * In-memory history, newest first; onCreate replaces this empty list with the stored one.
     */
    private ArrayList<String> recentSearches = new ArrayList<>();
    private ArrayList<String> pendingLabels = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fanli_layout);
        ButterKnife.bind(this);
        // setChecked does not fire the click listener, so searchType is set by hand on the next
        // line to match the checked button.
        taobaoFanli.setChecked(true);
        searchType = 1;
        // The request is asynchronous; the banner is built when the response arrives, after
        // onCreate has returned.
        loadBanners();
        setupShopLabels();
        setupSearchEditor();
        // Loading before any search means later additions go on top of what was stored, not into
        // an empty list.
        recentSearches = historyStore.loadHistory();
        zuijinLabelsShop.setLabels(recentSearches);
    }

    /**
     * Moves input to the front of the history by removing its first earlier copy, then saves and
     * redraws. With [a, b, c] and input b, index 1 is removed giving [a, c], then b is inserted at
     * 0 giving [b, a, c]; a new input d gives [d, a, b, c]. contains and equals compare the same
     * way, so the loop always finds the copy that contains reported.
     */
    public void addSearchHistory(String input) {
        if (recentSearches.contains(input)) {
            for (int i = 0; i < recentSearches.size(); i++) {
                if (input.equals(recentSearches.get(i))) {
                    recentSearches.remove(i);
                    break;
                }
            }
            recentSearches.add(0, input);
        } else {
            recentSearches.add(0, input);
        }
        refreshRecentLabels();
    }

    /**
     * Redraws the history labels from storage rather than from recentSearches, so the view shows
     * whatever SpUtils returns after the optional save.
     */
    private void refreshRecentLabels() {
        if (historyCleared == 1) {
            zuijinLabelsShop.setLabels(historyStore.loadHistory());
        } else {
            historyStore.saveHistory(context, recentSearches);
            zuijinLabelsShop.setLabels(historyStore.loadHistory());
        }
        // Resetting here makes the skip-save state last for exactly one refresh.
        historyCleared = 0;
    }

    /**
     * Fills the fixed suggestion labels and gives both label views the same click behaviour: copy
     * the text into the edit box, record it in history, then dispatch on searchType.
     */
    private void setupShopLabels() {
        List<String> shopList = new ArrayList<String>();
        shopList.add("连衣裙");
        shopList.add("充电宝");
        shopList.add("手机壳");
        shopList.add("数据线");
        shopList.add("运动鞋");
        shopList.add("女包");
        shopList.add("男鞋");
        shopList.add("面膜");
        shopList.add("足球鞋");
        shopList.add("电脑");
        shopList.add("足球");
        shopList.add("篮球");
        shopList.add("悠悠球");
        shopList.add("苹果");
        shopList.add("三星");
        shopList.add("阿迪达斯");
        labelsShop.setLabels(shopList);
        labelsShop.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                homeSearch.setText(labelText);
                // History is recorded before dispatch, so a label click is remembered even if the
                // Kepler call below throws.
                addSearchHistory(labelText);
                if (searchType == 1) {
                    startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", labelText));
                }
                if (searchType == 2) {
                    // A KeplerBufferOverflowException is only printed; the user stays on this
                    // screen.
                    try {
                        KeplerApiManager.getWebViewService().openSearchWebViewPage(labelText, "kepler_customer_Info");
                    } catch (KeplerBufferOverflowException e) {
                        e.printStackTrace();
                    }
                }
                if (searchType == 3) {
                    openTaobaoSearch(labelText);
                }
            }
        });
        zuijinLabelsShop.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                // History labels behave like the fixed ones; clicking one moves it back to the
                // front of the history.
                homeSearch.setText(labelText);
                addSearchHistory(labelText);
                if (searchType == 1) {
                    startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", labelText));
                }
                if (searchType == 2) {
                    try {
                        KeplerApiManager.getWebViewService().openSearchWebViewPage(labelText, "kepler_customer_Info");
                    } catch (KeplerBufferOverflowException e) {
                        e.printStackTrace();
                    }
                }
                if (searchType == 3) {
                    openTaobaoSearch(labelText);
                }
            }
        });
    }

    /**
     * Appends the keyword and ApiConfig.alimamaPid as query values to a fixed search page URL and
     * passes the result to openTaobaoPage with a second argument of 0.
     */
    private void openTaobaoSearch(String keyword) {
        try {
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        openTaobaoPage("https://ai.m.taobao.com/search.html?spm=a311n.7676424%2Fa.1003.1&prepvid=201_11.224.195.146_23032452_1508223378978&extra=&q=" + keyword + "&pid=" + ApiConfig.alimamaPid + "&env&unid&hidebar&isout&clk1&smart&rb", 0);
    }

    /**
     * Treats either the keyboard's search action or an Enter key event as a submit; returning true
     * consumes it, and any other action returns false so default handling continues.
     */
    private void setupSearchEditor() {
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for editor actions, so it is checked before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    keyword = homeSearch.getText().toString();
                    if (!keyword.trim().equals("")) {
                        addSearchHistory(keyword.trim());
                    }
                    if (searchType == 1) {
                        // Blank or whitespace-only input shows a toast instead of searching;
                        // non-blank input is passed on as typed, untrimmed.
                        if (!keyword.trim().equals("")) {
                            startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", keyword));
                        } else {
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                        // 淘宝返利
                    }
                    if (searchType == 2) {
                        if (!keyword.trim().equals("")) {
                            try {
                                KeplerApiManager.getWebViewService().openSearchWebViewPage(keyword, "kepler_customer_Info");
                            } catch (KeplerBufferOverflowException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (searchType == 3) {
                        // 超级搜索
                        if (!keyword.trim().equals("")) {
                            openTaobaoSearch(keyword);
                        } else {
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts a JSON body with section_id 33 to ApiConfig.advertAllUrl and, on success, builds the
     * banner pager from the response. bannerImages is replaced first so images from an earlier
     * call are not mixed in.
     */
    public void loadBanners() {
        bannerImages = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("section_id", 33);
        OkHttpUtils.postString().url(ApiConfig.advertAllUrl).content(new Gson().toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the pager then never receives an adapter.
                Logger.logWithTag("onError", "" + e.getMessage());
            }

            public void parseResponse(String response, int id) {
                try {
                    if (response != null) {
                        // Re-encodes the string's characters as ISO-8859-1 bytes and decodes those
                        // bytes as UTF-8, which recovers UTF-8 text that was read as ISO-8859-1.
                        String New = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Logger.logWithTag("这是综合搜索的轮播图", "" + New);
                        Gson gson = new Gson();
                        // Only a null advert_banner list is guarded; in that case the pager is
                        // still set up, with zero images.
                        bannerData = gson.fromJson(New, BanKuaiLunBo.class);
                        if (bannerData.getResult_data().getAdvert_banner() != null) {
                            for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                bannerImages.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                            }
                        }
                        // 设置播放时间间隔
                        rollViewPager.setPlayDelay(3000);
                        //设置适配器
                        MyPagetAdapter pagerAdapter = new MyPagetAdapter(rollViewPager);
                        // The adapter is set only after bannerImages is filled, since getRealCount
                        // reads its size.
                        rollViewPager.setAdapter(pagerAdapter);
                        pagerAdapter.notifyDataSetChanged();
                        // The image count picks the pager call: 0 or 1 image goes to a(), 2 or
                        // more to b().
                        if (bannerImages.size() < 2) {
                            rollViewPager.a();
                        } else {
                            rollViewPager.b();
                        }
                        rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                String link_url;
                                // position indexes advert_banner directly; it matches bannerImages
                                // because both come from the same list in the same order. Link
                                // types other than 1, 2 and 3 do nothing.
                                int link_type_id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                                if (link_type_id == 1) {
                                    link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                    // Type 1 opens ZHJTActivity with the link as zhjturl and the
                                    // advert name as title.
                                    startActivity(new Intent(context, ZHJTActivity.class).putExtra("zhjturl", link_url).putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                                } else if (link_type_id == 2) {
                                    link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                    // Type 2 passes the link string to c() on the default
                                    // EventBus.
                                    EventBus.getDefault().post(link_url);
                                } else if (link_type_id == 3) {
                                    // 网页跳转
                                    link_url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                    // Type 3 chooses by content: a link containing the substring
                                    // http anywhere goes to LoginUtils.openWebPage, and anything
                                    // else is passed to H5ShopWebAcitivity as isshopid.
                                    if (link_url.contains("http")) {
                                        LoginUtils.openWebPage(ZongHeSearchAcitivity.this, link_url);
                                    } else {
                                        startActivity(new Intent(context, H5ShopWebAcitivity.class).putExtra("isshopid", link_url));
                                    }
                                }
                            }
                        });
                    }
                } catch (UnsupportedEncodingException e) {
                    // Only the charset lookups throw this, and both names are charsets every Java
                    // platform must support, so this branch is not reached in practice.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler for all five bound clickable views, routed here by the generated binding; it
     * chooses its action by view id.
     */
    @Override
    @OnClick({R.id.zonghe_search_delete, R.id.searchfanli_back, R.id.taobao_fanli, R.id.super_search, R.id.zonghe_fanli_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zonghe_search_delete:
                // delete search history
                recentSearches.clear();
                historyStore.saveHistory(context, recentSearches);
                historyCleared = 1;
                Logger.logWithTag("这是点击删除之后", "" + recentSearches.size());
                refreshRecentLabels();
                break;
            case R.id.searchfanli_back:
                finish();
                break;
            case R.id.taobao_fanli:
                // 淘宝返利
                searchType = 1;
                homeSearch.setHint("输入淘宝/天猫商品标题或关键字");
                break;
            case R.id.super_search:
                // 超级搜索
                searchType = 3;
                homeSearch.setHint("搜索全网优惠券");
                break;
            case R.id.zonghe_fanli_search:
                // The keyword is trimmed before it is stored, so history and the search target
                // both get the trimmed text.
                keyword = homeSearch.getText().toString().trim();
                if (searchType == 1) {
                    // 淘宝返利
                    if (!keyword.trim().equals("")) {
                        // History is added only for non-blank input inside a matching searchType
                        // branch.
                        addSearchHistory(keyword);
                        startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", keyword));
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                if (searchType == 2) {
                    if (!keyword.trim().equals("")) {
                        try {
                            addSearchHistory(keyword);
                            KeplerApiManager.getWebViewService().openSearchWebViewPage(keyword, "kepler_customer_Info");
                        } catch (KeplerBufferOverflowException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                if (searchType == 3) {
                    // 超级搜索
                    if (!keyword.trim().equals("")) {
                        addSearchHistory(keyword);
                        openTaobaoSearch(keyword);
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Loop adapter over bannerImages: getRealCount gives the number of real pages and getView
     * builds a full-width, center-cropped image view for each index i, expected in 0 to size minus
     * 1.
     */
    public class MyPagetAdapter extends LoopPagerAdapter {
        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup viewGroup, int i) {
            ImageView view = new ImageView(context);
            // Loads through the application context rather than the activity, and caches the
            // source data on disk.
            Glide.with(MyApplication.getAppContext()).load(bannerImages.get(i)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.commom_images_banner).into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public int getRealCount() {
            return bannerImages.size();
        }
    }
}
