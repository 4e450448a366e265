/*
 * Sits between the evaluation view and its repository: it fetches star levels and submits an
 * evaluation asynchronously, shows the view's loading indicator around each call and hides it on
 * both success and failure. It also holds the small rules the activity consults before enabling or
 * sending a submission. The constructor hands itself to the view through setPresenter, so the
 * view's presenter field is set before the constructor returns.
 */
package com.alnelio.order.estimate.presenter;

import android.text.TextUtils;

import com.alnelio.order.estimate.data.IOrderEstimateRepositiory;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;
import com.alnelio.order.estimate.view.IOrderEstimateView;
import com.alnelio.order.estimate.view.OrderEstimateActivity;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

import java.util.List;

/**
 * 订单评价-Presenter
 */

public class OrderEstimatePresenter implements IOrderEstimatePresenter {

    private IOrderEstimateRepositiory mData;
    private IOrderEstimateView mView;

    public OrderEstimatePresenter(IOrderEstimateRepositiory mData, IOrderEstimateView mView) {
        this.mData = mData;
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void getOrderEstimateInfo() {
        mView.showLoading();
        mData.getEstimateLevelInfo(new IOrderEstimateRepositiory.OnCallBack<List<EstimateInfoBean.StarsInfoBean>>() {
            @Override
            public void onSuccess(List<EstimateInfoBean.StarsInfoBean> list) {
                mView.hideloading();
                // A null or empty list is treated as malformed data; the empty message makes the
                // view fall back to the text for the code.
                if (list != null && !list.isEmpty()) {
                    mView.showStarsLevelList(list);
                } else {
                    mView.showToast(BaseMessageCodes.ERROR_MALFORMAT_DATA, "");
                }
            }

            @Override
            public void onFailed(int errcode, String msg) {
                mView.hideloading();
                mView.showToast(errcode, msg);
            }
        });
    }

    @Override
    public void commitOrderEstimate(String orderNumber, int evaluationlevelid, String markid, String evaulationlevelothers) {
        mView.showLoading();
        mData.commitOrderEstimateInfo(orderNumber, evaluationlevelid, markid, evaulationlevelothers, new IOrderEstimateRepositiory.OnCallBack() {
            @Override
            public void onSuccess(Object object) {
                mView.hideloading();
                mView.showEstimateSucceedDialig();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                mView.hideloading();
                mView.showToast(errcode, msg);
            }
        });
    }

    @Override
    public void cancelOrderEstimateRequest() {
        mData.cancelRequest();
    }

    @Override
    public boolean checkCommitValue(int position, String markIdStr, String otherText) {
        boolean istrue = true;
        // Blocks only when a non-last star is chosen with no marker and no text. With lastStars at
        // 4, position 2 plus two empty strings shows a toast and returns false, while position 4
        // passes even when both are empty.
        if (position != OrderEstimateActivity.lastStars && TextUtils.isEmpty(markIdStr)
                && TextUtils.isEmpty(otherText)) {
            mView.showToast(ClientMessageCodes.ERROR_ORDER_EVALUATION_COMMIT, "");
            istrue = false;
        }
        return istrue;
    }

    @Override
    public String getMarkerStrSubstringLastComma(String markerId) {
        String selectMakerId = markerId;
        // Drops one trailing comma: "3,7," becomes "3,7", "3,," only loses its last comma, and a
        // null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(markerId) && ",".equals(markerId.substring(markerId.length() - 1, markerId.length()))) {
            selectMakerId = markerId.substring(0, markerId.length() - 1);
        }
        return selectMakerId;
    }

    @Override
    public void commitBtnIsEnabled(boolean isMarkerClick, boolean isOtherInputEmpty) {
        // Enables on either flag. The activity passes the second flag as true when the input box
        // has text, so the button opens once a marker is checked or text is typed.
        if (isMarkerClick || isOtherInputEmpty) {
            mView.commitBtnIsEnabled();
        } else {
            mView.commitBtnUnEnabled();
        }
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

    }
}
