package com.cy18.utils;

import android.content.Context;

/**
 * 本地存储: the order-tracking screen's name for SpUtils. It reads through SpUtils so that it sees
 * the same "config" file the login writes the user id to.
 */
public class PrefUtils {

    public static String getString(Context context, String key, String defValue) {
        return SpUtils.getString(context, key, defValue);
    }
}
