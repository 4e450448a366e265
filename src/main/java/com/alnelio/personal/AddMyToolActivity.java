/*
 * Form for adding a tool. The user enters a model and a flow meter value and picks one photo
 * through ImageSelectorActivity. The picked file is copied into the app's picture folder,
 * downscaled, turned upright, re-saved as JPEG and shown in place of the placeholder. The photo's
 * paths live in mIdentityPhoto, which checkResult reads to require a photo before the submit step.
 * mAddToolListener, on errorCode 0, reopens MyToolActivity with the incoming "flage" value and
 * finishes this screen.
 */
package com.alnelio.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class AddMyToolActivity extends BaseActivity {

    /**
     * Put as the first entry of mPhotoList in initView; the flow meter preview clears the list
     * before using it.
     */
    private static final String IMAGEURL = "drawable://";
    /**
     * Size argument passed to compressImageAndSaveAsJpg after the picked image is decoded and
     * rotated.
     */
    private static final int PREFERED_PHOTO_SIZE = 300;
    /**
     * Ties the ImageSelectorActivity launch in getImageByGlamer to the matching case in
     * onActivityResult; other request codes are ignored there.
     */
    private static final int REQUEST_CODE_SELECT_IDENTITY_PHOTO = 2002;
    private static final String TAG = "AddMyToolActivity";
    /** 图片最大适宜高度值 */
    private static final int PREFERED_PHOTO_HEIGHT = 950;
    /** 图片最大适宜宽度值 */
    private static final int PREFERED_PHOTO_WIDTH = 1280;
    @BindView(R.id.model_edit)
    protected EditText mModelEdit;
    @BindView(R.id.image_result)
    protected ImageView mImageResult;
    @BindView(R.id.image_rl)
    protected RelativeLayout mImageRl;
    @BindView(R.id.type_textView)
    protected TextView mTypeTextView;
    @BindView(R.id.type_rl)
    protected LinearLayout mTypeRl;
    @BindView(R.id.mFlowMeterEdit)
    protected EditText mFlowMeterEdit;
    @BindView(R.id.mFowMeterImage)
    protected ImageView mFowMeterImage;
    @BindView(R.id.mFowMeterRelativelayout)
    protected RelativeLayout mFowMeterRelativelayout;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.next_textView)
    protected TextView mSummbit;
    @BindView(R.id.submit_btn)
    protected TextView mSubmitBtn;
    /**
     * Photo URIs handed to PhotoDetailActivity; rebuilt with a single entry on each flow meter
     * preview tap.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();
    /**
     * mToolModel and mFlowMeterEditDefault hold the trimmed field text captured by the latest
     * checkResult call.
     */
    private String mToolModel;
    private String mFlowMeterEditDefault;
    /**
     * The "flage" extra, or "" when the key is absent, passed back unchanged to MyToolActivity
     * after a successful add. It stays null if the intent carried no extras at all.
     */
    private String mFlage;
    /**
     * Paths of the chosen photo. mLocalPath is the processed copy and stays null until a pick
     * succeeds; checkResult reads that null as "no photo yet".
     */
    private PhotoInfo mIdentityPhoto = new PhotoInfo();
    /**
     * Blocks a second add while one is pending. onClick sets it, and both listener callbacks clear
     * it.
     */
    private boolean mIsAdding;

    /**
     * Both callbacks clear mIsAdding and hide the loader first, so the form can be submitted
     * again. On errorCode 0, FLAG_ACTIVITY_CLEAR_TOP brings an existing MyToolActivity in the task
     * forward and removes the screens above it, including this one. Any other code only shows the
     * server's info text.
     */
    private BaseRequest.Listener<ReturnBean> mAddToolListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            mIsAdding = false;
            hindLoading();
            CustomTools.showToast(result.getInfo(), false);
            if (result.getErrorCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("flage", mFlage);
                Intent intent = new Intent(getApplicationContext(),
                        MyToolActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            mIsAdding = false;
            hindLoading();
            // A failure has no ReturnBean, so a fixed error string is shown instead of a server
            // message.
            CustomTools.showToast(getString(R.string.add_err), false);
        }
    };

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.add_tool));
        mSummbit.setVisibility(View.VISIBLE);
        mSummbit.setText(getString(R.string.submit));
        mFowMeterRelativelayout.setVisibility(View.VISIBLE);
        mPhotoList.add(IMAGEURL);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlage = bundle.getString("flage", "");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.add_mytool);
        ButterKnife.bind(this);
    }

    /**
     * Ids listed here that match no case in the switch fall to default and are only tracked.
     */
    @OnClick({2131690599, 2131690609, 2131690615, 2131690199, 2131690608, 2131691775, 2131690614})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.image_result:
                getImageByGlamer();
                break;
            case R.id.image_rl:
                getImageByGlamer();
                break;
            case R.id.mFowMeterImage:
                String imageUri = "drawable://2130837976";
                mPhotoList.clear();
                mPhotoList.add(imageUri);
                if (!mPhotoList.isEmpty()) {
                    Intent intent = new Intent(this, PhotoDetailActivity.class);
                    intent.putStringArrayListExtra("photoList", mPhotoList);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
            case R.id.next_textView:
                // checkResult runs before the mIsAdding test, so the missing-model or
                // missing-photo toast still appears while an add is pending. If showing the loader
                // throws, the catch resets the flag so a later tap can try again.
                if (checkResult()) {
                    if (!mIsAdding) {
                        try {
                            mIsAdding = true;
                            showLoading();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "Exception:" + e);
                            mIsAdding = false;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Tracking runs after the switch for every click, including ids that reach default.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 选择程序内的照片
    private void getImageByGlamer() {
        // Opens the in-app selector limited to one image, with an empty preselection list and the
        // app logo as the loading and failure placeholder. The result returns to onActivityResult
        // under REQUEST_CODE_SELECT_IDENTITY_PHOTO.
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        ArrayList<String> selectedPicture = new ArrayList<String>();
        if (null != mIdentityPhoto
                && !TextUtils.isEmpty(mIdentityPhoto.mLocalPathOrignal)) {
        }
        // 将需要传输的数据转换为bundle
        Bundle bundle = new Bundle();
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putStringArrayList("selectedImages", selectedPicture);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_SELECT_IDENTITY_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancel that returns no extras leaves selectedPictures
        // empty, so nothing changes.
        switch (requestCode) {
            // 从相册中选择图片
            case REQUEST_CODE_SELECT_IDENTITY_PHOTO:
                List<String> selectedPictures = new ArrayList<String>();
                if (null != data && null != data.getExtras()) {
                    selectedPictures = data.getExtras().getStringArrayList(
                            "newlySelectedImages");
                }
                // Only the first selected path is used.
                if (null != selectedPictures && !selectedPictures.isEmpty()) {
                    try {
                        String selectedImagePath = selectedPictures.get(0);
                        String selectedImageSuffix = "";
                        // For "/sdcard/DCIM/img.jpg" the suffix is ".jpg"; a path with no dot at
                        // all gives an empty suffix.
                        if (-1 != selectedImagePath.lastIndexOf('.')) {
                            // 从最后一个'.'开始截取到结尾作为后缀
                            selectedImageSuffix = selectedImagePath
                                    .substring(selectedImagePath.lastIndexOf('.'));
                        }
                        // 生成目标文件路径
                        File dstFile = new File(
                                FileUtils.getAppPictureDirectoryOnExternalStorage(),
                                UUID.randomUUID().toString() + selectedImageSuffix);
                        // The copy is processed in place, so the user's source file is left
                        // untouched. The random UUID name keeps each pick from overwriting an
                        // earlier one.
                        String desFilePath = dstFile.getAbsolutePath();
                        // 复制文件
                        FileUtils.copyFile2DestPath(selectedImagePath, desFilePath);
                        // 解码图片 decodeBitmapFromFile 尺寸适当缩小
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(desFilePath,
                                PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                        // getBitmapDegree reads desFilePath before compressImageAndSaveAsJpg
                        // rewrites that same path. The angle therefore comes from the freshly
                        // copied file, not the re-saved JPEG.
                        bitmap = ImageUtils
                                .rotateBitmapByDegree(bitmap,
                                        ImageUtils.getBitmapDegree(desFilePath));
                        ImageUtils.compressImageAndSaveAsJpg(bitmap,
                                PREFERED_PHOTO_SIZE, desFilePath);

                        // INVISIBLE rather than GONE keeps the placeholder's layout space, so the
                        // form does not shift when the image appears.
                        mImageResult.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage("file://" + desFilePath,
                                mImageResult);
                        mImageRl.setVisibility(View.INVISIBLE);
                        // mRemoteUrl is reset so a new pick is never paired with a URL recorded
                        // for an earlier photo.
                        if (null == mIdentityPhoto) {
                            mIdentityPhoto = new PhotoInfo();
                        }
                        mIdentityPhoto.mLocalPath = desFilePath;
                        mIdentityPhoto.mLocalPathOrignal = selectedImagePath;
                        mIdentityPhoto.mRemoteUrl = null;
                    } catch (IOException | OutOfMemoryError pE) {
                        // We don't want the crash here if process image fail.
                        LogUtil.w(TAG, "process image fail " + pE);
                    }
                }
                break;
        }
    }

    /**
     * Starts the system crop action for uri with a 1:1 aspect and an outputX by outputY size; its
     * result arrives in onActivityResult under requestCode.
     */
    private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return_init-data", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Trims and stores both fields, then returns false with a toast for an empty model (checked
     * first) or when no processed photo exists yet. The flow meter value is read but not required.
     */
    private boolean checkResult() {
        mToolModel = mModelEdit.getText().toString().trim();
        mFlowMeterEditDefault = mFlowMeterEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mToolModel)) {
            CustomTools.showToast(getResources().getString(R.string.model_null), false);
            return false;
        }
        if (null == mIdentityPhoto.mLocalPath) {
            CustomTools.showToast(getResources().getString(R.string.toolImg_null),
                    false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Serializable so an instance can be placed in a Bundle or Intent. copy overwrites all three
     * paths of to with those of from.
     */
    static final class PhotoInfo implements Serializable {
        String mLocalPathOrignal;
        String mLocalPath;
        String mRemoteUrl;

        public static void copy(PhotoInfo from, PhotoInfo to) {
            to.mLocalPath = from.mLocalPath;
            to.mLocalPathOrignal = from.mLocalPathOrignal;
            to.mRemoteUrl = from.mRemoteUrl;
        }
    }

}
