/*
 * Carries the values for one result: app name, user nick and head, an int count, deposit and
 * interest strings, two url strings, and the usual code and message. Every member is a plain
 * accessor over a private field with no checks. The code and message come last in the field list
 * but behave like the other fields.
 */
package com.cy18.bean;

import java.io.Serializable;

public class ShareHaiBaoBean implements Serializable {

    private String result_app_name;
    private String result_user_nick;
    private String result_user_head;
    /**
     * result_count is an int that reads 0 when unset, while result_deposit and
     * result_interest_price are Strings that read null. A missing count and a missing amount
     * therefore look different to callers.
     */
    private int result_count;
    private String result_deposit;
    private String result_interest_price;
    /**
     * result_url and result_url_pic are distinct fields, and setting one does not fill the other.
     */
    private String result_url;
    private String result_url_pic;
    private int result_code;
    private String result_message;

    public String getResult_app_name() {
        return result_app_name;
    }

    public void setResult_app_name(String result_app_name) {
        this.result_app_name = result_app_name;
    }

    public String getResult_user_nick() {
        return result_user_nick;
    }

    public void setResult_user_nick(String result_user_nick) {
        this.result_user_nick = result_user_nick;
    }

    public String getResult_user_head() {
        return result_user_head;
    }

    public void setResult_user_head(String result_user_head) {
        this.result_user_head = result_user_head;
    }

    public int getResult_count() {
        return result_count;
    }

    public void setResult_count(int result_count) {
        this.result_count = result_count;
    }

    public String getResult_deposit() {
        return result_deposit;
    }

    public void setResult_deposit(String result_deposit) {
        this.result_deposit = result_deposit;
    }

    public String getResult_interest_price() {
        return result_interest_price;
    }

    public void setResult_interest_price(String result_interest_price) {
        this.result_interest_price = result_interest_price;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getResult_url_pic() {
        return result_url_pic;
    }

    public void setResult_url_pic(String result_url_pic) {
        this.result_url_pic = result_url_pic;
    }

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
