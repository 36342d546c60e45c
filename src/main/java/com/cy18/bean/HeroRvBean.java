/*
 * Wraps a list of per-member summary records in a reply envelope of an int code and a message.
 * Each record has three int counts, text for nickname, picture, a level, an id and a promoter
 * value, and two amounts kept as Strings. The accessors only store and return fields, so unset
 * values read 0 or null and no totals are computed.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class HeroRvBean implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * Null until set, so callers guard against null as well as an empty list.
     */
    private List<ResultDataBean> result_data;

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

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * Its getters and setters are grouped in a different order from the fields, which makes no
     * difference to behaviour.
     */
    public static class ResultDataBean {

        private String nickname;
        /**
         * The three count fields are ints, so each reads 0 when unset and nothing stops a negative
         * value.
         */
        private int comm_count;
        private String head;
        /**
         * A level kept as text rather than an int, so comparing levels needs parsing by the
         * caller.
         */
        private String dislevel;
        private int order_count;
        private int family_count;
        /**
         * The member id is a String here, so its exact characters are kept as given.
         */
        private String member_id;
        /**
         * cash_commission and dis_balance are Strings; callers parse them and handle null or
         * non-numeric text.
         */
        private String cash_commission;
        private String dis_balance;
        private String promoter;

        public String getPromoter() {
            return promoter;
        }

        public void setPromoter(String promoter) {
            this.promoter = promoter;
        }

        public String getDis_balance() {
            return dis_balance;
        }

        public void setDis_balance(String dis_balance) {
            this.dis_balance = dis_balance;
        }

        public int getFamily_count() {
            return family_count;
        }

        public void setFamily_count(int family_count) {
            this.family_count = family_count;
        }

        public String getCash_commission() {
            return cash_commission;
        }

        public void setCash_commission(String cash_commission) {
            this.cash_commission = cash_commission;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getComm_count() {
            return comm_count;
        }

        public void setComm_count(int comm_count) {
            this.comm_count = comm_count;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getDislevel() {
            return dislevel;
        }

        public void setDislevel(String dislevel) {
            this.dislevel = dislevel;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }
}
