/*
 * Shows a paged list of notifications inside a pull-to-refresh layout. onCreateView binds the
 * views, sets up the adapter with its load-more and item-click handlers, requests page 1 and then
 * attaches the refresh handler. Every load goes through loadNotifications, which posts a JSON
 * request. On reply it replaces the rows for page 1 or appends them for later pages, and it moves
 * currentPage only after a non-empty reply. Tapping a row that has a link either sends the user to
 * log in or opens the link in a web view.
 */
package com.cy18.fragment.newversionfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.activity.AliSdkWebViewProxyActivity;
import com.cy18.activity.LoginActivity;
import com.cy18.bean.MessageTongZhi;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class TongZhiFragment extends Fragment {
    private View rootView;
    private LinearLayoutManager layoutManager;
    private TongZhiAdapter adapter;
    private Gson gson = new Gson();
    /**
     * This is the last page loaded. It starts at 1, is reset to 1 on refresh and goes up by one
     * when a load-more reply brings rows.
     */
    private int currentPage = 1;
    /**
     * Holds the most recent successful reply after parsing; each new reply overwrites it.
     */
    private MessageTongZhi messageTongZhi;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the two bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.tongzhi_rv)
    RecyclerView tongzhiRv;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the XML root are not applied. The
        // returned view is attached by the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_tongzhi_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        // This first load starts before the refresh listener is set. Its reply arrives
        // asynchronously, after onCreateView has returned.
        loadNotifications(currentPage);
        initRefreshLayout();
        return rootView;
    }

    private void initRefreshLayout() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page first sends the reply down the page == 1 branch, which
                // replaces the rows. finishRefresh runs at once, so the pull indicator closes
                // before the reply comes back.
                currentPage = 1;
                loadNotifications(currentPage);
                smartLayout.finishRefresh();
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new TongZhiAdapter(getActivity());
        tongzhiRv.setLayoutManager(layoutManager);
        tongzhiRv.setHasFixedSize(true);
        tongzhiRv.setAdapter(adapter);
        // Passing tongzhiRv lets the adapter fire this listener when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page goes up only once its reply has come, so after loadMoreFail the next
                // attempt asks for the same page again.
                loadNotifications(currentPage + 1);
            }
        }, tongzhiRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens on an empty list, or on a row whose informurl is empty.
                if (TongZhiFragment.this.adapter.getData().size() != 0) {
                    if (!TextUtils.isEmpty(TongZhiFragment.this.adapter.getData().get(position).getInformurl())) {
                        // There are three outcomes by login state. If needsAuthorization returns
                        // true, a toast is shown and LoginActivity opens. Otherwise, if isLoggedIn
                        // returns true, the web view activity opens with the link under isurl and
                        // the row title under title. Failing both, LoginUtils.login is called.
                        if (LoginUtils.needsAuthorization(getActivity())) {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else if (LoginUtils.isLoggedIn(getActivity())) {
                            startActivity(new Intent(getActivity(), AliSdkWebViewProxyActivity.class)
                                    .putExtra("isurl", TongZhiFragment.this.adapter.getData().get(position).getInformurl())
                                    .putExtra("title", TongZhiFragment.this.adapter.getData().get(position).getInformtitle()));
                        } else {
                            LoginUtils.login(getActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts user_id (from SpUtils, or an empty string if it is unset), equipment, page and a size
     * of 5 as a JSON body. For example, page 2 returning five items appends them and sets
     * currentPage to 2, so the next load-more asks for page 3. An empty item list calls
     * loadMoreEnd and leaves currentPage and the rows unchanged.
     */
    public void loadNotifications(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.get(getActivity(), ApiConfig.userIdKey, ""));
        map.put("equipment", "android");
        map.put("page", page);
        map.put("size", 5);
        OkHttpUtils.postString().url(ApiConfig.findPidByUserIdUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response == null) return;
                    // Treats each char of the body as one ISO-8859-1 byte and decodes those bytes
                    // as UTF-8. This restores text whose UTF-8 bytes were read as one char per
                    // byte.
                    response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.log("消息里获取通知返回数据", response + "");
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("result_code");
                    // Any result_code other than 200 leaves the list untouched and marks the load
                    // as failed.
                    if (resultCode == 200) {
                        messageTongZhi = gson.fromJson(response, MessageTongZhi.class);
                        if (messageTongZhi.getResult_data().getItems().size() != 0) {
                            // Page 1 replaces everything shown through setNewData, and other pages
                            // append. In both cases loadMoreComplete lets the next load-more fire.
                            if (page == 1) {
                                adapter.setNewData(messageTongZhi.getResult_data().getItems());

                                adapter.loadMoreComplete();
                            } else {
                                adapter.addData(messageTongZhi.getResult_data().getItems());
                                adapter.loadMoreComplete();
                            }
                            currentPage = page;
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreFail();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    adapter.loadMoreFail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.log("onError", e.getMessage() + "");
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除绑定 用butterknife
        unbinder.unbind();
    }

    /**
     * Row adapter over the reply's item beans. It keeps the context for Glide image loading, and
     * convert passes each row to bindItem.
     */
    class TongZhiAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MessageTongZhi.ResultDataBean.ItemsBean, BaseViewHolder> {
        private Context context;

        public TongZhiAdapter(Context context) {
            super(R.layout.fragment_tongzhi_item_layout);
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, MessageTongZhi.ResultDataBean.ItemsBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, MessageTongZhi.ResultDataBean.ItemsBean resultBean) {
            holder.setText(R.id.tongzhi_time, resultBean.getTime());
            holder.setText(R.id.tongzhi_title, resultBean.getInformtitle());
            holder.setText(R.id.tongzhi_content, resultBean.getInformdetails());
            Glide.with(context).load(resultBean.getInformpic()).into((ImageView) holder.getView(R.id.tongzhi_icon));
            // Only the row at adapter position 3 has its icon hidden. Every other row shows it
            // again, so a reused holder does not keep it hidden.
            holder.setGone(R.id.tongzhi_icon, holder.getAdapterPosition() != 3);

        }
    }

}
