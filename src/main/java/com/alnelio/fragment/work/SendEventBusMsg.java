package com.alnelio.fragment.work;

/**
 * Event posted when a work filter is picked in the work pop-up: the tab it is meant for (its
 * label), the first-level choice (which list) and the second-level code (which state), with the
 * names shown for both.
 */
public class SendEventBusMsg {
    private String tagStr;
    private int level1;
    private int level2;
    private String level1Name;
    private String level2Name;

    public SendEventBusMsg(String tagStr, int level1, int level2, String level1Name, String level2Name) {
        this.tagStr = tagStr;
        this.level1 = level1;
        this.level2 = level2;
        this.level1Name = level1Name;
        this.level2Name = level2Name;
    }

    public String getTagStr() {
        return tagStr;
    }

    public int getLevel1() {
        return level1;
    }

    public int getLevel2() {
        return level2;
    }

    public String getLevel1Name() {
        return level1Name;
    }

    public String getLevel2Name() {
        return level2Name;
    }
}
