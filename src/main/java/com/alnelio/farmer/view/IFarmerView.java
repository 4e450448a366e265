/*
 * Callbacks the list presenter uses to drive the list screen: loading, messages, closing with an
 * error, showing rows or the empty state, and reacting after a delete.
 */
package com.alnelio.farmer.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.farmer.data.bean.FarmerBean;
import com.alnelio.farmer.presenter.IFarmerPresenter;

import java.util.List;

/**
 * 服务员列表
 */
public interface IFarmerView extends IBaseView<IFarmerPresenter> {
    void showProgressLoading();

    void hideLoading();

    void finishActivity(String errMsg);

    void showToast(int errorCode, String msg);

    void showFarmerList(List<FarmerBean> farmerList);

    void showDeleteWidget();

    void showFarmerIsEmptyWidget();
}
