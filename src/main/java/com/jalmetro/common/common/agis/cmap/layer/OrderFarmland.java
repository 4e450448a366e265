/*
 * Shows a numbered list of farmland geometries on the map and tracks which ones are selected.
 * Geometries are appended to mOriginList, and every change (new geometries, selection, visibility
 * or a map level change) goes through draw. Draw removes the previously added farmland overlays,
 * rebuilds them from the list, then refreshes any aircraft path overlays. Points, and polygons too
 * small on screen, become numbered markers; larger polygons become FarmlandLayer overlays labelled
 * with their position. Clicks on either come back through the two listener interfaces, are matched
 * to a list index by comparing geometries, become the single selection, and are reported to
 * IOnClickFarmlandListener.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.melrinia.view.BaseMapView;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.aircraftpath.view.overlayer.AircraftPathOverlay;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

/**
 * Acts as the click listener for every marker and polygon layer it creates, so all taps on them
 * are routed back here.
 */
public class OrderFarmland implements FarmlandMarker.IOnFarmlandMarkerClickListener, GraphicsLayer.IOnGraphicsClickListener {
    private Context mContext;
    private MelriNiaMapView mMapView;
    /**
     * Geometries in the order given; an index here is the position passed to listeners, the number
     * shown on the map minus one, and the value stored in mSelected.
     */
    private List<Geometry> mOriginList;
    /**
     * Indices into mOriginList drawn as selected; a click reduces it to one index, while the
     * setSelected methods can add more.
     */
    private List<Integer> mSelected = new ArrayList<>();
    private IOnClickFarmlandListener mClickListener;
    /**
     * When false, draw only clears overlays and adds none back.
     */
    private boolean mVisible = true;

    public OrderFarmland(MelriNiaMapView mapView) {
        if (null == mapView) {
            throw new IllegalArgumentException("the parameter is null");
        }
        mMapView = mapView;
        mContext = mapView.getContext();
        mOriginList = new ArrayList<>();
        // Redraws on each map level change because the marker-or-polygon choice depends on
        // on-screen size.
        mapView.setMapLevelChangListener(new BaseMapView.OnMapLevelChangListener() {
            @Override
            public void onMapLevelChanged(int level) {
                draw();
            }
        });
    }

    private void draw() {
        // Old overlays are removed first so repeated draws do not stack duplicates; aircraft path
        // overlays are refreshed even when the farmland is hidden.
        cleanFarmland();
        mMapView.postInvalidate();
        if (!mVisible) {
            refreshAircraftPath();
            return;
        }
        zoomLevelDraw();
        mMapView.postInvalidate();
        refreshAircraftPath();
    }

    private void refreshAircraftPath() {
        // Calls refrush on every AircraftPathOverlay so those paths are redrawn after the farmland
        // overlays change.
        for (Overlay o : mMapView.getOverlayManager()) {
            if (o instanceof AircraftPathOverlay) {
                AircraftPathOverlay overLayer = (AircraftPathOverlay) o;
                overLayer.refrush();
            }
        }
    }

    /**
     * Polygons too small on screen are replaced by their centroid so they draw as markers, keeping
     * their list position so numbering still matches mOriginList. Geometry types other than Point
     * and Polygon are dropped, which shifts the numbers of later items.
     */
    private void zoomLevelDraw() {
        List<Geometry> drawList = new ArrayList<>();
        for (Geometry geometry : mOriginList) {
            if ("Point".equals(geometry.getGeometryType())) {
                drawList.add(geometry);
            }
            else if ("Polygon".equals(geometry.getGeometryType())) {
                if (polygonIsMarker(geometry)) {
                    drawList.add(geometry.getCentroid());
                }
                else {
                    drawList.add(geometry);
                }
            }
        }
        drawFarmlandMarker(drawList);
        // Markers and polygon layers walk the same list, each handling only its own type, so their
        // indices agree.
        drawFarmland(drawList);
    }

    private void usuallyDraw() {
        drawFarmlandMarker(mOriginList);
        drawFarmland(mOriginList);
    }

    private void farmlandToMarker() {
        List<Geometry> drawList = new ArrayList<>();
        for (Geometry geometry : mOriginList) {
            if ("Point".equals(geometry.getGeometryType())) {
                drawList.add(geometry);
            }
            else if ("Polygon".equals(geometry.getGeometryType())) {
                if (polygonIsMarker(geometry)) {
                    drawList.add(geometry.getCentroid());
                }
                else {
                    drawList.add(geometry);
                }
            }
        }
        drawFarmlandMarker(drawList);
    }

