/*
 * Adds the hook the presenter calls once UAVs are bound to an order.
 */
package com.alnelio.personal.uav.selection.view;

import com.jalmetro.common.common.aircraft.list.view.IUavListView;

public interface ISelectionUavListView extends IUavListView{
    void commitSuccess();
}
