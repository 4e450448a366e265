/*
 * Connects AccountPaymentsActivity's view fields to the views in its layout and clears them again
 * later. The constructor looks up each id under the source view and assigns the result to the
 * matching field, failing if a view is absent or has the wrong type; the quoted field name is used
 * in that failure. unbind sets the same fields to null and drops the target, so it can run only
 * once per binding.
 */
package com.alnelio.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Generic over subclasses, so one binding serves any activity extending AccountPaymentsActivity;
 * the target's fields are protected, which lets this class in the same package assign them.
 */
public class AccountPaymentsActivity_ViewBinding<T extends AccountPaymentsActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind detects that and throws.
   */
  protected T target;

  public AccountPaymentsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, so a layout change that removes or
    // retypes one of these views fails here rather than at first use.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mSaleTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mSaleTitle'", TextView.class);
    target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
    target.mTvAccountPaymentTip = Utils.findRequiredViewAsType(source, R.id.tv_account_payment_tip, "field 'mTvAccountPaymentTip'", TextView.class);
    target.mTvAccountPaymentOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_payment_order_number, "field 'mTvAccountPaymentOrderNumber'", TextView.class);
    target.mTvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
    target.mTvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'mTvPaymentMoney'", TextView.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mBtCopyInfo = Utils.findRequiredViewAsType(source, R.id.bt_copy_info, "field 'mBtCopyInfo'", TextView.class);
    target.mTvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
    target.mTvPaymentAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_payment_account_number, "field 'mTvPaymentAccountNumber'", TextView.class);
    target.mTvPaymentAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_payment_account_bank, "field 'mTvPaymentAccountBank'", TextView.class);
    target.mTvPaymentAccountBankNum = Utils.findRequiredViewAsType(source, R.id.tv_payment_account_bank_num, "field 'mTvPaymentAccountBankNum'", TextView.class);
    target.mTvPaymentId = Utils.findRequiredViewAsType(source, R.id.tv_payment_id, "field 'mTvPaymentId'", TextView.class);
    target.mLlPaymentAccountBankNum = Utils.findRequiredViewAsType(source, R.id.ll_payment_account_bank_num, "field 'mLlPaymentAccountBankNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the views be released even while the activity object is still
    // referenced.
    target.mTitleLeftImage = null;
    target.mSaleTitle = null;
    target.mSaleAdd = null;
    target.mTvAccountPaymentTip = null;
    target.mTvAccountPaymentOrderNumber = null;
    target.mTvPaymentMethod = null;
    target.mTvPaymentMoney = null;
    target.mTvAccountType = null;
    target.mBtCopyInfo = null;
    target.mTvPaymentAccount = null;
    target.mTvPaymentAccountNumber = null;
    target.mTvPaymentAccountBank = null;
    target.mTvPaymentAccountBankNum = null;
    target.mTvPaymentId = null;
    target.mLlPaymentAccountBankNum = null;

    this.target = null;
  }
}
