/*
 * Models an order list response: an error code and an info message wrap a DatasEntity, whose
 * orderState list holds one OrderStateEntity per order. Each entry carries a smaller set of order
 * fields (crops, area, address, prices, state and extras), all as Strings, filled and read through
 * plain setters and getters with no conversion. Both nested classes are non-static inner classes,
 * so entries are tied to an enclosing instance. None of the classes here is Serializable.
 */
package com.alnelio.bean;

import java.util.ArrayList;

public class OrderListBean {

    private DatasEntity datas;
    /**
     * A primitive int, so a missing code reads as 0.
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
     * Non-static inner class: code that builds one needs an OrderListBean, as in list.new
     * DatasEntity(), and every instance holds a hidden reference to that OrderListBean.
     */
    public class DatasEntity {

        /**
         * Stays null when never set rather than becoming an empty list, so callers check for null
         * before looping. The getter returns this same ArrayList, so removing entries through it
         * changes the bean.
         */
        private ArrayList<OrderStateEntity> orderState;

        public void setOrderState(ArrayList<OrderStateEntity> orderState) {
            this.orderState = orderState;
        }

        public ArrayList<OrderStateEntity> getOrderState() {
            return orderState;
        }

        /**
         * Also a non-static inner class, so each list entry is created from a DatasEntity, as in
         * datas.new OrderStateEntity(). Its field names match those of OrderDetailBean's
         * OrderBean, but the two are separate types with no conversion between them. A value moves
         * from one to the other only if it is copied field by field.
         */
        public class OrderStateEntity {

            /**
             * The id is a String, so comparing ids as text puts "10" before "9"; numeric ordering
             * needs parsing first.
             */
            private String id;
            private String crops_name;
            private String crops_highly;
            private String transitionsDescribe;
            private String continuous;
            /**
             * state is a String here, and unlike OrderDetailBean's OrderBean, this entry has no
             * separate int orderstate.
             */
            private String state;
            private String charging;
            private String coolie;
            private String coolieService;
            private String transitionsNumber;
            private String area;
            private String address;
            private String orderType;
            private String picture_url;
            /**
             * total_price, unit_prices, area and cash_subsidies stay unparsed Strings. A view that
             * sums them must parse each entry and handle null for fields the source left out.
             */
            private String total_price;
            private String orderNote;
            private String order_number;
            private String combined;
            private String cash_subsidies;
            private String teleAddress;
            private String slope;
            private String unit_prices;
            private String customer;
            private String spraying_time;
            private String obstacles;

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

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            /**
             * Setters store the argument unchanged, so null or an empty string passes straight
             * through.
             */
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

            public String getSpraying_time() {
                return spraying_time;
            }

            public String getState() {
                return state;
            }

            public String getCustomer() {
                return customer;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }
}
