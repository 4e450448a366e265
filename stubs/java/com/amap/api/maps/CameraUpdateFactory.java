// Stand-in for the AMap map SDK (its renderer needs native libraries): builds camera changes; newLatLngBounds centres on the bounds and picks the largest zoom that fits them.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double north = Math.max(bounds.northeast.latitude, bounds.southwest.latitude);
                double south = Math.min(bounds.northeast.latitude, bounds.southwest.latitude);
                double east = Math.max(bounds.northeast.longitude, bounds.southwest.longitude);
                double west = Math.min(bounds.northeast.longitude, bounds.southwest.longitude);
                double northY = Projection.mercatorY(north);
                double southY = Projection.mercatorY(south);
                LatLng center = new LatLng(Projection.latitudeOf((northY + southY) / 2), (east + west) / 2);
                float zoom = current.zoom;
                int usableWidth = width - 2 * padding;
                int usableHeight = height - 2 * padding;
                if (usableWidth > 0 && usableHeight > 0) {
                    // Fraction of the world (0..1) that the bounds span in x and y.
                    double spanX = (east - west) / 360.0;
                    double spanY = Math.abs(southY - northY);
                    double fitX = spanX > 0 ? usableWidth / (Projection.TILE_SIZE * spanX) : Double.MAX_VALUE;
                    double fitY = spanY > 0 ? usableHeight / (Projection.TILE_SIZE * spanY) : Double.MAX_VALUE;
                    double scale = Math.min(fitX, fitY);
                    if (scale != Double.MAX_VALUE) {
                        zoom = (float) (Math.log(scale) / Math.log(2));
                    }
                }
                return new CameraPosition(center, zoom, current.tilt, current.bearing);
            }
        };
    }
}
