/*
 * Mirrors the JSON of the order list response so that Gson can fill it. At the top are datas,
 * errorCode and info, where datas holds an orderState array whose items are OrderStateEntity
 * objects. Almost every item field is a String, including numeric ones such as area and prices,
 * and OrderListBeanConverter parses those later. Fields without @SerializedName are read under
 * their own names by Gson's default naming, while annotated fields map a different JSON key, for
 * example days to mWorkDays. Nothing here validates values; the classes only store what was parsed
 * or set.
 */
package com.alnelio.fragment.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单列表NetBean
 */

public class OrderListNetBean {

    /**
     * Null when the response has no datas, a case OrderListBeanConverter rejects with
     * IllegalArgumentException.
     */
    private DatasEntity datas;
    /**
     * Primitive, so an absent errorCode reads as 0.
     */
    private int errorCode;
    private String info;

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Declared as a non-static inner class, so creating one in code needs an enclosing
     * OrderListNetBean instance.
     */
    public class DatasEntity {

        /**
         * Stays null when the JSON lacks orderState, and the converter then returns null instead
         * of a bean.
         */
        private ArrayList<OrderStateEntity> orderState;

        public void setOrderState(ArrayList<OrderStateEntity> orderState) {
            this.orderState = orderState;
        }

        public ArrayList<OrderStateEntity> getOrderState() {
            return orderState;
        }

        /**
         * One order as received. Only some fields are copied into OrderListBean.OrderListInfo.
         * These stay on this object alone: id, orderType, continuous, slope, obstacles, customer,
         * charging, coolie, coolieService, orderNote, combined, transitionsNumber,
         * transitionsDescribe, mSprayingStartTimeStamp, mDesignatedPerson and workDays.
         */
        public class OrderStateEntity {
            private String id;
            private String orderType;
            private String crops_name;
            private String crops_highly;
            private String continuous;
            /**
             * Kept as text. The converter turns null or empty into 0D and otherwise calls
             * Double.parseDouble; unit_prices, total_price and cash_subsidies are handled the same
             * way.
             */
            private String area;
            private String picture_url;
            private String address;
            private String slope;
            private String obstacles;
            private String spraying_time;
            private String state;
            private String customer;
            private String charging;
            private String coolie;
            private String coolieService;
            private String orderNote;
            private String teleAddress;
            private String unit_prices;
            private String order_number;
            private String total_price;
            private String msg_type;
            private String cash_subsidies;
            //支付百分比
            @SerializedName("payPercentage")
            private String orderPayPercentage;
            //是否显示订单列表标识
            private String isShowFlag;
            //用户是否为订单的发单者
            private String userOrderType;
            private String combined;
            private String transitionsNumber;
            private String transitionsDescribe;
            /**
             * Primitive int, so a missing key reads as 0, and it cannot hold a value beyond int
             * range.
             */
            private int snatchTimestamp;
            /**
             * Two fields concern work days. mWorkDays reads the JSON key days and is what
             * getWorkDays returns. workDays reads the key workDays and has only a setter here, so
             * the converter passes on the days value.
             */
            @SerializedName("days")
            private String mWorkDays;
            /**
             * Holds the JSON key workDate. It is passed unchanged to OrderListInfo, whose
             * getWorkStartTime later parses it as an int.
             */
            @SerializedName("workDate")
            private String workStartTime;
            @SerializedName("sprayingTimeStamp")
            private String mSprayingStartTimeStamp;
            //指定服务人员
            @SerializedName("designatedPerson")
            private String mDesignatedPerson;
            @SerializedName("participants")
            private String participants;
            @SerializedName("workDays")
            private String workDays;
            @SerializedName("province")
            private String mProvince;
            @SerializedName("detailsAddress")
            private String mDetailsAddress;
            @SerializedName("county")
            private String mCounty;
            @SerializedName("city")
            private String mCity;
            /**
             * The JSON key workSchedule fills this; a missing key leaves the primitive at 0.0.
             */
            @SerializedName("workSchedule")
            private double mCompleteAreaPercentage;
            /**
             * Holds the JSON key isReserve. It is boxed, so an absent key stays null and passes
             * through the converter as null.
             */
            @SerializedName("isReserve")
            private Integer mIsSubscribeOrder;

            public Integer isSubscribeOrder() {
                return mIsSubscribeOrder;
            }

            public void setSubscribeOrder(Integer subscribeOrder) {
                mIsSubscribeOrder = subscribeOrder;
            }

            /**
             * The four tests are one test, since 0D, 0d, 0 and 0.00 are the same double zero.
             * Because -0.0 == 0 is true, -0.0 comes back as 0D. Every other value, NaN included,
             * is returned unchanged, so 0.35 gives 0.35.
             */
            public double getCompleteAreaPercentage() {
                return (mCompleteAreaPercentage == 0D || mCompleteAreaPercentage == 0d || mCompleteAreaPercentage == 0 || mCompleteAreaPercentage == 0.00)
                        ? 0D : mCompleteAreaPercentage;
            }

