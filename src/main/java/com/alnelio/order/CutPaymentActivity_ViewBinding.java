/*
 * Fills CutPaymentActivity's six view fields from the layout and clears them again on unbind. Each
 * lookup is required, so a missing id or a wrong view type fails at bind time rather than leaving
 * a null field. unbind nulls the fields and target, and a second call throws
 * IllegalStateException.
 */
package com.alnelio.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class CutPaymentActivity_ViewBinding<T extends CutPaymentActivity> implements Unbinder {
  protected T target;

  public CutPaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No listeners are installed here; the activity registers its own click handling in
    // initLayout.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mCurOrderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_cut_order_id, "field 'mCurOrderIdTv'", TextView.class);
    target.mCutPaymentTv = Utils.findRequiredViewAsType(source, R.id.tv_cut_payment, "field 'mCutPaymentTv'", TextView.class);
    target.mCutReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_cut_reason, "field 'mCutReasonTv'", TextView.class);
    target.mCutPaymentPhone = Utils.findRequiredViewAsType(source, R.id.tv_cut_payment_phone, "field 'mCutPaymentPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mCurOrderIdTv = null;
    target.mCutPaymentTv = null;
    target.mCutReasonTv = null;
    target.mCutPaymentPhone = null;

    this.target = null;
  }
}
