/*
 * Hosts an AMap MapView inside a fragment and adapts it to the common map API. It inflates the
 * layout, forwards lifecycle calls to the MapView, and relays map events to the listeners
 * inherited from BaseMapFragment. Camera work goes through an AMapOperationImpl built on the same
 * MapView, and screen conversions go through a lazily made AMapProjection. Markers are added from
 * their prepared options, and each wrapper is kept against its native marker in mHashMapMarker so
 * a click can be traced back to it. Center and level are saved with the instance state and
 * restored when the view is rebuilt.
 */
package com.jalmetro.common.common.agis.amap.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.BaseMapFragment;
import com.jalmetro.common.common.agis.amap.overlay.ABaseMarker;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.api.IMapOperation;
import com.jalmetro.common.common.agis.api.IMapProjection;
import com.jalmetro.common.common.agis.api.IMarker;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.cmap.layer.BaseLayer;

import java.util.HashMap;
import java.util.Map;

public class AMapFragment extends BaseMapFragment {
	
	private IMapProjection mMapProjection = null;	// 地图投影交互对象
	private AMap mMap = null;						// 高德地图工作对象
	private MapView mMapView = null;				// 高德地图显示控件	
	
	/**
	 * Filled only by addMarker and emptied by clear; the click listener scans it to turn a native
	 * marker back into the IMarker the caller added.
	 */
	private Map<IMarker, Marker> mHashMapMarker = null;	// 高德地图自定义的Marker和高德地图的Marker HashMap
	
	private View mRootView = null;					// 地图根视图
	
