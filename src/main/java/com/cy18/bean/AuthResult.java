package com.cy18.bean;

import java.util.Map;

/**
 * The result map of an Alipay authorisation, read once. resultStatus comes from the map; the
 * map's "result" text is a list of key=value pairs joined by "&", from which result_code ("200"
 * means authorised) and auth_code are taken. With removeBrackets the double quotes around each
 * value are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = valueOf(pair, removeBrackets);
            } else if (pair.startsWith("auth_code=")) {
                authCode = valueOf(pair, removeBrackets);
            }
        }
    }

    /**
     * The text after the first "=", without its surrounding double quotes when asked.
     */
    private static String valueOf(String pair, boolean removeBrackets) {
        String value = pair.substring(pair.indexOf('=') + 1);
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
