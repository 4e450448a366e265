/*
 * Loads farmland details for an order number and hands the outcome to a view. loadFarmlands shows
 * a loading indicator, then asks the repository with this presenter as the callback. The
 * repository later calls either the success or the failure method, and each hides the indicator
 * before showing its result. The lifecycle hooks do nothing.
 */
package com.jalmetro.common.common.farmlamddetail.prsenter;

import com.jalmetro.common.common.farmlamddetail.data.IFarmlandRepository;
import com.jalmetro.common.common.farmlamddetail.data.bean.FarmlandDetailBean;
import com.jalmetro.common.common.farmlamddetail.view.IFarmlandDetailView;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.List;

public class FarmlandDetailPresenter implements IFarmlandDetailPresenter, IFarmlandRepository.IGetFarmlandCallback {

    private IFarmlandDetailView mView;
    private IFarmlandRepository mRepository;

    /**
     * Both collaborators are required, so a null view or repository fails here with
     * NullPointerException rather than on the first load.
     */
    public FarmlandDetailPresenter(IFarmlandDetailView view, IFarmlandRepository repository) {
        if (view == null || repository == null)
            throw new NullPointerException("parameter is not null");

        mView = view;
        mRepository = repository;
    }

    @Override
    public void loadFarmlands(String orderNumber) {
        // An order number that StringUtil.isEmpty reports as empty throws before the view or
        // repository is touched, so no loading indicator is left showing.
        if (StringUtil.isEmpty(orderNumber))
            throw new NullPointerException("parameter is not null");

        // The indicator is shown before the request, so a callback made even during the repository
        // call finds it showing and hides it.
        mView.showLoading();
        mRepository.getFarmlandByOrderNumber(orderNumber, this);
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
    public void onGetFarmlandCompeted(List<FarmlandDetailBean> farmlands) {
        // The list is passed to the view unchanged, with no check for null or empty.
        mView.hideLoading();
        mView.showFarmlandDetails(farmlands);
    }

    @Override
    public void onGetFarmlandFailed(int errCode, String error) {
        mView.hideLoading();
        mView.showErrorMessage(errCode, error);
    }
}
