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
     * Takes the flight path page address as a string for the view to open.
     */
    void gotoAircraftPathView(String urlHtml5Flightpath);

    void showAllUavBrandModelNumber(List<UavBean.UavBrandModelBean> brandModelBeans);

    void showPictures(List<String> pictures);
}
