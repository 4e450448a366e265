/*
 * Connects the alliance detail view to the alliance data source. Each of the two requests shows a
 * loading indicator and calls the data source with a callback. Both the success and failure
 * branches hide the indicator before showing data, showing a toast or closing the view. Of the
 * lifecycle methods, only destroy does anything: it asks the data source to cancel its network
 * requests.
 */
package com.alnelio.alliance.detail.preseneter;

import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.alliance.detail.view.IAllianceDetailView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

public class AllianceDetailPresenter implements IAllianceDetailPresenter {

    private IAllianceDetailView mView;
    private IAllianceDataSource mData;

    public AllianceDetailPresenter(IAllianceDetailView view,
                                   IAllianceDataSource data) {
        mView = view;
        mData = data;

        // Hands the view its presenter during construction, so the view holds this presenter as
        // soon as the constructor returns.
        mView.setPresenter(this);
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
        mData.cancelAllNetRequest();
    }

    @Override
    public void getAllianceDetail(String allianceId, String orderNumber) {
        mView.showLoadingProgress();
        mData.getAllianceDetail(allianceId, orderNumber, new IAllianceDataSource.IAllianceDataListener<AllianceDetailBean>() {
            @Override
            public void onSuccess(AllianceDetailBean data) {
                mView.hideLoadingProgress();
                // A successful call can still deliver null; that case shows a toast with the fixed
                // code 2501 and a null message instead of data.
                if (data != null){
                    mView.showAllianceDetailData(data);
                }else {
                    // 未取到联盟详情
                    mView.showToast(2501,null);
                }
                }
            @Override
            public void onFail(int errorCode, String msg) {
                mView.hideLoadingProgress();
                mView.showToast(errorCode,msg);
            }
        });
    }

    @Override
    public void dissolveAlliance(String allianceId) {

        mView.showLoadingProgress();

        mData.dissolveAlliance(allianceId, new IAllianceDataSource.IAllianceDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.hideLoadingProgress();
                // 解散联盟成功
                mView.showToast(ClientMessageCodes.ERROR_ALLIANCE_DISSOLUTION_SUCCESS,null);
                // The view is closed only after the success toast, and only on success; on failure
                // it stays open and shows the error toast.
                mView.finishCurrentView();

            }

            @Override
            public void onFail(int errorCode, String msg) {
                mView.hideLoadingProgress();
                mView.showToast(errorCode,msg);

            }
        });

    }
}
