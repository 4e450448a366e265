/*
 * Implements the team-member operations on top of the NetWorkActions singleton. Each method tags a
 * request with a random double, records the tag in mRequestTagList, and passes an anonymous
 * listener that turns the reply into calls on the caller's callback. A reply with a zero error
 * code counts as success; some are reshaped first, by TeamConverter for member lists and joined
 * orders or by convertBelongPilotTeamBean2TeamInfo for team info. Transport failures become
 * ERROR_NET_TIME_OUT, ERROR_NET_NOT_AVAILABLE or ERROR_NET_OTHER with a null message, and
 * cancelTeamManagementRequest cancels every tag recorded so far.
 */
package com.alnelio.management.team.managent.data;

import android.text.TextUtils;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.BelongPilotTeamBean;
import com.alnelio.bean.CommonBean;
import com.alnelio.management.team.data.bean.WorkCarCaptionNetBean;
import com.alnelio.management.team.managent.data.bean.AllowCheckUvaBean;
import com.alnelio.management.team.managent.data.bean.ClientBean;
import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.data.bean.JoinOrderNetBean;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.data.bean.TeamListNetBean;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;

import okhttp3.Request;

public class TeamManagementReposition implements ITeamManagementRepositiory {
    /**
     * Holds every request tag this instance has issued. Each request method adds to it, and only
     * cancelTeamManagementRequest reads it.
     */
    private ArrayList<Double> mRequestTagList;

    public TeamManagementReposition() {
        mRequestTagList = new ArrayList<>();
    }

    /**
     * Add and update both throw RuntimeException, so any call ends in an exception and no request
     * is sent.
     */
    @Override
    public void addTeamMenberAsyn() {
        throw new RuntimeException("The method to realize no !!!");
    }

    @Override
    public void updateTeamMemberAsyn() {
        throw new RuntimeException("The method to realize no !!!");
    }

