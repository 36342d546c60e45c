/*
 * Models a paged order response with three parts: a status code, a ResultDateBean holding page
 * counters and a list of ItemsBean orders, and a Baseconf of four award strings. Values go in
 * through setters (or, for Baseconf, by direct field writes) and come out through getters, with no
 * checks or conversions. Unset ints read 0 and unset objects read null. Callers must therefore
 * null-check result_date, its items list and baseconf before walking down into them.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    private int result_code;
    /**
     * The field is named result_date and typed ResultDateBean, unlike the result_data naming in
     * the sibling beans, so code reading it must call getResult_date.
     */
    private ResultDateBean result_date;
    private Baseconf baseconf;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public ResultDateBean getResult_date() {
        return result_date;
    }

    public void setResult_date(ResultDateBean result_date) {
        this.result_date = result_date;
    }

    public Baseconf getBaseconf() {
        return baseconf;
    }

    public void setBaseconf(Baseconf baseconf) {
        this.baseconf = baseconf;
    }

    public static class ResultDateBean {

        private int totalElements;
        private int number;
        private int totalPages;
        private int size;
        /**
         * The order list is stored and returned by reference, not copied, and it stays null until
         * setItems runs.
         */
        private List<ItemsBean> items;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One order row. Money-like values such as comm_rate, reserve_price, income and
         * safeguard_amount are Strings, while status, type and flag values are ints.
         */
        public static class ItemsBean {

            private String title;
            private String pict_url;
            private String shop_name;
            private String comm_rate;
            private String reserve_price;
            private String order_id;
            private String income;
            private String create_time;
            /**
             * The field is spelled order_staues, and getOrder_staues and setOrder_staues follow
             * that spelling.
             */
            private int order_staues;
            private String pay_time;
            private int order_type;
            /**
             * is_safeguard, like is_pay, is an int rather than a boolean, so any number can be
             * stored, not just 0 or 1. For a stored 2, a test of != 0 gives true and a test of ==
             * 1 gives false, so callers must choose their test deliberately.
             */
            private int is_safeguard;
            private String safeguard_amount;
            /**
             * safe_incom is a separate String from income, and nothing here links their values.
             */
            private String safe_incom;
            private int is_pay;

            public int getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(int is_pay) {
                this.is_pay = is_pay;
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

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getComm_rate() {
                return comm_rate;
            }

            public void setComm_rate(String comm_rate) {
                this.comm_rate = comm_rate;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(String reserve_price) {
                this.reserve_price = reserve_price;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getOrder_staues() {
                return order_staues;
            }

            public void setOrder_staues(int order_staues) {
                this.order_staues = order_staues;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public int getIs_safeguard() {
                return is_safeguard;
            }

            public void setIs_safeguard(int is_safeguard) {
                this.is_safeguard = is_safeguard;
            }

            public String getSafeguard_amount() {
                return safeguard_amount;
            }

            public void setSafeguard_amount(String safeguard_amount) {
                this.safeguard_amount = safeguard_amount;
            }

            public String getSafe_incom() {
                return safe_incom;
            }

            public void setSafe_incom(String safe_incom) {
                this.safe_incom = safe_incom;
            }
        }
    }

    /**
     * Baseconf declares its four fields public, so code can read or write them directly without
     * the accessors. Both paths touch the same field, so a direct write is what the getter later
     * returns.
     */
    public static class Baseconf {

        public String pay_award;
        public String manage_award;
        public String share_award;
        public String pearl_award;

        public String getPearl_award() {
            return pearl_award;
        }

        public void setPearl_award(String pearl_award) {
            this.pearl_award = pearl_award;
        }

        public String getShare_award() {
            return share_award;
        }

        public void setShare_award(String share_award) {
            this.share_award = share_award;
        }

        public String getManage_award() {
            return manage_award;
        }

        public void setManage_award(String manage_award) {
            this.manage_award = manage_award;
        }

        public String getPay_award() {
            return pay_award;
        }

        public void setPay_award(String pay_award) {
            this.pay_award = pay_award;
        }
    }
}
