// Stands in for AlibcTradeSDK of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

/**
 * Set-up of the trade SDK. The real SDK registers the app with Taobao's servers and keeps its
 * settings for the pages it opens; here there is nothing to reach and no page is opened, so
 * initialisation succeeds at once and the settings have nothing to act on.
 */
public class AlibcTradeSDK {

    /**
     * Reports success to the callback before returning: the app sets its taoke parameters there.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean shouldUseAlipay) {
    }

    public static void setSyncForTaoke(boolean syncForTaoke) {
    }

    public static void setTaokeParams(AlibcTaokeParams taokeParams) {
    }

    /**
     * Spelled as the SDK spells it. Screens call it when they close; nothing is held open here.
     */
    public static void destory() {
    }
}
