/*
 * Stores a status code and message with a set of money and rate values, all as Strings except the
 * int result_count. No method derives one value from another: for example, result_wallet is not
 * computed from result_deposit or result_profit. Each field holds only what its setter was given.
 */
package com.cy18.bean;

import java.io.Serializable;

public class ShouYiQianBaoBean implements Serializable {

    private int result_code;
    private String result_message;
    private String result_rate;
    private String result_today;
    /**
     * result_count reads 0 if never set, even though its accessors sit at the end of the class.
     */
    private int result_count;
    private String result_deposit;
    private String result_wallet;
    private String result_profit;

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

    public String getResult_rate() {
        return result_rate;
    }

    public void setResult_rate(String result_rate) {
        this.result_rate = result_rate;
    }

    public String getResult_today() {
        return result_today;
    }

    public void setResult_today(String result_today) {
        this.result_today = result_today;
    }

    public String getResult_deposit() {
        return result_deposit;
    }

    public void setResult_deposit(String result_deposit) {
        this.result_deposit = result_deposit;
    }

    public String getResult_wallet() {
        return result_wallet;
    }

    public void setResult_wallet(String result_wallet) {
        this.result_wallet = result_wallet;
    }

    public String getResult_profit() {
        return result_profit;
    }

    public void setResult_profit(String result_profit) {
        this.result_profit = result_profit;
    }

    public int getResult_count() {
        return result_count;
    }

    public void setResult_count(int result_count) {
        this.result_count = result_count;
    }
}
