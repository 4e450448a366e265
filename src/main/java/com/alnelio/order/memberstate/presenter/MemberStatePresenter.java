/*
 * Connects the member-state screen to its repository. The constructor hands itself to the view.
 * getMemberStateInfo shows a loading state and asks the repository for data. In the listener it
 * turns the result into view calls for the header, the list or the empty page, or it closes the
 * screen. Of the lifecycle hooks only destroy does any work: it cancels the repository request.
 */
package com.alnelio.order.memberstate.presenter;

import com.alnelio.order.memberstate.data.IMemberStateRepository;
import com.alnelio.order.memberstate.data.MemberStateRepository;
import com.alnelio.order.memberstate.data.bean.MemberStateBean;
import com.alnelio.order.memberstate.view.IMemberStateView;

import java.util.ArrayList;

/**
 * 成员状态的presenter
 */

public class MemberStatePresenter implements IMemberStatePresenter {
    private IMemberStateView mView;
    private MemberStateRepository mData;

    public MemberStatePresenter(IMemberStateView view, MemberStateRepository data){
        mView = view;
        mData = data;
        // Registering here means the view gets its presenter just by constructing this object, and
        // the activity relies on that.
        mView.setPresenter(this);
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
        mData.cancelTeamManagementRequest();
    }

    /**
     * 获取成员状态详情数据
     * @param teamId    团队ID
     * @param orderId   订单ID
     * @param isSelfOperatingOrder 是否自营单
     * @param state 任务状态
     */
    @Override
    public void getMemberStateInfo(String teamId, String orderId,boolean isSelfOperatingOrder, int state,String msgType) {
        mView.showLoading();
        mData.getMemberStateInfo(teamId,orderId, isSelfOperatingOrder, state, msgType,new IMemberStateRepository.OnMemberStateListener(){

            @Override
            public void onSuccess(MemberStateBean memberStateBean) {
                mView.hindloading();

                if(memberStateBean != null){
                    //设置头布局
                    mView.showHeadView(memberStateBean);
                    ArrayList<MemberStateBean.MemberStateListBean> list = memberStateBean.getMemberStateList();
                    // A null list and an empty list both count as no data. The name-based empty
                    // text is set on both branches, so it is ready whichever view ends up shown.
                    if(list == null || list.size()==0){
                        mView.showNoDate();
                        mView.showNoDataViewText(memberStateBean);
                    } else {
                        mView.showMemberStateList(list);
                        mView.showNoDataViewText(memberStateBean);
                    }
                }else {
                    mView.fininsActivity();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mView.showToast(errorCode, errorMessage);
                mView.hindloading();
                // Only this one error code also closes the screen; any other failure leaves it
                // open after the toast.
                if (errorCode == 105002){
                    mView.fininsActivity();
                }
            }
        });
    }
}
