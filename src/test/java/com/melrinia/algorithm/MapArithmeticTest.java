package com.melrinia.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrinia.title.SRID;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import org.junit.Test;

/**
 * Plot measures (square metres, metres) and the WGS84/GCJ02 conversion the maps rest on.
 */
public class MapArithmeticTest {

    private static final GeometryFactory F = new GeometryFactory();

    /** A 0.001 by 0.001 degree square at latitude 30 (x longitude, y latitude). */
    private static Polygon square() {
        return F.createPolygon(new Coordinate[]{new Coordinate(120, 30), new Coordinate(120.001, 30),
                new Coordinate(120.001, 30.001), new Coordinate(120, 30.001), new Coordinate(120, 30)});
    }

    @Test
    public void areaAndPerimeterOfAPlot() {
        double side = 6378137.0 * Math.PI / 180 * 0.001;           // 111.32 m north-south
        double width = side * Math.cos(Math.toRadians(30.0005));   // 96.41 m east-west
        assertEquals(side * width, MapAlgorithm.area(square()), 1.0);
        assertEquals(2 * (side + width), MapAlgorithm.perimeter(square()), 0.5);
        // a line has a length and no area; nothing measures 0
        Geometry line = F.createLineString(new Coordinate[]{new Coordinate(120, 30), new Coordinate(120, 30.001)});
        assertEquals(side, MapAlgorithm.perimeter(line), 0.1);
        assertEquals(0, MapAlgorithm.area(line), 0);
        assertEquals(0, MapAlgorithm.area(null), 0);
    }

    @Test
    public void gcj02OffsetInChinaOnlyAndReversible() {
        double[] gcj = CoordinateTransform.transformLocationFromWGS84ToGCJ02(39.9, 116.4);
        double shift = MapAlgorithm.distance(39.9, 116.4, gcj[0], gcj[1]);
        assertTrue("Beijing shifts some hundred metres: " + shift, shift > 100 && shift < 1000);
        assertArrayEquals(gcj, MapAlgorithm.transform(39.9, 116.4), 0);
        double[] back = CoordinateTransform.transformLocationFromGCJ02ToWGS84(gcj[0], gcj[1]);
        assertArrayEquals(new double[]{39.9, 116.4}, back, 1e-7);
        // outside China nothing moves
        assertArrayEquals(new double[]{48.85, 2.35}, CoordinateTransform.transformLocationFromWGS84ToGCJ02(48.85, 2.35), 0);
    }

    @Test
    public void geometryIsConvertedFromTheGivenSridAndLeftIntact() {
        Polygon wgs = square();
        Geometry gcj = CoordinateTransform.transformLocation(wgs, SRID.WGS84);
        double[] first = CoordinateTransform.transformLocationFromWGS84ToGCJ02(30, 120);
        assertEquals(first[1], gcj.getCoordinates()[0].x, 1e-12);
        assertEquals(first[0], gcj.getCoordinates()[0].y, 1e-12);
        assertEquals(120, wgs.getCoordinates()[0].x, 0);
        Coordinate back = CoordinateTransform.transformLocation(gcj.getCoordinates()[0], SRID.GCJ02);
        assertEquals(120, back.x, 1e-7);
        assertEquals(30, back.y, 1e-7);
    }
}
