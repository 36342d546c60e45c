/*
 * Represents a status code, a message and a list of ResultDataBean entries. Each entry has int ids
 * and states, string names and ratios, and an untyped favoritesList. There is no behaviour beyond
 * getters and setters. Both lists are stored and returned by reference and read null until set.
 */
package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

public class TitleData implements Serializable {

    private int result_code;
    /**
     * The field is spelled result_messege, unlike result_message in the sibling beans, and
     * getResult_messege and setResult_messege follow that spelling.
     */
    private String result_messege;
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_messege() {
        return result_messege;
    }

    public void setResult_messege(String result_messege) {
        this.result_messege = result_messege;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    public static class ResultDataBean {

        /**
         * favorites_ids is one String, not a list, so splitting it into separate ids is left to
         * the caller.
         */
        private String favorites_ids;
        private int rebate_state;
        private int modul_id;
        private int state;
        private String cid_name;
        private int id;
        /**
         * rebate_ration is a String while rebate_state is an int, and the two are stored
         * independently with no check between them.
         */
        private String rebate_ration;
        /**
         * favoritesList is typed List<?>, so its elements read back only as Object and the setter
         * accepts a list of any element type. Through the list returned by getFavoritesList, a
         * caller can add only null.
         */
        private List<?> favoritesList;

        public String getCid_name() {
            return cid_name;
        }

        public void setCid_name(String cid_name) {
            this.cid_name = cid_name;
        }

        public String getFavorites_ids() {
            return favorites_ids;
        }

        public void setFavorites_ids(String favorites_ids) {
            this.favorites_ids = favorites_ids;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getModul_id() {
            return modul_id;
        }

        public void setModul_id(int modul_id) {
            this.modul_id = modul_id;
        }

        public String getRebate_ration() {
            return rebate_ration;
        }

        public void setRebate_ration(String rebate_ration) {
            this.rebate_ration = rebate_ration;
        }

        public int getRebate_state() {
            return rebate_state;
        }

        public void setRebate_state(int rebate_state) {
            this.rebate_state = rebate_state;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<?> getFavoritesList() {
            return favoritesList;
        }

        public void setFavoritesList(List<?> favoritesList) {
            this.favoritesList = favoritesList;
        }
    }
}
