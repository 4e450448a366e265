/*
 * Abstract base screen for filling in a new plot: owning customer, name, phone, enclosed location,
 * area in mu, crops with seeding times, up to six photos, contract status and remarks. onCreate
 * binds views, restores saved state, wires listeners in initView, then hands over to subclass
 * hooks for data, customer lookup and crop visibility. Location results are kept only as tags on
 * mTvLocation, which validation, saving state and getInputPlotBean all read back. The crop list
 * lives in mCrops and the photos in mPicturesShown, which the photo grid adapter shares.
 * Subclasses supply the title bar, which rows are visible, the customer and contract lookups, and
 * what commitPlot and savePlot do with the assembled PlotBean.
 */
package com.jalmetro.common.common.plot.addition.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.address.ReverseAddress;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.MultiSelectionActivity;
import com.jalmetro.common.common.plot.addition.presenter.AddPlotPresenter;
import com.jalmetro.common.common.plot.addition.presenter.IAddPlotPresenter;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.plot.data.bean.PlotAffiliatedCustomerBean;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.jalmetro.common.common.widget.CustomDialog;
import com.jalmetro.common.common.widget.MyGridView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * 新增地块信息界面
 */
public abstract class PlotAdderActivity extends BaseActivity implements IPlotAdderView {

    /**
     * Upper limit for the remarks field, compared in checkInputValid against String.length(), so
     * it counts UTF-16 chars rather than bytes.
     */
    public static final int COMMENT_CHAR_NUMBER_MAX = 682;

    //region Log
    private static final String TAG = "PlotAdderActivity";

    //endregion

    //region 新增地块常量

    public static final int REQUEST_CODE_LOCATION = 0x102;
    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate; each key must match
     * between the two methods or the value is lost on recreation.
     */
    private static final String SAVE_KEY_CROP = "crop";
    private static final String SAVE_KEY_SHOW_PICTURE = "showPicture";
    /** 最多可添加的照片数。 */
    private static final int ADD_PLOT_PHOTO_NUM_MAX = 6;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the photo selector and the
     * crop selector apart by these values, so they must stay distinct from each other and from
     * REQUEST_CODE_LOCATION.
     */
    private static final int REQUEST_CODE_SELECT_PHOTOS = 0x100;
    private static final int REQUEST_CODE_SELECT_CROPS = 0x101;
    private static final String SAVE_KEY_PROVINCE = "province";
    private static final String SAVE_KEY_CITY = "city";
    private static final String SAVE_KEY_COUNTY = "county";
    private static final String SAVE_KEY_ADDRESS = "address";
    private static final String SAVE_KEY_DETAIL_ADDRESS = "detailAddr";
    private static final String SAVE_KEY_LATITUDE = "latitude";
    private static final String SAVE_KEY_LONGITUDE = "longitude";
    private static final String SAVE_KEY_FARMLAND_GRAM = "farmlandGram";
    private static final String SAVE_KEY_FARMLAND_SCID = "srid";
    private static final String SAVE_KEY_OBSTACLE_ID = "obstacleId";
    private static final String SAVE_KEY_OBSTACLE_NAME = "obstacleName";
    private static final String SAVE_KEY_GRADIENT_ID = "gradientId";
    private static final String SAVE_KEY_GRADIENT_NAME = "gradientName";
    private static final String SAVE_KEY_HAVE_CONTRACT = "isHavingContract";
    private static final String SAVE_KEY_CONTRACT_NUMBER = "contractNumber";
    private static final String SAVE_KEY_OWNER_NAME = "ownerName";

    //endregion

    //region 新增地块View

    protected EditText mEtName;
    /**
     * Protected so subclasses can read or prefill the phone; it only goes into the PlotBean while
     * its row is shown.
     */
    protected EditText mEtPhone;
    private EditText mEtArea;
    private EditText mEtComment;
    private TextView mTvLocation;
    private TextView mTvAirPort;
    private TextView mTvCrops;
    private TextView mTvSeedingTime;
    private TextView mTvSubmit;
    private TextView mTvAffiliatedCustomers;
    /**
     * The crops row and its hint row; if either is visible, checkInputValid requires at least one
     * crop.
     */
    protected RelativeLayout mRlCropsInfo;
    protected RelativeLayout mRlCropsInfoHint;
    protected RelativeLayout mRlAffiliatedCustomers;
    private TextView mTvPlotEnclosure;
    private RelativeLayout mRlPhone;
    private RelativeLayout mLlphoto;
    private MyGridView mGvPhotosView;

    /**
     * Protected label next to the photo grid, left for subclasses to change.
     */
    protected TextView mTvPhotoLabeloptional;

    private LinearLayout mLlPlotAdder;
    private RelativeLayout mRlContractNumber;
    private RelativeLayout mRlHasContract;
    private TextView mTvContractNumber;
    private ToggleButton mTbHasContract;
    private View mContractDivider;
    //endregion

    private IAddPlotPresenter mAddPlotPresenter;

    /**
     * Crops chosen for this plot, each with its seeding time in seconds; kept sorted by id after
     * every selection and sent as the plot's crop list.
     */
    private ArrayList<PlotBean.CropBean> mCrops;

    /**
     * Every crop the user can choose from, set through setCropOption; selectCrops iterates it, so
     * it must be set before that call.
     */
    private ArrayList<PlotBean.CropBean> mCropOptions;

    private String mCacheKey;

    /**
     * Customer user id, written by setUserId and setAffiliatedCustomersName.
     */
    private String mUserId;

    /** 当前账户下已签合同信息。 */
    private ArrayList<ApprovedContractSummary> mApprovedContracts;

    /** 界面中显示的图片。 */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPicturesShown;

    /** 所属客户的用户类型。 */
    private UserTypeEnum mOwnerUserTypeEnum;

