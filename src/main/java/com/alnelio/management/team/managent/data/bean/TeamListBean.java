/*
 * Holds one team's member list plus the team name, creator phone, pending application count, a
 * head image URL and a reservation-tips flag. Each MemberInfo describes one member and orders
 * itself by the upper-cased pinyin of its name, so a list of them can be sorted to group members
 * alphabetically. Members whose name yields no pinyin fall under "#" and come first.
 */
package com.alnelio.management.team.managent.data.bean;

import android.text.TextUtils;

import com.jalmetro.common.common.utils.PinyinUtil;

import java.util.ArrayList;

public class TeamListBean {

    /**
     * Stored and returned by reference, so callers that change this list change the bean's
     * contents.
     */
    private ArrayList<MemberInfo> mTeamList;
    private String mTeamName;//团队名称
    private String mCaptainPhone;//团队创建人电话
    private int mTeamApplyCount;//申请数量
    private String mPilotHeadUrl;
    private boolean mIsShowReservationTips;


    /**
     * Takes the member list as given, without copying or sorting it; a null list is kept as null.
     */
    public TeamListBean(ArrayList<MemberInfo> mTeamList, String mTeamName,
                        String mCaptainPhone, int mTeamApplyCount, String mPilotHeadUrl
            , boolean mIsShowReservationTips) {

        this.mTeamList = mTeamList;
        this.mTeamName = mTeamName;
        this.mCaptainPhone = mCaptainPhone;
        this.mTeamApplyCount = mTeamApplyCount;
        this.mPilotHeadUrl = mPilotHeadUrl;
        this.mIsShowReservationTips = mIsShowReservationTips;
    }

    public boolean isShowReservationTips() {
        return mIsShowReservationTips;
    }

    public ArrayList<MemberInfo> getTeamList() {
        return mTeamList;
    }

    public String getPilotHeadUrl() {
        return mPilotHeadUrl;
    }

    public void setPilotHeadUrl(String mPilotHeadUrl) {
        this.mPilotHeadUrl = mPilotHeadUrl;
    }

    public void setTeamList(ArrayList<MemberInfo> mTeamList) {
        this.mTeamList = mTeamList;
    }

    public String getTeamName() {
        return mTeamName;
    }

    public void setTeamName(String mTeamName) {
        this.mTeamName = mTeamName;
    }

    public String getCaptainPhone() {
        return mCaptainPhone;
    }

    public void setCaptainPhone(String mCaptainPhone) {
        this.mCaptainPhone = mCaptainPhone;
    }

    public int getTeamApplyCount() {
        return mTeamApplyCount;
    }

    public void setTeamApplyCount(int mTeamApplyCount) {
        this.mTeamApplyCount = mTeamApplyCount;
    }

    /**
     * One member entry; its natural ordering comes from getPinyin, not from its ids or role.
     */
    public static class MemberInfo implements Comparable<MemberInfo> {

        private int applyForId;


        private String headUrl;

        private int applicant;

        private String memberName;

        private String positionName;

        private String phone;

        private int roleId;

        private  String userType;

        private boolean isbusy;

        public boolean isbusy() {
            return isbusy;
        }
        public void setIsbusy(boolean isbusy) {
            this.isbusy = isbusy;
        }
        /**
         * The last argument, isBusy, fills the isbusy field that isbusy() reads and setIsbusy
         * changes.
         */
        public MemberInfo(int applyForId, String headUrl, int applicant, String memberName, String positionName, String phone, int roleId, String userType,boolean isBusy) {
            this.applyForId = applyForId;
            this.headUrl = headUrl;
            this.applicant = applicant;
            this.memberName = memberName;
            this.positionName = positionName;
            this.phone = phone;
            this.roleId = roleId;
            this.userType = userType;
            this.isbusy = isBusy;
        }


        /**
         * Converts memberName with PinyinUtil and upper-cases the result, so "li" becomes "LI"; an
         * empty result is replaced with "#". The emptiness check runs after upper-casing, and the
         * value is recomputed on every call rather than cached.
         */
        public String getPinyin() {
            String pinYin = PinyinUtil.getPinyin(memberName).toUpperCase();
            if (TextUtils.isEmpty(pinYin)) pinYin = "#";
            return pinYin;
        }

        public int getApplyForId() {
            return applyForId;
        }

        public void setApplyForId(int applyForId) {
            this.applyForId = applyForId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getApplicant() {
            return applicant;
        }

        public void setApplicant(int applicant) {
            this.applicant = applicant;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * Lists every field, the phone number included, in a fixed key=value form.
         */
        @Override
        public String toString() {
            return "MemberInfo{" +
                    "applyForId=" + applyForId +
                    ", headUrl='" + headUrl + '\'' +
                    ", applicant=" + applicant +
                    ", memberName='" + memberName + '\'' +
                    ", positionName='" + positionName + '\'' +
                    ", phone='" + phone + '\'' +
                    ", roleId=" + roleId +
                    ", userType='" + userType + '\'' +
                    ", isbusy=" + isbusy +
                    '}';
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }


        /**
         * Compares the two pinyin strings with String.compareTo, character by character, so "#"
         * (code 35) sorts before any upper-case letter (65 and up): for "#", "WANG" and "LI" the
         * order is "#", "LI", "WANG". Members with equal pinyin compare as 0 even if their other
         * fields differ, and each comparison converts both names again.
         */
        @Override
        public int compareTo(MemberInfo another) {
            return getPinyin().compareTo(another.getPinyin());

        }
    }
}
