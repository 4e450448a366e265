package com.alnelio.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.alnelio.widget.NewSmsButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Assigns the annotated fields of the target from the given view and clears them again in unbind.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    public ChangePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mImgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'mImgView'", ImageView.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        target.mLoginBtGetVf = Utils.findRequiredViewAsType(source, R.id.login_bt_getVF, "field 'mLoginBtGetVf'", NewSmsButton.class);
        target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", EditText.class);
        target.mEditAffirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_affirm_password, "field 'mEditAffirmPassword'", EditText.class);
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mSaleAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSaleAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgView = null;
        target.mEditCode = null;
        target.mLoginBtGetVf = null;
        target.mEditNewPassword = null;
        target.mEditAffirmPassword = null;
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mSaleAdd = null;

        this.target = null;
    }
}
