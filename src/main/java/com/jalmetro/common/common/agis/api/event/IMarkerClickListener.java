/*
 * Callback receiving the marker object that was clicked on the map.
 */
package com.jalmetro.common.common.agis.api.event;

import com.jalmetro.common.common.agis.api.IMarker;

public interface IMarkerClickListener {

    public void onMarkerClickListener(IMarker marker);
}
