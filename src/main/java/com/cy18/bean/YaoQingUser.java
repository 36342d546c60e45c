/*
 * Holds a response made of a status code, a message, and text fields for a picture, a title, a URL
 * and content. Each field is read and written through a plain getter and setter with no checks.
 */
package com.cy18.bean;

import java.io.Serializable;

public class YaoQingUser implements Serializable {

    private String result_message;
    /**
     * Its getter and setter keep the spelling resulJs_content, so any code that looks up this
     * field by name must use that same spelling.
     */
    private String resulJs_content;
    private int result_code;
    private String result_pic;
    private String result_title;
    private String result_url;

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

    public String getResult_pic() {
        return result_pic;
    }

    public void setResult_pic(String result_pic) {
        this.result_pic = result_pic;
    }

    public String getResult_title() {
        return result_title;
    }

    public void setResult_title(String result_title) {
        this.result_title = result_title;
    }

    public String getResulJs_content() {
        return resulJs_content;
    }

    public void setResulJs_content(String resulJs_content) {
        this.resulJs_content = resulJs_content;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }
}
