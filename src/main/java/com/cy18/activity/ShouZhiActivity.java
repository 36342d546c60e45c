/*
 * Shows a paged history of the user's income or expense records in one RecyclerView, with a pair
 * of tab buttons to switch between the two. The starting tab comes from an intent extra. Each tab
 * click, pull-to-refresh or load-more posts a JSON body with the user id and page number to the
 * matching endpoint. The response handler parses the reply with Gson and either builds a new
 * adapter (page 1) or appends to the list that adapter already reads. currentTab and pageIndex are
 * shared by all these paths and must be set before a load starts, since the callbacks read them;
 * rows of failed expenses open a dialog with the server's remark.
 */
package com.cy18.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.listener.OnItemClickListener;
import com.cy18.bean.SRJLBean;
import com.cy18.bean.TXJLBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.GridDivider;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All list state lives in the fields below and is changed both by UI listeners and by the request
 * callbacks.
 */
public class ShouZhiActivity extends BaseActivity {

    @BindView(R.id.shouzhi_btimg_back)
    ImageView shouzhiBtimgBack;
    @BindView(R.id.shouzhi_bt_shouru)
    RadioButton shouzhiBtShouru;
    @BindView(R.id.shouzhi_bt_zhichu)
    RadioButton shouzhiBtZhichu;
    @BindView(R.id.shouzhi_recycleview)
    RecyclerView shouzhiRecycleview;
    @BindView(R.id.shouzhi_smart_refresh)
    SmartRefreshLayout shouzhiSmartRefresh;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * 0 until a tab is chosen, 1 for income, 2 for expenses. Refresh, load-more and row clicks
     * branch on it, so while it is 0 they request nothing.
     */
    private int currentTab;
    /**
     * One builder reused for every remark dialog; each show() builds a new dialog from the title
     * and message set just before.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Last parsed expense reply, reassigned on every successful expense response, while the
     * adapter keeps the bean it was built with.
     */
    private TXJLBean expenseBean;
    /**
     * Row list of the page-1 expense bean. Later pages are appended to it, and because the adapter
     * holds that same bean, its rows grow with it.
     */
    private List<TXJLBean.ResultDataBean> expenseList;
    /**
     * Replaced on every page-1 reply of either tab, so the RecyclerView shows only the tab most
     * recently loaded from page 1.
     */
    private ShouZhiAdapter adapter;
    /**
     * Page counter shared by both tabs, reset to 1 on tab clicks and refresh. It starts at 1 so
     * the first load from initTab asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * Row list of the page-1 income bean; later income pages are appended to it, the same way as
     * expenseList.
     */
    private List<SRJLBean.ResultDataBean> incomeList;
    private SRJLBean incomeBean;
    /**
     * Used both to serialize request bodies and to parse replies into beans.
     */
    private Gson gson16 = new Gson();
    /**
     * Intent extra that picks the starting tab: "shouru" opens income and "zhichu" opens expenses.
     */
    private String tabType;
    /**
     * Intent extra appended after count-type amounts and used as the label of one expense type; it
     * must be read before any row is bound.
     */
    private String unitName;

