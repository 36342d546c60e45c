// Stands in for OpenType of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.android.trade.model;

/**
 * How a page would be opened: in a web view (H5) or in the Taobao app (Native).
 */
public enum OpenType {
    H5,
    Native
}
