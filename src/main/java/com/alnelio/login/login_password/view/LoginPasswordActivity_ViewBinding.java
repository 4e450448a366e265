/*
 * Binds the login activity's view fields to views in a layout by ID and clears them again. The
 * constructor looks up each required view, checks its type and assigns it to the target's field.
 * unbind nulls every field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.alnelio.login.login_password.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class LoginPasswordActivity_ViewBinding<T extends LoginPasswordActivity> implements Unbinder {
  protected T target;

  public LoginPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an ID is missing or has
    // another view type.
    target.mLoginEditTextPhone = Utils.findRequiredViewAsType(source, R.id.login_editText_phone, "field 'mLoginEditTextPhone'", EditText.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mLoginEditTextVerification = Utils.findRequiredViewAsType(source, R.id.login_editText_verification, "field 'mLoginEditTextVerification'", EditText.class);
    target.mImgShowPassword = Utils.findRequiredViewAsType(source, R.id.img_show_password, "field 'mImgShowPassword'", ImageView.class);
    target.showRl = Utils.findRequiredViewAsType(source, R.id.show_rl, "field 'showRl'", RelativeLayout.class);
    target.loginBtnSubmit = Utils.findRequiredViewAsType(source, R.id.login_btn_submit, "field 'loginBtnSubmit'", TextView.class);
    target.tvLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.agrementRl = Utils.findRequiredViewAsType(source, R.id.agrement_rl, "field 'agrementRl'", RelativeLayout.class);
    target.mRldelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'mRldelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the null check and the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginEditTextPhone = null;
    target.mImgDelete = null;
    target.mLoginEditTextVerification = null;
    target.mImgShowPassword = null;
    target.showRl = null;
    target.loginBtnSubmit = null;
    target.tvLoginCode = null;
    target.agreement = null;
    target.agrementRl = null;
    target.mRldelete = null;

    // Clearing the target marks the binding as used, which the check above detects.
    this.target = null;
  }
}
