/*
 * Lets the user pick one day, or a run of consecutive days, among the next seven (tomorrow through
 * a week ahead) on a one-page calendar, and returns the first and last picked days as epoch
 * seconds. setupCalendar wires a cell adapter that greys out days outside selectableDates. It also
 * wires a click listener that runs a two-tap state machine over selectedIndex, awaitingRangeEnd
 * and selectedDates. The first selectable tap starts a range and a tap on a later cell closes it.
 * The confirm button is enabled after the first valid tap and turns selectedDates into the result.
 */
package com.jalmetro.common.common.weather.calendar.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.widget.calendar.CalendarBean;
import com.jalmetro.common.common.widget.calendar.CalendarDateView;
import com.jalmetro.common.common.widget.calendar.CalendarItemAdapter;
import com.jalmetro.common.common.widget.calendar.CalendarUtils;
import com.jalmetro.common.common.widget.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalendarMultiplePickerActivity extends BaseActivity {
    private CalendarDateView calendarDateView;
    private TextView monthText;
    private TextView confirmText;
    /**
     * Picked days in ascending order; the first and last entries become the result range.
     */
    private List<Calendar> selectedDates;
    private List<Calendar> selectableDates;
    /**
     * True after a range start has been tapped and before a later cell completes the range.
     */
    private boolean awaitingRangeEnd = false;
    /**
     * Grid position of the range start, or of the range end once the range is completed; -1 until
     * the first selectable tap.
     */
    private int selectedIndex = -1;

    private void setupCalendar() {
        // Tomorrow, the first selectable day, is handed to the calendar as its selected time.
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        final long selectedTimeMillis = tomorrow.getTimeInMillis();
        final Calendar now = Calendar.getInstance();
        int[] ym = CalendarUtils.getYearMonth(now.getTime());
        monthText.setText(ym[0] + "年" + ym[1] + "月");
        calendarDateView.setPageCount(1);
        calendarDateView.setSelectedTime(selectedTimeMillis, false);
        calendarDateView.setAdapter(new CalendarItemAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean, int position, boolean isSelected) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_multiple_picker_caledar, null);
                }
                TextView text = (TextView) convertView.findViewById(R.id.text);
                // bean.moth is 1-based, hence the -1 against Calendar.MONTH. Today's cell shows a
                // label instead of its day number.
                if (bean.year == now.get(Calendar.YEAR) && bean.moth - 1 == now.get(Calendar.MONTH) && bean.day == now.get(Calendar.DAY_OF_MONTH)) {
                    text.setText("今天");
                } else {
                    text.setText(String.valueOf(bean.day));
                }

                try {
                    if (isSelectable(bean)) {
                        XmlResourceParser colors;
                        // bean.week is compared with Calendar's day constants, so weekends get
                        // their own color list. Resource errors are caught and only printed,
                        // leaving the text color unchanged.
                        if (bean.week == Calendar.SATURDAY || bean.week == Calendar.SUNDAY) {
                            colors = CalendarMultiplePickerActivity.this.getResources().getXml(R.drawable.item_multiple_calendar_weekend_text_color);
                        } else {
                            colors = CalendarMultiplePickerActivity.this.getResources().getXml(R.drawable.item_multiple_calendar_text_color);
                        }
                        text.setTextColor(ColorStateList.createFromXml(CalendarMultiplePickerActivity.this.getResources(), colors));
                    } else {
                        // Days outside the seven-day window are drawn in a fixed grey.
                        text.setTextColor(Color.parseColor("#cccccc"));
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                return convertView;
            }
        });

        calendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {
                // Tapping a non-selectable day undoes its selection and restores the highlight on
                // the current selectedIndex, leaving the picked dates unchanged.
                if (!isSelectable(bean)) {
                    calendarDateView.setViewSelected(position, false);
                    if (selectedIndex != -1) {
                        calendarDateView.setViewSelected(selectedIndex, true);
                    }
                } else {
                    // Every selectable tap rebuilds selectedDates from scratch.
                    selectedDates.clear();
                    if (awaitingRangeEnd) {
                        // Only a later cell closes the range. A tap on the same or an earlier cell
                        // moves the start there and keeps waiting for an end.
                        if (position > selectedIndex) {
                            calendarDateView.setViewSelected(selectedIndex, position, true);
                            awaitingRangeEnd = false;
                            // Dates are built backward from the tapped end day and then reversed,
                            // which relies on consecutive grid positions being consecutive days.
                            // Example: a start at position 10 and an end at 13 give 4 days, added
                            // as end, end-1, end-2 and end-3, then reversed to run from start to
                            // end.
                            final int days = position - selectedIndex + 1;
                            for (int i = 0; i < days; i++) {
                                Calendar calendar = toCalendar(bean);
                                calendar.add(Calendar.DAY_OF_MONTH, -i);
                                selectedDates.add(calendar);
                            }
                            Collections.reverse(selectedDates);
                        } else {
                            selectedDates.add(toCalendar(bean));
                        }
                        selectedIndex = position;
                    } else {
                        // Starting a new range after an earlier one clears all old highlights
                        // first.
                        if (selectedIndex != -1) {
                            calendarDateView.setAllViewUnSelected();
                        }
                        selectedIndex = position;
                        awaitingRangeEnd = true;
                        selectedDates.add(toCalendar(bean));
                    }

                    calendarDateView.setViewSelected(selectedIndex, true);
                    confirmText.setEnabled(true);
                }
            }
        });

        calendarDateView.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
            @Override
            public void onPageChanged(View view, int position, CalendarBean bean) {
                monthText.setText(bean.year + "年" + bean.moth + "月");
            }
        });
        calendarDateView.setAutoSelectItem(false);
        // Confirm stays disabled until a selectable day is tapped.
        confirmText.setEnabled(false);
    }

    /**
     * Linear search matching year, 1-based month and day; a null or unmatched bean is not
     * selectable.
     */
    private boolean isSelectable(CalendarBean bean) {
        boolean result = false;
        if (bean != null) {
            for (Calendar calendar : selectableDates) {
                if (calendar.get(Calendar.YEAR) == bean.year && calendar.get(Calendar.MONTH) + 1 == bean.moth && calendar.get(Calendar.DAY_OF_MONTH) == bean.day) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private Calendar toCalendar(CalendarBean bean) {
        // Time fields are zeroed down to the millisecond, so each date is local midnight and the
        // result seconds are whole days apart.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(bean.year, bean.moth - 1, bean.day, 0, 0, 0);
        return calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_calendar_layout);
        calendarDateView = (CalendarDateView) findViewById(R.id.calendarDateView);
        monthText = (TextView) findViewById(R.id.tv_multiple_calendar_month);
        confirmText = (TextView) findViewById(R.id.tv_calendar_confirm);
        findViewById(R.id.iv_multiple_calendar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDates != null && selectedDates.size() > 0) {
                    // Milliseconds are divided down to seconds and narrowed to int; a single
                    // picked day gives equal start and end.
                    int startTime = (int) (selectedDates.get(0).getTimeInMillis() / 1000);
                    int endTime = (int) (selectedDates.get(selectedDates.size() - 1).getTimeInMillis() / 1000);
                    Intent data = new Intent();
                    data.putExtra("result_param_start_time", startTime);
                    data.putExtra("result_param_end_time", endTime);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
        setupCalendar();
        // Seven entries, from tomorrow (i = 0 adds one day) through seven days ahead, each keeping
        // the current time of day; isSelectable compares only the date fields.
        selectableDates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i + 1);
            selectableDates.add(calendar);
        }
        selectedDates = new ArrayList<>();
    }
}
