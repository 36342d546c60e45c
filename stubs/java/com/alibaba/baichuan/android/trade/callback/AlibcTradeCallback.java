// Stands in for AlibcTradeCallback of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * Result of a trade opened with AlibcTrade.show (item added to cart, order paid). The stand-in
 * never calls it, since no trade can take place without Taobao.
 */
public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
