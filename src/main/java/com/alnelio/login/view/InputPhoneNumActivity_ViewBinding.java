/*
 * Binds the activity's annotated view fields. The constructor looks up each view in source by id,
 * checks its type and stores it on the target. unbind sets all six fields, and the target
 * reference, back to null.
 */
package com.alnelio.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class InputPhoneNumActivity_ViewBinding<T extends InputPhoneNumActivity> implements Unbinder {
  protected T target;

  public InputPhoneNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout, using the quoted field name in
    // the message.
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_phone_back_icon, "field 'mBackIcon'", ImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input_phone_input, "field 'mEtInput'", EditText.class);
    target.mCommitIcon = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_commit, "field 'mCommitIcon'", TextView.class);
    target.mDelIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_phone_del, "field 'mDelIcon'", ImageView.class);
    target.mErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_error_tip, "field 'mErrorTip'", TextView.class);
    target.mAcceptAgreement = Utils.findRequiredViewAsType(source, R.id.tv_accept_agreement, "field 'mAcceptAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIcon = null;
    target.mEtInput = null;
    target.mCommitIcon = null;
    target.mDelIcon = null;
    target.mErrorTip = null;
    target.mAcceptAgreement = null;

    this.target = null;
  }
}
