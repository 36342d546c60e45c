// Stands in for UiError of the Tencent QQ open SDK: a plain stand-in for an outside service, not
// the library.
package com.tencent.tauth;

/**
 * Why a QQ call failed; the app shows toString() in a toast.
 */
public class UiError {

    private final int errorCode;
    private final String errorMessage;
    private final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
