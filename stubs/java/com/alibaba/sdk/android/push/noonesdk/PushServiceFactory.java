// Stands in for PushServiceFactory of the Alibaba Cloud push SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Entry point of the push SDK: init once, then get the one CloudPushService.
 */
public class PushServiceFactory {

    private static CloudPushService cloudPushService;

    public static void init(Context context) {
        if (cloudPushService == null) {
            cloudPushService = new CloudPushService();
        }
    }

    /**
     * The service made by init; null before init.
     */
    public static CloudPushService getCloudPushService() {
        return cloudPushService;
    }
}
