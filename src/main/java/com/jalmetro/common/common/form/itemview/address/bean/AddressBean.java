package com.jalmetro.common.common.form.itemview.address.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * An address form item's value: region names and codes, coordinate and detail address. It is
 * submitted as an object with these fields.
 */
@Keep
public class AddressBean implements Serializable {

    private String province;
    private long provinceCode;
    private String city;
    private long cityCode;
    private String county;
    private long countyCode;
    private double latitude;
    private double longitude;
    private String detailAddress;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Two addresses are equal when every field is, so choosing the same address again sends no
     * update.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddressBean)) return false;
        AddressBean that = (AddressBean) o;
        return provinceCode == that.provinceCode
                && cityCode == that.cityCode
                && countyCode == that.countyCode
                && Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && eq(province, that.province)
                && eq(city, that.city)
                && eq(county, that.county)
                && eq(detailAddress, that.detailAddress);
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = (int) (countyCode ^ (countyCode >>> 32));
        result = 31 * result + (detailAddress != null ? detailAddress.hashCode() : 0);
        return result;
    }
}
