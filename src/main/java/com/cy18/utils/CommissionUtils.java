/*
 * Computes the reward a user earns by sharing a goods item. It looks up the item's category in the
 * section list held by MyApplication, takes that section's share_rebate, and applies the share
 * rate saved in preferences under ApiConfig.rateKey. An unknown category or a missing list gives
 * "0.00".
 */
package com.cy18.utils;

import android.content.Context;

import com.cy18.MyApplication;
import com.cy18.bean.SharePriceBean;

import java.math.BigDecimal;
import java.util.List;

public class CommissionUtils {

    /**
     * 计算分享赚的钱
     */
    public static String calcShareRebate(Context context, int cat_id, String commission) {
        // 分享占比
        String rate = SpUtils.getString(context, ApiConfig.rateKey, "0.00");
        List<SharePriceBean.ResultDataBean.SectionListBean> sectionList = MyApplication.getSectionList();

        Logger.logWithTag("分想赚的钱", rate + "--------------------" + sectionList + "-----------");
        // A null or empty section list, or a cat_id that matches no section, falls through to
        // "0.00". When several sections share an id, the first one wins.
        if (sectionList != null && sectionList.size() != 0 && sectionList.isEmpty() == false) {
            for (int i = 0; i < sectionList.size(); i++) {
                if (cat_id == sectionList.get(i).getSection_id()) {
                    String share_rebate = sectionList.get(i).getShare_rebate();
                    // commission and share_rebate must be numeric text, because new BigDecimal
                    // throws NumberFormatException otherwise. Dividing by 100 always terminates,
                    // so no rounding mode is needed here.
                    BigDecimal sectionCommission = new BigDecimal(commission).multiply(new BigDecimal(share_rebate)).divide(new BigDecimal(100));
                    // 奖励
                    BigDecimal reward = sectionCommission.multiply(new BigDecimal(rate));
                    reward = reward.divide(new BigDecimal(100));
                    // Result is commission × share_rebate / 100 × rate / 100, rounded half-up to
                    // two places: 200, 10 and 50 give "10.00".
                    reward = reward.setScale(2, BigDecimal.ROUND_HALF_UP);
                    return reward.toString();
                }
            }

        }
        return "0.00";
    }
}
