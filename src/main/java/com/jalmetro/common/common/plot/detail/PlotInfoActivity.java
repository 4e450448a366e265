/*
 * Loads one plot from the server by its serial number, shows its fields and lets the user change
 * them one at a time, sending each change to the update URL that a subclass supplies. Simple text
 * fields go through a line editor activity that is handed the update URL, and the result only
 * refreshes local state. Photos and crops use a multi-step pipeline whose progress is held in
 * mPhotosNewlySelected and mNewCrops; each onResume moves it one step further, so returning from a
 * picker starts compression, upload and submission. A JSON snapshot taken at load time is compared
 * with the current plot when leaving, and the caller gets the edited plot only when something
 * changed.
 */
package com.jalmetro.common.common.plot.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.address.ReverseAddress;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.constants.PlotGradientEnum;
import com.jalmetro.common.common.constants.PlotObstaclesImpactEnum;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.modification.activity.MultiSelectionActivity;
import com.jalmetro.common.common.modification.activity.SingleSelectionActivity;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.plot.addition.view.PictureSelectorAdapter;
import com.jalmetro.common.common.plot.addition.view.PlotAdderActivity;
import com.jalmetro.common.common.plot.data.bean.CropNameNetBean;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.plot.data.bean.PlotInfoBean;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.NumberFormatUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.jalmetro.common.common.widget.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Abstract base for the plot detail screen. Subclasses supply the title bar layout and view ids,
 * the query and update URLs, the loading dialog, the address picker, the crop seeding-time editor
 * and the placeholder images, and they decide whether the phone, contract and crop rows are shown.
 */
public abstract class PlotInfoActivity extends BaseActivity {

    private static final String TAG = "PlotInfoActivity";

    /**
     * Extra that must carry the serial number of the plot to show. It is also reused as the
     * saved-state key, so the value survives recreation under the same name.
     */
    public static final String INTENT_KEY_PLOT_SERIAL_NUMBER = "plotSerialNumber";

    /**
     * Saved-state keys for data that exists only on the client: the cached crop options and the
     * pending photo and crop changes that have not reached the server yet.
     */
    private static final String INSTANCE_KEY_CROP_OPTIONS = "mCropOptions";
    private static final String INSTANCE_KEY_PHOTOS_NEWLY_SELECTED = "mPhotosNewlySelected";
    private static final String INSTANCE_KEY_NEW_CROPS = "mNewCrops";

    /**
     * Remote photo URLs are joined with a plain comma. Local original paths are joined with the
     * ideographic enumeration comma, and parsePhotos tells the two kinds of list apart by which
     * separator they contain.
     */
    private static final String PHOTO_URL_SEPARATOR = ",";
    private static final String PHOTO_LOCAL_PATH_SEPARATOR = "、";
    /**
     * Result extra under which onBackPressed returns the edited PlotBean, and only when the plot
     * differs from the snapshot taken at load time.
     */
    public static final String RESULT_KEY_LATEST_PLOT = "latestPlot";

    /**
     * Request codes for the child activities. onActivityResult routes on them, so they only need
     * to be distinct from one another.
     */
    private static final int REQUEST_CODE_MODIFY_PLOT_NAME = 2015;
    private static final int REQUEST_CODE_SELECT_ADDRESS = 2016;
    private static final int REQUEST_CODE_MODIFY_PLOT_AREA = 2017;
    private static final int REQUEST_CODE_MODIFY_COMMENT = 2018;
    private static final int REQUEST_CODE_SELECT_GRADIENT = 2019;
    private static final int REQUEST_CODE_SELECT_OBSTACLES_IMPACT = 2020;
    private static final int REQUEST_CODE_SELECT_CROPS = 2022;
    private static final int REQUEST_CODE_EDIT_SEEDING_TIME = 2023;
    private static final int REQUEST_CODE_SELECT_PHOTOS = 2024;
    /**
     * Extra and saved-state key for the owner customer id. It is only forwarded to displayContract
     * to decide whether the contract row is shown.
     */
    public static final String INTENT_KEY_OWNER_CUSTOMER_ID = "mOwnerCustomerId";
    private static final int REQUEST_CODE_MODIFY_FARMER_PHONE = 2025;

    /**
     * Maximum length handed to the comment editor through the mInputMAX extra.
     */
    private static final int COMMENT_CHAR_NUMBER_MAX = 682;
    /**
     * Upper limit on photos per plot. It is enforced when the selector's maximum is computed, by
     * the adapter, and by the check in modifyPhotosOnResult.
     */
    private static final int PLOT_PHOTO_NUM_MAX = 6;
    private static final int THUMBNAIL_WIDTH_DP_MAX = 120;
    private static final int THUMBNAIL_HEIGHT_DP_MAX = 120;
    /**
     * Largest area the area checker accepts, 9,999,999, in the unit shown next to the area field.
     */
    private static final double PLOT_AREA_MAX = 9.999999E06;
    /**
     * Target size for decoding a newly selected photo, 1280 by 950 pixels, followed by the size in
     * KB that the JPEG compression aims for.
     */
    private static final int PREFERED_PHOTO_HEIGHT_PIXELS = 950;
    private static final int PREFERED_PHOTO_WIDTH_PIXELS = 1280;
    private static final int PREFERED_PHOTO_SIZE_KB = 300;

    /**
     * Stays null until the first query succeeds. onResume treats null as the signal to load. It is
     * not put into the saved state, so a recreated activity always fetches the plot again.
     */
    protected PlotInfoWrapper mPlot;
    /**
     * Gson JSON of mPlot taken right after loading. onBackPressed compares against it to decide
     * whether a result is returned.
     */
    private String mOriginalPlotJsonStr;

    private String mIntentPlotSerialNumber;

