/*
 * Mutable holder for the fields of a team form: name, legal person, the three administrative areas
 * plus a region text, address, licence number, counts and capacities, and photo references.
 * Everything is set and read through plain accessors, with no checks or derivation between fields.
 * Counts and capacities are kept as strings here, while TeamDetailBean keeps the same data as int
 * and double, so moving values between the two needs parsing or formatting.
 */
package com.alnelio.management.team.data.bean;

import com.jalmetro.common.common.model.AdministrativeArea;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队信息实体
 */

public class TeamBean {
    private String mTeamName;
    /**
     * Stored on its own and not built from province, city and county, so setting the areas leaves
     * it unchanged.
     */
    private String mRegionDesc;
    private String mLegalPersonName;
    private String mLegalPersonId;
    /**
     * These hold whole AdministrativeArea objects rather than codes, so the bean keeps whatever
     * area instances the caller supplies.
     */
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;
    private String mDetailAddr;
    private String mBusinessLicenseNumber;
    /**
     * Counts such as this are plain text; an empty or non-numeric value is not rejected here.
     */
    private String mUavNum;
    private String mWorkCarNum;
    private String mOperationalCapability;
    private String mHistoricalWorkArea;
    private Map<Integer, String> mLegalPersonIDCardPhoto;
    private String mUavPhoto;
    private String mBusinessLicensePhoto;

    public String getRegionDesc() {
        return mRegionDesc;
    }

    public void setRegionDesc(String regionDesc) {
        mRegionDesc = regionDesc;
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

    public void setProvince(AdministrativeArea province) {
        mProvince = province;
    }

    public void setCity(AdministrativeArea city) {
        mCity = city;
    }

    public void setCounty(AdministrativeArea county) {
        mCounty = county;
    }

    public void setDetailAddr(String detailAddr) {
        mDetailAddr = detailAddr;
    }

    public void setBusinessLicenseNumber(String businessLicenseNumber) {
        mBusinessLicenseNumber = businessLicenseNumber;
    }

    public void setUavNum(String uavNum) {
        mUavNum = uavNum;
    }

    public void setWorkCarNum(String workCarNum) {
        mWorkCarNum = workCarNum;
    }

    public void setOperationalCapability(String operationalCapability) {
        mOperationalCapability = operationalCapability;
    }

    public void setHistoricalWorkArea(String historicalWorkArea) {
        mHistoricalWorkArea = historicalWorkArea;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through this bean.
     */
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

    public String getDetailAddr() {
        return mDetailAddr;
    }

    public String getBusinessLicenseNumber() {
        return mBusinessLicenseNumber;
    }

    public String getUavNum() {
        return mUavNum;
    }

    public String getWorkCarNum() {
        return mWorkCarNum;
    }

    public String getOperationalCapability() {
        return mOperationalCapability;
    }

    public String getHistoricalWorkArea() {
        return mHistoricalWorkArea;
    }

    public Map<Integer, String> getLegalPersonIdCardPhoto() {
        // With no map set, each call returns a new empty HashMap, so entries put into it are lost;
        // to keep entries, build a map and pass it to setLegalPersonIdCardPhoto.
        return mLegalPersonIDCardPhoto == null ? new HashMap<Integer, String>() : mLegalPersonIDCardPhoto;
    }

    public String getUavPhoto() {
        return mUavPhoto;
    }

    public String getBusinessLicensePhoto() {
        return mBusinessLicensePhoto;
    }
}
