/*
 * Connects the drone map view to the repository. It shows loading states, asks the repository for
 * data, and turns the repository's callbacks back into view calls. Both callbacks hide the two
 * loading indicators before they show data, so the view does not stay in a loading state after a
 * reply.
 */
package com.jalmetro.common.common.bigmap.persenter;

import com.jalmetro.common.common.bigmap.data.IBigMapRepository;
import com.jalmetro.common.common.bigmap.data.bean.BigMapAmountBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVBean;
import com.jalmetro.common.common.bigmap.view.IBigMapView;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

import java.util.ArrayList;
import java.util.List;

public class BigMapUavPresenter implements IBigMapUAVPresenter,IBigMapRepository.IGetBigMapUavCallback {
    private IBigMapView mView;
    private IBigMapRepository mRepository;

    public BigMapUavPresenter(IBigMapView iBigMapView, IBigMapRepository ibigMapRepository) {
        if((iBigMapView==null)||(ibigMapRepository==null)){
            throw new IllegalArgumentException("parameter is not null");
        }
        this.mView=iBigMapView;
        this.mRepository=ibigMapRepository;
        // The view receives its presenter during construction, so the view must be able to accept
        // it at that point.
        mView.setPresenter(this);
    }

    @Override
    public void getBigMapUav(String userId, String startDate, String endDate) {
        // Both indicators are shown before the request, so the hide calls in either callback
        // always have a matching show.
        mView.showTileLoading();
        mView.showDataLoading();
        mRepository.getBigMapUavByUserId(userId,startDate,endDate,this);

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

    @Override
    public void onGetBigMapUavCompeted(List<BigMapUAVBean> bigMapUavNetBeanList, BigMapAmountBean bigMapAmountBean) {
        mView.hideDataLoading();
        mView.hideTileLoading();
        mView.showUavData(bigMapUavNetBeanList,bigMapAmountBean);
        // Data is shown first even when it is empty. ERROR_NO_DATA then marks an empty result.
        if(bigMapUavNetBeanList.isEmpty()){
            mView.showMessage(BaseMessageCodes.ERROR_NO_DATA,null);
        }
    }

    @Override
    public void onGetBigMapUavFailed(int errorVode, String errorMessage) {
        //处理异常
        mView.hideDataLoading();
        mView.hideTileLoading();
        // An empty list and a fresh zero-valued totals bean clear whatever the view showed before.
        // The error code then goes to the view as its message number.
        mView.showUavData(new ArrayList<BigMapUAVBean>(),new BigMapAmountBean());
        mView.showMessage(errorVode,null);

    }

    @Override
    public void showMessage(int messageNo) {

    }

}
