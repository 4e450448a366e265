/*
 * Runs the password login screen. It wires the phone and password fields, their clear icons, the
 * show-password toggle and the links to the phone-number page, and sends login taps to a
 * LoginPasswordPresenter, which reports back through the ILoginPasswordView callbacks for loading,
 * toasts and the home page. Each onStart rebuilds a looping video background, copying the raw
 * video into app-private storage the first time and switching to a static image if the file cannot
 * be set up or the player reports an error. Phone and password are kept across recreation through
 * onSaveInstanceState, and isIdle is cleared in onStart and set whenever a toast is shown.
 */
package com.alnelio.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.IdlingResource;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.track.TrackRepository;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.MyApplication;
import com.alnelio.base.BaseActivity;
import com.alnelio.login.data.SmsRepository;
import com.alnelio.login.data.UserInfoRepository;
import com.alnelio.login.presenter.ILoginPasswordPresenter;
import com.alnelio.login.presenter.ILoginPresenter;
import com.alnelio.login.presenter.InputSmsPresenter;
import com.alnelio.login.presenter.LoginPasswordPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.MyVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 登录页面，含视屏背景
 */

public class LoginActivity extends BaseActivity
        implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        ILoginPasswordView {

    /**
     * Log tag passed to LogUtil when the video background fails.
     */
    private static final String TAG = "LoginActivity";

    @BindView(R.id.vv_bg)
    protected MyVideoView mVvBg;
    @BindView(R.id.iv_login_logo)
    protected ImageView mIvLoginLogo;
    @BindView(R.id.et_login_phone)
    protected EditText mEtLoginPhone;
    @BindView(R.id.iv_login_phone_del)
    protected ImageView mIvLoginPhoneDel;
    @BindView(R.id.iv_login_pwd_del)
    protected ImageView mIvLoginPwdDel;
    @BindView(R.id.et_login_pwd)
    protected EditText mEtLoginPwd;
    @BindView(R.id.cb_login_pwd_show_state)
    protected CheckBox mCbLoginPwdShowState;
    @BindView(R.id.ll_login_pwd)
    protected LinearLayout mLlLoginPwd;
    @BindView(R.id.tv_to_login)
    protected TextView mTvToLogin;
    @BindView(R.id.ll_login_form)
    protected LinearLayout mLlLoginForm;
    @BindView(R.id.rl_login_container)
    protected RelativeLayout mRlLoginContainer;
    @BindView(R.id.tv_login_forget_pwd)
    protected TextView mTvForgetPwd;
    @BindView(R.id.tv_login_sms)
    protected TextView mTvLoginSms;
    @BindView(R.id.tv_login_register)
    protected TextView mTvRegister;
    @BindView(R.id.btn_debug_login)
    protected Button mDebugLogin;

    /**
     * The same name is used to write the private copy and to look it up with getFileStreamPath, so
     * both steps find the same file.
     */
    private static final String VIDEO_NAME = "welcome_video.mp4";
    /**
     * Bundle keys shared by onSaveInstanceState, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String SAVE_KEY_PHONE = "phone";
    private static final String SAVE_KEY_PWD = "pwd";

    /**
     * Created in initView; the login click dereferences it, so initView must run before any click
     * is handled.
     */
    private ILoginPasswordPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle exists only when the activity is being recreated, and only then are the saved
        // phone and password written back. This touches bound views, so the views must already be
        // bound when super.onCreate returns.
        if (savedInstanceState != null) {
            fillUiPhone(savedInstanceState.getString(SAVE_KEY_PHONE));
            fillUiPwdCode(savedInstanceState.getString(SAVE_KEY_PWD));
        }
        // ADJUST_RESIZE shrinks the window while the soft keyboard is open, so the login form is
        // resized instead of being hidden under the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just once, so the video is set up and played again after
        // onPause has paused it.
        setBackground();
        // Cleared here and set only by showToast, so it reads true only once a toast has been
        // shown since the last start.
        isIdle = false;
    }

    @Override
    protected void initView() {
        // All these views send clicks to this activity's onClick, which tells them apart by view
        // id.
        mIvLoginPhoneDel.setOnClickListener(this);
        mIvLoginPwdDel.setOnClickListener(this);
        mTvToLogin.setOnClickListener(this);
        mCbLoginPwdShowState.setOnCheckedChangeListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mTvLoginSms.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        //初始化输入框
        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the phone clear icon while there is text and hides it when the field is
                // emptied, updating on each keystroke.
                setRlClearPhoneVisibility(s == null ? null : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password clear icon follows the password text the same way.
                setClearPwdVisibility(s == null ? null : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //初始化Presenter
        mLoginPresenter = new LoginPasswordPresenter(this, new UserInfoRepository(this), new TrackRepository());

        // Prefills the last phone number used to log in. If none was stored, the value is null,
        // which leaves the field empty and the clear icon hidden. The password field always starts
        // empty.
        String lastLoginPhone = Preferences.build(this).getString("lastLoginPhone", null);
        fillUiPhone(lastLoginPhone);
        fillUiPwdCode(null);

        //调试登录入口
        if ("dev".equals("pro")) {
            mDebugLogin.setVisibility(View.VISIBLE);
            mDebugLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    loginForDebug();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Any IOException while finding, copying or playing the video is logged, and the screen falls
     * back to the static image background.
     */
    private void setBackground() {
        try {
            setVideoBackground();
        } catch (IOException e) {
            e.printStackTrace();
            setImageBackground();
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Reached from two paths: an IOException during setup and a playback error reported by the
     * player.
     */
    private void setImageBackground() {
        //隐藏视频，改用图片背景
        mVvBg.setVisibility(View.GONE);
        mRlLoginContainer.setBackgroundResource(R.drawable.login_bg_image);
    }

    private void setVideoBackground() throws IOException {
        //视频开始播放前先显示默认背景
        mVvBg.setBackgroundResource(R.drawable.login_video_default);
        // Clears the container's own background so it cannot show around or behind the video.
        mRlLoginContainer.setBackgroundResource(0);//播放视屏前去掉容器自带的的背景
        mVvBg.setVisibility(View.VISIBLE);
        //先从data/data/包名/files下查找视频
        File videoFile = getFileStreamPath(VIDEO_NAME);
        // Only the first launch copies the resource; later starts reuse the copy already in
        // private storage.
        if (!videoFile.exists()) {//如果该目录下没有则将视频复制到该目录下
            videoFile = copyVideoFile();
        }
        playVideo(videoFile);
    }

    /**
     * Streams the raw resource into a private file with a 1024-byte buffer, then checks that the
     * file exists. For example, a 2500-byte resource is read as 1024, 1024 and 452 bytes, and then
     * read() returns -1.
     */
    @NonNull
    private File copyVideoFile() throws IOException {
        //打开要写入的私有文件
        FileOutputStream fos = openFileOutput(VIDEO_NAME, Context.MODE_PRIVATE);
        //得到资源中的Raw资源流
        InputStream in = getResources().openRawResource(R.raw.welcome_video);
        byte[] buff = new byte[1024];
        int len;
        //将video资源写到输出流
        while ((len = in.read(buff)) != -1) {
            // Only the first len bytes are written, because the last read usually fills only part
            // of the buffer.
            fos.write(buff, 0, len);
        }
        //再次获取视频
        File videoFile = getFileStreamPath(VIDEO_NAME);
        if (!videoFile.exists()) {
            throw new RuntimeException("video file has problem, are you sure you have welcome_video.mp4 in res/raw folder?");
        }
        return videoFile;
    }

    private void playVideo(File videoFile) {
        //播放视屏且循环播放
        mVvBg.setVideoPath(videoFile.getPath());
        // MATCH_PARENT in both directions makes the video fill the whole container.
        mVvBg.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        mVvBg.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                //当视屏开始播放时，去掉默认背景
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Only the first-rendered-frame event removes the placeholder; other info
                        // codes change nothing, though every code is reported as handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            mVvBg.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
                mp.start();
            }
        });
        //当视屏播放出错时，显示图片背景
        mVvBg.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setImageBackground();
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog and the image background is used instead.
                return true;
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the layout it has
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_login_pwd_show_state:
                // Checked adds the visible-password variation so the text is shown; unchecked
                // keeps only the masked password variation. The cursor is then put back at the end
                // of the text.
                int inputType = isChecked ?
                        InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                        InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                mEtLoginPwd.setInputType(inputType);
                moveInputAnchor2End(mEtLoginPwd);
                break;
            default:
                break;
        }
        // Reports the toggle to the analytics helper as a click, whichever view fired it.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private void setRlClearPhoneVisibility(String phone) {
        if (!StringUtil.isEmpty(phone)) {
            mIvLoginPhoneDel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the input field does not
            // change width as the icon appears and disappears.
            mIvLoginPhoneDel.setVisibility(View.INVISIBLE);
        }
    }

    private void setClearPwdVisibility(String pwd) {
        if (!StringUtil.isEmpty(pwd)) {
            mIvLoginPwdDel.setVisibility(View.VISIBLE);
        } else {
            mIvLoginPwdDel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing null clears the field, which is how the clear icon and initView empty it. The clear
     * icon is then set from the new value.
     */
    private void fillUiPwdCode(String pwdCode) {
        mEtLoginPwd.setText(pwdCode);
        if (!StringUtil.isEmpty(pwdCode)) {
            moveInputAnchor2End(mEtLoginPwd);
        }
        setClearPwdVisibility(pwdCode);
    }

    private void fillUiPhone(String phone) {
        mEtLoginPhone.setText(phone);
        if (!StringUtil.isEmpty(phone)) {
            moveInputAnchor2End(mEtLoginPhone);
        }
        setRlClearPhoneVisibility(phone);
    }

    /**
     * Puts the cursor after the last character, so for the text "abc" the selection is set to 3.
     * Empty text is skipped.
     */
    private void moveInputAnchor2End(@NonNull EditText et) {
        String text = et.getText().toString();
        if (!StringUtil.isEmpty(text)) {
            et.setSelection(text.length());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_phone_del:
                fillUiPhone(null);
                break;
            case R.id.iv_login_pwd_del:
                fillUiPwdCode(null);
                break;
            case R.id.tv_login_forget_pwd:
                // Forgot-password and SMS login both open the phone-number page with needRegister
                // false; only the register link passes true.
                gotoInputPhonePage(false);
                break;
            case R.id.tv_to_login:
                // Sends the trimmed phone and the trimmed password; the presenter's result comes
                // back through showToast or gotoHomePage.
                mLoginPresenter.login(getUserPhoneFromUi(), getTextValue(mEtLoginPwd));
                break;
            case R.id.tv_login_sms:
                gotoInputPhonePage(false);
                break;
            case R.id.tv_login_register:
                gotoInputPhonePage(true);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void gotoInputPhonePage(boolean needRegister) {
        Bundle bundle = new Bundle();
        // The number typed so far is passed on so the next page can start with it.
        bundle.putString("intent_phone_number", getUserPhoneFromUi());
        bundle.putBoolean("intent_need_register", needRegister);
        gotoActivity(InputPhoneNumActivity.class, bundle);
    }

    private void loginForDebug() {
        new InputSmsPresenter(new IInputSmsView() {
            @Override
            public void showLoading4Login() {

            }

            @Override
            public void hideLoading4Login() {

            }

            @Override
            public void showLoading4SmsCode() {

            }

            @Override
            public void hideLoading4SmsCode() {

            }

            @Override
            public void showToast(int errorCode, String message) {
                LoginActivity.this.showToast(errorCode, message);
            }

            @Override
            public void gotoPicVerificationPage(String key) {

            }

            @Override
            public void gotoPasswordSettingPage(boolean ifUserHasPassword) {
                LoginActivity.this.gotoHomePage();
            }

            @Override
            public void showInputSmsError() {

            }

            @Override
            public void restartCountDownButton() {

            }

            @Override
            public void finishPage() {

            }

            @Override
            public void setPresenter(ILoginPresenter presenter) {
            }
        }, new SmsRepository(), new UserInfoRepository(this), new TrackRepository())
                .login(getUserPhoneFromUi(), true, "");
    }

    @Override
    protected void onPause() {
        // Pauses playback before the base class pauses; onStart sets the video up and plays it
        // again.
        mVvBg.pause();
        super.onPause();
    }


    private String getUserPhoneFromUi() {
        return getTextValue(mEtLoginPhone);
    }

    /**
     * Returns null for a null view and "" for null text, and otherwise the trimmed text, so " 12 "
     * becomes "12". Because of this trimming, a password with spaces at either end is sent and
     * saved without them.
     */
    private String getTextValue(TextView textView) {
        return textView == null ? null :
                textView.getText() == null ? "" : textView.getText().toString().trim();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the trimmed field values, which onCreate reads back with the same keys.
        outState.putString(SAVE_KEY_PHONE, getUserPhoneFromUi());
        outState.putString(SAVE_KEY_PWD, getTextValue(mEtLoginPwd));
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
    public void showToast(int errorCode, String message) {
        isIdle=true;
        // A non-empty message is shown as given; otherwise the error code is turned into a string
        // resource through MessageCodeConverter.
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast(message, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void onBackPressed() {
        ((MyApplication) getApplication()).finishAllActivity();
        finish();
    }

    @Override
    public void gotoHomePage() {
        Bundle bundle = new Bundle();
        // The startOrder extra is set to 0. With CLEAR_TOP, an existing MainActivity in the task
        // has the activities above it removed. This screen then finishes, so back does not return
        // to it.
        bundle.putInt("startOrder", 0);
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void setPresenter(ILoginPresenter presenter) {

    }

    /**
     * Public so UI tests can read it directly.
     */
    public boolean isIdle = false;

    @SuppressWarnings("WeakerAccess")
    @VisibleForTesting
    public IdlingResource getCountingIdlingResource() {
        // Gives tests the shared idling resource held by EspressoIdlingResource, not one owned by
        // this activity.
        return EspressoIdlingResource.getIdlingResource();
    }
}
