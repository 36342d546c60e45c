/*
 * Models the whole-web search reply as four nested levels: result_data,
 * tbk_dg_material_optional_response, result_list and map_data. Each level only holds the next, and
 * any absent key leaves its field null, so reaching an item needs a null check at every level.
 * Beneath the top level, only MapDataBean and its SmallImagesBean implement Serializable, so a
 * single item can be passed between screens on its own. Counts and ids arrive as int or long
 * fields that read as 0 when absent; prices and rates arrive as text that must be parsed.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the whole-web Taobao search, nested as the Taobao affiliate API nests it
 * (tbk_dg_material_optional_response.result_list.map_data).
 */
public class QuanWangSearchBeanTbk implements Serializable {

    /**
     * Null when the reply has no result_data; test it before descending.
     */
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload.
     */
    public static class ResultDataBean {

        /**
         * Null when the key is absent. The field name must keep the API's snake_case spelling to
         * be filled.
         */
        private TbkDgMaterialOptionalResponseBean tbk_dg_material_optional_response;

        public TbkDgMaterialOptionalResponseBean getTbk_dg_material_optional_response() {
            return tbk_dg_material_optional_response;
        }

        public void setTbk_dg_material_optional_response(TbkDgMaterialOptionalResponseBean tbk_dg_material_optional_response) {
            this.tbk_dg_material_optional_response = tbk_dg_material_optional_response;
        }

        /**
         * The search response.
         */
        public static class TbkDgMaterialOptionalResponseBean {

            /**
             * Null when the key is absent; checked before use.
             */
            private ResultListBean result_list;

            public ResultListBean getResult_list() {
                return result_list;
            }

            public void setResult_list(ResultListBean result_list) {
                this.result_list = result_list;
            }

            /**
             * The found items. Also made by the item screen itself to hold one item.
             */
            public static class ResultListBean {

                /**
                 * Holds the list reference given to setMap_data. When the item screen builds a
                 * ResultListBean for one item, it must set a one-element list here, or getMap_data
                 * returns null.
                 */
                private List<MapDataBean> map_data;

                public List<MapDataBean> getMap_data() {
                    return map_data;
                }

                public void setMap_data(List<MapDataBean> map_data) {
                    this.map_data = map_data;
                }

                /**
                 * One found item. Serializable, because the item screen receives it as an Intent
                 * extra. num_iid is a number in this API, unlike the String ids of the app's own
                 * goods; commission_rate is in hundredths of a percent ("2000" = 20 %), coupon_info
                 * reads like "满X元减Y元".
                 */
                public static class MapDataBean implements Serializable {

                    /**
                     * An absent key reads as 0, so a check for 0 catches a missing id. To compare
                     * with the String num_iid of other replies, convert with String.valueOf, e.g.
                     * 12345L becomes "12345".
                     */
                    private long num_iid;
                    private String title;
                    private String pict_url;
                    /**
                     * Null when the key is absent, and getString() on it may also be null, so two
                     * checks are needed before reading a picture.
                     */
                    private SmallImagesBean small_images;
                    private String shop_title;
                    /**
                     * 0 Taobao, 1 Tmall.
                     */
                    private int user_type;
                    private int volume;
                    /**
                     * The price as text, e.g. "59.90". Parse it before arithmetic, because string
                     * comparison ranks "9.90" above "59.90".
                     */
                    private String zk_final_price;
                    /**
                     * Also text, so parse it as well before comparing it with zk_final_price.
                     */
                    private String reserve_price;
                    /**
                     * On that scale, a 59.90 price at rate "2000" earns 59.90 × 2000 / 10000 =
                     * 11.98.
                     */
                    private String commission_rate;
                    private String coupon_id;
                    /**
                     * Free text; the two amounts are not given as separate fields here, so reading
                     * them means parsing this string.
                     */
                    private String coupon_info;
                    /**
                     * The start and end times are text with no format fixed here, and nothing in
                     * this class compares them.
                     */
                    private String coupon_start_time;
                    private String coupon_end_time;

                    public long getNum_iid() {
                        return num_iid;
                    }

                    public void setNum_iid(long num_iid) {
                        this.num_iid = num_iid;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getPict_url() {
                        return pict_url;
                    }

                    public void setPict_url(String pict_url) {
                        this.pict_url = pict_url;
                    }

                    public SmallImagesBean getSmall_images() {
                        return small_images;
                    }

                    public void setSmall_images(SmallImagesBean small_images) {
                        this.small_images = small_images;
                    }

                    public String getShop_title() {
                        return shop_title;
                    }

                    public void setShop_title(String shop_title) {
                        this.shop_title = shop_title;
                    }

                    /**
                     * A missing key also reads as 0, so an item without user_type gives the Taobao
                     * value.
                     */
                    public int getUser_type() {
                        return user_type;
                    }

                    public void setUser_type(int user_type) {
                        this.user_type = user_type;
                    }

                    public int getVolume() {
                        return volume;
                    }

                    public void setVolume(int volume) {
                        this.volume = volume;
                    }

                    public String getZk_final_price() {
                        return zk_final_price;
                    }

                    public void setZk_final_price(String zk_final_price) {
                        this.zk_final_price = zk_final_price;
                    }

                    public String getReserve_price() {
                        return reserve_price;
                    }

                    public void setReserve_price(String reserve_price) {
                        this.reserve_price = reserve_price;
                    }

                    public String getCommission_rate() {
                        return commission_rate;
                    }

                    public void setCommission_rate(String commission_rate) {
                        this.commission_rate = commission_rate;
                    }

                    public String getCoupon_id() {
                        return coupon_id;
                    }

                    public void setCoupon_id(String coupon_id) {
                        this.coupon_id = coupon_id;
                    }

                    public String getCoupon_info() {
                        return coupon_info;
                    }

                    public void setCoupon_info(String coupon_info) {
                        this.coupon_info = coupon_info;
                    }

                    public String getCoupon_start_time() {
                        return coupon_start_time;
                    }

                    public void setCoupon_start_time(String coupon_start_time) {
                        this.coupon_start_time = coupon_start_time;
                    }

                    public String getCoupon_end_time() {
                        return coupon_end_time;
                    }

                    public void setCoupon_end_time(String coupon_end_time) {
                        this.coupon_end_time = coupon_end_time;
                    }

                    /**
                     * The item's extra pictures. The JSON key of the list is literally "string".
                     * Serializable, because it travels inside MapDataBean.
                     */
                    public static class SmallImagesBean implements Serializable {

                        /**
                         * Named after the key it is filled from, so renaming the field to
                         * something clearer would leave the pictures unfilled.
                         */
                        private List<String> string;

                        /**
                         * Returns the stored list itself, which is null when the key is absent.
                         */
                        public List<String> getString() {
                            return string;
                        }

                        public void setString(List<String> string) {
                            this.string = string;
                        }
                    }
                }
            }
        }
    }
}
