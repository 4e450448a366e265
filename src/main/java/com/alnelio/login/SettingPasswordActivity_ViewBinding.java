/*
 * Connects SettingPasswordActivity's view fields to its layout. The constructor looks up each id
 * in the source view and assigns it, and ButterKnife's required lookup throws if a view is missing
 * or of another type. unbind clears those fields and then the target.
 */
package com.alnelio.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> implements Unbinder {
    protected T target;

    public SettingPasswordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
        target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", EditText.class);
        target.mEditAffirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_affirm_password, "field 'mEditAffirmPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one clears the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mSaleAdd = null;
        target.mEditNewPassword = null;
        target.mEditAffirmPassword = null;

        this.target = null;
    }
}
