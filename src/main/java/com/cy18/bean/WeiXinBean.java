package com.cy18.bean;

import java.io.Serializable;

/**
 * WeChat OAuth access_token reply (from api.weixin.qq.com, not the app's server); only the keys the
 * login reads are declared.
 */
public class WeiXinBean implements Serializable {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
