/*
 * Models a response holding task orders: an info String, an int errorCode and a datas object whose
 * taskOrder list carries one TaskOrderBean per order. The classes only store and return values;
 * nothing here parses, validates or links fields. Reading an order means walking getDatas, then
 * getTaskOrder, then each element, checking for null at each step because nothing is filled by
 * default. Each order is a flat set of String fields plus a label list of Strings. Only the order
 * class is Serializable, so an order can be serialized on its own while the outer wrappers cannot.
 */
package com.alnelio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskOrderBeans {

    /**
     * Null until set; nothing here relates it to errorCode.
     */
    private String info;
    /**
     * Defaults to 0 when never set, so a 0 here cannot tell an absent value from an explicit 0.
     */
    private int errorCode;

    /**
     * Null until setDatas runs, so getDatas().getTaskOrder() throws NullPointerException on an
     * unfilled response.
     */
    private DatasBean datas;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so it can be created without a TaskOrderBeans instance.
     */
    public static class DatasBean {
        private List<TaskOrderBean> taskOrder;

        /**
         * Returns the stored list itself, not a copy: adding or removing elements through it
         * changes this bean. It is null until set.
         */
        public List<TaskOrderBean> getTaskOrder() {
            return taskOrder;
        }

        public void setTaskOrder(List<TaskOrderBean> taskOrder) {
            this.taskOrder = taskOrder;
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so Java derives one from the
         * class shape. Adding, removing or renaming members changes that value, and previously
         * serialized orders then fail to read back. Every field is a String or an ArrayList of
         * Strings, which keeps the whole object serializable.
         */
        public static class TaskOrderBean implements Serializable {

            /**
             * Every field except label is a String, stored by its setter as given with no
             * trimming, parsing or null check; any numeric use needs parsing by the caller.
             */
            private String                transitionsDescribe;
            private String                transitionsNumber;
            private String                combined;
            private String                state;
            private String                order_number;
            private String                cash_subsidies;
            /**
             * Declared as the concrete ArrayList, which is Serializable, rather than List, which
             * is an interface that does not extend Serializable.
             */
            private ArrayList<String>     label;
            private String                orderNote;
            private String                cumulative;
            private String                area;
            private String                address;
            private String                total_price;
            private String                type;
            private String                obstacles;
            private String                slope;
            private String                unit_prices;
            private String                crops_highly;
            private String                crops_name;
            private String                customer;
            private String                continuous;
            private String                locations;
            private String                exchange;
            private String                coolie;
            private String                orderType;
            private String                charging;
            private String                spraying_time;
            private String                fundPoolWithdrawal;
            private String                teleAddress;
            private String                coolieService;
            private String                pictureUrl;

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

            /**
             * orderType and type are two separate Strings with independent setters; nothing here
             * keeps them consistent with each other.
             */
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

            /**
             * One of two setLabel overloads. Java picks between them at compile time by the
             * argument's static type, so an ArrayList-typed argument comes here and a List-typed
             * one goes to the overload further down.
             */
            public void setLabel(ArrayList<String> label) {
                this.label = label;
            }

            public String getFundPoolWithdrawal() {
                return fundPoolWithdrawal;
            }

            public void setFundPoolWithdrawal(String fundPoolWithdrawal) {
                this.fundPoolWithdrawal = fundPoolWithdrawal;
            }

            public String getCombined() {
                return combined;
            }

            public void setCombined(String combined) {
                this.combined = combined;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getSpraying_time() {
                return spraying_time;
            }

            public void setSpraying_time(String spraying_time) {
                this.spraying_time = spraying_time;
            }

            public String getCash_subsidies() {
                return cash_subsidies;
            }

            public void setCash_subsidies(String cash_subsidies) {
                this.cash_subsidies = cash_subsidies;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            /**
             * Accessor names copy the field names exactly, underscores included, so order_number
             * pairs with getOrder_number and setOrder_number; renaming only one side breaks that
             * pairing.
             */
            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getObstacles() {
                return obstacles;
            }

            public void setObstacles(String obstacles) {
                this.obstacles = obstacles;
            }

            public String getSlope() {
                return slope;
            }

            public void setSlope(String slope) {
                this.slope = slope;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getCumulative() {
                return cumulative;
            }

            public void setCumulative(String cumulative) {
                this.cumulative = cumulative;
            }

            public String getCrops_name() {
                return crops_name;
            }

            public void setCrops_name(String crops_name) {
                this.crops_name = crops_name;
            }

            public String getUnit_prices() {
                return unit_prices;
            }

            public void setUnit_prices(String unit_prices) {
                this.unit_prices = unit_prices;
            }

            public String getCrops_highly() {
                return crops_highly;
            }

            public void setCrops_highly(String crops_highly) {
                this.crops_highly = crops_highly;
            }

            public String getContinuous() {
                return continuous;
            }

            public void setContinuous(String continuous) {
                this.continuous = continuous;
            }

            public String getLocations() {
                return locations;
            }

            public void setLocations(String locations) {
                this.locations = locations;
            }

            public String getExchange() {
                return exchange;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }

            /**
             * state is a free-form String; no set of allowed values is enforced here.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            /**
             * Returns the stored list itself, so edits through it change this order; it is null
             * until one of the setLabel overloads runs.
             */
            public ArrayList<String> getLabel() {
                return label;
            }

            /**
             * Reached for arguments typed as List rather than ArrayList; it writes the same label
             * field as the overload above.
             */
            public void setLabel(List<String> label) {
                this.label = (ArrayList<String>) label;
            }
        }
    }
}
