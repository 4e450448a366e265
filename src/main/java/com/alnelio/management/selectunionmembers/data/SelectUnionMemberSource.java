/*
 * Sends the union transfer of an order to the server through NetWorkActions.assignedTask and turns
 * its response into the listener's success or failure call. commitData returns a new Object that
 * tags the request, and a caller hands the same object to cancleCommit.
 */
package com.alnelio.management.selectunionmembers.data;

import android.content.Context;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.network.NetWorkActions;

import okhttp3.Request;

public class SelectUnionMemberSource implements ISelectUnionMemberSource{


    /**
     * Fixed type value sent with every commit made by this class.
     */
    private static final String UNIONTYPE = "2";
    private Context mContext;

    public SelectUnionMemberSource(Context context){
        this.mContext = context;
    }

    @Override
    public Object commitData(String selectIdStr, String orderId, String orderType, final ISelectUnionMemberCommitListener<ReturnBean> selectUnionMemberCommitListener) {
        // A fresh object per call, so each request gets its own tag, which is also the return
        // value.
        Object requestIdentifier = new Object();
        NetWorkActions.getInstance().assignedTask(selectIdStr, orderId, orderType,
                UNIONTYPE, new BaseRequest.Listener<ReturnBean>() {

                    @Override
                    public void onResponse(ReturnBean returnBean, boolean fromCache) {
                        // Error code 0 means the server accepted the commit; any other code is
                        // passed on with the server's info text.
                        if (returnBean.getErrorCode() == 0) {
                            selectUnionMemberCommitListener.onSuccess(returnBean);

                        } else {
                            selectUnionMemberCommitListener.onFail(returnBean.getErrorCode(),returnBean.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // Transport failures report -1 and a localized network error text instead
                        // of a server code.
                        selectUnionMemberCommitListener.onFail(-1,mContext.getString(R.string.network_err));
                    }
                }, requestIdentifier);
        return requestIdentifier;
    }

    @Override
    public void cancleCommit(Object o) {

    }

}
