package com.melrinia.algorithm;

import com.melrinia.title.SRID;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.CoordinateSequenceFilter;
import com.vividsolutions.jts.geom.Geometry;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

/**
 * Conversion between WGS84 (GPS) and GCJ02 (the offset system of Chinese map tiles and AMap).
 * Points outside China are returned unchanged. Latitude/longitude pairs are given and returned as
 * [latitude, longitude]; JTS coordinates keep x as longitude and y as latitude.
 * <p>
 * The transformLocation methods take the SRID that the given location is in and return it in the
 * other system: {@link SRID#WGS84} converts WGS84 to GCJ02, {@link SRID#GCJ02} converts GCJ02 to
 * WGS84.
 */
public class CoordinateTransform {

    /** Semi-major axis of the Krasovsky 1940 ellipsoid used by GCJ02. */
    private static final double A = 6378245.0;
    /** Eccentricity squared of that ellipsoid. */
    private static final double EE = 0.00669342162296594323;

    private CoordinateTransform() {
    }

    public static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * WGS84 to GCJ02.
     *
     * @return [latitude, longitude]
     */
    public static double[] transformLocationFromWGS84ToGCJ02(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double[] d = delta(lat, lon);
        return new double[]{lat + d[0], lon + d[1]};
    }

    /**
     * GCJ02 to WGS84, by subtracting the offset of a refined estimate (accurate to centimetres).
     *
     * @return [latitude, longitude]
     */
    public static double[] transformLocationFromGCJ02ToWGS84(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double wgsLat = lat;
        double wgsLon = lon;
        for (int i = 0; i < 3; i++) {
            double[] d = delta(wgsLat, wgsLon);
            wgsLat = lat - d[0];
            wgsLon = lon - d[1];
        }
        return new double[]{wgsLat, wgsLon};
    }

    /** A point in the given SRID, returned in the other one. */
    public static IGeoPoint transformLocation(IGeoPoint point, SRID srid) {
        if (point == null) {
            return null;
        }
        double[] r = transform(point.getLatitude(), point.getLongitude(), srid);
        return new GeoPoint(r[0], r[1]);
    }

    /** A JTS coordinate (x longitude, y latitude) in the given SRID, returned in the other one. */
    public static Coordinate transformLocation(Coordinate coordinate, SRID srid) {
        if (coordinate == null) {
            return null;
        }
        double[] r = transform(coordinate.y, coordinate.x, srid);
        return new Coordinate(r[1], r[0]);
    }

    /** A copy of the geometry (x longitude, y latitude) in the given SRID, in the other one. */
    public static Geometry transformLocation(Geometry geometry, final SRID srid) {
        if (geometry == null) {
            return null;
        }
        Geometry result = (Geometry) geometry.clone();
        result.apply(new CoordinateSequenceFilter() {
            @Override
            public void filter(CoordinateSequence seq, int i) {
                double[] r = transform(seq.getY(i), seq.getX(i), srid);
                seq.setOrdinate(i, CoordinateSequence.X, r[1]);
                seq.setOrdinate(i, CoordinateSequence.Y, r[0]);
            }

            @Override
            public boolean isDone() {
                return false;
            }

            @Override
            public boolean isGeometryChanged() {
                return true;
            }
        });
        result.geometryChanged();
        return result;
    }

    private static double[] transform(double lat, double lon, SRID from) {
        if (from == SRID.WGS84) {
            return transformLocationFromWGS84ToGCJ02(lat, lon);
        }
        return transformLocationFromGCJ02ToWGS84(lat, lon);
    }

    /** The GCJ02 offset [dLat, dLon] in degrees at a WGS84 point. */
    private static double[] delta(double lat, double lon) {
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
