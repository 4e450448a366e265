/*
 * Turns the detail response of a proprietary order into an OrderDetailNetBean.DatasBean.OrderBean.
 * The single static method reaches the response's inside-demand record and copies its values into
 * a new bean, turning some numbers into text and casting a few loosely typed values. No state is
 * kept between calls; each call builds a fresh bean.
 */
package com.alnelio.order.bean;

import java.util.ArrayList;

public class OrderDetailConverter {


    /**
     * A null response is rejected at once with IllegalArgumentException, but a response whose
     * getDatas() or getInsideDemand() returns null fails instead with NullPointerException on the
     * next dereference.
     */
    public static OrderDetailNetBean.DatasBean.OrderBean propretaryOrderConverterToOrder(ProprietaryOrderDetailNetBean netBean) {
        if (netBean == null) {
            throw new IllegalArgumentException("ProprietaryOrderDetailNetBean is Empty !!!");
        }
        OrderDetailNetBean.DatasBean.OrderBean orderDetailNetBean = new OrderDetailNetBean.DatasBean.OrderBean();
        ProprietaryOrderDetailNetBean.DatasEntity.InsideDemandEntity propretaryOrderBean = netBean.getDatas().getInsideDemand();
        orderDetailNetBean.setPicture_url(propretaryOrderBean.getFarmlandUrl());
        orderDetailNetBean.setOrderNote(propretaryOrderBean.getOrderNote());
        orderDetailNetBean.setOrder_number(propretaryOrderBean.getOrder_number());
        orderDetailNetBean.setCrops_name(propretaryOrderBean.getCrops_name());
        orderDetailNetBean.setAddress(propretaryOrderBean.getAddress());
        // String.valueOf gives the text form of the number, so an area of 12.5 is stored as
        // "12.5"; state, transitions number, type and user order type below are converted the same
        // way.
        orderDetailNetBean.setArea(String.valueOf(propretaryOrderBean.getArea()));
        // Charging and coolie are cast to String, so a null passes through but any other
        // non-string value throws ClassCastException.
        orderDetailNetBean.setCharging((String) propretaryOrderBean.getCharging());
        orderDetailNetBean.setCoolie((String) propretaryOrderBean.getCoolie());
        orderDetailNetBean.setCreate_time(propretaryOrderBean.getCreate_time());
        orderDetailNetBean.setCrops_highly(propretaryOrderBean.getCrops_highly());
        orderDetailNetBean.setCustomer(propretaryOrderBean.getCustomerId());
        orderDetailNetBean.setTeleAddress(propretaryOrderBean.getTeleAddress());
        orderDetailNetBean.setPicture_url(propretaryOrderBean.getFarmlandUrl());
        orderDetailNetBean.setSpraying_time(propretaryOrderBean.getSpraying_time());
        orderDetailNetBean.setState(String.valueOf(propretaryOrderBean.getState()));
        orderDetailNetBean.setTransitionsDescribe(propretaryOrderBean.getTransitionsDescribe());
        orderDetailNetBean.setTransitionsNumber(String.valueOf(propretaryOrderBean.getTransitionsNumber()));
        orderDetailNetBean.setType(String.valueOf(propretaryOrderBean.getType()));

        // The raw ArrayList cast checks only the list class, not its elements, and a list of
        // another implementation throws ClassCastException here.
        orderDetailNetBean.setCoordinates((ArrayList) propretaryOrderBean.getCoordinates());
        orderDetailNetBean.setUserOrderType(String.valueOf(propretaryOrderBean.getUserOrderType()));
        // From here to the end each value is handed over unchanged, with no conversion or null
        // handling.
        orderDetailNetBean.setPlaneNumber(propretaryOrderBean.getPlaneNumber());
        orderDetailNetBean.setAssembledAddressLatitude(propretaryOrderBean.getAssembledAddressLatitude());
        orderDetailNetBean.setAssembledAddress(propretaryOrderBean.getAssembledAddress());
        orderDetailNetBean.setAssembledAddressLongitude(propretaryOrderBean.getAssembledAddressLongitude());
        orderDetailNetBean.setSprayingTimeStamp(propretaryOrderBean.getSprayingTimeStamp());//作业时间时间戳
        orderDetailNetBean.setDays(propretaryOrderBean.getDays());//可作业天数
        orderDetailNetBean.setBdName(propretaryOrderBean.getBdName());//BD_NAME
        orderDetailNetBean.setBdPhone(propretaryOrderBean.getBdPhone());//BD电话
        orderDetailNetBean.setGuidePhone(propretaryOrderBean.getGuidePhone());//GUIDE电话
        orderDetailNetBean.setGuideName(propretaryOrderBean.getGuideName());//GUIDE_NAME
        orderDetailNetBean.setTotalSprayedDays(propretaryOrderBean.getTotalSprayedDays());//已完成作业时间
        orderDetailNetBean.setTotalUavCount(propretaryOrderBean.getTotalUavCount());//总飞机数
        orderDetailNetBean.setTeamWorkArea(propretaryOrderBean.getTeamWorkArea());//亩数
        orderDetailNetBean.setDrugType(propretaryOrderBean.getDrugType());
        orderDetailNetBean.setMsg_type(propretaryOrderBean.getMsg_type());
        orderDetailNetBean.setPlantsLargeUrl(propretaryOrderBean.getPlantsLargeUrl());
        orderDetailNetBean.setCropsImageUrl(propretaryOrderBean.getCropsImageUrl());
        // The returned bean is new on every call and carries only what was copied above; its other
        // fields keep their defaults.
        return orderDetailNetBean;
    }
}
