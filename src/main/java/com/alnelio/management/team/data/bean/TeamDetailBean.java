/*
 * Describes a team in full and can be passed between Android components as a Parcelable. The long
 * constructor turns three name and code pairs into linked AdministrativeArea objects and builds a
 * region text from the names; after that every field is set and read through plain accessors.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, with the photo
 * map encoded by hand as a count followed by entries, so any new field must be added at the same
 * place in both.
 */
package com.alnelio.management.team.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.model.AdministrativeArea;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务商详情
 */
public class TeamDetailBean implements Parcelable {
    private String mTeamName;
    private String mLegalPersonName;
    private String mLegalPersonId;
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;
    private String mRegionDesc;
    private String mDetailAddr;
    private String mBusinessLicenseNumber;
    /**
     * Counts are int and capacity and area are double here, while TeamBean stores the same fields
     * as strings.
     */
    private int mUavNum;
    private int mWorkCarNum;
    private double mOperationalCapability;
    private double mHistoricalWorkArea;
    private Map<Integer, String> mLegalPersonIDCardPhoto;
    private String mUavPhoto;
    private String mBusinessLicensePhoto;

    public TeamDetailBean(String teamName, String legalPersonName, String legalPersonId, String provinceName,
                          long provinceCode, String cityName, long cityCode, String districtName, long districtCode,
                          String detailAddr, String businessLicense, int uavNum, int workCarNum,
                          double operationalCapability, double historicalWorkArea,
                          Map<Integer, String> legalPersonIdCardPhoto, String uavPhoto, String businessLicensePhoto) {
        mTeamName = teamName;
        mLegalPersonName = legalPersonName;
        mLegalPersonId = legalPersonId;
        // The sixth argument is null for the province, provinceCode for the city and cityCode for
        // the county, so each level is tied to the code of the one above.
        mProvince = new AdministrativeArea(provinceName, provinceCode, AdministrativeArea.LEVEL_PROVINCE, null, null, null, 0, true);
        mCity = new AdministrativeArea(cityName, cityCode, AdministrativeArea.LEVEL_CITY, null, null, provinceCode, 0, true);
        mCounty = new AdministrativeArea(districtName, districtCode, AdministrativeArea.LEVEL_COUNTY, null, null, cityCode, 0, true);
        // Names are joined without a separator: province "A", city "B" and district "C" give
        // "ABC", and a null name is appended as the text "null".
        mRegionDesc = provinceName + cityName + districtName;
        mDetailAddr = detailAddr;
        mBusinessLicenseNumber = businessLicense;
        mUavNum = uavNum;
        mWorkCarNum = workCarNum;
        mOperationalCapability = operationalCapability;
        mHistoricalWorkArea = historicalWorkArea;
        // The map is stored as given, so the getter can return null here, while a bean rebuilt
        // from a Parcel always has a map.
        mLegalPersonIDCardPhoto = legalPersonIdCardPhoto;
        mUavPhoto = uavPhoto;
        mBusinessLicensePhoto = businessLicensePhoto;
    }

    public void setTeamName(String teamName) {
        mTeamName = teamName;
    }

    public void setLegalPersonName(String legalPersonName) {
        mLegalPersonName = legalPersonName;
    }

    public void setLegalPersonId(String legalPersonId) {
        mLegalPersonId = legalPersonId;
    }

    /**
     * Replacing an area does not update mRegionDesc; setRegionDesc has to be called as well to
     * keep the text in step.
     */
    public void setProvince(AdministrativeArea province) {
        mProvince = province;
    }

    public void setCity(AdministrativeArea city) {
        mCity = city;
    }

    public void setCounty(AdministrativeArea county) {
        mCounty = county;
    }

    public void setRegionDesc(String regionDesc) {
        mRegionDesc = regionDesc;
    }

    public void setDetailAddr(String detailAddr) {
        mDetailAddr = detailAddr;
    }

    public void setBusinessLicenseNumber(String businessLicenseNumber) {
        mBusinessLicenseNumber = businessLicenseNumber;
    }

    public void setUavNum(int uavNum) {
        mUavNum = uavNum;
    }

    public void setWorkCarNum(int workCarNum) {
        mWorkCarNum = workCarNum;
    }

    public void setOperationalCapability(double operationalCapability) {
        mOperationalCapability = operationalCapability;
    }

    public void setHistoricalWorkArea(double historicalWorkArea) {
        mHistoricalWorkArea = historicalWorkArea;
    }

    public void setLegalPersonIdCardPhoto(Map<Integer, String> legalPersonIdCardPhoto) {
        this.mLegalPersonIDCardPhoto = legalPersonIdCardPhoto;
    }

    public void setUavPhoto(String uavPhoto) {
        mUavPhoto = uavPhoto;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        mBusinessLicensePhoto = businessLicensePhoto;
    }

