package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the user's commission detail rows; close to FamilyOrderBean's rows but a separate
 * type.
 */
public class YongJinMingXiBean implements Serializable {

    private List<ResultDataBean> result_data;

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One commission: pay time, level of the order (1 own, 2 team), masked buyer and amount.
     */
    public static class ResultDataBean {

        private String pay_time;
        private int order_comm_level;
        private String buyer_id;
        private String comm_money;

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getOrder_comm_level() {
            return order_comm_level;
        }

        public void setOrder_comm_level(int order_comm_level) {
            this.order_comm_level = order_comm_level;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public String getComm_money() {
            return comm_money;
        }

        public void setComm_money(String comm_money) {
            this.comm_money = comm_money;
        }
    }
}
