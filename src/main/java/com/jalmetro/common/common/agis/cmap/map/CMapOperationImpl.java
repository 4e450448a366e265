/*
 * Implements map operations on an osmdroid MapView: zoom get and set, center get and set, and
 * fitting to bounds. zoomTo and setZoom first clamp the requested level into the map's min..max
 * range through getCorrectLevel. zoomTo then uses the controller's animated zoom and setZoom the
 * immediate one. The map view is fixed at construction and each method throws NullPointerException
 * without it.
 */
package com.jalmetro.common.common.agis.cmap.map;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.api.IMapOperation;
import com.jalmetro.common.common.agis.api.impl.LatLngBoundsImpl;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class CMapOperationImpl implements IMapOperation {


    private MapView mMapView = null;

    public CMapOperationImpl(MapView mapView){

        if (mapView == null){

            throw new NullPointerException("map is null");
        }

        this.mMapView = mapView;
    }
    @Override
    public void zoomTo(int level) {

        if (mMapView == null){

            throw new NullPointerException("map is null");
        }

        level = getCorrectLevel(mMapView, level);

        mMapView.getController().zoomTo(level);
    }

    @Override
    public int getLevel() {

        if (mMapView == null){

            throw new NullPointerException("map is null");
        }

        // false asks for the current level, not the target of a zoom animation still running.
        return mMapView.getZoomLevel(false);
    }

    @Override
    public ILatLng getCenter() {

        if (mMapView == null){

            throw new NullPointerException("map is null");
        }

        IGeoPoint geoPoint = mMapView.getMapCenter();

        return new LatLngImpl(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    @Override
    public void setCenter(ILatLng latLng) {

        if (mMapView == null){

            throw new NullPointerException("map is null");
        }

        if (latLng == null){

            throw new NullPointerException("parameter is null");
        }

        mMapView.getController().setCenter(new GeoPoint(latLng.getLatitude(), latLng.getLongitude()));
    }

    @Override
    public void setZoom(int level) {
        if (mMapView == null){

            throw new NullPointerException("map is null");
        }
        level = getCorrectLevel(mMapView, level);

        mMapView.getController().setZoom(level);
    }

    /**
     * @param isAnimation set true if you want to animate the zoom process.
     */
    @Override
    public void zoomToBounds(ILatLngBounds latLngBounds, boolean isAnimation) {

        if (mMapView == null){

            throw new NullPointerException("map is null");
        }
        if (latLngBounds == null){

            // A null bounds falls back to a fixed box with north-east corner (55, 136) and
            // south-west corner (15, 72).
            latLngBounds = new LatLngBoundsImpl(new LatLngImpl(55D, 136D), new LatLngImpl(15D, 72D));
        }

        ILatLng latLngNorthEast = latLngBounds.getNorthEast();
        ILatLng latLngSouthWest = latLngBounds.getSouthWest();

        // osmdroid's BoundingBox takes north, east, south, west in that order.
        BoundingBox boundingBox = new BoundingBox(latLngNorthEast.getLatitude(), latLngNorthEast.getLongitude(),
                latLngSouthWest.getLatitude(), latLngSouthWest.getLongitude());

        // The fit itself is never animated; afterwards the map backs out one level so the bounds
        // get a margin, e.g. fit at 15 ends at 14. isAnimation only controls that second step,
        // which is not clamped.
        mMapView.zoomToBoundingBox(boundingBox, false);

        if (isAnimation){
            mMapView.getController().zoomTo(mMapView.getZoomLevel() - 1);
        }else {
            mMapView.getController().setZoom(mMapView.getZoomLevel() - 1);
        }

    }

    /**
     * With a map range of 3..19, a level of 25 becomes 19, 1 becomes 3, and 10 stays 10.
     */
    private int getCorrectLevel(MapView mapView, int level){

        if (level < mapView.getMinZoomLevel()){

            level = mapView.getMinZoomLevel();

        }else if (level > mapView.getMaxZoomLevel()){

            level = mapView.getMaxZoomLevel();
        }

        return level;
    }
}
