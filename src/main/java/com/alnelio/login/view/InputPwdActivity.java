/*
 * Drives the screen where a signed-in user sets a password: two text fields with clear icons, an
 * error line, a commit button and an optional skip button. The skip flag comes from the launching
 * intent or from saved state, and initLayout wires listeners once the views are bound. On commit,
 * onClick checks the fields in order and, if all checks pass, setPassword sends the password along
 * with identity values read from AccountInfo. A successful reply records that a password exists,
 * opens the main screen and closes this one.
 */
package com.alnelio.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.SettingPwBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * Description:输入密码页面
 */

public class InputPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the intent extra name and as the saved-state key, so the skip flag survives
     * recreation of the activity.
     */
    public static final String INTENT_IF_SHOW_SKIP_ICON = "intent_if_show_skip_icon";
    @BindView(R.id.iv_input_pwd_back_icon)
    protected ImageView mBackIcon;
    @BindView(R.id.tv_input_pwd_skip)
    protected TextView mSkinIcon;
    @BindView(R.id.et_input_pwd_input)
    protected EditText mPwdInput;
    @BindView(R.id.iv_input_pwd_del)
    protected ImageView mPwdDelIcon;
    @BindView(R.id.et_input_confirm_pwd_input)
    protected EditText mConfirmPwdInput;
    @BindView(R.id.iv_input_confirm_pwd_del)
    protected ImageView mPwdConfirmDelIcon;
    @BindView(R.id.tv_input_pwd_error_tip)
    protected TextView mPwdErrorTip;
    @BindView(R.id.tv_input_pwd_commit)
    protected TextView mCommitIcon;
    /**
     * Defaults to false, so the skip button stays hidden unless the caller passes true.
     */
    private boolean mIfShowSkipIcon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first launch reads the flag from the intent. On recreation, the value written by
        // onSaveInstanceState is used instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mIfShowSkipIcon = intent.getBooleanExtra(INTENT_IF_SHOW_SKIP_ICON, false);
            }
        } else {
            this.mIfShowSkipIcon = savedInstanceState.getBoolean(INTENT_IF_SHOW_SKIP_ICON);
        }
        // initLayout dereferences the bound views, so it must run after setContentView() has bound
        // them.
        initLayout();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(INTENT_IF_SHOW_SKIP_ICON, mIfShowSkipIcon);
    }

    private void initLayout() {
        mBackIcon.setOnClickListener(this);
        // The skip button gets a visibility change and a listener only when the flag is set.
        // Otherwise its visibility is left as the layout defines it.
        if (mIfShowSkipIcon) {
            mSkinIcon.setVisibility(View.VISIBLE);
            mSkinIcon.setOnClickListener(this);
        }
        mPwdDelIcon.setOnClickListener(this);
        mPwdConfirmDelIcon.setOnClickListener(this);
        mCommitIcon.setOnClickListener(this);
        //监听密码输入框文字变化.
        mPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field has text. Clearing through the icon
                // calls setText(""), which fires this watcher again and hides the icon.
                if (TextUtils.isEmpty(s)) {
                    mPwdDelIcon.setVisibility(View.GONE);
                } else {
                    mPwdDelIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 监听输入框文字
        mConfirmPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mPwdConfirmDelIcon.setVisibility(View.GONE);
                } else {
                    mPwdConfirmDelIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.input_pwd_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_pwd_back_icon:
                onBackPressed();
                break;
            case R.id.tv_input_pwd_skip:
                gotoActivity(MainActivity.class);
                break;
            case R.id.iv_input_pwd_del:
                mPwdInput.setText("");
                break;
            case R.id.iv_input_confirm_pwd_del:
                mConfirmPwdInput.setText("");
                break;
            case R.id.tv_input_pwd_commit:
                // Checks run in a fixed order, and only the first failure is shown: empty, then
                // format, then mismatch. For example, "abc12" fails the format check, and "abc123"
                // against "abc124" fails the match check.
                if (TextUtils.isEmpty(mPwdInput.getText())) {
                    mPwdErrorTip.setVisibility(View.VISIBLE);
                    mPwdErrorTip.setText(R.string.password_empty);
                } else if(!isEnglishAndDigital(mPwdInput.getText().toString())
                        ||mPwdInput.getText().toString().length() <6){
                    mPwdErrorTip.setVisibility(View.VISIBLE);
                    mPwdErrorTip.setText(R.string.password_format_error);
                }else if (!TextUtils.equals(mPwdInput.getText(), mConfirmPwdInput.getText())) {
                    mPwdErrorTip.setVisibility(View.VISIBLE);
                    mPwdErrorTip.setText(R.string.input_password_error);
                } else {
                    setPassword();
                }
                break;
        }
        // Reports every click to analytics, including ids that the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the first field's text with the user id, token and phone taken from AccountInfo. An
     * error code of 0 counts as success, and finish() keeps this page from returning on back.
     */
    private void setPassword() {
        NetWorkActions.getInstance().setPassword(new BaseRequest.Listener<SettingPwBean>() {
            @Override
            public void onResponse(SettingPwBean settingPwBean, boolean isFromCache) {
                if(settingPwBean.getErrorCode() == 0){
                    AccountInfo.getInstance().setHasSetPassword(true);
                    gotoActivity(MainActivity.class);
                    finish();
                }else{
                    // A server-side rejection shows the server's own info text.
                    CustomTools.showToast(settingPwBean.getInfo(),false);
                }
            }

            @Override
            public void onFailure(int code, Request request) {
                // A request failure shows a fixed local string instead.
                CustomTools.showToast(getResources().getString(R.string.setting_fail),false);
            }
        },new Object(),mPwdInput.getText().toString(), AccountInfo.getInstance().getUserId(),
                AccountInfo.getInstance().getToken(), AccountInfo.getInstance().getPhone());
    }
    /**
     * Accepts 6 to 16 ASCII letters or digits, and the lookaheads reject strings that are all
     * digits or all letters. For example, "abc123" passes, while "123456", "abcdef" and "abc_12"
     * fail.
     */
    private static boolean isEnglishAndDigital(String str){
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");// 数字加字母
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
