/*
 * Fetches the cancellation history of one order through NetWorkActions and turns each returned
 * list item into a CancleReasonInfo, wrapping them all in a CancleDetailBean. The result reaches
 * the caller through OnCancleDetailListener. Every request is tagged with a random double, and the
 * tag is kept so that cancelRequest can cancel the requests later. Network errors are mapped to
 * BaseMessageCodes values before they are reported.
 */
package com.alnelio.order.cancledetail.data;

import android.content.Context;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.R;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.cancledetail.data.bean.CancleDetailBean;
import com.alnelio.order.cancledetail.data.bean.CancleDetailNetBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * description：获取取消历史记录信息仓库
 */

public class CancleDetailRepository implements ICancleDetailRepository {
    private Context mContext;
    /**
     * Tags are only ever added here, so cancelRequest goes through every tag issued by this
     * instance.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    public CancleDetailRepository(Context context) {
        mContext = context;
    }

    @Override
    public void getCancleDetailInfo(String orderNumber, final OnCancleDetailListener listener) {
        // The same value is passed as the request tag and later handed to
        // NetWorkActions.cancelRequest.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().queryCancleDetailInfo(orderNumber, new BaseRequest.Listener<CancleDetailNetBean>() {
            @Override
            public void onResponse(CancleDetailNetBean result, boolean isFromCache) {
                // An errno of 0 counts as success; any other value is passed on with the server's
                // message.
                if(result.getErrno() == 0) {
                    CancleDetailNetBean.DataBean resultData = result.getData();
                    if(resultData != null) {
                        // An empty server list yields a bean with an empty list, which the
                        // presenter treats as a reason to close the screen.
                        List<CancleDetailNetBean.DataBean.ListBean> list = resultData.getList();
                        ArrayList<CancleDetailBean.CancleReasonInfo> dtoList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            CancleDetailNetBean.DataBean.ListBean listBean = list.get(i);
                            // The arguments follow the constructor order of title, content, then
                            // time, which is not the order the fields are declared in.
                            CancleDetailBean.CancleReasonInfo bean = new CancleDetailBean.
                                    CancleReasonInfo(listBean.getTitle(),listBean.getContent(),
                                    listBean.getCreateTimeUnix());
                            dtoList.add(bean);
                        }
                        CancleDetailBean cancleDetailBean = new CancleDetailBean(dtoList);
                        listener.onSuccess(cancleDetailBean);
                    } else {
                        // A success response with no data is reported as -1 with the generic
                        // network error text.
                        listener.onFailure(-1,
                                mContext.getString(R.string.network_err));
                    }
                } else {
                    listener.onFailure(result.getErrno(), result.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // 请求错误码映射为回调错误码：0 -> 101，1或2 -> 100，其他 -> -1
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    // For the timeout and no-network cases the message is null; only the fallback
                    // branch carries text.
                    listener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                }else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK ||
                        errorCode == BaseRequest.ERROR_CONNECT) {
                    listener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                }else {
                    listener.onFailure(-1
                            , mContext.getString(R.string.network_err));
                }
            }
        }, requestDouble);
    }

    @Override
    public void cancelRequest() {
        // Cancels every tag recorded, including tags of requests that have already finished.
        for(double tag : mRequestTagList){
            NetWorkActions.cancelRequest(tag);
        }
    }
}
