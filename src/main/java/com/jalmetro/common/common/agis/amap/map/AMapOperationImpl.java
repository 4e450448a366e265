/*
 * Carries out camera commands for the common map API on an AMap MapView: it reads and sets the
 * center and zoom level and fits the view to bounds. Each method first checks the view and throws
 * NullPointerException with "map is null" when it was given none. zoomTo clamps the level and
 * animates, while setZoom and setCenter move the camera at once.
 */
package com.jalmetro.common.common.agis.amap.map;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.api.IMapOperation;
import com.jalmetro.common.common.agis.api.impl.LatLngBoundsImpl;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;

public class AMapOperationImpl implements IMapOperation {
	
	private MapView mMapView = null;
	
	public AMapOperationImpl(MapView mapView){
		this.mMapView = mapView;
	}

	@Override
	public void zoomTo(int level) {
		if(mMapView == null){
			throw new NullPointerException("map is null");
		}// end if
		
		// Clamped first so an out-of-range level is not passed to the camera.
		level = getCorrectLevel(mMapView, level);
		LatLng latLng = mMapView.getMap().getCameraPosition().target;		
		// A full camera position is built around the current target, so this also resets bearing
		// and tilt to 0 while animating to the new level.
		mMapView.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, level, 0f, 0f)));
	}

	@Override
	public int getLevel() {
		if(mMapView != null){
			// The float zoom is truncated, e.g. 15.7 reads as 15, so a saved and restored level
			// loses its fractional part.
			return (int)mMapView.getMap().getCameraPosition().zoom;
		}else{
			throw new NullPointerException("map is null");
		}
	}
	
	@Override
	public ILatLng getCenter() {
		if(mMapView == null){
			throw new NullPointerException("map is null");
		}else{
			LatLng latLng = mMapView.getMap().getCameraPosition().target;
			return new LatLngImpl(latLng.latitude, latLng.longitude);
		}
	}

	@Override
	public void setCenter(ILatLng latLng) {
		if(mMapView == null){
			throw new NullPointerException("map is null");
		}// end if
		
		if(latLng == null){
			throw new NullPointerException("parameter is null");
		}// end if
		mMapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLng.getLatitude(), latLng.getLongitude())));
	}

	@Override
	public void setZoom(int level) {
		if(mMapView == null){
			throw new NullPointerException("map is null");
		}
		// Unlike zoomTo, the level is not clamped here and the move is immediate.
		mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(level));
	}

	@Override
	public void zoomToBounds(ILatLngBounds latLngBounds, boolean isBounds) {
		if(mMapView == null){
			throw new NullPointerException("map is null");
		}// end if
		
		if(latLngBounds == null){
			// A null bounds falls back to this fixed box.
			latLngBounds = new LatLngBoundsImpl(new LatLngImpl(55.000000, 136.000000),
												new LatLngImpl(15.000000, 72.000000));
		}// end if
		ILatLng northEastLatLng = latLngBounds.getNorthEast();
		ILatLng southWestLatLng = latLngBounds.getSouthWest();
		// LatLngBounds takes the south-west corner first, then the north-east.
		LatLngBounds latLngBoundsTemp = new LatLngBounds(
				new LatLng(southWestLatLng.getLatitude(), southWestLatLng.getLongitude()),
				new LatLng(northEastLatLng.getLatitude(), northEastLatLng.getLongitude())
				);
		// 100 pixels of padding are kept between the bounds and the view edges.
		mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsTemp, 100));
	}
	
	/**
	 * 方法说明：获取正确的级别
	 * @param mapView
	 * @param level
	 * @return
	 */
	private int getCorrectLevel(MapView mapView, int level){
		// 获取地图最小缩放级别
		if(level < mapView.getMap().getMinZoomLevel()){
			// For example, with a minimum of 3.0 a request for 1 becomes 3, and with a maximum of
			// 19.0 a request for 25 becomes 19; the float limits are truncated to int.
			level = (int)mapView.getMap().getMinZoomLevel();
		}// end if
		// 获取地图最大缩放级别
		if(level > mapView.getMap().getMaxZoomLevel()){
			level = (int)mapView.getMap().getMaxZoomLevel();
		}// end if
		return level;
	}
}
