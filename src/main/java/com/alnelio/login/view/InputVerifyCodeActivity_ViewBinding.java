/*
 * Binds the six views of the verify-code screen into fields of the target activity and later
 * clears them. The constructor looks up each view by id under the given root view as its expected
 * type. unbind() nulls those fields and then drops the target, so it works only once per binder.
 */
package com.alnelio.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.InputCodeLayout;

public class InputVerifyCodeActivity_ViewBinding<T extends InputVerifyCodeActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(), which is how a second unbind() call is
     * detected.
     */
    protected T target;

    public InputVerifyCodeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the id is missing from the
        // layout or the view has another type, so every one of these ids must exist in the bound
        // layout.
        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_verify_code_back_icon, "field 'mBackIcon'",
                ImageView.class);
        target.mVerifyImage = Utils.findRequiredViewAsType(source, R.id.iv_verify_code_image, "field 'mVerifyImage'",
                ImageView.class);
        target.mChangeIcon = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_change_icon, "field 'mChangeIcon'",
                TextView.class);
        target.mInputVerifyCodeWidget = Utils.findRequiredViewAsType(source, R.id.icl_input_verify_code_layout, "field 'mInputVerifyCodeWidget'",
                InputCodeLayout.class);
        target.mCommitIcon = Utils.findRequiredViewAsType(source, R.id.tv_input_verify_code_commit, "field 'mCommitIcon'",
                TextView.class);
        target.mVerifyErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_error_tip, "field 'mVerifyErrorTip'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binder can be cleared only once; calling unbind() again throws instead of touching a
        // target it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIcon = null;
        target.mVerifyImage = null;
        target.mChangeIcon = null;
        target.mInputVerifyCodeWidget = null;
        target.mCommitIcon = null;
        target.mVerifyErrorTip = null;

        this.target = null;
    }
}
