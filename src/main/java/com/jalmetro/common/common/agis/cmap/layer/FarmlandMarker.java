/*
 * osmdroid marker that carries a farmland geometry and sends taps on itself to its own listener
 * instead of the default marker behaviour.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import android.view.MotionEvent;

import com.vividsolutions.jts.geom.Geometry;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class FarmlandMarker extends Marker {

    private Geometry mGeometry;
    private IOnFarmlandMarkerClickListener mClickListener;


    public FarmlandMarker(MapView mapView) {
        super(mapView);
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e, MapView mapView) {
        // A hit with a listener set is consumed here; otherwise the tap falls through to the
        // parent's handling.
        if(super.hitTest(e, mapView)) {
            if (null != mClickListener) {
                mClickListener.OnFarmlandMarkerClick(this);
                return true;
            }
        }
        return super.onSingleTapUp(e, mapView);
    }

    @Override
    protected boolean onMarkerClickDefault(Marker marker, MapView mapView) {
        return false;
    }



    public void setOnFarmlandMarkerClickListener(IOnFarmlandMarkerClickListener listener) {
        this.mClickListener = listener;
    }


    public interface IOnFarmlandMarkerClickListener {
        public void OnFarmlandMarkerClick(FarmlandMarker farmlandMarker);
    }



    public void setGeometry(Geometry geometry) {
        // The geometry is only stored here, for the click listener to read back.
        mGeometry = geometry;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }
}
