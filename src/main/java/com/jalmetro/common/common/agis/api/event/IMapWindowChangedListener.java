/*
 * Callback signalling that the visible map window changed, without passing the new bounds.
 */
package com.jalmetro.common.common.agis.api.event;

public interface IMapWindowChangedListener {

    public void onMapWindowChangedListener();
}
