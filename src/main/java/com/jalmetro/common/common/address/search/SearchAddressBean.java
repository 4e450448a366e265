/*
 * Holds one search hit: a display address, an ILatLng position and a title. SearchAddress fills
 * all three fields; InputTipTask sets only the address and position, leaving the title null.
 */
package com.jalmetro.common.common.address.search;

import com.jalmetro.common.common.agis.api.ILatLng;

/**
 * 根据关键字搜索的地址
 */
public class SearchAddressBean {
    private String mAddress;
    private ILatLng mLatLng;
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public ILatLng getLatLng() {
        return mLatLng;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setLatLng(ILatLng latLng) {
        mLatLng = latLng;
    }
}
