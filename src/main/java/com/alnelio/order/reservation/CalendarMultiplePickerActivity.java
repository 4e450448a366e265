/*
 * Lets the user pick several reservation days for one work car and returns them to the caller as a
 * JSON array of epoch seconds. onCreate reads the prior selection into mUniqueSelectedDays and
 * builds the calendar. onStart then fetches the car's available days whenever mNeedRefresh is set,
 * and the response fills mAvailableCalendars before the calendar is redrawn. The cell adapter and
 * the click listener both look each day up in these two lists to decide colour, busy label,
 * selection or a busy-order dialog. The confirm button encodes the selection and finishes with
 * RESULT_OK; an event of one type sets mNeedRefresh so the next onStart reloads.
 */
package com.alnelio.order.reservation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.widget.CustomDialog;
import com.jalmetro.common.common.widget.calendar.CalendarAdapter;
import com.jalmetro.common.common.widget.calendar.CalendarBean;
import com.jalmetro.common.common.widget.calendar.CalendarDateView;
import com.jalmetro.common.common.widget.calendar.CalendarUtil;
import com.jalmetro.common.common.widget.calendar.CalendarView;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description: 日历多选页面
 *
 */
@BindEventBus
public class CalendarMultiplePickerActivity extends BaseActivity {

    /**需要返回的参数 **/
    public static final String RESULT_PARAM_TIME = "result_param_time";

    /**携带过来的参数key **/
    public static final String INTENT_WORK_CAR_ID = "intent_work_car_id";
    /**
     * Holds a JSON array of whole seconds, the same format the confirm button returns under
     * RESULT_PARAM_TIME, so a caller can pass a previous result back in.
     */
    public static final String INTENT_KEY_SELECT_TIME = "intent_key_select_time";

    /**
     * Rebuilt from each successful non-empty server response. The lookups below scan it linearly,
     * and the first entry matching a date wins.
     */
    private List<AvailableCalendarBean> mAvailableCalendars;

    /**
     * 作业主键ID
     **/
    private String mCarId;

    /**
     * 已选择的时间字符串
     **/
    private String mInitialSelectTimes;

    /**
     * Kept sorted by date ascending with no duplicate dates by add2UniqueSelectedDays. Each entry
     * is a fresh CalendarBean holding only year, moth and day.
     */
    private List<CalendarBean> mUniqueSelectedDays;

    private TextView mConfirmBtn;

    private TextView mTitleMonth;

    private CalendarDateView mCalendarDateView;

