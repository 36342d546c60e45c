/*
 * Shows a horizontal picker of rush-purchase time slots fetched from the server. onCreate binds
 * the views and calls loadClassList, which posts a JSON request. On a 200 result code the callback
 * appends each slot's label and id to classNames and classIds, then calls showPicker. showPicker
 * reads the first two characters of each label as an hour and compares it with the current hour to
 * tag the slot as started, in progress or upcoming. It then hands the tagged strings to the
 * picker. The lists are fields that only grow, so every successful response adds to what earlier
 * ones left.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.forward.androids.views.StringScrollPicker;

import com.cy18.R;
import com.cy18.bean.JrbqTImeBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.DateUtils;
import com.cy18.utils.Logger;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 抢购首页面
 */

public class BiQiangAcitivity extends BaseActivity {
    @BindView(R.id.biqiang_img_back)
    ImageView biqiangImgBack;
    //抢购时间表
    @BindView(R.id.jrbq_stringscroll_horizontal)
    StringScrollPicker jrbqStringscrollHorizontal;
    //时间段
    private ArrayList<String> classNames = new ArrayList<>();
    //时间段id
    private ArrayList<Integer> classIds = new ArrayList<>();
    /**
     * Hour prefix of the slot after the current one during showPicker's loop. On the final slot it
     * holds that slot's own prefix.
     */
    private String nextStartPrefix;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biqiang_layout);
        ButterKnife.bind(this);
        loadClassList();

    }

    private void loadClassList() {
        HashMap<String, String> classMap = new HashMap<>();
        // The request body is these two string pairs serialized by Gson as one flat JSON object.
        classMap.put("section_en", "robtoday");
        classMap.put("section_id", "11");
        OkHttpUtils
                .postString()
                .url(ApiConfig.sectionClassUrl)
                .content(new Gson().toJson(classMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(BiQiangAcitivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(Object o, int i) {
                        parseResponse((String) o, i);
                    }
                    public void parseResponse(String s, int i) {
                        if (s != null) {
                            String responseString = null;
                            try {
                                // getBytes("ISO-8859-1") turns each char back into one byte, and
                                // those bytes are decoded again as UTF-8. This restores multi-byte
                                // text that had been decoded as Latin-1. Only result_code is
                                // checked afterwards; a non-200 code shows the generic error toast
                                // and leaves the lists unchanged.
                                responseString = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                JrbqTImeBean jrbqTImeBean = new Gson().fromJson(responseString, JrbqTImeBean.class);
                                if (jrbqTImeBean.getResult_code() == 200) {
                                    // Labels and ids are appended in the same order, so index j in
                                    // classNames matches index j in classIds.
                                    for (int j = 0; j < jrbqTImeBean.getResult_data().size(); j++) {
                                        String class_cn = jrbqTImeBean.getResult_data().get(j).getClass_cn();
                                        int id = jrbqTImeBean.getResult_data().get(j).getId();
                                        //添加时间段
                                        classNames.add(class_cn);
                                        classIds.add(id);
                                    }
                                    // Called only after the whole list has been read, because each
                                    // slot's status depends on the next slot's prefix.
                                    showPicker();
                                } else {
                                    Toast.makeText(BiQiangAcitivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }
    private  ArrayList<CharSequence> displayItems = new ArrayList<>();
    private void showPicker() {
        int mHour = DateUtils.getCurrentHour();
        for (int i = 0; i < classNames.size(); i++){
            String classNam = classNames.get(i);//时间段
            // The guard keeps get(i + 1) in range. For the last slot, its own prefix is used.
            if (i< classNames.size()-1){
                nextStartPrefix = classNames.get(i + 1).substring(0, 2);//时间段，下一个开始的时间
            } else {
                nextStartPrefix = classNam.substring(0, 2);
            }
            // Every label must start with a two-digit hour such as "10". A shorter label makes
            // substring throw, and a non-digit prefix makes parseInt throw.
            int start = Integer.parseInt(classNam.substring(0, 2));//时间段，开始时间
            int start_ = Integer.parseInt(nextStartPrefix);//时间段，下一个开始的时间

            Logger.logWithTag("asd", "当前时间：" + mHour);
            Logger.logWithTag("asd", "服务器：" + start);
            Logger.logWithTag("asd", "服务器+1：" + start_);
            // The three checks are separate ifs. Example with labels starting "10", "12", "14" and
            // the current hour at 12: slot 10 gets 已开始; slot 12 gets 抢购中 because 12 < 14 and 12 ==
            // 12; slot 14 gets 即将开始.
            if (start < mHour) {
                String s = classNames.get(i) + "\n" + "已开始";
                displayItems.add(s);
            }
            // The single & evaluates both int comparisons. A slot whose start equals the hour but
            // is above start_ matches none of the three checks and adds no entry. On the last
            // slot start_ equals start, so that slot is tagged 抢购中 when it starts this hour.
            if ((start <= start_ & start == mHour)) {
                String s = classNames.get(i) + "\n" + "抢购中";
                displayItems.add(s);
            }
            if (start > mHour) {
                String s = classNames.get(i) + "\n" + "即将开始";
                displayItems.add(s);
            }
        }
        Logger.logWithTag("asd", displayItems.toString());
        // Picker positions index displayItems. They line up with classIds only when every slot
        // produced exactly one entry.
        jrbqStringscrollHorizontal.setData(displayItems);
        jrbqStringscrollHorizontal.setOnSelectedListener((pickerView, position) -> {
            // Shows the selected position as a 1-based number.
            Toast.makeText(BiQiangAcitivity.this, (position+1) + "", Toast.LENGTH_SHORT).show();
        });
    }

    @OnClick(R.id.biqiang_img_back)
    public void onViewClicked() {
        finish();
    }
}
