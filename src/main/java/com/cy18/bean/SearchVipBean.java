package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the member level page: the user's rank, the rank ladder and the app name and date of the
 * calculation.
 */
public class SearchVipBean implements Serializable {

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
     * Payload; ranks holds at most five entries.
     */
    public static class ResultDataBean {

        private MemberRankBean member_rank;
        private List<RanksBean> ranks;
        private String app_name;
        private String jisuan_date;

        public MemberRankBean getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(MemberRankBean member_rank) {
            this.member_rank = member_rank;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public void setRanks(List<RanksBean> ranks) {
            this.ranks = ranks;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getJisuan_date() {
            return jisuan_date;
        }

        public void setJisuan_date(String jisuan_date) {
            this.jisuan_date = jisuan_date;
        }

        /**
         * The user's rank.
         */
        public static class MemberRankBean {

            /**
             * Put straight into setText; must stay a String.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One rank and the score it starts at.
         */
        public static class RanksBean {

            private String name;
            private int min_score;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMin_score() {
                return min_score;
            }

            public void setMin_score(int min_score) {
                this.min_score = min_score;
            }
        }
    }
}
