/*
 * A form row that shows a label and a date text, and lets the user pick a date, or a date and
 * time, through picker dialogs. The chosen moment is kept as whole seconds since the epoch in the
 * bean's default time, which is the one value read back by getInput and used to rebuild the shown
 * text. initLayout must run first: it binds the views, fills the text from the bean and, for
 * editable rows, wires a click that opens the picker matching the bean's type. For type 31 a date
 * picker leads into a time picker, and the result comes back through OnTimeSelectedListener; types
 * 3 and 7 use one date picker.
 */
package com.jalmetro.common.common.form.itemview.choosedataview;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.ChooseDateItemBean;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.jalmetro.common.common.widget.TimePickerDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择器
 * 年月日
 */
public class ChooseDateInputView extends BaseFormItemView<ChooseDateItemBean> {

    // 选择的时间类型
    private static final int CHOOSE_YEAR_MONTH_DAY_HOUR_MINUTE = 31;
    /**
     * Type codes are matched against the bean's getType(). Any other value gets no initial text,
     * and a click on it opens no dialog.
     */
    private static final int CHOOSE_YEAR_MONTH_DAY = 7;
    private static final int CHOOSE_YEAR_MONTH = 3;

    // 最大可选时间为今天
    private static final int CHOOSE_MAX_TIME_IS_NOW = -100;


    private LinearLayout mChooseDateLinearLayout;
    private TextView mChooseDateLable;
    private TextView mChooseDateInfo;
    /**
     * Holds the selection as seconds in its default time. The click handlers write to it and
     * getInput reads from it.
     */
    private ChooseDateItemBean mChooseDateBean;
    /**
     * Copied once in initLayout, so later changes to the bean's flag are not seen by isInputValid.
     */
    private boolean mIsNecessary;
    private UserInputValueChangeListener<String> mOnInputChangeListener;
    private Context mContext;

    public ChooseDateInputView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initLayout(final ChooseDateItemBean data) {
        // The inflater attaches the layout to this view, so the findViewById calls below can find
        // the child views.
        LayoutInflater.from(getContext()).inflate(R.layout.choose_date_input, this);

        mChooseDateLinearLayout = ((LinearLayout) findViewById(R.id.mChooseDateLinearLayout));
        mChooseDateLable = ((TextView) findViewById(R.id.mChooseDateLable));
        mChooseDateInfo = ((TextView) findViewById(R.id.mChooseDateInfo));
        mChooseDateBean = data;

        //是否必填
        mIsNecessary = data.isNecessary();

        //设置控件数据
        String defaultTime = accordingToType(data.getType(), data);
        // The text is null when the default time is not positive or the type is unknown. In that
        // case the hint set below is shown instead.
        if (!TextUtils.isEmpty(defaultTime)) {
            mChooseDateInfo.setText(defaultTime);
        }
        mChooseDateInfo.setHint(data.getHint());
        mChooseDateLable.setText(data.getLabel());

        // Non-editable rows stay disabled and get no click listener, so no dialog can open for
        // them.
        if (data.isEditable()) {
            mChooseDateLinearLayout.setEnabled(true);
            mChooseDateLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // Types 3 and 7 take the same path. The type passed on decides whether a day
                    // column is shown and how the result is formatted.
                    switch (mChooseDateBean.getType()) {
                        case CHOOSE_YEAR_MONTH:
                            showSelectTimeDialog(mChooseDateBean.getDefaultTime(), mChooseDateBean.getType(), mChooseDateBean.getMinInput(), mChooseDateBean.getMaxInput());

                            break;
                        case CHOOSE_YEAR_MONTH_DAY:
                            showSelectTimeDialog(mChooseDateBean.getDefaultTime(), mChooseDateBean.getType(), mChooseDateBean.getMinInput(), mChooseDateBean.getMaxInput());

                            break;

                        case CHOOSE_YEAR_MONTH_DAY_HOUR_MINUTE:
                            showSelectTimeDialog(mChooseDateBean.getDefaultTime(), mChooseDateBean.getType(), mChooseDateBean.getMinInput(), mChooseDateBean.getMaxInput(), new OnTimeSelectedListener() {
                                @Override
                                public void onTimeSelected(Date date) {
                                    // Milliseconds become whole seconds for the bean, dropping the
                                    // remainder: 1,700,000,000,123 ms gives 1,700,000,000.
                                    int defaultTime = (int) (date.getTime() / 1000);
                                    LogUtil.i("defaultTime", "defaultTime:" + defaultTime);

                                    mChooseDateBean.setDefaultTime(defaultTime);
                                    LogUtil.i("mChooseDateBean", "mChooseDateBean defaultTime:" + mChooseDateBean.getDefaultTime());

                                    // The seconds are widened with 1000L before multiplying, so
                                    // 1,700,000,000 becomes 1,700,000,000,000 ms as a long rather
                                    // than overflowing int.
                                    mChooseDateInfo.setText(DateUtil.formatDateYYYYMMDDHHmm(mChooseDateBean.getDefaultTime() * 1000L));
                                }
                            });

                            break;

                    }
                    // Click tracking runs after the switch for every click, whatever the type.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mChooseDateLinearLayout.setEnabled(false);
        }
    }

