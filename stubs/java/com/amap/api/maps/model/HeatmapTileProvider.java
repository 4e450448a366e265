// Stand-in for the AMap map SDK (its renderer needs native libraries): keeps a heat map's points and gradient (nothing is drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class HeatmapTileProvider implements TileProvider {

    private final List<LatLng> data;
    private final Gradient gradient;

    private HeatmapTileProvider(List<LatLng> data, Gradient gradient) {
        this.data = data;
        this.gradient = gradient;
    }

    public List<LatLng> getData() {
        return Collections.unmodifiableList(data);
    }

    public Gradient getGradient() {
        return gradient;
    }

    public static final class Builder {

        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> points) {
            data = new ArrayList<>(points);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(data, gradient);
        }
    }
}
