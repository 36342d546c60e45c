package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the poster page: the member shown on the posters and the poster pictures.
 */
public class HaiBaoContentBean implements Serializable {

    /**
     * Primitive int, so a reply without this key reads as 0 rather than null; 200 means success.
     */
    private int result_code;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Payload. posterList is a camelCase key; the screen reads its first six entries.
     */
    public static class ResultDataBean {

        private MemberBean member;
        private List<PosterListBean> posterList;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<PosterListBean> getPosterList() {
            return posterList;
        }

        public void setPosterList(List<PosterListBean> posterList) {
            this.posterList = posterList;
        }

        /**
         * The member whose avatar and name go on the posters.
         */
        public static class MemberBean {

            private String head;
            private String nickname;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * One poster: the full picture and its thumbnail.
         */
        public static class PosterListBean {

            private String picture;
            private String mini_picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getMini_picture() {
                return mini_picture;
            }

            public void setMini_picture(String mini_picture) {
                this.mini_picture = mini_picture;
            }
        }
    }
}
