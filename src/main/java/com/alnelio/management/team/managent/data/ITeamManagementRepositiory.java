/*
 * Declares the asynchronous team-member operations: deleting a member, loading the member list, a
 * member's details and joined orders, team info, a work-car check, and switching two per-member
 * permissions. Every call hands its result to a listener that has a success method and a failure
 * method carrying an error code and a message. The listener interfaces differ mainly in name and
 * payload type, and two of them are generic over the payload.
 */
package com.alnelio.management.team.managent.data;

import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;

import java.util.ArrayList;

public interface ITeamManagementRepositiory {

    /**
     * These two take neither arguments nor a listener.
     */
    void addTeamMenberAsyn( );
    void updateTeamMemberAsyn( );
    void deleteTeamMemberAsyn(String personId, OnDeleteMemberOnListener onDeleteMemberOnListener);
    /**
     * Declares both a boolean return and a String callback result for the same question.
     */
    boolean isWorkCarCaptain(String personId, OnCallBack<String> onCallBack);
    void getTeamMemberJoinOrderListAsyn(String personId, OnGetTeamMemberJoinOrderListLitener onGetTeamMemberJoinOrderListLitener);
    void getTeamMemberListAsyn(String applyForId, boolean fromReservationPage, OnGetTeamMemberListLitener onGetTeamMemberListLitener);
    void getTeamMemberDetailAsyn( String personId ,String teamId ,OnGetTeamMemberDetailLitener onGetTeamMemberDetailLitener);
    void getTeamInfoAsyn(String personId , TeamManagementDataListener<TeamInfoBean> listener);
    void cancelTeamManagementRequest();

    /**
     * Both permission switches here report through OnSetUavAllowCheckLitener, with a String
     * message on success.
     */
    void setUavAllowCheckAsyn(boolean IsUavAllowCheck, String personId, OnSetUavAllowCheckLitener onSetUavAllowCheckLitener);

    void setTeamMemberAllowBookOrderAsyn(boolean isBookOrder, String personId, OnSetUavAllowCheckLitener onSetUavAllowCheckLitener);

    public interface OnGetTeamMemberListLitener {
        void getSuccess(TeamListBean teamList);
        void getFailed(int errorCode, String message);
    }
    public interface OnCallBack<T> {
        void onSuccess(T result);
        void onFailed(int errorCode, String message);
    }

    public interface OnGetTeamMemberJoinOrderListLitener {
        void onSuccess(ArrayList<JoinOrderBean> joinOrderBeen);
        void onFailed(int errorCode, String message);
    }
    public  interface OnDeleteMemberOnListener {
        void onSuccess(String message);
        void onFailed(int errCode , String message);
    }
    public interface OnGetTeamMemberDetailLitener {
        void getSuccess(TeamPersonDetailBean personDetailBean);
        void getFailed(int errorCode, String message);
    }
    public interface TeamManagementDataListener<T> {
        void onSuccess(T data);
        void onFailed(int errorCode, String message);
    }
    public interface OnSetUavAllowCheckLitener{
        void getSuccess(String message);
        void getFailed(int errorCode, String message);
    }

}
