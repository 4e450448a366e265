/*
 * Collects personal or team certification data, lets the user pick photos, compresses and uploads
 * them, and submits the result to the server. A radio group switches between the personal and
 * enterprise forms, and mCertificationType decides which fields are checked and which request bean
 * is built. Text is copied from the widgets into fields in onPause and areInputValuesValid, and
 * copied back in onResume. onResume also uploads any photo whose remote URL is still null. Picker
 * results arrive in onActivityResult before onResume, so a new photo is uploaded when the user
 * returns. On success the screen hands over to MainActivity.
 */
package com.alnelio.certificatiion;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.account.AdministrativeAreaRemoteProvider;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.CertificationBean;
import com.alnelio.bean.PilotCerticationMandatoryParamsBean;
import com.alnelio.bean.PilotCerticationParamsWithPilotExtrasBean;
import com.alnelio.bean.PilotCerticationParamsWithPilotTeamExtrasBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.SwitchView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Request;

/**
 * 证件上传
 */
@Deprecated
public class CertificationActivity extends BaseActivity {

    private static final String TAG = "CertificationActivity";

    /**
     * Row for the business-license photo. It is visible only in enterprise mode, and a tap on it
     * opens the image picker with REQUEST_CODE_SELECT_BUSINESSBLICENCE_PHOTO.
     */
    @BindView(R.id.mBusinesslicenseRelativelayout)
    protected RelativeLayout mBusinesslicenseRelativelayout;

    /**
     * Label above the identity-photo slots. The radio listener switches it between the personal ID
     * hint and the legal-person ID hint, because both modes share the same two ID photo slots.
     */
    @BindView(R.id.photo_type_text)
    protected TextView mTvIdCardTextHint;


    /**
     * These values also go to the server: getPilotCerticationMandatoryParams passes
     * mCertificationType as the last constructor argument, so changing them changes the request.
     */
    private static final int RADIO_BUTTON_PILOT_PERSONAL = 1;
    private static final int RADIO_BUTTON_PILOT_TEAM = 2;

    /**
     * Its checked id drives mode switching. R.id.mRadioButtonPersonal selects personal mode and
     * R.id.mRadioButtonEnterprise selects team mode; any other id changes nothing but the tracking
     * call.
     */
    @BindView(R.id.mRadioGroupIdentity)
    protected RadioGroup mRadioGroup;
    /**
     * 证件类型
     */
    private int mCertificationType;

    /**
     * 选择省市区操作码
     */
    private static final int REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA = 2001;

    /**
     * 身份证照片
     */
    private static final int REQUEST_CODE_SELECT_IDENTITY_PHOTO = 2002;

    /**
     * 身份证反面照片
     */
    private static final int REQUEST_CODE_SELECT_IDENTITY_CONTRATY_PHOTO = 2003;

    /**
     * 营业执照照片
     */
    private static final int REQUEST_CODE_SELECT_BUSINESSBLICENCE_PHOTO = 2004;

    /**
     * 飞机照片
     */
    private static final int REQUEST_CODE_SELECT_ALL_PLANE_PHOTO = 2005;

    /**
     * 压缩照片的首选大小及宽高
     */
    private static final int PREFERED_PHOTO_SIZE = 300;
    /**
     * Bounds passed to ImageUtils.decodeBitmapFromFile before rotation and JPEG compression, so
     * every picked photo is scaled against 1280 by 950 before upload.
     */
    private static final int PREFERED_PHOTO_HEIGHT = 950;
    private static final int PREFERED_PHOTO_WIDTH = 1280;

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate. A key renamed on one side
     * only drops that value after process recreation.
     */
    private static final String INSTANCE_KEY_USER_NAME = "mUserName";
    private static final String INSTANCE_KEY_IDENTITY_NUMBER = "mIdentityNumber";
    private static final String INSTANCE_KEY_PROVINCE = "mProvince";
    private static final String INSTANCE_KEY_CITY = "mCity";
    private static final String INSTANCE_KEY_COUNTY = "mCounty";
    private static final String INSTANCE_KEY_DETAIL_ADDRESS = "mDetailAddress";
    private static final String INSTANCE_KEY_OWNS_WORK_CAR = "mOwnsWorkCar";
    private static final String INSTANCE_KEY_OWNS_PLANE = "mOwnsPlane";
    private static final String INSTANCE_KEY_SERVICE_CAPACITY = "mServiceCapacity";
    private static final String INSTANCE_KEY_IDENTITY_PHOTO = "mIdentityPhoto";
    private static final String INSTANCE_KEY_IDENTITY_CONTRATY_PHOTO = "mIdContraryPhoto";
    private static final String INSTANCE_KEY_BUSINESSBLICENCE_PHOTO = "mBusinessLicensePhoto";

    /**
     * Bundle keys for the enterprise form, handled the same way as the personal keys above.
     */
    private static final String INSTANCE_KEY_TEAM_NAME = "teamName";
    private static final String INSTANCE_KEY_TEAM_LEGAL_PAERSON = "TeamLegalPerson";
    private static final String INSTANCE_KEY_TEAM_LEGALIDCARD = "LegalIdCard";
    private static final String INSTANCE_KEY_TEAM_BUSINESS_LICENCE = "mTeamBusinessLicence";
    private static final String INSTANCE_KEY_TEAM_CONTACT = "mTeamContact";
    private static final String INSTANCE_KEY_TEAM_TELE_PHONE = "mTeamTelePhone";
    private static final String INSTANCE_KEY_TEAM_PILOT_SUM = "mTeamPilotSum";
    private static final String INSTANCE_KEY_TEAM_DEPUTY_SUM = "mTeamDeputySum";
    private static final String INSTANCE_KEY_TEAM_UVASUM = "mTeamUvaSum";
    private static final String INSTANCE_KEY_TEAM_WORK_CAR_SUM = "mTeamWorkCarSum";
    private static final String INSTANCE_KEY_TEAM_SERVICE_CAPACITY = "mTeamServiceCapacity";
    private static final String INSTANCE_KEY_TEAM_HISTORY_AREA = "mTeamHistoryArea";
    private static final String INSTANCE_KEY_TEAM_DETAILADDRESS = "mTeamDetailAddress";


    //入驻及认证控件
    @BindView(R.id.titleLeftImage)
    protected ImageView mIvBack;

    @BindView(R.id.title_text)
    protected TextView mTvTitle;

    /**
     * Title-bar text reused as the submit button; its click runs validation and then submission.
     */
    @BindView(R.id.next_textView)
    protected TextView mTvSubmit;

    //个人认证资料控件
    @BindView(R.id.etUserName)
    protected EditText mEtUserName;

    @BindView(R.id.etIdentityNumber)
    protected EditText mEtIdentityNumber;

    @BindView(R.id.tvArea)
    protected TextView mTvArea;
    @BindView(R.id.etDetailAddress)
    protected EditText mEtDetailAddress;
    /**
     * Custom toggles whose listeners mirror the state into mOwnsPlane and mOwnsWorkCar.
     * getCertificationParamsPilot sends those booleans as 1 or 0.
     */
    @BindView(R.id.swOwnsPlane)
    protected SwitchView mSwOwnsPlane;
    @BindView(R.id.swOwnsWorkCar)
    protected SwitchView mSwOwnsWorkCar;

    @BindView(R.id.etServiceCapacity)
    protected EditText mEtServiceCapacity;

