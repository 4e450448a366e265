/*
 * Wraps an AMap MarkerOptions so a marker's position and icon can be prepared before it is on a
 * map. AMapFragment.addMarker adds the options to the map and stores the resulting Marker back
 * through setMarker. getId reads that Marker, so it needs addMarker to have run first, while
 * getLocation reads the options, not the live marker.
 */
package com.jalmetro.common.common.agis.amap.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMarker;
import com.jalmetro.common.common.agis.api.IMarkerOperation;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.util.MapUtil;

public abstract class ABaseMarker implements IMarker {
	
	private MarkerOptions mOptions = null;	// 高德地图点
	private IMarkerOperation mMarkerOperation = null;	// 地图点操作接口
	private Context mContext = null;	// 地图点对应的Context
	private Marker mMarker = null;	// 高德地图Marker
	
	public ABaseMarker(Context context, IMarkerOperation iMarkerOperation){
		mOptions = new MarkerOptions();
		// The context is stored before the setters below, since setImageResource needs it to build
		// the icon.
		if(context != null){
			mContext = context;
		}else{
			throw new NullPointerException("context is null");
		}// end if
		if(iMarkerOperation != null){
			// Without an operation object neither position nor icon is set here, so the caller
			// must set them.
			this.setLocation(iMarkerOperation.getLocation());
			this.setImageResource(iMarkerOperation.getImageResource(), iMarkerOperation.getMarkerNum());
		}// end if
		
		this.mMarkerOperation = iMarkerOperation;
	}

	public ABaseMarker(Context context){
		this(context, null);
	}
	
	@Override
	public void destroy() {
		// After this, any method that uses the options fails with NullPointerException.
		mOptions = null;
	}
	
	/**
	 * 设置带文字的图标
	 * @param resId
	 * @param markNum
	 */
	@Override
	public void setImageResource(@DrawableRes int resId, String markNum) {
		// The bitmap comes from MapUtil.markerAddText for the resource and number text, and
		// replaces any icon set earlier on the options.
		Bitmap bitmap = MapUtil.markerAddText(mContext, resId, markNum);
		mOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
	}

	/**
	 * 设置位置
	 * @param iLatLng
	 */
	@Override
	public void setLocation(ILatLng iLatLng) {
		mOptions.position(new LatLng(iLatLng.getLatitude(), iLatLng.getLongitude()));
	}
	
	/**
	 * 得到位置
	 * @return
	 */
	@Override
	public ILatLng getLocation(){
		LatLng latLng = mOptions.getPosition();
		return new LatLngImpl(latLng.latitude, latLng.longitude);
	}
	
	public MarkerOptions getOptions(){
		return this.mOptions;
	}
	
	@Override
	public IMarkerOperation getMarkerOperation(){
		return this.mMarkerOperation;
	}
	
	@Override
	public String getId(){
		return mMarker.getId();
	}

	public void setMarker(Marker marker){
		this.mMarker = marker;
	}
	
	public Marker getMarker(){
		return this.mMarker;
	}

}