    public String getTeamName() {
        return mTeamName;
    }

    public String getLegalPersonName() {
        return mLegalPersonName;
    }

    public String getLegalPersonId() {
        return mLegalPersonId;
    }

    public AdministrativeArea getProvince() {
        return mProvince;
    }

    public AdministrativeArea getCity() {
        return mCity;
    }

    public AdministrativeArea getCounty() {
        return mCounty;
    }

    public String getRegionDesc() {
        return mRegionDesc;
    }

    public String getDetailAddr() {
        return mDetailAddr;
    }

    public String getBusinessLicenseNumber() {
        return mBusinessLicenseNumber;
    }

    public int getUavNum() {
        return mUavNum;
    }

    public int getWorkCarNum() {
        return mWorkCarNum;
    }

    public double getOperationalCapability() {
        return mOperationalCapability;
    }

    public double getHistoricalWorkArea() {
        return mHistoricalWorkArea;
    }

    public Map<Integer, String> getLegalPersonIdCardPhoto() {
        return mLegalPersonIDCardPhoto;
    }

    public String getUavPhoto() {
        return mUavPhoto;
    }

    public String getBusinessLicensePhoto() {
        return mBusinessLicensePhoto;
    }

    /**
     * The parcel holds no file descriptors, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTeamName);
        dest.writeString(this.mLegalPersonName);
        dest.writeString(this.mLegalPersonId);
        // writeParcelable records the object's class name before its data, so a null area is
        // written and read back as null.
        dest.writeParcelable(this.mProvince, flags);
        dest.writeParcelable(this.mCity, flags);
        dest.writeParcelable(this.mCounty, flags);
        dest.writeString(this.mRegionDesc);
        dest.writeString(this.mDetailAddr);
        dest.writeString(this.mBusinessLicenseNumber);
        dest.writeInt(this.mUavNum);
        dest.writeInt(this.mWorkCarNum);
        dest.writeDouble(this.mOperationalCapability);
        dest.writeDouble(this.mHistoricalWorkArea);
        // A null photo map is written as an empty one, with a count of 0. Entries are
        // written as a count followed by key and value pairs, in the map's iteration order.
        Map<Integer, String> idCardPhoto = this.mLegalPersonIDCardPhoto != null
                ? this.mLegalPersonIDCardPhoto : new HashMap<Integer, String>();
        dest.writeInt(idCardPhoto.size());
        for (Map.Entry<Integer, String> entry : idCardPhoto.entrySet()) {
            // writeValue tags the key with its type, which lets readValue return it as an Integer
            // on the read side.
            dest.writeValue(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.mUavPhoto);
        dest.writeString(this.mBusinessLicensePhoto);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected TeamDetailBean(Parcel in) {
        this.mTeamName = in.readString();
        this.mLegalPersonName = in.readString();
        this.mLegalPersonId = in.readString();
        // AdministrativeArea's class loader is passed so the class name written by writeParcelable
        // can be resolved.
        this.mProvince = in.readParcelable(AdministrativeArea.class.getClassLoader());
        this.mCity = in.readParcelable(AdministrativeArea.class.getClassLoader());
        this.mCounty = in.readParcelable(AdministrativeArea.class.getClassLoader());
        this.mRegionDesc = in.readString();
        this.mDetailAddr = in.readString();
        this.mBusinessLicenseNumber = in.readString();
        this.mUavNum = in.readInt();
        this.mWorkCarNum = in.readInt();
        this.mOperationalCapability = in.readDouble();
        this.mHistoricalWorkArea = in.readDouble();
        // Count first, then that many key and value pairs: a map with two entries is read as a 2
        // followed by key, value, key, value, and the loop runs twice.
        int legalPersonIdCardPhotoSize = in.readInt();
        // A new map is always made, so an empty or null map before parceling comes back as an
        // empty map.
        this.mLegalPersonIDCardPhoto = new HashMap<Integer, String>(legalPersonIdCardPhotoSize);
        for (int i = 0; i < legalPersonIdCardPhotoSize; i++) {
            // readValue returns Object; the cast holds because writeToParcel writes only Integer
            // keys.
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            String value = in.readString();
            this.mLegalPersonIDCardPhoto.put(key, value);
        }
        this.mUavPhoto = in.readString();
        this.mBusinessLicensePhoto = in.readString();
    }

    /**
     * Android calls this to rebuild beans from a Parcel and to make typed arrays of them.
     */
    public static final Creator<TeamDetailBean> CREATOR = new Creator<TeamDetailBean>() {
        @Override
        public TeamDetailBean createFromParcel(Parcel source) {
            return new TeamDetailBean(source);
        }

        @Override
        public TeamDetailBean[] newArray(int size) {
            return new TeamDetailBean[size];
        }
    };
}