    /**
     * Set on creation and by the refresh event, and cleared by either network callback, so onStart
     * fetches only when a reload is pending.
     */
    private boolean mNeedRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the car id and prior selection from the intent and always loads. A
        // recreated activity loads again too, since the available days are not kept.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            mCarId = intent.getStringExtra(INTENT_WORK_CAR_ID);
            mInitialSelectTimes = intent.getStringExtra(INTENT_KEY_SELECT_TIME);
            mNeedRefresh = true;
        } else {
            mCarId = savedInstanceState.getString(INTENT_WORK_CAR_ID);
            mInitialSelectTimes = savedInstanceState.getString(INTENT_KEY_SELECT_TIME);
            mNeedRefresh = true;
        }

        mAvailableCalendars = new ArrayList<>();
        mUniqueSelectedDays = new ArrayList<>();
        // 初始化之前已选择的时间
        if (!TextUtils.isEmpty(mInitialSelectTimes)) {
            try {
                Calendar calendar = Calendar.getInstance();
                // Each entry is read as an int count of seconds and multiplied by 1000L, so the
                // product is computed as a long. One Calendar is reused because only its date
                // fields are copied out.
                final JSONArray selectTimesArr = new JSONArray(mInitialSelectTimes);
                for (int i = 0; i < selectTimesArr.length(); i++) {
                    final int time = (int) selectTimesArr.get(i);
                    calendar.setTimeInMillis(time * 1000L);
                    // Calendar months start at 0, while CalendarBean.moth starts at 1, hence the
                    // +1.
                    add2UniqueSelectedDays(new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The layout is built only after the prior selection is parsed, so the first drawn cells
        // can already show it as selected.
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mNeedRefresh) {
            getAvailableCalendars();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_WORK_CAR_ID, mCarId);
        // Only the string the activity was started with is saved, not mUniqueSelectedDays, so
        // after recreation the selection starts again from the original picks.
        outState.putString(INTENT_KEY_SELECT_TIME, mInitialSelectTimes);
    }

    /**
     * 判断是否是有效日期
     *
     * @param day 对应的日期
     * @return 是否为有效日期
     */
    private boolean isAvailableDay(CalendarBean day) {
        if (day != null) {
            for (AvailableCalendarBean availableCalendarBean : mAvailableCalendars) {
                // A match needs year, month (converted to 1-based) and day of month to be equal;
                // the time of day is ignored.
                if (availableCalendarBean.getCalendar().get(Calendar.YEAR) == day.year
                        && availableCalendarBean.getCalendar().get(Calendar.MONTH) + 1 == day.moth
                        && availableCalendarBean.getCalendar().get(Calendar.DAY_OF_MONTH) == day.day) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断有效日期是否繁忙（禁止多选），默认为false
     *
     * @param day 对应的日期
     * @return 是否为繁忙日期
     */
    private boolean isDayBusy(CalendarBean day) {
        if (day != null) {
            for (AvailableCalendarBean availableCalendarBean : mAvailableCalendars) {
                if (availableCalendarBean.getCalendar().get(Calendar.YEAR) == day.year
                        && availableCalendarBean.getCalendar().get(Calendar.MONTH) + 1 == day.moth
                        && availableCalendarBean.getCalendar().get(Calendar.DAY_OF_MONTH) == day.day) {
                    // Returns the first matching entry's flag. A day that is not available at all
                    // also gives false.
                    return availableCalendarBean.isBusy();
                }
            }
        }
        return false;
    }

    /**
     * 获取已预约的工单号
     * @param day 对应的日期
     * @return 繁忙日期对应的（被预约的）工单号
     */
    private String getOrderNumber(CalendarBean day) {
        if (day != null) {
            for (AvailableCalendarBean availableCalendarBean : mAvailableCalendars) {
                if (availableCalendarBean.getCalendar().get(Calendar.YEAR) == day.year
                        && availableCalendarBean.getCalendar().get(Calendar.MONTH) + 1 == day.moth
                        && availableCalendarBean.getCalendar().get(Calendar.DAY_OF_MONTH) == day.day) {
                    return availableCalendarBean.getOrderNumber();
                }
            }
        }
        // "0" is returned when the day is null or has no matching entry.
        return "0";
    }

    private void initLayout() {
        setContentView(R.layout.multiple_calendar_layout);
        mCalendarDateView = findViewById(R.id.calendarDateView);
        mTitleMonth = findViewById(R.id.tv_multiple_calendar_month);
        mConfirmBtn = findViewById(R.id.tv_calendar_confirm);
        findViewById(R.id.iv_multiple_calendar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the click does nothing and the activity stays open.
                if (mUniqueSelectedDays != null && mUniqueSelectedDays.size() > 0) {
                    final JSONArray selectTimesArr = new JSONArray();
                    for (CalendarBean data : mUniqueSelectedDays) {
                        Calendar calendar = parseCalendarBean2Calendar(data);
                        // Each day becomes local midnight in seconds; for example, 2024-05-03 is
                        // set to 00:00:00.000 on that date before dividing by 1000.
                        int time = (int) (calendar.getTimeInMillis() / 1000);
                        selectTimesArr.put(time);
                    }
                    final Intent resultDate = new Intent();
                    resultDate.putExtra(RESULT_PARAM_TIME, selectTimesArr.toString());
                    setResult(Activity.RESULT_OK, resultDate);
                    finish();
                }
            }
        });
        setCalendarView();
    }

    @Override
    protected void setContentView() {
        //do nothing,just fit the abstract method
    }

    @Override
    protected void initView() {
        //do nothing,just fit the abstract method
    }

    private Calendar parseCalendarBean2Calendar(CalendarBean bean) {
        Calendar currentCalendar = Calendar.getInstance();
        // set(year, month, day, h, m, s) leaves milliseconds untouched, so they are cleared first
        // to give an exact midnight.
        currentCalendar.set(Calendar.MILLISECOND, 0);
        // moth is 1-based and Calendar months are 0-based; a bean for May (moth 5) is set as month
        // 4.
        currentCalendar.set(bean.year, bean.moth - 1, bean.day, 0, 0, 0);
        return currentCalendar;
    }

    private void showToast(final int errorCode, final String errorMsg) {
        // A non-empty server message is preferred; otherwise the error code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    private void getAvailableCalendars() {
        showLoading();
        NetWorkActions.getInstance().getAvailableDays(mCarId, new BaseRequest.Listener<ReservationDayNetBean>() {

            @Override
            public void onResponse(ReservationDayNetBean result, boolean isFromCache) {
                hideLoading();
                // Cleared before the result is checked, so a server error also stops onStart from
                // fetching again until the refresh event arrives.
                mNeedRefresh = false;
                if (result.getErrno() == 0) {
                    final List<ReservationDayNetBean.DayData> list = result.getDataList();
                    // An empty or null list keeps the previously loaded days and does not redraw.
                    if (list != null && !list.isEmpty()) {
                        convert2AvailableCalendarBean(list);
                        mCalendarDateView.notifyDataChanged();
                        // The button is only enabled here, never disabled, because the selection
                        // is unchanged by a reload.
                        if (!mUniqueSelectedDays.isEmpty()) {
                            mConfirmBtn.setEnabled(true);
                        }
                    }
                } else {
                    showToast(result.getErrno(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                hideLoading();
                showToast(errorCode, "");
                mNeedRefresh = false;
            }

        }, this);
    }

    private Calendar parseTime2Calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private void convert2AvailableCalendarBean(List<ReservationDayNetBean.DayData> reservationDays) {
        if (reservationDays != null) {
            if (mAvailableCalendars != null && !mAvailableCalendars.isEmpty()) {
                mAvailableCalendars.clear();
            }
            for (ReservationDayNetBean.DayData day : reservationDays) {
                AvailableCalendarBean availableCalendarBean = new AvailableCalendarBean();
                // The time string is converted to an int number of seconds, with -1 given as the
                // fallback, and then to milliseconds.
                final Calendar calendar = parseTime2Calendar(JavaTypesHelper.toInt(day.getTime(), -1) * 1000L);
                availableCalendarBean.setCalendar(calendar);
                // A flag of 0 marks the day busy; any other value marks it free.
                availableCalendarBean.setBusy(0 == day.getIsBusy());
                availableCalendarBean.setOrderNumber(String.valueOf(day.getOrderNumber()));
                mAvailableCalendars.add(availableCalendarBean);
            }
        }
    }

    private void setCalendarView() {
        // The calendar is initialised with tomorrow as its first selected moment, while the title
        // shows the current year and month.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // 从明天开始
        final long firstSelected = tomorrow.getTimeInMillis();
        final Calendar now = Calendar.getInstance();
        Date currentDate = now.getTime();
        int[] ymd = CalendarUtil.getYmd(currentDate);
        mTitleMonth.setText(ymd[0] + "年" + ymd[1] + "月");
        // The page count is set before init and setAdapter are called.
        mCalendarDateView.setPageCount(3);
        mCalendarDateView.init(firstSelected, false);
        mCalendarDateView.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View view, ViewGroup viewGroup, CalendarBean data, int position, boolean isFillBlank) {
                View selectTimePickerView = view;
                // Recycled cell views are reused, and a new cell is inflated only when none is
                // given.
                if (view == null) {
                    //选中效果
                    selectTimePickerView = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.item_multiple_picker_caledar, null);
                }

                TextView text = selectTimePickerView.findViewById(R.id.text);
                TextView busyText = selectTimePickerView.findViewById(R.id.isBusy);

                // Compares against the now captured when the calendar was set up, so the "today"
                // label stays on that date.
                if (data.year == now.get(Calendar.YEAR)
                        && data.moth - 1 == now.get(Calendar.MONTH)
                        && data.day == now.get(Calendar.DAY_OF_MONTH)) {
                    text.setText("今天");
                } else {
                    text.setText(String.valueOf(data.day));
                }
                try {
                    // Only days returned by the server get the colour lists, the busy or free
                    // label and possible selection; every other day is drawn in a fixed colour,
                    // with no label, unselected.
                    if (isAvailableDay(data)) {
                        XmlResourceParser xrp;
                        if (data.week == 1 || data.week == 7) {
                            // 周六、周日单独处理
                            xrp = getResources().getXml(R.drawable.item_multiple_calendar_weekend_text_color);
                        } else {
                            xrp = getResources().getXml(R.drawable.item_multiple_calendar_text_color);
                        }
                        // The colour list is built from the XML resource, so it can hold a
                        // different colour for each view state such as selected.
                        final ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        text.setTextColor(csl);

                        if (isDayBusy(data)) {
                            busyText.setText("忙");
                            busyText.setTextColor(getResources().getColor(R.color.calendar_busy));
                        } else {
                            busyText.setText("闲");
                            busyText.setTextColor(getResources().getColor(R.color.white));
                        }
                        busyText.setVisibility(View.VISIBLE);

                        // add2UniqueSelectedDays returns without change when the day is already
                        // present, so this branch only marks the cell selected.
                        if (isUniqueSelectedDaysContains(data)) {
                            add2UniqueSelectedDays(data);
                            selectTimePickerView.setSelected(true);
                        } else {
                            selectTimePickerView.setSelected(false);
                        }
                    } else {
                        text.setTextColor(Color.parseColor("#cccccc"));
                        busyText.setVisibility(View.GONE);
                        selectTimePickerView.setSelected(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return selectTimePickerView;
            }
        });
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean data) {
                if (isAvailableDay(data)) {
                    // Clicking a selected day always unselects it, even if it is busy. A busy day
                    // that is not selected cannot be picked and opens the dialog instead.
                    if (isUniqueSelectedDaysContains(data)) {
                        removeFromUniqueSelectedDays(data);
                        mCalendarDateView.setViewSelected(position, false);
                    } else {
                        if (isDayBusy(data)) {
                            mCalendarDateView.setViewSelected(position, false);
                            showReservationBusyDialog(getOrderNumber(data),
                                    UserRoleEnum.BOSS_ROLE == PlatformPermissionsManagementUtil.getInstance().getUserRole());
                        } else {
                            add2UniqueSelectedDays(data);
                            mCalendarDateView.setViewSelected(position, true);
                        }
                    }
                } else {
                    mCalendarDateView.setViewSelected(position, false);
                }
                // Recomputed after every click, so the button is enabled exactly when at least one
                // day is selected.
                mConfirmBtn.setEnabled(!mUniqueSelectedDays.isEmpty());
            }
        });
        mCalendarDateView.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
            @Override
            public void onPageChange(View v, int position, CalendarBean data) {
                mTitleMonth.setText(data.year + "年" + data.moth + "月");
                // Redraws the cells after a page change, so the new month shows the loaded days
                // and the current selection.
                mCalendarDateView.notifyDataChanged();
            }
        });
        // The view is told not to auto-select an item; selection state comes only from the adapter
        // and from the click listener.
        mCalendarDateView.setAutoSelectItem(false);
    }

    /**
     * 是否包含该日期
     *
     * @param calendarBean
     */
    private boolean isUniqueSelectedDaysContains(CalendarBean calendarBean) {
        boolean isContains = false;
        // Matching is by year, moth and day only.
        if (mUniqueSelectedDays != null && calendarBean != null) {
            for (CalendarBean data : mUniqueSelectedDays) {
                if (data.year == calendarBean.year && data.moth == calendarBean.moth && data.day == calendarBean.day) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    /**
     * 向多选容器中添加新的日期
     *
     * @param calendarBean
     */
    private void add2UniqueSelectedDays(CalendarBean calendarBean) {
        if (mUniqueSelectedDays != null && calendarBean != null) {
            // insertIdx counts existing days with a smaller year*10000+moth*100+day key. For
            // example, 2024-05-03 gives 20240503.
            int insertIdx = 0;
            for (CalendarBean data : mUniqueSelectedDays) {
                if (data.year == calendarBean.year && data.moth == calendarBean.moth && data.day == calendarBean.day) {
                    //如果存在，则什么都不做
                    return;
                }
                if (calendarBean.year * 10000 + calendarBean.moth * 100 + calendarBean.day > data.year * 10000 + data.moth * 100 + data.day) {
                    insertIdx++;
                }
            }
            // For example, with 2024-05-01 and 2024-05-10 stored, adding 2024-05-03 beats only the
            // first key, so insertIdx is 1 and the list stays ascending.
            mUniqueSelectedDays.add(insertIdx, new CalendarBean(calendarBean.year, calendarBean.moth, calendarBean.day));
        }
    }

    /**
     * 向多选容器中移除新的日期
     *
     * @param calendarBean
     */
    private void removeFromUniqueSelectedDays(CalendarBean calendarBean) {
        if (mUniqueSelectedDays != null && calendarBean != null) {
            CalendarBean matchedDay = null;
            for (CalendarBean data : mUniqueSelectedDays) {
                if (data.year == calendarBean.year && data.moth == calendarBean.moth && data.day == calendarBean.day) {
                    matchedDay = data;
                    break;
                }
            }
            // If no entry matched, matchedDay is null and the remove call leaves the list
            // unchanged.
            mUniqueSelectedDays.remove(matchedDay);
        }
    }

    private void showReservationBusyDialog(String orderNumber, boolean isBoss) {
        final CustomDialog customDialog = new CustomDialog(this);
        if (isBoss) {
            // The order number is formatted into the message string. Here the positive button
            // opens the order detail page, and cancel just closes the dialog.
            customDialog.setMessage(getString(R.string.reservation_busy_day_boss_info, orderNumber));
            customDialog.setNegativeButton(getString(R.string.cancel), null);
            customDialog.setPositiveButton(getString(R.string.reservation_busy_dialog_goto_order), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoOrderDetailActivity(orderNumber);
                }
            });
        } else {
            // Other roles see the order number with a single confirm button that only closes the
            // dialog.
            customDialog.setMessage(getString(R.string.reservation_busy_day_no_boss_info, orderNumber));
            customDialog.setPositiveButton(getString(R.string.confirm), null);
        }
        customDialog.show();
    }

    private void gotoOrderDetailActivity(String orderNumber) {
        Bundle bundle = new Bundle();
        // The order number is passed under "order_id" with isProprietary set to false.
        bundle.putString("order_id", orderNumber);
        bundle.putBoolean("isProprietary", false);
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // A null event or any other type leaves the flag as it is. The reload happens on the next
        // onStart, not at once.
        if (event != null && event.getEventType() == 65554) {
            mNeedRefresh = true;
        }
    }

}
