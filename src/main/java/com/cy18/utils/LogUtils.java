package com.cy18.utils;

/**
 * 日志: the order-tracking screen's name for Logger; it logs through Logger so the one switch there
 * covers it too.
 */
public class LogUtils {

    public static void logWithTag(String tag, String msg) {
        Logger.logWithTag(tag, msg);
    }
}
