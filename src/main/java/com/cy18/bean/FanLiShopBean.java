/*
 * Maps one page of the rebate goods search onto nested plain holders: the reply wraps a payload,
 * the payload wraps a list of items, and each item is a flat set of fields with a getter and
 * setter for each. No method computes anything. Callers go from getResult_data() to getItems() to
 * each item, so each level must be checked for null first. Most values, even prices and ids, are
 * Strings, while user_type and volume are primitive ints that read as 0 when unset.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the rebate goods search: one page of Taobao items with their coupon and rebate.
 */
public class FanLiShopBean implements Serializable {

    /**
     * Null when the key is absent; checked before use.
     */
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload; an empty items list means the end of the results.
     */
    public static class ResultDataBean {

        /**
         * Null when unset and empty at the end of the results, so check for null before calling
         * isEmpty().
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One item. The picture key is pic_url here (pict_url in BanKuaiShop). Prices, rates and
         * ids are text; user_type and volume are ints.
         */
        public static class ItemsBean {

            /**
             * Id as text, so values beyond the int range keep every digit.
             */
            private String num_iid;
            private String title;
            private String pic_url;
            /**
             * click_url and coupon_click_url are separate links, and either can be null on its
             * own, so a caller that picks one checks that one.
             */
            private String click_url;
            private String coupon_click_url;
            /**
             * Another link held as raw text; nothing here checks its form.
             */
            private String quan_link;
            /**
             * 0 Taobao, 1 Tmall.
             */
            private int user_type;
            /**
             * Primitive int: when nothing sets it, it reads as 0, so a zero volume and an unset
             * one look the same.
             */
            private int volume;
            /**
             * price and real_price are text, so a comparison or sum needs parsing; for example
             * "19.90" parses to 19.9, and a blank value fails only when parsed.
             */
            private String price;
            private String real_price;
            /**
             * Raw text; nothing here rounds or checks it.
             */
            private String rebate;
            /**
             * Left null when unset, like every String field here.
             */
            private String coupon_jian;
            /**
             * Start and end times stay as text, so comparing them means parsing them in the
             * reply's format, which nothing here does.
             */
            private String coupon_start_time;
            private String coupon_end_time;
            /**
             * Id as text, unlike the int ids of HomeAdverBean's SectionBean, so compare it with
             * equals rather than ==.
             */
            private String section_id;
            /**
             * tk_fee and tk_rate are raw text and are not parsed here.
             */
            private String tk_fee;
            private String tk_rate;
            /**
             * A String, not an int like user_type, so a check on its value compares text.
             */
            private String commission_type;

            public String getNum_iid() {
                return num_iid;
            }

            public void setNum_iid(String num_iid) {
                this.num_iid = num_iid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getClick_url() {
                return click_url;
            }

            public void setClick_url(String click_url) {
                this.click_url = click_url;
            }

            public String getCoupon_click_url() {
                return coupon_click_url;
            }

            public void setCoupon_click_url(String coupon_click_url) {
                this.coupon_click_url = coupon_click_url;
            }

            public String getQuan_link() {
                return quan_link;
            }

            public void setQuan_link(String quan_link) {
                this.quan_link = quan_link;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getReal_price() {
                return real_price;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getCoupon_jian() {
                return coupon_jian;
            }

            public void setCoupon_jian(String coupon_jian) {
                this.coupon_jian = coupon_jian;
            }

            public String getCoupon_start_time() {
                return coupon_start_time;
            }

            public void setCoupon_start_time(String coupon_start_time) {
                this.coupon_start_time = coupon_start_time;
            }

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public void setCoupon_end_time(String coupon_end_time) {
                this.coupon_end_time = coupon_end_time;
            }

            public String getSection_id() {
                return section_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public String getTk_fee() {
                return tk_fee;
            }

            public void setTk_fee(String tk_fee) {
                this.tk_fee = tk_fee;
            }

            public String getTk_rate() {
                return tk_rate;
            }

            public void setTk_rate(String tk_rate) {
                this.tk_rate = tk_rate;
            }

            public String getCommission_type() {
                return commission_type;
            }

            public void setCommission_type(String commission_type) {
                this.commission_type = commission_type;
            }
        }
    }
}
