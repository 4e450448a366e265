/*
 * Screen where a pilot proves flight qualification by one of three routes picked in a radio group:
 * certificate photos, a recommending person's name and phone, or a history work area. The history
 * route is hidden unless the intent reports that real-name verification passed. Picked photos
 * return as local paths, go to the presenter for conversion, and come back as URLs through
 * showSelectPilotCertificatePicture into the shared list behind the photo grid. A second grid
 * shows sample images for a certificate kind picked on a selection page. On submit the state is
 * packed into a PilotCertificationBean and sent to the presenter when real-name passed, otherwise
 * returned to the caller as the activity result.
 */
package com.alnelio.certificatiion.pilotcertificationview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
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

import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.SingleSelectionActivity;
import com.jalmetro.common.common.plot.addition.view.PictureSelectorAdapter;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.widget.MyGridView;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.certificatiion.data.AuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.certificatiion.presenter.IPilotCertificationPresenter;
import com.alnelio.certificatiion.presenter.PilotCertificationPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行资质认证
 */
@Deprecated
public class PilotCertificationActivity extends BaseActivity implements IPilotCertificationView {

    @BindView(R.id.mIvPilotCertification)
    protected ImageView mIvPilotCertification;

    @BindView(R.id.mRlPilotCertification)
    protected RelativeLayout mRlPilotCertification;

    @BindView(R.id.tv_commit)
    protected TextView mBtnSkip;

    @BindView(R.id.mIvPilotCertificationShow)
    protected ImageView mIvPilotCertificationShow;

    @BindView(R.id.mRadioGroupIdentity)
    protected RadioGroup mRadioGroup;

    @BindView(R.id.mRbPilotCertification)
    protected RadioButton mRbPilotCertification;

    @BindView(R.id.mRbRecommendPreson)
    protected RadioButton mRbRecommendPreson;

    @BindView(R.id.mRbHistoryWorkArea)
    protected RadioButton mRbHistoryWorkArea;

//显示品牌
    @BindView(R.id.mTvCertificationTypeName)
    protected TextView mTvCertificationTypeName;

//平铺品牌集合
    @BindView(R.id.mGridView)
    protected MyGridView mGridView;

    @BindView(R.id.mLlRecommend)
    protected LinearLayout mLlRecommend;

    @BindView(R.id.mLlHistoryArea)
    protected LinearLayout mLlHistoryArea;

    @BindView(R.id.mLlPilotCertification)
    protected LinearLayout mLlPilotCertification;

    @BindView(R.id.mEtRecommendPresonName)
    protected EditText mEtRecommendPresonName;

    @BindView(R.id.mEtRecommendPresonPhone)
    protected EditText mEtRecommendPresonPhone;

    @BindView(R.id.mTvHistoryArea)
    protected TextView mTvHistoryArea;

    @BindView(R.id.title_text)
    protected TextView mTvTitle;

    @BindView(R.id.tvComplete)
    protected TextView mTvTitleRight;

    @BindView(R.id.gridview)
    protected MyGridView mGvPhotosView;

    /**
     * Request code for the photo grid's add tile (selectPhotos), which allows several images.
     */
    private static final int REQUEST_CODE_SELECT_PHOTOS = 0x0100;

    private static final String SAVE_KEY_SHOW_PICTURE = "showPicture";
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Pictures backing the photo grid; it is handed to the grid adapter, mutated in place, and the
     * adapter is notified after each change. It is saved across recreation under
     * SAVE_KEY_SHOW_PICTURE.
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mSelectPicturesList;

    /**
     * Request code for the single-image picker opened from the certificate area; onActivityResult
     * handles both photo codes the same way.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 0x0110;

    /**
     * Route codes written into the bean as its certification type; the radio listener sets one of
     * them.
     */
    public static final String CERTIFICATION_TYPE_PILOT_CERTIFICATION = "1";
    public static final String CERTIFICATION_TYPE_RECOMMEDN_PRESONAL_CERTIFICATION = "2";
    public static final String CERTIFICATION_TYPE_HISTORY_WORK_AREA = "3";

    private PilotCertificationBean mPilotCerificationBean;
    private IPilotCertificationPresenter mPresenter;

    private String mRecommendPresonName;
    private String mRecommendPressonPhone;

    public static final String INTENT_PASS_KEY_IS_REAL_NAME_THROUGH = "isRealNameThrough";

    private boolean mIsRealNameThrough;

