/*
 * Checks the user's UAV selection and the order identifier, joins the selected UAV ids into one
 * string and asks the data source to bind them to that order. Progress and outcome are reported
 * through the selection view. The view and data source are also kept in fields so the asynchronous
 * listener can reach them.
 */
package com.alnelio.personal.uav.selection.presenter;

import android.text.TextUtils;

import com.jalmetro.common.common.aircraft.data.IUavDataSource;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.alnelio.personal.uav.selection.view.ISelectionUavListView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.List;

public class SelectionUavListPresenter extends ISelectionUavListPresenter {
    private IUavDataSource mUavDataSource;
    private ISelectionUavListView mUavListView;

    /**
     * Selection Uav List Presenter 初始化
     * @param uavListView 待注入的 view
     * @param uavDataSource 待注入的 uavDataSource
     */
    public SelectionUavListPresenter(ISelectionUavListView uavListView , IUavDataSource uavDataSource) {
        super(uavListView, uavDataSource);
        this.mUavDataSource = uavDataSource;
        this.mUavListView = uavListView;
    }

    @Override
    public void boundUavId2Order(List<UavBean> selectionUavBeans, String clientIDOrID) {
        // A null or empty selection returns silently, with no toast and no loading indicator.
        if (selectionUavBeans == null || selectionUavBeans.isEmpty()){
            return;
        }

        // A missing order identifier is reported before the loading state is shown, so nothing
        // needs hiding on this path.
        if (clientIDOrID == null || clientIDOrID.length() == 0){
            mUavListView.showToast(ClientMessageCodes.ERROR_BOUND_UAV_ORDER_NUMBER_EMPTY , null);
            return;
        }

        mUavListView.showLoadingProgress();

        String uavIds = generateUavBeanListId(selectionUavBeans);
        if (!TextUtils.isEmpty(uavIds)){
            mUavDataSource.boundUavToOrder(uavIds, clientIDOrID , new IUavDataSource.IUavDataListener<String>() {

                @Override
                public void onSuccess(String successMsg) {
                    // Progress is hidden first, then the view is told the binding committed, then
                    // the server's message is shown under the bound-success code.
                    mUavListView.hideLoadingProgress();
                    mUavListView.commitSuccess();
                    mUavListView.showToast(ClientMessageCodes.ERROR_BOUND_UAV_SUCCESS , successMsg);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    mUavListView.hideLoadingProgress();
                    mUavListView.showToast(errorCode , errorMsg);
                }
            });
        }
    }

    /**
     * Joins ids with the "、" separator and then drops the last character, which is the trailing
     * separator. For ids 3 and 17 the builder holds "3、17、" and the result is "3、17". A null or
     * empty list yields null.
     */
    private String generateUavBeanListId(List<UavBean> uavBeanList){
        String uavListId = null;

        if (uavBeanList != null && !uavBeanList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (UavBean uavBean : uavBeanList) {
                stringBuilder.append(String.valueOf(uavBean.getId()))
                        .append("、");
            }
            uavListId = stringBuilder.toString()
                    .substring(0, stringBuilder.toString().length() - 1);
        }

        return uavListId;
    }
}
