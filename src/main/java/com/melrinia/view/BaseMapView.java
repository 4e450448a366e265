/*
 * Base map view that keeps Google imagery in step with zoom, re-centres the map between coordinate
 * systems and passes coordinate conversions on to overlays. Both constructors run init, which
 * picks a Google source for the starting zoom. init also installs a zoom listener that first
 * notifies any registered level listener and then picks the source again.
 */
package com.melrinia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.overlay.BaseOverlay;
import com.melrinia.title.GoogleTileSource;
import com.melrinia.title.SRID;

import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public abstract class BaseMapView extends MapView {

    private OnMapLevelChangListener mMapLevelChangListener;

    /**
     * Starts as GCJ02; setCenterBySrid and transformSpatialReference take their systems as
     * arguments instead of reading this field.
     */
    private SRID mSrid = SRID.GCJ02;

    public BaseMapView(Context context) {
        super(context);
        init();
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGoogleTile(getZoomLevel());
        //设置地图监听事件
        setMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                // The level listener is optional and is told of the new level before the tile
                // source is chosen again.
                if (null != mMapLevelChangListener) {
                    mMapLevelChangListener.onMapLevelChanged(event.getZoomLevel());
                }
                setGoogleTile(event.getZoomLevel());
                return false;
            }
        });
    }

    /**
     * Acts only when the current source is one of the two Google sources or osmdroid's default
     * Mapnik, so other sources such as WMS layers stay in place. Zoom 20 and above use
     * GOOGLE_IMAGE; zoom 19 and below use GOOGLE_IMAGE_ROAD.
     */
    public void setGoogleTile(int level) {
        Log.e("Log", getTileProvider().getTileSource().name());
        if (getTileProvider().getTileSource().name().equals(GoogleTileSource.GOOGLE_IMAGE.name()) ||
                getTileProvider().getTileSource().name().equals(GoogleTileSource.GOOGLE_IMAGE_ROAD.name())||
                getTileProvider().getTileSource().name().equals("Mapnik")) {
            if (level > 19) {
                setTileSource(GoogleTileSource.GOOGLE_IMAGE);
            } else {
                setTileSource(GoogleTileSource.GOOGLE_IMAGE_ROAD);
            }
        }
    }

    public void changeTile(OnlineTileSourceBase tileSourceFactory) {
        // Null is ignored. A source whose base URL contains "google" is not set directly but is
        // routed through setGoogleTile, which chooses by the current zoom.
        if (tileSourceFactory != null) {
            if (tileSourceFactory.getBaseUrl().contains("google")) {
                setGoogleTile(getZoomLevel());
            } else {
                setTileSource(tileSourceFactory);
            }
        }
    }

    /**
     * 设置地图中心点坐标
     *
     * @param srid
     */
    public void setCenterBySrid(SRID srid) {
        // Converts the current centre into the given system: GCJ02 converts from WGS84, and any
        // other value converts from GCJ02. The result is read as latitude then longitude, and the
        // stored SRID is not changed.
        IGeoPoint geoPoint = this.getMapCenter();
        double[] center;
        if (srid == SRID.GCJ02) {
            center = CoordinateTransform.transformLocationFromWGS84ToGCJ02(geoPoint.getLatitude(), geoPoint.getLongitude());
        } else {
            center = CoordinateTransform.transformLocationFromGCJ02ToWGS84(geoPoint.getLatitude(), geoPoint.getLongitude());
        }
        getController().setCenter(new GeoPoint(center[0], center[1]));
    }

    /**
     * 地图消息纠偏
     *
     * @param sourceSRID
     * @param targetSRID
     */
    public void transformSpatialReference(SRID sourceSRID, SRID targetSRID) {
        // Only overlays that are BaseOverlay instances are converted; all others are skipped.
        final List<Overlay> itemizedOverlays = this.getOverlays();
        for (Overlay itemizedOverlay : itemizedOverlays) {
            if (itemizedOverlay instanceof BaseOverlay) {
                ((BaseOverlay) itemizedOverlay).transformSpatialReference(
                        sourceSRID, targetSRID);
            }
        }
    }

    /**
     * 地图放大缩小事件
     */
    public interface OnMapLevelChangListener {
        /**
         * 地图放大缩小事件回调
         *
         * @param level 当前地图级别
         */
        void onMapLevelChanged(int level);
    }


    public void setMapLevelChangListener(OnMapLevelChangListener listener) {
        mMapLevelChangListener = listener;
    }

    public SRID getSrid() {
        return mSrid;
    }

    /**
     * Rejects null with IllegalArgumentException, so getSrid never returns null.
     */
    public void setSrid(SRID srid) {
        if (null == srid) {
            throw new IllegalArgumentException("srid must not null");
        }
        mSrid = srid;
    }

}
