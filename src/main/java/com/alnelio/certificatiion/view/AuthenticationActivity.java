/*
 * Collects a real-name authentication form (name, ID number, region, detail address, drone and
 * work-vehicle yes/no choices, two ID card photos, an agreement checkbox and an optional pilot
 * certificate) and hands it to an IAuthenticationPresenter for submission. Clicks open picker
 * screens with startActivityForResult. onActivityResult passes photo paths and region JSON to the
 * presenter, which answers through showPicture and showRegionDesc to fill the image views and
 * region fields. The chosen photo URLs live only in the image views' tags, and those tags plus the
 * three regions are what onSaveInstanceState keeps and getCommitValue submits. Back presses go
 * through a confirmation dialog.
 */
package com.alnelio.certificatiion.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.authentication.RealNameAuthenticationProgressActivity;
import com.alnelio.base.BaseActivity;
import com.alnelio.certificatiion.data.AuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.certificatiion.pilotcertificationview.PilotCertificationActivity;
import com.alnelio.certificatiion.presenter.AuthenticationPresenter;
import com.alnelio.certificatiion.presenter.IAuthenticationPresenter;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 该功能已废弃。
 */
@Deprecated
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener, IAuthenticationView {
    /**
     * Views are injected by ButterKnife.bind in setContentView and are null until that call, so
     * any code that touches them must run after it.
     */
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @BindView(R.id.et_authentication_name)
    protected EditText mEtAuthenticationName;
    @BindView(R.id.et_authentication_id_card)
    protected EditText mEtAuthenticationIdCard;
    @BindView(R.id.tv_authentication_location)
    protected TextView mTvAuthenticationLocation;
    @BindView(R.id.iv_authentication_map)
    protected ImageView mIvAuthenticationMap;
    @BindView(R.id.et_authentication_detail_address)
    protected EditText mEtAuthenticationDetailAddress;
    @BindView(R.id.mRlPilotCertification)
    protected RelativeLayout mRlPilotCertification;
    @BindView(R.id.rg_authentication_uav)
    protected RadioGroup mRgAuthenticationUav;
    @BindView(R.id.mTvPilotCertificationState)
    protected TextView mTvPilotCertificationState;
    @BindView(R.id.rg_authentication_work_car)
    protected RadioGroup mRgAuthenticationWorkCar;
    @BindView(R.id.iv_authentication_id_card_positive)
    protected ImageView mIvAuthenticationIdCardPositive;
    @BindView(R.id.iv_authentication_id_card_reverse)
    protected ImageView mIvAuthenticationIdCardReverse;
    @BindView(R.id.cb_authentication_read_state)
    protected CheckBox mCbAuthenticationReadState;
    @BindView(R.id.tv_authentication_agreement)
    protected TextView mTvAuthenticationAgreement;
    @BindView(R.id.tv_commit)
    protected TextView mLlAuthenticationCommit;

    /**
     * Request code shared by the region picker and the map picker, so both results go through the
     * same branch of onActivityResult. Its value, 17, differs from the photo codes 1 and 2 and
     * from REQUEST_CODE_PILOT_CERTIFICATION.
     */
    private static final int REQUEST_CHOOSE_ADMINISTRATION=0x11;

    /**
     * 飞手证认证请求码
     */
    private static final int REQUEST_CODE_PILOT_CERTIFICATION = 0x3000;

    /**
     * 图像加载配置
     */
    private DisplayImageOptions mDisplayImageOptions;

    /**
     * Set by showRegionDesc, kept across recreation, and copied into the submission only when all
     * three are non-null.
     */
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;

    /**
     * Stays null until PilotCertificationActivity returns RESULT_OK with a bean. While it is null,
     * getCommitValue leaves every pilot field of the submission unset.
     */
    private PilotCertificationBean mPilotCerificationBean;

    /**
     * Keys for onSaveInstanceState and onCreate. The two photo keys hold the URLs stored in the
     * image views' tags.
     */
    private static final String SAVE_KEY_PROVINCE = "saveKeyProvince";
    private static final String SAVE_KEY_CITY = "saveKeyCity";
    private static final String SAVE_KEY_COUNTY = "saveKeyCounty";
    private static final String SAVE_KEY_ID_CARD_PHOTO_REVERSE = "saveReversePhoto";
    private static final String SAVE_KEY_ID_CARD_PHOTO_POSITIVE = "savePositivePhoto";


    /**
     * Assigned only in setPresenter. The presenter built in initView receives this view, but the
     * object it creates is not stored here.
     */
    private IAuthenticationPresenter mAuthenticationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAuthenticationPresenter is dereferenced unconditionally in this block, so setPresenter
        // must already have been called inside super.onCreate. The photos are redrawn only when a
        // non-empty URL was saved.
        if (savedInstanceState != null) {
            mProvince = savedInstanceState.getParcelable(SAVE_KEY_PROVINCE);
            mCounty = savedInstanceState.getParcelable(SAVE_KEY_COUNTY);
            mCity = savedInstanceState.getParcelable(SAVE_KEY_CITY);
            displayImage(savedInstanceState.getString(SAVE_KEY_ID_CARD_PHOTO_REVERSE), mIvAuthenticationIdCardReverse);
            displayImage(savedInstanceState.getString(SAVE_KEY_ID_CARD_PHOTO_POSITIVE), mIvAuthenticationIdCardPositive);
            Gson gson = new Gson();
            // The areas are turned back into JSON because generateRegionDesc takes the same string
            // form the region picker returns. The presenter then refills the label and the fields
            // through showRegionDesc. A null area becomes the JSON text null.
            mAuthenticationPresenter.generateRegionDesc(gson.toJson(mProvince),gson.toJson(mCity),gson.toJson(mCounty));

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVE_KEY_CITY, mCity);
        outState.putParcelable(SAVE_KEY_COUNTY,mCounty);
        outState.putParcelable(SAVE_KEY_PROVINCE,mProvince);
        // The tag is the URL set by displayImage, or null if no photo has been shown yet. The cast
        // assumes no other code stores a non-String tag on these views.
        outState.putString(SAVE_KEY_ID_CARD_PHOTO_POSITIVE, (String) mIvAuthenticationIdCardPositive.getTag());
        outState.putString(SAVE_KEY_ID_CARD_PHOTO_REVERSE, (String) mIvAuthenticationIdCardReverse.getTag());
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.authentication);
        mTitleLeftImage.setOnClickListener(AuthenticationActivity.this);
        mTvAuthenticationLocation.setOnClickListener(this);
        mIvAuthenticationMap.setOnClickListener(this);
        mIvAuthenticationIdCardPositive.setOnClickListener(this);
        mIvAuthenticationIdCardReverse.setOnClickListener(this);
        mTvAuthenticationAgreement.setOnClickListener(this);
        mLlAuthenticationCommit.setOnClickListener(this);
        mRlPilotCertification.setOnClickListener(this);

        // Empty URIs and failed loads both show the logo. Images get corners of radius 10, are
        // stretched to the view, are cached in memory and on disk, and are decoded as RGB_565,
        // which uses half the memory per pixel of ARGB_8888.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.logo)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.mipmap.logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // The presenter receives an upload client, this view and a data source. The returned
        // object is discarded, so every later presenter call depends on setPresenter having stored
        // it.
        new AuthenticationPresenter(UploadImageClient.getInstance(this),this,new AuthenticationDataSource(this));

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
    }

    /**
     * Opens the image picker limited to one image, with the logo as placeholder while loading and
     * on failure. requestCode is 1 for the ID card front and 2 for the back. The same number later
     * tells processPhoto and showPicture which view to fill.
     */
    private void gotoSelectPhotoActivity(int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Passes the area provider, the title bar layout and the title view ids the picker should use.
     * The result comes back under REQUEST_CHOOSE_ADMINISTRATION.
     */
    private void gotoSelectRegionDescActivity() {
        Intent intent = new Intent(AuthenticationActivity.this, AdministrationAreaSelectActivity.class);
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.next_textView);
        intent.putExtra("mTitleNameId", R.id.title_text);
        startActivityForResult(intent, REQUEST_CHOOSE_ADMINISTRATION);
    }

    /**
     * Restricts the map picker to the AMap type and passes the same area provider and title ids,
     * plus the complete label for the right title action. It reuses REQUEST_CHOOSE_ADMINISTRATION,
     * so its province, city, county and detail address extras are handled exactly like the region
     * picker's.
     */
    private void gotoMapLocationActivity(){
        Intent mapAddressIntent = new Intent(AuthenticationActivity.this, AmapLocationActivity.class);
        ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<MapTypeEnum>();
        aircraftMapType.add(MapTypeEnum.MAP_TYPE_AMAP);
        mapAddressIntent.putExtra("optionalMapTypes", aircraftMapType);
        mapAddressIntent.putExtra("administrativeAreaProviderProxy",
                AdministrativeAreaRemoteProvider.getInstance());
        mapAddressIntent.putExtra("titleLayout", R.layout.title_bar_layout);
        mapAddressIntent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        mapAddressIntent.putExtra("mTitleRightId", R.id.next_textView);
        mapAddressIntent.putExtra("mTitleNameId", R.id.title_text);
        mapAddressIntent.putExtra("mTitleRightName", getString(R.string.complete));
        startActivityForResult(mapAddressIntent, REQUEST_CHOOSE_ADMINISTRATION);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_authentication_location://选择地址
                gotoSelectRegionDescActivity();
                break;
            case R.id.ll_authentication_map://地图选择
                gotoMapLocationActivity();
                break;
            case R.id.iv_authentication_map://地图选择
                gotoMapLocationActivity();
                break;
            case R.id.iv_authentication_id_card_positive://身份证正面
                gotoSelectPhotoActivity(1);
                break;
            case R.id.iv_authentication_id_card_reverse://身份证反面
                gotoSelectPhotoActivity(2);
                break;
            // The pilot screen is told real-name verification has not passed. The bean it returns
            // is read in onActivityResult under REQUEST_CODE_PILOT_CERTIFICATION.
            case R.id.mRlPilotCertification://合格飞手证
                Intent intent = new Intent(AuthenticationActivity.this, PilotCertificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRealNameThrough", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_PILOT_CERTIFICATION);
                break;
            case R.id.tv_authentication_agreement://提交认证协议
                gotoAuthenticationAgreementActivity();
                break;
            case R.id.tv_commit://点击提交认证
                // No validation happens here. A fresh snapshot of the form and the pilot bean,
                // which may be null, go to the presenter as they stand.
                mAuthenticationPresenter.commitAuthenticationInfo(getCommitValue(),mPilotCerificationBean);
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is reported to the analytics tracker, including
        // ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void gotoAuthenticationAgreementActivity() {
        Intent intent = new Intent(AuthenticationActivity.this, LinkBroadcastDetailActivity.class);
        intent.putExtra("url", UrlUtils.getAuthenticationAgreementUrl());
        intent.putExtra("title", getString(R.string.authentication_agreement));
        intent.putExtra("titleMenu", false);
        startActivity(intent);
    }

    /**
     * Builds a new bean from the current form state on every call. The phone comes from
     * AccountInfo and the text fields go through getTextValue. Photo URLs come from the view tags
     * and are null if no photo was chosen.
     */
    private AuthenticationBean getCommitValue() {
        AuthenticationBean authenticationBean = new AuthenticationBean();
        authenticationBean.setPhone(AccountInfo.getInstance().getPhone());
        authenticationBean.setName(getTextValue(mEtAuthenticationName));
        authenticationBean.setIdCardNumber(getTextValue(mEtAuthenticationIdCard));
        if (checkRegionDesc(mProvince,mCity,mCounty)){
            authenticationBean.setProvince(mProvince);
            authenticationBean.setCity(mCity);
            authenticationBean.setCounty(mCounty);
        }
        authenticationBean.setDetailAddress(getTextValue(mEtAuthenticationDetailAddress));
        // getCheckedRadioButtonId returns -1 when nothing is checked, so an untouched group is
        // submitted as false, the same as choosing no.
        authenticationBean.setOwnUav((mRgAuthenticationUav.getCheckedRadioButtonId() == R.id.rb_authentication_uav_yes));
        authenticationBean.setOwnWorkCar((mRgAuthenticationWorkCar.getCheckedRadioButtonId()  == R.id.rb_authentication_work_car_yes));
        authenticationBean.setIdCardPositionUrl((String) mIvAuthenticationIdCardPositive.getTag());
        authenticationBean.setIdCardReverseUrl(((String) mIvAuthenticationIdCardReverse.getTag()));
        authenticationBean.setReadAgreement(mCbAuthenticationReadState.isChecked());

        // Pilot fields are copied only after a pilot result has been received. Otherwise they keep
        // the bean's defaults.
        if (mPilotCerificationBean != null) {
            authenticationBean.setPilotCertificationUrl(mPilotCerificationBean.getPilotCertificationUrl());
            authenticationBean.setPlilotCertificationType(mPilotCerificationBean.getPlilotCertificationType());
            authenticationBean.setRefereesPersonalName(mPilotCerificationBean.getRefereesPersonalName());
            authenticationBean.setRefereesPersonalPhone(mPilotCerificationBean.getRefereesPersonalPhone());
            authenticationBean.setImageCaseName(mPilotCerificationBean.getImageCaseName());
        }
        return authenticationBean;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 are the front and back photo pickers. Only the first selected path
        // is used, and a missing intent or an empty or missing list is ignored.
        if ((1 == requestCode || 2 == requestCode) && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            ArrayList<String> newlySelectedImages = data.getStringArrayListExtra("newlySelectedImages");
            if ( newlySelectedImages != null && !newlySelectedImages.isEmpty()) {
                mAuthenticationPresenter.processPhoto(newlySelectedImages.get(0),requestCode);
            }
        }else if (REQUEST_CHOOSE_ADMINISTRATION == requestCode && RESULT_OK == resultCode) {
            // The region JSON strings go to the presenter, which replies through showRegionDesc.
            // The detail address extra replaces the address field's text, and a missing extra
            // clears it.
            if (data != null) {
                mAuthenticationPresenter.generateRegionDesc(data.getStringExtra("province"),data.getStringExtra("city"),data.getStringExtra("county"));
                String detailAddress = data.getStringExtra("mIntentDetailAddress");
                mEtAuthenticationDetailAddress.setText(detailAddress);
            }
        } else if (REQUEST_CODE_PILOT_CERTIFICATION == requestCode && RESULT_OK == resultCode) {
            PilotCertificationBean pilotCerificationBean = (PilotCertificationBean) data.getSerializableExtra("certificationBean");
            // A previous certificate is replaced only when a bean is present. Type "0" shows the
            // unpilot label and any other type shows the upload-succeeded label.
            if (null != pilotCerificationBean) {
                mPilotCerificationBean = pilotCerificationBean;
                mTvPilotCertificationState.setText("0".equals(pilotCerificationBean.getPlilotCertificationType()) ? getString(R.string.unpilot) : getString(R.string.upload_succeed));
            }
        }
    }


    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public void showPicture(final String url, final int type) {
        // Posted to the UI thread so the presenter may deliver results from a background thread.
        // Type 1 fills the front view, type 2 the back, and any other value is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1){
                    displayImage(url, mIvAuthenticationIdCardPositive);
                }else if(type == 2){
                    displayImage(url, mIvAuthenticationIdCardReverse);
                }
            }
        });
    }

    /**
     * 显示图片
     * @param url  图片路径
     * @param view 显示图片的View
     */
    private void displayImage(String url, ImageView view) {
        // A null or empty URL leaves the view and its tag untouched, so a previously chosen photo
        // stays. Otherwise the tag records the URL, and saving and submission later read it from
        // there.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, view, mDisplayImageOptions);
            view.setTag(url);
        }
    }

    @Override
    public void showPromptMsg(int messageCode, @Nullable String msg) {
        // A non-empty message text takes priority. Otherwise messageCode is mapped to a string
        // resource by MessageCodeConverter.
        if (!TextUtils.isEmpty(msg)){
            CustomTools.showToast(msg, false);
        }else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode), false);
        }
    }

    @Override
    public void commitAuthenticationSuccess() {
        // Opens the progress screen with realName set to true and marks both the real-name and
        // pilot states as authenticating. finish then removes the form, so Back does not return to
        // it.
        CustomTools.showToast(R.string.commit_success, false);
        Intent intent = new Intent(AuthenticationActivity.this, RealNameAuthenticationProgressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("realName", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // A NumberFormatException from either state setter is only logged, so the activity still
        // finishes. If the first setter throws, the pilot state is not updated.
        try {
            //设置实名认证状态为认证中
            AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.AUTHENTICATING);
            AccountInfo.getInstance().setPilotAuthenticationState(PilotAuthenticationStateEnum.AUTHENTICATING);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void commitAuthenticationSuccess(AuthenticationBean authenticationBean) {
        //暂时无需实现
    }

    /**
     * Called by the presenter after generateRegionDesc. The areas stored here are what
     * getCommitValue and onSaveInstanceState read.
     */
    @Override
    public void showRegionDesc(String regionDesc,AdministrativeArea provinceAdministrativeArea,
                               AdministrativeArea cityAdministrativeArea,
                               AdministrativeArea countyAdministrativeArea) {
        mTvAuthenticationLocation.setText(regionDesc);
        mProvince = provinceAdministrativeArea;
        mCity = cityAdministrativeArea;
        mCounty = countyAdministrativeArea;
    }

    @Override
    public void saveUserInfo(AuthenticationPersonInfoBean authenticationPersonInfoBean) {
        // A null bean leaves the stored real-name state unchanged.
        if (authenticationPersonInfoBean != null) {
            AccountInfo.getInstance().setRealNameAuthenticationState(authenticationPersonInfoBean.getRealNameAuthenticationState());
        }
    }

    @Override
    public void setPresenter(IAuthenticationPresenter presenter) {
        mAuthenticationPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly. Only the dialog's exit button calls the
        // superclass onBackPressed, which bypasses this override.
        showExitAuthenticationDialog();
    }

    private void showExitAuthenticationDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.exit_authentication_tip));
        customDialog.setNegativeButton(0, getString(R.string.exit_authentication), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                AuthenticationActivity.super.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // No listener is given for the continue button, so choosing it does not leave the screen.
        customDialog.setPositiveButton(0, getString(R.string.continue_authentication), null);
        customDialog.show();
    }

    /**
     * 获取TextView的值
     *
     * @param totalTV 目标TextView
     * @return 返回值
     */
    private String getTextValue(TextView totalTV) {
        // Returns null when the view is null, an empty string when its text is null, and the text
        // otherwise. For example, an empty EditText yields "".
        return totalTV == null ? null : totalTV.getText() == null ? "" : totalTV.getText().toString();
    }

    private boolean checkRegionDesc(AdministrativeArea province,AdministrativeArea city,AdministrativeArea county) {
        // True only when all three areas are non-null. The non-short-circuit & evaluates every
        // operand, but the result is the same as with &&.
        return province != null & city != null & county != null;
    }
}
