/*
 * Holds a browsing-history reply as a plain list of items whose fields are named after the reply's
 * keys. The getters and setters only store and return references, with no checks or conversion. A
 * missing key therefore reads as null, and callers must test for it before use.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with one page of the user's browsing history.
 */
public class LiuLanLiShiBean implements Serializable {

    /**
     * A reply without result_data leaves this null rather than an empty list, so test it before
     * iterating.
     */
    private List<ResultDataBean> result_data;

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One browsed item. The picture key is pic_url; the time is "yyyy-MM-dd HH:mm:ss".
     */
    public static class ResultDataBean {

        /**
         * This is text here, while the search reply keeps num_iid as a long, so compare the two
         * through String.valueOf or Long.parseLong.
         */
        private String num_iid;
        private String item_name;
        private String item_url;
        private String pic_url;
        private String price;
        /**
         * The format is fixed-width and zero-padded, so comparing two of these strings orders them
         * by time without parsing.
         */
        private String last_browse_time;

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_url() {
            return item_url;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLast_browse_time() {
            return last_browse_time;
        }

        public void setLast_browse_time(String last_browse_time) {
            this.last_browse_time = last_browse_time;
        }
    }
}
