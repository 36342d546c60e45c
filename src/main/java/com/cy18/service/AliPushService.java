/*
 * Receives Alibaba Cloud push callbacks and only logs them. Each override writes its arguments
 * under the AliPushService tag, and nothing is shown to the user or stored.
 */
package com.cy18.service;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.cy18.utils.Logger;

import java.util.Map;

public class AliPushService extends AliyunMessageIntentService {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger.logWithTag("AliPushService","收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // A pass-through message has its title and content logged; nothing is displayed.
        Logger.logWithTag("AliPushService","收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());

    }

    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        Logger.logWithTag("AliPushService","onNotificationOpened ：  : "+s+" : "+s1+" : "+s2);

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        Logger.logWithTag("AliPushService","onNotificationClickedWithNoAction ：  : "+s+" : "+s1+" : "+s2);

    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        Logger.logWithTag("AliPushService","onNotificationRemoved ： " + s);

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        // Logs every argument of an in-app notification, with the map printed through its
        // toString.
        Logger.logWithTag("AliPushService","onNotificationReceivedInApp ：  : "+s+" : "+s1+"  "+map+" : "+i+" : "+s2+" : "+s3);

    }
}
