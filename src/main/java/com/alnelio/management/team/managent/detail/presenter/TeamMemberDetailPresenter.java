/*
 * Connects the team member detail view to two repositories: each method starts an asynchronous
 * request and shows a loading state, and its callback hides loading and pushes results, toasts or
 * toggle states back into the view. getTeamMemberDetail must succeed first, because it stores the
 * member's apply id in mApplyForId, which the two toggle methods later send; until then that field
 * is null. Permission checks come from the shared PlatformPermissionsManagementUtil instance, and
 * destroy cancels pending requests in both repositories.
 */
package com.alnelio.management.team.managent.detail.presenter;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.data.IPermissManagementReposition;
import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.PermissManagementReposition;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.RoleListBean;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;
import com.alnelio.management.team.managent.detail.view.ITeamMemberDetailView;

import java.util.ArrayList;

/**
 * 团队管理：团队成员详情中间层
 */
public class TeamMemberDetailPresenter implements ITeamMemberDetailPresenter {
    private final ITeamMemberDetailView mView;
    private final TeamManagementReposition mTeamManagementReposition;
    private final PermissManagementReposition mPermissManagementReposition;
    /**
     * Holds the String form of the int apply id, so 42 becomes "42".
     */
    private String mApplyForId;

    /**
     * Registers itself on the view right away, so the view holds this presenter as soon as
     * construction ends.
     */
    public TeamMemberDetailPresenter(ITeamMemberDetailView view, TeamManagementReposition data, PermissManagementReposition permissManagementReposition) {
        this.mView = view;
        this.mTeamManagementReposition = data;
        this.mPermissManagementReposition = permissManagementReposition;
        view.setPresenter(this);
    }

    @Override
    public void destroy() {
        // Asks both repositories to cancel their outstanding requests; create, start and stop do
        // nothing.
        mPermissManagementReposition.cancelTeamManagementRequest();
        mTeamManagementReposition.cancelTeamManagementRequest();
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
    public void getTeamMemberDetail( String teamMenberId, String applyId) {
        mView.showLoading();
        mTeamManagementReposition.getTeamMemberDetailAsyn(teamMenberId, applyId, new ITeamManagementRepositiory.OnGetTeamMemberDetailLitener() {
            @Override
            public void getSuccess(TeamPersonDetailBean teamMemberBean) {
                // Loading is hidden on both the success and failure paths, the same pairing that
                // every request below uses.
                mView.hindloading();
                TeamPersonDetailBean.DatasEntity.TeamDetailEntity teamDetail = teamMemberBean.getDatas().getTeamDetail();
                mView.fillUiContent(teamDetail);
                // The member's applicant id drives the permission checks below, and the apply id
                // is kept for the later toggle requests.
                String targetUserId = teamDetail.getApplicant();
                mApplyForId = String.valueOf(teamDetail.getApplyForId());
                boolean canModifyRoleOfTargetUser = PlatformPermissionsManagementUtil.getInstance().hasPermission2ModifyRoleOfUser(targetUserId);
                boolean canAllowCheckUav = PlatformPermissionsManagementUtil.getInstance().hasPermission2UavAllowCheck(targetUserId);
                boolean canModifyRoleAliasOfTargetUser = PlatformPermissionsManagementUtil.getInstance().hasPermission2ModifyRoleAliasOfUser(targetUserId);
                boolean canRemoveTargetUserFromTeam = PlatformPermissionsManagementUtil.getInstance().hasPermission2RemoveUserFromTeam(targetUserId, "-1");

                mView.showModifyRoleUiWidget(canModifyRoleOfTargetUser);
                mView.showModifyRoleAliasUiWidget(canModifyRoleAliasOfTargetUser);
                mView.showAddRemoveMemberUiWidget(canRemoveTargetUserFromTeam);
                mView.showAllowCheckUavUiWidget(canAllowCheckUav);
                // The booking switch is shown under the same UAV-check permission as the UAV
                // switch.
                mView.showAllowBookUiWidget(canAllowCheckUav);
                // A reserveOrderFlag of 0 turns the booking switch on; any other value turns it
                // off.
                mView.setBookToggleButtonIsChecked(teamDetail.getReserveOrderFlag()==0?true:false);
                //0:允许飞客制单    1：不允许飞客制单     开关的状态显示
                int switchFlag = teamDetail.getSwitchFlag();
                // Flag 0 or any unexpected value turns the switch on; only 1 turns it off, so a
                // flag of 2 still shows it on.
                switch (switchFlag){
                    case 0:
                        mView.setToggleButtonIsChecked(true);
                        break;
                    case 1:
                        mView.setToggleButtonIsChecked(false);
                        break;
                    default:
                        mView.setToggleButtonIsChecked(true);
                        break;
                }

            }
            @Override
            public void getFailed(int errcode, String errorMsg) {
                mView.hindloading();
            }
        });
    }

    @Override
    public void getRoleList(String teamId) {
        mView.showLoading();
        mPermissManagementReposition.getRoleListAsyn(teamId, new IPermissManagementReposition.GetAllPermisOnListener() {
            @Override
            public void onSuccess(ArrayList<RoleListBean.DatasEntity.UserRoleListEntity> allRoleList) {
                mView.hindloading();
                mView.showRoleList(allRoleList);
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode,errorMsg);
            }
        });
    }

