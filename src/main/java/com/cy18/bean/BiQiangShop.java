/*
 * Holds the flash-sale reply as plain mutable fields: a server time string and a list of nested
 * item records, with a getter and setter for each field. Nothing here converts or checks values.
 * Callers read the time text and walk result_item themselves, so every field may be null until it
 * is set.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the flash-sale strip: the server time and the items on sale.
 */
public class BiQiangShop implements Serializable {

    /**
     * Server time as "yyyy-MM-dd HH:mm:ss"; the hour is cut out of it.
     */
    private String result_time;
    /**
     * Left null until something assigns it, so a caller checks for null before iterating; a null
     * list and an empty list are different states.
     */
    private List<ResultItemBean> result_item;

    public String getResult_time() {
        return result_time;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public List<ResultItemBean> getResult_item() {
        return result_item;
    }

    public void setResult_item(List<ResultItemBean> result_item) {
        this.result_item = result_item;
    }

    /**
     * One flash-sale item; prices are text.
     */
    public static class ResultItemBean {

        /**
         * Item id kept as text, so an id beyond the int range keeps every digit.
         */
        private String num_iid;
        private String coupon_click_url;
        private String pict_url;
        /**
         * zk_final_price and real_price are both raw text; any arithmetic needs parsing first, and
         * a blank or non-numeric value fails only at that point.
         */
        private String zk_final_price;
        private String real_price;

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public void setCoupon_click_url(String coupon_click_url) {
            this.coupon_click_url = coupon_click_url;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }
    }
}
