package com.alnelio.management.team.managent.joinorder.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.joinorder.presenter.IJoinOrderPresenter;

import java.util.ArrayList;

/**
 * 团队成员参与订单
 */

public interface IJoinOrderView extends IBaseView<IJoinOrderPresenter>{

    /**
     * 取消加载
     */
    void hindloading();

    /**
     * 显示toast
     * @param errorCode
     * @param msg
     */
    void showToast(int errorCode, String msg);

    /**
     * 加入列表为空
     */
    void showJoinOrderIsEmpty();

    /**
     * 加入订单列表
     * @param joinOrderBeanList
     */
    void showTeamMenberJoinOrderList(ArrayList<JoinOrderBean> joinOrderBeanList);

    /**
     * 显示加载
     */
    void showLoading();
}
