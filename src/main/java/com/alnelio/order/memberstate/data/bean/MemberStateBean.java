/*
 * Holds the display form of a team member's state: head image URL, name, phone, a flag for the
 * right-hand text, and a timeline. Each MemberStateListBean is one timeline entry with a time and
 * a list of WorkInfo label/value pairs. MemberStateConverter fills the timeline from the network
 * bean, appending entries in its own fixed order.
 */
package com.alnelio.order.memberstate.data.bean;

import java.util.ArrayList;

/**
 * @描述 本地的团队成员状态实体类
 */
public class MemberStateBean {

    private String mHeadUrl;
    private String mName;
    private String mPhone;
    private ArrayList<MemberStateListBean> mMemberStateList;
    /**
     * Copied as-is from the server's isShowRightWidget flag.
     */
    private boolean isShowRightText;

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        mHeadUrl = headUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public ArrayList<MemberStateListBean> getMemberStateList() {
        return mMemberStateList;
    }

    public void setMemberStateList(ArrayList<MemberStateListBean> memberStateList) {
        mMemberStateList = memberStateList;
    }

    public boolean isShowRightText() {
        return isShowRightText;
    }

    public void setShowRightText(boolean showRightText) {
        isShowRightText = showRightText;
    }

    /**
     * One timeline entry. mTimeStr holds the numeric time copied from the network bean's joinTime,
     * startTime or a report's submitTime, not a formatted string.
     */
    public static class MemberStateListBean {
        private long mTimeStr;
        private ArrayList<WorkInfo> mWorkInfoList;

        public long getTimeStr() {
            return mTimeStr;
        }

        public void setTimeStr(long timeStr) {
            mTimeStr = timeStr;
        }

        public ArrayList<WorkInfo> getWorkInfoList() {
            return mWorkInfoList;
        }

        public void setWorkInfoList(ArrayList<WorkInfo> workInfoList) {
            mWorkInfoList = workInfoList;
        }
    }

    /**
     * A label and its value text, for example "作业亩数：" with "12亩". The value can be an empty string
     * when only the label is shown.
     */
    public static class WorkInfo {
        private String mDescText;
        private String mDescVauleText;

        public WorkInfo(String descText, String descVauleText) {
            mDescText = descText;
            mDescVauleText = descVauleText;
        }

        public String getDescText() {
            return mDescText;
        }

        public void setDescText(String descText) {
            mDescText = descText;
        }

        public String getDescVauleText() {
            return mDescVauleText;
        }

        public void setDescVauleText(String descVauleText) {
            mDescVauleText = descVauleText;
        }
    }
}