    private void drawFarmlandMarker(List<Geometry> geometries) {
        for (int i = 0; i < geometries.size(); i++) {
            // The label is 1-based: the first geometry shows 1.
            String num = "" + (i + 1);
            Geometry geometry = geometries.get(i);

            if ("Point".equals(geometry.getGeometryType())) {
                FarmlandMarker marker = new FarmlandMarker(mMapView);
                Drawable drawable;

                boolean isSelected = false;
                for (Integer id : mSelected) {
                    // The Integer unboxes here, so the comparison is by value.
                    if (id == i) {
                        isSelected = true;
                    }
                }
                // Selected markers get the map_marker_normal icon and the rest
                // map_marker_personal, each with the number drawn on it.
                if (isSelected) {
                    //普通
                    drawable = new BitmapDrawable(mContext.getResources(), MapUtil.markerAddText(mContext, R.drawable.map_marker_normal, num));
                }
                else {
                    //个人
                    drawable = new BitmapDrawable(mContext.getResources(), MapUtil.markerAddText(mContext, R.drawable.map_marker_personal, num));
                }
                Coordinate[] coordinates = geometry.getCoordinates();
                // A random related object identifies this marker so a click can be matched back to
                // it in getSelectedMarker.
                marker.setRelatedObject(UUID.randomUUID().toString());
                marker.setIcon(drawable);
                marker.setGeometry(geometry);
                // Position comes from the first coordinate, with y as latitude and x as longitude.
                marker.setPosition(new GeoPoint(coordinates[0].y, coordinates[0].x));
                marker.setOnFarmlandMarkerClickListener(this);
                mMapView.getOverlayManager().add(marker);
            }

        }
    }

    private void drawFarmland(List<Geometry> geometries) {
        for (int i = 0; i < geometries.size(); i++) {
            String num = "" + (i + 1);
            Geometry geometry = geometries.get(i);

            if ("Polygon".equals(geometry.getGeometryType())) {
                FarmlandLayer farmlandLayer = new FarmlandLayer(mMapView);
                farmlandLayer.setId(UUID.randomUUID().toString());
                farmlandLayer.setText(num);
                farmlandLayer.setGeometry(geometry);
                farmlandLayer.setOnClickGraphicsListener(this);
                // The type tag lets cleanFarmland remove only layers created here and leave other
                // FarmlandLayers on the map.
                farmlandLayer.setType("OrderFarmland");
                for (Integer id : mSelected) {
                    if (i == id) {
                        // Selected polygons get a 2 px red stroke outline; setStyle is called
                        // again so the layer caches the new paint.
                        Paint paint = new Paint();
                        paint.setColor(Color.RED);
                        paint.setStrokeWidth(2);
                        paint.setStyle(Paint.Style.STROKE);
                        GraphicsLayoutStyle style = farmlandLayer.getStyle();
                        style.setPaint(paint);
                        farmlandLayer.setStyle(style);
                    }
                }
                mMapView.getOverlayManager().add(farmlandLayer);
            }
        }
    }

    private void cleanFarmland() {
        // Removes every FarmlandMarker on the map, whoever added it, but only the FarmlandLayers
        // tagged OrderFarmland.
        List<Overlay> overlayList = mMapView.getOverlays();
        for (Overlay overLayer : overlayList) {
            if (overLayer instanceof FarmlandLayer) {
                if ("OrderFarmland".equals(((FarmlandLayer) overLayer).getType())) {
                    mMapView.getOverlayManager().remove(overLayer);
                }
            }
            if (overLayer instanceof FarmlandMarker) {
                mMapView.getOverlayManager().remove(overLayer);
            }
        }
    }

    // 外包矩形在屏幕上宽或高小于50像素时以标记点显示
    private boolean polygonIsMarker(Geometry geometry) {
        // The envelope's opposite corners are projected to pixels; e.g. a field spanning 120 px
        // across but only 40 px high shows as a marker.
        Envelope envelope = geometry.getEnvelopeInternal();
        Point startPoint = MapUtil.geoToScreen(envelope.getMaxX(), envelope.getMaxY(), mMapView.getProjection());
        Point endPoint = MapUtil.geoToScreen(envelope.getMinX(), envelope.getMinY(), mMapView.getProjection());
        return Math.abs(startPoint.y - endPoint.y) < 50 || Math.abs(startPoint.x - endPoint.x) < 50;
    }

    public void setGeometry(Geometry geometry) {
        // Appends rather than replaces, so earlier geometries stay and numbering continues; each
        // call redraws everything.
        mOriginList.add(geometry);
        draw();
    }

    public void setGeometry(List<Geometry> geometryList) {
        mOriginList.addAll(geometryList);
        draw();
    }

