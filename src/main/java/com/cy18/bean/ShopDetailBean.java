package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the detail pictures of an item.
 */
public class ShopDetailBean implements Serializable {

    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload. picList is a camelCase key holding picture addresses.
     */
    public static class ResultDataBean {

        private List<String> picList;

        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }
    }
}
