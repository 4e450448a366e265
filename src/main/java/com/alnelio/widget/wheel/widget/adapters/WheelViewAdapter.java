package com.alnelio.widget.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for wheel adapters
 */
public interface WheelViewAdapter {

	/**
     * Gets items count
     * @return the count of wheel items
	 * 获取总共条目
     */
    int getItemsCount();
    
    /**
     * Get a View that displays an item
     * @param index the item index in adapter
     * @param cachedView the cached view
     * @param parent the parent ViewGroup
	 * 获取wheelView
     * @return the wheel item View
     */
    View getItem(int index, View cachedView, ViewGroup parent);
    
    /**
     * Get a View that displays the empty wheel's item placed before the first or after the last item
     * @param cachedView the cached view
     * @param parent the parent ViewGroup
     * @return the empty item View
     */
    View getEmptyItem(View cachedView, ViewGroup parent);
    
    /**
     * Register an observer that is called when adapter pr data in adapter changed
     * @param observer the observer to be registered
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer
     * @param observer the observer to be unregistered
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
