/*
 * Posts delayed work through a Handler.
 */
package com.cy18.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so postDelayed
     * runs Runnables on that thread.
     */
    private static Handler handler = new Handler();

    private static Executor executor = Executors.newSingleThreadExecutor();

    public static void postDelayed(Runnable runnable,long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
