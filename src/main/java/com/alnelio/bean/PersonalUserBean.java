package com.alnelio.bean;

/**
 * One row of the personal centre list: icon, title, the text on its right and the tag that tells
 * the click handler which row it is.
 */
public class PersonalUserBean {
    private int ico;
    private String title;
    private String secondTitle;
    private int itemTag;

    public PersonalUserBean(int ico, String title, String secondTitle, int itemTag) {
        this.ico = ico;
        this.title = title;
        this.secondTitle = secondTitle;
        this.itemTag = itemTag;
    }

    public int getIco() {
        return ico;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public int getItemTag() {
        return itemTag;
    }
}
