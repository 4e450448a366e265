/*
 * Shows one flow meter's work track for a single day on a map. Intent extras, or the bundle
 * restored on recreation, configure a caller-supplied title bar and the query. The presenter first
 * loads the list of days with recorded work; once both that list and the map are ready,
 * getAircraftPath picks a day and requests its path segments. Results arrive through the
 * IAircraftPathView callbacks, which draw the segments through an overlay presenter, fill the
 * statistics panel and segment list, and switch labels between spraying and harvest work. The day
 * can be changed from a list dialog or, with SHOW_ALL_TIME_VIEW, from a calendar; the user can
 * also toggle the order's farmland layer, overlay WMS origin-path tiles, and draw farmland
 * polygons that are uploaded on back navigation.
 */
package com.jalmetro.common.common.aircraftpath.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.overlay.WMSTileOverlay;
import com.melrinia.title.WMSTileProvider;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.BaseMelriNiaMapActivity;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMarkerOperation;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngBoundsImpl;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.api.impl.MarkerOperationImpl;
import com.jalmetro.common.common.agis.cmap.layer.OrderFarmland;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.tool.area.AreaOverlay;
import com.jalmetro.common.common.agis.tool.area.FarmlandEditState;
import com.jalmetro.common.common.agis.tool.area.MeasureFarmlandManager;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.aircraftpath.data.AircraftPathRepository;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.data.overlayer.AircraftPathOverlayRepository;
import com.jalmetro.common.common.aircraftpath.persenter.AircraftPathPresenter;
import com.jalmetro.common.common.aircraftpath.persenter.IAircraftPathPresenter;
import com.jalmetro.common.common.aircraftpath.persenter.overlayer.AircraftPathOverlayPresenter;
import com.jalmetro.common.common.aircraftpath.persenter.overlayer.IAircraftPathOverlayPresenter;
import com.jalmetro.common.common.aircraftpath.view.adapter.AircraftPathListViewAdapter;
import com.jalmetro.common.common.aircraftpath.view.control.AircraftDataScrollView;
import com.jalmetro.common.common.aircraftpath.view.control.AircraftPathListView;
import com.jalmetro.common.common.aircraftpath.view.control.ListTimeDialog;
import com.jalmetro.common.common.aircraftpath.view.overlayer.AircraftPathOverlay;
import com.jalmetro.common.common.aircraftpath.view.overlayer.IAircraftPathOverlay;
import com.jalmetro.common.common.constants.OrderProductTypeEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.farmlamddetail.data.FarmlandRepository;
import com.jalmetro.common.common.feedback.FeedBackActivity;
import com.jalmetro.common.common.flowmeter.date.bean.AircraftDateRepository;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;
import com.jalmetro.common.common.widget.CalendarDatePickerDialog;
import com.jalmetro.common.common.widget.CustomDialog;
import com.jalmetro.common.common.widget.calendar.CalendarBean;
import com.jalmetro.common.common.widget.calendar.CalendarView;
import com.jalmetro.common.common.widget.calendar.RenderDateBean;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Request;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.util.SimpleInvalidationHandler;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Implements the view side of AircraftPathPresenter and the listeners for map load, segment list
 * taps, button clicks, farmland area changes and edit-state changes, so all of these callbacks
 * land on this one instance and share its fields.
 */
