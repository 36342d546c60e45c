/*
 * Holds the item found from a copied Taobao link as four text fields under result_data, stored as
 * given with no checks.
 */
package com.cy18.bean;

import java.io.Serializable;

/**
 * Reply describing the item found from a copied Taobao link, shown in the product dialog.
 */
public class TaoKeDialogBean implements Serializable {

    /**
     * Null when the reply has no result_data, so test it before reading any field.
     */
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * The item: title, price after coupon, picture and Taobao id.
     */
    public static class ResultDataBean {

        private String title;
        /**
         * The price as text; parse it before any arithmetic.
         */
        private String itemendprice;
        private String itempic;
        /**
         * Text here, unlike the long num_iid of the search reply. Long.parseLong converts it and
         * throws NumberFormatException if it is empty or not digits.
         */
        private String num_iid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getItempic() {
            return itempic;
        }

        public void setItempic(String itempic) {
            this.itempic = itempic;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }
    }
}
