package com.cy18.bean;

import java.io.Serializable;

/**
 * WeChat userinfo reply (from api.weixin.qq.com, not the app's server); only the keys the login
 * reads are declared.
 */
public class WeiXinUserBean implements Serializable {

    private String nickname;
    private String headimgurl;
    /**
     * 1 male, 2 female, 0 unknown.
     */
    private int sex;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
