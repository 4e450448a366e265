/*
 * A bottom-anchored, full-width dialog fragment for picking an hour and minute. onCreateDialog
 * builds the dialog, seeds a calendar and the picker from the selected date, or from the current
 * time when none is set, and tracks every picker change in mHour and mMin. On confirm, those
 * values are written into that calendar with seconds and milliseconds zeroed, and the resulting
 * Date is passed to the listener. The day part of the result comes from the selected date, or from
 * today when none is set. The lifecycle overrides forward to the superclass and then report to the
 * Sensors Data tracker.
 */
package com.alnelio.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;

/**
 *  时间选择器
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Tag for the debug logs written by this dialog.
     */
    static final String TAG = "TimePickerDialog";

    /**
     * 日历对象
     */
    private Calendar mCal;
    /**
     * 取消按钮
     */
    private LinearLayout mCancelBtn;
    /**
     * 确认选择按钮
     */
    private LinearLayout mAcceptBtn;
    /**
     * 时间选择器
     */
    private TimePicker mTimePicker;
    /**
     * 当前选中的时间
     */
    private Date mSelDate;
    /**
     * 可以选择的最小时间
     */
    private Date mMinDate;
    /**
     * 可以选择的最大时间
     */
    private Date mMaxDate;
    /**
     * 选择时间的对话框与界面之间的监听器
     */
    private OnDatePickerClickListener mOnDatePickerClickListener;

    /**
     * 选择时间的对话框与界面之间的监听器
     */
    public void setOnDatePickerClickListener(OnDatePickerClickListener onDatePickerClickListener){
        // With no listener set, both buttons do nothing beyond the analytics call.
        this.mOnDatePickerClickListener = onDatePickerClickListener;
    }
    /**
     * 时
     */
	int mHour = 0;
	/**
	 * 分
	 */
	int mMin = 0;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The dialog is built directly with a custom style and given its content here, not through
        // a fragment view.
        Dialog dialog = new Dialog(getContext(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置Dialog主体内容
        dialog.setContentView(R.layout.dialog_timepicker);
        dialog.setCanceledOnTouchOutside(true);

		// A new calendar on each creation; confirm later writes the picked time into this same
		// instance.
		mCal = Calendar.getInstance();
		if (mSelDate != null) {
            //取选中时间
			mCal.setTime(mSelDate);
		}
        //设置时
		mHour = mCal.get(Calendar.HOUR_OF_DAY);
        //设置分
		mMin = mCal.get(Calendar.MINUTE);

        //获取当前Dialog的显示窗口
        Window window = dialog.getWindow();
        // Window attributes are read, changed and written back so the dialog sits at the bottom
        // and spans the full width.
        WindowManager.LayoutParams wlp = window.getAttributes();
        //设置Dialog显示位置
        wlp.gravity = Gravity.BOTTOM;
        //设置Dialog显示宽度
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        //获取时间选择器对象
        mTimePicker = (TimePicker) dialog.findViewById(R.id.dialog_dashboard_time_timePicker);

        mCancelBtn = (LinearLayout) dialog.findViewById(R.id.addressdialog_cancel);
        mAcceptBtn = (LinearLayout) dialog.findViewById(R.id.addressdialog_confirm);

        //时间选择器值改变的监听器
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener()
        {
            //时间改变的方法
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Keeps the latest picker values so confirm reads these fields and does not query
                // the picker.
                mHour = hourOfDay;
                mMin = minute;
                LogUtil.d(TAG, "3333=====hour是" + mHour + "    min是" + mMin);
            }
        });

        // The picker is preset only when a date was given; otherwise it keeps its own initial
        // time.
        if (mSelDate != null)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mSelDate);
            mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            // Blocks focus for the picker's child views.
            mTimePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        }

        mCancelBtn.setOnClickListener(this);//取消按钮的监听
        mAcceptBtn.setOnClickListener(this);//确认按钮的监听
        return dialog;
    }



    /**
     *  设置选择时间
     *
     * @param selDate
     */
    public void setSelectedDate(Date selDate)
    {
        this.mSelDate = selDate;
    }

    /**
     * 可以选择的最小时间
     *
     * @param minDate
     */
    public void setMinDate(Date minDate)
    {
        this.mMinDate = minDate;
    }

    /**
     * 可以选择的最大时间
     *
     * @param maxDate
     */
    public void setMaxDate(Date maxDate)
    {
        this.mMaxDate = maxDate;
    }


    /**
     * 点击事件
     * @param v
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
		int id = v.getId();
		// Both branches need the listener, so without one a click leaves the dialog as it is.
		if (mOnDatePickerClickListener != null) {
			if (id == R.id.addressdialog_cancel) {
				mOnDatePickerClickListener.onCancelClick(this);
			} else if (id == R.id.addressdialog_confirm) {
				LogUtil.d(TAG, "111111===hour是" + mHour + "    min是" + mMin);
				// If the selected date held 14:37:12 and the user changed nothing, confirming
				// yields the same day at 14:37:00.000.
				mCal.set(Calendar.HOUR_OF_DAY, mHour);
				mCal.set(Calendar.MINUTE, mMin);
				mCal.set(Calendar.SECOND, 0);
				mCal.set(Calendar.MILLISECOND, 0);
				mOnDatePickerClickListener.onTimeClick(mCal.getTime());
				LogUtil.d(TAG, "2222=====hour是" + mHour + "    min是" + mMin);
			}
		}
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择时间的对话框与界面之间的监听器。
     */
    public interface OnDatePickerClickListener
    {
        void onCancelClick(DialogFragment dialog);
        void onTimeClick(Date date);
    }

    /**
     * Each lifecycle override below calls the superclass first, then passes the same arguments to
     * the matching Sensors Data tracking call.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
