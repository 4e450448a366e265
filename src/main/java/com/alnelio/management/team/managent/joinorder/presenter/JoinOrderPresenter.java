/*
 * Loads the list of orders and tasks a team member joined and reports the outcome to the view. The
 * constructor registers itself with the view through setPresenter, so the view holds its presenter
 * as soon as construction returns. getTeamMemberJoinList shows loading and asks the repository
 * asynchronously; every callback hides loading before showing the list, the empty state or an
 * error toast.
 */
package com.alnelio.management.team.managent.joinorder.presenter;

import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.joinorder.view.IJoinOrderView;

import java.util.ArrayList;

/**
 * 团队成员参与列表请求逻辑
 */

public class JoinOrderPresenter implements IJoinOrderPresenter{

    private IJoinOrderView mView;
    private TeamManagementReposition mData;
    public JoinOrderPresenter(IJoinOrderView view,TeamManagementReposition data) {
        mView = view;
        mData = data;
        mView.setPresenter(this);
    }

    @Override
    public void getTeamMemberJoinList(String teamMenberId) {
        mView.showLoading();
        mData.getTeamMemberJoinOrderListAsyn(teamMenberId, new ITeamManagementRepositiory.OnGetTeamMemberJoinOrderListLitener() {
            @Override
            public void onSuccess(ArrayList<JoinOrderBean> orderList) {
                // Null and zero-size results both go to the empty state, so the view's list method
                // only ever receives a non-empty list.
                if(orderList == null || orderList.size() == 0) {
                    mView.hindloading();
                    mView.showJoinOrderIsEmpty();
                }else {
                    mView.hindloading();
                    mView.showTeamMenberJoinOrderList(orderList);
                }
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode,errorMsg);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
