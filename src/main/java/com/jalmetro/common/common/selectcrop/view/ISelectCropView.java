/*
 * View contract the presenter drives: toggle a loading widget, then show either the loaded crop
 * list or an error.
 */
package com.jalmetro.common.common.selectcrop.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.presenter.ISelectCropPresenter;

import java.util.ArrayList;

public interface ISelectCropView extends IBaseView<ISelectCropPresenter> {
    void showToast(String message, int errorCode);

    void showWigetLoading();

    void showWigetHiding();

    void setViewData(ArrayList<CropInfoBean> cropInfoBean);
}
