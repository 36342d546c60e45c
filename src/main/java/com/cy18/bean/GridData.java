package com.cy18.bean;

/**
 * One entry of a home shortcut grid: its label and its icon (a drawable resource id). A local
 * holder the screens fill themselves; it is never read from JSON.
 */
public class GridData {

    private String name;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
