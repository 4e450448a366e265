package com.alnelio.order.memberstate.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 成员状态的presenter
 */

public interface IMemberStatePresenter extends IBasePresenter {

/**
 * 获取成员状态详情数据
 */
    void getMemberStateInfo(String teamId, String orderId,boolean isSelfOperatingOrder, int state,String msgType);
}
