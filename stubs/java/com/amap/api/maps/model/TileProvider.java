// Stand-in for the AMap map SDK (its renderer needs native libraries): a source of map tiles (nothing is drawn).
package com.amap.api.maps.model;

public interface TileProvider {
}
