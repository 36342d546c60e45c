// Stands in for AliPayResult of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.trade.biz.alipay;

import java.util.List;

/**
 * Order ids of a payment made in a trade, split into paid and not paid.
 */
public class AliPayResult {

    public List<String> paySuccessOrders;
    public List<String> payFailedOrders;
}