    /**
     * Views are bound before anything touches them. Both extras are read before initTab, which
     * starts the first request and whose rows use unitName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_zhi);
        ButterKnife.bind(this);
        tabType = getIntent().getStringExtra(ApiConfig.stringKey);
        unitName = getIntent().getStringExtra("zdyname");
        initDialog();
        initRecyclerView();
        initTab();
        initTabListeners();
        initRefresh();
    }

    /**
     * Because the builder is non-cancelable, back presses and outside touches don't dismiss the
     * dialog, so only the confirm button closes it.
     */
    private void initDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * The finish calls run right after a request is sent, not when its reply arrives, so the
     * refresh and load-more indicators stop before the data lands.
     */
    private void initRefresh() {
        shouzhiSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts the active tab from page 1; the page-1 handler then replaces
                // the adapter instead of appending.
                if (currentTab == 1) {
                    pageIndex = 1;
                    loadIncome(pageIndex);
                } else if (currentTab == 2) {
                    pageIndex = 1;
                    loadExpenses(pageIndex);
                }
                shouzhiSmartRefresh.finishRefresh();
            }
        });

        refreshFooter.a(R.mipmap.xiaobaidian);
        refreshFooter.d(0);
        // Load-more increments the page before requesting. The page number is not rolled back
        // after an empty response, so the next load-more asks for the page after it; a failed
        // request rolls it back so the same page is asked for again.
        shouzhiSmartRefresh.a(new com.scwang.smartrefresh.layout.c.a() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // Worked example: after pages 1 and 2 are shown, pageIndex is 2; load-more raises
                // it to 3 and requests page 3. With currentTab at 0 nothing is requested, but the
                // footer is still finished.
                if (currentTab == 1) {
                    pageIndex++;
                    loadIncome(pageIndex);
                } else if (currentTab == 2) {
                    pageIndex++;
                    loadExpenses(pageIndex);
                }
                shouzhiSmartRefresh.finishLoadmore();
            }
        });


    }

    /**
     * Any other or empty extra leaves currentTab at 0 and no tab checked, so nothing loads until a
     * tab is clicked.
     */
    private void initTab() {
        if (!TextUtils.isEmpty(tabType)) {
            if (tabType.equals("shouru")) {
                currentTab = 1;
                shouzhiBtShouru.setChecked(true);
                loadIncome(pageIndex);
            } else if (tabType.equals("zhichu")) {
                currentTab = 2;
                shouzhiBtZhichu.setChecked(true);
                loadExpenses(pageIndex);
            }
        }
    }

    /**
     * Posts {"user_id", "page"} as JSON to the expense-history endpoint and handles the reply in
     * the callback. page is final so the callbacks can tell a first page from a later one and
     * compare it with pageIndex.
     */
    public void loadExpenses(final int page) {
        Map<String, Object> maps = new HashMap<>();
        // The user id is read through SpUtils under ApiConfig.userIdKey.
        maps.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        maps.put("page", page);
        OkHttpUtils
                .postString()
                .url(ApiConfig.outHistoryUrl)
                .content(gson16.toJson(maps))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onResponse(Object response, int id) {
                        // The raw response is cast to String here; all parsing happens in
                        // handleResponse.
                        String str = (String) response;
                        handleResponse(str, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures show a toast; the list stays as it was and a failed later page
                        // is stepped back so load-more requests it again.
                        if (page > 1 && pageIndex == page) {
                            pageIndex--;
                        }
                        Toast.makeText(ShouZhiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Turns each char back into one byte with ISO-8859-1 and decodes
                                // those bytes as UTF-8. Text that was decoded as Latin-1 gets its
                                // UTF-8 characters back this way.
                                String formatStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(formatStr);
                                // Replies with any other result_code are dropped without a
                                // message. A body that is not JSON or lacks result_code throws
                                // JSONException, which is only printed.
                                if (jsonObject.getInt("result_code") == 200) {
                                    Logger.logWithTag("qwe", formatStr);
                                    expenseBean = gson16.fromJson(formatStr, TXJLBean.class);
                                    // A reply with rows shows the list and hides the no-data
                                    // image; an empty reply changes neither.
                                    if (expenseBean.getResult_data().size() != 0) {
                                        shouzhiRecycleview.setVisibility(View.VISIBLE);
                                        noDataIv.setVisibility(View.GONE);
                                        //判断是刷新还是加载更多
                                        if (page == 1) {
                                            // Keeps the bean's own list, which the new adapter
                                            // also reads, so later addAll calls reach the adapter.
                                            // Example: page 1 with 10 rows and then page 2 with 5
                                            // gives 15 rows and a getItemCount of 15.
                                            expenseList = expenseBean.getResult_data();
                                            adapter = new ShouZhiAdapter(ShouZhiActivity.this, expenseBean);
                                            shouzhiRecycleview.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            expenseList.addAll(expenseBean.getResult_data());
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty first page still installs a new adapter with
                                        // zero rows, replacing whatever tab was shown before. For
                                        // later pages the shown list is left as it is.
                                        if (page == 1) {
                                            adapter = new ShouZhiAdapter(ShouZhiActivity.this, expenseBean);
                                            shouzhiRecycleview.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        }
                                        Toast.makeText(ShouZhiActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                    // Runs after every 200 reply, empty or not, so the listener is
                                    // attached to whichever adapter is current at that moment.
                                    initItemClick();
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
     * Same request and reply flow as loadExpenses, against the income-history endpoint and into
     * incomeBean and incomeList. It never calls initItemClick, so income adapters get no row
     * listener and their row clicks do nothing in onClick.
     */
    public void loadIncome(final int page) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("user_id", SpUtils.get(this, ApiConfig.userIdKey, ""));
        maps.put("page", page);
        OkHttpUtils
                .postString()
                .url(ApiConfig.incomeHistoryUrl)
                .content(gson16.toJson(maps))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        String str = (String) response;
                        handleResponse(str, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Same rollback rule as for expenses: only a later page that is still the
                        // current one is stepped back.
                        if (page > 1 && pageIndex == page) {
                            pageIndex--;
                        }
                        Toast.makeText(ShouZhiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            if (response != null) {
                                String formatStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject jsonObject = new JSONObject(formatStr);
                                if (jsonObject.getInt("result_code") == 200) {
                                    Logger.logWithTag("qwe", formatStr);
                                    incomeBean = gson16.fromJson(formatStr, SRJLBean.class);
                                    if (incomeBean.getResult_data().size() != 0) {
                                        shouzhiRecycleview.setVisibility(View.VISIBLE);
                                        noDataIv.setVisibility(View.GONE);
                                        //判断是刷新还是加载更多
                                        if (page == 1) {
                                            incomeList = incomeBean.getResult_data();
                                            adapter = new ShouZhiAdapter(ShouZhiActivity.this, incomeBean);
                                            shouzhiRecycleview.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            incomeList.addAll(incomeBean.getResult_data());
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (page == 1) {
                                            adapter = new ShouZhiAdapter(ShouZhiActivity.this, incomeBean);
                                            shouzhiRecycleview.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        }
                                        Toast.makeText(ShouZhiActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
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
     * Only expense rows react. A row whose out_status is 0 opens the shared dialog with a fixed
     * title and that row's remark; rows with any other status do nothing.
     */
    public void initItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (currentTab == 2) {
                    // the accumulated list holds every loaded page, matching the adapter's positions
                    if (expenseList != null && expenseList.size() != 0) {
                        // position comes from the tag set in onBindViewHolder, so it indexes the
                        // same list the row was bound from.
                        if (expenseList.get(position).getOut_status() == 0) {
                            dialogBuilder.setTitle("温馨提示");
                            dialogBuilder.setMessage(expenseList.get(position).getRemark());
                            dialogBuilder.show();
                        }
                    }
                }

            }
        });
    }


    /**
     * Each tab click resets pageIndex to 1 and sets currentTab before loading, since the response
     * handlers and the refresh and load-more listeners read both. Clicking the tab that is already
     * checked reloads page 1 as well.
     */
    private void initTabListeners() {
        shouzhiBtShouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                currentTab = 1;
                loadIncome(pageIndex);
            }
        });

        shouzhiBtZhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                currentTab = 2;
                loadExpenses(pageIndex);
            }
        });
    }


    /**
     * Set up once in onCreate; the adapter is attached later, when the first page-1 reply arrives.
     */
    private void initRecyclerView() {
        shouzhiRecycleview.setLayoutManager(new LinearLayoutManager(this));
        shouzhiRecycleview.addItemDecoration(new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9)));
    }

    /**
     * ButterKnife registers this for all three ids, but initTabListeners later calls
     * setOnClickListener on the two tab buttons. A View keeps only one click listener, so only the
     * back button reaches this method.
     */
    @OnClick({R.id.shouzhi_btimg_back, R.id.shouzhi_bt_shouru, R.id.shouzhi_bt_zhichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shouzhi_btimg_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves one response bean at a time: the constructor used decides whether rows render as
     * income or expense, and incomeBean is checked first. Each inflated row gets this adapter as
     * its click listener, and onClick forwards the row's tagged position to the listener set by
     * setOnItemClickListener.
     */
    class ShouZhiAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        /**
         * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
         */
        private View rootView;
        private TXJLBean expenseBean;
        private SRJLBean incomeBean;
        private Context context;
        private OnItemClickListener listener;

        public ShouZhiAdapter(Context context, SRJLBean incomeBean) {
            this.context = context;
            this.incomeBean = incomeBean;
        }

        public ShouZhiAdapter(Context context, TXJLBean expenseBean) {
            this.context = context;
            this.expenseBean = expenseBean;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so inflate doesn't attach the row; RecyclerView
            // attaches it itself.
            rootView = View.inflate(ShouZhiActivity.this, R.layout.shouzhi_list, null);
            //设置点击监听
            rootView.setOnClickListener(this);
            return new ShouZhiHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShouZhiHolder shouZhiHolder = (ShouZhiHolder) holder;
            // onClick later reads this tag back as the item index; rebinding a reused row
            // overwrites it.
            holder.itemView.setTag(position);

            // The bean this adapter was built with chooses the data source, here and in
            // getItemCount, so the count and the bound data always agree.
            if (incomeBean != null) {
                if (incomeBean.getResult_data() != null) {
                    // income_type picks the label. Types 0, 1, 5, 6, 11, 12 and 13 show
                    // income_count followed by unitName; types 2, 3, 4, 7, 8, 9 and 10 show
                    // income_price followed by 元. Example: type 3 with a price of 8 shows "+8元".
                    // Income rows leave the status column empty.
                    int income_type = incomeBean.getResult_data().get(position).getIncome_type();

                    if (income_type == 0) {
                        shouZhiHolder.szlistTextSzname.setText("签到奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 1) {
                        shouZhiHolder.szlistTextSzname.setText("购物奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 2) {
                        shouZhiHolder.szlistTextSzname.setText("推荐奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 3) {
                        shouZhiHolder.szlistTextSzname.setText("佣金收入");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 4) {
                        shouZhiHolder.szlistTextSzname.setText("余额充值");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 5) {
                        shouZhiHolder.szlistTextSzname.setText("积分充值");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 6) {
                        shouZhiHolder.szlistTextSzname.setText("分享赚奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 7) {
                        shouZhiHolder.szlistTextSzname.setText("管理奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 8) {
                        shouZhiHolder.szlistTextSzname.setText("推荐奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 9) {
                        shouZhiHolder.szlistTextSzname.setText("伯乐奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 10) {
                        shouZhiHolder.szlistTextSzname.setText("福利奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_price() + "元");
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 11) {
                        shouZhiHolder.szlistTextSzname.setText("注册奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 12) {
                        shouZhiHolder.szlistTextSzname.setText("邀请奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    } else if (income_type == 13) {
                        shouZhiHolder.szlistTextSzname.setText("分享奖励");
                        shouZhiHolder.szlistTextSztime.setText(incomeBean.getResult_data().get(position).getIncome_date());
                        shouZhiHolder.szlistTextMingxi.setText("+" + incomeBean.getResult_data().get(position).getIncome_count() + unitName);
                        shouZhiHolder.szlistTextZt.setText("");
                    }
                }

            } else if (expenseBean != null) {
                if (expenseBean.getResult_data() != null) {

                    // out_type picks the label and the unit. Types 0, 1, 5 and 7 show out_price
                    // followed by 元, and types 2, 3, 4 and 6 show it followed by unitName.
                    // out_status separately fills the status column.
                    int out_type = expenseBean.getResult_data().get(position).getOut_type();
                    int out_status = expenseBean.getResult_data().get(position).getOut_status();

                    if (out_type == 0) {
                        shouZhiHolder.szlistTextSzname.setText("现金");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + "元");

                    } else if (out_type == 1) {
                        shouZhiHolder.szlistTextSzname.setText("消费");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + "元");

                    } else if (out_type == 2) {
                        // Type 2 uses unitName both as the label and as the unit.
                        shouZhiHolder.szlistTextSzname.setText(unitName);
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + unitName);

                    } else if (out_type == 3) {
                        shouZhiHolder.szlistTextSzname.setText("订单退款");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + unitName);

                    } else if (out_type == 4) {
                        shouZhiHolder.szlistTextSzname.setText("充值积分");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + unitName);

                    } else if (out_type == 5) {
                        shouZhiHolder.szlistTextSzname.setText("充值余额");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + "元");

                    } else if (out_type == 6) {
                        shouZhiHolder.szlistTextSzname.setText("维权退款");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + unitName);

                    } else if (out_type == 7) {
                        shouZhiHolder.szlistTextSzname.setText("维权退款");
                        shouZhiHolder.szlistTextSztime.setText(expenseBean.getResult_data().get(position).getOut_time());
                        shouZhiHolder.szlistTextMingxi.setText("-" + expenseBean.getResult_data().get(position).getOut_price() + "元");

                    }


                    // Status 0 is also the value initItemClick checks before opening the remark
                    // dialog.
                    if (out_status == 0) {
                        shouZhiHolder.szlistTextZt.setText("失败");
                    } else if (out_status == 1) {
                        shouZhiHolder.szlistTextZt.setText("审核中");
                    } else if (out_status == 2) {
                        shouZhiHolder.szlistTextZt.setText("成功");
                    }

                }
            }
        }

        /**
         * Counts the same bean that onBindViewHolder reads. A null result list throws inside the
         * try and is caught, so a null list, an empty list or an adapter with neither bean all
         * count 0.
         */
        @Override
        public int getItemCount() {
            if (incomeBean != null) {
                try {
                    if (incomeBean.getResult_data().size() != 0) {
                        return incomeBean.getResult_data().size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (expenseBean != null) {
                try {
                    if (expenseBean.getResult_data().size() != 0) {
                        return expenseBean.getResult_data().size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return 0;

        }

        /**
         * Called by initItemClick after each expense reply; until then onClick does nothing.
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The tag is the Integer position stored in onBindViewHolder.
                listener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    /**
     * Holder for one shouzhi_list row. Its four TextViews are assigned by the generated binding
     * when ButterKnife.bind runs in the constructor.
     */
    class ShouZhiHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.szlist_text_szname)
        TextView szlistTextSzname;
        @BindView(R.id.szlist_text_sztime)
        TextView szlistTextSztime;
        @BindView(R.id.szlist_text_mingxi)
        TextView szlistTextMingxi;
        @BindView(R.id.szlist_text_zt)
        TextView szlistTextZt;

        public ShouZhiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
