// Stands in for AlibcMyOrdersPage of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.android.trade.page;

/**
 * The signed-in user's Taobao orders, on the tab given by status; allOrder as the app passes it
 * (always true).
 */
public class AlibcMyOrdersPage extends AlibcBasePage {

    private final int status;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
        this.allOrder = allOrder;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAllOrder() {
        return allOrder;
    }
}
