package com.alnelio.order.reservation;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 作业品类报价（按省、市、作物）
 */
public class CropPriceBean implements Serializable {
    private String province;
    private int provinceCode;
    private String city;
    private String cityCode;
    private double maxPrice;
    @SerializedName("scMaxPrice")
    private double maxBasePrice;
    private double minPrice;
    @SerializedName("exceedScale")
    private double hintPercent;
    @SerializedName("advicePrice")
    private double recommendPrice;
    private double inputPrice;
    private String cropName;
    private String cropId;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMaxBasePrice() {
        return maxBasePrice;
    }

    public void setMaxBasePrice(double maxBasePrice) {
        this.maxBasePrice = maxBasePrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getHintPercent() {
        return hintPercent;
    }

    public void setHintPercent(double hintPercent) {
        this.hintPercent = hintPercent;
    }

    public double getRecommendPrice() {
        return recommendPrice;
    }

    public void setRecommendPrice(double recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public double getInputPrice() {
        return inputPrice;
    }

    public void setInputPrice(double inputPrice) {
        this.inputPrice = inputPrice;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }
}
