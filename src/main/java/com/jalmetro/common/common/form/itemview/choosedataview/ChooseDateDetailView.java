/*
 * Renders one form field as a label plus a chosen date or date-time, with the value kept in the
 * bean as epoch seconds. initLayout shows any existing value and, when the item is editable, opens
 * a picker on click. Types 3 and 7 use a single date picker. Type 31 chains a date picker into a
 * time picker and reports the result through OnTimeSelectedListener. Every accepted choice goes
 * through updateFormInput, and only a successful result writes the seconds into the bean and
 * refreshes the text. isInputValid checks the shown text, while getInput reads the bean.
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
 * The bean is both the source of the initial value and the store for every later selection, so the
 * next click preselects the last accepted time.
 */
public class ChooseDateDetailView extends BaseFormItemView<ChooseDateItemBean> {
    private LinearLayout mChooseDateLinearLayout;
    private TextView mChooseDateLable,mChooseDateInfo;

    private UserInputValueChangeListener<String> mOnInputChangeListener;
    private boolean mIsNecessary;
    private ChooseDateItemBean mChooseDateBean;

    public ChooseDateDetailView(Context context) {
        super(context);
        mContext = context;
    }
    private Context mContext;

    /**
     * The type codes 3, 7 and 31 are compared against the bean's getType(). Any other value shows
     * no formatted text and opens no picker on click.
     */
    private  static final int CHOOSE_YEAR_MONTH = 3;

    private static final int CHOOSE_YEAR_MONTH_DAY = 7;