    /**
     * 根据不同的类型显示数据数据
     */
    private String accordingToType(int type, ChooseDateItemBean dateBean) {
        // Returns the formatted default time for a known type with a positive stored value.
        // Otherwise it falls through to null: type 7 with default time 0 gives null.
        switch (type) {
            case CHOOSE_YEAR_MONTH:
                if (dateBean.getDefaultTime() > 0) {
                    return DateUtil.formatDateYYYYMM(dateBean.getDefaultTime() * 1000L);
                }
                break;
            case CHOOSE_YEAR_MONTH_DAY:
                if (dateBean.getDefaultTime() > 0) {
                    return DateUtil.formatDateYYYYMMDD(dateBean.getDefaultTime() * 1000L);
                }
                break;
            case CHOOSE_YEAR_MONTH_DAY_HOUR_MINUTE:
                if (dateBean.getDefaultTime() > 0) {
                    return DateUtil.formatDateYYYYMMDDHHmm(dateBean.getDefaultTime() * 1000L);
                }
                break;
        }
        return null;
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mOnInputChangeListener = listener;
    }


    /**
     * Optional rows always pass. Required rows fail, with a toast, while the shown text is empty.
     */
    @Override
    protected boolean isInputValid() {
        if (!mIsNecessary) {
            return true;
        }
        // The text is the thing checked, since it is only set after a positive time is formatted
        // or chosen.
        if (TextUtils.isEmpty(mChooseDateInfo.getText().toString())) {
            ToastUtil.showToast("请选择时间", Toast.LENGTH_SHORT);
            return false;
        } else {
            if (TextUtils.isEmpty(mChooseDateInfo.getText().toString()) && mChooseDateBean.getDefaultTime() <= 0) {
                ToastUtil.showToast(mChooseDateBean.getHint(), Toast.LENGTH_SHORT);
                return false;
            }
        }
        return true;

    }

    @Override
    protected Object getInput() {
        // A time that is zero or negative counts as no input and gives null. Otherwise the boxed
        // seconds value is returned.
        return mChooseDateBean.getDefaultTime() <= 0 ? null : mChooseDateBean.getDefaultTime();
    }

    /**
     * 三分类似显示时间显示器 年月 type=3 年月日 type=7
     */
    private void showSelectTimeDialog(int data, final int type, int minInput, int maxInput) {

        // A new dialog is built on each click, so bounds and the preselected date always reflect
        // the bean's current values.
        final DatePickerDialog selectTimeDialog = new DatePickerDialog();
        // Bean seconds are turned into milliseconds for Date. A zero or negative value leaves the
        // dialog's own default selection.
        if (data > 0) {
            Date defaultdate = new Date(data * 1000L);
            selectTimeDialog.setSelectedDate(defaultdate);
        }
        if (minInput > 0) {

            Date minInputDaye = new Date(minInput * 1000L);
            selectTimeDialog.setMinDate(minInputDaye);
        }

        // A maximum is used only when it is positive and after the minimum: min 1000 with max 500
        // sets no maximum at all. If that test fails, -100 still selects end of today.
        if (maxInput > 0 && maxInput > minInput) {
            Date maxInputDaye = new Date(maxInput * 1000L);
            selectTimeDialog.setMaxDate(maxInputDaye);
        } else if (CHOOSE_MAX_TIME_IS_NOW == maxInput) {
            new Date();
            Calendar calendarInstance = Calendar.getInstance();
            // Hour, minute and second are pushed to their largest values, 23:59:59 on today's
            // date, so every moment of today stays selectable.
            calendarInstance.set(Calendar.HOUR_OF_DAY, calendarInstance.getActualMaximum(Calendar.HOUR_OF_DAY));
            calendarInstance.set(Calendar.MINUTE, calendarInstance.getActualMaximum(Calendar.MINUTE));
            calendarInstance.set(Calendar.SECOND, calendarInstance.getActualMaximum(Calendar.SECOND));
            Date calendarInstanceTime = calendarInstance.getTime();
            selectTimeDialog.setMaxDate(calendarInstanceTime);
        }

        // Type 3 hides the day column. Type 7 and any other type show it.
        switch (type) {
            case CHOOSE_YEAR_MONTH:
                selectTimeDialog.setShowDay(false);
                break;
            case CHOOSE_YEAR_MONTH_DAY:
                selectTimeDialog.setShowDay(true);
                break;
            default:
                selectTimeDialog.setShowDay(true);
                break;
        }
        // A freshly created dialog has not been added yet, so this shows it on the activity's
        // fragment manager under the tag "date". The context must be a FragmentActivity or the
        // cast fails.
        if (selectTimeDialog.isAdded()) {
            selectTimeDialog.dismiss();
        } else {
            selectTimeDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "date");
        }


