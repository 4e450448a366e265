/*
 * Lets the user draw or edit a farmland polygon on a map and hands the result to a subclass that
 * implements saveFarmland. onCreate reads an optional WKB geometry and a "lat,lon" string from the
 * intent extras, binds the toolbar buttons, and waits for the map-loaded callback. Once the map
 * view has its first layout, the map is centred and any incoming geometry is drawn as a read-only
 * FarmlandLayer with a marker. Pressing draw replaces that layer with an editable AreaOverlay
 * seeded with the same polygon. The overlay reports area and perimeter through
 * calculationResultsChanged and edit-state changes through editStateChanged, and changeState turns
 * those states into button visibility. A GPS locate flow, an address search with a result list,
 * and confirm dialogs for discarding edits all share the same map and overlay fields.
 */
package com.jalmetro.common.common.agis.tool.area;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TextInputEditText;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.R;
import com.jalmetro.common.base.operation.ITitleOperation;
import com.jalmetro.common.common.address.search.IOnSearchAddressCallBack;
import com.jalmetro.common.common.address.search.SearchAdapter;
import com.jalmetro.common.common.address.search.SearchAddress;
import com.jalmetro.common.common.address.search.SearchAddressBean;
import com.jalmetro.common.common.agis.BaseMelriNiaMapActivity;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMarkerOperation;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.event.IMapLocationChangedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.api.impl.MarkerOperationImpl;
import com.jalmetro.common.common.agis.cmap.layer.FarmlandLayer;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.location.ILocation;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

/**
 * Subclasses supply only saveFarmland. getArea and getGeometry give them the current measurement
 * and the drawn polygon. The interface list lets this one activity receive clicks, map events,
 * overlay callbacks, title-bar back presses and search results.
 */
