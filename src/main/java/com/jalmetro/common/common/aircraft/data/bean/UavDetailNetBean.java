/*
 * Holds one tool's detail reply as Gson maps it from JSON. The outer object carries errorCode,
 * info and a datas object, datas holds a single planeTool, and planeTool carries the tool's ids,
 * owner, plate, photo and date fields. The JSON key strings in @SerializedName, not the Java field
 * names, decide what is read. Callers walk the tree through getData and then getPlaneTool. Either
 * step returns null when the reply omits that object, and absent primitive fields such as
 * errorCode and toolId stay 0.
 */
package com.jalmetro.common.common.aircraft.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * des:详情网络bean
 */
public class UavDetailNetBean {

    /**
     * Stays 0 when the reply has no errorCode, so 0 cannot tell a missing code from one sent as 0.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;
    /**
     * The JSON key is datas while the accessors say Data; this is null when the reply has no datas
     * object.
     */
    @SerializedName("datas")
    private DataBean mData;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean dataBean) {
        mData = dataBean;
    }

    /**
     * Wraps the datas object. Only its planeTool key is read, and Gson ignores any other keys
     * inside datas.
     */
    public static class DataBean {

        @SerializedName("planeTool")
        private PlaneToolBean mPlaneTool;

        public PlaneToolBean getPlaneTool() {
            return mPlaneTool;
        }

        public void setPlaneTool(PlaneToolBean planeToolBean) {
            mPlaneTool = planeToolBean;
        }

        public static class PlaneToolBean {

            /**
             * Parsed as an int here, so a non-numeric toolId in the JSON makes Gson throw during
             * parsing. UavListNetBean reads the same key as a String.
             */
            @SerializedName("toolId")
            private int mToolId;
            @SerializedName("toolModel")
            private String mToolModel;
            @SerializedName("toolUrl")
            private String mToolUrl;
            @SerializedName("flowMeterId")
            private String mFlowMeterId;
            @SerializedName("planeSn")
            private String mPlaneSn;
            @SerializedName("userName")
            private String mUserName;
            @SerializedName("memberId")
            private String mMemberId;
            @SerializedName("licensePlateNumber")
            private String mCarPlatNumber;//车牌号
            @SerializedName("reaperCarNameplatePicUrl")
            private String mHarvesterNamePlateUrl;//铭牌照片url
            @SerializedName("manufactureDate")
            private String mProduceDate;//生产日期
            @SerializedName("cuttingRange")
            private String mCuttingRange;//作业范围
            @SerializedName("note")
            private String mRemarks;//备注
            @SerializedName("internalSerialNumber")
            private String mInterNumber;//机具内部编号

            private int mEditable;

            public String getInterNumber() {
                return mInterNumber;
            }

            public void setInterNumber(String interNumber) {
                mInterNumber = interNumber;
            }

            public String getRemarks() {
                return mRemarks;
            }

            public void setRemarks(String remarks) {
                mRemarks = remarks;
            }

            public int getToolId() {
                return mToolId;
            }

            public void setToolId(int toolId) {
                mToolId = toolId;
            }

            public String getToolModel() {
                return mToolModel;
            }

            public void setToolModel(String toolModel) {
                mToolModel = toolModel;
            }

            public String getToolUrl() {
                return mToolUrl;
            }

            public void setToolUrl(String toolUrl) {
                mToolUrl = toolUrl;
            }

            public String getFlowMeterId() {
                return mFlowMeterId;
            }

            public void setFlowMeterId(String flowMeterId) {
                mFlowMeterId = flowMeterId;
            }

            public String getPlaneSn() {
                return mPlaneSn;
            }

            public void setPlaneSn(String planeSn) {
                mPlaneSn = planeSn;
            }

            public String getUserName() {
                return mUserName;
            }

            public void setUserName(String userName) {
                mUserName = userName;
            }

            public String getMemberId() {
                return mMemberId;
            }

            public void setMemberId(String memberId) {
                mMemberId = memberId;
            }

            /**
             * Treats 0 as editable and any other value as not: 0 gives true, while 1 or -1 gives
             * false. A value left at its default 0 therefore also reads as editable.
             */
            public boolean getEditable() {
                return mEditable == 0 ? true : false;
            }

            public String getCarPlatNumber() {
                return mCarPlatNumber;
            }

            public void setCarPlatNumber(String carPlatNumber) {
                mCarPlatNumber = carPlatNumber;
            }

            public String getHarvesterNamePlateUrl() {
                return mHarvesterNamePlateUrl;
            }

            public void setHarvesterNamePlateUrl(String harvesterNamePlateUrl) {
                mHarvesterNamePlateUrl = harvesterNamePlateUrl;
            }

            public String getProduceDate() {
                return mProduceDate;
            }

            public void setProduceDate(String produceDate) {
                mProduceDate = produceDate;
            }

            public String getCuttingRange() {
                return mCuttingRange;
            }

            public void setCuttingRange(String cuttingRange) {
                mCuttingRange = cuttingRange;
            }
        }
    }
}
