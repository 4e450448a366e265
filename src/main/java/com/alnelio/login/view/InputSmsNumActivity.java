/*
 * Drives the screen for entering an SMS code sent to a phone number, acting as the view for an
 * InputSmsPresenter. The phone number comes from the intent or saved state, and it is shown in the
 * layout. The resend countdown starts when the page opens. A completed code goes straight to the
 * presenter's login call, and the resend button asks the presenter to send a new code. The
 * presenter calls back into this activity to show or hide loading, show errors, restart the
 * countdown, or move to the picture-verification or password pages.
 */
package com.alnelio.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.track.TrackRepository;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.login.data.SmsRepository;
import com.alnelio.login.data.UserInfoRepository;
import com.alnelio.login.presenter.IInputSmsPresenter;
import com.alnelio.login.presenter.ILoginPresenter;
import com.alnelio.login.presenter.InputSmsPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.InputCodeLayout;
import com.alnelio.widget.SmsButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description:输入短信验证码页面
 */

public class InputSmsNumActivity extends BaseActivity implements View.OnClickListener, IInputSmsView {
    /**
     * Holds the same string as InputVerifyCodeActivity.INTENT_PHONE_NUMBER, so bundles built with
     * either constant can be read by the other page.
     */
    public static final String INTENT_PHONE_NUMBER = "intent_phone_number";
    @BindView(R.id.iv_sms_phone_back_icon)
    protected ImageView mBackIcon;
    @BindView(R.id.tv_input_sms_phone)
    protected TextView mSmsPhone;
    @BindView(R.id.sb_input_sms_btn)
    protected SmsButton mResendBtn;
    @BindView(R.id.icl_input_sms_layout)
    protected InputCodeLayout mInputSmsWidget;
    @BindView(R.id.tv_sms_phone_error_tip)
    protected TextView mInputErrorTip;
    private String mPhoneNumber;
    private IInputSmsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mPhoneNumber = intent.getStringExtra(INTENT_PHONE_NUMBER);
            }
        } else {
            mPhoneNumber = savedInstanceState.getString(INTENT_PHONE_NUMBER);
        }
        initLayout();
        // Created after initLayout, which is workable because the completion callback reads
        // mPresenter only when it fires.
        mPresenter = new InputSmsPresenter(this, new SmsRepository(), new UserInfoRepository(this), new TrackRepository());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PHONE_NUMBER, mPhoneNumber);
    }

    private void initLayout() {
        mSmsPhone.setText(mPhoneNumber);
        mBackIcon.setOnClickListener(this);
        mResendBtn.setOnClickListener(this);
        // The countdown starts as soon as the page opens. Afterwards it restarts only through
        // restartCountDownButton.
        mResendBtn.startCountDown();
        mInputSmsWidget.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String content) {
                // There is no submit button: filling every code box triggers the login with the
                // phone and the entered code.
                mPresenter.login(mPhoneNumber, false, content);
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.input_sms_num_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sms_phone_back_icon:
                onBackPressed();
                break;
            case R.id.sb_input_sms_btn:
                // Only requests a new code. The countdown restarts when the presenter calls
                // restartCountDownButton.
                mPresenter.requestServer2SendSmsCode(mPhoneNumber);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Left empty because the presenter is supplied through its constructor.
     */
    @Override
    public void setPresenter(ILoginPresenter iLoginPresenter) {

    }

    @Override
    public void showLoading4Login() {
        showLoading(getString(R.string.login_on_going), false, null);
    }

    @Override
    public void hideLoading4Login() {
        hideLoading();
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
    public void showToast(int errorCode, String errorDesc) {
        // Prefers the server's description and falls back to a string resource mapped from the
        // error code.
        if (!TextUtils.isEmpty(errorDesc)) {
            CustomTools.showToast(errorDesc, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void gotoPicVerificationPage(String key) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_PHONE_NUMBER, mPhoneNumber);
        bundle.putString(InputVerifyCodeActivity.INTENT_GET_VERIFY_CODE_KEY, key);
        gotoActivity(InputVerifyCodeActivity.class, bundle);
    }

    @Override
    public void gotoPasswordSettingPage(boolean ifUserHasPassword) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(InputPwdActivity.INTENT_IF_SHOW_SKIP_ICON, ifUserHasPassword);
        gotoActivity(InputPwdActivity.class, bundle);
    }

    @Override
    public void showInputSmsError() {
        mInputErrorTip.setVisibility(View.VISIBLE);
        // Clears the boxes so the whole code can be typed again.
        mInputSmsWidget.cleanInput();
    }

    @Override
    public void restartCountDownButton() {
        mResendBtn.startCountDown();
        ToastUtil.showToast(getString(R.string.have_send_sms_code));
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity is destroyed.
        mPresenter.destroy();
    }
}
