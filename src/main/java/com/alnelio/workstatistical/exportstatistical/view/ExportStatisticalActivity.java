/*
 * Shows the export form, a start date, an end date and an email address, and submits it through
 * the presenter for the export type and cooperative number passed in the intent. Each date
 * TextView stores its chosen time in milliseconds as its tag, and that tag is what gets saved on
 * rotation, validated, and then divided by 1000 and sent as seconds. The intent's start and end
 * defaults arrive in seconds. The presenter calls back to show loading and toasts, record success
 * analytics and finish the page.
 */
package com.alnelio.workstatistical.exportstatistical.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.exportstatistical.presenter.ExportStatisticalPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ExportStatisticalActivity extends BaseActivity implements IExportStatisticalView {

    /**
     * 导出维护人员作业统计
     */
    public static final int EXPORT_WORK_STATISTICAL = 1;
    /**
     * 导出合作社和维护人员汇总信息
     */
    public static final int EXPORT_TEAM_SUMMARY = 2;
    /**
     * 导出统计的类型 {@value}
     */
    public static final String INTENT_PASS_KEY_EXPORT_TYPE = "export_type";
    /**
     * 合作社编号 {@value}
     */
    public static final String INTENT_PASS_KEY_UNION_NUMBER = "unionNumber";
    /**
     * 起始时间
     */
    public static final String INTENT_PASS_KEY_EXPORT_START_TIME = "defaultStartTime";
    /**
     * 结束时间
     */
    public static final String INTENT_PASS_KEY_EXPORT_END_TIME = "defaultEndTime";

    /**
     * These keys carry the type, cooperative number and both tag times across a recreation of the
     * activity.
     */
    private static final String SAVE_INSTANCE_KEY_EXPORT_TYPE = "exportType";
    private static final String SAVE_INSTANCE_KEY_UNION_NUMBER = "unionNumber";
    private static final String SAVE_KEY_START_TIME = "startTime";
    private static final String SAVE_KEY_END_TIME = "endTime";
    private int mExportType;
    private String mUnionNumber;
    private ExportStatisticalPresenter mPresenter;
    private String mEmailStr;
    /**
     * These defaults hold seconds, as read from the intent; 0 means none was given.
     */
    private long mDefaultStartTime;
    private long mDefaultEndTime;

    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.tvComplete)
    protected TextView mTvRight;
    @BindView(R.id.tv_start_month)
    protected TextView mTvStartMonth;
    @BindView(R.id.tv_end_month)
    protected TextView mTvEndMonth;
    @BindView(R.id.ll_end_time)
    protected RelativeLayout mRlEndMonth;
    @BindView(R.id.ll_email)
    protected LinearLayout mRlEmail;
    @BindView(R.id.et_email)
    protected EditText mEtEmail;

    @Override
    protected void initView() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // A missing export type reads as 0, which passes the negative check below but matches
            // neither EXPORT_WORK_STATISTICAL nor EXPORT_TEAM_SUMMARY, so no analytics event is
            // recorded for it.
            mExportType = extra.getInt(INTENT_PASS_KEY_EXPORT_TYPE);
            mUnionNumber = extra.getString(INTENT_PASS_KEY_UNION_NUMBER);
            mDefaultStartTime = extra.getLong(INTENT_PASS_KEY_EXPORT_START_TIME, 0);
            mDefaultEndTime = extra.getLong(INTENT_PASS_KEY_EXPORT_END_TIME, 0);
            //异常废值
            if (mExportType < 0) {
                // finish only schedules closing the screen, so initView carries on after this and
                // still builds the presenter and title.
                intentParamErr();
            }
        } else {
            intentParamErr();
        }
        // The reference is not kept here because the presenter's constructor calls setPresenter on
        // this activity.
        new ExportStatisticalPresenter(this, new TeamStatisticalReposition());
        mTvTitle.setText(getString(R.string.export));
        mTvRight.setText(getString(R.string.confirm));
        mTvRight.setVisibility(View.VISIBLE);
        // The address is pre-filled from the one the presenter stored after the last valid submit.
        if (!TextUtils.isEmpty(AccountInfo.getInstance().getExportEmailAddress())) {
            mEtEmail.setText(AccountInfo.getInstance().getExportEmailAddress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // A restored state replaces the type and cooperative number from the intent. Missing saved
        // times fall back to the current time.
        if (savedInstanceState != null) {
            mExportType = savedInstanceState.getInt(SAVE_INSTANCE_KEY_EXPORT_TYPE);
            mUnionNumber = savedInstanceState.getString(SAVE_INSTANCE_KEY_UNION_NUMBER);
            startTime = savedInstanceState.getLong(SAVE_KEY_START_TIME, System.currentTimeMillis());
            endTime = savedInstanceState.getLong(SAVE_KEY_END_TIME, System.currentTimeMillis());
        }
        // On a fresh start a positive default is used, for example 1600000000 s becomes
        // 1600000000000 ms. Otherwise the saved or current time applies.
        setTextViewTime(mTvStartMonth, new Date(savedInstanceState == null && mDefaultStartTime > 0 ? mDefaultStartTime * 1000 : startTime));
        setTextViewTime(mTvEndMonth, new Date(savedInstanceState == null && mDefaultEndTime > 0 ? mDefaultEndTime * 1000 : endTime));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVE_INSTANCE_KEY_EXPORT_TYPE, mExportType);
        outState.putString(SAVE_INSTANCE_KEY_UNION_NUMBER, mUnionNumber);
        // The tags are saved rather than the displayed text, so the exact milliseconds survive
        // recreation.
        outState.putLong(SAVE_KEY_START_TIME, getTextViewTimeInMillis(mTvStartMonth));
        outState.putLong(SAVE_KEY_END_TIME, getTextViewTimeInMillis(mTvEndMonth));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exprot_statistical_layout);
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_start_time, R.id.titleLeftImage, R.id.tv_start_month, R.id.ll_end_time, R.id.tvComplete, R.id.tv_end_month})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage://返回
                onBackPressed();
                break;
            case R.id.ll_start_time://开始时间
            case R.id.tv_start_month:
                showBeginMonthPickerDialog();
                break;
            case R.id.ll_end_time://结束时间
            case R.id.tv_end_month:
                showEndMonthPickerDialog();
                break;
            case R.id.tvComplete://提交
                // The submit click is recorded for the two known types even when validation then
                // fails.
                if (mExportType == EXPORT_WORK_STATISTICAL) {
                    BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_work_export_submit_click));
                } else if (mExportType == EXPORT_TEAM_SUMMARY) {
                    BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_alliance_work_export_click));
                }
                mEmailStr = mEtEmail.getText().toString();
                // Validation works in milliseconds, while the export call gets seconds, for
                // example 1600000000000 ms becomes 1600000000 s.
                if (mPresenter.checkInputValidity(getTextViewTimeInMillis(mTvStartMonth), getTextViewTimeInMillis(mTvEndMonth), mEmailStr)) {
                    //时间是按照秒来传递
                    mPresenter.exportStatistical(getTextViewTimeInMillis(mTvStartMonth) / 1000, getTextViewTimeInMillis(mTvEndMonth) / 1000,
                            mEmailStr, mExportType, mUnionNumber);
                }
                break;
            default:
                break;
        }
        // Tracking runs after every branch, including clicks that close the page.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty server message wins; otherwise the error code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showBeginMonthPickerDialog() {
        // A one-element array lets the anonymous listener clear the dialog slot, since a captured
        // local must be effectively final.
        final DatePickerDialog[] pickerDialog = {new DatePickerDialog()};
        pickerDialog[0].setTextColor(Color.BLACK);
        pickerDialog[0].setTitleColor(Color.WHITE);
        Calendar ca = Calendar.getInstance();
        //起始时间为系统当前日期的一年前
        ca.add(Calendar.YEAR, -1);
        // The picker allows dates from one year before now up to the present moment.
        pickerDialog[0].setMinDate(ca.getTime());
        //结束时间默认为系统当前日期
        pickerDialog[0].setMaxDate(new Date());

        pickerDialog[0].setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }

            @Override
            public void onAcceptClick(Date date) throws ParseException {
                // Only the start field changes, so picking a start after the end is caught later
                // by checkInputValidity.
                setTextViewTime(mTvStartMonth, date);
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }
        });
        pickerDialog[0].show(getSupportFragmentManager(), "begin");
    }

    /**
     * The text shows the date for the user, while the tag holds the millisecond value that the
     * rest of the class reads. Null input leaves both unchanged.
     */
    private void setTextViewTime(TextView tv, Date date) {
        if (tv != null && date != null) {
            tv.setText(DateUtil.date2yyyyMMdd(date));
            tv.setTag(date.getTime());
        }
    }

    /**
     * 展示的日期转换为时间戳，通过该时间戳获取展示日期的年月日具体值
     * @param textView
     * @return
     */
    private long getTextViewTimeInMillis(TextView textView) {
        // A view with no Long tag yields 0, so an unset date reads as the epoch.
        long time = 0;
        if (textView != null) {
            Object object = textView.getTag();
            if (object != null && object instanceof Long) {
                time = (Long) object;
            }
        }
        return time;
    }

    @Override
    public void showEndMonthPickerDialog() {
        // Same setup as the start picker, with a separate fragment tag so the two dialogs are told
        // apart.
        final DatePickerDialog[] pickerDialog = {new DatePickerDialog()};
        pickerDialog[0].setTextColor(Color.BLACK);
        pickerDialog[0].setTitleColor(Color.WHITE);
        Calendar ca = Calendar.getInstance();
        //起始时间为系统当前日期的一年前
        ca.add(Calendar.YEAR, -1);
        pickerDialog[0].setMinDate(ca.getTime());
        //结束时间默认为系统当前日期
        pickerDialog[0].setMaxDate(new Date());
        pickerDialog[0].setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }

            @Override
            public void onAcceptClick(Date date) throws ParseException {
                // Only the end field changes; an end before the start is rejected on submit.
                setTextViewTime(mTvEndMonth, date);
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }
        });
        pickerDialog[0].show(getSupportFragmentManager(), "end");
    }

    @Override
    public void exitPage() {
        // The presenter calls this on both success and failure, and intentParamErr calls it for
        // bad intent data.
        ExportStatisticalActivity.this.finish();
    }

    @Override
    public void exportSuccess(int exportType) {
        // A type outside the two constants records nothing.
        if (exportType == EXPORT_WORK_STATISTICAL) {
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_work_export_success));
        } else if (exportType == EXPORT_TEAM_SUMMARY) {
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_alliance_work_export_success));
        }
    }

    @Override
    public void setPresenter(ExportStatisticalPresenter presenter) {
        // The presenter is stored here during the presenter's constructor; onClick relies on it
        // being set.
        mPresenter = presenter;
    }

    /**
     * Intent 传递参数错误
     */
    private void intentParamErr() {
        // A toast is shown before closing, so the user sees why the screen went away.
        CustomTools.showToast(getString(R.string.illegalargumentexception), false);
        exitPage();
    }
}
