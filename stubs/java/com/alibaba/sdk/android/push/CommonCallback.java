// Stands in for CommonCallback of the Alibaba Cloud push SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.sdk.android.push;

/**
 * Result of a CloudPushService call.
 */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
