/*
 * Wraps a response of info text, an error code and datas, where datas holds a list of task orders.
 * Each TaskOrderData is a flat record of strings (area, price, times, state, crop details and
 * more) plus a list of labels. Every value stays text, so any arithmetic or date handling happens
 * in callers. The nested classes are static, and only TaskOrderData implements Serializable. So a
 * single order can be serialized on its own, while the outer wrapper and DatasBean cannot.
 */
package com.alnelio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskOrderBean {

    /**
     * info and errorCode travel alongside datas, and nothing in this class checks one against the
     * other. Callers decide success from errorCode themselves.
     */
    private String info; // 报错信息
    private int errorCode; // 报错编号
    /**
     * Null when the response carries no datas. A chain such as getDatas().getTaskOrder() needs a
     * null check at each step.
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
     * Static nested, so it can be created without a TaskOrderBean instance.
     */
    public static class DatasBean {
        private List<TaskOrderData> taskOrder;

        public List<TaskOrderData> getTaskOrder() {
            return taskOrder;
        }

        public void setTaskOrder(List<TaskOrderData> taskOrder) {
            this.taskOrder = taskOrder;
        }

        /**
         * Its fields are String or ArrayList<String>, both Serializable, so the whole record
         * serializes. No serialVersionUID is declared, so the JVM derives one from the class
         * shape. Adding or removing a field changes that id, and data written before the change
         * can then fail to read back.
         */
        public static class TaskOrderData implements Serializable {
            /**
             * Declared as the concrete ArrayList, which is why the List-taking setter below has to
             * cast.
             */
            private ArrayList<String> label;
            private String address; // 地址名称
            private String order_number; // 订单号
            /**
             * Stored as a String, yet its getter is typed Object.
             */
            private String cumulative; // 日均作业量
            private String area; // 地块 亩数
            private String spraying_time; // 要求施药时间
            private String state; // 状态
            private String customer; // 客户信息
            private String combined;
            private String fundPoolWithdrawal;
            private String pictureUrl; // 图片地址
            private String crops_name; // 作物名字
            private String unit_prices; // 单价 计价单位
            private String crops_highly; // 作物高度
            private String obstacles; // 障碍物
            private String slope; // 倾斜度
            private String type; // 单位
            private String continuous; // 连作
            private String transitionsNumber; // 过渡度
            private String transitionsDescribe; // 过渡度描述文字
            private String coolieService;
            private String orderNote; //订单备注
            private String orderType; // 订单分类
            private String charging;
            private String coolie;
            private String exchange; // 换药比例
            /**
             * total_price and cash_subsidies are plain strings. Summing or comparing amounts
             * requires parsing them first.
             */
            private String total_price; //  订单金额
            private String cash_subsidies; // 获得现金补助
            private String teleAddress;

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

            /**
             * Keeps the caller's list by reference, so later changes the caller makes to it show
             * through getLabel. A call passing an ArrayList binds here, as the more specific
             * overload.
             */
            public void setLabel(ArrayList<String> label) {
                this.label = label;
            }

            /**
             * Casts to ArrayList. Any other List implementation, such as one from Arrays.asList or
             * an immutable list, throws ClassCastException. A null argument passes through and
             * clears the labels.
             */
            public void setLabel(List<String> label) {
                this.label = (ArrayList<String>) label;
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

            /**
             * Returns the stored String typed as Object, so callers need a cast or toString(). A
             * null value stays null.
             */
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

            /**
             * Reads the locations field, which is declared after these accessors. Its position in
             * the class changes nothing in Java.
             */
            public String getLocations() {
                return locations;
            }

            public void setLocations(String locations) {
                this.locations = locations;
            }


            /**
             * A String like the others, so it is part of the serialized record too.
             */
            private String locations;

            public String getExchange() {
                return exchange;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }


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
             * Returns the stored list itself, not a copy, so a caller's edits change this order's
             * labels. Returns null if the labels were never set.
             */
            public ArrayList<String> getLabel() {
                return label;
            }

        }
    }
}