    /**
     * Route used if the radio group never reports a change.
     */
    private String mPilotCertificationType = CERTIFICATION_TYPE_PILOT_CERTIFICATION;

    /**
     * Intent extra key under which the result bean is returned to the caller.
     */
    public static final String CERTIFICATION_SUCEED_BEAN = "certificationBean";

    private ImageCaseAdapter mImageCaseAdapter;
    public static final int REQUEST_CODE_SELECT_IMAGE_CASE = 0x2002;

    private ArrayList<SingleSelectionBean> mCertificationImageCaseList;
    /**
     * Last picked image case; it stays null until the selection page returns one, and
     * setCommitPilotCertificationValue then falls back to the UTC label.
     */
    private SingleSelectionBean selectedOption;



    /**
     * The picture list is restored before setImageAdapter so the grid receives the saved pictures
     * rather than a fresh empty list. The sample grid starts on UTC images to match the label set
     * here and the fallback name in the bean.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {

            mSelectPicturesList = new ArrayList<>();
        } else {
            mSelectPicturesList = savedInstanceState.getParcelableArrayList(SAVE_KEY_SHOW_PICTURE);
        }


        mImageCaseAdapter = new ImageCaseAdapter(this);
        mGridView.setAdapter(mImageCaseAdapter);
        setImageAdapter();

        mImageCaseAdapter.setImageType(ImageCaseAdapter.IMAGES_TYPE_UTC);
        mTvCertificationTypeName.setText(getString(R.string.certification_type_utc));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps picked pictures, including converted remote URLs, when the activity is recreated.
        outState.putParcelableArrayList(SAVE_KEY_SHOW_PICTURE, mSelectPicturesList);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pilot_certification_layout);
        // Binding must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Missing extras leave mIsRealNameThrough false, which hides the history route and makes
        // submit return the bean instead of sending it.
        if (bundle != null) {
            mIsRealNameThrough = bundle.getBoolean(INTENT_PASS_KEY_IS_REAL_NAME_THROUGH);
        }
        if (!mIsRealNameThrough) {
            mRbHistoryWorkArea.setVisibility(View.GONE);
        }

        showTitleText();
        // mPresenter is assigned only in setPresenter, so the presenter built here is reachable
        // only if it registers itself that way.
        new PilotCertificationPresenter(UploadImageClient.getInstance(this), new AuthenticationDataSource(this), this);

        //fly certification
        setRadioGroupOnCheckedChangeListener();
        displayImageOptionsInit();
        initCertificationImageCase();
    }


    @OnClick({R.id.mRlPilotCertification, R.id.tv_commit, R.id.titleLeftImage, R.id.mLlSelectImageCase,
            R.id.mIvPilotCertificationShow, R.id.tvComplete})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRlPilotCertification:
                gotoSelectPhotoActivity();
                break;
            case R.id.tv_commit:
                // The tv_commit button (held as mBtnSkip) returns a bean with type "0", outside
                // the three route codes, and with no other data.
                PilotCertificationBean bean = new PilotCertificationBean();
                bean.setPlilotCertificationType("0");
                Intent intent = new Intent();
                intent.putExtra(CERTIFICATION_SUCEED_BEAN, bean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.mLlSelectImageCase:
                gotoSelectCertificationCasePage();
                break;

            case R.id.mIvPilotCertificationShow:

                gotoSelectPhotoActivity();
                break;
            case R.id.tvComplete:
                // The recommender fields are read only here, so a later setResultFinishActivity
                // after a successful commit reuses these values.
                mRecommendPresonName = mEtRecommendPresonName.getText().toString().trim();
                mRecommendPressonPhone = mEtRecommendPresonPhone.getText().toString().trim();
                // Builds mPilotCerificationBean before it is committed; the bean is rebuilt again
                // if the result is returned directly.
                setCommitPilotCertificationValue();
                if (mIsRealNameThrough) {
                    mPresenter.commitPilotCertification(mPilotCerificationBean);
                } else {
                    setResultFinishActivity();
                }
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
    public void showToast(int errCode, String msg) {
        // Text wins; an empty or null message falls back to the string resource mapped from the
        // error code.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errCode), false);
        }
    }

    @Override
    public void quitCurrentPage(String errMsg) {
        finish();
        // An empty error message becomes the generic network error text.
        showToast(0, TextUtils.isEmpty(errMsg) ? getString(R.string.network_err) : errMsg);
    }

    @Override
    public void showSelectPilotCertificatePicture(final List<String> picList) {
        // Posted to the UI thread so the caller may deliver URLs from a background thread. Each
        // URL is appended as a PictureInfo carrying only a remote URL, with no local path;
        // selectPhotos counts such entries as fixed slots.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < picList.size(); i++) {
                    PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
                    pictureInfo.mRemoteUrl = picList.get(i);
                    mSelectPicturesList.add(pictureInfo);
                }
                ((PictureSelectorAdapter)mGvPhotosView.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showCertificateWidget() {
        mLlHistoryArea.setVisibility(View.GONE);
        mLlRecommend.setVisibility(View.GONE);
        mLlPilotCertification.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendPresonWidget() {

        mLlHistoryArea.setVisibility(View.GONE);
        mLlRecommend.setVisibility(View.VISIBLE);
        mLlPilotCertification.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryAreaWidget() {
        mLlHistoryArea.setVisibility(View.VISIBLE);
        mLlRecommend.setVisibility(View.GONE);
        mLlPilotCertification.setVisibility(View.GONE);
    }

    @Override
    public void showCertificateSucceedWidget() {
        // Shows the success text, returns the bean to the caller, then marks the account as
        // authenticating.
        showToast(0, getString(R.string.certification_succeed_text));
        setResultFinishActivity();
        AccountInfo.getInstance().setPilotAuthenticationState(PilotAuthenticationStateEnum.AUTHENTICATING);
    }

    @Override
    public void ShowCertificationImagesCase() {

    }

    @Override
    public void gotoSelectCertificationCasePage() {
        // The selection page receives the title bar layout and view ids plus the six case options,
        // and answers under REQUEST_CODE_SELECT_IMAGE_CASE with a "selection" extra.
        Intent intent = new Intent(this, SingleSelectionActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.tvComplete);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleName", getString(R.string.certification_image_case));
        intent.putExtra("dataList", mCertificationImageCaseList);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE_CASE);
    }


    private void showTitleText() {
        mTvTitleRight.setText(getString(R.string.submit));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.pilot_certification_title));
        mTvTitle.setVisibility(View.VISIBLE);
    }

    private void gotoSelectPhotoActivity() {

        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);

        Bundle bundle = new Bundle();
        // Limited to one image; the result is still checked against the 16-picture cap in
        // onActivityResult.
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without extras are ignored for every request code.
        if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
            if (REQUEST_CODE_SELECT_PHOTOS == requestCode || REQUEST_CODE_SELECT_PHOTO == requestCode) {
                // Example: with 15 pictures shown, returning 2 paths gives 17 and nothing is
                // added; returning 1 gives 16 and it proceeds.
                List<String> selectedLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");
                // 16 is the same cap given to the grid adapter and used in selectPhotos. A
                // combined count above it is ignored.
                if (selectedLocalPaths != null && ((selectedLocalPaths.size() + mSelectPicturesList.size()) > 16)) {
                    return;
                }
                // A missing "newlySelectedImages" extra passes null through to the presenter.
                mPresenter.localImagePathConvertImageUrl(selectedLocalPaths);

            } else if (REQUEST_CODE_SELECT_IMAGE_CASE==requestCode&&resultCode==RESULT_OK&&data != null) {

                selectedOption = (SingleSelectionBean) data.getParcelableExtra("selection");

                // A blank name leaves both the label and the sample grid unchanged; the option id
                // is an ImageCaseAdapter code and drives setImageType.
                if (selectedOption != null && !TextUtils.isEmpty(selectedOption.getName())) {

                    mTvCertificationTypeName.setText(selectedOption.getName());
                    mImageCaseAdapter.setImageType(selectedOption.getId());
                }

            }

        }
    }

    @Override
    public void setPresenter(IPilotCertificationPresenter presenter) {
        mPresenter = presenter;
    }

    private void setResultFinishActivity() {
        // Rebuilds the bean so the result reflects the current route, pictures and recommender
        // fields.
        setCommitPilotCertificationValue();
        Intent intent = new Intent();
        intent.putExtra(CERTIFICATION_SUCEED_BEAN, mPilotCerificationBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setCommitPilotCertificationValue() {
        // Creates a fresh bean on each call, so no value from an earlier submit carries over.
        mPilotCerificationBean = new PilotCertificationBean();
        mPilotCerificationBean.setPlilotCertificationType(mPilotCertificationType);
        // URLs come from converList, in grid order.
        mPilotCerificationBean.setPilotCertificationUrl(converList());
        mPilotCerificationBean.setRefereesPersonalName(mRecommendPresonName);
        mPilotCerificationBean.setRefereesPersonalPhone(mRecommendPressonPhone);
        // The fallback label matches the UTC samples shown in onCreate, so a user who never opens
        // the case page still sends a name.
        mPilotCerificationBean.setImageCaseName(selectedOption != null && !TextUtils.isEmpty(selectedOption.getName())
                ? selectedOption.getName():getString(R.string.certification_type_utc));

    }


    private void setRadioGroupOnCheckedChangeListener() {

        // Each choice shows only its own section and records its route code; the history route
        // also fills its text from the account.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.mRbPilotCertification:
                        showCertificateWidget();
                        mPilotCertificationType = CERTIFICATION_TYPE_PILOT_CERTIFICATION;
                        break;

                    case R.id.mRbRecommendPreson:
                        showRecommendPresonWidget();
                        mPilotCertificationType = CERTIFICATION_TYPE_RECOMMEDN_PRESONAL_CERTIFICATION;
                        break;
                    case R.id.mRbHistoryWorkArea:
                        showHistoryAreaWidget();
                        mPilotCertificationType = CERTIFICATION_TYPE_HISTORY_WORK_AREA;
                        mTvHistoryArea.setText(AccountInfo.getInstance().getHistoryArea());
                        break;
                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

    }

    private void displayImageOptionsInit() {
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.logo)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.mipmap.logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private void setImageAdapter() {
        // The grid is capped at 16 pictures, the same cap used by selectPhotos and
        // onActivityResult. The add tile opens selectPhotos and the remove action deletes by
        // position.
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(),
                mSelectPicturesList, 16,
                false, new PictureSelectorAdapter.OnItemClickClick() {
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

    private void deletePicture(int position) {
        // Removes from the shared list and then notifies, so the grid and the submitted URLs stay
        // in step.
        mSelectPicturesList.remove(position);
        ((PictureSelectorAdapter)mGvPhotosView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Pictures with a local original path are passed as already selected. The max excludes only
     * remote-only pictures: with 5 shown, 3 of them local, the max is 16 - (5 - 3) = 14.
     */
    private void selectPhotos() {
        ArrayList<String> originalLocalPathOfShownPictures = new ArrayList<>();
        for (PictureSelectorAdapter.PictureInfo pictureInfo: mSelectPicturesList) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                originalLocalPathOfShownPictures.add(pictureInfo.mLocalPathOriginal);
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPictures);
        bundle.putInt("resultImagesNumMax",
                16 - (mSelectPicturesList.size() - originalLocalPathOfShownPictures.size()));
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }
    /**
     * One remote URL per picture, in list order; an empty picture list yields an empty list, never
     * null.
     */
    private ArrayList<String> converList(){
        ArrayList<String> list = new ArrayList<>();
        if (!mSelectPicturesList.isEmpty()){
            for (PictureSelectorAdapter.PictureInfo pictureInfo:mSelectPicturesList){
                list.add(pictureInfo.getRemoteUrl());
            }
        }
        return list;
    }
    private void initCertificationImageCase() {
        // Six options whose ids are ImageCaseAdapter type codes, so a returned selection id feeds
        // setImageType directly.
        mCertificationImageCaseList = new ArrayList<>();
        mCertificationImageCaseList.add(new SingleSelectionBean(ImageCaseAdapter.IMAGES_TYPE_AOPO, getString(R.string.certification_type_aopa)));
        mCertificationImageCaseList.add(new SingleSelectionBean(ImageCaseAdapter.IMAGES_TYPE_UTC, getString(R.string.certification_type_utc)));
        mCertificationImageCaseList.add(new SingleSelectionBean(ImageCaseAdapter.IMAGES_TYPE_ASFC, getString(R.string.certification_type_asfc)));
        mCertificationImageCaseList.add(new SingleSelectionBean(ImageCaseAdapter.IMAGES_TYPE_JF, getString(R.string.certification_type_jf)));
        mCertificationImageCaseList.add(new SingleSelectionBean(ImageCaseAdapter.IMAGES_TYPE_NTGJ, getString(R.string.certification_type_ntgj)));
        mCertificationImageCaseList.add(new SingleSelectionBean(ImageCaseAdapter.IMAGES_TYPE_OTHER, getString(R.string.order_evaluation_other)));
    }
}
