/*
 * Defines the calls a team-member detail screen offers to its presenter. Through them the
 * presenter pushes the member record, role list, toggle states, permission-based widget
 * visibility, dialogs, loading state and toasts, and it asks the screen for a Context. The
 * implementing screen owns every widget.
 */
package com.alnelio.management.team.managent.detail.view;

import android.content.Context;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.team.managent.data.bean.RoleListBean;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;
import com.alnelio.management.team.managent.detail.presenter.ITeamMemberDetailPresenter;

import java.util.ArrayList;

public interface ITeamMemberDetailView extends IBaseView<ITeamMemberDetailPresenter> {
    Context getActivityContent();    //获取上下文。

    void finish();


    void showLoading();

    /**
     * Stores a flag that the implementation reads when the title menu is tapped. When true, a
     * warning dialog opens instead of the delete popup.
     */
    void isWorkCarCaption(boolean isWorkCarCaption);

    void setToggleButtonIsChecked(boolean selected);//成员检查无人机开关

    void setBookToggleButtonIsChecked(boolean selected);//是否允许下单

    void fillUiContent(TeamPersonDetailBean.DatasEntity.TeamDetailEntity teamPersonDetailBean);//刷新UI

    void showDeleleMemberDialog(String fullName); //删除成员

    void showIsWorkCarCaptionDialog(String fullName);   //提示是否能删除成员

    void showRoleList(ArrayList<RoleListBean.DatasEntity.UserRoleListEntity> selectrolist);   //显示团队内所以角色信息

    void hindloading();

    /**
     * RoleId is a numeric string. The implementation shows a fallback label when it is null or not
     * a number.
     */
    void showRole(String RoleId);

    /**
     * A non-empty message is shown as is. Otherwise the implementation maps messageCode to a
     * string resource.
     */
    void showToast(int messageCode, String message);

    //拥有司队角色修改权限  llRole  ivRightRole
    void showModifyRoleUiWidget(boolean isShow);

    //拥有司队别名修改权限  llPosition  ivRightPosition
    void showModifyRoleAliasUiWidget(boolean isShow);

    //拥有删除成员权限   ivTitleMenu 和 teamHint
    void showAddRemoveMemberUiWidget(boolean isShow);

    //检查无人机权限   allowCheckLinearLayout和allowCheckUpLine
    void showAllowCheckUavUiWidget(boolean isShow);

    //是否允许订单播报权限   allowBookLinearLayout
    void showAllowBookUiWidget(boolean isShow);

    void showLoading(boolean isHpro);
}
