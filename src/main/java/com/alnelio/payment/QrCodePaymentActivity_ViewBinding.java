/*
 * Looks up the payment screen's title bar views, order id text, QR code image and receivable text
 * by resource id, and assigns them to the activity's fields when constructed. unbind clears those
 * fields again. The instance holds the activity until unbind, and unbind can run only once.
 */
package com.alnelio.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class QrCodePaymentActivity_ViewBinding<T extends QrCodePaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the view is missing or is not of the given class, and the quoted field
   * name appears in that error.
   */
  public QrCodePaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mSaleTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mSaleTitle'", TextView.class);
    target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
    target.mRlSaleTitle = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mRlSaleTitle'", RelativeLayout.class);
    target.mTvQrPaymentOderId = Utils.findRequiredViewAsType(source, R.id.tv_qr_payment_orderId, "field 'mTvQrPaymentOderId'", TextView.class);
    target.mIvQrPaymentQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_payment_qrCode, "field 'mIvQrPaymentQrCode'", ImageView.class);
    target.mTvQrPaymentAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_qr_payment_amount_receivable, "field 'mTvQrPaymentAmountReceivable'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException, so the owner must unbind
    // exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mSaleTitle = null;
    target.mSaleAdd = null;
    target.mRlSaleTitle = null;
    target.mTvQrPaymentOderId = null;
    target.mIvQrPaymentQrCode = null;
    target.mTvQrPaymentAmountReceivable = null;

    this.target = null;
  }
}
