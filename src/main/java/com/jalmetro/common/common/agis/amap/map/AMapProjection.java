/*
 * Converts between geographic coordinates and screen pixels through the given AMap's projection,
 * read anew on each call, so results follow the camera at call time. AMapFragment creates it
 * lazily in getMapProjection, and a null map fails on first use.
 */
package com.jalmetro.common.common.agis.amap.map;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMapProjection;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;

public class AMapProjection implements IMapProjection{
	
	private AMap mMap = null;
	
	public AMapProjection(AMap aMap){
		this.mMap = aMap;
	}

	@Override
	public Point toPixelsFromLatLng(ILatLng iLatLng) {
		return mMap.getProjection().toScreenLocation(new LatLng(iLatLng.getLatitude(), iLatLng.getLongitude()));
	}

	@Override
	public ILatLng toLanLngFromPixels(Point point) {
		LatLng latLng = mMap.getProjection().fromScreenLocation(point);
		return new LatLngImpl(latLng.latitude, latLng.longitude);
	}
	
}
