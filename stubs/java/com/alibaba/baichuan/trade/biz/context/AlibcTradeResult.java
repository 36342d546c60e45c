// Stands in for AlibcTradeResult of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.trade.biz.context;

import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;

/**
 * What a finished trade reports: its kind (cart or payment) and, for a payment, the orders paid
 * and not paid. The stand-in never makes one; only the app's callbacks read it.
 */
public class AlibcTradeResult {

    public AlibcResultType resultType;
    public AliPayResult payResult;
}
