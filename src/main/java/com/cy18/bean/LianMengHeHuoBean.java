package com.cy18.bean;

import java.io.Serializable;

/**
 * Reply with the alliance-partner profile of the user.
 */
public class LianMengHeHuoBean implements Serializable {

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
     * Payload.
     */
    public static class ResultDataBean {

        private DistributorBean distributor;

        public DistributorBean getDistributor() {
            return distributor;
        }

        public void setDistributor(DistributorBean distributor) {
            this.distributor = distributor;
        }

        /**
         * The partner: avatar, name, level name, training mentor and the commission that can be
         * moved to the balance.
         */
        public static class DistributorBean {

            private String head;
            private String nickname;
            /**
             * Level name, put straight into setText; must stay a String, since an int would be
             * taken as a resource id.
             */
            private String dislevel;
            private String promoter;
            /**
             * Settled commission ("0.00" format), shown above 提现到余额.
             */
            private String cash_commission;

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

            public String getDislevel() {
                return dislevel;
            }

            public void setDislevel(String dislevel) {
                this.dislevel = dislevel;
            }

            public String getPromoter() {
                return promoter;
            }

            public void setPromoter(String promoter) {
                this.promoter = promoter;
            }

            public String getCash_commission() {
                return cash_commission;
            }

            public void setCash_commission(String cash_commission) {
                this.cash_commission = cash_commission;
            }
        }
    }
}
