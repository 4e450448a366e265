/*
 * Screen where the user picks a new expected work date, a cycle in days and the reason for the
 * change on an order, then submits them through the presenter. initView reads the order and its
 * old date, cycle and location from the intent extras, shows the old values and asks the presenter
 * for the reason list. The new date comes back from the weather calendar screen through
 * onActivityResult. The reason is either one grid item or the typed other text, and onClick and
 * onGridViewItemClick keep these two choices mutually exclusive. Commit validates through the
 * presenter and asks for confirmation before the update is sent.
 */
package com.alnelio.order.changeworktime.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.weather.weather.view.WeatherCaledarActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.order.changeworktime.data.ChangeWorkTimeRepository;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;
import com.alnelio.order.changeworktime.presenter.ChangeWorkTimePresenter;
import com.alnelio.order.changeworktime.presenter.IChangeWorkTimePresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.MyGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChangeWorkTimeActivity extends BaseActivity implements IChangeWorkTimeView, ChangeReasonsAdapter.OnItemClickListener {
    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.mChangeReasonEditRelativelayout)
    protected RelativeLayout mChangeReasonEditRelativelayout;
    @BindView(R.id.tv_old_time)
    protected TextView mTvOldTime;
    @BindView(R.id.tv_old_cycle)
    protected TextView mTvOldCycle;
    @BindView(R.id.tv_new_time)
    protected TextView mTvNewTime;
    @BindView(R.id.et_new_cycle)
    protected EditText mEtWorkCycle;
    @BindView(R.id.et_change_reason)
    protected EditText mEtChangeReason;
    @BindView(R.id.mGridView)
    protected MyGridView mGridView;
    @BindView(R.id.mLlOtherLayout)
    protected LinearLayout mLlOtherLayout;
    @BindView(R.id.mTvOtherChangeReasons)
    protected TextView mTvOtherChangeReasons;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    private ChangeReasonsAdapter mAdapter;
    private IChangeWorkTimePresenter mPresenter;
    /**
     * Request code passed to the calendar screen and matched again in onActivityResult.
     */
    private final static int REQUEST_CODE_SELECT_WORK_TIME = 600;
    /**
     * True while the free-text other reason is chosen; it decides which reason is sent and whether
     * a grid selection is required.
     */
    private boolean mIsShowOtherWidget;
    private String mChangeWorkTimeStr, mChangeWorkCycleStr; // 用来存储临时书作业时间和作业天数
    private String mOldExpectWorkTime;
    private int mOldWorkCycle;
    public final static String INTENT_PASS_KEY_ORDER_NUMBER = "orderNumber";
    public final static String INTENT_PASS_KEY_EXPECT_WORK_TIME = "expectWorkTime";
    public final static String INTENT_PASS_KEY_WORKCYCLE = "WorkCycle";
    public final static String PASS_INTENT_PARAMENTER_LONGITUDE = "longitude";
    public final static String PASS_INTENT_PARAMENTER_LATITUDE = "latitude";
    public final static String PASS_INTENT_PARAMENTER_ADDRESS = "address";

    private String mOrderNumber, mLongitude, mLatitude, mAddress;
    /**
     * Old cycle value for which "--" is shown instead of a day count.
     */
    public static final int HISTORY_DATA = -1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_change_work_time);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The presenter's constructor calls setPresenter on this activity with this same instance.
        mPresenter = new ChangeWorkTimePresenter(this, new ChangeWorkTimeRepository(this));
        mAdapter = new ChangeReasonsAdapter(this, this);
        mTvTitle.setText(getString(R.string.change_work_time_title));
        mGridView.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no order to change, so the screen fails outright instead of
        // showing the form.
        if (bundle == null) {
            throw new IllegalArgumentException(getString(R.string.bundle_err));
        }
        mOrderNumber = bundle.getString(INTENT_PASS_KEY_ORDER_NUMBER);
        mOldExpectWorkTime = bundle.getString(INTENT_PASS_KEY_EXPECT_WORK_TIME);
        mOldWorkCycle = bundle.getInt(INTENT_PASS_KEY_WORKCYCLE);
        mLongitude = bundle.getString(PASS_INTENT_PARAMENTER_LONGITUDE);
        mLatitude = bundle.getString(PASS_INTENT_PARAMENTER_LATITUDE);
        mAddress = bundle.getString(PASS_INTENT_PARAMENTER_ADDRESS);
        // The order number, old date and both coordinates are required, and the coordinates are
        // later passed to the calendar screen. The address is not checked and may be null.
        if (TextUtils.isEmpty(mOrderNumber) || TextUtils.isEmpty(mOldExpectWorkTime) || TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty
                (mLatitude)) {
            CustomTools.showToast(R.string.illegalargumentexception, false);
            finish();
            return;
        }
        // Shows at most the first ten characters, the length of a yyyy-MM-dd date, so a longer
        // value with a time part is cut down to its date.
        mTvOldTime.setText(mOldExpectWorkTime.length() > 10 ? mOldExpectWorkTime.substring(0, 10) : mOldExpectWorkTime);
        if (mOldWorkCycle == HISTORY_DATA) {
            mTvOldCycle.setText("--");
        } else {
            mTvOldCycle.setText(String.format(getString(R.string.cycle_unit), mOldWorkCycle));
        }
        // Runs only after the required extras have passed; the early return above skips this
        // request.
        mPresenter.getChangeWorkTimeReasons();
    }


    @OnClick({R.id.mLlOtherLayout, R.id.tvComplete, R.id.llWork, R.id.mBtnCommit, R.id.titleLeftImage})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLlOtherLayout: // 其他层
                // Each tap toggles the other option on or off.
                mIsShowOtherWidget = !mIsShowOtherWidget;
                isShowOtherInputWidget(mIsShowOtherWidget);
                // 点击其他 条目已选中状态已恢复
                if (mIsShowOtherWidget && mAdapter.getList() != null) {
                    for (ChangeWorkTimeLabelNetBean.ChangeReasons c : mAdapter.getList()) {
                        if (c.isCheck()) {
                            c.setCheck(false);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.llWork:
                goToSelectWorkTimePage();
                break;
            case R.id.mBtnCommit:
                // The date is read from the label, so the value checked and sent is the one on
                // screen; the label stays empty until a date is picked.
                mChangeWorkTimeStr = mTvNewTime.getText().toString().trim();
                mChangeWorkCycleStr = mEtWorkCycle.getText().toString().trim();
                // Only the dialog opens here; the update request is sent from the dialog's confirm
                // button.
                if (mPresenter.checkInputValidity(mAdapter.getSelectChangeReasonsList(), mIsShowOtherWidget, mEtChangeReason.getText
                        ().toString().trim(), mChangeWorkTimeStr, mChangeWorkCycleStr)) {
                    showCommitConfirmDialog();
                }
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showPromptMsg(int code, @NonNull String msg) {
        // A non-empty message wins. Validation prompts pass null and success passes an empty
        // string, so those cases show the string resource mapped from the code.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(code), false);
        }
    }


    @Override
    public void showCommitConfirmDialog() {
        CustomDialog customConfirmDialog = new CustomDialog(this);
        customConfirmDialog.setMessage(getString(R.string.dialog_msg));
        customConfirmDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // With other chosen this is whatever bean the adapter returns, and
                        // structureReasonJsonStr then ignores its id and value in favour of the
                        // typed text.
                        ChangeWorkTimeLabelNetBean.ChangeReasons changeReasons = mAdapter.getSelectChangeReasonsBean();
                        // The saved yyyy-MM-dd string goes through DateUtil.date2TimeStamp with
                        // the same pattern to get the long the presenter takes; the cycle is sent
                        // as the string the user typed.
                        mPresenter.updateWorkTime(mOrderNumber, DateUtil.date2TimeStamp(mChangeWorkTimeStr, "yyyy-MM-dd"), mChangeWorkCycleStr,
                                mPresenter.structureReasonJsonStr(mIsShowOtherWidget, String.valueOf(changeReasons.getId()), changeReasons
                                        .getValue(), mEtChangeReason.getText().toString()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customConfirmDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customConfirmDialog.show();
    }


    @Override
    public void hiddenCommitConfirmDialog() {

    }

    @Override
    public void isShowOtherInputWidget(boolean isShowOtherInputWidget) {
        // Visibility follows the argument, but the background and text colour read
        // mIsShowOtherWidget, so callers set that field first, as both callers here do.
        mChangeReasonEditRelativelayout.setVisibility(isShowOtherInputWidget ? View.VISIBLE : View.GONE);
        mLlOtherLayout.setBackgroundResource(mIsShowOtherWidget ? R.drawable.change_update_time_press : R.drawable.change_update_time_normal);
        mTvOtherChangeReasons.setTextColor(mIsShowOtherWidget ? ContextCompat.getColor(this, R.color.text_color) : ContextCompat.getColor(this,
                R.color.f33333));
    }

    @Override
    public void showChangeWorkTimesReasons(List<ChangeWorkTimeLabelNetBean.ChangeReasons> list) {
        mAdapter.setList(list);
    }

    @Override
    public void goToSelectWorkTimePage() {
        Bundle mBundle = new Bundle();
        // Opens the calendar screen with the order's coordinates, and with the address as its
        // title.
        mBundle.putInt("type", WeatherCaledarActivity.sDownOrder);
        mBundle.putString("url", "http://api.example/weather/getWeatherInfo/getSubOrderWeatherInfo");//发起请求 url
        mBundle.putString("longitude", mLongitude);
        mBundle.putString("latitude", mLatitude);
        mBundle.putString("mTitle", mAddress);
        Intent intentWeather = new Intent(this, WeatherCaledarActivity.class);
        intentWeather.putExtras(mBundle);
        startActivityForResult(intentWeather, REQUEST_CODE_SELECT_WORK_TIME);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void setPresenter(ChangeWorkTimePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The picked date arrives as a yyyyMMdd string and is
        // reformatted to yyyy-MM-dd, the pattern that the presenter and the commit code parse.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_WORK_TIME:
                    String workTime = data.getStringExtra(WeatherCaledarActivity.sSelectData);
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        Date d = sdf.parse(workTime);
                        SimpleDateFormat sDateToStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        mChangeWorkTimeStr = sDateToStr.format(d);
                        mTvNewTime.setText(TextUtils.isEmpty(mChangeWorkTimeStr) ? "" : mChangeWorkTimeStr);
                    } catch (Exception ex) {
                        LogUtil.e("", ex.toString());
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onGridViewItemClick() {
        // Picking a grid reason switches the other option off and hides its input, the counterpart
        // of the clearing done in onClick.
        mIsShowOtherWidget = false;
        isShowOtherInputWidget(mIsShowOtherWidget);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel pending repository requests when the screen goes away.
        mPresenter.destroy();
    }
}
