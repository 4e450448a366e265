/*
 * Drives a form for publishing a crop-spraying demand. The launching intent's release type sets up
 * the screen, and the caller's first approved customer is preloaded from the server. Crop, price,
 * plots or a gathering address, start day and cycle, crop height, guide, drug types and photos are
 * then gathered through child pages whose results arrive in onActivityResult. Input watchers keep
 * the price and acreage fields in range and recompute the total live, while picked photos are
 * compressed, queued and uploaded in onResume. commit validates the fields in a fixed order,
 * builds a demand bean or an assignee order bean, serializes it with Gson into a multipart part,
 * and the confirmation dialog posts it. mReleaseTo and mSelectReleaseType decide which fields are
 * required, which coordinates are sent and which endpoint is called.
 */
package com.alnelio.plantprotection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.constants.FarmChemicalTypeEnum;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.MultiSelectionActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.view.SelectCropActivity;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.weather.weather.view.WeatherCaledarActivity;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.invite.view.InviteWorkActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.plantprotection.adapter.PesticidesPictureAdapter;
import com.alnelio.plantprotection.bean.AddDemandSucceedBean;
import com.alnelio.plantprotection.bean.AddPlantProtectionRequirementsBean;
import com.alnelio.plantprotection.bean.AddPlatrormOrderBean;
import com.alnelio.plantprotection.bean.ClientBean;
import com.alnelio.plantprotection.bean.DemandClientNewBean;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.ToastUtil;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.CustomerSelectDialog;
import com.alnelio.widget.MedicatPhoneSampleDialog;
import com.alnelio.widget.MyGridView;
import com.alnelio.widget.TimePickerDialog;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发单页面
 */
public class LaunchPlantProtectionRequirementsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDatePickerClickListener, TimePickerDialog.OnDatePickerClickListener, TextWatcher, View.OnClickListener {
    /**
     * Tag for log lines and for the network requests sent from this screen.
     */
    private static final String TAG = "LaunchPlantProtectionRequirementsActivity";

    /**
     * Values of mSelectReleaseType. The release-target dialog stores its clicked position
     * directly, so its list order must keep PROPRIETARY_ORDER at 0 and PLATFORM_ORDER at 1.
     * SELECT_PICO_ORDER is the starting value, meaning no target chosen yet, and commit treats it
     * like a platform order for the price checks and the payload.
     */
    private static final int PLATFORM_ORDER = 1;
    private static final int PROPRIETARY_ORDER = 0;
    private static final int SELECT_PICO_ORDER = 2;

    /** 选择作物 */
    private static final int REQUEST_CODE_SELECT_CROP = 2073;

    /** 选择接单人 */
    private static final int REQUEST_CODE_PICK_ORDER = 10001;

    /** 最大图片 */
    private static final int MAY_SELECT_MAX_IMAGE = 12;

    /** 选择图片 */
    private static final int SELECT_MAX_IMAGE = 12;

    /** 请求图片 */
    private static final int REQUEST_PICK = 0;

    /** 用药类型 */
    private static final int OPTION_DURG_TYPE = 0x500;

    /** 价格保留的小数位数 */
    private static final int DECIMAL_DIGITS = 1;

    /** 任务时间 */
    private static final int WORK_TIME = 0x258;

    /** 选择集合地址 */
    private static final int CHOOSE_ASSEMBLED_ADDRESS = 0x501;

    /** 发布到个人 */
    public static final int RELEASE_PILOT_ME = 0x7D0;

    /** 发布到团队 */
    public static final int RELEASE_PILOT_TEAM = 0x3E8;

    /** 发布到平台 */
    public static final int RELEASE_PILOT_FARM_BUSINESS = 0xBB8;
    /** 选择地块 */
    private static final int REQUEST_SELECT_PLOT = 0x502;
    /**
     * Extra keys read in initView. A missing bundle or a release type of zero or less closes the
     * screen, and RELEASE_PILOT_ME also needs the alliance number.
     */
    public static final String PASS_INTENT_KEY_ALLIANCE_NUMBER = "allianceNumber";
    public static final String PASS_INITENT_KEY_RELEASE_DEMAND_TYPE = "release_demand_type";

    /**
     * Picked photos are decoded within PREFERED_PHOTO_WIDTH by PREFERED_PHOTO_HEIGHT and then
     * compressed with PREFERED_PHOTO_SIZE passed to ImageUtils, before they are queued for upload.
     */
    private static final int PREFERED_PHOTO_SIZE = 300;
    private static final int PREFERED_PHOTO_WIDTH = 1280;
    private static final int PREFERED_PHOTO_HEIGHT = 950;

    /**
     * Request code for SelectSingleCustomerActivity. Its result replaces the customer and clears
     * any plots chosen for the previous one.
     */
    private static final int CHOOSENAME = 0x00000011;// 选择客户

    //标题
    private TextView mTitleText;
    //图片列表
    private MyGridView mGridview;
    //面积
    private TextView mEdAreaNumber;
    //单价标签
    private TextView mTvYuan;
    //交通描述
    private EditText mEtTransDes;
    //工作地址
    private TextView mEvWorkAddressName;
    //其他
    private EditText mCompanyDisplayOther;
    //单价
    private EditText mEtCropPrice;
    //用药量
    private EditText mEdDrugDose;
    //用药类别
    private LinearLayout mDrugRl;
    //用药类型文本
    private TextView mDrugTypeTv;
    //导拍方法
    private TextView mTvMPicturesMethods;
    /**
     * Label beside the customer picker; initData gives it its text.
     */
    private TextView mFlagChooseClient;
    //选择客户
    private TextView mTvChooseCustomer;
    //选择作物
    private TextView mTvCrop;
    //联系人
    private TextView mTvContactsName;
    //作业地址标签
    private TextView mTvFlagWorkAddress;
    //作业开始时间
    private TextView mTvWorkTimeDefinite;
    //作业开始实践
    private TextView mTvWorkTimeDefiniteTime;
    //作业结束实践
    private TextView mTvEndTimeDefinite;
    //转场次数
    private EditText mEtTransTime;
    //作物高度
    private TextView mTvHeight;
    //提交
    private TextView mCommit;
    //总价
    private TextView mTvMoneySum;
    //亩数
    private TextView mTvMu;
    //面积
    private EditText mWorkAddressNumEt;


    /**
     * 是否免费提供配液工
     */
    private RelativeLayout mLlProvideWorkerFree;
    /**
     * 单价
     */
    private RelativeLayout mLlCropPrice;
    /**
     * 订单类型
     */
    private ToggleButton mToggleButton;
    /**
     * 收费方式
     */
    private ToggleButton mToggleOrderChargeFree;
    /**
     * Toggle 是否让机手提供配液工
     */
    private ToggleButton mToggleProvideWorker;

    /**
     * Toggle 是否让机手提供免费的配液工
     */
    private ToggleButton mToggleProvideWorkerFree;
    /**
     * 包吃
     */
    private CheckBox mCbBaochi;

    /**
     * 包住
     */
    private CheckBox mCbBaozhu;

    /**
     * 帮配药
     */
    private CheckBox mCbBangpeiyao;

    /**
     * 充电方便
     */
    private CheckBox mCbChongdianfangbian;

    /**
     * 价格合理
     */
    private CheckBox mCbJiageheli;

    /**
     * 帮忙转场
     */
    private CheckBox mCbBangmangzhuanchang;

    /**
     * 起降方便
     */
    private CheckBox mCbQijiangfangbian;

    /**
     * 取水方便
     */
    private CheckBox mCbQushuifangbian;

    /**
     * 照片1
     */
    private ImageView mOrderPhoto1;

    /**
     * 照片2
     */
    private ImageView mOrderPhoto2;

    /**
     * 照片3
     */
    private ImageView mOrderPhoto3;

    /**
     * scrollView
     */
    private ScrollView mScrollView;

    /**
     * 作业开始日期
     */
    private RelativeLayout mLlWorkDate;

    /**
     * 作业开始时间
     */
    private RelativeLayout mLlWorkTime;

    /**
     * 作业结束时间
     */
    private RelativeLayout mLlEndTime;

    /**
     * 作物高度
     */
    private RelativeLayout mLlCropHeight;

    /**
     * 返回
     */
    private ImageView mTitleLeftImage;

    /**
     * 取水配药
     */
    private LinearLayout mDispensingLinearLayout;

    /**
     * 充电支持
     */
    private LinearLayout mChargeLinearLayout;

    /**
     * 转场支持
     */
    private LinearLayout mTransitionLinearLayout;

    /**
     * 小工支持
     */
    private LinearLayout mCoolieLinearLayout;

    /**
     * 领路支持
     */
    private LinearLayout mLeadTheWayLinearLayout;

    /**
     * 吃饭问题
     */
    private LinearLayout mEatingProblemLinearLayout;

    /**
     * 住宿问题
     */
    private LinearLayout mAccommodationProblemLinearLayout;

    /**
     * 领路人姓名
     */
    private EditText mLeadTheWayPersonNameInfo;

    /**
     * 领路人电话
     */
    private EditText mLeadTheWayPersonPhoneInfo;

    /**
     * 天
     */
    private TextView mTextViewday;

    /**
     * 架
     */
    private TextView mTextViewframe;

    /**
     * 订单号
     */
    private String mOrderNumber;

    /**
     * 集合地址
     */
    private RelativeLayout mAssembledAddress;

    /**
     * 集合地点
     */
    private TextView mAssembledAddressInfo;

    /**
     * 集合地址提交服务器数据
     */
    private String mAssembledAddressStr;

    /**
     * 集合地址经度
     */
    private String mAssembledAddressLongitude;

    /**
     * Picker for the end date. Its own inline listener writes the date into mTvEndTimeDefinite and
     * also closes the start-date picker if that one is attached.
     */
    private DatePickerDialog mDatePickerDialogEndTime;

    /**
     * 集合地址纬度
     */
    private String mAssembledAddressLatitude;

    /**
     * Row for choosing the assignee. It is hidden by default and shown for team and personal
     * releases, or when the release dialog picks its first entry.
     */
    private LinearLayout mRlPickOrderPersonal;

    /**
     * Start-date picker; its callbacks are this activity's onAcceptClick and onCancelClick.
     */
    private DatePickerDialog mDatePickerDialog;
    private TextView mTvPickOrderPersonal;

    private List<String> mCropNames = new ArrayList<>();
    private List<Integer> mCropIds = new ArrayList<>();
    private List<String> mCropPrices = new ArrayList<>();

    /**
     * 发布到
     */
    private TextView mTvReleaseTo;

    /**
     * Alliance number from the launching intent, copied into both payload beans.
     */
    private String mAllianceNumber;

    /** 接单人id */
    private String mAssigneeId;

    /** 接单人姓名 */
    private String mAssigneeName;

    public PopupWindow mPopup;

    /**
     * 作业周期
     */
    private TextView mWorkCycleDefinite;
    /**
     * 预估飞机数
     */
    private EditText mEstimatePlaneText;
    /**
     * Uploader obtained in initView; onResume hands it the queued compressed files.
     */
    private UploadImageHelper mUploadImageHelperImp;
    /**
     * 已上传图片的远端地址
     */
    private ArrayList<String> mAllSelectedPicture = new ArrayList<>();
    /**
     * 保存待上传图片的本地路径
     */
    private ArrayList<String> mLocalPathList2Submit = new ArrayList<>();

    /**
     * 记录待上传的图片的原始路径
     */
    private ArrayList<String> mOriginalLocalPathList2Submit = new ArrayList<>();

    /**
     * 记录图片原始路径与远端服务器的URL的映射
     */
    private HashMap<String,String> mOriginalPath2RemoteUrl = new HashMap<>();
    /**
     * True while an upload started in onResume is running, so a second onResume does not upload
     * the same queue again. The upload callback resets it whether the upload succeeds or fails.
     */
    private boolean mIsUploading;

    /** 已上传图片的原始本地路径 */
    private List<String> mAllSelectedPicturesOriginalLocalPath = new ArrayList<>();
    /** 图片Adapter */
    private PesticidesPictureAdapter mGridAdapter;
    private String mProvince;
    /**
     * Customer address joined with its detailed address. It is set whenever a customer is adopted
     * and written to the log at submit.
     */
    public String addressPerson;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private TranslateAnimation mHiddenAction2;

    /**
     * 用药类型的布局
     */
    private LinearLayout mDrugTypeLinearLayout;
    private TextView mDrugTypeText;
    private LinearLayout mTitleExplain;
    private TextView mTitleExplainText;
    private View mTvPickOrderPersonalTextUpLine;
    private View mTvPickOrderPersonalTextBottomLine;
    private View mPickOrderLine;
    /**
     * Starts as SELECT_PICO_ORDER, meaning no release target chosen. initView, the release dialog
     * and the individual-pilot case overwrite it, and commit, showCustomDialog and the payload
     * choice all branch on it.
     */
    private int mSelectReleaseType = SELECT_PICO_ORDER;

