package com.alnelio.bean;

/**
 * @Description 省、市、县 (levels 2, 4, 8) 行政区划, one row of its local table; code is the key.
 */
public class ProvinceCityCountyModel {

    private Long code;
    private long parentCode;
    private int level;
    private String name;
    private String pinyin;
    private String shortName;
    private int timestamp;
    private boolean disabled;

    public ProvinceCityCountyModel(Long code, long parentCode, int level, String name, String pinyin,
            String shortName, int timestamp, boolean disabled) {
        this.code = code;
        this.parentCode = parentCode;
        this.level = level;
        this.name = name;
        this.pinyin = pinyin;
        this.shortName = shortName;
        this.timestamp = timestamp;
        this.disabled = disabled;
    }

    public ProvinceCityCountyModel() {
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public long getParentCode() {
        return parentCode;
    }

    public void setParentCode(long parentCode) {
        this.parentCode = parentCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
