package com.cy18.bean;

import java.io.Serializable;

/**
 * Generic code-and-message reply (SMS code, withdrawal request, password change). 201 from the
 * quick-login code request means an invitation code is needed.
 */
public class YzmDate implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    private String result_message;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }
}
