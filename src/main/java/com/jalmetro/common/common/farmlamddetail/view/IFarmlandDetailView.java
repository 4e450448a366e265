/*
 * Screen operations the farmland detail presenter calls: a loading indicator shown before a
 * request and hidden on either outcome, the fetched list or an error code and message, and
 * single-detail and map-mark display from ILatLng points.
 */
package com.jalmetro.common.common.farmlamddetail.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.farmlamddetail.data.bean.FarmlandDetailBean;
import com.jalmetro.common.common.farmlamddetail.prsenter.IFarmlandDetailPresenter;

import java.util.List;

public interface IFarmlandDetailView extends IBaseView<IFarmlandDetailPresenter> {

    void showFarmlandDetails(List<FarmlandDetailBean> farmlands);

    void showFarmlandDetail(FarmlandDetailBean farmland);

    void showFarmlandMark(List<ILatLng> latLngs);

    void showLoading();

    void hideLoading();

    void showErrorMessage(int errCode, String error);
}
