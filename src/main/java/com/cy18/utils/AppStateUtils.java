package com.cy18.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.cy18.MyApplication;

import java.util.List;

/**
 * 判断App是否在前台. MainActivity asks this before it lets a pending hot fix restart the process, so
 * the user is never thrown out of a screen in use. It takes no Context and uses the application's.
 */
public class AppStateUtils {

    /** True when this app's process is the foreground process. */
    public static boolean isForeground() {
        Context context = MyApplication.getAppContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid || context.getPackageName().equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