    /**
     * Runs in a fixed order: views are bound first, then saved state is put back into them, then
     * listeners and the photo adapter are set, then subclass hooks run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_plot_adder);

        findView();
        if (savedInstanceState != null) {
            // On recreation the photo and crop lists come from the Bundle; otherwise both start
            // empty, and setImageAdapter in initView needs mPicturesShown to be non-null.
            mPicturesShown = savedInstanceState.getParcelableArrayList(SAVE_KEY_SHOW_PICTURE);
            mCrops = savedInstanceState.getParcelableArrayList(SAVE_KEY_CROP);
            // src and mCrops are the same list here, so every crop matches itself and keeps its
            // time; the call only redraws the crop and seeding-time text when the list is
            // non-empty.
            setCropsSeedingTime(mCrops);

            // The saved location is restored only when all three administrative levels were saved;
            // setPlotEnclosure checks the rest again and refuses incomplete data.
            if (savedInstanceState.getParcelable(SAVE_KEY_PROVINCE) != null
                    && savedInstanceState.getParcelable(SAVE_KEY_CITY) != null
                    && savedInstanceState.getParcelable(SAVE_KEY_COUNTY) != null) {
                setPlotEnclosure((AdministrativeArea) savedInstanceState.getParcelable(SAVE_KEY_PROVINCE),
                        (AdministrativeArea) savedInstanceState.getParcelable(SAVE_KEY_CITY),
                        (AdministrativeArea) savedInstanceState.getParcelable(SAVE_KEY_COUNTY),
                        savedInstanceState.getDouble(SAVE_KEY_LATITUDE),
                        savedInstanceState.getDouble(SAVE_KEY_LONGITUDE),
                        savedInstanceState.getString(SAVE_KEY_FARMLAND_GRAM),
                        savedInstanceState.getString(SAVE_KEY_FARMLAND_SCID),
                        savedInstanceState.getString(SAVE_KEY_ADDRESS),
                        savedInstanceState.getString(SAVE_KEY_DETAIL_ADDRESS));
            }

            // Restores the toggle without opening the contract selector.
            setHasContractButtonState(savedInstanceState.getBoolean(SAVE_KEY_HAVE_CONTRACT), false);
            setContractNumber(savedInstanceState.getString(SAVE_KEY_CONTRACT_NUMBER));
            mTvAffiliatedCustomers.setText(savedInstanceState.getString(SAVE_KEY_OWNER_NAME));
        } else {
            mPicturesShown = new ArrayList<>();
            mCrops = new ArrayList<>();
        }

        // initData gets the same Bundle so a subclass can tell a fresh start from a restore.
        initView();
        initData(savedInstanceState);
        showCustomerView();//显示个人客户或公司客户
        queryCustomInfo();//查询客户数据
        isShowCrops();//是否显示作物

        // The reference returned here is not kept; mAddPlotPresenter is only assigned through
        // setPresenter.
        new AddPlotPresenter(this, new PhotoDataSource(this));
    }

    @Override
    public void setPresenter(IAddPlotPresenter presenter) {
        mAddPlotPresenter = presenter;
    }

    /**
     * Adds the optional subclass title bar and wires every click handler; views must already be
     * bound by findView.
     */
    private void initView() {

        // 添加toolbar标题栏
        int titleBarLayoutId = this.getTitleBarLayoutId();
        // A layout id of 0 means the subclass brings no title bar, so nothing is inserted; the
        // lookups below then find nothing and the null checks skip them.
        if (titleBarLayoutId != 0) {
            View view = View.inflate(this, titleBarLayoutId, null);
            ViewGroup llPlotAdder = (ViewGroup) findViewById(R.id.ll_plot_adder);
            // Index 0 puts the title bar above all other rows of the form.
            llPlotAdder.addView(view, 0);
        }

        TextView titleName = (TextView) findViewById(getTitleBarTitleId());
        TextView titleRight = (TextView) findViewById(getTitleBarRightMenuId());
        final View titleLeftBack = findViewById(this.getTitleBarBackId());
        if (titleLeftBack != null) {
            titleLeftBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PlotAdderActivity.this.onBackPressed();
                }
            });
        }
        if (titleName != null) {
            titleName.setText(R.string.plot_adder_title);
        }
        if (titleRight != null) {
            if (!titleRight.isShown()){
                titleRight.setVisibility(View.VISIBLE);
            }
            // The right title menu saves without running checkInputValid, unlike the submit
            // button.
            titleRight.setText(R.string.plot_adder_save);
            titleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePlot(getInputPlotBean());
                }
            });
        }

        mTvAffiliatedCustomers.setOnClickListener(getPlotAffiliatedCustomerViewClick());
        mRlCropsInfo.setOnClickListener(getPlotCropsClickClick());

        // Picture
        setImageAdapter();

        mTvPlotEnclosure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPlotEnclosureClick(REQUEST_CODE_LOCATION);
            }
        });
        mRlHasContract.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning the switch on must go through the confirmation dialog; turning it off
                // hides the contract-number row at once, but the number stays in
                // mTvContractNumber.
                if (!mTbHasContract.isChecked()) {
                    showConfirmDialog();
                } else {
                    setHasContractButtonState(false, false);
                }
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation shows its own toast and stops the submit, so commitPlot only gets
                // input that passed every check.
                if (checkInputValid()) {
                    BaiDuStatisticsTool.getInstance(PlotAdderActivity.this).addEventPoint(getString(R.string.bdstatistics_add_plot_commit));
                    commitPlot(getInputPlotBean());
                }
            }
        });

    }

    /**
     * A null value is ignored, so an owner type set earlier is kept.
     */
    public void setOwnerUserTypeEnum(UserTypeEnum ownerUserTypeEnum) {
        if (ownerUserTypeEnum != null) {
            mOwnerUserTypeEnum = ownerUserTypeEnum;
        }
    }

    /**
     * Location parts are read back from the mTvLocation tags; latitude and longitude are saved as
     * -1 when no location has been set.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(SAVE_KEY_SHOW_PICTURE, mPicturesShown);
        outState.putString(SAVE_KEY_ADDRESS, getTextViewValue(mTvLocation));
        outState.putString(SAVE_KEY_DETAIL_ADDRESS, getDetailAddress());
        outState.putDouble(SAVE_KEY_LATITUDE, getLatitude());
        outState.putDouble(SAVE_KEY_LONGITUDE, getLongitude());

        outState.putParcelable(SAVE_KEY_PROVINCE, getProvince());
        outState.putParcelable(SAVE_KEY_CITY, getCity());
        outState.putParcelable(SAVE_KEY_COUNTY, getCounty());

        outState.putString(SAVE_KEY_FARMLAND_GRAM, getFarmlandGeom());
        outState.putBoolean(SAVE_KEY_HAVE_CONTRACT, mTbHasContract.isChecked());
        outState.putString(SAVE_KEY_FARMLAND_SCID, getFarmlandSrid());
        outState.putParcelableArrayList(SAVE_KEY_CROP, mCrops);
        outState.putString(SAVE_KEY_CONTRACT_NUMBER, getTextViewValue(mTvContractNumber));
        outState.putString(SAVE_KEY_OWNER_NAME, getTextViewValue(mTvAffiliatedCustomers));
    }

    /**
     * Fills the form from an existing plot; does nothing when defaultPlot is null.
     */
    protected void showDefaultValue(PlotBean defaultPlot) {
        if (defaultPlot != null) {
            PlotAffiliatedCustomerBean
                    plotAffiliatedCustomerBean =
                    new PlotAffiliatedCustomerBean(defaultPlot.getUserId(), defaultPlot.getUserName(), defaultPlot.getUserType());
            // setAffiliatedCustomersName also writes a name built from the customer, so the plot's
            // own name must be set after it to win.
            setAffiliatedCustomersName(plotAffiliatedCustomerBean);
            mEtName.setText(defaultPlot.getName());
            Double lat = defaultPlot.getLatitude();
            Double lng = defaultPlot.getLongitude();
            // Area is rounded down to a whole number before display: 12.7 becomes "12".
            mEtArea.setText(String.format(Locale.CHINA, "%.0f", Math.floor(defaultPlot.getArea())));

            // All three names must be present; parent codes are worked out from each area's own
            // code, and the province gets parent code 0.
            if (!TextUtils.isEmpty(defaultPlot.getCity()) && !TextUtils.isEmpty(defaultPlot.getProvince())
                    && !TextUtils.isEmpty(defaultPlot.getCounty())) {
                AdministrativeArea city = new AdministrativeArea(defaultPlot.getCity(), defaultPlot.getCityCode(), AdministrativeArea.LEVEL_CITY, null,
                        null, AdministrativeAreaUtils.getSuperordinateCodeFromCode(defaultPlot.getCityCode(), AdministrativeArea.LEVEL_PROVINCE), 0, true);
                AdministrativeArea province = new AdministrativeArea(defaultPlot.getProvince(), defaultPlot.getProvinceCode(), AdministrativeArea.LEVEL_PROVINCE,
                        null, null, 0L, 0, true);
                AdministrativeArea county = new AdministrativeArea(defaultPlot.getCounty(), defaultPlot.getCountyCode(), AdministrativeArea.LEVEL_COUNTY,
                        null, null, AdministrativeAreaUtils.getSuperordinateCodeFromCode(defaultPlot.getCountyCode(), AdministrativeArea.LEVEL_CITY), 0, true);
                setPlotEnclosure(province, city, county, lat, lng, defaultPlot.getFarmlandGeom(), defaultPlot.getSrid(),
                                defaultPlot.getFullAddress(), defaultPlot.getDetailAddress());
            }

            setHasContractButtonState(defaultPlot.getIsSigned(), false);
            setContractNumber(defaultPlot.getContractSerialNumber());
            processPictureInfoFromPlotBean(defaultPlot);
            if (defaultPlot.getCrops() != null && !defaultPlot.getCrops().isEmpty()) {
                // Appended to whatever mCrops already holds, then both crop text views are
                // redrawn.
                mCrops.addAll(defaultPlot.getCrops());
                fillCropsAndSeedingTime();
            }
            mEtComment.setText(defaultPlot.getRemarks());
        }
    }

    /**
     * Stored photo paths are joined with "、" in getInputPlotBean, so splitting on the same
     * character gets the list back.
     */
    private void processPictureInfoFromPlotBean(PlotBean defaultPlot) {
        if (defaultPlot != null && !TextUtils.isEmpty(defaultPlot.getOriginPhotoPath())) {
            String[] originPhotos = defaultPlot.getOriginPhotoPath().split("、");
            showPictures(Arrays.asList(originPhotos));
        }
    }

    /**
     * 根据配置显示或隐藏所属客户、电话、合同及圈地入口，并填入默认的地块名称与电话。
     */
    private void showCustomerView() {

        // Each optional row follows its subclass flag; GONE also takes the row out of the layout.
        mRlAffiliatedCustomers.setVisibility(isShowAffiliatedCustomersView() ? View.VISIBLE : View.GONE);
        mRlPhone.setVisibility(isShowPhoneView() ? View.VISIBLE : View.GONE);
        mRlHasContract.setVisibility(isShowHasContractView() ? View.VISIBLE : View.GONE);
        mTvPlotEnclosure.setVisibility(isShowEnclosureLogo() ? View.VISIBLE : View.GONE);

        // An empty default name is ignored by setPlotName, so any name already entered stays.
        setPlotName(getDefaultPlotName());
        mEtPhone.setText(getDefaultPhone());
    }

    /**
     * 提交地块前校验输入。
     */
    private boolean checkInputValid() {

        // Checks run in order and stop at the first failure; each failure shows one toast, and
        // some also move focus to the field at fault.
        if (isShowAffiliatedCustomersView() && TextUtils.isEmpty(getClientUserId())) {
            ToastUtil.showToast("请选择所属客户");
            return false;
        }

        String plotName = getTextViewValue(mEtName);
        if (TextUtils.isEmpty(plotName)) {
            ToastUtil.showToast("请输入地块名称");
            mEtName.requestFocus();
            return false;
        }

        String fullAddress = getTextViewValue(mTvLocation);
        // The location parts come from the tags that setPlotEnclosure stored on mTvLocation, not
        // from the displayed text.
        String detailAddress = (String) mTvLocation.getTag(R.id.tag_detail_address);
        AdministrativeArea province = (AdministrativeArea) mTvLocation.getTag(R.id.tag_province);
        AdministrativeArea city = (AdministrativeArea) mTvLocation.getTag(R.id.tag_city);
        AdministrativeArea county = (AdministrativeArea) mTvLocation.getTag(R.id.tag_county);
        Double latitude = (Double) mTvLocation.getTag(R.id.tag_latitude);
        Double longitude = (Double) mTvLocation.getTag(R.id.tag_longitude);

        String addrInfoErrMsg = //
                checkAddressInfoValidity(fullAddress, detailAddress, province, city, county, latitude, longitude);
        if (addrInfoErrMsg != null) {
            ToastUtil.showToast("地块位置信息不全，" + addrInfoErrMsg + "，请重新选择地块");
            return false;
        }

        String areaString = getTextViewValue(mEtArea);
        if (TextUtils.isEmpty(areaString)) {
            ToastUtil.showToast("亩数不能为空");
            mEtArea.requestFocus();
            return false;
        }

        // When parsing fails plotArea stays 0, so the range check below rejects the input as well.
        double plotArea = 0;
        try {
            plotArea = Double.parseDouble(areaString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("亩数输入不合法");
        }
        // Accepts only values greater than 0 and at most 9999999; "0" and "-3" both fail the first
        // test.
        if (Double.compare(plotArea, 0) <= 0) {
            ToastUtil.showToast("请重新输入亩数且亩数不得为0");
            mEtArea.requestFocus();
            return false;
        } else if (plotArea > 9999999) {
            ToastUtil.showToast(getString(R.string.big_mu_message, String.format(Locale.CHINA, "%.0f", 9999999d)));
            return false;
        }
        String comment = getTextViewValue(mEtComment);
        if (comment != null && comment.length() > COMMENT_CHAR_NUMBER_MAX) {
            ToastUtil.showToast(
                    String.format(Locale.CHINA, "其他说明不能超过%d个汉字", COMMENT_CHAR_NUMBER_MAX));
            return false;
        }

        // A crop is required only when a crop row is visible.
        if ((mRlCropsInfoHint.getVisibility() == View.VISIBLE || mRlCropsInfo.getVisibility() == View.VISIBLE)
                && (mCrops == null || mCrops.isEmpty())) {
            ToastUtil.showToast(R.string.plot_crops_must_not_empty_prompt);
            return false;
        }
        // Crops added through the selector start with seeding time 0, so they fail this check
        // until a time is set for them.
        PlotBean.CropBean cropWithoutSeedingTime = getFirstCropWithoutSeedingTime();
        if (cropWithoutSeedingTime != null) {
            ToastUtil.showToast("请填写" + cropWithoutSeedingTime.getName() + "的种植时间");
            return false;
        }

        return true;
    }

    /**
     * Returns the first crop in list order whose seeding time is 0 or less, or null when every
     * crop has one.
     */
    private PlotBean.CropBean getFirstCropWithoutSeedingTime() {
        for (PlotBean.CropBean crop: mCrops) {
            if (crop.getSeedingTime() <= 0) {
                return crop;
            }
        }
        return null;
    }

    /**
     * 设置合约状态。
     *
     * @param isChecked              合约状态位置。
     * @param showSelectContractDialog 表示是否对话框选择合约号。
     */
    protected void setHasContractButtonState(boolean isChecked, boolean showSelectContractDialog) {
        // The selector dialog opens before the toggle and row are updated, and gets the cached
        // contracts as they stand.
        if (showSelectContractDialog) {
            onShowContractNumberSelectorDialog(mApprovedContracts);
        }
        mRlContractNumber.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mTbHasContract.setChecked(isChecked);
    }

    /**
     * The number is also kept as the view's tag.
     */
    protected void setContractNumber(String contractNumber) {
        mTvContractNumber.setText(contractNumber);
        mTvContractNumber.setTag(contractNumber);
    }

    /**
     * 弹出签约确认对话框，确认后获取已签合约或打开合同号选择对话框。
     */
    private void showConfirmDialog() {
        // The dialog cannot be dismissed by back or by touching outside, so one of its two buttons
        // must close it.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getResources().getString(R.string.sign_contract_message));
        customDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHasContractButtonState(false, false);
            }
        });
        customDialog.setPositiveButton(getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list means contracts have not been fetched yet; the switch stays off
                // while fetchApprovedContracts runs, so the user confirms again after the results
                // arrive.
                if (mApprovedContracts == null) {
                    fetchApprovedContracts();
                } else {
                    // An empty list means the account has no approved contract, so the switch
                    // stays off and only a prompt is shown.
                    if (mApprovedContracts.isEmpty()) {
                        Toast.makeText(PlotAdderActivity.this, R.string.prompt_has_no_approved_contract, Toast.LENGTH_SHORT).show();
                    } else {
                        setHasContractButtonState(true, true);
                    }
                }

            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 设置地块名称。
     *
     * @param plotName 地块名称。
     */
    protected void setPlotName(String plotName) {
        if (!TextUtils.isEmpty(plotName)) {
            mEtName.setText(plotName);
        }
    }

    /**
     * Sets only the stored id, without touching the displayed customer or the plot name.
     */
    protected void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * 设置所属客户，同时更新地块名称、userId 与用户类型。
     *
     * @param plotAffiliatedCustomerBean 所属客户信息。
     */
    protected void setAffiliatedCustomersName(PlotAffiliatedCustomerBean plotAffiliatedCustomerBean) {
        // A null customer is ignored; otherwise the bean is kept as the view's tag, and any
        // non-empty customer name replaces the plot name through a string template.
        if (plotAffiliatedCustomerBean != null) {
            mTvAffiliatedCustomers.setText(plotAffiliatedCustomerBean.getName());
            mTvAffiliatedCustomers.setTag(plotAffiliatedCustomerBean);
            //地块名称设置逻辑
            if (!TextUtils.isEmpty(plotAffiliatedCustomerBean.getName())) {
                mEtName.setText(getString(R.string.common_plot_name, plotAffiliatedCustomerBean.getName()));
            }
            mUserId = plotAffiliatedCustomerBean.getId();
            // A customer without a user type keeps the type set earlier.
            if (plotAffiliatedCustomerBean.getUserType() != null) {
                mOwnerUserTypeEnum = plotAffiliatedCustomerBean.getUserType();
            }
        }
    }

    /**
     * 设置当前用户已签合约。
     *
     * @param approvedContracts 当前用户已签合约。
     */
    protected void setApprovedContracts(ArrayList<ApprovedContractSummary> approvedContracts) {
        // A null list is ignored, so mApprovedContracts stays null and the next confirmation
        // fetches again.
        if (approvedContracts != null) {
            mApprovedContracts = approvedContracts;
        }
    }

    /** 设置作物选项并打开作物选择界面。 */
    protected void setCropOption(ArrayList<PlotBean.CropBean> cropOption){
        // Opens the crop selector right away; selectCrops reads mCropOptions, which is why it is
        // assigned first.
        mCropOptions = cropOption;
        selectCrops();
    }

    /**
     * 检查地址合法性，若地址非法，返回错误信息。
     *
     * @param fullAddress   完整的地址字符串。
     * @param detailAddress 详细的地址字符串。
     * @param superior      标示了省一级，不能为空。
     * @param region        标示了市一级，不能为空。
     * @param countyLevel   标示了县一级，不能为空。
     * @param lat           纬度，在中国境内，必须有值。
     * @param lng           经度，在中国境内，必须有值。
     * @return 若地址合法，返回null，若非法，返回错误信息。
     */
    private String checkAddressInfoValidity(@Nullable String fullAddress, @Nullable String detailAddress
            , @Nullable AdministrativeArea superior, @Nullable AdministrativeArea region, @Nullable AdministrativeArea countyLevel
            , @Nullable Double lat, @Nullable Double lng) {

        // The first missing piece decides the message, checked from full address down to
        // coordinates: with province null the result is "缺失省份" even if the coordinates are also
        // missing. Coordinates are checked against China only when both are non-null; null means
        // every piece is present.
        return TextUtils.isEmpty(fullAddress) ? "缺失完整地址"//
                : TextUtils.isEmpty(detailAddress) ? "缺失详细地址"//
                : superior == null ? "缺失省份"//
                : StringUtil.isEmpty(superior.getName()) ? "缺失省份名称"//
                : region == null ? "缺失城市"//
                : StringUtil.isEmpty(region.getName()) ? "缺失城市名称"//
                : countyLevel == null ? "缺失区县"//
                : StringUtil.isEmpty(countyLevel.getName()) ? "缺失区县名称"//
                : (lat != null && lng != null) ? //
                        (!LocationUtils.isLatLngCoordinateWithinChina(lat, lng)) ? "经纬度不在中国境内" : null//
                : "缺失经纬度";
    }

    /**
     * 设置圈地状态.
     *
     * @param province          省行政区域信息，用于辅助界面中显示地块区域。（通过逆地址查询得到）
     * @param city              市行政区域信息，用于辅助界面中显示地块区域。（通过逆地址查询得到）
     * @param county            县（区）行政区域信息，用于辅助界面中显示地块区域。（通过逆地址查询得到）
     * @param latitude          纬度坐标，上传服务器时使用。
     * @param longitude         经度坐标，上传服务器时使用。
     * @param enclosureResult   圈地结果，上传服务器时使用。
     * @param srid              圈地结果的坐标系标识。
     * @param fullAddr          地块完整的行政地址。
     * @param detailAddr        地块详细的地址。
     */
    protected void setPlotEnclosure(@Nullable final AdministrativeArea province, @Nullable final AdministrativeArea city
            , @Nullable final AdministrativeArea county, final double latitude, final double longitude, final String enclosureResult
            , final String srid, final String fullAddr, final String detailAddr) {

        // A non-empty fullAddr is used as given; otherwise the parts are joined with no separator,
        // so province "A", city "B", county "C" and detail "D" give "ABCD".
        StringBuilder sbFullAddr = new StringBuilder();
        if (!StringUtil.isEmpty(fullAddr)) {
            sbFullAddr.append(fullAddr);
        } else {
            if (province != null && !StringUtil.isEmpty(province.getName())) {
                sbFullAddr.append(province.getName());
            }
            if (city != null && !StringUtil.isEmpty(city.getName())) {
                sbFullAddr.append(city.getName());
            }
            if (county != null && !StringUtil.isEmpty(county.getName())) {
                sbFullAddr.append(county.getName());
            }
            if (!StringUtil.isEmpty(detailAddr)) {
                sbFullAddr.append(detailAddr);
            }
        }
        // Primitive doubles are boxed here, so the missing-coordinate branch never triggers from
        // this method; only the China bounds check applies.
        String addrInfoErrMsg = //
                checkAddressInfoValidity(sbFullAddr.toString(), detailAddr, province, city, county, latitude, longitude);
        // On failure nothing is stored, so any location set before stays in place.
        if (addrInfoErrMsg != null) {
            ToastUtil.showToast("地块位置信息不全，" + addrInfoErrMsg + "，请重新选择地块");
        } else {
            // These tags hold the plot's location state; the getters, checkInputValid,
            // onSaveInstanceState and getInputPlotBean all read them, so the tag ids must match.
            mTvLocation.setText(sbFullAddr.toString());//设置显示界面信息
            mTvLocation.setTag(R.id.tag_detail_address, detailAddr);
            mTvLocation.setTag(R.id.tag_province, province);
            mTvLocation.setTag(R.id.tag_city, city);
            mTvLocation.setTag(R.id.tag_county, county);
            mTvLocation.setTag(R.id.tag_latitude, latitude);
            mTvLocation.setTag(R.id.tag_longitude, longitude);
            mTvLocation.setTag(R.id.tag_farmland_result, enclosureResult);
            mTvLocation.setTag(R.id.tag_srid, srid);
        }
    }

    /**
     * 设置圈地结果。
     *
     * @param latitude                     圈地后的纬度坐标。
     * @param longitude                    圈地后的经度坐标。
     * @param enclosureResult              圈地的字符串。
     * @param enclosureSrid                圈地结果的坐标系标识。
     */
    protected void processPlotEnclosure(final double latitude, final double longitude, final String enclosureResult, final String enclosureSrid) {
        showLoading();
        // 获取地区
        new ReverseAddress(this, getAdministrativeAreaRemoteProvider(),
                new LatLngImpl(latitude, longitude), new ReverseAddress.RegeocodeCallback() {
            @Override
            public void onRegeocodeSuccess(final String fullAddress, final String detailAddress,
                                           final List<AdministrativeArea> administrativeAreas) {
                // Both callbacks go through runOnUiThread before touching views or hiding the
                // loader.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlotAdderActivity.this.hideLoading();
                        // The result is used only with exactly three areas, taken in order as
                        // province, city and county; any other count hides the loader and changes
                        // nothing.
                        if (administrativeAreas != null && administrativeAreas.size() == 3) {
                            setPlotEnclosure(administrativeAreas.get(0), administrativeAreas.get(1)
                                    , administrativeAreas.get(2), latitude, longitude, enclosureResult
                                    , enclosureSrid, fullAddress, detailAddress);
                        }
                    }
                });
            }

            @Override
            public void onRegeocodeFailure(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlotAdderActivity.this.hideLoading();
                        // Failures are turned into a string resource by their error code.
                        ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode));
                    }
                });
            }
        });

    }

    protected void setPlotArea(String plotArea) {
        mEtArea.setText(plotArea);
    }

    /**
     * The adapter shares mPicturesShown, so changes to that list show only after
     * notifyDataSetChanged; the add tile opens the selector and the remove tile deletes by
     * position.
     */
    private void setImageAdapter() {
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(),
                mPicturesShown, ADD_PLOT_PHOTO_NUM_MAX, false, new PictureSelectorAdapter.OnItemClickClick() {
            @Override
            public void onAddClick() {
                selectPhotos();
            }

            @Override
            public void onRemoveClick(int pos) {
                deletePicture(pos);
            }
        });
        mGvPhotosView.setAdapter(gridAdapter);
    }

    private void deletePicture(int position) {
        mPicturesShown.remove(position);
        ((PictureSelectorAdapter) mGvPhotosView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Only pictures with an original local path are passed to the selector as already selected;
     * the others still count against the limit. With 4 shown and 1 of them having an original
     * path, the selector gets 1 preselected path and a maximum of 6 - (4 - 1) = 3.
     */
    private void selectPhotos() {
        ArrayList<String> originalLocalPathOfShownPictures = new ArrayList<>();
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                originalLocalPathOfShownPictures.add(pictureInfo.mLocalPathOriginal);
            }
        }

        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPictures);
        bundle.putInt("resultImagesNumMax"
                , ADD_PLOT_PHOTO_NUM_MAX - (mPicturesShown.size() - originalLocalPathOfShownPictures.size()));
        // Placeholder images come from the subclass.
        bundle.putInt("holderImgOnLoading", getHolderImageResId4Loading());
        bundle.putInt("holderImgOnFailure", getHolderImageResId4Failure());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Must run before any code that touches the form fields.
     */
    private void findView() {
        mLlPlotAdder = (LinearLayout) findViewById(R.id.ll_plot_adder);
        mTvSubmit = (TextView) findViewById(R.id.bt_add_plot_submit);
        mRlCropsInfo = (RelativeLayout) findViewById(R.id.rlCropsInfo);
        mRlCropsInfoHint = (RelativeLayout) findViewById(R.id.mRlCropsInfoHint);
        mTvSeedingTime = (TextView) findViewById(R.id.tvSeedingTime);
        mTvCrops = (TextView) findViewById(R.id.tvCrops);
        mEtComment = (EditText) findViewById(R.id.etComment);
        mLlphoto = (RelativeLayout) findViewById(R.id.ll_photo);
        mGvPhotosView = (MyGridView) findViewById(R.id.gridview);
        mTvAirPort = (TextView) findViewById(R.id.tvAirPort);
        mRlContractNumber = (RelativeLayout) findViewById(R.id.rlContractNumber);
        mTvContractNumber = (TextView) findViewById(R.id.tvContractNumber);
        mRlHasContract = (RelativeLayout) findViewById(R.id.rlHasContract);
        mTbHasContract = (ToggleButton) findViewById(R.id.tbHasContract);
        mEtArea = (EditText) findViewById(R.id.etArea);
        mTvPlotEnclosure = (TextView) findViewById(R.id.tv_plot_enclosure);
        mTvLocation = (TextView) findViewById(R.id.tvLocation);
        mRlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
        mEtPhone = (EditText) findViewById(R.id.etPhone);
        mEtName = (EditText) findViewById(R.id.etName);
        mRlAffiliatedCustomers = (RelativeLayout) findViewById(R.id.rl_affiliated_customers);
        mTvAffiliatedCustomers = (TextView) findViewById(R.id.tvAffiliatedCustomers);

        mTvPhotoLabeloptional=(TextView) findViewById(R.id.tvPhotoLabeloptional);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New photos go to the presenter to be processed instead of straight into the grid.
        if(REQUEST_CODE_SELECT_PHOTOS == requestCode){               // 照片
            if (Activity.RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                List<String> selectedLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");
                // Selection results that would push the total above ADD_PLOT_PHOTO_NUM_MAX are
                // thrown as a RuntimeException instead of processed.
                if (selectedLocalPaths != null && (selectedLocalPaths.size() + mPicturesShown.size()) > ADD_PLOT_PHOTO_NUM_MAX) {
                    throw new RuntimeException("PlotAdderActivity select too many pictures " + selectedLocalPaths.size());
                }
                mAddPlotPresenter.processPictures(selectedLocalPaths);
            }
        } else if(REQUEST_CODE_SELECT_CROPS == requestCode) {        //作物
            if (Activity.RESULT_OK == resultCode && data != null) {
                @SuppressWarnings("unchecked")
                ArrayList<SingleSelectionBean> selectedCrops = (ArrayList<SingleSelectionBean>)data.getSerializableExtra("selections");
                // Merges the selection into mCrops: crops no longer selected are removed, kept
                // crops keep their seeding time, and new ones are added with time 0. Ids are
                // compared as strings. With mCrops {3, 7} and selection {7, 9}, 3 is removed, 7
                // stays and 9 is added, giving {7, 9}.
                if (selectedCrops != null && !selectedCrops.isEmpty()) {
                    List<PlotBean.CropBean> needRemovedCrops = new ArrayList<>();
                    for(PlotBean.CropBean mc : mCrops){
                        boolean containedInSelections = false;
                        for (SingleSelectionBean sc : selectedCrops) {
                            if (String.valueOf(mc.getId()).equals(sc.getId())) {
                                containedInSelections = true;
                                break;
                            }
                        }
                        if (!containedInSelections) {
                            needRemovedCrops.add(mc);
                        }
                    }
                    // Removing after the loop avoids changing mCrops while iterating it.
                    mCrops.removeAll(needRemovedCrops);
                    for (SingleSelectionBean cropBean : selectedCrops) {
                        boolean needAdd = true;
                        for (PlotBean.CropBean crop : mCrops) {
                            if (String.valueOf(crop.getId()).equals(cropBean.getId())) {
                                needAdd = false;
                                break;
                            }
                        }
                        if (needAdd) {
                            mCrops.add(new PlotBean.CropBean(Long.parseLong(cropBean.getId()), cropBean.getName(), 0));
                        }
                    }
                    // Keeps the list in ascending id order, which is also the order shown on
                    // screen.
                    Collections.sort(mCrops, new Comparator<PlotBean.CropBean>() {
                        @Override
                        public int compare(PlotBean.CropBean cropBean, PlotBean.CropBean cropBean2) {
                            return cropBean.getId() < cropBean2.getId() ? -1 : 1;
                        }
                    });

                    // After the merge the subclass's crop editor opens so the user can set seeding
                    // times.
                    gotoCropsSeedingTime();
                } else {    // 未选择作物
                    // An empty or missing selection clears all crops and blanks both crop text
                    // views.
                    mCrops.clear();
                    fillCropsAndSeedingTime();
                }
            }
        }
    }

    /**
     * Hands clones of every crop to the subclass editor, so the editor works on copies rather than
     * on the entries of mCrops.
     */
    private void gotoCropsSeedingTime() {
        ArrayList<PlotBean.CropBean> params = new ArrayList<>();
        for (PlotBean.CropBean crop: mCrops) {
            params.add(crop.clone());
        }
        gotoPlotCropEditorView(params);
    }

    /**
     * Copies the seeding time of each src crop onto the mCrops entry with the same id; src crops
     * without a match are ignored, and a null or empty src leaves the display unchanged.
     */
    protected void setCropsSeedingTime(ArrayList<PlotBean.CropBean> src) {
        if (src != null && !src.isEmpty()) {
            for (PlotBean.CropBean sc: src) {
                for (PlotBean.CropBean c: mCrops) {
                    if (c.getId() == sc.getId()) {
                        c.setSeedingTime(sc.getSeedingTime());
                        break;
                    }
                }
            }
            fillCropsAndSeedingTime();
        }
    }

    /**
     * Both text views are cleared first, so an empty crop list shows blank fields.
     */
    private void fillCropsAndSeedingTime() {//显示作物列表及各作物的种植时间
        mTvCrops.setText(null);
        if (mCrops != null && !mCrops.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (PlotBean.CropBean crop : mCrops) {
                sb.append(crop.getName());
                sb.append(getString(R.string.sign_chinese_caesura));
            }
            String crops = sb.toString();
            // Drops exactly one trailing character, the separator appended after the last name.
            if (sb.length() > 1) {
                crops = crops.substring(0, crops.length() - 1);//去掉末尾的分隔符
            }
            mTvCrops.setText(crops);
        }
        mTvSeedingTime.setText(null);
        if (mCrops != null && !mCrops.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            StringBuilder sb = new StringBuilder();
            for (PlotBean.CropBean crop : mCrops) {
                // Builds a per-line format: a name of 2 chars gives 2 * 3 - 33 = -27 and so
                // "%-27s%s", which pads the name on the right to 27 chars; names of 11 or more
                // chars give plain "%s%s".
                int cropFormatLength = crop.getName().length() * 3 - 33;
                String formatterDesc = new StringBuilder().append("%").append(cropFormatLength < 0 ? cropFormatLength : "").append("s%s").toString();
                // Seeding time is kept in seconds and multiplied by 1000 for the millisecond-based
                // formatter.
                String oneLine = String.format(Locale.CHINA, formatterDesc, crop.getName(), sdf.format(crop.getSeedingTime() * 1000L));
                sb.append(oneLine);
                sb.append("\n");
            }
            String seedingTime = sb.toString();
            // Removes the final newline so there is no empty last line.
            if (sb.length() > 1) {
                seedingTime = seedingTime.substring(0, seedingTime.length() - 1);
            }
            mTvSeedingTime.setText(seedingTime);
        }
    }

    /**
     * @param picLists 要显示的图片路径。
     */
    @Override
    public void showPictures(List<String> picLists) {
        // Each path is appended with only mLocalPath set; with no original path, these pictures
        // are not preselected in selectPhotos and reduce the free slots there.
        for (int i = 0; i < picLists.size(); i++) {
            PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
            pictureInfo.mLocalPath = picLists.get(i);
            mPicturesShown.add(pictureInfo);
        }
        ((PictureSelectorAdapter) mGvPhotosView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Builds the plot from the current form and location tags; it does not validate and is used
     * both by save and by submit.
     */
    @NonNull
    private PlotBean getInputPlotBean() {
        StringBuilder sb = new StringBuilder();

        //从图片列表中获取路径
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
            // Paths are joined with "、" so processPictureInfoFromPlotBean can split them again;
            // the last separator is cut off below.
            sb.append(pictureInfo.mLocalPath);
            sb.append("、");
        }
        String originPhotosString = sb.toString();
        if (!TextUtils.isEmpty(originPhotosString)) {
            originPhotosString = originPhotosString.substring(0, originPhotosString.length() - 1);
        }

        PlotBean plotBean = new PlotBean();
        plotBean.setName(getTextViewValue(mEtName));//绑定地块名称
        plotBean.setFullAddress(getTextViewValue(mTvLocation));
        plotBean.setDetailAddress((String) mTvLocation.getTag(R.id.tag_detail_address));
        // An unparsable area shows a toast and leaves the bean's area unset instead of stopping
        // the build.
        if (!TextUtils.isEmpty(getTextViewValue(mEtArea))) {
            try {
                plotBean.setArea(Double.valueOf(getTextViewValue(mEtArea)));//绑定地块面积
            } catch (NumberFormatException e) {
                ToastUtil.showToast("亩数输入不合法");
            }
        }
        plotBean.setOriginPhotoPath(originPhotosString);
        // Coordinates are copied only when both tags exist.
        if (mTvLocation.getTag(R.id.tag_longitude) != null && mTvLocation.getTag(R.id.tag_latitude) != null) {
            plotBean.setLongitude((Double) mTvLocation.getTag(R.id.tag_longitude));
            plotBean.setLatitude((Double) mTvLocation.getTag(R.id.tag_latitude));//绑定圈地经纬度
        }
        plotBean.setApron("1");
        // The owner id comes from the subclass's getClientUserId; mUserId is not used here.
        plotBean.setUserId(getClientUserId());
        if (mOwnerUserTypeEnum != null) {
            plotBean.setUserType(mOwnerUserTypeEnum);
        }
        plotBean.setCreatorId(getCreatorId());
        if (!TextUtils.isEmpty(getTextViewValue(mEtComment))) {
            plotBean.setRemarks(getTextViewValue(mEtComment));
        }
        // The contract number is sent only when the switch is on and the number is non-empty.
        if (mTbHasContract.isChecked()) {
            plotBean.setIsSigned(true);
            if (!TextUtils.isEmpty(getTextViewValue(mTvContractNumber))) {
                plotBean.setContractSerialNumber(getTextViewValue(mTvContractNumber));
            }
        } else {
            plotBean.setIsSigned(false);
        }
        AdministrativeArea province = (AdministrativeArea) mTvLocation.getTag(R.id.tag_province);
        AdministrativeArea city = (AdministrativeArea) mTvLocation.getTag(R.id.tag_city);
        AdministrativeArea county = (AdministrativeArea) mTvLocation.getTag(R.id.tag_county);
        if (province != null) {
            plotBean.setProvince(province.getName());
            plotBean.setProvinceCode(province.getCode());
        }
        if (city != null) {
            plotBean.setCity(city.getName());
            plotBean.setCityCode(city.getCode());
        }
        if (county != null) {
            plotBean.setCounty(county.getName());
            plotBean.setCountyCode(county.getCode());
        }
        String etPhoneString = getTextViewValue(mEtPhone);
        // isShown is false when the row or any parent is hidden, so a phone typed into a hidden
        // row is not sent.
        if (!TextUtils.isEmpty(etPhoneString) && mEtPhone.isShown()) {
            plotBean.setFarmersPhone(etPhoneString);
        }
        plotBean.setCrops(mCrops);
        plotBean.setFarmlandGeom(String.valueOf(mTvLocation.getTag(R.id.tag_farmland_result)));
        plotBean.setSrid(String.valueOf(mTvLocation.getTag(R.id.tag_srid)));

        // Same separator-joined names as the crops text view, or null when there are no crops.
        plotBean.setCropsNameConcatenation(getCropsNameConcatenation(mCrops, getContext()));

        // Subclasses that return a non-empty value from getOrderUserType set the bean's judge
        // field; the default empty string leaves it unset.
        if (!TextUtils.isEmpty(getOrderUserType())) {
            plotBean.setJudge(getOrderUserType());
        }
        return plotBean;
    }

    /**
     * 提交地块时附带的判断字段，默认为空。
     * @return 判断字段，为空时不设置。
     */
    protected String getOrderUserType(){
        return "";
    }

    /**
     * Approved contract id and serial number, passed to the contract selector through
     * onShowContractNumberSelectorDialog.
     */
    public static final class ApprovedContractSummary implements Serializable {
        public ApprovedContractSummary(int contractId, String contractSerialNumber) {
            this.contractId = contractId;
            this.contractSerialNumber = contractSerialNumber;
        }

        public int contractId;

        public String contractSerialNumber;

        public int getContractId() {
            return contractId;
        }

        public String getContractSerialNumber() {
            return contractSerialNumber;
        }
    }

    /**
     * 获取TextView的文本数据。
     *
     * @param tv 要读取的TextView。
     * @return tv为null时返回null，文本为null时返回空字符串。
     */
    private String getTextViewValue(TextView tv) {
        return tv == null ? null : tv.getText() == null ? "" : tv.getText().toString();
    }

    /**
     * Converts every crop option into a selection entry and marks those already in mCrops.
     * defaultChecks holds positions in the options list, not crop ids: options with ids [5, 8, 9]
     * and mCrops {8} give {1}.
     */
    protected void selectCrops() {
        ArrayList<SingleSelectionBean> options = new ArrayList<>();
        HashSet<Integer> defaultSelections = new HashSet<>();

        int optionIndex = 0;
        for (PlotBean.CropBean cropBean : mCropOptions) {
            options.add(new SingleSelectionBean(String.valueOf(cropBean.getId()), cropBean.getName()));
            for (PlotBean.CropBean crop : mCrops) {
                if (crop.getId() == cropBean.getId()) {
                    defaultSelections.add(optionIndex);
                    break;
                }
            }
            ++optionIndex;
        }

        Intent intent = new Intent(this, MultiSelectionActivity.class);
        intent.putExtra("dataList", options);
        // The title bar layout and view ids are passed on so the selector can use the same title
        // bar as this screen.
        intent.putExtra("titleLayout", getTitleBarLayoutId());
        intent.putExtra("titleNameId", getTitleBarTitleId());
        intent.putExtra("titleName", "选择作物");
        intent.putExtra("titleLeftBackId", getTitleBarBackId());
        intent.putExtra("titleRightId", getTitleBarRightMenuId());
        intent.putExtra("defaultChecks", defaultSelections);

        startActivityForResult(intent, PlotAdderActivity.REQUEST_CODE_SELECT_CROPS);
    }

    /**
     * Static so it can be used without this activity. Returns null, not an empty string, for a
     * null or empty list; otherwise the names are joined with the sign_chinese_caesura string and
     * the final one-character separator is removed.
     */
    public static String getCropsNameConcatenation(List<PlotBean.CropBean> crops, Context context) {
        String result = null;
        if (crops != null && !crops.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (PlotBean.CropBean crop : crops) {
                sb.append(crop.getName());
                sb.append(context.getString(R.string.sign_chinese_caesura));
            }
            result = sb.length() > 1 ? sb.substring(0, sb.length() - 1) : sb.toString();
        }
        return result;
    }

    /**
     * 结果回调显示。
     *
     * @param errorCode 错误码，消息为空时据此显示提示。
     * @param errorMsg  要显示的消息文本。
     */
    @Override
    public void showToast(int errorCode, String errorMsg) {
        // A non-empty message wins; otherwise the error code is turned into a string resource.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    /**
     * Each getter reads back a tag stored by setPlotEnclosure and returns null when no location
     * has been set yet.
     */
    protected String getDetailAddress() {
        return (String) mTvLocation.getTag(R.id.tag_detail_address);
    }

    protected AdministrativeArea getProvince() {
        Object provinceObject = mTvLocation.getTag(R.id.tag_province);
        return provinceObject == null ? null : (AdministrativeArea) provinceObject;
    }

    protected AdministrativeArea getCity() {
        Object cityObject = mTvLocation.getTag(R.id.tag_city);
        return cityObject == null ? null : (AdministrativeArea) cityObject;
    }

    protected AdministrativeArea getCounty() {
        Object countyObject = mTvLocation.getTag(R.id.tag_county);
        return countyObject == null ? null : (AdministrativeArea) countyObject;
    }

    /**
     * Latitude and longitude return -1 when unset, and onSaveInstanceState saves that value.
     */
    protected double getLatitude() {
        Object latitudeObject = mTvLocation.getTag(R.id.tag_latitude);
        return latitudeObject == null ? -1 : (Double) latitudeObject;
    }

    protected double getLongitude() {
        Object longitudeObject = mTvLocation.getTag(R.id.tag_longitude);
        return longitudeObject == null ? -1 : (Double) longitudeObject;
    }

    protected String getFarmlandSrid() {
        Object farmlandSridObject = mTvLocation.getTag(R.id.tag_srid);
        return farmlandSridObject == null ? null : (String) farmlandSridObject;
    }

    protected String getFarmlandGeom() {
        Object farmlandGeomObject = mTvLocation.getTag(R.id.tag_farmland_result);
        return farmlandGeomObject == null ? null : (String) farmlandGeomObject;
    }

    /**
     * Called with REQUEST_CODE_LOCATION when the enclosure entry is tapped.
     */
    public abstract void onPlotEnclosureClick(int requestCode);

    protected abstract int getHolderImageResId4Loading();

    protected abstract int getHolderImageResId4Failure();

    /**
     * 开放页面选择所属客户。
     */
    public abstract View.OnClickListener getPlotAffiliatedCustomerViewClick();

    protected abstract AdministrativeAreaProvider getAdministrativeAreaRemoteProvider();

    public abstract String getCreatorId();

    public abstract String getDefaultPlotName();

    public abstract String getDefaultPhone();

    /** 所属客户的用户id。 */
    public abstract String getClientUserId();

    /**
     * Called from the submit button only after checkInputValid has passed.
     */
    protected abstract void commitPlot(PlotBean plotBean);

    /**
     * Called from the right title menu with the form as it stands, without validation.
     */
    protected abstract void savePlot(PlotBean plotBean);

    /**
     * Gets the cached approved contracts, which are non-empty when reached through the
     * confirmation dialog.
     */
    protected abstract void onShowContractNumberSelectorDialog(ArrayList<ApprovedContractSummary> contracts);

    /**
     * Called when the user confirms signing and no contract list is cached yet.
     */
    public abstract void fetchApprovedContracts();

    /**
     * Called in onCreate after showCustomerView, once the customer rows are set up.
     */
    protected abstract void queryCustomInfo();

    /**
     * These flags decide the row visibility in showCustomerView; the customer flag also makes a
     * customer id required in checkInputValid.
     */
    public abstract boolean isShowPhoneView();

    public abstract boolean isShowAffiliatedCustomersView();

    public abstract boolean isShowHasContractView();

    public abstract boolean isShowEnclosureLogo();

    /**
     * Return 0 to skip adding a title bar; the title, right-menu and back view ids are looked up
     * after it has been added.
     */
    public abstract int getTitleBarLayoutId();

    public abstract int getTitleBarTitleId();

    public abstract int getTitleBarRightMenuId();

    public abstract int getTitleBarBackId();

    /**
     * Called after initView, so views and listeners are ready.
     */
    protected abstract void initData(Bundle savedInstanceState);

    public abstract View.OnClickListener getPlotCropsClickClick();

    /**
     * Gets clones of the merged crop list after a crop selection.
     */
    public abstract void gotoPlotCropEditorView(ArrayList<PlotBean.CropBean> crop);

    /**
     * Called last in onCreate, where a subclass can show or hide the crop rows.
     */
    protected abstract void isShowCrops();
}
