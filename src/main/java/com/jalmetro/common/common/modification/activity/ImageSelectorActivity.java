/*
 * Lets the user pick up to a maximum number of image files and returns the chosen paths to the
 * caller. The user can tick thumbnails in a grid grouped by folder, or take a new photo with the
 * camera. onCreate reads its settings from saved state or intent extras, builds the display
 * options and views, then, unless in camera-only mode, fills mImageFolders once the storage
 * permission is granted. The grid adapter shows mCurrentImageFolder with a camera tile at position
 * 0, and ticking edits mAllSelectedImages, the shared selection list. The complete button, or a
 * returned photo, builds the result by comparing mAllSelectedImages with the default selection.
 */
package com.jalmetro.common.common.modification.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PermissionAlertDialogUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ImageSelectorActivity extends BaseActivity {

    private static final String TAG = "ImageSelectorActivity";

    /**
     * Request code that onActivityResult matches to recognize the camera's reply; results with any
     * other request code are ignored.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 2016;
    /**
     * Saved-state keys for the pending photo path and the current selection, so both survive the
     * activity being recreated, for example while the camera app is in front.
     */
    private static final String INSTANCE_KEY_PHOTO_PATH = "photoPath";

    private static final String INSTANCE_KEY_ALL_SELECTED_IMAGES = "allSelectedImages";

    /**
     * Intent extra keys. onSaveInstanceState writes under these same keys, so onCreate can read
     * either the saved state or the extras with one code path.
     */
    public static final String INTENT_KEY_HOLDER_IMAGE_ON_LOADING = "holderImgOnLoading";
    public static final String INTENT_KEY_HOLDER_IMAGE_ON_FAILURE = "holderImgOnFailure";
    public static final String INTENT_KEY_ONLY_CAMERA = "onlyCamera";
    public static final String INTENT_KEY_DEFAULT_SELECTED_IMAGES = "selectedImages";
    public static final String INTENT_KEY_DEFAULT_SELECTED_IMAGES_UNSELECTABLE = "selectedImagesUnselectable";
    public static final String INTENT_KEY_RESULT_IMAGES_NUM_MAX = "resultImagesNumMax";
    public static final String INTENT_KEY_EXTRA_PICTURE_INFO = "extraPicInfo";
    /**
     * 指定读取图片的目录（可选参数）；如果未指定该参数，显示所有图片目录
     */
    public static final String INTENT_KEY_SPECIFY_IMAGE_PATH = "imagePath";
    /**
     * 添加水印
     */
    public static final String INTENT_KEY_WATERMARK_TEXT = "watermark";

    /**
     * Keys of the result intent built by generateResultIntentOnSuccess.
     */
    public static final String RESULT_KEY_NEWLY_SELECTED_IMAGES = "newlySelectedImages";
    public static final String RESULT_KEY_UNSELECTED_IMAGES = "unselectedImages";
    public static final String RESULT_KEY_ALL_SELECTED_IMAGES = "allSelectedImages";

    /**
     * Limit used when the caller gives none; it is raised to the number of default images when
     * that number is larger.
     */
    public static final int MAX_RESULT_IMAGES_DEFAULT = 6;

    private ListView mLvImageFolders;


    /**
     * Every folder offered in the folder list. The folder adapter reads it directly and
     * initializeImageFolders keeps indices into it, and the shown code only ever appends to it.
     */
    private ImageFolderAdapter mLvImageFoldersAdapter;
    private ArrayList<ImageFolder> mImageFolders = new ArrayList<>();
    /**
     * Folder whose images the grid shows. Null means the grid holds only the camera tile, as in
     * camera-only mode or before folders load. The folder adapter marks it by reference
     * comparison.
     */
    private ImageFolder mCurrentImageFolder;


    /**
     * Shared by both adapters, so grid thumbnails and folder icons load with the same placeholders
     * and rounded corners.
     */
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Drawable resource ids for placeholders; 0, the default when the extra is absent, means no
     * placeholder is set.
     */
    private int mIntentResIdHolderImageOnLoading;
    private int mIntentResIdHolderImageOnFailure;

    /**
     * Images the caller passed as already selected; never null after onCreate. It is the baseline
     * that the result's newly selected and unselected lists are computed against.
     */
    private ArrayList<String> mIntentDefaultSelectedImages;
    /**
     * When true, default images may be unticked; when false, a tick on a default image cannot be
     * removed.
     */
    private boolean mIntentDefaultSelectedImagesUnselectable;
    private Map<String, String> mIntentExtraPicInfo;
    private String mWatermark;

    /**
     * Absolute path of the file the camera writes to, set by generatePhotoUri before the camera
     * starts.
     */
    private String mPhotoPath;
    /**
     * Current selection of absolute paths. It starts as a copy of the defaults, grows through
     * ticking and the camera, and shrinks through unticking.
     */
    private ArrayList<String> mAllSelectedImages;
    private boolean mOnlyCamera;

    /**
     * Upper bound on mAllSelectedImages.size(), checked before ticking and before opening the
     * camera.
     */
    private int mIntentResultImagesNumMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_image_selector);

        // Saved state takes priority over the intent extras; both carry the same keys.
        Bundle bundle = null;
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }

        String imagePath = "";
        if (bundle != null) {
            mIntentResIdHolderImageOnLoading = bundle.getInt(INTENT_KEY_HOLDER_IMAGE_ON_LOADING, 0);
            mIntentResIdHolderImageOnFailure = bundle.getInt(INTENT_KEY_HOLDER_IMAGE_ON_FAILURE, 0);
            mIntentDefaultSelectedImagesUnselectable = bundle.getBoolean(INTENT_KEY_DEFAULT_SELECTED_IMAGES_UNSELECTABLE, false);
            mIntentDefaultSelectedImages = bundle.getStringArrayList(INTENT_KEY_DEFAULT_SELECTED_IMAGES);
            Serializable extraPicInfo = bundle.getSerializable(INTENT_KEY_EXTRA_PICTURE_INFO);
            mWatermark = bundle.getString(INTENT_KEY_WATERMARK_TEXT);
            mOnlyCamera = bundle.getBoolean(INTENT_KEY_ONLY_CAMERA, false);

            // Only a Map is accepted; any other serializable value leaves mIntentExtraPicInfo
            // null, so no extra info is written.
            if (extraPicInfo != null && extraPicInfo instanceof Map) {
                mIntentExtraPicInfo = (Map<String, String>) extraPicInfo;
            }

            imagePath = bundle.getString(INTENT_KEY_SPECIFY_IMAGE_PATH);

            // An explicit maximum must be positive and must cover every default image, so 3 with
            // four defaults throws IllegalArgumentException. Without one, the limit is max(6,
            // number of defaults): 2 defaults give 6, and 8 give 8.
            if (bundle.containsKey(INTENT_KEY_RESULT_IMAGES_NUM_MAX)) {
                mIntentResultImagesNumMax = bundle.getInt(INTENT_KEY_RESULT_IMAGES_NUM_MAX);
                if (mIntentResultImagesNumMax <= 0) {
                    throw new IllegalArgumentException("result max num " + mIntentResultImagesNumMax +
                            " must be greater than 0");
                }
                if (mIntentDefaultSelectedImages != null && mIntentResultImagesNumMax < mIntentDefaultSelectedImages.size()) {
                    throw new IllegalArgumentException("result max num " + mIntentResultImagesNumMax +
                            " must not be less than default selected num " + mIntentDefaultSelectedImages.size());
                }
            } else {
                mIntentResultImagesNumMax = Math.max(MAX_RESULT_IMAGES_DEFAULT, mIntentDefaultSelectedImages != null ? mIntentDefaultSelectedImages.size() : 0);
            }

            // These two keys are written only by onSaveInstanceState, so on a fresh start they
            // normally read as null.
            mPhotoPath = bundle.getString(INSTANCE_KEY_PHOTO_PATH, null);
            mAllSelectedImages = bundle.getStringArrayList(INSTANCE_KEY_ALL_SELECTED_IMAGES);
        }

        // Normalised to an empty list so the later contains and removeAll calls need no null
        // checks.
        if (mIntentDefaultSelectedImages == null) {
            mIntentDefaultSelectedImages = new ArrayList<>();
        }

        // A restored selection is kept as it is; only a fresh start seeds it from the defaults.
        if (mAllSelectedImages == null) {
            mAllSelectedImages = new ArrayList<>();
            mAllSelectedImages.addAll(mIntentDefaultSelectedImages);
        }

        DisplayImageOptions.Builder displayImageOptionBuilder = new DisplayImageOptions.Builder();
        // Placeholders are set only for positive resource ids.
        if (mIntentResIdHolderImageOnLoading > 0) {
            displayImageOptionBuilder.showImageOnLoading(mIntentResIdHolderImageOnLoading);
        }
        if (mIntentResIdHolderImageOnFailure > 0) {
            displayImageOptionBuilder.showImageOnFail(
                    mIntentResIdHolderImageOnFailure);
        }
        // Thumbnails are cached in memory, rotated per EXIF, scaled exactly to the view, decoded
        // as RGB_565 and drawn with corners rounded by 5dp.
        displayImageOptionBuilder
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5)));

        mDisplayImageOptions = displayImageOptionBuilder.build();

        // Views and adapters must exist before folders load, because the folder click handler and
        // both adapters are created here.
        initView();

        // In camera-only mode no folders are loaded, so mCurrentImageFolder stays null and the
        // grid shows just the camera tile. Otherwise a given directory is shown on its own, or all
        // media images are scanned. Either way the storage permission is checked first.
        if(!mOnlyCamera) {
            if (StringUtil.isEmpty(imagePath)) {
                ImageSelectorActivityPermissionsDispatcher.initializeImageFoldersWithPermissionCheck(ImageSelectorActivity.this);
            } else {
                ImageSelectorActivityPermissionsDispatcher.initializeImagePathWithPermissionCheck(ImageSelectorActivity.this, imagePath);
            }
        }
    }

    /**
     * Returns the paths of files in imagePath whose extension marks them as images, or an empty
     * list when the path does not exist.
     */
    private List<String> getImagePathFromPath(String imagePath) {

        List<String> imagePaths = new ArrayList<>();
        File fileAll = new File(imagePath);

        if (!fileAll.exists()) {
            // The empty list is immutable; callers here only read it.
            imagePaths = Collections.emptyList();
        } else {
            File[] files = fileAll.listFiles();
            // Arrays.asList is backed by the array, so reversing fileList also reverses files, and
            // the loop below walks the listing in reverse order.
            List<File> fileList = Arrays.asList(files);
            Collections.reverse(fileList);

            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (checkIsImageFile(file.getPath())) {
                    imagePaths.add(file.getPath());
                }
            }
        }
        return imagePaths;
    }

    /**
     * Decides by the text after the last dot, ignoring case: jpg, jpeg, png, gif or bmp. With no
     * dot the whole name is compared, so "IMG.JPG" passes and "photo" fails.
     */
    private boolean checkIsImageFile(String fileName) {
        boolean isImageFile = false;
        String fileEnd = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();
        if (fileEnd.equals("jpg") || fileEnd.equals("png") || fileEnd.equals("gif")
                || fileEnd.equals("jpeg") || fileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes every setting under the key onCreate reads, so a recreated activity rebuilds the
        // same state. The directory path and extra picture info are copied from the original
        // intent rather than from fields.
        super.onSaveInstanceState(outState);
        outState.putInt(INTENT_KEY_RESULT_IMAGES_NUM_MAX, mIntentResultImagesNumMax);
        outState.putStringArrayList(INTENT_KEY_DEFAULT_SELECTED_IMAGES, mIntentDefaultSelectedImages);
        outState.putBoolean(INTENT_KEY_DEFAULT_SELECTED_IMAGES_UNSELECTABLE, mIntentDefaultSelectedImagesUnselectable);
        outState.putInt(INTENT_KEY_HOLDER_IMAGE_ON_FAILURE, mIntentResIdHolderImageOnFailure);
        outState.putInt(INTENT_KEY_HOLDER_IMAGE_ON_LOADING, mIntentResIdHolderImageOnLoading);
        outState.putBoolean(INTENT_KEY_ONLY_CAMERA,mOnlyCamera);
        outState.putString(INSTANCE_KEY_PHOTO_PATH, mPhotoPath);
        outState.putString(INTENT_KEY_WATERMARK_TEXT, mWatermark);
        outState.putString(INTENT_KEY_SPECIFY_IMAGE_PATH, getIntent().getStringExtra(INTENT_KEY_SPECIFY_IMAGE_PATH));
        outState.putSerializable(INTENT_KEY_EXTRA_PICTURE_INFO, getIntent().getSerializableExtra(INTENT_KEY_EXTRA_PICTURE_INFO));
        outState.putStringArrayList(INSTANCE_KEY_ALL_SELECTED_IMAGES,
                mAllSelectedImages);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 拍照回调
        if (REQUEST_CODE_TAKE_PHOTO == requestCode
                && Activity.RESULT_OK == resultCode
                && mPhotoPath != null) {
            // Post-processing writes the extra picture info to the photo. If a watermark is set,
            // it also decodes the photo at PhotoDataSource's size, draws the text at 12,12 with
            // size 14, and saves the result back over the same path as JPEG.
            Callable<String> callable = new Callable<String>() {
                @Override
                public String call() throws Exception {
                    ImageUtils.writeExtraPicInfo(mPhotoPath, mIntentExtraPicInfo);

                    if (!StringUtil.isEmpty(mWatermark)) {
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(mPhotoPath,
                                PhotoDataSource.PHOTO_WIDTH, PhotoDataSource.PHOTO_HEIGHT);
                        bitmap = ImageUtils.drawTextToLeftTop(bitmap, mWatermark,
                                12, 12, 14, getResources().getColor(R.color.watermark_color));
                        ImageUtils.compressImageAndSaveAsJpg(bitmap, 300, mPhotoPath);
                    }

                    return mPhotoPath;
                }
            };
            // The task runs on its own thread, and futureTask.get() waits for it, so the photo is
            // fully processed before it joins the selection.
            FutureTask<String> futureTask = new FutureTask<>(callable);
            Thread thread = new Thread(futureTask);
            thread.start();
            // 将拍照得到的图片添加到已选列表中
            try {
                // takePhoto already checked the limit before opening the camera, so the new photo
                // is appended and the activity returns its result and closes at once.
                mAllSelectedImages.add(ImageUtils.writeExtraPicInfo(futureTask.get(), mIntentExtraPicInfo));
                setResult(RESULT_OK, generateResultIntentOnSuccess());
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示图片目录列表
     */
    private void showImageFolderListWithAnimation() {
        // The list is made visible and refreshed first, so the animation runs on current data.
        mLvImageFolders.setVisibility(View.VISIBLE);
        mLvImageFoldersAdapter.notifyDataSetChanged();

        // Slides up from one own height below into its resting place over 200 ms.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0);
        ta.setDuration(200);
        mLvImageFolders.startAnimation(ta);
    }

    /**
     * 隐藏图片目录列表
     */
    private void hideImageFolderListWithAnimation() {
        // Slides down by one own height. Visibility changes to INVISIBLE only when the animation
        // ends, so the list stays drawn while it moves, and btnSelectDir's check still sees
        // VISIBLE until then.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        ta.setDuration(200);
        mLvImageFolders.startAnimation(ta);
        ta.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLvImageFolders.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 成功获取图片后，返回选中的图片的路径（回传）
     *
     * @return 返回已选择的图片数据
     */
    private Intent generateResultIntentOnSuccess() {
        // The result holds three lists: all is the current selection, newly is all minus the
        // defaults, and unselected is the defaults minus all. For example, defaults [a, b] and
        // selection [b, c] give newly [c] and unselected [a].
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(RESULT_KEY_ALL_SELECTED_IMAGES, mAllSelectedImages);
        ArrayList<String> newlySelectedImages = new ArrayList<>(mAllSelectedImages);
        newlySelectedImages.removeAll(mIntentDefaultSelectedImages);
        bundle.putStringArrayList(RESULT_KEY_NEWLY_SELECTED_IMAGES, newlySelectedImages);
        ArrayList<String> unselectedImages = new ArrayList<>(mIntentDefaultSelectedImages);
        unselectedImages.removeAll(mAllSelectedImages);
        bundle.putStringArrayList(RESULT_KEY_UNSELECTED_IMAGES, unselectedImages);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        return intent;
    }

    private void setCompleteButtonText() {
        Button btnComplete = (Button) findViewById(R.id.btnComplete);
        // Shows the complete label followed by count and limit, for example the label then "2/6"
        // for two picks out of six.
        btnComplete.setText(getString(R.string.common_complete) + mAllSelectedImages.size() + "/" + mIntentResultImagesNumMax);
    }

    private void initView() {
        Button btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final Button btnComplete = (Button) findViewById(R.id.btnComplete);
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completing returns the selection as it stands, which may simply equal the
                // defaults.
                setResult(RESULT_OK, generateResultIntentOnSuccess());
                finish();
            }
        });
        // The label is set once here and refreshed after each tick change.
        setCompleteButtonText();

        final Button btnSelectDir = (Button) findViewById(R.id.btnSelectDir);
        btnSelectDir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the folder list by its current visibility.
                if (mLvImageFolders.getVisibility() == View.VISIBLE) {
                    hideImageFolderListWithAnimation();
                } else {
                    showImageFolderListWithAnimation();
                }
            }
        });

        final GridView gvImages = (GridView) findViewById(R.id.gvImagesGrid);
        final ImageGridViewAdapter imageGridViewAdapter = new ImageGridViewAdapter();
        gvImages.setAdapter(imageGridViewAdapter);
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the camera tile responds to item clicks; picture tiles are toggled through
                // their checkbox button in getView.
                if (position == 0) {
                    ImageSelectorActivityPermissionsDispatcher.takePhotoWithPermissionCheck(ImageSelectorActivity.this);
                }
            }
        });

        mLvImageFolders = (ListView) findViewById(R.id.lvImageFolders);
        mLvImageFoldersAdapter = new ImageFolderAdapter();
        mLvImageFolders.setAdapter(mLvImageFoldersAdapter);
        mLvImageFolders.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Choosing a folder swaps the grid's data source, refreshes the grid, closes the
                // list and shows the folder name on the directory button.
                mCurrentImageFolder = mImageFolders.get(position);
                imageGridViewAdapter.notifyDataSetChanged();
                hideImageFolderListWithAnimation();
                btnSelectDir.setText(mCurrentImageFolder.getFolderName());
            }
        });
    }

    /**
     * 拍照获取相片
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    protected void takePhoto() {
        // Refuses to open the camera once the selection is full, because onActivityResult appends
        // the photo without checking again.
        if (mAllSelectedImages.size() >= mIntentResultImagesNumMax) {
            Toast.makeText(getContext(), getString(R.string.common_max_images_to_select) + mIntentResultImagesNumMax + getString(R.string.common_unit_photo), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照片保存路径
        Uri imageUri = generatePhotoUri();
        // EXTRA_OUTPUT makes the camera write the full image to imageUri, which is why
        // onActivityResult reads the file at mPhotoPath instead of data from the returned intent.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, REQUEST_CODE_TAKE_PHOTO);
    }
    /*
     * 生成uri
     */
    protected Uri generatePhotoUri() {
        // The file name is TEMP_PHOTO_ plus the current time to the second, in yyyyMMdd_HHmmss
        // form.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(System.currentTimeMillis());
        String pictureFileName = "TEMP_PHOTO_" + timeStamp;

        // When extra info is given, it is saved as a Base64 JSON object in the sign picture
        // directory, in a file named like the photo but without an extension.
        if (mIntentExtraPicInfo != null && !mIntentExtraPicInfo.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            for (String key : mIntentExtraPicInfo.keySet()) {
                try {
                    jsonObject.put(key, mIntentExtraPicInfo.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String content = jsonObject.toString();
            String base64Content = Base64.encodeToString(content.getBytes(), android.util.Base64.NO_WRAP);
            FileUtils.writeContent(new File(FileUtils.getAppSignPictureDirectoryOnExternalStorage(), pictureFileName).getAbsolutePath(),
                    base64Content);
        }

        // The photo goes to the temp directory, and its path is kept in mPhotoPath for
        // onActivityResult and for saved state.
        File mediaFile = new File(FileUtils.getAppTempDirectoryOnExternalStorage(), pictureFileName + ".jpg");
        mPhotoPath = mediaFile.getAbsolutePath();
        String authority = getPackageName();
        Uri imageUri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(this, authority, mediaFile);
        } else {
            imageUri = Uri.fromFile(mediaFile);
        }
        return imageUri;
    }

    //获取手机存储权限，用于读取手机的共享目录
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void initializeImagePath(String path) {
        // A missing directory is only logged and adds no folder.
        if (!new File(path).exists()) {
            LogUtil.d(TAG, "initializeImagePath does not exist");
        } else {
            List<String> list = getImagePathFromPath(path);
            if (list != null) {
                // The whole directory becomes one folder named from a string resource. It has no
                // explicit icon, so its first image is used, and it becomes the grid's folder.
                ImageFolder imageFolder = new ImageFolder(getString(R.string.common_clue), null);
                for (int i = 0; i < list.size(); i++) {
                    imageFolder.getImages().add(new ImageItem(list.get(i)));
                }
                mImageFolders.add(imageFolder);
                mCurrentImageFolder = imageFolder;
            }
        }
    }

    //获取手机存储权限，用于读取手机的共享目录
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void initializeImageFolders() {
        // The sign picture directory first becomes its own folder. The combined folder created
        // next is appended after it and replaces it as the current folder.
        initializeImagePath(FileUtils.getAppSignPictureDirectoryOnExternalStorage().getAbsolutePath());

        // The combined folder holds the sign picture directory's images first, then every
        // MediaStore image.
        ImageFolder imageFolderAll = new ImageFolder(getString(R.string.common_fake_image_folder_name), null);
        mCurrentImageFolder = imageFolderAll;
        mImageFolders.add(imageFolderAll);

        List<String> list = getImagePathFromPath(FileUtils.getAppSignPictureDirectoryOnExternalStorage().getAbsolutePath());
        for (int i = 0; i < list.size(); i++) {
            imageFolderAll.getImages().add(new ImageItem(list.get(i)));
        }

        // Only the file path column is read, newest first by DATE_ADDED, so each folder's first
        // image is its most recent one.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.MediaColumns.DATA,},
                "", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            // Maps a parent directory's absolute path to its index in mImageFolders, so each
            // directory gets one folder however many images it holds.
            HashMap<String, Integer> mFolderNameToFolderImageListIndexMap = new HashMap<>();
            if (cursor.moveToFirst()) {
                int dataIdx = cursor
                        .getColumnIndex(MediaStore.MediaColumns.DATA);
                do {
                    String fullPath = cursor.getString(dataIdx);
                    if (!TextUtils.isEmpty(fullPath)) {
                        imageFolderAll.getImages().add(new ImageItem(fullPath));
                        File parentFile = new File(fullPath).getParentFile();
                        if (parentFile != null) {
                            String parentAbsolutePath = parentFile.getAbsolutePath();
                            ImageFolder imageFolderTmp;
                            if (!mFolderNameToFolderImageListIndexMap.containsKey(parentAbsolutePath)) {
                                // The first image seen in a directory, which is its newest,
                                // becomes that folder's icon.
                                imageFolderTmp = new ImageFolder(parentAbsolutePath, fullPath);
                                mImageFolders.add(imageFolderTmp);
                                mFolderNameToFolderImageListIndexMap.put(parentAbsolutePath, mImageFolders.indexOf(imageFolderTmp));
                            } else {
                                imageFolderTmp = mImageFolders.get(mFolderNameToFolderImageListIndexMap.get(parentAbsolutePath));
                            }
                            imageFolderTmp.getImages().add(new ImageItem(fullPath));
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must be forwarded; otherwise the dispatcher never learns the outcome and the
        // guarded methods never run.
        ImageSelectorActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The rationale and never-ask-again handlers for both permissions delegate to shared dialogs.
     * The rationale dialogs receive the request so they can proceed with it or cancel it.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    protected void showCameraRationaleDialog(final PermissionRequest request) {
        PermissionAlertDialogUtils.showCameraRationaleDialog(this, request);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    protected void onCameraNeverAskAgain() {
        PermissionAlertDialogUtils.showCameraNeverAskAgainDialog(this);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showWriteExternalStorageRationaleDialog(final PermissionRequest request) {
        PermissionAlertDialogUtils.showWriteExternalStorageRationaleDialog(this, request);
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void onWriteExternalStorageNeverAskAgain() {
        PermissionAlertDialogUtils.showWriteExternalStorageNeverAskAgainDialog(this);
    }

    /**
     * Holds one image's absolute path. The selection list stores and compares paths, not these
     * items.
     */
    private final class ImageItem {

        private ImageItem() {
        }

        ImageItem(String fullPath) {
            mFullPath = fullPath;
        }

        String getFullPath() {
            return mFullPath;
        }

        String mFullPath;
    }

    /**
     * Groups images under a display name and an optional icon path; the image list starts empty
     * and is filled by callers through getImages.
     */
    private final class ImageFolder {

        private ImageFolder() {
        }

        ImageFolder(String folderFullPath, String folderIconFullPath) {
            mFolderFullPath = folderFullPath;
            mFolderIconFullPath = folderIconFullPath;
            mImages = new ArrayList<>();
            if (folderFullPath == null || folderFullPath.isEmpty()) {
                mFolderName = "";
            } else {
                // The name is the text from the last separator, keeping the separator, so
                // "/sdcard/DCIM" gives "/DCIM". With no separator, or one only at index 0, the
                // full path is used, so "photos" stays "photos".
                int lastFileSeparatorIdx = folderFullPath.lastIndexOf(File.separator);
                if (lastFileSeparatorIdx <= 0) {
                    lastFileSeparatorIdx = 0;
                }
                mFolderName = folderFullPath.substring(lastFileSeparatorIdx);
            }
        }

        String getFolderName() {
            return mFolderName;
        }

        /**
         * 目录图标的全路径，如果未指定图标路径，返回该目录下第一张图片的路径；目录为空时返回null
         *
         * @return 图片路径
         */
        String getFolderIconFullPath() {
            if (mFolderIconFullPath != null && !mFolderIconFullPath.isEmpty()) {
                return mFolderIconFullPath;
            } else if (!mImages.isEmpty()) {
                return mImages.get(0).getFullPath();
            } else {
                return null;
            }
        }

        /**
         * 目录下所有图片路径
         *
         * @return 图片目录
         */
        List<ImageItem> getImages() {
            return mImages;
        }

        private String mFolderFullPath;
        private String mFolderIconFullPath;
        private List<ImageItem> mImages;
        private String mFolderName;
    }

    /**
     * Shows the camera tile at position 0 and the current folder's images at positions 1 to n, so
     * each image's index is position minus 1.
     */
    private final class ImageGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // For example, a folder of 5 images gives 6 cells, and a null folder gives just the
            // camera cell.
            return mCurrentImageFolder == null ? 1 : mCurrentImageFolder.getImages().size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : mCurrentImageFolder.getImages().get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Cells are reused, so each branch below resets the checkbox visibility, and image
                // cells also replace the listener, so a recycled cell does not keep another cell's
                // state.
                convertView = View.inflate(getContext(), R.layout.image_selector_grid_item, null);
            }
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
            Button btnCheckbox = (Button) convertView.findViewById(R.id.btnCheckbox);

            if (position == 0) {// 如果是第一个，显示拍照图标，点击后启动系统的拍照功能
                ivImage.setImageResource(R.drawable.ic_taking_photo);
                btnCheckbox.setVisibility(View.INVISIBLE);
            } else {
                final ImageItem imageItem = mCurrentImageFolder.getImages().get(position - 1);
                ImageLoader.getInstance().displayImage("file://" + imageItem.getFullPath(), ivImage, mDisplayImageOptions);

                btnCheckbox.setVisibility(View.VISIBLE);
                // The tick state comes from whether the path is in mAllSelectedImages, not from
                // the recycled view.
                btnCheckbox.setSelected(mAllSelectedImages.contains(imageItem.getFullPath()));
                btnCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding is refused at the limit; a click on a ticked box always goes on
                        // to the removal path.
                        if (!v.isSelected() && mAllSelectedImages.size() >= mIntentResultImagesNumMax) {
                            Toast.makeText(getContext(), getString(R.string.common_max_images_to_select) + mIntentResultImagesNumMax +
                                    getString(R.string.common_unit_photo), Toast.LENGTH_SHORT).show();
                        } else {
                            if (mAllSelectedImages.contains(imageItem.getFullPath())) {
                                // A default image is removed only when the caller allowed defaults
                                // to be unticked; otherwise the click changes nothing.
                                if (!mIntentDefaultSelectedImages.contains(imageItem.getFullPath()) || mIntentDefaultSelectedImagesUnselectable) {
                                    mAllSelectedImages.remove(imageItem.getFullPath());
                                }
                            } else {
                                mAllSelectedImages.add(imageItem.getFullPath());
                            }
                            setCompleteButtonText();
                            // Re-reading the list keeps the tick accurate when a removal was
                            // refused.
                            v.setSelected(mAllSelectedImages.contains(imageItem.getFullPath()));
                        }
                    }
                });
            }
            return convertView;
        }

    }

    /**
     * Lists mImageFolders with icon, name and image count, and marks the current folder.
     */
    private final class ImageFolderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImageFolders.size();
        }

        @Override
        public Object getItem(int position) {
            return mImageFolders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.image_selector_dir_spinner_item, null);
            }
            ImageView ivFolder = (ImageView) convertView.findViewById(R.id.ivFolder);
            TextView tvFolderName = (TextView) convertView.findViewById(R.id.tvFolderName);
            TextView tvImageNum = (TextView) convertView.findViewById(R.id.tvImageNum);

            ImageFolder imageFolder = mImageFolders.get(position);
            // The icon path comes from getFolderIconFullPath, which gives the explicit icon or
            // else the first image.
            ImageLoader.getInstance().
                    displayImage("file://" + imageFolder.getFolderIconFullPath(),
                            ivFolder,
                            mDisplayImageOptions
                    );
            // The count is the number of image entries followed by the unit string.
            tvImageNum.setText(String.format(Locale.CHINA, "%s%s", imageFolder.getImages().size(), getString(R.string.common_unit_photo)));
            tvFolderName.setText(imageFolder.getFolderName());
            ImageView ivSelected = (ImageView) convertView.findViewById(R.id.ivSelected);
            // The comparison is by reference, so only the exact folder object chosen shows the
            // mark.
            ivSelected.setVisibility(mCurrentImageFolder != imageFolder ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
