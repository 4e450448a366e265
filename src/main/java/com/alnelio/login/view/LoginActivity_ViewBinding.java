/*
 * Binds the fifteen views of the login layout into the protected fields of the target
 * LoginActivity and later clears them. The constructor finds each view by id under the given root
 * view as the field's type. unbind() nulls the same fields and then drops the target, so a binder
 * can be cleared once.
 */
package com.alnelio.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.MyVideoView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Holds the activity only between construction and unbind(). A null value marks the bindings
     * as already cleared.
     */
    protected T target;

    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the id is absent or the view has
        // another type. The layout must therefore contain all fifteen ids, including the debug
        // button and logo.
        target.mVvBg = Utils.findRequiredViewAsType(source, R.id.vv_bg, "field 'mVvBg'",
                MyVideoView.class);
        target.mIvLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mIvLoginLogo'",
                ImageView.class);
        target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'",
                EditText.class);
        target.mIvLoginPhoneDel = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_del, "field 'mIvLoginPhoneDel'",
                ImageView.class);
        target.mIvLoginPwdDel = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_del, "field 'mIvLoginPwdDel'",
                ImageView.class);
        target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'",
                EditText.class);
        target.mCbLoginPwdShowState = Utils.findRequiredViewAsType(source, R.id.cb_login_pwd_show_state, "field 'mCbLoginPwdShowState'",
                CheckBox.class);
        target.mLlLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'mLlLoginPwd'",
                LinearLayout.class);
        target.mTvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'mTvToLogin'",
                TextView.class);
        target.mLlLoginForm = Utils.findRequiredViewAsType(source, R.id.ll_login_form, "field 'mLlLoginForm'",
                LinearLayout.class);
        target.mRlLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_login_container, "field 'mRlLoginContainer'",
                RelativeLayout.class);
        target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_pwd, "field 'mTvForgetPwd'",
                TextView.class);
        target.mTvLoginSms = Utils.findRequiredViewAsType(source, R.id.tv_login_sms, "field 'mTvLoginSms'",
                TextView.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'mTvRegister'",
                TextView.class);
        target.mDebugLogin = Utils.findRequiredViewAsType(source, R.id.btn_debug_login, "field 'mDebugLogin'",
                Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws instead of writing into an activity this binder no longer
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls exactly the fields the constructor set, so the activity no longer points at views
        // from the cleared layout.
        target.mVvBg = null;
        target.mIvLoginLogo = null;
        target.mEtLoginPhone = null;
        target.mIvLoginPhoneDel = null;
        target.mIvLoginPwdDel = null;
        target.mEtLoginPwd = null;
        target.mCbLoginPwdShowState = null;
        target.mLlLoginPwd = null;
        target.mTvToLogin = null;
        target.mLlLoginForm = null;
        target.mRlLoginContainer = null;
        target.mTvForgetPwd = null;
        target.mTvLoginSms = null;
        target.mTvRegister = null;
        target.mDebugLogin = null;

        // Drops the activity reference last; the null check above depends on it.
        this.target = null;
    }
}
