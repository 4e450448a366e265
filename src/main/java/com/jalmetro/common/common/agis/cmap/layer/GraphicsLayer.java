/*
 * Draws a JTS geometry as an osmdroid map overlay and turns taps on polygons into click and
 * long-press callbacks. On each non-shadow draw, the geometry is clipped to the visible bounding
 * box and projected coordinate by coordinate to screen points. It is drawn as a filled, outlined
 * path when its first and last coordinates match, or as a chain of line segments otherwise,
 * followed by a text label at the centroid. Coordinates are read as x = longitude and y =
 * latitude, both for drawing and for tap hit testing. The three paints come from the current
 * GraphicsLayoutStyle and are cached by setStyle, so a changed style only takes effect after
 * setStyle is called again.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.title.SRID;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateList;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.TopologyException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

/**
 * 自定义图层类
 *
 */
public class GraphicsLayer extends BaseLayer {

    //图层属性
    private GraphicsLayoutStyle mStyle;

    /**
     * Receive this layer when a tap or long press lands inside or on its polygon; either may stay
     * null, in which case the event goes to BaseLayer instead.
     */
    private IOnGraphicsClickListener mClickGraphicsListener;
    private IOnGraphicsLongPressListener mLongPressGraphicsListener;

    //图层几何
    private Geometry mGeometry = null;

    //画笔
    private Paint mFillPaint = null;
    private Paint mPaint = null;
    private Paint mTextPaint = null;
    /**
     * Label drawn just above the geometry's centroid; empty by default.
     */
    private String mText;
    /**
     * Applied to the canvas before each draw to turn on anti-aliasing and bitmap filtering.
     */
    private PaintFlagsDrawFilter mPaintFlags;

