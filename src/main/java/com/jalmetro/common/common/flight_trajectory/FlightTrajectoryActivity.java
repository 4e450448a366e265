/*
 * Shows the flowmeters that worked on one order within a date range. From that list the user can
 * open a flowmeter's flight path, or open the activity class passed as INTENT_CLASS from the
 * title-right view. Settings come from intent extras, or from the saved-state bundle after
 * recreation, and initView cuts the work-time string into a fixed start date and an editable end
 * date. onStart, an accepted picker date and the adapter callback each run checkDate and then
 * doGetFlowMeterListInfo, which clears mFlightTrajectoryBeanList, posts a form to mQueryUrl, fills
 * and sorts the list, then calls setAdapterDate.
 */
package com.jalmetro.common.common.flight_trajectory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraftpath.view.AircraftPathActivity;
import com.jalmetro.common.common.flight_trajectory.data.FlightTrajectoryBean;
import com.jalmetro.common.common.flight_trajectory.data.IFlightTrajectoryBean;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;

public class FlightTrajectoryActivity extends BaseActivity {

    private static final String BUSINESS_TYPE = "business";
    private static final String FARMKEEPER_TYPE = "farmkeeper";
    /**
     * Bundle key under which the whole flowmeter list is serialized in onSaveInstanceState and
     * read back in onCreate.
     */
    private static final String SAVE_LIST = "FlightTrajectoryBean";
    private static final String TAG = FlightTrajectoryActivity.class.getSimpleName();

    /**
     * These keys serve both the launching intent and the saved-state bundle, so a value keeps the
     * same name across recreation. Callers should reuse the constants: IS_BLOUND begins with a
     * space and TITLE_RIGHT_TEXT ends with a semicolon, so retyped literals would not match.
     */
    public static final String
            TITLE_LAYOUT = "titleLayout",//title layout id
            TITLE_LEFT_BACK_ID = "titleLeftBackId",//left arrow id
            TITLE_RIGHT_ID = "titleRightId",//title right view id
            TITLE_RIGHT_ID_ENABLE = "titleRightIdEnable",//whether the title right view is enabled
            TITLE_NAME_ID = "titleNameId",//title name id
            TITLE_NAME = "title_name",//title name
            FIGHT_TRAJECTORY_WORKTIME = "fight_trajectory_work_time", //作业时间
            FIGHT_TRAJECTORY_WORKADDRESS = "fight_trajectory_work_address",//作业地点
            FIGHT_TRAJECTORY_TYPE = "fight_trajectory_type",//客户端类型
            ORDER_NUMBER = "order_number",
            IS_BLOUND = " is_blound",
            QUERY_URL = "queryUrl",
            INTENT_KEY_IS_SELF_OPERATING_ORDER = "isSelfOpOrder",
            INTENT_KEY_IS_ORDER = "isOrder",
            INTENT_KEY_ORDER_PRODUCT_TYPE = "order_product_type",
            TITLE_RIGHT_TEXT = "titleRightText;",
            BUTTON_SUBMIT_ID = "buttonSubmit",
            FEED_BACK_URL = "feedbackUrl",
            INTENT_CLASS = "class";

    private TextView mWorkTimeStart;
    private TextView mWorkTimeEnd;
    private TextView mWorkAddressText;
    private FrameLayout mNoDataFrameLayout;
    private LinearLayout mNoDataLinearLayout;//无数据
    private LinearLayout mHaveDataLinearLayout; //有数据
    private ListView mFlowMeterListView;

