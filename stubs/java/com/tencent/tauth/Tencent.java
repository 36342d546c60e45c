// Stands in for Tencent of the Tencent QQ open SDK: a plain stand-in for an outside service, not
// the library.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * QQ login. The real SDK signs in through the QQ app or QQ's web page; neither can be reached, so
 * a session never becomes valid and login answers the listener with onError at once (the app then
 * shows the error in a toast).
 */
public class Tencent {

    /** Error code given when QQ cannot be reached. */
    private static final int ERROR_UNREACHABLE = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Always false: no login can succeed.
     */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Reports onError to the listener and returns.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNREACHABLE, "无法连接QQ", "QQ login is not available (appId " + appId + ")"));
    }

    /**
     * Nothing to hand on: login opens no QQ screen, so no result comes back from one.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
