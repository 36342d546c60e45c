// Stands in for AlibcShowParams of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.android.trade.model;

/**
 * Display options of AlibcTrade.show: the open type and a flag the app always passes as false.
 * Only held; the stand-in opens every page the same way.
 */
public class AlibcShowParams {

    private final OpenType openType;
    private final boolean clientFlag;

    public AlibcShowParams(OpenType openType, boolean clientFlag) {
        this.openType = openType;
        this.clientFlag = clientFlag;
    }
}
