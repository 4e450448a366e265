/*
 * Shows and edits the signed-in user's profile: name, address, a yes/no plane flag and an avatar.
 * onResume picks one of three paths: fetch the profile from the server when no name is held yet,
 * upload a freshly cropped avatar that has no remote URL, or just redraw the views. Address and
 * plane edits are handed to other activities, which get the update URL and field names and save
 * the change themselves; their results come back through onActivityResult, which updates the
 * fields that onResume later draws. The avatar goes through pick, copy, system crop, JPG
 * re-compression and then upload plus a profile POST. Two AvatarInfo objects hold the working
 * avatar and the last server-confirmed one, which every failure copies back over the working one,
 * and all state survives activity recreation through the saved-instance Bundle.
 */
package com.alnelio.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.addressselector.acitivity.AddressSelectorActivity;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.SingleSelectionActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.PersonalBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Screen that keeps the profile fields in memory, draws them in fillUiContent and sends avatar
 * changes itself; other edits go through child activities started for a result.
 */
public class AccountManagerActivity extends BaseActivity {
    private static final String TAG = "AccountManagerActivity";

    /**
     * Width and height of the square crop, sent to the crop activity as outputX and outputY.
     */
    private static final int AVATAR_ORIGINAL_IMAGE_WIDTH = 150;
    private static final int AVATAR_ORIGINAL_IMAGE_HEIGHT = 150;
    /**
     * Size limit passed to ImageUtils.compressImageAndSaveAsJpg when the cropped avatar is
     * re-saved as JPG.
     */
    private static final int AVATAR_ORIGINAL_IMAGE_SIZE_MAX = 100;
    /**
     * Request codes tell onActivityResult which child activity a result comes from, so each must
     * be distinct.
     */
    private static final int REQUEST_CODE_MODIFY_CAPACITY = 2001;
    private static final int REQUEST_CODE_MODIFY_OWN_PLANE = 2002;
    private static final int REQUEST_CODE_MODIFY_ADDRESS = 2003;
    private static final int REQUEST_CODE_SELECT_AVATAR = 2004;
    private static final int REQUEST_CODE_CROP_AVATAR = 2005;
    /**
     * Labels indexed by the plane flag: index 0 goes with id "0" (false) and index 1 with id "1"
     * (true). The selection list, defaultCheck and fillUiContent all depend on this order.
     */
    private static final String[] OWN_PLANE_OPTIONS = {"\u6ca1\u6709", "\u6709"};

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate. A value is restored only if both
     * methods use the same key.
     */
    private static final String INSTANCE_KEY_AVATAR_INFO = "mAvatarInfo";
    private static final String INSTANCE_KEY_REMOTE_AVATAR_INFO = "mAvatarInfoRemote";
    private static final String INSTANCE_KEY_PROVINCE = "mProvince";
    private static final String INSTANCE_KEY_CITY = "mCity";
    private static final String INSTANCE_KEY_COUNTY = "mCounty";
    private static final String INSTANCE_KEY_DETAIL_ADDRESS = "mDetailAddress";
    private static final String INSTANCE_KEY_OWNS_PLANE = "mOwnsPlane";
    private static final String INSTANCE_KEY_NAME = "mName";
    private static final String INSTANCE_KEY_SERVICE_TYPE = "mServiceType";
    private static final String INSTANCE_KEY_SERVICE_CAPACITY = "mServiceCapacity";
    private static final String INSTANCE_KEY_CROP_URI = "mUritempFile";

    /**
     * ButterKnife view bindings. They hold views only after ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.tvOwnsPlane)
    TextView mTvOwnsPlane;
    @BindView(R.id.title_text)
    TextView mTvTitle;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.llOwnsPlane)
    protected LinearLayout mLlOwnsPlane;
    @BindView(R.id.tvNameType)
    protected TextView mTvNameType;

    /**
     * An empty or null name means the profile is not loaded yet, and onResume then fetches it.
     */
    private String mName;
    private boolean mOwnsPlane;
    /**
     * The three area levels are set together. fillUiContent reads city and county whenever the
     * province is non-null.
     */
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;
    private String mDetailAddress;
    /**
     * Working avatar, which may point to a local image not yet on the server.
     */
    private AvatarInfo mAvatarInfo;
    /**
     * Last avatar state the server has confirmed. Failures copy it back over mAvatarInfo to undo a
     * pending change.
     */
    private AvatarInfo mAvatarInfoRemote;
    /**
     * Where the crop activity writes its output. It is saved in the Bundle so the result can still
     * be read if this activity is recreated while the crop screen is open.
     */
    private Uri mUritempFile;

