/*
 * Hosts the app's main screen. A bottom tab group switches among four lazily created fragments,
 * which are kept alive by hiding them rather than removing them, while the activity runs account,
 * permission, location and promotion checks around its lifecycle. onCreate sends users with no
 * stored user id or token to login, and users without a password to password setup, before any
 * layout is bound; otherwise it binds the views, opens the per-user database and restores
 * fragments. onStart reports push registration and checks updates, the platform activity day, the
 * splash image and marketing campaigns. onResume checks permissions and GPS, then locates and
 * reports and verifies the signing certificate, and a marketing dialog appears only once the
 * screen is resumed and the badge permission dialog is closed.
 */
package com.alnelio;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.badge.BadgeUtil;
import com.jalmetro.common.common.constants.ApplicationIdentifierEnum;
import com.jalmetro.common.common.constants.PlatformEnum;
import com.jalmetro.common.common.constants.ThirdPartyPushEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.jpush.ReportPushInfo;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.update.CheckUpdate;
import com.jalmetro.common.common.utils.ImmersiveTools;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.application.AccountInfo;
import com.alnelio.application.IMarketingCampaignDataSource;
import com.alnelio.application.MarketingCampaignDataSource;
import com.alnelio.application.MyApplication;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.CommonBean;
import com.alnelio.bean.DistributionSmsNetBean;
import com.alnelio.bean.IsRedEnvelopeDayNetBean;
import com.alnelio.bean.MarketingCampaignBean;
import com.alnelio.bean.SplashImageNetBean;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.db.DbCore;
import com.alnelio.eventbus.EventType;
import com.alnelio.fragment.BroadcastFragment;
import com.alnelio.fragment.MainPersonFragment;
import com.alnelio.fragment.mywork.MainWorkFragment;
import com.alnelio.login.SettingPasswordActivity;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.main.MainAdministrationFragment;
import com.alnelio.management.main.bean.AuthStateUtil;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.setting.SettingActivity;
import com.alnelio.reservation.view.WorkCarListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.GlobalConstant;
import com.alnelio.utils.PermissionsChecker;
import com.alnelio.widget.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also the radio group's checked-change listener, so every tab change goes through
 * onCheckedChanged, including the programmatic ones made in initViewInternal and inside
 * onCheckedChanged itself.
 */