    public GraphicsLayer(MelriNiaMapView mapView) {
        super(mapView);
        mStyle = null;
        // Starts with an empty geometry, which draw skips because it has fewer than two
        // coordinates, and a default style whose three paints are fresh Paint objects; each layer
        // gets a random UUID as its id.
        mGeometry = new GeometryFactory().buildGeometry(new CoordinateList());
        mText = "";
        setStyle(new GraphicsLayoutStyle());
        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG);
        setId(UUID.randomUUID().toString());
    }

    public GraphicsLayer(MelriNiaMapView mapView, Geometry geometry) {
        this(mapView);
        if (geometry == null || mapView == null) {
            throw new IllegalArgumentException("parameter is null");
        }
        mGeometry = geometry;
    }

    public GraphicsLayer(MelriNiaMapView mapView, Geometry geometry, GraphicsLayoutStyle style) {
        this(mapView, geometry);
        // A null style is replaced by a new default one, so setStyle below never receives null
        // from this constructor.
        if (null == style) {
            mStyle = new GraphicsLayoutStyle();
        }
        else {
            mStyle = style;
        }
        setStyle(mStyle);
    }

    public interface IOnGraphicsClickListener {
        void onGraphicsClick(GraphicsLayer overLayer);
    }

    public interface IOnGraphicsLongPressListener {
        void onLongPressClick(GraphicsLayer overLayer);
    }

    public void setOnClickGraphicsListener(IOnGraphicsClickListener listener) {
        this.mClickGraphicsListener = listener;
    }

    public void setOnLongPressGraphicsListener(IOnGraphicsLongPressListener listener) {
        this.mLongPressGraphicsListener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e, MapView mapView) {
        boolean isClick = false;
        // Only Polygon geometries are hit-tested; for any other type, a tap outside the polygon,
        // or no listener set, the tap is passed to BaseLayer and its result returned.
        if ("Polygon".equals(mGeometry.getGeometryType()) && selectedGraphicsPolygon(e, mapView)
                && mClickGraphicsListener != null) {
            mClickGraphicsListener.onGraphicsClick(this);
            isClick = true;
        }
        else {
            isClick = super.onSingleTapUp(e, mapView);
        }
        return isClick;
    }

    @Override
    public boolean onLongPress(MotionEvent e, MapView mapView) {
        boolean isClick = false;
        // Same rule as onSingleTapUp, but for the long-press listener.
        if ("Polygon".equals(mGeometry.getGeometryType()) && selectedGraphicsPolygon(e, mapView)
                && mLongPressGraphicsListener != null) {
            mLongPressGraphicsListener.onLongPressClick(this);
            isClick = true;
        }
        else {
            isClick = super.onLongPress(e, mapView);
        }
        return isClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        // Returning false leaves touch events unconsumed so the map and other overlays still
        // receive them.
        return false;
    }

    private boolean selectedGraphicsPolygon(MotionEvent e, MapView mapView) {
        boolean isClick = false;
        // Converts the tap pixel to a geographic point; intersects also counts a tap exactly on
        // the polygon boundary as a hit.
        IGeoPoint geoPoint = mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
        GeometryFactory geometryFactory = new GeometryFactory();
        Geometry clickPoint = geometryFactory.createPoint(new Coordinate(geoPoint.getLongitude(), geoPoint.getLatitude()));
        if (mGeometry.intersects(clickPoint)) {
            isClick = true;
        }
        return isClick;
    }

    @Override
    void recycle() {

    }

    @Override
    void refresh() {
        // Only schedules a redraw when a map view is attached; postInvalidate may be called off
        // the UI thread.
        if (null != getMapView()) {
            getMapView().postInvalidate();
        }
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (!shadow) {
            canvas.setDrawFilter(mPaintFlags);
            // Fewer than two coordinates cannot form a line, so an empty geometry draws nothing,
            // not even its text.
            if (mGeometry.getCoordinates().length >= 2) {
                Geometry geometry = null;
                try {
                    // 只画屏幕范围内的部分
                    BoundingBox boundingBox = mapView.getBoundingBox();
                    Polygon polygon = MapUtil.boundingBoxToPlygon(boundingBox);
                    // Clipping to the screen keeps off-screen vertices from being projected and
                    // drawn.
                    geometry = polygon.intersection(mGeometry);
                }
                catch (TopologyException e) {
                    Log.e("GraphicsLayer", e.toString());
                }
                finally {
                    // The finally block runs even after a TopologyException, so drawing falls back
                    // to the full geometry whenever the clip failed or left fewer than three
                    // coordinates, e.g. a polygon touching the screen edge in a single point.
                    if (geometry == null || geometry.getCoordinates().length == 0 ||
                            geometry.getCoordinates().length < 3) {
                        geometry = mGeometry;
                    }
                    // Open or closed is decided from the unclipped geometry, so a closed ring
                    // stays a filled shape even when its clipped part does not end where it
                    // started.
                    boolean isClose = mGeometry.getCoordinates()[0]
                            .equals2D(mGeometry.getCoordinates()[mGeometry.getCoordinates().length - 1]);
                    if (isClose) {//封闭的
                        drawClosed(convertToPoint(geometry, mapView.getProjection()), canvas);
                    }
                    else {//没有封闭的
                        drawOpened(convertToPoint(geometry, mapView.getProjection()), canvas);
                    }
                    drawText(canvas, mapView);
                }
            }
        }
    }

    private void drawText(Canvas canvas, MapView mapView) {
        Point screenPoint = new Point();
        // GeoPoint takes latitude first, so the centroid's y and x are swapped into place.
        mapView.getProjection().toPixels(new GeoPoint(mGeometry.getCentroid().getY(), mGeometry.getCentroid().getX()), screenPoint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float txtSize = fm.descent - fm.ascent; // 获取该属性文字的高度

        // The baseline is raised by half the font height (descent minus ascent), so a 20 px high
        // label sits 10 px above the centroid's screen position.
        canvas.drawText(mText, screenPoint.x, screenPoint.y - txtSize / 2, mTextPaint);
    }

    /**
     * Projects each coordinate to a new screen Point in order, keeping duplicates such as the
     * repeated closing vertex.
     */
    private List<Point> convertToPoint(Geometry geometry, Projection projection) {
        List<Point> clippedPointList = new ArrayList<>();
        Coordinate[] coordinates = geometry.getCoordinates();
        for (int i = 0; i < coordinates.length; i++) {
            Coordinate clipCoordinate = coordinates[i];
            Point screenPoint = new Point();
            projection.toPixels(new GeoPoint(clipCoordinate.y, clipCoordinate.x), screenPoint);
            clippedPointList.add(screenPoint);
        }

        return clippedPointList;
    }

    private void drawClosed(List<Point> coordinates, Canvas canvas) {
        Path path = new Path();
        // Assumes a non-empty list; draw only calls this with at least two points.
        path.moveTo(coordinates.get(0).x, coordinates.get(0).y);
        for (int i = 1; i < coordinates.size(); i++) {
            path.lineTo(coordinates.get(i).x, coordinates.get(i).y);
        }
        path.close();
        canvas.clipRect(0, 0, canvas.getWidth(), canvas.getHeight());
        // Fill is painted first and the outline second, so the border stays visible over the fill.
        canvas.drawPath(path, mFillPaint);
        canvas.drawPath(path, mPaint);
    }

    private void drawOpened(List<Point> coordinates, Canvas canvas) {
        // Joins each point to the next, so n points give n - 1 segments and none back to the
        // start; three points draw two lines.
        for (int i = 0; i < coordinates.size() - 1; i++) {
            Point startPoint = coordinates.get(i);
            Point endPoint = coordinates.get(i + 1);
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mPaint);
        }
    }

    public void setText(String text) {
        mText = text;
    }

    /**
     * Replaces the drawn geometry without redrawing; refresh must be called to show it. Null is
     * rejected so draw and hit testing can always query the geometry.
     */
    public void setGeometry(Geometry geometry) {
        if (geometry == null) {
            throw new IllegalArgumentException("the parameter is null");
        }
        mGeometry = geometry;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }

    /**
     * Caches the style's three paints; a null style fails on the first getter. Paints replaced on
     * the style later are not used until setStyle runs again.
     */
    public void setStyle(GraphicsLayoutStyle style) {
        mStyle = style;
        mFillPaint = mStyle.getFillPaint();
        mPaint = mStyle.getPaint();
        mTextPaint = mStyle.getTextPaint();
    }

    public GraphicsLayoutStyle getStyle() {
        return mStyle;
    }

    @Override
    public void transformSpatialReference(SRID defineSRID, SRID toSRID) {
        mGeometry = CoordinateTransform.transformLocation(mGeometry, defineSRID);
    }
}