    /**
     * Kept empty; onCreate sets the layout and binds the views itself.
     */
    @Override
    protected void setContentView() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.account_manager);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.accountmanager);
        byPiloTypeControlWidgetIsShow();
        // A restored name makes onResume skip the server fetch. Missing keys give null, or false
        // for the plane flag.
        if (savedInstanceState != null) {
            mAvatarInfo = (AvatarInfo) savedInstanceState.getSerializable(INSTANCE_KEY_AVATAR_INFO);
            mAvatarInfoRemote = (AvatarInfo) savedInstanceState.getSerializable(INSTANCE_KEY_REMOTE_AVATAR_INFO);
            mName = savedInstanceState.getString(INSTANCE_KEY_NAME, null);
            mProvince = savedInstanceState.getParcelable(INSTANCE_KEY_PROVINCE);
            mCity = savedInstanceState.getParcelable(INSTANCE_KEY_CITY);
            mCounty = savedInstanceState.getParcelable(INSTANCE_KEY_COUNTY);
            mDetailAddress = savedInstanceState.getString(INSTANCE_KEY_DETAIL_ADDRESS, null);
            mOwnsPlane = savedInstanceState.getBoolean(INSTANCE_KEY_OWNS_PLANE, false);
            mUritempFile = savedInstanceState.getParcelable(INSTANCE_KEY_CROP_URI);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // AvatarInfo is stored as Serializable and the area levels as Parcelable, matching the
        // getters used in onCreate.
        outState.putSerializable(INSTANCE_KEY_AVATAR_INFO, mAvatarInfo);
        outState.putSerializable(INSTANCE_KEY_REMOTE_AVATAR_INFO, mAvatarInfoRemote);
        outState.putString(INSTANCE_KEY_NAME, mName);
        outState.putParcelable(INSTANCE_KEY_PROVINCE, mProvince);
        outState.putParcelable(INSTANCE_KEY_CITY, mCity);
        outState.putParcelable(INSTANCE_KEY_COUNTY, mCounty);
        outState.putString(INSTANCE_KEY_DETAIL_ADDRESS, mDetailAddress);
        outState.putBoolean(INSTANCE_KEY_OWNS_PLANE, mOwnsPlane);
        outState.putParcelable(INSTANCE_KEY_CROP_URI, mUritempFile);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The order of checks matters. With no name the profile is fetched first. A cropped local
        // avatar without a remote URL (for example mCropped true, mLocalPath set, mRemoteUrl null
        // after a crop) is uploaded. Otherwise the views are simply redrawn.
        if (TextUtils.isEmpty(mName)) {
            fetchUserInfoFromServer();
        } else if (mAvatarInfo != null
                && mAvatarInfo.mRemoteUrl == null
                && mAvatarInfo.mLocalPath != null
                && mAvatarInfo.mCropped) {
            sendSelectedAvatar2Server();
        } else {
            fillUiContent();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this activity, such as the profile fetch, so their
        // callbacks do not act on a destroyed screen.
        NetWorkActions.cancelRequest(this);
        super.onDestroy();
    }

    @OnClick(R.id.backIconContainer)
    public void backIconOnClick(View v) {
        finish();
    }

    @OnClick(R.id.llAvatar)
    protected void llAvatarOnClick() {
        // An empty preselection list, with resultImagesNumMax 1, lets the user pick exactly one
        // new image.
        ArrayList<String> avatarLocalPath = new ArrayList<String>();

        Bundle bundle = new Bundle();
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putStringArrayList("selectedImages", avatarLocalPath);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        Intent intent = new Intent(this, ImageSelectorActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_AVATAR);
    }

    @OnClick(R.id.llAddress)
    protected void llAddressOnClick(View view) {
        Intent intent = new Intent(this, AddressSelectorActivity.class);
        // The selector gets a provider for area data plus the update URL and server field names,
        // so it saves the chosen address itself and returns it only for display.
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.tvComplete);
        intent.putExtra("mTitleNameId", R.id.title_text);
        intent.putExtra("mTitleName", getString(R.string.address));
        if (mDetailAddress != null) {
            intent.putExtra("addressDetail", mDetailAddress);
        }
        // City and county are sent only together with a province, matching how these fields are
        // kept.
        if (mProvince != null) {
            intent.putExtra("addressProvince", mProvince);
            intent.putExtra("addressCity", mCity);
            intent.putExtra("addressCounty", mCounty);
        }
        intent.putExtra("mUpdateUrl", UrlUtils.getUpdatePersonalInfoUrl());
        intent.putExtra("mAddressField", "position_county_id");
        intent.putExtra("addressDetailField", "detailedAddress");

        startActivityForResult(intent, REQUEST_CODE_MODIFY_ADDRESS);
    }

    @OnClick(R.id.llOwnsPlane)
    protected void llOwnsPlaneOnClick(View view) {
        Intent intent = new Intent(this, SingleSelectionActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.tvComplete);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleName", getString(R.string.owns_plane));
        // The selection screen posts the choice to the update URL under the "plane" field. Its ids
        // "0" and "1" match OWN_PLANE_OPTIONS.
        intent.putExtra("field", "plane");
        intent.putExtra("updateUrl", UrlUtils.getUpdatePersonalInfoUrl());

        ArrayList<SingleSelectionBean> dataList = new ArrayList<SingleSelectionBean>();
        dataList.add(new SingleSelectionBean("0", OWN_PLANE_OPTIONS[0]));
        dataList.add(new SingleSelectionBean("1", OWN_PLANE_OPTIONS[1]));
        intent.putExtra("dataList", dataList);
        // defaultCheck is an index into dataList, so true preselects the second entry.
        intent.putExtra("defaultCheck", mOwnsPlane ? 1 : 0);

        startActivityForResult(intent, REQUEST_CODE_MODIFY_OWN_PLANE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_MODIFY_ADDRESS:
                // The detail text is always replaced. The area levels arrive as JSON strings and
                // are parsed only when a province is present, so otherwise the old levels stay.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    mDetailAddress = data.getStringExtra("addressDetail");
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String county = data.getStringExtra("county");
                    if (!TextUtils.isEmpty(province)) {
                        try {
                            Gson gson = new Gson();
                            mProvince = gson.fromJson(province, AdministrativeArea.class);
                            mCity = gson.fromJson(city, AdministrativeArea.class);
                            mCounty = gson.fromJson(county, AdministrativeArea.class);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            // A parse failure is only logged, and the screen keeps whatever levels
                            // were assigned before the exception.
                            LogUtil.e(TAG, "unexpected province " + province + ", city " + city + ", county " + county, e);
                        }
                    }
                }
                break;
            case REQUEST_CODE_MODIFY_OWN_PLANE:
                if (Activity.RESULT_OK == resultCode && data!=null) {
                    SingleSelectionBean selectedOption = (SingleSelectionBean) data.getParcelableExtra("selection");
                    // Id "1" means the user owns a plane, the same convention used when the list
                    // was built.
                    mOwnsPlane = selectedOption.getId().equals("1");
                }
                break;
            case REQUEST_CODE_CROP_AVATAR:
                // A cancelled or failed crop restores the server avatar. This clears the local
                // path and mCropped, so onResume will not upload anything.
                if (Activity.RESULT_OK != resultCode) {
                    AvatarInfo.copy(mAvatarInfoRemote, mAvatarInfo);
                    break;
                }
                InputStream cropInput = null;
                try {
                    // Reads the crop output, decodes it and re-saves it as JPG over the copied
                    // file at mLocalPath. Setting mCropped is what lets onResume start the upload.
                    cropInput = getContentResolver().openInputStream(mUritempFile);
                    Bitmap bitmap = BitmapFactory.decodeStream(cropInput);
                    ImageUtils.compressImageAndSaveAsJpg(bitmap, AVATAR_ORIGINAL_IMAGE_SIZE_MAX, mAvatarInfo.mLocalPath);
                    mAvatarInfo.mCropped = true;
                } catch (IOException | OutOfMemoryError e) {
                    LogUtil.w(TAG, "crop image fail " + e);
                    AvatarInfo.copy(mAvatarInfoRemote, mAvatarInfo);
                } finally {
                    // The stream is closed in finally whether decoding worked or not, and close
                    // errors are ignored.
                    if (cropInput != null) {
                        try {
                            cropInput.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case REQUEST_CODE_SELECT_AVATAR:
                // Only the first returned path is used, which matches the single-image limit set
                // when the picker was started.
                if (Activity.RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                    ArrayList<String> avatarLocalPath = data.getExtras().getStringArrayList("newlySelectedImages");
                    if (avatarLocalPath != null && !avatarLocalPath.isEmpty()) {
                        try {
                            String selectedImagePath = avatarLocalPath.get(0);
                            String selectedImageSuffix = "";
                            // Keeps the original extension. For example "/dcim/a.png" gives ".png"
                            // and a file named "<random UUID>.png", while a path with no dot gives
                            // a name with no extension.
                            if (selectedImagePath.lastIndexOf('.') != -1) {
                                selectedImageSuffix = selectedImagePath.substring(selectedImagePath.lastIndexOf('.'));
                            }
                            // The image is copied into the app's picture directory so the crop and
                            // the later JPG re-save work on the copy and leave the picked file
                            // untouched.
                            File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(),
                                    UUID.randomUUID().toString() + selectedImageSuffix);
                            FileUtils.copyFile2DestPath(selectedImagePath, dstFile.getAbsolutePath());
                            // Marks the avatar as a new local image with no remote URL and not yet
                            // cropped. onResume uploads it only after the crop result sets
                            // mCropped.
                            mAvatarInfo.mLocalPath = dstFile.getAbsolutePath();
                            mAvatarInfo.mLocalPathOrignal = selectedImagePath;
                            mAvatarInfo.mRemoteUrl = null;
                            mAvatarInfo.mCropped = false;

                            // Implicit crop intent with a 1:1 aspect ratio and a 150 by 150
                            // output, written as JPEG to the URI given in EXTRA_OUTPUT.
                            Intent intent = new Intent("com.android.camera.action.CROP");
                            PackageManager pm = getPackageManager();
                            intent.resolveActivity(pm);
                            intent.setDataAndType(Uri.fromFile(dstFile), "image/*");
                            // make the launched view croppable
                            intent.putExtra("crop", "true");
                            intent.putExtra("aspectX", 1);
                            intent.putExtra("aspectY", 1);
                            intent.putExtra("outputX", AVATAR_ORIGINAL_IMAGE_WIDTH);
                            intent.putExtra("outputY", AVATAR_ORIGINAL_IMAGE_HEIGHT);

                            intent.putExtra("return_init-data", true);

                            // The crop output goes to a fixed file on external storage. The URI is
                            // kept in a field because the crop result carries no path of its own.
                            mUritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUritempFile);
                            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                            // The crop is started only if some activity can handle the intent.
                            // Otherwise the pending avatar is dropped by restoring the server
                            // state.
                            if (intent.resolveActivity(pm) != null) {
                                startActivityForResult(intent, REQUEST_CODE_CROP_AVATAR);
                            } else {
                                LogUtil.w(TAG, "no crop activity available");
                                AvatarInfo.copy(mAvatarInfoRemote, mAvatarInfo);
                            }
                        } catch (IOException e) {
                            LogUtil.w(TAG, "process selected image fail " + e);
                            AvatarInfo.copy(mAvatarInfoRemote, mAvatarInfo);
                        }
                    }
                }
                break;
            default:
                // Unknown request codes are only logged.
                LogUtil.w(TAG, "unknown request code " + requestCode);
                break;
        }
    }

    /**
     * Copies the in-memory profile into the views. It is called after a fetch, after an upload and
     * on each plain resume.
     */
    private void fillUiContent() {
        mTvName.setText(mName);
        if (mProvince != null) {
            // Parts are joined with no separator. For example province "A", city "B", county "C"
            // and detail "Room 5" show as "ABCRoom 5", and a null detail is printed as "null" by
            // String.format.
            mTvAddress.setText(String.format(Locale.CHINA, "%s%s%s%s", mProvince.getName(), mCity.getName(),
                    mCounty.getName(), mDetailAddress));
        } else {
            mTvAddress.setText(mDetailAddress);
        }
        mTvOwnsPlane.setText(OWN_PLANE_OPTIONS[mOwnsPlane ? 1 : 0]);
        // The avatar is loaded only when a remote URL exists, with the image corners rounded by
        // 27.5 dp converted to pixels and the image cached in memory and on disk. Otherwise the
        // current image stays.
        if (mAvatarInfo != null && !TextUtils.isEmpty(mAvatarInfo.mRemoteUrl)) {
            ImageLoader.getInstance().displayImage(mAvatarInfo.mRemoteUrl, mIvAvatar,
                    new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_unlogged)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(27.5f)))
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .build(),
                    null);
        }
    }

    /**
     * Loads the profile for the current user id. Every failure shows a network error and closes
     * the screen, since there is nothing to edit without a profile.
     */
    private void fetchUserInfoFromServer() {
        showLoading();
        LogUtil.v(TAG,"(AccountInfo.getInstance().getUserId:"+AccountInfo.getInstance().getUserId());
        NetWorkActions.getInstance().getUserInfo(AccountInfo.getInstance().getUserId(), new BaseRequest.Listener<PersonalBean>() {
                    @Override
                    public void onResponse(PersonalBean result, boolean isFromCache) {
                        hideLoading();
                        PersonalBean.DatasEntity.UserEntity userInfoBean = null;
                        // Only error code 0 counts as success. Any other code, or a missing user
                        // entry, ends in the error toast and finish.
                        if (result.getErrorCode() == 0) {
                            userInfoBean = result.getDatas().getUser();
                        }
                        if (userInfoBean == null) {
                            CustomTools.showToast(getString(R.string.network_err), false);
                            finish();
                        } else {
                            try {
                                mName = userInfoBean.getLiable_name();
                                // The area levels are built only when a province name is present.
                                // The city is built with the province's code and the county with
                                // the city's code, so they must be built in this order.
                                if (userInfoBean.getProvince() != null) {
                                    mProvince = new AdministrativeArea(userInfoBean.getProvince(),
                                            Long.parseLong(userInfoBean.getProvinceCode()), 0x02, null, null, 0L, 0, false);
                                    mCity = new AdministrativeArea(userInfoBean.getCity(),
                                            Long.parseLong(userInfoBean.getCityCode()), 0x04, null, null, mProvince.getCode(), 0, false);
                                    mCounty = new AdministrativeArea(userInfoBean.getCounty(),
                                            Long.parseLong(userInfoBean.getCountyCode()), 0x08, null, null, mCity.getCode(), 0, false);
                                }
                                mDetailAddress = userInfoBean.getDetailedAddress();
                                LogUtil.v(TAG,"mProvince:"+mProvince+"  mCity:"+mCity);
                                LogUtil.v(TAG,"mCounty:"+mCounty+"  mDetailAddress:"+mDetailAddress);
                                // The plane flag is true only for the string "1", and a null value
                                // counts as false.
                                mOwnsPlane = userInfoBean.getPlane() != null && userInfoBean.getPlane().equals("1");
                                // A fresh working avatar holds only the server URL, and the
                                // snapshot is a copy of it, so later rollbacks return to this
                                // state.
                                mAvatarInfo = new AvatarInfo();
                                mAvatarInfo.mRemoteUrl = userInfoBean.getHead_url();
                                mAvatarInfoRemote = new AvatarInfo();
                                AvatarInfo.copy(mAvatarInfo, mAvatarInfoRemote);
                                fillUiContent();
                            } catch (NullPointerException | IllegalArgumentException e) {
                                LogUtil.e(TAG, "userInfoBean is invalid " + userInfoBean);
                                CustomTools.showToast(getString(R.string.network_err), false);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // A request failure also closes the screen after hiding the loading
                        // indicator.
                        hideLoading();
                        CustomTools.showToast(getString(R.string.network_err), false);
                        finish();
                    }
                },this);
    }

    /**
     * Uploads the avatar in two steps: the image file goes through UploadImageClient, then the
     * first returned URL is POSTed as head_url to the profile update URL. The guard repeats
     * onResume's check so only a cropped, not-yet-uploaded image is sent.
     */
    private void sendSelectedAvatar2Server() {
        if (mAvatarInfo != null
                && mAvatarInfo.mRemoteUrl == null
                && mAvatarInfo.mLocalPath != null
                && mAvatarInfo.mCropped) {
            showLoading();
            final List<String> avatars = new ArrayList<String>();
            avatars.add(mAvatarInfo.mLocalPath);
            UploadImageClient.getInstance(AccountManagerActivity.this).uploadImage(avatars,
                    new UploadImageHelper.UploadImageCallback() {
                        @Override
                        public void onUploadImageFinish(final List<String> successList, List<UploadImage> failList) {
                            // Only the first uploaded URL is used, since the list holds one image.
                            if (successList != null && !successList.isEmpty()) {
                                FormBody requestBody =
                                        new FormBody.Builder()
                                                .add("head_url", successList.get(0))
                                                .build();
                                new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getUpdatePersonalInfoUrl(),
                                        AccountManagerActivity.this,
                                        new BaseRequest.Listener<ReturnBean>() {
                                            @Override
                                            public void onResponse(ReturnBean result, boolean fromCache) {
                                                if (result != null && result.getErrorCode() == 0) {
                                                    // After the server accepts the URL, it is recorded
                                                    // in both the working and the snapshot avatar.
                                                    // onResume then redraws the views instead of
                                                    // uploading again, and later failures roll back to
                                                    // this avatar.
                                                    mAvatarInfo.mRemoteUrl = successList.get(0);
                                                    AvatarInfo.copy(mAvatarInfo, mAvatarInfoRemote);
                                                    // UI work is posted with runOnUiThread so it runs on
                                                    // the main thread, whichever thread delivers the
                                                    // callback.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideLoading();
                                                            fillUiContent();
                                                            CustomTools.showToast(getString(R.string.avatar_set_success), false);
                                                        }
                                                    });
                                                } else {
                                                    onUploadingAvatarFailure();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, Request response) {
                                                onUploadingAvatarFailure();
                                            }
                                        }, false, ReturnBean.class, ReturnBean.class).performNetwork(BaseRequest.METHOD_POST, requestBody);
                            } else {
                                // An upload that yields no successful URL is handled like a failed
                                // POST.
                                onUploadingAvatarFailure();
                            }
                        }
                    }, null);
        }
    }

    /**
     * Shared failure path that drops the pending avatar by restoring the server snapshot, then
     * hides loading and shows the network error on the main thread.
     */
    private void onUploadingAvatarFailure() {
        AvatarInfo.copy(mAvatarInfoRemote, mAvatarInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                CustomTools.showToast(getString(R.string.network_err), false);
            }
        });
    }

    /**
     * Serializable so it can be stored in the saved-instance Bundle. mCropped together with a null
     * mRemoteUrl marks an avatar that is waiting to be uploaded.
     */
    static final class AvatarInfo implements Serializable {
        String mLocalPath;
        String mLocalPathOrignal;
        String mRemoteUrl;
        boolean mCropped;

        /**
         * Overwrites all four fields of an existing target in place. It is used in both
         * directions, to commit or to roll back.
         */
        public static void copy(AvatarInfo from, AvatarInfo to) {
            to.mLocalPath = from.mLocalPath;
            to.mLocalPathOrignal = from.mLocalPathOrignal;
            to.mRemoteUrl = from.mRemoteUrl;
            to.mCropped = from.mCropped;
        }
    }

    /**
     * Sets the title and the label shown beside the name. onCreate calls it before restoring any
     * state.
     */
    private void byPiloTypeControlWidgetIsShow() {
        mTvTitle.setText(getString(R.string.accountmanager));
        mTvNameType.setText(getString(R.string.fuze));
    }
}
