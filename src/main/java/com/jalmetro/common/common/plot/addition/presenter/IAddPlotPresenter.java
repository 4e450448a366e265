/*
 * Presenter contract that adds picture processing to the base presenter lifecycle.
 */
package com.jalmetro.common.common.plot.addition.presenter;

import com.jalmetro.common.base.IBasePresenter;

import java.util.List;

public interface IAddPlotPresenter extends IBasePresenter {

    void processPictures(List<String> originUri);

}
