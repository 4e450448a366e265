package com.alnelio.bean;

import java.util.List;

/**
 * @Description 行政区划查询的结果: errno, errmsg and one page of areas in data.
 */
public class AdministrationBean {

    private int errno;
    private String errmsg;
    private List<DataBean> data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One area. state 0 is in use, any other value disabled; parentcode is absent at the top
     * level.
     */
    public static class DataBean {
        private String code;
        private Long parentcode;
        private int level;
        private String regioname;
        private String shortname;
        private String pinyin;
        private int timestamp;
        private int state;

        public String getCode() {
            return code;
        }

        public Long getParentcode() {
            return parentcode;
        }

        public int getLevel() {
            return level;
        }

        public String getRegioname() {
            return regioname;
        }

        public String getShortname() {
            return shortname;
        }

        public String getPinyin() {
            return pinyin;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public int getState() {
            return state;
        }
    }
}
