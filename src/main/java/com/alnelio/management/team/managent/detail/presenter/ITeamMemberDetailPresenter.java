/*
 * Declares what the team member detail screen asks of its presenter: load a member, delete them,
 * list and change roles, check captain status, and toggle two per-member permissions.
 */
package com.alnelio.management.team.managent.detail.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface ITeamMemberDetailPresenter extends IBasePresenter {

    void getTeamMemberDetail( String teamMenberId, String applyId);
    //删除团队成员
    void deleteTeamMember(String applyForId);
    //获取权限列表
    void getRoleList(String teamId);
    //修改权限
    void updateRole(String roleId, String applyForId, String applicant);
    //开启或关闭无人机接单
    void setUavAllowCheck(boolean ischecked);

    void setAllowBookOrder(boolean isChecked);
    //是否有更改飞客权限
    void isWorkCarCaption(String teamId);

}
