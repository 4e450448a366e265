/*
 * Drives the pilot certification form. The user picks a certification type with a radio group,
 * adds up to 16 proof pictures, may fill in a referee's name and phone, and submits. Local image
 * paths that the user picks go to the presenter, which reports uploaded URLs back through
 * showSelectPilotCertificatePicture. Those URLs collect in mSelectPicturesList, the same list the
 * photo grid adapter shows. On commit, the form is read into a PilotCertificationBean, which is
 * either sent alone or merged into the real-name bean passed in through getInstance and sent with
 * it. Views are bound in onCreateView and released in onDestroyView, and the picture list survives
 * recreation through the saved state bundle.
 */
package com.alnelio.certificatiion.authentication.pilot.view;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.plot.addition.view.PictureSelectorAdapter;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.widget.MyGridView;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.certificatiion.authentication.pilot.presenter.PilotAuthenticationPresenter;
import com.alnelio.certificatiion.data.AuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.certificatiion.pilotcertificationview.IPilotCertificationView;
import com.alnelio.certificatiion.pilotcertificationview.ImageCaseAdapter;
import com.alnelio.certificatiion.presenter.IPilotCertificationPresenter;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @desp 飞手认证
 */
public class PilotAuthenticationFragment extends BaseFragment implements IPilotCertificationView {
    /**
     * Type codes kept in mPilotCertificationType and sent as the bean's certification type. "1" is
     * the default selection.
     */
    public static final String CERTIFICATION_TYPE_PILOT_CERTIFICATION = "1";
    public static final String CERTIFICATION_TYPE_RECOMMEDN_PRESONAL_CERTIFICATION = "2";
    // 记录当前选择的认证类型
    private String mPilotCertificationType = CERTIFICATION_TYPE_PILOT_CERTIFICATION;
    private static final String SAVE_KEY_ID_CARD_PHOTO_POSITIVE = "savePositivePhoto";
    /**
     * Argument key under which getInstance stores the real-name bean and initView reads it back.
     */
    private static final String INTENT_KEY_REAL_NAME_AUTH_INFO = "realNameAuthInfo";
    // adapter for showing images cases
    private ImageCaseAdapter mImageCaseAdapter;
    // 当前认证的RadioButton
    @BindView(R.id.mRbPilotCertification)
    protected RadioButton mRbPilotCertification;
    // 推荐人认证的RadioButton
    @BindView(R.id.mRbRecommendPreson)
    protected RadioButton mRbRecommendPreson;
    // 历史工作区域认证的RadioButton
    @BindView(R.id.mRbHistoryWorkArea)
    protected RadioButton mRbHistoryWorkArea;
    // 用来放置上述三个RadioButton的RadioGroup
    @BindView(R.id.mRadioGroupIdentity)
    protected RadioGroup mRadioGroup;

    // 示图形
    @BindView(R.id.mIvPilotCertificationShow)
    protected ImageView mIvPilotCertificationShow;
    // 展示当前认证图片
    @BindView(R.id.mIvPilotCertification)
    protected ImageView mIvPilotCertification;
    // 当前认证部分的根layout
    @BindView(R.id.mRlPilotCertification)
    protected RelativeLayout mRlPilotCertification;
    // 标识当前认证类型的TextView
    @BindView(R.id.mTvCertificationTypeName)
    protected TextView mTvCertificationTypeName;
    // 推荐人认证类型的文本框
    @BindView(R.id.mEtRecommendPresonName)
    protected EditText mEtRecommendPresonName;
    // 推荐人认证类型的电话
    @BindView(R.id.mEtRecommendPresonPhone)
    protected EditText mEtRecommendPresonPhone;
    // 推荐人认证的前部分Layout
    @BindView(R.id.mLlRecommend)
    protected LinearLayout mLlRecommend;
    // 历史工作区域的TextView
    @BindView(R.id.mTvHistoryArea)
    protected TextView mTvHistoryArea;
    // 历史部分的父Layout
    @BindView(R.id.mLlHistoryArea)
    protected LinearLayout mLlHistoryArea;
    // 当前认证部分的父layout
    @BindView(R.id.mLlPilotCertification)
    protected LinearLayout mLlPilotCertification;

    /**
     * Grid of the proof pictures the user chose, backed by mSelectPicturesList through a
     * PictureSelectorAdapter.
     */
    @BindView(R.id.gridview)
    protected MyGridView mGvPhotosView;
    // contains image cases
    @BindView(R.id.mGridView)
    protected MyGridView mGridView;
    /** 显示的图片集合 */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mSelectPicturesList;
    /** 已经选择的图片 */
    private static final String SAVE_KEY_SHOW_PICTURE = "showPicture";
    /** 图片显示配置 */
    private DisplayImageOptions mDisplayImageOptions;
    /** 表示是否同意认证信息 */
    @BindView(R.id.cb_authentication_read_state)
    protected CheckBox mCbAuthenReadState;


