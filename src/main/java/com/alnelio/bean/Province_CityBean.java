package com.alnelio.bean;

/**
 * 省份(名称和拼音), 按拼音排序
 */
public class Province_CityBean implements Comparable<Province_CityBean> {

    private String name;
    private String pinyin;

    public Province_CityBean(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int compareTo(Province_CityBean another) {
        String mine = pinyin == null ? "" : pinyin;
        String other = another == null || another.pinyin == null ? "" : another.pinyin;
        return mine.compareTo(other);
    }
}
