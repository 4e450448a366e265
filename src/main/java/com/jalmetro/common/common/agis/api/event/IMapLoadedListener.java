/*
 * Callback fired when map loading finishes; it takes no arguments.
 */
package com.jalmetro.common.common.agis.api.event;

public interface IMapLoadedListener {

    public void onMapLoadedListener();
}
