package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the banner of the "today new" page; the same shape as BanKuaiLunBo's banner but a
 * separate type.
 */
public class JinRiShangXinBean implements Serializable {

    /**
     * Null when the key is absent; checked before use.
     */
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload; the list is null when the key is absent.
     */
    public static class ResultDataBean {

        private List<AdvertBannerBean> advert_banner;

        public List<AdvertBannerBean> getAdvert_banner() {
            return advert_banner;
        }

        public void setAdvert_banner(List<AdvertBannerBean> advert_banner) {
            this.advert_banner = advert_banner;
        }

        /**
         * One banner picture and where a tap leads (link_type_id: 1 web page, 2 section, 3 Taobao
         * item).
         */
        public static class AdvertBannerBean {

            private String img_url;
            /**
             * A web address or a goods or section id, depending on link_type_id.
             */
            private String link_url;
            private int link_type_id;
            private String adv_name;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public int getLink_type_id() {
                return link_type_id;
            }

            public void setLink_type_id(int link_type_id) {
                this.link_type_id = link_type_id;
            }

            public String getAdv_name() {
                return adv_name;
            }

            public void setAdv_name(String adv_name) {
                this.adv_name = adv_name;
            }
        }
    }
}