            public void setCompleteAreaPercentage(double completeAreaPercentage) {
                mCompleteAreaPercentage = completeAreaPercentage;
            }

            public String getDesignatedPerson() {
                return mDesignatedPerson;
            }

            public void setDesignatedPerson(String designatedPerson) {
                mDesignatedPerson = designatedPerson;
            }

            public String getProvince() {
                return mProvince;
            }

            public void setProvince(String province) {
                mProvince = province;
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

            public String getCity() {
                return mCity;
            }

            public void setCity(String city) {
                mCity = city;
            }

            public String getParticipants() {
                return participants;
            }

            public void setParticipants(String participants) {
                this.participants = participants;
            }

            /**
             * Writes the field tied to the key workDays, but getWorkDays reads mWorkDays, so a
             * value set here does not come back from getWorkDays.
             */
            public void setWorkDays(String workDays) {
                this.workDays = workDays;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(String workStartTime) {
                this.workStartTime = workStartTime;
            }

            public String getOrderPayPercentage() {
                return orderPayPercentage;
            }

            /**
             * Holds the JSON key sprayingTimeStamp, which can be read only through this getter;
             * there is no setter.
             */
            public String getSprayingStartTimeStamp() {
                return mSprayingStartTimeStamp;
            }

            public String getWorkDays() {
                return mWorkDays;
            }

            public void setOrderPayPercentage(String orderPayPercentage) {
                this.orderPayPercentage = orderPayPercentage;
            }

            public String getIsShowFlag() {
                return isShowFlag;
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

            /**
             * The converter copies this into OrderListInfo as userForOrderPermiss.
             */
            public String getMsg_type() {
                return msg_type;
            }

            public void setMsg_type(String msg_type) {
                this.msg_type = msg_type;
            }

            public String getCash_subsidies() {
                return cash_subsidies;
            }

            public void setCash_subsidies(String cash_subsidies) {
                this.cash_subsidies = cash_subsidies;
            }

            public String getCombined() {
                return combined;
            }

            public void setCombined(String combined) {
                this.combined = combined;
            }

            public String getTransitionsDescribe() {
                return transitionsDescribe;
            }

            public void setTransitionsDescribe(String transitionsDescribe) {
                this.transitionsDescribe = transitionsDescribe;
            }

            public String getTransitionsNumber() {
                return transitionsNumber;
            }

            public void setTransitionsNumber(String transitionsNumber) {
                this.transitionsNumber = transitionsNumber;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getCharging() {
                return charging;
            }

            public void setCharging(String charging) {
                this.charging = charging;
            }

            public String getCoolie() {
                return coolie;
            }

            public void setCoolie(String coolie) {
                this.coolie = coolie;
            }

            public String getCoolieService() {
                return coolieService;
            }

            public void setCoolieService(String coolieService) {
                this.coolieService = coolieService;
            }

            public String getOrderNote() {
                return orderNote;
            }

            public void setOrderNote(String orderNote) {
                this.orderNote = orderNote;
            }

            /**
             * The converter copies this into OrderListInfo as addOrderPersonAddress.
             */
            public String getTeleAddress() {
                return teleAddress;
            }

            public void setTeleAddress(String teleAddress) {
                this.teleAddress = teleAddress;
            }

            public String getUnit_prices() {
                return unit_prices;
            }

            public void setUnit_prices(String unit_prices) {
                this.unit_prices = unit_prices;
            }

            /**
             * The converter passes this as the first constructor argument, which becomes
             * OrderListInfo's orderId.
             */
            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCrops_name(String crops_name) {
                this.crops_name = crops_name;
            }

            public void setCrops_highly(String crops_highly) {
                this.crops_highly = crops_highly;
            }

            public void setContinuous(String continuous) {
                this.continuous = continuous;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setSlope(String slope) {
                this.slope = slope;
            }

            public void setObstacles(String obstacles) {
                this.obstacles = obstacles;
            }

            public void setSpraying_time(String spraying_time) {
                this.spraying_time = spraying_time;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getId() {
                return id;
            }

            public String getCrops_name() {
                return crops_name;
            }

            public String getCrops_highly() {
                return crops_highly;
            }

            public String getContinuous() {
                return continuous;
            }

            public String getArea() {
                return area;
            }

            /**
             * The converter copies this into OrderListInfo as plotImageUrl.
             */
            public String getPicture_url() {
                return picture_url;
            }

            public String getAddress() {
                return address;
            }

            public String getSlope() {
                return slope;
            }

            public String getObstacles() {
                return obstacles;
            }

            /**
             * The converter copies this into OrderListInfo as expextWorkTime.
             */
            public String getSpraying_time() {
                return spraying_time;
            }

            /**
             * The converter copies this into OrderListInfo as orderState.
             */
            public String getState() {
                return state;
            }

            public String getCustomer() {
                return customer;
            }

            public String getTotal_price() {
                return total_price;
            }

            /**
             * There is no setter, so only Gson's field filling gives this a value other than 0.
             */
            public int getSnatchTimestamp() {
                return snatchTimestamp;
            }
        }
    }
}
