/*
 * Holds a farmland address and its longitude and latitude, all set in the constructor and
 * replaceable through setters.
 */
package com.alnelio.plantprotection.bean;

/**
 * 描述：地址详情实体
 */

public class AddressBean {
    private String mAssembledAddress;//农田地址
    /**
     * The coordinates are kept as strings with no parsing or range checks here, so any numeric
     * conversion happens in the caller.
     */
    private String mAssembledAddressLongitude;//经度
    private String mAssembledAddressLatitude;//纬度

    public AddressBean(String assembledAddress, String assembledAddressLongitude, String assembledAddressLatitude) {
        mAssembledAddress = assembledAddress;
        mAssembledAddressLongitude = assembledAddressLongitude;
        mAssembledAddressLatitude = assembledAddressLatitude;
    }

    public String getAssembledAddressLongitude() {
        return mAssembledAddressLongitude;
    }

    public void setAssembledAddressLongitude(String assembledAddressLongitude) {
        mAssembledAddressLongitude = assembledAddressLongitude;
    }

    public String getAssembledAddressLatitude() {
        return mAssembledAddressLatitude;
    }

    public void setAssembledAddressLatitude(String assembledAddressLatitude) {
        mAssembledAddressLatitude = assembledAddressLatitude;
    }

    public String getAssembledAddress() {
        return mAssembledAddress;
    }

    public void setAssembledAddress(String assembledAddress) {
        mAssembledAddress = assembledAddress;
    }


}