    /**
     * Real-name data passed in by getInstance. When it is non-null, commit sends it together with
     * the pilot data, and success also sets the real-name state to authenticating.
     */
    private AuthenticationBean mRealNameAuthBean;

    // Presenter interface
    private PilotAuthenticationPresenter mPresenter;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * view fields.
     */
    private Unbinder mUnBinder;
    @Override
    protected String getStatisticsName() {
        return null;
    }
    // 选择图片的请求码
    private static final int REQUEST_CODE_SELECT_PHOTOS = 0x100;

    @Override
    protected int getContentView() {
        return R.layout.activity_pilot_certification_layout;
    }

    @Override
    protected void initView() {
        Bundle data = getArguments();
        // The parcelable is read only when arguments exist. With no arguments mRealNameAuthBean
        // stays null, and commit takes the pilot-only path.
        if (data != null && data.getParcelable(INTENT_KEY_REAL_NAME_AUTH_INFO) != null) {
            mRealNameAuthBean = data.getParcelable(INTENT_KEY_REAL_NAME_AUTH_INFO);
        }
        mImageCaseAdapter = new ImageCaseAdapter(getContext());
        mGridView.setAdapter(mImageCaseAdapter);
        setImageAdapter();
        // The created presenter is not kept here. mPresenter is assigned only through
        // setPresenter, so the commit and upload calls rely on that callback having run.
        new PilotAuthenticationPresenter(UploadImageClient.getInstance(getContext()), new AuthenticationDataSource(getContext()), this);
        setRadioGroupOnCheckedChangeListener();
        displayImageOptionsInit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the view, so every @BindView field and
        // @OnClick target gets filled. onDestroyView releases them through mUnBinder.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new page starts with an empty picture list, and a recreated one restores what
        // onSaveInstanceState stored. The list must be non-null before setImageAdapter hands this
        // same reference to the adapter.
        if (savedInstanceState == null) {
            mSelectPicturesList = new ArrayList<>();
        } else {
            mSelectPicturesList = savedInstanceState.getParcelableArrayList(SAVE_KEY_SHOW_PICTURE);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picture list, including uploaded remote URLs, so a recreated fragment shows
        // the same pictures.
        outState.putParcelableArrayList(SAVE_KEY_SHOW_PICTURE, mSelectPicturesList);
    }
    // 创建实例
    public static PilotAuthenticationFragment getInstance(@Nullable AuthenticationBean data) {
        PilotAuthenticationFragment pilotAuthenticationFragment = new PilotAuthenticationFragment();
        // Arguments are set only for non-null data, so initView's null check on getArguments
        // covers the pilot-only case.
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(INTENT_KEY_REAL_NAME_AUTH_INFO, data);
            pilotAuthenticationFragment.setArguments(bundle);
        }
        return pilotAuthenticationFragment;
    }
    /**
     * display config
     */
    private void displayImageOptionsInit() {
        // Built once and stored for image loading. The value 10 is the corner radius in pixels
        // given to RoundedBitmapDisplayer.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                // URI为空时显示的图片
                .showImageForEmptyUri(R.mipmap.logo)
                // 图片内容要显示成圆角
                .displayer(new RoundedBitmapDisplayer(10))
                // 以原比例拉伸图片
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                // 加载失败时显示的图片 RGB_565
                .showImageOnFail(R.mipmap.logo).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    // 关于认证类型选择的监听器
    private void setRadioGroupOnCheckedChangeListener() {
        // Each check switches which input section is visible and records the matching type code. A
        // check on any other button, such as the history-area one, changes neither and is only
        // tracked.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRbPilotCertification:
                        // 展示飞手信息认证部分
                        showCertificateWidget();
                        // 当前认证类型的状态
                        mPilotCertificationType = CERTIFICATION_TYPE_PILOT_CERTIFICATION;
                        break;
                    case R.id.mRbRecommendPreson:
                        // 推荐人认证
                        showRecommendPresonWidget();
                        // 推荐人认证的状态
                        mPilotCertificationType = CERTIFICATION_TYPE_RECOMMEDN_PRESONAL_CERTIFICATION;
                        break;
                }
                // Analytics tracking runs for every check change, whichever branch was taken.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }


    // 初始化图片的GridView
    private void setImageAdapter() {
        // The adapter shares mSelectPicturesList by reference, with 16 passed as the same cap used
        // in selectPhotos and onActivityResult. Its add and remove callbacks route to selectPhotos
        // and deletePicture.
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(), mSelectPicturesList, 16, false, new PictureSelectorAdapter.OnItemClickClick() {
            @Override
            public void onAddClick() {
                selectPhotos();
            }

            @Override
            public void onRemoveClick(int position) {
                deletePicture(position);
            }
        });
        mGvPhotosView.setAdapter(gridAdapter);
    }

