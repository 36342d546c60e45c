/*
 * Holds a flat reply with an int code, a message, and four more Strings for a user id, a token, a
 * picture address and a nickname. There is no nested data object: each field has a getter and
 * setter that store and return it unchanged, and unset fields read 0 or null.
 */
package com.cy18.bean;

import java.io.Serializable;

public class KloginBean implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * The user id is a String here, so its exact text is kept as given.
     */
    private String result_user_id;
    /**
     * Stored and returned as plain text with no check; it reads null until set.
     */
    private String result_token;
    private String result_user_head_url;
    private String result_user_nick;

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
