/*
 * Shows the signed-in user's system notices as a paged list. onCreate sets up the list, its
 * adapter and a load-more listener, then asks for page 1. loadNotices posts a JSON body to the
 * notice endpoint. On reply it either replaces or extends the adapter's rows, then tells the
 * adapter whether to keep loading, stop or show a failure. The page field is the only state the
 * listener and the callback share, and it holds the last page that came back non-empty.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.MessageTongZhi;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息: the system notices MsgActivity opens, laid out like MyMsgActivity (back button and a
 * divided list of msg_list rows). The notices come from findPidByUserIdUrl, the notice endpoint of
 * the Messages tab, 10 per page, the next page loading when the list reaches its end.
 */
public class SystemMsgActivity extends BaseActivity {

    /**
     * ButterKnife fills this field and systemmsgRecycle inside bind(); both are null before that
     * call.
     */
    @BindView(R.id.systemmsg_btimg_back)
    ImageView systemmsgBtimgBack;
    @BindView(R.id.systemmsg_recycle)
    RecyclerView systemmsgRecycle;

    private SystemMsgAdapter adapter;
    /**
     * Starts at 1, so the first load-more asks for page 2; only a non-empty reply moves it
     * forward.
     */
    private int page = 1;
    /**
     * One Gson instance builds the request body and also parses the reply.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the list calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        systemmsgRecycle.setLayoutManager(new LinearLayoutManager(this));
        systemmsgRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SystemMsgAdapter();
        systemmsgRecycle.setAdapter(adapter);
        // The adapter calls this when the list is scrolled to its last row and is neither loading
        // nor ended; it always asks for the page after the last non-empty one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNotices(page + 1);
            }
        }, systemmsgRecycle);
        // The first request; its reply also sets the adapter's load-more state.
        loadNotices(page);
    }

    @OnClick(R.id.systemmsg_btimg_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Page 1 replaces the list, later pages append; an empty page ends loading more.
     */
    private void loadNotices(final int page) {
        Map<String, Object> map = new HashMap<>();
        // Falls back to an empty user id when none is stored, and the request is still sent.
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        map.put("equipment", "android");
        map.put("page", page);
        map.put("size", 10);
        OkHttpUtils.postString().url(ApiConfig.findPidByUserIdUrl).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Takes each char of the reply as one ISO-8859-1 byte and decodes those bytes
                    // as UTF-8, so the step assumes the reply text was read as Latin-1.
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    Logger.logWithTag("系统消息返回数据", result);
                    // The code is read from a raw JSONObject before Gson maps the reply; a reply
                    // without result_code throws JSONException and lands in the catch below.
                    if (new JSONObject(result).getInt("result_code") == 200) {
                        MessageTongZhi notices = gson.fromJson(result, MessageTongZhi.class);
                        // An empty page ends paging: loadMoreEnd stops further requests and page
                        // keeps its value.
                        if (notices.getResult_data().getItems().size() != 0) {
                            if (page == 1) {
                                adapter.setNewData(notices.getResult_data().getItems());
                            } else {
                                adapter.addData(notices.getResult_data().getItems());
                            }
                            // The field advances only here. Example: page is 2 and the request for
                            // 3 fails, so page stays 2 and the next load-more asks for 3 again.
                            SystemMsgActivity.this.page = page;
                            // Reopens load-more for the next scroll to the end.
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // Any code other than 200 marks the load as failed rather than ended, so
                        // the footer can retry.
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
                // getMessage() may be null; appending "" logs the text "null" instead.
                Logger.logWithTag("onError", e.getMessage() + "");
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 系统消息列表适配器
     */
    class SystemMsgAdapter extends BaseQuickAdapter<MessageTongZhi.ResultDataBean.ItemsBean, BaseViewHolder> {

        /**
         * msg_list gives each notice the same row layout as the other message list.
         */
        SystemMsgAdapter() {
            super(R.layout.msg_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, MessageTongZhi.ResultDataBean.ItemsBean item) {
            // Glide.with(activity) ties the image request to this activity's lifecycle.
            Glide.with(SystemMsgActivity.this).load(item.getInformpic()).into((ImageView) holder.getView(R.id.msglist_img));
            holder.setText(R.id.msglist_text_title, item.getInformtitle());
            holder.setText(R.id.mssglist_text_body, item.getInformdetails());
            holder.setText(R.id.msglist_text_time, item.getTime());
        }
    }
}
