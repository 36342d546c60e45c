package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the adverts of a section: the banner list and the left, right and middle slots.
 */
public class BanKuaiLunBo implements Serializable {

    /**
     * Null when the key is absent; the screens check it before use.
     */
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Adverts by slot. Each slot is a list, null when its key is absent; each slot has its own item
     * class, declaring the keys the screens read from that slot.
     */
    public static class ResultDataBean {

        private List<AdvertBannerBean> advert_banner;
        private List<AdvertLeftBean> advert_left;
        private List<AdvertRightBean> advert_right;
        private List<AdvertMiddleBean> advert_middle;

        public List<AdvertBannerBean> getAdvert_banner() {
            return advert_banner;
        }

        public void setAdvert_banner(List<AdvertBannerBean> advert_banner) {
            this.advert_banner = advert_banner;
        }

        public List<AdvertLeftBean> getAdvert_left() {
            return advert_left;
        }

        public void setAdvert_left(List<AdvertLeftBean> advert_left) {
            this.advert_left = advert_left;
        }

        public List<AdvertRightBean> getAdvert_right() {
            return advert_right;
        }

        public void setAdvert_right(List<AdvertRightBean> advert_right) {
            this.advert_right = advert_right;
        }

        public List<AdvertMiddleBean> getAdvert_middle() {
            return advert_middle;
        }

        public void setAdvert_middle(List<AdvertMiddleBean> advert_middle) {
            this.advert_middle = advert_middle;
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

        /**
         * The advert of the left slot: picture, page to open and its title.
         */
        public static class AdvertLeftBean {

            private String img_url;
            private String link_url;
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

            public String getAdv_name() {
                return adv_name;
            }

            public void setAdv_name(String adv_name) {
                this.adv_name = adv_name;
            }
        }

        /**
         * The advert of the right slot: picture, page to open and its title.
         */
        public static class AdvertRightBean {

            private String img_url;
            private String link_url;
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

            public String getAdv_name() {
                return adv_name;
            }

            public void setAdv_name(String adv_name) {
                this.adv_name = adv_name;
            }
        }

        /**
         * An advert of the middle strip; only its picture is shown.
         */
        public static class AdvertMiddleBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
