/*
 * Holds the values of one order evaluation as plain strings, each set and read through its own
 * getter and setter, with no checks, parsing or derived values. Every field stays null until its
 * setter runs. Implementing Serializable lets an instance be passed as one whole object.
 */
package com.alnelio.bean;

import java.io.Serializable;

/**
 * 功能描述:订单评价实体类
 */

public class EvaluateBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the serialization runtime derives one from the class
     * shape. Adding, removing or retyping a field changes it, and data written with the earlier
     * shape will not read back.
     */
    private String msgId;
    private String orderArea;
    /**
     * Prices and areas are kept as String, not numbers. A value such as "12.5" is stored exactly
     * as received, and any arithmetic needs the caller to parse it first.
     */
    private String orderPrice;
    private String model;
    private String rent;
    private String orderTotalPrice;
    private String actualArea;
    private String actualTotalPrice;
    /**
     * The getter and setter keep the underscore spelling (getSpraying_time), so anything that maps
     * by property name must use it as written.
     */
    private String spraying_time;
    private String type;

    private String orderID;

    /**
     * Both check flags are strings rather than booleans, so the values that mean checked or not
     * checked are whatever the caller puts in; nothing here reads them.
     */
    private String uavIsCheck;
    private String assistIsCheck;

    private String takeTime;
    private String repayTime;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(String orderArea) {
        this.orderArea = orderArea;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getSpraying_time() {
        return spraying_time;
    }

    public void setSpraying_time(String spraying_time) {
        this.spraying_time = spraying_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getUavIsCheck() {
        return uavIsCheck;
    }

    public void setUavIsCheck(String uavIsCheck) {
        this.uavIsCheck = uavIsCheck;
    }

    public String getAssistIsCheck() {
        return assistIsCheck;
    }

    public void setAssistIsCheck(String assistIsCheck) {
        this.assistIsCheck = assistIsCheck;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getActualArea() {
        return actualArea;
    }

    public void setActualArea(String actualArea) {
        this.actualArea = actualArea;
    }

    public String getActualTotalPrice() {
        return actualTotalPrice;
    }

    public void setActualTotalPrice(String actualTotalPrice) {
        this.actualTotalPrice = actualTotalPrice;
    }
}
