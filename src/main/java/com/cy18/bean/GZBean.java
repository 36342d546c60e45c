package com.cy18.bean;

import java.io.Serializable;

/**
 * Reply with the withdrawal and points-exchange rules. The amounts are text and are handed on to
 * the request screens as String extras.
 */
public class GZBean implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    private String result_message;
    private ResultDataBean result_data;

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

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * The rules: the lowest points and their step, the lowest cash amount and its step, and the fee
     * (single 0 = fixed money_single, 1 = money_withdraw percent).
     */
    public static class ResultDataBean {

        private String lowest;
        private String multiple;
        private String minimum_money;
        private String money_multiple;
        private int single;
        private String money_single;
        private String money_withdraw;

        public String getLowest() {
            return lowest;
        }

        public void setLowest(String lowest) {
            this.lowest = lowest;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getMinimum_money() {
            return minimum_money;
        }

        public void setMinimum_money(String minimum_money) {
            this.minimum_money = minimum_money;
        }

        public String getMoney_multiple() {
            return money_multiple;
        }

        public void setMoney_multiple(String money_multiple) {
            this.money_multiple = money_multiple;
        }

        public int getSingle() {
            return single;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public String getMoney_single() {
            return money_single;
        }

        public void setMoney_single(String money_single) {
            this.money_single = money_single;
        }

        public String getMoney_withdraw() {
            return money_withdraw;
        }

        public void setMoney_withdraw(String money_withdraw) {
            this.money_withdraw = money_withdraw;
        }
    }
}
