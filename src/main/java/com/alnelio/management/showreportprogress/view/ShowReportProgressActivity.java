/*
 * Shows one progress report, identified by the schedule id passed in the launching intent, as rows
 * for order, area, plane count, person count, car count, time and remarks. A presenter built in
 * setContentView loads the record and fills the rows through the show and set methods. The edit
 * flag picks read-only or editable mode. In editable mode each numeric row opens
 * LineEditorActivity, which is given an update URL for this schedule, and onActivityResult shows
 * the returned value. The order row opens a selection screen, and the chosen order is held in
 * temporary fields until an UP_ORDER_NUMBER_SUCCEED event commits it. A title-bar menu offers
 * delete behind a confirmation dialog.
 */
package com.alnelio.management.showreportprogress.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.EntranceTypeEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.reportingprogress.selection.view.ReportProgressOrderSelectionActivity;
import com.alnelio.management.showreportprogress.data.ShowReportProgressRepository;
import com.alnelio.management.showreportprogress.presenter.IShowReportProgressPresenter;
import com.alnelio.management.showreportprogress.presenter.ShowReportProgressPresenter;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *
 * 作业进度
 */

@BindEventBus
public class ShowReportProgressActivity extends BaseActivity implements IShowReportProgress, View.OnClickListener {
    /**
     * 日志输出标志
     */
    private static final String TAG = "ShowReportProgressActivity";

    /**
     * Values of the edit flag extra: EDIT (0) turns editing on, NO_EDIT turns it off, and any
     * other value leaves mCheckable at its initial false.
     */
    private static final int EDIT = 0;
    private static final int NO_EDIT = 1;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which screen
     * returned a result.
     */
    private static final int REQUEST_ORDER = 2007;
    private static final int REQUEST_DATA = 2008;
    private static final int REQUEST_MU = 2009;
    private static final int REQUEST_PLANE = 2010;
    private static final int REQUEST_PERSON = 2011;
    private static final int REQUEST_CAR = 2012;

    /**
     * Bundle keys written in onSaveInstanceState and read back in the restore branch of onCreate,
     * one key per field.
     */
    private static final String ORDER_MU = "mOrderMuInfo";
    private static final String ORDER_PLANE = "mOrderPlaneInfo";
    private static final String ORDER_PERSON = "mOrderpersonInfo";
    private static final String ORDER_NOTE = "mOrderNoteInfo";
    private static final String ORDER_CAR = "mOrderCarInfo";
    private static final String ORDER_DATE_TIME = "mDataTimeInfo";
    private static final String ORDER_NUMBER = "orderNumber";
    private static final String ORDER_INFO = "orderInfo";

    /**
     * Keys the caller must put in the launching extras; on a fresh start onCreate throws if either
     * of the schedule id or edit flag keys is missing.
     */
    public static final String BUNDLE_EDIT = "editFlag";
    public static final String BUNDLE_SCHEDULEID = "scheduleId";
    public static final String UP_ORDER_NUMBER_SUCCEED = "upOrderNumberSucceed";

