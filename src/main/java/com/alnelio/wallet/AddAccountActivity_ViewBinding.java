/*
 * Binds AddAccountActivity's annotated fields to views found in a given source view and routes
 * seven clickable views to its onClick. The constructor looks up each required view by id and
 * casts it into the target field. For clickable views it also keeps the view in a field of its own
 * and attaches a debouncing listener. unbind reverses this by nulling the target fields, detaching
 * the listeners and dropping the target, and it may run only once.
 */
package com.alnelio.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AddAccountActivity_ViewBinding<T extends AddAccountActivity> implements Unbinder {
    /**
     * Null after unbind; a non-null value marks the bindings as live.
     */
    protected T target;

    /**
     * Views kept only so that unbind can detach their listeners; titleLeftImage and
     * account_type_rl have no target field and are held only here.
     */
    private View nextTextViewView;
    private View typePayRlView;
    private View bankNameRlView;
    private View openAccountAddressLinearlayoutView;
    private View openAccountAddressView;
    private View titleLeftImageView;
    private View accountTypeRlView;

    public AddAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is of another type, with
        // the quoted description in the message, so a layout change shows up at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.next_textView, "field 'mNextTextView' and method 'onClick'");
        target.mNextTextView = Utils.castView(view, R.id.next_textView, "field 'mNextTextView'", TextView.class);
        nextTextViewView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow another too closely, so
        // a quick double tap on complete reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name_text, "field 'mAccountName'", TextView.class);
        target.mAccountTypeText = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'mAccountTypeText'", TextView.class);
        target.mBankCardEdit = Utils.findRequiredViewAsType(source, R.id.bank_card_edit, "field 'mBankCardEdit'", EditText.class);
        target.mBankNameText = Utils.findRequiredViewAsType(source, R.id.bank_name_text, "field 'mBankNameText'", TextView.class);
        target.mBankNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'mBankNameEdit'", EditText.class);
        target.mBankPhone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'mBankPhone'", EditText.class);
        target.mPayNameText = Utils.findRequiredViewAsType(source, R.id.pay_name_text, "field 'mPayNameText'", EditText.class);
        // mTypeBankRl is paired with id type_pay_rl and, below, mTypePayRl with id type_bank_rl;
        // initView and onResult depend on exactly these pairings.
        view = Utils.findRequiredView(source, R.id.type_pay_rl, "field 'mTypeBankRl' and method 'onClick'");
        target.mTypeBankRl = Utils.castView(view, R.id.type_pay_rl, "field 'mTypeBankRl'", LinearLayout.class);
        typePayRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTypePayRl = Utils.findRequiredViewAsType(source, R.id.type_bank_rl, "field 'mTypePayRl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bank_name_rl, "field 'mBankName' and method 'onClick'");
        target.mBankName = Utils.castView(view, R.id.bank_name_rl, "field 'mBankName'", LinearLayout.class);
        bankNameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.openAccountAddressLinearlayout, "field 'mOpenAccountAddressLinearlayout' and method 'onClick'");
        target.mOpenAccountAddressLinearlayout = Utils.castView(view, R.id.openAccountAddressLinearlayout, "field 'mOpenAccountAddressLinearlayout'", LinearLayout.class);
        openAccountAddressLinearlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.openAccountAddress, "field 'mOpenAccountAddress' and method 'onClick'");
        target.mOpenAccountAddress = Utils.castView(view, R.id.openAccountAddress, "field 'mOpenAccountAddress'", TextView.class);
        openAccountAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.openAccountBank, "field 'mOpenAccountBank'", EditText.class);
        // Bound for its click only; the activity reads no field for this view.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
        titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_type_rl, "method 'onClick'");
        accountTypeRlView = view;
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

        target.mTitle = null;
        target.mNextTextView = null;
        target.mAccountName = null;
        target.mAccountTypeText = null;
        target.mBankCardEdit = null;
        target.mBankNameText = null;
        target.mBankNameEdit = null;
        target.mBankPhone = null;
        target.mPayNameText = null;
        target.mTypeBankRl = null;
        target.mTypePayRl = null;
        target.mBankName = null;
        target.mOpenAccountAddressLinearlayout = null;
        target.mOpenAccountAddress = null;
        target.mOpenAccountBank = null;

        nextTextViewView.setOnClickListener(null);
        nextTextViewView = null;
        typePayRlView.setOnClickListener(null);
        typePayRlView = null;
        bankNameRlView.setOnClickListener(null);
        bankNameRlView = null;
        openAccountAddressLinearlayoutView.setOnClickListener(null);
        openAccountAddressLinearlayoutView = null;
        openAccountAddressView.setOnClickListener(null);
        openAccountAddressView = null;
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
        accountTypeRlView.setOnClickListener(null);
        accountTypeRlView = null;

        // Cleared last so that the guard above detects repeated unbinding.
        this.target = null;
    }
}
