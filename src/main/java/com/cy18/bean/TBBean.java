/*
 * Holds a status code and message together with a user id, token, nick and head url, all Strings
 * except the int code. Only plain accessors exist and nothing checks that the token or id is
 * present, so callers must handle null before using them.
 */
package com.cy18.bean;

import java.io.Serializable;

public class TBBean implements Serializable {

    private int result_code;
    private String result_message;
    private String result_user_id;
    /**
     * result_token is a plain String field that its getter returns unchanged, with no trimming or
     * expiry check.
     */
    private String result_token;
    private String result_user_nick;
    private String result_user_head_url;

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

    public String getResult_user_id() {
        return result_user_id;
    }

    public void setResult_user_id(String result_user_id) {
        this.result_user_id = result_user_id;
    }

    public String getResult_token() {
        return result_token;
    }

    public void setResult_token(String result_token) {
        this.result_token = result_token;
    }

    public String getResult_user_nick() {
        return result_user_nick;
    }

    public void setResult_user_nick(String result_user_nick) {
        this.result_user_nick = result_user_nick;
    }

    public String getResult_user_head_url() {
        return result_user_head_url;
    }

    public void setResult_user_head_url(String result_user_head_url) {
        this.result_user_head_url = result_user_head_url;
    }
}
