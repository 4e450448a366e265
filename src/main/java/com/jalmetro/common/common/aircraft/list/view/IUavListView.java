/*
 * View contract that a UAV list presenter drives: it receives a first full list, a refreshed list,
 * or a page of extra UavBean rows, and switches three separate progress indicators (initial load,
 * pull refresh, load more) through matching show and hide calls. Errors and notices reach the user
 * as a toast built from an error code and a message.
 */
package com.jalmetro.common.common.aircraft.list.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.list.prsenter.IUavListPresenter;

import java.util.List;

public interface IUavListView extends IBaseView<IUavListPresenter> {

    /**
     *  显示更多加载的UAV机具列表数据
     * @param uavBeanList
     */
    void showLoadMoreUavList(List<UavBean> uavBeanList);

    /**
     *  显示刷新的UAV机具列表数据
     * @param uavBeanList
     */
    void showRefreshUavList(List<UavBean> uavBeanList);

    /**
     * 显示UAV机具数据
     * @param uavBeanList
     */
    void showUavList(List<UavBean> uavBeanList);

    /** 显示刷新进度 */
    void showRefreshProgress();

    /** 隐藏刷新进度 */
    void hideRefreshProgress();

    /** 显示加载进度 */
    void showLoadingProgress();

    /** 隐藏加载进度 */
    void hideLoadingProgress();

    /** 显示加载更多进度 */
    void showLoadingMoreProgress();

    /** 隐藏加载更多进度 */
    void hideLoadingMoreProgress();

    /**
     * 当前机具显示相关的Toast
     * @param errorCode
     * @param message
     */
    void showToast(int errorCode,String message);
}
