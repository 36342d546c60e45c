/*
 * Holds one paged goods reply: a status code plus a payload whose items list carries one flat
 * record per goods. Each record mixes text fields (ids, links, prices, rates, times) with int
 * fields (counts, flags, types), and the screens read them through the getters. Field names follow
 * the reply's keys, so renaming one leaves that value at its default.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with one page of goods of a section or class, the list most screens show.
 */
public class BanKuaiShop implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    /**
     * Null when the key is absent; the adapters check it before use.
     */
    private ResultDataBean result_data;

    /**
     * Test against 200 rather than against non-zero, since 0 means the key was missing, not
     * success.
     */
    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    /**
     * Callers must check for null before reading items.
     */
    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload; an empty items list means the end of the list.
     */
    public static class ResultDataBean {

        /**
         * Null when the key is absent and empty on the last page, so callers need both checks.
         */
        private List<ItemsBean> items;

        /**
         * Returns the held list itself, so a caller's changes to it show in this object.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One goods item. Prices, rates and Taobao ids are text as the server sends them
         * (real_price is split at the decimal point for display, the others are parsed before
         * arithmetic); counts, flags and types are ints. section_id is a numeric String here,
         * unlike the int of SharePriceBean's section list.
         */
        public static class ItemsBean {

            /**
             * Kept as text; compare with equals, since == on Strings tests identity.
             */
            private String num_iid;
            private String title;
            private String pict_url;
            private String click_url;
            private String coupon_click_url;
            private String quan_link;
            /**
             * Empty for a normal item (detail screen); otherwise click_url is opened directly.
             */
            private String item_end_time;
            private String coupon_start_time;
            private String coupon_end_time;
            private String zk_final_price;
            /**
             * Example: "19.90" split on "\\." gives "19" and "90"; "19" gives one part only, so
             * display code must handle a one-element result.
             */
            private String real_price;
            /**
             * Coupon amount; empty when the item has no coupon.
             */
            private String coupon_jian;
            /**
             * Both coupon counts are primitive ints and read as 0 when their key is missing.
             */
            private int coupon_total_count;
            private int coupon_remain_count;
            /**
             * Primitive int, 0 when the key is missing.
             */
            private int volume;
            /**
             * 0 Taobao, 1 Tmall.
             */
            private int user_type;
            /**
             * Text even though numeric; Integer.parseInt("12") gives 12, and parseInt throws
             * NumberFormatException on "" or null.
             */
            private String section_id;
            private String section_rebate;
            private String singleitem_rebate;
            /**
             * 0 show the rebate, 1 hide it, 2 prestore.
             */
            private int single_status;
            /**
             * tk_fee, commission_rate and commission_type stay text; parse before any arithmetic.
             */
            private String tk_fee;
            private String commission_rate;
            private String commission_type;
            private String share_integral;
            private String share_price;
            /**
             * 0 when the key is missing.
             */
            private int category;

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

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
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

            public String getItem_end_time() {
                return item_end_time;
            }

            public void setItem_end_time(String item_end_time) {
                this.item_end_time = item_end_time;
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

            /**
             * Check for empty before parsing, because Double.parseDouble("") throws
             * NumberFormatException.
             */
            public String getCoupon_jian() {
                return coupon_jian;
            }

            public void setCoupon_jian(String coupon_jian) {
                this.coupon_jian = coupon_jian;
            }

            public int getCoupon_total_count() {
                return coupon_total_count;
            }

            public void setCoupon_total_count(int coupon_total_count) {
                this.coupon_total_count = coupon_total_count;
            }

            public int getCoupon_remain_count() {
                return coupon_remain_count;
            }

            public void setCoupon_remain_count(int coupon_remain_count) {
                this.coupon_remain_count = coupon_remain_count;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            /**
             * A missing key reads as 0, which shows the item as Taobao.
             */
            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            /**
             * Returns the raw text, so code that needs an int section id parses it first.
             */
            public String getSection_id() {
                return section_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public String getSection_rebate() {
                return section_rebate;
            }

            public void setSection_rebate(String section_rebate) {
                this.section_rebate = section_rebate;
            }

            public String getSingleitem_rebate() {
                return singleitem_rebate;
            }

            public void setSingleitem_rebate(String singleitem_rebate) {
                this.singleitem_rebate = singleitem_rebate;
            }

            /**
             * A missing key reads as 0, the same as "show the rebate".
             */
            public int getSingle_status() {
                return single_status;
            }

            public void setSingle_status(int single_status) {
                this.single_status = single_status;
            }

            /**
             * Returns text; parse it before any arithmetic, since an empty value will not parse.
             */
            public String getTk_fee() {
                return tk_fee;
            }

            public void setTk_fee(String tk_fee) {
                this.tk_fee = tk_fee;
            }

            public String getCommission_rate() {
                return commission_rate;
            }

            public void setCommission_rate(String commission_rate) {
                this.commission_rate = commission_rate;
            }

            public String getCommission_type() {
                return commission_type;
            }

            public void setCommission_type(String commission_type) {
                this.commission_type = commission_type;
            }

            public String getShare_integral() {
                return share_integral;
            }

            public void setShare_integral(String share_integral) {
                this.share_integral = share_integral;
            }

            public String getShare_price() {
                return share_price;
            }

            public void setShare_price(String share_price) {
                this.share_price = share_price;
            }

            /**
             * Primitive int, so a missing key and an explicit 0 cannot be told apart.
             */
            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }
        }
    }
}
