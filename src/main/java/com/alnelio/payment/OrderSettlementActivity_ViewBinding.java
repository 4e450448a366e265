/*
 * Connects OrderSettlementActivity's view fields to the views in a layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type. unbind sets
 * every one of those fields, and then the target reference, to null. The field names and types
 * here must match the activity's annotated fields.
 */
package com.alnelio.payment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Typed on T, so it also works for subclasses of the activity. The protected fields can be set
 * directly because this class is in the same package.
 */
public class OrderSettlementActivity_ViewBinding<T extends OrderSettlementActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. A missing id or the wrong view type fails here, with the quoted
   * field name in the message, before the activity uses any of these fields.
   */
  public OrderSettlementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBack'", ImageView.class);
    target.mSaleTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mSaleTitle'", TextView.class);
    target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
    target.mIvApplyDiscount = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mIvApplyDiscount'", ImageView.class);
    target.mTvDiscountReviewProgress = Utils.findRequiredViewAsType(source, R.id.tv_discount_review_progress, "field 'mTvDiscountReviewProgress'", TextView.class);
    target.mRlDiscountWipeZero = Utils.findRequiredViewAsType(source, R.id.rl_discount_wipe_zero, "field 'mRlDiscountWipeZero'", LinearLayout.class);
    target.mLlDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.ll_discounted_price, "field 'mLlDiscountedPrice'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_settlement_order_id, "field 'mTvOrderId'", TextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mServicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'mServicePrice'", TextView.class);
    target.mOperationArea = Utils.findRequiredViewAsType(source, R.id.operationArea, "field 'mOperationArea'", TextView.class);
    target.mDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.discounted_price, "field 'mDiscountedPrice'", TextView.class);
    target.mPendingPayment = Utils.findRequiredViewAsType(source, R.id.pending_payment, "field 'mPendingPayment'", TextView.class);
    target.mTvDiscountWipeZeroTip = Utils.findRequiredViewAsType(source, R.id.tv_discount_wipe_zero_tip, "field 'mTvDiscountWipeZeroTip'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'mTvPaymentMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mSaleTitle = null;
    target.mSaleAdd = null;
    target.mIvApplyDiscount = null;
    target.mTvDiscountReviewProgress = null;
    target.mRlDiscountWipeZero = null;
    target.mLlDiscountedPrice = null;
    target.mTvOrderId = null;
    target.mProductName = null;
    target.mServicePrice = null;
    target.mOperationArea = null;
    target.mDiscountedPrice = null;
    target.mPendingPayment = null;
    target.mTvDiscountWipeZeroTip = null;
    target.mSwipeRefreshLayout = null;
    target.mTvPay = null;
    target.mTvPaymentMoney = null;

    this.target = null;
  }
}
