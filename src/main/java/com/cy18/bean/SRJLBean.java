package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with one page of the user's income records.
 */
public class SRJLBean implements Serializable {

    private List<ResultDataBean> result_data;

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One income record. income_type (0..13) picks the label and the unit; the count and the amount
     * are text.
     */
    public static class ResultDataBean {

        private int income_type;
        /**
         * Put straight into setText; must stay a String.
         */
        private String income_date;
        private String income_count;
        private String income_price;

        public int getIncome_type() {
            return income_type;
        }

        public void setIncome_type(int income_type) {
            this.income_type = income_type;
        }

        public String getIncome_date() {
            return income_date;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
        }

        public String getIncome_count() {
            return income_count;
        }

        public void setIncome_count(String income_count) {
            this.income_count = income_count;
        }

        public String getIncome_price() {
            return income_price;
        }

        public void setIncome_price(String income_price) {
            this.income_price = income_price;
        }
    }
}
