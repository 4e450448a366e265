/*
 * Lets the user enter a phone number to get an SMS code, either to log in or, in register mode, to
 * register after accepting the agreement. The phone number and register flag come from the
 * launching intent or from saved state, and initLayout applies them to the bound views. Clicks on
 * the commit button validate the number locally and hand it to the presenter. The presenter calls
 * back through the IInputPhoneView methods to show loading, toasts, hints or the next page. A
 * not-registered hint can switch the page into register mode in place.
 */
package com.alnelio.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.login.data.SmsRepository;
import com.alnelio.login.data.UserInfoRepository;
import com.alnelio.login.presenter.IInputPhonePresenter;
import com.alnelio.login.presenter.ILoginPresenter;
import com.alnelio.login.presenter.InputPhonePresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputPhoneNumActivity extends BaseActivity implements View.OnClickListener, IInputPhoneView {

    /**
     * These keys are used both as intent extras and as saved-state keys, so onCreate reads the
     * same names from either source.
     */
    public static final String INTENT_PHONE_NUMBER = "intent_phone_number";
    public static final String INTENT_NEED_REGISTER = "intent_need_register";
    @BindView(R.id.iv_input_phone_back_icon)
    protected ImageView mBackIcon;
    @BindView(R.id.et_input_phone_input)
    protected EditText mEtInput;
    @BindView(R.id.tv_input_phone_commit)
    protected TextView mCommitIcon;
    @BindView(R.id.iv_input_phone_del)
    protected ImageView mDelIcon;
    @BindView(R.id.tv_input_phone_error_tip)
    protected TextView mErrorTip;
    @BindView(R.id.tv_accept_agreement)
    protected TextView mAcceptAgreement;
    private IInputPhonePresenter mPresenter;
    private String mPhoneNumber;
    /**
     * Register mode flag. It changes the commit text, shows the agreement, and is inverted into
     * the second argument of the SMS request.
     */
    private boolean mNeedRegister = false;
    private boolean mIfConfirmProtocol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start reads the launching intent. A recreated activity restores from the bundle
        // instead, so a flag set after launch by the hint link survives recreation.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mPhoneNumber = intent.getStringExtra(INTENT_PHONE_NUMBER);
                mNeedRegister = intent.getBooleanExtra(INTENT_NEED_REGISTER, false);
            }
        } else {
            mPhoneNumber = savedInstanceState.getString(INTENT_PHONE_NUMBER);
            mNeedRegister = savedInstanceState.getBoolean(INTENT_NEED_REGISTER);
        }
        // initLayout reads both fields and the bound views, so it must run after they are set. The
        // presenter is created afterwards and is not used during layout.
        initLayout();
        mPresenter = new InputPhonePresenter(this, new SmsRepository(), new UserInfoRepository(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mPhoneNumber is never updated from the edit box, so this keeps the number the page was
        // opened with.
        outState.putString(INTENT_PHONE_NUMBER, mPhoneNumber);
        outState.putBoolean(INTENT_NEED_REGISTER, mNeedRegister);
    }

    private void initLayout() {
        mBackIcon.setOnClickListener(this);
        mCommitIcon.setOnClickListener(this);
        mDelIcon.setOnClickListener(this);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon only appears while the box has text; prefilling with setText
                // below fires this listener too.
                if (TextUtils.isEmpty(s)) {
                    mDelIcon.setVisibility(View.GONE);
                } else {
                    mDelIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mEtInput.setText(mPhoneNumber);
        }
        if (mNeedRegister) {
            mCommitIcon.setText(R.string.agree_protocol_register);
            showRegisterDialog();

        }
    }

    /**
     * Shows the agreement text with a clickable tail that opens a detail page, passing a URL and a
     * title in its bundle.
     */
    private void showRegisterDialog() {
        String protoStr = getString(R.string.register_goto_protocol);
        SpannableStringBuilder protoSpannable = new SpannableStringBuilder(protoStr);
        // The span covers offset 10 to the end, so the register_goto_protocol string must have at
        // least 10 characters or setSpan throws. Only that tail is tinted and clickable.
        protoSpannable.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://api.app.example//front/h5utilpages/#/protocol");
                bundle.putString("title", getString(R.string.authentication_agreement));
                gotoActivity(LinkBroadcastDetailActivity.class, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0069ab"));
            }
        }, 10, protoStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAcceptAgreement.setText(protoSpannable);
        // LinkMovementMethod routes taps to the ClickableSpan; the transparent highlight stops the
        // tapped link from being painted with a background.
        mAcceptAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAcceptAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mAcceptAgreement.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.input_phone_num_activity);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_input_phone_back_icon:
                onBackPressed();
                break;
            case R.id.iv_input_phone_del:
                mEtInput.setText("");
                break;
            case R.id.tv_input_phone_commit:
                // Invalid numbers never reach the presenter; the tip is shown in red text instead.
                if (!PhoneUtils.isValidPhone(mEtInput.getText().toString())) {
                    mErrorTip.setVisibility(View.VISIBLE);
                    mErrorTip.setText(R.string.input_phone_error);
                    mErrorTip.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    // The second argument is the inverse of register mode, so register mode sends
                    // false.
                    mPresenter.requestServer2SendSmsCode(mEtInput.getText().toString(), !mNeedRegister);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Left empty because the presenter is created in onCreate and kept in mPresenter, so the one
     * passed here is not needed.
     */
    @Override
    public void setPresenter(ILoginPresenter presenter) {

    }

    @Override
    public void showLoading4SmsCode() {
        showLoading(getString(R.string.sending_sms_code), false, null);
    }

    @Override
    public void hideLoading4SmsCode() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message is shown as is; otherwise the error code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void gotoInputSmsCodePage() {
        Bundle bundle = new Bundle();
        // This literal key equals the value of INTENT_PHONE_NUMBER. The current text of the box is
        // sent, not mPhoneNumber.
        bundle.putString("intent_phone_number", mEtInput.getText().toString());
        gotoActivity(InputSmsNumActivity.class, bundle);
    }

    @Override
    public void gotoPicVerificationPage(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_phone_number", mEtInput.getText().toString());
        bundle.putString("intent_get_verify_code_key", key);
        gotoActivity(InputVerifyCodeActivity.class, bundle);
    }

    @Override
    public void showUserNotRegisterHint() {
        showErrorMsg(R.string.go_to_register, true);
    }

    @Override
    public void showUserRegisteredHint() {
        showErrorMsg(R.string.go_to_login, false);
    }

    /**
     * Replaces the error tip with a link running from offset 8 to the end of the string. When
     * isRefreshPage is true, as for the not-registered hint, tapping it turns this page into
     * register mode; otherwise it finishes the activity.
     */
    private void showErrorMsg(@StringRes int msgId, final boolean isRefreshPage) {
        String totalStr = getString(msgId);
        SpannableStringBuilder spannable = new SpannableStringBuilder(totalStr);
        spannable.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                if (isRefreshPage) {
                    showRegisterDialog();
                    mCommitIcon.setText(R.string.agree_protocol_register);
                    // Setting the flag makes the next commit send false and lets
                    // onSaveInstanceState keep register mode.
                    mNeedRegister = true;
                    mErrorTip.setVisibility(View.GONE);
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3168a7"));
            }
        }, 8, totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mErrorTip.setVisibility(View.VISIBLE);
        mErrorTip.setText(spannable);
        mErrorTip.setMovementMethod(LinkMovementMethod.getInstance());
        mErrorTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the end of the page's life on to the presenter.
        mPresenter.destroy();
    }
}
