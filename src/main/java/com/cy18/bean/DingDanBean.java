/*
 * Wraps a list of order-like records in a reply envelope of an int code and a message. Each record
 * holds its own int id, an int user_id, int status and type values, and text fields for price,
 * time, contact details and tracking. Every member is a bare field with a getter and setter, so
 * nothing is parsed, checked or derived here, and unset fields read 0 or null.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class DingDanBean implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * A list this time, unlike the single-object envelopes; it stays null until set, so callers
     * must handle null as well as an empty list.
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

    /**
     * Returns the stored list itself, so changes through the returned reference change this bean.
     */
    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * Serializable like its envelope, so a filled list can go through Java serialization without
     * this element type blocking it.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * Kept as text, so any leading zeros or very long digit runs survive without numeric
         * overflow.
         */
        private String pay_num;
        private String sing_title;
        private int status;
        /**
         * Price is a String; callers parse it and handle null or non-numeric text.
         */
        private String sing_price;
        private String user_address;
        private int dis_level_id;
        /**
         * Stored as given with no date parsing, so its format is whatever was set.
         */
        private String pay_time;
        private String sing_img;
        /**
         * The record's own id, separate from user_id below; both read 0 when unset.
         */
        private int id;
        private String user_name;
        /**
         * An int, unlike the text price, so it reads 0 rather than null when missing.
         */
        private int sing_integral;
        /**
         * Accepts any int; no set of allowed values is enforced here.
         */
        private int pay_type;
        /**
         * Text with no format check, so empty or malformed values pass through.
         */
        private String user_phone;
        private String track_num;
        private int user_id;

        public String getPay_num() {
            return pay_num;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public String getSing_title() {
            return sing_title;
        }

        public void setSing_title(String sing_title) {
            this.sing_title = sing_title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSing_price() {
            return sing_price;
        }

        public void setSing_price(String sing_price) {
            this.sing_price = sing_price;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public int getDis_level_id() {
            return dis_level_id;
        }

        public void setDis_level_id(int dis_level_id) {
            this.dis_level_id = dis_level_id;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getSing_img() {
            return sing_img;
        }

        public void setSing_img(String sing_img) {
            this.sing_img = sing_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getSing_integral() {
            return sing_integral;
        }

        public void setSing_integral(int sing_integral) {
            this.sing_integral = sing_integral;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getTrack_num() {
            return track_num;
        }

        public void setTrack_num(String track_num) {
            this.track_num = track_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
