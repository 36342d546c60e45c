/*
 * Wraps a list of order-like records in a reply envelope of an int code and a message. Each record
 * holds text fields for amount, title, nickname, ids, image addresses and time, plus int flags and
 * one int level. The code only stores and returns values through paired getters and setters, so
 * unset fields read 0 or null and nothing is converted.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyOrderBean implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * Null until set; an empty list and a missing one are different states for the caller.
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
     * Static nested element type; it can be created on its own without an envelope instance.
     */
    public static class ResultDataBean {

        /**
         * An amount kept as a String, so callers parse it and handle null or bad text.
         */
        private String comm_money;
        private String title;
        private String nickname;
        /**
         * The is_ fields are ints, so values other than 0 and 1 are stored without complaint.
         */
        private int is_show_commodity;
        private int is_pay;
        private int is_show_user;
        /**
         * Held as text, so the id keeps its exact characters, including any leading zeros.
         */
        private String order_id;
        private String head;
        /**
         * Stored as given with no date parsing or format check.
         */
        private String create_order_time;
        private String pic_url;
        /**
         * Any int is accepted; it reads 0 when unset.
         */
        private int order_comm_level;

        public String getComm_money() {
            return comm_money;
        }

        public void setComm_money(String comm_money) {
            this.comm_money = comm_money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_show_commodity() {
            return is_show_commodity;
        }

        public void setIs_show_commodity(int is_show_commodity) {
            this.is_show_commodity = is_show_commodity;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getIs_show_user() {
            return is_show_user;
        }

        public void setIs_show_user(int is_show_user) {
            this.is_show_user = is_show_user;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getCreate_order_time() {
            return create_order_time;
        }

        public void setCreate_order_time(String create_order_time) {
            this.create_order_time = create_order_time;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public int getOrder_comm_level() {
            return order_comm_level;
        }

        public void setOrder_comm_level(int order_comm_level) {
            this.order_comm_level = order_comm_level;
        }
    }
}