	public AMapFragment(){
		mHashMapMarker = new HashMap<IMarker, Marker>();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.amap_layout, container, false);
		mMapView = (MapView) mRootView.findViewById(R.id.map_view);
		// MapView needs its own onCreate with the saved state before getMap is used; the rest of
		// its lifecycle is forwarded in onResume, onPause, onDestroyView and onDestroy.
		mMapView.onCreate(savedInstanceState);
		mMap = mMapView.getMap();
		mMapProjection = null;
		setMapListener();
		initMapParams();							
		// The operation object must exist before the restore below, which reaches the camera
		// through getMapOperation.
		mMapOperation = new AMapOperationImpl(mMapView);
		if(savedInstanceState != null){
			// Missing keys fall back to the default center, and a missing level reads as 0, which
			// zoomTo raises to the map's minimum zoom. Zoom is applied first as an animation
			// around the current target, then setCenter moves the camera at once.
			ILatLng iLatLng = new LatLngImpl(savedInstanceState.getDouble("latitude", 39.924010),
					savedInstanceState.getDouble("longitude", 116.399382));
			this.getMapOperation().zoomTo(savedInstanceState.getInt("level"));
			this.getMapOperation().setCenter(iLatLng);
		}
		addToolRelocation(mRootView);
		// The inherited listener is checked when the map finishes loading, not here, so it may be
		// set after the view is created.
		mMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
			@Override
			public void onMapLoaded() {
				if(mMapLoadedListener != null){
					mMapLoadedListener.onMapLoadedListener();
				}
			}// end method
		});
		return mRootView;
	}
	
	
	/**
	 * 方法说明：地图基本参数设置
	 */
	private void initMapParams(){
		// 关闭定位按钮、旋转手势和倾斜手势
		mMap.getUiSettings().setMyLocationButtonEnabled(false);
		mMap.getUiSettings().setRotateGesturesEnabled(false);
		mMap.getUiSettings().setTiltGesturesEnabled(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(mMapView != null){
			mMapView.onResume();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(mMapView != null){
			mMapView.onPause();
		}
	}
	
	/**
	 * 方法说明：高德地图监听集合注册
	 */
	private void setMapListener(){
		// 设置自定义Marker的点击监听
		mMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				if(mMarkerClickListener != null){
					// Matches by id, since the Marker passed in need not be the stored object; the
					// first entry with that id is reported and the loop stops. Markers not added
					// through addMarker are ignored.
					for(Map.Entry<IMarker, Marker> entry : mHashMapMarker.entrySet()){
						if(marker.getId().equals(entry.getValue().getId())){
							mMarkerClickListener.onMarkerClickListener(entry.getKey());
							break;
						}
					}// end for each
				}// end if
				// False leaves the click unconsumed, so AMap's default marker handling still runs.
				return false;
			}// end method
		});
		
		// 地图位置视野变化监听
		mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {
				if(mMapWindowChangedListener != null){
					mMapWindowChangedListener.onMapWindowChangedListener();
				}
			}
			
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				
			}
		});
		
		mMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				if(mMapClickedListener != null){
					mMapClickedListener.onMapClickedListener();
				}
			}
		});
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outBundle) {
		super.onSaveInstanceState(outBundle);
		// Read through the operation object, so this needs the map view still alive; the three
		// keys match the ones read back in onCreateView.
		ILatLng iLatLng = this.getMapOperation().getCenter();
		outBundle.putDouble("latitude", iLatLng.getLatitude());
		outBundle.putDouble("longitude", iLatLng.getLongitude());
		outBundle.putInt("level", this.getMapOperation().getLevel());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void addMarker(IMarker marker) {
		if(mMap != null){
			// Any IMarker not derived from ABaseMarker fails this cast. The native marker is
			// handed back to the wrapper so its getId works, and it is recorded for click lookup.
			// With no map, as after onDestroyView, nothing is added or recorded.
			ABaseMarker baseMark = (ABaseMarker) marker;
			Marker tempMarker = mMap.addMarker(baseMark.getOptions());
			baseMark.setMarker(tempMarker);
			mHashMapMarker.put(marker, tempMarker);
		}
	}
	
	/*
	 * api未实现
	 */
	@Override
	public void addGraphicsLayer(BaseLayer layer) {
		throw new RuntimeException("this function is unused");
	}

	/*
	 * api未实现
	 */
	@Override
	public ILatLngBounds getCurrentBounds() {
		return null;
	}

	/*
	 * 清空地图上的操作
	 */
	@Override
	public void clear() {
		if(mMap != null){
			mMap.clear();
		}
		// The lookup table is emptied even when there is no map.
		mHashMapMarker.clear();
	}

	@Override
	public void refresh() {
		
	}
	
	@Override
	public void setZoomToolVisible(boolean visible) {
		if(mMap != null){
			mMap.getUiSettings().setZoomControlsEnabled(visible);
		}
	}
	
	/*
	 * api未实现
	 */
	@Override
	public void setZoomToolPosition(int x, int y) {
		
	}

	@Override
	public void setMapLocationVisible(boolean visible) {
		// Guarded on the map view, so after onDestroyView this does nothing; GONE also frees the
		// control's layout space.
		if(mMapView != null){
			if(visible){
				mMapLocation.setVisibility(View.VISIBLE);
			}else{
				mMapLocation.setVisibility(View.GONE);
			}// end if
		}// end if
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Markers are cleared before the MapView is destroyed, then both references are nulled so
		// later calls that check them become no-ops.
		this.clear();
		if(null != mMapView){
			mMapView.onDestroy();
		}
		mMapView = null;
		mMap = null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.clear();
		// If onDestroyView already ran, mMapView is null here and the MapView is not destroyed a
		// second time.
		if(null != mMapView){
			mMapView.onDestroy();
		}
		mMapView = null;
	}


	/**
	 * 方法说明：获取地图操作对象
	 * @return
	 */
	@Override
	public IMapOperation getMapOperation(){
		return mMapOperation;
	}

	/**
	 * 方法说明：获取地图投影交互对象
	 * @return
	 */
	@Override
	public IMapProjection getMapProjection(){
		if(mMapProjection == null){
			// Built around the current mMap. onCreateView drops it, so a new map gets a new one.
			mMapProjection = new AMapProjection(this.mMap);
		}// end if
		return this.mMapProjection;
	}
	
	/**
	 * 方法说明：获取地图视图对象
	 * @return
	 */
	public MapView getMapView(){
		return mMapView;
	}
	
	@Override
	public void pause() {
		super.onPause();
		if(null != mMapView){
			mMapView.onPause();
		}
	}


	@Override
	public void destroy() {
		mRootView = null;
		// The location operation is destroyed first, then its change listener is cleared with
		// nulls.
		if(mMapLocationOperation != null){
			mMapLocationOperation.destroy();
			mMapLocationOperation.setMapLocationChangedListener(null, null);
		}
		System.gc();
	}

	@Override
	protected String getStatisticsName() {
		return getClass().getName();
	}
	
	
}
