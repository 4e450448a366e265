package com.alnelio.management.team.managent.list.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.list.presenter.ITeamMemberListPresenter;

import java.util.ArrayList;

// 功能描述：团队成员展示列表的View层接口

public interface ITeamMangementListView extends IBaseView<ITeamMemberListPresenter> {

    // 展示加载进度
    void showLoadingProgress();

    // 关闭加载进度
    void hideLoadingProgress();

    // 展示错误信息
    void showToast(int errorCode, String msg);

    //展示团队成员列表
    void showTeamMenberList(ArrayList<TeamListBean.MemberInfo> memberList);

    // 展示团队队长的UI
    void showBossUiWidget(String teamName, String chargePhone);

    // 展示团队成员的UI
    void showMemberUiWidget(String teamName, String chargePhone);
    // 展示飞手的UI
    void showPilotUiWidget(String memberHeadUrl);

    // 根据网络接口返回的请求申请数量判断是否显示小红点
    void isShowRedPoint( int applyTeamNumberFromNet);

    // 将网络字符串转化显示
    void setApplyNumber(String applyNumberFromNet);

    // 展示微信分享界面
    void showWXShare(TeamInfoBean teamInfoBean);

    // 跳转到申请界面
    void gotoApplyToJoinTeamView();

    /**
     * 打开系统拨打电话dialog
     * @param chargePersonPhoneNumber   负责人电话
     */
    void showOpenSystemPhoneDialog(String chargePersonPhoneNumber);
}
