/*
 * Declares the calls through which a demand-list presenter updates the screen: list or empty
 * state, refresh and loading indicators, messages, and removal of one row.
 */
package com.alnelio.management.demand.list.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.management.demand.list.presenter.IEppoDemandListPresenter;

import java.util.ArrayList;

public interface IEppoDemandListView extends IBaseView<IEppoDemandListPresenter> {
    void showToast(int type, String tip);

    void showDataListWidget(ArrayList<DemandBean.DatasEntity.DemandEntity> list);

    void showDataEmptyWidget();

    void demandListnotifyDataSetChanged();

    void endRefreshing();

    void showLoading();

    void onBeginRefreshing();

    void hideLoading();

    /**
     * pos is the row's index in the shown list.
     */
    void deleteLocalDemand(int pos);
}
