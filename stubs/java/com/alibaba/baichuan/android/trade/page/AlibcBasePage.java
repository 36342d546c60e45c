// Stands in for AlibcBasePage of the Alibaba Baichuan trade SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.android.trade.page;

/**
 * A Taobao page that AlibcTrade.show can be asked to open.
 */
public abstract class AlibcBasePage {

    /**
     * The web address to load in the caller's WebView, or null when the page has none of its own
     * (item, cart and order pages are only named by what they show).
     */
    public String getUrl() {
        return null;
    }
}