@BindEventBus
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ScreenTrackerAssistant {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Minimum gap, in seconds, between two platform activity-day requests. Stored timestamps are
     * also backdated by this amount minus 5 so that a retry is allowed 5 seconds later (see
     * checkPlatformActivityDay).
     */
    private static final int AGAIN_REQUEST_SECONDS = 3600;
    /**
     * Keys into the Bundle that noticeProcessingDialog builds and MyHandler reads back; they only
     * travel within this process.
     */
    private static final String BUNDLE_KEY_IS_RESUME = "isResume";
    private static final String BUNDLE_KEY_IS_SHOW_MARKETING_CAMPAIGN_DIALOG = "showMarketingCampaignDialog";
    private static final String BUNDLE_KEY_IS_SHOW_PERMISSION_DIALOG = "isShowPermissionDialog";
    /**
     * Receives campaign-dialog messages, but noticeProcessingDialog calls its handleMessage
     * directly instead of posting to it.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Set when campaign data arrives and its refresh time has not yet been shown; cleared once the
     * dialog is shown.
     */
    private boolean mIsShowMarketingCampaignDialog;

    public static final String EVENT_TAG_IMAGE_LOADED = "image_loaded";
    private static final String CURR_PAGE_FRAGMENT_CLASS = "currPgFgmtClz";
    /**
     * Request code passed to PermissionsActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 2016;
    private CustomDialog mCustomDialog;
    /**
     * Time in ms of the last back press that showed the exit toast. It is shared by onKeyDown and
     * the GPS dialog's key listener, so both use one 2000 ms window.
     */
    private long mLastTimeBackPressed;
    private String mCarrier; //手机厂商名称
    private String mModel; //手机型号
    /**
     * True between onResume and onPause; copied into the handler message so the campaign dialog
     * only appears on a visible screen.
     */
    private boolean mIsResume;
    private LocationUtils mLocationUtils;
    private MarketingCampaignBean mMarketingCampaignBean;
    /**
     * Static, and replaced on every onCreate that passes the login checks.
     * isShowMarketingCampaignDialog and showMarketingCampaignDialog read it, so they need onCreate
     * to have reached that point.
     */
    private static IMarketingCampaignDataSource sMarketingCampaignDataSource;
    /**
     * Checked on Android M and above in onResume; if any of them is missing, PermissionsActivity
     * is started to request them.
     */
    private static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_SMS
    };

    @BindView(R.id.main_layout_tab_personal)
    RadioButton mMainLayoutTabPersonal;

    private LocationManager mLocationManager;

    private BroadcastFragment mBroadcastFragment;
    private MainWorkFragment mMainWorkFragment;
    private MainAdministrationFragment mAdministrationFragment;
    private MainPersonFragment mMainPersonFragment;
    /**
     * Fragment currently shown in the content frame. replaceFragment hides it before showing the
     * next one, and getCurrentSelectedRadioButton maps it back to its tab.
     */
    private Fragment mCurrentFragment;
    @BindView(R.id.main_layout_content)
    FrameLayout mMainLayoutContentFrameLayout;
    @BindView(R.id.main_layout_tab)
    RadioGroup mTabs;

    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.tv_add)
    protected ImageView mIvAdd;
    @BindView(R.id.title_image)
    ImageView mTitleImage;
    @BindView(R.id.tv_title_draw)
    protected TextView mTitleDraw;
    @BindView(R.id.btn_setting)
    ImageView mBtnSetting;
    @BindView(R.id.iv_red_envelopes)
    protected ImageView mImRedEnvelopes;
    @BindView(R.id.reservationOrderLinearLayout)
    protected LinearLayout mReservationOrderLinearLayout;
    /**
     * Page opened by the red-envelope icon. It is filled from the activity-day response and kept
     * across recreation under SAVE_INSTANCE_KEY_ACTIVITY_URL.
     */
    private String mActivityUrl;
    private static final String SAVE_INSTANCE_KEY_ACTIVITY_URL = "avtivityUrl";
    private int mContentId;
    /**
     * Read once per creation in onCreate. While true, the campaign dialog is held back; the badge
     * dialog's hide callback clears it.
     */
    private boolean mIsShowBadgePermissionDialog;
    private static final int RED_ENVELOPE_DAY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveTools.setImmersionStyle(this, true);
        // Only the activity URL is restored here; the shown fragment comes back through the
        // fragment manager and is picked up in initViewInternal.
        if (savedInstanceState != null) {
            mActivityUrl = savedInstanceState.getString(SAVE_INSTANCE_KEY_ACTIVITY_URL);
        }
        // Users without a stored user id or token go to login, and this activity finishes without
        // binding a layout, so none of the view fields are set on that path.
        if (!checkIsLogin()) {
            gotoActivity(LoginActivity.class);
            finish();
        } else {
            boolean hasPw = AccountInfo.getInstance().getHasSetPassword();
            // A logged-in account that has not set a password is sent to password setup in the
            // same way.
            if (!hasPw) {
                gotoActivity(SettingPasswordActivity.class);
                finish();
            } else {
                // Binding must come first, because initViewInternal and the click listener below
                // use the ButterKnife-bound views.
                setContentViewInternal();

                // Opens the local database keyed by the current user id.
                DbCore.init(MainActivity.this, AccountInfo.getInstance().getUserId());
                initViewInternal(savedInstanceState);
                // onResume reads this flag to choose between showing the badge permission dialog
                // first or going straight to the campaign dialog check.
                mIsShowBadgePermissionDialog = BadgeUtil.isShowPermissionDialog(this);

                sMarketingCampaignDataSource = new MarketingCampaignDataSource(this);
                //查询短信发送订单状态
                queryDistributionSmsState();

                mReservationOrderLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Personal-role accounts are sent to the authentication screen instead of
                        // the work car list.
                        if (PlatformPermissionsManagementUtil.getInstance().isPersonalRole()) {
                            gotoActivity(AuthenticationIndexActivity.class);
                        } else {
                            AuthStateUtil authStateUtil = new AuthStateUtil(MainActivity.this);
                            // Other roles need a passed auth state. The check shows its own dialog
                            // when it fails, and the list opens only on success.
                            if (authStateUtil.checkAuthStatePassAndShowDialog()) {
                                Bundle aircraftBundle = new Bundle();
                                // The list screen receives a serializable list of allowed map
                                // types under the key optionalMapTypes, here holding only the AMap
                                // type.
                                ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<>();
                                aircraftMapType.add(MapTypeEnum.MAP_TYPE_AMAP);
                                aircraftBundle.putSerializable("optionalMapTypes", aircraftMapType);

                                Intent airIntent = new Intent(getContext(), WorkCarListActivity.class);
                                airIntent.putExtras(aircraftBundle);
                                startActivity(airIntent);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * 查询短信发送订单状态
     */
    private void queryDistributionSmsState() {
        // Only a response with error code 0 and non-null data updates the flag: dms of 0 stores
        // true and any other value stores false. Failures and other error codes leave the stored
        // flag unchanged.
        BaseRequest.Listener<DistributionSmsNetBean> listener = new BaseRequest.Listener<DistributionSmsNetBean>() {
            @Override
            public void onResponse(DistributionSmsNetBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0 && result.getData() != null) {
                    AccountInfo.getInstance().setReceivingSendingOrderMsg(result.getData().getDms() == 0);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {

            }
        };
        // The same activity object is later passed to NetWorkActions.cancelRequest in onPause.
        NetWorkActions.getInstance().queryDistributionSmsState(listener, this);
    }

    /**
     * Left empty: the layout and views are set up by setContentViewInternal and initViewInternal,
     * which onCreate calls only after the login and password checks pass.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void setContentView() {
    }

    /**
     * 检查平台活动活动
     */
    private synchronized void checkPlatformActivityDay() {
        // Throttled by a timestamp in seconds stored in AccountInfo; a request goes out only when
        // at least 3600 s have passed. For example, a stored value of 1000 allows a new request
        // from now=4600 on.
        long lastRequestSeconds = AccountInfo.getInstance().getRedEnvelopeSeconds();

        long now = System.currentTimeMillis() / 1000;
        if (now - lastRequestSeconds >= AGAIN_REQUEST_SECONDS) {
            BaseRequest.Listener<IsRedEnvelopeDayNetBean> listener = new BaseRequest.Listener<IsRedEnvelopeDayNetBean>() {
                @Override
                public void onResponse(IsRedEnvelopeDayNetBean result, boolean isFromCache) {
                    if (result.getErrCode() == 0) {
                        IsRedEnvelopeDayNetBean.Data data = result.getData();
                        if (data != null) {
                            List<IsRedEnvelopeDayNetBean.Data.ActivityList> activityList = data.getActivityList();
                            Preferences preferences = Preferences.build(MyApplication.getAppContext());
                            // The URL field and the eventEntranceUrl preference are overwritten by
                            // every error-free response with data, even when no activity is
                            // listed.
                            mActivityUrl = data.getActivityUrl();
                            preferences.putString("eventEntranceUrl",mActivityUrl );
                            // An empty list stores no timestamp, so the next onStart asks again.
                            if (activityList == null || activityList.size() == 0 || activityList.isEmpty()) {
                                LogUtil.i("RadEnvelopesDay", "onResponse Succeed not red nvelopes day ErrCode:" + result.getErrCode());
                            } else {
                                // Only a non-empty activity list starts the full one-hour wait.
                                AccountInfo.getInstance().setRedEnvelopeSeconds(System.currentTimeMillis() / 1000);
                                ArrayList<Integer> arrayList = new ArrayList<>();
                                for (int i = 0; i < activityList.size(); i++) {
                                    arrayList.add(activityList.get(i).getActivityId());
                                }
                                // Ids are sorted ascending so the last one is the largest, and
                                // that value is saved as maxEventId. For example, ids 7, 3, 5 sort
                                // to 3, 5, 7 and store 7.
                                Collections.sort(arrayList);
                                if (arrayList != null && arrayList.isEmpty() == false) {
                                    preferences.putInt("maxEventId", arrayList.get(arrayList.size() - 1));
                                }
                            }
                            Log.i("mActivityUrl","mActivityUrl:" + mActivityUrl);
                        } else {
                            LogUtil.i("RadEnvelopesDay", "onResponse Succeed ErrCode == 0. ErrCode:" + result.getErrCode());
                            // Backdating lets a retry through 5 seconds later. At now=10000 this
                            // stores 6405; at 10005 the gap is 3600, which meets the >= test.
                            AccountInfo.getInstance().setRedEnvelopeSeconds(System.currentTimeMillis() / 1000 - AGAIN_REQUEST_SECONDS + 5);
                        }
                    } else {
                        // A non-zero error code stores no timestamp, so the next onStart requests
                        // again.
                        LogUtil.i(TAG, "checkPlatformActivityDay response errno: " + result.getErrCode());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    // Same 5-second backoff as the case with no data.
                    AccountInfo.getInstance().setRedEnvelopeSeconds(System.currentTimeMillis() / 1000 - AGAIN_REQUEST_SECONDS + 5);
                    LogUtil.w(TAG, "checkPlatformActivityDay fail, errorCode:" + errorCode);
                }
            };
            NetWorkActions.getInstance().checkPlatformActivityDay(listener, TAG);
        }

    }

    /**
     * 获取开机页广告图
     */

    public void getSplashActivity() {
        // On errno 0, stores the first item's picture URL for the splash screen, or an empty
        // string when the list is missing or empty. A failed request also stores an empty string,
        // while a non-zero errno leaves the previous URL in place.
        BaseRequest.Listener<SplashImageNetBean> listener = new BaseRequest.Listener<SplashImageNetBean>() {
            @Override
            public void onResponse(SplashImageNetBean result, boolean isFromCache) {
                if (result.getErrno() == 0) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        SplashImageNetBean.SplashBean data = result.getData().get(0);
                        AccountInfo.getInstance().setSplashImageUrlStr(data.getPicUrl());
                    } else {
                        AccountInfo.getInstance().setSplashImageUrlStr("");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                AccountInfo.getInstance().setSplashImageUrlStr("");
            }
        };
        NetWorkActions.getInstance().getSplasImageUrl(listener, "");
    }

    @OnClick({R.id.iv_red_envelopes, R.id.tv_add})
    @SensorsDataInstrumented
    public void onClick(final View view) {
        // Only the red-envelope icon acts; the add icon is bound here but falls through to
        // default.
        switch (view.getId()) {
            case R.id.iv_red_envelopes:
                // Nothing opens until checkPlatformActivityDay or restored state has supplied a
                // URL.
                if (!TextUtils.isEmpty(mActivityUrl)) {
                    //跳转活动页，url传请求回来的url，titleMenu固定为false
                    Intent intent = new Intent(MainActivity.this, LinkBroadcastDetailActivity.class);
                    intent.putExtra("url", mActivityUrl);
                    intent.putExtra("title", getString(R.string.red_envelope));
                    intent.putExtra("titleMenu", false);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    protected void initViewInternal(Bundle savedInstanceState) {
        mTitleLeftImage.setVisibility(View.GONE);
        mTitleText.setText(R.string.app_name);

        // Must be set before the tab listener can fire, because replaceFragment adds new fragments
        // into this container.
        mContentId = R.id.main_layout_content;

        mTabs.setOnCheckedChangeListener(this);

        // After recreation, the fragment manager already holds the fragments. Matching them by
        // simple class name puts them back into the fields and hides them, so the lazy getters
        // reuse them instead of adding duplicates, and only one becomes visible once a tab is
        // chosen.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment.getClass().getSimpleName().equals(BroadcastFragment.class.getSimpleName())) {
                    mBroadcastFragment = (BroadcastFragment) fragment;
                    transaction.hide(fragment);
                } else if (fragment.getClass().getSimpleName().equals(MainWorkFragment.class.getSimpleName())) {
                    mMainWorkFragment = (MainWorkFragment) fragment;
                    transaction.hide(fragment);
                } else if (fragment.getClass().getSimpleName().equals(MainAdministrationFragment.class.getSimpleName())) {
                    mAdministrationFragment = (MainAdministrationFragment) fragment;
                    transaction.hide(fragment);
                } else if (fragment.getClass().getSimpleName().equals(MainPersonFragment.class.getSimpleName())) {
                    mMainPersonFragment = (MainPersonFragment) fragment;
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        // On a fresh start, checking the task tab fires onCheckedChanged, which shows the
        // broadcast fragment; after recreation no tab is checked here.
        if (savedInstanceState == null) {
            RadioButton defaultTab = (RadioButton) mTabs.findViewById(R.id.main_layout_tab_task);
            defaultTab.setChecked(true);
        }
        mBtnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                gotoActivity(SettingActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The URL is saved only while a fragment is current, so a save before any tab was shown
        // drops it.
        if (mCurrentFragment != null) {
            outState.putString(CURR_PAGE_FRAGMENT_CLASS, mCurrentFragment.getClass().getSimpleName());
            outState.putString(SAVE_INSTANCE_KEY_ACTIVITY_URL, mActivityUrl);
        }
        super.onSaveInstanceState(outState);
    }

    protected void setContentViewInternal() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    /**
     * Creates the broadcast fragment on first use; later calls return the same instance, which
     * replaceFragment then shows instead of adding it again.
     */
    private synchronized BroadcastFragment getBroadcastFragment() {
        if (mBroadcastFragment == null) {
            mBroadcastFragment = new BroadcastFragment();
        }
        return mBroadcastFragment;
    }

    private synchronized MainWorkFragment getMainOrderFragment() {
        if (mMainWorkFragment == null) {
            mMainWorkFragment = new MainWorkFragment();
        }
        return mMainWorkFragment;
    }

    /**
     * Unlike the first two getters, this one sends REPLACE_MAIN_ADMINISTRATION_FRAGMENT on every
     * call, including when an existing instance is reused.
     */
    private synchronized MainAdministrationFragment getAdministrationFragment() {
        if (mAdministrationFragment == null) {
            mAdministrationFragment = new MainAdministrationFragment();
        }
        EventBusUtil.sendEvent(new Event(EventType.REPLACE_MAIN_ADMINISTRATION_FRAGMENT));
        return mAdministrationFragment;
    }

    /**
     * Also sends REPLACE_MAIN_PERSON_FRAGMENT on every call, whether the instance is new or
     * reused.
     */
    private synchronized MainPersonFragment getMainPersonFragment() {
        if (mMainPersonFragment == null) {
            mMainPersonFragment = new MainPersonFragment();
        }
        EventBusUtil.sendEvent(new Event(EventType.REPLACE_MAIN_PERSON_FRAGMENT));
        return mMainPersonFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab first shows its fragment, then sets which of the title views are visible and
        // what the title text says.
        switch (checkedId) {
            case R.id.main_layout_tab_task:
                replaceFragment(getBroadcastFragment());
                mBtnSetting.setVisibility(View.GONE);
                mIvAdd.setVisibility(View.GONE);
                mTitleText.setText(R.string.main_tab_label_broadcast);

                mTitleText.setVisibility(View.INVISIBLE);
                mTitleImage.setVisibility(View.VISIBLE);
                mTitleDraw.setVisibility(View.GONE);
                showTitleBottomLine();
                hintTitle();
                break;
            case R.id.main_layout_tab_order:
                // Records a statistics event for the order tab before switching to it.
                BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_home_bottom_tab_order));
                replaceFragment(getMainOrderFragment());

                mBtnSetting.setVisibility(View.GONE);
                mIvAdd.setVisibility(View.VISIBLE);
                mTitleImage.setVisibility(View.GONE);
                mTitleText.setVisibility(View.GONE);
                showTitleBottomLine();
                hintTitle();
                findViewById(R.id.title_bottom_line).setVisibility(View.VISIBLE);
                break;
            case R.id.main_layout_tab_administration:
                // Without management-page permission, the tab is refused: the auth screen opens
                // and the tab of the fragment still shown is checked again. That setChecked fires
                // onCheckedChanged again for the old tab, which shows the same fragment once more.
                // If no fragment is current, no tab is checked again.
                if (!PlatformPermissionsManagementUtil.getInstance().hasPermission2ManagementPage()) {
                    gotoActivity(AuthenticationIndexActivity.class);
                    RadioButton currentSelectedRadioButton = getCurrentSelectedRadioButton();
                    if (currentSelectedRadioButton != null) {
                        currentSelectedRadioButton.setChecked(true);
                    }
                    // Tracked here because the early return skips the tracking call at the end of
                    // the method.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
                replaceFragment(getAdministrationFragment());

                mBtnSetting.setVisibility(View.GONE);
                mIvAdd.setVisibility(View.GONE);
                mTitleImage.setVisibility(View.GONE);
                mTitleText.setVisibility(View.VISIBLE);
                showTitleBottomLine();
                hintTitle();
                mTitleText.setText(R.string.operation_management);

                mTitleDraw.setVisibility(View.GONE);
                break;
            case R.id.main_layout_tab_personal:
                replaceFragment(getMainPersonFragment());
                mBtnSetting.setVisibility(View.GONE);
                mTitleImage.setVisibility(View.GONE);
                mIvAdd.setVisibility(View.GONE);
                mTitleText.setVisibility(View.VISIBLE);
                showTitleBottomLine();
                hintTitle();
                mTitleText.setText(getString(R.string.main_tab_label_personal));

                mTitleDraw.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Maps the type of the current fragment back to its tab; returns null when no fragment has
     * been shown yet.
     */
    private RadioButton getCurrentSelectedRadioButton() {
        RadioButton target = null;
        if (mCurrentFragment instanceof MainPersonFragment) {
            target = (RadioButton) findViewById(R.id.main_layout_tab_personal);
        } else if (mCurrentFragment instanceof MainAdministrationFragment) {
            target = (RadioButton) findViewById(R.id.main_layout_tab_administration);
        } else if (mCurrentFragment instanceof MainWorkFragment) {
            target = (RadioButton) findViewById(R.id.main_layout_tab_order);
        } else if (mCurrentFragment instanceof BroadcastFragment) {
            target = (RadioButton) findViewById(R.id.main_layout_tab_task);
        }
        return target;
    }

    /**
     * Fragments are hidden rather than removed, so each one keeps its views and state across tab
     * switches. An already-added fragment is only shown, while a new one is added to mContentId.
     * Passing the current fragment hides and shows it in the same transaction.
     */
    private synchronized void replaceFragment(Fragment fragment) {
        LogUtil.v(TAG, "replaceFragment " + mCurrentFragment + " with " + fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mContentId, fragment);
        }
        transaction.commitAllowingStateLoss(); // 避免Can not perform this action after onSaveInstanceState
        mCurrentFragment = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Two back presses within 2000 ms exit the app. A press at t=0 shows the toast; a press at
        // 1500 ms finishes all activities; a press at 2500 ms only shows the toast again and
        // restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - mLastTimeBackPressed > 2000) {
                CustomTools.showToast(getString(R.string.exit), false);
                mLastTimeBackPressed = System.currentTimeMillis();
            } else {
                ((MyApplication) getApplication()).finishAllActivity();
                this.finish();
                System.gc();
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /* 检查是否已经登录 */
    private boolean checkIsLogin() {
        // Logged in only when both the stored userId preference and the account token are
        // non-empty; if either is null or empty the result is false.
        boolean ret;
        String userId = Preferences.build(getApplicationContext()).getString("userId", null);
        ret = !(TextUtils.isEmpty(userId) || TextUtils.isEmpty(AccountInfo.getInstance().getToken()));
        return ret;
    }

    /* 检查更新 */
    private void checkUpdate() {
        // Any exception from starting the update check is printed and swallowed, so it cannot stop
        // onStart.
        try {
            CheckUpdate.init(MainActivity.this, UrlUtils.getUpdateAppUrl(), GlobalConstant.UPDATE_FOLDER, false, null, null, R.color.title_orange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 上报推送信息 */
    private void reportPushInfo() {
        //Jpush UI设置
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; // 设置为振动和呼吸灯
        JPushInterface.setPushNotificationBuilder(11, builder);

        String userId = AccountInfo.getInstance().getUserId();
        // Reports this device's push registration for the current user id with fixed platform,
        // application and push-provider values; this runs on every onStart.
        ReportPushInfo reportPushInfo = new ReportPushInfo(getApplicationContext(), false, userId, "",
                String.valueOf(PlatformEnum.ANDROID.getValue()), String.valueOf(ApplicationIdentifierEnum.PILOT.getValue()), String.valueOf(ThirdPartyPushEnum.JPush.getValue()));

        LogUtil.i(TAG, "register_id:" + JPushInterface.getRegistrationID(getApplicationContext()) + ",userid:" + userId + ",platform:" + String.valueOf(PlatformEnum.ANDROID.getValue()) + ",appid:" + String.valueOf(ApplicationIdentifierEnum.PILOT.getValue()) + ",thirdpart:" + String.valueOf(ThirdPartyPushEnum.JPush.getValue()));

        reportPushInfo.reportPushInfoToServer();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // This screen adds no extra tracking properties.
        return null;
    }


    @Override
    protected void onStart() {
        // These requests run on every start. Only the activity-day check has its own one-hour
        // throttle; push reporting, the update check, the splash query and the campaign query have
        // none here.
        super.onStart();
        reportPushInfo();
        /* 检查更新 */
        checkUpdate();
        /* 检查平台活动 */
        checkPlatformActivityDay();
        getSplashActivity();
        //检查营销活动
        queryMarketingCampaign();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mCarrier is read here, and the GPS dialog's button acts only when it is non-null.
        mCarrier = android.os.Build.MANUFACTURER; //手机厂家
        LogUtil.i("carrier", "当前手机厂商是:" + mCarrier);
        mModel = android.os.Build.MODEL; //手机型号
        LogUtil.i("mModel", "当前手机名称是:" + mModel);

        // Set before the dialogs below so that noticeProcessingDialog sees the screen as resumed.
        mIsResume = true;

        String packageName = getPackageName();
        LogUtil.i("packageName", "当前应用包名是:" + packageName);
        // Runtime permissions apply from Android M; below that they are granted at install, so
        // only the GPS check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                // The result returns to onActivityResult, which finishes this activity if
                // permissions were denied; otherwise the GPS check runs on the next onResume.
                PermissionsActivity.startActivityForResult(this, REQUEST_CODE_PERMISSION, PERMISSIONS);
            } else {
                // 获取当前GPS设置
                boolean gpsIsOpen = isOPen(this);
                LogUtil.i("locationGps", "gpsIsOpen 是否" + gpsIsOpen);
                if (gpsIsOpen) {
                    // The location report and the certificate check run only with GPS on. Each
                    // resume repeats both, with the report limited to once per 15 minutes.
                    locateAndReport(); //定位
                    checkCertificate();
                } else {
                    // The dialog blocks the screen until GPS is on. onPause dismisses it, so
                    // returning from settings runs this check again.
                    showSetGpsDialog();
                }
            }
        } else {
            boolean gpsIsOpen = isOPen(this);
            LogUtil.i("locationGps", "gpsIsOpen 是否" + gpsIsOpen);
            if (gpsIsOpen) {
                locateAndReport();  //定位
                checkCertificate();
            } else {
                showSetGpsDialog();
            }
        }
        // The campaign dialog waits behind the badge permission dialog: it is requested only in
        // the hide callback, after the flag is cleared, or right away when no badge dialog is
        // needed.
        if (mIsShowBadgePermissionDialog) {
            //显示角标权限申请弹窗
            BadgeUtil.showMissingPermissionDialog(this, new BadgeUtil.PermissionDialogShowListener() {
                @Override
                public void show(@NonNull DialogInterface dialog, Context context) {

                }

                @Override
                public void hide(@Nullable DialogInterface dialog, Context context) {
                    mIsShowBadgePermissionDialog = false;
                    noticeProcessingDialog();
                }
            });
        } else {
            noticeProcessingDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first so that campaign data arriving while paused is not shown; onResume tries
        // again.
        mIsResume = false;
        NetWorkActions.cancelRequest(this);
        mLocationUtils = null;
        // Dismissing the GPS dialog here lets onResume show a fresh one if GPS is still off.
        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
        }
        getContentResolver().unregisterContentObserver(mGpsMonitor);
    }

    /* 检验证书 */
    private void checkCertificate() {
        // Computes the SHA-1 fingerprint of the first signing certificate and compares it with a
        // fixed value. Any lookup failure or a mismatch throws a RuntimeException out of onResume.
        String finalCert;
        PackageManager pm = this.getPackageManager();
        String packageName = this.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(TAG + " " + e.toString());
        }
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            throw new RuntimeException(TAG + " fail to get cert factory " + e.toString());
        }
        X509Certificate x509;
        try {
            // Only signatures[0] is checked.
            InputStream input = new ByteArrayInputStream(packageInfo.signatures[0].toByteArray());
            x509 = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            throw new RuntimeException(TAG + " fail to get x509 " + e.toString());
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(x509.getEncoded());

            StringBuilder sb = new StringBuilder(2 * publicKey.length);
            for (int i = 0; i < publicKey.length; i++) {
                // toHexString sign-extends negative bytes to eight digits, so 0xAB gives ffffffab
                // and only the last two digits are kept; a small byte such as 0x0A gives a and is
                // padded to 0a.
                String h = Integer.toHexString(publicKey[i]);
                if (1 == h.length()) {
                    h = '0' + h;
                } else if (h.length() > 2) {
                    h = h.substring(h.length() - 2, h.length());
                }
                // Digits are upper-cased and joined with colons, so bytes 0x0A, 0xAB give 0A:AB,
                // and a 20-byte digest yields 59 characters.
                sb.append(h.toUpperCase());

                if (i < publicKey.length - 1) {
                    sb.append(':');
                }
            }
            finalCert = sb.toString();
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            throw new RuntimeException(TAG + " fail to get sha1 " + e.toString());
        }
        // The warning toast is shown just before the exception is thrown.
        if (!finalCert.equals("4F:99:69:89:0E:6E:5A:72:42:CE:38:06:A9:D8:27:29:80:F8:86:5A")) {
            CustomTools.showToast("警告：非正式签名文件", true);
            throw new RuntimeException(TAG + " non-official keystore!");
        }
    }

    /**
     * 定位上报
     */
    private synchronized void locateAndReport() {
        // The throttle key includes the user id, so each account has its own 900000 ms window.
        String key = "lastReportLocationTime_" + AccountInfo.getInstance().getUserId();
        Preferences pref = Preferences.build(this);
        long lastTime = pref.getLong(key, 0);
        // 15分钟内只上报一次
        if (System.currentTimeMillis() - lastTime < 900000L) {
            return;
        }
        // While mLocationUtils is non-null, a positioning run counts as in progress and no second
        // run starts. It is set back to null in the report callbacks, on a failed locate, and in
        // onPause, which cancels the pending report.
        if (mLocationUtils != null) {
            LogUtil.v(TAG, "locateAndReport already running");
            return;
        }
        // 定位上报
        mLocationUtils = new LocationUtils();
        mLocationUtils.doPositioning(5000, 60000, new LocationUtils.PositioningListener() {
            @Override
            public void onPositioningDone(boolean succeed, LocationUtils.CoordinateInfo coordinateInfo) {
                if (succeed) {
                    NetWorkActions.getInstance().reportLocation(coordinateInfo.longitude, coordinateInfo.latitude,
                            coordinateInfo.provinceName, coordinateInfo.cityName, coordinateInfo.countyName,
                            coordinateInfo.detailAddress, coordinateInfo.getProvinceCode(),
                            coordinateInfo.getCityCode(), coordinateInfo.getCountyCode(),
                            new BaseRequest.Listener<CommonBean>() {
                                @Override
                                public void onResponse(CommonBean result, boolean isFromCache) {
                                    LogUtil.v(TAG, "locateAndReport report location succeed");
                                    // The timestamp is stored only after the server accepts the
                                    // report. A failed locate or a failed report leaves the old
                                    // time in place, so the next resume tries again.
                                    Preferences.build(MainActivity.this).putLong(key, System.currentTimeMillis());
                                    mLocationUtils = null;
                                }

                                @Override
                                public void onFailure(int errorCode, Request response) {
                                    LogUtil.d(TAG, "locateAndReport report location fail");
                                    mLocationUtils = null;
                                }
                            }, MainActivity.this);
                } else {
                    LogUtil.i(TAG, "locateAndReport locating fail");
                    mLocationUtils = null;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission request is handled here, and only a denial finishes the activity;
        // with any other result, onResume repeats the checks.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // 权限被拒绝时退出
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                finish();
            }
        }
    }

    /**
     * 判断是否显示活动礼包弹窗
     *
     * @return 是否显示
     */
    private boolean isShowMarketingCampaignDialog(MarketingCampaignBean data) {
        // Returns false for null data; otherwise the static data source decides from the refresh
        // time, so sMarketingCampaignDataSource must already be set by onCreate.
        return data != null && sMarketingCampaignDataSource.isShowMarketingCampaignDialog(data.getRefreshTime());
    }

    /**
     * Packs the current flags and bean into a Message and passes it straight to the handler's
     * handleMessage, so the check runs synchronously on the calling thread. It is called whenever
     * readiness may change: campaign data arriving by request or by event, onResume, and the badge
     * dialog closing.
     */
    private void noticeProcessingDialog() {
        if (mIsShowMarketingCampaignDialog) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(BUNDLE_KEY_IS_RESUME, mIsResume);
            bundle.putBoolean(BUNDLE_KEY_IS_SHOW_MARKETING_CAMPAIGN_DIALOG, mIsShowMarketingCampaignDialog);
            bundle.putBoolean(BUNDLE_KEY_IS_SHOW_PERMISSION_DIALOG, mIsShowBadgePermissionDialog);
            Message message = Message.obtain();
            message.setData(bundle);
            message.obj = mMarketingCampaignBean;
            mHandler.handleMessage(message);
        }
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        switch (event.getEventType()) {
            // A preloaded campaign image event replaces the current bean and works out again
            // whether it may be shown.
            case EventType.MARKETING_CAMPAIGN_PHOT_PRELOADED:
                mMarketingCampaignBean = (MarketingCampaignBean) event.getData();
                mIsShowMarketingCampaignDialog = isShowMarketingCampaignDialog(mMarketingCampaignBean);
                noticeProcessingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示活动礼包弹窗
     *
     * @param marketingCampaignBean 营销活动数据
     */
    private void showMarketingCampaignDialog(MarketingCampaignBean marketingCampaignBean) {
        // Saving the refresh time first marks this campaign as shown, so later data with the same
        // refresh time is not shown again. Clearing the flag stops repeated calls in this session.
        sMarketingCampaignDataSource.saveMarketingCampaignShowedTag(marketingCampaignBean.getRefreshTime());
        initMarketingCampaignDialog(marketingCampaignBean.getTitle(), marketingCampaignBean.getImgUrl(), marketingCampaignBean.getUrl());
        mIsShowMarketingCampaignDialog = false;
    }

    /**
     * 加载活动礼包弹窗图片
     * @param title 标题
     * @param imageUrl 图片地址
     * @param linkUrl 点击图片跳转的地址
     */
    private void initMarketingCampaignDialog(final String title, final String imageUrl, final String linkUrl) {
        // Without an image nothing is shown, even though the caller has already marked the
        // campaign as shown.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Uses the common library's dialog rather than the mCustomDialog field, so onPause does
        // not dismiss it.
        final com.jalmetro.common.common.widget.CustomDialog customDialog = new com.jalmetro.common.common.widget.CustomDialog(this);
        View view = View.inflate(this, R.layout.dialog_marketing_campaign, null);
        view.findViewById(R.id.iv_dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_dialog_marketing);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5))) // 设置成圆角图片
                .build();
        // The image loads asynchronously into the view with 5 dp rounded corners.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        // Tapping the image closes the dialog and opens the link page with the campaign title.
        // Because the dialog is not cancelable, only the close icon or this tap dismisses it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                Intent intent = new Intent(v.getContext(), LinkBroadcastDetailActivity.class);
                intent.putExtra("url", linkUrl);
                intent.putExtra("title", title);
                intent.putExtra("titleMenu", false);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setContentView(view);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取平台营销活动数据
     */
    private void queryMarketingCampaign() {
        // Uses a new data source rather than the static one. On success it stores the bean, checks
        // its refresh time and then tries to show the dialog; failures are ignored.
        final IMarketingCampaignDataSource dataSource = new MarketingCampaignDataSource(this);
        dataSource.getMarketingCampaign(new IMarketingCampaignDataSource.MarketingCampaignDataListener<MarketingCampaignBean>() {
            @Override
            public void onSuccess(MarketingCampaignBean data) {
                mMarketingCampaignBean = data;
                mIsShowMarketingCampaignDialog = dataSource.isShowMarketingCampaignDialog(mMarketingCampaignBean.getRefreshTime());
                noticeProcessingDialog();
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            boolean enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            System.out.println("gps enabled? " + enabled);
            LogUtil.i("locationGps", "gps enabled是否可用" + enabled);
        }
    };

    //gps ，是否开启
    public boolean isOPen(final Context context) {
        // Returns whether the GPS provider is enabled; a SecurityException counts as disabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = false;
        try {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            // security exception , if the user permission is not granted
            return false;
        }

        if (gps) {
            return true;
        }
        return false;

    }

    private void startAppSettings() {
        // Opens the system location source settings screen.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);

    }

    /**
     * 定位，系统未开启
     */
    private void showSetGpsDialog() {
        // Replaces mCustomDialog each time, so onPause dismisses the latest one. The dialog is not
        // cancelable, and the back key is handled by the key listener below.
        mCustomDialog = new CustomDialog(this);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setTitle("定位服务未开启");
        mCustomDialog.setMessage("为了使您更顺利的接单,请在系统中设置开启\"定位服务\"允许农田管家获取您的位置。");

        mCustomDialog.setPositiveButton(0, "去开启", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every non-null manufacturer name opens the same location settings screen, while
                // a null name does nothing; the dialog itself stays open.
                if (null != mCarrier && "vivo".equalsIgnoreCase(mCarrier)) {
                    startAppSettings();

                } else if (null != mCarrier && "oppo".equalsIgnoreCase(mCarrier)) {
                    startAppSettings();

                } else if (null != mCarrier && "HUAWEI".equalsIgnoreCase(mCarrier)) {
                    startAppSettings();

                } else if (null != mCarrier && "XiaoMi".equalsIgnoreCase(mCarrier)) {
                    startAppSettings();

                } else if (null != mCarrier) {
                    startAppSettings();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
        mCustomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean ret;
                // Same double-back exit as onKeyDown, sharing mLastTimeBackPressed. Other keys
                // return false and fall to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (System.currentTimeMillis() - mLastTimeBackPressed > 2000) {
                        CustomTools.showToast(getString(R.string.exit), false);
                        mLastTimeBackPressed = System.currentTimeMillis();
                    } else {
                        ((MyApplication) getApplication()).finishAllActivity();
                        MainActivity.this.finish();
                        System.gc();
                    }
                    ret = true;
                } else {
                    ret=false;
                }
                return ret;
            }
        });

        mCustomDialog.show();

    }

    private void gotoHuaWei() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "android.support.compat");
            ComponentName comp = new ComponentName("com.huawei.systemmanager",//华为管家
                    "com.farkeeperfly.MainActivity");
            intent.setComponent(comp);
            startActivity(intent);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private void gotoXiaoMi() {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.farkeeperfly.MainActivity");
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", "android.support.compat");
            startActivity(intent);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    private void showCreateTeamDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.create_team_title));
        customDialog.setNegativeButton(-1, getString(R.string.calcel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(-1, getString(R.string.order_receiving_error_code_individual), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                gotoActivity(TeamManagementListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 定义Handler内部类
     */
    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly; if the reference has been cleared, the message is skipped.
         */
        private final WeakReference<BaseActivity> mActivity; //弱引用，在垃圾回收时，防止内存泄露
        public MyHandler(BaseActivity activity) {
            mActivity = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = mActivity.get(); //获取弱引用实例
            if (activity != null) {
                Bundle data = msg.getData();
                boolean isResume = data.getBoolean(BUNDLE_KEY_IS_RESUME, false);
                boolean isShowMarketingCampaignDialog = data.getBoolean(BUNDLE_KEY_IS_SHOW_MARKETING_CAMPAIGN_DIALOG, false);
                boolean isShowBadgePermissionDialog = data.getBoolean(BUNDLE_KEY_IS_SHOW_PERMISSION_DIALOG, false);
                MarketingCampaignBean bean = null;
                if (msg.obj instanceof MarketingCampaignBean) {
                    bean = (MarketingCampaignBean) msg.obj;
                }
                // 页面可见、需要显示且角标权限弹窗未显示时才弹出活动礼包
                if (isResume && isShowMarketingCampaignDialog && bean != null && !isShowBadgePermissionDialog) {
                    showMarketingCampaignDialog(bean);
                }
            }
        }
    }


}
