/*
 * Names the two coordinate systems that the map views convert between.
 */
package com.melrinia.title;

public enum SRID {
    GCJ02("gcj02", 0),
    WGS84("wgs84", 4326);

    SRID(String type, int id) {

    }

}
