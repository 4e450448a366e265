package com.alnelio.personal.uav.detail.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.alnelio.personal.uav.detail.presenter.IUavDetailPresenter;

import java.util.List;

/**
 * Uav Detail View Interface
 */
public interface IUavDetailView extends IBaseView<IUavDetailPresenter> {

    /**
     * The same UavBean can be shown read-only or editable, and the method called decides which
     * mode the page is in.
     */
    void showNonEditableUavDetail(UavBean uav);

    void showEditableUavDetail(UavBean uav);

    void showToast(int code, String msg);

    void showLoadingProgress();

    void hideLoadingProgress();

    /**
     * Opens the flight path screen for the given flow meter id.
     */
    void gotoAircraftPathView(String flowMeterId);

    void showAllUavBrandModelNumber(List<UavBean.UavBrandModelBean> brandModelBeans);

    void showPictures(List<String> pictures);
}
