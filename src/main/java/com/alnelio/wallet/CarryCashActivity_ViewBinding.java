/*
 * Looks up each view the carry-cash screen needs in the given root view, stores it in the matching
 * field of the CarryCashActivity target, and sends clicks on four of them to the target's onClick:
 * the title left image, the account type row, the verification code button and the submit button.
 * The constructor must run first. unbind then nulls every field it set and detaches the four click
 * listeners, and it may be called only once.
 */
package com.alnelio.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.CarrayCashSmsButton;

/**
 * Holds the target from construction until unbind; a null target marks the bindings as already
 * cleared.
 */
public class CarryCashActivity_ViewBinding<T extends CarryCashActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener; the
   * other bound views are not kept here.
   */
  private View view2131690199;

  private View view2131690582;

  private View view2131690743;

  private View view2131690746;

  public CarryCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error. The same view is then cast and kept, so one lookup serves
    // both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout with a different widget
    // under this id fails here rather than later.
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then forwards the clicked view, so target.onClick can tell which of the four views was
    // pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mAccountImage = Utils.findRequiredViewAsType(source, R.id.account_image, "field 'mAccountImage'", ImageView.class);
    target.mAccountNameText = Utils.findRequiredViewAsType(source, R.id.account_name_text, "field 'mAccountNameText'", TextView.class);
    target.mAccountNameCardText = Utils.findRequiredViewAsType(source, R.id.account_name_card_text, "field 'mAccountNameCardText'", TextView.class);
    target.mAccountUserNameText = Utils.findRequiredViewAsType(source, R.id.account_user_name_text, "field 'mAccountUserNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_type_rl, "field 'mAccountTypeRelativeLayout' and method 'onClick'");
    target.mAccountTypeRelativeLayout = Utils.castView(view, R.id.account_type_rl, "field 'mAccountTypeRelativeLayout'", RelativeLayout.class);
    view2131690582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMoneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'mMoneyEdit'", EditText.class);
    target.mVerificationEdit = Utils.findRequiredViewAsType(source, R.id.verification_edit, "field 'mVerificationEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_btn, "field 'mVerificationCodeBtn' and method 'onClick'");
    // The verification code button is bound as CarrayCashSmsButton, so the field gets that
    // subclass rather than a plain Button.
    target.mVerificationCodeBtn = Utils.castView(view, R.id.verification_code_btn, "field 'mVerificationCodeBtn'", CarrayCashSmsButton.class);
    view2131690743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131690746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarryCashTime = Utils.findRequiredViewAsType(source, R.id.carry_cash_time, "field 'mCarryCashTime'", TextView.class);
    target.mContentPrompt = Utils.findRequiredViewAsType(source, R.id.mContentPrompt, "field 'mContentPrompt'", TextView.class);
    target.mCarryPrompt = Utils.findRequiredViewAsType(source, R.id.mCarryPrompt, "field 'mCarryPrompt'", TextView.class);
    // No type is given for this lookup, so this field receives a plain View.
    target.mCarryPromptUpLine = Utils.findRequiredView(source, R.id.mCarryPromptUpLine, "field 'mCarryPromptUpLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mAccountImage = null;
    target.mAccountNameText = null;
    target.mAccountNameCardText = null;
    target.mAccountUserNameText = null;
    target.mAccountTypeRelativeLayout = null;
    target.mMoneyEdit = null;
    target.mVerificationEdit = null;
    target.mVerificationCodeBtn = null;
    target.mPrompt = null;
    target.mBtnSubmit = null;
    target.mCarryCashTime = null;
    target.mContentPrompt = null;
    target.mCarryPrompt = null;
    target.mCarryPromptUpLine = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer reach the activity after unbind.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131690582.setOnClickListener(null);
    view2131690582 = null;
    view2131690743.setOnClickListener(null);
    view2131690743 = null;
    view2131690746.setOnClickListener(null);
    view2131690746 = null;

    this.target = null;
  }
}
