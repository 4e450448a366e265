/*
 * Declares the callbacks a presenter uses to drive the reservation order screen: the loading
 * indicator, unit prices grouped under integer keys, the order detail, a share dialog, error
 * messages and closing the screen.
 */
package com.alnelio.order.reservation.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.reservation.CropPriceBean;
import com.alnelio.order.reservation.ReservationOrderDetailBean;
import com.alnelio.order.reservation.presenter.IReservationOrderPresenter;

import java.util.List;
import java.util.Map;

/**
 * Typed with IReservationOrderPresenter, so IBaseView's presenter wiring accepts only that
 * presenter type.
 */
public interface IReservationOrderView extends IBaseView<IReservationOrderPresenter> {
    /**
     * 展示loading进度条
     */
    void showLoading();

    /**
     * 隐藏loading进度条
     */
    void hideLoading();

    /**
     * 更改页面全部服务为没有服务
     */
    void changeToNoReservationStatus();

    /**
     * 展示微信分享对话框
     */
    void showWeChatShareDialog(String url);

    /**
     * 设置作业类型单价
     */
    void setPriceView(Map<Integer, List<CropPriceBean>> dataList);

    /**
     * 设置预约详情描述
     *
     * @param data 预约详情
     */
    void setReservationDetail(ReservationOrderDetailBean data);

    /**
     * 完成当前View展示
     */
    void finishView();

    /**
     * 吐司显示错误信息
     *
     * @param errorMessageCode 错误码
     * @param errorMessageStr  错误string字符串，如果为null，显示对应errorMessageCode
     */
    void showToast(int errorMessageCode, String errorMessageStr);
}
