/*
 * Implements the UAV data-source contract over the network. Each public method first rejects a
 * null listener, then checks connectivity, and only then sends one asynchronous request through
 * the shared NetWorkActions singleton, reporting the result to the caller's listener with
 * onSuccess or onFail. Server replies are sorted three ways: error code 0 is success, any other
 * code is passed on with the server's text, and a null body becomes ERROR_NET_RESPONSE_NULL.
 * Transport failures become a time-out, no-network or generic code. Private converters turn list
 * and detail payloads into UavBean objects, and each request is tagged with a random UUID that is
 * also kept in the instance's tag list.
 */
package com.alnelio.personal.uav.data;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.common.aircraft.data.IUavDataSource;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.data.bean.UavBrandModelNetBean;
import com.jalmetro.common.common.aircraft.data.bean.UavDetailNetBean;
import com.jalmetro.common.common.aircraft.data.bean.UavListNetBean;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.application.AccountInfo;
import com.alnelio.network.NetWorkActions;
import com.alnelio.personal.uav.data.bean.BaseNetBean;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * The only state shared between calls is the tag list and the stored context. Each method
 * otherwise works only on its arguments and the signed-in account from AccountInfo.
 */
public class UavDataNetSource implements IUavDataSource {


    /**
     * Holds the tag passed with each request by generateUUid. The shown code only appends to it,
     * so it grows by one entry for every request this instance sends.
     */
    private List<UUID> mNetRequestTagList;
    /**
     * Used only by the availability checks that take a context. Three methods call the no-argument
     * form instead.
     */
    private Context mContext;

    /**
     * Server error code that saveUavAsyn handles on its own. It is forwarded with an empty message
     * rather than the server's text.
     */
    public static int ERR_CODE_INVALID_UAV = 600011;

    public UavDataNetSource(Context context) {
        // Keeping the application context means this object does not hold a reference to an
        // Activity or any other short-lived context it was created from.
        mContext = context.getApplicationContext();
        // Starts empty. It is filled one UUID per request by generateUUid.
        mNetRequestTagList = new ArrayList<>();
    }

