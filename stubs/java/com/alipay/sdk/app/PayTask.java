// Stands in for PayTask of the Alipay SDK (alipaysdk-android): a plain stand-in for an outside
// service, not the library.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. The real SDK contacts Alipay's gateway, starts the Alipay app or its own pay
 * screen and blocks the calling thread until that screen reports back. None of it can be reached,
 * so payV2 answers at once what the SDK answers when the user does not pay: resultStatus "6001"
 * (用户取消). It can never answer paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns the unpaid result map: resultStatus "6001", memo "用户取消", result "".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
