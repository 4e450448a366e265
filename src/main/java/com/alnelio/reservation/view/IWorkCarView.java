/*
 * Lists what the presenter may ask the screen to do: show or hide loading, show the total and the
 * car list or an empty widget, toggle the off-season notice, proceed with a reservable car, and
 * show dialogs or toasts for refusals.
 */
package com.alnelio.reservation.view;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.base.IBaseView;
import com.alnelio.reservation.data.bean.WorkCarListBean;

import java.util.ArrayList;

public interface IWorkCarView extends IBaseView<IBasePresenter> {
    void showTotalWorkCar(int workCarNum);

    void showLoading();

    void hideloading();

    void isShowOffSeason(boolean isShow);

    void showWorkCarList(ArrayList<WorkCarListBean.WorkCar> workCarList);

    void canReservation(WorkCarListBean.WorkCar workCarBean);

    void showDialogCannotReserve(String message);

    void showDialogGotoOrderDetail(String errmsg, String orderNumber, String unionId);

    void showToast(int errorCode, String errorMsg);

    void showWorkCarIsEmptyWidget();
}
