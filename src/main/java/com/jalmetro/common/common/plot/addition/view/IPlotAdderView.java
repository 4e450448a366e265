/*
 * View contract for the plot submission page, driven by its presenter: loading indicator,
 * compressed picture display and error toasts.
 */
package com.jalmetro.common.common.plot.addition.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.plot.addition.presenter.IAddPlotPresenter;

import java.util.List;

/**
 * 地块提交页
 *
 */
public interface IPlotAdderView extends IBaseView<IAddPlotPresenter> {


    void showPictures(List<String> uris);

    void showLoading();

    void hideLoading();

    void showToast(int errorCode, String msg);


}
