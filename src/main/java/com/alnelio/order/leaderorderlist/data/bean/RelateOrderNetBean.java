/*
 * One element of the JSON list sent when relating orders to an alliance; Gson reads its two
 * private fields directly, since the class has no getters.
 */
package com.alnelio.order.leaderorderlist.data.bean;

/**
 * 关联数据
 */
public class RelateOrderNetBean {
    /*
    表单号码
     */
    private String orderNumber;
    public RelateOrderNetBean(String orderNumber, int userOrderType) {
        this.orderNumber = orderNumber;
        this.userOrderType = userOrderType;
    }

    /*
    订单类型：1，数据订单;2,平台订单
     */
    private int userOrderType;
}
