// Stand-in for the AMap map SDK (its renderer needs native libraries): the colours and start points of a heat map.
package com.amap.api.maps.model;

public final class Gradient {

    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors == null || startPoints == null || colors.length != startPoints.length) {
            throw new IllegalArgumentException("colors and startPoints must have the same length");
        }
        this.colors = colors.clone();
        this.startPoints = startPoints.clone();
    }

    public int[] getColors() {
        return colors.clone();
    }

    public float[] getStartPoints() {
        return startPoints.clone();
    }
}
