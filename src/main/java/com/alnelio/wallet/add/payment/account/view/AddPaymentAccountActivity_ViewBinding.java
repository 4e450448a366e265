/*
 * Binds the views of the add-payment-account screen onto fields of the target activity, and sends
 * clicks on three of them to the activity's onClick. The constructor looks up each view by
 * resource id in source and casts it where the field needs a concrete type. It also keeps the
 * three clickable views in its own fields, so that unbind can later remove their listeners. unbind
 * may run at most once after construction; a second call throws because target has already been
 * cleared.
 */
package com.alnelio.wallet.add.payment.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.AddPaymentSmsButton;

/**
 * The type parameter lets the same binding fill the fields of AddPaymentAccountActivity or of any
 * subclass.
 */
public class AddPaymentAccountActivity_ViewBinding<T extends AddPaymentAccountActivity> implements Unbinder {
    /**
     * Stays set until unbind and is null afterwards; unbind uses that null as its "already
     * cleared" signal.
     */
    protected T target;
    /**
     * These three fields keep the views that received click listeners, so that unbind can reset
     * each listener to null.
     */
    private View view2131690578;
    private View view2131689730;
    private View view2131690199;

    /**
     * Every lookup is "required": the Butter Knife Utils helpers throw when the id is absent from
     * source and put the quoted description into the message, so the layout must contain each id.
     */
    public AddPaymentAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        // The view is fetched once and then used twice, cast into the field and given the click
        // listener, because it serves as both.
        View view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onClick'");
        target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
        view2131690578 = view;
        // The debouncing listener drops a repeated click that arrives before the earlier one has
        // been handled. It passes the clicked view on, so the activity's single onClick can branch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlFrimName = Utils.findRequiredViewAsType(source, R.id.mLlFirmName, "field 'mLlFrimName'", LinearLayout.class);
        target.mFirmLine = Utils.findRequiredView(source, R.id.firmNameLine, "field 'mFirmLine'");
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.mTvAccountName, "field 'mTvAccountName'", TextView.class);
        target.mRadioButtonPerson = Utils.findRequiredViewAsType(source, R.id.mRadioButtonPerson, "field 'mRadioButtonPerson'", RadioButton.class);
        target.mRadioButtonEnterprise = Utils.findRequiredViewAsType(source, R.id.mRadioButtonEnterprise, "field 'mRadioButtonEnterprise'", RadioButton.class);
        target.mRadioGroupIdentity = Utils.findRequiredViewAsType(source, R.id.mRadioGroupIdentity, "field 'mRadioGroupIdentity'", RadioGroup.class);
        target.mEtBlakCardId = Utils.findRequiredViewAsType(source, R.id.mEtBlakCardId, "field 'mEtBlakCardId'", EditText.class);
        target.mEtFirmName = Utils.findRequiredViewAsType(source, R.id.mEtFirmName, "field 'mEtFirmName'", EditText.class);
        target.mEtBranchName = Utils.findRequiredViewAsType(source, R.id.mEtBranchName, "field 'mEtBranchName'", EditText.class);
        target.mEtBlakPhone = Utils.findRequiredViewAsType(source, R.id.mEtBlakPhone, "field 'mEtBlakPhone'", EditText.class);
        target.mRegisterBankPhone = Utils.findRequiredViewAsType(source, R.id.mRegisterBankPhone, "field 'mRegisterBankPhone'", TextView.class);
        // This id is cast to AddPaymentSmsButton, so the layout must declare that custom class
        // here or castView throws.
        view = Utils.findRequiredView(source, R.id.mRegisterBankSendSmsCode, "field 'mRegisterBankSendSmsCode' and method 'onClick'");
        target.mRegisterBankSendSmsCode = Utils.castView(view, R.id.mRegisterBankSendSmsCode, "field 'mRegisterBankSendSmsCode'", AddPaymentSmsButton.class);
        view2131689730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRegisterBankPhoneLine = Utils.findRequiredView(source, R.id.mRegisterBankPhoneLine, "field 'mRegisterBankPhoneLine'");
        target.mRegisterBankPhoneLinearLayout = Utils.findRequiredViewAsType(source, R.id.mRegisterBankPhoneLinearLayout, "field 'mRegisterBankPhoneLinearLayout'", LinearLayout.class);
        target.mCardholderNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.mCardholderNameLinearLayout, "field 'mCardholderNameLinearLayout'", LinearLayout.class);
        target.mCardholderName = Utils.findRequiredViewAsType(source, R.id.mCardholderName, "field 'mCardholderName'", EditText.class);
        target.mCardholderLine = Utils.findRequiredView(source, R.id.mCardholderLine, "field 'mCardholderLine'");
        target.mVerificationCodeLineatlayout = Utils.findRequiredViewAsType(source, R.id.mVerificationCodeLineatlayout, "field 'mVerificationCodeLineatlayout'", LinearLayout.class);
        // The field mVerificationCode is bound from the id mmVerificationCode; the two names
        // differ, so a rename on either side needs an edit here.
        target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.mmVerificationCode, "field 'mVerificationCode'", EditText.class);
        target.mVerificationCodeBottomLine = Utils.findRequiredView(source, R.id.mVerificationCodeBottomLine, "field 'mVerificationCodeBottomLine'");
        // The title's left image has a click handler but no field on the activity; its only
        // reference is kept in view2131690199.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
        view2131690199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the null check detect a second unbind before any
        // field is touched.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null drops the activity's references to the bound views, so any
        // later use fails with a NullPointerException instead of reaching a stale layout.
        target.mTitleText = null;
        target.mTvComplete = null;
        target.mLlFrimName = null;
        target.mFirmLine = null;
        target.mTvAccountName = null;
        target.mRadioButtonPerson = null;
        target.mRadioButtonEnterprise = null;
        target.mRadioGroupIdentity = null;
        target.mEtBlakCardId = null;
        target.mEtFirmName = null;
        target.mEtBranchName = null;
        target.mEtBlakPhone = null;
        target.mRegisterBankPhone = null;
        target.mRegisterBankSendSmsCode = null;
        target.mRegisterBankPhoneLine = null;
        target.mRegisterBankPhoneLinearLayout = null;
        target.mCardholderNameLinearLayout = null;
        target.mCardholderName = null;
        target.mCardholderLine = null;
        target.mVerificationCodeLineatlayout = null;
        target.mVerificationCode = null;
        target.mVerificationCodeBottomLine = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        view2131690578.setOnClickListener(null);
        view2131690578 = null;
        view2131689730.setOnClickListener(null);
        view2131689730 = null;
        view2131690199.setOnClickListener(null);
        view2131690199 = null;

        // Cleared last, which puts the binding into its unbound state.
        this.target = null;
    }
}
