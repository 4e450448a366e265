/*
 * Collects a person's real-name details and hands them to an IAuthenticationPresenter for
 * submission. The details are a name, an ID card number, two yes/no radio answers, front and back
 * ID card photos and an agreement checkbox. A boolean argument set by getInstance picks one of two
 * modes: when true the agreement row shows and the button reads complete, otherwise the row is
 * hidden and the button reads next. A photo pick opens ImageSelectorActivity with request code 1
 * or 2, and the first returned path goes to the presenter. The presenter reports back through
 * showPicture, which stores the shown URL as the ImageView tag, and getCommitValue submits those
 * tags while onSaveInstanceState keeps them across recreation.
 */
package com.alnelio.certificatiion.authentication.name.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.certificatiion.authentication.identity.AuthenticationIdentityActivity;
import com.alnelio.certificatiion.data.AuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.presenter.AuthenticationPresenter;
import com.alnelio.certificatiion.presenter.IAuthenticationPresenter;
import com.alnelio.certificatiion.view.IAuthenticationView;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class RealNameAuthenticationFragment extends BaseFragment implements IAuthenticationView, View.OnClickListener {

    /**
     * Key of the mode flag in the fragment arguments; it is written only by getInstance and read
     * in initView.
     */
    private static final String INTENT_KEY_ONLY_REAL_NAME_AUTH = "onlyRealNameAuth";
    /**
     * Saved-state keys for the two photo URLs taken from the ImageView tags, so chosen photos
     * reappear after the fragment is recreated.
     */
    private static final String SAVE_KEY_ID_CARD_PHOTO_POSITIVE = "savePositivePhoto";
    private static final String SAVE_KEY_ID_CARD_PHOTO_REVERSE = "saveReversePhoto";
    @BindView(R.id.et_authentication_name)
    protected EditText mEtAuthenticationName;
    @BindView(R.id.et_authentication_id_card)
    protected EditText mEtAuthenticationIdCard;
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
    @BindView(R.id.ll_authentication_read_state)
    protected LinearLayout mLlAuthenticationReadState;
    @BindView(R.id.tv_commit)
    protected TextView mTvCommit;

    /**
     * Assigned only through setPresenter; onClick and onActivityResult call it without a null
     * check, so a presenter must have registered before the user can act.
     */
    private IAuthenticationPresenter mAuthenticationPresenter;
    /**
     * Built in initView and used by every displayImage call; empty or failed loads fall back to
     * the logo.
     */
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Held from onCreateView to onDestroyView so the bound view fields can be cleared when the
     * view goes away.
     */
    private Unbinder mUnBinder;

    @Override
    protected int getContentView() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        // Arguments may be absent if the fragment is not built through getInstance; a missing
        // bundle or missing key falls into the hidden-agreement, next-button mode.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean(INTENT_KEY_ONLY_REAL_NAME_AUTH)) {
            mLlAuthenticationReadState.setVisibility(View.VISIBLE);
            mTvCommit.setText(R.string.complete);
        } else {
            mLlAuthenticationReadState.setVisibility(View.GONE);
            mTvCommit.setText(R.string.next);
        }

        mIvAuthenticationIdCardPositive.setOnClickListener(this);
        mIvAuthenticationIdCardReverse.setOnClickListener(this);
        mTvAuthenticationAgreement.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mRlPilotCertification.setOnClickListener(this);

        // Radius 10 rounds the corners; RGB_565 drops alpha and uses two bytes per pixel instead
        // of four.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.logo)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.mipmap.logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The presenter instance is not kept here; the reference arrives back through
        // setPresenter.
        new AuthenticationPresenter(UploadImageClient.getInstance(getContext()), this, new AuthenticationDataSource(getContext()));
    }

    @Override
    protected String getStatisticsName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("BaseFragment", "onCreateView");
        // The base class inflates the layout, and binding right after fills the @BindView fields
        // from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 在视图树建立起来以后再进行view的赋值
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("BaseFragment", "onViewCreated");
        // On recreation, displayImage puts the saved URLs back on both views and into their tags;
        // a missing key gives null, which displayImage ignores.
        if (savedInstanceState != null) {
            displayImage(savedInstanceState.getString(SAVE_KEY_ID_CARD_PHOTO_REVERSE), mIvAuthenticationIdCardReverse);
            displayImage(savedInstanceState.getString(SAVE_KEY_ID_CARD_PHOTO_POSITIVE), mIvAuthenticationIdCardPositive);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any access to them after this and before a new
        // onCreateView hits null.
        mUnBinder.unbind();
    }

    /**
     * 绑定Presenter
     */
    @Override
    public void setPresenter(IAuthenticationPresenter authenticationPresenter) {
        mAuthenticationPresenter = authenticationPresenter;
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hindLoading();
    }

    @Override
    public void showPicture(final String pictureSrc, final int type) {
        // Posted to the UI thread so this view callback can be invoked from any thread while the
        // views are touched only inside run(); getActivity() must still be attached when it is
        // called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1: front side of the ID card, 2: reverse side
                if (type == 1) {
                    displayImage(pictureSrc, mIvAuthenticationIdCardPositive);
                } else if (type == 2) {
                    displayImage(pictureSrc, mIvAuthenticationIdCardReverse);
                }
            }
        });
    }

    /**
     * 展示消息提示
     *
     * @param messageCode 消息码
     * @param msg         需要显示的消息
     */
    @Override
    public void showPromptMsg(int messageCode, @Nullable String msg) {
        // A non-empty text wins and otherwise the code is mapped to a string resource, so a caller
        // passing its own text can use any code, as commitAuthenticationSuccess does with 0.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode), false);
        }
    }

    /**
     * Factory that stores the mode in the arguments rather than in a field, so the flag survives
     * the system recreating the fragment.
     */
    public static RealNameAuthenticationFragment getInstance(boolean isOnlyRealNameAuth) {
        RealNameAuthenticationFragment realNameAuthenticationFragment = new RealNameAuthenticationFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(INTENT_KEY_ONLY_REAL_NAME_AUTH, isOnlyRealNameAuth);
        realNameAuthenticationFragment.setArguments(arguments);
        return realNameAuthenticationFragment;
    }

    @Override
    public void showRegionDesc(String regionDesc, AdministrativeArea provinceAdministrativeArea, AdministrativeArea cityAdministrativeArea, AdministrativeArea countyAdministrativeArea) {

    }

    @Override
    public void commitAuthenticationSuccess(AuthenticationBean authenticationBean) {
        ((AuthenticationIdentityActivity) getActivity()).nextView(authenticationBean);
    }

    /**
     * 实名认证提交成功
     */
    @Override
    public void commitAuthenticationSuccess() {
        // Records AUTHENTICATING in the shared AccountInfo before the host finishes, so the state
        // is already set when RESULT_OK reaches the screen that started the host.
        AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.AUTHENTICATING);
        showPromptMsg(0, getString(R.string.certification_succeed_text));
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void saveUserInfo(AuthenticationPersonInfoBean authenticationPersonInfoBean) {
        // A null bean leaves the stored state unchanged.
        if (null != authenticationPersonInfoBean) {
            AccountInfo.getInstance().setRealNameAuthenticationState(authenticationPersonInfoBean.getRealNameAuthenticationState());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // Request codes 1 and 2 double as the photo side, front 1 and back 2, matching the
            // type values showPicture accepts.
            case R.id.iv_authentication_id_card_positive:
                gotoSelectPhotoActivity(1);
                break;
            case R.id.iv_authentication_id_card_reverse:
                gotoSelectPhotoActivity(2);
                break;
            case R.id.tv_authentication_agreement:
                gotoAuthenticationAgreementActivity();
                break;
            case R.id.tv_commit:
                // The agreement row is hidden only in next-button mode, so its visibility stands
                // in for the mode flag: that mode uses the one-argument commit, and complete mode
                // uses the two-argument form with null.
                if (mLlAuthenticationReadState.getVisibility() == View.GONE) {
                    mAuthenticationPresenter.commitAuthenticationInfo(getCommitValue());
                } else {
                    mAuthenticationPresenter.commitAuthenticationInfo(getCommitValue(), null);
                }
                break;
        }
        // Runs after the switch for every click, including views without a case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("BaseFragment", "onSaveInstanceState");
        // Each tag holds the last displayed URL, or null if no photo was shown on that side.
        outState.putString(SAVE_KEY_ID_CARD_PHOTO_POSITIVE, (String) mIvAuthenticationIdCardPositive.getTag());
        outState.putString(SAVE_KEY_ID_CARD_PHOTO_REVERSE, (String) mIvAuthenticationIdCardReverse.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((1 == requestCode)
                || (2 == requestCode)
                && (Activity.RESULT_OK == resultCode)) {
            if (data != null) {
                // The selector is opened with a limit of one image, so only the first path is
                // passed on, together with the request code that says which side it is.
                ArrayList<String> selectPhotoList = data.getStringArrayListExtra("newlySelectedImages");
                if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
                    // 处理选中的证件照片
                    mAuthenticationPresenter.processPhoto(selectPhotoList.get(0), requestCode);
                }
            }
        }
    }

    /**
     * The request code comes back in onActivityResult and selects the ID card side; both
     * placeholders use the logo.
     */
    private void gotoSelectPhotoActivity(int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ImageSelectorActivity.class);
        Bundle extra = new Bundle();
        extra.putInt("resultImagesNumMax", 1);
        extra.putInt("holderImgOnLoading", R.mipmap.logo);
        extra.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(extra);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the agreement page in a detail screen, with the URL and title passed as extras and the
     * title menu turned off.
     */
    private void gotoAuthenticationAgreementActivity() {
        Intent intent = new Intent(getActivity(), LinkBroadcastDetailActivity.class);
        intent.putExtra("url", UrlUtils.getAuthenticationAgreementUrl());
        intent.putExtra("title", getString(R.string.authentication_agreement));
        intent.putExtra("titleMenu", false);
        startActivity(intent);
    }

    /**
     * Builds the submission purely from current view state. The photo URLs come from the ImageView
     * tags, so a side that was never displayed submits null. Each yes/no answer is true only when
     * its yes button is checked, so an unanswered group counts as no.
     */
    private AuthenticationBean getCommitValue() {
        AuthenticationBean authenticationBean = new AuthenticationBean();
        authenticationBean.setPhone(AccountInfo.getInstance().getPhone());
        authenticationBean.setName(getTextValue(mEtAuthenticationName));
        authenticationBean.setIdCardNumber(getTextValue(mEtAuthenticationIdCard));
        authenticationBean.setOwnUav(mRgAuthenticationUav.getCheckedRadioButtonId() == R.id.rb_authentication_uav_yes);
        authenticationBean.setOwnWorkCar(mRgAuthenticationWorkCar.getCheckedRadioButtonId() == R.id.rb_authentication_work_car_yes);
        authenticationBean.setIdCardPositionUrl((String) mIvAuthenticationIdCardPositive.getTag());
        authenticationBean.setIdCardReverseUrl((String) mIvAuthenticationIdCardReverse.getTag());
        authenticationBean.setReadAgreement(mCbAuthenticationReadState.isChecked());
        return authenticationBean;
    }

    /**
     * Returns null only for a missing view and an empty string when the text is null, so a field
     * may still receive null.
     */
    private String getTextValue(TextView textView) {
        if (textView == null) {
            return null;
        }
        if (textView.getText() == null) {
            return "";
        } else {
            return textView.getText().toString();
        }
    }

    private void displayImage(String url, ImageView imageView) {
        // Null or empty URLs are skipped and leave the old image and tag in place; the tag is set
        // together with the load request, so later reads see the latest URL even while the image
        // is still loading.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageView, mDisplayImageOptions);
            imageView.setTag(url);
        }
    }
}
