package com.alnelio.plantprotection.bean;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.utils.PinyinUtil;

import java.io.Serializable;

/**
 * 客户bean类, as the customer picker lists it and hands it back under "selectedCustomer".
 */
public class ClientBean implements Comparable<ClientBean>, Serializable {

    /**
     * 客户姓名
     */
    private String name;
    private String pinyin;
    private String accountId;
    /**
     * 是否选中
     */
    private Boolean isCheck;
    private String state;
    private String province;
    private String address;
    /**
     * 详细地址
     */
    private String detailAddress;
    private String phoneNumber;
    private String type;

    public ClientBean(String name, String type, String address, String phoneNumber, String state, String detailAddress, String province, String accountId, Boolean isChecked) {
        this.name = name;
        this.type = type;
        this.pinyin = PinyinUtil.getPinyin(name).toUpperCase();
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.state = state;
        this.detailAddress = detailAddress;
        this.province = province;
        this.accountId = accountId;
        this.isCheck = isChecked;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAccountId() {
        return accountId;
    }

    public Boolean getIscheck() {
        return isCheck;
    }

    public void setIscheck(Boolean ischeck) {
        this.isCheck = ischeck;
    }

    public String getProvince() {
        return province;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailed_address() {
        return detailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

    /**
     * Ordered by the names' pinyin, as the picker's index letters are.
     */
    @Override
    public int compareTo(@NonNull ClientBean another) {
        return this.pinyin.compareTo(another.pinyin);
    }
}
