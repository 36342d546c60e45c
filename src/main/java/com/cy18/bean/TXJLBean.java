package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with one page of the user's expense records (withdrawals, exchanges, purchases).
 */
public class TXJLBean implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    private String result_message;
    private List<ResultDataBean> result_data;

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

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One expense record. out_type (0..7) picks the label, out_status 0/1/2 the state; remark
     * explains a refusal.
     */
    public static class ResultDataBean {

        private int out_type;
        private int out_status;
        /**
         * Put straight into setText; must stay a String.
         */
        private String out_time;
        private String out_price;
        private String remark;

        public int getOut_type() {
            return out_type;
        }

        public void setOut_type(int out_type) {
            this.out_type = out_type;
        }

        public int getOut_status() {
            return out_status;
        }

        public void setOut_status(int out_status) {
            this.out_status = out_status;
        }

        public String getOut_time() {
            return out_time;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
        }

        public String getOut_price() {
            return out_price;
        }

        public void setOut_price(String out_price) {
            this.out_price = out_price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
