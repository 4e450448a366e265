/*
 * Binding helper that assigns the six annotated views of a BailWalletPaymentActivity from a root
 * view and clears them on unbind. Each lookup is by id with a type check, and unbind nulls the
 * fields and the target, throwing if it is called a second time.
 */
package com.alnelio.bail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.InputCodeLayout;

public class BailWalletPaymentActivity_ViewBinding<T extends BailWalletPaymentActivity> implements Unbinder {
  protected T target;

  public BailWalletPaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has a different type, naming the
    // field in the message.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mSendVerifyCodeSuccessPromptTv = Utils.findRequiredViewAsType(source, R.id.send_verify_code_success_prompt, "field 'mSendVerifyCodeSuccessPromptTv'", TextView.class);
    target.mRechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'mRechargeMoney'", TextView.class);
    target.mVerifyErrorTv = Utils.findRequiredViewAsType(source, R.id.verify_error, "field 'mVerifyErrorTv'", TextView.class);
    target.mInputVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field 'mInputVerifyCodeLayout'", InputCodeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitle = null;
    target.mSendVerifyCodeSuccessPromptTv = null;
    target.mRechargeMoney = null;
    target.mVerifyErrorTv = null;
    target.mInputVerifyCodeLayout = null;

    // Clearing the target marks the binding as used, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
