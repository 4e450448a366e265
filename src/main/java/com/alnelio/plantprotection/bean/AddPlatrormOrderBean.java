package com.alnelio.plantprotection.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 直接派发给接单人的订单, sent as the JSON "data" part (Gson field names are the keys).
 */
@Keep
public class AddPlatrormOrderBean implements Serializable {

    private String userId;
    private String customerId;
    private String assigneeId;
    private String state;
    private String userOrderType;
    private String create_time;
    private String crops_name;
    private String cropId;
    private String unitPrice;
    private String drugType;
    private String crops_highly;
    private String spraying_time;
    private String end_time;
    private int sprayingTimeStamp;
    private String days;
    private String area;
    private String farmlands;
    private String farmlandUrl;
    private String address;
    private String teleAddress;
    private String detailsAddress;
    private String province;
    private String city;
    private String county;
    private long provinceCode;
    private long cityCode;
    private long countyCode;
    private String latitude;
    private String longitude;
    private String transitionsNumber;
    private String transitionsDescribe;
    private String orderNote;
    private String weatherId;
    private String guideName;
    private String guidePhone;
    private String allianceNumber;
    private String assembledAddress;
    private String assembledAddressLongitude;
    private String assembledAddressLatitude;
    private String planeNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserOrderType(String userOrderType) {
        this.userOrderType = userOrderType;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCrops_name(String crops_name) {
        this.crops_name = crops_name;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public void setCrops_highly(String crops_highly) {
        this.crops_highly = crops_highly;
    }

    public void setSpraying_time(String spraying_time) {
        this.spraying_time = spraying_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setSprayingTimeStamp(int sprayingTimeStamp) {
        this.sprayingTimeStamp = sprayingTimeStamp;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFarmlands(String farmlands) {
        this.farmlands = farmlands;
    }

    public void setFarmlandUrl(String farmlandUrl) {
        this.farmlandUrl = farmlandUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTeleAddress(String teleAddress) {
        this.teleAddress = teleAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTransitionsNumber(String transitionsNumber) {
        this.transitionsNumber = transitionsNumber;
    }

    public void setTransitionsDescribe(String transitionsDescribe) {
        this.transitionsDescribe = transitionsDescribe;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setWeatherId(String weatherId) {
        this.weatherId = weatherId;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public void setGuidePhone(String guidePhone) {
        this.guidePhone = guidePhone;
    }

    public void setAllianceNumber(String allianceNumber) {
        this.allianceNumber = allianceNumber;
    }

    public void setAssembledAddress(String assembledAddress) {
        this.assembledAddress = assembledAddress;
    }

    public void setAssembledAddressLongitude(String assembledAddressLongitude) {
        this.assembledAddressLongitude = assembledAddressLongitude;
    }

    public void setAssembledAddressLatitude(String assembledAddressLatitude) {
        this.assembledAddressLatitude = assembledAddressLatitude;
    }

    public void setPlaneNumber(String planeNumber) {
        this.planeNumber = planeNumber;
    }
}
