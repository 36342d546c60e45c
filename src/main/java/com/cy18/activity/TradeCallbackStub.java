/*
 * Receives trade results through AlibcTradeCallback but takes no action on any of them.
 */
package com.cy18.activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class TradeCallbackStub implements AlibcTradeCallback {
    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        // Compares the result type with TYPECART and then with TYPEPAY; neither branch contains a
        // statement.
        if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
        } else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
        }
    }
}
