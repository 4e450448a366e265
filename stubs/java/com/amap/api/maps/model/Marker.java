// Stand-in for the AMap map SDK (its renderer needs native libraries): a marker the map keeps, with its id, position, snippet and clickable flag.
package com.amap.api.maps.model;

public final class Marker {

    private final String id;
    private LatLng position;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean clickable = true;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
