/*
 * Wraps one nested record in a reply envelope of an int code and a message. The record holds an
 * int id and status, three int flags, two name strings, a picture and a link string, and a rebate
 * kept as text. Each member is a plain field with a matching getter and setter and no logic, so
 * whatever is written is read back unchanged, and unset fields read 0 or null.
 */
package com.cy18.bean;

import java.io.Serializable;

public class BanKuaiXia implements Serializable {

    private int result_code;
    private String result_message;
    /**
     * One object, not a list; null until set, so check it before reading its fields.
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
     * Implements Serializable itself, so Java serialization of the outer bean with a non-null
     * result_data does not fail on this field's type.
     */
    public static class ResultDataBean implements Serializable {

        private int id;
        /**
         * The is_ fields are ints rather than booleans, so nothing here limits them to 0 or 1;
         * unset they read 0.
         */
        private int is_advertisement;
        private int is_class;
        private int is_rebate;
        /**
         * Both address-like fields are plain Strings with no parsing or validation, so empty or
         * malformed text is kept as given.
         */
        private String link_url;
        /**
         * Text rather than a number, so callers must parse it and handle null.
         */
        private String rebate;
        private String section_name_cn;
        private String section_name_en;
        private String section_pic_url;
        private int section_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_advertisement() {
            return is_advertisement;
        }

        public void setIs_advertisement(int is_advertisement) {
            this.is_advertisement = is_advertisement;
        }

        public int getIs_class() {
            return is_class;
        }

        public void setIs_class(int is_class) {
            this.is_class = is_class;
        }

        public int getIs_rebate() {
            return is_rebate;
        }

        public void setIs_rebate(int is_rebate) {
            this.is_rebate = is_rebate;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getSection_name_cn() {
            return section_name_cn;
        }

        public void setSection_name_cn(String section_name_cn) {
            this.section_name_cn = section_name_cn;
        }

        public String getSection_name_en() {
            return section_name_en;
        }

        public void setSection_name_en(String section_name_en) {
            this.section_name_en = section_name_en;
        }

        public String getSection_pic_url() {
            return section_pic_url;
        }

        public void setSection_pic_url(String section_pic_url) {
            this.section_pic_url = section_pic_url;
        }

        public int getSection_status() {
            return section_status;
        }

        public void setSection_status(int section_status) {
            this.section_status = section_status;
        }
    }
}
