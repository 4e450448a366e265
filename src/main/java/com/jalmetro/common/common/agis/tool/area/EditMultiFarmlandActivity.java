/*
 * Lets the user draw one or more farmland polygons on a map, starting from a stored geometry
 * string and a "lat,lng" string read from the intent extras. Once the map has loaded, the map
 * view's first layout centres the map and draws the stored farmland and point marker. Button
 * clicks move the screen between INIT and EDIT through changeState, which shows or hides the tools
 * and tells MeasureFarmlandManager to start its init mode or add an edit polygon. GPS fixes and
 * picked search results both move the map and the single pin marker. mLastLocateOperation records
 * which of the two came last, so a later fix does not override a search. Leaving with a drawn
 * polygon opens a confirm dialog that uploads every polygon, and subclasses supply saveFarmland.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.overlay.BaseMarker;
import com.melrinia.overlay.DefaultMarker;
import com.melrinia.title.GoogleTileSource;
import com.melrinia.title.HDTileSource;
import com.melrinia.title.SRID;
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
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public abstract class EditMultiFarmlandActivity extends BaseMelriNiaMapActivity implements
        IMapLoadedListener, View.OnClickListener,
        AreaOverlay.IEditStateChangedListener, IMapLocationChangedListener,
        MeasureFarmlandManager.IAreaChange,
        MeasureFarmlandManager.IOnChangeSaveImage, ITitleOperation.ITitleLeftClick,
        IOnSearchAddressCallBack, AdapterView.OnItemClickListener {
	/**
	 * Of these keys, onCreate reads only INIT_FARMLAND_GEOM's value under INTENT_FARMLAND_GEOM and
	 * INTENT_FARMLAND_LANLONG. INTENT_AREA and RESULT_KEY_AREA share the value "area", and
	 * INTENT_SRID and RESULT_KEY_SRID share "srid".
	 */
	public static final String INTENT_AREA = "area";
	public static final String INTENT_LAN_LONG = "lanLong";
	public static final String INTENT_FARMLAND_GEOM = "farmlandGeom";
	public static final String INTENT_FARMLAND_LANLONG = "farmlandLanLong";
	public static final String RESULT_KEY_AREA = "area";
	public static final String RESULT_KEY_FARMLAND_GEOM = "farmLandGeom";
	public static final String RESULT_KEY_LATITUDE = "latitude";
	public static final String RESULT_KEY_LONGITUDE = "longitude";
	public static final String INTENT_GEOM_WKB = "geomWKB";
	public static final String INTENT_SRID = "srid";
	public static final String RESULT_KEY_SRID = "srid";
	
	/** 普通的绘制 */
	private ImageView mDrawFarmland;
	/** 清除 */
	private ImageView mClearFarmland;
	/** 撤销 */
	private ImageView mRevoke;
	/** 定位 */
	private ImageView mLocation;
	/** 保存地块 */
	private ImageView mSaveFarmland;
	/** 完成 */
	private ImageView mCompleteImageView;
	/** 返回到初始状态 */
	private ImageView mReturnInit;
	/** 搜索地址 */
	private RelativeLayout mSearchLayout;
	private TextInputEditText mSearchText;
	private ListView mAddressResult;
	private RelativeLayout mSearchTool;
	private RelativeLayout mResultAddressLayout;
	/**
	 * Latest search results backing the list. onItemClick indexes it by the clicked position and
	 * then nulls it, so a second click does nothing until a new search fills it again.
	 */
	private List<SearchAddressBean> mResultAddressList;
	
	/**
	 * Set only in onMapLoadedListener and null before that. Every method that touches it directly,
	 * apart from changeTile, assumes the map has already loaded.
	 */
	private MelriNiaMapView mMapView;
	/** farmlandLanLong */
	private String mLanLong;
	/** farmlandGeom */
	private String mFarmlandWkb;
	/** map */
	private IMap mMap = null;
	/** 当前状态 */
	private FarmlandEditState mState = FarmlandEditState.INIT;
	/** 指南针 */
	private ImageView mCompassInit = null;
	private ImageView mCompass = null;
	/** Tile change*/
	private ImageView mChangeTile = null;
	
	/** 周长 */
	private TextView mPerimeter;
	/** 总面积 */
	private TextView mAreaMi;
	/** 面积亩 */
	private TextView mAreaMu;

	/** 绘图管理器 */
	private MeasureFarmlandManager mFarmlandManager = null;
	/** 所有地块总面积 */
	private double mSumArea = 0d;
	/** 用来存放地址的标记 */
	private BaseMarker mLocationMarker;
	/*处理地址查询的类*/
	private SearchAddress mSearchAddressTask;
	
	private Context mContext;
	private ITitleOperation mTitleOperation;
	/** 点击地图上的定位按钮 */
	private boolean mClickedLocation = false;
	/** 搜索地址和定位的功能是分开的，需要区分最后操作，以便移动小蓝点和居中 **/
	private LastLocateOperationEnum mLastLocateOperation = LastLocateOperationEnum.LOCATE_OPERATION;

	/**
	 * The two extras are read before any view exists because setMapCenter and addFarmland use them
	 * later. The map-loaded listener is registered only when getMap returns a map, and without
	 * that callback mFarmlandManager is never created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_map);
		mContext = getContext();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mFarmlandWkb = bundle.getString(INTENT_FARMLAND_GEOM);
                mLanLong = bundle.getString(INTENT_FARMLAND_LANLONG);
            }
        }
       
		mDrawFarmland = findViewById(R.id.drawFarmland);
		mClearFarmland = findViewById(R.id.clearFarmland);
		mRevoke = findViewById(R.id.revokeFarmland);
		mLocation = findViewById(R.id.location);
		mSaveFarmland = findViewById(R.id.saveFarmland);
		mCompleteImageView = findViewById(R.id.complete);
		mReturnInit = findViewById(R.id.returnInit);
		mSearchLayout = findViewById(R.id.searchLayout);
		mSearchText = findViewById(R.id.searchText);
		mAddressResult = findViewById(R.id.addressResult);
		mSearchTool = findViewById(R.id.searchTool);
		mResultAddressLayout = findViewById(R.id.resultAddresslayout);
		mChangeTile = findViewById(R.id.changeTile);
		((TextView) findViewById(R.id.unit_mi)).setText("亩");
        ((TextView) findViewById(R.id.all_area)).setText("总面积");
		mPerimeter = findViewById(R.id.perimeterTextView);
		mAreaMi = findViewById(R.id.areaMiTextView);
		mAreaMu = findViewById(R.id.areaMuTextView);
		mCompassInit = findViewById(R.id.compassMap1);
		mCompass = findViewById(R.id.compassMap2);
		mAddressResult.setOnItemClickListener(this);
		mSearchLayout.setOnClickListener(this);
		mReturnInit.setOnClickListener(this);
		mDrawFarmland.setOnClickListener(this);
		mClearFarmland.setOnClickListener(this);
		mRevoke.setOnClickListener(this);
		mLocation.setOnClickListener(this);
		mSaveFarmland.setOnClickListener(this);
		mCompleteImageView.setOnClickListener(this);
		mChangeTile.setOnClickListener(this);
		
		mSearchAddressTask = new SearchAddress(getContext());
        mSearchAddressTask.setOnSearchAddressCallBack(this);
		// The map is requested only after initMapActivity has run.
		this.initMapActivity();
		mMap = this.getMap();

		if (mMap != null) {
			mMap.setMapLoadedListener(this);
		}
	}
	
    /**
     * title title
     */
    public void setTitle(String titleName){
        // Attaches the title bar to titleLayout and makes this activity its left-click handler, so
        // titleLeftClick gets the same confirm-or-finish logic as the back key. A missing layout
        // only shows a toast.
        mTitleOperation =  this.getTitleOperation();
        if (mTitleOperation != null) {
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.titleLayout);
            if (viewGroup == null) {
                ToastUtil.showToast("程序错误，请联系客服");
            } else {
                mTitleOperation.addParent(viewGroup);
                mTitleOperation.setTitleName(titleName);
                mTitleOperation.setLeftImageClick(this);
            }
        }
    }

	@Override
	public void onMapLoadedListener() {
		// mFarmlandManager is created here and nowhere else. The click handlers that call it
		// therefore need the map to have loaded first.
		CMapFragment mapFragment = (CMapFragment) mMap;
		this.mMapView = mapFragment.getMapView();
		if (mMapView != null) {
			mFarmlandManager = new MeasureFarmlandManager(getContext(), mMapView);
			mFarmlandManager.setEditStateChanged(this);
			mFarmlandManager.setAreaChange(this);
			mFarmlandManager.setSaveImageVisible(this);

			getMap().setMapLocationChangedListener(this);
			// Centring and drawing wait for the first layout so the view has its size when
			// setMapCenter fits a bounding box. The centre is set before the farmland layer is
			// added.
			mMapView.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
				@Override
				public void onFirstLayout(View v, int left, int top, int right, int bottom) {
					EditMultiFarmlandActivity.this.setMapCenter();
					addFarmland();
				}
			});
		}
	}
	/* add farmland
	 * 
	 */
	private void addFarmland(){
		// Each coordinate's x and y are swapped before the polygon is rebuilt, so (x=30.5,
		// y=120.1) becomes (120.1, 30.5). Only ParseException is caught. JTS createPolygon throws
		// IllegalArgumentException when the coordinates do not form a closed ring.
		if(mFarmlandWkb != null) {
			FarmlandLayer farmland = new FarmlandLayer(mMapView);
			try {
				Geometry geometry = MapUtil.wkbToGeometry(mFarmlandWkb);
				Coordinate[] coordinates = geometry.getCoordinates();
				for (int i = 0; i < coordinates.length; i++) {
					Coordinate coordinate = coordinates[i];
					coordinates[i] = new Coordinate(coordinate.y, coordinate.x);
				}
				GeometryFactory geometryFactory = new GeometryFactory();
				geometry = geometryFactory.createPolygon(coordinates);
				farmland.setFarmlandGeometry(geometry);
				getMap().addGraphicsLayer(farmland);
			} catch (ParseException e) {
				Log.e("EditFarmlandActivity", "geom parse error" + mFarmlandWkb);
				ToastUtil.showToast("地块数据解析错误，联系客服");
			}
		}
		if(mLanLong != null) {
			// The expected format is "lat,lng", for example "30.5,120.1". The first part goes to
			// LatLngImpl as latitude, as elsewhere in this class. Any other part count throws
			// IllegalArgumentException, and a non-numeric part throws NumberFormatException from
			// parseDouble.
			String[] punts = mLanLong.split(",");
			if (punts.length == 2){
				IMarkerOperation markerOperation = new MarkerOperationImpl();
				markerOperation.setLocation(new LatLngImpl(Double.parseDouble(punts[0]),Double.parseDouble(punts[1])));
				markerOperation.setImageResource(R.drawable.mark_aircraft_path, "");
				addMarker(markerOperation);
			}else {
				throw new IllegalArgumentException("Latitude and longitude parameter format error");
			}
		}
	}
	/* set view visble
	 * 
	 */
	public void visibleChangeTile(boolean visible) {
		// GONE takes the tile button out of the layout entirely instead of leaving a blank space.
		if (visible) {
			mChangeTile.setVisibility(View.VISIBLE);
		} else {
			mChangeTile.setVisibility(View.GONE);
		}
	}
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Dispatches on the clicked view's id. Every branch falls through to the tracking call at
		// the end, except the empty-search return.
		int viewId = v.getId();
		if (viewId == R.id.drawFarmland) {
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_measure_tool_draw_click));
            // Switching to EDIT makes changeState call addEditFarmland, which starts a new
            // polygon.
            changeState(FarmlandEditState.EDIT);

		} else if (viewId == R.id.clearFarmland) {
			// After clearing, EDIT is entered again so a fresh edit polygon replaces the cleared
			// one.
			mFarmlandManager.cleanEditFarmland();
			changeState(FarmlandEditState.EDIT);

		} else if (viewId == R.id.revokeFarmland) {
			// Steps back one edit, then refreshes so the map redraws without the removed point.
			mFarmlandManager.previous();
			getMap().refresh();

		} else if (viewId == R.id.location) {
			// Sets both flags so the next fix recentres the map in any state, even after an
			// earlier address search had set SEARCH_OPERATION.
			startGps();
			mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction_pressed);
			mLocation.setEnabled(true);
			mClickedLocation = true;
			mLastLocateOperation = LastLocateOperationEnum.LOCATE_OPERATION;

		} else if (viewId == R.id.saveFarmland) {
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_measure_tool_draw_save));
            saveFarmland();

		} else if (viewId == R.id.returnInit) {
            // With a drawn polygon, code 0 asks for confirmation, then uploads and resets to INIT.
            // Without one, the reset happens at once.
            if (getGeometry() != null) {
               showConfirmCancelDialog(0, this);
            } else {
                editStateChanged(FarmlandEditState.INIT);
                mFarmlandManager.cleanEditFarmland();
            }
		} else if (viewId == R.id.searchLayout) {
			// On an empty query the tracking call has to be made here, because the early return
			// skips the one at the end of onClick.
			String addressKey = mSearchText.getText().toString();
			if(StringUtil.isEmpty(addressKey)){
				ToastUtil.showToast("查询内容不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
			}
			// Without a known map centre, the search bias stays at 0,0.
			double latBias = 0;
			double lngBias = 0;
			if(mMap.getMapOperation() != null
					&& mMap.getMapOperation().getCenter() != null) {
				latBias = mMap.getMapOperation().getCenter().getLatitude();
				lngBias = mMap.getMapOperation().getCenter().getLongitude();
			}
			mSearchAddressTask.search(addressKey, null, latBias, lngBias);
			
			// 隐藏键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else if (viewId == R.id.complete) {
			// The current edit polygon is converted first, then EDIT adds a new edit polygon for
			// the next farmland.
			mFarmlandManager.editConvertFarmland();
			changeState(FarmlandEditState.EDIT);
			
		} else if (viewId == R.id.changeTile) {
			changeTile();
		}
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	/* 切换底图瓦片及坐标系 (GCJ02 / WGS84)
	 */
	private void changeTile() {
		// Toggles between GCJ02 and WGS84 in a fixed order: set the SRID, swap the tiles, recentre
		// for the new SRID, transform the map's content from the old SRID to the new one, then
		// swap the icon. Nothing happens before the map view exists.
		if (mMapView != null) {
			if (mMapView.getSrid() == SRID.GCJ02) {
				mMapView.setSrid(SRID.WGS84);
				mMapView.changeTile(HDTileSource.HD_TILE_SOURCE);
				mMapView.setCenterBySrid(SRID.WGS84);
				mMapView.transformSpatialReference(SRID.GCJ02, SRID.WGS84);
				mChangeTile.setImageResource(R.drawable.hd);
			} else {
				mMapView.setSrid(SRID.GCJ02);
				mMapView.changeTile(GoogleTileSource.GOOGLE_IMAGE_ROAD);
				mMapView.setCenterBySrid(SRID.GCJ02);
				mMapView.transformSpatialReference(SRID.WGS84, SRID.GCJ02);
				mChangeTile.setImageResource(R.drawable.un_hd);
			}
		}
	}
	
    /**
     * The dialog cannot be dismissed by touch or the back key, so one of its two buttons must be
     * pressed. Cancel still starts the location operation. Settings opens the system location
     * screen with request code 1.
     */
    private void showOpenGpsDialog() {
        final CustomDialog customDialog = new CustomDialog(mContext);
        String message = mContext.getResources().getString(R.string.open_gps_prompt_content);
        customDialog.setMessage(message);
        // 取消按钮
        String btnTitle = mContext.getResources().getString(R.string.cancel);
        customDialog.setNegativeButton(btnTitle, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getMap().getMapLocationOperation().start();
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 确定按钮
        btnTitle = mContext.getResources().getString(R.string.setting);
        customDialog.setPositiveButton(btnTitle, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1); // 设置完成后返回到原来的界面
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 设置默认弹出窗体属性
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from request 1 restarts location, whatever the result code and whether or not
        // GPS was turned on.
        if (1 == requestCode) {
            getMap().getMapLocationOperation().start();
        }
    }
    /**
     * showConfirmCancelDialog
     * @param code 0 edit to init or 1 finish activity
     */
    private void showConfirmCancelDialog(final int code, final Activity activity) {
        // Cancel only closes the dialog. Confirm starts the upload of all polygons first, then
        // code 0 resets to INIT and code 1 finishes the given activity. Any other code only
        // uploads.
        final CustomDialog customDialog = new CustomDialog(mContext);
        String message = mContext.getResources().getString(R.string.confirm_call_back_edit_farmland);
        customDialog.setMessage(message);
        // 取消按钮
        String btnTitle = mContext.getResources().getString(R.string.cancel);
        customDialog.setNegativeButton(btnTitle, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 确定按钮
        btnTitle = mContext.getResources().getString(R.string.comfirm);
        customDialog.setPositiveButton(btnTitle, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                uploadFarmlands();
                if (code == 0){
                    editStateChanged(FarmlandEditState.INIT);
                    mFarmlandManager.cleanEditFarmland();
                } else if (code == 1) {
                    activity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 设置默认弹出窗体属性
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * save Farmland
     */
    public abstract void saveFarmland();
    /**
     * updata Farmland
     */
    BaseRequest.Listener<ReturnBean> mUploadFarmland = new BaseRequest.Listener<ReturnBean>() {

        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0){
                Log.i("updateFarmland","success");
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            Log.i("updateFarmland","fail");
        }
    };

    /**
     * Sends every polygon the manager holds, not only the first one that getGeometry returns.
     */
    public void uploadFarmlands(){
        List<Geometry> geometries = mFarmlandManager.getAllPolygon();
        NetWorkManager.getInstance().updateFarmland(geometries,mUploadFarmland);
    }

    /**
	 * 清除农田层 ingeometry
	 */
	private void clearInitFarmlandLayer() {
		// Removes every FarmlandLayer overlay, such as the one addFarmland added, then refreshes
		// the map.
		CMapFragment mapFragment = (CMapFragment) this.getMap();
		List<Overlay> list = mapFragment.getMapView().getOverlays();
		for (Overlay overlay : list) {
			if (overlay instanceof FarmlandLayer) {
				mapFragment.getMapView().getOverlayManager().remove(overlay);
			}
		}
		getMap().refresh();
	}

	/**
	 * Location is stopped after each fix, which makes each start a single fix, and the button icon
	 * is reset. The map moves only when all of these hold: the fix is inside China, the location
	 * button was pressed or the state is INIT, and the last operation was a locate rather than a
	 * search. The map is then set to zoom 17, centred, and given a pin.
	 */
	@Override
	public void onMapLocationChangedListener(ILocation location) {
		mMap.getMapLocationOperation().stop();
		mLocation.setEnabled(true);
		mMap.refresh();
		mLocation.setImageResource(R.drawable.common_icon_map_tool_relaction);
		// 搜索地址时，不能被定位打断
		if (location != null
				&& LocationUtils.isLatLngCoordinateWithinChina(location.getLatitude(), location.getLongitude())
				&& mMap != null
				&& (mClickedLocation || FarmlandEditState.INIT.equals(mState))
				&& mLastLocateOperation.equals(LastLocateOperationEnum.LOCATE_OPERATION)) {
			mMap.getMapOperation().setZoom(17);
			ILatLng latLng = new LatLngImpl(location.getLatitude(), location.getLongitude());
			// On WGS84 tiles, the map centre is converted from GCJ02 to WGS84 here. The marker below gets the
			// raw fix together with the map's SRID through setPositionBySrid.
			if (mMapView.getSrid().equals(SRID.WGS84)){
				IGeoPoint geoPoint = CoordinateTransform.transformLocation(new GeoPoint(location.getLatitude(), location.getLongitude()), SRID.GCJ02);
				latLng = new LatLngImpl(geoPoint.getLatitude(), geoPoint.getLongitude());
			}
			mMap.getMapOperation().setCenter(latLng);
			addLocationMarker(new LatLngImpl(location.getLatitude(), location.getLongitude()));
			mMap.refresh();
		}
	}


	@Override
	public void editStateChanged(FarmlandEditState state) {
		changeState(state);
	}

	/**
	 * 切换绘制主状态
	 * 
	 * @param state
	 */
	private void changeState(FarmlandEditState state) {
		// mState is stored first for every state. INIT shows the draw button and search, hides the
		// edit tools, clears the edit polygon and starts init mode. EDIT does the reverse and adds
		// an edit polygon. OPEN and CLOSE only hide or show the complete button.
		mState = state;
		if (FarmlandEditState.INIT.equals(state)) {
			mDrawFarmland.setVisibility(View.VISIBLE);
			mClearFarmland.setVisibility(View.GONE);
			mRevoke.setVisibility(View.GONE);
			mReturnInit.setVisibility(View.GONE);
			mCompassInit.setVisibility(View.VISIBLE);
			mCompass.setVisibility(View.GONE);
			mFarmlandManager.cleanEditFarmland();
			mSearchTool.setVisibility(View.VISIBLE);
			mResultAddressLayout.setVisibility(View.VISIBLE);
			mCompleteImageView.setVisibility(View.GONE);
			mFarmlandManager.startInitState();
		} else if (FarmlandEditState.EDIT.equals(state)) {
			mDrawFarmland.setVisibility(View.GONE);
			mClearFarmland.setVisibility(View.VISIBLE);
			mRevoke.setVisibility(View.VISIBLE);
			mReturnInit.setVisibility(View.VISIBLE);
            mSearchTool.setVisibility(View.GONE);
			mCompassInit.setVisibility(View.GONE);
			mCompass.setVisibility(View.VISIBLE);
			mResultAddressLayout.setVisibility(View.GONE);
			mCompleteImageView.setVisibility(View.GONE);
			mFarmlandManager.addEditFarmland();
		} else if (FarmlandEditState.OPEN.equals(state)) {
			mCompleteImageView.setVisibility(View.GONE);
		} else if (FarmlandEditState.CLOSE.equals(state)) {
			mCompleteImageView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * set map center
	 */
	private void setMapCenter() {
		// The centre is chosen by priority: a "lat,lng" string gives its point at zoom 19,
		// otherwise the stored geometry's envelope is fitted, otherwise GPS is started. When both
		// extras are present, the point wins.
		if(mLanLong != null) {
			String[] punts = mLanLong.split(",");
			if (punts.length == 2){
				mMap.getMapOperation().setCenter(new LatLngImpl(Double.parseDouble(punts[0]),Double.parseDouble(punts[1])));
				mMap.getMapOperation().setZoom(19);
			}else {
				throw new IllegalArgumentException("Latitude and longitude parameter format error");
			}
		} else if(mFarmlandWkb != null){
			try {
				Geometry geometry = MapUtil.wkbToGeometry(mFarmlandWkb);
				Envelope envelope = geometry.getEnvelopeInternal();
				BoundingBox boundingBox = MapUtil.envelopeToBoundingBox(envelope, false);
				mMapView.zoomToBoundingBox(boundingBox, false);
			} catch (ParseException e) {
				e.printStackTrace();
				ToastUtil.showToast("地块数据解析错误");
			}
		} else {
			startGps();
		}
	}

	/**
	 * Does nothing on a device without a GPS provider. If the provider exists but is off, the
	 * settings dialog is shown instead of starting location.
	 */
	private void startGps() {
        if (checkGpsModule()) {
            LocationManager locationManager = (LocationManager) mContext
                    .getSystemService(Context.LOCATION_SERVICE);
            boolean isOpenGps =  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isOpenGps){
                getMap().getMapLocationOperation().start();
            } else {
                showOpenGpsDialog();
            }

        }
	}
    /**
     * getAllProviders lists providers whether or not they are enabled, so this checks only that a
     * GPS provider exists. startGps checks separately whether it is enabled.
     */
    private boolean checkGpsModule() {
        boolean result = false;
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            List<String> enabledProviders = locationManager.getAllProviders();
            if (enabledProviders != null) {
                result = enabledProviders.contains(LocationManager.GPS_PROVIDER);
            }

        }
        return result;
    }
	
	/** 在地图上标定一个标记点 */
	private void addLocationMarker(ILatLng ilatLng) {
		// 保证只定位一个标记
		if (mLocationMarker != null) {
			// The previous pin is removed first, so at most one location pin is on the map.
			mMapView.getOverlayManager().remove(mLocationMarker);
			mLocationMarker = null;
		}

		mLocationMarker = new DefaultMarker(mMapView);
		mLocationMarker.setInfoWindow(null); // 去掉底部的气泡
		mLocationMarker.setIcon(this.getDrawableById(R.drawable.pin, this.getResources(), this.getContext()));
		// The position is given together with the map's current SRID, so the marker itself handles
		// the coordinate system. Callers pass raw, unconverted points.
		mLocationMarker.setPositionBySrid(new GeoPoint(ilatLng.getLatitude(),
				ilatLng.getLongitude()),mMapView.getSrid());
		mLocationMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
			// 拦截点击，不做处理
			@Override
			public boolean onMarkerClick(Marker marker, MapView mapView) {
				// Returning true consumes the click, so tapping the pin does nothing.
				return true;
			}
		});
		mMapView.getOverlayManager().add(mLocationMarker);
	}

	private Drawable getDrawableById(int imageResourceId, Resources res, Context context) {
	    // From API 21 the theme-aware overload is used, and on older versions the single-argument
	    // form.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return res.getDrawable(imageResourceId, context.getTheme());
        } else {
            return res.getDrawable(imageResourceId);
        }
    }

	/**
	 * onSearchAddress
	 */
	@Override
	public void onSearchAddress(List<SearchAddressBean> result) {
		
		// An empty result shows a toast. setAddressAdapter returns early on empty, so any earlier
		// list stays on screen.
		if(result.size() == 0){
			ToastUtil.showToast("没有查到数据");
		}
		setAddressAdapter(result);
		
	}

	/**
	 * onSearchFail
	 */
	@Override
	public void onSearchFail(int code, String message) {
		ToastUtil.showToast(message);
		// setAddressAdapter returns at once on an empty list, so the clearing is done by the
		// explicit empty adapter and WRAP_CONTENT height below.
		setAddressAdapter(new ArrayList<SearchAddressBean>());
		mResultAddressList = null;
		mAddressResult.setAdapter(new SearchAdapter(getContext(),
				R.layout.search_address_item, new ArrayList<SearchAddressBean>()));
		ViewGroup.LayoutParams layoutParams = mAddressResult.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mAddressResult.setLayoutParams(layoutParams);
	}
	/**
	 * 设置适配器
	 * @param result <code>List<SearchAddressBean></code>
	 */
	private void setAddressAdapter(List<SearchAddressBean> result){
		// The list height is the first item's measured height times min(size, 6). For example, 10
		// results with 48px items give 288px and the rest scroll, while 3 results give 144px.
		// measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural height.
		if(result == null || result.isEmpty()){
			return;
		}
		mAddressResult.setVisibility(View.VISIBLE);
		// 获取页面显示条目
		final int MAXNUM = 6;
		mResultAddressList = result;
		SearchAdapter adapter = new SearchAdapter(getContext(), 
				R.layout.search_address_item, mResultAddressList);
		mAddressResult.setAdapter(adapter);
		int ShowItem = result.size();
		if(ShowItem > MAXNUM){
			ShowItem = MAXNUM;
		}
		// 设置显示高度
		ViewGroup.LayoutParams layoutParams = mAddressResult.getLayoutParams();
		if(ShowItem > 0){
			View listItem = adapter.getView(0, null, mAddressResult);
			listItem.measure(0, 0);
			int itemHeigh = listItem.getMeasuredHeight();
			layoutParams.height = itemHeigh * ShowItem;
		} else{
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		mAddressResult.setLayoutParams(layoutParams);
	}
	/**
	 * onItemClick
	 */
	@Override
    @SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// The list is emptied and shrunk first, and the stored results are then read by position.
		// The pin gets the unconverted point. The list is nulled and SEARCH_OPERATION is recorded
		// so later GPS fixes leave the map where the user put it.
		SearchAdapter adapter = new SearchAdapter(getContext(), 
				R.layout.search_address_item, new ArrayList<SearchAddressBean>());
		mAddressResult.setAdapter(adapter);
		ViewGroup.LayoutParams layoutParams = mAddressResult.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mAddressResult.setLayoutParams(layoutParams);
		if (mResultAddressList != null && mResultAddressList.size() > 0){
			ILatLng latLng = mResultAddressList.get(position).getLatLng();
			addLocationMarker(latLng);
			IGeoPoint geoPoint = null;

			// The same rule as for GPS fixes applies: on WGS84 tiles, the centre point is
			// converted from GCJ02 to WGS84 before setCenter. The marker above receives the unconverted
			// point.
			if (Boolean.TRUE.equals(mMapView.getSrid().equals(SRID.WGS84))){
				geoPoint = CoordinateTransform.transformLocation(new GeoPoint(latLng.getLatitude(), latLng.getLongitude()), SRID.GCJ02);
			}else {
				geoPoint = new GeoPoint(latLng.getLatitude(), latLng.getLongitude());
			}

			mMapView.getController().setCenter(geoPoint);
			mMapView.getController().zoomTo(18);
			mResultAddressList = null;
			mLastLocateOperation = LastLocateOperationEnum.SEARCH_OPERATION;
		}
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
	}

    @Override
    public void titleLeftClick() {
        // Same rule as the back key: confirm and upload with code 1 if a polygon exists, otherwise
        // finish at once.
        if (getGeometry() != null) {
            showConfirmCancelDialog(1, this);

        } else {
            finish();
        }
    }
    /**
     * 获取面积
     * 
     * @return ...
     */
    public double getArea() {
        // Rounds to one decimal with US symbols so the separator is '.' and parseDouble accepts
        // it. For example, 12.345 gives "12.3" and 7.0 gives "7". DecimalFormat's default
        // HALF_EVEN rounding turns 0.25 into 0.2.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(mSumArea));
    }
    /**
     * 获取第一个地块的几何图形
     */
    public Geometry getGeometry(){
        // A non-null result means at least one polygon has been drawn, which decides whether
        // leaving needs confirmation.
        return mFarmlandManager.getFirstGeometry();
    }
    
	/*
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If a farmland has been drawn, the confirm dialog uploads it before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getGeometry() != null) {
                showConfirmCancelDialog(1, this);
            } else {
                finish();
            }
		}
		return false;
	}

	@Override
	public void onAreaChange(double perimeter, double areaEdit, double areaAll) {
		// areaAll is kept for getArea. areaEdit goes to mAreaMu and areaAll to mAreaMi, each with
		// one decimal, so 3.456 shows as "3.5".
		mSumArea = areaAll;
		mAreaMu.setText(String.format(Locale.CHINA, "%.1f", areaEdit));
		mAreaMi.setText(String.format(Locale.CHINA, "%.1f", areaAll));
		mPerimeter.setText(String.format(Locale.CHINA, "%.1f", perimeter));
	}

	@Override
	public void onVisibleImageView(boolean isVisibleImageView) {
		// MeasureFarmlandManager decides when the save button may be shown. This only applies its
		// visibility.
		if (isVisibleImageView) {
			mSaveFarmland.setVisibility(View.VISIBLE);
		} else {
			mSaveFarmland.setVisibility(View.GONE);
		}
	}

}
