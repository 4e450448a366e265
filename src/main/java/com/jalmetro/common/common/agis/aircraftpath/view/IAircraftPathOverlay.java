package com.jalmetro.common.common.agis.aircraftpath.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.agis.aircraftpath.persenter.IAircraftPathOverlayPresenter;

import java.util.List;

/**
 * View side of the path overlay: shows the tracks converted by the presenter.
 */
public interface IAircraftPathOverlay extends IBaseView<IAircraftPathOverlayPresenter> {
    void showAircraftPath(List<AircraftTimeBean> data);
}