public abstract class EditFarmlandActivity extends BaseMelriNiaMapActivity
        implements IMapLoadedListener,View.OnClickListener, ICalculationResultsChangedListener, IMapLocationChangedListener, AreaOverlay.IEditStateChangedListener, ITitleOperation.ITitleLeftClick, IOnSearchAddressCallBack, AdapterView.OnItemClickListener {
    /**
     * Of these keys, onCreate reads only INTENT_FARMLAND_GEOM, a WKB string passed to
     * MapUtil.wkbToGeometry, and INTENT_FARMLAND_LANLONG, two comma-separated numbers.
     */
    public static final String INTENT_FARMLAND_GEOM = "farmlandGeom";
    public static final String INTENT_FARMLAND_LANLONG = "farmlandLanLong";
    public static final String INTENT_AREA = "area";
    public static final String INTENT_LAN_LONG = "lanLong";
    public static final String INTENT_GEOM_WKB = "geomWKB";
    public static final String INTENT_SRID= "srid";

    public static final String RESULT_KEY_LONGITUDE = "longitude";
    public static final String RESULT_KEY_LATITUDE = "latitude";
    public static final String RESULT_KEY_AREA = "area";
    public static final String RESULT_KEY_FARMLAND_GEOM = "farmLandGeom";
    public static final String RESULT_KEY_SRID = "srid";

    private Context mContext;
    private IMap mMap = null;
    private ImageView mDrawFarmland;
    private ImageView mClearFarmland;
    private ImageView mRevoke;
    private ImageView mLocation;
    private ImageView mSaveFarmland;
    private ImageView mReturnInit;
    private AreaOverlay mAreaOverlay;
    private MelriNiaMapView mMapView;
    private TextView mAreaMu;
    private TextView mAreaMi;
    private TextView mPerimeter;
    private Marker mLocationMarker;
    /**
     * Current edit state. Only changeState writes it.
     */
    private FarmlandEditState mState = FarmlandEditState.INIT;
    private ImageView mCompassInit = null;
    private ImageView mCompass = null;
    private RelativeLayout mSearchLayout;
    private TextInputEditText mSearchText;
    private ListView mAddressResult;
    private RelativeLayout mSearchTool;
    private RelativeLayout mResultAddressLayout;
    /**
     * Last area in mu from calculationResultsChanged, kept unrounded. getArea rounds it to one
     * decimal.
     */
    private double mSumArea = 0;
    private SearchAddress mSearchAddressTask;
    /**
     * Rows behind the address list. It is set to null after a pick or a failed search, so later
     * taps on the list do nothing until a new search.
     */
    private List<SearchAddressBean> mResultAddressList;
    // 标题
    private ITitleOperation mTitleOperation;

    /**
     * Incoming WKB from the intent. It is nulled when drawing starts, after which the shape lives
     * only in the edit overlay.
     */
    private String mFarmlandWkb;
    private String mLanLong;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measure_map);
        mContext = getContext();
        Intent intent = getIntent();
        // Both extras are optional. With neither, setMapCenter falls back to a GPS fix.
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                mFarmlandWkb = bundle.getString(INTENT_FARMLAND_GEOM);
                mLanLong = bundle.getString(INTENT_FARMLAND_LANLONG);
            }
        }
        mDrawFarmland = (ImageView) findViewById(R.id.drawFarmland);
        mClearFarmland = (ImageView) findViewById(R.id.clearFarmland);
        mRevoke = (ImageView) findViewById(R.id.revokeFarmland);
        mLocation = (ImageView) findViewById(R.id.location);
        mSaveFarmland = (ImageView) findViewById(R.id.saveFarmland);
        mReturnInit = (ImageView) findViewById(R.id.returnInit);
        mSearchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
        mSearchText = (TextInputEditText) findViewById(R.id.searchText);
        mAddressResult = (ListView) findViewById(R.id.addressResult);
        mSearchTool = (RelativeLayout) findViewById(R.id.searchTool);
        mResultAddressLayout = (RelativeLayout) findViewById(R.id.resultAddresslayout);

        mCompassInit = (ImageView) findViewById(R.id.compassMap1);
        mCompass = (ImageView) findViewById(R.id.compassMap2);
        // All toolbar buttons and the search button share this activity's onClick, which
        // dispatches on view id.
        mAddressResult.setOnItemClickListener(this);
        mSearchLayout.setOnClickListener(this);
        mReturnInit.setOnClickListener(this);
        mDrawFarmland.setOnClickListener(this);
        mClearFarmland.setOnClickListener(this);
        mRevoke.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mSaveFarmland.setOnClickListener(this);

        mPerimeter = (TextView) findViewById(R.id.perimeterTextView);
        mAreaMi = (TextView) findViewById(R.id.areaMiTextView);
        mAreaMu = (TextView) findViewById(R.id.areaMuTextView);

        // Area and perimeter labels read zero until the first calculationResultsChanged.
        SpannableString spannableString = new SpannableString("0");
        mAreaMu.setText(spannableString);
        mPerimeter.setText("0");

        mSearchAddressTask = new SearchAddress(getContext());
        mSearchAddressTask.setOnSearchAddressCallBack(this);
        // getMap is read after initMapActivity. If it returns null, no load callback is registered
        // and nothing is ever centred or drawn.
        initMapActivity();
        mMap = getMap();
        if(mMap != null) {
            mMap.setMapLoadedListener(this);
        }
    }

    /**
     * Places the title bar into the titleLayout container and routes its left button to
     * titleLeftClick. A missing container only shows an error toast.
     */
    public void setTitle(String titleName) {
        mTitleOperation = getTitleOperation();
        if (mTitleOperation != null) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.titleLayout);
            if (parent == null) {
                ToastUtil.showToast("程序错误，请联系客服");
            } else {
                mTitleOperation.addParent(parent);
                mTitleOperation.setTitleName(titleName);
                mTitleOperation.setLeftImageClick(this);
            }

        }
    }

    @Override
    public void onMapLoadedListener() {
        // The map must be a CMapFragment; any other IMap makes this cast throw ClassCastException.
        CMapFragment mapFragment = (CMapFragment) mMap;
        mMapView = mapFragment.getMapView();
        if(mMapView != null) {
            getMap().setMapLocationChangedListener(this);
            // Centring and drawing wait for the first layout so the view has its size when
            // setMapCenter zooms to the polygon bounds.
            mMapView.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
                @Override
                public void onFirstLayout(View v, int left, int top, int right, int bottom) {
                    setMapCenter();
                    addFarmland();
                }
            });
        }
    }

    /**
     * Draws the incoming data read-only. The WKB becomes a FarmlandLayer whose listener fills the
     * area labels, and the point string becomes an image marker. A WKB that fails to parse is
     * logged and shown as a toast, and the marker step still runs.
     */
    private void addFarmland() {
        if(this.mFarmlandWkb != null) {
            FarmlandLayer farmlandLayer = new FarmlandLayer(mMapView);
            farmlandLayer.setCalculationResultsChangedListener(this);
            try {
                Geometry geometry = MapUtil.wkbToGeometry(this.mFarmlandWkb);
                Coordinate[] coordinates = geometry.getCoordinates();
                // Swaps x and y of every vertex in place, so a vertex stored as (a, b) is drawn at
                // (b, a).
                for(int j = 0;j < coordinates.length;j++) {
                    Coordinate coordinate = coordinates[j];
                    coordinates[j] = new Coordinate(coordinate.y,coordinate.x);
                }
                // JTS createPolygon needs a closed ring of at least four points and throws
                // otherwise. The swap keeps a closed ring closed.
                geometry = new GeometryFactory().createPolygon(coordinates);
                farmlandLayer.setFarmlandGeometry(geometry);
                getMap().addGraphicsLayer(farmlandLayer);
            } catch (ParseException e) {
                Log.e(EditFarmlandActivity.class.getSimpleName(), "geom parse error" + this.mFarmlandWkb);
                ToastUtil.showToast("地块数据解析错误，联系客服");
            }
        }
        if(mLanLong != null) {
            // Exactly two comma-separated parts are required. For example, "30.5,114.3" gives
            // LatLngImpl(30.5, 114.3). Any other count throws IllegalArgumentException, and
            // non-numeric parts throw NumberFormatException from parseDouble.
            String[] strArray = this.mLanLong.split(",");
            if (strArray.length != 2) {
                throw new IllegalArgumentException("Latitude and longitude parameter format error");
            }

            IMarkerOperation markerOperation = new MarkerOperationImpl();
            markerOperation.setLocation(new LatLngImpl(Double.parseDouble(strArray[0]), Double.parseDouble(strArray[1])));
            markerOperation.setImageResource(R.drawable.mark_aircraft_path, "");
            addMarker(markerOperation);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch falls through to the analytics call at the end, so each click is tracked
        // whatever it did.
        int viewId = v.getId();
        if (viewId == R.id.drawFarmland) {
            // A new AreaOverlay is created on each draw press. It is seeded with the incoming WKB
            // if one is still present, so editing starts from the existing farmland.
            CMapFragment mapFragment = (CMapFragment) mMap;
            if (mapFragment != null) {
                mAreaOverlay = new AreaOverlay(this, mapFragment.getMapView());
                mAreaOverlay.setCalculationResultsChangedListener(this);
                mAreaOverlay.setOriginListClearedListener(this);
                if(mFarmlandWkb != null) {
                    mAreaOverlay.setPolygon(mFarmlandWkb);
                }

                mapFragment.getMapView().getOverlayManager().add(mAreaOverlay);
                // The read-only layer is removed and both intent values are nulled. From here on
                // the only copy of the shape is the editable overlay.
                clearInitFarmlandLayer();
                mFarmlandWkb = null;
                mLanLong = null;
            }
            changeState(FarmlandEditState.EDIT);
        } else if (viewId == R.id.clearFarmland) {
            // Uses the overlay created in the draw branch. It drops all vertices and moves to
            // OPEN, which hides save.
            mAreaOverlay.clear();
            getMap().refresh();
            changeState(FarmlandEditState.OPEN);
        } else if (viewId == R.id.revokeFarmland) {
            // Steps the overlay back one edit, then redraws the map.
            mAreaOverlay.previous();
            getMap().refresh();
        } else if (viewId == R.id.location) {
            // Starts a location request. The pressed icon set here is reset in
            // onMapLocationChangedListener when the callback arrives.
            startGps();

            mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction_pressed);
            mLocation.setEnabled(true);
        } else if (viewId == R.id.saveFarmland) {
            saveFarmland();
        } else if (viewId == R.id.returnInit) {
            // A non-null geometry means there is a drawing, so returning to INIT asks first with
            // code 0. Otherwise it resets straight away.
            if(this.getGeometry() != null) {
                showConfirmCancelDialog(0,this);
            }else {
                editStateChanged(FarmlandEditState.INIT);
                removeFarmlandOverlay();
            }

        }else if(viewId == R.id.searchLayout) {
            String addressKey = mSearchText.getText().toString();
            if(StringUtil.isEmpty(addressKey)) {
                ToastUtil.showToast("查询内容不能为空");
            }else {
                // The search is biased by the map centre when one is known, and by 0, 0 otherwise.
                double latitude = 0;
                double longitude = 0;
                if(mMap.getMapOperation() != null && mMap.getMapOperation().getCenter() != null) {
                    latitude = mMap.getMapOperation().getCenter().getLatitude();
                    longitude = mMap.getMapOperation().getCenter().getLongitude();
                }
                mSearchAddressTask.search(addressKey,null,latitude,longitude);
                // Hides the soft keyboard so the result list is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Neither back nor an outside tap can dismiss this dialog. Cancel starts map location anyway
     * with whatever providers are on. Settings opens the system location page with request code 1,
     * and onActivityResult starts location when the user returns.
     */
    private void showOpenGpsDialog() {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getResources().getString(R.string.open_gps_prompt_content));
        String cancelString = mContext.getResources().getString(R.string.cancel);
        customDialog.setNegativeButton(cancelString, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getMap().getMapLocationOperation().start();
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        String conformString = mContext.getResources().getString(R.string.setting);
        customDialog.setPositiveButton(conformString, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //跳转GPS设置界面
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the location-settings page opened by showOpenGpsDialog. Location
        // starts whether or not GPS was turned on there.
        if (1 == requestCode) {
            //跳转GPS设置界面返回
            getMap().getMapLocationOperation().start();
        }
    }

    /**
     * Asks before discarding the drawing. If the user confirms, code 0 returns to INIT and removes
     * the overlay, code 1 finishes the activity, and any other code only closes the dialog. Cancel
     * changes nothing.
     */
    private void showConfirmCancelDialog(int code, final Activity activity) {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getResources().getString(R.string.confirm_call_back_edit_farmland));
        String cancelString = mContext.getResources().getString(R.string.cancel);
        customDialog.setNegativeButton(cancelString, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        String conformString = mContext.getResources().getString(R.string.comfirm);
        // Copied into a final local so the anonymous listener can read it.
        final int exitCode = code;
        customDialog.setPositiveButton(conformString, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                if(exitCode == 0) {
                    editStateChanged(FarmlandEditState.INIT);
                    removeFarmlandOverlay();
                }else if(exitCode == 1) {
                    activity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }


    /**
     * Removes every FarmlandLayer from the map view's overlays, leaving the drawing overlay and
     * markers in place.
     */
    private void clearInitFarmlandLayer() {
        CMapFragment mapFragment = (CMapFragment) getMap();
        List<Overlay> list = mapFragment.getMapView().getOverlays();
        for (Overlay overlay : list) {
            if (overlay instanceof FarmlandLayer) {
                mapFragment.getMapView().getOverlayManager().remove(overlay);
            }
        }
        getMap().refresh();
    }

    @Override
    public void calculationResultsChanged(double perimeter, double areaMu, double areaMi) {
        this.mSumArea = areaMu;
        mAreaMu.setText(String.format(Locale.CHINA, "%.1f", areaMu));
        mAreaMi.setText(String.format(Locale.CHINA, "%.1f", areaMi));
        mPerimeter.setText(String.format(Locale.CHINA, "%.1f", perimeter));
    }

    @Override
    public void onMapLocationChangedListener(ILocation location) {
        //取消监听
        mMap.getMapLocationOperation().stop();
        mLocation.setEnabled(true);
        // Zoom 17 is applied before the checks below, so it takes effect even when the map is not
        // recentred.
        mMap.getMapOperation().setZoom(17);
        mMap.refresh();
        mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction);
        // Only a location that LocationUtils places inside China recentres the map and moves the
        // pin.
        if (location != null && LocationUtils.isLatLngCoordinateWithinChina(location.getLatitude(), location.getLongitude())) {
            if (null != mMap) {
                mMap.getMapOperation().setCenter(new LatLngImpl(location.getLatitude(), location.getLongitude()));
                addLocationMarker(new LatLngImpl(location.getLatitude(), location.getLongitude()));
                mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction);
                mMap.refresh();
            }

        }
    }

    @Override
    public void editStateChanged(FarmlandEditState state) {
        changeState(state);
    }

    /**
     * INIT and EDIT swap the whole toolbar and the search panels. OPEN and CLOSE only hide or show
     * save. EDITING changes nothing but mState. INIT also removes the drawing overlay.
     */
    private void changeState(FarmlandEditState state) {
        mState = state;
        if (FarmlandEditState.INIT.equals(state)) {
            mDrawFarmland.setVisibility(View.VISIBLE);
            mClearFarmland.setVisibility(View.GONE);
            mRevoke.setVisibility(View.GONE);
            mSaveFarmland.setVisibility(View.GONE);
            mReturnInit.setVisibility(View.GONE);
            mCompassInit.setVisibility(View.VISIBLE);
            mCompass.setVisibility(View.GONE);
            removeFarmlandOverlay();
            mSearchTool.setVisibility(View.VISIBLE);
            mResultAddressLayout.setVisibility(View.VISIBLE);
        } else if (FarmlandEditState.EDIT.equals(state)) {
            mDrawFarmland.setVisibility(View.GONE);
            mClearFarmland.setVisibility(View.VISIBLE);
            mRevoke.setVisibility(View.VISIBLE);
            mReturnInit.setVisibility(View.VISIBLE);
            mSearchTool.setVisibility(View.GONE);
            mCompassInit.setVisibility(View.GONE);
            mCompass.setVisibility(View.VISIBLE);
            mResultAddressLayout.setVisibility(View.GONE);
        } else if (FarmlandEditState.OPEN.equals(state)) {
            // OPEN hides save and CLOSE shows it. EDIT leaves save as it was.
            mSaveFarmland.setVisibility(View.GONE);
        } else if (FarmlandEditState.CLOSE.equals(state)) {
            mSaveFarmland.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the drawing overlay off the map but keeps the mAreaOverlay reference, so getGeometry
     * still returns its shape afterwards.
     */
    private void removeFarmlandOverlay() {
        CMapFragment mapFragment = (CMapFragment) mMap;
        mapFragment.getMapView().getOverlayManager().remove(mAreaOverlay);
        getMap().refresh();
    }

    /**
     * Centring priority: the point string at zoom 19, then the bounding box of the WKB, then a GPS
     * fix. The point string follows the same two-part rule as addFarmland.
     */
    private void setMapCenter() {
        if(mLanLong != null) {
            String[] strArray = this.mLanLong.split(",");
            if (strArray.length != 2) {
                throw new IllegalArgumentException("Latitude and longitude parameter format error");
            }
            mMap.getMapOperation().setCenter(new LatLngImpl(Double.parseDouble(strArray[0]), Double.parseDouble(strArray[1])));
            mMap.getMapOperation().setZoom(19);
        }else if(this.mFarmlandWkb != null) {
            try {
                Geometry geometry = MapUtil.wkbToGeometry(mFarmlandWkb);
                // Uses the envelope of the WKB exactly as parsed.
                BoundingBox bounds = MapUtil.envelopeToBoundingBox(geometry.getEnvelopeInternal(),false);
                mMapView.zoomToBoundingBox(bounds, false);
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.showToast("地块数据解析错误");
            }
        } else{
            startGps();
        }
    }

    /**
     * Does nothing on a device with no GPS provider. If GPS exists but is off, the user is asked
     * to enable it before location starts.
     */
    private void startGps() {
        if (checkGpsModule()) {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            //判断GPS模块是否开启，如果没有则开启
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsEnabled) {
                //打开地图自动定位
                getMap().getMapLocationOperation().start();
            } else {
                showOpenGpsDialog();
            }
        }
    }

    /**
     * Returns true only when a LocationManager is available and lists the GPS provider among all
     * providers, enabled or not.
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
        } else {
            return false;
        }
    }

    /**
     * Keeps a single pin on the map by removing any previous one first. The null info window and a
     * click listener that returns true mean taps on the pin are consumed and show nothing.
     */
    private void addLocationMarker(ILatLng point){
        if (mLocationMarker != null) {
            mMapView.getOverlayManager().remove(mLocationMarker);
            mLocationMarker = null;
        }
        mLocationMarker = new Marker(mMapView);
        mLocationMarker.setInfoWindow(null);
        Drawable icon = getDrawableById(R.drawable.pin, getResources(), getContext());
        mLocationMarker.setIcon(icon);
        mLocationMarker.setPosition(new GeoPoint(point.getLatitude(), point.getLongitude()));
        mLocationMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return true;
            }
        });
        mMapView.getOverlayManager().add(mLocationMarker);
    }

    private Drawable getDrawableById(int id, Resources resources, Context context) {
        Drawable drawable;
        // The themed getDrawable overload exists from API 21 (LOLLIPOP). Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = resources.getDrawable(id, context.getTheme());
        } else {
            drawable = resources.getDrawable(id);
        }
        return drawable;
    }

    @Override
    public void onSearchAddress(List<SearchAddressBean> searchAddressBeans) {
        // An empty result still goes to setAddressAdapter, which ignores empty lists, so the
        // previous results stay on screen under the toast.
        if(searchAddressBeans.size() == 0) {
            ToastUtil.showToast("没有查到数据");
        }
        setAddressAdapter(searchAddressBeans);
    }

    @Override
    public void onSearchFail(int code, String errorInfo) {
        ToastUtil.showToast(errorInfo);
        setAddressAdapter(new ArrayList<SearchAddressBean>());
        mResultAddressList = null;
        mAddressResult.setAdapter(new SearchAdapter(getContext(), R.layout.search_address_item, new ArrayList<SearchAddressBean>()));
        ViewGroup.LayoutParams params = mAddressResult.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAddressResult.setLayoutParams(params);
    }

    /**
     * Sizes the list to show at most six rows, using the measured height of the first row. For
     * example, 10 results with 48px rows give 6 × 48 = 288px, and the rest scroll. A null or empty
     * list leaves the view untouched.
     */
    private void setAddressAdapter(List<SearchAddressBean> addressList) {
        int maxListView = 6;
        if (addressList != null && !addressList.isEmpty()) {
            mAddressResult.setVisibility(View.VISIBLE);
            mResultAddressList = addressList;
            SearchAdapter adapter = new SearchAdapter(getContext(), R.layout.search_address_item, mResultAddressList);
            mAddressResult.setAdapter(adapter);
            int shouldShowCount = addressList.size() <= maxListView ? addressList.size() : maxListView;
            ViewGroup.LayoutParams params = mAddressResult.getLayoutParams();
            if(shouldShowCount > 0) {
                View listItem = adapter.getView(0, null, mAddressResult);
                // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height.
                listItem.measure(0, 0);
                int listItemHeight = listItem.getMeasuredHeight();
                params.height = listItemHeight * shouldShowCount;
            }else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            mAddressResult.setLayoutParams(params);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is emptied before the lookup, so the chosen entry comes from
        // mResultAddressList, not from the adapter.
        SearchAdapter adapter = new SearchAdapter(getContext(), R.layout.search_address_item, new ArrayList<SearchAddressBean>());
        mAddressResult.setAdapter(adapter);
        ViewGroup.LayoutParams params = mAddressResult.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAddressResult.setLayoutParams(params);
        // A pick places the pin, centres there at zoom 18, and nulls the list so further taps are
        // ignored until a new search.
        if(mResultAddressList != null && mResultAddressList.size() > 0 ) {
            SearchAddressBean searchAddressBean = mResultAddressList.get(position);
            ILatLng latLng = searchAddressBean.getLatLng();
            addLocationMarker(latLng);
            mMapView.getController().setCenter(new GeoPoint(latLng.getLatitude(),latLng.getLongitude()));
            mMapView.getController().zoomTo(18);
            mResultAddressList = null;
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void titleLeftClick() {
        if(this.getGeometry() != null) {
            showConfirmCancelDialog(1,this);
        }else {
            finish();
        }
    }

    /**
     * Rounds mSumArea to one decimal with DecimalFormat's default HALF_EVEN mode, so 2.25 becomes
     * 2.2 and 2.36 becomes 2.4. US symbols keep '.' as the separator so parseDouble can read the
     * text back.
     */
    public double getArea() {
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(this.mSumArea));
    }

    /**
     * Null until drawing has started, and afterwards whatever AreaOverlay.getGeom returns. Both
     * discard dialogs use it to test for a drawing.
     */
    public Geometry getGeometry() {
        if(mAreaOverlay != null) {
            return mAreaOverlay.getGeom();
        }else {
            return null;
        }
    }

    /**
     * Runs when the save button is pressed. That button becomes visible when the overlay reports
     * CLOSE.
     */
    abstract public void saveFarmland();
}
