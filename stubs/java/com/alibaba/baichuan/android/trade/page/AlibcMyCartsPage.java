// Stands in for AlibcMyCartsPage of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.android.trade.page;

/**
 * The signed-in user's Taobao shopping cart.
 */
public class AlibcMyCartsPage extends AlibcBasePage {
}