    private static final int CHOOSE_YEAR_MONTH_DAY_HOUR_MINUTE = 31;
    // maxInput value meaning the latest selectable time is the end of today
    private static final int CHOOSE_MAX_TIME_IS_NOW = -100;
    @Override
    protected void initLayout(final ChooseDateItemBean data) {
        // Inflating with this view as the root attaches the layout's children directly to this
        // form item, so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.choose_date_detail, this);
        mChooseDateLinearLayout = (LinearLayout) findViewById(R.id.mChooseDateLinearLayout);
        mChooseDateLable = (TextView) findViewById(R.id.mChooseDateLable);
        mChooseDateInfo = (TextView) findViewById(R.id.mChooseDateInfo);
        mChooseDateBean = data;
        mChooseDateLable.setText(data.getLabel());
        mIsNecessary = data.isNecessary();
        // accordingToType returns null when the time is not positive or the type is unknown, and
        // then the info text keeps whatever the layout gives it.
        String defaultTime = accordingToType(data.getType(),data);
        if (!TextUtils.isEmpty(defaultTime)){
            mChooseDateInfo.setText(defaultTime);
        }
        if (data.isEditable()){
            mChooseDateLinearLayout.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The type is read from the bean at click time. An unknown type falls through
                    // to the tracking call without opening any dialog.
                    switch (mChooseDateBean.getType()){
                        case CHOOSE_YEAR_MONTH:
                        case CHOOSE_YEAR_MONTH_DAY:
                            showSelectTimeDialog(mChooseDateBean.getDefaultTime(),mChooseDateBean.getType(),mChooseDateBean.getMinInput(),mChooseDateBean.getMaxInput());
                            break;
                        case CHOOSE_YEAR_MONTH_DAY_HOUR_MINUTE:
                            showSelectTimeDialog(mChooseDateBean.getDefaultTime(),mChooseDateBean.getType(),mChooseDateBean.getMinInput(),mChooseDateBean.getMaxInput(), new OnTimeSelectedListener() {
                                @Override
                                public void onTimeSelected(Date date) {
                                    // Milliseconds are truncated to whole seconds, so
                                    // 1700000000123 ms becomes 1700000000.
                                    final int defaultTime = (int)(date.getTime()/1000);
                                    // The bean and the label change only when updateFormInput
                                    // reports success, so a rejected value leaves the previous
                                    // selection in place.
                                    updateFormInput(defaultTime, new IUpdateInputListener() {
                                        @Override
                                        public void onResult(boolean isSuccess) {
                                            if(isSuccess){
                                                /**
                                                 * 设置输入值
                                                 */
                                                LogUtil.i("defaultTime","defaultTime:"+defaultTime);
                                                mChooseDateBean.setDefaultTime(defaultTime);
                                                LogUtil.i("mChooseDateBean","mChooseDateBean defaultTime:"+mChooseDateBean.getDefaultTime());
                                                // The 1000l literal makes the multiplication long,
                                                // because seconds times 1000 in int arithmetic would
                                                // overflow for any present-day timestamp.
                                                mChooseDateInfo.setText(DateUtil.formatDateYYYYMMDDHHmm(mChooseDateBean.getDefaultTime()*1000l));
                                            }
                                        }
                                    });
                                }
                            });
                            break;
                            default:break;
                    }
                    // This runs after the switch, so every click is tracked, including clicks on
                    // unknown types.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else{
            // A non-editable item gets no click listener, and its row is also disabled.
            mChooseDateLinearLayout.setEnabled(false);
        }
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mOnInputChangeListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        // Only required items are checked. An optional item is always valid, even when nothing was
        // chosen.
        if (mIsNecessary) {   //必填项
            // Validity depends on the displayed text and not on the bean. An empty label shows the
            // toast and falls through to return false.
            if (TextUtils.isEmpty(mChooseDateInfo.getText().toString()))
                ToastUtil.showToast("请选择时间",0);
            else if (TextUtils.isEmpty(mChooseDateInfo.getText().toString())&&mChooseDateBean.getDefaultTime() <= 0){
                ToastUtil.showToast(mChooseDateBean.getHint(),0);
            }else {
                // Any non-empty displayed text, whether a preset default or a picked value, counts
                // as valid.
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    protected Object getInput() {
        // A non-positive time means unset and is reported as null. Otherwise the seconds value is
        // returned boxed as an Integer.
        return mChooseDateBean.getDefaultTime()<=0 ?null :mChooseDateBean.getDefaultTime();
    }


    /**
     * Formats the bean's seconds according to the type code. For example, 1700000000 with type 7
     * is passed as 1700000000000 ms to formatDateYYYYMMDD. A time of 0 or less yields null for
     * every type.
     */
    private  String accordingToType(int type,ChooseDateItemBean dateBean){
        switch (type){
            case CHOOSE_YEAR_MONTH:
                if (dateBean.getDefaultTime() > 0){
                    return DateUtil.formatDateYYYYMM(dateBean.getDefaultTime()*1000l);
                }
                break;
            case CHOOSE_YEAR_MONTH_DAY:
                if (dateBean.getDefaultTime() > 0){
                    return DateUtil.formatDateYYYYMMDD(dateBean.getDefaultTime()*1000l);
                }
                break;
            case CHOOSE_YEAR_MONTH_DAY_HOUR_MINUTE:
                if (dateBean.getDefaultTime() > 0){
                    return DateUtil.formatDateYYYYMMDDHHmm(dateBean.getDefaultTime()*1000l);
                }
                break;
                default:break;
        }
        return null;
    }



    /**
     * Used for types 3 and 7. A new dialog is built on each call. The preselected date and both
     * bounds are applied only when they are positive, and a max of -100 means the end of today.
     */
    private void showSelectTimeDialog(final int data, final int type, final int minInput, final int maxInput) {
        final DatePickerDialog selectTimeDialog = new DatePickerDialog();
        if (data > 0){
            Date defaultdate = new Date(data*1000l);
            selectTimeDialog.setSelectedDate(defaultdate);
        }
        if (minInput > 0){
            Date minInputDaye = new Date(minInput*1000l);
            selectTimeDialog.setMinDate(minInputDaye);
        }
        if (maxInput > 0){
            Date maxInputDaye = new Date(maxInput*1000l);
            selectTimeDialog.setMaxDate(maxInputDaye) ;
        }else if (CHOOSE_MAX_TIME_IS_NOW == maxInput){
            Date date = new Date();
            // The Calendar starts at the current moment in the default time zone. Hour, minute and
            // second are raised to their maxima (23, 59 and 59) while milliseconds are kept, so
            // 10:15:30.250 becomes 23:59:59.250 on the same day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
            Date maxDate = calendar.getTime();
            selectTimeDialog.setMaxDate(maxDate);
        }

        // Type 3 hides the day column. Type 7, and any other value reaching here, shows it.
        switch (type){
            case CHOOSE_YEAR_MONTH:
                selectTimeDialog.setShowDay(false);
                break;
            case CHOOSE_YEAR_MONTH_DAY:
            default:
                selectTimeDialog.setShowDay(true);
                break;
        }
        if (selectTimeDialog.isAdded()) {
            selectTimeDialog.dismiss();
        } else {
            // The cast assumes the view's context is a FragmentActivity. Any other context throws
            // ClassCastException here.
            selectTimeDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "date");
        }
        selectTimeDialog.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                selectTimeDialog.dismiss();
            }

            @Override
            public void onAcceptClick(Date date) {
                // The picker is dismissed before the value is handled. Only a positive epoch time
                // moves on to updateFormInput.
                selectTimeDialog.dismiss();
                try {
                    if(date.getTime() > 0){
                        LogUtil.i("selectTimeDialog","selectTimeDialog date:"+date.getTime()/1000);
                        final int defaultTime = (int)(date.getTime()/1000);
                        updateFormInput(defaultTime, new IUpdateInputListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if(isSuccess){
                                    /**
                                     * 设置输入值
                                     */
                                    LogUtil.i("defaultTime","defaultTime:"+defaultTime);
                                    // The bean is written before the text is formatted, so both
                                    // the label and getInput reflect the same stored seconds.
                                    mChooseDateBean.setDefaultTime(defaultTime);
                                    LogUtil.i("mChooseDateBean","mChooseDateBean date:"+mChooseDateBean.getDefaultTime());
                                    // The format follows the type the dialog was opened with. A
                                    // type other than 3 or 7 still updates the bean but leaves the
                                    // shown text unchanged.
                                    switch (type){
                                        case CHOOSE_YEAR_MONTH:
                                            mChooseDateInfo.setText(DateUtil.formatDateYYYYMM(mChooseDateBean.getDefaultTime()*1000l));
                                            break;
                                        case CHOOSE_YEAR_MONTH_DAY:
                                            mChooseDateInfo.setText(DateUtil.formatDateYYYYMMDD(mChooseDateBean.getDefaultTime()*1000l));
                                            break;
                                        default:break;
                                    }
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

    /**
     * Used for type 31. The bounds and preselection are set as in the other overload, but the day
     * column is always shown. Accepting a date opens a time picker rather than storing the value
     * directly.
     */
    private void showSelectTimeDialog(final int data, final int type, final int minInput, final int maxInput, final OnTimeSelectedListener listener) {
        final DatePickerDialog selectTimeDialog = new DatePickerDialog();
        if (data > 0){
            Date defaultdate = new Date(data*1000l);
            selectTimeDialog.setSelectedDate(defaultdate);
        }
        if (minInput > 0){
            Date minInputDaye = new Date(minInput*1000l);
            selectTimeDialog.setMinDate(minInputDaye);
        }
        if (maxInput > 0){
            Date maxInputDaye = new Date(maxInput*1000l);
            selectTimeDialog.setMaxDate(maxInputDaye) ;
        }else if (CHOOSE_MAX_TIME_IS_NOW == maxInput){
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
            Date maxDate = calendar.getTime();
            selectTimeDialog.setMaxDate(maxDate);
        }
        selectTimeDialog.setShowDay(true);
        if (selectTimeDialog.isAdded()) {
            selectTimeDialog.dismiss();
        } else {
            selectTimeDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "date");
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
                    if(date.getTime() > 0){

                        // The full millisecond value of the picked date is given to the time
                        // picker as its starting point, so the chosen day carries into the final
                        // result.
                        long defaultTime = date.getTime();
                        final TimePickerDialog timePickerDialog = new TimePickerDialog();
                        Date defaultdate = new Date(defaultTime);
                        timePickerDialog.setSelectedDate(defaultdate);
                        // The time picker is shown under the same "date" tag as the date picker,
                        // which has already been dismissed.
                        timePickerDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "date");
                        timePickerDialog.setOnDatePickerClickListener(new TimePickerDialog.OnDatePickerClickListener() {
                            @Override
                            public void onCancelClick(DialogFragment dialogFragment) {
                                // Cancelling closes only the time picker. The date choice is
                                // dropped, and the bean is not touched.
                                dialogFragment.dismiss();
                            }

                            @Override
                            public void onTimeClick(Date date) {
                                timePickerDialog.dismiss();
                                // With no listener, the chosen time is discarded after the dialog
                                // closes. With one, the unmodified Date is passed on, and
                                // initLayout converts it to seconds.
                                if(listener != null){
                                    LogUtil.i("timePickerDialog","timePickerDialog date:"+date.getTime()/1000);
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

    /**
     * Carries the final Date from the date-then-time chain back to the click handler, which owns
     * the updateFormInput call and the bean update.
     */
    private interface OnTimeSelectedListener{
        void onTimeSelected(Date date);
    }
}
