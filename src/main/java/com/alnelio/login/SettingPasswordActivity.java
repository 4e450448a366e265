/*
 * Lets a user who has just signed in set an initial password before reaching the main screen.
 * initView copies phone, token and user id from AccountInfo, and the next button validates both
 * password fields and posts them with those values. Success marks the account as having a password
 * and opens MainActivity. Going back, by key or by the title arrow, clears the stored user and
 * returns to login.
 */
package com.alnelio.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.SettingPwBean;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 设置密码界面
 */
public class SettingPasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SettingPasswordActivity.class.getSimpleName();
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.next_textView)
    TextView mSaleAdd;
    @BindView(R.id.edit_new_password)
    EditText mEditNewPassword;
    @BindView(R.id.edit_affirm_password)
    EditText mEditAffirmPassword;
    /**
     * Snapshot taken in initView; the token and id are sent from here, but the phone is read again
     * from AccountInfo at submit time.
     */
    private String mToken;
    private String mAccountId;
    private String mPhone;

    String mPassword;
    String mAffirmPw;

    @Override
    protected void initView() {
        mTitleLeftImage.setVisibility(View.VISIBLE);
        mTitleText.setText(getString(R.string.set_password));
        mSaleAdd.setText(getString(R.string.next));
        mSaleAdd.setVisibility(View.VISIBLE);
        mPhone = AccountInfo.getInstance().getPhone();
        mToken = AccountInfo.getInstance().getToken();
        mAccountId = AccountInfo.getInstance().getUserId();
        LogUtil.d(TAG, "mPhone:" + mPhone + " mAccountId:" + mAccountId);

        mTitleLeftImage.setOnClickListener(this);
        mSaleAdd.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // The title arrow goes through onBackPressed, so both back paths log the user out.
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.next_textView:
                mPassword = mEditNewPassword.getText().toString();
                mAffirmPw = mEditAffirmPassword.getText().toString();
                //密码 6-16位 数字+字母
                boolean digital = isEnglishAndDigital(mPassword);
                LogUtil.d(TAG, "digital=" + digital);
                // Checks run in order: network, empty password, format, matching confirmation,
                // then a non-empty stored phone; the first failure stops the flow.
                if (!NetWorkUtils.isNetworkAvailable(getContext())) {
                    CustomTools.showToast(getResources().getString(R.string.network_err), false);
                } else {
                    if (TextUtils.isEmpty(mPassword)) {
                        CustomTools.showToast("密码不能为空", false);
                    } else {
                        if (digital && mPassword.length() >= 6) {
                            if (!mAffirmPw.equals(mPassword)) {
                                CustomTools.showToast("两次密码不一致", false);
                            } else {
                                // With no stored phone the request is skipped without a message;
                                // the click is tracked here because the early return skips the
                                // tracking call at the end.
                                if (TextUtils.isEmpty(AccountInfo.getInstance().getPhone())) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                LogUtil.i(TAG, "mPhone:" + mPhone);
                                doPost(mAccountId, mPassword, mToken, AccountInfo.getInstance().getPhone());
                            }
                        } else {
                            CustomTools.showToast("密码格式不正确", false);
                        }
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Re-checks the network and sends the values with mSettingPwBeanListener as the callback.
     */
    private void doPost(String accountID, String pw, String mToken, String phoneNumber) {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            NetWorkActions.getInstance().setPassword(
                    mSettingPwBeanListener, TAG, pw, accountID, mToken, phoneNumber);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.network_err));
        }
    }

    private BaseRequest.Listener<SettingPwBean> mSettingPwBeanListener = new BaseRequest
            .Listener<SettingPwBean>() {

        @Override
        public void onResponse(SettingPwBean response, boolean cache) {
            if (response.getErrorCode() == 0) {
                // The account is marked before leaving so later reads of AccountInfo see the
                // password as set; finish removes this screen from the back stack.
                AccountInfo.getInstance().setHasSetPassword(true);
                gotoActivity(MainActivity.class);
                finish();
            } else {
                CustomTools.showToast(response.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int responseCode, Request request) {
            CustomTools.showToast(getResources().getString(R.string.setting_fail), false);
            Log.d(TAG, "" + responseCode);
        }
    };

    /**
     * Accepts 6 to 16 ASCII letters and digits with at least one of each, so "pass12" passes and
     * "password" fails.
     */
    private static boolean isEnglishAndDigital(String password) {
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Removes the saved user id and clears the in-memory account before opening login,
        // dropping the unfinished sign-in; finishing keeps back from login from returning here.
        Preferences.build(this).removeKey("userId");
        AccountInfo.getInstance().clear();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
