package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the share-commission rates: the user's level rate and one rate per section.
 */
public class SharePriceBean implements Serializable {

    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload. sectionList is a camelCase key.
     */
    public static class ResultDataBean {

        private DislevelBean dislevel;
        private List<SectionListBean> sectionList;

        public DislevelBean getDislevel() {
            return dislevel;
        }

        public void setDislevel(DislevelBean dislevel) {
            this.dislevel = dislevel;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        /**
         * The rate of the user's level, in percent, as text.
         */
        public static class DislevelBean {

            private String share_rebate;

            public String getShare_rebate() {
                return share_rebate;
            }

            public void setShare_rebate(String share_rebate) {
                this.share_rebate = share_rebate;
            }
        }

        /**
         * The rate of one section. section_id is an int here (compared with ==), unlike the numeric
         * String of the goods items.
         */
        public static class SectionListBean {

            private int section_id;
            private String share_rebate;

            public int getSection_id() {
                return section_id;
            }

            public void setSection_id(int section_id) {
                this.section_id = section_id;
            }

            public String getShare_rebate() {
                return share_rebate;
            }

            public void setShare_rebate(String share_rebate) {
                this.share_rebate = share_rebate;
            }
        }
    }
}
