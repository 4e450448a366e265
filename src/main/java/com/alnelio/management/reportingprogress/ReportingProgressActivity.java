/*
 * Form screen for reporting work progress on an order or task: acreage, number of planes, workers
 * and vehicles, a date and remarks. It acts as the Iview of an Ipresenter, which is created in
 * setContentView and can read the form through the getter methods. On submit, the presenter
 * validates the form and then commits it; showToast, closeWindow and
 * gotoReportingDataSucceedActivity are the calls it can make back. Order details come from an
 * OrderTaskDigestBean in the launching intent and can be replaced by picking another order in
 * ReportProgressOrderSelectionActivity. Both paths fill the same fields. Two text watchers on the
 * acreage field limit its length and its decimal places.
 */
package com.alnelio.management.reportingprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.CalendarDatePickerDialog;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.reportingdatasucceed.ReportingDataSucceedActivity;
import com.alnelio.management.reportingprogress.data.CommitRepository;
import com.alnelio.management.reportingprogress.presenter.Ipresenter;
import com.alnelio.management.reportingprogress.presenter.ReportProgressPresenter;
import com.alnelio.management.reportingprogress.selection.view.ReportProgressOrderSelectionActivity;
import com.alnelio.management.reportingprogress.view.Iview;
import com.alnelio.order.workconfirm.data.bean.WorkConfirmConstructionBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 上报进度Activity
 */
public class ReportingProgressActivity extends BaseActivity implements View.OnClickListener, Iview {
    /** 工单任务数据 */
    public static final String INTENT_RESOUCE = "intent_resouce";

    /**
     * Extra key for a boolean that is read once in initView and passed into each
     * WorkConfirmConstructionBean built here.
     */
    public static final String INTENT_SHOW_BOTTOM_BUTTON = "isShowBottomButton";
    /** 上报进度Presenter */
    private Ipresenter mReportProgressPresenter;
    /** 返回按钮 */
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    /** 工单 */
    @BindView(R.id.mWorkOrderTextViewInfo)
    protected TextView mWorkOrderTextViewInfo;
    /** 作业亩数 */
    @BindView(R.id.mWorkMuTextViewInfo)
    protected EditText mWorkMuTextViewInfo;
    /** 无人机数量 */
    @BindView(R.id.mPlaneNumberTextViewInfo)
    protected EditText mPlaneNumberTextViewInfo;
    /** 工人总数 */
    @BindView(R.id.mWorkPersonNumberTextViewInfo)
    protected EditText mWorkPersonNumberTextViewInfo;
    /** 上报的车辆数 */
    @BindView(R.id.mWorkCarNumberTextViewInfo)
    protected EditText mWorkCarNumberTextViewInfo;
    /** 时间 */
    @BindView(R.id.mTimeTextViewInfo)
    protected TextView mTimeTextViewInfo;
    /** 备注 */
    @BindView(R.id.mRemarksInfo)
    protected EditText mRemarksInfo;
    /** 提交数据 */
    @BindView(R.id.mSumbitButton)
    protected Button mSumbitButton;
    /** 日历图片 */
    @BindView(R.id.mTimeImageView)
    protected ImageView mTimeImageView;
    /** 屏幕头标题 */
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    /** 小数位数 **/
    private static final int DECIMAL_DIGITS = 1;
    /**
     * Request code for the order picker; onActivityResult acts only on results with this code.
     */
    private static final int GO_TO_ORDER_LIST = 2011;
    /**
     * Epoch milliseconds of the chosen date. It starts as the time initView runs and is replaced
     * when a date is picked.
     */
    private long mDateTime;
    private CustomDialog mCustomDialog;
    //工单信息
    @BindView(R.id.mWorkOrderLayout)
    protected LinearLayout mWorkOrderLayout;
    //工单号
    private String mOrderNumber = "";
    //工单任务的任务ID
    private String mTaskId = "";
    //工单地址
    private String mOrderAddress = "";
    //工单面积
    private double mOrderArea = 0;
    //工单作物
    private String mOrderCrop = "";
    // 工单类型
    private int mOrderType;
    //工单是否平台
    private boolean mIsPlatformOrder;
    /**
     * Holds the last bean built; a call that matches no order type returns this previous value.
     */
    private WorkConfirmConstructionBean mWorkConfirmConstructionBean;
    private OrderTaskDigestBean mOrderTaskDigestBean;
    private boolean mIsSHowbottomButton;

