/*
 * Lets the user pick an address on a map and returns it to the caller as a result. Once the map
 * has first been laid out, the screen locates the device, then centers and pins that fix. A typed
 * keyword is searched near the current map center, and the results appear in a list under the
 * search box. Choosing a result pins and zooms to it and starts an asynchronous reverse-geocode,
 * whose area code is resolved to province, city and county through the provider passed in the
 * launch bundle. Those areas, the coordinates and a full address are stored as tags on the title
 * bar's Done text, and tapping Done reads them back into the result intent.
 */
package com.jalmetro.common.common.address;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalmetro.common.R;
import com.jalmetro.common.base.operation.ITitleOperation;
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
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.location.ILocation;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.widget.CustomDialog;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * 地图搜索地址页面.
 * 上层启动示例：<br/>
 * <code><pre>
 *      Intent intent = new Intent(context, SearchAddressMap.class);
 *      startActivityForResult(intent, xx);
 * </pre></code>
 * <br/>
 * {@link #INTENT_KEY_ADMINISTRATIVE_AREA_PROVIDER}在恢复状态时不能为null，否则抛出IllegalArgumentException。
 */
public class SearchAddressMap extends BaseMelriNiaMapActivity implements View.OnClickListener, IOnSearchAddressCallBack,
		IMapLoadedListener, IMapLocationChangedListener, AdapterView.OnItemClickListener, ITitleOperation.ITitleLeftClick,
		ITitleOperation.IRightLayoutClick {
	private static final String TAG = "SearchAddressMap";
	/** requires: <code>AdministrativeAreaProvider</code> */
	public static final String INTENT_KEY_ADMINISTRATIVE_AREA_PROVIDER = "AdministrativeAreaProvider";
	/**
	 * Map facade from the base activity; once loaded it is cast to the fragment type to reach the
	 * underlying view.
	 */
	private IMap mMap = null;
	/**
	 * Stays null until onMapLoadedListener runs; marker and camera code uses it after that.
	 */
	private MapView mMapView = null;
	private Context mContext = null;
	private GeocodeSearch mGeocoderSearch;
	private ImageView mLocation = null;
	private RelativeLayout mSearchLayout = null;
	private TextInputEditText mSearchText = null;
	private String mLongitude = null;
	private String mLatitude = null;
	private String mAddress = null;
	/**
	 * Results of the latest search; onItemClick reads the tapped entry by position and then sets
	 * this to null, so a second tap on the cleared list does nothing.
	 */
	private List<SearchAddressBean> mResultAddressList;
	private ListView mAddressResult;
	/**
	 * Search helper that reports back through onSearchAddress or onSearchFail on this activity.
	 */
	private SearchAddress mSearchAddressTask;
	/** resultKey: RESULT_KEY_CITY */
	public static final String RESULT_KEY_CITY = "city";
	/** resultKey: RESULT_KEY_COUNTY */
	public static final String RESULT_KEY_COUNTY = "county";
	/** resultKey: RESULT_KEY_PROVINCE */
	public static final String RESULT_KEY_PROVINCE = "province";
	/** resultKey: RESULT_KEY_LATITUDE */
	public static final String RESULT_KEY_LATITUDE = "latitude";
	/** resultKey: RESULT_KEY_LONGITUDE */
	public static final String RESULT_KEY_LONGITUDE = "longitude";
	/** resultKey: RESULT_KEY_FULL_ADDRESS */
	public static final String RESULT_KEY_FULL_ADDRESS = "fullAddress";
	/**
	 * Assigned in setTitle; setRightText, the loading status and the result tags all go through
	 * it, so setTitle has to run first.
	 */
	private ITitleOperation mTitleOperation;
	/**
	 * Read in onCreate from the saved or launch bundle; turns a numeric area code into that area
	 * and its parent areas.
	 */
	private AdministrativeAreaProvider mAdministrativeAreaProvider;
	/**
	 * The only pin this screen keeps; addLocationMarker removes the previous one before adding a
	 * new one.
	 */
	private Marker mLocationMarker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_address_map);
		// Extras are a fallback, used when the saved bundle is missing or lacks the provider. Whichever
		// bundle is used must carry the provider, or onCreate throws.
		if (savedInstanceState == null || savedInstanceState.getParcelable(INTENT_KEY_ADMINISTRATIVE_AREA_PROVIDER) == null) {
			// A saved bundle without the provider falls back to the launch extras, so a fresh
			// start and a restore both end up reading the same key.
			savedInstanceState = getIntent().getExtras();
		}
		if (savedInstanceState == null || savedInstanceState.getParcelable(INTENT_KEY_ADMINISTRATIVE_AREA_PROVIDER) == null) {
			throw new IllegalArgumentException("INTENT_KEY_ADMINISTRATIVE_AREA_PROVIDER can not be null");
		}
		mAdministrativeAreaProvider = savedInstanceState.getParcelable(INTENT_KEY_ADMINISTRATIVE_AREA_PROVIDER);

		// The geocoder is created once here; regeocodeAndShowAddress swaps its listener on every
		// call.
		mGeocoderSearch = new GeocodeSearch(this);
		mContext = getContext();
		mSearchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
		mSearchText = (TextInputEditText) findViewById(R.id.searchText);
		mAddressResult = (ListView) findViewById(R.id.addressResult);
		mLocation = (ImageView) findViewById(R.id.location);
		mSearchText.setHint("输入集合地址");
		mLocation.setOnClickListener(this);
		mAddressResult.setOnItemClickListener(this);
		mSearchLayout.setOnClickListener(this);
		mSearchAddressTask = new SearchAddress(getContext());
		mSearchAddressTask.setOnSearchAddressCallBack(this);

		// getMap is read after initMapActivity; a null map gets no load listener, so locating
		// would not start automatically.
		initMapActivity();
		mMap = getMap();
		if (mMap != null) {
			mMap.setMapLoadedListener(this);
		}
		// setTitle assigns mTitleOperation and setRightText then uses it, so these two calls keep
		// this order.
		setTitle("集合地址");
		setRightText("完成");
	}

	/**
	 * Attaches the title bar to the titleLayout container, sets its text and wires the back image
	 * to titleLeftClick; if the container is missing, a toast is shown and the bar stays detached.
	 */
	public void setTitle(String title) {
		mTitleOperation = getTitleOperation();
		if (mTitleOperation != null) {
			ViewGroup titleView = (ViewGroup) findViewById(R.id.titleLayout);
			if (titleView == null) {
				ToastUtil.showToast("程序错误，请联系客服");
			} else {
				mTitleOperation.addParent(titleView);
				mTitleOperation.setTitleName(title);
				mTitleOperation.setLeftImageClick(this);
			}
		}
	}

	/**
	 * Adds the Done text, turning a null or empty label into an empty string, and routes its click
	 * to rightLayoutClick.
	 */
	public void setRightText(String rightText) {
		mTitleOperation.addRightText(TextUtils.isEmpty(rightText) ? "" : rightText);
		mTitleOperation.getRightText().setTextColor(ContextCompat.getColorStateList(getContext(), R.color.select_location_right_text_color));
		mTitleOperation.setRightLayoutClick(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.searchLayout) {
			String key = mSearchText.getText().toString();
			if (StringUtil.isEmpty(key)) {
				ToastUtil.showToast("查询内容不能为空");
			} else {
				// The search is biased toward the current map center; without a center, both stay
				// 0.
				double lat = 0;
				double lng = 0;
				if (mMap.getMapOperation() != null && mMap.getMapOperation().getCenter() != null) {
					lat = mMap.getMapOperation().getCenter().getLatitude();
					lng = mMap.getMapOperation().getCenter().getLongitude();
				}
				mSearchAddressTask.search(key, null, lat, lng);
				// The keyboard is hidden only after a non-empty search has been sent.
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		} else if (id == R.id.location) {
			// The pressed icon stays until onMapLocationChangedListener gets a fix inside China
			// and restores the normal icon.
			startGps();
			mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction_pressed);
			mLocation.setEnabled(true);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onSearchAddress(List<SearchAddressBean> result) {
		// An empty list is still passed to the adapter so older results are cleared.
		if (result.size() == 0) {
			ToastUtil.showToast("没有查到数据");
		}
		setAddressAdapter(result);
	}

	@Override
	public void onSearchFail(int code, String msg) {
		ToastUtil.showToast(msg);
		// A failed search clears the list the same way an empty result does.
		setAddressAdapter(new ArrayList<SearchAddressBean>());
	}

	/**
	 * Shows results and sizes the list to at most six rows, using the first row's measured height
	 * as the unit. With 9 results and a 50px row the height is 6*50=300; with 3 it is 150; with
	 * none it becomes WRAP_CONTENT. A null list keeps the previous adapter and height.
	 */
	private void setAddressAdapter(List<SearchAddressBean> resultAddressList) {
		int listViewHeight = 6;
		if (resultAddressList != null) {
			this.mResultAddressList = resultAddressList;
			SearchAdapter mSearchAdapter = new SearchAdapter(getContext(), R.layout.search_address_item, mResultAddressList);
			mAddressResult.setAdapter(mSearchAdapter);// 根据item的个数来设置listview的高度
			listViewHeight = resultAddressList.size() > 6 ? 6 : resultAddressList.size();
			ViewGroup.LayoutParams params = mAddressResult.getLayoutParams();
			if (listViewHeight > 0) {
				View listItem = mSearchAdapter.getView(0, null, mAddressResult);
				// Unspecified measure specs let the row report its natural height.
				listItem.measure(0, 0);
				int itemHeight = listItem.getMeasuredHeight();
				params.height = (itemHeight) * listViewHeight;
			} else {
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			mAddressResult.setLayoutParams(params);
		}
	}

	@Override
	public void onMapLoadedListener() {
		// The map is treated as the fragment implementation here so its view can be used for
		// markers and camera moves.
		CMapFragment cMapFrangment = (CMapFragment) mMap;
		mMapView = cMapFrangment.getMapView();
		if (mMapView != null) {
			getMap().setMapLocationChangedListener(this);
			// Locating waits for the first layout so the view has a size before it is centered on
			// the fix.
			mMapView.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
				@Override
				public void onFirstLayout(View v, int left, int top, int right, int bottom) {
					startGps();
				}
			});
		}
	}

	public void getAirPathDataByOrderNumber(String ordernumber, String datetime, BaseRequest.Listener listener, Object tag) {
		String url = "http://api.agriservice.example/flowcounter_web/big_map/get_team_auv_info_location";
		RequestBody build = new FormBody.Builder()
				.add("order_number", ordernumber)
				.add("date", datetime)
				.build();
		BaseTransRequest request = new BaseTransRequest<AircraftPathNetBean, AircraftPathNetBean>(
				url, tag, listener, null, AircraftPathNetBean.class, AircraftPathNetBean.class);
		request.performNetwork(
				BaseRequest.METHOD_POST,
				build,
				false,
				false);
	}

	/**
	 * Positioning starts only if the device has a GPS provider; if the provider exists but is
	 * switched off, a dialog is shown instead.
	 */
	private void startGps() {
		if (checkGpsModule()) {
			boolean enabled = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (enabled) {
				getMap().getMapLocationOperation().start();
			} else {
				showOpenGpsDialog();// 提示开启Gps
			}
		}
	}

	/**
	 * True only when the location service exists and lists the GPS provider among all providers,
	 * whether enabled or not.
	 */
	private boolean checkGpsModule() {
		LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager != null) {
			List<String> providers = locationManager.getAllProviders();
			if (providers != null) {
				return providers.contains(LocationManager.GPS_PROVIDER);
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The prompt cannot be dismissed by the back key or an outside touch, so the user has to pick
	 * one of its two buttons.
	 */
	private void showOpenGpsDialog() {
		final CustomDialog customDialog = new CustomDialog(mContext);
		customDialog.setMessage(mContext.getResources().getString(R.string.open_gps_prompt_content));
		String negativeText = mContext.getResources().getString(R.string.cancel);
		customDialog.setNegativeButton(negativeText, new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				getMap().getMapLocationOperation().start();
				customDialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		String positiveText = mContext.getResources().getString(R.string.setting);
		customDialog.setPositiveButton(positiveText, new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// 跳转GPS设置界面
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivityForResult(intent, 1);
				customDialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.setCancelable(false);
		customDialog.show();

	}

	/**
	 * Takes one fix per request: updates stop on every callback and zoom is set to 17. Only a
	 * non-null location inside China moves the center, drops the pin and restores the normal
	 * locate icon; any other fix leaves the pressed icon showing.
	 */
	@Override
	public void onMapLocationChangedListener(ILocation location) {
		mMap.getMapLocationOperation().stop();
		mLocation.setEnabled(true);
		mMap.getMapOperation().setZoom(17);
		mMap.refresh();
		if (location != null
				&& LocationUtils.isLatLngCoordinateWithinChina(location.getLatitude(), location.getLongitude())
				&& mMap != null) {
			mMap.getMapOperation().setCenter(new LatLngImpl(location.getLatitude(), location.getLongitude()));
			addLocationMarker(new LatLngImpl(location.getLatitude(), location.getLongitude()));
			mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction);
			mMap.refresh();
		}
	}

	private void addLocationMarker(ILatLng lanLong) {
		if (mLocationMarker != null) {
			mMapView.getOverlayManager().remove(mLocationMarker);
			mLocationMarker = null;
		}
		mLocationMarker = new Marker(mMapView);
		// With no info window, tapping the pin opens no bubble.
		mLocationMarker.setInfoWindow(null);
		mLocationMarker.setIcon(getDrawableById(R.drawable.pin, getResources(), getContext()));
		mLocationMarker.setPosition(new GeoPoint(lanLong.getLatitude(), lanLong.getLongitude()));
		mMapView.getOverlayManager().add(mLocationMarker);
	}

	/**
	 * Uses the themed overload on API 21 and later and the older one below that.
	 */
	private Drawable getDrawableById(int id, Resources res, Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return res.getDrawable(id, context.getTheme());
		} else {
			return res.getDrawable(id);
		}
	}

	/**
	 * Clears the list first with an empty adapter and WRAP_CONTENT height, then takes the tapped
	 * entry from mResultAddressList, which still holds the results that were shown.
	 */
	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchAdapter adapter = new SearchAdapter(getContext(), R.layout.search_address_item, new ArrayList<SearchAddressBean>());
		mAddressResult.setAdapter(adapter);
		ViewGroup.LayoutParams params = mAddressResult.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mAddressResult.setLayoutParams(params);
		if (mResultAddressList != null && mResultAddressList.size() > 0) {
			SearchAddressBean onClickAddressBean = mResultAddressList.get(position);
			ILatLng latLng = onClickAddressBean.getLatLng();
			// The item's address followed by its title; it is passed on so it takes precedence
			// over the address built from areas.
			String fullAddress = onClickAddressBean.getAddress() + onClickAddressBean.getTitle();
			// The pin and camera move at once, while the reverse-geocode that fills in province,
			// city and county runs in the background.
			regeocodeAndShowAddress(latLng.getLongitude(), latLng.getLatitude(), fullAddress);
			addLocationMarker(latLng);
			mMapView.getController().setCenter(new GeoPoint(latLng.getLatitude(), latLng.getLongitude()));
			// Zoom 18 frames a chosen result closer than the 17 used for the device's own
			// position.
			mMapView.getController().zoomTo(18);
			mResultAddressList = null;
		}
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	/**
	 * Each call replaces the shared listener, so a reply to an earlier query reaches the newest
	 * listener, and the coordinate check drops it because its query point no longer matches the
	 * captured one. The Done text stays disabled from the request until a reply path clears the
	 * loading state.
	 */
	private void regeocodeAndShowAddress(final double longitude, final double latitude, final String formatFullAddress) {
		mGeocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
				LogUtil.v(TAG, "onRegeocodeSearched code=" + rCode + ", result=" + result);
				/* rCode==1000, ok */
				if (rCode == AMapException.CODE_AMAP_SUCCESS) {
					try {
						if (result != null && result.getRegeocodeAddress() != null
								&& result.getRegeocodeAddress().getFormatAddress() != null) {
							double queryLatitude = result.getRegeocodeQuery().getPoint().getLatitude();
							double queryLongitude = result.getRegeocodeQuery().getPoint().getLongitude();

							/* 请求坐标未改变 */
							if (!areCoordinatesEqual(latitude, longitude, queryLatitude, queryLongitude)) {
								LogUtil.v(TAG, "onRegeocodeSearched drop result because query not match");
								postRegeocodeFreshLoadingStatus(false);
								return;
							}
							final RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
							LogUtil.v(TAG, "onRegeocodeSearched regeocodeAddress=("
									+ regeocodeAddress.getAdCode() + ", "
									+ regeocodeAddress.getTownship() + ", "
									+ regeocodeAddress.getBuilding() + ")");

							try {
								final String detailAddress = ReverseAddress.getDetailAddressFromRegeocodeAddress(regeocodeAddress);
								// The area code is parsed as a long; a non-numeric code throws
								// NumberFormatException, which is caught below and ends loading
								// without saving anything.
								mAdministrativeAreaProvider.getCurrentAndSuperordinateAreas(Long.valueOf(regeocodeAddress.getAdCode()),
										new AdministrativeAreaProvider.LoadAreasCallback() {
									@Override
									public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
										postRegeocodeFreshLoadingStatus(false);
										LogUtil.v(TAG, "onLoadAreasSuccess " + areas);
										String fullAddress = "";
										if (areas != null && !areas.isEmpty()) {
											AdministrativeArea province = null;
											AdministrativeArea city = null;
											AdministrativeArea county = null;
											// Names are joined in list order, and the last area
											// seen for each level is the one kept. For a list
											// ordered province, city, county, the built address is
											// the three names followed by the detail address.
											for (int index = 0; index < areas.size(); index++) {
												AdministrativeArea adminArea = areas.get(index);
												fullAddress += AdministrativeAreaUtils.getNameFromAdministrativeArea(adminArea);
												// 按行政级别区分省、市、县
												switch (adminArea.getLevel()) {
													case AdministrativeArea.LEVEL_PROVINCE:
														province = adminArea;
														break;
													case AdministrativeArea.LEVEL_CITY:
														city = adminArea;
														break;
													case AdministrativeArea.LEVEL_COUNTY:
														county = adminArea;
														break;
													default:
														break;
												}
											}
											if (!TextUtils.isEmpty(detailAddress)) {
												fullAddress += detailAddress;
											}
											// A non-empty formatFullAddress from the search item
											// replaces the built address; the areas and
											// coordinates are saved either way.
											saveResult(province, city, county, TextUtils.isEmpty(formatFullAddress) ? fullAddress : formatFullAddress,
													longitude, latitude);
										} else {
											ToastUtil.showToast(getString(R.string.system_inner_error_net_return_value_invalid));
											LogUtil.d(TAG, "regeocodeAndShowAddress areas is null or empty");
										}
									}

									@Override
									public void onLoadAreasFailure(int errorCode) {
										ToastUtil.showToast(getString(R.string.system_inner_error_net_return_value_invalid));
										postRegeocodeFreshLoadingStatus(false);
										LogUtil.d(TAG, "onLoadAreasFailure" + errorCode);
									}
								});
							} catch (NumberFormatException e) {
								e.printStackTrace();
								postRegeocodeFreshLoadingStatus(false);
							}
						} else {
							Toast.makeText(getContext(), "没数据", Toast.LENGTH_SHORT).show();
							postRegeocodeFreshLoadingStatus(false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					postRegeocodeFreshLoadingStatus(false);
					Toast.makeText(getContext(), "错误" + rCode, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
			}
		});
		LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
		// Queries a radius of 200 around the chosen point with this geocoder's own coordinate
		// type.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
		// Loading is switched on before sending so Done cannot be tapped while the reply is
		// pending.
		postRegeocodeFreshLoadingStatus(true);
		mGeocoderSearch.getFromLocationAsyn(query);
	}

	/**
	 * Acts only on the main thread and does nothing elsewhere; postRegeocodeFreshLoadingStatus is
	 * the entry point that handles thread switching.
	 */
	private void setRegeocodeFreshLoadingStatus(boolean fresh) {
		if (isMainThread()) {
			if (fresh) {
				mTitleOperation.getRightText().setEnabled(false);
				showLoading();
			} else {
				mTitleOperation.getRightText().setEnabled(true);
				hindLoading();
			}
		}
	}

	/**
	 * Applies the state at once on the main thread, or otherwise posts it to the main looper so
	 * geocoder and area callbacks on other threads still reach the views.
	 */
	private void postRegeocodeFreshLoadingStatus(final boolean fresh) {
		if (isMainThread()) {
			setRegeocodeFreshLoadingStatus(fresh);
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					setRegeocodeFreshLoadingStatus(fresh);
				}
			});
		}
	}

	private boolean isMainThread() {
		return Looper.getMainLooper() == Looper.myLooper();
	}

	/**
	 * Stores the selection as tags on the Done text view, which holds the state that
	 * rightLayoutClick reads back; each call overwrites all six tags, including levels passed as
	 * null.
	 */
	private void saveResult(AdministrativeArea province, AdministrativeArea city, AdministrativeArea county,
							String fullAddress, double longitude, double latitude) {
		mTitleOperation.getRightText().setTag(R.id.tag_province, province);
		mTitleOperation.getRightText().setTag(R.id.tag_city, city);
		mTitleOperation.getRightText().setTag(R.id.tag_county, county);
		mTitleOperation.getRightText().setTag(R.id.tag_latitude, Double.valueOf(latitude));
		mTitleOperation.getRightText().setTag(R.id.tag_longitude, Double.valueOf(longitude));
		mTitleOperation.getRightText().setTag(R.id.tag_full_address, fullAddress);
	}

	/**
	 * Each tag reader returns null when its tag is absent or has a different type.
	 */
	private AdministrativeArea getProvince() {
		Object tag = mTitleOperation.getRightText().getTag(R.id.tag_province);
		return null != tag && tag instanceof AdministrativeArea ? (AdministrativeArea) tag : null;
	}

	private AdministrativeArea getCity() {
		Object tag = mTitleOperation.getRightText().getTag(R.id.tag_city);
		return null != tag && tag instanceof AdministrativeArea ? (AdministrativeArea) tag : null;
	}

	private AdministrativeArea getCounty() {
		Object tag = mTitleOperation.getRightText().getTag(R.id.tag_county);
		return null != tag && tag instanceof AdministrativeArea ? (AdministrativeArea) tag : null;
	}

	private Double getLongitude() {
		Object tag = mTitleOperation.getRightText().getTag(R.id.tag_longitude);
		return null != tag && tag instanceof Double ? (Double) tag : null;
	}

	private Double getLatitude() {
		Object tag = mTitleOperation.getRightText().getTag(R.id.tag_latitude);
		return null != tag && tag instanceof Double ? (Double) tag : null;
	}

	private String getFullAddress() {
		Object tag = mTitleOperation.getRightText().getTag(R.id.tag_full_address);
		return null != tag && tag instanceof String ? (String) tag : null;
	}

	/**
	 * The tolerance is 0.0000005 degrees per axis. A query at 30.1234567 with a reply at
	 * 30.1234564 differs by 0.0000003 and matches, while a reply at 30.1234560 differs by
	 * 0.0000007 and is dropped.
	 */
	private boolean areCoordinatesEqual(double latitude, double longitude, double queryLatitude, double queryLongitude) {
		return Math.abs(latitude - queryLatitude) < 0.0000005 && Math.abs(longitude - queryLongitude) < 0.0000005;
	}

	@Override
	public void titleLeftClick() {
		// Finishing without setting a result returns RESULT_CANCELED to the caller.
		finish();
	}

	/**
	 * Returns a result only when a full address and both coordinates have been saved. Province,
	 * city and county go out as JSON strings built from whatever areas were stored. Otherwise a
	 * toast asks for a valid address and the screen stays open.
	 */
	@Override
	public void rightLayoutClick() {
		BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_plant_protection_address_click));
		if (!StringUtil.isEmpty(getFullAddress()) && getLatitude() != null && getLongitude() != null) {
			Gson gson = new Gson();
			Intent intent = new Intent();
			intent.putExtra(RESULT_KEY_FULL_ADDRESS, getFullAddress());
			intent.putExtra(RESULT_KEY_LATITUDE, getLatitude());
			intent.putExtra(RESULT_KEY_LONGITUDE, getLongitude());
			intent.putExtra(RESULT_KEY_CITY, gson.toJson(getCity()));
			intent.putExtra(RESULT_KEY_COUNTY, gson.toJson(getCounty()));
			intent.putExtra(RESULT_KEY_PROVINCE, gson.toJson(getProvince()));
			setResult(RESULT_OK, intent);
			BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_plant_protection_address_success));
			finish();
		} else {
			ToastUtil.showToast(R.string.query_address_is_effective);
		}
	}

	@Override
	protected void onDestroy() {
		// The map container is emptied before the base class teardown runs.
		FrameLayout mapLayout = (FrameLayout) findViewById(R.id.map_layout);
		mapLayout.removeAllViews();
		super.onDestroy();
	}
}