    /** 面积 */
    private String mAreaNumberStr;

    /** 作物 */
    private String mCropNameStr;

    /** 作物价格 */
    private String mOrderPriceStr;

    /**
     * Finds the views, reads the release type from the intent to shape the layout and the two
     * release fields, wires the listeners and builds the pickers. It asks the server for the
     * customer last.
     */
    @Override
    protected void initView() {

        // Must exist before any checkbox fires onCheckedChanged, which adds or removes service
        // codes in this list.
        mStringList = new ArrayList<>();
        mUploadImageHelperImp = UploadImageClient.getInstance(this);

        /*
         * 发布到的出现和消失的动画
         */
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // mShowAction starts the view one full own height lower and slides it into place over 500
        // ms. It is played when the provide-worker toggle turns on.
        mShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        mHiddenAction.setDuration(500);

        mHiddenAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction2.setDuration(500);
        mGridview = (MyGridView) findViewById(R.id.mgridview);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleLeftImage = (ImageView) findViewById(R.id.titleLeftImage);
        mEdAreaNumber = (TextView) findViewById(R.id.ed_area_number);
        mTvYuan = (TextView) findViewById(R.id.tv_yuan);
        mEtTransDes = (EditText) findViewById(R.id.et_trans_des);
        mEvWorkAddressName = (TextView) findViewById(R.id.ev_workaddress_name);
        mCompanyDisplayOther = (EditText) findViewById(R.id.company_display_other);
        mEtCropPrice = (EditText) findViewById(R.id.et_crop_price);
        mEdDrugDose = (EditText) findViewById(R.id.ed_drug__dose_type);
        mDrugRl = (LinearLayout) findViewById(R.id.drug_rl);
        mDrugTypeTv = (TextView) findViewById(R.id.tv_drug_type);
        mTvMPicturesMethods = (TextView) findViewById(R.id.pictures_methods_tv);
        mFlagChooseClient = (TextView) findViewById(R.id.flag_chooseclient);
        mTvChooseCustomer = (TextView) findViewById(R.id.tv_chooer_customer);
        mTvCrop = (TextView) findViewById(R.id.tv_crop);
        mTvContactsName = (TextView) findViewById(R.id.tv_contacts_name);
        mTvFlagWorkAddress = (TextView) findViewById(R.id.tv_flag_workaddress);
        mTvWorkTimeDefinite = (TextView) findViewById(R.id.tv_worktime_definite);
        mTvWorkTimeDefiniteTime = (TextView) findViewById(R.id.tv_worktime_definite_time);
        mTvEndTimeDefinite = (TextView) findViewById(R.id.tv_end_time_definite);
        mEtTransTime = (EditText) findViewById(R.id.tv_trans_time);
        mTvHeight = (TextView) findViewById(R.id.tv_height);
        mCommit = (TextView) findViewById(R.id.commit);
        mTvMoneySum = (TextView) findViewById(R.id.tv_moneysum);
        mTvMu = (TextView) findViewById(R.id.tv_mu);
        mWorkAddressNumEt = (EditText) findViewById(R.id.work_address_num);

        mLlProvideWorkerFree = (RelativeLayout) findViewById(R.id.ll_provide_workerfree);
        mLlCropPrice = (RelativeLayout) findViewById(R.id.ll_crop_price);
        mToggleButton = (ToggleButton) findViewById(R.id.toggle_orderTtpe);
        mToggleOrderChargeFree = (ToggleButton) findViewById(R.id.toggle_orderchargefree);
        mToggleProvideWorker = (ToggleButton) findViewById(R.id.toggle_provide_worker);
        mToggleProvideWorkerFree = (ToggleButton) findViewById(R.id.toggle_provide_workerfree);
        mCbBaochi = (CheckBox) findViewById(R.id.cb_baochi);
        mCbBaozhu = (CheckBox) findViewById(R.id.cb_baozhu);
        mCbBangpeiyao = (CheckBox) findViewById(R.id.cb_bangpeiyao);
        mCbChongdianfangbian = (CheckBox) findViewById(R.id.cb_chongdianfangbian);
        mCbJiageheli = (CheckBox) findViewById(R.id.cb_jiageheli);
        mCbBangmangzhuanchang = (CheckBox) findViewById(R.id.cb_bangmangzhuanchang);
        mCbQijiangfangbian = (CheckBox) findViewById(R.id.cb_qijiangfangbian);
        mCbQushuifangbian = (CheckBox) findViewById(R.id.cb_qushuifangbian);
        mOrderPhoto1 = (ImageView) findViewById(R.id.order_photo1);
        mOrderPhoto2 = (ImageView) findViewById(R.id.order_photo2);
        mOrderPhoto3 = (ImageView) findViewById(R.id.order_photo3);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        mLlWorkDate = (RelativeLayout) findViewById(R.id.ll_worktime);
        mLlWorkTime = (RelativeLayout) findViewById(R.id.ll_worktime_time);
        mLlEndTime = (RelativeLayout) findViewById(R.id.ll_end_time);
        mLlCropHeight = (RelativeLayout) findViewById(R.id.ll_crop_height);

        mDispensingLinearLayout = (LinearLayout) findViewById(R.id.mDispensingLinearLayout);
        mChargeLinearLayout = (LinearLayout) findViewById(R.id.mChargeLinearLayout);
        mTransitionLinearLayout = (LinearLayout) findViewById(R.id.mTransitionLinearLayout);
        mCoolieLinearLayout = (LinearLayout) findViewById(R.id.mCoolieLinearLayout);
        mLeadTheWayLinearLayout = (LinearLayout) findViewById(R.id.mLeadTheWayLinearLayout);

        mRlPickOrderPersonal = (LinearLayout) findViewById(R.id.mRlPickOrderPersonal);
        mEatingProblemLinearLayout = (LinearLayout) findViewById(R.id.mEatingProblemLinearLayout);
        mAccommodationProblemLinearLayout = (LinearLayout) findViewById(R.id.mAccommodationProblemLinearLayout);

        mPickOrderLine = findViewById(R.id.pick_order_line);
        mTvReleaseTo = (TextView) findViewById(R.id.mTvReleaseTo);
        mTvPickOrderPersonal = (TextView) findViewById(R.id.mTvPickOrderPersonal);

        mDispensingLinearLayout.setOnClickListener(this);
        mChargeLinearLayout.setOnClickListener(this);
        mTransitionLinearLayout.setOnClickListener(this);
        mCoolieLinearLayout.setOnClickListener(this);
        mLeadTheWayLinearLayout.setOnClickListener(this);
        mEatingProblemLinearLayout.setOnClickListener(this);
        mAccommodationProblemLinearLayout.setOnClickListener(this);

        mRlPickOrderPersonal.setOnClickListener(this);
        mRlPickOrderPersonal.setVisibility(View.GONE);

        mLeadTheWayPersonNameInfo = (EditText) findViewById(R.id.mLeadTheWayPersonNameInfo);
        mLeadTheWayPersonPhoneInfo = (EditText) findViewById(R.id.mLeadTheWayPersonPhoneInfo);

        mTextViewday = (TextView) findViewById(R.id.tv_day);
        mTextViewframe = (TextView) findViewById(R.id.tv_frame);
        mAssembledAddress = (RelativeLayout) findViewById(R.id.mAssembledAddress);
        mAssembledAddressInfo = (TextView) findViewById(R.id.mAssembledAddressInfo);
        //作业周期
        mWorkCycleDefinite = (TextView) findViewById(R.id.et_work_cycle_definite);
        //预估飞机数
        mEstimatePlaneText = (EditText) findViewById(R.id.tv_estimate_plane_definite);

        // 领路人默认使用当前账号的姓名和电话
        mLeadTheWayPersonNameInfo.setText(AccountInfo.getInstance().getUserName());
        mLeadTheWayPersonPhoneInfo.setText(CustomTools.isEmpty(AccountInfo.getInstance().getPhone()));

        mDrugTypeLinearLayout = (LinearLayout)findViewById(R.id.mDrugTypeLinearLayout);
        mDrugTypeText = (TextView)findViewById(R.id.mDrugTypeText);
        mTvPickOrderPersonalTextUpLine = findViewById(R.id.mTvPickOrderPersonalTextUpLine);
        mTvPickOrderPersonalTextBottomLine = findViewById(R.id.mTvPickOrderPersonalTextBottomLine);

        mTitleExplain = (LinearLayout)findViewById(R.id.mTitleExplain);
        mTitleExplainText = (TextView)findViewById(R.id.mTitleExplainText);

        // The extras decide the mode. With no bundle, or a release type of zero or less, paramErr
        // shows an error and calls finish(). finish() does not return from this method, so the
        // rest of the setup still runs before the activity closes.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mReleaseTo = bundle.getInt(PASS_INITENT_KEY_RELEASE_DEMAND_TYPE);
            mAllianceNumber = bundle.getString(PASS_INTENT_KEY_ALLIANCE_NUMBER);
            if(mReleaseTo > 0)
            {
                // Team releases send the order straight to an assignee. The assignee row, its
                // divider lines and the explanation are shown, and the order is treated as
                // PROPRIETARY_ORDER with the plain submit text.
                if (RELEASE_PILOT_TEAM == mReleaseTo) {
                    mTitleText.setText(getString(R.string.launch_plant_protection_requirements));
                    mRlPickOrderPersonal.setVisibility(View.VISIBLE);
                    mTvPickOrderPersonalTextBottomLine.setVisibility(View.VISIBLE);
                    mTvPickOrderPersonalTextUpLine.setVisibility(View.VISIBLE);
                    mTitleExplain.setVisibility(View.VISIBLE);
                    mTitleExplainText.setText(getString(R.string.launch_plant__text));
                    mTvPickOrderPersonal.setVisibility(View.VISIBLE);
                    mSelectReleaseType = PROPRIETARY_ORDER;
                    mCommit.setText(R.string.commit_order);
                } else if (RELEASE_PILOT_FARM_BUSINESS == mReleaseTo) {
                    mTitleText.setText(getString(R.string.launch_plant_protection_requirements));
                    mRlPickOrderPersonal.setVisibility(View.GONE);
                    mTvPickOrderPersonalTextBottomLine.setVisibility(View.GONE);
                    mTvPickOrderPersonalTextUpLine.setVisibility(View.GONE);
                    mTitleExplain.setVisibility(View.VISIBLE);
                    mTitleExplainText.setText(getString(R.string.launch_plant_platform_text));
                    mTvPickOrderPersonal.setVisibility(View.GONE);
                    mSelectReleaseType = PLATFORM_ORDER;
                    mCommit.setText(R.string.commit_order_to_platform);
                    mEvWorkAddressName.setVisibility(View.GONE);
                    mWorkAddressNumEt.setVisibility(View.VISIBLE);

                } else if (RELEASE_PILOT_ME == mReleaseTo) {
                    // A personal release needs the alliance number. Without it paramErr closes the
                    // screen, although the layout below is still applied first.
                    if (TextUtils.isEmpty(mAllianceNumber)) {
                        paramErr();
                    }
                    mTitleText.setText(getString(R.string.launch_plant_protection_requirements));
                    mRlPickOrderPersonal.setVisibility(View.VISIBLE);
                    mTvPickOrderPersonalTextBottomLine.setVisibility(View.VISIBLE);
                    mTvPickOrderPersonalTextUpLine.setVisibility(View.VISIBLE);
                    mTitleExplain.setVisibility(View.VISIBLE);
                    mTitleExplainText.setText(getString(R.string.launch_plant__text));
                    mTvPickOrderPersonal.setVisibility(View.VISIBLE);
                    mSelectReleaseType = PROPRIETARY_ORDER;
                    mCommit.setText(R.string.commit_order);
                }

            }else {
                paramErr();
            }

        }else {
            paramErr();
        }

        mDrugTypeLinearLayout.setOnClickListener(this);

        // RelativeLayout
        mAssembledAddress.setOnClickListener(this);

        // 开关
        mToggleButton.setOnCheckedChangeListener(this);
        mToggleOrderChargeFree.setOnCheckedChangeListener(this);
        mToggleProvideWorker.setOnCheckedChangeListener(this);
        mToggleProvideWorkerFree.setOnCheckedChangeListener(this);

