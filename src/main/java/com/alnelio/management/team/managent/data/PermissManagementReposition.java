/*
 * Implements the permission operations by sending requests through the NetWorkActions singleton
 * and passing each reply on to the caller's listener. A server reply with error code 0 counts as
 * success, and any other code is passed on with the reply's info text. Transport failures become
 * one of three BaseMessageCodes values with no message. Each request is tagged with a random
 * double stored in mRequestTagList, and cancelTeamManagementRequest cancels every stored tag.
 */
package com.alnelio.management.team.managent.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.management.team.managent.data.bean.RoleListBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;

import okhttp3.Request;

public class PermissManagementReposition implements IPermissManagementReposition{

    /**
     * Holds the tags of every request this instance has started, in start order; entries are added
     * but never removed.
     */
    private ArrayList<Double> mRequestTagList ;

    public PermissManagementReposition (){
        mRequestTagList = new ArrayList<>();
    }

    @Override
    public void updatePermisAsyn(String roleId, String applyForId, String applicant, final UpdatePermissOnListener listener) {
        // The random value is the request's tag. It is handed to NetWorkActions as the last
        // argument and kept so the request can be cancelled later.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().updatePermis(roleId, applyForId, applicant, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                // Error code 0 means the server accepted the change, and its info text becomes the
                // success payload.
                if (result.getErrorCode() == 0){
                    listener.onSuccess(result.getInfo());

                }else {
                    listener.onFailed(result.getErrorCode() ,result.getInfo());

                }
            }

            @Override
            public void onFailure(int type, Request response) {
                // Transport failures map as follows: a timeout to ERROR_NET_TIME_OUT, no active
                // network or a connection error to ERROR_NET_NOT_AVAILABLE, and every other type
                // to ERROR_NET_OTHER, each with a null message.
                if (type == BaseRequest.ERROR_TIME_OUT){
                    listener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT ,null );
                }else if (type == BaseRequest.ERROR_NO_ACTIVE_NETWORK
                        || type == BaseRequest.ERROR_CONNECT){
                    listener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE ,null );
                }else {
                    listener.onFailed(BaseMessageCodes.ERROR_NET_OTHER ,null );
                }

            }
        },requestDouble);
    }

    /**
     * Has no body, so a call sends no request and records no tag.
     */
    @Override
    public void updatePositionAsyn(String positionName) {

    }

    @Override
    public void getRoleListAsyn(String personId, final GetAllPermisOnListener listener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // personId is not sent; the role list request takes only the listener and the tag.
        NetWorkActions.getInstance().getAllRole(new BaseRequest.Listener<RoleListBean>() {
            @Override
            public void onResponse(RoleListBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0){
                    // On success the listener gets the user role list read from the reply's datas.
                    listener.onSuccess(result.getDatas().getUserRoleList());
                }else {
                    listener.onFailed(result.getErrorCode() ,result.getInfo());
                }
            }

            @Override
            public void onFailure(int type, Request response) {
                if (type == BaseRequest.ERROR_TIME_OUT){
                    listener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT ,null );
                }else if (type == BaseRequest.ERROR_NO_ACTIVE_NETWORK
                        || type == BaseRequest.ERROR_CONNECT){
                    listener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE ,null );
                }else {
                    listener.onFailed(BaseMessageCodes.ERROR_NET_OTHER ,null );
                }
            }
        },requestDouble);
    }
    @Override
    public void getAppliableForTeam(String applyForId, final PermissionsManagementDataListener<String> listener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // applyForId is not sent; the check request takes only the listener and the tag.
        NetWorkActions.getInstance().checkTeamAppliable(new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0){
                    listener.onSuccess(result.getInfo());
                }else {
                    listener.onFailed(result.getErrorCode() ,result.getInfo());
                }
            }

            @Override
            public void onFailure(int type, Request response) {

                if (type == BaseRequest.ERROR_TIME_OUT){
                    listener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT ,null );
                }else if (type == BaseRequest.ERROR_NO_ACTIVE_NETWORK
                        || type == BaseRequest.ERROR_CONNECT){
                    listener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE ,null );
                }else {
                    listener.onFailed(BaseMessageCodes.ERROR_NET_OTHER ,null );

                }
            }
        },requestDouble);
    }


    @Override
    public void cancelTeamManagementRequest() {
        // Cancels each stored tag, including tags of requests that have already finished. The list
        // is not cleared, so a later call cancels these tags again.
        for (double requestTag : mRequestTagList){
            NetWorkActions.cancelRequest(requestTag);
        }
    }
}
