/*
 * Holds the display-side form of an order list: OrderListBean wraps an ArrayList of OrderListInfo,
 * and each OrderListInfo is one order whose area and prices are already doubles.
 * OrderListBeanConverter builds these objects from the network bean by calling the OrderListInfo
 * constructor once per entry, so price and area strings are parsed before any instance exists
 * here. After that, the getters and setters each read or replace one field, and no method checks
 * one field against another. Only getWorkDays and getWorkStartTime do work on read, turning their
 * stored strings into int.
 */
package com.alnelio.fragment.mywork.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单列表Bean
 */

public class OrderListBean {
    /**
     * The constructor overwrites this empty list with whatever it receives, so a null argument
     * leaves this field null and getOrderList then returns null rather than an empty list.
     */
    private ArrayList<OrderListInfo> mOrderList = new ArrayList<>();

    /**
     * Stores the given list reference itself, so later changes to the caller's list show up
     * through getOrderList, and the reverse.
     */
    public OrderListBean(ArrayList<OrderListInfo> orderInfoList) {
        mOrderList = orderInfoList;
    }

    public ArrayList<OrderListInfo> getOrderList() {
        return mOrderList;
    }

    /**
     * Replaces the whole list reference; anyone still holding the previous list keeps it and sees
     * no change.
     */
    public void setOrderList(ArrayList<OrderListInfo> orderList) {
        mOrderList = orderList;
    }

    /**
     * One order row. Area, unit price, total price and cash subsidies arrive as strings on the
     * network side and are held here as doubles. Work days and work start time stay strings and
     * are parsed only when read.
     */
    public static class OrderListInfo {
        /**
         * Parameters carry the network field names and map to differently named fields:
         * order_number to orderId, state to orderState, picture_url to plotImageUrl, spraying_time
         * to expextWorkTime, teleAddress to addOrderPersonAddress and msg_type to
         * userForOrderPermiss. Argument order matters, because many neighbouring parameters share
         * a type and a swapped pair still compiles.
         */
        public OrderListInfo( @NonNull String order_number,
                              String state,
                              String crops_name,
                              String crops_highly,
                              double area,
                              String picture_url,
                              String address,
                              String spraying_time,
                              double unit_prices,
                              double total_price,
                              double cash_subsidies,
                              String teleAddress,
                              String msg_type,
                              String userOrderType,
                              String isShowFlag,
                              String orderPayPercentage,
                              int snatchTimestamp,
                              String workDays,
                              String workStartTime,
                              String participants,
                              String city,
                              String county,
                              String province,
                              String detailsAddress,
                              double completeAreaPercentage,
                              Integer isSubscribeOrder) {
                                  this.orderId = order_number;
                                  this.orderState = state;
                                  this.cropsName = crops_name;
                                  this.cropsHighly = crops_highly;
                                  this.area = area;
                                  this.plotImageUrl = picture_url;
                                  this.address = address;
                                  this.expextWorkTime = spraying_time;
                                  this.unitPrice = unit_prices;
                                  this.totalPrice = total_price;
                                  this.cashSubsidies = cash_subsidies;
                                  this.addOrderPersonAddress = teleAddress;
                                  this.userForOrderPermiss = msg_type;
                                  this.userOrderType = userOrderType;
                                  this.isShowFlag = isShowFlag;
                                  this.orderPayPercentage = orderPayPercentage;
                                  this.snatchTimestamp = snatchTimestamp;
                                 // These m-prefixed fields are assigned without this because no
                                 // parameter shares their names.
                                 mWorkDays = workDays;
                                 mWorkStartTime = workStartTime;
                                 mParticipants = participants;
                                 mCity = city;
                                 mCounty = county;
                                 mProvince = province;
                                 mDetailsAddress = detailsAddress;
                                 mCompleteAreaPercentage = completeAreaPercentage;
                                 mIsSubscribeOrder  = isSubscribeOrder;
                              }
        
        private  String orderId;
        private  String orderState;
        private  String cropsName;
        private  String cropsHighly;
        private  double area;
        private  String plotImageUrl;
        private  String address;
        private  String expextWorkTime;
        private  double unitPrice;
        private  double totalPrice;
        private  double cashSubsidies;
        private  String addOrderPersonAddress;
        private  String userForOrderPermiss;
        private String userOrderType;
        private String isShowFlag;
        private String orderPayPercentage;
        /**
         * Has a getter but no setter, so its value can only be set through the constructor.
         */
        private int snatchTimestamp;
        private String mWorkDays;
        //工作时期
        private String mWorkStartTime;
        private String mParticipants;
        @SerializedName("city")
        private String mCity;
        @SerializedName("county")
        private String mCounty;
        @SerializedName("province")
        private String mProvince;
        @SerializedName("detailsAddress")
        private String mDetailsAddress;
        private double mCompleteAreaPercentage;
        /**
         * Boxed Integer, so it can be null when the source has no value. Callers that unbox it to
         * int must check for null first.
         */
        @SerializedName("isReserve")
        private Integer mIsSubscribeOrder;

