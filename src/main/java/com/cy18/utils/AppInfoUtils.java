package com.cy18.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息: the installed version name and code, sent to the server's version check
 * (compareVersionUrl) to learn whether an update exists.
 */
public class AppInfoUtils {

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /** Same as getVersionName (the newer home screen's name). */
    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return getVersionName(context);
    }

    /** Same as getVersionCode (the newer home screen's name). */
    public static int getAppCode(Context context) throws PackageManager.NameNotFoundException {
        return getVersionCode(context);
    }
}
