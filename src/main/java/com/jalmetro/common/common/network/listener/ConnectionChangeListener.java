/*
 * Callback contract for reporting a change in connection state as an integer.
 */
package com.jalmetro.common.common.network.listener;

public interface ConnectionChangeListener {	
	void onConnectionChanged(int state);
}
