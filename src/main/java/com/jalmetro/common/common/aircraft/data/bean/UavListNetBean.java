/*
 * Holds a list reply as Gson maps it from JSON: errorCode and info at the top, then a datas object
 * whose toolList array elements become ToolListBean records. Each element repeats most of the
 * detail record's fields, with some differences: the id is a String, the owner keys are
 * toolUserName and toolUserId, and editable and flowMeterIsValid are read from the JSON here.
 * Callers walk getData, then getToolList, then the elements. Both getData and getToolList return
 * null when the reply omits that part, and an empty array gives an empty list.
 */
package com.jalmetro.common.common.aircraft.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * des:动力机具
 */
public class UavListNetBean {

    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;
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

    /**
     * The setter is named setMData, not setData as in UavDetailNetBean, so calls written for one
     * bean do not compile against the other.
     */
    public void setMData(DataBean dataBean) {
        mData = dataBean;
    }

    public static class DataBean {
        /**
         * Null when datas has no toolList key; an empty JSON array gives an empty list instead.
         */
        @SerializedName("toolList")
        private List<ToolListBean> mToolList;

        public List<ToolListBean> getToolList() {
            return mToolList;
        }

        public void setToolList(List<ToolListBean> toolList) {
            mToolList = toolList;
        }

        public static class ToolListBean {

            /**
             * A String here, while UavDetailNetBean and UavNetBean read toolId as an int. An id
             * taken from a list element must therefore be converted before it is used with those
             * beans.
             */
            @SerializedName("toolId")
            private String mToolId;
            @SerializedName("toolModel")
            private String mToolModel;
            @SerializedName("toolUrl")
            private String mToolUrl;
            @SerializedName("flowMeterId")
            private String mFlowMeterId;
            @SerializedName("planeSn")
            private String mPlaneSn;
            @SerializedName("toolUserName")
            private String mToolUserName;
            @SerializedName("toolUserId")
            private String mToolUserId;
            @SerializedName("licensePlateNumber")//车牌号
            private String mCarPlatNumber;
            @SerializedName("reaperCarNameplatePicUrl")//铭牌照片url
            private String mHarvesterNamePlateUrl;
            @SerializedName("manufactureDate")//生产日期
            private String mProduceDate;
            /**
             * Read from the editable key here, and no setter exists; getEditable turns the number
             * into a flag.
             */
            @SerializedName("editable")
            private int mEditable;
            @SerializedName("flowMeterIsValid")
            private String mFlowMeterIsValid;//流量计状态
            @SerializedName("internalSerialNumber")
            private String mInternalNumber;//内部编号

            public String getFlowMeterIsValid() {
                return mFlowMeterIsValid;
            }

            public void setFlowMeterIsValid(String flowMeterIsValid) {
                mFlowMeterIsValid = flowMeterIsValid;
            }

            public String getInternalNumber() {
                return mInternalNumber;
            }

            public void setInternalNumber(String internalNumber) {
                mInternalNumber = internalNumber;
            }

            public String getToolUserName() {
                return mToolUserName;
            }

            public String getToolUserId() {
                return mToolUserId;
            }

            public String getToolId() {
                return mToolId;
            }

            public void setToolId(String toolId) {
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

            public void setMToolUrl(String toolUrl) {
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

            /**
             * Returns true only when editable is 0 and false for any other number. An element with
             * no editable key also reads as editable, since the field defaults to 0.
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
        }
    }
}
