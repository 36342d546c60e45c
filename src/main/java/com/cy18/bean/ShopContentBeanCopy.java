/*
 * Holds the Taobao item-detail reply under data, split into the item and the seller. The item
 * keeps only its picture list; the seller carries the shop card fields and a list of ratings. Each
 * level is a plain holder, so any step from data down to evaluates can be null when its key is
 * missing and must be tested. All values are kept as text, including the numeric credit level and
 * the scores, so callers parse them.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Taobao item-detail reply, read for the item pictures and the shop card. It has no result_*
 * envelope: everything sits under the top-level key "data".
 */
public class ShopContentBeanCopy implements Serializable {

    /**
     * Null when the reply has no "data" key; a reply wrapped in result_data would leave this null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload: the item and its seller.
     */
    public static class DataBean {

        private ItemBean item;
        private SellerBean seller;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public void setSeller(SellerBean seller) {
            this.seller = seller;
        }

        /**
         * The item; images are picture addresses.
         */
        public static class ItemBean {

            /**
             * The list is kept as given; with an absent key it is null, not empty.
             */
            private List<String> images;

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * The shop: icon, name, credit level (numeric text) and its ratings. The keys are
         * camelCase.
         */
        public static class SellerBean {

            private String shopIcon;
            private String shopName;
            /**
             * Numeric text, so getting an int needs Integer.parseInt, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String creditLevel;
            /**
             * Null when the key is absent; each entry is one rating.
             */
            private List<EvaluatesBean> evaluates;

            public String getShopIcon() {
                return shopIcon;
            }

            public void setShopIcon(String shopIcon) {
                this.shopIcon = shopIcon;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getCreditLevel() {
                return creditLevel;
            }

            public void setCreditLevel(String creditLevel) {
                this.creditLevel = creditLevel;
            }

            public List<EvaluatesBean> getEvaluates() {
                return evaluates;
            }

            public void setEvaluates(List<EvaluatesBean> evaluates) {
                this.evaluates = evaluates;
            }

            /**
             * One rating of the shop; levelText is "高", "平" or "低".
             */
            public static class EvaluatesBean {

                private String title;
                /**
                 * Held as text, so two scores must be parsed before they are compared.
                 */
                private String score;
                /**
                 * Compare it with equals, not ==, because these strings are built from the reply
                 * rather than taken from constants.
                 */
                private String levelText;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getLevelText() {
                    return levelText;
                }

                public void setLevelText(String levelText) {
                    this.levelText = levelText;
                }
            }
        }
    }
}
