package com.alnelio.plantprotection.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 植保需求, sent as the JSON "data" part (Gson field names are the keys).
 */
@Keep
public class AddPlantProtectionRequirementsBean implements Serializable {

    private String name;
    private String phone;
    private String accountId;
    private String userType;
    private String salesmanId;
    private String customer;
    private String type;
    private String order_number;
    private String crops_name;
    private String cropId;
    private String unit_price;
    private String b_dosage;
    private String drugType;
    private String medicineUrl;
    private String crops_highly;
    private String spraying_time;
    private int sprayingTimeStamp;
    private String days;
    private String area;
    private String farmlandArea;
    private String farmlands;
    private String address;
    private String teleAddress;
    private String detailAddress;
    private String province;
    private String city;
    private String county;
    private long provinceCode;
    private long cityCode;
    private long countyCode;
    private String latitude;
    private String longitude;
    private String order_money;
    private String invoice;
    private String transitionsNumber;
    private String transitionsDescribe;
    private String orderNote;
    private String orderType;
    private String weatherId;
    private String guideName;
    private String guidePhone;
    private String allianceNumber;
    private String assembledAddress;
    private String assembledAddressLongitude;
    private String assembledAddressLatitude;
    private String planeNumber;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCrops_name() {
        return crops_name;
    }

    public void setCrops_name(String crops_name) {
        this.crops_name = crops_name;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setB_dosage(String b_dosage) {
        this.b_dosage = b_dosage;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public void setMedicineUrl(String medicineUrl) {
        this.medicineUrl = medicineUrl;
    }

    public String getCrops_highly() {
        return crops_highly;
    }

    public void setCrops_highly(String crops_highly) {
        this.crops_highly = crops_highly;
    }

    public String getSpraying_time() {
        return spraying_time;
    }

    public void setSpraying_time(String spraying_time) {
        this.spraying_time = spraying_time;
    }

    public int getSprayingTimeStamp() {
        return sprayingTimeStamp;
    }

    public void setSprayingTimeStamp(int sprayingTimeStamp) {
        this.sprayingTimeStamp = sprayingTimeStamp;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFarmlandArea(String farmlandArea) {
        this.farmlandArea = farmlandArea;
    }

    public String getFarmlands() {
        return farmlands;
    }

    public void setFarmlands(String farmlands) {
        this.farmlands = farmlands;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTeleAddress() {
        return teleAddress;
    }

    public void setTeleAddress(String teleAddress) {
        this.teleAddress = teleAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getTransitionsNumber() {
        return transitionsNumber;
    }

    public void setTransitionsNumber(String transitionsNumber) {
        this.transitionsNumber = transitionsNumber;
    }

    public String getTransitionsDescribe() {
        return transitionsDescribe;
    }

    public void setTransitionsDescribe(String transitionsDescribe) {
        this.transitionsDescribe = transitionsDescribe;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getWeatherId() {
        return weatherId;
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