    /**
     * Registers a new UAV. The request is built from the bean's brand model, user, codes and
     * remarks, and the server's info string is delivered on success.
     */
    @Override
    public void saveUavAsyn(UavBean uavBean, final IUavDataListener<String> uavDataListener) {
        // A null listener throws NullPointerException at once, before any validation or network
        // check, so the caller gets an exception instead of an onFail callback.
        checkInputParameter(uavDataListener);
        // The brand model must be present because its name, id, factory and model are all read for
        // the request. getUser() must also be non-null, since its name and id are read below.
        if (uavBean == null || uavBean.getBrandModelNumber() == null) {
            throw new IllegalArgumentException("saveUavAsyn  uavBean BrandModelNumber or must not be empty");
        }
        // Uses the no-argument availability check, unlike the later methods, which pass mContext.
        if (NetWorkUtils.isNetworkAvailable()) {
            // The owner id sent is the signed-in account's id, not the bean's user id, and the
            // user id is sent separately. The brand-model id is turned into a string, for example
            // 42 becomes "42".
            NetWorkActions.getInstance().addMyTool(AccountInfo.getInstance().getUserId(), uavBean.getStringPictures(),
                    uavBean.getBrandModelNumber().getBrandModelName(), String.valueOf(uavBean.getBrandModelNumber().getBrandModelId()),
                    uavBean.getFlowMeterId(), uavBean.getUavCoding(), uavBean.getUser().getUserName(),
                    uavBean.getUser().getUserId(), uavBean.getBrandModelNumber().getFactory(),
                    uavBean.getBrandModelNumber().getModel(), uavBean.getInterNumber(), uavBean.getRemarks(), new BaseRequest.Listener<ReturnBean>() {
                        @Override
                        public void onResponse(ReturnBean result, boolean isFromCache) {
                            // A null result means the request completed with no parsed body. This
                            // is reported as ERROR_NET_RESPONSE_NULL, with no message.
                            if (result != null) {
                                if (result.getErrorCode() == 0) {
                                    uavDataListener.onSuccess(result.getInfo());
                                } else if (result.getErrorCode() == ERR_CODE_INVALID_UAV){
                                    // For a reply carrying 600011 the listener receives (600011,
                                    // "") instead of the server's info. Every other non-zero code
                                    // passes through with its info.
                                    uavDataListener.onFail(ERR_CODE_INVALID_UAV, "");
                                } else {
                                    uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                                }
                            } else {
                                uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, Request response) {
                            // Maps request-layer failure codes to the app's message codes.
                            // Time-out and no-active-network keep their meaning, and every other
                            // failure collapses to ERROR_NET_OTHER.
                            if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                                uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                            } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                                uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                            } else {
                                uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                            }
                        }
                    }, generateUUid());
        } else {
            // When the network is unavailable, onFail is called synchronously on the caller's
            // thread and no request or UUID tag is created.
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }

    }

    /**
     * The uid argument is not sent. The list is requested for the signed-in account, and
     * addWorkCarSelectUav and reserveId are passed through unchanged as filters.
     */
    @Override
    public void getAllUavAsyn(String uid, String addWorkCarSelectUav, String reserveId, final IUavDataListener<List<UavBean>> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().getMyToolList(AccountInfo.getInstance().getUserId(), addWorkCarSelectUav, reserveId, new BaseRequest.Listener<UavListNetBean>() {
                @Override
                public void onResponse(UavListNetBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            // The converter returns null only when the data or its tool list is
                            // missing. An empty tool list still gives an empty list and a success
                            // callback, and entries with unusable ids are silently dropped.
                            List<UavBean> uavBeanList = convertUavListNetBean2UavBeanList(result);
                            if (uavBeanList != null) {
                                uavDataListener.onSuccess(uavBeanList);
                            } else {
                                // 1100 is the local code for a success reply whose payload could
                                // not be converted. The server's info string travels with it.
                                uavDataListener.onFail(1100, result.getInfo());
                            }
                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }

    }

    /**
     * Works the same way as getAllUavAsyn, except the supplied uid is sent through getOneToolList,
     * so the list belongs to that user rather than the signed-in one.
     */
    @Override
    public void getUavByUserAsync(String uid, String addWorkCarSelectUav, String reserveId, final IUavDataListener<List<UavBean>> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().getOneToolList(uid, addWorkCarSelectUav, reserveId, new BaseRequest.Listener<UavListNetBean>() {
                @Override
                public void onResponse(UavListNetBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            // Uses the same converter as the full list, so id filtering and the
                            // "0" flow-meter rule apply here too.
                            List<UavBean> uavBeanList = convertUavListNetBean2UavBeanList(result);
                            if (uavBeanList != null) {
                                uavDataListener.onSuccess(uavBeanList);
                            } else {
                                uavDataListener.onFail(1100, result.getInfo());
                            }
                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }

    }

    /**
     * Fetches every brand/model pair the server offers for the signed-in account. Each pair
     * reaches the listener as a UavBrandModelBean holding an id and a model name.
     */
    @Override
    public void getAllUavBrandModelNumberAsyn(final IUavDataListener<List<UavBean.UavBrandModelBean>> brandModelListener) {
        checkInputParameter(brandModelListener);
        // This and the later methods check availability with the stored application context.
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().queryAllUavBrand(AccountInfo.getInstance().getUserId(), new BaseRequest.Listener<UavBrandModelNetBean>() {
                @Override
                public void onResponse(UavBrandModelNetBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            // Returns null only when data or its tool list is missing. Otherwise
                            // each server entry maps to one bean, with no filtering.
                            List<UavBean.UavBrandModelBean> brandModelList = convertUavBrandModelNetBean2UavBrandModelList(result);
                            if (brandModelList != null) {
                                brandModelListener.onSuccess(brandModelList);
                            } else {
                                brandModelListener.onFail(1100, result.getInfo());
                            }
                        } else {
                            brandModelListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        brandModelListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        brandModelListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        brandModelListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        brandModelListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }

                }
            }, generateUUid());
        } else {
            brandModelListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Loads a single UAV by its numeric id, sent as a decimal string. The reply is converted
     * through the detail converter.
     */
    @Override
    public void getUavAsyn(int uavId, final IUavDataListener<UavBean> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().queryMyTool(String.valueOf(uavId), new BaseRequest.Listener<UavDetailNetBean>() {
                @Override
                public void onResponse(UavDetailNetBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            // Null here means data or its planeTool block was absent, even though
                            // the error code was 0.
                            UavBean uavBean = convertUavDetailNetBean2UavBean(result);
                            if (uavBean != null) {
                                uavDataListener.onSuccess(uavBean);
                            } else {
                                // Unlike the list methods, this 1100 failure carries no message.
                                uavDataListener.onFail(1100, null);
                            }

                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Replaces a UAV's picture list. The list is first joined into one string, and a null or empty
     * list sends a null string.
     */
    @Override
    public void updateUavPicturesAsyn(int uavId, List<String> pictures, final IUavDataListener<String> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().updateUavPictures(String.valueOf(uavId), getStringPictures(pictures), new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            uavDataListener.onSuccess(result.getInfo());
                        } else if (result.getErrorCode() == 1) {
                            // Server code 1 is remapped to the client-side image-upload failure
                            // code with no message. Other non-zero codes pass through unchanged.
                            uavDataListener.onFail(ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE_FAIL, null);
                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void updateUavBrandModelNumberAsyn(int uavId, UavBean.UavBrandModelBean brandNumber, int broadModelId, String cuttingAmplitude, IUavDataListener<String> uavDataListener) {

    }

    /**
     * Sends the brand-model bean and the separate broadModelId exactly as given. This method does
     * not check the bean for null.
     */
    @Override
    public void updateUavBrandModelNumberAsyn(int uavId, UavBean.UavBrandModelBean brandNumber, int broadModelId, final IUavDataListener<String> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().updateUavBrandModelNumber(String.valueOf(uavId), brandNumber, broadModelId, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            uavDataListener.onSuccess(result.getInfo());
                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Removes a UAV by id. The success path delivers the server's info string, and failures follow
     * the shared mapping.
     */
    @Override
    public void deleteUav(int uavId, final IUavDataListener<String> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().removeMyTool(String.valueOf(uavId), new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            uavDataListener.onSuccess(result.getInfo());
                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * uavIdList is one preformatted string passed through unchanged. The reply is read as
     * BaseNetBean, which uses errNo/errMsg instead of errorCode/info.
     */
    @Override
    public void boundUavToOrder(String uavIdList, String orderNumber, final IUavDataListener<String> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().boundUav2Order(uavIdList, orderNumber, new BaseRequest.Listener<BaseNetBean>() {
                @Override
                public void onResponse(BaseNetBean result, boolean isFromCache) {
                    if (result != null) {
                        // errNo 0 means success, and the listener receives errMsg as the result
                        // string.
                        if (result.getErrNo() == 0) {
                            uavDataListener.onSuccess(result.getErrMsg());
                        } else {
                            // Any other errNo is forwarded as the failure code, together with
                            // errMsg.
                            uavDataListener.onFail(result.getErrNo(), result.getErrMsg());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }

    }

    /**
     * Reassigns a UAV, identified by its string toolId, to a new user id and name. Both are sent
     * as given.
     */
    @Override
    public void updateUavUserAsync(String toolId, String newUserId, String newUserName, final IUavDataListener<String> uavDataListener) {
        checkInputParameter(uavDataListener);
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().updateUavUser(toolId, newUserId, newUserName, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result != null) {
                        if (result.getErrorCode() == 0) {
                            uavDataListener.onSuccess(result.getInfo());
                        } else {
                            uavDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        uavDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, generateUUid());
        } else {
            uavDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }

    }

    /**
     * Returns true whenever it returns, and callers ignore the value. Its only effect is the
     * NullPointerException on a null listener, raised before any network work.
     */
    private boolean checkInputParameter(IUavDataListener uavDataListener) {
        if (uavDataListener == null) {
            throw new NullPointerException("IUavDataListener must not be empty");
        }
        return true;
    }

    /**
     * Creates a fresh random tag for each request and records it in mNetRequestTagList before
     * handing it to the request call.
     */
    private UUID generateUUid() {
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        return uuid;
    }

    /**
     * Turns a detail reply into a UavBean, or returns null if the reply, its data, or its
     * planeTool block is missing.
     */
    private UavBean convertUavDetailNetBean2UavBean(UavDetailNetBean uavDetailNetBean) {
        UavBean uavBean = null;
        if (uavDetailNetBean != null && uavDetailNetBean.getData() != null && uavDetailNetBean.getData().getPlaneTool() != null) {
            UavDetailNetBean.DataBean.PlaneToolBean toolBean = uavDetailNetBean.getData().getPlaneTool();
            // The editable flag is true when the signed-in id equals memberId. For example, "u7"
            // against "u7" gives true and "u7" against "u9" gives false. TextUtils.equals treats
            // two nulls as equal, so both ids missing also gives true.
            uavBean = new UavBean(toolBean.getToolId(), new UavBean.UavBrandModelBean(toolBean.getToolModel()), toolBean.getPlaneSn(),
                    toolBean.getFlowMeterId(), new UavBean.UavUser(toolBean.getMemberId(), toolBean.getUserName()),
                    UavBean.parseString2ListPictures(toolBean.getToolUrl()),
                    TextUtils.equals(AccountInfo.getInstance().getUserId(), toolBean.getMemberId()), toolBean.getInterNumber(),
                    toolBean.getRemarks());
        }
        return uavBean;
    }

    /**
     * Builds the UAV list from a list reply, keeping only entries whose tool id parses to a
     * non-negative int. It returns null when the data or its tool list is absent.
     */
    private ArrayList<UavBean> convertUavListNetBean2UavBeanList(UavListNetBean result) {
        ArrayList<UavBean> uavList = null;
        if (result != null && result.getData() != null && result.getData().getToolList() != null) {
            List<UavListNetBean.DataBean.ToolListBean> dataBeen = result.getData().getToolList();
            uavList = new ArrayList<>();
            for (UavListNetBean.DataBean.ToolListBean dataBean : dataBeen) {
                int uavId;
                try {
                    // For example, tool ids "12", "-1" and "abc" produce a list holding only 12.
                    // "-1" is skipped by the sign check, and "abc" (or a null id) throws
                    // NumberFormatException.
                    uavId = Integer.parseInt(dataBean.getToolId());
                    if (uavId < 0) {
                        continue;
                    }
                } catch (NumberFormatException e) {
                    // A bad id is logged and the entry is skipped. The rest of the list is still
                    // converted.
                    e.printStackTrace();
                    continue;
                }
                // Here the editable flag comes directly from the server entry, whereas the detail
                // converter compares user ids.
                UavBean uavBean = new UavBean(uavId, new UavBean.UavBrandModelBean(dataBean.getToolModel()),
                        dataBean.getPlaneSn(), dataBean.getFlowMeterId(), new UavBean.UavUser(dataBean.getToolUserId(),
                        dataBean.getToolUserName()), UavBean.parseString2ListPictures(dataBean.getToolUrl()), dataBean.getEditable());
                uavBean.setInterNumber(dataBean.getInternalNumber());
                // The flow meter counts as valid only when the server string is exactly "0". Any
                // other value, including null, gives false.
                uavBean.setFlowMeterIsValid("0".equals(dataBean.getFlowMeterIsValid()));
                uavList.add(uavBean);
            }
        }
        return uavList;
    }

    /**
     * Maps each server tool entry to a brand-model bean built from its id and model, keeping the
     * server's order and any duplicates.
     */
    private ArrayList<UavBean.UavBrandModelBean> convertUavBrandModelNetBean2UavBrandModelList(UavBrandModelNetBean result) {
        ArrayList<UavBean.UavBrandModelBean> uavBrandModelBeanArrayList = null;
        if (result != null && result.getData() != null && result.getData().getTool() != null) {
            List<UavBrandModelNetBean.DataBean.ToolBean> modelBeanList = result.getData().getTool();
            uavBrandModelBeanArrayList = new ArrayList<>();
            for (UavBrandModelNetBean.DataBean.ToolBean toolBean : modelBeanList) {
                uavBrandModelBeanArrayList.add(new UavBean.UavBrandModelBean(toolBean.getId(), toolBean.getModel()));
            }
        }
        return uavBrandModelBeanArrayList;
    }

    /**
     * Joins picture entries with a one-character separator after each item and then trims the
     * final separator. A null or empty list returns null.
     */
    private String getStringPictures(List<String> pictures) {
        String content = null;
        if (pictures != null && !pictures.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String pic : pictures) {
                builder.append(pic).append("、");
            }
            // Removing the last character works because the separator is exactly one char. For
            // example, ["a.jpg","b.jpg"] builds "a.jpg、b.jpg、" and becomes "a.jpg、b.jpg".
            content = builder.toString().substring(0, builder.toString().length() - 1);
        }
        return content;
    }

}
