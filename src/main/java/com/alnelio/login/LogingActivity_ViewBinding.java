/*
 * Connects LogingActivity's annotated fields and its click handler to the views under a given root
 * view. The constructor looks up each id in source and assigns the view to the target's field,
 * with Utils throwing when a required view is missing or of the wrong type. Each of the seven
 * clickable views gets a DebouncingOnClickListener that forwards to target.onClick, and each is
 * also kept in a field here so that unbind can detach it. unbind clears the target's fields,
 * detaches and forgets the listeners, and drops the target; a second call throws
 * IllegalStateException.
 */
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
import com.alnelio.widget.SmsButton;

public class LogingActivity_ViewBinding<T extends LogingActivity> implements Unbinder {
    /**
     * Becomes null in unbind, which is what the check at the top of unbind tests.
     */
    protected T target;

    /**
     * Views that carry click listeners, held only so that unbind can remove those listeners.
     */
    private View view2131558751;

    private View view2131558755;

    private View view2131558758;

    private View view2131558757;

    private View view2131558747;

    private View view2131558748;

    /**
     * Holds the tv_login_pw view, which has a click listener but no field in LogingActivity.
     */
    private View view2131558756;

    public LogingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.login_editText_phone, "field 'phoneEditText'", EditText.class);
        target.verificationEditText = Utils.findRequiredViewAsType(source, R.id.login_editText_verification, "field 'verificationEditText'", EditText.class);
        // findRequiredView then castView is used where a view needs both a field and a listener,
        // so the same View can be stored below. The description string appears in the error when
        // the lookup or cast fails.
        View view = Utils.findRequiredView(source, R.id.login_btn_verification_code, "field 'verificationCodeBtn' and method 'onClick'");
        target.verificationCodeBtn = Utils.castView(view, R.id.login_btn_verification_code, "field 'verificationCodeBtn'", SmsButton.class);
        view2131558751 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_submit, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn_submit, "field 'loginBtn'", TextView.class);
        view2131558755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agrementTextView' and method 'onClick'");
        target.agrementTextView = Utils.castView(view, R.id.agreement, "field 'agrementTextView'", TextView.class);
        view2131558758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgagePhone = Utils.findRequiredViewAsType(source, R.id.imgage_phone, "field 'imgagePhone'", ImageView.class);
        target.loginRlPhone = Utils.findRequiredViewAsType(source, R.id.login_rl_phone, "field 'loginRlPhone'", RelativeLayout.class);
        target.imgageVerification = Utils.findRequiredViewAsType(source, R.id.imgage_verification_, "field 'imgageVerification'", ImageView.class);
        target.loginEditTextInvitation = Utils.findRequiredViewAsType(source, R.id.login_editText_invitation, "field 'loginEditTextInvitation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.agrement_rl, "field 'agrementRl' and method 'onClick'");
        target.agrementRl = Utils.castView(view, R.id.agrement_rl, "field 'agrementRl'", RelativeLayout.class);
        view2131558757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
        target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        view2131558748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_rl, "field 'delete_rl' and method 'onClick'");
        target.delete_rl = Utils.castView(view, R.id.delete_rl, "field 'delete_rl'", RelativeLayout.class);
        view2131558747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is installed here; the view is assigned to no target field.
        view = Utils.findRequiredView(source, R.id.tv_login_pw, "method 'onClick'");
        view2131558756 = view;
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
        // Guards against a second unbind, because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneEditText = null;
        target.verificationEditText = null;
        target.verificationCodeBtn = null;
        target.loginBtn = null;
        target.agrementTextView = null;
        target.imgagePhone = null;
        target.loginRlPhone = null;
        target.imgageVerification = null;
        target.loginEditTextInvitation = null;
        target.agrementRl = null;
        target.img_delete = null;
        target.delete_rl = null;

        // Detaching the listeners means later clicks on these views no longer reach the unbound
        // target.
        view2131558751.setOnClickListener(null);
        view2131558751 = null;
        view2131558755.setOnClickListener(null);
        view2131558755 = null;
        view2131558758.setOnClickListener(null);
        view2131558758 = null;
        view2131558757.setOnClickListener(null);
        view2131558757 = null;
        view2131558747.setOnClickListener(null);
        view2131558747 = null;
        view2131558748.setOnClickListener(null);
        view2131558748 = null;
        view2131558756.setOnClickListener(null);
        view2131558756 = null;

        this.target = null;
    }
}
