/*
 * Mutable holder for one alliance's details and its team list, filled entirely through setters
 * since no fields carry serialization keys. Team entries are inner-class objects bound to an
 * enclosing detail bean. Each entry can produce an upper-cased pinyin key of its team name.
 */
package com.alnelio.alliance.data.bean;

import android.text.TextUtils;

import com.jalmetro.common.common.utils.PinyinUtil;

import java.util.ArrayList;

public class AllianceDetailBean {

    private String mAllianceId;
    private String mAllianceName;
    private String mChampionsId;
    private String mAllianceNumber;
    private String mAllianceMasterName;
    private String mAllianceNote;
    /**
     * Stored as given; nothing ties it to the size of mTeamList.
     */
    private int mAllianceTeamPresonCount;
    private int mAallianceUavCount;
    private ArrayList<AllincaeTeamInfo> mTeamList;

    public String getAllianceId() {
        return mAllianceId;
    }

    public void setAllianceId(String mAllianceId) {
        this.mAllianceId = mAllianceId;
    }

    public String getAllianceName() {
        return mAllianceName;
    }

    public void setAllianceName(String mAllianceName) {
        this.mAllianceName = mAllianceName;
    }

    public String getAllianceNumber() {
        return mAllianceNumber;
    }

    public void setAllianceNumber(String mAllianceNumber) {
        this.mAllianceNumber = mAllianceNumber;
    }

    public String getAllianceMasterName() {
        return mAllianceMasterName;
    }

    public void setAllianceMasterName(String mAllianceMasterName) {
        this.mAllianceMasterName = mAllianceMasterName;
    }

    public String getAllianceNote() {
        return mAllianceNote;
    }


    public String getChampionsId() {
        return mChampionsId;
    }

    public void setChampionsId(String mChampionsId) {
        this.mChampionsId = mChampionsId;
    }


    public void setAllianceNote(String mAllianceNote) {
        this.mAllianceNote = mAllianceNote;
    }

    public int getAllianceTeamPresonCount() {
        return mAllianceTeamPresonCount;
    }

    /**
     * Writes mAllianceTeamPresonCount despite the parameter's name.
     */
    public void setAllianceTeamPresonCount(int mAllianceTeamTotal) {
        this.mAllianceTeamPresonCount = mAllianceTeamTotal;
    }

    public int getAallianceUavCount() {
        return mAallianceUavCount;
    }

    public void setAallianceUavCount(int mAallianceUavCount) {
        this.mAallianceUavCount = mAallianceUavCount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public ArrayList<AllincaeTeamInfo> getTeamList() {
        return mTeamList;
    }

    public void setTeamList(ArrayList<AllincaeTeamInfo> mTeamList) {
        this.mTeamList = mTeamList;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an AllianceDetailBean and is
     * built as detail.new AllincaeTeamInfo().
     */
    public class AllincaeTeamInfo {
        private String mAllianceId;
        private String mTeamID;
        private String mTeamName;

        public String getAllianceId() {
            return mAllianceId;
        }

        /**
         * Converts mTeamName with PinyinUtil, then upper-cases the result. Only if that yields an
         * empty string does it return "#", so an unconvertible name still gets a one-character
         * key.
         */
        public String getPinyin() {
            String pinyin = PinyinUtil.getPinyin(mTeamName).toUpperCase();
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "#";
            }
            return pinyin;
        }

        /**
         * A field despite sitting between methods; toString includes it.
         */
        private String mTeamBoss;

        public void setAllianceId(String mAllianceId) {
            this.mAllianceId = mAllianceId;
        }

        public String getTeamId() {
            return mTeamID;
        }

        public void setTeamId(String mTeamid) {
            this.mTeamID = mTeamid;
        }

        public String getTeamName() {
            return mTeamName;
        }

        public void setTeamName(String mTeamName) {
            this.mTeamName = mTeamName;
        }

        public String getTeamBoss() {
            return mTeamBoss;
        }

        public void setTeamBoss(String mTeamBoss) {
            this.mTeamBoss = mTeamBoss;
        }

        /**
         * Prints only this entry's four fields, not the enclosing detail bean.
         */
        @Override
        public String toString() {
            return "AllincaeTeamInfo{" +
                    "mAllianceId='" + mAllianceId + '\'' +
                    ", mTeamID='" + mTeamID + '\'' +
                    ", mTeamName='" + mTeamName + '\'' +
                    ", mTeamBoss='" + mTeamBoss + '\'' +
                    '}';
        }
    }
}
