/*
 * Sends three authentication-related requests through the shared NetWorkActions singleton and
 * turns each reply into a listener callback. Every request gets a random UUID tag from
 * generateUUid, which also records it in mNetRequestTagList, and the tag is handed to the network
 * call. A zero error code goes to onSuccess, converted into a domain bean where one exists; a
 * non-zero code goes to onFail with the server's code and message. Transport failures map to one
 * of three BaseMessageCodes values. Results arrive asynchronously through callbacks, except for
 * the offline shortcut in addAuthentication.
 */
package com.alnelio.certificatiion.data;

import android.content.Context;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.CertificationBean;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationInfoBean;
import com.alnelio.certificatiion.data.bean.AuthenticationInfoNetBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.estimate.data.bean.CommitEstimateNetBean;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class AuthenticationDataSource implements IAuthenticationDataSource {
    /**
     * Holds the application-wide context rather than the caller's, so this object keeps no
     * Activity alive; the no-argument constructor leaves it null.
     */
    private Context mContext;
    /**
     * Tags of the requests this instance has started, one per call to generateUUid; within this
     * class the list is only appended to.
     */
    private List<UUID> mNetRequestTagList;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public AuthenticationDataSource(Context context) {
        mContext = context.getApplicationContext();
        mNetRequestTagList = new ArrayList<>();
    }

    /**
     * 构造函数，无context
     */
    public AuthenticationDataSource() {
        mNetRequestTagList = new ArrayList<>();
    }

    @Override
    public void addAuthentication(AuthenticationBean addAuthenticationBean, final IAuthenticationDataListener<AuthenticationPersonInfoBean> listener) {
        // Throws NullPointerException before any request is made when listener is null, so no
        // network work starts without a receiver for the result.
        checkInputParameter(listener);
        // When the device is offline, no request is sent and no tag is created; onFail is called
        // at once on the caller's thread with ERROR_NET_NOT_AVAILABLE.
        if (NetWorkUtils.isNetworkAvailable()) {
            //生成网络请求tag
            UUID tag = generateUUid();
            //网络请求
            NetWorkActions.getInstance().authenticationPersonInfo(addAuthenticationBean, new BaseRequest.Listener<CertificationBean>() {
                @Override
                public void onResponse(CertificationBean response, boolean isFromCache) {
                    // Error code 0 means success; the converted bean can still be null if the
                    // response carries no data block.
                    if (response.getErrorCode() == 0) {
                        //无错误信息
                        listener.onSuccess(convertCertificationBean2AuthenticationPersonInfoBean(response));
                    } else {
                        //有错误信息
                        listener.onFail(response.getErrorCode(), response.getInfo());
                    }
                }

                @Override
                public void onFailure(int recallType, Request request) {
                    // The three branches reduce the transport's recall types to app error codes:
                    // timeout, no active network, or anything else. Each branch passes a null
                    // message.
                    if (recallType == BaseRequest.ERROR_TIME_OUT) {
                        listener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (recallType == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        listener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Returns true or throws; callers act only on the throw and ignore the returned value.
     */
    private boolean checkInputParameter(IAuthenticationDataListener authenticationDataListener) {
        if (authenticationDataListener == null) {
            throw new NullPointerException("IAuthenticationDataListener must not be empty");
        }
        return true;
    }

    /**
     * Returns null when the response or its data block is null. Otherwise it builds the bean from
     * the top-level info message plus userId, state and userType, and converts the raw real-name
     * state with RealNameAuthenticationStateEnum.getEnum.
     */
    private AuthenticationPersonInfoBean convertCertificationBean2AuthenticationPersonInfoBean(CertificationBean certificationBean) {
        AuthenticationPersonInfoBean authenticationPersonInfoBean = null;
        if (certificationBean != null && certificationBean.getDatas() != null) {
            CertificationBean.DatasEntity datasEntity = certificationBean.getDatas();
            authenticationPersonInfoBean = new AuthenticationPersonInfoBean(certificationBean.getInfo()
                    , datasEntity.getUserId(), datasEntity.getState(), datasEntity.getUserType()
                    , RealNameAuthenticationStateEnum.getEnum(datasEntity.getRealNameAuthenticationState()));
        }
        return authenticationPersonInfoBean;
    }

    @Override
    public void getAuthenticationInfo(final IAuthenticationDataListener<AuthenticationInfoBean> listener) {
        checkInputParameter(listener);
        // There is no up-front connectivity check here, unlike addAuthentication, so an offline
        // case can surface only through onFailure.
        final UUID uuid = generateUUid();
        NetWorkActions.getInstance().getAuthenticationInfo(new BaseRequest.Listener<AuthenticationInfoNetBean>() {

            @Override
            public void onResponse(AuthenticationInfoNetBean response, boolean isFromCache) {
                // errno 0 is success; on failure the message comes from getErrmsg, which turns a
                // null message into an empty string.
                if (response.getErrno() == 0) {
                    listener.onSuccess(covertDTO2Do(response));
                } else {
                    listener.onFail(response.getErrno(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int recallType, Request request) {
                if (recallType == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (recallType == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, uuid);
    }

    @Override
    public void pilotCertification(PilotCertificationBean pilotCerificationBean, final IAuthenticationDataListener listener) {
        //生成网络请求tag
        UUID tag = generateUUid();
        // This path has neither a listener null check nor a connectivity check. The raw
        // CommitEstimateNetBean goes to onSuccess without conversion, matching the listener type
        // declared in IAuthenticationDataSource.
        NetWorkActions.getInstance().commitPilotCertification(pilotCerificationBean, new BaseRequest.Listener<CommitEstimateNetBean>() {
            @Override
            public void onResponse(CommitEstimateNetBean response, boolean isFromCache) {
                if (response.getErrno() == 0) {
                    listener.onSuccess(response);
                } else {
                    listener.onFail(response.getErrno(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int recallType, Request request) {
                if (recallType == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (recallType == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, tag);
    }

    /**
     * Returns null when the response has no data. Role codes map 0 to BOSS_ROLE, 1 to
     * CAPTAIN_ROLE, 2 to MEMBER_ROLE and -1 to PERSONAL_ROLE; any other code, for example 5, falls
     * through to TOURIST. The team state goes through TeamCreationJoinStatus.getEnum, which yields
     * null for values outside 0 to 2.
     */
    private AuthenticationInfoBean covertDTO2Do(AuthenticationInfoNetBean authenticationInfoNetBean) {
        AuthenticationInfoBean authenticationInfoBean = null;
        if (authenticationInfoNetBean.getData() == null) {
            return authenticationInfoBean;
        }
        AuthenticationInfoNetBean.DataBean dataBean = authenticationInfoNetBean.getData();
        UserRoleEnum userRoleEnum;
        Integer role = dataBean.getRole();
        if (role == 0) {
            userRoleEnum = UserRoleEnum.BOSS_ROLE;
        } else if (role == 1) {
            userRoleEnum = UserRoleEnum.CAPTAIN_ROLE;
        } else if (role == 2) {
            userRoleEnum = UserRoleEnum.MEMBER_ROLE;
        } else if (role == -1) {
            userRoleEnum = UserRoleEnum.PERSONAL_ROLE;
        } else {
            userRoleEnum = UserRoleEnum.TOURIST;
        }

        authenticationInfoBean = new AuthenticationInfoBean(RealNameAuthenticationStateEnum.getEnum(dataBean.getAuthState()),
                AuthenticationInfoBean.TeamCreationJoinStatus.getEnum(dataBean.getTeamState()), userRoleEnum);

        return authenticationInfoBean;
    }

    /**
     * Records the random tag before returning it, so each request issued through this class has an
     * entry in mNetRequestTagList.
     */
    private UUID generateUUid() {
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        return uuid;
    }
}
