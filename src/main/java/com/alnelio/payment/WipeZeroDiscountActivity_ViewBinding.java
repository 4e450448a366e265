/*
 * Fills every bound view field of WipeZeroDiscountActivity from the inflated layout, and clears
 * them again on unbind. Each field is found by resource id in the source view, so construction
 * must follow the layout being set; the activity's setContentView calls ButterKnife.bind right
 * after inflating. Between construction and unbind the instance holds the activity. Once the
 * fields are cleared, any later view access in the activity meets a null reference.
 */
package com.alnelio.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class WipeZeroDiscountActivity_ViewBinding<T extends WipeZeroDiscountActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups follow field order; the first missing or mistyped view throws, and the quoted field
   * name identifies it in the error message.
   */
  public WipeZeroDiscountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mSaleTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mSaleTitle'", TextView.class);
    target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
    target.mTvWipeZeroReviewProgress = Utils.findRequiredViewAsType(source, R.id.tv_wipe_zero_review_progress, "field 'mTvWipeZeroReviewProgress'", TextView.class);
    target.mLlWipeZeroReviewProgress = Utils.findRequiredViewAsType(source, R.id.ll_wipe_zero_review_progress, "field 'mLlWipeZeroReviewProgress'", LinearLayout.class);
    target.mTvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'mTvAmountReceivable'", TextView.class);
    target.mEtDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'mEtDiscountedPrice'", EditText.class);
    target.mTvAmountsPayable = Utils.findRequiredViewAsType(source, R.id.tv_amounts_payable, "field 'mTvAmountsPayable'", TextView.class);
    target.mTvDiscountWipeZeroTip = Utils.findRequiredViewAsType(source, R.id.tv_discount_wipe_zero_tip, "field 'mTvDiscountWipeZeroTip'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw instead of silently succeeding, so the owner must
    // call it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mSaleTitle = null;
    target.mSaleAdd = null;
    target.mTvWipeZeroReviewProgress = null;
    target.mLlWipeZeroReviewProgress = null;
    target.mTvAmountReceivable = null;
    target.mEtDiscountedPrice = null;
    target.mTvAmountsPayable = null;
    target.mTvDiscountWipeZeroTip = null;
    target.mSubmit = null;

    this.target = null;
  }
}
