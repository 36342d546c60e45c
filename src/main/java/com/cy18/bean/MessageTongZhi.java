/*
 * Holds one page of messages under result_data.items. The two wrapper levels only carry the list,
 * so reading a message needs two null checks, on result_data and then on items, before touching
 * any item. Every field of a message is a String, time included, and nothing here parses or
 * validates it.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with one page of messages (system notices or discount offers).
 */
public class MessageTongZhi implements Serializable {

    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload.
     */
    public static class ResultDataBean {

        /**
         * This is the list reference passed to setItems, not a copy, so adding to the returned
         * list changes this bean.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One message: time, title, text, picture and an optional page to open.
         */
        public static class ItemsBean {

            private String time;
            private String informtitle;
            private String informdetails;
            private String informpic;
            /**
             * Empty when the message opens no page.
             */
            private String informurl;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getInformtitle() {
                return informtitle;
            }

            public void setInformtitle(String informtitle) {
                this.informtitle = informtitle;
            }

            public String getInformdetails() {
                return informdetails;
            }

            public void setInformdetails(String informdetails) {
                this.informdetails = informdetails;
            }

            public String getInformpic() {
                return informpic;
            }

            public void setInformpic(String informpic) {
                this.informpic = informpic;
            }

            /**
             * A missing key leaves informurl null instead of empty, so a test for "no page" should
             * treat null and "" alike.
             */
            public String getInformurl() {
                return informurl;
            }

            public void setInformurl(String informurl) {
                this.informurl = informurl;
            }
        }
    }
}
