/*
 * Holds one response with the day's details: a status code, a message, a total price kept as text,
 * and a list of ResultListBean entries. Every field is reached only through a plain getter and
 * setter pair. These store and return the value as given, with no conversion, checks or copying.
 * ResultListBean is a static nested class, so its entries can be created without an outer
 * TodayDetailsBean.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class TodayDetailsBean implements Serializable {
    /**
     * Stays 0 until setResult_code is called, so to getResult_code a fresh bean looks the same as
     * a response that carries code 0.
     */
    private int result_code;
    private String result_message;
    /**
     * Kept as a String, not a number, and never parsed here. A caller that needs to do arithmetic
     * with it must parse it and handle null or non-numeric text itself.
     */
    private String result_totalprice;
    /**
     * Null until set. The getter hands back the same list the setter received, so adding to it or
     * clearing it later changes what this bean holds.
     */
    private List<ResultListBean> result_list;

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

    public String getResult_totalprice() {
        return result_totalprice;
    }

    public void setResult_totalprice(String result_totalprice) {
        this.result_totalprice = result_totalprice;
    }

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    /**
     * Stores the reference as it is. Passing null makes getResult_list return null, not an empty
     * list.
     */
    public void setResult_list(List<ResultListBean> result_list) {
        this.result_list = result_list;
    }

    /**
     * One entry of result_list. Five groups (consumption, friendinvitation, share, shopping and
     * utilization) share one shape: a percent held as a String, plus a score and a type held as
     * ints.
     */
    public static class ResultListBean {
        /**
         * The percent Strings are stored exactly as set, with no parsing or formatting. A value
         * that was never set reads as null.
         */
        private String consumption_percent;
        /**
         * Int scores and types default to 0 when never set, so 0 also stands for a missing value.
         */
        private int consumption_score;
        private int consumption_type;
        private String deposit_money;
        private String friendinvitation_percent;
        private int friendinvitation_score;
        private int friendinvitation_type;
        /**
         * id is a String while user_id is an int. Compare each with its own type; nothing in this
         * class links the two.
         */
        private String id;
        private String interest_price;
        /**
         * Kept as raw text. No date parsing or time zone handling happens in this bean.
         */
        private String settlement_time;
        private String share_percent;
        private int share_score;
        private int share_type;
        private String shopping_percent;
        private int shopping_score;
        private int shopping_type;
        /**
         * total_interest_price and total_interest_rate are separate from interest_price. Nothing
         * here computes one from another, so they agree only if whoever fills the bean sets them
         * together.
         */
        private String total_interest_price;
        private String total_interest_rate;
        private int user_id;
        private String utilization_percent;
        private int utilization_score;
        private int utilization_type;

        public String getConsumption_percent() {
            return consumption_percent;
        }

        public void setConsumption_percent(String consumption_percent) {
            this.consumption_percent = consumption_percent;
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

        public String getDeposit_money() {
            return deposit_money;
        }

        public void setDeposit_money(String deposit_money) {
            this.deposit_money = deposit_money;
        }

        public String getFriendinvitation_percent() {
            return friendinvitation_percent;
        }

        public void setFriendinvitation_percent(String friendinvitation_percent) {
            this.friendinvitation_percent = friendinvitation_percent;
        }

        public int getFriendinvitation_score() {
            return friendinvitation_score;
        }

        public void setFriendinvitation_score(int friendinvitation_score) {
            this.friendinvitation_score = friendinvitation_score;
        }

        public int getFriendinvitation_type() {
            return friendinvitation_type;
        }

        public void setFriendinvitation_type(int friendinvitation_type) {
            this.friendinvitation_type = friendinvitation_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInterest_price() {
            return interest_price;
        }

        public void setInterest_price(String interest_price) {
            this.interest_price = interest_price;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public String getShare_percent() {
            return share_percent;
        }

        public void setShare_percent(String share_percent) {
            this.share_percent = share_percent;
        }

        public int getShare_score() {
            return share_score;
        }

        public void setShare_score(int share_score) {
            this.share_score = share_score;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
        }

        public String getShopping_percent() {
            return shopping_percent;
        }

        public void setShopping_percent(String shopping_percent) {
            this.shopping_percent = shopping_percent;
        }

        public int getShopping_score() {
            return shopping_score;
        }

        public void setShopping_score(int shopping_score) {
            this.shopping_score = shopping_score;
        }

        public int getShopping_type() {
            return shopping_type;
        }

        public void setShopping_type(int shopping_type) {
            this.shopping_type = shopping_type;
        }

        public String getTotal_interest_price() {
            return total_interest_price;
        }

        public void setTotal_interest_price(String total_interest_price) {
            this.total_interest_price = total_interest_price;
        }

        public String getTotal_interest_rate() {
            return total_interest_rate;
        }

        public void setTotal_interest_rate(String total_interest_rate) {
            this.total_interest_rate = total_interest_rate;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUtilization_percent() {
            return utilization_percent;
        }

        public void setUtilization_percent(String utilization_percent) {
            this.utilization_percent = utilization_percent;
        }

        public int getUtilization_score() {
            return utilization_score;
        }

        public void setUtilization_score(int utilization_score) {
            this.utilization_score = utilization_score;
        }

        public int getUtilization_type() {
            return utilization_type;
        }

        /**
         * Each group's percent, score and type are set on their own, so a group can be partly
         * filled, for example with a percent but a score still at 0.
         */
        public void setUtilization_type(int utilization_type) {
            this.utilization_type = utilization_type;
        }
    }
}
