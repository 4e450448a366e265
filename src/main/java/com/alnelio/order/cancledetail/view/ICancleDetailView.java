/*
 * Callbacks the cancelled-order presenter uses to drive its screen: loading state, messages,
 * closing, and delivering the loaded details.
 */
package com.alnelio.order.cancledetail.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.cancledetail.data.bean.CancleDetailBean;
import com.alnelio.order.cancledetail.presenter.ICancaleDetailPresenter;

/***
 * 描述: View接口
 */
public interface ICancleDetailView extends IBaseView<ICancaleDetailPresenter> {

    /***
     * 显示loading框
     */
    void showloading();

    /***
     * 隐藏loading框
     */
    void hindloading();

    /***
     * 显示框
     * @param errorcode 错误码
     * @param msg 错误信息
     */
    void showToast(int errorcode, String msg);

    /**
     * 关闭当前界面
     */
    void finishActivity();

    /**
     * Delivers the loaded cancellation details; the activity keeps the bean and shows its progress
     * list.
     */
    void setCancleDetailInfo(CancleDetailBean cancleDetailInfo);
}
