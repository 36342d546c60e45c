/*
 * Lists the user's browsing history in a paged RecyclerView, grouped under sticky date headers.
 * onCreate builds the adapter first, then starts two requests: a config fetch that sets linkOrSdk,
 * and page 1 of the history. Pull-to-refresh and the confirmed clear action both reset the shared
 * page field to 1 and reload, while the adapter's load-more callback advances it. A tap on an item
 * goes to login, to convertLink, or to a direct detail view, depending on login state and
 * linkOrSdk.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.LiuLanLiShiBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.gavin.com.library.StickyDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览记录
 */

public class LiuLanZuJiActivity extends BaseActivity {

    /**
     * All of these are bound in onCreate and are null before ButterKnife.bind runs.
     */
    @BindView(R.id.liulan_back)
    ImageView liulanBack;
    @BindView(R.id.liulan_clear)
    TextView liulanClear;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * This is the shared page counter. Refresh and clearHistory reset it to 1, and load-more
     * increments it. loadHistory receives a copy as its argument, so its callback compares the
     * page it requested, not the field's current value.
     */
    private int page = 1;
    private LiuLanLiShiBean historyBean;
    private android.support.v7.widget.LinearLayoutManager layoutManager;
    private HistoryAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Holds 1 until a config response with result_code 200 replaces it. A tap before then
     * therefore takes the non-convertLink branch, and so does a tap after a failed config request.
     */
    private int linkOrSdk = 1;
    private int jumpMode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liulan_layout);
        ButterKnife.bind(this);
        //设置RecyclerView的列表
        setupRecyclerView();
        loadConfig();
        //加载历史记录
        loadHistory(page);
        //刷新
        setupRefresh();
    }

    /**
     * Posts an empty body to the config URL. Only a result_code of 200 overwrites linkOrSdk and
     * jumpMode from result_data; an error or any other code leaves the defaults in place and is
     * only logged.
     */
    private void loadConfig() {
        OkHttpUtils
                .postString()
                .url(ApiConfig.getSiConfUrl)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                // Turns each char back into one ISO-8859-1 byte and decodes those
                                // bytes as UTF-8. This recovers the text when the response was
                                // read one byte per char. Every callback in this class does the
                                // same step.
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("判断是否转链", s);
                                JSONObject jsonObject = new JSONObject(s);
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    JSONObject result_json = jsonObject.optJSONObject("result_data");
                                    // getInt throws JSONException when a key is absent or not a
                                    // number, and the catch below handles it. If jump_mode fails,
                                    // linkOrSdk has already been updated; if link_or_SDK fails,
                                    // neither field changes.
                                    linkOrSdk = result_json.getInt("link_or_SDK");
                                    jumpMode = result_json.getInt("jump_mode");
                                    // 0 转链, 1 sdk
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
    @OnClick({R.id.liulan_back, R.id.liulan_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liulan_back:
                finish();

                break;
            case R.id.liulan_clear:
                //清空
                AlertDialog.Builder dialog = new AlertDialog.Builder(LiuLanZuJiActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("温馨提示");
                dialog.setMessage("您确定要清空浏览历史记录吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearHistory();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 刷新历史记录
     */
    private void setupRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //请求列表
                page = 1;
                loadHistory(page);
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * Posts user_id and page as JSON; user_id comes from preferences and is an empty string when
     * none is stored. The response decides what the adapter does: page 1 replaces the list, a
     * later page is appended, and an empty page ends loading. A response with any other code, or
     * one that cannot be read, marks load-more failed.
     */
    private void loadHistory(int page) {
        HashMap<String, Object> map = new HashMap<>();

        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", userId);
        map.put("page", page);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findBrowseHistoryUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        // The load-more state is marked failed, the page field is stepped back so
                        // a retry asks for the same page, and a toast is shown.
                        failLoad(page);
                        Toast.makeText(LiuLanZuJiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(s);
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    Logger.logWithTag("浏览商品历史", "" + s);
                                    historyBean = gson.fromJson(s, LiuLanLiShiBean.class);
                                    // Example: page 1 with 3 items gets setNewData and then
                                    // loadMoreEnd, so no further page is requested. Page 1 with 5
                                    // or more items gets loadMoreComplete, so scrolling to the end
                                    // asks for page 2. Page 3 with 0 items keeps the current list,
                                    // ends load-more and shows the loadmore toast.
                                    if (historyBean.getResult_data().size() != 0) {
                                        if (page == 1) {
                                            if (historyBean.getResult_data().size() < 5) {
                                                adapter.setNewData(historyBean.getResult_data());
                                                adapter.loadMoreEnd();
                                            } else {
                                                adapter.setNewData(historyBean.getResult_data());
                                                adapter.loadMoreComplete();
                                            }

                                        } else {
                                            adapter.addData(historyBean.getResult_data());
                                            adapter.loadMoreComplete();
                                        }
                                    } else {
                                        // An empty first page replaces the list with the empty
                                        // result; this is how the list becomes empty after
                                        // clearHistory reloads.
                                        if (page == 1) {
                                            adapter.setNewData(historyBean.getResult_data());
                                            adapter.loadMoreEnd();
                                        }
                                        adapter.loadMoreEnd();
                                        Toast.makeText(LiuLanZuJiActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    failLoad(page);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                failLoad(page);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                failLoad(page);
                            }
                        }
                    }
                });

    }

    private void failLoad(int failedPage) {
        adapter.loadMoreFail();
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * Builds the adapter and the vertical layout, adds the sticky date decoration, and attaches
     * the adapter. It then registers the load-more and item-click listeners, whose callbacks read
     * the adapter's current data.
     */
    private void setupRecyclerView() {
        adapter = new HistoryAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        historyRv.setHasFixedSize(true);
        historyRv.setLayoutManager(layoutManager);

        // The anonymous callback's code returns the date-only form of the item's last browse time
        // as its group name. It returns null for positions outside the adapter data. Neighbouring
        // items with the same date string fall into one group.
        StickyDecoration decoration = StickyDecoration.a.a(new com.gavin.com.library.a.a() {
            @Override
            public String a(int position) {
                //获取组名，用于判断是否是同一组
                if (adapter.getData().size() == 0 || position >= adapter.getData().size()) {
                    return null;
                }
                String date = MoneyUtils.toDateOnly(((LiuLanLiShiBean.ResultDataBean) adapter.getData().get(position)).getLast_browse_time());
                String date1 = MoneyUtils.toDateOnly(((LiuLanLiShiBean.ResultDataBean) adapter.getData().get(position)).getLast_browse_time().toString());
                if (date.toString().equals(date1)) {
                    return MoneyUtils.toDateOnly(((LiuLanLiShiBean.ResultDataBean) adapter.getData().get(position)).getLast_browse_time());
                }
                return null;
            }
        }).a(Color.parseColor("#f5f5f5")).c(Color.parseColor("#CCCCCC")).b(Color.BLACK).a(false).a();

        historyRv.addItemDecoration(decoration);
        historyRv.setAdapter(adapter);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is incremented before the request, and that page number is then passed
                // to loadHistory.
                page = page + 1;
                loadHistory(page);
            }
        }, historyRv);
        //点击list
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does nothing on an empty list, and a user who is not logged in is sent to
                // login. For a logged-in user, linkOrSdk 0 calls convertLink with num_iid, the
                // item name, 0, the item URL and an empty string; any other value opens the detail
                // view by num_iid.
                if (LiuLanZuJiActivity.this.adapter.getData().size() != 0) {
                    if (LoginUtils.isLoggedIn(LiuLanZuJiActivity.this)) {
                        if (linkOrSdk == 0) {
                            convertLink(((LiuLanLiShiBean.ResultDataBean) LiuLanZuJiActivity.this.adapter.getData().get(position)).getNum_iid(),
                                    ((LiuLanLiShiBean.ResultDataBean) LiuLanZuJiActivity.this.adapter.getData().get(position)).getItem_name(),
                                    0,
                                    ((LiuLanLiShiBean.ResultDataBean) LiuLanZuJiActivity.this.adapter.getData().get(position)).getItem_url(),
                                    "");

                        } else {
                            showTaobaoDetail(((LiuLanLiShiBean.ResultDataBean) LiuLanZuJiActivity.this.adapter.getData().get(position)).getNum_iid());
                        }
                    } else {
                        LoginUtils.login(LiuLanZuJiActivity.this);
                    }
                }
            }
        });

    }

    /**
     * 清空浏览记录
     */
    private void clearHistory() {
        // Sends only user_id. On result_code 200 it resets page to 1 and reloads, so the empty
        // first page replaces the list and load-more ends. Any other response changes nothing.
        HashMap<String, String> map = new HashMap<>();
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        map.put("user_id", userId);

        OkHttpUtils
                .postString()
                .url(ApiConfig.clearHistoryUrl)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        Toast.makeText(LiuLanZuJiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("清空浏览历史", "" + s);
                                JSONObject jsonObject = new JSONObject(s);
                                int result_code = jsonObject.getInt("result_code");
                                if (result_code == 200) {
                                    page = 1;
                                    loadHistory(page);
                                    Toast.makeText(LiuLanZuJiActivity.this, "已清空", Toast.LENGTH_SHORT).show();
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
     * Uses the raw BaseQuickAdapter with the shop_item layout. convert casts every item to
     * ResultDataBean, so only that type may be put into its data.
     */
    class HistoryAdapter extends BaseQuickAdapter {
        private Context context;

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            LiuLanLiShiBean.ResultDataBean bean = (LiuLanLiShiBean.ResultDataBean) item;
            bindItem(helper, bean);
        }

        public HistoryAdapter(Context context) {
            super(R.layout.shop_item);
            this.context = context;
        }

        /**
         * Fills the image with a placeholder while it loads, the title, and the price prefixed
         * with ￥, and hides three views that this screen does not use. A null bean leaves the
         * recycled row's previous contents unchanged.
         */
        protected void bindItem(BaseViewHolder helper, LiuLanLiShiBean.ResultDataBean bean) {
            if (bean != null) {
                Glide.with(context)
                        .load(bean.getPic_url())
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .into((ImageView) helper.getView(R.id.linear_icon));

                helper.setText(R.id.linear_title, bean.getItem_name());
                helper.setText(R.id.linear_price, "￥" + bean.getPrice());
                helper.setGone(R.id.linear_fanlijia, false);
                helper.setGone(R.id.linear_zongjia, false);
                helper.setGone(R.id.linear_jian, false);
            }
        }
    }

}
