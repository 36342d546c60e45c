package com.cy18.utils;

import android.util.Log;

/**
 * 调试日志: a thin wrapper over android.util.Log used all over the app, so that debug output can be
 * switched off in one place (ENABLED) instead of at every call.
 */
public class Logger {

    /** 日志开关; false silences every call. */
    private static final boolean ENABLED = true;

    /** Tag of the calls that give none. */
    private static final String TAG = "cy18";

    public static void logWithTag(String tag, String msg) {
        if (ENABLED) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logWithTag(String tag, int msg) {
        logWithTag(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        logWithTag(TAG, msg);
    }

    public static void log(int msg) {
        logWithTag(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        logWithTag(tag, msg);
    }
}
