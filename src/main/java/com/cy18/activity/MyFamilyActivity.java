/*
 * Shows the family members of the user whose id is stored through SpUtils, as a paged list.
 * onCreate binds the views, sets up the list and its divider, sends the request for the first
 * page, and then installs the pull-to-refresh and load-more callbacks. Each request posts the user
 * id, a page number and a page size of 20 as JSON. The reply is re-decoded, checked for
 * result_code 200 and parsed with Gson into data. The first page builds a new adapter and switches
 * between the list and an empty-state image, while later pages are appended to members. The page
 * field is shared between the callbacks: load-more raises it before asking, and the failure paths
 * lower it again.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cy18.R;
import com.cy18.bean.MyFamilyBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.MoneyUtils;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFamilyActivity extends BaseActivity {

    @BindView(R.id.my_family_back)
    ImageView myFamilyBack;
    @BindView(R.id.my_family_shuoming)
    TextView myFamilyShuoming;
    @BindView(R.id.my_family_rv)
    RecyclerView myFamilyRv;
    @BindView(R.id.my_family_tabLayout)
    TabLayout myTabLayout;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.my_family_smart_refresh)
    SmartRefreshLayout myFamilySmartRefresh;
    @BindView(R.id.my_family_no_icon)
    ImageView myFamilyNoIcon;
    private AlertDialog.Builder dialogBuilder = null;
    /**
     * Built on the first tap of the explanation text and reused on later taps.
     */
    private AlertDialog dialog = null;
    private GridDivider divider;
    private LinearLayoutManager layoutManager;//布局管理器
    private int pageIndex = 1;
    private MyFamilyAdapter adapter;
    /**
     * Holds the latest parsed reply from either request; the load-more callback reads it to decide
     * whether another page may exist.
     */
    private MyFamilyBean data;
    /**
     * Holds the rows from the first page, and later pages are appended to it. It stays null until
     * a first page with members arrives.
     */
    private List<MyFamilyBean.ResultDataBean.MembersBean> members;
    /**
     * The number of the last page asked for, starting at 1; a refresh resets it, and load-more
     * raises it before each request.
     */
    private int page = 1;
    private Gson gson30 = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family_layout);
        ButterKnife.bind(this);
        initRecyclerView();
        loadMembers();
        setupRefresh();
    }

    /**
     * A pull-down resets to page 1 and reloads the whole list. A pull-up asks for the next page
     * only while the last reply still had members.
     */
    private void setupRefresh() {
        myFamilySmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before loadMembers makes the request ask for page 1, and later
                // load-more steps count on from there.
                page = 1;
                loadMembers();
                // Called right after the request is sent, so the refresh header closes without
                // waiting for the reply.
                myFamilySmartRefresh.finishRefresh();
            }
        });
        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        myFamilySmartRefresh.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // No page is requested while data is null or its members list is empty. For
                // example, after page 3 comes back empty, data holds that empty reply and pull-ups
                // send nothing until a pull-down refresh.
                if (data != null && data.getResult_data() != null && data.getResult_data().getMembers().size() != 0) {
                    // The pre-increment stores the new number in the field before the request goes
                    // out: page 1 becomes 2, and page 2 is fetched.
                    loadNextPage(++page);
                }
                // The footer closes at once, before the next page's reply arrives.
                myFamilySmartRefresh.finishLoadmore();
            }
        });
    }
    /**
     * 加载下一页数据
     */
    private void loadNextPage(int page) {
        // The parameter page shadows the field, so failures lower the field explicitly through
        // MyFamilyActivity.this.page.
        java.util.Map<String, Object> mapparms = new java.util.HashMap<String, Object>();
        mapparms.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        mapparms.put("pageNo", page);
        // Uses the same page size of 20 as loadMembers; the two requests differ only in the page
        // number and in how the reply is applied.
        mapparms.put("size", 20);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findFamilyUrl)
                .content(gson30.toJson(mapparms))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed later page is logged and its number given back so the next pull
                        // asks for it again, and the rows already shown stay as they are.
                        MyFamilyActivity.this.page--;
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }


                    // Applies a later page. A non-200 reply rolls page back; a non-empty page is
                    // appended to members and the adapter redraws; an empty page only shows a
                    // toast and leaves page raised.
                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Turns each character of the response back into one ISO-8859-1
                                // byte and reads those bytes as UTF-8, so multibyte UTF-8 text
                                // that was read as Latin-1 comes out as the intended characters.
                                // Any character outside Latin-1 becomes a '?' byte.
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("家族成员返回数据", s + "");
                                JSONObject result = new JSONObject(s);
                                if (result.getInt("result_code") != 200) {
                                    // Rolls page back so that a later pull asks for the same page
                                    // number again.
                                    MyFamilyActivity.this.page--;
                                    return;
                                }
                                // Replaces data with this page, so the load-more check now looks
                                // at this page's member count.
                                data = gson30.fromJson(s, MyFamilyBean.class);
                                if (data.getResult_data().getMembers().size() != 0) {
                                    // members is non-null here, because a next page is requested
                                    // only after a first page with members has set it.
                                    members.addAll(data.getResult_data().getMembers());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page leaves page raised and data empty, so
                                    // pull-ups stop asking until a refresh.
                                    Toast.makeText(MyFamilyActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e1) {
                                // Decoding and JSON failures are only printed; page is not rolled
                                // back, and the list stays as it was.
                                e1.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Loads the page held in page, normally 1, and rebuilds the list from it. A 200 reply with
     * members gets a fresh adapter and shows the list. A reply with no members, or any other
     * result code, shows the empty-state image instead.
     */
    private void loadMembers() {
        java.util.Map<String, Object> mapparms = new java.util.HashMap<String, Object>();
        mapparms.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        mapparms.put("pageNo", page);
        mapparms.put("size", 20);
        OkHttpUtils
                .postString()
                .url(ApiConfig.findFamilyUrl)
                .content(gson30.toJson(mapparms))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first page hides the list and shows the empty-state image; page
                        // is left unchanged.
                        myFamilyNoIcon.setVisibility(View.VISIBLE);
                        myFamilyRv.setVisibility(View.GONE);
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }


                    public void handleResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("家族成员返回数据", s + "");
                                JSONObject result = new JSONObject(s);
                                int result_code = result.getInt("result_code");
                                if (result_code == 200) {
                                    // data is set for every 200 reply, even one with no members,
                                    // and an empty reply turns off load-more.
                                    data = gson30.fromJson(s, MyFamilyBean.class);
                                    if (data.getResult_data().getMembers().size() != 0) {
                                        myFamilyNoIcon.setVisibility(View.GONE);
                                        myFamilyRv.setVisibility(View.VISIBLE);
                                        // members takes the new first page's list, which drops the
                                        // rows that earlier load-more steps appended.
                                        members = data.getResult_data().getMembers();
                                        // A new adapter is built for each first-page load and
                                        // holds this bean, from which it reads its row count and
                                        // row contents.
                                        adapter = new MyFamilyAdapter(MyFamilyActivity.this, data);
                                        myFamilyRv.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        myFamilyNoIcon.setVisibility(View.VISIBLE);
                                        myFamilyRv.setVisibility(View.GONE);
                                    }
                                } else {
                                    myFamilyNoIcon.setVisibility(View.VISIBLE);
                                    myFamilyRv.setVisibility(View.GONE);
                                }
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }


    //我的会员
    class MyFamilyAdapter extends RecyclerView.Adapter<MyFamilyAdapter.ViewHolder> {
        private Context context;
        /**
         * The reply the rows are drawn from; getItemCount and onBindViewHolder both read its
         * members list.
         */
        private MyFamilyBean data;
        /**
         * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated
         * row.
         */
        private View inflatedView;

        public MyFamilyAdapter(Context context, MyFamilyBean data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public MyFamilyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Because the parent passed is null, the layout_ attributes on the row root in the XML
            // are not applied.
            inflatedView = LayoutInflater.from(context).inflate(R.layout.activity_my_family_rv_item, null);
            return new MyFamilyAdapter.ViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(MyFamilyAdapter.ViewHolder holder, int position) {
            holder.itemView.setTag(position);
            // Loads the image from getHead and shows the placeholder until it arrives.
            Glide.with(context)
                    .load(data.getResult_data().getMembers().get(position).getHead())
                    .placeholder(R.mipmap.commom_images_banner_shangpin)
                    .into(holder.myFamilyIcon);
            // The state icon is hidden on every row, whatever the member data holds.
            holder.myFamilyStateIcon.setVisibility(View.GONE);
            holder.myFamilyName.setText(data.getResult_data().getMembers().get(position).getNickname());
            holder.myFamilyInsertTime.setText("加入时间：" + MoneyUtils.toDayString(data.getResult_data().getMembers().get(position).getRegister_time()));
            // The commission total is formatted by MoneyUtils.formatPrice2 and shown with a
            // leading plus sign.
            holder.myFamilyMoney.setText("+" + MoneyUtils.formatPrice2(data.getResult_data().getMembers().get(position).getCommision_total()));
            holder.myFamilyNum.setText(data.getResult_data().getMembers().get(position).getFamily_count() + "个成员");
            // dis_num goes into the level-status view, and level_name goes into the view bound as
            // getMyFamilyusername.
            holder.getMyFamilylevelstatus.setText(data.getResult_data().getMembers().get(position).getDis_num()+"");
            holder.getMyFamilyusername.setText(data.getResult_data().getMembers().get(position).getLevel_name());
        }

        @Override
        public int getItemCount() {
            return data.getResult_data().getMembers().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.my_family_icon)
            ImageView myFamilyIcon;
            @BindView(R.id.my_family_state_icon)
            ImageView myFamilyStateIcon;
            @BindView(R.id.my_family_name)
            TextView myFamilyName;
            @BindView(R.id.my_family_money)
            TextView myFamilyMoney;
            @BindView(R.id.my_family_insert_time)
            TextView myFamilyInsertTime;
            @BindView(R.id.my_family_num)
            TextView myFamilyNum;
            @BindView(R.id.my_family_level_status)
            TextView getMyFamilylevelstatus;
            @BindView(R.id.my_family_user_name)
            TextView getMyFamilyusername;

            /**
             * Fills the fields above through the generated row binding, which requires every one
             * of these ids to be present.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);//创建布局管理
        divider = new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9));
        myFamilyRv.setLayoutManager(layoutManager);//设置布局管理器
        myFamilyRv.addItemDecoration(divider);//添加分割线
    }


    @Override
    @OnClick({R.id.my_family_back, R.id.my_family_shuoming})
    public void onClick(View view) {
        // Back closes the screen; the explanation text opens a dialog about what the rows, amounts
        // and counts mean.
        switch (view.getId()) {
            case R.id.my_family_back:
                finish();
                break;
            case R.id.my_family_shuoming:
                if (dialog == null) {
                    dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setTitle("说明");
                    // The message says that members are friends the user invited to register, the
                    // amount is the commission their orders bring, and the member count is how
                    // many friends each of them invited.
                    dialogBuilder.setMessage("家族成员是您邀请注册的好友；金额是其订单给您带来的佣金，成员数是其邀请的好友数。");
                    dialogBuilder.setPositiveButton("确定", null);
                    dialog = dialogBuilder.create();
                }
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
