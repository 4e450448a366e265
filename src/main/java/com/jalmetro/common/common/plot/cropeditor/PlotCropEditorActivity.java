/*
 * Lets the user set a seeding date for each crop in a list passed in by intent, and returns the
 * edited list as the activity result. Subclasses supply the title bar layout and the ids of its
 * title, save and back views, and onCreate inserts that bar above the list. The crop list comes
 * from saved state when present, otherwise from the intent, and is edited in place. The date
 * picker writes seconds into the tapped crop, onSaveInstanceState keeps the list across
 * recreation, and Save returns it only when every crop has a positive seeding time.
 */
package com.jalmetro.common.common.plot.cropeditor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 *  编辑地块
 *
 */
public abstract class PlotCropEditorActivity extends BaseActivity {

    private static final String TAG = PlotCropEditorActivity.class.getSimpleName();

    /**
     * Key for the crop list in both the launching intent and the saved state.
     */
    public static final String INTENT_PARAM_CROPS = "mCrops";

    /**
     * Key under which the edited crop list is returned to the caller.
     */
    public static final String RESULT_CROPS = "crops";

    /**
     * Edited in place by the date picker; the same list object is saved and returned.
     */
    private ArrayList<PlotBean.CropBean> mCrops;

    private SimpleDateFormat mDateFormatter;

    /**
     * The currently open date picker, if any; a new tap dismisses it before opening another.
     */
    private DatePickerDialog mCurrDatePicker;
    /**
     * One listener shared by every row; it finds the row's crop through the tapped view's tag.
     */
    private View.OnClickListener mSeedingTimeOnClick;

    private ListView mLvCrops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_crop_editor);

        {
            // Saved state takes precedence over the intent, so edits made before recreation are
            // kept.
            if(savedInstanceState != null) {
                mCrops = (ArrayList<PlotBean.CropBean>) savedInstanceState.getSerializable(INTENT_PARAM_CROPS);
            } else {
                if(getIntent() == null) {
                    throw new RuntimeException(TAG + " lacks intent parameters!");
                } else {
                    mCrops = (ArrayList<PlotBean.CropBean>) getIntent().getSerializableExtra(INTENT_PARAM_CROPS);
                }
            }

            // A missing or empty list is treated as a launch error and stops the activity with an
            // exception.
            if(mCrops == null || mCrops.isEmpty()) {
                throw new RuntimeException(TAG + " intent lacks crops!");
            }
        }

        {
            // The bar is added at index 0 of the list's parent so it sits above the list. The
            // title, save and back views are looked up only after this insertion.
            View titleBar = View.inflate(this, getTitleBarLayoutId(), null);
            if(titleBar == null) {
                throw new RuntimeException(TAG + " intent lacks title bar layout!");
            }
            ((ViewGroup) findViewById(R.id.lvCrops).getParent()).addView(titleBar, 0);

            ((TextView)findViewById(getTitleBarTitleTvResId())).setText(R.string.seeding_time);

            TextView tvComplete = (TextView) findViewById(getTitleBarRightTvResId());
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText(getString(R.string.save));
            tvComplete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // allInputDone has already shown a toast for the first crop that still lacks a
                    // time, and no result is set.
                    if (!allInputDone()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_CROPS, mCrops);
                    setResult(RESULT_OK, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            View viewBack = findViewById(getTitleBarLeftIvResId());
            viewBack.setVisibility(View.VISIBLE);
            viewBack.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Finishes without calling setResult, so the caller receives no crop list.
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        mLvCrops = (ListView) findViewById(R.id.lvCrops);
        // Seeding times are stored as epoch seconds and formatted by multiplying them into
        // milliseconds.
        mDateFormatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        mSeedingTimeOnClick = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                final PlotBean.CropBean crop = (PlotBean.CropBean) v.getTag();

                // Closes any earlier picker first; an IllegalStateException from dismiss is logged
                // and ignored.
                if (mCurrDatePicker != null) {
                    try {
                        mCurrDatePicker.dismiss();
                    } catch (IllegalStateException e) {
                        LogUtil.v(TAG, "ignore " + e);
                    }
                    mCurrDatePicker = null;
                }
                mCurrDatePicker = new DatePickerDialog();
                mCurrDatePicker.setTextColor(Color.BLACK);
                mCurrDatePicker.setTitleColor(Color.WHITE);
                // Only a positive time preselects a date; otherwise the picker keeps its own
                // initial date.
                if(crop.getSeedingTime() > 0) { // use crop.getSeedingTime() to replace mCurrDatePicker.getSelectDate()
                    // The 1000L keeps the product in long: 1,000,000,000 seconds times 1000 is far
                    // past the int limit of 2,147,483,647.
                    mCurrDatePicker.setSelectedDate(new Date(crop.getSeedingTime() * 1000L));
                }
                mCurrDatePicker.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
                    @Override
                    public void onCancelClick() {
                        mCurrDatePicker.dismiss();
                        mCurrDatePicker = null;
                    }

                    @Override
                    public void onAcceptClick(Date date) {
                        // Milliseconds are cut down to whole seconds, for example 86,400,500 ms
                        // becomes 86400, and written into the crop held in mCrops. The tapped text
                        // view is then updated directly rather than through the adapter.
                        crop.setSeedingTime((int) (date.getTime() / 1000L));
                        ((TextView)v).setText(mDateFormatter.format(crop.getSeedingTime() * 1000L));
                        mCurrDatePicker.dismiss();
                        mCurrDatePicker = null;
                    }
                });
                mCurrDatePicker.show(getSupportFragmentManager(), TAG);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // set adapter
        mLvCrops.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mCrops.size();
            }

            @Override
            public Object getItem(int position) {
                return mCrops.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row id is the crop's own id.
                return mCrops.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.plot_crop_editor_item, null);
                }

                TextView tvCropName = (TextView) convertView.findViewById(R.id.tvCropName);
                TextView tvSeedingTime = (TextView) convertView.findViewById(R.id.tvSeedingTime);

                PlotBean.CropBean crop = mCrops.get(position);
                tvCropName.setText(crop.getName());

                // A zero or negative time counts as unset and shows blank, the same test
                // allInputDone uses.
                if(crop.getSeedingTime() <= 0) {
                    tvSeedingTime.setText(null);
                } else {
                    tvSeedingTime.setText(mDateFormatter.format(crop.getSeedingTime() * 1000L));
                }
                // Set on every bind, because a recycled row would otherwise still point at an
                // earlier crop.
                tvSeedingTime.setTag(crop);
                tvSeedingTime.setOnClickListener(mSeedingTimeOnClick);

                return convertView;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps unsaved edits across recreation; onCreate reads this back before looking at the
        // intent.
        outState.putSerializable(INTENT_PARAM_CROPS, mCrops);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {

        }

        return super.onKeyDown(keyCode, event);
    }

    private boolean allInputDone() {
        // Stops at the first crop whose time is not positive, so list order decides which crop the
        // toast names.
        for(PlotBean.CropBean crop : mCrops) {
            if(crop.getSeedingTime() <= 0) {
                ToastUtil.showToast("请填写" + crop.getName() + "的种植时间");
                return false;
            }
        }

        return true;
    }

    /**
     * Subclass hooks: the title bar layout, then the ids of its title text, save text and back
     * view within the content.
     */
    protected abstract int getTitleBarLayoutId();
    protected abstract int getTitleBarTitleTvResId();
    protected abstract int getTitleBarRightTvResId();
    protected abstract int getTitleBarLeftIvResId();

}
