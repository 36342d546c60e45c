package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the banner adverts of the discovery page; only each banner's link is read.
 */
public class FaXianURL implements Serializable {

    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Adverts of the page; the list is null when the key is absent.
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
         * One banner.
         */
        public static class AdvertBannerBean {

            private String link_url;

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }
    }
}
