/*
 * Shows one user's earnings as a column chart, a selected amount and four summary values. onCreate
 * binds the views, sends one JSON POST carrying the stored user id, and installs a touch listener
 * on the chart. On a successful response, the rows of result_list fill moneyList and timeList, the
 * summary texts are set from the last rows, and the chart gets one column per row. On a network
 * error, the chart instead shows seven zero-height columns labelled by weekLabels. Touching a
 * column shows the amount at the same index in moneyList, so the column order and the list order
 * must match.
 */
package com.cy18.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.TodayDetailsBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.DateUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.MoneyUtils;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 今日收益 页面
 */
public class TodayEarningsActivity extends BaseActivity {
    public int barColorYellow = Color.parseColor("#ffcf1c");//柱状图的颜色
    public int barColorOrange = Color.parseColor("#ff9c18");//柱状图的颜色
    /**
     * Both chart builders colour column j with barColors[j]. The array holds only the yellow
     * colour.
     */
    public int[] barColors = {barColorYellow, barColorYellow, barColorYellow, barColorYellow, barColorYellow, barColorYellow, barColorYellow};
    /**
     * These labels are static, so they are computed once when the class loads, not each time the
     * screen opens.
     */
    public static final String[] weekLabels = {DateUtils.getDaysAgo6(), DateUtils.getDaysAgo5(), DateUtils.getDaysAgo4(), DateUtils.getDaysAgo3(),
            DateUtils.getDayBeforeYesterday(), DateUtils.getYesterday(), DateUtils.getToday()};//获取当前日期的前六天日期显示
    /**
     * These are the heights of the seven columns that showEmptyChart draws, so the error chart
     * always shows bars at zero.
     */
    public int[] dailyValues = {0, 0, 0, 0, 0, 0, 0};//今日收益
    @BindView(R.id.jrsy_btimg_back)
    ImageView jrsyBtimgBack;
    @BindView(R.id.jrsy_btimg_help)
    ImageView jrsyBtimgHelp;
    @BindView(R.id.jrsy_text_todayprice)
    TextView jrsyTextTodayprice;
    @BindView(R.id.jrsy_text_mrprice)
    TextView jrsyTextMrprice;
    @BindView(R.id.jrsy_text_zrprice)
    TextView jrsyTextZrprice;
    @BindView(R.id.jrsy_text_ljprice)
    TextView jrsyTextLjprice;
    @BindView(R.id.jinri_maoney)
    TextView jrmoneyprice;

    /**
     * Each chart builder replaces this value with newly built data.
     */
    private ColumnChartData columnData;
    @BindView(R.id.jrsy_chart_column)
    ColumnChartView chartBottom;