    @Override
    public void deleteTeamMemberAsyn(String teamMemberId ,final OnDeleteMemberOnListener onDeleteMemberOnListener) {
        // The random double identifies this request to NetWorkActions so
        // cancelTeamManagementRequest can cancel it.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // teamMemberId is sent as given; unlike in the permission setters, there is no emptiness
        // check.
        NetWorkActions.getInstance().deleteTeamMember(teamMemberId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                // A zero error code is success and the server's info text is passed on; any other
                // code goes to onFailed with that same info.
                if (result.getErrorCode() == 0) {
                    onDeleteMemberOnListener.onSuccess(result.getInfo());
                } else {
                    onDeleteMemberOnListener.onFailed(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Timeouts, unreachable networks or connection errors, and all other transport
                // failures each get their own BaseMessageCodes value; the message is null.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onDeleteMemberOnListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onDeleteMemberOnListener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onDeleteMemberOnListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);

    }

    @Override
    public boolean isWorkCarCaptain(String personId, final OnCallBack<String> onCallBack) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getIsWorkCarCaption(personId, new BaseRequest.Listener<WorkCarCaptionNetBean>() {
            @Override
            public void onResponse(WorkCarCaptionNetBean result, boolean isFromCache) {
                // A null reply produces no callback at all. A non-null reply is treated as success
                // without checking an error code.
                if (result != null) {
                    // Concatenation with an empty string gives the string form of getHasCar(), for
                    // example "1" for 1.
                    onCallBack.onSuccess(result.getData().getHasCar() + "");
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
        // Always false, and returned before the reply arrives.
        return false;
    }

    @Override
    public void getTeamMemberJoinOrderListAsyn(String teamMemberId, final OnGetTeamMemberJoinOrderListLitener onGetTeamMemberJoinOrderListLitener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().teamMemberJoinOrder(teamMemberId, new BaseRequest.Listener<JoinOrderNetBean>() {
            @Override
            public void onResponse(JoinOrderNetBean result, boolean isFromCache) {
                // This reply reports its status through errno and errmsg rather than errorCode and
                // info.
                if (result.getErrno() == 0) {
                    // The conversion yields an empty list when the reply's data is null or empty.
                    ArrayList<JoinOrderBean> joinOrderBeenList = TeamConverter.joinOrderDtoToDo(result);
                    // A successful reply with no orders is reported as failure code 1100 with a
                    // null message, so onSuccess only ever sees a non-empty list.
                    if (joinOrderBeenList == null || joinOrderBeenList.isEmpty()) {
                        onGetTeamMemberJoinOrderListLitener.onFailed(1100, null);
                        return;
                    }
                    onGetTeamMemberJoinOrderListLitener.onSuccess(joinOrderBeenList);
                } else {
                    onGetTeamMemberJoinOrderListLitener.onFailed(result.getErrno(), result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onGetTeamMemberJoinOrderListLitener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onGetTeamMemberJoinOrderListLitener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onGetTeamMemberJoinOrderListLitener.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void getTeamMemberListAsyn(String applyForId, final boolean fromReservationPage, final OnGetTeamMemberListLitener onGetTeamMemberListLitener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance()
                .teamList(null, fromReservationPage, new BaseRequest.Listener<TeamListNetBean>() {
                    @Override
                    public void onResponse(TeamListNetBean result, boolean isFromCache) {
                        if (result.getErrorCode() == 0 ) {
                            // The converter returns null when the reply has no team list, and
                            // getSuccess is then called with null.
                            TeamListBean teamListBean = TeamConverter.teamListNetBeanToTeamListBean(result);
                            onGetTeamMemberListLitener.getSuccess(teamListBean);
                        } else {
                            onGetTeamMemberListLitener.getFailed(result.getErrorCode(), result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            onGetTeamMemberListLitener.getFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                            onGetTeamMemberListLitener.getFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            onGetTeamMemberListLitener.getFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void getTeamMemberDetailAsyn(String applyForId, String personId, final OnGetTeamMemberDetailLitener onGetTeamMemberDetailLitener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().queryTeamPersonInfo(applyForId, new BaseRequest.Listener<TeamPersonDetailBean>() {
            @Override
            public void onResponse(TeamPersonDetailBean result, boolean isFromCache) {
                // On success the whole reply bean is handed over, not a converted copy.
                if (result.getErrorCode() == 0) {
                    onGetTeamMemberDetailLitener.getSuccess(result);
                } else {
                    onGetTeamMemberDetailLitener.getFailed(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onGetTeamMemberDetailLitener.getFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onGetTeamMemberDetailLitener.getFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onGetTeamMemberDetailLitener.getFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void getTeamInfoAsyn(String personId, final TeamManagementDataListener<TeamInfoBean> listener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().belongPiotTeam(new BaseRequest.Listener<BelongPilotTeamBean>() {
            @Override
            public void onResponse(BelongPilotTeamBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0) {
                    TeamInfoBean teamInfoBean = convertBelongPilotTeamBean2TeamInfo(result);
                    // A successful reply without datas or without a user team converts to null and
                    // is reported as failure code 102 with a null message.
                    if (teamInfoBean != null) {
                        listener.onSuccess(teamInfoBean);
                    } else {
                        listener.onFailed(102, null);
                    }
                } else {
                    listener.onFailed(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    listener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listener.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    /**
     * Builds a TeamInfoBean from the user team's liable name, team name and phone. Returns null if
     * the reply, its datas or its user team is null.
     */
    private TeamInfoBean convertBelongPilotTeamBean2TeamInfo(BelongPilotTeamBean result) {
        TeamInfoBean bean;
        if (result != null && result.getDatas() != null && result.getDatas().getUserTeam() != null) {
            BelongPilotTeamBean.DatasEntity.UserTeamEntity userTeam = result.getDatas().getUserTeam();
            bean = new TeamInfoBean(
                    userTeam.getLiableName(),
                    userTeam.getTeamName(),
                    String.valueOf(userTeam.getPhone()));
        } else {
            bean = null;
        }
        return bean;

    }


    private ClientBean netBeanConversClientBean(TeamListNetBean teamListNetBean) {
        return null;
    }

    @Override
    public void cancelTeamManagementRequest() {
        // Cancels every tag recorded so far, finished requests included, and leaves the list
        // unchanged.
        for (double requestTag : mRequestTagList) {
            NetWorkActions.cancelRequest(requestTag);
        }
    }

    /***
     * 设置是否允许查看植保机
     */
    @Override
    public void setUavAllowCheckAsyn(boolean isUavAllowCheck, String personId, final OnSetUavAllowCheckLitener onSetUavAllowCheckLitener) {
        // The tag is recorded before the personId check, so an empty id throws
        // NullPointerException yet leaves a tag that no request uses.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        if (TextUtils.isEmpty(personId)) {
            throw new NullPointerException("applyForId is null");
        }
        // The flag is inverted for the server: allowed sends 0 and not allowed sends 1.
        NetWorkActions.getInstance().changeTeamMemeberAllowCheckUav(personId, isUavAllowCheck ? 0 : 1, new BaseRequest.Listener<AllowCheckUvaBean>() {
            @Override
            public void onResponse(AllowCheckUvaBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0) {
                    // Success and failure carry fixed Chinese messages; the reply's own info text
                    // is not passed on.
                    onSetUavAllowCheckLitener.getSuccess("权限更改成功");
                } else {
                    onSetUavAllowCheckLitener.getFailed(result.getErrorCode(), "权限更改失败");
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onSetUavAllowCheckLitener.getFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onSetUavAllowCheckLitener.getFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onSetUavAllowCheckLitener.getFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void setTeamMemberAllowBookOrderAsyn( boolean isBookOrder,String personId, final OnSetUavAllowCheckLitener onSetUavAllowCheckLitener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        if (TextUtils.isEmpty(personId)) {
            throw new NullPointerException("applyForId is null");
        }
        NetWorkActions.getInstance().changeTeamMemberAllowBookOrder(personId, isBookOrder ? 0 : 1, new BaseRequest.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean result, boolean isFromCache) {
                // Uses the UAV listener type and the same fixed success and failure messages for
                // the booking permission.
                if (result.getErrorCode() == 0) {
                    onSetUavAllowCheckLitener.getSuccess("权限更改成功");
                } else {
                    onSetUavAllowCheckLitener.getFailed(result.getErrorCode(), "权限更改失败");
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onSetUavAllowCheckLitener.getFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onSetUavAllowCheckLitener.getFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onSetUavAllowCheckLitener.getFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }
}
