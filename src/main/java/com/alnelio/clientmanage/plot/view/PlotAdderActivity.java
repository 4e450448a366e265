/*
 * Collects a new farm plot on one form (name, map location, area, slope, obstacles, crops with
 * seeding times, photos, remarks and an optional contract), then saves it as a local draft or
 * validates and submits it. The form's values live in member fields. getInputValues copies the
 * editable views into those fields before state is saved, a draft is written or the form is
 * submitted, and getInputPlotBean builds a PlotBean from them. Each picker is a separate activity
 * whose result comes back through onActivityResult by request code. Chosen photos wait in
 * mPicturesNewlySelected, are compressed on a worker thread started from onResume, and then move
 * into mPicturesShown.
 */
package com.alnelio.clientmanage.plot.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.constants.PlotGradientEnum;
import com.jalmetro.common.common.constants.PlotObstaclesImpactEnum;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.MultiSelectionActivity;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.plot.data.bean.CropNameNetBean;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.plot.data.PlotDataLocalCache;
import com.alnelio.clientmanage.plot.data.PlotDataSource;
import com.alnelio.network.NetWorkActions;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.CustomerSelectDialog;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Request;

public class PlotAdderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Optional extra holding a PlotBean; when present on a fresh start, its values prefill the
     * form through showDefaultValue.
     */
    public static final String INTENT_PARAM_DEFAULT_PLOT_SHOW = "mDefaultPlot";

    /**
     * Required extra; onCreate throws when no user id comes from either the intent or the saved
     * state.
     */
    public static final String INTENT_PARAM_USER_ID = "mUserId";

    private static final String TAG = "PlotAdderActivity";
    /**
     * Together with REQUEST_CODE_SELECT_PHOTOS, these codes keep each picker's result apart in
     * onActivityResult, so all four must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT_REGIONS = 2017;
    private static final int REQUEST_CODE_SELECT_CROPS = 2018;
    private static final int REQUEST_CODE_EDIT_SEEDING_TIME = 2019;
    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate; a key renamed
     * in one place must be renamed in the other.
     */
    private static final String INSTANCE_KEY_USER_ID = INTENT_PARAM_USER_ID;
    private static final String INSTANCE_KEY_PLOT_NAME = "mPlotName";
    private static final String INSTANCE_KEY_PROVINCE = "mProvince";
    private static final String INSTANCE_KEY_CITY = "mCity";
    private static final String INSTANCE_KEY_COUNTY = "mCounty";
    private static final String INSTANCE_KEY_FULL_ADDRESS = "mFullAddress";
    private static final String INSTANCE_KEY_LONGITUDE = "mLongitude";
    private static final String INSTANCE_KEY_LATITUDE = "mLatitude";
    private static final String INSTANCE_KEY_PLOT_AREA = "mPlotArea";
    private static final String INSTANCE_KEY_COMMENT = "mComment";
    private static final String INSTANCE_KEY_HAS_CONTRACT = "mHasContract";
    private static final String INSTANCE_KEY_CONTRACT_SERIAL_NUM = "mContractSerialNumber";
    private static final String INSTANCE_KEY_GRADIENT_ID = "mGradientId";
    private static final String INSTANCE_KEY_OBSTACLE_ID = "mObstacleId";
    private static final String INSTANCE_KEY_CROPS = "mCrops";
    private static final String INSTANCE_KEY_CROP_OPTIONS = "mCropOptions";
    private static final String INSTANCE_KEY_PICTURES_SHOWN = "mPicturesShown";
    private static final String INSTANCE_KEY_PICTURES_NEWLY_SELECTED = "mPicturesNewlySelected";
    private static final String INSTANCE_KEY_APPROVED_CONTRACTS = "mApprovedContracts";
    private static final int REQUEST_CODE_SELECT_PHOTOS = 2016;
    /**
     * Cap on shown plus newly selected photos: onActivityResult throws when a selection would go
     * past it, and selectPhotos derives the picker's limit from it.
     */
    public static final int PLOT_PHOTO_NUM_MAX = 6;
    /**
     * Preferred decode dimensions used during compression, and also given to photos prefilled from
     * a default plot.
     */
    public static final int PREFERED_PHOTO_WIDTH = 1280;
    public static final int PREFERED_PHOTO_HEIGHT = 950;
    /**
     * Size target handed to ImageUtils.compressImageAndSaveAsJpg for every compressed photo.
     */
    public static final int PREFERED_PHOTO_SIZE = 300;
    /**
     * Largest area onTvAddClick accepts; onCreate also derives the area field's character limit
     * from it.
     */
    public static final double PLOT_AREA_MAX = 3000;
    /**
     * Remarks longer than this many characters block submission.
     */
    public static final int COMMENT_CHAR_NUMBER_MAX = 682;

    @BindView(R.id.etName)
    protected EditText mEtName;
    @BindView(R.id.tvLocation)
    protected TextView mTvLocation;
    @BindView(R.id.etArea)
    protected EditText mEtArea;
    @BindView(R.id.tvGradient)
    protected TextView mTvGradient;
    @BindView(R.id.tvObstacles)
    protected TextView mTvObstacles;
    @BindView(R.id.tvCrops)
    protected TextView mTvCrops;
    @BindView(R.id.tvSeedingTime)
    protected TextView mTvSeedingTime;
    @BindView(R.id.gridview)
    protected GridView mGvPhotos;
    @BindView(R.id.etComment)
    protected EditText mEtComment;
    @BindView(R.id.tbHasContract)
    protected ToggleButton mTbHasContract;
    @BindView(R.id.tvContractNumber)
    protected TextView mTvContractNumber;
    @BindView(R.id.hasContractDividerLineArea)
    protected View mHasContractDividerLineArea;
    @BindView(R.id.rlContractNumber)
    protected RelativeLayout mRlContractNumber;
    @BindView(R.id.next_textView)
    protected TextView mTvSubmit;

    /**
     * Owner of the plot being added; it scopes both the local draft cache and the data source used
     * on submit.
     */
    private String mUserId;

    /**
     * Set by the location picker or a default plot; stays 0 until one of them supplies a value.
     */
    private double mLongitude;

    private double mLatitude;

    /**
     * Parsed from the area field by getInputValues; set to 0 whenever the text is not a number.
     */
    private double mPlotArea;

    private String mPlotName;

    /**
     * Holds a PlotGradientEnum value, not a list position; submission fails when
     * PlotGradientEnum.getEnum does not recognise it.
     */
    private int mGradientId;

    private String mComment;

    private String mFullAddress;

    /**
     * getInputValues overwrites this from the contract text view, so the view is the source of
     * truth.
     */
    private String mContractSerialNumber;

    private boolean mHasContract;

    /**
     * The obstacle picker sets this to 1 or 2, and onTvAddClick rejects any other value.
     */
    private int mObstacleId;

    /**
     * Province, city and county must all be set to submit; they come from the location picker as
     * JSON or are rebuilt from a default plot's names and codes.
     */
    private AdministrativeArea mProvince;

    private AdministrativeArea mCity;

    private AdministrativeArea mCounty;

    /**
     * Crop catalog fetched from the server on first use and kept in the saved state, so later
     * picker openings need no fetch.
     */
    private ArrayList<PlotBean.CropBean> mCropOptions;

    /**
     * Crops chosen for the plot, each with a seeding time in seconds; the list is re-sorted by
     * ascending id after every crop picker result.
     */
    private ArrayList<PlotBean.CropBean> mCrops;

    /**
     * Compressed photos shown in the grid; the mLocalPath values of these entries become the
     * submitted photo paths.
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPicturesShown;

    /**
     * Photos waiting for compression; an entry whose mLocalPath is still null has not been
     * processed yet.
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPicturesNewlySelected;

    /**
     * Null means the contracts were never fetched and empty means there are none; in both cases
     * the contract toggle cannot be turned on.
     */
    private ArrayList<ApprovedContractSummary> mApprovedContracts;

    /**
     * Set while a compression pass runs and cleared when the pass ends or the activity is
     * destroyed; onResume starts no new pass while it is set.
     */
    private Thread mProcessPicturesThread;
    /**
     * Key of the local draft: null until the first draft save, then reused by later saves and
     * passed along on submit.
     */
    private UUID mCacheKey;
    /**
     * Upload helper used by uploadNewlySelectedPictures to send compressed photo files and receive
     * their remote URLs.
     */
    private UploadImageHelper mUploadImageHelperImp;


    /**
     * Pairs a contract id with the serial number shown in the chooser; it is Serializable so the
     * list can go into the instance-state Bundle.
     */
    static final class ApprovedContractSummary implements Serializable {
        ApprovedContractSummary(int _contractId, String _contractSerialNumber) {
            contractId = _contractId;
            contractSerialNumber = _contractSerialNumber;
        }

        int getContractId() {
            return contractId;
        }

        String getContractSerialNumber() {
            return contractSerialNumber;
        }

        int contractId;
        String contractSerialNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plot);
        getWindow().setSoftInputMode(268435456);
        ButterKnife.bind(this);

        // Saved state takes precedence over the intent, so recreating the activity restores the
        // user's edits instead of prefilling the default plot again.
        if (savedInstanceState != null) {
            mUserId = savedInstanceState.getString(INSTANCE_KEY_USER_ID, null);
            mPlotName = savedInstanceState.getString(INSTANCE_KEY_PLOT_NAME, null);
            mProvince = savedInstanceState.getParcelable(INSTANCE_KEY_PROVINCE);
            mCity = savedInstanceState.getParcelable(INSTANCE_KEY_CITY);
            mCounty = savedInstanceState.getParcelable(INSTANCE_KEY_COUNTY);
            mFullAddress = savedInstanceState.getString(INSTANCE_KEY_FULL_ADDRESS, null);
            // The location view is refreshed from the restored address because getInputValues
            // reads mFullAddress back from this view, and without this step the address would be
            // lost on the next read.
            mTvLocation.setText(mFullAddress);
            mLongitude = savedInstanceState.getDouble(INSTANCE_KEY_LONGITUDE, 0);
            mLatitude = savedInstanceState.getDouble(INSTANCE_KEY_LATITUDE, 0);
            mPlotArea = savedInstanceState.getDouble(INSTANCE_KEY_PLOT_AREA, 0);
            mComment = savedInstanceState.getString(INSTANCE_KEY_COMMENT,null);
            mHasContract = savedInstanceState.getBoolean(INSTANCE_KEY_HAS_CONTRACT, false);
            mContractSerialNumber = savedInstanceState.getString(INSTANCE_KEY_CONTRACT_SERIAL_NUM, null);
            mGradientId = savedInstanceState.getInt(INSTANCE_KEY_GRADIENT_ID, 0);
            mObstacleId = savedInstanceState.getInt(INSTANCE_KEY_OBSTACLE_ID, 0);
            mCropOptions = (ArrayList<PlotBean.CropBean>) savedInstanceState.getSerializable(INSTANCE_KEY_CROP_OPTIONS);
            mCrops = (ArrayList<PlotBean.CropBean>) savedInstanceState.getSerializable(INSTANCE_KEY_CROPS);
            mPicturesShown = (ArrayList<PictureSelectorAdapter.PictureInfo>) savedInstanceState.getSerializable(INSTANCE_KEY_PICTURES_SHOWN);
            mPicturesNewlySelected = (ArrayList<PictureSelectorAdapter.PictureInfo>) savedInstanceState.getSerializable(INSTANCE_KEY_PICTURES_NEWLY_SELECTED);
            mApprovedContracts = (ArrayList<ApprovedContractSummary>) savedInstanceState.getSerializable(INSTANCE_KEY_APPROVED_CONTRACTS);
        } else {
            // A fresh start needs the intent, both for the user id and for the optional default
            // plot.
            if (getIntent() == null) {
                throw new RuntimeException(TAG + " lacks intent parameters!");
            }

            mUserId = getIntent().getStringExtra(INTENT_PARAM_USER_ID);
            // These lists must exist before showDefaultValue runs, because it adds crops and
            // pictures to them.
            mCropOptions = new ArrayList<>();
            mCrops = new ArrayList<>();
            mPicturesShown = new ArrayList<>();
            mPicturesNewlySelected = new ArrayList<>();

            Object o = getIntent().getSerializableExtra(INTENT_PARAM_DEFAULT_PLOT_SHOW);
            if (o instanceof PlotBean) {
                showDefaultValue((PlotBean) o);
            }
        }
        // This check runs after both branches, so a saved state that lacks the user id fails just
        // like an intent that lacks it.
        if (mUserId == null) {
            throw new RuntimeException(TAG + " intent lacks user id!");
        }
        mTvSubmit.setVisibility(View.VISIBLE);
        // Relabels the title bar's right button as the draft-save action; onClick handles its
        // taps.
        mTvSubmit.setText(R.string.cache);
        mTvSubmit.setOnClickListener(this);
        findViewById(R.id.titleLeftImage).setVisibility(View.VISIBLE);
        showTitle("添加地块");
        mUploadImageHelperImp = UploadImageClient.getInstance(PlotAdderActivity.this);
        // Brings the contract row's visibility and the toggle in line with the restored or
        // prefilled flag, without opening the contract chooser.
        setHasContractButtonState(mHasContract, false);

        // The grid adapter is built over mPicturesShown, and methods that change that list call
        // notifyDataSetChanged on the adapter. Tapping add opens selectPhotos; tapping remove
        // deletes the picture at the given index.
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(), mPicturesShown,
                PLOT_PHOTO_NUM_MAX, false, new PictureSelectorAdapter.OnItemClickClick() {
            @Override
            public void onAddClick() {
                selectPhotos();
            }

            @Override
            public void onRemoveClick(int index) {
                deletePicture(index);
            }
        });
        mGvPhotos.setAdapter(gridAdapter);

        // The limit works out to ceil(log10(3000)) + 2 = 4 + 2 = 6 characters, which is enough for
        // "3000.5". The watcher below limits the number of fractional digits.
        mEtArea.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter((int) Math.ceil(Math.log10(PLOT_AREA_MAX)) + 2)
        });
        mEtArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and whole numbers need no trimming, so the watcher returns early for
                // them.
                String input = s.toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }

                int dotIndex = input.indexOf(".");
                if (dotIndex == -1) {
                    return;
                }

                // dotAndFractionLength counts the dot plus the digits after it. For "12.34" it is
                // 5 - 2 = 3, so the last character is dropped, leaving "12.3": at most one
                // fractional digit is kept. Setting the text re-enters this watcher, which then
                // stops because dotAndFractionLength is 2.
                int dotAndFractionLength = input.length() - dotIndex;
                if (dotAndFractionLength > 2) {
                    CustomTools.showToast(R.string.plot_area_max_fraction_digits_prompt, false);
                    mEtArea.setText(input.substring(0, input.length() - 1));
                    mEtArea.setSelection(input.length() - 1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Prefills the form from a caller-supplied plot. The area is shown rounded to whole units, so
     * 12.6 becomes "13". The administrative areas are rebuilt only when all three names are
     * present, and each city or county gets a parent code derived from its own code by
     * AdministrativeAreaUtils.
     */
    private void showDefaultValue(PlotBean defaultPlot) {
        if (defaultPlot != null) {
            mEtName.setText(defaultPlot.getName());
            mLatitude = defaultPlot.getLatitude();
            mLongitude = defaultPlot.getLongitude();
            mTvLocation.setText(defaultPlot.getFullAddress());
            mEtArea.setText(String.format(Locale.CHINA, "%.0f", defaultPlot.getArea()));
            if (!TextUtils.isEmpty(defaultPlot.getCity()) && !TextUtils.isEmpty(defaultPlot.getProvince())
                    && !TextUtils.isEmpty(defaultPlot.getCounty())) {
                mCity =
                        new AdministrativeArea(defaultPlot.getCity(), defaultPlot.getCityCode(), AdministrativeArea.LEVEL_CITY, null,
                                null,
                                AdministrativeAreaUtils.getSuperordinateCodeFromCode(defaultPlot.getCityCode(), AdministrativeArea.LEVEL_PROVINCE),
                                0, true);
                mProvince =
                        new AdministrativeArea(defaultPlot.getProvince(), defaultPlot.getProvinceCode(),
                                AdministrativeArea.LEVEL_PROVINCE,
                                null, null, 0L, 0, true);
                mCounty =
                        new AdministrativeArea(defaultPlot.getCounty(), defaultPlot.getCountyCode(), AdministrativeArea.LEVEL_COUNTY,
                                null,
                                null, AdministrativeAreaUtils.getSuperordinateCodeFromCode(defaultPlot.getCountyCode(), AdministrativeArea.LEVEL_CITY),
                                0, true);
            }
            // Only the flag is set here; onCreate later applies it to the toggle and the contract
            // row through setHasContractButtonState.
            mHasContract = defaultPlot.getIsSigned();
            mTvContractNumber.setText(defaultPlot.getContractSerialNumber());
            // Prefilled photos go into the pending queue rather than straight into the grid, so
            // they pass through the same onResume path as newly chosen pictures.
            processPictureInfoFromPlotBean(defaultPlot);
            if (defaultPlot.getGradient() != null) {
                mGradientId = defaultPlot.getGradient().getValue();
                mTvGradient.setText(defaultPlot.getGradient().getName());
            }
            if (defaultPlot.getObstaclesImpact() != null) {
                mObstacleId = defaultPlot.getObstaclesImpact().getValue();
                mTvObstacles.setText(defaultPlot.getObstaclesImpact().getName());
            }
            // Crops are copied into mCrops, and then the crop and seeding-time text views are
            // rendered from that list.
            if (defaultPlot.getCrops() != null && !defaultPlot.getCrops().isEmpty()) {
                mCrops.addAll(defaultPlot.getCrops());
                fillCropsAndSeedingTime();
            }
            mEtComment.setText(defaultPlot.getRemarks());
        }
    }

    /**
     * Splits the stored path string on the enumeration comma, the same separator getInputPlotBean
     * joins with, and queues each part as a pending picture.
     */
    private void processPictureInfoFromPlotBean(PlotBean defaultPlot) {
        if (defaultPlot != null && !TextUtils.isEmpty(defaultPlot.getOriginPhotoPath())) {
            String[] photoUrls = defaultPlot.getOriginPhotoPath().split("、");
            for (String url : photoUrls) {
                PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo(null, url, null, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                mPicturesNewlySelected.add(pictureInfo);
            }
        }
    }

    /**
     * When performClickContract is true, the contract chooser opens first; the row's visibility
     * and the toggle's checked state then follow hasContract.
     */
    private void setHasContractButtonState(boolean hasContract, boolean performClickContract) {
        if (performClickContract) {
            onTvContractNumberClick();
        }
        mRlContractNumber.setVisibility(hasContract ? View.VISIBLE : View.GONE);
        mHasContractDividerLineArea.setVisibility(hasContract ? View.VISIBLE : View.GONE);
        mTbHasContract.setChecked(hasContract);
    }

    @OnClick(R.id.tvContractNumber)
    protected void onTvContractNumberClick() {
        // Without approved contracts a prompt is shown instead; the confirm dialog opens this only
        // for a non-empty list. The chosen position indexes mApprovedContracts because items were
        // built in the same order.
        if (mApprovedContracts == null || mApprovedContracts.isEmpty()) {
            CustomTools.showToast(R.string.prompt_has_no_approved_contract, false);
            return;
        }
        // The chooser's labels are the serial numbers, listed in the same order as
        // mApprovedContracts.
        List<String> items = new ArrayList<>();
        for (ApprovedContractSummary ct : mApprovedContracts) {
            items.add(ct.getContractSerialNumber());
        }
        CustomerSelectDialog dialog = new CustomerSelectDialog(this, items, "选择合同");
        dialog.show();
        dialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String name, int position) {
                mContractSerialNumber = mApprovedContracts.get(position).getContractSerialNumber();
                mTvContractNumber.setText(mContractSerialNumber);
            }
        });
    }

    private void fetchApprovedContracts() {
        showLoading(getString(R.string.loading), false, null);
    }

    /**
     * Cancels the network requests that were given this activity, such as the crop list query,
     * before stopping the compression worker.
     */
    public void onDestroy() {
        NetWorkManager.cancelRequest(this);
        try {
            // The worker never polls its interrupt flag. What stops it from posting results is
            // setting the field to null below, which the worker checks when it finishes. The
            // NullPointerException branch covers a teardown with no pass running.
            mProcessPicturesThread.interrupt();
        } catch (NullPointerException e) {
            // Reached only when no compression pass was running at teardown.
            LogUtil.v(TAG, "interrupt image process thread");
        }
        mProcessPicturesThread = null;
        super.onDestroy();
    }

    protected void initView() {

    }

    protected void setContentView() {

    }

    /**
     * getInputValues runs first so the Bundle receives what is currently typed, not values left
     * over from the last save or submit.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every piece of form state is written here and read back in onCreate; a new field must be
        // added in both places or it is lost on recreation.
        getInputValues();
        outState.putString(INSTANCE_KEY_PLOT_NAME, mPlotName);
        outState.putString(INSTANCE_KEY_USER_ID, mUserId);
        outState.putParcelable(INSTANCE_KEY_PROVINCE, mProvince);
        outState.putParcelable(INSTANCE_KEY_CITY, mCity);
        outState.putParcelable(INSTANCE_KEY_COUNTY, mCounty);
        outState.putString(INSTANCE_KEY_FULL_ADDRESS, mFullAddress);
        outState.putDouble(INSTANCE_KEY_LONGITUDE, mLongitude);
        outState.putDouble(INSTANCE_KEY_LATITUDE, mLatitude);
        outState.putDouble(INSTANCE_KEY_PLOT_AREA, mPlotArea);
        outState.putString(INSTANCE_KEY_COMMENT, mComment);
        outState.putBoolean(INSTANCE_KEY_HAS_CONTRACT, mHasContract);
        outState.putString(INSTANCE_KEY_CONTRACT_SERIAL_NUM, mContractSerialNumber);
        outState.putInt(INSTANCE_KEY_GRADIENT_ID, mGradientId);
        outState.putInt(INSTANCE_KEY_OBSTACLE_ID, mObstacleId);
        outState.putSerializable(INSTANCE_KEY_CROP_OPTIONS, mCropOptions);
        outState.putSerializable(INSTANCE_KEY_CROPS, mCrops);
        outState.putSerializable(INSTANCE_KEY_PICTURES_SHOWN, mPicturesShown);
        outState.putSerializable(INSTANCE_KEY_PICTURES_NEWLY_SELECTED, mPicturesNewlySelected);
        outState.putSerializable(INSTANCE_KEY_APPROVED_CONTRACTS, mApprovedContracts);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so pictures just returned by the selector are
        // compressed here. An empty pending list counts as compressed and starts no thread, and a
        // pass still running is left to finish.
        if (mProcessPicturesThread == null && !newlySelectedPicturesCompressed()) {
            compressNewlySelectedPictures();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Back reports RESULT_OK to the caller whether or not anything was saved or submitted.
     */
    @OnClick({R.id.titleLeftImage})
    protected void onBackClick() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Turning the toggle on asks for confirmation through showConfirmDialog; turning it off hides
     * the contract row at once.
     */
    @OnClick(R.id.tbHasContract)
    protected void onTbHasContractClick() {
        if (mTbHasContract.isChecked()) {
            showConfirmDialog();
        } else {
            setHasContractButtonState(false, false);
        }
    }

    /**
     * Opens the map picker at the current coordinates. When all three administrative areas are
     * known, their joined names and any street part of the address are passed too, so the picker
     * can start from them.
     */
    @OnClick(R.id.tvLocation)
    protected void onTvLocationClick() {
        Intent intent = new Intent(getContext(), AmapLocationActivity.class);
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.tvComplete);
        intent.putExtra("mTitleNameId", R.id.title_text);
        intent.putExtra("mIntentLatitude", mLatitude);
        intent.putExtra("mIntentLongitude", mLongitude);
        String administration = null;
        if (mProvince != null && mCity != null && mCounty != null) {
            administration = mProvince.getName() + mCity.getName() + mCounty.getName();
            intent.putExtra("mIntentAddress", administration);

            // Example: names joined to "A省B市C区" with full address "A省B市C区D路" give the detail "D路".
            // If the address starts differently, the detail is the text after its last 区, else
            // after its last 市, else after its last 省; with none of these, no detail is sent.
            if (!TextUtils.isEmpty(mFullAddress)) {
                String extraAddress = null;
                if (mFullAddress.startsWith(administration)) {
                    extraAddress = mFullAddress.substring(administration.length());
                } else if (mFullAddress.contains("区")) {
                    extraAddress = mFullAddress.substring(mFullAddress.lastIndexOf("区") + 1);
                } else if (mFullAddress.contains("市")) {
                    extraAddress = mFullAddress.substring(mFullAddress.lastIndexOf("市") + 1);
                } else if (mFullAddress.contains("省")) {
                    extraAddress = mFullAddress.substring(mFullAddress.lastIndexOf("省") + 1);
                }
                if (extraAddress != null) {
                    intent.putExtra("mIntentDetailAddress", extraAddress);
                }
            }
        }

        // Offers the picker two map types in a separate Bundle; the result comes back under
        // REQUEST_CODE_SELECT_REGIONS.
        Bundle baseBundle = new Bundle();
        ArrayList<MapTypeEnum> optionalMapTypes = new ArrayList<>();
        optionalMapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        optionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
        baseBundle.putSerializable("optionalMapTypes", optionalMapTypes);
        intent.putExtras(baseBundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_REGIONS);
    }

    /**
     * Lists every PlotGradientEnum by name and maps each list position to that enum's value, so
     * the stored id is the enum value even when the values are not 0, 1, 2 and so on.
     */
    @OnClick(R.id.tvGradient)
    protected void onTvGradientClick() {
        final List<String> barridList = new ArrayList<>();
        final HashMap<Integer, Integer> idx2converter = new HashMap<>();
        int idx = 0;
        for (PlotGradientEnum gradient : PlotGradientEnum.values()) {
            barridList.add(gradient.getName());
            idx2converter.put(idx, gradient.getValue());
            ++idx;
        }
        CustomerSelectDialog dialog = new CustomerSelectDialog(this, barridList, "坡度");
        dialog.show();
        dialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String name, int position) {
                mTvGradient.setText(name);
                mGradientId = idx2converter.get(position);
            }
        });
    }

    @OnClick(R.id.tvObstacles)
    protected void onTvObstaclesClick() {
        // The two options are fixed in this order, so position 0 and position 1 become ids 1 and
        // 2, exactly the range onTvAddClick accepts.
        final List<String> barridList = new ArrayList<>();
        barridList.add("小范围影响作业");
        barridList.add("障碍物不影响作业");
        CustomerSelectDialog dialog = new CustomerSelectDialog(this, barridList, "障碍物");
        dialog.show();
        dialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String name, int position) {
                mTvObstacles.setText(name);
                // obstacle ids start at 1
                mObstacleId = position + 1;
            }
        });
    }

    /**
     * Fetches the crop catalog the first time this is tapped and then opens the multi-selection
     * picker; when mCropOptions already has entries, the picker opens directly.
     */
    @OnClick(R.id.tvCrops)
    protected void onTvCropsClick() {
        if (mCropOptions == null || mCropOptions.isEmpty()) {
            showLoading(getString(R.string.loading), false, null);
            NetWorkActions.getInstance().queryCropList(new BaseRequest.Listener<CropNameNetBean>() {
                @Override
                public void onResponse(CropNameNetBean result, boolean isFromCache) {
                    hideLoading();
                    // A non-zero error code shows the server's message. A successful reply with no
                    // crops is reported as a network error, and the picker stays closed.
                    if (result.getErrorCode() == 0) {
                        List<CropNameNetBean.DatasBean.CropsBean> crops = result.getDatas().getCrops();
                        if (crops == null || crops.isEmpty()) {
                            CustomTools.showToast(getString(R.string.network_err), false);
                        } else {
                            mCropOptions.clear();
                            for (CropNameNetBean.DatasBean.CropsBean bean : crops) {
                                // The catalog sends ids as strings, which are parsed to long to
                                // match PlotBean.CropBean; every new option starts with seeding
                                // time 0.
                                mCropOptions.add(new PlotBean.CropBean(Long.parseLong(bean.getId()), bean.getCropName(), 0));
                            }
                            selectCrops();
                        }
                    } else {
                        CustomTools.showToast(result.getInfo(), false);
                    }
                }

                @Override
                public void onFailure(int code, Request request) {
                    hideLoading();
                    CustomTools.showToast(getString(R.string.network_err), false);
                }
            }, this);
        } else {
            selectCrops();
        }
    }

    /**
     * Builds the picker's options from the catalog, along with the positions of crops already
     * chosen so they open pre-checked. Example: with options [id 5, id 7] and mCrops holding id 7,
     * defaultChecks is {1}.
     */
    private void selectCrops() {
        ArrayList<SingleSelectionBean> options = new ArrayList<>();
        HashSet<Integer> defaultChecks = new HashSet<>();
        int i = 0;
        for (PlotBean.CropBean crop : mCropOptions) {
            options.add(new SingleSelectionBean(String.valueOf(crop.getId()), crop.getName()));
            for (PlotBean.CropBean c : mCrops) {
                if (c.getId() == crop.getId()) {
                    defaultChecks.add(i);
                    break;
                }
            }
            ++i;
        }

        Intent intent = new Intent(this, MultiSelectionActivity.class);
        intent.putExtra("dataList", options);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleName", "选择作物");

        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("defaultChecks", defaultChecks);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CROPS);
    }

    /**
     * The editor receives clones, so its edits do not touch mCrops; onActivityResult later copies
     * only the seeding times back, matching crops by id.
     */
    private void setCropsSeedingTime() {
        ArrayList<PlotBean.CropBean> crops = new ArrayList<>();
        for (PlotBean.CropBean cp : mCrops) {
            crops.add(cp.clone());
        }
        Intent intent = new Intent(this, PlotCropEditorActivity.class);
        intent.putExtra("mCrops", crops);
        startActivityForResult(intent, REQUEST_CODE_EDIT_SEEDING_TIME);
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: name,
     * location, area present, area above zero, area at most the maximum, slope, obstacles, at
     * least one shown photo, remark length, at least one crop, and a seeding time for every crop.
     * Only after all checks pass is the plot built and sent.
     */
    @OnClick(R.id.tvAdd)
    protected void onTvAddClick() {
        getInputValues();
        if (TextUtils.isEmpty(mPlotName)) {
            CustomTools.showToast("请输入地块名称", false);
            mEtName.requestFocus();
            return;
        }
        // The address text and all three administrative areas must be present, and LocationUtils
        // must place the coordinates within China.
        if (TextUtils.isEmpty(mFullAddress) || mProvince == null || mCity == null || mCounty == null
                || !LocationUtils.isLatLngCoordinateWithinChina(mLatitude, mLongitude)) {
            CustomTools.showToast("请选择地块位置", false);
            return;
        }
        // This checks the raw text, so an empty field gets its own message before the zero check
        // runs.
        if (TextUtils.isEmpty(mEtArea.getText())) {
            CustomTools.showToast("亩数不能为空", false);
            mEtArea.requestFocus();
            return;
        }
        // Zero, negative or tiny values are rejected as zero. A non-numeric entry is rejected too,
        // because getInputValues sets mPlotArea to 0 when parsing fails.
        if (mPlotArea < 0.0000001f) {
            CustomTools.showToast("请重新输入亩数且亩数不得为0", false);
            mEtArea.requestFocus();
            return;
        }
        // Example: 3000 passes and 3000.5 fails; the message shows the limit as "3000.0".
        if (mPlotArea > PLOT_AREA_MAX) {
            CustomTools.showToast(getString(R.string.big_mu_message,
                    String.format(Locale.CHINA, "%.1f", PLOT_AREA_MAX)), false);
            return;
        }
        if (PlotGradientEnum.getEnum(mGradientId) == null) {
            CustomTools.showToast("请选择坡度", false);
            return;
        }
        if (mObstacleId < 1 || mObstacleId > 2) {
            CustomTools.showToast("请选择障碍物", false);
            return;
        }
        // Only compressed photos count; pictures still waiting in mPicturesNewlySelected do not
        // satisfy this check.
        if (mPicturesShown.isEmpty()) {
            CustomTools.showToast("地块图片不能为空", false);
            return;
        }
        if (mComment != null && mComment.length() > COMMENT_CHAR_NUMBER_MAX) {
            CustomTools.showToast(String.format(Locale.CHINA, "其他说明不能超过%d个汉字", COMMENT_CHAR_NUMBER_MAX),
                    false);
            return;
        }
        if (mCrops.isEmpty()) {
            CustomTools.showToast(R.string.plot_crops_must_not_empty_prompt, false);
            return;
        } else {
            // Crops added by the picker start at 0, so this catches any crop whose time was never
            // set in the seeding-time editor.
            PlotBean.CropBean uncheckedSeedingTimeCrop = getFirstCropWithoutSeedingTime();
            if (uncheckedSeedingTimeCrop != null) {
                CustomTools.showToast("请填写" + uncheckedSeedingTimeCrop.getName() + "的种植时间", false);
                return;
            }
        }

        // Passes mCacheKey, which holds the key of the last draft save or null if no draft was
        // saved. The activity closes with RESULT_OK only when the commit succeeds.
        PlotBean plot = getInputPlotBean();
        showLoading(getString(R.string.submitting), false, null);
        PlotDataSource dataSource = new PlotDataSource(this, mUserId);
        dataSource.addPlotData(plot, true, mCacheKey, new PlotDataSource.IPlotDataCommitListener() {
            @Override
            public void onCommitSuccess(String msg) {
                hideLoading();
                CustomTools.showToast(msg, false);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCommitFail(int errorCode, String msg) {
                hideLoading();
                // The server's message is preferred; without one, the error code is mapped to a
                // string resource.
                if (!TextUtils.isEmpty(msg)) {
                    CustomTools.showToast(msg, false);
                } else {
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                }
            }
        });
    }

    /**
     * Builds the plot from the fields, so getInputValues must run first for the typed values to be
     * current. Photo paths are joined with the enumeration comma and the trailing separator is
     * removed: paths "a" and "b" give "a、b", and no photos give an empty string.
     */
    @NonNull
    private PlotBean getInputPlotBean() {
        StringBuilder stringBuilder = new StringBuilder();
        for (PictureSelectorAdapter.PictureInfo photo : mPicturesShown) {
            stringBuilder.append(photo.mLocalPath).append("、");
        }
        String photoPath = stringBuilder.toString();
        if (!TextUtils.isEmpty(photoPath)) {
            photoPath = photoPath.substring(0, photoPath.length() - 1);
        }
        PlotBean plot = new PlotBean();
        plot.setName(mPlotName);
        plot.setFullAddress(mFullAddress);
        plot.setArea(mPlotArea);
        plot.setOriginPhotoPath(photoPath);
        plot.setLongitude(mLongitude);
        plot.setLatitude(mLatitude);
        plot.setGradient(PlotGradientEnum.getEnum(mGradientId));
        plot.setApron("1");
        plot.setObstaclesImpact(PlotObstaclesImpactEnum.getEnum(mObstacleId));
        plot.setUserId(mUserId);
        plot.setCreatorId(AccountInfo.getInstance().getUserId());
        if (!TextUtils.isEmpty(mComment)) {
            plot.setRemarks(mComment);
        }
        // The serial number is sent only when the contract flag is on and a number has been
        // chosen.
        if (mHasContract) {
            plot.setIsSigned(true);
            if (!TextUtils.isEmpty(mContractSerialNumber)) {
                plot.setContractSerialNumber(mContractSerialNumber);
            }
        } else {
            plot.setIsSigned(false);
        }
        // Each administrative level is copied only when it is set; submission has already required
        // all three.
        if (mProvince != null) {
            plot.setProvince(mProvince.getName());
            plot.setProvinceCode(mProvince.getCode());
        }
        if (mCity != null) {
            plot.setCity(mCity.getName());
            plot.setCityCode(mCity.getCode());
        }
        if (mCounty != null) {
            plot.setCounty(mCounty.getName());
            plot.setCountyCode(mCounty.getCode());
        }
        // The plot receives the mCrops list itself, plus a crop-name string joined the same way as
        // the crops field.
        plot.setCrops(mCrops);
        plot.setCropsNameConcatenation(getCropsNameConcatenation(mCrops, getContext()));
        return plot;
    }

    /**
     * Each branch acts only on RESULT_OK with non-null data; a cancelled picker leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SELECT_PHOTOS == requestCode) {
            if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                List<String> newlySelected = data.getExtras().getStringArrayList("newlySelectedImages");
                // Example: 2 shown photos plus 5 newly selected makes 7, which is more than 6, so
                // this throws instead of queueing them.
                if (newlySelected != null && newlySelected.size() + mPicturesShown.size() > PLOT_PHOTO_NUM_MAX) {
                    throw new RuntimeException("PlotAdderActivity select too many pictures " + newlySelected.size());
                }
                // Replaces the pending queue with entries that carry only the original path;
                // onResume runs after this result and compresses them.
                mPicturesNewlySelected.clear();
                if (newlySelected != null) {
                    for (String filename : newlySelected) {
                        PictureSelectorAdapter.PictureInfo newlySelectedPic = new PictureSelectorAdapter.PictureInfo();
                        newlySelectedPic.mLocalPathOriginal = filename;
                        mPicturesNewlySelected.add(newlySelectedPic);
                    }
                }
            }
        } else if (REQUEST_CODE_SELECT_REGIONS == requestCode) {
            // Each area is replaced only when the picker returned a non-empty JSON value; missing
            // coordinates fall back to 0.
            if (RESULT_OK == resultCode && data != null) {
                mFullAddress = data.getStringExtra("address");
                String prov = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String coun = data.getStringExtra("county");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(prov)) {
                    mProvince = gson.fromJson(prov, AdministrativeArea.class);
                }
                if (!TextUtils.isEmpty(city)) {
                    mCity = gson.fromJson(city, AdministrativeArea.class);
                }
                if (!TextUtils.isEmpty(coun)) {
                    mCounty = gson.fromJson(coun, AdministrativeArea.class);
                }
                mLongitude = data.getDoubleExtra("longitude", 0);
                mLatitude = data.getDoubleExtra("latitude", 0);
                mTvLocation.setText(mFullAddress);
            }
        } else if (REQUEST_CODE_SELECT_CROPS == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                ArrayList<SingleSelectionBean> newlySel =
                        (ArrayList<SingleSelectionBean>) data.getSerializableExtra("selections");
                // An empty selection clears every chosen crop.
                if (newlySel == null || newlySel.isEmpty()) {
                    mCrops.clear();
                } else {
                    // Updates the chosen crops so that existing seeding times survive. Example:
                    // mCrops [5 with a time, 7 with a time] and selection {7, 9} drops 5, keeps 7
                    // with its time, and adds 9 with time 0.
                    List<PlotBean.CropBean> disabled = new ArrayList<>();
                    for (PlotBean.CropBean bean : mCrops) {
                        boolean find = false;
                        for (SingleSelectionBean sbean : newlySel) {
                            if (String.valueOf(bean.getId()).equals(sbean.getId())) {
                                find = true;
                                break;
                            }
                        }
                        if (!find) {
                            disabled.add(bean);
                        }
                    }
                    mCrops.removeAll(disabled);
                    for (SingleSelectionBean sbean : newlySel) {
                        boolean find = false;
                        for (PlotBean.CropBean bean : mCrops) {
                            if (String.valueOf(bean.getId()).equals(sbean.getId())) {
                                find = true;
                                break;
                            }
                        }
                        if (!find) {
                            mCrops.add(new PlotBean.CropBean(Long.parseLong(sbean.getId()), sbean.getName(), 0));
                        }
                    }
                }
                // The list is sorted by ascending id, and then the seeding-time editor opens at
                // once so that newly added crops, which start at 0, can get a time.
                Collections.sort(mCrops, new Comparator<PlotBean.CropBean>() {
                    @Override
                    public int compare(PlotBean.CropBean ls, PlotBean.CropBean rs) {
                        return ls.getId() < rs.getId() ? -1 : 1;
                    }
                });
                setCropsSeedingTime();
            }
        } else if (REQUEST_CODE_EDIT_SEEDING_TIME == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                // Copies each returned seeding time onto the crop in mCrops with the same id;
                // returned crops with no match are ignored, and an empty result changes nothing.
                ArrayList<PlotBean.CropBean> newlyPlanted = (ArrayList<PlotBean.CropBean>) data.getSerializableExtra
                        ("crops");
                if (newlyPlanted != null && !newlyPlanted.isEmpty()) {
                    for (PlotBean.CropBean src : newlyPlanted) {
                        for (PlotBean.CropBean dst : mCrops) {
                            if (dst.getId() == src.getId()) {
                                dst.setSeedingTime(src.getSeedingTime());
                                break;
                            }
                        }
                    }
                    fillCropsAndSeedingTime();
                }
            }
        }
    }

    /**
     * Renders both the crops field and the seeding-time field from mCrops; both are cleared first,
     * so an empty list leaves them blank.
     */
    private void fillCropsAndSeedingTime() {
        mTvCrops.setText(null);
        if (mCrops != null && !mCrops.isEmpty()) {
            StringBuilder cropBuilder = new StringBuilder();
            for (PlotBean.CropBean sbean : mCrops) {
                cropBuilder.append(sbean.getName()).append(getString(R.string.sign_chinese_caesura));
            }
            String cropFieldText = cropBuilder.toString();
            // Removing one character assumes the separator resource is a single character, so only
            // the trailing separator is dropped.
            if (cropBuilder.length() > 1) {
                cropFieldText = cropFieldText.substring(0, cropFieldText.length() - 1);
            }
            mTvCrops.setText(cropFieldText);
        }
        mTvSeedingTime.setText(null);
        if (mCrops != null && !mCrops.isEmpty()) {
            // Seeding times are stored in seconds and multiplied by 1000 for the formatter, which
            // expects milliseconds.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            StringBuilder seedingTimeBuilder = new StringBuilder();
            for (PlotBean.CropBean sbean : mCrops) {
                // Example: a two-character name gives a width of 2 * 3 - 33 = -27, so "%-27s%s"
                // left-justifies the name in 27 characters before the date.
                String fmt = "%" + (sbean.getName().length() * 3 - 33) + "s%s";
                LogUtil.e(TAG, "MORGAN " + sbean.getName() + " " + fmt);
                String line = String.format(Locale.CHINA, fmt, sbean.getName(), sf.format(sbean.getSeedingTime()
                        * 1000L));
                seedingTimeBuilder.append(line);
                seedingTimeBuilder.append("\n");
            }
            String seedingTimeFieldText = seedingTimeBuilder.toString();
            // Drops the newline after the last line so the text ends with a date.
            if (seedingTimeBuilder.length() > 1) {
                seedingTimeFieldText = seedingTimeFieldText.substring(0, seedingTimeFieldText.length() - 1);
            }
            mTvSeedingTime.setText(seedingTimeFieldText);
        }
    }

    /**
     * The dialog cannot be dismissed by the back key or by touching outside it, so one of its two
     * buttons always settles the toggle's state.
     */
    private void showConfirmDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(getResources().getString(R.string.sign_contract_message));
        dialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Cancel unchecks the toggle that the user had just turned on and hides
                        // the contract row.
                        setHasContractButtonState(false, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        dialog.setPositiveButton(R.drawable.dialog_comfirm_ico
                , getString(R.string.comfirm)
                , new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Only a non-empty list reaches setHasContractButtonState(true, true),
                        // whose contract chooser has nothing to offer on an empty one.
                        if (mApprovedContracts == null) {
                            fetchApprovedContracts();
                        } else if (mApprovedContracts.isEmpty()) {
                            CustomTools.showToast(R.string.prompt_has_no_approved_contract, false);
                        } else {
                            setHasContractButtonState(true, true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Hands the picker the original paths of shown photos that have one, so they appear as already
     * selected. Shown photos without an original path cannot be reselected and are subtracted from
     * the limit instead.
     */
    private void selectPhotos() {
        ArrayList<String> shown = new ArrayList<>();
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                shown.add(pictureInfo.mLocalPathOriginal);
            }
        }

        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", shown);
        // Example: 4 shown photos, one of them lacking an original path, give 6 - (4 - 3) = 5.
        bundle.putInt("resultImagesNumMax", PLOT_PHOTO_NUM_MAX - (mPicturesShown.size() - shown.size()));
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    /**
     * Copies the editable views into the fields used for saving state, drafts and submission; it
     * is called by onSaveInstanceState, onTvAddClick and onClick before each of those reads the
     * fields.
     */
    private void getInputValues() {
        mPlotName = mEtName.getText() == null ? null : mEtName.getText().toString();
        mFullAddress = mTvLocation.getText() == null ? null : mTvLocation.getText().toString();
        try {
            // Empty or non-numeric area text ends up as 0, which onTvAddClick rejects as a zero
            // area.
            mPlotArea = Double.parseDouble(mEtArea.getText().toString());
        } catch (Exception e) {
            LogUtil.v(TAG, "invalid area input");
            mPlotArea = 0;
        }

        mComment = mEtComment.getText() == null ? null : mEtComment.getText().toString();
        mHasContract = mTbHasContract.isChecked();
        mContractSerialNumber = mTvContractNumber.getText() == null ? null : mTvContractNumber.getText().toString();
    }

    /**
     * Returns the first crop whose seeding time is 0 or negative, or null when every crop has a
     * time; onTvAddClick names this crop in its prompt.
     */
    private PlotBean.CropBean getFirstCropWithoutSeedingTime() {
        for (PlotBean.CropBean bean : mCrops) {
            if (bean.getSeedingTime() <= 0) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Joins crop names with the enumeration-comma resource and drops the trailing separator;
     * returns null for a null or empty list. Example: names A and B give "A、B".
     */
    static String getCropsNameConcatenation(List<PlotBean.CropBean> crops, Context context) {
        String retn;
        if (crops == null || crops.isEmpty()) {
            retn = null;
        } else {
            StringBuilder cropBuilder = new StringBuilder();
            for (PlotBean.CropBean sbean : crops) {
                cropBuilder.append(sbean.getName()).append(context.getString(R.string.sign_chinese_caesura));
            }
            if (cropBuilder.length() <= 1) {
                retn = cropBuilder.toString();
            } else {
                retn = cropBuilder.substring(0, cropBuilder.length() - 1);
            }
        }
        return retn;
    }

    private void deletePicture(int idx) {
        // The index comes from the adapter's remove callback and refers to a position in
        // mPicturesShown.
        mPicturesShown.remove(idx);
        ((PictureSelectorAdapter) mGvPhotos.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Returns true for an empty queue and false as soon as any pending picture still lacks an
     * mLocalPath; onResume uses this to decide whether to start a pass.
     */
    private boolean newlySelectedPicturesCompressed() {
        boolean retn = true;
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesNewlySelected) {
            if (pictureInfo.mLocalPath == null) {
                retn = false;
                break;
            }
        }
        return retn;
    }

    /**
     * Shows a loader and processes pending pictures on a new thread, in queue order, skipping
     * those already done. After a full pass without errors, all pending pictures move into the
     * grid on the UI thread.
     */
    private void compressNewlySelectedPictures() {
        showLoading(getString(R.string.loading), false, null);

        mProcessPicturesThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int errorPromptResId = 0;

                for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesNewlySelected) {
                    if (pictureInfo.mLocalPath != null) {
                        continue;
                    }

                    // Every pending entry created by this activity carries an original path; an
                    // empty one stops the worker with an exception.
                    if (TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                        throw new RuntimeException(TAG + " compressNewlySelectedPictures empty original path!");
                    }
                    // Work happens on a file in the app picture directory named after the original
                    // file; copying, decoding, rotation and compression all use that path, and
                    // mLocalPath is set only after every step succeeds.
                    File cameraPhotoFile = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(),
                            new File(pictureInfo.mLocalPathOriginal).getName());
                    String cameraPhotoFilepath = cameraPhotoFile.getAbsolutePath();
                    try {
                        FileUtils.copyFile2DestPath(pictureInfo.mLocalPathOriginal, cameraPhotoFilepath);
                        // Decodes with the preferred 1280 by 950 dimensions, rotates by the degree
                        // ImageUtils reads from the file, then saves a JPEG to the same path with
                        // size target 300.
                        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(cameraPhotoFilepath, PREFERED_PHOTO_WIDTH,
                                PREFERED_PHOTO_HEIGHT);
                        int photoOrientationDegree = ImageUtils.getBitmapDegree(cameraPhotoFilepath);
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap, photoOrientationDegree);
                        ImageUtils.compressImageAndSaveAsJpg(bitmap, PREFERED_PHOTO_SIZE, cameraPhotoFilepath);
                        pictureInfo.mLocalPath = cameraPhotoFilepath;
                    } catch (IOException ex) {
                        LogUtil.e(TAG, "compressNewlySelectedPictures fail to process image " +
                                pictureInfo.mLocalPathOriginal, ex);
                        errorPromptResId = R.string.no_permissions;
                        break;
                    } catch (OutOfMemoryError err) {
                        LogUtil.e(TAG, "compressNewlySelectedPictures fail to process image " +
                                pictureInfo.mLocalPathOriginal, err);
                        errorPromptResId = R.string.low_memory;
                        break;
                    }
                }

                // onDestroy clears mProcessPicturesThread, so a null field here means the pass was
                // cancelled and nothing is posted back to the UI. Pictures that already got an
                // mLocalPath stay done; the rest stay pending and the next onResume retries them.
                if (mProcessPicturesThread != null) {
                    if (errorPromptResId != 0) {
                        // The string is resolved on the worker, while hiding the loader and
                        // showing the toast are posted to the UI thread.
                        final String errorPromptMsg = getString(errorPromptResId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                CustomTools.showToast(errorPromptMsg, false);
                            }
                        });
                        mProcessPicturesThread = null;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // Moves every pending picture into the grid; after a pass with no
                                // error, each of them has an mLocalPath.
                                for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesNewlySelected) {
                                    mPicturesShown.add(pictureInfo);
                                }
                                mPicturesNewlySelected.clear();
                                ((PictureSelectorAdapter) mGvPhotos.getAdapter()).notifyDataSetChanged();
                            }
                        });
                        mProcessPicturesThread = null;
                    }
                }
            }
        });
        mProcessPicturesThread.start();
    }

    /**
     * Handles the title bar's draft button: the current form is written to the local cache even
     * when it would fail submit validation, and a toast reports whether the save worked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_textView:
                getInputValues();
                PlotBean plot = getInputPlotBean();
                // The first save passes a null key; the key is then read back from the cache for
                // this plot and reused by later saves and by submit.
                boolean result = new PlotDataLocalCache(this, mUserId).saveOrUpdate(mCacheKey, plot);
                if (mCacheKey == null)
                    mCacheKey = new PlotDataLocalCache(this, mUserId).getUUid(plot);
                if (result) {
                    CustomTools.showToast(R.string.save_success, false);
                } else {
                    CustomTools.showToast(R.string.save_fail, false);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Uploads the local files of pending pictures and, on success, stores each returned URL on its
     * entry and moves the entry into the grid. Any failed upload drops the whole pending batch
     * with a network-error toast.
     */
    private void uploadNewlySelectedPictures() {
        if (mPicturesNewlySelected.size() > 0) {
            showLoading(getResources().getString(R.string.loading));
            List<String> picList = new ArrayList<>();
            for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesNewlySelected) {
                picList.add(pictureInfo.mLocalPath);
            }
            mUploadImageHelperImp.uploadImage(picList, new UploadImageHelper.UploadImageCallback() {
                @Override
                public void onUploadImageFinish(final List<String> upLoadedList, final List<UploadImage> failedList) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The outcome is applied inside runOnUiThread because it changes the
                            // picture lists and the grid adapter.
                            if (failedList != null && !failedList.isEmpty()) {
                                CustomTools.showToast(getString(R.string.network_err), false);
                                mPicturesNewlySelected.clear();
                            } else {
                                // Uploaded URLs are paired with pending entries by position, so
                                // the first URL goes to the first pending picture.
                                for (int index = 0; index < upLoadedList.size(); index++) {
                                    PictureSelectorAdapter.PictureInfo pictureInfo = mPicturesNewlySelected.get(index);
                                    if (pictureInfo != null) {
                                        pictureInfo.mRemoteUrl = upLoadedList.get(index);
                                        mPicturesShown.add(pictureInfo);
                                    }
                                }
                                mPicturesNewlySelected.clear();
                                ((PictureSelectorAdapter) mGvPhotos.getAdapter()).notifyDataSetChanged();
                            }

                        }
                    });

                }
            }, new UploadImageHelper.ProgressListener() {
                @Override
                public void onProgress(int currentLength, int contentLength) {
                    // The loader is hidden when the reported progress reaches its last step, that
                    // is, when currentLength + 1 equals contentLength.
                    if ((currentLength + 1) == contentLength) {
                        hindLoading();
                    }
                }
            });
        }
    }

}
