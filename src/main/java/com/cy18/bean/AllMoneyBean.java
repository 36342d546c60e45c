package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the consumption total query (queryType 2): the sum over the period and one row per
 * settled purchase. It has the shape of LeiJiDetailBean but is a separate type, and this reply
 * carries no paging block.
 */
public class AllMoneyBean implements Serializable {

    /**
     * The period total, kept as text as the server sends it; parse before arithmetic.
     */
    private String result_price;
    private ResultDataBean result_data;

    public String getResult_price() {
        return result_price;
    }

    public void setResult_price(String result_price) {
        this.result_price = result_price;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload; not Serializable itself.
     */
    public static class ResultDataBean {

        /**
         * Null when the key is absent; empty when the period has no purchase.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One settled purchase. mall is an int flag (0 Taobao, otherwise Tmall); the price is text.
         */
        public static class ItemsBean {

            private int mall;
            private String title;
            private String reserve_price;
            private String settlement_time;

            public int getMall() {
                return mall;
            }

            public void setMall(int mall) {
                this.mall = mall;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(String reserve_price) {
                this.reserve_price = reserve_price;
            }

            public String getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(String settlement_time) {
                this.settlement_time = settlement_time;
            }
        }
    }
}
