/*
 * Holds the errorCode and info pair read by the submit listener in OrderEvaluationRepository,
 * where an errorCode of 0 counts as a successful submission and any other value as a failure.
 */
package com.alnelio.order.orderevaluation.data;

/**
 * Description : 网络请求订单评价提交返回数据的实体类（只有两个值）
 */

public class OrderEvaluationBaseBean {

    /**
     * 用于标识服务器端返回的错误码
     */
    private int errorCode;
    /**
     * 与错误码对应的错误信息
     */
    private String info;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
