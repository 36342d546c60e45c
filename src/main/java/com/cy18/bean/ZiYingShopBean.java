/*
 * Holds a list-style response: a status code and message, a rebate_name and picture at the top
 * level, and a list of ResultDataBean entries. Each entry carries its own item fields plus an
 * Sk_Dis_Level that holds a level name. Accessors only store and return references, so the list
 * and nested objects they return are the same instances the setters received.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested ResultDataBean and Sk_Dis_Level also implement Serializable, so this bean can be
 * Java-serialized with a non-empty result_data list.
 */
public class ZiYingShopBean implements Serializable {

    private String rebate_name;
    private String picture;
    /**
     * Reads 0 until set, the same as an explicit code of 0.
     */
    private int result_code;
    private String result_message;
    /**
     * Null until setResult_data is called. An empty list and null are different states, and a
     * caller has to handle each one.
     */
    private List<ResultDataBean> result_data;

    public String getRebate_name() {
        return rebate_name;
    }

    public void setRebate_name(String rebate_name) {
        this.rebate_name = rebate_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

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

    public static class ResultDataBean implements Serializable {
        /**
         * dis_level_id and sk_dis_level are set separately, and nothing here keeps the id in step
         * with the nested level's data.
         */
        private int dis_level_id;
        private int id;
        /**
         * Null unless setSk_dis_level is called, so check for null before reading its level name.
         */
        private Sk_Dis_Level sk_dis_level;
        private int sing_integral;
        private String sing_time;
        private int status;
        private String sing_title;
        /**
         * sing_price is text while sing_integral and sing_total are ints, so any price arithmetic
         * needs parsing by the caller.
         */
        private String sing_price;
        private String sing_shop;
        private int sing_total;
        private String sing_img;
        private int sing_type;

        public int getDis_level_id() {
            return dis_level_id;
        }

        public void setDis_level_id(int dis_level_id) {
            this.dis_level_id = dis_level_id;
        }

        public Sk_Dis_Level getSk_dis_level() {
            return sk_dis_level;
        }

        public void setSk_dis_level(Sk_Dis_Level sk_dis_level) {
            this.sk_dis_level = sk_dis_level;
        }

        public int getSing_integral() {
            return sing_integral;
        }

        public void setSing_integral(int sing_integral) {
            this.sing_integral = sing_integral;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSing_time() {
            return sing_time;
        }

        public void setSing_time(String sing_time) {
            this.sing_time = sing_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSing_title() {
            return sing_title;
        }

        public void setSing_title(String sing_title) {
            this.sing_title = sing_title;
        }

        public String getSing_price() {
            return sing_price;
        }

        public void setSing_price(String sing_price) {
            this.sing_price = sing_price;
        }

        public String getSing_shop() {
            return sing_shop;
        }

        public void setSing_shop(String sing_shop) {
            this.sing_shop = sing_shop;
        }

        public int getSing_total() {
            return sing_total;
        }

        public void setSing_total(int sing_total) {
            this.sing_total = sing_total;
        }

        public String getSing_img() {
            return sing_img;
        }

        public void setSing_img(String sing_img) {
            this.sing_img = sing_img;
        }

        public int getSing_type() {
            return sing_type;
        }

        public void setSing_type(int sing_type) {
            this.sing_type = sing_type;
        }

        /**
         * Inner, non-static class: each instance holds a hidden reference to a ResultDataBean. It
         * can only be created through one, as in entry.new Sk_Dis_Level(), and serializing it also
         * writes that enclosing entry.
         */
        public class Sk_Dis_Level implements Serializable {
            private String level_name;

            public String getLevel_name() {
                return level_name;
            }

            /**
             * Stores the name as given, with no trimming and no null check.
             */
            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }
    }
}
