/*
 * A time picker shown as a dialog fragment, anchored to the bottom of the screen and stretched to
 * full width. Callers set the starting date and a listener before showing it. onCreateDialog seeds
 * a Calendar from that date, and the picker's change callback keeps the chosen hour and minute in
 * fields. The confirm button writes them into that Calendar and passes the result to the listener.
 * Neither button dismisses the fragment in this code; the remaining lifecycle overrides only
 * forward events to the analytics helper.
 */
package com.jalmetro.common.common.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    static final String TAG = "TimePickerDialog";

    private TimePicker mTimePicker;
    private OnDatePickerClickListener mOnDatePickerClickListener;
    /**
     * Created in onCreateDialog and holds the date part of the result. onClick relies on it, so
     * confirm works only after the dialog has been built.
     */
    private Calendar mCal;
    private Date mSelDate;
    private Date mMinDate;

    private Date mMaxDate;

    private LinearLayout mAcceptBtn;
    private LinearLayout mCancelBtn;

    /**
     * The last hour and minute seen. They are seeded from mCal and updated by the picker callback,
     * and confirm reads these fields instead of asking the picker.
     */
    int mHour = 0;
    int mMin = 0;

    public void setOnDatePickerClickListener(OnDatePickerClickListener onDatePickerClickListener) {
        this.mOnDatePickerClickListener = onDatePickerClickListener;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_timepicker);
        dialog.setCanceledOnTouchOutside(true);
        // Without a selected date, the result keeps the date from when the dialog was built, and
        // the starting hour and minute come from the current time.
        mCal = Calendar.getInstance();
        if (mSelDate != null) {
            mCal.setTime(mSelDate);
        }

        mHour = mCal.get(Calendar.HOUR_OF_DAY);
        mMin = mCal.get(Calendar.MINUTE);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        //获取控件
        mTimePicker = (TimePicker) dialog.findViewById(R.id.dialog_dashboard_time_timePicker);
        mCancelBtn = (LinearLayout) dialog.findViewById(R.id.addressdialog_cancel);
        mAcceptBtn = (LinearLayout) dialog.findViewById(R.id.addressdialog_confirm);

        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMin = minute;

                LogUtil.d(TAG, "3333=====hour是" + mHour + "    min是" + mMin);
            }
        });

        // The picker is moved to the preset time only when a date was given. The values match
        // mHour and mMin because both come from mSelDate.
        if (mSelDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mSelDate);
            mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            //禁用子控件焦点
            mTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

        //设置点击事件
        mCancelBtn.setOnClickListener(this);
        mAcceptBtn.setOnClickListener(this);

        return dialog;
    }

    public void setSelectedDate(Date date) {
        mSelDate = date;
    }

    public void setMinDate(Date date) {
        mMinDate = date;
    }

    public void setMaxDate(Date date) {
        mMaxDate = date;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (mOnDatePickerClickListener != null) {
            // Nothing is reported when no listener is set, but the analytics call below still
            // runs.
            if (id == R.id.addressdialog_cancel) {
                mOnDatePickerClickListener.onCancelClick(this);
            } else if (id == R.id.addressdialog_confirm) {
                LogUtil.d(TAG, "111111===hour是" + mHour + "    min是" + mMin);
                // Keeps the date held in mCal and replaces only the time, with seconds and
                // milliseconds set to zero. For example, a selected day at 08:30:45 with 14:05
                // picked gives that day at 14:05:00.000.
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

    /**
     * onTimeClick receives the combined date and time. onCancelClick receives the fragment itself,
     * so the receiver can close it.
     */
    public interface OnDatePickerClickListener {
        void onTimeClick(Date time);
        void onCancelClick(DialogFragment dialog);
    }


}
