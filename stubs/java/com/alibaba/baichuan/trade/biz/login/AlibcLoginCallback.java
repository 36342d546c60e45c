// Stands in for AlibcLoginCallback of the Alibaba Baichuan login SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Result of AlibcLogin.showLogin and logout.
 */
public interface AlibcLoginCallback {

    void onSuccess(int code);

    void onFailure(int code, String msg);
}
