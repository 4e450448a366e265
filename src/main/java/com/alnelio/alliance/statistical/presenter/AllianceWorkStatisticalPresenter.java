/*
 * Fetches an alliance's monthly work summary from the data source and passes the result to the
 * view. The constructor registers itself with the view, so the view holds the presenter before any
 * request. Each request shows a loading indicator that both callbacks hide. destroy cancels any
 * network requests still running.
 */
package com.alnelio.alliance.statistical.presenter;

import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.statistical.view.IAllianceWorkStatisticalView;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;

public class AllianceWorkStatisticalPresenter implements IAllianceWorkStatisticalPresenter {

    private IAllianceWorkStatisticalView mView;
    private IAllianceDataSource mData;

    public AllianceWorkStatisticalPresenter(IAllianceDataSource data , IAllianceWorkStatisticalView allianceWorkStatisticalView) {
        mData = data;
        mView = allianceWorkStatisticalView;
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

    /**
     * The time is passed through unchanged; the activity always sends a month start in seconds.
     */
    @Override
    public void getAllianceWorkStatistical(String unionNumber, long time){
        mView.showProgressLoading();
        mData.getAllianceWorkStatistical(unionNumber, time, new IAllianceDataSource.IAllianceDataListener<SummaryBean>() {
            @Override
            public void onSuccess(SummaryBean summaryBean) {
                mView.hindloading();
                if(summaryBean != null){
                    mView.showTeamRankDetail(summaryBean);
                }else {
                    mView.showToast(1100,null);
                    mView.finishActivity();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.hindloading();
                mView.showToast(errorCode, message);
            }
        });
    }

    @Override
    public void destroy() {
        mData.cancelAllNetRequest();
    }

}