    @Override
    public void isWorkCarCaption(String teamId) {
        mView.showLoading();
        mTeamManagementReposition.isWorkCarCaptain(teamId, new ITeamManagementRepositiory.OnCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                mView.hindloading();
                // Only the exact string "0" counts as true; null, "1" or any other text gives
                // false.
                mView.isWorkCarCaption(data !=null && "0".equals(data));
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode,errorMsg);
            }
        });
    }

    @Override
    public void deleteTeamMember(String teamMenberId) {

        mView.showLoading();
        mTeamManagementReposition.deleteTeamMemberAsyn(teamMenberId, new ITeamManagementRepositiory.OnDeleteMemberOnListener() {
            @Override
            public void onSuccess(String msg) {
                mView.hindloading();
                // Success messages are shown with code 0, and the view is then finished after a
                // successful delete.
                mView.showToast(0,msg);
                mView.finish();

            }
            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode,errorMsg);
            }
        });
    }

    @Override
    public void updateRole(final String stayUpdateRoleId, String applyForId,String applicant) {
        mView.showLoading();
        mPermissManagementReposition.updatePermisAsyn(stayUpdateRoleId, applyForId, applicant, new IPermissManagementReposition.UpdatePermissOnListener() {
            @Override
            public void onSuccess(String msg) {
                mView.hindloading();
                mView.showToast(0,msg);
                mView.showRole(stayUpdateRoleId);
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode,errorMsg);
            }
        });
    }

    @Override
    public void setUavAllowCheck(final boolean ischecked) {
        // The statistics event is recorded before the request, so it is counted whether or not the
        // change succeeds.
        BaiDuStatisticsTool.getInstance(mView.getActivityContent()).addEventPoint(mView.getActivityContent().getString(R.string.bdstatistics_uva_check_teammemeber_authority));
        mView.showLoading(false);
        mTeamManagementReposition.setUavAllowCheckAsyn(ischecked,mApplyForId, new ITeamManagementRepositiory.OnSetUavAllowCheckLitener() {
            @Override
            public void getSuccess(String msg) {
                mView.hindloading();
                mView.showToast(0,msg);
                mView.setToggleButtonIsChecked(ischecked);

            }
            @Override
            public void getFailed(int errcode, String errorMsg) {
                mView.hindloading();
                // On failure the switch is set to the opposite of the requested state: asking for
                // true and failing sets it back to false.
                mView.setToggleButtonIsChecked(!ischecked);
                mView.showToast(errcode,errorMsg);
            }
        });
    }

    @Override
    public void setAllowBookOrder(final boolean isChecked) {
        BaiDuStatisticsTool.getInstance(mView.getActivityContent()).addEventPoint(mView.getActivityContent().getString(R.string.bdstatistics_book_order_check_teammemeber_authority));
        mView.showLoading(false);
        mTeamManagementReposition.setTeamMemberAllowBookOrderAsyn(isChecked,mApplyForId, new ITeamManagementRepositiory.OnSetUavAllowCheckLitener() {
            @Override
            public void getSuccess(String msg) {
                mView.hindloading();
                mView.showToast(0,msg);
                mView.setBookToggleButtonIsChecked(isChecked);

            }
            @Override
            public void getFailed(int errcode, String errorMsg) {
                mView.hindloading();
                // This is the same revert-on-failure pattern as the UAV switch, applied to the
                // booking switch.
                mView.setBookToggleButtonIsChecked(!isChecked);
                mView.showToast(errcode,errorMsg);
            }
        });
    }
}
