package com.cy18.utils;

import android.text.TextUtils;

/**
 * 优惠券工具类
 */
public class CouponUtils {

    /**
     * 解析商品优惠券面额,如满一百减十元
     */
    public static String parsePrice(String amounts) {
        if (amounts != null) {
            if (!TextUtils.isEmpty(amounts)) {
                // Expects text like 满100减10元, which gives "10"; without 减, the default is returned.
                String[] parts = amounts.split("减");
                if (parts.length > 1) {
                    String price = parts[1].split("元")[0];
                    return price;
                }
            }
        }
        return "0.0";
    }
}