    /**
     * Shared by the adapter, the item and title click handlers and the saved state.
     * doGetFlowMeterListInfo clears and refills this same list object rather than replacing it,
     * and setAdapterDate passes it to each new adapter.
     */
    private ArrayList<FlightTrajectoryBean> mFlightTrajectoryBeanList = new ArrayList<>();
    private FlightTrajectoryAdapter mAdapter;
    /**
     * Non-null only while a query is in flight. doGetFlowMeterListInfo creates it only when it is
     * null, and the response, failure and exception paths dismiss it and reset it to null.
     */
    private LoadingDialog mLoadingDialog;
    //Intent 参数
    private int mTitleLayoutId; //标题栏ID
    private int mTitleNameId;
    private String mTitleName; //标题栏名称
    private int mBackButtonId; //返回button Id
    private int mTitleRightId; //标题栏 右边 Id
    private boolean mTitleRightIdEnable;
    private String mWorkTime; //选择器的时间
    private String mWorkAddressInfo; //作业地点
    private int mFlightTrajectoryType; //客户端类型
    private String mOrderNumber; //订单号
    private String mQueryUrl; //查询流量计地址
    private boolean mIsSelfOperatingOrder;//是否是自营订单
    private boolean mIsOrder;//是否是订单
    /**
     * Both hold yyyy-MM-dd strings. mStarTime is cut from mWorkTime in initView and then stays
     * fixed, while mEndTime starts equal to it and is replaced by the date picker.
     */
    private String mStarTime; //选择器的时间
    private String mEndTime;//选择器的时间
    private String mTitleRightText;
    /**
     * Rebuilt from mFlightTrajectoryBeanList on every title-right click and sent as the default
     * selection.
     */
    private ArrayList<UavBean> mUvaBeanList = new ArrayList<>();
    /**
     * Only consulted for the FLY client type, where false hides the title-right view.
     */
    private boolean mIsBound = true;
    private int mDrawableRes;
    private String mFeedBackUrl;

    private int mMapLoading;
    private String mQueryFarmlandUrl;
    private int mOrderProductType;
    /**
     * Activity started by the title-right click. It is read from INTENT_CLASS and saved with the
     * rest of the state.
     */
    Class mClazz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout is already attached while
        // BaseActivity's onCreate runs.
        setContentView(R.layout.activity_flight_trajectory_by_time);
        super.onCreate(savedInstanceState);

        //获取intent传递到的参数
        if (null == savedInstanceState) {
            // On first launch every setting comes from the intent. A missing isOrder or IS_BLOUND
            // extra counts as true, and a missing order product type becomes -1.
            Intent intent = getIntent();
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleRightId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleRightIdEnable = intent.getBooleanExtra(TITLE_RIGHT_ID_ENABLE, false);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mBackButtonId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mWorkTime = intent.getStringExtra(FIGHT_TRAJECTORY_WORKTIME);
            mWorkAddressInfo = intent.getStringExtra(FIGHT_TRAJECTORY_WORKADDRESS);
            mFlightTrajectoryType = intent.getIntExtra(FIGHT_TRAJECTORY_TYPE, 0);
            mOrderNumber = intent.getStringExtra(ORDER_NUMBER);
            mQueryUrl = intent.getStringExtra(QUERY_URL);
            mIsSelfOperatingOrder = intent.getBooleanExtra(INTENT_KEY_IS_SELF_OPERATING_ORDER, false);
            mIsOrder = intent.getBooleanExtra(INTENT_KEY_IS_ORDER, true);
            mTitleRightText = intent.getStringExtra(TITLE_RIGHT_TEXT);
            mIsBound = intent.getBooleanExtra(IS_BLOUND, true);
            mClazz = (Class) intent.getSerializableExtra(INTENT_CLASS);
            mDrawableRes = intent.getIntExtra(BUTTON_SUBMIT_ID,0);
            mFeedBackUrl = intent.getStringExtra(FEED_BACK_URL);

            // These three extras use literal keys. onSaveInstanceState and
            // gotoFlghtTractoryActivity use the same literals, and "order_product_type" equals
            // INTENT_KEY_ORDER_PRODUCT_TYPE.
            mMapLoading = intent.getIntExtra("mapLoading", 0);
            mQueryFarmlandUrl = intent.getStringExtra("queryFarmlandUrl");
            mOrderProductType = intent.getIntExtra("order_product_type", -1);
        } else {
            // On recreation the same keys are read back, plus the list saved under SAVE_LIST.
            // setAdapterDate can then show the previous rows; onStart clears them and queries
            // again.
            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mBackButtonId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mTitleRightId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleRightIdEnable = savedInstanceState.getBoolean(TITLE_RIGHT_ID_ENABLE);
            mWorkTime = savedInstanceState.getString(FIGHT_TRAJECTORY_WORKTIME);
            mWorkAddressInfo = savedInstanceState.getString(FIGHT_TRAJECTORY_WORKADDRESS);
            mFlightTrajectoryType = savedInstanceState.getInt(FIGHT_TRAJECTORY_TYPE);
            mOrderNumber = savedInstanceState.getString(ORDER_NUMBER);
            mQueryUrl = savedInstanceState.getString(QUERY_URL);
            mOrderProductType = savedInstanceState.getInt(INTENT_KEY_ORDER_PRODUCT_TYPE);
            mIsSelfOperatingOrder = savedInstanceState.getBoolean(INTENT_KEY_IS_SELF_OPERATING_ORDER, false);
            mIsOrder = savedInstanceState.getBoolean(INTENT_KEY_IS_ORDER, true);
            mTitleRightText = savedInstanceState.getString(TITLE_RIGHT_TEXT);
            mIsBound = savedInstanceState.getBoolean(IS_BLOUND, true);
            mFlightTrajectoryBeanList = (ArrayList<FlightTrajectoryBean>) savedInstanceState.getSerializable(SAVE_LIST);
            mDrawableRes = savedInstanceState.getInt(BUTTON_SUBMIT_ID);
            mFeedBackUrl = savedInstanceState.getString(FEED_BACK_URL);

            mMapLoading = savedInstanceState.getInt("mapLoading", 0);
            mQueryFarmlandUrl = savedInstanceState.getString("queryFarmlandUrl");
            mClazz = (Class)savedInstanceState.getSerializable(INTENT_CLASS);

        }