    /**
     * The holder and image pairs below work together. After a successful upload the image view is
     * made VISIBLE with the remote picture, and its holder is made INVISIBLE rather than GONE, so
     * the layout keeps its space.
     */
    @BindView(R.id.rlIdentityPhotoHolder)
    protected RelativeLayout mRlIdentityPhotoHolder;
    @BindView(R.id.ivIdentityPhoto)
    ImageView mIvIdentityPhoto;

    @BindView(R.id.rlIdContraryPhotoHolder)
    protected RelativeLayout mIdContraryPhotoHolder;
    @BindView(R.id.ivIdContraryPhoto)
    protected ImageView mIdContraryPhoto;


    @BindView(R.id.rlBusinessLicensePhotoHolder)
    protected RelativeLayout mBusinessLicensePhotoHolder;
    @BindView(R.id.ivBusinessLicensePhoto)
    protected ImageView mBusinessLicensePhoto;

    //企业 展示
    @BindView(R.id.ll_cerification_personal)
    protected LinearLayout mLlCerificationPersonal;
    /**
     * Container for the team fields. It is shown or hidden opposite to mLlCerificationPersonal by
     * the radio listener and by showPersonalWidget.
     */
    @BindView(R.id.ll_cerification_enterprisea)
    protected LinearLayout mLlCerificationEnterprisea;


    //企业认证资料控件
    @BindView(R.id.etEnterpriseFlyTeam)
    protected EditText mEnterpriseFlyTeamName;

    @BindView(R.id.etEnterpriseLicense)
    protected EditText mEnterpriseLicense;

    @BindView(R.id.tvEnterpriseaArea)
    protected TextView mTvEnterpriseaArea;
    @BindView(R.id.etEnterpriseaDetailAddress)
    protected EditText mEnterpriseaDetailAddress;
    @BindView(R.id.etEnterprisePhone)
    protected EditText mEnterpriseTelePhone;

    @BindView(R.id.etEnterpriseLegalPerson)
    protected EditText mEnterpriseLegalPerson;
    @BindView(R.id.etEnterpriseCountFly)
    protected EditText mEnterpriseCountFly;
    @BindView(R.id.etEnterpriseViceCount)
    protected EditText mEnterpriseViceCount;
    @BindView(R.id.etEnterpriseUVACount)
    protected EditText mEnterpriseUvaCount;
    @BindView(R.id.etEnterpriseCarCount)
    protected EditText mEnterpriseCarCount;

    @BindView(R.id.etEnterpriseLegalPersonIdCard)
    protected EditText mEnterpriseLegalPersonIdCard;
    @BindView(R.id.etEnterpriseHistoryServiceArea)
    protected EditText mEnterpriseHistoryServiceArea;

    /**
     * getEditTextValues stores this field's text in mTeamContact, and validation reports it as the
     * contact person.
     */
    @BindView(R.id.etEnterpriseName)
    protected EditText mEnterpriseName;


    @BindView(R.id.etEnterpriseServiceCapacity)
    protected EditText mEnterpriseServiceCapacity;


    // 提交认证资料内容
    private String mServiceCapacity;
    /**
     * Snapshot of the personal form. getEditTextValues overwrites these from the widgets, and
     * fillUiContent writes them back. They are what survives between onPause and onResume and
     * across recreation.
     */
    private String mUserName;
    private String mIdentityNumber;
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;
    private String mDetailAddress;
    private boolean mOwnsPlane;
    private boolean mOwnsWorkCar;

    /**
     * 存一下身份证照片地址
     */
    private PhotoInfo mIdentityPhoto;
    /**
     * One PhotoInfo per photo slot. Each is null until the user picks a picture, and
     * onActivityResult creates it and resets its remote URL to null.
     */
    private PhotoInfo mIdContraryPhotoInfo;
    private PhotoInfo mBusinessLicencePhotoInfo;
    private PhotoInfo mPlanePhotoInfo;


    /**
     * Upload client obtained in onCreate. fillUiContent uses it to send every local photo that has
     * no remote URL yet.
     */
    private UploadImageHelper mUploadImageHelperImp;
    private Thread mSubmitPicturesThread;


    // 企业认证
    @BindView(R.id.rlPlanePhoto)
    protected RelativeLayout mRlPlance;
    @BindView(R.id.rlPlanePhotoHolder)
    protected RelativeLayout mPlanePhotoHolder;
    @BindView(R.id.plane_add_ico)
    protected ImageView mPlaneLicensePhoto;

    /**
     * Snapshot of the enterprise form, with the same life cycle as the personal fields. The counts
     * are kept as strings and are checked only for emptiness before they go into the team bean.
     */
    private String mTeamServiceCapacity;
    private String mTeamLegalPerson;
    private String mTeamLegalIdCard;
    private String mTeamBusinessLicence;//营业执照
    private String mTeamName;
    private String mTeamContact;//联系人
    private String mTeamTelePhone;//电话
    private String mTeamPilotSum;
    private String mTeamDeputySum;//副手
    private String mTeamUvaSum;
    private String mTeamWorkCarSum;
    private String mTeamHistoryArea;//历史作业面积
    private String mTeamDetailAddress;

    //已选图片列表
    ArrayList<String> mSelectedPictureEntity = new ArrayList<>();
    ArrayList<String> mSelectedPictureContrary = new ArrayList<>();
    ArrayList<String> mSelectedPictureBusiness = new ArrayList<>();
    ArrayList<String> mSelectedPlaneInfoList = new ArrayList<>();

