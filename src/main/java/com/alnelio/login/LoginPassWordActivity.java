/*
 * Runs the password-login screen: it pre-fills the phone field from the "userphone" extra, keeps
 * the delete controls in sync with that field, and toggles password visibility. On submit it
 * validates the input, sends a login request through NetWorkActions, and handles the reply in
 * loginInLinstener. A successful reply is stored in AccountInfo and Preferences, a "login"
 * tracking event is sent, and MainActivity opens. Back navigation returns to LogingActivity,
 * carrying the typed phone number with it.
 */
package com.alnelio.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.track.exceptions.InvalidDataException;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.LoginBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotSigningStateEnum;
import com.alnelio.utils.PilotTypeEnum;
import com.alnelio.utils.ToastUtil;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPassWordActivity extends BaseActivity {

    private static final String TAG = "LoginPassWordActivity";

    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.delete_rl)
    RelativeLayout delete_rl;
    @BindView(R.id.login_editText_verification)
    EditText verificationEditText;
    @BindView(R.id.login_editText_phone)
    EditText phoneEditText;
    @BindView(R.id.agreement)
    TextView agrementTextView;
    @BindView(R.id.img_show_password)
    ImageView showPassword;

    /**
     * First set from the intent extra, then overwritten in checkPhone with the trimmed field text;
     * the response listener and saveAccountInfo read it, so they see the number as it was at
     * submit time.
     */
    private String userPhone;
    private String password;
    /**
     * Starts false to match the field's hidden-password input type.
     */
    private boolean passwordVisible = false;

    @Override
    protected void initView() {

        userPhone = getIntent().getStringExtra("userphone");
        phoneEditText.setText(userPhone);
        // The TextWatcher is attached only after this setText, so it never fires for the
        // pre-filled number; this block shows the delete controls for that case and puts the
        // cursor at the end.
        if(!TextUtils.isEmpty(userPhone)){
            phoneEditText.setSelection(userPhone.length());
            img_delete.setVisibility(View.VISIBLE);
            delete_rl.setVisibility(View.VISIBLE);
        }

        agrementTextView.setText(Html.fromHtml("<font color=\"#9999999\"><u>" +
                "农田管家-飞防队用户使用协议" + "</u></font>"));
        agrementTextView.setTextColor(getResources().getColor(R.color.agrment));

        //对输入框进行内容变化的监听
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 方法描述：输入内容后的回调
             * @param start  输入前光标的位置
             * @param before
             * @param count  输入的字符的数量
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged方法被执行了" + s);
                LogUtil.d(TAG, s.toString());
                // This reads the field's current text, which matches s, so the delete controls
                // hide exactly when the field becomes empty.
                if (!TextUtils.isEmpty(phoneEditText.getText())){
                    img_delete.setVisibility(View.VISIBLE);
                    delete_rl.setVisibility(View.VISIBLE);
                }else {
                    img_delete.setVisibility(View.INVISIBLE);
                    delete_rl.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "afterTextChanged方法被执行了" + s);
                LogUtil.d(TAG, s.toString());
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_loging_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_login_code, R.id.agreement, R.id.show_rl, R.id.img_show_password,
            R.id.login_btn_submit, R.id.agrement_rl, R.id.img_delete, R.id.delete_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_code:
                onBackPressed();
                break;
            case R.id.img_show_password:
                // passwordVisible holds password visibility and flips on every tap. show_rl repeats this
                // branch, so both controls toggle the same state.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // After the input type changes, the cursor is put back at the end of any
                    // existing text; an empty field is skipped.
                    verificationEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (!TextUtils.isEmpty(verificationEditText.getText().toString())){
                        verificationEditText.setSelection(verificationEditText.getText().toString().length());
                    }
                    showPassword.setSelected(true);
                } else {
                    verificationEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (!TextUtils.isEmpty(verificationEditText.getText().toString())){
                        verificationEditText.setSelection(verificationEditText.getText().toString().length());
                    }
                    showPassword.setSelected(false);
                }
                break;

            case R.id.show_rl:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    verificationEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (!TextUtils.isEmpty(verificationEditText.getText().toString())){
                        verificationEditText.setSelection(verificationEditText.getText().toString().length());
                    }
                    showPassword.setSelected(true);
                } else {
                    verificationEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (!TextUtils.isEmpty(verificationEditText.getText().toString())){
                        verificationEditText.setSelection(verificationEditText.getText().toString().length());
                    }
                    showPassword.setSelected(false);
                }
                break;

            case R.id.login_btn_submit:
                // When offline, only the network_err toast is shown and no request is sent; the
                // log line below runs in both cases.
                if (!PhoneUtils.isNetworkEnabled()) {
                    CustomTools.showToast(getResources().getString(R.string.network_err),false);
                } else {
                    doLoging();
                }
                LogUtil.d(TAG, "userPhone:" + userPhone);
                break;
            case R.id.agreement:
                gotoActivity(AgrementActivity.class);
                break;
            case R.id.agrement_rl:
                gotoActivity(AgrementActivity.class);
                break;

            case R.id.img_delete:
                // Clearing the field fires onTextChanged, which hides both delete controls.
                phoneEditText.setText("");
                break;
            case R.id.delete_rl:
                phoneEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Instead of the default back behaviour, this opens LogingActivity with the trimmed phone
        // number and finishes this screen, so the number carries over; tv_login_code reuses this
        // path.
        Intent intent = new Intent(getContext(), LogingActivity.class);
        intent.putExtra("userphone", phoneEditText.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    /**
     * Reads both fields into userPhone and password as a side effect, then checks in order: empty
     * phone, invalid phone, empty password. Only the first failing check shows a toast, and it
     * returns true only when all three pass. The password is not trimmed, so a password of just
     * spaces counts as entered.
     */
    private boolean checkPhone() {
        boolean result = false;
        userPhone = phoneEditText.getText().toString().trim();
        password = verificationEditText.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            CustomTools.showToast(getString(R.string.phone_null),false);
        } else if (!com.alnelio.utils.PhoneUtils.isValidPhone(userPhone)) {
            Toast.makeText(this, R.string.phone_err, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.enter_pw, Toast.LENGTH_LONG).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 方法描述：登录业务
     */
    private void doLoging() {
        if (checkPhone()) {
            if (PhoneUtils.isNetworkEnabled()) {
                Log.d(TAG, "doLoging>>userPhone>>" + userPhone);
                // The loading indicator shown here is hidden in both onResponse and onFailure.
                showLoading();
                NetWorkActions.getInstance().loginPw(userPhone, loginInLinstener, TAG, password);
            } else {
                ToastUtil.showToast(this, getResources().getString(R.string.network_err));
            }
        }
    }


    /**
     * 接口回调
     */
    private BaseRequest.Listener<LoginBean> loginInLinstener = new BaseRequest.Listener<LoginBean>() {
        @Override
        public void onResponse(LoginBean result, boolean isFromCache) {
            // Hiding the loader first ensures it goes away on both the success and the error
            // branch.
            hindLoading();
            // errorCode 0 means success; any other code shows the server's info text and stays on
            // this screen.
            if (result.getErrorCode() == 0) {
                boolean set_passWord = result.getDatas().getLoginSuccess().isHasPw();
                // Account data is saved before MainActivity starts, so AccountInfo is already
                // filled when that screen opens.
                saveAccountInfo(result);
                try {
                    TrackAPI trackAPI = TrackAPI.sharedInstance(LoginPassWordActivity.this, result.getDatas().getLoginSuccess().getUserId());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("usr_nm", userPhone);
                    trackAPI.track("login", jsonObject);
                    trackAPI.flush();
                } catch (JSONException | InvalidDataException | NumberFormatException e) {
                    e.printStackTrace();
                }
                LogUtil.d(TAG, "hasPw=:" + set_passWord);
                CustomTools.showToast(getResources().getString(R.string.login_succeed),false);
                Bundle bundle = new Bundle();
                bundle.putInt("startOrder", 0);
                Intent intent = new Intent(getContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
                // this screen then finishes itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                LoginPassWordActivity.this.startActivity(intent);
                LoginPassWordActivity.this.finish();
            } else {
                CustomTools.showToast(result.getInfo(),false);
                Log.i(TAG, "loginInLinstener----》》》" + result.getInfo());
            }
        }

        @Override
        public void onFailure(int statusCode, Request r) {
            // Transport failures show a generic login_failure toast; the status code only goes to
            // the log.
            hindLoading();
            CustomTools.showToast(getResources().getString(R.string.login_failure),false);
            Log.d(TAG, "loginInLinstener》》》" + statusCode);
        }
    };




    /**
     * 保存记录账户和信息
     */
    private void saveAccountInfo(LoginBean bean) {
        // Everything runs in one try block, so the first exception stops the remaining setters
        // while earlier ones stay applied. For example, a non-numeric pilotType makes
        // Integer.parseInt throw, leaving userId, token, phone, name and balance set but state,
        // signing state and the state-"2" team fields unset.
        try {
            LoginBean.DatasEntity.LoginSuccessEntity loginSuccess = bean.getDatas().getLoginSuccess();
            String userId = loginSuccess.getUserId();
            // userId is written both to Preferences and to the in-memory AccountInfo.
            Preferences.build(this).putString("userId", userId);
            AccountInfo.getInstance().setUserId(userId);
            AccountInfo.getInstance().setToken(loginSuccess.getToken());
            AccountInfo.getInstance().setPhone(userPhone);
            AccountInfo.getInstance().setHasSetPassword(loginSuccess.isHasPw());
            AccountInfo.getInstance().setUserName(loginSuccess.getLiable_name());
            AccountInfo.getInstance().setFundBalance(loginSuccess.getTotal());
            // Scope is always set to the national string resource, whatever the response contains.
            AccountInfo.getInstance().setScope(getResources().getString(R.string.national));
            // pilotType and type arrive as strings and are parsed to int before being mapped
            // through the enums' getEnum.
            AccountInfo.getInstance().setPilotType(PilotTypeEnum.getEnum(Integer.parseInt(loginSuccess.getPilotType())));
            AccountInfo.getInstance().setState(loginSuccess.getState());
            AccountInfo.getInstance().setPilotSigningState(PilotSigningStateEnum.getEnum(Integer.parseInt(loginSuccess.getType())));

            // Only state "2" fills the team, address, wallet and workload fields; a null state
            // throws here and is caught below.
            if (bean.getDatas().getLoginSuccess().getState().equals("2")) {
                AccountInfo.getInstance().setAddress(loginSuccess.getPosition_county_id());
                AccountInfo.getInstance().setTeamName(loginSuccess.getTeam_name());
                AccountInfo.getInstance().setFundBalance(loginSuccess.getTotal());
                // The wallet balance is passed through CustomTools.checkPrice before being stored.
                AccountInfo.getInstance().setWalletBalanan(CustomTools.checkPrice(loginSuccess.getBalance()));
                AccountInfo.getInstance().setHomeWork(loginSuccess.getMax_work());
                AccountInfo.getInstance().setTeamNumber(loginSuccess.getTeam_people_number());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
