/*
 * Binds the password screen's eight views into the activity's fields and clears them again. The
 * constructor looks up each view by id and assigns it. unbind nulls every field and drops the
 * target, and it may run only once.
 */
package com.alnelio.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class InputPwdActivity_ViewBinding<T extends InputPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup finds the view by id and casts it to the given class. The quoted field name is
     * used in the error raised when the view is missing or has the wrong type.
     */
    public InputPwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_pwd_back_icon, "field 'mBackIcon'", ImageView.class);
        target.mSkinIcon = Utils.findRequiredViewAsType(source, R.id.tv_input_pwd_skip, "field 'mSkinIcon'", TextView.class);
        target.mPwdInput = Utils.findRequiredViewAsType(source, R.id.et_input_pwd_input, "field 'mPwdInput'", EditText.class);
        target.mPwdDelIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_pwd_del, "field 'mPwdDelIcon'", ImageView.class);
        target.mConfirmPwdInput = Utils.findRequiredViewAsType(source, R.id.et_input_confirm_pwd_input, "field 'mConfirmPwdInput'", EditText.class);
        target.mPwdConfirmDelIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_confirm_pwd_del, "field 'mPwdConfirmDelIcon'", ImageView.class);
        target.mPwdErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_input_pwd_error_tip, "field 'mPwdErrorTip'", TextView.class);
        target.mCommitIcon = Utils.findRequiredViewAsType(source, R.id.tv_input_pwd_commit, "field 'mCommitIcon'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIcon = null;
        target.mSkinIcon = null;
        target.mPwdInput = null;
        target.mPwdDelIcon = null;
        target.mConfirmPwdInput = null;
        target.mPwdConfirmDelIcon = null;
        target.mPwdErrorTip = null;
        target.mCommitIcon = null;

        // Releases the activity so this binder no longer references it.
        this.target = null;
    }
}
