package com.alnelio.bean;

import java.io.Serializable;

/**
 * 作业区域（省、市及其编码）
 */
public class WorkRegionBean implements Serializable {
    private String city;
    private String cityCode;
    private String province;
    private String provinceCode;

    public WorkRegionBean(String city, String cityCode, String province, String provinceCode) {
        this.city = city;
        this.cityCode = cityCode;
        this.province = province;
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return city;
    }

    public void setCityName(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return province;
    }

    public void setProvinceName(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
