/*
 * Declares asynchronous role and permission operations. Each one reports through a callback that
 * receives either a payload or an error code with a message, and a separate cancel method takes no
 * callback.
 */
package com.alnelio.management.team.managent.data;

import com.alnelio.management.team.managent.data.bean.RoleListBean;

import java.util.ArrayList;

public interface IPermissManagementReposition {

    void updatePermisAsyn (String roleId,String applyForId ,String applicant ,UpdatePermissOnListener listener);
    /**
     * Unlike the other operations it takes no listener, so a caller gets no outcome back.
     */
    void updatePositionAsyn ( String positionName);
    void getRoleListAsyn (String personId , GetAllPermisOnListener listener);
    void getAppliableForTeam( String applyForId ,PermissionsManagementDataListener<String> listener);
    void cancelTeamManagementRequest();


    interface PermissionsManagementDataListener<T>{
        void onSuccess(T data);
        void onFailed(int errorCode, String message);
    }
    interface UpdatePermissOnListener {
        void onSuccess(String info);
        void onFailed(int errorCode, String message);
    }
    interface GetAllPermisOnListener {
        void onSuccess(ArrayList<RoleListBean.DatasEntity.UserRoleListEntity> rooleListBeens);
        void onFailed(int errorCode, String message);
    }

}