    private TextView mTvPlotSerialNumber;
    private TextView mTvPlotName;
    private TextView mTvPlotAddress;
    private TextView mTvArea;
    private TextView mTvContractSerialNumber;
    private TextView mTvGradient;
    private TextView mTvObstaclesImpact;
    private GridView mGvPhotos;
    private TextView mTvComment;
    private TextView mTvSeedingTime;
    /**
     * Crop choices fetched from the crop list URL. They are fetched once and then reused; the list
     * is saved in instance state so a recreated screen does not fetch it again.
     */
    private ArrayList<PlotBean.CropBean> mCropOptions;
    protected LinearLayout mLlCrops;
    private String mOwnerCustomerId;
    private LinearLayout mLlContractSerialNumber;
    /**
     * Photos picked but not yet attached to the plot. Each item moves from having only
     * mLocalPathOriginal, to having mLocalPath after compression, to having mRemoteUrl after
     * upload. onResume checks which stage is missing.
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPhotosNewlySelected;
    /**
     * Worker threads for compression and upload. Besides holding the thread, each field serves as
     * a flag: onPause nulls it, and the worker or network callback drops its result once the field
     * is null.
     */
    private Thread mProcessPhotosThread;
    private Thread mSubmitPhotosThread;
    /**
     * Null means no crop change is pending. A non-null list is the edited crop set, sorted by id,
     * that still needs seeding times and then submission; submitNewCrops or areNewCropsSubmitted
     * reset it to null.
     */
    private ArrayList<PlotBean.CropBean> mNewCrops;
    private TextView mContactsPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_info);

        // After recreation, state comes from the bundle rather than the intent. mNewCrops may come
        // back null here, which simply means nothing was pending.
        if (savedInstanceState != null) {
            mIntentPlotSerialNumber = savedInstanceState.getString(INTENT_KEY_PLOT_SERIAL_NUMBER, null);
            mCropOptions = (ArrayList<PlotBean.CropBean>) savedInstanceState.getSerializable(INSTANCE_KEY_CROP_OPTIONS);
            mPhotosNewlySelected = (ArrayList<PictureSelectorAdapter.PictureInfo>)
                    savedInstanceState.getSerializable(INSTANCE_KEY_PHOTOS_NEWLY_SELECTED);
            mNewCrops = (ArrayList<PlotBean.CropBean>) savedInstanceState.getSerializable(INSTANCE_KEY_NEW_CROPS);
            mOwnerCustomerId = savedInstanceState.getString(INTENT_KEY_OWNER_CUSTOMER_ID);
        } else {
            // A fresh start needs the launching intent, because it alone carries the plot serial
            // number and the owner id.
            if (getIntent() == null) {
                throw new RuntimeException(TAG + " lacks intent parameters!");
            }

            mIntentPlotSerialNumber = getIntent().getStringExtra(INTENT_KEY_PLOT_SERIAL_NUMBER);
            mCropOptions = new ArrayList<PlotBean.CropBean>();
            mPhotosNewlySelected = new ArrayList<PictureSelectorAdapter.PictureInfo>();
            mOwnerCustomerId = getIntent().getStringExtra(INTENT_KEY_OWNER_CUSTOMER_ID);
        }
        // Checked after both branches, so a missing serial number fails at once whether it came
        // from the intent or from the saved state.
        if (mIntentPlotSerialNumber == null) {
            throw new RuntimeException(TAG + " intent lacks plot id!");
        }

        // The subclass's title bar is inflated and inserted as the first child of the parent of
        // llFirst, which places it above the form content.
        View titleBar = View.inflate(this, getTitleBarLayoutId(), null);
        if (titleBar == null) {
            throw new RuntimeException(TAG + " intent lacks title bar layout!");
        }
        ((ViewGroup) findViewById(R.id.llFirst).getParent()).
                addView(titleBar, 0);
        // initView needs the title bar to be in the hierarchy already, because it looks up the
        // title bar views by the ids the subclass returns.
        initView();
    }

    /**
     * Binds the form views and wires each clickable row to its editor. Every click listener first
     * runs its handler and then reports the click through
     * SensorsDataAutoTrackHelper.trackViewOnClick.
     */
    private void initView() {
        mTvPlotSerialNumber = (TextView) findViewById(R.id.tv_plot_serial_number);
        mTvPlotName = (TextView) findViewById(R.id.tv_plot_name);
        mTvPlotAddress = (TextView) findViewById(R.id.tv_plot_address);
        mTvArea = (TextView) findViewById(R.id.tv_area);
        mTvContractSerialNumber = (TextView) findViewById(R.id.tv_contract_serial_number);
        mTvGradient = (TextView) findViewById(R.id.tv_gradient);
        mTvObstaclesImpact = (TextView) findViewById(R.id.tv_obstacles_impact);
        mGvPhotos = (GridView) findViewById(R.id.gv_photos);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mTvSeedingTime = (TextView) findViewById(R.id.tv_seeding_time);
        mLlContractSerialNumber = (LinearLayout) findViewById(R.id.ll_contract_serial_number);
        mContactsPhone = findViewById(R.id.tv_plot_phone);

        // The back arrow goes through onBackPressed, so it returns the same changed-plot result as
        // the system back key.
        findViewById(getTitleBarLeftIvResId()).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_plot_name).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                plotNameOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_plot_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                plotFarmersPhoneOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_plot_address).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                plotAddressOnClick(REQUEST_CODE_SELECT_ADDRESS);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_plot_area).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                plotAreaOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_gradient).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                gradientOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_obstacles_impact).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                obstaclesImpactOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                commentOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Kept in a field visible to subclasses, unlike the other rows, so isShowCrops can work on
        // it.
        mLlCrops = (LinearLayout) findViewById(R.id.ll_crops);
        mLlCrops.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                cropsOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ((TextView) findViewById(getTitleBarTitleTvResId())).setText(R.string.plot_info);
        // This screen has no submit action in the title bar; every edit is sent as soon as its
        // editor completes.
        findViewById(getTitleBarRightTvResId()).setVisibility(View.GONE);
        findViewById(getTitleBarLeftIvResId()).setVisibility(View.VISIBLE);

        // The phone and contract rows are shown only when the subclass hooks return true;
        // otherwise they keep the visibility set in the layout.
        if (displayContactPhone()) {
            findViewById(R.id.ll_plot_phone).setVisibility(View.VISIBLE);
        }
        if (displayContract(mOwnerCustomerId)) {
            mLlContractSerialNumber.setVisibility(View.VISIBLE);
        }

        // Keeps the photo grid from taking focus from the rest of the form.
        mGvPhotos.setFocusable(false);

        // Subclass hook that runs once the views are bound, so it can change the crop row.
        isShowCrops();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the ids and the pending client-side lists are saved. The plot itself is fetched
        // again on the next onResume.
        outState.putString(INTENT_KEY_PLOT_SERIAL_NUMBER, mIntentPlotSerialNumber);
        outState.putSerializable(INSTANCE_KEY_CROP_OPTIONS, mCropOptions);
        outState.putSerializable(INSTANCE_KEY_PHOTOS_NEWLY_SELECTED, mPhotosNewlySelected);
        outState.putSerializable(INSTANCE_KEY_NEW_CROPS, mNewCrops);
        outState.putString(INTENT_KEY_OWNER_CUSTOMER_ID, mOwnerCustomerId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs one step of a pipeline on each resume, in a fixed order: load the plot, compress
        // picked photos, upload them, ask for seeding times of new crops, submit the crops. The
        // steps for photos run only after returning from the picker, and the crop steps only after
        // the crop selector or editor.
        if (mPlot == null) {
            queryPlotAndRefreshUi();
        } else if (!areNewlySelectedPhotosCompressed()) {
            // The listener is called from the worker thread when compression succeeds, and it
            // chains directly into the upload.
            compressNewlySelectedPhotos(new PhotosCompressionListener() {
                @Override
                public void onCompressionSucceed() {
                    submitNewlySelectedPhotos();
                }
            });
        } else if (!areNewlySelectedPhotosSubmitted()) {
            submitNewlySelectedPhotos();
        } else if (!areNewCropsSeedingTimeSelected()) {
            seedingTimeOnClick(false);
        } else if (!areNewCropsSubmitted()) {
            submitNewCrops();
        }
    }

    @Override
    public void onPause() {
        // A NullPointerException here only means no compression was running. Interrupting the
        // thread does not stop the copy or compression already in progress.
        try {
            mProcessPhotosThread.interrupt();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Nulling the field is what matters: the worker checks it before reporting, so a result
        // that finishes after a pause is dropped. The next onResume then picks up any photo that
        // is still unprocessed.
        mProcessPhotosThread = null;

        try {
            mSubmitPhotosThread.interrupt();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        mSubmitPhotosThread = null;

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels the requests registered with this activity as their owner, so their listeners do
        // not run against a destroyed screen.
        NetWorkManager.cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A change is detected by comparing whole JSON strings, so any field edit or photo change
        // made since loading counts. If the load never succeeded, both the plot and the snapshot
        // are null and no result is set.
        if (mPlot != null && mOriginalPlotJsonStr != null
                && !mOriginalPlotJsonStr.equals(serializePlot2Json(mPlot))) {
            // Refreshes the joined crop names from the current crop list before the bean is
            // returned, so the caller's list entry shows the updated crops.
            mPlot.mPlot.setCropsNameConcatenation(
                    PlotAdderActivity.getCropsNameConcatenation(mPlot.mPlot.getCrops(), getContext()));
            Bundle bundle = new Bundle();
            bundle.putSerializable(RESULT_KEY_LATEST_PLOT, mPlot.mPlot);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result handler checks the result code itself. Unknown codes are only logged.
        switch (requestCode) {
            case REQUEST_CODE_MODIFY_PLOT_NAME:
                modifyPlotNameOnResult(resultCode, data);
                break;
            case REQUEST_CODE_SELECT_ADDRESS:
                modifyPlotAddressOnResult(resultCode, data);
                break;
            case REQUEST_CODE_MODIFY_PLOT_AREA:
                modifyPlotAreaOnResult(resultCode, data);
                break;
            case REQUEST_CODE_MODIFY_COMMENT:
                modifyCommentOnResult(resultCode, data);
                break;
            case REQUEST_CODE_SELECT_GRADIENT:
                modifyGradientOnResult(resultCode, data);
                break;
            case REQUEST_CODE_SELECT_OBSTACLES_IMPACT:
                modifyObstaclesImpactOnResult(resultCode, data);
                break;
            case REQUEST_CODE_SELECT_CROPS:
                modifyCropsOnResult(resultCode, data);
                break;
            case REQUEST_CODE_EDIT_SEEDING_TIME:
                modifySeedingTimeOnResult(resultCode, data);
                break;
            case REQUEST_CODE_SELECT_PHOTOS:
                modifyPhotosOnResult(resultCode, data);
                break;
            case REQUEST_CODE_MODIFY_FARMER_PHONE:
                modifyPlotFarmersPhoneResult(resultCode, data);
                break;
            default:
                LogUtil.w(TAG, "unknown activity result for request code " + requestCode);
                break;
        }
    }

    /**
     * Opens the image selector. The paths already picked are passed as preselected, and the
     * selector's maximum is lowered by the photos that exist only as remote URLs.
     */
    private void selectPhotos() {
        ArrayList<String> originalLocalPathOfShownPhotos = new ArrayList<>();
        for (PictureSelectorAdapter.PictureInfo photo : mPlot.mPhotosWrapper) {
            if (!TextUtils.isEmpty(photo.mLocalPathOriginal)) {
                originalLocalPathOfShownPhotos.add(photo.mLocalPathOriginal);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPhotos);
        bundle.putInt("holderImgOnLoading", getHolderImageResId4Loading());
        bundle.putInt("holderImgOnFailure", getHolderImageResId4Failure());
        // Example: 4 photos shown, 1 of them with an original local path, gives 6 - (4 - 1) = 3
        // selectable images.
        bundle.putInt ("resultImagesNumMax", PLOT_PHOTO_NUM_MAX - (mPlot.mPhotosWrapper.size() - originalLocalPathOfShownPhotos.size()));
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    /**
     * Deletes a photo on the server first, by posting the full URL list without it. Local state
     * changes only after the server accepts the list.
     */
    private void deletePhoto(final int position) {
        // A plot must keep at least one photo, so removing the last one is refused before any
        // request is made.
        if (1 == mPlot.mPhotosWrapper.size()) {
            ToastUtil.showToast(R.string.plot_photos_cant_delete_all_prompt);
        } else {
            showLoading(getResources().getString(R.string.submitting), false, null);

            StringBuilder sb = new StringBuilder();
            // Example: URLs u0, u1, u2 with position 1 give "u0,u2," and the trailing separator is
            // cut below.
            for (int i = 0; i < mPlot.mPhotosWrapper.size(); i++) {
                if (i != position) {
                    sb.append(mPlot.mPhotosWrapper.get(i).mRemoteUrl);
                    sb.append(PHOTO_URL_SEPARATOR);
                }
            }
            String urls = sb.toString();
            if (!urls.isEmpty()) {
                urls = urls.substring(0, urls.length() - 1);
            }
            FormBody.Builder builder = new FormBody.Builder().
                    add("farmlandNumber", mPlot.mPlot.getSerialNumber()).
                    add("pictureUrl", urls);
            (new BaseTransRequest<>(getUpdatePlotInfoUrl(),
                    this,
                    new BaseRequest.Listener<ReturnBean>() {
                        @Override
                        public void onResponse(final ReturnBean result, boolean fromCache) {
                            hideLoading();
                            // removePhoto also rewrites the plot's photo URL string, so the
                            // snapshot comparison in onBackPressed sees the deletion.
                            if (result.getErrorCode() == 0) {
                                mPlot.removePhoto(position);
                                fillPhotosUi();
                            } else {
                                ToastUtil.showToast(result.getInfo());
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, Request response) {
                            hideLoading();
                            ToastUtil.showToast(R.string.network_err);
                        }
                    },
                    false,
                    ReturnBean.class,
                    ReturnBean.class)).performNetwork(BaseRequest.METHOD_POST, builder.build());
        }
    }

    /**
     * When called for a direct click, it copies the current crops as the edit base. Otherwise it
     * edits the mNewCrops left by the crop selector. An empty or missing list cancels the pending
     * crop change instead of opening the editor.
     */
    private void seedingTimeOnClick(boolean directlyClicked) {
        if (directlyClicked) {
            mNewCrops = new ArrayList<PlotBean.CropBean>();
            for (PlotBean.CropBean crop : mPlot.mPlot.getCrops()) {
                mNewCrops.add(crop.clone());
            }
        }
        if (mNewCrops == null || mNewCrops.isEmpty()) {
            mNewCrops = null;
        } else {
            Intent intent = new Intent(getContext(), getPlotCropEditorActivity());
            // The editor gets the pending list itself, and its result is merged back by crop id in
            // modifySeedingTimeOnResult.
            intent.putExtra("mCrops", mNewCrops);
            startActivityForResult(intent, REQUEST_CODE_EDIT_SEEDING_TIME);
        }
    }

    /**
     * Builds the intent for the shared one-line editor. It hands over the title bar ids, the
     * update URL, the posted field name and the starting text. The edited value comes back under
     * textValue.
     */
    private Intent createLineEditorIntent(String title, String postFieldName, String defaultText) {
        Intent intent = new Intent(getContext(), LineEditorActivity.class);
        intent.putExtra("titleLayout", getTitleBarLayoutId());
        intent.putExtra("titleLeftBackId", getTitleBarLeftIvResId());
        intent.putExtra("titleRightId", getTitleBarRightTvResId());
        intent.putExtra("titleNameId", getTitleBarTitleTvResId());
        intent.putExtra("updateUrl", getUpdatePlotInfoUrl());
        intent.putExtra("parameterName", postFieldName);
        intent.putExtra("textValue", defaultText);
        intent.putExtra("title_name", title);
        intent.putExtra("titleRightText;", getString(R.string.complete));

        // farmlandNumber is the extra field sent with every update, so the server knows which plot
        // the change is for.
        HashMap<String, String> fields2Post = new HashMap<>();
        fields2Post.put("farmlandNumber", mPlot.mPlot.getSerialNumber());
        intent.putExtra("OtherParameterValue", fields2Post);

        return intent;
    }

    private void plotNameOnClick() {
        Intent intent = createLineEditorIntent("修改地块名称",
                "farmlandname",
                mPlot.mPlot.getName());
        startActivityForResult(intent, REQUEST_CODE_MODIFY_PLOT_NAME);
    }

    private void plotFarmersPhoneOnClick() {
        Intent intent = createLineEditorIntent(getString(R.string.plot_contacts_change_phone),
                "farmersPhone",
                mPlot.mPlot.getFarmersPhone());
        // Numeric keyboard, the phone checker and an 11-character limit together restrict the
        // input to a mainland mobile number.
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        intent.putExtra("inutValidityChecker", sPlotFarmersPhoneInputChecker);
        // 手机号最大长度为11
        intent.putExtra("mInputMAX", 11);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_FARMER_PHONE);
    }

    /**
     * Subclasses start their own address picker with this request code. Its result must hold
     * latitude, longitude, farmLandGeom, srid and area for modifyPlotAddressOnResult.
     */
    protected abstract void plotAddressOnClick(int requestCodeSelectAddress);

    private void plotAreaOnClick() {
        Intent intent = createLineEditorIntent("修改地块面积",
                "area",
                NumberFormatUtil.doubleToFixedFractionDigitsString(mPlot.mPlot.getArea(), 1, false));
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        intent.putExtra("unit", getString(R.string.unit_plot_area_mu));
        intent.putExtra("inutValidityChecker", sPlotAreaInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_PLOT_AREA);
    }

    private void commentOnClick() {
        Intent intent = createLineEditorIntent("修改地块说明",
                "remarks",
                mPlot.mPlot.getRemarks());
        intent.putExtra("mInputMAX", COMMENT_CHAR_NUMBER_MAX);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_COMMENT);
    }

    /**
     * Lists every gradient value as an option with its numeric value as the id. The plot's current
     * gradient is preselected; -1, meaning nothing preselected, stays when no value matches.
     */
    private void gradientOnClick() {
        ArrayList<SingleSelectionBean> options = new ArrayList<>(PlotGradientEnum.values().length);
        int selectedOptionIndex = -1;
        int idx = 0;
        for (PlotGradientEnum gradient : PlotGradientEnum.values()) {
            options.add(new SingleSelectionBean(String.valueOf(gradient.getValue()), gradient.getName()));
            if (mPlot.mPlot.getGradient() == gradient) {
                selectedOptionIndex = idx;
            }
            ++idx;
        }

        // The selection activity posts the chosen value under the field name slope.
        // modifyGradientOnResult then maps the returned id back to the enum.
        startSingleSelectionActivity("坡度", options, selectedOptionIndex, "slope",
                REQUEST_CODE_SELECT_GRADIENT);
    }

    /**
     * Shared launcher for single-choice fields. The selection activity gets the options, the field
     * name, the update URL and farmlandNumber, and it returns the choice under the selection
     * extra.
     */
    protected void startSingleSelectionActivity(String title,
                                                ArrayList<SingleSelectionBean> optionList,
                                                int selectedOptionIndex,
                                                String postFieldName,
                                                int requestCode) {
        Intent intent = new Intent(getContext(), SingleSelectionActivity.class);
        intent.putExtra("dataList", optionList);
        intent.putExtra("titleLayout", getTitleBarLayoutId());
        intent.putExtra("titleLeftBackId", getTitleBarLeftIvResId());
        intent.putExtra("titleRightId", getTitleBarRightTvResId());
        intent.putExtra("titleNameId", getTitleBarTitleTvResId());
        intent.putExtra("titleName", title);
        intent.putExtra("field", postFieldName);
        intent.putExtra("updateUrl", getUpdatePlotInfoUrl());
        intent.putExtra("titleRightName", getString(R.string.complete));
        // A negative index leaves defaultCheck out entirely. An index past the end of the list is
        // a caller error and throws.
        if (selectedOptionIndex >= 0) {
            if (selectedOptionIndex >= optionList.size()) {
                throw new IllegalArgumentException("selected index " + selectedOptionIndex +
                        " beyonds option list size " + optionList.size());
            }
            intent.putExtra("defaultCheck", selectedOptionIndex);
        }
        HashMap<String, String> fields2Post = new HashMap<>();
        fields2Post.put("farmlandNumber", mPlot.mPlot.getSerialNumber());
        intent.putExtra("fieldMap", fields2Post);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the gradient picker, built from the obstacle impact values and posted under the
     * field name obstacles.
     */
    private void obstaclesImpactOnClick() {
        ArrayList<SingleSelectionBean> options = new ArrayList<>(PlotGradientEnum.values().length);
        int selectedOptionIndex = -1;
        int idx = 0;
        for (PlotObstaclesImpactEnum obstaclesImpact : PlotObstaclesImpactEnum.values()) {
            options.add(new SingleSelectionBean(String.valueOf(obstaclesImpact.getValue()),
                    obstaclesImpact.getName()));
            if (mPlot.mPlot.getObstaclesImpact() == obstaclesImpact) {
                selectedOptionIndex = idx;
            }
            ++idx;
        }

        startSingleSelectionActivity("障碍物", options, selectedOptionIndex, "obstacles",
                REQUEST_CODE_SELECT_OBSTACLES_IMPACT);
    }

    /**
     * Opens the crop selector straight away when the options are cached. Otherwise it loads them
     * first, and an empty list from the server is reported as a network error.
     */
    private void cropsOnClick() {
        if (mCropOptions != null && !mCropOptions.isEmpty()) {
            selectCrops();
        } else {
            showLoading(getString(R.string.loading), false, null);
            (new BaseTransRequest<>(getQueryCropListUrl(),
                    this,
                    new BaseRequest.Listener<CropNameNetBean>() {
                        @Override
                        public void onResponse(CropNameNetBean result, boolean fromCache) {
                            hideLoading();
                            if (result.getErrorCode() == 0) {
                                List<CropNameNetBean.DatasBean.CropsBean> srcBeans = result.getDatas().getCrops();
                                if (srcBeans != null && !srcBeans.isEmpty()) {
                                    mCropOptions.clear();
                                    for (CropNameNetBean.DatasBean.CropsBean srcBean : srcBeans) {
                                        // Server ids are strings converted to long; a non-numeric
                                        // id would throw here. The options carry seeding time 0
                                        // because they are only choices.
                                        mCropOptions.add(new PlotBean.CropBean(Long.parseLong(srcBean.getId()),
                                                srcBean.getCropName(),
                                                0));
                                    }
                                    selectCrops();
                                } else {
                                    ToastUtil.showToast(getString(R.string.network_err));
                                }
                            } else {
                                ToastUtil.showToast(result.getInfo());
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, Request response) {
                            hideLoading();
                            ToastUtil.showToast(getString(R.string.network_err));
                        }
                    },
                    false,
                    CropNameNetBean.class,
                    CropNameNetBean.class)).performNetwork(BaseRequest.METHOD_POST, null);
        }
    }

    protected abstract String getQueryCropListUrl();

    /**
     * Opens the multi-select list of all crop options, with the plot's current crops checked. The
     * selections come back in modifyCropsOnResult.
     */
    private void selectCrops() {
        Intent intent = new Intent(getContext(), MultiSelectionActivity.class);
        intent.putExtra("dataList", prepareOptionsForCropsSelection());
        intent.putExtra("titleLayout", getTitleBarLayoutId());
        intent.putExtra("titleNameId", getTitleBarTitleTvResId());
        intent.putExtra("titleName", "选择作物");
        intent.putExtra("titleLeftBackId", getTitleBarLeftIvResId());
        intent.putExtra("titleRightId", getTitleBarRightTvResId());
        intent.putExtra("defaultChecks",
                getIndexSetOfSelectedCrops());
        startActivityForResult(intent, REQUEST_CODE_SELECT_CROPS);
    }

    /**
     * Maps the plot's crops to their positions in mCropOptions. Example: option ids 5, 7, 9 and
     * plot crops 9 and 5 give {0, 2}. Crops not among the options are simply left out.
     */
    private HashSet<Integer> getIndexSetOfSelectedCrops() {
        HashSet<Integer> selectedIndexes = new HashSet<Integer>();
        if (!mPlot.mPlot.getCrops().isEmpty()) {
            int index = 0;
            for (PlotBean.CropBean crop : mCropOptions) {
                for (PlotBean.CropBean selectedCrop : mPlot.mPlot.getCrops()) {
                    if (selectedCrop.getId() == crop.getId()) {
                        selectedIndexes.add(index);
                        break;
                    }
                }
                ++index;
            }
        }
        return selectedIndexes;
    }

    /**
     * Turns each crop option into an id and name pair; the id is the decimal string of the numeric
     * crop id.
     */
    private ArrayList<SingleSelectionBean> prepareOptionsForCropsSelection() {
        ArrayList<SingleSelectionBean> options = new ArrayList<SingleSelectionBean>();
        for (PlotBean.CropBean crop : mCropOptions) {
            options.add(new SingleSelectionBean(String.valueOf(crop.getId()), crop.getName()));
        }
        return options;
    }

    /**
     * Fetches the plot and builds the whole UI from it. The loading dialog can be cancelled, and
     * cancelling leaves the screen, because nothing can be shown without the plot.
     */
    private void queryPlotAndRefreshUi() {
        showLoading(getString(R.string.loading), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideLoading();
                onBackPressed();
            }
        });
        FormBody.Builder builder = new FormBody.Builder().
                add("farmlandNumber", mIntentPlotSerialNumber);
        (new BaseTransRequest<>(getQueryPlotInfoUrl(),
                PlotInfoActivity.this,
                new BaseRequest.Listener<PlotInfoBean>() {
                    @Override
                    public void onResponse(PlotInfoBean result, boolean fromCache) {
                        hideLoading();
                        if (result.getErrorCode() == 0
                                && result.getDatas() != null
                                && result.getDatas().getFarmland() != null) {
                            // Building the wrapper also splits the stored photo string into grid
                            // items.
                            mPlot = new PlotInfoWrapper(result.getDatas().getFarmland());
                            // The rest of the screen calls getCrops() without null checks, so a
                            // missing crop list is replaced right away.
                            if (mPlot.mPlot.getCrops() == null) {
                                mPlot.mPlot.setCrops(new ArrayList<PlotBean.CropBean>());
                            }

                            // The snapshot is taken after a missing crop list is replaced with an
                            // empty one above.
                            mOriginalPlotJsonStr = serializePlot2Json(mPlot);

                            // The adapter holds the wrapper's photo list itself, so later changes
                            // to that list show up after notifyDataSetChanged.
                            mGvPhotos.setAdapter(new PictureSelectorAdapter(getContext(),
                                    mPlot.mPhotosWrapper,
                                    PLOT_PHOTO_NUM_MAX,
                                    false,
                                    new PictureSelectorAdapter.OnItemClickClick() {
                                        @Override
                                        public void onAddClick() {
                                            selectPhotos();
                                        }

                                        @Override
                                        public void onRemoveClick(int position) {
                                            deletePhoto(position);
                                        }
                                    },
                                    true));

                            fillUiContent();
                        } else {
                            // A failed or empty query leaves mPlot null, and the dialog offers
                            // only one way out: leaving the screen.
                            showQuitPromptDialog(!TextUtils.isEmpty(result.getInfo()) ?
                                    result.getInfo() : getString(R.string.network_err));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        hideLoading();
                        showQuitPromptDialog(getString(R.string.network_err));
                    }
                },
                false,
                PlotInfoBean.class,
                PlotInfoBean.class,
                getPlotBeanDeserializer())).
                performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * Both the confirm button and cancelling the dialog leave the screen. A touch outside the
     * dialog does nothing, so it cannot be dismissed by accident.
     */
    private void showQuitPromptDialog(String message) {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(message);
        customDialog.setPositiveButton(R.color.text_standard,
                getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        onBackPressed();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * The line editor sends the change to the server, so here only the local bean and the label
     * are updated.
     */
    private void modifyPlotNameOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            mPlot.mPlot.setName(data.getStringExtra("textValue"));
            fillPlotNameUi();
        }
    }

    private void modifyPlotFarmersPhoneResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            mPlot.mPlot.setFarmersPhone(data.getStringExtra("textValue"));
            fillPlotFarmersPhoneUi();
        }
    }

    /**
     * Handles a new location: reverse geocodes the point, posts address, region codes,
     * coordinates, geometry and area in one update, and changes the local bean only after the
     * server accepts it.
     */
    private void modifyPlotAddressOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // Missing keys read as 0 for doubles and null for strings; these values are used as
            // they are.
            final double latitude = bundle.getDouble("latitude");
            final double longitude = bundle.getDouble("longitude");
            final String farmLandGeom = bundle.getString("farmLandGeom");
            final String srid = bundle.getString("srid");
            final double area = bundle.getDouble("area");
            showLoading(getString(R.string.submitting), false, null);
            new ReverseAddress(this,
                    getAdministrativeAreaProvider(),
                    new LatLngImpl(latitude, longitude),
                    new ReverseAddress.RegeocodeCallback() {
                        @Override
                        public void onRegeocodeSuccess(final String fullAddr,
                                                       final String detailAddr,
                                                       final List<AdministrativeArea> areas) {
                            // The geocoder callbacks are moved onto the UI thread before views or
                            // dialogs are touched.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Exactly three levels are required, province, city and county
                                    // in that order. Anything else fails without sending a
                                    // request.
                                    if (areas == null || areas.size() != 3) {
                                        hideLoading();
                                        ToastUtil.showToast(getString(R.string.commit_fail));
                                    } else {
                                        final AdministrativeArea province = areas.get(0);
                                        final AdministrativeArea city = areas.get(1);
                                        final AdministrativeArea county = areas.get(2);

                                        String validFullAddress;
                                        // If the geocoder gives no full address, the three region
                                        // names are joined as the address instead.
                                        if (!StringUtil.isEmpty(fullAddr)) {
                                            validFullAddress = fullAddr;
                                        } else {
                                            validFullAddress = province.getName() + city.getName()
                                                    + county.getName();
                                        }
                                        final String fullAddress = validFullAddress;
                                        FormBody.Builder builder = new FormBody.Builder().
                                                add("farmlandNumber", mPlot.mPlot.getSerialNumber()).
                                                add("address", validFullAddress).
                                                add("detailsAddress", detailAddr).
                                                add("latitude", String.valueOf(latitude)).
                                                add("longitude", String.valueOf(longitude)).
                                                add("province", province.getName()).
                                                add("provinceCode", String.valueOf(province.getCode())).
                                                add("city", city.getName()).
                                                add("cityCode", String.valueOf(city.getCode())).
                                                add("county", county.getName()).
                                                add("countyCode", String.valueOf(county.getCode())).
                                                add("area", String.valueOf(area)).
                                                add("farmlandGeom", farmLandGeom).
                                                add("srid", srid);
                                        (new BaseTransRequest<>(getUpdatePlotInfoUrl(),
                                                this,
                                                new BaseRequest.Listener<ReturnBean>() {
                                                    @Override
                                                    public void onResponse(final ReturnBean result, boolean fromCache) {
                                                        hideLoading();
                                                        // The area comes from the picked geometry, so the
                                                        // area label is refreshed along with the address.
                                                        if (result.getErrorCode() == 0) {
                                                            mPlot.mPlot.setFullAddress(fullAddress);
                                                            mPlot.mPlot.setLatitude(latitude);
                                                            mPlot.mPlot.setLongitude(longitude);
                                                            mPlot.mPlot.setProvince(province.getName());
                                                            mPlot.mPlot.setProvinceCode(province.getCode());
                                                            mPlot.mPlot.setCity(city.getName());
                                                            mPlot.mPlot.setCityCode(city.getCode());
                                                            mPlot.mPlot.setCounty(county.getName());
                                                            mPlot.mPlot.setCountyCode(county.getCode());
                                                            mPlot.mPlot.setArea(area);
                                                            mPlot.mPlot.setFarmlandGeom(farmLandGeom);
                                                            mPlot.mPlot.setSrid(srid);
                                                            fillAddressUi();
                                                            fillPlotAreaUi();
                                                            ToastUtil.showToast(R.string.commit_success);
                                                        } else {
                                                            ToastUtil.showToast(result.getInfo());
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int errorCode, Request resp) {
                                                        hideLoading();
                                                        ToastUtil.showToast(R.string.network_err);
                                                    }
                                                },
                                                false,
                                                ReturnBean.class,
                                                ReturnBean.class)).performNetwork(BaseRequest.METHOD_POST, builder.build());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRegeocodeFailure(final int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode));
                                }
                            });
                        }
                    });
        }
    }

    /**
     * If the text cannot be parsed, the old area is kept but the label is still redrawn.
     */
    private void modifyPlotAreaOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                mPlot.mPlot.setArea(Double.parseDouble(data.getStringExtra("textValue")));
            } catch (NullPointerException | NumberFormatException e) {
                LogUtil.v(TAG, "invalid area value " + data.getStringExtra("textValue"));
            }
            fillPlotAreaUi();
        }
    }

    private void modifyCommentOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            mPlot.mPlot.setRemarks(data.getStringExtra("textValue"));
            fillCommentUi();
        }
    }

    /**
     * Rebuilds the pending crop set from the selector's result. Chosen crops already on the plot
     * are cloned with their seeding times, crops that are no longer chosen are dropped, and new
     * ones are added with seeding time 0.
     */
    private void modifyCropsOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            mNewCrops = new ArrayList<>();
            ArrayList<SingleSelectionBean> selectedCrops =
                    (ArrayList<SingleSelectionBean>) data.getSerializableExtra("selections");
            if (selectedCrops != null && !selectedCrops.isEmpty()) {
                // Cloning keeps the live crop list untouched until submitNewCrops succeeds, and it
                // is also what lets areNewCropsSubmitted tell the two lists apart.
                for (PlotBean.CropBean crop : mPlot.mPlot.getCrops()) {
                    mNewCrops.add(crop.clone());
                }
                List<PlotBean.CropBean> unselectedCrops = new ArrayList<>();
                for (PlotBean.CropBean crop : mNewCrops) {
                    boolean hit = false;
                    for (SingleSelectionBean bean : selectedCrops) {
                        if (String.valueOf(crop.getId()).equals(bean.getId())) {
                            hit = true;
                            break;
                        }
                    }
                    if (!hit) {
                        unselectedCrops.add(crop);
                    }
                }
                // Example: current crops 3 and 8, selected ids "8" and "12". Crop 3 is removed
                // here and crop 12 is added below, giving 8 (old seeding time) and 12 (time 0).
                mNewCrops.removeAll(unselectedCrops);

                for (SingleSelectionBean bean : selectedCrops) {
                    boolean hit = false;
                    for (PlotBean.CropBean crop : mNewCrops) {
                        if (String.valueOf(crop.getId()).equals(bean.getId())) {
                            hit = true;
                            break;
                        }
                    }
                    if (!hit) {
                        mNewCrops.add(new PlotBean.CropBean(Long.parseLong(bean.getId()),
                                bean.getName(),
                                0));
                    }
                }
            }

            if (!mNewCrops.isEmpty()) {
                // Sorting by id gives the pending list a stable order for the editor and for the
                // comparison with the plot's crops.
                Collections.sort(mNewCrops, new Comparator<PlotBean.CropBean>() {
                    @Override
                    public int compare(PlotBean.CropBean ls, PlotBean.CropBean rs) {
                        return ls.getId() < rs.getId() ? -1 : 1;
                    }
                });
            } else {
                // Returning with nothing selected discards the whole change. A plot must keep at
                // least one crop, so the user is told.
                mNewCrops = null;
                ToastUtil.showToast(R.string.plot_crops_must_not_empty_prompt);
            }
        }
    }

    /**
     * Copies the seeding times from the editor's result onto the pending crops, matched by id.
     * Returned crops that are not pending are ignored.
     */
    private void modifySeedingTimeOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<PlotBean.CropBean> crops =
                    (ArrayList<PlotBean.CropBean>) data.getSerializableExtra("crops");
            if (crops == null || crops.isEmpty()) {
                // An empty result clears the pending list but keeps it non-null, so the next
                // onResume still compares it with the plot's crops.
                mNewCrops.clear();
            } else {
                for (PlotBean.CropBean src : crops) {
                    for (PlotBean.CropBean crop : mNewCrops) {
                        if (crop.getId() == src.getId()) {
                            crop.setSeedingTime(src.getSeedingTime());
                            break;
                        }
                    }
                }
            }
        } else {
            // Backing out of the editor abandons the pending crop change altogether.
            mNewCrops = null;
        }
    }

    private void modifyGradientOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            SingleSelectionBean selectedOption =
                    (SingleSelectionBean) data.getParcelableExtra("selection");
            if (selectedOption != null) {
                // The option id is the enum's numeric value written as a string, so it is parsed
                // and mapped back with getEnum.
                mPlot.mPlot.setGradient(
                        PlotGradientEnum.getEnum(Integer.parseInt(selectedOption.getId())));
            }
        }
    }

    private void modifyObstaclesImpactOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            SingleSelectionBean selectedOption =
                    (SingleSelectionBean) data.getParcelableExtra("selection");
            if (selectedOption != null) {
                mPlot.mPlot.setObstaclesImpact(
                        PlotObstaclesImpactEnum.getEnum(Integer.parseInt(selectedOption.getId())));
            }
        }
    }

    /**
     * Only records the picked paths. Compression and upload start in the next onResume, when
     * areNewlySelectedPhotosCompressed sees items without mLocalPath.
     */
    private void modifyPhotosOnResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            List<String> selectedLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");
            // Example: with 4 photos on the plot, picking 3 would make 7, which is more than 6 and
            // throws.
            if (selectedLocalPaths != null
                    && selectedLocalPaths.size() + mPlot.mPhotosWrapper.size() > PLOT_PHOTO_NUM_MAX) {
                throw new RuntimeException(TAG + " select too many " + selectedLocalPaths.size());
            }
            // Any previous pending selection is replaced, not added to.
            mPhotosNewlySelected.clear();
            if (selectedLocalPaths != null) {
                for (String originalLocalPath : selectedLocalPaths) {
                    PictureSelectorAdapter.PictureInfo photo = new PictureSelectorAdapter.PictureInfo();
                    photo.mLocalPathOriginal = originalLocalPath;
                    mPhotosNewlySelected.add(photo);
                }
            }
        }
    }

    /**
     * Fills every field from mPlot; it is called once after a successful load. Later edits refresh
     * only the field they touch.
     */
    private void fillUiContent() {
        fillPlotSerialNumberUi();
        fillPlotNameUi();
        fillPlotFarmersPhoneUi();
        fillAddressUi();
        fillPlotAreaUi();
        fillCommentUi();
        fillContractSerialNumberUi();
        fillSeedingTimeUi();
        fillPhotosUi();
    }

    /**
     * Works only after the load has set the adapter on the grid.
     */
    private void fillPhotosUi() {
        ((PictureSelectorAdapter) mGvPhotos.getAdapter()).notifyDataSetChanged();
    }

    protected void fillContractSerialNumberUi() {
        String contractNumber = mPlot.mPlot.getContractSerialNumber();
        // A plot without a contract shows a fixed placeholder instead of an empty label.
        if (TextUtils.isEmpty(contractNumber)) {
            mTvContractSerialNumber.setText("尚未关联合同");
        } else {
            mTvContractSerialNumber.setText(contractNumber);
        }
    }

    private void fillPlotSerialNumberUi() {
        mTvPlotSerialNumber.setText(mPlot.mPlot.getSerialNumber());
    }

    private void fillPlotNameUi() {
        mTvPlotName.setText(mPlot.mPlot.getName());
    }

    private void fillPlotFarmersPhoneUi() {
        mContactsPhone.setText(mPlot.mPlot.getFarmersPhone());
    }

    private void fillAddressUi() {
        mTvPlotAddress.setText(mPlot.mPlot.getFullAddress());
    }

    /**
     * The area is rounded down to a whole number for display. Example: 12.7 shows as "12" followed
     * by the area unit. A negative area clears the label.
     */
    private void fillPlotAreaUi() {
        if (mPlot.mPlot.getArea() >= 0) {
            mTvArea.setText(String.format(Locale.CHINA,
                    "%.0f%s",
                    Math.floor(mPlot.mPlot.getArea()),
                    getString(R.string.unit_plot_area_mu)));
        } else {
            mTvArea.setText(null);
        }
    }

    private void fillCommentUi() {
        mTvComment.setText(mPlot.mPlot.getRemarks());
    }

    private void fillGradientUi() {

    }

    private void fillObstaclesImpactUi() {

    }

    /**
     * Shows one line per crop with the name and its seeding date. Seeding time is stored in
     * seconds, hence the multiplication by 1000 before formatting.
     */
    private void fillSeedingTimeUi() {
        if (!mPlot.mPlot.getCrops().isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            StringBuilder sb = new StringBuilder();
            for (PlotBean.CropBean crop : mPlot.mPlot.getCrops()) {
                // A negative width left-justifies the name. Example: a 2-character name gives 2 *
                // 3 - 33 = -27, so the format is "%-27s%s". Names of 11 or more characters give 0
                // or more, and then no width is used.
                int cropFormatLength = (int) ((crop.getName().length() * 3.0 - 33));
                String formatterDesc = "%" + (cropFormatLength < 0 ? cropFormatLength : "") + "s%s";
                String oneLine = String.format(Locale.CHINA,
                        formatterDesc,
                        crop.getName(),
                        sdf.format(crop.getSeedingTime() * 1000L));
                sb.append(oneLine);
                sb.append("\n");
            }
            String seedingTime = sb.toString();
            // Removes the trailing newline after the last line.
            if (sb.length() > 1) {
                seedingTime = seedingTime.substring(0, seedingTime.length() - 1);
            }
            mTvSeedingTime.setText(seedingTime);
        } else {
            mTvSeedingTime.setText(null);
        }
    }

    /**
     * Plain Gson, used only to build the snapshot strings that onBackPressed compares; it is not
     * used for parsing.
     */
    private String serializePlot2Json(PlotInfoWrapper plot) {
        Gson gson = new Gson();
        return gson.toJson(plot);
    }

    /**
     * Returns false as soon as any pending photo lacks a compressed local path, and true for an
     * empty list.
     */
    private boolean areNewlySelectedPhotosCompressed() {
        boolean newlySelectedPhotosNotCompressed = true;
        for (PictureSelectorAdapter.PictureInfo photo : mPhotosNewlySelected) {
            if (photo.mLocalPath == null) {
                newlySelectedPhotosNotCompressed = false;
                break;
            }
        }
        return newlySelectedPhotosNotCompressed;
    }

    /**
     * Runs on a new thread because copying and compressing images is slow. A photo that already
     * has mLocalPath is skipped, so a run cut short by onPause continues where it stopped.
     */
    private void compressNewlySelectedPhotos(final PhotosCompressionListener listener) {
        showLoading(getString(R.string.submitting), false, null);

        mProcessPhotosThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int errorPromptResId = 0;
                for (PictureSelectorAdapter.PictureInfo newlySelPic : mPhotosNewlySelected) {
                    if (newlySelPic.mLocalPath != null) {
                        continue;
                    }
                    // process every newly selected photo
                    if (TextUtils.isEmpty(newlySelPic.mLocalPathOriginal)) {
                        throw new RuntimeException(TAG +
                                " compressNewlySelectedPhotos empty original path!");
                    }

                    // The copy keeps the source file name inside the app picture folder, prefixed
                    // so that photos sharing a name get separate paths.
                    File dstFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(),
                            System.nanoTime() + "_" + new File(newlySelPic.mLocalPathOriginal).getName());
                    String dstPath = dstFile.getAbsolutePath();
                    try {
                        FileUtils.copyFile2DestPath(newlySelPic.mLocalPathOriginal, dstPath);
                        // The copy is decoded at about 1280 by 950 and then overwritten in place
                        // as a JPEG of about 300 KB, so the original file is never changed.
                        ImageUtils.compressImageAndSaveAsJpg(
                                ImageUtils.decodeBitmapFromFile(dstPath, PREFERED_PHOTO_WIDTH_PIXELS, PREFERED_PHOTO_HEIGHT_PIXELS),
                                PREFERED_PHOTO_SIZE_KB,
                                dstPath);
                        // mLocalPath is set only after both steps succeed; a failed photo keeps it
                        // null and is retried on a later resume.
                        newlySelPic.mLocalPath = dstPath;
                    } catch (IOException e) {
                        LogUtil.e(TAG,
                                "compressNewlySelectedPhotos fail to process image " +
                                        newlySelPic.mLocalPathOriginal, e);
                        // An IO error is shown as a permission problem, and the remaining photos
                        // are not processed.
                        errorPromptResId = R.string.no_permissions;
                        break;
                    } catch (OutOfMemoryError e) {
                        LogUtil.e(TAG,
                                "compressNewlySelectedPhotos fail to process image " +
                                        newlySelPic.mLocalPathOriginal, e);
                        errorPromptResId = R.string.low_memory;
                        break;
                    }
                }
                // A null field means onPause stopped this work; in that case nothing is reported
                // and the loading dialog is left as it is.
                if (mProcessPhotosThread != null) {
                    if (errorPromptResId != 0) {
                        final String errorPromptMsg = getString(errorPromptResId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtil.showToast(errorPromptMsg);
                            }
                        });
                        mProcessPhotosThread = null;
                    } else {
                        mProcessPhotosThread = null;
                        if (listener != null) {
                            // On success the listener runs on this worker thread, not on the UI
                            // thread.
                            listener.onCompressionSucceed();
                        }
                    }
                }
            }
        });
        mProcessPhotosThread.start();
    }

    private interface PhotosCompressionListener {
        void onCompressionSucceed();
    }

    /**
     * Checks every pending photo, with no early exit; true means all have remote URLs, including
     * when the list is empty.
     */
    private boolean areNewlySelectedPhotosSubmitted() {
        boolean newlySelectedPhotosSubmitted = true;
        for (PictureSelectorAdapter.PictureInfo newlySelPic : mPhotosNewlySelected) {
            if (newlySelPic.mRemoteUrl == null) {
                newlySelectedPhotosSubmitted = false;
            }
        }
        return newlySelectedPhotosSubmitted;
    }

    /**
     * Uploads the pending photos that have no remote URL yet and then posts the combined URL list
     * to the plot.
     */
    private void submitNewlySelectedPhotos() {
        showLoading(getResources().getString(R.string.submitting), false, null);

        final List<String> images2upload = new ArrayList<String>();
        final List<Integer> indexMap = new ArrayList<Integer>();
        // Example: pending A (uploaded), B and C (not uploaded) give uploads [B, C] and indexMap
        // [1, 2], so successList[0] goes to item 1 and successList[1] to item 2.
        for (int i = 0; i < mPhotosNewlySelected.size(); ++i) {
            PictureSelectorAdapter.PictureInfo photo = mPhotosNewlySelected.get(i);
            if (photo.mRemoteUrl == null) {
                images2upload.add(photo.mLocalPath);
                indexMap.add(i);
            }
        }
        // Nothing to upload only hides the dialog here; the upload thread is still started with an
        // empty list.
        if (images2upload.isEmpty()) {
            hideLoading();
        }

        mSubmitPhotosThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImageClient.getInstance(getContext()).uploadImage(
                        images2upload, new UploadImageHelper.UploadImageCallback() {
                            @Override
                            public void onUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                                // Any failed image fails the whole batch: the pending selection is
                                // dropped and nothing is posted, so the user has to pick again.
                                if (failList == null || failList.isEmpty()) {
                                    for (int i = 0; i < indexMap.size(); ++i) {
                                        // This relies on successList being in the same order as
                                        // the paths that were uploaded.
                                        mPhotosNewlySelected.get(indexMap.get(i)).mRemoteUrl = successList.get(i);
                                    }
                                    sendPhotoUrls2Server();
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            mPhotosNewlySelected.clear();
                                            ToastUtil.showToast(R.string.network_err);
                                        }
                                    });
                                    mSubmitPhotosThread = null;
                                }
                            }
                        }, null);
            }
        });
        mSubmitPhotosThread.start();
    }

    /**
     * Posts every photo URL, the existing ones first and then the new ones, as one comma-joined
     * string that replaces the plot's photo list on the server.
     */
    private void sendPhotoUrls2Server() {
        StringBuilder sb = new StringBuilder();
        for (PictureSelectorAdapter.PictureInfo photo : mPlot.mPhotosWrapper) {
            sb.append(photo.mRemoteUrl);
            sb.append(PHOTO_URL_SEPARATOR);
        }
        for (PictureSelectorAdapter.PictureInfo photo : mPhotosNewlySelected) {
            sb.append(photo.mRemoteUrl);
            sb.append(PHOTO_URL_SEPARATOR);
        }
        String urls = sb.toString();
        if (!urls.isEmpty()) {
            urls = urls.substring(0, urls.length() - 1);
        }
        FormBody.Builder builder = new FormBody.Builder().
                add("farmlandNumber", mPlot.mPlot.getSerialNumber()).
                add("pictureUrl", urls);
        (new BaseTransRequest<>(getUpdatePlotInfoUrl(),
                PlotInfoActivity.this,
                new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(final ReturnBean result, boolean fromCache) {
                        // The response is used only while the upload thread field is still set, so
                        // after a pause it is dropped and the pending photos stay for the next
                        // resume.
                        if (mSubmitPhotosThread != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    if (result.getErrorCode() == 0) {
                                        // New photos are added to the wrapper only after the
                                        // server accepts the list. Either way the pending
                                        // selection is cleared, so the pipeline ends.
                                        mPlot.addPhotos(mPhotosNewlySelected);
                                        mPhotosNewlySelected.clear();
                                        fillPhotosUi();
                                        ToastUtil.showToast(R.string.commit_success);
                                    } else {
                                        mPhotosNewlySelected.clear();
                                        ToastUtil.showToast(result.getInfo());
                                    }
                                }
                            });
                            mSubmitPhotosThread = null;
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        if (mSubmitPhotosThread != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    mPhotosNewlySelected.clear();
                                    ToastUtil.showToast(R.string.network_err);
                                }
                            });
                            mSubmitPhotosThread = null;
                        }
                    }
                },
                false,
                ReturnBean.class,
                ReturnBean.class)).performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * True when nothing is pending or every pending crop has a seeding time above 0.
     */
    private boolean areNewCropsSeedingTimeSelected() {
        boolean ret = true;
        if (mNewCrops != null && !mNewCrops.isEmpty()) {
            for (PlotBean.CropBean crop : mNewCrops) {
                if (crop.getSeedingTime() <= 0) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Returns true when no crop change is pending or when the pending set equals the plot's crops
     * by id and equals(). In that case it also clears mNewCrops, so a change with no difference is
     * dropped without a request.
     */
    private boolean areNewCropsSubmitted() {
        boolean ret = true;
        if (mNewCrops != null) {
            if (mNewCrops.size() == mPlot.mPlot.getCrops().size()) {
                for (PlotBean.CropBean cropNew : mNewCrops) {
                    PlotBean.CropBean hitCrop = null;
                    for (PlotBean.CropBean crop : mPlot.mPlot.getCrops()) {
                        if (crop.getId() == cropNew.getId()) {
                            hitCrop = crop;
                            break;
                        }
                    }
                    if (hitCrop != null) {
                        // equals on CropBean decides the match, and with it whether a changed
                        // seeding time counts as a change.
                        if (!cropNew.equals(hitCrop)) {
                            ret = false;
                            break;
                        }
                    } else {
                        ret = false;
                        break;
                    }
                }
                if (ret) {
                    mNewCrops = null;
                }
            } else {
                // Different sizes always mean a change that must be submitted.
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Sends the whole pending crop set as JSON under cropData. On failure mNewCrops stays, so the
     * next onResume submits it again.
     */
    private void submitNewCrops() {
        showLoading(getString(R.string.submitting), false, null);
        FormBody.Builder builder = new FormBody.Builder().
                add("farmlandNumber", mPlot.mPlot.getSerialNumber()).
                add("cropData", new Gson().toJson(mNewCrops));
        (new BaseTransRequest<>(getUpdatePlotInfoUrl(),
                this,
                new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(final ReturnBean result, boolean fromCache) {
                        hideLoading();
                        // The plot's crop list is changed in place, so the wrapper and the
                        // snapshot comparison see the new crops.
                        if (result.getErrorCode() == 0) {
                            mPlot.mPlot.getCrops().clear();
                            mPlot.mPlot.getCrops().addAll(mNewCrops);
                            mNewCrops = null;
                            fillSeedingTimeUi();
                            ToastUtil.showToast(R.string.update_succeed);
                        } else {
                            ToastUtil.showToast(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        hideLoading();
                        ToastUtil.showToast(R.string.network_err);
                    }
                },
                false,
                ReturnBean.class,
                ReturnBean.class)).performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * Gson used only to parse the plot query. The three enum types are read from their integer
     * codes through getEnum, and double and boolean values are read directly from the JSON
     * elements.
     */
    private Gson getPlotBeanDeserializer() {
        Gson deserializerGson = new GsonBuilder().registerTypeAdapter(Double.TYPE, new JsonDeserializer<Double>() {
            @Override
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return json.getAsDouble();
            }
        }).registerTypeHierarchyAdapter(boolean.class, new JsonDeserializer<Boolean>() {
            @Override
            public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return json.getAsBoolean();
            }
        }).registerTypeAdapter(PlotGradientEnum.class, new JsonDeserializer<PlotGradientEnum>() {
            @Override
            public PlotGradientEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return PlotGradientEnum.getEnum(json.getAsInt());
            }
        }).registerTypeAdapter(PlotObstaclesImpactEnum.class, new JsonDeserializer<PlotObstaclesImpactEnum>() {
            @Override
            public PlotObstaclesImpactEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return PlotObstaclesImpactEnum.getEnum(json.getAsInt());
            }
        }).registerTypeAdapter(UserTypeEnum.class, new JsonDeserializer<UserTypeEnum>() {
            @Override
            public UserTypeEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return UserTypeEnum.getEnum(json.getAsInt());
            }
        }).create();
        return deserializerGson;
    }

    /**
     * Pairs the server's PlotBean with the list of grid items built from its photo string. Changes
     * to the list are written back into the bean's photo URL string.
     */
    public final class PlotInfoWrapper {
        public PlotBean mPlot;
        public List<PictureSelectorAdapter.PictureInfo> mPhotosWrapper;

        PlotInfoWrapper(PlotBean plotBean) {
            mPlot = plotBean;
            mPhotosWrapper = new ArrayList<>();
            // plots without a serial number keep their photos as local paths
            if (!TextUtils.isEmpty(plotBean.getSerialNumber())) {
                parsePhotos(mPlot.getPhotoUrls(), mPhotosWrapper, plotBean);
            } else {
                parsePhotos(mPlot.getOriginPhotoPath(), mPhotosWrapper, plotBean);
            }
        }

        /**
         * Splits a stored photo string into grid items. A comma-separated string gives one entry
         * per URL in the first constructor slot. A string with the enumeration comma is treated as
         * local paths in the third slot. Any other string becomes a single entry in the first
         * slot.
         */
        private void parsePhotos(String photoUrlsStr, List<PictureSelectorAdapter.PictureInfo> photoList, PlotBean plotBean) {
            if (photoUrlsStr != null && !photoUrlsStr.isEmpty()) {
               if (photoUrlsStr.contains(PHOTO_URL_SEPARATOR)) {
                    String photoUrls[] = photoUrlsStr.split(PHOTO_URL_SEPARATOR);
                    for (String photoUrl : photoUrls) {
                        photoList.add(
                                new PictureSelectorAdapter.PictureInfo(
                                        photoUrl,
                                        null,
                                        null,
                                        THUMBNAIL_WIDTH_DP_MAX,
                                        THUMBNAIL_HEIGHT_DP_MAX));
                    }
                } else if (photoUrlsStr.contains(PHOTO_LOCAL_PATH_SEPARATOR)) {
                    // Local paths whose files no longer exist are dropped. The toast tells the
                    // user when only some survived.
                    String[] photoUrls = photoUrlsStr.split(PHOTO_LOCAL_PATH_SEPARATOR);
                    String[] invalidImages = deleteInvalidImages(photoUrls);
                    if (invalidImages != null) {
                        if (invalidImages != null && invalidImages.length < photoUrls.length) {
                            ToastUtil.showToast(R.string.upload_part_image_not_exist);
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String image : invalidImages) {
                            stringBuilder.append(image).append(PHOTO_LOCAL_PATH_SEPARATOR);
                            photoList.add(
                                    new PictureSelectorAdapter.PictureInfo(
                                            null,
                                            null,
                                            image,
                                            THUMBNAIL_WIDTH_DP_MAX,
                                            THUMBNAIL_HEIGHT_DP_MAX));
                        }
                        String originPhotos = stringBuilder.toString();
                        if (!TextUtils.isEmpty(originPhotos)) {
                            // The bean's original path string is rewritten to list only the
                            // surviving files, without the trailing separator.
                            plotBean.setOriginPhotoPath(originPhotos.substring(0, originPhotos.length() - 1));
                        }
                    }

                } else {
                    // With no comma in the string, split returns the whole string as the only
                    // element.
                    String photoUrls[] = photoUrlsStr.split(PHOTO_URL_SEPARATOR);
                    for (String photoUrl : photoUrls) {
                        photoList.add(
                                new PictureSelectorAdapter.PictureInfo(
                                        photoUrl,
                                        null,
                                        null,
                                        THUMBNAIL_WIDTH_DP_MAX,
                                        THUMBNAIL_HEIGHT_DP_MAX));
                    }
                }
            }
        }

        /**
         * Despite the name, this returns the paths whose files still exist, keeping the input
         * order. It returns null for null or empty input, and an empty array when no file exists.
         */
        private String[] deleteInvalidImages(String[] photoUrl) {
            String[] strings = null;
            if (photoUrl != null && photoUrl.length != 0) {
                List<String> photoList = new ArrayList<>(Arrays.asList(photoUrl));
                List<String> stringDeleteList = new ArrayList<>();
                for (String str : photoList) {
                    File file = new File(str);
                    if (!file.exists()) {
                        stringDeleteList.add(str);
                    }
                }

                for (String s : stringDeleteList) {
                    photoList.remove(s);
                }
                strings = new String[photoList.size()];
                photoList.toArray(strings);
            }
            return strings;
        }

        /**
         * Removes the item and rewrites the bean's photo URL string so the two stay in step.
         */
        private void removePhoto(int index) {
            if (index < 0 || index >= mPhotosWrapper.size()) {
                throw new IllegalArgumentException("invalid index " + index);
            }
            mPhotosWrapper.remove(index);
            updatePhotoUrls(mPhotosWrapper);
        }

        private void addPhotos(List<PictureSelectorAdapter.PictureInfo> photos) {
            if (photos != null && !photos.isEmpty()) {
                mPhotosWrapper.addAll(photos);
                updatePhotoUrls(mPhotosWrapper);
            }
        }

        /**
         * Joins the remote URLs with commas and no trailing separator. Example: u0 and u1 give
         * "u0,u1". Items without a remote URL contribute the text of a null reference.
         */
        private void updatePhotoUrls(List<PictureSelectorAdapter.PictureInfo> photos) {
            StringBuilder sb = new StringBuilder();
            for (PictureSelectorAdapter.PictureInfo photo : photos) {
                if (sb.length() > 0) {
                    sb.append(PHOTO_URL_SEPARATOR);
                }
                sb.append(photo.mRemoteUrl);
            }
            mPlot.setPhotoUrls(sb.toString());
        }
    }

    /**
     * Validates the area typed in the line editor. Code 0 means valid and a non-zero code rejects
     * the input with the message; codes 1 and 2 separate format or sign problems from the upper
     * limit.
     */
    private static LineEditorInputValidityChecker sPlotAreaInputChecker =
            new LineEditorInputValidityChecker() {
                @Override
                public CheckResult check(String text) {
                    CheckResult result;
                    // More than one digit after the point is rejected. Example: "3.25" gives 4 - 1
                    // = 3 > 2 and is rejected, while "3.2" gives 2 and continues.
                    if (text.contains(".") && text.length() - text.indexOf('.') > 2) {
                        result = new CheckResult(1,
                                "地块面积只能输入一位小数");
                    } else {
                        double area = -1;
                        try {
                            area = Double.parseDouble(text);
                        } catch (NullPointerException | NumberFormatException e) {
                            LogUtil.v(TAG, "invalid double text " + text);
                        }
                        // Text that cannot be parsed keeps the -1 default, so it gets the same
                        // must-be-positive message as zero or negative input.
                        if (area <= 0) {
                            result = new CheckResult(1,
                                    "地块面积必须大于零");
                        } else if (area > PLOT_AREA_MAX) {
                            // Example: 10000000 exceeds 9,999,999 and returns code 2 with the
                            // limit formatted to one decimal.
                            result = new CheckResult(2,
                                    String.format(Locale.CHINA,
                                            "地块面积不能大于%.1f亩", PLOT_AREA_MAX));
                        } else {
                            result = new CheckResult(0, 0);
                        }
                    }
                    return result;
                }
            };

    /**
     * Empty input and input that NumberFormatUtil.isValidPhone rejects both get code 1, each with
     * its own prompt; everything else passes with code 0.
     */
    private static LineEditorInputValidityChecker sPlotFarmersPhoneInputChecker =
            new LineEditorInputValidityChecker() {
                @Override
                public CheckResult check(String text) {
                    if (TextUtils.isEmpty(text)) {
                        return new CheckResult(1, "请输入手机号");
                    } else if (!NumberFormatUtil.isValidPhone(text)) {
                        return new CheckResult(1, "请输入11位有效国内手机号");
                    } else {
                        return new CheckResult(0, 0);
                    }
                }
            };

    /**
     * Title bar layout and view ids; the same four are passed to every child editor so they share
     * the subclass's title bar.
     */
    protected abstract int getTitleBarLayoutId();

    protected abstract int getTitleBarLeftIvResId();

    protected abstract int getTitleBarTitleTvResId();

    protected abstract int getTitleBarRightTvResId();

    /**
     * Visibility hooks called once from initView; the contract hook gets the owner customer id
     * from the intent or saved state.
     */
    protected abstract boolean displayContactPhone();
    protected abstract boolean displayContract(String ownerCustomerId);
    protected abstract void isShowCrops();

    /**
     * Plot query and update endpoints. Every field change on this screen, including those made in
     * child editors, is posted to the update URL.
     */
    protected abstract String getQueryPlotInfoUrl();

    protected abstract String getUpdatePlotInfoUrl();

    protected abstract AdministrativeAreaProvider getAdministrativeAreaProvider();

    /**
     * Loading dialog control. Only the initial query passes a cancelable dialog with a cancel
     * listener.
     */
    protected abstract void showLoading(String loadingText, boolean cancelable, DialogInterface.OnCancelListener listener);

    protected abstract void hideLoading();

    /**
     * Activity that edits crop seeding times. It receives the pending crops under mCrops and must
     * return them under crops.
     */
    protected abstract Class getPlotCropEditorActivity();

    /**
     * Placeholder images passed to the image selector for loading and failed thumbnails.
     */
    protected abstract int getHolderImageResId4Loading();

    protected abstract int getHolderImageResId4Failure();
}