    @Override
    protected void initView() {
        mTitleLeftImage.setOnClickListener(this);
        mSumbitButton.setOnClickListener(this);
        mWorkOrderLayout.setOnClickListener(this);
        mTimeImageView.setOnClickListener(this);
        mTitleText.setText(this.getResources().getString(R.string.reporting_progress));
        //获取当前时间
        Date date = new Date();
        // The default date is now, kept both as milliseconds and as the month-day label.
        mDateTime = date.getTime();
        mTimeTextViewInfo.setText(dataToStr(date));
        Intent intent = getIntent();
        // Without extras, the order fields keep their empty defaults and mOrderTaskDigestBean
        // stays null.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // The parcelable is dereferenced at once by the log call, so an extras bundle must
                // contain it under INTENT_RESOUCE.
                mOrderTaskDigestBean = bundle.getParcelable(INTENT_RESOUCE);
                LogUtil.i(ReportingProgressActivity.class.getSimpleName(), mOrderTaskDigestBean.toString());
                mOrderArea = mOrderTaskDigestBean.getOrderArea();
                mOrderCrop = mOrderTaskDigestBean.getCropName();
                mOrderAddress = mOrderTaskDigestBean.getOrderAddress();
                mOrderType = mOrderTaskDigestBean.getOrderType();
                mIsPlatformOrder = mOrderTaskDigestBean.isPlatformOrder();
                mOrderNumber = mOrderTaskDigestBean.getOrderNumber();
                // The numeric task id is kept as text; getOrderTaskId later maps "-1" to "0".
                mTaskId = String.valueOf(mOrderTaskDigestBean.getTaskId());
                // getBoolean yields false when the extra is absent.
                mIsSHowbottomButton = bundle.getBoolean(INTENT_SHOW_BOTTOM_BUTTON);
            }
        }
        // Caps the acreage text length; it is set before setPoint, so this watcher runs first on
        // each change.
        mWorkMuTextViewInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start,
                                      int before, int count) {
                // Reads the field instead of the callback argument. setText below fires this
                // watcher again with the shortened text, which is within the limit, so the nesting
                // stops after one level.
                Editable editable = mWorkMuTextViewInfo.getText();
                int len = editable.length();
                String string = editable.toString();
                int selEndIndex = Selection.getSelectionEnd(editable);
                if (string.contains(".")) {
                    // The limit is 9 characters with a dot and 7 without. For example, "12345678"
                    // becomes "1234567", while "1234567.8" has 9 characters and is kept.
                    if (len > 9) {
                        String newStr = string.substring(0, 9);
                        mWorkMuTextViewInfo.setText(newStr);
                        editable = mWorkMuTextViewInfo.getText();
                    }
                } else {
                    if (len > 7) {
                        String newStr = string.substring(0, 7);
                        mWorkMuTextViewInfo.setText(newStr);
                        editable = mWorkMuTextViewInfo.getText();
                    }
                }
                int newLen = editable.length();
                // Clamps the saved cursor to the shortened text: typing an 8th digit leaves
                // selEndIndex at 8, and it becomes 7.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adds the decimal-place watcher to the same field.
        setPoint(mWorkMuTextViewInfo);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.reporting_progress);
        ButterKnife.bind(this);
        // The presenter gets this activity as its view and a CommitRepository; setPresenter
        // rejects a null presenter.
        setPresenter(new ReportProgressPresenter(this, new CommitRepository(this)));
    }

    /**
     * 点击事件处理方法
     *
     * @param btn : 点击控件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View btn) {
        switch (btn.getId()) {
            //提交按钮
            case R.id.mSumbitButton:
                // Data is committed only when checkCommitValue passes; the statistics event below
                // is recorded either way.
                if (mReportProgressPresenter.checkCommitValue()) {
                    mReportProgressPresenter.commitData();
                }
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_report_progress_click));
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            //时间
            case R.id.mTimeImageView:
                CalendarDatePickerDialog cd = new CalendarDatePickerDialog(this);
                // A picked date replaces both the stored milliseconds and the label, so the getter
                // and the screen stay in step.
                cd.setOnDateSelectedListener(new CalendarDatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        Date date = calendar.getTime();
                        mDateTime = date.getTime();
                        mTimeTextViewInfo.setText(dataToStr(date));

                    }
                });
                cd.show();
                break;
            case R.id.mWorkOrderLayout:
                // The picked order comes back in onActivityResult under GO_TO_ORDER_LIST.
                gotoActivityForResult(ReportProgressOrderSelectionActivity.class, GO_TO_ORDER_LIST);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(btn);
    }

    /**
     * 将日历选择的时间转化为字符串显示
     */
    private String dataToStr(Date date) {
        // The pattern holds only month and day with Chinese unit characters and no year; March 5
        // shows as "03月05日".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(date);
    }

    @Override
    public String getmWorkOrderTextViewData() {
        return mWorkOrderTextViewInfo.getText().toString();
    }

    @Override
    public String getmWorkMuTextViewInfoData() {
        return mWorkMuTextViewInfo.getText().toString();
    }

    @Override
    public String getmPlaneNumberTextViewInfoData() {
        return mPlaneNumberTextViewInfo.getText().toString();
    }

    @Override
    public String getmWorkPersonNumberTextViewInfoData() {
        return mWorkPersonNumberTextViewInfo.getText().toString();
    }

    @Override
    public String getmWorkCarNumberTextViewInfoData() {
        return mWorkCarNumberTextViewInfo.getText().toString();
    }

    @Override
    public Date getmTimeTextViewInfoData() {
        // Builds a new Date from the stored milliseconds on each call, so callers never share one
        // Date object.
        Date date = null;
        try {
            date = new Date(mDateTime);
            LogUtil.i("date1", "date1时间是:" + date.getTime());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return date;
    }


    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message from the caller is shown as is; otherwise the error code is turned
        // into a string resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public String getmRemarksInfo() {
        return mRemarksInfo.getText().toString();
    }

    @Override
    public String getOrderNumber() {
        return mOrderNumber;
    }

    @Override
    public int getOrderType() {
        return mOrderType;
    }

    @Override
    public String getOrderTaskId() {
        // Only the value "-1" is changed, to "0"; any other id, such as "57", passes through
        // unchanged.
        return mTaskId.equals("-1") ? "0" : mTaskId;
    }

    @Override
    public String getOrderAddress() {
        return mOrderAddress;
    }

    @Override
    public double getOrderArea() {
        return mOrderArea;
    }

    @Override
    public String getOrderCrop() {
        return mOrderCrop;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean getOrderForm() {
        // Returns the platform-order flag taken from the intent or from the last pick.
        return mIsPlatformOrder;
    }

    /**
     * 关闭界面
     */

    @Override
    public void closeWindow() {
        this.finish();
    }

    @Override
    public WorkConfirmConstructionBean getWorkConfirmConstructionBean() {

        // Reads mOrderTaskDigestBean, which initView sets from the intent or the order picker
        // replaces. For types other than 1 to 3, the field keeps its earlier value, which is null on
        // the first call.
        if (OrderTaskDigestBean.ORDER_TYPE_ORDER == mOrderTaskDigestBean.getOrderType()) {
            // mOrderTaskDigestBean is dereferenced without a check, so this needs an order from
            // the intent or the picker. The order branch passes an empty string as the sixth
            // argument, where task and alliance pass the order number; the task and alliance
            // branches are otherwise the same.
            mWorkConfirmConstructionBean =
                    new WorkConfirmConstructionBean(mOrderTaskDigestBean.getOrderArea(),
                            mOrderTaskDigestBean.getWorkDuration(),
                            mOrderTaskDigestBean.getOrderAddress(),
                            mOrderTaskDigestBean.getOrderType(),
                            mOrderTaskDigestBean.isPlatformOrder(),
                            "",
                            mOrderTaskDigestBean.getOrderNumber(), mIsSHowbottomButton, mOrderTaskDigestBean.getFlyUserType());
        } else if (OrderTaskDigestBean.ORDER_TYPE_TASK == mOrderTaskDigestBean.getOrderType()) {
            mWorkConfirmConstructionBean =
                    new WorkConfirmConstructionBean(mOrderTaskDigestBean.getOrderArea(),
                            mOrderTaskDigestBean.getWorkDuration(),
                            mOrderTaskDigestBean.getOrderAddress(),
                            mOrderTaskDigestBean.getOrderType(),
                            mOrderTaskDigestBean.isPlatformOrder(),
                            mOrderTaskDigestBean.getOrderNumber(),
                            mOrderTaskDigestBean.getOrderNumber(), mIsSHowbottomButton, mOrderTaskDigestBean.getFlyUserType());
        } else if (OrderTaskDigestBean.ORDER_TYPE_ALLIANCE == mOrderTaskDigestBean.getOrderType()) {
            mWorkConfirmConstructionBean =
                    new WorkConfirmConstructionBean(mOrderTaskDigestBean.getOrderArea(),
                            mOrderTaskDigestBean.getWorkDuration(),
                            mOrderTaskDigestBean.getOrderAddress(),
                            mOrderTaskDigestBean.getOrderType(),
                            mOrderTaskDigestBean.isPlatformOrder(),
                            mOrderTaskDigestBean.getOrderNumber(),
                            mOrderTaskDigestBean.getOrderNumber(), mIsSHowbottomButton, mOrderTaskDigestBean.getFlyUserType());
        }
        return mWorkConfirmConstructionBean;
    }

    @Override
    public void gotoReportingDataSucceedActivity(WorkConfirmConstructionBean workConfirmConstructionBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, ReportingDataSucceedActivity.class);
        // Uses the success screen's own key, which it reads back in its onCreate.
        bundle.putSerializable(ReportingDataSucceedActivity.INTENT_DATA_BEAN, workConfirmConstructionBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every field unchanged.
        if (requestCode == GO_TO_ORDER_LIST && resultCode == RESULT_OK) {
            // The picker must return its choice under the "selectionChoice" extra; the result is
            // used without a null check.
            OrderTaskDigestBean choosedOrderTaskDigestBean = data.getParcelableExtra("selectionChoice");
            mOrderArea = choosedOrderTaskDigestBean.getOrderArea();
            mOrderCrop = choosedOrderTaskDigestBean.getCropName();
            mOrderAddress = choosedOrderTaskDigestBean.getOrderAddress();
            mOrderType = choosedOrderTaskDigestBean.getOrderType();
            mIsPlatformOrder = choosedOrderTaskDigestBean.isPlatformOrder();
            mOrderNumber = choosedOrderTaskDigestBean.getOrderNumber();
            mTaskId = String.valueOf(choosedOrderTaskDigestBean.getTaskId());
            // Replacing the bean makes getWorkConfirmConstructionBean build from the new pick and
            // not the intent's order.
            mOrderTaskDigestBean = choosedOrderTaskDigestBean;
            // The label changes only when crop and address are non-empty and area is not negative;
            // otherwise the earlier label stays. Area 3.46 with crop A and address B gives
            // "A/3.5亩/B".
            if (!TextUtils.isEmpty(mOrderCrop) && !TextUtils.isEmpty(mOrderAddress) && mOrderArea >= 0) {
                mWorkOrderTextViewInfo.setText(mOrderCrop + "/" + String.format(Locale.CHINA, "%.1f", mOrderArea) + "亩/" + mOrderAddress);
            }
        }
    }

    @Override
    public void setPresenter(Ipresenter presenter) {
        // Fails at once on null, so later presenter calls can assume a presenter is set.
        if (presenter == null) {
            throw new NullPointerException("parameter is not null");
        }
        this.mReportProgressPresenter = presenter;
    }

    /**
     * 小数点位数设置
     */
    private static void setPoint(final EditText editText) {
        //监听文本变化事件
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果输入的是小数点后的位数超过了预期位数，则截取相应的位置
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "1.25", 4 - 1 - 1 = 2 is more than 1,
                    // so the text is cut to the first 3 characters, "1.2", and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //如果直接使用小数点，则在前面补零"0."
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                //禁止出现以0开头的整数，但是0.几不能被禁止
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        mReportProgressPresenter.destroy();
        super.onDestroy();
    }
}
