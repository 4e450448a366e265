/*
 * Screen that shows a day's hourly weather in a grid for one order. It reads the date, order
 * number and order kind from the launching intent or from saved state. It then builds the
 * presenter, which registers itself back through setPresenter, shows the date as MM/dd in the
 * title and asks the presenter to fetch data. The presenter calls back into the loading, toast,
 * conversion, grid and quit methods here. Back navigation cancels the repository's tagged requests
 * before finishing.
 */
package com.jalmetro.common.common.weather.one_day.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.utils.UrlUtils;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataBean;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataNetBean;
import com.jalmetro.common.common.weather.one_day.data.OneDayWeatherRepository;
import com.jalmetro.common.common.weather.one_day.presenter.IOneDayWeatherPresenter;
import com.jalmetro.common.common.weather.one_day.presenter.OneDayWeatherPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 24小时天气的主界面
 */
public class OneDayWeatherActivity extends BaseActivity implements IOneDayWeatherView{

    private static final String TAG = OneDayWeatherActivity.class.getSimpleName();
    public final static String PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER = "isSelfOperatingOrder";
    public final static String DATE = "date";//日期
    public final static String ORDERNUMBER = "orderNumber";//单号
    public final static String DATA_FLAG = "dayFlag";//数据标识
    public final static String DATA_LIST = "dataList";//数据列表
    public final static String TITLE_NAME_ID = "titleNameId";
    public final static String TITLE_NAME = "title_name";
    public final static String TITLE_RIGHT_ID = "titleRightId";
    public final static String TITLE_LEFT_BACK_ID = "titleLeftBackId";
    public final static String TITLE_LAYOUT = "titleLayout";
    public final static String TITLE_RIGHT_TEXT = "titleRightText;";

