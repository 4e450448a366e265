package com.alnelio.management.team.managent.list.presenter;

import com.jalmetro.common.base.IBasePresenter;

// 功能描述：团队成员列表的P层管理接口

public interface ITeamMemberListPresenter extends IBasePresenter {

    // 获取团队成员列表
    void getTeamMemberList(String userId);

    // 获取可申请的团队并发起网络请求用以判断是否可跳转到挂靠界面
    void getAppliableForTeam(String userId);

    // 获取团队信息及分享到WX
    void getTeamInfoAndWxShare(String userId);
}
