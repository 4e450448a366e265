/*
 * Static helpers for an osmdroid map backed by JTS geometries. They decode hex WKB into
 * geometries, swap x and y in polygons and points, and convert between JTS envelopes or polygons
 * and osmdroid bounding boxes. They also project latitude/longitude to screen pixels, draw a
 * centered label onto a marker bitmap, and pick a zoom level and center that fit a given box. The
 * methods share no state; each works only on its arguments. boundingBoxToPlygon puts latitude in x
 * and longitude in y, the order convertGeometry produces when its input holds longitude in x.
 */
package com.jalmetro.common.common.agis.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBReader;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

/**
 * 地图帮助工具类
 */
public class MapUtil {


    /**
     * 在图片中绘制文字
     *
     * @param context
     * @param baseBitmap
     *
     * @param text
     * @return
     */
    public static Bitmap markerAddText(Context context, int baseBitmap, String text) {
        // Decoded resource bitmaps can be immutable, so it is copied below as a mutable ARGB_8888
        // bitmap before a Canvas draws on it; a Canvas cannot be built on an immutable bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), baseBitmap);

        Resources resources = context.getResources();
        // Display density scales the 18-unit text size so the label keeps its apparent size, e.g.
        // 36 pixels on a density-2.0 screen.
        float scale = resources.getDisplayMetrics().density;

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        //字
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(18*scale);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setColor(Color.WHITE );

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The baseline sits one full text height (descent minus the negative ascent, rounded up)
        // plus one pixel below the top, so the tallest glyphs are not clipped at the top edge.
        float textY = (float) Math.ceil(fm.descent - fm.ascent)+1;

        float widthLand = mTextPaint.measureText(text);

        Canvas mCanvas = new Canvas(bitmap);
        // x = (bitmap width - text width) / 2 centers the text; a label wider than the bitmap gets
        // a negative x and is cut off on both sides.
        mCanvas.drawText(text,
                (bitmap.getWidth() - widthLand)/2,
                textY, mTextPaint);

        return bitmap;
    }

    /**
     * Wkb转化成已经集合图元
     *
     * @param string
     * @return
     */
    public static Geometry wkbToGeometry(String string) throws ParseException {
        WKBReader wkbReader;
        wkbReader = new WKBReader();
        // The string must be hex-encoded WKB; the reader throws ParseException when the decoded
        // bytes are not valid WKB.
        byte[] wkb = WKBReader.hexToBytes(string);
        return wkbReader.read(wkb);
    }


    /**
     * 针对一个点坐标转换
     * GeoPoint转换成屏幕坐标
     *
     * @param lan
     * @param lon
     * @return
     */
    public static Point geoToScreen(double lan, double lon,
                                    Projection projection,
                                    Point reuse) {
        GeoPoint geoPoint;
        geoPoint = new GeoPoint(lan, lon);
        // Writes the pixel position into the caller's reuse Point and returns that same object, so
        // a draw loop allocates no Point; the next call with the same instance overwrites the
        // result.
        projection.toPixels(geoPoint, reuse);
        return reuse;
    }

    /**
     * 使用很耗资源,建议使用重载使用改方法
     *
     * @param lan
     * @param lon
     * @param projection
     * @return
     */
    public static Point geoToScreen(double lan, double lon,
                                    Projection projection) {
        GeoPoint geoPoint;
        geoPoint = new GeoPoint(lan, lon);
        // Allocates a fresh Point on every call, in addition to the GeoPoint both overloads
        // create.
        return projection.toPixels(geoPoint, new Point());
    }


    /**
     * 图元转化BoundingBoxE6 {@link BoundingBoxE6}bounding
     *
     * @param geometry
     * @return
     */
    @Deprecated
    public static BoundingBoxE6 envelopeToBox(Envelope geometry) {

        // Arguments go in as maxX, maxY, minX, minY, the same order envelopeToBoundingBox uses
        // when isLongLan is false.
        return new BoundingBoxE6(
                geometry.getMaxX(),
                geometry.getMaxY(),
                geometry.getMinX(),
                geometry.getMinY()
        );
    }

    /**
     * 多边形转 {@link  BoundingBox}
     *
     * @param geometry
     * @return
     */
    public static BoundingBox envelopeToBoundingBox(Envelope geometry, boolean isLongLan) {
        // Here x is longitude and y latitude, so BoundingBox(north, east, south, west) gets maxY,
        // maxX, minY, minX; an envelope with x 113..114 and y 22..23 gives north 23, east 114,
        // south 22, west 113.
        if (isLongLan) {
            return new BoundingBox(
                    geometry.getMaxY(),
                    geometry.getMaxX(), geometry.getMinY(),
                    geometry.getMinX()
            );
        }
        // Otherwise x is taken as latitude and y as longitude, the order boundingBoxToPlygon
        // produces.
        return new BoundingBox(
                geometry.getMaxX(),
                geometry.getMaxY(), geometry.getMinX(),
                geometry.getMinY()
        );
    }

    /**
     * 数据图元转换成可绘制的图元
     *
     * @param geometres
     * @return
     */
    public static List<Geometry> convertGeometres(List<Geometry> geometres) {
        // Builds a new list in input order; the input list itself is not modified.
        List<Geometry> geometries = new ArrayList<>();
        for (int i = 0; i < geometres.size(); i++) {
           geometries.add(convertGeometry(geometres.get(i)));
        }
        return geometries;
    }


