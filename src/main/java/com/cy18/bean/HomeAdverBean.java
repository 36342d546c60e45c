/*
 * Describes the home header as a tree of plain holders. The reply holds a payload with one
 * background, a list of grid buttons and a list of parts, and each part holds a list of pictures.
 * Buttons and pictures each carry a type code and keep every possible target in its own field (a
 * link, a section, a class), so a reader branches on the code and reads only the matching field.
 * Pictures declare their own SectionBean and ClassificationBean, so the two pairs of types are not
 * interchangeable even though their fields match. Nothing here computes or checks values.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the decoration of the home header: a background, a grid of buttons and parts made of
 * pictures. Picture paths are relative to the server address.
 */
public class HomeAdverBean implements Serializable {

    /**
     * Null until assigned, and every nested level below it can also be null, so a reader checks
     * the payload, then each list, then each entry.
     */
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload. buttonList and partList are camelCase keys.
     */
    public static class ResultDataBean {

        /**
         * Null when the key is absent; checked before use.
         */
        private BackgroundBean background;
        /**
         * Null when unset, which is separate from an empty list; code that builds the grid from it
         * handles both cases.
         */
        private List<ButtonListBean> buttonList;
        /**
         * Nothing here fixes how many parts there are or how many pictures each part holds.
         */
        private List<PartListBean> partList;

        public BackgroundBean getBackground() {
            return background;
        }

        public void setBackground(BackgroundBean background) {
            this.background = background;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<ButtonListBean> buttonList) {
            this.buttonList = buttonList;
        }

        public List<PartListBean> getPartList() {
            return partList;
        }

        public void setPartList(List<PartListBean> partList) {
            this.partList = partList;
        }

        /**
         * The header background and the page a tap on it opens.
         */
        public static class BackgroundBean {

            /**
             * Relative path, so it is joined to the server address before loading.
             */
            private String pict_url;
            /**
             * Tap target as text; it is null when unset, so a tap handler checks it first.
             */
            private String link_url;
            private String title;

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One grid button. but_type says what a tap opens: 0 a web page, 1 a section, 2 a class.
         */
        public static class ButtonListBean {

            /**
             * Primitive int, so an unset value reads as 0 and takes the web-page branch, which
             * uses but_link_url.
             */
            private int but_type;
            private String but_name;
            /**
             * Relative picture path, prefixed with the server address like the other picture paths
             * here.
             */
            private String but_pict_url;
            /**
             * Read only when but_type is 0; for 1 or 2 the target comes from section or
             * classification, and this can be null.
             */
            private String but_link_url;
            /**
             * Used for type 1; for the other types nothing here requires it to be set, so it can
             * be null.
             */
            private SectionBean section;
            /**
             * Used for type 2, with the same null rule as section.
             */
            private ClassificationBean classification;

            public int getBut_type() {
                return but_type;
            }

            public void setBut_type(int but_type) {
                this.but_type = but_type;
            }

            public String getBut_name() {
                return but_name;
            }

            public void setBut_name(String but_name) {
                this.but_name = but_name;
            }

            public String getBut_pict_url() {
                return but_pict_url;
            }

            public void setBut_pict_url(String but_pict_url) {
                this.but_pict_url = but_pict_url;
            }

            public String getBut_link_url() {
                return but_link_url;
            }

            public void setBut_link_url(String but_link_url) {
                this.but_link_url = but_link_url;
            }

            public SectionBean getSection() {
                return section;
            }

            public void setSection(SectionBean section) {
                this.section = section;
            }

            public ClassificationBean getClassification() {
                return classification;
            }

            public void setClassification(ClassificationBean classification) {
                this.classification = classification;
            }

            /**
             * The section a button opens.
             */
            public static class SectionBean {

                /**
                 * Primitive id: an unset section reads as 0, which cannot be told apart from a
                 * real id of 0.
                 */
                private int id;
                private String section_name_cn;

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
            }

            /**
             * The class a button opens.
             */
            public static class ClassificationBean {

                /**
                 * Same rule as SectionBean.id: an unset value reads as 0.
                 */
                private int id;
                private String class_cn;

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
            }
        }

        /**
         * One part of the header; part_type picks its layout. pict_array is a snake_case key.
         */
        public static class PartListBean {

            /**
             * Primitive int, so an unset layout code reads as 0 and picks whatever layout 0
             * selects.
             */
            private int part_type;
            /**
             * The number of pictures a layout needs is not checked here, so a reader indexes only
             * below size().
             */
            private List<PictArrayBean> pict_array;

            public int getPart_type() {
                return part_type;
            }

            public void setPart_type(int part_type) {
                this.part_type = part_type;
            }

            public List<PictArrayBean> getPict_array() {
                return pict_array;
            }

            public void setPict_array(List<PictArrayBean> pict_array) {
                this.pict_array = pict_array;
            }

            /**
             * One picture of a part. pic_type says what a tap opens: 0 a web page, 1 a section, 2 a
             * class.
             */
            public static class PictArrayBean {

                /**
                 * Same codes as but_type: an unset value reads as 0 and takes the web-page branch
                 * with pic_link_url.
                 */
                private int pic_type;
                private String pic_title;
                private String pic_describe;
                /**
                 * Relative path like but_pict_url; join it to the server address before loading.
                 */
                private String pic_url;
                /**
                 * Read only when pic_type is 0.
                 */
                private String pic_link_url;
                /**
                 * Typed as PictArrayBean.SectionBean, not ButtonListBean.SectionBean; neither
                 * extends the other, so code that handles both copies the fields across.
                 */
                private SectionBean section;
                /**
                 * Same split for the class: its own nested type, with the same fields as the
                 * button's.
                 */
                private ClassificationBean classification;

                public int getPic_type() {
                    return pic_type;
                }

                public void setPic_type(int pic_type) {
                    this.pic_type = pic_type;
                }

                public String getPic_title() {
                    return pic_title;
                }

                public void setPic_title(String pic_title) {
                    this.pic_title = pic_title;
                }

                public String getPic_describe() {
                    return pic_describe;
                }

                public void setPic_describe(String pic_describe) {
                    this.pic_describe = pic_describe;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                public String getPic_link_url() {
                    return pic_link_url;
                }

                public void setPic_link_url(String pic_link_url) {
                    this.pic_link_url = pic_link_url;
                }

                public SectionBean getSection() {
                    return section;
                }

                public void setSection(SectionBean section) {
                    this.section = section;
                }

                public ClassificationBean getClassification() {
                    return classification;
                }

                public void setClassification(ClassificationBean classification) {
                    this.classification = classification;
                }

                /**
                 * The section a picture opens; a separate copy of ButtonListBean.SectionBean.
                 */
                public static class SectionBean {

                    /**
                     * Unset reads as 0, as with the button's copy.
                     */
                    private int id;
                    private String section_name_cn;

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
                }

                /**
                 * The class a picture opens; a separate copy of ButtonListBean.ClassificationBean.
                 */
                public static class ClassificationBean {

                    /**
                     * Unset reads as 0, as with the button's ClassificationBean.
                     */
                    private int id;
                    private String class_cn;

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
                }
            }
        }
    }
}
