package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the time slots of the flash-sale page. The class name keeps its capital I as the code
 * names it.
 */
public class JrbqTImeBean implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One time slot: its class id and its label, which must start with a two-digit hour (e.g.
     * "10点场").
     */
    public static class ResultDataBean {

        private String class_cn;
        private int id;

        public String getClass_cn() {
            return class_cn;
        }

        public void setClass_cn(String class_cn) {
            this.class_cn = class_cn;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
