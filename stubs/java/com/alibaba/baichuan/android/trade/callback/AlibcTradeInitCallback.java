// Stands in for AlibcTradeInitCallback of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.android.trade.callback;

/**
 * Result of AlibcTradeSDK.asyncInit; the stand-in always reports onSuccess.
 */
public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
