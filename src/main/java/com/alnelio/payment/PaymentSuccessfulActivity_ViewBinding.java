/*
 * Connects each annotated view field of the payment-success screen to its view in the inflated
 * layout, and clears those fields again on unbind. The constructor fills every field from the
 * given source view; unbind nulls the same fields and the stored target, so a second unbind call
 * throws.
 */
package com.alnelio.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class PaymentSuccessfulActivity_ViewBinding<T extends PaymentSuccessfulActivity> implements Unbinder {
  /**
   * Kept only so unbind knows which screen to clear; null after unbind.
   */
  protected T target;

  public PaymentSuccessfulActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup takes the id, a field description used in the error message and the expected
    // class; a missing view or one of another type throws instead of leaving the field null.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mSaleTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mSaleTitle'", TextView.class);
    target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
    target.mTvPaymentSuccessOrderId = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_orderId, "field 'mTvPaymentSuccessOrderId'", TextView.class);
    target.mTvPaymentSuccessPayState = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_pay_state, "field 'mTvPaymentSuccessPayState'", TextView.class);
    target.mTvPaymentSuccessPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_pay_method, "field 'mTvPaymentSuccessPayMethod'", TextView.class);
    target.mTvPaymentSuccessPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_pay_time, "field 'mTvPaymentSuccessPayTime'", TextView.class);
    target.mTvPaymentSuccessPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_pay_money, "field 'mTvPaymentSuccessPayMoney'", TextView.class);
    target.mTvPaymentSuccessPayDiscount = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_pay_discount, "field 'mTvPaymentSuccessPayDiscount'", TextView.class);
    target.mLlPaymentSuccessPayDiscount = Utils.findRequiredViewAsType(source, R.id.ll_payment_success_pay_discount, "field 'mLlPaymentSuccessPayDiscount'", LinearLayout.class);
    target.mLlSuccessLogo = Utils.findRequiredViewAsType(source, R.id.ll_success_logo, "field 'mLlSuccessLogo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the screen's references to its views.
    target.mTitleLeftImage = null;
    target.mSaleTitle = null;
    target.mSaleAdd = null;
    target.mTvPaymentSuccessOrderId = null;
    target.mTvPaymentSuccessPayState = null;
    target.mTvPaymentSuccessPayMethod = null;
    target.mTvPaymentSuccessPayTime = null;
    target.mTvPaymentSuccessPayMoney = null;
    target.mTvPaymentSuccessPayDiscount = null;
    target.mLlPaymentSuccessPayDiscount = null;
    target.mLlSuccessLogo = null;

    this.target = null;
  }
}
