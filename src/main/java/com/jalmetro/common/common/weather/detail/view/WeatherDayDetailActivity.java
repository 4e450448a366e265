/*
 * Shows one day's weather for an order on an Android screen. onCreate builds a
 * WeatherDetailPresenter from a WeatherReposition and this view, and that presenter hands itself
 * back through setPresenter. Only after that can initView use mPresenter. initView reads the order
 * id, date, title and self-operating flag from the intent extras, rejects a missing id or date,
 * and asks the presenter for the detail. The presenter then drives the screen through showLoading,
 * hindloading, showToast and showWeatherDetailData, which fill the text views and reformat an
 * 8-character time into month and day text.
 */
package com.jalmetro.common.common.weather.detail.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodeConverter;
import com.jalmetro.common.common.weather.data.WeatherReposition;
import com.jalmetro.common.common.weather.data.bean.WeaterDayDetailNetBean;
import com.jalmetro.common.common.weather.detail.presenter.IWeatherDetailPresenter;
import com.jalmetro.common.common.weather.detail.presenter.WeatherDetailPresenter;
import com.jalmetro.common.common.widget.calendar.CalendarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WeatherDayDetailActivity extends BaseActivity implements IWeatherDayDetailView {
    /**
     * Keys the caller must use for the intent extras; initView reads all four.
     */
    public final static String PASS_INTENT_PARAMENTER_ORDER_ID = "orderId";
    public final static String PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER = "isSelfOperatingOrder";
    public final static String PASS_INTENT_PARAMENTER_CHOOSE_DATE = "chooseDate";
    public final static String PASS_INTETN_PARAMENTER_TITLE_NAME = "titleName";

    /**
     * Bundle keys for state restored in onCreate; the order id key has the same value as the
     * intent extra key.
     */
    public final static String SAVED_INSTANCE_KEY_ORDER_ID = "orderId";
    public final static String SAVED_INSTANCE_KEY_CHOOSE_DATE = "chooseDate";
    public final static String SAVED_INSTANCE_KEY_TITLE_NAME = "titleName";
    /**
     * Only a time string of exactly this length is split into month and day; any other non-empty
     * length is shown as it is.
     */
    private final static int WEATHE_RDATA_LENGTH = 8;

    private String mOrderId;
    private String mIsSelfOperatingOrder;
    private String mChooseDate;
    private String mTitle;

    private TextView mTvTitleText;//页面头文件
    private TextView mTvWeather;//天气
    private TextView mTvMaxTemperature;//最高温度
    private TextView mTvMinTemperature;//最低温度
    private TextView mTvDate;//日期
    private TextView mTvWindSpeed;//风速
    private TextView mTvHumidity;//湿度

    private LoadingDialog mLoadingView;

    private IWeatherDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_day_detail_layout);

        // the presenter registers itself through setPresenter
        new WeatherDetailPresenter(new WeatherReposition(), this);

        // Views are looked up before initView starts the request, so the text views are set before
        // any result is rendered.
        findView();
        initView();

        // This runs after initView, so any restored value replaces the one just read from the
        // intent extras.
        if (savedInstanceState != null) {
            mOrderId = savedInstanceState.getString(SAVED_INSTANCE_KEY_ORDER_ID);
            mChooseDate = savedInstanceState.getString(SAVED_INSTANCE_KEY_CHOOSE_DATE);
            mTitle = savedInstanceState.getString(SAVED_INSTANCE_KEY_TITLE_NAME);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_INSTANCE_KEY_CHOOSE_DATE, mChooseDate);
        outState.putString(SAVED_INSTANCE_KEY_TITLE_NAME, mTitle);
    }


    private void initView() {
        // With no extras at all, no request is made and the screen finishes, but the back listener
        // below is still attached.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrderId = bundle.getString(PASS_INTENT_PARAMENTER_ORDER_ID);
            mChooseDate = bundle.getString(PASS_INTENT_PARAMENTER_CHOOSE_DATE);
            mTitle = bundle.getString(PASS_INTETN_PARAMENTER_TITLE_NAME);
            mIsSelfOperatingOrder = bundle.getString(PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER);
            // The order id and date are required; the self-operating flag may be null. Either
            // required value missing crashes the screen with this exception.
            if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mChooseDate)) {
                throw new IllegalArgumentException("Parameters of the abnormal!!! mOrderId:" + mOrderId + ",isSelfOperatingOrder:" + mIsSelfOperatingOrder);
            }

            // mPresenter must already be set through setPresenter by the presenter built in
            // onCreate, or this call throws a NullPointerException.
            mPresenter.getWeatherDetailAsyn(mIsSelfOperatingOrder, mOrderId, mChooseDate, "1", "http://api.cropnet.example/weather/getWeatherInfo/getOrderInfoWeatherInfo");
        } else {
            finish();
        }
        View back = findViewById(R.id.title_left_back);
        // Back goes through onBackPressed first, then the click is reported to the Sensors Data
        // auto-track helper.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void findView() {
        mTvTitleText = (TextView) findViewById(R.id.title_text);
        mTvWeather = (TextView) findViewById(R.id.mTvWeather);
        mTvMaxTemperature = (TextView) findViewById(R.id.mTvMaxTemperature);
        mTvMinTemperature = (TextView) findViewById(R.id.mTvMinTemperature);
        mTvDate = (TextView) findViewById(R.id.mTvDate);
        mTvWindSpeed = (TextView) findViewById(R.id.mTvWindSpeed);
        mTvHumidity = (TextView) findViewById(R.id.mTvHumidity);
    }


    /*显示网络请求的loading*/
    public void showLoading() {
        // A dialog is created and shown only when none is held, so repeated calls do not stack
        // dialogs.
        if (mLoadingView == null) {
            mLoadingView = new LoadingDialog(getContext(), getString(R.string.querying), false);
            mLoadingView.show();
        }
    }

    /*隐藏网络请求的loading*/
    public void hindloading() {
        // The reference is cleared after dismissing so that the next showLoading builds a fresh
        // dialog.
        if (mLoadingView != null && mLoadingView.isShowing()) {
            mLoadingView.dismiss();
            mLoadingView = null;
        }
    }

    /**
     * 此为业务代码中用来展示吐司
     */
    public void showToast(int errorCode, String msg) {
        // A non-empty message wins; otherwise the error code is mapped to a string resource id for
        // the toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, BaseMessageCodeConverter.baseConvertErrorCode2StrResId(errorCode), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showWeatherDetailData(WeaterDayDetailNetBean.DataEntity weatherDetail) {
        // A null entity shows the date error toast and leaves the screen instead of rendering
        // blanks.
        if (null != weatherDetail) {
            mTvTitleText.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
            mTvWeather.setText(TextUtils.isEmpty(weatherDetail.getWeather()) ? "" : weatherDetail.getWeather());
            mTvMaxTemperature.setText(String.format(getString(R.string.max_temperature), weatherDetail.getMaxTemperature()));
            mTvMinTemperature.setText(String.format(getString(R.string.min_temperature), weatherDetail.getMinTemperature()));
            structureWeatherTime(weatherDetail.getTime(), mTvDate);

            // Direction and speed are joined with no separator, each becoming empty if missing;
            // for example "12" and "5" give "125".
            String windDegree;
            if (TextUtils.isEmpty(weatherDetail.getWindDegree()))
                windDegree = "";
            else windDegree = weatherDetail.getWindDegree();

            String wind;
            if (TextUtils.isEmpty(weatherDetail.getWindSpeed()))
                wind = "";
            else wind = weatherDetail.getWindSpeed();

            mTvWindSpeed.setText(windDegree + wind);
            mTvHumidity.setText(TextUtils.isEmpty(weatherDetail.getRh()) ? "" : weatherDetail.getRh());
        } else {
            showToast(0, getResources().getString(R.string.dateErr));
            onBackPressed();
        }

    }

    /**
     * Empty or null gives empty text, a length other than 8 is shown raw, and a length of 8 is
     * formatted through the weather_data string. For example, "XXXX0305" gives month part "03" and
     * day part "05" before CalendarUtil.replaceData.
     */
    private void structureWeatherTime(String dataTime, TextView textView) {
        if (TextUtils.isEmpty(dataTime)) {
            textView.setText("");
        } else if (dataTime.length() != WEATHE_RDATA_LENGTH) {
            textView.setText(dataTime);
        } else {
            String moth = CalendarUtil.replaceData(dataTime.substring(4, 6));
            String day = CalendarUtil.replaceData(dataTime.substring(6, dataTime.length()));
            textView.setText(String.format(getString(R.string.weather_data), moth, day));
        }
    }

    @Override
    public void setPresenter(WeatherDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown; mPresenter is assumed
        // non-null here.
        mPresenter.destroy();
        super.onDestroy();
    }
}
