/*
 * Contract the add-UAV presenter uses to drive its screen: progress, toasts, navigation, the photo
 * list, a dialog, and the brand/model choices.
 */
package com.alnelio.personal.uav.adjunction.view;

import android.support.annotation.WorkerThread;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.alnelio.personal.uav.adjunction.presenter.IAddUavPresenter;

import java.util.List;

public interface IAddUavView extends IBaseView<IAddUavPresenter> {
    void showLoadingProgress();

    void hideLoadingProgress();

    void showToast(int showCode, String msg);

    void gotoUavListPage();

    /**
     * Annotated as called on a worker thread, so an implementation that touches views here must
     * switch to the main thread itself.
     */
    @WorkerThread
    void showPictures(List<String> url);

    void showBindingInvalidFlowMeterDialog();

    void showAllUavBrandModelNumber(List<UavBean.UavBrandModelBean> uavBrandModelBeans);
}
