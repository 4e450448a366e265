/*
 * Groups coordinates into square grid cells whose width depends on a level and returns one cluster
 * per non-empty cell. cluster turns each point into a cell key and collects point indexes under
 * it; createCluster then averages each cell's points into a centroid. The result order follows
 * HashMap iteration, not input order.
 */
package com.jalmetro.common.common.utils;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClusterLayer {

    /**
     * Both initial values are replaced by the constructor; the list is kept by reference, so later
     * changes to it show up in later cluster calls.
     */
    private List<Coordinate> mCoordinates = new ArrayList();
    private double mDistance = 20;
    /**
     * Indexed by level, 31 entries each half the one before, so level must be 0 to 30.
     */
    private double[] mEspg900913 = {156543.03390625, 78271.516953125,
            39135.7584765625, 19567.87923828125, 9783.939619140625,
            4891.9698095703125, 2445.9849047851562, 1222.9924523925781,
            611.4962261962891, 305.74811309814453, 152.87405654907226,
            76.43702827453613, 38.218514137268066, 19.109257068634033,
            9.554628534317017, 4.777314267158508, 2.388657133579254,
            1.194328566789627, 0.5971642833948135, 0.2985821416974068,
            0.1492910708487034, 0.0746455354243517, 0.0373227677121758,
            0.0186613838560879, 0.009330691928044, 0.004665345964022,
            0.002332672982011, 0.0011663364910055, 0.0005831682455027,
            0.0002915841227514, 0.0001457920613757};

    public ClusterLayer(List<Coordinate> coordinate, int distance) {
        mCoordinates = coordinate;
        mDistance = distance;
    }

    public List<Map<String, Object>> cluster(int level) {

        List< Map<String, Object>> result = new ArrayList<>();

       // Example: distance 20 at level 0 gives a cell width of 20 * 156543.03390625 =
       // 3130860.678125, so x = 5000000 falls in column 1.
       double distance = mDistance * mEspg900913[level];

        Map<String, List> dict = new HashMap<>();

        for (int i = 0, length = mCoordinates.size(); i < length; i++) {
            Coordinate p = mCoordinates.get(i);
            // Flooring keeps every cell the same width, including cells touching an axis.
            String key = (int) Math.floor(p.x / distance) + "-" + (int) Math.floor(p.y / distance);
            if (!dict.containsKey(key)) {
                dict.put(key, new ArrayList<Integer>());
            }
            dict.get(key).add(i);
        }

        for (Map.Entry<String, List> entry : dict.entrySet()) {
            // Every cell list holds at least one index, so createCluster never divides by zero; an
            // empty coordinate list gives an empty result.
            result.add(createCluster( entry.getValue()));
        }
        return result;
    }

    private Map createCluster(List<Integer> list) {

        double objX = 0;
        double objY = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            int index = list.get(i);
            Coordinate point = mCoordinates.get(index);
            objX += point.x;
            objY += point.y;

        }
        Coordinate centroid = new Coordinate(objX / list.size(), objY / list.size());
        Map<String, Object> values = new HashMap<>();
        values.put("centroid", centroid);
        // "list" holds indexes into mCoordinates, not the coordinates themselves.
        values.put("list", list);
        return values;
    }




}