        mDrugRl.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        mCbBaochi.setOnCheckedChangeListener(this);
        mCbBaozhu.setOnCheckedChangeListener(this);
        mCbBangpeiyao.setOnCheckedChangeListener(this);
        mCbChongdianfangbian.setOnCheckedChangeListener(this);
        mCbJiageheli.setOnCheckedChangeListener(this);
        mCbBangmangzhuanchang.setOnCheckedChangeListener(this);
        mCbQijiangfangbian.setOnCheckedChangeListener(this);
        mCbQushuifangbian.setOnCheckedChangeListener(this);
        mTvMPicturesMethods.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mOrderPhoto1.setOnClickListener(this);
        mOrderPhoto2.setOnClickListener(this);
        mOrderPhoto3.setOnClickListener(this);
        mTvMu.setOnClickListener(this);
        mEvWorkAddressName.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        initData();

        mTitleText.setText(getString(R.string.launch_plant_protection_requirements));
        setImageAdapter();

        // Two date picker instances: mDatePickerDialog for the start date, reported through this
        // activity's callbacks, and mDatePickerDialogEndTime with its own inline listener. Each
        // end-date callback also dismisses the start-date picker when it is attached, so it does
        // not stay open behind.
        mDatePickerDialog = new DatePickerDialog();
        mDatePickerDialogEndTime = new DatePickerDialog();

