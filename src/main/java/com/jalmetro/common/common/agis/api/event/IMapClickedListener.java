/*
 * Callback invoked when the map itself is clicked; it carries no click position.
 */
package com.jalmetro.common.common.agis.api.event;

public interface IMapClickedListener {

    public void onMapClickedListener();
}