@BindEventBus
public class AircraftPathActivity extends BaseMelriNiaMapActivity implements IMapLoadedListener, AdapterView.OnItemClickListener
        , View.OnClickListener, IAircraftPathView, MeasureFarmlandManager.IAreaChange, AreaOverlay.IEditStateChangedListener {
    private static final String TAG = "AircraftPathActivity";
    /**
     * Intent and saved-state keys. savedInstanceState and onSaveInstanceState use every one of
     * them except INTENT_MAP_LOADING and INTENT_QUERY_FARMLAND_URL, whose text they use as literal
     * strings instead.
     */
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String FLUID_METER_ID = "fluidMeterId";
    public static final String TEAM_MEMBER_ID = "teammemberId";
    public static final String TITLE_LAYOUT = "titleLayout";
    public static final String TITLE_RIGHT_ID = "titleRightId";
    public static final String TITLE_NAME_ID = "titleNameId";
    public static final String TITLE_NAME = "title_name";
    public static final String TITLE_LEFT_BACK_ID = "titleLeftBackId";
    public static final String SHOW_ALL_TIME_VIEW = "showAllTimeView";
    public static final String CLIENT_TYPE = "ClientType";
    public static final String INTENT_KEY_ORDER_PRODUCT_TYPE = "order_product_type";
    public static final String INTENT_MAP_LOADING = "mapLoading";
    public static final String INTENT_QUERY_FARMLAND_URL = "queryFarmlandUrl";
    private AircraftPathListView mAircraftPathListView;
    private IMap mMap = null;
    private ILatLng mPosition = null;
    private IAircraftPathOverlay mPathOverlay = null;
    /**
     * Segments currently shown. Null means a new day has just been picked, which makes the next
     * showAircraftPath zoom the map to the whole day's path.
     */
    private List<AircraftTimeBean> mAircraftTimeBeanList = null;
    private ImageView mShowAircraftPath = null;
    private AircraftPathListViewAdapter mAircraftPathListViewAdapter = null;
    private ImageView mLoadingDataImage = null;
    /**
     * Index into mAircraftTimeBeanList of the tapped segment, or -1 for none. showAircraftPath
     * uses it to paint that segment red again after a refresh, and every day change resets it to
     * -1.
     */
    private int mSelectedPosition = -1;
    private ListTimeDialog mListTimeDialog = null;
    private String mTitleName = null;
    private String mOrderNumber = null;
    private int mTitleLayoutId = 0;
    private int mTitleCompleteButtonId = 0;
    private int mTitleNameId = 0;
    private int mBackButtonId = 0;
    private TextView mRightText = null;
    private IAircraftPathOverlayPresenter mOverlayPresenter = null;
    private String mFluidMeterId = null;
    private String mStartTime = null;
    private String mEndTime = null;
    private ViewGroup mTitleBar = null;
    private RelativeLayout mProgressBarLayout = null;
    private String mTeamId = null;
    private AircraftDataScrollView mDataScrollView = null;
    private IAircraftPathPresenter mPresenter = null;
    private ImageView mFarmlandSwitchImageView = null;
    private ImageView mShowOriginPath = null;
    /**
     * Whether the order's farmland layer should be visible; the farmland switch flips it and
     * showFarmland() applies it.
     */
    private boolean mFarmlandIsVisible = true;
    /**
     * Set when the map reports it has loaded. getAircraftPath waits for both this and
     * mIsDataLoaded, because the two arrive in no fixed order.
     */
    private boolean mIsMapLoaded;
    /**
     * Set once the first list of work days arrives in getAircraftDateCompeted's initial-load
     * branch.
     */
    private boolean mIsDataLoaded;
    private boolean mShowAllTimeView = false;
    private CalendarDatePickerDialog mDatePickerDialog;
    private ClientTypeEnum mClickType = ClientTypeEnum.BUSINESS;
    /**
     * Epoch milliseconds of the day whose path is shown. Only its calendar day matters: it is
     * formatted to a day string for every request and compared with isSameDay.
     */
    private long mCurrentOperationTime;
    private ImageView mStartDrawFarmland = null;
    private LinearLayout mListViewLayout = null;
    private LinearLayout mShowAreaLayout = null;
    private TextView mPerimeter;
    private TextView mAreaMu;
    private ImageView mClearFarmlandImageView;
    private ImageView mRevokeFarmlandImageView;
    private ImageView mComplete;
    private TextView mAllArea;
    /**
     * Epoch milliseconds of each day with recorded work, parsed from the presenter's date strings.
     * The last entry becomes the initial day, and list-dialog positions index straight into this
     * array.
     */
    private long[] mOperationTime;
    private ImageView mFeedbackImageView;
    private String mFeedBackUrl;
    private MeasureFarmlandManager mFarmlandManager = null;
    private ImageView mReturnInit;
    /**
     * True while farmland drawing mode is active; setEndLoadingImage then leaves the title button
     * empty and disabled.
     */
    private boolean mDrawingStatus = false;
    private OrderFarmland mOrderFarmland;
    private int mMapLoading;
    private boolean mIsShowOriginPath = false;
    private SimpleInvalidationHandler mInvalidationHandler = null;
    private MapTileProviderBasic mMapTileProviderBasic = null;
    /**
     * Location reported by locationCurrentXY, x as longitude and y as latitude. The origin-path
     * toggle converts these from WGS84 before recentering.
     */
    private String mLongitude = null;
    private String mLatitude = null;
    private String mQueryFarmlandUrl;
    private int mDrawableRes;

    private int mOrderProductType;
    /**
     * Kept so onStart can remove the listener it registered on an earlier start before adding a
     * new one, leaving a single active listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Startup order matters: the presenter is set first, fields are restored before anything reads
     * them, views are found before listeners and styles are applied, and the map is created before
     * the first data request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_path_activity);
        // setPresenter rejects null; the presenter is needed by the work-day request at the end of
        // this method.
        setPresenter(new AircraftPathPresenter(this, new AircraftPathRepository(), new FarmlandRepository(), new AircraftDateRepository()));
        // Fields must be restored before the validity check and title bar creation, because both
        // read them.
        savedInstanceState(savedInstanceState);
        checkIntentParameterValidity();
        createTitleBarByIntent();
        createViewById();
        setViewClickEvent();
        setViewVisible();
        setViewStyle();
        // Registers for the map-loaded callback. The request below loads the work days in
        // parallel, and getAircraftPath proceeds only after both have completed.
        createMapView();
        // Passing false routes the answer to getAircraftDateCompeted's initial-load branch rather
        // than its calendar refresh branch.
        mPresenter.getOriginAndFlowTrajectoryDate(mFluidMeterId, mStartTime, mEndTime, false);
    }


    /**
     * Reads configuration from the launching intent on first creation and from the bundle written
     * by onSaveInstanceState on recreation. Both branches must stay in step with that method's
     * keys.
     */
    private void savedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleCompleteButtonId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mBackButtonId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mStartTime = intent.getStringExtra(START_TIME);
            mEndTime = intent.getStringExtra(END_TIME);
            mOrderNumber = intent.getStringExtra(ORDER_NUMBER);
            mFluidMeterId = intent.getStringExtra(FLUID_METER_ID);
            mTeamId = intent.getStringExtra(TEAM_MEMBER_ID);
            mShowAllTimeView = intent.getBooleanExtra(SHOW_ALL_TIME_VIEW, false);
            // CLIENT_TYPE must hold a ClientTypeEnum. clientTypeIsHarvest and clickTimeListView
            // call name() on it, so it must not be absent.
            mClickType = (ClientTypeEnum) intent.getExtras().get(CLIENT_TYPE);

            mDrawableRes = intent.getIntExtra("buttonSubmit", 0);
            mFeedBackUrl = intent.getStringExtra("feedbackUrl");
            mMapLoading = intent.getIntExtra("mapLoading", 0);
            mQueryFarmlandUrl = intent.getStringExtra("queryFarmlandUrl");

            // -1 is used when the caller passes no product type.
            mOrderProductType = intent.getIntExtra(INTENT_KEY_ORDER_PRODUCT_TYPE, -1);
        } else {

            mOrderProductType = savedInstanceState.getInt(INTENT_KEY_ORDER_PRODUCT_TYPE);

            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleCompleteButtonId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mBackButtonId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mStartTime = savedInstanceState.getString(START_TIME);
            mEndTime = savedInstanceState.getString(END_TIME);
            mOrderNumber = savedInstanceState.getString(ORDER_NUMBER);
            mFluidMeterId = savedInstanceState.getString(FLUID_METER_ID);
            mTeamId = savedInstanceState.getString(TEAM_MEMBER_ID);
            mShowAllTimeView = savedInstanceState.getBoolean(SHOW_ALL_TIME_VIEW, false);
            mClickType = (ClientTypeEnum) savedInstanceState.getSerializable(CLIENT_TYPE);

            mDrawableRes = savedInstanceState.getInt("buttonSubmit", 0);
            mFeedBackUrl = savedInstanceState.getString("feedbackUrl");
            mMapLoading = savedInstanceState.getInt("mapLoading");
            mQueryFarmlandUrl = savedInstanceState.getString("queryFarmlandUrl");
        }
    }

    /**
     * Writes every configuration field under the keys savedInstanceState reads back, so a
     * recreated activity rebuilds the same title bar and query. The selected day, segments and
     * drawn farmland are not among them, so onCreate reloads the data from scratch.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_RIGHT_ID, mTitleCompleteButtonId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putInt(TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putString(START_TIME, mStartTime);
        outState.putString(END_TIME, mEndTime);
        outState.putString(ORDER_NUMBER, mOrderNumber);
        outState.putString(FLUID_METER_ID, mFluidMeterId);
        outState.putString(TEAM_MEMBER_ID, mTeamId);
        outState.putBoolean(SHOW_ALL_TIME_VIEW, mShowAllTimeView);
        outState.putSerializable(CLIENT_TYPE, mClickType);
        outState.putInt("buttonSubmit", mDrawableRes);
        outState.putInt("mapLoading", mMapLoading);
        outState.putString("feedbackUrl", mFeedBackUrl);
        outState.putString("queryFarmlandUrl", mQueryFarmlandUrl);
        outState.putInt(INTENT_KEY_ORDER_PRODUCT_TYPE, mOrderProductType);
    }

    /**
     * Fails fast with IllegalArgumentException when no fluid meter id was supplied, since every
     * work-day, path and tile request is keyed on it.
     */
    private void checkIntentParameterValidity() {
        if (StringUtil.isEmpty(mFluidMeterId)) {
            throw new IllegalArgumentException("lacks mandatory intent param fluidMeterId!");
        }
    }

    /**
     * Builds the title bar from the caller-supplied layout and view ids. The layout, title view,
     * title text, right button and back button must each resolve, otherwise onCreate throws
     * IllegalArgumentException.
     */
    private void createTitleBarByIntent() {
        mTitleBar = (ViewGroup) View.inflate(this, mTitleLayoutId, null);
        if (mTitleBar == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title bar id!");
        }
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.title_layout);
        // mutate() gives each background its own drawable state, so forcing full opacity here does
        // not alter other views sharing the same drawable.
        mTitleBar.getBackground().mutate().setAlpha(255);
        viewGroup.getBackground().mutate().setAlpha(255);
        // Index 0 places the title bar first inside title_layout.
        viewGroup.addView(mTitleBar, 0);

        TextView titleView = mTitleBar.findViewById(mTitleNameId);
        if (titleView == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title id!");
        }
        if (mTitleName == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title titleName!");
        }
        titleView.setText(mTitleName);

        mRightText = (TextView) mTitleBar.findViewById(mTitleCompleteButtonId);
        if (mRightText == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title rightText!");
        }

        // The right button starts empty and disabled. setEndLoadingImage and
        // endDrawFarmlandVisibleView later turn it into the enabled refresh button, which
        // re-requests the current day's path.
        mRightText.setText("");
        mRightText.setEnabled(false);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAircraftPathFormNet();
            }
        });

        ImageView backImage = mTitleBar.findViewById(mBackButtonId);
        if (backImage == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title backImage!");
        }

        // The title bar's back button uploads any drawn farmland before closing, just like the
        // hardware back key in onKeyDown.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFarmlands();
                finish();
            }
        });

        // The question icon is appended after the title text in the title's parent row only for
        // non-harvest work. This matches the origin-path button's visibility rule in
        // setViewClickEvent.
        LinearLayout linearLayout = (LinearLayout) titleView.getParent();
        ImageView question = new ImageView(getContext());
        question.setImageResource(R.drawable.question);

        if (!clientTypeIsHarvest() && mOrderProductType != OrderProductTypeEnum.HARVEST.getValue()) {
            linearLayout.addView(question);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        question.setLayoutParams(layoutParams);
        // A tap anywhere on the title row posts a SEND_ORIGIN_PATH_INSTRUCTIONS_URL event on the
        // event bus.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = new Event(CommonEventType.SEND_ORIGIN_PATH_INSTRUCTIONS_URL);
                EventBusUtil.sendEvent(event);
            }
        });

    }

    private void createViewById() {
        mPerimeter = findViewById(R.id.perimeterTextView);
        mAreaMu = findViewById(R.id.areaMuTextView);
        mAllArea = findViewById(R.id.areaMiTextView);
        mFeedbackImageView = findViewById(R.id.feedbackImageView);
        mReturnInit = findViewById(R.id.returnInit);
        mComplete = findViewById(R.id.complete);
        mRevokeFarmlandImageView = findViewById(R.id.revokeFarmland);
        mClearFarmlandImageView = findViewById(R.id.clearFarmland);
        mShowAreaLayout = findViewById(R.id.showAreaLayout);
        mListViewLayout = findViewById(R.id.aircraftPathListViewLayout);
        mStartDrawFarmland = findViewById(R.id.startDrawFarmland);
        mLoadingDataImage = findViewById(R.id.loadingDataImage);
        mAircraftPathListView = findViewById(R.id.aircraftPathTimeListView);
        mShowAircraftPath = findViewById(R.id.showAircraftPath);
        mProgressBarLayout = findViewById(R.id.aircraftProgressLayout);
        mDataScrollView = findViewById(R.id.aircraftPathAttribute);
        mFarmlandSwitchImageView = findViewById(R.id.farmlandSwitchGone);
        mShowOriginPath = findViewById(R.id.originPath);
    }

    private void setViewClickEvent() {
        findViewById(R.id.showAirPathRelativeLayout).setOnClickListener(this);
        findViewById(R.id.operationTimeLayout).setOnClickListener(this);
        mFarmlandSwitchImageView.setOnClickListener(this);
        mClearFarmlandImageView.setOnClickListener(this);
        mRevokeFarmlandImageView.setOnClickListener(this);
        mFeedbackImageView.setOnClickListener(this);
        mStartDrawFarmland.setOnClickListener(this);
        mReturnInit.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mShowOriginPath.setOnClickListener(this);
        // The origin-path toggle is shown only when neither the client type nor the order's
        // product type is harvest.
        mShowOriginPath.setVisibility(!clientTypeIsHarvest() && mOrderProductType != OrderProductTypeEnum.HARVEST.getValue() ? View.VISIBLE : View.GONE);
    }

    private void setViewVisible() {
        mLoadingDataImage.setVisibility(View.GONE);
        // Without an order number no farmland is fetched, so the farmland visibility switch is
        // hidden.
        if (StringUtil.isEmpty(mOrderNumber)) {
            mFarmlandSwitchImageView.setVisibility(View.GONE);
        }
    }

    private void setViewStyle() {
        // mMapLoading is a drawable resource id from the caller, used as the rotating loading
        // indicator in the title.
        mLoadingDataImage.setImageResource(mMapLoading);
    }

    private void createMapView() {
        initMapActivity();
        mMap = getMap();
        if (mMap != null) {
            // onMapLoadedListener supplies the map half of the gate in getAircraftPath.
            mMap.setMapLoadedListener(this);
        }
    }

    /**
     * Dispatches by view id for every view registered in setViewClickEvent.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Toggles the statistics panel and swaps the arrow icon to match its new state.
        if (viewId == R.id.showAirPathRelativeLayout) {
            if (mDataScrollView.getVisibility() == View.VISIBLE) {
                mDataScrollView.setVisibility(View.GONE);
                mShowAircraftPath.setImageResource(R.drawable.common_up_arrow);
            } else {
                mDataScrollView.setVisibility(View.VISIBLE);
                mShowAircraftPath.setImageResource(R.drawable.common_down_arrow);
            }
        } else if (viewId == R.id.operationTimeLayout) {
            clickTimeListView();
        } else if (viewId == R.id.farmlandSwitchGone) {
            mFarmlandIsVisible = !mFarmlandIsVisible;
            if (mFarmlandIsVisible) {
                mFarmlandSwitchImageView.setImageResource(R.mipmap.show_farmland);
            } else {
                mFarmlandSwitchImageView.setImageResource(R.mipmap.hide_farmland);
            }
            showFarmland();
        } else if (viewId == R.id.feedbackImageView) {
            gotoFeedBackActivity();
        } else if (viewId == R.id.startDrawFarmland) {
            startDrawFarmland();
        } else if (viewId == R.id.returnInit) {
            returnInit();
        } else if (viewId == R.id.revokeFarmland) {
            mFarmlandManager.previous();
        } else if (viewId == R.id.clearFarmland) {
            // Clearing discards the polygon in progress and at once opens a new empty one, so the
            // manager always has an edit target while drawing.
            mComplete.setVisibility(View.GONE);
            mFarmlandManager.cleanEditFarmland();
            mFarmlandManager.addEditFarmland();
        } else if (viewId == R.id.complete) {
            // Completing converts the edited polygon into a finished farmland, then opens a fresh
            // edit polygon. editStateChanged shows the button again when the manager reports
            // CLOSE.
            mFarmlandManager.editConvertFarmland();
            mFarmlandManager.addEditFarmland();
            mComplete.setVisibility(View.GONE);
        } else if (viewId == R.id.originPath) {
            // Toggles the WMS origin-path tiles. Existing tile overlays are removed first so
            // repeated toggles never stack layers, then a new overlay for the current day is added
            // when turning on.
            mIsShowOriginPath = !mIsShowOriginPath;
            if (mIsShowOriginPath) {
                mShowOriginPath.setImageResource(R.drawable.origin_path_selected);
            } else {
                mShowOriginPath.setImageResource(R.drawable.origin_path);
            }
            BaiDuStatisticsTool.getInstance(this)
                    .addEventPoint(getString(R.string.origin_path_clicked));
            // The tiles live on the osmdroid MapView inside CMapFragment, so without a map only
            // the icon and the statistics event change.
            MapView mapView = null;
            if (mMap != null) {
                CMapFragment cmapfragment = (CMapFragment) mMap;
                mapView = cmapfragment.getMapView();
            }
            if (mapView == null) {
                return;
            }

            removeTile(mapView);
            if (mIsShowOriginPath) {
                addTile(mFluidMeterId, mapView);
                if (!TextUtils.isEmpty(mLongitude) && !TextUtils.isEmpty(mLatitude)) {
                    // Latitude is passed first and the result is read in the same order, matching
                    // LatLngImpl's latitude-first constructor as used in getPathLatLngBounds. The
                    // map is recentered only once locationCurrentXY has supplied both values.
                    double[] center = CoordinateTransform.transformLocationFromWGS84ToGCJ02(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
                    mMap.getMapOperation().setCenter(new LatLngImpl(center[0], center[1]));
                }
            } else {
                // Turning off also detaches the last tile provider so it stops serving tiles for
                // the removed overlay.
                if (mMapTileProviderBasic != null) {
                    mMapTileProviderBasic.detach();
                }
                removeTile(mapView);
            }
            // Forces a redraw so the added or removed tiles appear immediately.
            mapView.invalidate();
        }
    }

    /**
     * Removes every TilesOverlay from the map's overlay manager, not only the one addTile created.
     */
    private void removeTile(MapView mapView) {
        List<Overlay> overlayList = mapView.getOverlayManager().overlays();
        for (Overlay overlay :
                overlayList) {
            if (overlay instanceof TilesOverlay) {
                mapView.getOverlayManager().remove(overlay);
            }
        }
    }

    /**
     * Builds a WMS tile overlay restricted to this flow meter and the single day in
     * mCurrentOperationTime. Start and end are both that time, so exactly one monthly layer and
     * one style are requested.
     */
    private void addTile(String flowId, MapView mapView) {
        mInvalidationHandler = new SimpleInvalidationHandler(mapView);
        List<String> flowList = new ArrayList<>();
        flowList.add(flowId);
        // A fresh random id is used for each provider. The layer, filter and style strings are all
        // derived from the same time, so they always agree.
        WMSTileProvider wmsTileProvider = new WMSTileProvider(
                UUID.randomUUID().toString(),
                new String[]{"http://maps.example/geoserver/pro/wms/"},
                getLayerNames("pro:flowcount_geometry", mCurrentOperationTime, mCurrentOperationTime),
                getQueryWhere(flowList, DateUtil.formatDateYYYYMMDD(mCurrentOperationTime), DateUtil.formatDateYYYYMMDD(mCurrentOperationTime)),
                getStyles(mCurrentOperationTime, mCurrentOperationTime));
        mMapTileProviderBasic = new MapTileProviderBasic(getContext(), wmsTileProvider);
        // The invalidation handler redraws mapView as tiles finish loading; onDestroy releases the
        // last one created.
        mMapTileProviderBasic.setTileRequestCompleteHandler(mInvalidationHandler);
        TilesOverlay tilesOverlay = new WMSTileOverlay(mMapTileProviderBasic, getContext());
        // Index 0 puts the tiles first in the overlay list, so osmdroid draws them beneath the
        // path and farmland overlays.
        mapView.getOverlayManager().add(0, tilesOverlay);
    }

    /**
     * 按接口要求的格式拼接查询条件
     */
    private String getQueryWhere(List<String> flowIds, String startDate, String endDate) {
        // ORs one moduleid term per id and bounds the range from midnight of startDate to 23:59:59
        // of endDate. For ids A and B this yields (moduleid=A OR moduleid=B) AND startTime after
        // {start}T00:00:00 AND startTime BEFORE {end}T23:59:59. An empty list yields empty
        // parentheses.
        StringBuffer moduleIdString = new StringBuffer();
        for (int i = 0; i < flowIds.size(); i++) {
            moduleIdString.append("moduleid=").append(flowIds.get(i));
            if (i != flowIds.size() - 1) {
                moduleIdString.append(" OR ");
            }
        }
        return "(" + moduleIdString.toString() + ") AND startTime after " + startDate + "T00:00:00 AND startTime BEFORE " + endDate + "T23:59:59";
    }

    /**
     * Lists one layer name per calendar month, from startDate's month through endDate's month.
     * Each name is the prefix, an underscore, the year and the one-based month without padding.
     */
    private String getLayerNames(String prefix, Long startDate, Long endDate) {
        Date sd = new Date(startDate);
        Date ed = new Date(endDate);
        ArrayList<String> result = new ArrayList<String>();
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        min.setTime(sd);
        // min is snapped to day 1 of the start month and max to day 2 of the end month, both
        // keeping their times of day. With equal start and end, day 1 is before day 2, so the
        // start month is emitted once. One month later, day 1 of the next month is no longer
        // before max, and the loop stops.
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
        max.setTime(ed);
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);
        Calendar curr = min;
        while (curr.before(max)) {
            String layerName = prefix + "_" +
                    curr.get(Calendar.YEAR) +
                    (curr.get(Calendar.MONTH) + 1);
            result.add(layerName);
            curr.add(Calendar.MONTH, 1);
        }
        return join(result, ",");
    }

    /**
     * Walks the same months as getLayerNames and emits one identical style per month, so the style
     * list lines up one-to-one with the layer list.
     */
    private String getStyles(Long startDate, Long endDate) {
        Date sd = new Date(startDate);
        Date ed = new Date(endDate);
        ArrayList<String> result = new ArrayList<String>();
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        min.setTime(sd);
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
        max.setTime(ed);
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);
        Calendar curr = min;
        while (curr.before(max)) {
            result.add("line_flowcount_geometry_gcj02");
            curr.add(Calendar.MONTH, 1);
        }
        return join(result, ",");
    }

    /**
     * Puts the splitter only between items: [a, b, c] with a comma gives a,b,c, and an empty list
     * gives an empty string.
     */
    private String join(ArrayList<String> strs, String splitter) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strs.size(); i++) {
            if (i != strs.size() - 1) {
                sb.append(strs.get(i) + splitter);
            } else {
                sb.append(strs.get(i));
            }
        }
        return sb.toString();
    }


    /**
     * Attaches a global layout listener to the map fragment's view, so the zoom tool position is
     * recomputed from the display size on every layout pass.
     */
    @Override
    protected void onStart() {
        super.onStart();
        CMapFragment fragment = null;
        if (mMap != null) {
            fragment = (CMapFragment) mMap;
        }
        ViewTreeObserver observer = fragment.getView().getViewTreeObserver();
        // Removing the previous listener first prevents one extra registration each time the
        // activity is restarted.
        if (mGlobalLayoutListener != null) {
            observer.removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                zoomToolPosition();
            }
        };
        observer.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passes the pause on to the map when one exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMap != null) {
            mMap.pause();
        }
    }

    /**
     * Marks the map half of the gate. If the work days have already arrived, this call draws the
     * path; otherwise getAircraftDateCompeted will do it.
     */
    @Override
    public void onMapLoadedListener() {
        mIsMapLoaded = true;
        getAircraftPath();
    }

    /**
     * 获取飞机路径
     */
    private void getAircraftPath() {
        // Runs only when both the map and the work-day list are ready; whichever arrives second
        // triggers the load.
        if (!mIsMapLoaded || !mIsDataLoaded) {
            return;
        }
        // With no recorded days, the current time is used. Otherwise the last entry of
        // mOperationTime becomes the current day, and in calendar mode the calendar opens when
        // that day is not today.
        if (mOperationTime == null || mOperationTime.length == 0) {
            mCurrentOperationTime = System.currentTimeMillis();
        } else {
            int lastIndex = mOperationTime.length - 1;
            if (!DateUtil.isSameDay(mOperationTime[lastIndex], System.currentTimeMillis()) && mShowAllTimeView) {
                showCalendarDialog();
            }
            mCurrentOperationTime = mOperationTime[lastIndex];
        }
        // Created only after the map has loaded, with a repository built on the map's projection;
        // the overlay is then added to the MapView's overlay manager.
        mPathOverlay = new AircraftPathOverlay(getContext());
        mOverlayPresenter = new AircraftPathOverlayPresenter(mPathOverlay, new AircraftPathOverlayRepository(mMap.getMapProjection()));
        CMapFragment mapFragment = (CMapFragment) mMap;
        mapFragment.getMapView().getOverlayManager().add((AircraftPathOverlay) mPathOverlay);
        // Fling is turned off and the zoom tool hidden while browsing paths;
        // drawFarmlandVisibleView shows the zoom tool again for drawing.
        mapFragment.getMapView().setFlingEnabled(false);
        mapFragment.setZoomToolVisible(false);
        setMapOperation();
        getAircraftPathFormNet();

        // Farmland is requested only when both the order number and the query URL are present.
        if (!StringUtil.isEmpty(mOrderNumber, mQueryFarmlandUrl)) {
            mPresenter.getFarmlandFormNet(mOrderNumber, mQueryFarmlandUrl);
        }
    }

    private void returnInit() {
        // Leaves drawing mode without asking when nothing has been drawn. Otherwise it asks first,
        // because leaving clears all drawn farmland.
        if (mFarmlandManager == null || mFarmlandManager.getFirstGeometry() == null) {
            endDrawFarmland();
            mFarmlandManager.cleanAllFarmland();
            return;
        }

        showConfirmCancelDialog();

    }

    /**
     * Confirming uploads the drawn polygons before ending drawing mode and clearing them, so
     * confirmed work is sent rather than discarded. The dialog ignores outside touches and back,
     * so one of its two buttons must be chosen.
     */
    private void showConfirmCancelDialog() {
        final CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getContext().getResources()
                .getString(R.string.farmland_date_lose));
        String cancelText = getContext().getResources().getString(R.string.cancel);
        customDialog.setNegativeButton(cancelText,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View paramView) {
                        customDialog.dismiss();
                    }
                });
        String confirmText = getContext().getResources().getString(R.string.comfirm);
        customDialog.setPositiveButton(confirmText,
                new View.OnClickListener() {
                    public void onClick(View paramView) {
                        uploadFarmlands();
                        endDrawFarmland();
                        mFarmlandManager.cleanAllFarmland();
                        customDialog.dismiss();
                    }
                });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 设置地图缩放的参数
     */
    private void setMapOperation() {
        // Does nothing unless both the map and mPosition are set.
        if (mMap == null || mPosition == null) {
            return;
        }
        mMap.getMapOperation().setCenter(new LatLngImpl(45.0, 45.0));
        mMap.getMapOperation().setZoom(3);
    }

    private void getAircraftPathFormNet() {
        // Requests the segments for the day in mCurrentOperationTime as a formatted day string.
        // showAircraftPath ignores any list whose first segment is not on the current day, so a
        // late answer for an older day is dropped.
        if (StringUtil.isEmpty(mFluidMeterId)) {
            showMessage(CommonMessageCodes.AIRCRAFT_ORDER_MODULE_IS_NULL, "");
        } else {
            mPresenter.getAircraftFormNetByModuleId(mFluidMeterId,
                    DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
            LogUtil.d(TAG, "getAircraftPathFormNet mCurrentOperationTime is ：" + mCurrentOperationTime +
                    "     format time is " + DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
        }

    }

    /**
     * Merges every segment's geometry into one GeometryCollection and feeds its envelope corners
     * into the bounds, (maxY, maxX) then (minY, minX), with Y as latitude and X as longitude.
     */
    private ILatLngBounds getPathLatLngBounds(List<AircraftTimeBean> aircraftTimeBeanList) {
        Geometry[] geometries = new Geometry[aircraftTimeBeanList.size()];
        for (int i = 0; i < aircraftTimeBeanList.size(); i++) {
            AircraftTimeBean bean = aircraftTimeBeanList.get(i);
            geometries[i] = bean.getGeometry();
        }
        GeometryCollection collection = new GeometryCollection(geometries, new GeometryFactory());
        Envelope envelope = collection.getEnvelopeInternal();
        ILatLngBounds bounds = new LatLngBoundsImpl();
        bounds.intersection(new LatLngImpl(envelope.getMaxY(), envelope.getMaxX()));
        bounds.intersection(new LatLngImpl(envelope.getMinY(), envelope.getMinX()));
        return bounds;
    }

    /**
     * Same corner handling for a single geometry; used to zoom to one tapped segment.
     */
    private ILatLngBounds getPathLatLngBounds(Geometry geometry) {
        Envelope envelope = geometry.getEnvelopeInternal();
        ILatLngBounds bounds = new LatLngBoundsImpl();
        bounds.intersection(new LatLngImpl(envelope.getMaxY(), envelope.getMaxX()));
        bounds.intersection(new LatLngImpl(envelope.getMinY(), envelope.getMinX()));
        return bounds;
    }

    /**
     * Does nothing until a day's segments have been shown, because mAircraftTimeBeanList is null
     * before that and after each day change.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAircraftTimeBeanList == null) {
            return;
        }
        // All segments are reset to green so only the tapped one ends up red. The recolored list
        // is redrawn and the index kept, so the highlight survives the next refresh.
        for (AircraftTimeBean bean : mAircraftTimeBeanList) {
            bean.setColor(Color.GREEN);
        }
        if (getMap() != null && getMap().getMapOperation() != null) {
            getMap().getMapOperation().zoomToBounds(getPathLatLngBounds(mAircraftTimeBeanList.get(position).getGeometry()), false);
        }
        mAircraftTimeBeanList.get(position).setColor(Color.RED);
        mOverlayPresenter.setDataAndShowData(mAircraftTimeBeanList);
        mSelectedPosition = position;
    }

    /**
     * Shared by hiddenTitleLoading and hiddenDataLoading. While drawing farmland, the title
     * spinner and refresh button are left untouched so refresh stays unavailable. The progress
     * overlay and the scroll view's intercept flag are always reset.
     */
    private void setEndLoadingImage() {
        if (!mDrawingStatus) {
            mLoadingDataImage.setVisibility(View.GONE);
            mLoadingDataImage.clearAnimation();
            mRightText.setText("刷新");
            mRightText.setEnabled(true);
        }
        mProgressBarLayout.setVisibility(View.GONE);
        mDataScrollView.setIntercept(false);
    }

    /**
     * Each start builds a new MeasureFarmlandManager, replacing any earlier one along with its
     * polygons.
     */
    private void startDrawFarmland() {
        mDrawingStatus = true;
        createFarmlandManager();
        drawFarmlandVisibleView();
    }

    private void endDrawFarmland() {
        mDrawingStatus = false;
        endDrawFarmlandVisibleView();
    }

    /**
     * The manager reports area changes to onAreaChange and edit state to editStateChanged, and
     * addEditFarmland opens the first polygon to draw. If the MapView is missing, mFarmlandManager
     * keeps its previous value.
     */
    private void createFarmlandManager() {
        CMapFragment cmapfragment = (CMapFragment) getMap();
        MelriNiaMapView mapView = cmapfragment.getMapView();
        if (mapView != null) {
            mFarmlandManager = new MeasureFarmlandManager(getContext(), mapView);
            mFarmlandManager.setAreaChange(this);
            mFarmlandManager.setEditStateChanged(this);
            mFarmlandManager.addEditFarmland();
        }
    }

    /**
     * Drawing mode stops the title spinner, swaps the segment list for the area readout and
     * editing buttons, shows the zoom tool and disables refresh; endDrawFarmlandVisibleView
     * reverses all of this.
     */
    private void drawFarmlandVisibleView() {
        mLoadingDataImage.clearAnimation();
        mLoadingDataImage.setVisibility(View.GONE);
        mListViewLayout.setVisibility(View.GONE);
        mShowAreaLayout.setVisibility(View.VISIBLE);
        mClearFarmlandImageView.setVisibility(View.VISIBLE);
        mRevokeFarmlandImageView.setVisibility(View.VISIBLE);
        mReturnInit.setVisibility(View.VISIBLE);
        mFeedbackImageView.setVisibility(View.GONE);
        mStartDrawFarmland.setVisibility(View.GONE);

        getMap().setZoomToolVisible(true);
        mRightText.setText("");
        mRightText.setEnabled(false);

    }

    /**
     * Places the zoom tool 12dp in from the display width and 85dp plus the status bar height up
     * from the display height, all in pixels. For example, if dip2px(12) returns 36 on a
     * 1080-pixel-wide display, x is 1044.
     */
    private void zoomToolPosition() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        getMap().setZoomToolPosition(displaymetrics.widthPixels - PhoneUtils.dip2px(12)
                , displaymetrics.heightPixels - PhoneUtils.dip2px(85) - PhoneUtils.getStatusBarHeight(getContext()));
    }

    /**
     * Restores the browsing layout and re-enables refresh. The complete button is hidden too,
     * since no edit is in progress.
     */
    private void endDrawFarmlandVisibleView() {
        mListViewLayout.setVisibility(View.VISIBLE);
        mShowAreaLayout.setVisibility(View.GONE);
        mClearFarmlandImageView.setVisibility(View.GONE);
        mRevokeFarmlandImageView.setVisibility(View.GONE);
        mReturnInit.setVisibility(View.GONE);
        mComplete.setVisibility(View.GONE);
        mFeedbackImageView.setVisibility(View.VISIBLE);
        mStartDrawFarmland.setVisibility(View.VISIBLE);
        getMap().setZoomToolVisible(false);
        mRightText.setText("刷新");
        mRightText.setEnabled(true);
    }


    /**
     * Passes on the title bar ids with a feedback title, plus the order number, flow meter id,
     * submit drawable and feedback URL.
     */
    private void gotoFeedBackActivity() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtra("titleLayout", mTitleLayoutId);
        intent.putExtra("titleLeftBackId", mBackButtonId);
        intent.putExtra("titleRightId", mTitleCompleteButtonId);
        intent.putExtra("titleNameId", mTitleNameId);
        intent.putExtra("title_name", getContext().getString(R.string.feed_back));
        intent.putExtra("orderNumber", mOrderNumber);
        intent.putExtra("flowMeterId", mFluidMeterId);
        intent.putExtra("buttonSubmit", mDrawableRes);
        intent.putExtra("feedbackUrl", mFeedBackUrl);

        startActivity(intent);
    }

    /**
     * 展示日期
     */
    private void showCalendarDialog() {
        // The dialog and its two listeners are created once and reused. Each call refreshes the
        // worked-day marks from mOperationTime before showing.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new CalendarDatePickerDialog(this);
            mDatePickerDialog.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
                @Override
                public void onPageChange(View view, int postion, CalendarBean bean) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(bean.year, bean.moth, bean.day);
                    calendar.set(Calendar.DATE, 1);
                    calendar.add(Calendar.MONTH, 0);
                    calendar.add(Calendar.DATE, -1);
                    String endTime = simpleDateFormat.format(calendar.getTime());

                    mPresenter.getOriginAndFlowTrajectoryDate(mFluidMeterId, bean.toStringYymmdd(), endTime, true);
                }
            });
            mDatePickerDialog.setOnDateSelectedListener(new CalendarDatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Calendar selectedDate) {
                    // Picking a day clears the selection and segment list so the new path is
                    // zoomed to as a whole, then requests that day and updates the day label.
                    mCurrentOperationTime = selectedDate.getTimeInMillis();
                    mSelectedPosition = -1;
                    mAircraftTimeBeanList = null;
                    mPresenter.getAircraftFormNetByModuleId(mFluidMeterId,
                            DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
                    ((TextView) findViewById(R.id.operationTime)).setText(DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
                }
            });
        }

        List<RenderDateBean> renderDate = new ArrayList<>();
        renderDate.addAll(getCalendarRenderList(mOperationTime));
        mDatePickerDialog.setRenderDate(renderDate);

        mDatePickerDialog.show();
    }

    /**
     * 点击时间集合
     */
    private void clickTimeListView() {
        // In calendar mode the calendar replaces the list dialog.
        if (mShowAllTimeView) {
            showCalendarDialog();
            return;
        }
        // Any list dialog still attached is dismissed before a new one is built, so only one is on
        // screen.
        if (mListTimeDialog != null && mListTimeDialog.isAdded()) {
            mListTimeDialog.dismiss();
        }
        mListTimeDialog = new ListTimeDialog();
        List<String> arrayList = new ArrayList<>();
        // One formatted day per entry of mOperationTime, in the same order, so onAcceptClick's
        // position indexes mOperationTime directly.
        for (int i = 0; i < mOperationTime.length; i++) {
            arrayList.add(DateUtil.formatDateYYYYMMDD(mOperationTime[i]));
        }
        mListTimeDialog.setTimeListData(arrayList);
        // The FLY client type gets black item text and a white title.
        if (mClickType.name().equals(ClientTypeEnum.FLY.name())) {
            mListTimeDialog.setTextColor(Color.BLACK);
            mListTimeDialog.setTitleColor(Color.WHITE);
        }
        mListTimeDialog.show(getSupportFragmentManager(), "date");
        mListTimeDialog.setOnListTimeClickListener(new ListTimeDialog.OnListTimeClickListener() {
            @Override
            public void onCancelClick() {
                mListTimeDialog.dismiss();
            }

            @Override
            public void onAcceptClick(int position) {
                // Same reset as a calendar pick: the selection and segments are cleared so the
                // chosen day is zoomed to as a whole.
                mCurrentOperationTime = mOperationTime[position];
                mSelectedPosition = -1;
                mAircraftTimeBeanList = null;
                mPresenter.getAircraftFormNetByModuleId(mFluidMeterId,
                        DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
                ((TextView) findViewById(R.id.operationTime))
                        .setText(DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
                mListTimeDialog.dismiss();
            }
        });
    }

    /**
     * Applies the switch state to the farmland layer. Before any farmland has been received there
     * is no layer, and the toggle only changes the icon.
     */
    private void showFarmland() {
        if (mOrderFarmland != null) {
            mOrderFarmland.setVisible(mFarmlandIsVisible);
        }
    }


    /**
     * Builds a new farmland layer on the MapView from the received geometries and keeps it so the
     * visibility switch can reach it.
     */
    @Override
    public void showFarmland(List<Geometry> geometries) {
        if (getMap() != null) {
            CMapFragment cmapfragment = (CMapFragment) getMap();
            MelriNiaMapView mapView = cmapfragment.getMapView();
            if (mapView != null) {
                mOrderFarmland = new OrderFarmland(mapView);
                mOrderFarmland.setGeometry(geometries);
            }
        }
    }

    /**
     * Empties and disables the refresh button while the spinner rotates; setEndLoadingImage
     * restores both.
     */
    @Override
    public void showTitleLoading() {
        mRightText.setText("");
        mRightText.setEnabled(false);
        mLoadingDataImage.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_air_rotate_anim);
        mLoadingDataImage.startAnimation(animation);
    }

    @Override
    public void hiddenTitleLoading() {
        setEndLoadingImage();
    }

    /**
     * Shows the progress overlay and sets the scroll view's intercept flag until
     * setEndLoadingImage clears it.
     */
    @Override
    public void showDataLoading() {
        mProgressBarLayout.setVisibility(View.VISIBLE);
        mDataScrollView.setIntercept(true);
    }

    @Override
    public void hiddenDataLoading() {
        setEndLoadingImage();
    }

    /**
     * Resets every statistics field to empty except the current day label, installs an empty list
     * adapter and an empty overlay, then refreshes the map.
     */
    @Override
    public void clearAircraftPath() {
        final TextView sprayingDosePerMuView = (TextView) findViewById(R.id.sprayingDosePerMu);
        final LinearLayout speedLayout = (LinearLayout) findViewById(R.id.mLlspeed);
        final LinearLayout mLlSprayingDosePerMu = (LinearLayout) findViewById(R.id.mLlSprayingDosePerMu);
        final LinearLayout mLlSprayingDose = (LinearLayout) findViewById(R.id.mLlSprayingDose);
        final LinearLayout mLlSprayAmount = (LinearLayout) findViewById(R.id.mLlSprayAmount);
        final TextView mTvSpeedTv = (TextView) findViewById(R.id.mTvSpeedTv);
        final TextView mTvTimeUnits = (TextView) findViewById(R.id.mTvTimeUnits);
        final TextView mTvWorkUnit = (TextView) findViewById(R.id.mTvWorkUnit);

        ((TextView) findViewById(R.id.flowerId)).setText("");
        ((TextView) findViewById(R.id.operationTime))
                .setText(DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));
        ((TextView) findViewById(R.id.starEndTimeAmount)).setText("");
        ((TextView) findViewById(R.id.averageAircraftSpeed)).setText("");
        ((TextView) findViewById(R.id.tvPlotArea)).setText("");
        ((TextView) findViewById(R.id.areaAmount)).setText("");
        ((TextView) findViewById(R.id.timeAmount)).setText("");
        ((TextView) findViewById(R.id.waitTimeAmount)).setText("");
        ((TextView) findViewById(R.id.sprayTimeAmount)).setText("");
        ((TextView) findViewById(R.id.sprayAmount)).setText("");
        ((TextView) findViewById(R.id.sprayingDosePerMu)).setText("");

        mAircraftPathListViewAdapter = new AircraftPathListViewAdapter(getContext(), R.layout.aircraft_path_time_item, new ArrayList(), mClickType, mOrderProductType);
        mAircraftPathListView.setAdapter(mAircraftPathListViewAdapter);
        mOverlayPresenter.setDataAndShowData(new ArrayList<AircraftTimeBean>());
        mMap.refresh();

        // Harvest work, by client type or by order product type, hides the spraying rows and
        // relabels speed, time and count for harvesting. Otherwise the spraying rows and labels
        // are restored. showAircraftPath applies the same rule.
        if (clientTypeIsHarvest() || mOrderProductType == OrderProductTypeEnum.HARVEST.getValue()) {
            mLlSprayingDose.setVisibility(View.GONE);
            mLlSprayingDosePerMu.setVisibility(View.GONE);
            mLlSprayAmount.setVisibility(View.GONE);
            mTvSpeedTv.setText("收割速度");
            mTvTimeUnits.setText("收割时间");
            mTvWorkUnit.setText("收割次数");
        }else {
            mLlSprayingDose.setVisibility(View.VISIBLE);
            mLlSprayingDosePerMu.setVisibility(View.VISIBLE);
            mLlSprayAmount.setVisibility(View.VISIBLE);
            mTvSpeedTv.setText(getString(R.string.aircraft_speed));
            mTvTimeUnits.setText(R.string.spray_time_time);
            mTvWorkUnit.setText(R.string.spray_time_amount_);
        }
    }

    @Override
    public void showAircraftPath(List<AircraftTimeBean> aircraftTimeBeanList, AircraftPathAmountBean aircraftPathAmountBean) {
        // Start time for the duration logged at the end of this method.
        long time = System.currentTimeMillis();
        // A result is ignored when it is empty or its first segment did not start on the selected
        // day. This drops late answers for a day the user has already left.
        if (aircraftTimeBeanList == null || aircraftTimeBeanList.isEmpty()
                || DateUtil.isSameDay(mCurrentOperationTime, aircraftTimeBeanList.get(0).getStartTime()) == false) {
            return;
        }
        // The map zooms to the whole path only on the first result for a day, while
        // mAircraftTimeBeanList is still null; a refresh of the same day keeps the user's current
        // view.
        if (mAircraftTimeBeanList == null && getMap() != null && getMap().getMapOperation() != null) {
            getMap().getMapOperation().zoomToBounds(getPathLatLngBounds(aircraftTimeBeanList), false);
        }
        mAircraftTimeBeanList = aircraftTimeBeanList;
        // Re-applies the red highlight of the previously tapped segment if that index still exists
        // in the new list.
        if (mSelectedPosition != -1 && aircraftTimeBeanList.size() > mSelectedPosition) {
            aircraftTimeBeanList.get(mSelectedPosition).setColor(Color.RED);
        }
        mOverlayPresenter.setDataAndShowData(aircraftTimeBeanList);
        mAircraftTimeBeanList = aircraftTimeBeanList;
        // The first and last segments supply the flow meter id and the day's overall start-to-end
        // time range.
        AircraftTimeBean firstSegment = aircraftTimeBeanList.get(0);
        AircraftTimeBean lastSegment = aircraftTimeBeanList.get(aircraftTimeBeanList.size() - 1);
        ((TextView) findViewById(R.id.flowerId)).setText(String.valueOf(firstSegment.getModuleid()));
        ((TextView) findViewById(R.id.operationTime))
                .setText(DateUtil.formatDateYYYYMMDD(mCurrentOperationTime));

        final TextView sprayingDosePerMuView = (TextView) findViewById(R.id.sprayingDosePerMu);
        LinearLayout sprayingDoseLayout = (LinearLayout) findViewById(R.id.mLlSprayingDose);
        final LinearLayout speedLayout = (LinearLayout) findViewById(R.id.mLlspeed);
        final LinearLayout mLlSprayingDose = (LinearLayout) findViewById(R.id.mLlSprayingDose);
        final LinearLayout mLlSprayingDosePerMu = (LinearLayout) findViewById(R.id.mLlSprayingDosePerMu);
        final TextView mTvSpeedTv = (TextView) findViewById(R.id.mTvSpeedTv);
        final TextView mTvTimeUnits = (TextView) findViewById(R.id.mTvTimeUnits);
        final TextView mTvWorkUnit = (TextView) findViewById(R.id.mTvWorkUnit);
        final LinearLayout mLlSprayAmount = (LinearLayout) findViewById(R.id.mLlSprayAmount);

        ((TextView) findViewById(R.id.starEndTimeAmount)).setText(DateUtil.date2HHmmss(new Date(firstSegment.getStartTime())) + " - " + DateUtil.date2HHmmss(new Date(lastSegment.getEndTime())));

        // Average speed is shown with two decimals, except that 0.00 is shown as 0; 3.456 becomes
        // 3.46.
        DecimalFormat df = new DecimalFormat("0.00");
        String avgSpeed = df.format(aircraftPathAmountBean.getAvgSpeed());
        ((TextView) findViewById(R.id.averageAircraftSpeed)).setText("0.00".equals(avgSpeed) ? "0" : String.valueOf(avgSpeed));

        ((TextView) findViewById(R.id.tvPlotArea)).setText(String.format(Locale.CHINA, "%.2f", aircraftPathAmountBean.getmSumPlotArea()));
        ((TextView) findViewById(R.id.areaAmount)).setText(String.format(Locale.CHINA, "%.2f", aircraftPathAmountBean.getSumDrugArea()));
        ((TextView) findViewById(R.id.timeAmount)).setText(String.valueOf(aircraftTimeBeanList.size()));
        ((TextView) findViewById(R.id.waitTimeAmount)).setText(String.valueOf(aircraftPathAmountBean.getSumWaitTime()));
        ((TextView) findViewById(R.id.sprayTimeAmount)).setText(String.valueOf(aircraftPathAmountBean.getSumDuringTime()));
        ((TextView) findViewById(R.id.sprayAmount)).setText(String.valueOf(aircraftPathAmountBean.getSumDrugAmount()));

        // Dose per unit of plot area is the summed drug amount divided by the summed plot area, or
        // 0 when the area is zero. It is printed without decimals, so 150 over 2.0 shows 75.
        double sprayingDosePerMu;
        if (0 == aircraftPathAmountBean.getmSumPlotArea()) {
            sprayingDosePerMu = 0;
        } else {
            sprayingDosePerMu = aircraftPathAmountBean.getSumDrugAmount() / aircraftPathAmountBean.getmSumPlotArea();
        }
        ((TextView) findViewById(R.id.sprayingDosePerMu)).setText(String.format(Locale.CHINA, "%.0f", sprayingDosePerMu));

        // A new adapter is built for every result, and this activity handles taps on its items.
        mAircraftPathListViewAdapter = new AircraftPathListViewAdapter(getContext(), R.layout.aircraft_path_time_item, aircraftTimeBeanList, mClickType, mOrderProductType);

        mAircraftPathListView.setAdapter(mAircraftPathListViewAdapter);
        mAircraftPathListView.setOnItemClickListener(this);

        if (clientTypeIsHarvest() || mOrderProductType == OrderProductTypeEnum.HARVEST.getValue()) {
            mLlSprayingDose.setVisibility(View.GONE);
            mLlSprayingDosePerMu.setVisibility(View.GONE);
            mLlSprayAmount.setVisibility(View.GONE);
            mTvSpeedTv.setText("收割速度");
            mTvTimeUnits.setText("收割时间");
            mTvWorkUnit.setText("收割次数");
        } else {
            mLlSprayingDose.setVisibility(View.VISIBLE);
            mLlSprayingDosePerMu.setVisibility(View.VISIBLE);
            mLlSprayAmount.setVisibility(View.VISIBLE);
            mTvSpeedTv.setText(getString(R.string.aircraft_speed));
            mTvTimeUnits.setText(R.string.spray_time_time);
            mTvWorkUnit.setText(R.string.spray_time_amount_);
        }
        // Logs how many milliseconds this method took.
        Log.e("AIRPATH", "showAircraftPath :" + (System.currentTimeMillis() - time));
    }

    /**
     * Adds one marker per point, labelled with its one-based position, so the first point is
     * labelled 1.
     */
    @Override
    public void showFarmlandMark(ArrayList<ILatLng> latLngList) {
        if (getMap() != null) {
            for (int i = 0; i < latLngList.size(); i++) {
                IMarkerOperation markerOperation = new MarkerOperationImpl();
                markerOperation.setLocation(latLngList.get(i));
                String markerNo = String.valueOf(i + 1);
                markerOperation.setImageResource(R.drawable.mark_aircraft_path, markerNo);
                addMarker(markerOperation);
            }
        }
    }

    /**
     * The toast text comes from mapping the error code to a string resource.
     */
    @Override
    public void showMessage(int errorNo, String errorMessage) {
        ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorNo));
    }

    /**
     * Stored for the origin-path toggle, which converts them from WGS84 to GCJ-02 and recenters
     * the map; both must be non-empty for that to happen.
     */
    @Override
    public void locationCurrentXY(String x, String y) {
        mLongitude = x;
        mLatitude = y;
    }

    /**
     * true comes from calendar paging: the days replace mOperationTime and redraw the dialog
     * marks, which relies on mDatePickerDialog already existing. false is the initial load from
     * onCreate and completes the data half of the getAircraftPath gate.
     */
    @Override
    public void getAircraftDateCompeted(List<String> dataList, boolean isUpdateDialogReferData) {
        if (isUpdateDialogReferData) {
            List<RenderDateBean> renderDate = new ArrayList<>();
            mOperationTime = DateUtil.getGetDateLong(dataList);
            renderDate.addAll(getCalendarRenderList(mOperationTime));
            mDatePickerDialog.setRenderDate(renderDate);
            mDatePickerDialog.notifyDataChanged();
        } else {
            mOperationTime = DateUtil.getGetDateLong(dataList);
            mIsDataLoaded = true;
            getAircraftPath();
        }
    }

    /**
     * Rejects a null presenter, because every data request in this activity goes through it.
     */
    @Override
    public void setPresenter(IAircraftPathPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("parameter is not null");
        }
        mPresenter = presenter;
    }

    /**
     * Releases the tile invalidation handler and the overlay presenter before the base class tears
     * down. Each is null if tiles were never added or the path was never shown.
     */
    @Override
    protected void onDestroy() {
        if (mInvalidationHandler != null) {
            mInvalidationHandler.destroy();
        }
        if (mOverlayPresenter != null) {
            mOverlayPresenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back uploads any drawn farmland and finishes the activity. false is returned for every key,
     * back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                uploadFarmlands();
                finish();
                break;
        }
        return false;
    }

    /**
     * Compares enum names, so mClickType must be non-null.
     */
    private boolean clientTypeIsHarvest() {
        return ClientTypeEnum.HARVEST.name().equals(mClickType.name());
    }

    /**
     * Uploads only if drawing was started at least once. All polygons held by the manager are
     * sent, and the outcome is only logged through mUploadFarmland.
     */
    public void uploadFarmlands() {
        if (mFarmlandManager != null) {
            List<Geometry> geometries = mFarmlandManager.getAllPolygon();
            NetWorkManager.getInstance().updateFarmland(geometries, mUploadFarmland);
        }
    }

    /**
     * Upload listener: error code 0 logs success, other codes log nothing, and a network failure
     * logs fail.
     */
    BaseRequest.Listener<ReturnBean> mUploadFarmland = new BaseRequest.Listener<ReturnBean>() {

        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                Log.i("updateFarmland", "success");
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            Log.i("updateFarmland", "fail");
        }
    };

    /**
     * All three values use one decimal with Locale.CHINA, which prints a dot separator, so 12.345
     * becomes 12.3.
     */
    @Override
    public void onAreaChange(double perimeter, double areaEdit, double areaAll) {
        mAreaMu.setText(String.format(Locale.CHINA, "%.1f", areaEdit));
        mAllArea.setText(String.format(Locale.CHINA, "%.1f", areaAll));
        mPerimeter.setText(String.format(Locale.CHINA, "%.1f", perimeter));
    }

    /**
     * The complete button appears only while the manager reports the CLOSE state.
     */
    @Override
    public void editStateChanged(FarmlandEditState state) {
        if (FarmlandEditState.CLOSE.equals(state)) {
            mComplete.setVisibility(View.VISIBLE);
        } else {
            mComplete.setVisibility(View.GONE);
        }
    }

    /**
     * 显示的日期
     *
     * @param operationTime 时间数据
     * @return List<RenderDateBean>
     */
    private List<RenderDateBean> getCalendarRenderList(long[] operationTime) {
        // Turns each time into a year, one-based month and day, marked with the worked drawable.
        // Calendar.MONTH is zero-based, so a time in the first month gives month 1; duplicate days
        // are kept.
        List<RenderDateBean> renderDate = new ArrayList<>();
        for (long time : operationTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            RenderDateBean renderDateBean = new RenderDateBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            renderDateBean.setmSourceId(R.drawable.worked);
            renderDate.add(renderDateBean);
        }
        return renderDate;
    }

}
