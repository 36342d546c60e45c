package com.cy18.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment (PayTask.payV2), read once: resultStatus "9000" means paid,
 * anything else (e.g. "6001" cancelled) not paid. Only the keys the purchase screen reads are kept.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
