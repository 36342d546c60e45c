/*
 * Holds one paged result: a top-level status code, message and price string, plus a ResultDataBean
 * that carries page counters and a list of ItemsBean records. Data goes in only through setters
 * and comes out through getters. No method computes, checks or converts anything, so each getter
 * returns exactly what the last setter stored. If a setter never ran, the getter returns the Java
 * default: 0 for int, null for String and List. Amounts, percents, rates and times are kept as
 * String, so any arithmetic or date handling must parse them at the caller.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class LeiJiDetailBean implements Serializable {

    /**
     * result_code is a primitive int, so a bean that was never filled reads 0, which cannot be
     * told apart from a code of 0 that was actually set.
     */
    private int result_code;
    private String result_message;
    private ResultDataBean result_data;
    /**
     * result_price is a String, not a number, so comparing or summing prices needs a parse first.
     * It stays null until setResult_price runs.
     */
    private String result_price;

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

    public String getResult_price() {
        return result_price;
    }

    public void setResult_price(String result_price) {
        this.result_price = result_price;
    }

    /**
     * ResultDataBean groups the page counters with the item list. None of the four int counters is
     * derived from another or from items.size(), so a page holding 3 items still reports size 10
     * if 10 is what was set.
     */
    public static class ResultDataBean {

        private int number;
        private int totalElements;
        private int size;
        private int totalPages;
        /**
         * items is held by reference: getItems returns the same List object that was passed to
         * setItems, so changes made through either handle show in both. It is null until set, so
         * check for null before iterating.
         */
        private List<ItemsBean> items;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * ItemsBean is one flat record. Its score and type fields are ints, while every percent,
         * price, rate, money, id and time field is a String, so mixing the two kinds in arithmetic
         * needs an explicit parse.
         */
        public static class ItemsBean {

            private String total_interest_price;
            private String share_percent;
            /**
             * user_id reads 0 when it was never set, and nothing here rejects 0 or negative
             * values.
             */
            private int user_id;
            private int share_type;
            private String friendinvitation_percent;
            private int share_score;
            private int consumption_score;
            private int consumption_type;
            private String shopping_percent;
            private int utilization_type;
            private int utilization_score;
            private String interest_price;
            private String total_interest_rate;
            private int shopping_score;
            private int friendinvitation_score;
            /**
             * id is a String, unlike the int user_id, so the two cannot be compared or swapped
             * without a conversion.
             */
            private String id;
            /**
             * settlement_time is stored as given, with no parsing or format check, so any ordering
             * or date comparison must first turn it into a date type.
             */
            private String settlement_time;
            private String deposit_money;
            private String utilization_percent;
            private int shopping_type;
            private String consumption_percent;

            public String getTotal_interest_price() {
                return total_interest_price;
            }

            public void setTotal_interest_price(String total_interest_price) {
                this.total_interest_price = total_interest_price;
            }

            public String getShare_percent() {
                return share_percent;
            }

            public void setShare_percent(String share_percent) {
                this.share_percent = share_percent;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getShare_type() {
                return share_type;
            }

            public void setShare_type(int share_type) {
                this.share_type = share_type;
            }

            public String getFriendinvitation_percent() {
                return friendinvitation_percent;
            }

            public void setFriendinvitation_percent(String friendinvitation_percent) {
                this.friendinvitation_percent = friendinvitation_percent;
            }

            public int getShare_score() {
                return share_score;
            }

            public void setShare_score(int share_score) {
                this.share_score = share_score;
            }

            public int getConsumption_score() {
                return consumption_score;
            }

            public void setConsumption_score(int consumption_score) {
                this.consumption_score = consumption_score;
            }

            public int getConsumption_type() {
                return consumption_type;
            }

            public void setConsumption_type(int consumption_type) {
                this.consumption_type = consumption_type;
            }

            public String getShopping_percent() {
                return shopping_percent;
            }

            public void setShopping_percent(String shopping_percent) {
                this.shopping_percent = shopping_percent;
            }

            public int getUtilization_type() {
                return utilization_type;
            }

            public void setUtilization_type(int utilization_type) {
                this.utilization_type = utilization_type;
            }

            public int getUtilization_score() {
                return utilization_score;
            }

            public void setUtilization_score(int utilization_score) {
                this.utilization_score = utilization_score;
            }

            public String getInterest_price() {
                return interest_price;
            }

            public void setInterest_price(String interest_price) {
                this.interest_price = interest_price;
            }

            public String getTotal_interest_rate() {
                return total_interest_rate;
            }

            public void setTotal_interest_rate(String total_interest_rate) {
                this.total_interest_rate = total_interest_rate;
            }

            public int getShopping_score() {
                return shopping_score;
            }

            public void setShopping_score(int shopping_score) {
                this.shopping_score = shopping_score;
            }

            public int getFriendinvitation_score() {
                return friendinvitation_score;
            }

            public void setFriendinvitation_score(int friendinvitation_score) {
                this.friendinvitation_score = friendinvitation_score;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(String settlement_time) {
                this.settlement_time = settlement_time;
            }

            public String getDeposit_money() {
                return deposit_money;
            }

            public void setDeposit_money(String deposit_money) {
                this.deposit_money = deposit_money;
            }

            public String getUtilization_percent() {
                return utilization_percent;
            }

            public void setUtilization_percent(String utilization_percent) {
                this.utilization_percent = utilization_percent;
            }

            public int getShopping_type() {
                return shopping_type;
            }

            public void setShopping_type(int shopping_type) {
                this.shopping_type = shopping_type;
            }

            public String getConsumption_percent() {
                return consumption_percent;
            }

            public void setConsumption_percent(String consumption_percent) {
                this.consumption_percent = consumption_percent;
            }
        }
    }
}
