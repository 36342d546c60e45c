// Stands in for AlibcTradeSDK of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

/**
 * Set-up of the trade SDK. The real SDK registers the app with Taobao's servers; here there is
 * nothing to reach, so initialisation succeeds at once and the settings the app makes are only
 * kept, so that a test can read what the app configured.
 */
public class AlibcTradeSDK {

    private static boolean shouldUseAlipay;
    private static boolean syncForTaoke;
    private static AlibcTaokeParams taokeParams;

    /**
     * Reports success to the callback before returning: the app sets its taoke parameters there.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean shouldUseAlipay) {
        AlibcTradeSDK.shouldUseAlipay = shouldUseAlipay;
    }

    public static boolean isShouldUseAlipay() {
        return shouldUseAlipay;
    }

    public static void setSyncForTaoke(boolean syncForTaoke) {
        AlibcTradeSDK.syncForTaoke = syncForTaoke;
    }

    public static boolean isSyncForTaoke() {
        return syncForTaoke;
    }

    public static void setTaokeParams(AlibcTaokeParams taokeParams) {
        AlibcTradeSDK.taokeParams = taokeParams;
    }

    public static AlibcTaokeParams getTaokeParams() {
        return taokeParams;
    }

    /**
     * Spelled as the SDK spells it. Screens call it when they close; nothing is held open here,
     * and the settings stay, since the app sets them only once, at start.
     */
    public static void destory() {
    }
}