    private GridView mGridView;
    private ImageView mTitleLeftBack;
    private TextView mTitleText;
    private TextView mTitleRightText;
    private String mTitleRightTextInfo;
    private int mTitleRightId;
    private int mBackButtonId;
    private int mTitleNameId;
    private String mTitleName;
    private int mTitleLayoutId;
    private LoadingDialog mLoadingDialog;
    private IOneDayWeatherPresenter mOneDayWeatherPresenter;
    private ArrayList<OneDayDataBean.DatasBean> mList = new ArrayList<>();
    private OneDayWeatherAdapter mOneDayWeatherAdapter = new OneDayWeatherAdapter(this, mList);
    /**
     * Shared with the presenter, so onBackPressed cancels through the same instance that started
     * the request.
     */
    private OneDayWeatherRepository mOneDayWeatherRepository = new OneDayWeatherRepository();
    private String mDate;
    private String mOrderNumber;
    private String mIsSelfOperatingOrder;
    /**
     * Not reassigned in this class, so every request sends dayFlag 0.
     */
    private String mDataFlag = "0";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_day_weather_24);
        super.onCreate(savedInstanceState);

        // Views must be looked up before the click listener is attached below.
        findView();

        if(savedInstanceState == null){
            Intent intent = getIntent();
            mDate = intent.getStringExtra(DATE);
            mOrderNumber = intent.getStringExtra(ORDERNUMBER);
            mIsSelfOperatingOrder = intent.getStringExtra(PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER);
        }else{
            // On re-creation the list, date, order number and order kind come from the bundle
            // written by onSaveInstanceState rather than from the intent.
            mList = (ArrayList<OneDayDataBean.DatasBean>) savedInstanceState.getSerializable(DATA_LIST);
            mDate = savedInstanceState.getString(DATE);
            mOrderNumber = savedInstanceState.getString(ORDERNUMBER);
            mIsSelfOperatingOrder = savedInstanceState.getString(PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER);
        }

        mTitleLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Must run before the fetch below, since mOneDayWeatherPresenter is set only when the
        // presenter's constructor calls setPresenter.
        initPresenter();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // mDate is expected as yyyyMMdd, so month 03 and day 15 become the title 03/15; a
            // ParseException skips both the title and the fetch.
            Date date = sdf.parse(mDate);
            SimpleDateFormat dateToStr = new SimpleDateFormat("MM/dd");//转为这样形式的时间格式
            mTitleText.setText(dateToStr.format(date));

            mOneDayWeatherPresenter.getOneDayWeatherData(mIsSelfOperatingOrder, mOrderNumber, mDataFlag, mDate, UrlUtils.getOneDayWeatherDataUrl());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }




    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // mDataFlag is not saved; after re-creation it starts again from its field default.
        outState.putSerializable(DATA_LIST, mList);
        outState.putString(DATE, mDate);
        outState.putString(ORDERNUMBER, mOrderNumber);
        outState.putString(PASS_INTENT_PARAMENTER_IS_SELFOPERATING_ORDER, mIsSelfOperatingOrder);
    }

    public void initPresenter(){
        new OneDayWeatherPresenter(this, mOneDayWeatherRepository);
    }

    public void findView(){
        mGridView = (GridView) findViewById(R.id.mOneDayWeatherGridView);
        mTitleLeftBack = (ImageView) findViewById(R.id.title_left_back);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleRightText = (TextView) findViewById(R.id.titleRightText);
    }

    @Override
    public void setPresenter(IOneDayWeatherPresenter presenter) {
        mOneDayWeatherPresenter = presenter;
    }


    @Override
    public void showLoading() {
        if (mLoadingDialog == null){
            // Created only when no dialog is held, so a second showLoading while one is open does
            // nothing.
            mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.querying), false);
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideloaing() {
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            // Cleared so the next showLoading builds and shows a fresh dialog.
            mLoadingDialog = null;
        }
    }

    @Override
    public void showToast(int errCode, String toastStr) {
        // A server message wins; otherwise, as on transport failure or empty data, the code is
        // converted to a string resource.
        if(!TextUtils.isEmpty(toastStr)){
            Toast.makeText(getContext(), toastStr, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getContext(), getString(CommonMessageCodeConverter.convertErrorCode2StrResId(errCode)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setDateToGridView(ArrayList<OneDayDataBean.DatasBean> list) {
        // Clearing mList also empties the list the adapter currently holds, since both refer to
        // the same object.
        mList.clear();
        if(list != null && !list.isEmpty()){
            // The incoming list replaces mList and is handed to the adapter, and the adapter is
            // set on the grid again before the refresh.
            this.mList = list;
            if(mOneDayWeatherAdapter == null){
                mOneDayWeatherAdapter = new OneDayWeatherAdapter(this, mList);
            }else{
                mOneDayWeatherAdapter.setList(mList);
            }
            mGridView.setAdapter(mOneDayWeatherAdapter);
            mOneDayWeatherAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public ArrayList<OneDayDataBean.DatasBean> getAdapterData(ArrayList<OneDayDataNetBean.DatasNetBean> list) {
        ArrayList<OneDayDataBean.DatasBean> datasBeanList = new ArrayList<>();
        if(list != null && !list.isEmpty()){
            for(int i = 0; i < list.size(); i++){
                OneDayDataNetBean.DatasNetBean netBean = list.get(i);
                // Field-by-field copy into the display bean; the argument order must match its
                // constructor's parameter order.
                OneDayDataBean.DatasBean datasBean = new OneDayDataBean.DatasBean(netBean.getAirPressure(), netBean.getRh(),  netBean.getWeather(),  netBean.getWindDegree(),
                        netBean.getTime(), netBean.getWindSpeed(), netBean.getShowFlag(),  netBean.getWeatherId(),  netBean.getDayFlag(),  netBean.getTemperature(),  netBean.getBodyTemperature());
                datasBeanList.add(datasBean);
            }
        }
        // Returns an empty list, never null, for null or empty input.
        return datasBeanList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the repository's tagged requests after the default back handling, then finishes
        // the screen.
        mOneDayWeatherRepository.cancelTokenRequest();
        finish();
    }

    @Override
    public void quit() {
        // Called by the presenter after an error or empty data has been shown as a toast.
        finish();
    }
}