    /** 删除图片 */
    private void deletePicture(int position) {
        // Removing from the shared list is enough for the grid, and notifyDataSetChanged makes the
        // adapter redraw it. The position comes from the adapter's remove callback.
        mSelectPicturesList.remove(position);
        ((PictureSelectorAdapter) mGvPhotosView.getAdapter()).notifyDataSetChanged();
    }

    /** 选择图片 */
    private void selectPhotos() {
        // 当前已显示的图片的路径列表
        ArrayList<String> originalLocalPathOfShownPictures = new ArrayList<>();
        // Only pictures that have a non-empty local original path are passed to the selector under
        // "selectedImages".
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mSelectPicturesList) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                originalLocalPathOfShownPictures.add(pictureInfo.mLocalPathOriginal);
            }
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPictures);
        // Only pictures without a local path count against the cap. For example, with 5 shown and
        // 2 of them local, the selector may return up to 16 - (5 - 2) = 13.
        bundle.putInt(
                "resultImagesNumMax",
                16 - (mSelectPicturesList.size() - originalLocalPathOfShownPictures.size()));
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        // The result comes back in onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    // 界面中的所有点击事件的回调
    @SensorsDataInstrumented
    @OnClick({R.id.tv_authentication_agreement, R.id.tv_commit, R.id.mIvPilotCertificationShow, R.id.mRlPilotCertification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_authentication_agreement:
                gotoAuthenticationAgreementActivity();
                break;
            case R.id.tv_commit:
                // The form is read into a new bean on each commit. The agreement checkbox is
                // carried as a flag in the bean and is not checked here.
                PilotCertificationBean data = getCommitPilotCertificationValue();
                if (mRealNameAuthBean == null) {
                    // 提交飞手信息认证
                    mPresenter.commitPilotCertification(data);
                } else {
                    // 先设置飞手认证内容
                    mRealNameAuthBean.setPilotCertificationUrl(data.getPilotCertificationUrl());
                    mRealNameAuthBean.setPlilotCertificationType(data.getPlilotCertificationType());
                    mRealNameAuthBean.setRefereesPersonalName(data.getRefereesPersonalName());
                    mRealNameAuthBean.setRefereesPersonalPhone(data.getRefereesPersonalPhone());
                    mRealNameAuthBean.setImageCaseName(data.getImageCaseName());
                    // Both beans go to the presenter: the real-name bean, now carrying the copied
                    // pilot fields, and the original pilot bean.
                    mPresenter.commitAuthenticationInfo(mRealNameAuthBean, data);
                }
                break;
            case R.id.mIvPilotCertificationShow:
            case R.id.mRlPilotCertification:
                // Both the sample image and its container open the selector limited to one
                // picture.
                gotoSelectPhotoActivity();
                break;
        }
        // Tracking runs after the switch for each of the four bound views.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing may touch them after this, and a
        // second unbind would throw.
        mUnBinder.unbind();
    }


    @Override
    public void setPresenter(IPilotCertificationPresenter presenter) {
        // Because of the cast, only a PilotAuthenticationPresenter may be passed. Any other
        // IPilotCertificationPresenter would throw ClassCastException.
        mPresenter = (PilotAuthenticationPresenter) presenter;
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
    public void showToast(int code, String msg) {
        // A non-empty message is shown as is. With an empty or null message, the code is mapped to
        // a string resource instead.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(code), false);
        }
    }

    @Override
    public void quitCurrentPage(String errMsg) {

    }

    /**
     * 显示上传成功的图片
     */
    @Override
    public void showSelectPilotCertificatePicture(final List<String> successList) {
        // The list and grid are changed on the UI thread, whatever thread calls this. Each URL
        // becomes a new entry holding only its remote URL and is appended after the existing
        // pictures.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < successList.size(); i++) {
                    PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
                    pictureInfo.mRemoteUrl = successList.get(i);
                    mSelectPicturesList.add(pictureInfo);
                }

                ((PictureSelectorAdapter) mGvPhotosView.getAdapter()).notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with extras are handled. Cancelled or empty results are dropped.
        if (Activity.RESULT_OK == resultCode && data != null && data.getExtras() != null) {
            // Results from gotoSelectPhotoActivity share this request code, so they also flow into
            // the picture grid.
            if (REQUEST_CODE_SELECT_PHOTOS == requestCode) {
                List<String> imageUrlList = data.getExtras().getStringArrayList("newlySelectedImages");
                // A result that would bring the total above 16 pictures is ignored,
                // e.g. 10 shown plus 7 picked gives 17.
                if (imageUrlList != null && imageUrlList.size() + mSelectPicturesList.size() > 16) {
                    return;
                }
                // A null list also gets here, because the size check above needs a non-null list.
                // The presenter turns the local paths into uploaded URLs, which come back through
                // showSelectPilotCertificatePicture.
                mPresenter.localImagePathConvertImageUrl(imageUrlList);
            }
        }
    }

    // 跳转到图片选择页面
    private void gotoSelectPhotoActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        // This request reuses REQUEST_CODE_SELECT_PHOTOS, so its result is handled the same way as
        // the one from selectPhotos.
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    @Override
    public void showCertificateWidget() {
        // Shows only the pilot-certificate section, with the referee and history sections hidden.
        mLlHistoryArea.setVisibility(View.GONE);
        mLlRecommend.setVisibility(View.GONE);
        mLlPilotCertification.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendPresonWidget() {
        mLlHistoryArea.setVisibility(View.GONE);
        // Shows only the referee section, with the pilot and history sections hidden.
        mLlRecommend.setVisibility(View.VISIBLE);
        mLlPilotCertification.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryAreaWidget() {

    }

    // 显示认证成功页面
    @Override
    public void showCertificateSucceedWidget() {
        // Real-name state is updated only when the real-name bean was sent along, while pilot
        // state is always set to authenticating.
        if (mRealNameAuthBean != null) {
            AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.AUTHENTICATING);
        }
        AccountInfo.getInstance().setPilotAuthenticationState(PilotAuthenticationStateEnum.AUTHENTICATING);
        // The message is non-empty, so showToast displays it and the code 0 is not used.
        showToast(0, getString(R.string.certification_succeed_text));
        // 返回给父界面一个成功的值
        getActivity().setResult(Activity.RESULT_OK);
        // Finishing the host activity closes the form after a successful submit.
        getActivity().finish();
    }

    @Override
    public void ShowCertificationImagesCase() {

    }

    @Override
    public void gotoSelectCertificationCasePage() {

    }




    private void gotoAuthenticationAgreementActivity() {
        // Opens LinkBroadcastDetailActivity with the agreement URL, a localized title, and
        // titleMenu set to false.
        Intent intent = new Intent(getContext(), LinkBroadcastDetailActivity.class);
        intent.putExtra("url", UrlUtils.getAuthenticationAgreementUrl());
        intent.putExtra("title", getString(R.string.authentication_agreement));
        intent.putExtra("titleMenu", false);
        startActivity(intent);
    }



    private PilotCertificationBean getCommitPilotCertificationValue() {
        PilotCertificationBean pilotCerificationBean = new PilotCertificationBean();
        // All fields are read whatever type is selected, so referee name and phone are sent even
        // when the pilot type is chosen.
        pilotCerificationBean.setPlilotCertificationType(mPilotCertificationType);
        pilotCerificationBean.setPilotCertificationUrl(getPilotAuthPicList());
        pilotCerificationBean.setRefereesPersonalName(getTextValue(mEtRecommendPresonName));
        pilotCerificationBean.setRefereesPersonalPhone(getTextValue(mEtRecommendPresonPhone));
        pilotCerificationBean.setReadAgreement(mCbAuthenReadState.isChecked());
        return pilotCerificationBean;
    }


    /**
     * Collects the remote URL of each shown picture in grid order. An empty picture list gives an
     * empty result, never null.
     */
    private ArrayList<String> getPilotAuthPicList(){
        ArrayList<String> mList = new ArrayList<>();
        if (!mSelectPicturesList.isEmpty()) {
            for (PictureSelectorAdapter.PictureInfo pictureInfo : mSelectPicturesList) {
                mList.add(pictureInfo.getRemoteUrl());
            }
        }
        return mList;

    }

    private String getTextValue(TextView textView) {
        // A null view gives null, null text gives an empty string, and otherwise the text is
        // returned as a string.
        return textView == null ? null : (textView.getText()==null ? "" : textView.getText().toString());
    }
}
