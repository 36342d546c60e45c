// Stands in for AlibcTaokeParams of the Alibaba Baichuan trade SDK: a plain stand-in for an
// outside service, not the library.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

/**
 * The affiliate (taoke) parameters sent with a trade so the commission is credited: the
 * alimama pid, the ad zone id and extra entries (the app puts its taokeAppkey there).
 */
public class AlibcTaokeParams {

    public Map<String, String> extraParams;

    private String pid;
    private String adzoneid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAdzoneid() {
        return adzoneid;
    }

    public void setAdzoneid(String adzoneid) {
        this.adzoneid = adzoneid;
    }
}
