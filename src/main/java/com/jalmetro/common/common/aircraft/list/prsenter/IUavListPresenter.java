package com.jalmetro.common.common.aircraft.list.prsenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * des:无人机Presenter
 */
public interface IUavListPresenter extends IBasePresenter {


    /**
     * 获取已有无人机列表信息
     *
     * @param reserveId           订单ID
     * @param addWorkCarSelectUav 新增工作车选择无人机标识
     * @param uid                 用户Id
     */
    void getUavList(String uid, String addWorkCarSelectUav, String reserveId);

    /**
     * 获取用户已有无人机列表信息
     *
     * @param reserveId           订单ID
     * @param addWorkCarSelectUav 新增工作车选择无人机标识
     * @param uid                 用户Id
     */
    void getUavByUser(String uid, String addWorkCarSelectUav, String reserveId);

    /**
     * 刷新无人机列表信息
     *
     * @param uid                 用户Id
     * @param reserveId           订单ID
     * @param addWorkCarSelectUav 新增工作车选择无人机标识
     */
    void refreshNewlyUavList(String uid, String addWorkCarSelectUav, String reserveId);

    /**
     * 刷新已有无人机列表信息
     *
     * @param reserveId           订单ID
     * @param addWorkCarSelectUav 新增工作车选择无人机标识
     * @param uid                 用户Id
     */
    void refreshNewlyUavByUser(String uid, String addWorkCarSelectUav, String reserveId);

    /**
     * 加载更多无人机列表信息
     *
     * @param uid 用户Id
     */
    void loadMoreUavList(String uid);

    /**
     * 删除机具
     *
     * @param uavId 动力机具Id
     * @param uid   用户Id
     */
    void deleteUav(int uavId, String uid);
}