    /**
     * Rebuilt on every fillUiContent call from the non-null PhotoInfo slots, in the order
     * identity, reverse, business license, plane. The upload callback uses indexes into this list
     * to write remote URLs back.
     */
    ArrayList<PhotoInfo> mSelectedPhotoInfoList = new ArrayList<>();
    /**
     * Handles the certification request. The loading view is hidden first on both paths, so a
     * response never leaves the dialog on screen.
     */
    private BaseRequest.Listener<CertificationBean> mCertificationBeanListener = new BaseRequest.Listener<CertificationBean>() {
        @Override
        public void onResponse(CertificationBean result, boolean fromCache) {
            hideLoading();
            // Error code 0 with a data payload stores the new real-name state in AccountInfo and
            // replaces this screen with MainActivity. With code 0 and no payload, only the loading
            // view is hidden and the user stays here.
            if (result.getErrorCode() == 0) {
                if (result.getDatas() != null) {
                    int realNameAuthenticationState = result.getDatas().getRealNameAuthenticationState();
                    AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.getEnum(realNameAuthenticationState));
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP with "startOrder" 0 goes back to an existing
                    // MainActivity task entry, and finish() then removes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putInt("startOrder", 0);
                    intent.putExtras(bundle);
                    CustomTools.showToast("认证信息上传成功", false);
                    startActivity(intent);
                    finish();
                }
            } else {
                // A non-zero error code shows the server's info text and keeps the form, so the
                // user can correct it and submit again.
                CustomTools.showToast(result.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hideLoading();
            CustomTools.showToast("认证信息上传失败", false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.new_certification_layout);
        ButterKnife.bind(this);
        // 更新标题及提交按钮
        mTvTitle.setText(getString(R.string.authentication));
        mIvBack.setVisibility(View.GONE);
        mTvSubmit.setText(getString(R.string.submit));
        mTvSubmit.setVisibility(View.VISIBLE);
        // Must be set before the first onResume, because fillUiContent calls uploadImage on it
        // whenever a pending photo exists.
        mUploadImageHelperImp = UploadImageClient.getInstance(this);
        //设置默认的认证类型为 个人 1
        mCertificationType = RADIO_BUTTON_PILOT_PERSONAL;

        setSwitchOnStateChageListener();


        showPersonalWidget();
        // Each mode switch toggles visibility and sets mCertificationType. The type decides which
        // branch areInputValuesValid checks and which bean submitCerificationType builds.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.mRadioButtonPersonal) {
                    showPersonalWidget();
                    mCertificationType = RADIO_BUTTON_PILOT_PERSONAL;
                    // Fills the personal detail address from mDetailAddress, and the personal ID
                    // field from the enterprise legal-person ID field, each value passed through
                    // CustomTools.isEmpty. This carries the ID number over from the team form to
                    // the personal form.
                    mEtDetailAddress.setText(CustomTools.isEmpty(mDetailAddress));
                    mEtIdentityNumber.setText(CustomTools.isEmpty(mTeamLegalIdCard));

                    mTvIdCardTextHint.setText(getString(R.string.shenfen));
                    mRlPlance.setVisibility(View.GONE);
                } else if (checkedId == R.id.mRadioButtonEnterprise) {

                    mTvIdCardTextHint.setText(getString(R.string.legal_idcard_photo));
                    mRlPlance.setVisibility(View.VISIBLE);
                    // The reverse of the personal branch: the team address comes from
                    // mTeamDetailAddress, and the legal-person ID comes from the personal ID
                    // number.
                    mEnterpriseaDetailAddress.setText(CustomTools.isEmpty(mTeamDetailAddress));
                    mEnterpriseLegalPersonIdCard.setText(CustomTools.isEmpty(mIdentityNumber));
                    mCertificationType = RADIO_BUTTON_PILOT_TEAM;
                    mLlCerificationEnterprisea.setVisibility(View.VISIBLE);
                    mLlCerificationPersonal.setVisibility(View.GONE);
                    mBusinesslicenseRelativelayout.setVisibility(View.VISIBLE);
                }
                // Analytics hook for the radio change. It runs after the mode switch in both
                // branches.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // On recreation, every form field and PhotoInfo slot is read back from the keys written in
        // onSaveInstanceState. The widgets are not touched here; fillUiContent in onResume shows
        // the values.
        if (savedInstanceState != null) {
            mUserName = savedInstanceState.getString(INSTANCE_KEY_USER_NAME);
            mIdentityNumber = savedInstanceState.getString(INSTANCE_KEY_IDENTITY_NUMBER);
            mProvince = savedInstanceState.getParcelable(INSTANCE_KEY_PROVINCE);
            mCity = savedInstanceState.getParcelable(INSTANCE_KEY_CITY);
            mCounty = savedInstanceState.getParcelable(INSTANCE_KEY_COUNTY);
            mDetailAddress = savedInstanceState.getString(INSTANCE_KEY_DETAIL_ADDRESS, null);
            mOwnsPlane = savedInstanceState.getBoolean(INSTANCE_KEY_OWNS_PLANE, false);
            mOwnsWorkCar = savedInstanceState.getBoolean(INSTANCE_KEY_OWNS_WORK_CAR, false);
            mServiceCapacity = savedInstanceState.getString(INSTANCE_KEY_SERVICE_CAPACITY, null);
            mIdentityPhoto = (PhotoInfo) savedInstanceState.getSerializable(INSTANCE_KEY_IDENTITY_PHOTO);
            mIdContraryPhotoInfo = (PhotoInfo) savedInstanceState.getSerializable(INSTANCE_KEY_IDENTITY_CONTRATY_PHOTO);
            mBusinessLicencePhotoInfo = (PhotoInfo) savedInstanceState.getSerializable(INSTANCE_KEY_BUSINESSBLICENCE_PHOTO);

            mTeamName = savedInstanceState.getString(INSTANCE_KEY_TEAM_NAME);
            mTeamLegalPerson = savedInstanceState.getString(INSTANCE_KEY_TEAM_LEGAL_PAERSON);
            mTeamLegalIdCard = savedInstanceState.getString(INSTANCE_KEY_TEAM_LEGALIDCARD);
            mTeamBusinessLicence = savedInstanceState.getString(INSTANCE_KEY_TEAM_BUSINESS_LICENCE);
            mTeamContact = savedInstanceState.getString(INSTANCE_KEY_TEAM_CONTACT);
            mTeamTelePhone = savedInstanceState.getString(INSTANCE_KEY_TEAM_TELE_PHONE);
            mTeamPilotSum = savedInstanceState.getString(INSTANCE_KEY_TEAM_PILOT_SUM);
            mTeamDeputySum = savedInstanceState.getString(INSTANCE_KEY_TEAM_DEPUTY_SUM);
            mTeamUvaSum = savedInstanceState.getString(INSTANCE_KEY_TEAM_UVASUM);
            mTeamWorkCarSum = savedInstanceState.getString(INSTANCE_KEY_TEAM_WORK_CAR_SUM);
            mTeamServiceCapacity = savedInstanceState.getString(INSTANCE_KEY_TEAM_SERVICE_CAPACITY);
            mTeamHistoryArea = savedInstanceState.getString(INSTANCE_KEY_TEAM_HISTORY_AREA);
            mTeamDetailAddress = savedInstanceState.getString(INSTANCE_KEY_TEAM_DETAILADDRESS);

        }
    }

    /**
     * Each listener sets the switch's opened state itself and then records the boolean, so the
     * stored flag always matches what the user last toggled.
     */
    private void setSwitchOnStateChageListener() {

        mSwOwnsPlane.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                mSwOwnsPlane.setOpened(true);
                mOwnsPlane = true;
            }

            @Override
            public void toggleToOff(SwitchView v) {
                mSwOwnsPlane.setOpened(false);
                mOwnsPlane = false;
            }
        });

        mSwOwnsWorkCar.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                mSwOwnsWorkCar.setOpened(true);
                mOwnsWorkCar = true;
            }

            @Override
            public void toggleToOff(SwitchView v) {
                mSwOwnsWorkCar.setOpened(false);
                mOwnsWorkCar = false;
            }
        });


    }

    @Override
    protected void setContentView() {
        // do nothing
    }

    @Override
    protected void initView() {
        // do nothing
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INSTANCE_KEY_USER_NAME, mUserName);
        outState.putString(INSTANCE_KEY_IDENTITY_NUMBER, mIdentityNumber);
        outState.putParcelable(INSTANCE_KEY_PROVINCE, mProvince);
        outState.putParcelable(INSTANCE_KEY_CITY, mCity);
        outState.putParcelable(INSTANCE_KEY_COUNTY, mCounty);
        outState.putString(INSTANCE_KEY_DETAIL_ADDRESS, mDetailAddress);
        outState.putBoolean(INSTANCE_KEY_OWNS_PLANE, mOwnsPlane);
        outState.putString(INSTANCE_KEY_SERVICE_CAPACITY, mServiceCapacity);
        outState.putSerializable(INSTANCE_KEY_IDENTITY_PHOTO, mIdentityPhoto);
        outState.putSerializable(INSTANCE_KEY_IDENTITY_CONTRATY_PHOTO, mIdContraryPhotoInfo);
        outState.putSerializable(INSTANCE_KEY_BUSINESSBLICENCE_PHOTO, mBusinessLicencePhotoInfo);

        outState.putString(INSTANCE_KEY_TEAM_NAME, mTeamName);
        outState.putString(INSTANCE_KEY_TEAM_LEGAL_PAERSON, mTeamLegalPerson);
        outState.putString(INSTANCE_KEY_TEAM_LEGALIDCARD, mTeamLegalIdCard);
        outState.putString(INSTANCE_KEY_TEAM_BUSINESS_LICENCE, mTeamBusinessLicence);
        outState.putString(INSTANCE_KEY_TEAM_CONTACT, mTeamContact);
        outState.putString(INSTANCE_KEY_TEAM_TELE_PHONE, mTeamTelePhone);
        outState.putString(INSTANCE_KEY_TEAM_PILOT_SUM, mTeamPilotSum);
        outState.putString(INSTANCE_KEY_TEAM_DEPUTY_SUM, mTeamDeputySum);
        outState.putString(INSTANCE_KEY_TEAM_UVASUM, mTeamUvaSum);
        outState.putString(INSTANCE_KEY_TEAM_WORK_CAR_SUM, mTeamWorkCarSum);
        outState.putString(INSTANCE_KEY_TEAM_SERVICE_CAPACITY, mTeamServiceCapacity);
        outState.putString(INSTANCE_KEY_TEAM_HISTORY_AREA, mTeamHistoryArea);
        outState.putString(INSTANCE_KEY_TEAM_DETAILADDRESS, mTeamDetailAddress);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 设置数据值

        fillUiContent();
    }

    @Override
    protected void onPause() {
        getEditTextValues();
        super.onPause();
    }

    @OnClick({R.id.mBusinesslicenseRelativelayout, R.id.plane_add_ico, R.id.rlBusinessLicensePhotoHolder, R.id.rlPlanePhotoHolder, R.id.ivBusinessLicensePhoto, R.id.ivEnterpriseaMap, R.id.tvEnterpriseaArea, R.id.tvArea, R.id.rlIdentityPhotoHolder, R.id.ivIdentityPhoto, R.id.rlIdContraryPhotoHolder, R.id.ivIdContraryPhoto, R.id.ivMap, R.id.next_textView})
    protected void onClick(View view) {
        Intent intent;
        Bundle bundle;
        //照片 选择

        switch (view.getId()) {


            case R.id.mBusinesslicenseRelativelayout:
            case R.id.ivBusinessLicensePhoto:
                intent = new Intent();
                intent.setClass(this, ImageSelectorActivity.class);


                if (mIdContraryPhotoInfo != null && !TextUtils.isEmpty(mIdContraryPhotoInfo.mLocalPathOrignal)) {
                }
                bundle = new Bundle();
                // The picker returns at most one image; onActivityResult still reads only index 0
                // of "newlySelectedImages".
                bundle.putInt("resultImagesNumMax", 1);
                bundle.putStringArrayList("selectedImages", mSelectedPictureBusiness);
                bundle.putInt("holderImgOnLoading", R.mipmap.logo);
                bundle.putInt("holderImgOnFailure", R.mipmap.logo);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_BUSINESSBLICENCE_PHOTO);

                break;

            case R.id.plane_add_ico:
            case R.id.rlPlanePhotoHolder:
                //飞机图片选择

                intent = new Intent();
                intent.setClass(this, ImageSelectorActivity.class);
                bundle = new Bundle();

                bundle.putInt("resultImagesNumMax", 1);
                bundle.putStringArrayList("selectedImages", mSelectedPlaneInfoList);

                bundle.putInt("holderImgOnLoading", R.mipmap.logo);
                bundle.putInt("holderImgOnFailure", R.mipmap.logo);

                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_ALL_PLANE_PHOTO);
                break;

            case R.id.tvEnterpriseaArea:
            case R.id.tvArea:
                // 启动省市区选择界面
                intent = new Intent(this, AdministrationAreaSelectActivity.class);
                // The area picker gets the remote area provider and the title-bar layout ids to
                // build its header. Both the personal and the enterprise area rows open the same
                // picker, because a single province, city and county set serves both modes.
                intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
                intent.putExtra("titleLayout", R.layout.title_bar_layout);
                intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
                intent.putExtra("mTitleRightId", R.id.tvComplete);
                intent.putExtra("mTitleNameId", R.id.title_text);
                startActivityForResult(intent, REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA);
                break;
            case R.id.ivEnterpriseaMap:
            // The map picker reuses REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA. Its result takes the
            // same branch in onActivityResult, which can also fill in a detail address.
            case R.id.ivMap:
                // 启动高德地图选择界面
                intent = new Intent(this, AmapLocationActivity.class);
                intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
                intent.putExtra("titleLayout", R.layout.title_bar_layout);
                intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
                intent.putExtra("mTitleRightId", R.id.tvComplete);
                intent.putExtra("mTitleNameId", R.id.title_text);
                startActivityForResult(intent, REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA);
                break;
            case R.id.rlIdentityPhotoHolder:
            case R.id.ivIdentityPhoto:
                // 启动身份证照片UI
                intent = new Intent();
                intent.setClass(this, ImageSelectorActivity.class);
                if (mIdentityPhoto != null && !TextUtils.isEmpty(mIdentityPhoto.mLocalPathOrignal)) {
                }
                bundle = new Bundle();

                bundle.putInt("resultImagesNumMax", 1);
                bundle.putStringArrayList("selectedImages", mSelectedPictureEntity);

                bundle.putInt("holderImgOnLoading", R.mipmap.logo);
                bundle.putInt("holderImgOnFailure", R.mipmap.logo);

                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_IDENTITY_PHOTO);
                break;
            case R.id.rlIdContraryPhotoHolder:
            case R.id.ivIdContraryPhoto:
                // 启动身份证反面照片UI
                intent = new Intent();
                intent.setClass(this, ImageSelectorActivity.class);
                if (mIdContraryPhotoInfo != null && !TextUtils.isEmpty(mIdContraryPhotoInfo.mLocalPathOrignal)) {
                }
                bundle = new Bundle();
                bundle.putInt("resultImagesNumMax", 1);
                bundle.putStringArrayList("selectedImages", mSelectedPictureContrary);
                bundle.putInt("holderImgOnLoading", R.mipmap.logo);
                bundle.putInt("holderImgOnFailure", R.mipmap.logo);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_IDENTITY_CONTRATY_PHOTO);
                break;

            // Nothing is sent unless every check passes. areInputValuesValid shows the toast for
            // the first failing field itself.
            case R.id.next_textView:
                // 如果所有信息都填写完毕,提交
                if (areInputValuesValid()) {
                    submitCerificationType();
                }
                break;

            default:
        }
    }


    /**
     * Shows loading, builds the bean that fits the current mode and sends it with this activity as
     * the request tag. The catch is reached when building the bean fails: Integer.parseInt and
     * Long.parseLong throw NumberFormatException, a subclass of IllegalArgumentException. For
     * example, a service capacity of "12.5" ends here with the illegal-argument toast.
     */
    private void submitCerificationType() {
        showLoading(getString(R.string.loading));
        try {
            // 调用接口完善个人资料
            if (mCertificationType == RADIO_BUTTON_PILOT_PERSONAL) {
                // getCeritication reports back through mCertificationBeanListener, which hides the
                // loading view and moves on to MainActivity on success.
                NetWorkActions.getInstance().getCeritication(getCertificationParamsPilot(), mCertificationBeanListener, this);
            } else if (mCertificationType == RADIO_BUTTON_PILOT_TEAM) {
                NetWorkActions.getInstance().getCeritication(getCertificationParamsPilotTeam(), mCertificationBeanListener, this);
            }
        } catch (IllegalArgumentException e) {
            CustomTools.showToast(getResources().getString(R.string.illegalargumentexception), false);
            hindLoading();
        }
    }

    /**
     * Wraps the shared mandatory bean and adds the plane and work-car flags as 0 or 1.
     */
    private PilotCerticationParamsWithPilotExtrasBean getCertificationParamsPilot() {
        return new PilotCerticationParamsWithPilotExtrasBean(getPilotCerticationMandatoryParams(), mOwnsPlane ? 1 : 0, mOwnsWorkCar ? 1 : 0);
    }

    private PilotCerticationParamsWithPilotTeamExtrasBean getCertificationParamsPilotTeam() {
        // Photo URLs fall back to the empty string when a slot is missing or has no remote URL
        // yet. The business-license photo is never required by validation, so "" is a normal value
        // here.
        String businessLicensePhote = "";
        if (mBusinessLicencePhotoInfo != null && !TextUtils.isEmpty(mBusinessLicencePhotoInfo.mRemoteUrl)) {
            businessLicensePhote = mBusinessLicencePhotoInfo.mRemoteUrl;
        }

        String allPlaneLicensePhoto = "";
        if (mPlanePhotoInfo != null && !TextUtils.isEmpty(mPlanePhotoInfo.mRemoteUrl)) {
            allPlaneLicensePhoto = mPlanePhotoInfo.mRemoteUrl;
        }

        return new PilotCerticationParamsWithPilotTeamExtrasBean(getPilotCerticationMandatoryParams(), mTeamName, mTeamBusinessLicence, mTeamContact, mTeamPilotSum, mTeamDeputySum, mTeamUvaSum, mTeamWorkCarSum, mTeamHistoryArea, mTeamTelePhone, businessLicensePhote, allPlaneLicensePhoto);
    }

    /**
     * Picks the name, ID, address and service capacity from the personal or the team fields
     * according to mCertificationType. Both modes send the same ID front and back photos.
     */
    private PilotCerticationMandatoryParamsBean getPilotCerticationMandatoryParams() {
        String serviceCapacity = "";
        String name = "";
        String idCard = "";
        String positivrPhote = "";
        String reversePhote = "";
        String detailAddress = "";
        if (mCertificationType == RADIO_BUTTON_PILOT_PERSONAL) {
            serviceCapacity = mServiceCapacity;
            name = mUserName;
            idCard = mIdentityNumber;
            detailAddress = mDetailAddress;
        } else if (mCertificationType == RADIO_BUTTON_PILOT_TEAM) {
            serviceCapacity = mTeamServiceCapacity;
            name = mTeamLegalPerson;
            idCard = mTeamLegalIdCard;
            detailAddress = mTeamDetailAddress;
        }

        // Only an uploaded photo contributes its URL. A slot that has a local path but a null
        // mRemoteUrl is sent as "".
        if (mIdentityPhoto != null && !TextUtils.isEmpty(mIdentityPhoto.mRemoteUrl)) {
            positivrPhote = mIdentityPhoto.mRemoteUrl;
        }

        if (mIdContraryPhotoInfo != null && !TextUtils.isEmpty(mIdContraryPhotoInfo.mRemoteUrl)) {
            reversePhote = mIdContraryPhotoInfo.mRemoteUrl;
        }
        // Relies on validation having made the province, city and county non-null. The stored
        // phone must parse as a long and the chosen service capacity as an int, or the
        // NumberFormatException reaches the catch in submitCerificationType.
        return new PilotCerticationMandatoryParamsBean(AccountInfo.getInstance().getUserId(), Long.parseLong(AccountInfo.getInstance().getPhone()), Integer.parseInt(serviceCapacity), name, idCard, positivrPhote, reversePhote, detailAddress, mProvince.getName(), mProvince.getCode(), mCity.getName(), mCity.getCode(), mCounty.getName(), mCounty.getCode(), mCertificationType);
    }

    @Override
    protected void onDestroy() {
        showLoading();
        NetWorkActions.cancelRequest(this);
        super.onDestroy();
    }

    /**
     * 获取编辑框中内容值
     */

    private void getEditTextValues() {

        if (mEtServiceCapacity.getText() != null) {
            mServiceCapacity = mEtServiceCapacity.getText().toString().trim();
        } else {
            mServiceCapacity = null;
        }

        if (mEtUserName.getText() != null) {
            mUserName = mEtUserName.getText().toString().trim();
        } else {
            mUserName = null;
        }

        if (mEtIdentityNumber.getText() != null) {
            mIdentityNumber = mEtIdentityNumber.getText().toString().trim();
        } else {
            mIdentityNumber = null;
        }

        if (mEtDetailAddress.getText() != null) {
            mDetailAddress = mEtDetailAddress.getText().toString().trim();
        } else {
            mDetailAddress = null;
        }

        if (mEnterpriseFlyTeamName.getText() != null) {
            mTeamName = mEnterpriseFlyTeamName.getText().toString().trim();
        } else {
            mTeamName = null;
        }

        if (mEnterpriseaDetailAddress.getText() != null) {
            mTeamDetailAddress = mEnterpriseaDetailAddress.getText().toString().trim();
        } else {
            mTeamDetailAddress = null;
        }

        if (mEnterpriseLegalPerson.getText() != null) {
            mTeamLegalPerson = mEnterpriseLegalPerson.getText().toString().trim();
        } else {
            mTeamLegalPerson = null;
        }

        if (mEnterpriseLegalPersonIdCard.getText() != null) {
            mTeamLegalIdCard = mEnterpriseLegalPersonIdCard.getText().toString().trim();
        } else {
            mTeamLegalIdCard = null;
        }

        if (mEnterpriseLicense.getText() != null) {
            mTeamBusinessLicence = mEnterpriseLicense.getText().toString().trim();
        } else {
            mTeamBusinessLicence = null;
        }
        if (mEnterpriseName.getText() != null) {
            // The field named mEnterpriseName fills mTeamContact, the contact person that
            // validation and the team bean use.
            mTeamContact = mEnterpriseName.getText().toString().trim();
        } else {
            mTeamContact = null;
        }
        if (mEnterpriseTelePhone.getText() != null) {
            mTeamTelePhone = mEnterpriseTelePhone.getText().toString().trim();
        } else {
            mTeamTelePhone = null;
        }
        if (mEnterpriseCountFly.getText() != null) {
            mTeamPilotSum = mEnterpriseCountFly.getText().toString().trim();
        } else {
            mTeamPilotSum = null;
        }

        if (mEnterpriseViceCount.getText() != null) {
            mTeamDeputySum = mEnterpriseViceCount.getText().toString().trim();
        } else {
            mTeamDeputySum = null;
        }

        if (mEnterpriseUvaCount.getText() != null) {
            mTeamUvaSum = mEnterpriseUvaCount.getText().toString().trim();
        } else {
            mTeamUvaSum = null;
        }

        if (mEnterpriseCarCount.getText() != null) {
            mTeamWorkCarSum = mEnterpriseCarCount.getText().toString().trim();
        } else {
            mTeamWorkCarSum = null;
        }

        if (mEnterpriseServiceCapacity.getText() != null) {
            mTeamServiceCapacity = mEnterpriseServiceCapacity.getText().toString().trim();
        } else {
            mTeamServiceCapacity = null;
        }

        if (mEnterpriseHistoryServiceArea.getText() != null) {
            mTeamHistoryArea = mEnterpriseHistoryServiceArea.getText().toString().trim();
        } else {
            mTeamHistoryArea = null;
        }
    }

    /**
     * Returns true only when everything required for the current mode is present. The checks run
     * in a fixed order: area selection, the mode's text fields, both ID photos, and then the plane
     * photo for teams. The first failure shows its toast and returns false at once, so the user
     * sees one message at a time.
     */
    private boolean areInputValuesValid() {
        boolean valid = false;

        // Reads the widgets fresh, because the fields may still hold values from the last onPause.
        getEditTextValues();
        // 省市区必须已选择
        if (mProvince != null && mCity != null && mCounty != null) {
            // 个人认证
            if (mCertificationType == RADIO_BUTTON_PILOT_PERSONAL) {

                // 姓名不能为空
                if (TextUtils.isEmpty(mUserName)) {
                    CustomTools.showToast(getResources().getString(R.string.name_null), false);
                    return valid;
                }

                // 姓名只能为汉字
                if (!CustomTools.checkNameChese(mUserName)) {
                    CustomTools.showToast(getResources().getString(R.string.name_err), false);
                    return valid;
                }

                // 身份证号不能为空
                if (TextUtils.isEmpty(mIdentityNumber)) {
                    CustomTools.showToast(getResources().getString(R.string.card_null), false);
                    return valid;
                }

                // 身份证号必须为18位
                if (mIdentityNumber.length() != 18) {
                    CustomTools.showToast(getResources().getString(R.string.cardLength_null), false);
                    return valid;
                }

                // 详细地址不能为空
                if (TextUtils.isEmpty(mDetailAddress)) {
                    CustomTools.showToast(getString(R.string.label_detail_address_null), false);
                    return valid;
                }

                // 服务能力不能为空
                if (TextUtils.isEmpty(mServiceCapacity)) {
                    CustomTools.showToast(getResources().getString(R.string.zuoyenengli_null), false);
                    return valid;
                }
            } else if (mCertificationType == RADIO_BUTTON_PILOT_TEAM) {

                //企业认证

                //飞防队名称不为空
                if (TextUtils.isEmpty(mTeamName)) {
                    CustomTools.showToast("您还未填写飞防队名称", false);
                    return valid;
                }

                //法定代表人不为空
                if (TextUtils.isEmpty(mTeamLegalPerson)) {
                    CustomTools.showToast("您还未填写法定代表人", false);
                    return valid;
                }

                //法人身份证号不为空
                if (TextUtils.isEmpty(mTeamLegalIdCard)) {
                    CustomTools.showToast("您还未填写法人身份证号", false);
                    return valid;
                }

                // The legal-person ID gets the same exact 18-character check and message as the
                // personal ID.
                if (mTeamLegalIdCard.length() != 18) {
                    CustomTools.showToast(getResources().getString(R.string.cardLength_null), false);
                    return valid;
                }

                //联系人不为空
                if (TextUtils.isEmpty(mTeamContact)) {
                    CustomTools.showToast("您还未填写联系人", false);
                    return valid;
                }

                //电话不为空
                if (TextUtils.isEmpty(mTeamTelePhone)) {
                    CustomTools.showToast("您还未填写电话", false);
                    return valid;
                }

                //电话格式须有效
                if (!PhoneUtils.isValidPhone(mTeamTelePhone)) {
                    CustomTools.showToast(getString(R.string.phone_err), false);
                    return valid;
                }

                //详细地址不为空
                if (TextUtils.isEmpty(mTeamDetailAddress)) {
                    CustomTools.showToast("您还未填写详细地址", false);
                    return valid;
                }
                //飞手总数不为空
                if (TextUtils.isEmpty(mTeamPilotSum)) {
                    CustomTools.showToast("您还未填写飞手总数", false);
                    return valid;
                }
                //副手总数不为空
                if (TextUtils.isEmpty(mTeamDeputySum)) {
                    CustomTools.showToast("您还未填写副手总数", false);
                    return valid;
                }
                //无人机总数不为空
                if (TextUtils.isEmpty(mTeamUvaSum)) {
                    CustomTools.showToast("您还未填写无人机总数", false);
                    return valid;
                }
                //作业车数量不为空
                if (TextUtils.isEmpty(mTeamWorkCarSum)) {
                    CustomTools.showToast("您还未填写作业车数量", false);
                    return valid;
                }
                //作业能力不为空
                if (TextUtils.isEmpty(mTeamServiceCapacity)) {
                    CustomTools.showToast("您还未填写作业能力", false);
                    return valid;
                }
                //历史作业面积不为空
                if (TextUtils.isEmpty(mTeamHistoryArea)) {
                    CustomTools.showToast("您还未填写历史作业面积", false);
                    return valid;
                }
            }

            // 身份证照片不能为空
            if (mIdentityPhoto == null || TextUtils.isEmpty(mIdentityPhoto.mLocalPath)) {
                CustomTools.showToast("请上传身份证正面照", false);
                return valid;
            }

            // 身份证反面照片不能为空
            if (mIdContraryPhotoInfo == null || TextUtils.isEmpty(mIdContraryPhotoInfo.mLocalPath)) {
                CustomTools.showToast("请上传身份证反面照", false);
                return valid;
            }


            //认证飞机为必须
            if (mCertificationType == RADIO_BUTTON_PILOT_TEAM &&
                    (mPlanePhotoInfo == null || TextUtils.isEmpty(mPlanePhotoInfo.mLocalPath))) {
                CustomTools.showToast("请上传飞机全体照片", false);
                return valid;
            }

            valid = true;
        } else {
            CustomTools.showToast(getString(R.string.administrative_area_not_selected), false);
        }

        return valid;
    }

    /**
     * 填充Ui组件
     */
    private void fillUiContent() {
        mEtUserName.setText(mUserName);

        mEtIdentityNumber.setText(mIdentityNumber);

        //个人地址
        mTvArea.setText(generateAreaDescrption());

        //企业地址
        mTvEnterpriseaArea.setText(generateAreaDescrption());

        mEtDetailAddress.setText(mDetailAddress);


        mSwOwnsPlane.setOpened(mOwnsPlane);

        mEtServiceCapacity.setText(mServiceCapacity);

        showLoading(getString(R.string.loading), false, null);

        // 检查是否需要上传照片
        // 如果照片不为空并且没有为远端的URL
        List<Integer> indexMap = new ArrayList<>();
        final List<String> selectedPicture = new ArrayList<>();
        mSelectedPhotoInfoList.clear();

        if (mIdentityPhoto != null) {
            mSelectedPhotoInfoList.add(mIdentityPhoto);
            LogUtil.d(TAG, "mIdentityPhoto.mRemoteUrl:" + mIdentityPhoto.mRemoteUrl);
        }

        if (mIdContraryPhotoInfo != null) {
            mSelectedPhotoInfoList.add(mIdContraryPhotoInfo);
            LogUtil.d(TAG, "mIdContraryPhotoInfo.mRemoteUrl:" + mIdContraryPhotoInfo.mRemoteUrl);
        }

        if (mBusinessLicencePhotoInfo != null) {
            mSelectedPhotoInfoList.add(mBusinessLicencePhotoInfo);
        }

        if (mPlanePhotoInfo != null) {
            mSelectedPhotoInfoList.add(mPlanePhotoInfo);
        }

        //可能出现好几个没有上传图片成功，此时需要继续上传
        for (int i = 0; i < mSelectedPhotoInfoList.size(); i++) {
            PhotoInfo pictureInfo = mSelectedPhotoInfoList.get(i);
            // Only an exact null counts as pending. onActivityResult sets null for every new pick,
            // and a successful upload fills in the URL, so already uploaded photos are not sent
            // again.
            if (pictureInfo.mRemoteUrl == null) {
                selectedPicture.add(pictureInfo.mLocalPath);
                indexMap.add(i);
            }
        }

        LogUtil.d(TAG, "selectedPicture集合的大小是:" + selectedPicture.size());


        if (selectedPicture.isEmpty()) {
            hindLoading();
        }
        // 上传选择的图片
        if (selectedPicture.size() > 0) {

            final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_banner_small).cacheInMemory(true)
                    .cacheOnDisk(true).build();

            // The upload is asynchronous, and the callback below completes the process, so any
            // code placed after this call runs before the results arrive.
            mUploadImageHelperImp.uploadImage(selectedPicture, new UploadImageHelper.UploadImageCallback() {

                        /**
                         * @param successList Order needs to be preserved.
                         */
                        @Override
                        public void onUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                            hindLoading();
                            if (successList.size() > 0) {
                                for (int i = 0; i < successList.size(); i++) {
                                }
                            }

                            // When any upload fails, no URL is written back, even for the pictures
                            // that succeeded. Every queued slot keeps mRemoteUrl null and is
                            // queued again on the next onResume.
                            if (failList != null && !failList.isEmpty()) {
                                LogUtil.d(TAG, "失败的集合大小是:" + failList.size());
                                // UI work from this callback goes through runOnUiThread, so it
                                // runs on the main thread whichever thread delivers the callback.
                                CertificationActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        selectedPicture.clear();
                                        CustomTools.showToast(getResources().getString(R.string.network_err), false);
                                    }
                                });
                                mSubmitPicturesThread = null;
                            } else {
                                // 上传成功的填到对应的对象里
                                for (int i = 0; i < indexMap.size(); i++) {
                                    mSelectedPhotoInfoList.get(indexMap.get(i)).mRemoteUrl = successList.get(i);
                                }
                                // Each uploaded slot swaps its placeholder for the remote image,
                                // loaded through Universal Image Loader with memory and disk
                                // caching.
                                if (mIdentityPhoto != null && !TextUtils.isEmpty(mIdentityPhoto.mRemoteUrl)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mIvIdentityPhoto.setVisibility(View.VISIBLE);
                                            mRlIdentityPhotoHolder.setVisibility(View.INVISIBLE);
                                            ImageLoader.getInstance().displayImage(mIdentityPhoto.mRemoteUrl, mIvIdentityPhoto, displayImageOptions);
                                        }
                                    });
                                }

                                if (mIdContraryPhotoInfo != null && !TextUtils.isEmpty(mIdContraryPhotoInfo.mRemoteUrl)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mIdContraryPhoto.setVisibility(View.VISIBLE);
                                            mIdContraryPhotoHolder.setVisibility(View.INVISIBLE);

                                            ImageLoader.getInstance().displayImage(mIdContraryPhotoInfo.mRemoteUrl, mIdContraryPhoto, displayImageOptions);
                                        }
                                    });

                                    Log.i(TAG, "+++mIdContraryPhotoInfo:" + mIdContraryPhotoInfo.mRemoteUrl);
                                }

                                if (mBusinessLicencePhotoInfo != null && !TextUtils.isEmpty(mBusinessLicencePhotoInfo.mRemoteUrl)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBusinessLicensePhoto.setVisibility(View.VISIBLE);
                                            mBusinessLicensePhotoHolder.setVisibility(View.INVISIBLE);

                                            ImageLoader.getInstance().displayImage(mBusinessLicencePhotoInfo.mRemoteUrl, mBusinessLicensePhoto, displayImageOptions);
                                        }
                                    });
                                }

                                if (mPlanePhotoInfo != null && !TextUtils.isEmpty(mPlanePhotoInfo.mRemoteUrl)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mPlaneLicensePhoto.setVisibility(View.VISIBLE);
                                            mPlanePhotoHolder.setVisibility(View.INVISIBLE);

                                            ImageLoader.getInstance().displayImage(mPlanePhotoInfo.mRemoteUrl, mPlaneLicensePhoto, displayImageOptions);
                                        }
                                    });
                                }

                                mSubmitPicturesThread = null;
                            }
                        }
                    },
                    new UploadImageHelper.ProgressListener() {
                        @Override
                        public void onProgress(int currentLength, int contentLength) {
                        }
                    });
        }
    }

    /**
     * Builds the label by joining each level's short name, or its full name when the short name is
     * null, with no separator. A province with short name "A", a city named "B" and a county named
     * "C" give "ABC". The result is null unless all three levels are set.
     */
    private String generateAreaDescrption() {
        String desc = null;
        if (mProvince != null && mCity != null && mCounty != null) {
            desc = String.format(Locale.CHINA, "%s%s%s", mProvince.getShortName() != null ? mProvince.getShortName() : mProvince.getName(), mCity.getShortName() != null ? mCity.getShortName() : mCity.getName(), mCounty.getShortName() != null ? mCounty.getShortName() : mCounty.getName());
        }
        return desc;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            /**
             * 启动省市区选择界面
             */
            case REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA:
                if (RESULT_OK == resultCode && data != null) {
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String county = data.getStringExtra("county");

                    // An address returned by the map picker goes to the detail field of the
                    // current mode only; the other mode's address stays as it was.
                    if (data.hasExtra("mIntentDetailAddress")) {
                        if (mCertificationType == RADIO_BUTTON_PILOT_TEAM) {
                            mTeamDetailAddress = data.getStringExtra("mIntentDetailAddress");
                            mEnterpriseaDetailAddress.setText(mTeamDetailAddress);
                        } else if (mCertificationType == RADIO_BUTTON_PILOT_PERSONAL) {
                            mDetailAddress = data.getStringExtra("mIntentDetailAddress");
                            mEtDetailAddress.setText(mDetailAddress);
                        }
                    }

                    // The three levels arrive as JSON strings and are parsed with Gson into
                    // AdministrativeArea. An empty province keeps the previous selection.
                    if (!TextUtils.isEmpty(province)) {
                        try {
                            Gson gson = new Gson();
                            mProvince = gson.fromJson(province, AdministrativeArea.class);
                            mCity = gson.fromJson(city, AdministrativeArea.class);
                            mCounty = gson.fromJson(county, AdministrativeArea.class);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            LogUtil.e(TAG, "unexpected province " + province + ", city " + city + ", county " + county, e);
                        }
                    }
                }
                break;

            /**
             * 启动身份证照片选择界面
             */
            case REQUEST_CODE_SELECT_IDENTITY_PHOTO:

                // Pipeline shared by all four photo slots: take the first picked path, copy it
                // under a random UUID name into the app picture directory, then decode it within
                // 1280 by 950, rotate it by its stored orientation and save it as compressed JPEG
                // over the copy. Only after that is the slot updated.
                if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                    final List<String> selectedPictures = data.getExtras().getStringArrayList("newlySelectedImages");
                    if (selectedPictures == null || selectedPictures.isEmpty()) {
                        break;
                    }

                    try {
                        String selectedImagePath = selectedPictures.get(0);

                        // 得到文件的后缀名(.jpg/.png/etc...)
                        String selectedImageSuffix = "";
                        // Keeps the extension, dot included: "/pics/a.jpg" gives ".jpg", and a
                        // path with no dot gives "", so the copy has no extension.
                        if (selectedImagePath.lastIndexOf('.') != -1) {
                            selectedImageSuffix = selectedImagePath.substring(selectedImagePath.lastIndexOf('.'));
                        }

                        // 将文件拷贝到App的相册目录
                        File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(), UUID.randomUUID().toString() + selectedImageSuffix);
                        String desFilePath = dstFile.getAbsolutePath();
                        FileUtils.copyFile2DestPath(selectedImagePath, desFilePath);

                        // 压缩图片并存到本地
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(desFilePath, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(desFilePath));
                        ImageUtils.compressImageAndSaveAsJpg(bitmap, PREFERED_PHOTO_SIZE, desFilePath);

                        // The existing object is reused when it is there, so the slot in
                        // mSelectedPhotoInfoList and any restored state keep pointing to it.
                        if (mIdentityPhoto == null) {
                            mIdentityPhoto = new PhotoInfo();
                        }
                        mIdentityPhoto.mLocalPath = desFilePath;
                        mIdentityPhoto.mLocalPathOrignal = selectedImagePath;
                        // Resetting the remote URL to null marks the new picture as pending, so
                        // the next fillUiContent uploads it and drops the old URL.
                        mIdentityPhoto.mRemoteUrl = null;
                    } catch (IOException | OutOfMemoryError e) {
                        LogUtil.w(TAG, "process image fail " + e);
                    }
                }
                break;

            /**
             * 启动身份证反面照片选择界面
             */
            case REQUEST_CODE_SELECT_IDENTITY_CONTRATY_PHOTO:

                // The ID back photo uses the same copy, compress and reset steps, and stores the
                // result in mIdContraryPhotoInfo.
                if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                    final List<String> selectedPictures = data.getExtras().getStringArrayList("newlySelectedImages");
                    if (selectedPictures == null || selectedPictures.isEmpty()) {
                        break;
                    }

                    try {
                        String selectedImagePath = selectedPictures.get(0);

                        // 得到文件的后缀名(.jpg/.png/etc...)
                        String selectedImageSuffix = "";
                        if (selectedImagePath.lastIndexOf('.') != -1) {
                            selectedImageSuffix = selectedImagePath.substring(selectedImagePath.lastIndexOf('.'));
                        }

                        // 将文件拷贝到App的相册目录
                        File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(), UUID.randomUUID().toString() + selectedImageSuffix);
                        String desFilePath = dstFile.getAbsolutePath();
                        FileUtils.copyFile2DestPath(selectedImagePath, desFilePath);

                        // 压缩图片并存到本地
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(desFilePath, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(desFilePath));
                        ImageUtils.compressImageAndSaveAsJpg(bitmap, PREFERED_PHOTO_SIZE, desFilePath);

                        if (mIdContraryPhotoInfo == null) {
                            mIdContraryPhotoInfo = new PhotoInfo();
                        }

                        mIdContraryPhotoInfo.mLocalPath = desFilePath;
                        mIdContraryPhotoInfo.mLocalPathOrignal = selectedImagePath;
                        mIdContraryPhotoInfo.mRemoteUrl = null;
                    } catch (IOException | OutOfMemoryError e) {
                        LogUtil.w(TAG, "process image fail " + e);
                    }
                }

                break;


            // The business-license photo uses the same pipeline, and stores the result in
            // mBusinessLicencePhotoInfo.
            case REQUEST_CODE_SELECT_BUSINESSBLICENCE_PHOTO:
                if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                    final List<String> selectedPictures = data.getExtras().getStringArrayList("newlySelectedImages");
                    if (selectedPictures == null || selectedPictures.isEmpty()) {
                        break;
                    }

                    try {
                        String selectedImagePath = selectedPictures.get(0);

                        // 得到文件的后缀名(.jpg/.png/etc...)
                        String selectedImageSuffix = "";
                        if (selectedImagePath.lastIndexOf('.') != -1) {
                            selectedImageSuffix = selectedImagePath.substring(selectedImagePath.lastIndexOf('.'));
                        }

                        // 将文件拷贝到App的相册目录
                        File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(), UUID.randomUUID().toString() + selectedImageSuffix);
                        String desFilePath = dstFile.getAbsolutePath();
                        FileUtils.copyFile2DestPath(selectedImagePath, desFilePath);

                        // 压缩图片并存到本地
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(desFilePath, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(desFilePath));
                        ImageUtils.compressImageAndSaveAsJpg(bitmap, PREFERED_PHOTO_SIZE, desFilePath);

                        if (mBusinessLicencePhotoInfo == null) {
                            mBusinessLicencePhotoInfo = new PhotoInfo();
                        }

                        mBusinessLicencePhotoInfo.mLocalPath = desFilePath;
                        mBusinessLicencePhotoInfo.mLocalPathOrignal = selectedImagePath;
                        mBusinessLicencePhotoInfo.mRemoteUrl = null;
                    } catch (IOException | OutOfMemoryError e) {
                        LogUtil.w(TAG, "process image fail " + e);
                    }
                }

                break;

            // The whole-plane photo uses the same pipeline, and stores the result in
            // mPlanePhotoInfo, which team-mode validation requires.
            case REQUEST_CODE_SELECT_ALL_PLANE_PHOTO:

                if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                    final List<String> selectedPictures = data.getExtras().getStringArrayList("newlySelectedImages");
                    if (selectedPictures == null || selectedPictures.isEmpty()) {
                        break;
                    }

                    try {
                        String selectedImagePath = selectedPictures.get(0);

                        // 得到文件的后缀名(.jpg/.png/etc...)
                        String selectedImageSuffix = "";
                        if (selectedImagePath.lastIndexOf('.') != -1) {
                            selectedImageSuffix = selectedImagePath.substring(selectedImagePath.lastIndexOf('.'));
                        }

                        // 将文件拷贝到App的相册目录
                        File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(), UUID.randomUUID().toString() + selectedImageSuffix);
                        String desFilePath = dstFile.getAbsolutePath();
                        FileUtils.copyFile2DestPath(selectedImagePath, desFilePath);

                        // 压缩图片并存到本地
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(desFilePath, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(desFilePath));
                        ImageUtils.compressImageAndSaveAsJpg(bitmap, PREFERED_PHOTO_SIZE, desFilePath);


                        if (mPlanePhotoInfo == null) {
                            mPlanePhotoInfo = new PhotoInfo();
                        }

                        mPlanePhotoInfo.mLocalPath = desFilePath;
                        mPlanePhotoInfo.mLocalPathOrignal = selectedImagePath;
                        mPlanePhotoInfo.mRemoteUrl = null;
                    } catch (IOException | OutOfMemoryError e) {
                        LogUtil.w(TAG, "process image fail " + e);
                    }
                }
                break;

            // Any other request code is only logged.
            default:
                LogUtil.d(TAG, "unknown request code " + requestCode);
        }
    }

    /**
     * State of one photo slot. It is Serializable so it can be stored in the saved-instance
     * Bundle.
     */
    static final class PhotoInfo implements Serializable {
        /**
         * Path of the compressed copy in the app picture directory. This is the file that gets
         * uploaded, and validation checks that it is set.
         */
        String mLocalPath;

        /**
         * URL returned by the upload. Null means pending, and fillUiContent queues the slot; a
         * non-empty value is sent in the request bean and shown in the slot's image view.
         */
        String mRemoteUrl;

        /**
         * Path the picker originally returned, before copying and compression.
         */
        String mLocalPathOrignal;

        /**
         * Field-by-field copy of all three paths from one slot into another existing object.
         */
        public static void copy(final PhotoInfo from, final PhotoInfo to) {
            to.mLocalPath = from.mLocalPath;
            to.mLocalPathOrignal = from.mLocalPathOrignal;
            to.mRemoteUrl = from.mRemoteUrl;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showPromptDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当按键时弹框提示是否放弃保存
     */
    private void showPromptDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.exit_certification));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico,
                getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico,
                getString(R.string.comfirm), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        customDialog.dismiss();
                        CertificationActivity.this.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 显示个人认证
     */
    private void showPersonalWidget() {
        mLlCerificationEnterprisea.setVisibility(View.GONE);
        mLlCerificationPersonal.setVisibility(View.VISIBLE);
        mBusinesslicenseRelativelayout.setVisibility(View.GONE);

    }


}
