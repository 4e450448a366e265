package com.alnelio.alliance.join.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 加入联盟页面Presenter层接口
 */

public interface IAllianceJoinPresenter extends IBasePresenter {

    /**
     * 搜索联盟
     * @param allianceId 搜索条件
     */
    void searchAlliance(String allianceId);

    /**
     * 申请加入联盟
     *
     * @param allianceId 联盟id
     * @param position   列表中数据位置，list.get(position)
     */
    void applyToJoinAlliance(String allianceId, int position);

    /**
     * 处理无加入联盟权限时，按钮的点击事件
     */
    void processNoPermissionClick();
}
