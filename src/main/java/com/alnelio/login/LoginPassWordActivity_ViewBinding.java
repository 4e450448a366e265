package com.alnelio.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Assigns the annotated fields of the target from the given view and clears them again in unbind.
 */
public class LoginPassWordActivity_ViewBinding<T extends LoginPassWordActivity> implements Unbinder {
    protected T target;

    private View view_tv_login_code;
    private View view_agreement;
    private View view_show_rl;
    private View view_img_show_password;
    private View view_login_btn_submit;
    private View view_agrement_rl;
    private View view_img_delete;
    private View view_delete_rl;

    public LoginPassWordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
        target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        view_img_delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_rl, "field 'delete_rl' and method 'onClick'");
        target.delete_rl = Utils.castView(view, R.id.delete_rl, "field 'delete_rl'", RelativeLayout.class);
        view_delete_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.verificationEditText = Utils.findRequiredViewAsType(source, R.id.login_editText_verification, "field 'verificationEditText'", EditText.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.login_editText_phone, "field 'phoneEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agrementTextView' and method 'onClick'");
        target.agrementTextView = Utils.castView(view, R.id.agreement, "field 'agrementTextView'", TextView.class);
        view_agreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_show_password, "field 'showPassword' and method 'onClick'");
        target.showPassword = Utils.castView(view, R.id.img_show_password, "field 'showPassword'", ImageView.class);
        view_img_show_password = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_code, "method 'onClick'");
        view_tv_login_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_rl, "method 'onClick'");
        view_show_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_submit, "method 'onClick'");
        view_login_btn_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agrement_rl, "method 'onClick'");
        view_agrement_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img_delete = null;
        target.delete_rl = null;
        target.verificationEditText = null;
        target.phoneEditText = null;
        target.agrementTextView = null;
        target.showPassword = null;

        view_tv_login_code.setOnClickListener(null);
        view_tv_login_code = null;
        view_agreement.setOnClickListener(null);
        view_agreement = null;
        view_show_rl.setOnClickListener(null);
        view_show_rl = null;
        view_img_show_password.setOnClickListener(null);
        view_img_show_password = null;
        view_login_btn_submit.setOnClickListener(null);
        view_login_btn_submit = null;
        view_agrement_rl.setOnClickListener(null);
        view_agrement_rl = null;
        view_img_delete.setOnClickListener(null);
        view_img_delete = null;
        view_delete_rl.setOnClickListener(null);
        view_delete_rl = null;

        this.target = null;
    }
}
