/*
 * Declares the screen's requests: load the cars, check the off-season, test whether a car may
 * reserve, and add or cancel a reservation.
 */
package com.alnelio.reservation.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.reservation.data.bean.WorkCarListBean;

public interface IWorkCarPresenter extends IBasePresenter {

  void getAllWorkCar();

  void getOffSeason();

  void isCanReserve(WorkCarListBean.WorkCar workCarBean);

  void addReserveForList(String reserveId);

  void cancelReserve(String reserveId);
}