    /**
     * Views bound by ButterKnife.bind in setContentView; they are protected because ButterKnife
     * cannot bind private fields.
     */
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_ivMenu)
    protected ImageView mTitleIvMenu;
    @BindView(R.id.mWorkOrderTextViewInfo)
    protected TextView mWorkOrderTextViewInfo;
    @BindView(R.id.mWorkMuTextViewInfo)
    protected TextView mWorkMuTextViewInfo;
    @BindView(R.id.mPlaneNumberTextViewInfo)
    protected TextView mPlaneNumberTextViewInfo;
    @BindView(R.id.mWorkPersonNumberTextViewInfo)
    protected TextView mWorkPersonNumberTextViewInfo;
    @BindView(R.id.mWorkCarNumberTextViewInfo)
    protected TextView mWorkCarNumberTextViewInfo;
    @BindView(R.id.mRemarksInfo)
    protected TextView mRemarksInfo;
    @BindView(R.id.mWorkOrderTextViewInfoImageView)
    protected ImageView mWorkOrderTextViewInfoImageView;
    @BindView(R.id.mWorkMuTextViewInfoImageView)
    protected ImageView mWorkMuTextViewInfoImageView;
    @BindView(R.id.mPlaneNumberTextViewInfoImageView)
    protected ImageView mPlaneNumberTextViewInfoImageView;
    @BindView(R.id.mWorkPersonNumberTextViewInfoImageView)
    protected ImageView mWorkPersonNumberTextViewInfoImageView;
    @BindView(R.id.mWorkCarNumberTextViewInfoImageView)
    protected ImageView mWorkCarNumberTextViewInfoImageView;
    @BindView(R.id.mTimeTextViewInfo)
    protected TextView mTimeTextViewInfo;
    @BindView(R.id.mTimeImageView)
    protected ImageView mTimeImageView;
    @BindView(R.id.workMuLayout)
    protected LinearLayout mWorkMuLayout;
    @BindView(R.id.mPlaneNumberLayout)
    protected LinearLayout mPlaneNumberLayout;
    @BindView(R.id.mWorkPersonNumberLayout)
    protected LinearLayout mWorkPersonNumberLayout;
    @BindView(R.id.mWorkCarNumberLayout)
    protected LinearLayout mWorkCarNumberLayout;
    @BindView(R.id.mTimeLayout)
    protected LinearLayout mTimeLayout;
    @BindView(R.id.mWorkOrderLayout)
    protected LinearLayout mWorkOrderLayout;
    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleLinearLayout;

    /**
     * 菜单popupWindow
     */
    private PopupWindow mPopupWindow;
    /**
     * popupWindow的宽度
     */
    private int mPopupWindowWidth;
    /**
     * True only when the edit flag is EDIT; it decides whether the order row opens the selection
     * screen or the order detail, and whether rows are clickable.
     */
    private boolean mCheckable = false;
    /**
     * Cached copies of what the rows show, starting empty so the restore branch can test for an
     * empty value.
     */
    private String mOrderMuInfo = "";
    private String mOrderPlaneInfo = "";
    private String mOrderpersonInfo = "";
    private String mOrderNoteInfo = "";
    private String mOrderCarInfo = "";
    private String mDateTimeInfo = "";
    private String mOrderInfo = "";
    private String mOrderNumber = "";
    /**
     * Hold the order picked in the selection screen until the UP_ORDER_NUMBER_SUCCEED event
     * arrives; only then are they copied into the committed fields, so the previous order stays
     * shown if that event never comes.
     */
    private String mTemporaryOrderNumber = "";
    private String mOrderType = "0";
    /**
     * Set by setTaskId, and replaced as soon as an order is selected in onActivityResult, without
     * waiting for confirmation.
     */
    private String mTaskId = "";
    private String mOrderAddress = "";
    private String mCropName = "";
    private String mTemporaryOrderAddress = "";
    private String mTemporaryCropName = "";
    private double mTemporaryOrderArea = 0;
    private double mOrderArea = 0;
    private int mScheduleId;
    /**
     * Order form as 0 or 1: 0 when the selected order is a platform order, 1 otherwise; onClick
     * maps 0 to isProprietary false and 1 to true.
     */
    private int mTemporaryOrderForm;
    private int mOrderForm;
    private int mEditFlag;

    private IShowReportProgressPresenter mPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing in onCreate binds views or creates the presenter, so both must already be in
        // place through setContentView by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Recreated activity: values come from the saved bundle rather than the intent, and
        // schedule id and edit flag are restored too, so the intent is not needed again.
        if (savedInstanceState != null) {
            mOrderMuInfo = savedInstanceState.getString(ORDER_MU);
            mOrderPlaneInfo = savedInstanceState.getString(ORDER_PLANE);
            mOrderpersonInfo = savedInstanceState.getString(ORDER_PERSON);
            mOrderNoteInfo = savedInstanceState.getString(ORDER_NOTE);
            mOrderCarInfo = savedInstanceState.getString(ORDER_CAR);
            mDateTimeInfo = savedInstanceState.getString(ORDER_DATE_TIME);
            mOrderNumber = savedInstanceState.getString(ORDER_NUMBER);
            mOrderInfo = savedInstanceState.getString(ORDER_INFO);
            mScheduleId = savedInstanceState.getInt(BUNDLE_SCHEDULEID);
            mEditFlag = savedInstanceState.getInt(BUNDLE_EDIT);
            // The saved area is shown with one decimal, e.g. "12.34" becomes "12.3" and "5"
            // becomes "5.0"; text that is not a number is shown unchanged.
            if (!TextUtils.isEmpty(mOrderMuInfo)) {
                try {
                    mWorkMuTextViewInfo.setText(String.format("%.1f", Double.parseDouble(mOrderMuInfo)));
                } catch (NumberFormatException e) {
                    mWorkMuTextViewInfo.setText(mOrderMuInfo);
                }
            }
            // Each row is overwritten only when its saved text is non-empty, so an empty value
            // keeps the layout's default text.
            if (!TextUtils.isEmpty(mOrderPlaneInfo)) {
                mPlaneNumberTextViewInfo.setText(mOrderPlaneInfo);
            }
            if (!TextUtils.isEmpty(mOrderpersonInfo)) {
                mWorkPersonNumberTextViewInfo.setText(mOrderpersonInfo);
            }
            if (!TextUtils.isEmpty(mOrderInfo)) {
                mWorkOrderTextViewInfo.setText(mOrderInfo);
            }
            if (!TextUtils.isEmpty(mDateTimeInfo)) {
                mTimeTextViewInfo.setText(mDateTimeInfo);
            }
            if (!TextUtils.isEmpty(mOrderCarInfo)) {
                mWorkCarNumberTextViewInfo.setText(mOrderCarInfo);
            }
            if (!TextUtils.isEmpty(mOrderNoteInfo)) {
                mRemarksInfo.setText(mOrderNoteInfo);
            }
        } else {
            // With no extras at all, both fields keep their default of 0, and 0 is EDIT, so the
            // page opens editable with schedule id 0.
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // getInt returns 0 for a missing key; the check below then throws, so that 0 is
                // never used.
                mScheduleId = bundle.getInt(BUNDLE_SCHEDULEID);

                if (bundle.containsKey(BUNDLE_SCHEDULEID)) {
                } else {
                    throw new NullPointerException("lacks intent key  " + BUNDLE_SCHEDULEID);
                }

                mEditFlag = bundle.getInt(BUNDLE_EDIT);

                if (bundle.containsKey(BUNDLE_EDIT)) {
                } else {
                    throw new NullPointerException("lacks intent key  editflag");
                }


            }
        }
        // Converts the flag into mCheckable; an unknown value hits default and stays read-only.
        switch (mEditFlag) {
            case EDIT:
                mCheckable = true;
                break;
            case NO_EDIT:
                mCheckable = false;
                break;
            default:
                break;
        }
        // Read-only: the menu is hidden and only the order row stays clickable and keeps its
        // arrow, so a tap there leads to the order detail.
        if (!mCheckable) {
            mTitleIvMenu.setVisibility(View.GONE);
            mWorkOrderLayout.setClickable(true);
            mWorkMuLayout.setClickable(false);
            mPlaneNumberLayout.setClickable(false);
            mWorkPersonNumberLayout.setClickable(false);
            mWorkCarNumberLayout.setClickable(false);
            mTimeImageView.setClickable(false);
            mTimeImageView.setVisibility(View.GONE);
            mWorkOrderTextViewInfoImageView.setVisibility(View.VISIBLE);
            mWorkMuTextViewInfoImageView.setVisibility(View.GONE);
            mPlaneNumberTextViewInfoImageView.setVisibility(View.GONE);
            mWorkPersonNumberTextViewInfoImageView.setVisibility(View.GONE);
            mWorkCarNumberTextViewInfoImageView.setVisibility(View.GONE);
            mTimeImageView.setVisibility(View.GONE);
        } else {
            // Editable: every row is clickable and shows its arrow. The time arrow stays hidden,
            // and its id has no case in onClick, so a click on it only reaches the tracking call.
            mTitleIvMenu.setVisibility(View.VISIBLE);
            mWorkOrderLayout.setClickable(true);
            mWorkMuLayout.setClickable(true);
            mPlaneNumberLayout.setClickable(true);
            mWorkPersonNumberLayout.setClickable(true);
            mWorkCarNumberLayout.setClickable(true);
            mTimeImageView.setClickable(true);
            mTimeImageView.setClickable(true);
            mTimeImageView.setVisibility(View.GONE);
            mWorkOrderTextViewInfoImageView.setVisibility(View.VISIBLE);
            mWorkMuTextViewInfoImageView.setVisibility(View.VISIBLE);
            mPlaneNumberTextViewInfoImageView.setVisibility(View.VISIBLE);
            mWorkPersonNumberTextViewInfoImageView.setVisibility(View.VISIBLE);
            mWorkCarNumberTextViewInfoImageView.setVisibility(View.VISIBLE);
        }
        // The load is requested on both the fresh and the restored path; on the restored path the
        // saved text is on screen before it is called.
        mPresenter.getShowReportProgressRepositoryData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Row values are saved from the views' current text, not from the fields, so whatever is
        // on screen survives. The order number has no row of its own and is saved from its field.
        outState.putString(ORDER_MU, mWorkMuTextViewInfo.getText().toString());
        outState.putString(ORDER_PLANE, mPlaneNumberTextViewInfo.getText().toString());
        outState.putString(ORDER_PERSON, mWorkPersonNumberTextViewInfo.getText().toString());
        outState.putString(ORDER_NOTE, mRemarksInfo.getText().toString());
        outState.putString(ORDER_CAR, mWorkCarNumberTextViewInfo.getText().toString());
        outState.putString(ORDER_DATE_TIME, mTimeTextViewInfo.getText().toString());
        outState.putString(ORDER_NUMBER, mOrderNumber);
        outState.putString(ORDER_INFO, mWorkOrderTextViewInfo.getText().toString());
        outState.putInt(BUNDLE_SCHEDULEID, mScheduleId);
        outState.putInt(BUNDLE_EDIT, mEditFlag);
    }

    @Override
    protected void initView() {
        // setOnClickListener also makes a view clickable, so the setClickable(false) calls in
        // onCreate only hold if they run after this method.
        mTitleText.setText(R.string.reporting_progress);
        mTitleLeftImage.setOnClickListener(this);
        mTitleIvMenu.setOnClickListener(this);
        mWorkOrderLayout.setOnClickListener(this);
        mWorkMuLayout.setOnClickListener(this);
        mPlaneNumberLayout.setOnClickListener(this);
        mWorkPersonNumberLayout.setOnClickListener(this);
        mWorkCarNumberLayout.setOnClickListener(this);
        mTimeImageView.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        // Order matters: views are bound before the presenter is created, and both must exist
        // before onCreate uses them.
        setContentView(R.layout.activity_show_report_progress);
        ButterKnife.bind(this);
        setPresenter(new ShowReportProgressPresenter(this, new ShowReportProgressRepository()));
    }

    /**
     * Checker for plane, person and car counts. It accepts only text that Integer.parseInt
     * accepts: "12" and "+3" pass, while "1.5", "" and values beyond int range return code 1 with
     * the format message. It is static, so it holds no reference to the activity when passed in an
     * intent.
     */
    private static LineEditorInputValidityChecker sInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String content) {
            try {
                int muText = Integer.parseInt(content);
            } catch (NumberFormatException e) {

                return new CheckResult(1, "输入内容格式不正确");
            }
            if (TextUtils.isEmpty(content)) {
                return new CheckResult(1, "请输入内容");
            }
            return new CheckResult(0, 0);
        }
    };

    /**
     * Area checker: the text must parse with Double.parseDouble, and its integer part may have at
     * most 7 characters. "1234567.89" passes, "12345678.5" fails because "12345678" has 8
     * characters, and "12345678" without a dot fails on total length.
     */
    private static LineEditorInputValidityChecker sMuInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String content) {
            try {
                double muText = Double.parseDouble(content);
            } catch (NumberFormatException e) {

                return new CheckResult(1, "输入内容格式不正确");
            }
            if (TextUtils.isEmpty(content)) {
                return new CheckResult(1, "请输入亩数");
            }
            if (content.contains(".")) {
                int location = content.indexOf(".");
                String left = content.substring(0, location);
                if (left != null && left.length() > 7) {
                    return new CheckResult(1, "亩数输入超过最大限制位数");
                }
            }

            if (!content.contains(".")) {
                if (content.length() > 7) {
                    return new CheckResult(1, "亩数输入超过最大限制位数");
                }
            }
            return new CheckResult(0, 0);
        }
    };

    /**
     * A non-empty message is shown as is; otherwise the error code is mapped to a string resource.
     */
    @Override
    public void showToast(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    /**
     * Each show method keeps the cached field and the visible text in step.
     */
    @Override
    public void showWorkOrderTextViewData(String mWork) {
        mOrderInfo = mWork;
        mWorkOrderTextViewInfo.setText(mWork);
    }


    @Override
    public void showWorkMuTextViewInfoData(String mMu) {
        mOrderMuInfo = mMu;
        mWorkMuTextViewInfo.setText(mMu);
    }

    @Override
    public void showPlaneNumberTextViewInfoData(String mPlane) {
        mOrderPlaneInfo = mPlane;
        mPlaneNumberTextViewInfo.setText(mPlane);
    }

    @Override
    public void showWorkPersonNumberTextViewInfoData(String mPerson) {
        mOrderpersonInfo = mPerson;
        mWorkPersonNumberTextViewInfo.setText(mPerson);
    }

    @Override
    public void showWorkCarNumberTextViewInfoData(String mCar) {
        mOrderCarInfo = mCar;
        mWorkCarNumberTextViewInfo.setText(mCar);
    }

    @Override
    public void showRemarksInfo(String note) {
        mOrderNoteInfo = note;
        mRemarksInfo.setText(note);
    }

    @Override
    public void showWorkTimeTextViewData(String mDetail) {
        // Only the view is updated here; the saved state reads the time from this view, so
        // mDateTimeInfo is not needed for it.
        mTimeTextViewInfo.setText(mDetail);
    }

    @Override
    public void setOrderType(int mSetOrderType) {
        // Receives the 0 or 1 order form; onReceiveEvent later overwrites it with the confirmed
        // selection.
        mOrderForm = mSetOrderType;
    }


    @Override
    public int getOrderType() {
        return mOrderForm;
    }

    @Override
    public String getScheduleId() {
        // Returned as text because it goes into the update URL query and the presenter's string
        // parameters.
        return String.valueOf(mScheduleId);
    }

    @Override
    public String getOrderTaskId() {
        return mTaskId;
    }

    @Override
    public void setTaskId(int mSetTaskId) {
        mTaskId = String.valueOf(mSetTaskId);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public String getOrderNumber() {
        return mOrderNumber;
    }

    @Override
    public void setOrderNumber(String mOrderNumberInfo) {
        mOrderNumber = mOrderNumberInfo;
    }

    @Override
    public void setPresenter(IShowReportProgressPresenter presenter) {
        // Rejecting null here lets every later mPresenter call skip its own null check.
        if (presenter == null) {
            throw new NullPointerException("parameter is not null");
        }
        mPresenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids without a case fall through to the tracking
        // call only.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.title_ivMenu:
                // The menu button toggles: a showing popup is dismissed and dropped. After an
                // outside touch dismisses it, isShowing is false, so the next tap builds a fresh
                // one. The x offset is -popupWidth + iconWidth - 12dp, which puts the popup's
                // right edge 12dp left of the icon's right edge. For example, with a 572px popup,
                // a 96px icon and 12dp as 36px, the offset is -512.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    initPopupWindowView();
                    mPopupWindow.showAsDropDown(mTitleIvMenu, -mPopupWindowWidth + (mTitleIvMenu.getWidth() - PhoneUtils.dip2px(12.0F)),
                            PhoneUtils.dip2px(6.0F));
                }
                break;
            case R.id.mWorkOrderLayout:
                // Read-only: the order detail opens only if the current user has permission;
                // otherwise the tap does nothing. Order form 0 sends isProprietary false, 1 sends
                // true, and any other value leaves the extra out.
                if (!mCheckable) {
                    final String userId = AccountInfo.getInstance().getUserId();
                    final boolean hasPermission2SeeOrderDetail = PlatformPermissionsManagementUtil.getInstance().hasPermission2SeeOrderDetail(userId);
                    if (hasPermission2SeeOrderDetail) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", getOrderNumber());
                        bundle.putString("msg_type", "2");
                        switch (getOrderType()) {
                            case 0:
                                bundle.putBoolean("isProprietary", false);
                                break;
                            case 1:
                                bundle.putBoolean("isProprietary", true);
                                break;
                            default:
                                break;
                        }
                        bundle.putString("EntranceType", EntranceTypeEnum.DAILYSCHEDULE.getName());
                        bundle.putString("unionId", "");
                        gotoActivity(OrderDetailActivity.class, bundle);
                    }
                }
                // Editable: opens the order selection; its result is handled under REQUEST_ORDER.
                if (mCheckable) {
                    gotoActivityForResult(ReportProgressOrderSelectionActivity.class, REQUEST_ORDER);
                }
                break;
            case R.id.workMuLayout:
                // Each numeric row opens the line editor with its own checker: decimals for the
                // area, integers for the counts.
                upDataOrderMu(sMuInputChecker);
                break;
            case R.id.mPlaneNumberLayout:
                upDataOrderPlane(sInputChecker);
                break;
            case R.id.mWorkPersonNumberLayout:
                upDataOrderPerson(sInputChecker);
                break;
            case R.id.mWorkCarNumberLayout:
                upDataOrderCar(sInputChecker);
                break;
            default:
                break;
        }
        // Runs after every click, whether or not the id had a case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化Popwindow界面
     */
    private void initPopupWindowView() {
        // 获取屏幕尺寸
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 53% of the screen width with the fraction cut off, e.g. 1080px gives 572.
        // Height follows the title bar, or 10% of the screen height while the bar has not been
        // laid out and still reports 0.
        mPopupWindowWidth = (int) (dm.widthPixels * 0.53);
        int popupWindowHeight;
        if (mTitleLinearLayout.getHeight() == 0) {
            popupWindowHeight = (int) (dm.heightPixels * 0.1);
        } else {
            popupWindowHeight = mTitleLinearLayout.getHeight();
        }
        // 获取自定义布局文件的视图
        final View customView = getLayoutInflater().inflate(R.layout.task_detail_single_option_menu, null, false);
        // 创建PopupWindow实例
        mPopupWindow = new PopupWindow(customView, mPopupWindowWidth, popupWindowHeight);
        // 设置背景
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // 设置是否可在外部点击使其消失
        mPopupWindow.setOutsideTouchable(true);
        // 获取单个menu的layout
        final LinearLayout llMenu = (LinearLayout) customView.findViewById(R.id.llMenu);
        final TextView tvOptionName = (TextView) customView.findViewById(R.id.tvOptionName);
        tvOptionName.setText(R.string.reporting_progress_delete);
        final ImageView ivOptionIcon = (ImageView) customView.findViewById(R.id.ivOptionIcon);
        ivOptionIcon.setImageResource(R.drawable.report_shanchu);

        // The menu has a single delete item; it dismisses the popup before opening the
        // confirmation.
        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                showConfirmCancelDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Back and outside touches are disabled, so only the two buttons can close this dialog.
     */
    private void showConfirmCancelDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getResources().getString(R.string.reporting_progress_delete_info));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.reporting_progress_cancel_order_dialog_cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.reporting_progress_delete), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //删除数据
                customDialog.dismiss();
                // Deletion is handed to the presenter, and RESULT_OK is set for the caller; this
                // method does not finish the activity itself.
                mPresenter.deleteShowReportProgressRepositoryData();
                setResult(RESULT_OK);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Opens the line editor prefilled with the current area text, posting it as "reportArea". The
     * keyboard allows decimals and input is capped at 9 characters, which still fits 7 integer
     * digits, a dot and one decimal, e.g. "1234567.8". Extra keys such as "inutValidityChecker"
     * are used exactly as written.
     */
    private void upDataOrderMu(LineEditorInputValidityChecker checker) {
        final String titleName = "修改作业亩数";
        final String content = TextUtils.isEmpty(mWorkMuTextViewInfo.getText()) ? "" : mWorkMuTextViewInfo.getText().toString();
        final Intent intent = createLineEditorIntent(titleName, "reportArea", content, getScheduleId());
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        intent.putExtra("mInputMAX", 9);
        if (checker != null) {
            intent.putExtra("inutValidityChecker", checker);
        }
        startActivityForResult(intent, REQUEST_MU);
    }

    /**
     * Same pattern as the area editor, but for "planeCount": integers only, at most 4 characters.
     */
    private void upDataOrderPlane(LineEditorInputValidityChecker checker) {
        final String titleName = "修改作业飞机数";
        final String content = TextUtils.isEmpty(mPlaneNumberTextViewInfo.getText()) ? "" : mPlaneNumberTextViewInfo.getText().toString();
        final Intent intent = createLineEditorIntent(titleName, "planeCount", content, getScheduleId());
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        intent.putExtra("mInputMAX", 4);
        if (checker != null) {
            intent.putExtra("inutValidityChecker", checker);
        }
        startActivityForResult(intent, REQUEST_PLANE);
    }

    /**
     * Same pattern for "peopleCount": integers only, at most 4 characters.
     */
    private void upDataOrderPerson(LineEditorInputValidityChecker checker) {
        final String titleName = "修改作业人数";
        final String content = TextUtils.isEmpty(mWorkPersonNumberTextViewInfo.getText()) ? "" : mWorkPersonNumberTextViewInfo.getText().toString();
        final Intent intent = createLineEditorIntent(titleName, "peopleCount", content, getScheduleId());
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        intent.putExtra("mInputMAX", 4);
        if (checker != null) {
            intent.putExtra("inutValidityChecker", checker);
        }
        startActivityForResult(intent, REQUEST_PERSON);
    }

    /**
     * Same pattern for "carCount": integers only, at most 4 characters.
     */
    private void upDataOrderCar(LineEditorInputValidityChecker checker) {
        final String titleName = "修改作业车数";
        final String content = TextUtils.isEmpty(mWorkCarNumberTextViewInfo.getText()) ? "" : mWorkCarNumberTextViewInfo.getText().toString();
        final Intent intent = createLineEditorIntent(titleName, "carCount", content, getScheduleId());
        intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        intent.putExtra("mInputMAX", 4);
        if (checker != null) {
            intent.putExtra("inutValidityChecker", checker);
        }
        startActivityForResult(intent, REQUEST_CAR);
    }

    /**
     * Builds the shared editor intent: title bar layout and view ids, the update URL with this
     * schedule id as a query parameter, the field name to post and its current value.
     */
    private Intent createLineEditorIntent(String titleName, String fieldName, String fieldValue, String
            scheduleId) {
        final Intent intent = new Intent(getContext(), LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("updateUrl", UrlUtils.updateReportProgressInfo() + "?scheduleId=" + scheduleId);
        intent.putExtra("parameterName", fieldName);
        intent.putExtra("textValue", fieldValue);
        intent.putExtra("title_name", titleName);
        intent.putExtra("titleRightText;", getString(R.string.complete));
        return intent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order selection result is kept in the temporary fields until the presenter's update
        // is confirmed by event. The form is 0 for a platform order and 1 otherwise; the task id
        // is written straight into mTaskId. The result extras are read without a null check, so
        // RESULT_OK must come with data.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ORDER) {
            final OrderTaskDigestBean orderTaskDigestBean = data.getParcelableExtra("selectionChoice");

            mTemporaryOrderNumber = orderTaskDigestBean.getOrderNumber();
            mTemporaryOrderForm = orderTaskDigestBean.isPlatformOrder() ? 0 : 1;
            mTaskId = String.valueOf(orderTaskDigestBean.getTaskId());
            mTemporaryCropName = orderTaskDigestBean.getCropName();
            mTemporaryOrderAddress = orderTaskDigestBean.getOrderAddress();
            mTemporaryOrderArea = orderTaskDigestBean.getOrderArea();
            mPresenter.upDataReportProgress(mTemporaryOrderNumber, getScheduleId(), String.valueOf(mTemporaryOrderForm), mTaskId, mTemporaryOrderAddress, mTemporaryCropName, mTemporaryOrderArea);
        }

        // Double.parseDouble needs the returned text to be numeric, which is the same rule
        // sMuInputChecker applies. The value is then shown with one decimal, e.g. "12.34" becomes
        // "12.3".
        if (resultCode == RESULT_OK && requestCode == REQUEST_MU) {
            final String stringExtraMu = data.getStringExtra("textValue");
            LogUtil.i("stringExtraMu", "stringExtraMu:" + stringExtraMu);
            final double doubleExtraMu = Double.parseDouble(stringExtraMu);
            LogUtil.i("doubleExtraMu", "doubleExtraMu:" + doubleExtraMu);
            mOrderMuInfo = String.format("%.1f", doubleExtraMu);
            mWorkMuTextViewInfo.setText(String.format("%.1f", doubleExtraMu));
            // Each successful edit posts a sticky refresh event for the report progress list.
            EventBusUtil.sendStickyEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
        }
        // Count values are stored and shown exactly as the editor returned them.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PLANE) {
            final String intExtraPlaneNumber = data.getStringExtra("textValue");
            mOrderPlaneInfo = intExtraPlaneNumber;
            mPlaneNumberTextViewInfo.setText(intExtraPlaneNumber);
            EventBusUtil.sendStickyEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_PERSON) {
            final String intExtraPersonNumber = data.getStringExtra("textValue");
            mOrderpersonInfo = intExtraPersonNumber;
            mWorkPersonNumberTextViewInfo.setText(intExtraPersonNumber);
            EventBusUtil.sendStickyEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
        }
        // For the car count only the view is updated; saved state reads the view, so the value
        // still survives recreation.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAR) {
            final String intExtraCarNumber = data.getStringExtra("textValue");
            mWorkCarNumberTextViewInfo.setText(intExtraCarNumber);
            EventBusUtil.sendStickyEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
        }
    }


    @Override
    protected void onDestroy() {
        // System.gc only requests a collection; nothing here depends on whether one runs.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        if (event == null) {
            return;
        }
        switch (event.getEventType()) {
            case EventType.UP_ORDER_NUMBER_SUCCEED:
                // Commits the temporary selection and shows it as crop/area亩/address with one
                // decimal, e.g. crop "Rice", area 12.34 and address "East" give "Rice/12.3亩/East".
                mOrderNumber = mTemporaryOrderNumber;
                mOrderArea = mTemporaryOrderArea;
                mOrderAddress = mTemporaryOrderAddress;
                mCropName = mTemporaryCropName;
                mOrderForm = mTemporaryOrderForm;
                mWorkOrderTextViewInfo.setText(mCropName + "/" + String.format("%.1f", mOrderArea) + "亩/" + mOrderAddress);
                break;
            default:
                break;
        }
    }

}
