/*
 * Holds the invited members under result_data.members. Text fields stay as the server sent them.
 * The two counts are typed as int, so a missing count reads as 0. Setters store what they get,
 * without copying or checking.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the members the user invited (the "family").
 */
public class MyFamilyBean implements Serializable {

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

        /**
         * This is null when the key is absent, and the list handed to setMembers is kept as the
         * same object.
         */
        private List<MembersBean> members;

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        /**
         * One member. The key commision_total keeps the server's spelling, because the field name
         * must match it.
         */
        public static class MembersBean {

            private String head;
            private String nickname;
            /**
             * Text in the server's own format; nothing here parses or checks it.
             */
            private String register_time;
            /**
             * A money amount held as text. Parse it before adding or comparing, because string
             * comparison puts "9" above "10".
             */
            private String commision_total;
            /**
             * An absent key reads as 0, the same as a member with no family, so the two cases
             * cannot be told apart here.
             */
            private int family_count;
            private int dis_num;
            /**
             * Put straight into setText; must stay a String.
             */
            private String level_name;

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

            public String getRegister_time() {
                return register_time;
            }

            public void setRegister_time(String register_time) {
                this.register_time = register_time;
            }

            public String getCommision_total() {
                return commision_total;
            }

            public void setCommision_total(String commision_total) {
                this.commision_total = commision_total;
            }

            /**
             * Returns an int, so convert it with String.valueOf before setText; setText(int)
             * treats the value as a string resource id.
             */
            public int getFamily_count() {
                return family_count;
            }

            public void setFamily_count(int family_count) {
                this.family_count = family_count;
            }

            public int getDis_num() {
                return dis_num;
            }

            public void setDis_num(int dis_num) {
                this.dis_num = dis_num;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }
    }
}
