/*
 * Describes one administrative region for display: its code, names, parent code, pinyin, level,
 * state and a change timestamp, plus a checked flag for selection. Every member is a plain getter
 * or setter with no checks.
 */
package com.alnelio.bean;

/**
 * Description实体类
 */

public class AdministrationDisplayBean {
    /**
     * Region code as a primitive, so an unset code reads as 0.
     */
    private long mCode;
    private String mRegionName;
    private String mShortName;
    /**
     * Boxed, unlike mCode, so a region with no parent can hold null; unboxing that null into a
     * long throws.
     */
    private Long mParentCode; //父地区代码
    private long mTimestamp; //字段的修改时间戳
    private String mPinyin;  //拼音
    private int mLevel;       //地区等级
    private int mState;

    /**
     * Selection state only; it is not tied to any region data and starts false.
     */
    private boolean mIsCheck;

    public boolean isCheck() {
        return mIsCheck;
    }

    public void setCheck(boolean check) {
        mIsCheck = check;
    }

    public long getCode() {
        return mCode;
    }

    public void setCode(long code) {
        mCode = code;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String regionName) {
        mRegionName = regionName;
    }

    public String getShortName() {
        return mShortName;
    }

    public void setShortName(String shortName) {
        mShortName = shortName;
    }

    public Long getParentCode() {
        return mParentCode;
    }

    public void setParentCode(Long parentCode) {
        mParentCode = parentCode;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public String getPinyin() {
        return mPinyin;
    }

    public void setPinyin(String pinyin) {
        mPinyin = pinyin;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }
}
