/*
 * Groups the data for a broadcast page header: carousel images, phone numbers, notice items, the
 * unread message count and a list of UnifiedProtectionAndGovernanceBean entries. @Keep stops the
 * class from being removed or renamed when the build shrinks code.
 */
package com.alnelio.bean;

import android.support.annotation.Keep;

import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播Header实体
 */
@Keep
public class BroadcastHeaderBean {
    /**
     * The setter for this field is named setBannerList, so carousel and banner name the same list.
     */
    private ArrayList<ShufflingImageBean> mCarouselList;    //轮播图地址集
    private ArrayList<String> mPhoneList;   //电话地址集
    private List<DocNewsBean> mReservationOrderList;    //公告信息
    /**
     * Stays 0 until set.
     */
    private int mMessageNum;    //未读广播消息数目
    private List<UnifiedProtectionAndGovernanceBean> mUnifiedProtectionAndGovernanceBeans;

    public ArrayList<ShufflingImageBean> getCarouselList() {
        return mCarouselList;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setBannerList(ArrayList<ShufflingImageBean> carouselList) {
        mCarouselList = carouselList;
    }

    public ArrayList<String> getPhoneList() {
        return mPhoneList;
    }

    public void setPhoneList(ArrayList<String> phoneList) {
        mPhoneList = phoneList;
    }

    public List<DocNewsBean> getReservationOrderList() {
        return mReservationOrderList;
    }

    public void setReservationOrderList(List<DocNewsBean> reservationOrderList) {
        mReservationOrderList = reservationOrderList;
    }

    public int getMessageNum() {
        return mMessageNum;
    }

    public void setMessageNum(int messageNum) {
        mMessageNum = messageNum;
    }

    public List<UnifiedProtectionAndGovernanceBean> getUnifiedProtectionAndGovernanceBeans() {
        return mUnifiedProtectionAndGovernanceBeans;
    }

    public void setUnifiedProtectionAndGovernanceBeans(List<UnifiedProtectionAndGovernanceBean> unifiedProtectionAndGovernanceBeans) {
        mUnifiedProtectionAndGovernanceBeans = unifiedProtectionAndGovernanceBeans;
    }
}
