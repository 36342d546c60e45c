// Stands in for IUiListener of the Tencent QQ open SDK: a plain stand-in for an outside service,
// not the library.
package com.tencent.tauth;

/**
 * Result of a QQ call such as Tencent.login.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
