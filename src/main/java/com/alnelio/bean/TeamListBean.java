/*
 * Models a team-list response whose entries can be sorted by the pinyin of each entry's liable
 * name. Setting liableName also computes pinyin through PinyinUtil. The pinyin getter, the pinyin
 * setter and compareTo all turn an empty or missing value into "#", so a natural-order sort places
 * entries by that key.
 */
package com.alnelio.bean;

import android.text.TextUtils;

import com.jalmetro.common.common.utils.PinyinUtil;

import java.util.ArrayList;

public class TeamListBean{

    private int errorCode;
    private String info;

    private DatasEntity datas;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public static class DatasEntity {

        private ArrayList<TeamListEntity> teamList;

        public ArrayList<TeamListEntity> getTeamList() {
            return teamList;
        }

        public void setTeamList(ArrayList<TeamListEntity> teamList) {
            this.teamList = teamList;
        }

        public static class TeamListEntity implements Comparable<TeamListEntity>{
            private String pinyin;
            private int applyForId;
            private String headUrl;
            private String applicant;
            private String liableName;


            public String getPinyin() {
                // Reads as "#" whenever the field is null or empty, so callers and the comparison
                // below never see an empty key.
                return TextUtils.isEmpty(pinyin) ? "#" : pinyin;
            }

            /**
             * Stores the value as given, without the upper-casing that setLiableName applies; a
             * later setLiableName call overwrites it.
             */
            public void setPinyin(String pinyin) {
                if(!TextUtils.isEmpty(pinyin)){
                    this.pinyin = pinyin;
                }else{
                    this.pinyin = "#";
                }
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

            public String getApplicant() {
                return applicant;
            }

            public void setApplicant(String applicant) {
                this.applicant = applicant;
            }

            public String getLiableName() {
                return liableName;
            }

            // also derives the upper-case pinyin used for sorting, "#" when none
            public void setLiableName(String liableName) {
                // Calls PinyinUtil.getPinyin twice on the same name. The key is replaced even when
                // a pinyin was set earlier, so whichever of setPinyin and setLiableName runs last
                // decides it.
                if(!TextUtils.isEmpty(PinyinUtil.getPinyin(liableName))){
                    pinyin = PinyinUtil.getPinyin(liableName).toUpperCase();
                }else {
                    this.pinyin = "#";
                }
                this.liableName = liableName;
            }


            /**
             * Compares keys with String.compareTo, which orders by UTF-16 code unit. Because "#"
             * is 0x23 and "A" is 0x41, an entry with no pinyin sorts before one keyed "ABC". It
             * may also write "#" into this entry's own field when that field is empty.
             */
            @Override
            public int compareTo(TeamListEntity another) {
                if(TextUtils.isEmpty(pinyin))pinyin = "#";
                return pinyin.compareTo(another.getPinyin());
            }
        }
    }
}
