/*
 * Client record that sorts by an uppercased pinyin key built from the name. It is serializable, so
 * it can be passed as an Intent extra, as ClientSelectorFormView reads it. The long constructor
 * fills every field and computes that key. The short constructor delegates to it, leaving type,
 * detail address, province, city, county and account id null. generateFullAddress builds a display
 * address from either the address field or the province, city and county parts, and then appends
 * the detail address.
 */
package com.jalmetro.common.common.form.itemview.clientselector.bean;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.utils.PinyinUtil;
import com.jalmetro.common.common.utils.StringUtil;

import java.io.Serializable;

/**
 * 客户bean类
 */

public class ClientBean implements Comparable<ClientBean>, Serializable {


    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 客户姓名
     */
    private String name;

    /**
     * Sort key for compareTo; the constructor sets it from the name, and setPinyin can replace it.
     */
    private String pinyin;

    private String accountId;



    /**
     * 是否选中
     */
    private Boolean isCheck;

    private String state;

    private String province;
    private String city;
    private String county;

    private String address;
    private String phoneNumber;

    /**
     * Kept as a string; ClientSelectorFormView parses it as an int, treats a parse failure as 0,
     * and rejects 0.
     */
    private String type;

    public String getDetailed_address() {
        return detailAddress;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailAddress = detailed_address;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Boolean getIscheck() {
        return isCheck;
    }

    public void setIscheck(Boolean ischeck) {
        this.isCheck = ischeck;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public String getCounty() {
        return county;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * When the address is empty or the literal text "null", the non-empty region parts are joined
     * with no separator; otherwise the address is used. For example, address "null", province "P",
     * city "C", empty county and detail "D" give "PCD".
     */
    public String generateFullAddress(){
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtil.isEmpty(this.address) || "null".equals(this.address)){
            if (!StringUtil.isEmpty(getProvince()))stringBuilder.append(getProvince());
            if (!StringUtil.isEmpty(getCity()))stringBuilder.append(getCity());
            if (!StringUtil.isEmpty(getCounty()))stringBuilder.append(getCounty());
        }else {
            stringBuilder.append(this.address);
        }
        // A detail address that is empty or the literal "null" is left out, so only real values
        // are appended.
        if (!StringUtil.isEmpty(getDetailed_address()) && !"null".equals(getDetailed_address())) stringBuilder.append(getDetailed_address());
        return stringBuilder.toString();
    }


    public ClientBean(String name, String type, String address, String phoneNumber, String state, String detail_ddress, String province, String city, String county, String accountId, Boolean isChecked) {
        this.accountId = accountId;
        this.name = name;
        this.type = type;
        // Uppercasing the pinyin makes compareTo ignore letter case between names.
        this.pinyin = PinyinUtil.getPinyin(name).toUpperCase();
        this.detailAddress = detail_ddress;
        this.isCheck = isChecked;
        this.state = state;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.province = province;
        this.city = city;
        this.county = county;
    }

    /**
     * The phone argument fills phoneNumber, and isChecked is boxed into the Boolean field.
     */
    public ClientBean(String name, String address,String phone, String state,  boolean isChecked){
        this(name,null,address,phone,state,null,null,null,null,null,isChecked);
    }

    @Override
    public int compareTo(@NonNull ClientBean another) {
        // Plain string comparison of the pinyin keys, so ordering follows their character codes.
        return this.pinyin.compareTo(another.pinyin);
    }
}
