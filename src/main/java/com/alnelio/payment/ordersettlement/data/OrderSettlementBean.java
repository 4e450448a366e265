/*
 * Holds one order's settlement figures for the settlement page, validated once in the constructor.
 * The id and product name must be non-empty, and the unit price, receivable amount and payable
 * amount must not be negative. The area, the discount and the two int status values are taken as
 * given. After construction, only the payable amount can change, through setPendingPayment, which
 * skips the non-negative check.
 */
package com.alnelio.payment.ordersettlement.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 订单结算页面的实体类
 *
 */

public class OrderSettlementBean {
    /**
     * 订单号
     */
    private String mOrderId;

    /**
     * 产品名称
     */
    private String mProductName;

    /**
     * 服务单价
     */
    private double mServicePrice;

    /**
     * 作业面积
     */
    private double mOperationArea;

    /**
     * 优惠金额
     */
    private double mDiscountedPrice;

    /**
     * 应付款
     */
     private double mPendingPayment;

    /**
     * 审核进度
     */
    private int mReviewProgress;

    /**
     * 应收金额
     */
    private double mAmountReceivable;

    /**
     * 支付状态
     */
    private int mPaymentState;


    /**
     * 构造方法
     *
     *
     * @param operationArea   作业面积
     * @param productName     产品名称
     * @param pendingPayment  应付款
     * @param reviewProgress  审核进度
     * @param paymentState    支付状态
     * @param amountReceivable  应收金额
     */
    public OrderSettlementBean(@NonNull String orderId, @NonNull String productName, double servicePrice, double operationArea, double discountedPrice, double pendingPayment,double amountReceivable, int reviewProgress, int paymentState) {

        // The checks run in a fixed order and stop at the first failure. A null or zero-length id
        // or product name raises NullPointerException; after that, servicePrice, amountReceivable
        // and pendingPayment are tested for negatives. If both pendingPayment and amountReceivable
        // are negative, the message names amountReceivable, even though pendingPayment comes first
        // in the parameter list.
        if (TextUtils.isEmpty(orderId)) {
            throw new NullPointerException("The orderId in OrderSettlementBean is null");
        } else if (TextUtils.isEmpty(productName)) {
            throw new NullPointerException("The productName in OrderSettlementBean is null");
        } else if (servicePrice < 0) {
            throw new IllegalArgumentException("servicePrice in OrderSettlementBean is less than 0");
        } else if(amountReceivable < 0){
            throw new IllegalArgumentException("amountReceivable in OrderSettlementBean is less than 0");
        } else if(pendingPayment < 0){
            throw new IllegalArgumentException("pendingPayment in OrderSettlementBean is less than 0");
        }
        mOrderId = orderId;
        mProductName = productName;
        mServicePrice = servicePrice;
        // operationArea and discountedPrice have no range check, so a negative area or discount is
        // stored as is. Six double parameters sit side by side, so a swapped argument compiles and
        // is caught only if it puts a negative value into one of the checked fields.
        mOperationArea = operationArea;
        mDiscountedPrice = discountedPrice;
        mPendingPayment = pendingPayment;
        mReviewProgress = reviewProgress;
        mAmountReceivable = amountReceivable;
        mPaymentState = paymentState;
    }

    public double getAmountReceivable() {
        return mAmountReceivable;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getProductName() {
        return mProductName;
    }

    public double getServicePrice() {
        return mServicePrice;
    }

    public double getOperationArea() {
        return mOperationArea;
    }

    public double getDiscountedPrice() {
        return mDiscountedPrice;
    }

    public double getPendingPayment() {
        return mPendingPayment;
    }

    public int getReviewProgress() {
        return mReviewProgress;
    }

    public int getPaymentState() {
        return mPaymentState;
    }

    public void setPendingPayment(double pendingPayment) {
        mPendingPayment = pendingPayment;
    }
}
