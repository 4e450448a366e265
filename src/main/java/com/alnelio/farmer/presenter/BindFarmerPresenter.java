/*
 * Drives the bind-farmer screen. It validates the form input, asks the data source to bind a
 * farmer to an order, and shows a loading indicator, a success widget or an error toast on the
 * view. The constructor registers this presenter with the view, and destroy cancels the data
 * source's outstanding requests.
 */
package com.alnelio.farmer.presenter;

import android.text.TextUtils;

import com.alnelio.farmer.data.IFarmerDataSource;
import com.alnelio.farmer.view.IBindFarmerView;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

/**
 * 绑定农户的Presenter
 */

public class BindFarmerPresenter implements IBindFarmerPresenter {

    private IFarmerDataSource mData;
    private IBindFarmerView mView;
    /**
     * Exclusive upper bound for the work area, so 9000000 is rejected and 8999999.9 is accepted.
     */
    private static final int S_ALREADY_WORK_AREA_MAX = 9000000;

    public BindFarmerPresenter(IFarmerDataSource data, IBindFarmerView view) {
        this.mData = data;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void bindFarmerToOrderNumber(String farmerName, String farmerPhone, double alreadyWorkArea, String orderNumber) {
        mView.showProgressLoading();
        mData.bindFarmerToOrderNumber(farmerName, farmerPhone, alreadyWorkArea, orderNumber, new IFarmerDataSource.FarmerListener() {
            @Override
            public void onSucceed(Object object) {
                mView.hideLoading();
                mView.showBindSucceedWidget();
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                mView.hideLoading();
                mView.showToast(errcode, errMsg);
            }
        });
    }

    /**
     * Checks run in the order name, phone, area and stop at the first failure, so at most one
     * toast appears. A name of only spaces fails, and orderNumber is never checked.
     */
    @Override
    public boolean checkInputValidity(String farmerName, String farmerPhone, double alreadyWorkArea, String orderNumber) {
        // 如果输入的农户姓名不合法
        if (TextUtils.isEmpty(farmerName) || TextUtils.isEmpty(farmerName.trim())) {
            mView.showToast(ClientMessageCodes.ERROR_ORDER_NAME_IS_NULL, null);
        } else if (TextUtils.isEmpty(farmerPhone) || !PhoneUtils.isValidPhone(farmerPhone)) {
            mView.showToast(ClientMessageCodes.ERROR_ORDER_PHONE_IS_NULL, null);
            // 如果已经服务面积不合法
        } else if (alreadyWorkArea < 0 || alreadyWorkArea >= S_ALREADY_WORK_AREA_MAX) {
            mView.showToast(ClientMessageCodes.ERROR_ORDER_WORK_AREA_IS_ERROR, null);
        } else {
            return true;
        }
        return false;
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
        // Cancels every tag the data source holds, not only the requests this presenter started.
        mData.cancelCouponDataSourceRequest();
    }
}
