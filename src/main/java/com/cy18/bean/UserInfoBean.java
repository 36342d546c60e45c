/*
 * Holds a user-info response: a status code, a message, and one ResultUserBean with the user's
 * account fields. Every accessor reads or writes a single field with no checks or conversion.
 * result_user stays null until setResult_user is called.
 */
package com.cy18.bean;

import java.io.Serializable;

/**
 * The nested ResultUserBean also implements Serializable, so a UserInfoBean with a non-null
 * result_user can be Java-serialized.
 */
public class UserInfoBean implements Serializable {
    /**
     * Stays 0 until setResult_code runs, which cannot be told apart from a code of 0.
     */
    private int result_code;
    private String result_message;
    /**
     * Nothing here creates a ResultUserBean, so callers must check for null before reading fields
     * through getResult_user.
     */
    private ResultUserBean result_user;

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

    public ResultUserBean getResult_user() {
        return result_user;
    }

    /**
     * Keeps the reference it is given, so later changes made through that ResultUserBean show up
     * in this bean.
     */
    public void setResult_user(ResultUserBean result_user) {
        this.result_user = result_user;
    }

    /**
     * Static nested class, so it can be built without an outer UserInfoBean. It declares no
     * constructor, so every String starts as null and every int as 0.
     */
    public static class ResultUserBean implements Serializable {

        /**
         * balance, arrival, rebate and accumulate are held as Strings and stored exactly as set,
         * with no parsing or rounding.
         */
        private String balance;
        private String head;
        private String id;
        /**
         * The is_ flags are ints, not booleans, so any value, not only 0 and 1, is stored and
         * returned unchanged.
         */
        private int integral;
        private int is_accredit;
        private int is_rank;
        private int is_credit;
        private String nickname;
        private String phone;
        private String alipaynum;
        private String real_name;
        private String arrival;
        private String rebate;
        private String accumulate;
        private String rankName;
        private int dis_level_id;
        private String invitation_code;

        public int getDis_level_id() {
            return dis_level_id;
        }

        public void setDis_level_id(int dis_level_id) {
            this.dis_level_id = dis_level_id;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        /**
         * is_accredit() and isIs_accredit() both return the is_accredit field. There is no
         * getIs_accredit, and setIs_accredit writes the value both of them read.
         */
        public int is_accredit() {
            return is_accredit;
        }

        public int getIs_rank() {
            return is_rank;
        }

        public void setIs_rank(int is_rank) {
            this.is_rank = is_rank;
        }

        public int getIs_credit() {
            return is_credit;
        }

        public void setIs_credit(int is_credit) {
            this.is_credit = is_credit;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * Returns the same value as is_accredit(). It returns int, and JavaBeans introspection
         * treats an is-prefixed method as a property getter only when it returns boolean.
         */
        public int isIs_accredit() {
            return is_accredit;
        }

        public void setIs_accredit(int is_accredit) {
            this.is_accredit = is_accredit;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAlipaynum() {
            return alipaynum;
        }

        public void setAlipaynum(String alipaynum) {
            this.alipaynum = alipaynum;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String arrival) {
            this.arrival = arrival;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getAccumulate() {
            return accumulate;
        }

        public void setAccumulate(String accumulate) {
            this.accumulate = accumulate;
        }

    }
}
