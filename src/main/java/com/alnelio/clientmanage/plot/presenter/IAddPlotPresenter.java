/*
 * Abstract base for the add-plot presenter. It reuses the shared AddPlotPresenter and adds a
 * getClientList hook that does nothing by default, for subclasses to override.
 */
package com.alnelio.clientmanage.plot.presenter;

import com.jalmetro.common.common.plot.addition.presenter.AddPlotPresenter;
import com.jalmetro.common.common.plot.addition.view.IPlotAdderView;
import com.jalmetro.common.common.plot.data.IPhotoDataSource;

/**
 * 创建地块p
 */
public abstract class IAddPlotPresenter extends AddPlotPresenter {
    public IAddPlotPresenter(IPlotAdderView plotAdderView, IPhotoDataSource photoDataSource) {
        super(plotAdderView, photoDataSource);
    }

    public void getClientList(String userId) {
    }


}
