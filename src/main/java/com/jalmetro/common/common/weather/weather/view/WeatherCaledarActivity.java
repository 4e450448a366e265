/*
 * Shows a grid of daily weather and returns a picked date to its caller. Intent extras select one
 * of two modes. In order-placing mode (type 1), coordinates are sent to the presenter, and tapping
 * a day finishes with that date plus the weather id. In order-detail mode (type 2), an order id is
 * sent and taps return nothing. In order-placing mode, a further row opens a separate calendar,
 * and its picked date is passed back the same way. The presenter reports back through the view
 * methods here, and onDestroy asks it to cancel pending requests.
 */
package com.jalmetro.common.common.weather.weather.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodeConverter;
import com.jalmetro.common.common.weather.calendar.view.CalendarActivity;
import com.jalmetro.common.common.weather.data.WeatherReposition;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;
import com.jalmetro.common.common.weather.weather.presenter.IWeatherCalendarPresenter;
import com.jalmetro.common.common.weather.weather.presenter.WeatherCalendarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class WeatherCaledarActivity extends BaseActivity implements IWeatherCaledarView, View.OnClickListener {

    //跳转
    public static final String PASS_INTENT_PARAMENTER_URL = "url";
    public static final String PASS_INTETN_PARAMETER_TYPE = "type";
    public static final String PASS_INTENT_PARAMENTER_LONGITUDE = "longitude";
    public static final String PASS_INTENT_PARAMENTER_LATITUDE = "latitude";
    public static final String PASS_INTENT_PARAMENTER_ORDER_ID = "orderId";
    public static final String PASS_INTETN_PARAMENTER_TITLE = "mTitle";
    public static final String PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER = "isSelfOperatingOrder";


    /**
     * 跳转选中数据Key
     */
    public static String sSelectData = "selectData";
    /**
     * 跳转选中天气id的key
     */
    public static String sSelectWeatherId = "selectWeatherId";

    private static final String SAVED_INSTANCE_KEY_URL = "url";
    private static final String SAVED_INSTANCE_KEY_TYPE = "type";
    private static final String SAVED_INSTANCE_KEY_LONGITUDE = "longitude";
    private static final String SAVED_INSTANCE_KEY_LATITUDE = "latitude";
    private static final String SAVED_INSTANCE_KEY_ORDERID = "orderId";
    private static final String SAVED_INSTANCE_KEY_TITLE = "mTitle";

    /**
     * 类型（1:下单  2:订单详情）
     */
    public static int sDownOrder = 1;
    public static int sOrderDetail = 2;
    private static final String NOWORKCYCLE = "1";
    private static final String WORKCYCLE = "0";


    private RelativeLayout mRlgotocaledar;
    private GridView mGridView;
    private WeatherCaledarAdapter mWeatherCaledarAdapter;

    private LoadingDialog mLoadingView;

    private IWeatherCalendarPresenter mPresenter;

    private ImageView mIvLeftBack;
    private TextView mTvTitle;
    private int mType;
    private String mWeatherId;
    private String mLongitude;
    private String mLatitude;
    private String mUrl;
    private String mOrderId;
    private String mTitle;
    /**
     * Defaults to "2" when the extra is absent, and is forwarded unchanged to the order fetch.
     */
    private String mIsSelfOperatingOrder = "2";
    /**
     * Request code that marks results coming back from the separate calendar screen.
     */
    private static final int REQUEST_CODE = 20010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weather_caledar_layout);

        findView();
        initView();

        // These restored values are assigned after initView has already read the intent and
        // started a request.
        if (null != savedInstanceState) {
            mUrl = savedInstanceState.getString(SAVED_INSTANCE_KEY_URL);
            mType = savedInstanceState.getInt(SAVED_INSTANCE_KEY_TYPE);
            mTitle = savedInstanceState.getString(SAVED_INSTANCE_KEY_TITLE);
            mLongitude = savedInstanceState.getString(SAVED_INSTANCE_KEY_LONGITUDE);
            mLatitude = savedInstanceState.getString(SAVED_INSTANCE_KEY_LATITUDE);
            mOrderId = savedInstanceState.getString(SAVED_INSTANCE_KEY_ORDERID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_INSTANCE_KEY_URL, mUrl);
        outState.putInt(SAVED_INSTANCE_KEY_TYPE, mType);
        outState.putString(SAVED_INSTANCE_KEY_TITLE, mTitle);
        outState.putString(SAVED_INSTANCE_KEY_LONGITUDE, mLongitude);
        outState.putString(SAVED_INSTANCE_KEY_LATITUDE, mLatitude);
        outState.putString(SAVED_INSTANCE_KEY_ORDERID, mOrderId);
    }

    private void initView() {
        // Must run before any mPresenter call, because the constructor assigns mPresenter through
        // setPresenter.
        new WeatherCalendarPresenter(new WeatherReposition(), this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mType = bundle.getInt(PASS_INTETN_PARAMETER_TYPE);
            mUrl = bundle.getString(PASS_INTENT_PARAMENTER_URL);
            mTitle = bundle.getString(PASS_INTETN_PARAMENTER_TITLE);
            mIsSelfOperatingOrder = bundle.getString(PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER, "2");
            // A type of 0 (missing extra), an empty url or an empty title aborts creation with an
            // exception.
            if (mType == 0 || TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mTitle)) {
                throw new IllegalArgumentException("intent must param missing!!!===>mType:" + mType + ",mUrl:" + mUrl);
            }
            mTvTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
            if (mType == sDownOrder) {
                mLongitude = bundle.getString(PASS_INTENT_PARAMENTER_LONGITUDE);
                mLatitude = bundle.getString(PASS_INTENT_PARAMENTER_LATITUDE);
                // Order-placing mode needs both coordinates; either one empty throws.
                if (TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(mLatitude)) {
                    throw new IllegalArgumentException("intent must param missing!!!===>mLongitude：" + mLongitude + ",mLatitude" + mLatitude);
                }
                // The url extra travels as the presenter's third argument.
                mPresenter.getWeatherCalendarAsyn(mLongitude, mLatitude, mUrl);
            } else if (mType == sOrderDetail) {
                mOrderId = bundle.getString(PASS_INTENT_PARAMENTER_ORDER_ID);
                if (TextUtils.isEmpty(mOrderId)) {
                    throw new IllegalArgumentException("intent must param missing!!!===>mOrderId");
                }
                mPresenter.getWeatherCalendarByOrderIdAsyn(mOrderId, mIsSelfOperatingOrder, mUrl);
            }
        }
        // The adapter gets the same mode so it can highlight cells differently. With no extras,
        // mode 0 leaves no highlight rule active, and no request is made.
        mWeatherCaledarAdapter = new WeatherCaledarAdapter(this, mType);
        mGridView.setAdapter(mWeatherCaledarAdapter);
        // Positions the grid at the second cell.
        mGridView.setSelection(1);

        mIvLeftBack.setOnClickListener(this);
        mRlgotocaledar.setOnClickListener(this);

        // The separate calendar entry is offered only outside order-detail mode.
        mRlgotocaledar.setVisibility(mType == sOrderDetail ? View.GONE : View.VISIBLE);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转天气的数据选择
                WeatherBean.WeatherDataInfo bean = (WeatherBean.WeatherDataInfo) mWeatherCaledarAdapter.getItem(position);

                // Returns the tapped day's yyyyMMdd string together with the weather id captured
                // by showTitle. That id is null if the coordinate fetch failed.
                if (mType == sDownOrder) {
                    Intent intent = new Intent();
                    intent.putExtra(sSelectData, bean.getCurrentDate());
                    intent.putExtra(sSelectWeatherId, mWeatherId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mType == sOrderDetail) {
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void findView() {
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mRlgotocaledar = (RelativeLayout) findViewById(R.id.mRLgotoCaledar);
        mGridView = (GridView) findViewById(R.id.gridView);
        mIvLeftBack = (ImageView) findViewById(R.id.title_left_back);
    }

    @Override
    public void showLoading() {
        // Creates one dialog per loading cycle; a second call while one exists does nothing.
        if (mLoadingView == null) {
            mLoadingView = new LoadingDialog(getContext(), getString(R.string.querying), false);
            mLoadingView.show();
        }
    }

    @Override
    public void hindloading() {
        if (mLoadingView != null && mLoadingView.isShowing()) {
            mLoadingView.dismiss();
            // Clearing the reference lets the next showLoading build a fresh dialog.
            mLoadingView = null;
        }
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // Server text wins; only an empty message falls back to the string resource converted from
        // the error code.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, BaseMessageCodeConverter.baseConvertErrorCode2StrResId(errorCode), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showWeatherDate(ArrayList<WeatherBean.WeatherDataInfo> weatherList) {
        // Replaces the adapter list, which also refreshes the grid.
        mWeatherCaledarAdapter.setList(weatherList);
    }

    @Override
    public void showTitle(String weatherId) {
        // Only stores the value; it is sent back with a tapped day in order-placing mode.
        this.mWeatherId = weatherId;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setPresenter(WeatherCalendarPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending repository work before the activity goes away.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.title_left_back) {
            finish();

        } else if (viewId == R.id.mRLgotoCaledar) {
            Intent intent = new Intent(this, CalendarActivity.class);
            startActivityForResult(intent, REQUEST_CODE);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the other calendar's choice through under this screen's key, without a weather
        // id, and closes.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE) {
            String slectData = data.getStringExtra(CalendarActivity.sSelectData);
            Intent intent = new Intent();
            intent.putExtra(sSelectData, slectData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
