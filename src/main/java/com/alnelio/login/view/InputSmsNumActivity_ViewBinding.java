/*
 * Binds the SMS screen's five views, including the custom code widget and resend button, into the
 * activity's fields and clears them on unbind. unbind may run only once.
 */
package com.alnelio.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.InputCodeLayout;
import com.alnelio.widget.SmsButton;

public class InputSmsNumActivity_ViewBinding<T extends InputSmsNumActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup by id is checked against its class. A missing or mistyped view raises an error
     * naming the field.
     */
    public InputSmsNumActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_sms_phone_back_icon, "field 'mBackIcon'", ImageView.class);
        target.mSmsPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_sms_phone, "field 'mSmsPhone'", TextView.class);
        target.mResendBtn = Utils.findRequiredViewAsType(source, R.id.sb_input_sms_btn, "field 'mResendBtn'", SmsButton.class);
        target.mInputSmsWidget = Utils.findRequiredViewAsType(source, R.id.icl_input_sms_layout, "field 'mInputSmsWidget'", InputCodeLayout.class);
        target.mInputErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_phone_error_tip, "field 'mInputErrorTip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIcon = null;
        target.mSmsPhone = null;
        target.mResendBtn = null;
        target.mInputSmsWidget = null;
        target.mInputErrorTip = null;

        // Drops the activity reference once the fields are nulled.
        this.target = null;
    }
}
