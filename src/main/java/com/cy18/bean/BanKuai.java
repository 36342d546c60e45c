package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the home sections ("four images" entries): id, name, picture and optional link of
 * each.
 */
public class BanKuai implements Serializable {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ResultDataBean> result_data;

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One section. The id is an int the screens compare with fixed section numbers and pass on as
     * an int extra; link_url is compared with "" to decide between the link and the section list.
     */
    public static class ResultDataBean {

        private int id;
        private String section_name_cn;
        private String section_pic_url;
        private String link_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSection_name_cn() {
            return section_name_cn;
        }

        public void setSection_name_cn(String section_name_cn) {
            this.section_name_cn = section_name_cn;
        }

        public String getSection_pic_url() {
            return section_pic_url;
        }

        public void setSection_pic_url(String section_pic_url) {
            this.section_pic_url = section_pic_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
