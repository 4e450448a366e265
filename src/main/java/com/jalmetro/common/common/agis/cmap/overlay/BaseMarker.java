/*
 * Wraps an osmdroid Marker behind the IMarker interface. The constructors take the map view from a
 * CMapFragment, create or adopt a Marker, and apply the icon and position from an IMarkerOperation
 * or from defaults. Position changes are written to the Marker and mirrored in mPosition, which
 * getLocation returns.
 */
package com.jalmetro.common.common.agis.cmap.overlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMarker;
import com.jalmetro.common.common.agis.api.IMarkerOperation;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.util.MapUtil;

import java.util.UUID;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public abstract class BaseMarker implements IMarker {

    private Context mContext = null;
    private ILatLng mPosition = new LatLngImpl(0,0);
    private Marker mMarker = null;
    private IMarkerOperation mMarkerOperation = null;

    /**
     * 根据地图类型新建一个默认的marker
     * @param map
     * @param operation
     * @param marker
     */
    public BaseMarker(IMap map, IMarkerOperation operation, Marker marker){
        // The map must be a CMapFragment; any other IMap makes this cast throw ClassCastException.
        final CMapFragment mapFragment = (CMapFragment) map;
        final MapView mapView = mapFragment.getMapView();
        mContext = mapView.getContext();
        mMarkerOperation = operation;
        if(marker == null){
            mMarker = new Marker(mapView);
            // A new marker gets a random UUID string as its related object, which getId returns;
            // an adopted marker keeps its own related object, which must be a String.
            mMarker.setRelatedObject(UUID.randomUUID().toString());
        } else {
            mMarker = marker;
        }

        // Runs after mContext and mMarker are set because both setters use them; with no
        // operation, the default icon, empty text and (0,0) are used.
        if(operation == null){
            setImageResource(R.mipmap.default_mark, "");
            setLocation(new LatLngImpl(0,0));
        } else {
            setImageResource(operation.getImageResource(), operation.getMarkerNum());
            setLocation(operation.getLocation());
        }

    }

    /**
     * 根据地图类型新建一个dian
     * @param map
     * @param operation
     */
    public BaseMarker(IMap map, IMarkerOperation operation) {
        this(map, operation, null);
    }

    /**
     * 根据地图类型新建一个默认的marker
     * @param map
     */
    public BaseMarker(IMap map) {
        this(map, null);
    }

    @Override
    public void destroy(){
        // After this, setImageResource, setLocation and getId dereference a null marker, so none
        // of them may be called.
        mMarker = null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImageResource(@DrawableRes int drawable, String markNum){
        // Wraps the bitmap that MapUtil.markerAddText returns for the resource and text in a
        // BitmapDrawable built with the context's resources.
        Drawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),
                MapUtil.markerAddText(mContext, drawable, markNum));
        mMarker.setIcon(bitmapDrawable);
    }

    @Override
    public void setLocation(ILatLng latLng){
        if(latLng == null){
            // A null position moves the marker to (0,0) but leaves mPosition unchanged, so
            // getLocation still returns the previous position.
            mMarker.setPosition(new GeoPoint(0,0));
        }else{
            mMarker.setPosition(new GeoPoint(latLng.getLatitude(), latLng.getLongitude()));
            mPosition = latLng;
        }
    }

    @Override
    public ILatLng getLocation() {
        return mPosition;
    }

    /**
     * 获取具体地图类型 type 的marker
     * @return
     */
    public Marker getMarker(){
        return mMarker;
    }

    @Override
    public IMarkerOperation getMarkerOperation(){
        return mMarkerOperation;
    }

    @Override
    public String getId() {
        return (String) mMarker.getRelatedObject();
    }
}
