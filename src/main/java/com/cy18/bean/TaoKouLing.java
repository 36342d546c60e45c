package com.cy18.bean;

import java.io.Serializable;

/**
 * Reply with the share text (Taobao password text) of an item and its picture, both at the top
 * level.
 */
public class TaoKouLing implements Serializable {

    private String result_share_context;
    private String result_share_pic;

    public String getResult_share_context() {
        return result_share_context;
    }

    public void setResult_share_context(String result_share_context) {
        this.result_share_context = result_share_context;
    }

    public String getResult_share_pic() {
        return result_share_pic;
    }

    public void setResult_share_pic(String result_share_pic) {
        this.result_share_pic = result_share_pic;
    }
}
