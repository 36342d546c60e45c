// Stands in for CloudPushService of the Alibaba Cloud push SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

/**
 * The push channel. The real SDK registers the device with Alibaba Cloud and keeps a connection
 * for pushed notices; that cannot be reached, so register makes a local device id, and the
 * channel's on/off switch is only kept here. Every call answers its callback before returning.
 */
public class CloudPushService {

    private String deviceId;
    private boolean channelOn = true;
    private Class<?> pushIntentService;

    /**
     * Makes the device id on the first call (later calls keep it) and answers onSuccess with it.
     */
    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    /**
     * Null until register.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Answers "on" or "off".
     */
    public void checkPushChannelStatus(CommonCallback callback) {
        callback.onSuccess(channelOn ? "on" : "off");
    }

    public void turnOnPushChannel(CommonCallback callback) {
        channelOn = true;
        callback.onSuccess("on");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        channelOn = false;
        callback.onSuccess("off");
    }

    /**
     * The app's service (an AliyunMessageIntentService) that pushed notices are handed to.
     */
    public void setPushIntentService(Class<?> pushIntentService) {
        this.pushIntentService = pushIntentService;
    }

    public Class<?> getPushIntentService() {
        return pushIntentService;
    }
}