    /**
     * 转换图元坐标
     *
     * @param geometry
     * @return
     */
    public static Geometry convertGeometry(Geometry geometry) {
        // Only Polygon and Point are rebuilt with x and y exchanged; any other type, such as
        // LineString or MultiPolygon, is returned as the same object unchanged.
        if (geometry.getGeometryType().equals("Polygon")) {
            Polygon polygon = (Polygon) geometry;
            GeometryFactory factory = new GeometryFactory();
            // Each interior ring (hole) is swapped on its own so holes stay aligned with the
            // swapped exterior ring.
            LinearRing[] holes = new LinearRing[polygon.getNumInteriorRing()];
            for (int j = 0; j < holes.length; j++) {
                holes[j] = factory.createLinearRing(swapCoordinates(polygon.getInteriorRingN(j).getCoordinates()));
            }
            geometry = factory.createPolygon(
                    factory.createLinearRing(swapCoordinates(polygon.getExteriorRing().getCoordinates())), holes);
        } else if (geometry.getGeometryType().equals("Point")) {
            // Example: point (113.2, 22.5) becomes (22.5, 113.2); only x and y are copied, so any
            // z value is dropped.
            geometry = new GeometryFactory().createPoint(new Coordinate(geometry.getCoordinate().y, geometry.getCoordinate().x));
        }
        return geometry;
    }

    /**
     * Returns a new array of new Coordinate objects with x and y exchanged and leaves the input
     * untouched. A ring's closing point stays equal to its first point, so the result is still a
     * closed ring.
     */
    private static Coordinate[] swapCoordinates(Coordinate[] coordinates) {
        Coordinate[] swapped = new Coordinate[coordinates.length];
        for (int j = 0; j < coordinates.length; j++) {
            swapped[j] = new Coordinate(coordinates[j].y, coordinates[j].x);
        }
        return swapped;
    }

    /**
     * 将BoundingBox转成Polygon
     *
     * @param boundingBox
     * @return
     */
    public static Polygon boundingBoxToPlygon(BoundingBox boundingBox) {
        // Builds the ring NW, NE, SE, SW and back to NW, with latitude as x and longitude as y.
        // JTS needs the fifth point equal to the first to close it. Example: north 23, south 22,
        // west 113, east 114 gives (23,113), (23,114), (22,114), (22,113), (23,113).
        Coordinate[] coordinates = new Coordinate[5];
        coordinates[0] = new Coordinate(boundingBox.getLatNorth(), boundingBox.getLonWest());
        coordinates[1] = new Coordinate(boundingBox.getLatNorth(), boundingBox.getLonEast());
        coordinates[2] = new Coordinate(boundingBox.getLatSouth(), boundingBox.getLonEast());
        coordinates[3] = new Coordinate(boundingBox.getLatSouth(), boundingBox.getLonWest());
        coordinates[4] = new Coordinate(boundingBox.getLatNorth(), boundingBox.getLonWest());
        return new GeometryFactory().createPolygon(coordinates);
    }

    /**
     * 按给定范围设置缩放级别和中心点
     *
     * @param llBoundingbox
     * @param mapView
     */
    public static void zoomInByBound(BoundingBox llBoundingbox, MapView mapView) {
        // Both arguments are required; a null either way throws IllegalArgumentException before
        // the map is touched.
        if (mapView == null || llBoundingbox == null)
            throw new IllegalArgumentException("the parameter is null");
        int curZoomLevel = mapView.getZoomLevel();
        // Each zoom step halves the visible span, so the current box and zoom give the span one
        // view would cover at max zoom.
        BoundingBox box = mapView.getProjection().getBoundingBox();
        double currentLatSpan;
        // At max zoom the divisor would be 2^0 = 1, so both branches agree. Example: max 20,
        // current 15, visible latitude span 0.32 gives 0.32 / 2^5 = 0.01 at max zoom.
        if (curZoomLevel == mapView.getMaxZoomLevel()) {
            currentLatSpan = box.getLatitudeSpan();
        } else {
            currentLatSpan = box.getLatitudeSpan() /
                    (Math.pow(2, mapView.getMaxZoomLevel() - curZoomLevel));
        }
        // The level is max zoom minus the doublings needed to grow the max-zoom span to the target
        // span, rounded up so the box fits. A target span of 0.05 gives 0.05 / 0.01 = 5; log2 5 ≈
        // 2.32 rounds up to 3, giving level 17.
        double latZoomLevel = mapView.getMaxZoomLevel() - Math.ceil(Math.log(llBoundingbox.getLatitudeSpan()
                / currentLatSpan) / Math.log(2));
        double currentLngSpan;
        if (curZoomLevel == mapView.getMaxZoomLevel()) {
            currentLngSpan = box.getLongitudeSpan();
        } else {
            currentLngSpan = box.getLongitudeSpan() /
                    (Math.pow(2, mapView.getMaxZoomLevel() - curZoomLevel));
        }
        // Same calculation as for latitude, using the longitude spans.
        double lngZoomLevel = mapView.getMaxZoomLevel() - Math.ceil(Math.log(llBoundingbox.getLongitudeSpan()
                / currentLngSpan) / Math.log(2));
        // The smaller level is the wider view, so the box fits in both directions; both levels are
        // whole numbers, so the int cast changes nothing.
        mapView.getController().setZoom((int) (latZoomLevel < lngZoomLevel ? latZoomLevel : lngZoomLevel));
        // The center comes from the target box itself, not from the current view.
        mapView.getController().setCenter(new GeoPoint(llBoundingbox.getCenter().getLatitude(),
                llBoundingbox.getCenter().getLongitude()));

    }

}
