// Stands in for AlibcResultType of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.trade.biz.context;

/**
 * Kind of a finished trade: item added to the cart, or order paid.
 */
public enum AlibcResultType {
    TYPECART,
    TYPEPAY
}