        /**
         * Returns the stored Integer, null included; despite the is-prefix, it is not a boolean
         * test.
         */
        public Integer isSubscribeOrder() {
            return mIsSubscribeOrder;
        }

        public void setSubscribeOrder(Integer subscribeOrder) {
            mIsSubscribeOrder = subscribeOrder;
        }

        public double getCompleteAreaPercentage() {
            return mCompleteAreaPercentage;
        }

        public void setCompleteAreaPercentage(double completeAreaPercentage) {
            mCompleteAreaPercentage = completeAreaPercentage;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public String getDetailsAddress() {
            return mDetailsAddress;
        }

        public void setDetailsAddress(String detailsAddress) {
            mDetailsAddress = detailsAddress;
        }

        public String getCounty() {
            return mCounty;
        }

        public void setCounty(String county) {
            mCounty = county;
        }

        public String getProvince() {
            return mProvince;
        }

        public void setProvince(String province) {
            mProvince = province;
        }

        public String getParticipants() {
            return mParticipants;
        }

        public void setParticipants(String participants) {
            mParticipants = participants;
        }

        /**
         * Parses the stored string on every call. Null or empty gives 0 and "5" gives 5. Text that
         * Integer.parseInt rejects, such as "2.5" or " 5", throws NumberFormatException to the
         * caller. The setter stores the string unchecked, so a bad value only surfaces here.
         */
        public int getWorkDays() {
            return TextUtils.isEmpty(mWorkDays) ? 0 :Integer.parseInt(mWorkDays);
        }

        public void setWorkDays(String workDays) {
            mWorkDays = workDays;
        }

        /**
         * Follows the same rule as getWorkDays: null or empty yields 0. Otherwise the string must
         * be a whole number that fits in int, or NumberFormatException is thrown.
         */
        public int getWorkStartTime() {
            return TextUtils.isEmpty(mWorkStartTime) ? 0 :Integer.parseInt(mWorkStartTime);
        }

        public void setWorkStartTime(String workStartTime) {
            mWorkStartTime = workStartTime;
        }

        public String getIsShowFlag() {
            return isShowFlag;
        }

        public String getOrderPayPercentage() {
            return orderPayPercentage;
        }

        public void setOrderPayPercentage(String orderPayPercentage) {
            this.orderPayPercentage = orderPayPercentage;
        }

        public void setIsShowFlag(String isShowFlag) {
            this.isShowFlag = isShowFlag;
        }

        public String getUserOrderType() {
            return userOrderType;
        }

        public void setUserOrderType(String userOrderType) {
            this.userOrderType = userOrderType;
        }

        public String getUserForOrderPermiss() {
            return userForOrderPermiss;
        }

        public void setUserForOrderPermiss(String userForOrderPermiss) {
            this.userForOrderPermiss = userForOrderPermiss;
        }

        /**
         * Stored as passed. Nothing here recomputes it from unitPrice and area, so changing one
         * leaves the others as they were.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getCashSubsidies() {
            return cashSubsidies;
        }

        public void setCashSubsidies(double cashSubsidies) {
            this.cashSubsidies = cashSubsidies;
        }

        public String getAddOrderPersonAddress() {
            return addOrderPersonAddress;
        }

        public void setAddOrderPersonAddress(String addOrderPersonAddress) {
            this.addOrderPersonAddress = addOrderPersonAddress;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getCropsName() {
            return cropsName;
        }

        public void setCropsName(String cropsName) {
            this.cropsName = cropsName;
        }

        public String getCropsHighly() {
            return cropsHighly;
        }

        public void setCropsHighly(String cropsHighly) {
            this.cropsHighly = cropsHighly;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public String getPlotImageUrl() {
            return plotImageUrl;
        }

        public void setPlotImageUrl(String plotImageUrl) {
            this.plotImageUrl = plotImageUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExpextWorkTime() {
            return expextWorkTime;
        }

        public void setExpextWorkTime(String expextWorkTime) {
            this.expextWorkTime = expextWorkTime;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * An int with no setter. A network entry without snatchTimestamp arrives here as 0.
         */
        public int getSnatchTimestamp() {
            return snatchTimestamp;
        }
    }
}
