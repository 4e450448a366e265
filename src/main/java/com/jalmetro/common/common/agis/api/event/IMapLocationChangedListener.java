/*
 * Callback receiving each new location reported by the map's positioning.
 */
package com.jalmetro.common.common.agis.api.event;

import com.jalmetro.common.common.agis.location.ILocation;

public interface IMapLocationChangedListener {

    public void onMapLocationChangedListener(ILocation location);
}
