package com.jalmetro.common.common.widget;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom-anchored, full-width date picker with a cancel and a confirm button above it. Confirm
 * reports the chosen day (the time of day of the selected date is kept), limited to the min/max
 * dates. Closing is left to the listener.
 */
public class DatePickerDialog extends DialogFragment implements View.OnClickListener {

    static final String TAG = "DatePickerDialog";

    private DatePicker mDatePicker;
    private OnDatePickerClickListener mOnDatePickerClickListener;
    private Date mSelDate;
    private Date mMinDate;
    private Date mMaxDate;
    private boolean mShowDay = true;
    private int mTitleColor = Color.WHITE;
    private int mTextColor = Color.BLACK;
    private TextView mCancelBtn;
    private TextView mAcceptBtn;

    public void setOnDatePickerClickListener(OnDatePickerClickListener onDatePickerClickListener) {
        this.mOnDatePickerClickListener = onDatePickerClickListener;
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

    /**
     * false shows only the year and month columns (the day of the selected date is kept).
     */
    public void setShowDay(boolean showDay) {
        mShowDay = showDay;
    }

    /**
     * Background colour of the button bar.
     */
    public void setTitleColor(int color) {
        mTitleColor = color;
    }

    /**
     * Colour of the button texts.
     */
    public void setTextColor(int color) {
        mTextColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        return dialog;
    }

    private View createContentView() {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (14 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(mTitleColor);
        mCancelBtn = new TextView(getContext());
        mCancelBtn.setText(android.R.string.cancel);
        mAcceptBtn = new TextView(getContext());
        mAcceptBtn.setText(android.R.string.ok);
        mAcceptBtn.setGravity(Gravity.END);
        for (TextView button : new TextView[]{mCancelBtn, mAcceptBtn}) {
            button.setTextColor(mTextColor);
            button.setTextSize(16);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(this);
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDatePicker = new DatePicker(getContext());
        mDatePicker.setCalendarViewShown(false);
        mDatePicker.setSpinnersShown(true);
        if (mMinDate != null) {
            mDatePicker.setMinDate(mMinDate.getTime());
        }
        if (mMaxDate != null) {
            mDatePicker.setMaxDate(mMaxDate.getTime());
        }
        Calendar cal = Calendar.getInstance();
        if (mSelDate != null) {
            cal.setTime(mSelDate);
        }
        mDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDatePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (!mShowDay) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayView = dayId == 0 ? null : mDatePicker.findViewById(dayId);
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
        }
        root.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * The date the picker shows, on the time of day of the selected date (or now).
     */
    private Date getPickedDate() {
        Calendar cal = Calendar.getInstance();
        if (mSelDate != null) {
            cal.setTime(mSelDate);
        }
        cal.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mMinDate != null && cal.getTime().before(mMinDate)) {
            cal.setTime(mMinDate);
        }
        if (mMaxDate != null && cal.getTime().after(mMaxDate)) {
            cal.setTime(mMaxDate);
        }
        return cal.getTime();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, clicks do nothing; closing is left to the listener.
        if (mOnDatePickerClickListener != null) {
            if (v == mCancelBtn) {
                mOnDatePickerClickListener.onCancelClick();
            } else if (v == mAcceptBtn) {
                try {
                    mOnDatePickerClickListener.onAcceptClick(getPickedDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    public interface OnDatePickerClickListener {
        void onCancelClick();

        void onAcceptClick(Date date) throws ParseException;
    }
}
