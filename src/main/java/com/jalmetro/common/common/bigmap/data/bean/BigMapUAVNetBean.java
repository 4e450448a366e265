package com.jalmetro.common.common.bigmap.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson result of the big-map request: the team's totals and one entry per aircraft position.
 * Fields missing from the JSON keep Java defaults.
 */
public class BigMapUAVNetBean {

    @SerializedName("errno")
    private int mErrno;
    @SerializedName("errmsg")
    private String mErrmsg;
    @SerializedName("data")
    private DataBean mData;

    public int getErrno() {
        return mErrno;
    }

    public void setErrno(int errno) {
        this.mErrno = errno;
    }

    public String getErrmsg() {
        return mErrmsg;
    }

    public void setErrmsg(String errmsg) {
        this.mErrmsg = errmsg;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        this.mData = data;
    }

    public static class DataBean {
        @SerializedName("allArea")
        private double mAllArea;
        @SerializedName("freeUAVNum")
        private int mFreeUAVNum;
        @SerializedName("unFlowNum")
        private int mUnFlowNum;
        @SerializedName("workingUAVNum")
        private int mWorkingUAVNum;
        @SerializedName("list")
        private List<ListBean> mList;

        public double getAllArea() {
            return mAllArea;
        }

        public void setAllArea(double allArea) {
            this.mAllArea = allArea;
        }

        public int getFreeUAVNum() {
            return mFreeUAVNum;
        }

        public void setFreeUAVNum(int freeUAVNum) {
            this.mFreeUAVNum = freeUAVNum;
        }

        public int getUnFlowNum() {
            return mUnFlowNum;
        }

        public void setUnFlowNum(int unFlowNum) {
            this.mUnFlowNum = unFlowNum;
        }

        public int getWorkingUAVNum() {
            return mWorkingUAVNum;
        }

        public void setWorkingUAVNum(int workingUAVNum) {
            this.mWorkingUAVNum = workingUAVNum;
        }

        public List<ListBean> getList() {
            return mList;
        }

        public void setList(List<ListBean> list) {
            this.mList = list;
        }

        /**
         * One aircraft at one position, all values as the server sends them (text).
         */
        public static class ListBean {
            @SerializedName("date")
            private String mDate;
            @SerializedName("name")
            private String mName;
            @SerializedName("speed")
            private String mSpeed;
            @SerializedName("moduleId")
            private String mModuleId;
            @SerializedName("polygonArea")
            private String mPolygonArea;
            @SerializedName("drugArea")
            private String mDrugArea;
            @SerializedName("duringTime")
            private String mDuringTime;
            @SerializedName("drugAmount")
            private String mDrugAmount;
            @SerializedName("flyTimes")
            private String mFlyTimes;
            @SerializedName("drugAmountMu")
            private String mDrugAmountMu;
            @SerializedName("positionX")
            private String mPositionX;
            @SerializedName("positionY")
            private String mPositionY;

            public String getDate() {
                return mDate;
            }

            public String getName() {
                return mName;
            }

            public String getSpeed() {
                return mSpeed;
            }

            public String getModuleId() {
                return mModuleId;
            }

            public String getPolygonArea() {
                return mPolygonArea;
            }

            public String getDrugArea() {
                return mDrugArea;
            }

            public String getDuringTime() {
                return mDuringTime;
            }

            public String getDrugAmount() {
                return mDrugAmount;
            }

            public String getFlyTimes() {
                return mFlyTimes;
            }

            public String getDrugAmountMu() {
                return mDrugAmountMu;
            }

            public String getPositionX() {
                return mPositionX;
            }

            public String getPositionY() {
                return mPositionY;
            }
        }
    }
}
