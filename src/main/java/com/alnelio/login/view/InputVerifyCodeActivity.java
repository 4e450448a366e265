/*
 * Drives the picture-verification step that comes before an SMS code is sent, acting as the view
 * for an InputVerifyCodePresenter. The phone number and a key come from the intent or saved state,
 * and the key is used at once to request the picture. Typed codes are only stored until the commit
 * button is pressed, and then the presenter sends the phone, code and key. The presenter calls
 * back to refresh the image, show errors with a new key, or open the SMS input page.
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

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.login.data.PicVerificationRepository;
import com.alnelio.login.data.SmsRepository;
import com.alnelio.login.presenter.IInputVerifyCodePresenter;
import com.alnelio.login.presenter.ILoginPresenter;
import com.alnelio.login.presenter.InputVerifyCodePresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.InputCodeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description:验证码输入页面
 */

public class InputVerifyCodeActivity extends BaseActivity implements View.OnClickListener, IInputVerifyCodeView {
    public static final String INTENT_PHONE_NUMBER = "intent_phone_number";
    /**
     * Key sent with each picture request and each submission. It is replaced whenever
     * showInputPicVerificationError gets a key.
     */
    public static final String INTENT_GET_VERIFY_CODE_KEY = "intent_get_verify_code_key";
    @BindView(R.id.iv_verify_code_back_icon)
    protected ImageView mBackIcon;
    @BindView(R.id.iv_verify_code_image)
    protected ImageView mVerifyImage;
    @BindView(R.id.icl_input_verify_code_layout)
    protected InputCodeLayout mInputVerifyCodeWidget;
    @BindView(R.id.tv_verify_code_change_icon)
    protected TextView mChangeIcon;
    @BindView(R.id.tv_input_verify_code_commit)
    protected TextView mCommitIcon;
    @BindView(R.id.tv_verify_code_error_tip)
    protected TextView mVerifyErrorTip;
    private String mPhoneNumber;
    private IInputVerifyCodePresenter mPresenter;
    private String mKey;
    /**
     * The last fully entered code. It is null until the widget reports completion and is reset to
     * null on any error.
     */
    private String mInputVerifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mPhoneNumber = intent.getStringExtra(INTENT_PHONE_NUMBER);
                mKey = intent.getStringExtra(INTENT_GET_VERIFY_CODE_KEY);
            }
        } else {
            mPhoneNumber = savedInstanceState.getString(INTENT_PHONE_NUMBER);
            mKey = savedInstanceState.getString(INTENT_GET_VERIFY_CODE_KEY);
        }
        initLayout();
        mPresenter = new InputVerifyCodePresenter(this, new SmsRepository(), new PicVerificationRepository());
        // The picture is fetched immediately, using whatever key the intent or saved state
        // supplied.
        getPicVerification();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PHONE_NUMBER, mPhoneNumber);
        outState.putString(INTENT_GET_VERIFY_CODE_KEY, mKey);
    }

    private void getPicVerification() {
        mPresenter.getPicVerification(mKey);
    }

    private void initLayout() {
        mBackIcon.setOnClickListener(this);
        mVerifyImage.setOnClickListener(this);
        mChangeIcon.setOnClickListener(this);
        mCommitIcon.setOnClickListener(this);
        mInputVerifyCodeWidget.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String content) {
                // Only stores the code; submission waits for the commit button.
                mInputVerifyCode = content;
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.input_verify_code_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_code_back_icon:
                onBackPressed();
                break;
            // Tapping the image or the change label both reload the picture with the current mKey.
            case R.id.iv_verify_code_image:
                getPicVerification();
                break;
            case R.id.tv_verify_code_change_icon:
                getPicVerification();
                break;
            case R.id.tv_input_verify_code_commit:
                // A commit with no complete code takes the local error path with the unchanged
                // key, so no request is made.
                if (TextUtils.isEmpty(mInputVerifyCode)) {
                    showInputPicVerificationError(mKey);
                } else {
                    mPresenter.requestServer2SendSmsCode(mPhoneNumber, mInputVerifyCode, mKey);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setPresenter(ILoginPresenter iLoginPresenter) {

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
        if (!TextUtils.isEmpty(errorDesc)) {
            CustomTools.showToast(errorDesc, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void gotoInputSmsCodePage() {
        Bundle bundle = new Bundle();
        // The phone number is stored under the SMS page's own key constant.
        bundle.putString(InputSmsNumActivity.INTENT_PHONE_NUMBER, mPhoneNumber);
        gotoActivity(InputSmsNumActivity.class, bundle);
    }

    @Override
    public void refreshVerificationImage(String url) {
        // ImageLoader fetches the picture from the URL and shows it in the view.
        ImageLoader.getInstance().displayImage(url, mVerifyImage);
    }

    @Override
    public void showInputPicVerificationError(String key) {
        mVerifyErrorTip.setVisibility(View.VISIBLE);
        mInputVerifyCodeWidget.cleanInput();
        mInputVerifyCode = null;
        mKey = key;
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
