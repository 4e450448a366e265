/*
 * Wraps the client-management network calls behind IClientDataSource. Each public method first
 * checks connectivity, then issues one request through NetWorkActions and turns the outcome into a
 * single onSuccess or onFail call on the caller's listener. Every request is tagged with a fresh
 * random UUID, which is recorded in a shared list so that cancelAllUnFinished can later cancel it
 * through NetWorkManager. The two private converters turn successful list and detail responses
 * from their net beans into ClientBean objects, while the avatar and save calls pass the server's
 * info string straight through. Transport and conversion failures are reported as
 * ClientMessageCodes values, but a non-zero server errorCode is forwarded unchanged with its info
 * text.
 */
package com.alnelio.clientmanage.clientlist.data;

import android.content.Context;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.clientlist.data.bean.ClientDetailInfoNetBean;
import com.alnelio.clientmanage.clientlist.data.bean.ClientListNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class ClientDataSource implements IClientDataSource {
    /**
     * Used only to ask NetWorkUtils whether a network is available before each request.
     */
    private Context                                         mContext;
    /**
     * Tags of the requests issued through this instance; every call adds one and nothing here
     * removes them, so cancelAllUnFinished passes every tag recorded so far to NetWorkManager.
     */
    private List<UUID>   mNetRequestList;

    public ClientDataSource(Context context) {
        mContext = context;
        mNetRequestList = new ArrayList<>();
    }

    @Override
    public void getAllClientsAsyn(String uid, final IClientDataListener<List<ClientBean>> clientDataListener) {
        // Without a network no request is made, and onFail fires synchronously with
        // ERROR_NET_NOT_AVAILABLE before this method returns.
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            // The same UUID is stored for cancellation and passed as the request tag at the end of
            // the call, so the two must stay paired.
            UUID netUUID = UUID.randomUUID();
            mNetRequestList.add(netUUID);
            NetWorkActions.getInstance().queryAllCustomers(uid, new BaseRequest.Listener<ClientListNetBean>() {
                // isFromCache is ignored, so cached and fresh replies are handled alike. A null
                // result gives ERROR_NET_RESPONSE_NULL, errorCode 0 goes on to conversion, and any
                // other errorCode is forwarded with the server's info.
                @Override public void onResponse(ClientListNetBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            List<ClientBean> allClients = convertClientListBean2ClientBeanList(result);
                            // The converter returns null when datas or customerList is absent, but
                            // an empty customerList still gives an empty list and therefore
                            // onSuccess.
                            if (allClients != null) {
                                clientDataListener.onSuccess(allClients);
                            } else {
                                // A reply that reports success but lacks the data payload ends
                                // here as ERROR_CLIENT_MANAGE_CLASS_CAST.
                                clientDataListener.onFail(ClientMessageCodes.ERROR_CLIENT_MANAGE_CLASS_CAST, null);
                            }
                        } else {
                            clientDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                // Transport failures are reduced to three app codes: the BaseRequest timeout and
                // no-active-network codes map to their ClientMessageCodes counterparts, and every
                // other code becomes ERROR_NET_OTHER; the Request argument is not used.
                @Override public void onFailure(int errorCode, Request request) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, netUUID);
        } else {
            clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Same flow as getAllClientsAsyn, but for one customer; a success reply without datas.customer
     * ends in ERROR_CLIENT_MANAGE_CLASS_CAST.
     */
    @Override public void getClientDetailInfoAsyn(int clientId, final IClientDataListener<ClientBean> clientDataListener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            UUID netUUID = UUID.randomUUID();
            mNetRequestList.add(netUUID);
            NetWorkActions.getInstance().queryClientDetail(clientId, new BaseRequest.Listener<ClientDetailInfoNetBean>() {
                @Override public void onResponse(ClientDetailInfoNetBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            ClientBean clientBean = convertClientNetBean2ClientBean(result);
                            if (clientBean != null) {
                                clientDataListener.onSuccess(clientBean);
                            } else {
                                clientDataListener.onFail(ClientMessageCodes.ERROR_CLIENT_MANAGE_CLASS_CAST, null);
                            }
                        } else {
                            clientDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override public void onFailure(int errorCode, Request request) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, netUUID);
        } else {
            clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Sends the new avatar URL for one customer; on errorCode 0 the listener receives the server's
     * info string, not a converted object.
     */
    @Override public void updateAvatarAsyn(int clientId, String avatarUrl, final IClientDataListener<String> clientDataListener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            UUID netUUID = UUID.randomUUID();
            mNetRequestList.add(netUUID);
            NetWorkActions.getInstance().updateClientDetailAvatar(clientId, avatarUrl, new BaseRequest.Listener<ReturnBean>() {
                @Override public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            clientDataListener.onSuccess(result.getInfo());
                        } else {
                            clientDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override public void onFailure(int errorCode, Request request) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, netUUID);
        } else {
            clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }

    }

    /**
     * Only the avatar, phone and name from clientBean are sent, so its cid and pinyin play no
     * part; clientBean must be non-null because its getters are called when the network is
     * available.
     */
    @Override
    public void saveClientAsyn(final ClientBean clientBean, final IClientDataListener<String> clientDataListener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            UUID netUUID = UUID.randomUUID();
            mNetRequestList.add(netUUID);
            NetWorkActions.getInstance().addClient(clientBean.getAvatar(), clientBean.getPhone(), clientBean.getName(), new BaseRequest.Listener<ReturnBean>() {
                @Override public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            clientDataListener.onSuccess(result.getInfo());
                        } else {
                            clientDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override public void onFailure(int errorCode, Request request) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        clientDataListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, netUUID);
        } else {
            clientDataListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Does nothing when no request has been made; the list is not cleared afterwards, so a later
     * call passes the same tags again.
     */
    @Override public void cancelAllUnFinished() {
        if (mNetRequestList != null && !mNetRequestList.isEmpty()) {
            for (UUID requestTag : mNetRequestList) {
                NetWorkManager.cancelRequest(requestTag);
            }
        }
    }

    /**
     * Maps each customer entry to a ClientBean in server order, using headPortrait as the avatar,
     * and returns null if the wrapper, datas or customerList is missing. Every entry needs a
     * non-empty name, because the ClientBean constructor otherwise throws NullPointerException,
     * which is not caught here. Example: entries with ids 5 and 6 give a two-element list with
     * cids 5 and 6.
     */
    private List<ClientBean> convertClientListBean2ClientBeanList(ClientListNetBean clientListNetBean) {
        if (clientListNetBean != null && clientListNetBean.getData() != null && clientListNetBean.getData().getCustomerList() != null) {
            List<ClientBean> clientList = new ArrayList<>();
            List<ClientListNetBean.DataBean.CustomerListBean> customerList = clientListNetBean.getData().getCustomerList();
            for (ClientListNetBean.DataBean.CustomerListBean customerBean : customerList) {
                clientList.add(new ClientBean(customerBean.getCustomerId(), customerBean.getHeadPortrait(), customerBean.getName(), customerBean.getPhone()));
            }
            return clientList;
        }
        return null;
    }

    /**
     * Same mapping for the single customer under datas.customer; it returns null when any level of
     * that path is missing, and the same non-empty name rule applies.
     */
    private ClientBean convertClientNetBean2ClientBean(ClientDetailInfoNetBean clientNetBean) {
        if (clientNetBean != null && clientNetBean.getData() != null && clientNetBean.getData().getCustomer() != null) {
            ClientDetailInfoNetBean.DataBean.CustomerBean customer = clientNetBean.getData().getCustomer();
            return new ClientBean(customer.getCustomerId(), customer.getHeadPortrait(), customer.getName(), customer.getPhone());
        }
        return null;
    }

}
