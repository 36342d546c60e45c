package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the classes (tabs or category grid entries) of one section.
 */
public class BanKuaiGroup implements Serializable {

    /**
     * An int flag; 0 hides the tab strip.
     */
    private int result_class;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ResultDataBean> result_data;

    public int getResult_class() {
        return result_class;
    }

    public void setResult_class(int result_class) {
        this.result_class = result_class;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One class of the section. The key class_discription keeps the server's spelling, because the
     * field name must match it.
     */
    public static class ResultDataBean {

        private int id;
        private String class_cn;
        private String class_discription;
        private String pic_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClass_cn() {
            return class_cn;
        }

        public void setClass_cn(String class_cn) {
            this.class_cn = class_cn;
        }

        public String getClass_discription() {
            return class_discription;
        }

        public void setClass_discription(String class_discription) {
            this.class_discription = class_discription;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
