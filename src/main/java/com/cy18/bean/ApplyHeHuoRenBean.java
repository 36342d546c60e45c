/*
 * Holds a reply made of an int code, a message and one nested data object, which in turn carries a
 * single level record, a list of records of the same shape, two scalar values and a total kept as
 * text. Nothing here computes or checks anything: each getter returns the field as last set and
 * each setter overwrites it. No field has an initializer, so a new instance reads 0 for every int
 * and null for every String, nested object and list until set. Callers reach the records through
 * getResult_data() and then getMember_level() or getDengji(), and must null-check each step.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyHeHuoRenBean implements Serializable {

    /**
     * Reads 0 when never set, so this class alone cannot tell a real 0 from an absent value.
     */
    private int result_code;
    private String result_message;
    /**
     * A single object rather than a list; it stays null until set, so getResult_data() must be
     * checked before chaining further getters.
     */
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    /**
     * Static nested class, so it can be built without an outer instance and keeps no link back to
     * the enclosing reply.
     */
    public static class ResultDataBean {

        private String again_apply;
        private MemberLevelBean member_level;
        /**
         * Kept as a String, so any arithmetic needs parsing by the caller, which must also handle
         * null and non-numeric text.
         */
        private String Total_quota;
        /**
         * An int, unlike the text-valued total, so it reads 0 rather than null when absent.
         */
        private int quit_day;
        /**
         * Stays null until set; a null list and an empty list are distinct states that callers
         * have to handle separately.
         */
        private List<DengjiBean> dengji;

        public String getAgain_apply() {
            return again_apply;
        }

        public void setAgain_apply(String again_apply) {
            this.again_apply = again_apply;
        }

        public MemberLevelBean getMember_level() {
            return member_level;
        }

        public void setMember_level(MemberLevelBean member_level) {
            this.member_level = member_level;
        }

        public String getTotal_quota() {
            return Total_quota;
        }

        public void setTotal_quota(String Total_quota) {
            this.Total_quota = Total_quota;
        }

        public int getQuit_day() {
            return quit_day;
        }

        public void setQuit_day(int quit_day) {
            this.quit_day = quit_day;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned
         * reference appear in this bean.
         */
        public List<DengjiBean> getDengji() {
            return dengji;
        }

        /**
         * Stores the caller's reference as given, so later changes to that list show up here;
         * passing null clears it.
         */
        public void setDengji(List<DengjiBean> dengji) {
            this.dengji = dengji;
        }

        /**
         * Has the same twelve fields, with the same names and types, as DengjiBean, yet the two
         * classes are unrelated, so a value of one cannot be assigned to the other and moving data
         * across means copying field by field.
         */
        public static class MemberLevelBean {

            /**
             * The money-like fields in this class are Strings, so no numeric range or format is
             * enforced and parsing, including the null case, falls to the caller.
             */
            private String month_money;
            private int dis_levelup_id;
            private String level_head_cho;
            /**
             * An int, not a boolean, so any int value is accepted; reads 0 when unset.
             */
            private int is_default;
            /**
             * The three rate fields are text as well, with no check that they hold numbers.
             */
            private String three_tk_rate;
            private String level_head;
            private String one_tk_rate;
            /**
             * Reads 0 when unset, so a record whose id was never filled looks like id 0.
             */
            private int id;
            private String level_name;
            private String quit_money;
            private String min_money;
            private String two_tk_rate;

            public String getMonth_money() {
                return month_money;
            }

            public void setMonth_money(String month_money) {
                this.month_money = month_money;
            }

            public int getDis_levelup_id() {
                return dis_levelup_id;
            }

            public void setDis_levelup_id(int dis_levelup_id) {
                this.dis_levelup_id = dis_levelup_id;
            }

            public String getLevel_head_cho() {
                return level_head_cho;
            }

            public void setLevel_head_cho(String level_head_cho) {
                this.level_head_cho = level_head_cho;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getThree_tk_rate() {
                return three_tk_rate;
            }

            public void setThree_tk_rate(String three_tk_rate) {
                this.three_tk_rate = three_tk_rate;
            }

            public String getLevel_head() {
                return level_head;
            }

            public void setLevel_head(String level_head) {
                this.level_head = level_head;
            }

            public String getOne_tk_rate() {
                return one_tk_rate;
            }

            public void setOne_tk_rate(String one_tk_rate) {
                this.one_tk_rate = one_tk_rate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getQuit_money() {
                return quit_money;
            }

            public void setQuit_money(String quit_money) {
                this.quit_money = quit_money;
            }

            public String getMin_money() {
                return min_money;
            }

            public void setMin_money(String min_money) {
                this.min_money = min_money;
            }

            public String getTwo_tk_rate() {
                return two_tk_rate;
            }

            public void setTwo_tk_rate(String two_tk_rate) {
                this.two_tk_rate = two_tk_rate;
            }
        }

        /**
         * Element type of the list from getDengji(); each element carries its own id, and nothing
         * here stops two elements from sharing one.
         */
        public static class DengjiBean {

            /**
             * As in MemberLevelBean, the amounts and rates are Strings, so callers parse them and
             * handle null themselves.
             */
            private String month_money;
            private int dis_levelup_id;
            private String level_head_cho;
            /**
             * Any int is accepted here; more than one list element may hold the same value, since
             * no rule ties elements together.
             */
            private int is_default;
            private String three_tk_rate;
            private String level_head;
            private String one_tk_rate;
            private int id;
            private String level_name;
            private String quit_money;
            private String min_money;
            private String two_tk_rate;

            public String getMonth_money() {
                return month_money;
            }

            public void setMonth_money(String month_money) {
                this.month_money = month_money;
            }

            public int getDis_levelup_id() {
                return dis_levelup_id;
            }

            public void setDis_levelup_id(int dis_levelup_id) {
                this.dis_levelup_id = dis_levelup_id;
            }

            public String getLevel_head_cho() {
                return level_head_cho;
            }

            public void setLevel_head_cho(String level_head_cho) {
                this.level_head_cho = level_head_cho;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getThree_tk_rate() {
                return three_tk_rate;
            }

            public void setThree_tk_rate(String three_tk_rate) {
                this.three_tk_rate = three_tk_rate;
            }

            public String getLevel_head() {
                return level_head;
            }

            public void setLevel_head(String level_head) {
                this.level_head = level_head;
            }

            public String getOne_tk_rate() {
                return one_tk_rate;
            }

            public void setOne_tk_rate(String one_tk_rate) {
                this.one_tk_rate = one_tk_rate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getQuit_money() {
                return quit_money;
            }

            public void setQuit_money(String quit_money) {
                this.quit_money = quit_money;
            }

            public String getMin_money() {
                return min_money;
            }

            public void setMin_money(String min_money) {
                this.min_money = min_money;
            }

            public String getTwo_tk_rate() {
                return two_tk_rate;
            }

            public void setTwo_tk_rate(String two_tk_rate) {
                this.two_tk_rate = two_tk_rate;
            }
        }
    }
}
