/*
 * Shows a pull-to-refresh, paged list of discount notices for the stored user and opens a tapped
 * notice's link. onCreateView binds the views, wires the list, requests page 1 and then hooks up
 * refresh. loadPage posts a JSON request and, depending on the reply, replaces the rows (page 1),
 * appends to them, or marks loading as ended or failed. The page field holds the last page that
 * came back with items, so load-more asks for the next one and refresh resets it to 1. Taps lead
 * to a login screen, the web view or a login call, depending on the user's login state.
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class YouHuiFragment extends Fragment {
    private View rootView;
    private LinearLayoutManager layoutManager;
    private YouHuiAdapter adapter;
    @BindView(R.id.youhui_rv)
    RecyclerView youhuiRv;
    Unbinder unbinder;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private Gson gson = new Gson();
    /**
     * Holds the most recent parsed reply; each successful 200 response overwrites it.
     */
    private MessageTongZhi messageBean;
    /**
     * Last page that returned items; loadPage sets it only on a non-empty 200 reply, so a failed
     * or empty load-more leaves it unchanged and the next attempt asks for the same page again.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_youhui_layout, null);
        // Fills youhuiRv and smartLayout through the generated binding; the Unbinder is kept so
        // onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter must exist before loadPage runs, because the reply callbacks call adapter
        // methods.
        initRecyclerView();
        loadPage(page);
        setupRefresh();
        return rootView;
    }

    private void initRecyclerView()
    {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new YouHuiAdapter(getActivity());
        youhuiRv.setLayoutManager(layoutManager);
        youhuiRv.setHasFixedSize(true);
        youhuiRv.setAdapter(adapter);
        // Load-more asks for the page after the last one that returned items, for example page 2
        // while page holds 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadPage(page + 1);
            }
        }, youhuiRv);//RecyclerView设置加载更多事件监听
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps do nothing when the list is empty or the tapped notice has an empty or null
            // informurl.
            if (YouHuiFragment.this.adapter.getData().size() != 0 && !TextUtils.isEmpty(YouHuiFragment.this.adapter.getData().get(position).getInformurl())) {
                // Three outcomes: authorization needed opens LoginActivity, a logged-in user gets
                // the web view, and anyone else goes through LoginUtils.login.
                if (LoginUtils.needsAuthorization(this.getActivity())) {
                    Toast.makeText(this.getActivity(), "", Toast.LENGTH_SHORT).show();
                    this.startActivity(new Intent(YouHuiFragment.this.getActivity(), LoginActivity.class));
                } else if (LoginUtils.isLoggedIn(this.getActivity())) {
                    // Passes the notice's url under the "isurl" extra and its title under "title".
                    YouHuiFragment.this.startActivity((new Intent(YouHuiFragment.this.getActivity(), AliSdkWebViewProxyActivity.class)).putExtra("isurl",YouHuiFragment.this.adapter.getData().get(position).getInformurl()).putExtra("title",YouHuiFragment.this.adapter.getData().get(position).getInformtitle()));
                } else {
                    LoginUtils.login(this.getActivity());
                }
            }

        });
    }
    private void setupRefresh()
    {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request makes the reply replace the rows instead of
                // appending; finishRefresh runs at once and does not wait for the reply.
                page=1;
                loadPage(page);
                smartLayout.finishRefresh();
            }
        });
    }
    public void loadPage(int pageNum) {
        // The body is sent as JSON: the user id from preferences (an empty string when none is
        // stored), the fixed platform tag, the requested page and a page size of 5.
        HashMap<String, Object> params = new HashMap();
        //调接口 加载数据
        params.put("user_id", SpUtils.getString(getActivity(), ApiConfig.userIdKey, ""));
        params.put("equipment", "android");
        params.put("page", pageNum);
        params.put("size", 5);
        OkHttpUtils.postString()
                .url(ApiConfig.findDiscountByUserIdUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        // A network failure puts the load-more footer into its failed state, so
                        // the user can retry the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null response changes nothing, and the footer keeps its current state.
                        if (response != null) {
                            try {
                                // Turns the string back into its ISO-8859-1 bytes and decodes
                                // those as UTF-8, which restores the text when the body was
                                // decoded as Latin-1.
                                String results = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("", "" + results);
                                JSONObject resultData = new JSONObject(results);
                                int result_code = resultData.getInt("result_code");
                                // Only result_code 200 is parsed into MessageTongZhi; any other
                                // code counts as a failed load.
                                if (result_code == 200) {
                                    messageBean = gson.fromJson(results, MessageTongZhi.class);
                                    // An empty items list ends loading, even for page 1, and
                                    // leaves the rows already shown in place.
                                    if (messageBean.getResult_data().getItems().size() != 0) {
                                        // Page 1 replaces all rows; for example, page 3 appends
                                        // its items after those of pages 1 and 2.
                                        if (pageNum == 1) {
                                            adapter.setNewData(messageBean.getResult_data().getItems());
                                            adapter.loadMoreComplete();

                                        } else {
                                            adapter.addData(messageBean.getResult_data().getItems());
                                            adapter.loadMoreComplete();

                                        }
                                        page = pageNum;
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
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the adapter, page and messageBean stay with the fragment
        // instance.
        unbinder.unbind();
    }
    /**
     * Maps each notice to one row: time, title and details as text, and its picture loaded by
     * Glide into the icon view.
     */
    class YouHuiAdapter extends BaseQuickAdapter<MessageTongZhi.ResultDataBean.ItemsBean, BaseViewHolder> {
        private Context context;
        public YouHuiAdapter(Context context) {
            super(R.layout.fragment_youhui_item_layout);
            this.context = context;
        }
        protected void fillItem(BaseViewHolder holder, MessageTongZhi.ResultDataBean.ItemsBean data) {
            holder.setText(R.id.tongzhi_time,  data.getTime());
            holder.setText(R.id.tongzhi_title, data.getInformtitle());
            holder.setText(R.id.tongzhi_content, data.getInformdetails());
            Glide.with(context).load(data.getInformpic()).into((ImageView) holder.getView(R.id.tongzhi_icon));
            // setGone with false hides the icon for the row at adapter position 3.
            if(holder.getAdapterPosition()==3) {
                holder.setGone(R.id.tongzhi_icon,false);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageTongZhi.ResultDataBean.ItemsBean item) {
            // All binding work is delegated to fillItem.
            fillItem(helper,item);
        }

    }

}
