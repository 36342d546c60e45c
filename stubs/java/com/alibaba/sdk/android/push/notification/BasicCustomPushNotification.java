// Stands in for BasicCustomPushNotification of the Alibaba Cloud push SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.sdk.android.push.notification;

/**
 * Look of the notifications the SDK would post: here only the status bar icon, which is kept.
 */
public class BasicCustomPushNotification {

    private int statusBarDrawable;

    public void setStatusBarDrawable(int statusBarDrawable) {
        this.statusBarDrawable = statusBarDrawable;
    }
}
