/*
 * Carries the commission reply as one nested payload of three text amounts, with a getter and
 * setter for each field and no logic of its own. result_data and each amount stay null until
 * assigned, so readers check the payload before taking its figures.
 */
package com.cy18.bean;

import java.io.Serializable;

/**
 * Reply with the user's commission figures: cash commission, total quota and outstanding amount,
 * all as text.
 */
public class HuoDeYongJinBean implements Serializable {

    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * The three amounts, as "0.00" style text.
     */
    public static class ResultDataBean {

        /**
         * Kept as text, so the value shown is exactly what the reply sent, with no rounding from
         * parsing.
         */
        private String cash_commission;
        private String total_quota;
        private String outstand_amount;

        public String getCash_commission() {
            return cash_commission;
        }

        public void setCash_commission(String cash_commission) {
            this.cash_commission = cash_commission;
        }

        public String getTotal_quota() {
            return total_quota;
        }

        public void setTotal_quota(String total_quota) {
            this.total_quota = total_quota;
        }

        public String getOutstand_amount() {
            return outstand_amount;
        }

        public void setOutstand_amount(String outstand_amount) {
            this.outstand_amount = outstand_amount;
        }
    }
}
