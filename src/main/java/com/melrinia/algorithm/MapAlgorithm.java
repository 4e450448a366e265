package com.melrinia.algorithm;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;

/**
 * Measures on the earth (sphere of the WGS84 equatorial radius) for geometries whose coordinates
 * are x longitude, y latitude in degrees.
 */
public class MapAlgorithm {

    public static final double EARTH_RADIUS = 6378137.0;

    private MapAlgorithm() {
    }

    /**
     * Area in square metres of the polygons in the geometry (holes subtracted); 0 for points and
     * lines, and for null.
     */
    public static double area(Geometry geometry) {
        if (geometry == null) {
            return 0;
        }
        double area = 0;
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            Geometry part = geometry.getGeometryN(i);
            if (part instanceof Polygon) {
                Polygon polygon = (Polygon) part;
                area += ringArea(polygon.getExteriorRing().getCoordinates());
                for (int h = 0; h < polygon.getNumInteriorRing(); h++) {
                    area -= ringArea(polygon.getInteriorRingN(h).getCoordinates());
                }
            }
        }
        return area;
    }

    /**
     * Length in metres: the outline of a polygon (exterior ring), the length of a line, summed over
     * the parts of a collection; 0 for null.
     */
    public static double perimeter(Geometry geometry) {
        if (geometry == null) {
            return 0;
        }
        double length = 0;
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            Geometry part = geometry.getGeometryN(i);
            if (part instanceof Polygon) {
                length += length(((Polygon) part).getExteriorRing().getCoordinates());
            } else if (part instanceof LineString) {
                length += length(part.getCoordinates());
            }
        }
        return length;
    }

    /** Great-circle distance in metres between two latitude/longitude points. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * WGS84 to GCJ02 for a point given as latitude, longitude.
     *
     * @return [latitude, longitude]
     */
    public static double[] transform(double lat, double lon) {
        return CoordinateTransform.transformLocationFromWGS84ToGCJ02(lat, lon);
    }

    private static double length(Coordinate[] coordinates) {
        double length = 0;
        for (int i = 1; i < coordinates.length; i++) {
            length += distance(coordinates[i - 1].y, coordinates[i - 1].x,
                    coordinates[i].y, coordinates[i].x);
        }
        return length;
    }

    /** Spherical area of a ring (first point may or may not repeat at the end). */
    private static double ringArea(Coordinate[] ring) {
        int n = ring.length;
        if (n < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            Coordinate a = ring[i];
            Coordinate b = ring[(i + 1) % n];
            sum += Math.toRadians(b.x - a.x)
                    * (2 + Math.sin(Math.toRadians(a.y)) + Math.sin(Math.toRadians(b.y)));
        }
        return Math.abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2.0);
    }
}
