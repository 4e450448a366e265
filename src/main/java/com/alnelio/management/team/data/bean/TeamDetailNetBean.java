/*
 * Holds the JSON reply for one team's details as Gson maps it: a top-level error code and info
 * text plus a nested DataBean with the team's name, region names and codes, counts, work figures,
 * responsible-person fields and image URLs. Gson fills the fields through reflection by the names
 * in @SerializedName, not through the setters. That makes the JSON keys, not the Java field names,
 * the contract with the server. Keys missing from the reply leave Strings null and numbers at
 * zero, and the getters return those values unchanged.
 */
package com.alnelio.management.team.data.bean;

import com.google.gson.annotations.SerializedName;

public class TeamDetailNetBean {

    /**
     * The nested object under the key datas stays null when the reply has no such key or its value
     * is JSON null, so callers must check it before reading from it.
     */
    @SerializedName("datas")
    private DataBean mData;
    /**
     * Stays 0 when the key is absent, so a missing code reads the same as a reply that sent 0.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    /**
     * Free text from the reply, passed through as it came; null when the key is absent.
     */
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
     * Static nested, so Gson can create it without an enclosing TeamDetailNetBean instance. It has
     * only the implicit no-argument constructor, so every field starts at its Java default before
     * Gson writes the keys it finds.
     */
    public static class DataBean {

        /**
         * The Java name differs from the JSON key planePicturesUrl; renaming the field is
         * harmless, but changing the annotation value breaks the mapping.
         */
        @SerializedName("planePicturesUrl")
        private String mPlanPicturesUrl;
        @SerializedName("businessLicenseUrl")
        private String mBusinessLicenseUrl;
        @SerializedName("teamName")
        private String mTeamName;
        @SerializedName("businessLicense")
        private String mBusinessLicense;
        /**
         * liableIdentityUrl1 and liableIdentityUrl further down are two separate keys, each with
         * its own field and accessors.
         */
        @SerializedName("liableIdentityUrl1")
        private String mLiableIdentityUrl1;
        /**
         * Counts are ints while the work figures are doubles; a JSON number with a fraction sent
         * for an int key makes Gson throw rather than truncate.
         */
        @SerializedName("carTotalNumber")
        private int mCarTotalNumber;
        @SerializedName("liableName")
        private String mLiableName;
        @SerializedName("maxWork")
        private double mMaxWork;
        @SerializedName("city")
        private String mCity;
        /**
         * Each region code is a long under its own key, read alongside the matching province, city
         * or county name string.
         */
        @SerializedName("cityCode")
        private long mCityCode;
        @SerializedName("county")
        private String mCounty;
        @SerializedName("countyCode")
        private long mCountyCode;
        @SerializedName("historyHomeworkArea")
        private double mHistoryHomeworkArea;
        @SerializedName("province")
        private String mProvince;
        @SerializedName("provinceCode")
        private long mProvinceCode;
        @SerializedName("planeTotalNumber")
        private int mPlaneTotalNumber;
        @SerializedName("detailedAddress")
        private String mDetailedAddress;
        @SerializedName("liableIdentity")
        private String mLiableIdentity;
        @SerializedName("liableIdentityUrl")
        private String mLiableIdentityUrl;


        public String getPlanPicturesUrl() {
            return mPlanPicturesUrl;
        }

        public void setPlanPicturesUrl(String planPicturesUrl) {
            mPlanPicturesUrl = planPicturesUrl;
        }

        public String getBusinessLicenseUrl() {
            return mBusinessLicenseUrl;
        }

        public void setBusinessLicenseUrl(String businessLicenseUrl) {
            mBusinessLicenseUrl = businessLicenseUrl;
        }

        public String getTeamName() {
            return mTeamName;
        }

        public void setTeamName(String teamName) {
            mTeamName = teamName;
        }

        public String getBusinessLicense() {
            return mBusinessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            mBusinessLicense = businessLicense;
        }

        public String getLiableIdentityUrl1() {
            return mLiableIdentityUrl1;
        }

        public void setLiableIdentityUrl1(String liableIdentityUrl1) {
            mLiableIdentityUrl1 = liableIdentityUrl1;
        }

        public int getCarTotalNumber() {
            return mCarTotalNumber;
        }

        public void setCarTotalNumber(int carTotalNumber) {
            mCarTotalNumber = carTotalNumber;
        }

        public String getLiableName() {
            return mLiableName;
        }

        public void setLiableName(String liableName) {
            mLiableName = liableName;
        }

        public double getMaxWork() {
            return mMaxWork;
        }

        public void setMaxWork(double maxWork) {
            mMaxWork = maxWork;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        /**
         * The accessors do not follow field order; the province code pair sits among the city and
         * county accessors.
         */
        public long getProvinceCode() {
            return mProvinceCode;
        }

        public void setProvinceCode(long provinceCode) {
            mProvinceCode = provinceCode;
        }

        public long getCityCode() {
            return mCityCode;
        }

        public void setCityCode(long cityCode) {
            mCityCode = cityCode;
        }

        public String getCounty() {
            return mCounty;
        }

        public void setCounty(String county) {
            mCounty = county;
        }

        public double getHistoryHomeworkArea() {
            return mHistoryHomeworkArea;
        }

        public void setHistoryHomeworkArea(double historyHomeworkArea) {
            mHistoryHomeworkArea = historyHomeworkArea;
        }

        public long getCountyCode() {
            return mCountyCode;
        }

        public void setCountyCode(long countyCode) {
            mCountyCode = countyCode;
        }

        public String getProvince() {
            return mProvince;
        }

        public void setProvince(String province) {
            mProvince = province;
        }

        public int getPlaneTotalNumber() {
            return mPlaneTotalNumber;
        }

        public void setPlaneTotalNumber(int planeTotalNumber) {
            mPlaneTotalNumber = planeTotalNumber;
        }

        public String getDetailedAddress() {
            return mDetailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            mDetailedAddress = detailedAddress;
        }

        public String getLiableIdentity() {
            return mLiableIdentity;
        }

        public void setLiableIdentity(String liableIdentity) {
            mLiableIdentity = liableIdentity;
        }

        public String getLiableIdentityUrl() {
            return mLiableIdentityUrl;
        }

        public void setLiableIdentityUrl(String liableIdentityUrl) {
            mLiableIdentityUrl = liableIdentityUrl;
        }
    }
}
