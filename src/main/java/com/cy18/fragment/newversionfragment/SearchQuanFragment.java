/*
 * Builds a coupon search page. onCreateView binds the views, pads the top spacer to the status bar
 * height, fills fixed hot-search labels and sets up a two-column category grid, then fires two
 * POST requests. Both send {"section_id":0} as JSON: one fills the category grid, the other reads
 * quan_count into the counter view. refreshData repeats the two requests without rebuilding
 * anything, so onCreateView must have run first for the adapter to exist. Tapping a label, a
 * category tile, the guide image or the search row starts another activity.
 */
package com.cy18.fragment.newversionfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.activity.AllSearchActivity;
import com.cy18.activity.CategoryActivity;
import com.cy18.activity.LingQuanZhiNanActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.bean.BanKuaiGroup;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.ScreenUtils;
import com.cy18.utils.Logger;
import com.cy18.view.CountNumberView;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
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

public class SearchQuanFragment extends Fragment {
    private static SearchQuanFragment instance = null;
    @BindView(R.id.search_quan_change)
    ImageView searchQuanChange;
    @BindView(R.id.search_quan_shopcategroy)
    RecyclerView searchQuanShopcategroy;
    @BindView(R.id.search_quan_quanvolum)
    CountNumberView searchQuanQuanvolum;
    @BindView(R.id.search_quan_tbzhinan)
    ImageView searchQuanTbzhinan;
    @BindView(R.id.search_quan_search)
    LinearLayout searchQuanSearch;
    @BindView(R.id.search_quan_hotsearch)
    LabelsView searchQuanHotsearch;
    @BindView(R.id.search_quan_liubai)
    TextView searchQuanLiubai;
    Unbinder unbinder;
    private View rootView;
    /**
     * One Gson instance builds both request bodies and parses the category response.
     */
    private Gson gson = new Gson();
    private CategoryAdapter categoryAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Replaced by each category response whose result_code is 200.
     */
    private BanKuaiGroup banKuaiGroup;
    /**
     * Backing list handed to the adapter; each successful load clears and refills this same list.
     */
    private List<BanKuaiGroup.ResultDataBean> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_searchquan_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The spacer's height equals the status bar height, so the content below starts under the
        // status bar.
        searchQuanLiubai.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));
        searchQuanLiubai.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));

        initHotSearch();
        initRecyclerView();

        // The two requests run independently, and their callbacks may arrive in either order.
        loadCategories();
        loadQuanCount();

        return rootView;
    }


    /**
     * Clears the categories list before refilling it, so repeated refreshes do not duplicate
     * tiles; the labels and views stay as they are.
     */
    public void refreshData() {
        Log.i("===dsjkfj=", "===刷新搜券界面数据==");
        loadCategories();
        loadQuanCount();
    }
    /**
     * 分类
     */
    private void initRecyclerView() {
        // Two spans means the categories fill two columns, so 7 categories take 4 rows.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        categoryAdapter = new CategoryAdapter(getActivity());

        searchQuanShopcategroy.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never change its own size, so item updates need
        // no relayout of the list itself.
        searchQuanShopcategroy.setHasFixedSize(true);
        searchQuanShopcategroy.setAdapter(categoryAdapter);

        // position indexes categoryAdapter.getData(), which is the categories list after
        // setNewData, so the id and Class_cn sent to CategoryActivity belong to the tapped tile.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), CategoryActivity.class)
                        .putExtra("categoryid", ((BanKuaiGroup.ResultDataBean) categoryAdapter.getData().get(position)).getId())
                        .putExtra("categorytitle", ((BanKuaiGroup.ResultDataBean) categoryAdapter.getData().get(position)).getClass_cn()));

            }
        });
    }

    /**
     * Raw BaseQuickAdapter: items arrive as Object and are cast to BanKuaiGroup.ResultDataBean, so
     * any other item type fails with ClassCastException in convert.
     */
    class CategoryAdapter extends BaseQuickAdapter {

        private Context context;

        public CategoryAdapter(Context context) {
            super(R.layout.search_quan_grid_rv_item);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindCategory(helper, (BanKuaiGroup.ResultDataBean) item);
        }

        protected void bindCategory(BaseViewHolder helper, BanKuaiGroup.ResultDataBean item) {
            // A null item leaves the recycled row as it was, still showing its last image and
            // text.
            if (item != null) {
                // The placeholder shows until getPic_url loads. DiskCacheStrategy.SOURCE keeps the
                // downloaded original in the disk cache rather than the resized result.
                Glide.with(context)
                        .load(item.getPic_url())
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) helper.getView(R.id.new_home_category_rv_icon));

                helper.setText(R.id.new_home_category_rv_title, item.getClass_cn());
                helper.setText(R.id.new_home_category_rv_name, item.getClass_discription());
            }
        }
    }


    private void initHotSearch() {
        // Sixteen fixed labels; the click handler gets the tapped text directly, so it does not
        // need this list.
        final ArrayList<String> list = new ArrayList<>();
        list.add("连衣裙");
        list.add("充电宝");
        list.add("手机壳");
        list.add("数据线");
        list.add("运动鞋");
        list.add("女包");
        list.add("男鞋");
        list.add("面膜");
        list.add("足球鞋");
        list.add("电脑");
        list.add("足球");
        list.add("篮球");
        list.add("悠悠球");
        list.add("苹果");
        list.add("三星");
        list.add("阿迪达斯");
        searchQuanHotsearch.setLabels(list);
        searchQuanHotsearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View view, String labelText, int position) {
                // The tapped label's text goes to ZhanNeiSearchActivity under the key shopName.
                startActivity(new Intent(getActivity(), ZhanNeiSearchActivity.class).putExtra("shopName", labelText));
            }
        });
    }

    /**
     * 优惠券商城分类
     */
    private void loadCategories() {
        // Gson serialises this map to {"section_id":0}; loadQuanCount sends the same body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 0);

        OkHttpUtils.postString()
                .url(ApiConfig.sectionClassUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String CharSetStr = null;
                            try {
                                // Each char of response becomes one byte through ISO-8859-1 and
                                // the bytes are decoded again as UTF-8, turning text read one byte
                                // per char back into multi-byte characters.
                                CharSetStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("搜券分类返回数据", "" + CharSetStr);
                                JSONObject jsonObject = new JSONObject(CharSetStr);
                                // A missing or non-numeric result_code throws JSONException, which
                                // is only printed below, so the grid stays as it was.
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    banKuaiGroup = gson.fromJson(CharSetStr, BanKuaiGroup.class);
                                    int size = banKuaiGroup.getResult_data().size();
                                    // An empty result_data leaves the previous categories on
                                    // screen instead of clearing them.
                                    if (size != 0) {
                                        // a refresh reloads the whole list
                                        categories.clear();
                                        // Copying starts at index 1, so result_data's first entry
                                        // is not shown: 5 entries give 4 tiles, and a single entry
                                        // leaves the grid empty.
                                        for (int i = 1; i < banKuaiGroup.getResult_data().size(); i++) {
                                            categories.add(banKuaiGroup.getResult_data().get(i));
                                        }
                                        // The adapter receives the same list object on every load,
                                        // now refilled.
                                        categoryAdapter.setNewData(categories);
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the grid is not changed and the request
                        // is not retried.
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }
                });
    }

    /**
     * Fetches the total coupon count and passes it to the counter view.
     */
    private void loadQuanCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", 0);

        OkHttpUtils.postString()
                .url(ApiConfig.quanCountUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String CharSetStr = null;
                            try {
                                CharSetStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("搜券分类返回数据", "" + CharSetStr);
                                JSONObject jsonObject = new JSONObject(CharSetStr);
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    // A missing or non-numeric quan_count throws JSONException,
                                    // which is printed and leaves the counter as it was.
                                    int quan_count = jsonObject.getInt("quan_count");
                                    // Covers a response that arrives after onDestroyView, when
                                    // unbind has set the bound field to null.
                                    if (searchQuanQuanvolum != null) {
                                        // In Java format syntax, %1$01.0f prints the first
                                        // argument with no fractional digits, for example 1234.0
                                        // as 1234.
                                        searchQuanQuanvolum.startCount(quan_count, "%1$01.0f");
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }
                });
    }

    @OnClick({ R.id.search_quan_tbzhinan, R.id.search_quan_search, R.id.search_quan_change})
    public void onClick(View view) {
        // Each handled id opens one activity; AllSearchActivity gets checkState 1.
        switch (view.getId()) {
            case R.id.search_quan_tbzhinan:   //领券指南
                startActivity(new Intent(getActivity(), LingQuanZhiNanActivity.class));
                break;
            case R.id.search_quan_search:     //全网搜索
                startActivity(new Intent(getActivity(), AllSearchActivity.class).putExtra("checkState", 1));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so a request callback that lands later finds searchQuanQuanvolum
        // null, which loadQuanCount checks.
        unbinder.unbind();
    }
}
