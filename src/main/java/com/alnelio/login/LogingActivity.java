/*
 * Runs the phone-number login screen: the user enters a phone number, asks for a one-time code,
 * types it or has it filled from an incoming SMS, and submits it with an optional invitation code.
 * Clicks arrive at onClick, which calls getCode, whose listener starts the button countdown, or
 * doLoging, whose listener stores the account through saveAccountInfo, sends a tracking event and
 * opens MainActivity or SettingPasswordActivity. The fields userPhone, smsCode and invitationStr
 * carry the inputs from these steps to the listeners, and are re-read from the views before each
 * request. An SMS content observer is registered in onCreate and removed in onDestroy.
 */
package com.alnelio.login;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.track.exceptions.InvalidDataException;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.application.MyApplication;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.LoginBean;
import com.jalmetro.common.common.model.ReturnBean;
import com.alnelio.bean.SmsBean;
import com.alnelio.login.login_password.view.LoginPasswordActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotSigningStateEnum;
import com.alnelio.utils.PilotTypeEnum;
import com.alnelio.widget.SmsButton;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class LogingActivity extends BaseActivity implements ScreenTrackerAssistant {
    private static final String  TAG           = "LogingActivity";
    @BindView(R.id.login_editText_phone)
    EditText                     phoneEditText;
    @BindView(R.id.login_editText_verification)
    EditText                     verificationEditText;
    @BindView(R.id.login_btn_verification_code)
    SmsButton                    verificationCodeBtn;
    @BindView(R.id.login_btn_submit)
    TextView                     loginBtn;
    @BindView(R.id.agreement)
    TextView                     agrementTextView;
    @BindView(R.id.imgage_phone)
    ImageView                    imgagePhone;
    @BindView(R.id.login_rl_phone)
    RelativeLayout               loginRlPhone;
    @BindView(R.id.imgage_verification_)
    ImageView                    imgageVerification;
    @BindView(R.id.login_editText_invitation)
    EditText                     loginEditTextInvitation;
    @BindView(R.id.agrement_rl)
    RelativeLayout               agrementRl;
    @BindView(R.id.img_delete)
    ImageView                    img_delete;
    @BindView(R.id.delete_rl)
    RelativeLayout               delete_rl;

    /**
     * Trimmed phone number. It is seeded from the intent in initView and refreshed by getCode and
     * checkPhone. The login listener and saveAccountInfo read it later.
     */
    private String               userPhone;
    /**
     * Trimmed code text, set only by checkPhone and passed to the login request.
     */
    private String               smsCode;
    /**
     * Trimmed invitation text, set only by checkPhone. It is null until checkPhone first runs, and
     * may be an empty string afterwards.
     */
    private String               invitationStr;
    /**
     * Button that asked for the latest code. getCode sets it before sending the request so that
     * smsCodeLinstener can start the countdown on it.
     */
    private SmsButton            smsButton;

    /**
     * Handler that delivers smsObserver's onChange callbacks; it has no message handling of its
     * own. It is declared above smsObserver, so field initialisation sets it before the observer
     * is built with it, on the looper of the thread that constructs the activity.
     */
    public Handler               mHandler      = new Handler() {

                                               };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 为了读取短信，注册短信变化监听
        this.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
    }

    @Override
    protected void initView() {
        // Number passed in by the caller under the "userphone" key, the same key this screen uses
        // when it opens LoginPasswordActivity. When it is absent, the field starts empty and the
        // cursor and delete controls are left as laid out.
        userPhone = getIntent().getStringExtra("userphone");
        phoneEditText.setText(userPhone);
        if (!TextUtils.isEmpty(userPhone)) {
            // Moves the cursor to the end of the prefilled number so that typing continues after
            // it.
            phoneEditText.setSelection(userPhone.length());
            img_delete.setVisibility(View.VISIBLE);
            delete_rl.setVisibility(View.VISIBLE);
        }
        agrementTextView.setText(Html.fromHtml(
                "<font color=\"#9999999\"><u>农田管家-飞防队用户使用协议</u></font>"));
        agrementTextView.setTextColor(getResources().getColor(R.color.agrment));

        // Keeps the clear controls in step with the field on every edit, including the clear done
        // from onClick.
        phoneEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged方法被执行了" + text);
                LogUtil.d(TAG, text.toString());
                if (!TextUtils.isEmpty(phoneEditText.getText())) {
                    img_delete.setVisibility(View.VISIBLE);
                    delete_rl.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the controls keep their layout space while
                    // the field is empty.
                    img_delete.setVisibility(View.INVISIBLE);
                    delete_rl.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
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
        setContentView(R.layout.activity_loging_layout);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; every @BindView field is null until then.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.login_btn_verification_code, R.id.login_btn_submit, R.id.agreement, R.id.agrement_rl,
               R.id.img_delete, R.id.tv_login_pw, R.id.delete_rl })
    public void onClick(View v) {
        // One handler serves all seven bound views. The delete icon and its container both clear
        // the field, and both agreement views open AgrementActivity.
        switch (v.getId()) {
        case R.id.login_btn_verification_code:
            getCode((SmsButton) v);
            break;
        case R.id.delete_rl:
            // Clearing the text fires the TextWatcher, which then hides both delete controls.
            phoneEditText.setText("");
            break;
        case R.id.img_delete:
            phoneEditText.setText("");
            break;
        case R.id.login_btn_submit:
            // When offline, the login is refused here before any input is validated.
            if (!PhoneUtils.isNetworkEnabled()) {
                CustomTools.showToast(getResources().getString(R.string.network_err), false);
                return;
            }
            doLoging();
            break;
        case R.id.tv_login_pw:
            Intent intent = new Intent(this, LoginPasswordActivity.class);
            // Hands the typed number to the password screen so it can prefill it; finish below
            // removes this screen, so going back does not return here.
            String user_phone = phoneEditText.getText().toString().trim();
            intent.putExtra("userphone", user_phone);
            startActivity(intent);
            finish();
            break;
        case R.id.agrement_rl:
            gotoActivity(AgrementActivity.class);
            break;
        case R.id.agreement:
            gotoActivity(AgrementActivity.class);
            break;
        }
    }

    /**
     * Requests a code for the typed number. It stores the trimmed number in userPhone and stops
     * with a toast when offline or when the number fails isValidPhone. Otherwise it shows the
     * loading indicator and sends the request with smsCodeLinstener as callback and TAG as tag.
     */
    private void getCode(SmsButton smsButton) {
        userPhone = phoneEditText.getText().toString().trim();
        if (!PhoneUtils.isNetworkEnabled()) {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
            return;
        }
        // Uses the app's own isValidPhone, not the PhoneUtils imported from the common library.
        if (!com.alnelio.utils.PhoneUtils.isValidPhone(userPhone)) {
            Toast.makeText(this, R.string.phone_err, Toast.LENGTH_LONG).show();
            return;
        }
        // Stored before the request so that the response listener can start the countdown on the
        // same button.
        this.smsButton = smsButton;
        if (PhoneUtils.isNetworkEnabled()) {
            showLoading();
            NetWorkActions.getInstance().getVerificationCode(userPhone, smsCodeLinstener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * checkPhone also refreshes userPhone, smsCode and invitationStr. The login listener later
     * reads the phone and the invitation code for tracking and for saveAccountInfo.
     */
    private void doLoging() {
        // A failed check has already shown its own toast, so nothing more is done here.
        if (!checkPhone())
            return;
        if (PhoneUtils.isNetworkEnabled()) {
            showLoading();
            LogUtil.d(TAG, "userPhone:" + userPhone + " invitationStr:" + invitationStr);
            // Arguments go in the order code, phone, invitation. loginListener hides the loading
            // indicator in both outcomes.
            NetWorkActions.getInstance().login(smsCode, userPhone, invitationStr, loginListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Refreshes all three input fields, then checks them in a fixed order and reports only the
     * first failure: empty phone, empty code, invalid phone, then an invitation that is not
     * English letters and digits. For example, a valid-looking phone with an empty code field
     * shows verification_null and never reaches the format check.
     */
    private boolean checkPhone() {
        boolean result = false;
        userPhone = phoneEditText.getText().toString().trim();
        smsCode = verificationEditText.getText().toString().trim();
        invitationStr = loginEditTextInvitation.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            CustomTools.showToast(getString(R.string.phone_null), false);
        } else if (TextUtils.isEmpty(smsCode)) {
            CustomTools.showToast(getString(R.string.verification_null), false);
        } else if (!com.alnelio.utils.PhoneUtils.isValidPhone(userPhone)) {
            CustomTools.showToast(getString(R.string.phone_err), false);
        } else if (!CustomTools.isEnglishAndDigital(invitationStr)) {
            CustomTools.showToast(getString(R.string.invitationStr), false);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Callback for the code request. Both paths first hide the loading indicator. Error code 0
     * toasts success and starts the countdown; any other code shows the server's info text;
     * onFailure shows the fixed login_code_err message.
     */
    private BaseRequest.Listener<ReturnBean> smsCodeLinstener = new BaseRequest.Listener<ReturnBean>() {

                                                                     @Override
                                                                     public void onResponse(ReturnBean response,
                                                                                            boolean isFromCacher) {
                                                                         hindLoading();
                                                                         if (0 == response.getErrorCode()) {
                                                                             CustomTools.showToast(
                                                                                     getString(R.string.code_succeed),
                                                                                     false);
                                                                             // Uses the smsButton field set in getCode, because
                                                                             // the listener receives no button of its own.
                                                                             startTime(smsButton);
                                                                         } else {
                                                                             CustomTools.showToast(response.getInfo(),
                                                                                     false);
                                                                         }
                                                                     }

                                                                     @Override
                                                                     public void onFailure(int errorCode,
                                                                                           Request response) {
                                                                         hindLoading();
                                                                         CustomTools.showToast(getResources()
                                                                                       .getString(R.string.login_code_err),
                                                                                               false);
                                                                     }
                                                                 };

    /**
     * Callback for the login request. On error code 0 it saves the account, sends a "login"
     * tracking event, then routes by hasPw to MainActivity or SettingPasswordActivity; both paths
     * finish this screen. Any other code shows the server's info text and leaves the user here.
     */
    private BaseRequest.Listener<LoginBean>   loginListener   = new BaseRequest.Listener<LoginBean>() {
                                                                  @Override
                                                                  public void onResponse(LoginBean response,
                                                                          boolean isFromCacher) {
                                                                      hindLoading();
                                                                      if (0 == response.getErrorCode()) {
                                                                          // hasPw picks the next screen below.
                                                                          boolean hasPw = response.getDatas()
                                                                                  .getLoginSuccess().isHasPw();
                                                                          LogUtil.d(TAG, "登录返回的数据:" + response.getDatas()
                                                                                  .getLoginSuccess().toString());
                                                                          // Runs before tracking and navigation.
                                                                          // saveAccountInfo catches its own exceptions, so a
                                                                          // partial save does not stop the rest of this flow.
                                                                          saveAccountInfo(response);
                                                                          try {
                                                                              // The tracker instance is obtained for the returned
                                                                              // user id.
                                                                              TrackAPI trackAPI = TrackAPI
                                                                                      .sharedInstance(
                                                                                              LogingActivity.this,
                                                                                              response.getDatas()
                                                                                                      .getLoginSuccess()
                                                                                                      .getUserId());
                                                                              // The properties take userPhone and invitationStr
                                                                              // as captured by the last checkPhone or getCode
                                                                              // call, not values echoed back by the server. The
                                                                              // one-time code is a secret and is not sent.
                                                                              JSONObject properties = new JSONObject();
                                                                              properties.put("usr_nm", userPhone);
                                                                              // checkPhone assigns a trimmed string before each
                                                                              // login request, so an empty invitation is still
                                                                              // sent as an empty string.
                                                                              if (invitationStr != null) {
                                                                                  properties.put("invitation_code",
                                                                                          invitationStr);
                                                                              }
                                                                              trackAPI.track("login", properties);
                                                                              // Flushes immediately, before the finish calls below
                                                                              // end this activity.
                                                                              trackAPI.flush();
                                                                          } catch (JSONException | InvalidDataException
                                                                                  | NumberFormatException e) {
                                                                              // Tracking errors are only printed; the navigation
                                                                              // that follows still runs.
                                                                              e.printStackTrace();
                                                                          }
                                                                          LogUtil.d(TAG, "hasPw:" + hasPw);
                                                                          if (hasPw) {
                                                                              CustomTools.showToast(
                                                                                      getResources()
                                                                                              .getString(
                                                                                                      R.string.login_succeed),
                                                                                      false);
                                                                              Bundle bundle = new Bundle();
                                                                              bundle.putInt("startOrder", 0);
                                                                              Intent intent = new Intent(
                                                                                      getApplicationContext(),
                                                                                      MainActivity.class);
                                                                              // FLAG_ACTIVITY_CLEAR_TOP clears any activities
                                                                              // above an existing MainActivity in the task instead
                                                                              // of stacking a new one on top.
                                                                              intent.setFlags(
                                                                                      Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                              intent.putExtras(bundle);
                                                                              startActivity(intent);
                                                                              finish();
                                                                          } else {
                                                                              // The bundle is empty, so SettingPasswordActivity
                                                                              // receives no extras from here.
                                                                              Bundle bundle = new Bundle();
                                                                              Intent intent = new Intent(getContext(),
                                                                                      SettingPasswordActivity.class);
                                                                              intent.putExtras(bundle);
                                                                              startActivity(intent);
                                                                              finish();
                                                                          }
                                                                      } else {
                                                                          CustomTools.showToast(response.getInfo(),
                                                                                  false);
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public void onFailure(int errorCode,
                                                                          Request request) {
                                                                      // Shows the fixed login_failure toast and keeps the
                                                                      // inputs, so the user can submit again.
                                                                      hindLoading();
                                                                      CustomTools.showToast(
                                                                              getResources()
                                                                                      .getString(R.string.login_failure),
                                                                              false);
                                                                  }
                                                              };

    /**
     * Copies the login result into the AccountInfo singleton and stores the user id in Preferences
     * under "userId". Base fields are written first; team, address, wallet, workload and team size
     * follow only when state is "2". The whole body sits in one try, so an exception stops the
     * later writes, keeps the earlier ones and never reaches the caller.
     */
    private void saveAccountInfo(LoginBean response) {
        try {
            String uid = response.getDatas().getLoginSuccess().getUserId();
            String pilotName = response.getDatas().getLoginSuccess().getLiable_name();
            LogUtil.d(TAG, "name:" + pilotName);

            Preferences.build(this).putString("userId", uid);
            AccountInfo.getInstance().setUserId(uid);
            AccountInfo.getInstance().setToken(response.getDatas().getLoginSuccess().getToken());
            // The phone comes from the typed number in userPhone, not from the response.
            AccountInfo.getInstance().setPhone(userPhone);
            AccountInfo.getInstance().setHasSetPassword(response.getDatas().getLoginSuccess().isHasPw());
            AccountInfo.getInstance().setUserName(response.getDatas().getLoginSuccess().getLiable_name());
            AccountInfo.getInstance().setFundBalance(response.getDatas().getLoginSuccess().getTotal());
            // Scope is set from the national string resource, not from the response.
            AccountInfo.getInstance().setScope(getResources().getString(R.string.national));
            AccountInfo.getInstance().setState(response.getDatas().getLoginSuccess().getState());

            // Integer.parseInt throws NumberFormatException for a null or non-numeric string,
            // which ends the method through the catch below; everything written above stays set.
            AccountInfo.getInstance().setPilotType(
                    PilotTypeEnum.getEnum(Integer.parseInt(response.getDatas().getLoginSuccess().getPilotType())));
            AccountInfo.getInstance().setPilotSigningState(
                    PilotSigningStateEnum.getEnum(Integer.parseInt(response.getDatas().getLoginSuccess().getType())));

            // Only the exact string "2" enables this block. A null state throws here and skips it.
            if (response.getDatas().getLoginSuccess().getState().equals("2")) {
                LogUtil.d(TAG, "name:" + pilotName);
                AccountInfo.getInstance()
                        .setAddress(response.getDatas().getLoginSuccess().getPosition_county_id());
                AccountInfo.getInstance().setTeamName(response.getDatas().getLoginSuccess().getTeam_name());
                AccountInfo.getInstance().setFundBalance(response.getDatas().getLoginSuccess().getTotal());
                AccountInfo.getInstance()
                        .setWalletBalanan(CustomTools.checkPrice(response.getDatas().getLoginSuccess().getBalance()));
                AccountInfo.getInstance().setHomeWork(response.getDatas().getLoginSuccess().getMax_work());
                AccountInfo.getInstance().setTeamNumber(response.getDatas().getLoginSuccess().getTeam_people_number());
            }

            LogUtil.v(TAG, "signingState:" + AccountInfo.getInstance().getPilotSigningState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the code button as counting down: visible, pressed background, disabled, white text,
     * then startCountDown. The background goes through the bound verificationCodeBtn and the other
     * changes through the passed button; from the code click both are the same view.
     */
    private void startTime(SmsButton smsButton) {
        findViewById(R.id.login_btn_verification_code).setVisibility(View.VISIBLE);
        verificationCodeBtn.setBackgroundResource(R.drawable.btn_verification_anniu_dianji);
        smsButton.setEnabled(false);
        smsButton.setTextColor(getResources().getColor(R.color.white));
        smsButton.startCountDown();
    }

    /**
     * Watches the SMS provider and, on any change, reads the latest message through
     * CustomTools.getLastSms. When its snippet contains the fixed marker phrase, the five
     * characters after the last occurrence of the target character go into the code field.
     */
    private ContentObserver smsObserver = new ContentObserver(mHandler) {

                                            @Override
                                            public void onChange(boolean selfChange) {
                                                SmsBean smsBean = CustomTools
                                                        .getLastSms(LogingActivity.this.getApplicationContext());
                                                if (smsBean != null) {
                                                    String msgBody = smsBean.getMsg_snippet();
                                                    if (TextUtils.isEmpty(msgBody))
                                                        return;
                                                    if (msgBody.contains("农田管家")) {// 获取验证码
                                                        String target = "是";
                                                        int index = msgBody.lastIndexOf(target);
                                                        int length = target.length();
                                                        // index > 0 rejects a missing target (-1) and one at
                                                        // the very start; the second test needs at least
                                                        // five characters after it. For example, a
                                                        // 20-character body with the target at 10 gives 10 +
                                                        // 1 + 4 = 15 < 20, so characters 11 to 15 are taken.
                                                        // With the target at 16 the sum is 21, which is not
                                                        // below 20, so nothing is filled.
                                                        if (index > 0 && index + length + 4 < msgBody.length()) {
                                                            String msg = msgBody.substring(index + length,
                                                                    index + length + 5);
                                                            // onChange is delivered through mHandler, so this
                                                            // setText runs on the thread that created the
                                                            // activity.
                                                            verificationEditText.setText(msg);
                                                        }
                                                    }
                                                }
                                                super.onChange(selfChange);
                                            }
                                        };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy被执行了");
        // Unregisters the observer added in onCreate, so the provider stops calling into this
        // destroyed activity.
        this.getContentResolver().unregisterContentObserver(smsObserver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity that MyApplication.finishAllActivity covers, as well as
        // this one, instead of returning to an earlier screen. The event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((MyApplication) getApplication()).finishAllActivity();
            finish();
            System.gc();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns null, so this screen contributes no properties of its own to tracking.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }
}
