/*
 * Carries a message string plus an optional int and text pair, fixed at construction since there
 * are no setters.
 */
package com.cy18.bean;

import java.io.Serializable;

public class EventBean implements Serializable {
    private String msg;
    private int searchTaokouling;
    private String searchTaokoulingContent;

    /**
     * Leaves searchTaokouling at 0 and searchTaokoulingContent null.
     */
    public EventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Sets all three fields at once; none of them is checked, so null text is kept.
     */
    public EventBean(String msg, int searchTaokouling, String searchTaokoulingContent) {
        this.msg = msg;
        this.searchTaokouling = searchTaokouling;
        this.searchTaokoulingContent = searchTaokoulingContent;
    }

    public int getSearchTaokouling() {
        return searchTaokouling;
    }

    public String getSearchTaokoulingContent() {
        return searchTaokoulingContent;
    }
}
