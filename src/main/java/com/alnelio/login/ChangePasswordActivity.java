/*
 * Lets a signed-in user change their password with an SMS code sent to the phone stored in
 * AccountInfo. Tapping the code button checks the phone and requests a code, and only a success
 * response starts the button's countdown. While the screen is alive, a content observer on the SMS
 * provider reads the newest message and fills the code field from it. Submit validates the code
 * and both password fields, posts the change, and closes the screen on success. The observer is
 * registered in setContentView and unregistered in onDestroy.
 */
package com.alnelio.login;

import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.SettingPwBean;
import com.alnelio.bean.SmsBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.ToastUtil;
import com.alnelio.widget.NewSmsButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 我的-修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ChangePasswordActivity";
    @BindView(R.id.img_view)
    ImageView mImgView;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.login_bt_getVF)
    NewSmsButton mLoginBtGetVf;
    @BindView(R.id.edit_new_password)
    EditText mEditNewPassword;
    @BindView(R.id.edit_affirm_password)
    EditText mEditAffirmPassword;
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.next_textView)
    TextView mSaleAdd;

    /**
     * These hold the values last read by commit(); phone and user id are copied from AccountInfo
     * in initView.
     */
    private String mUserPhone;//手机号
    private String mUserId;//用户编号
    private String mCode;//验证码
    private String mPassword;//新密码
    private String mAffirmPassword;//确认密码

    @Override
    protected void initView() {
        // initView relies on the views bound in setContentView.
        mTitleLeftImage.setVisibility(View.VISIBLE);
        mTitleText.setText(getString(R.string.change_password));
        mSaleAdd.setVisibility(View.VISIBLE);
        mSaleAdd.setText(getString(R.string.submit));
        mUserPhone = AccountInfo.getInstance().getPhone();
        mUserId = String.valueOf(AccountInfo.getInstance().getUserId());

        mLoginBtGetVf.setOnClickListener(this);
        mSaleAdd.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_change_password);
        //注册短信变化监听
        this.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true,
                mSmsObserver);
        // The observer registered above writes into mEditCode, so it depends on this binding; the
        // same instance is unregistered in onDestroy.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every tap is reported to the analytics helper after the switch, including taps on ids
        // not listed here.
        switch (v.getId()) {
            //获取验证码
            case R.id.login_bt_getVF:
                getCode((NewSmsButton) v);
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.next_textView:
                commit();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: network, empty code,
     * empty password, format, then matching confirmation. Only the code is trimmed, so a password
     * containing spaces fails the format check. Example: a non-empty code with "abc123" typed
     * twice goes on to doPost, while "123456" is rejected as a bad format.
     */
    private void commit() {
        //验证码
        mCode = mEditCode.getText().toString().trim();
        //输入的新密码
        mPassword = mEditNewPassword.getText().toString();
        //确认密码
        mAffirmPassword = mEditAffirmPassword.getText().toString();
        //验证格式
        boolean digital = isEnglishAndDigital(mPassword);

        // The network check comes first, so an offline user sees the network error even when
        // fields are empty.
        if (!NetWorkUtils.isNetworkAvailable()) {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
            return;
        }

        if (TextUtils.isEmpty(mCode)) {
            CustomTools.showToast("验证码不能为空", false);
        } else if (TextUtils.isEmpty(mPassword)) {
            CustomTools.showToast("密码不能为空", false);
        } else {
            if (digital && mPassword.length() >= 6) {
                if (!mAffirmPassword.equals(mPassword)) {
                    CustomTools.showToast("两次密码不一致", false);
                } else {
                    // The stored phone number is passed as the user name argument.
                    doPost(mCode, mUserPhone, mPassword, mUserId);
                }
            } else {
                CustomTools.showToast("密码格式不正确", false);
            }
        }
    }

    /**
     * Rejects an invalid stored phone before any request. With a valid phone and network it shows
     * the loading view, which the listener hides on either outcome, and the countdown starts only
     * in the success callback.
     */
    private void getCode(NewSmsButton btn) {
        if (!PhoneUtils.isValidPhone(mUserPhone)) {
            Toast.makeText(this, R.string.phone_err, Toast.LENGTH_LONG).show();
            return;
        }
        if (NetWorkUtils.isNetworkAvailable(this)) {
            Log.d(TAG, "开始获取验证码");
            showLoading();
            NetWorkActions.getInstance().getVerificationCode
                    (mUserPhone, mSmsCodeLinstener, TAG);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.network_err));
        }
    }

    /**
     * Greys and disables the button, then starts its countdown; it is called only after the server
     * confirms the code was sent.
     */
    private void startTime(NewSmsButton btn) {
        btn.setTextColor(Color.rgb(0x42, 0x42, 0x42));
        btn.setEnabled(false);
        btn.startCountDown();
    }

    /**
     * An error code of 0 means the code was sent; any other code shows the server's info text and
     * leaves the button enabled for a retry.
     */
    private BaseRequest.Listener<ReturnBean> mSmsCodeLinstener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean response, boolean cache) {
            hindLoading();
            if (response.getErrorCode() == 0) {
                Log.i(TAG, "+++smsSucceed");
                CustomTools.showToast(getString(R.string.code_succeed), false);
                startTime(mLoginBtGetVf);
            } else {
                CustomTools.showToast(response.getInfo(), false);
                Log.i(TAG, "+++" + response.getInfo());
            }
        }

        @Override
        public void onFailure(int responseCode, Request request) {
            hindLoading();
            CustomTools.showToast(ChangePasswordActivity.this.getResources().getString(R
                    .string.login_code_err), false);
            Log.d(TAG, "" + responseCode);
        }
    };

    /**
     * The lookaheads reject strings made only of digits or only of letters, and the character
     * class limits input to 6 to 16 ASCII letters and digits. Examples: "abc123" matches;
     * "123456", "abcdef", "ab12" and a 17-character mix do not.
     */
    private static boolean isEnglishAndDigital(String password) {
        //该正则表达式表示必须是6-16位数字和字符组成并且不能只是其中一种
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created with the constructing thread's looper, which is the UI thread for an activity, so
     * the observer's onChange runs there and may update mEditCode.
     */
    public Handler mHandler = new Handler() {};

    private ContentObserver mSmsObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            // Each change to the SMS provider re-reads only the latest message; a null result or a
            // message without the fixed keyword leaves the field untouched.
            SmsBean smsBean = CustomTools.getLastSms(getApplicationContext());
            if (smsBean != null) {
                String content = smsBean.getMsg_snippet();
                Log.d(TAG, "msg_snippet: " + content);
                if (!TextUtils.isEmpty(content) && content.contains("农田管家")) {
                    String patternYes = "是";
                    int index = content.lastIndexOf(patternYes);
                    int patternLength = patternYes.length();

                    // Takes the four characters after the last "是". Example: in "abc是1234。" the
                    // "是" is at 3, so 3 + 1 + 4 = 8 <= 9 and the code is "1234". The code may end
                    // the message, and index > 0 rejects a leading "是".
                    if (index > 0 && index + patternLength + 4 <= content.length()) {
                        String code = content.substring(index + patternLength,
                                index + patternLength + 4);
                        mEditCode.setText(code);
                        Log.i(TAG, "++++++++++++" + code);
                    }
                }
            }
            super.onChange(selfChange);
        }
    };

    /**
     * The network is checked again right before sending, and the result goes to
     * mSettingPwBeanListener.
     */
    private void doPost(String vCode, String username, String pw, String id) {
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().changePassword(
                    vCode, mSettingPwBeanListener, TAG, pw, username, id);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.network_err));
        }
    }

    private BaseRequest.Listener<SettingPwBean> mSettingPwBeanListener = new BaseRequest
            .Listener<SettingPwBean>() {

        @Override
        public void onResponse(SettingPwBean response, boolean cache) {
            // On success the screen closes; otherwise the server's message is shown and the form
            // stays open for another try.
            if (response.getErrorCode() == 0) {
                CustomTools.showToast("密码修改成功", false);
                finish();
            } else {
                CustomTools.showToast(response.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int responseCode, Request request) {
            CustomTools.showToast(getResources().getString(R.string.change_fail), false);
            Log.d(TAG, "" + responseCode);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in setContentView so it stops reacting to SMS changes
        // once the screen is gone.
        this.getContentResolver().unregisterContentObserver(mSmsObserver);
    }
}
