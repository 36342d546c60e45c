/*
 * Shows a list of favorite commodities fetched from ApiConfig.favoritesCommodityUrl and pages
 * through it as the user scrolls. onCreateView binds the views, sets up a one-column grid, posts
 * the first page through loadData and attaches a Mugen scroll listener. That listener's onLoadMore
 * posts the next page and appends it to resultData. The progress bar also serves as the loading
 * flag, so load-more waits until a response hides it. A local CART_BROADCAST flips the grid
 * between one and two columns, and the network_error image shown after a failure retries the load
 * when tapped.
 */
package com.cy18.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.cy18.R;
import com.cy18.adapter.AllTabAdapter;
import com.cy18.bean.DataRoot;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.mugen.attachers.BaseAttacher;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AllTabFragment extends Fragment {




    private View rootView;
    private static AllTabFragment instance = null;




    Unbinder unbinder;
    //加载进度框
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    //数据列表
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //网络出错
    @BindView(R.id.network_error)
    ImageView networkError;


    //淘宝参数
    private AlibcTaokeParams taokeParams = null;
    private AlibcShowParams showParams;
    private Map<String, String> params;

    //数据实体
    private DataRoot dataRoot;
    /**
     * Set to the first page's rows by loadData; onLoadMore appends to this same list, so a
     * load-more response can only be added after loadData has succeeded and set it.
     */
    private List<DataRoot.ResultDataBean> resultData;


    //变量
    private Boolean loading = false;
    private String adzoneId = "YOUR_ADZONE_ID";
    private String shopId = "YOUR_SHOP_ID";
    /**
     * Page sent as "pageNo". It starts at 1, and load-more raises it before each request; a failed
     * load-more request lowers it again.
     */
    private int pageIndex = 1;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver cartReceiver;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_layout, null);
        // Fills progressBar, recyclerView and networkError; every later step in this method reads
        // those fields, so binding must come first.
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        // adapter is created in initRecyclerView just above and is used by loadData's callback, so
        // that call has to come first.
        loadData();
        setupLoadMore();

        showParams = new AlibcShowParams(OpenType.H5, false);

        params = new HashMap<>();
        params.put("isv_code", "appisvcode");
        params.put("alibaba", "阿里巴巴");
        return rootView;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that case is handled like
     * an unavailable one. Only an available network reaches loadData, which sends the current
     * pageIndex. Otherwise the error image stays visible, so it can be tapped again.
     */
    private void checkNetworkAndLoad() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            loadData();
        } else {
            Toast.makeText(getActivity(), "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }


    private void setupLoadMore() {
        final BaseAttacher loadMore = Mugen.with(recyclerView, new MugenCallbacks() {
            @Override
            public void onLoadMore() {
                //加载更多
                pageIndex++;
                // Making the bar visible turns isLoading true, so Mugen will not fire onLoadMore
                // again until the response or the error hides it.
                progressBar.setVisibility(View.VISIBLE);

                Map<String, Object> params = new HashMap<>();
                // pageIndex was already raised above, so the first scroll to the end asks for page
                // 2.
                params.put("pageNo", pageIndex);

                OkHttpUtils
                        .postString()
                        .url(ApiConfig.favoritesCommodityUrl)
                        .content(new Gson().toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(Object response, int id) {
                                handleResponse((String) response, id);
                            }


                            @Override
                            public void onError(Call call, Exception e, int i) {
                                // For example, if the request for page 3 fails, pageIndex drops
                                // back to 2, and hiding the bar lets the next scroll ask for page
                                // 3 again.
                                pageIndex--;
                                progressBar.setVisibility(View.INVISIBLE);
                                Logger.logWithTag("onError", "" + e.getMessage());
                            }

                            // A non-null response is appended to resultData rather than replacing
                            // it. The append happens only when its "data" value is a non-empty
                            // string. A null response shows a "no more items" toast. A
                            // JSONException is printed and the progress bar is hidden.
                            public void handleResponse(final String response, final int id) {
                                try {

                                    if (response != null) {
                                        // Each char of the response becomes one byte under
                                        // ISO-8859-1, and those bytes are then decoded as UTF-8.
                                        // This restores text whose UTF-8 bytes were read as
                                        // Latin-1.
                                        String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Gson gson = new Gson();
                                        JSONObject jsonObject = new JSONObject(result);
                                        Iterator<String> it = jsonObject.keys();
                                        // The body ends in break, so it runs at most once, and it
                                        // reads "data" whatever the first key is. getString throws
                                        // JSONException when "data" is absent, and the catch below
                                        // then hides the bar.
                                        while (it.hasNext()) {
                                            String key = it.next();
                                            String value = jsonObject.getString("data");
                                            System.out.println("key: " + key + "," + "value" + value);
                                            if (!"".equals(value)) {
                                                dataRoot = gson.fromJson(result, DataRoot.class);
                                                resultData.addAll(dataRoot.getResult_data());
                                                adapter.notifyDataSetChanged();
                                            }
                                            break;
                                        }

                                        progressBar.setVisibility(View.INVISIBLE);
                                    } else {
                                        Toast.makeText(getActivity(), "没有更多商品了", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                            }
                        });


            }

            @Override
            public boolean isLoading() {
                // GONE counts as loading too; only INVISIBLE lets load-more run.
                return progressBar.getVisibility() != View.INVISIBLE;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Never reports the end of the list, so paging goes on as long as isLoading is
                // false.
                return false;
            }
        }).start();
        loadMore.setLoadMoreEnabled(true);
        // Load-more fires once scrolling comes within one item of the end of the list.
        loadMore.setLoadMoreOffset(1);

    }


    /**
     * Posts {"pageNo": pageIndex} and, on success, replaces resultData instead of appending to it.
     * It is both the initial load and the retry path taken from checkNetworkAndLoad.
     */
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageIndex);

        OkHttpUtils
                .postString()
                .url(ApiConfig.favoritesCommodityUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }


                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        // The error image works as the retry button: tapping it calls onClick,
                        // which checks connectivity again before calling loadData.
                        networkError.setVisibility(View.VISIBLE);
                    }

                    public void handleResponse(final String response, final int id) {
                        try {

                            // Same ISO-8859-1 to UTF-8 re-decoding as in the load-more path.
                            String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            if (result != null) {
                                networkError.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                dataRoot = gson.fromJson(result, DataRoot.class);
                                resultData = dataRoot.getResult_data();
                                adapter.notifyDataSetChanged();
                                // Hiding the bar is what lets isLoading return false, which
                                // enables load-more.
                                progressBar.setVisibility(View.INVISIBLE);
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    private AllTabAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The grid starts with one span, so toggleSpanCount can switch to two columns on this same
        // manager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        adapter = new AllTabAdapter();

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Both orientations are added so rows and columns each get a divider when the grid has two
        // spans.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
        // 默认为1列布局
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // A zero change duration makes the notifyItemRangeChanged call in toggleSpanCount rebind
        // rows without the change animation.
        animator.setChangeDuration(0);
    }

    /**
     * 设置RecyclerView的布局方式
     */
    private void toggleSpanCount() {
        // dataRoot is set only after a response has been parsed; before that the toggle is refused
        // and the error image is shown instead.
        if (dataRoot != null) {
            networkError.setVisibility(View.GONE);
            int spanCount = gridLayoutManager.getSpanCount();
            // Example: 1 becomes 2 and 2 becomes 1, so repeated calls alternate between one and
            // two columns.
            if (spanCount == 1) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(1);
            }
            // Every row is rebound so item layouts pick up the new span count.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        } else {
            networkError.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //初始化本地广播管理类
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
//      创建IntentFilter对象
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // Registered here and unregistered in onDestroyView, so one receiver exists per created
        // view.
        cartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both values of the "state" extra call toggleSpanCount, so every broadcast flips
                // the column count; the extra must be present for the equals call.
                if (intent.getAction().equals("android.intent.action.CART_BROADCAST")) {
                    if (intent.getStringExtra("state").equals("list")) {
                        toggleSpanCount();
                    } else {
                        toggleSpanCount();
                    }
                }
            }
        };
        localBroadcastManager.registerReceiver(cartReceiver, intentFilter);

    }

    @Override
    public void onDestroyView() {
        AlibcTradeSDK.destory();
        // Removing the receiver here keeps a recreated view from leaving an earlier receiver
        // attached to the old fragment views.
        localBroadcastManager.unregisterReceiver(cartReceiver);
        super.onDestroyView();

        // Runs last: it nulls the bound view fields and removes the network_error click listener.
        unbinder.unbind();
    }

    /**
     * Bound by AllTabFragment_ViewBinding to taps on the network_error image.
     */
    @OnClick(R.id.network_error)
    public void onClick() {

        //加载开始
        checkNetworkAndLoad();
    }
}
