/*
 * Gson model for a response carrying errorCode, info and a datas object that wraps one
 * insideDemand record. @SerializedName maps each JSON key to a field whose Java name can differ
 * from it, e.g. "crops_name" to mCropName and "plantsSmallUrl" to mCropsImageUrl. The coordinates
 * and team task lists reuse element types nested in OrderDetailNetBean. Many inner fields have
 * only getters, so their values come only from deserialization.
 */
package com.alnelio.plantprotection.bean;

import com.alnelio.order.bean.OrderDetailNetBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InternalDemandDetailNetBean {

    /**
     * The JSON key is "datas" but the field is mData; if the key is missing the field stays null,
     * so check it before calling getInsideDemand.
     */
    @SerializedName("datas")
    private DataBean mData;
    /**
     * This is a primitive int, so a missing key leaves it at 0.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        mData = data;
    }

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

    /**
     * The "datas" object holds nothing but the insideDemand record.
     */
    public static class DataBean {

        @SerializedName("insideDemand")
        private InsideDemandBean mInsideDemand;

        public InsideDemandBean getInsideDemand() {
            return mInsideDemand;
        }

        public void setInsideDemand(InsideDemandBean insideDemand) {
            mInsideDemand = insideDemand;
        }

        public static class InsideDemandBean {

            /**
             * A missing area key leaves it at 0.0f.
             */
            @SerializedName("area")
            private float mArea;
            @SerializedName("slope")
            private String mSlope;
            @SerializedName("address")
            private String mAddress;
            @SerializedName("crops_name")
            private String mCropName;
            @SerializedName("obstacles")
            private String mObstacles;
            /**
             * The JSON key keeps the "m" prefix, so the payload must send "mOrderNumber"; a plain
             * "orderNumber" key would not bind and the field would stay null.
             */
            @SerializedName("mOrderNumber")
            private String mOrderNumber;
            /**
             * The small image URL is exposed as getCropsImageUrl; its large counterpart is
             * mPlantsLargeUrl below.
             */
            @SerializedName("plantsSmallUrl")
            private String mCropsImageUrl;
            @SerializedName("drugType")
            private String mDrugType;
            @SerializedName("guideName")
            private String mGuideName;
            @SerializedName("guidePhone")
            private String mGuidePhone;
            @SerializedName("bdName")
            private String mBdName;
            @SerializedName("bdPhone")
            private String mBdPhone;
            /**
             * The pay percentage arrives as a string, not as a number, so any arithmetic needs a
             * parse first.
             */
            @SerializedName("payPercentage")
            private String mOrderPayPercentage;
            /**
             * This address and the latitude and longitude strings further down are the same three
             * values that AddressBean holds.
             */
            @SerializedName("assembledAddress")
            private String mAssembledAddress;
            @SerializedName("customerId")
            private String mCustomerId;
            /**
             * A missing state key leaves this primitive at 0.
             */
            @SerializedName("state")
            private int mState;
            @SerializedName("crops_highly")
            private String mCropsHighly;
            @SerializedName("plantsLargeUrl")
            private String mPlantsLargeUrl;
            @SerializedName("assigneeId")
            private String mAssigneeId;
            /**
             * Creation time is read as a long, while end_time and spraying_time stay strings;
             * sprayingTimeStamp gives spraying time as a long as well.
             */
            @SerializedName("create_time")
            private long mCreateTime;
            @SerializedName("orderNote")
            private String mOrderNote;
            @SerializedName("spraying_time")
            private String mSprayingTime;
            @SerializedName("end_time")
            private String mEndTime;
            /**
             * The JSON elements must match the shape of OrderDetailNetBean's CoordinatesBean; a
             * missing key leaves the list null.
             */
            @SerializedName("coordinates")
            private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> mCoordinates;
            /**
             * type and userOrderType come from separate keys and are stored apart.
             */
            @SerializedName("type")
            private int mType;
            @SerializedName("transitionsNumber")
            private int mTransitionsNumber;
            @SerializedName("farmlandUrl")
            private String mFarmlandUrl;
            @SerializedName("sprayingTimeStamp")
            private long mSprayingTimeStamp;
            @SerializedName("assembledAddressLatitude")
            private String mAssembledAddressLatitude;
            @SerializedName("assembledAddressLongitude")
            private String mAssembledAddressLongitude;
            /**
             * The unit price and the order money stay strings and have getters but no setters.
             */
            @SerializedName("unitPrice")
            private String mUnitPrice;
            @SerializedName("userOrderType")
            private int mUserOrderType;
            @SerializedName("days")
            private int mDays;
            @SerializedName("planeNumber")
            private int mPlaneNumber;
            @SerializedName("orderMoney")
            private String mOrderMoney;
            @SerializedName("weatherId")
            private String mWeatherId;
            @SerializedName("teleAddress")
            private String mTeleAddress;
            @SerializedName("transitionsDescribe")
            private String mTransitionsDescribe;
            /**
             * The team task elements use OrderDetailNetBean's TeamTaskBean shape; a missing key
             * leaves the list null.
             */
            @SerializedName("teamTask")
            private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTask;

            public String getCropsImageUrl() {
                return mCropsImageUrl;
            }

            public void setCropsImageUrl(String cropsImageUrl) {
                mCropsImageUrl = cropsImageUrl;
            }

            public String getPlantsLargeUrl() {
                return mPlantsLargeUrl;
            }

            public void setPlantsLargeUrl(String plantsLargeUrl) {
                mPlantsLargeUrl = plantsLargeUrl;
            }

            public String getDrugType() {
                return mDrugType;
            }

            public void setDrugType(String drugType) {
                mDrugType = drugType;
            }

            public String getBdName() {
                return mBdName;
            }

            public void setBdName(String bdName) {
                mBdName = bdName;
            }

            public String getGuidePhone() {
                return mGuidePhone;
            }

            public void setGuidePhone(String guidePhone) {
                mGuidePhone = guidePhone;
            }

            public String getGuideName() {
                return mGuideName;
            }

            public void setGuideName(String guideName) {
                mGuideName = guideName;
            }

            public String getBdPhone() {
                return mBdPhone;
            }

            public void setBdPhone(String bdPhone) {
                mBdPhone = bdPhone;
            }

            public String getOrderPayPercentage() {
                return mOrderPayPercentage;
            }

            public void setOrderPayPercentage(String orderPayPercentage) {
                mOrderPayPercentage = orderPayPercentage;
            }

            public long getSprayingTimeStamp() {
                return mSprayingTimeStamp;
            }

            public void setSprayingTimeStamp(long sprayingTimeStamp) {
                mSprayingTimeStamp = sprayingTimeStamp;
            }

            public String getAssembledAddressLatitude() {
                return mAssembledAddressLatitude;
            }

            public void setAssembledAddressLatitude(String assembledAddressLatitude) {
                mAssembledAddressLatitude = assembledAddressLatitude;
            }

            public String getAssembledAddressLongitude() {
                return mAssembledAddressLongitude;
            }

            public void setAssembledAddressLongitude(String assembledAddressLongitude) {
                mAssembledAddressLongitude = assembledAddressLongitude;
            }

            public String getAssembledAddress() {
                return mAssembledAddress;
            }

            public void setAssembledAddress(String assembledAddress) {
                mAssembledAddress = assembledAddress;
            }

            public int getDays() {
                return mDays;
            }

            public void setDays(int days) {
                mDays = days;
            }

            public int getPlaneNumber() {
                return mPlaneNumber;
            }

            public void setPlaneNumber(int planeNumber) {
                mPlaneNumber = planeNumber;
            }

            /**
             * From here on, the fields whose getter has no matching setter can only be filled by
             * Gson.
             */
            public String getOrderMoney() {
                return mOrderMoney;
            }

            public String getUnitPrice() {
                return mUnitPrice;
            }

            public String getAddress() {
                return mAddress;
            }

            public void setAddress(String address) {
                mAddress = address;
            }

            public float getArea() {
                return mArea;
            }

            public void setArea(float area) {
                mArea = area;
            }

            public String getAssigneeId() {
                return mAssigneeId;
            }

            public void setAssigneeId(String assigneeId) {
                mAssigneeId = assigneeId;
            }

            public long getCreateTime() {
                return mCreateTime;
            }

            /**
             * Unlike the other setters, this one's name keeps the "M" prefix, so code looking for
             * setCreateTime will not find it.
             */
            public void setMCreateTime(long mCreateTime) {
                this.mCreateTime = mCreateTime;
            }

            public String getCropsHighly() {
                return mCropsHighly;
            }

            public void setCropsHighly(String cropsHighly) {
                mCropsHighly = cropsHighly;
            }

            public String getCropName() {
                return mCropName;
            }

            public void setCropName(String cropName) {
                mCropName = cropName;
            }

            public String getCustomerId() {
                return mCustomerId;
            }

            public void setCustomerId(String customerId) {
                mCustomerId = customerId;
            }

            public String getEndTime() {
                return mEndTime;
            }

            public void setEndTime(String endTime) {
                mEndTime = endTime;
            }

            public String getFarmlandUrl() {
                return mFarmlandUrl;
            }

            public void setFarmlandUrl(String farmlandUrl) {
                mFarmlandUrl = farmlandUrl;
            }

            public String getObstacles() {
                return mObstacles;
            }

            public void setObstacles(String obstacles) {
                mObstacles = obstacles;
            }

            public String getOrderNote() {
                return mOrderNote;
            }

            public void setOrderNote(String orderNote) {
                mOrderNote = orderNote;
            }

            public String getOrderNumber() {
                return mOrderNumber;
            }

            public String getSlope() {
                return mSlope;
            }

            public String getSprayingTime() {
                return mSprayingTime;
            }

            public int getState() {
                return mState;
            }

            public String getTeleAddress() {
                return mTeleAddress;
            }

            public String getTransitionsDescribe() {
                return mTransitionsDescribe;
            }

            public int getTransitionsNumber() {
                return mTransitionsNumber;
            }

            public int getType() {
                return mType;
            }

            public int getUserOrderType() {
                return mUserOrderType;
            }

            public String getWeatherId() {
                return mWeatherId;
            }

            /**
             * This returns the bean's own list, so changing the returned list changes the bean's
             * data.
             */
            public ArrayList<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> getCoordinates() {
                return mCoordinates;
            }

            public ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> getTeamTask() {
                return mTeamTask;
            }
        }
    }
}
