/*
 * Concrete map view that scales tiles to screen density when built from XML attributes, and
 * extends coordinate conversion to markers as well as overlays.
 */
package com.melrinia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melrinia.overlay.BaseMarker;
import com.melrinia.overlay.BaseOverlay;
import com.melrinia.title.SRID;

import java.util.List;

import org.osmdroid.views.overlay.Overlay;

public class MelriNiaMapView extends BaseMapView {

    public MelriNiaMapView(Context context) {
        super(context);
    }

    public MelriNiaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initMapSetting();
    }

    /**
     * Walks the overlay manager's list and converts both BaseOverlay and BaseMarker instances,
     * where the base version converts BaseOverlay only.
     */
    @Override
    public void transformSpatialReference(SRID sourceSRID, SRID targetSRID) {
        final List<Overlay> itemizedOverlays = getOverlayManager().overlays();
        for (Overlay itemizedOverlay : itemizedOverlays) {
            if (itemizedOverlay instanceof BaseOverlay) {
                ((BaseOverlay) itemizedOverlay).transformSpatialReference(
                        sourceSRID, targetSRID);
            } else if (itemizedOverlay instanceof BaseMarker) {
                ((BaseMarker) itemizedOverlay).transformSpatialReference(
                        sourceSRID, targetSRID);
            }
        }
    }

    /**
     * Runs only from the attribute constructor, after the base setup has already chosen the tile
     * source.
     */
    private void initMapSetting() {
        setTilesScaledToDpi(true);//按屏幕密度缩放瓦片
    }
}