    private TodayDetailsBean details;
    /**
     * moneyList and timeList are parallel: index i of each comes from row i of result_list, and
     * chart column i is built from that index.
     */
    private List<String> moneyList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_earnings);
        ButterKnife.bind(this);
        loadData();
        //监听柱子的点击事件
        chartBottom.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                //columnIndex是柱子的索引，从左到右开始
                if (moneyList.size() != 0) {
                    Logger.logWithTag("这是柱子的点击事件吗", "" + columnIndex + "=====------" + subcolumnIndex + "++++++++" + value);
                    jrmoneyprice.setText(MoneyUtils.formatPrice3(moneyList.get(columnIndex)));
                }
            }

            @Override
            public void onValueDeselected() {
            }
        });
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));
        OkHttpUtils.postString().url(ApiConfig.todayProfitUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showEmptyChart();
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // The response text is turned back into bytes, one byte per
                                // character, and those bytes are decoded as UTF-8. This restores
                                // text whose UTF-8 bytes were read as ISO-8859-1.
                                String response1 = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("今日收益返回数据", "" + response1);
                                Gson gson = new Gson();
                                // Kept in a field because refreshSummary reads it directly.
                                details = gson.fromJson(response1, TodayDetailsBean.class);
                                // With an empty result_list nothing is updated, so the texts keep
                                // their layout values and no chart data is set.
                                if (details.getResult_list().size() != 0) {
                                    // This runs before the lists are filled, because
                                    // refreshSummary reads details and not the lists.
                                    refreshSummary();
                                    // For example, rows with interest_price "1.50" and "2" give
                                    // moneyList ["1.50", "2"] and, later, two columns of height
                                    // 1.5 and 2.
                                    for (int i = 0; i < details.getResult_list().size(); i++) {
                                        moneyList.add(details.getResult_list().get(i).getInterest_price());
                                        timeList.add(details.getResult_list().get(i).getSettlement_time());
                                    }
                                    bindChartData();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void refreshSummary() {
        if (details != null) {
            int size = details.getResult_list().size();
            // size - 1 is the last row. Its amount fills this text and the next two; the text for
            // yesterday reads the row before it.
            jrmoneyprice.setText(MoneyUtils.formatPrice3(details.getResult_list().get(size - 1).getInterest_price()));
            jrsyTextTodayprice.setText(MoneyUtils.formatPrice3(details.getResult_list().get(size - 1).getInterest_price()));
            jrsyTextMrprice.setText(MoneyUtils.formatPrice3(details.getResult_list().get(size - 1).getInterest_price()));//每日收益的价格
            if (size > 1) {
                jrsyTextZrprice.setText(MoneyUtils.formatPrice3(details.getResult_list().get(size - 2).getInterest_price()));//昨日收益的价格
            }
            jrsyTextLjprice.setText(MoneyUtils.formatPrice3(details.getResult_totalprice()));//总的收益
        }
    }

    private void bindChartData() {
        //自定义柱状图滑动范围
        Viewport v = chartBottom.getCurrentViewport();
        v.top = 103;
        // The same viewport object is passed as both the maximum and the current viewport.
        chartBottom.setMaximumViewport(v);
        chartBottom.setCurrentViewport(v);

        int s = moneyList.size();
        List<AxisValue>  pillarValues = new ArrayList<>();//X轴的坐标标签
        List<Column> subcolumns = new ArrayList<>();//每个元素对应一根柱子
        for (int j = 0; j < s; j++) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            // The inner loop runs exactly once, so each column holds a single value.
            for (int k = 0; k < 1; k++) {
                // Float.parseFloat throws NumberFormatException on a non-numeric amount; "1.50"
                // becomes 1.5f.
                float v1 = Float.parseFloat(moneyList.get(j));
                values.add(new SubcolumnValue(v1, barColors[j % barColors.length]));
            }
            // Column j is labelled with the settlement_time of row j.
            pillarValues.add(new AxisValue(j).setLabel(timeList.get(j)));
            subcolumns.add(new Column(values).setHasLabels(false));
        }
        // 填充数据
        columnData = new ColumnChartData(subcolumns);
        columnData.setFillRatio(0.3F);// 设置柱形宽度
        //设置X轴坐标的内容
        columnData.setAxisXBottom(new lecho.lib.hellocharts.model.Axis(pillarValues).setHasLines(false));
        columnData.setAxisYLeft(null);
        // 为图表设置数据
        chartBottom.setColumnChartData(columnData);
        // 设置初始化加载动画
        chartBottom.startDataAnimation(5000);
        //开启选中效果
        chartBottom.setValueSelectionEnabled(true);
        //设置卷/伸能力，即缩放
        chartBottom.setZoomType(lecho.lib.hellocharts.gesture.ZoomType.HORIZONTAL);
    }

    /**
     * 初始化空画布
     */
    private void showEmptyChart() {
        //自定义柱状图滑动范围
        Viewport v = chartBottom.getCurrentViewport();
        v.top = 103;
        chartBottom.setMaximumViewport(v);
        chartBottom.setCurrentViewport(v);
        List<AxisValue> pillarValues = new ArrayList<>();//X轴的坐标标签
        List<Column> subcolumns = new ArrayList<>();//每个元素对应一根柱子
        String[] labels = {DateUtils.getDaysAgo6(), DateUtils.getDaysAgo5(), DateUtils.getDaysAgo4(), DateUtils.getDaysAgo3(),
                DateUtils.getDayBeforeYesterday(), DateUtils.getYesterday(), DateUtils.getToday()};
        // The loop always builds seven columns, matching the lengths of dailyValues, barColors and
        // weekLabels.
        for (int j = 0; j < 7; j++) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            for (int k = 0; k < 1; k++) {
                float v1 = dailyValues[j];
                values.add(new SubcolumnValue(v1, barColors[j]));
            }
            pillarValues.add(new AxisValue(j).setLabel(labels[j]));
            subcolumns.add(new Column(values).setHasLabels(false));
        }
        // 填充数据
        columnData = new ColumnChartData(subcolumns);
        columnData.setFillRatio(0.3F);// 设置柱形宽度
        //设置X轴坐标的内容
        columnData.setAxisXBottom(new lecho.lib.hellocharts.model.Axis(pillarValues).setHasLines(false));
        columnData.setAxisYLeft(null);
        // 为图表设置数据
        chartBottom.setColumnChartData(columnData);
        // 设置初始化加载动画
        chartBottom.startDataAnimation(5000);
        //开启选中效果
        chartBottom.setValueSelectionEnabled(true);
        //设置卷/伸能力，即缩放
        chartBottom.setZoomType(lecho.lib.hellocharts.gesture.ZoomType.HORIZONTAL);
    }

    @OnClick({R.id.jrsy_btimg_back, R.id.jrsy_btimg_help})
    public void onViewClicked(View view) {
        // Both annotated ids arrive here, and the view id decides the action.
        switch (view.getId()) {
            case R.id.jrsy_btimg_back:
                finish();//返回
                break;
            case R.id.jrsy_btimg_help:
                //帮助
                break;
        }
    }
}