        // initView signals missing settings with IllegalArgumentException, which is not caught
        // here. Only a ParseException from an unparseable start date is caught, and it also skips
        // setAdapterDate.
        try {
            initView();
            setAdapterDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each field read in onCreate's saved-state branch is written here under the same key,
        // including the serialized list and target class. mStarTime and mEndTime are not saved, so
        // initView rebuilds both from mWorkTime and the end date returns to the start date after
        // recreation.
        super.onSaveInstanceState(outState);
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_RIGHT_ID, mTitleRightId);
        outState.putBoolean(TITLE_RIGHT_ID_ENABLE, mTitleRightIdEnable);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putInt(TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putString(FIGHT_TRAJECTORY_WORKTIME, mWorkTime);
        outState.putString(FIGHT_TRAJECTORY_WORKADDRESS, mWorkAddressInfo);
        outState.putInt(FIGHT_TRAJECTORY_TYPE, mFlightTrajectoryType);
        outState.putString(ORDER_NUMBER, mOrderNumber);
        outState.putString(QUERY_URL, mQueryUrl);
        outState.putInt(INTENT_KEY_ORDER_PRODUCT_TYPE, mOrderProductType);
        outState.putBoolean(INTENT_KEY_IS_SELF_OPERATING_ORDER, mIsSelfOperatingOrder);
        outState.putBoolean(INTENT_KEY_IS_ORDER, mIsOrder);
        outState.putString(TITLE_RIGHT_TEXT, mTitleRightText);
        outState.putSerializable(SAVE_LIST, mFlightTrajectoryBeanList);
        outState.putInt(BUTTON_SUBMIT_ID, mDrawableRes);
        outState.putString(FEED_BACK_URL, mFeedBackUrl);
        outState.putBoolean(IS_BLOUND,mIsBound);
        outState.putSerializable(INTENT_CLASS,mClazz);
        outState.putInt("mapLoading", mMapLoading);
        outState.putString("queryFarmlandUrl", mQueryFarmlandUrl);
    }

