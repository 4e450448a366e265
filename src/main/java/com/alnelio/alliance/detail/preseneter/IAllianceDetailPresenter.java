package com.alnelio.alliance.detail.preseneter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 联盟详情页面的行为主席接口
 *
 */
public interface IAllianceDetailPresenter extends IBasePresenter {

    /**
     * 获取联盟的详细信息
     * @param allianceId 联盟编号
     * @param orderNumber 订单编号
     */
    void getAllianceDetail(String allianceId, String orderNumber);

    /**
     * 解散该联盟
     * @param allianceId 联盟编号
     */
    void dissolveAlliance(String allianceId);

}
