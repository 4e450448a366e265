package com.alnelio.personal.uav.selection.presenter;

import com.jalmetro.common.common.aircraft.data.IUavDataSource;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.list.prsenter.UavListPresenter;
import com.jalmetro.common.common.aircraft.list.view.IUavListView;

import java.util.List;

/**
 * Presenter for a UAV selection list that adds one step on top of the list presenter: binding the
 * UAVs the user picked to an order identified by clientIDOrID.
 */
public abstract class ISelectionUavListPresenter extends UavListPresenter {
    /**
     * Selection Uav List Presenter 初始化
     * @param view 待注入的 view
     * @param uavDataSource 待注入的 uavDataSource
     */
    public ISelectionUavListPresenter(IUavListView view , IUavDataSource uavDataSource) {
        super(view, uavDataSource);
    }

    /**
     * 传进来的所有数据均为用户选定的 uav bean
     * @param selectionUavBeans 传进来的所有数据均为用户选定的 uav bean
     * @param clientIDOrID clientID or ID
     */
    public abstract void boundUavId2Order(List<UavBean> selectionUavBeans , String clientIDOrID);
}