    private void initView() throws ParseException {
        //解析标题栏布局文件返回View
        View titleBar = View.inflate(this, mTitleLayoutId, null);
        if (null == titleBar) {
            throw new IllegalArgumentException("lacks mandatory intent param title bar id!");
        }

        //把标题栏View 添加到 当前布局
        ViewGroup viewGroup = (ViewGroup) (findViewById(R.id.mWorkLinearLayout).getParent());
        // Index 0 puts the inflated title bar before the existing content of that parent. The
        // title, right and back views are then found through findViewById, so their ids must exist
        // in this title layout or in the activity layout.
        viewGroup.addView(titleBar, 0);
        TextView tvTitle = (TextView) findViewById(mTitleNameId);
        if (tvTitle == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title id!");
        }
        if (mTitleName == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title name!");
        }
        //设置标题栏的标题
        if (!tvTitle.isShown()) {
            // isShown is false when the view or any ancestor is hidden, but only the title view
            // itself is forced visible here.
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(mTitleName);

        //右标题绑定飞机点击
        final TextView titleright = (TextView) findViewById(mTitleRightId);
        // The right view is required even when it ends up hidden, because its id is looked up in
        // every case.
        if (titleright == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title right!");
        }
        if (mTitleRightIdEnable) {
            titleright.setVisibility(View.VISIBLE);
            if (!(TextUtils.isEmpty(mTitleRightText))) {
                titleright.setText(mTitleRightText);
            }
            // Client type can override the enabled flag: BUSINESS always hides the view, FLY shows
            // it only while mIsBound, and any other type leaves it visible. The click listener is
            // attached in every case.
            if (ClientTypeEnum.BUSINESS.getValue() == mFlightTrajectoryType) {
                titleright.setVisibility(View.GONE);
            } else if (ClientTypeEnum.FLY.getValue() == mFlightTrajectoryType) {
                if (mIsBound) {
                    titleright.setVisibility(View.VISIBLE);
                } else {
                    titleright.setVisibility(View.GONE);
                }
            }
            titleright.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    BaiDuStatisticsTool.getInstance(FlightTrajectoryActivity.this).addEventPoint(getString(R.string.bdstatistics_bind_plane_click));
                    // The list is cleared first so repeated clicks do not add entries twice. Each
                    // flowmeter row becomes one UavBean carrying its model, flowmeter id, user
                    // name and icon URL.
                    mUvaBeanList.clear();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mOrderNumber);
                    for (int i = 0; i < mFlightTrajectoryBeanList.size(); i++) {
                        FlightTrajectoryBean flightTrajectoryBean = mFlightTrajectoryBeanList.get(i);
                        UavBean uavBean = new UavBean(new UavBean.UavBrandModelBean(flightTrajectoryBean.getmTotalModel()), null, flightTrajectoryBean.getmFlowmeterid(), new UavBean.UavUser(null, flightTrajectoryBean.getmUserName()), flightTrajectoryBean.getmToolIconUrl());
                        mUvaBeanList.add(uavBean);
                    }
                    // The target class comes from INTENT_CLASS. The bundle carries the order id,
                    // the current rows as the default selection, and a from value of "4".
                    Intent intent = new Intent(FlightTrajectoryActivity.this, mClazz);
                    bundle.putParcelableArrayList("defaultChoose", mUvaBeanList);
                    bundle.putString("from", "4");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            titleright.setVisibility(View.GONE);
        }


        //返回按钮点击事件
        View backButton = findViewById(mBackButtonId);
        // The back view is optional. When present it finishes with RESULT_OK, the same result
        // onBackPressed sets.
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        //初始化 View
        mWorkTimeStart = (TextView) findViewById(R.id.mWordStartTime);
        // mWorkTime must be non-empty, because the start label and both date strings are all cut
        // from it.
        if (TextUtils.isEmpty(mWorkTime)) {
            throw new IllegalArgumentException("lacks mandatory intent param work time name!");
        }
        try {
            // The label is everything up to and including the first "至". When "至" is absent,
            // indexOf gives -1, the end index becomes 0 and the label is empty.
            mWorkTimeStart.setText(mWorkTime.substring(0, mWorkTime.indexOf("至") + 1));
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            mWorkTimeStart.setText(mWorkTime.substring(0, mWorkTime.length() - 10));
        }

        try {
            // The start date is the text before the first space, or before the first "至" when
            // there is no space. For a value shaped "yyyy-MM-dd HH:mm至..." this yields the
            // 10-character "yyyy-MM-dd" part. With neither character, substring(0, -1) throws and
            // the failure is reported as NumberFormatException.
            int index = mWorkTime.indexOf(" ");
            if (-1 == index) {
                index = mWorkTime.indexOf("至");
            }
            mStarTime = mWorkTime.substring(0, index);
            // End starts equal to start, so the first query is sent with equal start_time and
            // end_time.
            mEndTime = mStarTime;
        } catch (Exception e) {
            throw new NumberFormatException("mWorkTime  is not has space ");
        }

        // 校验开始时间格式
        stringToDate(mStarTime);

        // The stringToDate call above only checks the yyyy-MM-dd form of the start; its
        // ParseException propagates to onCreate. The end date is shown through HTML <u> markup,
        // marking the field that opens the picker.
        mWorkTimeEnd = (TextView) findViewById(R.id.mWorkEndTime);
        if (!TextUtils.isEmpty(mEndTime)) {
            mWorkTimeEnd.setText(Html.fromHtml("<u>" + mEndTime + "</u>"));
        }
        //时间选择器文本框 点击事件
        mWorkTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A new picker is created on each tap, and FLY clients get their own title and
                // text colours.
                final DatePickerDialog datePickerDialog = new DatePickerDialog();
                if (ClientTypeEnum.FLY.getValue() == mFlightTrajectoryType) {
                    datePickerDialog.setTitleColor(getResources().getColor(R.color.date_dialog_bg));
                    datePickerDialog.setTextColor(getResources().getColor(R.color.date_dialog_title));
                }
                //选择时间显示
                datePickerDialog.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
                    @Override
                    public void onCancelClick() {
                        datePickerDialog.dismiss();
                    }

                    @Override
                    public void onAcceptClick(Date date) throws ParseException {
                        // A pick earlier than the fixed start date is refused with a toast and the
                        // dialog stays open. Otherwise the end date is stored as yyyy-MM-dd,
                        // shown, and a new query runs before the dialog closes.
                        Date startDate = stringToDate(mStarTime);
                        try {
                            if (startDate.getTime() > date.getTime()) {
                                Toast.makeText(getContext(), R.string.fight_trajectory_time_judge, Toast.LENGTH_SHORT).show();
                            } else {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                mEndTime = dateFormat.format(date);
                                mWorkTimeEnd.setText(Html.fromHtml("<u>" + mEndTime + "</u>"));
                                try {
                                    // checkDate repeats the start/end comparison before querying;
                                    // after the check above it passes.
                                    if (checkDate()) {
                                        doGetFlowMeterListInfo();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                datePickerDialog.dismiss();
                            }
                        } catch (RuntimeException e) {
                            // Any runtime failure while handling the pick is rethrown with a
                            // generic message, and the original exception is not attached.
                            throw new RuntimeException("date is not legitimate");
                        }
                    }
                });
                datePickerDialog.show(getSupportFragmentManager(), "date");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mWorkAddressText = (TextView) findViewById(R.id.mWorkAddress);
        if (TextUtils.isEmpty(mWorkAddressInfo)) {
            throw new IllegalArgumentException("lacks mandatory intent param work address name!");
        }
        mWorkAddressText.setText(mWorkAddressInfo);

        mNoDataFrameLayout = (FrameLayout) findViewById(R.id.mNoDataFrameLayout);
        mNoDataLinearLayout = (LinearLayout) findViewById(R.id.mNoDataLinearLayout);
        mHaveDataLinearLayout = (LinearLayout) findViewById(R.id.mHaveDataLinearLayout);

        mFlowMeterListView = (ListView) findViewById(R.id.mFlowMeterListView);

        //流量计列表点击事件
        mFlowMeterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mFlightTrajectoryBeanList directly, which lines up because
                // setAdapterDate builds the adapter on this same list. Rows without a flowmeter id
                // only show a toast.
                FlightTrajectoryBean flightTrajectoryBean = mFlightTrajectoryBeanList.get(position);
                if (flightTrajectoryBean == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                String flowMeterId = flightTrajectoryBean.getmFlowmeterid();
                if (TextUtils.isEmpty(flowMeterId)) {
                    ToastUtil.showToast(getString(R.string.flowmeter_list_empty));
                } else {
                    try {
                        gotoFlghtTractoryActivity(flowMeterId);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        TextView emptytextview = (TextView) findViewById(R.id.textView);
        // FLY clients get their own empty-state text.
        emptytextview.setText(ClientTypeEnum.FLY.getValue() == mFlightTrajectoryType ? getString(R.string.fight_trajectory_fly_nodata) : getString(R.string.fight_trajectory_nodata));

    }

    /**
     * 流量计列表点击事件 跳转到飞行轨迹查询页面
     *
     * @param flowMeterId
     * @throws ParseException
     */
    private void gotoFlghtTractoryActivity(String flowMeterId) throws ParseException {
        // Refuses when the start date is still in the future. Because yyyy-MM-dd parses to
        // midnight of that day in the default time zone, a start date of today passes.
        Date startDate = stringToDate(mStarTime);
        Date nowDate = new Date();
        if (nowDate.getTime() < startDate.getTime()) {
            Toast.makeText(getContext(), R.string.fight_trajectory_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The path screen is offered a single map type, MAP_TYPE_CMAP.
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", mapTypes);
        // Title layout and view ids are forwarded unchanged, so the path screen builds the same
        // title bar.
        bundle.putInt("titleLayout", mTitleLayoutId);//标题栏布局ID
        bundle.putInt("titleLeftBackId", mBackButtonId);//按钮back
        bundle.putInt("titleRightId", mTitleRightId);//标题栏右边ID
        bundle.putInt("titleNameId", mTitleNameId);//标题名称ID
        bundle.putString("title_name", getContext().getString(R.string.aircraft_path_bate));//标题名称
        bundle.putString("orderNumber", mOrderNumber);//订单号
        bundle.putString("fluidMeterId", flowMeterId);//流量计ID
        bundle.putBoolean("showAllTimeView", false);//是否需要显示全部时间
        bundle.putString("startTime", mStarTime);//历史轨迹开始时间
        bundle.putString("endTime", mEndTime);//历史轨迹结束时间


        //客户端类型
        ClientTypeEnum clientType = ClientTypeEnum.HARVEST.getValue() == mFlightTrajectoryType ? ClientTypeEnum.HARVEST :
                (ClientTypeEnum.BUSINESS.getValue() == mFlightTrajectoryType ? ClientTypeEnum.BUSINESS : ClientTypeEnum.FLY);

        // The type value maps to HARVEST or BUSINESS when it matches one of them, and every other
        // value is sent as FLY.
        bundle.putSerializable("ClientType", clientType);
        bundle.putInt("buttonSubmit",mDrawableRes);
        bundle.putString("feedbackUrl",mFeedBackUrl);

        bundle.putInt("mapLoading", mMapLoading);
        bundle.putString("queryFarmlandUrl", mQueryFarmlandUrl);
        bundle.putInt("order_product_type", mOrderProductType);
        Intent intent = new Intent(this, AircraftPathActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Converts yyyy-MM-dd strings to epoch milliseconds, keeping their order. An entry that fails
     * to parse becomes the current time instead of stopping the loop, so the array always has
     * listDate.size() entries. For example, ["x", a valid date] gives [now, that date's midnight
     * millis].
     */
    private long[] getGetDateLong(List<String> listDate) {
        long[] date = new long[listDate.size()];
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < listDate.size(); i++) {
            try {
                Date d = sf.parse(listDate.get(i));
                date[i] = d.getTime();
            } catch (Exception e) {
                date[i] = new Date().getTime();
                e.printStackTrace();
                LogUtil.d(TAG, e.getMessage());
            }

        }
        return date;
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before the default back handling, the same result as the title back
        // button.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first after onCreate and each return from the path or
        // target screens, so coming back here refetches the list for the current dates.
        try {
            if (checkDate()) {
                doGetFlowMeterListInfo();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private boolean checkDate() throws ParseException {
        boolean flag = false;
        // Returns true when the end date is on or after the start date, so equal dates pass. A
        // false result also shows the time-order toast. An unparseable string throws
        // ParseException instead of returning.
        Date startDate = stringToDate(mStarTime);
        Date endDate = stringToDate(mEndTime);

        if (endDate.getTime() < startDate.getTime()) {
            Toast.makeText(getContext(), R.string.fight_trajectory_time_judge, Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 字符串转成日期
     *
     * @param datestring
     * @return
     * @throws ParseException
     */
    private Date stringToDate(String datestring) throws ParseException {
        // Uses the default locale and time zone. SimpleDateFormat.parse reads from the start of
        // the string and ignores trailing text, so a "yyyy-MM-dd HH:mm" value also parses to that
        // day's midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(datestring);
    }

    /**
     * 获取流量计列表信息
     */
    private void doGetFlowMeterListInfo() {
        // Old rows are removed and the adapter notified before the request, so stale rows are not
        // shown while the query runs or after it fails.
        mFlightTrajectoryBeanList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (NetWorkUtils.isNetworkAvailable(this)) {
            // Reusing an existing dialog keeps back-to-back queries from stacking a second dialog.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.querying), false);
                mLoadingDialog.show();
            }
            try {
                String clientType = null;
                // Server appid code: BUSINESS sends "2", FLY sends "1", and any other type sends
                // "4".
                if (ClientTypeEnum.BUSINESS.getValue() == mFlightTrajectoryType) {
                    clientType = "2";
                } else if (ClientTypeEnum.FLY.getValue() == mFlightTrajectoryType) {
                    clientType = "1";
                } else {
                    clientType = "4";
                }

                // In these form fields, order_type is "1" for self-operated orders and "0"
                // otherwise, and workType is "1" for orders and "2" otherwise.
                final FormBody.Builder builder = new FormBody.Builder()
                        .add("start_time", mStarTime)
                        .add("end_time", mEndTime)
                        .add("appid", clientType)
                        .add("order_number", mOrderNumber)
                        .add("order_type", mIsSelfOperatingOrder ? "1" : "0")
                        .add("workType", mIsOrder ? "1" : "2");

                final FormBody requestBody = builder.build();
                LogUtil.v(TAG, "query url " + mQueryUrl + ", is self operating order " + mIsSelfOperatingOrder);
                LogUtil.v(TAG, mStarTime + "    " + mEndTime + "   mOrderNumber:" + mOrderNumber);
                // The response is parsed into IFlightTrajectoryBean. The activity passed here is
                // the same object onDestroy hands to NetWorkManager.cancelRequest.
                BaseTransRequest<IFlightTrajectoryBean, IFlightTrajectoryBean> request = new BaseTransRequest<>(
                        mQueryUrl,
                        this,
                        new BaseRequest.Listener<IFlightTrajectoryBean>() {
                            @Override
                            public void onResponse(IFlightTrajectoryBean response, boolean showCache) {

                                // The dialog is dismissed and cleared first, so the next query
                                // creates a fresh one.
                                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                    mLoadingDialog = null;
                                }

                                // errno 0 means success. Any other code goes to showToast with an
                                // empty message, so the code's string resource is shown.
                                if (response.getErrno() == 0) {

                                    List<IFlightTrajectoryBean.DataBean> dataBeanList = response.getData();
                                    // Each DataBean becomes a FlightTrajectoryBean appended to the
                                    // list that was emptied when this query began.
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        IFlightTrajectoryBean.DataBean dataBean = dataBeanList.get(i);
                                        LogUtil.v("212121","dataBean的userID:"+dataBean.getUserId());
                                        FlightTrajectoryBean bean = new FlightTrajectoryBean(dataBean.getTotalModel(), dataBean.getFlowmeterid(), dataBean.getName(), dataBean.getPosition(),dataBean.getToolUrl(),dataBean.getTotalArea(),dataBean.getId(),dataBean.getUserId());
                                        mFlightTrajectoryBeanList.add(bean);
                                    }

                                    // Rows of the logged-in user come first, then other users'
                                    // rows by ascending getmBundId value. Example: for A (other
                                    // user, id 5), B (current user) and C (other user, id 2), the
                                    // order becomes B, C, A. Two rows of the current user compare
                                    // equal and keep their server order, because Collections.sort
                                    // is stable.
                                    Collections.sort(mFlightTrajectoryBeanList, new Comparator<FlightTrajectoryBean>() {
                                        @Override
                                        public int compare(FlightTrajectoryBean bean1, FlightTrajectoryBean bean2) {
                                            // The current user id is looked up again through
                                            // Preferences and AccountInfo on every comparison.
                                            Preferences preferences = Preferences.build(BaseApplication
                                                    .getAppContext());
                                            String harvestUserId = preferences.getString("userId", null);
                                            AccountInfo accountInfo = AccountInfo.getInstance(harvestUserId);


                                            String  userId = accountInfo.getUserId();
                                            int flag = 0;

                                            if (!userId.equals(bean1.getmUserid()) && (userId.equals(bean2.getmUserid()))) {
                                                flag = 1;
                                            } else if (userId.equals(bean1.getmUserid()) && !(userId.equals(bean2.getmUserid()))) {
                                                flag = -1;
                                            } else if ((!userId.equals(bean1.getmUserid())) && (!userId.equals(bean2.getmUserid()))) {
                                                if (bean1.getmBundId() > bean2.getmBundId()) {
                                                    flag = 1;
                                                } else if (bean1.getmBundId() < bean2.getmBundId()) {
                                                    flag = -1;
                                                }
                                            }

                                            return flag;
                                        }
                                    });
                                    // Rebuilds the adapter to show the sorted rows, or shows the
                                    // empty state when the server returned none.
                                    setAdapterDate();


                                } else {
                                    LogUtil.v("2222222",response.getErrmsg()+"    错误码:"+response.getErrno());
                                    showToast(response.getErrno(), "");
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Request response) {
                                // On transport failure the dialog is cleaned up the same way, then
                                // a generic network error toast is shown.
                                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                    mLoadingDialog = null;
                                }
                                Toast.makeText(getContext(), R.string.network_con_err, Toast.LENGTH_SHORT).show();
                            }
                        }, false, IFlightTrajectoryBean.class,IFlightTrajectoryBean.class);

                request.performNetwork(BaseRequest.METHOD_POST, requestBody);

            } catch (Exception e) {
                // Any exception while building or sending the request ends the query here. The
                // dialog is non-null at this point because it was created before the try block.
                LogUtil.e(TAG, "submitInputValue unexpected exception " + e);
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
                Toast.makeText(getContext(), getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a network no request is made, and the list stays cleared.
            Toast.makeText(getContext(), R.string.network_con_err, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        // Passes this activity to NetWorkManager.cancelRequest, then dismisses a dialog that is
        // still showing before the activity is destroyed.
        NetWorkManager.cancelRequest(this);
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    public void showToast(int code, String message) {
        // A non-empty message takes priority. Otherwise the code is turned into a string resource.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, CommonMessageCodeConverter.convertErrorCode2StrResId(code), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 根据请求结果 设置  适配器的数据
     */
    private void setAdapterDate() {
        // An empty list shows the no-data view and hides the list. When rows exist the no-data
        // view becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (mFlightTrajectoryBeanList.isEmpty()) {
            mNoDataLinearLayout.setVisibility(View.VISIBLE);
            mHaveDataLinearLayout.setVisibility(View.GONE);
            mFlowMeterListView.setVisibility(View.GONE);

        } else {

            mHaveDataLinearLayout.setVisibility(View.VISIBLE);
            mNoDataLinearLayout.setVisibility(View.INVISIBLE);
            mFlowMeterListView.setVisibility(View.VISIBLE);
            // A new adapter is built on every call with the same list. Its refresh callback reruns
            // checkDate and the query, the same path used by onStart and the picker.
            mAdapter = new FlightTrajectoryAdapter(mFlightTrajectoryBeanList, mFlightTrajectoryType, this,mWorkAddressInfo,new FlightTrajectoryAdapter.OnSucceedListener() {
                @Override
                public void doReflashListview() {
                    try {
                        if (checkDate()) {
                            doGetFlowMeterListInfo();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
            mFlowMeterListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }
}