        mDatePickerDialogEndTime.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                mDatePickerDialogEndTime.dismiss();
                if(mDatePickerDialog.isAdded()){
                    mDatePickerDialog.dismiss();
                }
            }

            @Override
            public void onAcceptClick(Date date) {
                String time = DateUtil.date2yyyyMMdd(date);
                mTvEndTimeDefinite.setText(time);
                mDatePickerDialogEndTime.dismiss();
                if(mDatePickerDialog.isAdded()){
                    mDatePickerDialog.dismiss();
                }
            }
        });
        mDatePickerDialogEndTime.setTextColor(0xff000000);
        mDatePickerDialogEndTime.setTitleColor(-1);

        mDatePickerDialog.setOnDatePickerClickListener(this);
        mDatePickerDialog.setTextColor(0xff000000);
        mDatePickerDialog.setTitleColor(-1);
        mTimePickerDialog = new TimePickerDialog();
        mTimePickerDialog.setOnDatePickerClickListener(this);

        // Colors the unit inside each label gray; setUavTextColorSpan explains how the unit is
        // located in the text.
        setUavTextColorSpan("元", mTvYuan);
        setUavTextColorSpan("天", mTextViewday);
        setUavTextColorSpan("架", mTextViewframe);
        // For a personal release the current user is the assignee. The row is disabled so the
        // choice cannot be changed, and commit's assignee check is satisfied from the start.
        if (mReleaseTo == RELEASE_PILOT_ME) {
            mRlPickOrderPersonal.setEnabled(false);
            mTvPickOrderPersonal.setText(AccountInfo.getInstance().getUserName());
            mAssigneeName = AccountInfo.getInstance().getUserName();
            mAssigneeId = AccountInfo.getInstance().getUserId();
        }

        // An individual pilot releasing to the platform also becomes the assignee, and the target
        // is set to PLATFORM_ORDER. commit skips the release-target and assignee checks for
        // individual pilots.
        if (mReleaseTo == RELEASE_PILOT_FARM_BUSINESS && PlatformPermissionsManagementUtil.getInstance().isIndividualPilot()) {
            mRlPickOrderPersonal.setEnabled(false);
            mAssigneeId = AccountInfo.getInstance().getUserId();
            mAssigneeName = AccountInfo.getInstance().getUserName();
            mTvPickOrderPersonal.setText(AccountInfo.getInstance().getUserName());
            mTvReleaseTo.setText(getString(R.string.ntgj));
            mRlPickOrderPersonal.setVisibility(View.GONE);
            // 个人机手默认发布到平台
            mSelectReleaseType = PLATFORM_ORDER;
        }
        // Requested after all views are bound, so the customer it fills in has its text views
        // ready. A failed or empty answer closes the screen.
        getMyCustomer();
    }

    // 从服务器获取自己的客户，取第一个；获取不到则返回错误
    private void getMyCustomer() {
        NetWorkActions.getInstance().getApprovedClient(this.mApprovedClientListener, UrlUtils.getMyCustomer(), TAG);
    }

    /**
     * Callback for getMyCustomer. A non-zero errorCode, a transport failure, a null or empty
     * customer list, or a null first entry all end in paramErr, which shows a toast and finishes
     * the activity.
     */
    private BaseRequest.Listener<DemandClientNewBean> mApprovedClientListener = new BaseRequest.Listener<DemandClientNewBean>() {
        @Override
        public void onResponse(DemandClientNewBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                List<DemandClientNewBean.DatasBean.CustomerListBean> myCustomer = result.getDatas().getCustomerList();
                {
                    if (myCustomer==null||myCustomer.isEmpty()||myCustomer.get(0)==null) {
                        paramErr();
                        return;
                    }
                    DemandClientNewBean.DatasBean.CustomerListBean customerListBean = myCustomer.get(0);
                    // Wraps the first customer in a ClientBean so setCustonerInfo treats it like
                    // one picked in SelectSingleCustomerActivity. The customer id becomes the
                    // account id, the name and phone are copied, and fixed strings fill the
                    // remaining fields.
                    ClientBean bean = new ClientBean(customerListBean.getName(), "1", "", customerListBean.getPhone(), "1", "", "", String.valueOf(customerListBean.getCustomerId()), false);
                    setCustonerInfo(bean);
                }
            } else {
                paramErr();
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            paramErr();
        }
    };

    /**
     * Adopts a customer. The account id becomes both mCheckClientId, which the plot picker needs
     * and which is sent as accountId, and mAccountId, which is sent as salesmanId and customerId.
     * Name and phone fill the visible fields, and plot choices from the previous customer are
     * discarded. The CHOOSENAME result repeats these steps inline.
     */
    private void setCustonerInfo(ClientBean bean){
        mCheckClientId = bean.getAccountId();
        mUserType = bean.getType();
        mProvince = bean.getProvince();
        addressPerson = bean.getAddress() + bean.getDetailed_address();
        mAccountId = bean.getAccountId();
        String name = bean.getName();
        mTvChooseCustomer.setText(name);
        String phone = bean.getPhoneNumber();
        mTvContactsName.setText(phone);
        // 清空上一次选择的地块
        if(mSelectedLists != null){
            mSelectedLists.clear();
        }
        // Clearing mSumMu and mLocations makes commit and the start-day row ask for a plot again,
        // since the plot list belongs to a specific customer.
        mSumMu = "";
        mLocations = "";
        mEvWorkAddressName.setText("");
        mEtTransTime.setText("");
    }

    /**
     * Shows the invalid-argument message and closes the screen. Each unusable launch extra and
     * each unusable customer lookup result ends here.
     */
    private void paramErr() {
        CustomTools.showToast(getString(R.string.illegalargumentexception), false);
        finish();
    }

    /**
     * 改变文字颜色
     *
     * @param uvaModel 单位文字
     * @param view     TextView对象
     */
    private void setUavTextColorSpan(String uvaModel, TextView view) {
        // The string resource is formatted with the unit, and the unit is expected right after the
        // first '('. If the text has no '(', indexOf gives -1, index becomes 0, and the span
        // colors the first characters instead.
        if (!TextUtils.isEmpty(uvaModel)) {
            String str = String.format(getResources().getString(R.string.tv_crop_price), uvaModel);
            int index = str.indexOf("(") + 1;

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LaunchPlantProtectionRequirementsActivity.this, R.color.f99999)), index, index + uvaModel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(stringBuilder);
        }
    }

    /**
     * 初始化默认数据及输入监听
     */
    private void initData() {
        // The logged-in user's id is the default mAccountId until a customer is adopted through
        // setCustonerInfo or the CHOOSENAME result.
        mAccountId = AccountInfo.getInstance().getUserId();
        mFlagChooseClient.setText(R.string.place_order_text);
        mTvChooseCustomer.setVisibility(View.VISIBLE);
        // 选择客户
        mTvChooseCustomer.setOnClickListener(this);
        // 选择作物
        mTvCrop.setOnClickListener(this);

        mLlWorkDate.setOnClickListener(this);
        mLlWorkTime.setOnClickListener(this);
        mLlEndTime.setOnClickListener(this);
        mLlCropHeight.setOnClickListener(this);
        // 面积
        mEdAreaNumber.addTextChangedListener(this);

        // 价格
        mEtCropPrice.setOnClickListener(this);
        // Price watcher. Each change first lifts any length limit left by the previous change,
        // then applies the rules. Every setText call below re-enters this method with the new
        // text, which is how a shortened value gets checked again.
        mEtCropPrice.addTextChangedListener(new TextWatcher() {
            // 输入的时候的判断
            // 1 第一个字符不能为 '.'
            // 2 整数部分最多两位，小数点后最多一位
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d(TAG, "beforeTextChanged方法被执行了" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged方法被执行了" + s);
                LogUtil.d(TAG, s.toString());
                // Resetting to an unlimited length here keeps a limit computed for an earlier
                // value, such as the one-decimal cap below, from blocking the next edit.
                mEtCropPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});

                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    int index = text.indexOf(".");
                    // A leading dot clears the field. The clear re-enters this watcher with empty
                    // text, which skips validation and only recomputes the total, giving 0.
                    if (index == 0) {
                        CustomTools.showToast("不能以小数点开始", false);
                        LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setText("");
                    } else {
                        LogUtil.d(TAG, "start>>" + start);
                        LogUtil.d(TAG, "before>>" + before);

                        // Three characters without a dot mean the integer part grew past two
                        // digits, so the last digit is dropped and the cursor moved to the end:
                        // typing 123 leaves 12.
                        if (3 == text.length() && !text.contains(".")) {
                            LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setText(text.substring(0, text.length() - 1));
                            LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setSelection(2);
                        } else {
                            float num = Float.parseFloat(text);
                            // 如果数字超过了99.9 那么就直接丢弃最后一位
                            if (num > 99.9) {
                                // Values above 99.9 lose their last character, and the shortened
                                // text passes through this watcher again. A preset 120.0 becomes
                                // 120. and then 120, and the three-digit rule above then leaves
                                // 12.
                                LogUtil.d(TAG, "超过最大数");
                                int length = text.length() - 1;
                                LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                                LogUtil.d(TAG, ">>>>>>" + text.substring(0, length));
                                LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setSelection(0);
                                LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setText(text.substring(0, length));
                            }

                            // With a dot present the field is capped at the dot position plus one
                            // decimal. For 12. the dot is at index 2, so the cap is 1 + 2 + 1 = 4
                            // characters, allowing 12.5 but not 12.55.
                            if (text.contains(".")) {
                                LaunchPlantProtectionRequirementsActivity.this.mEtCropPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DECIMAL_DIGITS + text.indexOf(".") + 1)});
                            }
                        }
                    }

                }
                // Every change refreshes the total price, including cleared and shortened values.
                setSumMoney(mTvMoneySum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Limits the typed acreage used for platform releases; the filter's rules are traced
        // below.
        mWorkAddressNumEt.setFilters(new InputFilter[]{workAddressNumFilter});
    }

    // 作业地块亩数：以小数点开头时补 0，小数点后只允许一位
    private InputFilter workAddressNumFilter = new InputFilter() {
        // Runs before each edit of the acreage field. Typing a dot into an empty field inserts 0.
        // instead.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // split drops trailing empty parts, so 12. yields one part and still accepts a decimal
            // digit. 12.5 yields two parts with a one-digit tail, and after that any further
            // insertion anywhere in the field is replaced by nothing. Deletions still pass, since
            // their source is already empty.
            String[] split = dest.toString().split("\\.");
            if (split.length > 1) {
                String dotValue = split[1];
                if (dotValue.length() == 1) {
                    return "";
                }
            }
            // Returning null keeps the typed source unchanged.
            return null;
        }
    };

    /**
     * 计算总价
     */
    private void setSumMoney(TextView tv) {

        // Reads the acreage from mEdAreaNumber rather than from the plot label, and strips a
        // trailing 亩 before parsing. An empty field counts as 0.
        mMushu = mEdAreaNumber.getText().toString();
        String priceString = mEtCropPrice.getText().toString();

        // An empty price counts as 0, and a zero acreage or price shows a total of 0 without
        // formatting.
        if (!TextUtils.isEmpty(priceString)) {
            mPrice = Float.parseFloat(priceString);
        } else {
            mPrice = 0;
        }

        if (TextUtils.isEmpty(mMushu) || mMushu.equals("")) {
            mMushu = "0";
        }

        if (mMushu.contains("亩")) {
            mMushu = mMushu.substring(0, mMushu.length() - 1);
        }
        mMushunumber = Float.parseFloat(mMushu);

        if (mMushunumber == 0 || mPrice == 0) {
            tv.setText("0");
            return;
        } else {
            // The product is computed in BigDecimal from the decimal strings of the floats, which
            // avoids binary rounding in the multiplication. Price 12.5 and 3.2 mu give 40.00 after
            // the 0.00 format, which then passes through CustomTools.checkPrice before display.
            BigDecimal danjia = new BigDecimal(Float.toString(mPrice));
            BigDecimal mushu = new BigDecimal(Float.toString(mMushunumber));
            float money =mushu.multiply(danjia).floatValue();

            DecimalFormat df = new DecimalFormat("0.00");
            String moneystring = df.format(money);
            LogUtil.d(TAG, "moneystring:" + moneystring);
            LogUtil.d(TAG, "mMoney:" + money);
            tv.setText(CustomTools.checkPrice(String.valueOf(moneystring)));
        }
    }

    /**
     * Inputs of the last total computation; setSumMoney overwrites all three on every call.
     */
    private String mMushu;
    private float mMushunumber;
    private float mPrice;
    // 图片上传之后延时刷新图片列表
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
    };

    /**
     * Binds the photo grid to mAllSelectedPicture, which holds the remote URLs of uploaded photos,
     * with MAY_SELECT_MAX_IMAGE as the adapter's maximum. The delete button removes a photo after
     * confirmation, and any other tapped item opens the image selector.
     */
    private void setImageAdapter() {
        mGridAdapter = new PesticidesPictureAdapter(this, mAllSelectedPicture, true, MAY_SELECT_MAX_IMAGE);

        mGridAdapter.setOnItemClick(new PesticidesPictureAdapter.OnItemClickClick<String>() {
            @Override
            public void onItemClickClick(View v, final int position, final String remoteUrl) {
                if (v.getId() == R.id.delete_btn) {
                    final CustomDialog customDialog = new CustomDialog(LaunchPlantProtectionRequirementsActivity.this);
                    customDialog.setMessage(getResources().getString(R.string.delete_picture_msg));
                    customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm), new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            // Removes the URL from the grid list, then finds the original local
                            // path mapped to the same URL. Removing that path too means the
                            // selector no longer receives the file as one already chosen.
                            mAllSelectedPicture.remove(position);

                            //删除选中图片 获取图片地址进行删除
                            for (String localPath : mOriginalPath2RemoteUrl.keySet()) {
                                String url = mOriginalPath2RemoteUrl.get(localPath);
                                if (url.equals(remoteUrl)) {
                                    //同步删除图片的原始地址数据
                                    mAllSelectedPicturesOriginalLocalPath.remove(localPath);
                                    mOriginalPath2RemoteUrl.remove(localPath);
                                    // Stops right after removing from the map, since iterating a
                                    // HashMap key set further after removing through the map
                                    // throws ConcurrentModificationException.
                                    break;
                                }
                            }
                            mGridAdapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    //点击外部不消失  物理返回键不消失
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.setCancelable(false);
                    customDialog.show();
                } else {
                    selectClick();

                }
            }
        });
        mGridview.setAdapter(mGridAdapter);
    }

    /**
     * 选择图片
     */
    private void selectClick() {
        // Passes the original paths of uploaded photos as selectedImages, with SELECT_MAX_IMAGE as
        // the result limit and the app logo as the loading and failure placeholder.
        ArrayList<String> listPass2PictureSelector = new ArrayList<>();
        listPass2PictureSelector.addAll(mAllSelectedPicturesOriginalLocalPath);
        for (int i = listPass2PictureSelector.size(); i < mAllSelectedPicture.size(); i++) {
            listPass2PictureSelector.add(mAllSelectedPicture.get(0));
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", listPass2PictureSelector);
        bundle.putInt("resultImagesNumMax", SELECT_MAX_IMAGE);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);

        intent.putExtras(bundle);
        // The selector opens only while the passed list has fewer than SELECT_MAX_IMAGE entries;
        // at 12 the tap does nothing.
        if (listPass2PictureSelector.size() < SELECT_MAX_IMAGE) {
            startActivityForResult(intent, REQUEST_PICK);

        }
    }

    /**
     * Uploading happens here rather than in onActivityResult. When the image selector returns,
     * onActivityResult fills mLocalPathList2Submit, and onResume, which runs after it, starts the
     * upload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLocalPathList2Submit.size() > 0 && !mIsUploading) {
            mIsUploading = true;
            showLoading(getResources().getString(R.string.loading));
            // The failure branch switches to the UI thread with runOnUiThread. The success branch
            // posts through mHandler, whose looper is the one of the thread that created the
            // activity.
            mUploadImageHelperImp.uploadImage(mLocalPathList2Submit, new UploadImageHelper.UploadImageCallback() {
                @Override
                public void onUploadImageFinish(final List<String> successList, final List<UploadImage> failList) {
                    mIsUploading = false;
                    // A single failed file keeps the whole queue. Nothing is added to the lists,
                    // so the next onResume uploads the same files again.
                    if(failList != null && !failList.isEmpty()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomTools.showToast(getString(R.string.network_err),false);
                                hindLoading();
                            }
                        });
                    }else {
                        // Pairs remote URLs with originals by index, so successList must come back
                        // in the order of the queue: the i-th queued original maps to the i-th
                        // URL.
                        mAllSelectedPicture.addAll(successList);
                        mAllSelectedPicturesOriginalLocalPath.addAll(mOriginalLocalPathList2Submit);
                        for (int i = 0; i < successList.size(); i++) {
                            mOriginalPath2RemoteUrl.put(mOriginalLocalPathList2Submit.get(i), successList.get(i));
                        }
                        // The queues are cleared only after a full success.
                        mLocalPathList2Submit.clear();
                        mOriginalLocalPathList2Submit.clear();
                        // The grid is refreshed 200 ms later through mHandler.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mGridAdapter.notifyDataSetChanged();
                            }
                        },200);
                    }
                }
            }, new UploadImageHelper.ProgressListener() {
                @Override
                public void onProgress(int currentLength, int contentLength) {
                    if (currentLength + 1 == contentLength) {
                        hindLoading();
                    }
                }
            });
        }

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_launch_plant_protection_requirements);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The activity itself watches mEdAreaNumber, so any acreage change, including one written from
     * a plot result, recomputes the total.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setSumMoney(mTvMoneySum);
    }

    /**
     * Strips one leading zero per change and warns when the field is exactly 0. s.delete triggers
     * the watchers again, so 005 collapses to 5 over repeated passes.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int len = s.toString().length();
        if (len == 1 && text.equals("0")) {
            CustomTools.showToast("亩数不能为0", false);
        }
        if (text.startsWith("0")) {
            s.delete(0, 1);
        }
    }

    private TimePickerDialog mTimePickerDialog;
    /**
     * Set to 2 when the start-time picker is opened; onCancelClick uses it to choose which picker
     * to dismiss.
     */
    private int mTag;
    /**
     * Order type sent with the demand: 1 by default, 2 while toggle_orderTtpe is checked.
     */
    private String mOrderType = "1";
    /**
     * Sent as the invoice value.
     */
    private String mOrderBill = "2";
    private String mChargeFree = "2";
    private String mIsProvideWorker = "2";
    private String mIsProvideWorkerFree = "2";
    /**
     * Codes 0 to 7 of the checked service checkboxes, in the order they were checked.
     */
    private List<String> mStringList;
    /**
     * Comma-terminated list of the selected drug type ids, each id followed by a comma; commit
     * drops the final comma. Empty means none chosen and blocks submission.
     */
    private String mDrudTypeCode = "";
    /**
     * Total acreage and the longitude-space-latitude string from the last plot result. Both are
     * empty until plots are chosen and are reset when the customer changes.
     */
    private String mSumMu;
    private String mLocations;
    private String mWorkaddressName;
    /**
     * Ids of the chosen plots; commit joins them from the list's toString with the brackets
     * removed.
     */
    private ArrayList<String> mSelectedLists;
    /**
     * Plot coordinates parsed from checkLocation; they stay 0.0 until a plot is chosen.
     */
    private String mLongitude = "0.0";
    private String mLatitude = "0.0";
    /**
     * Account id of the chosen customer. The plot picker needs it, and it is sent as accountId.
     */
    private String mCheckClientId;
    private String mAccoundId;
    private String mUserType;
    /**
     * Plot returned by SelectPlotActivity or, for platform releases, one built from the gathering
     * address result. commit reads its region names and codes.
     */
    private PlotBean mSelectedPlot;

    /**
     * 用药类型的集合
     */
    private HashSet<Integer> mDefaultDrugList = new HashSet<>();
    /**
     * 所有用药类型总的选项
     */
    private ArrayList<SingleSelectionBean> mOptionList = new ArrayList<>();
    /**
     * 天气id
     */
    private String mWeatherId = "";

    /**
     * Single click handler for every registered view, dispatched on view id. The click-tracking
     * call at the end runs after each branch, including those that leave the switch early through
     * break.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Records the submit tap with the statistics tool before validation, so taps that
                // fail validation are counted too.
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_plant_protection_submit));
                commit();
                break;
            // Toggles the end-date picker after closing the start date and time pickers, resetting
            // its selection to today each time.
            case R.id.ll_end_time:
                if(mDatePickerDialog.isAdded()){
                    mDatePickerDialog.dismiss();
                }
                if(mTimePickerDialog.isAdded()){
                    mTimePickerDialog.dismiss();
                }
                mDatePickerDialogEndTime.setSelectedDate(new Date());
                if (mDatePickerDialogEndTime.isAdded()) {
                    mDatePickerDialogEndTime.dismiss();
                } else {
                    mDatePickerDialogEndTime.show(getSupportFragmentManager(), "date");
                }
                break;
            case R.id.tv_chooer_customer:
                // 跳转到单选的页面 作业客户
                Intent chooseClientActivity = new Intent(this, SelectSingleCustomerActivity.class);
                startActivityForResult(chooseClientActivity, CHOOSENAME);
                break;
            case R.id.tv_crop:
                // Removes the price length limit before opening the crop list, so the preset price
                // that comes back is not cut by a limit left from earlier typing.
                mEtCropPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                gotoSelectCropActivity();
                break;
            case R.id.mAssembledAddress:
                gotoAmapLocationView();
                break;
            case R.id.ev_workaddress_name:
                // 作业地址默认选择客户建的地块的 所以先去选择客户
                if (TextUtils.isEmpty(mCheckClientId)) {
                    CustomTools.showToast("请先选择客户", false);
                    break;
                }
                // 跳转到选择地块页面
                Intent intent = new Intent(LaunchPlantProtectionRequirementsActivity.this, SelectPlotActivity.class);
                // The plot picker lists the chosen customer's plots and offers only the
                // MAP_TYPE_CMAP map type.
                intent.putExtra("mUserId",mCheckClientId);
                Bundle bundle = new Bundle();
                ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
                mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
                bundle.putSerializable("optionalMapTypes",mapTypes);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SELECT_PLOT);
                break;
            case R.id.ll_worktime:
                // The weather calendar needs a place. Platform releases need the typed acreage and
                // a gathering address, and other releases need a chosen plot.
                if(RELEASE_PILOT_FARM_BUSINESS == mReleaseTo){

                    if(StringUtil.isEmpty(mWorkAddressNumEt.getText().toString())){
                        CustomTools.showToast("请先输入作业地块亩数",false);
                        break;
                    }
                    if(StringUtil.isEmpty(mAssembledAddressInfo.getText().toString())){
                        CustomTools.showToast("请先选择集合地址",false);
                        break;
                    }
                }else{
                    if (TextUtils.isEmpty(mLocations)) {
                        CustomTools.showToast("请先选择作业地块", false);
                        break;
                    }
                }

                // Opens the weather calendar in sDownOrder mode with the gathering address and its
                // coordinates for platform releases, or the plot name and coordinates otherwise.
                // The chosen day returns under WORK_TIME.
                Bundle bundleWeatherCaledarActivity = new Bundle();
                bundleWeatherCaledarActivity.putInt("type", WeatherCaledarActivity.sDownOrder);
                bundleWeatherCaledarActivity.putString("url", "http://api.agri-service.example/weather/getWeatherInfo/getSubOrderWeatherInfo");
                if(RELEASE_PILOT_FARM_BUSINESS == mReleaseTo){
                    bundleWeatherCaledarActivity.putString("longitude",mAssembledAddressLongitude);
                    bundleWeatherCaledarActivity.putString("latitude",mAssembledAddressLatitude);
                    bundleWeatherCaledarActivity.putString("mTitle",mAssembledAddressStr);
                }else{
                    bundleWeatherCaledarActivity.putString("longitude", mLongitude);
                    bundleWeatherCaledarActivity.putString("latitude", mLatitude);
                    bundleWeatherCaledarActivity.putString("mTitle", mWorkaddressName);
                }
                Intent intentWeatherCaledarActivity = new Intent(LaunchPlantProtectionRequirementsActivity.this, WeatherCaledarActivity.class);
                intentWeatherCaledarActivity.putExtras(bundleWeatherCaledarActivity);
                startActivityForResult(intentWeatherCaledarActivity, WORK_TIME);
                break;
            case R.id.ll_worktime_time:
                // Opens the start-time picker after closing both date pickers. mTag = 2 tells
                // onCancelClick that the time picker is the active one.
                mTimePickerDialog.setSelectedDate(new Date());
                if(mDatePickerDialogEndTime.isAdded()){
                    mDatePickerDialogEndTime.dismiss();
                }
                if(mDatePickerDialog.isAdded()){
                    mDatePickerDialog.dismiss();
                }
                mTag = 2;
                if (mTimePickerDialog.isAdded()) {
                    mTimePickerDialog.dismiss();
                } else {
                    mTimePickerDialog.show(getSupportFragmentManager(), "date");
                }
                break;
            // The heights are fixed display strings, and the chosen one is sent verbatim as
            // crops_highly.
            case R.id.ll_crop_height:
                List<String> cropHeightList = new ArrayList<>();
                cropHeightList.add("20cm以下");
                cropHeightList.add("20-60cm");
                cropHeightList.add("60-100cm");
                cropHeightList.add("100-150cm");
                cropHeightList.add("150cm以上");

                CustomerSelectDialog heightDialog = new CustomerSelectDialog(this, cropHeightList, "作物高度");
                heightDialog.show();
                heightDialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string, int position) {
                        mTvHeight.setText(string);
                    }
                });
                break;
            case R.id.mRlReleaseTo:
                // Release-target options, with the team entry first and the platform entry second.
                final List<String> releaseList = new ArrayList<>();
                releaseList.add(getString(R.string.my_pilot_team));
                releaseList.add(getString(R.string.ntgj));

                CustomerSelectDialog releaseDialog = new CustomerSelectDialog(this, releaseList, "发布到");
                releaseDialog.show();
                releaseDialog.setOnItemClickListener(new CustomerSelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string, int position) {
                        // The clicked position is stored as the release type, so position 0
                        // becomes PROPRIETARY_ORDER and 1 becomes PLATFORM_ORDER. Reordering
                        // releaseList would change what commit checks and sends.
                        mSelectReleaseType = position;
                        switch (position){
                            case 0:
                                showMePilotTeam(string);
                                // Scrolls to the bottom after layout so the newly shown assignee
                                // row is visible.
                                mScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    }
                                });
                                break;
                            case 1:
                                mTvReleaseTo.setText(string);
                                mRlPickOrderPersonal.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });

                break;
            case R.id.mRlPickOrderPersonal:
                // 选择接单人
                Bundle bundlePickOrderPersonal = new Bundle();
                // InviteWorkActivity is opened with mMemberWorkingState set to true. The chosen
                // person returns under REQUEST_CODE_PICK_ORDER.
                bundlePickOrderPersonal.putBoolean("mMemberWorkingState", true);

                Intent intentPickOrderPersonal = new Intent(this, InviteWorkActivity.class);
                intentPickOrderPersonal.putExtras(bundlePickOrderPersonal);
                startActivityForResult(intentPickOrderPersonal, REQUEST_CODE_PICK_ORDER);
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.mDrugTypeLinearLayout:
                // The option list is built once and reused. The indices of the previous selection,
                // stored as a tag on mDrugTypeText, are passed as defaults.
                if(mDrugTypeOptionList == null){
                    mDrugTypeOptionList = generateDrugList();
                }
                gotoMultiSelectionActivity(
                        mDrugTypeOptionList,
                        getSelectedDrugTypeIndexList(),
                        OPTION_DURG_TYPE);
                break;
            case R.id.pictures_methods_tv:
                MedicatPhoneSampleDialog medicatPhoneSampleDialog = new MedicatPhoneSampleDialog(this);
                medicatPhoneSampleDialog.show();
                break;

            // These rows only show their own title as a toast.
            case  R.id.mDispensingLinearLayout:
                CustomTools.showToast("取水配药",false);
                break;

            case R.id.mChargeLinearLayout:
                CustomTools.showToast("充电支持",false);
                break;

            case R.id.mTransitionLinearLayout:
                CustomTools.showToast("转场支持", false);
                break;

            case R.id.mCoolieLinearLayout:
                CustomTools.showToast("小工支持", false);
                break;

            case R.id.mLeadTheWayLinearLayout:
                CustomTools.showToast("领路支持", false);
                break;

            case R.id.mEatingProblemLinearLayout:
                CustomTools.showToast("吃饭问题", false);
                break;

            case R.id.mAccommodationProblemLinearLayout:
                CustomTools.showToast("住宿问题", false);
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the assignee row and writes the chosen target's name.
     */
    private void showMePilotTeam(String nameStr) {
        mRlPickOrderPersonal.setVisibility(View.VISIBLE);
        mTvReleaseTo.setText(nameStr);
    }

    /**
     * Opens the map location picker for the gathering address, limited to MAP_TYPE_AMAP and given
     * this app's title bar ids. The address returns under CHOOSE_ASSEMBLED_ADDRESS.
     */
    private void gotoAmapLocationView() {
        Intent mapIntent = new Intent(this, AmapLocationActivity.class);
        mapIntent.putExtra("administrativeAreaProviderProxy",AdministrativeAreaRemoteProvider.getInstance());
        ArrayList<MapTypeEnum> optionalMapTypes = new ArrayList<>();
        optionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
        mapIntent.putExtra("optionalMapTypes",optionalMapTypes);
        mapIntent.putExtra("titleLayout",R.layout.title_bar_layout);
        mapIntent.putExtra("mTitleLeftBackId",R.id.titleLeftImage);
        mapIntent.putExtra("mTitleRightId",R.id.tvComplete);
        mapIntent.putExtra("mTitleNameId",R.id.title_text);
        mapIntent.putExtra("mIntentIsShownSearchView", true);
        startActivityForResult(mapIntent, CHOOSE_ASSEMBLED_ADDRESS);
    }

    /**
     * Returns the index set stored as a view tag by the drug type result, or null before any
     * selection. The multi-select page receives it as defaultChecks.
     */
    private HashSet<Integer> getSelectedDrugTypeIndexList() {
        Object object = mDrugTypeText.getTag(R.id.take_order_drug_type_selected_index);
        if(object instanceof HashSet){
            return (HashSet<Integer>) object;
        }else{
            return null;
        }
    }

    private ArrayList<SingleSelectionBean> mDrugTypeOptionList;

    /**
     * Builds the four drug type options, with the enum value as id and its name as label. This
     * order defines the indices kept in mDefaultDrugList, and both mOptionList and
     * mDrugTypeOptionList are built here, so the two lists share one order.
     */
    private ArrayList<SingleSelectionBean> generateDrugList(){
        ArrayList<SingleSelectionBean> dataList = new ArrayList<>();
        dataList.add(new SingleSelectionBean(FarmChemicalTypeEnum.CHU_CAO_JI.getValue() + "",
                FarmChemicalTypeEnum.CHU_CAO_JI.getName()));
        dataList.add(new SingleSelectionBean(FarmChemicalTypeEnum.SHA_CHONG_JI.getValue() + "",
                FarmChemicalTypeEnum.SHA_CHONG_JI.getName()));
        dataList.add(new SingleSelectionBean(FarmChemicalTypeEnum.SHA_JUN_JI.getValue() + "",
                FarmChemicalTypeEnum.SHA_JUN_JI.getName()));
        dataList.add(new SingleSelectionBean(FarmChemicalTypeEnum.YING_YANG_TIAO_JIE_JI.getValue() + "",
                FarmChemicalTypeEnum.YING_YANG_TIAO_JIE_JI.getName()));

        return dataList;
    }

    /**
     * Shared handler for the four toggles and the eight service checkboxes, dispatched on view id.
     */
    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Toggles map to string flags. Order type is 2 when checked and 1 otherwise, and the
            // charge and helper toggles are 1 when checked and 2 otherwise.
            case R.id.toggle_orderTtpe:
                if (isChecked) {
                    mOrderType = "2";
                    LogUtil.d(TAG, ">>>>>>>" + mOrderType);
                } else {
                    mOrderType = "1";
                    LogUtil.d(TAG, "=======" + mOrderType);
                }
                break;
            case R.id.toggle_orderchargefree:
                if (isChecked) {
                    mChargeFree = "1";
                    LogUtil.d(TAG, "mChargeFree===" + mChargeFree);
                } else {
                    mChargeFree = "2";
                    LogUtil.d(TAG, "mChargeFree===" + mChargeFree);
                }
                break;
            case R.id.toggle_provide_worker:
                if (isChecked) {
                    mIsProvideWorker = "1";
                    LogUtil.d(TAG, "mIsProvideWorker===" + mIsProvideWorker);
                    // Turning the helper toggle on slides in the free-helper row with mShowAction.
                    // Turning it off hides the row without animation and leaves the free-helper
                    // toggle as it was.
                    mLlProvideWorkerFree.startAnimation(mShowAction);
                    mLlProvideWorkerFree.setVisibility(View.VISIBLE);
                } else {
                    mIsProvideWorker = "2";
                    LogUtil.d(TAG, "mIsProvideWorker===" + mIsProvideWorker);
                    mLlProvideWorkerFree.setVisibility(View.GONE);
                }
                break;
            case R.id.toggle_provide_workerfree:
                if (isChecked) {
                    mIsProvideWorkerFree = "1";
                    LogUtil.d(TAG, "mIsProvideWorkerFree===" + mIsProvideWorkerFree);
                } else {
                    mIsProvideWorkerFree = "2";
                    LogUtil.d(TAG, "mIsProvideWorkerFree===" + mIsProvideWorkerFree);
                }
                break;
            // Each service checkbox adds its fixed code when checked and removes it when
            // unchecked; remove(Object) drops the first matching string.
            case R.id.cb_baochi:
                if (isChecked) {
                    mStringList.add("0");
                } else {
                    mStringList.remove("0");
                }
                break;
            case R.id.cb_baozhu:
                if (isChecked) {
                    mStringList.add("1");
                } else {
                    mStringList.remove("1");
                }
                break;
            case R.id.cb_bangpeiyao:
                if (isChecked) {
                    mStringList.add("2");
                } else {
                    mStringList.remove("2");
                }
                break;

            case R.id.cb_chongdianfangbian:
                if (isChecked) {
                    mStringList.add("3");
                } else {
                    mStringList.remove("3");
                }
                break;

            case R.id.cb_jiageheli:
                if (isChecked) {
                    mStringList.add("4");
                } else {
                    mStringList.remove("4");
                }
                break;

            case R.id.cb_bangmangzhuanchang:
                if (isChecked) {
                    mStringList.add("5");
                } else {
                    mStringList.remove("5");
                }
                break;

            case R.id.cb_qijiangfangbian:
                if (isChecked) {
                    mStringList.add("6");
                } else {
                    mStringList.remove("6");
                }
                break;

            case R.id.cb_qushuifangbian:
                if (isChecked) {
                    mStringList.add("7");

                } else {
                    mStringList.remove("7");
                }
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Cancel from either the start-date picker or the time picker, told apart by mTag. The
     * end-date picker is closed as well when it is attached.
     */
    @Override
    public void onCancelClick() {
        if (mTag == 2) {
            mTimePickerDialog.dismiss();
        } else {
            mDatePickerDialog.dismiss();
        }
        if(mDatePickerDialogEndTime.isAdded()){
            mDatePickerDialogEndTime.dismiss();
        }
    }

    /**
     * Cancel callback that receives the dialog; it closes the time picker.
     */
    @Override
    public void onCancelClick(DialogFragment dialog) {
        if (mTimePickerDialog != null) {
            mTimePickerDialog.dismiss();
        }

    }

    /**
     * Start-date accept: closes the start picker, and the end picker too when it is attached.
     */
    @Override
    public void onAcceptClick(Date date) {
        mDatePickerDialog.dismiss();
        if(mDatePickerDialogEndTime.isAdded()){
            mDatePickerDialogEndTime.dismiss();
        }
    }

    /**
     * Writes the chosen time as HH:mm into the start-time field and closes the picker.
     */
    @Override
    public void onTimeClick(Date date) {
        String time = DateUtil.date2HHmm(date);
        mTvWorkTimeDefiniteTime.setText(time);
        mTimePickerDialog.dismiss();
    }

    /**
     * Opens the multi-select page with the given options, the preselected indices and this app's
     * title bar ids. The selection returns to onActivityResult under requestCode.
     */
    private void gotoMultiSelectionActivity(ArrayList<SingleSelectionBean> selectList,HashSet<Integer> defaultCheckList,int requestCode){
        Intent intent = new Intent(this, MultiSelectionActivity.class);
        intent.putExtra("dataList",selectList);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleLayout",R.layout.title_bar_layout);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleRightId", R.id.tvComplete);
        intent.putExtra("titleName","选择用药类型");
        intent.putExtra("defaultChecks",defaultCheckList);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 提交表单
     */
    private void commit() {

        // Validates in a fixed order and stops at the first problem with a toast. The order is
        // customer, crop, price, the price range for platform or unselected targets, phone,
        // acreage, start day, cycle, plane count, height, guide name and phone, drug types,
        // release target and assignee, then network. Only after that is the payload built and the
        // confirmation dialog shown; the request itself is sent from that dialog.
        String areaNumber = mEdAreaNumber.getText().toString();
        mAreaNumberStr = areaNumber;
        String chooseCustomer = mTvChooseCustomer.getText().toString();
        String cropName = mTvCrop.getText().toString();
        mCropNameStr = cropName;
        String cropPrice = mEtCropPrice.getText().toString();
        mOrderPriceStr = cropPrice;
        String contactsName = mTvContactsName.getText().toString();
        String farmlandArea = mEvWorkAddressName.getText().toString();
        // Platform releases take the acreage from the typed field, for both the confirmation text
        // and the farmland value.
        if (RELEASE_PILOT_FARM_BUSINESS == mReleaseTo) {
            mAreaNumberStr = mWorkAddressNumEt.getText().toString();
            farmlandArea = mWorkAddressNumEt.getText().toString();
        }

        // 提交服务的开始日期和开始时间
        String worktimeDefinite = mTvWorkTimeDefinite.getText().toString();
        // Start-of-day time appended to the start date in spraying_time.
        String endTimeDefinite = "00:00";
        // 结束日期由开始日期和作业周期计算
        String estimatePlaneinfo = mEstimatePlaneText.getText().toString();
        mAssembledAddressInfo.getText().toString();
        String workCycleDefiniteTime = mWorkCycleDefinite.getText().toString();
        String transTime = mEtTransTime.getText().toString();
        // An empty transition count is sent as 0.
        if(StringUtil.isEmpty(transTime)){
            transTime = "0";
        }
        LogUtil.i(TAG,"trans_time:" + transTime);

        String transDes = mEtTransDes.getText().toString();
        String height = mTvHeight.getText().toString();
        String drugDoseStr = mEdDrugDose.getText().toString();
        String imageUrl = getImageListUrl();
        LogUtil.d(TAG, "标记是:" + mOrderType);
        String billTypeString = mOrderBill;
        String orderTypeString = mOrderType;
        String companyDisplayOtherString = mCompanyDisplayOther.getText().toString();
        String leadTheWayPersonNameInfo = mLeadTheWayPersonNameInfo.getText().toString();
        String leadTheWayPersonPhoneInfo = mLeadTheWayPersonPhoneInfo.getText().toString();

        // The customer is required only while its field is shown.
        if (TextUtils.isEmpty(chooseCustomer) && mTvChooseCustomer.isShown()) {
            CustomTools.showToast("请选择客户", false);
        } else if (TextUtils.isEmpty(cropName)) {
            CustomTools.showToast("请选择作物", false);
        } else if(StringUtil.isEmpty(mOrderPriceStr)){
            CustomTools.showToast("请输入作物价格", false);
        } else {
            // The price checks apply to platform and not-yet-chosen targets. A direct order to an
            // assignee only needs a non-empty price.
            if(mSelectReleaseType == PLATFORM_ORDER || mSelectReleaseType == SELECT_PICO_ORDER){
                double cropPriceDouble = 0;
                try {
                    cropPriceDouble = Double.parseDouble(cropPrice);
                } catch (NullPointerException|NumberFormatException exception) {
                    LogUtil.d(TAG,"commit>>" + exception.getMessage());
                }
                // A price that fails to parse stays 0 here and is rejected as not positive.
                if(cropPriceDouble < 0.0000001){
                    CustomTools.showToast("作物价格必须大于0", false);
                    return;
                }

                // Prices under 3 per mu are refused.
                if(Double.valueOf(mOrderPriceStr) < 3){
                    CustomTools.showToast("作物价格不得低于3元/亩",false);
                    return;
                }
            }
            if (TextUtils.isEmpty(contactsName)) {
                CustomTools.showToast("电话号码不能为空", false);
                return;
            }
            // 发布到平台时直接输入作业地块亩数
            if(RELEASE_PILOT_FARM_BUSINESS == mReleaseTo){
                // Platform acreage must be present and not zero. Other releases need a chosen plot
                // and a filled acreage field.
                if(StringUtil.isEmpty(farmlandArea)){
                    CustomTools.showToast("作业地块不能为空",false);
                    return;
                }
                if(Double.valueOf(farmlandArea) == 0d){
                    CustomTools.showToast("作业地块亩数不能为0",false);
                    return;
                }
            }else{
                // 发送给司机时候 做如下的判断
                if(TextUtils.isEmpty(mSumMu)){
                    CustomTools.showToast("请选择作业地块", false);
                    return;
                }
                // 亩数为空的情况
                if(TextUtils.isEmpty(areaNumber)){
                    CustomTools.showToast("请输入亩数", false);
                    mEdAreaNumber.setFocusable(true);
                    return;
                }
            }
            if(TextUtils.isEmpty(worktimeDefinite)){
                CustomTools.showToast("请选择作业开始时间", false);
            } else if(TextUtils.isEmpty(workCycleDefiniteTime)){
                CustomTools.showToast("请输入作业周期", false);
            } else {
                // The cycle counts working days including the first and must be positive;
                // calculationEndTime turns it into the last day.
                int workCycle = Integer.parseInt(workCycleDefiniteTime);
                if(workCycle <= 0){
                    CustomTools.showToast("作业周期天数必须大于0", false);
                    return;
                }
                LogUtil.i(TAG,"作业周期天数是:" + workCycle);
                String end_time_definite = calculationEndTime(worktimeDefinite,workCycle);
                LogUtil.i(TAG,"作业结束时间end_time_definite:" + end_time_definite);
                if (TextUtils.isEmpty(estimatePlaneinfo)) {
                    CustomTools.showToast("请输入预估飞机数", false);
                } else{
                    int planeNumber = Integer.parseInt(estimatePlaneinfo);
                    if(planeNumber <= 0){
                        CustomTools.showToast("预估飞机数必须大于0", false);
                        return;
                    }
                    LogUtil.i(TAG,"预估飞机数是:" + planeNumber);
                    if(TextUtils.isEmpty(height)){
                        CustomTools.showToast("请选择作物高度", false);
                    } else if (TextUtils.isEmpty(leadTheWayPersonNameInfo)) {
                        CustomTools.showToast("请输入领路人姓名", false);
                    } else if (TextUtils.isEmpty(leadTheWayPersonPhoneInfo)) {
                        CustomTools.showToast("请输入领路人电话", false);
                    }  else if (!TextUtils.isEmpty(leadTheWayPersonPhoneInfo) && !PhoneUtils.isValidPhone(leadTheWayPersonPhoneInfo)) {
                        CustomTools.showToast("请输入合法的领路人电话", false);
                    } else {
                        LogUtil.i(TAG, "mDrudTypeCode:" + mDrudTypeCode);
                        if(TextUtils.isEmpty(mDrudTypeCode)){
                            CustomTools.showToast("请选择用药类型", false);
                        }else {
                            // Accounts that are not individual pilots must have picked a target,
                            // and a direct order also needs an assignee with both id and name.
                            if (!PlatformPermissionsManagementUtil.getInstance().isIndividualPilot() && mSelectReleaseType == SELECT_PICO_ORDER) {
                                CustomTools.showToast("请选择发布对象", false);
                                return;
                            } else if (!PlatformPermissionsManagementUtil.getInstance().isIndividualPilot() && mSelectReleaseType == PROPRIETARY_ORDER && (TextUtils.isEmpty(mAssigneeId) || TextUtils.isEmpty(mAssigneeName))) {
                                CustomTools.showToast("请选择接单人", false);
                                return;
                            }

                            LogUtil.d(TAG, "mCommit: " + mStringList.toString().replace("[", "").replace("]", ""));
                            // Network availability is checked here and again just before
                            // serializing.
                            if (NetWorkUtils.isNetworkAvailable(this)) {
                                AddPlantProtectionRequirementsBean bean = new AddPlantProtectionRequirementsBean();
                                AddPlatrormOrderBean addPlatrormOrderBean = new AddPlatrormOrderBean();

                                // The submit button text set in initView decides the payload form.
                                // With either submit text the full demand is filled in; otherwise
                                // only the order number is set.
                                if (mCommit.getText().toString().equals(getString(R.string.commit_order)) || mCommit.getText().toString().equals(getString(R.string.commit_order_to_platform))) {
                                    String str;
                                    if (!TextUtils.isEmpty(endTimeDefinite)) {
                                        str = worktimeDefinite + endTimeDefinite + " 至" + end_time_definite;
                                    } else {
                                        str = worktimeDefinite + " 至" + end_time_definite;
                                    }
                                    // spraying_time is the start date, the start time, ' 至' and
                                    // the end date. Turning 年 and 月 into dashes and 日 into a space
                                    // gives the shape yyyy-MM-dd 00:00 至yyyy-MM-dd, with a
                                    // trailing space.
                                    str = str.replace("年", "-");
                                    str = str.replace("月", "-");
                                    str = str.replace("日", " ");
                                    bean.setSpraying_time(str);
                                    // Platform releases place the order at the gathering address;
                                    // other releases use the chosen plot's detail address and
                                    // coordinates.
                                    if(RELEASE_PILOT_FARM_BUSINESS == mReleaseTo){
                                        bean.setArea(farmlandArea);
                                        bean.setDetailAddress(mAssembledAddressStr);
                                        bean.setLatitude(String.valueOf(mAssembledAddressLatitude));
                                        bean.setLongitude(String.valueOf(mAssembledAddressLongitude));
                                    }else{
                                        bean.setArea(areaNumber);
                                        bean.setDetailAddress(mSelectedPlot.getDetailAddress());
                                        bean.setLatitude(String.valueOf(mLatitude));
                                        bean.setLongitude(String.valueOf(mLongitude));
                                    }
                                    // Region names and codes come from mSelectedPlot in both
                                    // cases; for platform releases it was built from the gathering
                                    // address result.
                                    bean.setProvince(mSelectedPlot.getProvince());
                                    bean.setCity(mSelectedPlot.getCity());
                                    bean.setCounty(mSelectedPlot.getCounty());
                                    bean.setProvinceCode(mSelectedPlot.getProvinceCode());
                                    bean.setCityCode(mSelectedPlot.getCityCode());
                                    bean.setCountyCode(mSelectedPlot.getCountyCode());

                                    bean.setName(chooseCustomer);
                                    bean.setCrops_name(cropName);
                                    if (!TextUtils.isEmpty(mDrudTypeCode)) {
                                        // Drops the trailing comma of mDrudTypeCode.
                                        bean.setDrugType(mDrudTypeCode.substring(0, mDrudTypeCode.length() - 1));
                                    }
                                    bean.setMedicineUrl(imageUrl);
                                    bean.setPhone(contactsName);
                                    bean.setUnit_price(cropPrice);
                                    bean.setAccountId(mCheckClientId);
                                    bean.setUserType(mUserType);
                                    bean.setSalesmanId(mAccountId);
                                    bean.setCustomer("3");
                                    bean.setType("1");
                                    bean.setB_dosage(drugDoseStr);
                                } else {
                                    bean.setOrder_number(mOrderNumber == null ? "" : mOrderNumber);
                                }
                                bean.setCrops_highly(height);
                                LogUtil.d(TAG, "mCommit: addressPerson" + addressPerson);
                                LogUtil.d(TAG, "mCommit: mStringList" + mStringList.toString());
                                if(RELEASE_PILOT_FARM_BUSINESS == mReleaseTo){
                                    bean.setAddress(mAssembledAddressStr);
                                    bean.setTeleAddress(mAssembledAddressStr);
                                    bean.setFarmlandArea(farmlandArea);
                                }else{
                                    bean.setAddress(mWorkaddressName);
                                    bean.setTeleAddress(mWorkaddressName);
                                    // The list's toString gives [a, b]; removing the brackets
                                    // leaves a, b with a space after each comma.
                                    bean.setFarmlands(mSelectedLists.toString().replace("[", "").replace("]", ""));
                                    // farmlandArea here is the plot label, which ends with 亩;
                                    // cutting the last character leaves the number.
                                    bean.setFarmlandArea(farmlandArea.substring(0,farmlandArea.length()-1));
                                }

                                LogUtil.d(TAG, "mCommit: " + farmlandArea.substring(0,farmlandArea.length()-1));

                                // Sends the total shown on screen, as last computed by
                                // setSumMoney.
                                bean.setOrder_money(mTvMoneySum.getText().toString());
                                bean.setInvoice(billTypeString);
                                bean.setTransitionsNumber(transTime);
                                bean.setTransitionsDescribe(transDes);
                                bean.setOrderNote(companyDisplayOtherString);
                                bean.setOrderType(orderTypeString);
                                bean.setWeatherId(mWeatherId);
                                bean.setDays("" + workCycle);
                                // Parses the displayed start day with the same pattern that the
                                // WORK_TIME result writes. The timestamp is whole seconds since
                                // the epoch, cast to int.
                                Date start_date = DateUtil.string2Date(worktimeDefinite,"yyyy年MM月dd日");
                                int sprayingTimeStamp = (int)(start_date.getTime()/1000);
                                bean.setSprayingTimeStamp(sprayingTimeStamp);
                                // 领路人信息
                                bean.setGuideName(leadTheWayPersonNameInfo);
                                bean.setGuidePhone(leadTheWayPersonPhoneInfo);

                                bean.setAllianceNumber(mAllianceNumber);
                                // 集合地址为服务端所用 收集
                                bean.setAssembledAddress(StringUtil.isEmpty(mAssembledAddressStr)?mWorkaddressName:mAssembledAddressStr);
                                // Without a chosen gathering address, the work address and plot
                                // coordinates are sent in its place.
                                bean.setAssembledAddressLongitude(StringUtil.isEmpty(mAssembledAddressLongitude)?mLongitude:mAssembledAddressLongitude);
                                bean.setAssembledAddressLatitude(StringUtil.isEmpty(mAssembledAddressLatitude)?mLatitude:mAssembledAddressLatitude);
                                // 预估飞机数/作业架数
                                bean.setPlaneNumber(String.valueOf(planeNumber));
                                bean.setCropId(String.valueOf(mCropId));

                                // 派发给接单人时需要如下数据
                                if(mSelectReleaseType == PROPRIETARY_ORDER){
                                    // A direct order copies the filled demand fields. It adds the
                                    // end day, plot image, assignee, customer, creation time in
                                    // milliseconds and state 1.
                                    addPlatrormOrderBean.setCrops_name(bean.getCrops_name());
                                    addPlatrormOrderBean.setSpraying_time(bean.getSpraying_time());
                                    addPlatrormOrderBean.setEnd_time(end_time_definite);
                                    addPlatrormOrderBean.setAddress(bean.getAddress());
                                    addPlatrormOrderBean.setTeleAddress(bean.getTeleAddress());
                                    addPlatrormOrderBean.setFarmlands(bean.getFarmlands());
                                    addPlatrormOrderBean.setFarmlandUrl(mPlotImageUrl);
                                    addPlatrormOrderBean.setAllianceNumber(mAllianceNumber);
                                    addPlatrormOrderBean.setArea(bean.getArea());
                                    addPlatrormOrderBean.setTransitionsNumber(bean.getTransitionsNumber());
                                    addPlatrormOrderBean.setTransitionsDescribe(bean.getTransitionsDescribe());
                                    addPlatrormOrderBean.setCrops_highly(bean.getCrops_highly());
                                    addPlatrormOrderBean.setOrderNote(bean.getOrderNote());
                                    addPlatrormOrderBean.setState("1");
                                    addPlatrormOrderBean.setUnitPrice(bean.getUnit_price());
                                    addPlatrormOrderBean.setUserId(AccountInfo.getInstance().getUserId());
                                    addPlatrormOrderBean.setCreate_time(System.currentTimeMillis() + "");
                                    addPlatrormOrderBean.setUserOrderType("1");
                                    addPlatrormOrderBean.setLongitude(bean.getLongitude());
                                    addPlatrormOrderBean.setLatitude(bean.getLatitude());
                                    addPlatrormOrderBean.setAssigneeId(mAssigneeId);
                                    addPlatrormOrderBean.setCustomerId(mAccountId);
                                    addPlatrormOrderBean.setWeatherId(bean.getWeatherId());
                                    addPlatrormOrderBean.setDays(""+workCycle);

                                    int sprayingTimeStampPlatrormOrder = (int)(start_date.getTime() / 1000);
                                    addPlatrormOrderBean.setSprayingTimeStamp(sprayingTimeStampPlatrormOrder);
                                    // 领路人信息
                                    addPlatrormOrderBean.setGuideName(leadTheWayPersonNameInfo);
                                    addPlatrormOrderBean.setGuidePhone(leadTheWayPersonPhoneInfo);

                                    addPlatrormOrderBean.setAssembledAddress(mWorkaddressName);
                                    // 集合地址为服务端所用 收集
                                    addPlatrormOrderBean.setAssembledAddress(StringUtil.isEmpty(mAssembledAddressStr)?mWorkaddressName:mAssembledAddressStr);
                                    addPlatrormOrderBean.setAssembledAddressLongitude(StringUtil.isEmpty(mAssembledAddressLongitude)?mLongitude:mAssembledAddressLongitude);
                                    addPlatrormOrderBean.setAssembledAddressLatitude(StringUtil.isEmpty(mAssembledAddressLatitude)?mLatitude:mAssembledAddressLatitude);
                                    addPlatrormOrderBean.setPlaneNumber(String.valueOf(planeNumber));

                                    if (!TextUtils.isEmpty(mDrudTypeCode)) {
                                        addPlatrormOrderBean.setDrugType(mDrudTypeCode.substring(0, mDrudTypeCode.length() - 1));
                                    }

                                    addPlatrormOrderBean.setCropId(bean.getCropId());
                                    addPlatrormOrderBean.setDetailsAddress(bean.getDetailAddress());
                                    addPlatrormOrderBean.setProvince(bean.getProvince());
                                    addPlatrormOrderBean.setCity(bean.getCity());
                                    addPlatrormOrderBean.setCounty(bean.getCounty());
                                    addPlatrormOrderBean.setProvinceCode(bean.getProvinceCode());
                                    addPlatrormOrderBean.setCityCode(bean.getCityCode());
                                    addPlatrormOrderBean.setCountyCode(bean.getCountyCode());

                                }

                                if (NetWorkUtils.isNetworkAvailable(this)) {
                                    Gson gson = new Gson();
                                    String json = "";
                                    // A direct order sends the assignee bean; platform and
                                    // unselected targets send the demand bean.
                                    if (mSelectReleaseType == PROPRIETARY_ORDER ) {
                                        json = gson.toJson(addPlatrormOrderBean);
                                    } else if (mSelectReleaseType == PLATFORM_ORDER || mSelectReleaseType == SELECT_PICO_ORDER) {
                                        json = gson.toJson(bean);
                                    }

                                    // 行政区划编码和开始时间戳以字符串提交
                                    try {
                                        // Re-reads the Gson output and overwrites the region codes
                                        // and start timestamp with their string forms, taken from
                                        // the demand bean in both cases. If parsing fails, the
                                        // Gson output is sent unchanged.
                                        JSONObject jo = new JSONObject(json);
                                        jo.put("provinceCode", String.valueOf(bean.getProvinceCode()));
                                        jo.put("cityCode", String.valueOf(bean.getCityCode()));
                                        jo.put("countyCode", String.valueOf(bean.getCountyCode()));
                                        jo.put("sprayingTimeStamp",String.valueOf(bean.getSprayingTimeStamp()));
                                        json = jo.toString();
                                    } catch (JSONException e) {
                                        LogUtil.d(TAG,e.getMessage());
                                    }

                                    LogUtil.d(TAG, "json===" + json);
                                    // The JSON goes in one multipart form part named data. The
                                    // builder is kept in a field because the dialog's confirm
                                    // button builds the request later.
                                    mMultipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                    mMultipartBuilder.addFormDataPart("data", json);

                                    LogUtil.v(TAG, "submit order param " + json);

                                    if (RELEASE_PILOT_ME == mReleaseTo) {
                                        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_alliance_plant_protection_create_click));
                                    }
                                    // Nothing is sent until the user confirms in this dialog.
                                    showCustomDialog();
                                }
                            } else {
                                ToastUtil.showToast(this, getResources().getString(R.string.network_err));
                            }

                        }
                    }
                }
            }
        }
    }

    // 根据开始日期和作业周期计算结束日期
    private String calculationEndTime(String worktime,int period){
        // The start day counts as the first day, so period minus one days are added: a three-day
        // cycle starting on day 10 of a month ends on day 12. An empty or unparsable start returns
        // an empty string.
        int time  = period - 1;
        if(TextUtils.isEmpty(worktime)){
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy年MM月dd日").parse(worktime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, time);// 开始当天计入作业周期，所以减1
            System.out.println(new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime()));
            return new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime()).toString();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The confirmation text names the crop, acreage and unit price, showing 0 for an empty acreage
     * or price, plus the assignee for direct orders.
     */
    private void showCustomDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        if(mSelectReleaseType == PROPRIETARY_ORDER){
            customDialog.setMessage("您确定要派发\"" + mCropNameStr + "," + (StringUtil.isEmpty(mAreaNumberStr)?"0":mAreaNumberStr) + "亩,"+ (StringUtil.isEmpty(mOrderPriceStr)?"0":mOrderPriceStr) +"元/亩\"的订单给" + mAssigneeName + "吗?");
        }else if(mSelectReleaseType == PLATFORM_ORDER || mSelectReleaseType == SELECT_PICO_ORDER){
            customDialog.setMessage("您确定要向平台提交\"" + mCropNameStr + "," + (StringUtil.isEmpty(mAreaNumberStr)?"0":mAreaNumberStr) + "亩,"+ (StringUtil.isEmpty(mOrderPriceStr)?"0":mOrderPriceStr) +"元/亩\"的植保需求吗?");
        }
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel), null);
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Direct orders go to the proprietary endpoint and the rest go to the demand
                // endpoint; both answer to mAddDemandSucceedBeanListener.
                if(mSelectReleaseType == PROPRIETARY_ORDER){
                    NetWorkActions.getInstance().postPlantProtectionDemandProprietary(mAddDemandSucceedBeanListener,TAG,mMultipartBuilder.build());
                }else if(mSelectReleaseType == PLATFORM_ORDER || mSelectReleaseType == SELECT_PICO_ORDER){
                    NetWorkActions.getInstance().postPlantDemand(mAddDemandSucceedBeanListener,TAG,mMultipartBuilder.build());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //点击外部不消失
        customDialog.setCanceledOnTouchOutside(false);
        // Back still closes the dialog without sending anything.
        customDialog.setCancelable(true);
        customDialog.show();
    }

    //返回数据的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes child page results by request code. Everything is skipped when data is null, so a
        // page that returns a code without an intent has no effect.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (RESULT_OK == resultCode && requestCode == OPTION_DURG_TYPE) {
                ArrayList<SingleSelectionBean> selections = (ArrayList<SingleSelectionBean>)data.getSerializableExtra("selections");
                // An empty selection clears the label, the stored indices and the code list, so
                // commit asks for a drug type again.
                if (selections == null || selections.size() == 0) {
                    mDrugTypeText.setText("");
                    mDefaultDrugList.clear();
                    mDrudTypeCode = "";
                    return;
                }

                mDefaultDrugList.clear();
                String type = "";
                mDrudTypeCode = "";
                // Builds comma-joined names for the label and a comma-terminated id list for the
                // payload.
                for (int i = 0; i < selections.size(); i++) {
                    type = type + selections.get(i).getName() + ",";
                    mDrudTypeCode  = mDrudTypeCode + selections.get(i).getId() + ",";
                }
                if(!TextUtils.isEmpty(type)){
                    mDrugTypeText.setText(type.substring(0,type.length() - 1));
                }

                // Maps each selected id back to its index in the option list, so the next opening
                // of the selector can preselect it: choosing the second and fourth options stores
                // {1, 3}.
                if (mOptionList.isEmpty()) {
                    mOptionList.addAll(generateDrugList());
                }
                for (int i = 0; i < mOptionList.size(); i++){
                    for (int j = 0; j < selections.size(); j++){
                        if(mOptionList.get(i).getId().equals(selections.get(j).getId())){
                            LogUtil.i(TAG,"name:" + mOptionList.get(i).getName() + mOptionList.get(i).getId() + "," + selections.get(j).getId());
                            mDefaultDrugList.add(i);
                            break;
                        }
                    }
                }
                // The set is stored on the view tag, where getSelectedDrugTypeIndexList reads it.
                mDrugTypeText.setTag(R.id.take_order_drug_type_selected_index, mDefaultDrugList);
            } else if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_PICK_ORDER) {
                // 从接单人页面返回
                mAssigneeName = data.getStringExtra("mInvitePeronalName");
                // A missing name shows as empty text, and commit's assignee check then refuses a
                // direct order.
                mAssigneeId = data.getStringExtra("mInvitePeronalId");
                mTvPickOrderPersonal.setText(TextUtils.isEmpty(mAssigneeName) ? "" : mAssigneeName);
            } else if (requestCode == CHOOSENAME && RESULT_OK == resultCode) {
                // 选择客户 返回客户信息
                ClientBean selectCustomer =(ClientBean) data.getSerializableExtra("selectedCustomer");
                //选中客户
                if(selectCustomer != null){
                    // Same adoption steps as setCustonerInfo, for a customer picked by hand.
                    mCheckClientId = selectCustomer.getAccountId();
                    mUserType = selectCustomer.getType();
                    mProvince = selectCustomer.getProvince();
                    addressPerson = selectCustomer.getAddress() + selectCustomer.getDetailed_address();
                    mAccountId = selectCustomer.getAccountId();
                    String name = selectCustomer.getName();
                    mTvChooseCustomer.setText(name);
                    String phone = selectCustomer.getPhoneNumber();
                    mTvContactsName.setText(phone);
                    // 清空上一次选择的地块
                    if(mSelectedLists != null){
                        mSelectedLists.clear();
                    }
                    mSumMu = "";
                    mLocations = "";
                    mEvWorkAddressName.setText("");
                    mEtTransTime.setText("");
                }
            } else if (requestCode == REQUEST_SELECT_PLOT) {
                // The plot picker returns total acreage, a longitude-space-latitude string, the
                // address name, plot ids, a plot image URL and the plot bean.
                if (resultCode == RESULT_OK && data != null) {
                    //显示所选的地块名字
                    mSumMu = data.getExtras().getString("sumMu");
                    mLocations = data.getExtras().getString("checkLocation");
                    // The first token is the longitude and the second the latitude.
                    if(!TextUtils.isEmpty(mLocations)){
                        String[] locations = mLocations.split(" ");
                        mLongitude = locations[0];
                        mLatitude = locations[1];
                    }
                    mWorkaddressName = data.getExtras().getString("checkAddress");
                    mSelectedLists = data.getStringArrayListExtra("selectedLists");
                    mPlotImageUrl = data.getExtras().getString("plotImageUrl");

                    //选中地块
                    mEvWorkAddressName.setText(CustomTools.checkArea(mSumMu) + "亩");
                    // Writing the acreage into mEdAreaNumber fires this activity's watcher, which
                    // recomputes the total.
                    mEdAreaNumber.setText(CustomTools.checkArea(mSumMu));
                    if(mSelectedLists != null && !mSelectedLists.isEmpty()){
                        // One transition between each pair of consecutive plots: three plots give
                        // 2.
                        mEtTransTime.setText(String.valueOf(mSelectedLists.size()-1));
                    }else {
                        mEtTransTime.setText(null);
                    }

                    mSelectedPlot = (PlotBean) data.getExtras().getSerializable("plotBean");
                    // Fills the gathering address label with the plot's region and detail address.
                    mAssembledAddressInfo.setText(CustomTools.isEmpty(mSelectedPlot.getProvince())+CustomTools.isEmpty(mSelectedPlot.getCity())+CustomTools.isEmpty(mSelectedPlot.getCounty())+CustomTools.isEmpty(mSelectedPlot.getDetailAddress()));
                }
            } else if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
                if (null != data && null != data.getExtras()) {
                    // New selections are copied into the app picture directory, resized,
                    // compressed and queued; onResume uploads the queue.
                    List<String> newlySelectedPicture = data.getExtras().getStringArrayList("newlySelectedImages");

                    for (String localPath:newlySelectedPicture) {
                        // The nanoTime prefix keeps copies of files with the same name from
                        // overwriting each other.
                        String dstPath = new File(FileUtils.getAppPictureDirectoryOnExternalStorage(),System.nanoTime() + "_" + new File(localPath).getName()).getAbsolutePath();
                        // 如果是首次选择该图片
                        if (!mAllSelectedPicturesOriginalLocalPath.contains(localPath)
                                && !mOriginalLocalPathList2Submit.contains(localPath)) {

                            try {
                                // Only files neither uploaded nor already queued reach this point,
                                // which avoids duplicates when the selector returns a preselected
                                // photo. The copy is decoded and compressed in place, and the
                                // original file is only read.
                                FileUtils.copyFile2DestPath(localPath,dstPath);
                                Bitmap bitmap = ImageUtils.decodeBitmapFromFile(dstPath, PREFERED_PHOTO_WIDTH, PREFERED_PHOTO_HEIGHT);
                                ImageUtils.compressImageAndSaveAsJpg(bitmap, PREFERED_PHOTO_SIZE, dstPath);

                                // Both queues grow together, so index i in each refers to the same
                                // photo.
                                mLocalPathList2Submit.add(dstPath);
                                mOriginalLocalPathList2Submit.add(localPath);
                            } catch (IOException e) {
                                // A failure on one file shows a message and the loop continues
                                // with the remaining files.
                                LogUtil.e(TAG, "onActivityResult fail to process image " + localPath, e);
                                CustomTools.showToast(getString(R.string.no_permissions),true);
                            } catch (OutOfMemoryError e) {
                                LogUtil.e(TAG, "onActivityResult fail to process image " + localPath, e);
                                CustomTools.showToast(getString(R.string.low_memory),true);
                            }
                        }
                    }
                }
            } else if (requestCode == WORK_TIME && RESULT_OK == resultCode) {
                // The calendar returns the day as yyyyMMdd plus an optional weather id. The day is
                // reformatted to yyyy年MM月dd日 because commit and calculationEndTime parse that
                // pattern. A weather id is kept only when non-empty, so an earlier one survives a
                // result without one.
                String workTime = data.getStringExtra(WeatherCaledarActivity.sSelectData);
                String weatherId = data.getStringExtra(WeatherCaledarActivity.sSelectWeatherId);

                if (!TextUtils.isEmpty(workTime)) {
                    try {
                        // 如果是正确的天气id 就进行天气id的设置
                        if (!TextUtils.isEmpty(weatherId)) {
                            mWeatherId = weatherId;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        Date date = sdf.parse(workTime);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                        String mdate = sdf1.format(date);
                        mTvWorkTimeDefinite.setText(TextUtils.isEmpty(mdate) ? "" : mdate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    mTvWorkTimeDefinite.setText("");
                }
                LogUtil.v(TAG,"weatherId:"+mWeatherId);
            } else if (CHOOSE_ASSEMBLED_ADDRESS == requestCode && RESULT_OK == resultCode) {
                // A result without an address is ignored entirely.
                if(StringUtil.isEmpty(data.getStringExtra("address"))){
                    return;
                }
                String address = data.getStringExtra("address");
                double latitude = data.getExtras().getDouble("latitude");
                double longitude = data.getExtras().getDouble("longitude");
                if(!TextUtils.isEmpty(address)) {
                    mAssembledAddressInfo.setText(address);
                    mAssembledAddressStr = address;
                }
                // The coordinates are stored as strings of the returned doubles.
                mAssembledAddressLatitude = String.valueOf(latitude);
                mAssembledAddressLongitude = String.valueOf(longitude);

                Gson gson = new Gson();
                // Province, city and county arrive as JSON strings and are decoded into
                // AdministrativeArea objects.
                AdministrativeArea province = gson.fromJson(data.getStringExtra("province"),AdministrativeArea.class);
                AdministrativeArea city = gson.fromJson(data.getStringExtra("city"),AdministrativeArea.class);
                AdministrativeArea county = gson.fromJson(data.getStringExtra("county"),AdministrativeArea.class);

                // For platform releases a new PlotBean holds only these region names and codes,
                // which commit reads.
                if(RELEASE_PILOT_FARM_BUSINESS == mReleaseTo){
                    mSelectedPlot = new PlotBean();
                    mSelectedPlot.setProvince(province.getName());
                    mSelectedPlot.setProvinceCode(province.getCode());
                    mSelectedPlot.setCity(city.getName());
                    mSelectedPlot.setCityCode(city.getCode());
                    mSelectedPlot.setCounty(county.getName());
                    mSelectedPlot.setCountyCode(county.getCode());
                }

            } else if(REQUEST_CODE_SELECT_CROP == requestCode && RESULT_OK == resultCode){
                // A chosen crop sets its name, its id and a one-decimal price from the crop list.
                // The price change also passes through the price watcher before the total is
                // refreshed.
                CropInfoBean.LevelCropsListBean bean = (CropInfoBean.LevelCropsListBean) data.getSerializableExtra("request_selectcrop");
                if(bean != null){
                    mTvCrop.setText(bean.getCropName());
                    mCropId = bean.getId();
                    LogUtil.i("mCropId","mCropId是:"+mCropId);
                    mEtCropPrice.setText(String.format("%.1f",Double.valueOf(bean.getCropPrice())));
                    setSumMoney(mTvMoneySum);
                }
            }
        }
    }

    /**
     * Crop id from the crop list, sent as cropId; it is 0 until a crop is chosen.
     */
    private int mCropId;

    /**
     * Release type from the launching intent. It controls the layout, the validation and the
     * payload fields.
     */
    private int mReleaseTo;

    private String mPlotImageUrl;
    /**
     * Request body prepared in commit and built when the confirmation is accepted.
     */
    private MultipartBody.Builder mMultipartBuilder;
    private String mAccountId;

    /**
     * Submission callback. Error code 0 shows success, sets result code 10001 for the caller,
     * records statistics and closes the screen. Any other code shows the server message and leaves
     * the form as it is, and a transport failure shows the network error.
     */
    private BaseRequest.Listener<AddDemandSucceedBean> mAddDemandSucceedBeanListener = new BaseRequest.Listener<AddDemandSucceedBean>() {
        @Override
        public void onResponse(AddDemandSucceedBean result, boolean isFromCache) {
            hindLoading();
            if (result.getErrorCode() == 0) {
                CustomTools.showToast("提交成功", false);
                setResult(10001);
                BaiDuStatisticsTool.getInstance(LaunchPlantProtectionRequirementsActivity.this).addEventPoint(getString(R.string.bdstatistics_plant_protection_add_success));
                if(RELEASE_PILOT_ME == mReleaseTo){
                    BaiDuStatisticsTool.getInstance(LaunchPlantProtectionRequirementsActivity.this).addEventPoint(getString(R.string.bdstatistics_alliance_plant_protection_create_success));
                }
                finish();
            }else{
                LogUtil.d(TAG,result.getInfo()+result.getErrorCode());
                CustomTools.showToast(result.getInfo(),false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
            LogUtil.d(TAG,"失败"+errorCode);
        }
    };

    /**
     * Joins the uploaded photo URLs with commas: three URLs a, b and c give a,b,c, and no photos
     * give an empty string.
     */
    private String getImageListUrl() {
        String imagePicuure = "";
        if(mAllSelectedPicture.size() != 0){
            for (int i = 0; i < mAllSelectedPicture.size(); i++) {
                if (i != 0) {
                    imagePicuure = imagePicuure + mAllSelectedPicture.get(i) + ",";
                } else {
                    imagePicuure = mAllSelectedPicture.get(i) + ",";
                }
            }
            imagePicuure = imagePicuure.substring(0, imagePicuure.length() - 1);
        }
        return imagePicuure;
    }

    /**
     * Opens the crop list with the demand info URL and this app's title bar ids; the crop returns
     * under REQUEST_CODE_SELECT_CROP.
     */
    private void gotoSelectCropActivity(){
        Intent intent = new Intent(this, SelectCropActivity.class);
        intent.putExtra("title_name", getString(R.string.select_crop_title));
        intent.putExtra("titleLayout",R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightText;",getString(R.string.select_crop_cancle));
        intent.putExtra("selectCropUrl", UrlUtils.getDemandInfo());
        startActivityForResult(intent, REQUEST_CODE_SELECT_CROP);
    }
}
