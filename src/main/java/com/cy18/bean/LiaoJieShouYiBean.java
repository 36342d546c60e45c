/*
 * Carries a status code and message plus six rate or percent values, all stored as String exactly
 * as set. There is no logic beyond getters and setters: the int result_code reads 0 and every
 * String reads null until its setter runs.
 */
package com.cy18.bean;

import java.io.Serializable;

public class LiaoJieShouYiBean implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * The field is spelled result_intere_rate, and its getter and setter follow that spelling. If
     * it is renamed, rename the accessors with it, because the compiler does not tie their names
     * to the field's.
     */
    private String result_intere_rate;
    /**
     * The five percent fields are independent strings. Nothing here requires them to be numeric or
     * to add up to any total.
     */
    private String result_consumption_percent;
    private String result_shopping_percent;
    private String result_utilization_percent;
    private String result_friendinvitation_percent;
    private String result_share_percent;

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

    public String getResult_intere_rate() {
        return result_intere_rate;
    }

    public void setResult_intere_rate(String result_intere_rate) {
        this.result_intere_rate = result_intere_rate;
    }

    public String getResult_consumption_percent() {
        return result_consumption_percent;
    }

    public void setResult_consumption_percent(String result_consumption_percent) {
        this.result_consumption_percent = result_consumption_percent;
    }

    public String getResult_shopping_percent() {
        return result_shopping_percent;
    }

    public void setResult_shopping_percent(String result_shopping_percent) {
        this.result_shopping_percent = result_shopping_percent;
    }

    public String getResult_utilization_percent() {
        return result_utilization_percent;
    }

    public void setResult_utilization_percent(String result_utilization_percent) {
        this.result_utilization_percent = result_utilization_percent;
    }

    public String getResult_friendinvitation_percent() {
        return result_friendinvitation_percent;
    }

    public void setResult_friendinvitation_percent(String result_friendinvitation_percent) {
        this.result_friendinvitation_percent = result_friendinvitation_percent;
    }

    public String getResult_share_percent() {
        return result_share_percent;
    }

    public void setResult_share_percent(String result_share_percent) {
        this.result_share_percent = result_share_percent;
    }
}
