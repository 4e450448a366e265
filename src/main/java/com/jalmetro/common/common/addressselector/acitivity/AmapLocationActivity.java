/*
 * Lets the user pick a point on a map and returns it to the caller as activity result extras. The
 * map centre is reverse-geocoded with AMap's GeocodeSearch, and the returned area code is resolved
 * to province, city and county through an AdministrativeAreaProvider. The current coordinates,
 * address text and three area levels are shared state: moving the map clears them,
 * onMapWindowChangedListener starts a reverse-geocode, onRegeocodeSearched stores the detail
 * address and asks the provider for areas, and onLoadAreasSuccess builds the shown address. The
 * title's right button either quits at once or sets mQuitOnRegeocodeDone, so that the end of that
 * same chain calls setResultAndQuit. A keyword search lists points of interest, and picking one
 * recentres the map; a floating button starts positioning after checking for a GPS provider.
 */
package com.jalmetro.common.common.addressselector.acitivity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalmetro.common.R;
import com.jalmetro.common.common.address.ReverseAddress;
import com.jalmetro.common.common.address.search.IOnSearchAddressCallBack;
import com.jalmetro.common.common.address.search.SearchAdapter;
import com.jalmetro.common.common.address.search.SearchAddress;
import com.jalmetro.common.common.address.search.SearchAddressBean;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.BaseMelriNiaMapActivity;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.event.IMapLocationChangedListener;
import com.jalmetro.common.common.agis.api.event.IMapWindowChangedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.location.ILocation;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.widget.CustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AmapLocationActivity extends BaseMelriNiaMapActivity
        implements AdministrativeAreaProvider.LoadAreasCallback, GeocodeSearch.OnGeocodeSearchListener,
                   IMapWindowChangedListener, IMapLoadedListener, BaseMelriNiaMapActivity.IMapSwitchedListener,
                   IMapLocationChangedListener, View.OnClickListener, IOnSearchAddressCallBack,
                   AdapterView.OnItemClickListener {

    private static final String TAG = AmapLocationActivity.class.getSimpleName();

    /**
     * Bundle keys for the current values only. The caller-passed values are saved under the public
     * INTENT_KEY_*, ADDRESS and DETAIL_ADDRESS keys, so both sets survive recreation separately.
     */
    private static final String INSTANCE_KEY_LONGITUDE      = "mLongitude";
    private static final String INSTANCE_KEY_LATITUDE       = "mLatitude";
    private static final String INSTANCE_KEY_ADDRESS        = "mAddress";
    private static final String INSTANCE_KEY_DETAIL_ADDRESS = "mDetailAddress";

    /**
     * Extra keys shared with the caller. ADDRESS and DETAIL_ADDRESS are read from the launching
     * intent and written again to the result; PROVINCE, CITY and COUNTY carry Gson JSON of
     * AdministrativeArea objects.
     */
    public static final String PROVINCE                         = "province";
    public static final String CITY                             = "city";
    public static final String COUNTY                           = "county";
    public static final String INTENT_KEY_LONGITUDE             = "mIntentLongitude";
    public static final String INTENT_KEY_LATITUDE              = "mIntentLatitude";
    public static final String ADDRESS                          = "mIntentAddress";
    public static final String DETAIL_ADDRESS                   = "mIntentDetailAddress";
    public static final String INTENT_KEY_IS_SHOW_SEARCH_VIEW   = "mIntentIsShownSearchView";
    public static final String RESULT_KEY_LONGITUDE             = "longitude";
    public static final String RESULT_KEY_LATITUDE              = "latitude";
    public static final String RESULT_KEY_FULL_ADDERSS          = "address";

    private IMap mMap                                           = null;
    private TextView mTvFullAddress;
    private ImageView mLocation                                 = null;

    /**
     * The mIntent* fields keep what the caller passed and are not reassigned after onCreate. The
     * unprefixed fields hold the current selection, which intentLocationChanged compares against
     * them to decide whether a result is set.
     */
    private double mIntentLongitude;
    private double mIntentLatitude;
    private double mLongitude;
    private double mLatitude;
    private String mIntentAddress;
    private String mAddress;
    private String mIntentDetailAddress;
    private String mDetailAddress;

    private GeocodeSearch mGeocoderSearch;

    /**
     * Set only by onLoadAreasSuccess and cleared whenever the centre moves or a confirm starts a
     * new lookup. setResultAndQuit needs all three non-null before it adds any address or area
     * extras.
     */
    private AdministrativeArea mProvinceAdministrativeArea;
    private AdministrativeArea mCityAdministrativeArea;
    private AdministrativeArea mCountyAdministrativeArea;

    private Gson mGson;

    private AdministrativeAreaProvider mAdministrativeAreaProvider;
    /**
     * Resource ids passed by the caller for a title bar. They default to 0 when the extra is
     * missing, and findView passes them straight to inflate and findViewById.
     */
    private int mTitleLayoutId;
    private int mTitleLeftBackId;
    private int mTitleRightId;
    private int mTitleNameId;
    private boolean mIsShowSearchView;

    private String mTitleRightText;

    /**
     * True while a right-button confirm waits for its reverse-geocode. While set, further
     * right-button clicks are ignored, and the geocode and area callbacks call setResultAndQuit
     * when they finish. It is cleared only when the geocode reports an error code.
     */
    private boolean mQuitOnRegeocodeDone;

    private View mSearchButton;
    private EditText mEtSearchText;
    private ListView mLvSearchPoi;

    /**
     * Backs the POI ListView. onItemClick indexes it by the clicked position, so it must be the
     * same list the current adapter was built from.
     */
    private List<SearchAddressBean> mResultPoiAddressList;
    private SearchAddress mSearchAddressUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_location2);

        // A fresh start reads everything from the intent and seeds the current values from the
        // passed ones. After recreation, both sets come from the saved bundle, so a point the user
        // moved to is kept.
        if (savedInstanceState == null) {
            //处理intent
            Intent intent = getIntent();

            mAdministrativeAreaProvider = intent.getParcelableExtra("administrativeAreaProviderProxy");

            mTitleLayoutId = intent.getIntExtra("titleLayout", 0);
            mTitleLeftBackId = intent.getIntExtra("mTitleLeftBackId", 0);
            mTitleRightId = intent.getIntExtra("mTitleRightId", 0);
            mTitleNameId = intent.getIntExtra("mTitleNameId", 0);
            mTitleRightText = intent.getStringExtra("mTitleRightName");

            mIntentLongitude = intent.getDoubleExtra(INTENT_KEY_LONGITUDE, 0);
            mIntentLatitude = intent.getDoubleExtra(INTENT_KEY_LATITUDE, 0);
            mIntentDetailAddress = intent.getStringExtra(DETAIL_ADDRESS);
            mIntentAddress = intent.getStringExtra(ADDRESS);
            mIsShowSearchView = intent.getBooleanExtra(INTENT_KEY_IS_SHOW_SEARCH_VIEW, false);

            //当前值以传入值为初值
            mDetailAddress = mIntentDetailAddress;
            mAddress = mIntentAddress;
            mLongitude = mIntentLongitude;
            mLatitude = mIntentLatitude;

        } else {
            //处理savedInstanceState
            mAdministrativeAreaProvider = savedInstanceState.getParcelable("administrativeAreaProviderProxy");

            mTitleLayoutId = savedInstanceState.getInt("titleLayout");
            mTitleLeftBackId = savedInstanceState.getInt("mTitleLeftBackId");
            mTitleRightId = savedInstanceState.getInt("mTitleRightId");
            mTitleNameId = savedInstanceState.getInt("mTitleNameId");

            mIntentAddress = savedInstanceState.getString(ADDRESS, null);
            mAddress = savedInstanceState.getString(INSTANCE_KEY_ADDRESS, null);
            mIntentDetailAddress = savedInstanceState.getString(DETAIL_ADDRESS, null);
            mDetailAddress = savedInstanceState.getString(INSTANCE_KEY_DETAIL_ADDRESS, null);
            
            mIntentLongitude = savedInstanceState.getDouble(INTENT_KEY_LONGITUDE, 0);
            mIntentLatitude = savedInstanceState.getDouble(INTENT_KEY_LATITUDE, 0);
            mLongitude = savedInstanceState.getDouble(INSTANCE_KEY_LONGITUDE, 0);
            mLatitude = savedInstanceState.getDouble(INSTANCE_KEY_LATITUDE, 0);

            mTitleRightText = savedInstanceState.getString("mTitleRightName");
            mIsShowSearchView = savedInstanceState.getBoolean(INTENT_KEY_IS_SHOW_SEARCH_VIEW);
        }

        // This check runs after both branches, so a provider missing from either the intent or the
        // restored bundle stops creation. Every area lookup later goes through this provider.
        if (mAdministrativeAreaProvider == null) {
            throw new IllegalArgumentException("intent lacks administrative area provider!");
        }

        // The views and map are wired first, then the geocoder. The search helper reports back
        // through onSearchAddress and onSearchFail.
        findView();
        initVariate();
        mResultPoiAddressList = new ArrayList<>();
        mSearchAddressUtils = new SearchAddress(this.getContext());
        mSearchAddressUtils.setOnSearchAddressCallBack(this);
    }

    private void initVariate() {
        // Replies arrive in onRegeocodeSearched. Only reverse lookups are issued here, which is
        // why onGeocodeSearched has an empty body.
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);

        // Used only to serialize the three area objects into result extras.
        mGson = new Gson();
    }

    private void findView() {
        mLocation = (ImageView) findViewById(R.id.location);
        mLocation.setOnClickListener(this);
        mTvFullAddress = (TextView) findViewById(R.id.tv);
        // initMapActivity belongs to the base class and runs before getMap. Map setup is deferred
        // to onMapLoadedListener, which calls initMapView.
        initMapActivity();
        mMap = getMap();
        mMap.setMapLoadedListener(this);
        //Map切换监听事件
        setMapSwitchedListener(this);

        //添加setTitleView
        ViewGroup titleParentView = (ViewGroup) findViewById(R.id.map_location_ll);
        // The caller's title layout is inserted at index 0 so it sits above the map content. The
        // name, back and right views are then looked up by the caller-supplied ids across the
        // whole activity.
        View titleView = View.inflate(this, mTitleLayoutId, null);
        titleParentView.addView(titleView, 0);


        TextView title = (TextView) findViewById(mTitleNameId);
        View leftView  = findViewById(mTitleLeftBackId);
        View rightView  = findViewById(mTitleRightId);

        title.setText(getString(R.string.address_province));
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);

        //rightView 设置name
        if (!TextUtils.isEmpty(mTitleRightText) && rightView instanceof TextView){
            ((TextView)rightView).setText(mTitleRightText);
        }

        // The back view only calls onBackPressed, so no setResult happens on this path.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSearchButton = findViewById(R.id.searchLayout);
        mEtSearchText = findViewById(R.id.searchText);
        mLvSearchPoi = findViewById(R.id.addressResult);
        mLvSearchPoi.setOnItemClickListener(this);
        mSearchButton.setOnClickListener(this);

        //rightView 设置点击事件
        rightView.setOnClickListener(mTitleRightClickListener);

        // The IME search action runs the same search as the search button. Returning true only for
        // IME_ACTION_SEARCH leaves other actions to their default handling.
        mEtSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = mEtSearchText.getText().toString();
                    searchKeyWord(keyWord);
                    handled = true;
                }
                return handled;
            }
        });
        //获取该布局
        View serPoilayout = findViewById(R.id.search_poi_layout);
        // The search bar stays hidden unless the caller asked for it. The result list's visibility
        // is handled separately by setAddressAdapter.
        serPoilayout.setVisibility(mIsShowSearchView ? View.VISIBLE : View.GONE);
    }

    /**
     * Always finishes the activity. RESULT_OK is set only when the current point is inside China's
     * bounds and differs from what was passed in; otherwise the caller gets the default result.
     * The address, the three areas and the joined full address are added only when all four are
     * known, so a point whose area lookup failed returns just the coordinates and possibly the
     * detail address.
     */
    private void setResultAndQuit() {
        if (LocationUtils.isLatLngCoordinateWithinChina(mLatitude, mLongitude) && intentLocationChanged()) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_KEY_LATITUDE, mLatitude);
            intent.putExtra(RESULT_KEY_LONGITUDE, mLongitude);

            if (mDetailAddress != null) {
                intent.putExtra(DETAIL_ADDRESS, mDetailAddress);
            }

            if (mAddress != null && mProvinceAdministrativeArea != null && mCityAdministrativeArea != null
                    && mCountyAdministrativeArea != null ) {

                intent.putExtra(ADDRESS, mAddress);
                intent.putExtra(PROVINCE, mGson.toJson(mProvinceAdministrativeArea));
                intent.putExtra(CITY, mGson.toJson(mCityAdministrativeArea));
                intent.putExtra(COUNTY, mGson.toJson(mCountyAdministrativeArea));
                // Joins the area names with the detail address. For example, mAddress
                // "ProvCityCounty" plus detail "Road 1" gives "ProvCityCountyRoad 1"; a null
                // detail adds nothing.
                intent.putExtra(RESULT_KEY_FULL_ADDERSS, mAddress + (mDetailAddress == null ? "" : mDetailAddress));
            }

            LogUtil.v(TAG, "set result lat=" + mLatitude + ", lng=" + mLongitude + ", address=" + mAddress
                    + ", detailAddress=" + mDetailAddress + ", province=" + mProvinceAdministrativeArea
                    + ", city=" + mCityAdministrativeArea + ", county=" + mCountyAdministrativeArea);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    /**
     * Confirms the selection. It quits at once when the centre matches the point checked by
     * isCmapBugPoint, equals the current point within tolerance, or lies outside China. Otherwise
     * it adopts the centre, clears every derived field and starts a reverse-geocode with
     * mQuitOnRegeocodeDone set, so the activity quits after onRegeocodeSearched and
     * onLoadAreasSuccess. A null map, map operation or centre makes the click do nothing.
     */
    private View.OnClickListener mTitleRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A confirm lookup is already pending. Ignoring the click leaves that pending lookup
            // as the only one that will finish the activity.
            if (mQuitOnRegeocodeDone) {
                return;
            }
            if (mMap != null && mMap.getMapOperation() != null && mMap.getMapOperation().getCenter() != null) {
                double latitude = mMap.getMapOperation().getCenter().getLatitude();
                double longitude = mMap.getMapOperation().getCenter().getLongitude();
                if (isCmapBugPoint(latitude, longitude) || areCoordinatesEqual(latitude, longitude, mLatitude, mLongitude)
                        || !LocationUtils.isLatLngCoordinateWithinChina(latitude, longitude)) {
                    setResultAndQuit();
                    return;
                }

                // The old address fields are cleared so setResultAndQuit cannot pair the new
                // coordinates with the previous point's address if the lookup stops part way.
                mLatitude = latitude;
                mLongitude = longitude;
                mAddress = null;
                mDetailAddress = null;
                mProvinceAdministrativeArea = null;
                mCityAdministrativeArea = null;
                mCountyAdministrativeArea = null;

                mQuitOnRegeocodeDone = true;
                regeocodeMapCenterPoint(mLatitude, mLongitude);
            }
        }
    };

    /**
     * Uses exact comparison, not the 5e-07 tolerance, so any coordinate change counts.
     * TextUtils.equals also treats null and "" as different. For example, confirming at the passed
     * point with the passed addresses unchanged returns false, so no result is set.
     */
    private boolean intentLocationChanged() {
        return mIntentLatitude != mLatitude || mIntentLongitude != mLongitude
                || !TextUtils.equals(mIntentAddress, mAddress) || !TextUtils.equals(mIntentDetailAddress, mDetailAddress);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The map may be absent if it was never created, hence the null check before pausing.
        if (getMap() != null) {
            getMap().pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Mirrors the restore branch of onCreate key for key. mQuitOnRegeocodeDone, the area
        // objects and the search results are not written, so after recreation they start empty.
        outState.putParcelable("administrativeAreaProviderProxy", mAdministrativeAreaProvider);

        outState.putInt("titleLayout", mTitleLayoutId);
        outState.putInt("mTitleLeftBackId", mTitleLeftBackId);
        outState.putInt("mTitleRightId", mTitleRightId);
        outState.putInt("mTitleNameId", mTitleNameId);

        outState.putDouble(INTENT_KEY_LONGITUDE, mIntentLongitude);
        outState.putDouble(INTENT_KEY_LATITUDE, mIntentLatitude);
        outState.putDouble(INSTANCE_KEY_LONGITUDE, mLongitude);
        outState.putDouble(INSTANCE_KEY_LATITUDE, mLatitude);

        outState.putString(ADDRESS, mIntentAddress);
        outState.putString(INSTANCE_KEY_ADDRESS, mAddress);
        outState.putString(DETAIL_ADDRESS, mIntentDetailAddress);
        outState.putString(INSTANCE_KEY_DETAIL_ADDRESS, mDetailAddress);

        outState.putString("mTitleRightName", mTitleRightText);
        outState.putBoolean(INTENT_KEY_IS_SHOW_SEARCH_VIEW, mIsShowSearchView);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // mMap may be a map that replaced the original through onMapSwitchedListener.
        mMap.destroy();
    }

    /**
     * Handles AMap's asynchronous reverse-geocode reply. On success with a formatted address, it
     * drops replies whose query point no longer matches the current point. It then stores the
     * detail address and passes the numeric adcode to the provider, whose callback continues in
     * onLoadAreasSuccess. A non-numeric adcode skips the area lookup and, for a pending confirm,
     * returns what is known. A failure code clears mQuitOnRegeocodeDone and shows the code in a
     * toast.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        LogUtil.v(TAG, "onRegeocodeSearched code=" + rCode + ", result=" + result);

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            try {
                if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress()
                        != null) {
                    //获取查询点，并与当前点比较，不等则丢弃本结果
                    double comingFromLatitude = result.getRegeocodeQuery().getPoint().getLatitude();
                    double comingFromLongitude = result.getRegeocodeQuery().getPoint().getLongitude();
                    // If the map was dragged from A to B before A's reply arrived, mLatitude
                    // already holds B. A's reply is therefore discarded, and B's own reply is used
                    // instead.
                    if (!areCoordinatesEqual(mLatitude, mLongitude, comingFromLatitude, comingFromLongitude)) {
                        LogUtil.v(TAG, "onRegeocodeSearched drop result because query not match");
                        return;
                    }

                    RegeocodeAddress address = result.getRegeocodeAddress();
                    LogUtil.v(TAG, "onRegeocodeSearched regeocodeAddress=(" + address.getAdCode() + ", " + address.getTownship()
                                     + ", " + address.getBuilding() + ")");

                    //存储详细地址，并按区县编码获取省市县
                    try {
                        mDetailAddress = ReverseAddress.getDetailAddressFromRegeocodeAddress(address);
                        // Long.valueOf throws NumberFormatException for a null or non-digit code,
                        // which is caught just below. The detail address has already been stored
                        // by then.
                        fetchProvinceCityCountyByCountyCode(Long.valueOf(address.getAdCode()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        if (mQuitOnRegeocodeDone) {
                            setResultAndQuit();
                        }
                    }

                } else {
                    Toast.makeText(this, "没数据", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mQuitOnRegeocodeDone = false;
            Toast.makeText(this, "错误" + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    private void fetchProvinceCityCountyByCountyCode(long code) {
        // The provider answers through onLoadAreasSuccess or onLoadAreasFailure on this activity.
        mAdministrativeAreaProvider.getCurrentAndSuperordinateAreas(code, this);
    }

    /**
     * Concatenates the area names in list order into mAddress and keeps one area per level. A
     * later entry of the same level overwrites an earlier one, and levels outside the three are
     * still added to the text. For example, P, C and K give "PCK", and with detail "D" the label
     * shows "PCKD". An empty or null list sets nothing but still quits when a confirm is pending.
     */
    @Override
    public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
        LogUtil.v(TAG, "onLoadAreasSuccess " + areas);

        String address = "";
        if (areas != null && !areas.isEmpty()) {
            for (int i = 0; i < areas.size(); i++) {
                AdministrativeArea administrativeArea = areas.get(i);
                address = address + AdministrativeAreaUtils.getNameFromAdministrativeArea(administrativeArea);
                switch (administrativeArea.getLevel()) {
                    case AdministrativeArea.LEVEL_PROVINCE:
                        mProvinceAdministrativeArea = administrativeArea;
                        break;
                    case AdministrativeArea.LEVEL_CITY:
                        mCityAdministrativeArea = administrativeArea;
                        break;
                    case AdministrativeArea.LEVEL_COUNTY:
                        mCountyAdministrativeArea = administrativeArea;
                        break;
                    default:
                        break;
                }
            }

            //更新mAdress,以告知需要返回地址
            mAddress = address;

            if (!TextUtils.isEmpty(mDetailAddress)) {
                address = address + mDetailAddress;
            }

            final String finalStr = address;
            // The label update and the pending quit are posted to the UI thread, whichever thread
            // the provider calls back on. The quit runs after the label is set.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvFullAddress.setText(finalStr);
                    if (mQuitOnRegeocodeDone) {
                        setResultAndQuit();
                    }
                }
            });
        } else if (mQuitOnRegeocodeDone) {
            setResultAndQuit();
        }
    }

    @Override
    public void onLoadAreasFailure(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final CustomDialog customDialog = new CustomDialog(AmapLocationActivity.this);
                customDialog
                        .setMessage(getString(R.string.load_areas_fail, errorCode));
                customDialog.setPositiveButton(getString(R.string.comfirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                if (!isFinishing())
                customDialog.show();
            }
        });
    }

    /**
     * Runs when the visible map area changes. A centre inside China that differs from the current
     * point by at least 5e-07 degrees becomes the new point and clears the derived fields. A
     * reverse-geocode then starts when the current point is valid and either it moved or an
     * address part is empty, so a restored point with both parts known is not looked up again.
     */
    @Override
    public void onMapWindowChangedListener() {
        ILatLng latLng = mMap.getMapOperation().getCenter();
        LogUtil.v(TAG, "onMapWindowChangedListener curr center latLng=" + latLng);

        //如果此latlng有效处理逻辑主要
        boolean centerPointChanged = false;
        if (latLng != null && LocationUtils.isLatLngCoordinateWithinChina(latLng.getLatitude(), latLng.getLongitude())) {
            double lat = latLng.getLatitude();
            double lng = latLng.getLongitude();

            //高德有 bug, 它的map 下面这个点是定位失败，当前没必要去获取，直接返回即可
            if (isCmapBugPoint(lat, lng) && LocationUtils.isLatLngCoordinateWithinChina(mLatitude, mLongitude)) {
                LogUtil.v(TAG, "onMapWindowChangedListener ignore special bug point");
                return;
            }

            if (!areCoordinatesEqual(mLatitude, mLongitude, lat, lng)) {
                centerPointChanged = true;

                mLatitude = lat;
                mLongitude = lng;
                //lat/lng改变了需要顺带清空这几个
                mAddress = null;
                mDetailAddress = null;
                mProvinceAdministrativeArea = null;
                mCityAdministrativeArea = null;
                mCountyAdministrativeArea = null;
            }
        }

        LogUtil.v(TAG, "onMapWindowChangedListener mLatitude=" + mLatitude + ", mLongitude=" + mLongitude
                + ", mAddress=" + mAddress + ", mDetailAddress=" + mDetailAddress + ", centerPointChanged=" + centerPointChanged);
        if (LocationUtils.isLatLngCoordinateWithinChina(mLatitude, mLongitude) && (TextUtils.isEmpty(mAddress)
                || TextUtils.isEmpty(mDetailAddress) || centerPointChanged)) {
            regeocodeMapCenterPoint(mLatitude, mLongitude);
        }
    }

    /**
     * RegeocodeQuery takes 200 as its search radius in metres, and GeocodeSearch.AMAP selects AMap
     * coordinates. Because the reply is matched against mLatitude and mLongitude, callers set
     * those before calling this method.
     */
    private void regeocodeMapCenterPoint(double lat, double lng) {
        LogUtil.v(TAG, "regeocodeMapCenterPoint lat=" + lat + ", lng=" + lng);

        mTvFullAddress.setText("解析地址中...");
        //逆地址解析获取
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Switches to the new map instance and reruns initMapView, which re-registers the listeners on
     * it and recentres from the stored point.
     */
    @Override
    public void onMapSwitchedListener(IMap map) {
        LogUtil.v(TAG, "onMapSwitchedListener curr map=" + mMap + ", next map=" + map);

        mMap = map;
        initMapView();
    }

    /**
     * Accepts a fix inside China and stops positioning, so later fixes do not pull the map back.
     * It then centres on the fix and swaps the button image back from the pressed variant set in
     * onClick.
     */
    @Override
    public void onMapLocationChangedListener(ILocation location) {
        LogUtil.v(TAG, "onMapLocationChangedListener location=" + location);
        if (location != null && LocationUtils.isLatLngCoordinateWithinChina(location.getLatitude(), location.getLongitude())) {
            mMap.getMapLocationOperation().stop();

            mMap.getMapOperation().setCenter(new LatLngImpl(location.getLatitude(), location.getLongitude()));
            mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction);
        }
    }

    @Override
    public void onMapLoadedListener() {
        initMapView();
    }

    /**
     * Registers both listeners on the current map, picks a start point and zooms to level 17. The
     * current point is used only when it is inside China and both its latitude and longitude
     * differ from the passed ones. For example, current (31.2, 121.5) with passed (31.2, 121.6)
     * falls back to the passed point, because the latitudes match. With no valid point,
     * positioning starts instead of centring.
     */
    private void initMapView() {
        mMap.setMapLocationChangedListener(this);
        mMap.setMapWindowChangedListener(this);

        double lat = 0;
        double lng = 0;
        String addr = null;
        String detailAddr = null;

        //当前点有效且经纬度都与传入点不同时用当前点，否则传入点有效时用传入点
        if (LocationUtils.isLatLngCoordinateWithinChina(mLatitude, mLongitude) && (mLatitude != mIntentLatitude
                && mLongitude != mIntentLongitude)) {
            lat = mLatitude;
            lng = mLongitude;
            addr = mAddress;
            detailAddr = mDetailAddress;
        } else if (LocationUtils.isLatLngCoordinateWithinChina(mIntentLatitude, mIntentLongitude)){
            lat = mIntentLatitude;
            lng = mIntentLongitude;
            addr = mIntentAddress;
            detailAddr = mIntentDetailAddress;
        }

        LogUtil.v(TAG, "initMapView lat=" + lat + ", lng=" + lng + ", address=" + addr
                + ", detailAddress=" + detailAddr);

        mTvFullAddress.setText("解析地址中...");

        //坐标无效则开始定位，有效则移到对应的坐标
        if (!LocationUtils.isLatLngCoordinateWithinChina(lat, lng)) {
            mMap.getMapLocationOperation().start();
        } else {
            // The known address replaces the placeholder only when both parts are non-empty;
            // otherwise the placeholder stays until a geocode reply arrives.
            if (!TextUtils.isEmpty(addr) && !TextUtils.isEmpty(detailAddr)) {
                mTvFullAddress.setText(String.format(Locale.CHINA, "%s%s", addr, detailAddr));
            }
            mMap.getMapOperation().setCenter(new LatLngImpl(lat, lng));
        }

        mMap.getMapOperation().setZoom(17);
    }

    /**
     * Two points count as equal when both axes differ by less than 5e-07 degrees. For example,
     * 30.0000001 and 30.0000004 are equal, while 30.0 and 30.000001 are not.
     */
    private boolean areCoordinatesEqual(double latitude1, double longitude1, double latitude2, double longitude2) {
        return Math.abs(latitude1 - latitude2) < 5e-07
                && Math.abs(longitude1 - longitude2) < 5e-07;
    }

    /**
     * Compares against one fixed coordinate using the same tolerance. The right button quits on a
     * match, and the window handler skips it while a valid point exists.
     */
    private boolean isCmapBugPoint(double lat, double lng) {
        return areCoordinatesEqual(lat, lng, 39.924013, 116.399384);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.searchLayout){
            String addressKey = mEtSearchText.getText().toString();
            searchKeyWord(addressKey);
        } else if(v.getId() == R.id.location){
            startGps();
            mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction_pressed);
            mLocation.setEnabled(true);
        }

    }

    /**
     * Empty text only shows a toast. Otherwise the search is centred on the map centre, or on 0,0
     * when the map has none. The loading state is hidden again by onSearchAddress or onSearchFail,
     * and the keyboard is closed.
     */
    private void searchKeyWord(String keyWord) {
        if (StringUtil.isEmpty(keyWord)) {
            ToastUtil.showToast("查询内容不能为空");
        } else {
            double lat = 0;
            double locate = 0;
            if (mMap.getMapOperation() != null && mMap.getMapOperation().getCenter() != null) {
                lat = mMap.getMapOperation().getCenter().getLatitude();
                locate = mMap.getMapOperation().getCenter().getLongitude();
            }
            showLoading();
            mSearchAddressUtils.search(keyWord, null, lat, locate);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearchText.getWindowToken(), 0);
        }
    }

    @Override
    public void onSearchAddress(List<SearchAddressBean> list) {
        hindLoading();
        if (list == null || list.size() == 0){
            ToastUtil.showToast("没有查到数据");
        }
        setAddressAdapter(list);
    }

    @Override
    public void onSearchFail(int errorCode, String errorInfo) {
        hindLoading();
        ToastUtil.showToast(errorInfo);
        setAddressAdapter(new ArrayList<>());
    }

    /**
     * Replaces the backing list and adapter and sizes the ListView to show at most six rows. It
     * measures the first row with unspecified specs (measure(0, 0)) and multiplies by the row
     * count. For example, 10 results with 48px rows give 288px, and 3 results give 144px. Null
     * leaves everything untouched, and an empty list falls back to WRAP_CONTENT while staying
     * visible.
     */
    private void setAddressAdapter(List<SearchAddressBean> list) {
        if (list != null) {
            mLvSearchPoi.setVisibility(View.VISIBLE);
            mResultPoiAddressList = list;
            SearchAdapter searchAdapter = new SearchAdapter(getContext(), R.layout.search_address_item, mResultPoiAddressList);
            mLvSearchPoi.setAdapter(searchAdapter);
            int count = 6;
            if (count > list.size()) {
                count = list.size();
            }
            //重新测量
            ViewGroup.LayoutParams layoutParams = mLvSearchPoi.getLayoutParams();
            if (count > 0){
                View childView = searchAdapter.getView(0, null, mLvSearchPoi);
                childView.measure(0, 0);
                int itemHeight = childView.getMeasuredHeight();
                layoutParams.height = itemHeight * count;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            mLvSearchPoi.setLayoutParams(layoutParams);

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mResultPoiAddressList != null && mResultPoiAddressList.size() > 0) {
            SearchAddressBean entity = mResultPoiAddressList.get(position);
            mEtSearchText.setText(entity.getTitle());
            mEtSearchText.setSelection(mEtSearchText.getText().length());

            ILatLng latLng = entity.getLatLng();
            mMap.getMapOperation().setCenter(latLng);

        }
        //清空
        setAddressAdapter(Collections.emptyList());
    }
    /**
     * 带有判断适配的，GPS开启定位
     */
    private void startGps() {
        // Nothing happens without a GPS provider. With GPS on, positioning starts directly; with
        // it off, the dialog asks first.
        if (checkGpsModule()) {//true表示有gps模块
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//判断gps是开是关
            if (isOpenGps) {//开了就直接定位
                getMap().getMapLocationOperation().start();
            } else {//没开，去设置部分提示手动打开
                showOpenGpsDialog();
            }

        }
    }

    /**
     * 判断是否有GPS模块
     *
     */
    private boolean checkGpsModule() {
        // Looks for GPS_PROVIDER among all providers, enabled or not. A device without it, or a
        // null location service, returns false.
        boolean isHaveGps = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            List<String> names = locationManager.getAllProviders();//获取所有定位模块
            if (names != null) {
                isHaveGps = names.contains(LocationManager.GPS_PROVIDER);
            }
        }
        return isHaveGps;//false表示没有Gps模块
    }

    /**
     * 弹框提示 跳转去打开
     */
    private void showOpenGpsDialog() {
        // The dialog cannot be cancelled, so one of its two buttons must be chosen. Cancel starts
        // map positioning anyway; settings opens the system location settings with request code 1.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getResources().getString(R.string.open_gps_prompt_content));
        String cancel = getResources().getString(R.string.cancel);
        customDialog.setNegativeButton(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不开gps，直接用地图默认的定位
                getMap().getMapLocationOperation().start();
                customDialog.dismiss();
            }
        });
        String setting = getResources().getString(R.string.setting);
        customDialog.setPositiveButton(setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转去设置
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
                customDialog.dismiss();
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

}
