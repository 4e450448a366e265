/*
 * Declares what the work-area presenter calls back on the screen: loading state, the province
 * list, the cities of one province, and errors.
 */
package com.alnelio.order.reservation.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.reservation.bean.CityBean;
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.alnelio.order.reservation.presenter.IReservationOrderWorkAreaPresenter;

import java.util.List;

/**
 * getCitySuccess carries the province code so the view can tell which province a city list
 * answers.
 */
public interface IReservationOrderWorkAreaView extends IBaseView<IReservationOrderWorkAreaPresenter> {

    /**
     * 展示进度条
     */
    void showLoading();

    /**
     * 隐藏进度条
     */
    void hideLoading();

    /**
     * 获取省份列表成功
     */
    void getProvinceSuccess(List<ProvinceBean> provinceList);

    /**
     * 获取城市列表成功
     */
    void getCitySuccess(String provinceCode, List<CityBean> cityList);

    /**
     * 吐司显示错误信息
     *
     * @param errorCode 错误码
     * @param msg       错误string字符串，如果为null，显示对应errorCode
     */
    void showToast(int errorCode, String msg);
}