    public void setClickFarmlandListener(IOnClickFarmlandListener listener) {
        mClickListener = listener;
    }


    /**
     * Receives the clicked geometry from mOriginList and its zero-based index.
     */
    public interface IOnClickFarmlandListener {
        public void onClickFarmland(Geometry geometry, int position);
    }

    @Override
    public void OnFarmlandMarkerClick(FarmlandMarker marker) {
        // Without a listener, a marker click changes nothing, not even the selection.
        if (mClickListener != null) {
            getSelectedMarker(marker);
        }
    }

    @Override
    public void onGraphicsClick(GraphicsLayer graphicsLayer) {
        // As with markers, nothing happens unless a farmland listener is set.
        getSelectedFarmland(graphicsLayer);
    }

    private void getSelectedMarker(Marker marker) {
        List<Overlay> overlays = mMapView.getOverlays();
        if (null != mClickListener) {
            for (int i = 0; i < overlays.size(); i++) {
                if (overlays.get(i) instanceof FarmlandMarker) {
                    FarmlandMarker farmlandMarker = (FarmlandMarker) overlays.get(i);
                    // Finds the clicked overlay by its related object, then locates its source
                    // entry by geometry equality.
                    if (farmlandMarker.getRelatedObject().equals(marker.getRelatedObject())) {

                        Geometry geoPoint = farmlandMarker.getGeometry();
                        for (int m = 0; m < mOriginList.size(); m++) {
                            Geometry geometry = mOriginList.get(m);
                            if ("Point".equals(geometry.getGeometryType())) {
                                // A point matches an equal point; a polygon shown as a marker
                                // matches when its centroid equals the marker's point. When
                                // several entries match, the first index wins.
                                if (geoPoint.equals(geometry)) {
                                    setClickSelected(m);
                                    mClickListener.onClickFarmland(geometry, m);
                                    draw();
                                    return;
                                }
                            }
                            else if ("Polygon".equals(geometry.getGeometryType())) {
                                if (geometry.getCentroid().equals(geoPoint)) {
                                    setClickSelected(m);
                                    mClickListener.onClickFarmland(geometry, m);
                                    draw();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void getSelectedFarmland(GraphicsLayer graphicsLayer) {
        List<Overlay> overlays = mMapView.getOverlays();
        if (null != mClickListener) {
            for (int i = 0; i < overlays.size(); i++) {
                if (overlays.get(i) instanceof FarmlandLayer) {
                    FarmlandLayer farmlandLayer = (FarmlandLayer) overlays.get(i);
                    // Matches the clicked layer by its id, then takes the first mOriginList entry
                    // whose geometry equals the layer's.
                    if (farmlandLayer.getId().equals(graphicsLayer.getId())) {

                        for (int m = 0; m < mOriginList.size(); m++) {
                            if (farmlandLayer.getGeometry().equals(mOriginList.get(m))) {
                                // The selection is set before the listener runs and the redraw
                                // follows, so the listener sees the new selection while the old
                                // overlays are still on the map.
                                setClickSelected(m);
                                mClickListener.onClickFarmland(farmlandLayer.getGeometry(), m);
                                draw();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    //点击后不能叠加
    public void setClickSelected(int position) {
        // Any earlier selections, including those from setSelected, are dropped; this does not
        // redraw by itself.
        mSelected.clear();
        mSelected.add(position);
    }

    public void setSelected(int position) {
        // Adds the index only once and redraws only when it was new; indices outside mOriginList
        // are stored but never drawn.
        boolean isExit = false;
        for (Integer id : mSelected) {
            if (id == position) {
                isExit = true;
            }
        }
        if (!isExit) {
            mSelected.add(position);
            draw();
        }
    }

    public void setSelected(List<Integer> ids) {
        if (ids != null && !ids.isEmpty()) {
            // The caller's list itself becomes the selection, so later clicks clear and refill
            // that list; null or empty input keeps the current selection but still redraws.
            mSelected = ids;
        }
        draw();
    }

    //不画选中
    public void cancelSelected(int position) {
        // Removes by value, since remove gets the Integer object, and stops right after, so only
        // the first match is removed.
        for (Integer id : mSelected) {
            if (id == position) {
                mSelected.remove(id);
                draw();
                break;
            }
        }
    }

    //设置覆盖物的可见性
    public void setVisible(boolean visible) {
        // Hiding clears this class's overlays on the next draw; geometries and selection are kept
        // for when it is shown again.
        mVisible = visible;
        draw();
    }

    public MapView getMapView() {
        return mMapView;
    }
}
