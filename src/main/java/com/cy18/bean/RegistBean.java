package com.cy18.bean;

import java.io.Serializable;

/**
 * Reply of registration and password login: the token and user id to store.
 */
public class RegistBean implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    /**
     * A separate key from result_code, checked first: 500 means failure whatever result_code says.
     */
    private int result_codes;
    private String result_message;
    private String result_token;
    private String result_user_id;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public int getResult_codes() {
        return result_codes;
    }

    public void setResult_codes(int result_codes) {
        this.result_codes = result_codes;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public String getResult_token() {
        return result_token;
    }

    public void setResult_token(String result_token) {
        this.result_token = result_token;
    }

    public String getResult_user_id() {
        return result_user_id;
    }

    public void setResult_user_id(String result_user_id) {
        this.result_user_id = result_user_id;
    }
}
