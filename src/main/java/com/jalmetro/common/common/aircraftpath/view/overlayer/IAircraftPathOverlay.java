/*
 * View side of the aircraft path overlay: it gets presenter wiring from IBaseView and accepts path
 * beans to display.
 */
package com.jalmetro.common.common.aircraftpath.view.overlayer;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.persenter.overlayer.IAircraftPathOverlayPresenter;

import java.util.List;

public interface IAircraftPathOverlay extends IBaseView<IAircraftPathOverlayPresenter> {
	void showAircraftPath(List<AircraftTimeBean> data);
}
