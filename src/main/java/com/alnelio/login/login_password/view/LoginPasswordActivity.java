/*
 * Password login screen. It fills the phone field from the launching intent and wires click
 * handlers for submit, password visibility, clearing the phone and switching to SMS login. It also
 * implements the view callbacks the presenter drives. Submit runs checkInfo, then login, on the
 * current field text. On success it records a login tracking event, opens the main activity and
 * closes itself. Destroying the screen cancels any pending token request.
 */
package com.alnelio.login.login_password.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.track.exceptions.InvalidDataException;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.LoginBean;
import com.alnelio.login.LogingActivity;
import com.alnelio.login.login_password.data.UserInfoRepository;
import com.alnelio.login.login_password.data.UserTokenRepository;
import com.alnelio.login.login_password.presenter.ILoginPasswordView;
import com.alnelio.login.login_password.presenter.LoginPasswordPresenter;
import com.alnelio.utils.CustomTools;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPasswordActivity extends BaseActivity implements ILoginPasswordView{

    @BindView(R.id.login_editText_phone)
    EditText mLoginEditTextPhone;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.login_editText_verification)
    EditText mLoginEditTextVerification;
    @BindView(R.id.img_show_password)
    ImageView mImgShowPassword;
    @BindView(R.id.show_rl)
    RelativeLayout showRl;
    @BindView(R.id.login_btn_submit)
    TextView loginBtnSubmit;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.agrement_rl)
    RelativeLayout agrementRl;
    @BindView(R.id.delete_rl)
    RelativeLayout mRldelete;

    /**
     * Phone number passed in by the previous screen under the "userphone" key; may be null.
     */
    private String mUserPhone;
    private LoginPasswordPresenter mLoginPasswordPresenter;

    @Override
    protected void initView() {
        mUserPhone = getIntent().getStringExtra("userphone");
        mLoginEditTextPhone.setText(mUserPhone);
        // When a number came in, the cursor goes to its end and the clear controls show; an
        // 11-digit number puts the cursor at 11.
        if (!TextUtils.isEmpty(mUserPhone)) {
            mLoginEditTextPhone.setSelection(mUserPhone.length());
            mImgDelete.setVisibility(View.VISIBLE);
            mRldelete.setVisibility(View.VISIBLE);
        }
        // The watcher is added after setText, so the prefill does not trigger it; that is why
        // visibility is set directly above.
        addTextChangeListener();

    }

    @Override
    protected void setContentView() {
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout.
        setContentView(R.layout.activity_loging_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter constructor calls setPresenter on this activity; the same instance is then
        // assigned here.
        mLoginPasswordPresenter = new LoginPasswordPresenter(this,new UserTokenRepository(this), new UserInfoRepository(this));
        loginBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both reads happen in the same click, so login receives the text that passed
                // validation.
                boolean canLogin = mLoginPasswordPresenter.checkInfo(mLoginEditTextPhone.getText().toString(), mLoginEditTextVerification.getText().toString());
                if(canLogin){
                    mLoginPasswordPresenter.login(mLoginEditTextPhone.getText().toString(), mLoginEditTextVerification.getText().toString());
                }
            }
        });
        mImgShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The eye icon's selected state tracks whether the password is shown, so each
                // click toggles it.
                if (!mImgShowPassword.isSelected()) {
                    showUserPassword();
                } else {
                    hideUserPassword();
                }
            }
        });
        mRldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhoneNumber();
            }
        });
        // The current phone text is passed along even if empty or invalid.
        tvLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userPhone = getUserPhone();
                gotoLoginBySmsPage(userPhone);
            }
        });

        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhoneNumber();
            }
        });
    }

    @Override
    public String getUserPhone() {
        return mLoginEditTextPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return mLoginEditTextVerification.getText().toString();
    }

    /**
     * 点击小眼睛显示密码
     */
    public void showUserPassword() {
        mImgShowPassword.setSelected(true);
        // Shows the characters in plain text and marks the eye selected so the next click hides
        // them. The cursor then moves to the end: after 6 typed characters it sits at 6.
        mLoginEditTextVerification.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        if (!TextUtils.isEmpty(mLoginEditTextVerification.getText().toString())) {
            mLoginEditTextVerification.setSelection(mLoginEditTextVerification.getText().toString().length());
        }
    }

    /**
     * 点击小眼睛隐藏密码
     */

    public void hideUserPassword() {
        // Reverses showUserPassword: masks the characters, clears the selected state and keeps the
        // cursor at the end.
        mImgShowPassword.setSelected(false);
        mLoginEditTextVerification.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_PASSWORD);
        if (!TextUtils.isEmpty(mLoginEditTextVerification.getText().toString())) {
            mLoginEditTextVerification.setSelection(mLoginEditTextVerification.getText().toString().length());
        }
    }

    /**
     * 删除输入的手机号码
     */
    public void deletePhoneNumber() {
        // Clearing the text fires the watcher, which hides both clear controls.
        mLoginEditTextPhone.setText("");
    }

    @Override
    public void showLoadingView() {
        // Shown before the token request starts; hidden by either presenter callback or by
        // cancellation.
        showLoading("正在登录...");
    }

    @Override
    public void hideLoadingView() {
        hindLoading();
    }

    @Override
    public void gotoHomePage(LoginBean loginBean) {
        //上传登录统计事件
        TrackAPI trackAPI;
        try {
            // Tracking is keyed by the user id from the login result. JSON, invalid-data and
            // number-format failures are only printed, so they do not stop navigation.
            trackAPI = TrackAPI.sharedInstance(LoginPasswordActivity.this, loginBean.getDatas().getLoginSuccess().getUserId());
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("usr_nm", loginBean.getDatas().getLoginSuccess().getPhone());
            trackAPI.track("login", mJSONObject);
            trackAPI.flush();
        } catch (JSONException | InvalidDataException | NumberFormatException e) {
            e.printStackTrace();
        }
        CustomTools.showToast(getResources().getString(R.string.login_succeed), false);
        Bundle bundle = new Bundle();
        // Main activity receives startOrder 0. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
        // existing main instance, and finish closes this screen.
        bundle.putInt("startOrder", 0);
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showToast(int errorCode, String info) {
        // The error code is ignored; empty or null messages show nothing.
        if (!TextUtils.isEmpty(info)) {
            CustomTools.showToast(info, false);
        }
    }


    /**
     * <p>添加输入监听
     */
    public void addTextChangeListener() {
        // 添加输入框的监听
        mLoginEditTextPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clear controls are visible only while the phone field has text; INVISIBLE keeps
                // their layout space.
                if (!TextUtils.isEmpty(mLoginEditTextPhone.getText())) {
                    mImgDelete.setVisibility(View.VISIBLE);
                    mRldelete.setVisibility(View.VISIBLE);
                } else {
                    mImgDelete.setVisibility(View.INVISIBLE);
                    mRldelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void gotoLoginBySmsPage(String userPhone) {
        // Replaces this screen with SMS login, passing the phone under the same "userphone" key
        // read in initView.
        Intent intent = new Intent(getContext(), LogingActivity.class);
        intent.putExtra("userphone",userPhone);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides loading and cancels any in-flight token request before the activity is torn down.
        mLoginPasswordPresenter.cancleLoginRequest();
        super.onDestroy();
    }

    @Override
    public void setPresenter(LoginPasswordPresenter presenter) {
        // Called from the presenter's constructor during onCreate.
        mLoginPasswordPresenter = presenter;
    }
}
