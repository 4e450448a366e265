/*
 * Shows a month-paged calendar in a dialog and reports a tapped day to a listener as a Calendar at
 * local midnight, then closes. Callers configure the title, default date, min and max bounds and
 * per-day icons through setters. The title and default date are read once in onCreate, while the
 * bounds and icon list are read each time a cell is bound, so notifyDataChanged redraws with new
 * values. onCreate builds an adapter that styles each cell by border position, today, month flag,
 * range and selection, and wires the arrows and page-change callback to a year-month header.
 */
package com.jalmetro.common.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.widget.calendar.CalendarAdapter;
import com.jalmetro.common.common.widget.calendar.CalendarBean;
import com.jalmetro.common.common.widget.calendar.CalendarDateView;
import com.jalmetro.common.common.widget.calendar.CalendarView;
import com.jalmetro.common.common.widget.calendar.RenderDateBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarDatePickerDialog extends Dialog {

    public CalendarDatePickerDialog(Context context) {
        super(context, R.style.customDialog);
    }

    public CalendarDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CalendarDatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private OnDateSelectedListener mOnDateSelectedListener;
    private CalendarView.OnPageChangeListener mOnPageChangeListener;
    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener){
        mOnDateSelectedListener = onDateSelectedListener;
    }

    public void setOnPageChangeListener(CalendarView.OnPageChangeListener onPageChangeListener){
        mOnPageChangeListener = onPageChangeListener;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    private String mTitle;
    public void setTitle(String title){
        mTitle =title;
    }

    /**
     * A value of 0 or below means start on the current date; like the title, it is read only in
     * onCreate.
     */
    private long mDefaultDateTimestamp;
    public void setDefaultDate(long date){
        mDefaultDateTimestamp = date;
    }

    /**
     * Inclusive bounds compared against each day's local midnight; the defaults 0 and
     * Long.MAX_VALUE leave every day from the epoch onward selectable.
     */
    private long mMinDateTimestamp;
    private long mMaxDateTimestamp = Long.MAX_VALUE;
    /**
     * Per-day icons, searched linearly for every bound cell; null means no cell shows an icon.
     */
    private List<RenderDateBean> mRenderDate;

    private CalendarDateView calendarView;
    public void setMinDate(long date){
        mMinDateTimestamp = date;
    }
    /**
     * Does nothing before onCreate has assigned calendarView; afterwards it rebinds cells, which
     * picks up changed bounds or icon lists.
     */
    public void notifyDataChanged() {
       if (calendarView != null) {
           calendarView.notifyDataChanged();
       }
    }

    public void setMaxDate(long date){
        mMaxDateTimestamp = date;
    }

    public void setRenderDate(List<RenderDateBean> date){
        mRenderDate = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calendar_date_picker);

        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        // The title row becomes visible only for a non-empty title that is not the literal text
        // "null" in any letter case; otherwise it keeps the layout's own visibility.
        if (!StringUtil.isEmpty(mTitle) && !"null".equalsIgnoreCase(mTitle)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }
        calendarView = (CalendarDateView)findViewById(R.id.calendar_date_view);

        // Captured once, so the "今天" cell stays on the date the dialog was created.
        final Calendar now = Calendar.getInstance();
        // Starts the pager on the default date when one was set, otherwise on today.
        if (mDefaultDateTimestamp > 0){
            calendarView.init(mDefaultDateTimestamp,false);
        }
        else {
            calendarView.init(now.getTimeInMillis(), false);
        }
        calendarView.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean, int layoutPosition,
                                boolean isSelectedPosition) {
                // Cells are recycled, so the steps below set each styled property again rather
                // than relying on the inflated defaults.
                if (null == convertView) {
                    convertView = LayoutInflater.from(parentView.getContext())
                            .inflate(R.layout.dialog_calendar_date_picker_item, null);
                }

                if (null == convertView) throw new IllegalStateException("NEVER REACH HERE!");

                // Picks a border drawable by the cell's layout position so edge and corner cells
                // get matching lines; any position outside 1 to 8 gets the full border.
                switch (layoutPosition) {
                    case 1: // 1号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_top_line);
                        break;
                    case 2: // 2号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_bottom_line);
                        break;
                    case 3: // 3号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_left_column);
                        break;
                    case 4: // 4号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_right_column);
                        break;
                    case 5: // 5号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_top_left_corner);
                        break;
                    case 6: // 6号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_top_right_corner);
                        break;
                    case 7: // 7号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_bottom_left_corner);
                        break;
                    case 8: // 8号位
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_bottom_right_corner);
                        break;
                    default: // position 指向其它位置
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_all);
                        break;
                }

                TextView tvDayOfMonth = (TextView) convertView.findViewById(R.id.tv_day_of_month);
                ImageView iv = (ImageView)convertView.findViewById(R.id.calendarImageView);
                // Runs for every cell, including today, so icon state left on a recycled view is
                // overwritten.
                setRenderDay(bean, iv);
                // bean.moth minus one is compared with Calendar.MONTH, which counts from 0; a cell
                // whose moth is 3 matches a MONTH of 2.
                if (bean.year == now.get(Calendar.YEAR)
                        && bean.moth - 1 == now.get(Calendar.MONTH)
                        && bean.day == now.get(Calendar.DAY_OF_MONTH)) {
                    tvDayOfMonth.setText("今天");
                    tvDayOfMonth.setTextColor(getContext().getResources().getColor(R.color.button_color));
                } else{
                    tvDayOfMonth.setText(String.valueOf(bean.day));
                    tvDayOfMonth.setTextColor(getContext().getResources().getColor(R.color.text_standard));
                    // A nonzero mothFlag greys the day number, and the range check after it can
                    // grey it too, so either rule alone is enough to grey a cell.
                    if (bean.mothFlag != 0) {
                        tvDayOfMonth.setTextColor(getContext().getResources().getColor(R.color.gray9));
                    } else {
                        tvDayOfMonth.setTextColor(getContext().getResources().getColor(R.color.text_standard));
                    }

                    if(!isWithinDateRange(bean)) {
                        tvDayOfMonth.setTextColor(getContext().getResources().getColor(R.color.gray9));
                    }
                }

                // Applied last so the white selected text and background override the colours set
                // above.
                if (isSelectedPosition) {
                    setCalendarDateView2SelectedState(convertView);
                }

                convertView.postInvalidate();
                return convertView;
            }
        });

        final TextView tvCalendarTitle = (TextView)findViewById(R.id.tv_calendar_title);
        final Calendar titleDate = Calendar.getInstance();
        // The header starts on the same month the pager was initialised with, adding one because
        // Calendar.MONTH counts from 0.
        titleDate.setTimeInMillis(mDefaultDateTimestamp > 0 ? mDefaultDateTimestamp : now.getTimeInMillis());
        tvCalendarTitle.setText(formatCalendarTitle(titleDate.get(Calendar.YEAR), titleDate.get(Calendar.MONTH) + 1, titleDate.get(Calendar.DAY_OF_MONTH)));
        calendarView.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
            @Override
            public void onPageChange(View currentView, int currentPostion, CalendarBean calendarBean) {
                // Here moth is passed unchanged, since the bean field already holds the month
                // number the header prints.
                tvCalendarTitle.setText(formatCalendarTitle(calendarBean.year,calendarBean.moth,calendarBean.day));
                if(mOnPageChangeListener != null){
                    mOnPageChangeListener.onPageChange(currentView,currentPostion,calendarBean);
                }
            }
        });

        LinearLayout llPreviousMonth = (LinearLayout) findViewById(R.id.ll_previous_month);
        llPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Moves the pager back one page, then reports the click to the Sensors Data
                // analytics SDK.
                calendarView.setCurrentItem(calendarView.getCurrentItem() - 1);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout llNextMonth = (LinearLayout) findViewById(R.id.ll_next_month);
        llNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                calendarView.setCurrentItem(calendarView.getCurrentItem()+1);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        calendarView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View currentView, int currentPosition, CalendarBean dateBean) {
                // The tapped cell is highlighted even when out of range; only an in-range day with
                // a listener set fires the callback and closes the dialog, so with no listener the
                // dialog stays open.
                setCalendarDateView2SelectedState(currentView);
                if(mOnDateSelectedListener != null && dateBean != null && isWithinDateRange(dateBean)){
                    Calendar calendar = Calendar.getInstance();
                    // Milliseconds are cleared separately because set(year, month, day, hour,
                    // minute, second) keeps those from getInstance; the result is local midnight
                    // of the tapped day.
                    calendar.set(Calendar.MILLISECOND, 0);
                    calendar.set(dateBean.year,dateBean.moth - 1,dateBean.day, 0, 0, 0);
                    mOnDateSelectedListener.onDateSelected(calendar);
                    dismiss();
                }
            }
        });
    }

    /**
     * Shows the icon of the first mRenderDate entry on the same day as bean, or hides the view
     * when there is no match or the match's source id is -1. Hiding also clears the image resource
     * so a recycled cell does not keep an older icon. With a null list the view is left untouched.
     */
    private void setRenderDay(CalendarBean bean, View v){
        if (mRenderDate == null || v == null) {
            return;
        }
        RenderDateBean renderDateBean = null;
        for (RenderDateBean date : mRenderDate) {
            if (isSameDay(date, bean)) {
                renderDateBean = date;
                break;
            }
        }

        if (renderDateBean != null) {
            int sourceId = renderDateBean.getSourceId();
            // -1 means no image for this day
            if (sourceId != -1) {
                ImageView iv = (ImageView) v;
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(sourceId);
            } else {
                ImageView iv = (ImageView) v;
                iv.setVisibility(View.GONE);
                iv.setImageResource(0);
            }
        } else {
            ImageView iv = (ImageView) v;
            iv.setVisibility(View.GONE);
            iv.setImageResource(0);
        }
    }

    /**
     * Matches on year, moth and day only, logging each match; either argument being null gives
     * false.
     */
    private boolean isSameDay(CalendarBean bean1, CalendarBean bean2) {
        if (bean1 == null || bean2 == null) {
            return false;
        }

        if (bean1.year == bean2.year && bean1.moth == bean2.moth && bean1.day == bean2.day) {
            LogUtil.i("CalendarDatePickerDialog:", "====>" + bean1.year + bean1.moth + bean1.day);
        }

        return bean1.year == bean2.year && bean1.moth == bean2.moth && bean1.day == bean2.day;
    }

    /**
     * Used both while binding the selected position and directly on a tapped cell.
     */
    private void setCalendarDateView2SelectedState(View view) {
        TextView tvDayOfMonth = (TextView) view.findViewById(R.id.tv_day_of_month);
        tvDayOfMonth.setTextColor(getContext().getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_bg);
    }

    /**
     * format calendar title (year and month);
     */
    private String formatCalendarTitle(int yy, int MM, int dd) {
        // Pads the year to four and the month to two characters, so a month of 3 prints as " 3月"
        // after the year.
        return String.format(Locale.CHINA, "%4d年%2d月", yy, MM);
    }

    /**
     * Builds local midnight of the bean's day and compares it inclusively with the bounds. A
     * minimum that falls after midnight excludes its own day: with the minimum set to 10:00 on
     * some day, that day's midnight is ten hours earlier and fails the check.
     */
    private boolean isWithinDateRange(@NonNull CalendarBean calendarBean) {
        // The @NonNull annotation is not enforced at run time, so null is rejected here
        // explicitly.
        if (calendarBean == null) {
            throw new IllegalArgumentException("CalendarBean must not be null!");
        }

        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendarBean.year,calendarBean.moth - 1,calendarBean.day, 0, 0, 0);

        return calendar.getTimeInMillis() >= mMinDateTimestamp && calendar.getTimeInMillis() <= mMaxDateTimestamp;
    }

    /**
     * Receives the chosen day as a Calendar at local midnight, before the dialog dismisses itself.
     */
    public interface OnDateSelectedListener{
        void onDateSelected(Calendar dateCalendar);
    }
}