        selectTimeDialog.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                selectTimeDialog.dismiss();
            }

            @Override
            public void onAcceptClick(Date date) {
                selectTimeDialog.dismiss();
                try {
                    // Only dates after the epoch are stored. Otherwise the bean and the text stay
                    // unchanged.
                    if (date.getTime() > 0) {
                        LogUtil.i("selectTimeDialog", "selectTimeDialog date:" + date.getTime() / 1000);

                        int defaultTime = (int) (date.getTime() / 1000);
                        LogUtil.i("defaultTime", "defaultTime:" + defaultTime);

                        mChooseDateBean.setDefaultTime(defaultTime);
                        LogUtil.i("mChooseDateBean", "mChooseDateBean date:" + mChooseDateBean.getDefaultTime());


                        // Only types 3 and 7 get their text refreshed here. The date-and-time type
                        // updates its text through the other overload's listener.
                        switch (type) {
                            case CHOOSE_YEAR_MONTH:
                                mChooseDateInfo.setText(DateUtil.formatDateYYYYMM(mChooseDateBean.getDefaultTime() * 1000L));
                                break;
                            case CHOOSE_YEAR_MONTH_DAY:
                                mChooseDateInfo.setText(DateUtil.formatDateYYYYMMDD(mChooseDateBean.getDefaultTime() * 1000L));
                                break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示选择时间回调
     */
    private interface OnTimeSelectedListener {
        void onTimeSelected(Date date);
    }

    /**
     * 显示年月日时分
     */
    private void showSelectTimeDialog(int data, int type, int minInput, int maxInput, final OnTimeSelectedListener listener) {
        // Same bound rules as the date-only overload, but the day column is always shown because a
        // full date is needed before picking the time.
        final DatePickerDialog selectTimeDialog = new DatePickerDialog();
        if (data > 0) {
            Date defaultdate = new Date(data * 1000L);
            selectTimeDialog.setSelectedDate(defaultdate);
        }
        if (minInput > 0) {
            Date minInputDaye = new Date(minInput * 1000L);
            selectTimeDialog.setMinDate(minInputDaye);
        }
        // As above, a maximum at or below the minimum is ignored unless it is -100, which caps the
        // picker at the end of today.
        if (maxInput > 0 && maxInput > minInput) {
            Date maxInputDaye = new Date(maxInput * 1000L);
            selectTimeDialog.setMaxDate(maxInputDaye);
        } else if (CHOOSE_MAX_TIME_IS_NOW == maxInput) {
            new Date();
            Calendar calendarInstance = Calendar.getInstance();
            calendarInstance.set(Calendar.HOUR_OF_DAY, calendarInstance.getActualMaximum(Calendar.HOUR_OF_DAY));
            calendarInstance.set(Calendar.MINUTE, calendarInstance.getActualMaximum(Calendar.MINUTE));
            calendarInstance.set(Calendar.SECOND, calendarInstance.getActualMaximum(Calendar.SECOND));
            Date calendarInstanceTime = calendarInstance.getTime();
            selectTimeDialog.setMaxDate(calendarInstanceTime);
        }
        selectTimeDialog.setShowDay(true);
        // The new dialog is not yet added, so this shows the date picker. Its accept handler then
        // chains into the time picker.
        if (selectTimeDialog.isAdded()) {
            selectTimeDialog.dismiss();
        } else {
            selectTimeDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "date");
        }
        selectTimeDialog.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                selectTimeDialog.dismiss();
            }

            @Override
            public void onAcceptClick(Date date) {
                selectTimeDialog.dismiss();
                try {
                    if (date.getTime() > 0) {
                        // The picked date is captured as a final long so the time picker set up in
                        // the callback can start from it.
                        final long time = date.getTime();


                        final TimePickerDialog timePickerDialog = new TimePickerDialog();
                        // The time picker opens preset to the chosen date, so the time picked is
                        // applied to that day.
                        timePickerDialog.setSelectedDate(new Date(time));

                        timePickerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "date");

                        timePickerDialog.setOnDatePickerClickListener(new TimePickerDialog.OnDatePickerClickListener() {
                            @Override
                            public void onCancelClick(DialogFragment dialog) {
                                // Cancelling the time picker closes only that dialog. The date
                                // already picked is dropped, and the bean and text stay unchanged.
                                dialog.dismiss();
                            }

                            @Override
                            public void onTimeClick(Date date) {
                                timePickerDialog.dismiss();
                                // With no listener, the picked date and time are discarded after
                                // the dialog closes.
                                if (listener != null) {
                                    LogUtil.i("timePickerDialog", "timePickerDialog date:" + date.getTime() / 1000);
                                    listener.onTimeSelected(date);
                                }
                            }
                        });
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
