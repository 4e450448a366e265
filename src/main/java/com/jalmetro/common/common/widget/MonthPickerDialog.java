/*
 * A month picker dialog that shows the twelve months of one year in a grid, with an optional title
 * and an optional inclusive range of months that can be chosen. Callers set the listener, title,
 * default month and bounds before the dialog is first created, because onCreate reads them at that
 * point and copies the bounds into the grid adapter. The shown year changes through the previous
 * and next buttons or a fling, and each change refills the same adapter with that year's month
 * timestamps. Tapping a month inside the range goes through the adapter's listener to the caller's
 * listener and dismisses the dialog. Tapping a month outside it shows a toast that names the
 * allowed range.
 */
package com.jalmetro.common.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthPickerDialog extends Dialog {

    /**
     * The caller's listener. When it is null, a tap only moves the highlight and the dialog stays
     * open.
     */
    private OnMonthSelectedListener mOnMonthSelectedListener;

    /**
     * The year whose months the grid shows. It is set in onCreate and then changed only by the two
     * switch methods, which also update the title.
     */
    private int mCurrentShownYear;

    /**
     * Lower bound. 0 means there is no lower limit, because every check treats only values above 0
     * as set.
     */
    private long mMinMonthTimestamp;

    /**
     * Upper bound. Long.MAX_VALUE stands for no upper limit.
     */
    private long mMaxMonthTimestamp = Long.MAX_VALUE;

    /**
     * The month the dialog opens on. A value of 0 or less opens it on the current month.
     */
    private long mDefaultMonthTimestamp;

    private String mTitle;

    public MonthPickerDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    public MonthPickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected MonthPickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener onMonthSelectedListener) {
        this.mOnMonthSelectedListener = onMonthSelectedListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDefaultMonth(long timestamp) {
        mDefaultMonthTimestamp = timestamp;
    }

    /**
     * Stored as DateUtil returns it for the month that contains timestamp. Call this before the
     * dialog is created, because onCreate hands the bound to the adapter only once.
     */
    public void setMinMonth(long timestamp) {
        mMinMonthTimestamp = DateUtil.getMonthBeginMilliSeconds(timestamp);
    }

    /**
     * Same timing rule as setMinMonth: the adapter copies this value when onCreate runs.
     */
    public void setMaxMonth(long timestamp) {
        mMaxMonthTimestamp = DateUtil.getMonthEndMilliSeconds(timestamp);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_month_picker);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title is shown only when it is set and is not the literal text null in any letter
        // case; otherwise the view keeps the visibility the layout gives it.
        if (!(StringUtil.isEmpty(this.mTitle) || "null".equalsIgnoreCase(this.mTitle))) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(this.mTitle);
        }

        GridView gvMonth = (GridView) findViewById(R.id.gv_months);

        // determine current year and selected month from default month timestamp
        Calendar calendar = Calendar.getInstance();
        if (mDefaultMonthTimestamp > 0) {
            calendar.setTimeInMillis(mDefaultMonthTimestamp);
        }
        // Calendar.MONTH counts from zero, so it maps straight onto grid positions: a default
        // month of March gives position 2.
        int defaultSelectedPosition = calendar.get(Calendar.MONTH);
        mCurrentShownYear = calendar.get(Calendar.YEAR);

        TextView tvYear = (TextView) findViewById(R.id.tv_year);
        tvYear.setText(formatYearTitle(mCurrentShownYear));

        // init grid adapter
        gvMonth.setAdapter(new MonthGridAdapter(this.getContext(),
                generateMonths4Year(mCurrentShownYear),
                defaultSelectedPosition,
                mMinMonthTimestamp,
                mMaxMonthTimestamp,
                new OnMonthSelectedListener() {
                    // Listener used by the adapter. It forwards the month to the caller's listener
                    // and then dismisses the dialog. If the caller set no listener, it does
                    // nothing, and the only effect of the tap is the adapter's highlight update.
                    @Override
                    public void onMonthSelected(Calendar selectedMonth) {
                        if (MonthPickerDialog.this.mOnMonthSelectedListener != null) {
                            if (selectedMonth != null) {
                                MonthPickerDialog.this.mOnMonthSelectedListener.onMonthSelected(selectedMonth);
                                MonthPickerDialog.this.dismiss();
                            }
                        }
                    }
                }));

        // switch to a new year
        final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.OnGestureListener() {
            // Returning false here means the detector does not claim the touch, so taps still
            // reach the month items. Later move events still pass through the detector, which lets
            // it recognise a fling.
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            // Only the sign of the horizontal velocity matters. A leftward fling shows the next
            // year and any other fling shows the previous year, whatever the vertical speed.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityX < 0) {
                    MonthPickerDialog.this.switch2NextYear();
                } else {
                    MonthPickerDialog.this.switch2PreviousYear();
                }
                return true;
            }
        });
        // The touch is consumed only when the detector handled it as a fling.
        gvMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        LinearLayout llPreviousYear = (LinearLayout) findViewById(R.id.ll_previous_year);
        llPreviousYear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MonthPickerDialog.this.switch2PreviousYear();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout llNextYear = (LinearLayout) findViewById(R.id.ll_next_year);
        llNextYear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MonthPickerDialog.this.switch2NextYear();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void switch2PreviousYear() {
        // Stepping back stops once the shown year reaches 0. When a lower bound is set, the step
        // is refused if the new year would fall before the bound's year: with the bound in year Y
        // and Y shown, Y-1 < Y, so nothing changes.
        if (mCurrentShownYear > 0) {
            if (mMinMonthTimestamp > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mMinMonthTimestamp);
                if ((mCurrentShownYear - 1) < calendar.get(Calendar.YEAR)) {
                    return;
                }
            }
            mCurrentShownYear--;
            this.resetCurrentShownYear(mCurrentShownYear);
        }
    }

    private void switch2NextYear() {
        // With the default Long.MAX_VALUE this check still runs, but the bound's year lies so far
        // ahead that it does not block the step.
        if (mMaxMonthTimestamp > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mMaxMonthTimestamp);
            if ((mCurrentShownYear + 1) > calendar.get(Calendar.YEAR)) {
                return;
            }
        }
        mCurrentShownYear++;
        this.resetCurrentShownYear(mCurrentShownYear);
    }

    /**
     * Refills the existing adapter instead of creating a new one, so the bounds and the selected
     * position carry over. As a result, the same month number stays highlighted in the new year.
     */
    private void resetCurrentShownYear(int year) {
        GridView gvMonth = (GridView) this.findViewById(R.id.gv_months);
        ((MonthGridAdapter)gvMonth.getAdapter()).replaceMonths(this.generateMonths4Year(year));

        TextView tvYear = (TextView) findViewById(R.id.tv_year);
        tvYear.setText(formatYearTitle(year));

    }

    /**
     * Pads the year to at least four characters and appends the year character: 987 gives " 987年".
     */
    private String formatYearTitle(int year) {
        return String.format(Locale.CHINA, "%4d年", year);
    }

    /**
     * generate timestamps for months of {@code year}
     *
     * @param year shown year
     * @return list of 12 timestamps with each points to first day of each month
     */
    private List<Long> generateMonths4Year(int year) {
        Calendar calendar = Calendar.getInstance();
        // set(year, month, day, hour, minute, second) does not change milliseconds, so they are
        // cleared here; otherwise every timestamp would carry the millisecond of the current time.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        List<Long> months = new ArrayList<Long>(12);

        for (int i = 0; i < 12; i++) {
            months.add(calendar.getTimeInMillis());
            // Steps one month at a time, giving local midnight on the first day of each month of
            // the year.
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(Calendar selectedMonth);
    }

    /**
     * Grid adapter over exactly twelve month-start timestamps. It keeps its own copy of the bounds
     * and of the selected position, and it reports taps on months inside the range to the listener
     * it was given.
     */
    private final class MonthGridAdapter extends BaseAdapter {

        private static final int MONTH_COUNT_PER_YEAR = 12;

        /**
         * Changed in place by replaceMonths, so the list passed in must support clear and addAll.
         */
        private List<Long> mMonths;

        private int mSelectedPosition;

        private Context mContext;

        private OnMonthSelectedListener mOnMonthSelectedListener;

        private long mMinMonthTimestamp;
        private long mMaxMonthTimestamp = Long.MAX_VALUE;

        /**
         * Rejects anything other than twelve months and a position from 0 to 11. A bound at or
         * below 0 is ignored, which leaves that side at its default of 0 or Long.MAX_VALUE.
         */
        MonthGridAdapter(Context context,
                         List<Long> months,
                         int defaultSelectedPosition,
                         long minMonthTimestamp,
                         long maxMonthTimestamp,
                         OnMonthSelectedListener onMonthSelectedListener) {
            if (months != null) {
                if ((months.size() != MONTH_COUNT_PER_YEAR) || (defaultSelectedPosition < 0) || (defaultSelectedPosition >= MONTH_COUNT_PER_YEAR)) {
                    throw new IllegalArgumentException("");
                }
            } else {
                throw new IllegalArgumentException("");
            }

            this.mContext = context;
            this.mMonths = months;
            this.mSelectedPosition = defaultSelectedPosition;

            this.mOnMonthSelectedListener = onMonthSelectedListener;
            if (minMonthTimestamp > 0) {
                mMinMonthTimestamp = minMonthTimestamp;
            }
            if (maxMonthTimestamp > 0) {
                mMaxMonthTimestamp = maxMonthTimestamp;
            }
        }

        /**
         * Keeps the same list object and notifies the grid, so the visible cells redraw for the
         * new year.
         */
        void replaceMonths(List<Long> months) {
            if (months == null || months.size() != MONTH_COUNT_PER_YEAR) {
                throw new IllegalArgumentException("months count of a year must be " + MONTH_COUNT_PER_YEAR);
            }
            mMonths.clear();
            mMonths.addAll(months);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.mMonths.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mMonths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_month_picker_item, null);
            }

            if (convertView != null) {
                // Positions 0 to 5 and 6 to 11 each get their own set of backgrounds, with
                // separate drawables for the first and last position of each set. The default case
                // covers any other position, which the twelve-month rule excludes.
                switch (position) {
                    case 0:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_top_left_corner);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_top_line);
                        break;
                    case 5:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_top_right_corner);
                        break;
                    case 6:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_bottom_left_corner);
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_bottom_line);
                        break;
                    case 11:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_bottom_right_corner);
                        break;
                    default:
                        convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_border_all);
                }

                TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_month);
                // The label is the month number counted from 1: position 0 shows 1.
                tvMonth.setText(String.valueOf(position + 1));

                // The selected cell gets the highlight background and white text even when it lies
                // outside the range. All other cells are coloured by whether they fall inside the
                // bounds.
                if (this.mSelectedPosition == position) {
                    tvMonth.setTextColor(getContext().getResources().getColor(R.color.white));
                    convertView.setBackgroundResource(R.drawable.dialog_calendar_date_picker_item_bg);
                } else if (isWithinMonthRange(this.mMonths.get(position))) {
                    tvMonth.setTextColor(mContext.getResources().getColor(R.color.text_standard));
                } else {
                    tvMonth.setTextColor(mContext.getResources().getColor(R.color.gray9));
                }

                // The tag carries the position back to the shared click listener below.
                convertView.setTag(position);
                convertView.setOnClickListener(mMonthItemOnClickListener);
            } else {
                throw new IllegalStateException("NEVER REACH HERE!");
            }

            return convertView;
        }

        /**
         * Inclusive at both ends. The month's start timestamp is compared, so a month counts as
         * inside when its first instant lies within the bounds.
         */
        private boolean isWithinMonthRange(long monthTimestamp) {
            return monthTimestamp >= mMinMonthTimestamp && monthTimestamp <= mMaxMonthTimestamp;
        }

        private View.OnClickListener mMonthItemOnClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int position = (int) v.getTag();
                long selectedMonth = MonthGridAdapter.this.mMonths.get(position);
                if (MonthGridAdapter.this.mOnMonthSelectedListener != null) {
                    // Inside the range, the listener runs first and the highlight is updated after
                    // it. The dialog's listener may already have dismissed the dialog by the time
                    // the grid redraws.
                    if (isWithinMonthRange(selectedMonth)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(selectedMonth);
                        MonthGridAdapter.this.mOnMonthSelectedListener.onMonthSelected(calendar);

                        MonthGridAdapter.this.mSelectedPosition = position;
                        MonthGridAdapter.this.notifyDataSetChanged();
                    } else {
                        // Outside the range, the toast names the allowed range, with each bound
                        // shown as a year and month marked as inclusive. Both bounds give a
                        // "between" message, only a lower bound gives an "after" message, and only
                        // an upper bound gives a "before" message.
                        StringBuilder promptMsg = new StringBuilder();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月（含）", Locale.CHINA);
                        if (MonthGridAdapter.this.mMinMonthTimestamp > 0) {
                            if (MonthGridAdapter.this.mMaxMonthTimestamp < Long.MAX_VALUE) {
                                promptMsg.append("只能选择");
                                promptMsg.append(sdf.format(MonthGridAdapter.this.mMinMonthTimestamp));
                                promptMsg.append("至");
                                promptMsg.append(sdf.format(MonthGridAdapter.this.mMaxMonthTimestamp));
                                promptMsg.append("之间的月份");
                            } else {
                                promptMsg.append("只能选择");
                                promptMsg.append(sdf.format(MonthGridAdapter.this.mMinMonthTimestamp));
                                promptMsg.append("之后的月份");
                            }
                        } else {
                            if (MonthGridAdapter.this.mMaxMonthTimestamp > 0) {
                                promptMsg.append("只能选择");
                                promptMsg.append(sdf.format(MonthGridAdapter.this.mMaxMonthTimestamp));
                                promptMsg.append("之前的月份");
                            } else {
                                promptMsg.append("可选月份区间设置错误！");
                            }
                        }
                        Toast.makeText(MonthGridAdapter.this.mContext,
                                promptMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without a listener, the tap only moves the highlight and skips the range
                    // check.
                    MonthGridAdapter.this.mSelectedPosition = position;
                    MonthGridAdapter.this.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
    }
}
