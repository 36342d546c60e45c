// Stands in for AlibcMyOrdersPage of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.android.trade.page;

/**
 * The signed-in user's Taobao orders, on the tab given by status (the app always asks for all
 * orders).
 */
public class AlibcMyOrdersPage extends AlibcBasePage {

    private final int status;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
