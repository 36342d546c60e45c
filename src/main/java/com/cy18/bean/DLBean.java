/*
 * Wraps one nested settings record in a reply envelope of an int code and a message. The record
 * mixes int ids, counts and status values with a ratio, a minimum, a proportion, a name and a unit
 * all kept as Strings. There is no logic: getters return fields as last set, and unset fields read
 * 0 or null.
 */
package com.cy18.bean;

import java.io.Serializable;

public class DLBean implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * A single object; null until set, so callers check it before chaining into its fields.
     */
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
     * Also Serializable, so the whole envelope can go through Java serialization when this field
     * is non-null.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * cash_ratio, minimum and proportion are Strings, so nothing checks they hold numbers;
         * callers parse them and handle null or bad text.
         */
        private String cash_ratio;
        /**
         * An int day count with no range check; negative values are stored unchanged and an unset
         * value reads 0.
         */
        private int freeze_day;
        private int freeze_status;
        private int id;
        private String minimum;
        private String proportion;
        private String rebate_name;
        /**
         * rebate_shape and rebate_status accept any int, since nothing here restricts them to
         * known values.
         */
        private int rebate_shape;
        private int rebate_status;
        /**
         * Plain text that pairs with the numeric-looking fields above; it is not used by any logic
         * in this class.
         */
        private String unit;

        public String getCash_ratio() {
            return cash_ratio;
        }

        public void setCash_ratio(String cash_ratio) {
            this.cash_ratio = cash_ratio;
        }

        public int getFreeze_day() {
            return freeze_day;
        }

        public void setFreeze_day(int freeze_day) {
            this.freeze_day = freeze_day;
        }

        public int getFreeze_status() {
            return freeze_status;
        }

        public void setFreeze_status(int freeze_status) {
            this.freeze_status = freeze_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getRebate_name() {
            return rebate_name;
        }

        public void setRebate_name(String rebate_name) {
            this.rebate_name = rebate_name;
        }

        public int getRebate_shape() {
            return rebate_shape;
        }

        public void setRebate_shape(int rebate_shape) {
            this.rebate_shape = rebate_shape;
        }

        public int getRebate_status() {
            return rebate_status;
        }

        public void setRebate_status(int rebate_status) {
            this.rebate_status = rebate_status;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
