/*
 * Mediates between the cancel screen's view and its repository: each operation shows loading,
 * starts a repository call, and on the callback hides loading and tells the view what to display.
 * The constructor registers the presenter with the view. The reason list is fetched first, and a
 * later commit serializes the chosen reason and free text to JSON before sending it. destroy
 * cancels the requests the repository has tagged.
 */
package com.alnelio.order.cancelorder.presenter;

import android.text.TextUtils;

import com.alnelio.order.cancelorder.data.ICancelOrderRepository;
import com.alnelio.order.cancelorder.data.bean.CancelOrderNetBean;
import com.alnelio.order.cancelorder.view.CancelReasonAdapter;
import com.alnelio.order.cancelorder.view.ICancelOrderView;
import com.google.gson.Gson;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;

public class CancelOrderPresenter implements ICancelOrderPresenter {
    private ICancelOrderRepository mData;
    private ICancelOrderView mView;

    public CancelOrderPresenter(ICancelOrderRepository data, ICancelOrderView view) {
        mData = data;
        mView = view;
        // Hands this presenter to the view, which stores it as its own presenter reference.
        mView.setPresenter(this);
    }


    @Override
    public void getCancelOrderReason(String orderNumber) {
        mView.showLoading();
        ICancelOrderRepository.CancelOrderCallBack<ArrayList<CancelReasonAdapter.CancelReasonBean>> cancelOrderCallBack = new ICancelOrderRepository.CancelOrderCallBack<ArrayList<CancelReasonAdapter.CancelReasonBean>>() {
            @Override
            public void onSucceed(ArrayList<CancelReasonAdapter.CancelReasonBean> cancelReasonList) {
                mView.hideloading();
                // A null list means there were no reasons to show; the view then closes and shows
                // its network-error toast.
                if (cancelReasonList != null) {
                    mView.showCancelReasonList(cancelReasonList);
                } else {
                    mView.finishActivity("");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mView.hideloading();
                mView.showToast(errorCode, errorMsg);
            }
        };
        mData.getCancelOrderReason(orderNumber, cancelOrderCallBack);
    }

    @Override
    public void commitCancelOrder(String mOrdertNumber, String canceIds, String cancelNames, String other) {
        // Builds at most two entries: the picked reason when an id is given, and the free text
        // under id "0". For ids "2", names "Late" and other "Busy" the list holds ("2", "Late")
        // and ("0", "Busy"); with neither, Gson produces an empty JSON array.
        ArrayList<CancelReasonAdapter.CancelReasonBean> cancelList = new ArrayList<>();
        if (!TextUtils.isEmpty(canceIds) && !TextUtils.isEmpty(canceIds)) {
            String cancelReasonId = TextUtils.isEmpty(canceIds) ? "" : canceIds;
            String cancelReasonDesc = TextUtils.isEmpty(cancelNames) ? "" : cancelNames;
            cancelList.add(new CancelReasonAdapter.CancelReasonBean(cancelReasonId, cancelReasonDesc, false));
        }
        if (!TextUtils.isEmpty(other)) {
            cancelList.add(new CancelReasonAdapter.CancelReasonBean("0", other, false));
        }
        Gson gson = new Gson();
        String cancelReasonJsonStr = gson.toJson(cancelList);
        mView.showLoading();
        ICancelOrderRepository.CancelOrderCallBack<CancelOrderNetBean> cancelOrderCallBack = new ICancelOrderRepository.CancelOrderCallBack<CancelOrderNetBean>() {
            @Override
            public void onSucceed(CancelOrderNetBean data) {
                // The confirm popup is closed on success and on failure alike, before any result
                // is shown.
                mView.hideCancelOrderConfirmPopupWindow();
                mView.hideloading();
                if (data != null && data.getErrno() == 0) {
                    mView.showCancelOrderSuccessPopupWindow();
                } else {
                    // An empty message makes the view fall back to the text for
                    // ERROR_SERVER_INNER_ERROR.
                    mView.showToast(ClientMessageCodes.ERROR_SERVER_INNER_ERROR, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mView.hideCancelOrderConfirmPopupWindow();
                mView.hideloading();
                mView.showToast(errorCode, errorMsg);
            }
        };
        mData.commitCancelOrder(mOrdertNumber, cancelReasonJsonStr, cancelOrderCallBack);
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
    public void destroy() {
        // Reached from the activity's onDestroy; asks the repository to cancel every request it
        // has tagged.
        mData.cancelRequest();
    }
}
